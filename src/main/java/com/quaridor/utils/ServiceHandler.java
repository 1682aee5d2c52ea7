/*
 * Sends one HTTP request and returns the whole reply as UTF-8 text. makeServiceCall first builds a
 * form string from the pairs, then puts it in a POST body or a GET query according to the method
 * flag, reads the response and disconnects. Any exception along the way is logged and becomes a
 * null result, so callers must check for null.
 */
package com.quaridor.utils;

import android.util.Log;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Plain HTTP calls for the payment gateway. Blocking: call it off the UI thread.
 */
public class ServiceHandler {
    /**
     * These are the method flags for makeServiceCall; any value other than POST is sent as a GET.
     */
    public static final int GET = 1;
    public static final int POST = 2;

    public ServiceHandler() {
    }

    /**
     * Sends the pairs URL-encoded, in the body for POST or in the query for GET, and returns the
     * reply body, or null when the request fails.
     */
    public String makeServiceCall(String url, int method, List<NameValuePair> params) {
        try {
            StringBuilder form = new StringBuilder();
            for (NameValuePair pair : params) {
                // The '&' goes before every pair except the first, so two pairs give "a=1&b=2"
                // with no trailing separator.
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }
            HttpURLConnection connection;
            if (method == POST) {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(form.toString().getBytes("UTF-8"));
                out.close();
            } else {
                // An empty pair list leaves the URL unchanged, without a bare '?'.
                String query = form.length() > 0 ? "?" + form : "";
                connection = (HttpURLConnection) new URL(url + query).openConnection();
            }
            try {
                // For an error status, HttpURLConnection throws here, so the catch below logs it
                // and the method returns null without reading a body.
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                in.close();
                return body.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e("ServiceHandler", "request to " + url + " failed", e);
            return null;
        }
    }
}

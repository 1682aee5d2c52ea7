/*
 * Stand-in for ksoap2 (not served by the registry): org.ksoap2.transport.HttpTransportSE, written
 * from the app's callers. POSTs the envelope's SOAP 1.1 XML to the service URL with the SOAPAction
 * header and hands the reply to the envelope.
 */
package org.ksoap2.transport;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {
    /** Kept for the callers; the exchange is not recorded. */
    public boolean debug;

    private final String url;
    private final int timeout;

    /** ksoap2's own default timeout, 20 seconds. */
    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
        byte[] body = envelope.requestXml();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            c.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            c.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            int code = c.getResponseCode();
            // A SOAP fault comes with status 500 and its envelope in the error stream.
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream reply = in) {
                envelope.parseResponse(reply);
            }
        } finally {
            c.disconnect();
        }
    }
}

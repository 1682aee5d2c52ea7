/*
 * Shows a fixed remote web page inside a WebView each time the fragment's view is created, with
 * JavaScript and the built-in zoom controls turned on.
 */
package com.quaridor.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quaridor.R;

public class DoctorLocatorFrag extends Fragment {

    WebView wv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.activity_webview, container, false);
        wv = v.findViewById(R.id.webview);
        WebSettings webSettings = wv.getSettings();
        // JavaScript is enabled before loadUrl, so the page's scripts can run from the first load.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        wv.loadUrl("https://customer.onlinelic.in/LICEPS/portlets/visitor/DoctorLocator/begin.do");
        return v;
    }

}

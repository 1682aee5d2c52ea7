/*
 * Shows a remote branch-lookup page in a WebView with JavaScript and built-in zoom turned on, and
 * hides two of the page's header elements each time a load finishes.
 */
package com.quaridor.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.quaridor.R;

public class BranchLocator extends Fragment {
    WebView wv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_webview, container, false);
        wv = view.findViewById(R.id.webview);
        WebSettings ws = wv.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(true);


        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                // Runs as a javascript: URL after each finished load, which is why JavaScript is
                // enabled above; it targets the elements with ids hdrConfirmation and hdrMain.
                wv.loadUrl("javascript:(function() { document.getElementById('hdrConfirmation').style.display='none';document.getElementById('hdrMain').style.display='none';})()");

            }


        });

        // The load starts after the client is set, so the first page also gets the header script.
        wv.loadUrl("https://customer.onlinelic.in/MobileWeb/getBranch.jsp");
        return view;
    }
}

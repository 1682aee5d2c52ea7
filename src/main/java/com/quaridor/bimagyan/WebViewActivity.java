package com.quaridor.bimagyan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaridor.R;
import com.quaridor.utils.Constant;

/**
 * Opens a PDF document of the PDF list (extra Constant.PDF_URL) in a WebView. The progress bar
 * shows until the page has loaded.
 */
public class WebViewActivity extends Activity {

    WebView webView;
    View includeProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        includeProgress = findViewById(R.id.includeProgress);
        webView = findViewById(R.id.webview);

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                includeProgress.setVisibility(View.GONE);
            }
        });

        // Only spaces are encoded, as PdfListViewActivity does for these paths.
        String pdfUrl = getIntent().getStringExtra(Constant.PDF_URL).replace(" ", "%20");
        webView.loadUrl(pdfUrl);
    }
}

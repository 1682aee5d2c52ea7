/*
 * Loads the payment URL from the "url" extra into a WebView with JavaScript enabled, and routes
 * every navigation through MyWebViewClient. While a page loads, the client shows the progress
 * overlay and hides the WebView. When a finished page is the success page, it pulls the key out of
 * the URL's query value, passes it to ActivationPage and closes this screen. Any other finished
 * page brings the WebView back.
 */
package com.quaridor.AlterNativePayment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.quaridor.R;
import com.quaridor.bimagyan.ActivationPage;

public class Alternat_webview extends Activity {
    WebView wv;
    String url;
    Toolbar toolbar;
    ProgressBar progressBar;
    RelativeLayout layProgress;
    Typeface typeface;
    TextView toolbar_title;
    ImageView iv_back;
    MyWebViewClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_web);

        Bundle extras = getIntent().getExtras();
        // getExtras() returns null if the intent has no extras, and this line then throws.
        url = extras.getString("url");
        wv=(WebView)findViewById(R.id.wv);
        progressBar=(ProgressBar)findViewById(R.id.progressBar);
        layProgress=(RelativeLayout)findViewById(R.id.layProgress);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new Alternat_webview.MyWebViewClient());
        wv.loadUrl(url);

    }

    /**
     * The class is non-static so it can reach the outer activity's wv and layProgress.
     */
    public class MyWebViewClient extends WebViewClient {
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        layProgress.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        layProgress.setVisibility(View.VISIBLE);
        Log.e("url",url);
        if(url.contains("http://payments.example/licensepayment/Success.aspx"))
        {
            Log.e("payment","success");
        }
        // Loading the URL here and returning true keeps every link inside this WebView instead of
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The WebView is hidden on every finish. Only the else branch shows it again.
        wv.setVisibility(View.GONE);
        Log.e("page",url);
        if(url.contains("http://payments.example/licensepayment/Success.aspx"))
        {
            Log.e("payment","done");

            String[] parts = url.split("=", 0);

            // split("=", 0) cuts at every '=', so parts[1] is the text between the first and
            // second '='. A URL with no '=' leaves a single part, and this index throws.
            Log.e("response",parts[1]);

            // Extract the activation key from the success URL's query value
            String result=parts[1].replace("%22","").replace("[{key_no:","").replace("}]","");

            // Example trace: a query value of [{%22key_no%22:%22ABC%22}] first loses each %22,
            // giving [{key_no:ABC}], and then loses the wrapper, leaving ABC. Removing %22 first
            // is what lets the literal prefix match.
            Log.e("result",result);
            layProgress.setVisibility(View.VISIBLE);
            wv.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(),"Payment Done Successfully Please Check Purchase History .", Toast.LENGTH_LONG).show();
       Intent i=new Intent(Alternat_webview.this,ActivationPage.class);
            i.putExtra("Online", "Online");
            i.putExtra("Key_activation", result);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            // finish() takes this screen off the back stack, so Back from ActivationPage does not
            // return to the payment page.
            finish();
        }
        else
        {
            layProgress.setVisibility(View.GONE);
            wv.setVisibility(View.VISIBLE);
        }
    }
}

}

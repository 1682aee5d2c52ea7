package com.quaridor.AlterNativePayment.Payment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.quaridor.R;
import com.quaridor.apiinterface.Api;
import com.quaridor.bimagyan.ActivationPage;
import com.quaridor.bimagyan.FirstStatupActivity;

/**
 * Online payment of a licence for the order that ProductOptionAdapter got from the eligibility
 * check. The order is sent to the licence payment page (Api.Alternat + Api.ONLINE_BUY); the page
 * ends on Success.aspx (paid: the order goes on to ActivationPage, which asks for the key) or on
 * Failure.aspx (unpaid: back to the signed-in shell).
 */
public class PayUmoney extends Activity {
    String amount, prod_code, customer_id, order_id;
    View includeProgress;
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_umoney);

        Intent intent = getIntent();
        amount = intent.getStringExtra("amount");
        prod_code = intent.getStringExtra("prod_code");
        // ProductOptionAdapter puts customer_id as an Integer.
        customer_id = String.valueOf(intent.getIntExtra("customer_id", 0));
        order_id = intent.getStringExtra("order_id");

        includeProgress = findViewById(R.id.includeProgress);
        webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                includeProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                includeProgress.setVisibility(View.GONE);
                if (url.startsWith(Api.Alternat + "Success.aspx")) {
                    // The names ActivationPage reads to ask the server for the key of this order.
                    Intent activate = new Intent(PayUmoney.this, ActivationPage.class);
                    activate.putExtra("customer_id", customer_id);
                    activate.putExtra("order_id", order_id);
                    activate.putExtra("STATUS", "Success");
                    activate.putExtra("prod_code", prod_code);
                    activate.putExtra("amount_to_be_paid", amount);
                    activate.putExtra("pay_response", url);
                    startActivity(activate);
                    finish();
                } else if (url.startsWith(Api.Alternat + "Failure.aspx")) {
                    Toast.makeText(getApplicationContext(), "Payment unsuccessful. Try again later.", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(PayUmoney.this, FirstStatupActivity.class));
                    finish();
                }
            }
        });

        // The order goes to the payment page with the query the data.aspx page takes (as Alertnat
        // builds it).
        StringBuilder url = new StringBuilder(Api.Alternat + Api.ONLINE_BUY);
        url.append("?userid=" + customer_id);
        url.append("&smsorderid=" + order_id);
        url.append("&usertype=3");
        url.append("&qty=1");
        url.append("&productcode=" + prod_code);
        url.append("&transtype=3");
        url.append("&price=" + Math.round(Float.parseFloat(amount)));
        webview.loadUrl(url.toString());
    }
}

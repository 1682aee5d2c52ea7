/*
 * Runs an online payment inside a WebView. onCreate reads billing details from the first Realm
 * ProfileData row and picks a random order number. A background task then fetches an RSA key from
 * the merchant server and encrypts the billing fields with it. The encrypted block is posted to
 * the gateway page. When the page reaches the response handler, injected script passes the page
 * HTML back to Java. On success the parsed fields go to ActivationPage; any other status goes to
 * FirstStatupActivity.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.quaridor.R;
import com.quaridor.model.ProfileData;
import com.quaridor.utils.RSAUtility;
import com.quaridor.utils.RealmController;
import com.quaridor.utils.ServiceHandler;
import com.quaridor.utils.ServiceUtility;

import io.realm.Realm;
import io.realm.RealmResults;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EncodingUtils;

public class CCAvenueWebViewAcitivty extends Activity {

    public String ahtml;
    String o_stat, pay_mode, bank_ref, TrackNo, o_id, custid, name, city, state, mobile, email, pin;
    String encVal;
    Bundle intent_UserOptionBundle;
    View includeProgress;
    private Realm realm;
    String vResponse;
    String ord_no;
    String add = "";
    String status = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // The same slide animation bundle is reused for both possible next screens.
        intent_UserOptionBundle = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
        includeProgress = findViewById(R.id.includeProgress);
        realm = RealmController.with(this).getRealm();
        // Must run before RenderView, because doInBackground reads name, city, pin and the other
        // fields it fills.
        getCustomData();
        // Worked example: if Math.random returns 0.5, the value is (int)(0.5 × 9981 + 20) = 5010.
        ord_no = Integer.toString(getRandomDoubleBetweenRange(20, 10000));
        new RenderView().execute();
    }

    public void showToast(String msg) {
        Toast.makeText(this, "Toast: " + msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns an int in [min, max]. Math.random is below 1, so (max − min + 1) scaled and floored
     * never exceeds max.
     */
    public static int getRandomDoubleBetweenRange(int min, int max) { //for getting random order id
        int x = (int) ((Math.random() * ((max - min) + 1)) + min);
        return x;
    }

    /**
     * Reads only the first ProfileData row. A null address becomes an empty string, and the other
     * fields are copied as stored.
     */
    public void getCustomData() {
        realm = Realm.getDefaultInstance();
        final RealmResults<ProfileData> customData = realm.where(ProfileData.class).findAllAsync();
        name = customData.get(0).getFirstName();
        state = customData.get(0).getState();
        if (customData.get(0).getAddress() != null) {
            add = customData.get(0).getAddress();
        } else {
            add = "";
        }
        pin = customData.get(0).getPin();
        city = customData.get(0).getCity();
        mobile = customData.get(0).getMobile();
        email = customData.get(0).getEmail();
        custid = customData.get(0).getCust_id();
    }

    public void show_alert(String mes) {
        AlertDialog alert = new AlertDialog.Builder(CCAvenueWebViewAcitivty.this).create();
        alert.setTitle("Error!!!");
        // The regex matches a newline character, so a multi-line message is joined into one line
        // before display.
        if (mes.contains("\n")) mes = mes.replaceAll("\\\n", "");
        alert.setMessage(mes);
        alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing the error with OK also closes the payment screen.
                finish();
                return;
            }
        });
        alert.show();
    }

    private class RenderView extends AsyncTask<Void, Void, Void> {

        /*For showing progress view*/
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            includeProgress.setVisibility(View.VISIBLE);
        }

        /*For getting RSA key*/
        @Override
        protected Void doInBackground(Void... params) {
            ServiceHandler sh = new ServiceHandler();
            List<NameValuePair> params1 = new ArrayList<NameValuePair>();
            params1.add(new BasicNameValuePair("access_code", "YOUR_CCAVENUE_ACCESS_CODE"));
            params1.add(new BasicNameValuePair("order_id", ord_no));
            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall("http://payment.merchant.example/Apps/GetRSA.aspx", 2, params1);

            // Billing data is built and encrypted only when the key response is non-empty and has
            // no "ERROR". Otherwise encVal keeps whatever value it had.
            if (!ServiceUtility.chkNull(jsonStr).equals("") && ServiceUtility.chkNull(jsonStr).toString().indexOf("ERROR") == -1) {
                StringBuffer vEncVal = new StringBuffer("");
                vEncVal.append(ServiceUtility.addToPostParams("amount", (getIntent().getExtras().getString("amount"))));
                vEncVal.append(ServiceUtility.addToPostParams("currency", "INR"));
                vEncVal.append(ServiceUtility.addToPostParams("billing_name", name));
                vEncVal.append(ServiceUtility.addToPostParams("billing_address", city));
                vEncVal.append(ServiceUtility.addToPostParams("billing_zip", pin));
                vEncVal.append(ServiceUtility.addToPostParams("billing_city", city));
                vEncVal.append(ServiceUtility.addToPostParams("billing_state", state));
                vEncVal.append(ServiceUtility.addToPostParams("billing_country", "India"));
                vEncVal.append(ServiceUtility.addToPostParams("billing_tel", mobile));
                vEncVal.append(ServiceUtility.addToPostParams("billing_email", email));

                // The last character of the joined parameters is cut before encryption, the same
                // trim applied to the post body below. The key response text is used directly as
                // the RSA key.
                encVal = RSAUtility.encrypt(vEncVal.substring(0, vEncVal.length() - 1), jsonStr);  //encrypt with the RSA key
            }
            return null;
        }

        /*After getting RSA key*/
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            includeProgress.setVisibility(View.GONE);
            final WebView webview = findViewById(R.id.webview);

            webview.getSettings().setJavaScriptEnabled(true);
            class MyJavaScriptInterface {
                @JavascriptInterface
                public void processHTML(String html) {
                    // The status is chosen by first match in this order: Failure, Success,
                    // Aborted, then a default of Failed. A page containing both "Failure" and
                    // "Success" is therefore treated as failed.
                    ahtml = html;
                    // process the html source code to get final status of transaction
                    if (html != null) {
                        Log.e("HTML Tags Transaction :", html);
                    }
                    status = null;

                    if (html.indexOf("Failure") != -1) {
                        status = "Failed";
                    } else if (html.indexOf("Success") != -1) {
                        status = "Successful";
                    } else if (html.indexOf("Aborted") != -1) {
                        status = "Cancelled";
                    } else {
                        status = "Failed";
                    }

                    if (ahtml != null) {
                        if (status.equalsIgnoreCase("Successful")) {
                            // Fields are cut at fixed character offsets, so they depend on the
                            // exact page layout. TrackNo comes from the untrimmed HTML, the others
                            // from the trimmed copy.
                            String df = ahtml.trim();
                            TrackNo = ahtml.substring(56, 68).toString();
                            o_id = df.substring(36, 40).toString();
                            bank_ref = df.substring(88, 94).toString();
                            o_stat = df.substring(113, 120).toString();
                            pay_mode = df.substring(161, 171).toString();
                            Log.e("Trackno :", TrackNo);

                            Intent activate = new Intent(CCAvenueWebViewAcitivty.this, ActivationPage.class);
                            activate.putExtra("cust_id", custid);
                            activate.putExtra("prod_code", getIntent().getExtras().getString("prod_code"));
                            activate.putExtra("amount", getIntent().getExtras().getString("amount"));
                            activate.putExtra("order_id", o_id);
                            // pay_mode and bank_ref go out empty and o_stat is the literal
                            // "Success", even though parsed values exist above.
                            activate.putExtra("pay_mode", "");
                            activate.putExtra("bank_ref", "");
                            activate.putExtra("track_no", TrackNo);
                            activate.putExtra("o_stat", "Success");
                            activate.putExtra("online", "online");
                            activate.putExtra("html", ahtml);
                            startActivity(activate, intent_UserOptionBundle);

                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "Payment unsuccessful. Try again later.", Toast.LENGTH_LONG).show();
                            Intent myIntent = new Intent(CCAvenueWebViewAcitivty.this, FirstStatupActivity.class);
                            startActivity(myIntent, intent_UserOptionBundle);
                            finish();
                        }
                    }
                }
            }

            // The name "HTMLOUT" must match the window.HTMLOUT reference in the script injected in
            // onPageFinished.
            webview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(webview, url);

                    // Only the response handler page triggers extraction. The page's inner HTML is
                    // wrapped in head tags and passed to processHTML.
                    if (url.indexOf("/ccavResponseHandler.aspx") != -1) {
                        webview.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Toast.makeText(getApplicationContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
                }
            });

            // The static params buffer is replaced here on each run, so the post body holds only
            // this order's values.
            params = new StringBuffer();
            params.append(ServiceUtility.addToPostParams("access_code", "YOUR_CCAVENUE_ACCESS_CODE"));
            params.append(ServiceUtility.addToPostParams("merchant_id", "YOUR_MERCHANT_ID"));
            params.append(ServiceUtility.addToPostParams("order_id", ord_no));
            params.append(ServiceUtility.addToPostParams("redirect_url", "http://payment.merchant.example/Apps/ccavResponseHandler.aspx"));
            params.append(ServiceUtility.addToPostParams("cancel_url", "http://payment.merchant.example/Apps/ccavResponseHandler.aspx"));
            params.append(ServiceUtility.addToPostParams("enc_val", URLEncoder.encode(encVal)));

            // Cuts the final character of the built string before it is sent as the POST body.
            String vPostParams = params.substring(0, params.length() - 1);
            try {
                // The body is sent as UTF-8 bytes. A failure to open the page is shown as a toast,
                // and the screen stays open.
                webview.postUrl("https://secure.ccavenue.com/transaction/initTrans", EncodingUtils.getBytes(vPostParams, "UTF-8"));
            } catch (Exception e) {
                showToast("Exception occured while opening webview.");
            }
        }
    }
    /**
     * Static, so it is shared by all instances of this activity.
     */
    public static StringBuffer params;
}

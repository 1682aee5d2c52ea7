/*
 * Reads the amount, product code, product status and customer id from the launching intent, then
 * at once builds a payment page URL from them. It opens that URL in Alternat_webview under
 * REQUEST_CODE.
 */
package com.quaridor.AlterNativePayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quaridor.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Alertnat extends Activity {
    public static final int REQUEST_CODE = 105;
    String amount, prod_code, curr_date, start_date, end_date, prod_stat, customer_id;
    Float leftDays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alternat);

        SimpleDateFormat mdformat2 = new SimpleDateFormat("dd/MM/yyyy");
        curr_date = mdformat2.format(Calendar.getInstance().getTime());
        Intent paypalIntent = this.getIntent();
        amount = paypalIntent.getStringExtra("amount");
        prod_code = paypalIntent.getStringExtra("prod_code");
        prod_stat = paypalIntent.getStringExtra("prod_stat");
        customer_id = paypalIntent.getStringExtra("customer_id");

        payOnline();
    }

    // Random order id with exactly 13 digits
    public static long generateSmsorderid() {
        long generatedLong;
        do {
            // Math.random() times 1e14 spans [0, 1e14). Only values in [1e12, 1e13) have 13
            // digits, about 9% of draws, so the loop runs about 11 times on average.
            generatedLong = (long) (Math.random() * 1E08 * 1E06);
        } while (String.valueOf(generatedLong).length() != 13);
        return generatedLong;
    }

    public void payOnline() {


        StringBuilder sbPostData = new StringBuilder("http://payments.example/licensepayment/data.aspx");
        // Integer.parseInt throws NumberFormatException if customer_id or prod_code is null or not
        // numeric, which ends onCreate with an exception.
        sbPostData.append("?userid=" + (Integer.parseInt(customer_id)));
        sbPostData.append("&smsorderid=" + generateSmsorderid());
        sbPostData.append("&usertype=" + (Integer.parseInt("3")));
        sbPostData.append("&qty=" + (Integer.parseInt("1")));
        sbPostData.append("&productcode=" + (Integer.parseInt(prod_code)));
        sbPostData.append("&transtype=3");
        // The amount string is parsed as a float and rounded to a whole number. For example,
        // "199.5" becomes 200.
        sbPostData.append("&price=" + Math.round(Float.parseFloat(amount)));
        sbPostData.append("&path=http://admin-host.example/admin");


        Log.e("postdata",sbPostData.toString());

        Intent i=new Intent(Alertnat.this,Alternat_webview.class);
           i.putExtra("url", sbPostData.toString());
           // The full query URL travels in the "url" extra, which Alternat_webview reads in its
           // onCreate.
           startActivityForResult(i, REQUEST_CODE);


    }

}

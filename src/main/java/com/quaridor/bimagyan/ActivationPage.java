/*
 * Screen that activates a product license, either offline by validating a typed key or online by
 * handing off to ProductOptions. The customer id and product code come from the ProfileData rows
 * in Realm, which are read once in onCreate. When the launching intent carries a customer_id,
 * key_genration posts the payment details to the "Product" endpoint, writes the returned key into
 * the field and validates it. validateLicense is the shared end step. It closes the screen on
 * "Success" and otherwise shows the server message, closing the screen once OK is pressed.
 * saveDataToserver records a payment through licence and then validates the key it returns.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quaridor.AlterNativePayment.Payment.PaymentModel;
import com.quaridor.R;
import com.quaridor.apiinterface.Api;
import com.quaridor.model.LicenseActivate;
import com.quaridor.model.PayInfo;
import com.quaridor.model.ProfileData;
import com.quaridor.utils.RealmController;
import com.quaridor.utils.Util;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ActivationPage extends Activity implements View.OnClickListener {

    /**
     * The payment fields customer_id, order_id, STATUS, prod_code, amount_to_be_paid and
     * pay_response are filled from the launching intent's extras, while customerid is copied from
     * the stored profile.
     */
    String Key_activation,customer_id,order_id="",STATUS,prod_code,amount_to_be_paid,pay_response,req_id,key_status,customerid,customerName,emailID,mobileNo,prod_stat;
    RadioButton radio_OnlinePayment, radio_OfflineActivation;
    Button submit;
    ImageView back;
    LinearLayout lang;
    Bundle intent_UserOptionBundle;
    EditText txtOffline_ActivationCode;
    private Realm realm;
    private String mFirstName, mEmail, cust_id, mDOB, mPin, mCity, mState, mDivision, mProductCode,
            mProductStatus, mLicenseid, mBranch, mDesignation, isActive, rdeviceID, rMobile;
    private String rBrand, rModel, rVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.licence_activation);
        realm=RealmController.with(ActivationPage.this).getRealm();
        intent_UserOptionBundle = ActivityOptions.makeCustomAnimation(ActivationPage.this, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
        submit = (Button) findViewById(R.id.btn_OfflineSubmit);
        radio_OnlinePayment = (RadioButton) findViewById(R.id.radio_OnlinePayment);
        radio_OfflineActivation = (RadioButton) findViewById(R.id.radio_OfflineActivation);
        txtOffline_ActivationCode = (EditText) findViewById(R.id.txtOffline_ActivationCode);
        radio_OfflineActivation.setChecked(true);
        lang=findViewById(R.id.linearLangSwitch);
        lang.setVisibility(View.GONE);
        back=findViewById(R.id.ivBack);
        realm = Realm.getDefaultInstance();
        // findAllAsync starts the query in the background, and load() blocks until it finishes so
        // the loop below sees the rows.
        final RealmResults<ProfileData> profileData = realm.where(ProfileData.class).findAllAsync();
        profileData.load();
        rBrand = Build.BRAND;
        rModel = Build.MODEL;
        rVersion = Build.VERSION.RELEASE;
        // With several profile rows each field ends up holding the last row's value, and with no
        // rows every field stays null. cust_id and customerid both come from getCust_id, so they
        // always hold the same value.
        for (ProfileData myProfileData : profileData) {
            mFirstName = myProfileData.getFirstName();
            cust_id= myProfileData.getCust_id();
            mEmail = myProfileData.getEmail();
            mDOB = myProfileData.getDOB();
            mPin = myProfileData.getPin();
            mCity = myProfileData.getCity();
            mState = myProfileData.getState();
            mDivision = myProfileData.getDivision();
            mProductStatus = myProfileData.getProduct_status();
            mLicenseid = myProfileData.getLicense_status_id();
            mBranch = myProfileData.getBranch();
            mDesignation = myProfileData.getDesignation();
            rdeviceID = myProfileData.getDevice_id();
            rMobile = myProfileData.getMobile();
            isActive = myProfileData.getIs_Active();
            mProductCode = myProfileData.getProduce_code();
            customerid=myProfileData.getCust_id();
        }
        submit.setOnClickListener(ActivationPage.this);
        radio_OnlinePayment.setOnClickListener(ActivationPage.this);
        radio_OfflineActivation.setOnClickListener(ActivationPage.this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        try {
            // req_id becomes "6" when the product status is "License" (case-insensitive) and "5"
            // otherwise. A null status throws NullPointerException, which the empty catch absorbs,
            // skipping the rest of this block.
            if (mProductStatus.equalsIgnoreCase("License")) {

                req_id = "6";

            } else {
                req_id = "5";
            }
            if (key_status.equalsIgnoreCase("online")) {
                radio_OnlinePayment.setChecked(false);
                radio_OfflineActivation.setChecked(true);
                if (Util.isNetworkEnabled(ActivationPage.this)) {
                    validateLicense(Key_activation, mProductCode, customerid);
                } else {
                    Util.showAlert(ActivationPage.this);
                }
            }
        } catch (NullPointerException e) {

        }
        // A non-null customer_id extra means the caller is returning from a payment, so a license
        // key has to be fetched.
        Intent intent=getIntent();
        key_status= intent.getStringExtra("online");
        customer_id=intent.getStringExtra("customer_id");
        order_id=intent.getStringExtra("order_id");
        STATUS=intent.getStringExtra("STATUS");
        prod_code=intent.getStringExtra("prod_code");
        amount_to_be_paid=intent.getStringExtra("amount_to_be_paid");
        pay_response=intent.getStringExtra("pay_response");
        if (customer_id!=null){
            key_genration();
        }
    }
    /**
     * Posts the order id, status, product code, amount and raw payment response (sent as the
     * "Content" part) to the "Product" endpoint. On "Success" it takes the first returned key,
     * shows it and validates it through button_click.
     */
    public void key_genration() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api apiService =
                retrofit.create(Api.class);
        // Integer.parseInt runs before the call is queued, so a non-numeric customer_id or
        // prod_code throws here and no request is sent.
        Call<PaymentModel> call = apiService.paymetmodel(Integer.parseInt(customer_id),order_id,STATUS,Integer.parseInt(prod_code),amount_to_be_paid,pay_response);
        call.enqueue(new Callback<PaymentModel>() {
            @Override
            public void onResponse(Call<PaymentModel> call, Response<PaymentModel> response) {
                PaymentModel coffeeListModel = response.body();
                if (response.isSuccessful()){
                    // requireNonNull throws if a successful status comes back with an empty body,
                    // and the message check is case-sensitive.
                    if (Objects.requireNonNull(coffeeListModel).Message.equals("Success"))
                    {
                        List<PaymentModel.DataEntity> keydata= coffeeListModel.getData();
                        // Uses get(0), which assumes the server returned at least one key entry.
                        Log.i("key",keydata.get(0).getKey_no());
                        txtOffline_ActivationCode.setText(keydata.get(0).getKey_no());
                        if (txtOffline_ActivationCode!=null){
                            button_click();
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<PaymentModel> call, Throwable t) {
                // A network failure shows the call description and closes the screen, so no key is
                // applied.
                Toast.makeText(ActivationPage.this,call.toString(),Toast.LENGTH_SHORT).show();
              finish();
            }
        });
    }
    /**
     * Validates whatever key the field holds, skipping an empty field, and does no network check
     * before calling the server.
     */
    public void button_click()
    {

            if (!txtOffline_ActivationCode.getText().toString().equalsIgnoreCase(""))
            {
                validateLicense(txtOffline_ActivationCode.getText().toString(), mProductCode,
                        customerid);
            }


    }
    /**
     * The submit button either goes to ProductOptions (online) or validates the typed key
     * (offline). Clicking the offline radio unchecks the online one and enables the key field.
     * Clicking the online radio falls through to the block at the end, which clears the field and
     * opens ProductOptions.
     */
    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.btn_OfflineSubmit:
                    if (radio_OnlinePayment.isChecked()) {
                        System.out.println("===========online");
                        startActivity(new Intent(ActivationPage.this, ProductOptions.class), ActivityOptions.makeCustomAnimation(ActivationPage.this, R.anim.slide_in_left, R.anim.slide_out_left).toBundle());
                        finish();


                    }

                    if (radio_OfflineActivation.isChecked()) {
                        // A blank key gets a message, and a missing network gets Util's alert, so
                        // no request is sent in either case.
                        if (txtOffline_ActivationCode.getText().length() > 0) {
                            if (Util.isNetworkEnabled(ActivationPage.this)) {
                                validateLicense(txtOffline_ActivationCode.getText().toString(), mProductCode, cust_id);
                            } else {
                                Util.showAlert(ActivationPage.this);
                            }
                        } else {
                            Toast.makeText(ActivationPage.this, "License Key Can't Be Blank !!!", Toast.LENGTH_SHORT).show();
                            txtOffline_ActivationCode.setFocusable(true);
                        }
                    }
                    // Returning here stops the submit case from reaching the online check at the
                    // end of the method.
                    return;
                case R.id.radio_OfflineActivation:
                    radio_OnlinePayment.setChecked(false);
                    if (radio_OfflineActivation.isChecked()) {
                        radio_OnlinePayment.setChecked(false);
                        txtOffline_ActivationCode.setEnabled(true);
                    }
                    break;
                case R.id.radio_OnlinePayment:
                    break;
                default:
                    return;

            }
            // Only the two radio cases reach this point, and after an offline click the online
            // radio has just been unchecked, so only an online click opens ProductOptions.
            if (radio_OnlinePayment.isChecked()) {
                radio_OfflineActivation.setChecked(false);
                txtOffline_ActivationCode.setEnabled(false);
                txtOffline_ActivationCode.setText("");
                startActivity(new Intent(ActivationPage.this, ProductOptions.class), ActivityOptions.makeCustomAnimation(ActivationPage.this, R.anim.slide_in_left, R.anim.slide_out_left).toBundle());
                finish();
            }
        }
    }

    /**
     * The base URL ends in "Product/", so the relative "validatelicence?" path resolves under
     * Product/. An exact "Success" message closes the screen, and any other message is shown in a
     * dialog whose OK button also closes it.
     */
    public void validateLicense(final String key, String productCode, String customerid) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL+"Product/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api apiService =
                retrofit.create(Api.class);
        Call<LicenseActivate> call = apiService.validateLicense("YOUR_AUTH_KEY", key, productCode, customerid);
        call.enqueue(new Callback<LicenseActivate>() {
            @Override
            public void onResponse(Call<LicenseActivate> call, Response<LicenseActivate> response) {
                if (response != null) {
                    System.out.println("================" + response.toString());
                    LicenseActivate coffeeListModel = response.body();
                    String message = coffeeListModel.Message;
                    List<LicenseActivate.Data> productList = coffeeListModel.dataList;
                    if (message.equals("Success")) {
                        finish();

                    } else {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ActivationPage.this);
                        dialogBuilder.setMessage(message);
                        dialogBuilder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                        AlertDialog alertDialog = dialogBuilder.create();
                        alertDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LicenseActivate> call, Throwable t) {

            }
        });
    }
    /**
     * Records a completed payment through licence and, on a "Success" reply (case-insensitive),
     * writes the returned key into the field and validates it. If the network is down at that
     * point the user is told to retry later with the same key.
     */
    public void saveDataToserver(String customerid, String productcode, String amount, String orderid, String paymode, String bankref, String tracno, String response, String ordstatus, String date, String getresponse) {
        // The amount is parsed as a float and truncated toward zero, so "499.99" is sent as "499".
        // A null or non-numeric amount throws before any request is made.
        int total = (int) Float.parseFloat(amount);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL+"Product/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api apiService = retrofit.create(Api.class);
        Call<PayInfo> coffeeListModelCall = apiService.licence("YOUR_AUTH_KEY", customerid, productcode, String.valueOf(total), orderid, paymode, bankref, tracno, response, ordstatus, date, getresponse);
        coffeeListModelCall.enqueue(new Callback<PayInfo>() {
            @Override
            public void onResponse(Call<PayInfo> call, Response<PayInfo> response) {

                if (response != null) {
                    PayInfo payInfo = response.body();
                    String message = payInfo.Message;
                    List<PayInfo.Data> dataInfo = payInfo.dataList;
                    if (message.equalsIgnoreCase("Success")) {
                        txtOffline_ActivationCode.setText(dataInfo.get(0).getKey_no());
                        if (Util.isNetworkEnabled(ActivationPage.this)) {
                            validateLicense(txtOffline_ActivationCode.getText().toString(), mProductCode, cust_id);
                        } else {
                            Toast.makeText(getApplicationContext(), "No internet connection. Please try again later with the same key.", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PayInfo> call, Throwable t) {

                // When the save request fails, the user is asked to note the key and retry, and
                // the screen closes.
                Toast.makeText(getApplicationContext(), "Payment status not saved. Kindly note your key and try again later.", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
    /**
     * Only delegates to the default back behaviour, which closes the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

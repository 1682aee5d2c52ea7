/*
 * Runs the one-time-password step of sign-in. On creation it gathers device details, posts an OTP
 * request, starts the SMS Retriever and a 70-second resend countdown. The code reaches verifyOtp
 * either from the submit button or from the activity's own otpReceived. A good check branches on
 * the "status" extra: 7 opens FirstStatupActivity at once, while 1 and 3 fetch an FCM token, call
 * checkMobile and then either register the first returned record through submitUser or open
 * DemoRegistration. A "Success" from demoRegister replaces the stored Realm profile and starts a
 * login session. The intent extras and the device fields set in onCreate feed every network call.
 */
package com.quaridor.bimagyan;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.quaridor.R;
import com.quaridor.apiinterface.Api;
import com.quaridor.model.CheckMobile;
import com.quaridor.model.LicenseInfo;
import com.quaridor.model.ProfileData;
import com.quaridor.realm.ProfileRealmController;
import com.quaridor.utils.Constant;
import com.quaridor.utils.OtpReader;
import com.quaridor.utils.SessionManager;
import com.quaridor.utils.Util;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.internal.LinkedTreeMap;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Serves as click listener for the submit and resend views and as an OTPListener through
 * otpReceived. The reader bound in onCreate gets a separate anonymous listener rather than this
 * instance.
 */
public class VerifyOtp extends Activity implements View.OnClickListener, OTPListener {

    /**
     * The activity itself, used by sendotp to build the Volley queue.
     */
    Context context = this;

    private EditText mOtpView;
    /**
     * Slide animation options built once in onCreate and passed to every startActivity call in
     * this class.
     */
    Bundle intent_UserOptionBundle;
    /**
     * Device and app values carried by the requests. diemi is set in onCreate, the other device
     * fields in getDeviceInfo and appversion in appversioncheck. Any of them can remain null when
     * the phone-state permission or Wi-Fi info is unavailable.
     */
    String diemi, dVersion, dBrand, dModel, appversion,dMac;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    private static final int REQUEST_PERMISSION_SETTING = 101;
    private Button submit;
    private TextView resend;

    private TextView mobno;
    Timer timer;
    EditText editText;

    private SharedPreferences permissionStatus;
    private boolean sentToSettings = false;
    /**
     * Request code that onRequestPermissionsResult matches, and that its dialog reuses when asking
     * again.
     */
    private static final int READ_SMS_REQUEST_CODE = 100;

    private Realm realm;
    SessionManager session;

    private TextView myTextView;
    LinearLayout lay_code;
    /**
     * Copy of the field text made by the reader listener in onCreate; otpReceived reads it.
     */
    String otp_verify;
    /**
     * FCM registration token, written by FToken just before it calls checkMobile, which sends it.
     */
    String Ftoken;

    IntentFilter filter = new IntentFilter();
    View includeProgress;

    Typeface tf;

    int count=0;

    /**
     * Volley queue, created on the first sendotp and stopped in onDestroy.
     */
    private RequestQueue otpQueue;

    /**
     * Order matters here. initializeUi must run before setListeners and before anything touches
     * submit, resend or includeProgress. The device fields and diemi must be filled before sendotp
     * copies them into its request body.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_layout);
        permissionStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);

        ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_left, R.anim.slide_out_left);
        intent_UserOptionBundle = options.toBundle();
        tf=Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf");
        initializeUi();
        setListeners();
        // Realm opened on the main thread. Retrofit delivers callbacks on the Android main thread,
        // so submitUser's transaction uses this instance from the thread that opened it.
        realm= ProfileRealmController.with(this).getRealm();
        session = new SessionManager(getApplicationContext());
        mOtpView = findViewById(R.id.otp_view);
        lay_code=findViewById(R.id.lay_code);

        getDeviceInfo();
        appversioncheck();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE the method returns here. sendotp, the SMS retriever, the reader
        // binding and the countdown are then all skipped, and editText and myTextView stay unset.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ) {
            return;

        } else {

            // From Android 10 the device id is the per-app ANDROID_ID. Older versions use the IMEI
            // of slot 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                diemi = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                diemi = telephonyManager.getImei(0);
            }
        }


        permissionStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);
        editText = findViewById(R.id.otp_view);
        /**textView holds the value of the countdown time **/
        myTextView = findViewById(R.id.textView);

        // The OTP request is sent before the SMS Retriever starts listening. Both run after the
        // device id is known, because sendotp puts it in the body.
        sendotp();
        smsRetriever();
        // The reader fills editText, the OTP field (mOtpView) that submit and verifyOtp read.
        OtpReader.bindListener(new OTPListener() {
            @Override
            public void otpReceived(String message) {
                // The received text goes straight into the OTP field, turns submit green and hides
                // the countdown. Nothing is sent until submit is pressed.
                editText.setText(message);
                    if(editText!=null){

                        submit.setBackgroundColor(getResources().getColor(R.color.color_green));
                        otp_verify = editText.getText().toString();
                      myTextView.setVisibility(View.INVISIBLE);
                    }else{
                        submit.setBackgroundColor(getResources().getColor(R.color.color_greyShade));
                    }

            }
        });

        // Resend stays disabled until the countdown's onFinish enables it.
        resend.setEnabled(false);
        startTimer();

    }

    /**
     * Counts down 70 seconds in one-second ticks and shows mm:ss. Subtracting the whole hours and
     * whole minutes keeps each part within 0–59. For 65000 ms left, minutes are 1 − 0×60 = 1 and
     * seconds 65 − 1×60 = 5, so the label reads 01:05.
     */
    private void startTimer() {
        new CountDownTimer(70000, 1000) { // adjust the milli seconds here
            public void onTick(long millisUntilFinished) {

                myTextView.setText("" + String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Runs once when the countdown ends. Resend then stays enabled, and tapping it does
            // not start a new countdown.
            public void onFinish() {
                myTextView.setVisibility(View.GONE);
                resend.setEnabled(true);
                resend.setText("RESEND CODE");
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = null;
        // Resend only posts another OTP request, with the same extras and device fields as the
        // first.
        if (v == resend) {
            sendotp();
        } else{
            if (v == submit) {

                // Submit needs at least six characters in the field. Longer input also passes, and
                // verifyOtp sends the whole text unchanged. Every failing case shows the same
                // toast.
                if (!mOtpView.getText().toString().isEmpty()) {
                        if (!mOtpView.getText().toString().equals(null)) {

                            if (mOtpView.getText().toString().length() >= 6) {
                                imm = (InputMethodManager) v.getContext()
                                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                                // Hides the keyboard before verifyOtp shows the progress view and
                                // starts the request.
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0 );
                                verifyOtp();
                            } else {
                                Toast.makeText(getApplicationContext(), "Enter a valid OTP", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(getApplicationContext(), "Enter a valid OTP", Toast.LENGTH_LONG).show();
                        }

                } else {
                    Toast.makeText(getApplicationContext(), "Enter a valid OTP", Toast.LENGTH_LONG).show();
                }

            }
        }

    }


    /**
     * Binds the views that onClick, sendotp and the network callbacks use. setListeners depends on
     * submit and resend being set here first.
     */
    private void initializeUi() {
        mOtpView = findViewById(R.id.otp_view);
        mobno = findViewById(R.id.mob_no);
        submit = findViewById(R.id.otp_submit);
        resend = findViewById(R.id.resend_otp);
        includeProgress = findViewById(R.id.includeProgress);
    }

    /**
     * Reads this package's versionName into appversion for checkMobile. checkMobile calls it again
     * before each request, so the value is read fresh each time.
     */
    public void appversioncheck() {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        /* Version name */
        appversion = info.versionName;

    }


    /**
     * Brand, model, OS release and dMac are filled only when Wi-Fi connection info is available.
     * In that case dMac is a fixed string rather than the value read into macAddress.
     */
    private void getDeviceInfo() {
        String macAddress = null;
        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = null;

        if (manager != null) {
            info = manager.getConnectionInfo();
        }
        if (info != null) {
            macAddress = info.getMacAddress();
            dMac = "02:00:00:00:00:00";
            dBrand = android.os.Build.BRAND;
            dModel = android.os.Build.MODEL;
            dVersion = android.os.Build.VERSION.RELEASE;
        }
        // dMac is still null here only when info was null. macAddress is then null too, so all
        // four device fields stay null.
        if (dMac == null)
            dMac = macAddress;
    }


    /**
     * Both views go to onClick, which tells them apart by reference.
     */
    private void setListeners() {
        submit.setOnClickListener(this);
        resend.setOnClickListener(this);
    }


    /**
     * Posts an OTP request for the mobile, email and cust_id extras, tagged with a service code
     * derived from the status and req_id extras. With no network it shows the closing dialog
     * instead.
     */
    private void sendotp() {

        if(!Util.isNetworkEnabled(this)){
            showAlert();
        }else {

            // Status 1 gives 2 when req_id is 2, else 1. Status 3 gives 3. Status 7 gives 6 when
            // req_id is 6, else 5. Any other status leaves 0. For example, status 7 with req_id 4
            // sends ser_req_id 5.
            int service_status = 0;
            includeProgress.setVisibility(View.VISIBLE);
            try {

                // A missing extras bundle or status, or a missing req_id on the 1 or 7 path,
                // throws NullPointerException. The empty catch swallows it and the code stays 0.
                if ((getIntent().getExtras().getString("status")).equals("1")) {
                    if ((getIntent().getExtras().getString("req_id")).equals("2")) {
                        service_status = 2;

                    } else service_status = 1;
                } else if ((getIntent().getExtras().getString("status")).equals("3")) {

                    service_status = 3;

                } else if (((getIntent().getExtras().getString("status")).equals("7"))) {

                    if ((getIntent().getExtras().getString("req_id")).equals("6")) {
                        service_status = 6;

                    } else service_status = 5;


                }
            } catch (NullPointerException e) {

            }
            try {
                // Ids, counters and timestamps go out as 0 or empty strings. A null extra or
                // device field removes its key entirely, because Android's JSONObject.put drops
                // null values.
                JSONObject postparams = new JSONObject();
                postparams.put("otpid", 0);
                postparams.put("customer_id", getIntent().getExtras().getString("cust_id"));
                postparams.put("mobile_no", getIntent().getExtras().getString("mobile"));
                postparams.put("email_id", getIntent().getExtras().getString("email"));

                postparams.put("devicename", dBrand);
                postparams.put("devicemodel", dModel);
                postparams.put("device_id", diemi);
                postparams.put("mac_address", dMac);
                postparams.put("ser_req_id", service_status);
                postparams.put("otpno", 0);
                postparams.put("otpgendatetime", "");
                postparams.put("enddatetime", "");
                postparams.put("updatedatetime", "");
                postparams.put("otpstatus", 0);
                // One RequestQueue is built on the first send and reused for each resend.
                if (otpQueue == null) {
                    otpQueue = Volley.newRequestQueue(context);
                }
                JsonObjectRequest otpRequest = null;


                // The endpoint path is Constant.otp_url appended to the shared API base.
                otpRequest = new JsonObjectRequest(Request.Method.POST, "https://api.backend.example/api/" + Constant.otp_url, postparams, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response1) {
                        // Only hides the progress view; the response body is not read. An accepted
                        // request and a rejected one look the same to the user.
                        includeProgress.setVisibility(View.INVISIBLE);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        includeProgress.setVisibility(View.INVISIBLE);
                    }
                });

                // Initial timeout of 0 ms, with Volley's default retry count and backoff
                // multiplier.
                otpRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // Volley runs the request on its own threads and delivers either listener back on
                // the main thread, where touching includeProgress is allowed.
                otpQueue.add(otpRequest);

            } catch (JSONException e) {

            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();


    }
    /**
     * Stops the queue's dispatchers so queued OTP requests are no longer processed once the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (otpQueue != null) {
            otpQueue.stop();
        }

    }
    /**
     * Handles only READ_SMS_REQUEST_CODE. A grant resends the OTP. A denial that still allows a
     * rationale shows a dialog offering to ask again. Any other denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_SMS_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // A granted READ_SMS triggers a fresh OTP request.
                sendotp();

            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_SMS)) {
                //Show Information about why you need the permission
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Permission");
                builder.setMessage("This app needs to read your phone state");
                builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Asking again with the same request code brings the answer back into this
                        // method.
                        ActivityCompat.requestPermissions(VerifyOtp.this, new String[]{Manifest.permission.READ_SMS}, READ_SMS_REQUEST_CODE);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The pattern finds six consecutive digits anywhere in the message, since its empty
     * alternative matches at every position; "Your code is 123456" matches. On a match, a field
     * holding six or more characters turns submit grey and calls verifyOtp automatically. A
     * shorter field only turns submit green. The matched digits are not copied into the field.
     */
    @Override
    public void otpReceived(String messageText) {

        Log.d("Otp", "========================OTP message received");
        Pattern myPattern = Pattern.compile("(|^)\\d{6}");
        Matcher myNewMatcher = myPattern.matcher(messageText);

        if (myNewMatcher.find()) {
            if (!otp_verify.equals(null)) {
                if (mOtpView.getText().toString().length() >= 6) {
                    submit.setBackgroundColor(getResources().getColor(R.color.color_greyShade));
                    verifyOtp();
                } else {
                    submit.setBackgroundColor(getResources().getColor(R.color.color_green));
                }
            } else {
                submit.setBackgroundColor(getResources().getColor(R.color.color_green));
            }

        }


    }

/**
 * Back is consumed without calling super. The screen is left only through the paths that call
 * finish.
 */
@Override
public void onBackPressed() {

    return;

}

    /**
     * Starts Google Play services' SMS Retriever. Both the success and failure listeners only log;
     * neither changes any state here.
     */
    private void smsRetriever() {
        SmsRetrieverClient client = SmsRetriever.getClient(this /* context */);
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Successfully started retriever, expect broadcast intent
               Log.d("OtpActivity","Sms Listner Started");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Failed to start retriever
                Log.e("OtpActivity","Sms Listner Started");
            }
        });
    }




    /**
     * Sends the field text with the mobile and email extras to checkotp. The reply type is Object,
     * which Gson turns into a LinkedTreeMap, so its keys are read by name.
     */
    public void verifyOtp() {

        if(!Util.isNetworkEnabled(this)){
            showAlert();
        }else {
            includeProgress.setVisibility(View.VISIBLE);
            // A new Retrofit instance and Api proxy are built on each call, as in checkMobile and
            // submitUser.
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl("https://api.backend.example/api/")
                    .addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();

            Api api = retrofit.create(Api.class);
            Call<Object> callable = api.checkotp(mOtpView.getText().toString(), getIntent().getExtras().getString("mobile"),
                    getIntent().getExtras().getString("email"));
            callable.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call call, retrofit2.Response response) {
                    includeProgress.setVisibility(View.GONE);
                    // A null response body only hides the progress view; no message is shown.
                    if (response != null && response.body() != null) {
                        if (!response.body().toString().isEmpty() && !response.body().toString().equals(null)) {
                            Log.d("onResponse", response.body().toString());
                            final String status = getIntent().getExtras().getString("status");

                            System.out.println("=============="+ ((LinkedTreeMap) response.body()).get("Success"));
                            // Gson maps a JSON true to Boolean.TRUE, so this holds for a boolean
                            // true but not for the string "true".
                            if (((LinkedTreeMap) response.body()).get("Success").equals(true)) {

                                // Statuses 1 and 3 continue to FToken and checkMobile. Status 7
                                // skips the account lookup and opens FirstStatupActivity directly.
                                if (getIntent().getExtras().getString("status").equals("1")) {
                                    if(Util.isNetworkEnabled(VerifyOtp.this)) {
                                        FToken();
                                    }else {
                                        showAlert();
                                    }
                                }else if (getIntent().getExtras().getString("status").equals("3")) {
                                    if(Util.isNetworkEnabled(VerifyOtp.this)) {
                                        FToken();
                                    }else {
                                        showAlert();
                                    }
                                } else  if (getIntent().getExtras().getString("status").equals("7")) {
                                    Intent myIntent = new Intent(VerifyOtp.this, FirstStatupActivity.class);
                                    startActivity(myIntent, intent_UserOptionBundle);
                                    finish();
                                }else {
                                    Toast.makeText(getApplicationContext(), "" +"Some issue occurred, please try again", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                // When Success is not true, the server's Message value becomes the
                                // toast text.
                                Toast.makeText(getApplicationContext(), "" + ((LinkedTreeMap) response.body()).get("Message"), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }

                // A transport failure only logs and hides the progress view. The user can press
                // submit again.
                @Override
                public void onFailure(Call call, Throwable t) {
                    Log.d("onResponse", t.toString());
                    includeProgress.setVisibility(View.GONE);
                }
            });
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Fetches the FCM registration token. Only on success does it store it in Ftoken and call
     * checkMobile. On failure it logs, and the flow stops with the progress view already hidden by
     * verifyOtp.
     */
    public void FToken(){

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();
                         // Ftoken must be set before checkMobile runs, because checkMobile reads
                         // the field for its request.
                         Ftoken=token;

                        checkMobile();

                        // Log
                        Log.d("TAG", "FCM registration token received");

                    }
                });

    }


    /**
     * Looks up the account for the mobile extra, sending device details, the fixed value "102",
     * appversion and Ftoken. Status 3 or 1 with records leads to submitUser with the first record.
     * Status 1 without records opens DemoRegistration. Status 3 without records shows a toast. Any
     * other status only hides the progress view.
     */
    public void checkMobile(){
        appversioncheck();
       includeProgress.setVisibility(View.VISIBLE);
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.backend.example/api/")
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();

        Api api = retrofit.create(Api.class);
        // The same device fields gathered in onCreate go out here. Any that stayed null are passed
        // as null.
        Call<CheckMobile> callable = api.checkMobile(getIntent().getExtras().getString("mobile"), diemi, dBrand, dModel, dVersion,dMac, "102",appversion,Ftoken);
        callable.enqueue(new Callback<CheckMobile>() {
            @Override
            public void onResponse(Call<CheckMobile> call, retrofit2.Response<CheckMobile> response) {
               includeProgress.setVisibility(View.GONE);
                if (response.body() != null) {
                    // A fresh Validation helper whose checkString wraps most string fields handed
                    // to submitUser.
                    Validation validation = new Validation();
                    CheckMobile checkMobile = response.body();
                    String status = checkMobile.Status;
                    List<CheckMobile.Data> dataList = checkMobile.dataList;
                    List<CheckMobile.LicenseData> dataLicenseList = checkMobile.dataLicenseList;
                    List<CheckMobile.DigitalCard> digitalCardArrayList = checkMobile.digitalCardArrayList;
                    // The status 3 branch passes the returned designation through checkString as
                    // is. The status 1 branch first replaces a null designation with "Other".
                    if (status.equals("3")) {

                        if (dataList.isEmpty()) {
                            Toast.makeText(getApplicationContext(), "Some issue occurred.Please try again later.", Toast.LENGTH_LONG).show();
                        }else {

                            if(Util.isNetworkEnabled(VerifyOtp.this)) {

                                // Only the first record is used. Branch code, state, city, LIC
                                // branch and division ids, city, state and branch names, and
                                // division are passed without checkString.
                                submitUser(validation.checkString(dataList.get(0).getCustomerid()), validation.checkString(dataList.get(0).getCustomername()),
                                        validation.checkString(dataList.get(0).getPersonalcontact()), validation.checkString(dataList.get(0).getEmailid()), validation.checkString(dataList.get(0).getPincode()),
                                        validation.checkString(dataList.get(0).getBirthdate()), dataList.get(0).getBranchcode(), validation.checkString(dataList.get(0).getDesignation()), dataList.get(0).getStateid(), dataList.get(0).getCityid(), dataList.get(0).getCityname(), dataList.get(0).getStatename(),
                                        dataList.get(0).getLicbranchid(), dataList.get(0).getLicdivisionentryid(),dataList.get(0).getDivision(), diemi, dBrand, dModel, dVersion, dMac, "102", "",
                                        validation.checkString(dataList.get(0).getMarriagedate()), "", validation.checkString(dataList.get(0).getAddress()), "",
                                        validation.checkString(dataList.get(0).getHomecontact()), validation.checkString(dataList.get(0).getWebsite()),validation.checkString(dataList.get(0).getMdrttick()), validation.checkString(dataList.get(0).getLifeinsurance()),validation.checkString(dataList.get(0).getNonlife()),
                                        validation.checkString(dataList.get(0).getHealthinsurance()),validation.checkString(dataList.get(0).getMutualfunds()),validation.checkString(dataList.get(0).getCategory()),
                                        validation.checkString(dataList.get(0).getClub_member()), dataList.get(0).branchname);

                            }else{
                                showAlert();
                            }
                        }

                    } else if (status.equals("1")) {

                       // Any extra records beyond the first are ignored in both branches.
                       if (dataList.size()>0){

                           if(Util.isNetworkEnabled(VerifyOtp.this)) {

                               String designation = null;
                               if (dataList.get(0).getDesignation() == null) {
                                   designation = "Other";
                               } else {
                                   designation = dataList.get(0).getDesignation();
                               }

                               submitUser(validation.checkString(dataList.get(0).getCustomerid()), validation.checkString(dataList.get(0).getCustomername()),
                                       validation.checkString(dataList.get(0).getPersonalcontact()), validation.checkString(dataList.get(0).getEmailid()), validation.checkString(dataList.get(0).getPincode()),
                                       validation.checkString(dataList.get(0).getBirthdate()), dataList.get(0).getBranchcode(), validation.checkString(designation), dataList.get(0).getStateid(), dataList.get(0).getCityid(), dataList.get(0).getCityname(), dataList.get(0).getStatename(),
                                       dataList.get(0).getLicbranchid(), dataList.get(0).getLicdivisionentryid(),dataList.get(0).getDivision(), diemi, dBrand, dModel, dVersion, dMac, "102", "",
                                       validation.checkString(dataList.get(0).getMarriagedate()), "", validation.checkString(dataList.get(0).getAddress()), "",
                                       validation.checkString(dataList.get(0).getHomecontact()), validation.checkString(dataList.get(0).getWebsite()),validation.checkString(dataList.get(0).getMdrttick()), validation.checkString(dataList.get(0).getLifeinsurance()),validation.checkString(dataList.get(0).getNonlife()),
                                       validation.checkString(dataList.get(0).getHealthinsurance()),validation.checkString(dataList.get(0).getMutualfunds()),validation.checkString(dataList.get(0).getCategory()),
                                       validation.checkString(dataList.get(0).getClub_member()), dataList.get(0).branchname);

                           }else{
                               showAlert();
                           }

                       }else {
                           // An empty record list under status 1 hands the mobile, email and
                           // entered OTP to DemoRegistration and closes this screen.
                           Intent myIntent = new Intent(getApplicationContext(), DemoRegistration.class);
                           myIntent.putExtra("mobile", getIntent().getExtras().getString("mobile"));
                           myIntent.putExtra("email", getIntent().getExtras().getString("email"));
                           myIntent.putExtra("otp", mOtpView.getText().toString());
                           startActivity(myIntent, intent_UserOptionBundle);
                           finish();
                       }
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckMobile> call, Throwable t) {
                Log.d("onResponse", t.toString());
                includeProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * demoRegister receives eighteen values: customer id, name, contact, email, pincode, birth
     * date, branch code, designation, state and city ids, branch and division ids, the device
     * fields and ser_req_id. City and state names, branch and division names and the remaining
     * profile fields are only written to the local profile on success.
     */
    private void submitUser(String Customerid, String Customername,
                            String Personalcontact, String Emailid,
                            String Pincode, String Birthdate, String Branchcode,
                            String Designation, String Stateid, String Cityid,
                            String Cityname, String Statename, String licbranchcode, String licdivisionEntryID,String divname, String deviceid,
                            String dBrand, String dModel, String dVersion,
                            String dMac, String ser_req_id, String reserved,
                            String Marriagedate, String Company, String Address,
                            String Reserved_2, String Homecontact, String Website,
                            String mdrt, String life_insurance, String non_life_insurance, String health_insurance,
                            String mutual_fund, String category, String clubMember, String branchname) {

        String customer_id = null;
        // A locally stored profile's cust_id takes precedence over the server's Customerid. All
        // stored ProfileData rows are replaced only after a "Success" response, so a failed or
        // rejected call keeps the local profile.
        final RealmResults<ProfileData> userresult = realm.where(ProfileData.class).findAll();
        if (userresult.size() > 0) {
            customer_id = userresult.get(0).getCust_id();
        } else {
            customer_id = Customerid;
        }


        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.backend.example/api/")
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();

        Api api = retrofit.create(Api.class);
        // The progress view is shown here and hidden in both callbacks.
        includeProgress.setVisibility(View.VISIBLE);
        // calling demo_register api for storing information

        Call<LicenseInfo> callable = api.demoRegister(customer_id, Customername, Personalcontact, Emailid,
                Pincode, Birthdate, Branchcode, Designation,Stateid,
                 Cityid,licbranchcode, licdivisionEntryID, deviceid, dBrand,
                                                    dModel, dVersion, dMac, ser_req_id);

        callable.enqueue(new Callback<LicenseInfo>() {
            @Override
            public void onResponse(Call<LicenseInfo> call, retrofit2.Response<LicenseInfo> response) {
                // Runs on the main thread, where realm and userresult were obtained.
                includeProgress.setVisibility(View.GONE);
                if (response.body() != null) {
                    LicenseInfo response2 = response.body();
                    String message = response2.Message;
                    List<LicenseInfo.Data> data_licinfo1 = response2.dataList;


                    // Any other message only hides the progress view. No toast is shown, and the
                    // stored profile is left unchanged.
                    if (message.equals("Success")) {

                        // Clearing the old rows and creating the new one happen inside one
                        // transaction. The commit therefore moves the store straight from the old
                        // profile to the new one.
                        realm.beginTransaction();
                        userresult.clear();
                        ProfileData profileData = realm.createObject(ProfileData.class);
                        profileData.setFirstName(Customername);
                        profileData.setEmail(Emailid);
                        profileData.setMobile(Personalcontact);
                        profileData.setDOB(Birthdate);
                        profileData.setPin(Pincode);
                        profileData.setCity(Cityname);
                        profileData.setState(Statename);
                        profileData.setBranch(branchname);
                        profileData.setBranchcode(Branchcode);
                        profileData.setDivision(divname);
                        // The profile screen reads these ids before it saves.
                        profileData.setCity_id(Cityid);
                        profileData.setState_id(Stateid);
                        profileData.setBranch_id(licbranchcode);
                        profileData.setDivision_id(licdivisionEntryID);
                        profileData.setDesignation(Designation);
                        profileData.setDOM(Marriagedate);
                        profileData.setCompany(Company);
                        profileData.setAddress(Address);
                        profileData.setTelNo("");
                        profileData.setMobile2(Homecontact);
                        profileData.setWebsite(Website);
                        profileData.setMDRT(mdrt);
                        profileData.setLifeInsurance(life_insurance);
                        profileData.setNonLife(non_life_insurance);
                        profileData.setHealthInsurance(health_insurance);
                        profileData.setMutualFunds(mutual_fund);
                        profileData.setCategory(category);
                        profileData.setClubMember(clubMember);

                        // License fields and the stored cust_id come from the first license
                        // record. A later submitUser therefore sends the server's cust_id rather
                        // than the value from checkMobile.
                        profileData.setLicense_status_id(data_licinfo1.get(0).license_status_id);
                        profileData.setLicense_key_id(data_licinfo1.get(0).licensekey_id);
                        profileData.setCust_id(data_licinfo1.get(0).cust_id);
                        profileData.setDevice_id(data_licinfo1.get(0).device_id);
                        profileData.setProduce_code(data_licinfo1.get(0).produce_code);
                        profileData.setProduct_status(data_licinfo1.get(0).product_status);
                        profileData.setStart_date(data_licinfo1.get(0).start_date);
                        profileData.setEnd_date(data_licinfo1.get(0).end_date);
                        profileData.setIs_Active(data_licinfo1.get(0).isactive);
                        profileData.setMaxDate(data_licinfo1.get(0).getMaxdate());

                        // The commit comes before the session and the screen change, so
                        // FirstStatupActivity starts with the new profile already stored.
                        realm.commitTransaction();
                        // The session is keyed by the contact and email from the account record,
                        // not by the intent extras.
                        session.createLoginSession(Personalcontact, Emailid);
                        Intent myIntent = new Intent(getApplicationContext(),FirstStatupActivity.class);
                        startActivity(myIntent, intent_UserOptionBundle);
                        finish();

                    }
                }
            }

            @Override
            public void onFailure(Call<LicenseInfo> call, Throwable t) {
                Log.d("onResponse", "---------------------" + t.toString());
                includeProgress.setVisibility(View.GONE);
            }
        });

    }
    /**
     * Builds a non-cancelable dialog whose only button closes the activity. Every no-network
     * branch in this class ends the screen rather than offering a retry.
     */
    public void showAlert() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(VerifyOtp.this);
        alertDialogBuilder.setTitle("BimaGyan+");
        alertDialogBuilder.setIcon(R.drawable.launcge_icon);
        alertDialogBuilder.setMessage("No Internet Connection !!!");
        alertDialogBuilder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });

        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

}

/*
 * Collects a mobile number, checks it with a backend and routes the user by the status the server
 * returns. onCreate builds the loader dialog, reads device and app-version fields and wires the
 * Proceed button. A tap checks the network, the number's length and the READ_PHONE_STATE
 * permission before reading a device id. FToken then fetches a Firebase messaging token, and its
 * callback calls checkMobile, which posts the number, device fields, version and token through
 * Retrofit. Status "2" replaces the stored profile and digital cards in Realm, saves a login
 * session and opens FirstStatupActivity; "1" and "3" lead to VerifyOtp, and any other status shows
 * the server message. The fields diemi, Ftoken, appversion and the device fields are shared state
 * that must be filled before the request reads them.
 */
package com.quaridor.bimagyan;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.quaridor.R;
import com.quaridor.apiinterface.Api;
import com.quaridor.model.CheckMobile;
import com.quaridor.model.DigitalCardDB;
import com.quaridor.model.ProfileData;
import com.quaridor.utils.RealmController;
import com.quaridor.utils.SessionManager;
import com.quaridor.utils.Util;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FirstMobileRead extends AppCompatActivity {
    EditText etMobNo, etEmail;
    Button btnProceed;
    /**
     * Values sent with the check request: diemi holds ANDROID_ID or IMEI depending on SDK level
     * and Ftoken the messaging token; both stay null until the click flow and FToken fill them.
     */
    String diemi, dBrand, dModel, dMac, dVersion, Ftoken;
    private Realm realm;
    /**
     * linearLoaderDialog is the full-screen loader shown while checkMobile waits; it is built once
     * in onCreate and reused for each request.
     */
    Dialog dialog, linearLoaderDialog;
    String appversion;
    /**
     * Animation options built in onCreate and passed to each activity start after a server reply,
     * so the next screen slides in from the left.
     */
    Bundle intent_UserOptionBundle;
    View includeProgress;
    /**
     * Each READ_PHONE_STATE request in this class uses this code, so every answer reaches the same
     * branch of onRequestPermissionsResult.
     */
    private static final int READ_PHONE_STATE_REQUEST_CODE = 100;
    /**
     * Request code passed when the app's details page in system settings is opened from the second
     * permission dialog.
     */
    private static final int REQUEST_PERMISSION_SETTING = 101;
    /**
     * Private preferences holding one boolean keyed by the permission name; it is set true after
     * the first ask, so a later denial leads to the settings dialog instead of a direct request.
     */
    private SharedPreferences permissionStatus;
    private boolean sentToSettings = false;

    SessionManager session;
    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar = getSupportActionBar();
        actionBar.hide();
        setContentView(R.layout.firsttime_registration_activity);
        dialog = new Dialog(FirstMobileRead.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The loader fills the screen, cannot be cancelled with back, and has a transparent window
        // background, so only the animated image Glide loads into ivLoader shows.
        linearLoaderDialog = new Dialog(FirstMobileRead.this, android.R.style.Theme_NoTitleBar_Fullscreen);
        linearLoaderDialog.setContentView(R.layout.linear_loader_dialog);
        ImageView iv = linearLoaderDialog.findViewById(R.id.ivLoader);
        Glide.with(FirstMobileRead.this).load(R.drawable.loader).into(iv);
        linearLoaderDialog.setCancelable(false);
        linearLoaderDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Util.statusBarColor(FirstMobileRead.this, R.color.splash_back);

        session = new SessionManager(getApplicationContext());
        // This Realm is the one used for the ProfileData writes in checkMobile; digital cards go
        // through a separate default instance.
        realm = RealmController.with(FirstMobileRead.this).getRealm();
        intent_UserOptionBundle = ActivityOptions.makeCustomAnimation(FirstMobileRead.this, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();

        etMobNo = findViewById(R.id.etMobNo);
        etEmail = findViewById(R.id.etemail);

        includeProgress = findViewById(R.id.includeProgress);

        // Device fields are read once here, before any tap, so they are already set when the first
        // request is built.
        getDeviceInfo();

        // appversion is read here and read again in checkMobile before each request.
        appversioncheck();

        // The preferences must be loaded before any tap, since the click handler reads the
        // permission flag from them.
        permissionStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);

        // Hide the Keyboard
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        btnProceed = findViewById(R.id.btnProceed);
        // init must run before the session block below, because performClick only reaches the
        // listener that init attaches.
        init();

        etMobNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A leading zero empties the field. setText re-enters this watcher with an empty
                // string, whose length 0 then resets the button colour; for example typing "0"
                // leaves "" and the default colour.
                if (s.toString().startsWith("0")) {
                    etMobNo.setText("");
                }

                // Green marks exactly ten characters and any shorter length restores the default
                // colour; a length above ten leaves the colour as it was.
                if (s.length() == 10) {
                    btnProceed.setBackgroundColor(Color.GREEN);
                }
                if (s.length() < 10) {
                    btnProceed.setBackgroundColor(btnProceed.getContext().getResources().getColor(R.color.splash_back));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A start with a session checks the stored mobile as a tap on Proceed does.
        if (getIntent().getStringExtra(SessionManager.KEY_MOBILE) != null) {
            etMobNo.setText(getIntent().getStringExtra(SessionManager.KEY_MOBILE));
            // performClick runs the same network, length and permission checks as a manual tap, so
            // no request is sent when any of them fails.
            btnProceed.performClick();
        }
    }

    /**
     * Reads versionName of the installed package into appversion, which checkMobile sends with
     * each request; a lookup failure is only printed.
     */
    public void appversioncheck() {
        PackageManager packageManager = this.getPackageManager();

        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appversion = packageInfo.versionName;
    }

    //Get Device Information
    private void getDeviceInfo() {
        // Reads the MAC from the current Wi-Fi connection. Brand, model and release are set only
        // inside that branch, so they stay null when the WifiManager or its connection info is
        // null.
        String mac = null;

        WifiManager wifiMan = (WifiManager) getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);

        WifiInfo wifiInf = null;
        if (wifiMan != null) {
            wifiInf = wifiMan.getConnectionInfo();

            if (wifiInf != null) {
                mac = wifiInf.getMacAddress();
                dMac = wifiInf.getMacAddress();
                dBrand = Build.BRAND;
                dModel = Build.MODEL;
                dVersion = Build.VERSION.RELEASE;
            }
        }
        // Fallback when the first read gave no MAC: if Wi-Fi is off it is switched on just to read
        // the connection info and then switched off again. Any exception is printed and the method
        // carries on.
        if (mac == null) {
            try {
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    if (wifiManager.isWifiEnabled()) {
                        // WIFI ALREADY ENABLED. GRAB THE MAC ADDRESS HERE
                        WifiInfo info1 = wifiManager.getConnectionInfo();
                        mac = info1.getMacAddress();

                    } else {
                        // ENABLE THE WIFI FIRST
                        wifiManager.setWifiEnabled(true);
                        // GRAB THE MAC ADDRESS FROM HERE
                        WifiInfo info2 = wifiManager.getConnectionInfo();
                        mac = info2.getMacAddress();

                        //Disable it again
                        wifiManager.setWifiEnabled(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // dMac keeps the first reading and takes the fallback value only when the first one was
        // null.
        if (dMac == null) {
            dMac = mac;
        }

    }

    /**
     * Attaches the Proceed handler, which starts the permission, token and request chain.
     */
    private void init() {
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Order of checks: network first, then a trimmed length of at least ten, then the
                // phone-state permission; a device id is read only when all of them pass. For
                // example "98765 " trims to five characters and stops at the toast.
                if (Util.isNetworkEnabled(FirstMobileRead.this)) {
                    if (etMobNo.getText().toString().trim().length() < 10) {
                        Toast.makeText(getApplicationContext(), "Please enter 10 digit mobile number", Toast.LENGTH_LONG).show();
                    } else if (ActivityCompat.checkSelfPermission(FirstMobileRead.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        // Three ways to ask: a rationale dialog when the system says one is due, a
                        // settings dialog when the flag shows the permission was asked before, and
                        // otherwise a direct request.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(FirstMobileRead.this, Manifest.permission.READ_PHONE_STATE)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(FirstMobileRead.this);
                            builder.setTitle("Need Permission");
                            builder.setMessage("This app needs to read your phone state.");
                            builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    ActivityCompat.requestPermissions(FirstMobileRead.this, new String[]{Manifest.permission.READ_PHONE_STATE}, READ_PHONE_STATE_REQUEST_CODE);
                                }
                            });
                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        } else if (permissionStatus.getBoolean(Manifest.permission.READ_PHONE_STATE, false)) {
                            // Permission was asked before, so send the user to the app settings
                            AlertDialog.Builder builder = new AlertDialog.Builder(FirstMobileRead.this);
                            builder.setTitle("Need Permission");
                            builder.setMessage("This app needs to read your phone storage.");
                            builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    sentToSettings = true;
                                    // Opens this app's details page in system settings, found
                                    // through a package URI built from getPackageName.
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                                    Toast.makeText(getBaseContext(), "Go to Permissions to Grant Storage", Toast.LENGTH_LONG).show();
                                }
                            });
                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        } else {
                            ActivityCompat.requestPermissions(FirstMobileRead.this, new String[]{Manifest.permission.READ_PHONE_STATE}, READ_PHONE_STATE_REQUEST_CODE);
                        }

                        // The flag is written after every branch above, Cancel paths included, so
                        // the first tap marks the permission as asked. Example: on the first tap,
                        // with no rationale and the flag false, a direct request is made and the
                        // flag set; after a permanent denial the rationale is false and the flag
                        // true, so the settings dialog appears.
                        SharedPreferences.Editor editor = permissionStatus.edit();
                        editor.putBoolean(Manifest.permission.READ_PHONE_STATE, true);
                        editor.commit();
                    } else if (!Util.isNetworkEnabled(FirstMobileRead.this)) {
                        showAlert();
                    } else {
                        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

                        // The permission is checked again right before the device id is read;
                        // without a grant the tap ends here with no message.
                        if (ActivityCompat.checkSelfPermission(FirstMobileRead.this.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }

                        // From SDK 29 the ANDROID_ID setting serves as the device id; below that,
                        // the IMEI of slot 0 is read through TelephonyManager.
                        if (Build.VERSION.SDK_INT >= 29) {
                            diemi = Settings.Secure.getString(FirstMobileRead.this.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                        } else {
                            diemi = telephonyManager.getImei(0);
                        }

                        // The request is not sent here; FToken fetches the messaging token
                        // asynchronously and starts checkMobile from its callback.
                        FToken();
                    }
                } else {
                    // With no network the tap only shows the no-internet dialog.
                    showAlert();
                }
            }
        });
    }

    /**
     * Handles the answer to each READ_PHONE_STATE request. A grant repeats the tail of the click
     * flow: a network check, a device id chosen by SDK level, then FToken. The length check is not
     * repeated, since each request is made only after a tap that passed it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_PHONE_STATE_REQUEST_CODE) {
            // An empty grantResults array counts as a denial and goes to the else branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (Util.isNetworkEnabled(FirstMobileRead.this)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        diemi = Settings.Secure.getString(FirstMobileRead.this.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                    } else {
                        diemi = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getImei(0);
                    }
                    FToken();
                } else {
                    showAlert();
                }

            } else {

                // A true rationale after denial means the request can still be shown. Re-asking
                // with the same request code brings the result back into this method.
                boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE);
                if (shouldProvideRationale) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(FirstMobileRead.this);
                    builder.setTitle("Need Permission");
                    builder.setMessage("This app needs to read your phone state");
                    builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(FirstMobileRead.this, new String[]{Manifest.permission.READ_PHONE_STATE}, READ_PHONE_STATE_REQUEST_CODE);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                } else {
                    // When no rationale is due, the denial ends with a toast and no new request.
                    Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Hides the keyboard only when some view has focus, since the window token comes from that
     * view.
     */
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Asks Firebase Messaging for the registration token; the listener runs later. On failure it
     * logs and returns, so checkMobile never runs and the user must tap Proceed again. On success
     * Ftoken is set before checkMobile is called, so the request carries the token.
     */
    public void FToken() {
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

                        Ftoken = token;
                        checkMobile();
                        Log.d("TAG", "FCM registration token received");

                    }
                });

    }

    /**
     * Sends the check request and branches on the returned Status; a new Retrofit service is built
     * on each call.
     */
    public void checkMobile() {
        // appversion is refreshed right before it is sent.
        appversioncheck();

        final Api service = new Retrofit.Builder()
                .baseUrl("https://backend.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(Api.class);

        // An empty or all-space number only sets a field error: no loader is shown and no request
        // is made.
        if (etMobNo.getText().toString().trim().equals("") || etMobNo.getText().toString().isEmpty())
            etMobNo.setError("Mobile number can't be empty");
        else {
            // The loader is shown only when it is not already visible; an exception from show is
            // printed and the request still goes out.
            try {
                if (!linearLoaderDialog.isShowing()) {
                    linearLoaderDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Argument order: trimmed mobile, device id, brand, model, release, a fixed MAC
            // string, a fixed "102", app version and token. Device fields that earlier steps did
            // not set are sent as null.
            service.checkMobile(etMobNo.getText().toString().trim(),
                    diemi, dBrand, dModel, dVersion, "02:00:00:00:00:00",
                    "102", appversion, Ftoken)

                    .enqueue(new Callback<CheckMobile>() {
                        @Override
                        public void onResponse(Call<CheckMobile> call, Response<CheckMobile> response) {

                            // dismiss removes the loader window, and the same dialog instance can
                            // still be shown again for the next request.
                            if (linearLoaderDialog.isShowing()) {
                                linearLoaderDialog.dismiss();
                            }

                            // A null body, as Retrofit gives for a non-2xx reply, ends the handler
                            // with the loader already dismissed and nothing shown.
                            if (response.body() != null) {

                                CheckMobile checkMobileInformation = response.body();

                                String status = checkMobileInformation.Status;
                                final List<CheckMobile.Data> data = checkMobileInformation.dataList;
                                List<CheckMobile.LicenseData> dataLicenseList = checkMobileInformation.dataLicenseList;
                                List<CheckMobile.DigitalCard> digitalCardArrayList = checkMobileInformation.digitalCardArrayList;

                                // Status is compared as a string against "2", "1", "3" and "4",
                                // and anything else falls to the last dialog. "2" logs the user
                                // in: the first dataList entry replaces the stored profile, cards
                                // are replaced when any arrive, and the session is saved before
                                // FirstStatupActivity opens.
                                if (status.equals("2")) {
                                    hideSoftKeyboard();

                                    etEmail.setVisibility(View.GONE);
                                    // The old rows are deleted and committed before the new row is
                                    // made, so if data turns out empty no profile remains stored.
                                    final RealmResults<ProfileData> results = realm.where(ProfileData.class).findAll();
                                    if (results.size() >= 0) {
                                        realm.beginTransaction();
                                        results.clear();
                                        realm.commitTransaction();
                                    }

                                    // createObject adds the new managed row inside this
                                    // transaction; the cancelTransaction below rolls back only
                                    // that row, not the deletion already committed.
                                    realm.beginTransaction();
                                    final ProfileData profileData = realm.createObject(ProfileData.class);

                                    if (data.isEmpty()) {
                                        realm.cancelTransaction();
                                        Toast.makeText(getApplicationContext(), "Some issue occurred.Please try again later.", Toast.LENGTH_LONG).show();
                                    } else {

                                        // Only the first dataList element is stored; the optional
                                        // text fields pass through validation.checkString before
                                        // they are set.
                                        Validation validation = new Validation();
                                        profileData.setFirstName(data.get(0).customername);
                                        profileData.setEmail(data.get(0).emailid);
                                        profileData.setMobile(data.get(0).personalcontact);
                                        profileData.setDOB(data.get(0).birthdate);
                                        profileData.setPin(data.get(0).pincode);

                                        profileData.setCity(data.get(0).cityname);
                                        profileData.setState(data.get(0).statename);
                                        profileData.setBranch(data.get(0).branchname);
                                        profileData.setBranchcode(data.get(0).branchcode);
                                        profileData.setDivision(data.get(0).division);
                                        // The profile screen reads these ids before it saves.
                                        profileData.setCity_id(data.get(0).cityid);
                                        profileData.setState_id(data.get(0).stateid);
                                        profileData.setBranch_id(data.get(0).licbranchid);
                                        profileData.setDivision_id(data.get(0).licdivisionentryid);
                                        profileData.setDesignation(data.get(0).designation);
                                        profileData.setMaxDate(data.get(0).getMaxdate());
                                        profileData.setWebsite(validation.checkString((data.get(0).getWebsite())));
                                        profileData.setDOM(validation.checkString((data.get(0).getMarriagedate())));
                                        profileData.setMobile2(validation.checkString((data.get(0).getHomecontact())));
                                        profileData.setAddress(validation.checkString((data.get(0).getAddress())));
                                        profileData.setCategory(validation.checkString((data.get(0).getCategory())));
                                        profileData.setClubMember(validation.checkString((data.get(0).getClub_member())));
                                        profileData.setMDRT(validation.checkString((data.get(0).getMdrttick())));
                                        profileData.setLifeInsurance(validation.checkString((data.get(0).getLifeinsurance())));
                                        profileData.setNonLife(validation.checkString((data.get(0).getNonlife())));
                                        profileData.setHealthInsurance(validation.checkString((data.get(0).getHealthinsurance())));
                                        profileData.setMutualFunds(validation.checkString((data.get(0).getMutualfunds())));
                                        profileData.setOthers(validation.checkString((data.get(0).getOther())));

                                        // With no license entry every license field is stored as
                                        // an empty string rather than left unset.
                                        if (dataLicenseList.isEmpty()) {
                                            profileData.setLicense_status_id("");
                                            profileData.setCust_id("");
                                            profileData.setDevice_id("");
                                            profileData.setProduce_code("");
                                            profileData.setProduct_status("");
                                            profileData.setStart_date("");
                                            profileData.setEnd_date("");
                                            profileData.setIs_Active("");
                                        } else {
                                            profileData.setLicense_status_id(dataLicenseList.get(0).license_status_id);
                                            profileData.setCust_id(dataLicenseList.get(0).cust_id);
                                            profileData.setDevice_id(dataLicenseList.get(0).device_id);
                                            profileData.setProduce_code(dataLicenseList.get(0).produce_code);
                                            profileData.setProduct_status(dataLicenseList.get(0).product_status);
                                            profileData.setStart_date(dataLicenseList.get(0).start_date);
                                            profileData.setEnd_date(dataLicenseList.get(0).end_date);
                                            profileData.setIs_Active(dataLicenseList.get(0).isactive);
                                        }

                                        // The profile is committed on its own, before the card
                                        // block opens a second Realm.
                                        realm.commitTransaction();

                                        // Old cards are cleared only when the reply holds at least
                                        // one card, so an empty card list keeps the cards stored
                                        // earlier.
                                        if (digitalCardArrayList.size() > 0) {


                                            // Cards go through a separate default Realm instance,
                                            // which is closed after its commit; the activity's
                                            // realm field is not used here.
                                            Realm myRealm = Realm.getDefaultInstance();
                                            RealmResults<DigitalCardDB> results1 = myRealm.where(DigitalCardDB.class).findAll();
                                            if (results1.size() > 0) {
                                                myRealm.beginTransaction();
                                                results1.clear();
                                                myRealm.commitTransaction();
                                            }


                                            myRealm.beginTransaction();

                                            for (int i = 0; i < digitalCardArrayList.size(); i++) {
                                                // Each card is built unmanaged and copied in with
                                                // copyToRealm, all inside one transaction.
                                                DigitalCardDB digitalCard = new DigitalCardDB();
                                                digitalCard.setUrlid(digitalCardArrayList.get(i).getUrlid());
                                                digitalCard.setUrl(digitalCardArrayList.get(i).getUrl());
                                                digitalCard.setCustomerid(digitalCardArrayList.get(i).getCustomerid());
                                                digitalCard.setAuth_key(digitalCardArrayList.get(i).getAuth_key());
                                                digitalCard.setCreatedon(digitalCardArrayList.get(i).getCreatedon());
                                                digitalCard.setTempid(digitalCardArrayList.get(i).getTempid());
                                                digitalCard.setLongurl(digitalCardArrayList.get(i).getLongurl());

                                                myRealm.copyToRealm(digitalCard);
                                            }

                                            myRealm.commitTransaction();
                                            myRealm.close();

                                        }

                                        // The session stores the mobile and email from the
                                        // server's entry, not the typed text.
                                        session.createLoginSession(data.get(0).personalcontact, data.get(0).emailid);
                                        // Later starts in this run open the shell without a new check.
                                        PreferenceManager.getDefaultSharedPreferences(FirstMobileRead.this).edit().putBoolean("checkMobile", true).apply();

                                        // finish removes this screen, so back does not return to
                                        // number entry.
                                        Intent intent = new Intent(getApplicationContext(), FirstStatupActivity.class);
                                        startActivity(intent, intent_UserOptionBundle);
                                        finish();
                                    }
                                } else if (status.equals("1")) {
                                    hideSoftKeyboard();
                                    if (data.size() > 0) {

                                        String custId = data.get(0).customerid;
                                        String emailid = data.get(0).emailid;
                                        etEmail.setVisibility(View.GONE);

                                        Intent i = new Intent(FirstMobileRead.this, VerifyOtp.class);
                                        i.putExtra("mobile", etMobNo.getText().toString().trim());
                                        i.putExtra("email", emailid);
                                        i.putExtra("status", status);
                                        i.putExtra("cust_id", custId);
                                        i.putExtra("req_id", "2");
                                        startActivity(i, intent_UserOptionBundle);
                                        finish();
                                    } else {
                                        // No customer data: ask for an email address before verifying
                                        etMobNo.setClickable(false);
                                        // Without customer data the email field appears and this
                                        // response only checks it. The first response usually
                                        // finds it empty and sets an error; the user types an
                                        // email and taps Proceed again, which repeats the whole
                                        // request, and a valid address then goes to VerifyOtp with
                                        // req_id "1" and cust_id "0".
                                        etEmail.setVisibility(View.VISIBLE);
                                        if (etEmail.getText().toString().trim().equals("") || etEmail.getText().toString().isEmpty())
                                            etEmail.setError("Email can't be empty");
                                        else {
                                            boolean valid_email = Util.isValidEmail(etEmail.getText().toString());
                                            if (valid_email) {
                                                Intent i = new Intent(FirstMobileRead.this, VerifyOtp.class);
                                                i.putExtra("mobile", etMobNo.getText().toString().trim());
                                                i.putExtra("email", etEmail.getText().toString().trim());
                                                i.putExtra("status", status);
                                                i.putExtra("req_id", "1");
                                                i.putExtra("cust_id", "0");
                                                startActivity(i, intent_UserOptionBundle);
                                                finish();
                                            } else {
                                                // An invalid address shows a toast with the typed
                                                // text and leaves the screen as it is.
                                                Toast.makeText(FirstMobileRead.this, "Invalid Email Address !!!" + etEmail.getText().toString(), Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }

                                    }
                                } else if (status.equals("3")) {

                                    // Defaults are custId "0" and an empty email when the reply
                                    // has no data entry.
                                    String custId = "0", emailid = "";
                                    if (data.size() > 0) {
                                        custId = data.get(0).customerid;
                                        emailid = data.get(0).emailid;
                                    }

                                    hideSoftKeyboard();
                                    etEmail.setVisibility(View.GONE);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(FirstMobileRead.this);
                                    // The dialog cannot be closed with back or an outside tap;
                                    // only Yes or No closes it.
                                    builder.setCancelable(false);
                                    builder.setTitle("New Device Found");
                                    builder.setMessage("Do you want to change your device?");
                                    final String finalCustId = custId;
                                    final String finalEmailid = emailid;
                                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            // Yes sends status "3" with the mobile, email and
                                            // customer id; no req_id extra is added on this path.
                                            Intent intent = new Intent(FirstMobileRead.this, VerifyOtp.class);
                                            intent.putExtra("status", "3");
                                            intent.putExtra("mobile", etMobNo.getText().toString().trim());
                                            intent.putExtra("email", finalEmailid);
                                            intent.putExtra("cust_id", finalCustId);
                                            startActivity(intent, intent_UserOptionBundle);
                                            finish();
                                        }
                                    })
                                            .setNegativeButton("No ", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // No only closes the dialog; the user stays on this
                                                    // screen and may tap Proceed again.
                                                    dialog.dismiss();
                                                }
                                            });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();

                                } else if (status.equals("4")) {
                                    // Status "4" shows the server Message followed by the device
                                    // id, after hiding the keyboard and the email field.
                                    hideSoftKeyboard();

                                    etEmail.setVisibility(View.GONE);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(FirstMobileRead.this);
                                    builder.setTitle("BimaGyan+");
                                    builder.setIcon(R.drawable.launcge_icon);
                                    builder.setMessage(checkMobileInformation.Message + " " + diemi);
                                    builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                                    builder.setCancelable(false);
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                }
                                // Any other status: show the server message in a dialog
                                else {

                                    // Any other status shows the same kind of dialog, with two
                                    // spaces before the device id, and leaves the keyboard and the
                                    // email field as they are.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(FirstMobileRead.this);
                                    builder.setTitle("BimaGyan+");
                                    builder.setIcon(R.drawable.launcge_icon);
                                    builder.setMessage(checkMobileInformation.Message + "  " + diemi);
                                    builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                                    builder.setCancelable(false);
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CheckMobile> call, Throwable t) {
                            // A transport failure is logged and the loader dialog is passed to
                            // Util.showLoderDialog with false; no message is shown to the user
                            // here.
                            Log.d("onResponse", t.toString());
                            Util.showLoderDialog(linearLoaderDialog, FirstMobileRead.this, false);
                        }
                    });

        }
    }


    /**
     * Shared no-internet dialog used by both the click flow and the permission result; it cannot
     * be cancelled and closes only through OK.
     */
    public void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FirstMobileRead.this);
        builder.setTitle("BimaGyan+");
        builder.setIcon(R.drawable.launcge_icon);
        builder.setMessage("No Internet Connection !!! \n\nPlease Connect To The Internet And Try Again.");
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}

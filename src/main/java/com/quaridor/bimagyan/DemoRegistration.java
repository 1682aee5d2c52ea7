/*
 * Collects a user's details for a demo registration, checks the pin code and branch code against a
 * remote API as they are typed, and submits everything with device details to create a stored
 * profile. onCreate finds the views in init, fills them from any saved ProfileData row in Realm,
 * reads device and app data, and then attaches the listeners. The pin and branch lookups fill the
 * read-only city, state, division and branch fields and the matching id fields. The submit click
 * validates the form in onClick; submitUser then deletes the stored profile, posts the
 * registration and, on success, writes a new ProfileData row, opens a login session and moves on
 * to FirstStatupActivity.
 */
package com.quaridor.bimagyan;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.quaridor.R;
import com.quaridor.apiinterface.Api;
import com.quaridor.model.BranchCode;
import com.quaridor.model.CityState;
import com.quaridor.model.LicenseInfo;
import com.quaridor.model.ProfileData;
import com.quaridor.utils.Constant;
import com.quaridor.utils.RealmController;
import com.quaridor.utils.SessionManager;
import com.quaridor.utils.Util;
import com.google.android.material.textfield.TextInputLayout;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the click listener for the submit button, the date of birth field and the pin and branch
 * validate views, and as the item listener for the designation spinner, so onClick and
 * onItemSelected dispatch on view id.
 */
public class DemoRegistration extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private static String ERRORTAG = "DemoRegistration";

    public static Boolean isInternetPresent = false;

    public Spinner registration_txtDesignation;
    public Spinner registration_txtDivision;
    public EditText registration_txtDesignationOther;
    /**
     * Designation sent at submit. The spinner listener sets it, and the text watcher on
     * registration_txtDesignationOther overwrites it whenever that field changes. It holds the
     * literal "Select" while the spinner is at position 0.
     */
    public String rDesignation;
    private ArrayAdapter<CharSequence> arrayDesignation;
    View includeProgress;

    Typeface tf;

    public EditText registration_txtFirstName, registration_txtMiddleName,
            registration_txtEmail, registration_txtRegMobile, registration_txtBranch,
            registration_txtPin, registration_txtCity, lic_branch_no, lic_division, lic_brname, registarion_txtDob;

    /**
     * Built once by setDateTimeField with today as its initial date, and shown from onClick when
     * the date of birth field is tapped.
     */
    private DatePickerDialog DOBDatePickerDialog;
    private ActionBar actionBar;

    /**
     * Created in onCreate before setDateTimeField runs, because the picker's date listener formats
     * with it.
     */
    private SimpleDateFormat dateFormatter;

    /**
     * Server ids for the chosen state, city, branch and division. init fills them from the saved
     * profile, and getCityState and getBranchcode replace them. submitUser sends them, and its
     * success handler stores them in the new profile.
     */
    public String state_id, city_id, branch_id, div_id;
    Bundle intent_UserOptionBundle;
    public String viewReferesh;

    /**
     * Id that onKeyDown passes to showDialog and that onCreateDialog matches to build the exit
     * confirmation.
     */
    private static final int DIALOG_REALLY_EXIT_ID = 0;
    /**
     * Clickable views that rerun the pin lookup (pin_validate) or the branch lookup (branch_val)
     * through onClick.
     */
    TextView pin_validate;
    TextView branch_val;

    public String rFirstName, rMiddleName, rLastName, rEmail, rDob, rPin, rRegMobile, rCity, rState, rBranch, rDivision,
            rDeviceID, rBrand, rModel, rVersion, rLicense, rInstDate;

    /**
     * Obtained in onCreate before init runs, since init queries ProfileData through it.
     */
    private Realm realm;

    /**
     * Set in getDeviceInfo and sent to the server as the mac argument of submitUser.
     */
    private String dMac;
    private String appVersion;

    String SOAP_ACTION;

    String namespace = "http://soap.demo.example/";
    private String url = "http://soap.demo.example/Service.asmx";
    /**
     * Stays "0" unless init finds a saved profile. submitUser also takes the value from the stored
     * row, when one exists, before the request.
     */
    String cust_id = "0";

    public EditText  registration_txtState;
    private ArrayAdapter<CharSequence> arrayDivision;
    private ArrayAdapter<CharSequence> arrayState;
    Context context = this;
    private ArrayAdapter<String> adapter;
    private SQLiteDatabase mDb;
    TextInputLayout statelay;
    TextInputLayout citylay;
    TextInputLayout branchlay;
    TextInputLayout branchname_lay;
    TextInputLayout other_desig;
    Button btnSubmit;
    /**
     * Full-screen loader passed to Util.showLoderDialog with true before the submit request and
     * with false when it finishes or fails.
     */
    Dialog linearLoaderDialog;

    public int mid;

    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = getSupportActionBar();
        actionBar.hide();
        actionBar.hide();
        // Used only after a successful submit, to create the login session from the mobile and
        // email fields.
        session = new SessionManager(getApplicationContext());
        setContentView(R.layout.registration_layout);

        linearLoaderDialog = new Dialog(this, R.style.AppTheme);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //For Status Bar Color
        Util.statusBarColor(DemoRegistration.this,R.color.splash_back);
        //Animation when change activity to activity
        intent_UserOptionBundle = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_left,
                R.anim.slide_out_left).toBundle();


        tf = Typeface.createFromAsset(getAssets(),
                "fonts/OpenSans-Regular.ttf");
        // The Realm must be open before init, which reads the saved ProfileData row.
        realm = RealmController.with(this).getRealm();
        // init must run before declaration, setDateTimeField and the listener setup, which all use
        // the views it finds. Its setText calls happen before the text watchers are attached. So a
        // prefilled pin or branch code does not start a lookup or clear the prefilled city, state,
        // division and branch fields.
        init();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //Get Device details
        getDeviceInfo();

        // appVersion takes the package's versionName, or an empty string if the package cannot be
        // found.
        PackageManager m = getPackageManager();
        try {
            PackageInfo p = m.getPackageInfo(
                    getPackageName(), 0);
            String s = p.packageName;
            int versionNumber = p.versionCode;
            appVersion = p.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }


        // INITIALIZING VARIABLES
        declaration();
        // Set to "Load" here; onResume changes it to "Unload" right after creation.
        viewReferesh = "Load";


        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Must follow the creation of dateFormatter, which the picker listener uses.
        setDateTimeField();

        TelephonyManager m_telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE, onCreate returns here. The device id, the submit, date of
        // birth and validate click listeners, the spinner listener, the text watchers and the
        // disabling of the lookup fields below are then never set up.
        if (ActivityCompat.checkSelfPermission(DemoRegistration.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (ActivityCompat.checkSelfPermission(DemoRegistration.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // From API level 29 the device id is the ANDROID_ID secure setting; below that it is the
        // IMEI of slot 0 from TelephonyManager.
        if (Build.VERSION.SDK_INT >= 29) {
            rDeviceID = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            rDeviceID = telephonyManager.getImei(0);
        }



        // The listener is attached only when the button exists in the inflated layout.
        btnSubmit = findViewById(R.id.registrationDemo_btnSubmit);
        if (btnSubmit != null) {
            try {
                btnSubmit.setOnClickListener(this);
            } catch (Exception e) {
            }
        }

        // setDateTimeField already attached this same listener, so the second call only replaces
        // it with itself.
        registarion_txtDob.setOnClickListener(this);


        registration_txtDesignation.setOnItemSelectedListener(this);

        pin_validate.setOnClickListener(this);
        branch_val.setOnClickListener(this);


        // Clears any "Select your DOB" error as soon as the picker writes a date into the field.
        registarion_txtDob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                registarion_txtDob.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Any edit to the pin hides and empties city and state. A lookup result from an older pin
        // therefore never stays beside a new pin, though state_id and city_id keep their old
        // values until the next successful lookup.
        registration_txtPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                citylay.setVisibility(View.GONE);
                statelay.setVisibility(View.GONE);
                registration_txtCity.setText("");
                registration_txtState.setText("");
                // A pin made only of spaces counts as empty and hides the validate view. The
                // length test below uses the untrimmed text.
                if (s.toString().trim().length() == 0) {
                    pin_validate.setVisibility(View.GONE);
                } else {
                    // The lookup fires only at exactly six characters. Typing "123456" triggers it
                    // on the sixth digit; a seventh character (length 7) does not, and deleting
                    // back to six triggers it again.
                    if (s.length() == 6) {
                        if (Util.isNetworkEnabled(DemoRegistration.this)) {
                            getCityState(registration_txtPin.getText().toString());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Keeps rDesignation equal to the typed designation. This also fires when onItemSelected
        // calls setText on this field.
        registration_txtDesignationOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rDesignation = registration_txtDesignationOther.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each edit hides the branch layout and clears division and branch name, so they only show
        // the result of a lookup for the current code.
        lic_branch_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                branchlay.setVisibility(View.GONE);
                lic_division.setText("");
                lic_brname.setText("");

                // The first two characters are entered with a numeric keyboard; from the second
                // character on, the field switches to a text keyboard.
                if (s.length() >= 2) {
                    lic_branch_no.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    lic_branch_no.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                // Every edit that leaves three or more characters sends its own request. Each
                // response that arrives writes the fields, so whichever is handled last wins.
                if (s.length() >= 3) {
                    if (Util.isNetworkEnabled(DemoRegistration.this)) {
                        getBranchcode(lic_branch_no.getText().toString());

                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // City, state, division and branch name cannot be typed into; only the pin and branch
        // lookups or the saved profile fill them.
        registration_txtState.setEnabled(false);
        registration_txtCity.setEnabled(false);
        lic_division.setEnabled(false);
        lic_brname.setEnabled(false);

    }



    /**
     * Finds the views, loads the designation list into the spinner, shows the mobile and email
     * passed in the launching intent, and then overlays the first saved ProfileData row, if any,
     * including its ids and cust_id.
     */
    private void init() {
        registration_txtFirstName = findViewById(R.id.registrationDemo_txtFirstName);
        pin_validate = findViewById(R.id.pin_val);
        includeProgress = findViewById(R.id.includeProgress);

        citylay = findViewById(R.id.txtlay_city);
        statelay = findViewById(R.id.txtlay_state);
        branchlay = findViewById(R.id.branchlay);
        branchname_lay = findViewById(R.id.branchnamelay);
        branch_val = findViewById(R.id.lic_val);
        other_desig = findViewById(R.id.odesig_lay);

        registration_txtDesignationOther = findViewById(R.id.desig_other);
        registration_txtDesignation = findViewById(R.id.registrationDemo_txtDesignation);
        registarion_txtDob = findViewById(R.id.registrationDemo_txtDob);
        // With no input type, tapping the date of birth field opens the date picker from onClick
        // instead of the soft keyboard.
        registarion_txtDob.setInputType(InputType.TYPE_NULL);
        registration_txtCity = findViewById(R.id.registrationDemo_city);
        registration_txtPin = findViewById(R.id.registrationDemo_viewPin);
        lic_branch_no = findViewById(R.id.registrationDemo_licbrno);
        lic_division = findViewById(R.id.registrationDemo_licdiv);
        lic_brname = findViewById(R.id.registrationDemo_brname);

        registration_txtRegMobile = findViewById(R.id.registrationDemo_txtRegMobile);

        registration_txtState = findViewById(R.id.registrationDemo_state);

        registration_txtEmail = findViewById(R.id.registrationDemo_txtEmail);

        arrayDesignation = ArrayAdapter.createFromResource(this,
                R.array.designation_List, android.R.layout.simple_spinner_item);
        arrayDesignation.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        registration_txtDesignation.setAdapter(arrayDesignation);

        // Mobile and email come from the "mobile" and "email" intent extras and are read-only. A
        // saved profile below replaces them.
        registration_txtRegMobile.setText(getIntent().getStringExtra("mobile"));

        registration_txtRegMobile.setEnabled(false);


        registration_txtEmail.setText(getIntent().getStringExtra("email"));
        registration_txtEmail.setEnabled(false);


        // Reading saved profile values from database using realm
        RealmResults<ProfileData> row = realm.where(ProfileData.class).findAll();
        // Only the first stored row is used; when none exists, the ids stay null and cust_id stays
        // "0".
        if (row.size() > 0) {
            city_id=row.get(0).getCity_id();
            state_id=row.get(0).getState_id();
            div_id=row.get(0).getDivision_id();
            branch_id=row.get(0).getBranch_id();
            cust_id = row.get(0).getCust_id();

            registration_txtFirstName.setText(row.get(0).getFirstName());
            registration_txtRegMobile.setText(row.get(0).getMobile());
            registration_txtEmail.setText(row.get(0).getEmail());
            registarion_txtDob.setText(row.get(0).getDOB());
            registration_txtPin.setText(row.get(0).getPin());
            lic_branch_no.setText(row.get(0).getBranchcode());
            registration_txtCity.setText(row.get(0).getCity());
            registration_txtState.setText(row.get(0).getState());
            lic_division.setText(row.get(0).getDivision());
            lic_brname.setText(row.get(0).getBranch());
            registration_txtRegMobile.setEnabled(false);

            registration_txtEmail.setEnabled(false);

            // The saved designation text is looked up in the spinner's string array to restore its
            // position. Selecting it fires onItemSelected, which sets rDesignation.
            if(row.get(0).getDesignation()!=null&&!row.get(0).getDesignation().isEmpty()){
                registration_txtDesignation.setSelection(arrayDesignation.getPosition(row.get(0).getDesignation()));
            }


        }

    }

    /**
     * Sets rBrand, rModel, rVersion and dMac from the build constants and the Wi-Fi service. All
     * four stay unset when no connection info is available.
     */
    private void getDeviceInfo() {

        WifiManager wifiManager = (WifiManager)this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wInfo;
        if (wifiManager != null) {
            wInfo = wifiManager.getConnectionInfo();
        } else {
            wInfo = null;
        }
        String macAddress = null;
        if (wInfo != null) {
            macAddress = wInfo.getMacAddress();
            // Whenever connection info exists, dMac gets this fixed literal, so the null check
            // below only runs when wInfo is null.
            dMac = "02:00:00:00:00:00";
            rBrand = Build.BRAND;
            rModel = Build.MODEL;
            rVersion = Build.VERSION.RELEASE;
        }

        if(dMac==null){
            dMac = macAddress;
        }

    }

    /**
     * Prepares the date of birth picker. Its listener writes the chosen date into
     * registarion_txtDob through dateFormatter.
     */
    private void setDateTimeField() {
        registarion_txtDob.setOnClickListener(this);

        Calendar newCalendar = Calendar.getInstance();
        DOBDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // Calendar months are zero-based, as the picker delivers them. Choosing 5 March
                // 1990 gives monthOfYear 2, and dd-MM-yyyy formats that as "05-03-1990".
                newDate.set(year, monthOfYear, dayOfMonth);
                registarion_txtDob.setText(dateFormatter.format(newDate.getTime()));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Takes a snapshot of the first name, date of birth, pin, mobile and email text as it stands
     * after init has prefilled the form.
     */
    private void declaration() {

        rFirstName = registration_txtFirstName.getText().toString();

        rDob = registarion_txtDob.getText().toString();
        rPin = registration_txtPin.getText().toString();
        rRegMobile = registration_txtRegMobile.getText().toString();
        rEmail = registration_txtEmail.getText().toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewReferesh = "Unload";
    }


    /**
     * Handles the two validate views, the submit button and the date of birth field. Validate
     * clicks rerun a lookup on demand, while submit walks the checks below in order and calls
     * submitUser only when all of them pass.
     */
    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {

                case R.id.lic_val:
                    // A blank branch code stops with a toast. Any other non-blank code, even one
                    // or two characters long, is sent to getBranchcode, unlike the text watcher,
                    // which waits for three.
                    if (lic_branch_no.getText().toString().trim().equals("") || lic_branch_no.getText().toString().isEmpty()) {
                        Toast.makeText(this, "Branch code Can't Be Blank !!!", Toast.LENGTH_SHORT).show();
                        lic_branch_no.setFocusable(true);
                        return;
                    } else {
                        getBranchcode(lic_branch_no.getText().toString());
                    }
                    break;
                case R.id.pin_val:
                    if (registration_txtPin.getText().toString().trim().equals("") || registration_txtPin.getText().toString().isEmpty()) {
                        Toast.makeText(this, "Pin Code Can't Be Blank !!!", Toast.LENGTH_SHORT).show();
                        registration_txtPin.setFocusable(true);
                        return;
                    } else if (registration_txtPin.getText().toString().trim().length() < 6) {
                        Toast.makeText(this, "Pin Code Can't Be Less Than 6 Digit !!!", Toast.LENGTH_SHORT).show();
                        registration_txtPin.setFocusable(true);
                        return;
                    } else {
                        getCityState(registration_txtPin.getText().toString());
                    }
                    break;

                case R.id.registrationDemo_btnSubmit:

                    // If any required field is blank after trimming, each empty field gets an
                    // error or a toast and submit stops. The markers test the untrimmed text, so a
                    // field holding only spaces fails the check without getting its own marker.
                    // lic_brname is not in this check but does get a toast when empty.
                    if (registration_txtFirstName.getText().toString().trim().equalsIgnoreCase("") ||
                            registration_txtRegMobile.getText().toString().trim().equalsIgnoreCase("") ||
                            registration_txtEmail.getText().toString().trim().equalsIgnoreCase("") ||
                            registration_txtPin.getText().toString().trim().equalsIgnoreCase("") ||
                            registration_txtCity.getText().toString().trim().equalsIgnoreCase("") ||
                            registration_txtState.getText().toString().trim().equalsIgnoreCase("") ||
                            lic_branch_no.getText().toString().trim().equalsIgnoreCase("") ||
                            lic_division.getText().toString().trim().equalsIgnoreCase("") ||
                            registarion_txtDob.getText().toString().trim().equalsIgnoreCase("")) {
                        if (registration_txtFirstName.getText().toString().isEmpty()) {
                            registration_txtFirstName.setError("Enter Your Full Name");
                        }

                        if (registration_txtRegMobile.getText().toString().isEmpty()) {
                            registration_txtRegMobile.setError("Mobile No can't ne empty");
                        }


                        if (registration_txtEmail.getText().toString().isEmpty()) {
                            registration_txtEmail.setError("Email can't be empty");
                        }

                        if (registration_txtPin.getText().toString().isEmpty()) {
                            registration_txtPin.setError("Enter Pin Code");
                        }

                        // City and state are only filled by the pin lookup, so an empty one asks
                        // the user to validate the pin rather than type it in.
                        if (registration_txtCity.getText().toString().isEmpty()) {
                            Toast.makeText(this, "Please validate your Pin Code", Toast.LENGTH_SHORT).show();
                        }

                        if (registration_txtState.getText().toString().isEmpty()) {
                            Toast.makeText(this, "Please validate your Pin Code", Toast.LENGTH_SHORT).show();
                        }

                        if (lic_branch_no.getText().toString().isEmpty()) {
                            lic_branch_no.setError("Enter LIC Branch No");
                        }
                        if (lic_division.getText().toString().isEmpty()) {
                            Toast.makeText(this, "Please validate your LIC Branch No", Toast.LENGTH_SHORT).show();
                        }
                        if (lic_brname.getText().toString().isEmpty()) {
                            Toast.makeText(this, "Please validate your LIC Branch No", Toast.LENGTH_SHORT).show();
                        }

                        if (registarion_txtDob.getText().toString().isEmpty()) {
                            registarion_txtDob.setError("Select your DOB");
                        }
                        return;

                    } else if (rDesignation == "Select") {
                        Toast.makeText(this, "Please Select Designation", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Ordinary spinner choices are copied into this field by onItemSelected, so it
                    // is only empty when the user has not typed a designation after choosing
                    // position 9, or has not chosen one yet.
                    if (registration_txtDesignationOther.getText().length() == 0) {
                        Toast.makeText(this, "Designation can't Be Blank !!!", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!Util.isValidEmail(registration_txtEmail.getText().toString())) {
                        Toast.makeText(this, "Invalid Email Address !!!" + registration_txtEmail.getText().toString(), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (registarion_txtDob.getText().toString().length() > 0) {
                        if (Util.isNetworkEnabled(DemoRegistration.this)) {
                            // A branch code shorter than three characters makes submit do nothing,
                            // with no message.
                            if ((lic_branch_no.getText().toString().length() >= 3)) {

                                submitUser(cust_id, registration_txtFirstName.getText().toString(), registration_txtRegMobile.getText().toString(),
                                        registration_txtEmail.getText().toString(),
                                        registration_txtPin.getText().toString(), registarion_txtDob.getText().toString(),
                                        lic_branch_no.getText().toString(), rDesignation,state_id, city_id,
                                        branch_id, div_id, rDeviceID, rBrand, rModel, rVersion, dMac, Constant.PRODUCT_CODE,"");
                            }
                        } else {
                            // With no network the user can only dismiss the dialog, and dismissing
                            // it closes the activity.
                            AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(DemoRegistration.this);
                            alertDialog1.setTitle("BimaGyan+");
                            alertDialog1.setIcon(R.drawable.launcge_icon);
                            alertDialog1.setMessage("No Internet Connection !!!");
                            alertDialog1.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog,
                                                    int which) {
                                    dialog.cancel();
                                    DemoRegistration.this.finish();
                                }
                            });
                            alertDialog1.setCancelable(false);
                            alertDialog1.create().show();
                            break;

                        }
                    } else {
                        Toast.makeText(context, "Please Enter Date Of Birth", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.registrationDemo_txtDob:
                    hideSoftKeyboard();
                    DOBDatePickerDialog.show();
                    // The maximum date is set to now each time the picker opens, so future birth
                    // dates cannot be picked.
                    DOBDatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                    break;

            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent != null && parent.getId() == R.id.registrationDemo_txtDesignation) {
            hideSoftKeyboard();
            if (registration_txtDesignation.getSelectedItemPosition() != 0) {
                rDesignation = parent.getItemAtPosition(position).toString();
                Log.e("Design", rDesignation);
                registration_txtDesignationOther.setText(rDesignation);
                if (registration_txtDesignation.getSelectedItemPosition() == 9) {
                    registration_txtDesignationOther.setText("");
                    other_desig.setVisibility(View.VISIBLE);
                    rDesignation = registration_txtDesignationOther.getText().toString();
                } else {
                    other_desig.setVisibility(View.GONE);
                    rDesignation = parent.getItemAtPosition(position).toString();
                }

            } else {
                rDesignation = "Select";
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Builds the exit confirmation for DIALOG_REALLY_EXIT_ID: "Yes" finishes the activity and "No"
     * dismisses the dialog. Any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) { // Dialog boxs for exit validation
        switch (id) {
            case DIALOG_REALLY_EXIT_ID:
                return new AlertDialog.Builder(this)
                        .setMessage("Are you sure you want to exit?")
                        .setIcon(R.drawable.launcge_icon).setTitle(Constant.APP_NAME)
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        DemoRegistration.this.finish();
                                    }
                                })
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.cancel();
                                    }

                                })
                        .create();
        }

        return null;
    }

    /**
     * Returns true for every key, so all key events reaching the activity are consumed here. Back
     * shows the exit dialog, DIALOG_REALLY_EXIT_ID.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The managed dialog API creates this dialog through onCreateDialog the first time and
            // reuses it afterwards.
            this.showDialog(DIALOG_REALLY_EXIT_ID);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is consumed by returning true after its id is passed to onCreateDialog; every other
        // item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onCreateDialog(item.getItemId());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
            //Hide keyboard
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        }
    }


    /**
     * Shows the progress view and asynchronously asks the API for the city and state of the pin.
     * On a "Success" message it shows and fills the city and state fields from the first data
     * entry and sets state_id and city_id. Any other message puts an error on text_input_layout,
     * and a null body or a failure only hides the progress view.
     */
    public void getCityState(String pin) {
        includeProgress.setVisibility(View.VISIBLE);
        // A new Retrofit client and Api proxy are built for each lookup.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.demo.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        final Api postService = retrofit.create(Api.class);
        Call<CityState> call = postService.checkpin(pin);
        call.enqueue(new Callback<CityState>() {
            @Override
            public void onResponse(final Call<CityState> call, final Response<CityState> response) {
                includeProgress.setVisibility(View.GONE);
                if (response.body() != null) {
                    CityState jsonResponse = response.body();
                    String status = jsonResponse.Message;
                    List<CityState.Data> data = jsonResponse.dataList;
                    // Message is compared without a null check, and the first list entry is read
                    // without a size check.
                    if (status.equals("Success")) {
                        hideSoftKeyboard();
                        citylay.setVisibility(View.VISIBLE);
                        statelay.setVisibility(View.VISIBLE);
                        registration_txtCity.setText(data.get(0).city_name);
                        registration_txtState.setText(data.get(0).state_name);
                        state_id = data.get(0).state_id;
                        city_id = data.get(0).city_id;
                    } else {
                        TextInputLayout textInputLayout = findViewById(R.id.text_input_layout);
                        textInputLayout.setError("Sorry!! Please Enter Another Pin Code");
                    }
                }

            }

            @Override
            public void onFailure(final Call<CityState> call, final Throwable t) {
                Log.d("onResponse", "---------------------" + t.toString());
                includeProgress.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Works like getCityState for a branch code: on "Success" it shows the branch layouts and
     * fills division, branch name, div_id and branch_id from the first data entry. Any other
     * message, a null body or a failure only hide the progress view.
     */
    public void getBranchcode(String code) {
        includeProgress.setVisibility(View.VISIBLE);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.demo.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        final Api postService = retrofit.create(Api.class);
        Call<BranchCode> call = postService.checkbranch(code);
        call.enqueue(new Callback<BranchCode>() {
            @Override
            public void onResponse(final Call<BranchCode> call, final Response<BranchCode> response) {
                includeProgress.setVisibility(View.GONE);
                if (response.body() != null) {
                    BranchCode jsonResponse = response.body();
                    String status = jsonResponse.Message;
                    List<BranchCode.Data> data = jsonResponse.dataList;
                    if (status.equals("Success")) {
                        branchlay.setVisibility(View.VISIBLE);
                        branchname_lay.setVisibility(View.VISIBLE);
                        lic_division.setText(data.get(0).divname);
                        lic_brname.setText(data.get(0).branchname);
                        div_id = data.get(0).divid;
                        branch_id = data.get(0).branchid;
                        hideSoftKeyboard();
                    }
                }

            }

            @Override
            public void onFailure(final Call<BranchCode> call, final Throwable t) {
                Log.d("onResponse", "---------------------" + t.toString());
                includeProgress.setVisibility(View.GONE);
            }
        });

    }


    /**
     * The status parameter is not forwarded; the request carries the other eighteen values in the
     * order the Api method declares.
     */
    private void submitUser(String cust_id, String usrname, String mobile, String email,
                            String pin, String dob, String lic_branch,
                            String designation, String state_id, String city_id, String branch_id, String div_id, String Device_id,
                            String Brand, String model, String version, String mac, String produce_code, String status) {

        Util.showLoderDialog(linearLoaderDialog, this, true);
        // When a profile is stored, its cust_id replaces the one passed in, and all stored rows
        // are deleted in one transaction before the request is sent. If the request then fails, no
        // profile remains stored.
        RealmResults<ProfileData> row1 = realm.where(ProfileData.class).findAll();
        if (row1.size() > 0) {
            cust_id = row1.get(0).getCust_id();
            realm.beginTransaction();
            row1.clear();
            realm.commitTransaction();
        }
        includeProgress.setVisibility(View.VISIBLE);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.demo.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        final Api postService = retrofit.create(Api.class);
        Call<LicenseInfo> call = postService.demoRegister(cust_id, usrname, mobile, email,
                pin, dob, lic_branch,
                designation, state_id, city_id, branch_id, div_id, Device_id,
                Brand, model, version, mac, produce_code);
        call.enqueue(new Callback<LicenseInfo>() {
            @Override
            public void onResponse(final Call<LicenseInfo> call, final Response<LicenseInfo> response) {
                includeProgress.setVisibility(View.GONE);
                Util.showLoderDialog(linearLoaderDialog, DemoRegistration.this, false);
                if (response.body() != null) {
                    LicenseInfo jsonResponse = response.body();
                    String status = jsonResponse.Message;
                    List<LicenseInfo.Data> data = jsonResponse.dataList;
                    // On "Success" a new ProfileData row is written from the current field values,
                    // the id fields and the first response entry. Fields this form does not
                    // collect are stored as empty strings.
                    if (status.equals("Success")) {
                        realm.beginTransaction();
                        final ProfileData bean = realm.createObject(ProfileData.class);

                        bean.setFirstName(registration_txtFirstName.getText().toString());
                        bean.setEmail(registration_txtEmail.getText().toString());
                        bean.setMobile(registration_txtRegMobile.getText().toString());
                        bean.setDOB(registarion_txtDob.getText().toString());
                        bean.setPin(registration_txtPin.getText().toString());

                        bean.setCity(registration_txtCity.getText().toString());
                        bean.setCity_id(DemoRegistration.this.city_id);
                        bean.setState_id(DemoRegistration.this.state_id);
                        bean.setBranch_id(DemoRegistration.this.branch_id);
                        bean.setDivision_id(DemoRegistration.this.div_id);
                        bean.setState(registration_txtState.getText().toString());
                        bean.setBranchcode(lic_branch_no.getText().toString());
                        bean.setDivision(lic_division.getText().toString());
                        bean.setBranch(lic_brname.getText().toString());
                        bean.setDesignation(rDesignation);

                        bean.setDOM("");
                        bean.setCompany("");
                        bean.setAddress("");
                        bean.setTelNo("");
                        bean.setMobile2("");
                        bean.setWebsite("");
                        bean.setMDRT("");
                        bean.setLifeInsurance("");
                        bean.setNonLife("");
                        bean.setHealthInsurance("");
                        bean.setMutualFunds("");
                        bean.setCategory("");
                        bean.setClubMember("");

                        // License, customer, device, product and date values come from the first
                        // entry of the response list. The cust_id saved here is the one the server
                        // returned.
                        bean.setLicense_status_id(data.get(0).license_status_id);
                        bean.setLicense_key_id(data.get(0).licensekey_id);
                        bean.setCust_id(data.get(0).cust_id);
                        bean.setDevice_id(data.get(0).device_id);
                        bean.setProduce_code(data.get(0).produce_code);
                        bean.setProduct_status(data.get(0).product_status);
                        bean.setStart_date(data.get(0).start_date);
                        bean.setEnd_date(data.get(0).end_date);
                        bean.setIs_Active(data.get(0).isactive);
                        bean.setMaxDate(data.get(0).getMaxdate());
                        realm.commitTransaction();
                        // The session is created only after the Realm transaction commits, using
                        // the mobile and email shown in the form.
                        session.createLoginSession(registration_txtRegMobile.getText().toString(), registration_txtEmail.getText().toString());

                        final Dialog dialog = new Dialog(DemoRegistration.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.welcome_dialog_layout);

                        LinearLayout switchvisibility = dialog.findViewById(R.id.switchvisibility);
                        switchvisibility.setVisibility(View.GONE);

                        RelativeLayout dheader = dialog.findViewById(R.id.dheader);
                        dheader.setVisibility(View.GONE);

                        TextView welcome_msg = dialog.findViewById(R.id.welcome_msg);
                        TextView cl_name = dialog.findViewById(R.id.cl_name);
                        TextView rem_later = dialog.findViewById(R.id.remind_later);
                        TextView upgrade = dialog.findViewById(R.id.upgrade);

                        cl_name.setText(registration_txtFirstName.getText().toString());

                        rem_later.setText("Proceed");
                        upgrade.setVisibility(View.GONE);
                        welcome_msg.setText("Thank you for registering to Bimagyan. Proceed to enjoy image marketing and make your social media presence strong");

                        // "Proceed" is the only way out of the non-cancelable welcome dialog. It
                        // starts FirstStatupActivity with the slide animation bundle from onCreate
                        // and finishes this activity.
                        rem_later.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent loginIntent = new Intent(getApplicationContext(), FirstStatupActivity.class);
                                startActivity(loginIntent, intent_UserOptionBundle);
                                finish();
                            }
                        });

                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }

            }

            @Override
            public void onFailure(final Call<LicenseInfo> call, final Throwable t) {
                Log.d("onResponse", "---------------------" + t.toString());
                Util.showLoderDialog(linearLoaderDialog, DemoRegistration.this, false);
            }
        });


    }

    /**
     * Scans arrayDesignation from position 1 and returns the last index whose entry equals
     * myString, or 0 when none does. The spinner argument only supplies the count.
     */
    private int getIndex(Spinner spinner, String myString) {
        int index = 0;

        for (int i = 1; i < spinner.getCount(); i++) {
            if (arrayDesignation.getItem(i).equals(myString)) {
                index = i;
            }
        }
        return index;
    }

}

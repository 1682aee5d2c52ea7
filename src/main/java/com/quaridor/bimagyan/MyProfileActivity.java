/*
 * Lets the user edit a stored profile and send it to a server. The form is filled from the first
 * ProfileData record in Realm and offers designation, contact, pin, branch number, insurance
 * lines, an MDRT flag, dates and two images (a footer picked through the Crop library and a header
 * picked from content). Listeners, text watchers and two Retrofit lookups keep shared fields (the
 * r* strings, the Boolean flags, the image bytes and the city_id, state_id, divid and bid ids) in
 * step with the widgets. On submit these fields are checked, built into a JSON part and posted
 * with an optional image file. When the reply's Message is "Pass", the same values are written
 * back to the Realm record and a restart dialog is shown. onCreate must bind the views and prefill
 * them before it adds the watchers, so that prefilling does not start lookups.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.loader.content.CursorLoader;

import com.quaridor.R;
import com.quaridor.apiinterface.Api;
import com.quaridor.crop.Crop;
import com.quaridor.model.BranchCode;
import com.quaridor.model.CityState;
import com.quaridor.model.ProfileData;
import com.quaridor.model.RequestImage;
import com.quaridor.utils.RealmController;
import com.quaridor.utils.Util;
import com.google.android.material.textfield.TextInputLayout;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the click, spinner-selection, checkbox and radio-group listener for its own form; each
 * callback dispatches on the view id.
 */
public class MyProfileActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    private static String ERRORTAG = "Registration";

    public EditText registration_txtFirstName, registration_txtMobile, registration_txtEmail, registration_txtDoa, registration_txtWebsite, registration_txtDob, registration_txtAddress, registration_txtCompanyName, registration_txtCity, registration_txtState, registration_txtPin, registration_txtTelNo, registration_txtRegMobile, registration_txtDesignationOther;
    Dialog linearLoaderDialog;
    TextInputLayout other_desig;
    public Spinner registration_txtDesignation, registration_cmbClubMember, registration_cmbCategorty;
    public EditText registration_txtLicBr, branch_name, registration_txtDivision;
    public Button btnChange, btnChangeHeader, btnDefaultHeader;
    public RadioButton registration_radioYes, registration_radioNo;
    RadioGroup mdrtgrp;
    public CheckBox registration_chkLifeInsurance, registration_chkNonLife, registration_chkHealthInsurance, registration_chkOthers, registration_chkMutualFunds, mdrt_chk;
    public ImageView viewImage, viewheader_Image;
    /**
     * Scratch strings shared between callbacks; rDesignation, rCategory and rClubMember are set by
     * the spinner listener and the designation watcher and are read when the JSON is built.
     */
    public String rCity, rState, rPayment_Type, rPin, rFirstName, rDob, rDoa, rAddress, rCompany, rTelNo, rMobile, rEmail, rWebsite,
            rRegMobile, rDivision, rBranch, rCategory, rClubMember, rDesignation, rHeader, rAndroidVersion, rModelNo, rBrand, rDeviceID;
    /**
     * Server ids that come from the stored record or from the pin and branch lookups;
     * updateProfile passes state_id, city_id and divid to Integer.parseInt, so they must hold
     * digits by the time of submit.
     */
    public String divid, bid, city_id, state_id;
    /**
     * Mirrors of the MDRT radio group and the five checkboxes; they are concatenated into the JSON
     * as true/false and stored back through toString, giving "true" or "false".
     */
    Boolean rMDRT = false, rLifeInsure = false, rNonLife = false, rHealthInsurance = false, rMutualFunds = false, rOthes = false;
    Calendar cal = Calendar.getInstance();
    private final int SELECT_PHOTO = 1, CROP_PHOTO = 3;
    /**
     * Request code for the header picker, matched in onActivityResult; the footer flow uses the
     * Crop library's own request codes instead.
     */
    private final int SELECT_PHOTO_Header = 2;
    /**
     * PNG bytes of the footer and header images; null means not set yet, and
     * defaultFooter/defaultHeader fill them; the footer is sent as base64 and both are saved to
     * Realm on success.
     */
    private byte[] rFooterImg = null, headerImg = null;
    ImageView back;
    /**
     * Working footer bitmap; every rotation replaces it with a rotated copy, so turns accumulate.
     */
    Bitmap bmpFooter = null, headerbmp = null;
    Uri imageuri, footerImageUri, headerimageuri;
    String footerStrUrl = "", strUrl = "", headerstrUrl = "";
    private String appVersion;
    /**
     * Cropped image file; it is set only by a successful crop and reset to null when a stored or
     * default footer is applied, so the multipart image part exists only after a new crop.
     */
    File file_profileImg;
    private DatePickerDialog DOBDatePickerDialog, DOMDatePickerDialog;
    private SimpleDateFormat dateFormatter;
    Validation validation;
    private Realm realm;
    private ArrayAdapter<CharSequence> arrayState, arrayCategory, arrayClubMember, arrayDesignation, arrayDivision;
    public String rLastName, rMiddleName;
    private SQLiteDatabase mDb;
    public static Boolean isInternetPresent = false;
    public Button rightRotateBtn, leftRotateBtn;
    TextView tvTitle;
    View viewReg, includeProgress;
    LinearLayout DOB_relative;
    LinearLayout lang;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_my_profile);

        tvTitle=findViewById(R.id.tvTitle);
        back=findViewById(R.id.ivBack);
        tvTitle.setText("My Profile");

        lang=findViewById(R.id.linearLangSwitch);
        lang.setVisibility(View.GONE);

        // Loader shown through Util.showLoderDialog while the profile update runs, and hidden
        // again in every callback path.
        linearLoaderDialog = new Dialog(MyProfileActivity.this, R.style.AppTheme);
        validation = new Validation();
        DOB_relative = findViewById(R.id.DOB_relative);

        // This instance is replaced by Realm.getDefaultInstance() in setRealm, which init calls
        // below.
        realm = RealmController.with(this).getRealm();

        PackageManager manager = this.getPackageManager();
        // Only versionName is kept; if the package lookup fails, appVersion falls back to an empty
        // string.
        try {
            PackageInfo info = manager.getPackageInfo(
                    this.getPackageName(), 0);
            String packageName = info.packageName;
            int versionNumber = info.versionCode;
            appVersion = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }

        // init binds every view and calls setRealm, which sets the pin and branch text; the
        // watchers are added later in this method, so prefilling neither clears
        // city/state/division nor starts network lookups.
        init();

        // Keeps the soft keyboard hidden when the screen opens, even though editable fields are
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Needs DOB_relative (found above) and registration_txtDoa (found in init) to be bound
        // first.
        setDateTimeField();


       back.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               onBackPressed();
           }
       });

        // These values come from the stored record; city, state, division and branch can change
        // only through the pin and branch lookups.
        registration_txtFirstName.setEnabled(false);
        registration_txtRegMobile.setEnabled(false);
        registration_txtEmail.setEnabled(false);
        registration_txtCity.setEnabled(false);
        registration_txtState.setEnabled(false);
        registration_txtDivision.setEnabled(false);
        branch_name.setEnabled(false);

        includeProgress=findViewById(R.id.includeProgress);
        // Format shared by both date pickers, for example 5 March 1990 is written as "05-03-1990";
        // it is assigned before any picker callback can run.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Button submit=findViewById(R.id.registration_btnSubmit);
        // The button listeners are attached only when the submit button exists in the layout.
        if (submit != null)
        {
            try {
                submit.setOnClickListener(this);
            } catch (Exception e) {
            }
            if (btnChange != null)
                btnChange.setOnClickListener(this);
            if (btnChangeHeader != null)
                btnChangeHeader.setOnClickListener(this);
            if (btnDefaultHeader != null)
                btnDefaultHeader.setOnClickListener(this);
        }

        registration_cmbCategorty.setOnItemSelectedListener(this);
        registration_cmbClubMember.setOnItemSelectedListener(this);
        registration_txtDesignation.setOnItemSelectedListener(this);

        registration_chkLifeInsurance.setOnCheckedChangeListener(this);
        registration_chkNonLife.setOnCheckedChangeListener(this);
        registration_chkHealthInsurance.setOnCheckedChangeListener(this);
        registration_chkMutualFunds.setOnCheckedChangeListener(this);
        registration_chkOthers.setOnCheckedChangeListener(this);

        // The radio group, not the individual buttons, reports changes to rMDRT.
        mdrtgrp.setOnCheckedChangeListener(this);

        leftRotateBtn.setOnClickListener(this);
        rightRotateBtn.setOnClickListener(this);

        // Every edit of the free-text designation overwrites rDesignation, so typed text is what
        // gets submitted; this also fires when onItemSelected copies a spinner label into the
        // field.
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

        registration_txtLicBr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the branch number empties division and branch name, so submit's
                // emptiness checks fail until a lookup succeeds; divid and bid keep their previous
                // values.
                registration_txtDivision.setText("");
                branch_name.setText("");
                // Switches the keyboard by length: with 0 or 1 characters it is numeric, and with
                // 2 or more it is text; for example "1" gives digits and "12" gives text.
                if (s.length() >= 2) {
                    registration_txtLicBr.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    registration_txtLicBr.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                // Looks up a branch from 3 characters on when the network is up; each further
                // keystroke sends another request, and whichever response arrives last sets the
                // fields.
                if (registration_txtLicBr.getText().length() >= 3) {
                    if (Util.isNetworkEnabled(MyProfileActivity.this)) {
                        getBranchcode(registration_txtLicBr.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        registration_txtPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any pin edit clears city and state; a lookup runs only at exactly 6 characters,
                // so "40000" sends nothing and "400001" queries; state_id and city_id are not
                // cleared here.
                registration_txtCity.setText("");
                registration_txtState.setText("");
                if (registration_txtPin.getText().length() == 6) {
                    if (Util.isNetworkEnabled(MyProfileActivity.this)) {
                        getCityState(registration_txtPin.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void init() {

        other_desig = findViewById(R.id.odesig_lay);
        registration_txtDesignationOther = findViewById(R.id.desig_other);
        registration_txtFirstName = findViewById(R.id.registration_txtFirstName);
        registration_txtDesignation = findViewById(R.id.registration_txtDesignation);
        registration_txtDob = findViewById(R.id.registration_txtDob);
        // The date of birth cannot be typed or focused; it is set only through the picker opened
        // from DOB_relative.
        registration_txtDob.setInputType(InputType.TYPE_NULL);
        registration_txtDob.setFocusable(false);
        registration_txtDoa = findViewById(R.id.registration_txtDoa);
        // Typing is blocked for the marriage date, but the field stays focusable; its click opens
        // the picker through onClick.
        registration_txtDoa.setInputType(InputType.TYPE_NULL);
        registration_txtCompanyName = findViewById(R.id.registration_txtCompanyName);
        registration_txtAddress = findViewById(R.id.registration_txtAddress);
        registration_txtCity = findViewById(R.id.registration_txtCity);
        registration_txtPin = findViewById(R.id.registration_txtPin);
        registration_txtState = findViewById(R.id.registration_cmbState);
        registration_txtTelNo = findViewById(R.id.registration_txtTelNo);
        registration_txtRegMobile = findViewById(R.id.registration_txtRegMobile);
        registration_txtMobile = findViewById(R.id.registration_txtMobile);
        registration_txtEmail = findViewById(R.id.registration_txtEmail);
        registration_txtWebsite = findViewById(R.id.registration_txtWebsite);
        registration_txtDivision = findViewById(R.id.registration_cmbLicDiv);
        registration_txtLicBr = findViewById(R.id.registration_cmbLicBr);
        registration_cmbCategorty = findViewById(R.id.registration_cmbCategory);
        registration_cmbClubMember = findViewById(R.id.registration_cmbClubMember);
        registration_radioYes = findViewById(R.id.registation_radioYes);
        registration_radioNo = findViewById(R.id.registation_radioNo);
        mdrtgrp = findViewById(R.id.rdGrpMDRT);
        registration_chkLifeInsurance = findViewById(R.id.registration_chkLifeInsurance);
        registration_chkNonLife = findViewById(R.id.registration_chkNonLife);
        registration_chkHealthInsurance = findViewById(R.id.registration_chkHealthInsurance);
        registration_chkMutualFunds = findViewById(R.id.registration_chkMutualFunds);
        registration_chkOthers = findViewById(R.id.registration_chkOthers);
        branch_name = findViewById(R.id.registration_brname);
        viewImage = findViewById(R.id.view_Image);
        viewheader_Image = findViewById(R.id.viewheader_Image);
        btnChange = findViewById(R.id.registration_btnChange);
        btnChangeHeader = findViewById(R.id.registration_btnChangeHeader);
        btnDefaultHeader = findViewById(R.id.registration_btnDefaultHeader);

        //For Category
        arrayCategory = ArrayAdapter.createFromResource(this, R.array.Category_List, android.R.layout.simple_spinner_item);
        arrayCategory.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        registration_cmbCategorty.setAdapter(arrayCategory);
        //For Club Member
        arrayClubMember = ArrayAdapter.createFromResource(this, R.array.ClubMember_List, android.R.layout.simple_spinner_item);
        arrayClubMember.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        registration_cmbClubMember.setAdapter(arrayClubMember);

        //For Designation
        arrayDesignation = ArrayAdapter.createFromResource(this, R.array.designation_List, android.R.layout.simple_spinner_item);
        arrayDesignation.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        registration_txtDesignation.setAdapter(arrayDesignation);

        leftRotateBtn = findViewById(R.id.leftRotateBtn);
        rightRotateBtn = findViewById(R.id.rightRotateBtn);

        // Must run after the three adapters are set, because it looks up positions in
        // arrayDesignation, arrayCategory and arrayClubMember.
        setRealm();

        // Falls back to bundled images when the record had none, or when setRealm stopped on a
        // NullPointerException before it reached the images.
        if (rFooterImg == null) {
            defaultFooter();
        }
        if (headerImg == null) {
            defaultHeader();
        }

    }

    //Position of a designation in the designation list, 0 if not found
    private int getIndex(Spinner spinner, String myString) {
        // Index 0 is skipped as the placeholder; if several entries match, the last one wins, and
        // the spinner supplies only the count while the items are read from arrayDesignation.
        int index = 0;
        for (int i = 1; i < spinner.getCount(); i++) {
            if (arrayDesignation.getItem(i).equals(myString)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Copies the first ProfileData record into the form fields and ids; a NullPointerException
     * anywhere stops the remaining steps silently, leaving those widgets and image fields as they
     * were.
     */
    public void setRealm() {
        try {
            realm = Realm.getDefaultInstance();
            RealmResults<ProfileData> cust_data = realm.where(ProfileData.class).findAll();
            // Forces the query to finish before get(0) is read below.
            cust_data.load();
            city_id = cust_data.get(0).getCity_id();
            state_id = cust_data.get(0).getState_id();
            divid = cust_data.get(0).getDivision_id();
            bid = cust_data.get(0).getBranch_id();
            registration_txtFirstName.setText(cust_data.get(0).getFirstName());
            registration_txtDob.setText(cust_data.get(0).getDOB());
            registration_txtAddress.setText(cust_data.get(0).getAddress());
            registration_txtCity.setText(cust_data.get(0).getCity());
            registration_txtPin.setText(cust_data.get(0).getPin());
            registration_txtState.setText(cust_data.get(0).getState());
            registration_txtRegMobile.setText(cust_data.get(0).getMobile());
            registration_txtEmail.setText(cust_data.get(0).getEmail());
            registration_txtLicBr.setText(cust_data.get(0).getBranchcode());
            registration_txtDivision.setText(cust_data.get(0).getDivision());
            branch_name.setText(cust_data.get(0).getBranch());

            // Optional values are written only when non-empty, so blank stored values leave the
            // field untouched.
            if (cust_data.get(0).getWebsite() != null && !cust_data.get(0).getWebsite().isEmpty()) {
                registration_txtWebsite.setText(cust_data.get(0).getWebsite());
            }
            if (cust_data.get(0).getDOM() != null && !cust_data.get(0).getDOM().isEmpty()) {
                registration_txtDoa.setText(cust_data.get(0).getDOM());
            }
            if (cust_data.get(0).getMobile2() != null && !cust_data.get(0).getMobile2().isEmpty()) {
                registration_txtMobile.setText(cust_data.get(0).getMobile2());
            }
            // Searches the list from index 1; a value found in designation_List selects its own
            // entry, and any other value selects "Other". In both cases the free-text field is
            // shown and holds the stored text, which satisfies the non-blank check at submit.
            if (cust_data.get(0).getDesignation() != null && !cust_data.get(0).getDesignation().isEmpty()) {
                boolean exists = false;
                for (int i = 1; i < arrayDesignation.getCount(); i++) {
                    if (arrayDesignation.getItem(i).equals(cust_data.get(0).getDesignation())) {
                        exists = true;
                        break;
                    }
                }
                if (exists == true) {
                    registration_txtDesignation.setSelection(arrayDesignation.getPosition(cust_data.get(0).getDesignation()));
                    other_desig.setVisibility(View.VISIBLE);
                    registration_txtDesignationOther.setText(cust_data.get(0).getDesignation());
                } else {
                    other_desig.setVisibility(View.VISIBLE);
                    registration_txtDesignation.setSelection(arrayDesignation.getPosition("Other"));
                    registration_txtDesignationOther.setText(cust_data.get(0).getDesignation());
                }

            }
            if (cust_data.get(0).getAddress() != null && !cust_data.get(0).getAddress().isEmpty()) {
                registration_txtAddress.setText(cust_data.get(0).getAddress());
            }
            if (cust_data.get(0).getCategory() != null && !cust_data.get(0).getCategory().isEmpty()) {
                registration_cmbCategorty.setSelection(arrayCategory.getPosition(cust_data.get(0).getCategory()));
            }
            if (cust_data.get(0).getClubMember() != null && !cust_data.get(0).getClubMember().isEmpty()) {
                registration_cmbClubMember.setSelection(arrayClubMember.getPosition(cust_data.get(0).getClubMember()));
            }

            // parseBoolean gives true only for "true" in any case, so any other stored text checks
            // No; rMDRT is never null after this.
            if (cust_data.get(0).getMDRT() != null) {
                rMDRT = Boolean.parseBoolean(cust_data.get(0).getMDRT());
                if(rMDRT !=null) {
                    if (rMDRT.equals(true)) {
                        registration_radioYes.setChecked(true);
                    }
                    if (rMDRT.equals(false)) {
                        registration_radioNo.setChecked(true);
                    }
                }
            }

            // Each flag is set directly, because the checkbox listeners are registered only after
            // init returns and setChecked here does not reach onCheckedChanged.
            if (cust_data.get(0).getLifeInsurance() != null) {
                rLifeInsure = Boolean.parseBoolean(cust_data.get(0).getLifeInsurance());
                if (rLifeInsure.equals(true)) {
                    registration_chkLifeInsurance.setChecked(true);
                } else {
                    registration_chkLifeInsurance.setChecked(false);
                }
            }
            if (cust_data.get(0).getNonLife() != null) {
                rNonLife = Boolean.parseBoolean(cust_data.get(0).getNonLife());
                if (rNonLife.equals(true)) {
                    registration_chkNonLife.setChecked(true);
                } else {
                    registration_chkNonLife.setChecked(false);
                }
            }
            if (cust_data.get(0).getHealthInsurance() != null) {
                rHealthInsurance = Boolean.parseBoolean(cust_data.get(0).getHealthInsurance());
                if (rHealthInsurance.equals(true)) {
                    registration_chkHealthInsurance.setChecked(true);
                } else {
                    registration_chkHealthInsurance.setChecked(false);
                }
            }
            if (cust_data.get(0).getMutualFunds() != null) {
                rMutualFunds = Boolean.parseBoolean(cust_data.get(0).getMutualFunds());
                if (rMutualFunds.equals(true)) {
                    registration_chkMutualFunds.setChecked(true);
                } else {
                    registration_chkMutualFunds.setChecked(false);
                }
            }
            if (cust_data.get(0).getOthers() != null) {
                rOthes = Boolean.parseBoolean(cust_data.get(0).getOthers());
                if (rOthes.equals(true)) {
                    registration_chkOthers.setChecked(true);
                } else {
                    registration_chkOthers.setChecked(false);
                }
            }

            // Stored footer bytes are shown, kept as rFooterImg for the JSON, and decoded again
            // into bmpFooter so rotation has a bitmap; clearing file_profileImg means no file part
            // is sent unless a new crop is made.
            if (cust_data.get(0).getFooterImage() != null) {
                file_profileImg = null;
                Bitmap bitmap = BitmapFactory.decodeByteArray(cust_data.get(0).getFooterImage(), 0, cust_data.get(0).getFooterImage().length);
                viewImage.setImageBitmap(bitmap);
                rFooterImg = cust_data.get(0).getFooterImage();
                bmpFooter = Util.byteToBitmap(rFooterImg);
            } else {
                defaultFooter();
            }
            // The stored header bytes are shown and kept; without them the bundled header is used.
            if (cust_data.get(0).getHeaderImage() != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(cust_data.get(0).getHeaderImage(), 0, cust_data.get(0).getHeaderImage().length);
                viewheader_Image.setImageBitmap(bitmap);
                headerImg = cust_data.get(0).getHeaderImage();
            } else {
                defaultHeader();
            }

        } catch (NullPointerException e) {
        }
    }

    /**
     * Shows the bundled launcge_icon drawable as the footer and encodes a scaled copy into
     * rFooterImg; it also clears the cropped file so no file part is uploaded.
     */
    private void defaultFooter() {
        file_profileImg = null;
        footerImageUri = Uri.parse(getAssets() + File.separator + "launcge_icon.png");
        footerStrUrl = footerImageUri.getPath().toString();
        InputStream inputStream;
        try {
            inputStream = getResources().openRawResource(R.drawable.launcge_icon);
            Bitmap bitMap = BitmapFactory.decodeStream(inputStream);
            viewImage.setImageBitmap(bitMap);
            bmpFooter = BitmapFactory.decodeResource(this.getResources(), R.drawable.launcge_icon);
            // Scaled to exactly 160x83 without filtering, whatever the source shape; PNG is
            // lossless, so the quality value 100 has no effect.
            Bitmap bmp1 = Bitmap.createScaledBitmap(bmpFooter, 160, 83, false);
            ByteArrayOutputStream stream11 = new ByteArrayOutputStream();
            bmp1.compress(Bitmap.CompressFormat.PNG, 100, stream11);
            rFooterImg = stream11.toByteArray();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as defaultFooter, but for the header: the bundled ic_lic drawable is shown and
     * its 160x83 PNG bytes go into headerImg.
     */
    private void defaultHeader() {
        headerimageuri = Uri.parse(getAssets() + File.separator + "ic_lic.png");
        headerstrUrl = headerimageuri.getPath().toString();
        InputStream inputStream;
        try {
            inputStream = getResources().openRawResource(R.drawable.ic_lic);
            Bitmap bitMap = BitmapFactory.decodeStream(inputStream);
            viewheader_Image.setImageBitmap(bitMap);
            headerbmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_lic);
            Bitmap bmp1 = Bitmap.createScaledBitmap(headerbmp, 160, 83, false);
            ByteArrayOutputStream stream11 = new ByteArrayOutputStream();
            bmp1.compress(Bitmap.CompressFormat.PNG, 100, stream11);
            headerImg = stream11.toByteArray();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setDateTimeField() {
        // The maximum date is set to now each time the picker opens, so a future birth date cannot
        // be chosen.
        DOB_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DOBDatePickerDialog.show();
                DOBDatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            }
        });
        // Marriage-date clicks go through onClick's registration_txtDoa case.
        registration_txtDoa.setOnClickListener(this);

        // Both pickers start on today's date.
        Calendar newCalendar = Calendar.getInstance();
        DOBDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // Calendar months are zero-based like DatePicker's monthOfYear, so month 2 prints
                // as "03"; the current time of day is kept but not printed.
                newDate.set(year, monthOfYear, dayOfMonth);
                registration_txtDob.setText(dateFormatter.format(newDate.getTime()));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        DOMDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                registration_txtDoa.setText(dateFormatter.format(newDate.getTime()));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; a null view is ignored.
        if ((v != null)) {
            switch (v.getId()) {
                case R.id.registration_btnChange: {
                    // Starts the Crop library's image picker; its result comes back to
                    // onActivityResult with Crop.REQUEST_PICK.
                    Crop.pickImage(MyProfileActivity.this);
                }
                break;
                // Checks run in order, and the first failure shows a toast and returns without
                // sending anything.
                case R.id.registration_btnSubmit: {

                    // Position 0 is the placeholder entry of the designation list.
                    if (registration_txtDesignation.getSelectedItemPosition()==0){
                        Toast.makeText(MyProfileActivity.this, "Select Designation !!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // onItemSelected copies each non-placeholder label into this field, so it is
                    // blank only when the user has cleared it.
                    if (registration_txtDesignationOther.getText().length()==0 ){
                        Toast.makeText(MyProfileActivity.this, "Designation can't Be Blank !!!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The website is optional and checked with Util.isValidUrl only when something
                    // was typed.
                    if (registration_txtWebsite.getText().length() > 0) {
                        if (!registration_txtWebsite.getText().toString().equals("") || !registration_txtWebsite.getText().toString().isEmpty()) {
                            if (!Util.isValidUrl(registration_txtWebsite.getText().toString())) {
                                Toast.makeText(MyProfileActivity.this, "Invalid Website Address !!!", Toast.LENGTH_SHORT).show();
                                registration_txtWebsite.setFocusable(true);
                                return;
                            }
                        }
                    }

                    // Rejects the pin only when both ids are null, meaning neither the stored
                    // record nor any pin lookup supplied them; the pin field is emptied as a
                    // result.
                    if (state_id == null && city_id == null) {
                        registration_txtPin.setText("");
                        Toast.makeText(MyProfileActivity.this, "Pin Code Can't Be Blank !!!", Toast.LENGTH_SHORT).show();
                        registration_txtPin.setFocusable(true);
                        return;
                    }

                    if (registration_txtPin.getText().toString().equalsIgnoreCase("") || registration_txtPin.getText().toString().isEmpty()) {
                        Toast.makeText(MyProfileActivity.this, "Pin Code Can't Be Blank !!!", Toast.LENGTH_SHORT).show();
                        registration_txtPin.setFocusable(true);
                        return;
                    }

                    // Fewer than 6 characters is rejected, for example "4000".
                    if (registration_txtPin.getText().length() < 6) {
                        Toast.makeText(MyProfileActivity.this, "Pin Code Can't Be Less Than 6 Digit !!!", Toast.LENGTH_SHORT).show();
                        registration_txtPin.setFocusable(true);
                        return;
                    }

                    // divid is null when neither the record nor a successful branch lookup has set
                    // it.
                    if (divid == null) {
                        registration_txtLicBr.setText("");
                        Toast.makeText(MyProfileActivity.this, " LIC Branch No Can't be blank!!!", Toast.LENGTH_SHORT).show();
                        registration_txtLicBr.setFocusable(true);
                        return;
                    }
                    // Division and branch name are emptied by the branch watcher, so they hold
                    // text only after prefill or a successful lookup.
                    if (registration_txtDivision.getText().toString().equalsIgnoreCase("") || registration_txtDivision.getText().toString().isEmpty()) {
                        Toast.makeText(MyProfileActivity.this, "Invalid LIC Branch No !!!", Toast.LENGTH_SHORT).show();
                        registration_txtLicBr.setFocusable(true);
                        return;
                    }
                    if (branch_name.getText().toString().equalsIgnoreCase("") || branch_name.getText().toString().isEmpty()) {
                        Toast.makeText(MyProfileActivity.this, "Invalid LIC Branch No !!!", Toast.LENGTH_SHORT).show();
                        registration_txtLicBr.setFocusable(true);
                        return;
                    }
                    // City and state are emptied by the pin watcher and filled only by prefill or
                    // a successful pin lookup.
                    if (registration_txtCity.getText().toString().equalsIgnoreCase("") || registration_txtCity.getText().toString().isEmpty()) {
                        Toast.makeText(MyProfileActivity.this, "Invalid PIN Code !!!", Toast.LENGTH_SHORT).show();
                        registration_txtCity.setFocusable(true);
                        return;
                    }
                    if (registration_txtState.getText().toString().equalsIgnoreCase("") || registration_txtState.getText().toString().isEmpty()) {
                        Toast.makeText(MyProfileActivity.this, "Invalid PIN Code !!!", Toast.LENGTH_SHORT).show();
                        registration_txtState.setFocusable(true);
                        return;
                    }

                    // Makes sure both byte arrays exist before the footer is base64-encoded in
                    // updateProfile.
                    if (rFooterImg == null) {
                        defaultFooter();
                    }
                    if (headerImg == null) {
                        defaultHeader();
                    }

                    // The date of birth is required; with it present, the update runs only when
                    // Util.isNetworkEnabled reports a connection, and otherwise Util.showAlert is
                    // shown.
                    if (registration_txtDob.getText().toString().length() > 0) {
                        if (Util.isNetworkEnabled(MyProfileActivity.this)) {
                            updateProfile();
                        } else {
                            Util.showAlert(MyProfileActivity.this);
                        }
                    } else {
                        Toast.makeText(MyProfileActivity.this, "Please Enter Date Of Birth", Toast.LENGTH_SHORT).show();
                    }
                    break;

                }
                // Opens any content picker for images; the result returns with
                // SELECT_PHOTO_Header.
                case R.id.registration_btnChangeHeader: {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, SELECT_PHOTO_Header);
                }
                break;
                // Restores the bundled ic_lic header the same way defaultHeader does, but leaves
                // headerimageuri and headerstrUrl as they were.
                case R.id.registration_btnDefaultHeader: {
                    InputStream inputStream;
                    try {
                        inputStream = getResources().openRawResource(R.drawable.ic_lic);
                        Bitmap bitMap = BitmapFactory.decodeStream(inputStream);
                        viewheader_Image.setImageBitmap(bitMap);
                        headerbmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_lic);
                        Bitmap bmp1 = Bitmap.createScaledBitmap(headerbmp, 160, 83, false);
                        ByteArrayOutputStream stream11 = new ByteArrayOutputStream();
                        bmp1.compress(Bitmap.CompressFormat.PNG, 100, stream11);
                        headerImg = stream11.toByteArray();
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case R.id.registration_txtDob: {
                    DOBDatePickerDialog.show();
                    DOBDatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                }
                break;
                case R.id.registration_txtDoa: {
                    DOMDatePickerDialog.show();
                    DOMDatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                }
                break;
                // Rotates 90 degrees clockwise; createBitmap with the matrix swaps the sides, so
                // 160x83 becomes 83x160.
                case R.id.rightRotateBtn: {
                    if (bmpFooter != null) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(90);
                        bmpFooter = Bitmap.createBitmap(bmpFooter, 0, 0, bmpFooter.getWidth(), bmpFooter.getHeight(), matrix, true);
                        viewImage.setImageBitmap(bmpFooter);
                        // Encoding is posted to the next main-loop pass; the copy is forced to
                        // 200x200, so 83x160 is stretched to a square. file_profileImg is not
                        // touched, so the file part keeps the cropped orientation.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bmp1 = Bitmap.createScaledBitmap(bmpFooter, 200, 200, false);
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bmp1.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                rFooterImg = stream.toByteArray();
                            }
                        });
                    }
                }
                break;
                // Same as the right turn but at -90 degrees; four left turns bring the bitmap back
                // to its starting orientation, apart from resampling.
                case R.id.leftRotateBtn: {
                    if (bmpFooter != null) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(-90);
                        bmpFooter = Bitmap.createBitmap(bmpFooter, 0, 0, bmpFooter.getWidth(), bmpFooter.getHeight(), matrix, true);
                        viewImage.setImageBitmap(bmpFooter);
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bmp1 = Bitmap.createScaledBitmap(bmpFooter, 200, 200, false);
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bmp1.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                rFooterImg = stream.toByteArray();
                            }
                        });
                    }
                }
                break;
            }
        }
    }


    /**
     * Builds the profile JSON from widgets and shared fields, posts it with the optional cropped
     * file, and on a "Pass" reply writes the same values into the stored ProfileData record.
     */
    private void updateProfile() {

        Util.showLoderDialog(linearLoaderDialog, MyProfileActivity.this, true);
        realm = Realm.getDefaultInstance();
        // The customer id is read from the first stored record, the same one that setRealm used.
        RealmResults<ProfileData> cust_data = realm.where(ProfileData.class).findAll();
        cust_data.load();

        MultipartBody.Part img = null;
        // The image part is built only after a new crop; the name follows "ProfileImg" plus a
        // yyyyMMdd_HHmmss timestamp and ".PNG".
        if (file_profileImg != null) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file_profileImg);
            img = MultipartBody.Part.createFormData("img1", "ProfileImg" + timeStamp + ".PNG", requestFile);
        }

        // An empty secondary mobile is replaced in the field itself by "000", so that value is
        // both sent and later saved.
        if (registration_txtMobile.getText().toString()==null || registration_txtMobile.getText().toString().isEmpty()){
            registration_txtMobile.setText("000");
        }
        // Position 9 is the entry that shows the free-text field in onItemSelected, so the typed
        // text is taken as the designation.
        if (registration_txtDesignation.getSelectedItemPosition() == 9) {
            rDesignation = registration_txtDesignationOther.getText().toString();
        }

        // cust_id, state_id, city_id and divid go through Integer.parseInt, so a non-numeric or
        // null value throws NumberFormatException here before any request is sent.
        String profileJson = "{\"customerid\":" + Integer.parseInt(cust_data.get(0).getCust_id()) + ",";
        // JSONObject.quote adds quotes and escapes text; the mobiles, pin and bid are inserted raw
        // and travel as bare JSON tokens.
        profileJson += "\"customername\":" + JSONObject.quote(registration_txtFirstName.getText().toString()) + ",";
        profileJson += "\"gender\":\"M\",";
        profileJson += "\"personalcontact\":" + registration_txtRegMobile.getText().toString() + ",";
        profileJson += "\"homecontact\":" + registration_txtMobile.getText().toString() + ",";
        profileJson += "\"address\":" + JSONObject.quote(validation.checkString(registration_txtAddress.getText().toString())) + ",";
        profileJson += "\"stateid\":" + Integer.parseInt(state_id) + ",";
        profileJson += "\"cityid\":" + Integer.parseInt(city_id) + ",";
        profileJson += "\"pincode\":" + registration_txtPin.getText().toString() + ",";
        profileJson += "\"birthdate\":" + "\"" + registration_txtDob.getText().toString() + "\"" + ",";
        profileJson += "\"marriagedate\":" + "\"" + registration_txtDoa.getText().toString() + "\"" + ",";
        profileJson += "\"category\":" + "\"" + validation.checkString(rCategory) + "\"" + ",";
        // Concatenating a Boolean writes true or false without quotes.
        profileJson += "\"mdrttick\":" + rMDRT + ",";
        // NO_WRAP keeps the base64 footer on one line, so the JSON string holds no line breaks.
        profileJson += "\"profilepicture\":\"" + Base64.encodeToString(rFooterImg, Base64.NO_WRAP) + "\"" + ",";
        profileJson += "\"licbranchid\":" + bid + ",";
        profileJson += "\"licdivisionentryid\":" + Integer.parseInt(divid) + ",";
        profileJson += "\"password\":\"" + "password\",";
        profileJson += "\"designation\":" + JSONObject.quote(rDesignation) + ",";
        profileJson += "\"club_member\":\"" + validation.checkString(rClubMember) + "\",";
        profileJson += "\"lifeinsurance\":" + rLifeInsure + ",";
        profileJson += "\"nonlife\":" + rNonLife + ",";
        profileJson += "\"healthinsurance\":" + rHealthInsurance + ",";
        profileJson += "\"mutualfunds\":" + rMutualFunds + ",";
        profileJson += "\"other\":" + rOthes + ",";
        profileJson += "\"website\":" + JSONObject.quote(validation.checkString(registration_txtWebsite.getText().toString())) + ",";
        profileJson += "\"efrom\":\"A\",";
        profileJson += "\"edate\":\"01-01-2000\",";
        profileJson += "\"emailid\":" + JSONObject.quote(registration_txtEmail.getText().toString()) + "}";

        // The JSON travels as a text/plain part next to the optional image part.
        RequestBody profileBody = RequestBody.create(MediaType.parse("text/plain"), profileJson);

        Log.e("editProfile", profileBody.toString());

        // A new Retrofit client is built for every call; the lookup methods below do the same.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://profile-api.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<RequestImage> call = api.postImage(img, profileBody);
        call.enqueue(new Callback<RequestImage>() {
            @Override
            public void onResponse(Call<RequestImage> call, Response<RequestImage> response) {

                // body() is null for non-success HTTP codes or an empty reply, and that case only
                // hides the loader.
                RequestImage mainImage = response.body();

                if (mainImage != null) {
                    String Message = response.body().Message;

                    // Compared case-insensitively with "Pass"; a null Message would throw a
                    // NullPointerException here.
                    if (Message.equalsIgnoreCase("Pass")) {
                        // The record is found again by cust_id, and all edited fields, ids, flags
                        // and both images are written inside one transaction that is committed
                        // before the dialog opens.
                        ProfileData profile = realm.where(ProfileData.class).equalTo("cust_id", cust_data.get(0).getCust_id()).findFirst();
                        realm.beginTransaction();
                        profile.setFirstName(registration_txtFirstName.getText().toString());
                        profile.setDesignation(rDesignation);
                        profile.setDOB(registration_txtDob.getText().toString());
                        profile.setDOM(registration_txtDoa.getText().toString());
                        profile.setCompany(validation.checkString(registration_txtCompanyName.getText().toString()));
                        profile.setAddress(validation.checkString(registration_txtAddress.getText().toString()));
                        profile.setCity(registration_txtCity.getText().toString());
                        profile.setState(registration_txtState.getText().toString());
                        profile.setCity_id(city_id);
                        profile.setState_id(state_id);
                        profile.setMobile(registration_txtRegMobile.getText().toString());
                        profile.setMobile2(validation.checkString(registration_txtMobile.getText().toString()));
                        profile.setEmail(registration_txtEmail.getText().toString());
                        profile.setWebsite(validation.checkString(registration_txtWebsite.getText().toString()));
                        profile.setBranch(branch_name.getText().toString());
                        profile.setDivision(registration_txtDivision.getText().toString());
                        profile.setBranchcode(registration_txtLicBr.getText().toString());
                        profile.setBranch_id(bid);
                        profile.setDivision_id(divid);
                        profile.setCategory(validation.checkString(rCategory));
                        profile.setClubMember(validation.checkString(rClubMember));
                        profile.setMDRT(rMDRT.toString());
                        profile.setLifeInsurance(rLifeInsure.toString());
                        profile.setNonLife(rNonLife.toString());
                        profile.setHealthInsurance(rHealthInsurance.toString());
                        profile.setOthers(rOthes.toString());
                        profile.setMutualFunds(rMutualFunds.toString());
                        profile.setHeaderImage(headerImg);
                        profile.setFooterImage(rFooterImg);
                        realm.commitTransaction();
                        // Shows the restart prompt, confirms with a toast, then hides the loader.
                        Destroy_Dialog();
                        Toast.makeText(getApplicationContext(), "Data Saved Successfully", Toast.LENGTH_LONG).show();

                        Util.showLoderDialog(linearLoaderDialog, MyProfileActivity.this, false);

                    } else {
                        // Any other Message only hides the loader, with no message to the user.
                        Util.showLoderDialog(linearLoaderDialog, MyProfileActivity.this, false);

                    }

                } else {
                    Util.showLoderDialog(linearLoaderDialog, MyProfileActivity.this, false);
                }

            }

            @Override
            public void onFailure(Call<RequestImage> call, Throwable t) {
                // Network or parsing failures are only logged before the loader is hidden.
                Log.d("Response", "Error " + t.getMessage());
                Util.showLoderDialog(linearLoaderDialog, MyProfileActivity.this, false);

            }
        });
    }

    /**
     * Asks for a restart; "yes" removes the "License" and "checkMobile" preference keys and starts
     * the app's launch intent with FLAG_ACTIVITY_CLEAR_TOP. The dialog has no other button.
     */
    public void Destroy_Dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Restart Your App");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(MyProfileActivity.this);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.remove("License");
                editor.remove("checkMobile");
                // apply() writes the preferences asynchronously, so the restart does not wait for
                // the disk write.
                editor.apply();
                Intent mStartActivity = MyProfileActivity.this.getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(MyProfileActivity.this.getBaseContext().getPackageName());
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mStartActivity);

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    //Clear Text
    private void clearText() {
        // Resets the cached text fields to empty strings; the flags, ids and image fields are not
        // touched.
        rFirstName = "";
        rDob = "";
        rAddress = "";
        rCity = "";
        rPin = "";
        rMobile = "";
        rEmail = "";
        rPayment_Type = "";
        rDivision = "";
        rBranch = "";
        rState = "";
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Routes by spinner id; each case stores the chosen label in its shared field.
        if (parent != null) {
            switch (parent.getId()) {
                case R.id.registration_txtDesignation: {
                    // Position 0 sets rDesignation to "Select", and the free-text field keeps
                    // whatever it held.
                    if (registration_txtDesignation.getSelectedItemPosition() != 0) {
                        rDesignation = parent.getItemAtPosition(position).toString();
                        Log.e("Design", rDesignation);
                        // Copying the label into the free-text field also fires its watcher, which
                        // sets rDesignation to the same text.
                        registration_txtDesignationOther.setText(rDesignation);
                        // Position 9 refills the free-text field from the stored record's
                        // designation when there is one, shows the field, and takes its text as
                        // rDesignation.
                        if (registration_txtDesignation.getSelectedItemPosition() == 9) {
                            realm = Realm.getDefaultInstance();
                            RealmResults<ProfileData> profiles = realm.where(ProfileData.class).findAll();
                            if (profiles.get(0).getDesignation() != null) {
                                registration_txtDesignationOther.setText(profiles.get(0).getDesignation());
                            }
                            other_desig.setVisibility(View.VISIBLE);
                            rDesignation = registration_txtDesignationOther.getText().toString();
                        } else {
                            // Any other entry hides the free-text field and uses the label itself.
                            other_desig.setVisibility(View.GONE);
                            rDesignation = parent.getItemAtPosition(position).toString();
                        }
                    } else {
                        rDesignation = "Select";
                    }
                }
                break;

                case R.id.registration_cmbCategory: {
                    // Category and club labels are stored as shown; validation.checkString is
                    // applied to them only when the JSON is built.
                    rCategory = parent.getItemAtPosition(position).toString();
                }
                break;

                case R.id.registration_cmbClubMember: {
                    rClubMember = parent.getItemAtPosition(position).toString();
                }
                break;

            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Queries the DATA column through a CursorLoader whose loadInBackground runs on the calling
     * thread, then reads the first row; a URI with no such row or column throws.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(MyProfileActivity.this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent imageReturnedIntent) {

        // Handles three flows: a Crop pick starts cropping, a Crop result of any code goes to
        // handleCrop, and a header pick is decoded below.
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(imageReturnedIntent.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, imageReturnedIntent);
        }
        InputStream inputStream;

        // The chosen header is shown from its URI, decoded again from a fresh stream, and encoded
        // into headerImg.
        if (requestCode == SELECT_PHOTO_Header && resultCode == RESULT_OK) {
            headerimageuri = imageReturnedIntent.getData();
            headerstrUrl = headerimageuri.getPath().toString();
            inputStream = null;
            try {
                inputStream = getContentResolver().openInputStream(headerimageuri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            Bitmap bitMap = BitmapFactory.decodeStream(inputStream);
            viewheader_Image.setImageURI(headerimageuri);
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inScaled = false;
                opts.inDither = false;
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                headerbmp = BitmapFactory.decodeStream(getContentResolver().openInputStream(headerimageuri));
                // Forced to 100x70 whatever the source shape, for example 1000x1000 becomes
                // 100x70; this is smaller than the 160x83 default.
                Bitmap bmp1 = Bitmap.createScaledBitmap(headerbmp, 100, 70, false);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bmp1.compress(Bitmap.CompressFormat.PNG, 90, stream);
                headerImg = stream.toByteArray();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each crop writes to the same "cropped" file in the cache directory, overwriting the previous
     * result; asSquare asks for a square selection.
     */
    private void beginCrop(Uri source) {
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        new Crop(source).output(destination).asSquare().start(MyProfileActivity.this);
    }

    /**
     * On success the crop is shown, kept as the upload file, and re-encoded as a 200x200 PNG into
     * rFooterImg, with bmpFooter ready for rotation; a cancelled crop changes nothing.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            viewImage.setImageURI(Crop.getOutput(result));
            Uri img_uri = Crop.getOutput(result);
            file_profileImg = new File(img_uri.getPath());

            try {
                bmpFooter = MediaStore.Images.Media.getBitmap(getContentResolver(), img_uri);
                Bitmap bmp1 = Bitmap.createScaledBitmap(bmpFooter, 200, 200, false);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bmp1.compress(Bitmap.CompressFormat.PNG, 100, stream);
                rFooterImg = stream.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            // crop error
            Toast.makeText(MyProfileActivity.this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent(this, FirstStatupActivity.class);
        ActivityOptions activityOptions = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_right);
        startActivity(intent, activityOptions.toBundle());
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home item finishes the screen, but true is returned for every item, so all of
        // them count as handled.
        if (android.R.id.home == item.getItemId()) {
            finish();
        }

        return true;
    }

    /**
     * Sends the branch number to api.checkbranch; on a "Success" reply it hides the keyboard and
     * takes divid, bid, division and branch name from the first data entry, while any other reply
     * leaves them as the watcher cleared them.
     */
    public void getBranchcode(String branchCode) {

        includeProgress.setVisibility(View.VISIBLE);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://profile-api.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<BranchCode> call = api.checkbranch(branchCode);
        call.enqueue(new Callback<BranchCode>() {
            @Override
            public void onResponse(Call<BranchCode> call, Response<BranchCode> response) {
                includeProgress.setVisibility(View.GONE);
                // A null body only hides the progress view; a null Message or an empty dataList on
                // a "Success" reply would throw.
                if (response.body() != null) {
                    String messgae = response.body().Message;
                    List<BranchCode.Data> dataList = response.body().dataList;

                    if (messgae.equals("Success")) {
                        hideSoftKeyboard();
                        divid = dataList.get(0).getDivid();
                        bid = dataList.get(0).getBranchid();
                        registration_txtDivision.setText(dataList.get(0).getDivname());
                        branch_name.setText(dataList.get(0).getBranchname());
                    }
                }
            }

            @Override
            public void onFailure(Call<BranchCode> call, Throwable t) {
                Log.d("onResponse", "---------------------" + t.toString());
                includeProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the pin to api.checkpin; on a "Success" reply it fills city, state and both ids from
     * the first entry, and any other reply sets an error on the pin's text_input_layout.
     */
    public void getCityState(String pinCode) {

        includeProgress.setVisibility(View.VISIBLE);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://profile-api.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<CityState> call = api.checkpin(pinCode);
        call.enqueue(new Callback<CityState>() {
            @Override
            public void onResponse(Call<CityState> call, Response<CityState> response) {
                includeProgress.setVisibility(View.GONE);
                if (response.body() != null) {
                    String messgae = response.body().Message;
                    List<CityState.Data> dataList = response.body().dataList;
                    if (messgae.equals("Success")) {
                        hideSoftKeyboard();
                        registration_txtCity.setText(dataList.get(0).city_name);
                        registration_txtState.setText(dataList.get(0).state_name);
                        state_id = (dataList.get(0).state_id);
                        city_id = (dataList.get(0).city_id);
                    } else {
                        TextInputLayout textInputTextPin = findViewById(R.id.text_input_layout);
                        textInputTextPin.setError("Sorry!! Please Enter Another Pin Code");
                    }
                }
            }

            @Override
            public void onFailure(Call<CityState> call, Throwable t) {
                Log.d("onResponse", "---------------------" + t.toString());
                includeProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The keyboard is hidden only when a view has focus, because its window token is needed.
     */
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps each Boolean flag equal to its checkbox, so submit reads the current ticks.
        switch (buttonView.getId()) {
            case R.id.registration_chkLifeInsurance:
                rLifeInsure = isChecked;
                break;
            case R.id.registration_chkNonLife:
                rNonLife = isChecked;
                break;
            case R.id.registration_chkHealthInsurance:
                rHealthInsurance = isChecked;
                break;
            case R.id.registration_chkMutualFunds:
                rMutualFunds = isChecked;
                break;
            case R.id.registration_chkOthers:
                rOthes = isChecked;

                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Yes sets rMDRT to true and No sets it to false; any other id, such as -1 after the group
        // is cleared, leaves the value unchanged.
        switch (checkedId) {
            case R.id.registation_radioYes:
                rMDRT = true;
                break;
            case R.id.registation_radioNo:
                rMDRT = false;
                break;
        }
    }
}

/*
 * Collects one prospect activity (date, time, call type, specification, description and a
 * reminder) on a form, saves it through MyDataBase, then lets the user send a thank-you text
 * through the SMS app and writes the activity to the device calendar and alarm clock. Intent
 * extras decide whether the form starts empty, is filled from a stored activity, or is read-only.
 * The activity moment lives in cal and the m* fields, and the reminder lives in remdcal and the
 * rm* fields. The Remind Me spinner, the date and time pickers and readActivity all write this
 * state, and calendarEvent reads it back after a successful save.
 */
package com.quaridor.prospect;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.telephony.SmsManager;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.quaridor.R;
import com.quaridor.adapter.CustomAdapter;
import com.quaridor.bimagyan.App;
import com.quaridor.model.CustomerDetails;
import com.quaridor.model.DigitalCardDB;
import com.quaridor.model.ProfileData;
import com.quaridor.model.SpinnerModel;
import com.quaridor.realm.ProfileRealmController;
import com.quaridor.utils.Constant;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;
import com.quaridor.utils.RealmController;
import com.quaridor.utils.Util;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own click listener: onClick routes the date, reminder date, time, reminder time and
 * submit views by their ids.
 */
public class ProspectActivity extends AppCompatActivity implements View.OnClickListener {

    public static int tempSpinnerPosition;
    /**
     * Request code handed to requestPermissions in checkPermissionNew.
     */
    public static final int Request_Permission = 10;
    private ArrayAdapter<CharSequence> ArrayspinnerCallType;
    private ArrayAdapter<CharSequence> ArrayspinnerRemind;
    private ArrayAdapter<CharSequence> ArrayspinnerType;
    private ActionBar actionBar;
    /**
     * Set by UpdateProfile only when the stored profile id is nonzero; otherwise it keeps its
     * default 0.
     */
    public int customerId;
    private CustomAdapter customSpinnerAdapt;
    private CustomerDetails customerDetails;
    /**
     * Day-first text shown to the user in txtDate and txtRemindDate.
     */
    private SimpleDateFormat displayDateFormat;
    /**
     * Year-first text kept in strAActDate and strARemind for saving. readActivity reads year,
     * month and day back from it by fixed character positions, so the pattern must stay
     * yyyy-MM-dd.
     */
    private SimpleDateFormat storageDateFormat;
    private ProfileRealmController custRealm;
    private RealmResults<ProfileData> detailRealms;
    private DatePickerDialog fromDatePickerDialog;
    /**
     * Activity day, with mMonth and mYear. The month is zero-based like Calendar.MONTH, so January
     * is 0. Together with mHour and mMinute these are the values cal is rebuilt from before each
     * use.
     */
    private int mDate;
    private ArrayList<SpinnerModel> mSpinnerList = new ArrayList<>();
    private int mHour;
    private int mMinute;
    private int mMonth;
    private int mYear;
    private String Pname;
    private String phone;
    public String rFirstName;
    public String rLastName;
    /**
     * Reminder hour and minute; with rmMonth, rmYear and rmDate they mirror the m* fields for the
     * reminder and feed remdcal. rmMonth is zero-based as well.
     */
    private int rmHour;
    private int rmMinute;
    private int rmMonth;
    private int rmYear;
    private DatePickerDialog RemindDatePickerDialog;
    private int rmDate;
    private RadioButton rdFacetoface;
    private RadioButton rdTelephonic;
    private Realm realm;
    private SmsManager sms;
    private Spinner spinnerType;
    private Spinner spinner_RemindMe;
    EditText txtDate;
    EditText txtDescription;
    EditText txtProspectName;
    EditText txtRemindDate;
    EditText txtRemindTime;
    EditText txtTime;
    /**
     * Display texts copied from the form by declaration(). The matching strAActDate and strARemind
     * hold storage-format dates set by the pickers, the Remind Me spinner or readActivity.
     */
    String strActDate;
    String strActTime;
    String strAActDate;
    String strAActTime;
    String strPID;
    String strDesc;
    String strType;
    String strCallType;
    String strrRemindon;
    String strRemindMe;
    String strPName;
    String strRemind;
    String strARemind;
    String strRemindTime;
    String strARemindTime;
    /**
     * Outcome returned by saveandUpdateProspectActivity; only the values "Update" and "Save" lead
     * to calendarEvent and a success toast.
     */
    String result = "";
    /**
     * Activity id: the value from loadActId for a new activity, or the aID extra when an existing
     * one is opened.
     */
    String mid;
    String Client_Agent;
    String strPMobile;
    String strSpecs;
    /**
     * Link placed in the SMS text. It is taken from the DigitalCardUrl preferences, else from the
     * first DigitalCardDB row in Realm, else left null.
     */
    String DigitalCardLInk;
    /**
     * Starts as "A" or "P" from the PAgentClient extra and chooses the specification list.
     * readActivity may replace it with "Agent" or "Policy", and calendarEvent appends it to the
     * event title.
     */
    String ForAgentClient;

    /**
     * Activity moment. The spinner listener shifts it temporarily to compute a reminder and then
     * resets it to the m* fields. Its seconds and milliseconds are never set by this class beyond
     * the setTime call in onCreate.
     */
    Calendar cal = Calendar.getInstance();
    /**
     * End of the calendar event; calendarEvent sets it to one hour after cal.
     */
    Calendar endcal = Calendar.getInstance();

    /**
     * Reminder moment. calendarEvent subtracts it from cal to get the reminder lead time in
     * minutes.
     */
    Calendar remdcal = Calendar.getInstance();
    private String custName = "";
    /**
     * Matches only broadcasts whose action is SMS_SENT; it is registered together with
     * smsSentReceiver in onResume.
     */
    IntentFilter filter;

    private MyDataBase mdb = null;
    private SQLiteDatabase db = null;
    TextView txtBasicDetails;
    /**
     * Filled by CalendarHelper.listCalendarId. calendarEvent takes one key and parses its value as
     * the calendar id.
     */
    private Hashtable<String, String> calendarIdTable;

    /**
     * Loads the stored profile through mdb and copies first name, last name and id into fields. A
     * null name or a zero id is skipped, so the earlier value survives. The method opens mdb and
     * closes it again before returning.
     */
    public void UpdateProfile() {
        mdb.open();
        customerDetails = mdb.readProfile(this, "");
        if (customerDetails.mFirstName != null) {
            rFirstName = customerDetails.getFirstName();
        }

        if (customerDetails.mLastName != null) {
            rLastName = customerDetails.getLastName();
        }

        if (customerDetails.mId != 0) {
            customerId = customerDetails.mId;
        }
        mdb.close();
    }

    /**
     * Activity record that mdb.readActivity loads when an aID extra is present; otherwise it stays
     * an empty CustomerDetails.
     */
    private CustomerDetails cust = new CustomerDetails();

    /**
     * Order matters here. init() must bind the views before the intent extras fill them. The m*
     * fields must hold today's date before setDateTimeField copies them into cal. Both spinner
     * adapters must be set before readActivity looks up positions in them.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_prospect_activity);
        // mdb must exist before UpdateProfile, which uses it on the next line.
        mdb = new MyDataBase(this);
        UpdateProfile();
        mSpinnerList = mdb.readProspectName();
        filter = new IntentFilter("SMS_SENT");
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.prospect_green)));
        }
        displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        storageDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        init();
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Each extra is read only when present. PName fills the disabled name field and seeds
        // strPName, which declaration later overwrites from that same field.
        if (this.getIntent().getStringExtra("pID") != null) {
            strPID = this.getIntent().getStringExtra("pID").toString();
        }
        if (this.getIntent().getStringExtra("PName") != null) {
            txtProspectName.setText(this.getIntent().getStringExtra("PName").toString());
            strPName = this.getIntent().getStringExtra("PName").toString();
        }
        // Any PAgentClient value other than "A", including a missing extra, falls back to "P" and
        // the policy label.
        if (this.getIntent().getStringExtra("PAgentClient") != null) {
            if (this.getIntent().getStringExtra("PAgentClient").toString().equals("A")) {
                ForAgentClient = "A";
                txtBasicDetails.setText("Basic Details : For Agent");

            } else if (this.getIntent().getStringExtra("PAgentClient").toString().equals("P")) {
                ForAgentClient = "P";
                txtBasicDetails.setText("Basic Details : For Policy");

            } else {
                ForAgentClient = "P";
                txtBasicDetails.setText("Basic Details : For Policy");

            }
        } else {
            ForAgentClient = "P";
            txtBasicDetails.setText("Basic Details : For Policy");
        }

        // strPMobile is the number sendMessage uses; it stays null if the extra is missing.
        if (this.getIntent().getStringExtra("PMobile") != null) {
            strPMobile = this.getIntent().getStringExtra("PMobile").toString();
        }

        // The permission request is asynchronous, so the rest of onCreate runs without waiting for
        // the user's answer.
        checkPermissionNew();

        // mdb is opened here and left open for the save on submit; onDestroy closes it.
        mdb.open();
        mid = String.valueOf(mdb.loadActId());

        // A new activity starts on today's date. mHour and mMinute stay 0 until a time is picked
        // or readActivity fills them.
        Date mdate = new Date();
        cal.setTime(mdate);
        mMonth = cal.get(Calendar.MONTH);
        mYear = cal.get(Calendar.YEAR);
        mDate = cal.get(Calendar.DAY_OF_MONTH);
        setDateTimeField();

        // Agent prospects get the agent specification list; every other value uses the entry-type
        // list.
        if (ForAgentClient.equals("P")) {
            ArrayspinnerType = ArrayAdapter.createFromResource(this, R.array.prospect_Acvitity_Entry_Type, android.R.layout.simple_spinner_item);
            ArrayspinnerType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerType.setAdapter(ArrayspinnerType);
        } else if (ForAgentClient.equals("A")) {
            ArrayspinnerType = ArrayAdapter.createFromResource(this, R.array.prospect_Acvitity_Agent, android.R.layout.simple_spinner_item);
            ArrayspinnerType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerType.setAdapter(ArrayspinnerType);
        } else {
            ArrayspinnerType = ArrayAdapter.createFromResource(this, R.array.prospect_Acvitity_Entry_Type, android.R.layout.simple_spinner_item);
            ArrayspinnerType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerType.setAdapter(ArrayspinnerType);
        }
        ArrayspinnerRemind = ArrayAdapter.createFromResource(this, R.array.prospect_Acvitity_Entry_Remind, android.R.layout.simple_spinner_item);
        ArrayspinnerRemind.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_RemindMe.setAdapter(ArrayspinnerRemind);

        Button btSubmit = findViewById(R.id.prospectActivity_btnSubmit);
        if (btSubmit != null) {
            btSubmit.setOnClickListener(this);
        }
        // With an aID extra the stored activity is loaded into cust. An aView extra of any value
        // disables every input and the submit button; without it they are enabled for editing.
        // readActivity then copies cust into the form.
        if (this.getIntent().getStringExtra("aID") != null) {
            mid = this.getIntent().getStringExtra("aID").toString();
            cust = mdb.readActivity(mid);
            if (this.getIntent().getStringExtra("aView") != null) {
                txtDate.setEnabled(false);
                txtTime.setEnabled(false);
                txtDescription.setEnabled(false);
                txtProspectName.setEnabled(false);
                spinnerType.setEnabled(false);
                txtRemindDate.setEnabled(false);
                txtRemindTime.setEnabled(false);
                rdTelephonic.setEnabled(false);
                rdFacetoface.setEnabled(false);
                spinner_RemindMe.setEnabled(false);
                btSubmit.setBackgroundColor(getResources().getColor(R.color.btndisable));
                btSubmit.setEnabled(false);
            } else {
                txtDate.setEnabled(true);
                txtTime.setEnabled(true);
                txtDescription.setEnabled(true);
                txtProspectName.setEnabled(true);
                spinnerType.setEnabled(true);
                txtRemindDate.setEnabled(true);
                txtRemindTime.setEnabled(true);
                rdTelephonic.setEnabled(true);
                rdFacetoface.setEnabled(true);
                spinner_RemindMe.setEnabled(true);
                btSubmit.setEnabled(true);
            }
            readActivity();
        }

        // Recomputes the reminder whenever the Remind Me choice changes. cal is rebuilt from the
        // m* fields and moved back by the chosen lead. The result is copied into the rm* fields,
        // remdcal and the reminder text fields, and cal is then reset to the m* fields so later
        // code sees the activity moment again.
        spinner_RemindMe.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The item text itself is the switch key, so the case labels must match the
                // strings in the prospect_Acvitity_Entry_Remind array exactly. Any other text goes
                // to default, which only resets cal.
                strrRemindon = adapterView.getItemAtPosition(position).toString();
                cal.set(Calendar.MONTH, mMonth);
                cal.set(Calendar.YEAR, mYear);
                cal.set(Calendar.DAY_OF_MONTH, mDate);
                cal.set(Calendar.HOUR_OF_DAY, mHour);
                cal.set(Calendar.MINUTE, mMinute);
                cal.set(Calendar.HOUR_OF_DAY, mHour);
                cal.set(Calendar.MINUTE, mMinute);
                switch (strrRemindon) {
                    // No shift, so the reminder equals the activity. Unlike the other cases,
                    // rmHour and rmMinute are set here even when no time has been entered.
                    case "Ontime":
                        rmHour = cal.get(Calendar.HOUR_OF_DAY);
                        rmMinute = cal.get(Calendar.MINUTE);
                        rmMonth = cal.get(Calendar.MONTH);
                        rmYear = cal.get(Calendar.YEAR);
                        rmDate = cal.get(Calendar.DAY_OF_MONTH);

                        // The reminder text fields are written only once the activity date or time
                        // is filled. On an empty form the listener changes just the rm* fields and
                        // remdcal.
                        if (txtDate.getText().length() > 0) {
                            strARemind = storageDateFormat.format(cal.getTime());
                            txtRemindDate.setText(displayDateFormat.format(cal.getTime()));
                        }
                        if (txtTime.getText().length() > 0) {
                            updateRemindTime(rmHour, rmMinute);
                        }
                        // remdcal gets the shifted fields one by one; its seconds keep whatever
                        // value they had.
                        remdcal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
                        remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                        remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                        remdcal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
                        remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));

                        Log.e("Reminder Date New At Date", String.valueOf(remdcal.getTime()));
                        Log.e("Reminder Date MilliSecond At Date", String.valueOf(remdcal.getTimeInMillis()));
                        // Undo the shift so cal matches the activity again before the next handler
                        // reads it.
                        cal.set(Calendar.MONTH, mMonth);
                        cal.set(Calendar.YEAR, mYear);
                        cal.set(Calendar.DAY_OF_MONTH, mDate);
                        cal.set(Calendar.HOUR_OF_DAY, mHour);
                        cal.set(Calendar.MINUTE, mMinute);
                        break;
                    case "15 Minute":
                        // Example: an activity at 9:10 with 15 Minute gives cal 8:55, so rmHour is
                        // 8, rmMinute is 55 and the reminder field reads 8:55 AM. At 0:10 the
                        // shift crosses midnight, and the previous day becomes the reminder date.
                        cal.add(Calendar.MINUTE, -15);
                        rmMonth = cal.get(Calendar.MONTH);
                        rmYear = cal.get(Calendar.YEAR);
                        rmDate = cal.get(Calendar.DAY_OF_MONTH);

                        if (txtDate.getText().length() > 0) {
                            strARemind = storageDateFormat.format(cal.getTime());
                            txtRemindDate.setText(displayDateFormat.format(cal.getTime()));
                        }
                        if (txtTime.getText().length() > 0) {
                            rmHour = cal.get(Calendar.HOUR_OF_DAY);
                            rmMinute = cal.get(Calendar.MINUTE);
                            updateRemindTime(rmHour, rmMinute);
                        }
                        remdcal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
                        remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                        remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                        remdcal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
                        remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));

                        Log.e("Reminder Date New At Date", String.valueOf(remdcal.getTime()));
                        Log.e("Reminder Date MilliSecond At Date", String.valueOf(remdcal.getTimeInMillis()));
                        cal.set(Calendar.MONTH, mMonth);
                        cal.set(Calendar.YEAR, mYear);
                        cal.set(Calendar.DAY_OF_MONTH, mDate);
                        cal.set(Calendar.HOUR_OF_DAY, mHour);
                        cal.set(Calendar.MINUTE, mMinute);
                        break;
                    case "30 Minute":
                        cal.add(Calendar.MINUTE, -30);
                        rmMonth = cal.get(Calendar.MONTH);
                        rmYear = cal.get(Calendar.YEAR);
                        rmDate = cal.get(Calendar.DAY_OF_MONTH);

                        if (txtDate.getText().length() > 0) {
                            strARemind = storageDateFormat.format(cal.getTime());
                            txtRemindDate.setText(displayDateFormat.format(cal.getTime()));
                        }
                        if (txtTime.getText().length() > 0) {
                            rmHour = cal.get(Calendar.HOUR_OF_DAY);
                            rmMinute = cal.get(Calendar.MINUTE);
                            updateRemindTime(rmHour, rmMinute);
                        }
                        remdcal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
                        remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                        remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                        remdcal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
                        remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));

                        Log.e("Reminder Date New At Date", String.valueOf(remdcal.getTime()));
                        Log.e("Reminder Date MilliSecond At Date", String.valueOf(remdcal.getTimeInMillis()));
                        cal.set(Calendar.MONTH, mMonth);
                        cal.set(Calendar.YEAR, mYear);
                        cal.set(Calendar.DAY_OF_MONTH, mDate);
                        cal.set(Calendar.HOUR_OF_DAY, mHour);
                        cal.set(Calendar.MINUTE, mMinute);
                        break;
                    case "1 Hour":
                        // add on HOUR_OF_DAY carries into the date, so a 0:30 activity gets a
                        // reminder at 23:30 on the previous day.
                        cal.add(Calendar.HOUR_OF_DAY, -1);
                        rmMonth = cal.get(Calendar.MONTH);
                        rmYear = cal.get(Calendar.YEAR);
                        rmDate = cal.get(Calendar.DAY_OF_MONTH);

                        if (txtDate.getText().length() > 0) {
                            strARemind = storageDateFormat.format(cal.getTime());
                            txtRemindDate.setText(displayDateFormat.format(cal.getTime()));
                        }
                        if (txtTime.getText().length() > 0) {
                            rmHour = cal.get(Calendar.HOUR_OF_DAY);
                            rmMinute = cal.get(Calendar.MINUTE);
                            updateRemindTime(rmHour, rmMinute);
                        }
                        remdcal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
                        remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                        remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                        remdcal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
                        remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));

                        Log.e("Reminder Date New At Date", String.valueOf(remdcal.getTime()));
                        Log.e("Reminder Date MilliSecond At Date", String.valueOf(remdcal.getTimeInMillis()));
                        cal.set(Calendar.MONTH, mMonth);
                        cal.set(Calendar.YEAR, mYear);
                        cal.set(Calendar.DAY_OF_MONTH, mDate);
                        cal.set(Calendar.HOUR_OF_DAY, mHour);
                        cal.set(Calendar.MINUTE, mMinute);
                        break;
                    case "1 Day":
                        // Moves back one day and keeps the clock time. add also adjusts month and
                        // year, so an activity on the first of a month is reminded on the last day
                        // of the previous month.
                        cal.add(Calendar.DATE, -1);
                        rmMonth = cal.get(Calendar.MONTH);
                        rmYear = cal.get(Calendar.YEAR);
                        rmDate = cal.get(Calendar.DAY_OF_MONTH);

                        if (txtDate.getText().length() > 0) {
                            strARemind = storageDateFormat.format(cal.getTime());
                            txtRemindDate.setText(displayDateFormat.format(cal.getTime()));
                        }
                        if (txtTime.getText().length() > 0) {
                            rmHour = cal.get(Calendar.HOUR_OF_DAY);
                            rmMinute = cal.get(Calendar.MINUTE);
                            updateRemindTime(rmHour, rmMinute);
                        }
                        remdcal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
                        remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                        remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                        remdcal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
                        remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));

                        Log.e("Reminder Date New At Date", String.valueOf(remdcal.getTime()));
                        Log.e("Reminder Date MilliSecond At Date", String.valueOf(remdcal.getTimeInMillis()));
                        cal.set(Calendar.MONTH, mMonth);
                        cal.set(Calendar.YEAR, mYear);
                        cal.set(Calendar.DAY_OF_MONTH, mDate);
                        cal.set(Calendar.HOUR_OF_DAY, mHour);
                        cal.set(Calendar.MINUTE, mMinute);
                        break;
                    case "2 Day":
                        cal.add(Calendar.DATE, -2);
                        rmMonth = cal.get(Calendar.MONTH);
                        rmYear = cal.get(Calendar.YEAR);
                        rmDate = cal.get(Calendar.DAY_OF_MONTH);

                        if (txtDate.getText().length() > 0) {
                            strARemind = storageDateFormat.format(cal.getTime());
                            txtRemindDate.setText(displayDateFormat.format(cal.getTime()));
                        }
                        if (txtTime.getText().length() > 0) {
                            rmHour = cal.get(Calendar.HOUR_OF_DAY);
                            rmMinute = cal.get(Calendar.MINUTE);
                            updateRemindTime(rmHour, rmMinute);
                        }

                        remdcal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
                        remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                        remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                        remdcal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
                        remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));

                        Log.e("Reminder Date New At Date", String.valueOf(remdcal.getTime()));
                        Log.e("Reminder Date MilliSecond At Date", String.valueOf(remdcal.getTimeInMillis()));
                        cal.set(Calendar.MONTH, mMonth);
                        cal.set(Calendar.YEAR, mYear);
                        cal.set(Calendar.DAY_OF_MONTH, mDate);
                        cal.set(Calendar.HOUR_OF_DAY, mHour);
                        cal.set(Calendar.MINUTE, mMinute);
                        break;
                    case "1 Week":
                        // Adding -1 to WEEK_OF_MONTH steps back exactly seven days and crosses
                        // month or year boundaries as needed.
                        cal.add(Calendar.WEEK_OF_MONTH, -1);
                        rmMonth = cal.get(Calendar.MONTH);
                        rmYear = cal.get(Calendar.YEAR);
                        rmDate = cal.get(Calendar.DAY_OF_MONTH);

                        if (txtDate.getText().length() > 0) {
                            strARemind = storageDateFormat.format(cal.getTime());
                            txtRemindDate.setText(displayDateFormat.format(cal.getTime()));
                        }
                        if (txtTime.getText().length() > 0) {
                            rmHour = cal.get(Calendar.HOUR_OF_DAY);
                            rmMinute = cal.get(Calendar.MINUTE);
                            updateRemindTime(rmHour, rmMinute);
                        }

                        remdcal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
                        remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                        remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                        remdcal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
                        remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));


                        Log.e("Reminder Date New At Date", String.valueOf(remdcal.getTime()));
                        Log.e("Reminder Date MilliSecond At Date", String.valueOf(remdcal.getTimeInMillis()));
                        cal.set(Calendar.MONTH, mMonth);
                        cal.set(Calendar.YEAR, mYear);
                        cal.set(Calendar.DAY_OF_MONTH, mDate);
                        cal.set(Calendar.HOUR_OF_DAY, mHour);
                        cal.set(Calendar.MINUTE, mMinute);
                        break;
                    // Unmatched text leaves the rm* fields, remdcal and the reminder text as they
                    // were.
                    default:
                        cal.set(Calendar.MONTH, mMonth);
                        cal.set(Calendar.YEAR, mYear);
                        cal.set(Calendar.DAY_OF_MONTH, mDate);
                        cal.set(Calendar.HOUR_OF_DAY, mHour);
                        cal.set(Calendar.MINUTE, mMinute);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The time fields open pickers on click; the date fields get their listeners in
        // setDateTimeField.
        txtTime.setOnClickListener(this);
        txtRemindTime.setOnClickListener(this);

        Util.statusBarColor(this, R.color.prospect_green);
        FontChange.setfont(this, findViewById(android.R.id.content), "fonts/robotoregular.ttf");

        // The second assignment replaces the first, so realm holds the default Realm instance, and
        // onDestroy closes that one.
        realm = RealmController.with(this).getRealm();
        realm = Realm.getDefaultInstance();

        // The preference link wins over the Realm row; when both are absent, DigitalCardLInk stays
        // null.
        DigitalCardDB digitCardDB = realm.where(DigitalCardDB.class).findFirst();
        SharedPreferences preference = getSharedPreferences("DigitalCardUrl", Context.MODE_PRIVATE);
        String Url = preference.getString("url", null);
        if (Url != null) {
            DigitalCardLInk = Url;
        } else if (digitCardDB != null) {
            DigitalCardLInk = digitCardDB.getUrl();
        }

    }

    /**
     * Binds the form views. TYPE_NULL on the date and time fields keeps the soft keyboard closed,
     * so their text comes only from the pickers, the spinner listener or readActivity. The name
     * field is disabled because the name comes from the intent or the stored activity.
     */
    private void init() {
        txtDate = findViewById(R.id.prospectActivity_txtDate);
        txtDate.setInputType(InputType.TYPE_NULL);
        txtTime = findViewById(R.id.prospectActivity_txtTime);
        txtTime.setInputType(InputType.TYPE_NULL);
        txtDescription = findViewById(R.id.prospectActivity_txtDesc);
        txtProspectName = findViewById(R.id.prospectActivity_txtName);
        txtProspectName.setEnabled(false);
        spinnerType = findViewById(R.id.prospectActivity_txtType);
        txtRemindDate = findViewById(R.id.prospectActivity_txtRemind);
        txtRemindDate.setInputType(InputType.TYPE_NULL);
        txtRemindTime = findViewById(R.id.prospectActivity_txtRemindTime);
        txtRemindTime.setInputType(InputType.TYPE_NULL);
        rdTelephonic = findViewById(R.id.prospectActivity_rdTelephonic);
        rdFacetoface = findViewById(R.id.prospectActivity_rdFacetoFace);
        txtBasicDetails = findViewById(R.id.txtBasicDetails);
        spinner_RemindMe = findViewById(R.id.spinner_RemindMe);
    }

    /**
     * Copies the current form into the str* fields just before validation. strCallType is assigned
     * only when a radio button is checked, so with neither checked it keeps its earlier value,
     * which may be null or the value readActivity set.
     */
    private void declaration() {
        strActDate = txtDate.getText().toString();
        strActTime = txtTime.getText().toString();

        strDesc = txtDescription.getText().toString();

        strType = spinnerType.getSelectedItem().toString();

        strRemind = txtRemindDate.getText().toString();

        strRemindTime = txtRemindTime.getText().toString();
        strRemindMe = spinner_RemindMe.getSelectedItem().toString();
        strPName = txtProspectName.getText().toString();

        if (rdTelephonic.isChecked()) {
            strCallType = "Tel";
        }
        if (rdFacetoface.isChecked()) {
            strCallType = "Face";
        }
    }

    /**
     * Empties the date, reminder and description fields and puts both spinners back on position 0.
     * The time field, the name and the radio buttons are left as they are.
     */
    private void clear() {
        txtDate.setText("");
        txtRemindDate.setText("");
        txtRemindTime.setText("");
        txtDescription.setText("");
        spinnerType.setSelection(0);
        spinner_RemindMe.setSelection(0);
    }

    /**
     * Registering here and unregistering in onPause keeps the pair balanced. Unregistering a
     * receiver that is not registered throws IllegalArgumentException, so the two calls must stay
     * together.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(smsSentReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(smsSentReceiver);
    }

    /**
     * Shows the result code of an SMS_SENT broadcast as a toast. On success it reads the name and
     * number extras, so a success broadcast must carry both or toString throws.
     */
    private BroadcastReceiver smsSentReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("SMS_SENT".equalsIgnoreCase(intent.getAction())) {
                String Rname = intent.getStringExtra("name");
                String RMobileNo = intent.getStringExtra("number");
                // getResultCode is the code set by whoever sent the broadcast; codes not listed
                // here produce no toast.
                switch (getResultCode()) {
                    case Activity.RESULT_OK: {
                        final Calendar cal = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                        Toast.makeText(ProspectActivity.this,
                                "SMS Has Been Sent To " + Rname.toString() + " - " + RMobileNo.toString() + " ",
                                Toast.LENGTH_SHORT).show();
                        break;

                    }
                    case SmsManager.RESULT_ERROR_RADIO_OFF: {
                        Toast.makeText(ProspectActivity.this, "Radio Off", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case SmsManager.RESULT_ERROR_NO_SERVICE: {
                        Toast.makeText(ProspectActivity.this, "No Service", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case SmsManager.RESULT_ERROR_NULL_PDU: {
                        Toast.makeText(ProspectActivity.this, "Null PDU", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE: {
                        Toast.makeText(ProspectActivity.this, "Generic Failure", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            }
        }
    };

    /**
     * Opens whichever app handles smsto: with the number filled in and the body under sms_body, so
     * the user finishes sending in that app. FLAG_ACTIVITY_NEW_TASK starts that app in its own
     * task. phone and Pname keep the last recipient.
     */
    private void sendMessage(String mobileNos, String pName, String strDate, String strTime, String name, int requestCode, String msg) {
        phone = mobileNos;
        Pname = pName;
        Uri uri = Uri.parse("smsto:" + mobileNos);
        Intent smsSIntent = new Intent(Intent.ACTION_SENDTO, uri);
        smsSIntent.putExtra("sms_body", msg);
        smsSIntent.putExtra("number", mobileNos);
        smsSIntent.putExtra("name", pName);
        smsSIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(smsSIntent);

    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                // Opens the activity date picker built in setDateTimeField.
                case R.id.prospectActivity_txtDate:
                    txtDate.setInputType(InputType.TYPE_NULL);
                    fromDatePickerDialog.show();
                    break;
                // The reminder date cannot be chosen after cal, the activity moment, so the
                // maximum is taken from cal each time the picker opens.
                case R.id.prospectActivity_txtRemind:

                    txtRemindTime.setInputType(InputType.TYPE_NULL);

                    RemindDatePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
                    RemindDatePickerDialog.show();
                    break;

                // Validation runs in a fixed order and stops at the first failure with a toast:
                // name, date, time, call type, specification, reminder date, reminder time. A null
                // strCallType reaches the outer else, which shows the same Select Activity Type
                // message as an empty one.
                case R.id.prospectActivity_btnSubmit:
                    this.declaration();
                    if (txtProspectName.getText().length() <= 0) {
                        Toast.makeText(this, "Prospect Name Can't Be Blank !!!", Toast.LENGTH_SHORT).show();
                    } else if (txtDate.getText().length() <= 0) {
                        Toast.makeText(this, "Prospect Date Can't Be Blank !!!", Toast.LENGTH_SHORT).show();
                    } else if (txtTime.getText().length() <= 0) {
                        Toast.makeText(this, "Prospect Time Can't Be Blank !!!", Toast.LENGTH_SHORT).show();
                    } else if (strCallType != null) {
                        if (strCallType.isEmpty() || strCallType.equalsIgnoreCase("")) {
                            Toast.makeText(this, "Please Select Activity Type !!!", Toast.LENGTH_SHORT).show();
                        } else if (spinnerType.getSelectedItemPosition() == 0) {
                            Toast.makeText(this, "Please Select Specification !!!", Toast.LENGTH_SHORT).show();
                        } else if (txtRemindDate.getText().length() <= 0) {
                            Toast.makeText(this, "Prospect Reminder Date Can't Be Blank !!!", Toast.LENGTH_SHORT).show();
                        } else if (txtRemindTime.getText().length() <= 0) {
                            Toast.makeText(this, "Prospect Reminder Time Can't Be Blank !!!", Toast.LENGTH_SHORT).show();
                        } else {
                            // Saving happens only with a prospect id from the pID extra or the
                            // stored activity. Without one, submit passes validation but nothing
                            // else happens.
                            if (strPID != null) {
                                mdb.open();

                                // The record is written before the dialog appears, so it is saved
                                // whichever button is pressed; result then decides the toast that
                                // follows. mHour, mMinute, rmHour and rmMinute are stored as text,
                                // which readActivity parses back with parseInt.
                                result = mdb.saveandUpdateProspectActivity(mid, strPID, strActDate, strAActDate, strActTime, strCallType, strType, strDesc, strRemindMe, strRemind, strARemind, strRemindTime, String.valueOf(mHour), String.valueOf(mMinute), String.valueOf(rmHour), String.valueOf(rmMinute), "T");

                                LayoutInflater localLayoutInflater = LayoutInflater.from(this);
                                View promptView = localLayoutInflater.inflate(R.layout.prompt_message, null);
                                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                                ad.setView(promptView);
                                ad.setTitle(Constant.APP_NAME);
                                ad.setIcon(R.drawable.launcge_icon);
                                ad.setCancelable(false);
                                final EditText input = promptView.findViewById(R.id.userMessage);
                                final TextView txtMessage = promptView.findViewById(R.id.txtMessage);
                                // custName becomes the first name of the profile found by looking
                                // up the first Realm profile row's first name. It stays empty when
                                // there is no profile detail.
                                detailRealms = ProfileRealmController.with(App.getInstance()).getCustomerDetails();

                                custRealm = ProfileRealmController.with(App.getInstance());
                                if (custRealm.hasDetail()) {
                                    custName = ProfileRealmController.with(App.getInstance())
                                            .getDetail(detailRealms.get(0).getFirstName()).getFirstName();
                                }
                                txtMessage.setText("Activity Update Message Sending to Prospect, Normal Message Charges Applicable as per tariff");
                                // Default message text, which the user can edit in the dialog. It
                                // embeds the display date and time, the card link and the sender's
                                // name.
                                input.setText("Dear " + strPName + "," + "\n\n" + "Thanks for giving me your precious time on " + strActDate + ", " + strActTime + " We assure you best and personalised services." + "\n\n" + DigitalCardLInk + "\n\n" + "Regards," + "\n" + custName);
                                input.setSingleLine(false);
                                input.setBackgroundResource(R.drawable.neweditextstyle);
                                // Yes sends the edited text through sendMessage, then adds the
                                // calendar event and shows a toast for a Save or Update result.
                                // The screen stays open afterwards.
                                ad.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // strPID must be numeric here. parseInt throws
                                        // NumberFormatException otherwise, and does so before the
                                        // message is sent.
                                        sendMessage(strPMobile, strPName, strActDate, strActTime, rFirstName + " " + rLastName, Integer.parseInt(strPID), input.getText().toString());
                                        if (result.equals("Update")) {
                                            calendarEvent();
                                            Toast.makeText(ProspectActivity.this, "Prospect Activity Update Successfully !!!", Toast.LENGTH_SHORT).show();
                                        }
                                        if (result.equals("Save")) {
                                            calendarEvent();
                                            Toast.makeText(ProspectActivity.this, "Prospect Activity Saved Successfully !!!", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });
                                // No skips the message, then runs the same calendar step and toast
                                // and finishes through the overridden finish().
                                ad.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        if (result.equals("Update")) {
                                            calendarEvent();
                                            Toast.makeText(ProspectActivity.this, "Prospect Activity Update Successfully !!!", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                        if (result.equals("Save")) {
                                            calendarEvent();
                                            Toast.makeText(ProspectActivity.this, "Prospect Activity Saved Successfully !!!", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    }

                                });
                                ad.create().show();
                            }

                        }
                    } else {
                        Toast.makeText(this, "Please Select Activity Type !!!", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case R.id.prospectActivity_txtTime:
                    //Use the current time as the default values for the picker

                    final Calendar c = Calendar.getInstance();
                    // The dialog opens on the current clock time, and mHour and mMinute change
                    // only when a time is chosen. The dialog uses a 12-hour face.
                    int curHour = c.get(Calendar.HOUR_OF_DAY);
                    int curMinute = c.get(Calendar.MINUTE);

                    Log.e("Calendar Date New At Time", String.valueOf(cal.getTime()));
                    Log.e("Calendar Date MilliSecond At Time", String.valueOf(cal.getTimeInMillis()));

                    // The chosen time becomes both the activity time and the reminder time
                    // (rmHour, rmMinute), and cal takes it on the current m* date. txtRemindTime
                    // is not rewritten here.
                    TimePickerDialog mTimePicker = new TimePickerDialog(ProspectActivity.this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                            //Update our UI with the user's chosen time.
                            mHour = selectedHour;
                            mMinute = selectedMinute;
                            rmHour = selectedHour;
                            rmMinute = selectedMinute;
                            cal.set(Calendar.MONTH, mMonth);
                            cal.set(Calendar.YEAR, mYear);
                            cal.set(Calendar.DAY_OF_MONTH, mDate);
                            cal.set(Calendar.HOUR_OF_DAY, selectedHour);
                            cal.set(Calendar.MINUTE, selectedMinute);

                            updateActTime(selectedHour, selectedMinute);
                            Log.e("After Change Calendar Date New At Time", String.valueOf(cal.getTime()));
                            Log.e("After Change Calendar Date MilliSecond At Time", String.valueOf(cal.getTimeInMillis()));
                        }
                    }, curHour, curMinute, false);
                    mTimePicker.show();
                    break;

                case R.id.prospectActivity_txtRemindTime:
                    //Use the current time as the default values for the picker
                    final Calendar rc = Calendar.getInstance();
                    // The same for rmHour and rmMinute and the reminder time.
                    int curRmHour = rc.get(Calendar.HOUR_OF_DAY);
                    int curRmMinute = rc.get(Calendar.MINUTE);
                    Log.e("Reminder Date New At Time", String.valueOf(remdcal.getTime()));
                    Log.e("Reminder Date MilliSecond At Time", String.valueOf(remdcal.getTimeInMillis()));

                    // Picking a reminder time by hand rebuilds remdcal from the rm* date and the
                    // chosen time. It then moves the Remind Me spinner to position 8; if that
                    // changes the selection, the spinner listener runs for the item at that
                    // position.
                    TimePickerDialog rmTimePicker = new TimePickerDialog(ProspectActivity.this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                            //Update our UI with the user's chosen time.
                            rmHour = selectedHour;
                            rmMinute = selectedMinute;
                            remdcal.set(Calendar.MONTH, rmMonth);
                            remdcal.set(Calendar.YEAR, rmYear);
                            remdcal.set(Calendar.DAY_OF_MONTH, rmDate);
                            remdcal.set(Calendar.HOUR_OF_DAY, rmHour);
                            remdcal.set(Calendar.MINUTE, rmMinute);
                            spinner_RemindMe.setSelection(8);
                            updateRemindTime(selectedHour, selectedMinute);
                            Log.e("After Change Reminder Date New At Time", String.valueOf(remdcal.getTime()));
                            Log.e("After Change Reminder Date MilliSecond At Time", String.valueOf(remdcal.getTimeInMillis()));
                        }
                    }, curRmHour, curRmMinute, false);
                    rmTimePicker.show();
                    break;

            }
        }
    }

    /**
     * Turns a 24-hour hour and minute into 12-hour text with an AM or PM marker. The hour has no
     * leading zero and the minute always has two digits. Traced examples: 0,5 gives 12:05 AM; 12,0
     * gives 12:00 PM; 13,5 gives 1:05 PM; 9,30 gives 9:30 AM. This shape is one the hh:mm a parser
     * in createEntryInAlarmClock accepts.
     */
    private void updateActTime(int selectedHour, int selectedMinute) {
        String timeSet = "";
        if (selectedHour > 12) {
            selectedHour -= 12;
            timeSet = "PM";
        } else if (selectedHour == 0) {
            selectedHour += 12;
            timeSet = "AM";
        } else if (selectedHour == 12) {
            timeSet = "PM";
        } else {
            timeSet = "AM";
        }

        String minutes = "";
        if (selectedMinute < 10)
            minutes = "0" + selectedMinute;
        else
            minutes = String.valueOf(selectedMinute);

        // Append in a StringBuilder
        String aTime = new StringBuilder().append(selectedHour).append(':')
                .append(minutes).append(" ").append(timeSet).toString();

        txtTime.setText(aTime);
    }

    /**
     * Same conversion as updateActTime, written to txtRemindTime. For example, hour 23 and minute
     * 45 give 11:45 PM, and hour 12 and minute 7 give 12:07 PM.
     */
    private void updateRemindTime(int selectedHour, int selectedMinute) {
        String timeSet = "";
        if (selectedHour > 12) {
            selectedHour -= 12;
            timeSet = "PM";
        } else if (selectedHour == 0) {
            selectedHour += 12;
            timeSet = "AM";
        } else if (selectedHour == 12) {
            timeSet = "PM";
        } else {
            timeSet = "AM";
        }

        String minutes = "";
        if (selectedMinute < 10)
            minutes = "0" + selectedMinute;
        else
            minutes = String.valueOf(selectedMinute);

        // Append in a StringBuilder
        String aTime = new StringBuilder().append(selectedHour).append(':')
                .append(minutes).append(" ").append(timeSet).toString();

        txtRemindTime.setText(aTime);
    }

    /**
     * Builds the two date pickers once, and both open on today's date whatever the fields hold. It
     * also pushes the current m* values into cal, so it must run after onCreate has set them.
     */
    @SuppressLint("SimpleDateFormat")
    private void setDateTimeField() {
        txtDate.setOnClickListener(this);
        txtRemindDate.setOnClickListener(this);

        cal.set(Calendar.MONTH, mMonth);
        cal.set(Calendar.YEAR, mYear);
        cal.set(Calendar.DAY_OF_MONTH, mDate);
        cal.set(Calendar.HOUR_OF_DAY, mHour);
        cal.set(Calendar.MINUTE, mMinute);

        Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // newDate keeps the current clock time. Only its date is formatted, once
                // year-first for storage and once day-first for display.
                newDate.set(year, monthOfYear, dayOfMonth);
                // The activity time is kept: cal takes the new date with the existing mHour and
                // mMinute. The reminder is not recomputed here; it follows only when the Remind Me
                // spinner fires.
                strAActDate = storageDateFormat.format(newDate.getTime());
                mDate = dayOfMonth;
                mMonth = monthOfYear;
                mYear = year;
                cal.set(Calendar.MONTH, mMonth);
                cal.set(Calendar.YEAR, mYear);
                cal.set(Calendar.DAY_OF_MONTH, mDate);
                cal.set(Calendar.HOUR_OF_DAY, mHour);
                cal.set(Calendar.MINUTE, mMinute);
                txtDate.setText(displayDateFormat.format(newDate.getTime()));
                Log.e("Calendar Date New At Date", String.valueOf(cal.getTime()));
                Log.e("Calendar Date MilliSecond At Date", String.valueOf(cal.getTimeInMillis()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        RemindDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                // Only the reminder date changes. remdcal keeps its hour and minute, cal is
                // untouched, and then position 8 is selected in the Remind Me spinner.
                strARemind = storageDateFormat.format(newDate.getTime());
                rmMonth = monthOfYear;
                rmYear = year;
                rmDate = dayOfMonth;
                remdcal.set(Calendar.MONTH, rmMonth);
                remdcal.set(Calendar.YEAR, rmYear);
                remdcal.set(Calendar.DAY_OF_MONTH, rmDate);

                txtRemindDate.setText(displayDateFormat.format(newDate.getTime()));
                spinner_RemindMe.setSelection(8);
                Log.e("Reminder Date New At Date", String.valueOf(remdcal.getTime()));
                Log.e("Reminder Date MilliSecond At Date", String.valueOf(remdcal.getTimeInMillis()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Each call to finish in this class first starts ProspectActivityList with a slide animation,
     * including the home button, back and the No button.
     */
    @Override
    public void finish() {
        Intent intent = new Intent(this, ProspectActivityList.class);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_left, R.anim.slide_out_left);
        startActivity(intent, options.toBundle());
        super.finish();
    }

    /**
     * The home button leaves through finish, then the call still passes on to the superclass.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets proAction to Close on the list before leaving; the home button goes through finish
     * without setting it.
     */
    @Override
    public void onBackPressed() {
        ProspectActivityList.proAction = "Close";
        finish();
    }

    /**
     * Fills the form and the date and time state from cust. The storage-format dates are split at
     * fixed positions 0-4, 5-7 and 8-10, so they must be yyyy-MM-dd. The hour and minute fields
     * must be numeric text, or parseInt throws.
     */
    private void readActivity() {

        if (mid != null) {
            txtProspectName.setText(cust.mFirstName + " " + cust.mLastName);
            if (cust.mMiddleName != null) {
                if (cust.mMiddleName.equals("A")) {
                    ForAgentClient = "Agent";
                } else {
                    ForAgentClient = "Policy";
                }
            }
            txtDate.setText(cust.mADate);
            txtTime.setText(cust.mATime);
            strCallType = cust.mAType;
            if (strCallType != null) {
                if (strCallType.equalsIgnoreCase("Tel")) {
                    rdTelephonic.setChecked(true);
                }
                if (strCallType.equalsIgnoreCase("Face")) {
                    rdFacetoface.setChecked(true);
                }
            }
            strPID = cust.mAPID;
            strType = cust.mACall;
            // Positions are looked up by item text; getPosition returns -1 for text that is not in
            // the list.
            spinnerType.setSelection(ArrayspinnerType.getPosition(cust.mACall));
            txtDescription.setText(cust.mADesc);
            spinner_RemindMe.setSelection(ArrayspinnerRemind.getPosition(cust.mARemindOn));
            strAActDate = cust.mAADate;
            String year = cust.mAADate.substring(0, 4);
            String month = cust.mAADate.substring(5, 7);
            String date = cust.mAADate.substring(8, 10);
            Log.e("Year", year);
            Log.e("Month", month);
            Log.e("Date", date);
            mHour = Integer.parseInt(cust.mAHour);
            mMinute = Integer.parseInt(cust.mAMinute);
            rmHour = Integer.parseInt(cust.mARHour);
            rmMinute = Integer.parseInt(cust.mARminute);

            mYear = Integer.parseInt(year);
            mMonth = Integer.parseInt(month);
            mDate = Integer.parseInt(date);
            // The stored month is 1-based. Subtracting 1 gives the Calendar month, so a stored 03
            // parses to 3 and becomes index 2.
            mMonth -= 1;
            cal.set(Calendar.MONTH, mMonth);
            cal.set(Calendar.YEAR, mYear);
            cal.set(Calendar.DAY_OF_MONTH, mDate);
            cal.set(Calendar.HOUR_OF_DAY, mHour);
            cal.set(Calendar.MINUTE, mMinute);

            // The reminder date gets the same split and month adjustment as the activity date.
            strARemind = cust.mARADate;
            String Remyear = strARemind.substring(0, 4);
            String Remmonth = strARemind.substring(5, 7);
            String Remdate = strARemind.substring(8, 10);
            Log.e("R-Year", year);
            Log.e("R-Month", month);
            Log.e("R-Date", date);

            rmYear = Integer.parseInt(Remyear);
            rmMonth = Integer.parseInt(Remmonth);
            rmDate = Integer.parseInt(Remdate);
            rmMonth -= 1;
            remdcal.set(Calendar.MONTH, rmMonth);
            remdcal.set(Calendar.YEAR, rmYear);
            remdcal.set(Calendar.DAY_OF_MONTH, rmDate);
            remdcal.set(Calendar.HOUR_OF_DAY, rmHour);
            remdcal.set(Calendar.MINUTE, rmMinute);

            // The reminder text fields are shown as stored rather than rebuilt from rmHour and
            // rmMinute.
            txtRemindDate.setText(cust.mARDate);
            txtRemindTime.setText(cust.mARTime);
        }
    }

    /**
     * On Android 6.0 and later, asks for the whole list at once, but only when
     * WRITE_EXTERNAL_STORAGE is still missing. If that one is granted, nothing is requested, even
     * when other permissions are not.
     */
    private void checkPermissionNew() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET,
                                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS,
                                Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                                Manifest.permission.VIBRATE, Manifest.permission.WAKE_LOCK},
                        Request_Permission);
            }
        }
    }

    /**
     * Writes the activity as a one-hour event in the selected device calendar, then adds one alert
     * reminder at the lead time derived from remdcal and requests the alarm.
     */
    private void calendarEvent() {

        try {

            // An empty table makes nextElement throw NoSuchElementException, which the catch below
            // handles, so no event, reminder or alarm is created. Hashtable enumeration does not
            // follow insertion order, so the key that comes first depends on the hashing of the
            // keys.
            calendarIdTable = CalendarHelper.listCalendarId(this);
            Enumeration<String> e = calendarIdTable.keys();

            // use the first calendar id found and convert it to an integer to be able to save events in it
            String calendarID = e.nextElement().toString();
            // The chosen value must parse as an int, or NumberFormatException ends the whole
            // method in the catch.
            int calendarID_int = Integer.parseInt(calendarIdTable.get(calendarID));

            // cal and remdcal are rebuilt from the m* and rm* fields so the event uses the saved
            // values, not state left by the pickers or the spinner.
            cal.set(Calendar.MONTH, mMonth);
            cal.set(Calendar.YEAR, mYear);
            cal.set(Calendar.DAY_OF_MONTH, mDate);
            cal.set(Calendar.HOUR_OF_DAY, mHour);
            cal.set(Calendar.MINUTE, mMinute);
            remdcal.set(Calendar.MONTH, rmMonth);
            remdcal.set(Calendar.YEAR, rmYear);
            remdcal.set(Calendar.DAY_OF_MONTH, rmDate);
            remdcal.set(Calendar.HOUR_OF_DAY, rmHour);
            remdcal.set(Calendar.MINUTE, rmMinute);
            ContentResolver cr = getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.CALENDAR_ID, calendarID_int);
            // The title reads name, specification and ForAgentClient joined with dashes; the
            // description below joins specification and free text the same way.
            if (ForAgentClient != null) {
                values.put(CalendarContract.Events.TITLE, txtProspectName.getText().toString() + "-" + strType + "-" + ForAgentClient);
            } else {
                values.put(CalendarContract.Events.TITLE, txtProspectName.getText().toString() + "-" + strType);
            }

            values.put(CalendarContract.Events.DESCRIPTION, strType + "-" + txtDescription.getText().toString());

            values.put(CalendarContract.Events.DTSTART, cal.getTimeInMillis());
            // event lasts one hour
            endcal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
            // endcal copies cal's date and hour, adds one hour with carry into the next day, then
            // sets the minute. A 23:40 start therefore ends at 0:40 the next day.
            endcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
            endcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
            endcal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
            endcal.add(Calendar.HOUR_OF_DAY, 1);
            endcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
            values.put(CalendarContract.Events.DTEND, endcal.getTimeInMillis());

            // The event is timed, flagged as having alarms and stored in the device's default time
            // zone.
            values.put(CalendarContract.Events.ALL_DAY, false);
            values.put(CalendarContract.Events.HAS_ALARM, true);
            String timeZone = TimeZone.getDefault().getID();
            values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone);

            values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);

            // insert returns the new row's Uri, and its last segment is the event id that the
            // reminder row must reference.
            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

            // get the event ID that is the last element in the Uri
            long eventID = Long.parseLong(uri.getLastPathSegment());
            Log.e("Calendar Date", String.valueOf(cal.getTime()));
            Log.e("Reminder Date", String.valueOf(remdcal.getTime()));
            Log.e("Calendar Date In Milliseconds", String.valueOf(Math.abs(cal.getTimeInMillis())));
            Log.e("Reminder Date In Milliseconds", String.valueOf(Math.abs(remdcal.getTimeInMillis())));
            // Lead time in whole minutes. An event at 10:00 and a reminder at 9:30 differ by
            // 1,800,000 ms, which converts to 30. convert truncates, so a gap of 90,000 ms gives
            // 1.
            long reminderLeadMinutes = TimeUnit.MINUTES.convert(Math.abs(cal.getTimeInMillis()) - Math.abs(remdcal.getTimeInMillis()), TimeUnit.MILLISECONDS);

            // add a reminder
            values = new ContentValues();

            values.put(CalendarContract.Reminders.EVENT_ID, eventID);
            values.put(CalendarContract.Reminders.MINUTES, reminderLeadMinutes);

            // METHOD_ALERT asks the calendar app for an on-screen alert at that lead time.
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

            cr.insert(CalendarContract.Reminders.CONTENT_URI, values);

            // The alarm step runs only after both inserts succeed, since any exception jumps
            // straight to the catch.
            createEntryInAlarmClock();
        } catch (Exception exception) {
            exception.printStackTrace();

        }
    }

    /**
     * Closes the database helper opened in onCreate and the Realm instance before the superclass
     * tears the activity down.
     */
    @Override
    protected void onDestroy() {
        if (mdb != null) {
            mdb.close();
        }
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Scans every row of the ProspectActivity table through a separate SQLite handle. For each
     * activity dated today whose time is still ahead, it asks the clock app to set an alarm
     * without showing its screen, then vibrates briefly. Rows on other days or already past are
     * skipped. The cursor, database and helper are closed in finally, even when an exception stops
     * the scan.
     */
    public void createEntryInAlarmClock() {
        MyDataBase dbHelper = new MyDataBase(this);
        dbHelper.ReadData();
        // Opens the database by file name instead of through mdb, so this method does not depend
        // on whether mdb is open.
        SQLiteDatabase m_sdb = openOrCreateDatabase("psm01_Insurepedia", Context.MODE_PRIVATE, null);

        Cursor cr = null;
        try {
            cr = m_sdb.rawQuery("select * from ProspectActivity", null);
            Log.i("Alarm", "createEntryInAlarmClock method called on: size of data- " + " "
                    + cr.getCount());

            if (cr != null && cr.getCount() > 0) {
                cr.moveToFirst();
                do {
                    cr.getInt(cr.getColumnIndex("ID"));
                    String aType = cr.getString(cr.getColumnIndex("Activity_Type"));
                    String adesc = cr.getString(cr.getColumnIndex("Activity_Description"));
                    String aDate = cr.getString(cr.getColumnIndex("Activity_Date"));
                    String aTime = cr.getString(cr.getColumnIndex("Activity_time"));
                    // Fallback alarm time of 8:05, used when the row has no time or its time
                    // cannot be parsed.
                    String hour = "8", Min = "5";

                    // Example: 1:05 PM parses with hh:mm a and formats with HH:mm as 13:05, which
                    // splits into hour 13 and minute 05.
                    if (aTime != null) {
                        SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm");
                        // Stored times carry English AM/PM markers, so parsing uses them whatever
                        // the device locale. On failure, hour and minute keep their fallback values.
                        SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                        Date parsedTime = null;
                        try {
                            parsedTime = parseFormat.parse(aTime);
                            System.out.println(parseFormat.format(parsedTime) + " = "
                                    + displayFormat.format(parsedTime));
                            String stime = displayFormat.format(parsedTime);
                            String[] stime_split = stime.split(":");
                            if (stime_split != null) {

                                hour = stime_split[0];
                                Min = stime_split[1];
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();

                        }
                    }
                    // Current time

                    Calendar current_date = Calendar.getInstance();
                    // a_date starts as now. A date that does not parse as dd-MM-yyyy, or a missing
                    // one that makes setTime throw, is caught, and a_date keeps today's date; the
                    // time is then set from hour and Min.
                    Calendar a_date = Calendar.getInstance();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        Date currentDate = (dateFormat.parse(dateFormat
                                .format(current_date.getTime())));
                        System.out.println("current_date == " + currentDate);
                        System.out.println("a_date == " + aDate);
                        Date activityDate = null;
                        if (aDate != null) {
                            activityDate = dateFormat.parse(aDate);
                        }
                        a_date.setTime(activityDate);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Set time you want to set your alarm
                    int hours = Integer.parseInt(hour);
                    int minutes = Integer.parseInt(Min);
                    int dayOfWeek = a_date.get(Calendar.DAY_OF_WEEK);
                    a_date.set(Calendar.HOUR_OF_DAY, hours);
                    a_date.set(Calendar.MINUTE, minutes);
                    a_date.set(Calendar.DAY_OF_WEEK, dayOfWeek);
                    current_date.getTime();
                    a_date.getTime();
                    // An alarm is set only when a_date is the same calendar day as now and
                    // strictly later. At 10:00, a row for today at 13:05 qualifies, while one at
                    // 9:00 does not.
                    if (current_date.get(Calendar.MONTH) == a_date
                            .get(Calendar.MONTH)
                            && current_date.get(Calendar.DATE) == a_date
                            .get(Calendar.DATE)
                            && current_date.get(Calendar.YEAR) == a_date
                            .get(Calendar.YEAR)
                            && current_date.getTime().before(a_date.getTime())) {

                        // EXTRA_SKIP_UI asks the clock app to set the alarm without opening its
                        // screen. If no app handles ACTION_SET_ALARM, startActivity throws, and
                        // the outer catch ends the scan.
                        Intent i = new Intent(AlarmClock.ACTION_SET_ALARM);
                        i.putExtra(AlarmClock.EXTRA_HOUR, a_date.get(Calendar.HOUR_OF_DAY));
                        i.putExtra(AlarmClock.EXTRA_DAYS, a_date.get(Calendar.DAY_OF_WEEK_IN_MONTH));
                        i.putExtra(AlarmClock.EXTRA_MINUTES, a_date.get(Calendar.MINUTE));
                        i.putExtra(AlarmClock.ACTION_SET_TIMER, a_date.getTime());
                        i.putExtra(AlarmClock.EXTRA_MESSAGE, "Customer -"
                                + aType + "\n" + adesc);
                        i.putExtra(AlarmClock.EXTRA_VIBRATE, true);
                        i.putExtra(AlarmClock.EXTRA_SKIP_UI, true);
                        startActivity(i);
                        // A 100 ms vibration signals each alarm request.
                        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
                        Objects.requireNonNull(v).vibrate(100);
                        Log.i("Alarm", "createEntryInAlarmClock method called on: size of data inserted -  "
                                + a_date.getTime() + "\n" + hour + " - " + Min);
                    }
                } while (cr.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cr != null) {
                cr.close();
            }
            // The database is closed in finally on every path, after the cursor and before the
            // helper.
            m_sdb.close();
            dbHelper.close();
        }
    }
}

/*
 * Records the outcome of one prospect activity: onCreate fills the screen from Intent extras, the
 * pickers and the reminder spinner store the activity moment in cal and the
 * mDate/mMonth/mYear/mHour/mMinute fields and the reminder moment in remdcal and the rm* fields,
 * and the submit button saves everything through MyDataBase.saveandUpdateProspectActivityStatus.
 * When the saved status is "Postponed", an editable SMS to the prospect is offered, and either
 * answer then runs calendarEvent, which writes a calendar event, a reminder and possibly an
 * alarm-clock entry before leaving. Other statuses ask whether to create a new activity. The
 * overridden finish reads the static action field to decide which screen to launch as this one
 * closes.
 */
package com.quaridor.prospect;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.AlarmClock;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.telephony.SmsManager;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.quaridor.R;
import com.quaridor.bimagyan.App;
import com.quaridor.model.CustomerDetails;
import com.quaridor.model.DigitalCardDB;
import com.quaridor.model.ProfileData;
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
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * One onClick method serves the submit button and the four date and time fields, because the
 * activity registers itself as their click listener.
 */
public class ActivityStatusUpdate extends AppCompatActivity implements OnClickListener {
	/**
	 * The four date and time fields get InputType.TYPE_NULL in init, so a tap reaches onClick and
	 * opens a picker instead of the keyboard.
	 */
	EditText txtDate;
	EditText txtTime;
	EditText txtRemindDate;
	EditText txtRemindTime;
	EditText txtDescription;
	private Spinner spinnerComplete_Status;
	private Spinner spinnerComplete_prospStatus;
	private Spinner spinnerComplete_RemindMe;
	TextView txtComplete_ProspName, txtComplete_actDate,
			txtComplete_actTime, txtComplete_actAgenda;
	/**
	 * Adapters built from string-array resources; for the prospect-status and activity-status
	 * spinners, position 0 is rejected on submit as "nothing chosen".
	 */
	private ArrayAdapter<CharSequence> ArrayspinnerRemind;
	private ArrayAdapter<CharSequence> ArrayspinnerActStatus;
	private ArrayAdapter<CharSequence> ArrayspinnerProspStatus;
	/**
	 * Snapshot of the form taken by declaration() just before saving; strAStatus is also written
	 * by the status spinner listener.
	 */
	String strAStatus, strRemindMe, strDesc, strRemind, strRemindTime,
			strActDate, strActTime, strprospStatus;
	private String Pname;
	String strAID, strPID, strPName, strPMobile, agentClient;
	String strAActDate, strAActTime, strARemind, strARemindTime;
	/**
	 * Activity date and time parts (mMonth and rmMonth are zero-based, as in Calendar) and the
	 * matching reminder parts; the hours and minutes stay 0 until a time is picked or derived.
	 */
	private int mDate, mMonth, mYear, mHour, mMinute, rmDate, rmMonth, rmYear,
			rmHour, rmMinute;
	RelativeLayout rel_Reminder;
	private DatePickerDialog fromDatePickerDialog;
	private DatePickerDialog RemindDatePickerDialog;
	/**
	 * Dates are shown as dd-MM-yyyy in the text fields but kept as yyyy-MM-dd in strAActDate and
	 * strARemind for saving.
	 */
	private SimpleDateFormat displayDateFormat,storageDateFormat;
	private Realm realm;

	/**
	 * Return value of the save call; only "Update" leads to the SMS, calendar or follow-up dialog.
	 */
	String result = "";
	/**
	 * strrRemindon holds the label last chosen in the reminder spinner, which decides how far
	 * before the activity the reminder falls.
	 */
	String strPMenu, mid, strrRemindon;
	private ActionBar actionBar;
	private SmsManager sms;
	/**
	 * Matches the "SMS_SENT" broadcast fired by the PendingIntent built in sendMessage.
	 */
	IntentFilter filter;
	private SQLiteDatabase db = null;
	private MyDataBase mdb = null;
	// Variable for Digital Card Link
	String DigitalCardLInk;
	/**
	 * Agent name parts read by UpdateProfile; they stay null when the stored profile has no value.
	 */
	public String rFirstName,  rLastName;
	public int customerId ;
	String customer_Id;
	// Realm Database
	private ProfileRealmController custRealm;
	private CustomerDetails customerDetails;
	private RealmResults<ProfileData> detailRealms;
	/**
	 * Signature appended to the SMS text; stays empty when the Realm profile has no detail.
	 */
	private String custName = "";

	/**
	 * Reads the agent profile twice: first from SQLite through MyDataBase between open and close,
	 * copying only non-null names and a non-zero id, then from Realm, where the first stored row's
	 * first name is looked up again to fill custName.
	 */
	public void UpdateProfile() {
		// open my database to get profile details;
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

		detailRealms = ProfileRealmController.with(App.getInstance())
				.getCustomerDetails();
		custRealm = ProfileRealmController.with(App.getInstance());
		// The lookup runs only when hasDetail() is true; otherwise custName keeps its empty
		// default.
		if(custRealm.hasDetail())
		custName = 	ProfileRealmController.with(App.getInstance())
				.getDetail(detailRealms.get(0).getFirstName()).getFirstName();

	}

	/**
	 * Static, so it is shared by every instance: "Close" makes finish open ProspectStatusActivity
	 * and "Activity" makes it open ProspectActivity.
	 */
	public static String action;
	/**
	 * cal is the activity moment, remdcal the reminder moment and endcal the event end; listeners
	 * and calendarEvent rebuild them from the int fields before use.
	 */
	Calendar cal = Calendar.getInstance();
	Calendar endcal = Calendar.getInstance();
	Calendar remdcal = Calendar.getInstance();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitystatus);

		// mdb must exist before UpdateProfile, which opens it.
		mdb = new MyDataBase(this);

		UpdateProfile();
		actionBar = this.getSupportActionBar();

		if (actionBar != null) {
			actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
					.getColor(R.color.prospect_green)));
		}
		sms = SmsManager.getDefault();
		filter = new IntentFilter("SMS_SENT");
		// Reset on every launch so that a plain exit returns to the status list even if an earlier
		// instance left "Activity".
		action = "Close";
		displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		storageDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		// init binds the views, so it has to run before any extra is written into them below.
		init();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		if (getIntent().getStringExtra("pMenu") != null) {
			strPMenu = getIntent().getStringExtra("pMenu").toString();
		}

		// In "Update" mode only the header, ids and contact data are filled; the spinners and
		// description are preset only in the "UpdateStatus" block further down, after their
		// adapters exist.
		if (strPMenu != null && strPMenu.equalsIgnoreCase("Update")) {
			if (getIntent().getStringExtra("aID") != null) {
				strAID = getIntent().getStringExtra("aID").toString();
			}

			if (getIntent().getStringExtra("pID") != null) {
				strPID = getIntent().getStringExtra("pID").toString();
			}

			if (getIntent().getStringExtra("PName") != null) {
				txtComplete_ProspName.setText(getIntent().getStringExtra(
						"PName").toString());
				strPName = getIntent().getStringExtra("PName").toString();
			}
			if (getIntent().getStringExtra("PDate") != null) {
				txtComplete_actDate
						.setText(getIntent().getStringExtra("PDate").toString());
			}
			if (getIntent().getStringExtra("PTime") != null) {
				txtComplete_actTime
						.setText(getIntent().getStringExtra("PTime").toString());
			}
			if (getIntent().getStringExtra("PType") != null) {
				txtComplete_actAgenda.setText(getIntent().getStringExtra(
						"PType").toString());
			}
			if (getIntent().getStringExtra("PMobile") != null) {
				strPMobile = getIntent().getStringExtra("PMobile").toString();
			}
			if (getIntent().getStringExtra("PAgentClient") != null) {
				agentClient = getIntent().getStringExtra("PAgentClient")
						.toString();
			}
		}

		// Get Current Date
		Date currentDate = new Date();

		// cal starts at now, but mHour and mMinute are still 0, so setDateTimeField moves it to
		// midnight of today while keeping the current seconds.
		cal.setTime(currentDate);

		mMonth = cal.get(Calendar.MONTH);
		mYear = cal.get(Calendar.YEAR);
		mDate = cal.get(Calendar.DAY_OF_MONTH);

		Log.e("Date Calendar", String.valueOf(cal.getTime()));

		setDateTimeField();

		ArrayspinnerProspStatus = ArrayAdapter.createFromResource(this,
				R.array.prospect_Acvitity_Entry_CallType,
				android.R.layout.simple_spinner_item);
		ArrayspinnerProspStatus
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerComplete_prospStatus.setAdapter(ArrayspinnerProspStatus);

		ArrayspinnerActStatus = ArrayAdapter.createFromResource(this,
				R.array.prospect_Acvitity_Status,
				android.R.layout.simple_spinner_item);
		ArrayspinnerActStatus
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerComplete_Status.setAdapter(ArrayspinnerActStatus);

		// Runs after both status adapters are attached, because setSelection looks the extras up
		// by text with getPosition.
		if (strPMenu != null && strPMenu.equalsIgnoreCase("UpdateStatus")) {
			if (getIntent().getStringExtra("aID") != null) {
				strAID = getIntent().getStringExtra("aID").toString();
			}

			if (getIntent().getStringExtra("pID") != null) {
				strPID = getIntent().getStringExtra("pID").toString();
			}

			if (getIntent().getStringExtra("PName") != null) {
				txtComplete_ProspName.setText(getIntent().getStringExtra(
						"PName").toString());
				strPName = getIntent().getStringExtra("PName").toString();
			}
			if (getIntent().getStringExtra("PDate") != null) {
				txtComplete_actDate
						.setText(getIntent().getStringExtra("PDate").toString());
			}
			if (getIntent().getStringExtra("PTime") != null) {
				txtComplete_actTime
						.setText(getIntent().getStringExtra("PTime").toString());
			}
			if (getIntent().getStringExtra("PType") != null) {
				txtComplete_actAgenda.setText(getIntent().getStringExtra(
						"PType").toString());
			}

			if (getIntent().getStringExtra("PPStatus") != null) {
				spinnerComplete_prospStatus.setSelection(ArrayspinnerProspStatus
						.getPosition((getIntent().getStringExtra("PPStatus").toString())));
			}

			if (getIntent().getStringExtra("PTask") != null) {

				spinnerComplete_Status.setSelection(ArrayspinnerActStatus
						.getPosition((getIntent().getStringExtra("PTask").toString())));
			}

			if (getIntent().getStringExtra("PDesc") != null) {
				txtDescription.setText(getIntent().getStringExtra("PDesc")
						.toString());
			}

			if (getIntent().getStringExtra("PMobile") != null) {
				strPMobile = getIntent().getStringExtra("PMobile").toString();
			}
			if (getIntent().getStringExtra("PAgentClient") != null) {
				agentClient = getIntent().getStringExtra("PAgentClient")
						.toString();
			}
		}

		// Picking "Postponed" shows the reminder section; its visibility also decides whether
		// onClick checks the four date and time fields.
		spinnerComplete_Status
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View v,
							int position, long id) {
						strAStatus = parent.getSelectedItem().toString();

						if (strAStatus.equalsIgnoreCase("Postponed")) {
							rel_Reminder.setVisibility(View.VISIBLE);
						} else {
							rel_Reminder.setVisibility(View.GONE);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		ArrayspinnerRemind = ArrayAdapter.createFromResource(this,
				R.array.prospect_Acvitity_Entry_Remind,
				android.R.layout.simple_spinner_item);
		ArrayspinnerRemind
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerComplete_RemindMe.setAdapter(ArrayspinnerRemind);

		Button btnSubmit = findViewById(R.id.btnComplete_btnSubmit);

		if (btnSubmit != null)
			btnSubmit.setOnClickListener(this);

		// Each choice rebuilds cal from the activity fields, shifts it back by the chosen lead,
		// copies the result into the rm* fields and remdcal, fills the reminder text fields, and
		// then restores cal. For example, with the activity at 09:00, "30 Minute" gives a reminder
		// at 08:30 and "1 Day" gives 09:00 on the previous day.
		spinnerComplete_RemindMe
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View v,
							int position, long id) {

						strrRemindon = parent.getItemAtPosition(position)
								.toString();

						cal.set(Calendar.MONTH, mMonth);
						cal.set(Calendar.YEAR, mYear);
						cal.set(Calendar.DAY_OF_MONTH, mDate);
						cal.set(Calendar.HOUR_OF_DAY, mHour);
						cal.set(Calendar.MINUTE, mMinute);
						cal.set(Calendar.HOUR_OF_DAY, mHour);
						cal.set(Calendar.MINUTE, mMinute);

						switch (strrRemindon) {
						// With "Ontime" the reminder equals the activity moment, so rmHour and
						// rmMinute are read before cal is touched.
						case "Ontime":
							rmHour = cal.get(Calendar.HOUR_OF_DAY);
							rmMinute = cal.get(Calendar.MINUTE);

							// The text fields are filled only when an activity date or time is
							// already entered, but remdcal and the rm* date fields are set either
							// way.
							if (txtDate.getText().length() > 0) {
								strARemind = storageDateFormat.format(
										cal.getTime());
								txtRemindDate.setText(displayDateFormat.format(
										cal.getTime()));
							}

							if (txtTime.getText().length() > 0) {
								updateRemindTime(rmHour, rmMinute);
							}
							rmMonth = cal.get(Calendar.MONTH);
							rmYear = cal.get(Calendar.YEAR);
							rmDate = cal.get(Calendar.DAY_OF_MONTH);
							rmHour = cal.get(Calendar.HOUR_OF_DAY);
							rmMinute = cal.get(Calendar.MINUTE);

							remdcal.set(Calendar.DATE, cal.get(Calendar.DATE));
							remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
							remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
							remdcal.set(Calendar.HOUR_OF_DAY,
									cal.get(Calendar.HOUR_OF_DAY));
							remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));

							// cal is restored to the activity moment because the reminder date
							// picker uses it as its maximum date.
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
								strARemind = storageDateFormat.format(
										cal.getTime());
								txtRemindDate.setText(displayDateFormat.format(
										cal.getTime()));
							}

							if (txtTime.getText().length() > 0) {
								rmHour = cal.get(Calendar.HOUR_OF_DAY);
								rmMinute = cal.get(Calendar.MINUTE);
								updateRemindTime(rmHour, rmMinute);
							}

							remdcal.set(Calendar.DATE, cal.get(Calendar.DATE));
							remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
							remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
							remdcal.set(Calendar.HOUR_OF_DAY,
									cal.get(Calendar.HOUR_OF_DAY));
							remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));

							cal.set(Calendar.MONTH, mMonth);
							cal.set(Calendar.YEAR, mYear);
							cal.set(Calendar.DAY_OF_MONTH, mDate);
							cal.set(Calendar.HOUR_OF_DAY, mHour);
							cal.set(Calendar.MINUTE, mMinute);

							break;
						case "1 Day":
							cal.add(Calendar.DATE, -1);

							rmMonth = cal.get(Calendar.MONTH);
							rmYear = cal.get(Calendar.YEAR);
							rmDate = cal.get(Calendar.DAY_OF_MONTH);

							if (txtDate.getText().length() > 0) {
								strARemind = storageDateFormat.format(
										cal.getTime());
								txtRemindDate.setText(displayDateFormat.format(
										cal.getTime()));
							}

							if (txtTime.getText().length() > 0) {
								rmHour = cal.get(Calendar.HOUR_OF_DAY);
								rmMinute = cal.get(Calendar.MINUTE);
								updateRemindTime(rmHour, rmMinute);
							}

							remdcal.set(Calendar.DATE, cal.get(Calendar.DATE));
							remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
							remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
							remdcal.set(Calendar.HOUR_OF_DAY,
									cal.get(Calendar.HOUR_OF_DAY));
							remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));

							cal.set(Calendar.MONTH, mMonth);
							cal.set(Calendar.YEAR, mYear);
							cal.set(Calendar.DAY_OF_MONTH, mDate);
							cal.set(Calendar.HOUR_OF_DAY, mHour);
							cal.set(Calendar.MINUTE, mMinute);

							break;
						// Calendar.add rolls over midnight, so an activity at 00:30 gives a
						// reminder at 23:30 on the previous day.
						case "1 Hour":
							cal.add(Calendar.HOUR_OF_DAY, -1);

							rmMonth = cal.get(Calendar.MONTH);
							rmYear = cal.get(Calendar.YEAR);
							rmDate = cal.get(Calendar.DAY_OF_MONTH);

							if (txtDate.getText().length() > 0) {
								strARemind = storageDateFormat.format(
										cal.getTime());
								txtRemindDate.setText(displayDateFormat.format(
										cal.getTime()));
							}

							if (txtTime.getText().length() > 0) {
								rmHour = cal.get(Calendar.HOUR_OF_DAY);
								rmMinute = cal.get(Calendar.MINUTE);
								updateRemindTime(rmHour, rmMinute);
							}

							remdcal.set(Calendar.DATE, cal.get(Calendar.DATE));
							remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
							remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
							remdcal.set(Calendar.HOUR_OF_DAY,
									cal.get(Calendar.HOUR_OF_DAY));
							remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));

							cal.set(Calendar.MONTH, mMonth);
							cal.set(Calendar.YEAR, mYear);
							cal.set(Calendar.DAY_OF_MONTH, mDate);
							cal.set(Calendar.HOUR_OF_DAY, mHour);
							cal.set(Calendar.MINUTE, mMinute);

							break;
						case "1 Week":
							// Subtracting one WEEK_OF_MONTH moves the date back seven days, with
							// the time unchanged.
							cal.add(Calendar.WEEK_OF_MONTH, -1);

							rmMonth = cal.get(Calendar.MONTH);
							rmYear = cal.get(Calendar.YEAR);
							rmDate = cal.get(Calendar.DAY_OF_MONTH);

							if (txtDate.getText().length() > 0) {
								strARemind = storageDateFormat.format(
										cal.getTime());
								txtRemindDate.setText(displayDateFormat.format(
										cal.getTime()));
							}

							if (txtTime.getText().length() > 0) {
								rmHour = cal.get(Calendar.HOUR_OF_DAY);
								rmMinute = cal.get(Calendar.MINUTE);
								updateRemindTime(rmHour, rmMinute);
							}

							remdcal.set(Calendar.DATE, cal.get(Calendar.DATE));
							remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
							remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
							remdcal.set(Calendar.HOUR_OF_DAY,
									cal.get(Calendar.HOUR_OF_DAY));
							remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));

							cal.set(Calendar.MONTH, mMonth);
							cal.set(Calendar.YEAR, mYear);
							cal.set(Calendar.DAY_OF_MONTH, mDate);
							cal.set(Calendar.HOUR_OF_DAY, mHour);
							cal.set(Calendar.MINUTE, mMinute);

							break;
						// Unlike the day and hour cases, the rm* date parts are updated only when
						// a time is entered, so an empty time field leaves the earlier reminder
						// date in them.
						case "30 Minute":
							cal.add(Calendar.MINUTE, -30);

							if (txtDate.getText().length() > 0) {

								strARemind = storageDateFormat.format(
										cal.getTime());
								txtRemindDate.setText(displayDateFormat.format(
										cal.getTime()));
							}

							if (txtTime.getText().length() > 0) {
								rmMonth = cal.get(Calendar.MONTH);
								rmYear = cal.get(Calendar.YEAR);
								rmDate = cal.get(Calendar.DAY_OF_MONTH);
								rmHour = cal.get(Calendar.HOUR_OF_DAY);
								rmMinute = cal.get(Calendar.MINUTE);
								updateRemindTime(rmHour, rmMinute);
							}

							remdcal.set(Calendar.DATE, cal.get(Calendar.DATE));
							remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
							remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
							remdcal.set(Calendar.HOUR_OF_DAY,
									cal.get(Calendar.HOUR_OF_DAY));
							remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));

							cal.set(Calendar.MONTH, mMonth);
							cal.set(Calendar.YEAR, mYear);
							cal.set(Calendar.DAY_OF_MONTH, mDate);
							cal.set(Calendar.HOUR_OF_DAY, mHour);
							cal.set(Calendar.MINUTE, mMinute);

							break;
						case "15 Minute":
							cal.add(Calendar.MINUTE, -15);

							if (txtDate.getText().length() > 0) {
								strARemind = storageDateFormat.format(
										cal.getTime());
								txtRemindDate.setText(displayDateFormat.format(
										cal.getTime()));
							}

							if (txtTime.getText().length() > 0) {
								rmMonth = cal.get(Calendar.MONTH);
								rmYear = cal.get(Calendar.YEAR);
								rmDate = cal.get(Calendar.DAY_OF_MONTH);
								rmHour = cal.get(Calendar.HOUR_OF_DAY);
								rmMinute = cal.get(Calendar.MINUTE);
								updateRemindTime(rmHour, rmMinute);
							}

							remdcal.set(Calendar.DATE, cal.get(Calendar.DATE));
							remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
							remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
							remdcal.set(Calendar.HOUR_OF_DAY,
									cal.get(Calendar.HOUR_OF_DAY));
							remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));

							cal.set(Calendar.MONTH, mMonth);
							cal.set(Calendar.YEAR, mYear);
							cal.set(Calendar.DAY_OF_MONTH, mDate);
							cal.set(Calendar.HOUR_OF_DAY, mHour);
							cal.set(Calendar.MINUTE, mMinute);

							break;
						// Any label not matched above only resets cal and leaves the reminder
						// fields as they were.
						default:

							cal.set(Calendar.MONTH, mMonth);
							cal.set(Calendar.YEAR, mYear);
							cal.set(Calendar.DAY_OF_MONTH, mDate);
							cal.set(Calendar.HOUR_OF_DAY, mHour);
							cal.set(Calendar.MINUTE, mMinute);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		// The two date fields get their click listener in setDateTimeField.
		txtTime.setOnClickListener(this);
		txtRemindTime.setOnClickListener(this);

		FontChange.setfont(this,
				findViewById(android.R.id.content),
				"fonts/robotoregular.ttf");
		Util.statusBarColor(this, R.color.prospect_green);


		// realm is replaced right away by Realm.getDefaultInstance(); that second instance is the
		// one onDestroy closes.
		realm = RealmController.with(this).getRealm();

		// Get Digital Card Link Url from Realm Database

		realm = Realm.getDefaultInstance();

		DigitalCardDB digitalCardDB
				= realm.where(DigitalCardDB.class).findFirst();
		// A link saved in SharedPreferences under "url" wins; the first DigitalCardDB row is used
		// only when none is saved, and DigitalCardLInk stays null when neither exists.
		SharedPreferences prefs =
				getSharedPreferences("DigitalCardUrl", MODE_PRIVATE);
		String restoredDigitalCardLInk = prefs.getString("url", null);

		if (restoredDigitalCardLInk != null) {

			DigitalCardLInk = restoredDigitalCardLInk;
		}else if(digitalCardDB != null){
			DigitalCardLInk = digitalCardDB.getUrl();
		}

	}

	// Find the views
	private void init() {
		// Binds every view used later; the TYPE_NULL input type keeps the soft keyboard from
		// opening on the picker fields.
		rel_Reminder = findViewById(R.id.rel_Reminder);
		txtComplete_ProspName = findViewById(R.id.txtComplete_ProspName);
		txtComplete_actDate = findViewById(R.id.txtComplete_actDate);
		txtComplete_actTime = findViewById(R.id.txtComplete_actTime);
		txtComplete_actAgenda = findViewById(R.id.txtComplete_actAgenda);
		txtDate = findViewById(R.id.txtComplete_EditADate);
		txtDate.setInputType(InputType.TYPE_NULL);
		txtTime = findViewById(R.id.txtComplete_EditATime);
		txtTime.setInputType(InputType.TYPE_NULL);
		txtDescription = findViewById(R.id.txtComplete_EditDesc);
		spinnerComplete_prospStatus = findViewById(R.id.spinnerComplete_prospStatus);
		txtRemindDate = findViewById(R.id.txtComplete_EditRDate);
		txtRemindDate.setInputType(InputType.TYPE_NULL);
		txtRemindTime = findViewById(R.id.txtComplete_EditRTime);
		txtRemindTime.setInputType(InputType.TYPE_NULL);
		spinnerComplete_Status = findViewById(R.id.spinnerComplete_Status);
		spinnerComplete_RemindMe = findViewById(R.id.spinnerComplete_RemindMe);
	}

	/**
	 * Copies the current form into the str* fields that the save call reads; it needs all three
	 * spinners to have an adapter with a selection.
	 */
	private void declaration() {
		strActDate = txtDate.getText().toString();
		strActTime = txtTime.getText().toString();
		strDesc = txtDescription.getText().toString();
		strprospStatus = spinnerComplete_prospStatus.getSelectedItem()
				.toString();
		strRemind = txtRemindDate.getText().toString();
		strRemindTime = txtRemindTime.getText().toString();
		strAStatus = spinnerComplete_Status.getSelectedItem().toString();
		strRemindMe = spinnerComplete_RemindMe.getSelectedItem().toString();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The receiver is registered only while the screen is in the foreground and unregistered
		// in onPause, so an SMS result that arrives while paused shows no toast.
		registerReceiver(smsSentReceiver, filter);
	}

	@Override
	public void onPause() {
		super.onPause();
		unregisterReceiver(smsSentReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the Realm instance taken at the end of onCreate.
		realm.close();
	}

	private String phone;

	// Method for Send SMS
	private void sendMessage(String phoneNumber, String prospName,
			String actDate, String actTime, String agentName, int requestCode,
			String msg) {
		// The number and name are put into the broadcast so the receiver can show who was
		// messaged; requestCode keeps the PendingIntents of different prospects apart.
		this.phone = phoneNumber;

		this.Pname = prospName;
		Intent in = new Intent("SMS_SENT");
		in.putExtra("number", phone);
		in.putExtra("name", Pname);
		PendingIntent sentPendingIntent = PendingIntent.getBroadcast(this,
				requestCode, in, 0);

		// divideMessage splits long text into parts, and the same PendingIntent is attached to
		// each part, so the receiver may run once per part.
		ArrayList<String> parts = sms.divideMessage(msg);
		ArrayList<PendingIntent> sentIntents = new ArrayList<>();
		for (int i = 0; i < parts.size(); i++)
			sentIntents.add(sentPendingIntent);
		sms.sendMultipartTextMessage(phoneNumber, null, parts, sentIntents, null);

	}

	// Method for Send SMS Broadcast Receiver
	private BroadcastReceiver smsSentReceiver = new BroadcastReceiver() {

		// Turns the send result code into a toast; result codes not listed below show nothing.
		@Override
		public void onReceive(Context context, Intent intent) {

			String name = "", number = "";
			if ("SMS_SENT".equalsIgnoreCase(intent.getAction())) {
				name = intent.getStringExtra("name");
				number = intent.getStringExtra("number");
				switch (getResultCode()) {
				case Activity.RESULT_OK:
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Calendar c = Calendar.getInstance();
					Toast.makeText(
							ActivityStatusUpdate.this, "SMS Has Been Sent To "
									+ name.toString() + " - "
									+ number.toString() + " ", Toast.LENGTH_SHORT)
							.show();
					break;
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
					Toast.makeText(ActivityStatusUpdate.this, "Generic Failure",
							Toast.LENGTH_SHORT).show();
					break;
				case SmsManager.RESULT_ERROR_NO_SERVICE:
					Toast.makeText(ActivityStatusUpdate.this, "No Service",
							Toast.LENGTH_SHORT).show();
					break;
				case SmsManager.RESULT_ERROR_NULL_PDU:
					Toast.makeText(ActivityStatusUpdate.this, "Null PDU",
							Toast.LENGTH_SHORT).show();
					break;
				case SmsManager.RESULT_ERROR_RADIO_OFF:
					Toast.makeText(ActivityStatusUpdate.this, "Radio Off",
							Toast.LENGTH_SHORT).show();
					break;
				}
			}
		}
	};

	
	/**
	 * Dispatches on the clicked view's id; a null view is ignored.
	 */
	public void onClick(View v) {

		if (v == null)
			return;

		switch (v.getId()) {
		case R.id.btnComplete_btnSubmit:
			// Takes the form snapshot first, so the checks and the save below see the same values.
			declaration();

			// The date, time and reminder checks apply only while the reminder section is visible,
			// and the first empty field found stops the submit with its own toast.
			if (rel_Reminder.getVisibility() == View.VISIBLE) {
				if (txtDate.getText().length() <= 0) {
					Toast.makeText(ActivityStatusUpdate.this,
							"Prospect Activity Date Can't Be Blank !!!",
							Toast.LENGTH_SHORT).show();
					return;
				} else if (txtTime.getText().length() <= 0) {
					Toast.makeText(ActivityStatusUpdate.this,
							"Prospect Activity Time Can't Be Blank !!!",
							Toast.LENGTH_SHORT).show();
					return;
				} else if (txtRemindDate.getText().length() <= 0) {
					Toast.makeText(ActivityStatusUpdate.this,
							"Prospect Remind Date Can't Be Blank !!!",
							Toast.LENGTH_SHORT).show();
					return;
				} else if (txtRemindTime.getText().length() <= 0) {
					Toast.makeText(ActivityStatusUpdate.this,
							"Prospect Remind Time Can't Be Blank !!!",
							Toast.LENGTH_SHORT).show();
					return;
				}
			}
			if (spinnerComplete_prospStatus.getSelectedItemPosition() == 0) {
				Toast.makeText(ActivityStatusUpdate.this,
						"Please Prospect Status !!!", Toast.LENGTH_SHORT)
						.show();
				return;
			}

			if (spinnerComplete_Status.getSelectedItemPosition() == 0) {
				Toast.makeText(ActivityStatusUpdate.this,
						"Please Select Activity Status !!!", Toast.LENGTH_SHORT)
						.show();
				return;
			}

			// Without an aID extra nothing is saved and no message is shown.
			if (strAID != null) {
				mdb.open();

				// Both display and storage forms of the dates are passed, together with the
				// activity and reminder hours and minutes as text.
				result = mdb.saveandUpdateProspectActivityStatus(strAID,
						strprospStatus, strAStatus, strDesc, strActDate,
						strAActDate, strActTime, strRemindMe, strRemind,
						strARemind, strRemindTime, String.valueOf(mHour),
						String.valueOf(mMinute), String.valueOf(rmHour),
						String.valueOf(rmMinute));
				mdb.close();
				if (result.equalsIgnoreCase("Update")) {

					// For "Postponed" a dialog shows an editable thank-you SMS built from the
					// prospect name, activity date and time, the card link and custName; either
					// button then writes the calendar entry and leaves with action "Close", but
					// only "Yes" sends the message.
					if (strAStatus.equalsIgnoreCase("Postponed")) {

						LayoutInflater li = LayoutInflater
								.from(ActivityStatusUpdate.this);
						View promptsView = li.inflate(R.layout.prompt_message,
								null);

						AlertDialog.Builder dialogs = new AlertDialog.Builder(
								ActivityStatusUpdate.this);
						dialogs.setView(promptsView);
						dialogs.setTitle(Constant.APP_NAME);
						dialogs.setIcon(R.drawable.launcge_icon);
						dialogs.setCancelable(false);

						final EditText input = (EditText) promptsView
								.findViewById(R.id.userMessage);

						TextView txtMessage = (TextView) promptsView
								.findViewById(R.id.txtMessage);

						txtMessage
								.setText("Activity Update Message Sending to Prospect, Normal Message Charges Applicable as per tariff");

						String msg = "Dear "
								+ strPName
								+ ",\nThanks for giving me your precious time on "
								+ strActDate
								+ ", "
								+ strActTime
								+ " We assure you best and personalised services.\n\n" + DigitalCardLInk + "\nRegards\n\n" + custName + ".";
						input.setText(msg);

						input.setSingleLine(false);
						input.setBackgroundResource(R.drawable.neweditextstyle);
						dialogs.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {

										// strPID becomes the PendingIntent request code through
										// Integer.parseInt, so it must hold a numeric id here.
										String agentName = rFirstName + " "
												+ rLastName;
										sendMessage(strPMobile, strPName,
												strActDate, strActTime,
												agentName,
												Integer.parseInt(strPID),
												input.getText().toString());

										if (result.equals("Update")) {
											calendarEvent();

											action = "Close";
											finish();
										}

									}
								});

						dialogs.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
										if (result.equals("Update")) {
											calendarEvent();
											action = "Close";
											finish();
										}
									}
								});
						AlertDialog alert = dialogs.create();

						alert.show();

					} else {

						// For other statuses the follow-up dialog in showAlert decides where the
						// user goes next.
						showAlert("Record Updated Successfully !\n\nDo you wish to create a New Activity for "
								+ txtComplete_ProspName.getText().toString());
					}

				}

			}

			break;
		// The keyboard stays hidden and the activity date picker built in setDateTimeField opens.
		case R.id.txtComplete_EditADate:
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			txtDate.setInputType(InputType.TYPE_NULL);
			fromDatePickerDialog.show();
			break;
		case R.id.txtComplete_EditATime:

			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			txtTime.setInputType(InputType.TYPE_NULL);

			// Get Time
			Calendar mcurrentTime = Calendar.getInstance();
			int curHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
			int curMinute = mcurrentTime.get(Calendar.MINUTE);

			// The picker opens on the current time, and mHour and mMinute change only when a time
			// is set. The last argument false requests a 12-hour display.
			TimePickerDialog mTimePicker = new TimePickerDialog(this,
					new TimePickerDialog.OnTimeSetListener() {

						@Override
						public void onTimeSet(TimePicker timePicker,
								int selectedHour, int selectedMinute) {

							// The reminder time is set to the picked activity time as well, so it
							// defaults to "on time" until changed; the spinner's lead is not
							// applied again here.
							mHour = selectedHour;
							mMinute = selectedMinute;
							rmHour = selectedHour;
							rmMinute = selectedMinute;

							cal.set(Calendar.MONTH, mMonth);
							cal.set(Calendar.YEAR, mYear);
							cal.set(Calendar.DAY_OF_MONTH, mDate);
							cal.set(Calendar.HOUR_OF_DAY, selectedHour);
							cal.set(Calendar.MINUTE, selectedMinute);

							// Writes the picked time into txtTime in 12-hour form.
							updateActTime(selectedHour, selectedMinute);
						}
					}, curHour, curMinute, false);// No 24 hour time
			mTimePicker.show();

			break;
		case R.id.txtComplete_EditRDate:
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			txtRemindDate.setInputType(InputType.TYPE_NULL);
			// The maximum date is cal, the activity moment, so the reminder cannot be picked for a
			// later day than the activity.
			RemindDatePickerDialog.getDatePicker().setMaxDate(
					cal.getTimeInMillis());
			RemindDatePickerDialog.show();
			break;
		case R.id.txtComplete_EditRTime:

			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			txtRemindTime.setInputType(InputType.TYPE_NULL);

			// Get Time
			Calendar rmdcurrentTime = Calendar.getInstance();
			// The picker opens on the current time, and rmHour and rmMinute change only when a
			// time is set.
			int curRmHour = rmdcurrentTime.get(Calendar.HOUR_OF_DAY);
			int curRmMinute = rmdcurrentTime.get(Calendar.MINUTE);

			TimePickerDialog rmdmTimePicker = new TimePickerDialog(this,
					new TimePickerDialog.OnTimeSetListener() {

						@Override
						public void onTimeSet(TimePicker timePicker,
								int selectedHour, int selectedMinute) {

							// remdcal is rebuilt from the reminder date parts, which come from the
							// reminder date picker or the spinner, plus the picked time.
							rmHour = selectedHour;
							rmMinute = selectedMinute;

							remdcal.set(Calendar.MONTH, rmMonth);
							remdcal.set(Calendar.YEAR, rmYear);
							remdcal.set(Calendar.DAY_OF_MONTH, rmDate);
							remdcal.set(Calendar.HOUR_OF_DAY, rmHour);
							remdcal.set(Calendar.MINUTE, rmMinute);

							spinnerComplete_RemindMe.setSelection(8);

							updateRemindTime(selectedHour, selectedMinute);

						}
					}, curRmHour, curRmMinute, false);// No 24 hour time
			rmdmTimePicker.show();

			break;

		}
	}

	
	/**
	 * "No" leaves action at "Close" and returns to the status list; "Yes" sets "Activity", so
	 * finish opens ProspectActivity for the same prospect.
	 */
	private void showAlert(String message) {
		AlertDialog alert = new AlertDialog.Builder(
				ActivityStatusUpdate.this).create();
		alert.setTitle("Activity Status");

		alert.setIcon(R.drawable.launcge_icon);

		alert.setMessage(message);

		alert.setButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
				dialog.dismiss();
			}
		});

		alert.setButton2("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				action = "Activity";
				finish();
			}
		});
		alert.show();
	}


	// Update Activity Time
	private void updateActTime(int hours, int minute) {
		// Converts a 24-hour time to 12-hour text: 0 becomes 12 AM, 12 stays 12 PM and 13 becomes
		// 1 PM. Minutes below 10 get a leading zero, so 9 and 5 give "9:05 AM"; this is the same
		// shape that createEntryInAlarmClock parses with hh:mm a.
		String timeSet = "";
		if (hours > 12) {
			hours -= 12;
			timeSet = "PM";
		} else if (hours == 0) {
			hours += 12;
			timeSet = "AM";
		} else if (hours == 12)
			timeSet = "PM";
		else
			timeSet = "AM";

		String minutes = "";
		if (minute < 10)
			minutes = "0" + minute;
		else
			minutes = String.valueOf(minute);

		// Append in a StringBuilder
		String aTime = new StringBuilder().append(hours).append(':')
				.append(minutes).append(" ").append(timeSet).toString();

		txtTime.setText(aTime);
	}

	// Update Remind Time
	private void updateRemindTime(int hours, int minute) {
		// Same 12-hour conversion as updateActTime, written into txtRemindTime; 23 and 45 give
		// "11:45 PM".
		String timeSet = "";
		if (hours > 12) {
			hours -= 12;
			timeSet = "PM";
		} else if (hours == 0) {
			hours += 12;
			timeSet = "AM";
		} else if (hours == 12)
			timeSet = "PM";
		else
			timeSet = "AM";

		String minutes = "";
		if (minute < 10)
			minutes = "0" + minute;
		else
			minutes = String.valueOf(minute);

		// Append in a StringBuilder
		String rTime = new StringBuilder().append(hours).append(':')
				.append(minutes).append(" ").append(timeSet).toString();

		txtRemindTime.setText(rTime);
	}

	// Method for Set Date and Time
	private void setDateTimeField() {
		// Registers the date fields and builds both date pickers, which open on today's date; it
		// expects the m* fields to be set already, because cal is rebuilt from them.
		txtDate.setOnClickListener(this);
		txtRemindDate.setOnClickListener(this);

		cal.set(Calendar.MONTH, mMonth);
		cal.set(Calendar.YEAR, mYear);
		cal.set(Calendar.DAY_OF_MONTH, mDate);
		cal.set(Calendar.HOUR_OF_DAY, mHour);
		cal.set(Calendar.MINUTE, mMinute);

		Calendar newCalendar = Calendar.getInstance();
		fromDatePickerDialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {

					public void onDateSet(DatePicker view, final  int year,
										  final int month, final int dayOfMonth) {

						// newDate carries the current time of day, but only its date is formatted
						// and stored; the activity hour and minute come from mHour and mMinute.
						Calendar newDate = Calendar.getInstance();
						newDate.set(year, month, dayOfMonth);
						strAActDate = storageDateFormat.format(newDate.getTime());

						mDate = dayOfMonth;
						mMonth = month;
						mYear = year;

						cal.set(Calendar.MONTH, mMonth);
						cal.set(Calendar.YEAR, mYear);
						cal.set(Calendar.DAY_OF_MONTH, mDate);
						cal.set(Calendar.HOUR_OF_DAY, mHour);
						cal.set(Calendar.MINUTE, mMinute);

						txtDate.setText(displayDateFormat.format(newDate.getTime()));
					}

				}, newCalendar.get(Calendar.YEAR), newCalendar
				.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

		RemindDatePickerDialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {

					public void onDateSet(DatePicker view, final int year,
                                          final int monthOfYear, final int dayOfMonth) {

						// Sets only the reminder date parts and strARemind; the reminder hour and
						// minute keep whatever the spinner or time picker last set.
						Calendar newDate = Calendar.getInstance();
						newDate.set(year, monthOfYear, dayOfMonth);
						strARemind = storageDateFormat.format(newDate.getTime());

						rmMonth = monthOfYear;
						rmYear = year;
						rmDate = dayOfMonth;

						remdcal.set(Calendar.MONTH, monthOfYear);
						remdcal.set(Calendar.YEAR, year);
						remdcal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

						txtRemindDate.setText(displayDateFormat.format(newDate.getTime()));

						// Moves the reminder spinner to its entry at index 8 after a date is
						// picked by hand.
						spinnerComplete_RemindMe.setSelection(8);
					}
				}, newCalendar.get(Calendar.YEAR), newCalendar
				.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
	}

	// Method for Remove Activity
	public void finish() {
		// Every exit (back, the home button, the dialogs) comes through here: it launches the
		// screen chosen by action with a slide animation, then closes this one.
		Intent myIntent = null;
		if (action.equalsIgnoreCase("Close")) {
			myIntent = new Intent(this, ProspectStatusActivity.class);
		}

		if (action.equalsIgnoreCase("Activity")) {
			myIntent = new Intent(this, ProspectActivity.class);
			// Hands the prospect's id, name, mobile and agent/client extra to the next screen so a
			// new activity can be created for the same prospect.
			myIntent.putExtra("pID", strPID);
			myIntent.putExtra("PName", txtComplete_ProspName.getText().toString());
			myIntent.putExtra("PMobile", strPMobile);
			myIntent.putExtra("PAgentClient", agentClient);
		}

		startActivity(
				myIntent,
				ActivityOptions
						.makeCustomAnimation(this, R.anim.slide_in_left,
								R.anim.slide_out_left).toBundle());
		super.finish();

	}

	// Method for Back Navigation
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button goes through the same finish path as back.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back also runs the overridden finish, which launches the next screen instead of only
		// popping this one.
		finish();
	}

	/**
	 * Writes the activity into the device calendar with id 1, adds a reminder at the chosen lead
	 * time, and then tries the alarm clock. Any exception, such as a refused insert, is caught and
	 * printed, and the steps after it are skipped.
	 */
	private void calendarEvent() {

		try {
			// Both calendars are rebuilt from the int fields, because the spinner and the pickers
			// leave them in different states.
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

			ContentValues cv = new ContentValues();
			cv.put(Events.CALENDAR_ID, 1);
			cv.put(Events.TITLE, txtComplete_ProspName.getText().toString()
					+ "-" + txtComplete_actAgenda.getText().toString());
			cv.put(Events.DESCRIPTION, txtComplete_actAgenda.getText()
					.toString() + "-" + txtDescription.getText().toString());
			cv.put(Events.DTSTART, cal.getTimeInMillis());

			// The event lasts one hour
			endcal.set(Calendar.DATE, cal.get(Calendar.DAY_OF_MONTH));
			endcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
			endcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
			endcal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
			endcal.add(Calendar.HOUR_OF_DAY, 1);
			endcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
			cv.put(Events.DTEND, endcal.getTimeInMillis());
			cv.put(Events.ALL_DAY, 0); // 0 for false, 1 for true
			cv.put(Events.HAS_ALARM, 1); // 0 for false, 1 for true

			String timeZone = TimeZone.getDefault().getID();
			cv.put(Events.EVENT_TIMEZONE, timeZone);

			Uri calendar = Events.CONTENT_URI;

			Uri event = getApplicationContext().getContentResolver().insert(
					calendar, cv);

			Log.e("Calendar Date", String.valueOf(cal.getTime()));
			Log.e("Reminder Date", String.valueOf(remdcal.getTime()));

			Log.e("Calendar Date In Milliseconds", String.valueOf(Math.abs(cal
					.getTimeInMillis())));
			Log.e("Reminder Date In Milliseconds", String.valueOf(Math.abs(remdcal
					.getTimeInMillis())));

			// Minutes between the reminder and the activity
			long reminderLeadMinutes = (Math.abs(cal.getTimeInMillis()) - Math.abs(remdcal
					.getTimeInMillis())) / (60 * 1000L);

			// The new event's id is the last path segment of the returned Uri; a null Uri throws
			// here and is caught below.
			long eventId = Long.parseLong(event.getLastPathSegment());
			ContentValues rv = new ContentValues();
			rv.put(Reminders.EVENT_ID, eventId);
			rv.put(Reminders.MINUTES, reminderLeadMinutes);
			rv.put(Reminders.METHOD, Reminders.METHOD_ALERT);

			getApplicationContext().getContentResolver().insert(
					Reminders.CONTENT_URI, rv);

			// create alarm

			createEntryInAlarmClock();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Call Alarm
	public void createEntryInAlarmClock() {
		// Opens the app database by name and reads back the activity row saved under strAID, so
		// the alarm uses the stored date and time rather than the form.
		MyDataBase mdb = new MyDataBase(this);
		mdb.ReadData();
		SQLiteDatabase database = openOrCreateDatabase("psm01_Insurepedia",
				MODE_PRIVATE, null);

		// The query is bound to strAID; try-with-resources closes the cursor even when a later
		// step throws.
		try (Cursor c = database.rawQuery("select * from ProspectActivity where ID = ?", new String[]{strAID})) {
			Log.i("Alarm", "createEntryInAlarmClock method called on: size of data-  "+c.getCount());
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				do {
					// Default alarm time when the activity time can't be read
					String hour = "8", mins = "5";
					c.getInt(c.getColumnIndex("ID"));
					String activityType = c.getString(c.getColumnIndex("Activity_Type"));
					String description = c.getString(c.getColumnIndex("Activity_Description"));
					String a_date = c.getString(c.getColumnIndex("Activity_Date"));
					String a_time = c.getString(c.getColumnIndex("Activity_time"));

					// Converts a stored 12-hour time to 24-hour parts, for example "02:15 PM"
					// becomes "14:15", giving hour 14 and minute 15; if parsing fails, the default
					// hour and minute above stay.
					if (a_time != null) {
						SimpleDateFormat outputFormat = new SimpleDateFormat(
								"HH:mm");
						SimpleDateFormat date12Format = new SimpleDateFormat(
								"hh:mm a", Locale.US);
						try {
							Date date = date12Format.parse(a_time);
							System.out.println(date12Format.format(date)
									+ " = " + outputFormat.format(date));
							String[] strs = outputFormat.format(date)
									.split(":");
							if (strs != null) {
								hour = strs[0];
								mins = strs[1];
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					Calendar mcurrentDate = Calendar.getInstance();
					Calendar calDate = Calendar.getInstance();
					SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

					try {
						Date current_date = sdf.parse(sdf.format(mcurrentDate.getTime()));
						System.out.println("current_date == " + current_date);

						System.out.println("a_date == " + a_date);

						// Get Calendar Date
						Date activityDate = null;
						// A null date leaves activityDate null, setTime then throws, and the
						// continue skips this row.
						if (a_date != null)
							activityDate = sdf.parse(a_date);

						calDate.setTime(activityDate);
					} catch (Exception e) {
						e.printStackTrace();
						continue;
					}

					// Get Alarm Clock Date
					int hr = Integer.parseInt(hour);
					int min = Integer.parseInt(mins);
					int dayOfWeek = calDate.get(Calendar.DAY_OF_WEEK);
					calDate.set(Calendar.HOUR_OF_DAY, hr);
					calDate.set(Calendar.MINUTE, min);
					calDate.set(Calendar.DAY_OF_WEEK, dayOfWeek);

					// Only activities later today get an alarm
					if (mcurrentDate.get(Calendar.MONTH) == calDate
							.get(Calendar.MONTH)
							&& mcurrentDate.get(Calendar.DATE) == calDate
									.get(Calendar.DATE)
							&& mcurrentDate.get(Calendar.YEAR) == calDate
									.get(Calendar.YEAR)) {
						if (mcurrentDate.getTime().before(
								calDate.getTime())) {

							// The alarm request asks the clock app to skip its own screen, and the
							// phone vibrates for 100 ms once it has been started.
							Intent intent = new Intent(
									AlarmClock.ACTION_SET_ALARM);
							intent.putExtra(AlarmClock.EXTRA_HOUR,
									calDate.get(Calendar.HOUR_OF_DAY));
							intent.putExtra(AlarmClock.EXTRA_DAYS,
									calDate.get(Calendar.DAY_OF_WEEK_IN_MONTH));
							intent.putExtra(AlarmClock.EXTRA_MINUTES,
									calDate.get(Calendar.MINUTE));
							intent.putExtra(AlarmClock.ACTION_SET_TIMER,
									calDate.getTime());
							String msg = "Customer -" + activityType  + "\n"+ description;
							intent.putExtra(AlarmClock.EXTRA_MESSAGE,
									msg);
							intent.putExtra(AlarmClock.EXTRA_VIBRATE, true);
							intent.putExtra(AlarmClock.EXTRA_SKIP_UI, true);

							// If no app handles ACTION_SET_ALARM, startActivity throws, and the
							// outer catch closes both database handles.
							startActivity(intent);
							Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
							Objects.requireNonNull(v);
							v.vibrate(100);

							Log.i("Alarm", "createEntryInAlarmClock method called on: size of data inserted -  "+calDate.getTime()+"\n"+hour + " - "+mins);

						}
					}

				} while (c.moveToNext());
			}
			c.close();
			// Both database handles are closed on the normal path as well as in the catch below.
			mdb.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
			mdb.close();
			database.close();
		}
	}
}

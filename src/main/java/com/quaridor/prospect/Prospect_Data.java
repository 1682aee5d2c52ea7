/*
 * Collects a prospect's name, dates, mobile, email, reference, notes, status and agent or client
 * type on one form, checks the entries and saves them through MyDataBase, either as a new record
 * or over the one whose id came in the pID extra. onCreate looks up the views through init(),
 * loads an existing record with EditProspect() when pID is present, and then builds the two date
 * pickers. Submitting copies the views into the str* fields via Declaration(), validates them,
 * stores them, and offers a follow-up activity in a dialog. The static action field decides where
 * finish() leads: back to ProspectMasterList on "Close", or to ProspectActivity with the saved
 * prospect's details on "Activity".
 */
package com.quaridor.prospect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.quaridor.R;
import com.quaridor.model.CustomerDetails;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;
import com.quaridor.utils.Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Acts as its own click listener for the submit button, the contact button and both date fields,
 * and onClick tells them apart by view id.
 */
public class Prospect_Data extends AppCompatActivity implements
		android.view.View.OnClickListener {

	/**
	 * Created in onCreate and again on each submit by Declaration(), and opened before each read
	 * or save.
	 */
	private MyDataBase mdbProspect;
	EditText prospectData_txtName, prospectData_txtLastName,
			prospectData_txtDob, prospectData_txtDom, prospectData_txtMobile,
			prospectData_txtEmail, prospectData_txtNotes;
	Spinner prospectData_txtRef,spinnerType;
	ImageButton btn_Contact;
	RadioButton prospectData_radioHot, prospectData_radioWarm,
			prospectData_radioCold;
	private RadioButton prospectActivity_rdAgent,prospectActivity_rdClient;
	private ArrayAdapter<CharSequence> arrayReference,arrayType;
	/**
	 * Working copies of the form. Declaration() fills the text ones from the views just before a
	 * save, strIscustomer and strprospectData_txtRef follow the spinners, strBDate, strADate and
	 * strCDate hold dates as yyyy-MM-dd, strStatus is Hot, Warm or Cold, and forAgentClite is P
	 * for a client and A for an agent.
	 */
	String strprospectData_txtName = "", strprospectData_txtMiddleName = "",
			strprospectData_txtLastName = "", strprospectData_txtDob = "",
			strprospectData_txtDom = "", strprospectData_txtMobile = "",
			strprospectData_txtEmail = "", strprospectData_txtRef = "",
			strprospectData_txtNotes = "", strIscustomer="",strStatus = "",
			strCDate = "", strBDate = "", strBMonth = "", strBYear = "",
			strADate = "", strAMonth = "", strAYear = "",forAgentClite="";
	private ActionBar actionBar;
	/**
	 * Id of the record being edited, from the pID extra, and "0" for a new prospect; it is passed
	 * as the first argument of the save call.
	 */
	public String mId;
	/**
	 * Activity id looked up by mobile number when the user answers Yes in the result dialog;
	 * finish() forwards it as the pID extra.
	 */
	public String AId;
	/**
	 * New or Edit; at submit it decides whether the duplicate-mobile check applies.
	 */
	String sType;
	private DatePickerDialog DOBDatePickerDialog,DOMDatePickerDialog;
	/**
	 * Dates are shown as dd-MM-yyyy but stored as yyyy-MM-dd; Locale.US keeps the formatting
	 * independent of the device locale.
	 */
	private SimpleDateFormat displayDateFormat,storageDateFormat;

	/**
	 * Request code that onActivityResult matches to route the contact picker's reply.
	 */
	private static final int RESULT_PICK_CONTACT = 12;
	/**
	 * Static, so it outlives the instance; onCreate resets it to Close and the Yes button sets it
	 * to Activity before finish() reads it.
	 */
	static public String action;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_prospect_data);
		mdbProspect = new MyDataBase(this);
		actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
					.getColor(R.color.prospect_green)));
		}
		
		displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		storageDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

		sType="New";
		
		// Default destination for finish() is the master list, used by back, the home button and
		// any exit other than Yes in the dialog.
		action = "Close";
		Calendar calander = Calendar.getInstance();
		// Creation date for a new record is today's date in storage form; EditProspect replaces it
		// for an existing record.
		strCDate = storageDateFormat.format(calander.getTime()).toString();

		// init() must run before everything below, which uses the views and adapters it looks up.
		init();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		Button btnSubmit = findViewById(R.id.prospectData_btnSubmit);
		if (btnSubmit != null) {
			btnSubmit.setOnClickListener(this);
		}
		
		if (btn_Contact != null) {
			btn_Contact.setOnClickListener(this);
		}
		
		

		// A pID extra means an existing prospect: its id drives EditProspect() and the submit path
		// that updates instead of checking for duplicates.
		if (getIntent().getStringExtra("pID") != null) {
			mId = getIntent().getStringExtra("pID");
			String btn = null;
			if (getIntent().getStringExtra("pButton") != null) {
				btn = getIntent().getStringExtra("pButton").toString();
			}
			// With pButton Edit the form becomes read only: every input and the submit button are
			// disabled and the button is greyed, so the loaded record can only be viewed. Any
			// other or missing pButton leaves the form editable.
			if (btn != null && btn.equalsIgnoreCase("Edit")) {
				prospectData_txtName.setEnabled(false);
				prospectData_txtLastName.setEnabled(false);
				prospectData_txtDob.setEnabled(false);
				prospectData_txtDom.setEnabled(false);
				prospectData_txtMobile.setEnabled(false);
				prospectData_txtEmail.setEnabled(false);
				prospectData_txtRef.setEnabled(false);
				prospectData_txtNotes.setEnabled(false);
				prospectData_radioHot.setEnabled(false);
				prospectData_radioWarm.setEnabled(false);
				prospectData_radioCold.setEnabled(false);
				prospectActivity_rdClient.setEnabled(false);
				prospectActivity_rdAgent.setEnabled(false);
				btnSubmit.setBackgroundColor(getResources().getColor(
						R.color.btndisable));
				btnSubmit.setEnabled(false);
			}else{
				prospectData_txtName.setEnabled(true);
				prospectData_txtLastName.setEnabled(true);
				prospectData_txtDob.setEnabled(true);
				prospectData_txtDom.setEnabled(true);
				prospectData_txtMobile.setEnabled(true);
				prospectData_txtEmail.setEnabled(true);
				prospectData_txtRef.setEnabled(true);
				prospectData_txtNotes.setEnabled(true);
				prospectData_radioHot.setEnabled(true);
				prospectData_radioWarm.setEnabled(true);
				prospectData_radioCold.setEnabled(true);
				prospectActivity_rdClient.setEnabled(true);
				prospectActivity_rdAgent.setEnabled(true);
				spinnerType =  findViewById(R.id.spinnnerType);
				btnSubmit.setEnabled(true);
			}

			// Needs mId set just above and the adapters from init() to place the stored values.
			EditProspect();
			sType="Edit";
		}else{
			// A new prospect gets id 0 and type New, so submit runs the duplicate-mobile check
			// before saving.
			mId="0";
			sType="New";
		}
		
		// The pickers are built after any record is loaded and open on today's date, not on a
		// stored date.
		setDateTimeField();
		
	    Util.statusBarColor(this,R.color.prospect_green);
	    FontChange.setfont(Prospect_Data.this,findViewById(android.R.id.content),"fonts/robotoregular.ttf");
	    
		
	}

	/**
	 * Looks up every view, fills both spinners from string-array resources and records their
	 * selections as text in strIscustomer and strprospectData_txtRef.
	 */
	private void init() {

		prospectActivity_rdAgent =  findViewById(R.id.prospectActivity_rdAgent);
		prospectActivity_rdClient =  findViewById(R.id.prospectActivity_rdClient);
		prospectData_txtName =  findViewById(R.id.prospectData_txtName);
		prospectData_txtLastName =  findViewById(R.id.prospectData_txtLastName);
		prospectData_txtDob = findViewById(R.id.prospectData_txtDob);
		// TYPE_NULL keeps the keyboard off the two date fields; they get their text only from the
		// date pickers that onClick opens.
		prospectData_txtDob.setInputType(InputType.TYPE_NULL);
		prospectData_txtDom=findViewById(R.id.prospectData_txtDom);
		prospectData_txtDom.setInputType(InputType.TYPE_NULL);
		prospectData_txtMobile =  findViewById(R.id.prospectData_txtMobile);
		btn_Contact =  findViewById(R.id.btn_Contact);
		prospectData_txtEmail = findViewById(R.id.prospectData_txtEmail);
		prospectData_txtRef = findViewById(R.id.prospectData_txtRef);
		arrayReference = ArrayAdapter.createFromResource(this,R.array.prospectData_strReference,
						android.R.layout.simple_spinner_item);
		arrayReference.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		prospectData_txtRef.setAdapter(arrayReference);
		prospectData_txtNotes = findViewById(R.id.prospectData_txtNotes);
		prospectData_radioHot =  findViewById(R.id.prospectData_radioHot);
		prospectData_radioWarm =  findViewById(R.id.prospectData_radioWarm);
		prospectData_radioCold =  findViewById(R.id.prospectData_radioCold);
		
		spinnerType=findViewById(R.id.spinnnerType);
		arrayType=ArrayAdapter.createFromResource(this,R.array.prospectData_strType,
				android.R.layout.simple_spinner_item);
		arrayType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerType.setAdapter(arrayType);
		spinnerType.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Keeps the chosen item's text; EditProspect later turns a stored value back into
				// a position with getPosition.
				strIscustomer = parent.getItemAtPosition(position).toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		
		prospectData_txtRef.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 of this list counts as no reference, and submit rejects it with a
				// toast.
				strprospectData_txtRef = parent.getItemAtPosition(position).toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		prospectData_txtName.setFocusable(true);
	}

		
	/**
	 * Resets the views and spinners to their first entries, the stored dates and status, and both
	 * radio groups.
	 */
	private void Clear() {
		mId = "";
		prospectData_txtName.setFocusable(true);
		prospectData_txtName.setText("");
		prospectData_txtLastName.setText("");
		prospectData_txtDob.setText("");
		prospectData_txtDom.setText("");
		prospectData_txtMobile.setText("");
		prospectData_txtEmail.setText("");
		prospectData_txtNotes.setText("");
		prospectData_txtName.setFocusable(true);
		strBDate = strADate = strStatus = "";
		((RadioGroup) prospectData_radioHot.getParent()).clearCheck();
		((RadioGroup) prospectActivity_rdClient.getParent()).clearCheck();
		spinnerType.setSelection(0);
		prospectData_txtRef.setSelection(0);
	}

	/**
	 * Copies the form into the str* fields right before validation. With no status radio checked,
	 * strStatus keeps its earlier value, which is empty on first use and after Clear(). The type
	 * flag is P when the client radio is checked and A in every other case, including when neither
	 * is checked.
	 */
	private void Declaration() {

		mdbProspect = new MyDataBase(this);

		strprospectData_txtName = prospectData_txtName.getText().toString();
		strprospectData_txtLastName = prospectData_txtLastName.getText()
				.toString();
		strprospectData_txtDob = prospectData_txtDob.getText().toString();
		strprospectData_txtDom = prospectData_txtDom.getText().toString();
		strprospectData_txtMobile = prospectData_txtMobile.getText().toString();
		strprospectData_txtEmail = prospectData_txtEmail.getText().toString();
		strprospectData_txtNotes = prospectData_txtNotes.getText().toString();
		

		if (prospectData_radioHot.isChecked()) {
			strStatus = "Hot";
		}
		if (prospectData_radioWarm.isChecked()) {
			strStatus = "Warm";
		}
		if (prospectData_radioCold.isChecked()) {
			strStatus = "Cold";
		}
		if(strIscustomer==null){
			strIscustomer="New";
		}
		if(prospectActivity_rdClient.isChecked()==true){
			forAgentClite="P";
		}else{
			forAgentClite="A";
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View view) {
		// Date fields open their pickers, the contact button starts the system picker limited to
		// phone entries, and submit validates and saves.
		if (view != null) {
		    switch (view.getId()) {
			case R.id.prospectData_txtDob:
				getWindow().setSoftInputMode(WindowManager.LayoutParams.
						SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				DOBDatePickerDialog.show();
				break;
			case R.id.prospectData_txtDom:
				getWindow().setSoftInputMode(WindowManager.LayoutParams.
						SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				DOMDatePickerDialog.show();
				break;
			case R.id.btn_Contact:
				Intent intent = new Intent(Intent.ACTION_PICK,
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
				// The reply arrives in onActivityResult under this request code.
				startActivityForResult(intent, RESULT_PICK_CONTACT);
				break;
			case R.id.prospectData_btnSubmit:
				// Checks run in a fixed order and stop at the first failure, each with its own
				// toast: first name, mobile, reference, status, type, then email.
				Declaration();
				if (!(strprospectData_txtName.equals("") || strprospectData_txtName
						.isEmpty())) {
					// The mobile must have at least 10 characters; a 9-digit number gets the same
					// blank-number toast as an empty one.
					if (!(prospectData_txtMobile.getText().length() == 0)&& prospectData_txtMobile.getText().length() >= 10) {
						if (prospectData_txtRef.getSelectedItemPosition() == 0) {
							Toast.makeText(this,"Please Select Prospect Reference !!!",Toast.LENGTH_SHORT).show();
						} else {
							if (!(strStatus.isEmpty() || strStatus.equals(""))) {
								if (!(forAgentClite.isEmpty() || forAgentClite.equals(""))) {
									// An empty email passes; any other text must satisfy
									// Util.isValidEmail.
									if (strprospectData_txtEmail.equals("") && strprospectData_txtEmail.isEmpty()|| Util.isValidEmail(strprospectData_txtEmail)) {
										mdbProspect.open();
										
											// Looks for a stored prospect with this mobile number;
											// the result only matters for a new entry.
											boolean ext = mdbProspect.ExistProspect(strprospectData_txtMobile);
									// A new save happens only when the mobile number is not yet
									// stored and the screen was opened without a pID. An update
									// happens whenever the screen was opened with a pID. A new
									// prospect with a stored number shows "Prospect Already
									// Exist". The two calls differ only in the "T" / "N" argument.
									if(ext==false && sType.equalsIgnoreCase("New")){
										String msg = mdbProspect.saveAndUpdateProspectMaster(mId,
												strprospectData_txtName,
												strprospectData_txtLastName,
												strprospectData_txtDob,
												strprospectData_txtDom,
												strprospectData_txtMobile,
												strprospectData_txtEmail,
												strprospectData_txtRef,
												strprospectData_txtNotes,
												strIscustomer, strStatus,
												strBDate, strBMonth, strBYear,
												strADate, strAMonth, strAYear,
												strCDate, "T",forAgentClite);
										// The dialog text follows the string the database call
										// returns; a result other than Update or Save shows no
										// dialog.
										if(msg.equals("Update")){
											showAlert("Record Updated Successfully!\nDo You Wish to Create an Activity for "+strprospectData_txtName+" "+strprospectData_txtLastName+"?");
										}
										if(msg.equals("Save")){
											showAlert("Record Added Successfully!\nDo You Wish to Create an Activity for "+strprospectData_txtName+" "+strprospectData_txtLastName+"?");
										}
									}
									else if(sType.equalsIgnoreCase("Edit")){
										String msg = mdbProspect.saveAndUpdateProspectMaster(mId,
												strprospectData_txtName,
												strprospectData_txtLastName,
												strprospectData_txtDob,
												strprospectData_txtDom,
												strprospectData_txtMobile,
												strprospectData_txtEmail,
												strprospectData_txtRef,
												strprospectData_txtNotes,
												strIscustomer, strStatus,
												strBDate, strBMonth, strBYear,
												strADate, strAMonth, strAYear,
												strCDate, "N",forAgentClite);
										if(msg.equals("Update")){
											showAlert("Record Updated Successfully!\nDo You Wish to Create an Activity for "+strprospectData_txtName+" "+strprospectData_txtLastName+"?");
										}
										if(msg.equals("Save")){
											showAlert("Record Added Successfully!\nDo You Wish to Create an Activity for "+strprospectData_txtName+" "+strprospectData_txtLastName+"?");
										}
									}else{
										Toast.makeText(this,"Prospect Already Exist !!!",
												Toast.LENGTH_LONG).show();
									}
								} else {
									prospectData_txtEmail.setFocusable(true);
									Toast.makeText(this,"Invalid Email Address !!!",Toast.LENGTH_SHORT).show();
								}
								} else {
									Toast.makeText(this,"Type Can't Be Blank !!!",Toast.LENGTH_SHORT).show();
								}								
							} else {
								Toast.makeText(this,"Status Can't Be Blank !!!",Toast.LENGTH_SHORT).show();
							}
						}
					} else {
						Toast.makeText(this,"Mobile Number Can't Be Blank !!!",Toast.LENGTH_SHORT).show();
						prospectData_txtMobile.setFocusable(true);
					}
				} else {
					Toast.makeText(this,"First Name Cant Be Blank !!!",Toast.LENGTH_SHORT).show();
					prospectData_txtName.setFocusable(true);
				}

				break;
			default:
				break;
			}
		}

	}

	/**
	 * Only an OK reply to the contact request is handled; a cancelled or failed pick is only
	 * logged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// check whether the result is ok
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case RESULT_PICK_CONTACT:
				contactPicked(data, prospectData_txtMobile, prospectData_txtName);
				break;
			}
		} else {
			Log.e("Custoemr", "Failed to pick contact");
		}
	}

	/**
	 * Query the Uri and read contact details. Handle the picked contact data.
	 * 
	 * @param data
	 */
	private void contactPicked(Intent data, EditText contactNumber, EditText contactName) {
		// Reads the first row of the picked phone entry and puts the number into the mobile field.
		// The display name goes into the first-name field only when that field is still empty, so
		// a typed name is kept.
		Cursor cursor = null;
		try {
			Uri uri = data.getData();
			cursor = getContentResolver().query(uri, null, null, null,
					null);
			cursor.moveToFirst();
			int phoneIndex = cursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
			int nameIndex = cursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
			String contactPhoneNumb = cursor.getString(phoneIndex);
			String pickedName = cursor.getString(nameIndex);
			// Spaces and every +91 are removed, e.g. "+91 12345 67890" becomes "1234567890", which
			// then passes the 10-character check.
			contactNumber.setText(contactPhoneNumb.replace(" ", "").replace("+91", ""));
			if(prospectData_txtName.getText().length()==0){
				contactName.setText(pickedName);
			}
		
		} catch (Exception e) {
			// A failure while querying or reading the row is printed and leaves both fields as
			// they were.
			e.printStackTrace();
		} finally {
			// The cursor is closed whether reading succeeded or failed.
			if (cursor != null)
				cursor.close();
		}
	}
	

	/**
	 * Asks whether to start an activity for the prospect just saved. No keeps the user here with
	 * an empty form, and Yes leaves for ProspectActivity with this prospect's details.
	 */
	private void showAlert(String message) {
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Prospect Entry");
		alertDialog.setIcon(R.drawable.launcge_icon);
		alertDialog.setMessage(message);

		alertDialog.setButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// "No" empties the form so another prospect can be entered. mId becomes "0" and
				// sType "New", so the next save is treated as a new prospect.
				Clear();
				mId = "0";
				sType = "New";
				dialog.dismiss();
			}
		});
		alertDialog.setButton2("Yes", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The activity id is found through the mobile number that was just saved.
				AId = mdbProspect.ReadActivityId(strprospectData_txtMobile);
				// The order matters. AId and action must be set before finish(), because finish()
				// reads them to build the extras. Clear() runs afterwards and empties the views,
				// mId, the dates and the status. The str* fields finish() uses keep their values.
				action = "Activity";
			    finish();
			    Clear();
			}
		});

		// Showing Alert Message
		alertDialog.show();
	}

	/**
	 * Routes taps on both date fields to onClick and builds one picker for each. Each picker
	 * writes the chosen day in storage form to its str field and in display form to its text
	 * field.
	 */
	private void setDateTimeField() {
		prospectData_txtDob.setOnClickListener(this);
		prospectData_txtDom.setOnClickListener(this);
		Calendar newCalendar = Calendar.getInstance();
		DOBDatePickerDialog = new DatePickerDialog(this,
				new OnDateSetListener() {
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						// The picker's month is zero-based: month 2 and day 5 become "-03-05" at
						// the end of strBDate and "05-03-" at the start of the displayed text.
						Calendar newDate = Calendar.getInstance();
						newDate.set(year, monthOfYear, dayOfMonth);
						strBDate = storageDateFormat.format(newDate.getTime());
						prospectData_txtDob.setText(displayDateFormat.format(newDate
								.getTime()));

					}
				}, newCalendar.get(Calendar.YEAR),
				newCalendar.get(Calendar.MONTH),
				newCalendar.get(Calendar.DAY_OF_MONTH));
		
		////for DatePickerDialog Anniversary date
		DOMDatePickerDialog = new DatePickerDialog(this,
				new OnDateSetListener() {
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						Calendar newDate = Calendar.getInstance();
						newDate.set(year, monthOfYear, dayOfMonth);
						// Mirrors the birthday picker but writes strADate and the anniversary
						// field.
						strADate = storageDateFormat.format(newDate.getTime());
						prospectData_txtDom.setText(displayDateFormat.format(newDate
								.getTime()));

					}
				}, newCalendar.get(Calendar.YEAR),
				newCalendar.get(Calendar.MONTH),
				newCalendar.get(Calendar.DAY_OF_MONTH));
		
	}

	/**
	 * Every exit first starts the next screen with a slide animation and only then closes this
	 * one. Close opens ProspectMasterList with no extras. Activity opens ProspectActivity with the
	 * activity id, the full name, the mobile and the P or A flag from the last submit.
	 */
	@SuppressLint("NewApi")
	@Override
	public void finish() {
		Intent ii = null;
		if (action.equalsIgnoreCase("Close")) {
			ii = new Intent(Prospect_Data.this, ProspectMasterList.class);
		}
		if (action.equalsIgnoreCase("Activity")) {
			ii = new Intent(Prospect_Data.this, ProspectActivity.class);
			ii.putExtra("pID", AId);
			ii.putExtra("PName", strprospectData_txtName + " "
					+ strprospectData_txtLastName);
			ii.putExtra("PMobile", strprospectData_txtMobile);
			ii.putExtra("PAgentClient", forAgentClite);
		}
		startActivity(ii, ActivityOptions
				.makeCustomAnimation(this, R.anim.slide_in_left,
						R.anim.slide_out_left).toBundle());
		super.finish();

	}

	/**
	 * The home button goes through finish(), so it leads where back does.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Sets a static flag on ProspectActivityList before leaving; finish() then routes by
		// action, which onCreate set to Close.
		ProspectActivityList.proAction = "Close";
		finish();
	}
	
	/**
	 * Fills the form from the record stored under mId. A status radio is checked only on an exact
	 * Hot, Warm or Cold match. mMiddleName carries the agent or client flag: A checks agent, any
	 * other non-null value checks client, and null leaves both unchecked. Spinners are placed by
	 * finding the stored text in their adapters.
	 */
	public void EditProspect() {
		CustomerDetails cd = new CustomerDetails();
		mdbProspect.open();
		cd = mdbProspect.readProspect(mId);
		
	if (cd.mStatus.equals("Hot")) {
			prospectData_radioHot.setChecked(true);
		}
		if (cd.mStatus.equals("Warm")) {
			prospectData_radioWarm.setChecked(true);
		}
		if (cd.mStatus.equals("Cold")) {
			prospectData_radioCold.setChecked(true);
		}
	if(cd.mMiddleName!=null){
		if(cd.mMiddleName.equals("A")){
			prospectActivity_rdAgent.setChecked(true);
		}else{
			prospectActivity_rdClient.setChecked(true);
		}
		}
		prospectData_txtName.setText(cd.mFirstName);
		prospectData_txtLastName.setText(cd.mLastName);
		// The date fields show the stored mDOB and mDOA text as it is, without passing through
		// displayDateFormat.
		prospectData_txtDob.setText(cd.mDOB);
		prospectData_txtDom.setText(cd.mDOA);
		prospectData_txtMobile.setText(cd.mMobile);
		prospectData_txtEmail.setText(cd.mEmail);
		prospectData_txtRef.setSelection(arrayReference.getPosition(cd.mRef));
		spinnerType.setSelection(arrayType.getPosition(cd.mIsCustomer));
		// Unless a date is picked again, the stored birthday and anniversary days (yyyy-MM-dd) and
		// the creation date are saved back unchanged. The creation date set in onCreate is
		// replaced here.
		strBDate=cd.mBDate.toString();
		strADate=cd.mADate.toString();
		strCDate=cd.mCDate.toString();
		prospectData_txtNotes.setText(cd.mNotes);
		
	}
	
	
}

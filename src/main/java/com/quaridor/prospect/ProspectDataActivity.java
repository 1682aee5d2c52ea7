/*
 * Shows a form for entering or editing a sales prospect, checks the input and writes it through
 * MyDataBase, then moves on to the prospect list or to an activity screen for that prospect.
 * onCreate binds the views in init. When a pID extra is present, it loads that record through
 * EditProspect and sets sType to "Edit"; otherwise mId is "0" and sType is "New". On submit,
 * Declaration copies the views into string fields, onClick validates and saves them, and showAlert
 * then either resets the form or sets the static action to "Activity" and calls finish. finish
 * reads action to pick the next screen, while the contact picker and two date pickers fill fields
 * along the way.
 */
package com.quaridor.prospect;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import com.facebook.stetho.Stetho;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One onClick, keyed on view id, handles the two date fields, the contact button and the submit
 * button.
 */
public class ProspectDataActivity extends AppCompatActivity implements
		View.OnClickListener {

	RadioButton prospectData_radioHot, prospectData_radioCold,
			prospectData_radioWarm;
	EditText prospectData_txtName, prospectData_txtLastName,
			prospectData_txtDob, prospectData_txtDom, prospectData_txtMobile,
			prospectData_txtEmail, prospectData_txtNotes;
	Spinner prospectData_txtRef, spinnerType;

	/**
	 * Snapshot of the form, filled by Declaration on submit and by the spinner listeners; the save
	 * call and finish read these fields rather than the views.
	 */
	String strprospectData_txtName = "", strprospectData_txtMiddleName = "",
			strprospectData_txtLastName = "", strprospectData_txtDob = "",
			strprospectData_txtDom = "", strprospectData_txtMobile = "",
			strprospectData_txtEmail = "", strprospectData_txtRef = "",
			strprospectData_txtNotes = "", strIscustomer = "",
			strStatus = "";

	/**
	 * Dates in yyyy-MM-dd storage form: strCDate is today's date from onCreate or the stored one
	 * from EditProspect, and strBDate and strADate come from the pickers or the loaded record.
	 */
	String strCDate = "", strBDate = "", strBMonth = "",
			strBYear = "", strADate = "", strAMonth = "",
			strAYear = "";

	private SimpleDateFormat displayDateFormat, storageDateFormat;
	private DatePickerDialog DOBDatePickerDialog, DOMDatePickerDialog;
	/**
	 * Request code that onActivityResult matches to route the picked contact.
	 */
	private static final int RESULT_PICK_CONTACT = 12;
	ImageButton btn_Contact;

	/**
	 * mId is the prospect key passed to the save call: the pID extra when editing, "0" for a new
	 * entry. AId is the activity id that finish passes on as pID.
	 */
	public String mId, AId;

	private MyDataBase mdbProspect;
	private ArrayAdapter<CharSequence> arrayReference, arrayType;
	private ActionBar actionBar;

	/**
	 * sType selects the save branch in onClick; forAgentClite holds the agent/client flag set by
	 * Declaration.
	 */
	String sType, forAgentClite = "";
	private RadioButton prospectActivity_rdAgent, prospectActivity_rdClient;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_prospect_data);

		Stetho.initializeWithDefaults(this);

		mdbProspect = new MyDataBase(ProspectDataActivity.this);

		actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
					.getColor(R.color.prospect_green)));
		}

		// The text fields show day-first dates, while the values sent to the database are
		// year-first.
		displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		storageDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

		sType = "New";
		// action is static, so each create resets it to "Close"; finish reads it to choose the
		// next screen.
		action = "Close";

		Calendar calendar = Calendar.getInstance();
		// The creation date defaults to today, and EditProspect replaces it with the stored one
		// when editing.
		strCDate = storageDateFormat.format(calendar.getTime()).toString();
		// init must run before the pID branch below, because that branch enables or disables the
		// views init finds.
		init();

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		Button btnSubmit = findViewById(R.id.prospectData_btnSubmit);
		if (btnSubmit != null) {
			btnSubmit.setOnClickListener(this);
		}

		if (btn_Contact != null) {
			btn_Contact.setOnClickListener(this);
		}

		// A pID extra means an existing record. When pButton equals "Edit" (any case) the form is
		// read-only and submit is disabled; otherwise every field stays editable. Either way the
		// record is loaded and later saves take the Edit branch.
		if (getIntent().getStringExtra("pID") != null) {
			mId = getIntent().getStringExtra("pID");
			String sButtonName = null;
			if (getIntent().getStringExtra("pButton") != null) {
				sButtonName = getIntent().getStringExtra("pButton").toString();
			}
			if (!"Edit".equalsIgnoreCase(sButtonName)) {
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
				spinnerType = findViewById(R.id.spinnnerType);
				btnSubmit.setEnabled(true);
			} else {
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
				btnSubmit.setBackgroundColor(getResources().getColor(R.color.btndisable));
				btnSubmit.setEnabled(false);

			}

			// EditProspect reads mId, so mId has to be set first.
			EditProspect();
			sType = "Edit";
		} else {
			mId = "0";
			sType = "New";
		}
		// Attaches the pickers to the two date fields; both pickers start at today's date.
		setDateTimeField();
		Util.statusBarColor(ProspectDataActivity.this, R.color.prospect_green);

		FontChange.setfont(this, findViewById(android.R.id.content),
				"fonts/robotoregular.ttf");
	}

	private void init() {
		prospectActivity_rdAgent = findViewById(R.id.prospectActivity_rdAgent);
		prospectActivity_rdClient = findViewById(R.id.prospectActivity_rdClient);
		prospectData_txtName = findViewById(R.id.prospectData_txtName);
		prospectData_txtLastName = findViewById(R.id.prospectData_txtLastName);

		prospectData_txtDob = findViewById(R.id.prospectData_txtDob);
		// TYPE_NULL keeps the keyboard from typing into the date fields, so their text comes only
		// from the pickers built in setDateTimeField.
		prospectData_txtDob.setInputType(InputType.TYPE_NULL);
		prospectData_txtDom = findViewById(R.id.prospectData_txtDom);
		prospectData_txtDom.setInputType(InputType.TYPE_NULL);
		prospectData_txtMobile = findViewById(R.id.prospectData_txtMobile);
		btn_Contact = findViewById(R.id.btn_Contact);
		prospectData_txtEmail = findViewById(R.id.prospectData_txtEmail);
		prospectData_txtRef = findViewById(R.id.prospectData_txtRef);
		arrayReference = ArrayAdapter.createFromResource(this, R.array.prospectData_strReference, android.R.layout.simple_spinner_item);
		arrayReference.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		prospectData_txtRef.setAdapter(arrayReference);
		prospectData_txtNotes = findViewById(R.id.prospectData_txtNotes);

		prospectData_radioHot = findViewById(R.id.prospectData_radioHot);
		prospectData_radioWarm = findViewById(R.id.prospectData_radioWarm);
		prospectData_radioCold = findViewById(R.id.prospectData_radioCold);

		spinnerType = findViewById(R.id.spinnnerType);
		arrayType = ArrayAdapter.createFromResource(this, R.array.prospectData_strType, android.R.layout.simple_spinner_item);
		arrayType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerType.setAdapter(arrayType);
		// Each time the spinner reports a selection, its text is kept in strIscustomer, which is
		// passed to the save call.
		spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
									   long id) {
				strIscustomer = parent.getItemAtPosition(position).toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// The chosen reference text is kept in strprospectData_txtRef for the save call; onClick
		// checks the position separately.
		prospectData_txtRef
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View v,
											   int position, long id) {
						strprospectData_txtRef = parent.getItemAtPosition(position)
								.toString();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		prospectData_txtName.setFocusable(true);

	}

	/**
	 * Resets every input and both spinners to position 0, and clears mId, the stored dates and
	 * status, and both radio groups. It leaves the other string fields filled by Declaration as
	 * they are.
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
		// Position 0 of the reference spinner is what onClick treats as no reference chosen.
		spinnerType.setSelection(0);
		prospectData_txtRef.setSelection(0);

	}

	/**
	 * Copies the views into the string fields used by the save and by finish, and builds a fresh
	 * MyDataBase on each call. If no status radio is checked, strStatus keeps its earlier value,
	 * which is empty on a fresh form or after Clear.
	 */
	private void Declaration() {
		mdbProspect = new MyDataBase(ProspectDataActivity.this);
		strprospectData_txtName = prospectData_txtName.getText().toString();
		strprospectData_txtLastName = prospectData_txtLastName.getText()
				.toString();
		strprospectData_txtDob = prospectData_txtDob.getText().toString();
		strprospectData_txtDom = prospectData_txtDom.getText().toString();
		strprospectData_txtMobile = prospectData_txtMobile.getText().toString();
		strprospectData_txtEmail = prospectData_txtEmail.getText().toString();
		strprospectData_txtNotes = prospectData_txtNotes.getText().toString();
		if (prospectData_radioHot.isChecked())
			strStatus = "Hot";
		if (prospectData_radioWarm.isChecked())
			strStatus = "Warm";
		if (prospectData_radioCold.isChecked())
			strStatus = "Cold";

		if (strIscustomer == null)
			strIscustomer = "New";

		// "P" for a client prospect, "A" for an agent
		if (prospectActivity_rdClient.isChecked())
			forAgentClite = "P";
		else
			forAgentClite = "A";

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * For submit, the checks run in order and stop at the first failure with a toast: first name,
	 * mobile length, reference, status, type, email, and then the duplicate lookup.
	 */
	@Override
	public void onClick(View v) {
		if (v != null) {
			switch (v.getId()) {
				case R.id.prospectData_txtDob:
					getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
					// The keyboard is kept hidden while the picker is open.
					DOBDatePickerDialog.show();
					break;
				case R.id.prospectData_txtDom:
					getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
					DOMDatePickerDialog.show();
					break;
				case R.id.btn_Contact:
					// Opens the system picker over phone entries; the result comes back to
					// onActivityResult with RESULT_PICK_CONTACT.
					Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
							ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
					startActivityForResult(contactPickerIntent, RESULT_PICK_CONTACT);
					break;
				case R.id.prospectData_btnSubmit:
					// Declaration has to run first, because every check below reads the string
					// fields it fills.
					Declaration();
					if (!strprospectData_txtName.equals("")
							&& !strprospectData_txtName.isEmpty()) {

						// Any number shorter than 10 characters is rejected, so a 9-digit entry
						// stops here; longer values pass, since only a lower bound is checked.
						if (prospectData_txtMobile.getText().length() == 0 || prospectData_txtMobile.getText().length() < 10) {
							Toast.makeText(
											this,
											"Mobile Number Can't Be Blank !!!",
											Toast.LENGTH_SHORT)
									.show();
							prospectData_txtMobile.setFocusable(true);
							return;
						}

						// Index 0 of the reference list counts as no choice.
						if (prospectData_txtRef.getSelectedItemPosition() == 0) {
							Toast.makeText(
											this,
											"Please Select Prospect Reference !!!",
											Toast.LENGTH_SHORT)
									.show();
							return;
						}

						if (strStatus.isEmpty() || strStatus.equals("")) {
							Toast.makeText(
											ProspectDataActivity.this,
											"Status Can't Be Blank !!!",
											Toast.LENGTH_SHORT)
									.show();
							return;
						}

						if (forAgentClite.isEmpty() || forAgentClite.equals("")) {
							Toast.makeText(
											ProspectDataActivity.this,
											"Type Can't Be Blank !!!",
											Toast.LENGTH_SHORT)
									.show();
							return;
						}

						// An empty email is allowed; a non-empty one must pass Util.isValidEmail.
						if (strprospectData_txtEmail.equals("")
								|| strprospectData_txtEmail.isEmpty()
								|| Util.isValidEmail(strprospectData_txtEmail)) {

							mdbProspect.open();

							// Only the mobile number is passed to the lookup, so names play no
							// part in the duplicate check.
							boolean exists = mdbProspect
									.ExistProspect(strprospectData_txtMobile);

							// A new prospect is saved only if no stored prospect has this mobile
							// number, and is flagged "T". An edit is written whether or not the
							// number is already stored, and is flagged "N". A new prospect with a
							// stored number shows the duplicate message and writes nothing.
							if (exists == false && sType.equalsIgnoreCase("New")) {

								String strMsg = mdbProspect
										.saveAndUpdateProspectMaster(
												mId,
												strprospectData_txtName,
												strprospectData_txtLastName,
												strprospectData_txtDob,
												strprospectData_txtDom,
												strprospectData_txtMobile,
												strprospectData_txtEmail,
												strprospectData_txtRef,
												strprospectData_txtNotes,
												strIscustomer,
												strStatus,
												strBDate,
												strBMonth,
												strBYear,
												strADate,
												strAMonth,
												strAYear,
												strCDate,
												"T",
												forAgentClite

										);
								// The returned string decides the alert text; any other value
								// shows no alert.
								if (strMsg.equals("Update")) {
									showAlert("Record Updated Successfully!\nDo You Wish to Create an Activity for "
											+ strprospectData_txtName
											+ " "
											+ strprospectData_txtLastName + "?");
								}
								if (strMsg.equals("Save")) {
									showAlert("Record Added Successfully!\nDo You Wish to Create an Activity for "
											+ strprospectData_txtName
											+ " "
											+ strprospectData_txtLastName + "?");

								}
							} else {
								if (sType.equalsIgnoreCase("Edit")) {
									String strMsg = mdbProspect
											.saveAndUpdateProspectMaster(
													mId,
													strprospectData_txtName,
													strprospectData_txtLastName,
													strprospectData_txtDob,
													strprospectData_txtDom,
													strprospectData_txtMobile,
													strprospectData_txtEmail,
													strprospectData_txtRef,
													strprospectData_txtNotes,
													strIscustomer,
													strStatus,
													strBDate,
													strBMonth,
													strBYear,
													strADate,
													strAMonth,
													strAYear,
													strCDate,
													"N",
													forAgentClite
											);
									if (strMsg.equals("Update")) {
										showAlert("Record Updated Successfully!\nDo You Wish to Create an Activity for "
												+ strprospectData_txtName
												+ " "
												+ strprospectData_txtLastName
												+ "?");
									}
									if (strMsg.equals("Save")) {
										showAlert("Record Added Successfully!\nDo You Wish to Create an Activity for "
												+ strprospectData_txtName
												+ " "
												+ strprospectData_txtLastName
												+ "?");

									}
								} else {
									Toast.makeText(
													this,
													"Prospect Already Exist !!!",
													Toast.LENGTH_LONG).show();

								}
							}
						} else {
							prospectData_txtEmail.setFocusable(true);
							Toast.makeText(this, "Invalid Email Address !!!",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(
								ProspectDataActivity.this,
								"First Name Cant Be Blank !!!",
								Toast.LENGTH_SHORT).show();
						prospectData_txtName.setFocusable(true);
						return;
					}
					break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for RESULT_PICK_CONTACT fills the form; a cancelled or failed pick is
		// only logged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case RESULT_PICK_CONTACT:
					contactPicked(data, prospectData_txtMobile,
							prospectData_txtName);
					break;
			}
		} else {
			Log.e("Custoemr", "Failed to pick contact");
		}
	}

	/**
	 * Reads the first row of the picked phone entry and copies its number and display name into
	 * the two fields. Any exception, such as null data or an empty cursor, is printed and leaves
	 * the fields as they were, except that the number may already be set if reading the name
	 * fails. The finally block closes the cursor on every path.
	 */
	private void contactPicked(Intent data, EditText mobileField,
							   EditText personName) {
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
			String phoneNo = cursor.getString(phoneIndex);
			String name = cursor.getString(nameIndex);
			// Spaces and every "+91" are removed, so "+91 12345 67890" becomes "1234567890", ten
			// digits that pass the mobile check in onClick.
			mobileField.setText(phoneNo.replace(" ", "").replace("+91", ""));
			personName.setText(name);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

	}

	/**
	 * After a save, asks whether to go on to create an activity for this prospect.
	 */
	private void showAlert(String message) {
		AlertDialog alert = new AlertDialog.Builder(ProspectDataActivity.this)
				.create();
		alert.setTitle("Prospect Entry");
		alert.setIcon(R.drawable.launcge_icon);
		alert.setMessage(message);
		// "No" keeps the user on this screen with an empty form. mId becomes "0" and the type
		// "New", so the next save is treated as a new prospect.
		alert.setButton("No", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Clear();
				mId = "0";
				sType = "New";
				dialog.dismiss();
			}
		});
		// AId is read with the saved mobile number before finish, which puts it into the intent as
		// pID.
		alert.setButton2("Yes", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				AId = mdbProspect.ReadActivityId(strprospectData_txtMobile);
				action = "Activity";
				finish();
				Clear();
			}
		});

		alert.show();
	}

	/**
	 * Each listener stores the picked day in storage form and shows it in display form. For
	 * example, month index 2 and day 5 give a stored value ending in -03-05 and a shown value
	 * starting with 05-03-, because picker months start at 0 like Calendar's.
	 */
	private void setDateTimeField() {
		prospectData_txtDob.setOnClickListener(this);
		prospectData_txtDom.setOnClickListener(this);

		Calendar newCalendar = Calendar.getInstance();
		DOBDatePickerDialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker picker, int year, int month,
										  int day) {
						Calendar newDate = Calendar.getInstance();
						newDate.set(year, month, day);
						strBDate = storageDateFormat.format(newDate.getTime());
						prospectData_txtDob.setText(displayDateFormat
								.format(newDate.getTime()));
					}
				}, newCalendar.get(Calendar.YEAR),
				newCalendar.get(Calendar.MONTH),
				newCalendar.get(Calendar.DAY_OF_MONTH));

		DOMDatePickerDialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker picker, int year, int month,
										  int day) {
						Calendar newDate = Calendar.getInstance();
						newDate.set(year, month, day);
						strADate = storageDateFormat.format(newDate.getTime());
						prospectData_txtDom.setText(displayDateFormat
								.format(newDate.getTime()));
					}
				}, newCalendar.get(Calendar.YEAR),
				newCalendar.get(Calendar.MONTH),
				newCalendar.get(Calendar.DAY_OF_MONTH));

	}

	/**
	 * Static, so it is shared across instances; onCreate resets it to "Close" and the Yes button
	 * sets it to "Activity".
	 */
	public static String action;

	/**
	 * Every exit from this screen goes through here, so leaving always starts another screen with
	 * a slide animation. That screen is the prospect list when action is "Close", or
	 * ProspectActivity for the saved prospect when it is "Activity".
	 */
	@Override
	public void finish() {
		Intent intent = null;
		if (action.equalsIgnoreCase("Close"))
			intent = new Intent(ProspectDataActivity.this,
					ProspectMasterList.class);

		// The extras come from the string fields filled by Declaration, not from the views. Clear
		// leaves these fields as they are, so calling it after finish keeps these values intact.
		if (action.equalsIgnoreCase("Activity")) {
			intent = new Intent(ProspectDataActivity.this, ProspectActivity.class);
			intent.putExtra("pID", AId);
			intent.putExtra("PName",
					strprospectData_txtName + " " + strprospectData_txtLastName);
			intent.putExtra("PMobile", strprospectData_txtMobile);
			intent.putExtra("PAgentClient", forAgentClite);
		}

		startActivity(
				intent,
				ActivityOptions.makeCustomAnimation(
						ProspectDataActivity.this, R.anim.slide_in_left,
						R.anim.slide_out_left).toBundle());
		super.finish();

	}

	/**
	 * The home button goes through finish, so it leads to the same next screen as back.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;

			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Back also goes through finish instead of the default behaviour, so the list screen is
	 * started.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Loads the record for mId and fills the form. A status radio is checked only on an exact
	 * match of Hot, Warm or Cold, and a missing or non-"A" flag selects client. The spinners are
	 * positioned by looking up the stored text in their adapters.
	 */
	public void EditProspect() {
		CustomerDetails customerDetails = new CustomerDetails();

		mdbProspect.open();
		customerDetails = mdbProspect.readProspect(mId);

		if (customerDetails.mStatus.equals("Hot")) {
			prospectData_radioHot.setChecked(true);
		}
		if (customerDetails.mStatus.equals("Warm")) {
			prospectData_radioWarm.setChecked(true);
		}
		if (customerDetails.mStatus.equals("Cold")) {
			prospectData_radioCold.setChecked(true);
		}
		// the agent/client flag is stored in the middle name column
		if (customerDetails.mMiddleName != null) {
			if (customerDetails.mMiddleName.equals("A")) {
				prospectActivity_rdAgent.setChecked(true);
			} else {
				prospectActivity_rdClient.setChecked(true);
			}
		} else {
			prospectActivity_rdClient.setChecked(true);
		}
		prospectData_txtName.setText(customerDetails.mFirstName);
		prospectData_txtLastName.setText(customerDetails.mLastName);
		prospectData_txtDob.setText(customerDetails.mDOB);
		prospectData_txtDom.setText(customerDetails.mDOA);
		prospectData_txtMobile.setText(customerDetails.mMobile);
		prospectData_txtEmail.setText(customerDetails.mEmail);
		prospectData_txtRef.setSelection(arrayReference
				.getPosition(customerDetails.mRef));
		spinnerType.setSelection(arrayType.getPosition(customerDetails.mIsCustomer));

		// The storage-form dates are kept, so a save that never opens the pickers writes the
		// stored values again; the text fields show mDOB and mDOA as stored.
		if (customerDetails.mBDate != null)
			strBDate = customerDetails.mBDate.toString();
		if (customerDetails.mADate != null)
			strADate = customerDetails.mADate.toString();
		if (customerDetails.mCDate != null)
			strCDate = customerDetails.mCDate.toString();

		if (customerDetails.mNotes != null) {
			prospectData_txtNotes.setText(customerDetails.mNotes);
		} else {
			prospectData_txtNotes.setText("");
		}

	}
}

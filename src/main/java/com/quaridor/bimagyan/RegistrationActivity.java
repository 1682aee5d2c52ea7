/*
 * Runs a registration form that loads the single stored customer record from Realm, lets the user
 * edit it along with a header and a footer image, and on submit validates the input and writes a
 * new record. init() must run first because every later step reads the views and spinner adapters
 * it binds. defaultHeader() and defaultFooter() then fill the image byte arrays, and setRealm()
 * overwrites them and the form from any stored record. The activity is its own click and spinner
 * listener, so onClick and onItemSelected dispatch on view ids. Widget values reach the saved
 * object through the shared r* strings and the rFooterImg and headerImg byte arrays. Footer images
 * go through pick, square crop and handleCrop; header images go through a gallery request handled
 * in onActivityResult.
 */
package com.quaridor.bimagyan;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.loader.content.CursorLoader;

import com.quaridor.R;
import com.quaridor.crop.Crop;
import com.quaridor.model.CustomerDetailRealm;
import com.quaridor.realm.CustomerRealmController;
import com.quaridor.utils.Util;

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
import java.util.Locale;

/**
 * Clicks from the buttons, date fields and rotate buttons all arrive at the single onClick, and
 * all five spinners report to the single onItemSelected.
 */
public class RegistrationActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener {

	private static String ERRORTAG = "Registration";
	/**
	 * Form values as plain strings. declaration() copies most of them from the widgets on submit,
	 * onItemSelected also writes rCategory, rClubMember, rDivision, rState and rDesignation, and
	 * setRealm writes rDesignation and rMDRT from the stored record.
	 */
	public String rFirstName, rLastName, rMiddleName, rOtherDesignation,
			rDob, rDom, rCompany, rAddress, rCity, rPin, rState, rTelNo,
			rMobile, rRegMobile, rEmail, rWebsite, rDivision, rBranch,
			rCategory, rDesignation, rClubMember;
	private String appVersion;

	/**
	 * rMDRT holds "Yes" or "No" from the radio buttons, while the insurance flags and rHeader hold
	 * "Y" or "N" from their checkboxes.
	 */
	public String rMDRT, rLifeInsure, rNonLife, rHealthInsurance,
			rMutualFunds, rOthers,rHeader;

	/**
	 * rBrand, rModelNo and rAndroidVersion come from Build in init(); rDeviceID is set in onCreate
	 * only when the phone-state permission check passes.
	 */
	public String rDeviceID, rBrand, rModelNo, rAndroidVersion;

	public String rPayment_Type;

	public static Boolean isInternetPresent = false;

	public EditText registration_txtFirstName, registration_txtMiddleName,
			registration_txtLastName, registration_txtDesignationOther,
			registration_txtDob, registration_txtDoa,
			registration_txtCompanyName, registration_txtAddress,
			registration_txtCity, registration_txtPin, registration_txtTelNo,
			registration_txtMobile, registration_txtEmail,
			registration_txtWebsite, registration_txtLicBr,
			registration_txtRegMobile;

	public Spinner registration_txtDivision, registration_txtState,
			registration_cmbCategorty, registration_cmbClubMember,
			registration_txtDesignation;

	public RadioButton registration_radioYes, registration_radioNo,
			registration_radioRequestCallBack,
			registration_radioActivateDemo,
			registration_radioOnlinePayment;

	public CheckBox registration_chkLifeInsurance, registration_chkNonLife,
			registration_chkHealthInsurance, registration_chkMutualFunds,
			registration_chkOthers,chekHeader;

	/**
	 * Both dialogs are built by setDateTimeField() and shown from onClick when their date field is
	 * tapped.
	 */
	private DatePickerDialog DOBDatePickerDialog;
	private DatePickerDialog DOMDatePickerDialog;
	/**
	 * Assigned in onCreate after the dialogs are built; this works because the dialog listeners
	 * read it only when a date is picked, by which time it is set.
	 */
	private SimpleDateFormat dateFormatter;
	Calendar cal = Calendar.getInstance();
	String namespace = "http://app.example/";
	private String url = "http://app.example/Service.asmx";

	private ArrayAdapter<CharSequence> arrayState;
	private ArrayAdapter<CharSequence> arrayDivision;
	private ArrayAdapter<CharSequence> arrayCategory;
	private ArrayAdapter<CharSequence> arrayClubMember;
	private ArrayAdapter<CharSequence> arrayDesignation;
	private ActionBar actionBar;
	
	private Realm realm;

	View viewReg;
	CustomerDetailRealm detailRealm;

	String SOAP_ACTION;

	/**
	 * Request code for the header gallery pick is SELECT_PHOTO_Header; the footer flow uses the
	 * request codes defined by Crop instead.
	 */
	private final int SELECT_PHOTO = 1;
	private final int CROP_PHOTO = 3;
	private final int SELECT_PHOTO_Header = 2;
	public Button leftRotateBtn, rightRotateBtn;
	Uri imageuri, headerimageuri, footerImageUri;
	/**
	 * PNG bytes written into the saved record on submit; each is replaced whenever its image is
	 * reset, restored, rotated, cropped or picked.
	 */
	private byte[] rFooterImg = null, headerImg = null;
	/**
	 * Current footer bitmap; the rotate buttons transform this field and re-encode rFooterImg from
	 * it.
	 */
	Bitmap bmpFooter = null;
	Bitmap headerbmp = null;
	String strUrl = "", headerstrUrl = "", footerStrUrl = "";

	public ImageView viewImage, viewheader_Image;
	public Button btnChange, btnChangeHeader, btnDefaultHeader;
	private SQLiteDatabase mDb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: views must be bound by init() before the defaults draw into them, and the
		// defaults run before setRealm so both byte arrays hold an image even when no record is
		// stored.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration);
		realm = CustomerRealmController.with(this).getRealm();
		CustomerRealmController.with(this).refresh();
		PackageManager pm = getPackageManager();
		try {
			// Only versionName is kept; if the package lookup fails appVersion falls back to an
			// empty string.
			PackageInfo pInfo = pm.getPackageInfo(getPackageName(), 0);
			String package_name = pInfo.packageName;
			int versionCode = pInfo.versionCode;
			appVersion = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			appVersion = "";
		}
        init();
		defaultHeader();
		defaultFooter();
		setRealm(CustomerRealmController.with(this).getCustomerDetails());
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setDateTimeField();
		// First name, last name, registered mobile and email stay locked; they only show what
		// setRealm loaded and are saved back unchanged.
		registration_txtDesignationOther.setEnabled(false);
		registration_txtFirstName.setEnabled(false);
		registration_txtLastName.setEnabled(false);
		registration_txtRegMobile.setEnabled(false);
		registration_txtEmail.setEnabled(false);
		if (Util.isReadPhonePermissionGranted(this, getApplicationContext())) {
			TelephonyManager telephonyManager ;
			telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// The explicit permission check must come before the telephony call, since getImei
			// needs READ_PHONE_STATE.
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				return;
			}
			// From Android Q onward the IMEI is unavailable to ordinary apps, so ANDROID_ID is
			// used instead; on older versions the IMEI of slot 0 is read.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
				rDeviceID = Settings.Secure.getString(this.getApplicationContext().getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}
			else {
				rDeviceID = telephonyManager.getImei(0);
			}
		}

		// Formats picked dates as two-digit day, two-digit month and four-digit year joined by
		// hyphens, so a month index of 0 from the picker prints as "01".
		dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		Button btnSubmit = findViewById(R.id.registration_btnSubmit);
		// The change, change-header and default-header buttons get their listener only when the
		// submit button exists in the layout.
		if (btnSubmit != null) {
			try {
				btnSubmit.setOnClickListener(this);
			} catch (Exception e) {
			}
			if (btnChange != null) {
				btnChange.setOnClickListener(this);
			}
			if (btnChangeHeader != null) {
				btnChangeHeader.setOnClickListener(this);
			}
			if (btnDefaultHeader != null) {
				btnDefaultHeader.setOnClickListener(this);
			}
		}
		registration_cmbCategorty.setOnItemSelectedListener(this);
		registration_cmbClubMember.setOnItemSelectedListener(this);
		registration_txtDivision.setOnItemSelectedListener(this);
		registration_txtState.setOnItemSelectedListener(this);
		registration_txtDesignation.setOnItemSelectedListener(this);
		leftRotateBtn.setOnClickListener(this);
		rightRotateBtn.setOnClickListener(this);

		registration_txtLicBr
				.addTextChangedListener(new TextWatcher() {
					@Override
					public void afterTextChanged(Editable arg0) {
					}

					@Override
					public void beforeTextChanged(CharSequence arg0, int arg1,
												  int arg2, int arg3) {
					}

					// The branch field starts with a numeric keyboard; once it holds two or more
					// characters it switches to text input, and deleting back to one character
					// makes it numeric again. For example, typing "1" stays numeric and typing a
					// second character switches to text.
					@Override
					public void onTextChanged(CharSequence arg0, int arg1,
											  int arg2, int arg3) {
						if (registration_txtLicBr.getText().length() >= 2) {
							registration_txtLicBr
									.setInputType(InputType.TYPE_CLASS_TEXT);
						} else {
							registration_txtLicBr
									.setInputType(InputType.TYPE_CLASS_NUMBER);
						}
					}

				});

	}
	
	/**
	 * Fills every widget from the stored detail looked up by the first name of the first result;
	 * it does nothing when the controller reports no stored detail, leaving the defaults in place.
	 */
	public void setRealm(RealmResults<CustomerDetailRealm> detail){
		if(CustomerRealmController.with(this).hasDetail()) {
			CustomerDetailRealm detailResult = CustomerRealmController.with(this).getDetail(detail.get(0).getFirstName());
			registration_txtFirstName.setText(detailResult.getFirstName());
			registration_txtMiddleName.setText(detailResult.getMiddleName());
			registration_txtLastName.setText(detailResult.getLastName());
			// setSelection finds the spinner position by matching the stored string against the
			// adapter items.
			registration_txtDesignation.setSelection(arrayDesignation
					.getPosition(detailResult.getDesignation()));
			// The Other text is stored with its designation; onItemSelected keeps it when that
			// designation is reported back for this selection.
			rDesignation = detailResult.getDesignation();
			registration_txtDesignationOther.setText(detailResult.getOtherDesignation());
			registration_txtDob.setText(detailResult.getDOB());
			registration_txtDoa.setText(detailResult.getDOM());
			registration_txtCompanyName.setText(detailResult.getCompany());
			registration_txtAddress.setText(detailResult.getAddress());
			registration_txtCity.setText(detailResult.getCity());
			registration_txtPin.setText(detailResult.getPin());
			registration_txtState.setSelection(arrayState
					.getPosition(detailResult.getState()));
			registration_txtTelNo.setText(detailResult.getTelNo());
			registration_txtRegMobile.setText(detailResult.getMobile());
			registration_txtMobile.setText(detailResult.getMobile2());
			registration_txtEmail.setText(detailResult.getEmail());
			registration_txtWebsite.setText(detailResult.getWebsite());
			registration_txtLicBr.setText(detailResult.getBranch());
			registration_txtDivision.setSelection(arrayDivision
					.getPosition(detailResult.getDivision()));
			registration_cmbCategorty.setSelection(arrayCategory
					.getPosition(detailResult.getCategory()));
			registration_cmbClubMember.setSelection(arrayClubMember
					.getPosition(detailResult.getClubMember()));

			// Only "Yes" or "No", ignoring case, checks a radio button; any other value or null
			// leaves both as the layout set them.
			rMDRT = detailResult.getMDRT();
			if (rMDRT != null) {

				if (rMDRT.equalsIgnoreCase("Yes")) {
					registration_radioYes.setChecked(true);
				}
				if (rMDRT.equalsIgnoreCase("No")) {
					registration_radioNo.setChecked(true);
				}
			}
			// For each insurance flag a null value leaves the checkbox as it was, "Y" checks it,
			// and any other value unchecks it.
			if (detailResult.getLifeInsurance() != null) {
				if (detailResult.getLifeInsurance().equalsIgnoreCase("Y")) {
					registration_chkLifeInsurance.setChecked(true);
				} else {
					registration_chkLifeInsurance.setChecked(false);
				}
			}

			if (detailResult.getNonLife() != null) {
				if (detailResult.getNonLife().equalsIgnoreCase("Y")) {
					registration_chkNonLife.setChecked(true);
				} else {
					registration_chkNonLife.setChecked(false);
				}
			}
			if (detailResult.getHealthInsurance() != null) {
			if (detailResult.getHealthInsurance().equalsIgnoreCase("Y")) {
				registration_chkHealthInsurance
						.setChecked(true);
			} else {
				registration_chkHealthInsurance
						.setChecked(false);
			}
			}
			if (detailResult.getMutualFunds() != null) {
			if (detailResult.getMutualFunds().equalsIgnoreCase("Y")) {
				registration_chkMutualFunds.setChecked(true);
			} else {
				registration_chkMutualFunds.setChecked(false);
			}
			}

			if (detailResult.getOthers() != null) {
			if (detailResult.getOthers().equalsIgnoreCase("Y")) {
				registration_chkOthers.setChecked(true);
			} else {
				registration_chkOthers.setChecked(false);
			}
		}



			// Stored footer bytes are shown and also kept in rFooterImg and bmpFooter, so a
			// rotation or an unchanged resubmit works from the stored image; with no bytes the
			// default footer is loaded again.
			if (detailResult.getFooterImage() != null){
				Bitmap mbitmap = BitmapFactory.decodeByteArray(detailResult.getFooterImage(), 0, detailResult.getFooterImage().length);
				viewImage.setImageBitmap(mbitmap);
				bmpFooter = Util. byteToBitmap(rFooterImg = detailResult.getFooterImage());
			}else {
				defaultFooter();
			}

			// Only headerImg and the view are set here; headerbmp keeps whatever the earlier
			// default load put there.
			if(detailResult.getHeaderImage() != null) {
				Bitmap logo = BitmapFactory.decodeByteArray(detailResult.getHeaderImage(), 0, detailResult.getHeaderImage().length);
				viewheader_Image.setImageBitmap(logo);
				headerImg = detailResult.getHeaderImage();
			}else {
				defaultHeader();
			}

			// rHeader is written only by declaration(), so on first load it is null and the
			// checkbox keeps its layout state.
			if(rHeader!=null) {
				if (rHeader.equalsIgnoreCase("Y")) {
					chekHeader.setChecked(true);
				} else {
					chekHeader.setChecked(false);
				}
			}

		}

	}

	/**
	 * Shows the bundled logo drawable as the footer and stores a 160x83 PNG of it in rFooterImg,
	 * so a submit without a picked image still saves a footer.
	 */
	private void defaultFooter() {
		footerImageUri = Uri.parse(this.getAssets() + File.separator + "logo.png");
		footerStrUrl = footerImageUri.getPath().toString();
		InputStream input ;
		try {
			input = getResources().openRawResource(R.drawable.logo);
			Bitmap defLogo = BitmapFactory.decodeStream(input);
			viewImage.setImageBitmap(defLogo);
			bmpFooter = BitmapFactory.decodeResource(getResources(),
					R.drawable.logo);
			// Scaling ignores the aspect ratio and uses no filtering; PNG is lossless, so the
			// quality argument of 100 has no effect on the bytes.
			Bitmap scaledFooter = Bitmap.createScaledBitmap(bmpFooter, 160, 83, false);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			scaledFooter.compress(Bitmap.CompressFormat.PNG, 100, stream);
			rFooterImg = stream.toByteArray();
			input.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Same as defaultFooter but for the header: shows the ic_lic drawable and stores a 160x83 PNG
	 * of it in headerImg.
	 */
	private void defaultHeader() {
		headerimageuri = Uri.parse(this.getAssets() + File.separator + "ic_lic.png");
		headerstrUrl = headerimageuri.getPath().toString();
		InputStream headerInput ;
		try {
			headerInput = getResources().openRawResource(R.drawable.ic_lic);
			Bitmap logo = BitmapFactory.decodeStream(headerInput);
			viewheader_Image.setImageBitmap(logo);
			headerbmp = BitmapFactory.decodeResource(getResources(),
					R.drawable.ic_lic);
			Bitmap scaledHeader = Bitmap.createScaledBitmap(headerbmp, 160, 83, false);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			scaledHeader.compress(Bitmap.CompressFormat.PNG, 100, stream);
			headerImg = stream.toByteArray();
			headerInput.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the widgets into the r* strings; it must run before the submit checks, which read
	 * rPin, rBranch and rWebsite. rCategory is not read here and comes only from onItemSelected.
	 */
	private void declaration() {
		rFirstName = registration_txtFirstName.getText().toString();
		rMiddleName = registration_txtMiddleName.getText().toString();
		rLastName = registration_txtLastName.getText().toString();
		rOtherDesignation = registration_txtDesignationOther.getText()
				.toString();
		rDob = registration_txtDob.getText().toString();
		rDom = registration_txtDoa.getText().toString();
		rCompany = registration_txtCompanyName.getText().toString();
		rAddress = registration_txtAddress.getText().toString();
		rCity = registration_txtCity.getText().toString();
		rPin = registration_txtPin.getText().toString();
		rTelNo = registration_txtTelNo.getText().toString();
		rRegMobile = registration_txtRegMobile.getText().toString();
		rMobile = registration_txtMobile.getText().toString();
		rEmail = registration_txtEmail.getText().toString();
		rWebsite = registration_txtWebsite.getText().toString();
		// getSelectedItem().toString() needs each spinner to have a selected item; the adapters
		// bound in init() supply the items.
		rState = registration_txtState.getSelectedItem().toString();
		rDivision = registration_txtDivision.getSelectedItem().toString();
		rBranch = registration_txtLicBr.getText().toString();
		rDesignation = registration_txtDesignation.getSelectedItem()
				.toString();
		rClubMember = registration_cmbClubMember.getSelectedItem().toString();

		// rMDRT changes only when a radio button is checked, so with neither checked it keeps the
		// value setRealm loaded, or null.
		if (registration_radioYes.isChecked()) {
			rMDRT = "Yes";
		}

		if (registration_radioNo.isChecked()) {
			rMDRT = "No";
		}

		if (registration_chkLifeInsurance.isChecked()) {
			rLifeInsure = "Y";
		} else {
			rLifeInsure = "N";
		}

		if (registration_chkNonLife.isChecked()) {
			rNonLife = "Y";
		} else {
			rNonLife = "N";
		}

		if (registration_chkHealthInsurance.isChecked()) {
			rHealthInsurance = "Y";
		} else {
			rHealthInsurance = "N";
		}
		if (registration_chkMutualFunds.isChecked()) {
			rMutualFunds = "Y";
		} else {
			rMutualFunds = "N";
		}

		if (registration_chkOthers.isChecked()) {
			rOthers = "Y";
		} else {
			rOthers = "N";
		}
		if (chekHeader.isChecked()) {
			rHeader = "Y";
		} else {
			rHeader = "N";
		}
	}

	/**
	 * Binds every view and attaches the string-array adapters; all other methods assume these
	 * fields are non-null, so this must be the first setup step.
	 */
	private void init() {
		registration_txtFirstName = findViewById(R.id.registration_txtFirstName);
		registration_txtMiddleName = findViewById(R.id.registration_txtMiddleName);
		registration_txtLastName = findViewById(R.id.registration_txtlastName);
		registration_txtDesignationOther = findViewById(R.id.registration_txtDesignationOther);
		registration_txtDesignation = findViewById(R.id.registration_txtDesignation);
		registration_txtDob = findViewById(R.id.registration_txtDob);
		// TYPE_NULL keeps the soft keyboard closed, so dates are entered only through the
		// picker that onClick opens.
		registration_txtDob.setInputType(InputType.TYPE_NULL);
		registration_txtDoa = findViewById(R.id.registration_txtDoa);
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

		registration_chkLifeInsurance = findViewById(R.id.registration_chkLifeInsurance);
		registration_chkNonLife = findViewById(R.id.registration_chkNonLife);
		registration_chkHealthInsurance = findViewById(R.id.registration_chkHealthInsurance);
		registration_chkMutualFunds = findViewById(R.id.registration_chkMutualFunds);
		registration_chkOthers = findViewById(R.id.registration_chkOthers);
		chekHeader = findViewById(R.id.chekHeader);
		viewImage = findViewById(R.id.view_Image);
		viewheader_Image = findViewById(R.id.viewheader_Image);

		btnChange = findViewById(R.id.registration_btnChange);
		btnChangeHeader = findViewById(R.id.registration_btnChangeHeader);
		btnDefaultHeader = findViewById(R.id.registration_btnDefaultHeader);
		arrayCategory = ArrayAdapter.createFromResource(this,
				R.array.Category_List, android.R.layout.simple_spinner_item);
		arrayCategory
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		registration_cmbCategorty.setAdapter(arrayCategory);

		arrayClubMember = ArrayAdapter.createFromResource(this,
				R.array.ClubMember_List, android.R.layout.simple_spinner_item);
		arrayClubMember
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		registration_cmbClubMember.setAdapter(arrayClubMember);

		arrayState = ArrayAdapter.createFromResource(this,
				R.array.state_List, android.R.layout.simple_spinner_item);
		arrayState
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		registration_txtState.setAdapter(arrayState);

		arrayDivision = ArrayAdapter.createFromResource(this,
				R.array.division_List,
				android.R.layout.simple_spinner_item);
		arrayDivision
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		registration_txtDivision.setAdapter(arrayDivision);
		arrayDesignation = ArrayAdapter
				.createFromResource(this, R.array.designation_List,
						android.R.layout.simple_spinner_item);
		arrayDesignation
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		registration_txtDesignation.setAdapter(arrayDesignation);

		rBrand = android.os.Build.BRAND;
		rModelNo = android.os.Build.MODEL;
		rAndroidVersion = android.os.Build.VERSION.RELEASE;
		leftRotateBtn = findViewById(R.id.leftRotateBtn);
		rightRotateBtn = findViewById(R.id.rightRotateBtn);

	}

	/**
	 * Both dialogs open on the current date at the time they are built; each listener writes its
	 * formatted date into its own field.
	 */
	private void setDateTimeField() {
		registration_txtDob.setOnClickListener(this);
		registration_txtDoa.setOnClickListener(this);

		Calendar newCalendar = Calendar.getInstance();
		DOBDatePickerDialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {

					public void onDateSet(DatePicker view, int year,
										  int monthOfYear, int dayOfMonth) {

						// Calendar.set takes the same zero-based month the picker reports, so the
						// month passes through unchanged and the formatter adds one when printing.
						Calendar newDate = Calendar.getInstance();
						newDate.set(year, monthOfYear, dayOfMonth);
						registration_txtDob.setText(dateFormatter.format(newDate
								.getTime()));
					}

				}, newCalendar.get(Calendar.YEAR),
				newCalendar.get(Calendar.MONTH),
				newCalendar.get(Calendar.DAY_OF_MONTH));
		DOMDatePickerDialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {

					public void onDateSet(DatePicker view, int year,
										  int monthOfYear, int dayOfMonth) {

						Calendar newDate = Calendar.getInstance();
						newDate.set(year, monthOfYear, dayOfMonth);
						registration_txtDoa.setText(dateFormatter.format(newDate
								.getTime()));
					}

				}, newCalendar.get(Calendar.YEAR),
				newCalendar.get(Calendar.MONTH),
				newCalendar.get(Calendar.DAY_OF_MONTH));
	}

	@Override
	public void onClick(View view) {
		if (view != null) {
			switch (view.getId()) {
				// Rotates the footer 90 degrees counter-clockwise and shows it at once; a 160x83
				// default becomes 83x160, and the posted task stretches that to 200x200 before
				// encoding it as rFooterImg.
				case R.id.leftRotateBtn:
					if (bmpFooter != null) {
						Matrix matrix = new Matrix();
						matrix.postRotate(-90);
						bmpFooter = Bitmap.createBitmap(bmpFooter, 0, 0,
								bmpFooter.getWidth(), bmpFooter.getHeight(), matrix,
								true);
						viewImage.setImageBitmap(bmpFooter);
						// The Handler is bound to the main thread, so encoding runs after this
						// click returns; the task reads bmpFooter when it runs, so two quick taps
						// both encode the latest rotation.
						Handler handler = new Handler();
						handler.post(new Runnable() {

							@Override
							public void run() {
								Bitmap b = Bitmap.createScaledBitmap(bmpFooter, 200,
										200, false);
								ByteArrayOutputStream stream = new ByteArrayOutputStream();
								b.compress(Bitmap.CompressFormat.PNG, 100, stream);
								rFooterImg = stream.toByteArray();
							}
						});
					}
					break;
				// The max date is set right after show() so no future date of birth can be picked;
				// the Doa case below does the same.
				case R.id.registration_txtDob:
					DOBDatePickerDialog.show();
					DOBDatePickerDialog.getDatePicker().setMaxDate(
							new Date().getTime());
					break;
				case R.id.registration_txtDoa:

					DOMDatePickerDialog.show();
					DOMDatePickerDialog.getDatePicker().setMaxDate(
							new Date().getTime());
					break;
				case R.id.registration_btnChange:
					// Starts the footer flow: the pick result returns to onActivityResult, which
					// starts the crop, and the crop result goes to handleCrop.
					Crop.pickImage(this);
					break;
				// Restores the header drawable and its 160x83 PNG bytes like defaultHeader(),
				// without touching the header URI fields.
				case R.id.registration_btnDefaultHeader:
					InputStream headerInput;
					try {
						headerInput = getResources().openRawResource(R.drawable.ic_lic);
						Bitmap logo = BitmapFactory.decodeStream(headerInput);
						viewheader_Image.setImageBitmap(logo);
						headerbmp = BitmapFactory.decodeResource(getResources(),
								R.drawable.ic_lic);
						Bitmap scaledHeader = Bitmap.createScaledBitmap(headerbmp, 160, 83, false);
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						scaledHeader.compress(Bitmap.CompressFormat.PNG, 100, stream);
						headerImg = stream.toByteArray();
						headerInput.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					break;

				case R.id.registration_btnChangeHeader:
					// Any image type is accepted; the result returns to onActivityResult under
					// SELECT_PHOTO_Header.
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.setType("image/*");
					startActivityForResult(intent, SELECT_PHOTO_Header);


					break;

				// Same as the left rotation but clockwise, with the same deferred 200x200
				// re-encoding.
				case R.id.rightRotateBtn:
					if (bmpFooter != null) {
						Matrix matrix = new Matrix();
						matrix.postRotate(90);
						bmpFooter = Bitmap.createBitmap(bmpFooter, 0, 0,
								bmpFooter.getWidth(), bmpFooter.getHeight(), matrix,
								true);
						viewImage.setImageBitmap(bmpFooter);
						Handler handler = new Handler();
						handler.post(new Runnable() {

							@Override
							public void run() {
								Bitmap b = Bitmap.createScaledBitmap(bmpFooter, 200,
										200, false);
								ByteArrayOutputStream stream = new ByteArrayOutputStream();
								b.compress(Bitmap.CompressFormat.PNG, 100, stream);
								rFooterImg = stream.toByteArray();
							}
						});
					}
					break;
				// Checks run in a fixed order: designation, Other text, website, pin, branch. The
				// first failure shows a toast and returns before anything is saved.
				case R.id.registration_btnSubmit:

					declaration();

					// Position 0 of the designation list counts as no choice, but it passes if the
					// Other text has been filled.
					if (registration_txtDesignation.getSelectedItemPosition() == 0) {
						if (registration_txtDesignationOther.getText().length() == 0) {
							Toast.makeText(this, "Select Designation !!",
									Toast.LENGTH_SHORT).show();
							return;

						}

					}
					// onItemSelected copies any chosen designation into the Other field, so this
					// check fails only when that field has been emptied.
					if (registration_txtDesignationOther.getText().length() == 0) {
						Toast.makeText(this, "Designation can't Be Blank !!!",
								Toast.LENGTH_SHORT).show();
						return;
					}

					// The website is checked only when something was typed, and Util.isValidUrl
					// decides the format.
					if (registration_txtWebsite.getText().length() > 0) {
						if (!registration_txtWebsite.equals("")
								|| !rWebsite.isEmpty()) {
							if (!Util
									.isValidUrl(rWebsite)) {
								Toast.makeText(this, "Invalid Website Address !!!",
										Toast.LENGTH_SHORT).show();
								registration_txtWebsite.setFocusable(true);
								return;
							}
						}
					}
					// The pin must be non-empty and at least six characters: "40001" is rejected
					// for length, while "400001" passes; no upper limit is checked.
					if (rPin.equalsIgnoreCase("")
							|| rPin.isEmpty() ) {
						Toast.makeText(this, "Pin Code Can't Be Blank !!!",
								Toast.LENGTH_SHORT).show();
						registration_txtPin.setFocusable(true);
						return;
					}else if (registration_txtPin.getText().length() < 6) {
						Toast.makeText(this,
								"Pin Code Can't Be Less Than 6 Digit !!!",
								Toast.LENGTH_SHORT).show();
						registration_txtPin.setFocusable(true);
						return;
					}

					if (rBranch.equalsIgnoreCase("")
							|| rBranch.isEmpty() ) {
						Toast.makeText(this, "LIC Branch No Can't Be Blank !!!",
								Toast.LENGTH_SHORT).show();
						registration_txtLicBr.setFocusable(true);
						return;
					}


						// Saving happens only when Util.isNetworkEnabled returns true; otherwise
						// Util.showAlert is shown and nothing is written.
						if (Util.isNetworkEnabled(this)) {
							// Builds an unmanaged object from the r* strings and the current image
							// bytes; the registered mobile goes to Mobile and the editable one to
							// Mobile2, matching how setRealm reads them back.
							CustomerDetailRealm detail = new CustomerDetailRealm();
							detail.setFirstName(rFirstName);
							detail.setLastName(rLastName);
							detail.setMiddleName(rMiddleName);
							detail.setDesignation(rDesignation);
							detail.setOtherDesignation(rOtherDesignation);
							detail.setDOB(rDob);
							detail.setDOM(rDom);
							detail.setCompany(rCompany);
							detail.setAddress(rAddress);
							detail.setCity(rCity);
							detail.setPin(rPin);
							detail.setState(rState);
							detail.setTelNo(rTelNo);
							// The locked registered-mobile field is saved as Mobile and the
							// editable one as Mobile2; setRealm reads both back.
							detail.setMobile(rRegMobile);
							detail.setMobile2(rMobile);
							detail.setEmail(rEmail);
							detail.setWebsite(rWebsite);
							detail.setBranch(rBranch);
							detail.setDivision(rDivision);
							detail.setCategory(rCategory);
							detail.setClubMember(rClubMember);
							detail.setMDRT(rMDRT);
							detail.setLifeInsurance(rLifeInsure);
							detail.setNonLife(rNonLife);
							detail.setHealthInsurance(rHealthInsurance);
							detail.setMutualFunds(rMutualFunds);
							detail.setOthers(rOthers);
							detail.setFooterImage(rFooterImg);
							detail.setHeaderImage(headerImg);

							// The controller's clearAll runs first, then the detail is copied in
							// its own transaction, since Realm writes require an open transaction.
							CustomerRealmController.with(this).clearAll();
							realm.beginTransaction();
							realm.copyToRealm(detail);
							realm.commitTransaction();
							Util.showToast("Submit Successful",this);

						} else {
							Util.showAlert(this);
						}
				break;

			}
		}
	}

	/**
	 * Resets a subset of the r* strings to empty; the widgets themselves are not changed.
	 */
	private void clearText() {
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

	/**
	 * Keeps the r* strings in step with the spinners as selections change, dispatching on the
	 * spinner's id.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (parent != null) {
			switch (parent.getId()) {
				case R.id.registration_cmbCategory:
					rCategory = parent.getItemAtPosition(position).toString();
					break;
				case R.id.registration_cmbClubMember:
					rClubMember = parent.getItemAtPosition(position).toString();
					break;
				case R.id.registration_cmbLicDiv:
					rDivision = parent.getItemAtPosition(position).toString();
					break;
				case R.id.registration_cmbState:
					rState = parent.getItemAtPosition(position).toString();
					break;
				case R.id.registration_txtDesignation:
					// Position 0 is the placeholder, so it changes neither rDesignation nor the
					// Other field.
					if (registration_txtDesignation.getSelectedItemPosition() == 0) {

					} else {
						// restored is true when the reported item equals the designation setRealm
						// loaded, which keeps the stored Other text. For example, a stored "Other"
						// with custom text keeps that text, while picking any different item
						// overwrites the field with that item's name.
						boolean restored = parent.getItemAtPosition(position).toString().equals(rDesignation);
						rDesignation = parent.getItemAtPosition(position).toString();
						Log.e("Design",rDesignation);
						if (!restored) {
							registration_txtDesignationOther.setText(rDesignation);
						}

						// Only "Other", ignoring case, makes the Other field editable; every other
						// designation locks it.
						if (rDesignation.equalsIgnoreCase("Other")) {
							registration_txtDesignationOther.setEnabled(true);
						} else {
							registration_txtDesignationOther.setEnabled(false);
						}
					}
					break;
			}
		}
	}

	/**
	 * Nothing is cleared, so the previous selections stay in the r* strings.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	private void loadBranch() {

	}

	private void loadDivision() {

	}

	private void loadState() {

	}

	/**
	 * Queries the media DATA column for the URI through a CursorLoader run on the calling thread,
	 * moves to the first row and returns that column's value.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String[] proj = {MediaStore.Images.Media.DATA};
		CursorLoader loader = new CursorLoader(this, contentUri, proj, null,
				null, null);
		Cursor cursor = loader.loadInBackground();
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		// Footer results are routed through the crop steps: a successful pick starts the crop, and
		// a crop result of any kind goes to handleCrop, which decides by result code.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
			beginCrop(data.getData());
		} else if (requestCode == Crop.REQUEST_CROP) {
			handleCrop(resultCode, data);
		}

		// Header results from either gallery request code replace the shown header and re-encode
		// headerImg.
		if ((requestCode == SELECT_PHOTO || requestCode == SELECT_PHOTO_Header)
				&& resultCode == RESULT_OK) {
			headerimageuri = data.getData();
			headerstrUrl = headerimageuri.getPath().toString();
			InputStream headerInput = null;
			try {
				headerInput = getContentResolver().openInputStream(
						headerimageuri);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
			BitmapFactory.decodeStream(headerInput);
			if (headerInput != null) {
				try {
					headerInput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			viewheader_Image.setImageURI(headerimageuri);
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inScaled = false;
				options.inDither = false;
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				InputStream pickedInput = getContentResolver()
						.openInputStream(headerimageuri);
				headerbmp = BitmapFactory.decodeStream(pickedInput);
				pickedInput.close();
				// A picked header is stored as a 100x70 PNG at quality 90, smaller than the 160x83
				// default header bytes.
				Bitmap scaledHeader = Bitmap.createScaledBitmap(headerbmp, 100, 70, false);
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				scaledHeader.compress(Bitmap.CompressFormat.PNG, 90, stream);
				headerImg = stream.toByteArray();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The crop is written to a fixed cache file named "cropped", so each crop replaces the last;
	 * asSquare fixes the aspect ratio at 1:1.
	 */
	private void beginCrop(Uri source) {
		Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
		new Crop(source).output(outputUri).asSquare().start(this);
	}

	/**
	 * A successful crop is shown, becomes the new bmpFooter so rotations start from it, and is
	 * stored as a 200x200 PNG in rFooterImg. A crop error shows its message, and any other result
	 * leaves the previous footer in place.
	 */
	private void handleCrop(int resultCode, Intent result) {
		if (resultCode == RESULT_OK) {
			viewImage.setImageURI(Crop.getOutput(result));
			Uri selectedImage = Crop.getOutput(result);
			try {
				bmpFooter = MediaStore.Images.Media.getBitmap(
						this.getContentResolver(), selectedImage);
				Bitmap scaledFooter = Bitmap.createScaledBitmap(bmpFooter, 200, 200, false);
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				scaledFooter.compress(Bitmap.CompressFormat.PNG, 100, stream);
				rFooterImg = stream.toByteArray();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (resultCode == Crop.RESULT_ERROR) {
			// crop failed
			Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The home item closes the activity, and every item is reported as handled by returning true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (android.R.id.home == item.getItemId()) {
			finish();
		}
		return true;
	}
}

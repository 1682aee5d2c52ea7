/*
 * Collects a proposer's name, email, mobile number, date of birth, age and number of children,
 * checks them, stores them in SharedPrefs and then opens ChildActivity. Date of birth and age are
 * kept in step both ways: picking a date fills the age through calculateAge, and typing an age
 * fills a date through calculateBirthdate. The form can also be filled from a picked device
 * contact, or saved as a new contact through a dialog whose save step writes the values back to
 * the form and to prefs. Each contact action first checks its permission; if a request is needed,
 * onRequestPermissionsResult resumes that action once the permission is granted.
 */
package com.quaridor.fragment.children_future_calculator;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ContentProviderOperation;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quaridor.R;
import com.quaridor.fragment.welth_value_calculator.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Single fragment holding the form's views, the contact dialog and the state shared between its
 * listeners, mainly the last computed age and the fixed "today" calendar.
 */
public class ChildrenFutureCalculatorFrag extends Fragment{
    TextView txt_header;
    TextView txt_name;
    TextView txt_email;
    TextView txt_mobile;
    TextView txt_dob;
    TextView txt_age;
    TextView txt_children;
    EditText edt_name;
    EditText edt_email;
    EditText edt_mobile;
    EditText edt_dob;
    EditText edt_age;
    EditText edt_children;
    ImageView iv_add_contact;
    ImageView iv_fetch_contact;
    Button btn_next;
    /**
     * Captured once when the fragment is created, so calculateBirthdate and the logged year use
     * this moment even if the screen stays open past midnight.
     */
    Calendar today = Calendar.getInstance();
    SharedPrefs prefs;
    /**
     * Last result of calculateAge; the age focus listener compares typed text against it to decide
     * whether the date of birth must be recomputed.
     */
    int age;
    /**
     * Request code for the contact picker; onActivityResult only acts on this code.
     */
    public static final int CONTACT_PICKER_RESULT=50;
    public static final int ADD_CONTACT=51;
    /**
     * Kept as a field so saveContact can dismiss the dialog that displayAddDialog opened.
     */
    Dialog dialog;
    public static final int RESULT_OK = 2;
    /**
     * Dialog fields are stored on the fragment because selectBirthdate writes the picked date and
     * age into them from its own listener.
     */
    EditText edt_dob_dialog;
    EditText edt_age_dialog;
    /**
     * Request codes for the permission flows; onRequestPermissionsResult switches on them, so each
     * value must stay distinct from the others and from the activity request codes.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSION_READ_CONTACT = 100;
    private static final int PERMISSION_WRITE_CONTACT = 101;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_children_future_calculator, container, false);

        // Asks for all four contact and storage permissions up front if any is missing; the
        // contact buttons still check their own permission before acting.
        requestPermission();
        prefs = SharedPrefs.getInstance(getActivity());
        txt_header = view.findViewById(R.id.txt_header);
        txt_name = view.findViewById(R.id.txt_name);
        txt_email = view.findViewById(R.id.txt_email);
        txt_mobile = view.findViewById(R.id.txt_mobile);
        txt_dob = view.findViewById(R.id.txt_dob);
        txt_age = view.findViewById(R.id.txt_age);
        txt_children = view.findViewById(R.id.txt_children);

        edt_name = view.findViewById(R.id.edt_name);
        edt_email = view.findViewById(R.id.edt_email);
        edt_mobile = view.findViewById(R.id.edt_mobile);
        edt_dob = view.findViewById(R.id.edt_dob);
        edt_age = view.findViewById(R.id.edt_age);
        edt_children = view.findViewById(R.id.edt_children);
        btn_next = view.findViewById(R.id.btn_next);

        // Opening a date picker on tap, instead of accepting typed text, keeps the field in the
        // "d/MM/yyyy" shape that the parse below relies on.
        edt_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date, and this same instance is the upper bound the
                // chosen date is checked against.
                Calendar c = Calendar.getInstance();

                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                // date picker dialog
                final DatePickerDialog datePickerDialog=new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datepicker, int dobyear, int monthOfYear, int dayOfMonth) {
                        Calendar dateOfBirth = Calendar.getInstance();
                        dateOfBirth.set(Calendar.YEAR,dobyear);
                        dateOfBirth.set(Calendar.MONTH,monthOfYear);
                        dateOfBirth.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        int thiyear = today.get(Calendar.YEAR);
                        // A date later than the moment the picker opened is rejected and the field
                        // keeps its old text, so the age is not recomputed.
                        if(dateOfBirth.getTimeInMillis() > c.getTimeInMillis()){
                            Toast.makeText(getActivity(), "Please select valid birthdate.", Toast.LENGTH_LONG).show();
                            edt_dob.requestFocus();
                        }else{
                            // Only the month is zero-padded: choosing 5 March 2010 (monthOfYear 2)
                            // writes "5/03/2010", while 15 November 2010 writes "15/11/2010".
                            if(monthOfYear+1 < 10){
                                edt_dob.setText(dayOfMonth+"/0"+(monthOfYear + 1)+"/"+dobyear);
                            }else{
                                edt_dob.setText(dayOfMonth+"/"+(monthOfYear + 1)+"/"+dobyear);
                            }

                            Log.e("year", "" + dobyear);
                            Log.e("thiyear", ""+thiyear);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Date date;

                            // The text just written is parsed back with dd/MM/yyyy and turned into
                            // an age; a parse failure leaves the age field unchanged and is
                            // silently ignored.
                            try {
                                date = dateFormat.parse(edt_dob.getText().toString());
                                // calculateAge also updates the age field of the fragment, so a
                                // later focus change on the age box sees the two values as equal
                                // and does not overwrite this date.
                                edt_age.setText(""+calculateAge(date));
                                Log.e("age", "" + prefs.getProposerAge());
                            } catch (Exception e) {
                            }

                        }
                    }
                },year,month,day);
                datePickerDialog.show();
            }
        });
        iv_add_contact = view.findViewById(R.id.iv_add_contact);
        iv_fetch_contact = view.findViewById(R.id.iv_fetch_contact);
        // Opens the system contact picker if READ_CONTACTS is granted; otherwise it asks for it,
        // and onRequestPermissionsResult opens the picker once granted.
        iv_fetch_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED){
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, CONTACT_PICKER_RESULT);
                }else{
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_READ_CONTACT);
                }

            }
        });
        // Same pattern for saving a contact: with WRITE_CONTACTS the dialog opens at once,
        // otherwise it opens from onRequestPermissionsResult after the grant.
        iv_add_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED){
                    displayAddDialog();
                }else{
                    requestPermissions(new String[]{Manifest.permission.WRITE_CONTACTS}, PERMISSION_WRITE_CONTACT);
                }

            }
        });

        // One listener instance serves both fields and tells them apart by view id; the age case
        // drives calculateBirthdate when the age box loses focus.
        MyFocusChangeListener myFocusChangeListener = new MyFocusChangeListener();
        edt_name.setOnFocusChangeListener(myFocusChangeListener);
        edt_age.setOnFocusChangeListener(myFocusChangeListener);

        // Nothing is written to prefs unless every check in validate passes; the stored values are
        // trimmed copies of the field texts.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(validate()){
                    prefs.setProposerName(edt_name.getText().toString().trim());
                    prefs.setEmail(edt_email.getText().toString().trim());
                    prefs.setMobile(edt_mobile.getText().toString().trim());
                    prefs.setDob(edt_dob.getText().toString().trim());
                    prefs.setProposerAge(edt_age.getText().toString().trim());
                    prefs.setChildren(edt_children.getText().toString().trim());

                    Intent intent = new Intent(getActivity(), ChildActivity.class);
                    startActivity(intent);
                }
            }
        });

        return view;
    }

    /**
     * Returns whole years between dob and the current clock time, lowering the plain year
     * difference by one when this year's birthday has not yet come. Example: today 10 June 2024,
     * dob 20 August 1990 gives 2024 - 1990 = 34, month 6 - 8 = -2, so age becomes 33.
     */
    public int calculateAge(Date dob)
    {

        Calendar calendarDOB = Calendar.getInstance();
        calendarDOB.setTimeInMillis(dob.getTime());

        // this is today's date
        long timestampToday = System.currentTimeMillis();
        Calendar calendarToday = Calendar.getInstance();
        calendarToday.setTimeInMillis(timestampToday);

        // Starting point before the birthday adjustments below; Calendar months are zero-based, so
        // one is added to each month before they are compared.
        int age = calendarToday.get(Calendar.YEAR) - calendarDOB.get(Calendar.YEAR);

        int currentMonth = calendarToday.get(Calendar.MONTH)+1;
        int dobMonth = calendarDOB.get(Calendar.MONTH)+1;
        int month = currentMonth - dobMonth;
        // Birthday month still ahead: one year is taken off and month becomes the months elapsed
        // since the last birthday, e.g. (12 - 8) + 6 = 10, reduced to 9 when today's day is before
        // the birth day.
        if (month < 0) {
            age--;
            month = (12 - dobMonth) + currentMonth;
            if (calendarToday.get(Calendar.DATE) < calendarDOB.get(Calendar.DATE)) {
                month--;
            }
        } else if (month == 0) {
            if (calendarToday.get(Calendar.DATE) < calendarDOB.get(Calendar.DATE)) {
                age--;
                month = 11;
            }
        }
        // Day-of-month comparison; it works on a copy of today, and the one-month roll-back below
        // only affects that local calendar.
        if (calendarToday.get(Calendar.DAY_OF_MONTH) > calendarDOB.get(Calendar.DAY_OF_MONTH)) {

            int date = calendarToday.get(Calendar.DAY_OF_MONTH) - calendarDOB.get(Calendar.DAY_OF_MONTH);

        } else if (calendarToday.get(Calendar.DAY_OF_MONTH) < calendarDOB.get(Calendar.DAY_OF_MONTH)) {

            int x = calendarToday.get(Calendar.DAY_OF_MONTH);
            calendarToday.add(Calendar.MONTH, -1);
            int max = calendarToday.getActualMaximum(Calendar.DAY_OF_MONTH);

            int date = (max - calendarDOB.get(Calendar.DAY_OF_MONTH)) + x;
        } else if (month == 12) {
            age++;
        }

        // Stored so the age focus listener can tell whether a typed age differs from the one
        // derived from the date.
        this.age =age;
        return age;

    }

    /**
     * Opens a dialog prefilled from the main form so the user can edit the values and save them as
     * a new device contact; Add validates the dialog fields, and Cancel or a back press discards
     * it.
     */
    public void displayAddDialog(){
        dialog = new Dialog(getActivity(),R.style.Theme_Dialog);
        dialog.setContentView(R.layout.contact_dialog);

        final EditText edt_name_dialog = dialog.findViewById(R.id.edt_name_dialog);
        final EditText edt_phone_dialog = dialog.findViewById(R.id.edt_phone_dialog);

        final EditText edt_email_dialog = dialog.findViewById(R.id.edt_email_dialog);
        // The date of birth box in the dialog opens selectBirthdate, which fills both this dialog
        // and the main form.
        edt_dob_dialog = dialog.findViewById(R.id.edt_dob_dialog);
        edt_age_dialog = dialog.findViewById(R.id.edt_age_dialog);

        edt_dob_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectBirthdate();
            }
        });

        edt_name_dialog.setText(edt_name.getText().toString().trim());
        edt_phone_dialog.setText(edt_mobile.getText().toString().trim());
        edt_email_dialog.setText(edt_email.getText().toString().trim());
        edt_dob_dialog.setText(edt_dob.getText().toString().trim());
        edt_age_dialog.setText(edt_age.getText().toString().trim());

        final Button btn_add = dialog.findViewById(R.id.btn_add);
        final Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);

        // Checks run in order and stop at the first failure, focusing that field; the phone only
        // needs at least 10 characters here, while validate requires exactly 10.
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(edt_name_dialog.getText().toString().trim().equals("")){
                    Toast.makeText(getActivity(), "Enter name", Toast.LENGTH_LONG).show();
                    edt_name_dialog.requestFocus();
                }else if(edt_phone_dialog.getText().toString().trim().equals("")){
                    Toast.makeText(getActivity(), "Enter moble number", Toast.LENGTH_LONG).show();
                    edt_phone_dialog.requestFocus();
                }else if(edt_phone_dialog.getText().toString().trim().length() < 10){
                    Toast.makeText(getActivity(), "Enter valid mobile number", Toast.LENGTH_LONG).show();
                    edt_phone_dialog.requestFocus();
                }else if(edt_email_dialog.getText().toString().trim().equals("")){
                    Toast.makeText(getActivity(), "Enter email", Toast.LENGTH_LONG).show();
                    edt_email_dialog.requestFocus();
                }else if(!Utils.isValidEmailAddress(edt_email_dialog.getText().toString().trim())){
                    Toast.makeText(getActivity(), "Enter valid email address", Toast.LENGTH_LONG).show();
                    edt_email_dialog.requestFocus();
                }else if(edt_dob_dialog.getText().toString().trim().equals("")){
                    Toast.makeText(getActivity(), "Enter date of birth", Toast.LENGTH_LONG).show();
                    edt_dob_dialog.requestFocus();
                }else {

                    // Name and age are trimmed before saving, while phone, email and date of birth
                    // are passed as typed.
                    saveContact(edt_name_dialog.getText().toString().trim(), edt_phone_dialog.getText().toString(), edt_email_dialog.getText().toString(),
                            edt_dob_dialog.getText().toString(), edt_age_dialog.getText().toString().trim());
                }

            }
        });
        dialog.show();
    }

   /**
    * Date picker used by the contact dialog; unlike the one on the main form it writes the chosen
    * date to both date fields and to prefs, and puts the computed age into the dialog and prefs
    * but not into the main age field.
    */
   public void selectBirthdate(){
       Calendar c = Calendar.getInstance();

       int year = c.get(Calendar.YEAR);
       int month = c.get(Calendar.MONTH);
       int day = c.get(Calendar.DAY_OF_MONTH);

       // date picker dialog
       final DatePickerDialog datePickerDialog=new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

           @Override
           public void onDateSet(DatePicker datepicker, int dobyear, int monthOfYear, int dayOfMonth) {
               Calendar dateOfBirth = Calendar.getInstance();
               dateOfBirth.set(Calendar.YEAR,dobyear);
               dateOfBirth.set(Calendar.MONTH,monthOfYear);
               dateOfBirth.set(Calendar.DAY_OF_MONTH, dayOfMonth);

               int thiyear = today.get(Calendar.YEAR);
               // Dates later than the moment the picker opened are refused and focus moves to the
               // dialog's date field.
               if(dateOfBirth.getTimeInMillis() > c.getTimeInMillis()  ){
                   Toast.makeText(getActivity(), "Please select valid birthdate.", Toast.LENGTH_LONG).show();
                   edt_dob_dialog.requestFocus();
               }else{
                   // Same padding rule as the main picker: the month gets a leading zero below 10
                   // and the day never does.
                   if(monthOfYear+1 < 10){
                       edt_dob.setText(dayOfMonth+"/0"+(monthOfYear + 1)+"/"+dobyear);
                       edt_dob_dialog.setText(dayOfMonth+"/0"+(monthOfYear + 1)+"/"+dobyear);
                       prefs.setDob(edt_dob.getText().toString());
                   }else{
                       edt_dob.setText(dayOfMonth+"/"+(monthOfYear + 1)+"/"+dobyear);
                       edt_dob_dialog.setText(dayOfMonth+"/"+(monthOfYear + 1)+"/"+dobyear);
                       prefs.setDob(edt_dob.getText().toString());
                   }
                   Log.e("year", "" + dobyear);
                   Log.e("thiyear", ""+thiyear);
                   SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                   Date date;

                   // The date is parsed back from the main form field; calculateAge runs twice and
                   // both calls also update the age field of the fragment.
                   try {
                       date = dateFormat.parse(edt_dob.getText().toString());
                       edt_age_dialog.setText(""+calculateAge(date));
                       prefs.setProposerAge(""+calculateAge(date));

                       Log.e("age", "" + prefs.getProposerAge());
                   } catch (Exception e) {
                   }

               }
           }
       },year,month,day);
       datePickerDialog.show();

   }

    /**
     * Inserts one raw contact and its name, mobile, birthday and email rows in a single applyBatch
     * call, then copies the values into the form and prefs and closes the dialog.
     */
    public void saveContact(String name,String phoneNumber,String email,String dob,String age){
        ArrayList< ContentProviderOperation > ops = new ArrayList < ContentProviderOperation > ();

        // Must stay first in the list: every later insert uses withValueBackReference(..., 0) to
        // take the id produced by this raw contact insert. A null account type and name leave the
        // contact without a sync account.
        ops.add(ContentProviderOperation.newInsert(

                ContactsContract.RawContacts.CONTENT_URI)

                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)

                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)

                .build());

        //------------------------------------------------------ Names

        ops.add(ContentProviderOperation.newInsert(

                ContactsContract.Data.CONTENT_URI)

                .withValueBackReference(

                        ContactsContract.Contacts.Data.RAW_CONTACT_ID,

                        0)

                .withValue(

                        ContactsContract.Data.MIMETYPE,

                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)

                .withValue(

                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,


                        name).build());

        //------------------------------------------------------ Mobile Number

        ops.add(ContentProviderOperation.
                newInsert(ContactsContract.Data.CONTENT_URI)

                .withValueBackReference(
                        ContactsContract.Contacts.Data.RAW_CONTACT_ID,
                        0)

                .withValue(ContactsContract.Data.MIMETYPE,

                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)

                .withValue(

                        ContactsContract.CommonDataKinds.Phone.NUMBER,

                        phoneNumber)

                .withValue(

                        ContactsContract.CommonDataKinds.Phone.TYPE,

                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)

                .build());

        // Birthday event row; START_DATE gets the dob string as entered, such as "5/03/2010".
        ops.add(ContentProviderOperation.newInsert(
                ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                ContactsContract.Contacts.Data.RAW_CONTACT_ID, 0)
                .withValue(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                .withValue(
                ContactsContract.CommonDataKinds.Event.START_DATE,dob)
                .withValue(
                ContactsContract.CommonDataKinds.Event.TYPE,
                ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)
                .build());


        // Email row; the StructuredName constants used for the raw contact id and mimetype name
        // the same Data columns as in the rows above.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Email.DATA, email)
                .withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                .build());


        // If the batch throws, the error is printed and shown in a toast, and the code below still
        // runs.
        try {

            getActivity().getContentResolver().applyBatch(
                    ContactsContract.AUTHORITY, ops);

        } catch (Exception e) {

            e.printStackTrace();

            Toast.makeText(getActivity(),
                    "Something went wrong, please try again later." + e.getMessage(),
                    Toast.LENGTH_SHORT).show();

        }
        // Form fields and prefs are updated and the dialog dismissed whether or not the contact
        // was stored.
        edt_name.setText(name);
        prefs.setProposerName(name);
        prefs.setEmail(email);
        prefs.setMobile(phoneNumber);
        prefs.setDob(dob);
        edt_dob.setText(dob);
        prefs.setProposerAge(age);
        edt_mobile.setText(phoneNumber);
        edt_email.setText(email);
        edt_age.setText(age);
        dialog.dismiss();
    }

    /**
     * Rebuilds a date of birth from a typed age by keeping today's day and month and subtracting
     * the age from the year: age 30 on 7 March 2024 gives "7/03/1994". The age field and the
     * stored age are left as they are.
     */
    public void calculateBirthdate(int age){
        Log.e("age",""+age);
        // Calendar months are zero-based, so one is added before deciding on the leading zero, the
        // same format the date pickers write.
        if(today.get(Calendar.MONTH)+1<10){
            Log.e("cal",today.get(Calendar.DAY_OF_MONTH)+"/"+"0"+(today.get(Calendar.MONTH)+1)+"/"+(today.get(Calendar.YEAR) - age));
            edt_dob.setText(today.get(Calendar.DAY_OF_MONTH)+"/"+"0"+(today.get(Calendar.MONTH)+1)+"/"+(today.get(Calendar.YEAR) - age));
        }else{
            Log.e("cal",today.get(Calendar.DAY_OF_MONTH)+"/"+(today.get(Calendar.MONTH)+1)+"/"+(today.get(Calendar.YEAR) - age));
            edt_dob.setText(today.get(Calendar.DAY_OF_MONTH)+"/"+(today.get(Calendar.MONTH)+1)+"/"+(today.get(Calendar.YEAR) - age));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Compared with the framework's Activity.RESULT_OK, not with the RESULT_OK field of this
        // class; a cancelled pick only logs a warning.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CONTACT_PICKER_RESULT:
                    contactPicked(data);
                    break;
            }
        } else {
            Log.w("check", "Warning: activity result not ok");
        }
    }

    /**
     * Reads the picked contact and fills name, mobile and email from it; only the name is also
     * saved to prefs, and the other fields wait for the Next button.
     */
    private void contactPicked(Intent data) {
        Log.e("data_demo","received");
        Cursor cursor = null;
        Uri uri = data.getData();
        // managedQuery ties the cursor to the activity's lifecycle, which is why this cursor is
        // not closed here while the two sub-queries below are.
        cursor = getActivity().managedQuery(uri, null, null, null, null);
        String email = "",phoneNumber = "";
        while (cursor.moveToNext()) {
            String contactId =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // The name column is looked up through the Phone constant, which names the same
            // display-name column the Contacts row returns.
            String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            Log.e("name_demo", name);
            edt_name.setText(name);
            prefs.setProposerName(name);
            String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

            // HAS_PHONE_NUMBER holds "1" for contacts with at least one number; any other text
            // counts as no phone.
            boolean has_phone = Boolean.parseBoolean(hasPhone.equalsIgnoreCase("1") ? "true" : "false");
            if (has_phone) {
                // Numbers are matched by contact id; the loop overwrites on each row, so the last
                // number returned is the one shown.
                Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                while (phones.moveToNext()) {
                    phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                Log.e("phone_demo",phoneNumber);
                edt_mobile.setText(phoneNumber);
                phones.close();

            }
            // Find Email Addresses
            Cursor emails = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contactId, null, null);
            while (emails.moveToNext()) {
                email = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
            }
            Log.e("email_demo",email);
            edt_email.setText(email);
            emails.close();
        }
    }

    /**
     * Checks fields in screen order and stops at the first problem, showing a toast and focusing
     * that field; only if all pass does Next save and continue.
     */
    public boolean validate(){
        if(edt_name.getText().toString().trim().equals("")){
            Toast.makeText(getActivity(),"Enter Proposer Name.", Toast.LENGTH_LONG).show();
            edt_name.requestFocus();
            return false;
        }
        if(edt_email.getText().toString().trim().equals("")){
            Toast.makeText(getActivity(),"Enter Email.", Toast.LENGTH_LONG).show();
            edt_email.requestFocus();
            return false;
        }
        if(!Utils.isValidEmailAddress(edt_email.getText().toString().trim())){
            Toast.makeText(getActivity(),"Enter Valid Email Address.", Toast.LENGTH_LONG).show();
            edt_email.requestFocus();
            return false;
        }
        if(edt_mobile.getText().toString().trim().equals("")){
            Toast.makeText(getActivity(),"Enter Mobile Number", Toast.LENGTH_LONG).show();
            edt_mobile.requestFocus();
            return false;
        }
        // The mobile must be exactly 10 characters after trimming; 9 or 11 are both rejected.
        if(edt_mobile.getText().toString().trim().length() != 10){
            Toast.makeText(getActivity(), "Enter Valid Mobile Number.", Toast.LENGTH_LONG).show();
            edt_mobile.requestFocus();
            return false;
        }
        if(edt_dob.getText().toString().trim().equals("")){
            Toast.makeText(getActivity(), "Enter Date of Birth.", Toast.LENGTH_LONG).show();
            edt_dob.requestFocus();
            return false;
        }
        if(edt_age.getText().toString().trim().equals("")){
            Toast.makeText(getActivity(), "Enter Age.", Toast.LENGTH_LONG).show();
            edt_age.requestFocus();
            return false;
        }
        // Accepts ages 19 to 49 inclusive because both bounds are strict: 18 and 50 fail.
        // Non-numeric text makes parseInt throw here.
        if(18 < Integer.parseInt(edt_age.getText().toString().trim())  && Integer.parseInt(edt_age.getText().toString().trim()) < 50){

        }else{
            Toast.makeText(getActivity(), "Age should be between 19 and 49", Toast.LENGTH_LONG).show();
            edt_age.requestFocus();
            return false;
        }
        // Only an empty box or the exact text "0" is refused; any other text passes this check.
        if(edt_children.getText().toString().trim().equals("") || edt_children.getText().toString().trim().equals("0")){
            Toast.makeText(getActivity(), "Enter Valid No of Children.", Toast.LENGTH_LONG).show();
            edt_children.requestFocus();
            return false;
        }

        return true;
    }


    /**
     * Reacts when a field loses focus; for the age box it updates the date of birth and hides the
     * keyboard.
     */
    private class MyFocusChangeListener implements View.OnFocusChangeListener {

        public void onFocusChange(View v, boolean hasFocus) {
            if (v.getId() == R.id.edt_mobile && !hasFocus) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            }
            // calculateBirthdate leaves the age field of the fragment untouched, so typing the
            // same new age again later triggers another recompute.
            if (v.getId() == R.id.edt_age && !hasFocus) {
                // Runs only when the typed age is not empty and differs from the last calculated
                // one. Non-numeric text makes parseInt throw here.
                if(!edt_age.getText().toString().trim().isEmpty() && age != Integer.parseInt(edt_age.getText().toString().trim())){
                    calculateBirthdate(Integer.parseInt(edt_age.getText().toString().trim()));

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

            }
        }
    }

    /**
     * True only when all four contact and storage permissions are granted; one missing permission
     * is enough to trigger the request in requestPermission.
     */
    private boolean checkPermissions() {
        int READCONTACT_PERMISSION = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS);
        int WRITECONTACT_PERMISSION = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CONTACTS);
        int READEXTERNAL_PERMISSION = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int WRITEEXTERNAL_PERMISSION = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (READCONTACT_PERMISSION == PackageManager.PERMISSION_GRANTED && WRITECONTACT_PERMISSION == PackageManager.PERMISSION_GRANTED
                && READEXTERNAL_PERMISSION == PackageManager.PERMISSION_GRANTED && WRITEEXTERNAL_PERMISSION == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Asks for the full set at once under PERMISSION_REQUEST_CODE, not only the missing ones.
     */
    private void requestPermission() {
        if (!checkPermissions()) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Resumes the action that asked for a single permission once it is granted, and for the
     * startup request of all four shows an explanation when the system says one is due.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_READ_CONTACT:
                // The permission is read again instead of trusting grantResults, then the contact
                // picker opens just as a direct tap would.
                if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED ) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intent, CONTACT_PICKER_RESULT);
                    }
                }
                break;
            case PERMISSION_WRITE_CONTACT:
                // After a grant, the contact dialog opens just as it does when the permission was
                // already held.
                if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED ) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        displayAddDialog();
                    }
                }
                break;
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        // Only when the system reports that a rationale should be shown for
                        // READ_CONTACTS does it build a prompt whose OK action repeats the request
                        // for all four permissions.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                            showMessageOKCancel("Allow ChildrenFuture to read your contacts.",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                        PERMISSION_REQUEST_CODE);
                                            }

                                        }
                                    });
                        }

                    }

                }
                break;

        }
    }
    /**
     * Receives the rationale text and the OK listener that would repeat the permission request.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
    }
}

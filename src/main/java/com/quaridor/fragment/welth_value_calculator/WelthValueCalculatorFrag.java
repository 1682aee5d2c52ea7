/*
 * Collects a person's details and financial assumptions for a wealth projection, validates them,
 * saves them to SharedPrefs and then opens WelthValueResultActivity. The birthdate and age fields
 * are kept in step in both directions: picking a date fills the age through calculateAge, and
 * typing an age and leaving the field rewrites the date through calculateBirthdate. Two icons
 * connect the form to the device contacts. One opens the system contact picker and copies the
 * chosen name into the form. The other opens a dialog whose values are saved as a new contact and
 * then copied back into the form and prefs. Each contact action checks its runtime permission
 * first and, when it is missing, requests it, and onRequestPermissionsResult resumes that same
 * action once the permission is granted.
 */
package com.quaridor.fragment.welth_value_calculator;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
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
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quaridor.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * A platform android.app Fragment, so getActivity(), startActivityForResult and the result
 * callbacks below are the framework versions. Every handler reads and writes the view fields set
 * up in onCreateView, so those handlers are only usable after the view has been created.
 */
public class WelthValueCalculatorFrag extends Fragment {

    /**
     * Request code passed to startActivityForResult when the contact picker opens, and matched in
     * onActivityResult to route the returned contact to contactPicked.
     */
    public final static int CONTACT_PICKER_RESULT = 50;
    public final static int RESULT_OK = 2;
    public final static int ADD_CONTACT = 51;
    final double step1 = 0.1;
    /**
     * Shared store that receives each validated field before the result screen opens. Picking a
     * contact, adding a contact and choosing a date in the dialog also write to it.
     */
    SharedPrefs prefs;
    Button btn_calculate;

    Spinner sp_label;
    /**
     * Titles offered by the spinner. The selected title is joined to the typed name with one
     * space, so choosing "Mrs." saves "Mrs. " followed by the name as the first name.
     */
    String[] label = {"Mr.", "Mrs.", "Miss"};
    EditText edt_name, edt_age, edt_dob, edt_retire, edt_income, edt_expense, edt_growth,
            edt_inflation, edt_interest, edt_saving;

    ImageView ic_add_contact, ic_fetch_contact;

    /**
     * The add-contact dialog currently built by displayAddDialog. It is replaced on each call and
     * dismissed by its cancel button or by saveContact.
     */
    Dialog dialog;
    /**
     * Request code for the combined request made when the view is created, covering both contact
     * permissions and both storage permissions together.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    /**
     * Captured once, when the fragment instance is constructed. calculateBirthdate and the date
     * listeners therefore use that moment's date, not the date at the time of each call.
     */
    Calendar today = Calendar.getInstance();//current time

    //Click on contacts and add contact dialog functionality variables
    private static final int PERMISSION_READ_CONTACT = 100;
    /**
     * Last value returned by calculateAge, starting at 0. The age focus listener compares the
     * typed age with it, so leaving the age field after a date was picked does not replace the
     * picked date with one built from today's day and month.
     */
    int age;
    private static final int PERMISSION_WRITE_CONTACT = 101;

    /**
     * Kept as fields, unlike the other dialog inputs, because the listener in selectBirthdate
     * writes to them after displayAddDialog has returned.
     */
    EditText edt_age_dialog, edt_dob_dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_welth_value_calculator, container, false);

        // Runs on every view creation, but it only asks the system when at least one of the four
        // permissions is still missing.
        requestPermission();

        prefs = SharedPrefs.getInstance(getActivity());
        btn_calculate = rootView.findViewById(R.id.btn_calculate);
        sp_label = rootView.findViewById(R.id.sp_label);

        CustomSpinnerAdapter dataAdapter = new CustomSpinnerAdapter(getActivity(), R.layout.item_spinner_welth, R.id.txt_spinner, Arrays.asList(label));
        sp_label.setAdapter(dataAdapter);

        edt_name = rootView.findViewById(R.id.edt_name);
        edt_dob = rootView.findViewById(R.id.edt_dob);
        edt_age = rootView.findViewById(R.id.edt_age);
        edt_retire = rootView.findViewById(R.id.edt_retire);
        edt_income = rootView.findViewById(R.id.edt_income);
        edt_expense = rootView.findViewById(R.id.edt_expense);
        edt_growth = rootView.findViewById(R.id.edt_growth);
        edt_inflation = rootView.findViewById(R.id.edt_inflation);
        edt_interest = rootView.findViewById(R.id.edt_interest);
        edt_saving = rootView.findViewById(R.id.edt_saving);

        // One listener instance is shared by the name and age fields; it branches on the view id
        // to decide what to do.
        MyFocusChangeListener myFocusListener = new MyFocusChangeListener();
        edt_name.setOnFocusChangeListener(myFocusListener);
        edt_age.setOnFocusChangeListener(myFocusListener);

        edt_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // c is the moment the picker opens. It supplies the picker's initial date and is
                // also the upper bound that the chosen birthdate is checked against.
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                // picked keeps the time of day at which the date was set, which is
                                // later than c. Picking today's date therefore also fails the
                                // check below.
                                Calendar picked = Calendar.getInstance();
                                picked.set(Calendar.YEAR, year);
                                picked.set(Calendar.MONTH, month);
                                picked.set(Calendar.DAY_OF_MONTH, day);

                                int thisYear = today.get(Calendar.YEAR);


                                // A date after c is rejected with a toast and the field keeps its
                                // old text, so the age is not recalculated either.
                                if (picked.getTimeInMillis() > c.getTimeInMillis()) {
                                    Toast.makeText(getActivity(), "Please select valid birthdate.", Toast.LENGTH_LONG).show();
                                    edt_dob.requestFocus();
                                } else {

                                    // The picker's month is zero-based, hence the +1. Months below
                                    // 10 get a leading zero, while the day is never padded: 5
                                    // March 1990 becomes "5/03/1990". The dd/MM/yyyy parser below
                                    // still reads a single-digit day.
                                    if ((month + 1) < 10) {
                                        edt_dob.setText(day + "/0" + (month + 1) + "/" + year);
                                    } else {
                                        edt_dob.setText(day + "/" + (month + 1) + "/" + year);
                                    }
                                    Log.e("year", year + "");
                                    Log.e("thiyear", thisYear + "");

                                    // The text is parsed back into a Date so that calculateAge can
                                    // compute whole years; that call also refreshes the field age
                                    // used by the focus listener.
                                    SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");

                                    // If the text cannot be parsed, the exception is swallowed and
                                    // edt_age keeps its previous value.
                                    try {
                                        Date birthDate = df.parse(edt_dob.getText().toString());
                                        edt_age.setText(calculateAge(birthDate) + "");
                                        Log.e("age", prefs.getAge() + "");
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }, year, month, day);
                datePickerDialog.show();

            }
        });

        btn_calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // validate shows a toast and focuses the first failing field, so nothing below
                // runs unless every check passes.
                if (validate()) {

                    // Stores the spinner title and the trimmed name as one string. Every other
                    // value is stored as trimmed text, exactly as typed.
                    prefs.setFirstName(sp_label.getSelectedItem() + " " + edt_name.getText().toString().trim());
                    prefs.setBirthdate(edt_dob.getText().toString().trim());
                    prefs.setAge(edt_age.getText().toString().trim());
                    prefs.setRetirementAge(edt_retire.getText().toString().trim());
                    prefs.setAnnualIncome(edt_income.getText().toString().trim());
                    prefs.setAnnualExpense(edt_expense.getText().toString().trim());
                    prefs.setGrowth(edt_growth.getText().toString().trim());
                    prefs.setInflation(edt_inflation.getText().toString().trim());
                    prefs.setInterest(edt_interest.getText().toString().trim());
                    prefs.setInvestment(edt_saving.getText().toString().trim());

                    // Started only after every value has been written to prefs above.
                    Intent intent = new Intent(getActivity(), WelthValueResultActivity.class);
                    startActivity(intent);

                }
            }
        });

        //Click on contacts and add contact dialog functionality
        ic_fetch_contact = rootView.findViewById(R.id.ic_fetch_contact);
        ic_add_contact = rootView.findViewById(R.id.ic_add_contact);

        ic_fetch_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The permission is checked on each click. If it is missing, the request uses
                // PERMISSION_READ_CONTACT so that onRequestPermissionsResult can open the picker
                // once it is granted.
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED) {

                    Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(pickContactIntent, CONTACT_PICKER_RESULT);
                } else {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.READ_CONTACTS},
                            PERMISSION_READ_CONTACT);
                }

            }
        });

        ic_add_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for writing contacts: the dialog opens at once when allowed;
                // otherwise PERMISSION_WRITE_CONTACT lets onRequestPermissionsResult open it after
                // the grant.
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED) {
                    displayAddDialog();
                } else {

                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_CONTACTS},
                            PERMISSION_WRITE_CONTACT);
                }
            }
        });

        return rootView;
    }


    /**
     * Acts only when a field loses focus; gaining focus is ignored for both fields.
     */
    private class MyFocusChangeListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            // Leaving the name field hides the soft keyboard using the field's window token.
            if (v.getId() == R.id.edt_name) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }

            if (v.getId() == R.id.edt_age) {
                if (!hasFocus) {


                    // The date is rebuilt only when the typed age is non-empty and differs from
                    // the cached age. Example: picking a date that gives 30 sets age to 30, so
                    // leaving the field with 30 keeps that date. Typing 35 instead rewrites the
                    // date to today's day and month, 35 years back. The keyboard is hidden only on
                    // this path.
                    if (!edt_age.getText().toString().trim().isEmpty()
                            && age != Integer.parseInt(edt_age.getText().toString().trim())) {
                        calculateBirthdate(Integer.parseInt(edt_age.getText().toString().trim()));
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        }

    }

    /**
     * Returns whole years between birthDate and now, and also stores that value in the field age.
     * Months and days are worked out along the way but are not returned.
     */
    public int calculateAge(Date birthDate) {
        // Works on calendar fields rather than elapsed milliseconds, so the years change on the
        // birthday itself.
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthDate.getTime());

        long currentDate = System.currentTimeMillis();
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(currentDate);
        // Starts from the plain year difference, then subtracts one below if this year's birthday
        // has not yet come.
        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        // Both months are shifted to one-based. Only their difference matters, except in the
        // borrow formula below, which stays correct because both values are shifted by the same
        // amount.
        nowMonth = nowMonth + 1;
        int birthMonth = birth.get(Calendar.MONTH);
        birthMonth = birthMonth + 1;
        int months = nowMonth - birthMonth;


        // The birth month is later in the year than the current month, so the birthday is still
        // ahead. Example: born 20 Aug 1990, now 10 Mar 2024: years 34 becomes 33, months is 12 - 8
        // + 3 = 7, and since 10 < 20 months ends at 6.
        if (months < 0) {
            years--;
            months = 12 - birthMonth + nowMonth;
            int nowDay = now.get(Calendar.DAY_OF_MONTH);
            int birthDay = birth.get(Calendar.DAY_OF_MONTH);
            if (nowDay < birthDay) {
                months--;
            }
        } else if (months == 0 && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            years--;
            months = 11;
        }
        // Calculate the days.
        int days;
        // The days value is worked out separately and is not returned; it only matters for the
        // carry into years handled in the last branch.
        if (now.get(Calendar.DAY_OF_MONTH) > birth.get(Calendar.DAY_OF_MONTH)) {
            days = now.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH);
        } else if (now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            int nowDayOfMonth = now.get(Calendar.DAY_OF_MONTH);
            // Borrows the length of the previous month. Example: now 10 Mar 2024, born on the
            // 20th: February 2024 has 29 days, so days is 29 - 20 + 10 = 19. Only the local copy
            // now is moved.
            now.add(Calendar.MONTH, -1);
            days = now.getActualMaximum(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH) + nowDayOfMonth;
        } else {
            days = 0;
            if (months == 12) {
                years++;
                months = 0;
            }
        }
        // Cached so the age focus listener can tell whether the typed age still matches the date.
        age = years;
        return years;
    }

    /**
     * Checks the fields in screen order and returns false at the first failure, after a toast and
     * a focus request. It returns true only when every check passes. Income, expense and saving
     * are only checked for being non-empty.
     */
    public boolean validate() {
        if (edt_name.getText().toString().trim().equals("")) {

            Toast.makeText(getActivity(), "Enter your name.", Toast.LENGTH_LONG).show();
            edt_name.requestFocus();
            return false;
        }
        if (edt_dob.getText().toString().trim().equals("")) {

            Toast.makeText(getActivity(), "Enter your birthdate.", Toast.LENGTH_LONG).show();
            edt_dob.requestFocus();
            return false;
        }
        if (edt_age.getText().toString().trim().equals("")) {

            Toast.makeText(getActivity(), "Enter your age.", Toast.LENGTH_LONG).show();
            edt_age.requestFocus();
            return false;
        }
        // Both bounds are exclusive, so the accepted ages are 19 to 49: 18 fails, 19 passes, 49
        // passes, 50 fails.
        if (18 >= Integer.parseInt(edt_age.getText().toString().trim()) || Integer.parseInt(edt_age.getText().toString().trim()) >= 50) {

            Toast.makeText(getActivity(), "Age should be between 19 and 49", Toast.LENGTH_LONG).show();
            edt_age.requestFocus();
            return false;
        }

        if (edt_retire.getText().toString().trim().equals("")) {

            Toast.makeText(getActivity(), "Enter your retirement age.", Toast.LENGTH_LONG).show();
            edt_retire.requestFocus();
            return false;
        }
        // Accepted retirement ages are 41 to 64. Together with the age range, the check below can
        // only fail for an age between 42 and 49.
        if (40 >= Integer.parseInt(edt_retire.getText().toString().trim()) || Integer.parseInt(edt_retire.getText().toString().trim()) >= 65) {

            Toast.makeText(getActivity(), "Retirement age should be between 41 and 64", Toast.LENGTH_LONG).show();
            edt_retire.requestFocus();
            return false;
        }
        // An age equal to the retirement age passes; only a strictly greater age is rejected.
        if (Integer.parseInt(edt_age.getText().toString().trim()) > (Integer.parseInt(edt_retire.getText().toString().trim()))) {

            Toast.makeText(getActivity(), "Age can not be greater than retirement age.", Toast.LENGTH_LONG).show();
            edt_age.requestFocus();
            return false;
        }
        if (edt_income.getText().toString().trim().equals("")) {

            Toast.makeText(getActivity(), "Enter your annual income.", Toast.LENGTH_LONG).show();
            edt_income.requestFocus();
            return false;
        }
        if (edt_expense.getText().toString().trim().equals("")) {

            Toast.makeText(getActivity(), "Enter your annual expense.", Toast.LENGTH_LONG).show();
            edt_expense.requestFocus();
            return false;
        }
        if (edt_growth.getText().toString().trim().equals("")) {

            Toast.makeText(getActivity(), "Enter your growth on income.", Toast.LENGTH_LONG).show();
            edt_growth.requestFocus();
            return false;
        }
        // A growth rate of exactly 50 is accepted; there is no lower bound.
        if (Float.parseFloat(edt_growth.getText().toString().trim()) > 50) {

            Toast.makeText(getActivity(), "Growth rate can not be more than 50", Toast.LENGTH_LONG).show();
            edt_growth.requestFocus();
            return false;
        }
        if (edt_inflation.getText().toString().trim().equals("")) {

            Toast.makeText(getActivity(), "Enter inflation rate.", Toast.LENGTH_LONG).show();
            edt_inflation.requestFocus();
            return false;
        }
        // Inflation and interest each accept values up to and including 15.
        if (Float.parseFloat(edt_inflation.getText().toString().trim()) > 15) {

            Toast.makeText(getActivity(), "Inflation rate can not be more than 15", Toast.LENGTH_LONG).show();
            edt_inflation.requestFocus();
            return false;
        }
        if (edt_interest.getText().toString().trim().equals("")) {

            Toast.makeText(getActivity(), "Enter interest rate.", Toast.LENGTH_LONG).show();
            edt_interest.requestFocus();
            return false;
        }
        if (Float.parseFloat(edt_interest.getText().toString().trim()) > 15) {

            Toast.makeText(getActivity(), "Interest rate can not be more than 15", Toast.LENGTH_LONG).show();
            edt_interest.requestFocus();
            return false;
        }
        // Equal inflation and interest rates pass; only a strictly greater inflation rate is
        // rejected.
        if (Float.parseFloat(edt_inflation.getText().toString().trim()) > Float.parseFloat(edt_interest.getText().toString())) {

            Toast.makeText(getActivity(), "Inflation rate can not be greater than Interest rate.", Toast.LENGTH_LONG).show();
            edt_inflation.requestFocus();
            return false;
        }

        if (edt_saving.getText().toString().trim().equals("")) {

            Toast.makeText(getActivity(), "Enter your savng.", Toast.LENGTH_LONG).show();
            edt_saving.requestFocus();
            return false;
        }

        return true;
    }


    /**
     * Static helper that needs an Activity only for the input service and the current focus. When
     * no view has focus, a new View stands in so that there is always a view to take the window
     * token from.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);

        // check if no view has focus:
        View v = activity.getCurrentFocus();
        if (v == null)
            v = new View(activity);

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Builds the date from today's day and month with the year moved back by age. Example: with
     * today at 10 Mar 2024 and age 30, the text becomes "10/03/1994". Only the text changes; prefs
     * and the field age are not updated here.
     */
    public void calculateBirthdate(int age) {
        if ((today.get(Calendar.MONTH) + 1) < 10)

            edt_dob.setText(today.get(Calendar.DAY_OF_MONTH) + "/0" + (today.get(Calendar.MONTH) + 1) + "/" + (today.get(Calendar.YEAR) - age));
        else
            edt_dob.setText(today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + (today.get(Calendar.YEAR) - age));


    }

    /**
     * Only successful results are handled, and among those only the contact picker's request code;
     * any other code returning OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //check whether the result is ok
        if (resultCode == Activity.RESULT_OK) {
            //check for the request code, we might be usign multiple startActivityForReslut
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
     * data.getData() is the URI of the picked contact. For each row returned, the display name is
     * copied into edt_name and prefs, so the last row wins. The phone and email are looked up by
     * the contact _ID but are only logged.
     */
    private void contactPicked(Intent data) {
        Log.e("data_tester", "received");
        Cursor cursor = getActivity().managedQuery(data.getData(),
                null, null, null, null);
        String id = "", name = "", email = "", phone = "";
        while (cursor.moveToNext()) {
            id = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            name = cursor.getString(cursor
                    .getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
            Log.e("name_tester", name);

            edt_name.setText(name);
            prefs.setFirstName(name);

            // Getting Phone numbers
            Boolean hasPhone = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1") ? "true" : "false");

            // HAS_PHONE_NUMBER is read as text and treated as true only when it equals "1". The
            // phone query runs only in that case.
            if (hasPhone) {
                // You know it has a number so now query it like this
                Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                // phone keeps the number from the last data row; earlier numbers are overwritten.
                while (phones.moveToNext()) {
                    phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                Log.e("phone_tester", phone);
                phones.close();
            }

            // Getting Email
            Cursor emails = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);
            // Likewise, email ends up holding the last address found for the contact.
            while (emails.moveToNext()) {
                email = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
            }
            Log.e("email_tester", email);
            emails.close();

        }
    }

    /**
     * Builds a new dialog on each call. The name comes from the main form. The date field opens
     * selectBirthdate, which fills the dialog's date and age and also the main form's date. The
     * add button validates and then calls saveContact.
     */
    public void displayAddDialog() {
        dialog = new Dialog(getActivity(), R.style.Theme_Dialog);
        //setting custom layout to dialog
        dialog.setContentView(R.layout.contact_dialog_welth);

        final EditText edt_name_dialog = dialog.findViewById(R.id.edt_name_dialog);
        final EditText edt_phone_dialog = dialog.findViewById(R.id.edt_phone_dialog);
        final EditText edt_email_dialog = dialog.findViewById(R.id.edt_email_dialog);
        edt_dob_dialog = dialog.findViewById(R.id.edt_dob_dialog);
        edt_age_dialog = dialog.findViewById(R.id.edt_age_dialog);

        edt_dob_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectBirthdate();
            }
        });

        // Prefilled from the main form so that a name already typed does not have to be entered
        // again.
        edt_name_dialog.setText(edt_name.getText().toString().trim());

        Button btn_add = dialog.findViewById(R.id.btn_add);

        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);

        //adding button click event
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, leaving the dialog open. The
                // phone number only needs at least 10 characters after trimming. The age field is
                // not checked because selectBirthdate fills it together with the date.
                if (edt_name_dialog.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Enter name", Toast.LENGTH_LONG).show();
                    edt_name_dialog.requestFocus();
                } else if (edt_phone_dialog.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Enter moble number", Toast.LENGTH_LONG).show();
                    edt_phone_dialog.requestFocus();
                } else if (edt_phone_dialog.getText().toString().trim().length() < 10) {
                    Toast.makeText(getActivity(), "Enter valid mobile number", Toast.LENGTH_LONG).show();
                    edt_phone_dialog.requestFocus();
                } else if (edt_email_dialog.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Enter email", Toast.LENGTH_LONG).show();
                    edt_email_dialog.requestFocus();
                } else if (!Utils.isValidEmailAddress(edt_email_dialog.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "Enter valid email address", Toast.LENGTH_LONG).show();
                    edt_email_dialog.requestFocus();
                } else if (edt_dob_dialog.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Enter date of birth", Toast.LENGTH_LONG).show();
                    edt_dob_dialog.requestFocus();
                } else {

                    // Only the name and age are trimmed. The phone, email and date are passed as
                    // typed, and that text is stored both in the contact and in prefs.
                    saveContact(edt_name_dialog.getText().toString().trim(),
                            edt_phone_dialog.getText().toString(),
                            edt_email_dialog.getText().toString(),
                            edt_dob_dialog.getText().toString(),edt_age_dialog.getText().toString().trim());
                }
            }
        });

        dialog.show();
    }

    public void saveContact(String name, String phone, String email,
                            String dob,String age) {

        // Operations are applied as one batch. The raw contact insert must stay first, because
        // each data row's back reference to index 0 takes the id created by that first operation.
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

        // Null account type and name create the raw contact without an account. The name, mobile
        // number, birthday event and work email rows that follow all attach to it; the birthday
        // row stores dob exactly as given.
        ops.add(ContentProviderOperation.newInsert(
                ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());

        // Build the name row
        ops.add(ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(
                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                        name).build());
        // Number
        ops.add(ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER,
                        phone)
                .withValue(
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        // Birthday
        ops.add(ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Event.START_DATE,
                        dob)
                .withValue(ContactsContract.CommonDataKinds.Event.TYPE,
                        ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)
                .build());

        // Email

        ops.add(ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS,
                        email)
                .withValue(ContactsContract.CommonDataKinds.Email.TYPE,
                        ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                .build());

        // Asking the Contact provider to create a new contact
        try {
            // Runs all operations in one applyBatch call. If it throws, the error is printed and
            // shown in a toast together with its message.
            getActivity().getContentResolver().applyBatch(
                    ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Something went wrong, please try again later."
                    + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // The form and prefs take the dialog's values after the batch attempt whether or not it
        // succeeded, and the dialog is dismissed either way.
        edt_name.setText(name);
        prefs.setFirstName(name);
        prefs.setEmail(email);
        prefs.setMobile(phone);
        prefs.setBirthdate(dob);
        edt_dob.setText(dob);
        prefs.setAge(age);
        edt_age.setText(age);

        dialog.dismiss();
    }

    /**
     * Same picker and future-date check as the main date field, but a valid date is written to
     * both the dialog and the main form. The birthdate and the computed age are also saved to
     * prefs, and the age is shown in the dialog.
     */
    public void selectBirthdate() {


        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        Calendar picked = Calendar.getInstance();
                        picked.set(Calendar.YEAR, year);
                        picked.set(Calendar.MONTH, month);
                        picked.set(Calendar.DAY_OF_MONTH, day);

                        int thisYear = today.get(Calendar.YEAR);

                        if (picked.getTimeInMillis() > c.getTimeInMillis()) {
                            Toast.makeText(getActivity(), "Please select valid birthdate.", Toast.LENGTH_LONG).show();
                            edt_dob_dialog.requestFocus();
                        } else {

                            // The month is zero-based and zero-padded below 10, matching the text
                            // format used by the main date field.
                            if ((month + 1) < 10) {
                                edt_dob.setText(day + "/0" + (month + 1) + "/" + year);
                                edt_dob_dialog.setText(day + "/0" + (month + 1) + "/" + year);
                                prefs.setBirthdate(edt_dob.getText().toString());
                            } else {
                                edt_dob.setText(day + "/" + (month + 1) + "/" + year);
                                edt_dob_dialog.setText(day + "/" + (month + 1) + "/" + year);
                                prefs.setBirthdate(edt_dob.getText().toString());
                            }
                            Log.e("year", year + "");
                            Log.e("thiyear", thisYear + "");

                            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");

                            try {
                                // The main form's field is parsed because it holds the same text
                                // just set in the dialog.
                                Date birthDate = df.parse(edt_dob.getText().toString());

                                edt_age_dialog.setText(calculateAge(birthDate) + "");
                                // calculateAge is called a second time here. It returns the same
                                // value and sets the field age again, so the main form's focus
                                // listener sees the same cached age.
                                prefs.setAge(calculateAge(birthDate) + "");
                                Log.e("age", prefs.getAge() + "");
                            } catch (Exception e) {
                            }
                        }
                    }
                }, year, month, day);
        datePickerDialog.show();

    }

    /* permission to read and write contacts */

    private void requestPermission() {
        // A single system request covers all four permissions whenever any of them is missing.
        if (!checkPermissions()) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS
                            , Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Returns true only when all four permissions are granted; one denial is enough to trigger
     * requestPermission.
     */
    private boolean checkPermissions() {
        int readContacts, writeContacts, readStorage, writeStorage;
        readContacts = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS);
        writeContacts = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CONTACTS);
        readStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        writeStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return readContacts == PackageManager.PERMISSION_GRANTED && writeContacts == PackageManager.PERMISSION_GRANTED &&
                readStorage == PackageManager.PERMISSION_GRANTED && writeStorage == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The first two cases re-check the actual permission state instead of reading grantResults,
     * and resume the action that triggered the request: opening the picker or opening the
     * add-contact dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case PERMISSION_READ_CONTACT:

                int currentAPIVersion =
                        android.os.Build.VERSION.SDK_INT;
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED) {
                    // The action resumes only on API level M or later, where runtime permissions
                    // apply.
                    if (currentAPIVersion >=
                            android.os.Build.VERSION_CODES.M) {

                        Intent pickContactIntent = new Intent(
                                Intent.ACTION_PICK,
                                ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(pickContactIntent,
                                CONTACT_PICKER_RESULT);
                    }
                }
                break;

            case PERMISSION_WRITE_CONTACT:


                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED) {
                    if (android.os.Build.VERSION.SDK_INT >=
                            android.os.Build.VERSION_CODES.M) {
                        displayAddDialog();
                    }

                }
                break;

            // For the combined request, when the system says a rationale should be shown for
            // reading contacts, showMessageOKCancel receives a listener that repeats the full
            // four-permission request through the fragment's own requestPermissions.
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                            showMessageOKCancel("Allow ChildrenFuture to read your contacts.",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
                                                        , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                        PERMISSION_REQUEST_CODE);
                                        }
                                    });
                        }
                    }
                }
                break;

        }

    }

    private void showMessageOKCancel(String  message, DialogInterface.OnClickListener  okListener) {


    }
}

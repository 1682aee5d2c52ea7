/*
 * Collects a recurring-deposit name, installment, interest rate, term and compounding choice, and
 * turns them into a month-by-month schedule and totals when calculate is tapped. The click handler
 * clears the shared validation flag and calls IsValidation, which copies the inputs into fields
 * and sets the flag only when every check passes. Only then does maturity run: it replaces every
 * stored RDClass row in Realm with the new schedule and leaves the last month's figures in three
 * string fields. Those figures, with the formatted term and rate, go as extras to
 * ActivityOutputRD.
 */
package com.quaridor.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.quaridor.R;
import com.quaridor.bimagyan.ActivityOutputRD;
import com.quaridor.model.RDClass;
import com.quaridor.utils.RealmController;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RDCalcFrag extends Fragment {

    ImageView ivBack;
    TextView tvTitle;

    private Realm realm;
    private String menu;
    private ActionBar actionBar;
    EditText editText_name, editText_inst_amount, editText_intrest_rate, editText_term;
    /**
     * Filled from the inputs by IsValidation; term_unit is overwritten again in the click handler
     * with the term and its unit joined for display.
     */
    String Name, installment_amount, frequency_of_installment, term, term_unit, interest_rate;
    Spinner spinner_freq_inst, spinner_term_unit;
    /**
     * Two-decimal totals from the final month of the latest maturity run, read by the click
     * handler for the intent extras.
     */
    String final_total_maturity, final_total_deposit, final_total_interest_earn;
    String interest_percentage;
    /**
     * Cleared before each validation and set true only when IsValidation finds no problem; the
     * click handler tests this field rather than the returned value.
     */
    boolean validation;
    /**
     * Set by the frequency spinner listener; keeps its last value when the placeholder is chosen.
     */
    int n = 0;
    String pos_freq;
    TextView textView_compound;
    /**
     * Per-month rows built by maturity, one for each month of the term, before they are copied
     * into Realm.
     */
    private ArrayList<RDClass> mDetails = new ArrayList<RDClass>();
    TextView button_calculate;

    public RDCalcFrag() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_rd_cal, container, false);
        // Kept for maturity, which deletes and rewrites the RDClass records through this instance.
        this.realm = RealmController.with(this).getRealm();
        // Emptied on each view creation so rows from an earlier view are not carried over.
        mDetails.clear();
        menu = "First";

        // The shared layout's frequency label is renamed because this spinner holds compounding
        // choices.
        textView_compound = rootView.findViewById(R.id.txt_frequency_installment);
        textView_compound.setText("Compound Freq.:");

        editText_name = rootView.findViewById(R.id.edit_name);
        editText_inst_amount = rootView.findViewById(R.id.ed_installment_amount);
        editText_term = rootView.findViewById(R.id.ed_term);
        editText_intrest_rate = rootView.findViewById(R.id.ed_intrest_rate);

        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        spinner_freq_inst = rootView.findViewById(R.id.spinner_frequency_installment);
        spinner_term_unit = rootView.findViewById(R.id.spinner_term_unit);


        button_calculate = rootView.findViewById(R.id.butt_cal);
        editText_inst_amount.setHint("Monthly Installment:");

        // Index 0 is a placeholder; IsValidation and maturity recognise entries only by these
        // exact texts, so renaming one changes which branch is taken.
        List<String> categories = new ArrayList<String>();
        categories.add("--Select--");
        categories.add("Yearly");
        categories.add("Half Yearly");
        categories.add("Quaterly");
        categories.add("Monthly");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, categories);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner_freq_inst.setAdapter(dataAdapter);
        spinner_freq_inst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Records the chosen text and maps its position to n: Yearly 1, Half Yearly 2,
                // Quaterly 4, Monthly 12; the placeholder at position 0 matches no case and leaves
                // n unchanged.
                pos_freq = categories.get(position);

                switch (position) {
                    case 1:
                        n = 1;
                        break;
                    case 2:
                        n = 2;
                        break;
                    case 3:
                        n = 4;
                        break;
                    case 4:
                        n = 12;
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // IsValidation and maturity compare against these exact texts; maturity treats any other
        // text as zero months.
        List<String> categories2 = new ArrayList<String>();
        categories2.add("--Select--");
        categories2.add("Year(s)");
        categories2.add("Month(s)");

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, categories2);
        // Drop down layout style - list view with radio button
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinner_term_unit.setAdapter(dataAdapter2);
        button_calculate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reset first so a failed check, which may return without setting the flag, cannot
                // reuse a true left by an earlier tap.
                validation = false;

                IsValidation();

                if (validation == true) {

                    // Must follow a passing validation, because maturity parses the inputs without
                    // checks of its own and empty text would throw NumberFormatException.
                    maturity();
                    // Joins the term and its unit for display, for example "5 Year(s)".
                    term_unit = term + " " + spinner_term_unit.getSelectedItem().toString();

                    // The rate as typed plus a percent sign, for example "7.5 %".
                    interest_percentage = editText_intrest_rate.getText().toString() + " %";

                    Intent intent = new Intent(getActivity(), ActivityOutputRD.class);
                    intent.putExtra("key_name", Name);
                    intent.putExtra("key_inst_amt", installment_amount);
                    intent.putExtra("key_term", term_unit);
                    intent.putExtra("key_inst_rate", interest_percentage);
                    intent.putExtra("key_total_invest", final_total_deposit);
                    intent.putExtra("key_total_interest", final_total_interest_earn);
                    intent.putExtra("key_maturity_amt", final_total_maturity);

                    startActivity(intent);

                }

            }
        });


        return rootView;
    }




    /**
     * Checks blanks in the order name, amount, rate, term, term unit, frequency and shows a toast
     * for only the first one found. When all are filled it parses the numbers and rejects a term
     * over 50 years or 600 months and a rate over 100; the flag becomes true only when none of
     * these apply.
     */
    public boolean IsValidation() {
        Name = editText_name.getText().toString();
        installment_amount = editText_inst_amount.getText().toString();
        frequency_of_installment = spinner_freq_inst.getSelectedItem().toString();
        term = editText_term.getText().toString();
        term_unit = spinner_term_unit.getSelectedItem().toString();
        interest_rate = editText_intrest_rate.getText().toString();

        if (Name.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Please Enter Name", Toast.LENGTH_SHORT).show();
            validation = false;
        } else if (installment_amount.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Please Enter Installment Amount", Toast.LENGTH_SHORT).show();
            validation = false;
        } else if (interest_rate.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Please Enter Interest Rate", Toast.LENGTH_SHORT).show();
            validation = false;
        } else if (term.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Please Enter Terms", Toast.LENGTH_SHORT).show();
            validation = false;
        } else if (term_unit.equalsIgnoreCase("--Select--")) {
            Toast.makeText(getActivity(), "Please Choose Term Unit", Toast.LENGTH_SHORT).show();
            validation = false;
        } else if (frequency_of_installment.equalsIgnoreCase("--Select--")) {
            Toast.makeText(getActivity(), "Please Choose Compound Frequency", Toast.LENGTH_SHORT).show();
        }

        else if(Name.equalsIgnoreCase("") ||installment_amount.equalsIgnoreCase("")|| term.equalsIgnoreCase("")
                || interest_rate.equalsIgnoreCase("")|| frequency_of_installment.equalsIgnoreCase("--Select--")
                || term_unit.equalsIgnoreCase("--Select--"))
        {

        }

        else {

            // Parsed as decimals here, so an entry such as "12.5" passes these limits.
            double installment_amt = Double.parseDouble(editText_inst_amount.getText().toString());
            double term_number = Double.parseDouble(editText_term.getText().toString());
            double interest_rate = Double.parseDouble(editText_intrest_rate.getText().toString());

            // The limit depends on the unit: 50 years and 600 months both equal 600 months, so
            // either unit allows the same longest term.
            if (term_number > 50 && term_unit.equalsIgnoreCase("Year(s)")) {
                Toast.makeText(getActivity(), "Term should not be more than 50", Toast.LENGTH_SHORT).show();
                validation = false;
            } else if (term_number > 600 && term_unit.equalsIgnoreCase("Month(s)")) {
                Toast.makeText(getActivity(), "Term should not be more than 600", Toast.LENGTH_SHORT).show();
                validation = false;
            } else if (interest_rate > 100) {
                Toast.makeText(getActivity(), "Please enter valid interest rate", Toast.LENGTH_SHORT).show();
                validation = false;
            } else if (editText_inst_amount.length() > 8 || (term_number > 600 && term_number > 50) || interest_rate > 100) {
            } else {
                validation = true;
            }
        }
        return validation;

    }

    /**
     * Builds one RDClass row per month, stores them all in Realm in place of the old rows, and
     * sets the three final_* strings from the last month. The return value is always 0; the
     * results are read from the fields.
     */
    public double maturity() {
        // Every existing RDClass record is deleted inside one transaction, so Realm then holds
        // only the schedule from this run.
        RealmResults<RDClass> list = realm.where(RDClass.class).findAll();
        if (list.size() >= 0) {
            realm.beginTransaction();
            list.clear();
            realm.commitTransaction();
        }

        double maturityValue = 0, totalDeposit = 0, rate,
                interestEarned = 0, months;   // All are double

        double principal = Double.parseDouble(editText_inst_amount.getText().toString());

        double ir = Double.parseDouble(editText_intrest_rate.getText().toString());

        // Read as a whole number and turned into months: 5 Year(s) gives 60 months and a 60-row
        // schedule.
        int term = Integer.parseInt(editText_term.getText().toString());
        String term_unit = spinner_term_unit.getSelectedItem().toString();
        if (term_unit.equalsIgnoreCase("Year(s)")) {
            term = term * 12;
        } else if (term_unit.equalsIgnoreCase("Month(s)")) {
            term = term;
        } else {
            term = 0;
        }
        String frequency = spinner_freq_inst.getSelectedItem().toString();

        // a is the rate per compounding period and b and c are the exponents used in the formula
        // below; for an unknown frequency all stay 0, which gives the no-interest branch.
        double a = 0, b = 0, c = 0;

        if (frequency.equalsIgnoreCase("Quaterly")) {
            a = (ir / 400);
            b = 0.33333333;
            c = -0.3333333;
        } else if (frequency.equalsIgnoreCase("Half Yearly")) {
            a = (ir / 200);
            b = 0.16666667;
            c = -0.1666667;
        } else if (frequency.equalsIgnoreCase("Yearly")) {
            a = (ir / 100);
            b = 0.08333333;
            c = -b;
        } else if (frequency.equalsIgnoreCase("Monthly")) {
            a = (ir / 1200);
            b = 1;
            c = -1;
        }

        mDetails.clear();

        // Months run from 1 to term inclusive; each pass recomputes the totals from scratch for
        // that many months.
        for (int i = 1; i <= term; i++) {


            months = i;

            // gives maturity amount with reference to three factors amount invested each month,
            //rate of interest and number of months
            maturityValue = (a == 0) ? (principal * months)
                    : (((Math.pow((1 + a), (months * b))) - 1) * principal) / (1 - (Math.pow((1 + a), c)));
            totalDeposit = (principal * months);
            interestEarned = maturityValue - totalDeposit;

            // Interest and maturity are shown to two decimals, while the deposit columns below use
            // "%.0f" and so show whole numbers.
            DecimalFormat df = new DecimalFormat("0.00");

            RDClass rdc = new RDClass();
            rdc.setmMonth(String.valueOf(i));
            rdc.setDeposite(String.valueOf(String.format("%.0f", principal)));
            rdc.settotalDeposite(String.valueOf(String.format("%.0f", totalDeposit)));
            rdc.setintEarn(String.valueOf(df.format(interestEarned)));
            rdc.setmaturity(String.valueOf(df.format(maturityValue)));
            mDetails.add(rdc);

        }


        // Shows how many schedule rows were built, which equals the term in months.
        Toast.makeText(getActivity(), "" + mDetails.size(), Toast.LENGTH_LONG).show();
        // Each row is copied in its own transaction, so a failure partway leaves the rows already
        // committed in Realm.
        for (RDClass rdc : mDetails) {
            realm.beginTransaction();
            realm.copyToRealm(rdc);
            realm.commitTransaction();
        }

        DecimalFormat df = new DecimalFormat("0.00");

        // These hold the values from the last loop pass; with a term of 0 the loop never runs and
        // all three become "0.00".
        final_total_maturity = String.valueOf(df.format(maturityValue));
        final_total_deposit = String.valueOf(df.format(totalDeposit));
        final_total_interest_earn = String.valueOf(df.format(interestEarned));

        return rate = 0;
    }

}

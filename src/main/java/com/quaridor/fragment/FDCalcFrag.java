/*
 * Collects a fixed deposit's name, principal, term, term unit, rate and interest type, checks
 * them, then builds a month-by-month growth table in Realm and opens an output screen with the
 * totals. The interest-type spinner sets the shared fields n and inner_loop. The calculate button
 * then runs IsValidation, calculate_totalInvestment and Calculate_fd in that order, because each
 * later step reads fields the earlier one fills. Calculate_fd replaces the stored FDClass rows,
 * writes one row per month plus marker rows, and leaves the final figures in interest_earn and
 * final_maturity, which go to ActivityFD_Output as Intent extras.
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
import com.quaridor.bimagyan.ActivityFD_Output;
import com.quaridor.model.FDClass;
import com.quaridor.utils.RealmController;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FDCalcFrag extends Fragment {
    ImageView ivBack;
    TextView tvTitle;
    /**
     * Text copies of the form inputs and display strings. IsValidation fills the input ones, and
     * the click handler then builds term_unit and interest_percentage from them for the Intent.
     */
    String Name, installment_amount, interest_rate, term, txt_unit, term_unit, frequency_of_installment, compound_type, total_invest, interest_percentage, txt;

    EditText editText_name, editText_inst_amount, editText_term, editText_intrest_rate;
    Spinner spinner_freq_inst , spinner_term_unit;
    private Realm realm;
    /**
     * Result flag of IsValidation. Only its final success branch sets it to true, so the click
     * handler resets it to false before each check.
     */
    boolean validation;
    /**
     * Final interest and maturity as two-decimal text, such as "824.32". Calculate_fd leaves its
     * last values here and the click handler sends them on.
     */
    String interest_earn = "", final_maturity = "";
    double total_investment = 0, ints_rate, simple_interest = 0;
    /**
     * inst_amt is the principal parsed by calculate_totalInvestment, and Calculate_fd reads it, so
     * that method must run first.
     */
    double inst_amt, int_term;
    double maturity_amount, time = int_term * 0.08333333, maturity_amt = 0;
    /**
     * n is the number of compounding periods per year used in the formula: 1, 2, 4 or 12, with
     * Simple Interest also using 1. The interest-type spinner sets it.
     */
    int year, n;
    /**
     * inner_loop is the number of months per compounding period (12, 6 or 3) and decides where
     * marker rows go. count numbers those markers within one calculation.
     */
    int inner_loop = 0, count = 0;
    private ActionBar actionBar;
    private String menu;
    String pos_freq;
    TextView button_calculate, textView_installment, textView_heading,textView_compound;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_rd_cal, container, false);
        // Calculate_fd clears and rewrites the FDClass table through this Realm instance.
        realm = RealmController.with(this).getRealm();
        menu = "First";
        // The inflated layout's labels are reworded here: the frequency label becomes the
        // interest-type label, and the amount field's hint asks for the principal.
        textView_compound = v.findViewById(R.id.txt_frequency_installment);
        textView_compound.setText("Interest Rate Type:");
        editText_name = v.findViewById(R.id.edit_name);
        editText_inst_amount = v.findViewById(R.id.ed_installment_amount);
        editText_term = v.findViewById(R.id.ed_term);
        editText_intrest_rate = v.findViewById(R.id.ed_intrest_rate);
        editText_inst_amount.setHint("Principal (Rs.)");

        // Asks the window to keep the soft keyboard hidden when this screen gains focus.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        spinner_freq_inst = v.findViewById(R.id.spinner_frequency_installment);
        spinner_term_unit = v.findViewById(R.id.spinner_term_unit);
        button_calculate = v.findViewById(R.id.butt_cal);

        // These labels are matched by their text elsewhere: "--Select--" in IsValidation, and
        // "Monthly Compound" and "Simple Interest" in Calculate_fd. Renaming one needs the same
        // change there, and the listener below maps positions to them by index.
        final List<String> categories = new ArrayList<String>();
        categories.add("--Select--");
        categories.add("Yearly Compound");
        categories.add("Half Yearly Compound");
        categories.add("Quarterly Compound");
        categories.add("Monthly Compound");
        categories.add("Simple Interest");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_freq_inst.setAdapter(dataAdapter);
        spinner_freq_inst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                pos_freq = categories.get(position);
                // Position 0 changes nothing, so n and inner_loop keep the values of the last real
                // choice, including when the spinner reports its initial selection.
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        year = 1;
                        n = 1;
                        inner_loop = 12;
                        break;
                    case 2:
                        year = 2;
                        n = 2;
                        inner_loop = 6;
                        break;
                    case 3:
                        year = 4;
                        n = 4;
                        inner_loop = 3;
                        break;
                    // Monthly and Simple Interest leave inner_loop as it was (0 at first).
                    // Calculate_fd skips the inner_loop test for these two types, so the integer
                    // modulo never divides by 0.
                    case 4:
                        year =12;
                        n = 12;
                        break;
                    // Simple Interest sets n to 1, so its per-month rows grow like yearly
                    // compounding. Its final figures are replaced by the simple-interest formula
                    // after the loop.
                    case 5:
                        n = 1;
                        break;
                }
            }


            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        final List<String> term_units = new ArrayList<String>();
        term_units.add("--Select--");
        term_units.add("Year(s)");
        term_units.add("Month(s)");


        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, term_units);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_term_unit.setAdapter(dataAdapter1);

        // The term unit is read through getSelectedItem when it is needed, so this listener keeps
        // no state.
        spinner_term_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        button_calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-field branches of IsValidation never touch this field, so it is reset
                // here. Otherwise a success from an earlier tap would let an incomplete form
                // through.
                validation = false;
                IsValidation();
                if (validation == true) {
                    // compound_type must be set before Calculate_fd, which compares it against the
                    // type labels.
                    compound_type = spinner_freq_inst.getSelectedItem().toString();
                    calculate_totalInvestment();
                    Calculate_fd();
                    txt_unit = spinner_term_unit.getSelectedItem().toString();
                    // term_unit held only the unit during validation and becomes display text such
                    // as "5 Year(s)" here.
                    term_unit = term + " " + txt_unit;
                    interest_percentage = editText_intrest_rate.getText().toString() + " " + "%";
                    String maturity_amt = String.valueOf(new DecimalFormat("0.00").format(maturity_amount));
                    // String.valueOf on a double gives text like "10000.0", not the two-decimal
                    // form used for the maturity and interest extras.
                    total_invest = String.valueOf(total_investment);

                    // ActivityFD_Output receives only these text extras. The month-by-month table
                    // stays in Realm.
                    Intent output = new Intent(getActivity(), ActivityFD_Output.class);
                    output.putExtra("key_name", Name);
                    output.putExtra("key_inst_amt", installment_amount);
                    output.putExtra("key_term", term_unit);
                    output.putExtra("key_inst_rate_Compound", compound_type);
                    output.putExtra("key_inst_rate", interest_percentage);
                    output.putExtra("key_total_invest", total_invest);
                    output.putExtra("key_maturity_amount", final_maturity);
                    output.putExtra("key_interest_earned", interest_earn);
                    startActivity(output);
                }
            }
        });

        return v;
    }

    /**
     * Reads every input, then checks them in a fixed order and shows a Toast for the first problem
     * only. The order is: empty fields, unselected spinners, a principal of at least 1 crore, a
     * term over the unit's limit, then a rate above 100. It sets validation to true only when
     * every check passes. After an empty-field message it returns the field's earlier value
     * unchanged.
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
        } else if (installment_amount.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Please Enter Installment Amount", Toast.LENGTH_SHORT).show();
        } else if (interest_rate.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Please Enter Interest Rate", Toast.LENGTH_SHORT).show();
        } else if (term.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Please Enter Terms", Toast.LENGTH_SHORT).show();
        } else if (term_unit.equalsIgnoreCase("--Select--")) {
            Toast.makeText(getActivity(), "Please Choose Term Unit", Toast.LENGTH_SHORT).show();
        } else if (frequency_of_installment.equalsIgnoreCase("--Select--")) {
            Toast.makeText(getActivity(), "Please Choose Frequency Of Installment", Toast.LENGTH_SHORT).show();
        } else if (!Name.equalsIgnoreCase("") && !installment_amount.equalsIgnoreCase("") && !term.equalsIgnoreCase("") && !interest_rate.equalsIgnoreCase("")
                && !frequency_of_installment.equalsIgnoreCase("--Select--") && !term_unit.equalsIgnoreCase("--Select--")) {
            // Term and rate are parsed only after the empty checks, since Double.parseDouble
            // throws NumberFormatException on an empty or non-numeric string.
            double term_val = Double.parseDouble(editText_term.getText().toString());
            double ndts_rate = Double.parseDouble(editText_intrest_rate.getText().toString());
            // The principal must stay below 1 crore (1,00,00,000), as the message says.
            if (Double.parseDouble(installment_amount) >= 10000000) {
                Toast.makeText(getActivity(), "Installment amount should be less than 1 Crore", Toast.LENGTH_SHORT).show();
                validation = false;
            } else if ((term_val > 80) && term_unit.equalsIgnoreCase("Year(s)")) {
                Toast.makeText(getActivity(), "Term should not be more than 80 ", Toast.LENGTH_SHORT).show();
                validation = false;
            } else if ((term_val > 960) && term_unit.equalsIgnoreCase("Month(s)")) {
                Toast.makeText(getActivity(), "Term should not be more than 960", Toast.LENGTH_SHORT).show();
                validation = false;
            }else if (ndts_rate > 100) {
                Toast.makeText(getActivity(), "please enter valid interest rate", Toast.LENGTH_SHORT).show();
                validation = false;
            }
            else if (Double.parseDouble(installment_amount) < 10000000 && (term_val <= 80 || term_val <= 960) && ndts_rate <= 100) {
                validation = true;
            }
        }
        return validation;
    }

    /**
     * Parses the principal and term into inst_amt and int_term and returns the amount invested.
     * For the Year(s) and Month(s) units that the term spinner lists, this equals the principal.
     * Calculate_fd depends on the inst_amt set here.
     */
    public double calculate_totalInvestment() {
        inst_amt = Double.parseDouble(editText_inst_amount.getText().toString());
        int_term = Double.parseDouble(editText_term.getText().toString());
        total_investment = inst_amt;
        String term_unit = spinner_term_unit.getSelectedItem().toString();
        if (term_unit.equalsIgnoreCase("Month(s)")) {
            total_investment = inst_amt;
        } else if (term_unit.equalsIgnoreCase("Days")) {
            total_investment = inst_amt * int_term;
        }
        return total_investment;
    }

    /**
     * Rebuilds the FDClass table for the current inputs. It steps month by month over the whole
     * term and stores each month's principal column, interest so far and value from the compound
     * formula, adding a marker row after each compounding month for the yearly, half-yearly and
     * quarterly types. It then sets interest_earn and final_maturity, taken either from the last
     * month's compound value or, for Simple Interest, from principal × rate × years.
     */
    public Double Calculate_fd() {
        RealmResults<FDClass> result = realm.where(FDClass.class).findAll();
        // One unmanaged FDClass is reused for every row. copyToRealm stores a managed copy of its
        // current values, so changing mfc afterwards does not alter rows already written.
        final FDClass mfc = new FDClass();
        if (result.size() >= 0) {
            // The existing FDClass rows are cleared in their own transaction, so the table holds
            // only this calculation's rows.
            realm.beginTransaction();
            result.clear();
            realm.commitTransaction();
        }

        // Marker counts start again at 1 for every calculation.
        count = 0;
        // Integer.parseInt needs a whole-number term; text such as "2.5" throws
        // NumberFormatException here.
        int nterm = Integer.parseInt(editText_term.getText().toString());
        ints_rate = Double.parseDouble(editText_intrest_rate.getText().toString());
        // rn is the rate as a fraction, so 8 becomes 0.08.
        double rn = (ints_rate / 100);
        String term_type = spinner_term_unit.getSelectedItem().toString();
        // frm_term keeps the term in its entered unit for the simple-interest totals after the
        // loops.
        double frm_term = nterm;
        double total_interest = 0;
        // Compound value after i months: P * ((n + r) / n) ^ (n * i / 12)
        if (term_type.equalsIgnoreCase("Year(s)")) {
            // A term in years is walked month by month, so 5 years gives months 1 to 60.
            int nuyear = nterm * 12;
            double total_inst_amt = 0;
            double last_maturity = 0;
            for (int i = 1; i <= nuyear; i++) {

                if (!compound_type.equalsIgnoreCase("Monthly Compound") && !compound_type.equalsIgnoreCase("Simple Interest")) {
                    // A month that ends a compounding period (every 12th, 6th or 3rd month) gets a
                    // full row and then a marker row.
                    if (i % inner_loop == 0) {
                        // DecimalFormat("0.00") always shows two decimals and uses the default
                        // locale's symbols.
                        DecimalFormat df = new DecimalFormat("0.00");
                        // This runs before total_interest is updated, so the principal column
                        // shows the principal plus the interest up to the previous month.
                        total_inst_amt = inst_amt + total_interest;
                        int nspinner = n;
                        double nk = nspinner * (1);
                        double k = ((nk + rn) / nspinner);
                        // 0.0833334 approximates 1/12, so x is the elapsed time in years. Worked
                        // example, quarterly at 8% on 10000: month 3 gives nt ≈ 1.0000008 and
                        // 10000 × 1.02^nt ≈ 10200.00, while month 12 gives nt ≈ 4.0000032 and
                        // about 10824.32.
                        double x = i * (0.0833334);
                        double nt = (nk * x);
                        double maturity_amt = (inst_amt * (Math.pow(k, nt)));
                        last_maturity = maturity_amt;
                        total_interest = maturity_amt - inst_amt;
                        interest_earn = String.valueOf(df.format(total_interest));
                        mfc.setMonth(String.valueOf(i));
                        mfc.setBasic_deposit(String.valueOf(df.format(total_inst_amt)));
                        mfc.setInterest_earned(interest_earn);
                        mfc.setMaturity_value(String.valueOf(df.format(maturity_amt)));
                        mfc.setCount("");
                        realm.beginTransaction();
                        realm.copyToRealm(mfc);
                        realm.commitTransaction();
                        // Each marker row puts the running count of periods in the count column,
                        // which FDAdapter shows beside the label.
                        if (inner_loop == 12) {
                            // count rises once per marker, so a 2-year half-yearly deposit gets
                            // markers 1 to 4 at months 6, 12, 18 and 24.
                            count ++;
                            txt = ""+count;
                            mfc.setMonth("");
                            mfc.setBasic_deposit("End Of Year");
                            mfc.setInterest_earned("");
                            mfc.setMaturity_value("");
                            mfc.setCount(txt);
                            realm.beginTransaction();
                            realm.copyToRealm(mfc);
                            realm.commitTransaction();
                        }
                        else if (inner_loop == 6) {
                            count ++;
                            txt = ""+count;
                            mfc.setMonth("");
                            mfc.setBasic_deposit("End Of Half Year");
                            mfc.setInterest_earned("");
                            mfc.setMaturity_value("");
                            mfc.setCount(txt);
                            realm.beginTransaction();
                            realm.copyToRealm(mfc);
                            realm.commitTransaction();
                        }
                        else if (inner_loop == 3) {
                            count ++;
                            txt = ""+count;
                            mfc.setMonth("");
                            mfc.setBasic_deposit("End Of Quarter");
                            mfc.setInterest_earned("");
                            mfc.setMaturity_value("");
                            mfc.setCount(txt);
                            realm.beginTransaction();
                            realm.copyToRealm(mfc);
                            realm.commitTransaction();
                        }
                    } else {
                        // Months between compounding points still use the fractional exponent, so
                        // their value grows month by month. Their principal column shows the plain
                        // principal.
                        DecimalFormat df = new DecimalFormat("0.00");
                        int nspinner = n;
                        double nk = nspinner * (1);
                        double k = ((nk + rn) / nspinner);
                        double x = i * (0.0833334);
                        double nt = (nk * x);
                        double maturity_amt = (inst_amt * (Math.pow(k, nt)));
                        last_maturity = maturity_amt;
                        total_interest = maturity_amt - inst_amt;
                        interest_earn = String.valueOf(df.format(total_interest));
                        mfc.setMonth(String.valueOf(i));
                        mfc.setBasic_deposit(String.valueOf(df.format(inst_amt)));
                        mfc.setInterest_earned(interest_earn);
                        mfc.setMaturity_value(String.valueOf(df.format(maturity_amt)));
                        mfc.setCount("");
                        realm.beginTransaction();
                        realm.copyToRealm(mfc);
                        realm.commitTransaction();
                    }
                } else {
                    // Monthly Compound and Simple Interest write one row per month, with no marker
                    // rows.
                    DecimalFormat df = new DecimalFormat("0.00");
                    total_inst_amt = inst_amt + total_interest;

                    int nspinner = n;
                    double nk = nspinner * (1);
                    double k = ((nk + rn) / nspinner);
                    double x = i * (0.0833334);
                    double nt = (nk * x);
                    double maturity_amt = (inst_amt * (Math.pow(k, nt)));
                    last_maturity = maturity_amt;
                    total_interest = maturity_amt - inst_amt;
                    interest_earn = String.valueOf(df.format(total_interest));
                    mfc.setMonth(String.valueOf(i));
                    mfc.setBasic_deposit(String.valueOf(df.format(total_inst_amt)));
                    mfc.setInterest_earned(interest_earn);
                    mfc.setMaturity_value(String.valueOf(df.format(maturity_amt)));
                    mfc.setCount("");
                    realm.beginTransaction();
                    realm.copyToRealm(mfc);
                    realm.commitTransaction();
                }

            }
                // For Simple Interest, the loop's compound rows do not feed the totals. For
                // example, 10000 at 8% for 2 years gives 10000 × 0.08 × 2 = 1600.00 interest and
                // 11600.00 maturity. Other types take the last month's value.
                String installment_type = spinner_freq_inst.getSelectedItem().toString();
                DecimalFormat df = new DecimalFormat("0.00");
                if (installment_type.equalsIgnoreCase("Simple Interest")) {
                double simple_interest = inst_amt * rn * frm_term;
                maturity_amt = (inst_amt + simple_interest);
                final_maturity = String.valueOf(df.format(maturity_amt));
                interest_earn = String.valueOf(df.format(simple_interest));
            } else {
                interest_earn = String.valueOf(df.format(total_interest));
                final_maturity = df.format(last_maturity);
            }
    }
        else if (term_type.equalsIgnoreCase("Month(s)")) {
        // A term in months runs the same steps over months 1 to nterm, so the exponent uses j/12
        // years directly.
        double total_inst_amt = 0;
        double last_maturity = 0;
            for(int j=1; j<=nterm; j++){
                if (!compound_type.equalsIgnoreCase("Monthly Compound") && !compound_type.equalsIgnoreCase("Simple Interest")) {
                    if (j % inner_loop == 0) {
                        DecimalFormat df = new DecimalFormat("0.00");
                        total_inst_amt = inst_amt + total_interest;
                        int nspinner = n;
                        double nk = nspinner * (1);
                        double k = ((nk + rn) / nspinner);
                        double x = j * (0.0833334);
                        double nt = (nk * x);
                        double maturity_amt = (inst_amt * (Math.pow(k, nt)));
                        last_maturity = maturity_amt;
                        total_interest = maturity_amt - inst_amt;
                        interest_earn = String.valueOf(df.format(total_interest));
                        mfc.setMonth(String.valueOf(j));
                        mfc.setBasic_deposit(String.valueOf(df.format(total_inst_amt)));
                        mfc.setInterest_earned(interest_earn);
                        mfc.setMaturity_value(String.valueOf(df.format(maturity_amt)));
                        mfc.setCount("");
                        realm.beginTransaction();
                        realm.copyToRealm(mfc);
                        realm.commitTransaction();

                        // Here count rises before the label check, once per compounding month.
                        count ++;
                        txt = ""+count;
                        if (inner_loop == 12) {
                            mfc.setMonth("");
                            mfc.setBasic_deposit("End of Year");
                            mfc.setInterest_earned("");
                            mfc.setMaturity_value("");
                            mfc.setCount(txt);
                            realm.beginTransaction();
                            realm.copyToRealm(mfc);
                            realm.commitTransaction();
                        }
                        else if (inner_loop == 6) {
                            mfc.setMonth("");
                            mfc.setBasic_deposit("End of Half Year");
                            mfc.setInterest_earned("");
                            mfc.setMaturity_value("");
                            mfc.setCount(txt);
                            realm.beginTransaction();
                            realm.copyToRealm(mfc);
                            realm.commitTransaction();
                        }
                        else if (inner_loop == 3) {
                            mfc.setMonth("");
                            mfc.setBasic_deposit("End of Quarter");
                            mfc.setInterest_earned("");
                            mfc.setMaturity_value("");
                            mfc.setCount(txt);
                            realm.beginTransaction();
                            realm.copyToRealm(mfc);
                            realm.commitTransaction();
                        }
                    }
                    else {
                        DecimalFormat df = new DecimalFormat("0.00");
                        int nspinner = n;
                        double nk = nspinner * (1);
                        double k = ((nk + rn) / nspinner);
                        double x = j * (0.0833334);
                        double nt = (nk * x);
                        double maturity_amt = (inst_amt * (Math.pow(k, nt)));
                        last_maturity = maturity_amt;
                        total_interest = maturity_amt - inst_amt;
                        interest_earn = String.valueOf(df.format(total_interest));
                        mfc.setMonth(String.valueOf(j));
                        mfc.setBasic_deposit(String.valueOf(df.format(inst_amt)));
                        mfc.setInterest_earned(interest_earn);
                        mfc.setMaturity_value(String.valueOf(df.format(maturity_amt)));
                        mfc.setCount("");
                        realm.beginTransaction();
                        realm.copyToRealm(mfc);
                        realm.commitTransaction();
                    }
                } else {
                        DecimalFormat df = new DecimalFormat("0.00");
                        total_inst_amt = inst_amt + total_interest;
                        int nspinner = n;
                        double nk = nspinner * (1);
                        double k = ((nk + rn) / nspinner);
                        double x = j * (0.0833334);
                        double nt = (nk * x);
                        double maturity_amt = (inst_amt * (Math.pow(k, nt)));
                        last_maturity = maturity_amt;
                        total_interest = maturity_amt - inst_amt;
                        interest_earn = String.valueOf(df.format(total_interest));
                        mfc.setMonth(String.valueOf(j));
                        mfc.setBasic_deposit(String.valueOf(df.format(total_inst_amt)));
                        mfc.setInterest_earned(interest_earn);
                        mfc.setMaturity_value(String.valueOf(df.format(maturity_amt)));
                        mfc.setCount("");
                        realm.beginTransaction();
                        realm.copyToRealm(mfc);
                        realm.commitTransaction();
                    }

                // This block sits inside the month loop and runs every month. The values left
                // after the final month are the ones sent on.
                String installment_type = spinner_freq_inst.getSelectedItem().toString();
                DecimalFormat df = new DecimalFormat("0.00");
                if (installment_type.equalsIgnoreCase("Simple Interest")) {
                    // The month count is turned into years with 0.08333333. For example, 6 months
                    // at 8% on 10000 gives 0.49999998 × 800 ≈ 399.99998, shown as 400.00.
                    simple_interest = (0.08333333*frm_term) * (inst_amt * rn);
                    maturity_amt = (inst_amt + simple_interest);
                    final_maturity = String.valueOf(df.format(maturity_amt));
                    interest_earn = String.valueOf(df.format(simple_interest));
                } else {
                    interest_earn = String.valueOf(df.format(total_interest));
                    final_maturity = df.format(last_maturity);
                }
            }
        }
        return maturity_amount;
    }
}

/*
 * Turns a savings goal, current savings, number of years and yearly interest rate into the monthly
 * and daily amounts needed to reach the goal, and shows them in ActivityGoalSavingOutput. The
 * calculate tap clears the validation flag, runs IsValidation, and only if it set the flag calls
 * goal_saving_monthly_cal and then goal_saving_daily_cal. Both write the shared monthly_saving
 * field and the second also fills daily_saving; the click handler formats both to two decimals for
 * the intent extras. The host activity is cast to CalcInterface when the fragment attaches and
 * again when its view is built.
 */
package com.quaridor.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.quaridor.R;
import com.quaridor.apiinterface.CalcInterface;
import com.quaridor.bimagyan.ActivityGoalSavingOutput;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.util.Locale;

public class SavingCalculatorFrag extends Fragment {

    private Realm realm;
    private String menu;
    private ActionBar actionBar;
    CalcInterface section;
    TextView cal_button;
    /**
     * Results of the latest calculation; goal_saving_daily_cal recomputes monthly_saving with the
     * same steps before deriving daily_saving from it.
     */
    double yearly_saving = 0, monthly_saving = 0, daily_saving = 0, future_value = 0;
    /**
     * Shared two-decimal format for the amounts sent to the output screen.
     */
    DecimalFormat form = new DecimalFormat("0.00");
    EditText editText_name, editText_goal_amt, editText_current_saving, editText_years, editText_interest_rate;
    /**
     * Cleared by the click handler and set true only by a fully passing IsValidation.
     */
    boolean validation;

    public SavingCalculatorFrag() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_goal_saving_cal, container, false);

        // Assumes the host activity implements CalcInterface; otherwise this cast throws
        // ClassCastException.
        section = (CalcInterface) getActivity();
        menu = "First";

        editText_name = rootView.findViewById(R.id.ed_name);
        editText_goal_amt = rootView.findViewById(R.id.edit_goal_amt);
        editText_current_saving = rootView.findViewById(R.id.edit_current_saving);
        editText_years = rootView.findViewById(R.id.edit_num_years);
        editText_interest_rate = rootView.findViewById(R.id.edit_ints_rate);

        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        cal_button = rootView.findViewById(R.id.butt_cal);
        cal_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cleared first because IsValidation leaves the flag untouched when it stops at a
                // blank field.
                validation = false;

                IsValidation();
                if (validation == true) {

                    // Must run after validation, since both calculations parse the fields directly
                    // and would throw on empty or non-numeric text.
                    goal_saving_monthly_cal();
                    goal_saving_daily_cal();

                    String name = editText_name.getText().toString();
                    String goal_amt = editText_goal_amt.getText().toString();
                    String current_saving = editText_current_saving.getText().toString();
                    String years = editText_years.getText().toString();
                    String inst_rate = editText_interest_rate.getText().toString();
                    // Formatted to two decimals, for example 783.085 becomes "783.09".
                    String m_saving = String.valueOf(form.format(monthly_saving));
                    Log.e("Intent Before M_Saving", "Intent Before M_Saving" + m_saving);

                    String d_saving = String.valueOf(form.format(daily_saving));
                    Log.e("Intent Before D_saving", "Intent Before D_saving" + d_saving);


                    Intent intent = new Intent(getActivity(), ActivityGoalSavingOutput.class);
                    intent.putExtra("key_name", name);
                    intent.putExtra("key_goal_amt", goal_amt);
                    intent.putExtra("key_current_amt", current_saving);
                    intent.putExtra("key_years", years);
                    intent.putExtra("key_inst_rate", inst_rate);
                    intent.putExtra("key_monthly_save", m_saving);
                    intent.putExtra("key_daily_save", d_saving);
                    startActivity(intent);

                }
            }
        });
        return rootView;
    }



    /**
     * Reports only the first problem found. Current saving and years are parsed as whole numbers.
     * It passes when goal >= 100, goal >= current saving, rate <= 100 and 1 <= years <= 80.
     */
    private boolean IsValidation() {
        String name = editText_name.getText().toString();
        String goal_amt = editText_goal_amt.getText().toString();
        String current_saving = editText_current_saving.getText().toString();
        String years = editText_years.getText().toString();
        String inst_rate = editText_interest_rate.getText().toString();

        if (name.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Please enter name", Toast.LENGTH_SHORT).show();
        } else if (goal_amt.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Please enter goal amount", Toast.LENGTH_SHORT).show();
        } else if (current_saving.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Please enter current saving", Toast.LENGTH_SHORT).show();
        } else if (years.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Please enter years", Toast.LENGTH_SHORT).show();
        } else if (inst_rate.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Please enter interest rate", Toast.LENGTH_SHORT).show();
        } else if(name.equalsIgnoreCase("") || goal_amt.equalsIgnoreCase("") || current_saving.equalsIgnoreCase("")
                 || years.equalsIgnoreCase("") ||inst_rate.equalsIgnoreCase("")) {
        }


        else {
            // Non-blank fields are parsed without a format check, so text that is not a number
            // throws NumberFormatException here.
            double g_amt = Double.parseDouble(goal_amt);
            int c_saving = Integer.parseInt(current_saving);
            double int_rate = Double.parseDouble(inst_rate);
            int n_year = Integer.parseInt(years);

            if (g_amt < 100) {
                Toast.makeText(getActivity(), "Goal amount should not be less than 100 Rs.", Toast.LENGTH_SHORT).show();
                validation = false;
            } else if (g_amt < c_saving) {
                Toast.makeText(getActivity(), "Goal amount should not less than Current amount", Toast.LENGTH_SHORT).show();
                validation = false;
            } else if (int_rate > 100) {

                Toast.makeText(getActivity(), "Please Enter Valid Rate", Toast.LENGTH_SHORT).show();
                validation = false;
            } else if (n_year < 1) {

                Toast.makeText(getActivity(), "No. of years should be at least 1", Toast.LENGTH_SHORT).show();
                validation = false;
            } else if (n_year > 80) {

                Toast.makeText(getActivity(), "No. of years should not be more than 80 year's ", Toast.LENGTH_SHORT).show();
                validation = false;
            }


            else if (g_amt<100 || g_amt<c_saving ) {
            }

            else {
                validation = true;
            }
        }

        return validation;


    }


    /**
     * Grows the current saving yearly to the end of the term, finds what is still short of the
     * goal and divides it by an annuity-due factor for monthly deposits. Intermediate values are
     * rounded through formatted strings, so the result can differ slightly from unrounded
     * arithmetic.
     */
    public double goal_saving_monthly_cal() {

        double g_amt = Double.parseDouble(editText_goal_amt.getText().toString());
        double cs_amt = Double.parseDouble(editText_current_saving.getText().toString());
        double i_rate1 = Double.parseDouble(editText_interest_rate.getText().toString());
        double i_rate = (i_rate1 / 100);
        Log.e("Interest rate is", "Interest rate is:" + i_rate);
        int n_year = Integer.parseInt(editText_years.getText().toString());
        double g_amount = (g_amt - cs_amt);
        Log.e("g_amt Is", "g_amt Is:" + g_amount);
        // Future Value =  PV x (1 + i)n
        double fv = 1 + i_rate;
        // Yearly compounding: 1000 at 12% for 1 year grows to 1120.
        future_value = cs_amt * Math.pow(fv, n_year);
        Log.e("future_value", "future_value" + future_value);
        // With goal 10000 and the example above, the gap is 8880.
        double total_saving_gap = g_amt - future_value;

        Log.e("total_saving_gap", "total_saving_gap" + total_saving_gap);


        double AB = 1 + i_rate;

        Log.e("Value in AB:", "Value in AB: :" + AB);

        double a = 0.08333333;
        Log.e("a", "a:" + a);

        // Turns the yearly rate into a monthly one: 1.12 raised to 0.08333333, minus 1, is about
        // 0.009489.
        double AC1 = Math.pow((AB), a) - 1;
        Log.e("Value in AC", "Value in AC:" + AC1);

        // Locale.US keeps a dot as the decimal mark so the parse below works; the monthly rate is
        // cut to four places, 0.009489 becoming 0.0095.
        String ac = String.format(Locale.US, "%.4f", AC1);

        Log.e("ac ", "ac :" + ac);
        double _ac = Double.parseDouble(ac);
        Log.e("_ac", "_ac:" + _ac);

        double final_ac1 = _ac * 100;
        Log.e("_ac", "final_ac:" + final_ac1);

        String final_ac = String.format(Locale.US, "%.2f", final_ac1);
        Log.e("f_AC", "f_AC :" + final_ac);
        Log.e("final_ac", "final_ac:" + Double.parseDouble(final_ac));


        double AD1 = (1 + _ac);
        Log.e("ad", "ad:" + AD1);
        // The number of monthly deposits: 3 years gives 36.
        int months = n_year * 12;
        double AD_Num = Math.pow((AD1), (months)) - 1;
        Log.e("ad_num", "ad_num:" + AD_Num);
        double AD_den = (AD1) - 1;
        Log.e("ad_den", "ad_den:" + AD_den);
        // Annuity-due factor ((1+r)^m - 1) / r * (1+r): the value after m deposits of 1, each made
        // at the start of a month. Example: r = 0.0095, m = 12 gives 12.7675. When r is 0 the
        // factor is m.
        double AD2 = AD_den == 0 ? months : (AD_Num / AD_den) * AD1;
        Log.e("final_AD", "final_AD :" + AD2);

        String f_ad = String.format(Locale.US, "%.2f", AD2);
        Log.e("final_ad", "final_ad" + f_ad);
        // The factor is rounded to two decimals before dividing, so 12.7675 becomes 12.77.
        double f_ad1 = Double.parseDouble(f_ad);
        Log.e("f_ad", "f_ad:" + f_ad1);


        // With a positive saving the grown gap is used: 8880 / 12.77 is about 695.38. Otherwise
        // the plain difference is used, so a zero saving with goal 10000 gives about 783.09.
        if (Integer.parseInt(editText_current_saving.getText().toString()) > 0) {
            Log.e("..........", " >0");
            monthly_saving = (total_saving_gap / f_ad1);
            Log.e("monthly_saving", "monthly_saving:" + monthly_saving);
        } else {

            monthly_saving = g_amount / f_ad1;
            Log.e("monthly_saving", "monthly_saving:" + monthly_saving);
        }

        return monthly_saving;
    }


    /**
     * Repeats every step of goal_saving_monthly_cal, overwriting monthly_saving with the same
     * value, then spreads twelve months of saving over 365 days.
     */
    public double goal_saving_daily_cal() {

        double g_amt = Double.parseDouble(editText_goal_amt.getText().toString());
        double cs_amt = Double.parseDouble(editText_current_saving.getText().toString());
        double i_rate1 = Double.parseDouble(editText_interest_rate.getText().toString());
        double i_rate = (i_rate1 / 100);
        Log.e("Interest rate is", "Interest rate is:" + i_rate);
        int n_year = Integer.parseInt(editText_years.getText().toString());
        double g_amount = (g_amt - cs_amt);
        Log.e("g_amt Is", "g_amt Is:" + g_amount);
        // Future Value =  PV x (1 + i)n
        double fv = 1 + i_rate;
        future_value = cs_amt * Math.pow(fv, n_year);
        Log.e("future_value", "future_value" + future_value);
        double total_saving_gap = g_amt - future_value;

        Log.e("total_saving_gap", "total_saving_gap" + total_saving_gap);


        double AB = 1 + i_rate;

        Log.e("Value in AB:", "Value in AB: :" + AB);

        double a = 0.08333333;
        Log.e("a", "a:" + a);

        double AC1 = Math.pow((AB), a) - 1;
        Log.e("Value in AC", "Value in AC:" + AC1);

        String ac = String.format(Locale.US, "%.4f", AC1);

        Log.e("ac ", "ac :" + ac);
        double _ac = Double.parseDouble(ac);
        Log.e("_ac", "_ac:" + _ac);

        double final_ac1 = _ac * 100;
        Log.e("_ac", "final_ac:" + final_ac1);

        String final_ac = String.format(Locale.US, "%.2f", final_ac1);
        Log.e("f_AC", "f_AC :" + final_ac);
        Log.e("final_ac", "final_ac:" + Double.parseDouble(final_ac));


        double AD1 = (1 + _ac);
        Log.e("ad", "ad:" + AD1);
        int months = n_year * 12;
        double AD_Num = Math.pow((AD1), (months)) - 1;
        Log.e("ad_num", "ad_num:" + AD_Num);
        double AD_den = (AD1) - 1;
        Log.e("ad_den", "ad_den:" + AD_den);
        double AD2 = AD_den == 0 ? months : (AD_Num / AD_den) * AD1;
        Log.e("final_AD", "final_AD :" + AD2);

        String f_ad = String.format(Locale.US, "%.2f", AD2);
        Log.e("final_ad", "final_ad" + f_ad);
        double f_ad1 = Double.parseDouble(f_ad);
        Log.e("f_ad", "f_ad:" + f_ad1);


        // Same choice as in the monthly calculation: the grown gap when the current saving is
        // positive, the plain difference otherwise.
        if (Integer.parseInt(editText_current_saving.getText().toString()) > 0) {
            Log.e("..........", " >0");
            monthly_saving = (total_saving_gap / f_ad1);
            Log.e("monthly_saving", "monthly_saving:" + monthly_saving);
        } else {

            monthly_saving = g_amount / f_ad1;
            Log.e("monthly_saving", "monthly_saving:" + monthly_saving);
        }

        // Example: 783.09 a month gives 783.09 * 12 / 365, about 25.75 a day.
        daily_saving = (((monthly_saving * 12) / 365));
        return daily_saving;

    }

    @Override
    public void onAttach(Context activity) {
        // Runs before onCreateView, so the same cast there meets an activity already checked here.
        super.onAttach(activity);
        try {
            section = (CalcInterface) getActivity();

        } catch (ClassCastException e) {
            // A host that does not implement CalcInterface stops here with this message in place
            // of the original exception's.
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }
}

/*
 * Runs the recurring-deposit calculator through the Calc helpers. enter fills four text fields and
 * two spinners, the calculate button leads to the output screen, and its detail button leads to a
 * monthly schedule. Expected figures are worked out in the comments. A zero rate matures at the
 * plain sum of deposits. Invalid input is checked by the toast each press returns, with no screen
 * started.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.quaridor.bimagyan.Calc.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RecurringDepositCalculatorTest {

    /**
     * The two ints are spinner positions, where 0 is the unchosen prompt, as the validation steps
     * show.
     */
    private static void enter(Activity host, String name, String monthly, String term, String rate, int frequency, int unit) {
        type(host, R.id.edit_name, name);
        type(host, R.id.ed_installment_amount, monthly);
        type(host, R.id.ed_term, term);
        type(host, R.id.ed_intrest_rate, rate);
        choose(host, R.id.spinner_frequency_installment, frequency);
        choose(host, R.id.spinner_term_unit, unit);
    }

    @Test
    public void maturityAndScheduleFromRealm() {
        Activity host = open(Constant.Recurring_Deposit, 5);
        enter(host, "Ravi", "1000", "1", "12", 3, 1);   // Quaterly, Year(s)
        tap(host, R.id.butt_cal);
        // a = 12/400 = 0.03, b = 0.33333333, c = -0.3333333; month m:
        // M = 1000 × (1.03^(m·b) − 1) / (1 − 1.03^c); m = 12: 0.1255088 / 0.0098045 × 1000 = 12801.08
        Activity output = next(ActivityOutputRD.class);
        assertEquals("12801.08", text(output, R.id.txt_txt_maturity_amount_value));
        assertEquals("12000.00", text(output, R.id.txt_total_investment_value));
        assertEquals("801.08", text(output, R.id.txt_total_intrest_earned_value));
        assertEquals("1 Year(s)", text(output, R.id.txt_term_value));

        tap(output, R.id.button_detail);
        RecyclerView schedule = next(ActivityRD_Details.class).findViewById(R.id.list_view);
        // Twelve rows, one per month of the one-year term.
        assertEquals(12, schedule.getAdapter().getItemCount());
        // m = 1: 1000 × 0.0099020 / 0.0098045 = 1009.90
        View first = row(schedule, 0);
        assertEquals("1", text(first, R.id.month_no_value));
        // The deposited total is shown without decimals, unlike the output screen's 12000.00.
        assertEquals("1000", text(first, R.id.total_dep_amt_value));
        assertEquals("9.90", text(first, R.id.interest_earned_value));
        assertEquals("1009.90", text(first, R.id.maturity_amt_value));
        View last = row(schedule, 11);
        // The last row's maturity must match the output screen's, so the schedule and the summary
        // agree.
        assertEquals("12000", text(last, R.id.total_dep_amt_value));
        assertEquals("12801.08", text(last, R.id.maturity_amt_value));
    }

    @Test
    public void noInterestMaturesAtTheDeposits() {
        Activity host = open(Constant.Recurring_Deposit, 5);
        // A rate of 0 makes the denominator 1 − 1^c zero in the formula above. The screen still
        // reports the plain sum of twelve deposits of 1000.
        enter(host, "Ravi", "1000", "1", "0", 3, 1);
        tap(host, R.id.butt_cal);
        Activity output = next(ActivityOutputRD.class);
        assertEquals("12000.00", text(output, R.id.txt_txt_maturity_amount_value));
        assertEquals("0.00", text(output, R.id.txt_total_intrest_earned_value));
        // Also exercises the share icon on the output screen.
        sharedScreenshot(output, R.id.ivShare_cal);
    }

    @Test
    public void validationMessages() {
        Activity host = open(Constant.Recurring_Deposit, 5);
        // Each row fills every field again and names the expected message. Each row makes one more
        // field valid, which fixes the order of checks: name, amount, rate, term, term unit,
        // frequency, then limits. The term limit depends on the unit: 50 for position 1 and 600
        // for position 2.
        Object[][] steps = {
                {"", "", "", "", 0, 0, "Please Enter Name"},
                {"Ravi", "", "", "", 0, 0, "Please Enter Installment Amount"},
                {"Ravi", "1000", "", "", 0, 0, "Please Enter Interest Rate"},
                {"Ravi", "1000", "", "12", 0, 0, "Please Enter Terms"},
                {"Ravi", "1000", "5", "12", 0, 0, "Please Choose Term Unit"},
                {"Ravi", "1000", "5", "12", 0, 1, "Please Choose Compound Frequency"},
                {"Ravi", "1000", "51", "12", 1, 1, "Term should not be more than 50"},
                {"Ravi", "1000", "601", "12", 1, 2, "Term should not be more than 600"},
                {"Ravi", "1000", "5", "101", 1, 1, "Please enter valid interest rate"},
        };
        for (Object[] step : steps) {
            enter(host, (String) step[0], (String) step[1], (String) step[2], (String) step[3], (Integer) step[4], (Integer) step[5]);
            // tap returns the toast the press raised. nextIntent must stay null, so invalid input
            // never opens the output screen.
            assertEquals(step[6], tap(host, R.id.butt_cal));
            assertNull(nextIntent());
        }
    }
}

/*
 * Checks the goal savings calculator: five fields are typed, and calculate opens an output screen
 * with monthly and daily saving, years and rate. Three runs on one host cover no current saving, a
 * current saving that grows over the term, and zero interest. A validation table shows the
 * messages in check order and that none of them opens the output screen.
 */
package com.quaridor.bimagyan;

import android.app.Activity;

import com.quaridor.R;
import com.quaridor.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.quaridor.bimagyan.Calc.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GoalSavingCalculatorTest {

    /**
     * Types all five fields in one fixed order; an empty string leaves that field blank for the
     * validation rows.
     */
    private static void enter(Activity host, String name, String goal, String current, String years, String rate) {
        type(host, R.id.ed_name, name);
        type(host, R.id.edit_goal_amt, goal);
        type(host, R.id.edit_current_saving, current);
        type(host, R.id.edit_num_years, years);
        type(host, R.id.edit_ints_rate, rate);
    }

    @Test
    public void monthlyAndDailySaving() {
        Activity host = open(Constant.Goal_Savings_Needed_Calculator, 3);
        // j = 1.12^0.08333333 − 1 = 0.009489, kept as 0.0095; F = (1.0095^12 − 1) / 0.0095 × 1.0095
        // = 12.7674, kept as 12.77. No current saving: 100000 / 12.77 = 7830.85 a month,
        // 7830.85 × 12 / 365 = 257.45 a day.
        enter(host, "Kiran", "100000", "0", "1", "12");
        tap(host, R.id.butt_cal);
        Activity output = next(ActivityGoalSavingOutput.class);
        // Monthly saving is the goal less the grown current saving, divided by the rounded factor
        // 12.77.
        assertEquals("7830.85", text(output, R.id.txt__need_mon_save_value));
        // Daily saving is the monthly figure times 12 divided by 365.
        assertEquals("257.45", text(output, R.id.txt__need_daily_save_value));
        assertEquals("1 Yrs", text(output, R.id.txt_years_value));
        assertEquals("12 %", text(output, R.id.txt_interest_rate_value));

        // Current saving 10000 grows to 10000 × 1.12 = 11200: (100000 − 11200) / 12.77 = 6953.80,
        // 6953.80 × 12 / 365 = 228.62.
        enter(host, "Kiran", "100000", "10000", "1", "12");
        tap(host, R.id.butt_cal);
        output = next(ActivityGoalSavingOutput.class);
        assertEquals("6953.80", text(output, R.id.txt__need_mon_save_value));
        assertEquals("228.62", text(output, R.id.txt__need_daily_save_value));

        // With no interest the goal is saved in twelve equal months: 12000 / 12 = 1000.
        enter(host, "Kiran", "12000", "0", "1", "0");
        tap(host, R.id.butt_cal);
        output = next(ActivityGoalSavingOutput.class);
        // With a zero rate the factor reduces to the twelve monthly payments, so 12000 gives
        // 1000.00.
        assertEquals("1000.00", text(output, R.id.txt__need_mon_save_value));
        sharedScreenshot(output, R.id.ivShare_cal);
    }

    @Test
    public void validationMessages() {
        Activity host = open(Constant.Goal_Savings_Needed_Calculator, 3);
        // Each row is name, goal, current saving, years, rate and message; blank fields are
        // reported first, then goal below 100, goal below current saving, rate above 100, years
        // above 80 and years of 0.
        String[][] steps = {
                {"", "", "", "", "", "Please enter name"},
                {"Kiran", "", "", "", "", "Please enter goal amount"},
                {"Kiran", "100000", "", "", "", "Please enter current saving"},
                {"Kiran", "100000", "0", "", "", "Please enter years"},
                {"Kiran", "100000", "0", "1", "", "Please enter interest rate"},
                {"Kiran", "99", "0", "1", "12", "Goal amount should not be less than 100 Rs."},
                {"Kiran", "1000", "2000", "1", "12", "Goal amount should not less than Current amount"},
                {"Kiran", "100000", "0", "1", "101", "Please Enter Valid Rate"},
                {"Kiran", "100000", "0", "81", "12", "No. of years should not be more than 80 year's "},
                {"Kiran", "100000", "0", "0", "12", "No. of years should be at least 1"},
        };
        for (String[] step : steps) {
            enter(host, step[0], step[1], step[2], step[3], step[4]);
            // The value tap returns is compared with the message, and no intent may be started.
            assertEquals(step[5], tap(host, R.id.butt_cal));
            assertNull(nextIntent());
        }
    }
}

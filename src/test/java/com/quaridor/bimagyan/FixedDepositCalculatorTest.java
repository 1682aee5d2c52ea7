/*
 * Exercises the fixed deposit calculator: fields are typed and spinners set, the calculate button
 * opens an output screen whose maturity, interest, rate and term texts are checked, and its detail
 * button opens a monthly schedule list. A second calculation on the same host must replace the
 * earlier schedule rather than add to it. Simple interest hides the schedule button. A table of
 * invalid inputs runs in order, each row expecting one message and no started screen.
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
public class FixedDepositCalculatorTest {

    /**
     * Sets every field in the same order each time; type and unit are spinner positions, and
     * position 0 means nothing chosen, as the validation table shows.
     */
    private static void enter(Activity host, String name, String principal, String term, String rate, int type, int unit) {
        type(host, R.id.edit_name, name);
        type(host, R.id.ed_installment_amount, principal);
        type(host, R.id.ed_term, term);
        type(host, R.id.ed_intrest_rate, rate);
        choose(host, R.id.spinner_frequency_installment, type);
        choose(host, R.id.spinner_term_unit, unit);
    }

    /**
     * Taps the detail button of an output screen and returns the schedule list of the details
     * screen that opens.
     */
    private static RecyclerView details(Activity output) {
        tap(output, R.id.button_detail);
        return next(ActivityFD_Details.class).findViewById(R.id.list_view);
    }

    /**
     * A marker row holds its label and the period count in the first two columns and leaves
     * interest and maturity empty.
     */
    private static void assertMarker(RecyclerView schedule, int position, String label, String count) {
        View row = row(schedule, position);
        assertEquals(label, text(row, R.id.deposit_amt_value));
        assertEquals(count, text(row, R.id.deposit_break_value));
        assertEquals("", text(row, R.id.interest_earned_value));
        assertEquals("", text(row, R.id.maturity_amt_value));
    }

    @Test
    public void maturityAndScheduleFromRealm() {
        Activity host = open(Constant.Fixed_Deposit, 6);
        enter(host, "Asha", "10000", "2", "12", 1, 1);   // Yearly Compound, Year(s)
        tap(host, R.id.butt_cal);
        // 10000 × ((1 + 0.12) / 1)^(1 × 24 × 0.0833334) = 10000 × 1.12^2.0000016 = 12544.00
        Activity output = next(ActivityFD_Output.class);
        assertEquals("12544.00", text(output, R.id.txt_txt_maturity_amount_value));
        assertEquals("2544.00", text(output, R.id.txt_total_intrest_earned_value));
        assertEquals("12 % (Yly. Compound)", text(output, R.id.txt_intrest_rate_value));
        assertEquals("2 Year(s)", text(output, R.id.txt_term_value));
        // 24 months and a marker after months 12 and 24, in the order they were stored.
        RecyclerView schedule = details(output);
        // 24 month rows plus 2 year markers make 26; positions 0 to 11 are months 1 to 12, the
        // first marker sits at 12, months 13 to 24 fill 13 to 24, and the last marker is at 25.
        assertEquals(26, schedule.getAdapter().getItemCount());
        assertEquals("12544.00", text(row(schedule, 24), R.id.maturity_amt_value));
        assertMarker(schedule, 12, "End Of Year", "1");
        assertMarker(schedule, 25, "End Of Year", "2");

        // A second run replaces the stored schedule; a months term counts its markers from 1.
        enter(host, "Asha", "10000", "12", "12", 2, 2);   // Half Yearly Compound, Month(s)
        tap(host, R.id.butt_cal);
        // 10000 × 1.06^(2 × 12 × 0.0833334) = 11236.00
        output = next(ActivityFD_Output.class);
        assertEquals("11236.00", text(output, R.id.txt_txt_maturity_amount_value));
        schedule = details(output);
        // 12 month rows plus 2 half-year markers make 14, with markers after month 6 at position 6
        // and after month 12 at position 13.
        assertEquals(14, schedule.getAdapter().getItemCount());
        assertMarker(schedule, 6, "End of Half Year", "1");
        assertMarker(schedule, 13, "End of Half Year", "2");
    }

    @Test
    public void simpleInterestUsesPrincipalRateAndYears() {
        Activity host = open(Constant.Fixed_Deposit, 6);
        enter(host, "Asha", "10000", "3", "12", 5, 1);   // Simple Interest, Year(s)
        tap(host, R.id.butt_cal);
        // 10000 × 0.12 × 3 = 3600
        Activity output = next(ActivityFD_Output.class);
        assertEquals("3600.00", text(output, R.id.txt_total_intrest_earned_value));
        assertEquals("13600.00", text(output, R.id.txt_txt_maturity_amount_value));
        // Simple interest has no monthly schedule, so the detail button is hidden.
        assertEquals(View.GONE, output.findViewById(R.id.button_detail).getVisibility());
        sharedScreenshot(output, R.id.ivShare_cal);
    }

    @Test
    public void validationMessages() {
        Activity host = open(Constant.Fixed_Deposit, 6);
        // Each row is name, principal, term, rate, type position, unit position and expected
        // message. Each row fills what the row before it flagged, so the order shows the checks:
        // rate is asked for before term, then unit, then type, then the limits on principal, term
        // in years, term in months and rate.
        Object[][] steps = {
                {"", "", "", "", 0, 0, "Please Enter Name"},
                {"Asha", "", "", "", 0, 0, "Please Enter Installment Amount"},
                {"Asha", "10000", "", "", 0, 0, "Please Enter Interest Rate"},
                {"Asha", "10000", "", "12", 0, 0, "Please Enter Terms"},
                {"Asha", "10000", "5", "12", 0, 0, "Please Choose Term Unit"},
                {"Asha", "10000", "5", "12", 0, 1, "Please Choose Frequency Of Installment"},
                {"Asha", "10000000", "5", "12", 1, 1, "Installment amount should be less than 1 Crore"},
                {"Asha", "10000", "81", "12", 1, 1, "Term should not be more than 80 "},
                {"Asha", "10000", "961", "12", 1, 2, "Term should not be more than 960"},
                {"Asha", "10000", "5", "101", 1, 1, "please enter valid interest rate"},
        };
        for (Object[] step : steps) {
            enter(host, (String) step[0], (String) step[1], (String) step[2], (String) step[3], (Integer) step[4], (Integer) step[5]);
            // The value tap returns is compared with the expected message, and no intent may
            // follow, so a failed check never opens the output screen.
            assertEquals(step[6], tap(host, R.id.butt_cal));
            assertNull(nextIntent());
        }
        // Just under 1 crore is accepted.
        type(host, R.id.ed_installment_amount, "9999999");
        type(host, R.id.ed_intrest_rate, "12");
        tap(host, R.id.butt_cal);
        next(ActivityFD_Output.class);
    }
}

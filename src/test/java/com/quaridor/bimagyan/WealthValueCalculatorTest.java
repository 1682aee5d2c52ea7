/*
 * Drives the wealth value calculator through its input form, its result screen and its
 * year-by-year advance screen, then checks the figures, the sharing and the validation messages.
 * enter fills the ten form fields in FIELDS order. result then taps calculate and builds the
 * result screen from the intent that the form started, so each test begins on a computed result.
 * The year-by-year test edits a year on the advance screen, then pauses and resumes the result
 * screen and expects a new total. validationMessages reuses one form and refills every field on
 * each step.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.fragment.welth_value_calculator.AdvanceActivity;
import com.quaridor.model.ProfileData;
import com.quaridor.realm.ProfileRealmController;
import com.quaridor.fragment.welth_value_calculator.WelthValueResultActivity;
import com.quaridor.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import io.realm.Realm;

import static com.quaridor.bimagyan.Calc.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WealthValueCalculatorTest {

    /**
     * The position of each value passed to enter or result follows this order: name, birth date,
     * age, retirement age, income, expense, income growth, inflation, interest, and last the life
     * cover.
     */
    private static final int[] FIELDS = {R.id.edt_name, R.id.edt_dob, R.id.edt_age, R.id.edt_retire, R.id.edt_income,
            R.id.edt_expense, R.id.edt_growth, R.id.edt_inflation, R.id.edt_interest, R.id.edt_saving};

    /**
     * values needs at least 10 entries or the loop throws ArrayIndexOutOfBoundsException; extra
     * entries are ignored, such as the expected message at index 10 in validationMessages.
     */
    static void enter(Activity host, String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            type(host, FIELDS[i], values[i]);
        }
    }

    /** The result screen for age 40 to 42, income 100000 (+10 %), expense 60000 (+5 %), 10 %, cover 50000. */
    static ActivityController<WelthValueResultActivity> result() {
        return result("Vijay", "1/01/1985", "40", "42", "100000", "60000", "10", "5", "10", "50000");
    }

    static ActivityController<WelthValueResultActivity> result(String... values) {
        Activity host = open(Constant.Welth_Value_Calculator, 2);
        enter(host, values);
        tap(host, R.id.btn_calculate);
        // The result screen is built from nextIntent(), so the calculate tap must have started
        // one; without it there is no intent to build from.
        ActivityController<WelthValueResultActivity> result =
                Robolectric.buildActivity(WelthValueResultActivity.class, nextIntent()).setup();
        // Lets work posted to the main looper during setup run before any view is read.
        idle();
        return result;
    }

    @Test
    public void wealthToRetirementAndItsYearByYearEdit() {
        ActivityController<WelthValueResultActivity> controller = result();
        WelthValueResultActivity result = controller.get();
        // Year 1: (100000 − 60000) × 1.1² = 48400; year 2: (110000 − 63000) × 1.1 = 51700;
        // 48400 + 51700 = 100100, less the cover 50000 = 50100.
        assertEquals("Dear Mr. Vijay", text(result, R.id.txt_name));
        assertEquals("As Per Given Information Your Potential Wealth Value Is ₹ 100100 And You Have taken Life Cover of"
                + " ₹ 50000 So Protect Your Potential Wealth Value with ₹ 50100 To Secure Your Family Future & Dreams.",
                text(result, R.id.txt_result));

        // The footer leads to the advance screen, which has one row per year from age 40 to 42,
        // hence 2 rows.
        tap(result, R.id.txt_footer);
        AdvanceActivity advance = next(AdvanceActivity.class);
        RecyclerView years = advance.findViewById(R.id.rv_grid);
        assertEquals(2, years.getAdapter().getItemCount());
        // Row 1 is the second year: income 100000 × 1.1 = 110000 and expense 60000 × 1.05 = 63000,
        // so the balance is 110000 − 63000 = 47000.
        assertEquals("110000", text(row(years, 1), R.id.edt_amount));
        assertEquals("47000", text(row(years, 1), R.id.edt_balance));
        // Raising the first year's income to 120000 rolls the next to 132000: balances 60000 and
        // 69000, so 60000 × 1.1² + 69000 × 1.1 = 72600 + 75900 = 148500.
        row(years, 0).findViewById(R.id.ic_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // An income beyond the whole-number range is refused and changes nothing.
        ((EditText) edit.findViewById(R.id.edt_income)).setText("99999999999");
        edit.findViewById(R.id.btn_update).performClick();
        assertEquals("Enter valid numbers.", ShadowToast.getTextOfLatestToast());
        // The grid is read again from the screen to show that the refused edit left row 1 at
        // 110000.
        assertEquals("110000", text(row(advance.<RecyclerView>findViewById(R.id.rv_grid), 1), R.id.edt_amount));
        ((EditText) edit.findViewById(R.id.edt_income)).setText("120000");
        edit.findViewById(R.id.btn_update).performClick();
        years = advance.findViewById(R.id.rv_grid);
        // 120000 grows by 10 % to 132000; the expense stays 63000, so the balance is 69000.
        assertEquals("132000", text(row(years, 1), R.id.edt_amount));
        assertEquals("69000", text(row(years, 1), R.id.edt_balance));
        // Only after the pause and resume does the result text carry the edited years' total.
        controller.pause().resume();
        assertTrue(text(result, R.id.txt_result).contains("Wealth Value Is ₹ 148500 "));

        // A year whose expense outgrows the income is a deficit: 10000 × 1.15² = 13225, less
        // (103500 − 100000) × 1.15 = 4025, gives 9200 (each year truncated: 13224 − 4024).
        WelthValueResultActivity deficit = result("Vijay", "1/01/1985", "40", "42", "100000", "90000", "0", "15", "15", "5000").get();
        // Only the wealth figure is checked here, not the amount after the 5000 cover.
        assertTrue(text(deficit, R.id.txt_result).contains("Wealth Value Is ₹ 9200 "));
    }

    @Test
    public void sharesTextSignedByTheStoredProfileAndSavesAScreenshot() {
        // The agent's profile as the app stores it, through the profile controller the result reads.
        ProfileRealmController profiles = ProfileRealmController.with(app());
        // Stored profiles are cleared first, so the one created here is the one the share text is
        // signed with.
        profiles.clearAll();
        Realm realm = profiles.getRealm();
        realm.beginTransaction();
        realm.createObject(ProfileData.class).setFirstName("Agent Rao");
        realm.commitTransaction();

        // The result screen is built after the profile is committed, so it can read it.
        WelthValueResultActivity result = result().get();
        tap(result, R.id.ic_share);
        // The share tap starts a chooser; the actual send intent is carried in its EXTRA_INTENT.
        Intent share = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Dear Mr. Vijay,\n\nAs Per Given Information Your Potential Wealth Value Is ₹ 100100"));
        assertTrue(text, text.endsWith("Regards,\nAgent Rao"));

        // The text returned by tap is expected to be the save confirmation.
        assertEquals("Screenshot Saved Successfully.", tap(result, R.id.ic_save));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        assertEquals(1, saved.length);
        // Exactly one file must exist in the DCIM folder, named "screen_" followed by digits and
        // ".jpg", with content.
        assertTrue(saved[0].getName().matches("screen_\\d+\\.jpg") && saved[0].length() > 0);

        assertEquals("screenshot.png", sharedScreenshot(result, R.id.ic_share_image).getLastPathSegment());
    }

    @Test
    public void validationMessages() {
        // A single form serves every step; each row refills all ten fields, so no value carries
        // over from the row before.
        Activity host = open(Constant.Welth_Value_Calculator, 2);
        // Each row passes every earlier check and fails the next one. The rows probe the bounds:
        // age 18 against 19–49, retirement 65 against 41–64, growth 51, inflation 16 and interest
        // 16. Age 45 with retirement 42 passes both range checks and so reaches the
        // age-versus-retirement comparison.
        String[][] steps = {
                {"", "", "", "", "", "", "", "", "", "", "Enter your name."},
                {"Vijay", "", "", "", "", "", "", "", "", "", "Enter your birthdate."},
                {"Vijay", "1/01/1995", "", "", "", "", "", "", "", "", "Enter your age."},
                {"Vijay", "1/01/1995", "18", "", "", "", "", "", "", "", "Age should be between 19 and 49"},
                {"Vijay", "1/01/1995", "30", "", "", "", "", "", "", "", "Enter your retirement age."},
                {"Vijay", "1/01/1995", "30", "65", "", "", "", "", "", "", "Retirement age should be between 41 and 64"},
                {"Vijay", "1/01/1995", "45", "42", "", "", "", "", "", "", "Age can not be greater than retirement age."},
                {"Vijay", "1/01/1995", "30", "60", "", "", "", "", "", "", "Enter your annual income."},
                {"Vijay", "1/01/1995", "30", "60", "100000", "", "", "", "", "", "Enter your annual expense."},
                {"Vijay", "1/01/1995", "30", "60", "100000", "60000", "", "", "", "", "Enter your growth on income."},
                {"Vijay", "1/01/1995", "30", "60", "100000", "60000", "51", "", "", "", "Growth rate can not be more than 50"},
                {"Vijay", "1/01/1995", "30", "60", "100000", "60000", "10", "", "", "", "Enter inflation rate."},
                {"Vijay", "1/01/1995", "30", "60", "100000", "60000", "10", "16", "", "", "Inflation rate can not be more than 15"},
                {"Vijay", "1/01/1995", "30", "60", "100000", "60000", "10", "8", "", "", "Enter interest rate."},
                {"Vijay", "1/01/1995", "30", "60", "100000", "60000", "10", "8", "16", "", "Interest rate can not be more than 15"},
                {"Vijay", "1/01/1995", "30", "60", "100000", "60000", "10", "8", "6", "", "Inflation rate can not be greater than Interest rate."},
                {"Vijay", "1/01/1995", "30", "60", "100000", "60000", "10", "5", "8", "", "Enter your savng."},
        };
        for (String[] step : steps) {
            enter(host, step);
            assertEquals(step[10], tap(host, R.id.btn_calculate));
        }
        // No step got past validation, so no result screen was started.
        assertNull(nextIntent());
    }
}

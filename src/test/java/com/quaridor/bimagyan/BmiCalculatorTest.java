/*
 * Drives the body mass index calculator on the sales-calculator host through Calc. One test fills
 * every field and follows the tap to the result screen; the other taps Calculate after each
 * partial entry and reads the toast that blocks it. Weight and height are converted into the other
 * units as the fields are typed. The result screen shows the name, the index in brackets and a
 * category.
 */
package com.quaridor.bimagyan;

import android.app.Activity;

import com.quaridor.R;
import com.quaridor.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static com.quaridor.bimagyan.Calc.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BmiCalculatorTest {

    @Test
    public void bmiAndCategory() {
        Activity host = open(Constant.Body_Mass_Index, 4);
        type(host, R.id.ed_name, "Meera");
        type(host, R.id.age, "30");
        // Typing an age fills the date field with today minus that many years, so the expected
        // date is computed the same way instead of being fixed.
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -30);
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(born.getTime()), text(host, R.id.ed_date));
        type(host, R.id.ed_weight, "70");
        assertEquals("154", text(host, R.id.ed_weight_pound));   // 70 / 0.454 = 154.19
        // Editing the pounds field does not rewrite the kilograms, since the index below still
        // uses 70 kg.
        type(host, R.id.ed_weight_pound, "155");   // the pounds field takes an edit of its own
        type(host, R.id.ed_height_inches, "7");
        // Inches are typed before feet; the centimetre field is computed from both and shown as a
        // whole number.
        type(host, R.id.ed_height, "5");
        assertEquals("170", text(host, R.id.ed_height_cms));     // 5 × 30.5 + 7 × 2.54 = 170.28
        tap(host, R.id.butt_cal);
        // 5 × 0.3048 + 7 × 0.0254 = 1.7018 m, kept as 1.70; 70 / 1.70² = 24.22: Normal Weight
        Activity output = next(ActivityBMIOutput.class);
        // The name typed on the input screen is carried over to the result screen.
        assertEquals("Meera", text(output, R.id.txt_name));
        assertEquals("[24.22]", text(output, R.id.txt_bmi));
        assertEquals("Normal Weight", text(output, R.id.txt_weight_value));
        sharedScreenshot(output, R.id.ivShare_cal);
    }

    @Test
    public void validationMessages() {
        Activity host = open(Constant.Body_Mass_Index, 4);
        // Each tap with a required field missing answers with one toast; the order of the checks
        // is name, date, age, weight, feet, then inches.
        assertEquals("Please Enter Name", tap(host, R.id.butt_cal));
        type(host, R.id.ed_name, "Meera");
        assertEquals("Please Choose Date", tap(host, R.id.butt_cal));
        type(host, R.id.ed_date, "01-01-1990");
        assertEquals("Please Enter Age", tap(host, R.id.butt_cal));
        // Out-of-range values are refused by the field's watcher as they are typed, not when
        // Calculate is tapped.
        assertEquals("Please Enter Valid Age (0-100)", typed(host, R.id.age, "101"));
        type(host, R.id.age, "30");
        assertEquals("Please Enter Weight in Kg", tap(host, R.id.butt_cal));
        assertEquals("Weight should not be more than 999", typed(host, R.id.ed_weight, "1000"));
        type(host, R.id.ed_weight, "70");
        assertEquals("Please Enter Height in Feet", tap(host, R.id.butt_cal));
        assertEquals("Value inside feet should not be more than 10", typed(host, R.id.ed_height, "11"));
        // After the toast, a feet value that is out of range is cleared from the field.
        assertEquals("", text(host, R.id.ed_height));
        type(host, R.id.ed_height, "5");
        assertEquals("Please Enter Height in Inches", tap(host, R.id.butt_cal));
        assertEquals("Value in Inches should not be more than 11", typed(host, R.id.ed_height_inches, "12"));
        assertEquals("", text(host, R.id.ed_height_inches));
        // None of the refused taps started the result screen.
        assertNull(nextIntent());
        // A height of 0 feet 0 inches gives no BMI.
        type(host, R.id.ed_height_inches, "0");
        type(host, R.id.ed_height, "0");
        // Every other field is valid at this point, so this message can only come from the zero
        // height.
        assertEquals("Please Enter Valid Weight and Height", tap(host, R.id.butt_cal));
        assertNull(nextIntent());
    }
}

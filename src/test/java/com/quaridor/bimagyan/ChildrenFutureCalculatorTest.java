/*
 * Follows the children's future calculator across its three input screens to the result: proposer
 * details on the host, one child with an expense and inflation on ChildActivity, then current
 * savings on SavingActivity. The result adds up each child's projected need, subtracts the savings
 * and lists every child in a grid. The validation test walks the same screens, checking that each
 * tap with a missing or out-of-range value shows one toast and starts nothing.
 */
package com.quaridor.bimagyan;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.fragment.children_future_calculator.ChildActivity;
import com.quaridor.fragment.children_future_calculator.ChildrenFutureResultActivity;
import com.quaridor.fragment.children_future_calculator.SavingActivity;
import com.quaridor.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.quaridor.bimagyan.Calc.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChildrenFutureCalculatorTest {

    /**
     * Rewrites all six proposer fields on every call, so each validation step sets the whole form
     * instead of building on the previous step.
     */
    private static void proposer(Activity host, String email, String mobile, String age, String children) {
        type(host, R.id.edt_name, "Sunil");
        type(host, R.id.edt_email, email);
        type(host, R.id.edt_mobile, mobile);
        type(host, R.id.edt_dob, "15/06/1990");
        type(host, R.id.edt_age, age);
        type(host, R.id.edt_children, children);
    }

    @Test
    public void childsNeedProjectedFromItsAge() {
        Activity host = open(Constant.Children_Future_Calculator, 1);
        proposer(host, "sunil@example.com", "9876543210", "35", "1");
        tap(host, R.id.btn_next);

        // Kept as a controller rather than built through Calc.next, so that the test can later
        // take this screen through stop and restart.
        ActivityController<ChildActivity> childScreen = Robolectric.buildActivity(ChildActivity.class, nextIntent()).setup();
        ChildActivity child = childScreen.get();
        type(child, R.id.edt_name, "Anu");
        type(child, R.id.edt_age, "10");
        // The junior header is tapped before its expense fields are filled; the validation test
        // shows that this tap also checks the child's age.
        tap(child, R.id.lay_jrheader);
        type(child, R.id.edt_jrsixteen_expense, "100000");
        type(child, R.id.edt_jrsixteen_inflation, "5");
        // Leaving the inflation field shows the projection to age 16: 100000 × 1.05^(16 − 10)
        // = 134009.56, shown as 134009.
        child.findViewById(R.id.edt_jrsixteen_inflation).requestFocus();
        // Focus has to land on the inflation field first, so that moving it back to the expense
        // field counts as leaving it.
        child.findViewById(R.id.edt_jrsixteen_expense).requestFocus();
        assertEquals("134009", text(child, R.id.edt_jrsixteen_calculated));
        tap(child, R.id.btn_next);

        Activity saving = next(SavingActivity.class);
        // Back on the child screen, the child saved without a course is shown again.
        childScreen.pause().stop().restart().start().resume();
        // The name is still there after the restart because tapping Next saved the child.
        assertEquals("Anu", text(child, R.id.edt_name));
        // A saving of 34009 is chosen so that the gap comes out as a round 100000.
        type(saving, R.id.edt_saving, "34009");
        tap(saving, R.id.btn_next);

        // Every other item is empty and counts 0: need 134009, gap 134009 − 34009 = 100000.
        Activity result = next(ChildrenFutureResultActivity.class);
        String shown = text(result, R.id.txt_result);
        // The whole result text is passed as the assertion message, so a failure prints it in
        // full.
        assertTrue(shown, shown.contains("total needed amount is ₹134009 and your currently saved total amount is ₹34009"));
        assertTrue(shown, shown.contains("need to save is ₹100000."));
        RecyclerView children = result.findViewById(R.id.rv_grid);
        // Rows are bound through Calc.row, without laying out the grid.
        assertEquals("Anu", text(row(children, 0), R.id.edt_childname));
        assertEquals("134009", text(row(children, 0), R.id.edt_need));
        sharedScreenshot(result, R.id.ic_share_image);
    }

    @Test
    public void validationMessages() {
        Activity host = open(Constant.Children_Future_Calculator, 1);
        // With every field empty, the check on the proposer name answers first.
        assertEquals("Enter Proposer Name.", tap(host, R.id.btn_next));
        // Each step holds email, mobile, age, children and the expected toast. The order shows the
        // checks run email, mobile, age, then children, and ages 18 and 50 sit just outside the
        // accepted 19 to 49.
        String[][] steps = {
                {"", "", "", "", "Enter Email."},
                {"sunil@", "", "", "", "Enter Valid Email Address."},
                {"sunil@example.com", "", "", "", "Enter Mobile Number"},
                {"sunil@example.com", "98765", "", "", "Enter Valid Mobile Number."},
                {"sunil@example.com", "9876543210", "", "", "Enter Age."},
                {"sunil@example.com", "9876543210", "18", "1", "Age should be between 19 and 49"},
                {"sunil@example.com", "9876543210", "50", "1", "Age should be between 19 and 49"},
                {"sunil@example.com", "9876543210", "35", "0", "Enter Valid No of Children."},
        };
        for (String[] step : steps) {
            proposer(host, step[0], step[1], step[2], step[3]);
            assertEquals(step[4], tap(host, R.id.btn_next));
        }
        // Every other field is valid here, so clearing the date of birth brings out its own
        // message alone.
        type(host, R.id.edt_dob, "");
        assertEquals("Enter Date of Birth.", tap(host, R.id.btn_next));
        // None of the refused steps started the child screen.
        assertNull(nextIntent());

        proposer(host, "sunil@example.com", "9876543210", "35", "1");
        tap(host, R.id.btn_next);
        ChildActivity child = next(ChildActivity.class);
        type(child, R.id.edt_age, "10");
        // A child without a name is not saved.
        assertEquals("Enter child's name.", tap(child, R.id.btn_next));
        assertNull(nextIntent());
        type(child, R.id.edt_name, "Anu");
        type(child, R.id.edt_age, "");
        assertEquals("Enter child's age.", tap(child, R.id.btn_next));
        type(child, R.id.edt_age, "16");
        // The age limit is checked when the junior header is tapped, not on Next, and an age of 16
        // is refused there.
        assertEquals("Child's age should be less than 16.", tap(child, R.id.lay_jrheader));
        type(child, R.id.edt_age, "10");
        tap(child, R.id.btn_next);
        Activity saving = next(SavingActivity.class);
        // An empty savings field keeps the result screen from opening.
        assertEquals("Enter your savings.", tap(saving, R.id.btn_next));
        assertNull(nextIntent());
    }
}

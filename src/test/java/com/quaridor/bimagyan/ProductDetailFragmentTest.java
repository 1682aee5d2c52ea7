/*
 * Checks the drawer's eight rows in order and the product-details screen one of them leads to.
 * With the signed-in trial profile, the screen shows the silver edition valid for seven days from
 * today. With a licence row written to Realm, it shows the gold edition and the stored end date.
 * Closing the details screen starts the shell again.
 */
package com.quaridor.bimagyan;

import android.widget.ListView;
import android.widget.TextView;

import com.quaridor.R;
import com.quaridor.model.ProfileData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailFragmentTest {

    @Before
    public void freshProcess() throws Exception {
        SignedIn.freshProcess();
    }

    @Test
    public void theDrawerListsItsRowsAndShowsTheTrialsDetails() throws Exception {
        FirstStatupActivity shell = SignedIn.shell();
        ListView drawer = shell.findViewById(R.id.list_slidermenu);
        String[] rows = {"My Profile", "Product Details", "About Us", "Contact Us", "Rate Us", "Activate Licence", "Purchase History", "Exit"};
        // The adapter count must equal the number of labels, so no row is missing or extra. Each
        // row view is inflated directly through getView to read its title.
        assertEquals(rows.length, drawer.getAdapter().getCount());
        for (int i = 0; i < rows.length; i++) {
            TextView title = drawer.getAdapter().getView(i, null, drawer).findViewById(R.id.title);
            assertEquals(rows[i], title.getText().toString());
        }

        // Row 1 is Product Details.
        shadowOf(drawer).performItemClick(1);
        ProductDetailFragment details = SignedIn.open(shadowOf(shell).getNextStartedActivity());
        assertEquals("Asha Rao", text(details, R.id.txtRegsiteredName));
        assertEquals("Marketing-Silver Edition", text(details, R.id.txtProductName));
        // The trial window runs from today to seven days later, so these values compare against
        // the current date, not a fixed one.
        assertEquals(LocalDate.now().toString(), text(details, R.id.txtValidFrom));
        assertEquals(LocalDate.now().plusDays(7).toString(), text(details, R.id.txtValidUpto));
        assertEquals(SignedIn.DEVICE, text(details, R.id.txtDeviceID));
        assertEquals("6.1", text(details, R.id.txtVersion));

        // Finishing the details screen must start the shell, read from the details screen's own
        // started intents.
        details.finish();
        assertEquals(FirstStatupActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLicenceShowsTheGoldEdition() {
        // Only name, status and dates are written. The License status selects the gold edition,
        // and the stored end date is shown as the end of validity.
        Realm.getDefaultInstance().executeTransaction(r -> {
            ProfileData p = r.createObject(ProfileData.class);
            p.setFirstName("Asha Rao");
            p.setProduct_status("License");
            p.setStart_date("2024-01-01");
            p.setEnd_date("2025-01-01");
        });
        ProductDetailFragment details = Robolectric.buildActivity(ProductDetailFragment.class).setup().get();
        assertEquals("Marketing-Gold Edition", text(details, R.id.txtProductName));
        assertEquals("2025-01-01", text(details, R.id.txtValidUpto));
    }

    /**
     * Reads the fields as TextView, unlike the EditText helper in the profile test.
     */
    private static String text(ProductDetailFragment details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the licence activation screen through Robolectric. A shell signed in with its own mobile
 * number and device id opens the activation screen from its drawer. From there a typed key is
 * either submitted, or the online-payment path is followed through the product list and the
 * payment web page. Helpers chain through the Steps statics, such as signIn, next, browse, app,
 * profile and text. The billing flag on Backend decides whether payment succeeds. Both the
 * typed-key path and the paid path end in the same refusal dialog.
 */
package com.quaridor.bimagyan;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.AlterNativePayment.Payment.PayUmoney;
import com.quaridor.R;
import com.quaridor.TestHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

import static com.quaridor.bimagyan.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

    /**
     * Runs after every test, failing ones included, so the paid flag set by the paid-order test
     * cannot carry into tests that run later in the same JVM.
     */
    @After
    public void unpaid() {
        Backend.setBillingPaid(false);
    }

    @Test
    public void aTypedKeyIsSentToTheLicenceServerWhichRefusesIt() throws Exception {
        ActivationPage screen = activation("9811000021", "dev-l1");
        // An empty key must be caught on the screen with a toast, before anything is sent.
        screen.findViewById(R.id.btn_OfflineSubmit).performClick();
        assertEquals("License Key Can't Be Blank !!!", ShadowToast.getTextOfLatestToast());

        refused(screen, "ABCD-EFGH-1234");
    }

    @Test
    public void aPurchaseThatIsNotPaidEndsBackInTheShell() throws Exception {
        Intent after = pay("9811000022", "dev-l2");
        assertEquals(FirstStatupActivity.class.getName(), after.getComponent().getClassName());
        assertEquals("Payment unsuccessful. Try again later.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidOrderComesBackToActivationWhereTheKeyIsStillRefused() throws Exception {
        // Must be set before pay() so the payment page reports success; unpaid() clears it after
        // the test.
        Backend.setBillingPaid(true);
        Intent after = pay("9811000023", "dev-l3");
        assertEquals(ActivationPage.class.getName(), after.getComponent().getClassName());
        // The four extras are joined so one assert shows all of them on failure. The customer id
        // comes from the stored profile, and 1499 is the price the product list showed in pay().
        assertEquals(profile().getCust_id() + " Success 102 1499", after.getStringExtra("customer_id") + " "
                + after.getStringExtra("STATUS") + " " + after.getStringExtra("prod_code") + " " + after.getStringExtra("amount_to_be_paid"));

        // The activation screen is rebuilt from the very intent the payment page started, so it
        // receives the same extras.
        ActivationPage screen = Robolectric.buildActivity(ActivationPage.class, after).setup().get();
        TestHost.until(() -> true);
        // The payment result carries no key, so the key field must still be empty and the user has
        // to type one.
        assertEquals("no key comes with the payment", "", text(screen, R.id.txtOffline_ActivationCode));
        refused(screen, "PAID-0000-0000");
    }

    /** The activation screen as the signed-in shell's drawer opens it. */
    private static ActivationPage activation(String mobile, String deviceId) throws Exception {
        // The shell is started with the intent signIn() returns for this mobile number and device
        // id.
        FirstStatupActivity shell = ContentHost.settled(Robolectric.buildActivity(FirstStatupActivity.class, signIn(mobile, deviceId)).setup().get());
        // Drains every activity the shell started on its own, so the next started activity read
        // below is the one the drawer click opens.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // what the dashboard opened on its own
        }
        ((ListView) shell.findViewById(R.id.list_slidermenu)).performItemClick(null, 5, 5);
        return Robolectric.buildActivity(ActivationPage.class, shadowOf(app()).getNextStartedActivity()).setup().get();
    }

    /**
     * Types the key, submits it and expects the refusal in an alert dialog. It dismisses the
     * dialog with the negative button, and the screen must then finish.
     */
    private static void refused(ActivationPage screen, String key) {
        ((EditText) screen.findViewById(R.id.txtOffline_ActivationCode)).setText(key);
        screen.findViewById(R.id.btn_OfflineSubmit).performClick();
        // The refusal arrives asynchronously, so the test polls until an AlertDialog is the latest
        // dialog instead of reading one right after the click.
        TestHost.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Invalid License Key", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestHost.until(screen::isFinishing);
    }

    /** Buys the first licence on offer; returns the screen the payment page leads to. */
    private static Intent pay(String mobile, String deviceId) throws Exception {
        // Choosing online payment starts the product list, and next() picks up that started
        // intent.
        activation(mobile, deviceId).findViewById(R.id.radio_OnlinePayment).performClick();
        ProductOptions products = Robolectric.buildActivity(ProductOptions.class, next()).setup().get();
        RecyclerView list = products.findViewById(R.id.prod_list);
        // The product list fills asynchronously. Two products are expected, and the first costs
        // 1499.
        TestHost.until(() -> list.getChildCount() == 2);
        assertEquals("Amount : Rs. 1499", ((TextView) list.getChildAt(0).findViewById(R.id.amount)).getText().toString());

        list.getChildAt(0).performClick();
        Intent order = next();
        // The order id that the product click creates must be all digits.
        assertTrue(order.getStringExtra("order_id").matches("\\d+"));
        PayUmoney payment = Robolectric.buildActivity(PayUmoney.class, order).setup().get();
        // browse() walks the payment web view, and the intent it leads to tells which screen the
        // payment outcome opens.
        browse(payment.findViewById(R.id.webview));
        return next();
    }
}

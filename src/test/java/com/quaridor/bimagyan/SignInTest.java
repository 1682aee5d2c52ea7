/*
 * Exercises sign-in under Robolectric: the mobile-number screen FirstMobileRead, the OTP check in
 * VerifyOtp, new-agent sign-up in DemoRegistration and the signed-in shell FirstStatupActivity.
 * The Steps helpers set the device id and permission, register agents with the backend over HTTP,
 * and use TestHost.until to wait for the network replies that lead to each started activity.
 * Screens do not open one another here: a test takes the Intent a screen starts and builds the
 * next activity from it. Each test uses its own mobile number and device id.
 */
package com.quaridor.bimagyan;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.quaridor.R;
import com.quaridor.TestHost;
import com.quaridor.model.ProfileData;
import com.quaridor.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Backend;

import static com.quaridor.bimagyan.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void unknownNumberIsAskedForAnEmailAndGoesToTheOtp() {
        // Only phone() is called, so the backend has no agent for this mobile.
        phone("dev-s1");
        // A five-digit number is refused with a toast.
        FirstMobileRead screen = proceed("98110");
        assertEquals("Please enter 10 digit mobile number", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.etMobNo)).setText("9811000001");
        // The number is unknown to the backend, so the screen shows an email field instead of
        // moving on.
        screen.findViewById(R.id.btnProceed).performClick();
        EditText email = screen.findViewById(R.id.etemail);
        // The email field appears only once the reply arrives, hence the wait; it is shown with an
        // empty-email error.
        TestHost.until(() -> email.getVisibility() == View.VISIBLE);
        assertEquals("Email can't be empty", email.getError().toString());

        email.setText("asha@example.com");
        screen.findViewById(R.id.btnProceed).performClick();
        // next() waits until the OTP screen is started.
        Intent otp = next();
        assertEquals(VerifyOtp.class.getName(), otp.getComponent().getClassName());
        // The five extras are joined into one string so a single assert checks them all; status 1
        // and cust_id 0 are what a new agent carries.
        assertEquals("9811000001 asha@example.com 1 1 0", otp.getStringExtra("mobile") + " " + otp.getStringExtra("email") + " "
                + otp.getStringExtra("status") + " " + otp.getStringExtra("req_id") + " " + otp.getStringExtra("cust_id"));
    }

    @Test
    public void aDeviceSignsInOnlyTheAgentItIsRegisteredTo() throws Exception {
        // signIn registers the agent on dev-s2 and signs in from that device, storing the profile
        // in Realm and the mobile in the session.
        signIn("9811000002", "dev-s2");
        ProfileData stored = profile();
        // The stored profile is filled from the backend's reply, including the device id it holds
        // for the agent.
        assertEquals("Ravi Kumar 9811000002 Mumbai Mumbai City Branch 885 Demo dev-s2", stored.getFirstName() + " " + stored.getMobile()
                + " " + stored.getCity() + " " + stored.getBranch() + " " + stored.getProduct_status() + " " + stored.getDevice_id());
        assertEquals("9811000002", new SessionManager(app()).getUserDetails().get(SessionManager.KEY_MOBILE));

        // The device id is still dev-s2, so a second mobile on this device is turned away.
        proceed("9811000003");
        TestHost.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(dialogMessage().startsWith("This device is registered with another mobile number."));
        // The message ends with the device id dev-s2.
        assertTrue(dialogMessage().endsWith("dev-s2"));
        // Nothing is started after the refusal.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void anAgentGrantingThePhoneStateAtTheFirstProceedSignsIn() throws Exception {
        // Unlike signIn, phone() is not called here, so READ_PHONE_STATE is not granted and the
        // screen has to ask for it.
        agentOn("9811000010", "dev-s10");
        TestHost.backend();
        // The device id is set by hand because phone() was skipped.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-s10");
        FirstMobileRead screen = proceed("9811000010");
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The grant is made on the shadow application and the result callback is then called
        // directly, with request code 100 and a granted result.
        screen.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The device matches the one the agent is registered on, so the shell activity is started.
        assertNotNull("the device is known, so the shell opens", ContentHost.started(FirstStatupActivity.class));
    }

    @Test
    public void otpFromTheSmsIsCheckedAndANewAgentGoesOnToRegister() {
        phone("dev-s4");
        // VerifyOtp is built directly with the extras FirstMobileRead passes for a new agent.
        Intent sent = new Intent(app(), VerifyOtp.class).putExtra("mobile", "9811000004").putExtra("email", "asha@example.com")
                .putExtra("status", "1").putExtra("req_id", "1").putExtra("cust_id", "0");
        VerifyOtp screen = Robolectric.buildActivity(VerifyOtp.class, sent).setup().get();
        // Backend.lastOtp is null until the backend has sent a code for this mobile.
        TestHost.until(() -> Backend.lastOtp("9811000004") != null);
        String code = Backend.lastOtp("9811000004");

        EditText field = screen.findViewById(R.id.otp_view);
        // Picks a code that cannot match the one sent: 654321 when the sent code is 123456,
        // otherwise 123456.
        field.setText(code.equals("123456") ? "654321" : "123456");
        screen.findViewById(R.id.otp_submit).performClick();
        TestHost.until(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));

        // Delivered as the SMS Retriever broadcast; the screen takes the code from the message and
        // fills the field, as the next assert checks.
        sms("<#> " + code + " is your OTP. FA+9qCX9VSu");
        assertEquals(code, field.getText().toString());
        screen.findViewById(R.id.otp_submit).performClick();
        // A correct code for a new agent leads to DemoRegistration, carrying the mobile and email
        // on.
        Intent registration = next();
        assertEquals(DemoRegistration.class.getName(), registration.getComponent().getClassName());
        assertEquals("9811000004 asha@example.com", registration.getStringExtra("mobile") + " " + registration.getStringExtra("email"));
    }

    @Test
    public void otpCanBeResentWhenTheTimerRunsOut() {
        phone("dev-s5");
        Intent sent = new Intent(app(), VerifyOtp.class).putExtra("mobile", "9811000005").putExtra("email", "asha@example.com")
                .putExtra("status", "1").putExtra("req_id", "1").putExtra("cust_id", "0");
        VerifyOtp screen = Robolectric.buildActivity(VerifyOtp.class, sent).setup().get();
        TestHost.until(() -> Backend.lastOtp("9811000005") != null);
        String first = Backend.lastOtp("9811000005");
        View resend = screen.findViewById(R.id.resend_otp);
        // Resend stays disabled while the timer runs.
        assertFalse(resend.isEnabled());

        // Advancing the main looper by 70 seconds lets the timer run out, after which the label
        // reads RESEND CODE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals("RESEND CODE", text(screen, R.id.resend_otp));
        resend.performClick();
        // Waits until the last code the backend sent differs from the first, which shows a second
        // send happened.
        TestHost.until(() -> !first.equals(Backend.lastOtp("9811000005")));
    }

    @Test
    public void newAgentRegistersWithLookedUpPlacesAndIsWelcomed() {
        DemoRegistration screen = registrationForm("9811000006", "dev-s6", "400001");
        // City and state are filled once the lookup for pin 400001 returns.
        TestHost.until(() -> text(screen, R.id.registrationDemo_state).length() > 0);
        assertEquals("Mumbai Maharashtra", text(screen, R.id.registrationDemo_city) + " " + text(screen, R.id.registrationDemo_state));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtlay_city).getVisibility());

        screen.findViewById(R.id.registrationDemo_btnSubmit).performClick();
        // Waiting for the cl_name view tells the welcome dialog apart from any other dialog that
        // is latest.
        TestHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.cl_name) != null);
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertEquals("Asha Rao", ((android.widget.TextView) welcome.findViewById(R.id.cl_name)).getText().toString());
        // Remind-later closes the welcome and opens the shell.
        welcome.findViewById(R.id.remind_later).performClick();
        assertEquals(FirstStatupActivity.class.getName(), next().getComponent().getClassName());

        ProfileData stored = profile();
        // The stored profile carries the ids from the lookups: city and state 2, branch and
        // division 1, with designation Agent from spinner position 1.
        assertEquals("Asha Rao 2 2 Mumbai City Branch 885 1 1 Agent Demo", stored.getFirstName() + " " + stored.getCity_id() + " "
                + stored.getState_id() + " " + stored.getBranch() + " " + stored.getBranch_id() + " " + stored.getDivision_id() + " "
                + stored.getDesignation() + " " + stored.getProduct_status());
        assertEquals("9811000006", new SessionManager(app()).getUserDetails().get(SessionManager.KEY_MOBILE));
    }

    @Test
    public void aRequiredFieldLeftBlankStopsTheRegistration() {
        DemoRegistration screen = registrationForm("9811000007", "dev-s7", "999999");
        // The pin field's layout shows an error once the lookup for 999999 has answered.
        TestHost.until(() -> screen.<com.google.android.material.textfield.TextInputLayout>findViewById(R.id.text_input_layout).getError() != null);

        screen.findViewById(R.id.registrationDemo_btnSubmit).performClick();
        // Submit is stopped on the pin before anything is sent.
        assertEquals("Please validate your Pin Code", ShadowToast.getTextOfLatestToast());
        // The progress view not being visible shows that the form was not submitted.
        assertNotEquals("the form is not submitted", View.VISIBLE, screen.findViewById(R.id.includeProgress).getVisibility());
    }

    @Test
    public void anAgentOnANewDeviceMovesTheAccountThere() throws Exception {
        agentOn("9811000008", "dev-s8-old");
        // The account is registered on the old device while the phone reports the new id.
        phone("dev-s8-new");
        proceed("9811000008");
        TestHost.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New Device Found", shadowOf(question).getTitle().toString());
        // Accepting the question moves on to an OTP check.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent sent = next();
        // Status "3" is what the OTP screen receives for a device move, unlike "1" for a new
        // agent.
        assertEquals("3", sent.getStringExtra("status"));
        VerifyOtp otp = Robolectric.buildActivity(VerifyOtp.class, sent).setup().get();
        TestHost.until(() -> Backend.lastOtp("9811000008") != null);
        ((EditText) otp.findViewById(R.id.otp_view)).setText(Backend.lastOtp("9811000008"));
        otp.findViewById(R.id.otp_submit).performClick();
        assertEquals(FirstStatupActivity.class.getName(), next().getComponent().getClassName());
        // After the OTP, the stored profile has the new device id and keeps the agent's name.
        assertEquals("dev-s8-new Ravi Kumar", profile().getDevice_id() + " " + profile().getFirstName());
        MyProfileActivity myProfile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        assertEquals("Mumbai City Branch 885", text(myProfile, R.id.registration_brname));
        // Saving the profile from this device comes before the second sign-in.
        myProfile.findViewById(R.id.registration_btnSubmit).performClick();
        TestHost.until(() -> "Data Saved Successfully".equals(ShadowToast.getTextOfLatestToast()));

        proceed("9811000008");
        // After the move, proceeding goes straight to the shell with no new-device question.
        assertEquals("the moved account signs in here directly", FirstStatupActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theSignedInShellShowsTheDashboardAndTheDrawer() throws Exception {
        Intent shell = signIn("9811000009", "dev-s9");
        FirstStatupActivity screen = Robolectric.buildActivity(FirstStatupActivity.class, shell).setup().get();
        // The shell puts the stored customer id in a static field on creation.
        assertEquals(profile().getCust_id(), FirstStatupActivity.CUSTOMER_ID_GLOBLE);
        assertTrue(screen.getFragmentManager().findFragmentById(R.id.frame_container) instanceof MainFragmentChange);

        ListView drawer = screen.findViewById(R.id.list_slidermenu);
        // The drawer has eight rows.
        assertEquals(8, drawer.getAdapter().getCount());
        // Drains what the dashboard started by itself, so the next started activity read is the
        // one from the drawer tap.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // what the dashboard opened on its own
        }
        // Row 1 starts ProductDetailFragment as an activity.
        drawer.performItemClick(null, 1, 1);
        assertEquals(ProductDetailFragment.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The registration form as VerifyOtp opens it, filled in except for what the test leaves out. */
    private static DemoRegistration registrationForm(String mobile, String deviceId, String pin) {
        // phone() goes first so the device id and permission are in place before the form is
        // built.
        phone(deviceId);
        Intent sent = new Intent(app(), DemoRegistration.class).putExtra("mobile", mobile).putExtra("email", "asha@example.com")
                .putExtra("otp", "123456");
        DemoRegistration screen = Robolectric.buildActivity(DemoRegistration.class, sent).setup().get();
        ((EditText) screen.findViewById(R.id.registrationDemo_txtFirstName)).setText("Asha Rao");
        ((EditText) screen.findViewById(R.id.registrationDemo_txtDob)).setText("05-03-1990");
        ((Spinner) screen.findViewById(R.id.registrationDemo_txtDesignation)).setSelection(1);
        ((EditText) screen.findViewById(R.id.registrationDemo_licbrno)).setText("885");
        // The branch number starts a lookup, and the pin is set only after the branch name has
        // arrived.
        TestHost.until(() -> text(screen, R.id.registrationDemo_brname).length() > 0);
        ((EditText) screen.findViewById(R.id.registrationDemo_viewPin)).setText(pin);
        // The pin is set last and submit is left to the test.
        return screen;
    }
}

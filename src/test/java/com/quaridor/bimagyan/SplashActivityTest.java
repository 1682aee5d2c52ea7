/*
 * Checks where SplashActivity hands over after its delay, with and without a signed-in session.
 * Each test first grants the permissions listed in grantPermissions. handOver builds the splash,
 * checks that nothing has started yet, advances the main looper by three seconds and returns what
 * it started. The long test signs in, saves a new pin and branch, and follows the restart through
 * the splash and FirstMobileRead to show the stored mobile is checked once per run and turned away
 * after the account has moved.
 */
package com.quaridor.bimagyan;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.quaridor.R;
import com.quaridor.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void grantPermissions() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
    }

    private Intent handOver() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Nothing may start right away; three seconds of looper time are enough for the delayed
        // handover.
        assertNull("the splash waits before it hands over", shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void withNoSessionOpensTheMobileNumberScreen() {
        assertEquals(FirstMobileRead.class.getName(), handOver().getComponent().getClassName());
    }

    @Test
    public void backDuringTheSplashOpensNothing() {
        // Pressing back while the splash is showing stops the delayed handover, so nothing is
        // started even after the delay.
        Robolectric.buildActivity(SplashActivity.class).setup().get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withASessionTheServerChecksTheMobileOnceARun() throws Exception {
        // The agent saves a new pin code and branch, and the app asks to be restarted.
        Steps.signIn("9811000021", "dev-r1");
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        ((EditText) profile.findViewById(R.id.registration_txtPin)).setText("411001");
        // Each edit starts a lookup, so the waits let the city and branch name arrive before
        // submit.
        TestHost.until(() -> Steps.text(profile, R.id.registration_txtCity).equals("Pune"));
        ((EditText) profile.findViewById(R.id.registration_cmbLicBr)).setText("931");
        TestHost.until(() -> Steps.text(profile, R.id.registration_brname).equals("Pune Branch 931"));
        profile.findViewById(R.id.registration_btnSubmit).performClick();
        TestHost.until(() -> "Data Saved Successfully".equals(ShadowToast.getTextOfLatestToast()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("the app restarts", SplashActivity.class.getName(), Steps.next().getComponent().getClassName());

        // The mobile-number screen checks the stored mobile and refreshes the profile.
        Robolectric.buildActivity(FirstMobileRead.class, handOver()).setup();
        // With a session, FirstMobileRead checks the stored mobile with the server, refreshes the
        // profile and opens the shell.
        assertEquals(FirstStatupActivity.class.getName(), Steps.next().getComponent().getClassName());
        assertEquals("411001 Pune", Steps.profile().getPin() + " " + Steps.profile().getCity());
        assertEquals("Pune Branch 931", Steps.profile().getBranch());
        // A second splash in the same run goes straight to the shell, so the check is not
        // repeated.
        assertEquals("no new check in the same run", FirstStatupActivity.class.getName(), handOver().getComponent().getClassName());

        // In a new run, after the account moved to another phone, this one is not let in.
        Steps.agentOn("9811000021", "dev-r1-other");
        // onTaskRemoved ends the run, so the next splash makes FirstMobileRead check the mobile
        // again.
        Robolectric.buildService(ClosingService.class).create().get().onTaskRemoved(null);
        Robolectric.buildActivity(FirstMobileRead.class, handOver()).setup();
        TestHost.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("New Device Found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Once refused, no screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

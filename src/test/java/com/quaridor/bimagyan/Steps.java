package com.quaridor.bimagyan;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.quaridor.R;
import com.quaridor.TestHost;
import com.quaridor.model.ProfileData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a user (and the phone) does on the sign-in and licence screens, against the backend stand-in. */
final class Steps {
    private Steps() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The phone: the backend reachable, READ_PHONE_STATE granted, this device id. */
    static void phone(String deviceId) {
        TestHost.backend();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    /** An agent the backend already has, registered on a device (what an earlier sign-up left). */
    static void agentOn(String mobile, String deviceId) throws Exception {
        TestHost.backend();
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.backend.example/api/RegisteredApp?customername=Ravi%20Kumar"
                + "&personalcontact=" + mobile + "&emailid=ravi@example.com&pincode=400001&licbranchcode=885&birthdate=01-01-1980"
                + "&designation=Agent&stateid=2&cityid=2&branchid=1&divisionid=1&imeino="
                + deviceId + "&product_code=102").openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
    }

    /** Types the mobile on the mobile-number screen and taps Proceed. */
    static FirstMobileRead proceed(String mobile) {
        FirstMobileRead screen = Robolectric.buildActivity(FirstMobileRead.class).setup().get();
        ((EditText) screen.findViewById(R.id.etMobNo)).setText(mobile);
        screen.findViewById(R.id.btnProceed).performClick();
        return screen;
    }

    /** The next screen the app starts (waiting for the network replies that lead to it). */
    static Intent next() {
        TestHost.until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Signs an agent in on its own device: the app stores its profile and goes to the shell. */
    static Intent signIn(String mobile, String deviceId) throws Exception {
        agentOn(mobile, deviceId);
        phone(deviceId);
        proceed(mobile);
        Intent shell = next();
        assertEquals(FirstStatupActivity.class.getName(), shell.getComponent().getClassName());
        return shell;
    }

    /** The SMS Retriever hands the app an SMS. */
    static void sms(String message) {
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        sms.putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS);
        sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        app().sendBroadcast(sms);
        TestHost.until(() -> true);
    }

    static ProfileData profile() {
        return Realm.getDefaultInstance().where(ProfileData.class).findFirst();
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The message of the dialog the screen shows last (either AlertDialog kind). */
    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** The browser: follows the page the WebView was sent to and tells its client where it ended. */
    static void browse(WebView webView) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        assertEquals(200, c.getResponseCode());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, c.getURL().toString());
    }
}

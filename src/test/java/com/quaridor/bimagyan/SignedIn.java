package com.quaridor.bimagyan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.TestHost;
import com.quaridor.model.ProfileData;
import com.quaridor.utils.Constant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import io.realm.Realm;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the media and profile tests share: an agent the backend stand-in knows, signed in on this
 * device through the mobile-number screen, the signed-in shell, and taps on the dashboard.
 */
public final class SignedIn {
    static final String MOBILE = "9000012345";
    static final String DEVICE = "media-device-1";

    private SignedIn() {
    }

    /** The phone of each test: permissions, this device's id and the stand-in. */
    public static void freshProcess() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        TestHost.backend();
    }

    /** Registers the agent and this device with the stand-in, as a finished sign-up leaves them. */
    private static void registered() throws IOException {
        String query = "customername=Asha%20Rao&personalcontact=" + MOBILE + "&emailid=asha@example.com&pincode=400001"
                + "&birthdate=01-01-1980&licbranchcode=885&designation=Agent&stateid=2&cityid=2&branchid=1&divisionid=1"
                + "&imeino=" + DEVICE + "&product_code=102";
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/api/RegisteredApp?" + query).openConnection();
        c.setRequestMethod("POST");
        c.getInputStream().readAllBytes();
        c.disconnect();
    }

    /** Signs the registered agent in on the mobile-number screen; returns the shell it opens. */
    public static FirstStatupActivity shell() throws IOException {
        registered();
        Application app = RuntimeEnvironment.getApplication();
        FirstMobileRead first = Robolectric.buildActivity(FirstMobileRead.class).setup().get();
        ((EditText) first.findViewById(R.id.etMobNo)).setText(MOBILE);
        first.findViewById(R.id.btnProceed).performClick();
        Intent[] next = new Intent[1];
        TestHost.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return ContentHost.settled(Robolectric.buildActivity(FirstStatupActivity.class, next[0]).setup().get());
    }

    /** The customer id the stand-in gave the signed-in agent, as the sign-in stored it. */
    static String customerId() {
        return Realm.getDefaultInstance().where(ProfileData.class).findFirst().getCust_id();
    }

    /** Picks a dashboard option in the strip, taps the named tile and returns what it starts. */
    static Intent tapTile(FirstStatupActivity shell, String option, String tile) {
        MainFragmentChange dashboard = (MainFragmentChange) shell.getFragmentManager().findFragmentById(R.id.frame_container);
        dashboard.getOption(option, "0", 1);
        return tap(shell, tile);
    }

    /** Taps the list row that shows the text and returns the activity it starts, if any. */
    static Intent tap(Activity screen, String text) {
        layOut(screen);
        View view = withText(screen.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent tapKnowledgeCentre(FirstStatupActivity shell, String tile) {
        return tapTile(shell, Constant.Knowledge_Centre, tile);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        layOut(activity);
        return activity;
    }

    static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }

    /** The first shown view whose text is the given text, or null. */
    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

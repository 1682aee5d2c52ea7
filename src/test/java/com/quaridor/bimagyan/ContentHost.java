package com.quaridor.bimagyan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.TestHost;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.model.ProfileData;
import com.quaridor.utils.SessionManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.realm.Realm;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the content and greeting tests share: a signed-in agent with a stored profile, the
 * signed-in shell with the content it fetched, taps on list rows and the screens they start.
 */
public final class ContentHost {
    private ContentHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The agent as the sign-in screens leave it: a session and a profile. */
    public static void signIn() throws Exception {
        TestHost.backend();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A phone has free space; Robolectric reports none.
        ShadowStatFs.registerStats(app().getFilesDir(), 10000, 10000, 10000);
        new SessionManager(app()).createLoginSession("9876543210", "asha@example.com");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ProfileData profile = realm.createObject(ProfileData.class);
        profile.setCust_id("501");
        profile.setFirstName("Asha");
        profile.setDesignation("Insurance Advisor");
        profile.setMobile("9876543210");
        profile.setEmail("asha@example.com");
        profile.setWebsite("www.asha.example");
        realm.commitTransaction();
    }

    /** The signed-in shell, settled. */
    public static FirstStatupActivity shell() {
        return settled(Robolectric.buildActivity(FirstStatupActivity.class).setup().get());
    }

    /** The shell once the content it asks the server for is stored and its dashboard has downloaded the recent updates. */
    public static FirstStatupActivity settled(FirstStatupActivity shell) {
        TestHost.until(() -> Realm.getDefaultInstance().where(ImageViewRealmModel.class).count() > 0);
        RecyclerView recent = list(shell, com.quaridor.R.id.rvRecentUpdate);
        TestHost.until(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() > 0
                && !ShadowDialog.getLatestDialog().isShowing());
        return shell;
    }

    public static void offline() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    public static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** The row at position of a list, laid out. */
    public static View row(Activity screen, int listId, int position) {
        RecyclerView list = list(screen, listId);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void tap(Activity screen, int listId, int position) {
        row(screen, listId, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen of this type the app started, skipping system screens it opened meanwhile. */
    public static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        until(() -> {
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * TestHost.until, with the clock going on as on a phone: the image loader hands its results
     * to the screen after a short delay on its own thread.
     */
    public static void until(BooleanSupplier condition) {
        TestHost.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Starts the screen of type the app started last, as Android would. */
    public static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** Waits for the list to get its rows. */
    public static RecyclerView filled(Activity screen, int listId) {
        TestHost.until(() -> list(screen, listId).getAdapter() != null);
        return list(screen, listId);
    }
}

package com.quaridor.bimagyan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.utils.Constant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the Sales Calculator screens in the tests: opens the host as the dashboard's section
 * adapter does, types into fields, taps and follows the screen each tap starts.
 */
final class Calc {
    private Calc() {
    }

    /**
     * The host activity on one option, with the extras SectionAdapterChange sends. The user has
     * granted the contact and storage permissions the calculators ask for.
     */
    static Activity open(String name, int parentId) {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app(), Activity_Saving_Calculator.class)
                .putExtra(Constant.DASHBOARD, name)
                .putExtra(Constant.PARENT_ID, parentId)
                .putExtra(Constant.SECTION_NAME, Constant.Sales_Calculator);
        Activity host = Robolectric.buildActivity(Activity_Saving_Calculator.class, intent).setup().get();
        idle();
        return host;
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Types into a field whose watcher may answer with a toast; returns it (null if none). */
    static String typed(Activity screen, int id, String text) {
        ShadowToast.reset();
        type(screen, id, text);
        return ShadowToast.getTextOfLatestToast();
    }

    static void choose(Activity screen, int spinnerId, int position) {
        ((Spinner) screen.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the toast it shows (null if none). */
    static String tap(Activity screen, int id) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the last tap started, which must be of the given type, created and shown. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    /**
     * Taps the screen's image share and reads the screenshot that goes out, as the app picked
     * from the chooser would: through the app's FileProvider, since Android 7 refuses file URIs.
     */
    static Uri sharedScreenshot(Activity screen, int id) {
        tap(screen, id);
        Intent image = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", image.getType());
        Uri shot = image.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.bimagyan.fileprovider", shot.getAuthority());
        try (InputStream in = app().getContentResolver().openInputStream(shot)) {
            assertTrue(in.read() >= 0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return shot;
    }

    static Intent nextIntent() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** One row of a list as its adapter binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Checks that the signed-in shell, on a phone whose manufacturer is set here, shows the auto-start
 * prompt, and that OK dismisses it and stores "0" as the answer. The prompt is picked out among
 * all shown dialogs by its OK button, because the shell may show other dialogs as well.
 */
package com.quaridor.bimagyan;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.quaridor.R;
import com.quaridor.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AutoStartPromptTest {

    @Test
    public void signedInShellShowsAutoStartPromptOnMakersPhonesAndOkStoresTheAnswer() {
        TestHost.backend();
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("Xiaomi");
        app.getSharedPreferences("AutoStartAllow", Context.MODE_PRIVATE).edit().putString("AutoStart", "").commit();

        FirstStatupActivity shell = Robolectric.buildActivity(FirstStatupActivity.class).setup().get();
        // Runs the queued main-thread work so that the dialog the shell posts is actually on
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = null;
        // If several shown dialogs hold an Ok view, the last one found is kept; every other dialog
        // is ignored.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.Ok) != null) {
                prompt = d;
            }
        }
        assertNotNull("the auto-start prompt is shown", prompt);

        prompt.findViewById(R.id.Ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        // The shell's recent-update download ends here, not in the next test.
        ContentHost.settled(shell);
        // The answer is read from the same preferences file and key that the test filled before
        // the shell started.
        assertEquals("0", app.getSharedPreferences("AutoStartAllow", Context.MODE_PRIVATE).getString("AutoStart", null));
    }
}

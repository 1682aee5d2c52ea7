/*
 * Checks what ClosingService clears when the app's task is swiped away: per-run flags in the
 * default shared preferences are reset, while other stored values stay. The service is created and
 * started as a normal start would do, and then onTaskRemoved is called directly, since the test
 * stands in for the system here.
 */
package com.quaridor.bimagyan;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClosingServiceTest {

    @Test
    public void removingTheTaskResetsOnlyThePerRunFlags() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The values are seeded before the service runs, so the assertions can tell a rewritten
        // key, a removed key and a kept key apart.
        prefs.edit().putBoolean("onetime", true).putString("License", "checked").putString("checkMobile", "checked")
                .putString("lastUpdateDate", "01-12-2026").commit();

        // Started as FirstStatupActivity starts it; the system calls onTaskRemoved when the task is swiped away.
        ServiceController<ClosingService> service = Robolectric.buildService(ClosingService.class,
                new Intent(app, ClosingService.class)).create().startCommand(0, 1);
        service.get().onTaskRemoved(new Intent(app, SplashActivity.class));

        // onetime is rewritten to false rather than removed, while License and checkMobile are
        // removed outright.
        assertTrue(prefs.contains("onetime"));
        assertFalse(prefs.getBoolean("onetime", true));
        assertFalse(prefs.contains("License"));
        assertFalse(prefs.contains("checkMobile"));
        assertEquals("the prospect sync date is kept", "01-12-2026", prefs.getString("lastUpdateDate", null));
    }
}

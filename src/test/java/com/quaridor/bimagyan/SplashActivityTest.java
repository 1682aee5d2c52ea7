package com.quaridor.bimagyan;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.quaridor.utils.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        assertNull("the splash waits before it hands over", shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void withNoSessionOpensTheMobileNumberScreen() {
        assertEquals(FirstMobileRead.class.getName(), handOver().getComponent().getClassName());
    }

    @Test
    public void withASessionOpensTheSignedInScreen() {
        new SessionManager(app).createLoginSession("9876543210", "agent@example.com");
        assertEquals(FirstStatupActivity.class.getName(), handOver().getComponent().getClassName());
    }
}

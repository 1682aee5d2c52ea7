/*
 * Checks, under Robolectric, that broadcasting to AlarmReceiverNotification posts a notification.
 * Its text must be the intent's "Title" extra, and tapping it must open SplashActivity through an
 * immutable PendingIntent.
 */
package com.quaridor;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.quaridor.bimagyan.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPendingIntent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverNotificationTest {

    @Test
    public void alarmPostsNotificationWithItsTitleThatOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, AlarmReceiverNotification.class).putExtra("Title", "Call Mr Rao"));
        // The broadcast is delivered on the main looper, so the looper must be idled before the
        // notification manager has anything to return.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the notification under id 0 is read, so a notification posted under any other id
        // gives null here and fails the next assertion.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertNotNull("the notification stays up", n);
        assertEquals("Call Mr Rao", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ShadowPendingIntent open = shadowOf(n.contentIntent);
        assertEquals(SplashActivity.class.getName(), open.getSavedIntent().getComponent().getClassName());
        assertTrue("targetSdk 31+ refuses a PendingIntent without FLAG_IMMUTABLE", open.isImmutable());
    }
}

/*
 * Hands RemoteMessages straight to MyFirebaseMessagingService's onMessageReceived and inspects the
 * notification it posts. The first test sends a message with title, body and image. It expects a
 * big picture, a content intent that opens SplashActivity, and "NDot" set to "1" in the
 * "Notification_dot" preferences. The other test covers three more cases: a data-only "message"
 * entry, a title and body with no image shown as big text, and an image that fails to load. Each
 * test starts the backend before delivering.
 */
package com.quaridor.Firebase;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.quaridor.TestHost;
import com.quaridor.bimagyan.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPendingIntent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Hands the message to the declared service as the messaging host would. */
    private Notification deliver(RemoteMessage message) {
        // A service built and created by Robolectric is used instead of a bare instance, so it has
        // a Context for the notification manager and the preferences it writes.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        // Every delivery is read back from id 0, so the later deliveries in one test depend on
        // replacing the notification in that slot.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
    }

    @Test
    public void messageWithImageShowsNotificationThatOpensTheAppAndSetsUnreadFlag() {
        TestHost.backend();
        Notification n = deliver(new RemoteMessage.Builder("app").addData("title", "New plan")
                .addData("body", "See what is new").addData("image", "http://app.example/files/plan.png")
                .setMessageId("m1").build());

        assertEquals("New plan", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("See what is new", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull("the image is shown as a big picture", n.extras.get(Notification.EXTRA_PICTURE));
        ShadowPendingIntent open = shadowOf(n.contentIntent);
        assertEquals(SplashActivity.class.getName(), open.getSavedIntent().getComponent().getClassName());
        assertTrue("targetSdk 31+ refuses a PendingIntent without FLAG_IMMUTABLE", open.isImmutable());
        assertEquals("1", app.getSharedPreferences("Notification_dot", Context.MODE_PRIVATE).getString("NDot", null));
    }

    @Test
    public void dataOnlyMessageShowsItsTextAndMessageWithoutImageShowsText() {
        TestHost.backend();
        // With no title or body, the "message" data entry alone becomes the text, and the unread
        // flag is still set to "1".
        Notification n = deliver(new RemoteMessage.Builder("app").addData("message", "Renew today")
                .setMessageId("m2").build());
        assertEquals("Renew today", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("1", app.getSharedPreferences("Notification_dot", Context.MODE_PRIVATE).getString("NDot", null));

        n = deliver(new RemoteMessage.Builder("app").addData("title", "Tip")
                .addData("body", "Call today").setMessageId("m3").build());
        // Without an image, the body is shown as big text and no picture is attached.
        assertEquals("Call today", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertNull(n.extras.get(Notification.EXTRA_PICTURE));

        // An image that can't be fetched leaves the text shown.
        n = deliver(new RemoteMessage.Builder("app").addData("title", "Tip")
                .addData("body", "Call now").addData("image", "http://app.example/files/missing.png")
                .setMessageId("m4").build());
        assertEquals("Call now", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }
}

/*
 * Runs the reminder worker through WorkManager and checks the notifications it posts for reminders
 * stored in the "NotificatonLocal" preferences. Time2 and Time3 are set 90 and 100 minutes ahead
 * with their texts, and Time1 is left unset. The default time zone is shifted so that local time
 * is near noon, which keeps both times on today; the zone is restored in a finally block.
 */
package com.quaridor.job_intent_service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.quaridor.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceWorkTest {

    @Test
    public void notifiesTheReminderOneToTwoHoursAwayAfterAnUnsetOne() {
        // The worker compares times of day: a zone where it is about noon now keeps the
        // reminders on today.
        TimeZone zone = TimeZone.getDefault();
        // Example: at UTC hour 3 the zone becomes "GMT+9", at UTC hour 20 it becomes "GMT-8", and
        // at hour 12 it becomes "GMT+0". The offset 12 − utcHour always falls between −11 and +12,
        // which keeps now + 100 minutes before midnight.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+d", 12 - utcHour)));
        try {
            runWorker();
        } finally {
            // Restoring the zone keeps the shifted default from leaking into other tests.
            TimeZone.setDefault(zone);
        }
    }

    private void runWorker() {
        Application app = RuntimeEnvironment.getApplication();
        // With Locale.US this gives strings such as "01:40 PM".
        SimpleDateFormat time = new SimpleDateFormat("hh:mm a", Locale.US);
        long now = new Date().getTime(), minute = 60 * 1000;
        // Time1 is unset; Time2 and Time3 are both due within two hours.
        app.getSharedPreferences("NotificatonLocal", Context.MODE_PRIVATE).edit()
                .putString("Time2", time.format(new Date(now + 90 * minute))).putString("Time2Txt", "Meet Mr Rao")
                .putString("Time3", time.format(new Date(now + 100 * minute))).putString("Time3Txt", "Second visit")
                .commit();

        // Run by WorkManager itself, as its own start-up provider would set it up.
        WorkManager.initialize(app, new Configuration.Builder().build());
        WorkManager workManager = WorkManager.getInstance(app);
        OneTimeWorkRequest request = OneTimeWorkRequest.from(ServiceWork.class);
        workManager.enqueue(request);
        // Waits until the work reaches a finished state (succeeded, failed or cancelled) before
        // its outcome is asserted.
        TestHost.until(() -> state(workManager, request).isFinished());

        assertEquals(WorkInfo.State.SUCCEEDED, state(workManager, request));
        // Id 105 carries Time2's text and id 106 carries Time3's.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(105);
        assertEquals("Meet Mr Rao", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(106);
        assertEquals("each reminder keeps its own notification", "Second visit",
                n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /**
     * Blocks on the work info future and turns any exception from get into an AssertionError, so
     * neither the lambda passed to until nor the test has to declare checked exceptions.
     */
    private static WorkInfo.State state(WorkManager workManager, OneTimeWorkRequest request) {
        try {
            return workManager.getWorkInfoById(request.getId()).get().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

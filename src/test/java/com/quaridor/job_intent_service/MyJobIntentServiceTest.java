/*
 * Checks that the alarm broadcast queues exactly one job, and that the job turns only today's
 * saved prospect activities into clock alarms. Three activities are saved: one dated today in
 * dd-MM-yyyy, one on a past date and one with its date in another format. The service's
 * onHandleWork is then called directly with an empty intent.
 */
package com.quaridor.job_intent_service;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.provider.AlarmClock;

import com.quaridor.broadcast_receiver.AlarmReceiver;
import com.quaridor.utils.MyDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyJobIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every activity is saved for prospect "1" with flag "T"; the type and description reappear in
     * the alarm message as "Customer -" + type, a newline and the description.
     */
    private void saveActivity(String id, String date, String time, String type, String desc) {
        new MyDataBase(app).saveandUpdateProspectActivity(id, "1", date, "", time, type, "Agent", desc,
                "N", "", "", "", "0", "0", "0", "0", "T");
    }

    @Test
    public void alarmSetsClockAlarmsForTodaysActivitiesOnly() {
        saveActivity("1", new SimpleDateFormat("dd-MM-yyyy").format(new Date()), "02:30 PM", "Call", "Renewal talk");
        saveActivity("2", "01-01-2020", "10:00 AM", "Meeting", "Old visit");
        saveActivity("3", "2020/01/01", "09:00 AM", "Visit", "Date in another form");

        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        // Idling the main looper lets the broadcast reach the receiver before the pending jobs are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the receiver queues the job", 1,
                app.getSystemService(JobScheduler.class).getAllPendingJobs().size());

        // The job system hands the queued intent to the service.
        Robolectric.buildService(MyJobIntentService.class).create().get().onHandleWork(new Intent());

        Intent alarm = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmClock.ACTION_SET_ALARM, alarm.getAction());
        // "02:30 PM" is 14:30 on the 24-hour clock.
        assertEquals(14, alarm.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(30, alarm.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
        assertEquals("Customer -Call\nRenewal talk", alarm.getStringExtra(AlarmClock.EXTRA_MESSAGE));
        // getNextStartedActivity consumes each intent it returns, so a null here means only the
        // one alarm was started.
        assertNull("no alarm for another day's activity", shadowOf(app).getNextStartedActivity());
    }
}

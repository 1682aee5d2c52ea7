/*
 * Covers the prospect activity flow from the prospect home. It records an activity for a picked
 * prospect, then views, edits and deletes it from the status screen, checking the stored rows, the
 * started intents and the calendar inserts. Before each test a fake calendar provider offers one
 * calendar, whose id of 3 the inserted event must carry.
 */
package com.quaridor.prospect;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.widget.ListView;
import android.widget.Spinner;

import com.quaridor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static com.quaridor.prospect.Crm.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Activities: record one for a prospect, view, edit and delete it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityEntryTest {

    @Before
    public void oneCalendar() {
        // The single calendar row has id "3" and display name "Agent".
        FakeProvider.install(CalendarContract.AUTHORITY,
                new String[]{CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME},
                new Object[]{"3", "Agent"});
    }

    @Test
    public void activityRecordedForAPickedProspectIsPendingWithEventReminderAlarmAndThanksSms() {
        // Crm.prospect saves the last name "Rao", hence "Ravi Rao" on the form.
        prospect("Ravi", "9876543210", "Hot", "");
        tap(home(), R.id.pms_Activity);
        ProspectActivityList picker = next(ProspectActivityList.class);
        tap(row(picker.findViewById(R.id.prospect_list), 0));
        ProspectActivity form = next(ProspectActivity.class);
        assertEquals("Ravi Rao", text(form, R.id.prospectActivity_txtName));

        // Today at 23:59 with a 15-minute reminder gives 23:44, shown as 11:44 PM.
        pickDate(form.findViewById(R.id.prospectActivity_txtDate), day(0));
        pickTime(form.findViewById(R.id.prospectActivity_txtTime), 23, 59);
        check(form, R.id.prospectActivity_rdFacetoFace);
        choose(form, R.id.prospectActivity_txtType, "Sale Open");
        choose(form, R.id.spinner_RemindMe, "15 Minute");
        assertEquals("11:44 PM", text(form, R.id.prospectActivity_txtRemindTime));
        tap(form, R.id.prospectActivity_btnSubmit);
        answer("Yes");

        // The columns are joined with '|' so that one value() call checks all five; "Face" comes
        // from the face-to-face radio button.
        assertEquals("Face|Sale Open|11:44 PM|Pending|T", value("select Activity_Type||'|'||Call_Type||'|'||Reminder_Time"
                + "||'|'||Act_Status||'|'||Efrom from ProspectActivity where Prospect_Id=1"));
        // started(action) collects every intent started since home() and takes the first one with
        // this action, so the order of the alarm and the SMS does not matter.
        Intent alarm = started(AlarmClock.ACTION_SET_ALARM);
        assertEquals(23, alarm.getIntExtra(AlarmClock.EXTRA_HOUR, 0));
        Intent sms = started(Intent.ACTION_SENDTO);
        assertEquals("smsto:9876543210", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("Thanks for giving me your precious time on " + shown(day(0)) + ", 11:59 PM"));
        // The event title is name, type and "P" joined by dashes; the reminder's 15 minutes come
        // from the "15 Minute" choice.
        ContentValues event = FakeProvider.insertedInto("events");
        assertEquals("Ravi Rao-Sale Open-P", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(3, (int) event.getAsInteger(CalendarContract.Events.CALENDAR_ID));
        assertEquals(15L, (long) FakeProvider.insertedInto("reminders").getAsLong(CalendarContract.Reminders.MINUTES));
    }

    @Test
    public void activityIsViewedEditedAndDeletedFromTheActivityList() {
        // The seeded activity is two days ahead at 10:00 AM with type "Follow Up".
        activity(prospect("Ravi", "9876543210", "Hot", ""), day(2), 10);
        tap(home(), R.id.pms_Status);
        ProspectStatusActivity status = next(ProspectStatusActivity.class);
        tap(row(page(status, 0).findViewById(R.id.prospect_list), 0));
        ProspectActivity view = next(ProspectActivity.class);
        assertEquals(shown(day(2)), text(view, R.id.prospectActivity_txtDate));
        assertEquals("Follow Up", ((Spinner) view.findViewById(R.id.prospectActivity_txtType)).getSelectedItem());
        // A row tap opens the activity for viewing only, so submit is disabled.
        assertFalse(view.findViewById(R.id.prospectActivity_btnSubmit).isEnabled());

        tap(home(), R.id.pms_Status);
        status = next(ProspectStatusActivity.class);
        // The row's Edit button, unlike a plain row tap, opens the form for changes.
        tap(row(page(status, 0).findViewById(R.id.prospect_list), 0).findViewById(R.id.btn_Edit));
        ProspectActivity edit = next(ProspectActivity.class);
        type(edit, R.id.prospectActivity_txtDesc, "Bring the papers");
        // 16:05 is stored as "4:05 PM", without a leading zero.
        pickTime(edit.findViewById(R.id.prospectActivity_txtTime), 16, 5);
        tap(edit, R.id.prospectActivity_btnSubmit);
        answer("No");
        assertEquals("Prospect Activity Update Successfully !!!", toast());
        // A count of 1 shows that the edit updated the row rather than adding one.
        assertEquals("1|Bring the papers|4:05 PM", value("select count(*)||'|'||Activity_Description||'|'||Activity_time from ProspectActivity"));
        assertEquals(ProspectActivityList.class.getName(), started().getComponent().getClassName());

        tap(home(), R.id.pms_Status);
        status = next(ProspectStatusActivity.class);
        // The list view is kept so that its adapter count after the delete can be read without
        // reopening the screen.
        ListView all = page(status, 0).findViewById(R.id.prospect_list);
        tap(row(all, 0).findViewById(R.id.btn_Delete));
        answer("Yes");
        assertEquals("Activity Deleted Successfully !!", toast());
        assertEquals(0, all.getAdapter().getCount());
        // Deletion is soft: the row stays, marked Is_Deleted "Y".
        assertEquals("Y", value("select Is_Deleted from ProspectActivity"));
    }
}

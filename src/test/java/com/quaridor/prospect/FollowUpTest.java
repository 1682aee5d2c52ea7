/*
 * Drives the follow-up screens through their real views and checks the results both on screen and
 * in the app's SQLite tables. updateFirstPending walks from home to the status screen, then to its
 * pending page, then to the first row's edit button, which opens ActivityStatusUpdate. It asserts
 * that exactly one entry is pending, so each test seeds exactly one activity first. One test
 * completes an activity and follows it into the sales lists and history. The other postpones an
 * activity with the calendar faked and checks the text message that is sent.
 */
package com.quaridor.prospect;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.ListView;

import com.quaridor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import static com.quaridor.prospect.Crm.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Follow-ups: the pending list, a status update, a postponement, the sales lists and the history. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    /**
     * Fails unless exactly one activity is pending, so callers must seed a single activity before
     * calling it.
     */
    private static ActivityStatusUpdate updateFirstPending() {
        tap(home(), R.id.pms_Status);
        ProspectStatusActivity status = next(ProspectStatusActivity.class);
        ListView pending = page(status, 1).findViewById(R.id.prospect_list);
        assertEquals(1, pending.getAdapter().getCount());
        tap(row(pending, 0).findViewById(R.id.btn_Edit));
        return next(ActivityStatusUpdate.class);
    }

    @Test
    public void completedActivityLeavesThePendingListAndShowsAsASaleOpenWithItsHistory() {
        String ravi = prospect("Ravi", "9876543210", "Hot", "");
        activity(ravi, day(0), 10);
        ActivityStatusUpdate update = updateFirstPending();
        assertEquals("Ravi Rao", text(update, R.id.txtComplete_ProspName));
        choose(update, R.id.spinnerComplete_prospStatus, "Open");
        tap(update, R.id.btnComplete_btnSubmit);
        // Choosing only the prospect status is refused until an activity status is also chosen.
        assertEquals("Please Select Activity Status !!!", toast());
        choose(update, R.id.spinnerComplete_Status, "Completed");
        type(update, R.id.txtComplete_EditDesc, "Met, wants a quote");
        tap(update, R.id.btnComplete_btnSubmit);
        assertTrue(dialogMessage().startsWith("Record Updated Successfully !"));
        // After "No" the flow lands on the status screen, which next picks up below.
        answer("No");
        // Joining the columns with '|' lets one value call check all three.
        assertEquals("Open|Completed|Met, wants a quote", value("select AStatus||'|'||Act_Status||'|'||ActUp_Desc from ProspectActivity"));

        ProspectStatusActivity status = next(ProspectStatusActivity.class);
        // The completed activity has left page 1 (pending) and now appears on page 2 (completed).
        assertEquals(0, ((ListView) page(status, 1).findViewById(R.id.prospect_list)).getAdapter().getCount());
        assertEquals(1, ((ListView) page(status, 2).findViewById(R.id.prospect_listComplete)).getAdapter().getCount());

        // The prospect status "Open" puts the prospect on the sale-open list, and the sale-close
        // list stays empty.
        tap(page(home(), 1).findViewById(R.id.prospectManagement_btnSaleOpen));
        ActivityProspectOpenList open = next(ActivityProspectOpenList.class);
        assertEquals("Ravi Rao", text(row(open.findViewById(R.id.prospect_list), 0), R.id.prospectList_Name));
        tap(page(home(), 1).findViewById(R.id.prospectManagement_btnSaleClose));
        assertEquals(0, ((ListView) next(ActivityProspectOpenList.class).findViewById(R.id.prospect_list)).getAdapter().getCount());

        // The history screen has no entry point in the app; it is opened as its code expects.
        ProspectActivityHistoryReport history = open(new Intent(app(), ProspectActivityHistoryReport.class)
                .putExtra("proID", ravi), ProspectActivityHistoryReport.class);
        // The count covers the single completed activity.
        assertEquals("1 Records", text(history, R.id.txtCount));
        assertEquals("Met, wants a quote", text(row(history.findViewById(R.id.prospect_list), 0), R.id.prospectList_proDesc));
    }

    @Test
    public void postponedActivityMovesKeepsTheOldScheduleInTheLogAndTextsTheProspect() {
        FakeProvider.install(CalendarContract.AUTHORITY, new String[]{"_id"});
        activity(prospect("Ravi", "9876543210", "Hot", ""), day(0), 10);
        app().getSharedPreferences("DigitalCardUrl", Context.MODE_PRIVATE).edit().putString("url", "https://card.example/agents/9876500000/digital-card").commit();
        ActivityStatusUpdate update = updateFirstPending();
        choose(update, R.id.spinnerComplete_prospStatus, "Open");
        choose(update, R.id.spinnerComplete_Status, "Postponed");
        // Choosing "Postponed" reveals the reminder section that the new date and time belong to.
        assertEquals(View.VISIBLE, update.findViewById(R.id.rel_Reminder).getVisibility());
        tap(update, R.id.btnComplete_btnSubmit);
        // Submitting with no new date is refused.
        assertEquals("Prospect Activity Date Can't Be Blank !!!", toast());

        // The new slot is tomorrow at 11:30.
        pickDate(update.findViewById(R.id.txtComplete_EditADate), day(1));
        pickTime(update.findViewById(R.id.txtComplete_EditATime), 11, 30);
        // Opening the time picker again and cancelling it keeps the time picked.
        tap(update.findViewById(R.id.txtComplete_EditATime));
        ShadowDialog.getLatestDialog().cancel();
        // "1 Hour" should give a reminder at 10:30 on the same day and a 60-minute calendar
        // reminder.
        choose(update, R.id.spinnerComplete_RemindMe, "1 Hour");
        tap(update, R.id.btnComplete_btnSubmit);
        // The confirmation after submitting is answered "Yes" before the text message and the
        // stored rows are checked.
        answer("Yes");

        // With the card link the greeting needs more than one part.
        ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("9876543210", sms.getDestinationAddress());
        assertTrue(sms.getParts().size() > 1);
        assertTrue(String.join("", sms.getParts()).contains("Thanks for giving me your precious time on " + shown(day(1)) + ", 11:30 AM"));
        // The worked case is an activity on day(1) at 11:30 AM with a reminder one hour earlier at
        // 10:30 AM on the same date. The status stays Pending, and AHour and AMinute hold 11 and
        // 30.
        assertEquals(shown(day(1)) + "|11:30 AM|" + shown(day(1)) + "|10:30 AM|Pending|11:30",
                value("select Activity_Date||'|'||Activity_time||'|'||Reminder_Date||'|'||Reminder_Time||'|'||Act_Status"
                        + "||'|'||AHour||':'||AMinute from ProspectActivity"));
        // The log keeps the seeded slot: day(0) at hour 10, shown as 10:00 AM.
        assertEquals(shown(day(0)) + "|10:00 AM", value("select Activity_Date||'|'||Activity_time from Prospect_ActivityLog"));
        // The logged reminder insert holds the 60 minutes chosen as "1 Hour".
        assertEquals(60L, (long) FakeProvider.insertedInto("reminders").getAsLong(CalendarContract.Reminders.MINUTES));
        assertEquals(ProspectStatusActivity.class.getName(), started().getComponent().getClassName());
    }
}

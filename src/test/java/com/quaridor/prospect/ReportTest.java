/*
 * Tests the report screens that are opened from page 1 of home, covering appointments, birthdays,
 * anniversaries, missing e-mail and client lists. report() taps a given button there and returns
 * the report screen it opens. names() reads every item title, section captions included. pdf()
 * follows the chooser intent to the exported file and extracts its first page with iText. in1990
 * builds dates whose day and month are relative to today but whose year is 1990, so the birthday
 * and anniversary windows cannot depend on age.
 */
package com.quaridor.prospect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;


import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.quaridor.R;
import com.quaridor.bimagyan.EventSubSectionChangeActivity;
import com.quaridor.model.Item;
import com.quaridor.model.PersonalisedEventRealmModel;
import com.quaridor.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.realm.Realm;

import static com.quaridor.prospect.Crm.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reports: today's and the next days' appointments with PDF, birthdays and anniversaries,
 * missing e-mail, and the client lists with PDF. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private static ProspectReportActivity report(int button) {
        tap(page(home(), 1).findViewById(button));
        return next(ProspectReportActivity.class);
    }

    /**
     * Captions such as "Belated" are adapter items too, so they appear in the returned list
     * between the prospect names.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Item) list.getAdapter().getItem(i)).getTitle());
        }
        return names;
    }

    /** The text of the first page of the PDF that the chooser offers to open. */
    private static String pdf() throws Exception {
        // The chooser wraps the real intent in EXTRA_INTENT, and its data URI path starts with
        // "/external_files/".
        Uri uri = ((Intent) started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        // Stripping that prefix gives the path under getExternalFilesDir(null), so
        // "/external_files/a.pdf" becomes "a.pdf" in that folder.
        File file = new File(app().getExternalFilesDir(null), uri.getPath().replaceFirst("^/external_files/", ""));
        return PdfTextExtractor.getTextFromPage(new PdfReader(file.getPath()), 1);
    }

    /** A birthday or anniversary on the day so many days from today, in 1990. */
    private static String in1990(int fromToday) {
        Calendar day = day(fromToday);
        day.set(Calendar.YEAR, 1990);
        return iso(day);
    }

    @Test
    public void todayAndNextSevenDaysListThePendingActivitiesAndExportThemToPdf() throws Exception {
        // Seeds activities today, in 6 days and in 7 days, to mark the edges of both appointment
        // lists.
        activity(prospect("Ravi", "9876543210", "Hot", ""), day(0), 10);
        activity(prospect("Sita", "9876543211", "Warm", ""), day(6), 11);
        activity(prospect("Mohan", "9876543212", "Cold", ""), day(7), 12);

        ProspectReportActivity today = report(R.id.prospectManagement_btnTodayAppointment);
        // Only today's activity is listed.
        assertEquals("[Ravi Rao]", names(today.findViewById(R.id.prospect_list)).toString());
        // Without the call permission a confirmed call opens the dialer with the number.
        tap(row(today.findViewById(R.id.prospect_list), 0).findViewById(R.id.btn_phoneCall));
        answer("Yes");
        assertEquals("tel:9876543210", started(Intent.ACTION_DIAL).getDataString());
        type(today, R.id.txt_Search, "Rav");
        tap(today, R.id.btn_Search);
        // The search "Rav" still finds the one record.
        assertEquals("1 Records", text(today, R.id.txtCount));
        assertNotNull(shadowOf(today).getOptionsMenu().findItem(R.id.action_pdf));
        shadowOf(today).clickMenuItem(R.id.action_pdf);
        assertTrue(pdf().contains("Ravi Rao"));

        ProspectReportActivity next = report(R.id.prospectManagement_btnNext7DaysAppointment);
        // Days 0 and 6 are listed and day 7 is not, so the seven-day list runs from today through
        // day 6.
        assertEquals("[Ravi Rao, Sita Rao]", names(next.findViewById(R.id.prospect_list)).toString());
    }

    @Test
    public void birthdaysFromTwoDaysAgoToFiveDaysAheadWithCallAndGreetings() {
        // Birthdays fall at -3, -2, 0, 5 and 6 days. The mobiles are "98765432" followed by 10+d,
        // so d=-3 gives "9876543207", d=0 gives "9876543210" and d=6 gives "9876543216".
        for (int d : new int[]{-3, -2, 0, 5, 6}) {
            prospect("Day" + d, "98765432" + (10 + d), "Hot", in1990(d));
        }
        ProspectReportActivity birthdays = report(R.id.prospectManagement_btnBirthdayList);
        ListView list = birthdays.findViewById(R.id.prospect_list);
        // Only -2 through 5 fall in the window. The count of 3 covers prospects only and leaves
        // out the two captions.
        assertEquals("[Belated, Day-2 Rao, Today's & Next 5 Days, Day0 Rao, Day5 Rao]", names(list).toString());
        assertEquals("3 Records", text(birthdays, R.id.txtCount));

        // Row 3 is the day-0 prospect, whose mobile is 9876543210.
        View today = row(list, 3);
        tap(today.findViewById(R.id.btn_phoneCall));
        answer("Yes");
        assertEquals("tel:9876543210", started(Intent.ACTION_DIAL).getDataString());
        tap(today.findViewById(R.id.btn_SendSMS));
        // Without a stored greeting the SMS button starts nothing.
        assertNull("no birthday greeting is stored yet", started());
        tap(today.findViewById(R.id.btn_birthdaySMS));

        // The greeting is stored while the message dialog is open.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        PersonalisedEventRealmModel greeting = new PersonalisedEventRealmModel();
        greeting.setEventId(41);
        greeting.setEventName("Birthday");
        greeting.setSubcategoryid(String.valueOf(Constant.Birthday_ID));
        greeting.setEventdate("2026-01-01");
        realm.copyToRealm(greeting);
        realm.commitTransaction();
        // Answering "Send" builds a text message to send through an ACTION_SENDTO intent.
        answer("Send");
        assertTrue(started(Intent.ACTION_SENDTO).getStringExtra("sms_body").startsWith("Wish You a Very Happy Birthday"));
        // With a greeting now stored, the same button opens the card screen with the event id
        // passed as the string "41".
        tap(today.findViewById(R.id.btn_SendSMS));
        Intent cards = started();
        assertEquals(EventSubSectionChangeActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals("41", cards.getStringExtra(Constant.EVENT_ID));
    }

    @Test
    public void anniversariesAndMissingEmailsAreListed() {
        String ravi = prospect("Ravi", "9876543210", "Hot", "");
        prospect("Sita", "9876543211", "Warm", "");
        // Writes straight to the app's database to give the first prospect an e-mail and an
        // anniversary tomorrow.
        app().openOrCreateDatabase("psm01_Insurepedia", Context.MODE_PRIVATE, null).execSQL(
                "update Prospect_Master set ADate=?, Email_Id='ravi@example.com' where ID=?", new Object[]{in1990(1), ravi});

        // The button with this id is expected to open the anniversary list.
        ProspectReportActivity anniversaries = report(R.id.prospectManagement_btnMissingMobileNo);
        // The "Belated" caption is shown even with no belated entry under it.
        assertEquals("[Belated, Today's & Next 5 Days, Ravi Rao]", names(anniversaries.findViewById(R.id.prospect_list)).toString());
        ProspectReportActivity missing = report(R.id.prospectManagement_btnMissingEmailList);
        // Only the prospect with no e-mail is listed.
        assertEquals("[Sita Rao]", names(missing.findViewById(R.id.prospect_list)).toString());
        assertEquals("Sita Rao", text(row(missing.findViewById(R.id.prospect_list), 0), R.id.prospectList_Name));
    }

    @Test
    public void clientListFiltersNewAndExistingProspectsByStatusAndExportsThemAll() throws Exception {
        prospect("Ravi", "9876543210", "Hot", "");
        prospect("Sita", "9876543211", "Cold", "");
        // Marks the second prospect as an existing customer, so it moves from page 0 (new) to page
        // 1 (existing).
        app().openOrCreateDatabase("psm01_Insurepedia", Context.MODE_PRIVATE, null).execSQL(
                "update Prospect_Master set Is_Customer='Existing' where First_Name='Sita'");
        tap(page(home(), 1).findViewById(R.id.prospectManagement_btnClientList));
        ProspectClientList clients = next(ProspectClientList.class);

        View fresh = page(clients, 0);
        tap(fresh.findViewById(R.id.rdColdN));
        // The Cold filter on the new page finds nothing, because the Cold prospect is on the
        // existing page.
        assertEquals("0 Records", text(fresh, R.id.txtCountN));
        tap(fresh.findViewById(R.id.rdHotN));
        assertEquals("Ravi Rao", text(row(fresh.findViewById(R.id.prospect_listN), 0), R.id.prospectList_Name));
        View existing = page(clients, 1);
        assertEquals("Sita Rao", text(row(existing.findViewById(R.id.prospect_list), 0), R.id.prospectList_Name));

        shadowOf(clients).clickMenuItem(R.id.action_pdf);
        String pdf = pdf();
        // The export takes in prospects from both pages.
        assertTrue(pdf.contains("Ravi") && pdf.contains("Sita"));
        // Exporting leaves the client list open.
        assertFalse(clients.isFinishing());
    }
}

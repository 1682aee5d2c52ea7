/*
 * Covers the event and greeting screens reached from the shell's notifications menu item and from
 * the dashboard's greetings section. Helpers read heading texts of a filled list, find the
 * notifications item by building the options menu into a RoboMenu, and open one card of the event
 * notification screen. Tests check that fetched events are stored in Realm and listed again
 * offline, that a greeting opens the full image screen, that the language switch selects Hindi
 * greetings, that a birthday today leads to birthday greetings, and that the birthday list splits
 * prospects into belated and coming days. Prospects are written through MyDataBase before the
 * screens that read them open.
 */
package com.quaridor.bimagyan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.quaridor.R;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.model.Item;
import com.quaridor.model.PersonalisedEventRealmModel;
import com.quaridor.utils.Constant;
import com.quaridor.utils.MyDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.realm.Realm;

import static com.quaridor.bimagyan.ContentHost.filled;
import static com.quaridor.bimagyan.ContentHost.open;
import static com.quaridor.bimagyan.ContentHost.row;
import static com.quaridor.bimagyan.ContentHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GreetingsTest {

    @Before
    public void signIn() throws Exception {
        // Runs before each test so the shell, menus and lists start signed in.
        ContentHost.signIn();
    }

    private static List<String> events(android.app.Activity screen, int listId) {
        List<String> names = new ArrayList<>();
        // The loop bound comes from filled's list each step; each row's tvHeading text is
        // collected in adapter order.
        for (int i = 0; i < filled(screen, listId).getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(screen, listId, i).findViewById(R.id.tvHeading)).getText().toString());
        }
        return names;
    }

    /** The shell's Notifications item, as its options menu shows it. */
    private static MenuItem notificationsItem(FirstStatupActivity shell) {
        // A fresh RoboMenu each call lets the item title reflect the unread flag at the moment the
        // shell inflates it.
        RoboMenu menu = new RoboMenu(shell);
        shell.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.action_notifications);
    }

    /** The events of a card as the event notification screen, opened from the shell, lists (and stores) them. */
    private static EventNotificationSubChangeActivity notifications(FirstStatupActivity shell, int card) {
        // Selecting the item opens EventNotification; clicking the given card then opens the event
        // list screen that is returned.
        shell.onOptionsItemSelected(notificationsItem(shell));
        open(EventNotification.class).findViewById(card).performClick();
        return open(EventNotificationSubChangeActivity.class);
    }

    private static int position(List<String> names, String name) {
        // Asserting presence first makes a missing name fail with the whole list in the message
        // instead of giving an index of -1.
        assertTrue(names + " has " + name, names.contains(name));
        return names.indexOf(name);
    }

    @Test
    public void eventNotificationStoresTheEventsAndOpensTheirGreetingsToShare() {
        assertEquals("Notifications", notificationsItem(ContentHost.shell()).getTitle().toString());
        // A push notification received meanwhile (its unread flag) is marked by the next shell.
        ContentHost.app().getSharedPreferences("Notification_dot", Context.MODE_PRIVATE).edit().putString("NDot", "1").apply();
        FirstStatupActivity shell = Robolectric.buildActivity(FirstStatupActivity.class).setup().get();
        // The unread flag was written before this shell was built, so its notifications title
        // carries a bullet.
        assertEquals("Notifications •", notificationsItem(shell).getTitle().toString());
        EventNotificationSubChangeActivity festivals = notifications(shell, R.id.Festivals);
        List<String> names = events(festivals, R.id.verticalRecyclerView);
        assertEquals(3, names.size());
        // The three listed festivals match three stored rows under the Festivals sub-menu id,
        // which is stored as a string.
        assertEquals(3, Realm.getDefaultInstance().where(PersonalisedEventRealmModel.class).equalTo("subcategoryid", String.valueOf(Constant.Festivals_ID)).count());
        int christmas = position(names, "Christmas");
        String date = ((Button) row(festivals, R.id.verticalRecyclerView, christmas).findViewById(R.id.text_date)).getText().toString();
        // The date reads day/month/year; only the prefix is checked, as the year depends on the
        // current date.
        assertTrue(date, date.startsWith("25/12/"));

        tap(festivals, R.id.verticalRecyclerView, christmas);
        EventSubSectionChangeActivity greetings = open(EventSubSectionChangeActivity.class);
        assertEquals("Christmas", ((TextView) greetings.findViewById(R.id.tvTitle)).getText().toString());
        filled(greetings, R.id.verticalRecyclerView);
        assertEquals("Merry Christmas", ((TextView) row(greetings, R.id.verticalRecyclerView, 0).findViewById(R.id.tvHeading)).getText().toString());

        // A download without free space says so and lets the agent go on.
        ShadowStatFs.registerStats(greetings.getFilesDir(), 100, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYES).performClick();
        ContentHost.until(() -> "Insufficient Storage Memory !!!".equals(ShadowToast.getTextOfLatestToast()));
        // After the storage toast the download dialog is closed, and picking a greeting still
        // opens the full image screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        FullImageTest.pick(greetings, 0, "Ravi", false);
        FullImageActivity full = open(FullImageActivity.class);
        assertEquals("Merry Christmas", full.imageTitle);
        assertEquals("9876543210", full.srMobile);

        // Offline the stored events are listed.
        ContentHost.offline();
        // Rebuilt offline from the same intent, the screen must list as many events as the online
        // one did, read from Realm.
        EventNotificationSubChangeActivity offline = Robolectric.buildActivity(EventNotificationSubChangeActivity.class, festivals.getIntent()).setup().get();
        assertEquals(names.size(), filled(offline, R.id.verticalRecyclerView).getAdapter().getItemCount());
    }

    @Test
    public void offlineTheDownloadedGreetingsOfAnEventShowWhileANewOneWaits() {
        EventNotificationSubChangeActivity festivals = notifications(ContentHost.shell(), R.id.Festivals);
        tap(festivals, R.id.verticalRecyclerView, position(events(festivals, R.id.verticalRecyclerView), "Christmas"));
        Intent christmas = ContentHost.started(EventSubSectionChangeActivity.class);
        filled(Robolectric.buildActivity(EventSubSectionChangeActivity.class, christmas).setup().get(), R.id.verticalRecyclerView);
        // Confirms the download prompt; the wait ends on the success toast, once the greeting
        // images are saved.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYES).performClick();
        ContentHost.until(() -> "Download Successfully !!".equals(ShadowToast.getTextOfLatestToast()));
        // A greeting the server adds later is stored without its image.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Stored under primary key 1099 for event id 204 with a heading but no image path.
        ImageViewRealmModel added = realm.createObject(ImageViewRealmModel.class, 1099);
        added.setEventid(204);
        added.setLanguage(Constant.English);
        added.setHeading_name("Season's Greetings");
        realm.commitTransaction();

        ContentHost.offline();
        EventSubSectionChangeActivity offline = Robolectric.buildActivity(EventSubSectionChangeActivity.class, christmas).setup().get();
        filled(offline, R.id.verticalRecyclerView);
        // The list stays visible with the downloaded greeting first even though one stored row
        // lacks an image.
        assertEquals(View.VISIBLE, offline.findViewById(R.id.verticalRecyclerView).getVisibility());
        assertEquals("Merry Christmas", ((TextView) row(offline, R.id.verticalRecyclerView, 0).findViewById(R.id.tvHeading)).getText().toString());
    }

    @Test
    public void greetingsOfAnEventShowInTheChosenLanguage() {
        EventNotificationSubChangeActivity specialDays = notifications(ContentHost.shell(), R.id.Special_Days);
        tap(specialDays, R.id.verticalRecyclerView, position(events(specialDays, R.id.verticalRecyclerView), "Independence Day"));
        EventSubSectionChangeActivity greetings = open(EventSubSectionChangeActivity.class);
        // Its only greeting is in Hindi.
        ContentHost.until(() -> greetings.findViewById(R.id.layoutError).getVisibility() == View.VISIBLE);
        ((Switch) greetings.findViewById(R.id.switchLang)).setChecked(true);
        // Once Hindi is switched on the list fills with the Hindi greeting.
        filled(greetings, R.id.verticalRecyclerView);
        assertEquals("स्वतंत्रता दिवस", ((TextView) row(greetings, R.id.verticalRecyclerView, 0).findViewById(R.id.tvHeading)).getText().toString());
    }

    @Test
    public void greetingsSectionListsTheEventsTheStartStoredForEachCategory() {
        FirstStatupActivity shell = ContentHost.shell();
        // The section lists events from Realm, so the test waits for the stored rows before
        // opening it.
        greetingEventsStored();

        tap(shell, R.id.recycler_dashboard, 4);
        tap(shell, R.id.recyclerView, 0);
        EventChangeActivity categories = open(EventChangeActivity.class);
        assertEquals("Festivals", ((TextView) categories.findViewById(R.id.tvTitle)).getText().toString());
        List<String> names = events(categories, R.id.verticalRecyclerView);
        assertEquals(3, names.size());
        tap(categories, R.id.verticalRecyclerView, position(names, "New Year"));
        EventSubSectionChangeActivity greetings = open(EventSubSectionChangeActivity.class);
        filled(greetings, R.id.verticalRecyclerView);
        assertEquals("Happy New Year", ((TextView) row(greetings, R.id.verticalRecyclerView, 0).findViewById(R.id.tvHeading)).getText().toString());

        tap(categories, R.id.horizontalRecyclerView, 1);
        // The wait needs both a visible list and the Birthday title, so the old Festivals rows are
        // not read by mistake.
        ContentHost.until(() -> categories.findViewById(R.id.verticalRecyclerView).getVisibility() == View.VISIBLE
                && "Birthday".equals(((TextView) categories.findViewById(R.id.tvTitle)).getText().toString()));
        assertEquals(Arrays.asList("Birthday Wishes"), events(categories, R.id.verticalRecyclerView));
    }

    /** Waits for the events of the greeting sub-menus the shell's start stores (all rows of the stand-in). */
    private static void greetingEventsStored() {
        // Eight is the total number of event rows the tests expect across all greeting sub-menus.
        ContentHost.until(() -> Realm.getDefaultInstance().where(PersonalisedEventRealmModel.class).count() == 8);
    }

    @Test
    public void greetingButtonOfABirthdayTodayOpensTheBirthdayGreetings() {
        FirstStatupActivity shell = ContentHost.shell();
        MyDataBase prospects = new MyDataBase(ContentHost.app());
        prospects.open();
        Calendar day = Calendar.getInstance();
        // Going back thirty years keeps today's day and month, so the saved prospect's birthday is
        // today.
        day.add(Calendar.YEAR, -30);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        prospects.saveProspectMaster("1", "Meera", "Shah", date, "", "9000000001", "", "", "", "N", "Hot", date,
                "", "", "", "", "", "", "A", "");
        prospects.close();
        greetingEventsStored();

        shell.onOptionsItemSelected(notificationsItem(shell));
        open(EventNotification.class).findViewById(R.id.birthday).performClick();
        Birthday_Notification birthdays = open(Birthday_Notification.class);
        ListView list = birthdays.findViewById(R.id.prospect_list);
        // The prospect is read as the last adapter entry, since header entries also occupy
        // positions in the list.
        int meera = list.getAdapter().getCount() - 1;
        assertEquals("Meera Shah", ((Item) list.getAdapter().getItem(meera)).getTitle());
        list.getAdapter().getView(meera, null, list).findViewById(R.id.btn_SendSMS).performClick();
        EventSubSectionChangeActivity greetings = open(EventSubSectionChangeActivity.class);
        assertEquals("Birthday Wishes", ((TextView) greetings.findViewById(R.id.tvTitle)).getText().toString());
        filled(greetings, R.id.verticalRecyclerView);
        assertEquals("Happy Birthday", ((TextView) row(greetings, R.id.verticalRecyclerView, 0).findViewById(R.id.tvHeading)).getText().toString());
    }

    @Test
    public void eventListComesFromTheServerAndNeedsANetwork() {
        // Carries the same dashboard name, parent id and sub-menu id a dashboard tap would pass.
        Intent festivals = new Intent(ContentHost.app(), EventActivity.class)
                .putExtra(Constant.DASHBOARD, Constant.Festivals)
                .putExtra(Constant.PARENT_ID, Constant.Greetings_ID)
                .putExtra(Constant.SUB_MENU_ID, Constant.Festivals_ID);
        EventActivity online = Robolectric.buildActivity(EventActivity.class, festivals).setup().get();
        List<String> names = events(online, R.id.recyclerView);
        assertEquals(3, names.size());
        tap(online, R.id.recyclerView, position(names, "Makar Sankranti"));
        Intent greetings = ContentHost.started(EventSubSectionChangeActivity.class);
        // The started greetings intent carries the picked event's id as a string.
        assertEquals("203", greetings.getStringExtra(Constant.EVENT_ID));

        ContentHost.offline();
        // Offline the same intent raises an alert dialog instead of a list.
        Robolectric.buildActivity(EventActivity.class, festivals).setup();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void birthdayListShowsProspectsWithBirthdaysInTheComingFiveDays() {
        MyDataBase prospects = new MyDataBase(ContentHost.app());
        prospects.open();
        // Each entry is id, first name and day offset from today: -1 is yesterday and belated, 2
        // falls inside the next five days, 9 falls outside, so only two records are counted.
        String[][] born = {{"1", "Meera", "-1"}, {"2", "Ravi", "2"}, {"3", "Kiran", "9"}};
        for (String[] p : born) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, Integer.parseInt(p[2]));
            day.add(Calendar.YEAR, -30);
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
            prospects.saveProspectMaster(p[0], p[1], "Shah", date, "", "900000000" + p[0], "", "", "", "N", "Hot", date,
                    "", "", "", "", "", "", "A", "");
        }
        prospects.close();

        EventNotification notification = Robolectric.buildActivity(EventNotification.class).setup().get();
        notification.findViewById(R.id.birthday).performClick();
        Birthday_Notification birthdays = open(Birthday_Notification.class);
        assertEquals("2 Records", ((TextView) birthdays.findViewById(R.id.txtCount)).getText().toString());
        ListView list = birthdays.findViewById(R.id.prospect_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((Item) list.getAdapter().getItem(i)).getTitle());
        }
        // Each header entry precedes its prospects; the prospect nine days away is not listed.
        assertEquals(Arrays.asList("Belated", "Meera Shah", "Today's & Next 5 Days", "Ravi Shah"), rows);

        // Position 3 is the second prospect's row, after two headers and the belated prospect.
        View ravi = list.getAdapter().getView(3, null, list);
        ravi.findViewById(R.id.btn_birthdaySMS).performClick();
        AlertDialog wish = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Wish You a Very Happy Birthday...!\nRegards: Asha",
                ((EditText) wish.findViewById(R.id.editTextDialogUserInput)).getText().toString());
        wish.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work so the SMS intent started after the dialog button is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent sms = shadowOf(ContentHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The number is the prefix 900000000 with the prospect id 2 appended.
        assertEquals("smsto:9000000002", sms.getDataString());
    }
}

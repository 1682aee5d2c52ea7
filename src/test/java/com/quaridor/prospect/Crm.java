package com.quaridor.prospect;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quaridor.R;
import com.quaridor.bimagyan.FirstStatupActivity;
import com.quaridor.bimagyan.MainFragmentChange;
import com.quaridor.bimagyan.SignedIn;
import com.quaridor.utils.Constant;
import com.quaridor.utils.MyDataBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the prospect screens as a user takes them, and reads of what they stored. */
final class Crm {
    static final String AGENT = "501";

    private Crm() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The prospect home as the dashboard tile opens it, for the signed-in agent. */
    static ProspectFragment home() {
        FirstStatupActivity.CUSTOMER_ID_GLOBLE = AGENT;
        seen.clear();
        return open(new Intent(app(), ProspectFragment.class), ProspectFragment.class);
    }

    /** The prospect home as the dashboard's Prospect Management opens it, for an agent signed in on this phone. */
    static ProspectFragment signedInHome() throws IOException {
        SignedIn.freshProcess();
        FirstStatupActivity shell = SignedIn.shell();
        ((MainFragmentChange) shell.getFragmentManager().findFragmentById(R.id.frame_container)).getOption(Constant.Prospect_Management, "0", 1);
        seen.clear();
        return next(ProspectFragment.class);
    }

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen the last one started, which must be of the given type. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(intent, type);
    }

    static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    private static final List<Intent> seen = new ArrayList<>();

    /** The first intent started with this action since the home screen was opened. */
    static Intent started(String action) {
        for (Intent i = started(); i != null; i = started()) {
            seen.add(i);
        }
        for (Intent i : seen) {
            if (action.equals(i.getAction())) {
                seen.remove(i);
                return i;
            }
        }
        throw new AssertionError("nothing started for " + action);
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Fills the entry form as a user does for a new client prospect. */
    static void fill(Activity form, String name, String mobile) {
        type(form, R.id.prospectData_txtName, name);
        type(form, R.id.prospectData_txtLastName, "Rao");
        type(form, R.id.prospectData_txtMobile, mobile);
        choose(form, R.id.prospectData_txtRef, "Friend");
        check(form, R.id.prospectData_radioHot);
        check(form, R.id.prospectActivity_rdClient);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void check(Activity a, int id) {
        ((CompoundButton) a.findViewById(id)).setChecked(true);
    }

    static void choose(Activity a, int id, String item) {
        Spinner spinner = a.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the button of the latest alert dialog that carries this label. */
    static void answer(String label) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", dialog);
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            if (dialog.getButton(which) != null && label.contentEquals(dialog.getButton(which).getText())) {
                dialog.getButton(which).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + label + " in " + shadowOf(dialog).getMessage());
    }

    static String dialogMessage() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Taps a date field and sets the day in the picker it opens. */
    static void pickDate(View field, Calendar day) {
        tap(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void pickTime(View field, int hour, int minute) {
        tap(field);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static Calendar day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return day;
    }

    static String iso(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    static String shown(Calendar day) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(day.getTime());
    }

    /** The view of a page of a tabbed screen, once its tab is selected. */
    static View page(AppCompatActivity host, int index) {
        host.getSupportActionBar().setSelectedNavigationItem(index);
        idle();
        return host.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.prospectPager + ":" + index).getView();
    }

    /** Row i of a list, laid out as the list shows it. */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** A prospect saved as the data-entry form saves it (flag "T", client); returns its id. */
    static String prospect(String first, String mobile, String status, String bDate) {
        FirstStatupActivity.CUSTOMER_ID_GLOBLE = AGENT;
        MyDataBase db = new MyDataBase(app());
        db.open();
        db.saveAndUpdateProspectMaster("0", first, "Rao", "", "", mobile, "", "Self", "", "New", status,
                bDate, "", "", "", "", "", iso(day(0)), "T", "P");
        return db.ReadActivityId(mobile);
    }

    /** A pending activity of a prospect, saved as ProspectActivity saves it; returns its id. */
    static String activity(String prospectId, Calendar on, int hour) {
        MyDataBase db = new MyDataBase(app());
        db.open();
        String id = String.valueOf(db.loadActId());
        db.saveandUpdateProspectActivity(id, prospectId, shown(on), iso(on), hour + ":00 AM", "Tel", "Follow Up",
                "Policy talk", "Ontime", shown(on), iso(on), hour + ":00 AM", String.valueOf(hour), "0",
                String.valueOf(hour), "0", "T");
        return id;
    }

    /** One value of the app's prospect database. */
    static String value(String sql, String... args) {
        SQLiteDatabase db = app().openOrCreateDatabase("psm01_Insurepedia", Context.MODE_PRIVATE, null);
        try (Cursor c = db.rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}

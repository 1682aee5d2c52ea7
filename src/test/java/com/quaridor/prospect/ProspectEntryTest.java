/*
 * Drives the prospect list and the prospect form through their views and checks Prospect_Master
 * with SQL after each step. list() opens the master list from home, and newProspectForm() uses the
 * list's Add menu item to open a blank form. Tests either seed prospects directly with prospect()
 * or enter them through the form. They then cover read-only viewing, editing, searching, soft
 * deletion, filling from a picked contact and the form's validation messages.
 */
package com.quaridor.prospect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.RadioButton;

import com.quaridor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.quaridor.prospect.Crm.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Prospects: add, view, edit, search, delete, fill from the contacts, and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ProspectEntryTest {

    private static ProspectMasterList list() {
        tap(home(), R.id.pms_List);
        return next(ProspectMasterList.class);
    }

    /**
     * Reaches the form through the list, so the list is the screen that back returns to.
     */
    private static ProspectDataActivity newProspectForm() {
        shadowOf(list()).clickMenuItem(R.id.action_Add);
        return next(ProspectDataActivity.class);
    }

    @Test
    public void addedProspectIsListedAndOpensReadOnly() {
        ProspectDataActivity form = newProspectForm();
        fill(form, "Ravi", "9876543210");
        // A birth date 9000 days back is stored in ISO form and shown in the app's display form
        // when the prospect is viewed.
        pickDate(form.findViewById(R.id.prospectData_txtDob), day(-9000));
        tap(form, R.id.prospectData_btnSubmit);
        assertTrue(dialogMessage().startsWith("Record Added Successfully!"));
        // After "No" the form stays open for another entry, as the next two tests rely on.
        answer("No");
        // Efrom is "T" for a prospect added through this form; the delete test shows it becoming
        // "D".
        assertEquals("T", value("select Efrom from Prospect_Master where Mobile_Number='9876543210'"));
        assertEquals(iso(day(-9000)), value("select BDate from Prospect_Master"));

        form.onBackPressed();
        ProspectMasterList list = next(ProspectMasterList.class);
        assertEquals("1 Records", text(list, R.id.txtCount));
        tap(row(list.findViewById(R.id.prospect_list), 0));
        ProspectDataActivity view = next(ProspectDataActivity.class);
        assertEquals("Ravi", text(view, R.id.prospectData_txtName));
        assertEquals(shown(day(-9000)), text(view, R.id.prospectData_txtDob));
        // Hot is expected even though no status was picked, and opening from a list row disables
        // submit, so the view is read-only.
        assertTrue(((RadioButton) view.findViewById(R.id.prospectData_radioHot)).isChecked());
        assertFalse(view.findViewById(R.id.prospectData_btnSubmit).isEnabled());
    }

    @Test
    public void theNextProspectAfterNoIsSavedWithItsOwnDatesAndChoices() {
        ProspectDataActivity form = newProspectForm();
        fill(form, "Ravi", "9876543210");
        pickDate(form.findViewById(R.id.prospectData_txtDob), day(-9000));
        // The date picked in txtDom is stored in ADate.
        pickDate(form.findViewById(R.id.prospectData_txtDom), day(-3000));
        tap(form, R.id.prospectData_btnSubmit);
        answer("No");
        fill(form, "Sita", "9876543211");
        tap(form, R.id.prospectData_btnSubmit);
        assertTrue(dialogMessage().startsWith("Record Added Successfully!"));
        // Both dates are empty for the second prospect, so dates picked for the first one are not
        // carried over, and the status falls back to Hot.
        assertEquals("||Hot|P", value("select BDate||'|'||ADate||'|'||PStatus||'|'||Middle_Name from Prospect_Master where First_Name='Sita'"));
    }

    @Test
    public void editedProspectIsFoundBySearch() {
        prospect("Ravi", "9876543210", "Hot", "");
        prospect("Sita", "9876543211", "Cold", "");
        ProspectMasterList list = list();
        // Edits the row at index 1 of the list.
        tap(row(list.findViewById(R.id.prospect_list), 1).findViewById(R.id.btn_Edit));
        ProspectDataActivity form = next(ProspectDataActivity.class);
        type(form, R.id.prospectData_txtName, "Ravindra");
        type(form, R.id.prospectData_txtMobile, "9876543219");
        check(form, R.id.prospectData_radioWarm);
        tap(form, R.id.prospectData_btnSubmit);
        assertTrue(dialogMessage().startsWith("Record Updated Successfully!"));
        assertEquals("Warm|9876543219", value("select PStatus||'|'||Mobile_Number from Prospect_Master where First_Name='Ravindra'"));
        // The count is still 2, so the edit updated an existing row instead of adding a new one.
        assertEquals("2", value("select count(*) from Prospect_Master"));

        // After "No" the form takes a new prospect, so a known mobile is refused.
        answer("No");
        fill(form, "Sita", "9876543211");
        tap(form, R.id.prospectData_btnSubmit);
        // The second prospect's mobile still exists, so the form refuses it.
        assertEquals("Prospect Already Exist !!!", toast());
        assertEquals("2", value("select count(*) from Prospect_Master"));
        form.onBackPressed();
        list = next(ProspectMasterList.class);
        // "ndra" matches inside the edited first name, and only one record is found.
        type(list, R.id.txt_Search, "ndra");
        tap(list, R.id.btn_Search);
        assertEquals("1 Records", text(list, R.id.txtCount));
    }

    @Test
    public void deletingAProspectWithActivitiesSoftDeletesThemAfterASecondConfirmation() {
        String ravi = prospect("Ravi", "9876543210", "Hot", "");
        activity(ravi, day(1), 10);
        ProspectMasterList list = list();
        tap(row(list.findViewById(R.id.prospect_list), 0).findViewById(R.id.btn_Delete));
        answer("Yes");
        // The first "Yes" has not deleted anything yet; a second dialog first reports the related
        // activity.
        assertEquals("N", value("select Is_Deleted from Prospect_Master"));
        assertTrue(dialogMessage().startsWith("We have found 1 Activity related to Ravi Rao"));
        answer("Yes");
        assertEquals("Prospect Deleted Successfully !!", toast());
        assertEquals("0 Records", text(list, R.id.txtCount));
        // The row is kept but flagged, and Efrom changes from "T" to "D".
        assertEquals("Y|D", value("select Is_Deleted||'|'||Efrom from Prospect_Master"));
        assertEquals("Y", value("select Is_Deleted from ProspectActivity"));
        // the same mobile can then be entered again
        ProspectDataActivity form = newProspectForm();
        fill(form, "Ravi", "9876543210");
        tap(form, R.id.prospectData_btnSubmit);
        assertTrue(dialogMessage().startsWith("Record Added Successfully!"));
    }

    @Test
    public void theFormRejectsABlankNameAShortMobileAndAKnownMobile() {
        prospect("Sita", "9876543211", "Cold", "");
        ProspectDataActivity form = newProspectForm();
        fill(form, "", "9876543210");
        tap(form, R.id.prospectData_btnSubmit);
        // Checks run in this order: name, mobile, duplicate, e-mail. Each step fixes the previous
        // fault so that the next message shows.
        assertEquals("First Name Cant Be Blank !!!", toast());
        fill(form, "Ravi", "987654321");
        tap(form, R.id.prospectData_btnSubmit);
        // A nine-digit mobile gets the same message as a blank one.
        assertEquals("Mobile Number Can't Be Blank !!!", toast());
        fill(form, "Ravi", "9876543211");
        tap(form, R.id.prospectData_btnSubmit);
        assertEquals("Prospect Already Exist !!!", toast());
        type(form, R.id.prospectData_txtMobile, "9876543212");
        type(form, R.id.prospectData_txtEmail, "ravi@");
        tap(form, R.id.prospectData_btnSubmit);
        assertEquals("Invalid Email Address !!!", toast());
        // None of the rejected entries was saved, so only the seeded prospect remains.
        assertEquals("1", value("select count(*) from Prospect_Master"));
    }

    @Test
    public void aPickedContactFillsNameAndMobile() {
        FakeProvider.install(ContactsContract.AUTHORITY,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                new Object[]{"+91 98765 43210", "Ravi Rao"});
        ProspectDataActivity form = newProspectForm();
        tap(form, R.id.btn_Contact);
        Intent pick = started();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The id 7 does not matter, because FakeProvider ignores the URI and answers the same row.
        Uri contact = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7");
        // Hands the picked contact back to the form as if the picker had returned it.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals("9876543210", text(form, R.id.prospectData_txtMobile));
        assertEquals("Ravi Rao", text(form, R.id.prospectData_txtName));
    }

    @Test
    public void editingFromTheActivityPickerAcceptsAValidEmailAndKeepsTheBirthday() {
        // The birthday is tomorrow's date, and it must survive an edit that only changes the
        // e-mail.
        prospect("Ravi", "9876543210", "Hot", iso(day(1)));
        tap(home(), R.id.pms_Activity);
        ProspectActivityList picker = next(ProspectActivityList.class);
        tap(row(picker.findViewById(R.id.prospect_list), 0).findViewById(R.id.btn_Edit));
        // The activity picker's edit button opens Prospect_Data rather than ProspectDataActivity.
        Prospect_Data form = next(Prospect_Data.class);
        type(form, R.id.prospectData_txtEmail, "ravi@example.com");
        tap(form, R.id.prospectData_btnSubmit);
        assertTrue(dialogMessage().startsWith("Record Updated Successfully!"));
        assertEquals("ravi@example.com|" + iso(day(1)), value("select Email_Id||'|'||BDate from Prospect_Master"));
        // The same form rechecks the e-mail on a second submit.
        type(form, R.id.prospectData_txtEmail, "ravi@");
        tap(form, R.id.prospectData_btnSubmit);
        assertEquals("Invalid Email Address !!!", toast());
    }
}

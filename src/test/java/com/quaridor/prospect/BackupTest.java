/*
 * Backs up the prospect tables to the server and restores them through the backup screen reached
 * from the prospect home, then checks the database. The restore test enters a prospect through the
 * form as a signed-in agent, backs up, deletes the prospect, restores, and expects the same row
 * undeleted along with its activity. The refusal test blanks the agent id on the row and expects a
 * failure toast and no backup date row. The sync test applies a server answer directly and checks
 * that only the activity log row takes the new ids.
 */
package com.quaridor.prospect;

import android.content.Context;
import android.content.Intent;

import com.quaridor.R;
import com.quaridor.TestHost;
import com.quaridor.model.PMSMasterSyncAppToWebResponse;
import com.quaridor.utils.MyDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import static com.quaridor.prospect.Crm.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Backup of the prospect tables to the server and restore from it (SOAP, against the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    /**
     * One screen serves both backup and restore; the radio button picks which one submit runs.
     */
    private static PMSRestore backupScreen(ProspectFragment home) {
        tap(home, R.id.pms_Backup);
        return next(PMSRestore.class);
    }

    @Test
    public void restoreBringsBackADeletedProspectFromTheSignedInAgentsBackup() throws Exception {
        // The agent here is signed in through the dashboard rather than given home()'s fixed id.
        ProspectFragment home = signedInHome();
        tap(home, R.id.pms_List);
        ProspectMasterList list = next(ProspectMasterList.class);
        shadowOf(list).clickMenuItem(R.id.action_Add);
        ProspectDataActivity form = next(ProspectDataActivity.class);
        fill(form, "Ravi", "9876543210");
        // 9000 days back is about 24.6 years ago, which becomes the birth date checked after
        // restore.
        pickDate(form.findViewById(R.id.prospectData_txtDob), day(-9000));
        tap(form, R.id.prospectData_btnSubmit);
        answer("No");
        String ravi = value("select ID from Prospect_Master");
        activity(ravi, day(1), 10);
        tap(backupScreen(home), R.id.btn_PMSSubmit);
        // The backup ends asynchronously, so the test polls for its toast; reopening the home then
        // shows today as the last backup date.
        TestHost.until(() -> "Data Backup Successfully !!".equals(toast()));
        assertTrue(text(page(open(new Intent(app(), ProspectFragment.class), ProspectFragment.class), 0), R.id.refer_bottomMsg)
                .startsWith("Last Backup Updated on: " + shown(day(0))));

        tap(list, R.id.btn_Search);
        tap(row(list.findViewById(R.id.prospect_list), 0).findViewById(R.id.btn_Delete));
        answer("Yes");
        // The delete asks for confirmation twice.
        answer("Yes");
        assertEquals("Y", value("select Is_Deleted from Prospect_Master"));
        PMSRestore screen = backupScreen(home);
        check(screen, R.id.radio_PMSRestore);
        // The radio is both checked and tapped, so its checked state and its click handler both
        // select restore.
        tap(screen, R.id.radio_PMSRestore);
        tap(screen, R.id.btn_PMSSubmit);
        answer("Yes");
        TestHost.until(() -> "Data Restored Successfully !!".equals(toast()));

        // A count of 1 shows that restore brought back the same row without adding a copy, with
        // Is_Deleted back to "N".
        assertEquals("1|Ravi|N|" + iso(day(-9000)), value("select count(*)||'|'||First_Name||'|'||Is_Deleted||'|'||BDate from Prospect_Master"));
        assertEquals(ravi + "|" + iso(day(1)) + "|Pending|N", value("select Prospect_Id||'|'||AActivity_Date||'|'||Act_Status||'|'||Is_Deleted from ProspectActivity"));
    }

    @Test
    public void aBackupTheServerRefusesIsReportedAndLeavesNoBackupDate() {
        TestHost.backend();
        prospect("Ravi", "9876543210", "Hot", "");
        // A row saved before the agent's id was known: the server refuses a backup without one.
        app().openOrCreateDatabase("psm01_Insurepedia", Context.MODE_PRIVATE, null).execSQL("update Prospect_Master set Customer_ID=''");
        tap(backupScreen(home()), R.id.btn_PMSSubmit);
        TestHost.until(() -> "Data Backup Failed !!".equals(toast()));
        // ProspectDataBackup holds the backup date; no rows there means the failed backup recorded
        // none.
        assertEquals("0", value("select count(*) from ProspectDataBackup"));
    }

    @Test
    public void serverIdsFromTheSyncRenumberTheLogRowAndLeaveTheActivity() {
        String activity = activity(prospect("Ravi", "9876543210", "Hot", ""), day(0), 10);
        MyDataBase db = new MyDataBase(app());
        // The status change leads to the log row with id 1 that the sync answer below renumbers.
        db.saveandUpdateProspectActivityStatus(activity, "Open", "Postponed", "", shown(day(1)), iso(day(1)), "11:00 AM",
                "Ontime", shown(day(1)), iso(day(1)), "11:00 AM", "11", "0", "11", "0");
        PMSMasterSyncAppToWebResponse.Data2Bean log = new PMSMasterSyncAppToWebResponse.Data2Bean();
        log.setOldId("1");
        log.setNewId("100001");
        log.setProspect_id("100007");
        // as ProspectFragment's app-to-web sync applies the server's answer
        assertEquals("Success", db.updateAppToWebResponseData(new ArrayList<>(), new ArrayList<>(), Collections.singletonList(log)));
        // The log row takes the server's id 100001 and prospect id 100007, and its Efrom becomes
        // "A".
        assertEquals("100001|100007|A", value("select Id||'|'||Prospect_Id||'|'||Efrom from Prospect_ActivityLog"));
        // The activity itself keeps its id, prospect id 1 and Efrom "T".
        assertEquals(activity + "|1|T", value("select ID||'|'||Prospect_Id||'|'||Efrom from ProspectActivity"));
    }
}

/*
 * Lets the user either back up the local prospect-management data to a SOAP server or restore it
 * from there, through one radio choice and a submit button. Submit starts one of two AsyncTasks:
 * the backup task reads Prospect_Master, ProspectActivity and Prospect_ActivityLog, turns each
 * into a JSON array and sends each through its own save service, while the restore task asks for
 * confirmation first and then calls three fetch services with the first customer ID it finds. Both
 * tasks write into the activity's shared mDb, pmsdb and message fields and report through a toast
 * after closing a progress dialog. Every exit goes through the overridden finish, which opens
 * ProspectFragment with a slide animation.
 */
package com.quaridor.prospect;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.quaridor.R;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;
import com.quaridor.utils.Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives clicks from the submit button and from both radio buttons, so one handler both starts
 * the work and keeps the two choices exclusive.
 */
public class PMSRestore extends AppCompatActivity implements View.OnClickListener {

    private ActionBar actionBar;

    /**
     * Exclusivity between these two comes from onClick unchecking the other one whenever one is
     * clicked.
     */
    RadioButton radio_PMSbackup, radio_PMSRestore;

    /**
     * Raw handle on the local database, assigned afresh inside whichever background task runs and
     * shared by both of them.
     */
    private SQLiteDatabase mDb;
    /**
     * Database helper that each task creates and opens before it checks the network.
     */
    private MyDataBase pmsdb;
    /**
     * message holds the toast text a task sets in the background. CUSTId is overwritten on every
     * row read during backup, so it ends up holding the customer column of the last row of the
     * last non-empty table, e.g. rows with "7" then "9" leave "9".
     */
    String message, CUSTId;

    private static final int DIALOG_REALLY_EXIT_ID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psmsetting);

        radio_PMSbackup = findViewById(R.id.radio_PMSbackup);
        radio_PMSRestore = findViewById(R.id.radio_PMSRestore);

        // Backup is preselected so a submit always has a choice to act on.
        radio_PMSbackup.setChecked(true);
        actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.prospect_green)));}

        // Applies the font to the whole content view, so it runs after setContentView.
        FontChange.setfont(this,findViewById(android.R.id.content), "fonts/robotoregular.ttf");
        Button btn_submit = findViewById(R.id.btn_PMSSubmit);
        if(btn_submit != null) {
            btn_submit.setOnClickListener(this);
        }

        // The radios share this listener so that a click on one can uncheck the other.
        radio_PMSbackup.setOnClickListener(this);
        radio_PMSRestore.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view's ID; a null view does nothing.
     */
    public void onClick(View v) {
        if(v!=null) {
            switch (v.getId()) {
            case R.id.btn_PMSSubmit:
                // Backup starts at once with no confirmation, because it only reads local data and
                // uploads it.
                if(radio_PMSbackup.isChecked()) {
                    new SavePMSDataServer(PMSRestore.this).execute();
                }

                if(radio_PMSRestore.isChecked()) {

                    // Restore overwrites local data, so it waits for an explicit "Yes" before
                    // starting its task.
                    AlertDialog alertDialog = new AlertDialog.Builder(PMSRestore.this).create();
                    alertDialog.setTitle("Restore Warning !");
                    alertDialog.setIcon(R.drawable.launcge_icon);
                    alertDialog.setMessage("Are you sure, you want to replace all your PMS data stored in your Mobile device with Cloud Data ?");
                    // "No" only closes the dialog; nothing is sent or changed.
                    alertDialog.setButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // The restore task is created only here, inside the "Yes" callback.
                    alertDialog.setButton2("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            new RestorePMSDataServer(PMSRestore.this).execute();
                        }
                    });
                   alertDialog.show();
                }
                break;
            // Checking restore unchecks backup, so the submit branch sees only one choice.
            case R.id.radio_PMSRestore :
                if(radio_PMSRestore.isChecked())
                    radio_PMSbackup.setChecked(false);
                break;
            case R.id.radio_PMSbackup :
                if(radio_PMSbackup.isChecked())
                    radio_PMSRestore.setChecked(false);
                break;
        } }
    }

    /**
     * The Up arrow goes through the same finish path as Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home)
        {finish();}
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens ProspectFragment with a slide-in animation before closing this screen, so Up, Back and
     * any other finish call all land there.
     */
    public void finish() {
        Intent i = new Intent(PMSRestore.this, ProspectFragment.class);
        Bundle bndlanimation = ActivityOptions.makeCustomAnimation(PMSRestore.this, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
        startActivity(i, bndlanimation);
        super.finish();
    }

    /**
     * Back does nothing beyond the custom finish.
     */
    public void onBackPressed() {
        finish();
    }

    /**
     * Uploads three local tables in order. onPreExecute shows the dialog, doInBackground does the
     * queries and calls and sets result and message, and onPostExecute closes the dialog and shows
     * the toast. Each instance can run only once, as AsyncTask requires.
     */
    class SavePMSDataServer extends AsyncTask<Void, Void, Integer> {
        private String resp = "";
        public String menu_Name;
        public ProgressDialog progressDialog;
        /**
         * Outcome flag read by onPostExecute; the return value of doInBackground carries nothing.
         */
        boolean result = false;
        private Context context;



        /**
         * The context is used to open the databases, show the dialog and show the toast.
         */
        public SavePMSDataServer(Context context) {
            this.context = context;
        }

        /**
         * Calls execute on this same instance and ignores its argument; a second execute on an
         * instance that has already started makes AsyncTask throw IllegalStateException.
         */
        public void runSave(Context context) {
            execute();
        }

        @Override
        protected Integer doInBackground(Void... params) {

            try {

                pmsdb = new MyDataBase(context);
                pmsdb.open();
                // Without a network nothing is queried or sent, and only the "No Internet
                // Connection" message is set.
                if (Util.isNetworkEnabled(PMSRestore.this)) {
                    pmsdb.ReadData();

                    // Opens the database by file name so the raw queries below can run on it
                    // directly.
                    mDb = context.openOrCreateDatabase("psm01_Insurepedia", Context.MODE_PRIVATE, null);

                    // Set by any table whose send does not return "Save"; result is derived from
                    // it after all three tables have been handled.
                    boolean failed = false;
                    JSONArray objarray = new JSONArray();

                    Cursor crcheck = null;
                    crcheck = mDb
                            .rawQuery(
                                    "select *,Is_Deleted as Is_Deleted from Prospect_Master order by ID",
                                    null);

                    int CustRowCount;
                    // An empty table sends no request and leaves failed untouched, so it never
                    // counts as a failure.
                    if (crcheck != null && crcheck.getCount() > 0) {
                        CustRowCount = crcheck.getCount();
                        crcheck.moveToFirst();
                        if (CustRowCount != 0) {
                            // Collect all rows into a JSON array; a failing row is skipped
                            do {
                                try {
                                    JSONObject obj = new JSONObject();
                                    obj.put("ID", crcheck.getString(crcheck.getColumnIndex("ID")));
                                    obj.put("First_Name", crcheck.getString(crcheck.getColumnIndex("First_Name")));
                                    obj.put("Last_Name", crcheck.getString(crcheck.getColumnIndex("Last_Name")));
                                    obj.put("Date_Of_Birth", crcheck.getString(crcheck.getColumnIndex("Date_Of_Birth")));
                                    obj.put("Date_Of_Marriage", crcheck.getString(crcheck.getColumnIndex("Date_Of_Marriage")));
                                    obj.put("Mobile_Number", crcheck.getString(crcheck.getColumnIndex("Mobile_Number")));
                                    obj.put("Email_Id", crcheck.getString(crcheck.getColumnIndex("Email_Id")));
                                    obj.put("Referred_By", crcheck.getString(crcheck.getColumnIndex("Referred_By")));
                                    obj.put("Remarks", crcheck.getString(crcheck.getColumnIndex("Remarks")));
                                    obj.put("Is_Customer", crcheck.getString(crcheck.getColumnIndex("Is_Customer")));
                                    obj.put("Customer_ID", crcheck.getString(crcheck.getColumnIndex("Customer_ID")));
                                    obj.put("PStatus", crcheck.getString(crcheck.getColumnIndex("PStatus")));
                                    obj.put("CDate", crcheck.getString(crcheck.getColumnIndex("CDate")));
                                    obj.put("BDate", crcheck.getString(crcheck.getColumnIndex("BDate")));
                                    obj.put("ADate", crcheck.getString(crcheck.getColumnIndex("ADate")));
                                    obj.put("Is_Deleted", crcheck.getString(crcheck.getColumnIndex("Is_Deleted")));
                                    // Overwritten on each row, so the value sent with the request
                                    // comes from the last row read.
                                    CUSTId = crcheck.getString(crcheck.getColumnIndex("Customer_ID"));


                                    objarray.put(obj);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            while (crcheck.moveToNext());
                            crcheck.close();
                            // Send the collected rows to the server
                            PMSSaveWebServiceJSON webservice = new PMSSaveWebServiceJSON();
                            // Success means the reply equals "Save", ignoring case. Any other
                            // reply, including the "Server" default that savePMS returns when its
                            // call throws, marks the backup failed.
                            String UserRes = webservice.savePMS("SavePMSArrayNew",objarray.toString(),CUSTId);

                            if (UserRes.equalsIgnoreCase("Save")) {
                                if (UserRes != null) {
                                    result = true;
                                }
                            } else {
                                failed = true;
                            }
                        }
                    }
                    // Closes the cursor when the query found no rows, because the close inside the
                    // block runs only when rows exist.
                    if (crcheck != null && !crcheck.isClosed()) {
                        crcheck.close();
                    }

                    // Second table, handled in the same pattern; its customer column is spelled
                    // Customer_id.
                    JSONArray objarrayAct = new JSONArray();

                    crcheck = mDb
                            .rawQuery(
                                    "select * from ProspectActivity order by ID",
                                    null);

                    if (crcheck != null && crcheck.getCount() > 0) {
                        CustRowCount = crcheck.getCount();
                        crcheck.moveToFirst();
                        if (CustRowCount != 0) {
                            // Collect all rows into a JSON array; a failing row is skipped
                            do {
                                try {
                                    JSONObject obj = new JSONObject();
                                    obj.put("ID", crcheck.getString(crcheck.getColumnIndex("ID")));
                                    obj.put("Entry_Date", crcheck.getString(crcheck.getColumnIndex("Entry_Date")));
                                    obj.put("Activity_Date", crcheck.getString(crcheck.getColumnIndex("Activity_Date")));
                                    obj.put("AActivity_Date", crcheck.getString(crcheck.getColumnIndex("AActivity_Date")));
                                    obj.put("AHour", crcheck.getString(crcheck.getColumnIndex("AHour")));
                                    obj.put("AMinute", crcheck.getString(crcheck.getColumnIndex("AMinute")));
                                    obj.put("Activity_time", crcheck.getString(crcheck.getColumnIndex("Activity_time")));
                                    obj.put("Activity_Type", crcheck.getString(crcheck.getColumnIndex("Activity_Type")));
                                    obj.put("Call_Type", crcheck.getString(crcheck.getColumnIndex("Call_Type")));
                                    obj.put("Activity_Description", crcheck.getString(crcheck.getColumnIndex("Activity_Description")));
                                    obj.put("Reminder_Date", crcheck.getString(crcheck.getColumnIndex("Reminder_Date")));
                                    obj.put("AReminder_Date", crcheck.getString(crcheck.getColumnIndex("AReminder_Date")));
                                    obj.put("Reminder_Time", crcheck.getString(crcheck.getColumnIndex("Reminder_Time")));
                                    obj.put("ARHour", crcheck.getString(crcheck.getColumnIndex("ARHour")));
                                    obj.put("ARMinute", crcheck.getString(crcheck.getColumnIndex("ARMinute")));
                                    obj.put("AStatus", crcheck.getString(crcheck.getColumnIndex("AStatus")));
                                    obj.put("ARemind", crcheck.getString(crcheck.getColumnIndex("ARemind")));
                                    obj.put("Act_Status", crcheck.getString(crcheck.getColumnIndex("Act_Status")));
                                    obj.put("ActUp_Desc", crcheck.getString(crcheck.getColumnIndex("ActUp_Desc")));
                                    obj.put("Customer_id", crcheck.getString(crcheck.getColumnIndex("Customer_id")));
                                    obj.put("Prospect_Id", crcheck.getString(crcheck.getColumnIndex("Prospect_Id")));
                                    obj.put("Is_Deleted", crcheck.getString(crcheck.getColumnIndex("Is_Deleted")));
                                    // CUSTId now takes its value from activity rows, replacing the
                                    // one left by the master table.
                                    CUSTId = crcheck.getString(crcheck.getColumnIndex("Customer_id"));

                                    objarrayAct.put(obj);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            while (crcheck.moveToNext());
                            crcheck.close();
                            // Send the collected rows to the server
                            PMSActSaveWebServiceJSON webservice = new PMSActSaveWebServiceJSON();
                            String UserRes = webservice.savePMSAct("SavePMSActivityArrayNew",objarrayAct.toString(),CUSTId);

                            if (UserRes.equalsIgnoreCase("Save")) {
                                if (UserRes != null) {
                                    result = true;
                                }
                            } else {
                                failed = true;
                            }
                        }
                    }
                    if (crcheck != null && !crcheck.isClosed()) {
                        crcheck.close();
                    }

                    // Third table, keyed by "Id" rather than "ID".
                    JSONArray objarrayLog = new JSONArray();

                    crcheck = mDb
                            .rawQuery(
                                    "select * from Prospect_ActivityLog order by Id",
                                    null);

                    if (crcheck != null && crcheck.getCount() > 0) {
                        CustRowCount = crcheck.getCount();
                        crcheck.moveToFirst();
                        if (CustRowCount != 0) {
                            // Collect all rows into a JSON array; a failing row is skipped
                            do {
                                try {
                                    JSONObject obj = new JSONObject();
                                    obj.put("Id", crcheck.getString(crcheck.getColumnIndex("Id")));
                                    obj.put("Log_Date", crcheck.getString(crcheck.getColumnIndex("Log_Date")));
                                    obj.put("Activity_Id", crcheck.getString(crcheck.getColumnIndex("Activity_Id")));
                                    obj.put("Entry_Date", crcheck.getString(crcheck.getColumnIndex("Entry_Date")));
                                    obj.put("Activity_Date", crcheck.getString(crcheck.getColumnIndex("Activity_Date")));
                                    obj.put("AActivity_Date", crcheck.getString(crcheck.getColumnIndex("AActivity_Date")));
                                    obj.put("AHour", crcheck.getString(crcheck.getColumnIndex("AHour")));
                                    obj.put("AMinute", crcheck.getString(crcheck.getColumnIndex("AMinute")));
                                    obj.put("Activity_time", crcheck.getString(crcheck.getColumnIndex("Activity_time")));
                                    obj.put("Activity_Type", crcheck.getString(crcheck.getColumnIndex("Activity_Type")));
                                    obj.put("Call_Type", crcheck.getString(crcheck.getColumnIndex("Call_Type")));
                                    obj.put("Activity_Description", crcheck.getString(crcheck.getColumnIndex("Activity_Description")));
                                    obj.put("Reminder_Date", crcheck.getString(crcheck.getColumnIndex("Reminder_Date")));
                                    obj.put("AReminder_Date", crcheck.getString(crcheck.getColumnIndex("AReminder_Date")));
                                    obj.put("Reminder_Time", crcheck.getString(crcheck.getColumnIndex("Reminder_Time")));
                                    obj.put("ARHour", crcheck.getString(crcheck.getColumnIndex("ARHour")));
                                    obj.put("ARMinute", crcheck.getString(crcheck.getColumnIndex("ARMinute")));
                                    obj.put("AStatus", crcheck.getString(crcheck.getColumnIndex("AStatus")));
                                    obj.put("ARemind", crcheck.getString(crcheck.getColumnIndex("ARemind")));
                                    obj.put("Act_Status", crcheck.getString(crcheck.getColumnIndex("Act_Status")));
                                    obj.put("Customer_id", crcheck.getString(crcheck.getColumnIndex("Customer_id")));
                                    obj.put("Prospect_Id", crcheck.getString(crcheck.getColumnIndex("Prospect_Id")));
                                    obj.put("Is_Deleted", crcheck.getString(crcheck.getColumnIndex("Is_Deleted")));
                                    CUSTId = crcheck.getString(crcheck.getColumnIndex("Customer_id"));

                                    objarrayLog.put(obj);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            while (crcheck.moveToNext());
                            crcheck.close();
                            // Send the collected rows to the server
                            PMSActLogSaveWebServiceJSON webservice = new PMSActLogSaveWebServiceJSON();
                            // The same "Save" test decides this table's part of the outcome.
                            String UserRes = webservice.savePMSActLog("SavePMSActivityLogArrayNew",objarrayLog.toString(),CUSTId);

                            if (UserRes.equalsIgnoreCase("Save")) {
                                if (UserRes != null) {
                                    result = true;
                                }
                            } else {
                                failed = true;
                            }
                        }
                    }
                    if (crcheck != null && !crcheck.isClosed()) {
                        crcheck.close();
                    }

                    // Replaces any earlier true assignments. For example, if master returns "Save"
                    // and activity returns "Server", failed is true, result becomes false, the
                    // message reads "Data Backup Failed" and ProspectDataBackup is left as it was.
                    result = !failed;
                    message = result ? "Data Backup Successfully !!" : "Data Backup Failed !!";

                    if(result) {
                        // The table is emptied before the insert so it holds just one row, the
                        // time of the latest successful backup.
                        mDb.execSQL("delete from ProspectDataBackup");

                        Calendar cal = Calendar.getInstance();
                        // The same instant is stored twice, day-first in CDate and year-first in
                        // ADate.
                        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        mDb.execSQL("insert into ProspectDataBackup (CDate,ADate) values('" + displayFormat.format(cal.getTime()) + "','" + isoFormat.format(cal.getTime()) + "')");
                    }
                } else {
                    result = false;
                    message = "No Internet Connection !!";
                }
            } catch (Exception e) {
                // An exception anywhere above skips the backup-time record. The message changes
                // only when the dialog exists, which is the normal case because onPreExecute
                // creates it before this method runs.
                e.printStackTrace();
                if (progressDialog != null) {
                    message = "Check Your Internet Connection";
                    result = false;
                    progressDialog.dismiss();
                }
                resp = e.getMessage();
            }

            // The outcome travels through result and message, so the return value is always null.
            return null;
        }

        @Override
        protected void onPostExecute(Integer ignored) {
            super.onPostExecute(ignored);
            if (progressDialog != null) {
                progressDialog.dismiss();

            }
            // Both branches make the same toast; only the text in message tells success from
            // failure.
            if (result) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog
                    .show(context, "Please Wait !!!", "Taking PMS Data Backup on Server");

        }

    }

    /**
     * Restores prospect data from the server with the same dialog, background work and toast
     * sequence as the backup task.
     */
    class RestorePMSDataServer extends AsyncTask<Void, Void, Integer> {
        private String resp = "";
        public String menu_Name;
        public ProgressDialog progressDialog;
        boolean result = false;
        private Context context;



        public RestorePMSDataServer(Context context) {
            this.context = context;
        }

        public void runSave(Context context) {
            execute();
        }

        @Override
        protected Integer doInBackground(Void... params) {

            try {

                pmsdb = new MyDataBase(context);
                pmsdb.open();
                if (Util.isNetworkEnabled(PMSRestore.this)) {
                    pmsdb.ReadData();
                    mDb = context.openOrCreateDatabase("psm01_Insurepedia", Context.MODE_PRIVATE, null);
                    // Only the first customer row's ID is used; an empty or missing result leaves
                    // Custid null, and no service is called.
                    Cursor custcount = mDb.rawQuery("select * from customer_table", null);
                    String Custid = null;
                    if (custcount != null && custcount.getCount() > 0) {
                        custcount.moveToFirst();
                        Custid = custcount.getString(custcount
                                .getColumnIndex("ID"));

                    }
                    if (custcount != null) {
                        custcount.close();
                    }

                    if (Custid != null) {
                        // Each service clears its table only once the server's rows are in hand,
                        // so a failed call leaves the local data as it was.
                        try {
                            // The three fetches run in order: master, then activity, then log. An
                            // exception in one skips the ones after it and reports failure, but
                            // the fetches that already finished keep their effects.
                            GetPMSMasterWebService GetPMSMaster = new GetPMSMasterWebService();
                            GetPMSMaster.getPMSMaster("GetProspectMasterOldDBNew",Custid,context);

                            GetPMSActivityWebService GetPMSActivity = new GetPMSActivityWebService();
                            GetPMSActivity.getPMSActivity("GetProspectActivityOldDBNew",Custid,context);

                            GetPMSActivityLogWebService GetPMSActivityLog = new GetPMSActivityLogWebService();
                            GetPMSActivityLog.getPMSActivityLog("GetProspectActivityLogOldDBNew",Custid,context);

                            // Reached only if all three calls returned without throwing.
                            result = true;
                            message = "Data Restored Successfully !!";
                        } catch (Exception e) {
                            message = "Check Your Internet Connection";
                            result = false;
                            e.printStackTrace();
                        }
                    } else {
                        result = false;
                        message = "No Customer Record Found !!";
                    }
                } else {
                    result = false;
                    message = "No Internet Connection !!";
                }

            } catch (Exception e) {
                // Catches failures outside the fetch block, such as opening the database, and sets
                // the server-problem message when the dialog exists.
                e.printStackTrace();
                if (progressDialog != null) {
                    result = false;
                    message = "There is Some Problem on Server !!";
                    progressDialog.dismiss();
                }
                resp = e.getMessage();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Integer ignored) {
            super.onPostExecute(ignored);
            if (progressDialog != null) {
                progressDialog.dismiss();

            }
            // Same toast in both branches; message carries the outcome.
            if (result) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created before doInBackground starts, which the null checks in the background catch
            // block rely on.
            progressDialog = ProgressDialog
                    .show(context, "Please Wait !!!", "Restoring Data From Server");

        }

    }

}

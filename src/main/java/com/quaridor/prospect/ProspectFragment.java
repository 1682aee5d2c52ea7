/*
 * Hosts a two-tab prospect screen and runs a chain of Retrofit calls that keeps three local tables
 * (Prospect_Master, ProspectActivity, Prospect_ActivityLog) in step with a server. pmsRun is the
 * entry point: while the "firstTime" preference is false it uploads every non-deleted local row,
 * then chains into a server-to-app restore; once the flag is true it goes through APICallSequence.
 * APICallSequence looks at Prospect_Master and picks a full restore when it is empty, or an
 * incremental web-to-app pull followed by an app-to-web push when it has rows. Every step reopens
 * the shared mdb helper and mDb handle before enqueueing, and each async callback reads mdb when
 * it runs. finish() is overridden so Back, Up and dialogs all leave through one router driven by
 * the static prospMenu value.
 */
package com.quaridor.prospect;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.quaridor.R;
import com.quaridor.adapter.TabsPagerAdapter;
import com.quaridor.apiinterface.Api;
import com.quaridor.bimagyan.FirstStatupActivity;
import com.quaridor.model.PMSMasterRestoreResponse;
import com.quaridor.model.PMSMasterSyncAppToWebResponse;
import com.quaridor.model.PMSMasterSyncWebToAppResponse;
import com.quaridor.model.PMSSQLToPGResponse;
import com.quaridor.utils.Constant;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;
import com.quaridor.utils.Util;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the ActionBar tab listener so tabs and the ViewPager stay in step: selecting a tab moves
 * the pager, and the page listener set in onCreate moves the tab when the user swipes.
 */
public class ProspectFragment extends AppCompatActivity implements ActionBar.TabListener {

    /**
     * Set when the instance is built, so it refers to this activity; every openOrCreateDatabase
     * call in the sync methods goes through it.
     */
    Context context = ProspectFragment.this;
    SharedPreferences prefs;
    public static String proMenu;
    public static String pId;
    public static String id;
    String TabDataEntry;
    MyDataBase saveDBData;
    ProgressDialog progress;
    /**
     * Static, so it holds one value for the whole process. onCreate resets it to "First", and
     * finish() reads it to choose which screen opens after this one closes.
     */
    public static String prospMenu;
    /**
     * Fallback start date for the incremental web-to-app pull when no "lastUpdateDate" preference
     * is stored. After each reply it takes the server's reformatted date, and because it is static
     * that value stays for the rest of the process.
     */
    private static String lastUpdateDateWebToApp = "01-01-2000";
    /**
     * Rebuilt by every sync step just before that step enqueues its call. Callbacks read the field
     * when they fire, so they use whatever helper the most recent step stored here.
     */
    private MyDataBase mdb = null;
    /**
     * Raw handle to the local database, opened by name in private mode. Every rawQuery in the sync
     * methods runs against it.
     */
    private SQLiteDatabase mDb;
    /**
     * Full-screen loader built in onCreate. syncPMSAppToWeb hides it once the server answers.
     */
    Dialog linearLoaderDialog;

    /**
     * Setter and getter over TabDataEntry, a tab name that other code can set and read back on
     * this activity.
     */
    public void setDataEntryTab(String TabStartingName) {
        TabDataEntry = TabStartingName;
    }

    public String getDataEntryTab() {
        return TabDataEntry;
    }

    private ViewPager viewPager;
    private ActionBar actionBar;
    private TabsPagerAdapter mAdapter;
    /**
     * Labels for the ActionBar tabs. The array order must match the pager's page order, because
     * tab positions and page positions are used interchangeably.
     */
    private String[] tabs = {"Data Entry", "Reports"};
    private String[] tabg = {"Data", "Reports"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain R.id.prospectPager. findViewById below relies on it, and a
        // missing id would fail on setAdapter.
        setContentView(R.layout.prospect);

        // Reset on every create so that, unless other code changes it later, finish() just closes
        // this screen.
        prospMenu = "First";

        viewPager = findViewById(R.id.prospectPager);
        actionBar = getSupportActionBar();
        // Uses the support fragment manager so the adapter's pages stay attached to this
        // activity's lifecycle.
        mAdapter = new TabsPagerAdapter(getSupportFragmentManager());

        // Built once per create and reused. It is non-cancelable and has a transparent window, so
        // only the loader layout shows over the screen.
        linearLoaderDialog = new Dialog(ProspectFragment.this, android.R.style.Theme_NoTitleBar_Fullscreen);
        linearLoaderDialog.setContentView(R.layout.linear_loader_dialog);
        linearLoaderDialog.setCancelable(false);
        linearLoaderDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The adapter must be attached before the tabs are added. Adding the first tab selects it,
        // which calls onTabSelected, which calls setCurrentItem on this pager.
        viewPager.setAdapter(mAdapter);
        // This local shadows the field of the same name. Both hold the getSupportActionBar()
        // result, and the page listener below reads the field.
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setTitle(R.string.prospect_name);
            // Tab navigation mode is what makes the tabs added below show up in the bar.
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

            // Adding Tabs
            for (String tab_name : tabs) {
                // Each tab's listener is this activity. Positions follow the order of the tabs
                // array, so position 0 is "Data Entry" and 1 is "Reports".
                actionBar.addTab(actionBar.newTab().setText(tab_name).setTabListener(this));
            }

            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.prospect_green)));

            // Only on recreation, for example after a rotation: the pager is put back on the first
            // page rather than the page restored from state.
            if (savedInstanceState != null) {
                viewPager.setCurrentItem(0);
            }
        }

        // Applied to the root content view after setContentView, so it reaches the inflated
        // prospect layout.
        FontChange.setfont(this, findViewById(android.R.id.content), "fonts/robotoregular.ttf");

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Swiping to page 1 selects tab 1. That selection calls onTabSelected, which asks
                // the pager for the page it already shows.
                if (actionBar != null) {
                    actionBar.setSelectedNavigationItem(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Built with the application context, so this helper is not tied to the activity instance.
        // The sync methods create their own helpers in mdb instead.
        saveDBData = new MyDataBase(getApplicationContext());

        // The helper's result is only tested for being above zero and is then passed as-is to
        // replaceNullMiddleNames when the user confirms.
        nullMiddleNameId = saveDBData.getNullMiddleNameId();
        AlertDialog.Builder builder = new AlertDialog.Builder(ProspectFragment.this);
        builder.setMessage("Update DataBase");
        builder.setCancelable(false);
        // This is the dialog's only button. It is set as the negative button but labelled "Yes",
        // and since the dialog can't be cancelled the user must tap it to go on.
        builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                updateDatabase();
            }
        });
        builder.setCancelable(false);
        // The prompt appears only when the helper reported a positive value. At zero, onCreate
        // ends without a dialog.
        if (nullMiddleNameId > 0) {
            AlertDialog alert = builder.create();
            alert.show();
        }

    }

    /**
     * Java initialises this to 0 when the instance is constructed, before onCreate runs; onCreate
     * then overwrites it.
     */
    int nullMiddleNameId = 0;

    /**
     * Runs on the calling thread, the UI thread when reached from the dialog. The spinner is
     * shown, the helper is opened and runs the replacement, and both branches dismiss the spinner
     * before the status string is logged with an empty tag.
     */
    private void updateDatabase() {
        progress = new ProgressDialog(this);
        progress.setMessage("Updating DataBase");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        // The helper must be opened before replaceNullMiddleNames is called on it.
        saveDBData.open();
        String status = saveDBData.replaceNullMiddleNames(nullMiddleNameId);
        if (status.equals("Update")) {
            progress.dismiss();
        } else {
            progress.dismiss();
        }
        Log.i("", status);
    }

    /**
     * Entry point for the whole sync. It needs a network and branches once on the "firstTime"
     * preference; everything after that is chained through Retrofit callbacks.
     */
    public void pmsRun() {

        if (Util.isNetworkEnabled(this)) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            // The default is false, so a fresh install with no preference takes the full upload
            // path first. Only the upload's success callback sets the flag to true.
            boolean firstTime = sp.getBoolean("firstTime", false);
            if (!firstTime) {
                // Send old local pms data to server; firstTime is set once the server has taken it
                sendOldLocalPMSDataToServer();
            } else {
                // Reached after the first upload has succeeded. From here APICallSequence picks a
                // restore or an incremental sync based on the local master table.
                APICallSequence();
            }
        } else {
            // Without a network only a toast is shown; nothing is queued or retried.
            Util.showToast(Constant.Check_Internet, ProspectFragment.this);
        }
    }


    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Not implemented
    }

    /**
     * The tab's position is used directly as the pager index, so tabs and pages must keep the same
     * order.
     */
    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // show the fragment of the selected tab
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Not implemented
    }

    /**
     * Single exit router used by Back, Up and the feature dialog. When prospMenu is "first",
     * ignoring case, the activity just closes. Otherwise a target screen is opened before closing:
     * for example "Data" opens ProspectStatusActivity, "report" matches "Report" and opens
     * ProspectReportActivity, and any value not listed opens ActivityProspectOpenList with that
     * value as the "Search" extra.
     */
    @Override
    public void finish() {
        if (prospMenu.equalsIgnoreCase("first")) {
            super.finish();
        } else {

            // Every branch below assigns this, so startActivity always receives a non-null intent.
            Intent intent = null;
            if (prospMenu.equalsIgnoreCase("List"))
                intent = new Intent(this, ProspectMasterList.class);
            else if (prospMenu.equalsIgnoreCase("Data"))
                intent = new Intent(this, ProspectStatusActivity.class);
            else if (prospMenu.equalsIgnoreCase("Activity"))
                intent = new Intent(this, ProspectActivityList.class);
            else if (prospMenu.equalsIgnoreCase("Report"))
                intent = new Intent(this, ProspectReportActivity.class);
            else if (prospMenu.equalsIgnoreCase("Customer"))
                intent = new Intent(this, ProspectClientList.class);
            else if (prospMenu.equalsIgnoreCase("Backup"))
                intent = new Intent(this, PMSRestore.class);
            else {
                // Fallback: the prospMenu value is treated as a search term for the open-list
                // screen.
                intent = new Intent(this, ActivityProspectOpenList.class);
                intent.putExtra("Search", prospMenu);
            }

            // The target starts with a left-slide animation, and then this activity finishes.
            startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_left, R.anim.slide_out_left).toBundle());
            super.finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is routed through finish() so it follows the same prospMenu navigation as Back. The
        // method returns true for every item, so no menu item is passed on to the superclass.
        if (android.R.id.home == item.getItemId()) {
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Overridden so Back goes through the finish() router instead of the default behaviour.
        finish();
    }

    /**
     * Shows a non-cancelable notice that a feature is not ready yet. Its only button closes the
     * dialog and calls finish(), which follows the prospMenu routing.
     */
    public void showDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(ProspectFragment.this);
        builder.setTitle(Constant.APP_NAME);
        builder.setIcon(R.drawable.launcge_icon);
        builder.setMessage("We are currently working on this feature. Will be releasing it shortly");
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });
        builder.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Chooses between the two server-to-app paths by whether Prospect_Master holds any row. Both
     * paths open mdb and mDb again themselves.
     */
    private void APICallSequence() {
        try {

            mdb = new MyDataBase(ProspectFragment.this);
            // ReadData is called on the new helper before the raw handle is opened, the same order
            // every sync step uses.
            mdb.ReadData();
            // openOrCreateDatabase creates an empty file if none exists. In that case the query
            // below fails on the missing table, and the catch block skips both branches.
            mDb = context.openOrCreateDatabase("psm01_Insurepedia", context.MODE_PRIVATE, null);

            // The select is used only for its row count. try-with-resources closes the cursor
            // before the chosen method's callback can fire.
            try (Cursor cursor = mDb.rawQuery("select * from Prospect_Master", null);) {
                // A null cursor and an empty table are treated alike, and both lead to a full
                // restore.
                if ((cursor != null) && !(cursor.getCount() == 0)) {
                    // Sync web to app when entries exist in the local database
                    syncPMSWebToApp();
                } else {
                    // Restore data from server when the local database is empty
                    restorePMSWebToApp();
                }
            }
        } catch (Exception e) {
            // Any failure here, such as a missing table, ends the sequence: the helper is closed
            // and no network call is made.
            e.printStackTrace();
            mdb.close();
        }
    }

    /**
     * Full restore for an empty local database: it asks the server for all three lists for the
     * customer and inserts them. Integer.parseInt on the global customer id throws
     * NumberFormatException before anything is enqueued if that value is not numeric.
     */
    private void restorePMSWebToApp() {

        // A new Retrofit client is built on every call, and Gson maps the reply into
        // PMSMasterRestoreResponse.
        Call<PMSMasterRestoreResponse> call = new Retrofit.Builder()
                .baseUrl("https://backend.example/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class).
                        restorePMSMaster(Integer.parseInt(FirstStatupActivity.CUSTOMER_ID_GLOBLE));

        // Opened before enqueueing so mdb is ready when onResponse inserts the rows.
        mdb = new MyDataBase(ProspectFragment.this);
        mdb.ReadData();
        mDb = context.openOrCreateDatabase("psm01_Insurepedia", context.MODE_PRIVATE, null);

        // The call runs asynchronously, so this method returns at once, and the insert happens
        // later inside onResponse.
        call.enqueue(new Callback<PMSMasterRestoreResponse>() {
            @Override
            public void onResponse(Call<PMSMasterRestoreResponse> call, Response<PMSMasterRestoreResponse> response) {

                // Three checks must all pass: a non-null body, isSuccess(), and a message equal to
                // "Success" ignoring case. If any fails, the reply is dropped without a message.
                if (response.body() != null) {
                    PMSMasterRestoreResponse pmsMasterRestoreResponse = response.body();
                    if (pmsMasterRestoreResponse.isSuccess()) {
                        if ("Success".equalsIgnoreCase(pmsMasterRestoreResponse.getMessage())) {
                            List<PMSMasterRestoreResponse.DataBean> dataBeanList = pmsMasterRestoreResponse.getData();
                            List<PMSMasterRestoreResponse.Data1Bean> data1BeanList = pmsMasterRestoreResponse.getData1();
                            List<PMSMasterRestoreResponse.Data2Bean> data2BeanList = pmsMasterRestoreResponse.getData2();

                            // All three lists go to the helper in one call, which returns a status
                            // string. Only the status "Success" leads to the toast.
                            String insertStatus = mdb.insertRestoreResponseData(dataBeanList, data1BeanList, data2BeanList);

                            if ("Success".equalsIgnoreCase(insertStatus)) {
                                // The toast is posted to the main looper, so it shows on the UI
                                // thread whichever thread runs this callback.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getBaseContext(), "Your Old PMS Data Has Been Restored Successfully.", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }
                    }
                }
            }

            // A network failure ends the restore silently, with no retry and no message.
            @Override
            public void onFailure(Call<PMSMasterRestoreResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Incremental pull: it asks the server for changes since the stored date and applies them
     * locally. Apart from the case of a null response body, every outcome then calls
     * syncPMSAppToWeb(false), so local changes are pushed even when the pull fails.
     */
    private void syncPMSWebToApp() {
        Api api = new Retrofit.Builder()
                .baseUrl("https://backend.example/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);

        prefs = PreferenceManager.getDefaultSharedPreferences(ProspectFragment.this);
        // The stored "lastUpdateDate" wins. The static field supplies the default only when no
        // preference exists.
        lastUpdateDateWebToApp = prefs.getString("lastUpdateDate", lastUpdateDateWebToApp);

        Call<PMSMasterSyncWebToAppResponse> call = api.syncWebToAppPMSMaster(
                Integer.parseInt(FirstStatupActivity.CUSTOMER_ID_GLOBLE), lastUpdateDateWebToApp);

        // Opened before enqueueing so mdb is ready when the callback applies the server data.
        mdb = new MyDataBase(ProspectFragment.this);
        mdb.ReadData();
        mDb = context.openOrCreateDatabase("psm01_Insurepedia", context.MODE_PRIVATE, null);

        call.enqueue(new Callback<PMSMasterSyncWebToAppResponse>() {
            @Override
            public void onResponse(Call<PMSMasterSyncWebToAppResponse> call, Response<PMSMasterSyncWebToAppResponse> response) {

                if (response.body() != null) {
                    PMSMasterSyncWebToAppResponse pmsMasterSyncWebToAppResponse = response.body();

                    try {
                        // Takes characters 0–1, 3–4 and 6–9 of the server's current date and joins
                        // them with dashes, so a value shaped "AB/CD/EFGH …" becomes "AB-CD-EFGH".
                        // The whole expression is evaluated before the assignment, so a null or
                        // too-short value throws first and leaves both the field and the
                        // preference unchanged.
                        lastUpdateDateWebToApp = pmsMasterSyncWebToAppResponse.getCurrentdate().substring(0, 2) + "-" +
                                pmsMasterSyncWebToAppResponse.getCurrentdate().substring(3, 5) + "-" +
                                pmsMasterSyncWebToAppResponse.getCurrentdate().substring(6, 10);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("lastUpdateDate", lastUpdateDateWebToApp);
                        // commit() writes synchronously, so the new start date is stored before
                        // the local update and the push begin.
                        editor.commit();
                    } catch (Exception e) {
                    }

                    // The status checks only choose a branch. All four branches and the failure
                    // callback go on to syncPMSAppToWeb(false).
                    if (pmsMasterSyncWebToAppResponse.isSuccess()) {
                        if ("Success".equalsIgnoreCase(pmsMasterSyncWebToAppResponse.getMessage())) {
                            List<PMSMasterSyncWebToAppResponse.DataBean> dataBeanList = pmsMasterSyncWebToAppResponse.getData();
                            List<PMSMasterSyncWebToAppResponse.Data1Bean> data1BeanList = pmsMasterSyncWebToAppResponse.getData1();
                            List<PMSMasterSyncWebToAppResponse.Data2Bean> data2BeanList = pmsMasterSyncWebToAppResponse.getData2();

                            // The helper applies the three server lists to the local tables. Its
                            // status string only decides which branch runs, and both branches make
                            // the same call.
                            String updateStatus = mdb.updateWebToAppResponseData(dataBeanList, data1BeanList, data2BeanList);
                            if ("Success".equalsIgnoreCase(updateStatus)) {
                                syncPMSAppToWeb(false);
                            } else {
                                syncPMSAppToWeb(false);
                            }

                        } else {
                            syncPMSAppToWeb(false);
                        }
                    } else {
                        syncPMSAppToWeb(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<PMSMasterSyncWebToAppResponse> call, Throwable t) {
                // Even when the pull fails, pending local changes are still pushed.
                syncPMSAppToWeb(false);
            }
        });
    }

    /**
     * Push of pending local changes: it collects rows whose Efrom is 'N', 'D' or 'T' from the
     * three tables and builds three JSON documents by string concatenation. It sends them as
     * text/plain parts and hands the server's reply to the helper. When needToExit is true, any
     * response or failure also clears "onetime" and ends the process; every call shown here passes
     * false.
     */
    private void syncPMSAppToWeb(boolean needToExit) {
        Api api = new Retrofit.Builder()
                .baseUrl("https://backend.example/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);

        // Each builder starts with its wrapper key and is closed with "]}" after the loops. With
        // no pending rows the body is just {"Content":[]}, and likewise for Content1 and Content2.
        StringBuilder json = new StringBuilder("{\"Content\":[");
        StringBuilder json1 = new StringBuilder("{\"Content1\":[");
        StringBuilder json2 = new StringBuilder("{\"Content2\":[");
        // Reopened here because this method can be entered straight from a callback, after other
        // steps have replaced mdb and mDb.
        mdb = new MyDataBase(ProspectFragment.this);
        mdb.ReadData();
        mDb = context.openOrCreateDatabase("psm01_Insurepedia", context.MODE_PRIVATE, null);

        try {
            // The Efrom filter decides what counts as pending. Only rows marked 'N', 'D' or 'T'
            // are sent.
            try (Cursor cursor = mDb.rawQuery("select * from Prospect_Master where Efrom='N' or Efrom='D' or Efrom='T'", null);) {
                while (cursor.moveToNext()) {
                    String ID = cursor.getString(cursor.getColumnIndex("ID"));
                    String fName = cursor.getString(cursor.getColumnIndex("First_Name"));
                    String mName = cursor.getString(cursor.getColumnIndex("Middle_Name"));
                    String lName = cursor.getString(cursor.getColumnIndex("Last_Name"));
                    String dob = cursor.getString(cursor.getColumnIndex("Date_Of_Birth"));
                    String dom = cursor.getString(cursor.getColumnIndex("Date_Of_Marriage"));
                    String mobileNumber = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    String emailId = cursor.getString(cursor.getColumnIndex("Email_Id"));
                    String referredBy = cursor.getString(cursor.getColumnIndex("Referred_By"));
                    String remarks = cursor.getString(cursor.getColumnIndex("Remarks"));
                    String isCustomer = cursor.getString(cursor.getColumnIndex("Is_Customer"));
                    String pStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                    String cDate = cursor.getString(cursor.getColumnIndex("CDate"));
                    String iDelete = cursor.getString(cursor.getColumnIndex("Is_Deleted"));
                    String iHead = cursor.getString(cursor.getColumnIndex("Is_Head"));
                    String efrom = cursor.getString(cursor.getColumnIndex("Efrom"));

                    // Free-text fields (names, email, referred_by, remarks) are escaped with
                    // JSONObject.quote. Dates, mobile number and status flags are wrapped in
                    // quotes as stored, and id and customer_id go in as bare numbers. is_head is
                    // always sent as 0, and efrom carries the row's stored value.
                    json.append("{").append("    \"id\":").append(ID).append(",").append("    \"first_name\":").append(JSONObject.quote(fName)).append(",").append("    \"middle_name\":").append(JSONObject.quote(mName)).append(",").append("    \"last_name\":").append(JSONObject.quote(lName)).append(",").append("    \"date_of_birth\":\"").append(dob).append("\"").append(",").append("    \"date_of_marriage\":\"").append(dom).append("\"").append(",").append("    \"mobile_number\":\"").append(mobileNumber).append("\"").append(",").append("    \"email_id\":").append(JSONObject.quote(emailId)).append(",").append("   \"referred_by\":").append(JSONObject.quote(referredBy)).append(",").append("     \"remarks\":").append(JSONObject.quote(remarks)).append(",").append("    \"is_customer\":\"").append(isCustomer).append("\"").append(",").append("     \"customer_id\":").append(FirstStatupActivity.CUSTOMER_ID_GLOBLE).append(",").append(" \"pstatus\":\"").append(pStatus).append("\"").append(",").append("    \"cdate\":\"").append(cDate).append("\"").append(",").append("     \"is_deleted\":\"").append(iDelete).append("\"").append(",").append("     \"is_head\":").append(0).append(",").append("     \"efrom\":\"").append(efrom).append("\"").append("}");

                    // A comma goes between objects but not after the last, so the array stays
                    // valid JSON when it is closed below.
                    if (!cursor.isLast()) {
                        json.append(",");
                    }
                }
            }

            // Same pending-row filter for activities, with each activity becoming one object in
            // the "Content1" array.
            try (Cursor cursor1 = mDb.rawQuery("select * from ProspectActivity where Efrom='N' or Efrom='D' or Efrom='T'", null);) {
                while (cursor1.moveToNext()) {
                    String ID = cursor1.getString(cursor1.getColumnIndex("ID"));
                    String entryDate = cursor1.getString(cursor1.getColumnIndex("Entry_Date"));
                    String activityDate = cursor1.getString(cursor1.getColumnIndex("Activity_Date"));
                    String aactivityDate = cursor1.getString(cursor1.getColumnIndex("AActivity_Date"));
                    String ahour = cursor1.getString(cursor1.getColumnIndex("AHour"));
                    String aminute = cursor1.getString(cursor1.getColumnIndex("AMinute"));
                    String activityTime = cursor1.getString(cursor1.getColumnIndex("Activity_time"));
                    String activityType = cursor1.getString(cursor1.getColumnIndex("Activity_Type"));
                    String callType = cursor1.getString(cursor1.getColumnIndex("Call_Type"));
                    String activityDesc = cursor1.getString(cursor1.getColumnIndex("Activity_Description"));
                    String reminderDate = cursor1.getString(cursor1.getColumnIndex("Reminder_Date"));
                    String areminderDate = cursor1.getString(cursor1.getColumnIndex("AReminder_Date"));
                    String reminderTime = cursor1.getString(cursor1.getColumnIndex("Reminder_Time"));
                    String arhour = cursor1.getString(cursor1.getColumnIndex("ARHour"));
                    String arminute = cursor1.getString(cursor1.getColumnIndex("ARMinute"));
                    String astatus = cursor1.getString(cursor1.getColumnIndex("AStatus"));
                    String aremind = cursor1.getString(cursor1.getColumnIndex("ARemind"));
                    String actStatus = cursor1.getString(cursor1.getColumnIndex("Act_Status"));
                    String actupDesc = cursor1.getString(cursor1.getColumnIndex("ActUp_Desc"));
                    String prospectId = cursor1.getString(cursor1.getColumnIndex("Prospect_Id"));
                    String iDelete = cursor1.getString(cursor1.getColumnIndex("Is_Deleted"));
                    String efrom = cursor1.getString(cursor1.getColumnIndex("Efrom"));

                    // Both description fields go through JSONObject.quote, while prospect_id and
                    // customer_id are written as bare numbers that link the activity to its master
                    // row.
                    json1.append("{").append("    \"id\":").append(ID).append(",").append("    \"entry_date\":\"").append(entryDate).append("\"").append(",").append("    \"activity_date\":\"").append(activityDate).append("\"").append(",").append("    \"aactivity_date\":\"").append(aactivityDate).append("\"").append(",").append("    \"ahour\":\"").append(ahour).append("\"").append(",").append("    \"aminute\":\"").append(aminute).append("\"").append(",").append("    \"activity_time\":\"").append(activityTime).append("\"").append(",").append("    \"activity_type\":\"").append(activityType).append("\"").append(",").append("    \"call_type\":\"").append(callType).append("\"").append(",").append("   \"activity_description\":").append(JSONObject.quote(activityDesc)).append(",").append("     \"reminder_date\":\"").append(reminderDate).append("\"").append(",").append("    \"areminder_date\":\"").append(areminderDate).append("\"").append(",").append(" \"reminder_time\":\"").append(reminderTime).append("\"").append(",").append(" \"arhour\":\"").append(arhour).append("\"").append(",").append(" \"arminute\":\"").append(arminute).append("\"").append(",").append(" \"astatus\":\"").append(astatus).append("\"").append(",").append(" \"aremind\":\"").append(aremind).append("\"").append(",").append(" \"act_status\":\"").append(actStatus).append("\"").append(",").append(" \"actup_desc\":").append(JSONObject.quote(actupDesc)).append(",").append("     \"customer_id\":").append(FirstStatupActivity.CUSTOMER_ID_GLOBLE).append(",").append("     \"prospect_id\":").append(prospectId).append(",").append("     \"is_deleted\":\"").append(iDelete).append("\"").append(",").append("     \"efrom\":\"").append(efrom).append("\"").append("}");

                    if (!cursor1.isLast()) {
                        json1.append(",");
                    }
                }
            }

            // Same filter for the activity log. This table's key column is named "Id", not "ID".
            try (Cursor cursor2 = mDb.rawQuery("select * from Prospect_ActivityLog where Efrom='N' or Efrom='D' or Efrom='T'", null);) {
                while (cursor2.moveToNext()) {
                    String Id = cursor2.getString(cursor2.getColumnIndex("Id"));
                    String Log_Date = cursor2.getString(cursor2.getColumnIndex("Log_Date"));
                    String Activity_Id = cursor2.getString(cursor2.getColumnIndex("Activity_Id"));
                    String Entry_Date = cursor2.getString(cursor2.getColumnIndex("Entry_Date"));
                    String Adate = cursor2.getString(cursor2.getColumnIndex("Activity_Date"));
                    String Aadate = cursor2.getString(cursor2.getColumnIndex("AActivity_Date"));
                    String Ahour = cursor2.getString(cursor2.getColumnIndex("AHour"));
                    String Aminute = cursor2.getString(cursor2.getColumnIndex("AMinute"));
                    String Atime = cursor2.getString(cursor2.getColumnIndex("Activity_time"));
                    String Atype = cursor2.getString(cursor2.getColumnIndex("Activity_Type"));
                    String Scalltype = cursor2.getString(cursor2.getColumnIndex("Call_Type"));
                    String Adescription = cursor2.getString(cursor2.getColumnIndex("Activity_Description"));
                    String Rdate = cursor2.getString(cursor2.getColumnIndex("Reminder_Date"));
                    String ARdate = cursor2.getString(cursor2.getColumnIndex("AReminder_Date"));
                    String Rtime = cursor2.getString(cursor2.getColumnIndex("Reminder_Time"));
                    String ARhour = cursor2.getString(cursor2.getColumnIndex("ARHour"));
                    String ARminute = cursor2.getString(cursor2.getColumnIndex("ARMinute"));
                    String Astatus = cursor2.getString(cursor2.getColumnIndex("AStatus"));
                    String Aremind = cursor2.getString(cursor2.getColumnIndex("ARemind"));
                    String ActStatus = cursor2.getString(cursor2.getColumnIndex("Act_Status"));
                    String ActUDescription = cursor2.getString(cursor2.getColumnIndex("ActUp_Desc"));
                    String Prospect_Id = cursor2.getString(cursor2.getColumnIndex("Prospect_Id"));
                    String Delete = cursor2.getString(cursor2.getColumnIndex("Is_Deleted"));
                    String efrom = cursor2.getString(cursor2.getColumnIndex("Efrom"));

                    // activity_id and prospect_id are written unquoted and refer to rows in the
                    // other two tables. Free text is escaped with JSONObject.quote, the same way
                    // as in the activity array.
                    json2.append("{").append("    \"id\":").append(Id).append(",").append("    \"log_date\":\"").append(Log_Date).append("\"").append(",").append("    \"activity_id\":").append(Activity_Id).append(",").append("    \"entry_date\":\"").append(Entry_Date).append("\"").append(",").append("    \"activity_date\":\"").append(Adate).append("\"").append(",").append("    \"aactivity_date\":\"").append(Aadate).append("\"").append(",").append("    \"ahour\":\"").append(Ahour).append("\"").append(",").append("    \"aminute\":\"").append(Aminute).append("\"").append(",").append("    \"activity_time\":\"").append(Atime).append("\"").append(",").append("    \"activity_type\":\"").append(Atype).append("\"").append(",").append("    \"call_type\":\"").append(Scalltype).append("\"").append(",").append("   \"activity_description\":").append(JSONObject.quote(Adescription)).append(",").append("     \"reminder_date\":\"").append(Rdate).append("\"").append(",").append("    \"areminder_date\":\"").append(ARdate).append("\"").append(",").append(" \"reminder_time\":\"").append(Rtime).append("\"").append(",").append(" \"arhour\":\"").append(ARhour).append("\"").append(",").append(" \"arminute\":\"").append(ARminute).append("\"").append(",").append(" \"astatus\":\"").append(Astatus).append("\"").append(",").append(" \"aremind\":\"").append(Aremind).append("\"").append(",").append(" \"act_status\":\"").append(ActStatus).append("\"").append(",").append(" \"actup_desc\":").append(JSONObject.quote(ActUDescription)).append(",").append("     \"customer_id\":").append(FirstStatupActivity.CUSTOMER_ID_GLOBLE).append(",").append("     \"prospect_id\":").append(Prospect_Id).append(",").append("     \"is_deleted\":\"").append(Delete).append("\"").append(",").append("     \"efrom\":\"").append(efrom).append("\"").append("}");

                    if (!cursor2.isLast()) {
                        json2.append(",");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            mdb.close();
        }

        // Runs after the catch, so all three documents are closed whether the reads finished or
        // not.
        json.append("]}");
        json1.append("]}");
        json2.append("]}");

        try {
            // Logs the full payload at error level under the tag "PMS". Any exception from logging
            // is ignored so the send still happens.
            Log.e("PMS", "syncPMSAppToWeb:- " + json.toString() + "\n" + json1.toString() + "\n" + json2.toString());
        } catch (Exception e) {
        }

        // All three documents go in one request as separate text/plain parts, in the order master,
        // activity, log.
        api.syncAppToWebPMSMaster(
                RequestBody.create(MediaType.parse("text/plain"), json.toString()),
                RequestBody.create(MediaType.parse("text/plain"), json1.toString()),
                RequestBody.create(MediaType.parse("text/plain"), json2.toString())
        ).enqueue(new Callback<PMSMasterSyncAppToWebResponse>() {
            @Override
            public void onResponse(Call<PMSMasterSyncAppToWebResponse> call, Response<PMSMasterSyncAppToWebResponse> response) {
                // The same three checks guard the local update: a body is present, isSuccess()
                // holds and the message is "Success".
                if (response.body() != null) {
                    PMSMasterSyncAppToWebResponse pmsMasterSyncAppToWebResponse = response.body();
                    if (pmsMasterSyncAppToWebResponse.isSuccess()) {
                        if ("Success".equalsIgnoreCase(pmsMasterSyncAppToWebResponse.getMessage())) {
                            List<PMSMasterSyncAppToWebResponse.DataBean> dataBeanList = pmsMasterSyncAppToWebResponse.getData();
                            List<PMSMasterSyncAppToWebResponse.Data1Bean> data1BeanList = pmsMasterSyncAppToWebResponse.getData1();
                            // The three lists are passed to updateAppToWebResponseData on whatever
                            // helper mdb holds at this moment. Its status string is compared but
                            // not kept, so processing continues either way.
                            List<PMSMasterSyncAppToWebResponse.Data2Bean> data2BeanList = pmsMasterSyncAppToWebResponse.getData2();

                            "Success".equalsIgnoreCase(mdb.updateAppToWebResponseData(dataBeanList, data1BeanList, data2BeanList));
                        }
                    }
                }

                // Hidden after every response, including a null body. The failure callback does
                // not hide it.
                linearLoaderDialog.hide();
                // Exit path: "onetime" is set to false before the app shuts down.
                if (needToExit) {
                    try {
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ProspectFragment.this);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean("onetime", false);
                        editor.apply();
                        // finishAffinity closes this task's activities, and System.exit(0) then
                        // ends the process, so nothing after this runs.
                        finishAffinity();
                        System.exit(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PMSMasterSyncAppToWebResponse> call, Throwable t) {
                // On failure the exit path runs just like after a response, but the loader dialog
                // is left as it is.
                if (needToExit) {
                    try {
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ProspectFragment.this);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean("onetime", false);
                        editor.apply();
                        finishAffinity();
                        System.exit(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Another restore endpoint called after the first-run upload. Its lists are inserted locally
     * and the chain then continues to restorePMSWebToApp. A null body stops the chain, and a
     * network failure restarts the sequence through APICallSequence.
     */
    private void getPmsSqlToPgToAppRestore() {
        Call<PMSSQLToPGResponse> call = new Retrofit.Builder()
                .baseUrl("https://backend.example/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class).
                        getPmsSqlToPgToAppRestore(Integer.parseInt(FirstStatupActivity.CUSTOMER_ID_GLOBLE));

        // Opened before enqueueing so mdb is ready for the insert in onResponse.
        mdb = new MyDataBase(ProspectFragment.this);
        mdb.ReadData();
        mDb = context.openOrCreateDatabase("psm01_Insurepedia", context.MODE_PRIVATE, null);

        call.enqueue(new Callback<PMSSQLToPGResponse>() {
            @Override
            public void onResponse(Call<PMSSQLToPGResponse> call, Response<PMSSQLToPGResponse> response) {

                if (response.body() != null) {
                    PMSSQLToPGResponse pmsSQLToPGResponse = response.body();
                    if (pmsSQLToPGResponse.isSuccess()) {
                        if ("Success".equalsIgnoreCase(pmsSQLToPGResponse.getMessage())) {
                            List<PMSSQLToPGResponse.DataBean> dataBeanList = pmsSQLToPGResponse.getData();
                            List<PMSSQLToPGResponse.Data1Bean> data1BeanList = pmsSQLToPGResponse.getData1();
                            List<PMSSQLToPGResponse.Data2Bean> data2BeanList = pmsSQLToPGResponse.getData2();

                            // One helper call inserts all three lists. Its status is "Success"
                            // only when the insert reported success.
                            String insertStatus = mdb.insertPmsSqlToPgRestoreResponseData(dataBeanList, data1BeanList, data2BeanList);

                            if ("Success".equalsIgnoreCase(insertStatus)) {
                                // The return stops the fallback call below from running a second
                                // restore.
                                restorePMSWebToApp();
                                return;
                            }
                        }
                    }
                    // Reached when the body was present but any check or the insert failed, so the
                    // full restore still runs.
                    restorePMSWebToApp();
                }
            }

            @Override
            public void onFailure(Call<PMSSQLToPGResponse> call, Throwable t) {
                // On a network failure the chain restarts at APICallSequence. That call queries
                // Prospect_Master again and runs either the incremental sync or the full restore.
                APICallSequence();
            }
        });
    }

    /**
     * First-run upload: every non-deleted row of the three tables is sent with efrom forced to
     * "T", through the same endpoint that syncPMSAppToWeb uses. A "Success" reply sets "firstTime"
     * to true so later pmsRun calls take APICallSequence. In every outcome the chain continues to
     * getPmsSqlToPgToAppRestore.
     */
    private void sendOldLocalPMSDataToServer() {
        Api api = new Retrofit.Builder()
                .baseUrl("https://backend.example/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);

        StringBuilder json = new StringBuilder("{\"Content\":[");
        StringBuilder json1 = new StringBuilder("{\"Content1\":[");
        StringBuilder json2 = new StringBuilder("{\"Content2\":[");
        mdb = new MyDataBase(ProspectFragment.this);
        mdb.ReadData();
        // Opened here because this is the first step on the first-run path, and mdb and mDb may
        // not be set yet.
        mDb = context.openOrCreateDatabase("psm01_Insurepedia", context.MODE_PRIVATE, null);
        try {
            // Unlike the incremental push, this selects on Is_Deleted='N' rather than Efrom, so
            // the upload covers the whole live data set.
            try (Cursor cursor = mDb.rawQuery("select * from Prospect_Master where Is_Deleted='N'", null);) {
                while (cursor.moveToNext()) {
                    String ID = cursor.getString(cursor.getColumnIndex("ID"));
                    String fName = cursor.getString(cursor.getColumnIndex("First_Name"));
                    String mName = cursor.getString(cursor.getColumnIndex("Middle_Name"));
                    String lName = cursor.getString(cursor.getColumnIndex("Last_Name"));
                    String dob = cursor.getString(cursor.getColumnIndex("Date_Of_Birth"));
                    String dom = cursor.getString(cursor.getColumnIndex("Date_Of_Marriage"));
                    String mobileNumber = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    String emailId = cursor.getString(cursor.getColumnIndex("Email_Id"));
                    String referredBy = cursor.getString(cursor.getColumnIndex("Referred_By"));
                    String remarks = cursor.getString(cursor.getColumnIndex("Remarks"));
                    String isCustomer = cursor.getString(cursor.getColumnIndex("Is_Customer"));
                    String pStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                    String cDate = cursor.getString(cursor.getColumnIndex("CDate"));
                    String iDelete = cursor.getString(cursor.getColumnIndex("Is_Deleted"));

                    // Same field layout as the incremental push, written one key per line. The
                    // efrom value read from the row is not used; it is forced to "T" below.
                    json.append("{");
                    json.append("    \"id\":").append(ID).append(",");
                    json.append("    \"first_name\":").append(JSONObject.quote(fName)).append(",");
                    json.append("    \"middle_name\":").append(JSONObject.quote(mName)).append(",");
                    json.append("    \"last_name\":").append(JSONObject.quote(lName)).append(",");
                    json.append("    \"date_of_birth\":\"").append(dob).append("\"").append(",");
                    json.append("    \"date_of_marriage\":\"").append(dom).append("\"").append(",");
                    json.append("    \"mobile_number\":\"").append(mobileNumber).append("\"").append(",");
                    json.append("    \"email_id\":").append(JSONObject.quote(emailId)).append(",");
                    json.append("   \"referred_by\":").append(JSONObject.quote(referredBy)).append(",");
                    json.append("     \"remarks\":").append(JSONObject.quote(remarks)).append(",");
                    json.append("    \"is_customer\":\"").append(isCustomer).append("\"").append(",");
                    json.append("     \"customer_id\":").append(FirstStatupActivity.CUSTOMER_ID_GLOBLE).append(",");
                    json.append(" \"pstatus\":\"").append(pStatus).append("\"").append(",");
                    json.append("    \"cdate\":\"").append(cDate).append("\"").append(",");
                    json.append("     \"is_deleted\":\"").append(iDelete).append("\"").append(",");
                    // Sent as the literal digit 0, the same value the incremental push writes for
                    // is_head.
                    json.append("     \"is_head\":").append("0").append(",");
                    // The last key in the object, so it has no trailing comma before the closing
                    // brace.
                    json.append("     \"efrom\":\"T\"");
                    json.append("}");

                    // isLast() makes sure no comma follows the final object.
                    if (!cursor.isLast()) {
                        json.append(",");
                    }
                }
            }

            // Only non-deleted activities are included, each as one object in the "Content1"
            // array.
            try (Cursor cursor1 = mDb.rawQuery("select * from ProspectActivity where Is_Deleted='N'", null);) {
                while (cursor1.moveToNext()) {
                    String ID = cursor1.getString(cursor1.getColumnIndex("ID"));
                    String entryDate = cursor1.getString(cursor1.getColumnIndex("Entry_Date"));
                    String activityDate = cursor1.getString(cursor1.getColumnIndex("Activity_Date"));
                    String aactivityDate = cursor1.getString(cursor1.getColumnIndex("AActivity_Date"));
                    String ahour = cursor1.getString(cursor1.getColumnIndex("AHour"));
                    String aminute = cursor1.getString(cursor1.getColumnIndex("AMinute"));
                    String activityTime = cursor1.getString(cursor1.getColumnIndex("Activity_time"));
                    String activityType = cursor1.getString(cursor1.getColumnIndex("Activity_Type"));
                    String callType = cursor1.getString(cursor1.getColumnIndex("Call_Type"));
                    String activityDesc = cursor1.getString(cursor1.getColumnIndex("Activity_Description"));
                    String reminderDate = cursor1.getString(cursor1.getColumnIndex("Reminder_Date"));
                    String areminderDate = cursor1.getString(cursor1.getColumnIndex("AReminder_Date"));
                    String reminderTime = cursor1.getString(cursor1.getColumnIndex("Reminder_Time"));
                    String arhour = cursor1.getString(cursor1.getColumnIndex("ARHour"));
                    String arminute = cursor1.getString(cursor1.getColumnIndex("ARMinute"));
                    String astatus = cursor1.getString(cursor1.getColumnIndex("AStatus"));
                    String aremind = cursor1.getString(cursor1.getColumnIndex("ARemind"));
                    String actStatus = cursor1.getString(cursor1.getColumnIndex("Act_Status"));
                    String actupDesc = cursor1.getString(cursor1.getColumnIndex("ActUp_Desc"));
                    String prospectId = cursor1.getString(cursor1.getColumnIndex("Prospect_Id"));
                    String iDelete = cursor1.getString(cursor1.getColumnIndex("Is_Deleted"));

                    // Activities are written field by field. Free text goes through
                    // JSONObject.quote, and prospect_id and customer_id stay as bare numbers.
                    json1.append("{");
                    json1.append("    \"id\":").append(ID).append(",");
                    json1.append("    \"entry_date\":\"").append(entryDate).append("\"").append(",");
                    json1.append("    \"activity_date\":\"").append(activityDate).append("\"").append(",");
                    json1.append("    \"aactivity_date\":\"").append(aactivityDate).append("\"").append(",");
                    json1.append("    \"ahour\":\"").append(ahour).append("\"").append(",");
                    json1.append("    \"aminute\":\"").append(aminute).append("\"").append(",");
                    json1.append("    \"activity_time\":\"").append(activityTime).append("\"").append(",");
                    json1.append("    \"activity_type\":\"").append(activityType).append("\"").append(",");
                    json1.append("    \"call_type\":\"").append(callType).append("\"").append(",");
                    json1.append("   \"activity_description\":").append(JSONObject.quote(activityDesc)).append(",");
                    json1.append("     \"reminder_date\":\"").append(reminderDate).append("\"").append(",");
                    json1.append("    \"areminder_date\":\"").append(areminderDate).append("\"").append(",");
                    json1.append(" \"reminder_time\":\"").append(reminderTime).append("\"").append(",");
                    json1.append(" \"arhour\":\"").append(arhour).append("\"").append(",");
                    json1.append(" \"arminute\":\"").append(arminute).append("\"").append(",");
                    json1.append(" \"astatus\":\"").append(astatus).append("\"").append(",");
                    json1.append(" \"aremind\":\"").append(aremind).append("\"").append(",");
                    json1.append(" \"act_status\":\"").append(actStatus).append("\"").append(",");
                    json1.append(" \"actup_desc\":").append(JSONObject.quote(actupDesc)).append(",");
                    json1.append("     \"customer_id\":").append(FirstStatupActivity.CUSTOMER_ID_GLOBLE).append(",");
                    json1.append("     \"prospect_id\":").append(prospectId).append(",");
                    json1.append("     \"is_deleted\":\"").append(iDelete).append("\"").append(",");
                    // Every uploaded activity is marked "T", whatever Efrom the local row holds.
                    json1.append("     \"efrom\":\"T\"");
                    json1.append("}");

                    if (!cursor1.isLast()) {
                        json1.append(",");
                    }
                }
            }

            // Only non-deleted log rows are included. The key column is read as "Id".
            try (Cursor cursor2 = mDb.rawQuery("select * from Prospect_ActivityLog where Is_Deleted='N'", null);) {
                while (cursor2.moveToNext()) {
                    String Id = cursor2.getString(cursor2.getColumnIndex("Id"));
                    String Log_Date = cursor2.getString(cursor2.getColumnIndex("Log_Date"));
                    String Activity_Id = cursor2.getString(cursor2.getColumnIndex("Activity_Id"));
                    String Entry_Date = cursor2.getString(cursor2.getColumnIndex("Entry_Date"));
                    String Adate = cursor2.getString(cursor2.getColumnIndex("Activity_Date"));
                    String Aadate = cursor2.getString(cursor2.getColumnIndex("AActivity_Date"));
                    String Ahour = cursor2.getString(cursor2.getColumnIndex("AHour"));
                    String Aminute = cursor2.getString(cursor2.getColumnIndex("AMinute"));
                    String Atime = cursor2.getString(cursor2.getColumnIndex("Activity_time"));
                    String Atype = cursor2.getString(cursor2.getColumnIndex("Activity_Type"));
                    String Scalltype = cursor2.getString(cursor2.getColumnIndex("Call_Type"));
                    String Adescription = cursor2.getString(cursor2.getColumnIndex("Activity_Description"));
                    String Rdate = cursor2.getString(cursor2.getColumnIndex("Reminder_Date"));
                    String ARdate = cursor2.getString(cursor2.getColumnIndex("AReminder_Date"));
                    String Rtime = cursor2.getString(cursor2.getColumnIndex("Reminder_Time"));
                    String ARhour = cursor2.getString(cursor2.getColumnIndex("ARHour"));
                    String ARminute = cursor2.getString(cursor2.getColumnIndex("ARMinute"));
                    String Astatus = cursor2.getString(cursor2.getColumnIndex("AStatus"));
                    String Aremind = cursor2.getString(cursor2.getColumnIndex("ARemind"));
                    String ActStatus = cursor2.getString(cursor2.getColumnIndex("Act_Status"));
                    String ActUDescription = cursor2.getString(cursor2.getColumnIndex("ActUp_Desc"));
                    String Prospect_Id = cursor2.getString(cursor2.getColumnIndex("Prospect_Id"));
                    String Delete = cursor2.getString(cursor2.getColumnIndex("Is_Deleted"));

                    // Log rows use the same activity fields plus log_date and an unquoted
                    // activity_id that refers to an activity row.
                    json2.append("{");
                    json2.append("    \"id\":").append(Id).append(",");
                    json2.append("    \"log_date\":\"").append(Log_Date).append("\"").append(",");
                    json2.append("    \"activity_id\":").append(Activity_Id).append(",");
                    json2.append("    \"entry_date\":\"").append(Entry_Date).append("\"").append(",");
                    json2.append("    \"activity_date\":\"").append(Adate).append("\"").append(",");
                    json2.append("    \"aactivity_date\":\"").append(Aadate).append("\"").append(",");
                    json2.append("    \"ahour\":\"").append(Ahour).append("\"").append(",");
                    json2.append("    \"aminute\":\"").append(Aminute).append("\"").append(",");
                    json2.append("    \"activity_time\":\"").append(Atime).append("\"").append(",");
                    json2.append("    \"activity_type\":\"").append(Atype).append("\"").append(",");
                    json2.append("    \"call_type\":\"").append(Scalltype).append("\"").append(",");
                    json2.append("   \"activity_description\":").append(JSONObject.quote(Adescription)).append(",");
                    json2.append("     \"reminder_date\":\"").append(Rdate).append("\"").append(",");
                    json2.append("    \"areminder_date\":\"").append(ARdate).append("\"").append(",");
                    json2.append(" \"reminder_time\":\"").append(Rtime).append("\"").append(",");
                    json2.append(" \"arhour\":\"").append(ARhour).append("\"").append(",");
                    json2.append(" \"arminute\":\"").append(ARminute).append("\"").append(",");
                    json2.append(" \"astatus\":\"").append(Astatus).append("\"").append(",");
                    json2.append(" \"aremind\":\"").append(Aremind).append("\"").append(",");
                    json2.append(" \"act_status\":\"").append(ActStatus).append("\"").append(",");
                    json2.append(" \"actup_desc\":").append(JSONObject.quote(ActUDescription)).append(",");
                    json2.append("     \"customer_id\":").append(FirstStatupActivity.CUSTOMER_ID_GLOBLE).append(",");
                    json2.append("     \"prospect_id\":").append(Prospect_Id).append(",");
                    json2.append("     \"is_deleted\":\"").append(Delete).append("\"").append(",");
                    // Forced to "T" like the other two arrays, and written last so it takes no
                    // trailing comma.
                    json2.append("     \"efrom\":\"T\"");
                    json2.append("}");

                    if (!cursor2.isLast()) {
                        json2.append(",");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            mdb.close();
        }

        // Each array is closed here, after the catch, so an empty table still produces an empty
        // array.
        json.append("]}");
        json1.append("]}");
        json2.append("]}");

        try {
            // Logs the whole upload at error level under the tag "PMS". A logging exception is
            // ignored so the upload still runs.
            Log.e("PMS", "sendOldLocalPMSDataToServer:- " + json.toString() + "\n" + json1.toString() + "\n" + json2.toString());
        } catch (Exception e) {
        }

        // The three parts are built before the call, in the same order the endpoint takes them.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), json.toString());
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("text/plain"), json1.toString());
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("text/plain"), json2.toString());

        // mdb is replaced with a fresh helper. The response callback below uses whichever instance
        // mdb holds when it runs.
        mdb = new MyDataBase(ProspectFragment.this);

        Call<PMSMasterSyncAppToWebResponse> call = api.syncAppToWebPMSMaster(
                requestBody, requestBody1, requestBody2
        );

        call.enqueue(new Callback<PMSMasterSyncAppToWebResponse>() {
            @Override
            public void onResponse(Call<PMSMasterSyncAppToWebResponse> call, Response<PMSMasterSyncAppToWebResponse> response) {
                if (response.body() != null) {
                    PMSMasterSyncAppToWebResponse pmsMasterSyncAppToWebResponse = response.body();
                    if (pmsMasterSyncAppToWebResponse.isSuccess()) {
                        if ("Success".equalsIgnoreCase(pmsMasterSyncAppToWebResponse.getMessage())) {
                            List<PMSMasterSyncAppToWebResponse.DataBean> dataBeanList = pmsMasterSyncAppToWebResponse.getData();
                            List<PMSMasterSyncAppToWebResponse.Data1Bean> data1BeanList = pmsMasterSyncAppToWebResponse.getData1();
                            List<PMSMasterSyncAppToWebResponse.Data2Bean> data2BeanList = pmsMasterSyncAppToWebResponse.getData2();

                            // The helper's status is stored but not checked, so "firstTime" is set
                            // once the server's message is "Success", whatever the local update
                            // returned.
                            String updateStatus = mdb.updateAppToWebResponseData(dataBeanList, data1BeanList, data2BeanList);

                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ProspectFragment.this).edit();
                            // Once true, pmsRun skips this full upload and goes to APICallSequence
                            // from then on.
                            editor.putBoolean("firstTime", true);
                            editor.commit();
                        }
                    }
                }

                // Runs after every response, whether it succeeded, failed the checks or had a null
                // body, so the restore step always follows the upload attempt.
                getPmsSqlToPgToAppRestore();
            }

            @Override
            public void onFailure(Call<PMSMasterSyncAppToWebResponse> call, Throwable t) {
                // After a failed upload the chain still restores. "firstTime" stays false, so the
                // next pmsRun uploads again.
                getPmsSqlToPgToAppRestore();
            }
        });
    }
}

/*
 * Shows a horizontal strip of greeting categories and, below it, the events stored in Realm for
 * the chosen category. init reads the starting position and titles from the Intent and picks one
 * of two sets of parallel arrays (Personalized Greetings in yellow, Greetings Section in orange)
 * by the Intent's dashboard and section names. staticData turns the chosen set into
 * DashBoardOptions for a HorizontalScrollAdapter. getOption, which the activity hands to that
 * adapter as its SectionList, records the current sub-menu id, retitles the screen and starts a
 * RetriveContentData task. That task reads and sorts events on a background thread and, back on
 * the main thread, installs an EventAdapter only if its sub-menu is still the current one.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.adapter.EventAdapter;
import com.quaridor.adapter.HorizontalScrollAdapter;
import com.quaridor.apiinterface.SectionList;
import com.quaridor.model.DashBoardOptions;
import com.quaridor.model.EventModel;
import com.quaridor.model.PersonalisedEventRealmModel;
import com.quaridor.realm.ImageRealmController;
import com.quaridor.utils.Constant;
import com.quaridor.utils.Util;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

public class EventChangeActivity extends Activity implements SectionList {
    RecyclerView horizontalRecyclerView, verticalRecyclerView;
    LinearLayout linearLangSwitch;
    /**
     * Parallel to optionIcons, optionName and compareOptName: index i of each describes the same
     * strip entry, and prepareData reads all four at the same index.
     */
    private int[] subMenuId = null;
    /** The greeting sub-menus of the Personalized Greetings strip; the Greetings Section lists some of them. */
    static final int[] GREETING_SUB_MENUS = {Constant.Festivals_ID, Constant.Birthday_ID, Constant.Anniversary_ID, Constant.Occasions_ID, Constant.Special_Days_ID, Constant.Thank_you_ID, Constant.General_Greet_ID, Constant.Appreciation_Greet_ID, Constant.Reminder_greed_ID, Constant.Emotions_greed_ID};
    private int[] optionIcons = null;
    private String optionName[] = null;
    /**
     * Constant names of the options; the selected one becomes the title text and is handed to
     * EventAdapter, while optionName holds display labels, some with line breaks.
     */
    private String compareOptName[] = null;
    /**
     * Colour key given to Util.getSectionColor; stays empty when neither section matches in init.
     */
    private String sectionColor = "";
    LinearLayoutManager linearLayoutManager, verlinearLayoutManager;
    /**
     * Index of the strip entry selected at start; it must be below the option count (10 or 8)
     * because staticData reads that entry.
     */
    int position;
    Dialog linearLoaderDialog;
    ProgressDialog pDialog;
    private String fromSection = "";
    RelativeLayout actionRelative;
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs";
    HorizontalScrollAdapter adapter;
    ArrayList<DashBoardOptions> dashBoardOptArrList;
    /**
     * strSubMenuID always holds the most recently selected sub-menu, and RetriveContentData
     * compares against it to drop stale results.
     */
    String strParentID = "";
    String strSubMenuID = "";
    EventAdapter eventAdapter;
    /**
     * Filled only by the offline branch of getOption; RetriveContentData renders its own list of
     * the same name.
     */
    ArrayList<EventModel.Data> dataArrayList = new ArrayList<>();
    LinearLayout layoutError;
    TextView tvErrorMsg, tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_change);
        init();
        // Preferences are opened after init, so nothing during init, including the first getOption
        // call, can read them.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
    }

    private void init() {
        horizontalRecyclerView = findViewById(R.id.horizontalRecyclerView);
        verticalRecyclerView = findViewById(R.id.verticalRecyclerView);
        linearLoaderDialog = new Dialog(this, R.style.AppTheme);
        // The position comes from a serializable Integer extra; it both scrolls the strip and
        // picks the first option loaded.
        position = (Integer) getIntent().getExtras().getSerializable(Constant.POSITION);
        actionRelative = findViewById(R.id.action_relative);
        linearLayoutManager = new LinearLayoutManager(EventChangeActivity.this, LinearLayoutManager.HORIZONTAL, false);
        verlinearLayoutManager = new LinearLayoutManager(EventChangeActivity.this);
        horizontalRecyclerView.setLayoutManager(linearLayoutManager);
        horizontalRecyclerView.setHasFixedSize(true);
        horizontalRecyclerView.getLayoutManager().scrollToPosition(position);
        horizontalRecyclerView.setItemAnimator(new DefaultItemAnimator());
        verticalRecyclerView.setLayoutManager(verlinearLayoutManager);
        verticalRecyclerView.setHasFixedSize(true);
        verticalRecyclerView.setItemAnimator(new DefaultItemAnimator());
        linearLangSwitch = findViewById(R.id.linearLangSwitch);
        linearLangSwitch.setVisibility(View.GONE);
        layoutError = findViewById(R.id.layoutError);
        tvErrorMsg = findViewById(R.id.tvErrorMsg);
        tvTitle = findViewById(R.id.tvTitle);
        strParentID = String.valueOf(getIntent().getExtras().get(Constant.PARENT_ID));
        // tvTitle holds the dashboard name until getOption replaces it, and prepareData, which
        // runs before that, copies this dashboard name into every option's title.
        tvTitle.setText(String.valueOf(getIntent().getExtras().get(Constant.DASHBOARD)));
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The dashboard name is checked first, and the section name is compared only when it isn't
        // Personalized Greetings. Example: Personalized Greetings with position 3 loads the fourth
        // of ten entries, Occasions with Occasions_ID.
        if (getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Personalized_Greetings)) {
            // This is Activity.setTitle, the window title; the title text on screen comes from
            // tvTitle.
            setTitle(Constant.Personalized_Greetings);
            compareOptName = new String[]{Constant.Festivals, Constant.Birthday, Constant.Anniversary, Constant.Occasions, Constant.Special_Days, Constant.Thank_you, Constant.General_Greet, Constant.Appreciation_Greet, Constant.Reminders_Greet, Constant.Emotions_Greet};
            sectionColor = "YELLOW";
            optionIcons = new int[]{
                    R.drawable.ic_festival_yellow, R.drawable.ic_birthday_yellow, R.drawable.ic_anniversary_yellow, R.drawable.ic_occasions_yellow, R.drawable.ic_spl_days_yellow,
                    R.drawable.ic_thankyou_yellow, R.drawable.ic_general_yellow, R.drawable.ic_appreciation_yellow, R.drawable.ic_reminders_greed_yellow, R.drawable.ic_emossion_yellow};
            // The static array is shared, not copied, so writing into subMenuId would also change
            // GREETING_SUB_MENUS.
            subMenuId = GREETING_SUB_MENUS;
            optionName = new String[]{"Festivals", "Birthday", "Anniversary", "Occasions", "Special \nDays", "Thank \nYou", "General", "Appreciation", "Reminder", "Emotions"};
            fromSection = Constant.Personalized_Greetings;
            staticData();
        } else if (getIntent().getStringExtra(Constant.SECTION_NAME).equals(Constant.Greetings_Section)) {
            setTitle(Constant.Greetings_Section);
            compareOptName = new String[]{Constant.Festivals, Constant.Birthday, Constant.Anniversary, Constant.Occasions, Constant.Special_Days, Constant.Thank_you, Constant.Reminders_Greet, Constant.Emotions_Greet};
            sectionColor = "ORANGE";
            optionIcons = new int[]{R.drawable.ic_festival_orange, R.drawable.ic_birthday_orange, R.drawable.ic_anniversary_orange, R.drawable.ic_occasions_orange, R.drawable.ic_spl_days_orange, R.drawable.ic_thankyou_orange, R.drawable.ic_reminders_greed, R.drawable.ic_emossion};
            // Eight entries: the ten greeting sub-menus without General and Appreciation, in the
            // same order as the icons and names.
            subMenuId = new int[]{Constant.Festivals_ID, Constant.Birthday_ID, Constant.Anniversary_ID, Constant.Occasions_ID, Constant.Special_Days_ID, Constant.Thank_you_ID, Constant.Reminder_greed_ID, Constant.Emotions_greed_ID};
            optionName = new String[]{"Festivals", "Birthday", "Anniversary", "Occasions", "Special \nDays", "Thank \nYou", "Reminder", "Emotions"};
            fromSection = Constant.Greetings_Section;
            staticData();
        }

        // Runs after either branch, and also when neither matched, in which case the empty colour
        // key is passed.
        int secColor = Util.getSectionColor(sectionColor);
        Util.statusBarColor(this, secColor);
        actionRelative.setBackgroundColor(getResources().getColor(secColor));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Deletes the app cache directory recursively; any exception is caught and ignored, so callers
     * get no sign of failure.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth first, removing children before their parent. The first entry that can't be
     * deleted stops the walk and returns false, leaving the rest in place. A plain file skips the
     * loop and is deleted directly, while a null dir reaches requireNonNull and throws
     * NullPointerException.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String aChildren : children) {
                boolean success = deleteDir(new File(dir, aChildren));
                if (!success) {
                    return false;
                }
            }
        }
        return Objects.requireNonNull(dir).delete();
    }

    /**
     * Must run after the option arrays and tvTitle are set. It builds the strip and immediately
     * loads events for the entry at position. For example, Greetings Section with position 0 calls
     * getOption with Constant.Festivals and Festivals_ID as a string.
     */
    private void staticData() {
        dashBoardOptArrList = prepareData();
        adapter = new HorizontalScrollAdapter(EventChangeActivity.this, dashBoardOptArrList, this, position);
        horizontalRecyclerView.setAdapter(adapter);
        getOption(dashBoardOptArrList.get(position).getCompareOptName(), String.valueOf(dashBoardOptArrList.get(position).getSubMenuID()), position);
    }

    private ArrayList<DashBoardOptions> prepareData() {
        if (optionName != null) {
            ArrayList<DashBoardOptions> items = new ArrayList<>();
            for (int i = 0; i < optionName.length; i++) {
                DashBoardOptions options = new DashBoardOptions();
                options.setSectionColor(sectionColor);
                options.setIcon(optionIcons[i]);
                options.setName(optionName[i]);
                options.setCompareOptName(compareOptName[i]);
                // strParentID is parsed here, so it must be a decimal integer string; the text
                // "null" from a missing extra would throw NumberFormatException.
                options.setParentID(Integer.parseInt(strParentID));
                options.setSubMenuID(subMenuId[i]);
                options.setTitleName(tvTitle.getText().toString());
                options.setSectionName(fromSection);
                items.add(options);
            }
            return items;
        }
        return null;
    }

    private void setTitleName(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void getOption(String optionName, String subMenuId, int pos) {
        strSubMenuID = subMenuId;
        setTitleName(optionName);
        if (Util.isNetworkEnabled(EventChangeActivity.this)) {
            RetriveContentData retriveContentData = new RetriveContentData(strSubMenuID, strParentID, pos);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // On the thread pool, tasks from quick successive taps can run in parallel and
                // finish out of order, which is why onPostExecute checks the sub-menu id.
                retriveContentData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                retriveContentData.execute();
            }
        } else {
            // Offline: fall back to the events cached in Realm
            Realm realm = Realm.getDefaultInstance();
            // This query matches the integer field subMenuId, while the task matches subcategoryid
            // as a string; the count found here decides between starting the task and showing
            // NO_DATA.
            RealmResults<PersonalisedEventRealmModel> results = realm.where(PersonalisedEventRealmModel.class).equalTo("subMenuId", Integer.valueOf(strSubMenuID)).findAll();
            dataArrayList.clear();
            if (results.size() != 0) {
                showData(true, "");
                for (int i = 0; i < results.size(); i++) {
                    EventModel.Data models = new EventModel.Data();
                    models.setEventid(String.valueOf(results.get(i).getEventId()));
                    models.setEventname(results.get(i).getEventName());
                    dataArrayList.add(models);
                }

                RetriveContentData retriveContentData = new RetriveContentData(strSubMenuID, strParentID, pos);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    retriveContentData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    retriveContentData.execute();
                }
            } else {
                showData(false, Constant.NO_DATA);
            }
            // This instance is used and closed on the main thread; the task opens its own instance
            // on its worker thread.
            realm.close();
        }
    }

    /**
     * With flag true the list is shown and the error views hidden, and errorMsg is ignored; with
     * false the list is hidden and errorMsg is shown.
     */
    private void showData(boolean flag, String errorMsg) {

        if (flag) {
            verticalRecyclerView.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
            tvErrorMsg.setVisibility(View.GONE);
        } else {
            verticalRecyclerView.setVisibility(View.GONE);
            layoutError.setVisibility(View.VISIBLE);
            tvErrorMsg.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(errorMsg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Captures the sub-menu and parent ids at creation, so later taps that change the activity's
     * fields don't affect this task; its own dataArrayList shadows the activity's.
     */
    class RetriveContentData extends AsyncTask<Void, Void, Void> {
        private Context context;
        String strParentID, strSubMenuID;
        Realm mRealm;
        int pos;
        ArrayList<EventModel.Data> dataArrayList = new ArrayList<>();

        RetriveContentData(String subMenuId, String parentMenuID, int pos) {
            strSubMenuID = subMenuId;
            strParentID = parentMenuID;
            mRealm = ImageRealmController.with(EventChangeActivity.this).getRealm();
            this.pos = pos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A Realm instance can't be used across threads, so the worker opens a default
            // instance here and closes it in finally.
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();

                // Realm sorts by eventdate descending, but the Collections.sort below then
                // reorders the list ascending. Entries with a null date are placed after all dated
                // entries.
                RealmResults<PersonalisedEventRealmModel> results = realm.where(PersonalisedEventRealmModel.class).equalTo("subcategoryid", strSubMenuID).findAllSorted("eventdate", Sort.DESCENDING);

                if (results.size() != 0) {
                    for (int i = 0; i < results.size(); i++) {
                        EventModel.Data models = new EventModel.Data();
                        models.setEventid(String.valueOf(results.get(i).getEventId()));
                        models.setEventname(results.get(i).getEventName());
                        models.setCreated_date(results.get(i).getCreatedDate());
                        models.setEventdate(results.get(i).getEventdate());
                        dataArrayList.add(models);
                    }
                    // Example: event dates d2, null, d1, with d1 earlier than d2, come out as d1,
                    // d2, null; two null dates compare equal.
                    Collections.sort(dataArrayList, new Comparator<EventModel.Data>() {
                        @Override
                        public int compare(EventModel.Data appointment1, EventModel.Data appointment2) {
                            if (appointment1.getEventdate() == null || appointment2.getEventdate() == null)
                                return appointment1.getEventdate() == null ? (appointment2.getEventdate() == null ? 0 : 1) : -1;

                            return appointment1.getEventdate().compareTo(appointment2.getEventdate());

                        }
                    });
                }

            } finally {
                // The transaction is only used for reading, so it is discarded
                realm.cancelTransaction();
                realm.close();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void sVoid) {
            super.onPostExecute(sVoid);
            // Util.showLoderDialog is called before the stale check, so it runs for every finished
            // task.
            Util.showLoderDialog(linearLoaderDialog, EventChangeActivity.this, false);
            // Example: tap Birthday, then Festivals quickly; if the Birthday task finishes last,
            // its sub-menu no longer matches and it returns without touching the list.
            if (!strSubMenuID.equals(EventChangeActivity.this.strSubMenuID)) {
                return;
            }
            if (dataArrayList.size() != 0) {
                showData(true, Constant.NO_DATA);
                // pos selects the strip entry this task was started for, supplying that option's
                // compare name and section name to the adapter.
                eventAdapter = new EventAdapter(EventChangeActivity.this, dataArrayList, strParentID, strSubMenuID, dashBoardOptArrList.get(pos).getCompareOptName(), dashBoardOptArrList.get(pos).getSectionName());
                verticalRecyclerView.setAdapter(eventAdapter);
            } else {
                showData(false, Constant.NO_DATA);
            }
        }
    }
}

package com.quaridor.bimagyan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.adapter.AllImageAdapter;
import com.quaridor.adapter.HorizScrollEventSubAdapter;
import com.quaridor.adapter.OfflineImageAdapter;
import com.quaridor.adapter.PersonalisedDownloadImageAdapter;
import com.quaridor.adapter.PersonalisedImageAdapter;
import com.quaridor.apiinterface.SectionList;
import com.quaridor.model.DashBoardOptions;
import com.quaridor.model.EventModel;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.model.PersonalizeRealmModel;
import com.quaridor.model.RowData;
import com.quaridor.realm.ImageRealmController;
import com.quaridor.realm.PersonaliseRealmController;
import com.quaridor.thread.DefaultExecutorSupplier;
import com.quaridor.utils.Constant;
import com.quaridor.utils.Util;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implements SectionList, whose method here is getOption, and is passed as the listener argument
 * when HorizScrollEventSubAdapter is built. handleMessage is its Handler.Callback method and
 * returns false for every message.
 */
public class EventSubSectionChangeActivity extends Activity implements SectionList, Handler.Callback {

    /**
     * Log tag used by the per-row download runnables and by getBitmap's success line.
     */
    public static final String TAG = "download";
    RecyclerView horizontalRecyclerView, verticalRecyclerView;
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    ImageView ivBack;
    PersonalisedImageAdapter personalisedImageAdapter;
    PersonalisedDownloadImageAdapter personalisedDownloadImageAdapter;
    HorizScrollEventSubAdapter adapter;
    AllImageAdapter allImageAdapter;
    ThreadPoolExecutor executor;
    Switch switchLang;
    LinearLayout layoutError, linearLangSwitch, laySearch;
    /**
     * Device brand, model and release string, copied from Build in onCreate.
     */
    public String rBrand;
    public String rModel;
    public String rVersion;
    /**
     * Each task constructor in this class reassigns this to a controller's Realm. The queries
     * inside those tasks open their own Realm.getDefaultInstance() rather than reading this field.
     */
    Realm realm;
    TextView tvTitle, tvErrorMsg;
    private String[] optionName = null, compareOptName;
    private int[] optionIcons = null, subMenuId = null;
    /**
     * Colour name taken from the SECTION_COLOR extra. String.valueOf turns an absent extra into
     * the text null before Util.getSectionColor turns the name into a colour resource id for
     * getResources().getColor.
     */
    private String sectionColor = "";
    RelativeLayout relativeLayout, actionRelative;
    /**
     * pendingCount holds the pending-download count as text.
     */
    String pendingCount = "", imgUrl, strParentID = "", strSubMenuID = "", from, baseSectionName = "", strEventId = "", sectionName = "";
    OfflineImageAdapter offlineImageAdapter;
    /**
     * Event list from the EVENT_LIST extra. Every reader casts it to an ArrayList of
     * EventModel.Data and indexes it by eventPosition, by pos or by a loop counter, so the extra
     * must really hold that type.
     */
    Serializable eventArray;
    String eventName = "";
    /**
     * Index into eventArray of the event being shown. It starts as the POSITION extra and then
     * follows the pos passed to getOption.
     */
    int eventPosition = 0;
    /**
     * Rebuilt by each loader with one RowData per row kept for the grid: path, colour, content id
     * as text, heading, isSave as text and false. The adapter built in that loader's onPostExecute
     * receives this list.
     */
    ArrayList<RowData> arrListAllData;
    Dialog linearLoaderDialog;
    /**
     * Processor count read once per activity instance; init multiplies it to size the thread pool.
     */
    int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    /**
     * Filled by the ImageViewRealmModel loaders with rows in the chosen language, newest edate
     * first, and handed to OfflineImageAdapter or AllImageAdapter. DownloadData and
     * DownloadData_Personalised also clear it at the start of their background work.
     */
    ArrayList<ImageViewRealmModel> imageViewModelsTemp = new ArrayList<>();
    /**
     * Same role for PersonalizeRealmModel rows. The two personalised loaders fill it inside their
     * constructors, so the filling happens on whichever thread creates the task.
     */
    ArrayList<PersonalizeRealmModel> personaliseViewModelsTemp = new ArrayList<>();
    /**
     * Pairs of content id and URL for rows whose isSave is 0, gathered only while the network is
     * up. Each loader replaces this field with a fresh list and keeps its own reference in
     * taskRowData, so a later loader does not change the list an earlier runnable is walking.
     */
    ArrayList<RowData> rowData = new ArrayList<>();
    SearchView etSearch;
    int position = 0;
    ProgressDialog pDialog;
    int contentId;
    /**
     * Loop counter for the second pass of each loader, which writes this field instead of
     * declaring a local, so loaders that overlap in time share it.
     */
    int i = 0;
    /**
     * Bound to the looper of the thread that constructs the activity. sendMessage posts to it from
     * the background download runnables.
     */
    Handler handler = new Handler();
    /**
     * Stream, output stream and target file used by getBitmap. They are fields, so getBitmap calls
     * running in different runnables share them.
     */
    private InputStream inputfile = null;
    private FileOutputStream outputfile = null;
    private File thefile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subsec_change);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        horizontalRecyclerView = findViewById(R.id.horizontalRecyclerView);
        verticalRecyclerView = findViewById(R.id.verticalRecyclerView);
        // Full-screen loader dialog themed with R.style.AppTheme; Util.showLoderDialog shows it
        // before a loader runs and hides it when the loader finishes.
        linearLoaderDialog = new Dialog(this, R.style.AppTheme);
        actionRelative = findViewById(R.id.action_relative);
        laySearch = findViewById(R.id.lay_search);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        linearLangSwitch = findViewById(R.id.linearLangSwitch);
        // Hidden here, then set by init, then made visible again once the extras have been read.
        linearLangSwitch.setVisibility(View.GONE);
        layoutError = findViewById(R.id.layoutError);
        tvErrorMsg = findViewById(R.id.tvErrorMsg);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        horizontalRecyclerView.setLayoutManager(linearLayoutManager);
        horizontalRecyclerView.setHasFixedSize(true);
        // The POSITION extra must be present and hold an Integer, or the unboxing cast throws. The
        // strip is scrolled before it has an adapter, and the same value later becomes
        // eventPosition.
        horizontalRecyclerView.getLayoutManager().scrollToPosition((int) getIntent().getExtras().getSerializable(Constant.POSITION));
        horizontalRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Two columns for the grid. RetriveContentDownloadData and RetriveContentData swap in a
        // one-column vertical LinearLayoutManager when the title equals Constant.LIC_Circulars.
        gridLayoutManager = new GridLayoutManager(this, 2);
        verticalRecyclerView.setLayoutManager(gridLayoutManager);
        verticalRecyclerView.setHasFixedSize(true);
        verticalRecyclerView.setItemViewCacheSize(20);
        verticalRecyclerView.setDrawingCacheEnabled(true);
        verticalRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        switchLang = findViewById(R.id.switchLang);
        etSearch = findViewById(R.id.et_Search);

        // init runs before the extras below are read, so its strParentID comparison sees the
        // field's starting value rather than the PARENT_ID extra.
        init();


        if (getIntent() != null) {
            from = getIntent().getStringExtra(Constant.FROM);
            // String.valueOf on an absent extra yields the text null. Later Integer.parseInt and
            // Integer.valueOf calls on these ids reject that text with NumberFormatException.
            strParentID = String.valueOf(getIntent().getExtras().get(Constant.PARENT_ID));
            strSubMenuID = String.valueOf(getIntent().getExtras().get(Constant.SUB_MENU_ID));
            baseSectionName = String.valueOf(getIntent().getExtras().get(Constant.BASE_SECTION_NAME));
            eventArray = getIntent().getSerializableExtra(Constant.EVENT_LIST);
            strEventId = String.valueOf(getIntent().getExtras().get(Constant.EVENT_ID));
            eventName = String.valueOf(getIntent().getExtras().get(Constant.DASHBOARD));
            sectionName = String.valueOf(getIntent().getExtras().get(Constant.SECTION_NAME));
            eventPosition = (int) getIntent().getExtras().get(Constant.POSITION);
            sectionColor = String.valueOf(getIntent().getExtras().get(Constant.SECTION_COLOR));
            // Only the FROM_EVENT path builds the strip and loads the first event. FROM must be
            // present, because equals is called on the returned string directly.
            if (getIntent().getStringExtra(Constant.FROM).equals(Constant.FROM_EVENT)) {
                staticPersonaliseGreetData();
            }

        }

        // Runs after staticPersonaliseGreetData, so it replaces the option name getOption just put
        // in the title with the DASHBOARD text. The content loaders' LIC_Circulars check sees this
        // text, because their onPostExecute can only run on the main thread after onCreate
        // returns.
        tvTitle.setText(eventName);
        // Shown whatever init decided from the parent id and the DASHBOARD value.
        linearLangSwitch.setVisibility(View.VISIBLE);


        TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        rBrand = Build.BRAND;
        rModel = Build.MODEL;
        rVersion = Build.VERSION.RELEASE;

        // Toggling reloads the current event in the other language: checked means Constant.Hindi
        // and unchecked means Constant.English. The body repeats getOption's decision tree but
        // does not change the title, strSubMenuID or eventPosition.
        switchLang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Re-reads the event id at eventPosition, so a toggle reloads the event last
                // chosen through getOption.
                strEventId = ((EventModel.Data) ((ArrayList) eventArray).get(eventPosition)).getEventid();

                // This test is case-sensitive, while getOption makes the same test with
                // equalsIgnoreCase.
                if (baseSectionName.equals(Constant.Personalized_Greetings)) {
                    if (switchLang.isChecked()) {
                        Realm realm = Realm.getDefaultInstance();
                        // The count of rows for this sub-menu that are not yet downloaded. It is
                        // kept as text in pendingCount because the download tasks parse it as their
                        // progress max.
                        long count = realm.where(PersonalizeRealmModel.class)
                                .equalTo("eventid", Integer.valueOf(strSubMenuID))
                                .isNull("imagePath").count();
                        pendingCount = String.valueOf(count);
                        realm.close();

                        // Offline: only rows that already have an imagePath are loaded, and no
                        // download prompt is built.
                        if (!Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                            RetrivePersonalisedDatadownloadData personalisedDownloadTask = new RetrivePersonalisedDatadownloadData(strEventId, Constant.Hindi);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                personalisedDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                personalisedDownloadTask.execute();
                            }
                        } else {


                            // Online and nothing pending for strSubMenuID: the cached loader
                            // already covers the rows, so the full loader is skipped.
                            if (count == 0) {
                                RetrivePersonalisedDatadownloadData personalisedDownloadTask = new RetrivePersonalisedDatadownloadData(strEventId, Constant.Hindi);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    personalisedDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    personalisedDownloadTask.execute();
                                }
                            } else {

                                // Online with rows pending: the full loader lists every row in the
                                // language, including those without an imagePath, and the prompt
                                // below offers to fetch the pending ones.
                                RetrivePersonalisedData personalisedDataTask = new RetrivePersonalisedData(strEventId, Constant.Hindi);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    personalisedDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    personalisedDataTask.execute();
                                }
                            }

                            // Recounts by strEventId and opens only when that count is above zero.
                            // When the strip was built by staticPersonaliseGreetData, strEventId
                            // and strSubMenuID hold the same event id.
                            alert_dai_Personalised();


                        }


                    } else {
                        // English counterpart of the branch above, with the same three outcomes:
                        // offline cached, online with zero pending cached, and online with rows
                        // pending full plus prompt.
                        Realm realm = Realm.getDefaultInstance();
                        long count = realm.where(PersonalizeRealmModel.class)
                                .equalTo("eventid", Integer.valueOf(strSubMenuID))
                                .isNull("imagePath").count();
                        pendingCount = String.valueOf(count);
                        realm.close();

                        if (!Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                            RetrivePersonalisedDatadownloadData personalisedDownloadTask = new RetrivePersonalisedDatadownloadData(strEventId, Constant.English);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                personalisedDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                personalisedDownloadTask.execute();
                            }
                        } else {


                            if (count == 0) {
                                RetrivePersonalisedDatadownloadData personalisedDownloadTask = new RetrivePersonalisedDatadownloadData(strEventId, Constant.English);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    personalisedDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    personalisedDownloadTask.execute();
                                }
                            } else {

                                RetrivePersonalisedData personalisedDataTask = new RetrivePersonalisedData(strEventId, Constant.English);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    personalisedDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    personalisedDataTask.execute();
                                }
                            }

                            alert_dai_Personalised();


                        }


                    }
                } else {
                    // Every other section runs the same decision on ImageViewRealmModel, using
                    // RetriveContentDownloadData, RetriveContentData and alert_dai.
                    if (switchLang.isChecked()) {
                        Realm realm = Realm.getDefaultInstance();
                        long count = realm.where(ImageViewRealmModel.class)
                                .equalTo("eventid", Integer.valueOf(strSubMenuID))
                                .isNull("imagePath").count();
                        pendingCount = String.valueOf(count);
                        realm.close();

                        if (!Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                            RetriveContentDownloadData contentTask = new RetriveContentDownloadData(strEventId, Constant.Hindi);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                contentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                contentTask.execute();
                            }
                        } else {

                            if (count == 0) {
                                RetriveContentDownloadData contentTask = new RetriveContentDownloadData(strEventId, Constant.Hindi);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    contentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    contentTask.execute();
                                }
                            } else {
                                RetriveContentData contentTask = new RetriveContentData(strEventId, Constant.Hindi);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    contentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    contentTask.execute();
                                }

                            }

                            // alert_dai counts by strSubMenuID again. With a zero count it builds
                            // the dialog but never shows it.
                            alert_dai();

                        }


                    } else {
                        // English counterpart of the ImageViewRealmModel branch above.
                        Realm realm = Realm.getDefaultInstance();
                        long count = realm.where(ImageViewRealmModel.class)
                                .equalTo("eventid", Integer.valueOf(strSubMenuID))
                                .isNull("imagePath").count();
                        pendingCount = String.valueOf(count);
                        realm.close();

                        if (!Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                            RetriveContentDownloadData contentTask = new RetriveContentDownloadData(strEventId, Constant.English);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                contentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                contentTask.execute();
                            }
                        } else {

                            if (count == 0) {
                                RetriveContentDownloadData contentTask = new RetriveContentDownloadData(strEventId, Constant.English);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    contentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    contentTask.execute();
                                }
                            } else {
                                RetriveContentData contentTask = new RetriveContentData(strEventId, Constant.English);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    contentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    contentTask.execute();
                                }

                            }

                            alert_dai();

                        }


                    }
                }
            }
        });


        relativeLayout = findViewById(R.id.relative_Main);
        // Last click listener set on ivBack, replacing the two set in init. All three call
        // finish().
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Checked only once, at creation. The later setDuration(8000) replaces LENGTH_INDEFINITE,
        // so the bar closes after 8 seconds.
        if (!Util.isNetworkEnabled(this)) {

            Snackbar snackbar = Snackbar
                    .make(relativeLayout, "No Internet Connection..", Snackbar.LENGTH_INDEFINITE);
            snackbar.setActionTextColor(Color.RED);
            snackbar.setDuration(8000);
            View view = snackbar.getView();
            // R.id.snackbar_text is the Material Snackbar's message view; its text is coloured
            // yellow.
            TextView textView = view.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);

            snackbar.show();
        }

    }

    /**
     * Colours the status bar, header and search bar from sectionColor. It then maps each
     * EventModel.Data in eventArray to a DashBoardOptions that carries the event name as both name
     * and compare name, the parsed parent id, the event id as sub-menu id and the current title.
     * Returns null when no event list was passed, and an empty list for an empty one.
     */
    private ArrayList<DashBoardOptions> preparePersonalisedData() {
        int sectionColorID = Util.getSectionColor(sectionColor);
        Util.statusBarColor(this, sectionColorID);
        actionRelative.setBackgroundColor(getResources().getColor(sectionColorID));
        laySearch.setBackgroundColor(getResources().getColor(sectionColorID));

        if (eventArray != null) {
            ArrayList<DashBoardOptions> arrayListOptions = new ArrayList<>();
            for (int i = 0; i < ((ArrayList) eventArray).size(); i++) {
                DashBoardOptions data = new DashBoardOptions();
                data.setSectionColor(sectionColor);
                data.setName(((EventModel.Data) ((ArrayList) eventArray).get(i)).getEventname());
                data.setCompareOptName(((EventModel.Data) ((ArrayList) eventArray).get(i)).getEventname());
                // Parsed once per event, so a non-numeric parent id throws on the first event
                // before any option is added.
                data.setParentID(Integer.parseInt(strParentID));
                data.setSubMenuID(Integer.valueOf(((EventModel.Data) ((ArrayList) eventArray).get(i)).getEventid()));
                // Uses the title as it stands when called. From onCreate that is still the
                // layout's initial text, because the title is only set afterwards.
                data.setTitleName(tvTitle.getText().toString());
                arrayListOptions.add(data);
            }

            return arrayListOptions;
        }

        return null;
    }

    /**
     * Attaches the strip adapter and selects eventPosition through getOption. With eventPosition
     * 2, the third event's name becomes the title and its event id the sub-menu id, so the first
     * load starts from the same item the strip scrolled to.
     */
    private void staticPersonaliseGreetData() {
        ArrayList<DashBoardOptions> arrData = preparePersonalisedData();
        adapter = new HorizScrollEventSubAdapter(this, arrData, this, sectionName, baseSectionName, eventPosition);
        horizontalRecyclerView.setAdapter(adapter);

        // arrData must hold an item at eventPosition. A null list, or a list shorter than
        // eventPosition + 1, throws here.
        String cmpName = arrData.get(eventPosition).getCompareOptName();
        String id = String.valueOf(arrData.get(eventPosition).getSubMenuID());

        getOption(cmpName, id, eventPosition);
    }

    /**
     * Wires the back button, sizes the thread pool, chooses the language switch's visibility and
     * connects the search box. The search box filters whichever adapter matches the section and
     * the current network state.
     */
    private void init() {


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // With 4 cores the pool has 400 core threads, a maximum of 40000 and a keep-alive of 1440
        // minutes (60 × 24). Because the LinkedBlockingQueue has no bound, ThreadPoolExecutor
        // queues new work instead of growing past the core size.
        executor = new ThreadPoolExecutor(
                NUMBER_OF_CORES * 100,
                NUMBER_OF_CORES * 10000,
                60L * 24,
                TimeUnit.MINUTES,
                new LinkedBlockingQueue<Runnable>()
        );

        // DASHBOARD must be present or equals() throws. Parent Greetings_ID and
        // Personalized_Concepts hide the language switch.
        if (strParentID.equals(String.valueOf(Constant.Greetings_ID)) || getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Personalized_Concepts)) {

            linearLangSwitch.setVisibility(View.GONE);
        } else
            linearLangSwitch.setVisibility(View.VISIBLE);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });


        // Links the SearchView to this activity's searchable configuration, obtained from
        // SearchManager by component name.
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        etSearch.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE lets the expanded SearchView take the full width its parent allows.
        etSearch.setMaxWidth(Integer.MAX_VALUE);
        // Both callbacks choose the adapter from baseSectionName and the network state at the
        // moment of typing, not from which adapter is on the grid. If the chosen adapter has not
        // been built, the text is ignored. For example, a personalised section loaded online that
        // then loses the network filters personalisedDownloadImageAdapter, which may still be
        // null.
        etSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {


            // Called when a search query is submitted
            @Override
            public boolean onQueryTextSubmit(String query) {


                if (baseSectionName.equals(Constant.Personalized_Greetings)) {


                    if (!Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                        if (personalisedDownloadImageAdapter != null) {

                            personalisedDownloadImageAdapter.getFilter().filter(query);

                        }

                    } else {
                        if (personalisedImageAdapter != null) {

                            personalisedImageAdapter.getFilter().filter(query);
                        }
                    }
                } else {
                    if (!Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                        if (offlineImageAdapter != null) {

                            offlineImageAdapter.getFilter().filter(query);

                        }

                    } else {
                        if (allImageAdapter != null) {


                            allImageAdapter.getFilter().filter(query);
                        }
                    }

                }

                // Returning false leaves the submitted query to SearchView's default handling
                // after the filter call.
                return false;
            }


            // This method is overridden to filter the adapter according
            // to a search query when the user is typing search
            @Override
            public boolean onQueryTextChange(String newText) {


                if (baseSectionName.equals(Constant.Personalized_Greetings)) {


                    if (!Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                        if (personalisedDownloadImageAdapter != null) {

                            personalisedDownloadImageAdapter.getFilter().filter(newText);

                        }

                    } else {
                        if (personalisedImageAdapter != null) {

                            personalisedImageAdapter.getFilter().filter(newText);
                        }
                    }
                } else {
                    if (!Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                        if (offlineImageAdapter != null) {

                            offlineImageAdapter.getFilter().filter(newText);

                        }

                    } else {
                        if (allImageAdapter != null) {


                            allImageAdapter.getFilter().filter(newText);
                        }
                    }

                }

                return false;
            }


        });
    }

    /**
     * Takes a String, so setTitle(CMPOptionName) resolves to this overload rather than
     * Activity.setTitle(CharSequence). It writes the header TextView, not the window title.
     */
    private void setTitle(String title) {
        tvTitle.setText(title);
    }


    /**
     * Selects event pos: it updates the title, eventPosition, strSubMenuID and strEventId, then
     * reloads in the language the switch shows. For example, online, in English, with 3 rows of
     * the event lacking an imagePath, it sets pendingCount to "3", starts RetrivePersonalisedData
     * and opens the prompt reading "3 New Content Found". With 0 pending it starts the cached
     * loader instead.
     */
    @Override
    public void getOption(final String CMPOptionName, final String submenuId, int pos) {
        setTitle(CMPOptionName);
        eventPosition = pos;
        strSubMenuID = submenuId;
        // pos indexes eventArray directly, so it must fall within the list passed in EVENT_LIST.
        strEventId = ((EventModel.Data) ((ArrayList) eventArray).get(pos)).getEventid();


        if (baseSectionName.equalsIgnoreCase(Constant.Personalized_Greetings)) {

            if (switchLang.isChecked()) {
                Realm realm = Realm.getDefaultInstance();
                long count = realm.where(PersonalizeRealmModel.class)
                        .equalTo("eventid", Integer.valueOf(strSubMenuID))
                        .isNull("imagePath").count();
                pendingCount = String.valueOf(count);
                realm.close();

                if (!Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                    RetrivePersonalisedDatadownloadData personalisedDownloadTask = new RetrivePersonalisedDatadownloadData(strEventId, Constant.Hindi);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        personalisedDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        personalisedDownloadTask.execute();
                    }
                } else {


                    if (count == 0) {
                        RetrivePersonalisedDatadownloadData personalisedDownloadTask = new RetrivePersonalisedDatadownloadData(strEventId, Constant.Hindi);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            personalisedDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            personalisedDownloadTask.execute();
                        }
                    } else {

                        RetrivePersonalisedData personalisedDataTask = new RetrivePersonalisedData(strEventId, Constant.Hindi);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            personalisedDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            personalisedDataTask.execute();
                        }
                    }

                    alert_dai_Personalised();


                }


            } else {
                Realm realm = Realm.getDefaultInstance();
                long count = realm.where(PersonalizeRealmModel.class)
                        .equalTo("eventid", Integer.valueOf(strSubMenuID))
                        .isNull("imagePath").count();
                pendingCount = String.valueOf(count);
                realm.close();

                if (!Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                    RetrivePersonalisedDatadownloadData personalisedDownloadTask = new RetrivePersonalisedDatadownloadData(strEventId, Constant.English);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        personalisedDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        personalisedDownloadTask.execute();
                    }
                } else {


                    if (count == 0) {
                        RetrivePersonalisedDatadownloadData personalisedDownloadTask = new RetrivePersonalisedDatadownloadData(strEventId, Constant.English);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            personalisedDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            personalisedDownloadTask.execute();
                        }
                    } else {

                        RetrivePersonalisedData personalisedDataTask = new RetrivePersonalisedData(strEventId, Constant.English);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            personalisedDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            personalisedDataTask.execute();
                        }
                    }

                    alert_dai_Personalised();


                }


            }
        } else {
            if (switchLang.isChecked()) {
                Realm realm = Realm.getDefaultInstance();
                long count = realm.where(ImageViewRealmModel.class)
                        .equalTo("eventid", Integer.valueOf(strSubMenuID))
                        .isNull("imagePath").count();
                pendingCount = String.valueOf(count);
                realm.close();

                if (!Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                    RetriveContentDownloadData contentTask = new RetriveContentDownloadData(strEventId, Constant.Hindi);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        contentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        contentTask.execute();
                    }
                } else {

                    if (count == 0) {
                        RetriveContentDownloadData contentTask = new RetriveContentDownloadData(strEventId, Constant.Hindi);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            contentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            contentTask.execute();
                        }
                    } else {
                        RetriveContentData contentTask = new RetriveContentData(strEventId, Constant.Hindi);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            contentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            contentTask.execute();
                        }

                    }

                    alert_dai();

                }


            } else {
                Realm realm = Realm.getDefaultInstance();
                long count = realm.where(ImageViewRealmModel.class)
                        .equalTo("eventid", Integer.valueOf(strSubMenuID))
                        .isNull("imagePath").count();
                pendingCount = String.valueOf(count);
                realm.close();

                if (!Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                    RetriveContentDownloadData contentTask = new RetriveContentDownloadData(strEventId, Constant.English);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        contentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        contentTask.execute();
                    }
                } else {

                    if (count == 0) {
                        RetriveContentDownloadData contentTask = new RetriveContentDownloadData(strEventId, Constant.English);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            contentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            contentTask.execute();
                        }
                    } else {
                        RetriveContentData contentTask = new RetriveContentData(strEventId, Constant.English);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            contentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            contentTask.execute();
                        }

                    }

                    alert_dai();

                }


            }
        }
    }


    /**
     * Cached personalised loader. Its constructor runs on the creating thread and reads the
     * event's rows that already have an imagePath, newest edate first. It keeps the rows in
     * Language and builds rowData and arrListAllData from them. doInBackground only hands rowData
     * to a background executor for getBitmap, and onPostExecute fills the grid from
     * personaliseViewModelsTemp.
     */
    class RetrivePersonalisedDatadownloadData extends AsyncTask<Void, Void, Void> {
        String EventId;
        ArrayList<RowData> taskRowData;
        private String Language;

        RetrivePersonalisedDatadownloadData(String EventId, String Language) {
            this.EventId = EventId;
            this.Language = Language;

            realm = PersonaliseRealmController.with(EventSubSectionChangeActivity.this).getRealm();
            // Selects by EventId with a non-null imagePath. The default instance opened here is a
            // different Realm object from the controller Realm stored in the field just above.
            RealmResults<PersonalizeRealmModel> DataList = Realm.getDefaultInstance().where(PersonalizeRealmModel.class)
                    .equalTo("eventid", Integer.valueOf(EventId))
                    .isNotNull("imagePath").findAllSorted("edate", Sort.DESCENDING);

            personaliseViewModelsTemp.clear();
            // With no matching rows the temp list stays cleared, rowData and arrListAllData keep
            // their earlier contents, and taskRowData stays null.
            if (DataList.size() != 0) {
                for (int i = 0; i < DataList.size(); i++) {
                    PersonalizeRealmModel data = DataList.get(i);
                    // The language test ignores case. Rows in the other language are dropped here
                    // rather than by the query.
                    if (data.getLanguage().equalsIgnoreCase(Language)) {
                        personaliseViewModelsTemp.add(data);
                    }
                }

                rowData = new ArrayList<>();
                taskRowData = rowData;
                arrListAllData = new ArrayList<>();
                for (i = 0; i < personaliseViewModelsTemp.size(); i++) {

                    // Every row here passed the isNotNull query, so this test holds. A row is
                    // queued for getBitmap when isSave is 0 and the network is up, with its
                    // imagePath as the address.
                    if (personaliseViewModelsTemp.get(i).getImagePath() != null) {

                        imgUrl = personaliseViewModelsTemp.get(i).getImagePath();

                        if (personaliseViewModelsTemp.get(i).getIsSave() == 0) {

                            if (Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {

                                rowData.add(new RowData(String.valueOf(personaliseViewModelsTemp.get(i).getContent_id()), imgUrl));
                            }

                        }
                    }

                    // Each kept row goes into arrListAllData whether or not it was queued, so the
                    // grid list and the download queue can differ in length.
                    arrListAllData.add(new RowData(personaliseViewModelsTemp.get(i).getImagePath(), personaliseViewModelsTemp.get(i).getColor(), String.valueOf(personaliseViewModelsTemp.get(i).getContent_id()), personaliseViewModelsTemp.get(i).getHeading_name(), String.valueOf(personaliseViewModelsTemp.get(i).getIsSave()),false));


                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.showLoderDialog(linearLoaderDialog, EventSubSectionChangeActivity.this, true);

        }

        /**
         * Returns right after scheduling, because the per-row downloads run on the executor from
         * DefaultExecutorSupplier. onPostExecute and the new adapter therefore do not wait for
         * them. For each row the runnable calls getBitmap and then posts message i to handler.
         */
        @Override
        protected Void doInBackground(Void... voids) {


            if (Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                        .execute(new Runnable() {
                            @Override
                            public void run() {
                                // taskRowData is null when the constructor's query found no rows,
                                // and then the runnable does nothing.
                                if (taskRowData != null) {

                                    for (int i = 0; i < taskRowData.size(); i++) {
                                        int contentId = Integer.valueOf(taskRowData.get(i).getKey());
                                        Log.i(TAG, "Starting Thread : " + i);
                                        getBitmap(taskRowData.get(i).getValue(), contentId);
                                        sendMessage(i, "Thread Completed");
                                        Log.i(TAG, "Thread Completed " + i);

                                    }
                                }
                            }
                        });

            }
            return null;
        }


        @Override
        protected void onPostExecute(Void avoid) {
            super.onPostExecute(avoid);
            Util.showLoderDialog(linearLoaderDialog, EventSubSectionChangeActivity.this, false);

            // Online, CountDownLoadData_Personalised() overrides the previous showData(true) and
            // shows the no-data view if any row of strSubMenuID still lacks imagePath.
            if (personaliseViewModelsTemp.size() != 0) {

                showData(true);
                if (Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                    CountDownLoadData_Personalised();
                }

                // Set after showData, so the grid gets this adapter whether
                // CountDownLoadData_Personalised left it visible or hidden.
                // Integer.parseInt(strParentID) throws if the parent id is not numeric.
                personalisedDownloadImageAdapter = new PersonalisedDownloadImageAdapter<>(EventSubSectionChangeActivity.this, personaliseViewModelsTemp, arrListAllData, EventSubSectionChangeActivity.this, Integer.parseInt(strParentID), 0, Language, "", EventId, getIntent().getStringExtra(Constant.DASHBOARD));
                verticalRecyclerView.setAdapter(personalisedDownloadImageAdapter);
            } else {
                showData(false);
            }


        }


    }

    /**
     * Cached content loader. Unlike the personalised one, it queries in doInBackground on its own
     * Realm and closes that Realm there. Its onPreExecute shows no loader, although onPostExecute
     * still hides it. It keeps rows in Language that have an imagePath, newest edate first.
     */
    class RetriveContentDownloadData extends AsyncTask<Void, Void, Void> {
        ArrayList<RowData> taskRowData;
        String SubMenuId;
        String Language;

        RetriveContentDownloadData(String SubMenuId, String Language) {
            this.SubMenuId = SubMenuId;
            this.Language = Language;
            realm = ImageRealmController.with(EventSubSectionChangeActivity.this).getRealm();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }


        @Override
        protected Void doInBackground(Void... voids) {

            Realm realm = Realm.getDefaultInstance();
            RealmResults<ImageViewRealmModel> DataList = realm.where(ImageViewRealmModel.class)
                    .equalTo("eventid", Integer.valueOf(SubMenuId))
                    .isNotNull("imagePath")
                    .findAllSorted("edate", Sort.DESCENDING);
            imageViewModelsTemp.clear();

            // With an empty query result, imageViewModelsTemp ends cleared, taskRowData stays
            // null, and rowData and arrListAllData keep their earlier contents.
            if (DataList.size() != 0) {
                for (int i = 0; i < DataList.size(); i++) {
                    ImageViewRealmModel data = DataList.get(i);
                    if (data.getLanguage().equalsIgnoreCase(Language)) {
                        imageViewModelsTemp.add(data);
                    }
                }

                rowData = new ArrayList<>();
                taskRowData = rowData;
                arrListAllData = new ArrayList<>();
                for (i = 0; i < imageViewModelsTemp.size(); i++) {

                    // A row is queued only if it has a saudiovideopath, its isSave is 0 and the
                    // network is up. The address queued is its imagePath, not the saudiovideopath
                    // that was tested.
                    if (imageViewModelsTemp.get(i).getSaudiovideopath() != null) {

                        imgUrl = imageViewModelsTemp.get(i).getImagePath();

                        if (imageViewModelsTemp.get(i).getIsSave() == 0) {

                            if (Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {

                                rowData.add(new RowData(String.valueOf(imageViewModelsTemp.get(i).getContent_id()), imgUrl));
                            }

                        }
                    }

                    arrListAllData.add(new RowData(imageViewModelsTemp.get(i).getImagePath(), imageViewModelsTemp.get(i).getColor(), String.valueOf(imageViewModelsTemp.get(i).getContent_id()), imageViewModelsTemp.get(i).getHeading_name(), String.valueOf(imageViewModelsTemp.get(i).getIsSave()), false));

                }
            }
            realm.close();


            if (Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                        .execute(new Runnable() {
                            @Override
                            public void run() {
                                if (taskRowData.size() != 0) {

                                    for (int i = 0; i < taskRowData.size(); i++) {
                                        int contentId = Integer.valueOf(taskRowData.get(i).getKey());
                                        Log.i(TAG, "Starting Thread : " + i);
                                        getBitmap(taskRowData.get(i).getValue(), contentId);
                                        sendMessage(i, "Thread Completed");
                                        Log.i(TAG, "Thread Completed " + i);

                                    }
                                }
                            }
                        });

            }

            return null;
        }


        /**
         * Runs on the UI thread once doInBackground returns, which can be before the scheduled
         * downloads have finished.
         */
        @Override
        protected void onPostExecute(Void avoid) {
            super.onPostExecute(avoid);

            // The current title decides this. When it equals Constant.LIC_Circulars the grid
            // becomes a one-column vertical list, and neither loader sets gridLayoutManager back
            // for later selections.
            if (tvTitle.getText().toString().equals(Constant.LIC_Circulars)) {

                // Overwrites the linearLayoutManager field, which first held the strip's
                // horizontal manager. The strip keeps the instance it was given in onCreate.
                linearLayoutManager = new LinearLayoutManager(EventSubSectionChangeActivity.this);
                verticalRecyclerView.setLayoutManager(linearLayoutManager);
                verticalRecyclerView.setHasFixedSize(true);
                verticalRecyclerView.setItemAnimator(new DefaultItemAnimator());
            }
            Util.showLoderDialog(linearLoaderDialog, EventSubSectionChangeActivity.this, false);

            if (imageViewModelsTemp.size() != 0) {

                // Parses strParentID and SubMenuId for the adapter, and both parses throw on
                // non-numeric text. strEventId is read from the activity at this moment, not from
                // the values the task was created with.
                offlineImageAdapter = new OfflineImageAdapter<>(EventSubSectionChangeActivity.this, imageViewModelsTemp, arrListAllData, EventSubSectionChangeActivity.this, Integer.parseInt(strParentID), Integer.parseInt(SubMenuId), Language, baseSectionName, strEventId);
                verticalRecyclerView.setAdapter(offlineImageAdapter);
                // Online, grid visibility after a cached load comes from the pending count.
                // Offline, the cached rows are shown, since the pending ones can't be fetched.
                if (Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                    CountDownLoadData();
                } else {
                    showData(true);
                }

            } else {
                // No cached rows in this language: the error block is shown along with a
                // Constant.NO_DATA toast.
                showData(false);
                Util.showToast(Constant.NO_DATA, EventSubSectionChangeActivity.this);
            }


        }

    }

    /**
     * Full content loader. It lists every row of the event in Language, newest edate first,
     * whether or not imagePath is set, and fills AllImageAdapter. Its background runnable only
     * logs and posts one handler message per queued row; it calls no getBitmap.
     */
    class RetriveContentData extends AsyncTask<Void, Void, Void> {
        ArrayList<RowData> taskRowData;
        String SubMenuId;
        String Language;

        RetriveContentData(String SubMenuId, String Language) {
            this.SubMenuId = SubMenuId;
            this.Language = Language;
            realm = ImageRealmController.with(EventSubSectionChangeActivity.this).getRealm();


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.showLoderDialog(linearLoaderDialog, EventSubSectionChangeActivity.this, true);

        }


        @Override
        protected Void doInBackground(Void... voids) {

            Realm realm = Realm.getDefaultInstance();
            // No imagePath condition here, so pending rows appear alongside downloaded ones.
            RealmResults<ImageViewRealmModel> DataList = realm.where(ImageViewRealmModel.class)
                    .equalTo("eventid", Integer.valueOf(SubMenuId))
                    .findAllSorted("edate", Sort.DESCENDING);
            imageViewModelsTemp.clear();

            if (DataList.size() != 0) {
                for (int i = 0; i < DataList.size(); i++) {
                    ImageViewRealmModel data = DataList.get(i);
                    if (data.getLanguage().equalsIgnoreCase(Language)) {
                        imageViewModelsTemp.add(data);
                    }
                }

                rowData = new ArrayList<>();
                taskRowData = rowData;
                arrListAllData = new ArrayList<>();
                for (i = 0; i < imageViewModelsTemp.size(); i++) {

                    if (imageViewModelsTemp.get(i).getSaudiovideopath() != null) {

                        // Only spaces are escaped. A saudiovideopath of files/a b.jpg becomes
                        // files/a%20b.jpg, and every other character passes unchanged. The "" +
                        // prefix only forces string concatenation.
                        imgUrl = "" + imageViewModelsTemp.get(i).getSaudiovideopath().replace(" ", "%20");

                        if (imageViewModelsTemp.get(i).getIsSave() == 0) {

                            if (Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {

                                rowData.add(new RowData(String.valueOf(imageViewModelsTemp.get(i).getContent_id()), imgUrl));
                            }

                        }
                    }

                    // arrListAllData keeps the unescaped saudiovideopath, while imgUrl and rowData
                    // hold the escaped form.
                    arrListAllData.add(new RowData(imageViewModelsTemp.get(i).getSaudiovideopath(), imageViewModelsTemp.get(i).getColor(),
                            String.valueOf(imageViewModelsTemp.get(i).getContent_id()), imageViewModelsTemp.get(i).getHeading_name(), String.valueOf(imageViewModelsTemp.get(i).getIsSave()), false));

                }
            }
            realm.close();

            if (Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                        .execute(new Runnable() {
                            @Override
                            public void run() {
                                if (taskRowData.size() != 0) {

                                    for (int i = 0; i < taskRowData.size(); i++) {
                                        int contentId = Integer.valueOf(taskRowData.get(i).getKey());
                                        Log.i(TAG, "Starting Thread : " + i);
                                        sendMessage(i, "Thread Completed");
                                        Log.i(TAG, "Thread Completed " + i);

                                    }
                                }
                            }
                        });

            }

            return null;
        }


        @Override
        protected void onPostExecute(Void avoid) {
            super.onPostExecute(avoid);

            if (tvTitle.getText().toString().equals(Constant.LIC_Circulars)) {

                linearLayoutManager = new LinearLayoutManager(EventSubSectionChangeActivity.this);
                verticalRecyclerView.setLayoutManager(linearLayoutManager);
                verticalRecyclerView.setHasFixedSize(true);
                verticalRecyclerView.setItemAnimator(new DefaultItemAnimator());
            }
            Util.showLoderDialog(linearLoaderDialog, EventSubSectionChangeActivity.this, false);

            if (imageViewModelsTemp.size() != 0) {


                allImageAdapter = new AllImageAdapter<>(EventSubSectionChangeActivity.this, imageViewModelsTemp, arrListAllData, EventSubSectionChangeActivity.this, Integer.parseInt(strParentID), Integer.parseInt(SubMenuId), Language, baseSectionName, strEventId);
                verticalRecyclerView.setAdapter(allImageAdapter);
                // Shows the grid whenever rows exist. It skips the pending-count check that the
                // cached loader makes through CountDownLoadData.
                showData(true);

            } else {
                showData(false);
                Util.showToast(Constant.NO_DATA, EventSubSectionChangeActivity.this);
            }

        }

    }

    /**
     * Full personalised loader. Its constructor runs on the creating thread and reads every row of
     * EventId in Language, newest first. For rows with isSave 0 while online, it queues the
     * content id with the escaped saudiovideopath. onPostExecute shows the grid whenever rows were
     * found.
     */
    class RetrivePersonalisedData extends AsyncTask<Void, Void, Void> {
        ArrayList<RowData> taskRowData;
        String EventId;
        private String Language;

        RetrivePersonalisedData(String EventId, String Language) {
            this.EventId = EventId;
            this.Language = Language;
            realm = PersonaliseRealmController.with(EventSubSectionChangeActivity.this).getRealm();

            RealmResults<PersonalizeRealmModel> DataList = Realm.getDefaultInstance().where(PersonalizeRealmModel.class)
                    .equalTo("eventid", Integer.valueOf(EventId))
                    .findAllSorted("edate", Sort.DESCENDING);

            personaliseViewModelsTemp.clear();
            if (DataList.size() != 0) {
                for (int i = 0; i < DataList.size(); i++) {
                    PersonalizeRealmModel data = DataList.get(i);
                    if (data.getLanguage().equalsIgnoreCase(Language)) {
                        personaliseViewModelsTemp.add(data);
                    }
                }

                rowData = new ArrayList<>();
                taskRowData = rowData;
                arrListAllData = new ArrayList<>();
                for (i = 0; i < personaliseViewModelsTemp.size(); i++) {

                    if (personaliseViewModelsTemp.get(i).getSaudiovideopath() != null) {

                        imgUrl = "" + personaliseViewModelsTemp.get(i).getSaudiovideopath().replace(" ", "%20");

                        if (personaliseViewModelsTemp.get(i).getIsSave() == 0) {

                            if (Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {

                                rowData.add(new RowData(String.valueOf(personaliseViewModelsTemp.get(i).getContent_id()), imgUrl));
                            }

                        }
                    }

                    arrListAllData.add(new RowData(personaliseViewModelsTemp.get(i).getSaudiovideopath(), personaliseViewModelsTemp.get(i).getColor(), String.valueOf(personaliseViewModelsTemp.get(i).getContent_id()), personaliseViewModelsTemp.get(i).getHeading_name(), String.valueOf(personaliseViewModelsTemp.get(i).getIsSave()), false));


                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.showLoderDialog(linearLoaderDialog, EventSubSectionChangeActivity.this, true);

        }

        @Override
        protected Void doInBackground(Void... voids) {


            if (Util.isNetworkEnabled(EventSubSectionChangeActivity.this)) {
                DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                        .execute(new Runnable() {
                            @Override
                            public void run() {
                                // Posts one message per queued row; nothing is fetched or written
                                // here.
                                if (taskRowData != null) {

                                    for (int i = 0; i < taskRowData.size(); i++) {
                                        int contentId = Integer.valueOf(taskRowData.get(i).getKey());
                                        Log.i(TAG, "Starting Thread : " + i);
                                        sendMessage(i, "Thread Completed");
                                        Log.i(TAG, "Thread Completed " + i);

                                    }
                                }
                            }
                        });

            }
            return null;
        }


        @Override
        protected void onPostExecute(Void avoid) {
            super.onPostExecute(avoid);
            Util.showLoderDialog(linearLoaderDialog, EventSubSectionChangeActivity.this, false);

            if (personaliseViewModelsTemp.size() != 0) {


                showData(true);

                personalisedImageAdapter = new PersonalisedImageAdapter<>(EventSubSectionChangeActivity.this, personaliseViewModelsTemp, arrListAllData, EventSubSectionChangeActivity.this, Integer.parseInt(strParentID), 0, Language, "", EventId, getIntent().getStringExtra(Constant.DASHBOARD));
                verticalRecyclerView.setAdapter(personalisedImageAdapter);
            } else {
                showData(false);
            }


        }

    }

    /**
     * true shows the grid and hides the error block. false hides the grid and shows
     * Constant.NO_DATA in tvErrorMsg. The four loaders and the two CountDownLoadData methods call
     * it.
     */
    private void showData(boolean isData) {
        if (isData) {

            verticalRecyclerView.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
            tvErrorMsg.setVisibility(View.GONE);
        } else {

            verticalRecyclerView.setVisibility(View.GONE);
            layoutError.setVisibility(View.VISIBLE);
            tvErrorMsg.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(Constant.NO_DATA);
        }
    }


    /**
     * Fetches img with URL.openStream, decodes it into a Bitmap, turns the bitmap into bytes with
     * Util.getBytes and writes them to files/PersonalizeRealmModel/<contentId>. It then broadcasts
     * contentId with toSave true. Every exception and OutOfMemoryError is printed and swallowed.
     * The bitmap is returned as decoded, or null if the fetch threw or decoding failed.
     */
    private Bitmap getBitmap(String img, int contentId) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(img);
            InputStream urlStream = url.openStream();
            // The inner finally closes the URL stream even when decoding throws.
            try {
                bitmap = BitmapFactory.decodeStream(urlStream);
            } finally {
                urlStream.close();
            }

            inputfile = new ByteArrayInputStream(Util.getBytes(bitmap));

            // The folder name is PersonalizeRealmModel for every caller, including runnables
            // started by the ImageViewRealmModel loader.
            String path = getFilesDir().getAbsoluteFile() + File.separator + "PersonalizeRealmModel";
            File direct = new File(path);
            if (!direct.exists()) {
                direct.mkdir();
            }
            // java.io.File treats the leading separator as part of the child name, so the target
            // resolves to <folder>/<contentId>.
            thefile = new File(direct, File.separator + contentId);
            Log.e("Content File", thefile.getAbsolutePath());
            // An existing file is deleted and a missing one is created. In both cases the
            // FileOutputStream below creates or truncates the file before writing.
            if (thefile.exists()) {
                thefile.delete();
            } else {
                try {
                    thefile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                FileOutputStream fileOut = new FileOutputStream(thefile);
                outputfile = fileOut;
                try {
                    // Each pass calls Util.getBytes(bitmap) twice, once for the read buffer and
                    // once for the bytes written. If it returns arrays of one length N, the first
                    // read fills and returns N and the second returns -1. The file then receives N
                    // bytes once; for N = 5000 that is a single 5000-byte write.
                    while (inputfile.read(Util.getBytes(bitmap)) > 0) {
                        fileOut.write(Util.getBytes(bitmap));
                    }
                } finally {
                    fileOut.close();
                }
                Log.e(TAG, "Downloaded Content id : " + contentId + " url: " + img);

                // Reached only after the output stream closes without an exception, so the
                // broadcast means the file was written.
                sendBroadcast(contentId, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        return bitmap;
    }


    /**
     * Sends the action message with CONTENT_ID and TO_SAVE through the app-wide
     * LocalBroadcastManager. bReceiver gets it only while this activity is between onResume and
     * onPause.
     */
    public void sendBroadcast(int contentId, boolean toSave) {
        Intent intent = new Intent("message");
        //data you pass here will be received in broadcast
        intent.putExtra(Constant.CONTENT_ID, contentId);
        intent.putExtra(Constant.TO_SAVE, toSave);
        LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(intent);
    }

    /**
     * obtainMessage stores messageId as what and messageText as obj, and sendToTarget queues the
     * message on handler's looper thread.
     */
    public void sendMessage(int messageId, String messageText) {
        handler.obtainMessage(messageId, messageText)
                .sendToTarget();
    }

    /**
     * Returns false, marking the message as not handled, and changes no state.
     */
    @Override
    public boolean handleMessage(Message message) {

        return false;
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
     * Deletes the app cache directory tree through deleteDir. Any exception is dropped, and the
     * boolean result is not checked.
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
     * Depth-first: children are deleted before their parent, and the first child that fails stops
     * the walk with false. For cache/a/b.txt it deletes b.txt, then a, then cache. A plain file
     * skips the loop and is deleted directly.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success)
                    return false;
            }
        }
        return dir.delete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so broadcasts sent by getBitmap while the
        // activity is paused do not reach bReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(bReceiver,
                new IntentFilter("message"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bReceiver);
    }

    /**
     * Reads CONTENT_ID, 0 when absent, and TO_SAVE, false when absent, and only logs them.
     */
    private BroadcastReceiver bReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                int id = intent.getIntExtra(Constant.CONTENT_ID, 0);
                Log.d("broadcast_content", "" + id);

                boolean isSave = intent.getBooleanExtra(Constant.TO_SAVE, false);
                Log.d(Constant.TO_SAVE, String.valueOf(isSave));
            }
        }
    };


    /**
     * Batch download for ImageViewRealmModel. doInBackground walks the event's rows with a null
     * imagePath one at a time, saves each saudiovideopath to files/ImageViewRealmModel/<contentId>
     * and advances the progress dialog. The Realm transaction is used only for reading and is
     * cancelled in finally, so Realm stays unchanged until onPostExecute calls downloadme.
     */
    class DownloadData extends AsyncTask<String, String, String> {
        String strParentID;
        List<ImageViewRealmModel> list;
        int position;
        File thefile;
        boolean result = false;
        String filePath;
        File makeDir;
        String message = "";
        InputStream inputfile = null;
        FileOutputStream outputfile = null;
        int Status = 0;
        private Context context;
        String SubMenuId;

        /**
         * Declares URISyntaxException and MalformedURLException, so alert_dai must catch them. The
         * body itself only stores its arguments and sets the realm field.
         */
        public DownloadData(Context context, String SubMenuId, String strParentID) throws URISyntaxException, MalformedURLException {

            this.strParentID = strParentID;
            this.SubMenuId = SubMenuId;
            this.context = context;

            realm = ImageRealmController.with(EventSubSectionChangeActivity.this).getRealm();


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built with the context passed in; alert_dai passes this activity.
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Downloading File From Server !!!");
            pDialog.setIndeterminate(false);
            // pendingCount must hold a plain number here. alert_dai() sets it to the pending count
            // just before its Yes button can start this task.
            pDialog.setMax(Integer.parseInt(pendingCount));
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();
        }


        @Override
        protected String doInBackground(String... strings) {
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();

                // Uses the SubMenuId argument. alert_dai passes strSubMenuID, the same id it
                // counted for pendingCount, so the rows found here match the progress max unless
                // the data changed in between.
                RealmResults<ImageViewRealmModel> DataList1 = realm.where(ImageViewRealmModel.class)
                        .equalTo("eventid", Integer.valueOf(SubMenuId))
                        .isNull("imagePath")
                        .findAll();

                imageViewModelsTemp.clear();


                if (DataList1.size() != 0) {
                    for (int i = 0; i < DataList1.size(); i++) {


                        ImageViewRealmModel data = DataList1.get(i);

                        String downloadLink = data.getSaudiovideopath();
                        int contentId = data.getContent_id();

                        InputStream input = null;
                        OutputStream output = null;
                        try {
                            // Spaces become %20 as in RetriveContentData. A null saudiovideopath
                            // throws here and ends the batch through the catch below.
                            String url1 = downloadLink.replace(" ", "%20");

                            URL url = new URL(url1);
                            // The length comes from this connection. openStream below opens a
                            // second connection to the same URL to fetch the bytes.
                            URLConnection conection = url.openConnection();
                            conection.connect();
                            // getContentLength() returns -1 when the server sends no length; the
                            // read buffer below does not depend on it.
                            int lenghtOfFile = conection.getContentLength();

                            input = new BufferedInputStream(url.openStream(), 8192);

                            String path = context.getFilesDir().getAbsoluteFile() + File.separator + "ImageViewRealmModel";
                            File direct = new File(path);
                            if (!direct.exists()) {
                                direct.mkdir();
                            }
                            thefile = new File(direct, "/" + contentId);
                            output = new FileOutputStream(thefile.getAbsolutePath());

                            // The read buffer has a fixed size, and read() may fill only part of
                            // it per call.
                            byte data1[] = new byte[8192];

                            long total = 0;

                            int count;

                            // Free space by API level. From JELLY_BEAN to JELLY_BEAN_MR2 it
                            // multiplies block size by free blocks, for example 4096 × 1000 =
                            // 4,096,000 bytes; later levels use getAvailableBytes. Below
                            // JELLY_BEAN it stays 0, so the check passes only when the reported
                            // length is not positive.
                            long freeSpace = 0;
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                StatFs stat = new StatFs(context.getFilesDir().getPath());
                                freeSpace = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();

                            }

                            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                StatFs stat = new StatFs(context.getFilesDir().getPath());
                                freeSpace = stat.getAvailableBytes();
                            }

                            if (freeSpace >= lenghtOfFile) {
                                // Writes only the count bytes each read returned, and total keeps
                                // their running sum.
                                while ((count = input.read(data1)) != -1) {

                                    total += count;
                                    output.write(data1, 0, count);

                                }
                                output.flush();
                                output.close();
                                input.close();
                                filePath = thefile.getAbsolutePath();

                                // result reflects the last row handled. A later success sets it
                                // back to true after an earlier no-space row, so with rows A ok, B
                                // short of space and C ok the batch reports success.
                                result = true;
                                if (DataList1 != null) {
                                    // Progress counts finished rows from 1. With 3 pending rows
                                    // the bar moves 1, 2, 3 against a max of 3 taken from
                                    // pendingCount.
                                    publishProgress("" + (i + 1));
                                }

                            } else {


                                // No space for this row: its file is removed, message is set, and
                                // the loop continues with the next row.
                                result = false;
                                message = "Insufficient Storage Memory !!!";
                                output.close();
                                input.close();
                                thefile.delete();

                            }


                        } catch (Exception e) {
                            // Any exception ends the whole batch. Streams are closed, the row's
                            // file is removed if an output was opened, the dialog is dismissed and
                            // null is returned, while finally still cancels the transaction and
                            // closes the Realm.
                            Util.closeQuietly(output);
                            Util.closeQuietly(input);
                            if (output != null) {
                                thefile.delete();
                            }
                            result = false;
                            message = "Please Check Your Internet Connection";
                            pDialog.dismiss();
                            Log.e("Error: ", e.getMessage());
                            return null;
                        }


                    }
                }
                return null;
            } finally {
                realm.cancelTransaction();
                realm.close();

            }

        }


        /**
         * Parses the 1-based row number published by doInBackground and moves the bar to it.
         */
        protected void onProgressUpdate(String... progress) {

            pDialog.setProgress(Integer.parseInt(progress[0]));


        }

        /**
         * On success, downloadme writes the new file paths into Realm before the dialog is
         * dismissed and the toast shown.
         */
        protected void onPostExecute(String s) {

            if (result) {
                downloadme();
                pDialog.dismiss();
                Toast.makeText(context, "" + "Download Successfully !!", Toast.LENGTH_SHORT).show();
            } else {
                // A failure without an exception (no space) has not closed the dialog yet.
                pDialog.dismiss();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

            }
        }
    }


    /**
     * Personalised counterpart of DownloadData, saving to files/PersonalizeRealmModel/<contentId>.
     * It selects rows by the activity's strEventId rather than its SubMenuId argument and clears
     * imageViewModelsTemp. On an exception it cancels the transaction and closes the Realm itself
     * before returning, and onPostExecute calls downloadme_Personalised.
     */
    class DownloadData_Personalised extends AsyncTask<String, String, String> {
        String strParentID;
        List<PersonalizeRealmModel> list;
        int position;
        File thefile;
        boolean result = false;
        String filePath;
        File makeDir;
        String message = "";
        InputStream inputfile = null;
        FileOutputStream outputfile = null;
        int Status = 0;
        private Context context;
        String SubMenuId;

        public DownloadData_Personalised(Context context, String SubMenuId, String strParentID) throws URISyntaxException, MalformedURLException {


            this.strParentID = strParentID;
            this.SubMenuId = SubMenuId;
            this.context = context;

            realm = ImageRealmController.with(EventSubSectionChangeActivity.this).getRealm();


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Downloading File From Server !!!");
            pDialog.setIndeterminate(false);
            // pendingCount here holds the count alert_dai_Personalised took by strEventId just
            // before its Yes button started this task.
            pDialog.setMax(Integer.parseInt(pendingCount));
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();
        }


        @Override
        protected String doInBackground(String... strings) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            // Filters on the same strEventId that alert_dai_Personalised counted, so the progress
            // max matches these rows when nothing changed in between.
            RealmResults<PersonalizeRealmModel> DataList1 = realm.where(PersonalizeRealmModel.class)
                    .equalTo("eventid", Integer.valueOf(strEventId))
                    .isNull("imagePath")
                    .findAll();

            imageViewModelsTemp.clear();


            if (DataList1.size() != 0) {
                for (int i = 0; i < DataList1.size(); i++) {


                    PersonalizeRealmModel data = DataList1.get(i);

                    String downloadLink = data.getSaudiovideopath();
                    int contentId = data.getContent_id();

                    try {
                        String url1 = downloadLink.replace(" ", "%20");

                        URL url = new URL(url1);
                        URLConnection conection = url.openConnection();
                        conection.connect();
                        int lenghtOfFile = conection.getContentLength();

                        InputStream input = new BufferedInputStream(url.openStream(), 8192);

                        String path = context.getFilesDir().getAbsoluteFile() + File.separator + "PersonalizeRealmModel";
                        File direct = new File(path);
                        if (!direct.exists()) {
                            direct.mkdir();
                        }
                        thefile = new File(direct, "/" + contentId);
                        OutputStream output = new FileOutputStream(thefile.getAbsolutePath());

                        byte data1[] = new byte[8192];

                        long total = 0;

                        int count;

                        long freeSpace = 0;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            StatFs stat = new StatFs(context.getFilesDir().getPath());
                            freeSpace = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();

                        }

                        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            StatFs stat = new StatFs(context.getFilesDir().getPath());
                            freeSpace = stat.getAvailableBytes();
                        }

                        if (freeSpace >= lenghtOfFile) {
                            while ((count = input.read(data1)) != -1) {

                                total += count;
                                output.write(data1, 0, count);

                            }
                            output.flush();
                            output.close();
                            input.close();
                            filePath = thefile.getAbsolutePath();

                            result = true;
                            if (DataList1 != null) {
                                publishProgress("" + (i + 1));
                            }

                        } else {


                            result = false;
                            message = "Insufficient Storage Memory !!!";
                            output.close();
                            input.close();
                            thefile.delete();

                        }


                    } catch (Exception e) {
                        // As in DownloadData, a no-space row lets the loop continue, while an
                        // exception ends the batch here.
                        result = false;
                        message = "Check Your Internet Connection...";
                        pDialog.dismiss();
                        Log.e("Error: ", e.getMessage());
                        realm.cancelTransaction();
                        realm.close();
                        return null;
                    }


                }
            }
            // The read-only transaction is discarded and the Realm closed here, or in the catch
            // before its early return.
            realm.cancelTransaction();
            realm.close();
            return null;
        }


        protected void onProgressUpdate(String... progress) {
            pDialog.setProgress(Integer.parseInt(progress[0]));


        }

        protected void onPostExecute(String s) {

            if (result) {
                downloadme_Personalised();
                pDialog.dismiss();
                Toast.makeText(context, "" + "Download Successfully !!", Toast.LENGTH_SHORT).show();
            } else {
                pDialog.dismiss();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Sets isSave on the row with contentId: 1 when status equals Constant.TO_SAVE and 0 for any
     * other status. Personalized_Greetings updates PersonalizeRealmModel, Greetings_Section
     * updates ImageViewRealmModel, and any other baseSectionName commits an empty transaction. A
     * row that is not found is skipped, and exceptions are printed.
     */
    class UpdateRealmData extends AsyncTask<Void, Void, Void> {
        String status;
        int contentId;

        UpdateRealmData(String status, int contentId) {
            this.status = status;
            this.contentId = contentId;

            realm = ImageRealmController.with(EventSubSectionChangeActivity.this).getRealm();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();


                if (baseSectionName.equals(Constant.Personalized_Greetings)) {

                    if (status.equals(Constant.TO_SAVE)) {
                        PersonalizeRealmModel contentModel = realm.where(PersonalizeRealmModel.class)
                                .equalTo("content_id", contentId)
                                .findFirst();

                        if (contentModel != null) {
                            contentModel.setIsSave(1);
                        }
                    } else {
                        PersonalizeRealmModel contentModel = realm.where(PersonalizeRealmModel.class)
                                .equalTo("content_id", contentId)
                                .findFirst();

                        if (contentModel != null) {
                            contentModel.setIsSave(0);
                        }
                    }
                } else if (baseSectionName.equals(Constant.Greetings_Section)) {
                    if (status.equals(Constant.TO_SAVE)) {
                        ImageViewRealmModel contentModel = realm.where(ImageViewRealmModel.class)
                                .equalTo("content_id", contentId)
                                .findFirst();

                        if (contentModel != null) {
                            contentModel.setIsSave(1);
                        }
                    } else {
                        ImageViewRealmModel contentModel = realm.where(ImageViewRealmModel.class)
                                .equalTo("content_id", contentId)
                                .findFirst();

                        if (contentModel != null) {
                            contentModel.setIsSave(0);
                        }
                    }
                }

                realm.commitTransaction();
                realm.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Hides the loader dialog after the update, whether or not it succeeded.
            Util.showLoderDialog(linearLoaderDialog, EventSubSectionChangeActivity.this, false);

        }
    }

    /**
     * Matches each file in files/ImageViewRealmModel to the ImageViewRealmModel row whose
     * content_id equals the file name, and stores the file's absolute path as its imagePath. It
     * scans the whole folder, so files from earlier batches are matched again. A non-numeric file
     * name makes Integer.valueOf throw.
     */
    public void downloadme() {
        String path = getFilesDir().getAbsoluteFile() + File.separator + "ImageViewRealmModel";
        Log.d("Files", "Path: " + path);
        File directory = new File(path);
        File[] files = directory.listFiles();
        Log.d("Files", "Size: " + files.length);
        for (int i = 0; i < files.length; i++) {
            Log.d("Files", "FileName:" + files[i].getName());
            Toast.makeText(getApplicationContext(), files[i].getName(), Toast.LENGTH_LONG);
            Realm realm = Realm.getDefaultInstance();

            RealmQuery<ImageViewRealmModel> query = realm.where(ImageViewRealmModel.class);
            query.equalTo("content_id", Integer.valueOf(files[i].getName()));
            ImageViewRealmModel row = query.findFirst();

            if (row != null) {


                final int finalI = i;
                // The transaction runs on the same Realm that produced row, which is what
                // allows the managed object to be modified inside it.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        row.setImagePath(files[finalI].getAbsolutePath());


                    }
                });

                realm.close();

            }
            // Runs after each file, so grid visibility follows the pending count of strSubMenuID.
            // With 3 files it runs 3 times and the last call decides.
            CountDownLoadData();
        }


    }

    /**
     * Hides the grid and shows Constant.NO_DATA while any row of strSubMenuID has a null
     * imagePath, and shows the grid when the count is 0. For example, 2 pending rows lead to
     * showData(false).
     */
    public void CountDownLoadData() {

        Realm realm = Realm.getDefaultInstance();
        long count = realm.where(ImageViewRealmModel.class)
                .equalTo("eventid", Integer.valueOf(strSubMenuID))
                .isNull("imagePath")
                .count();
        realm.close();


        if (count != 0) {
            showData(false);
        } else {
            showData(true);
        }
    }

    /**
     * Personalised counterpart of downloadme over files/PersonalizeRealmModel. It updates
     * imagePath for matching rows but does not call CountDownLoadData_Personalised afterwards, so
     * the grid keeps its last visibility.
     */
    public void downloadme_Personalised() {
        String path = getFilesDir().getAbsoluteFile() + File.separator + "PersonalizeRealmModel";
        Log.d("Files", "Path: " + path);
        File directory = new File(path);
        File[] files = directory.listFiles();
        Log.d("Files", "Size: " + files.length);
        for (int i = 0; i < files.length; i++) {
            Log.d("Files", "FileName:" + files[i].getName());
            Toast.makeText(getApplicationContext(), files[i].getName(), Toast.LENGTH_LONG);
            Realm realm = Realm.getDefaultInstance();

            RealmQuery<PersonalizeRealmModel> query = realm.where(PersonalizeRealmModel.class);
            query.equalTo("content_id", Integer.valueOf(files[i].getName()));
            PersonalizeRealmModel row = query.findFirst();

            if (row != null) {


                final int finalI = i;
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        row.setImagePath(files[finalI].getAbsolutePath());

                    }
                });

            }
        }


    }

    /**
     * Same visibility rule as CountDownLoadData, applied to PersonalizeRealmModel rows of
     * strSubMenuID.
     */
    public void CountDownLoadData_Personalised() {

        Realm realm = Realm.getDefaultInstance();
        long count = realm.where(PersonalizeRealmModel.class)
                .equalTo("eventid", Integer.valueOf(strSubMenuID))
                .isNull("imagePath")
                .count();
        realm.close();


        if (count != 0) {
            showData(false);
        } else {
            showData(true);
        }
    }


    /**
     * Offers to download the pending rows of strSubMenuID. It recomputes the count and stores it
     * in pendingCount, where DownloadData reads it as its progress max.
     */
    public void alert_dai() {
        final AlertDialog alertDialog;
        LayoutInflater inflater = LayoutInflater.from(EventSubSectionChangeActivity.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only for layout parameters; attachToRoot false leaves
        // attaching the view to the dialog.
        final View dialogView = inflater.inflate(R.layout.my_dialog, viewGroup, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(EventSubSectionChangeActivity.this);
        builder.setView(dialogView);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets only the my_dialog layout's own drawing show around
        // the content.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView countText = dialogView.findViewById(R.id.count_count);

        Realm realm = Realm.getDefaultInstance();
        long count = realm.where(ImageViewRealmModel.class)
                .equalTo("eventid", Integer.valueOf(strSubMenuID))
                .isNull("imagePath").count();
        realm.close();

        pendingCount = String.valueOf(count);

        countText.setText(pendingCount + " New Content Found");

        Button dialogButtonYes = dialogView.findViewById(R.id.buttonYES);
        dialogButtonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // imgUrl is passed as the task's argument. The batch itself comes from
                    // DownloadData's own Realm query.
                    new DownloadData(EventSubSectionChangeActivity.this, strSubMenuID, strParentID).execute(imgUrl);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                alertDialog.getWindow().getAttributes().windowAnimations = R.anim.slide_in_left;
                alertDialog.dismiss();
            }
        });


        Button dialogButtonNo = dialogView.findViewById(R.id.buttonNo);
        dialogButtonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.getWindow().getAttributes().windowAnimations = R.anim.slide_in_right;
                alertDialog.dismiss();
            }
        });

        // hide() on a dialog that was never shown leaves nothing on screen, so a zero count
        // produces no prompt.
        if (count <= 0) {
            alertDialog.hide();
        } else {
            alertDialog.show();
        }

    }

    /**
     * Personalised counterpart of alert_dai. It recolours the status bar from sectionColor and
     * counts PersonalizeRealmModel rows by strEventId, not strSubMenuID, before storing the number
     * in pendingCount for DownloadData_Personalised.
     */
    public void alert_dai_Personalised() {
        final AlertDialog alertDialog;
        LayoutInflater inflater = LayoutInflater.from(EventSubSectionChangeActivity.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);

        Util.statusBarColor(this, Util.getSectionColor(sectionColor));
        final View dialogView = inflater.inflate(R.layout.my_dialog, viewGroup, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(EventSubSectionChangeActivity.this);
        builder.setView(dialogView);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView countText = dialogView.findViewById(R.id.count_count);

        Realm realm = Realm.getDefaultInstance();
        long count = realm.where(PersonalizeRealmModel.class)
                .equalTo("eventid", Integer.valueOf(strEventId))
                .isNull("imagePath").count();
        realm.close();

        pendingCount = String.valueOf(count);

        countText.setText(pendingCount + " New Content Found");

        Button dialogButtonYes = dialogView.findViewById(R.id.buttonYES);
        dialogButtonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // strSubMenuID is passed as SubMenuId, but DownloadData_Personalised selects
                    // rows by the activity's strEventId.
                    new DownloadData_Personalised(EventSubSectionChangeActivity.this, strSubMenuID, strParentID).execute(imgUrl);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                alertDialog.getWindow().getAttributes().windowAnimations = R.anim.slide_in_left;
                alertDialog.dismiss();
            }
        });


        Button dialogButtonNo = dialogView.findViewById(R.id.buttonNo);
        dialogButtonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.getWindow().getAttributes().windowAnimations = R.anim.slide_in_right;
                alertDialog.dismiss();
            }
        });

        // dismiss() on a dialog that was never shown leaves nothing on screen, so a zero count
        // shows no prompt.
        if (count <= 0) {
            alertDialog.dismiss();
        } else {
            alertDialog.show();
        }

    }


}

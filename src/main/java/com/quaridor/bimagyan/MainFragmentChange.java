/*
 * Runs the app's home dashboard: a slider pager that turns every 15 seconds, a horizontal menu of
 * eight top-level options, and a grid below it that shows either the chosen option's sub-sections
 * or a recent-update list read from Realm. Start-up goes from onCreateView through
 * GetNewContentcount, whose onPostExecute builds the menu with initViews. Building the menu
 * selects Recent Update, which starts GetRecentFromServer. That task downloads images that have no
 * stored path, writes each file's path into Realm and then has setDashbordImage fill the recent
 * grid. While the fragment is resumed, a local "message" broadcast makes UpdateRealmData mark a
 * content row as saved.
 */
package com.quaridor.bimagyan;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StatFs;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaridor.R;
import com.quaridor.adapter.HorizontalScrollAdapter;
import com.quaridor.adapter.RecentUpdateAdapter;
import com.quaridor.adapter.SectionAdapterChange;
import com.quaridor.adapter.ViewPagerAdapter;
import com.quaridor.apiinterface.SectionList;
import com.quaridor.model.DashBoardOptions;
import com.quaridor.model.DashboardModel;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.model.KnowledgeCountModel;
import com.quaridor.model.KnowledgeCountRealmModel;
import com.quaridor.model.PersonalizeRealmModel;
import com.quaridor.model.RowData;
import com.quaridor.model.SliderImages;
import com.quaridor.prospect.ProspectFragment;
import com.quaridor.realm.ImageRealmController;
import com.quaridor.utils.Constant;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.RealmController;
import com.quaridor.utils.Util;
import com.bumptech.glide.Glide;
import com.judemanutd.autostarter.AutoStartPermissionHelper;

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
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements SectionList so that HorizontalScrollAdapter, which receives this fragment at
 * construction, can report menu taps through getOption.
 */
public class MainFragmentChange extends Fragment implements SectionList, View.OnClickListener {
    public static final String TAG = "download";
    public static Context contextOfApplication;
    /**
     * Static, so the slide position is shared by every instance of this fragment and carries over
     * when the view is rebuilt while the class stays loaded.
     */
    private static int currentPage;
    HorizontalScrollAdapter adapter;
    //layout id
    RelativeLayout relativeLayout;
    TextView txtCont_EmpName;
    GridLayoutManager gridLayManagerRecentUpdate;
    /**
     * optionSectionName, optionSectionIcons, parentSectionID and contentCountSubAdapter are
     * parallel arrays set together by subSectionData. prepareDataForSection loops over
     * optionSectionName.length, so the other three must be at least that long.
     */
    String[] optionSectionName = null;
    int[] optionSectionIcons = null;
    int[] parentSectionID = null;
    int[] contentCountSubAdapter = null;
    ProgressDialog pDialog;
    String pendingCount = "";
    TextView contact_name = txtCont_EmpName;
    TextView tvNoData;
    RecyclerView rvRecentUpdate;
    String sectionName = "";
    ImageView iv_ryt_arrow;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager horizontalLayoutManager;
    private Realm realm;
    /**
     * slider() clears and refills this same list instead of replacing it, and init hands this same
     * instance to the pager adapter. The auto-advance runnable also reads its size.
     */
    private ArrayList<String> sliderUrls = new ArrayList<String>();
    ViewPager mPager;
    /**
     * Created in init and cancelled in onDestroyView. Cancelling it stops the timer thread from
     * posting page changes for a view that no longer exists.
     */
    private Timer swipeTimer;
    /**
     * Shared by getBitmap and doInBackground. Each download assigns it before the Realm
     * transaction that records its path, so it holds the current item's file while that
     * transaction runs.
     */
    private File thefile;
    /**
     * File name used by getBitmap. UpdateRealmData has its own field of the same name.
     */
    int contentId;
    String imgUrl;
    /**
     * Labels for the horizontal menu. The "\n" splits each one over two lines. prepareData pairs
     * index i with optionIcons[i] and compareName[i], so all three arrays must keep the same
     * length and order.
     */
    private final String[] optionName = {
            "Recent\n Update",
            "Knowledge\n Centre",
            "Daily\n Motivation",
            "Personalised\n Brochure",
            "Greetings\n Section",
            "Leaders\n Corner",
            "Sales\n Calculator",
            "Prospect\n Management"};
    private final int[] optionIcons = {
            R.drawable.ic_notification_grey,
            R.drawable.ic_knowledge_center_red,
            R.drawable.greetings,
            R.drawable.ic_personalised_brochure_orange,
            R.drawable.ic_greetings_orange,
            R.drawable.ic_leaders_corner_red,
            R.drawable.ic_sales_calculator_redblood,
            R.drawable.ic_prospect_management_red};
    RecyclerView rvHorizontalView;
    TextView tvDashboardItemSelected;
    /**
     * Rows of the recent-update grid. setDashbordImage clears and rebuilds this list, and
     * onPostExecute may show it unchanged when there are no image rows.
     */
    ArrayList<RowData> localRowDataArrLst = new ArrayList<>();
    /**
     * Download queue of items with no stored image path. The GetRecentFromServer constructor fills
     * it and doInBackground consumes it.
     */
    ArrayList<DashboardModel> dashboardModels = new ArrayList<>();
    /**
     * Filled by the GetNewContentcount constructor. Only element 0 is read, for the menu badge and
     * the Knowledge Centre sub-section counts.
     */
    ArrayList<KnowledgeCountModel> knowledgeCountModel = new ArrayList<>();
    int i = 0;
    /**
     * Bound to the looper of the thread that constructed the fragment. doInBackground posts
     * progress text through it so the dialog is updated on that thread rather than on the worker
     * thread.
     */
    Handler handler = new Handler();
    private InputStream inputfile = null;
    private FileOutputStream outputfile = null;
    /**
     * Registered in onResume and unregistered in onPause, so it only receives broadcasts while the
     * fragment is resumed.
     */
    private BroadcastReceiver bReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Log.d("broadcast_content", intent.getIntExtra(Constant.CONTENT_ID, 0) + "");
                Log.d(Constant.TO_SAVE, String.valueOf(intent.getBooleanExtra(Constant.TO_SAVE, false)));
                // The status passed is always the Constant.TO_SAVE key; the boolean extra is only
                // logged. A missing CONTENT_ID extra gives 0, which affects only a row whose
                // content_id is 0.
                new UpdateRealmData(Constant.TO_SAVE, intent.getIntExtra(Constant.CONTENT_ID, 0)).execute();
            }
        }
    };
    private ActionBar actionBar;
    /**
     * Set by subSectionData and copied into every option. It is still "" when prepareData builds
     * the first menu.
     */
    private String sectionColor = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_main_change, container, false);
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // The Realm must be obtained before slider(), because slider() queries it.
        realm = RealmController.with(this).getRealm();
        // Fills sliderUrls before init gives the list to the pager adapter, so the pager starts
        // with the stored slides.
        slider();
        mPager = view.findViewById(R.id.pager);
        recyclerView = view.findViewById(R.id.recyclerView);
        rvRecentUpdate = view.findViewById(R.id.rvRecentUpdate);
        rvHorizontalView = view.findViewById(R.id.recycler_dashboard);
        tvDashboardItemSelected = view.findViewById(R.id.tv_dashboard_item_selected);
        tvDashboardItemSelected.setTypeface(null, Typeface.BOLD);
        tvNoData = view.findViewById(R.id.tvNoData);


        // The sub-section grid's column count comes from Util. The recent-update grid is fixed at
        // 2 columns.
        int no_of_columns = Util.calculateNoOfColumns(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), no_of_columns);
        gridLayManagerRecentUpdate = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Nested scrolling is turned off for both grids, so they do not take part in nested
        // scrolling with a parent view.
        recyclerView.setNestedScrollingEnabled(false);

        rvRecentUpdate.setLayoutManager(gridLayManagerRecentUpdate);
        rvRecentUpdate.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        rvRecentUpdate.setItemAnimator(new DefaultItemAnimator());
        if (actionBar != null) {
            actionBar.setTitle(R.string.app_name);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // Sets the pager adapter and starts the swipe timer. It runs after the pager and lists are
        // found.
        init(view);
        // The constructor reads the knowledge counts right here. onPostExecute then calls
        // initViews, which uses rvHorizontalView and tvDashboardItemSelected, so those must
        // already be assigned above.
        GetNewContentcount contentCountTask = new GetNewContentcount();
        // On API 11 and later, THREAD_POOL_EXECUTOR lets this task run alongside tasks started
        // with execute(), such as GetRecentFromServer, rather than waiting in their serial queue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            contentCountTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            contentCountTask.execute();
        FontChange.setfont(getActivity(), view, "fonts/OpenSans-Regular.ttf");
        // Bold is applied again after setfont so that it is the last typeface set on this view.
        tvDashboardItemSelected.setTypeface(null, Typeface.BOLD);
        contact_name = txtCont_EmpName;

        relativeLayout = view.findViewById(R.id.relative_Main);
        return view;
    }

    /**
     * Reads the stored slider into the pager's list. The shell reads it again once its content
     * fetch has stored the reply's slider: on the first start that is after this view was built.
     */
    public void slider() {
        sliderUrls.clear();
        // Only the first stored SliderImages row is used. Its five slots are added in order,
        // skipping nulls, so a row with only slots 1 and 3 set gives a two-entry list. An empty
        // table leaves the list empty.
        RealmResults<SliderImages> data = realm.where(SliderImages.class).findAll();
        if (data.size() > 0) {
            try {
                if (data.get(0).getSlider1() != null) {
                    sliderUrls.add(data.get(0).getSlider1());
                }
                if (data.get(0).getSlider2() != null) {
                    sliderUrls.add(data.get(0).getSlider2());
                }
                if (data.get(0).getSlider3() != null) {
                    sliderUrls.add(data.get(0).getSlider3());
                }
                if (data.get(0).getSlider4() != null) {
                    sliderUrls.add(data.get(0).getSlider4());
                }
                if (data.get(0).getSlider5() != null) {
                    sliderUrls.add(data.get(0).getSlider5());
                }


            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    private static Context getContextOfApplication() {
        return contextOfApplication;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Clearing the field after cancel lets the next init create a new timer.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Deletes the app's cache directory recursively. Any exception is swallowed, so the caller
     * never learns whether it worked.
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
     * Depth first: every child is deleted before its directory, because File.delete only removes
     * an empty directory. It stops and returns false at the first failure, leaving any later
     * entries in place. For a plain file the loop is skipped and the file itself is deleted.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
        }
        // A null argument skips the block above and throws NullPointerException here.
        Objects.requireNonNull(dir);
        return dir.delete();
    }

    /**
     * Runs from GetNewContentcount.onPostExecute, so the knowledge counts are loaded before
     * prepareData reads them.
     */
    private void initViews() {
        ArrayList<DashBoardOptions> dashBoardOptions = prepareData();
        adapter = new HorizontalScrollAdapter(getActivity(), dashBoardOptions, this, 0);
        horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvHorizontalView.setLayoutManager(horizontalLayoutManager);
        rvHorizontalView.setAdapter(adapter);


    }

    /**
     * Builds one DashBoardOptions per menu label. Only the Knowledge Centre entry, index 1, gets a
     * badge count. For example, a first count row with knowledge 5 gives option 1 a count of 5 and
     * every other option 0.
     */
    private ArrayList<DashBoardOptions> prepareData() {

        ArrayList<DashBoardOptions> options = new ArrayList<>();
        String[] compareName = {Constant.Recent_Update, Constant.Knowledge_Centre, Constant.Daily_Motivation, Constant.Personalised_Brochure,
                Constant.Greetings_Section, Constant.Leaders_Corner, Constant.Sales_Calculator, Constant.Prospect_Management};
        int[] count = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
        if (knowledgeCountModel != null && knowledgeCountModel.size() != 0) {
            count = new int[]{0, knowledgeCountModel.get(0).getKnowledge(), 0, 0, 0, 0, 0, 0};
        }

        for (int i = 0; i < optionName.length; i++) {
            DashBoardOptions option = new DashBoardOptions();
            option.setIcon(optionIcons[i]);
            option.setName(optionName[i]);
            option.setSectionColor(sectionColor);
            option.setContentCount(count[i]);
            option.setCompareOptName(compareName[i]);
            options.add(option);
        }

        // Every call therefore also selects Recent Update, which starts the download task and
        // shows the recent grid. getOption does not read the last two arguments.
        getOption(Constant.Recent_Update, "0", 0);
        tvDashboardItemSelected.setTypeface(null, Typeface.BOLD);
        return options;
    }

    /**
     * Returns an empty list when no section has been chosen yet. Otherwise it creates one option
     * per sub-section name, all carrying the current sectionColor and sectionName.
     */
    private ArrayList<DashBoardOptions> prepareDataForSection() {
        ArrayList<DashBoardOptions> options = new ArrayList<>();
        if (optionSectionName != null) {
            for (int i = 0; i < optionSectionName.length; i++) {
                DashBoardOptions option = new DashBoardOptions();
                option.setIcon(optionSectionIcons[i]);
                option.setSectionColor(sectionColor);
                option.setName(optionSectionName[i]);
                option.setParentID(parentSectionID[i]);
                option.setSectionName(sectionName);
                option.setContentCount(contentCountSubAdapter[i]);
                options.add(option);
            }
        }

        return options;
    }


    /**
     * Show item wise Icons
     * integer array to store sub section option for respective menu
     * integer array to store icon for sub sesstion
     */
    public void subSectionData(String optionText) {
        // Each branch sets the sub-section names, icons, parent ids, counts, colour and
        // sectionName for one top-level option. A text that matches no branch keeps the arrays
        // from the previous selection.
        if (optionText.equals(Constant.Knowledge_Centre)) {

            optionSectionName = new String[]{Constant.Concepts, Constant.Mix_Plan_Knowledge, Constant.M_Classroom, Constant.News, Constant.Articles, Constant.Marketing_SMS, Constant.LIC_Plans,
                    Constant.LIC_Circulars, Constant.Digital_Card};
            optionSectionIcons = new int[]{
                    R.drawable.ic_concept_red,
                    R.drawable.ic_mix_plan_red,
                    R.drawable.ic_lic_plan_red,
                    R.drawable.greetings,
                    R.drawable.greetings,
                    R.drawable.greetings,
                    R.drawable.greetings,
                    R.drawable.ic_lic_circular_red,
                    R.drawable.ic_digital_card_red};
            parentSectionID = new int[]{
                    Constant.Concept_ID,
                    Constant.Mix_Plan_ID,
                    Constant.M_Classroom_ID,
                    Constant.News_ID,
                    Constant.Articles_ID,
                    Constant.Marketing_SMS_ID,
                    Constant.LIC_Plans_ID,
                    Constant.LIC_CIRCULAR_ID,
                    Constant.DigitalCard_ID};
            // Counts come from the first knowledge count row. The Marketing SMS slot, index 5, is
            // always 0. Only the first nine entries are read, because the loop runs to
            // optionSectionName.length.
            if (knowledgeCountModel != null && knowledgeCountModel.size() != 0) {
                contentCountSubAdapter = new int[]{
                        knowledgeCountModel.get(0).getConcept(),
                        knowledgeCountModel.get(0).getMixplan(),
                        knowledgeCountModel.get(0).getMclass(),
                        knowledgeCountModel.get(0).getNews(),
                        knowledgeCountModel.get(0).getArticles(),
                        0,
                        knowledgeCountModel.get(0).getPlans(),
                        knowledgeCountModel.get(0).getCirculars(),
                        knowledgeCountModel.get(0).getCirculars(),
                        knowledgeCountModel.get(0).getCirculars()
                };
            } else {
                contentCountSubAdapter = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
            }
            sectionColor = "RED";
            sectionName = Constant.Knowledge_Centre;
        } else if (optionText.equals(Constant.Personalised_Brochure)) {

            optionSectionName = new String[]{
                    Constant.Personalized_Concepts,
                    Constant.Personalized_Greetings,
                    Constant.My_Content};
            optionSectionIcons = new int[]{
                    R.drawable.ic_personalised_concept_yellow,
                    R.drawable.ic_personalised_greetings_yellow,
                    R.drawable.ic_my_content_yellow};

            parentSectionID = new int[]{
                    Constant.Personalized_Concepts_ID,
                    Constant.Personalized_Greetings_ID,
                    Constant.My_Content_ID,
                    Constant.Mix_Plan_ID};

            sectionColor = "YELLOW";
            sectionName = Constant.Personalised_Brochure;
            // The loop stops at the three names, so the fourth parent id and the extra zero counts
            // are never read.
            contentCountSubAdapter = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};


        } else if (optionText.equals(Constant.Sales_Calculator)) {

            optionSectionName = new String[]{Constant.Children_Future_Calculator,
                    Constant.Welth_Value_Calculator, Constant.Goal_Savings_Needed_Calculator,
                    Constant.Body_Mass_Index, Constant.Recurring_Deposit, Constant.Fixed_Deposit, Constant.Doctor_Locators, Constant.Branch_Locators};
            optionSectionIcons = new int[]{
                    R.drawable.greetings,
                    R.drawable.greetings,
                    R.drawable.greetings,
                    R.drawable.greetings,
                    R.drawable.greetings,
                    R.drawable.greetings,
                    R.drawable.greetings,
                    R.drawable.greetings};
            // The calculator ids are simply positions 1 to 8, not values from Constant.
            parentSectionID = new int[]{1, 2, 3, 4, 5, 6, 7, 8};

            sectionColor = "RED BLOOD";
            sectionName = Constant.Sales_Calculator;
            contentCountSubAdapter = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
        } else if (optionText.equals(Constant.Prospect_Management)) {
            // Prospect Management changes only the colour. Its real handling is to open a new
            // screen further down, without touching the grid.
            sectionColor = "GREEN";

        } else if (optionText.equals(Constant.Leaders_Corner)) {


            optionSectionName = new String[]{Constant.Agency_Marketing, Constant.Appreciation, Constant.Success_Stories, Constant.Sales_Tip};
            optionSectionIcons = new int[]{
                    R.drawable.greetings,
                    R.drawable.greetings,
                    R.drawable.greetings,
                    R.drawable.greetings};
            parentSectionID = new int[]{Constant.Agency_Marketing_ID, Constant.Appreciation_ID, Constant.Success_Stories_ID, Constant.Sales_Tip_ID};

            sectionColor = "BLUE";
            sectionName = Constant.Leaders_Corner;
            contentCountSubAdapter = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
        } else if (optionText.equals(Constant.Greetings_Section)) {

            optionSectionName = new String[]{
                    Constant.Festivals,
                    Constant.Birthday,
                    Constant.Anniversary,
                    Constant.Occasions,
                    Constant.Special_Days,
                    Constant.Thank_you,
                    Constant.Reminders_Greet,
                    Constant.Emotions_Greet,
                    Constant.Congratulation_Greet,
            };
            optionSectionIcons = new int[]{
                    R.drawable.greetings,
                    R.drawable.greetings,
                    R.drawable.greetings,
                    R.drawable.greetings,
                    R.drawable.greetings,
                    R.drawable.greetings,
                    R.drawable.ic_reminders_greed,
                    R.drawable.ic_emossion,
                    R.drawable.ic_congratulation_orange,
            };
            parentSectionID = new int[]{
                    Constant.Festivals_ID,
                    Constant.Birthday_ID,
                    Constant.Anniversary_ID,
                    Constant.Occasions_ID,
                    Constant.Special_Days_ID,
                    Constant.Thank_you_ID,
                    Constant.Reminder_greed_ID,
                    Constant.Emotions_greed_ID,
                    Constant.Congratulation_greed_ID,
            };
            sectionColor = "ORANGE";
            sectionName = Constant.Greetings_Section;
            contentCountSubAdapter = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        }

        if (!optionText.equals(Constant.Prospect_Management)) {
        // Recent Update clears the section grid's adapter and starts GetRecentFromServer. That
        // task's constructor builds the download queue on this thread before execute() runs it.
        if (optionText.equals(Constant.Recent_Update)) {
            recyclerView.setAdapter(null);
            new GetRecentFromServer().execute();
            recyclerView.setVisibility(View.GONE);
            rvRecentUpdate.setVisibility(View.VISIBLE);

        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // Only this path hides tvNoData; the Recent Update path leaves it as it was.
            tvNoData.setVisibility(View.GONE);
            rvRecentUpdate.setVisibility(View.GONE);
            ArrayList<DashBoardOptions> subAdapterData = prepareDataForSection();
            SectionAdapterChange sectionAdapter = new SectionAdapterChange(getActivity(), subAdapterData);
            recyclerView.setAdapter(sectionAdapter);

            // Every non-recent selection adds two dividers. Removing the old ones first keeps them
            // from stacking with each tap.
            while (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            // One horizontal and one vertical divider together draw grid lines in both directions.
            // requireNonNull throws if the divider drawable cannot be loaded.
            DividerItemDecoration hItemDecor = new DividerItemDecoration(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL);
            Drawable hDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.line_divider);
            hItemDecor.setDrawable(Objects.requireNonNull(hDrawable));
            recyclerView.addItemDecoration(hItemDecor);

            DividerItemDecoration vItemDecor = new DividerItemDecoration(recyclerView.getContext(), LinearLayoutManager.VERTICAL);
            Drawable vDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.line_divider);
            vItemDecor.setDrawable(Objects.requireNonNull(vDrawable));
            recyclerView.addItemDecoration(vItemDecor);
        }
    } else if(optionText.equals(Constant.Prospect_Management)) {
        // ProspectFragment is started as an activity, with the same slide-in animation used for
        // Daily Motivation.
        Intent iu = new Intent(getActivity(), ProspectFragment.class);
        Bundle animation = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
        startActivity(iu, animation);
    }
}

    private void init(View view) {
        mPager = view.findViewById(R.id.pager);

        mPager.setAdapter(new ViewPagerAdapter(getActivity(), sliderUrls));

        // Auto start of viewpager
        final Handler handler = new Handler();
        // Runs on the thread that called init, because the timer only posts it to the Handler
        // created above instead of touching the pager itself.
        final Runnable Update = new Runnable() {
            @Override
            public void run() {
                // currentPage wraps to 0 once it reaches the slide count. With 3 slides the
                // pages go 0, 1, 2, 0. With no slides it stays at 0.
                if (currentPage >= sliderUrls.size()) {
                    currentPage = 0;
                }
                // Scrolls smoothly to the current page, then advances the counter for the next
                // tick.
                mPager.setCurrentItem(currentPage++, true);
            }
        };

        swipeTimer = new Timer();
        // The first tick comes 15000 ms after init, then one every 15000 ms, until onDestroyView
        // cancels the timer.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 15000, 15000);

    }

    @Override
    public void getOption(String optionOneText, String parentOptIconId, int pos) {

        tvDashboardItemSelected.setTypeface(null, Typeface.BOLD);
        tvDashboardItemSelected.setText(optionOneText);
        if (optionOneText.equals(Constant.Daily_Motivation)) {
            Intent iu = new Intent(getActivity(), SubSectionChangeActivity.class);
            Bundle animation = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
            iu.putExtra(Constant.DASHBOARD, optionOneText);
            iu.putExtra(Constant.PARENT_ID, Constant.Leaders_Corner_ID);
            iu.putExtra(Constant.SUB_MENU_ID, Constant.Daily_Motivation_ID);
            iu.putExtra(Constant.FROM, Constant.NON_FROM_EVENT);
            iu.putExtra(Constant.SECTION_NAME, Constant.Daily_Motivation);
            getActivity().startActivity(iu, animation);
        } else if(optionOneText.equals(Constant.Personalised_Brochure)){
            subSectionData(optionOneText);
        } else {
            subSectionData(optionOneText);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration in onResume pairs with unregistration in onPause, so the receiver is
        // registered at most once at any time.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(bReceiver, new IntentFilter("message"));

    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(bReceiver);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Scans the files/PersonalizeRealmModel directory, where doInBackground names each file by
     * content id. For each file it records the absolute path on the matching ImageViewRealmModel
     * row, or failing that on a PersonalizeRealmModel row, then rebuilds the recent grid.
     */
    public void downloadme_Personalised() {

        String path = getActivity().getFilesDir().getAbsoluteFile()+ File.separator + "PersonalizeRealmModel";
        Log.d("Files", "Path: " + path);
        File directory = new File(path);
        // listFiles returns null when the directory does not exist, and the length read below then
        // throws.
        final File[] files = directory.listFiles();
        Log.d("Files", "Size: " + files.length);
        for (int i = 0; i < files.length; i++) {

            Log.d("Files", "FileName:" + files[i].getName());
            Toast.makeText(getActivity(), files[i].getName(), Toast.LENGTH_LONG);
            // A Realm is opened for each file and closed at the end of that iteration.
            Realm realm = Realm.getDefaultInstance();
            final RealmQuery<ImageViewRealmModel> imageViewRealmModelRealmQuery = realm.where(ImageViewRealmModel.class);
            final RealmQuery<PersonalizeRealmModel> personalizeRealmModelRealmQuery = realm.where(PersonalizeRealmModel.class);
            // File names must be numeric content ids; any other name makes Integer.valueOf throw
            // NumberFormatException.
            imageViewRealmModelRealmQuery.equalTo("content_id", Integer.valueOf(files[i].getName()));
            final ImageViewRealmModel row = imageViewRealmModelRealmQuery.findFirst();
            if (row != null) {

                final int finalI1 = i;
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        row.setImagePath(files[finalI1].getAbsolutePath());
                    }
                });
            } else {
                personalizeRealmModelRealmQuery.equalTo("content_id", Integer.valueOf(files[i].getName()));
                final PersonalizeRealmModel personalizeRow = personalizeRealmModelRealmQuery.findFirst();
                if (personalizeRow != null) {
                    final int finalI1 = i;
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            personalizeRow.setImagePath(files[finalI1].getAbsolutePath());
                        }
                    });
                }
            }
            realm.close();
        }
        setDashbordImage();

    }

    public void setDashbordImage() {

        // This is the same filter and order as the query in GetRecentFromServer, so the rows shown
        // here are the ones that task downloads.
        final RealmResults<ImageViewRealmModel> realmResults = realm.where(ImageViewRealmModel.class).notEqualTo("parent_id", Constant.LIC_CIRCULAR_ID)
                .notEqualTo("parent_id", Constant.M_Classroom_ID).notEqualTo("parent_id", Constant.Articles_ID).findAllSorted("edate", Sort.DESCENDING);
        // With no matching rows, localRowDataArrLst and the grid's adapter are left as they were.
        if (!realm.allObjects(ImageViewRealmModel.class).isEmpty() && realmResults.size() != 0) {
            localRowDataArrLst.clear();
            try {
                RealmResults<PersonalizeRealmModel> realmPersonalizeResults = realm.where(PersonalizeRealmModel.class).equalTo("parent_id",Constant.Personalized_Greetings_ID).findAllSorted("edate", Sort.DESCENDING);

                // newest personalised item first, then up to 20 recent items
                for (int i = 0; i < 1 && i < realmPersonalizeResults.size(); i++) {
                    if (realmPersonalizeResults.get(i).getImagePath() != null) {

                        RowData items = new RowData(realmPersonalizeResults.get(i).getSaudiovideopath(),
                                realmPersonalizeResults.get(i).getColor(),
                                String.valueOf(realmPersonalizeResults.get(i).getContent_id()),
                                realmPersonalizeResults.get(i).getHeading_name(),
                                String.valueOf(realmPersonalizeResults.get(i).getIsSave()),
                                realmPersonalizeResults.get(i).getParent_id(),
                                realmPersonalizeResults.get(i).getSub_menu_id(),
                                true,
                                realmPersonalizeResults.get(i).getImagePath());


                        localRowDataArrLst.add(items);
                    }
                }

                // The grid gets at most 21 rows: the newest personalised greeting, but only when
                // its image path is set, followed by up to 20 recent rows whether or not their
                // path is set. For example, a personalised newest row with a null path and 30
                // recent rows gives 20 rows.
                for (int i = 0; i < 20 && i < realmResults.size(); i++) {


                    RowData items = new RowData(realmResults.get(i).getSaudiovideopath(),
                            realmResults.get(i).getColor(),
                            String.valueOf(realmResults.get(i).getContent_id()),
                            realmResults.get(i).getHeading_name(),
                            String.valueOf(realmResults.get(i).getIsSave()),
                            realmResults.get(i).getParent_id(),
                            realmResults.get(i).getSub_menu_id(),
                            true,
                            realmResults.get(i).getImagePath());


                    localRowDataArrLst.add(items);

                }

                RecentUpdateAdapter recentUpdateAdapter = new RecentUpdateAdapter(getActivity(), localRowDataArrLst, getActivity());
                rvRecentUpdate.setAdapter(recentUpdateAdapter);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // On API 23 and later, every call opens the system request to exempt the app from battery
        // optimisation until the user grants it. Every rebuild of the recent grid can therefore
        // show that prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            String packageName = getActivity().getPackageName();
            PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }
        }
    }

    /**
     * Builds the auto-start dialog. Its Ok button stores "0" and, if the helper reports auto-start
     * settings on this device, opens them.
     */
    public void ui() {
        SharedPreferences prefs = getActivity().getSharedPreferences("AutoStartAllow", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEdit = prefs.edit();
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.autostartimagedialog);
        dialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView imageViewswitch = dialog.findViewById(R.id.switchGif);
        Glide.with(getActivity()).load(R.drawable.toggle_switch).into(imageViewswitch);

        TextView textViewname = dialog.findViewById(R.id.Ok);

        textViewname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes through the editor of the first preferences object, opened with
                // MODE_PRIVATE.
                myEdit.putString("AutoStart", "0");
                myEdit.apply();
                if (AutoStartPermissionHelper.Companion.getInstance().isAutoStartPermissionAvailable(getActivity(), false))
                    AutoStartPermissionHelper.Companion.getInstance().getAutoStartPermission(getActivity(), true, false);
                dialog.cancel();
            }
        });
        prefs = getActivity().getSharedPreferences("AutoStartAllow", 0x02000000);
        // An unset key reads as "1", and Ok stores "0", so neither value leads to the dialog
        // below. It is considered only when the stored value is an empty string.
        String autoStart = prefs.getString("AutoStart", "1");

        if (autoStart.equals("")) {

            // The manufacturer is compared case-insensitively against a fixed list. The dialog is
            // shown for a match and hidden for any other device.
            String manufacturer = Build.MANUFACTURER;
            if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                dialog.show();
            } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                dialog.show();
            } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                dialog.show();
            } else if ("huawei".equalsIgnoreCase(manufacturer)) {
                dialog.show();
            } else if ("realme".equalsIgnoreCase(manufacturer)) {
                dialog.show();
            } else if ("poco".equalsIgnoreCase(manufacturer)) {
                dialog.show();
            } else if ("redmi".equalsIgnoreCase(manufacturer)) {
                dialog.show();
            } else if ("asus".equalsIgnoreCase(manufacturer)) {
                dialog.show();
            } else if ("honor".equalsIgnoreCase(manufacturer)) {
                dialog.show();
            } else if ("nokia".equalsIgnoreCase(manufacturer)) {
                dialog.show();
            } else if ("samsung".equalsIgnoreCase(manufacturer)) {
                dialog.show();
            } else if ("oneplus".equalsIgnoreCase(manufacturer)) {
                dialog.show();
            } else {
                dialog.hide();
            }
        }
    }

    // Get knowledge Center count(no. of content above knowledge centre icon )
    class GetNewContentcount extends AsyncTask<Void, Void, Void> {

        int pos;
        String lang, subMenuId;
        Realm realm;

        /**
         * All the work runs on the thread that constructs the task: it copies every
         * KnowledgeCountRealmModel row into knowledgeCountModel, but only when the image table is
         * also non-empty, then closes its Realm. doInBackground does nothing, so the task exists
         * to run initViews from onPostExecute.
         */
        GetNewContentcount() {
            knowledgeCountModel.clear();
            realm = Realm.getDefaultInstance();
            final RealmResults<KnowledgeCountRealmModel> knowledgeCountRealmModels = realm.where(KnowledgeCountRealmModel.class).findAll();
            if (!realm.allObjects(ImageViewRealmModel.class).isEmpty() && knowledgeCountRealmModels.size() != 0) {
                try {
                    for (int i = 0; i < knowledgeCountRealmModels.size(); i++) {
                        knowledgeCountModel.add(new KnowledgeCountModel(
                                knowledgeCountRealmModels.get(i).getKnowledge(), knowledgeCountRealmModels.get(i).getConcept(),
                                knowledgeCountRealmModels.get(i).getCirculars(), knowledgeCountRealmModels.get(i).getMixplan(),
                                knowledgeCountRealmModels.get(i).getPlans(), knowledgeCountRealmModels.get(i).getMclass(),
                                knowledgeCountRealmModels.get(i).getGreetings(), knowledgeCountRealmModels.get(i).getArticles(),
                                knowledgeCountRealmModels.get(i).getNews()));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            realm.close();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            initViews();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }


    /**
     * Construction builds the download queue from Realm. onPreExecute shows a dialog that cannot
     * be cancelled. doInBackground saves each image under files/PersonalizeRealmModel and records
     * its path. onPostExecute closes the dialog and rebuilds the recent grid.
     */
    class GetRecentFromServer extends AsyncTask<Void, Void, Void> {
        int pos;
        String lang, subMenuId;
        RealmResults<ImageViewRealmModel> realmResults;
        boolean result = false;
        String message = "";
        /**
         * Opened in the constructor and kept open until onPostExecute, which reads it and then
         * closes it.
         */
        Realm realm;
        private Context context;
        RecentUpdateAdapter.ViewHolder viewHolder;

        public GetRecentFromServer() {
            this.realm = Realm.getDefaultInstance();
            // This query must stay the same as the one in setDashbordImage: parent ids
            // LIC_CIRCULAR_ID, M_Classroom_ID and Articles_ID are excluded, and rows are sorted
            // newest edate first. That way the items downloaded here are the ones the recent
            // grid later shows.
            final RealmResults<ImageViewRealmModel> realmResults = realm.where(ImageViewRealmModel.class).notEqualTo("parent_id", Constant.LIC_CIRCULAR_ID)
                    .notEqualTo("parent_id", Constant.M_Classroom_ID).notEqualTo("parent_id", Constant.Articles_ID).findAllSorted("edate", Sort.DESCENDING);
            if (!realm.allObjects(ImageViewRealmModel.class).isEmpty() && realmResults.size() != 0) {
                dashboardModels.clear();
                try {
                    RealmResults<PersonalizeRealmModel> realmPersonalizeResults = realm.where(PersonalizeRealmModel.class).equalTo("parent_id",Constant.Personalized_Greetings_ID).findAllSorted("edate", Sort.DESCENDING);

                    // collect items whose image has not been downloaded yet
                    for (int i = 0; i < 1 && i < realmPersonalizeResults.size(); i++) {
                        if (realmPersonalizeResults.get(i).getImagePath() == null) {

                            DashboardModel items = new DashboardModel(realmPersonalizeResults.get(i).getSaudiovideopath(),
                                    realmPersonalizeResults.get(i).getColor(),
                                    String.valueOf(realmPersonalizeResults.get(i).getContent_id()),
                                    realmPersonalizeResults.get(i).getHeading_name(),
                                    String.valueOf(realmPersonalizeResults.get(i).getIsSave()),
                                    realmPersonalizeResults.get(i).getParent_id(),
                                    realmPersonalizeResults.get(i).getSub_menu_id(),
                                    true);


                            dashboardModels.add(items);
                        }
                    }

                    for (int i = 0; i < 20 && i < realmResults.size(); i++) {
                        if (realmResults.get(i).getImagePath() == null) {

                            DashboardModel items = new DashboardModel(realmResults.get(i).getSaudiovideopath(),
                                    realmResults.get(i).getColor(),
                                    String.valueOf(realmResults.get(i).getContent_id()),
                                    realmResults.get(i).getHeading_name(),
                                    String.valueOf(realmResults.get(i).getIsSave()),
                                    realmResults.get(i).getParent_id(),
                                    realmResults.get(i).getSub_menu_id(),
                                    true);


                            dashboardModels.add(items);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        /**
         * Sends id as the message's what and the text as its obj to the fragment's handler.
         */
        public void sendMessage(int id, String message) {

            handler.obtainMessage(id, message).sendToTarget();

        }

        /**
         * Decodes the image at path, re-encodes it with Util.getBytes, writes it to
         * files/AllContent under the fragment's contentId, then broadcasts a save request for that
         * id. Any failure, including OutOfMemoryError, is only logged, and the bitmap is returned,
         * which may be null.
         */
        private Bitmap getBitmap(String path) {
            Bitmap bm = null;
            try {

                URL url = new URL(path);
                bm = BitmapFactory.decodeStream(url.openStream());
                inputfile = new ByteArrayInputStream(Util.getBytes(bm));
                String dirPath = getActivity().getFilesDir().getAbsoluteFile()
                        + File.separator + "AllContent";
                File dir = new File(dirPath);
                if (!dir.exists()) dir.mkdir();
                thefile = new File(dir, File.separator + contentId);
                Log.e("Content File", thefile.getAbsolutePath());
                // An existing file is deleted and a missing one is created. In both cases the
                // FileOutputStream below creates the file again.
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
                    outputfile = new FileOutputStream(thefile);


                    while ((inputfile.read(Util.getBytes(bm))) > 0) {
                        outputfile.write(Util.getBytes(bm));
                    }

                    Log.e(MainFragmentChange.TAG, "Downloaded Content id : " + contentId + " url: " + path);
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

            return bm;
        }

        /**
         * Sent through the App instance's context on the "message" action. bReceiver only gets it
         * while the fragment is resumed.
         */
        public void sendBroadcast(int contentId, boolean toSave) {
            Intent intent = new Intent("message");
            intent.putExtra(Constant.CONTENT_ID, contentId);
            intent.putExtra(Constant.TO_SAVE, toSave);
            LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(intent);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Stored in the fragment's pDialog field so that runnables posted from doInBackground
            // and onPostExecute can reach it.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Getting Data From Server..");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {


            if(dashboardModels.size() != 0) {
                for (int i = 0; i < dashboardModels.size(); i++) {

                    String url = dashboardModels.get(i).getUrl();
                    int contid = Integer.parseInt(dashboardModels.get(i).getContentId());
                    int count = 0;
                    InputStream input = null;
                    OutputStream output = null;
                    try {
                        // Only spaces are encoded; for example "a b.jpg" becomes "a%20b.jpg".
                        String modifiedPath = url.replace(" ", "%20");

                        URL aurl = new URL(modifiedPath);
                        // This connection only supplies the content length. The bytes are read
                        // through a second stream opened by openStream.
                        URLConnection conexion = aurl.openConnection();
                        conexion.connect();


                        // this will be useful so that you can show a tipical 0-100% progress bar
                        int lenghtOfFile = conexion.getContentLength();

                        // download the file
                        input = new BufferedInputStream(aurl.openStream(), 8192);


                        String dirPath = getActivity().getFilesDir().getAbsoluteFile()
                                + File.separator + "PersonalizeRealmModel";
                        File dir = new File(dirPath);
                        if (!dir.exists()) dir.mkdir();
                        // The file is named by content id, so a later download for the same id
                        // overwrites it.
                        thefile = new File(dir, "/" + contid);

                        // Output stream for local file store
                        output = new FileOutputStream(thefile.getAbsolutePath());

                        byte data[] = new byte[8192];


                        // Free space is blocks times block size on API 16 to 18, for example 1000
                        // × 4096 = 4,096,000 bytes, and getAvailableBytes on later versions. Below
                        // API 16 it stays 0.
                        long freeBytesInternal = 0;
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= Build.VERSION_CODES.JELLY_BEAN
                                && sdkInt <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            StatFs statFs = new StatFs(getActivity().getFilesDir().getPath());
                            long blockSize = statFs.getBlockSize();
                            long availableBlocks = statFs.getAvailableBlocks();
                            freeBytesInternal = availableBlocks * blockSize;
                        }
                        if (sdkInt > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            StatFs statFs = new StatFs(getActivity().getFilesDir().getPath());
                            freeBytesInternal = statFs.getAvailableBytes();
                        }
                        // getContentLength returns -1 when the length is unknown, so such a
                        // download always passes this check.
                        if (freeBytesInternal >= lenghtOfFile) {
                            while ((count = input.read(data)) != -1) {
                                output.write(data, 0, count);
                            }
                            // flushing output
                            output.flush();

                            // closing streams
                            output.close();
                            input.close();


                            result = true;
                            if (dashboardModels != null) {
                                // i is the zero-based index of the file just finished, so three
                                // downloads show 0/3, 1/3 and 2/3.
                                final String progressText = "Downloading...   " + i + "/" + dashboardModels.size();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        pDialog.setMessage(progressText);
                                    }
                                });

                            }


                        } else {
                            // continue skips the Realm update for this item. The message stays set
                            // and is shown as a toast at the end even if later items succeed.
                            result = false;
                            message = "Insufficient Storage Memory !!!";
                            // The empty file is removed and no image path is recorded for it.
                            thefile.delete();
                            continue;
                        }

                    } catch (final Exception e) {
                        // Any exception ends the whole loop. Items not yet done keep a null path
                        // and are queued again the next time the task is constructed.
                        result = false;
                        message = "Please Check Your Internet Connection";
                        pDialog.dismiss();
                        Log.e("Error: ", e.getMessage());
                        return null;
                    } finally {
                        // Also runs after the explicit closes on the success path, and after
                        // continue or return.
                        Util.closeQuietly(output);
                        Util.closeQuietly(input);
                    }

                    // A separate Realm is opened on this worker thread, because Realm instances
                    // cannot be shared across threads. It is closed at the end of each iteration.
                    Realm realm = Realm.getDefaultInstance();
                    final RealmQuery<ImageViewRealmModel> imageViewRealmModelRealmQuery = realm.where(ImageViewRealmModel.class);
                    final RealmQuery<PersonalizeRealmModel> personalizeRealmModelRealmQuery = realm.where(PersonalizeRealmModel.class);

                    imageViewRealmModelRealmQuery.equalTo("content_id", contid);
                    final ImageViewRealmModel row = imageViewRealmModelRealmQuery.findFirst();
                    // The path goes to the ImageViewRealmModel row with this content id, or else
                    // to a PersonalizeRealmModel row. If neither exists, nothing is recorded and
                    // the file stays on disk.
                    if (row != null) {

                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                row.setImagePath(String.valueOf(thefile));
                            }
                        });
                    } else {
                        personalizeRealmModelRealmQuery.equalTo("content_id", contid);
                        final PersonalizeRealmModel personalizeRow = personalizeRealmModelRealmQuery.findFirst();
                        if (personalizeRow != null) {

                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    personalizeRow.setImagePath(String.valueOf(thefile));
                                }
                            });
                        }
                    }
                    realm.close();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A dashboard whose screen has closed meanwhile has nothing left to show.
            if (getActivity() == null) {
                realm.close();
                return;
            }
            // With any image rows present the grid is rebuilt from Realm. Otherwise the current
            // localRowDataArrLst, possibly empty, is shown.
            if (!realm.allObjects(ImageViewRealmModel.class).isEmpty()) {
                pDialog.dismiss();
                setDashbordImage();
            } else {
                pDialog.dismiss();
                RecentUpdateAdapter recentUpdateAdapter = new RecentUpdateAdapter(getActivity(), localRowDataArrLst, getActivity());
                rvRecentUpdate.setAdapter(recentUpdateAdapter);

            }


            pDialog.dismiss();
            // Shows the last error message set during the run, if any.
            if (!message.isEmpty()) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
            realm.close();

        }
    }

    /**
     * Sets isSave to 1 when status equals Constant.TO_SAVE and to 0 for any other status.
     * bReceiver always passes TO_SAVE.
     */
    class UpdateRealmData extends AsyncTask<Void, Void, Void> {

        String status;
        int contentId;

        UpdateRealmData(String status, int contentId) {
            this.status = status;
            this.contentId = contentId;
            // Replaces the fragment's realm field, so setDashbordImage and slider query this
            // instance from now on.
            MainFragmentChange.this.realm = ImageRealmController.with(getActivity()).getRealm();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs in its own Realm on the worker thread. Any exception cancels the transaction,
            // and the instance is always closed. A missing row leaves the data unchanged and
            // commits an empty transaction.
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                if (status.equals(Constant.TO_SAVE)) {
                    ImageViewRealmModel content = realm.where(ImageViewRealmModel.class).equalTo("content_id", contentId).findFirst();
                    if (content != null) {
                        content.setIsSave(1);
                    }
                } else {
                    ImageViewRealmModel content = realm.where(ImageViewRealmModel.class).equalTo("content_id", contentId).findFirst();
                    if (content != null) {
                        content.setIsSave(0);
                    }
                }

                realm.commitTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                realm.cancelTransaction();
            } finally {
                realm.close();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

}

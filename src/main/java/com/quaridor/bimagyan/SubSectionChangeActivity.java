/*
 * Shows one dashboard section as a horizontal strip of sub-options above a grid or list of content
 * items stored in Realm, and lets the user download the items' files into app storage. onCreate
 * reads the DASHBOARD, SECTION_NAME, PARENT_ID and SUB_MENU_ID extras, fills parallel option
 * arrays for the matching section and loads the first option, or loads a single sub-menu directly.
 * For image sections getOption counts the current sub-menu's rows with no imagePath, then starts
 * either a loader for rows whose file is already on disk or a loader for every row, and when
 * online it offers a download dialog. The download tasks save one file per content id, and
 * downloadme then walks the folder and writes each file's path back into the matching row. Shared
 * fields such as strSubMenuID, pendingCount, the temp model lists and arrListAllData carry state
 * between the listeners, the dialogs and the background tasks, so pendingCount must hold a fresh
 * count before a download task is built.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.adapter.AllImageAdapter;
import com.quaridor.adapter.HorizontalScrollAdapter;
import com.quaridor.adapter.MarketingSMSAdapter;
import com.quaridor.adapter.OfflineImageAdapter;
import com.quaridor.adapter.PersonalisedDownloadImageAdapter;
import com.quaridor.adapter.PersonalisedImageAdapter;
import com.quaridor.apiinterface.SectionList;
import com.quaridor.model.DashBoardOptions;
import com.quaridor.model.EventModel;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.model.MsgRealmModel;
import com.quaridor.model.PersonalizeRealmModel;
import com.quaridor.model.RowData;
import com.quaridor.realm.ImageRealmController;
import com.quaridor.realm.MsgRealmController;
import com.quaridor.realm.PersonaliseRealmController;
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
import java.net.HttpURLConnection;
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
 * Extends the framework Activity and gets AppCompat features through an AppCompatDelegate, which
 * is why it implements AppCompatCallback for the delegate's action-mode hooks. getOption comes
 * from SectionList, and this activity is passed as an argument to HorizontalScrollAdapter and to
 * each content adapter. handleMessage satisfies Handler.Callback and returns false.
 */
public class SubSectionChangeActivity extends Activity implements SectionList, Handler.Callback, AppCompatCallback {

    /**
     * Created in onCreate with this activity as both host and callback; it installs the layout and
     * turns the Toolbar into the support action bar.
     */
    private AppCompatDelegate delegate;

    /*<---- this is fead data of subsection data..... ------>*/
    private String[] optionName = null;
    /**
     * optionIcons, subMenuId, optionName and compareOptName are parallel arrays that prepareData
     * reads with the same index, so each must have at least as many entries as optionName.
     * onCreate fills all four for each multi-option section. They stay null for single-section
     * dashboards, which skip prepareData.
     */
    private int[] optionIcons = null;
    private int[] subMenuId = null;
    /**
     * Number of rows in the current sub-menu that still lack a local file, kept as a decimal
     * string. getOption, the language switch and both download dialogs overwrite it from a Realm
     * count. DownloadData parses it when constructed, and both download tasks parse it again in
     * onPreExecute, so it must hold a count by then.
     */
    String pendingCount = "";

    private String[] compareOptName = null;
    /**
     * Colour name handed to Util.getSectionColor at the end of onCreate to tint the status bar,
     * header and search bar. prepareData and preparePersonalisedData also copy it into every strip
     * option.
     */
    private String sectionColor = "";


    /*<------initilize all variable ----->*/
    RecyclerView horizontalRecyclerView, verticalRecyclerView;
    RelativeLayout relativeLayout, actionRelative;
    HorizontalScrollAdapter adapter;
    OfflineImageAdapter offlineImageAdapter;
    ImageView ivBack;
    /**
     * The EVENT_LIST extra as read by preparePersonalisedData, which casts it to
     * ArrayList<EventModel.Data> on each access.
     */
    Serializable eventArray;
    TextView tvTitle;
    Switch switchLang;
    LinearLayout linearLangSwitch, layoutError, linearLoader;
    SearchView etSearch;

    AllImageAdapter allImageAdapter;
    MarketingSMSAdapter marketingSMSAdapter;
    PersonalisedDownloadImageAdapter personalisedDownloadImageAdapter;
    PersonalisedImageAdapter personalisedImageAdapter;
    TextView tvErrorMsg;
    String strParentID, title;
    ProgressBar spinner;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    private Toolbar toolbar;
    LinearLayout search_lay;
    private File thefile;
    /**
     * Each background task's constructor assigns this field from a realm controller. The tasks'
     * doInBackground methods open and close their own default instance instead of using it.
     */
    Realm realm;

    public String rBrand;
    public String rModel;
    public String rVersion;
    /**
     * RetriveContentData and RetrivePersonalisedData set this to a row's remote path with spaces
     * replaced by %20, and RetrivePersonalisedlocalData sets it to a local file path. After a load
     * it holds the value from the last row that had one. Both download dialogs pass it to execute.
     */
    String imgUrl;
    String imaUrlpath;
    TextView couter;
    ProgressDialog pDialog;
    int contentId;
    DownloadData mytask = null;
    boolean isVisible = true;
    final float MINIMUM = 25;
    int scrollDist = 0;

    ThreadPoolExecutor executor;
    public static final String TAG = "download";
    /**
     * Processor count, read once when the activity is constructed; init scales the executor's pool
     * sizes from it.
     */
    int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

    /**
     * Result lists that the loaders' doInBackground fills and that the adapters built in
     * onPostExecute receive. Each loader clears its list before refilling it, so a list holds the
     * latest load for its model type.
     */
    ArrayList<ImageViewRealmModel> imageViewModelsTemp = new ArrayList<>();
    ArrayList<MsgRealmModel> marketSMSViewModelsTemp = new ArrayList<>();
    ArrayList<PersonalizeRealmModel> personaliseViewModelsTemp = new ArrayList<>();
    /**
     * Collects (content id, url) pairs for rows whose isSave is 0, but only rows seen while the
     * network is up. The loaders append to it on every load.
     */
    ArrayList<RowData> rowData = new ArrayList<>();
    /**
     * True when SECTION_NAME equals Personalised_Brochure. In getOption, the language switch,
     * search and UpdateRealmData it selects the PersonalizeRealmModel table, loaders and adapters
     * instead of the ImageViewRealmModel ones.
     */
    boolean isPersonalisedBroucher = false;
    /**
     * Row descriptors for the adapter on screen. Each loader assigns a fresh list only when its
     * query returns rows, so after an empty result it still refers to the previous load's list.
     */
    ArrayList<RowData> arrListAllData;
    /**
     * The framework constructs activities on the main thread, so messages posted through
     * sendMessage are handled there. This handler has no Callback of its own.
     */
    Handler handler = new Handler();

    /**
     * Sub-menu of the option on screen. onCreate seeds it from the SUB_MENU_ID extra and getOption
     * overwrites it. The switch listener, both dialogs and both count methods read it, and the
     * dialogs pass it to the download tasks, so a toggle or a download acts on the most recently
     * chosen option.
     */
    String strSubMenuID = "", from;
    /**
     * A single dialog reused by the loader tasks; Util.showLoderDialog shows it while a load runs
     * and hides it in onPostExecute.
     */
    Dialog linearLoaderDialog;

    /**
     * Starts the id and title fields as empty strings. onCreate replaces them with String.valueOf
     * of the extras, which yields the text "null" for a missing extra. Integer.parseInt or
     * Integer.valueOf on that text then throws NumberFormatException.
     */
    public SubSectionChangeActivity() {
        this.strParentID = "";
        this.strSubMenuID = "";
        this.title = "";
    }

    /*-----set data dynamically in list ----------->*/
    private ArrayList<DashBoardOptions> prepareData() {
        // Builds one strip option per optionName entry, pairing index i across the four arrays.
        // Returns null when no section has set the arrays. strParentID is parsed for every option,
        // so it must be numeric here. The title comes from tvTitle, which onCreate sets just
        // before it calls staticData. For Concepts this yields five options; the first carries
        // Constant.Retirement and Constant.Retirement_ID.
        if (optionName == null)
            return null;
        ArrayList<DashBoardOptions> optionModel = new ArrayList<>();
        for (int i = 0; i < optionName.length; i++) {
            DashBoardOptions model = new DashBoardOptions();
            model.setSectionColor(sectionColor);
            model.setIcon(optionIcons[i]);
            model.setName(optionName[i]);
            model.setCompareOptName(compareOptName[i]);
            model.setParentID(Integer.parseInt(strParentID));
            model.setSubMenuID(subMenuId[i]);
            model.setTitleName(tvTitle.getText().toString());

            optionModel.add(model);
        }
        return optionModel;
    }

    /*----prepared for personalised greet --------*/
    private ArrayList<DashBoardOptions> preparePersonalisedData() {
        // Builds one strip option per event in the EVENT_LIST extra, using the event name as both
        // label and compare name. Every option gets the same sub-menu id, parsed from
        // strSubMenuID, and no icon is set. Returns null when the extra is absent.
        eventArray = getIntent().getSerializableExtra(Constant.EVENT_LIST);
        if (eventArray == null)
            return null;
        ArrayList<DashBoardOptions> optionModel = new ArrayList<>();
        for (int i = 0; i < ((ArrayList<EventModel.Data>) eventArray).size(); i++) {
            DashBoardOptions model = new DashBoardOptions();
            model.setSectionColor(sectionColor);
            model.setName(((ArrayList<EventModel.Data>) eventArray).get(i).getEventname());
            model.setCompareOptName(((ArrayList<EventModel.Data>) eventArray).get(i).getEventname());
            model.setParentID(Integer.parseInt(strParentID));
            model.setSubMenuID(Integer.parseInt(strSubMenuID));
            model.setTitleName(tvTitle.getText().toString());
            optionModel.add(model);
        }

        return optionModel;
    }

    /*<------------------------------------------>*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The delegate installs the layout before any findViewById. The extras
        // are read before init, because init reads strParentID and title. switchLang and etSearch
        // are found before init attaches their listeners. The if-else chain then matches the
        // DASHBOARD extra, and the first match wins. Multi-option sections fill the arrays and
        // call staticData, which loads the first option at once; single sections call getOption
        // directly.
        super.onCreate(savedInstanceState);

        delegate = AppCompatDelegate.create(this, this);
        delegate.onCreate(savedInstanceState);
        delegate.setContentView(R.layout.activity_subsec_change);
        // A static AppCompat switch that lets vector drawables load from resources on older
        // platforms. It applies to the whole process, not just this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        linearLoaderDialog = new Dialog(SubSectionChangeActivity.this, R.style.AppTheme);

        horizontalRecyclerView = findViewById(R.id.horizontalRecyclerView);
        verticalRecyclerView = findViewById(R.id.verticalRecyclerView);
        relativeLayout = findViewById(R.id.relative_Main);
        toolbar = findViewById(R.id.colToolBar);
        actionRelative = findViewById(R.id.action_relative);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        search_lay = findViewById(R.id.lay_search);
        linearLangSwitch = findViewById(R.id.linearLangSwitch);
        // Hidden until init decides, from the parent id and title, whether the language switch
        // applies.
        linearLangSwitch.setVisibility(View.GONE);
        layoutError = findViewById(R.id.layoutError);
        tvErrorMsg = findViewById(R.id.tvErrorMsg);

        // The strip scrolls sideways. setHasFixedSize tells RecyclerView that item changes will
        // not resize the view itself, so it can skip a full relayout.
        linearLayoutManager = new LinearLayoutManager(SubSectionChangeActivity.this, LinearLayoutManager.HORIZONTAL, false);
        horizontalRecyclerView.setLayoutManager(linearLayoutManager);
        horizontalRecyclerView.setHasFixedSize(true);
        horizontalRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Content starts as a two-column grid. The loaders swap in a single-column
        // LinearLayoutManager for LIC_Circulars, and the SMS loader also does so for
        // Marketing_SMS. Only onCreate sets a grid, so the swap lasts for the life of the
        // activity.
        gridLayoutManager = new GridLayoutManager(SubSectionChangeActivity.this, 2);
        verticalRecyclerView.setLayoutManager(gridLayoutManager);
        verticalRecyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views bound, so scrolling back to them does not rebind
        // them.
        verticalRecyclerView.setItemViewCacheSize(20);
        verticalRecyclerView.setDrawingCacheEnabled(true);
        verticalRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        delegate.setSupportActionBar(toolbar);

        // These reads go through getExtras(), so the activity needs an extras bundle.
        // String.valueOf lets numeric extras be used as text.
        strParentID = String.valueOf(getIntent().getExtras().get(Constant.PARENT_ID));//get parent id
        strSubMenuID = String.valueOf(getIntent().getExtras().get(Constant.SUB_MENU_ID));//get sub menu id
        title = String.valueOf(getIntent().getExtras().get(Constant.DASHBOARD));
        switchLang = findViewById(R.id.switchLang);
        etSearch = findViewById(R.id.et_Search);
        linearLoader = findViewById(R.id.linear_loader);

        init();
        if (getIntent() != null) {
            from = getIntent().getStringExtra(Constant.FROM);
        }

        // SECTION_NAME must be present, because equals is called on it. Its result decides which
        // Realm table every later load uses.
        if (getIntent().getStringExtra(Constant.SECTION_NAME).equals(Constant.Personalised_Brochure)) {
            isPersonalisedBroucher = true;
        } else {
            isPersonalisedBroucher = false;
        }

        /*<----- concepts dashboard option -->*/
        if (getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Concepts)) {
            setTitle(Constant.Concepts);
            // Five options. Index i of each array describes one strip item; for example, index 4
            // pairs the label General with General_Concept and General_ID.
            compareOptName = new String[]{Constant.Retirement, Constant.Children, Constant.HNI, Constant.Health, Constant.General_Concept};
            sectionColor = "RED";
            optionIcons = new int[]{R.drawable.ic_retirment_red, R.drawable.ic_children_red, R.drawable.ic_hni_red, R.drawable.ic_health_red, R.drawable.ic_general_red};
            subMenuId = new int[]{Constant.Retirement_ID, Constant.Children_ID, Constant.HNI_ID, Constant.Health_ID, Constant.General_ID};
            optionName = new String[]{"Retirement", "Children", "HNI", "Health", "General"};
            staticData(); //for header
        }
        /*<----- personalised_Concepts dashboard option -->*/
        else if (getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Personalized_Concepts)) {
            setTitle(Constant.Personalized_Concepts);
            compareOptName = new String[]{Constant.Retirement, Constant.Children, Constant.HNI, Constant.Health, Constant.General_Concept};
            sectionColor = "YELLOW";
            optionIcons = new int[]{R.drawable.ic_retirment_orange, R.drawable.ic_children_orange, R.drawable.ic_hni_orange, R.drawable.ic_health_orange, R.drawable.ic_general_orange};
            subMenuId = new int[]{Constant.Retirement_ID, Constant.Children_ID, Constant.HNI_ID, Constant.Health_ID, Constant.General_ID};
            optionName = new String[]{"Retirement", "Children", "HNI", "Health", "General"};
            staticData(); //for header
        }
        /*<-----lic circulars dashboard option-->*/
        else if (getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.LIC_Circulars)) {
            setTitle(Constant.LIC_Circulars);
            // Eleven options. The last one has its own white icon and the rest share the greetings
            // drawable. Downstream, circulars differ: the loaders keep every language, the content
            // uses a single-column list, and alert_dai does not show its offer.
            compareOptName = new String[]{Constant.Endownment_Plan, Constant.Money_Back_Plan, Constant.Children_Plan, Constant.Single_Premium_Plan,
                    Constant.Term_Insurance_Plan, Constant.Health_Plan,  Constant.Pension_Plan,Constant.Underwriting, Constant.General, Constant.ULIP, Constant.Old_Circulars};
            sectionColor = "RED";
            optionIcons = new int[]{R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings,R.drawable.greetings,R.drawable.ic_old_circular_white};
            subMenuId = new int[]{Constant.Endownment_Plan_Cir_ID, Constant.Money_Back_Plan_Cir_ID, Constant.Children_Plan_Cir_ID, Constant.Single_Premium_Plan_Cir_ID,
                    Constant.Term_Insurance_Plan_Cir_ID, Constant.Health_Plan_Cir_ID, Constant.Pension_Plan_Cir_ID, Constant.Underwriting_Cir_ID,Constant.General_Cir_ID, Constant.ULIP_Cir_ID, Constant.Old_Circulars_Cir_ID};
            optionName = new String[]{"Endownment\n Plan", "Money Back\n Plan", "Children\n Plan", "Single Premium\n Plan", "Term Insurance\n Plan", "Health\n Plan", "Pension\n Plan","Underwriting", "General", "ULIP", "Old Circulars\n (Before 2014)"};
            staticData(); //for header
        }
        /*<---mix plan dashboard option -->*/
        else if (getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Mix_Plan)) {
            setTitle(Constant.Mix_Plan);
            // These are the Mix_* sub-menu ids. The Marketing_SMS section reuses three of them for
            // its Smart Combo options.
            compareOptName = new String[]{Constant.Retirement, Constant.Children, Constant.HNI, Constant.General_Mix_Plan};
            subMenuId = new int[]{Constant.Mix_Retirement_ID, Constant.Mix_Children_ID, Constant.Mix_HNI_ID, Constant.Mix_General_ID};
            optionName = new String[]{"Retirement", "Children", "HNI", "General"};
            // Both arms set the same icons; only the colour differs: yellow for the personalised
            // brochure section, red otherwise.
            if ((getIntent().getStringExtra(Constant.SECTION_NAME)).equals(Constant.Personalised_Brochure)) {
                optionIcons = new int[]{R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings};
                sectionColor = "YELLOW";
                staticData(); //for header
            } else {
                optionIcons = new int[]{R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings};
                sectionColor = "RED";
                staticData(); //for header
            }
        }
         else if (getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.LIC_Plans)) {
            setTitle(Constant.LIC_Plans);
            // Ten plan options, all using the greetings icon, under the red section colour.
            compareOptName = new String[]{Constant.Endownment_Plan, Constant.Money_Back_Plan, Constant.Children_Plan, Constant.Single_Premium_Plan, Constant.Term_Insurance_Plan, Constant.Health_Plan, Constant.Pension_Plan, Constant.ULIP, Constant.Special_Plan, Constant.Lic_General};
            sectionColor = "RED";
            optionIcons = new int[]{R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings};
            subMenuId = new int[]{Constant.Endownment_Plan_id, Constant.Money_Back_Plan_id, Constant.Children_Plan_id, Constant.Single_Premium_Plan_id, Constant.Term_Insurance_Plan_ID, Constant.Health_Plan_id, Constant.Pension_Plan_id, Constant.ULIP_id, Constant.Special_Plan_ID, Constant.Lic_General_ID};
            optionName = new String[]{"Endownment\n Plan", "Money Back\n Plan", "Children\n Plan", "Single Premium\n Plan", "Term Insurance\n Plan", "Health\n Plan", "Pension\n Plan", "ULIP", "Special\n Plan", "General"};
            staticData(); //for header
        }
        /*<-----personalised_Greetings dashboard option -->*/
        else if (getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Personalized_Greetings)) {
            setTitle(Constant.Personalized_Greetings);
            // Eight greeting options under the orange colour. The labels carry line breaks so the
            // strip can wrap them.
            compareOptName = new String[]{Constant.Festivals, Constant.Birthday, Constant.Special_Days, Constant.Occasions, Constant.Thank_you, Constant.Anniversary, Constant.General_Greet, Constant.Appreciation_Greet};
            sectionColor = "ORANGE";
            optionIcons = new int[]{R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings};
            subMenuId = new int[]{Constant.Festivals_ID, Constant.Birthday_ID, Constant.Special_Days_ID, Constant.Occasions_ID, Constant.Thank_you_ID, Constant.Anniversary_ID, Constant.General_Greet_ID, Constant.Appreciation_Greet_ID};
            optionName = new String[]{"Festivals", "Birthday", "Special \nDays", "Occasions", "Thank \nYou", "Anniversary", "General", "Appreciation"};
            staticData(); //for header
        }
        /*<---marketing sms dashboard option -->*/
        else if (getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Marketing_SMS)) {
            setTitle(Constant.Marketing_SMS);
            // Eight options whose ids select MsgRealmModel rows rather than image rows. The first
            // uses Mix_General_ID_FOR_MARKETING_SMS. Three Smart Combo options reuse the
            // Mix_Children, Mix_HNI and Mix_Retirement ids from the Mix_Plan section.
            compareOptName = new String[]{Constant.General, Constant.Greeting_SMS, Constant.Recruitment, Constant.Reminders, Constant.Smart_Combo_Children, Constant.Smart_Combo_General, Constant.Smart_Combo_HNI, Constant.Smart_Combo_Retirement};
            sectionColor = "RED";
            optionIcons = new int[]{R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings, R.drawable.greetings};
            subMenuId = new int[]{Constant.Mix_General_ID_FOR_MARKETING_SMS, Constant.Greeting_SMS_ID, Constant.Recruitment_ID, Constant.Reminders_ID, Constant.Mix_Children_ID, Constant.SmartCombo_General_ID, Constant.Mix_HNI_ID, Constant.Mix_Retirement_ID};
            optionName = new String[]{"General","Greeting\n SMS", "Recruitment", "Reminders", "Smart Combo\n Children", "Smart Combo\n General", "Smart Combo\n HNI", "Smart Combo\n Retirement"};
            staticData(); //for header
        }

        /*<-----single section dashboard options without sub options -->*/
       else if (getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Daily_Motivation)) {
            getOption(Constant.Daily_Motivation, String.valueOf(Constant.Daily_Motivation_ID), 0);
            sectionColor = "VIOLET";
        }else if (getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Appreciation)) {
            getOption(Constant.Appreciation, String.valueOf(Constant.Appreciation_ID), 0);
            sectionColor = "BLUE";
        }else if (getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Agency_Marketing)) {
            getOption(Constant.Agency_Marketing, String.valueOf(Constant.Agency_Marketing_ID), 0);
            sectionColor = "BLUE";
        }else if (getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Success_Stories)) {
            getOption(Constant.Success_Stories, String.valueOf(Constant.Success_Stories_ID), 0);
            sectionColor = "BLUE";
        }else if (getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Sales_Tip)) {
            getOption(Constant.Sales_Tip, String.valueOf(Constant.Sales_Tip_ID), 0);
            sectionColor = "BLUE";
        }
        else if (getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.My_Content)) {
            // My_Content takes its sub-menu id from the SUB_MENU_ID extra and shows the DASHBOARD
            // text as the title.
            sectionColor = "YELLOW";
            getOption(getIntent().getStringExtra(Constant.DASHBOARD), strSubMenuID, 0);
        }
        /*<-- calling personalise greet sub option -->*/
        else if (getIntent().getStringExtra(Constant.FROM).equals(Constant.FROM_EVENT)) {
            staticPersonaliseGreetData();
        }
        /*<-----congratulation greet dashboard option -->*/
        else if (getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.Congratulation_Greet)) {
            setTitle(Constant.Congratulation_Greet);
            compareOptName = new String[]{Constant.Congratulation_Greet};
            sectionColor = "ORANGE";
            optionIcons = new int[]{R.drawable.ic_congratulation_orange};
            // A one-item strip. staticData still builds it and loads that single option.
            subMenuId = new int[]{Constant.Congratulation_greed_ID,};
            optionName = new String[]{Constant.Congratulation_Greet};
            staticData(); //for header
        }
        // Applied after the chain so that each branch's colour takes effect. One colour resource
        // tints the status bar, the header and the search bar.
        int color_id = Util.getSectionColor(sectionColor);
        Util.statusBarColor(this, color_id);
        actionRelative.setBackgroundColor(getResources().getColor(color_id));

        search_lay.setBackgroundColor(getResources().getColor(color_id));
        TelephonyManager telephonyManager = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE));
        rBrand = Build.BRAND; //device brand
        rModel = Build.MODEL; //android model
        rVersion = Build.VERSION.RELEASE;//android version

        // This check only warns the user. getOption and the loaders test the network again on
        // their own.
        if (!Util.isNetworkEnabled(this)) {
            Snackbar snackbar = Snackbar
                    .make(relativeLayout, "No Internet Connection..", Snackbar.LENGTH_INDEFINITE);
            snackbar.setActionTextColor(Color.RED);
            // setDuration replaces LENGTH_INDEFINITE, so the bar hides after eight seconds.
            snackbar.setDuration(8000);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    /**
     * The dialog is not cancelable, so neither back nor an outside touch closes it. The OK button
     * closes it by cancelling it.
     */
    public void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("BimaGyan+");
        builder.setIcon(R.drawable.launcge_icon);
        builder.setMessage("No Internet Connection !!! \n\nPlease Connect To The Internet And Try Again.");
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });

        builder.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /*<---------load data method--------------->*/
    private void staticData() {
        // Needs prepareData to return a non-empty list, because it reads element 0 to load the
        // first option straight away. The strip adapter receives this activity and the start
        // position 0.
        ArrayList<DashBoardOptions> dashOptionArrayList = prepareData();
        adapter = new HorizontalScrollAdapter(SubSectionChangeActivity.this, dashOptionArrayList, SubSectionChangeActivity.this, 0);
        horizontalRecyclerView.setAdapter(adapter);
        getOption(dashOptionArrayList.get(0).getCompareOptName(), String.valueOf(dashOptionArrayList.get(0).getSubMenuID()), 0);
    }

    /*---------prepared data for personalise greet sub option---default for calling -------*/
    private void staticPersonaliseGreetData() {
        // Same as staticData, but for the event strip. A missing or empty EVENT_LIST makes the
        // get(0) call fail, so the caller must supply at least one event.
        ArrayList<DashBoardOptions> dashOptionArrayList = preparePersonalisedData();
        adapter = new HorizontalScrollAdapter(SubSectionChangeActivity.this, dashOptionArrayList, SubSectionChangeActivity.this, 0);
        horizontalRecyclerView.setAdapter(adapter);
        getOption(dashOptionArrayList.get(0).getCompareOptName(), String.valueOf(dashOptionArrayList.get(0).getSubMenuID()), 0);
    }

    /*<----- initilize view --------->*/
    private void init() {
        // A second back listener set further down replaces this one; both just finish the
        // activity.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubSectionChangeActivity.this.finish();
            }
        });
        // Provisional title from the DASHBOARD extra. setTitle and getOption overwrite it once a
        // section is matched.
        tvTitle.setText(String.valueOf(getIntent().getExtras().get(Constant.DASHBOARD)));
        // Core size is NUMBER_OF_CORES * 100 threads, for example 800 on an eight-core device, and
        // the keep-alive is one day (24 * 60 minutes). With an unbounded LinkedBlockingQueue,
        // ThreadPoolExecutor adds threads beyond the core size only when the queue refuses a task.
        // The NUMBER_OF_CORES * 10000 maximum therefore does not come into play.
        executor = new ThreadPoolExecutor(
                NUMBER_OF_CORES * 100,
                NUMBER_OF_CORES * 10000,
                24 * 60,
                TimeUnit.MINUTES,
                new LinkedBlockingQueue<Runnable>()
        );


        // The language switch is hidden for parent Greetings_ID, for My Content, for circulars and for
        // marketing SMS. For these sections the switch position is never changed by the user.
        if (strParentID.equals(String.valueOf(Constant.Greetings_ID)) || getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.My_Content)) {
            linearLangSwitch.setVisibility(View.GONE);
        } else if (title.equals(Constant.LIC_Circulars) || title.equals(Constant.Marketing_SMS)) {
            linearLangSwitch.setVisibility(View.GONE);
        } else {
            linearLangSwitch.setVisibility(View.VISIBLE);
        }
        // Runs on every change of the checked state, including a programmatic setChecked. It
        // recounts the current sub-menu's rows without a file, in the table chosen by
        // isPersonalisedBroucher, and loads Hindi when checked and English otherwise. Offline it
        // shows only rows whose file is on disk. Online it does the same when nothing is pending;
        // with pending rows it loads every row from Realm. In both online cases it then offers the
        // download dialog, which stays hidden for a zero count.
        switchLang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (isPersonalisedBroucher) {
                    if (isChecked)// when switch is checked load Hindi content
                    {

                        // A local instance that shadows the realm field. It is closed as soon as
                        // the count is taken.
                        Realm realm = Realm.getDefaultInstance();
                        // size counts rows of this sub-menu that still have no local file.
                        // pendingCount keeps it as text, because the download tasks parse that text
                        // for their progress maximum.
                        long size = realm.where(PersonalizeRealmModel.class).equalTo("sub_menu_id", Integer.valueOf(strSubMenuID)).isNull("imagePath").count();
                        realm.close();
                        pendingCount = String.valueOf(size);
                        if (!Util.isNetworkEnabled(SubSectionChangeActivity.this)) {
                            RetrivePersonalisedlocalData retriveContentlocalData = new RetrivePersonalisedlocalData(strSubMenuID, Constant.Hindi);
                            // On HONEYCOMB and later, executeOnExecutor with THREAD_POOL_EXECUTOR
                            // lets this loader run alongside other AsyncTasks instead of waiting
                            // in the default serial queue.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                retriveContentlocalData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                retriveContentlocalData.execute();
                            }
                        } else {
                            if (size == 0) {
                                RetrivePersonalisedlocalData retriveContentlocalData = new RetrivePersonalisedlocalData(strSubMenuID, Constant.Hindi);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    retriveContentlocalData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    retriveContentlocalData.execute();
                                }
                            } else {
                                RetrivePersonalisedData retriveContentData = new RetrivePersonalisedData(strSubMenuID, Constant.Hindi);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    retriveContentData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    retriveContentData.execute();
                                }
                            }
                            // Called right after the loader starts, so the dialog and the
                            // background load run together. The dialog takes its own fresh count.
                            alert_dai_Personalised();
                        }

                    } else {
                        Realm realm = Realm.getDefaultInstance();
                        long size;
                        size = realm.where(PersonalizeRealmModel.class).equalTo("sub_menu_id", Integer.valueOf(strSubMenuID)).isNull("imagePath").count();
                        realm.close();
                        pendingCount = String.valueOf(size);
                        if (!Util.isNetworkEnabled(SubSectionChangeActivity.this)) {
                            RetrivePersonalisedlocalData retriveContentlocalData = new RetrivePersonalisedlocalData(strSubMenuID, Constant.English);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                retriveContentlocalData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                retriveContentlocalData.execute();
                            }
                        } else {
                            if (size == 0) {
                                RetrivePersonalisedlocalData retriveContentlocalData = new RetrivePersonalisedlocalData(strSubMenuID, Constant.English);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    retriveContentlocalData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    retriveContentlocalData.execute();
                                }
                            } else {
                                RetrivePersonalisedData retriveContentData = new RetrivePersonalisedData(strSubMenuID, Constant.English);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    retriveContentData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    retriveContentData.execute();
                                }
                            }
                            alert_dai_Personalised();
                        }
                    }
                } else {
                    // The same decision as the personalised branch above, but against
                    // ImageViewRealmModel, using RetriveContentlocalData, RetriveContentData and
                    // alert_dai.
                    if (isChecked)// when switch is checked load Hindi content
                    {

                        Realm realm = Realm.getDefaultInstance();
                        long size;
                        size = realm.where(ImageViewRealmModel.class).equalTo("sub_menu_id", Integer.valueOf(strSubMenuID)).isNull("imagePath").count();
                        pendingCount = String.valueOf(size);
                        realm.close();
                        if (!Util.isNetworkEnabled(SubSectionChangeActivity.this)) {
                            RetriveContentlocalData retriveContentlocalData = new RetriveContentlocalData(strSubMenuID, Constant.Hindi);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                retriveContentlocalData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                retriveContentlocalData.execute();
                            }
                        } else {
                            if (size == 0) {
                                RetriveContentlocalData retriveContentlocalData = new RetriveContentlocalData(strSubMenuID, Constant.Hindi);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    retriveContentlocalData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    retriveContentlocalData.execute();
                                }
                            } else {
                                RetriveContentData retriveContentData = new RetriveContentData(strSubMenuID, Constant.Hindi);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    retriveContentData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    retriveContentData.execute();
                                }
                            }
                            alert_dai();
                        }

                    } else {
                        Realm realm = Realm.getDefaultInstance();
                        long size;
                        size = realm.where(ImageViewRealmModel.class).equalTo("sub_menu_id", Integer.valueOf(strSubMenuID)).isNull("imagePath").count();
                        pendingCount = String.valueOf(size);
                        realm.close();
                        if (!Util.isNetworkEnabled(SubSectionChangeActivity.this)) {
                            RetriveContentlocalData retriveContentlocalData = new RetriveContentlocalData(strSubMenuID, Constant.English);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                retriveContentlocalData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                retriveContentlocalData.execute();
                            }
                        } else {
                            if (size == 0) {
                                RetriveContentlocalData retriveContentlocalData = new RetriveContentlocalData(strSubMenuID, Constant.English);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    retriveContentlocalData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    retriveContentlocalData.execute();
                                }
                            } else {
                                RetriveContentData retriveContentData = new RetriveContentData(strSubMenuID, Constant.English);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    retriveContentData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    retriveContentData.execute();
                                }
                            }
                            alert_dai();
                        }
                    }
                }

            }
        });

        /**
         * Back button.
         */
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Setup the search view.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The searchable configuration is looked up through this activity's component name, that
        // is, from its own manifest entry.
        etSearch.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Integer.MAX_VALUE removes the SearchView's default width cap, so it can fill the search
        // bar.
        etSearch.setMaxWidth(Integer.MAX_VALUE);
        // listening to search query text change
        etSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                if (isPersonalisedBroucher) {
                    if (!Util.isNetworkEnabled(SubSectionChangeActivity.this)) {
                        if (personalisedDownloadImageAdapter != null) {
                            personalisedDownloadImageAdapter.getFilter().filter(query);
                        }
                    } else {
                        if (personalisedImageAdapter != null) {
                            personalisedImageAdapter.getFilter().filter(query);
                        }
                    }


                } else {

                    if (title.equals(Constant.Marketing_SMS)) {
                        if (marketingSMSAdapter != null) {
                            marketingSMSAdapter.getFilter().filter(query);
                        }
                    } else {
                        if (!Util.isNetworkEnabled(SubSectionChangeActivity.this)) {
                            if (offlineImageAdapter != null) {
                                offlineImageAdapter.getFilter().filter(query);
                            }
                        } else {
                            if (allImageAdapter != null) {
                                allImageAdapter.getFilter().filter(query);
                            }
                        }
                    }
                }

                // Returning false leaves the SearchView to run its default submit handling after
                // the filter call.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // filter recycler view when text is changed
                if (isPersonalisedBroucher) {
                    if (!Util.isNetworkEnabled(SubSectionChangeActivity.this)) {
                        if (personalisedDownloadImageAdapter != null) {
                            personalisedDownloadImageAdapter.getFilter().filter(newText);
                        }
                    } else {
                        if (personalisedImageAdapter != null) {
                            personalisedImageAdapter.getFilter().filter(newText);
                        }
                    }


                } else {
                    if (title.equals(Constant.Marketing_SMS)) {
                        if (marketingSMSAdapter != null) {
                            marketingSMSAdapter.getFilter().filter(newText);
                        }
                    } else {
                        if (!Util.isNetworkEnabled(SubSectionChangeActivity.this)) {
                            if (offlineImageAdapter != null) {
                                offlineImageAdapter.getFilter().filter(newText);
                            }
                        } else {
                            if (allImageAdapter != null) {
                                allImageAdapter.getFilter().filter(newText);
                            }
                        }
                    }
                }

                // Returning false lets the SearchView apply its default behaviour as well, such as
                // showing suggestions.
                return false;
            }
        });

    }

    /*<----sSetTitle-------->*/
    private void setTitle(String title) {
        // A private overload that takes a String. Calls with a String argument resolve here rather
        // than to Activity.setTitle(CharSequence), so only the header TextView changes, not the
        // window title.
        tvTitle.setText(title);
    }

    /*<--------get options data method-------->*/
    @Override
    public void getOption(String name, String strSubMenuID, int position) {
        // Loads one sub-menu. onCreate reaches it through staticData or calls it directly. The
        // header shows name, and the id is stored so that later toggles, counts and downloads use
        // it. Marketing_SMS is recognised from the title field, which holds the DASHBOARD extra,
        // not from name. Example: getOption(Constant.Children, id, 0) online, with the switch off
        // and two Children rows lacking files, runs RetriveContentData for English rows and
        // alert_dai offers 2 items.
        setTitle(name);
        // The parameter strSubMenuID shadows this field. The tasks below are built from the
        // parameter and the Realm counts read the field; after this assignment both hold the same
        // value.
        this.strSubMenuID = strSubMenuID;


        if (isPersonalisedBroucher) {
            // The same choice as the language switch listener. Offline, or online with nothing
            // pending, it loads the rows that have a file; otherwise it loads every row and then
            // makes the download offer.
            if (switchLang.isChecked()) {
                Realm realm = Realm.getDefaultInstance();
                long size = realm.where(PersonalizeRealmModel.class)
                        .equalTo("sub_menu_id", Integer.valueOf(this.strSubMenuID))
                        .isNull("imagePath")
                        .count();
                pendingCount = String.valueOf(size);
                realm.close();
                if (!Util.isNetworkEnabled(this)) {
                    RetrivePersonalisedlocalData retriveContentlocalData = new RetrivePersonalisedlocalData(strSubMenuID, Constant.Hindi);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        retriveContentlocalData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        retriveContentlocalData.execute();
                    }
                } else {
                    // Online with nothing pending, the rows on disk are the complete set, so the
                    // local loader is enough. The dialog below then counts 0 and stays hidden.
                    if (size == 0) {
                        RetrivePersonalisedlocalData retriveContentlocalData = new RetrivePersonalisedlocalData(strSubMenuID, Constant.Hindi);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            retriveContentlocalData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            retriveContentlocalData.execute();
                        }
                    } else {
                        RetrivePersonalisedData retriveContentData = new RetrivePersonalisedData(strSubMenuID, Constant.Hindi);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            retriveContentData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            retriveContentData.execute();
                        }
                    }
                    alert_dai_Personalised();
                }

            } else {
                Realm realm = Realm.getDefaultInstance();
                long size = realm.where(PersonalizeRealmModel.class)
                        .equalTo("sub_menu_id", Integer.valueOf(this.strSubMenuID))
                        .isNull("imagePath")
                        .count();
                pendingCount = String.valueOf(size);
                realm.close();
                if (!Util.isNetworkEnabled(this)) {
                    RetrivePersonalisedlocalData retriveContentlocalData = new RetrivePersonalisedlocalData(strSubMenuID, Constant.English);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        retriveContentlocalData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        retriveContentlocalData.execute();
                    }
                } else {

                    if (size == 0) {
                        RetrivePersonalisedlocalData retriveContentlocalData = new RetrivePersonalisedlocalData(strSubMenuID, Constant.English);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            retriveContentlocalData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            retriveContentlocalData.execute();
                        }
                    } else {
                        RetrivePersonalisedData retriveContentData = new RetrivePersonalisedData(strSubMenuID, Constant.English);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            retriveContentData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            retriveContentData.execute();
                        }
                    }
                    alert_dai_Personalised();
                }
            }
        } else {
            // Marketing SMS hides the toolbar and the search bar. It loads messages with no
            // language filter and no download step, which is why lang is passed as an empty
            // string.
            if (title.equals(Constant.Marketing_SMS)) {
                toolbar.setVisibility(View.GONE);
                search_lay.setVisibility(View.GONE);
                RetriveMarketSMSContentData retriveContentData = new RetriveMarketSMSContentData(this.strSubMenuID, "");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    retriveContentData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    retriveContentData.execute();
                }
            } else {
                // Image sections: a checked switch loads Hindi rows and an unchecked one English.
                // A zero pending count online still uses the loader for files on disk.
                if (switchLang.isChecked()) {
                    Realm realm = Realm.getDefaultInstance();
                    long size = realm.where(ImageViewRealmModel.class)
                            .equalTo("sub_menu_id", Integer.valueOf(this.strSubMenuID))
                            .isNull("imagePath")
                            .count();
                    pendingCount = String.valueOf(size);
                    realm.close();
                    if (!Util.isNetworkEnabled(this)) {
                        RetriveContentlocalData retriveContentlocalData = new RetriveContentlocalData(strSubMenuID, Constant.Hindi);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            retriveContentlocalData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            retriveContentlocalData.execute();
                        }
                    } else {
                        if (size == 0) {
                            RetriveContentlocalData retriveContentlocalData = new RetriveContentlocalData(strSubMenuID, Constant.Hindi);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                retriveContentlocalData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                retriveContentlocalData.execute();
                            }
                        } else {
                            RetriveContentData retriveContentData = new RetriveContentData(strSubMenuID, Constant.Hindi);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                retriveContentData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                retriveContentData.execute();
                            }
                        }
                        alert_dai();
                    }

                } else {
                    Realm realm = Realm.getDefaultInstance();
                    long size = realm.where(ImageViewRealmModel.class)
                            .equalTo("sub_menu_id", Integer.valueOf(this.strSubMenuID))
                            .isNull("imagePath")
                            .count();
                    pendingCount = String.valueOf(size);
                    realm.close();
                    if (!Util.isNetworkEnabled(this)) {
                        RetriveContentlocalData retriveContentlocalData = new RetriveContentlocalData(strSubMenuID, Constant.English);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            retriveContentlocalData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            retriveContentlocalData.execute();
                        }
                    } else {

                        if (size == 0) {
                            RetriveContentlocalData retriveContentlocalData = new RetriveContentlocalData(strSubMenuID, Constant.English);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                retriveContentlocalData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                retriveContentlocalData.execute();
                            }
                        } else {
                            RetriveContentData retriveContentData = new RetriveContentData(strSubMenuID, Constant.English);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                retriveContentData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                retriveContentData.execute();
                            }
                        }
                        alert_dai();
                    }
                }
            }

        }
    }

    /*<------ visible or gone off show data to user-------*/
    private void showData(boolean isVisible) {
        // Callers pass whether their result list was non-empty. true shows the grid and hides the
        // error panel. false hides the grid and puts NO_DATA in the error panel.
        if (isVisible) {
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

    private InputStream inputfile = null;
    private FileOutputStream outputfile = null;

    /**
     * Decodes the image at url, re-encodes it with Util.getBytes and stores it under
     * files/AllContent/<contentId>. It then broadcasts contentId with true, so that bReceiver
     * marks the row as saved. Any exception or OutOfMemoryError is printed, and the method returns
     * whatever bitmap was decoded, which is null if decoding produced nothing. The broadcast is
     * sent only after the write loop ends without an exception.
     */
    private Bitmap getBitmap(String url, int contentId) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(new URL(url).openStream());
            inputfile = new ByteArrayInputStream(Util.getBytes(bitmap));
            String fpath = this.getFilesDir().getAbsoluteFile() + File.separator + "AllContent";
            File makeDir = new File(fpath);
            if (!makeDir.exists()) {
                makeDir.mkdir();
            }
            thefile = new File(makeDir, File.separator + contentId);
            Log.e("Content File", thefile.getAbsolutePath());
            // An existing file is deleted here, but the FileOutputStream below creates it again
            // when opened, so the write always starts from an empty file.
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
                while (inputfile.read(Util.getBytes(bitmap)) > 0) {
                    outputfile.write(Util.getBytes(bitmap));
                }
                Log.e(TAG, "Downloaded Content id : " + contentId + " url: " + url);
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
     * Local broadcasts stay inside the process. LocalBroadcastManager.getInstance returns one
     * manager per process, built from the application context, so sending through
     * App.getInstance() reaches the receiver this activity registers in onResume.
     */
    public void sendBroadcast(int contentId, boolean isDone) {
        Intent intent = new Intent("message");
        intent.putExtra(Constant.CONTENT_ID, contentId);
        intent.putExtra(Constant.TO_SAVE, isDone);
        LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(intent);
    }

    /**
     * Queues content as the message object under code what, on the main-thread handler.
     */
    public void sendMessage(int what, String content) {
        handler.obtainMessage(what, content).sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * The receiver is registered only between onResume and onPause. LocalBroadcastManager delivers
     * only to receivers registered at send time, so a broadcast sent while the activity is paused
     * does not update isSave.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(bReceiver, new IntentFilter("message"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bReceiver);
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
     * Recursively deletes the app cache directory, the directory itself included, and ignores any
     * exception.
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
     * Deletes depth-first: children go before their parent, and the first child that cannot be
     * deleted stops the walk and returns false, leaving the rest in place. A plain file is deleted
     * directly. A null argument skips the loop and then throws NullPointerException at
     * dir.delete(); deleteCache checks for null before calling.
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
        return dir.delete();
    }

    /**
     * Starts UpdateRealmData for every "message" broadcast. It passes the TO_SAVE key itself as
     * the status, so UpdateRealmData takes its isSave = 1 branch whatever the boolean extra says;
     * that extra is only logged. A missing content id arrives as 0.
     */
    private BroadcastReceiver bReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Log.d("broadcast_content", "" + intent.getIntExtra(Constant.CONTENT_ID, 0));
                Log.d(Constant.TO_SAVE, String.valueOf(intent.getBooleanExtra(Constant.TO_SAVE, false)));
                UpdateRealmData retriveContentData = new UpdateRealmData(Constant.TO_SAVE, intent.getIntExtra(Constant.CONTENT_ID, 0));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    retriveContentData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    retriveContentData.execute();
                }
            }

        }
    };


    /*<-----------------show or hide the search bar ---------*/

    private void hideSearch() {
        search_lay.setVisibility(View.GONE);
    }

    private void showSearch() {
        search_lay.setVisibility(View.VISIBLE);
    }


    /*<--------- Ask the user whether to download the new content --------*/
    public void alert_dai() {
        // Builds the my_dialog prompt and recounts the ImageViewRealmModel rows of the current
        // sub-menu that lack imagePath. The count goes into pendingCount and onto the dialog, for
        // example "3 New Content Found". Yes starts DownloadData for strSubMenuID and closes the
        // dialog; No just closes it.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // An outside touch does not close the dialog, but it stays cancelable, so the back button
        // still does.
        alertDialog.setCanceledOnTouchOutside(false);
        // A transparent window background leaves only the inflated layout visible.
        alertDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        TextView tv = dialogView.findViewById(R.id.count_count);
        Realm realm = Realm.getDefaultInstance();
        long size = realm.where(ImageViewRealmModel.class)
                .equalTo("sub_menu_id", Integer.valueOf(strSubMenuID))
                .isNull("imagePath")
                .count();
        realm.close();
        // The count is written before the dialog can show, so DownloadData reads a fresh figure
        // when Yes is pressed.
        pendingCount = String.valueOf(size);
        tv.setText(pendingCount + " New Content Found");
        Button btn_yes = dialogView.findViewById(R.id.buttonYES);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The constructor declares URISyntaxException and MalformedURLException, hence
                    // the try.
                    DownloadData downloadTask = new DownloadData(SubSectionChangeActivity.this, strSubMenuID, strParentID);
                    // On HONEYCOMB and later, plain execute() queues the task on AsyncTask's
                    // serial executor, so it waits behind any other task started the same way.
                    downloadTask.execute(imgUrl);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                alertDialog.dismiss();
            }
        });
        Button btn_no = dialogView.findViewById(R.id.buttonNo);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // LIC_Circulars does not show the offer even with pending rows. The dialog is still built
        // and then dismissed without ever appearing.
        if (size > 0 && !getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.LIC_Circulars)) {
            alertDialog.show();
        } else {
            alertDialog.dismiss();
        }
    }

    /**
     * Downloads the file of every ImageViewRealmModel row in the sub-menu that has no imagePath.
     * The files are fetched one after another into files/ImageViewRealmModel/<content_id>, and a
     * horizontal progress dialog counts finished files. Files are written in the background; the
     * Realm rows change only afterwards, on the main thread, when onPostExecute runs downloadme
     * because result is true.
     */
    class DownloadData extends AsyncTask<String, String, String> {
        boolean result = false;
        File thefile;
        String message = "";
        String filePath;
        List<ImageViewRealmModel> list;
        InputStream inputfile = null;
        FileOutputStream outputfile = null;
        private Context context;
        int Status = 0;
        int position;
        String strParentID;
        String subMenuId;
        AlertDialog alertDialog;
        /**
         * Parsed from pendingCount when the task is constructed, so pendingCount must be a decimal
         * count at that moment. alert_dai sets it before its Yes button can be pressed.
         */
        int amount = Integer.valueOf(pendingCount);
        File makeDir;

        /**
         * Keeps the ids and the context and assigns the outer realm field. No network work happens
         * until execute.
         */
        public DownloadData(Context context, String subMenu_ID, String strParentID) throws URISyntaxException, MalformedURLException {
            this.strParentID = strParentID;
            this.subMenuId = subMenu_ID;
            this.context = context;
            realm = ImageRealmController.with(SubSectionChangeActivity.this).getRealm();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // pDialog is the activity field, shared with DownloadData_Personalised. Each run
            // replaces it with a new dialog.
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Downloading File From Server !!!");
            pDialog.setIndeterminate(false);
            // The bar's maximum is the pending count that alert_dai left in pendingCount, read when
            // the task starts. Each finished file publishes i + 1, so with 5 pending rows the bar
            // steps 1/5 through 5/5.
            pDialog.setMax(Integer.parseInt(pendingCount));
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // This dialog is cancelable, unlike the personalised task's, so back dismisses it. The
            // download keeps running, because nothing links the dialog to the task.
            pDialog.setCancelable(true);
            pDialog.show();
        }


        @Override
        protected String doInBackground(String... sUrl) {
            // Queries the pending rows. For each one it opens a connection to learn the length,
            // streams the body to a file named after the content id and publishes i + 1. A storage
            // shortfall sets result false and moves on, and a later success sets it back to true,
            // so result reflects the last file handled: A saved, B too big, C saved gives true.
            // Any exception ends the whole batch with result false.
            Realm realm = Realm.getDefaultInstance();
            // The results stay stable during the loop, because the rows keep a null imagePath
            // until downloadme writes it after the task ends.
            RealmResults<ImageViewRealmModel> pendingRows = realm.where(ImageViewRealmModel.class).equalTo("sub_menu_id", Integer.valueOf(subMenuId)).isNull("imagePath").findAll();
            imageViewModelsTemp.clear();
            if (pendingRows.size() != 0) {

                for (int i = 0; i < pendingRows.size(); i++) {

                    ImageViewRealmModel model = pendingRows.get(i);
                    String url_path = model.getSaudiovideopath();
                    int contentId = model.getContent_id();
                    URLConnection conexion = null;
                    InputStream input = null;
                    OutputStream output = null;

                    try {
                        // Only spaces are escaped; every other character reaches URL unchanged.
                        String modifyPath = url_path.replace(" ", "%20");
                        URL url = new URL(modifyPath);

                        conexion = url.openConnection();
                        conexion.connect();

                        // the content length is used for the storage check
                        int lenghtOfFile = conexion.getContentLength();
                        // openStream makes a second request to the same URL. The body is read from
                        // it, while conexion supplied only the length.
                        input = new BufferedInputStream(url.openStream(), 8192);

                        String fpath = context.getFilesDir().getAbsoluteFile() + File.separator + "ImageViewRealmModel";
                        File makeDir = new File(fpath);
                        if (!makeDir.exists()) {
                            makeDir.mkdir();
                        }
                        // File(parent, child) resolves the leading slash under makeDir, giving
                        // <files>/ImageViewRealmModel/<content_id>. downloadme later parses the
                        // name back with Integer.valueOf.
                        thefile = new File(makeDir, "/" + contentId);
                        // Opening the output creates the file before the storage check, so the
                        // shortfall branch has to delete it.
                        output = new FileOutputStream(thefile.getAbsolutePath());
                        byte data[] = new byte[8192];
                        int count;
                        // free space left in the app files directory
                        long availablesize = 0;
                        int sdkversion = Build.VERSION.SDK_INT;
                        // From JELLY_BEAN to JELLY_BEAN_MR2 the free space comes from block
                        // counts; above MR2 it comes from getAvailableBytes. Below JELLY_BEAN
                        // availablesize stays 0, so only a zero length or an unknown one passes
                        // the check.
                        if (sdkversion >= Build.VERSION_CODES.JELLY_BEAN
                                && sdkversion <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            StatFs stat = new StatFs(context.getFilesDir().getPath());
                            int blockSize = stat.getBlockSize();
                            int availableBlocks = stat.getAvailableBlocks();
                            // The cast to long happens before the multiply, so 1,000,000 free
                            // blocks of 4096 bytes give 4,096,000,000 instead of overflowing int.
                            availablesize = (long) availableBlocks * blockSize;
                        }

                        if (sdkversion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            StatFs stat = new StatFs(context.getFilesDir().getPath());
                            availablesize = stat.getAvailableBytes();
                        }

                        // getContentLength returns -1 when the server sends no length, and such a
                        // file passes this check with any amount of free space.
                        if (availablesize >= lenghtOfFile) {
                            while ((count = input.read(data)) != -1) {
                                output.write(data, 0, count);
                            }


                            // flushing output
                            output.flush();

                            // closing streams
                            output.close();
                            input.close();

                            String filepath = thefile.getAbsolutePath();
                            result = true;
                            if (pendingRows != null) {
                                // Progress is the 1-based position of the file just saved, for
                                // example "3" after the third.
                                publishProgress("" + (i + 1));
                            }
                        } else {
                            result = false;
                            message = "Insufficient Storage Memory !!!";
                            thefile.delete();
                        }
                    } catch (Exception e) {
                        // The first exception ends the batch. Files already saved stay in the
                        // folder, but result is false, so onPostExecute skips downloadme. Their
                        // paths are recorded the next time downloadme runs, because it scans the
                        // whole folder.
                        result = false;
                        message = "Please Check Your Internet Connection...!";
                        pDialog.dismiss();
                        Log.e("Error: ", String.valueOf(e.getMessage()));
                        realm.close();
                        return null;
                    } finally {
                        // closeQuietly covers the paths that skip the explicit closes. disconnect
                        // applies only when the connection is an HttpURLConnection.
                        Util.closeQuietly(input);
                        Util.closeQuietly(output);
                        if (conexion instanceof HttpURLConnection) {
                            ((HttpURLConnection) conexion).disconnect();
                        }
                    }
                }
            }
            // This is reached only when the loop completes. The early return in the catch block
            // closes the instance itself.
            realm.close();

            return null;
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress count
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }


        /**
         * Runs on the main thread, so downloadme's Realm writes happen there. On failure the toast
         * shows the last message stored, either the storage message or the connection message.
         */
        @Override
        protected void onPostExecute(String unused) {
            // dismiss the dialog after the file was downloaded
            if (result) {
                downloadme();
                pDialog.dismiss();
                Toast.makeText(context, "Download Successfully !!", Toast.LENGTH_SHORT).show();
            } else {
                pDialog.dismiss();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Walks every file in files/ImageViewRealmModel, not just the latest batch. It parses each
     * name as a content id and writes the file's absolute path into the first row with that
     * content_id, using one Realm instance and one transaction per file. A file name that is not
     * an integer throws NumberFormatException. The folder exists whenever DownloadData reports
     * success, because it is created before any file is saved.
     */
    public void downloadme() {
        String fpath = this.getFilesDir().getAbsoluteFile() + File.separator + "ImageViewRealmModel";

        Log.d("Files", "Path: " + fpath);
        File directory = new File(fpath);
        File[] files = directory.listFiles();
        Log.d("Files", "Size: " + files.length);
        for (int i = 0; i < files.length; i++) {
            Log.d("Files", "FileName:" + files[i].getName());
            Log.d("Files", "Path: " + fpath);
            Toast.makeText(getApplicationContext(), files[i].getName(), Toast.LENGTH_LONG);
            Realm realm1 = Realm.getDefaultInstance();
            RealmQuery<ImageViewRealmModel> query = realm1.where(ImageViewRealmModel.class);
            query.equalTo("content_id", Integer.valueOf(files[i].getName()));
            final ImageViewRealmModel row = query.findFirst();

            if (row != null) {
                final int finalI = i;
                // The row belongs to realm1, so its setter must run inside a transaction on that
                // same instance, before realm1 is closed.
                realm1.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        row.setImagePath(files[finalI].getAbsolutePath());
                    }
                });
            }
            realm1.close();
        }
    }

    /**
     * Shows the error panel while the current sub-menu still has ImageViewRealmModel rows without
     * a file, and the grid once none remain. A sub-menu with no rows at all counts 0 and shows the
     * grid.
     */
    public void CountDownLoadData() {
        Realm realm = Realm.getDefaultInstance();
        long size = realm.where(ImageViewRealmModel.class)
                .equalTo("sub_menu_id", Integer.valueOf(strSubMenuID))
                .isNull("imagePath")
                .count();
        realm.close();

        if (size != 0) {
            showData(false);
        } else {
            showData(true);
        }
    }


    /*<-------------Ask the user whether to download the new personalised content--------------------*/
    public void alert_dai_Personalised() {
        // This is the personalised version of alert_dai. It counts PersonalizeRealmModel rows
        // without a local file and leaves that count in pendingCount for DownloadData_Personalised.
        final ViewGroup viewGroup = findViewById(android.R.id.content);
        // Yes starts DownloadData_Personalised. The dialog appears under the same rule as in
        // alert_dai: a count above zero, outside LIC_Circulars.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        TextView tv = dialogView.findViewById(R.id.count_count);
        Realm realm = Realm.getDefaultInstance();
        long size = realm.where(PersonalizeRealmModel.class)
                .equalTo("sub_menu_id", Integer.valueOf(strSubMenuID))
                .isNull("imagePath")
                .count();
        realm.close();
        pendingCount = String.valueOf(size);
        tv.setText(pendingCount + " New Content Found");
        Button btn_yes = dialogView.findViewById(R.id.buttonYES);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DownloadData_Personalised downloadTask = new DownloadData_Personalised(SubSectionChangeActivity.this, strSubMenuID, strParentID);
                    downloadTask.execute(imgUrl);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                alertDialog.getWindow().getAttributes().windowAnimations = R.anim.slide_in_left;
                alertDialog.dismiss();
            }
        });
        Button btn_no = dialogView.findViewById(R.id.buttonNo);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.getWindow().getAttributes().windowAnimations = R.anim.slide_out_right;
                alertDialog.dismiss();
            }
        });
        if (size > 0 && !getIntent().getStringExtra(Constant.DASHBOARD).equals(Constant.LIC_Circulars)) {
            alertDialog.show();
        } else {
            alertDialog.dismiss();
        }
    }

    /**
     * PersonalizeRealmModel counterpart of DownloadData. It runs the same per-row download loop,
     * storage check and progress count, writes to files/PersonalizeRealmModel/<content_id> and
     * finishes with downloadme_Personalised. Its progress dialog cannot be dismissed with back,
     * and it parses pendingCount only in onPreExecute.
     */
    class DownloadData_Personalised extends AsyncTask<String, String, String> {
        boolean result = false;
        File thefile;
        String message = "";
        String filePath;
        List<PersonalizeRealmModel> list;
        InputStream inputfile = null;
        FileOutputStream outputfile = null;
        private Context context;
        int Status = 0;
        int position;
        String strParentID;
        String subMenuId;
        File makeDir;


        public DownloadData_Personalised(Context context, String subMenu_ID, String strParentID) throws URISyntaxException, MalformedURLException {
            this.strParentID = strParentID;
            this.subMenuId = subMenu_ID;
            this.context = context;
            realm = ImageRealmController.with(SubSectionChangeActivity.this).getRealm();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Downloading File From Server !!!");
            pDialog.setIndeterminate(false);
            // The maximum is the count that alert_dai_Personalised left in pendingCount; with 4
            // pending rows the bar steps from 1/4 to 4/4.
            pDialog.setMax(Integer.parseInt(pendingCount));
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... sUrl) {
            Realm realm = Realm.getDefaultInstance();
            // The transaction only brackets the query below. Nothing is written, and
            // cancelTransaction discards it before any download starts.
            realm.beginTransaction();
            RealmResults<PersonalizeRealmModel> pendingRows = realm.where(PersonalizeRealmModel.class).equalTo("sub_menu_id", Integer.valueOf(subMenuId)).isNull("imagePath").findAll();
            realm.cancelTransaction();
            imageViewModelsTemp.clear();
            if (pendingRows.size() != 0) {

                for (int i = 0; i < pendingRows.size(); i++) {

                    PersonalizeRealmModel model = pendingRows.get(i);
                    String url_path = model.getSaudiovideopath();
                    int content_id = model.getContent_id();
                    URLConnection conexion = null;
                    InputStream input = null;
                    OutputStream output = null;
                    try {
                        String modifyPath = url_path.replace(" ", "%20");
                        URL url = new URL(modifyPath);

                        conexion = url.openConnection();
                        conexion.connect();

                        // the content length is used for the storage check
                        int lenghtOfFile = conexion.getContentLength();
                        input = new BufferedInputStream(url.openStream(), 8192);

                        String fpath = context.getFilesDir().getAbsoluteFile() + File.separator + "PersonalizeRealmModel";
                        File makeDir = new File(fpath);
                        if (!makeDir.exists()) {
                            makeDir.mkdir();
                        }
                        thefile = new File(makeDir, "/" + content_id);
                        output = new FileOutputStream(thefile.getAbsolutePath());

                        byte data[] = new byte[8192];
                        int count;
                        // free space left in the app files directory
                        long availablesize = 0;
                        int sdkversion = Build.VERSION.SDK_INT;
                        if (sdkversion >= Build.VERSION_CODES.JELLY_BEAN
                                && sdkversion <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            StatFs stat = new StatFs(context.getFilesDir().getPath());
                            int blockSize = stat.getBlockSize();
                            int availableBlocks = stat.getAvailableBlocks();
                            availablesize = (long) availableBlocks * blockSize;
                        }

                        if (sdkversion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            StatFs stat = new StatFs(context.getFilesDir().getPath());
                            availablesize = stat.getAvailableBytes();
                        }

                        // Same storage rule as in DownloadData: an unknown length passes, and a
                        // shortfall deletes the opened file and moves on to the next row.
                        if (availablesize >= lenghtOfFile) {
                            while ((count = input.read(data)) != -1) {
                                output.write(data, 0, count);
                            }

                            // flushing output
                            output.flush();

                            // closing streams
                            output.close();
                            input.close();

                            String filepath = thefile.getAbsolutePath();
                            result = true;
                            if (pendingRows != null) {
                                publishProgress("" + (i + 1));
                            }
                        } else {
                            result = false;
                            message = "Insufficient Storage Memory !!!";
                            thefile.delete();
                        }
                    } catch (Exception e) {
                        // As in DownloadData, the first exception stops the batch, and result
                        // false skips downloadme_Personalised for the files already saved.
                        result = false;
                        message = "Please Check Your Internet Connection";
                        pDialog.dismiss();
                        Log.e("Error: ", String.valueOf(e.getMessage()));
                        realm.close();
                        return null;
                    } finally {
                        Util.closeQuietly(input);
                        Util.closeQuietly(output);
                        if (conexion instanceof HttpURLConnection) {
                            ((HttpURLConnection) conexion).disconnect();
                        }
                    }
                }
            }
            // The instance is closed here when the loop completes, and in the catch block on an
            // early return.
            realm.close();

            return null;
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress count
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }


        @Override
        protected void onPostExecute(String unused) {
            // dismiss the dialog after the file was downloaded
            if (result) {
                downloadme_Personalised();
                pDialog.dismiss();
                Toast.makeText(context, "Download Successfully !!", Toast.LENGTH_SHORT).show();
            } else {
                pDialog.dismiss();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * The same folder scan as downloadme, over files/PersonalizeRealmModel. It writes each file's
     * path into the PersonalizeRealmModel row whose content_id equals the file name.
     */
    public void downloadme_Personalised() {
        String fpath = this.getFilesDir().getAbsoluteFile() + File.separator + "PersonalizeRealmModel";

        Log.d("Files", "Path: " + fpath);
        File directory = new File(fpath);
        File[] files = directory.listFiles();
        Log.d("Files", "Size: " + files.length);
        for (int i = 0; i < files.length; i++) {
            Log.d("Files", "FileName:" + files[i].getName());
            Toast.makeText(getApplicationContext(), files[i].getName(), Toast.LENGTH_LONG);
            Realm realm1 = Realm.getDefaultInstance();
            RealmQuery<PersonalizeRealmModel> query = realm1.where(PersonalizeRealmModel.class);
            query.equalTo("content_id", Integer.valueOf(files[i].getName()));
            final PersonalizeRealmModel row = query.findFirst();

            if (row != null) {
                final int finalI = i;
                realm1.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        row.setImagePath(files[finalI].getAbsolutePath());
                    }
                });
            }
            realm1.close();
        }
    }


    /**
     * Personalised counterpart of CountDownLoadData, counting PersonalizeRealmModel rows that have
     * no imagePath.
     */
    public void CountDownLoadData_Personalised() {
        Realm realm = Realm.getDefaultInstance();
        long size = realm.where(PersonalizeRealmModel.class)
                .equalTo("sub_menu_id", Integer.valueOf(strSubMenuID))
                .isNull("imagePath")
                .count();
        realm.close();

        if (size != 0) {
            showData(false);
        } else {
            showData(true);
        }
    }




    /*<-----------------------Retrive content --------------------->*/

    class RetriveMarketSMSContentData extends AsyncTask<Void, Void, Void> {
        /**
         * Loads the MsgRealmModel rows of one marketing SMS sub-menu, with the loader dialog shown
         * meanwhile, and builds MarketingSMSAdapter from the result. This table stores sub_menu_id
         * as text, so the id is compared as a string, unlike in the image tables.
         */
        String subMenuId;
        String lang;

        RetriveMarketSMSContentData(String subMenuId, String lang) {
            this.subMenuId = subMenuId;
            this.lang = lang;
            realm = MsgRealmController.with(SubSectionChangeActivity.this).getRealm();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.showLoderDialog(linearLoaderDialog, SubSectionChangeActivity.this, true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            RealmResults<MsgRealmModel> models = null;
            Realm realm = Realm.getDefaultInstance();
            // Sub-menu Greeting_SMS_ID combines the birthday and anniversary sub-menus into one
            // list. Any other id loads only its own rows, newest edate first.
            if (subMenuId.equals(String.valueOf(Constant.Greeting_SMS_ID))) {
                // contains matches any sub_menu_id whose text includes the Anniversary_ID digits,
                // while the Birthday_ID side must match exactly. This branch is not sorted.
                models = realm.where(MsgRealmModel.class).beginGroup().equalTo("sub_menu_id", String.valueOf(Constant.Birthday_ID)).or().contains("sub_menu_id", String.valueOf(Constant.Anniversary_ID)).endGroup().findAll();
                new MsgRealmModel();
            } else {
                models = realm.where(MsgRealmModel.class).equalTo("sub_menu_id", subMenuId).findAllSorted("edate", Sort.DESCENDING);
            }
            marketSMSViewModelsTemp.clear();
            if (models.size() != 0) {

                for (int i = 0; i < models.size(); i++) {
                    MsgRealmModel model = models.get(i);
                    marketSMSViewModelsTemp.add(model);
                }
                // Rebuilt only when rows exist. Each row's sub_menu_id text must parse as an
                // integer for its RowData.
                arrListAllData = new ArrayList<>();
                for (int i = 0; i < marketSMSViewModelsTemp.size(); i++) {

                    arrListAllData.add(new RowData(marketSMSViewModelsTemp.get(i).getTitle(), marketSMSViewModelsTemp.get(i).getMsg(),
                            Integer.valueOf(marketSMSViewModelsTemp.get(i).getSub_menu_id())));
                }
            }

            realm.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            linearLoader.setVisibility(View.GONE);
            // SMS and circular lists use a single column, and the new layout manager stays for the
            // rest of the activity.
            if (title.equals(Constant.LIC_Circulars) || title.equals(Constant.Marketing_SMS)) {
                linearLayoutManager = new LinearLayoutManager(SubSectionChangeActivity.this);
                verticalRecyclerView.setLayoutManager(linearLayoutManager);
                verticalRecyclerView.setHasFixedSize(true);
                verticalRecyclerView.setItemAnimator(new DefaultItemAnimator());
            }
            Util.showLoderDialog(linearLoaderDialog, SubSectionChangeActivity.this, false);

            // The list filled in the background becomes the adapter's data. An empty result shows
            // NO_DATA both in the error panel and as a toast.
            if (marketSMSViewModelsTemp.size() != 0) {
                marketingSMSAdapter = new MarketingSMSAdapter(SubSectionChangeActivity.this, marketSMSViewModelsTemp, subMenuId, arrListAllData);
                verticalRecyclerView.setAdapter(marketingSMSAdapter);
                showData(true);
            } else {
                showData(false);
                Util.showToast(Constant.NO_DATA, SubSectionChangeActivity.this);
            }
        }
    }


    /**
     * Loads the sub-menu's ImageViewRealmModel rows that already have a file, for display without
     * the network, unsorted. A row is kept when its language equals lang ignoring case;
     * LIC_Circulars keeps every language. Each RowData carries the local path first, so
     * OfflineImageAdapter works from files on disk. This task does not show the loader, but it
     * hides it when done.
     */
    class RetriveContentlocalData extends AsyncTask<Void, Void, Void> {
        String subMenuId;
        String lang;

        RetriveContentlocalData(String subMenuId, String lang) {
            this.subMenuId = subMenuId;
            this.lang = lang;
            realm = ImageRealmController.with(SubSectionChangeActivity.this).getRealm();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<ImageViewRealmModel> rows = realm.where(ImageViewRealmModel.class).equalTo("sub_menu_id", Integer.valueOf(subMenuId)).isNotNull("imagePath").findAll();
            imageViewModelsTemp.clear();
            if (rows.size() != 0) {

                for (int i = 0; i < rows.size(); i++) {
                    ImageViewRealmModel model = rows.get(i);
                    if (title.equals(Constant.LIC_Circulars)) {
                        imageViewModelsTemp.add(model);
                    } else {
                        // Outside circulars, getLanguage() must be non-null for every row, because
                        // equalsIgnoreCase is called on it. A row whose language differs from lang
                        // only in letter case is kept.
                        if (model.getLanguage().equalsIgnoreCase(lang)) {
                            imageViewModelsTemp.add(model);
                        }
                    }

                }
                arrListAllData = new ArrayList<>();
                for (int i = 0; i < imageViewModelsTemp.size(); i++) {
                    if (imageViewModelsTemp.get(i).getImagePath() == null) {
                        imaUrlpath = imageViewModelsTemp.get(i).getImagePath();
                        if (imageViewModelsTemp.get(i).getIsSave() == 0) {
                            if (Util.isNetworkEnabled(SubSectionChangeActivity.this)) {
                                rowData.add(new RowData(String.valueOf(imageViewModelsTemp.get(i).getContent_id()), imaUrlpath));
                            }
                        }
                    }

                    arrListAllData.add(new RowData(imageViewModelsTemp.get(i).getImagePath(), imageViewModelsTemp.get(i).getColor(),
                            String.valueOf(imageViewModelsTemp.get(i).getContent_id()), imageViewModelsTemp.get(i).getHeading_name(), String.valueOf(imageViewModelsTemp.get(i).getIsSave()), false));
                }
            }

            realm.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            linearLoader.setVisibility(View.GONE);
            Util.showLoderDialog(linearLoaderDialog, SubSectionChangeActivity.this, false);
            if (title.equals(Constant.LIC_Circulars)) {
                linearLayoutManager = new LinearLayoutManager(SubSectionChangeActivity.this);
                verticalRecyclerView.setLayoutManager(linearLayoutManager);
                verticalRecyclerView.setHasFixedSize(true);
                verticalRecyclerView.setItemAnimator(new DefaultItemAnimator());
            }

            if (imageViewModelsTemp.size() != 0) {
                // The adapter receives the parsed parent and sub-menu ids, so strParentID must be
                // numeric here.
                offlineImageAdapter = new OfflineImageAdapter(SubSectionChangeActivity.this, imageViewModelsTemp, arrListAllData, SubSectionChangeActivity.this, Integer.parseInt(strParentID), Integer.parseInt(subMenuId), lang, title, "");
                verticalRecyclerView.setAdapter(offlineImageAdapter);
                showData(true);
            } else {
                showData(false);
                Util.showToast(Constant.NO_DATA, SubSectionChangeActivity.this);
            }

        }
    }

    /**
     * Loads every ImageViewRealmModel row of the sub-menu, newest edate first, whether or not its
     * file is on disk, with the same language filter as RetriveContentlocalData. Each RowData
     * carries the remote path, so AllImageAdapter works from URLs. The loader dialog covers the
     * screen while the task runs.
     */
    class RetriveContentData extends AsyncTask<Void, Void, Void> {
        String subMenuId;
        String lang;

        RetriveContentData(String subMenuId, String lang) {
            this.subMenuId = subMenuId;
            this.lang = lang;
            realm = ImageRealmController.with(SubSectionChangeActivity.this).getRealm();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.showLoderDialog(linearLoaderDialog, SubSectionChangeActivity.this, true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<ImageViewRealmModel> models = realm.where(ImageViewRealmModel.class).equalTo("sub_menu_id", Integer.valueOf(subMenuId)).findAllSorted("edate", Sort.DESCENDING);
            imageViewModelsTemp.clear();
            if (models.size() != 0) {

                for (int i = 0; i < models.size(); i++) {
                    ImageViewRealmModel model = models.get(i);
                    if (title.equals(Constant.LIC_Circulars)) {
                        imageViewModelsTemp.add(model);
                    } else {
                        if (model.getLanguage().equalsIgnoreCase(lang)) {

                            imageViewModelsTemp.add(model);
                        }
                    }

                }
                arrListAllData = new ArrayList<>();
                for (int i = 0; i < imageViewModelsTemp.size(); i++) {

                    if (imageViewModelsTemp.get(i).getSaudiovideopath() != null) {
                        // Spaces are escaped as %20. After the loop imgUrl holds the remote path
                        // of the last row that had one.
                        imgUrl = imageViewModelsTemp.get(i).getSaudiovideopath().replace(" ", "%20");
                        if (imageViewModelsTemp.get(i).getIsSave() == 0) {
                            if (Util.isNetworkEnabled(SubSectionChangeActivity.this)) {
                                rowData.add(new RowData(String.valueOf(imageViewModelsTemp.get(i).getContent_id()), imgUrl));
                            }
                        }
                    }

                    arrListAllData.add(new RowData(imageViewModelsTemp.get(i).getSaudiovideopath(), imageViewModelsTemp.get(i).getColor(),
                            String.valueOf(imageViewModelsTemp.get(i).getContent_id()), imageViewModelsTemp.get(i).getHeading_name(), String.valueOf(imageViewModelsTemp.get(i).getIsSave()), false));
                }
            }

            realm.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            linearLoader.setVisibility(View.GONE);
            Util.showLoderDialog(linearLoaderDialog, SubSectionChangeActivity.this, false);
            if (title.equals(Constant.LIC_Circulars)) {
                linearLayoutManager = new LinearLayoutManager(SubSectionChangeActivity.this);
                verticalRecyclerView.setLayoutManager(linearLayoutManager);
                verticalRecyclerView.setHasFixedSize(true);
                verticalRecyclerView.setItemAnimator(new DefaultItemAnimator());
            }
            if (imageViewModelsTemp.size() != 0) {
                allImageAdapter = new AllImageAdapter(SubSectionChangeActivity.this, imageViewModelsTemp, arrListAllData, SubSectionChangeActivity.this, Integer.parseInt(strParentID), Integer.parseInt(subMenuId), lang, title, "");
                verticalRecyclerView.setAdapter(allImageAdapter);
                showData(true);
            } else {
                showData(false);
                Util.showToast(Constant.NO_DATA, SubSectionChangeActivity.this);
            }

        }
    }

    /*<-------------Retrive Personalised Content ----------------->*/
    class RetrivePersonalisedlocalData extends AsyncTask<Void, Void, Void> {
        /**
         * PersonalizeRealmModel rows that already have a file, newest edate first. The language
         * filter applies in every section, with no circular exception. Each RowData starts with
         * the local path, and the result feeds PersonalisedDownloadImageAdapter marked
         * NON_FROM_EVENT.
         */
        String subMenuId;
        String lang;

        RetrivePersonalisedlocalData(String subMenuId, String lang) {
            this.subMenuId = subMenuId;
            this.lang = lang;
            realm = PersonaliseRealmController.with(SubSectionChangeActivity.this).getRealm();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<PersonalizeRealmModel> personaliseRealm = realm.where(PersonalizeRealmModel.class)
                    .equalTo("sub_menu_id", Integer.valueOf(subMenuId))
                    .isNotNull("imagePath")
                    .findAllSorted("edate", Sort.DESCENDING);
            personaliseViewModelsTemp.clear();
            if (personaliseRealm.size() != 0) {

                for (int i = 0; i < personaliseRealm.size(); i++) {
                    PersonalizeRealmModel model = personaliseRealm.get(i);
                    if (model.getLanguage().equalsIgnoreCase(lang)) {

                        personaliseViewModelsTemp.add(model);
                    }
                }
                arrListAllData = new ArrayList<>();
                for (int i = 0; i < personaliseViewModelsTemp.size(); i++) {
                    if (personaliseViewModelsTemp.get(i).getImagePath() != null) {
                        // Here imgUrl receives a local file path, unlike in the online loaders.
                        imgUrl = personaliseViewModelsTemp.get(i).getImagePath();
                        if (personaliseViewModelsTemp.get(i).getIsSave() == 0) {
                            if (Util.isNetworkEnabled(SubSectionChangeActivity.this)) {
                                rowData.add(new RowData(String.valueOf(personaliseViewModelsTemp.get(i).getContent_id()), imgUrl));
                            }
                        }
                    }
                    arrListAllData.add(new RowData(personaliseViewModelsTemp.get(i).getImagePath(), personaliseViewModelsTemp.get(i).getColor(),
                            String.valueOf(personaliseViewModelsTemp.get(i).getContent_id()), personaliseViewModelsTemp.get(i).getHeading_name(), String.valueOf(personaliseViewModelsTemp.get(i).getIsSave()), false));
                }
            }


            realm.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            linearLoader.setVisibility(View.GONE);
            if (title.equals(Constant.LIC_Circulars)) {
                linearLayoutManager = new LinearLayoutManager(SubSectionChangeActivity.this);
                verticalRecyclerView.setLayoutManager(linearLayoutManager);
                verticalRecyclerView.setHasFixedSize(true);
                verticalRecyclerView.setItemAnimator(new DefaultItemAnimator());
            }
            Util.showLoderDialog(linearLoaderDialog, SubSectionChangeActivity.this, false);

            if (personaliseViewModelsTemp.size() != 0) {
                // The error panel is hidden before the adapter is attached. An empty result shows
                // the panel without a toast, unlike in the image loaders.
                showData(true);
                personalisedDownloadImageAdapter = new PersonalisedDownloadImageAdapter(SubSectionChangeActivity.this, personaliseViewModelsTemp, arrListAllData, SubSectionChangeActivity.this, Integer.parseInt(strParentID), Integer.parseInt(subMenuId), lang, Constant.NON_FROM_EVENT, "", getIntent().getStringExtra(Constant.DASHBOARD));
                verticalRecyclerView.setAdapter(personalisedDownloadImageAdapter);
            } else {
                showData(false);
            }
        }
    }

    /*<-----------retrived ersonalised content-------*/
    class RetrivePersonalisedData extends AsyncTask<Void, Void, Void> {
        /**
         * Online personalised loader: every PersonalizeRealmModel row of the sub-menu, newest
         * edate first, filtered by language. Each RowData holds the remote path, and the result
         * feeds PersonalisedImageAdapter, which search uses while online.
         */
        String subMenuId;
        String lang;

        RetrivePersonalisedData(String subMenuId, String lang) {
            this.subMenuId = subMenuId;
            this.lang = lang;

            realm = PersonaliseRealmController.with(SubSectionChangeActivity.this).getRealm();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.showLoderDialog(linearLoaderDialog, SubSectionChangeActivity.this, true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<PersonalizeRealmModel> personaliseRealm = realm.where(PersonalizeRealmModel.class)
                    .equalTo("sub_menu_id", Integer.valueOf(subMenuId))
                    .findAllSorted("edate", Sort.DESCENDING);
            personaliseViewModelsTemp.clear();
            if (personaliseRealm.size() != 0) {

                for (int i = 0; i < personaliseRealm.size(); i++) {
                    PersonalizeRealmModel model = personaliseRealm.get(i);
                    if (model.getLanguage().equalsIgnoreCase(lang)) {

                        personaliseViewModelsTemp.add(model);
                    }
                }
                arrListAllData = new ArrayList<>();
                for (int i = 0; i < personaliseViewModelsTemp.size(); i++) {

                    if (personaliseViewModelsTemp.get(i).getSaudiovideopath() != null) {
                        imgUrl = personaliseViewModelsTemp.get(i).getSaudiovideopath().replace(" ", "%20");
                        if (personaliseViewModelsTemp.get(i).getIsSave() == 0) {
                            if (Util.isNetworkEnabled(SubSectionChangeActivity.this)) {
                                rowData.add(new RowData(String.valueOf(personaliseViewModelsTemp.get(i).getContent_id()), imgUrl));
                            }
                        }
                    }

                    arrListAllData.add(new RowData(personaliseViewModelsTemp.get(i).getSaudiovideopath(), personaliseViewModelsTemp.get(i).getColor(),
                            String.valueOf(personaliseViewModelsTemp.get(i).getContent_id()), personaliseViewModelsTemp.get(i).getHeading_name(), String.valueOf(personaliseViewModelsTemp.get(i).getIsSave()), false));
                }
            }
            realm.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            linearLoader.setVisibility(View.GONE);
            if (title.equals(Constant.LIC_Circulars)) {
                linearLayoutManager = new LinearLayoutManager(SubSectionChangeActivity.this);
                verticalRecyclerView.setLayoutManager(linearLayoutManager);
                verticalRecyclerView.setHasFixedSize(true);
                verticalRecyclerView.setItemAnimator(new DefaultItemAnimator());
            }
            Util.showLoderDialog(linearLoaderDialog, SubSectionChangeActivity.this, false);

            if (personaliseViewModelsTemp.size() != 0) {
                showData(true);
                personalisedImageAdapter = new PersonalisedImageAdapter(SubSectionChangeActivity.this, personaliseViewModelsTemp, arrListAllData, SubSectionChangeActivity.this, Integer.parseInt(strParentID), Integer.parseInt(subMenuId), lang, Constant.NON_FROM_EVENT, "", getIntent().getStringExtra(Constant.DASHBOARD));
                verticalRecyclerView.setAdapter(personalisedImageAdapter);
            } else {
                showData(false);
            }
        }
    }

    /**
     * Sets isSave on the row with contentId: 1 when status equals TO_SAVE and 0 otherwise. The
     * table is picked by isPersonalisedBroucher, and the change happens in a single transaction.
     * When no row has that id, the transaction commits with no change.
     */
    class UpdateRealmData extends AsyncTask<Void, Void, Void> {
        String status;
        int contentId;

        UpdateRealmData(String status, int contentId) {
            this.status = status;
            this.contentId = contentId;
            realm = ImageRealmController.with(SubSectionChangeActivity.this).getRealm();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                if (isPersonalisedBroucher) {

                    if (status.equals(Constant.TO_SAVE)) {
                        PersonalizeRealmModel contentModel = realm.where(PersonalizeRealmModel.class).equalTo("content_id", contentId).findFirst();
                        if (contentModel != null) {
                            contentModel.setIsSave(1);
                        }
                    } else {
                        PersonalizeRealmModel contentModel = realm.where(PersonalizeRealmModel.class).equalTo("content_id", contentId).findFirst();
                        if (contentModel != null) {
                            contentModel.setIsSave(0);
                        }
                    }
                } else {
                    if (status.equals(Constant.TO_SAVE)) {
                        ImageViewRealmModel contentModel = realm.where(ImageViewRealmModel.class).equalTo("content_id", contentId).findFirst();
                        if (contentModel != null) {
                            contentModel.setIsSave(1);
                        }
                    } else {
                        ImageViewRealmModel contentModel = realm.where(ImageViewRealmModel.class).equalTo("content_id", contentId).findFirst();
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
            // Hides the loader views, even though this task does not show them.
            linearLoader.setVisibility(View.GONE);
            Util.showLoderDialog(linearLoaderDialog, SubSectionChangeActivity.this, false);
        }
    }


    /*<----------------------END--------------------->*/

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {

    }

    /**
     * The delegate's action-mode notifications need no handling here.
     */
    @Override
    public void onSupportActionModeFinished(ActionMode mode) {

    }

    /**
     * Returning null lets the delegate start its default action mode.
     */
    @Nullable
    @Override
    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        return null;
    }
}

/*
 * Lists the events of one greetings submenu and keeps a local Realm cache of them. With a network,
 * callEventAPI fetches the submenu's events over Retrofit and writes the new ones to Realm through
 * storeEvent in one transaction. It then starts RetriveContentData, which reads the cached rows
 * back on a worker thread, sorts them and hands them to EventNotificationSubAdapter; without a
 * network it goes straight to that cache read. getOption retitles the screen and reruns the load
 * for another submenu, reading Realm directly when offline. showData switches between the list and
 * the error panel, and storeGreetingEvents fills the same cache for every greeting submenu without
 * touching any view.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.adapter.EventAdapter;
import com.quaridor.adapter.EventNotificationSubAdapter;
import com.quaridor.adapter.HorizontalScrollAdapter;
import com.quaridor.apiinterface.Api;
import com.quaridor.apiinterface.SectionList;
import com.quaridor.model.EventModel;
import com.quaridor.model.PersonalisedEventRealmModel;
import com.quaridor.realm.ImageRealmController;
import com.quaridor.utils.Constant;
import com.quaridor.utils.Util;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shows the events of one submenu under parent menu Greetings_ID. Rows are fetched from the API,
 * cached in Realm, then read back from Realm for display. SectionList lets getOption switch the
 * submenu in place.
 */
public class EventNotificationSubChangeActivity extends Activity implements SectionList {

    RecyclerView horizontalRecyclerView, verticalRecyclerView;
    LinearLayoutManager linearLayoutManager;
    HorizontalScrollAdapter adapter;
    EventAdapter eventAdapter;
    EventNotificationSubAdapter eventAdapter1;
    LinearLayout linearLangSwitch, layoutError;
    TextView tvTitle, tvErrorMsg;
    ImageView ivBack;
    Dialog linearLoaderDialog;
    private String optionName[] = null;
    private int optionIcons[] = null;
    private int subMenuId[] = null;
    private String compareOptName[] = null;
    public String sectionColor = "";
    public String fromSection = "";
    /**
     * strParentID is fixed at Greetings_ID and is passed as the parent menu id to every API call
     * and adapter built here.
     */
    String strParentID = String.valueOf(Constant.Greetings_ID), strSubMenuID = "";
    public String date = "";
    int position = 4;
    RelativeLayout actionRelative;
    /**
     * Rows shown by the offline branch of getOption; callEventAPI clears it, while onResponse and
     * RetriveContentData build their own lists instead.
     */
    ArrayList<EventModel.Data> dataArrayList = new ArrayList<>();
    LinearLayoutManager verlinearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_notification_sub_change);
        Intent intent = getIntent();
        String subMenuIdExtra = intent.getStringExtra("strSubMenuID");
        fromSection = intent.getStringExtra("fromSection");

        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        // Starts the first load with the submenu id from the intent. The Retrofit callback and
        // onPostExecute both run later on the main thread, after onCreate returns, so
        // verticalRecyclerView and the error views found below are set before they are used. The
        // strSubMenuID field stays empty until getOption sets it.
        callEventAPI(strParentID, subMenuIdExtra);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        verticalRecyclerView = findViewById(R.id.verticalRecyclerView);
        verlinearLayoutManager = new LinearLayoutManager(EventNotificationSubChangeActivity.this);
        verticalRecyclerView.setLayoutManager(verlinearLayoutManager);
        verticalRecyclerView.setHasFixedSize(true);
        verticalRecyclerView.setItemAnimator(new DefaultItemAnimator());

        layoutError = findViewById(R.id.layoutError);
        tvErrorMsg = findViewById(R.id.tvErrorMsg);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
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
     * Deletes the app cache directory tree through deleteDir; any exception is swallowed, so the
     * caller never learns whether the delete failed.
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
     * Deletes depth-first, because a directory can only be removed once its children are gone; the
     * first child that fails to delete stops the walk and returns false. A plain file skips the
     * loop and is deleted directly.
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

    private void setTitleName(String titleName) {
        tvTitle.setText(titleName);
    }

    @Override
    public void getOption(String optionName, String subMenuId, final int position) {
        this.strSubMenuID = subMenuId;
        setTitleName(optionName);
        if (Util.isNetworkEnabled(this)) {
            callEventAPI(strParentID, this.strSubMenuID);
        } else {
            Realm mRealm = Realm.getDefaultInstance();
            RealmResults<PersonalisedEventRealmModel> realmResults = mRealm.where(PersonalisedEventRealmModel.class).equalTo("subMenuId", Integer.valueOf(subMenuId)).findAll();
            dataArrayList.clear();
            if (realmResults.size() != 0) {
                showData(true, "");
                for (int i = 0; i < realmResults.size(); i++) {
                    EventModel.Data data = new EventModel.Data();
                    data.setEventid(String.valueOf(realmResults.get(i).getEventId()));
                    data.setEventname(realmResults.get(i).getEventName());
                    dataArrayList.add(data);
                }
                eventAdapter1 = new EventNotificationSubAdapter(this, dataArrayList, strParentID, this.strSubMenuID, fromSection);
                verticalRecyclerView.setAdapter(eventAdapter1);
            } else {
                showData(false, Constant.NO_DATA);
            }
            // Rows were copied into plain EventModel.Data objects, so the adapter does not depend
            // on this Realm once it is closed.
            mRealm.close();
        }
    }

    /**
     * true shows the list and hides the error panel; false hides the list and shows message in
     * tvErrorMsg.
     */
    private void showData(boolean isSuccess, String message) {
        if (isSuccess) {
            verticalRecyclerView.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
            tvErrorMsg.setVisibility(View.GONE);
        } else {
            verticalRecyclerView.setVisibility(View.GONE);
            layoutError.setVisibility(View.VISIBLE);
            tvErrorMsg.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(message);
        }
    }

    /**
     * Display is reached only through RetriveContentData, so the list shown comes from the Realm
     * cache rather than from the reply itself.
     */
    private void callEventAPI(final String parentMenuID, final String subMenuID) {
        if (Util.isNetworkEnabled(this)) {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("http://api.example/api/").addConverterFactory(GsonConverterFactory.create()).build();
            Api api = retrofit.create(Api.class);
            Call<EventModel> call = api.getEvent(parentMenuID, subMenuID);
            // Opened on the calling thread before enqueue. Each branch of onResponse and onFailure
            // closes it.
            final Realm mRealm = Realm.getDefaultInstance();
            dataArrayList.clear();
            call.enqueue(new Callback<EventModel>() {
                @Override
                public void onResponse(Call<EventModel> call, Response<EventModel> response) {
                    if (response.body() == null) {
                        mRealm.close();
                        showData(false, Constant.Some_thing_went_wrong);
                        return;
                    }
                    Log.d("onResponse", response.body().toString());
                    final EventModel eventResponse = response.body();
                    final Boolean isSuccess = eventResponse.Success;
                    eventResponse.getMessage();
                    List<EventModel.Data> dataList = eventResponse.dataList;
                    ArrayList<EventModel.Data> dataArrayList = new ArrayList<>();
                    // An empty list shows NO_DATA. A non-empty list with Success false only closes
                    // the Realm and changes nothing on screen.
                    if (dataList.size() != 0) {
                        if (isSuccess) {
                            showData(true, "");
                            // One transaction wraps every write of the loop, which storeEvent
                            // needs because it writes without opening a transaction itself.
                            mRealm.beginTransaction();
                            for (int i = 0; i < dataList.size(); i++) {
                                EventModel.Data dataNew = new EventModel.Data();
                                dataNew.setEventid(dataList.get(i).getEventid());
                                dataNew.setEventname(dataList.get(i).getEventname());
                                dataNew.setCreated_date(dataList.get(i).getCreated_date());
                                dataNew.setEventdate(dataList.get(i).getEventdate());
                                dataNew.setSubcategoryid(dataList.get(i).getSubcategoryid());
                                dataArrayList.add(dataNew);

                                //add data to realm
                                storeEvent(mRealm, subMenuID, dataList.get(i));
                            }
                            mRealm.commitTransaction();
                            mRealm.close();
                            // The list is rebuilt from Realm after the commit, so it shows every
                            // cached row whose subcategoryid equals subMenuID, not just those in
                            // this reply.
                            RetriveContentData backgroundAsync = new RetriveContentData(subMenuID, parentMenuID);
                            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks;
                            // below Honeycomb execute() is used because executeOnExecutor does not
                            // exist there.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                backgroundAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                backgroundAsync.execute();
                            }
                        } else {
                            mRealm.close();
                        }
                    } else {
                        mRealm.close();
                        if (dataList.size() == 0) {
                            showData(false, Constant.NO_DATA);
                        }
                    }
                }

                @Override
                public void onFailure(Call<EventModel> call, Throwable t) {
                    Log.d("onFailure", t.toString());
                    mRealm.close();
                    // Shows the error panel and the toast.
                    showData(false, Constant.Some_thing_went_wrong);
                    Util.showToast(t.toString(), EventNotificationSubChangeActivity.this);
                }
            });
        } else {
            // Offline, the cached rows for subMenuID are shown without any request.
            RetriveContentData backgroundAsync = new RetriveContentData(subMenuID, parentMenuID);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                backgroundAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                backgroundAsync.execute();
            }
        }
    }

    /** Stores one event of a submenu's reply in mRealm's open transaction. */
    static void storeEvent(Realm mRealm, String subMenuID, EventModel.Data event) {
        // Both ids go through Integer.parseInt, so a non-numeric subMenuID or event id throws
        // NumberFormatException.
        PersonalisedEventRealmModel personalisedEventRealmModel = new PersonalisedEventRealmModel();
        personalisedEventRealmModel.setSubMenuId(Integer.parseInt(subMenuID));
        personalisedEventRealmModel.setEventId(Integer.parseInt(event.getEventid()));
        personalisedEventRealmModel.setEventName(event.getEventname());
        personalisedEventRealmModel.setCreatedDate(event.getCreated_date());
        personalisedEventRealmModel.setSubcategoryid(event.getSubcategoryid());
        personalisedEventRealmModel.setEventdate(event.getEventdate());
        // The lookup is by eventId alone, so a stored id keeps its old name, dates and subMenuId
        // even when the reply carries new values. For example, event "12" cached under submenu 3
        // is skipped when it arrives again under submenu 5. copyToRealmOrUpdate needs the caller's
        // write transaction to be open.
        PersonalisedEventRealmModel eventRealmModel = mRealm.where(PersonalisedEventRealmModel.class).equalTo("eventId", Integer.valueOf(event.getEventid())).findFirst();
        // Only events not yet stored are added.
        if (eventRealmModel == null) {
            mRealm.copyToRealmOrUpdate(personalisedEventRealmModel);
        }
    }

    /**
     * The signed-in start (FirstStatupActivity) stores the events of every greeting submenu that
     * EventChangeActivity lists, as this screen stores those of its submenu.
     */
    static void storeGreetingEvents() {
        // Sends one request per id in GREETING_SUB_MENUS; the replies arrive independently and in
        // any order.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Api.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        Api api = retrofit.create(Api.class);
        for (int subMenuId : EventChangeActivity.GREETING_SUB_MENUS) {
            final String subMenuID = String.valueOf(subMenuId);
            api.getEvent(String.valueOf(Constant.Greetings_ID), subMenuID).enqueue(new Callback<EventModel>() {
                @Override
                public void onResponse(Call<EventModel> call, Response<EventModel> response) {
                    // Each successful reply gets its own Realm instance and transaction, so a
                    // submenu whose request fails or returns Success false does not affect the
                    // others. Failures are only logged.
                    if (response.body() != null && response.body().Success) {
                        Realm mRealm = Realm.getDefaultInstance();
                        mRealm.beginTransaction();
                        for (EventModel.Data event : response.body().dataList) {
                            storeEvent(mRealm, subMenuID, event);
                        }
                        mRealm.commitTransaction();
                        mRealm.close();
                    }
                }

                @Override
                public void onFailure(Call<EventModel> call, Throwable t) {
                    Log.d("onFailure", t.toString());
                }
            });
        }
    }

    /**
     * Reads the cached events of one subcategory off the main thread, then shows them in
     * onPostExecute, which runs on the main thread and may touch the views.
     */
    class RetriveContentData extends AsyncTask<Void, Void, Void> {
        Realm realm;
        String subMenuId, parentMenuID;
        ArrayList<EventModel.Data> dataArrayList = new ArrayList<>();
        int pos;

        RetriveContentData(String menuId, String parentMenuID) {
            subMenuId = menuId;
            this.parentMenuID = parentMenuID;
            realm = ImageRealmController.with(EventNotificationSubChangeActivity.this).getRealm();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Opens its own Realm because Realm instances are confined to the thread that opened
            // them, and the constructor runs on the caller's thread.
            Realm realm1 = Realm.getDefaultInstance();
            int days = 30;
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, days);
            Date date = new Date(String.valueOf(c.getTime()));
            // Matches subcategoryid against the submenu id as a string, unlike getOption's offline
            // read, which matches subMenuId as an int.
            RealmResults<PersonalisedEventRealmModel> eventRealmModels = realm1.where(PersonalisedEventRealmModel.class).equalTo("subcategoryid", subMenuId).findAllSorted("eventdate", Sort.DESCENDING);
            if (eventRealmModels.size() != 0) {
                for (int i = 0; i < eventRealmModels.size(); i++) {
                    EventModel.Data data = new EventModel.Data();
                    data.setEventid(String.valueOf(eventRealmModels.get(i).getEventId()));
                    data.setEventname(eventRealmModels.get(i).getEventName());
                    data.setCreated_date(eventRealmModels.get(i).getCreatedDate());
                    data.setEventdate(eventRealmModels.get(i).getEventdate());
                    dataArrayList.add(data);
                }
                // The final order is ascending by eventdate's compareTo, which replaces the
                // query's descending order. A pair where either date is null compares as equal.
                Collections.sort(dataArrayList, new Comparator<EventModel.Data>() {
                    @Override
                    public int compare(EventModel.Data lhs, EventModel.Data rhs) {
                        if (lhs.getEventdate() != null && rhs.getEventdate() != null) {
                            return lhs.getEventdate().compareTo(rhs.getEventdate());
                        } else {
                            return 0;
                        }
                    }
                });
            }
            // Rows were copied into Data objects above, so closing here leaves onPostExecute
            // unaffected.
            realm1.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // An empty result shows NO_DATA. A non-empty one replaces the adapter without calling
            // showData(true), so the visibility of the list and the error panel stays as it was.
            if (dataArrayList.size() != 0) {
                eventAdapter1 = new EventNotificationSubAdapter(EventNotificationSubChangeActivity.this, dataArrayList, parentMenuID, subMenuId, fromSection);
                verticalRecyclerView.setAdapter(eventAdapter1);
            } else {
                showData(false, Constant.NO_DATA);
            }
        }
    }

}

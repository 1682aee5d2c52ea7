/*
 * Shows a vertical list of events for one parent menu and sub-menu, fetched from a web service.
 * onCreate binds the views and sets up the RecyclerView. It then reads the parent id, sub-menu id
 * and dashboard title from the launching Intent and calls callEventAPI. That method checks the
 * network first, then queues a Retrofit call. The call's callback copies each returned event into
 * a new list and installs an EventAdapter only when the reply reports success with at least one
 * row. Failed or empty replies are only logged, and offline an alert is shown instead.
 */
package com.quaridor.bimagyan;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.adapter.EventAdapter;
import com.quaridor.apiinterface.Api;
import com.quaridor.model.DashBoardOptions;
import com.quaridor.model.EventModel;
import com.quaridor.utils.Constant;
import com.quaridor.utils.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EventActivity extends Activity {
    ImageView ivBack;
    TextView tvTitle;
    LinearLayout linearLangSwitch;
    RecyclerView recyclerView;
    String parentMenuID, subMenuID, title;
    LinearLayoutManager linearLayoutManager;

    /**
     * Device brand, model and OS release, read from Build in onCreate.
     */
    public String rBrand, rModel, rVersion;
    private static final int DIALOG_REALLY_EXIT_ID = 0;
    private String optionName[] = null;
    private int optionIcons[] = null;
    private int subMenuId[] = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section);
        recyclerView = findViewById(R.id.recyclerView);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        linearLangSwitch = findViewById(R.id.linearLangSwitch);
        linearLangSwitch.setVisibility(View.GONE);
        linearLayoutManager = new LinearLayoutManager(EventActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Item changes don't alter the RecyclerView's own size, so it can skip re-measuring itself
        // when the adapter updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // String.valueOf turns an absent extra into the text "null" rather than a null reference,
        // so these fields are never null.
        parentMenuID = String.valueOf(getIntent().getExtras().get(Constant.PARENT_ID));
        subMenuID = String.valueOf(getIntent().getExtras().get(Constant.SUB_MENU_ID));
        title = String.valueOf(getIntent().getExtras().get(Constant.DASHBOARD));
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        this.rBrand = (Build.BRAND);
        this.rModel = (Build.MODEL);
        this.rVersion = (Build.VERSION.RELEASE);
        init();
        // The request starts only after every view is bound, because its callback writes to
        // recyclerView and reads tvTitle.
        callEventAPI(parentMenuID, subMenuID, title);
    }

    private void init() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private void setTitle(String title) {tvTitle.setText(title);}
    /**
     * Builds one DashBoardOptions per index of the parallel arrays optionName, optionIcons and
     * subMenuId, so the other two must be at least as long as optionName; returns null when
     * optionName is null.
     */
    private ArrayList<DashBoardOptions> prepareData() {
        if (optionName != null){
            ArrayList<DashBoardOptions> items = new ArrayList<>();
            for (int i=0; i<optionName.length; i++){
                DashBoardOptions options = new DashBoardOptions();
                options.setIcon(optionIcons[i]);
                options.setName(optionName[i]);
                options.setParentID(Integer.parseInt(Constant.PARENT_ID));
                options.setSubMenuID(subMenuId[i]);
                options.setTitleName(tvTitle.getText().toString());
                items.add(options);
            }
            return items;
        }
        return null;
    }

    /**
     * A new Retrofit client is built on every call. The request runs asynchronously, and Retrofit
     * on Android delivers onResponse and onFailure on the main thread, which lets them touch
     * views.
     */
    private void callEventAPI(final String strParentID, final String strSubMenuID, String title) {
        // Checked before anything is built: when offline, no request is queued and the else branch
        // shows an alert.
        if (Util.isNetworkEnabled(EventActivity.this)) {
            final Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl("http://service.example/endpoint/")
                    .addConverterFactory(GsonConverterFactory.create());
            final Retrofit retrofit = builder.build();
            Api client = retrofit.create(Api.class);
            Call call = client.getEvent(strParentID, strSubMenuID);

            call.enqueue(new Callback<EventModel>() {

                @Override
                public void onResponse(Call<EventModel> call, Response<EventModel> response) {
                    // Retrofit leaves the body null for unsuccessful HTTP replies, so only the
                    // status code is logged and the list is left untouched.
                    if (response.body() == null) {
                        Log.d("onResponse", String.valueOf(response.code()));
                        return;
                    }
                    Log.d("onResponse", response.body().toString());
                    EventModel eventResponse = response.body();
                    Boolean success = eventResponse.Success;
                    String msg = eventResponse.getMessage();
                    List<EventModel.Data> data = eventResponse.dataList;
                    ArrayList<EventModel.Data> dataArrayList = new ArrayList<>();
                    int dataSize = data.size();

                    // Both conditions must hold: for example, a successful reply with zero events,
                    // or any reply with success false, leaves the RecyclerView empty and shows no
                    // message.
                    if (dataSize != 0 && success) {
                        for (int i = 0; i < dataSize; i++) {
                            // The event id, name and date are copied into each row (the
                            // adapter shows the date), and other fields of the response are
                            // dropped.
                            EventModel.Data models = new EventModel.Data();
                            models.setEventid(data.get(i).eventid);
                            models.setEventname(data.get(i).eventname);
                            models.setEventdate(data.get(i).getEventdate());
                            dataArrayList.add(models);
                        }

                        // The adapter gets the same ids the request used, plus the dashboard title
                        // from the Intent and tvTitle's current text.
                        EventAdapter eventAdapter = new EventAdapter(EventActivity.this, dataArrayList, strParentID, strSubMenuID, title, tvTitle.getText().toString());
                        recyclerView.setAdapter(eventAdapter);

                    }
                }

                @Override
                public void onFailure(Call<EventModel> call, Throwable t) {

                    // The error is only logged; the screen stays empty and the request is not
                    // retried.
                    Log.d("onFailure", t.toString());
                }
            });
        } else {
            Util.showAlert(EventActivity.this);
        }
    }
}

/*
 * Lists FD records from Realm in a vertical RecyclerView. setupRecycler attaches an empty
 * FDAdapter first. onCreate then hands that adapter the FDClass results from RealmController,
 * wrapped in a RealmFDAdapter, so the order of these two calls matters.
 */
package com.quaridor.bimagyan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.adapter.FDAdapter;
import com.quaridor.adapter.RealmFDAdapter;
import com.quaridor.model.FDClass;
import com.quaridor.utils.RealmController;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class ActivityFD_Details extends AppCompatActivity {
    Realm realm;

    private ActionBar actionBar;
    RecyclerView listView;
    TextView tvTitle;
    ImageView ivBack;
    LinearLayout lang;

    private FDAdapter adapter;


    private ArrayList<FDClass> mDetails_fd = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = getSupportActionBar();
        actionBar.hide();
        setContentView(R.layout.activityfd_details);
        listView = findViewById(R.id.list_view);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        lang = findViewById(R.id.linearLangSwitch);
        lang.setVisibility(View.GONE);

        tvTitle.setText("FD Details");

        realm = RealmController.with(this).getRealm();

        setupRecycler();

        setRealmAdapter(RealmController.with(this).getFd());


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    private void setupRecycler() {
        // Tells the RecyclerView that changes to its items never change its own size, so it can
        // skip measuring itself again on updates.
        listView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);

        adapter = new FDAdapter(this);
        listView.setAdapter(adapter);

    }


    /**
     * Must run after setupRecycler, because adapter is created there and is null before that call.
     * The Realm-backed wrapper is passed into the FDAdapter that is already attached, not set on
     * the RecyclerView itself.
     */
    public void setRealmAdapter(RealmResults<FDClass> times) {
        RealmFDAdapter realmAdapter = new RealmFDAdapter(getApplicationContext(), times, true);
        // Set the data and tell the RecyclerView to draw
        adapter.setRealmAdapter(realmAdapter);
        adapter.notifyDataSetChanged();
    }

}

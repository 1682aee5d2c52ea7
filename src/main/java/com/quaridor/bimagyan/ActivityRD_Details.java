/*
 * Lists RDClass records from the local Realm in a vertical RecyclerView. onCreate builds an
 * RDAdapter with no data in setupRecycler, then passes the results of RealmController.getRd to
 * setRealmAdapter. There they are wrapped in a RealmRDAdapter and handed to RDAdapter, so
 * setupRecycler must run first or adapter is still null.
 */
package com.quaridor.bimagyan;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.adapter.RDAdapter;
import com.quaridor.adapter.RealmRDAdapter;
import com.quaridor.model.RDClass;
import com.quaridor.utils.RealmController;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class ActivityRD_Details extends AppCompatActivity {
    private ActionBar actionBar;
    Realm realm;
    String  Total_investment;
    GridView gridView;
    private ArrayList<RDClass> mDetails = new ArrayList<>();
    private RDAdapter adapter;
    RecyclerView listView;
    TextView tvTitle;
    ImageView ivBack;
    LinearLayout lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = getSupportActionBar();// hide action bar
        actionBar.hide();
        setContentView(R.layout.activityrd_details);
        listView = findViewById(R.id.list_view);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);

        lang = findViewById(R.id.linearLangSwitch);
        lang.setVisibility(View.GONE);// button for language
        tvTitle.setText("RD Details");

        realm = RealmController.with(this).getRealm();
        // setup recyclerview
        setupRecycler();

        // The rows come from RealmController.getRd and are passed to the adapter built in
        // setupRecycler.
        setRealmAdapter(RealmController.with(this).getRd());

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        }

        private void setupRecycler(){
            // Allowed because row changes do not alter the RecyclerView's own size.
            listView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            listView.setLayoutManager(layoutManager);
            adapter = new RDAdapter(this);
            listView.setAdapter(adapter);
        }



        /**
         * Replaces the data source of the existing RDAdapter instead of creating a new adapter.
         */
        public void setRealmAdapter(RealmResults<RDClass> books) {

            // Built with the application context, not the activity, so it does not hold on to this
            // screen.
            RealmRDAdapter realmAdapter = new RealmRDAdapter(getApplicationContext(), books, true);
            // Set the data and tell the RecyclerView to draw
            adapter.setRealmAdapter(realmAdapter);
            // Redraws every row, since the whole data source has changed.
            adapter.notifyDataSetChanged();
        }

}

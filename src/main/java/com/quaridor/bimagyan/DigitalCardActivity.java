package com.quaridor.bimagyan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.adapter.DigitalCardAdapter;
import com.quaridor.model.DigitalCardDB;
import com.quaridor.model.ProfileData;
import com.quaridor.utils.Constant;
import com.quaridor.utils.Util;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Lists the agent's digital cards, stored in Realm (DigitalCardDB) when FirstMobileRead signs the
 * agent in. Each card can be viewed, copied, shared (signed with the profile name) or selected.
 * The title is the dashboard item's name (extra DASHBOARD).
 */
public class DigitalCardActivity extends AppCompatActivity {

    TextView tvTitle;
    RecyclerView recyclerView;
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_digital_card);
        tvTitle = findViewById(R.id.tvTitle);
        recyclerView = findViewById(R.id.rv_digitalCard);
        tvTitle.setText(getIntent().getStringExtra(Constant.DASHBOARD));
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Kept open while the screen shows the cards: the adapter reads the live results.
        realm = Realm.getDefaultInstance();
        RealmResults<DigitalCardDB> cards = realm.where(DigitalCardDB.class).findAll();
        ProfileData profile = realm.where(ProfileData.class).findFirst();
        String fullName = (profile != null) ? profile.getFirstName() : "";

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DigitalCardAdapter(this, cards, fullName));
        if (cards.size() == 0) {
            Util.showToast(Constant.NO_DATA, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}

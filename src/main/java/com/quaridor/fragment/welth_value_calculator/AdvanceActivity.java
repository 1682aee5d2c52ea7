/*
 * Shows the stored year-by-year tickets of the wealth value calculator in a vertical RecyclerView
 * and lets each row be edited through AdvanceAdapter's dialog. The activity implements
 * AdvanceAdapter.updateListener, which the adapter requires of its context. After a recalculation
 * the adapter stores the tickets and calls onUpdated, and the activity rebuilds the list from the
 * stored tickets. The back icon and the value text both leave the screen.
 */
package com.quaridor.fragment.welth_value_calculator;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;

import java.util.ArrayList;

public class AdvanceActivity extends AppCompatActivity implements AdvanceAdapter.updateListener {

    SharedPrefs prefs;
    private Toolbar toolbarTop;
    private TextView toolbar_title, txt_value;
    RecyclerView rv_grid;
    ArrayList<Ticket> ticketList = new ArrayList<>();
    AdvanceAdapter adapter;
    ImageView ic_back, ic_save, ic_share_image;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance);
        prefs = SharedPrefs.getInstance(this);
        ticketList=prefs.getTickets();
        Log.e("tickets", ticketList.size() + "");
        toolbarTop = findViewById(R.id.toolbar_top);
        toolbar_title = toolbarTop.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Advance Calculator");

        ic_back = toolbarTop.findViewById(R.id.ic_back);
        ic_save = toolbarTop.findViewById(R.id.ic_save);
        ic_save.setVisibility(View.GONE);
        ic_share_image = toolbarTop.findViewById(R.id.ic_share_image);
        ic_share_image.setVisibility(View.GONE);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txt_value = findViewById(R.id.txt_value);
        rv_grid = findViewById(R.id.rv_grid);

        // Sets the mode flag to false on each ticket returned by prefs.getTickets(), before the
        // adapter is built.
        for (int i = 0; i < prefs.getTickets().size(); i++) {
            prefs.getTickets().get(i).setMode(false);

        }
        adapter = new AdvanceAdapter(AdvanceActivity.this, prefs.getTickets());
        LinearLayoutManager layoutManager = new LinearLayoutManager(AdvanceActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_grid.setLayoutManager(layoutManager);
        rv_grid.setAdapter(adapter);
        // Tapping the value text also closes the screen, the same as the back icon.
        txt_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Called by AdvanceAdapter.recalculate after it stores the updated tickets. The argument is
     * ignored, and a fresh adapter is set so the rows show the newly stored incomes, expenses,
     * balances and savings.
     */
    @Override
    public void onUpdated(String update) {
        adapter = new AdvanceAdapter(this, prefs.getTickets());
        rv_grid.setAdapter(adapter);
    }
}

/*
 * Lists prospect master records read through MyDataBase, filtered by the search box, and shows the
 * record count. The list is reloaded on every resume and on each tap of the search button. Back,
 * the home arrow and the add menu item all go through the overridden finish, which picks the next
 * screen from the static proAction. For "Close" it opens ProspectFragment, for "Edit" it opens
 * ProspectDataActivity with pID and pButton extras, and for "Entry" it opens ProspectDataActivity
 * with no extras. onCreate sets proAction to "Close" and the add item sets it to "Entry". The
 * remaining static fields are public, so other classes can write them.
 */
package com.quaridor.prospect;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.quaridor.R;
import com.quaridor.adapter.CustomProspectListAdapter;
import com.quaridor.model.Item;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;
import com.quaridor.utils.Util;

import java.util.ArrayList;

public class ProspectMasterList extends AppCompatActivity implements View.OnClickListener {

    /**
     * Replaced with a new list on each ReadProspect call; the clear only empties the previous
     * list.
     */
    private ArrayList<Item> mItem = new ArrayList<>();
    ListView listv;
    CustomProspectListAdapter customProspectAdapter;
    TextView prospectId;
    SimpleAdapter sda;
    private MyDataBase mdbProspect;

    private String menu;
    private ActionBar actionBar;
    AppCompatImageView btn_Search;
    EditText txt_Search;
    /**
     * Static so other classes can update the count; onDestroy clears it only when it still refers
     * to this activity's view.
     */
    public static TextView txtCount;
    /**
     * Static and shared by every instance, so a value set before this screen opens is read when
     * finish runs.
     */
    public static String proAction, proButton,proId ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_prospect_list);

        mdbProspect = new MyDataBase(this);

        /*--------------------------------------------ActionBarMethod-------------------------------------------*/

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.prospect_green)));
        }
        /*------------------------------------------------------------------------------------------------------*/

        txt_Search = findViewById(R.id.txt_Search);
        btn_Search = findViewById(R.id.btn_Search);
        txtCount = findViewById(R.id.txtCount);

        listv = findViewById(R.id.prospect_list);
        listv.setDividerHeight(3);

        // Keeps the keyboard closed when the screen opens, even though the search field could take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Default, so leaving by back or home returns to ProspectFragment unless the add item
        // changes it first.
        proAction = "Close";

        if (btn_Search != null)
            btn_Search.setOnClickListener(this);

        FontChange.setfont(ProspectMasterList.this,findViewById(android.R.id.content),"fonts/robotoregular.ttf");
        /*--------------------------------------------------- StatusBar Color ----------------------------------------------------*/
        Util.statusBarColor(ProspectMasterList.this,R.color.prospect_green);
    }

    @Override
    public void onResume() {
        super.onResume();

        ReadProspect();
    }

    /**
     * Opens the database and loads records matching the current search text. It rebuilds the
     * adapter and updates the count, and runs on each resume and each search tap.
     */
    public void ReadProspect() {
        mdbProspect.open();

        mItem.clear();
        // Detaches the old adapter before the list is replaced, so the view never shows stale data
        // while the new adapter is built.
        listv.setAdapter(null);

        mItem = mdbProspect.readProspectMaster(txt_Search.getText().toString());
        customProspectAdapter = new CustomProspectListAdapter(ProspectMasterList.this, R.layout.prospectlist_row, mItem);
        listv.setAdapter(customProspectAdapter);
        // For example, 12 matching records display "12 Records".
        txtCount.setText(mItem.size() + " Records");
        listv.setDivider(new ColorDrawable(getResources().getColor(R.color.prospect_green)));
        listv.setDividerHeight(3);

    }

    @Override
    public void onClick(View v) {

        if (v != null) {

            if (v.getId() == R.id.btn_Search) {
                ReadProspect();
            }
        }
    }

    @Override
    public void finish() {
        Intent i = null;

        // The three checks are separate ifs on distinct values, so at most one of them assigns the
        // intent.
        if (proAction.equalsIgnoreCase("Close")) {
            i = new Intent(this, ProspectFragment.class);

        }

         if(proAction.equalsIgnoreCase("Edit")){

            i = new Intent(this, ProspectDataActivity.class);

             // Both extras are added only when proId is set, so pButton is never sent without pID.
             if (proId != null) {
                 i.putExtra("pID", proId);
                 i.putExtra("pButton", proButton);
             }

        }
        if(proAction.equalsIgnoreCase("Entry")){

            i = new Intent(this, ProspectDataActivity.class);
        }
        // Slide animation for opening the chosen screen.
        Bundle animationBundle = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();

        startActivity(i, animationBundle);
        // The next activity is started before super.finish closes this one.
        super.finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.pms_add, menu);
        return true;
    }

    /*--------------------------------------------ActionCLickMethod-------------------------------------------*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home and add both end in finish; the call still falls through to super for default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_Add) {
            // Set before finish runs, so finish opens ProspectDataActivity without extras.
            proAction = "Entry";
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the finish override decides where back leads.
        finish();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have stored its own view in the static field, so only this
        // activity's view is cleared, which also stops the static field from holding on to a
        // destroyed activity.
        if (txtCount != null && txtCount.getContext() == this) {
            txtCount = null;
        }
        super.onDestroy();
    }

}

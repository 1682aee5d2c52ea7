/*
 * Shows prospects for one status chosen by the caller, narrowed by a search box, with a record
 * count. onCreate reads the "Search" extra into the static proAction and titles the action bar
 * from it. onResume and the search button both call ReadProspect, which queries the database with
 * proAction and the search text and rebuilds the list adapter. Leaving by back or by the home
 * arrow goes through the overridden finish, which reopens ProspectFragment in report mode before
 * closing.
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
import com.quaridor.adapter.CustomProspectListOpenAdapter;
import com.quaridor.model.Item;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;

import java.util.ArrayList;

public class ActivityProspectOpenList extends AppCompatActivity implements View.OnClickListener {

    public static String proId;
    /**
     * Static and shared by every instance, so if a later intent carries no "Search" extra, the
     * value stored by an earlier launch stays here and is still used by the query.
     */
    public static String proAction;
    TextView prospectId;
    EditText txt_Search;
    AppCompatImageView btn_Search;
    ListView listv;
    SimpleAdapter sda;
    TextView txtCount;
    private MyDataBase mdbProspect;
    private String menu;
    private ArrayList<Item> mItem = new ArrayList<Item>();
    private CustomProspectListOpenAdapter customProspectAdapter;
    private ActionBar actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_prospectlist_open);
        mdbProspect = new MyDataBase(this);

        actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.prospect_green)));

        // Titles are matched ignoring case, so "open" or "OPEN" gives "Open Prospects". Any other
        // value leaves the title unchanged but is still passed to the query as the filter.
        if(getIntent().getStringExtra("Search")!=null) {
            proAction = getIntent().getStringExtra("Search").toString();
            if (proAction.equalsIgnoreCase("Open")) {
                if (actionBar != null)
                    actionBar.setTitle("Open Prospects");
            }
            if (proAction.equalsIgnoreCase("Closed")) {
                if (actionBar != null)
                    actionBar.setTitle("Closed Prospects");
            }
            if (proAction.equalsIgnoreCase("Rejected")) {
                if (actionBar != null)
                    actionBar.setTitle("Rejected Prospects");
            }
        }

        txt_Search =  findViewById(R.id.txt_Search);
        btn_Search = findViewById(R.id.btn_Search);
        txtCount = findViewById(R.id.txtCount);

        listv = findViewById(R.id.prospect_list);
        listv.setDividerHeight(3);

        //Keep the keyboard hidden
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        if(btn_Search!=null)
            btn_Search.setOnClickListener(this);


        FontChange.setfont(this, this.findViewById(android.R.id.content),"fonts/robotoregular.ttf");
    }


    /**
     * Querying again on every resume keeps the list and count current when the user comes back
     * from another screen, and it also does the first load after onCreate.
     */
    @Override
    public void onResume(){
        super.onResume();
        ReadProspect();
    }

    /**
     * Rebuilds the list from scratch. The old items are cleared and the adapter is detached, then
     * the query result replaces mItem and a new adapter is attached. With 12 rows returned, the
     * count reads "12 Records".
     */
    public void ReadProspect(){
        mdbProspect.open();
        //clear list
        mItem.clear();
        listv.setAdapter(null);

        // The search text is read fresh on each call, so pressing search applies whatever is typed
        // at that moment together with the status from the intent.
        mItem = mdbProspect.readProspectCallTypeReport(proAction, txt_Search.getText().toString());
        customProspectAdapter = new CustomProspectListOpenAdapter(this, R.layout.prospectlist_open_row, mItem);
        txtCount.setText((mItem.size()) + " Records");
        listv.setAdapter(customProspectAdapter);
        // ListView.setDivider replaces the divider height with the drawable's intrinsic height, so
        // the height of 3 has to be set again right after it.
        listv.setDivider(new ColorDrawable(getResources().getColor(R.color.color_FirstScreen)));
        listv.setDividerHeight(3);
    }

    /**
     * Only the search button is registered with this listener in this class, and it reruns the
     * query with the current text.
     */
    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.btn_Search:
                    ReadProspect();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Back and the home arrow both route here, so finish always sets ProspectFragment.proMenu to
     * "Report" before launching that screen with a slide-left animation, and only then closes this
     * activity.
     */
    @Override
    public void finish() {
        ProspectFragment.proMenu = "Report";
        Intent intent = new Intent(this, ProspectFragment.class);
        Bundle bndlanimation = ActivityOptions.makeCustomAnimation(this,R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
        startActivity(intent,bndlanimation);
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        // The home arrow is handled by calling finish, but the call still falls through to the
        // superclass afterwards.
        if(id== android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
       finish();
    }

    /**
     * Returning true lets the options menu be shown even though nothing is added to it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


}

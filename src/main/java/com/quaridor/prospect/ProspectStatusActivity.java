/*
 * Shows a prospect's activities in three swipeable pages whose action-bar tabs and pager stay in
 * sync in both directions. Other screens fill the public static fields before or while this screen
 * is open. The overridden finish reads those fields to choose which screen to open next and which
 * extras to pass. Back, the home button and the dialog's Close button all leave through finish, so
 * they share that routing.
 */
package com.quaridor.prospect;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.quaridor.R;
import com.quaridor.adapter.ProspectUpdateStatusTabsPagerAdapter;
import com.quaridor.utils.Constant;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.Util;

public class ProspectStatusActivity extends AppCompatActivity implements
        ActionBar.TabListener {

    private ViewPager viewPager;
    private ProspectUpdateStatusTabsPagerAdapter mAdapter;
    private ActionBar actionBar;
    /**
     * A tab's index in this array is the pager position it shows, because onTabSelected and
     * onPageSelected pass the same index between tab and pager.
     */
    private String[] tabs = {"Activity List", "Pending Activity", "Updated Activity"};
    private String[] tabg = {"List", "Pending", "All"};
    /**
     * These static fields outlive any single instance, and finish reads them when leaving.
     * prospMenu picks the destination and the rest become intent extras, so callers must set them
     * before the user leaves this screen.
     */
    public static String prospMenu, prospAct, prospName, prospDate, prospTime,
            prospType, prospMobile, AgentClient, prospAId, prospId, prospOpen, prospTask, prospdesc, pId;
    public static String id;

    /**
     * Holds whatever callers store through the accessors below; nothing in this class reads it.
     */
    String TabDataEntry;

    public void setDataEntryTab(String value) {
        this.TabDataEntry = value;
    }

    public String getDataEntryTab() {
        return TabDataEntry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prospect);

        // This resets the route on every creation, so finish goes to ProspectFragment unless other
        // code changes prospMenu after this point.
        prospMenu = "First";

        viewPager = findViewById(R.id.prospectPager);

        actionBar = getSupportActionBar();
        mAdapter = new ProspectUpdateStatusTabsPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(mAdapter);


        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setTitle(R.string.ProspectActStatus_name);
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);


            // Adding Tabs
            for (String tab_name : tabs) {
                actionBar.addTab(actionBar.newTab().setText(tab_name)
                        .setTabListener(this));
            }

            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.prospect_green)));

            // This restores the tab saved under the "tab" key and falls back to the first tab.
            // Selecting it calls onTabSelected, which moves the pager to match.
            if (savedInstanceState != null) {
                actionBar.setSelectedNavigationItem(savedInstanceState.getInt("tab", 0));
            }
        }

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        FontChange.setfont(this, findViewById(android.R.id.content),
                "fonts/robotoregular.ttf");
        /**
         * on swiping the viewpager make respective tab selected
         * */
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // on changing the page
                // make respected tab selected

                if (actionBar != null) {
                    actionBar.setSelectedNavigationItem(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        Util.statusBarColor(this, R.color.prospect_green);
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // The tab position is used as the page index directly, so the adapter's page order must
        // match the tabs array.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void finish() {
        // The target depends on prospMenu, compared without regard to case. For example, "update"
        // and "Update" both open ActivityStatusUpdate with "pMenu" set to "Update".
        Intent myintent = null;
        if (prospMenu.equalsIgnoreCase("first")) {
            myintent = new Intent(ProspectStatusActivity.this, ProspectFragment.class);
        } else if (prospMenu.equalsIgnoreCase("Update")) {
            myintent = new Intent(ProspectStatusActivity.this, ActivityStatusUpdate.class);
            myintent.putExtra("pMenu", "Update");
            myintent.putExtra("pID", prospId);
            myintent.putExtra("aID", prospAId);
            myintent.putExtra("PName", prospName);
            myintent.putExtra("PDate", prospDate);
            myintent.putExtra("PTime", prospTime);
            myintent.putExtra("PType", prospType);
            myintent.putExtra("PMobile", prospMobile);
            myintent.putExtra("PAgentClient", AgentClient);
        } else if (prospMenu.equalsIgnoreCase("Activity")) {
            myintent = new Intent(ProspectStatusActivity.this, ProspectActivity.class);
            myintent.putExtra("aID", prospAId);
            myintent.putExtra("PMobile", prospMobile);
            myintent.putExtra("PName", prospName);
            myintent.putExtra("PAgentClient", AgentClient);
            myintent.putExtra("pID", pId);
            // "aView" is added only when prospAct is set. It is then cleared, so a later exit
            // through this branch does not pass an old value.
            if (prospAct != null) {
                myintent.putExtra("aView", prospAct);
            }
            prospAct = null;
        } else if (prospMenu.equalsIgnoreCase("UpdateStatus")) {
            myintent = new Intent(ProspectStatusActivity.this, ActivityStatusUpdate.class);
            myintent.putExtra("pMenu", "UpdateStatus");
            myintent.putExtra("pID", prospId);
            myintent.putExtra("aID", prospAId);
            myintent.putExtra("PName", prospName);
            myintent.putExtra("PDate", prospDate);
            myintent.putExtra("PTime", prospTime);
            myintent.putExtra("PType", prospType);
            myintent.putExtra("PPStatus", prospOpen);
            myintent.putExtra("PTask", prospTask);
            myintent.putExtra("PDesc", prospdesc);
            myintent.putExtra("PAgentClient", AgentClient);
        }


        // The slide animation is passed as an options bundle to the next screen's start.
        ActivityOptions options =
                ActivityOptions.makeCustomAnimation(ProspectStatusActivity.this, R.anim.slide_in_left, R.anim.slide_out_left);
        startActivity(myintent, options.toBundle());
        // The next screen is started first, and then this one is closed, so the user does not come
        // back here with Back.
        super.finish();
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The Up arrow leaves through the same routing as Back. The method returns true for
            // every item, including ones it does not handle.
            case android.R.id.home:
                finish();
                break;
            default:
                break;

        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back skips the default behaviour and uses the routed finish, so it opens the chosen
        // screen instead of just popping back.
        finish();
    }

    /**
     * Shows a notice that cannot be dismissed except with its Close button.
     */
    public void showDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        //Aler Title
        alertDialogBuilder.setTitle(Constant.APP_NAME);

        //Aler Icon
        alertDialogBuilder.setIcon(R.drawable.launcge_icon);

        //Alert Message
        alertDialogBuilder.setMessage("We are currently working on this feature. Will be releasing it shortly");
        alertDialogBuilder.setNegativeButton("Close", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Closing the dialog also leaves the screen through the routed finish.
                finish();

            }
        });
        alertDialogBuilder.setCancelable(false);


        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}

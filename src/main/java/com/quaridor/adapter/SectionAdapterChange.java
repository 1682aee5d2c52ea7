/*
 * Fills a RecyclerView with dashboard option tiles, one per entry in a list supplied by the
 * caller, and turns a tap on a tile into an activity launch. onBindViewHolder writes each tile's
 * name and model icon, then calls applySelectionStyle, which swaps the icon and its circular
 * background depending on whether the tile is the one last tapped. The adapter tracks that tile's
 * position in row_index. A tap stores the new row_index, asks for a full rebind, zeroes the item's
 * content count and walks a fixed chain of name and parent-ID checks to choose the target activity
 * and its intent extras. ClearCountAsync zeroes one named counter in the stored
 * KnowledgeCountRealmModel on a worker thread, then hides the holder's notification layout, and
 * shares the adapter's realm field to do so.
 */
package com.quaridor.adapter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.bimagyan.ActivityArticles;
import com.quaridor.bimagyan.ActivityNews;
import com.quaridor.bimagyan.Activity_Saving_Calculator;
import com.quaridor.bimagyan.AudioVideoActivity;
import com.quaridor.bimagyan.DigitalCardActivity;
import com.quaridor.bimagyan.EventChangeActivity;
import com.quaridor.bimagyan.SubSectionChangeActivity;
import com.quaridor.model.DashBoardOptions;
import com.quaridor.model.KnowledgeCountRealmModel;
import com.quaridor.utils.Constant;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.Util;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * The adapter keeps no copy of the options. Every bind, tap and item count reads the caller's
 * ArrayList directly, so the caller must call one of the notify methods after adding, removing or
 * reordering entries, or RecyclerView's view of the list goes stale.
 */
public class SectionAdapterChange extends RecyclerView.Adapter<SectionAdapterChange.ViewHolder> {

    /**
     * Used to start every target activity, to build the slide animation options, to show the toast
     * and, through the inner ViewHolder, to load the item font. Inflation uses the parent's
     * context instead.
     */
    private Context context;
    /**
     * Stored by reference, not copied, so the setContentCount(0) made on a tap changes the
     * caller's own model objects, and any later change the caller makes is seen on the next bind.
     */
    private ArrayList<DashBoardOptions> dashBoardOptions;
    /**
     * Package-private and not set by the adapter itself: only the ClearCountAsync constructor
     * assigns it and only that task's onPostExecute closes it, so each task's constructor replaces
     * whatever instance the field held before.
     */
    Realm realm;
    /**
     * -1 means no tile is selected. Positions start at 0, so -1 never equals a bound position, and
     * every tile draws in the unselected style until the first tap sets a real position.
     */
    private int row_index=-1;

    /**
     * Takes the list as given: no null or empty check is made here, so a null list fails at the
     * first getItemCount call, while an empty list simply shows no tiles.
     */
    public SectionAdapterChange(Context context, ArrayList<DashBoardOptions> dashBoardOptions) {
        this.dashBoardOptions = dashBoardOptions;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the layout parameters of
        // item_layout_common_change apply while RecyclerView stays the one that attaches the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_common_change, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The icon from the model is set first. applySelectionStyle replaces it only for names it
        // knows, so an unknown name keeps this icon.
        holder.tv_option_name.setText(dashBoardOptions.get(position).getName());
        holder.iv_option.setImageResource(dashBoardOptions.get(position).getIcon());


        // Only the tile whose position equals row_index is styled as selected. For example, after
        // a tap on position 3, row_index is 3, so binding position 3 passes true and positions 0,
        // 1, 2 and 4 pass false.
        if (row_index == position) {
            applySelectionStyle(dashBoardOptions.get(position).getName(), holder.iv_option, true,holder,dashBoardOptions,position);
        } else {
            applySelectionStyle(dashBoardOptions.get(position).getName(), holder.iv_option, false,holder,dashBoardOptions,position);
        }

        // A fresh listener is set on every bind and captures this bind's position, so the click
        // always acts on the entry that was bound last into this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tapped position is stored before the rebind so that the coming
                // onBindViewHolder calls see it. notifyDataSetChanged then rebinds every visible
                // tile, which returns the previously selected tile to its unselected icon;
                // rebinding only the tapped tile would leave the old one styled as selected.
                row_index=position;
                notifyDataSetChanged();


                // Util.sectionNameKey is given the tapped item's name before any activity starts,
                // and the content count is then zeroed on the shared model object, so both happen
                // whatever branch below is taken.
                Util.sectionNameKey(dashBoardOptions.get(position).getName());
                dashBoardOptions.get(position).setContentCount(0);




                // The chain below is tested top to bottom and the first match wins. Name checks
                // for M_Classroom and the seven calculator and locator names come before every
                // parent-ID check, so such an item goes to its screen whatever its parent ID;
                // Marketing_SMS, LIC_Circulars, Digital_Card, Congratulation_Greet and Mix_Plan
                // are matched only after all the parent-ID branches above them have failed.
                if (dashBoardOptions.get(position).getName().equals(Constant.M_Classroom)){
                    // Opens AudioVideoActivity with the item's own name, parent ID, sub-menu ID
                    // and section name, unchanged.
                    Intent intent = new Intent(context, AudioVideoActivity.class);
                    // Every branch builds this same options Bundle: slide_in_left for the entering
                    // screen and slide_out_left for the leaving one. It only takes effect because
                    // it is passed as the second argument of startActivity.
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SUB_MENU_ID,dashBoardOptions.get(position).getSubMenuID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    context.startActivity(intent,bndlanimation);
                }else if (dashBoardOptions.get(position).getName().equals(Constant.Goal_Savings_Needed_Calculator)){

                    // Seven names open this one activity with the same three extras and no
                    // SUB_MENU_ID or SECTION_COLOR, so the receiving activity has to tell them
                    // apart by the DASHBOARD name it is given.
                    Intent intent = new Intent(context, Activity_Saving_Calculator.class);
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    context.startActivity(intent,bndlanimation);


                }else if (dashBoardOptions.get(position).getName().equals(Constant.Body_Mass_Index)){

                    // Same target and extras as the savings calculator branch; only the DASHBOARD
                    // value differs.
                    Intent intent = new Intent(context, Activity_Saving_Calculator.class);
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    context.startActivity(intent,bndlanimation);

                }else if (dashBoardOptions.get(position).getName().equals(Constant.Recurring_Deposit)){

                    // Same target and extras as the savings calculator branch; only the DASHBOARD
                    // value differs.
                    Intent intent = new Intent(context, Activity_Saving_Calculator.class);
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    context.startActivity(intent,bndlanimation);

                }else if (dashBoardOptions.get(position).getName().equals(Constant.Fixed_Deposit)){

                    // Same target and extras as the savings calculator branch; only the DASHBOARD
                    // value differs.
                    Intent intent = new Intent(context, Activity_Saving_Calculator.class);
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    context.startActivity(intent,bndlanimation);

                }else if (dashBoardOptions.get(position).getName().equals(Constant.Doctor_Locators)){

                    // Locator entries also open Activity_Saving_Calculator rather than a screen of
                    // their own, with the same three extras.
                    Intent intent = new Intent(context, Activity_Saving_Calculator.class);
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    context.startActivity(intent,bndlanimation);

                }else if (dashBoardOptions.get(position).getName().equals(Constant.Branch_Locators)){

                    // Same target and extras as the Doctor_Locators branch; only the DASHBOARD
                    // value differs.
                    Intent intent = new Intent(context, Activity_Saving_Calculator.class);
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    context.startActivity(intent,bndlanimation);

                }else if (dashBoardOptions.get(position).getName().equals(Constant.Children_Future_Calculator)){

                    // Same target and extras as the savings calculator branch; only the DASHBOARD
                    // value differs.
                    Intent intent = new Intent(context, Activity_Saving_Calculator.class);
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    context.startActivity(intent,bndlanimation);


                }else if (dashBoardOptions.get(position).getName().equals(Constant.Welth_Value_Calculator)){

                    // Last of the name checks that route to Activity_Saving_Calculator; items not
                    // matched by name so far are tested by parent ID from here on.
                    Intent intent = new Intent(context, Activity_Saving_Calculator.class);
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    context.startActivity(intent,bndlanimation);


                }else if (dashBoardOptions.get(position).getParentID()==Constant.Articles_ID){
                    // The Articles_ID and News_ID branches are reached only by items whose names
                    // matched none of the checks above.
                    Intent intent = new Intent(context, ActivityArticles.class);
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SUB_MENU_ID,dashBoardOptions.get(position).getSubMenuID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    context.startActivity(intent,bndlanimation);
                }else if (dashBoardOptions.get(position).getParentID()==Constant.News_ID){
                    // Passes the same four extras as the Articles_ID branch, but opens
                    // ActivityNews.
                    Intent intent = new Intent(context, ActivityNews.class);
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SUB_MENU_ID,dashBoardOptions.get(position).getSubMenuID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    context.startActivity(intent,bndlanimation);
                }else if (dashBoardOptions.get(position).getParentID()==Constant.Personalized_Concepts_ID){
                    // Personalized concepts pass SECTION_COLOR as well, and FROM is set to
                    // NON_FROM_EVENT, which separates this route from the event routes that open
                    // EventChangeActivity.
                    Intent intent = new Intent(context, SubSectionChangeActivity.class);
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SUB_MENU_ID,dashBoardOptions.get(position).getSubMenuID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    intent.putExtra(Constant.SECTION_COLOR,dashBoardOptions.get(position).getSectionColor());
                    intent.putExtra(Constant.FROM,Constant.NON_FROM_EVENT);
                    context.startActivity(intent,bndlanimation);
                }else if (dashBoardOptions.get(position).getParentID()==Constant.Personalized_Greetings_ID){
                    // Unlike the greeting categories further down, this branch keeps the item's
                    // own parent ID, sends POSITION as a fixed 0 and marks FROM as FROM_EVENT.
                    Intent intent = new Intent(context, EventChangeActivity.class);
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SUB_MENU_ID,dashBoardOptions.get(position).getSubMenuID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    intent.putExtra(Constant.SECTION_COLOR,dashBoardOptions.get(position).getSectionColor());
                    intent.putExtra(Constant.POSITION,0);
                    intent.putExtra(Constant.FROM,Constant.FROM_EVENT);
                    context.startActivity(intent,bndlanimation);
                }else if (dashBoardOptions.get(position).getParentID()==Constant.My_Content_ID){
                    // Same target and extras as the Personalized_Concepts_ID branch except that
                    // SECTION_COLOR is not sent.
                    Intent intent = new Intent(context, SubSectionChangeActivity.class);
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SUB_MENU_ID,dashBoardOptions.get(position).getSubMenuID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    intent.putExtra(Constant.FROM,Constant.NON_FROM_EVENT);
                    context.startActivity(intent,bndlanimation);
                }else if (dashBoardOptions.get(position).getParentID()==Constant.Agency_Marketing_ID ||
                        dashBoardOptions.get(position).getParentID()==Constant.Appreciation_ID ||

                        dashBoardOptions.get(position).getParentID()==Constant.Success_Stories_ID){

                    // These three parent IDs are remapped before launch: PARENT_ID is replaced by
                    // Leaders_Corner_ID, the item's parent ID moves into SUB_MENU_ID, and the
                    // item's own getSubMenuID value is not sent. For example, an item with parent
                    // Appreciation_ID arrives with PARENT_ID = Leaders_Corner_ID and SUB_MENU_ID =
                    // Appreciation_ID.
                    Intent intent = new Intent(context, SubSectionChangeActivity.class);
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,Constant.Leaders_Corner_ID);
                    intent.putExtra(Constant.SUB_MENU_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    intent.putExtra(Constant.SECTION_COLOR,dashBoardOptions.get(position).getSectionColor());
                    intent.putExtra(Constant.FROM,Constant.NON_FROM_EVENT);
                    context.startActivity(intent,bndlanimation);

                }
                else if(dashBoardOptions.get(position).getParentID()==Constant.Festivals_ID ||
                        dashBoardOptions.get(position).getParentID()==Constant.Birthday_ID ||
                        dashBoardOptions.get(position).getParentID()==Constant.Anniversary_ID ||
                        dashBoardOptions.get(position).getParentID()==Constant.Occasions_ID ||
                        dashBoardOptions.get(position).getParentID()==Constant.Special_Days_ID ||
                        dashBoardOptions.get(position).getParentID()==Constant.Thank_you_ID ||
                        dashBoardOptions.get(position).getParentID()==Constant.General_Greet_ID ||
                        dashBoardOptions.get(position).getParentID()==Constant.Appreciation_Greet_ID ||
                        dashBoardOptions.get(position).getParentID()==Constant.Reminder_greed_ID ||
                        dashBoardOptions.get(position).getParentID()==Constant.Emotions_greed_ID){
                    // All ten greeting category IDs share one route: PARENT_ID becomes
                    // Greetings_ID and the category ID moves into SUB_MENU_ID, with FROM_SECTION
                    // as the origin and no SECTION_COLOR.
                    Intent intent = new Intent(context, EventChangeActivity.class);
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,Constant.Greetings_ID);
                    intent.putExtra(Constant.SUB_MENU_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    intent.putExtra(Constant.FROM,Constant.FROM_SECTION);
                    // The adapter position of the tapped tile is sent, not a fixed value. For
                    // example, a Birthday_ID tile at position 2 arrives with PARENT_ID =
                    // Greetings_ID, SUB_MENU_ID = Birthday_ID and POSITION = 2.
                    intent.putExtra(Constant.POSITION,position);
                    context.startActivity(intent,bndlanimation);
                }else if(dashBoardOptions.get(position).getName().equals(Constant.Marketing_SMS)){
                    // Matched by name, and only after every parent-ID branch above has failed;
                    // PARENT_ID is forced to Marketing_SMS_ID while SUB_MENU_ID keeps the item's
                    // own value.
                    Intent intent = new Intent(context, SubSectionChangeActivity.class);
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,Constant.Marketing_SMS_ID);
                    intent.putExtra(Constant.SUB_MENU_ID,dashBoardOptions.get(position).getSubMenuID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    intent.putExtra(Constant.FROM,Constant.NON_FROM_EVENT);
                    context.startActivity(intent,bndlanimation);

                }
                else if(dashBoardOptions.get(position).getParentID()==Constant.Sales_Tip_ID){
                    // Both IDs are fixed constants here, Leaders_Corner_ID as parent and
                    // Sales_Tip_ID as sub-menu, so the item's own sub-menu ID is ignored, and FROM
                    // is FROM_SUB_SECTION rather than NON_FROM_EVENT.
                    Intent intent = new Intent(context, SubSectionChangeActivity.class);
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
                    intent.putExtra(Constant.DASHBOARD, dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID, Constant.Leaders_Corner_ID);
                    intent.putExtra(Constant.SUB_MENU_ID, Constant.Sales_Tip_ID);
                    intent.putExtra(Constant.FROM, Constant.FROM_SUB_SECTION);
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    context.startActivity(intent, bndlanimation);
                }
                else if (dashBoardOptions.get(position).getName().equals(Constant.LIC_Circulars)) {
                    // Passes the item's IDs and section name through unchanged to
                    // SubSectionChangeActivity with FROM set to NON_FROM_EVENT.
                    Intent intent = new Intent(context, SubSectionChangeActivity.class);
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
                    intent.putExtra(Constant.DASHBOARD, dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID, dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SUB_MENU_ID, dashBoardOptions.get(position).getSubMenuID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    intent.putExtra(Constant.FROM, Constant.NON_FROM_EVENT);
                    context.startActivity(intent, bndlanimation);
                }else if (dashBoardOptions.get(position).getName().equals(Constant.Digital_Card)) {
                    // Opens DigitalCardActivity with the item's IDs, and after startActivity
                    // returns it also shows a long toast with fixed text through the adapter's
                    // context.
                    Intent intent = new Intent(context, DigitalCardActivity.class);
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
                    intent.putExtra(Constant.DASHBOARD, dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID, dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SUB_MENU_ID, dashBoardOptions.get(position).getSubMenuID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    intent.putExtra(Constant.FROM, Constant.NON_FROM_EVENT);
                    context.startActivity(intent, bndlanimation);
                    Toast.makeText(context,"Digital Card",Toast.LENGTH_LONG).show();;
                }
                else if(dashBoardOptions.get(position).getName().equals(Constant.Congratulation_Greet)&&
                        dashBoardOptions.get(position).getParentID()==Constant.Congratulation_greed_ID){
                    // Both the name and the parent ID must match. An item with this name but a
                    // different parent ID falls through to the Mix_Plan, Daily_Motivation_ID and
                    // default checks below.
                    Intent intent = new Intent(context, SubSectionChangeActivity.class);
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SUB_MENU_ID,dashBoardOptions.get(position).getSubMenuID());
                    intent.putExtra(Constant.SECTION_NAME,dashBoardOptions.get(position).getSectionName());
                    intent.putExtra(Constant.SECTION_COLOR,dashBoardOptions.get(position).getSectionColor());
                    intent.putExtra(Constant.FROM,Constant.NON_FROM_EVENT);
                    context.startActivity(intent,bndlanimation);
                }

                else if (dashBoardOptions.get(position).getName().equals(Constant.Mix_Plan)) {
                    // The Personalised_Brochure test picks between two branches, and both send
                    // SubSectionChangeActivity the same extras, so either way the same screen
                    // opens with the item's own IDs.
                    if(!dashBoardOptions.get(position).getSectionName().equals(Constant.Personalised_Brochure)) {
                        Intent intent = new Intent(context, SubSectionChangeActivity.class);
                        Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
                        intent.putExtra(Constant.DASHBOARD, dashBoardOptions.get(position).getName());
                        intent.putExtra(Constant.PARENT_ID, dashBoardOptions.get(position).getParentID());
                        intent.putExtra(Constant.SUB_MENU_ID, dashBoardOptions.get(position).getSubMenuID());
                        intent.putExtra(Constant.SECTION_NAME, dashBoardOptions.get(position).getSectionName());
                        intent.putExtra(Constant.FROM, Constant.NON_FROM_EVENT);
                        context.startActivity(intent, bndlanimation);
                    }else {
                        Intent intent = new Intent(context, SubSectionChangeActivity.class);
                        Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
                        intent.putExtra(Constant.DASHBOARD, dashBoardOptions.get(position).getName());
                        intent.putExtra(Constant.PARENT_ID, dashBoardOptions.get(position).getParentID());
                        intent.putExtra(Constant.SUB_MENU_ID, dashBoardOptions.get(position).getSubMenuID());
                        intent.putExtra(Constant.SECTION_NAME, dashBoardOptions.get(position).getSectionName());
                        intent.putExtra(Constant.FROM, Constant.NON_FROM_EVENT);
                        context.startActivity(intent, bndlanimation);
                    }
                } else if(dashBoardOptions.get(position).getParentID()==Constant.Daily_Motivation_ID){
                    // Sends the item's own IDs and section name with FROM set to NON_FROM_EVENT.
                    Intent intent = new Intent(context, SubSectionChangeActivity.class);
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,R.anim.slide_out_left).toBundle();
                    intent.putExtra(Constant.DASHBOARD,dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID,dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SUB_MENU_ID,dashBoardOptions.get(position).getSubMenuID());
                    intent.putExtra(Constant.SECTION_NAME, dashBoardOptions.get(position).getSectionName());
                    intent.putExtra(Constant.FROM,Constant.NON_FROM_EVENT);
                    context.startActivity(intent,bndlanimation);
                }
                else{
                    // Any item that matched nothing above, for example an unlisted name under an
                    // unlisted parent ID, opens SubSectionChangeActivity with its own name, IDs
                    // and section name, so no tap is left without a screen.
                    Intent intent = new Intent(context, SubSectionChangeActivity.class);
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
                    intent.putExtra(Constant.DASHBOARD, dashBoardOptions.get(position).getName());
                    intent.putExtra(Constant.PARENT_ID, dashBoardOptions.get(position).getParentID());
                    intent.putExtra(Constant.SUB_MENU_ID, dashBoardOptions.get(position).getSubMenuID());
                    intent.putExtra(Constant.SECTION_NAME, dashBoardOptions.get(position).getSectionName());
                    intent.putExtra(Constant.FROM, Constant.NON_FROM_EVENT);
                    context.startActivity(intent, bndlanimation);
                }

            }
        });
    }



    /*
     * Change the icon if item is not selected and selected item
     *
     * */
    private void applySelectionStyle(String name, ImageView iv_option, Boolean isSeleted, ViewHolder viewHolder, ArrayList<DashBoardOptions> dashBoardOptionsList, int position) {

        // Works in two steps: first the tile's section color string is turned into a circular
        // background drawable, then the item name picks the icon. Selected tiles get a white icon
        // on that colored circle; unselected tiles get a colored icon on a white circle. Only
        // linear_opt_img is changed; a name matched nowhere leaves both the icon set in
        // onBindViewHolder and whatever background the recycled holder had before.
        int backgroundRes = 0; // Initialize the variable


        // Colors are matched exactly and case-sensitively, including the space in "RED BLOOD". Any
        // other value, such as "GREEN" or "red", leaves backgroundRes at 0. A null section color
        // throws NullPointerException at this first comparison.
        if (dashBoardOptionsList.get(position).getSectionColor().equals("ORANGE")) {
            backgroundRes = R.drawable.circular_background_orange;

        } else if (dashBoardOptionsList.get(position).getSectionColor().equals("RED")) {
            backgroundRes = R.drawable.circular_background_red;

        } else if (dashBoardOptionsList.get(position).getSectionColor().equals("YELLOW")) {
            backgroundRes = R.drawable.circular_background_yellow;

        } else if (dashBoardOptionsList.get(position).getSectionColor().equals("BLUE")) {
            backgroundRes = R.drawable.circular_background_blue;

        } else if (dashBoardOptionsList.get(position).getSectionColor().equals("RED BLOOD")) {
            backgroundRes = R.drawable.circular_background_redblood;
        }

        // In the selected style the circle takes backgroundRes. If no color matched, backgroundRes
        // is 0 and setBackgroundResource(0) removes the background, so the white icon shows with
        // no circle behind it.
        if (isSeleted) {
            // These are separate if statements, not an else-if chain, so every matching name runs
            // in order and the last one to match sets the final icon. The first five checks use
            // case-sensitive equals; the rest use equalsIgnoreCase.
            if (name.equals(Constant.Concepts)) {
                iv_option.setImageResource(R.drawable.ic_personalised_concept_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equals(Constant.LIC_Circulars)) {
                iv_option.setImageResource(R.drawable.ic_lic_circular_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equals(Constant.Digital_Card)) {
                iv_option.setImageResource(R.drawable.ic_digital_card_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            // Mix_Plan is tested here with equals and again further down with equalsIgnoreCase.
            // Both set the same drawable and background, so together they act as one
            // case-insensitive match.
            if (name.equals(Constant.Mix_Plan)) {
                iv_option.setImageResource(R.drawable.ic_mix_plan_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equals(Constant.LIC_Plans)) {
                iv_option.setImageResource(R.drawable.ic_lic_plan_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.M_Classroom)){
                iv_option.setImageResource(R.drawable.ic_m_classroom_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Articles)){
                iv_option.setImageResource(R.drawable.ic_article_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            // News is matched here and again further down with the same drawable and background,
            // so the second match leaves the result unchanged.
            if (name.equalsIgnoreCase(Constant.News)){
                iv_option.setImageResource(R.drawable.ic_news_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            // Marketing_SMS is matched here and again further down with the same drawable and
            // background, so the result is the same either way.
            if (name.equalsIgnoreCase(Constant.Marketing_SMS)){
                iv_option.setImageResource(R.drawable.ic_marketing_sms_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Personalized_Concepts)) {
                iv_option.setImageResource(R.drawable.ic_personalised_concept_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Personalized_Greetings)) {
                iv_option.setImageResource(R.drawable.ic_personalised_greetings_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.My_Content)){
                iv_option.setImageResource(R.drawable.ic_my_content_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Mix_Plan)){
                iv_option.setImageResource(R.drawable.ic_mix_plan_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Birthday)){
                iv_option.setImageResource(R.drawable.ic_birthday_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Festivals)){
                iv_option.setImageResource(R.drawable.ic_festival_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Anniversary)){
                iv_option.setImageResource(R.drawable.ic_anniversary_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Occasions)){
                iv_option.setImageResource(R.drawable.ic_occasions_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Special_Days)){
                iv_option.setImageResource(R.drawable.ic_spl_days_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Thank_you)){
                iv_option.setImageResource(R.drawable.ic_thankyou_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Reminders_Greet)){
                iv_option.setImageResource(R.drawable.ic_reminders_greed_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Emotions_Greet)){
                iv_option.setImageResource(R.drawable.ic_emossion_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            // The selected Congratulation_Greet tile uses ic_congratulation, with no _white
            // variant; the unselected tile below uses ic_congratulation_orange.
            if (name.equalsIgnoreCase(Constant.Congratulation_Greet)){
                iv_option.setImageResource(R.drawable.ic_congratulation);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Appreciation)){
                iv_option.setImageResource(R.drawable.ic_appreciation_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.General)){
                iv_option.setImageResource(R.drawable.ic_general_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Agency_Marketing)){
                iv_option.setImageResource(R.drawable.ic_agency_marketing_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Success_Stories)){
                iv_option.setImageResource(R.drawable.ic_success_stories_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Sales_Tip)){
                iv_option.setImageResource(R.drawable.ic_sales_tip_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Marketing_SMS)){
                iv_option.setImageResource(R.drawable.ic_marketing_sms_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.News)){
                iv_option.setImageResource(R.drawable.ic_news_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            // The calculator and locator names each map to one fixed white icon; their section
            // color only affects the circle behind it.
            if (name.equalsIgnoreCase(Constant.Body_Mass_Index)){
                iv_option.setImageResource(R.drawable.ic_body_mass_index_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Goal_Savings_Needed_Calculator)){
                iv_option.setImageResource(R.drawable.ic_savings_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Children_Future_Calculator)){
                iv_option.setImageResource(R.drawable.ic_children_future_cost_calculator_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Welth_Value_Calculator)){
                iv_option.setImageResource(R.drawable.ic_wealth_value_calculator_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Branch_Locators)){
                iv_option.setImageResource(R.drawable.ic_branch_locator_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Fixed_Deposit)){
                iv_option.setImageResource(R.drawable.ic_fixed_deposit_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Doctor_Locators)){
                iv_option.setImageResource(R.drawable.ic_doctor_locator_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }
            if (name.equalsIgnoreCase(Constant.Recurring_Deposit)){
                iv_option.setImageResource(R.drawable.ic_recurring_depo_white);
                viewHolder.linear_opt_img.setBackgroundResource(backgroundRes);
            }

        } else {

            // In the unselected style every matched name gets the white circle, and backgroundRes
            // is used only to choose between icon colors for Mix_Plan_Knowledge, Appreciation and
            // General. As above, each matching if runs, so a later match overwrites an earlier
            // one.
            if (name.equals(Constant.Concepts)) {
                iv_option.setImageResource(R.drawable.ic_concept_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            if (name.equals(Constant.Digital_Card)) {
                iv_option.setImageResource(R.drawable.ic_digital_card_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equals(Constant.LIC_Circulars)) {
                iv_option.setImageResource(R.drawable.ic_lic_circular_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            // This branch tests Mix_Plan_Knowledge, while the selected branch tests Mix_Plan. For
            // example, section "RED" gives ic_mix_plan_red, and "YELLOW", "BLUE" or an unmatched
            // color gives ic_mix_plan_yellow.
            if (name.equals(Constant.Mix_Plan_Knowledge)) {
                if (backgroundRes == R.drawable.circular_background_red) {
                    iv_option.setImageResource(R.drawable.ic_mix_plan_red);
                } else {
                    iv_option.setImageResource(R.drawable.ic_mix_plan_yellow);
                }
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equals(Constant.LIC_Plans)) {
                iv_option.setImageResource(R.drawable.ic_lic_plan_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.M_Classroom)){
                iv_option.setImageResource(R.drawable.ic_m_classroom_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Articles)){
                iv_option.setImageResource(R.drawable.ic_article_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            // News first gets the greetings drawable here, but the later News check replaces it
            // with ic_news_red, so an unselected News tile ends up with ic_news_red.
            if (name.equalsIgnoreCase(Constant.News)){
                iv_option.setImageResource(R.drawable.greetings);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            // LIC_VS_Others has no later check, so its unselected tile keeps the greetings
            // drawable; it has no selected-style case, so when selected it keeps the model icon.
            if (name.equalsIgnoreCase(Constant.LIC_VS_Others)){
                iv_option.setImageResource(R.drawable.greetings);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            // As with News, the later Marketing_SMS check replaces this drawable, so the final
            // unselected icon is ic_marketing_sms_red.
            if (name.equalsIgnoreCase(Constant.Marketing_SMS)){
                iv_option.setImageResource(R.drawable.greetings);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Personalized_Concepts)) {
                iv_option.setImageResource(R.drawable.ic_personalised_concept_yellow);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Personalized_Greetings)) {
                iv_option.setImageResource(R.drawable.ic_personalised_greetings_yellow);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.My_Content)){
                iv_option.setImageResource(R.drawable.ic_my_content_yellow);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Birthday)){
                iv_option.setImageResource(R.drawable.ic_birthday_orange);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Festivals)){
                iv_option.setImageResource(R.drawable.ic_festival_orange);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Anniversary)){
                iv_option.setImageResource(R.drawable.ic_anniversary_orange);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Occasions)){
                iv_option.setImageResource(R.drawable.ic_occasions_orange);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Special_Days)){
                iv_option.setImageResource(R.drawable.ic_spl_days_orange);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Thank_you)){
                iv_option.setImageResource(R.drawable.ic_thankyou_orange);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Reminders_Greet)){
                iv_option.setImageResource(R.drawable.ic_reminders_greed);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Emotions_Greet)){
                iv_option.setImageResource(R.drawable.ic_emossion);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Congratulation_Greet)){
                iv_option.setImageResource(R.drawable.ic_congratulation_orange);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            // The icon follows the section color: "YELLOW" gives ic_appreciation_yellow, "ORANGE"
            // gives ic_appreciation_orange, and "BLUE", "RED", "RED BLOOD" or an unmatched color
            // all give ic_appreciation_blue.
            if (name.equalsIgnoreCase(Constant.Appreciation)){
                if (backgroundRes == R.drawable.circular_background_yellow) {
                    iv_option.setImageResource(R.drawable.ic_appreciation_yellow);
                } else if (backgroundRes == R.drawable.circular_background_orange) {
                    iv_option.setImageResource(R.drawable.ic_appreciation_orange);
                }else {
                    iv_option.setImageResource(R.drawable.ic_appreciation_blue);
                }
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            // "ORANGE" gives ic_general_orange; every other value, including an unmatched color,
            // gives ic_general_red.
            if (name.equalsIgnoreCase(Constant.General)){
                if (backgroundRes == R.drawable.circular_background_orange) {
                    iv_option.setImageResource(R.drawable.ic_general_orange);
                }else {
                    iv_option.setImageResource(R.drawable.ic_general_red);
                }
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Agency_Marketing)){
                iv_option.setImageResource(R.drawable.ic_agency_marketing_blue);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Success_Stories)){
                iv_option.setImageResource(R.drawable.ic_success_stories_blue);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Sales_Tip)){
                iv_option.setImageResource(R.drawable.ic_sales_tip_blue);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Marketing_SMS)){
                iv_option.setImageResource(R.drawable.ic_marketing_sms_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            // Last News match, so this drawable is the one an unselected News tile shows.
            if (name.equalsIgnoreCase(Constant.News)){
                iv_option.setImageResource(R.drawable.ic_news_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Articles)){
                iv_option.setImageResource(R.drawable.ic_article_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            // Calculator and locator icons are fixed per name in both styles and do not depend on
            // the section color.
            if (name.equalsIgnoreCase(Constant.Body_Mass_Index)){
                iv_option.setImageResource(R.drawable.ic_body_mass_index_blood_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Goal_Savings_Needed_Calculator)){
                iv_option.setImageResource(R.drawable.ic_savings_redblood);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Children_Future_Calculator)){
                iv_option.setImageResource(R.drawable.ic_children_future_cost_calculator);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Welth_Value_Calculator)){
                iv_option.setImageResource(R.drawable.ic_wealth_value_calculator);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Branch_Locators)){
                iv_option.setImageResource(R.drawable.ic_branch_locator_redblood);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Fixed_Deposit)){
                iv_option.setImageResource(R.drawable.ic_fixed_deposit_redblood);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Doctor_Locators)){
                iv_option.setImageResource(R.drawable.ic_doctor_locator_redblood);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (name.equalsIgnoreCase(Constant.Recurring_Deposit)){
                iv_option.setImageResource(R.drawable.ic_recurring_depo_redblood);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

        }


    }


    @Override
    public int getItemCount() {
        // Reports the live size of the caller's list, so adding or removing entries needs a notify
        // call from the caller before RecyclerView's count matches.
        return dashBoardOptions.size();
    }

    /**
     * An inner, non-static class so that its constructor can reach the adapter's context for the
     * font.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_option_name, tv_notification_count;
        private ImageView iv_option;
        private LinearLayout linearNotification, linear_opt_img;

        public ViewHolder(View itemView) {
            super(itemView);
            // The OpenSans-Regular asset font is applied once, when the holder is created, so
            // rebinding a recycled holder does not apply it again.
            FontChange.setfont(context, itemView, "fonts/OpenSans-Regular.ttf");
            tv_option_name = itemView.findViewById(R.id.tv_option_name);
            tv_notification_count = itemView.findViewById(R.id.tv_notification_count);
            iv_option = itemView.findViewById(R.id.iv_option);
            // linearNotification is the view that ClearCountAsync hides once its counter has been
            // zeroed.
            linearNotification = itemView.findViewById(R.id.linear_notification);
            linear_opt_img =  itemView.findViewById(R.id.linear_opt_img);


        }

    }


    /**
     * Zeroes one counter of the stored KnowledgeCountRealmModel chosen by a string key, then hides
     * the notification layout of one holder. The constructor runs first and opens the adapter's
     * realm; doInBackground writes on a worker thread; onPostExecute runs on the main thread,
     * where the view change is made and that realm is closed.
     */
    class ClearCountAsync extends AsyncTask<Void, Void, Void> {

        /**
         * Compared with exact, case-sensitive equals in doInBackground, so it must be one of the
         * seven lowercase keys listed there to zero anything.
         */
        String key;
        /**
         * The holder whose notification layout is hidden when the write has finished.
         */
        ViewHolder viewHolder;

        ClearCountAsync(String k, ViewHolder viewHolder) {

            this.key = k;
            this.viewHolder = viewHolder;
            // Opens the default Realm into the adapter-level field, not a local one; the matching
            // close is in onPostExecute, so each task opens and closes its own instance through
            // that shared field.
            realm = Realm.getDefaultInstance();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // A separate local Realm is opened on the worker thread because Realm instances may be
            // used only on the thread that opened them; this local one shadows the field and is
            // closed before returning.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            // Reads the first stored counts row. When none exists yet, a new unmanaged object with
            // default values is built so that the write below creates the row.
            KnowledgeCountRealmModel counts = realm.where(KnowledgeCountRealmModel.class).findFirst();
            if (counts == null) {
                counts = new KnowledgeCountRealmModel();
            }
            // Each key is an independent exact check. For example, "news" zeroes only the news
            // count and leaves the six others as stored, while an unknown key zeroes nothing but
            // the object is still written. A null key throws NullPointerException here.
            if (key.equals("concept")) {
                counts.setConcept(0);
            }
            if (key.equals("mixplan")) {
                counts.setMixplan(0);
            }
            if (key.equals("mclass")) {
                counts.setMclass(0);
            }
            if (key.equals("news")) {
                counts.setNews(0);
            }
            if (key.equals("articles")) {
                counts.setArticles(0);
            }
            if (key.equals("plans")) {
                counts.setPlans(0);
            }
            if (key.equals("circulars")) {
                counts.setCirculars(0);
            }


            // copyToRealmOrUpdate runs inside the open transaction, stores the new object or
            // updates the existing one, and the commit makes the change visible to other Realm
            // instances before this one is closed.
            realm.copyToRealmOrUpdate(counts);
            realm.commitTransaction();
            realm.close();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread, where view changes belong, and hides the notification
            // layout of the holder given to the constructor.
            viewHolder.linearNotification.setVisibility(View.GONE);
            // Closes the instance opened in the constructor through the adapter field, not the
            // worker-thread one, which was already closed in doInBackground.
            realm.close();
        }
    }
}

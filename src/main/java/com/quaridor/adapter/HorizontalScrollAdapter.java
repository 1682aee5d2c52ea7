/*
 * Shows a horizontal strip of dashboard options, each an icon inside a circle with a name under
 * it, and highlights at most one position as selected. Before any tap, the highlighted position is
 * the one given to the constructor; after a tap, it is the tapped position. Binding a row sets the
 * name, the default icon and a white circle, then hands the row to applySelectionStyle. For each
 * name it recognises, that method swaps in a white icon on a coloured circle when the row is
 * selected, or a coloured icon on a white circle when it is not. A tap records the new position,
 * rebinds every row and reports the choice to the SectionList listener. ClearCountAsync writes a
 * zero knowledge count to Realm on a background thread, then hides the row's notification badge on
 * the main thread.
 */
package com.quaridor.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.apiinterface.SectionList;
import com.quaridor.model.DashBoardOptions;
import com.quaridor.model.KnowledgeCountRealmModel;
import com.quaridor.utils.Constant;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.Util;

import io.realm.Realm;

import java.util.ArrayList;

public class HorizontalScrollAdapter extends RecyclerView.Adapter<HorizontalScrollAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy, since the constructor assigns the reference. Setting
     * the content count on tap therefore changes objects the caller still holds.
     */
    private ArrayList<DashBoardOptions> dashBoardOptions;
    /**
     * Read by the ViewHolder constructor, which passes it to FontChange.setfont for every holder
     * it builds.
     */
    private Context context;
    // -1 until the user taps an option; then the tapped position
    private int row_index = -1;
    /**
     * Called once per tap, after the selection has been updated and a full rebind requested.
     */
    private SectionList sectionListListener;
    /**
     * Position highlighted on first display. onBindViewHolder consults it only while row_index is
     * still -1, so the first tap makes it irrelevant for the rest of the adapter's life.
     */
    private int sectionosition;
    /**
     * Assigned in the ClearCountAsync constructor on the thread that creates the task. The
     * background write opens its own instance instead of using this one.
     */
    Realm realm;

    /**
     * The parameter of the same name in onBindViewHolder shadows this field. Every position used
     * when binding and in the click listener is that parameter, not this field.
     */
    int position;


    /**
     * The int argument is stored in sectionosition, not in the position field. Nothing is
     * validated, so a position outside the list simply means no row starts highlighted.
     */
    public HorizontalScrollAdapter(Context applicationContext,
                                   ArrayList<DashBoardOptions> dashBoardOptions, SectionList sectionList, int position) {
        this.dashBoardOptions = dashBoardOptions;
        this.context = applicationContext;
        this.sectionListListener = sectionList;
        this.sectionosition = position;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself;
        // passing the parent still lets the layout's own layout parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashbd__horizontal__scroll, parent, false);
        // Font setup and view lookups happen once here, in the ViewHolder constructor, and are
        // reused each time the holder is rebound.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The icon from getIcon() is drawn first, and applySelectionStyle replaces it for every
        // name it recognises.
        holder.tv_option_name.setText(dashBoardOptions.get(position).getName());
        holder.iv_option.setImageResource(dashBoardOptions.get(position).getIcon());
        // applySelectionStyle sets a background only for names it recognises, so the white circle
        // is reset here first. Otherwise a recycled holder would keep the selected colour of the
        // item it last showed.
        holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);

        // Initial-highlight case. Example: sectionosition 2 and no tap yet, so position 2 is
        // styled selected and every other row is styled unselected. Once row_index is set by a
        // tap, this test fails for every row, and all rows go through the else branch first.
        if (row_index==-1 && position==sectionosition) {
            applySelectionStyle(dashBoardOptions.get(position).getCompareOptName(), holder.iv_option, true, holder, dashBoardOptions, position);
        } else {
            applySelectionStyle(dashBoardOptions.get(position).getCompareOptName(), holder.iv_option, false, holder, dashBoardOptions, position);

        }

        // Runs after the if/else above, so for the tapped row the selected style overwrites the
        // unselected one just applied. Example: after tapping position 4, row 4 is styled twice,
        // first unselected, then selected.
        if (row_index == position) {
            applySelectionStyle(dashBoardOptions.get(position).getCompareOptName(), holder.iv_option, true, holder, dashBoardOptions, position);
        }

        // A new listener is attached on every bind and captures the position of that bind. Because
        // a tap triggers a full rebind, the captured positions are refreshed with it.
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // row_index must be set before notifyDataSetChanged. The rebind reads it to decide
                // which row is selected.
                row_index = position;
                // A full refresh is used because two rows change: the previously highlighted one
                // must be restyled as unselected and the tapped one as selected.
                notifyDataSetChanged();
                // Passes the option's compare name, its sub-menu ID converted to a String, and the
                // adapter position.
                sectionListListener.getOption(dashBoardOptions.get(position).getCompareOptName(), String.valueOf(dashBoardOptions.get(position).getSubMenuID()), position);
                Util.sectionNameKey(dashBoardOptions.get(position).getCompareOptName());
                // Zeroes the count on the model object inside the shared list, so any code reading
                // the same list afterwards sees 0 for this option.
                dashBoardOptions.get(position).setContentCount(0);
            }
        });
    }

    // Sets the option's icon and circle background for the selected or unselected state
    private void applySelectionStyle(String OptName, ImageView iv_icon, Boolean selected, ViewHolder viewHolder, final ArrayList<DashBoardOptions> dashBoardOptions, int position) {
        // bg remains 0 when the section colour matches none of the five exact, case-sensitive
        // strings. Calling equals on the value throws a NullPointerException if getSectionColor
        // returns null. For the options that use bg, a 0 in the selected branch passes 0 to
        // setBackgroundResource, which removes the circle background altogether.
        int bg = 0;
        // Maps the section colour to a circle drawable. Example: "RED BLOOD" fails the first four
        // comparisons and matches the fifth, giving circular_background_redblood.
        if (dashBoardOptions.get(position).getSectionColor().equals("ORANGE"))
            bg = R.drawable.circular_background_orange;
        else if(dashBoardOptions.get(position).getSectionColor().equals("RED"))
            bg = R.drawable.circular_background_red;
        else if(dashBoardOptions.get(position).getSectionColor().equals("YELLOW"))
            bg = R.drawable.circular_background_yellow;
        else if(dashBoardOptions.get(position).getSectionColor().equals("BLUE"))
            bg = R.drawable.circular_background_blue;
        else if(dashBoardOptions.get(position).getSectionColor().equals("RED BLOOD"))
            bg = R.drawable.circular_background_redblood;

        // Selected style: a white icon on a filled circle. The options up to Greetings_Section use
        // a fixed circle colour whatever the section colour is; every option after them uses bg.
        // Each test is a separate if rather than else-if, so every matching block runs, and the
        // last match decides the result.
        if (selected) {
            // The comparisons from here down to Lic_General use case-sensitive equals, so a name
            // differing only in letter case from one of these constants gets no selected style.
            if (OptName.equals(Constant.Recent_Update)) {
                iv_icon.setImageResource(R.drawable.ic_notification_white);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_grey);
            }
           if (OptName.equals(Constant.Knowledge_Centre)) {
                iv_icon.setImageResource(R.drawable.ic_knowledge_center_white);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_red);
            }
            if (OptName.equals(Constant.Personalised_Brochure)) {
                iv_icon.setImageResource(R.drawable.ic_personalised_brochure_white);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_yellow);
            }
            if (OptName.equals(Constant.Daily_Motivation)) {
                iv_icon.setImageResource(R.drawable.ic_daily_motivation_white);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_violet);
            }
            if (OptName.equals(Constant.Sales_Calculator)) {
                iv_icon.setImageResource(R.drawable.ic_sales_calculator_white);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_redblood);
            }
            if (OptName.equals(Constant.Prospect_Management)) {
                iv_icon.setImageResource(R.drawable.ic_prospect_management_white);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_green);
            }
            if (OptName.equals(Constant.Leaders_Corner)) {
                iv_icon.setImageResource(R.drawable.ic_leaders_corner_white);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_blue);
            }
            if (OptName.equals(Constant.Greetings_Section)) {
                iv_icon.setImageResource(R.drawable.ic_personalised_greetings_white);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_orange);
            }
            // From here on, the circle colour comes from the section colour in bg instead of being
            // fixed per option.
            if (OptName.equals(Constant.Retirement)) {
                iv_icon.setImageResource(R.drawable.ic_retirment_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if (OptName.equals(Constant.Children)) {
                iv_icon.setImageResource(R.drawable.ic_children_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if (OptName.equals(Constant.Congratulation_Greet)) {
                // The selected and unselected non-orange states of Congratulation_Greet share this
                // same drawable, ic_congratulation; only the circle behind it differs.
                iv_icon.setImageResource(R.drawable.ic_congratulation);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if (OptName.equals(Constant.HNI)) {
                iv_icon.setImageResource(R.drawable.ic_hni_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if (OptName.equals(Constant.Health)) {
                iv_icon.setImageResource(R.drawable.ic_health_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if (OptName.equals(Constant.General)) {
                iv_icon.setImageResource(R.drawable.ic_general_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            // Plan-type options pair a white icon with bg here, while their unselected branch
            // shows a fixed red icon whatever bg is.
            if (OptName.equals(Constant.Endownment_Plan)) {
                iv_icon.setImageResource(R.drawable.ic_endowment_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if (OptName.equals(Constant.Money_Back_Plan)) {
                iv_icon.setImageResource(R.drawable.ic_moneyback_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if (OptName.equals(Constant.Children_Plan)) {
                iv_icon.setImageResource(R.drawable.ic_children_plan_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if (OptName.equals(Constant.Single_Premium_Plan)) {
                iv_icon.setImageResource(R.drawable.ic_single_premium_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if (OptName.equals(Constant.Health_Plan)) {
                iv_icon.setImageResource(R.drawable.ic_health_plan_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if (OptName.equals(Constant.Pension_Plan)) {
                iv_icon.setImageResource(R.drawable.ic_pension_plan_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if (OptName.equals(Constant.Term_Insurance_Plan)) {
                iv_icon.setImageResource(R.drawable.ic_term_insurance_plan_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if (OptName.equals(Constant.ULIP)) {
                iv_icon.setImageResource(R.drawable.ic_ulip_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if (OptName.equals(Constant.Old_Circulars)) {
                iv_icon.setImageResource(R.drawable.ic_old_circular_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if (OptName.equals(Constant.Underwriting)) {
                iv_icon.setImageResource(R.drawable.ic_underwriting_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if (OptName.equals(Constant.Special_Plan)) {
                iv_icon.setImageResource(R.drawable.ic_spl_plan_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if (OptName.equals(Constant.Lic_General)) {
                iv_icon.setImageResource(R.drawable.ic_general_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            // From here on, comparisons use equalsIgnoreCase, so names differing from these
            // constants only in letter case still match.
            if(OptName.equalsIgnoreCase(Constant.Birthday)) {
                iv_icon.setImageResource(R.drawable.ic_birthday_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if(OptName.equalsIgnoreCase(Constant.Festivals)) {
                iv_icon.setImageResource(R.drawable.ic_festival_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if(OptName.equalsIgnoreCase(Constant.Reminders_Greet)) {
                iv_icon.setImageResource(R.drawable.ic_reminders_greed_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if(OptName.equalsIgnoreCase(Constant.Emotions_Greet)) {
                iv_icon.setImageResource(R.drawable.ic_emossion_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if(OptName.equalsIgnoreCase(Constant.Anniversary)) {
                iv_icon.setImageResource(R.drawable.ic_anniversary_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if(OptName.equalsIgnoreCase(Constant.Occasions)) {
                iv_icon.setImageResource(R.drawable.ic_occasions_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if(OptName.equalsIgnoreCase(Constant.Special_Days)) {
                iv_icon.setImageResource(R.drawable.ic_spl_days_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if(OptName.equalsIgnoreCase(Constant.Thank_you)) {
                iv_icon.setImageResource(R.drawable.ic_thankyou_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }

            if(OptName.equalsIgnoreCase(Constant.Appreciation)) {
                iv_icon.setImageResource(R.drawable.ic_appreciation_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }

            if(OptName.equalsIgnoreCase(Constant.Greeting_SMS)) {
                iv_icon.setImageResource(R.drawable.ic_greetings_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }

            if(OptName.equalsIgnoreCase(Constant.Recruitment)) {
                iv_icon.setImageResource(R.drawable.ic_agency_marketing_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if(OptName.equalsIgnoreCase(Constant.Reminders)) {
                iv_icon.setImageResource(R.drawable.ic_reminder_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            // The Smart_Combo options reuse the white icons of the children plan, general, HNI and
            // retirement options.
            if(OptName.equalsIgnoreCase(Constant.Smart_Combo_Children)) {
                iv_icon.setImageResource(R.drawable.ic_children_plan_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if(OptName.equalsIgnoreCase(Constant.Smart_Combo_General)) {
                iv_icon.setImageResource(R.drawable.ic_general_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if(OptName.equalsIgnoreCase(Constant.Smart_Combo_HNI)) {
                iv_icon.setImageResource(R.drawable.ic_hni_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }
            if(OptName.equalsIgnoreCase(Constant.Smart_Combo_Retirement)) {
                iv_icon.setImageResource(R.drawable.ic_retirment_white);
                viewHolder.linear_opt_img.setBackgroundResource(bg);
            }



        } else {
            // Unselected style: a coloured icon on a white circle. Thank_you and Appreciation have
            // no case in this branch. Unselected, they keep the getIcon() image and the white
            // circle set in onBindViewHolder.
            if (OptName.equals(Constant.Recent_Update)) {
                iv_icon.setImageResource(R.drawable.ic_notification_grey);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.Knowledge_Centre)) {
                iv_icon.setImageResource(R.drawable.ic_knowledge_center_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.Daily_Motivation)) {
                iv_icon.setImageResource(R.drawable.ic_daily_motivation_violet);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.Personalised_Brochure)) {
                iv_icon.setImageResource(R.drawable.ic_personalised_brochure_yellow);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.Sales_Calculator)) {
                iv_icon.setImageResource(R.drawable.ic_sales_calculator_redblood);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.Prospect_Management)) {
                iv_icon.setImageResource(R.drawable.ic_prospect_management_green);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.Leaders_Corner)) {
                iv_icon.setImageResource(R.drawable.ic_leaders_corner_blue);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.Greetings_Section)) {
                iv_icon.setImageResource(R.drawable.ic_greetings_orange);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            // The icon colour follows bg. Orange gives the orange icon, yellow gives the yellow
            // one, and any other value, including 0, gives red. Example: section colour "BLUE"
            // sets bg to the blue circle, which matches neither test, so the red retirement icon
            // is shown.
            if (OptName.equals(Constant.Retirement)) {
                if(bg == R.drawable.circular_background_orange)
                    iv_icon.setImageResource(R.drawable.ic_retirment_orange);
                else if(bg == R.drawable.circular_background_yellow)
                    iv_icon.setImageResource(R.drawable.ic_retirment_yellow);
                else
                    iv_icon.setImageResource(R.drawable.ic_retirment_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.Children)) {
                // Same three-way choice as Retirement. A section colour of "ORANGE" picks
                // ic_children_orange; "RED", "BLUE", "RED BLOOD" or an unmatched colour all fall
                // through to ic_children_red.
                if(bg == R.drawable.circular_background_orange)
                    iv_icon.setImageResource(R.drawable.ic_children_orange);
                else if(bg == R.drawable.circular_background_yellow)
                    iv_icon.setImageResource(R.drawable.ic_children_yellow);
                else
                    iv_icon.setImageResource(R.drawable.ic_children_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.Congratulation_Greet)) {
                // Only two variants exist. Orange picks the orange icon; every other bg, yellow
                // included, shows ic_congratulation.
                if(bg == R.drawable.circular_background_orange)
                    iv_icon.setImageResource(R.drawable.ic_congratulation_orange);
                else
                    iv_icon.setImageResource(R.drawable.ic_congratulation);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.HNI)) {
                // HNI, Health and General below all use the same orange, then yellow, then red
                // fallback on bg.
                if(bg == R.drawable.circular_background_orange)
                    iv_icon.setImageResource(R.drawable.ic_hni_orange);
                else if(bg == R.drawable.circular_background_yellow)
                    iv_icon.setImageResource(R.drawable.ic_hni_yellow);
                else
                    iv_icon.setImageResource(R.drawable.ic_hni_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.Health)) {
                if(bg == R.drawable.circular_background_orange)
                    iv_icon.setImageResource(R.drawable.ic_health_orange);
                else if(bg == R.drawable.circular_background_yellow)
                    iv_icon.setImageResource(R.drawable.ic_health_yellow);
                else
                    iv_icon.setImageResource(R.drawable.ic_health_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.General)) {
                if(bg == R.drawable.circular_background_orange)
                    iv_icon.setImageResource(R.drawable.ic_general_orange);
                else if(bg == R.drawable.circular_background_yellow)
                    iv_icon.setImageResource(R.drawable.ic_general_yellow);
                else
                    iv_icon.setImageResource(R.drawable.ic_general_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            // The plan options from here to Underwriting ignore bg and always show a red icon on
            // the white circle.
            if (OptName.equals(Constant.Endownment_Plan)) {
                iv_icon.setImageResource(R.drawable.ic_endowment_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            if (OptName.equals(Constant.Money_Back_Plan)) {
                iv_icon.setImageResource(R.drawable.ic_moneyback_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            if (OptName.equals(Constant.Children_Plan)) {
                iv_icon.setImageResource(R.drawable.ic_children_plan_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.Single_Premium_Plan)) {
                iv_icon.setImageResource(R.drawable.ic_single_premium_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.Term_Insurance_Plan)) {
                iv_icon.setImageResource(R.drawable.ic_term_insurance_plan_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.Health_Plan)) {
                iv_icon.setImageResource(R.drawable.ic_health_plan_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.Pension_Plan)) {
                iv_icon.setImageResource(R.drawable.ic_pension_plan_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.ULIP)) {
                iv_icon.setImageResource(R.drawable.ic_ulip_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (OptName.equals(Constant.Old_Circulars)) {
                iv_icon.setImageResource(R.drawable.ic_old_circular_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            if (OptName.equals(Constant.Underwriting)) {
                iv_icon.setImageResource(R.drawable.ic_underwriting_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            // Greeting categories check only for yellow. Any other bg, including red, blue or 0,
            // shows the orange icon. Example: section colour "YELLOW" selects ic_birthday_yellow;
            // "RED" selects ic_birthday_orange.
            if(OptName.equalsIgnoreCase(Constant.Birthday)) {
                if(bg == R.drawable.circular_background_yellow)
                    iv_icon.setImageResource(R.drawable.ic_birthday_yellow);
                else
                    iv_icon.setImageResource(R.drawable.ic_birthday_orange);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if(OptName.equalsIgnoreCase(Constant.Festivals)) {
                if(bg == R.drawable.circular_background_yellow)
                    iv_icon.setImageResource(R.drawable.ic_festival_yellow);
                else
                    iv_icon.setImageResource(R.drawable.ic_festival_orange);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if(OptName.equalsIgnoreCase(Constant.Reminders_Greet)) {
                if(bg == R.drawable.circular_background_yellow)
                    iv_icon.setImageResource(R.drawable.ic_reminders_greed_yellow);
                else
                    iv_icon.setImageResource(R.drawable.ic_reminders_greed_orange);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if(OptName.equalsIgnoreCase(Constant.Emotions_Greet)) {
                if(bg == R.drawable.circular_background_yellow)
                    iv_icon.setImageResource(R.drawable.ic_emossion_yellow);
                else
                    iv_icon.setImageResource(R.drawable.ic_emossion_orange);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if(OptName.equalsIgnoreCase(Constant.Anniversary)) {
                if(bg == R.drawable.circular_background_yellow)
                    iv_icon.setImageResource(R.drawable.ic_anniversary_yellow);
                else
                    iv_icon.setImageResource(R.drawable.ic_anniversary_orange);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if(OptName.equalsIgnoreCase(Constant.Occasions)) {
                if(bg == R.drawable.circular_background_yellow)
                    iv_icon.setImageResource(R.drawable.ic_occasions_yellow);
                else
                    iv_icon.setImageResource(R.drawable.ic_occasions_orange);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if(OptName.equalsIgnoreCase(Constant.Special_Days)) {
                if(bg == R.drawable.circular_background_yellow)
                   iv_icon.setImageResource(R.drawable.ic_spl_days_yellow);
                else
                    iv_icon.setImageResource(R.drawable.ic_spl_days_orange);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            // Special_Plan has a single red icon here, whatever the section colour.
            if(OptName.equalsIgnoreCase(Constant.Special_Plan)) {
                iv_icon.setImageResource(R.drawable.ic_spl_plan_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            // Tests yellow before orange, the reverse of General's order. bg holds one value, so
            // the outcome is the same: yellow and orange get their own icons, and everything else
            // gets red.
            if(OptName.equalsIgnoreCase(Constant.Lic_General)) {
                if(bg == R.drawable.circular_background_yellow)
                    iv_icon.setImageResource(R.drawable.ic_general_yellow);
                else if(bg == R.drawable.circular_background_orange)
                    iv_icon.setImageResource(R.drawable.ic_general_orange);
                else
                    iv_icon.setImageResource(R.drawable.ic_general_red);

                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            // Greeting_SMS, Recruitment and Reminders ignore bg and always use red icons here.
            if(OptName.equalsIgnoreCase(Constant.Greeting_SMS)) {
                iv_icon.setImageResource(R.drawable.ic_greetings_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            if(OptName.equalsIgnoreCase(Constant.Recruitment)) {
                iv_icon.setImageResource(R.drawable.ic_agency_marketing_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if(OptName.equalsIgnoreCase(Constant.Reminders)) {
                iv_icon.setImageResource(R.drawable.ic_reminder_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            // The unselected Smart_Combo options use the same red icons as the children plan,
            // general, HNI and retirement options.
            if(OptName.equalsIgnoreCase(Constant.Smart_Combo_Children)) {
                iv_icon.setImageResource(R.drawable.ic_children_plan_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if(OptName.equalsIgnoreCase(Constant.Smart_Combo_General)) {
                iv_icon.setImageResource(R.drawable.ic_general_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if(OptName.equalsIgnoreCase(Constant.Smart_Combo_HNI)) {
                iv_icon.setImageResource(R.drawable.ic_hni_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if(OptName.equalsIgnoreCase(Constant.Smart_Combo_Retirement)) {
                iv_icon.setImageResource(R.drawable.ic_retirment_red);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list on every call. Items the caller adds or removes appear
        // only after the adapter is notified of the change.
        return dashBoardOptions.size();
    }

    /**
     * An inner, non-static class so its constructor can read the adapter's context for the font
     * call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_option;
        private TextView tv_option_name,tv_notification_count;
        private LinearLayout linear_opt_img,linear_notification;

        public ViewHolder(View itemView) {
            super(itemView);
            // Applied to the whole inflated item view once per holder, not on every bind.
            // Rebinding a recycled holder therefore does not repeat it.
            FontChange.setfont(context, itemView, "fonts/OpenSans-Regular.ttf");
            tv_option_name = itemView.findViewById(R.id.tv_option_name);
            tv_notification_count = itemView.findViewById(R.id.tv_notification_count);
            iv_option = itemView.findViewById(R.id.iv_option);
            linear_opt_img = itemView.findViewById(R.id.linear_opt_img);
            // The notification container is kept on the holder so ClearCountAsync can hide it
            // after its write completes.
            linear_notification = itemView.findViewById(R.id.linear_notification);
        }

    }

    /**
     * An AsyncTask that resets a stored count. The constructor runs on the creating thread, the
     * Realm write runs in doInBackground on a worker thread, and the view change runs in
     * onPostExecute on the main thread.
     */
    class ClearCountAsync extends AsyncTask<Void,Void,Void>{
        String key;
        private ViewHolder  viewHolder;
        ClearCountAsync(String key, ViewHolder viewHolder){
            this.key = key;
            this.viewHolder = viewHolder;
            // getDefaultInstance returns an instance bound to the calling thread. This one belongs
            // to the creating thread and cannot be used from doInBackground.
            realm = Realm.getDefaultInstance();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Opens a separate instance for the worker thread, because Realm instances may be used
            // only on the thread that opened them.
            Realm mRealm = Realm.getDefaultInstance();
            mRealm.beginTransaction();
            // A fresh object whose knowledge value is 0. Any other fields keep the values the
            // model's constructor gives them.
            KnowledgeCountRealmModel knowledgeCountRealmModel = new KnowledgeCountRealmModel();
            knowledgeCountRealmModel.setKnowledge(0);
            // copyToRealmOrUpdate needs a primary key on the model. It updates the stored object
            // whose key matches this one, or inserts it if none matches.
            mRealm.copyToRealmOrUpdate(knowledgeCountRealmModel);
            // The write becomes visible to other Realm instances only after this commit, so it has
            // to come before close.
            mRealm.commitTransaction();
             mRealm.close();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread, so the holder's views may be changed here.
            // The badge is hidden only after the background write has finished.
            viewHolder.linear_notification.setVisibility(View.GONE);
        }
    }
}

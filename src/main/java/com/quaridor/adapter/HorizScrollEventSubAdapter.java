/*
 * Shows one row of options as circular icons and highlights the chosen item, with the icon set
 * picked by section name and the colour picked by title. Until the user taps, the row at
 * eventPosition is highlighted; a tap stores its position in row_index, rebinds every row and
 * sends the item's compare name, its sub menu ID as a string and its position to the SectionList
 * listener. The adapter holds no other state, so the highlight lives only in row_index and is lost
 * with the adapter.
 */
package com.quaridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.apiinterface.SectionList;
import com.quaridor.model.DashBoardOptions;
import com.quaridor.utils.Constant;
import com.quaridor.utils.FontChange;

import java.util.ArrayList;

public class HorizScrollEventSubAdapter extends RecyclerView.Adapter<HorizScrollEventSubAdapter.ViewHolder> {

    private ArrayList<DashBoardOptions> dashBoardOptions;
    private Context context;
    /**
     * -1 means nothing has been tapped yet, which lets eventPosition decide the first highlight.
     */
    private int row_index = -1;
    private SectionList sectionListListener;
    private String sectionName = "";
    private String title = "";
    /**
     * Position highlighted by default, only while row_index is still -1.
     */
    private int eventPosition;

    public HorizScrollEventSubAdapter(Context context,
                                      ArrayList<DashBoardOptions> dashBoardOptions, SectionList sectionListListener, String sectionName, String title, int eventPosition) {
        this.dashBoardOptions = dashBoardOptions;
        this.context = context;
        this.sectionListListener = sectionListListener;
        this.sectionName = sectionName;
        this.title = title;
        this.eventPosition = eventPosition;

    }

    @Override
    public HorizScrollEventSubAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dashbd__horizontal__scroll, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final HorizScrollEventSubAdapter.ViewHolder holder, final int position) {

        // In the Personalised birthday section the item at position 1 has its views hidden but
        // still takes its slot and stays clickable. The else branch is needed because holders are
        // recycled and would otherwise keep a GONE state from an earlier bind.
        if (sectionName.equals("Personalised" + Constant.Birthday)
                && position == 1) {
            holder.tv_option_name.setVisibility(View.GONE);
            holder.iv_option.setVisibility(View.GONE);
            holder.linear_opt_img.setVisibility(View.GONE);
        } else {
            holder.tv_option_name.setVisibility(View.VISIBLE);
            holder.iv_option.setVisibility(View.VISIBLE);
            holder.linear_opt_img.setVisibility(View.VISIBLE);
        }

        holder.tv_option_name.setText(dashBoardOptions.get(position).getName());
        holder.iv_option.setImageResource(dashBoardOptions.get(position).getIcon());
        // Resets to the white circle before styling, so a recycled holder does not keep the
        // coloured circle of a row that was selected before.
        holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);


        // For example, with eventPosition 2 and no tap yet, row 2 is styled as selected and the
        // others are not. After a tap on row 4, row_index is 4, so row 2 falls to the unselected
        // branch here and row 4 is marked again just below.
        if (row_index == -1 && position == eventPosition){
            applySelectionStyle(sectionName, holder.iv_option, true, holder, dashBoardOptions, position);
        } else {
            applySelectionStyle(sectionName, holder.iv_option, false, holder, dashBoardOptions, position);
        }

        // Runs after the default choice above, so a tapped row is always drawn as selected
        // whatever eventPosition is.
        if (row_index == position) {

            applySelectionStyle(sectionName, holder.iv_option, true, holder, dashBoardOptions, position);

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // row_index must be set before notifyDataSetChanged so the rebind of every row
                // clears the old highlight and draws the new one. The position used is the one
                // captured when this holder was bound.
                row_index = position;
                notifyDataSetChanged();
                // The listener is called after the rebind is queued, with values read from the
                // list at the bound position.
                sectionListListener.getOption(dashBoardOptions.get(position).getCompareOptName(), String.valueOf(dashBoardOptions.get(position).getSubMenuID()),position);
            }
        });
    }

    /**
     * Picks the icon from the section rather than from the item. When section matches a known
     * constant, every row gets the same section icon, replacing the one set from getIcon. White
     * icons go on the coloured circle when selected; coloured icons go on white otherwise.
     */
    private void applySelectionStyle(String section, ImageView iv_option, Boolean selected, ViewHolder holder, ArrayList<DashBoardOptions> dashBoardOptions, int position) {

        // When the title matches neither greeting constant, selector stays 0, and
        // setBackgroundResource(0) removes the circle of a selected item.
        int selector = 0;
        if (title.equals(Constant.Personalized_Greetings)) {

            selector = R.drawable.circular_background_yellow;
        }

        else if (title.equals(Constant.Greetings_Section)) {

            selector = R.drawable.circular_background_orange;
        }

        // The checks are separate ifs rather than an else chain, and a section that matches none
        // of them leaves the icon from getIcon and the white circle set in onBindViewHolder.
        if (selected) {
            // The Personalised birthday section is folded into Birthday so it uses the birthday
            // icons. Only the local parameter changes, not the sectionName field.
            if (section.equalsIgnoreCase("Personalised"+Constant.Birthday)) {
                section = Constant.Birthday;
            }

            if (section.equalsIgnoreCase(Constant.Birthday)) {
                iv_option.setImageResource(R.drawable.ic_birthday_white);
                holder.linear_opt_img.setBackgroundResource(selector);
            }
            if (section.equalsIgnoreCase(Constant.Festivals)) {
                iv_option.setImageResource(R.drawable.ic_festival_white);
                holder.linear_opt_img.setBackgroundResource(selector);
            }
            if (section.equalsIgnoreCase(Constant.Anniversary)) {
                iv_option.setImageResource(R.drawable.ic_anniversary_white);
                holder.linear_opt_img.setBackgroundResource(selector);
            }
            if (section.equalsIgnoreCase(Constant.Occasions)) {
                iv_option.setImageResource(R.drawable.ic_occasions_white);
                holder.linear_opt_img.setBackgroundResource(selector);
            }

            if (section.equalsIgnoreCase(Constant.Special_Days)) {
                iv_option.setImageResource(R.drawable.ic_spl_days_white);
                holder.linear_opt_img.setBackgroundResource(selector);
            }
            if (section.equalsIgnoreCase(Constant.General)) {
                iv_option.setImageResource(R.drawable.ic_general_white);
                holder.linear_opt_img.setBackgroundResource(selector);
            }
            if (section.equalsIgnoreCase(Constant.Thank_you)) {
                iv_option.setImageResource(R.drawable.ic_thankyou_white);
                holder.linear_opt_img.setBackgroundResource(selector);
            }
            if (section.equalsIgnoreCase(Constant.Appreciation)) {
                iv_option.setImageResource(R.drawable.ic_appreciation_white);
                holder.linear_opt_img.setBackgroundResource(selector);
            }
            if (section.equalsIgnoreCase(Constant.Reminders_Greet)) {
                iv_option.setImageResource(R.drawable.ic_reminders_greed_white);
                holder.linear_opt_img.setBackgroundResource(selector);
            }
            if (section.equalsIgnoreCase(Constant.Emotions_Greet)) {
                iv_option.setImageResource(R.drawable.ic_emossion_white);
                holder.linear_opt_img.setBackgroundResource(selector);
            }

        } else {

            // The same folding is needed here, since the unselected branch checks the name again
            // on its own.
            if (section.equalsIgnoreCase("Personalised"+Constant.Birthday)) {
                section = Constant.Birthday;
            }

            if (section.equalsIgnoreCase(Constant.Birthday)) {
                iv_option.setImageResource(R.drawable.ic_birthday_orange);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (section.equalsIgnoreCase(Constant.Festivals)) {
                iv_option.setImageResource(R.drawable.ic_festival_yellow);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (section.equalsIgnoreCase(Constant.Anniversary)) {
                iv_option.setImageResource(R.drawable.ic_anniversary_orange);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (section.equalsIgnoreCase(Constant.Occasions)) {
                iv_option.setImageResource(R.drawable.ic_occasions_orange);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (section.equalsIgnoreCase(Constant.Special_Days)) {
                iv_option.setImageResource(R.drawable.ic_spl_days_yellow);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (section.equalsIgnoreCase(Constant.General)) {
                iv_option.setImageResource(R.drawable.ic_general_orange);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (section.equalsIgnoreCase(Constant.Thank_you)) {
                iv_option.setImageResource(R.drawable.ic_thankyou_yellow);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (section.equalsIgnoreCase(Constant.Appreciation)) {
                iv_option.setImageResource(R.drawable.ic_thankyou_yellow);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (section.equalsIgnoreCase(Constant.Reminders_Greet)) {
                iv_option.setImageResource(R.drawable.ic_reminders_greed);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (section.equalsIgnoreCase(Constant.Emotions_Greet)) {
                iv_option.setImageResource(R.drawable.ic_emossion);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

        }
    }


    @Override
    public int getItemCount() {
        // The count comes straight from the list given to the constructor, so changes to that list
        // show only after a notify call.
        return dashBoardOptions.size();
    }

    /**
     * Each new holder applies the OpenSans font to its inflated view once, before looking up the
     * three child views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_option_name;
        private ImageView iv_option;
        private LinearLayout linear_opt_img;

        public ViewHolder(View v) {
            super(v);
            FontChange.setfont(context, v, "fonts/OpenSans-Regular.ttf");
            tv_option_name = v.findViewById(R.id.tv_option_name);
            iv_option = v.findViewById(R.id.iv_option);
            linear_opt_img = v.findViewById(R.id.linear_opt_img);

        }
    }
}

/*
 * Shows a horizontal strip of dashboard options, each an icon in a circle with a name, and keeps
 * one option highlighted. Until the first tap, the item at SelectionPosition is highlighted. A tap
 * stores the tapped index in row_index, rebinds every row with notifyDataSetChanged and reports
 * the option's name and sub-menu id to the CalcInterface listener. applySelectionStyle switches
 * each known option between its _white icon on circular_background_redblood when selected and its
 * coloured icon on circular_background_white otherwise.
 */
package com.quaridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.apiinterface.CalcInterface;
import com.quaridor.model.DashBoardOptions;
import com.quaridor.utils.Constant;
import com.quaridor.utils.FontChange;

import java.util.ArrayList;

public class CalcHorizontalScrollAdapter extends RecyclerView.Adapter<CalcHorizontalScrollAdapter.ViewHolder> {

    private Context context;
    private CalcInterface sectionListListener;
    private ArrayList<DashBoardOptions> dashBoardOptions;
    /**
     * -1 means no tap has happened yet; while it stays -1, onBindViewHolder highlights
     * SelectionPosition instead.
     */
    private int row_index = -1;
    /**
     * Index highlighted before the first tap; the three-argument constructor leaves it at 0, so
     * the first option starts selected.
     */
    private int SelectionPosition = 0;

    public CalcHorizontalScrollAdapter(Context context, ArrayList<DashBoardOptions> dashBoardOptions, CalcInterface sectionListListener) {
        this.dashBoardOptions = dashBoardOptions;
        this.context = context;
        this.sectionListListener = sectionListListener;
    }

    /**
     * Lets the caller pre-select another index, e.g. 3 to open with the fourth option highlighted;
     * an index past the list end highlights nothing.
     */
    public CalcHorizontalScrollAdapter(Context context, ArrayList<DashBoardOptions> dashBoardOptions, CalcInterface sectionListListener, int SelectionPosition) {
        this.dashBoardOptions = dashBoardOptions;
        this.context = context;
        this.sectionListListener = sectionListListener;
        this.SelectionPosition = SelectionPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dashbd__horizontal__scroll, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tv_option_name.setText(dashBoardOptions.get(position).getName());
        holder.iv_option.setImageResource(dashBoardOptions.get(position).getIcon());

        // Every bind resets the circle to white first, because a recycled holder may still carry
        // the red background of a row selected earlier; an option whose name matches no known
        // constant keeps this white circle and its getIcon() image.
        holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
        // With SelectionPosition 2 and no tap, only position 2 is highlighted; after a tap on
        // position 4, row_index is 4 and SelectionPosition no longer matters.
        if (row_index == -1 && position == SelectionPosition) {
            applySelectionStyle(dashBoardOptions.get(position).getName(), holder.iv_option, true, holder);
        } else if (row_index == position) {
            applySelectionStyle(dashBoardOptions.get(position).getName(), holder.iv_option, true, holder);
        } else {
            applySelectionStyle(dashBoardOptions.get(position).getName(), holder.iv_option, false, holder);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; rebinding the whole list clears the
                // old highlight and draws the new one.
                row_index = position;
                notifyDataSetChanged();

                // The sub-menu id goes to the listener as a String via String.valueOf, together
                // with the option name.
                sectionListListener.getOption(dashBoardOptions.get(position).getName(), String.valueOf(dashBoardOptions.get(position).getSubMenuID()));
            }
        });
    }

    /**
     * Compares optionName case-insensitively with each Constant name in separate if checks; flag
     * true applies the _white icon on circular_background_redblood, false the coloured icon on
     * circular_background_white.
     */
    private void applySelectionStyle(String optionName, ImageView view, Boolean flag, ViewHolder holder) {
        if (flag) {
            if (optionName.equalsIgnoreCase(Constant.Children_Future_Calculator)) {
                view.setImageResource(R.drawable.ic_children_future_cost_calculator_white);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_redblood);
            }
            if (optionName.equalsIgnoreCase(Constant.Welth_Value_Calculator)) {
                view.setImageResource(R.drawable.ic_wealth_value_calculator_white);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_redblood);
            }
            if (optionName.equalsIgnoreCase(Constant.Goal_Savings_Needed_Calculator)) {
                view.setImageResource(R.drawable.ic_savings_white);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_redblood);
            }

            if (optionName.equalsIgnoreCase(Constant.Body_Mass_Index)) {
                view.setImageResource(R.drawable.ic_body_mass_index_white);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_redblood);
            }

            if (optionName.equalsIgnoreCase(Constant.Recurring_Deposit)) {
                view.setImageResource(R.drawable.ic_recurring_depo_white);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_redblood);
            }
            if (optionName.equalsIgnoreCase(Constant.Fixed_Deposit)) {
                view.setImageResource(R.drawable.ic_fixed_deposit_white);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_redblood);
            }
            if (optionName.equalsIgnoreCase(Constant.Doctor_Locators)) {
                view.setImageResource(R.drawable.ic_doctor_locator_white);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_redblood);
            }
            if (optionName.equalsIgnoreCase(Constant.Branch_Locators)) {
                view.setImageResource(R.drawable.ic_branch_locator_white);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_redblood);
            }


        } else {
            // Unselected look: the same eight names map to their non-white icon variants on a
            // white circle.
            if (optionName.equalsIgnoreCase(Constant.Children_Future_Calculator)) {
                view.setImageResource(R.drawable.ic_children_future_cost_calculator);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (optionName.equalsIgnoreCase(Constant.Welth_Value_Calculator)) {
                view.setImageResource(R.drawable.ic_wealth_value_calculator);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (optionName.equalsIgnoreCase(Constant.Goal_Savings_Needed_Calculator)) {
                view.setImageResource(R.drawable.ic_savings_redblood);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (optionName.equalsIgnoreCase(Constant.Body_Mass_Index)) {
                view.setImageResource(R.drawable.ic_body_mass_index_blood_red);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (optionName.equalsIgnoreCase(Constant.Recurring_Deposit)) {
                view.setImageResource(R.drawable.ic_recurring_depo_redblood);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (optionName.equalsIgnoreCase(Constant.Fixed_Deposit)) {
                view.setImageResource(R.drawable.ic_fixed_deposit_redblood);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (optionName.equalsIgnoreCase(Constant.Doctor_Locators)) {
                view.setImageResource(R.drawable.ic_doctor_locator_redblood);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (optionName.equalsIgnoreCase(Constant.Branch_Locators)) {
                view.setImageResource(R.drawable.ic_branch_locator_redblood);
                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, since its size is read directly as
        // the item count.
        return dashBoardOptions.size();
    }

    /**
     * Inner class so it can pass the adapter's context to FontChange; caches the name label, the
     * icon and the circle layout whose background marks the selection.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_option_name;
        private ImageView iv_option;
        private LinearLayout linear_opt_img;

        public ViewHolder(View itemView) {
            super(itemView);
            FontChange.setfont(context, itemView, "fonts/OpenSans-Regular.ttf");
            tv_option_name = itemView.findViewById(R.id.tv_option_name);
            iv_option = itemView.findViewById(R.id.iv_option);
            linear_opt_img = itemView.findViewById(R.id.linear_opt_img);
        }
    }
}

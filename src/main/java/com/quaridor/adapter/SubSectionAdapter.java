/*
 * Shows a RecyclerView of sub-menu entries, each row carrying a DashBoardOptions name and icon,
 * and turns a tap on a row into a start of one of three screens with a custom slide animation. The
 * constructor keeps the caller's list and context. onCreateViewHolder inflates the shared row
 * layout, and ViewHolder sets the font and finds the two views. onBindViewHolder writes the name
 * and icon, then installs a tap handler that picks the target screen from the entry's sub-menu ID,
 * title name and name.
 */
package com.quaridor.adapter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.bimagyan.EventActivity;
import com.quaridor.bimagyan.ImageViewActivity;
import com.quaridor.bimagyan.PdfListViewActivity;
import com.quaridor.model.DashBoardOptions;
import com.quaridor.utils.Constant;
import com.quaridor.utils.FontChange;

import java.util.ArrayList;

public class SubSectionAdapter extends RecyclerView.Adapter<SubSectionAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. getItemCount reads its size with no null check, so the list
     * must be non-null.
     */
    private ArrayList<DashBoardOptions> dashBoardOptions;
    /**
     * Used to build the intents and animation options on tap, and by ViewHolder to apply the row
     * font.
     */
    private Context context;

    public SubSectionAdapter(Context context, ArrayList<DashBoardOptions> dashBoardOptions) {
        this.dashBoardOptions = dashBoardOptions;
        this.context = context;
    }

    @NonNull

    @Override
    public SubSectionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_common, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubSectionAdapter.ViewHolder holder, final int position) {
        holder.tv_android.setText(dashBoardOptions.get(position).getName());
        // getIcon is passed as a drawable resource ID.
        holder.img_android.setImageResource(dashBoardOptions.get(position).getIcon());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First route: an entry whose sub-menu ID matches any of the eleven circular ID
                // constants opens PdfListViewActivity. It is tested before the title checks, so a
                // circular entry never reaches the image or event routes.
                if (dashBoardOptions.get(position).getSubMenuID() == Constant.Term_Insurance_Plan_Cir_ID ||
                        dashBoardOptions.get(position).getSubMenuID() == Constant.Endownment_Plan_Cir_ID ||
                        dashBoardOptions.get(position).getSubMenuID() == Constant.Money_Back_Plan_Cir_ID ||
                        dashBoardOptions.get(position).getSubMenuID() == Constant.Children_Plan_Cir_ID ||
                        dashBoardOptions.get(position).getSubMenuID() == Constant.Single_Premium_Plan_Cir_ID ||
                        dashBoardOptions.get(position).getSubMenuID() == Constant.Health_Plan_Cir_ID ||
                        dashBoardOptions.get(position).getSubMenuID() == Constant.Pension_Plan_Cir_ID ||
                        dashBoardOptions.get(position).getSubMenuID() == Constant.Underwriting_Cir_ID ||
                        dashBoardOptions.get(position).getSubMenuID() == Constant.General_Cir_ID ||
                        dashBoardOptions.get(position).getSubMenuID() == Constant.ULIP_Cir_ID ||
                        dashBoardOptions.get(position).getSubMenuID() == Constant.Old_Circulars_Cir_ID) {

                    // Extras are the entry name, parent ID and sub-menu ID. The
                    // slide_in_left/slide_out_left pair goes in as the start-options bundle, as on
                    // every route.
                    Intent i = new Intent(context, PdfListViewActivity.class);
                    Bundle bndlanimation =
                            ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,
                                    R.anim.slide_out_left).toBundle();
                    i.putExtra(Constant.DASHBOARD, dashBoardOptions.get(position).getName());
                    i.putExtra(Constant.PARENT_ID, dashBoardOptions.get(position).getParentID());
                    i.putExtra(Constant.SUB_MENU_ID, dashBoardOptions.get(position).getSubMenuID());
                    context.startActivity(i, bndlanimation);
                } else if (!dashBoardOptions.get(position).getTitleName().equals(Constant.Personalized_Concepts) &&
                        !dashBoardOptions.get(position).getTitleName().equals(Constant.Personalized_Greetings) &&
                        !dashBoardOptions.get(position).getTitleName().equals(Constant.My_Content)) {

                    // Reached when the title is none of Personalized_Concepts,
                    // Personalized_Greetings or My_Content. Opens ImageViewActivity and, unlike
                    // the PDF route, also sends FROM set to FROM_SUB_SECTION.
                    Intent i = new Intent(context, ImageViewActivity.class);
                    Bundle bndlanimation =
                            ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,
                                    R.anim.slide_out_left).toBundle();
                    i.putExtra(Constant.DASHBOARD, dashBoardOptions.get(position).getName());
                    i.putExtra(Constant.PARENT_ID, dashBoardOptions.get(position).getParentID());
                    i.putExtra(Constant.SUB_MENU_ID, dashBoardOptions.get(position).getSubMenuID());
                    i.putExtra(Constant.FROM, Constant.FROM_SUB_SECTION);
                    context.startActivity(i, bndlanimation);

                } else if (dashBoardOptions.get(position).getTitleName().equals(Constant.Personalized_Greetings)
                        && dashBoardOptions.get(position).getName().equals(Constant.General)
                        || dashBoardOptions.get(position).getTitleName().equals(Constant.Personalized_Greetings)
                        && dashBoardOptions.get(position).getName().equals(Constant.Appreciation)) {

                    // Reached for a Personalized_Greetings title whose name is General or
                    // Appreciation. Because && binds tighter than ||, the test reads as (greetings
                    // and General) or (greetings and Appreciation). The intent and extras match
                    // the previous image route.
                    Intent i = new Intent(context, ImageViewActivity.class);
                    Bundle bndlanimation =
                            ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,
                                    R.anim.slide_out_left).toBundle();
                    i.putExtra(Constant.DASHBOARD, dashBoardOptions.get(position).getName());
                    i.putExtra(Constant.PARENT_ID, dashBoardOptions.get(position).getParentID());
                    i.putExtra(Constant.SUB_MENU_ID, dashBoardOptions.get(position).getSubMenuID());
                    i.putExtra(Constant.FROM, Constant.FROM_SUB_SECTION);
                    context.startActivity(i, bndlanimation);

                } else {
                    // Everything left lands here: any My_Content or Personalized_Concepts entry,
                    // and Personalized_Greetings entries with any other name.
                    Intent i = new Intent(context, EventActivity.class);
                    Bundle bndlanimation =
                            ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,
                                    R.anim.slide_out_left).toBundle();
                    // On this route DASHBOARD carries the title name, whereas the other three
                    // routes send the entry name.
                    i.putExtra(Constant.DASHBOARD, dashBoardOptions.get(position).getTitleName());
                    i.putExtra(Constant.PARENT_ID, dashBoardOptions.get(position).getParentID());
                    i.putExtra(Constant.SUB_MENU_ID, dashBoardOptions.get(position).getSubMenuID());
                    context.startActivity(i, bndlanimation);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return dashBoardOptions.size(); }

    /**
     * A non-static inner class, so it can read the adapter's context for the font.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_android;
        private ImageView img_android;

        public ViewHolder(View view) {
            super(view);
            // The font is applied once when the holder is created, not on each bind; recycled
            // holders keep it.
            FontChange.setfont(context, view, "fonts/OpenSans-Regular.ttf");
            tv_android = view.findViewById(R.id.tv_android);
            img_android = view.findViewById(R.id.img_android);
        }
    }
}

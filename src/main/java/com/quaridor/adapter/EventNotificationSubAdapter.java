/*
 * Binds a list of event records into RecyclerView rows, each showing the event name, a section
 * icon and a date rewritten from yyyy-MM-dd to dd/MM/yyyy, and opens EventSubSectionChangeActivity
 * when a row is tapped. onBindViewHolder reads the event at the given position and calls
 * applySelectionStyle to pick the icon and the circle behind it. It then attaches a click listener
 * that packs the event, the whole list and the menu and section identifiers into the Intent. The
 * colour scheme depends on the shared fromSection field: yellow when it equals
 * Constant.Personalized_Greetings and orange otherwise, and the same test picks the colour name
 * sent onward. The sectionName given to the constructor decides which icon set every row uses.
 */
package com.quaridor.adapter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.bimagyan.EventSubSectionChangeActivity;
import com.quaridor.model.EventModel;
import com.quaridor.utils.Constant;
import com.quaridor.utils.FontChange;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EventNotificationSubAdapter extends RecyclerView.Adapter<EventNotificationSubAdapter.ViewHolder> {


    /**
     * The caller's list is kept by reference, not copied. getItemCount reports its size, and the
     * click handler passes this same list to the next screen, so changes made to it elsewhere
     * appear at the next bind.
     */
    private ArrayList<EventModel.Data> eventModelArrLst;
    /**
     * Nothing in this class changes it from -1, so the test in onBindViewHolder gives the selected
     * style to position 0 only.
     */
    private int row_index = -1;
    public String date_txt = "";
    private String divyesh = "Personalized Greetings";
    private String parentMenuID = "";
    private String subMenuID = "";
    private String sectionName = "";
    /**
     * Compared with Constant.Personalized_Greetings to choose yellow or orange styling, and sent
     * onward as BASE_SECTION_NAME; the constructor sets it to the same text as its initializer.
     */
    private String fromSection = "Greetings Section";
    private Context context;

    /**
     * Keeps references to the list and the menu identifiers; name becomes sectionName, which
     * selects the icon set for every row and is sent onward as SECTION_NAME.
     */
    public EventNotificationSubAdapter(Context context, ArrayList<EventModel.Data> eventModel, String parentMenuID, String subMenuID, String name) {
        this.eventModelArrLst = eventModel;
        this.context = context;
        this.parentMenuID = parentMenuID;
        this.subMenuID = subMenuID;
        this.sectionName = name;
        fromSection = "Greetings Section";
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_event_change_notification,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        String eventName;
        String eventDate;
        String eventId;

        String Change_Section = "";

        // Only the personalised Birthday case treats position 1 specially, and only there is
        // Change_Section filled in for the click handler.
        if (fromSection.equals(Constant.Personalized_Greetings) && sectionName.equals(Constant.Birthday)) {
            Change_Section = "Personalised" + Constant.Birthday;

            // Position 1 is collapsed by hiding every part of the row, so no name, icon or date is
            // bound for it.
            if (i == 1) {
                viewHolder.tvHeading.setVisibility(View.GONE);
                viewHolder.ivIcon.setVisibility(View.GONE);
                viewHolder.linear_opt_img.setVisibility(View.GONE);
                viewHolder.ll_row.setVisibility(View.GONE);
                viewHolder.view_line.setVisibility(View.GONE);
            } else {

                eventName = eventModelArrLst.get(i).getEventname();
                eventId = eventModelArrLst.get(i).getEventid();

                // With row_index at -1, the first row gets a white icon on a coloured circle and
                // every other row gets a coloured icon on a white circle.
                if (row_index == -1 && i == 0) {
                    applySelectionStyle(sectionName, viewHolder.ivIcon, true, viewHolder, eventModelArrLst, i);
                } else {
                    applySelectionStyle(sectionName, viewHolder.ivIcon, false, viewHolder, eventModelArrLst, i);
                }

                viewHolder.tvHeading.setText(eventModelArrLst.get(i).getEventname());
                eventDate = eventModelArrLst.get(i).getEventdate();


                // Parses the stored yyyy-MM-dd text and writes it back day first as dd/MM/yyyy;
                // both formats use the device's default locale.
                SimpleDateFormat old_sdf = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat new_sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date datee = null;
                try {
                    datee = old_sdf.parse(eventDate);
                    viewHolder.txt_date.setText(new_sdf.format(datee));
                    System.out.println(datee);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {

            // Every other section binds all positions, including position 1, the same way as the
            // visible Birthday rows.
            eventName = eventModelArrLst.get(i).getEventname();
            eventId = eventModelArrLst.get(i).getEventid();

            if (row_index == -1 && i == 0) {
                applySelectionStyle(sectionName, viewHolder.ivIcon, true,viewHolder, eventModelArrLst, i);
            } else {
                applySelectionStyle(sectionName, viewHolder.ivIcon, false, viewHolder, eventModelArrLst, i);
            }

            viewHolder.tvHeading.setText(eventModelArrLst.get(i).getEventname());
            eventDate = eventModelArrLst.get(i).getEventdate();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");

            Date newDate = null;
            try {
                newDate = sdf.parse(eventDate);
                viewHolder.txt_date.setText(sdf1.format(newDate));
                System.out.println(newDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        // Copied into an effectively final local so the anonymous listener can capture it.
        String finalChange_section = Change_Section;
        // The listener captures i from this bind, so a tap reads the event at the position the row
        // had when it was bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EventSubSectionChangeActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,
                        R.anim.slide_out_left);
                // The custom slide animation travels as the options Bundle passed to
                // startActivity.
                Bundle b = options.toBundle();
                intent.putExtra(Constant.DASHBOARD, eventModelArrLst.get(i).getEventname());
                intent.putExtra(Constant.BASE_SECTION_NAME, fromSection);
                intent.putExtra(Constant.PARENT_ID, parentMenuID);
                intent.putExtra(Constant.SUB_MENU_ID, subMenuID);
                intent.putExtra(Constant.EVENT_ID, eventModelArrLst.get(i).getEventid());
                intent.putExtra(Constant.FROM, Constant.FROM_EVENT);
                // The full list and the position travel together so the next screen can find the
                // tapped event within it.
                intent.putExtra(Constant.EVENT_LIST, eventModelArrLst);
                intent.putExtra(Constant.POSITION, i);
                // This SECTION_NAME value is replaced by whichever branch below runs, because
                // putExtra with an existing key overwrites the earlier value.
                intent.putExtra(Constant.SECTION_NAME, sectionName);

                if (fromSection.equals(Constant.Personalized_Greetings) && sectionName.equals(Constant.Birthday)
                        && sectionName.equals(Constant.Festivals)) {
                    intent.putExtra(Constant.SECTION_NAME, finalChange_section);
                }else{
                    intent.putExtra(Constant.SECTION_NAME, sectionName);
                }


                // The colour name sent here follows the same test applySelectionStyle uses, so the
                // next screen matches this row's yellow or orange styling.
                if (fromSection.equals(Constant.Personalized_Greetings)) {
                    intent.putExtra(Constant.SECTION_COLOR, "YELLOW");
                } else {
                    intent.putExtra(Constant.SECTION_COLOR, "ORANGE");
                }
                context.startActivity(intent, b);
            }
        });
    }

    /**
     * Sets the row's icon and the circle behind it. Selected rows get a white icon on a yellow or
     * orange circle; unselected rows get a yellow or orange icon on a white circle. sectionName is
     * matched case-insensitively against each section constant. If none matches, neither view is
     * touched, so a recycled row keeps its old icon.
     */
    private void applySelectionStyle(String sectionName, ImageView ivIcon, Boolean selection, ViewHolder viewHolder, ArrayList<EventModel.Data> eventModelArrLst, int i) {
        int currentBackground;

        // The chosen circle also serves as the colour key for the unselected branch, which
        // compares it with the orange drawable to pick the icon tint.
        if (fromSection.equals(Constant.Personalized_Greetings)) {
            currentBackground = R.drawable.circular_background_yellow;
        } else {
            currentBackground = R.drawable.circular_background_orange;
        }

        if (selection) {
            if (sectionName.equalsIgnoreCase(Constant.Festivals)) {
                ivIcon.setImageResource(R.drawable.ic_festival_white);
                viewHolder.linear_opt_img.setBackgroundResource(currentBackground);
            }

            if (sectionName.equalsIgnoreCase(Constant.Anniversary)) {
                ivIcon.setImageResource(R.drawable.ic_anniversary_white);
                viewHolder.linear_opt_img.setBackgroundResource(currentBackground);
            }

            if (sectionName.equalsIgnoreCase(Constant.Occasions)) {
                ivIcon.setImageResource(R.drawable.ic_occasions_white);
                viewHolder.linear_opt_img.setBackgroundResource(currentBackground);
            }
            if (sectionName.equalsIgnoreCase(Constant.Special_Days)) {
                ivIcon.setImageResource(R.drawable.ic_spl_days_white);
                viewHolder.linear_opt_img.setBackgroundResource(currentBackground);
            }
            if (sectionName.equalsIgnoreCase(Constant.General)) {
                ivIcon.setImageResource(R.drawable.ic_general_white);
                viewHolder.linear_opt_img.setBackgroundResource(currentBackground);
            }

            if (sectionName.equalsIgnoreCase(Constant.Birthday)) {
                ivIcon.setImageResource(R.drawable.ic_birthday_white);
                viewHolder.linear_opt_img.setBackgroundResource(currentBackground);
            }
            if (sectionName.equalsIgnoreCase(Constant.Thank_you)) {
                ivIcon.setImageResource(R.drawable.ic_thankyou_white);
                viewHolder.linear_opt_img.setBackgroundResource(currentBackground);
            }

            if (sectionName.equalsIgnoreCase(Constant.Appreciation)) {
                ivIcon.setImageResource(R.drawable.ic_appreciation_white);
                viewHolder.linear_opt_img.setBackgroundResource(currentBackground);
            }


        } else {
            // Here the circle is always white, and the icon tint follows currentBackground: orange
            // when fromSection is not Personalized_Greetings, yellow otherwise.
            if (sectionName.equalsIgnoreCase(Constant.Festivals)) {
                if (currentBackground == R.drawable.circular_background_orange) {
                    ivIcon.setImageResource(R.drawable.ic_festival_orange);
                } else {
                    ivIcon.setImageResource(R.drawable.ic_festival_yellow);
                }
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            if (sectionName.equalsIgnoreCase(Constant.Anniversary)) {
                if (currentBackground == R.drawable.circular_background_orange) {
                    ivIcon.setImageResource(R.drawable.ic_anniversary_orange);
                } else {
                    ivIcon.setImageResource(R.drawable.ic_anniversary_yellow);
                }
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (sectionName.equalsIgnoreCase(Constant.Occasions)) {
                if (currentBackground == R.drawable.circular_background_orange) {
                    ivIcon.setImageResource(R.drawable.ic_occasions_orange);
                } else {
                    ivIcon.setImageResource(R.drawable.ic_occasions_yellow);
                }
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            if (sectionName.equalsIgnoreCase(Constant.Special_Days)) {
                if (currentBackground == R.drawable.circular_background_orange) {
                    ivIcon.setImageResource(R.drawable.ic_spl_days_orange);
                } else {
                    ivIcon.setImageResource(R.drawable.ic_spl_days_yellow);
                }
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            if (sectionName.equalsIgnoreCase(Constant.General)) {
                if (currentBackground == R.drawable.circular_background_orange) {
                    ivIcon.setImageResource(R.drawable.ic_general_orange);
                } else {
                    ivIcon.setImageResource(R.drawable.ic_general_yellow);
                }
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            if (sectionName.equalsIgnoreCase(Constant.Birthday)) {
                if (currentBackground == R.drawable.circular_background_orange) {
                    ivIcon.setImageResource(R.drawable.ic_birthday_orange);
                } else ivIcon.setImageResource(R.drawable.ic_birthday_yellow);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (sectionName.equalsIgnoreCase(Constant.Thank_you)) {
                if (currentBackground == R.drawable.circular_background_orange) {
                    ivIcon.setImageResource(R.drawable.ic_thankyou_orange);
                } else ivIcon.setImageResource(R.drawable.ic_thankyou_yellow);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
            if (sectionName.equalsIgnoreCase(Constant.Appreciation)) {
                if (currentBackground == R.drawable.circular_background_orange) {
                    ivIcon.setImageResource(R.drawable.ic_thankyou_orange);
                } else ivIcon.setImageResource(R.drawable.ic_thankyou_yellow);
                viewHolder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including the position 1 that the Birthday case hides, so the hidden
        // row still holds an adapter position.
        return eventModelArrLst.size();
    }

    /**
     * Inner rather than static so the constructor can use the adapter's context to apply the font.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvHeading;
        private ImageView ivIcon;
        private Button txt_date;
        private LinearLayout linear_opt_img;
        private LinearLayout ll_row;
        private View view_line;

        public ViewHolder(View view) {
            super(view);

            // Runs once for each created holder, not on every bind.
            FontChange.setfont(context, view, "fonts/OpenSans-Regular.ttf");
            tvHeading = view.findViewById(R.id.tvHeading);
            ivIcon = view.findViewById(R.id.ivIcon);
            linear_opt_img = view.findViewById(R.id.linear_opt_img);
            ll_row = view.findViewById(R.id.ll_row);
            view_line = view.findViewById(R.id.view_line);
            // The text_date view in the layout is held as a Button.
            txt_date = view.findViewById(R.id.text_date);
            StringBuffer sb = new StringBuffer("Festivals");
            sb.reverse();
            txt_date.setText(sb);
        }
    }
}

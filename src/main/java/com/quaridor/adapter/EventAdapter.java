/*
 * Feeds a RecyclerView with event rows, each showing an event name, a section icon in a circle
 * and, for some sections, a reformatted date, and opens EventSubSectionChangeActivity when a row
 * is tapped. onCreateViewHolder inflates item_event_change, and the inner ViewHolder looks up its
 * views once. onBindViewHolder then fills in the text and date and hands the styling to
 * applySelectionStyle, which picks icons and backgrounds from sectionName and fromSection. The
 * list, the context and the menu and section strings are fixed at construction and shared by
 * binding and the click handler. fromSection decides the orange or yellow colour scheme both in
 * the list and in the extras sent onward.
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

/**
 * The adapter keeps the caller's list by reference, so getItemCount and every bind read whatever
 * that list holds at that moment.
 */
public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {

    /**
     * Event rows to show; the same list object is also put whole into the click Intent, so the
     * next screen gets every event together with the tapped position.
     */
    ArrayList<EventModel.Data> eventModelArrLst;
    private Context context;
    private String parentMenuID = "";
    private String subMenuID = "";
    /**
     * Section key compared with Constant section names to choose icons, date visibility and the
     * Birthday special case; onBindViewHolder compares it with equals, applySelectionStyle with
     * equalsIgnoreCase.
     */
    private String sectionName = "";
    /**
     * When equal to Constant.Personalized_Greetings, rows use yellow styling and the Birthday
     * rules apply; any other value gives orange styling.
     */
    private String fromSection = "";
    /**
     * Never reassigned in this class, so it stays -1 and the test row_index == -1 && position == 0
     * reduces to position == 0: only the first row is drawn as selected.
     */
    private int row_index = -1;

    /**
     * Stores the references as given; fromSection and sectionName must be non-null, because every
     * bind calls equals or equalsIgnoreCase on them.
     */
    public EventAdapter(Context context, ArrayList<EventModel.Data> eventModelArrLst, String parentMenuID, String subMenuID, String sectionName, String fromSection) {
        this.eventModelArrLst = eventModelArrLst;
        this.context = context;
        this.parentMenuID = parentMenuID;
        this.subMenuID = subMenuID;
        this.sectionName = sectionName;
        this.fromSection = fromSection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the root's layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_event_change, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Section name sent with the click; only the Personalized_Greetings plus Birthday case
        // gives it a value, and every other path leaves it empty.
        String change_Section = "";

        // Three branches: Personalized_Greetings with Birthday (hides row 1),
        // Personalized_Greetings with another section, and any other source; the last two bind the
        // same way.
        if (fromSection.equals(Constant.Personalized_Greetings)){
            if (sectionName.equals(Constant.Birthday)){
                // The Birthday constant prefixed with Personalised becomes the SECTION_NAME extra
                // for this list instead of the plain sectionName.
                change_Section = "Personalised"+Constant.Birthday;

                // Position 1 is hidden by setting each child view to GONE; the itemView itself
                // stays in the list, getItemCount still counts it, and it still gets the click
                // listener set below.
                if (position == 1){
                    holder.tvHeading.setVisibility(View.GONE);
                    holder.ivIcon.setVisibility(View.GONE);
                    holder.linear_opt_img.setVisibility(View.GONE);
                    holder.ll_row.setVisibility(View.GONE);
                    holder.view_line.setVisibility(View.GONE);
                }
                else {
                    // Holders are recycled, so a holder that last showed position 1 can arrive
                    // with its views GONE; setting them VISIBLE here is what makes it show again
                    // for another position.
                    holder.tvHeading.setVisibility(View.VISIBLE);
                    holder.ivIcon.setVisibility(View.VISIBLE);
                    holder.linear_opt_img.setVisibility(View.VISIBLE);
                    holder.ll_row.setVisibility(View.VISIBLE);
                    holder.view_line.setVisibility(View.VISIBLE);
                    String mCurrentTitle = eventModelArrLst.get(position).getEventname();
                    String mCurrentCID = eventModelArrLst.get(position).getEventid();

                    // selected is true only for position 0, since row_index stays -1.
                    if (row_index == -1 && position == 0) {
                        applySelectionStyle(sectionName, holder.ivIcon, true, holder, eventModelArrLst, position);
                    } else {
                        applySelectionStyle(sectionName, holder.ivIcon, false, holder, eventModelArrLst, position);
                    }

                    holder.tvHeading.setText(eventModelArrLst.get(position).getEventname());

                    // The stored date must be in yyyy-MM-dd form; it is reprinted in dd/MM/yyyy
                    // order, day first, then month, then the four-digit year.
                    String strDate= eventModelArrLst.get(position).getEventdate();
                    // On a ParseException only the stack trace is printed and txt_date is not set,
                    // so a recycled holder keeps the date text of the row it showed before.
                    try {
                        // Both formats are built on each bind with the default locale, so no
                        // formatter instance is shared between rows.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");

                        Date date = dateFormat.parse(strDate);

                        holder.txt_date.setText(displayFormat.format(date));
                        // Writes the parsed Date to standard output, which on Android goes to
                        // logcat; it has no effect on the row.
                        System.out.println(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

            }
            else {
                // Same binding as the visible Birthday path, but no position is hidden and
                // change_Section stays empty.
                String mCurrentTitle = eventModelArrLst.get(position).getEventname();
                String mCurrentCID = eventModelArrLst.get(position).getEventid();

                if (row_index == -1 && position == 0) {
                    applySelectionStyle(sectionName, holder.ivIcon, true, holder, eventModelArrLst, position);
                } else {
                    applySelectionStyle(sectionName, holder.ivIcon, false, holder, eventModelArrLst, position);
                }

                holder.tvHeading.setText(eventModelArrLst.get(position).getEventname());

                String strDate= eventModelArrLst.get(position).getEventdate();
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");

                    Date date = dateFormat.parse(strDate);

                    holder.txt_date.setText(displayFormat.format(date));
                    System.out.println(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                change_Section = "";
            }
        }
        else {
            // Any source other than Personalized_Greetings binds like the branch above, but
            // applySelectionStyle picks orange for it.
            String mCurrentTitle = eventModelArrLst.get(position).getEventname();
            String mCurrentCID = eventModelArrLst.get(position).getEventid();

            if (row_index == -1 && position == 0) {
                applySelectionStyle(sectionName, holder.ivIcon, true, holder, eventModelArrLst, position);
            } else {
                applySelectionStyle(sectionName, holder.ivIcon, false, holder, eventModelArrLst, position);
            }

            holder.tvHeading.setText(eventModelArrLst.get(position).getEventname());

            String strDate= eventModelArrLst.get(position).getEventdate();
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");

                Date date = dateFormat.parse(strDate);

                holder.txt_date.setText(displayFormat.format(date));
                System.out.println(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            change_Section = "";
        }




        // Copied into a variable that is never reassigned, because the anonymous listener may only
        // capture effectively final locals and change_Section is assigned more than once.
        String finalChange_Section = change_Section;
        // A new listener is set on every bind, replacing the one from the holder's previous
        // position, so the captured position and section belong to the row now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The Intent carries the event name, the ids, the whole list and the bound
                // position, so the next screen knows which event was tapped among all of them.
                Intent i = new Intent(context, EventSubSectionChangeActivity.class);
                // Slide animations come from ActivityOptions as a Bundle, which is passed to
                // startActivity together with the Intent.
                Bundle b = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();


                // position is the value captured at bind time, not re-read when the click happens.
                i.putExtra(Constant.DASHBOARD, eventModelArrLst.get(position).getEventname());
                i.putExtra(Constant.BASE_SECTION_NAME, fromSection);
                i.putExtra(Constant.PARENT_ID, parentMenuID);
                i.putExtra(Constant.SUB_MENU_ID, subMenuID);
                i.putExtra(Constant.EVENT_ID, eventModelArrLst.get(position).getEventid());
                i.putExtra(Constant.FROM, Constant.FROM_EVENT);
                i.putExtra(Constant.EVENT_LIST, eventModelArrLst);
                i.putExtra(Constant.POSITION, position);

                // Only the Personalized_Greetings plus Birthday case sends finalChange_Section;
                // the other two branches send sectionName unchanged, matching how change_Section
                // was set during binding.
                if (fromSection.equals(Constant.Personalized_Greetings)) {
                    if (sectionName.equals(Constant.Birthday)) {
                        i.putExtra(Constant.SECTION_NAME, finalChange_Section);
                    }
                    else {
                        i.putExtra(Constant.SECTION_NAME, sectionName);
                    }
                }
                else {
                    i.putExtra(Constant.SECTION_NAME, sectionName);
                }

                // This colour follows the same rule applySelectionStyle uses for the circle, yellow
                // for Personalized_Greetings and orange otherwise, so the next screen matches the
                // list.
                if (fromSection.equals(Constant.Personalized_Greetings)) {
                    i.putExtra(Constant.SECTION_COLOR, "YELLOW");
                } else {
                    i.putExtra(Constant.SECTION_COLOR, "ORANGE");
                }

                // Starts the screen with the Context passed to the constructor, not the parent
                // view's Context used for inflation.
                context.startActivity(i, b);



            }
        });

    }

    // Sets the section icon, icon background and date visibility for a selected or unselected row.
    private void applySelectionStyle(String sectionName, ImageView im, Boolean selected, ViewHolder holder, ArrayList<EventModel.Data> eventModelArrLst, int position) {
        // The initial 0 is always overwritten by one of the two branches below.
        int circleBackground = 0;

        // circleBackground serves both as the circle background for a selected row and as the
        // colour flag that picks the orange or yellow icon for an unselected row.
        if (fromSection.equals(Constant.Personalized_Greetings)) {
            circleBackground = R.drawable.circular_background_yellow;
        }
        else {
            circleBackground = R.drawable.circular_background_orange;
        }

        // The section checks are separate ifs rather than else-if; if sectionName matches none of
        // the constants, the icon, the circle background and the date visibility keep whatever the
        // holder had.
        if (selected) {
            // Selected rows get a white icon on the coloured circle; across the sections here the
            // date is shown only for Festivals and Special_Days.
            if (sectionName.equalsIgnoreCase(Constant.Festivals)) {
                im.setImageResource(R.drawable.ic_festival_white);
                holder.linear_opt_img.setBackgroundResource(circleBackground);
                holder.txt_date.setVisibility(View.VISIBLE);
            }

            if (sectionName.equalsIgnoreCase(Constant.Anniversary)) {
                im.setImageResource(R.drawable.ic_anniversary_white);
                holder.linear_opt_img.setBackgroundResource(circleBackground);
                holder.txt_date.setVisibility(View.GONE);
            }

            if (sectionName.equalsIgnoreCase(Constant.Occasions)) {
                im.setImageResource(R.drawable.ic_occasions_white);
                holder.linear_opt_img.setBackgroundResource(circleBackground);
                holder.txt_date.setVisibility(View.GONE);
            }

            if (sectionName.equalsIgnoreCase(Constant.Special_Days)){
                im.setImageResource(R.drawable.ic_spl_days_white);
                holder.linear_opt_img.setBackgroundResource(circleBackground);
                holder.txt_date.setVisibility(View.VISIBLE);
            }

            if (sectionName.equalsIgnoreCase(Constant.General)){
                im.setImageResource(R.drawable.ic_general_white);
                holder.linear_opt_img.setBackgroundResource(circleBackground);
                holder.txt_date.setVisibility(View.GONE);
            }

            if (sectionName.equalsIgnoreCase(Constant.Birthday)){
                im.setImageResource(R.drawable.ic_birthday_white);
                holder.linear_opt_img.setBackgroundResource(circleBackground);
                holder.txt_date.setVisibility(View.GONE);
            }

            if (sectionName.equalsIgnoreCase(Constant.Thank_you)){
                im.setImageResource(R.drawable.ic_thankyou_white);
                holder.linear_opt_img.setBackgroundResource(circleBackground);
                holder.txt_date.setVisibility(View.GONE);
            }

            if (sectionName.equalsIgnoreCase(Constant.Appreciation)){
                im.setImageResource(R.drawable.ic_appreciation_white);
                holder.linear_opt_img.setBackgroundResource(circleBackground);
                holder.txt_date.setVisibility(View.GONE);
            }

            if (sectionName.equalsIgnoreCase(Constant.Reminders_Greet)){
                im.setImageResource(R.drawable.ic_reminders_greed_white);
                holder.linear_opt_img.setBackgroundResource(circleBackground);
                holder.txt_date.setVisibility(View.GONE);
            }

            if (sectionName.equalsIgnoreCase(Constant.Emotions_Greet)){
                im.setImageResource(R.drawable.ic_emossion_white);
                holder.linear_opt_img.setBackgroundResource(circleBackground);
                holder.txt_date.setVisibility(View.GONE);
            }
        } else {
            // Unselected rows get an orange or yellow icon, chosen by comparing circleBackground
            // with the orange drawable id, on a white circle; date visibility follows the same
            // per-section rule as the selected branch.
            if (sectionName.equalsIgnoreCase(Constant.Festivals)) {
                if (circleBackground == R.drawable.circular_background_orange){
                    im.setImageResource(R.drawable.ic_festival_orange);
                    holder.txt_date.setVisibility(View.VISIBLE);
                }
                else {
                    im.setImageResource(R.drawable.ic_festival_yellow);
                    holder.txt_date.setVisibility(View.VISIBLE);
                }

                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            if (sectionName.equalsIgnoreCase(Constant.Anniversary)){
                if (circleBackground == R.drawable.circular_background_orange){
                    im.setImageResource(R.drawable.ic_anniversary_orange);
                    holder.txt_date.setVisibility(View.GONE);
                }
                else {
                    im.setImageResource(R.drawable.ic_anniversary_yellow);
                    holder.txt_date.setVisibility(View.GONE);
                }

                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            if (sectionName.equalsIgnoreCase(Constant.Occasions)) {
                if (circleBackground == R.drawable.circular_background_orange){
                    im.setImageResource(R.drawable.ic_occasions_orange);
                    holder.txt_date.setVisibility(View.GONE);
                }
                else {
                    im.setImageResource(R.drawable.ic_occasions_yellow);
                    holder.txt_date.setVisibility(View.GONE);
                }

                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            if (sectionName.equalsIgnoreCase(Constant.Special_Days)){
                if (circleBackground == R.drawable.circular_background_orange){
                    im.setImageResource(R.drawable.ic_spl_days_orange);
                    holder.txt_date.setVisibility(View.VISIBLE);
                }
                else {
                    im.setImageResource(R.drawable.ic_spl_days_yellow);
                    holder.txt_date.setVisibility(View.VISIBLE);
                }

                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            if (sectionName.equalsIgnoreCase(Constant.General)){
                if (circleBackground == R.drawable.circular_background_orange){
                    im.setImageResource(R.drawable.ic_general_orange);
                    holder.txt_date.setVisibility(View.GONE);
                }
                else {
                    im.setImageResource(R.drawable.ic_general_yellow);
                    holder.txt_date.setVisibility(View.GONE);
                }

                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            if (sectionName.equalsIgnoreCase(Constant.Birthday)){
                if (circleBackground == R.drawable.circular_background_orange){
                    im.setImageResource(R.drawable.ic_birthday_orange);
                    holder.txt_date.setVisibility(View.GONE);
                }
                else {
                    im.setImageResource(R.drawable.ic_birthday_yellow);
                    holder.txt_date.setVisibility(View.GONE);
                }

                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            if (sectionName.equalsIgnoreCase(Constant.Thank_you)){
                if (circleBackground == R.drawable.circular_background_orange){
                    im.setImageResource(R.drawable.ic_thankyou_orange);
                    holder.txt_date.setVisibility(View.GONE);
                }
                else {
                    im.setImageResource(R.drawable.ic_thankyou_yellow);
                }

                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
                // The yellow branch above sets no visibility itself; this GONE after the if-else
                // covers both colours.
                holder.txt_date.setVisibility(View.GONE);
            }

            if (sectionName.equalsIgnoreCase(Constant.Appreciation)){
                if (circleBackground == R.drawable.circular_background_orange){
                    im.setImageResource(R.drawable.ic_thankyou_orange);
                    holder.txt_date.setVisibility(View.GONE);
                }
                else {
                    im.setImageResource(R.drawable.ic_thankyou_yellow);
                    holder.txt_date.setVisibility(View.GONE);
                }

                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            if (sectionName.equalsIgnoreCase(Constant.Reminders_Greet)){
                if (circleBackground == R.drawable.circular_background_orange){
                    im.setImageResource(R.drawable.ic_reminders_greed_orange);
                    holder.txt_date.setVisibility(View.GONE);
                }
                else {
                    im.setImageResource(R.drawable.ic_reminders_greed_yellow);
                    holder.txt_date.setVisibility(View.GONE);
                }

                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }

            if (sectionName.equalsIgnoreCase(Constant.Emotions_Greet)){
                if (circleBackground == R.drawable.circular_background_orange){
                    im.setImageResource(R.drawable.ic_emossion_orange);
                    holder.txt_date.setVisibility(View.GONE);
                }
                else {
                    im.setImageResource(R.drawable.ic_emossion_yellow);
                    holder.txt_date.setVisibility(View.GONE);
                }

                holder.linear_opt_img.setBackgroundResource(R.drawable.circular_background_white);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Counts every item, including the Birthday row at position 1 that onBindViewHolder hides.
        return eventModelArrLst.size();
    }

    /**
     * An inner, non-static class, so its constructor can reach the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvHeading;
        private ImageView ivIcon;
        private LinearLayout linear_opt_img, ll_row;
        private View view_line;
        private Button txt_date;

        public ViewHolder(View itemView) {
            super(itemView);

            // Runs only when a row is inflated, not on each bind, so recycled rows are not
            // processed again.
            FontChange.setfont(context, itemView, "fonts/OpenSans-Regular.ttf");

            // Each id must exist in item_event_change; otherwise findViewById returns null and the
            // first use during binding fails.
            tvHeading = itemView.findViewById(R.id.tvHeading);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            linear_opt_img = itemView.findViewById(R.id.linear_opt_img);
            ll_row = itemView.findViewById(R.id.ll_row);
            view_line = itemView.findViewById(R.id.view_line);
            // text_date is a Button in the layout and only ever shows the formatted date.
            // applySelectionStyle controls whether it is visible.
            txt_date = itemView.findViewById(R.id.text_date);
        }
    }
}

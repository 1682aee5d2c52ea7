/*
 * Lists AVRealmModel records in article-style rows, and a tap opens YoutubeActivity for that
 * record. Each row shows the content_for text, the heading, the description and a publish date
 * broken into day and month-year over a position-coloured block. RecordHolder is built in
 * onCreateViewHolder and holds the looked-up views. onBindViewHolder fills them, using getMonth
 * for the month label, and attaches the tap handler.
 */
package com.quaridor.adapter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.bimagyan.YoutubeActivity;
import com.quaridor.model.AVRealmModel;
import com.quaridor.utils.FontChange;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

public class ZcrtAdapter extends RecyclerView.Adapter<ZcrtAdapter.RecordHolder>{

    /**
     * Kept by reference. getItemCount treats null as an empty list.
     */
    private ArrayList<AVRealmModel> filteredData;
    /**
     * Reassigned on every bind, so it only ever holds the most recently bound record.
     */
    private AVRealmModel head;
    private Context context;

    public ZcrtAdapter(Context context, ArrayList<AVRealmModel> filteredData) {
        this.context = context;
        this.filteredData = filteredData;
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.articles, parent, false);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {

        head = filteredData.get(position);
        // The values the tap sends are captured here as finals, so they stay tied to this row
        // while head is reused.
        final String title = head.getHeading_name();
        final String desc = head.getHeading_description();
        final String vid = head.getSaudiovideopath();
        final String publishdate = head.getPublishdate();
        final String content = head.getContent_for();

            holder.txtContent.setText(head.getContent_for());
            holder.txtTitle.setText(head.getHeading_name());
            holder.txtDescription.setText(head.getHeading_description());
        holder.txtSource.setVisibility(View.GONE);
            // The day is the substring from index 8 on, so the date string must follow a
            // yyyy-MM-dd layout. A shorter string throws StringIndexOutOfBoundsException.
            holder.txtdate.setText(publishdate.substring(8));
            // The characters at 5-6 become the month number, e.g. "11" gives 11 and a short month
            // name, followed by characters 0-3 as the year.
            holder.txtYear.setText(getMonth(Integer.parseInt(publishdate.substring(5, 7))) + " " + publishdate.substring(0, 4));

        // The row colour repeats every four rows, e.g. position 6 gives 6 % 4 = 2 and the third
        // colour. Every non-negative position hits one branch.
        int pos = position % 4;
        if (pos == 0) {
            holder.datelay.setBackgroundColor(Color.parseColor("#1565C0"));
        } else if (pos == 1) {
            holder.datelay.setBackgroundColor(Color.parseColor("#388E3C"));
        } else if (pos == 2) {
            holder.datelay.setBackgroundColor(Color.parseColor("#FB8C00"));
        } else if (pos == 3) {
            holder.datelay.setBackgroundColor(Color.parseColor("#AD1457"));

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityOptions bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left,
                        R.anim.slide_out_left);
                Bundle bundle = bndlanimation.toBundle();

                // Extra keys are title, desc, url_path (the saudiovideopath value) and "you" (the
                // content_for text).
                Intent intent = new Intent(context, YoutubeActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("desc", desc);
                intent.putExtra("url_path", vid);
                intent.putExtra("you", content);
                context.startActivity(intent, bundle);            }
        });
    }

    @Override
    public int getItemCount() {
        if (filteredData != null) {
            return filteredData.size();
        } else {
            return 0;
        }
    }
    /**
     * month is 1-based, so getMonth(1) reads index 0 of the default-locale month names and keeps
     * three letters. A value outside 1-12 throws ArrayIndexOutOfBoundsException.
     */
    public String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month - 1].substring(0, 3);
    }
        public class RecordHolder extends RecyclerView.ViewHolder {

            TextView txtTitle, txtDescription, txtSource, txtdate, txtURL, txtExist, txtYear;
            LinearLayout datelay;
            TextView txtContent;

            public RecordHolder(View view) {
                super(view);
                // The font is applied once when the holder is created; recycled holders keep it.
                FontChange.setfont(context, view, "fonts/OpenSans-Regular.ttf");
                txtTitle = view.findViewById(R.id.txt_articleTitle);
                txtDescription = view.findViewById(R.id.txt_articleContent);
                txtSource = view.findViewById(R.id.txt_articleSource);
                txtdate = view.findViewById(R.id.date_day);
                txtURL = view.findViewById(R.id.txt_articleURL);
                txtExist = view.findViewById(R.id.txt_articleExist);
                txtYear = view.findViewById(R.id.date_year);
                datelay = view.findViewById(R.id.date_back);
                txtContent = view.findViewById(R.id.content_for);
            }
        }
}

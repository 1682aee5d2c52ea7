/*
 * Fills the article row layout with AVRealmModel media records, showing title, description, a
 * content-for label and the publish date as a day and a month-year line, with the source line
 * hidden. Views are looked up once in RecordHolder and reused across binds. Each tap opens
 * YoutubeActivity with the record's title, description, media path and content-for value as
 * extras.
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

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.bimagyan.YoutubeActivity;
import com.quaridor.model.AVRealmModel;
import com.quaridor.utils.FontChange;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.RecordHolder> {
    private Context context;
    private ArrayList<AVRealmModel> filteredData;
    /**
     * Only the record of the latest bind; the click listener uses the captured final locals, not
     * this field.
     */
    private AVRealmModel head;

    public AudioAdapter(Context context, ArrayList<AVRealmModel> filteredData) {
        this.context = context;
        this.filteredData = filteredData;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.articles, parent, false);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecordHolder holder, final int position) {
        head = filteredData.get(position);
        final String title = head.getHeading_name();
        final String desc = head.getHeading_description();
        final String vid = head.getSaudiovideopath();
        final String publishdate = head.getPublishdate();
        final String content = head.getContent_for();
        holder.txtContent.setText(head.getContent_for());
        holder.txtTitle.setText(head.getHeading_name());
        holder.txtDescription.setText(head.getHeading_description());
        holder.txtSource.setVisibility(View.GONE);
        // publishdate must start with year-month-day, e.g. 2020-11-05: substring(8) keeps
        // everything from the day onward, and month 11 is named through getMonth, giving 05 over
        // "Nov 2020".
        holder.txtdate.setText(publishdate.substring(8));
        String mdate = publishdate.substring(5, 7);
        String ydate = publishdate.substring(0, 4);

        mdate = getMonth(Integer.parseInt(mdate));
        mdate += " " + ydate;

        holder.txtYear.setText(mdate);

        // Rotates four date-box colours by position modulo 4, the same way ArticleAdapter does, so
        // position 6 gets orange.
        if (position % 4 == 0) {
            holder.datelay.setBackgroundColor(Color.parseColor("#1565C0"));//blue
        } else if (position % 4 == 1) {
            holder.datelay.setBackgroundColor(Color.parseColor("#388E3C"));//green
        } else if (position % 4 == 2) {
            holder.datelay.setBackgroundColor(Color.parseColor("#FB8C00"));//orange
        } else if (position % 4 == 3) {
            holder.datelay.setBackgroundColor(Color.parseColor("#AD1457"));//red
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
                Intent av = new Intent(context, YoutubeActivity.class);
                av.putExtra("title", title);
                av.putExtra("desc", desc);
                av.putExtra("url_path", vid);
                // The content-for value travels under the key "you", next to the title, desc and
                // url_path extras.
                av.putExtra("you", content);
                context.startActivity(av, bndlanimation);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return (filteredData != null) ? filteredData.size() : 0;
    }

    /**
     * Adds txtContent to the article row fields, so R.layout.articles needs a content_for view for
     * the setText in onBindViewHolder to find a target.
     */
    public class RecordHolder extends RecyclerView.ViewHolder {

        TextView txtTitle, txtDescription, txtSource, txtURL, txtExist, txtdate, txtYear, txtContent;
        LinearLayout datelay;

        public RecordHolder(View itemView) {
            super(itemView);

            FontChange.setfont(context, itemView, "fonts/OpenSans-Regular.ttf");
            txtTitle = itemView.findViewById(R.id.txt_articleTitle);
            txtDescription = itemView.findViewById(R.id.txt_articleContent);
            txtSource = itemView.findViewById(R.id.txt_articleSource);
            txtdate = itemView.findViewById(R.id.date_day);
            txtURL = itemView.findViewById(R.id.txt_articleURL);
            txtExist = itemView.findViewById(R.id.txt_articleExist);
            txtYear = itemView.findViewById(R.id.date_year);
            datelay = itemView.findViewById(R.id.date_back);
            txtContent = itemView.findViewById(R.id.content_for);
        }
    }

    /**
     * Month number 1–12 maps to the first three letters of the default locale's month name, e.g.
     * 11 gives "Nov" in English; values outside that range throw.
     */
    public String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month - 1].substring(0, 3);
    }
}

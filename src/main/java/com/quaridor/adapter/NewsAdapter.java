/*
 * Binds a list of news records into article rows of a RecyclerView, each showing title, source and
 * a coloured date block split into day, short month name and year. onCreateViewHolder inflates a
 * row whose holder applies the regular font and finds its views. onBindViewHolder reads the record
 * at the position from the list given to the constructor, not from the base adapter's data, and
 * getItemCount uses that same list. Tapping a row opens NewsFullImage with the record's title,
 * source, raw date and description, using a slide animation.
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
import com.quaridor.bimagyan.NewsFullImage;
import com.quaridor.model.NewsRealmModel;
import com.quaridor.utils.FontChange;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

public class NewsAdapter extends RealmRecyclerViewAdapter<NewsRealmModel> {
    private Context context;
    /**
     * Both binding and the item count read this list; a null list gives a count of 0, so no bind
     * runs.
     */
    ArrayList<NewsRealmModel> arrListAllData;
    /**
     * Overwritten on every bind, so it only holds the most recently bound record; click handlers
     * use the captured final locals instead, so each row still opens its own record.
     */
    NewsRealmModel head;

    public class RecordHolder extends RecyclerView.ViewHolder {
        LinearLayout datelay;
        TextView txtDescription;
        TextView txtExist;
        TextView txtSource;
        TextView txtTitle;
        TextView txtURL;
        TextView txtYear;
        TextView txtdate;

        public RecordHolder(View itemView) {
            super(itemView);
            FontChange.setfont(NewsAdapter.this.context, itemView, "fonts/OpenSans-Regular.ttf");
            this.txtTitle = itemView.findViewById(R.id.txt_articleTitle);
            this.txtDescription = itemView.findViewById(R.id.txt_articleContent);
            this.txtSource = itemView.findViewById(R.id.txt_articleSource);
            this.txtdate = itemView.findViewById(R.id.date_day);
            this.txtURL = itemView.findViewById(R.id.txt_articleURL);
            this.txtExist = itemView.findViewById(R.id.txt_articleExist);
            this.txtYear = itemView.findViewById(R.id.date_year);
            this.datelay = itemView.findViewById(R.id.date_back);
        }
    }

    public NewsAdapter(Context context, ArrayList<NewsRealmModel> arrListAllData) {
        this.context = context;
        this.arrListAllData = arrListAllData;
    }

    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.articles, parent, false));
    }

    /**
     * The date string is cut by fixed positions, as in yyyy-MM-dd: characters 0 to 3 are the year,
     * 5 and 6 the month and everything from 8 on the day.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.head = this.arrListAllData.get(position);
        RecordHolder myHolder = (RecordHolder) holder;
        final String title = this.head.getHeading();
        final String source = this.head.getSource();
        final String date = this.head.getNewsdate();
        final String desc = this.head.getDescription();
        myHolder.txtTitle.setText(title);
        // The description is never shown in the list; it only travels to the full view on tap.
        myHolder.txtDescription.setVisibility(View.GONE);
        myHolder.txtSource.setText(source);
        // substring(8) keeps everything after index 7, so any time part after the day stays in
        // this label; a string shorter than 8 characters throws.
        myHolder.txtdate.setText(date.substring(8));
        // A month part of "03" parses to 3, and getMonth(3) gives the first three letters of the
        // third month name. Non-digit month characters throw NumberFormatException.
        myHolder.txtYear.setText(getMonth(Integer.parseInt(date.substring(5, 7))) + " " + date.substring(0, 4));
        // Four colours repeat every four rows. Position 5 gives colourIndex = 1 (green) and
        // position 8 gives colourIndex = 0 (blue).
        int colourIndex = position % 4;
        if (colourIndex == 0) {
            myHolder.datelay.setBackgroundColor(Color.parseColor("#1565C0"));
        } else if (colourIndex == 1) {
            myHolder.datelay.setBackgroundColor(Color.parseColor("#388E3C"));
        } else if (colourIndex == 2) {
            myHolder.datelay.setBackgroundColor(Color.parseColor("#FB8C00"));
        } else if (colourIndex == 3) {
            myHolder.datelay.setBackgroundColor(Color.parseColor("#AD1457"));
        }
        // The listener captures the final locals from this bind, so later binds of other rows do
        // not change what this row sends.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bndlanimation = ActivityOptions.makeCustomAnimation(NewsAdapter.this.context, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
                Intent intent = new Intent(NewsAdapter.this.context, NewsFullImage.class);
                intent.putExtra("title", title);
                intent.putExtra("source", source);
                intent.putExtra("date", date);
                intent.putExtra("desc", desc);
                NewsAdapter.this.context.startActivity(intent, bndlanimation);
            }
        });
    }

    public int getItemCount() {
        if (this.arrListAllData != null) {
            return this.arrListAllData.size();
        }
        return 0;
    }

    /**
     * Month names come from DateFormatSymbols for the default locale, indexed from 0, hence month
     * - 1. Values outside 1 to 12 throw: 0 is out of range and 13 maps to an empty name that
     * cannot be cut to three characters.
     */
    public String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month - 1].substring(0, 3);
    }
}

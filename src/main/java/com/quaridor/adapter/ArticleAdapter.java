/*
 * Turns a list of ImageViewRealmModel records into article rows for a RecyclerView. Each row shows
 * a title, a description, a source and a date split into a day box and a month-year line.
 * onCreateViewHolder inflates R.layout.articles, and RecordHolder looks up its views once.
 * onBindViewHolder fills the row and sets a tap that opens YoutubeActivity (parent id 5) or
 * ArticleFullImage, passing the row's values as extras with a slide animation. The date box colour
 * cycles by position.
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
import com.quaridor.bimagyan.ArticleFullImage;
import com.quaridor.bimagyan.YoutubeActivity;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.utils.FontChange;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.RecordHolder> {
    private Context context;
    private ArrayList<ImageViewRealmModel> filteredData;
    /**
     * Holds only the record bound most recently and is overwritten on every bind, so the click
     * listeners take their extras from the final locals captured in onBindViewHolder, not from
     * this field.
     */
    ImageViewRealmModel head;

    public ArticleAdapter(Context context, ArrayList<ImageViewRealmModel> filteredData) {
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
        String url1 = head.getSaudiovideopath();
        // Spaces in the stored path are percent-encoded so it can be passed on as an image URL,
        // e.g. "a b.jpg" becomes "a%20b.jpg".
        final String imgUrl = "" + url1.replace(" ", "%20");
        final int content_id = head.getContent_id();
        final String title = head.getHeading_name();
        final String desc = head.getHeading_description();
        final String source = head.getArticle_source();
        final String date = head.getArticle_date();
        final String av_url = head.getSaudiovideopath();

        // Records with parent id 5 are shown as video items: the source line is hidden and a tap
        // opens YoutubeActivity instead of the full-image screen.
        if (head.getParent_id() == 5) {
            holder.txtTitle.setText(head.getHeading_name());
            holder.txtDescription.setText(head.getHeading_description());
            holder.txtSource.setVisibility(View.GONE);
            // Date slicing assumes a year-month-day string such as 2019-03-07: from index 8 on is
            // the day, 5–6 the month, 0–3 the year. In this branch the month stays numeric, so the
            // row shows 07 over "03 2019"; a shorter string throws
            // StringIndexOutOfBoundsException.
            holder.txtdate.setText(head.getArticle_date().substring(8));
            String mdate = head.getArticle_date().substring(5, 7);
            String ydate = head.getArticle_date().substring(0, 4);
            mdate += " " + ydate;

            holder.txtYear.setText(mdate);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
                    Intent av = new Intent(context, YoutubeActivity.class);
                    av.putExtra("title", title);
                    av.putExtra("desc", desc);
                    av.putExtra("url_path", av_url);
                    context.startActivity(av, bndlanimation);
                }
            });


        } else {
            holder.txtTitle.setText(head.getHeading_name());
            holder.txtDescription.setText(head.getHeading_description());
            holder.txtSource.setText(head.getArticle_source());
            // Here the day is cut to exactly two characters and the month digits are parsed and
            // named, so 2019-03-07 shows 07 over "Mar 2019" in an English locale; a non-numeric
            // month throws NumberFormatException.
            holder.txtdate.setText(date.substring(8, 10));
            String mdate = date.substring(5, 7);
            String ydate = date.substring(0, 4);

            mdate = getMonth(Integer.parseInt(mdate));
            mdate += " " + ydate;

            holder.txtYear.setText(mdate);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (head != null) {
                        ///Animation
                        Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
                        Intent intent = new Intent(context, ArticleFullImage.class);
                        intent.putExtra("img_url", imgUrl);
                        intent.putExtra("title", title);
                        intent.putExtra("source", source);
                        intent.putExtra("date", date);
                        // content_id is sent as a String, so the receiving screen has to read it
                        // with getStringExtra.
                        intent.putExtra("content_id", "" + content_id);
                        context.startActivity(intent, bndlanimation);
                    }
                }
            });
        }
        // Colours repeat every four rows, e.g. position 5 gives 5 % 4 = 1 and a green date box.
        if (position % 4 == 0) {
            holder.datelay.setBackgroundColor(Color.parseColor("#1565C0"));//blue
        } else if (position % 4 == 1) {
            holder.datelay.setBackgroundColor(Color.parseColor("#388E3C"));//green
        } else if (position % 4 == 2) {
            holder.datelay.setBackgroundColor(Color.parseColor("#FB8C00"));//orange
        } else if (position % 4 == 3) {
            holder.datelay.setBackgroundColor(Color.parseColor("#AD1457"));//red
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return (filteredData != null) ? filteredData.size() : 0;

    }

    /**
     * Inner rather than static so it can hand the adapter's context to FontChange.setfont before
     * caching the row's view lookups.
     */
    public class RecordHolder extends RecyclerView.ViewHolder {

        TextView txtTitle, txtDescription, txtSource, txtURL, txtExist, txtdate, txtYear;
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
        }
    }

    /**
     * Takes the month name from the default locale's DateFormatSymbols and keeps its first three
     * characters; month is 1-based, so 3 reads index 2 and gives "Mar" in English, while values
     * outside 1–12 throw.
     */
    public String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month - 1].substring(0, 3);
    }
}

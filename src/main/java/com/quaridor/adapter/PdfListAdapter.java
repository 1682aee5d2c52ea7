/*
 * Lists titled links, each row showing a heading name and opening the row's path when tapped. The
 * holder applies the regular font and finds the title view. Binding reads the model at the given
 * position from the constructor list, which also supplies the count. A tap sends the path either
 * to WebViewActivity under the Constant.PDF_URL extra or to any app that handles ACTION_VIEW for
 * it, choosing by row position alone.
 */
package com.quaridor.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.bimagyan.WebViewActivity;
import com.quaridor.model.ImageViewRealmModel;
import com.quaridor.utils.Constant;
import com.quaridor.utils.FontChange;

import java.util.ArrayList;

public class PdfListAdapter extends RecyclerView.Adapter<PdfListAdapter.ViewHolder> {
    /**
     * Must not be null: getItemCount calls size() on it directly.
     */
    private ArrayList<ImageViewRealmModel> dashBoardOptions;
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPdfTitle;

        public ViewHolder(View view) {
            super(view);
            FontChange.setfont(PdfListAdapter.this.context, view, "fonts/OpenSans-Regular.ttf");
            this.tvPdfTitle = view.findViewById(R.id.tvPdfTitle);
        }
    }

    public PdfListAdapter(Context context, ArrayList<ImageViewRealmModel> dashBoardOptions) {
        this.dashBoardOptions = dashBoardOptions;
        this.context = context;
    }

    public PdfListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PdfListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pdfview_row, parent, false));
    }

    /**
     * The click branch is chosen by the position captured here at bind time, not by anything
     * stored in the row's model.
     */
    public void onBindViewHolder(PdfListAdapter.ViewHolder holder, final int position) {
        holder.tvPdfTitle.setText(this.dashBoardOptions.get(position).getHeading_name());
        // Read once at bind time and captured by the listener, so the tap uses the value from this
        // bind.
        final String pdfurl = this.dashBoardOptions.get(position).getSaudiovideopath();
        // Positions 0 and 2 open the URL in WebViewActivity. Position 1 and every row from 3 on
        // hand it to another app through ACTION_VIEW, so reordering the list changes behaviour.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (position == 0) {
                    Intent intent = new Intent(PdfListAdapter.this.context, WebViewActivity.class);
                    intent.putExtra(Constant.PDF_URL, pdfurl);
                    PdfListAdapter.this.context.startActivity(intent);
                } else if (position == 1) {
                    // When no installed app handles the URL, the tap does nothing.
                    try {
                        PdfListAdapter.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pdfurl)));
                    } catch (ActivityNotFoundException e) {
                    }
                } else if (position == 2) {
                    Intent intent = new Intent(PdfListAdapter.this.context, WebViewActivity.class);
                    intent.putExtra(Constant.PDF_URL, pdfurl);
                    PdfListAdapter.this.context.startActivity(intent);
                } else {
                    // As at position 1, when no installed app handles the URI the exception is
                    // swallowed and nothing visible happens.
                    try {
                        PdfListAdapter.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pdfurl)));
                    } catch (ActivityNotFoundException e) {
                    }
                }
            }
        });
    }

    public int getItemCount() {
        return this.dashBoardOptions.size();
    }
}

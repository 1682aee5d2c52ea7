/*
 * Shows digital card URLs from a Realm result in a RecyclerView, each rendered live in a WebView
 * with buttons to select, copy, share or open it. The selected card is shared state kept in the
 * private SharedPreferences file "DigitalCardUrl" under the keys urlid and url. Selecting a row
 * writes its values there and calls notifyDataSetChanged. Every visible row then rebinds and
 * compares its own urlid with the stored one to pick the checked or unchecked icon.
 */
package com.quaridor.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;
import com.quaridor.model.DigitalCardDB;
import com.quaridor.utils.FontChange;

import io.realm.RealmResults;

public class DigitalCardAdapter extends RecyclerView.Adapter<DigitalCardAdapter.ViewHolder> {
    private Context context;
    private RealmResults<DigitalCardDB> filteredData;
    String FullName;

    private DigitalCardDB head = null;

    /**
     * fullname is kept to sign the text built by the share button.
     */
    public DigitalCardAdapter(Context context, RealmResults<DigitalCardDB> filteredData, String fullname)
    {
        this.context = context;
        this.filteredData = filteredData;
        FullName = fullname;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = inflater.inflate(R.layout.digitalcard_rv, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        // The editor is created on each bind and captured by the select listener. apply() writes
        // to disk asynchronously, but the in-memory preferences already hold the new values when
        // the rebind triggered by notifyDataSetChanged reads them.
        final SharedPreferences.Editor myEdit = context.getSharedPreferences("DigitalCardUrl", Context.MODE_PRIVATE)
                .edit();


        viewHolder.slecte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                myEdit.putString("urlid",filteredData.get(i).getUrlid());
                myEdit.putString("url",filteredData.get(i).getUrl());

                myEdit.apply();

                notifyDataSetChanged();
            }
        });


        SharedPreferences Digital = context.getSharedPreferences("DigitalCardUrl", Context.MODE_PRIVATE);
        String url_id = Digital.getString("urlid", null);

        // Without a stored urlid neither icon is set here, so rows keep whatever image the layout
        // or an earlier bind gave them. For example, with urlid "c2" stored, the row whose card
        // has urlid "c2" shows check_box and all others show uncheck.
        if (url_id != null) {
            if (url_id.equals(filteredData.get(i).getUrlid())) {

                viewHolder.slecte.setImageResource(R.drawable.check_box);

            } else {

                viewHolder.slecte.setImageResource(R.drawable.uncheck);


            }
        }


        head = filteredData.get(i);

        // JavaScript is enabled, and a plain WebViewClient is set so that pages the card navigates
        // to load inside this WebView instead of an external browser.
        viewHolder.webView.loadUrl(filteredData.get(i).getUrl());

        viewHolder.webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        viewHolder.webView.setWebViewClient(new WebViewClient());

        viewHolder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The URL goes onto the clipboard as plain-text ClipData labelled DigitalCard,
                // replacing the previous primary clip.
                ClipData clip = ClipData.newPlainText("DigitalCard", filteredData.get(i).getUrl());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "URl Copy", Toast.LENGTH_LONG).show();

            }
        });

        viewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sIntent = new Intent(Intent.ACTION_SEND);
                // The shared text is a fixed greeting, then the card URL on its own line, then a
                // sign-off with the full name given to the constructor.
                String shareBody = "Hello,\n\nTo know more about our provided services click on the given link... \n" +filteredData.get(i).getUrl()+"\nThanks & Regards\n"+FullName;
                sIntent.setType("text/plain");
                sIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                context.startActivity(Intent.createChooser(sIntent, "DigitalCard"));
            }
        });

        viewHolder.view_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the card URL with ACTION_VIEW in whichever app handles it.
                Intent Browse = new Intent(Intent.ACTION_VIEW, Uri.parse(filteredData.get(i).getUrl()));
                context.startActivity(Browse);
            }
        });



    }

    @Override
    public int getItemCount() {
        // A null result set counts as an empty list, giving zero items.
        int count = 0;
        if(filteredData!=null) {
            count = filteredData.size();
        }
        return count;
    }

    /**
     * The holder is non-static so its constructor can use the adapter's context to apply the
     * OpenSans font to each item view once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        WebView webView;
        ImageView view_url;
        ImageView copy,share,slecte;

        public ViewHolder(View itemView) {
            super(itemView);
            FontChange.setfont(context,itemView,"fonts/OpenSans-Regular.ttf");
            webView = itemView.findViewById(R.id.web_digital);
            view_url = itemView.findViewById(R.id.view_url);
            copy= itemView.findViewById(R.id.copy);
            share = itemView.findViewById(R.id.share);
            slecte = itemView.findViewById(R.id.slecte);
        }
    }
}

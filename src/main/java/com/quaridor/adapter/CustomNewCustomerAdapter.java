/*
 * Binds one Item per list row into a recycled row view. A new row is inflated from the given
 * layout once, and its seven views are looked up into a RecordHolder kept as the row's tag; later
 * calls reuse that holder instead of searching the row again. The text fields come straight from
 * the Item's getters, and the status text then picks the colour of the left strip.
 * CustomExistCustomerAdapter and CustomMissingEmail extend this class without overriding anything,
 * so a change here shows in all three lists.
 */
package com.quaridor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quaridor.R;
import com.quaridor.model.Item;
import com.quaridor.utils.FontChange;

import java.util.ArrayList;

/**
 * Read-only prospect rows of the "New" client list (FragmentNewCustomerList): name, mobile,
 * referred by, created date and the Hot/Warm/Cold status with its colour strip.
 */
public class CustomNewCustomerAdapter extends ArrayAdapter<Item> {

    /**
     * The same list handed to ArrayAdapter, so getView reads the rows the adapter counts.
     */
    ArrayList<Item> data = new ArrayList<Item>();
    int layoutResourceId;
    Context context;

    public CustomNewCustomerAdapter(Context context, int layoutResourceId, ArrayList<Item> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RecordHolder holder = null;

        if (row == null) {
            // The context must be an Activity, since its layout inflater is taken by cast; any
            // other Context throws ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new RecordHolder();
            holder.txtName = row.findViewById(R.id.prospectList_Name);
            holder.txtMobile = row.findViewById(R.id.prospectList_Mobile);
            holder.txtSource = row.findViewById(R.id.txt_prospectSource);
            holder.txtDate = row.findViewById(R.id.txt_prosepectDate);
            holder.txtStatus = row.findViewById(R.id.prospectList_Status);
            holder.linStatus = row.findViewById(R.id.linLeft);
            holder.txtId = row.findViewById(R.id.prospectList_id);
            // Fonts are set only when a row is inflated; a recycled row already carries them.
            FontChange.setfont(context, row, "fonts/robotoregular.ttf");
            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }

        // Item(id, name, mobile, referred by, date, status) as the prospect readers build it.
        Item item = data.get(position);
        holder.txtName.setText(item.getTitle());
        holder.txtMobile.setText(item.getContent());
        holder.txtSource.setText(item.getSource());
        holder.txtDate.setText(item.getDate());
        holder.txtStatus.setText(item.getTime());
        // Concatenating with an empty string turns the id into text whatever its type, so the id
        // view shows it as characters.
        holder.txtId.setText("" + item.getID());

        if (holder.txtStatus.getText().equals("Hot")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Hot));
        }
        if (holder.txtStatus.getText().equals("Warm")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Warm));
        }
        if (holder.txtStatus.getText().equals("Cold")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Cold));
        }

        return row;
    }

    static class RecordHolder {
        TextView txtName;
        TextView txtMobile;
        TextView txtSource;
        TextView txtDate;
        TextView txtStatus;
        Button linStatus;
        TextView txtId;
    }
}

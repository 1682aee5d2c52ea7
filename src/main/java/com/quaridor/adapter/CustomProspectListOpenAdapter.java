/*
 * Binds read-only prospect rows that carry an activity summary. Each row shows the same name,
 * mobile, source, date, status and id as the master list. It adds an activity count, an activity
 * type and a day count. No listeners are attached, so the rows only display data.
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
import com.quaridor.utils.MyDataBase;

import java.util.ArrayList;

/**
 * The context must be an Activity, because getView casts it to get a layout inflater.
 */
public class CustomProspectListOpenAdapter extends ArrayAdapter<Item> {

    ArrayList<Item> data = new ArrayList<Item>();
    int layoutResourceId;
    Context context;
    private MyDataBase mdbProspect;

    public CustomProspectListOpenAdapter(Context context, int layoutResourceId, ArrayList<Item> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(final int Positions, View convertView, ViewGroup parent) {
        View row = convertView;
        RecordHolder holder = null;

        // Views are looked up only when a row is first inflated; recycled rows reuse the holder in
        // their tag.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new RecordHolder();
            holder.txtName = row.findViewById(R.id.prospectList_Name);
            holder.txtMobile = row.findViewById(R.id.prospectList_Mobile);
            holder.txtType = row.findViewById(R.id.prospectList_Activity);
            holder.txtSource = row.findViewById(R.id.txt_prospectSource);
            holder.txtDate = row.findViewById(R.id.txt_prosepectDate);
            holder.txtStatus = row.findViewById(R.id.prospectList_Status);
            holder.linStatus = row.findViewById(R.id.linLeft);
            holder.txtCount = row.findViewById(R.id.txt_CountAct);
            holder.txtDays = row.findViewById(R.id.txt_CountDays);
            holder.txtId = row.findViewById(R.id.prospectList_id);
            FontChange.setfont(context, row, "fonts/robotoregular.ttf");
            row.setTag(holder);


        } else {
            holder = (RecordHolder) row.getTag();
        }
        final Item item = data.get(Positions);
        holder.txtName.setText(item.getTitle());
        final String Name = holder.txtName.getText().toString();
        holder.txtMobile.setText(item.getContent());
        final String mobile = holder.txtMobile.getText().toString();
        holder.txtSource.setText(item.getSource());
        holder.txtDate.setText(item.getDate());
        // Status comes from the Item's time field, as in the master list.
        holder.txtStatus.setText(item.getTime());
        holder.txtId.setText("" + item.getID());
        final String id = holder.txtId.getText().toString();
        // The count comes from getYear and the type from getPID. An Item with year 3 and days 7
        // shows "3 Activity" and "7 Days".
        holder.txtCount.setText(item.getYear() + " Activity");
        holder.txtType.setText(item.getPID());
        holder.txtDays.setText(item.getDays() + " Days");


        // Only Hot, Warm and Cold set a colour on the status bar; any other status leaves its
        // current background.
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

    /**
     * Caches one row's view lookups.
     */
    static class RecordHolder {
        TextView txtName;
        TextView txtMobile;
        TextView txtSource;
        TextView txtType;
        TextView txtDate;
        TextView txtStatus;
        Button linStatus;
        TextView txtId;
        TextView txtCount;
        TextView txtDays;
    }

}

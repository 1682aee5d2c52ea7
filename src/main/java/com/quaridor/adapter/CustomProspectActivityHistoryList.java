/*
 * Binds each Item of a list to a recycled row that shows a prospect's name, mobile, source, date,
 * time, status, id and description. getView inflates the row once, caches its views in a
 * RecordHolder stored as the row's tag, and reuses that holder on later calls, copying the item's
 * getters into the text views. The status text then picks a background color for the side strip:
 * Hot, Warm or Cold.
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

public class CustomProspectActivityHistoryList extends ArrayAdapter<Item> {

    ArrayList<Item> data = new ArrayList<Item>();

    private MyDataBase mdbProspect;
    Context context;
    int layoutResourceId;

    public CustomProspectActivityHistoryList(Context context, int layoutResourceId,
                                             ArrayList<Item> data) {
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
            // The context must be an Activity, because its inflater is reached through this cast;
            // any other Context throws ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();

            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new RecordHolder();
            holder.txtName = row.findViewById(R.id.prospectList_Name);
            holder.txtMobile = row.findViewById(R.id.prospectList_Mobile);
            holder.txtSource = row.findViewById(R.id.prospectList_Specification);
            holder.txtDate = row.findViewById(R.id.txt_prospectSource);
            holder.txtTime = row.findViewById(R.id.txt_prosepectDate);

            holder.txtStatus = row.findViewById(R.id.prospectList_Status);
            holder.a_id = row.findViewById(R.id.prospectList_id);

            holder.txt_UserStatus = row.findViewById(R.id.txt_prosepectUserStatus);
            holder.prospectList_proid = row.findViewById(R.id.prospectList_proid);

            holder.prospectList_proDesc = row.findViewById(R.id.prospectList_proDesc);

            holder.linStatus = row.findViewById(R.id.linLeft);

            // The font is applied only when a row is first inflated, and reused rows keep the
            // typeface set then.
            FontChange.setfont(this.context, row, "fonts/robotoregular.ttf");
            row.setTag(holder);

        } else {
            holder = (RecordHolder) row.getTag();
        }

        // Every text view is refilled on each call, so a reused row shows only the current item's
        // values.
        Item rList = data.get(position);
        holder.txtName.setText(rList.getTitle());
        String Name = holder.txtName.getText().toString();
        holder.txtMobile.setText(rList.getContent());

        holder.txtSource.setText(rList.getSource());
        String Source = holder.txtSource.getText().toString();
        holder.txtDate.setText(rList.getDate());
        String pDate = holder.txtDate.getText().toString();

        holder.txtTime.setText(rList.getTime());
        String pTime = holder.txtTime.getText().toString();

        // Getters map to views by this code, not by their names: getYear fills the status view,
        // getPID the user-status view and getDays the proid view.
        holder.txtStatus.setText(rList.getYear());

        // The concatenation turns the id into a String; if getID returns an int, setText(int)
        // would instead look it up as a string resource id.
        holder.a_id.setText("" + rList.getID());
        String id = holder.a_id.getText().toString();

        holder.txt_UserStatus.setText(rList.getPID());
        String userStatus = holder.txt_UserStatus.getText().toString();

        holder.prospectList_proid.setText(rList.getDays());
        String proID = holder.prospectList_proid.getText().toString();

        holder.prospectList_proDesc.setText(rList.getDesc());
        String proDesc = holder.prospectList_proDesc.getText().toString();


        // Matching is exact and case-sensitive, and a status other than these three leaves the
        // strip's background as it was.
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
     * Holds the row's views so findViewById runs once per inflated row; linStatus is the Button
     * with id linLeft that serves as the colored status strip.
     */
    static class RecordHolder {
        TextView a_id,txtName, txtMobile, txtSource, txtDate, txtTime, txtStatus
                , txt_UserStatus, prospectList_proid, prospectList_proDesc;
        Button linStatus;
    }


}

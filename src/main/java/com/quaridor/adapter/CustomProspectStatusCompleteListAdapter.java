/*
 * Binds the rows of a completed-prospects list and turns a tap on a row's edit button into a
 * hand-off: the row's values are written into static fields on ProspectStatusActivity and the
 * hosting activity is finished. getView reuses a cached RecordHolder, fills each TextView from the
 * Item, colours the status strip from the status text shown, and keeps the shown strings as finals
 * for the listener.
 */
package com.quaridor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quaridor.R;
import com.quaridor.model.Item;
import com.quaridor.prospect.FragmentProspectCompleteList;
import com.quaridor.prospect.ProspectStatusActivity;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;

import java.util.ArrayList;

/**
 * data is the list passed to ArrayAdapter, so data.get(position) reads the same rows the adapter
 * counts.
 */
public class CustomProspectStatusCompleteListAdapter extends ArrayAdapter<Item> {
    ArrayList<Item> data = new ArrayList<Item>();

    Context context;
    int layoutResourceId;
    private MyDataBase mdbProspect;

    public CustomProspectStatusCompleteListAdapter(Context context, int layoutResourceId,
                                                   ArrayList<Item> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecordHolder holder;
        if (convertView == null) {
            // The context must be an Activity for this inflater cast, and an AppCompatActivity for
            // the finish call in the edit listener.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();
            holder.txtName = convertView.findViewById(R.id.prospectList_Name);
            holder.txtMobile = convertView.findViewById(R.id.prospectList_Mobile);
            holder.txtSource = convertView.findViewById(R.id.prospectList_Specification);
            holder.txtDate = convertView.findViewById(R.id.txt_prospectSource);
            holder.txtTime = convertView.findViewById(R.id.txt_prosepectDate);
            holder.txtStatus = convertView.findViewById(R.id.prospectList_Status);
            holder.a_id = convertView.findViewById(R.id.prospectList_id);
            holder.txt_UserStatus = convertView.findViewById(R.id.txt_prosepectUserStatus);
            holder.prospectList_proid = convertView.findViewById(R.id.prospectList_proid);
            holder.prospectList_proDesc = convertView.findViewById(R.id.prospectList_proDesc);
            holder.btnEdit = convertView.findViewById(R.id.btn_Edit);
            holder.linStatus = convertView.findViewById(R.id.linLeft);

            FontChange.setfont(context, convertView, "fonts/robotoregular.ttf");
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }
        final Item item = data.get(position);
        holder.txtName.setText(item.getTitle());
        final String Name = holder.txtName.getText().toString();
        holder.txtMobile.setText(item.getContent());
        holder.txtSource.setText(item.getSource());
        final String aSource = holder.txtSource.getText().toString();
        holder.txtDate.setText(item.getDate());
        final String adate = holder.txtDate.getText().toString();
        holder.txtTime.setText(item.getTime());
        final String aTime = holder.txtTime.getText().toString();
        // The Item getters do not match the view names: status comes from getYear, user status
        // from getPID, the prospect id from getDays and the description from getDesc. A change on
        // one side must be matched on the other.
        holder.txtStatus.setText(item.getYear());
        holder.a_id.setText(item.getID() + "");
        final String id = holder.a_id.getText().toString();
        holder.txt_UserStatus.setText(item.getPID());
        final String aStatus = holder.txt_UserStatus.getText().toString();
        holder.prospectList_proid.setText(item.getDays());
        final String Pid = holder.prospectList_proid.getText().toString();
        holder.prospectList_proDesc.setText(item.getDesc());
        final String aDesc = holder.prospectList_proDesc.getText().toString();

        // Matches the status exactly and case-sensitively against Hot, Warm and Cold, and any
        // other text leaves the strip colour unchanged.
        if (holder.txtStatus.getText().equals("Hot")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Hot));
        }
        if (holder.txtStatus.getText().equals("Warm")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Warm));
        }
        if (holder.txtStatus.getText().equals("Cold")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Cold));
        }


        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Every static field is set from this row's captured values before finish() runs,
                // and prospMenu is set to "UpdateStatus".
                ProspectStatusActivity.prospMenu = "UpdateStatus";
                ProspectStatusActivity.prospAId = id;
                ProspectStatusActivity.prospId = Pid;
                ProspectStatusActivity.prospDate = adate;
                ProspectStatusActivity.prospTime = aTime;
                ProspectStatusActivity.prospName = Name;
                ProspectStatusActivity.prospType = aSource;
                ProspectStatusActivity.prospOpen = aStatus;
                ProspectStatusActivity.prospdesc = aDesc;
                // prospTask is overwritten only when a search string exists, and otherwise keeps
                // whatever value it already had.
                if(FragmentProspectCompleteList.strSearch!=null){
                    ProspectStatusActivity.prospTask=FragmentProspectCompleteList.strSearch;
                }
                ((AppCompatActivity) context).finish();
            }
        });

        return convertView;
    }


    /**
     * A cache of each row's child views, found once at inflation. linStatus is a Button used here
     * only for its background colour.
     */
    static class RecordHolder {
        TextView a_id, txtName, txtMobile, txtSource, txtDate, txtTime, txtStatus, txt_UserStatus, prospectList_proid, prospectList_proDesc;
        ImageButton btnEdit;
        Button linStatus;
    }
}

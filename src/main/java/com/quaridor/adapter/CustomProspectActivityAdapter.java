/*
 * Shows prospect rows with the same holder pattern as CustomNewCustomerAdapter and adds two click
 * handlers per row. Each getView call reads the row's values back from the views it has just
 * filled and keeps them in final locals. It then binds fresh listeners over those locals, so a
 * recycled row always acts on the prospect it currently shows. A click writes its choice into
 * ProspectActivityList's static fields and then finishes the host activity; nothing is returned to
 * the caller directly.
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
import com.quaridor.prospect.ProspectActivityList;
import com.quaridor.utils.FontChange;

import java.util.ArrayList;

/**
 * Prospect rows of ProspectActivityList. A row tap picks the prospect for a new activity
 * ("Activity"); the edit button opens the prospect for editing ("EditPro"). The choice is handed
 * back through ProspectActivityList's static fields, then the host is finished, which opens the
 * chosen screen.
 */
public class CustomProspectActivityAdapter extends ArrayAdapter<Item> {

    /**
     * The list is also given to ArrayAdapter; getView indexes it by position.
     */
    ArrayList<Item> data = new ArrayList<Item>();
    int layoutResourceId;
    Context context;

    /**
     * context must be the host activity: getView casts it to Activity for the inflater and to
     * AppCompatActivity to finish it.
     */
    public CustomProspectActivityAdapter(Context context, int layoutResourceId, ArrayList<Item> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RecordHolder holder = null;

        if (row == null) {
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
            holder.btnEdit = row.findViewById(R.id.btn_Edit);
            FontChange.setfont(context, row, "fonts/robotoregular.ttf");
            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }

        // readProspectMaster: title = name, content = mobile, source = referred by, date = created
        // date, time = Hot/Warm/Cold, middle name = the agent/client flag ("A"/"P").
        final Item item = data.get(position);
        holder.txtName.setText(item.getTitle());
        // Read back as Strings from the views so the listeners below can capture them as final
        // values.
        final String Name = holder.txtName.getText().toString();
        holder.txtMobile.setText(item.getContent());
        final String mobile = holder.txtMobile.getText().toString();
        holder.txtSource.setText(item.getSource());
        holder.txtDate.setText(item.getDate());
        holder.txtStatus.setText(item.getTime());
        holder.txtId.setText("" + item.getID());
        final String id = holder.txtId.getText().toString();
        // agentClient is not shown in the row; it is only passed on when the row is tapped.
        final String agentClient = item.getmMiddleName();

        if (holder.txtStatus.getText().equals("Hot")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Hot));
        }
        if (holder.txtStatus.getText().equals("Warm")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Warm));
        }
        if (holder.txtStatus.getText().equals("Cold")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Cold));
        }

        // Listeners are set again on each call, replacing the ones a recycled row had for an
        // earlier position.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping the row of prospect 42 sets proAction "Activity", proAID "42"
                // and the name, mobile and flag of that row; all five are assigned before the host
                // is finished.
                ProspectActivityList.proAction = "Activity";
                ProspectActivityList.proAID = id;
                ProspectActivityList.proAName = Name;
                ProspectActivityList.proMobile = mobile;
                ProspectActivityList.proAgentClient = agentClient;
                ((AppCompatActivity) context).finish();
            }
        });

        // "Save" opens Prospect_Data editable ("Edit" would open it read-only).
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only proAction, proAID and proButton are written here; proAName, proMobile and
                // proAgentClient keep whatever an earlier row tap left in them.
                ProspectActivityList.proAction = "EditPro";
                ProspectActivityList.proAID = id;
                ProspectActivityList.proButton = "Save";
                ((AppCompatActivity) context).finish();
            }
        });

        return row;
    }

    /**
     * One holder per inflated row, kept in its tag; linStatus is the coloured strip and btnEdit
     * the edit button.
     */
    static class RecordHolder {
        TextView txtName;
        TextView txtMobile;
        TextView txtSource;
        TextView txtDate;
        TextView txtStatus;
        Button linStatus;
        TextView txtId;
        ImageButton btnEdit;
    }
}

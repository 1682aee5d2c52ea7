/*
 * Binds each prospect Item into a list row showing name, mobile, source, date, time, status, ids
 * and call type, and colours a side strip by status. Rows are inflated once and then recycled,
 * with their child views cached in a RecordHolder stored as the row's tag. The call button asks
 * for confirmation and then opens the dialer on the row's number. The edit button copies the row's
 * values into static fields of ProspectStatusActivity in Update mode and finishes the hosting
 * activity.
 */
package com.quaridor.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.quaridor.prospect.ProspectStatusActivity;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;

import java.util.ArrayList;

public class CustomProspectStatusPendingListAdapter extends ArrayAdapter<Item> {
    int layoutResourceId;
    Context context;
    ArrayList<Item> data = new ArrayList<Item>();
    private MyDataBase mdbProspect;

    /**
     * The context must be an Activity for getView to inflate rows, and an AppCompatActivity for
     * the edit button to finish it; the list passed in is the same one read by position in
     * getView.
     */
    public CustomProspectStatusPendingListAdapter(Context context, int layoutResourceId,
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

        // A null convertView means no recycled row is available, so the layout is inflated, its
        // views are looked up once and the holder is attached as the tag; otherwise the cached
        // holder is read back, avoiding repeated findViewById calls.
        if (row == null) {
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
            holder.linStatus = row.findViewById(R.id.linLeft);
            holder.txtProspID = row.findViewById(R.id.prospectList_proid);
            holder.txt_prosepectCall = row.findViewById(R.id.txt_prosepectCall);
            holder.btnEdit = row.findViewById(R.id.btn_Edit);
            holder.btnCall = row.findViewById(R.id.btn_phoneCall);


            // The font is applied only when a row is first inflated, since a recycled row keeps
            // the typefaces already set on it.
            FontChange.setfont(context,row,"fonts/robotoregular.ttf");

            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }

        // Each value is written to its view and then read back as a String. These locals are
        // captured by the click listeners below, and because the listeners are replaced on every
        // call, a recycled row always acts on the item now at its position.
        Item item = data.get(position);
        holder.txtName.setText(item.getTitle());
        String Name = holder.txtName.getText().toString();
        holder.txtMobile.setText(item.getContent());
        String mobile = holder.txtMobile.getText().toString();
        holder.txtSource.setText(item.getSource());
        String aSource = holder.txtSource.getText().toString();
        holder.txtDate.setText(item.getDate());
        String adate = holder.txtDate.getText().toString();
        holder.txtTime.setText(item.getTime());
        String aTime = holder.txtTime.getText().toString();
        holder.txtStatus.setText(item.getYear());
        // Concatenation turns the numeric ID into text; passing an int to setText would instead
        // look it up as a string resource id.
        holder.a_id.setText(""+item.getID());
        String agentClient = item.getmMiddleName();
        String id = holder.a_id.getText().toString();
        holder.txtProspID.setText(item.getPID());
        String Pid = holder.txtProspID.getText().toString();
        // The raw call type is expanded for display: "Tel" becomes "Telephonic" and "Face" becomes
        // "Face to Face"; any other value is shown unchanged.
        holder.txt_prosepectCall.setText(item.getDays());
        if(holder.txt_prosepectCall.getText().equals("Tel")){
            holder.txt_prosepectCall.setText("Telephonic");
        }
        if(holder.txt_prosepectCall.getText().equals("Face")){
            holder.txt_prosepectCall.setText("Face to Face");
        }
        // Only the statuses Hot, Warm and Cold set the strip's background, from the matching
        // colour resources; any other status leaves the background as it already is.
        if (holder.txtStatus.getText().equals("Hot")){
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Hot));
        }
        if (holder.txtStatus.getText().equals("Warm")){
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Warm));
        }
        if (holder.txtStatus.getText().equals("Cold")){
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Cold));
        }

        // The dialog's "No" button only dismisses it. "Yes" builds a tel: URI from the mobile
        // text, e.g. 9876543210 gives tel:9876543210, and opens the dialer with it rather than
        // placing the call directly.
        holder.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                alertDialog.setTitle("Calling " +Name);
                alertDialog.setMessage("Are you sure want to call " +Name+" ?");
                alertDialog.setButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.setButton2("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // Use the Uri object instead of a String to set the URL
                                String url = "tel:"+mobile;
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                                context.startActivity(intent);
                            }
                        });
                alertDialog.show();

            }
        });
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The static fields are all assigned before finish(), so they already hold
                    // this row's values, including the agent/client value taken straight from the
                    // item, when the hosting activity closes.
                    ProspectStatusActivity.prospMenu = "Update";
                    ProspectStatusActivity.prospAId = id;
                    ProspectStatusActivity.prospId = Pid;
                    ProspectStatusActivity.prospDate = adate;
                    ProspectStatusActivity.prospTime = aTime;
                    ProspectStatusActivity.prospName = Name;
                    ProspectStatusActivity.prospType = aSource;
                    ProspectStatusActivity.prospMobile = mobile;
                    ProspectStatusActivity.AgentClient = agentClient;
                    ((AppCompatActivity) context).finish();
            }
        });

        return row;
    }

    /**
     * Caches the row's child views so a recycled row is rebound without searching the view tree
     * again; linStatus is the Button whose background shows the status colour.
     */
    static class RecordHolder {
        TextView txtName;
        TextView txtMobile;
        TextView txtSource;
        TextView txtDate;
        TextView txtTime;
        TextView txtStatus;
        TextView a_id;
        TextView txtProspID;
        TextView txt_prosepectCall;
        Button linStatus;
        ImageButton btnCall;
        ImageButton btnEdit;
    }
}

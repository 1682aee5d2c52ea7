/*
 * Binds each Item to a row of all prospect activities and lets the user view, edit or delete one.
 * Rows are inflated once and cached in a RecordHolder tag; each getView fills the text views,
 * expands the call-type codes, colors the status strip and sets fresh listeners that capture that
 * row's values. Tapping the row or its edit button copies those values into static fields of
 * ProspectStatusActivity and finishes the hosting activity. The delete button confirms, removes
 * the record through MyDataBase and, on success, drops the item from the shared list and updates
 * the static record count.
 */
package com.quaridor.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quaridor.R;
import com.quaridor.model.Item;
import com.quaridor.prospect.FragmentProspectAllActivityList;
import com.quaridor.prospect.ProspectStatusActivity;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;

import java.util.ArrayList;

public class CustomProspectAllActivityAdapter extends ArrayAdapter<Item> {

    /**
     * The constructor stores the same list it passes to super, so removing from it changes what
     * ArrayAdapter shows.
     */
    ArrayList<Item> data = new ArrayList<Item>();

    /**
     * A new instance is created for each confirmed delete.
     */
    private MyDataBase mdbProspect;
    Context context;
    int layoutResourceId;

    public CustomProspectAllActivityAdapter(Context context, int layoutResourceId,
                                        ArrayList<Item> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(final int dPosition, final View convertView, ViewGroup parent) {

        View row = convertView;
        RecordHolder holder = null;

        if (row == null ) {
            // The context must be an Activity for this cast to succeed.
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
            holder.btnDelete = row.findViewById(R.id.btn_Delete);

            FontChange.setfont(this.context, row, "fonts/robotoregular.ttf");
            row.setTag(holder);

        } else {
            holder = (RecordHolder) row.getTag();
        }

        // dPosition is captured by the delete listener, so it must still index this item when Yes
        // is pressed; notifyDataSetChanged after a delete rebinds the rows and refreshes these
        // captured positions.
        Item rList = data.get(dPosition);
        holder.txtName.setText(rList.getTitle());
        final String Name = holder.txtName.getText().toString();
        holder.txtMobile.setText(rList.getContent());
        final String mobile = holder.txtMobile.getText().toString();

        holder.txtSource.setText(rList.getSource());
        String Source = holder.txtSource.getText().toString();

        holder.txtDate.setText(rList.getDate());
        String pDate = holder.txtDate.getText().toString();

        holder.txtTime.setText(rList.getTime());
        String pTime = holder.txtTime.getText().toString();

        holder.txtStatus.setText(rList.getYear());
        holder.a_id.setText("" + rList.getID());
        final String id = holder.a_id.getText().toString();

        holder.txtProspID.setText(rList.getPID());
        final String Pid = holder.txtProspID.getText().toString();

        holder.txt_prosepectCall.setText(rList.getDays());
        // agentClient comes from the item's middle-name getter and is shown in no view; only the
        // click handlers pass it on.
        final String agentClient = rList.getmMiddleName();

        // The call type arrives as a short code and is expanded after setText: Tel shows
        // Telephonic, Face shows Face to Face, and any other value is shown unchanged.
        if (holder.txt_prosepectCall.getText().equals("Tel")) {
            holder.txt_prosepectCall.setText("Telephonic");
        }
        if (holder.txt_prosepectCall.getText().equals("Face")) {
            holder.txt_prosepectCall.setText("Face to Face");
        }
        if (holder.txtStatus.getText().equals("Hot")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Hot));
        }
        if (holder.txtStatus.getText().equals("Warm")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Warm));
        }
        if (holder.txtStatus.getText().equals("Cold")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Cold));
        }

        // The row click marks the menu as Activity and the action as View, then passes the
        // captured id, name, mobile, agentClient and Pid through static fields before finishing;
        // the context must be an AppCompatActivity for that finish call.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProspectStatusActivity.prospMenu = "Activity";
                ProspectStatusActivity.prospAct = "View";

                ProspectStatusActivity.prospAId = id;

                ProspectStatusActivity.prospName = Name;
                ProspectStatusActivity.prospMobile = mobile;
                ProspectStatusActivity.AgentClient = agentClient;
                ProspectStatusActivity.pId = Pid;

                ((AppCompatActivity)context).finish();

            }
        });

        // Edit sets the same fields as the row click except prospAct, which keeps whatever value
        // it held before.
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProspectStatusActivity.prospMenu = "Activity";

                ProspectStatusActivity.prospAId = id;

                ProspectStatusActivity.prospName = Name;
                ProspectStatusActivity.prospMobile = mobile;
                ProspectStatusActivity.AgentClient = agentClient;
                ProspectStatusActivity.pId = Pid;
                ((AppCompatActivity)context).finish();

            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog names the prospect, and its No button only dismisses.
                final AlertDialog deleteDialog = new AlertDialog.Builder(context).create();
                deleteDialog.setTitle("Delete Record !!!");
                deleteDialog.setIcon(R.drawable.launcge_icon);

                // Setting Dialog Message
                deleteDialog.setMessage("Are you sure want to Delete Activity Record of "+Name+" ?");

                deleteDialog.setButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });

                deleteDialog.setButton2("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // DeleteProspectActivity returns whether the record was removed, and the
                        // item leaves the list only when it returns true.
                        mdbProspect = new MyDataBase(context);

                        if(mdbProspect.DeleteProspectActivity(id)){
                            data.remove(dPosition);
                            notifyDataSetChanged();
                            // The null check skips the label when the static field is unset; with
                            // 5 items, one delete leaves data.size() at 4 and the label reads 4
                            // Records.
                            if (FragmentProspectAllActivityList.txtCount!=null) {
                                FragmentProspectAllActivityList.txtCount.setText(data.size()+" Records");
                            }
                            Toast.makeText(context, "Activity Deleted Successfully !!", Toast.LENGTH_LONG).show();
                        }else {
                            Toast.makeText(context, "You Can't Delete This There is Some Problem !!!", Toast.LENGTH_LONG).show();
                        }
                    }

                });
                deleteDialog.show();


            }
        });

        return row;
    }


    /**
     * Caches each row's views once per inflation; linStatus is the Button tinted by status, and
     * the two ImageButtons trigger edit and delete.
     */
    static class RecordHolder {
        TextView a_id,txtName, txtMobile, txtSource, txtDate, txtTime, txtStatus, txt_prosepectCall
                , txtProspID;
        Button linStatus;
        ImageButton btnEdit, btnDelete;
    }

}

/*
 * Binds prospect master list rows and handles their edit and delete actions. Tapping a row or its
 * edit button writes proAction, proButton and proId into static fields of ProspectMasterList and
 * then finishes the hosting activity, so the choice is passed back through those statics. A row
 * tap sets proButton to "Edit", while the edit button sets it to "Save". Deletion goes through one
 * or two confirmation dialogs backed by MyDataBase. It then removes the item from data and
 * refreshes the record count label.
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
import com.quaridor.prospect.ProspectMasterList;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;

import java.util.ArrayList;

/**
 * The context must be an AppCompatActivity: getView casts it to Activity to inflate rows and to
 * AppCompatActivity to finish the screen.
 */
public class CustomProspectListAdapter extends ArrayAdapter<Item> {

    ArrayList<Item> data = new ArrayList<Item>();
    int layoutResourceId;
    Context context;
    private MyDataBase mdbProspect;

    public CustomProspectListAdapter(Context context, int layoutResourceId, ArrayList<Item> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(final int Positions, View convertView, ViewGroup parent) {
        View row = convertView;
        RecordHolder holder = null;

        // A fresh row is inflated and its views looked up once into the holder stored as its tag;
        // recycled rows reuse that holder.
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
            holder.btnDelete = row.findViewById(R.id.btn_Delete);
            FontChange.setfont(context,row,"fonts/robotoregular.ttf");
            row.setTag(holder);


        } else {
            holder = (RecordHolder) row.getTag();
        }
        // Positions is final so the delete callbacks can remove this index from data. Name and id
        // are captured the same way for the listeners below.
        final Item item = data.get(Positions);
        holder.txtName.setText(item.getTitle());
        final String Name = holder.txtName.getText().toString();
        holder.txtMobile.setText(item.getContent());
        final String mobile =  holder.txtMobile.getText().toString();
        holder.txtSource.setText(item.getSource());
        holder.txtDate.setText(item.getDate());
        // The status view is filled from the Item's time field, and the source view from
        // getSource.
        holder.txtStatus.setText(item.getTime());
        holder.txtId.setText("" + item.getID());
        final String id = holder.txtId.getText().toString();



        // Only Hot, Warm and Cold colour the status bar; other values leave its current
        // background.
        if (holder.txtStatus.getText().equals("Hot")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Hot));
        }
        if (holder.txtStatus.getText().equals("Warm")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Warm));
        }
        if (holder.txtStatus.getText().equals("Cold")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Cold));
        }

        // A row tap and an edit tap differ only in proButton; both finish the activity right after
        // writing the statics.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProspectMasterList.proAction= "Edit";
                ProspectMasterList.proButton ="Edit";
                ProspectMasterList.proId = id;
                ((AppCompatActivity)context).finish();
            }
        });
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                ProspectMasterList.proAction= "Edit";
                ProspectMasterList.proButton ="Save";
                ProspectMasterList.proId = id;
                ((AppCompatActivity)context).finish();






            }
        });

        // Asks for confirmation first. Yes creates a MyDataBase and calls DeleteProspect with this
        // row's id.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                alertDialog.setTitle("Delete Record !!!");
                alertDialog.setIcon(R.drawable.launcge_icon);
                alertDialog.setMessage("Are you sure, You want to Delete Record of " + Name + "?");
                alertDialog.setButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.setButton2("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mdbProspect = new MyDataBase(context);
                        // When DeleteProspect returns true, countActivty gives the number of
                        // activities stored for this id, and a second dialog asks before
                        // DeleteProspectAll. A No there leaves data as it is. When DeleteProspect
                        // returns false, the row is dropped from the list at once, with the same
                        // toast and no second dialog.
                        if (mdbProspect.DeleteProspect(id)) {
                            int Count = mdbProspect.countActivty(id);
                            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                            alertDialog.setTitle("Confirm Delete");
                            alertDialog.setIcon(R.drawable.launcge_icon);
                            alertDialog.setMessage("We have found " + Count + " Activity related to " + Name + "\nAre You Sure, You want To Delete All Entries related to " + Name + " ?");
                            alertDialog.setButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                            alertDialog.setButton2("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    mdbProspect = new MyDataBase(context);
                                    if (mdbProspect.DeleteProspectAll(id)) {
                                        // The item is removed by index and notifyDataSetChanged
                                        // redraws the list. The static txtCount is null-checked
                                        // and then shows the new size; with 12 rows, one deletion
                                        // shows "11 Records".
                                        data.remove(Positions);
                                        notifyDataSetChanged();
                                        if(ProspectMasterList.txtCount!=null){
                                            ProspectMasterList.txtCount.setText(data.size() + " Records");
                                        }
                                        Toast.makeText(context, "Prospect Deleted Successfully !!", Toast.LENGTH_LONG).show();

                                    }

                                }
                            });
                            alertDialog.show();

                        } else {
                            data.remove(Positions);
                            notifyDataSetChanged();
                            if(ProspectMasterList.txtCount!=null){
                                ProspectMasterList.txtCount.setText(data.size() + " Records");
                            }
                            Toast.makeText(context, "Prospect Deleted Successfully !!", Toast.LENGTH_LONG).show();

                        }

                    }
                });

                alertDialog.show();


            }
        });





        return row;

    }

    /**
     * Caches a row's view lookups so recycled rows skip findViewById.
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
        ImageButton btnDelete;
    }

}

/*
 * Binds each Item to a report row showing a prospect activity's id, name, mobile, type, date, time
 * and status, and wires a call button and an SMS button to that row's number. Rows are inflated
 * once and their views cached in a RecordHolder tag; each getView refills the text, colors the
 * status strip for Hot, Warm or Cold, and replaces both click listeners. The call button asks for
 * confirmation in a dialog before starting a call intent, while the SMS button opens a messaging
 * screen at once with the number as its address.
 */
package com.quaridor.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quaridor.R;
import com.quaridor.model.Item;
import com.quaridor.utils.FontChange;

import java.util.ArrayList;

public class CustomProspectAdapterReport extends ArrayAdapter<Item> {

    ArrayList<Item> data = new ArrayList<Item>();

    Context context;
    int layoutResourceId;

    public CustomProspectAdapterReport(Context context, int layoutResourceId,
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
            // The context must be an Activity, since the inflater and the dialogs below depend on
            // it through this cast.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();

            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new RecordHolder();
            holder.a_id = row.findViewById(R.id.ProspectAct_ActivityID);

            holder.txtName = row.findViewById(R.id.ProspectAct_ActivityName);

            holder.txtMobile = row.findViewById(R.id.ProspectAct_ActivityMobile);

            holder.a_Type = row.findViewById(R.id.ProspectAct_ActivityType);
            holder.a_Date = row.findViewById(R.id.ProspectAct_ActivityDate);
            holder.a_Time = row.findViewById(R.id.ProspectAct_ActivityTime);

            holder.txtStatus = row.findViewById(R.id.prospectList_Status);
            holder.linStatus = row.findViewById(R.id.linLeft);

            holder.btnCall = row.findViewById(R.id.btn_phoneCall);
            holder.btnSMS = row.findViewById(R.id.btn_SendSMS);

            FontChange.setfont(this.context, row, "fonts/robotoregular.ttf");
            row.setTag(holder);

        } else {
            holder = (RecordHolder) row.getTag();
        }

        // Name and mobile are read back from the views and held as finals so the listeners below
        // can capture them; new listeners are set on every bind, so a reused row acts on the item
        // it currently shows.
        Item rList = data.get(position);
        holder.txtName.setText(rList.getTitle());
        final String Name = holder.txtName.getText().toString();

        holder.txtMobile.setText(rList.getContent());
        final String mobile = holder.txtMobile.getText().toString();

        holder.a_id.setText("" + rList.getID());
        holder.a_Type.setText(rList.getSource());
        holder.a_Date.setText(rList.getDate());
        holder.a_Time.setText(rList.getTime());
        holder.txtStatus.setText(rList.getYear());

        // Only exact matches of these three strings change the strip color.
        if (holder.txtStatus.getText().equals("Hot")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Hot));
        }
        if (holder.txtStatus.getText().equals("Warm")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Warm));
        }
        if (holder.txtStatus.getText().equals("Cold")) {
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Cold));
        }

        holder.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on every tap, titled and worded with the captured name.
                final AlertDialog callDialog = new AlertDialog.Builder(context).create();
                callDialog.setTitle("Calling " + Name);
                callDialog.setMessage("Are you sure want to call " + Name + " ?");

                // setButton and setButton2 are the older AlertDialog slots for the positive and
                // negative buttons; here the positive slot holds No, which only dismisses, and the
                // negative slot holds Yes, which starts the call.
                callDialog.setButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                callDialog.setButton2("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The URI carries the mobile text exactly as shown, so 9876543210 becomes
                        // tel:9876543210.
                        String phone = "tel:" + mobile;

                        // ACTION_CALL places the call without the dialer screen. It needs the
                        // CALL_PHONE permission; without it, the dialer opens with the number.
                        Intent intent = new Intent(ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                                == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse(phone));
                        context.startActivity(intent);

                    }

                });
                callDialog.show();
            }
        });

        holder.btnSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // From API 23 (M) the SMS app is reached through an sms: URI, and older versions
                // use the mms-sms MIME type; both pass the number in the address extra and neither
                // sets a message body.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("sms:"));
                    intent.putExtra("address", mobile);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setType("vnd.android-dir/mms-sms");
                    intent.putExtra("address", mobile);
                    context.startActivity(intent);
                }
            }
        });


        return row;
    }


    /**
     * Caches the row's views so lookups happen once per inflated row; linStatus is the Button
     * whose background shows the status color.
     */
    static class RecordHolder {
        TextView a_id,txtName, txtMobile
                , a_Type, a_Date, a_Time, txtStatus;
        Button linStatus;
        ImageButton btnCall, btnSMS;
    }

}

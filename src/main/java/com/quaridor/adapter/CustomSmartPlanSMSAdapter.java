/*
 * Shows a list of SMS template Items, each with a title, id text and message body, and lets the
 * user share or copy the message. Rows are recycled through a RecordHolder kept as the row's tag,
 * and each bind reattaches both button listeners with the current item's message. Sharing goes
 * through a system chooser for a plain-text ACTION_SEND. Copying writes the text to the system
 * clipboard and confirms with a toast.
 */
package com.quaridor.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.quaridor.R;
import com.quaridor.model.Item;
import com.quaridor.utils.FontChange;

import java.util.ArrayList;

public class CustomSmartPlanSMSAdapter extends ArrayAdapter<Item> {
    int layoutResourceId;
    Context context;
    ArrayList<Item> data = new ArrayList<Item>();

    public CustomSmartPlanSMSAdapter(Context context, int layoutResourceId,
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

        // When no row can be reused, the layout is inflated and its views are cached in a new
        // holder; a recycled row reuses the holder from its tag.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();

            holder.a_id = row.findViewById(R.id.txtSMS_ID);
            holder.txtTitle = row.findViewById(R.id.txtSMS_Heading);
            holder.txtSMS = row.findViewById(R.id.txtSMS_Message);
            holder.btn_Share = row.findViewById(R.id.btn_ShareSMS);
            holder.btn_copySMS = row.findViewById(R.id.btn_CopySMS);


            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }

        Item item = data.get(position);
        holder.txtTitle.setText(item.getTitle());
        holder.a_id.setText(""+item.getID());
        holder.txtSMS.setText(item.getContent());
        // The message is read back from the TextView after being set, so both listeners use
        // exactly the displayed text for this position.
        final String smsStr = holder.txtSMS.getText().toString();

        holder.btn_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Create an intent for sharing the SMS text
                Intent waIntent = new Intent();
                waIntent.clone();
                waIntent.setAction(Intent.ACTION_SEND);
                waIntent.setType("text/plain");
                waIntent.putExtra(Intent.EXTRA_TEXT, smsStr);
                waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                waIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                waIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                waIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                waIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                waIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                waIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                // Create a chooser dialog
                if ( waIntent.resolveActivity(context.getPackageManager()) != null) {
                    // Reached only when resolveActivity found a handler for the plain-text send,
                    // so with no sharing app installed the click does nothing; the chooser lets
                    // the user pick the target app each time.
                    context.startActivity(Intent.createChooser
                            (waIntent,"Share Smart Plan SMS "));
                }
            }
        });

        holder.btn_copySMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the text-only setText of android.content.ClipboardManager, which replaces
                // whatever the clipboard held before; a long toast then confirms the copy.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(smsStr);

                Toast.makeText(context,"Message Copy to Clipboard Successfully",Toast.LENGTH_LONG).show();
            }
        });

        // The font is reapplied on every bind, for both newly inflated and recycled rows.
        FontChange.setfont(context,row,"fonts/robotoregular.ttf");

        return row;
    }

    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Caches the row's id, title and message views and its share and copy buttons between binds.
     */
    static class RecordHolder {
        TextView a_id;
        TextView txtTitle;
        TextView txtSMS;
        ImageButton btn_Share;
        ImageButton btn_copySMS;
    }
}

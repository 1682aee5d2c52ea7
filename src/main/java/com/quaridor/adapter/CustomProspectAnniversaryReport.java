/*
 * Binds anniversary report rows for a ListView. Each Item fills a card with name, mobile, id,
 * status, date and a stored year, and the row's age in years is computed from that year and the
 * current calendar year. Items titled "Today's & Next 5 Days" or "Belated" are drawn as bold,
 * centred section headers with every other view hidden. Each prospect row has a call button that
 * asks for confirmation and then opens the dialer. It also has an anniversary SMS button that
 * loads stored templates into a dialog, which the inner CustomPMSSMSAdapter lists. The tapped
 * row's number is kept in mmobile, which the inner adapter reads when a template is shared, so it
 * must be set before that dialog appears.
 */
package com.quaridor.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quaridor.R;
import com.quaridor.model.Item;
import com.quaridor.prospect.ProspectReportActivity;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The context passed in must be an Activity, because getView casts it to get a layout inflater.
 * getView looks up items by position in data.
 */
public class CustomProspectAnniversaryReport extends ArrayAdapter<Item> {

    ArrayList<Item> data = new ArrayList<Item>();
    int layoutResourceId;
    Context context;
    private MyDataBase readDBData;
    /**
     * Replaced on each anniversary SMS tap by the templates read from the database, and used as
     * the backing list of the customPMSSMSAdapter built on that tap.
     */
    private ArrayList<Item> smsTemplates = new ArrayList<>();
    private CustomPMSSMSAdapter customPMSSMSAdapter;
    /**
     * Mobile number of the row whose anniversary SMS dialog was opened last; the inner adapter's
     * share button sends to it. It stays empty until a dialog with at least one template has been
     * opened.
     */
    private String mmobile = "";
    public CustomProspectAnniversaryReport(Context context, int layoutResourceId, ArrayList<Item> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RecordHolder holder = null;

        // A null convertView means a fresh row: it is inflated, its views are looked up once into
        // a RecordHolder stored as the tag, and the font is applied. Recycled rows reuse that
        // holder and skip the font step.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new RecordHolder();
            holder.txtId = row.findViewById(R.id.ProspectAct_ProspectID);
            holder.txtName = row.findViewById(R.id.ProspectAct_ProspectName);
            holder.txtMobile = row.findViewById(R.id.ProspectAct_ProspectMobile);
            holder.txtDate = row.findViewById(R.id.ProspectAct_ProspectDate);
            holder.txtStatus = row.findViewById(R.id.prospectList_Status);
            holder.linStatus = row.findViewById(R.id.linLeft);
            holder.prospectList_Year = row.findViewById(R.id.prospectList_Year);
            holder.txtYear = row.findViewById(R.id.ProspectAct_ProspectYear);
            holder.txt_pdfCalendarYear = row.findViewById(R.id.txt_pdfCalendarYear);
            holder.txt_pdfCalendarImage = row.findViewById(R.id.txt_pdfCalendarImage);
            holder.btnCall = row.findViewById(R.id.btn_phoneCall);
            holder.btnSMS = row.findViewById(R.id.btn_SendSMS);
            holder.btnbirthdaySms = row.findViewById(R.id.btn_birthdaySMS);
            FontChange.setfont(context,row,"fonts/robotoregular.ttf");
            // The title's original layout params, typeface and gravity are saved before any header
            // styling, so a prospect row bound into a recycled header view can restore them.
            holder.nameParams = holder.txtName.getLayoutParams();
            holder.nameTypeface = holder.txtName.getTypeface();
            holder.nameGravity = holder.txtName.getGravity();
            row.setTag(holder);


        } else {
            holder = (RecordHolder) row.getTag();
        }
        Item item = data.get(position);
        holder.txtName.setText(item.getTitle());
        // Name, mobile and year are read back from the views as final copies, so the click
        // listeners created below capture this row's values and not those of a later bind.
        final String Name = holder.txtName.getText().toString();
        holder.txtMobile.setText(item.getContent());
        final String mobile = holder.txtMobile.getText().toString();
        holder.txtId.setText("" + item.getID());
        holder.txtStatus.setText(item.getSource());
        holder.txtDate.setText(item.getDate());
        holder.prospectList_Year.setText(item.getTime());
        final String year = holder.prospectList_Year.getText().toString();

        // Section header rows show only a bold, centred title
        if(holder.txtName.getText().equals("Today's & Next 5 Days") || holder.txtName.getText().equals("Belated")) {


            // A header title spans the full row width, so horizontal centring places it in the
            // middle of the row.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            holder.txtName.setLayoutParams(params);
            holder.txtName.setTypeface(holder.txtName.getTypeface(), Typeface.BOLD);
            holder.txtName.setGravity(Gravity.CENTER_HORIZONTAL);

            holder.txtStatus.setVisibility(View.GONE);
            holder.linStatus.setVisibility(View.GONE);
            holder.btnCall.setVisibility(View.GONE);
            holder.btnSMS.setVisibility(View.GONE);
            holder.btnbirthdaySms.setVisibility(View.GONE);
            holder.txt_pdfCalendarYear.setVisibility(View.GONE);
            holder.txtDate.setVisibility(View.GONE);
            holder.txtMobile.setVisibility(View.GONE);
            holder.prospectList_Year.setVisibility(View.GONE);
            holder.txtYear.setVisibility(View.GONE);
            holder.txt_pdfCalendarImage.setVisibility(View.GONE);
        }else{


            // Every view hidden for a header row is shown again here, and the title's layout,
            // typeface and gravity are restored, because a recycled header view may be bound to a
            // prospect row.
            holder.txtName.setLayoutParams(holder.nameParams);
            holder.txtName.setTypeface(holder.nameTypeface, Typeface.NORMAL);
            holder.txtName.setGravity(holder.nameGravity);
            holder.txtStatus.setVisibility(View.VISIBLE);
            holder.linStatus.setVisibility(View.VISIBLE);
            holder.btnCall.setVisibility(View.VISIBLE);
            holder.btnSMS.setVisibility(View.VISIBLE);
            holder.btnbirthdaySms.setVisibility(View.VISIBLE);
            holder.txt_pdfCalendarYear.setVisibility(View.VISIBLE);

            holder.txtDate.setVisibility(View.VISIBLE);
            holder.txtMobile.setVisibility(View.VISIBLE);
            holder.prospectList_Year.setVisibility(View.VISIBLE);
            holder.txtYear.setVisibility(View.VISIBLE);
            holder.txt_pdfCalendarImage.setVisibility(View.VISIBLE);



        }


        // An empty year leaves txtYear's text unchanged. Otherwise the year must be a whole
        // number, because Integer.parseInt throws on anything else. A stored year 20 below the
        // current year shows "20 Years".
        if (year.equalsIgnoreCase("") || year.isEmpty()) {
        } else {
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int finalYear = currentYear - Integer.parseInt(year);
            holder.txtYear.setText(finalYear+ " Years");
        }

        // The card background is cleared and then set again on every bind.
        holder.txt_pdfCalendarYear.setBackgroundDrawable(null);
        holder.txt_pdfCalendarYear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_card));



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

        // Listeners are replaced on every bind, so each one closes over the current row's Name and
        // mobile. setButton fills the positive slot and setButton2 the negative slot. Yes opens
        // the dialer with a tel: URI through ACTION_DIAL, which shows the number without placing
        // the call.
        holder.btnCall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                alertDialog.setTitle("Calling " + Name);
                alertDialog.setMessage("Are you sure want to call " + Name + " ?");
                alertDialog.setButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.setButton2("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String telUri = "tel:" + mobile;
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telUri));
                        context.startActivity(intent);
                    }
                });

                alertDialog.show();

            }
        });

        // The SMS button only sets the static ProspectReportActivity.menu to "Close"; it opens
        // nothing itself.
        holder.btnSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProspectReportActivity.menu = "Close";

            }
        });
        // Builds a dialog around the smartplansms layout. It is shown only when at least one
        // "Anniversary" template exists; otherwise a toast says none were found.
        holder.btnbirthdaySms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater factory = LayoutInflater.from(context);
                final View textEntryView = factory.inflate(R.layout.smartplansms, null);
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setTitle("Anniversary SMS");
                alert.setIcon(R.drawable.launcge_icon);
                alert.setView(textEntryView);

                // A new MyDataBase is created and opened on every tap, and closed once the stored
                // "Anniversary" templates have replaced smsTemplates, which feeds the dialog's
                // ListView.
                readDBData = new MyDataBase(context);
                readDBData.open();
                ListView lv = textEntryView.findViewById(R.id.listSms);
                // clear() empties the previous list object, which backs the adapter built on the
                // last tap, before the field is pointed at the freshly read list.
                smsTemplates.clear();
                smsTemplates = readDBData.readSMS("Anniversary");
                readDBData.close();
                customPMSSMSAdapter = new CustomPMSSMSAdapter(context, R.layout.pms_sms_row,smsTemplates);
                lv.setDividerHeight(3);
                lv.setAdapter(customPMSSMSAdapter);
                if (smsTemplates.size() > 0) {
                    // mmobile is set only on this branch, just before the dialog appears, so the
                    // share buttons inside it send to this row's number.
                    mmobile = mobile;
                    alert.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    // With cancelable off, back presses and taps outside the dialog do not dismiss
                    // it; only Close does.
                    alert.setCancelable(false);
                    AlertDialog alertDialog1 = alert.create();
                    alertDialog1.show();
                } else {
                    Toast.makeText(context, "No SMS Found !!!", Toast.LENGTH_LONG).show();


                }

            }


        });

        return row;

    }

    /**
     * Caches a row's view lookups, plus the title styling captured at inflate time.
     */
    static class RecordHolder {
        TextView txtId;
        TextView txtName;
        TextView txtMobile;
        TextView txtDate;
        TextView txtStatus;
        Button linStatus;
        TextView prospectList_Year;
        TextView txtYear;
        ImageView txt_pdfCalendarYear;
        ImageView txt_pdfCalendarImage;
        ImageButton btnCall;
        ImageButton btnSMS;
        ImageButton btnbirthdaySms;
        ViewGroup.LayoutParams nameParams;
        Typeface nameTypeface;
        int nameGravity;
    }
    /**
     * Lists SMS templates inside the anniversary dialog. It is an inner, non-static class, so its
     * share button reads the outer adapter's mmobile at the moment of the tap.
     */
    class CustomPMSSMSAdapter extends ArrayAdapter<Item> {

        ArrayList<Item> data = new ArrayList<>();
        int layoutResourceId;
        Context context;

        public CustomPMSSMSAdapter(Context context, int layoutResourceId, ArrayList<Item> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            RecordHolder1 holder = null;

            // Views are looked up only when a row is first inflated; recycled rows reuse the
            // RecordHolder1 in their tag.
            if (row == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);

                holder = new RecordHolder1();
                holder.txtId = row.findViewById(R.id.txtSMS_ID);
                holder.txtTitle = row.findViewById(R.id.txtSMS_Heading);
                holder.txtSMS = row.findViewById(R.id.txtSMS_Message);
                holder.btn_Share = row.findViewById(R.id.btn_ShareSMS);
                holder.btn_copySMS = row.findViewById(R.id.btn_CopySMS);

                row.setTag(holder);
            } else {
                holder = (RecordHolder1) row.getTag();
            }
            Item item = data.get(position);
            holder.txtTitle.setText(item.getTitle());
            holder.txtId.setText("" + item.getID());
            holder.txtSMS.setText(item.getContent());
            // smsStr is the template text as shown, captured for both buttons below.
            final String smsStr = holder.txtSMS.getText().toString();


            holder.btn_Share.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Opens the messaging app through ACTION_VIEW with the SMS MIME type. The
                    // recipient goes in the "address" extra and the text in "sms_body".
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                    smsIntent.setType("vnd.android-dir/mms-sms");
                    smsIntent.putExtra("address", mmobile);
                    smsIntent.putExtra("sms_body", smsStr);
                    context.startActivity(smsIntent);
                }
            });
            holder.btn_copySMS.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Places the template text on the clipboard through ClipboardManager.setText,
                    // then confirms with a toast.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                    clipboard.setText(smsStr);
                    Toast.makeText(context, "Message Copy to Clipboard Successfully", Toast.LENGTH_LONG).show();
                }
            });

            // Unlike the outer adapter, this one applies the font on every bind, recycled rows
            // included.
            FontChange.setfont(context, row, "fonts/robotoregular.ttf");


            return row;


        }

        /**
         * Returns true when getPackageInfo finds a package with this name, and false when it
         * throws NameNotFoundException.
         */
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
         * Holds one template row's views.
         */
        class RecordHolder1 {
            TextView txtId;
            TextView txtTitle;
            TextView txtSMS;
            ImageButton btn_Share;
            ImageButton btn_copySMS;

        }

    }
}

/*
 * Binds the rows of a prospect birthday report list. Rows titled "Today's & Next 5 Days" or
 * "Belated" act as section headers, and every other row shows a prospect with a status colour, an
 * age and three action buttons. getView fills a cached RecordHolder for each view and attaches
 * listeners that capture the row's name and mobile at bind time. The call button confirms and then
 * opens the dialer, the cake button offers an editable birthday SMS signed with the stored
 * profile's first name, and the SMS button loads stored birthday events from Realm and opens the
 * greetings event screen. The inner CustomPMSSMSAdapter lists SMS templates with share and copy
 * actions and reads the outer mmobile field.
 */
package com.quaridor.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quaridor.R;
import com.quaridor.bimagyan.EventSubSectionChangeActivity;
import com.quaridor.model.DashBoardOptions;
import com.quaridor.model.EventModel;
import com.quaridor.model.Item;
import com.quaridor.model.PersonalisedEventRealmModel;
import com.quaridor.model.ProfileData;
import com.quaridor.prospect.ProspectReportActivity;
import com.quaridor.utils.Constant;
import com.quaridor.utils.FontChange;
import com.quaridor.utils.MyDataBase;
import com.quaridor.utils.Util;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Adapter over a list of Item rows, where data is the same list given to ArrayAdapter, so
 * data.get(position) reads the rows the adapter counts.
 */
public class CustomProspectReportBirthdayMissingMobileMissingEmail extends ArrayAdapter<Item> {

    String sectionColor = "";
    /**
     * Shared across rows and taps: each SMS button tap clears and refills it, then sends the whole
     * list as the event list extra, so it holds only the latest query's results.
     */
    ArrayList<EventModel.Data> eventModelArrLst = new ArrayList<>();
    RelativeLayout actionRelative;
    LinearLayout laySearch;
    ArrayList<Item> data = new ArrayList<>();
    /**
     * Read by preparePersonalisedData as an ArrayList of EventModel.Data, and that method returns
     * null when this is null.
     */
    Serializable eventArray;
    private MyDataBase readDBData;
    private CustomPMSSMSAdapter customPMSSMSAdapter;

    Context context;
    int layoutResourceId;
    private ArrayList<Item> mImageList = new ArrayList<Item>();
    /**
     * Read by the inner adapter's share button as the SMS address.
     */
    private String mmobile = "";

    public CustomProspectReportBirthdayMissingMobileMissingEmail(Context context,
                                                                            int layoutResourceId,
                                                                            ArrayList<Item> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RecordHolder holder;
        if (convertView == null) {
            // The context must be an Activity, because the cast is needed to reach
            // getLayoutInflater.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();
            holder.a_id = convertView.findViewById(R.id.ProspectAct_ProspectID);
            holder.txtName = convertView.findViewById(R.id.ProspectAct_ProspectName);
            holder.txtMobile = convertView.findViewById(R.id.ProspectAct_ProspectMobile);
            holder.a_Date = convertView.findViewById(R.id.ProspectAct_ProspectDate);
            holder.txtStatus = convertView.findViewById(R.id.prospectList_Status);
            holder.linStatus = convertView.findViewById(R.id.linLeft);
            holder.prospectList_Year=convertView.findViewById(R.id.prospectList_Year);
            holder.txtYear = convertView.findViewById(R.id.ProspectAct_ProspectYear);
            holder.txt_pdfCalendarYear=convertView.findViewById(R.id.txt_pdfCalendarYear);
            holder.txt_pdfCalendarImage=convertView.findViewById(R.id.txt_pdfCalendarImage);
            holder.btnCall = convertView.findViewById(R.id.btn_phoneCall);
            holder.btnSMS = convertView.findViewById(R.id.btn_SendSMS);
            holder.btnbirthdaySms = convertView.findViewById(R.id.btn_birthdaySMS);
            FontChange.setfont(context, convertView, "fonts/robotoregular.ttf");
            // These are saved once, straight after inflation, so that a view reused after showing
            // a header can get back its normal layout params, typeface and gravity in the else
            // branch below.
            holder.nameParams = holder.txtName.getLayoutParams();
            holder.nameTypeface = holder.txtName.getTypeface();
            holder.nameGravity = holder.txtName.getGravity();
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }

        final Item item = data.get(position);
        holder.txtName.setText(item.getTitle());
        // Text is read back from the views into finals so the click listeners created below keep
        // this row's name and number, not whatever a recycled view shows later.
        final String Name = holder.txtName.getText().toString();
        holder.txtMobile.setText(item.getContent());
        final String mobile = holder.txtMobile.getText().toString();
        holder.a_id.setText(item.getID() + "");
        holder.txtStatus.setText(item.getSource());
        holder.a_Date.setText(item.getDate());
        holder.prospectList_Year.setText(item.getTime());
        // prospectList_Year holds Item.getTime(), which is read as a birth year and turned into an
        // age below.
        final String Birthdate= holder.prospectList_Year.getText().toString();

        // Section header rows only show the centred, bold title
        if(holder.txtName.getText().equals("Today's & Next 5 Days")||
                holder.txtName.getText().equals("Belated") ){

            // A MATCH_PARENT width is what lets CENTER_HORIZONTAL centre the title across the
            // whole row rather than within its own wrapped width.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            holder.txtName.setLayoutParams(params);
            holder.txtName.setTypeface(holder.txtName.getTypeface(), Typeface.BOLD);
            holder.txtName.setGravity(Gravity.CENTER_HORIZONTAL);

            holder.txtStatus.setVisibility(View.GONE);
            holder.linStatus.setVisibility(View.GONE);
            holder.btnCall.setVisibility(View.GONE);
            holder.btnSMS.setVisibility(View.GONE);
            holder.btnbirthdaySms.setVisibility(View.GONE);
            holder.txt_pdfCalendarYear.setVisibility(View.GONE);
            holder.a_Date.setVisibility(View.GONE);
            holder.txtMobile.setVisibility(View.GONE);
            holder.prospectList_Year.setVisibility(View.GONE);
            holder.txtYear.setVisibility(View.GONE);
            holder.txt_pdfCalendarImage.setVisibility(View.GONE);
        }else{
            // This restores the values saved at inflation. Without it, a view that last showed a
            // header would show a normal prospect centred and bold.
            holder.txtName.setLayoutParams(holder.nameParams);
            holder.txtName.setTypeface(holder.nameTypeface);
            holder.txtName.setGravity(holder.nameGravity);
            holder.txtStatus.setVisibility(View.VISIBLE);
            holder.linStatus.setVisibility(View.VISIBLE);
            holder.btnCall.setVisibility(View.VISIBLE);
            holder.btnSMS.setVisibility(View.VISIBLE);
            holder.btnbirthdaySms.setVisibility(View.VISIBLE);
            holder.txt_pdfCalendarYear.setVisibility(View.VISIBLE);
            holder.a_Date.setVisibility(View.VISIBLE);
            holder.txtMobile.setVisibility(View.VISIBLE);
            holder.prospectList_Year.setVisibility(View.VISIBLE);
            holder.txtYear.setVisibility(View.VISIBLE);
            holder.txt_pdfCalendarImage.setVisibility(View.VISIBLE);
        }

        // An empty year leaves txtYear as it is. Otherwise the age is the current calendar year
        // minus the birth year, ignoring month and day: a year 35 above the birth year gives "35
        // Years".
        if (Birthdate.equalsIgnoreCase("") || Birthdate.isEmpty()) {

        } else {
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // The year text must be digits only, because a non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            int birthYear = Integer.parseInt(Birthdate);
            int age = currentYear - birthYear;
            holder.txtYear.setText(age + " Years");
        }
        // The cake drawable is cleared and set again on every bind.
        holder.txt_pdfCalendarYear.setBackgroundDrawable(null);
        holder.txt_pdfCalendarYear.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_cake));

        // The strip colour comes from an exact, case-sensitive match of the status text against
        // Hot, Warm and Cold, and any other text sets no colour here.
        if(holder.txtStatus.getText().equals("Hot")){
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Hot));
        }
        if(holder.txtStatus.getText().equals("Warm")){
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Warm));
        }
        if(holder.txtStatus.getText().equals("Cold")){
            holder.linStatus.setBackgroundColor(context.getResources().getColor(R.color.color_Cold));
        }

        // Asks for confirmation, and on Yes, ACTION_DIAL opens the dialer with "tel:" plus this
        // row's number filled in. The user still places the call, so no call permission is used
        // here.
        holder.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                alertDialog.setTitle("Calling " + Name);
                alertDialog.setMessage("Are you sure want to call " + Name + " ?");
                // The deprecated setButton and setButton2 fill the positive and negative slots, so
                // "No" sits in the positive slot and "Yes" in the negative one.
                alertDialog.setButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.setButton2("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String uri = "tel:" + mobile;
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                        context.startActivity(intent);
                    }
                });
                alertDialog.show();
            }
        });

        holder.btnbirthdaySms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the static menu field on ProspectReportActivity to "Close" before any
                // dialog appears.
                ProspectReportActivity.menu = "Close";

                // The profile is read, and the Realm closed, before the dialog shows.
                final Realm realmprofile = Realm.getDefaultInstance();

                final RealmResults<ProfileData> profiles = realmprofile.where(ProfileData.class).findAll();
                String appUserName = "";
                // Each pass overwrites appUserName, so the last stored profile's first name is
                // used, and the name stays empty when no profile exists.
                for (int i = 0; i < profiles.size(); i++) {
                    appUserName = profiles.get(i).getFirstName();

                }
                realmprofile.close();

                LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                final View promptView = layoutInflaterAndroid.inflate(R.layout.birthday_alertbox, null);
                AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);
                alertDialogBuilderUserInput.setView(promptView);

                final EditText userInput = promptView.findViewById(R.id.editTextDialogUserInput);
                // The message starts filled in. With no profile, the second line reads only
                // "Regards: ".
                userInput.setText("Wish You a Very Happy Birthday...!" + "\n"+"Regards: "+appUserName);
                alertDialogBuilderUserInput
                        .setCancelable(false)
                        .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialogBox, int id) {

                                // A blank or whitespace-only message only sets an error on the
                                // field and starts no SMS app.
                                if (userInput.getText().toString().trim().equalsIgnoreCase("")) {
                                    userInput.setError("Please Enter Birthday Message");
                                } else {

                                    // ACTION_SENDTO with an smsto: URI targets SMS apps. The text
                                    // goes in sms_body, and the number is also put in a number
                                    // extra.
                                    Uri sms_uri = Uri.parse("smsto:" + mobile);
                                    Intent sms_intent = new Intent(Intent.ACTION_SENDTO, sms_uri);
                                    sms_intent.putExtra("sms_body", userInput.getText().toString());
                                    sms_intent.putExtra("number", mobile);
                                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the
                                    // context is not an Activity.
                                    sms_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(sms_intent);
                                }
                            }
                        })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialogBox, int id) {
                                        dialogBox.cancel();
                                    }
                                });

                AlertDialog alertDialogAndroid = alertDialogBuilderUserInput
                        .create();
                alertDialogAndroid.show();
            }
        });

        // Opens the greetings event screen for subcategory Birthday_ID under parent Greetings_ID.
        // The newest stored event is passed as the one to show first.
        holder.btnSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Realm personalised = Realm.getDefaultInstance();
                personalised.beginTransaction();
                // Sorted newest eventdate first, so index 0 below is the latest event. Index 0 is
                // read only when at least one stored event with subcategoryid Birthday_ID exists.
                RealmResults<PersonalisedEventRealmModel> personalisedDataServer = personalised.where(PersonalisedEventRealmModel.class).equalTo("subcategoryid", String.valueOf(Constant.Birthday_ID)).findAllSorted("eventdate", Sort.DESCENDING);
                eventModelArrLst.clear();
                // Each stored event is copied into a plain EventModel.Data before the Realm is
                // closed, so the list put in the intent holds no Realm-managed objects.
                for (int i = 0; i < personalisedDataServer.size(); i++) {
                    EventModel.Data eventModel = new EventModel.Data();
                    eventModel.setEventid(String.valueOf(personalisedDataServer.get(i).getEventId()));
                    eventModel.setEventname(personalisedDataServer.get(i).getEventName());
                    eventModel.setCreated_date(personalisedDataServer.get(i).getCreatedDate());
                    eventModel.setEventdate(personalisedDataServer.get(i).getEventdate());

                    eventModelArrLst.add(eventModel);
                }
                personalised.commitTransaction();
                personalised.close();
                // With no stored birthday events the tap does nothing, which also keeps the get(0)
                // calls below from failing on an empty list.
                if (eventModelArrLst.isEmpty()) {
                    return;
                }

                Intent intent = new Intent(context, EventSubSectionChangeActivity.class);
                // Custom enter and exit animations come from the slide_in_left and slide_out_left
                // resources and take effect when the bundle is passed to startActivity.
                Bundle bndlanimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();

                // The first, newest event gives both the screen title and the id of the event to
                // open.
                intent.putExtra(Constant.DASHBOARD, eventModelArrLst.get(0).getEventname());
                intent.putExtra(Constant.BASE_SECTION_NAME, Constant.Greetings_Section);
                intent.putExtra(Constant.PARENT_ID, String.valueOf(Constant.Greetings_ID));
                intent.putExtra(Constant.SUB_MENU_ID, String.valueOf(Constant.Birthday_ID));
                intent.putExtra(Constant.EVENT_ID, eventModelArrLst.get(0).getEventid());
                intent.putExtra(Constant.FROM, Constant.FROM_EVENT);
                intent.putExtra(Constant.EVENT_LIST, eventModelArrLst);

                // This local hides the getView position parameter. It is the index in the event
                // list sent, of the event shown first (index 0 above), never the tapped row's index.
                int position = 0;
                intent.putExtra(Constant.POSITION, position);
                String categoryName = Constant.Personalized_Greetings;
                String sectionName = Constant.Birthday;

                // The result depends only on the two Constant values. SECTION_NAME is empty only
                // when they equal Constant.Greetings_Section and Constant.Birthday.
                if (Constant.Greetings_Section.equals(categoryName) && Constant.Birthday.equals(sectionName)) {
                    intent.putExtra(Constant.SECTION_NAME, "");
                } else {
                    intent.putExtra(Constant.SECTION_NAME, "Birthday");
                }

                // The colour is "YELLOW" when the category constant equals
                // Constant.Greetings_Section, otherwise "ORANGE".
                if (Constant.Greetings_Section.equals(categoryName)) {
                    intent.putExtra(Constant.SECTION_COLOR, "YELLOW");
                } else {
                    intent.putExtra(Constant.SECTION_COLOR, "ORANGE");
                }
                context.startActivity(intent, bndlanimation);

            }
        });

        return convertView;
    }

    /**
     * Sets the host activity's status bar to the ORANGE section colour, then maps each entry of
     * eventArray to a DashBoardOptions row under Constant.Greetings_ID, using the event name for
     * both the name and the compare name and the event id, parsed to an integer, as the sub-menu
     * id. Returns null when eventArray is null, and Integer.valueOf throws on a non-numeric id.
     * The local int sectionColor hides the String field of the same name.
     */
    private ArrayList<DashBoardOptions> preparePersonalisedData() {
        int sectionColor = Util.getSectionColor("ORANGE");
        Util.statusBarColor((Activity) context, sectionColor);//chnage dynmaic status bar color
        if(eventArray!=null){
            ArrayList<DashBoardOptions> eventDataArrLst = new ArrayList<>();
            for (int i = 0; i < ((ArrayList<EventModel.Data>) eventArray).size(); i++) {
                DashBoardOptions model = new DashBoardOptions();
                model.setSectionColor("ORANGE");
                model.setName(((ArrayList<EventModel.Data>) eventArray).get(i).getEventname());
                model.setCompareOptName(((ArrayList<EventModel.Data>) eventArray).get(i).getEventname());
                model.setParentID(Constant.Greetings_ID);
                model.setSubMenuID(Integer.valueOf(((ArrayList<EventModel.Data>) eventArray).get(i).getEventid()));
                model.setTitleName("");
                eventDataArrLst.add(model);

            }
            return eventDataArrLst;
        }else {
            return null;
        }
    }

    /**
     * An inner, non-static adapter, so each instance belongs to an outer adapter, and its share
     * button reads the outer mmobile field.
     */
    class CustomPMSSMSAdapter extends ArrayAdapter<Item> {

        Context context;
        int layoutResourceId;
        ArrayList<Item> data = new ArrayList<Item>();

        /**
         * Returns true when the package manager finds the package name. NameNotFoundException is
         * the only outcome turned into false.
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

        public CustomPMSSMSAdapter(Context context, int layoutResourceId,
                                              ArrayList<Item> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RecordHolder1 holder = null;
            if (convertView == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                convertView = inflater.inflate(layoutResourceId, parent, false);
                holder = new RecordHolder1();
                holder.a_id = convertView.findViewById(R.id.txtSMS_ID);
                holder.txtTitle = convertView.findViewById(R.id.txtSMS_Heading);
                holder.txtSMS = convertView.findViewById(R.id.txtSMS_Message);
                holder.btn_Share = convertView.findViewById(R.id.btn_ShareSMS);
                holder.btn_copySMS = convertView.findViewById(R.id.btn_CopySMS);

                convertView.setTag(holder);
            } else {
                holder = (RecordHolder1) convertView.getTag();
            }
            Item item = data.get(position);
            holder.txtTitle.setText(item.getTitle());
            holder.a_id.setText(item.getID() + "");
            holder.txtSMS.setText(item.getContent());
            final String smsStr = holder.txtSMS.getText().toString();

            holder.btn_Share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_VIEW with the MIME type vnd.android-dir/mms-sms asks for an SMS
                    // compose screen, and the address and sms_body extras fill in the recipient
                    // and the text.
                    Intent i = new Intent(
                            Intent.ACTION_VIEW);
                    i.setType("vnd.android-dir/mms-sms");
                    i.putExtra("address", mmobile);
                    i.putExtra("sms_body", smsStr);
                    context.startActivity(i);
                }
            });
            holder.btn_copySMS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // android.content.ClipboardManager.setText puts smsStr on the clipboard as
                    // plain text, and a long toast then confirms the copy.
                    ClipboardManager clipboard = (ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(smsStr);
                    Toast.makeText(context, "Message Copy to Clipboard Successfully", Toast.LENGTH_LONG).show();

                }
            });



            FontChange.setfont(context, convertView, "fonts/robotoregular.ttf");
            return convertView;
        }

        /**
         * Holds the template row views for the inner adapter, filled once when a view is inflated.
         */
        class RecordHolder1 {
            TextView a_id,txtTitle,txtSMS;
            ImageButton btn_Share,btn_copySMS;
        }

    }

    /**
     * A cache of each row's child views, found once at inflation. linStatus is a Button used here
     * only as the coloured status strip, and the last three fields keep the name view's original
     * look.
     */
    static class RecordHolder {
        TextView txtName, txtMobile, a_Date,a_id,txtYear,txtStatus,prospectList_Year;
        ImageButton btnCall, btnSMS,btnbirthdaySms;
        ImageView txt_pdfCalendarYear,txt_pdfCalendarImage;
        Button linStatus;
        ViewGroup.LayoutParams nameParams;
        Typeface nameTypeface;
        int nameGravity;
    }
}

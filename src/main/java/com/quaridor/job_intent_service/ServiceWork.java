/*
 * Posts reminder notifications from a WorkManager worker. Each doWork run reads three reminder
 * times and texts from a SharedPreferences file. It parses each time and the current clock time
 * with the same "hh:mm a" pattern, so both fall on one base day, and works out their gap in whole
 * hours. A reminder whose gap is one or two whole hours, before or after now, is shown through
 * sendNotification on a default channel with a fixed title. After the three checks the run returns
 * success with a fixed output message.
 */
package com.quaridor.job_intent_service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quaridor.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ServiceWork extends Worker {
    private static final String TAB = "ServiceWork";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_TEXT = "text";
    static final String EXTRA_OUTPUT_MESSAGE = "output_message";
    private String compareStringOne = "11:42";
    private String compareStringTwo = "11:30";
    SharedPreferences sh;


    public static final String inputFormat = "HH:mm";

    /**
     * 24-hour pattern in the US locale, used only by parseDate.
     */
    SimpleDateFormat inputParser = new SimpleDateFormat(inputFormat, Locale.US);

    private Date date;
    private Date dateCompareOne;
    private Date CurrentDate;
    private Date notificationOne,notificationTwo,notificationThree;
    /**
     * This is an instance field, and WorkManager creates a new worker for each run, so numbering
     * restarts at 105 every run and a later run's notifications replace earlier ones that have the
     * same ids.
     */
    private int notificationId = 105;
    SharedPreferences sharedPreferences;

    public ServiceWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        // Reminder times and texts are read from this file on every run, under the keys Time1 to
        // Time3 and Time1Txt to Time3Txt.
        sharedPreferences = context.getSharedPreferences("NotificatonLocal", Context.MODE_PRIVATE );
    }

    @NonNull
    @Override
    public Result doWork() {
        String reminderTime2=null;
        String reminderTime1 = null;
        String reminderText1=null;
        String reminderTime3 = null;

        // Formatting now to hour, minute and AM/PM and parsing it back as strTime drops the date,
        // so both sides of each comparison lie on the same base day.
        DateFormat time1 = new SimpleDateFormat("hh:mm a" , Locale.US);
        Date now = new Date();
        String strTime = time1.format(now);

        //notification1
        reminderTime1 = sharedPreferences.getString("Time1","");
        // A missing text key gives an empty string, so a matching reminder then posts with an
        // empty body.
        reminderText1 = sharedPreferences.getString("Time1Txt","");


        //notification2
         reminderTime2 = sharedPreferences.getString("Time2","");
        String reminderText2 = sharedPreferences.getString("Time2Txt","");

        //notification3
        reminderTime3 = sharedPreferences.getString("Time3", "");
        String reminderText3 = sharedPreferences.getString("Time3Txt", "");





       new SimpleDateFormat("hh:mm a" , Locale.US );
        SimpleDateFormat dates = new SimpleDateFormat("hh:mm a" , Locale.US);


        Date date1Obj = null;
        Date date2Obj = null;

// date1Obj and date2Obj are dates in the day. So difference is simply the time difference.

        try {

            // An empty or unparseable Time1 leaves date1Obj null. It then counts as no gap, so
            // nothing is posted for it and the later reminders are still checked.
            date1Obj =dates.parse(reminderTime1);
            date2Obj =dates.parse(strTime);
        } catch (ParseException ed) {
            ed.printStackTrace();

        }

        long diffInMillisec = date1Obj == null ? 0 : date2Obj.getTime() - date1Obj.getTime();

        // Both times lie within one base day, so the gap is under 24 hours, diffInDays is 0 and
        // diffInMillisec is left unchanged.
        long diffInDays = (int) (diffInMillisec / (1000* 60 * 60 * 24));
        diffInMillisec = diffInMillisec - (diffInDays * 24 * 60 * 60 * 1000);
        long hours = (int) (diffInMillisec / (1000 * 60 * 60));
        long mins = (int) (diffInMillisec - (hours * 1000 * 60 * 60));
        mins = (int) (mins / (1000 * 60));
        // Whole hours truncate toward zero: a reminder at "09:00 AM" gives 2 at "11:15 AM", 0 at
        // "09:45 AM", and -1 at "07:30 AM", which is made positive below.
        long diff = hours;
        if(diff<0){
            diff = -diff;
        }

        // Fires when the gap is from 1:00 up to 2:59 in either direction; a run within the hour
        // before or after the reminder time posts nothing for it.
        if(diff>=1 && diff<=2){
            sendNotification("Bimagyan+",reminderText1);

        }


        Date date1Obj2 = null;
        Date date2Obj2 = null;

        try {
            // The second reminder goes through the same steps; if it fails to parse, date1Obj2
            // stays null and its gap counts as zero, without affecting the first or third
            // reminder.
            date1Obj2 =dates.parse(reminderTime2);
            date2Obj2 =dates.parse(strTime);
        } catch (ParseException ed) {
            ed.printStackTrace();
        }

        long diffInMillisec2 = date1Obj2 == null ? 0 : date2Obj2.getTime() - date1Obj2.getTime();

        long diffInDays2 = (int) (diffInMillisec2 / (1000* 60 * 60 * 24));
        diffInMillisec2 = diffInMillisec2 - (diffInDays2 * 24 * 60 * 60 * 1000);
        long hours2 = (int) (diffInMillisec2 / (1000 * 60 * 60));
        long mins2 = (int) (diffInMillisec2 - (hours2 * 1000 * 60 * 60));
        mins2 = (int) (mins2 / (1000 * 60));
        long diff2 = hours2;
        if(diff2<0){
            diff2 = -diff2;
        }

        if(diff2>=1 && diff2<=2){
            sendNotification("Bimagyan+",reminderText2);
        }


        Date date1Obj3 = null;
        Date date2Obj3 = null;

        try {
            date1Obj3 =dates.parse(reminderTime3);
            date2Obj3 =dates.parse(strTime);
        } catch (ParseException ed) {
            ed.printStackTrace();
        }

        // The third reminder uses the identical calculation and the same one-to-two-hour window.
        long diffInMillisec3 = date1Obj3 == null ? 0 : date2Obj3.getTime() - date1Obj3.getTime();

        long diffInDays3 = (int) (diffInMillisec3 / (1000* 60 * 60 * 24));
        diffInMillisec3 = diffInMillisec3 - (diffInDays3 * 24 * 60 * 60 * 1000);
        long hours3 = (int) (diffInMillisec3 / (1000 * 60 * 60));
        long mins3 = (int) (diffInMillisec3 - (hours3 * 1000 * 60 * 60));
        mins3 = (int) (mins3 / (1000 * 60));
        long diff3 = hours3;
        if(diff3<0){
            diff3 = -diff3;
        }

        if(diff3>=1 && diff3<=2){
            sendNotification("Bimagyan+",reminderText3);
        }


        Data dataOutput = new Data.Builder()
                .putString(EXTRA_OUTPUT_MESSAGE,"I have come from MyWorkWithData Class!")
                .build();
        Log.e(TAB,"My WorkA");
        // Success is returned whether or not any notification was posted.
        return Result.success(dataOutput);

    }

    /**
     * Each reminder in the same run gets its own notification id, starting at 105.
     */
    private void sendNotification(String title, String text) {
        Log.e(TAB,"My Workb");
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Channel ID
        final String channelID = "default";

        // Create Notification Channel
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android O on; creating one with an id that already exists
            // does not add a second channel, so repeating this for each notification still leaves
            // one channel.
            NotificationChannel channel = new NotificationChannel(channelID, "Default", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // Build Notification
             Notification notification = new NotificationCompat.Builder( getApplicationContext(), channelID)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.small_logo)
                .build();
        // Send Notification
        notificationManager.notify(notificationId++,notification);


    }

    /**
     * Parses a 24-hour "HH:mm" string such as "14:30"; text that does not parse gives Date(0), the
     * epoch, instead of null or an exception.
     */
    private Date parseDate(String time) {
        try {
            return inputParser.parse(time);
        } catch (ParseException e) {
            return new Date(0);
        }
    }
}

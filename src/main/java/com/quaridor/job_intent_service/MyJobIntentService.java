/*
 * Sets alarms in the device's clock app for locally stored activities that fall on today's date.
 * Callers queue an Intent through enqueueWork, and JobIntentService then runs onHandleWork on a
 * background thread, which ignores the Intent and calls createEntryInAlarmClock. That method walks
 * every row of the ProspectActivity table and turns its 12-hour time into an hour and minute,
 * using 08:05 when the time is missing or unreadable. It then parses the row's day-month-year date
 * and, for each row dated today, sends a set-alarm request that skips the clock app's screen,
 * followed by a short vibration. onCreate and onDestroy log the thread and show toasts around the
 * run.
 */
package com.quaridor.job_intent_service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Vibrator;
import android.provider.AlarmClock;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.quaridor.utils.MyDataBase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class MyJobIntentService extends JobIntentService {


    /**
     * The same id is passed on every enqueue, as JobIntentService expects one stable job id per
     * service class.
     */
    static final int JOB_ID = 1000;
    public static final String TAG = "Alarm";
    String data;


    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG,"onCreate method called on: " + Thread.currentThread().getName());
        Toast.makeText(this, " Task Execution Started", Toast.LENGTH_SHORT).show();

    }
    /**
     * Entry point for callers: the Intent is queued and later delivered to onHandleWork off the
     * main thread.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, MyJobIntentService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Log.i(TAG,"onHandleWork method called on: " + Thread.currentThread().getName());
      // The Intent's contents are not read; every run rescans the whole table.
      createEntryInAlarmClock();
    }

    
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG,"onDestroy method called on: " + Thread.currentThread().getName());
        Toast.makeText(this, " Task Execution Finishes", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads all ProspectActivity rows and asks the clock app to set an alarm for each one dated
     * today. Once the query succeeds, the cursor, the helper and the database are closed both when
     * the loop finishes and when it throws an Exception.
     */
    public void createEntryInAlarmClock() {
       
        MyDataBase db = new MyDataBase(MyJobIntentService.this);
       db.ReadData();
        // openOrCreateDatabase creates an empty database if none exists; the query below then
        // fails and is handled by its catch.
        SQLiteDatabase database_Insurepedia = openOrCreateDatabase("psm01_Insurepedia", Context.MODE_PRIVATE, null);

        Cursor cursor  = null;
        try {
            cursor = database_Insurepedia.rawQuery("select * from ProspectActivity", null);
        }catch (Exception e){
            // A failed query, for example on a missing table, closes both handles and schedules
            // nothing.
            e.printStackTrace();
            db.close();
            database_Insurepedia.close();
            return;
        }

        try {
            try {

                Log.i(TAG,"createEntryInAlarmClock method called on: size of data-  " + cursor.getCount());

                // An empty table skips the loop and goes straight to closing the handles.
                if(cursor!=null && cursor.getCount() > 0) {
                    // The cursor starts before the first row; the loop ends when moveToNext at the
                    // bottom reports no further row.
                    cursor.moveToFirst();
                    while (true) {

                        int id = cursor.getInt(cursor.getColumnIndex("ID"));
                        String activityType = cursor.getString(cursor.getColumnIndex("Activity_Type"))
                                ;
                        String activityDescription = cursor.getString(cursor.getColumnIndex("Activity_Description"))
                                ;
                        String date = cursor.getString(cursor.getColumnIndex("Activity_Date"));
                        String time = cursor.getString(cursor.getColumnIndex("Activity_time"));

                        // Fallback of 08:05, kept when Activity_time is null or does not parse.
                        String hourNew = "8";
                        String minuteNew = "5";
                        if (time != null) {
                            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
                            SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a", Locale.US);
                            try {
                                // The stored time is read as 12-hour text with AM/PM in the US
                                // locale and re-formatted as 24-hour, e.g. "02:30 PM" becomes
                                // "14:30", which is split into "14" and "30".
                                Date _24HourDt = _12HourSDF.parse(time);
                                System.out.println(_12HourSDF.format(_24HourDt) + " = " + _24HourSDF.format(_24HourDt));
                                String time24 = _24HourSDF.format(_24HourDt);
                                String[] hourAndMinute = time24.split(":");
                                if ( hourAndMinute != null) {
                                    hourNew = hourAndMinute[0];
                                    minuteNew = hourAndMinute[1];
                                }
                            } catch (Exception e) {
                                // On a parse failure hourNew and minuteNew keep their 8 and 5
                                // defaults.
                                e.printStackTrace();
                            }
                        }


                        final Calendar calendar;
                        final Calendar now;
                        calendar = Calendar.getInstance();
                        now = Calendar.getInstance();
                        Date current_date = null;
                        Date a_date = null;
                        boolean dateParsed = false;

                        // Activity_Date is expected as day, month and year separated by dashes.
                        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            // Formatting now and parsing it back yields today at midnight;
                            // current_date is only printed.
                            String current_date_String = format.format(now.getTime());
                            current_date = format.parse(current_date_String);
                            System.out.println("current_date == " + current_date);
                            System.out.println("a_date == " + date);
                            if (date != null) {
                                a_date = format.parse(date);
                            }
                            // When date is null or unparseable, setTime throws and calendar keeps
                            // the current date. Such a row is then skipped by the today check below.
                            calendar.setTime(a_date);
                            dateParsed = true;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }



                        // Both strings are digits from the 24-hour format or the defaults, so "08"
                        // and "8" both give 8.
                        int hr = Integer.parseInt(hourNew);
                        int min = Integer.parseInt(minuteNew);

                        // The weekday is read before the time fields change and written back
                        // afterwards, keeping the calendar on the activity's day.
                        int days = calendar.get(Calendar.DAY_OF_WEEK);

                        calendar.set(Calendar.HOUR_OF_DAY, hr);
                        calendar.set(Calendar.MINUTE, min);

                        calendar.set(Calendar.DAY_OF_WEEK, days);

                        // Only activities scheduled for today get an alarm
                        if (dateParsed && now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                            if (now.get(Calendar.DATE) == calendar.get(Calendar.DATE)) {
                                if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                                    // Reached only when month, day of month and year all match
                                    // today; the time of day is not compared, so a row for an
                                    // earlier hour today is still sent.
                                    Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);

                                    intent.putExtra(AlarmClock.EXTRA_HOUR, calendar.get(Calendar.HOUR_OF_DAY));
                                    intent.putExtra(AlarmClock.EXTRA_DAYS, calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH));
                                    intent.putExtra(AlarmClock.EXTRA_MINUTES, calendar.get(Calendar.MINUTE));
                                    intent.putExtra(AlarmClock.ACTION_SET_TIMER,calendar.getTime());
                                    // A null type or description shows up as the text "null" in
                                    // the alarm label.
                                    intent.putExtra(AlarmClock.EXTRA_MESSAGE, "Customer -"+activityType +"\n" +activityDescription);
                                    intent.putExtra(AlarmClock.EXTRA_VIBRATE,true);

                                    // EXTRA_SKIP_UI asks the clock app to set the alarm without
                                    // showing its own screen.
                                    intent.putExtra(AlarmClock.EXTRA_SKIP_UI, true);
                                    // A service has no task of its own to start the clock app in.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                                    // If no activity handles ACTION_SET_ALARM, startActivity
                                    // throws; the exception reaches the outer catch and the
                                    // remaining rows are not processed.
                                    startActivity(intent);

                                    Vibrator vibratorService = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                    // Vibrates for 100 ms after each alarm request; a missing
                                    // vibrator service throws through requireNonNull and, like
                                    // other exceptions here, ends the loop.
                                    Objects.requireNonNull(vibratorService).vibrate(100);

                                    Log.i(TAG,"createEntryInAlarmClock method called on: size of data inserted -  " + calendar.getTime() + "\n" +  hourNew +" - " +minuteNew);

                                }
                            }




                        }


                        // moveToNext returns false after the last row, which ends the loop.
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }

                }

                // Normal exit: all three handles are closed here.
                cursor.close();
                db.close();
                database_Insurepedia.close();

            } catch (Throwable th) {
                // Rethrowing and catching again lets the cursor be closed, with any failure while
                // closing attached as suppressed, before the original exception goes on to the
                // outer catch.
                try {
                    throw th;
                } catch (Throwable rethrown) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeFailure) {
                            th.addSuppressed(closeFailure);
                        }
                    }
                    throw rethrown;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            // An exception from the loop ends here: it is printed, the helper and database are
            // closed, and the method returns without scheduling the remaining rows.
            e.printStackTrace();
            db.close();
            database_Insurepedia.close();
        }
        }


      }

/*
 * Writes prospect data received from the server into the local SQLite tables and records status
 * changes on activities. Each of the three import methods walks a list of master rows, then
 * activity rows, then activity-log rows. It hands each row to saveAndUpdateProspectMaster (left
 * abstract for a subclass), saveandUpdateProspectActivity (inherited) or
 * saveandUpdateProspectActivityStatus (defined here). The status method updates one
 * ProspectActivity row. For a postponement it first copies the old row into Prospect_ActivityLog
 * under an Id taken from loadActLogId. All methods share the inherited mDb handle.
 */
package com.quaridor.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;
import com.quaridor.bimagyan.FirstStatupActivity;
import com.quaridor.model.PMSMasterRestoreResponse;
import com.quaridor.model.PMSMasterSyncWebToAppResponse;
import com.quaridor.model.PMSSQLToPGResponse;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Sits between the prospect-activity layer it extends and subclasses, which must supply the
 * master-record writer; every database access here goes through the inherited mDb.
 */
@SuppressWarnings("ALL")
public abstract class MyDataBaseSyncAndStatusUpdates extends MyDataBaseProspectActivities {

    /**
     * Receives one prospect master record as strings. The import methods pass the split month and
     * year of both dates next to the full dates, an empty Remarks and Efrom "A".
     */
    public abstract String saveAndUpdateProspectMaster(String PID,String PName,String LName,String DOB,String DOM,String Mobile,String EMail,String Refer,String Remarks,  String IsCust, String PStatus, String BDate, String birthMonth, String birthYear, String ADate,String anniversaryMonth, String anniversaryYear,String createdDate,  String Efrom, String MName);

    /**
     * Applies a web-to-app sync payload, handling master rows first, then activities, then
     * activity logs. It returns "Success" if at least one row from any of the three lists was
     * handed on, and "Failed" only when all three lists are empty. A null list, or a date shorter
     * than ten characters, throws out of the method; rows already handed on stay written.
     */
    public String updateWebToAppResponseData(List<PMSMasterSyncWebToAppResponse.DataBean> master_data,
                                             List<PMSMasterSyncWebToAppResponse.Data1Bean> activity_data,
                                             List<PMSMasterSyncWebToAppResponse.Data2Bean>activityLog_data){
        // The month and year holders are reused across loop iterations, so each branch below
        // assigns them on every row; one row's values never carry over to the next.
        String status="Failed",
                MonthM="",
                MonthAm="",
                YearM="",
                YearAm="";

        for (PMSMasterSyncWebToAppResponse.DataBean d: master_data) {

            // Assumes a dd?MM?yyyy layout: characters 3-4 become the month and 6-9 the year, so
            // "dd-MM-yyyy" yields "MM" and "yyyy". A null or empty date gives an empty month and
            // year instead.
            if(d.getDate_of_birth()!=null && !d.getDate_of_birth().equalsIgnoreCase("")){
                MonthM = d.getDate_of_birth().substring(3, 5);
                YearM = d.getDate_of_birth().substring(6,10);
            }else{
                MonthM = "";
                YearM = "";
            }

            if(d.getDate_of_marriage()!=null && !d.getDate_of_marriage().equalsIgnoreCase("")){
                MonthAm = d.getDate_of_marriage().substring(3, 5);
                YearAm = d.getDate_of_marriage().substring(6,10);
            }else{
                MonthAm = "";
                YearAm = "";
            }

            // Remarks is always passed as "" and Efrom as "A" for server rows; the split month and
            // year travel beside the unsplit date they came from.
            saveAndUpdateProspectMaster(String.valueOf(d.getId()),
                    d.getFirst_name(),d.getLast_name(),d.getDate_of_birth(),d.getDate_of_marriage(),
                    d.getMobile_number(),d.getEmail_id(),d.getReferred_by(),"",d.getIs_customer(),d.getPstatus(),
                    d.getBdate(),MonthM,YearM,d.getAdate(),MonthAm,YearAm,d.getCdate(),"A",d.getMiddle_name());

            Log.e("PMS_DB","Master Web To App Update "+d.getId()+" -- "+d.getMobile_number());
            status="Success";
        }

        for (PMSMasterSyncWebToAppResponse.Data1Bean d: activity_data) {

            saveandUpdateProspectActivity(String.valueOf(d.getId()),String.valueOf(d.getProspect_id()),
                    d.getActivity_date(),d.getAactivity_date(),d.getActivity_time(),d.getActivity_type(),
                    d.getCall_type(),d.getActup_desc(),d.getAremind(),d.getReminder_date(),d.getAreminder_date(),
                    d.getReminder_time(),d.getAhour(),d.getAminute(),d.getArhour(),
                    d.getArminute(),"A");

            Log.e("PMS_DB","Activity Web To App Update "+d.getId()+" -- "+d.getProspect_id());
            status="Success";
        }

        // Each log row goes through the status updater, whose returned string is not checked here.
        // Rows that matched no local activity still count toward "Success".
        for (PMSMasterSyncWebToAppResponse.Data2Bean d: activityLog_data) {

            saveandUpdateProspectActivityStatus(String.valueOf(d.getId()),
                    d.getAstatus(),d.getAct_status(),d.getActup_desc(),d.getActivity_date(),d.getAactivity_date(),
                    d.getActivity_time(),d.getAremind(),d.getReminder_date(),d.getAreminder_date(),d.getReminder_time(),
                    d.getAhour(),d.getAminute(),d.getArhour(),d.getArminute());

            Log.e("PMS_DB","Activity Log Web To App Update "+d.getId()+" -- "+d.getActivity_id()+" -- "+d.getProspect_id());
            status="Success";
        }
        return status;
    }

    /**
     * Same flow as the web-to-app import, but for a full restore payload. The activity loop wraps
     * the hour and minute fields in String.valueOf before passing them on. The return value
     * follows the same "Success"/"Failed" rule.
     */
    public String insertRestoreResponseData(List<PMSMasterRestoreResponse.DataBean> master_data,
                                             List<PMSMasterRestoreResponse.Data1Bean> activity_data,
                                             List<PMSMasterRestoreResponse.Data2Bean>activityLog_data){
        String status="Failed",
                MonthM="",
                MonthAm="",
                YearM="",
                YearAm="";

        for (PMSMasterRestoreResponse.DataBean d: master_data) {

            if(d.getDate_of_birth()!=null && !d.getDate_of_birth().equalsIgnoreCase("")){
                MonthM = d.getDate_of_birth().substring(3, 5);
                YearM = d.getDate_of_birth().substring(6,10);
            }else{
                MonthM = "";
                YearM = "";
            }

            if(d.getDate_of_marriage()!=null && !d.getDate_of_marriage().equalsIgnoreCase("")){
                MonthAm = d.getDate_of_marriage().substring(3, 5);
                YearAm = d.getDate_of_marriage().substring(6,10);
            }else{
                MonthAm = "";
                YearAm = "";
            }

            saveAndUpdateProspectMaster(String.valueOf(d.getId()),
                    d.getFirst_name(),d.getLast_name(),d.getDate_of_birth(),d.getDate_of_marriage(),
                    d.getMobile_number(),d.getEmail_id(),d.getReferred_by(),"",d.getIs_customer(),d.getPstatus(),
                    d.getBdate(),MonthM,YearM,d.getAdate(),MonthAm,YearAm,d.getCdate(),"A",d.getMiddle_name());

            Log.e("PMS_DB","Master Restore insert "+d.getId()+" -- "+d.getMobile_number()+d.getFirst_name()+"   "+d.getDate_of_birth());
            status="Success";
        }

        for (PMSMasterRestoreResponse.Data1Bean d: activity_data) {

            saveandUpdateProspectActivity(String.valueOf(d.getId()),String.valueOf(d.getProspect_id()),
                    d.getActivity_date(),d.getAactivity_date(),d.getActivity_time(),d.getActivity_type(),
                    d.getCall_type(),d.getActup_desc(),d.getAremind(),d.getReminder_date(),d.getAreminder_date(),
                    d.getReminder_time(),String.valueOf(d.getAhour()),String.valueOf(d.getAminute()),String.valueOf(d.getArhour()),
                    String.valueOf(d.getArminute()),"A");

            Log.e("PMS_DB","Activity Restore insert "+d.getId()+" -- "+d.getProspect_id());
            status="Success";
        }

        for (PMSMasterRestoreResponse.Data2Bean d: activityLog_data) {

            saveandUpdateProspectActivityStatus(String.valueOf(d.getId()),
                    d.getAstatus(),d.getAct_status(),d.getActup_desc(),d.getActivity_date(),d.getAactivity_date(),
                    d.getActivity_time(),d.getAremind(),d.getReminder_date(),d.getAreminder_date(),d.getReminder_time(),
                    d.getAhour(),d.getAminute(),d.getArhour(),d.getArminute());

            Log.e("PMS_DB","Activity Log Restore insert "+d.getId()+" -- "+d.getActivity_id()+" -- "+d.getProspect_id());
            status="Success";
        }
        return status;
    }

    /**
     * Restore from a payload whose beans use differently capitalised getters. Both the activity
     * loop and the log loop wrap hour and minute fields in String.valueOf. Date splitting, call
     * order and the status rule match the other two imports.
     */
    public String insertPmsSqlToPgRestoreResponseData(List<PMSSQLToPGResponse.DataBean> master_data,
                                            List<PMSSQLToPGResponse.Data1Bean> activity_data,
                                            List<PMSSQLToPGResponse.Data2Bean>activityLog_data){
        String status="Failed",
                MonthM="",
                MonthAm="",
                YearM="",
                YearAm="";

        for (PMSSQLToPGResponse.DataBean d: master_data) {

            if(d.getDate_Of_Birth()!=null && !d.getDate_Of_Birth().equalsIgnoreCase("")){
                MonthM = d.getDate_Of_Birth().substring(3, 5);
                YearM = d.getDate_Of_Birth().substring(6,10);
            }else{
                MonthM = "";
                YearM = "";
            }

            if(d.getDate_Of_Marriage()!=null && !d.getDate_Of_Marriage().equalsIgnoreCase("")){
                MonthAm = d.getDate_Of_Marriage().substring(3, 5);
                YearAm = d.getDate_Of_Marriage().substring(6,10);
            }else{
                MonthAm = "";
                YearAm = "";
            }

            saveAndUpdateProspectMaster(String.valueOf(d.getID()),
                    d.getFirst_Name(),d.getLast_Name(),d.getDate_Of_Birth(),d.getDate_Of_Marriage(),
                    d.getMobile_Number(),d.getEmail_Id(),d.getReferred_By(),"",d.getIs_Customer(),d.getPStatus(),
                    d.getBDate(),MonthM,YearM,d.getADate(),MonthAm,YearAm,d.getCDate(),"A",d.getMiddle_Name());

            Log.e("PMS_DB","Master Sql To Pg Restore insert "+d.getID()+" -- "+d.getMobile_Number());
            status="Success";
        }

        for (PMSSQLToPGResponse.Data1Bean d: activity_data) {

            saveandUpdateProspectActivity(String.valueOf(d.getID()),String.valueOf(d.getProspect_Id()),
                    d.getActivity_Date(),d.getAActivity_Date(),d.getActivity_time(),d.getActivity_Type(),
                    d.getCall_Type(),d.getActUp_Desc(),d.getARemind(),d.getReminder_Date(),d.getAReminder_Date(),
                    d.getReminder_Time(),String.valueOf(d.getAHour()),String.valueOf(d.getAMinute()),String.valueOf(d.getARHour()),
                    String.valueOf(d.getARMinute()),"A");

            Log.e("PMS_DB","Activity Sql To Pg Restore insert "+d.getID()+" -- "+d.getProspect_Id());
            status="Success";
        }

        for (PMSSQLToPGResponse.Data2Bean d: activityLog_data) {

            saveandUpdateProspectActivityStatus(String.valueOf(d.getId()),
                    d.getAStatus(),d.getAct_Status(),d.getActUp_Desc(),d.getActivity_Date(),d.getAActivity_Date(),
                    d.getActivity_time(),d.getARemind(),d.getReminder_Date(),d.getAReminder_Date(),d.getReminder_Time(),
                    String.valueOf(d.getAHour()),String.valueOf(d.getAMinute()),String.valueOf(d.getARHour()),String.valueOf(d.getARMinute()));

            Log.e("PMS_DB","Activity Log Sql To Pg Restore insert "+d.getId()+" -- "+d.getActivity_Id()+" -- "+d.getProspect_Id());
            status="Success";
        }
        return status;
    }


    /**
     * Returns the next Prospect_ActivityLog Id as the current maximum plus one; for example, a
     * largest Id of 7 gives 8. An aggregate without GROUP BY yields one row even on an empty
     * table, so the preset 1 is kept only when no cursor comes back. On an empty table MaxID is
     * NULL, and the result then depends on how getInt reads NULL.
     */
    public int loadActLogId(){
        int response = 1;
        Cursor c=mDb.rawQuery("select max(Id) as MaxID from Prospect_ActivityLog;", null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            response=c.getInt(c.getColumnIndex("MaxID")) + 1;
        }
        c.close();
        return response;
    }

    /**
     * Updates the ProspectActivity row with the given ID and returns "Update". It returns "" when
     * no row matches or any exception occurs. For Act_status "Postponed" (any case), the current
     * row is first copied into Prospect_ActivityLog; then the new date, time and reminder fields
     * overwrite it and Act_Status is reset to "Pending". Any other status changes only AStatus,
     * Act_Status, ActUp_Desc and Efrom.
     */
    public String saveandUpdateProspectActivityStatus(String ID,String AStatus,String Act_status,String ActUpDesc,String ActivityDate,String AActivityDate,
                                                     String ActivityTime, String ARemind,String ReminderDate,String AReminderDate,String ReminderTime,
                                                     String AHour,String AMinute,String ARHour,String ARMinute) {
        String response="";
        Cursor cursor = null,activityRow=null;
        ContentValues initial = new ContentValues(),
                        initialLog = new ContentValues();

        // ReadData() runs before the try, ahead of the first query on mDb; close() is then called
        // on both the normal path and the exception path.
        ReadData();

        try {

            // Used as an existence check only: if the ID is absent, nothing is written and the
            // response stays empty.
            cursor = mDb.rawQuery("select * from ProspectActivity where ID=?", new String[]{ID});
            if (cursor != null && cursor.getCount() > 0) {

                initial.put("AStatus", AStatus);
                initial.put("Act_Status", Act_status);
                initial.put("ActUp_Desc", ActUpDesc);

                if(Act_status.equalsIgnoreCase("Postponed")){

                    // keep a copy of the current activity row in the log before it is rescheduled
                    activityRow = mDb.rawQuery("select * from ProspectActivity where ID=?", new String[]{ID});
                // The archive copy has to be written before the update below; otherwise the log
                // would hold the new schedule instead of the old one.
                if (activityRow != null && activityRow.getCount() > 0) {
                    // The Id comes from the table maximum read just before this insert, so
                    // successive postponements get successive Ids.
                    String logId = String.valueOf(loadActLogId());
                    activityRow.moveToFirst();
                    Calendar cal = Calendar.getInstance();
                    // Log_Date records when the archive was made, in device local time, as
                    // yyyy-MM-dd HH:mm:ss on a 24-hour clock.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    initialLog.put("Id", logId);
                    initialLog.put("Activity_Id", activityRow.getInt(activityRow.getColumnIndex("ID")));
                    initialLog.put("Prospect_Id", activityRow.getInt(activityRow.getColumnIndex("Prospect_Id")));
                    initialLog.put("Activity_Date", activityRow.getString(activityRow.getColumnIndex("Activity_Date")));
                    initialLog.put("AActivity_Date", activityRow.getString(activityRow.getColumnIndex("AActivity_Date")));
                    initialLog.put("Activity_time", activityRow.getString(activityRow.getColumnIndex("Activity_time")));
                    initialLog.put("Activity_Type", activityRow.getString(activityRow.getColumnIndex("Activity_Type")));
                    initialLog.put("Call_Type", activityRow.getString(activityRow.getColumnIndex("Call_Type")));
                    initialLog.put("Activity_Description", activityRow.getString(activityRow.getColumnIndex("Activity_Description")));
                    initialLog.put("ARemind", activityRow.getString(activityRow.getColumnIndex("ARemind")));
                    initialLog.put("Reminder_Date", activityRow.getString(activityRow.getColumnIndex("Reminder_Date")));
                    initialLog.put("AReminder_Date", activityRow.getString(activityRow.getColumnIndex("AReminder_Date")));
                    initialLog.put("Reminder_Time", activityRow.getString(activityRow.getColumnIndex("Reminder_Time")));
                    initialLog.put("Customer_id", activityRow.getInt(activityRow.getColumnIndex("Customer_id")));

                    initialLog.put("AHour", activityRow.getInt(activityRow.getColumnIndex("AHour")));
                    initialLog.put("AMinute", activityRow.getInt(activityRow.getColumnIndex("AMinute")));
                    initialLog.put("ARHour", activityRow.getInt(activityRow.getColumnIndex("ARHour")));
                    initialLog.put("ARMinute", activityRow.getInt(activityRow.getColumnIndex("ARMinute")));
                    initialLog.put("Act_Status", activityRow.getString(activityRow.getColumnIndex("Act_Status")));
                    initialLog.put("Entry_Date", activityRow.getString(activityRow.getColumnIndex("Entry_Date")));
                    initialLog.put("Log_Date", df.format(cal.getTime()));
                    // The archived row is written as not deleted with Efrom "T", whatever those
                    // columns held on the activity row.
                    initialLog.put("Is_Deleted", "N");
                    initialLog.put("Efrom", "T");
                    mDb.insert("Prospect_ActivityLog", null, initialLog);

                    activityRow.close();
                }

                initial.put("Activity_Date", ActivityDate);
                initial.put("AActivity_Date", AActivityDate);
                initial.put("Activity_time", ActivityTime);
                initial.put("ARemind", ARemind);
                initial.put("Reminder_Date", ReminderDate);
                initial.put("AReminder_Date", AReminderDate);
                initial.put("Reminder_Time", ReminderTime);
                // Customer_id is read from the static FirstStatupActivity.CUSTOMER_ID_GLOBLE at
                // update time, not from the archived row.
                initial.put("Customer_id",FirstStatupActivity.CUSTOMER_ID_GLOBLE);

                initial.put("AHour",AHour);
                initial.put("AMinute",AMinute);
                initial.put("ARHour",ARHour);
                initial.put("ARMinute",ARMinute);
                // This put replaces the Act_Status stored above, because ContentValues keeps one
                // value per key. A postponed activity therefore returns to "Pending" with its new
                // schedule, while the archived row keeps the status it had before.
                initial.put("Act_Status","Pending");

                initial.put("Is_Deleted","N");
                initial.put("Efrom","T");
            }else{
                    // Statuses other than a postponement set Act_Status again (the same value as
                    // above) and mark Efrom "A"; date and reminder columns are left unchanged.
                    initial.put("Act_Status",Act_status);
                    initial.put("Efrom","A");
            }

                // Runs for both branches whenever the row exists; the response is "Update" without
                // checking how many rows the update changed.
                mDb.update("ProspectActivity", initial, "ID=?", new String[]{ID});
                response = "Update";

            }
            cursor.close();
            close();
        }catch (Exception e){
            e.printStackTrace();
            response = "";
            close();
        }
        return response;
    }
}

/*
 * Builds Item lists from the prospect tables of the local SQLite database. It covers four reads: a
 * status and call type report with an optional prefix search, upcoming 'Sale Open' activities,
 * customers, and plain prospects. Every method follows one sequence: ReadData() before the
 * inherited mDb is queried, one rawQuery, and a do-while over the cursor that appends one Item per
 * row to the inherited prospectList. The cursor and the database are then closed. That list is the
 * state the four methods share, and each returns it rather than a new list.
 */
package com.quaridor.utils;

import android.database.Cursor;
import com.quaridor.model.Item;
import java.util.ArrayList;
import java.util.Date;

/**
 * Reads prospect and activity rows from the local SQLite database into Item lists. Each read
 * method calls ReadData() first and close() on both the normal and the exception path.
 */
@SuppressWarnings("ALL")
public abstract class MyDataBaseReports extends MyDataBaseLaterAnniversariesAndMissingDetails {

    /**
     * Returns prospects whose latest completed-or-other non-pending status equals type. They are
     * sorted by First_Name. A non-empty search narrows the result to names or mobile numbers that
     * start with search.
     */
    public ArrayList<Item> readProspectCallTypeReport(String type, String search) {
        ReadData();

        // Each query keeps an activity row only when four conditions hold. The row is not Pending.
        // Its date equals the latest date among the prospect's non-Pending activities. Its AStatus
        // equals type. That AStatus also equals the status of the prospect's non-Pending activity
        // with the highest hour and minute. distinct then merges rows that become identical when
        // several activities meet all of this.
        Cursor cur;
        // All three queries compute the same extra columns. ADays is julianday of today minus
        // julianday of the creation date, so a prospect created ten days ago gives 10.0. CountAct
        // counts the prospect's Completed activities on any date. Call_Type is taken from the
        // prospect's most recent activity of any status, ordered by date, hour and minute, or is
        // '-----' when there is none or it is NULL. PDate, PMonth and PYear split CDate into day,
        // month abbreviation and year.
        try {
            // The pattern is search followed by '%', so "Ra" becomes "Ra%". It matches "Rahul"
            // and, because SQLite LIKE ignores ASCII case by default, "rajesh" too. A '%' or '_'
            // inside search also acts as a wildcard. The six bound values fill the six ? marks in
            // order: type, pattern, type, pattern, type, pattern.
            if (search != null && search.length() > 0) {
                // Each of the three OR branches repeats the full set of conditions because SQL
                // binds AND tighter than OR. A branch that dropped them would match rows of any
                // status and date whose name or number fits the prefix.
                cur = mDb.rawQuery("select distinct ProspectActivity.Prospect_Id as 'PID', First_Name, Middle_Name, Last_Name, Last_Name, Mobile_Number, Referred_By, PStatus, " +
                        " (select julianday((date('now')))- (julianday(date(P1.CDate))) from Prospect_Master as P1 where P1.ID=Prospect_Master.ID)as 'ADays', (select count(*) " +
                        "from ProspectActivity as A1 where A1.Prospect_Id=ProspectActivity.Prospect_Id and Act_Status='Completed' ) as 'CountAct', " +
                        " case when ((select A1.Call_Type from ProspectActivity as A1 where A1.Prospect_Id=ProspectActivity.Prospect_Id " +
                        " order by date(AActivity_Date) desc,AHour desc,AMinute desc limit 1)) is null " +
                        " then '-----' else (select A1.Call_Type from ProspectActivity as A1 where A1.Prospect_Id=ProspectActivity.Prospect_Id " +
                        " order by date(AActivity_Date) desc,AHour desc,AMinute desc limit 1) end Call_Type , " +
                        " strftime('%d',CDate)  as 'PDate', case when strftime('%m',CDate)='01' then 'JAN' " +
                        "when strftime('%m',CDate)='02' then 'FEB' when strftime('%m',CDate)='03' then 'MAR' when strftime('%m',CDate)='04' then 'APR' " +
                        "when strftime('%m',CDate)='05' then 'MAY' when strftime('%m',CDate)='06' then 'JUN' when strftime('%m',CDate)='07' then 'JUL' " +
                        "when strftime('%m',CDate)='08' then 'AUG' when strftime('%m',CDate)='09' then 'SEP' when strftime('%m',CDate)='10' then 'OCT' " +
                        "when strftime('%m',CDate)='11' then 'NOV' when strftime('%m',CDate)='12' then 'DEC' end  as 'PMonth',strftime('%Y',CDate) as 'PYear' " +
                        "from ProspectActivity join Prospect_Master on Prospect_Id=Prospect_Master.ID  " +
                        "where AStatus=(select A2.AStatus from ProspectActivity as A2 where ProspectActivity.Prospect_Id=A2.Prospect_Id and A2.Act_Status!='Pending' " +
                        "order by AHour desc,AMinute desc limit 1) and Date(AActivity_Date)=(" +
                        "select max(Date(A2.AActivity_Date)) from " +
                        "ProspectActivity as A2 where ProspectActivity.Prospect_Id=A2.Prospect_Id and " +
                        "A2.Act_Status!='Pending' order by " +
                        "AHour desc,AMinute desc limit 1) and AStatus=? and Act_Status!='Pending'" +
                        " and First_Name like ? " +
                        "or   AStatus=(select A2.AStatus from ProspectActivity as A2 " +
                        "where ProspectActivity.Prospect_Id=A2.Prospect_Id and A2.Act_Status!='Pending' " +
                        "order by AHour desc,AMinute desc limit 1) and Date(AActivity_Date)=" +
                        "(select max(Date(A2.AActivity_Date)) from " +
                        "ProspectActivity as A2 where ProspectActivity.Prospect_Id=A2.Prospect_Id and " +
                        "A2.Act_Status!='Pending' order by " +
                        "AHour desc,AMinute desc limit 1) and AStatus=? " +
                        "and Act_Status!='Pending' and Last_Name like ? " +
                        "or  AStatus=(select A2.AStatus from ProspectActivity as A2 where ProspectActivity.Prospect_Id=A2.Prospect_Id and " +
                        "A2.Act_Status!='Pending' order by AHour desc,AMinute desc limit 1) and " +
                        "Date(AActivity_Date)=(select max(Date(A2.AActivity_Date)) from ProspectActivity as A2 where ProspectActivity.Prospect_Id=A2.Prospect_Id " +
                        "and A2.Act_Status!='Pending' order by AHour desc,AMinute desc limit 1) " +
                        "and AStatus=? and Act_Status!='Pending' and Mobile_Number like ? " +
                        "order by First_Name ;",
                        new String[]{String.valueOf(type), search + "%", String.valueOf(type), search + "%", String.valueOf(type), search + "%"});
            } else if (search != null) {
                // An empty search applies the status filter only, with no name or number match.
                cur = mDb.rawQuery("select distinct ProspectActivity.Prospect_Id as 'PID', First_Name, Middle_Name, Last_Name, Mobile_Number, Referred_By, PStatus, " +
                        " (select julianday((date('now')))- (julianday(date(P1.CDate))) from Prospect_Master as P1 where P1.ID=Prospect_Master.ID)as 'ADays', (select count(*) " +
                        "from ProspectActivity as A1 where A1.Prospect_Id=ProspectActivity.Prospect_Id and Act_Status='Completed' ) as 'CountAct', " +
                        " case when ((select A1.Call_Type from ProspectActivity as A1 where A1.Prospect_Id=ProspectActivity.Prospect_Id " +
                        " order by date(AActivity_Date) desc,AHour desc,AMinute desc limit 1)) is null " +
                        " then '-----' else (select A1.Call_Type from ProspectActivity as A1 where A1.Prospect_Id=ProspectActivity.Prospect_Id " +
                        " order by date(AActivity_Date) desc,AHour desc,AMinute desc limit 1) end Call_Type , " +
                        " strftime('%d',CDate)  as 'PDate', case when strftime('%m',CDate)='01' then 'JAN' " +
                        "when strftime('%m',CDate)='02' then 'FEB' when strftime('%m',CDate)='03' then 'MAR' when strftime('%m',CDate)='04' then 'APR' " +
                        "when strftime('%m',CDate)='05' then 'MAY' when strftime('%m',CDate)='06' then 'JUN' when strftime('%m',CDate)='07' then 'JUL' " +
                        "when strftime('%m',CDate)='08' then 'AUG' when strftime('%m',CDate)='09' then 'SEP' when strftime('%m',CDate)='10' then 'OCT' " +
                        "when strftime('%m',CDate)='11' then 'NOV' when strftime('%m',CDate)='12' then 'DEC' end  as 'PMonth',strftime('%Y',CDate) as 'PYear' " +
                        "from ProspectActivity join Prospect_Master on Prospect_Id=Prospect_Master.ID  " +
                        "where AStatus=(select A2.AStatus from ProspectActivity as A2 where ProspectActivity.Prospect_Id=A2.Prospect_Id and A2.Act_Status!='Pending' " +
                        "order by AHour desc,AMinute desc limit 1) and Date(AActivity_Date)=(" +
                        "select max(Date(A2.AActivity_Date)) from " +
                        "ProspectActivity as A2 where ProspectActivity.Prospect_Id=A2.Prospect_Id and " +
                        "A2.Act_Status!='Pending' order by " +
                        "AHour desc,AMinute desc limit 1) and AStatus=? and Act_Status!='Pending' " +
                        " order by First_Name ;", new String[]{String.valueOf(type)});
            } else {
                // A null search runs the same status-only filter as an empty search.
                cur = mDb.rawQuery("select distinct ProspectActivity.Prospect_Id as 'PID', First_Name, Middle_Name, Last_Name, Last_Name, Mobile_Number, Referred_By, PStatus, " +
                        " (select julianday((date('now')))- (julianday(date(P1.CDate))) from Prospect_Master as P1 where P1.ID=Prospect_Master.ID)as 'ADays', (select count(*) " +
                        "from ProspectActivity as A1 where A1.Prospect_Id=ProspectActivity.Prospect_Id and Act_Status='Completed' ) as 'CountAct', " +
                        " case when ((select A1.Call_Type from ProspectActivity as A1 where A1.Prospect_Id=ProspectActivity.Prospect_Id " +
                        " order by date(AActivity_Date) desc,AHour desc,AMinute desc limit 1)) is null " +
                        " then '-----' else (select A1.Call_Type from ProspectActivity as A1 where A1.Prospect_Id=ProspectActivity.Prospect_Id " +
                        " order by date(AActivity_Date) desc,AHour desc,AMinute desc limit 1) end Call_Type , " +
                        " strftime('%d',CDate)  as 'PDate', case when strftime('%m',CDate)='01' then 'JAN' " +
                        "when strftime('%m',CDate)='02' then 'FEB' when strftime('%m',CDate)='03' then 'MAR' when strftime('%m',CDate)='04' then 'APR' " +
                        "when strftime('%m',CDate)='05' then 'MAY' when strftime('%m',CDate)='06' then 'JUN' when strftime('%m',CDate)='07' then 'JUL' " +
                        "when strftime('%m',CDate)='08' then 'AUG' when strftime('%m',CDate)='09' then 'SEP' when strftime('%m',CDate)='10' then 'OCT' " +
                        "when strftime('%m',CDate)='11' then 'NOV' when strftime('%m',CDate)='12' then 'DEC' end  as 'PMonth',strftime('%Y',CDate) as 'PYear' " +
                        "from ProspectActivity join Prospect_Master on Prospect_Id=Prospect_Master.ID  " +
                        "where AStatus=(select A2.AStatus from ProspectActivity as A2 where ProspectActivity.Prospect_Id=A2.Prospect_Id and A2.Act_Status!='Pending' " +
                        "order by AHour desc,AMinute desc limit 1) and Date(AActivity_Date)=(" +
                        "select max(Date(A2.AActivity_Date)) from " +
                        "ProspectActivity as A2 where ProspectActivity.Prospect_Id=A2.Prospect_Id and " +
                        "A2.Act_Status!='Pending' order by " +
                        "AHour desc,AMinute desc limit 1) and AStatus=? and Act_Status!='Pending' " +
                        "order by First_Name ;", new String[]{String.valueOf(type)});
            }

            // The count check comes before moveToFirst because the do-while reads a row before it
            // moves. Without it, an empty result would be read at an invalid position.
            if (cur != null && cur.getCount() > 0) {
                cur.moveToFirst();
                // Each pass handles the current row before moveToNext. moveToNext returns false
                // after the last row, which ends the loop.
                do {
                    // Columns are looked up by their aliases. Renaming an alias in the query means
                    // changing the matching name here.
                    String name = cur.getString(cur.getColumnIndex("First_Name")) + " " + cur.getString(cur.getColumnIndex("Last_Name"));

                    // PID is ProspectActivity.Prospect_Id, which the join makes equal to
                    // Prospect_Master.ID, so here the Item carries the prospect's ID.
                    int prospectId = cur.getInt(cur.getColumnIndex("PID"));
                    String prospectMobile_Number = cur.getString(cur.getColumnIndex("Mobile_Number"));
                    // The middle name is kept in its own field and not joined into name, unlike
                    // the customer and prospect lists below.
                    String prospectMiddleName = cur.getString(cur.getColumnIndex("Middle_Name"));
                    String prospectReferredBy = cur.getString(cur.getColumnIndex("Referred_By"));
                    // PStatus is read from the joined row as stored. It is a different column from
                    // the AStatus that the filter compared with type.
                    String pstatus = cur.getString(cur.getColumnIndex("PStatus"));
                    // CountAct and ADays are numeric in SQL but are read as text. An ADays of ten
                    // days therefore arrives as a string such as "10.0".
                    String activityCount = cur.getString(cur.getColumnIndex("CountAct"));
                    String ADays=cur.getString(cur.getColumnIndex("ADays"));
                    // Call_Type is never NULL here because the query puts '-----' in its place.
                    String callType=cur.getString(cur.getColumnIndex("Call_Type"));
                    // Builds the date as day-month-year text, for example PDate '05' and PMonth
                    // 'MAR' give "05-MAR-" followed by the four-digit year.
                    String date=cur.getString(cur.getColumnIndex("PDate"))+"-"+cur.getString(cur.getColumnIndex("PMonth"))+"-"+cur.getString(cur.getColumnIndex("PYear"));
                    // The Item takes, in order: ID, name, mobile, referrer, formatted date,
                    // status, completed count, call type and days since creation. The middle name
                    // fills the last two positions.
                    prospectList.add(new Item(prospectId, name, prospectMobile_Number, prospectReferredBy,date, pstatus,activityCount,callType,ADays,prospectMiddleName,prospectMiddleName));
                } while (cur.moveToNext());
            }

            // The cursor is released first, while the database it reads from is still open.
            cur.close();
            close();
        } catch (Exception e) {
            // On failure the trace is printed and the list is returned as built so far. Callers
            // get no exception.
            e.printStackTrace();
            close();
        }
        // Returned on both paths. An empty result, or a failure before any row is read, adds
        // nothing to the list.
        return prospectList;
    }

    /**
     * Lists 'Sale Open' activities dated strictly after today, newest activity ID first. date()
     * drops any time part, so an activity later today is not included.
     */
    public ArrayList<Item> readProspectMissingAppointment() {
        ReadData();
        Cursor cur;
        // SQLite's date('now') is the current UTC date, so near midnight the cutoff can differ
        // from the device's local day. An Activity_Date that date() cannot parse yields NULL,
        // fails the comparison, and leaves that row out.
        try {
            // ID is aliased from ProspectActivity.ID. The Item therefore carries the activity's
            // ID, not the prospect's.
            cur = mDb.rawQuery("select ProspectActivity.ID as ID, ProspectActivity.Activity_Date as Activity_Date,ProspectActivity.Activity_Type as Activity_Type,Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Email_Id as Email_Id from ProspectActivity join Prospect_Master on ProspectActivity.Prospect_Id=Prospect_Master.ID where ProspectActivity.Call_Type='Sale Open' and date(ProspectActivity.Activity_Date) > date('now') order by ProspectActivity.ID desc;", null);

            // An empty result skips the loop, and the list is returned without new entries.
            if (cur != null && cur.getCount() > 0) {
                cur.moveToFirst();
                do {
                    // The name is first, middle and last name joined by single spaces. A NULL part
                    // is concatenated by Java as the text "null".
                    String Name = cur.getString(cur.getColumnIndex("First_Name")) + " " + cur.getString(cur.getColumnIndex("Middle_Name")) + " " + cur.getString(cur.getColumnIndex("Last_Name"));
                    int ID = cur.getInt(cur.getColumnIndex("ID"));
                    String Mobile_No = cur.getString(cur.getColumnIndex("Mobile_Number"));
                    String EmailID = cur.getString(cur.getColumnIndex("Email_Id"));
                    String activityType = cur.getString(cur.getColumnIndex("Activity_Type"));
                    // The activity date is passed on as stored, without the day-month-year text
                    // built in the call type report.
                    String Activity_Date = cur.getString(cur.getColumnIndex("Activity_Date"));
                    // This six-argument Item takes the activity type in the fourth position, the
                    // raw date in the fifth and the email last.
                    prospectList.add(new Item(ID, Name, Mobile_No, activityType, Activity_Date, EmailID));
                } while (cur.moveToNext());
            }
            cur.close();
            close();

        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return prospectList;
    }

    /**
     * Returns every Prospect_Master row whose Is_Customer is exactly 'Customer'. The = comparison
     * is case-sensitive, so 'customer' is not matched.
     */
    public ArrayList<Item> readProspectCustomer() {
        ReadData();
        Cursor cur;
        try {
            // Only Prospect_Master is read, with no join to ProspectActivity, so a customer with
            // no activities is still listed. With no order by clause, rows come in whatever order
            // SQLite returns them.
            cur = mDb.rawQuery("select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Email_Id as Email_Id," +
                    "Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name," +
                    "Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID from Prospect_Master where Prospect_Master.Is_Customer ='Customer';", null);
            if (cur != null && cur.getCount() > 0) {
                cur.moveToFirst();
                do {
                    // The middle name is part of the display name here, unlike the call type
                    // report, which keeps it in a separate field.
                    String Name = cur.getString(cur.getColumnIndex("First_Name")) +
                            " " + cur.getString(cur.getColumnIndex("Middle_Name")) +
                            " " + cur.getString(cur.getColumnIndex("Last_Name"));
                    // ID is Prospect_Master.ID, the prospect's own key, not an activity ID as in
                    // readProspectMissingAppointment.
                    int ID = cur.getInt(cur.getColumnIndex("ID"));
                    String Mobile_No = cur.getString(cur.getColumnIndex("Mobile_Number"));
                    String EmailID = cur.getString(cur.getColumnIndex("Email_Id"));
                    // Only ID, full name, mobile number and email are carried into the Item.
                    prospectList.add(new Item(ID, Name, Mobile_No, EmailID));
                } while (cur.moveToNext());
            }
            cur.close();
            close();

        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return prospectList;
    }

    /**
     * Returns every Prospect_Master row whose Is_Customer is exactly 'Prospect'. Rows with any
     * other Is_Customer value are returned by neither this method nor readProspectCustomer.
     */
    public ArrayList<Item> readProspectList() {
        ReadData();
        Cursor cur;
        try {
            // Identical to readProspectCustomer except for the literal 'Prospect'. A change to the
            // column list or to the Item mapping has to be made in both methods.
            cur = mDb.rawQuery("select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Email_Id as Email_Id," +
                    "Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name," +
                    "Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID from Prospect_Master where Prospect_Master.Is_Customer ='Prospect';", null);
            if (cur != null && cur.getCount() > 0) {
                cur.moveToFirst();
                do {
                    String Name = cur.getString(cur.getColumnIndex("First_Name")) +
                            " " + cur.getString(cur.getColumnIndex("Middle_Name")) +
                            " " + cur.getString(cur.getColumnIndex("Last_Name"));
                    int ID = cur.getInt(cur.getColumnIndex("ID"));
                    String Mobile_No = cur.getString(cur.getColumnIndex("Mobile_Number"));
                    String EmailID = cur.getString(cur.getColumnIndex("Email_Id"));
                    // Each row goes into the same inherited list that the other three methods
                    // fill, using the four-argument Item of ID, name, mobile and email.
                    prospectList.add(new Item(ID, Name, Mobile_No, EmailID));
                } while (cur.moveToNext());
            }
            cur.close();
            close();

        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        // The same list object is returned whether the query succeeded or the catch block ran.
        return prospectList;
    }
}

/*
 * Builds the lists of pending, not-deleted prospect activities for today and for the coming days,
 * with each row joined to its prospect in Prospect_Master. Both methods take the same steps: call
 * ReadData() and pick a query by whether a search text is given. They then turn each cursor row
 * into an Item appended to the inherited prospectList, close the cursor and call close(). A
 * non-empty search keeps rows whose first name, last name or mobile number starts with it. Dates
 * are returned as day-MON-year text assembled from SQL aliases.
 */
package com.quaridor.utils;

import android.database.Cursor;
import com.quaridor.model.Item;
import java.util.ArrayList;

/**
 * Adds only read queries on top of the sync and status layer it extends.
 */
@SuppressWarnings("ALL")
public abstract class MyDataBaseTodayAndNextActivities extends MyDataBaseSyncAndStatusUpdates {


    //Prospect Module
    public ArrayList<Item> readProspectTodaysList(String search) {
        // Returns the activities dated today in device local time, ordered by AHour, then AMinute.
        // Rows are appended to prospectList, which this method does not clear first. The list is
        // returned even when an exception stops the read part-way.
        ReadData();
        try {

            Cursor mCursor = null;
            String query = null;
            // Null and an empty string are treated alike: both take the unfiltered query.
            if (search != null && search.length() > 0) {
                // SQL AND binds tighter than OR, so each of the three OR branches repeats the full
                // date, Pending and Is_Deleted conditions; dropping them from one branch would let
                // that branch match any date or status. The form like ? || '%' is a prefix match,
                // so "ab" matches "abc" but not "cab", and SQLite LIKE ignores ASCII case by
                // default.
                query = "select Prospect_Master.Mobile_Number as Mobile_Number,ProspectActivity.Activity_Date as Activity_Date,strftime('%d',ProspectActivity.AActivity_Date)  as 'PDate',case when strftime('%m',ProspectActivity.AActivity_Date)='01' then 'JAN'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='02' then 'FEB'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='03' then 'MAR'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='04' then 'APR'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='05' then 'MAY'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='06' then 'JUN'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='07' then 'JUL'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='08' then 'AUG'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='09' then 'SEP'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='10' then 'OCT'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='11' then 'NOV'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='12' then 'DEC'"
                        + "end  as 'PMonth',strftime('%Y',ProspectActivity.AActivity_Date)"
                        + " as 'PYear',ProspectActivity.ID as ID,ProspectActivity.Call_Type as Call_Type,ProspectActivity.Activity_time as Activity_time,"
                        + "ProspectActivity.Activity_Date as Activity_Date "
                        + ",Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name, Prospect_Master.PStatus as PStatus from ProspectActivity join Prospect_Master "
                        + "on ProspectActivity.Prospect_Id= Prospect_Master.ID "
                        + "where strftime('%d',ProspectActivity.AActivity_Date)"
                        + " = strftime('%d','now','localtime') "
                        + "and strftime('%m',ProspectActivity.AActivity_Date) "
                        + " =strftime('%m','now','localtime') "
                        + "and strftime('%Y',ProspectActivity.AActivity_Date) "
                        + " =strftime('%Y','now','localtime') "
                        + "and First_Name like ? || '%' "
                        + "and ProspectActivity.Act_Status='Pending' "
                        + "and ProspectActivity.Is_Deleted='N'  "
                        + "or strftime('%d',ProspectActivity.AActivity_Date)"
                        + " = strftime('%d','now','localtime') "
                        + "and strftime('%m',ProspectActivity.AActivity_Date) "
                        + " =strftime('%m','now','localtime') "
                        + "and strftime('%Y',ProspectActivity.AActivity_Date) "
                        + " =strftime('%Y','now','localtime') "
                        + "and Last_Name like ? || '%' "
                        + "and ProspectActivity.Act_Status='Pending' "
                        + "and ProspectActivity.Is_Deleted='N'  "
                        + "or strftime('%d',ProspectActivity.AActivity_Date)"
                        + " = strftime('%d','now','localtime') "
                        + "and strftime('%m',ProspectActivity.AActivity_Date) "
                        + " =strftime('%m','now','localtime') "
                        + "and strftime('%Y',ProspectActivity.AActivity_Date) "
                        + " =strftime('%Y','now','localtime') "
                        + "and Mobile_Number like ? || '%' "
                        + "and ProspectActivity.Act_Status='Pending' "
                        + "and ProspectActivity.Is_Deleted='N'  "
                        + "order by AHour asc, AMinute asc;";
                // Three placeholders, one per OR branch, each bound to the same search text.
                mCursor = mDb.rawQuery(query, new String[]{search, search, search});
            } else {
                // The CASE turns the two-digit month of AActivity_Date into a three-letter
                // abbreviation, so '03' becomes 'MAR'. If strftime cannot parse the stored date,
                // PDate, PMonth and PYear come back NULL. Comparing day, month and year separately
                // against 'now' with 'localtime' amounts to a same-calendar-day test in the device
                // time zone.
                query = "select Prospect_Master.Mobile_Number as Mobile_Number,ProspectActivity.Activity_Date as Activity_Date,strftime('%d',ProspectActivity.AActivity_Date)  as 'PDate',case when strftime('%m',ProspectActivity.AActivity_Date)='01' then 'JAN'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='02' then 'FEB'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='03' then 'MAR'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='04' then 'APR'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='05' then 'MAY'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='06' then 'JUN'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='07' then 'JUL'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='08' then 'AUG'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='09' then 'SEP'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='10' then 'OCT'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='11' then 'NOV'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='12' then 'DEC'"
                        + "end  as 'PMonth',strftime('%Y',ProspectActivity.AActivity_Date)"
                        + " as 'PYear',ProspectActivity.ID as ID,ProspectActivity.Call_Type as Call_Type,ProspectActivity.Activity_time as Activity_time,"
                        + "ProspectActivity.Activity_Date as Activity_Date "
                        + ",Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name, Prospect_Master.PStatus as PStatus "
                        + "from ProspectActivity join Prospect_Master on ProspectActivity.Prospect_Id= Prospect_Master.ID "
                        + "where strftime('%d',ProspectActivity.AActivity_Date)"
                        + " = strftime('%d','now','localtime') "
                        + "and strftime('%m',ProspectActivity.AActivity_Date) "
                        + " =strftime('%m','now','localtime') "
                        + "and strftime('%Y',ProspectActivity.AActivity_Date) "
                        + " =strftime('%Y','now','localtime') "
                        +"and ProspectActivity.Act_Status='Pending' "
                        + "and ProspectActivity.Is_Deleted='N' "
                        + "order by AHour asc, AMinute asc;";

                // No arguments, because the unfiltered query has no placeholders.
                mCursor = mDb.rawQuery(query, null);
            }
            // An empty result skips the loop. The do-while starts only after moveToFirst on a
            // non-empty cursor, so the first row is read before moveToNext advances.
            if (mCursor != null && mCursor.getCount() > 0) {

                mCursor.moveToFirst();

                do {

                    // The display name joins first and last name with one space. A NULL part shows
                    // as the text "null", since getString returns null and Java concatenation
                    // prints it that way.
                    String name = mCursor.getString(mCursor.getColumnIndex("First_Name")) + " " + mCursor.getString(mCursor.getColumnIndex("Last_Name"));
                    int id = mCursor.getInt(mCursor.getColumnIndex("ID"));
                    String mobile = mCursor.getString(mCursor.getColumnIndex("Mobile_Number"));
                    String calltype = mCursor.getString(mCursor.getColumnIndex("Call_Type"));
                    // Builds day-MON-year from the three SQL aliases; PDate '05' and PMonth 'MAR'
                    // give "05-MAR-" followed by PYear.
                    String date = mCursor.getString(mCursor.getColumnIndex("PDate")) + "-" + mCursor.getString(mCursor.getColumnIndex("PMonth")) + "-" + mCursor.getString(mCursor.getColumnIndex("PYear"));
                    String time = mCursor.getString(mCursor.getColumnIndex("Activity_time"));
                    String status = mCursor.getString(mCursor.getColumnIndex("PStatus"));

                    // Item receives the activity ID from ProspectActivity, not the prospect's ID,
                    // together with the prospect's PStatus.
                    prospectList.add(new Item(id, name, mobile, calltype, date, time, status));

                } while (mCursor.moveToNext());
            }

            // If rawQuery threw, control has already gone to the catch, which still calls close().
            mCursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return prospectList;
    }

    //Prospect Module
    public ArrayList<Item> readProspectNextList(String search) {
        // Returns pending, not-deleted activities dated from today through today plus six, ordered
        // by date, then AHour, then AMinute. Search handling, row mapping and appending to an
        // uncleared prospectList match readProspectTodaysList.
        ReadData();
        try {
            Cursor mCursor = null;
            String query = null;
            if (search != null && search.length() > 0) {
                // The window uses date('now') and date('now', '+6 day') without 'localtime', so
                // SQLite evaluates both ends in UTC. BETWEEN is inclusive, giving seven calendar
                // days including today. As in the today query, each OR branch repeats the window,
                // Pending and Is_Deleted conditions, because AND binds tighter than OR.
                query = "select Prospect_Master.Mobile_Number as Mobile_Number,ProspectActivity.Activity_Date as Activity_Date,strftime('%d',ProspectActivity.AActivity_Date)  as 'PDate',case when strftime('%m',ProspectActivity.AActivity_Date)='01' then 'JAN'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='02' then 'FEB'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='03' then 'MAR'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='04' then 'APR'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='05' then 'MAY'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='06' then 'JUN'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='07' then 'JUL'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='08' then 'AUG'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='09' then 'SEP'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='10' then 'OCT'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='11' then 'NOV'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='12' then 'DEC'"
                        + "end  as 'PMonth',strftime('%Y',ProspectActivity.AActivity_Date)"
                        + " as 'PYear' ,ProspectActivity.ID as ID,ProspectActivity.Call_Type as Call_Type,ProspectActivity.Activity_time as Activity_time "
                        + ",Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name, Prospect_Master.PStatus as PStatus "
                        + "from ProspectActivity join Prospect_Master on ProspectActivity.Prospect_Id= Prospect_Master.ID "
                        + "where date(ProspectActivity.AActivity_Date)  between date('now') and date('now', '+6 day') "
                        + "and First_Name like ? || '%' "
                        + "and ProspectActivity.Act_Status='Pending' "
                        + "and ProspectActivity.Is_Deleted='N'  "
                        + "or date(ProspectActivity.AActivity_Date)  between date('now') and date('now', '+6 day') "
                        + "and Last_Name like ? || '%' "
                        + "and ProspectActivity.Act_Status='Pending' "
                        + "and ProspectActivity.Is_Deleted='N'  "
                        + "or date(ProspectActivity.AActivity_Date)  between date('now') and date('now', '+6 day') "
                        + "and Mobile_Number like ? || '%' "
                        + "and ProspectActivity.Act_Status='Pending'"
                        + "and ProspectActivity.Is_Deleted='N'   "
                        + "order by date(ProspectActivity.AActivity_Date),ProspectActivity.AHour,ProspectActivity.AMinute ;";
                // The same search text fills all three placeholders, one per OR branch.
                mCursor = mDb.rawQuery(query, new String[]{search, search, search});
            } else {
                // Unfiltered form with the same window and ordering. Sorting on
                // date(AActivity_Date) first keeps each day's activities together before hour and
                // minute order them within the day.
                query = "select Prospect_Master.Mobile_Number as Mobile_Number,ProspectActivity.Activity_Date as Activity_Date,strftime('%d',ProspectActivity.AActivity_Date)  as 'PDate',case when strftime('%m',ProspectActivity.AActivity_Date)='01' then 'JAN'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='02' then 'FEB'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='03' then 'MAR'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='04' then 'APR'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='05' then 'MAY'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='06' then 'JUN'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='07' then 'JUL'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='08' then 'AUG'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='09' then 'SEP'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='10' then 'OCT'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='11' then 'NOV'"
                        + "when strftime('%m',ProspectActivity.AActivity_Date)='12' then 'DEC'"
                        + "end  as 'PMonth',strftime('%Y',ProspectActivity.AActivity_Date)"
                        + " as 'PYear' ,ProspectActivity.ID as ID,ProspectActivity.Call_Type as Call_Type,ProspectActivity.Activity_time as Activity_time "
                        + ",Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name, Prospect_Master.PStatus as PStatus "
                        + "from ProspectActivity join Prospect_Master on ProspectActivity.Prospect_Id= Prospect_Master.ID "
                        + "where date(ProspectActivity.AActivity_Date)  between date('now') and date('now', '+6 day') "
                        + "and ProspectActivity.Act_Status='Pending' "
                        + "and ProspectActivity.Is_Deleted='N' "
                        + "order by date(ProspectActivity.AActivity_Date),ProspectActivity.AHour,ProspectActivity.AMinute;";
                mCursor = mDb.rawQuery(query, null);
            }
            // An empty window leaves prospectList as it was; otherwise every row is mapped exactly
            // as in the today list.
            if (mCursor != null && mCursor.getCount() > 0) {

                mCursor.moveToFirst();

                do {
                    String name = mCursor.getString(mCursor.getColumnIndex("First_Name")) + " " + mCursor.getString(mCursor.getColumnIndex("Last_Name"));
                    int id = mCursor.getInt(mCursor.getColumnIndex("ID"));
                    String mobile = mCursor.getString(mCursor.getColumnIndex("Mobile_Number"));
                    String calltype = mCursor.getString(mCursor.getColumnIndex("Call_Type"));
                    // For example, an activity on the fifth of a March yields "05-MAR-" followed
                    // by its four-digit year, the same format the today list shows.
                    String date = mCursor.getString(mCursor.getColumnIndex("PDate")) + "-" + mCursor.getString(mCursor.getColumnIndex("PMonth")) + "-" + mCursor.getString(mCursor.getColumnIndex("PYear"));
                    String time = mCursor.getString(mCursor.getColumnIndex("Activity_time"));
                    String status = mCursor.getString(mCursor.getColumnIndex("PStatus"));

                    prospectList.add(new Item(id, name, mobile, calltype, date, time, status));

                } while (mCursor.moveToNext());
            }
            // When a query or column lookup throws, this close is skipped; the catch below calls
            // close() so the database is still released.
            mCursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return prospectList;
    }
}

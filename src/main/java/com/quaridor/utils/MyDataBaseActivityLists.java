/*
 * Reads prospect activities joined to their Prospect_Master rows from SQLite and turns each row
 * into an Item for the activity lists. One read gives only pending activities, earliest first. The
 * other gives every activity not marked deleted, and its sort order depends on the search
 * argument. Both choose among prebuilt SQL strings by that argument, bind a non-empty search once
 * for each of first name, last name and mobile number, and read the cursor by column alias. Each
 * call starts with the inherited ReadData(), appends to the inherited prospectList, calls close()
 * and returns that list.
 */
package com.quaridor.utils;

import android.database.Cursor;
import com.quaridor.model.Item;
import java.util.ArrayList;

/**
 * Both readers share the same select list, the same date formatting and the same row-to-Item
 * mapping, so a change to one column or alias has to be made in every query string and in both
 * mapping loops.
 */
@SuppressWarnings("ALL")
public abstract class MyDataBaseActivityLists extends MyDataBaseNewAndExistingProspects {

    // READ PENDING PROSPECT ACTIVITY
    public ArrayList<Item> readProspectActivityPendingList(String search) {
        // ReadData() is called before mDb is queried, and close() is called on both the normal
        // path and the exception path of the try below.
        ReadData();
        try {
            // The pending list keeps only rows with Act_Status 'Pending' and Is_Deleted 'N',
            // ordered by datetime of AActivity_Date, then AHour, then AMinute, so activities on
            // the same day sort by their stored hour and minute. PDate is the two-digit day,
            // PMonth the three-letter month name from the case expression, and PYear the
            // four-digit year. If strftime cannot read AActivity_Date, all three come back as SQL
            // NULL.
            String allQuery = "select ProspectActivity.ID as AId, Prospect_Master.First_Name as First_Name, Prospect_Master.Middle_Name as Middle_Name,"
                + " Prospect_Master.Last_Name as Last_Name, ProspectActivity.Call_Type as Call_Type,"
                + " Prospect_Master.Mobile_Number  as Mobile_Number, Prospect_Master.ID  as PId,"
                + " Prospect_Master.PStatus as PStatus, ProspectActivity.Activity_time as Activity_time,"
                + " ProspectActivity.Activity_Type as Activity_Type,"
                + " strftime('%d',ProspectActivity.AActivity_Date)  as 'PDate',"
                + "case when strftime('%m',ProspectActivity.AActivity_Date)='01' then 'JAN'"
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
                + "end  as 'PMonth',strftime('%Y',ProspectActivity.AActivity_Date) as 'PYear'  "
                + " from ProspectActivity"
                + " join Prospect_Master on ProspectActivity.Prospect_Id=Prospect_Master.ID"
                + " where ProspectActivity.Act_Status='Pending' and ProspectActivity.Is_Deleted='N' "
                + " order by datetime(ProspectActivity.AActivity_Date), ProspectActivity.AHour, "
                + "ProspectActivity.AMinute;";
            // the search text is bound as a parameter and matched as a prefix
            String searchQuery = "select ProspectActivity.ID as AId, Prospect_Master.First_Name as First_Name, Prospect_Master.Middle_Name as Middle_Name,"
                + " Prospect_Master.Last_Name as Last_Name, ProspectActivity.Call_Type as Call_Type,"
                + " Prospect_Master.Mobile_Number  as Mobile_Number, Prospect_Master.ID  as PId,"
                + " Prospect_Master.PStatus as PStatus, ProspectActivity.Activity_time as Activity_time,"
                + " ProspectActivity.Activity_Type as Activity_Type,"
                + " strftime('%d',ProspectActivity.AActivity_Date)  as 'PDate',"
                + "case when strftime('%m',ProspectActivity.AActivity_Date)='01' then 'JAN'"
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
                + "end  as 'PMonth',strftime('%Y',ProspectActivity.AActivity_Date) as 'PYear'  "
                + " from ProspectActivity"
                + " join Prospect_Master on ProspectActivity.Prospect_Id=Prospect_Master.ID "
                + " where "
                +" ProspectActivity.Act_Status='Pending' and ProspectActivity.Is_Deleted='N' and Prospect_Master.First_Name like ? || '%' or "
                + " ProspectActivity.Act_Status='Pending' and ProspectActivity.Is_Deleted='N' and Prospect_Master.Last_Name like ? || '%' or "
                + " ProspectActivity.Act_Status='Pending' and ProspectActivity.Is_Deleted='N' and Prospect_Master.Mobile_Number like ? || '%' "
                + " order by datetime(ProspectActivity.AActivity_Date), ProspectActivity.AHour, "
                + "ProspectActivity.AMinute ;";
            // args stays null for allQuery, which has no placeholders; rawQuery then runs without
            // bound values.
            String query = "";
            String[] args = null;
            // A null search and an empty search both fall back to the unfiltered allQuery, with no
            // bound arguments.
            if (search != null) {
                if (!search.isEmpty()) {
                    // In searchQuery, AND binds tighter than OR, so the Pending and
                    // Is_Deleted='N' tests are repeated inside each of the three OR branches.
                    // Removing them from any one branch lets deleted or non-pending rows match
                    // through that column.
                    query = searchQuery;
                    // The same text fills all three placeholders. For example, a search of "98"
                    // matches any row whose Mobile_Number starts with 98, or whose first or last
                    // name starts with those characters. Because LIKE is used, a '%' or '_' typed
                    // in the search acts as a wildcard, and SQLite's default LIKE ignores ASCII
                    // letter case.
                    args = new String[]{search, search, search};
                } else {
                    query = allQuery;
                }
            } else {
                query = allQuery;
            }
            // The cursor's column names are the aliases given in the select list, such as AId,
            // PId, PDate, PMonth and PYear. If an alias is renamed, getColumnIndex returns -1 for
            // the old name and the read throws, which sends control to the catch block.
            Cursor cursor = mDb.rawQuery(query, args);
            if (cursor != null) {
                // The count check keeps the do-while from reading a row when the result is empty.
                // In that case nothing is added and the list is returned as it was.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        // The first and last names are joined with one space. A NULL Last_Name is
                        // turned into the text "null" by Java string concatenation.
                        String name = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                        int caseId = cursor.getInt(cursor.getColumnIndex("AId"));
                        String mNo = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                        String cType = cursor.getString(cursor.getColumnIndex("Call_Type"));
                        // The date is built as day-month-year from the three formatted columns.
                        // For example, day 07 of month 03 gives "07-MAR-" followed by the year. If
                        // AActivity_Date could not be parsed, each part is null and the result
                        // reads "null-null-null".
                        String date = cursor.getString(cursor.getColumnIndex("PDate")) + "-" + cursor.getString(cursor.getColumnIndex("PMonth")) +
                            "-" + cursor.getString(cursor.getColumnIndex("PYear"));
                        String time = cursor.getString(cursor.getColumnIndex("Activity_time"));
                        String status = cursor.getString(cursor.getColumnIndex("PStatus"));
                        // PId is read as text even though it comes from Prospect_Master.ID; the
                        // Item receives the prospect id as a String and the activity id (AId) as
                        // an int.
                        String pId = cursor.getString(cursor.getColumnIndex("PId"));
                        String aType = cursor.getString(cursor.getColumnIndex("Activity_Type"));
                        String mName = cursor.getString(cursor.getColumnIndex("Middle_Name"));

                        // Each row is added to the inherited prospectList in cursor order, so the
                        // list keeps the SQL sort. Nothing in this method empties prospectList
                        // beforehand.
                        prospectList.add(new Item(caseId, name, mNo, cType, date, time, status, pId, aType, mName, mName));
                    }
                    while (cursor.moveToNext());
                }
            }
            // The cursor is closed before close() is called, and both happen only when the loop
            // finishes without an exception.
            cursor.close();
            close();
        } catch (Exception ex) {
            // Any exception, including a failed column lookup, is printed and swallowed. Rows
            // already appended stay in the list that is returned.
            ex.printStackTrace();
            close();
        }
        // The caller receives the shared prospectList itself, not a separate list built for this
        // call.
        return prospectList;

    }

    /**
     * Reads every activity whose Is_Deleted is 'N', whatever its Act_Status, so pending and other
     * activities appear together. The mapping to Item matches the pending reader.
     */
    public ArrayList<Item> readProspectAllActivity(String search) {
        ReadData();
        try {
            // allQuery and searchQuery sort newest first, descending on date, then AHour, then
            // AMinute. They use the same select list and aliases as the pending queries.
            String allQuery = "select ProspectActivity.ID as AId, Prospect_Master.First_Name as First_Name, Prospect_Master.Middle_Name as Middle_Name,"
                + " Prospect_Master.Last_Name as Last_Name, ProspectActivity.Call_Type as Call_Type,"
                + " Prospect_Master.Mobile_Number  as Mobile_Number, Prospect_Master.ID  as PId,"
                + " Prospect_Master.PStatus as PStatus, ProspectActivity.Activity_time as Activity_time,"
                + " ProspectActivity.Activity_Type as Activity_Type,"
                + " strftime('%d',ProspectActivity.AActivity_Date)  as 'PDate',"
                + "case when strftime('%m',ProspectActivity.AActivity_Date)='01' then 'JAN'"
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
                + "end  as 'PMonth',strftime('%Y',ProspectActivity.AActivity_Date) as 'PYear'  "
                + " from ProspectActivity"
                + " join Prospect_Master on ProspectActivity.Prospect_Id=Prospect_Master.ID"
                + " where ProspectActivity.Is_Deleted='N' "
                + " order by datetime(ProspectActivity.AActivity_Date) desc, ProspectActivity.AHour desc, "
                + "ProspectActivity.AMinute desc;";
            // the search text is bound as a parameter and matched as a prefix
            String searchQuery = "select ProspectActivity.ID as AId, Prospect_Master.First_Name as First_Name, Prospect_Master.Middle_Name as Middle_Name,"
                + " Prospect_Master.Last_Name as Last_Name, ProspectActivity.Call_Type as Call_Type,"
                + " Prospect_Master.Mobile_Number  as Mobile_Number, Prospect_Master.ID  as PId,"
                + " Prospect_Master.PStatus as PStatus, ProspectActivity.Activity_time as Activity_time,"
                + " ProspectActivity.Activity_Type as Activity_Type,"
                + " strftime('%d',ProspectActivity.AActivity_Date)  as 'PDate',"
                + "case when strftime('%m',ProspectActivity.AActivity_Date)='01' then 'JAN'"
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
                + "end  as 'PMonth',strftime('%Y',ProspectActivity.AActivity_Date) as 'PYear'  "
                + " from ProspectActivity"
                + " join Prospect_Master on ProspectActivity.Prospect_Id=Prospect_Master.ID "
                + " where "
            + "  Prospect_Master.First_Name like ? || '%' and ProspectActivity.Is_Deleted='N' or "
            + " Prospect_Master.Last_Name like ? || '%' and ProspectActivity.Is_Deleted='N' or "
            + " Prospect_Master.Mobile_Number like ? || '%' and ProspectActivity.Is_Deleted='N' "
            + " order by datetime(ProspectActivity.AActivity_Date) desc, ProspectActivity.AHour desc, "
                + "ProspectActivity.AMinute desc ;";
            // without a search text the list is sorted oldest first
            String oldestFirstQuery = "select ProspectActivity.ID as AId, Prospect_Master.First_Name as First_Name, Prospect_Master.Middle_Name as Middle_Name,"
                + " Prospect_Master.Last_Name as Last_Name, ProspectActivity.Call_Type as Call_Type,"
                + " Prospect_Master.Mobile_Number  as Mobile_Number, Prospect_Master.ID  as PId,"
                + " Prospect_Master.PStatus as PStatus, ProspectActivity.Activity_time as Activity_time,"
                + " ProspectActivity.Activity_Type as Activity_Type,"
                + " strftime('%d',ProspectActivity.AActivity_Date)  as 'PDate',"
                + "case when strftime('%m',ProspectActivity.AActivity_Date)='01' then 'JAN'"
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
                + "end  as 'PMonth',strftime('%Y',ProspectActivity.AActivity_Date) as 'PYear'  "
                + " from ProspectActivity"
                + " join Prospect_Master on ProspectActivity.Prospect_Id=Prospect_Master.ID"
                + " where  ProspectActivity.Is_Deleted='N'"
                + " order by datetime(ProspectActivity.AActivity_Date), ProspectActivity.AHour, "
                + "ProspectActivity.AMinute;";
            // As in the pending reader, only searchQuery has placeholders, so args stays null for
            // the other two queries.
            String query = "";
            String[] args = null;
            // Null and empty search differ here. Null selects oldestFirstQuery, sorted oldest
            // first, while an empty string selects allQuery, sorted newest first.
            if (search != null) {
                if (!search.isEmpty()) {
                    // As in the pending query, every OR branch of searchQuery carries its own
                    // Is_Deleted='N' test because AND binds tighter than OR.
                    query = searchQuery;
                    // Three copies of the search text fill the first-name, last-name and
                    // mobile-number placeholders in that order. Each is matched as a prefix, with
                    // results newest first.
                    args = new String[]{search, search, search};
                } else {
                    query = allQuery;
                }
            } else {
                // A null search uses ascending order on date, hour and minute. It is the only
                // branch of this method that lists the oldest activity first.
                query = oldestFirstQuery;
            }
            // The three query strings differ only in their where and order-by clauses. The cursor
            // columns are therefore the same whichever string was chosen.
            Cursor cursor = mDb.rawQuery(query, args);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        // Name building, the day-month-year date and the column lookups below
                        // follow the pending reader, so the same null and alias rules apply.
                        String name = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                        int caseId = cursor.getInt(cursor.getColumnIndex("AId"));
                        String mNo = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                        String cType = cursor.getString(cursor.getColumnIndex("Call_Type"));
                        // The date string is again built as day, three-letter month and year,
                        // joined by hyphens.
                        String date = cursor.getString(cursor.getColumnIndex("PDate")) + "-" + cursor.getString(cursor.getColumnIndex("PMonth")) +
                            "-" + cursor.getString(cursor.getColumnIndex("PYear"));
                        String time = cursor.getString(cursor.getColumnIndex("Activity_time"));
                        String status = cursor.getString(cursor.getColumnIndex("PStatus"));
                        String pId = cursor.getString(cursor.getColumnIndex("PId"));
                        String aType = cursor.getString(cursor.getColumnIndex("Activity_Type"));
                        String mName = cursor.getString(cursor.getColumnIndex("Middle_Name"));

                        // Rows are appended in the order of the chosen query, newest first or
                        // oldest first, to the same inherited list.
                        prospectList.add(new Item(caseId, name, mNo, cType, date, time, status, pId, aType, mName, mName));
                    }
                    while (cursor.moveToNext());
                }
            }
            // The cursor is closed and then close() is called only after a loop that ran without
            // an exception; otherwise the catch block calls close().
            cursor.close();
            close();
        } catch (Exception ex) {
            ex.printStackTrace();
            close();
        }
        // The returned list holds whatever prospectList already contained plus the rows read in
        // this call.
        return prospectList;

    }
}

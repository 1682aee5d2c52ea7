/*
 * Builds a prospect birthday list from the Prospect_Master table in two sections: a "Belated"
 * header followed by prospects whose birthday fell two days ago and then one day ago, and a
 * "Today's & Next 5 Days" header followed by those whose birthday day and month match today. The
 * three methods chain: readProspectBirthday calls readProspectBirthdayLessOneDate, which first
 * calls readProspectBirthdayLessTowDate. Each method appends its rows to the inherited
 * prospectList field, so readProspectBirthday yields the sections in that order. An optional
 * search text narrows every section to prospects whose first name, last name or mobile number
 * starts with it. The Calendar argument is reset and moved by the callees, so after the call it
 * holds the last date they computed.
 */
package com.quaridor.utils;

import android.database.Cursor;
import com.quaridor.model.Item;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Relies on prospectList, mDb, ReadData() and close() from its superclass. None of the methods
 * here clears prospectList; every one appends to it and returns that same object.
 */
@SuppressWarnings("ALL")
public abstract class MyDataBaseRecentBirthdays extends MyDataBaseTodayAndNextActivities {


    /**
     * Appends the "Belated" header, then every non-deleted prospect whose BDate has the same day
     * and month as the date two days before now, ignoring the birth year. As the innermost step of
     * the chain it writes the first rows of the list. Called on its own, it still appends to
     * whatever prospectList already holds.
     */
    public ArrayList<Item> readProspectBirthdayLessTowDate(Calendar myCalendarTwo, String text) {

        // Header row with id 0 and empty fields; it is added before the query, so it appears even
        // when no prospect matches or the query fails.
        prospectList.add(new Item(0, "Belated", "", "", "", ""));

        // The incoming calendar value is discarded: the calendar is reset to now and moved back
        // two days. Calendar.add rolls back across month and year boundaries, so on the first day
        // of a month the target becomes the second-to-last day of the previous month. The caller's
        // Calendar is left pointing at that day.
        myCalendarTwo.setTime(new Date());
        myCalendarTwo.add(Calendar.DAY_OF_MONTH, -2);
        // Locale.US keeps the digits ASCII, so SQLite's date() can parse the yyyy-MM-dd string
        // spliced into the query below. Only this formatter output is concatenated into the SQL;
        // the search text goes in as bound parameters.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendarTwo.getTime());
        // Each query is bracketed by ReadData() before it and close() after it, on both the
        // success path and the exception path.
        ReadData();
        try {
            Cursor cursor;
            // A null or empty search text selects the unfiltered query; any other text filters by
            // prefix.
            if (text != null && text.length() > 0) {
                // SQL AND binds tighter than OR, so the WHERE clause is three complete
                // alternatives. Each repeats the day, month, non-empty BDate and Is_Deleted='N'
                // checks, combined with a prefix match on First_Name, Last_Name or Mobile_Number
                // in turn. Every ? receives text followed by %, so a text of 98 matches any of
                // those columns beginning with 98. A prospect matching on several columns is still
                // one row.
                cursor = mDb.rawQuery("select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Birth as Date_Of_Birth,strftime('%d',Prospect_Master.BDate) " +
                        " as 'PDate',case when strftime('%m',Prospect_Master.BDate)='01' then 'JAN'when strftime('%m',Prospect_Master.BDate)='02' " +
                        "then 'FEB'when strftime('%m',Prospect_Master.BDate)='03' then 'MAR'when strftime('%m',Prospect_Master.BDate)='04' then " +
                        "'APR'when strftime('%m',Prospect_Master.BDate)='05' then 'MAY'when strftime('%m',Prospect_Master.BDate)='06' then 'JUN'" +
                        "when strftime('%m',Prospect_Master.BDate)='07' then 'JUL'when strftime('%m',Prospect_Master.BDate)='08' then 'AUG'" +
                        "when strftime('%m',Prospect_Master.BDate)='09' then 'SEP'when strftime('%m',Prospect_Master.BDate)='10' then 'OCT'" +
                        "when strftime('%m',Prospect_Master.BDate)='11' then 'NOV'when strftime('%m',Prospect_Master.BDate)='12' then 'DEC'end " +
                        " as 'PMonth',strftime('%Y',Prospect_Master.BDate) as 'PYear',Prospect_Master.First_Name as First_Name," +
                        "Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID," +
                        " Prospect_Master.PStatus as PStatus from Prospect_Master where  strftime('%d',BDate) = strftime('%d',date('" + date + "')) and " +
                        "strftime('%m',BDate) = strftime('%m',date('" + date + "')) and BDate<>'' and First_Name like ? and Is_Deleted='N'  " +
                        "or strftime('%d',BDate) = strftime('%d',date('" + date + "')) and strftime('%m',BDate) = strftime('%m',date('" + date + "')) and" +
                        " BDate<>'' and Last_Name like ? and Is_Deleted='N'  " +
                        "or strftime('%d',BDate) = strftime('%d',date('" + date + "')) and strftime('%m',BDate) = strftime('%m',date('" + date + "')) and " +
                        "BDate<>'' and Mobile_Number like ? and Is_Deleted='N'  ;", new String[]{text + "%", text + "%", text + "%"});
            } else {
                // Same columns as the filtered query, with only the date, non-empty BDate and
                // Is_Deleted='N' conditions. PDate, PMonth and PYear come from strftime on BDate,
                // and the CASE turns the month number into a three-letter name, for example 03
                // into MAR. A BDate that strftime cannot parse yields NULL, which fails the day
                // comparison, so such rows are never returned.
                cursor = mDb.rawQuery("select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Birth as Date_Of_Birth," +
                        "strftime('%d',Prospect_Master.BDate) " +
                        " as 'PDate',case when strftime('%m',Prospect_Master.BDate)='01' then 'JAN'when strftime('%m',Prospect_Master.BDate)='02' " +
                        "then 'FEB'when strftime('%m',Prospect_Master.BDate)='03' then 'MAR'when strftime('%m',Prospect_Master.BDate)='04' then " +
                        "'APR'when strftime('%m',Prospect_Master.BDate)='05' then 'MAY'when strftime('%m',Prospect_Master.BDate)='06' then 'JUN'" +
                        "when strftime('%m',Prospect_Master.BDate)='07' then 'JUL'when strftime('%m',Prospect_Master.BDate)='08' then 'AUG'" +
                        "when strftime('%m',Prospect_Master.BDate)='09' then 'SEP'when strftime('%m',Prospect_Master.BDate)='10' then 'OCT'" +
                        "when strftime('%m',Prospect_Master.BDate)='11' then 'NOV'when strftime('%m',Prospect_Master.BDate)='12' then 'DEC'end " +
                        " as 'PMonth',strftime('%Y',Prospect_Master.BDate) as 'PYear',Prospect_Master.First_Name as First_Name," +
                        "Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID," +
                        " Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',BDate) = strftime('%d',date('" + date + "')) and" +
                        " strftime('%m',BDate) = strftime('%m',date('" + date + "')) and BDate<>'' and Is_Deleted='N'  ;", null);
            }


            // getCount() is checked before moveToFirst() because the do-while reads the current
            // row before testing moveToNext(); on an empty cursor that first read would fail.
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Loop through all Results
                    cursor.moveToFirst();
                    do {
                        // Joins only first and last name with one space; a null column comes back
                        // from getString as null and would show as the text null.
                        String name = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                        int customerId = cursor.getInt(cursor.getColumnIndex("ID"));
                        String mobile = cursor.getString(cursor.getColumnIndex("Mobile_Number"));

                        // Rebuilt as day-month-year from the query aliases, so a BDate with day
                        // 07, month 03 and year part YYYY becomes 07-MAR-YYYY.
                        String dob = cursor.getString(cursor.getColumnIndex("PDate")) + "-" +
                                cursor.getString(cursor.getColumnIndex("PMonth")) + "-" +
                                cursor.getString(cursor.getColumnIndex("PYear"));

                        String pStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                        // birthYear is the same text as the last part of dob.
                        String birthYear = cursor.getString(cursor.getColumnIndex("PYear"));


                        // Each row becomes an Item with arguments in the order id, name, mobile,
                        // status, dob, birth year, appended after the section header.
                        prospectList.add(new Item(customerId, name, mobile, pStatus, dob, birthYear));
                    } while (cursor.moveToNext());
                }
            }
            // The cursor is closed, then close() runs, before the calling method starts the next
            // section with its own ReadData().
            cursor.close();
            close();
        } catch (Exception e) {
            // On any exception the stack trace is printed and close() still runs. The method then
            // returns prospectList with the header and any rows added before the failure, so
            // callers cannot tell a failed query from an empty one.
            e.printStackTrace();
            close();
        }

        // Returns the shared field itself, which is why the callers can assign the result back to
        // prospectList and keep appending.
        return prospectList;
    }


    /**
     * Produces the belated section. It first runs readProspectBirthdayLessTowDate with the same
     * calendar and text, then appends prospects whose birthday day and month match yesterday. As a
     * result, the two-days-ago rows precede yesterday's rows under the single "Belated" header.
     */
    public ArrayList<Item> readProspectBirthdayLessOneDate(Calendar myCalendarOne, String text) {

        // The callee returns the same prospectList object, so this assignment leaves the field as
        // it was; what matters is the rows the callee appended.
        prospectList = readProspectBirthdayLessTowDate(myCalendarOne, text);

        // The callee left the calendar two days back, so it is reset to now before stepping back
        // one day; without the reset the target would be three days ago.
        myCalendarOne.setTime(new Date());
        myCalendarOne.add(Calendar.DAY_OF_MONTH, -1);
        // Same formatting as the two-days-ago step; on the first day of a month this resolves to
        // the last day of the previous month.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendarOne.getTime());
        ReadData();
        try {
            Cursor cursor;
            // Both queries match the two-days-ago ones except for the spliced date, so a change to
            // columns or filters has to be repeated in all three methods.
            if (text != null && text.length() > 0) {
                cursor = mDb.rawQuery("select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Birth as Date_Of_Birth,strftime('%d',Prospect_Master.BDate) " +
                        " as 'PDate',case when strftime('%m',Prospect_Master.BDate)='01' then 'JAN'when strftime('%m',Prospect_Master.BDate)='02' " +
                        "then 'FEB'when strftime('%m',Prospect_Master.BDate)='03' then 'MAR'when strftime('%m',Prospect_Master.BDate)='04' then " +
                        "'APR'when strftime('%m',Prospect_Master.BDate)='05' then 'MAY'when strftime('%m',Prospect_Master.BDate)='06' then 'JUN'" +
                        "when strftime('%m',Prospect_Master.BDate)='07' then 'JUL'when strftime('%m',Prospect_Master.BDate)='08' then 'AUG'" +
                        "when strftime('%m',Prospect_Master.BDate)='09' then 'SEP'when strftime('%m',Prospect_Master.BDate)='10' then 'OCT'" +
                        "when strftime('%m',Prospect_Master.BDate)='11' then 'NOV'when strftime('%m',Prospect_Master.BDate)='12' then 'DEC'end " +
                        " as 'PMonth',strftime('%Y',Prospect_Master.BDate) as 'PYear',Prospect_Master.First_Name as First_Name," +
                        "Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID," +
                        " Prospect_Master.PStatus as PStatus from Prospect_Master where  strftime('%d',BDate) = strftime('%d',date('" + date + "')) and " +
                        "strftime('%m',BDate) = strftime('%m',date('" + date + "')) and BDate<>'' and First_Name like ? and Is_Deleted='N'  " +
                        "or strftime('%d',BDate) = strftime('%d',date('" + date + "')) and strftime('%m',BDate) = strftime('%m',date('" + date + "')) and" +
                        " BDate<>'' and Last_Name like ? and Is_Deleted='N'  " +
                        "or strftime('%d',BDate) = strftime('%d',date('" + date + "')) and strftime('%m',BDate) = strftime('%m',date('" + date + "')) and " +
                        "BDate<>'' and Mobile_Number like ? and Is_Deleted='N'  ;", new String[]{text + "%", text + "%", text + "%"});
            } else {
                // Unfiltered variant, used when the text is null or empty.
                cursor = mDb.rawQuery("select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Birth as Date_Of_Birth," +
                        "strftime('%d',Prospect_Master.BDate) " +
                        " as 'PDate',case when strftime('%m',Prospect_Master.BDate)='01' then 'JAN'when strftime('%m',Prospect_Master.BDate)='02' " +
                        "then 'FEB'when strftime('%m',Prospect_Master.BDate)='03' then 'MAR'when strftime('%m',Prospect_Master.BDate)='04' then " +
                        "'APR'when strftime('%m',Prospect_Master.BDate)='05' then 'MAY'when strftime('%m',Prospect_Master.BDate)='06' then 'JUN'" +
                        "when strftime('%m',Prospect_Master.BDate)='07' then 'JUL'when strftime('%m',Prospect_Master.BDate)='08' then 'AUG'" +
                        "when strftime('%m',Prospect_Master.BDate)='09' then 'SEP'when strftime('%m',Prospect_Master.BDate)='10' then 'OCT'" +
                        "when strftime('%m',Prospect_Master.BDate)='11' then 'NOV'when strftime('%m',Prospect_Master.BDate)='12' then 'DEC'end " +
                        " as 'PMonth',strftime('%Y',Prospect_Master.BDate) as 'PYear',Prospect_Master.First_Name as First_Name," +
                        "Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID," +
                        " Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',BDate) = strftime('%d',date('" + date + "')) and" +
                        " strftime('%m',BDate) = strftime('%m',date('" + date + "')) and BDate<>'' and Is_Deleted='N'  ;", null);
            }


            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Loop through all Results
                    cursor.moveToFirst();
                    do {
                        String name = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                        int customerId = cursor.getInt(cursor.getColumnIndex("ID"));
                        String mobile = cursor.getString(cursor.getColumnIndex("Mobile_Number"));

                        String dob = cursor.getString(cursor.getColumnIndex("PDate")) + "-" +
                                cursor.getString(cursor.getColumnIndex("PMonth")) + "-" +
                                cursor.getString(cursor.getColumnIndex("PYear"));

                        String pStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                        String birthYear = cursor.getString(cursor.getColumnIndex("PYear"));


                        // Yesterday's matches go straight after the two-days-ago rows, with no
                        // header of their own.
                        prospectList.add(new Item(customerId, name, mobile, pStatus, dob, birthYear));
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        // The list now holds the Belated header, the two-days-ago rows, then yesterday's rows.
        return prospectList;
    }

    /**
     * Builds the full list: the belated section from readProspectBirthdayLessOneDate, then the
     * "Today's & Next 5 Days" header and the prospects whose BDate day and month equal today's.
     * When it returns, the passed calendar points at yesterday, because
     * readProspectBirthdayLessOneDate makes the last change to it.
     */
    public ArrayList<Item> readProspectBirthday(Calendar myCalendar, String text) {

        // This setting does not affect the dates used, since both callees reset the calendar to
        // now themselves before subtracting days.
        myCalendar.setTime(new Date());
        prospectList = readProspectBirthdayLessOneDate(myCalendar, text);


        // The second header goes after both belated groups and before today's rows, so it appears
        // even when nothing matches today.
        prospectList.add(new Item(0, "Today's & Next 5 Days", "", "", "", ""));


        // Today's query is again bracketed by ReadData() and close(), because each callee ended
        // with its own close().
        ReadData();
        try {
            Cursor cursor;
            // Same shape as the earlier filtered query, with the text bound to all three ?
            // placeholders as a prefix, but no Java-formatted date is spliced in.
            if (text != null && text.length() > 0) {
                // Here the day and month come from SQLite's 'now' with the 'localtime' modifier,
                // so they follow the device's time zone like the two earlier sections.
                cursor = mDb.rawQuery("select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Birth as Date_Of_Birth,strftime('%d',Prospect_Master.BDate) " +
                        " as 'PDate',case when strftime('%m',Prospect_Master.BDate)='01' then 'JAN'when strftime('%m',Prospect_Master.BDate)='02' " +
                        "then 'FEB'when strftime('%m',Prospect_Master.BDate)='03' then 'MAR'when strftime('%m',Prospect_Master.BDate)='04' then " +
                        "'APR'when strftime('%m',Prospect_Master.BDate)='05' then 'MAY'when strftime('%m',Prospect_Master.BDate)='06' then 'JUN'" +
                        "when strftime('%m',Prospect_Master.BDate)='07' then 'JUL'when strftime('%m',Prospect_Master.BDate)='08' then 'AUG'" +
                        "when strftime('%m',Prospect_Master.BDate)='09' then 'SEP'when strftime('%m',Prospect_Master.BDate)='10' then 'OCT'" +
                        "when strftime('%m',Prospect_Master.BDate)='11' then 'NOV'when strftime('%m',Prospect_Master.BDate)='12' then 'DEC'end " +
                        " as 'PMonth',strftime('%Y',Prospect_Master.BDate) as 'PYear',Prospect_Master.First_Name as First_Name," +
                        "Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID," +
                        " Prospect_Master.PStatus as PStatus from Prospect_Master where  strftime('%d',BDate) = strftime('%d','now','localtime') and " +
                        "strftime('%m',BDate) = strftime('%m','now','localtime') and BDate<>'' and First_Name like ? and Is_Deleted='N'  " +
                        "or strftime('%d',BDate) = strftime('%d','now','localtime') and strftime('%m',BDate) = strftime('%m','now','localtime') and" +
                        " BDate<>'' and Last_Name like ? and Is_Deleted='N'  " +
                        "or strftime('%d',BDate) = strftime('%d','now','localtime') and strftime('%m',BDate) = strftime('%m','now','localtime') and " +
                        "BDate<>'' and Mobile_Number like ? and Is_Deleted='N'  ;", new String[]{text + "%", text + "%", text + "%"});
            } else {
                // Matching only day and month ignores the birth year, so a prospect born in any
                // year appears, and a leap-day birthday matches only on a leap day.
                cursor = mDb.rawQuery("select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Birth as Date_Of_Birth," +
                        "strftime('%d',Prospect_Master.BDate) " +
                        " as 'PDate',case when strftime('%m',Prospect_Master.BDate)='01' then 'JAN'when strftime('%m',Prospect_Master.BDate)='02' " +
                        "then 'FEB'when strftime('%m',Prospect_Master.BDate)='03' then 'MAR'when strftime('%m',Prospect_Master.BDate)='04' then " +
                        "'APR'when strftime('%m',Prospect_Master.BDate)='05' then 'MAY'when strftime('%m',Prospect_Master.BDate)='06' then 'JUN'" +
                        "when strftime('%m',Prospect_Master.BDate)='07' then 'JUL'when strftime('%m',Prospect_Master.BDate)='08' then 'AUG'" +
                        "when strftime('%m',Prospect_Master.BDate)='09' then 'SEP'when strftime('%m',Prospect_Master.BDate)='10' then 'OCT'" +
                        "when strftime('%m',Prospect_Master.BDate)='11' then 'NOV'when strftime('%m',Prospect_Master.BDate)='12' then 'DEC'end " +
                        " as 'PMonth',strftime('%Y',Prospect_Master.BDate) as 'PYear',Prospect_Master.First_Name as First_Name," +
                        "Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID," +
                        " Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',BDate) = strftime('%d','now','localtime') and" +
                        " strftime('%m',BDate) = strftime('%m','now','localtime') and BDate<>'' and Is_Deleted='N'  ;", null);
            }


            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Loop through all Results
                    cursor.moveToFirst();
                    do {
                        String name = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                        int customerId = cursor.getInt(cursor.getColumnIndex("ID"));
                        String mobile = cursor.getString(cursor.getColumnIndex("Mobile_Number"));

                        String dob = cursor.getString(cursor.getColumnIndex("PDate")) + "-" +
                                cursor.getString(cursor.getColumnIndex("PMonth")) + "-" +
                                cursor.getString(cursor.getColumnIndex("PYear"));

                        String pStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                        String birthYear = cursor.getString(cursor.getColumnIndex("PYear"));


                        // Today's matches follow the second header, giving the final order:
                        // Belated header, two days ago, yesterday, second header, today.
                        prospectList.add(new Item(customerId, name, mobile, pStatus, dob, birthYear));
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        // Returns the same field, so the caller receives the single list that all three methods
        // filled.
        return prospectList;
    }
}

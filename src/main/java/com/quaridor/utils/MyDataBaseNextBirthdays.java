/*
 * Finds prospects whose birthday day and month fall one, two or three days after the current date,
 * and adds them to the inherited prospectList. The methods form a chain: the three-day method
 * calls the two-day method, which calls the one-day method, which starts from
 * readProspectBirthday. A single top-level call therefore returns that first result, followed by
 * the matches for each later day in order. Each step resets the caller's Calendar to now, adds its
 * own offset and compares the result with Prospect_Master.BDate through SQLite strftime. An
 * optional search prefix narrows every step.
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
 * Abstract layer that adds only the next-days birthday readers. It relies on mDb, prospectList,
 * ReadData, close and readProspectBirthday being inherited from MyDataBaseRecentBirthdays or
 * above.
 */
@SuppressWarnings("ALL")
public abstract class MyDataBaseNextBirthdays extends MyDataBaseRecentBirthdays {


    /**
     * Returns the readProspectBirthday result plus prospects whose birthday is tomorrow. The
     * passed calender is overwritten, so after the call it holds the current time plus one day,
     * not what the caller supplied.
     */
    public ArrayList<Item> readProspectBirthdayAddOneDate(Calendar calender,String serchQuery) {
        // The earlier result is stored in the shared field first, because the rows found below are
        // appended to prospectList and every return path hands that field back.
        prospectList = readProspectBirthday(calender, serchQuery);

        //Date one day from today
        calender.setTime(new Date());
        // setTime discards whatever readProspectBirthday left in calender, so the offset always
        // counts from now. Calendar.add rolls over month and year ends: from the 31st of a 31-day
        // month, adding 1 gives the 1st of the next month, and the query then compares day 01 with
        // that next month.
        calender.add(Calendar.DATE, 1);

        // Locale.US keeps the digits ASCII so SQLite date() can parse the yyyy-MM-dd text. Only
        // the day and month of this value are compared below, so the birth year never has to
        // match.
        String nextDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(calender.getTime());

        // Stays null if rawQuery throws; the catch below returns before the cursor is touched.
        Cursor cursor = null;
        // Opens mDb for this step; the success return, the query-failure return and the
        // read-failure fall-through each call close afterwards.
        ReadData();

        try
        {
            // A null or empty search string takes the unfiltered branch, so "" behaves exactly
            // like no search.
            if (serchQuery != null && serchQuery.length() > 0) {
                // SQL AND binds tighter than OR, so the WHERE clause is three complete
                // alternatives, each repeating the date match, BDate<>'' and Is_Deleted='N'; a row
                // must satisfy one alternative whole. A prospect matching two alternatives is
                // still returned once, because the OR is tested per row. Each ? gets serchQuery +
                // "%", a prefix pattern: searching "98" matches mobile numbers beginning with 98.
                // SQLite LIKE ignores ASCII letter case by default. A BDate on the 29th of
                // February matches only when the target date is itself that day.
                cursor = mDb
                        .rawQuery(
                                "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Birth as Date_Of_Birth,"
                                        + "strftime('%d',Prospect_Master.BDate) "
                                        + " as 'PDate',"
                                        + "case when strftime('%m',Prospect_Master.BDate)='01' then 'JAN'when strftime('%m',Prospect_Master.BDate)='02' then 'FEB'when strftime('%m',Prospect_Master.BDate)='03' then 'MAR'when strftime('%m',Prospect_Master.BDate)='04' then 'APR'when strftime('%m',Prospect_Master.BDate)='05' then 'MAY'when strftime('%m',Prospect_Master.BDate)='06' then 'JUN'when strftime('%m',Prospect_Master.BDate)='07' then 'JUL'when strftime('%m',Prospect_Master.BDate)='08' then 'AUG'when strftime('%m',Prospect_Master.BDate)='09' then 'SEP'when strftime('%m',Prospect_Master.BDate)='10' then 'OCT'when strftime('%m',Prospect_Master.BDate)='11' then 'NOV'when strftime('%m',Prospect_Master.BDate)='12' then 'DEC'end  as 'PMonth',"
                                        + "strftime('%Y',Prospect_Master.BDate) as 'PYear',"
                                        + "Prospect_Master.First_Name as First_Name,"
                                        + "Prospect_Master.Middle_Name as Middle_Name,"
                                        + "Prospect_Master.Last_Name as Last_Name,"
                                        + "Prospect_Master.ID as ID, "
                                        + "Prospect_Master.PStatus as PStatus from Prospect_Master "
                                        + "where  strftime('%d',BDate) = strftime('%d',date('"
                                        + nextDate
                                        + "')) and strftime('%m',BDate) = strftime('%m',date('"
                                        + nextDate
                                        + "')) and BDate<>'' and First_Name like ?"
                                        + " and Is_Deleted='N'  or "
                                        + "strftime('%d',BDate) = strftime('%d',date('"
                                        + nextDate
                                        + "')) and strftime('%m',BDate) = strftime('%m',date('"
                                        + nextDate
                                        +

                                        "')) and BDate<>'' and Last_Name like ?"
                                        +
                                        " and Is_Deleted='N'  or "
                                        +
                                        "strftime('%d',BDate) = strftime('%d',date('"
                                        + nextDate
                                        + "')) and strftime('%m',BDate) = strftime('%m',date('"
                                        + nextDate + "')) and BDate<>'' and Mobile_Number like ?"
                                        + " and Is_Deleted='N'  ;",
                                new String[] { serchQuery + "%", serchQuery + "%", serchQuery + "%" });
            }
            else
            {
                // Same column list as the search branch, with only the date, BDate<>'' and
                // Is_Deleted='N' filters and no bound arguments. The CASE turns strftime's
                // two-digit month into JAN through DEC; a BDate that strftime cannot read yields
                // NULL for PDate, PMonth and PYear.
                cursor = mDb
                        .rawQuery(
                                "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Birth as Date_Of_Birth,"
                                        + "strftime('%d',Prospect_Master.BDate) "
                                        + " as 'PDate',"
                                        + "case when strftime('%m',Prospect_Master.BDate)='01' then 'JAN'when strftime('%m',Prospect_Master.BDate)='02' then 'FEB'when strftime('%m',Prospect_Master.BDate)='03' then 'MAR'when strftime('%m',Prospect_Master.BDate)='04' then 'APR'when strftime('%m',Prospect_Master.BDate)='05' then 'MAY'when strftime('%m',Prospect_Master.BDate)='06' then 'JUN'when strftime('%m',Prospect_Master.BDate)='07' then 'JUL'when strftime('%m',Prospect_Master.BDate)='08' then 'AUG'when strftime('%m',Prospect_Master.BDate)='09' then 'SEP'when strftime('%m',Prospect_Master.BDate)='10' then 'OCT'when strftime('%m',Prospect_Master.BDate)='11' then 'NOV'when strftime('%m',Prospect_Master.BDate)='12' then 'DEC'end  as 'PMonth',"
                                        + "strftime('%Y',Prospect_Master.BDate) as 'PYear',"
                                        + "Prospect_Master.First_Name as First_Name,"
                                        + "Prospect_Master.Middle_Name as Middle_Name,"
                                        + "Prospect_Master.Last_Name as Last_Name,"
                                        + "Prospect_Master.ID as ID, "
                                        + "Prospect_Master.PStatus as PStatus from Prospect_Master "
                                        + "where strftime('%d',BDate) = strftime('%d',date('"
                                        + nextDate
                                        + "')) and strftime('%m',BDate) = strftime('%m',date('"
                                        + nextDate + "')) and BDate<>'' and Is_Deleted='N'  ;", null);
            }
        }
        catch (Exception e)
        {
            // A failed query is only logged; the step still returns normally instead of throwing.
            e.printStackTrace();
            close();
            // The returned list holds the earlier readProspectBirthday result but nothing for
            // tomorrow.
            return prospectList;
        }
        // Reading is guarded separately from querying: if a column read throws part way, the Items
        // already added for this day stay in the list returned after the catch.
        try
        {
            // The getCount() > 0 check guards moveToFirst, so the do-while body never runs on an
            // empty result.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // The display name is First_Name, one space, then Last_Name.
                    String name = cursor
                            .getString(cursor.getColumnIndex("First_Name"))
                            + " "
                            + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String mobileNumber = cursor
                            .getString(cursor.getColumnIndex("Mobile_Number"));
                    // Rebuilt from the split query columns as day-MONTH-year. For example, a BDate
                    // whose day is 07 and month is 03 gives "07-MAR-" followed by its four-digit
                    // year.
                    String dateOfBirth = cursor
                            .getString(cursor.getColumnIndex("PDate"))
                            + "-"
                            + cursor.getString(cursor.getColumnIndex("PMonth"))
                            + "-"
                            + cursor.getString(cursor.getColumnIndex("PYear"));

                    String pStatus = cursor.getString(cursor
                            .getColumnIndex("PStatus"));

                    // The year is also passed on its own, next to the formatted date.
                    String pYear = cursor.getString(cursor
                            .getColumnIndex("PYear"));

                    // Arguments follow Item's six-value constructor order: id, name, mobile
                    // number, status, formatted date, year.
                    prospectList.add(new Item(id, name, mobileNumber,
                            pStatus, dateOfBirth, pYear));

                } while (cursor.moveToNext());

            }
            // On success, both the cursor and the database are closed before the list is returned.
            cursor.close();
            close();
            return prospectList;
        }
        catch (Exception e)
        {
            // After a read failure, control falls through to close and returns the partly filled
            // list.
            e.printStackTrace();
        }
        close();
        return prospectList;
    }


    /**
     * Runs the one-day step, then appends prospects whose birthday is two days from now. calender
     * ends holding the current time plus two days.
     */
    public ArrayList<Item> readProspectBirthdayAddTwoDate(Calendar calender,String serchQuery) {
        // Because the one-day step runs first, results come in order: earlier result, tomorrow,
        // then the day after. That step closed the database before returning, so ReadData below
        // reopens it.
        prospectList = readProspectBirthdayAddOneDate(calender, serchQuery);

        //Date two days from today
        calender.setTime(new Date());
        // Counted from the current time, not from the one-day step's value, which setTime
        // overwrites. From the 30th of a 31-day month, this lands on the 1st of the next month.
        calender.add(Calendar.DATE, 2);

        String nextDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(calender.getTime());

        Cursor cursor = null;
        ReadData();

        try
        {
            // The query text and filters match the one-day step; only nextDate differs, so changes
            // to the filters must be made in all three steps.
            if (serchQuery != null && serchQuery.length() > 0) {
                cursor = mDb
                        .rawQuery(
                                "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Birth as Date_Of_Birth,"
                                        + "strftime('%d',Prospect_Master.BDate) "
                                        + " as 'PDate',"
                                        + "case when strftime('%m',Prospect_Master.BDate)='01' then 'JAN'when strftime('%m',Prospect_Master.BDate)='02' then 'FEB'when strftime('%m',Prospect_Master.BDate)='03' then 'MAR'when strftime('%m',Prospect_Master.BDate)='04' then 'APR'when strftime('%m',Prospect_Master.BDate)='05' then 'MAY'when strftime('%m',Prospect_Master.BDate)='06' then 'JUN'when strftime('%m',Prospect_Master.BDate)='07' then 'JUL'when strftime('%m',Prospect_Master.BDate)='08' then 'AUG'when strftime('%m',Prospect_Master.BDate)='09' then 'SEP'when strftime('%m',Prospect_Master.BDate)='10' then 'OCT'when strftime('%m',Prospect_Master.BDate)='11' then 'NOV'when strftime('%m',Prospect_Master.BDate)='12' then 'DEC'end  as 'PMonth',"
                                        + "strftime('%Y',Prospect_Master.BDate) as 'PYear',"
                                        + "Prospect_Master.First_Name as First_Name,"
                                        + "Prospect_Master.Middle_Name as Middle_Name,"
                                        + "Prospect_Master.Last_Name as Last_Name,"
                                        + "Prospect_Master.ID as ID, "
                                        + "Prospect_Master.PStatus as PStatus from Prospect_Master "
                                        + "where  strftime('%d',BDate) = strftime('%d',date('"
                                        + nextDate
                                        + "')) and strftime('%m',BDate) = strftime('%m',date('"
                                        + nextDate
                                        + "')) and BDate<>'' and First_Name like ?"
                                        + " and Is_Deleted='N'  or "
                                        + "strftime('%d',BDate) = strftime('%d',date('"
                                        + nextDate
                                        + "')) and strftime('%m',BDate) = strftime('%m',date('"
                                        + nextDate
                                        +

                                        "')) and BDate<>'' and Last_Name like ?"
                                        +
                                        " and Is_Deleted='N'  or "
                                        +
                                        "strftime('%d',BDate) = strftime('%d',date('"
                                        + nextDate
                                        + "')) and strftime('%m',BDate) = strftime('%m',date('"
                                        + nextDate + "')) and BDate<>'' and Mobile_Number like ?"
                                        + " and Is_Deleted='N'  ;",
                                new String[] { serchQuery + "%", serchQuery + "%", serchQuery + "%" });
            }
            else
            {
                cursor = mDb
                        .rawQuery(
                                "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Birth as Date_Of_Birth,"
                                        + "strftime('%d',Prospect_Master.BDate) "
                                        + " as 'PDate',"
                                        + "case when strftime('%m',Prospect_Master.BDate)='01' then 'JAN'when strftime('%m',Prospect_Master.BDate)='02' then 'FEB'when strftime('%m',Prospect_Master.BDate)='03' then 'MAR'when strftime('%m',Prospect_Master.BDate)='04' then 'APR'when strftime('%m',Prospect_Master.BDate)='05' then 'MAY'when strftime('%m',Prospect_Master.BDate)='06' then 'JUN'when strftime('%m',Prospect_Master.BDate)='07' then 'JUL'when strftime('%m',Prospect_Master.BDate)='08' then 'AUG'when strftime('%m',Prospect_Master.BDate)='09' then 'SEP'when strftime('%m',Prospect_Master.BDate)='10' then 'OCT'when strftime('%m',Prospect_Master.BDate)='11' then 'NOV'when strftime('%m',Prospect_Master.BDate)='12' then 'DEC'end  as 'PMonth',"
                                        + "strftime('%Y',Prospect_Master.BDate) as 'PYear',"
                                        + "Prospect_Master.First_Name as First_Name,"
                                        + "Prospect_Master.Middle_Name as Middle_Name,"
                                        + "Prospect_Master.Last_Name as Last_Name,"
                                        + "Prospect_Master.ID as ID, "
                                        + "Prospect_Master.PStatus as PStatus from Prospect_Master "
                                        + "where strftime('%d',BDate) = strftime('%d',date('"
                                        + nextDate
                                        + "')) and strftime('%m',BDate) = strftime('%m',date('"
                                        + nextDate + "')) and BDate<>'' and Is_Deleted='N'  ;", null);
            }
        }
        catch (Exception e)
        {
            // A failure here still returns every row gathered by readProspectBirthday and the
            // one-day step.
            e.printStackTrace();
            close();
            return prospectList;
        }
        try
        {
            // Rows for the second day are appended after tomorrow's, keeping the day order.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String name = cursor
                            .getString(cursor.getColumnIndex("First_Name"))
                            + " "
                            + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String mobileNumber = cursor
                            .getString(cursor.getColumnIndex("Mobile_Number"));
                    String dateOfBirth = cursor
                            .getString(cursor.getColumnIndex("PDate"))
                            + "-"
                            + cursor.getString(cursor.getColumnIndex("PMonth"))
                            + "-"
                            + cursor.getString(cursor.getColumnIndex("PYear"));

                    String pStatus = cursor.getString(cursor
                            .getColumnIndex("PStatus"));

                    String pYear = cursor.getString(cursor
                            .getColumnIndex("PYear"));

                    prospectList.add(new Item(id, name, mobileNumber,
                            pStatus, dateOfBirth, pYear));

                } while (cursor.moveToNext());

            }
            // Closing here matters because the three-day step calls ReadData again right after
            // this returns.
            cursor.close();
            close();
            return prospectList;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        close();
        return prospectList;
    }

    /**
     * Top of the chain: returns the earlier result followed by the birthdays one, two and three
     * days ahead, in that day order. calender ends at the current time plus three days.
     */
    public ArrayList<Item> readProspectBirthdayAddThreeDate(Calendar calender,String serchQuery) {
        // This single call runs the one-day and two-day queries before its own, each opening and
        // closing the database in turn.
        prospectList = readProspectBirthdayAddTwoDate(calender, serchQuery);

        //Date three days from today
        calender.setTime(new Date());
        // From the 29th of a 30-day month, three days on is the 2nd of the next month, so the
        // query compares day 02 with that month.
        calender.add(Calendar.DATE, 3);

        String nextDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(calender.getTime());

        Cursor cursor = null;
        ReadData();

        try
        {
            // The same three prefix alternatives as the earlier steps, each bound to serchQuery +
            // "%".
            if (serchQuery != null && serchQuery.length() > 0) {
                cursor = mDb
                        .rawQuery(
                                "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Birth as Date_Of_Birth,"
                                        + "strftime('%d',Prospect_Master.BDate) "
                                        + " as 'PDate',"
                                        + "case when strftime('%m',Prospect_Master.BDate)='01' then 'JAN'when strftime('%m',Prospect_Master.BDate)='02' then 'FEB'when strftime('%m',Prospect_Master.BDate)='03' then 'MAR'when strftime('%m',Prospect_Master.BDate)='04' then 'APR'when strftime('%m',Prospect_Master.BDate)='05' then 'MAY'when strftime('%m',Prospect_Master.BDate)='06' then 'JUN'when strftime('%m',Prospect_Master.BDate)='07' then 'JUL'when strftime('%m',Prospect_Master.BDate)='08' then 'AUG'when strftime('%m',Prospect_Master.BDate)='09' then 'SEP'when strftime('%m',Prospect_Master.BDate)='10' then 'OCT'when strftime('%m',Prospect_Master.BDate)='11' then 'NOV'when strftime('%m',Prospect_Master.BDate)='12' then 'DEC'end  as 'PMonth',"
                                        + "strftime('%Y',Prospect_Master.BDate) as 'PYear',"
                                        + "Prospect_Master.First_Name as First_Name,"
                                        + "Prospect_Master.Middle_Name as Middle_Name,"
                                        + "Prospect_Master.Last_Name as Last_Name,"
                                        + "Prospect_Master.ID as ID, "
                                        + "Prospect_Master.PStatus as PStatus from Prospect_Master "
                                        + "where  strftime('%d',BDate) = strftime('%d',date('"
                                        + nextDate
                                        + "')) and strftime('%m',BDate) = strftime('%m',date('"
                                        + nextDate
                                        + "')) and BDate<>'' and First_Name like ?"
                                        + " and Is_Deleted='N'  or "
                                        + "strftime('%d',BDate) = strftime('%d',date('"
                                        + nextDate
                                        + "')) and strftime('%m',BDate) = strftime('%m',date('"
                                        + nextDate
                                        +

                                        "')) and BDate<>'' and Last_Name like ?"
                                        +
                                        " and Is_Deleted='N'  or "
                                        +
                                        "strftime('%d',BDate) = strftime('%d',date('"
                                        + nextDate
                                        + "')) and strftime('%m',BDate) = strftime('%m',date('"
                                        + nextDate + "')) and BDate<>'' and Mobile_Number like ?"
                                        + " and Is_Deleted='N'  ;",
                                new String[] { serchQuery + "%", serchQuery + "%", serchQuery + "%" });
            }
            else
            {
                cursor = mDb
                        .rawQuery(
                                "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Birth as Date_Of_Birth,"
                                        + "strftime('%d',Prospect_Master.BDate) "
                                        + " as 'PDate',"
                                        + "case when strftime('%m',Prospect_Master.BDate)='01' then 'JAN'when strftime('%m',Prospect_Master.BDate)='02' then 'FEB'when strftime('%m',Prospect_Master.BDate)='03' then 'MAR'when strftime('%m',Prospect_Master.BDate)='04' then 'APR'when strftime('%m',Prospect_Master.BDate)='05' then 'MAY'when strftime('%m',Prospect_Master.BDate)='06' then 'JUN'when strftime('%m',Prospect_Master.BDate)='07' then 'JUL'when strftime('%m',Prospect_Master.BDate)='08' then 'AUG'when strftime('%m',Prospect_Master.BDate)='09' then 'SEP'when strftime('%m',Prospect_Master.BDate)='10' then 'OCT'when strftime('%m',Prospect_Master.BDate)='11' then 'NOV'when strftime('%m',Prospect_Master.BDate)='12' then 'DEC'end  as 'PMonth',"
                                        + "strftime('%Y',Prospect_Master.BDate) as 'PYear',"
                                        + "Prospect_Master.First_Name as First_Name,"
                                        + "Prospect_Master.Middle_Name as Middle_Name,"
                                        + "Prospect_Master.Last_Name as Last_Name,"
                                        + "Prospect_Master.ID as ID, "
                                        + "Prospect_Master.PStatus as PStatus from Prospect_Master "
                                        + "where strftime('%d',BDate) = strftime('%d',date('"
                                        + nextDate
                                        + "')) and strftime('%m',BDate) = strftime('%m',date('"
                                        + nextDate + "')) and BDate<>'' and Is_Deleted='N'  ;", null);
            }
        }
        catch (Exception e)
        {
            // On failure, the list still carries the rows for readProspectBirthday, tomorrow and
            // the day after.
            e.printStackTrace();
            close();
            return prospectList;
        }
        try
        {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String name = cursor
                            .getString(cursor.getColumnIndex("First_Name"))
                            + " "
                            + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String mobileNumber = cursor
                            .getString(cursor.getColumnIndex("Mobile_Number"));
                    String dateOfBirth = cursor
                            .getString(cursor.getColumnIndex("PDate"))
                            + "-"
                            + cursor.getString(cursor.getColumnIndex("PMonth"))
                            + "-"
                            + cursor.getString(cursor.getColumnIndex("PYear"));

                    String pStatus = cursor.getString(cursor
                            .getColumnIndex("PStatus"));

                    String pYear = cursor.getString(cursor
                            .getColumnIndex("PYear"));

                    // Third-day rows come last in the list.
                    prospectList.add(new Item(id, name, mobileNumber,
                            pStatus, dateOfBirth, pYear));

                } while (cursor.moveToNext());

            }
            // Closes the cursor and database; this is the last step of the chain, so the database
            // is left closed for the caller.
            cursor.close();
            close();
            return prospectList;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        close();
        return prospectList;
    }
}

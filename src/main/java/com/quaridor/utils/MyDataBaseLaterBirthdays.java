/*
 * Builds lists of prospects from the Prospect_Master table whose birthday falls four or five days
 * after today, or whose anniversary fell two days before today. The four-day reader first calls
 * readProspectBirthdayAddThreeDate, the five-day reader first calls the four-day reader, and each
 * then appends its own day's rows to the shared prospectList and returns it. The anniversary
 * reader does not chain: it appends a "Belated" header item and then its matching rows to whatever
 * prospectList already holds. Each reader resets the supplied Calendar to now plus its offset and
 * matches rows on day and month only, so the stored year never affects selection. An optional
 * keyword narrows matches to prefix hits on first name, last name or mobile number.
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
 * Abstract layer in the database helper chain; it defines no state of its own and works through
 * the inherited prospectList, mDb, ReadData(), close() and readProspectBirthdayAddThreeDate.
 */
@SuppressWarnings("ALL")
public abstract class MyDataBaseLaterBirthdays extends MyDataBaseNextBirthdays {


    /**
     * Returns the list from readProspectBirthdayAddThreeDate with the prospects whose BDate has
     * the same day and month as today plus four days appended after it. The calendar argument is
     * used only as scratch space: its incoming time is discarded, and on return it holds today
     * plus four days. A null or empty keyword selects every non-deleted match for that day.
     */
    public ArrayList<Item> readProspectBirthdayAddFourDate(Calendar calendar, String keyword) {
        // The chained call runs first, so its rows come before this day's rows in the returned
        // list, and it moves the calendar before this method resets it.
        prospectList = readProspectBirthdayAddThreeDate(calendar, keyword);
        // Resetting to the current time is required because the chained call leaves the calendar
        // at its own offset; adding 4 to that value would target the wrong day.
        calendar.setTime(new Date());
        // Calendar rolls the month and year over as needed, so the 30th of a 31-day month plus 4
        // days becomes the 3rd of the following month.
        calendar.add(Calendar.DATE, 4);
        // The yyyy-MM-dd text is in the form that SQLite's date() and strftime() parse, which the
        // query below depends on. Locale.US keeps the digits ASCII whatever the device locale is.
        String dobDate = new SimpleDateFormat("yyyy-MM-dd",
                Locale.US).format(calendar.getTime());
        // Every reader here calls ReadData() before touching mDb and close() afterwards, and the
        // chained call has already reached its close(), so this call must come before the query.
        ReadData();
        try {
            Cursor cursor;
            // Any keyword of at least one character takes the filtered query; null and "" fall
            // through to the unfiltered one.
            if (keyword != null && keyword.length() > 0) {
                // AND binds tighter than OR in SQL, so the date, non-empty BDate and
                // Is_Deleted='N' tests are repeated inside each of the three OR branches; leaving
                // any branch without them would let that branch match rows on any date. A row is
                // returned once even when it matches several branches, because WHERE is tested
                // once per row. A BDate that strftime cannot parse yields NULL and never matches.
                // A BDate on the 29th of February matches only when the target date is itself the
                // 29th of February.
                cursor = mDb
                        .rawQuery(
                                "select Prospect_Master.Mobile_Number as Mobile_Number,"
                                        + "Prospect_Master.Date_Of_Birth as Date_Of_Birth,"
                                        + "strftime('%d',Prospect_Master.BDate)  as 'PDate',"
                                        + "case when strftime('%m',Prospect_Master.BDate)='01' then 'JAN'"
                                        + "when strftime('%m',Prospect_Master.BDate)='02' then 'FEB'"
                                        + "when strftime('%m',Prospect_Master.BDate)='03' then 'MAR'"
                                        + "when strftime('%m',Prospect_Master.BDate)='04' then 'APR'"
                                        + "when strftime('%m',Prospect_Master.BDate)='05' then 'MAY'"
                                        + "when strftime('%m',Prospect_Master.BDate)='06' then 'JUN'"
                                        + "when strftime('%m',Prospect_Master.BDate)='07' then 'JUL'"
                                        + "when strftime('%m',Prospect_Master.BDate)='08' then 'AUG'"
                                        + "when strftime('%m',Prospect_Master.BDate)='09' then 'SEP'"
                                        + "when strftime('%m',Prospect_Master.BDate)='10' then 'OCT'"
                                        + "when strftime('%m',Prospect_Master.BDate)='11' then 'NOV'"
                                        + "when strftime('%m',Prospect_Master.BDate)='12' then 'DEC'"
                                        + "end  as 'PMonth',strftime('%Y',Prospect_Master.BDate) as 'PYear',"
                                        + "Prospect_Master.First_Name as First_Name,"
                                        + "Prospect_Master.Middle_Name as Middle_Name,"
                                        + "Prospect_Master.Last_Name as Last_Name,"
                                        + "Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master "
                                        + "where  strftime('%d',BDate) = strftime('%d',date('"
                                        + dobDate + "')) and "
                                        + "strftime('%m',BDate) = strftime('%m',date('"
                                        + dobDate + "')) "
                                        + "and BDate<>'' and First_Name like ?"
                                        + " and Is_Deleted='N'  or "
                                        + "strftime('%d',BDate) = strftime('%d',date('" + dobDate + "')) and "
                                        + "strftime('%m',BDate) = strftime('%m',date('" + dobDate
                                        + "')) and BDate<>'' and Last_Name like ?"
                                        + " and Is_Deleted='N'  or "
                                        + "strftime('%d',BDate) = strftime('%d',date('" + dobDate + "')) and "
                                        + "strftime('%m',BDate) = strftime('%m',date('" + dobDate
                                        + "')) and BDate<>'' and Mobile_Number like ?"
                                        + " and Is_Deleted='N'  ;",
                                new String[]{keyword + "%", keyword + "%", keyword + "%"});
            } else {
                // Same select list and date test as the filtered branch with no name or number
                // condition, so it passes null for the bind arguments.
                cursor = mDb
                        .rawQuery(
                                "select Prospect_Master.Mobile_Number as Mobile_Number,"
                                        + "Prospect_Master.Date_Of_Birth as Date_Of_Birth,"
                                        + "strftime('%d',Prospect_Master.BDate)  as 'PDate',"
                                        + "case when strftime('%m',Prospect_Master.BDate)='01' then 'JAN'"
                                        + "when strftime('%m',Prospect_Master.BDate)='02' then 'FEB'"
                                        + "when strftime('%m',Prospect_Master.BDate)='03' then 'MAR'"
                                        + "when strftime('%m',Prospect_Master.BDate)='04' then 'APR'"
                                        + "when strftime('%m',Prospect_Master.BDate)='05' then 'MAY'"
                                        + "when strftime('%m',Prospect_Master.BDate)='06' then 'JUN'"
                                        + "when strftime('%m',Prospect_Master.BDate)='07' then 'JUL'"
                                        + "when strftime('%m',Prospect_Master.BDate)='08' then 'AUG'"
                                        + "when strftime('%m',Prospect_Master.BDate)='09' then 'SEP'"
                                        + "when strftime('%m',Prospect_Master.BDate)='10' then 'OCT'"
                                        + "when strftime('%m',Prospect_Master.BDate)='11' then 'NOV'"
                                        + "when strftime('%m',Prospect_Master.BDate)='12' then 'DEC'"
                                        + "end  as 'PMonth',strftime('%Y',Prospect_Master.BDate) as 'PYear',"
                                        + "Prospect_Master.First_Name as First_Name,"
                                        + "Prospect_Master.Middle_Name as Middle_Name,"
                                        + "Prospect_Master.Last_Name as Last_Name,"
                                        + "Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master "
                                        + "where strftime('%d',BDate) = strftime('%d',date('"
                                        + dobDate + "')) and "
                                        + "strftime('%m',BDate) = strftime('%m',date('" + dobDate
                                        + "')) "
                                        + "and BDate<>'' and Is_Deleted='N'  ;", null);
            }
            // The do-while reads a row before its first moveToNext(), so it must start on a valid
            // row; an empty result skips the loop and adds nothing.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // The column lookups use the aliases given in the select list, so renaming an
                    // alias in either query means the lookup no longer finds that column.
                    String name = cursor.getString(cursor.getColumnIndex("First_Name"))
                            + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String contact = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    // A BDate with month 03 and day 07 gives PDate "07" and PMonth "MAR", so
                    // dobdate reads "07-MAR-" followed by the four-digit PYear.
                    String dobdate = cursor.getString(cursor.getColumnIndex("PDate")) + "-" +
                            cursor.getString(cursor.getColumnIndex("PMonth")) + "-" +
                            cursor.getString(cursor.getColumnIndex("PYear"));
                    String status = cursor.getString(cursor.getColumnIndex("PStatus"));
                    // birthYear is the same value as the last part of dobdate.
                    String birthYear = cursor.getString(cursor.getColumnIndex("PYear"));
                    // Item receives id, display name, mobile number, status, formatted date and
                    // year in that order.
                    prospectList.add(new Item(id, name, contact, status, dobdate, birthYear));
                } while (cursor.moveToNext());
            }

            // On the success path the cursor is closed before close(), once every row has been
            // copied into Item objects.
            cursor.close();
            close();
        } catch (Exception e) {
            // On failure, rows already appended by this method and by the chained call stay in
            // prospectList, and the list is still returned below.
            e.printStackTrace();
            close();
        }
        // The list returned is the shared prospectList field, so later readers that append to that
        // field change this same list.
        return prospectList;
    }

    /**
     * Returns the four-day list (which already includes the three-day rows) with the prospects
     * whose birthday day and month match today plus five days appended. The calendar is
     * overwritten as in the four-day reader and holds today plus five days on return.
     */
    public ArrayList<Item> readProspectBirthdayAddFifthDate(Calendar calendar, String keyword) {
        // This call also runs the three-day reader, so one call to this method yields the three-,
        // four- and five-day rows in that order.
        prospectList = readProspectBirthdayAddFourDate(calendar, keyword);
        // The chained reader leaves the calendar at today plus four days; without this reset,
        // adding 5 would target today plus nine days.
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, 5);
        String dobDate = new SimpleDateFormat("yyyy-MM-dd",
                Locale.US).format(calendar.getTime());
        // The chained call has already closed after its own query, so mDb is prepared again here
        // before the five-day query.
        ReadData();
        try {
            Cursor cursor;
            // Same keyword rule as the four-day reader: only a non-null keyword of at least one
            // character filters.
            if (keyword != null && keyword.length() > 0) {
                // Identical to the four-day filtered query except that dobDate is now today plus
                // five days; each OR branch repeats the full date and deletion test because AND
                // binds tighter than OR.
                cursor = mDb
                        .rawQuery(
                                "select Prospect_Master.Mobile_Number as Mobile_Number,"
                                        + "Prospect_Master.Date_Of_Birth as Date_Of_Birth,"
                                        + "strftime('%d',Prospect_Master.BDate)  as 'PDate',"
                                        + "case when strftime('%m',Prospect_Master.BDate)='01' then 'JAN'"
                                        + "when strftime('%m',Prospect_Master.BDate)='02' then 'FEB'"
                                        + "when strftime('%m',Prospect_Master.BDate)='03' then 'MAR'"
                                        + "when strftime('%m',Prospect_Master.BDate)='04' then 'APR'"
                                        + "when strftime('%m',Prospect_Master.BDate)='05' then 'MAY'"
                                        + "when strftime('%m',Prospect_Master.BDate)='06' then 'JUN'"
                                        + "when strftime('%m',Prospect_Master.BDate)='07' then 'JUL'"
                                        + "when strftime('%m',Prospect_Master.BDate)='08' then 'AUG'"
                                        + "when strftime('%m',Prospect_Master.BDate)='09' then 'SEP'"
                                        + "when strftime('%m',Prospect_Master.BDate)='10' then 'OCT'"
                                        + "when strftime('%m',Prospect_Master.BDate)='11' then 'NOV'"
                                        + "when strftime('%m',Prospect_Master.BDate)='12' then 'DEC'"
                                        + "end  as 'PMonth',strftime('%Y',Prospect_Master.BDate) as 'PYear',"
                                        + "Prospect_Master.First_Name as First_Name,"
                                        + "Prospect_Master.Middle_Name as Middle_Name,"
                                        + "Prospect_Master.Last_Name as Last_Name,"
                                        + "Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master "
                                        + "where  strftime('%d',BDate) = strftime('%d',date('"
                                        + dobDate + "')) and "
                                        + "strftime('%m',BDate) = strftime('%m',date('" + dobDate
                                        + "')) "
                                        + "and BDate<>'' and First_Name like ?"
                                        + " and Is_Deleted='N'  or "
                                        + "strftime('%d',BDate) = strftime('%d',date('" + dobDate + "')) and "
                                        + "strftime('%m',BDate) = strftime('%m',date('" + dobDate
                                        + "')) and BDate<>'' and Last_Name like ?"
                                        + " and Is_Deleted='N'  or "
                                        + "strftime('%d',BDate) = strftime('%d',date('" + dobDate + "')) and "
                                        + "strftime('%m',BDate) = strftime('%m',date('" + dobDate
                                        + "')) and BDate<>'' and Mobile_Number like ?"
                                        + " and Is_Deleted='N'  ;",
                                new String[]{keyword + "%", keyword + "%", keyword + "%"});
            } else {
                // Unfiltered five-day query; null bind arguments because there are no
                // placeholders.
                cursor = mDb
                        .rawQuery(
                                "select Prospect_Master.Mobile_Number as Mobile_Number,"
                                        + "Prospect_Master.Date_Of_Birth as Date_Of_Birth,"
                                        + "strftime('%d',Prospect_Master.BDate)  as 'PDate',"
                                        + "case when strftime('%m',Prospect_Master.BDate)='01' then 'JAN'"
                                        + "when strftime('%m',Prospect_Master.BDate)='02' then 'FEB'"
                                        + "when strftime('%m',Prospect_Master.BDate)='03' then 'MAR'"
                                        + "when strftime('%m',Prospect_Master.BDate)='04' then 'APR'"
                                        + "when strftime('%m',Prospect_Master.BDate)='05' then 'MAY'"
                                        + "when strftime('%m',Prospect_Master.BDate)='06' then 'JUN'"
                                        + "when strftime('%m',Prospect_Master.BDate)='07' then 'JUL'"
                                        + "when strftime('%m',Prospect_Master.BDate)='08' then 'AUG'"
                                        + "when strftime('%m',Prospect_Master.BDate)='09' then 'SEP'"
                                        + "when strftime('%m',Prospect_Master.BDate)='10' then 'OCT'"
                                        + "when strftime('%m',Prospect_Master.BDate)='11' then 'NOV'"
                                        + "when strftime('%m',Prospect_Master.BDate)='12' then 'DEC'"
                                        + "end  as 'PMonth',strftime('%Y',Prospect_Master.BDate) as 'PYear',"
                                        + "Prospect_Master.First_Name as First_Name,"
                                        + "Prospect_Master.Middle_Name as Middle_Name,"
                                        + "Prospect_Master.Last_Name as Last_Name,"
                                        + "Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master "
                                        + "where strftime('%d',BDate) = strftime('%d',date('"
                                        + dobDate + "')) and "
                                        + "strftime('%m',BDate) = strftime('%m',date('" + dobDate
                                        + "')) "
                                        + "and BDate<>'' and Is_Deleted='N'  ;", null);
            }
            // Guarded the same way as the four-day loop, so an empty result adds no rows.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String name = cursor.getString(cursor.getColumnIndex("First_Name"))
                            + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String contact = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    // Builds the same day-MON-year text, for example "15-OCT-" followed by the
                    // year when the stored month is 10 and the stored day is 15.
                    String dobdate = cursor.getString(cursor.getColumnIndex("PDate")) + "-" +
                            cursor.getString(cursor.getColumnIndex("PMonth")) + "-" +
                            cursor.getString(cursor.getColumnIndex("PYear"));
                    String status = cursor.getString(cursor.getColumnIndex("PStatus"));
                    String birthYear = cursor.getString(cursor.getColumnIndex("PYear"));
                    // Appended after the four-day rows already in prospectList, keeping the rows
                    // grouped by target day.
                    prospectList.add(new Item(id, name, contact, status, dobdate, birthYear));
                } while (cursor.moveToNext());
            }

            // The success path closes the cursor and then calls close(), matching the ReadData()
            // call above.
            cursor.close();
            close();
        } catch (Exception e) {
            // Rows added before the failure are kept, and the method still returns prospectList.
            e.printStackTrace();
            close();
        }
        // Returns the same shared prospectList instance that the chained readers filled.
        return prospectList;
    }

    /**
     * Appends a "Belated" header and then the prospects whose ADate day and month match today
     * minus two days to the current prospectList, without calling any other reader first. The
     * calendar argument is overwritten with today minus two days. Keyword handling matches the
     * birthday readers, applied to first name, last name and mobile number.
     */
    public ArrayList<Item> readProspectAnniversaryLessTowDate(Calendar calendar,
                                                              String keyword) {
        // Subtracting 2 days rolls back across month and year boundaries, so the 1st of a month
        // becomes the second-to-last day of the previous month.
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -2);
        String dobDate = new SimpleDateFormat("yyyy-MM-dd",
                Locale.US).format(calendar.getTime());
        // Section header row for anniversaries already past
        prospectList.add(new Item(0, "Belated", "", "", "", ""));
        // The header item is appended before any database access, so the list carries it even when
        // the query finds nothing or throws.
        ReadData();
        try {
            Cursor cursor;
            // Only a non-null, non-empty keyword chooses the filtered ADate query.
            if (keyword != null && keyword.length() > 0) {
                // Same structure as the birthday queries, but on ADate: day and month are compared
                // with the target date, empty ADate values are excluded, and each OR branch
                // repeats the date and Is_Deleted tests because AND binds tighter than OR. A row
                // matching several prefix tests is returned once.
                cursor = mDb
                        .rawQuery(
                                "select Prospect_Master.Mobile_Number as Mobile_Number,"
                                        + "Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,"
                                        + "strftime('%d',Prospect_Master.ADate)  as 'PDate',"
                                        + "case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"
                                        + "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'"
                                        + "when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'"
                                        + "when strftime('%m',Prospect_Master.ADate)='04' then 'APR'"
                                        + "when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'"
                                        + "when strftime('%m',Prospect_Master.ADate)='06' then 'JUN'"
                                        + "when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'"
                                        + "when strftime('%m',Prospect_Master.ADate)='08' then 'AUG'"
                                        + "when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'"
                                        + "when strftime('%m',Prospect_Master.ADate)='10' then 'OCT'"
                                        + "when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'"
                                        + "when strftime('%m',Prospect_Master.ADate)='12' then 'DEC'"
                                        + "end  as 'PMonth',strftime('%Y',Prospect_Master.ADate) as 'PYear',"
                                        + "Prospect_Master.First_Name as First_Name,"
                                        + "Prospect_Master.Middle_Name as Middle_Name,"
                                        + "Prospect_Master.Last_Name as Last_Name,"
                                        + "Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master "
                                        + "where strftime('%d',ADate) = strftime('%d',date('"
                                        + dobDate + "')) and "
                                        + "strftime('%m',ADate) = strftime('%m',date('" + dobDate
                                        + "')) "
                                        + "and ADate<>'' and First_Name like ?"
                                        + " and Is_Deleted='N'  or "
                                        + "strftime('%d',ADate) = strftime('%d',date('" + dobDate + "')) and "
                                        + "strftime('%m',ADate) = strftime('%m',date('" + dobDate
                                        + "')) and ADate<>'' and Last_Name like ?"
                                        + " and Is_Deleted='N'  or "
                                        + "strftime('%d',ADate) = strftime('%d',date('" + dobDate + "')) and "
                                        + "strftime('%m',ADate) = strftime('%m',date('" + dobDate
                                        + "')) and ADate<>'' and Mobile_Number like ? and Is_Deleted='N' ;",
                                new String[]{keyword + "%", keyword + "%", keyword + "%"});
            } else {
                // Unfiltered anniversary query: every non-deleted prospect whose ADate day and
                // month equal those of the target date.
                cursor = mDb
                        .rawQuery(
                                "select Prospect_Master.Mobile_Number as Mobile_Number,"
                                        + "Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,"
                                        + "strftime('%d',Prospect_Master.ADate)  as 'PDate',"
                                        + "case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"
                                        + "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'"
                                        + "when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'"
                                        + "when strftime('%m',Prospect_Master.ADate)='04' then 'APR'"
                                        + "when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'"
                                        + "when strftime('%m',Prospect_Master.ADate)='06' then 'JUN'"
                                        + "when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'"
                                        + "when strftime('%m',Prospect_Master.ADate)='08' then 'AUG'"
                                        + "when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'"
                                        + "when strftime('%m',Prospect_Master.ADate)='10' then 'OCT'"
                                        + "when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'"
                                        + "when strftime('%m',Prospect_Master.ADate)='12' then 'DEC'"
                                        + "end  as 'PMonth',strftime('%Y',Prospect_Master.ADate) as 'PYear',"
                                        + "Prospect_Master.First_Name as First_Name,"
                                        + "Prospect_Master.Middle_Name as Middle_Name,"
                                        + "Prospect_Master.Last_Name as Last_Name,"
                                        + "Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master "
                                        + "where strftime('%d',ADate) = strftime('%d',date('"
                                        + dobDate + "')) and "
                                        + "strftime('%m',ADate) = strftime('%m',date('" + dobDate
                                        + "')) "
                                        + "and ADate<>'' and Is_Deleted='N' ;", null);
            }
            // An empty result leaves only the header item from this method at the end of the list.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String name = cursor.getString(cursor.getColumnIndex("First_Name"))
                            + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String contact = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    // PDate, PMonth and PYear here come from ADate, so the text is the anniversary
                    // date, for example "21-JUN-" followed by the year for month 06 and day 21.
                    String dobdate = cursor.getString(cursor.getColumnIndex("PDate")) + "-" +
                            cursor.getString(cursor.getColumnIndex("PMonth")) + "-" +
                            cursor.getString(cursor.getColumnIndex("PYear"));
                    String status = cursor.getString(cursor.getColumnIndex("PStatus"));
                    // The year of ADate fills the same Item slot that the birthday readers fill
                    // with the birth year.
                    String anniversaryYear = cursor.getString(cursor.getColumnIndex("PYear"));
                    // Each row lands after the "Belated" header added above, so display code can
                    // read every item after the header as belonging to that section.
                    prospectList.add(new Item(id, name, contact, status, dobdate, anniversaryYear));
                } while (cursor.moveToNext());
            }

            // Closes the cursor, then calls close() to end the mDb use begun by ReadData().
            cursor.close();
            close();
        } catch (Exception e) {
            // The header and any rows appended before the failure remain in the list that is
            // returned.
            e.printStackTrace();
            close();
        }
        // Returns the shared prospectList, which now also holds whatever it contained before this
        // call.
        return prospectList;
    }
}

/*
 * Reads prospect rows from a SQLite table through Android cursors and turns each row into an Item
 * appended to the inherited prospectList list. The two anniversary readers form a chain. Each
 * first calls the reader for the previous day offset, then queries for a date four or five days
 * ahead and appends its matches, so one call to the five-day reader returns the rows gathered by
 * the whole chain. The other two readers list prospects whose mobile number is short or absent, or
 * whose email is empty. Every reader calls ReadData() before using mDb and calls close()
 * afterwards, on success and on failure.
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
 * Abstract and adds only methods; mDb, prospectList, ReadData(), close() and
 * readProspectAnniversaryAddThreeDate are inherited through MyDataBaseNextAnniversaries.
 */
@SuppressWarnings("ALL")
public abstract class MyDataBaseLaterAnniversariesAndMissingDetails extends MyDataBaseNextAnniversaries {


    // Adds the prospects whose anniversary falls four days from today to those found for the earlier days.
    public ArrayList<Item> readProspectAnniversaryAddFourDate(Calendar calendar, String searchText) {
        // The earlier days' result is assigned before this day's query, so this day's rows come
        // after theirs. They also survive if the query below throws, because the catch still
        // returns prospectList.
        prospectList = readProspectAnniversaryAddThreeDate(calendar, searchText);
        // The shared calendar was already moved by the nested call, so it is reset to now before
        // adding the offset. The caller's calendar is left four days ahead, and its incoming value
        // never picks the day. Calendar.add rolls over months: from the 29th of a 31-day month,
        // adding four gives the 2nd of the next month.
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE,4);
        // Locale.US keeps the formatted digits ASCII, which SQLite's date() needs in order to
        // parse the yyyy-MM-dd text spliced into the query below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String date = sdf.format(calendar.getTime());

        // Called before mDb is queried; each path out of the try below ends with close(), pairing
        // with this call.
        ReadData();
        try {
            Cursor cursor = null;
            String query;
            // A null and an empty search text run the same unfiltered query; only non-empty text
            // adds the name and mobile filter.
            if (searchText != null) {
                if (searchText.length() > 0) {
                    // SQL AND binds tighter than OR, so each of the three OR branches repeats the
                    // day, month, non-empty ADate and Is_Deleted tests. Dropping them from one
                    // branch would let every prospect matching that name through. Only day and
                    // month are compared, so an anniversary matches in any year. strftime yields
                    // NULL for an ADate it cannot parse, and a NULL comparison is never true, so
                    // such rows are left out.
                    query = "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',strftime('%Y',Prospect_Master.ADate) as 'PYear',Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and First_Name like ? and Is_Deleted='N' " + " or strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and Last_Name like ? and Is_Deleted='N' " + " or strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and Mobile_Number like ? and Is_Deleted='N' ;";

                    // The trailing % makes each LIKE a prefix match: "an" matches "Ann" but not
                    // "Joanne", and SQLite LIKE ignores ASCII case. The one pattern is bound to
                    // the three placeholders, which test First_Name, Last_Name and Mobile_Number
                    // in that order.
                    String pattern = searchText + "%";
                    cursor = mDb.rawQuery(query, new String[]{pattern, pattern, pattern});
                } else {
                    query = "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',strftime('%Y',Prospect_Master.ADate) as 'PYear',Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and Is_Deleted='N' ;";
                    cursor = mDb.rawQuery(query, null);
                }
            } else {

                query = "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',strftime('%Y',Prospect_Master.ADate) as 'PYear',Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and Is_Deleted='N' ;";
                cursor = mDb.rawQuery(query, null);
            }

            // Checking the count before moveToFirst lets the do-while read a row only when one
            // exists; an empty result adds nothing to the list.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // Only first and last names are joined, with one space; the selected
                    // Middle_Name is not used here.
                    String name = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String mobile_no = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    // The label is assembled from the query's split columns. For example, day "09"
                    // and month "03", which the CASE turns into "MAR", give "09-MAR-" followed by
                    // the four-digit year.
                    String date1 = cursor.getString(cursor.getColumnIndex("PDate")) + "-" + cursor.getString(cursor.getColumnIndex("PMonth")) + "-" + cursor.getString(cursor.getColumnIndex("PYear"));

                    String pStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                    String year=cursor.getString(cursor.getColumnIndex("PYear"));

                    // Item arguments in this order: id, name, mobile number, status, date label,
                    // year.
                    prospectList.add(new Item(id, name, mobile_no, pStatus, date1, year));
                } while (cursor.moveToNext());
            }
            // The cursor is released first, then close() ends the access opened by ReadData().
            cursor.close();
            close();

        } catch (Exception e) {
            // A failure anywhere in the query or row loop lands here. The returned list keeps the
            // earlier days' entries plus any rows added before the failure.
            e.printStackTrace();
            close();
        }
        return prospectList;
    }

    // Adds the prospects whose anniversary falls five days from today to those found for the earlier days.
    public ArrayList<Item> readProspectAnniversaryAddFifthDate(Calendar calendar, String searchText) {
        // Runs the four-day reader first, so the result also holds every earlier offset that
        // method gathers, in ascending order of offset.
        prospectList = readProspectAnniversaryAddFourDate(calendar, searchText);
        // Reset again because the nested call left the calendar four days ahead; adding five to
        // that value would target nine days out.
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE,5);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String date = sdf.format(calendar.getTime());

        // Same pairing as in the four-day reader: opened here, closed on every exit from the try.
        ReadData();
        try {
            Cursor cursor = null;
            String query;
            if (searchText != null) {
                if (searchText.length() > 0) {
                    // Identical to the four-day query except for the spliced date, including the
                    // repeated filters in each OR branch.
                    query = "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',strftime('%Y',Prospect_Master.ADate) as 'PYear',Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and First_Name like ? and Is_Deleted='N' " + " or strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and Last_Name like ? and Is_Deleted='N' " + " or strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and Mobile_Number like ? and Is_Deleted='N' ;";

                    // Prefix match bound to First_Name, Last_Name and Mobile_Number in that order.
                    String pattern = searchText + "%";
                    cursor = mDb.rawQuery(query, new String[]{pattern, pattern, pattern});
                } else {
                    query = "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',strftime('%Y',Prospect_Master.ADate) as 'PYear',Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and Is_Deleted='N' ;";
                    cursor = mDb.rawQuery(query, null);
                }
            } else {

                query = "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',strftime('%Y',Prospect_Master.ADate) as 'PYear',Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and Is_Deleted='N' ;";
                cursor = mDb.rawQuery(query, null);
            }

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String name = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String mobile_no = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    String date1 = cursor.getString(cursor.getColumnIndex("PDate")) + "-" + cursor.getString(cursor.getColumnIndex("PMonth")) + "-" + cursor.getString(cursor.getColumnIndex("PYear"));

                    String pStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                    String year=cursor.getString(cursor.getColumnIndex("PYear"));

                    // Same Item argument order as the four-day reader, so both readers' entries in
                    // the list carry the same meaning per field.
                    prospectList.add(new Item(id, name, mobile_no, pStatus, date1, year));
                } while (cursor.moveToNext());
            }
            cursor.close();
            close();

        } catch (Exception e) {
            // On failure the list still holds the rows from the chained earlier days.
            e.printStackTrace();
            close();
        }
        return prospectList;
    }

    /**
     * Appends to prospectList without assigning it first, so the result also holds whatever the
     * list held before this call. It takes no search text.
     */
    public ArrayList<Item> readProspectMissingMobile() {

        ReadData();
        try {


            // length(NULL) is NULL, so the explicit "is null" test is what catches missing
            // numbers. length<10 catches short ones, such as a nine-digit entry. No Is_Deleted
            // test is applied here.
            String query = "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Email_Id as Email_Id,Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID from Prospect_Master where length(Prospect_Master.Mobile_Number)<10 or Prospect_Master.Mobile_Number is null or Prospect_Master.Mobile_Number ='' ;";

            Cursor cursor = mDb.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // Unlike the anniversary readers, the display name includes the middle name
                    // between first and last.
                    String name = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Middle_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String mobile_no = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    String email = cursor.getString(cursor.getColumnIndex("Email_Id"));
                    // The four-argument Item takes id, name, mobile number and email.
                    prospectList.add(new Item(id, name, mobile_no, email));
                } while (cursor.moveToNext());
            }
            // The cursor, and then the database access opened by ReadData(), are closed on the
            // success path; the catch closes only the latter.
            cursor.close();
            close();
        } catch (Exception exception) {
            exception.printStackTrace();
            close();
        }
        return prospectList;
    }
    /**
     * Appends prospects whose Email_Id is the empty string to prospectList, optionally narrowed by
     * search text, sorted by first name.
     */
    public ArrayList<Item> readProspectMissingEmail(String searchText) {

        ReadData();
        try {
            Cursor cursor = null;
            String query;

            if (searchText != null) {
                if (searchText.length() > 0) {
                    // Same AND-before-OR layout as the anniversary queries: each branch repeats
                    // Is_Deleted and Email_Id, so only the name or mobile test differs. The date
                    // columns come from CDate rather than ADate.
                    query="select First_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate',case when strftime('%m',CDate)='01' then 'JAN'when strftime('%m',CDate)='02' then 'FEB'when strftime('%m',CDate)='03' then 'MAR'when strftime('%m',CDate)='04' then 'APR'when strftime('%m',CDate)='05' then 'MAY'when strftime('%m',CDate)='06' then 'JUN'when strftime('%m',CDate)='07' then 'JUL'when strftime('%m',CDate)='08' then 'AUG'when strftime('%m',CDate)='09' then 'SEP'when strftime('%m',CDate)='10' then 'OCT'when strftime('%m',CDate)='11' then 'NOV'when strftime('%m',CDate)='12' then 'DEC'end  as 'PMonth',strftime('%Y',CDate) as 'PYear' from Prospect_Master where First_Name like ? and Is_Deleted='N' and Email_Id='' or " + " Last_Name like ? and Is_Deleted='N' and Email_Id='' or Mobile_Number like ? and Is_Deleted='N' and Email_Id='' order by First_Name;";

                    // Wrapping the text in % on both sides makes a contains match, so "an" matches
                    // "Joanne" here, unlike the prefix match of the anniversary readers.
                    String pattern = "%" + searchText + "%";
                    cursor = mDb.rawQuery(query, new String[]{pattern, pattern, pattern});

                } else {

                    // With empty text every non-deleted prospect with an empty Email_Id is listed;
                    // the null case below runs the same query.
                    query="select First_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate',case when strftime('%m',CDate)='01' then 'JAN'when strftime('%m',CDate)='02' then 'FEB'when strftime('%m',CDate)='03' then 'MAR'when strftime('%m',CDate)='04' then 'APR'when strftime('%m',CDate)='05' then 'MAY'when strftime('%m',CDate)='06' then 'JUN'when strftime('%m',CDate)='07' then 'JUL'when strftime('%m',CDate)='08' then 'AUG'when strftime('%m',CDate)='09' then 'SEP'when strftime('%m',CDate)='10' then 'OCT'when strftime('%m',CDate)='11' then 'NOV'when strftime('%m',CDate)='12' then 'DEC'end  as 'PMonth',strftime('%Y',CDate) as 'PYear'  from Prospect_Master where Is_Deleted='N' and Email_Id='' order by First_Name;";
                    cursor = mDb.rawQuery(query, null);

                }
            } else {
                query="select First_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate',case when strftime('%m',CDate)='01' then 'JAN'when strftime('%m',CDate)='02' then 'FEB'when strftime('%m',CDate)='03' then 'MAR'when strftime('%m',CDate)='04' then 'APR'when strftime('%m',CDate)='05' then 'MAY'when strftime('%m',CDate)='06' then 'JUN'when strftime('%m',CDate)='07' then 'JUL'when strftime('%m',CDate)='08' then 'AUG'when strftime('%m',CDate)='09' then 'SEP'when strftime('%m',CDate)='10' then 'OCT'when strftime('%m',CDate)='11' then 'NOV'when strftime('%m',CDate)='12' then 'DEC'end  as 'PMonth',strftime('%Y',CDate) as 'PYear'  from Prospect_Master where Is_Deleted='N' and Email_Id='' order by First_Name;";
                cursor = mDb.rawQuery(query, null);
            }

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String name = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String mobile_no = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    String refer_by = cursor.getString(cursor.getColumnIndex("Referred_By"));
                    // Built like the anniversary label, e.g. "09-MAR-" plus the year, but from
                    // CDate.
                    String date = cursor.getString(cursor.getColumnIndex("PDate")) + "-" + cursor.getString(cursor.getColumnIndex("PMonth")) + "-" + cursor.getString(cursor.getColumnIndex("PYear"));

                    String pStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                    // This six-argument Item carries the referrer in the fourth slot and the
                    // status in the sixth. The anniversary readers put the status fourth and the
                    // year sixth.
                    prospectList.add(new Item(id, name, mobile_no, refer_by, date, pStatus));
                } while (cursor.moveToNext());
            }
            // Released before close() so the cursor does not outlive the database access.
            cursor.close();
            close();
        } catch (Exception ex) {
            ex.printStackTrace();
            // On failure the list returns with any rows appended before the exception.
            close();
        }
        return prospectList;
    }
}

/*
 * Collects prospects whose anniversary falls on coming days, building each day's result on top of
 * the previous day's. The two-day reader first takes the list from the inherited one-day reader,
 * moves the given calendar to today plus two days, queries Prospect_Master for rows whose ADate
 * day and month equal that target, and appends one Item per row to the shared prospectList field.
 * The three-day reader repeats these steps on top of the two-day result. An optional search text
 * narrows each day's rows by a first-name, last-name or mobile-number prefix. Each reader opens
 * the database with ReadData() and calls close() on both its normal and its error path.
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
 * Abstract; mDb, prospectList, ReadData(), close() and readProspectAnniversaryAddOneDate are not
 * declared here and come from the classes above it.
 */
@SuppressWarnings("ALL")
public abstract class MyDataBaseNextAnniversaries extends MyDataBaseNearAnniversaries {

    //database

    public ArrayList<Item> readProspectAnniversaryAddTwoDate(Calendar mCal, String tempStr){
        // Returns the earlier list extended with prospects whose anniversary day and month equal
        // today plus two days. The year of ADate plays no part in the match, so an anniversary
        // matches every year. As a side effect the caller's Calendar is left set to that target
        // date.
        String qryProspectAnniversary;
        // Stays null when there is no search text; the unfiltered query has no ? placeholders to
        // bind.
        String[] qryArgs = null;
        // The one-day result is stored in the shared field and then appended to, so one-day rows
        // come before two-day rows.
        prospectList = readProspectAnniversaryAddOneDate(mCal,tempStr);
        // Resetting to now discards whatever the one-day call left in mCal, so the offset is
        // counted from today and not added to an earlier offset.
        mCal.setTime(new Date());//current date
        // Calendar.add rolls over month and year ends, e.g. the 30th of a 31-day month plus two
        // days becomes the 1st of the next month, and the query then matches day 01 of that month.
        mCal.add(Calendar.DATE,2);//add two days
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        // The yyyy-MM-dd pattern is a form SQLite date() parses, and Locale.US keeps the digits
        // ASCII. mDate holds only digits and hyphens and is spliced into the SQL text, while the
        // search text goes through ? arguments.
        String mDate = sdf2.format(mCal.getTime());
        // open database
        ReadData();
        // On any exception below, the list still holds whatever rows were added before the
        // failure, including the earlier days' rows.
        try{

            // Null or empty search text selects the unfiltered query.
            if(tempStr != null && tempStr.length() > 0) {
                // AND binds tighter than OR, so the WHERE is three OR'ed groups, each repeating
                // the day, month, non-empty ADate and Is_Deleted='N' tests beside one LIKE;
                // without that repetition a name match from any date would pass. A non-date ADate
                // gives NULL from strftime and fails the equality. PMonth maps the two-digit month
                // to a name, e.g. '03' gives 'MAR'; anything else gives NULL.
                qryProspectAnniversary="select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage," +
                        "strftime('%d',Prospect_Master.ADate)  as 'PDate',"+
                        "case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"+
                        "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'"+
                        "when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'"+
                        "when strftime('%m',Prospect_Master.ADate)='04' then 'APR'"+
                        "when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'"+
                        "when strftime('%m',Prospect_Master.ADate)='06' then 'JUN'"+
                        "when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'"+
                        "when strftime('%m',Prospect_Master.ADate)='08' then 'AUG'"+
                        "when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'"+
                        "when strftime('%m',Prospect_Master.ADate)='10' then 'OCT'"+
                        "when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'"+
                        "when strftime('%m',Prospect_Master.ADate)='12' then 'DEC'"+
                        "end  as 'PMonth',"+
                        "strftime('%Y',Prospect_Master.ADate) as 'PYear',"+
                        "Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where " +
                        "strftime('%d',ADate) = strftime('%d',date('"+ mDate+"'))" + " and strftime('%m',ADate) = strftime('%m',date('"+ mDate +"'))"+
                        " and ADate<>'' and First_Name like ? and Is_Deleted='N' "+
                        " or strftime('%d',ADate) = strftime('%d',date('"+ mDate+"'))" + " and strftime('%m',ADate) = strftime('%m',date('"+ mDate +"'))"+
                        " and ADate<>'' and Last_Name like ? and Is_Deleted='N' "+
                        " or strftime('%d',ADate) = strftime('%d',date('"+ mDate+"'))" + " and strftime('%m',ADate) = strftime('%m',date('"+ mDate +"'))"+
                        " and ADate<>'' and Mobile_Number like ? and Is_Deleted='N' ;";
                // prefix match on first name, last name or mobile number
                qryArgs = new String[]{tempStr + "%", tempStr + "%", tempStr + "%"};
            }
            else {
                // Same select list with only the day, month, non-empty ADate and not-deleted
                // tests, so every matching prospect is returned whatever its name.
                qryProspectAnniversary="select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage," +
                        "strftime('%d',Prospect_Master.ADate)  as 'PDate',"+
                        "case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"+
                        "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'"+
                        "when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'"+
                        "when strftime('%m',Prospect_Master.ADate)='04' then 'APR'"+
                        "when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'"+
                        "when strftime('%m',Prospect_Master.ADate)='06' then 'JUN'"+
                        "when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'"+
                        "when strftime('%m',Prospect_Master.ADate)='08' then 'AUG'"+
                        "when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'"+
                        "when strftime('%m',Prospect_Master.ADate)='10' then 'OCT'"+
                        "when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'"+
                        "when strftime('%m',Prospect_Master.ADate)='12' then 'DEC'"+
                        "end  as 'PMonth',"+
                        "strftime('%Y',Prospect_Master.ADate) as 'PYear',"+
                        "Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where " +
                        "strftime('%d',ADate) = strftime('%d',date('"+ mDate+"'))" + " and strftime('%m',ADate) = strftime('%m',date('"+ mDate +"'))"+
                        " and ADate<>'' and Is_Deleted='N' ;";
            }

            // getting a cursor
            Cursor cursor = mDb.rawQuery(qryProspectAnniversary,qryArgs);
            //check if cursor is containing data
            if (cursor != null && cursor.getCount() > 0) {
                // getCount() > 0 guarantees a first row, so the do-while can read it before
                // moveToNext(), which returns false after the last row.
                cursor.moveToFirst();
                //fill array with list of data from cursor.
                do {
                    // First and last name joined by one space; Middle_Name is selected but not
                    // read here.
                    String tempFLName = cursor.getString(cursor.getColumnIndex("First_Name"))+" "+cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int tempCont_ID = cursor.getInt(cursor.getColumnIndex("ID"));
                    String tempCont_MobileNo = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    // Builds day-MONTH-year text, e.g. PDate '05', PMonth 'MAR' and year Y give
                    // "05-MAR-Y".
                    String tempAnniversary = cursor.getString(cursor.getColumnIndex("PDate"))+"-"+cursor.getString(cursor.getColumnIndex("PMonth"))+"-"+cursor.getString(cursor.getColumnIndex("PYear"));
                    String tempPStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                    // The year is also passed to Item on its own, besides its place inside the
                    // anniversary text.
                    String tempPYear = cursor.getString(cursor.getColumnIndex("PYear"));
                    // There is no ORDER BY, so the order of rows within one day is whatever SQLite
                    // returns.
                    prospectList.add(new Item(tempCont_ID, tempFLName,tempCont_MobileNo,tempPStatus,tempAnniversary,tempPYear));
                } while (cursor.moveToNext());
            }
            // close cursor
            cursor.close();
            //close database
            close();
        }
        catch (Exception e)
        {
            // The error is only printed; the caller gets no signal apart from a shorter list.
            e.printStackTrace();
            // Closing here as well keeps the database from staying open after a failed query.
            close();
        }
        // Returns the field itself, so the caller receives the same list object the next reader in
        // the chain appends to.
        return prospectList;
    }

    /**
     * Returns the two-day reader's result followed by prospects whose anniversary day and month
     * equal today plus three days; like the two-day reader it leaves mCal set to its target date.
     */
    public ArrayList<Item> readProspectAnniversaryAddThreeDate(Calendar mCal, String tempStr){
        String qryProspectAnniversary;
        String[] qryArgs = null;
        // The two-day reader opens and closes the database itself before this method opens it
        // again below.
        prospectList = readProspectAnniversaryAddTwoDate(mCal,tempStr);
        // Counted from today again, not from the two-day date the nested call left in mCal.
        mCal.setTime(new Date());//current date
        // Month and year ends roll over here as well, e.g. the 30th of a 30-day month plus three
        // days gives the 3rd of the next month.
        mCal.add(Calendar.DATE,3);//add three days
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        String mDate = sdf2.format(mCal.getTime());

        // open database
        ReadData();
        try{

            // Null or empty search text skips the prefix filter.
            if(tempStr != null && tempStr.length() > 0) {
                // Same three OR'ed groups as the two-day query, each carrying its own date and
                // not-deleted tests because AND binds tighter than OR.
                qryProspectAnniversary="select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage," +
                        "strftime('%d',Prospect_Master.ADate)  as 'PDate',"+
                        "case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"+
                        "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'"+
                        "when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'"+
                        "when strftime('%m',Prospect_Master.ADate)='04' then 'APR'"+
                        "when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'"+
                        "when strftime('%m',Prospect_Master.ADate)='06' then 'JUN'"+
                        "when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'"+
                        "when strftime('%m',Prospect_Master.ADate)='08' then 'AUG'"+
                        "when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'"+
                        "when strftime('%m',Prospect_Master.ADate)='10' then 'OCT'"+
                        "when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'"+
                        "when strftime('%m',Prospect_Master.ADate)='12' then 'DEC'"+
                        "end  as 'PMonth',"+
                        "strftime('%Y',Prospect_Master.ADate) as 'PYear',"+
                        "Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where " +
                        "strftime('%d',ADate) = strftime('%d',date('"+ mDate+"'))" + " and strftime('%m',ADate) = strftime('%m',date('"+ mDate +"'))"+
                        " and ADate<>'' and First_Name like ? and Is_Deleted='N' "+
                        " or strftime('%d',ADate) = strftime('%d',date('"+ mDate+"'))" + " and strftime('%m',ADate) = strftime('%m',date('"+ mDate +"'))"+
                        " and ADate<>'' and Last_Name like ? and Is_Deleted='N' "+
                        " or strftime('%d',ADate) = strftime('%d',date('"+ mDate+"'))" + " and strftime('%m',ADate) = strftime('%m',date('"+ mDate +"'))"+
                        " and ADate<>'' and Mobile_Number like ? and Is_Deleted='N' ;";
                // prefix match on first name, last name or mobile number
                qryArgs = new String[]{tempStr + "%", tempStr + "%", tempStr + "%"};
            }
            else {
                // Date, non-empty ADate and not-deleted tests only.
                qryProspectAnniversary="select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage," +
                        "strftime('%d',Prospect_Master.ADate)  as 'PDate',"+
                        "case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"+
                        "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'"+
                        "when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'"+
                        "when strftime('%m',Prospect_Master.ADate)='04' then 'APR'"+
                        "when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'"+
                        "when strftime('%m',Prospect_Master.ADate)='06' then 'JUN'"+
                        "when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'"+
                        "when strftime('%m',Prospect_Master.ADate)='08' then 'AUG'"+
                        "when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'"+
                        "when strftime('%m',Prospect_Master.ADate)='10' then 'OCT'"+
                        "when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'"+
                        "when strftime('%m',Prospect_Master.ADate)='12' then 'DEC'"+
                        "end  as 'PMonth',"+
                        "strftime('%Y',Prospect_Master.ADate) as 'PYear',"+
                        "Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where " +
                        "strftime('%d',ADate) = strftime('%d',date('"+ mDate+"'))" + " and strftime('%m',ADate) = strftime('%m',date('"+ mDate +"'))"+
                        " and ADate<>'' and Is_Deleted='N' ;";
            }

            // getting a cursor
            Cursor cursor = mDb.rawQuery(qryProspectAnniversary,qryArgs);
            //check if cursor is containing data
            if (cursor != null && cursor.getCount() > 0) {
                // Safe to read the first row before advancing because the count check above proved
                // there is one.
                cursor.moveToFirst();
                //fill array with list of data from cursor.
                do {
                    // Middle name is left out of the display name.
                    String tempFLName = cursor.getString(cursor.getColumnIndex("First_Name"))+" "+cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int tempCont_ID = cursor.getInt(cursor.getColumnIndex("ID"));
                    String tempCont_MobileNo = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    // Anniversary text in the same day-MONTH-year form as in the two-day reader.
                    String tempAnniversary = cursor.getString(cursor.getColumnIndex("PDate"))+"-"+cursor.getString(cursor.getColumnIndex("PMonth"))+"-"+cursor.getString(cursor.getColumnIndex("PYear"));
                    String tempPStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                    String tempPYear = cursor.getString(cursor.getColumnIndex("PYear"));
                    // Appended after the rows from all earlier days.
                    prospectList.add(new Item(tempCont_ID, tempFLName,tempCont_MobileNo,tempPStatus,tempAnniversary,tempPYear));
                } while (cursor.moveToNext());
            }
            // close cursor
            cursor.close();
            //close database
            close();
        }
        catch (Exception e)
        {
            // Failure is only logged; rows added before it stay in the list.
            e.printStackTrace();
            // Closes the database on the error path too.
            close();
        }
        // The returned list is the shared field holding the rows of every day gathered so far.
        return prospectList;
    }
}

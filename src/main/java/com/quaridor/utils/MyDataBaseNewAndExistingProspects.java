/*
 * Reads rows from Prospect_Master for listing, split by the Is_Customer column into 'New' and
 * 'Existing' sets and limited to rows with Is_Deleted='N'. Each reader picks one of four queries
 * from two choices: whether there is search text, and whether the status filter is "All". It maps
 * each row to an Item with a DD-MON-YYYY date built from CDate and appends it to the shared
 * prospectList field, which it then returns. Queries run on mDb between a call to ReadData() and a
 * call to close(); a concrete subclass supplies these together with open(). No code in this class
 * clears prospectList, so each call adds to what earlier calls left.
 */
package com.quaridor.utils;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import com.quaridor.model.Item;
import java.util.ArrayList;

/**
 * The class is abstract, so the three connection methods below must be implemented by a concrete
 * subclass that returns a MyDataBase.
 */
@SuppressWarnings("ALL")
public abstract class MyDataBaseNewAndExistingProspects extends MyDataBaseSchema {

    /**
     * Handle for every rawQuery call in the readers. It is package-private, so subclasses in this
     * package use it directly, and each reader here calls ReadData() just before touching it.
     */
    SQLiteDatabase mDb;

    /**
     * Created once per instance and shared by the readers here and in subclasses, which also
     * reassign it. Readers append to it and return this same object, so callers get the field
     * itself, not a copy.
     */
    ArrayList<Item> prospectList = new ArrayList<Item>();

    /**
     * Declared for subclasses to implement; the readers in this class do not call it.
     */
    public abstract MyDataBase open() throws SQLException;

    /**
     * Called at the start of each reader before any query on mDb. The MyDataBase it returns is
     * ignored by the readers.
     */
    public abstract MyDataBase ReadData() throws SQLException;

    /**
     * Called after each reader's query, on both the normal path and the exception path.
     */
    public abstract void close();

    /**
     * Reads rows with Is_Customer='New' and Is_Deleted='N' into prospectList and returns that
     * field. The search parameter is search text, not the Is_Customer column value, which every
     * query fixes to 'New'. Null or empty text means no text filter. PStatus picks one status, or
     * "All" for any.
     */
    public ArrayList<Item> readProspectNew(String search, String PStatus) {

        // Declared outside the try so all four query branches assign the same variable.
        Cursor cursor = null;
        // Opens the database before the try. An exception thrown here is not caught by the handler
        // below.
        ReadData();

        try {
            // A null search falls to the final else, whose two queries match the empty-search
            // ones, so null and empty both mean no text filter.
            if (search != null) {

                if (search.isEmpty()) {
                    // equalsIgnoreCase makes "all" or "ALL" drop the status test too. Any other
                    // value is bound as the one status to keep. A null PStatus throws a
                    // NullPointerException here, which the catch turns into a return with no new
                    // rows.
                    if (!PStatus.equalsIgnoreCase("All")) {
                        // Rows come newest ID first. PDate, PMonth and PYear split CDate, so a
                        // CDate of 2021-11-05 gives 05, NOV and 2021.
                        cursor = mDb.rawQuery("select First_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate',case when strftime('%m',CDate)='01' then 'JAN'" +
                                "when strftime('%m',CDate)='02' then 'FEB'" +
                                "when strftime('%m',CDate)='03' then 'MAR'" +
                                "when strftime('%m',CDate)='04' then 'APR'" +
                                "when strftime('%m',CDate)='05' then 'MAY'" +
                                "when strftime('%m',CDate)='06' then 'JUN'" +
                                "when strftime('%m',CDate)='07' then 'JUL'" +
                                "when strftime('%m',CDate)='08' then 'AUG'" +
                                "when strftime('%m',CDate)='09' then 'SEP'" +
                                "when strftime('%m',CDate)='10' then 'OCT'" +
                                "when strftime('%m',CDate)='11' then 'NOV'" +
                                "when strftime('%m',CDate)='12' then 'DEC'end " +
                                " as 'PMonth'," +
                                "strftime('%Y',CDate) as 'PYear' " +
                                " from Prospect_Master where Is_Deleted='N' and Is_Customer='New' and PStatus=? order by ID desc;", new String[]{PStatus});
                    } else {
                        // The same projection without the status test, so no arguments are bound.
                        cursor = mDb.rawQuery("select First_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate',case when strftime('%m',CDate)='01' then 'JAN'" +
                                "when strftime('%m',CDate)='02' then 'FEB'" +
                                "when strftime('%m',CDate)='03' then 'MAR'" +
                                "when strftime('%m',CDate)='04' then 'APR'" +
                                "when strftime('%m',CDate)='05' then 'MAY'" +
                                "when strftime('%m',CDate)='06' then 'JUN'" +
                                "when strftime('%m',CDate)='07' then 'JUL'" +
                                "when strftime('%m',CDate)='08' then 'AUG'" +
                                "when strftime('%m',CDate)='09' then 'SEP'" +
                                "when strftime('%m',CDate)='10' then 'OCT'" +
                                "when strftime('%m',CDate)='11' then 'NOV'" +
                                "when strftime('%m',CDate)='12' then 'DEC'end " +
                                " as 'PMonth'," +
                                "strftime('%Y',CDate) as 'PYear' " +
                                " from Prospect_Master where Is_Deleted='N' and Is_Customer='New'  order by ID desc;", null);
                    }
                } else {
                    // search text is matched against names, mobile number and e-mail
                    if (!PStatus.equalsIgnoreCase("All")) {
                        // Because AND binds tighter than OR, each OR branch restates the deleted,
                        // New and status tests next to its own column. The ten arguments therefore
                        // alternate search text and PStatus five times, in branch order; changing
                        // a branch means changing its pair in the array at the same position. The
                        // text is wrapped as '%' || ? || '%', so it may sit anywhere in the
                        // column: search 45 matches a Mobile_Number of 9845012345. SQLite's LIKE
                        // ignores ASCII case by default.
                        cursor = mDb.rawQuery("select First_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate',case when strftime('%m',CDate)='01' then 'JAN'" +
                                "when strftime('%m',CDate)='02' then 'FEB'" +
                                "when strftime('%m',CDate)='03' then 'MAR'" +
                                "when strftime('%m',CDate)='04' then 'APR'" +
                                "when strftime('%m',CDate)='05' then 'MAY'" +
                                "when strftime('%m',CDate)='06' then 'JUN'" +
                                "when strftime('%m',CDate)='07' then 'JUL'" +
                                "when strftime('%m',CDate)='08' then 'AUG'" +
                                "when strftime('%m',CDate)='09' then 'SEP'" +
                                "when strftime('%m',CDate)='10' then 'OCT'" +
                                "when strftime('%m',CDate)='11' then 'NOV'" +
                                "when strftime('%m',CDate)='12' then 'DEC'end " +
                                " as 'PMonth'," +
                                "strftime('%Y',CDate) as 'PYear' from Prospect_Master where First_Name like '%' || ? || '%' and Is_Deleted='N' and Is_Customer='New' and PStatus=? or Middle_Name like '%' || ? || '%' and Is_Deleted='N' and Is_Customer='New' and PStatus=? or Last_Name like '%' || ? || '%'"
                                + " and Is_Deleted='N' and Is_Customer='New' and PStatus=? or Mobile_Number like '%' || ? || '%' and Is_Deleted='N' and Is_Customer='New' and PStatus=? or Email_Id like '%' || ? || '%' and Is_Deleted='N' and Is_Customer='New' and PStatus=? order by Is_Customer ;",
                                new String[]{search, PStatus, search, PStatus, search, PStatus, search, PStatus, search, PStatus});
                    } else {
                        // The same five-branch search without the status test, so the five
                        // arguments are all the search text.
                        cursor = mDb.rawQuery("select First_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate',case when strftime('%m',CDate)='01' then 'JAN'" +
                                "when strftime('%m',CDate)='02' then 'FEB'" +
                                "when strftime('%m',CDate)='03' then 'MAR'" +
                                "when strftime('%m',CDate)='04' then 'APR'" +
                                "when strftime('%m',CDate)='05' then 'MAY'" +
                                "when strftime('%m',CDate)='06' then 'JUN'" +
                                "when strftime('%m',CDate)='07' then 'JUL'" +
                                "when strftime('%m',CDate)='08' then 'AUG'" +
                                "when strftime('%m',CDate)='09' then 'SEP'" +
                                "when strftime('%m',CDate)='10' then 'OCT'" +
                                "when strftime('%m',CDate)='11' then 'NOV'" +
                                "when strftime('%m',CDate)='12' then 'DEC'end " +
                                " as 'PMonth'," +
                                "strftime('%Y',CDate) as 'PYear' from Prospect_Master where First_Name like '%' || ? || '%' and Is_Deleted='N' and Is_Customer='New'  or Middle_Name like '%' || ? || '%' and Is_Deleted='N' and Is_Customer='New'  or Last_Name like '%' || ? || '%'"
                                + " and Is_Deleted='N' and Is_Customer='New'  or Mobile_Number like '%' || ? || '%' and Is_Deleted='N' and Is_Customer='New'  or Email_Id like '%' || ? || '%' and Is_Deleted='N' and Is_Customer='New'  order by Is_Customer ;",
                                new String[]{search, search, search, search, search});
                    }
                }
            } else {
                // Null search: these are the same two queries as the empty-search branch above,
                // chosen the same way by PStatus.
                if (!PStatus.equalsIgnoreCase("All")) {
                    cursor = mDb.rawQuery("select First_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate',case when strftime('%m',CDate)='01' then 'JAN'" +
                            "when strftime('%m',CDate)='02' then 'FEB'" +
                            "when strftime('%m',CDate)='03' then 'MAR'" +
                            "when strftime('%m',CDate)='04' then 'APR'" +
                            "when strftime('%m',CDate)='05' then 'MAY'" +
                            "when strftime('%m',CDate)='06' then 'JUN'" +
                            "when strftime('%m',CDate)='07' then 'JUL'" +
                            "when strftime('%m',CDate)='08' then 'AUG'" +
                            "when strftime('%m',CDate)='09' then 'SEP'" +
                            "when strftime('%m',CDate)='10' then 'OCT'" +
                            "when strftime('%m',CDate)='11' then 'NOV'" +
                            "when strftime('%m',CDate)='12' then 'DEC'end " +
                            " as 'PMonth'," +
                            "strftime('%Y',CDate) as 'PYear' " +
                            " from Prospect_Master where Is_Deleted='N' and Is_Customer='New' and PStatus=? order by ID desc;", new String[]{PStatus});
                } else {
                    cursor = mDb.rawQuery("select First_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate',case when strftime('%m',CDate)='01' then 'JAN'" +
                            "when strftime('%m',CDate)='02' then 'FEB'" +
                            "when strftime('%m',CDate)='03' then 'MAR'" +
                            "when strftime('%m',CDate)='04' then 'APR'" +
                            "when strftime('%m',CDate)='05' then 'MAY'" +
                            "when strftime('%m',CDate)='06' then 'JUN'" +
                            "when strftime('%m',CDate)='07' then 'JUL'" +
                            "when strftime('%m',CDate)='08' then 'AUG'" +
                            "when strftime('%m',CDate)='09' then 'SEP'" +
                            "when strftime('%m',CDate)='10' then 'OCT'" +
                            "when strftime('%m',CDate)='11' then 'NOV'" +
                            "when strftime('%m',CDate)='12' then 'DEC'end " +
                            " as 'PMonth'," +
                            "strftime('%Y',CDate) as 'PYear' " +
                            " from Prospect_Master where Is_Deleted='N' and Is_Customer='New'  order by ID desc;", null);
                }
            }

            // A zero count adds nothing. A positive count means moveToFirst() lands on the first
            // row, so the do-while reads it before advancing.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {

                    // Text columns come back null for SQL NULL, and Java concatenation turns that
                    // into the word null, so a row with no Last_Name gives a name ending in "
                    // null".
                    String First_Name = cursor.getString(cursor.getColumnIndex("First_Name"));
                    String LastName = cursor.getString(cursor.getColumnIndex("Last_Name"));
                    String name = First_Name + " " + LastName;
                    // Column indexes are looked up by name on each row, so they follow the aliases
                    // in the select list rather than column positions.
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String mobnumber = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    String Referred_By = cursor.getString(cursor.getColumnIndex("Referred_By"));
                    String ProspectDate = cursor.getString(cursor.getColumnIndex("PDate"));
                    String ProspectMonth = cursor.getString(cursor.getColumnIndex("PMonth"));
                    String ProspectYear = cursor.getString(cursor.getColumnIndex("PYear"));
                    // Builds the display date, for example 05-NOV-2021. When CDate is NULL or not
                    // a date SQLite can read, all three parts are null and the text becomes
                    // null-null-null.
                    String date = ProspectDate + "-" + ProspectMonth + "-" + ProspectYear;
                    String pstatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                    // The field order is id, name, mobile, Referred_By, date, status. This differs
                    // from the anniversary readers, which pass PStatus fourth and the year last.
                    prospectList.add(new Item(id, name, mobnumber, Referred_By, date, pstatus));
                } while (cursor.moveToNext());
            }
            // On the normal path the cursor is closed first, then the database. On an exception
            // only close() runs.
            cursor.close();
            close();
        } catch (Exception ex) {
            // Failures are printed and not rethrown. Rows appended before the failure stay in the
            // list the caller receives.
            ex.printStackTrace();
            close();
        }

        // Returns the field itself, so the list also holds any rows left by earlier reader calls
        // on this instance.
        return prospectList;


    }

    /**
     * Same contract as readProspectNew, but every query fixes Is_Customer='Existing'. The
     * search parameter is search text; null or empty means no text filter. PStatus picks one
     * status, or "All" for any.
     */
    public ArrayList<Item> readProspectExist(String search, String PStatus) {
        // Opens the database once, before the try. Each of the three branches below closes both
        // its own cursor and the database.
        ReadData();

        try {


            // A null search skips to the final else, whose queries are the same as the
            // empty-search pair, so null and empty both mean no text filter.
            if (search != null) {

                if (search.isEmpty()) {
                    // Each branch declares its own cursor, so the row loop and the close calls are
                    // repeated inside every branch rather than shared after them.
                    Cursor cursor = null;
                    // A case-insensitive "All" removes the status test. Any other value is bound
                    // as the single PStatus to keep, and a null PStatus throws into the catch
                    // below.
                    if (!PStatus.equalsIgnoreCase("All")) {
                        // Existing rows with the chosen status, newest ID first, with CDate split
                        // into PDate, PMonth and PYear as in readProspectNew.
                        cursor = mDb.rawQuery("select First_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate',case when strftime('%m',CDate)='01' then 'JAN'" +
                                "when strftime('%m',CDate)='02' then 'FEB'" +
                                "when strftime('%m',CDate)='03' then 'MAR'" +
                                "when strftime('%m',CDate)='04' then 'APR'" +
                                "when strftime('%m',CDate)='05' then 'MAY'" +
                                "when strftime('%m',CDate)='06' then 'JUN'" +
                                "when strftime('%m',CDate)='07' then 'JUL'" +
                                "when strftime('%m',CDate)='08' then 'AUG'" +
                                "when strftime('%m',CDate)='09' then 'SEP'" +
                                "when strftime('%m',CDate)='10' then 'OCT'" +
                                "when strftime('%m',CDate)='11' then 'NOV'" +
                                "when strftime('%m',CDate)='12' then 'DEC'end " +
                                " as 'PMonth'," +
                                "strftime('%Y',CDate) as 'PYear' " +
                                " from Prospect_Master where Is_Deleted='N' and Is_Customer='Existing' and PStatus=?  order by ID desc;", new String[]{PStatus});
                    } else {

                        // Every undeleted Existing row with no status test and no bound arguments,
                        // newest ID first.
                        cursor = mDb.rawQuery("select First_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate',case when strftime('%m',CDate)='01' then 'JAN'" +
                                "when strftime('%m',CDate)='02' then 'FEB'" +
                                "when strftime('%m',CDate)='03' then 'MAR'" +
                                "when strftime('%m',CDate)='04' then 'APR'" +
                                "when strftime('%m',CDate)='05' then 'MAY'" +
                                "when strftime('%m',CDate)='06' then 'JUN'" +
                                "when strftime('%m',CDate)='07' then 'JUL'" +
                                "when strftime('%m',CDate)='08' then 'AUG'" +
                                "when strftime('%m',CDate)='09' then 'SEP'" +
                                "when strftime('%m',CDate)='10' then 'OCT'" +
                                "when strftime('%m',CDate)='11' then 'NOV'" +
                                "when strftime('%m',CDate)='12' then 'DEC'end " +
                                " as 'PMonth'," +
                                "strftime('%Y',CDate) as 'PYear' " +
                                " from Prospect_Master where Is_Deleted='N' and Is_Customer='Existing'  order by ID desc;", null);
                    }
                    // A zero count leaves the list as it was. Otherwise the first row is read
                    // before moveToNext() is tried.
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {

                            String First_Name = cursor.getString(cursor.getColumnIndex("First_Name"));
                            String LastName = cursor.getString(cursor.getColumnIndex("Last_Name"));
                            String name = First_Name + " " + LastName;
                            int id = cursor.getInt(cursor.getColumnIndex("ID"));
                            String mobnumber = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                            String Referred_By = cursor.getString(cursor.getColumnIndex("Referred_By"));
                            String ProspectDate = cursor.getString(cursor.getColumnIndex("PDate"));
                            String ProspectMonth = cursor.getString(cursor.getColumnIndex("PMonth"));
                            String ProspectYear = cursor.getString(cursor.getColumnIndex("PYear"));
                            // A CDate of 2021-11-05 becomes 05-NOV-2021. An unreadable or NULL
                            // CDate becomes null-null-null.
                            String date = ProspectDate + "-" + ProspectMonth + "-" + ProspectYear;
                            String pstatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                            // Same Item field order as readProspectNew: id, name, mobile,
                            // Referred_By, date, status.
                            prospectList.add(new Item(id, name, mobnumber, Referred_By, date, pstatus));
                        }
                        while (cursor.moveToNext());

                    }
                    // Closes this branch's cursor and then the database. Only close() runs if the
                    // query or loop throws.
                    cursor.close();
                    close();

                } else {
                    Cursor cursor = null;
                    // search text is matched against names, mobile number and e-mail
                    if (!PStatus.equalsIgnoreCase("All")) {
                        // The ten arguments alternate search text and PStatus, one pair per OR
                        // branch, because AND binds tighter than OR and each branch must restate
                        // the deleted, Existing and status tests. The text can match anywhere in
                        // the column, since it is wrapped as '%' || ? || '%'.
                        cursor = mDb.rawQuery("select First_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate',case when strftime('%m',CDate)='01' then 'JAN'" +
                                "when strftime('%m',CDate)='02' then 'FEB'" +
                                "when strftime('%m',CDate)='03' then 'MAR'" +
                                "when strftime('%m',CDate)='04' then 'APR'" +
                                "when strftime('%m',CDate)='05' then 'MAY'" +
                                "when strftime('%m',CDate)='06' then 'JUN'" +
                                "when strftime('%m',CDate)='07' then 'JUL'" +
                                "when strftime('%m',CDate)='08' then 'AUG'" +
                                "when strftime('%m',CDate)='09' then 'SEP'" +
                                "when strftime('%m',CDate)='10' then 'OCT'" +
                                "when strftime('%m',CDate)='11' then 'NOV'" +
                                "when strftime('%m',CDate)='12' then 'DEC'end " +
                                " as 'PMonth'," +
                                "strftime('%Y',CDate) as 'PYear' from Prospect_Master where First_Name like '%' || ? || '%' and Is_Deleted='N' and Is_Customer='Existing' and PStatus=? or Middle_Name like '%' || ? || '%' and Is_Deleted='N' and Is_Customer='Existing' and PStatus=? or Last_Name like '%' || ? || '%'"
                                + " and Is_Deleted='N' and Is_Customer='Existing' and PStatus=? or Mobile_Number like '%' || ? || '%' and Is_Deleted='N' and Is_Customer='Existing' and PStatus=? or Email_Id like '%' || ? || '%' and Is_Deleted='N' and Is_Customer='Existing' and PStatus=? order by Is_Customer ;",
                                new String[]{search, PStatus, search, PStatus, search, PStatus, search, PStatus, search, PStatus});
                    } else {
                        // Without the status test, each branch needs only the search text, so five
                        // identical arguments are bound.
                        cursor = mDb.rawQuery("select First_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate',case when strftime('%m',CDate)='01' then 'JAN'" +
                                "when strftime('%m',CDate)='02' then 'FEB'" +
                                "when strftime('%m',CDate)='03' then 'MAR'" +
                                "when strftime('%m',CDate)='04' then 'APR'" +
                                "when strftime('%m',CDate)='05' then 'MAY'" +
                                "when strftime('%m',CDate)='06' then 'JUN'" +
                                "when strftime('%m',CDate)='07' then 'JUL'" +
                                "when strftime('%m',CDate)='08' then 'AUG'" +
                                "when strftime('%m',CDate)='09' then 'SEP'" +
                                "when strftime('%m',CDate)='10' then 'OCT'" +
                                "when strftime('%m',CDate)='11' then 'NOV'" +
                                "when strftime('%m',CDate)='12' then 'DEC'end " +
                                " as 'PMonth'," +
                                "strftime('%Y',CDate) as 'PYear' from Prospect_Master where First_Name like '%' || ? || '%' and Is_Deleted='N' and Is_Customer='Existing'  or Middle_Name like '%' || ? || '%' and Is_Deleted='N' and Is_Customer='Existing'  or Last_Name like '%' || ? || '%'"
                                + " and Is_Deleted='N' and Is_Customer='Existing'  or Mobile_Number like '%' || ? || '%' and Is_Deleted='N' and Is_Customer='Existing'  or Email_Id like '%' || ? || '%' and Is_Deleted='N' and Is_Customer='Existing'  order by Is_Customer ;",
                                new String[]{search, search, search, search, search});
                    }
                    // Same row mapping as the empty-search branch. Missing names or dates turn
                    // into the literal word null through concatenation.
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {

                            String First_Name = cursor.getString(cursor.getColumnIndex("First_Name"));
                            String LastName = cursor.getString(cursor.getColumnIndex("Last_Name"));
                            String name = First_Name + " " + LastName;
                            int id = cursor.getInt(cursor.getColumnIndex("ID"));
                            String mobnumber = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                            String Referred_By = cursor.getString(cursor.getColumnIndex("Referred_By"));
                            String ProspectDate = cursor.getString(cursor.getColumnIndex("PDate"));
                            String ProspectMonth = cursor.getString(cursor.getColumnIndex("PMonth"));
                            String ProspectYear = cursor.getString(cursor.getColumnIndex("PYear"));
                            String date = ProspectDate + "-" + ProspectMonth + "-" + ProspectYear;
                            String pstatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                            prospectList.add(new Item(id, name, mobnumber, Referred_By, date, pstatus));
                        }
                        while (cursor.moveToNext());

                    }
                    // This branch closes its own cursor and then the database.
                    cursor.close();
                    close();
                }

            } else {
                // Null search: the same two queries as the empty-search branch, chosen the same
                // way by PStatus.
                Cursor cursor = null;
                if (!PStatus.equalsIgnoreCase("All")) {
                    cursor = mDb.rawQuery("select First_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate',case when strftime('%m',CDate)='01' then 'JAN'" +
                            "when strftime('%m',CDate)='02' then 'FEB'" +
                            "when strftime('%m',CDate)='03' then 'MAR'" +
                            "when strftime('%m',CDate)='04' then 'APR'" +
                            "when strftime('%m',CDate)='05' then 'MAY'" +
                            "when strftime('%m',CDate)='06' then 'JUN'" +
                            "when strftime('%m',CDate)='07' then 'JUL'" +
                            "when strftime('%m',CDate)='08' then 'AUG'" +
                            "when strftime('%m',CDate)='09' then 'SEP'" +
                            "when strftime('%m',CDate)='10' then 'OCT'" +
                            "when strftime('%m',CDate)='11' then 'NOV'" +
                            "when strftime('%m',CDate)='12' then 'DEC'end " +
                            " as 'PMonth'," +
                            "strftime('%Y',CDate) as 'PYear' " +
                            " from Prospect_Master where Is_Deleted='N' and Is_Customer='Existing' and PStatus=?  order by ID desc;", new String[]{PStatus});
                } else {

                    cursor = mDb.rawQuery("select First_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate',case when strftime('%m',CDate)='01' then 'JAN'" +
                            "when strftime('%m',CDate)='02' then 'FEB'" +
                            "when strftime('%m',CDate)='03' then 'MAR'" +
                            "when strftime('%m',CDate)='04' then 'APR'" +
                            "when strftime('%m',CDate)='05' then 'MAY'" +
                            "when strftime('%m',CDate)='06' then 'JUN'" +
                            "when strftime('%m',CDate)='07' then 'JUL'" +
                            "when strftime('%m',CDate)='08' then 'AUG'" +
                            "when strftime('%m',CDate)='09' then 'SEP'" +
                            "when strftime('%m',CDate)='10' then 'OCT'" +
                            "when strftime('%m',CDate)='11' then 'NOV'" +
                            "when strftime('%m',CDate)='12' then 'DEC'end " +
                            " as 'PMonth'," +
                            "strftime('%Y',CDate) as 'PYear' " +
                            " from Prospect_Master where Is_Deleted='N' and Is_Customer='Existing'  order by ID desc;", null);
                }
                // A zero count adds nothing. A positive count lets the do-while read the first row
                // before advancing.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {

                        String First_Name = cursor.getString(cursor.getColumnIndex("First_Name"));
                        String LastName = cursor.getString(cursor.getColumnIndex("Last_Name"));
                        String name = First_Name + " " + LastName;
                        int id = cursor.getInt(cursor.getColumnIndex("ID"));
                        String mobnumber = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                        String Referred_By = cursor.getString(cursor.getColumnIndex("Referred_By"));
                        String ProspectDate = cursor.getString(cursor.getColumnIndex("PDate"));
                        String ProspectMonth = cursor.getString(cursor.getColumnIndex("PMonth"));
                        String ProspectYear = cursor.getString(cursor.getColumnIndex("PYear"));
                        String date = ProspectDate + "-" + ProspectMonth + "-" + ProspectYear;
                        String pstatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                        prospectList.add(new Item(id, name, mobnumber, Referred_By, date, pstatus));
                    }
                    while (cursor.moveToNext());

                }
                // This branch closes its own cursor and then the database.
                cursor.close();
                close();
            }
        } catch (Exception ex) {
            // Any failure inside the branches is printed and swallowed after closing the database.
            // Rows already appended stay in the list.
            ex.printStackTrace();
            close();
        }


        // Returns the shared field, which may also hold rows from earlier calls, including
        // readProspectNew calls on the same instance.
        return prospectList;
    }
}

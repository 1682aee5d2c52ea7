/*
 * Stores and queries prospect records, their activities and activity logs in a local SQLite
 * database, mostly by marking rows with Is_Deleted='Y' and Efrom='D' instead of removing them. The
 * database connection lives in mDb, inherited from the superclass, and most methods first fetch it
 * through ReadData(); loadPId() and saveProspectMaster() do not, so they rely on a caller such as
 * saveAndUpdateProspectMaster() having opened it. Several methods end by calling close(), so a
 * later call must reopen the connection before using mDb. Read methods report "not found" as
 * false, 0 or an empty string rather than throwing.
 */
package com.quaridor.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import com.quaridor.bimagyan.FirstStatupActivity;
import com.quaridor.model.Item;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class MyDataBase extends MyDataBaseProfileAndHistory {
	/**
	 * Supplies every connection assigned to mDb, and closing it in close() ends them all.
	 */
	private DatabaseHelper mDbHelper;
	private final Context mCtx;

	/**
	 * Building the helper requests no connection; nothing is opened until open(), ReadData() or
	 * Reset() runs.
	 */
	public MyDataBase(Context ctx) {
		this.mCtx = ctx;
		mDbHelper = new DatabaseHelper(mCtx);
	}

	/**
	 * Gives the helper's upgrade hook the writable connection with equal old and new version
	 * numbers, so whatever that hook does runs on demand.
	 */
	public void Reset() {
		mDb = mDbHelper.getWritableDatabase();
		mDbHelper.onUpgrade(mDb, 1, 1);
	}

	public MyDataBase open() throws SQLException {
		mDb = mDbHelper.getWritableDatabase();

		return this;
	}

	/**
	 * Because open() has already obtained the writable connection, the readable one requested next
	 * is normally that same connection, which is why methods that call only ReadData() can still
	 * run updates through mDb.
	 */
	public MyDataBase ReadData() throws SQLException {
		open();
		mDb = mDbHelper.getReadableDatabase();
		return this;
	}

	public void close() {
		mDbHelper.close();
	}

    /**
     * Only rows not soft-deleted count, so a number that belongs only to deleted prospects returns
     * false.
     */
    public boolean ExistProspect(String mNo)
    {
        boolean isExist = false;
        ReadData();
        Cursor cursor=mDb.rawQuery("select * from Prospect_Master where Mobile_Number=?" + " and Is_Deleted='N'" ,new String[]{mNo});
        if (cursor != null && cursor.getCount() > 0)
        {
            isExist=true;
        }
        else
        {
            isExist=false;
        }
        cursor.close();

        return isExist;
    }

    /**
     * Returns true when the prospect still has ProspectActivity rows, in which case nothing is
     * changed. It returns false after marking the master row deleted. Activity rows count here
     * whether or not they are themselves marked deleted.
     */
    public boolean DeleteProspect(String P_ID) {
        ReadData();
        Cursor cursor = mDb.rawQuery("select * from ProspectActivity where Prospect_Id=?", new String[]{P_ID});
        boolean flag = false;
        if (cursor != null && cursor.getCount() > 0) {
            flag = true;
            cursor.moveToFirst();
        } else {
            flag = false;
        }

        // A prospect that still has activities is not deleted here
        if(flag==false){
            // rawQuery runs its statement only when the cursor is first moved, so moveToFirst() is
            // what actually applies this update.
            Cursor masterUpdate = mDb.rawQuery("update Prospect_Master set Is_Deleted='Y' ,Efrom='D'   where ID=?", new String[]{P_ID});
            masterUpdate.moveToFirst();
            masterUpdate.close();
        }
        cursor.close();
        return flag;
    }

    /**
     * Marks the prospect, then its activities, then its log entries as deleted. No transaction
     * wraps the three statements, so an exception after the first leaves earlier updates in place
     * while the method returns false.
     */
    public boolean DeleteProspectAll(String P_ID)
    {
        boolean flag=true;
        ReadData();
        try
        {
            Cursor cursor = mDb.rawQuery("update Prospect_Master set Is_Deleted='Y' ,Efrom='D'  where ID=?", new String[]{P_ID});
            cursor.moveToFirst();
            cursor.close();

            Cursor activityUpdate = mDb.rawQuery("update ProspectActivity set Is_Deleted='Y' ,Efrom='D'  where Prospect_Id=?", new String[]{P_ID});
            activityUpdate.moveToFirst();
            activityUpdate.close();

            Cursor logUpdate = mDb.rawQuery("update Prospect_ActivityLog set Is_Deleted='Y' ,Efrom='D'   where Prospect_Id=?", new String[]{P_ID});
            logUpdate.moveToFirst();
            logUpdate.close();
            flag=true;
        }
        catch (Exception e)
        {
            flag=false;
        }

        return flag;
    }

    public int  countActivty(String P_ID) {
        int Acount=0;
        ReadData();
        // count(*) always yields exactly one row, so a prospect with no live activities reads as 0
        // rather than skipping this branch.
        Cursor cursor = mDb.rawQuery("select count(*) as ACount from ProspectActivity where Prospect_Id=?" + " and Is_Deleted='N'" ,new String[]{P_ID});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            Acount=cursor.getInt(cursor.getColumnIndex("ACount"));
        }
        cursor.close();
        return Acount;
    }

    /**
     * The same id matches Activity_Id in the log table and ID in ProspectActivity. Log rows are
     * marked first, then the activity itself, and any exception returns false with earlier updates
     * kept.
     */
    public boolean DeleteProspectActivity(String ActivityID) {

        boolean flag=false;
        ReadData();

        try {
            Cursor cursor = mDb.rawQuery("update Prospect_ActivityLog set Is_Deleted='Y' ,Efrom='D' " +
                    "where Activity_Id=?", new String[]{ActivityID});
            cursor.moveToFirst();
            cursor.close();

            Cursor activityUpdate = mDb.rawQuery("update ProspectActivity set Is_Deleted='Y' ,Efrom='D' " +
                    "where ID=?", new String[]{ActivityID});
            activityUpdate.moveToFirst();
            activityUpdate.close();
            flag=true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            flag=false;
        }

        return flag;
    }

    /**
     * Requires mDb to be open already, since this method does not call ReadData(). max(ID) always
     * returns one row; on an empty table it is NULL, which getInt reads as 0, giving 1. If the
     * largest ID is 41, the result is 42.
     */
    public  int loadPId()
    {
        Cursor cursor= mDb.rawQuery("select max(ID) as MaxID from Prospect_Master;", null);
        int ID=1;
        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();
            ID = cursor.getInt(cursor.getColumnIndex("MaxID"))+1;
        }
        else
            ID = 1;

        cursor.close();

        return ID;

    }

    /**
     * Returns the ID of the first row whose Middle_Name is the text 'null', or 0 when no such row
     * exists.
     */
    public Integer getNullMiddleNameId()
    {
        int id=0;
        ReadData();
        try {
            Cursor cursor = mDb.rawQuery("select * from Prospect_Master where Middle_Name='null'", null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                id=cursor.getInt(cursor.getColumnIndex("ID"));

            }

            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // On failure the helper is closed, so the next caller must reopen the connection.
            close();
        }

        return id;
    }

    // Replaces middle names stored as the literal text 'null' with "P"
    public String  replaceNullMiddleNames(int unused)
    {
        String status="";
        ReadData();
        try {
            Cursor cursor = mDb.rawQuery("select * from Prospect_Master where Middle_Name='null'", null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                // Each matching row is updated by its own ID while the cursor is still open, and
                // Efrom becomes 'N'. "Update" is returned even when no row matched.
                do{
                    int ID=cursor.getInt(cursor.getColumnIndex("ID"));

                    ContentValues updatecontent = new ContentValues();
                    updatecontent.put("Middle_Name", "P");
                    updatecontent.put("Efrom", "N");
                    mDb.update("Prospect_Master", updatecontent, "ID=?",
                            new String[]{String.valueOf(ID)});

                }
                while(cursor.moveToNext());
            }

            cursor.close();
            status="Update";
        }
        catch (Exception e)
        {
            e.printStackTrace();
            close();
            status="Not Update";
        }

        return status;
    }

    /**
     * Returns "Update" when a live row with PID exists, "Save" when a new row is inserted, and ""
     * if an exception occurs. Both paths call close() at the end.
     */
    public String  saveAndUpdateProspectMaster(String PID,String PName,String LName,String DOB,String DOM,String Mobile,String EMail,String Refer,String Remarks,  String IsCust, String PStatus, String BDate, String birthMonth, String birthYear, String ADate,String anniversaryMonth, String anniversaryYear,String createdDate,  String Efrom, String MName)
    {
        String saveORUpdate="";
        ReadData();

        try {
            // A row counts as existing only while Is_Deleted is 'N'.
            Cursor cursor = mDb.rawQuery("select * from Prospect_Master where ID=?" + " and Is_Deleted='N'", new String[]{PID});
            if (cursor != null && cursor.getCount() > 0) {
                ContentValues cV = new ContentValues();
                cV.put("First_Name", PName);
                cV.put("Middle_Name", MName);
                cV.put("Last_Name", LName);
                cV.put("Date_Of_Birth", DOB);
                cV.put("Date_Of_Marriage", DOM);
                cV.put("Mobile_Number", Mobile);
                cV.put("Email_Id", EMail);
                cV.put("Referred_By", Refer);
                cV.put("Remarks", Remarks);
                cV.put("Is_Customer", IsCust);
                cV.put("PStatus", PStatus);
                // Customer_ID always comes from the app-wide static value, not from a parameter,
                // and the update also resets Is_Deleted to 'N' and Is_Head to "0".
                cV.put("Customer_ID", FirstStatupActivity.CUSTOMER_ID_GLOBLE);
                cV.put("BDate", BDate);
                cV.put("ADate", ADate);
                cV.put("CDate", createdDate);
                cV.put("Is_Deleted", "N");
                cV.put("Efrom", Efrom);
                cV.put("Is_Head", "0");

                mDb.update("Prospect_Master", cV, "ID=?",
                        new String[]{PID});
                saveORUpdate="Update";
            } else {
                // Entries from the server (Efrom "A") keep the caller's PID. Otherwise the caller's
                // PID is ignored here and a fresh ID is taken. A PID whose row is
                // soft-deleted therefore produces a new row instead of reviving the old one.
                saveProspectMaster("A".equals(Efrom) ? PID : String.valueOf(loadPId()), PName, LName,
                        DOB, DOM, Mobile, EMail, Refer, Remarks, IsCust,PStatus,
                        BDate,birthMonth,birthYear,ADate,anniversaryMonth,anniversaryYear,createdDate,Efrom,MName);
                saveORUpdate = "Save";
            }
            cursor.close();
            close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            close();

        }

        return saveORUpdate;
    }

    /**
     * Returns, as text, the Prospect_Master ID of the first row with this mobile number, deleted
     * or not, or "" when there is none or the query fails.
     */
    public  String  ReadActivityId(String Mobile)
    {
        String id="";
        ReadData();
        try {
            Cursor cursor = mDb.rawQuery("select * from Prospect_Master where Mobile_Number=?", new String[]{Mobile});
            if (cursor != null && cursor.getCount() > 0)
            {

                cursor.moveToFirst();
                id=cursor.getString(cursor.getColumnIndex("ID"));
            }
            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            close();
        }
        return id;
    }

    /**
     * Inserts with the given ID set explicitly, using the current mDb without opening it, so the
     * caller must have an open writable connection.
     */
    public void saveProspectMaster(String PID,String PName,String LName, String DOB,String DOM,String Mobile, String EMail, String Refer, String Remarks, String IsCust,String PStatus, String BDate, String birthMonth, String birthYear, String ADate,String anniversaryMonth, String anniversaryYear,String createdDate,  String Efrom,String MName) {
        ContentValues cValues = new ContentValues();
        cValues.put("First_Name",PName);
        cValues.put("Middle_Name",MName);
        cValues.put("Last_Name",LName);
        cValues.put("Date_Of_Birth",DOB);
        cValues.put("Date_Of_Marriage",DOM);
        cValues.put("Mobile_Number",Mobile);
        cValues.put("Email_Id",EMail);
        cValues.put("Referred_By",Refer);
        cValues.put("Remarks",Remarks);
        cValues.put("Is_Customer",IsCust);
        cValues.put("PStatus", PStatus);
        cValues.put("Customer_ID", FirstStatupActivity.CUSTOMER_ID_GLOBLE);
        cValues.put("ID", PID);
        cValues.put("BDate", BDate);
        cValues.put("ADate", ADate);
        cValues.put("CDate", createdDate);
        cValues.put("Is_Deleted", "N");
        cValues.put("Efrom", Efrom);
        cValues.put("Is_Head", "0");

        mDb.insert("Prospect_Master", null, cValues);
    }

    /**
     * A null or empty Search lists every live prospect. Other text is matched as a substring of
     * first, middle or last name, mobile number or email. Results are newest ID first and are
     * appended to prospectList, which this method neither creates nor clears.
     */
    public ArrayList<Item> readProspectMaster(String Search)
    {
        ReadData();
        try {
            Cursor cursor = null;

            if (Search != null ) {
                if(Search.isEmpty()==true) {
                    // The CASE turns CDate's two-digit month into a three-letter label, so a day
                    // of 07 and month 03 later produce "07-MAR-" followed by the year.
                    cursor = mDb.rawQuery("select First_Name,Middle_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate'," +
                            "case " +
                            "when strftime('%m',CDate)='01' then 'JAN'" +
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
                            "when strftime('%m',CDate)='12' then 'DEC'" +
                            "end  as 'PMonth'," +
                            "strftime('%Y',CDate) as 'PYear'  " +
                            "from Prospect_Master " +
                            "where Is_Deleted='N' order by ID desc;", null);
                }
                else {
                // Search is wrapped in % on both sides, and any % or _ it contains also act as
                // LIKE wildcards.
                String pattern = "%" + Search + "%";
                // Each OR term repeats Is_Deleted='N' because AND binds tighter than OR, which
                // keeps every match limited to live rows.
                cursor = mDb.rawQuery("select First_Name,Middle_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate'," +
                        "case " +
                        "when strftime('%m',CDate)='01' then 'JAN'" +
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
                        "when strftime('%m',CDate)='12' then 'DEC'" +
                        "end  as 'PMonth'," +
                        "strftime('%Y',CDate) as 'PYear' " +
                        "from " +
                        "Prospect_Master " +
                        "where First_Name like ? and Is_Deleted='N' " +
                        "or Middle_Name like ? and Is_Deleted='N' " +
                        "or Last_Name like ? and Is_Deleted='N' " +
                        "or Mobile_Number like ? and Is_Deleted='N' " +
                        "or Email_Id like ? and Is_Deleted='N' " +
                        "order by ID desc;", new String[]{pattern, pattern, pattern, pattern, pattern});
                }

            }
            else
                cursor = mDb.rawQuery("select First_Name,Middle_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate'," +
                        "case " +
                        "when strftime('%m',CDate)='01' then 'JAN'" +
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
                        "when strftime('%m',CDate)='12' then 'DEC'" +
                        "end  as 'PMonth'," +
                        "strftime('%Y',CDate) as 'PYear' " +
                        "from Prospect_Master " +
                        "where Is_Deleted='N' order by ID desc;", null);

            if (cursor != null && cursor.getCount() > 0)
            {
                cursor.moveToFirst();

                do {
                    // The display name joins only first and last name; a NULL part appears as the
                    // text "null" through string concatenation.
                    String name = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int ID = cursor.getInt(cursor.getColumnIndex("ID"));
                    String Pmobile = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    String Refer_BY = cursor.getString(cursor.getColumnIndex("Referred_By"));
                    // If CDate cannot be parsed, strftime yields NULL, so each missing part shows
                    // up as "null" in the joined date.
                    String PDate = cursor.getString(cursor.getColumnIndex("PDate")) + "-" + cursor.getString(cursor.getColumnIndex("PMonth")) + "-" + cursor.getString(cursor.getColumnIndex("PYear"));
                    String Status = cursor.getString(cursor.getColumnIndex("PStatus"));
                    String Middle_Name = cursor.getString(cursor.getColumnIndex("Middle_Name"));
                    prospectList.add(new Item(ID, name, Pmobile, Refer_BY, PDate, Status, Middle_Name, Middle_Name, Middle_Name, Middle_Name, Middle_Name, Middle_Name));
                }
                 while (cursor.moveToNext()) ;
            }

            cursor.close();
            // The connection is closed after reading, so later calls on this object must reopen it
            // first.
            close();

        }
        catch (Exception e)
        {
            e.printStackTrace();
            close();
        }
            return prospectList;
    }
}

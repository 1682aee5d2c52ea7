package com.quaridor.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quaridor.bimagyan.FirstStatupActivity;
import com.quaridor.model.CustomerDetails;
import com.quaridor.model.Item;
import com.quaridor.model.PMSMasterRestoreResponse;
import com.quaridor.model.PMSMasterSyncAppToWebResponse;
import com.quaridor.model.PMSMasterSyncWebToAppResponse;
import com.quaridor.model.PMSSQLToPGResponse;
import com.quaridor.model.ProfileData;
import com.quaridor.model.SpinnerModel;
import com.quaridor.model.TableDefination;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("ALL")
public class MyDataBase {
	private static final int DATABASE_VERSION = 51;

	private static final String CREATE_MAXID_TABLE = "create table maxId (id integer Primary Key AutoIncrement, Maxid integer, MenuTableName Text);";

	private static final String CREATE_SMS_TABLE = "create table SMS (id integer, heading Text,description Text,userID Text,UploadDateTime Text,ParentID Text,ParentName Text,NewFlag TEXT,EDate TEXT,IsDeleted Text);";

	private static final String CREATE_RD_TABLE = "create table Rd_Maturity ( month_no TEXT, deposit_amt TEXT, total_depost_amt TEXT, interest_earned TEXT, maturity_amt TEXT);";

	private static final String CREATE_FD_TABLE = "create table fd_Maturity ( month_no TEXT, deposit_amt TEXT, interest_earned TEXT, maturity_amt TEXT, break_up TEXT);";

	private static final String CREATE_NEWS_TABLE = "create table News_Table (Content_Id integer, Parent_Id integer, Heading_Name Text, Heading_Description Text, Content_Type Text, News_Content Text, News_Date Text, Upload_Date_Time Text, Upload_By Text, IP_Location TEXT,IP_Name Text, Browser_Name Text, Browser_Version Text, Delete_By Text, Delete_By_Date_Time Text, Modify_By Text, Modify_By_Date_Time Text, Is_Deleted Text, Total_View Text, Total_Download Text, Total_Shared Text, Content_Rating Text, Customer_Flag Text, New_Content Text, Upload_Content_Days Text, Content_Status Text, Demo_Version Text, NewFlag TEXT,EDate TEXT,License_Version Text );";

	private static final String CREATE_SMSLINK_TABLE = "create table SMSLinkTable (ID integer, SubmenuID integer, SubmenuName Text, SubheadingID integer, SubheadingName Text, Planfile Blob, SMSID Integer, audiovideoID Integer, USerID Text, UploadDateTime Text, UpdateDateTime Text, Is_Delete Text, FileNames Text, SAudioVideoPath TEXT,EDate TEXT,SMode Text );";

	private static final String CREATE_AppNotification_Table = "create table tblNotification ( id integer, heading Text, BigText Text, NImage Blob, NImageSPath Text, Mode Text, weblink Text, publishDate Text, isDelete Text);";

	/**
	 * Shared by onCreate and the version 20 upgrade step, so both paths build the same
	 * AppVersionInfo table. The column name comes from the TableDefination constant.
	 */
	private static final String CREATE_AppVersion_Table = "create table AppVersionInfo ( " + TableDefination.AppVersionInfo_AppVersion_Column + " Text);";

	private static final String CREATE_PhoneContact_TABLE = "create table Phone_Contact ( PMobile Text, PName TEXT,PAdded Text);";

	private static final String CREATE_NotificationMenuWise_TABLE = "create table Notification_MenuWise_Table ( Menu_Name Text, Cont_Count Integer, Cont_Date TEXT);";

	private static final String CREATE_PersonalNotification_TABLE = "create table PersonalNotification_Table ( Cont_Count Integer, Cont_Date TEXT);";

	private static final String CREATE_PersonalNotificationMenuWise_TABLE = "create table PersonalNotification_MenuWise_Table ( Menu_Name Text, Cont_Count Integer, Cont_Date TEXT);";

	private static final String CREATE_ContNotification_TABLE = "create table ContNotification_Table ( Cont_Count Integer, Cont_Date TEXT);";

	private static final String CREATE_PERSONALSMSLINK_TABLE = "create table Personal_SMSLinkTable (ID integer, SubmenuID integer, SubmenuName Text, SubheadingID integer, SubheadingName Text, SMSID Integer, USerID Text, UploadDateTime Text, UpdateDateTime Text, Is_Delete Text, EDate Text, SMode Text );";

	private static final String CREATE_SMSHeading_TABLE = "create table SMSHeading ( ID integer, SMSHeading TEXT, Uploadedby TEXT, UploadTime TEXT, Updatedby TEXT, updatedTime TEXT, deletedby TEXT, deletedTime TEXT, IsDelete TEXT);";

	private static final String CREATE_ReferralProgram_Table = "create table Referral_Program ( Id integer Primary Key AutoIncrement, Contact_Name Text, Contact_Mobile Text, sentDate Text, Customer_ID integer);";

	/**
	 * ID is a plain integer column with no AutoIncrement. New rows get their ID from loadPId()
	 * before insert.
	 */
	private static final String CREATE_PROSPECTMASTER_TABLE = "create table Prospect_Master (ID integer, First_Name Text, Middle_Name Text, Last_Name Text, Date_Of_Birth Text, Date_Of_Marriage Text, Mobile_Number Text, Email_Id Text, Referred_By Text, Remarks TEXT,Is_Customer TEXT,Customer_ID TEXT,PStatus TEXT,CDate TEXT,BDate TEXT,ADate TEXT,Efrom TEXT,Is_Head TEXT,Is_Deleted TEXT);";

	private static final String CREATE_PROSPECTACTIVITYLOG_TABLE = "create table Prospect_ActivityLog (Id integer, Log_Date Text, Activity_Id Text, Entry_Date Text, Activity_Date Text, AActivity_Date Text, AHour integer, AMinute integer, Activity_time Text, Activity_Type Text, Activity_Description Text, Reminder_Date Text, Reminder_Time TEXT, AReminder_Date Text, ARHour Text, ARMinute Text, Customer_id Text, Prospect_Id Text, AStatus Text, ARemind Text, Call_Type Text, Act_Status Text, ActUp_Desc Text,Efrom TEXT,Is_Deleted Text);";

	private static final String CREATE_PROSPTECTACTIVITY_TABLE = "create table ProspectActivity (ID integer, Entry_Date Text, Activity_Date Text, AActivity_Date Text, AHour integer, AMinute integer, Activity_time Text, Activity_Type Text, Call_Type Text, Activity_Description Text, Reminder_Date Text, AReminder_Date Text, Reminder_Time Text, ARHour integer, ARMinute integer, AStatus Text, ARemind Text, Act_Status Text, ActUp_Desc Text, Customer_id Text, Prospect_Id TEXT,Efrom TEXT,Is_Deleted Text);";

	private static final String CREATE_PROSPECT_DATA_BACKUP = "create table ProspectDataBackup (CDate Text, ADate Text);";

	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;
	private final Context mCtx;

	private ArrayList<Item> viewImageLoad = new ArrayList<Item>();

	private ArrayList<Item> prospectList = new ArrayList<Item>();
	private ArrayList<SpinnerModel> mProspectName = new ArrayList<SpinnerModel>();
	private ArrayList<SpinnerModel> mFont = new ArrayList<SpinnerModel>();

	public MyDataBase(Context ctx) {
		this.mCtx = ctx;
		mDbHelper = new DatabaseHelper(mCtx);
	}

	public void Reset() {
		mDb = mDbHelper.getWritableDatabase();
		// This calls the helper's upgrade path directly with equal old and new versions, so it
		// runs whenever Reset() is called, whatever DATABASE_VERSION holds.
		mDbHelper.onUpgrade(mDb, 1, 1);
	}

	public MyDataBase open() throws SQLException {
		mDb = mDbHelper.getWritableDatabase();

		return this;
	}

	public MyDataBase ReadData() throws SQLException {
		open();
		// open() already holds a writable handle, and the helper hands that same handle back here.
		// That is why the update statements issued after ReadData() still take effect.
		mDb = mDbHelper.getReadableDatabase();
		return this;
	}

	public void close() {
		mDbHelper.close();
	}

    public boolean ExistProspect(String mNo)
    {
        boolean isExist = false;
        ReadData();
        // Only prospects not marked deleted count, so a soft-deleted prospect's mobile number can
        // be entered again.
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

    public boolean DeleteProspect(String P_ID) {
        ReadData();
        // Any activity row counts here, including ones already marked Is_Deleted='Y'. A prospect
        // whose activities were all soft-deleted still blocks this delete.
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
            Cursor cursor1 = mDb.rawQuery("update Prospect_Master set Is_Deleted='Y' ,Efrom='D'   where ID=?", new String[]{P_ID});
            // rawQuery only runs the statement when the cursor is first moved, so this
            // moveToFirst() is what actually applies the update. Without it the row stays
            // unchanged.
            cursor1.moveToFirst();
            cursor1.close();
        }
        cursor.close();
        // true means activities exist and nothing was changed. false means the prospect was marked
        // deleted.
        return flag;
    }

    /**
     * Soft-deletes the prospect together with its activities and log entries. Efrom='D' records
     * that the change came from a delete. The three updates are separate, so a failure partway
     * leaves the earlier ones applied. The result is false only when an exception is thrown.
     */
    public boolean DeleteProspectAll(String P_ID)
    {
        boolean flag=true;
        ReadData();
        try
        {
            Cursor cursor = mDb.rawQuery("update Prospect_Master set Is_Deleted='Y' ,Efrom='D'  where ID=?", new String[]{P_ID});
            // Each moveToFirst() after an update issued through rawQuery is what runs that update.
            // Dropping any of them silently skips that table.
            cursor.moveToFirst();
            cursor.close();

            Cursor cursor1 = mDb.rawQuery("update ProspectActivity set Is_Deleted='Y' ,Efrom='D'  where Prospect_Id=?", new String[]{P_ID});
            cursor1.moveToFirst();
            cursor1.close();

            Cursor cursor2 = mDb.rawQuery("update Prospect_ActivityLog set Is_Deleted='Y' ,Efrom='D'   where Prospect_Id=?", new String[]{P_ID});
            cursor2.moveToFirst();
            cursor2.close();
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
        // count(*) always yields one row, so this returns 0 when no live activity exists.
        Cursor cursor = mDb.rawQuery("select count(*) as ACount from ProspectActivity where Prospect_Id=?" + " and Is_Deleted='N'" ,new String[]{P_ID});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            Acount=cursor.getInt(cursor.getColumnIndex("ACount"));
        }
        cursor.close();
        return Acount;
    }

    public boolean DeleteProspectActivity(String ActivityID) {

        boolean flag=false;
        ReadData();

        try {
            // This UPDATE runs only when moveToFirst() touches the cursor. The same applies to the
            // ProspectActivity update below.
            Cursor cursor = mDb.rawQuery("update Prospect_ActivityLog set Is_Deleted='Y' ,Efrom='D' " +
                    "where Activity_Id=?", new String[]{ActivityID});
            cursor.moveToFirst();
            cursor.close();

            // The same ActivityID is matched against Activity_Id in the log table and against ID
            // in ProspectActivity.
            Cursor cursor1 = mDb.rawQuery("update ProspectActivity set Is_Deleted='Y' ,Efrom='D' " +
                    "where ID=?", new String[]{ActivityID});
            cursor1.moveToFirst();
            cursor1.close();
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
     * This uses mDb as it is and does not open it, so the caller must have called open() or
     * ReadData() first.
     */
    public  int loadPId()
    {
        String sql1= "select max(ID) as MaxID from Prospect_Master;";
        Cursor cursor= mDb.rawQuery(sql1, null);
        int ID=1;
        if (cursor != null && cursor.getCount() > 0)
        {
            cursor.moveToFirst();
            // An aggregate always returns one row. On an empty table max(ID) is NULL, getInt reads
            // it as 0, and the result is 1. With a highest ID of 41 this returns 42. Soft-deleted
            // rows still count, so their IDs are never handed out again.
            ID = cursor.getInt(cursor.getColumnIndex("MaxID"))+1;
        }
        else
            ID = 1;

        cursor.close();

        return ID;

    }

    /**
     * Despite the name, this returns the ID of the first row whose Middle_Name is the text 'null',
     * or 0 when no such row exists.
     */
    public Integer getMIdelNamecount()
    {
        int i=0;
        ReadData();
        try {
            Cursor cursor = mDb.rawQuery("select * from Prospect_Master where Middle_Name='null'", null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                i=cursor.getInt(cursor.getColumnIndex("ID"));

            }

            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            close();
        }

        return i;
    }

    // Replaces middle names stored as the literal text 'null' with "P"
    public String  getMIdelName(int i)
    {
        String j="";
        ReadData();
        try {
            Cursor cursor = mDb.rawQuery("select * from Prospect_Master where Middle_Name='null'", null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                do{
                    int ID=cursor.getInt(cursor.getColumnIndex("ID"));

                    ContentValues updatecontent = new ContentValues();
                    updatecontent.put("Middle_Name", "P");
                    // Efrom is set to "N" on each row this cleanup touches.
                    updatecontent.put("Efrom", "N");
                    mDb.update("Prospect_Master", updatecontent, "ID=?",
                            new String[]{String.valueOf(ID)});

                }
                while(cursor.moveToNext());
            }

            cursor.close();
            // The result is "Update" even when no row matched.
            j="Update";
        }
        catch (Exception e)
        {
            e.printStackTrace();
            close();
            j="Not Update";
        }

        return j;
    }

    public String  saveAndUpdateProspectMaster(String PID,String PName,String LName,String DOB,String DOM,String Mobile,String EMail,String Refer,String Remarks,  String IsCust, String PStatus, String BDate, String CustID, String ActivityDate, String ADate,String Editeby, String EditedDate,String UDate,  String Efrom, String MName)
    {
        String saveORUpdate="";
        ReadData();

        try {
            // Only a live row with this ID is updated. Anything else, including an unknown or
            // soft-deleted ID, falls through to an insert.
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
                cV.put("Customer_ID", FirstStatupActivity.CUSTOMER_ID_GLOBLE);
                cV.put("BDate", BDate);
                cV.put("ADate", ADate);
                cV.put("CDate", UDate);
                cV.put("Is_Deleted", "N");
                cV.put("Efrom", Efrom);
                // Every save resets Is_Head to "0" and Is_Deleted to "N".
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
                        BDate,CustID,ActivityDate,ADate,Editeby,EditedDate,UDate,Efrom,MName);
                saveORUpdate = "Save";
            }
            cursor.close();
            // The helper is closed before returning, so later calls must reopen it through
            // ReadData() or open(). The result is "Update", "Save", or "" when an exception
            // occurred.
            close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            close();

        }

        return saveORUpdate;
    }

    public  String  ReadActivityId(String Mobile)
    {
        String id="";
        ReadData();
        try {
            // Soft-deleted prospects are included. The ID of the first matching row is returned as
            // text, or "" when none match.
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
     * mDb must already be open. The ID comes from the caller, and Is_Deleted starts as "N".
     */
    public void saveProspectMaster(String PID,String PName,String LName, String DOB,String DOM,String Mobile, String EMail, String Refer, String Remarks, String IsCust,String PStatus, String BDate, String CustID, String ActivityDate, String ADate,String Editeby, String EditedDate,String UDate,  String Efrom,String MName) {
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
        cValues.put("CDate", UDate);
        cValues.put("Is_Deleted", "N");
        cValues.put("Efrom", Efrom);
        cValues.put("Is_Head", "0");

        mDb.insert("Prospect_Master", null, cValues);
    }

    public ArrayList<Item> readProspectMaster(String Search)
    {
        ReadData();
        try {
            Cursor cursor = null;

            // A null or empty Search lists every live prospect. Otherwise the text is matched
            // anywhere in the name, mobile or email fields.
            if (Search != null ) {
                if(Search.isEmpty()==true) {
                    // strftime gives NULL when CDate is not in a form SQLite reads as a date, and
                    // PMonth is NULL too when no month case matches.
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
                // Searching "ram" binds "%ram%" to each LIKE. Any % or _ typed in Search also acts
                // as a wildcard.
                String pattern = "%" + Search + "%";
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
                    // Only first and last name make up the display name. A NULL part shows as
                    // "null".
                    String name = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int ID = cursor.getInt(cursor.getColumnIndex("ID"));
                    String Pmobile = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    String Refer_BY = cursor.getString(cursor.getColumnIndex("Referred_By"));
                    // This builds a dd-MMM-yyyy style string from the SQL parts. Any NULL part
                    // appears as the text "null".
                    String PDate = cursor.getString(cursor.getColumnIndex("PDate")) + "-" + cursor.getString(cursor.getColumnIndex("PMonth")) + "-" + cursor.getString(cursor.getColumnIndex("PYear"));
                    String Status = cursor.getString(cursor.getColumnIndex("PStatus"));
                    String Middle_Name = cursor.getString(cursor.getColumnIndex("Middle_Name"));
                    // Rows are appended to the prospectList field, which this method does not
                    // clear. Repeated calls on one instance therefore return a list containing
                    // earlier results too.
                    prospectList.add(new Item(ID, name, Pmobile, Refer_BY, PDate, Status, Middle_Name, Middle_Name, Middle_Name, Middle_Name, Middle_Name, Middle_Name));
                }
                 while (cursor.moveToNext()) ;
            }

            cursor.close();
            close();

        }
        catch (Exception e)
        {
            e.printStackTrace();
            close();
        }
            return prospectList;
    }


    /**
     * Both read methods fill this list and return this same instance to callers.
     */

    /**
     * Reads rows with Is_Customer='New' and Is_Deleted='N' into prospectList and returns that
     * field. Despite its name, the Is_Customer parameter is search text, not the column value,
     * which every query fixes to 'New'. Null or empty text means no text filter. PStatus picks one
     * status, or "All" for any.
     */
    public ArrayList<Item> readProspectNew(String Is_Customer, String PStatus) {

        Cursor cursor = null;
        // ReadData() runs before the try, so an exception it throws is not caught here and reaches
        // the caller.
        ReadData();

        try {
            // Null and empty search text lead to the same two queries, each ordered by ID
            // descending.
            if (Is_Customer != null) {

                // Empty text means no text filter. Otherwise the text is wrapped as '%' || ? ||
                // '%', which is a substring match. SQLite's LIKE ignores ASCII case, and a % or _
                // typed into the search text acts as a wildcard.
                if (Is_Customer.isEmpty()) {
                    // "All" is matched ignoring case and drops the status filter. Any other value
                    // is compared exactly by PStatus=?. A null PStatus throws here, inside the
                    // try, so the catch runs and the list comes back with no rows from this call.
                    if (!PStatus.equalsIgnoreCase("All")) {
                        // The CASE turns the two-digit month from strftime('%m') into a
                        // three-letter name. Each quoted name runs straight into the next WHEN or
                        // END with no space; SQLite accepts this because the closing quote ends
                        // the token. If CDate is not a value strftime can parse, PDate, PMonth and
                        // PYear come back NULL. For example, a CDate on the 7th of March gives
                        // PDate '07' and PMonth 'MAR'.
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
                        // With no status filter there is nothing to bind, so null is passed as
                        // selectionArgs.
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
                        // AND binds tighter than OR, so each of the five OR branches repeats
                        // Is_Deleted='N', Is_Customer='New' and PStatus=?. A branch without them
                        // would also match deleted rows, 'Existing' rows or other statuses. The
                        // ten arguments follow the placeholders in order: search text, then
                        // status, once per branch.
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
                                new String[]{Is_Customer, PStatus, Is_Customer, PStatus, Is_Customer, PStatus, Is_Customer, PStatus, Is_Customer, PStatus});
                    } else {
                        // The same precedence rule applies here: every OR branch carries its own
                        // Is_Deleted and Is_Customer tests. The search text is bound five times,
                        // once per LIKE, in placeholder order.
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
                                new String[]{Is_Customer, Is_Customer, Is_Customer, Is_Customer, Is_Customer});
                    }
                }
            } else {
                // These are the same queries as the empty-search branch: newest ID first, with an
                // optional status filter.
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

            // The do-while reads a row before its first moveToNext, so it runs only after
            // getCount() shows at least one row. With no rows, nothing is added.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {

                    // Column names read here, including the PDate, PMonth and PYear aliases, must
                    // match the select list. getColumnIndex returns -1 for a name the cursor
                    // lacks, so renaming an alias in only one place breaks the read.
                    String First_Name = cursor.getString(cursor.getColumnIndex("First_Name"));
                    String LastName = cursor.getString(cursor.getColumnIndex("Last_Name"));
                    // A NULL Last_Name is joined as the text "null", so First_Name 'A' gives "A
                    // null".
                    String name = First_Name + " " + LastName;
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String mobnumber = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    String Referred_By = cursor.getString(cursor.getColumnIndex("Referred_By"));
                    String ProspectDate = cursor.getString(cursor.getColumnIndex("PDate"));
                    String ProspectMonth = cursor.getString(cursor.getColumnIndex("PMonth"));
                    String ProspectYear = cursor.getString(cursor.getColumnIndex("PYear"));
                    // This builds day-MON-year: '07', 'MAR' and a four-digit year become "07-MAR-"
                    // followed by the year. A NULL part, such as one from an unparseable CDate, is
                    // joined as the text "null".
                    String date = ProspectDate + "-" + ProspectMonth + "-" + ProspectYear;
                    String pstatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                    Item person;
                    person = new Item(id, name, mobnumber, Referred_By, date, pstatus);
                    prospectList.add(person);
                } while (cursor.moveToNext());
            }
            cursor.close();
            // On success, close() runs only after the cursor has been closed.
            close();
        } catch (Exception ex) {
            // Any exception from a query or from the row loop lands here. Rows added before the
            // failure stay in the list.
            ex.printStackTrace();
            // close() is still called on the failure path.
            close();
        }

        // This returns the field itself, not a copy, so the caller and later calls work on one
        // list.
        return prospectList;


    }

    /**
     * Same contract as readProspectNew, but every query fixes Is_Customer='Existing'. The
     * Is_Customer parameter is search text; null or empty means no text filter. PStatus picks one
     * status, or "All" for any.
     */
    public ArrayList<Item> readProspectExist(String Is_Customer, String PStatus) {
        // ReadData() runs outside the try, so its exceptions reach the caller instead of the catch
        // below.
        ReadData();

        try {


            if (Is_Customer != null) {

                // Here each branch declares, closes and releases its own cursor before calling
                // close().
                if (Is_Customer.isEmpty()) {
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
                            Item person;
                            person = new Item(id, name, mobnumber, Referred_By, date, pstatus);
                            prospectList.add(person);
                        }
                        while (cursor.moveToNext());

                    }
                    cursor.close();
                    close();

                } else {
                    Cursor cursor = null;
                    // search text is matched against names, mobile number and e-mail
                    if (!PStatus.equalsIgnoreCase("All")) {
                        // AND binds tighter than OR, so each OR branch repeats Is_Deleted='N',
                        // Is_Customer='Existing' and PStatus=?. The argument array alternates
                        // search text and status in placeholder order, ten values in all.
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
                                new String[]{Is_Customer, PStatus, Is_Customer, PStatus, Is_Customer, PStatus, Is_Customer, PStatus, Is_Customer, PStatus});
                    } else {
                        // Each OR branch keeps its own Is_Deleted and Is_Customer tests, and the
                        // search text is bound once per LIKE, five times in all.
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
                                new String[]{Is_Customer, Is_Customer, Is_Customer, Is_Customer, Is_Customer});
                    }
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
                            Item person;
                            person = new Item(id, name, mobnumber, Referred_By, date, pstatus);
                            prospectList.add(person);
                        }
                        while (cursor.moveToNext());

                    }
                    cursor.close();
                    close();
                }

            } else {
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
                        Item person;
                        person = new Item(id, name, mobnumber, Referred_By, date, pstatus);
                        prospectList.add(person);
                    }
                    while (cursor.moveToNext());

                }
                cursor.close();
                close();
            }
        } catch (Exception ex) {
            // Rows added before the failure stay in the list, and close() still runs.
            ex.printStackTrace();
            close();
        }


        // This returns the same list instance that readProspectNew fills and returns.
        return prospectList;
    }


    /**
     * Reads prospect activity rows from the SQLite database mDb into Item objects, each combining
     * ProspectActivity fields with the name, number and status of the matching Prospect_Master row.
     */

    // READ PENDING PROSPECT ACTIVITY
    public ArrayList<Item> readProspectActivityPendingList(String search) {
        // Returns pending, non-deleted activities joined to their prospect. They are ordered by
        // the date of AActivity_Date, then by AHour and AMinute, earliest first. mDb is used only
        // after ReadData(), and close() runs on both the normal and the exception path.
        ReadData();
        try {
            String cr = "select ProspectActivity.ID as AId, Prospect_Master.First_Name as First_Name, Prospect_Master.Middle_Name as Middle_Name,"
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
            String cr1 = "select ProspectActivity.ID as AId, Prospect_Master.First_Name as First_Name, Prospect_Master.Middle_Name as Middle_Name,"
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
            String condition = "";
            String[] args = null;
            // A null search and an empty search both fall back to the unfiltered query cr, with no
            // bound arguments.
            if (search != null) {
                if (!search.isEmpty()) {
                    // In cr1, AND binds tighter than OR, so the Pending and Is_Deleted='N' tests
                    // are repeated inside each of the three OR branches. Removing them from any
                    // one branch lets deleted or non-pending rows match through that column.
                    condition = cr1;
                    // The same text fills all three placeholders, for First_Name, Last_Name and
                    // Mobile_Number in that order, so the array length must match the number of ?
                    // marks. SQLite LIKE ignores ASCII case, and a % or _ in the search text acts
                    // as a wildcard.
                    args = new String[]{search, search, search};
                } else {
                    condition = cr;
                }
            } else {
                condition = cr;
            }
            Cursor cursor = mDb.rawQuery(condition, args);
            if (cursor != null) {
                // The count check keeps moveToFirst and the do-while from reading a row out of an
                // empty result.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        // A null First_Name or Last_Name shows up as the text "null" in the joined
                        // name.
                        String name = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                        int caseId = cursor.getInt(cursor.getColumnIndex("AId"));
                        String mNo = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                        String cType = cursor.getString(cursor.getColumnIndex("Call_Type"));
                        // PDate, PMonth and PYear come from strftime on AActivity_Date, so a
                        // stored day 07 of month 03 gives "07-MAR-" followed by the four-digit
                        // year. If SQLite cannot parse the stored value, all three are null and
                        // Java concatenation produces "null-null-null".
                        String date = cursor.getString(cursor.getColumnIndex("PDate")) + "-" + cursor.getString(cursor.getColumnIndex("PMonth")) +
                            "-" + cursor.getString(cursor.getColumnIndex("PYear"));
                        String time = cursor.getString(cursor.getColumnIndex("Activity_time"));
                        String status = cursor.getString(cursor.getColumnIndex("PStatus"));
                        // PId is read with getString, so SQLite hands back the text form of the
                        // prospect ID.
                        String pId = cursor.getString(cursor.getColumnIndex("PId"));
                        String aType = cursor.getString(cursor.getColumnIndex("Activity_Type"));
                        String mName = cursor.getString(cursor.getColumnIndex("Middle_Name"));

                        // Rows go into the field prospectList, which neither method clears, and
                        // that same list object is returned. A later call on the same instance
                        // appends after the rows already there.
                        prospectList.add(new Item(caseId, name, mNo, cType, date, time, status, pId, aType, mName, mName));
                    }
                    while (cursor.moveToNext());
                }
            }
            cursor.close();
            close();
        } catch (Exception ex) {
            // On any exception the stack trace is printed and the list is still returned, holding
            // whatever rows were added before the failure.
            ex.printStackTrace();
            close();
        }
        return prospectList;

    }

    /**
     * Uses the same columns and row mapping as the pending list but drops the Act_Status filter,
     * so non-deleted activities of every status are returned.
     */
    public ArrayList<Item> readProspectAllActivity(String search) {
        ReadData();
        try {
            // Sorted newest first: the date of AActivity_Date descending, with AHour and AMinute
            // breaking ties between activities on the same day.
            String cr = "select ProspectActivity.ID as AId, Prospect_Master.First_Name as First_Name, Prospect_Master.Middle_Name as Middle_Name,"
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
            String cr1 = "select ProspectActivity.ID as AId, Prospect_Master.First_Name as First_Name, Prospect_Master.Middle_Name as Middle_Name,"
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
            String cr2 = "select ProspectActivity.ID as AId, Prospect_Master.First_Name as First_Name, Prospect_Master.Middle_Name as Middle_Name,"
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
            String condition = "";
            String[] args = null;
            // Null and empty search differ here. Null selects cr2, sorted oldest first, while an
            // empty string selects cr, sorted newest first.
            if (search != null) {
                if (!search.isEmpty()) {
                    // As in the pending query, every OR branch of cr1 carries its own
                    // Is_Deleted='N' test because AND binds tighter than OR.
                    condition = cr1;
                    args = new String[]{search, search, search};
                } else {
                    condition = cr;
                }
            } else {
                condition = cr2;
            }
            Cursor cursor = mDb.rawQuery(condition, args);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        String name = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                        int caseId = cursor.getInt(cursor.getColumnIndex("AId"));
                        String mNo = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                        String cType = cursor.getString(cursor.getColumnIndex("Call_Type"));
                        String date = cursor.getString(cursor.getColumnIndex("PDate")) + "-" + cursor.getString(cursor.getColumnIndex("PMonth")) +
                            "-" + cursor.getString(cursor.getColumnIndex("PYear"));
                        String time = cursor.getString(cursor.getColumnIndex("Activity_time"));
                        String status = cursor.getString(cursor.getColumnIndex("PStatus"));
                        String pId = cursor.getString(cursor.getColumnIndex("PId"));
                        String aType = cursor.getString(cursor.getColumnIndex("Activity_Type"));
                        String mName = cursor.getString(cursor.getColumnIndex("Middle_Name"));

                        prospectList.add(new Item(caseId, name, mNo, cType, date, time, status, pId, aType, mName, mName));
                    }
                    while (cursor.moveToNext());
                }
            }
            cursor.close();
            close();
        } catch (Exception ex) {
            ex.printStackTrace();
            close();
        }
        return prospectList;

    }


    /**
     * Reads and writes the prospect tables through mDb. Each public reader calls ReadData() before
     * querying and close() on both the normal and the exception path. Results are built from columns
     * looked up by name, so column order in the SELECT lists does not matter.
     */

    /**
     * These lists are fields, not locals. Every call to readProspectActivityCompleteList or
     * readProspectName appends to the same list, so a second call returns the earlier rows again
     * plus the new ones.
     */

    /**
     * A null type and an empty type both select activities with Act_Status 'Completed'. Any other
     * value is bound as the Act_Status to match. Soft-deleted rows (Is_Deleted other than 'N') are
     * always excluded. Rows come newest first by AActivity_Date, then by AHour and AMinute.
     */
    public ArrayList<Item> readProspectActivityCompleteList(String type) {
        ReadData();
        try {
            Cursor cursor;
            if (type != null) {
                if (type.isEmpty()) {
                    // PDate, PMonth and PYear are split out of AActivity_Date so the display date
                    // can be rebuilt in Java. The CASE maps the two-digit month to a three-letter
                    // name, for example '08' to 'AUG'.
                    cursor = mDb.rawQuery("select ProspectActivity.ID as AId, Prospect_Master.First_Name as First_Name, Prospect_Master.Last_Name as Last_Name, ProspectActivity.Call_Type as Call_Type, Prospect_Master.Mobile_Number  as Mobile_Number, Prospect_Master.PStatus as PStatus, ProspectActivity.Activity_time as Activity_time, ProspectActivity.AStatus as ActStatus, ProspectActivity.ActUp_Desc as ActDesc, Prospect_Master.ID as PID, strftime('%d',ProspectActivity.AActivity_Date)  as 'PDate',case when strftime('%m',ProspectActivity.AActivity_Date)='01' then 'JAN'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='02' then 'FEB'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='03' then 'MAR'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='04' then 'APR'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='05' then 'MAY'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='06' then 'JUN'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='07' then 'JUL'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='08' then 'AUG'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='09' then 'SEP'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='10' then 'OCT'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='11' then 'NOV'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='12' then 'DEC'end  as 'PMonth'," +
                            "strftime('%Y',ProspectActivity.AActivity_Date) as 'PYear'  from ProspectActivity join Prospect_Master on ProspectActivity.Prospect_Id=Prospect_Master.ID where ProspectActivity.Act_Status='Completed' and ProspectActivity.Is_Deleted='N' order by datetime(ProspectActivity.AActivity_Date) desc, ProspectActivity.AHour desc, ProspectActivity.AMinute desc ;", null);
                } else {
                    // The type is passed as a bound argument rather than concatenated into the
                    // SQL.
                    cursor = mDb.rawQuery("select ProspectActivity.ID as AId, Prospect_Master.First_Name as First_Name, Prospect_Master.Last_Name as Last_Name, ProspectActivity.Call_Type as Call_Type, Prospect_Master.Mobile_Number  as Mobile_Number, Prospect_Master.PStatus as PStatus, ProspectActivity.AStatus as ActStatus, ProspectActivity.ActUp_Desc as ActDesc, Prospect_Master.ID as PID, ProspectActivity.Activity_time as Activity_time, strftime('%d',ProspectActivity.AActivity_Date)  as 'PDate',case when strftime('%m',ProspectActivity.AActivity_Date)='01' then 'JAN'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='02' then 'FEB'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='03' then 'MAR'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='04' then 'APR'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='05' then 'MAY'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='06' then 'JUN'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='07' then 'JUL'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='08' then 'AUG'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='09' then 'SEP'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='10' then 'OCT'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='11' then 'NOV'" +
                            "when strftime('%m',ProspectActivity.AActivity_Date)='12' then 'DEC'end  as 'PMonth'," +
                            "strftime('%Y',ProspectActivity.AActivity_Date) as 'PYear'  from ProspectActivity join Prospect_Master on ProspectActivity.Prospect_Id=Prospect_Master.ID  where  ProspectActivity.Act_Status=? and ProspectActivity.Is_Deleted='N' order by datetime(ProspectActivity.AActivity_Date) desc, ProspectActivity.AHour desc, ProspectActivity.AMinute desc ;", new String[]{type});
                }
            } else {
                cursor = mDb.rawQuery("select ProspectActivity.ID as AId, Prospect_Master.First_Name as First_Name, Prospect_Master.Last_Name as Last_Name, ProspectActivity.Call_Type as Call_Type, Prospect_Master.Mobile_Number  as Mobile_Number, Prospect_Master.PStatus as PStatus, ProspectActivity.AStatus as ActStatus, ProspectActivity.ActUp_Desc as ActDesc, Prospect_Master.ID as PID, ProspectActivity.Activity_time as Activity_time, strftime('%d',ProspectActivity.AActivity_Date)  as 'PDate',case when strftime('%m',ProspectActivity.AActivity_Date)='01' then 'JAN'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='02' then 'FEB'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='03' then 'MAR'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='04' then 'APR'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='05' then 'MAY'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='06' then 'JUN'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='07' then 'JUL'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='08' then 'AUG'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='09' then 'SEP'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='10' then 'OCT'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='11' then 'NOV'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='12' then 'DEC'end  as 'PMonth'," +
                        "strftime('%Y',ProspectActivity.AActivity_Date) as 'PYear'  from ProspectActivity join Prospect_Master on ProspectActivity.Prospect_Id=Prospect_Master.ID where ProspectActivity.Act_Status='Completed' and ProspectActivity.Is_Deleted='N' order by datetime(ProspectActivity.AActivity_Date) desc, ProspectActivity.AHour desc, ProspectActivity.AMinute desc ;", null);

            }
            // A query with no rows skips the loop, and the list is returned unchanged.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String mAName = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int mID = cursor.getInt(cursor.getColumnIndex("AId"));
                    String mANumber = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    String mAType = cursor.getString(cursor.getColumnIndex("Call_Type"));
                    // This gives a date such as "07-AUG-" followed by the four-digit year. If
                    // AActivity_Date is not a date strftime can read, all three parts are null and
                    // Java concatenation yields "null-null-null".
                    String mADate = cursor.getString(cursor.getColumnIndex("PDate")) + "-" + cursor.getString(cursor.getColumnIndex("PMonth")) + "-" + cursor.getString(cursor.getColumnIndex("PYear"));
                    String mATime = cursor.getString(cursor.getColumnIndex("Activity_time"));
                    String mAStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                    String mActStatus = cursor.getString(cursor.getColumnIndex("ActStatus"));
                    String mPId = cursor.getString(cursor.getColumnIndex("PID"));
                    String mActDesc = cursor.getString(cursor.getColumnIndex("ActDesc"));
                    prospectList.add(new Item(mID, mAName, mANumber, mAType, mADate, mATime, mAStatus, mActStatus, mPId, mActDesc));
                } while (cursor.moveToNext());
            }
            // A null cursor throws here. The catch block still calls close() and returns whatever
            // the list already holds.
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return prospectList;

    }

    /**
     * Returns one CustomerDetails per Prospect_Master row, with no filter and no ordering. The
     * list is empty if there are no rows or the query fails.
     */
    public ArrayList<CustomerDetails> getprospect(String updateCode) {
        ArrayList<CustomerDetails> customerDetailsList = new ArrayList<>();
        ReadData();
        CustomerDetails cPD = new CustomerDetails();
        try {
            Cursor cursor = mDb.rawQuery("select * from Prospect_Master", null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String mFirstN = cursor.getString(cursor.getColumnIndex("First_Name"));
                    String mLastN = cursor.getString(cursor.getColumnIndex("Last_Name"));
                    String mDateBir = cursor.getString(cursor.getColumnIndex("Date_Of_Birth"));
                    String mDateAnni = cursor.getString(cursor.getColumnIndex("Date_Of_Marriage"));
                    String mMobNo = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    String mEmailId = cursor.getString(cursor.getColumnIndex("Email_Id"));
                    String mNotes = cursor.getString(cursor.getColumnIndex("Remarks"));
                    String mRefBy = cursor.getString(cursor.getColumnIndex("Referred_By"));
                    String mIsCust = cursor.getString(cursor.getColumnIndex("Is_Customer"));
                    String mStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                    String mBDate = cursor.getString(cursor.getColumnIndex("BDate"));
                    String mADate = cursor.getString(cursor.getColumnIndex("ADate"));
                    String mCDate = cursor.getString(cursor.getColumnIndex("CDate"));


                    customerDetailsList.add(new CustomerDetails(mFirstN, mLastN, mDateBir, mDateAnni, mMobNo, mEmailId, mRefBy, mNotes, mIsCust, mStatus, mBDate, mADate, mCDate));
                } while (cursor.moveToNext());
            }
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return customerDetailsList;
    }

    /**
     * Returns a CustomerDetails in every case. When no row has this ID, or the query throws, its
     * fields are left as the no-argument constructor set them, never null as a whole.
     */
    public CustomerDetails readProspect(String id) {
        CustomerDetails pDetails = new CustomerDetails();
        ReadData();
        try {
            // String.valueOf turns a null id into the text "null", which is then bound as the ID
            // to match.
            Cursor cursor = mDb.rawQuery("select * from Prospect_Master where ID=? order by ID desc;", new String[]{String.valueOf(id)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                pDetails.mFirstName = cursor.getString(cursor.getColumnIndex("First_Name"));
                pDetails.mMiddleName = cursor.getString(cursor.getColumnIndex("Middle_Name"));
                pDetails.mLastName = cursor.getString(cursor.getColumnIndex("Last_Name"));
                pDetails.mDOB = cursor.getString(cursor.getColumnIndex("Date_Of_Birth"));
                pDetails.mDOA = cursor.getString(cursor.getColumnIndex("Date_Of_Marriage"));
                pDetails.mMobile = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                pDetails.mEmail = cursor.getString(cursor.getColumnIndex("Email_Id"));
                pDetails.mRef = cursor.getString(cursor.getColumnIndex("Referred_By"));
                pDetails.mNotes = cursor.getString(cursor.getColumnIndex("Remarks"));
                pDetails.mIsCustomer = cursor.getString(cursor.getColumnIndex("Is_Customer"));
                pDetails.mStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                pDetails.mBDate = cursor.getString(cursor.getColumnIndex("BDate"));
                pDetails.mADate = cursor.getString(cursor.getColumnIndex("ADate"));
                pDetails.mCDate = cursor.getString(cursor.getColumnIndex("CDate"));

            }
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return pDetails;
    }

    /**
     * The id is a ProspectActivity.ID. The join adds the prospect's first and last name to the
     * activity fields. An activity whose Prospect_Id has no Prospect_Master row returns no row,
     * and the result stays blank.
     */
    public CustomerDetails readActivity(String id) {
        CustomerDetails pDetails = new CustomerDetails();
        ReadData();
        try {
            Cursor cursor = mDb.rawQuery("select First_Name,Last_Name, AActivity_Date, AHour, AMinute, Activity_Date, Activity_Description, ARemind, Activity_time, Activity_Type, ARHour, ARMinute, AReminder_Date, Call_Type, Prospect_Id, Reminder_Date, Reminder_Time  from ProspectActivity join Prospect_Master on Prospect_Id=Prospect_Master.ID where ProspectActivity.ID=?;", new String[]{String.valueOf(id)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                pDetails.mFirstName = cursor.getString(cursor.getColumnIndex("First_Name"));
                pDetails.mLastName = cursor.getString(cursor.getColumnIndex("Last_Name"));
                pDetails.mAADate = cursor.getString(cursor.getColumnIndex("AActivity_Date"));
                pDetails.mAHour = cursor.getString(cursor.getColumnIndex("AHour"));
                pDetails.mAMinute = cursor.getString(cursor.getColumnIndex("AMinute"));
                pDetails.mADate = cursor.getString(cursor.getColumnIndex("Activity_Date"));
                pDetails.mADesc = cursor.getString(cursor.getColumnIndex("Activity_Description"));
                pDetails.mARemindOn = cursor.getString(cursor.getColumnIndex("ARemind"));
                pDetails.mATime = cursor.getString(cursor.getColumnIndex("Activity_time"));
                pDetails.mAType = cursor.getString(cursor.getColumnIndex("Activity_Type"));
                pDetails.mARHour = cursor.getString(cursor.getColumnIndex("ARHour"));
                pDetails.mARminute = cursor.getString(cursor.getColumnIndex("ARMinute"));
                pDetails.mARADate = cursor.getString(cursor.getColumnIndex("AReminder_Date"));
                pDetails.mACall = cursor.getString(cursor.getColumnIndex("Call_Type"));
                pDetails.mAPID = cursor.getString(cursor.getColumnIndex("Prospect_Id"));
                pDetails.mARDate = cursor.getString(cursor.getColumnIndex("Reminder_Date"));
                pDetails.mARTime = cursor.getString(cursor.getColumnIndex("Reminder_Time"));
            }
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return pDetails;
    }

    /**
     * Builds spinner entries ordered by First_Name. A "Select Name" entry with id "0" is added
     * first, even when the table is empty or the query returns nothing.
     */
    public ArrayList<SpinnerModel> readProspectName() {
        ReadData();
        try {
            Cursor cursor = mDb.rawQuery("select ID,First_Name,Last_Name from Prospect_Master order by First_Name;", null);
            // Added after the query succeeds, so a rawQuery exception leaves the list without this
            // entry.
            mProspectName.add(new SpinnerModel("Select Name", "0", ""));
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String mN = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    String mID = cursor.getString(cursor.getColumnIndex("ID"));
                    mProspectName.add(new SpinnerModel(mN, mID, ""));
                } while (cursor.moveToNext());
            }
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return mProspectName;
    }

    /**
     * Does not call ReadData() or close(), so mDb is used as it stands.
     */
    public int loadActId() {
        int ouValue;
        // max() always returns one row, NULL on an empty table. getInt reads NULL as 0, so an
        // empty table gives 1, and a largest ID of 41 gives 42.
        Cursor cursor = mDb.rawQuery("select max(ID) as MaxID from ProspectActivity;", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            ouValue = cursor.getInt(cursor.getColumnIndex("MaxID")) + 1;
        } else {
            ouValue = 1;
        }
        cursor.close();
        return ouValue;
    }

    /**
     * Updates the ProspectActivity row with this ID if it exists, otherwise inserts a new one.
     * Returns "Update" or "Save", or "" if anything throws, including an exception from
     * saveProspectActivity.
     */
    public String saveandUpdateProspectActivity(String id, String prospectId, String actDate, String aDate, String atime, String atype, String callTo, String desc, String isReminder, String remindDate, String aREmindDate, String remindTime, String hour, String minute, String remindHour, String remindMinute, String entryFrom) {
        String msg = "";
        ReadData();
        try {
            Cursor cursor = mDb.rawQuery("select * from ProspectActivity" +
                    " where ID=?", new String[]{String.valueOf(id)});
            if (cursor != null && cursor.getCount() > 0) {
                ContentValues prospectContentUpdate = new ContentValues();
                prospectContentUpdate.put("Prospect_Id", prospectId);
                prospectContentUpdate.put("Activity_Date", actDate);
                prospectContentUpdate.put("AActivity_Date", aDate);
                prospectContentUpdate.put("Activity_time", atime);
                prospectContentUpdate.put("Activity_Type", atype);
                prospectContentUpdate.put("Call_Type", callTo);
                prospectContentUpdate.put("Activity_Description", desc);
                prospectContentUpdate.put("ARemind", isReminder);
                prospectContentUpdate.put("Reminder_Date", remindDate);
                prospectContentUpdate.put("AReminder_Date", aREmindDate);
                prospectContentUpdate.put("Reminder_Time", remindTime);
                prospectContentUpdate.put("Customer_id", FirstStatupActivity.CUSTOMER_ID_GLOBLE);
                prospectContentUpdate.put("AHour", hour);
                prospectContentUpdate.put("AMinute", minute);
                prospectContentUpdate.put("ARHour", remindHour);
                prospectContentUpdate.put("ARMinute", remindMinute);
                // An update always sets Is_Deleted back to 'N'. Act_Status is not in this set, so
                // an existing row keeps its status.
                prospectContentUpdate.put("Is_Deleted", "N");
                prospectContentUpdate.put("Efrom", entryFrom);
                mDb.update("ProspectActivity", prospectContentUpdate, "ID=?", new String[]{id});
                msg = "Update";
            } else {
                // This runs before close() below, because saveProspectActivity uses mDb without
                // calling ReadData() itself.
                saveProspectActivity(id, prospectId, actDate, aDate, atime, atype, callTo, desc, isReminder, remindDate, aREmindDate, remindTime, hour, minute, remindHour, remindMinute, entryFrom);
                msg = "Save";
            }
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return msg;
    }

    /**
     * Inserts with the caller's ID. New rows always start with Act_Status 'Pending' and Is_Deleted
     * 'N'. Entry_Date is the device's current local time, formatted like 2000-01-31 13:05:09.
     */
    public void saveProspectActivity(String id, String prospectId, String actDate, String aDate, String atime, String type, String callTo, String desc, String isReminder, String remindDate, String aREmindDate, String remindTime, String hour, String minute, String remindHour, String remindMinute, String entryFrom) throws ParseException {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ContentValues prospecContent = new ContentValues();
        prospecContent.put("ID", id);
        prospecContent.put("Prospect_Id", prospectId);
        prospecContent.put("Activity_Date", actDate);
        prospecContent.put("AActivity_Date", aDate);
        prospecContent.put("Activity_time", atime);
        prospecContent.put("Activity_Type", type);
        prospecContent.put("Call_Type", callTo);
        prospecContent.put("Activity_Description", desc);
        prospecContent.put("ARemind", isReminder);
        prospecContent.put("Reminder_Date", remindDate);
        prospecContent.put("AReminder_Date", aREmindDate);
        prospecContent.put("Reminder_Time", remindTime);
        prospecContent.put("Customer_id", FirstStatupActivity.CUSTOMER_ID_GLOBLE);
        prospecContent.put("AHour", hour);
        prospecContent.put("AMinute", minute);
        prospecContent.put("ARHour", remindHour);
        prospecContent.put("ARMinute", remindMinute);
        prospecContent.put("Act_Status", "Pending");
        prospecContent.put("Is_Deleted", "N");
        prospecContent.put("Efrom", entryFrom);
        prospecContent.put("Entry_Date", sdf.format(cal.getTime()));
        mDb.insert("ProspectActivity", null, prospecContent);
    }

    /**
     * Applies the old-to-new ID pairs returned by the server. Masters are remapped first, then
     * activities, then log entries. The result is "Success" if at least one row in any list was
     * found, and "Failed" if none were or all lists are empty. A null list throws on iteration.
     */
    public String updateAppToWebResponseData(List<PMSMasterSyncAppToWebResponse.DataBean> dataBeanList, List<PMSMasterSyncAppToWebResponse.Data1Bean> data1BeanList, List<PMSMasterSyncAppToWebResponse.Data2Bean> data2BeanList) {
        String msg = "Failed";
        for (PMSMasterSyncAppToWebResponse.DataBean dataBean : dataBeanList) {
            if (updateEfromFlagProspectMaster(dataBean.getOldId(), dataBean.getNewId())) {
                Log.e("PMS_DB", "Master App To Web Update " + dataBean.getOldId() + " -- " + dataBean.getNewId());
                msg = "Success";
            }
        }

        for (PMSMasterSyncAppToWebResponse.Data1Bean data1Bean : data1BeanList) {
            // The activity's Prospect_Id is taken from the response, not carried over from the
            // local row. Remapping a master's ID does not touch the activities that point to it.
            if (updateEfromFlagProspectActivity(data1Bean.getOldId(), data1Bean.getNewId(), data1Bean.getProspect_id())) {
                Log.e("PMS_DB", "Activity App To Web Update " + data1Bean.getOldId() + " -- " + data1Bean.getNewId());
                msg = "Success";
            }
        }

        for (PMSMasterSyncAppToWebResponse.Data2Bean data2Bean : data2BeanList) {
            if (updateEfromFlagProspectActivityLog(data2Bean.getOldId(), data2Bean.getNewId(), data2Bean.getProspect_id())) {
                Log.e("PMS_DB", "Activity Log App To Web Update " + data2Bean.getOldId() + " -- " + data2Bean.getNewId() + " -- " + data2Bean.getProspect_id());
                msg = "Success";
            }
        }

        return msg;
    }

    /**
     * Renames a Prospect_Master primary key from id to newId and sets Efrom to "A". Returns false
     * when no row has this id or the update throws. If the update fails after the row was found,
     * the exception is caught and false is returned.
     */
    public boolean updateEfromFlagProspectMaster(String id, String newId) {
        boolean msg = false;
        ReadData();
        try {
            Cursor cursor = mDb.rawQuery("select * from Prospect_Master" +
                    " where ID=?", new String[]{String.valueOf(id)});
            if (cursor != null && cursor.getCount() > 0) {
                ContentValues prospectContentUpdate = new ContentValues();
                prospectContentUpdate.put("Efrom", "A");
                // If newId is already used by another row, the update throws on the primary key.
                // The catch block then returns false.
                prospectContentUpdate.put("ID", newId);
                mDb.update("Prospect_Master", prospectContentUpdate, "ID=?", new String[]{id});
                msg = true;
            }
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return msg;
    }

    /**
     * Renames a ProspectActivity ID from id to newId, sets its Prospect_Id to the server's value,
     * and sets Efrom to "A". Returns true only when a row with the old id existed and no exception
     * occurred.
     */
    public boolean updateEfromFlagProspectActivity(String id, String newId, String prospectId) {
        boolean msg = false;
        ReadData();
        try {
            Cursor cursor = mDb.rawQuery("select * from ProspectActivity" +
                    " where ID=?", new String[]{String.valueOf(id)});
            if (cursor != null && cursor.getCount() > 0) {
                ContentValues prospectContentUpdate = new ContentValues();
                prospectContentUpdate.put("ID", newId);
                prospectContentUpdate.put("Prospect_Id", prospectId);
                prospectContentUpdate.put("Efrom", "A");

                mDb.update("ProspectActivity", prospectContentUpdate, "ID=?", new String[]{id});
                msg = true;
            }
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return msg;
    }

    /**
     * Returns true when a Prospect_ActivityLog row with this Id exists and the following update
     * does not throw.
     */
    public boolean updateEfromFlagProspectActivityLog(String id, String newId, String prospectId) {
        boolean msg = false;
        ReadData();
        try {
            Cursor cursor = mDb.rawQuery("select * from Prospect_ActivityLog" +
                    " where Id=?", new String[]{String.valueOf(id)});
            if (cursor != null && cursor.getCount() > 0) {
                ContentValues prospectContentUpdate = new ContentValues();
                prospectContentUpdate.put("Id", newId);
                prospectContentUpdate.put("Prospect_Id", prospectId);
                prospectContentUpdate.put("Efrom", "A");
                mDb.update("Prospect_ActivityLog", prospectContentUpdate, "Id=?", new String[]{id});
                msg = true;
            }
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return msg;
    }


    /**
     * Writes prospect, activity and activity-log records received from the server into the local
     * SQLite tables held in mDb.
     */

    /**
     * Applies one web-to-app sync batch in three passes: prospects, then activities, then
     * activity-log rows. The return is "Failed" only when all three lists are empty. One processed
     * record of any kind gives "Success", and the results of the save calls are not checked. A
     * null list throws NullPointerException.
     */
    public String updateWebToAppResponseData(List<PMSMasterSyncWebToAppResponse.DataBean> master_data,
                                             List<PMSMasterSyncWebToAppResponse.Data1Bean> activity_data,
                                             List<PMSMasterSyncWebToAppResponse.Data2Bean>activityLog_data){
        String ret1="Failed",
                MonthM="",
                MonthAm="",
                YearM="",
                YearAm="";

        // Month and year are reset on every record so an empty date never reuses the values from
        // the previous record.
        for (PMSMasterSyncWebToAppResponse.DataBean d: master_data) {

            if(d.getDate_of_birth()!=null && !d.getDate_of_birth().equalsIgnoreCase("")){
                // The date is expected in a fixed dd?MM?yyyy layout, e.g. "25-03-1990" gives month
                // "03" and year "1990". A non-empty value shorter than 10 characters throws
                // StringIndexOutOfBoundsException, and nothing here catches it, so the rest of the
                // batch is skipped.
                MonthM = d.getDate_of_birth().substring(3, 5);
                YearM = d.getDate_of_birth().substring(6,10);
            }else{
                MonthM = "";
                YearM = "";
            }

            if(d.getDate_of_marriage()!=null && !d.getDate_of_marriage().equalsIgnoreCase("")){
                MonthAm = d.getDate_of_marriage().substring(3, 5);
                YearAm = d.getDate_of_marriage().substring(6,10);
            }else{
                MonthAm = "";
                YearAm = "";
            }

            // The ninth argument is always an empty string, and every record is tagged with entry
            // source "A".
            saveAndUpdateProspectMaster(String.valueOf(d.getId()),
                    d.getFirst_name(),d.getLast_name(),d.getDate_of_birth(),d.getDate_of_marriage(),
                    d.getMobile_number(),d.getEmail_id(),d.getReferred_by(),"",d.getIs_customer(),d.getPstatus(),
                    d.getBdate(),MonthM,YearM,d.getAdate(),MonthAm,YearAm,d.getCdate(),"A",d.getMiddle_name());

            Log.e("PMS_DB","Master Web To App Update "+d.getId()+" -- "+d.getMobile_number());
            ret1="Success";
        }

        for (PMSMasterSyncWebToAppResponse.Data1Bean d: activity_data) {

            saveandUpdateProspectActivity(String.valueOf(d.getId()),String.valueOf(d.getProspect_id()),
                    d.getActivity_date(),d.getAactivity_date(),d.getActivity_time(),d.getActivity_type(),
                    d.getCall_type(),d.getActup_desc(),d.getAremind(),d.getReminder_date(),d.getAreminder_date(),
                    d.getReminder_time(),d.getAhour(),d.getAminute(),d.getArhour(),
                    d.getArminute(),"A");

            Log.e("PMS_DB","Activity Web To App Update "+d.getId()+" -- "+d.getProspect_id());
            ret1="Success";
        }

        for (PMSMasterSyncWebToAppResponse.Data2Bean d: activityLog_data) {

            saveandUpdateProspectActivityStatus(String.valueOf(d.getId()),
                    d.getAstatus(),d.getAct_status(),d.getActup_desc(),d.getActivity_date(),d.getAactivity_date(),
                    d.getActivity_time(),d.getAremind(),d.getReminder_date(),d.getAreminder_date(),d.getReminder_time(),
                    d.getAhour(),d.getAminute(),d.getArhour(),d.getArminute());

            Log.e("PMS_DB","Activity Log Web To App Update "+d.getId()+" -- "+d.getActivity_id()+" -- "+d.getProspect_id());
            ret1="Success";
        }
        return ret1;
    }

    /**
     * Same three-pass flow and return rule as updateWebToAppResponseData, fed from a restore
     * response.
     */
    public String insertRestoreResponseData(List<PMSMasterRestoreResponse.DataBean> master_data,
                                             List<PMSMasterRestoreResponse.Data1Bean> activity_data,
                                             List<PMSMasterRestoreResponse.Data2Bean>activityLog_data){
        String ret1="Failed",
                MonthM="",
                MonthAm="",
                YearM="",
                YearAm="";

        for (PMSMasterRestoreResponse.DataBean d: master_data) {

            if(d.getDate_of_birth()!=null && !d.getDate_of_birth().equalsIgnoreCase("")){
                MonthM = d.getDate_of_birth().substring(3, 5);
                YearM = d.getDate_of_birth().substring(6,10);
            }else{
                MonthM = "";
                YearM = "";
            }

            if(d.getDate_of_marriage()!=null && !d.getDate_of_marriage().equalsIgnoreCase("")){
                MonthAm = d.getDate_of_marriage().substring(3, 5);
                YearAm = d.getDate_of_marriage().substring(6,10);
            }else{
                MonthAm = "";
                YearAm = "";
            }

            saveAndUpdateProspectMaster(String.valueOf(d.getId()),
                    d.getFirst_name(),d.getLast_name(),d.getDate_of_birth(),d.getDate_of_marriage(),
                    d.getMobile_number(),d.getEmail_id(),d.getReferred_by(),"",d.getIs_customer(),d.getPstatus(),
                    d.getBdate(),MonthM,YearM,d.getAdate(),MonthAm,YearAm,d.getCdate(),"A",d.getMiddle_name());

            Log.e("PMS_DB","Master Restore insert "+d.getId()+" -- "+d.getMobile_number()+d.getFirst_name()+"   "+d.getDate_of_birth());
            ret1="Success";
        }

        for (PMSMasterRestoreResponse.Data1Bean d: activity_data) {

            saveandUpdateProspectActivity(String.valueOf(d.getId()),String.valueOf(d.getProspect_id()),
                    d.getActivity_date(),d.getAactivity_date(),d.getActivity_time(),d.getActivity_type(),
                    d.getCall_type(),d.getActup_desc(),d.getAremind(),d.getReminder_date(),d.getAreminder_date(),
                    d.getReminder_time(),String.valueOf(d.getAhour()),String.valueOf(d.getAminute()),String.valueOf(d.getArhour()),
                    String.valueOf(d.getArminute()),"A");

            Log.e("PMS_DB","Activity Restore insert "+d.getId()+" -- "+d.getProspect_id());
            ret1="Success";
        }

        for (PMSMasterRestoreResponse.Data2Bean d: activityLog_data) {

            saveandUpdateProspectActivityStatus(String.valueOf(d.getId()),
                    d.getAstatus(),d.getAct_status(),d.getActup_desc(),d.getActivity_date(),d.getAactivity_date(),
                    d.getActivity_time(),d.getAremind(),d.getReminder_date(),d.getAreminder_date(),d.getReminder_time(),
                    d.getAhour(),d.getAminute(),d.getArhour(),d.getArminute());

            Log.e("PMS_DB","Activity Log Restore insert "+d.getId()+" -- "+d.getActivity_id()+" -- "+d.getProspect_id());
            ret1="Success";
        }
        return ret1;
    }

    /**
     * Same three-pass flow and return rule again, for the SQL-to-PG restore response, whose
     * getters use different capitalisation.
     */
    public String insertPmsSqlToPgRestoreResponseData(List<PMSSQLToPGResponse.DataBean> master_data,
                                            List<PMSSQLToPGResponse.Data1Bean> activity_data,
                                            List<PMSSQLToPGResponse.Data2Bean>activityLog_data){
        String ret1="Failed",
                MonthM="",
                MonthAm="",
                YearM="",
                YearAm="";

        for (PMSSQLToPGResponse.DataBean d: master_data) {

            if(d.getDate_Of_Birth()!=null && !d.getDate_Of_Birth().equalsIgnoreCase("")){
                MonthM = d.getDate_Of_Birth().substring(3, 5);
                YearM = d.getDate_Of_Birth().substring(6,10);
            }else{
                MonthM = "";
                YearM = "";
            }

            if(d.getDate_Of_Marriage()!=null && !d.getDate_Of_Marriage().equalsIgnoreCase("")){
                MonthAm = d.getDate_Of_Marriage().substring(3, 5);
                YearAm = d.getDate_Of_Marriage().substring(6,10);
            }else{
                MonthAm = "";
                YearAm = "";
            }

            saveAndUpdateProspectMaster(String.valueOf(d.getID()),
                    d.getFirst_Name(),d.getLast_Name(),d.getDate_Of_Birth(),d.getDate_Of_Marriage(),
                    d.getMobile_Number(),d.getEmail_Id(),d.getReferred_By(),"",d.getIs_Customer(),d.getPStatus(),
                    d.getBDate(),MonthM,YearM,d.getADate(),MonthAm,YearAm,d.getCDate(),"A",d.getMiddle_Name());

            Log.e("PMS_DB","Master Sql To Pg Restore insert "+d.getID()+" -- "+d.getMobile_Number());
            ret1="Success";
        }

        for (PMSSQLToPGResponse.Data1Bean d: activity_data) {

            saveandUpdateProspectActivity(String.valueOf(d.getID()),String.valueOf(d.getProspect_Id()),
                    d.getActivity_Date(),d.getAActivity_Date(),d.getActivity_time(),d.getActivity_Type(),
                    d.getCall_Type(),d.getActUp_Desc(),d.getARemind(),d.getReminder_Date(),d.getAReminder_Date(),
                    d.getReminder_Time(),String.valueOf(d.getAHour()),String.valueOf(d.getAMinute()),String.valueOf(d.getARHour()),
                    String.valueOf(d.getARMinute()),"A");

            Log.e("PMS_DB","Activity Sql To Pg Restore insert "+d.getID()+" -- "+d.getProspect_Id());
            ret1="Success";
        }

        for (PMSSQLToPGResponse.Data2Bean d: activityLog_data) {

            saveandUpdateProspectActivityStatus(String.valueOf(d.getId()),
                    d.getAStatus(),d.getAct_Status(),d.getActUp_Desc(),d.getActivity_Date(),d.getAActivity_Date(),
                    d.getActivity_time(),d.getARemind(),d.getReminder_Date(),d.getAReminder_Date(),d.getReminder_Time(),
                    String.valueOf(d.getAHour()),String.valueOf(d.getAMinute()),String.valueOf(d.getARHour()),String.valueOf(d.getARMinute()));

            Log.e("PMS_DB","Activity Log Sql To Pg Restore insert "+d.getId()+" -- "+d.getActivity_Id()+" -- "+d.getProspect_Id());
            ret1="Success";
        }
        return ret1;
    }


    /**
     * Returns the next free Prospect_ActivityLog Id as MAX(Id) + 1. On an empty table MAX returns
     * NULL, which getInt reads as 0, so the result is 1. Two callers that read before either
     * inserts will get the same Id.
     */
    public int loadActLogId(){
        int response = 1;
        String last="select max(Id) as MaxID from Prospect_ActivityLog;";
        Cursor c=mDb.rawQuery(last, null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            int maxId = c.getInt(c.getColumnIndex("MaxID")) + 1;
            response=maxId;
        }
        c.close();
        return response;
    }

    /**
     * Updates the status of one ProspectActivity row. Returns "Update" when a row with ID exists.
     * Returns "" when no row exists or when any exception occurs. A null Act_status throws at
     * equalsIgnoreCase, is caught, and also gives "".
     */
    public String saveandUpdateProspectActivityStatus(String ID,String AStatus,String Act_status,String ActUpDesc,String ActivityDate,String AActivityDate,
                                                     String ActivityTime, String ARemind,String ReminderDate,String AReminderDate,String ReminderTime,
                                                     String AHour,String AMinute,String ARHour,String ARMinute) {
        String response="";
        Cursor cursor = null,cursor2=null;
        ContentValues initial = new ContentValues(),
                        initialLog = new ContentValues();

        // ReadData() runs before any mDb query. close() is reached on both the normal path and the
        // exception path.
        ReadData();

        try {

            cursor = mDb.rawQuery("select * from ProspectActivity where ID=?", new String[]{ID});
            if (cursor != null && cursor.getCount() > 0) {

                initial.put("AStatus", AStatus);
                // This value is overwritten below, because ContentValues.put replaces the key:
                // with "Pending" when postponing, or with Act_status again otherwise.
                initial.put("Act_Status", Act_status);
                initial.put("ActUp_Desc", ActUpDesc);

                // Only a postponement changes the schedule. Any other status updates just the
                // status fields, the description and Efrom.
                if(Act_status.equalsIgnoreCase("Postponed")){

                    // keep a copy of the current activity row in the log before it is rescheduled
                    cursor2 = mDb.rawQuery("select * from ProspectActivity where ID=?", new String[]{ID});
                // The log insert has to come before the update below, because it copies the
                // schedule values the update is about to overwrite.
                if (cursor2 != null && cursor2.getCount() > 0) {
                    // The log row takes its Id from MAX(Id) + 1, not from an autoincrement.
                    String logId = String.valueOf(loadActLogId());
                    cursor2.moveToFirst();
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    initialLog.put("Id", logId);
                    initialLog.put("Activity_Id", cursor2.getInt(cursor2.getColumnIndex("ID")));
                    initialLog.put("Prospect_Id", cursor2.getInt(cursor2.getColumnIndex("Prospect_Id")));
                    initialLog.put("Activity_Date", cursor2.getString(cursor2.getColumnIndex("Activity_Date")));
                    initialLog.put("AActivity_Date", cursor2.getString(cursor2.getColumnIndex("AActivity_Date")));
                    initialLog.put("Activity_time", cursor2.getString(cursor2.getColumnIndex("Activity_time")));
                    initialLog.put("Activity_Type", cursor2.getString(cursor2.getColumnIndex("Activity_Type")));
                    initialLog.put("Call_Type", cursor2.getString(cursor2.getColumnIndex("Call_Type")));
                    initialLog.put("Activity_Description", cursor2.getString(cursor2.getColumnIndex("Activity_Description")));
                    initialLog.put("ARemind", cursor2.getString(cursor2.getColumnIndex("ARemind")));
                    initialLog.put("Reminder_Date", cursor2.getString(cursor2.getColumnIndex("Reminder_Date")));
                    initialLog.put("AReminder_Date", cursor2.getString(cursor2.getColumnIndex("AReminder_Date")));
                    initialLog.put("Reminder_Time", cursor2.getString(cursor2.getColumnIndex("Reminder_Time")));
                    initialLog.put("Customer_id", cursor2.getInt(cursor2.getColumnIndex("Customer_id")));

                    initialLog.put("AHour", cursor2.getInt(cursor2.getColumnIndex("AHour")));
                    initialLog.put("AMinute", cursor2.getInt(cursor2.getColumnIndex("AMinute")));
                    initialLog.put("ARHour", cursor2.getInt(cursor2.getColumnIndex("ARHour")));
                    initialLog.put("ARMinute", cursor2.getInt(cursor2.getColumnIndex("ARMinute")));
                    initialLog.put("Act_Status", cursor2.getString(cursor2.getColumnIndex("Act_Status")));
                    // Entry_Date is copied from the original row, while Log_Date records when the
                    // row was archived, in device local time.
                    initialLog.put("Entry_Date", cursor2.getString(cursor2.getColumnIndex("Entry_Date")));
                    initialLog.put("Log_Date", df.format(cal.getTime()));
                    initialLog.put("Is_Deleted", "N");
                    initialLog.put("Efrom", "T");
                    mDb.insert("Prospect_ActivityLog", null, initialLog);

                    cursor2.close();
                }

                initial.put("Activity_Date", ActivityDate);
                initial.put("AActivity_Date", AActivityDate);
                initial.put("Activity_time", ActivityTime);
                initial.put("ARemind", ARemind);
                initial.put("Reminder_Date", ReminderDate);
                initial.put("AReminder_Date", AReminderDate);
                initial.put("Reminder_Time", ReminderTime);
                // A postponed activity is reassigned to the current global customer id.
                initial.put("Customer_id",FirstStatupActivity.CUSTOMER_ID_GLOBLE);

                initial.put("AHour",AHour);
                initial.put("AMinute",AMinute);
                initial.put("ARHour",ARHour);
                initial.put("ARMinute",ARMinute);
                // After a postponement the activity goes back to "Pending", whatever status the
                // caller passed.
                initial.put("Act_Status","Pending");

                initial.put("Is_Deleted","N");
                initial.put("Efrom","T");
            }else{
                    initial.put("Act_Status",Act_status);
                    initial.put("Efrom","A");
            }

                // The update only runs when the ID was found. An unknown ID changes nothing and
                // returns "".
                mDb.update("ProspectActivity", initial, "ID=?", new String[]{ID});
                response = "Update";

            }
            cursor.close();
            close();
        }catch (Exception e){
            e.printStackTrace();
            response = "";
            close();
        }
        return response;
    }


    /**
     * Reads prospect activity rows from SQLite and turns each row into an Item for list display.
     */

    /**
     * Both read methods append to this one list and return the same instance.
     */

    //Prospect Module
    public ArrayList<Item> readProspectTodaysList(String spinnerItem) {
        // ReadData() is called before any query, and close() is reached on both the normal and the
        // exception path.
        ReadData();
        try {

            Cursor mCursor = null;
            String query = null;
            // A null or empty filter selects the unfiltered query. Any other text is matched as a
            // prefix of first name, last name or mobile number, and a row is kept if any one of
            // the three matches.
            if (spinnerItem != null && spinnerItem.length() > 0) {
                // In SQL, AND binds tighter than OR, so the WHERE clause is three OR-ed groups.
                // Each group repeats the date, status and deleted filters so that no single match
                // can bring in rows from other days. The CASE turns the two-digit month into a
                // three-letter name, so '06' gives 'JUN'; any other value gives NULL. Today is
                // matched on the day, month and year of AActivity_Date against the device's local
                // time, via the 'localtime' modifier.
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
                // The same filter is bound once for each of the three ? placeholders, in order.
                // Because it is bound, it never becomes SQL text, but % and _ inside it still act
                // as LIKE wildcards. LIKE also ignores case for ASCII letters.
                mCursor = mDb.rawQuery(query, new String[]{spinnerItem, spinnerItem, spinnerItem});
            } else {
                // Selects the same columns as the filtered query, with a single condition group.
                // Rows are ordered by AHour then AMinute only, since they all share one day.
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

                mCursor = mDb.rawQuery(query, null);
            }
            // The do-while reads a row before it tests, so the cursor must hold at least one row
            // and be moved to the first one before the loop starts.
            if (mCursor != null && mCursor.getCount() > 0) {

                mCursor.moveToFirst();

                do {

                    // Columns are looked up by their SELECT aliases, so renaming an alias in the
                    // query makes getColumnIndex return -1 here. A NULL name part comes back as
                    // null and is joined as the text "null".
                    String name = mCursor.getString(mCursor.getColumnIndex("First_Name")) + " " + mCursor.getString(mCursor.getColumnIndex("Last_Name"));
                    int id = mCursor.getInt(mCursor.getColumnIndex("ID"));
                    String mobile = mCursor.getString(mCursor.getColumnIndex("Mobile_Number"));
                    String calltype = mCursor.getString(mCursor.getColumnIndex("Call_Type"));
                    // Builds day-month-year from the derived columns. For example, PDate '07' and
                    // PMonth 'JUN' give "07-JUN-" followed by the year.
                    String date = mCursor.getString(mCursor.getColumnIndex("PDate")) + "-" + mCursor.getString(mCursor.getColumnIndex("PMonth")) + "-" + mCursor.getString(mCursor.getColumnIndex("PYear"));
                    String time = mCursor.getString(mCursor.getColumnIndex("Activity_time"));
                    String status = mCursor.getString(mCursor.getColumnIndex("PStatus"));

                    prospectList.add(new Item(id, name, mobile, calltype, date, time, status));

                } while (mCursor.moveToNext());
            }

            mCursor.close();
            close();
        } catch (Exception e) {
            // On any failure the list is still returned, holding whatever rows were added before
            // the exception.
            e.printStackTrace();
            close();
        }
        return prospectList;
    }

    //Prospect Module
    public ArrayList<Item> readProspectNextList(String spinnerItem) {
        ReadData();
        try {
            Cursor mCursor = null;
            String query = null;
            if (spinnerItem != null && spinnerItem.length() > 0) {
                // date('now') has no 'localtime' modifier, so the window is computed in UTC.
                // BETWEEN is inclusive, so the window is today plus the six following days, seven
                // calendar days in all. As in the today query, each OR group repeats the window,
                // status and deleted filters.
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
                // There is one binding per ? placeholder, in order: first name, last name, mobile
                // number prefix.
                mCursor = mDb.rawQuery(query, new String[]{spinnerItem, spinnerItem, spinnerItem});
            } else {
                // Uses the same seven-day window with no name or number filter. Ordering by date
                // first keeps the days in sequence before hour and minute are compared.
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
            // At least one row is required before moveToFirst and the do-while, which reads a row
            // before it tests.
            if (mCursor != null && mCursor.getCount() > 0) {

                mCursor.moveToFirst();

                do {
                    String name = mCursor.getString(mCursor.getColumnIndex("First_Name")) + " " + mCursor.getString(mCursor.getColumnIndex("Last_Name"));
                    int id = mCursor.getInt(mCursor.getColumnIndex("ID"));
                    String mobile = mCursor.getString(mCursor.getColumnIndex("Mobile_Number"));
                    String calltype = mCursor.getString(mCursor.getColumnIndex("Call_Type"));
                    String date = mCursor.getString(mCursor.getColumnIndex("PDate")) + "-" + mCursor.getString(mCursor.getColumnIndex("PMonth")) + "-" + mCursor.getString(mCursor.getColumnIndex("PYear"));
                    String time = mCursor.getString(mCursor.getColumnIndex("Activity_time"));
                    String status = mCursor.getString(mCursor.getColumnIndex("PStatus"));

                    prospectList.add(new Item(id, name, mobile, calltype, date, time, status));

                } while (mCursor.moveToNext());
            }
            mCursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return prospectList;
    }


    /**
     * This list is never cleared, so every call appends to the rows left by earlier calls on the
     * same instance. The three birthday readers depend on this to build one list in section order.
     */

    /**
     * Appends the "Belated" header and prospects whose birthday day and month equal two days
     * before today, skipping rows marked deleted or with an empty BDate. The Calendar argument is
     * overwritten.
     */
    public ArrayList<Item> readProspectBirthdayLessTowDate(Calendar myCalendarTwo, String text) {

        // This is a section header row; id 0 and empty fields set it apart from prospect rows.
        Item obj = new Item(0, "Belated", "", "", "", "");
        prospectList.add(obj);

        myCalendarTwo.setTime(new Date());
        // Subtracting days rolls over month and year, so on the first of a month the target falls
        // two days into the previous month. Only day and month are matched afterwards, so a year
        // change has no effect.
        myCalendarTwo.add(Calendar.DAY_OF_MONTH, -2);
        // Locale.US keeps the digits ASCII so SQLite's date() can parse the yyyy-MM-dd string. The
        // string is spliced into the SQL text and holds only digits and dashes.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendarTwo.getTime());
        // ReadData() runs before each query and close() after it, on both the success and the
        // failure path.
        ReadData();
        try {
            Cursor cursor;
            // A null or empty text takes the unfiltered query. Otherwise text is a prefix for
            // LIKE, so '%' or '_' typed in it act as wildcards.
            if (text != null && text.length() > 0) {
                // AND binds tighter than OR, so each of the three OR branches repeats the date,
                // non-empty BDate and Is_Deleted checks. A new condition must go into every
                // branch, or rows matching on another field will bypass it. Only day and month are
                // compared, so birth year and target year are ignored.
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
                // The do-while reads the first row before testing moveToNext, so it needs at least
                // one row. An empty result adds nothing beyond any header already in the list.
                if (cursor.getCount() > 0) {
                    // Loop through all Results
                    cursor.moveToFirst();
                    do {
                        // The names passed to getColumnIndex must match the "as" aliases in the
                        // select above. A null first or last name is concatenated as the text
                        // null.
                        String name = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                        int customerId = cursor.getInt(cursor.getColumnIndex("ID"));
                        String mobile = cursor.getString(cursor.getColumnIndex("Mobile_Number"));

                        // This builds day-month-year from PDate, PMonth and PYear, with the
                        // two-digit day, the three-letter month from the CASE, and the four-digit
                        // year.
                        String dob = cursor.getString(cursor.getColumnIndex("PDate")) + "-" +
                                cursor.getString(cursor.getColumnIndex("PMonth")) + "-" +
                                cursor.getString(cursor.getColumnIndex("PYear"));

                        String pStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                        // age receives the birth year as text, the same value as the last part of
                        // dob, not a count of years.
                        String age = cursor.getString(cursor.getColumnIndex("PYear"));


                        Item obj2 = new Item(customerId, name, mobile, pStatus, dob, age);
                        prospectList.add(obj2);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
            close();
        } catch (Exception e) {
            // Any failure is only logged. Rows added before it stay in the list, and the list is
            // still returned.
            e.printStackTrace();
            close();
        }

        return prospectList;
    }


    /**
     * Adds birthdays from one day ago directly after the two-days-ago rows; no extra header
     * separates them.
     */
    public ArrayList<Item> readProspectBirthdayLessOneDate(Calendar myCalendarOne, String text) {

        // This first fills the list with the "Belated" header and the two-days-ago rows, then
        // reuses the same Calendar for one day ago. The returned list is the field itself, so the
        // assignment leaves it unchanged.
        prospectList = readProspectBirthdayLessTowDate(myCalendarOne, text);

        myCalendarOne.setTime(new Date());
        myCalendarOne.add(Calendar.DAY_OF_MONTH, -1);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendarOne.getTime());
        ReadData();
        try {
            Cursor cursor;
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
                        String age = cursor.getString(cursor.getColumnIndex("PYear"));


                        Item obj2 = new Item(customerId, name, mobile, pStatus, dob, age);
                        prospectList.add(obj2);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return prospectList;
    }

    /**
     * Returns one list in display order: the "Belated" header, birthdays two days ago, birthdays
     * one day ago, the "Today's & Next 5 Days" header, then today's birthdays.
     */
    public ArrayList<Item> readProspectBirthday(Calendar myCalendar, String text) {

        myCalendar.setTime(new Date());
        // The Calendar is reset here, but the chain below moves it again. LessTow sets it to two
        // days ago and LessOne to one day ago, so the caller's Calendar holds yesterday's date
        // when this method returns.
        prospectList = readProspectBirthdayLessOneDate(myCalendar, text);


        // This is a section header with id 0 and empty fields, added after both belated sections
        // and before today's rows.
        Item obj = new Item(0, "Today's & Next 5 Days", "", "", "", "");
        prospectList.add(obj);


        ReadData();
        try {
            Cursor cursor;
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
                        String age = cursor.getString(cursor.getColumnIndex("PYear"));


                        Item obj2 = new Item(customerId, name, mobile, pStatus, dob, age);
                        prospectList.add(obj2);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return prospectList;
    }


    /**
     * Reads prospects whose birthday falls one, two or three days from today. Each method first runs
     * the one before it and then appends its own day's rows to prospectList.
     */

    /**
     * Shared result list. Each chained call reassigns it to the list returned by the nested call
     * and then appends to it, so rows come back grouped by day offset in ascending order.
     */

    /**
     * Returns the rows from readProspectBirthday followed by prospects whose birthday day and
     * month equal today plus one day. The passed Calendar is mutated and ends up holding that
     * date.
     */
    public ArrayList<Item> readProspectBirthdayAddOneDate(Calendar calender,String serchQuery) {
        // Must run before the Calendar is reset below, because the nested read receives the
        // caller's Calendar as given.
        prospectList = readProspectBirthday(calender, serchQuery);

        //Date one day from today
        calender.setTime(new Date());
        // Calendar.add rolls over month and year ends, so the last day of a month gives day 01 of
        // the next month.
        calender.add(Calendar.DATE, 1);

        // Locale.US keeps the digits ASCII so SQLite's date() can parse the string that is spliced
        // into the SQL below.
        String nextDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(calender.getTime());

        Cursor cursor = null;
        ReadData();

        try
        {
            if (serchQuery != null && serchQuery.length() > 0) {
                // AND binds tighter than OR in SQL, so each of the three OR branches repeats the
                // day, month, non-empty BDate and Is_Deleted tests. A row matches if any one of
                // first name, last name or mobile number starts with serchQuery. Only day and
                // month are compared, so the birth year never affects the match. A BDate that
                // strftime cannot parse yields NULL and the row is excluded. The three "?"
                // placeholders are filled in order from the three identical prefix patterns.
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
                // Used when serchQuery is null or empty: it applies the same date rule with no
                // name or number filter.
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
            // On a query failure the database is still closed, and the rows collected by earlier
            // calls are returned without this day's rows.
            e.printStackTrace();
            close();
            return prospectList;
        }
        try
        {
            // The count check guarantees a first row, so the do-while can read before it advances.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // The column names read here must match the aliases in the SELECT above.
                    // getColumnIndex returns -1 for a name that is not present.
                    String name = cursor
                            .getString(cursor.getColumnIndex("First_Name"))
                            + " "
                            + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String mobileNumber = cursor
                            .getString(cursor.getColumnIndex("Mobile_Number"));
                    // Builds "DD-MON-YYYY" from PDate, PMonth and PYear. PMonth comes from the
                    // CASE that maps "01" to "12" onto JAN to DEC.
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

                    // This appends to the list returned by the nested call, so earlier results are
                    // kept.
                    prospectList.add(new Item(id, name, mobileNumber,
                            pStatus, dateOfBirth, pYear));

                } while (cursor.moveToNext());

            }
            // Every return path in this method calls close() on the database helper before it
            // returns.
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
     * Returns the rows from readProspectBirthdayAddOneDate followed by prospects whose birthday is
     * two days from today. It uses the same query and row mapping as the one-day method.
     */
    public ArrayList<Item> readProspectBirthdayAddTwoDate(Calendar calender,String serchQuery) {
        // The nested call leaves the Calendar at today plus one day, which is why it is reset from
        // new Date() below rather than advanced further.
        prospectList = readProspectBirthdayAddOneDate(calender, serchQuery);

        //Date two days from today
        calender.setTime(new Date());
        // The offset is counted from the current time, not from the Calendar the caller passed in.
        calender.add(Calendar.DATE, 2);

        // Locale.US keeps the digits ASCII so SQLite's date() can parse the spliced string.
        String nextDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(calender.getTime());

        Cursor cursor = null;
        ReadData();

        try
        {
            if (serchQuery != null && serchQuery.length() > 0) {
                // The OR branches are full AND groups, as in the one-day query. The three prefix
                // patterns fill the placeholders in order.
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
                // Used when serchQuery is null or empty: it matches on day and month only.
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
            // On failure this returns the earlier days' rows and leaves out this day's rows.
            e.printStackTrace();
            close();
            return prospectList;
        }
        try
        {
            // The count check guarantees at least one row before the first read.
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

                    // This appends to the list that already holds the rows for today plus one day.
                    prospectList.add(new Item(id, name, mobileNumber,
                            pStatus, dateOfBirth, pYear));

                } while (cursor.moveToNext());

            }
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
     * Returns the rows from readProspectBirthdayAddTwoDate followed by prospects whose birthday is
     * three days from today. Calling this method alone therefore runs the whole chain, with three
     * date queries after readProspectBirthday.
     */
    public ArrayList<Item> readProspectBirthdayAddThreeDate(Calendar calender,String serchQuery) {
        // The nested chain leaves the Calendar at today plus two days. The reset below prevents
        // this offset from being added on top of that.
        prospectList = readProspectBirthdayAddTwoDate(calender, serchQuery);

        //Date three days from today
        calender.setTime(new Date());
        // This is counted from now, so the result is today plus three days regardless of what the
        // Calendar held before.
        calender.add(Calendar.DATE, 3);

        // Locale.US keeps the digits ASCII for SQLite's date().
        String nextDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(calender.getTime());

        Cursor cursor = null;
        ReadData();

        try
        {
            if (serchQuery != null && serchQuery.length() > 0) {
                // Same query shape as above: AND groups joined by OR, prefix LIKE on three
                // columns, and a year-independent day and month match.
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
                // Used when serchQuery is null or empty.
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
            // On failure this returns the rows from the earlier days only.
            e.printStackTrace();
            close();
            return prospectList;
        }
        try
        {
            // The count check guarantees at least one row before the first read.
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

                    // This appends to the list that already holds the rows for today plus one day
                    // and today plus two days.
                    prospectList.add(new Item(id, name, mobileNumber,
                            pStatus, dateOfBirth, pYear));

                } while (cursor.moveToNext());

            }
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
     * Reads prospect birthday and anniversary rows from Prospect_Master and collects them as Item
     * objects. All methods append to the shared prospectList field, so results from earlier calls on
     * the same instance carry over into later ones.
     */

    /**
     * This list is never cleared by the methods shown. Each method appends to it and returns this
     * same field, so a caller must not expect a fresh list per call.
     */

    /**
     * Appends prospects whose birthday falls four days from today to the list returned by the
     * three-day lookup.
     */
    public ArrayList<Item> readProspectBirthdayAddFourDate(Calendar calendar, String keyword) {
        // This runs first so the four-day rows land after the earlier days' rows.
        prospectList = readProspectBirthdayAddThreeDate(calendar, keyword);
        // Resets the passed calendar to now, discarding whatever date the caller set.
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, 4);
        // Locale.US keeps the digits ASCII, so SQLite's date() can parse the value. Adding days
        // rolls over months and years: on the 30th of a 30-day month, +4 gives the 4th of the next
        // month.
        String dobDate = new SimpleDateFormat("yyyy-MM-dd",
                Locale.US).format(calendar.getTime());
        ReadData();
        try {
            Cursor cursor;
            // An empty or null keyword takes the unfiltered branch. Otherwise the keyword is a
            // prefix match (keyword + "%") against first name, last name or mobile number.
            if (keyword != null && keyword.length() > 0) {
                // AND binds tighter than OR, which is why each of the three OR groups repeats the
                // day, month, BDate<>'' and Is_Deleted='N' tests. Dropping one of those copies
                // would let that branch return rows outside the date or deleted ones.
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
                // Only day and month are compared, so the birth year never matters. A 29 February
                // birthday matches only when the target date is 29 February.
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
            // The count check keeps the do/while from reading a row on an empty result.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // A null first or last name is concatenated as the text "null".
                    String name = cursor.getString(cursor.getColumnIndex("First_Name"))
                            + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String contact = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    // PDate-PMonth-PYear gives a display date such as 05-MAR- followed by the
                    // four-digit year. PMonth is null when BDate has no valid month, and the
                    // concatenation then shows "null".
                    String dobdate = cursor.getString(cursor.getColumnIndex("PDate")) + "-" +
                            cursor.getString(cursor.getColumnIndex("PMonth")) + "-" +
                            cursor.getString(cursor.getColumnIndex("PYear"));
                    String status = cursor.getString(cursor.getColumnIndex("PStatus"));
                    // The type field carries the birth year, the same value as the last part of
                    // dobdate.
                    String type = cursor.getString(cursor.getColumnIndex("PYear"));
                    prospectList.add(new Item(id, name, contact, status, dobdate, type));
                } while (cursor.moveToNext());
            }

            // On success both the cursor and the database are released before returning.
            cursor.close();
            close();
        } catch (Exception e) {
            // On any failure the list is returned with whatever rows were appended before the
            // exception.
            e.printStackTrace();
            close();
        }
        return prospectList;
    }

    /**
     * Builds on the four-day result, which builds on the three-day one. The returned list
     * therefore holds every earlier offset's rows first, and the fifth-day matches last.
     */
    public ArrayList<Item> readProspectBirthdayAddFifthDate(Calendar calendar, String keyword) {
        // This must run before this method's own rows are added, so the order of entries follows
        // the day offsets.
        prospectList = readProspectBirthdayAddFourDate(calendar, keyword);
        // The caller's calendar is overwritten here. Its incoming value is ignored, and the offset
        // is always counted from the current date.
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, 5);
        String dobDate = new SimpleDateFormat("yyyy-MM-dd",
                Locale.US).format(calendar.getTime());
        ReadData();
        try {
            Cursor cursor;
            if (keyword != null && keyword.length() > 0) {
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
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String name = cursor.getString(cursor.getColumnIndex("First_Name"))
                            + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String contact = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    String dobdate = cursor.getString(cursor.getColumnIndex("PDate")) + "-" +
                            cursor.getString(cursor.getColumnIndex("PMonth")) + "-" +
                            cursor.getString(cursor.getColumnIndex("PYear"));
                    String status = cursor.getString(cursor.getColumnIndex("PStatus"));
                    String type = cursor.getString(cursor.getColumnIndex("PYear"));
                    prospectList.add(new Item(id, name, contact, status, dobdate, type));
                } while (cursor.moveToNext());
            }

            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return prospectList;
    }

    /**
     * Appends a "Belated" header followed by prospects whose anniversary (ADate) was two days ago,
     * matched by day and month only.
     */
    public ArrayList<Item> readProspectAnniversaryLessTowDate(Calendar calendar,
                                                              String keyword) {
        // Like the birthday methods, this overwrites the caller's calendar and counts from today.
        // -2 steps back across month and year boundaries: on the 1st of March it gives the last
        // day of February.
        calendar.setTime(new Date());
        // Subtracting days stays within the calendar rules, so the 1st of January becomes the 30th
        // of December of the prior year.
        calendar.add(Calendar.DATE, -2);
        String dobDate = new SimpleDateFormat("yyyy-MM-dd",
                Locale.US).format(calendar.getTime());
        // Section header row for anniversaries already past
        prospectList.add(new Item(0, "Belated", "", "", "", ""));
        // The header row is already in the list at this point. It therefore appears even when no
        // anniversary matches or the query fails.
        ReadData();
        try {
            Cursor cursor;
            // Same keyword rule as the birthday lookups: a non-empty keyword is a prefix match on
            // first name, last name or mobile number, each OR group repeating the date and
            // deletion filters.
            if (keyword != null && keyword.length() > 0) {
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
                // ADate<>'' excludes prospects with no anniversary recorded, and Is_Deleted='N'
                // excludes soft-deleted rows.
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
            // The count check prevents moveToFirst/do from reading a row on an empty result.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String name = cursor.getString(cursor.getColumnIndex("First_Name"))
                            + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String contact = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    // Builds the same day-month-year display string as the birthday lookups, taken
                    // here from ADate.
                    String dobdate = cursor.getString(cursor.getColumnIndex("PDate")) + "-" +
                            cursor.getString(cursor.getColumnIndex("PMonth")) + "-" +
                            cursor.getString(cursor.getColumnIndex("PYear"));
                    String status = cursor.getString(cursor.getColumnIndex("PStatus"));
                    // The type field holds the anniversary year.
                    String type = cursor.getString(cursor.getColumnIndex("PYear"));
                    prospectList.add(new Item(id, name, contact, status, dobdate, type));
                } while (cursor.moveToNext());
            }

            cursor.close();
            close();
        } catch (Exception e) {
            // On failure the list still holds the "Belated" header and any rows read before the
            // exception.
            e.printStackTrace();
            close();
        }
        return prospectList;
    }


    /**
     * The anniversary readers chain into one another and each returns the shared prospectList field. A
     * call therefore builds the full list day by day, from the oldest day first through to tomorrow.
     */

	// Appends yesterday's prospect anniversaries to those of the day before.
	public ArrayList<Item> readProspectAnniversaryLessOneDate(Calendar today, String search) {
		// The earlier day is read first, so its rows come before yesterday's. The nested call sets
		// today itself; the value passed in is not used here after that.
		prospectList = readProspectAnniversaryLessTowDate(today, search);

		// The caller's Calendar is reset to now and moved back a day, so the caller sees
		// yesterday's date afterwards. Calendar.add rolls over month and year ends, so the first
		// of a month gives the last day of the one before.
		today.setTime(new Date());
		today.add(Calendar.DAY_OF_MONTH, -1);
		// Locale.US keeps the digits ASCII in the yyyy-MM-dd form that SQLite's date() parses.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		String nextDate = sdf.format(today.getTime());
		// The nested read ends with close(), so this must come after it and before the query uses
		// mDb again.
		ReadData();
		try {

			Cursor mCursor = null;
			// A null or empty search skips name and number filtering and lists every anniversary
			// of the day.
			if (search != null && search.length() > 0) {
				// AND binds tighter than OR, so each of the three branches repeats the day, month,
				// ADate and Is_Deleted tests. Only day and month are compared, so the stored year
				// never affects a match. Each parameter gets a trailing %, making it a prefix
				// match on first name, last name or mobile number. A row that matches more than
				// one branch is still returned once.
				mCursor = mDb
						.rawQuery(
								"select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,"
										+ "strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"
										+ "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when"
										+ " strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when"
										+ " strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when "
										+ "strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when"
										+ " strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when "
										+ "strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',"
										+ "strftime('%Y',Prospect_Master.ADate) as 'PYear',"
										+ "Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,"
										+ "Prospect_Master.Last_Name as Last_Name,"
										+ "Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d',date('"
										+ nextDate
										+ "')) and strftime('%m',ADate) = strftime('%m',date('"
										+ nextDate
										+ "')) and ADate<>'' and First_Name like ?"
										+ " and Is_Deleted='N' "
										+ " or strftime('%d',ADate) = strftime('%d',date('"
										+ nextDate
										+ "')) and strftime('%m',ADate) = strftime('%m',date('"
										+ nextDate
										+ "')) and ADate<>'' and Last_Name like ?"
										+ " and Is_Deleted='N' "
										+ " or strftime('%d',ADate) = strftime('%d',date('"
										+ nextDate
										+ "')) and strftime('%m',ADate) = strftime('%m',date('"
										+ nextDate
										+ "')) and ADate<>'' and Mobile_Number like ?"
										+ " and Is_Deleted='N' ;",
								new String[] { search + "%", search + "%", search + "%" });
			} else {
				mCursor = mDb
						.rawQuery(
								"select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,"
										+ "strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"
										+ "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when"
										+ " strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when"
										+ " strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when "
										+ "strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when"
										+ " strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when "
										+ "strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',"
										+ "strftime('%Y',Prospect_Master.ADate) as 'PYear',"
										+ "Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,"
										+ "Prospect_Master.Last_Name as Last_Name,"
										+ "Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d',date('"
										+ nextDate
										+ "')) and strftime('%m',ADate) = strftime('%m',date('"
										+ nextDate
										+ "')) and ADate<>'' and Is_Deleted='N' ;",
								null);
			}
			// With no rows the loop is skipped, but the cursor and database are still closed
			// below.
			if (mCursor != null && mCursor.getCount() > 0) {
				mCursor.moveToFirst();
				do {

					String PFIRST_NAME = mCursor.getString(mCursor
							.getColumnIndex("First_Name"));
					String PLAST_NAME = mCursor.getString(mCursor
							.getColumnIndex("Last_Name"));
					int PID = mCursor.getInt(mCursor.getColumnIndex("ID"));
					String PNUMBER = mCursor
							.getString(mCursor
									.getColumnIndex("Mobile_Number"));
					// Builds day-month-year from the query aliases, with a two-digit day, a
					// three-letter month and a four-digit year. An ADate whose month is outside 01
					// to 12 gets a null PMonth, which Java concatenates as "null".
					String PDate = mCursor.getString(mCursor.getColumnIndex("PDate"))
							+ "-"
							+ mCursor.getString(mCursor.getColumnIndex("PMonth"))
							+ "-"
							+ mCursor.getString(mCursor.getColumnIndex("PYear"));
					String PStatus = mCursor.getString(mCursor.getColumnIndex("PStatus"));
					String PYear = mCursor.getString(mCursor.getColumnIndex("PYear"));

					// Name parts are joined with a space; a null part appears as "null".
					Item item_Client = new Item(PID, PFIRST_NAME + " "
							+ PLAST_NAME, PNUMBER, PStatus, PDate, PYear);
					prospectList.add(item_Client);
				} while (mCursor.moveToNext());

			}
			mCursor.close();
			close();

		} catch (Exception e) {
			e.printStackTrace();
			close();
		}
		return prospectList;
	}

	// Appends a header item and today's prospect anniversaries to the earlier days.
	public ArrayList<Item> readProspectAnniversary(Calendar today, String search) {

		// The Calendar is set to now before the chain starts, so the earlier-day readers begin
		// from the current date.
		today.setTime(new Date());
		prospectList = readProspectAnniversaryLessOneDate(today, search);

		// A header row with id 0 and empty fields marks where earlier days end and today begins.
		// It is added even when today has no matches.
		Item item = new Item(0, "Today's & Next 5 Days", "", "", "", "");
		prospectList.add(item);

		// The nested chain closes the database at its end, so it is read again here.
		ReadData();
		try {

			Cursor mCursor = null;
			// The filter is the same as in the yesterday reader, but the day and month come from
			// SQLite's 'now' with the 'localtime' modifier, so they follow the device's time zone
			// like the Calendar used for the other days.
			if (search != null && search.length() > 0) {
				mCursor = mDb
						.rawQuery(
								"select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,"
										+ "strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"
										+ "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when"
										+ " strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when"
										+ " strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when "
										+ "strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when"
										+ " strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when "
										+ "strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',"
										+ "strftime('%Y',Prospect_Master.ADate) as 'PYear',"
										+ "Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,"
										+ "Prospect_Master.Last_Name as Last_Name,"
										+ "Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d','now','localtime') and strftime('%m',ADate) = strftime('%m','now','localtime') and ADate<>'' and First_Name like ?"
										+ " and Is_Deleted='N' "
										+ " or strftime('%d',ADate) = strftime('%d','now','localtime') and strftime('%m',ADate) = strftime('%m','now','localtime') and ADate<>'' and Last_Name like ?"
										+ " and Is_Deleted='N' "
										+ " or strftime('%d',ADate) = strftime('%d','now','localtime') and strftime('%m',ADate) = strftime('%m','now','localtime') and ADate<>'' and Mobile_Number like ?"
										+ " and Is_Deleted='N' ;",
								new String[] { search + "%", search + "%", search + "%" });
			} else {
				mCursor = mDb
						.rawQuery(
								"select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,"
										+ "strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"
										+ "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when"
										+ " strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when"
										+ " strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when "
										+ "strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when"
										+ " strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when "
										+ "strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',"
										+ "strftime('%Y',Prospect_Master.ADate) as 'PYear',"
										+ "Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,"
										+ "Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d','now','localtime') and strftime('%m',ADate) = strftime('%m','now','localtime') and ADate<>'' and Is_Deleted='N' ;",
								null);
			}
			// Rows are mapped exactly as in the other readers, so an Item keeps the order id,
			// name, number, status, date, year.
			if (mCursor != null && mCursor.getCount() > 0) {
				mCursor.moveToFirst();
				do {

					String PFIRST_NAME = mCursor.getString(mCursor
							.getColumnIndex("First_Name"));
					String PLAST_NAME = mCursor.getString(mCursor
							.getColumnIndex("Last_Name"));
					int PID = mCursor.getInt(mCursor.getColumnIndex("ID"));
					String PNUMBER = mCursor
							.getString(mCursor
									.getColumnIndex("Mobile_Number"));
					String PDate = mCursor.getString(mCursor.getColumnIndex("PDate"))
							+ "-"
							+ mCursor.getString(mCursor.getColumnIndex("PMonth"))
							+ "-"
							+ mCursor.getString(mCursor.getColumnIndex("PYear"));
					String PStatus = mCursor.getString(mCursor.getColumnIndex("PStatus"));
					String PYear = mCursor.getString(mCursor.getColumnIndex("PYear"));

					Item item_Client = new Item(PID, PFIRST_NAME + " "
							+ PLAST_NAME, PNUMBER, PStatus, PDate, PYear);
					prospectList.add(item_Client);
				} while (mCursor.moveToNext());

			}
			mCursor.close();
			close();

		} catch (Exception e) {
			e.printStackTrace();
			close();
		}
		return prospectList;
	}

	// Appends tomorrow's prospect anniversaries to those up to today.
	public ArrayList<Item> readProspectAnniversaryAddOneDate(Calendar today, String search) {

		// Everything up to and including today is read first, so tomorrow's rows come last.
		prospectList = readProspectAnniversary(today, search);
		// The caller's Calendar is reset and moved forward a day, so after this call it holds
		// tomorrow's date. Month and year ends roll over.
		today.setTime(new Date());
		today.add(Calendar.DAY_OF_MONTH, 1);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		String nextDate = sdf.format(today.getTime());
		// The nested read closed the database, so it must be read again before the query.
		ReadData();
		try {

			Cursor mCursor = null;
			if (search != null && search.length() > 0) {
				// The three OR branches each repeat the date and Is_Deleted tests because AND
				// binds tighter than OR. Matching ignores the year, so an anniversary recurs every
				// year.
				mCursor = mDb
						.rawQuery(
								"select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,"
										+ "strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"
										+ "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when"
										+ " strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when"
										+ " strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when "
										+ "strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when"
										+ " strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when "
										+ "strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',"
										+ "strftime('%Y',Prospect_Master.ADate) as 'PYear',"
										+ "Prospect_Master.First_Name as First_Name,"
										+ "Prospect_Master.Middle_Name as Middle_Name,"
										+ "Prospect_Master.Last_Name as Last_Name,"
										+ "Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d',date('"
										+ nextDate
										+ "')) and strftime('%m',ADate) = strftime('%m',date('"
										+ nextDate
										+ "')) and ADate<>'' and First_Name like ?"
										+ " and Is_Deleted='N' "
										+ " or strftime('%d',ADate) = strftime('%d',date('"
										+ nextDate
										+ "')) and strftime('%m',ADate) = strftime('%m',date('"
										+ nextDate
										+ "')) and ADate<>'' and Last_Name like ?"
										+ " and Is_Deleted='N' "
										+ " or strftime('%d',ADate) = strftime('%d',date('"
										+ nextDate
										+ "')) and strftime('%m',ADate) = strftime('%m',date('"
										+ nextDate
										+ "')) and ADate<>'' and Mobile_Number like ?"
										+ " and Is_Deleted='N' ;",
								new String[] { search + "%", search + "%", search + "%" });
			} else {
				mCursor = mDb
						.rawQuery(
								"select Prospect_Master.Mobile_Number as Mobile_Number,"
										+"Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,"
										+ "strftime('%d',Prospect_Master.ADate)  as 'PDate',"
										+"case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"
										+ "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when "
										+ "strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when"
										+ " strftime('%m',Prospect_Master.ADate)='04' then 'APR'when"
										+ " strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when"
										+ " strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when "
										+ "strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when "
										+ "strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when "
										+ "strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when"
										+ " strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when "
										+ "strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when "
										+ "strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',"
										+ "strftime('%Y',Prospect_Master.ADate) as 'PYear',"
										+ "Prospect_Master.First_Name as First_Name,"
										+ "Prospect_Master.Middle_Name as Middle_Name,"
										+ "Prospect_Master.Last_Name as Last_Name,"
										+ "Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from "
										+ "Prospect_Master where strftime('%d',ADate) = strftime('%d',date('"
										+ nextDate
										+ "')) and strftime('%m',ADate) = strftime('%m',date('"
										+ nextDate
										+ "')) and ADate<>'' and Is_Deleted='N' ;",null);
			}
			if (mCursor != null && mCursor.getCount() > 0) {
				mCursor.moveToFirst();
				do {

					String PFIRST_NAME = mCursor.getString(mCursor
							.getColumnIndex("First_Name"));
					String PLAST_NAME = mCursor.getString(mCursor
							.getColumnIndex("Last_Name"));
					int PID = mCursor.getInt(mCursor.getColumnIndex("ID"));
					String PNUMBER = mCursor
							.getString(mCursor
									.getColumnIndex("Mobile_Number"));
					String PDate = mCursor.getString(mCursor.getColumnIndex("PDate"))
							+ "-"
							+ mCursor.getString(mCursor.getColumnIndex("PMonth"))
							+ "-"
							+ mCursor.getString(mCursor.getColumnIndex("PYear"));
					String PStatus = mCursor.getString(mCursor.getColumnIndex("PStatus"));
					String PYear = mCursor.getString(mCursor.getColumnIndex("PYear"));

					Item item_Client = new Item(PID, PFIRST_NAME + " "
							+ PLAST_NAME, PNUMBER, PStatus, PDate, PYear);
					prospectList.add(item_Client);
				} while (mCursor.moveToNext());

			}
			// The cursor is closed before close(), whether or not any rows were found.
			mCursor.close();
			close();

		} catch (Exception e) {
			e.printStackTrace();
			close();
		}
		return prospectList;
	}


    //database
    /**
     * Each read method replaces this field with the list from the method it chains to, then
     * appends its own rows. The returned list is this field itself, shared by the whole chain.
     */

    /**
     * This collects non-deleted prospects whose anniversary day and month equal today plus two
     * days, appended after the rows from readProspectAnniversaryAddOneDate. If tempStr is
     * non-empty, matches are limited to a prefix of first name, last name or mobile number.
     */
    public ArrayList<Item> readProspectAnniversaryAddTwoDate(Calendar mCal, String tempStr){
        String qryProspectAnniversary;
        String[] qryArgs = null;
        // The rows from the nested call come first. Rows for today plus two are appended to the
        // same list below, so results stay ordered by day offset.
        prospectList = readProspectAnniversaryAddOneDate(mCal,tempStr);
        // The date is reset from now rather than taken from mCal, so the offset never adds to
        // whatever the nested call left in mCal. On return the caller's calendar holds today plus
        // two days. Across a month end this still works: 30-JAN plus 2 gives 01-FEB.
        mCal.setTime(new Date());//current date
        mCal.add(Calendar.DATE,2);//add two days
        // Locale.US keeps the digits ASCII, which SQLite's date() needs. A locale with other
        // digits would make date() yield NULL, so no row would match.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        String mDate = sdf2.format(mCal.getTime());
        // open database
        ReadData();
        try{

            if(tempStr != null && tempStr.length() > 0) {
                // AND binds tighter than OR, so each of the three OR branches repeats the day,
                // month, ADate and Is_Deleted tests. Without the repeats, a name or mobile match
                // on any date would be returned. Only day and month are compared, so the year of
                // ADate never affects matching.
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
                // With no search text there are no placeholders, so qryArgs stays null for
                // rawQuery.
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
                // getCount() > 0 ensures moveToFirst lands on a row, so the do-while reads at
                // least one record.
                cursor.moveToFirst();
                //fill array with list of data from cursor.
                do {
                    String tempFLName = cursor.getString(cursor.getColumnIndex("First_Name"))+" "+cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int tempCont_ID = cursor.getInt(cursor.getColumnIndex("ID"));
                    String tempCont_MobileNo = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    // This builds dd-MMM-yyyy from the stored date, e.g. an ADate of 1998-03-05
                    // gives "05-MAR-1998". PYear is the stored year, not the current one.
                    String tempAnniversary = cursor.getString(cursor.getColumnIndex("PDate"))+"-"+cursor.getString(cursor.getColumnIndex("PMonth"))+"-"+cursor.getString(cursor.getColumnIndex("PYear"));
                    String tempPStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                    String tempPYear = cursor.getString(cursor.getColumnIndex("PYear"));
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
            // The exception is swallowed, so the caller still receives the list. It keeps the rows
            // gathered by the earlier days and any rows appended before the failure.
            e.printStackTrace();
            close();
        }
        // The shared field is returned, so a later call that reassigns prospectList does not alter
        // this list. Appending to this list does alter what the field still references until then.
        return prospectList;
    }

    /**
     * This works like the two-day version but chains to it, so the result covers every day that
     * chain reaches, with today plus three days last. mCal is left at today plus three days.
     */
    public ArrayList<Item> readProspectAnniversaryAddThreeDate(Calendar mCal, String tempStr){
        String qryProspectAnniversary;
        String[] qryArgs = null;
        // The nested call comes first so that its rows precede this day's rows. mCal is
        // overwritten below, so its value after the call does not matter.
        prospectList = readProspectAnniversaryAddTwoDate(mCal,tempStr);
        // The date is reset from now so that the offset is exactly three days and does not build
        // on the two days the nested call set.
        mCal.setTime(new Date());//current date
        mCal.add(Calendar.DATE,3);//add three days
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        String mDate = sdf2.format(mCal.getTime());

        // open database
        ReadData();
        try{

            if(tempStr != null && tempStr.length() > 0) {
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
                cursor.moveToFirst();
                //fill array with list of data from cursor.
                do {
                    String tempFLName = cursor.getString(cursor.getColumnIndex("First_Name"))+" "+cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int tempCont_ID = cursor.getInt(cursor.getColumnIndex("ID"));
                    String tempCont_MobileNo = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    String tempAnniversary = cursor.getString(cursor.getColumnIndex("PDate"))+"-"+cursor.getString(cursor.getColumnIndex("PMonth"))+"-"+cursor.getString(cursor.getColumnIndex("PYear"));
                    String tempPStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                    String tempPYear = cursor.getString(cursor.getColumnIndex("PYear"));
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
            e.printStackTrace();
            close();
        }
        return prospectList;
    }


    /**
     * Every reader appends to this shared list rather than to a fresh one, so rows from earlier
     * calls on the same instance stay in what is returned.
     */

    // Adds the prospects whose anniversary falls four days from today to those found for the earlier days.
    public ArrayList<Item> readProspectAnniversaryAddFourDate(Calendar calendar, String searchText) {
        // The earlier days are read first and this day's rows are appended after them, so the list
        // comes back ordered by day offset. The Calendar passed in only feeds that chain; its
        // value is overwritten below.
        prospectList = readProspectAnniversaryAddThreeDate(calendar, searchText);
        // The calendar is reset to today before adding, because the chained call leaves it on its
        // own offset. The four days therefore count from today, not from that earlier date. The
        // caller's Calendar is left set to today plus four after this returns.
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE,4);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Calendar.add rolls over month and year ends, so a day late in a month plus four lands in
        // the next month with the right year. The resulting yyyy-MM-dd string holds only digits
        // and dashes before it is placed inside the SQL.
        String date = sdf.format(calendar.getTime());

        // ReadData() runs before every query, and close() runs on both the success and the
        // exception path. Each chained day call therefore works through its own open and close.
        ReadData();
        try {
            Cursor cursor = null;
            String query;
            if (searchText != null) {
                if (searchText.length() > 0) {
                    // AND binds tighter than OR, so each of the three OR branches repeats the day,
                    // month, non-empty and not-deleted tests. Without them, a name or mobile match
                    // alone would pull in rows for any date and deleted rows. Only day and month
                    // are compared, so an anniversary matches in every year.
                    query = "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',strftime('%Y',Prospect_Master.ADate) as 'PYear',Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and First_Name like ? and Is_Deleted='N' " + " or strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and Last_Name like ? and Is_Deleted='N' " + " or strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and Mobile_Number like ? and Is_Deleted='N' ;";

                    // This is a prefix match: the text must start the field. Any % or _ typed by
                    // the user acts as a wildcard because it is not escaped. SQLite LIKE ignores
                    // ASCII case by default.
                    String pattern = searchText + "%";
                    cursor = mDb.rawQuery(query, new String[]{pattern, pattern, pattern});
                } else {
                    // An empty search text gets the same unfiltered query as a null one.
                    query = "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',strftime('%Y',Prospect_Master.ADate) as 'PYear',Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and Is_Deleted='N' ;";
                    cursor = mDb.rawQuery(query, null);
                }
            } else {

                query = "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',strftime('%Y',Prospect_Master.ADate) as 'PYear',Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and Is_Deleted='N' ;";
                cursor = mDb.rawQuery(query, null);
            }

            // Rows are only read when there is at least one, because the do-while reads the first
            // row before testing moveToNext.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String name = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String mobile_no = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    // This builds a day-month-year label such as "05-APR-" followed by the stored
                    // year. PYear is the year held in ADate, not the coming anniversary's year.
                    String date1 = cursor.getString(cursor.getColumnIndex("PDate")) + "-" + cursor.getString(cursor.getColumnIndex("PMonth")) + "-" + cursor.getString(cursor.getColumnIndex("PYear"));

                    String pStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                    // The stored year is also passed on its own, in addition to being inside
                    // date1.
                    String year=cursor.getString(cursor.getColumnIndex("PYear"));

                    // In this constructor, status comes before the date label. The missing-email
                    // reader passes referrer, date and status in a different order.
                    Item item = new Item(id, name, mobile_no, pStatus, date1, year);
                    prospectList.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
            close();

        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return prospectList;
    }

    // Adds the prospects whose anniversary falls five days from today to those found for the earlier days.
    public ArrayList<Item> readProspectAnniversaryAddFifthDate(Calendar calendar, String searchText) {
        // The results for days up to four come first, then this day's rows are appended.
        prospectList = readProspectAnniversaryAddFourDate(calendar, searchText);
        // The calendar is reset to today because the chained call left it four days ahead. The
        // caller's Calendar ends set to today plus five.
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE,5);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String date = sdf.format(calendar.getTime());

        // The database is opened again because the chained call closed it before returning.
        ReadData();
        try {
            Cursor cursor = null;
            String query;
            if (searchText != null) {
                if (searchText.length() > 0) {
                    query = "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',strftime('%Y',Prospect_Master.ADate) as 'PYear',Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and First_Name like ? and Is_Deleted='N' " + " or strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and Last_Name like ? and Is_Deleted='N' " + " or strftime('%d',ADate) = strftime('%d',date('" + date + "')) and strftime('%m',ADate) = strftime('%m',date('" + date + "')) and ADate<>'' and Mobile_Number like ? and Is_Deleted='N' ;";

                    // This uses a prefix match, unlike the contains match in the missing-email
                    // search.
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

                    Item item = new Item(id, name, mobile_no, pStatus, date1, year);
                    prospectList.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
            close();

        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        return prospectList;
    }

    /**
     * Rows qualify when the mobile number is shorter than ten characters, null or empty. No search
     * text or deletion filter is applied here.
     */
    public ArrayList<Item> readProspectMissingMobile() {

        ReadData();
        try {


            String query = "select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Email_Id as Email_Id,Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID from Prospect_Master where length(Prospect_Master.Mobile_Number)<10 or Prospect_Master.Mobile_Number is null or Prospect_Master.Mobile_Number ='' ;";

            Cursor cursor = mDb.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // The middle name is included in the name here, unlike the other readers.
                    String name = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Middle_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String mobile_no = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    String email = cursor.getString(cursor.getColumnIndex("Email_Id"));
                    prospectList.add(new Item(id, name, mobile_no, email));
                } while (cursor.moveToNext());
            }
            cursor.close();
            close();
        } catch (Exception exception) {
            exception.printStackTrace();
            close();
        }
        return prospectList;
    }
    /**
     * This lists prospects whose Email_Id is exactly empty. A null Email_Id does not match
     * Email_Id=''.
     */
    public ArrayList<Item> readProspectMissingEmail(String searchText) {

        ReadData();
        try {
            Cursor cursor = null;
            String query;

            if (searchText != null) {
                if (searchText.length() > 0) {
                    // The deletion and empty-email tests are repeated in each OR branch for the
                    // same precedence reason as in the anniversary queries. The date label here
                    // comes from CDate, not ADate.
                    query="select First_Name,Last_Name,ID,Mobile_Number,Referred_By,PStatus,strftime('%d',CDate)  as 'PDate',case when strftime('%m',CDate)='01' then 'JAN'when strftime('%m',CDate)='02' then 'FEB'when strftime('%m',CDate)='03' then 'MAR'when strftime('%m',CDate)='04' then 'APR'when strftime('%m',CDate)='05' then 'MAY'when strftime('%m',CDate)='06' then 'JUN'when strftime('%m',CDate)='07' then 'JUL'when strftime('%m',CDate)='08' then 'AUG'when strftime('%m',CDate)='09' then 'SEP'when strftime('%m',CDate)='10' then 'OCT'when strftime('%m',CDate)='11' then 'NOV'when strftime('%m',CDate)='12' then 'DEC'end  as 'PMonth',strftime('%Y',CDate) as 'PYear' from Prospect_Master where First_Name like ? and Is_Deleted='N' and Email_Id='' or " + " Last_Name like ? and Is_Deleted='N' and Email_Id='' or Mobile_Number like ? and Is_Deleted='N' and Email_Id='' order by First_Name;";

                    // This is a contains match: the text may appear anywhere in first name, last
                    // name or mobile number.
                    String pattern = "%" + searchText + "%";
                    cursor = mDb.rawQuery(query, new String[]{pattern, pattern, pattern});

                } else {

                    // Empty and null search text both list every matching prospect, ordered by
                    // first name.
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
                    // The label has the same day-MON-year shape as the anniversary readers, but it
                    // is taken from CDate.
                    String date = cursor.getString(cursor.getColumnIndex("PDate")) + "-" + cursor.getString(cursor.getColumnIndex("PMonth")) + "-" + cursor.getString(cursor.getColumnIndex("PYear"));

                    String pStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                    prospectList.add(new Item(id, name, mobile_no, refer_by, date, pStatus));
                } while (cursor.moveToNext());
            }
            cursor.close();
            close();
        } catch (Exception ex) {
            ex.printStackTrace();
            close();
        }
        return prospectList;
    }


    /**
     * Reads prospect and activity rows from the local SQLite database into Item lists. Each read
     * method calls ReadData() first and close() on both the normal and the exception path.
     */

    /**
     * Returns prospects whose latest completed-or-other non-pending status equals type. They are
     * sorted by First_Name. A non-empty s narrows the result to names or mobile numbers that start
     * with s.
     */
    public ArrayList<Item> readProspectCallTypeReport(String type, String s) {
        ReadData();

        Cursor cur;
        try {
            if (s != null && s.length() > 0) {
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
                        new String[]{String.valueOf(type), s + "%", String.valueOf(type), s + "%", String.valueOf(type), s + "%"});
            } else if (s != null) {
                // An empty s applies the status filter only, with no name or number match.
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
                // A null s runs the same status-only filter as an empty s.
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
                do {
                    // Columns are looked up by their aliases. Renaming an alias in the query means
                    // changing the matching name here.
                    String name = cur.getString(cur.getColumnIndex("First_Name")) + " " + cur.getString(cur.getColumnIndex("Last_Name"));

                    int prospectId = cur.getInt(cur.getColumnIndex("PID"));
                    String prospectMobile_Number = cur.getString(cur.getColumnIndex("Mobile_Number"));
                    String prospectMiddleName = cur.getString(cur.getColumnIndex("Middle_Name"));
                    String prospectReferredBy = cur.getString(cur.getColumnIndex("Referred_By"));
                    String pstatus = cur.getString(cur.getColumnIndex("PStatus"));
                    String caccount = cur.getString(cur.getColumnIndex("CountAct"));
                    String ADays=cur.getString(cur.getColumnIndex("ADays"));
                    String result=cur.getString(cur.getColumnIndex("Call_Type"));
                    // Builds the date as day-month-year text, for example PDate '05' and PMonth
                    // 'MAR' give "05-MAR-" followed by the four-digit year.
                    String date=cur.getString(cur.getColumnIndex("PDate"))+"-"+cur.getString(cur.getColumnIndex("PMonth"))+"-"+cur.getString(cur.getColumnIndex("PYear"));
                    prospectList.add(new Item(prospectId, name, prospectMobile_Number, prospectReferredBy,date, pstatus,caccount,result,ADays,prospectMiddleName,prospectMiddleName));
                } while (cur.moveToNext());
            }

            cur.close();
            close();
        } catch (Exception e) {
            // On failure the trace is printed and the list is returned as built so far. Callers
            // get no exception.
            e.printStackTrace();
            close();
        }
        return prospectList;
    }

    /**
     * Lists 'Sale Open' activities dated strictly after today, newest activity ID first. date()
     * drops any time part, so an activity later today is not included.
     */
    public ArrayList<Item> readProspectMissingAppointment() {
        ReadData();
        Cursor cur;
        try {
            // ID is aliased from ProspectActivity.ID. The Item therefore carries the activity's
            // ID, not the prospect's.
            cur = mDb.rawQuery("select ProspectActivity.ID as ID, ProspectActivity.Activity_Date as Activity_Date,ProspectActivity.Activity_Type as Activity_Type,Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,Prospect_Master.Last_Name as Last_Name,Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Email_Id as Email_Id from ProspectActivity join Prospect_Master on ProspectActivity.Prospect_Id=Prospect_Master.ID where ProspectActivity.Call_Type='Sale Open' and date(ProspectActivity.Activity_Date) > date('now') order by ProspectActivity.ID desc;", null);

            if (cur != null && cur.getCount() > 0) {
                cur.moveToFirst();
                do {
                    // The name is first, middle and last name joined by single spaces. A NULL part
                    // is concatenated by Java as the text "null".
                    String Name = cur.getString(cur.getColumnIndex("First_Name")) + " " + cur.getString(cur.getColumnIndex("Middle_Name")) + " " + cur.getString(cur.getColumnIndex("Last_Name"));
                    int ID = cur.getInt(cur.getColumnIndex("ID"));
                    String Mobile_No = cur.getString(cur.getColumnIndex("Mobile_Number"));
                    String EmailID = cur.getString(cur.getColumnIndex("Email_Id"));
                    String Drive_Status = cur.getString(cur.getColumnIndex("Activity_Type"));
                    String Activity_Date = cur.getString(cur.getColumnIndex("Activity_Date"));
                    prospectList.add(new Item(ID, Name, Mobile_No, Drive_Status, Activity_Date, EmailID));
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
            cur = mDb.rawQuery("select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Email_Id as Email_Id," +
                    "Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name," +
                    "Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID from Prospect_Master where Prospect_Master.Is_Customer ='Customer';", null);
            if (cur != null && cur.getCount() > 0) {
                cur.moveToFirst();
                do {
                    String Name = cur.getString(cur.getColumnIndex("First_Name")) +
                            " " + cur.getString(cur.getColumnIndex("Middle_Name")) +
                            " " + cur.getString(cur.getColumnIndex("Last_Name"));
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
     * Reads the profile, SMS, customer name and prospect activity data from the local SQLite database,
     * and builds the text-style list used by a spinner.
     */

    /**
     * These lists belong to the instance and are returned by reference. Callers see later
     * additions, and changes a caller makes show up in later results.
     */

    /**
     * Builds the stored profile from customer_table. Any exception is printed and a partly filled
     * object is returned, never null.
     */
    public CustomerDetails readProfile(Context context, String customerMobile) {
        this.open();
        CustomerDetails mDetailsObject = new CustomerDetails();
        this.ReadData();
        try {

            // Each date column is split with strftime into day, month and year fields so that Java
            // can rebuild it as day-month-year. For example, '2021-03-07' gives '07', '03' and
            // '2021', which become "07-03-2021". Each CASE maps a month to the same two-digit
            // text. A value that strftime cannot parse yields NULL for all three parts.
            Cursor mCrsCus = mDb.rawQuery("select ID,First_Name,Middle_Name,Last_Name,Company_Name,Company_Address," +
                    "Company_Contact_No,Individual_Address,Landline_No,Registered_Mobile_No,Mobile_No_2," +
                    "Email_Id,Date_Of_Birth,Date_Of_Anniversary,Website,Category,Club_Member,MDRT," +
                    "Business_Profile,City,Pin_Code,State,LIC_Division,LIC_Branch,Mobile_Subscription_Activated_Date," +
                    "Mobile_Brand,Mobile_Model_No,Device_Id,IMEI_Number,Android_Version_No,Profile_Image,LifeInsurance," +
                    "NonLife,HealthInsurance,MutualFunds,Other,Mobile_Subscription,Mobile_Status,Mobile_Activation_ID," +
                    "Mobile_Activate_Date,Mobile_Start_Date,Mobile_End_Date,Block,EmpName,EmpMobile,EmpEmail,DealName,DealMobile,DealEmail," +
                    "Header_Image,Bimacare_Status,Bimacare_LicenseNo,Bimacare_StartDate,Bimacare_EndDate,Designation," +
                    "strftime('%d',Mobile_Start_Date)  as 'Mobile_S_Date'," +
                    "case when strftime('%m',Mobile_Start_Date)='01' then '01'" +
                    "when strftime('%m',Mobile_Start_Date)='02' then '02'" +
                    "when strftime('%m',Mobile_Start_Date)='03' then '03'" +
                    "when strftime('%m',Mobile_Start_Date)='04' then '04'" +
                    "when strftime('%m',Mobile_Start_Date)='05' then '05'" +
                    "when strftime('%m',Mobile_Start_Date)='06' then '06'" +
                    "when strftime('%m',Mobile_Start_Date)='07' then '07'" +
                    "when strftime('%m',Mobile_Start_Date)='08' then '08'" +
                    "when strftime('%m',Mobile_Start_Date)='09' then '09'" +
                    "when strftime('%m',Mobile_Start_Date)='10' then '10'" +
                    "when strftime('%m',Mobile_Start_Date)='11' then '11'" +
                    "when strftime('%m',Mobile_Start_Date)='12' then '12'" +
                    "end " +
                    " as 'Mobile_S_Month'," +
                    "strftime('%Y',Mobile_Start_Date) as 'Mobile_S_Year'," +
                    "strftime('%d',Mobile_End_Date)  as 'Mobile_E_Date'," +
                    "case when strftime('%m',Mobile_End_Date)='01' then '01'" +
                    "when strftime('%m',Mobile_End_Date)='02' then '02'" +
                    "when strftime('%m',Mobile_End_Date)='03' then '03'" +
                    "when strftime('%m',Mobile_End_Date)='04' then '04'" +
                    "when strftime('%m',Mobile_End_Date)='05' then '05'" +
                    "when strftime('%m',Mobile_End_Date)='06' then '06'" +
                    "when strftime('%m',Mobile_End_Date)='07' then '07'" +
                    "when strftime('%m',Mobile_End_Date)='08' then '08'" +
                    "when strftime('%m',Mobile_End_Date)='09' then '09'" +
                    "when strftime('%m',Mobile_End_Date)='10' then '10'" +
                    "when strftime('%m',Mobile_End_Date)='11' then '11'" +
                    "when strftime('%m',Mobile_End_Date)='12' then '12'" +
                    "end " +
                    " as 'Mobile_E_Month'," +
                    "strftime('%Y',Mobile_End_Date) as 'Mobile_E_Year'," +
                    "strftime('%d',Bimacare_StartDate)  as 'Bimacare_Date'," +
                    "case when strftime('%m',Bimacare_StartDate)='01' then '01'" +
                    "when strftime('%m',Bimacare_StartDate)='02' then '02'" +
                    "when strftime('%m',Bimacare_StartDate)='03' then '03'" +
                    "when strftime('%m',Bimacare_StartDate)='04' then '04'" +
                    "when strftime('%m',Bimacare_StartDate)='05' then '05'" +
                    "when strftime('%m',Bimacare_StartDate)='06' then '06'" +
                    "when strftime('%m',Bimacare_StartDate)='07' then '07'" +
                    "when strftime('%m',Bimacare_StartDate)='08' then '08'" +
                    "when strftime('%m',Bimacare_StartDate)='09' then '09'" +
                    "when strftime('%m',Bimacare_StartDate)='10' then '10'" +
                    "when strftime('%m',Bimacare_StartDate)='11' then '11'" +
                    "when strftime('%m',Bimacare_StartDate)='12' then '12'" +
                    "end " +
                    " as 'Bimacare_Month'," +
                    "strftime('%Y',Bimacare_StartDate) as 'Bimacare_Year'," +
                    " strftime('%d',Bimacare_EndDate)  as 'Bimacare_EndDate'," +
                    "case when strftime('%m',Bimacare_EndDate)='01' then '01'" +
                    "when strftime('%m',Bimacare_EndDate)='02' then '02'" +
                    "when strftime('%m',Bimacare_EndDate)='03' then '03'" +
                    "when strftime('%m',Bimacare_EndDate)='04' then '04'" +
                    "when strftime('%m',Bimacare_EndDate)='05' then '05'" +
                    "when strftime('%m',Bimacare_EndDate)='06' then '06'" +
                    "when strftime('%m',Bimacare_EndDate)='07' then '07'" +
                    "when strftime('%m',Bimacare_EndDate)='08' then '08'" +
                    "when strftime('%m',Bimacare_EndDate)='09' then '09'" +
                    "when strftime('%m',Bimacare_EndDate)='10' then '10'" +
                    "when strftime('%m',Bimacare_EndDate)='11' then '11'" +
                    "when strftime('%m',Bimacare_EndDate)='12' then '12'" +
                    "end " +
                    " as 'Bimacare_EndMonth'," +
                    "strftime('%Y',Bimacare_EndDate) as 'Bimacare_EndYear'," +
                    "Block from customer_table;", null);

            // Only the first row of customer_table is read. With no rows, the CustomerDetails
            // returned has none of these fields assigned.
            if (null != mCrsCus && mCrsCus.getCount() > 0) {
                mCrsCus.moveToFirst();

                mDetailsObject.mId = mCrsCus.getInt(mCrsCus.getColumnIndex("ID"));
                mDetailsObject.mFirstName = mCrsCus.getString(mCrsCus.getColumnIndex("First_Name"));
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Middle_Name")))
                    mDetailsObject.mMiddleName = mCrsCus.getString(mCrsCus.getColumnIndex("Middle_Name"));
                mDetailsObject.mLastName = mCrsCus.getString(mCrsCus.getColumnIndex("Last_Name"));
                mDetailsObject.mDOB = mCrsCus.getString(mCrsCus.getColumnIndex("Date_Of_Birth"));
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Date_Of_Anniversary")))
                    mDetailsObject.mDOA = mCrsCus.getString(mCrsCus.getColumnIndex("Date_Of_Anniversary"));
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Company_Name")))
                    mDetailsObject.mCompany = mCrsCus.getString(mCrsCus.getColumnIndex("Company_Name"));
                // A Company_Address stored as the literal text "null", in any case, is treated
                // like a NULL. mAddress then keeps the value CustomerDetails gives it by default.
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Company_Address")) &&
                        !mCrsCus.getString(mCrsCus.getColumnIndex("Company_Address")).toString().equalsIgnoreCase("null"))
                    mDetailsObject.mAddress = mCrsCus.getString(mCrsCus.getColumnIndex("Company_Address"));

                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Designation")))
                    mDetailsObject.mDesignation = mCrsCus.getString(mCrsCus.getColumnIndex("Designation"));


                mDetailsObject.mCity = mCrsCus.getString(mCrsCus.getColumnIndex("City"));
                mDetailsObject.mPin = mCrsCus.getString(mCrsCus.getColumnIndex("Pin_Code"));
                mDetailsObject.mState = mCrsCus.getString(mCrsCus.getColumnIndex("State"));
                mDetailsObject.mMobile = mCrsCus.getString(mCrsCus.getColumnIndex("Registered_Mobile_No"));
                mDetailsObject.mMobile2 = mCrsCus.getString(mCrsCus.getColumnIndex("Mobile_No_2"));
                mDetailsObject.mEmail = mCrsCus.getString(mCrsCus.getColumnIndex("Email_Id"));
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Website")))
                    mDetailsObject.mWebsite = mCrsCus.getString(mCrsCus.getColumnIndex("Website"));
                mDetailsObject.mDivision = mCrsCus.getString(mCrsCus.getColumnIndex("LIC_Division"));
                mDetailsObject.mBranch = mCrsCus.getString(mCrsCus.getColumnIndex("LIC_Branch"));
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Category")))
                    mDetailsObject.mCategory = mCrsCus.getString(mCrsCus.getColumnIndex("Category"));
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Club_Member")))
                    mDetailsObject.mClubMember = mCrsCus.getString(mCrsCus.getColumnIndex("Club_Member"));
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("MDRT")))
                    mDetailsObject.mMDRT = mCrsCus.getString(mCrsCus.getColumnIndex("MDRT"));
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("LifeInsurance")))
                    mDetailsObject.mLifeInsurance = mCrsCus.getString(mCrsCus.getColumnIndex("LifeInsurance"));
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("NonLife")))
                    mDetailsObject.mNonLife = mCrsCus.getString(mCrsCus.getColumnIndex("NonLife"));
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("HealthInsurance")))
                    mDetailsObject.mHealthInsurance = mCrsCus.getString(mCrsCus.getColumnIndex("HealthInsurance"));
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("MutualFunds")))
                    mDetailsObject.mMutualFunds = mCrsCus.getString(mCrsCus.getColumnIndex("MutualFunds"));
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Other")))
                    mDetailsObject.mOthers = mCrsCus.getString(mCrsCus.getColumnIndex("Other"));
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Profile_Image")))
                    mDetailsObject.mImage = Util.byteToBitmap(mCrsCus.getBlob(mCrsCus.getColumnIndex("Profile_Image")));
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Header_Image")))
                    mDetailsObject.mHeaderImage = Util.byteToBitmap(mCrsCus.getBlob(mCrsCus.getColumnIndex("Header_Image")));
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Mobile_Status")))
                    mDetailsObject.mLicence = mCrsCus.getString(mCrsCus.getColumnIndex("Mobile_Status"));
//set Mobile Subscription start and end
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Mobile_Start_Date")))
                    mDetailsObject.mMobileStartDate = mCrsCus.getString(mCrsCus.getColumnIndex("Mobile_S_Date")) + "-" +
                            mCrsCus.getString(mCrsCus.getColumnIndex("Mobile_S_Month")) + "-" +
                            mCrsCus.getString(mCrsCus.getColumnIndex("Mobile_S_Year"));
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Mobile_End_Date")))
                    mDetailsObject.mMobileEndDate = mCrsCus.getString(mCrsCus.getColumnIndex("Mobile_E_Date")) + "-" +
                            mCrsCus.getString(mCrsCus.getColumnIndex("Mobile_E_Month")) + "-" +
                            mCrsCus.getString(mCrsCus.getColumnIndex("Mobile_E_Year"));

                // A NULL Block is reported as "No" rather than left unset.
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Block")))
                    mDetailsObject.mBlock = mCrsCus.getString(mCrsCus.getColumnIndex("Block"));
                else
                    mDetailsObject.mBlock = "No";
                // A NULL Bimacare_Status is reported as "Demo".
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Bimacare_Status")))
                    mDetailsObject.mBimcareStatus = mCrsCus.getString(mCrsCus.getColumnIndex("Bimacare_Status"));
                else
                    mDetailsObject.mBimcareStatus = "Demo";
// set Bimacare Date
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Bimacare_StartDate")))
                    mDetailsObject.mBimcareStartDate = mCrsCus.getString(mCrsCus.getColumnIndex("Bimacare_Date")) + "-" +
                            mCrsCus.getString(mCrsCus.getColumnIndex("Bimacare_Month")) + "-" +
                            mCrsCus.getString(mCrsCus.getColumnIndex("Bimacare_Year"));
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Bimacare_EndDate")))
                    mDetailsObject.mBimcareEndDate = mCrsCus.getString(mCrsCus.getColumnIndex("Bimacare_EndDate")) + "-" +
                            mCrsCus.getString(mCrsCus.getColumnIndex("Bimacare_EndMonth")) + "-" +
                            mCrsCus.getString(mCrsCus.getColumnIndex("Bimacare_EndYear"));
            }
            // The cursor is closed before the database.
            mCrsCus.close();
            this.close();
        } catch (Exception exception) {
            exception.printStackTrace();
            // The database is closed on failure too, so an error does not leave it open.
            this.close();
        }
        return mDetailsObject;
    }


    /**
     * Writes the signed-in agent's row of customer_table (ID = the customer id) from the stored
     * profile, in place of the row there was.
     */
    public void saveCustomer(ProfileData profile) {
        open();
        ContentValues cValues = new ContentValues();
        cValues.put("ID", profile.getCust_id());
        cValues.put("First_Name", profile.getFirstName());
        cValues.put("Middle_Name", profile.getMiddleName());
        cValues.put("Last_Name", profile.getLastName());
        cValues.put("Company_Name", profile.getCompany());
        cValues.put("Registered_Mobile_No", profile.getMobile());
        cValues.put("Email_Id", profile.getEmail());
        mDb.delete("customer_table", null, null);
        mDb.insert("customer_table", null, cValues);
        close();
    }

    /*
     Loading the SMS entries from Database
    */
    public ArrayList<Item> readSMS(String number) throws SQLException {
        try {
            /*
            Reading the Database
             */
            this.ReadData();
            /*
            Reading the Customer data from customer_table table
             */

            String mName = "";
            String mCompany = "";
            Cursor mCursor = null;
            Cursor mCrsCus = mDb.rawQuery("select * from customer_table;", null);
            if (null != mCrsCus && mCrsCus.getCount() > 0) {
                mCrsCus.moveToFirst();
                mName = mCrsCus.getString(mCrsCus.getColumnIndex("First_Name")) + " " + mCrsCus.getString(mCrsCus.getColumnIndex("Last_Name"));
                // The brackets are added only when a company name is present, so a missing company
                // leaves mCompany empty.
                String company = mCrsCus.getString(mCrsCus.getColumnIndex("Company_Name"));
                if (null != company && company.length() > 0)
                    mCompany = "(" + company + ")";

            }
            mCrsCus.close();

            /*
            Reading the SMS data from SMS table
             */
            mCursor = mDb.rawQuery("select * from SMS where ParentName like ? order by id desc;", new String[]{number + "%"});

            /*
            Collecting the heading and description and storing to custom array list
             */
            if (null != mCursor && mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    // A row that fails to read is printed and skipped, and the loop goes on with
                    // the next row.
                    try {
                        final String mH = mCursor.getString(mCursor.getColumnIndex("heading"));
                        // The customer's name and bracketed company are appended to every SMS
                        // description. For example, "Hi- Ravi Shah (Acme)".
                        final String mS = mCursor.getString(mCursor.getColumnIndex("description")) + "- "+mName+" "+mCompany;
                        final int mRegCode = mCursor.getInt(mCursor.getColumnIndex("id"));
                        final String mNewFlag = mCursor.getString(mCursor.getColumnIndex("NewFlag"));
                        // Entries are appended to the instance field. Repeated calls on the same
                        // MyDataBase add to the earlier results instead of replacing them.
                        viewImageLoad.add(new Item(mRegCode, mH, mS, mNewFlag));

                    } catch (Exception ext) {
                        ext.printStackTrace();
                    }
                } while (mCursor.moveToNext());

            }
            // The cursor and database are closed whether or not any SMS row was found.
            mCursor.close();
            this.close();
        } catch (SQLException mSQLException) {
            Log.e("SQL Lite Error !!", mSQLException.getMessage());
            mSQLException.printStackTrace();
        }
        return viewImageLoad;
    }

    /*
    Reads the customer's first and last name
     */

    public String ReadCustomerName() {
        String mName = "";
        this.ReadData();
        try {
            Cursor cursor = mDb.rawQuery("select * from customer_table;", null);
            if (null != cursor && cursor.getCount() > 0) {
                cursor.moveToFirst();
                mName = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));

            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            this.close();
        }
        return mName;
    }

    /**
     * Returns the activity history for one prospect id. If numO is null or empty, no query runs,
     * and the list holds only what earlier calls added.
     */
    public ArrayList<Item> readProspectActivityHistory(String numO) {
        this.ReadData();
        Cursor crsProspectList = null;
        try {

            if (null != numO && numO.length() > 0) {
                // Only activities with Is_Deleted='N' for this prospect are returned. They come
                // oldest first by activity date, then by AHour, then by AMinute.
                crsProspectList = mDb.rawQuery("select ProspectActivity.ID as AId, " +
                        "Prospect_Master.First_Name as First_Name, " +
                        "Prospect_Master.Last_Name as Last_Name, " +
                        "ProspectActivity.Call_Type as Call_Type, " +
                        "Prospect_Master.Mobile_Number  as Mobile_Number, " +
                        "Prospect_Master.PStatus as PStatus, " +
                        "ProspectActivity.Activity_time as Activity_time, " +
                        "ProspectActivity.AStatus as ActStatus, " +
                        "ProspectActivity.Act_Status as ActivityStatus, " +
                        "ProspectActivity.ActUp_Desc as ActDesc, " +
                        "Prospect_Master.ID as PID, " +
                        "strftime('%d',ProspectActivity.AActivity_Date)  as 'PDate'," +
                        "case when strftime('%m',ProspectActivity.AActivity_Date)='01' then 'JAN'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='02' then 'FEB'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='03' then 'MAR'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='04' then 'APR'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='05' then 'MAY'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='06' then 'JUN'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='07' then 'JUL'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='08' then 'AUG'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='09' then 'SEP'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='10' then 'OCT'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='11' then 'NOV'" +
                        "when strftime('%m',ProspectActivity.AActivity_Date)='12' then 'DEC'" +
                        "end " +
                        " as 'PMonth'," +
                        "strftime('%Y',ProspectActivity.AActivity_Date) as 'PYear' " +
                        " from ProspectActivity" +
                        " join Prospect_Master on ProspectActivity.Prospect_Id=Prospect_Master.ID where" +
                        " ProspectActivity.Prospect_Id=? and ProspectActivity.Is_Deleted='N' order by datetime(ProspectActivity.AActivity_Date) asc, ProspectActivity.AHour asc, ProspectActivity.AMinute asc ;", new String[]{numO});
            }
            if (null != crsProspectList && crsProspectList.getCount() > 0) {
                crsProspectList.moveToFirst();
                do {

                    String First_Name = crsProspectList.getString(crsProspectList.getColumnIndex("First_Name")) + " " + crsProspectList.getString(crsProspectList.getColumnIndex("Last_Name"));
                    int regcode = crsProspectList.getInt(crsProspectList.getColumnIndex("AId"));
                    String Mobile_Number = crsProspectList.getString(crsProspectList.getColumnIndex("Mobile_Number"));
                    String Call_Type = crsProspectList.getString(crsProspectList.getColumnIndex("Call_Type"));

                    // The date is assembled as day-month-year with the abbreviated month. For
                    // example, an AActivity_Date of '2021-03-07' becomes "07-MAR-2021". A date
                    // that strftime cannot parse gives null parts.
                    String date = crsProspectList.getString(crsProspectList.getColumnIndex("PDate")) + "-" +
                            crsProspectList.getString(crsProspectList.getColumnIndex("PMonth")) + "-" +
                            crsProspectList.getString(crsProspectList.getColumnIndex("PYear"));

                    String time = crsProspectList.getString(crsProspectList.getColumnIndex("Activity_time"));
                    String PStatus = crsProspectList.getString(crsProspectList.getColumnIndex("PStatus"));
                    String ActStatus = crsProspectList.getString(crsProspectList.getColumnIndex("ActivityStatus"));
                    String pID = crsProspectList.getString(crsProspectList.getColumnIndex("PID"));
                    String ActDesc = crsProspectList.getString(crsProspectList.getColumnIndex("ActDesc"));

                    // The argument order must match the Item constructor used for activity rows.
                    // regcode here is the activity ID, and pID is the prospect ID.
                    prospectList.add(new Item(regcode, First_Name, Mobile_Number, Call_Type, date, time, PStatus, ActStatus, pID, ActDesc));
                } while (crsProspectList.moveToNext());
            }
            crsProspectList.close();
            this.close();
        } catch (Exception exception) {
            exception.printStackTrace();
            this.close();
        }
        // prospectList is an instance field, so results accumulate across calls on the same
        // object.
        return prospectList;
    }

    /**
     * Appends "Normal" at position 0 and "Text Style 1" to "Text Style 18" at positions 1 to 18,
     * 19 entries in all. Each call appends them again to the same list, so a second call yields 38
     * entries.
     */
    public ArrayList<SpinnerModel> LoadFont() {
        mFont.add(new SpinnerModel("Normal"));
        mFont.add(new SpinnerModel("Text Style 1"));
        mFont.add(new SpinnerModel("Text Style 2"));
        mFont.add(new SpinnerModel("Text Style 3"));
        mFont.add(new SpinnerModel("Text Style 4"));
        mFont.add(new SpinnerModel("Text Style 5"));
        mFont.add(new SpinnerModel("Text Style 6"));
        mFont.add(new SpinnerModel("Text Style 7"));
        mFont.add(new SpinnerModel("Text Style 8"));
        mFont.add(new SpinnerModel("Text Style 9"));
        mFont.add(new SpinnerModel("Text Style 10"));
        mFont.add(new SpinnerModel("Text Style 11"));
        mFont.add(new SpinnerModel("Text Style 12"));
        mFont.add(new SpinnerModel("Text Style 13"));
        mFont.add(new SpinnerModel("Text Style 14"));
        mFont.add(new SpinnerModel("Text Style 15"));
        mFont.add(new SpinnerModel("Text Style 16"));
        mFont.add(new SpinnerModel("Text Style 17"));
        mFont.add(new SpinnerModel("Text Style 18"));
        return mFont;
    }


    /**
     * Holds the app's SQLite helper, which creates the database tables on first run
     * and upgrades them step by step when the stored schema version is older than
     * the current one.
     */

    /**
     * Wraps SQLiteOpenHelper. onCreate runs only when the database file does not exist yet.
     * onUpgrade runs only when the stored version is lower than the one passed to super.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            // Raising this version number makes the framework call onUpgrade with the stored
            // version as oldVersion. Changing the file name opens a separate, empty database
            // instead.
            super(context, "psm01_Insurepedia", null, 51);
        }

        /**
         * A fresh install never goes through onUpgrade, so these statements must already hold
         * every column the upgrade steps add. That is why News_Table and SMS list NewFlag and
         * EDate here.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table News_Table (Content_Id integer, Parent_Id integer," +
                    " Heading_Name Text, Heading_Description Text, Content_Type Text," +
                    " News_Content Text, News_Date Text, Upload_Date_Time Text," +
                    " Upload_By Text, IP_Location TEXT,IP_Name Text, Browser_Name Text," +
                    " Browser_Version Text, Delete_By Text, Delete_By_Date_Time Text," +
                    " Modify_By Text, Modify_By_Date_Time Text, Is_Deleted Text," +
                    " Total_View Text, Total_Download Text, Total_Shared Text," +
                    " Content_Rating Text, Customer_Flag Text, New_Content Text," +
                    " Upload_Content_Days Text, Content_Status Text, Demo_Version Text, NewFlag TEXT,EDate TEXT,License_Version Text " +
                    ");");

            db.execSQL("create table Prospect_ActivityLog (Id integer, Log_Date Text, Activity_Id Text," +
                    " Entry_Date Text, Activity_Date Text, AActivity_Date Text, AHour integer," +
                    " AMinute integer, Activity_time Text, Activity_Type Text," +
                    " Activity_Description Text, Reminder_Date Text, Reminder_Time TEXT," +
                    " AReminder_Date Text, ARHour Text, ARMinute Text," +
                    " Customer_id Text, Prospect_Id Text, AStatus Text," +
                    " ARemind Text, Call_Type Text, Act_Status Text, ActUp_Desc Text,Efrom TEXT,Is_Deleted Text);");

            db.execSQL("create table ProspectActivity (ID integer, Entry_Date Text," +
                    " Activity_Date Text, AActivity_Date Text, AHour integer," +
                    " AMinute integer, Activity_time Text, Activity_Type Text," +
                    " Call_Type Text, Activity_Description Text, Reminder_Date Text," +
                    " AReminder_Date Text, Reminder_Time Text, ARHour integer," +
                    " ARMinute integer, AStatus Text, ARemind Text," +
                    " Act_Status Text, ActUp_Desc Text, Customer_id Text," +
                    " Prospect_Id TEXT,Efrom TEXT,Is_Deleted Text);");

            db.execSQL("create table Prospect_Master (ID integer, First_Name Text," +
                    " Middle_Name Text, Last_Name Text, Date_Of_Birth Text," +
                    " Date_Of_Marriage Text, Mobile_Number Text, Email_Id Text," +
                    " Referred_By Text, Remarks TEXT,Is_Customer TEXT,Customer_ID TEXT," +
                    "PStatus TEXT,CDate TEXT,BDate TEXT,ADate TEXT,Efrom TEXT,Is_Head TEXT,Is_Deleted TEXT);");

            // AUTOINCREMENT makes SQLite hand out ids that only increase and are never reused
            // after a row is deleted.
            db.execSQL("create table maxId (id integer Primary Key AutoIncrement, Maxid integer, MenuTableName Text);");

            db.execSQL("create table SMS (id integer, heading Text,description Text,userID Text," +
                    "UploadDateTime Text,ParentID Text,ParentName Text,NewFlag TEXT,EDate TEXT,IsDeleted Text);");

            db.execSQL("create table ProspectDataBackup (CDate Text, ADate Text);");

            db.execSQL("create table SMSLinkTable (ID integer, SubmenuID integer, SubmenuName Text," +
                    " SubheadingID integer, SubheadingName Text, Planfile Blob," +
                    " SMSID Integer, audiovideoID Integer, USerID Text," +
                    " UploadDateTime Text, UpdateDateTime Text, Is_Delete Text, FileNames Text, SAudioVideoPath TEXT,EDate TEXT,SMode Text" +
                    " );");

            db.execSQL("create table Personal_SMSLinkTable (ID integer, SubmenuID integer, SubmenuName Text," +
                    " SubheadingID integer, SubheadingName Text," +
                    " SMSID Integer, USerID Text," +
                    " UploadDateTime Text, UpdateDateTime Text, Is_Delete Text, EDate Text, SMode Text" +
                    " );");

            // Amounts and month numbers are stored as TEXT, so SQLite compares and sorts them as
            // strings.
            db.execSQL("create table Rd_Maturity ( month_no TEXT, deposit_amt TEXT," +
                    " total_depost_amt TEXT, interest_earned TEXT, maturity_amt TEXT);");

            db.execSQL("create table fd_Maturity ( month_no TEXT, deposit_amt TEXT," +
                    " interest_earned TEXT, maturity_amt TEXT, break_up TEXT);");

            db.execSQL("create table SMSHeading ( ID integer, SMSHeading TEXT," +
                    " Uploadedby TEXT, UploadTime TEXT, " +
                    "Updatedby TEXT, updatedTime TEXT, deletedby TEXT, deletedTime TEXT," +
                    " IsDelete TEXT);");

            db.execSQL("create table ContNotification_Table ( Cont_Count Integer, Cont_Date TEXT);");

            db.execSQL("create table PersonalNotification_Table ( Cont_Count Integer, Cont_Date TEXT);");

            db.execSQL("create table Phone_Contact ( PMobile Text, PName TEXT,PAdded Text);");

            // AUTOINCREMENT gives each referral a new, never-reused Id, even after a row is
            // deleted.
            db.execSQL("create table Referral_Program ( Id integer Primary Key AutoIncrement," +
                    " Contact_Name Text, Contact_Mobile Text, sentDate Text, Customer_ID integer);");

            db.execSQL("create table Notification_MenuWise_Table ( Menu_Name Text," +
                    " Cont_Count Integer, Cont_Date TEXT);");

            db.execSQL("create table PersonalNotification_MenuWise_Table ( Menu_Name Text," +
                    " Cont_Count Integer, Cont_Date TEXT);");

            db.execSQL("create table tblNotification ( id integer, heading Text," +
                    " BigText Text, NImage Blob, NImageSPath Text, " +
                    "Mode Text, weblink Text, publishDate Text, isDelete Text);");

            db.execSQL(MyDataBase.CREATE_AppVersion_Table);

            // The agent's profile row. It is read here (readProfile, readSMS, ReadCustomerName) and
            // by PMSRestore, and altered by onUpgrade, but no other statement creates it. The
            // columns are those readProfile selects, plus IsExport from the version 31 step.
            db.execSQL("create table customer_table (ID integer, First_Name Text, Middle_Name Text," +
                    " Last_Name Text, Company_Name Text, Company_Address Text, Company_Contact_No Text," +
                    " Individual_Address Text, Landline_No Text, Registered_Mobile_No Text, Mobile_No_2 Text," +
                    " Email_Id Text, Date_Of_Birth Text, Date_Of_Anniversary Text, Website Text, Category Text," +
                    " Club_Member Text, MDRT Text, Business_Profile Text, City Text, Pin_Code Text, State Text," +
                    " LIC_Division Text, LIC_Branch Text, Mobile_Subscription_Activated_Date Text," +
                    " Mobile_Brand Text, Mobile_Model_No Text, Device_Id Text, IMEI_Number Text," +
                    " Android_Version_No Text, Profile_Image Blob, LifeInsurance Text, NonLife Text," +
                    " HealthInsurance Text, MutualFunds Text, Other Text, Mobile_Subscription Text," +
                    " Mobile_Status Text, Mobile_Activation_ID Text, Mobile_Activate_Date Text," +
                    " Mobile_Start_Date Text, Mobile_End_Date Text, Block Text, EmpName Text, EmpMobile Text," +
                    " EmpEmail Text, DealName Text, DealMobile Text, DealEmail Text, Header_Image BLOB," +
                    " Bimacare_Status Text, Bimacare_LicenseNo Text, Bimacare_StartDate Text," +
                    " Bimacare_EndDate Text, Designation Text, IsExport Text NOT NULL DEFAULT 'No');");
        }

        /**
         * Each block is a plain if, not else-if, so a device runs every block above its stored
         * version, in file order. For example, oldVersion 6 skips the 2, 3 and 5 blocks and runs
         * every block from 7 through 37. Stored versions of 37 or later change nothing here, and
         * newVersion is never read.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A drop followed by a create discards every stored prospect row. DROP IF EXISTS lets
            // the step succeed whether or not the tables were present.
            if (oldVersion < 2) {
                db.execSQL("DROP TABLE IF EXISTS Prospect_Master");
                db.execSQL("DROP TABLE IF EXISTS ProspectActivity");
                db.execSQL("DROP TABLE IF EXISTS Prospect_ActivityLog");

                db.execSQL("create table Prospect_Master (ID integer, First_Name Text," +
                        " Middle_Name Text, Last_Name Text, Date_Of_Birth Text," +
                        " Date_Of_Marriage Text, Mobile_Number Text, Email_Id Text," +
                        " Referred_By Text, Remarks TEXT,Is_Customer TEXT,Customer_ID TEXT," +
                        "PStatus TEXT,CDate TEXT,BDate TEXT,ADate TEXT,Efrom TEXT,Is_Head TEXT,Is_Deleted TEXT);");

                db.execSQL("create table Prospect_ActivityLog (Id integer, Log_Date Text, Activity_Id Text," +
                        " Entry_Date Text, Activity_Date Text, AActivity_Date Text, AHour integer," +
                        " AMinute integer, Activity_time Text, Activity_Type Text," +
                        " Activity_Description Text, Reminder_Date Text, Reminder_Time TEXT," +
                        " AReminder_Date Text, ARHour Text, ARMinute Text," +
                        " Customer_id Text, Prospect_Id Text, AStatus Text," +
                        " ARemind Text, Call_Type Text, Act_Status Text, ActUp_Desc Text,Efrom TEXT,Is_Deleted Text);");

                db.execSQL("create table ProspectActivity (ID integer, Entry_Date Text," +
                        " Activity_Date Text, AActivity_Date Text, AHour integer," +
                        " AMinute integer, Activity_time Text, Activity_Type Text," +
                        " Call_Type Text, Activity_Description Text, Reminder_Date Text," +
                        " AReminder_Date Text, Reminder_Time Text, ARHour integer," +
                        " ARMinute integer, AStatus Text, ARemind Text," +
                        " Act_Status Text, ActUp_Desc Text, Customer_id Text," +
                        " Prospect_Id TEXT,Efrom TEXT,Is_Deleted Text);");
            }

            if (oldVersion < 3) {
                db.execSQL("create table ProspectDataBackup (CDate Text, ADate Text);");

                db.execSQL("create table SMSLinkTable (ID integer, SubmenuID integer, SubmenuName Text," +
                        " SubheadingID integer, SubheadingName Text, Planfile Blob," +
                        " SMSID Integer, audiovideoID Integer, USerID Text," +
                        " UploadDateTime Text, UpdateDateTime Text, Is_Delete Text, FileNames Text, SAudioVideoPath TEXT,EDate TEXT,SMode Text" +
                        " );");
            }

            if (oldVersion < 5) {
                db.execSQL("create table Rd_Maturity ( month_no TEXT, deposit_amt TEXT," +
                        " total_depost_amt TEXT, interest_earned TEXT, maturity_amt TEXT);");

                db.execSQL("create table fd_Maturity ( month_no TEXT, deposit_amt TEXT," +
                        " interest_earned TEXT, maturity_amt TEXT, break_up TEXT);");
            }

            // A device below version 5 has just created these tables in the step above. The IF
            // EXISTS drop then recreates them empty, and devices at 5 or 6 get the same result.
            if (oldVersion < 7) {
                db.execSQL("DROP TABLE IF EXISTS Rd_Maturity");
                db.execSQL("DROP TABLE IF EXISTS fd_Maturity");

                db.execSQL("create table Rd_Maturity ( month_no TEXT, deposit_amt TEXT," +
                        " total_depost_amt TEXT, interest_earned TEXT, maturity_amt TEXT);");

                db.execSQL("create table fd_Maturity ( month_no TEXT, deposit_amt TEXT," +
                        " interest_earned TEXT, maturity_amt TEXT, break_up TEXT);");
            }

            if (oldVersion < 9) {
                db.execSQL("alter table customer_table add Block Text");
            }

            if (oldVersion < 10) {
                db.execSQL("DROP TABLE IF EXISTS SMSHeading");

                db.execSQL("create table SMSHeading ( ID integer, SMSHeading TEXT," +
                        " Uploadedby TEXT, UploadTime TEXT, " +
                        "Updatedby TEXT, updatedTime TEXT, deletedby TEXT, deletedTime TEXT," +
                        " IsDelete TEXT);");
            }

            if (oldVersion < 11) {
                db.execSQL("alter table customer_table add EmpName Text");
                db.execSQL("alter table customer_table add EmpMobile Text");
                db.execSQL("alter table customer_table add EmpEmail Text");

                db.execSQL("alter table customer_table add DealName Text");
                db.execSQL("alter table customer_table add DealMobile Text");
                db.execSQL("alter table customer_table add DealEmail Text");
            }

            // Drop-then-create resets the table and its stored counts. The later notification,
            // contact and referral steps behave the same way.
            if (oldVersion < 13) {
                db.execSQL("DROP TABLE IF EXISTS ContNotification_Table");

                db.execSQL("create table ContNotification_Table ( Cont_Count Integer, Cont_Date TEXT);");
            }

            if (oldVersion < 14) {
                db.execSQL("DROP TABLE IF EXISTS Phone_Contact");

                db.execSQL("create table Phone_Contact ( PMobile Text, PName TEXT,PAdded Text);");
            }

            if (oldVersion < 16) {
                db.execSQL("DROP TABLE IF EXISTS Referral_Program");

                db.execSQL("create table Referral_Program ( Id integer Primary Key AutoIncrement," +
                        " Contact_Name Text, Contact_Mobile Text, sentDate Text, Customer_ID integer);");
            }

            if (oldVersion < 17) {
                db.execSQL("DROP TABLE IF EXISTS Notification_MenuWise_Table");

                db.execSQL("create table Notification_MenuWise_Table ( Menu_Name Text," +
                        " Cont_Count Integer, Cont_Date TEXT);");
            }

            if (oldVersion < 18) {
                db.execSQL("alter table customer_table add Header_Image BLOB");

                if (oldVersion >= 3) {
                    db.execSQL("alter table SMSLinkTable add SAudioVideoPath Text");
                }
            }

            if (oldVersion < 19) {
                db.execSQL("DROP TABLE IF EXISTS tblNotification");

                db.execSQL("create table tblNotification ( id integer, heading Text," +
                        " BigText Text, NImage Blob, NImageSPath Text, " +
                        "Mode Text, weblink Text, publishDate Text, isDelete Text);");
            }

            if (oldVersion < 20) {
                // Rebuilds AppVersionInfo empty from the shared statement, so its layout always
                // matches a fresh install.
                db.execSQL("DROP TABLE IF EXISTS AppVersionInfo");

                db.execSQL(MyDataBase.CREATE_AppVersion_Table);
            }

            if (oldVersion < 22) {
                db.execSQL("alter table News_Table add NewFlag Text");
                db.execSQL("alter table SMS add NewFlag TEXT");
            }

            // All three personal tables are reset together and lose their rows.
            if (oldVersion < 24) {
                db.execSQL("DROP TABLE IF EXISTS PersonalNotification_Table");
                db.execSQL("create table PersonalNotification_Table ( Cont_Count Integer, Cont_Date TEXT);");
                db.execSQL("DROP TABLE IF EXISTS PersonalNotification_MenuWise_Table");
                db.execSQL("create table PersonalNotification_MenuWise_Table ( Menu_Name Text," +
                        " Cont_Count Integer, Cont_Date TEXT);");
                db.execSQL("DROP TABLE IF EXISTS Personal_SMSLinkTable");
                db.execSQL("create table Personal_SMSLinkTable (ID integer, SubmenuID integer, SubmenuName Text," +
                        " SubheadingID integer, SubheadingName Text," +
                        " SMSID Integer, USerID Text," +
                        " UploadDateTime Text, UpdateDateTime Text, Is_Delete Text, EDate Text, SMode Text" +
                        " );");
            }

            if (oldVersion < 26) {
                db.execSQL("alter table customer_table add Bimacare_Status Text");

                db.execSQL("alter table customer_table add Bimacare_LicenseNo Text");

                db.execSQL("alter table customer_table add Bimacare_StartDate Text");

                db.execSQL("alter table customer_table add Bimacare_EndDate Text");
            }

            if (oldVersion < 31) {
                // SQLite only accepts ADD COLUMN with NOT NULL when it has a non-null default.
                // Every existing row reads 'No' after this step.
                db.execSQL("alter table customer_table add IsExport Text NOT NULL DEFAULT 'No'");
            }

            if (oldVersion < 34) {
                // Existing rows get 'No' here, because SQLite fills an added column with its
                // default.
                db.execSQL("alter table Policy_Table add IsUpdate Text DEFAULT 'No'");
            }

            // Adds the EDate column to four tables. onCreate already declares EDate in each of
            // them for fresh installs, and the link tables skip it when an earlier step above
            // created them with EDate.
            if (oldVersion < 36) {
                db.execSQL("alter table News_Table add EDate Text");
                db.execSQL("alter table SMS add EDate Text");
                if (oldVersion >= 3) {
                    db.execSQL("alter table SMSLinkTable add EDate Text");
                }
                if (oldVersion >= 24) {
                    db.execSQL("alter table Personal_SMSLinkTable add EDate Text");
                }
            }

            // FamilyMember_Table rows that already exist read 'No' for isHead after this step.
            if (oldVersion < 37) {
                db.execSQL("alter table Policy_Table add FM_ID Integer");

                db.execSQL("alter table FamilyMember_Table add isHead Text DEFAULT 'No'");
            }
        }
    }
}

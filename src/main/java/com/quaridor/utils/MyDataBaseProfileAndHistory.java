/*
 * Reads and writes the signed-in agent's row in customer_table, loads SMS templates signed with
 * that agent's name, lists one prospect's activity history, and supplies fixed text style labels.
 * The read methods call ReadData before querying; readProfile also calls open first, and
 * saveCustomer uses open alone. The fields smsList and mFont, and the inherited prospectList, are
 * only ever appended to here, so repeated calls on one instance return growing lists. The readers
 * use only the first customer_table row, and saveCustomer deletes every row before inserting one.
 */
package com.quaridor.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;
import com.quaridor.model.CustomerDetails;
import com.quaridor.model.Item;
import com.quaridor.model.ProfileData;
import com.quaridor.model.SpinnerModel;
import java.util.ArrayList;
import java.util.Date;

/**
 * Abstract layer that takes mDb, prospectList, open, ReadData and close from MyDataBaseReports or
 * above, and adds the profile, SMS and history readers.
 */
@SuppressWarnings("ALL")
public abstract class MyDataBaseProfileAndHistory extends MyDataBaseReports {

    /**
     * Accumulates across readSMS calls: each call adds its rows without clearing earlier ones, so
     * a second call with the same parentName returns every template twice.
     */
    ArrayList<Item> smsList = new ArrayList<Item>();
    /**
     * Filled only by LoadFont; each call appends another 19 labels.
     */
    ArrayList<SpinnerModel> mFont = new ArrayList<SpinnerModel>();



    /**
     * Returns a CustomerDetails built from the first row of customer_table. With no rows, the new
     * object comes back with none of its fields assigned here.
     */
    public CustomerDetails readProfile(Context context, String customerMobile) {
        // open runs before ReadData; close is reached on both the success path and the exception
        // path below.
        this.open();
        CustomerDetails mDetailsObject = new CustomerDetails();
        this.ReadData();
        try {

            // Each date is split into day, month and year columns with strftime, so Java can
            // rejoin them as DD-MM-YYYY. Each CASE maps month '01' to '12' onto the same two
            // digits, so it returns what strftime('%m') returns, and NULL for an unreadable date.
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

            // Only the first row is mapped; on an empty table the CustomerDetails keeps the values
            // it was constructed with.
            if (null != mCrsCus && mCrsCus.getCount() > 0) {
                mCrsCus.moveToFirst();

                // Fields guarded by isNull are skipped when the column is NULL, leaving the
                // object's own default. Unguarded fields are assigned whatever the cursor returns.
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
                // Rejects both SQL NULL and the text "null" in any letter case, so mAddress stays
                // unset when the column holds that word.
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
                // The raw blob bytes go to Util.byteToBitmap, and its return value is stored; a
                // NULL blob leaves mImage unset.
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
                // The NULL check is on the raw date column, while the text is built from the split
                // columns. For example, day 05, month 11 and a year give "05-11-" followed by the
                // year.
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Mobile_End_Date")))
                    mDetailsObject.mMobileEndDate = mCrsCus.getString(mCrsCus.getColumnIndex("Mobile_E_Date")) + "-" +
                            mCrsCus.getString(mCrsCus.getColumnIndex("Mobile_E_Month")) + "-" +
                            mCrsCus.getString(mCrsCus.getColumnIndex("Mobile_E_Year"));

                // A NULL Block becomes "No" and a NULL Bimacare_Status becomes "Demo", so these
                // two fields are always set once a row exists.
                if (!mCrsCus.isNull(mCrsCus.getColumnIndex("Block")))
                    mDetailsObject.mBlock = mCrsCus.getString(mCrsCus.getColumnIndex("Block"));
                else
                    mDetailsObject.mBlock = "No";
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
            mCrsCus.close();
            this.close();
        } catch (Exception exception) {
            // An exception part way through returns the object with only the fields set before the
            // failure.
            exception.printStackTrace();
            this.close();
        }
        return mDetailsObject;
    }


    /**
     * Writes the signed-in agent's row of customer_table (ID = the customer id) from the stored
     * profile, in place of the row there was.
     */
    public void saveCustomer(ProfileData profile) {
        // The database is opened for writing before the row is rebuilt.
        open();
        // Only these seven columns are written. Every other column of the old row, such as images
        // or subscription dates, is lost when the row is deleted below and is left to the table's
        // defaults.
        ContentValues cValues = new ContentValues();
        cValues.put("ID", profile.getCust_id());
        cValues.put("First_Name", profile.getFirstName());
        cValues.put("Middle_Name", profile.getMiddleName());
        cValues.put("Last_Name", profile.getLastName());
        cValues.put("Company_Name", profile.getCompany());
        cValues.put("Registered_Mobile_No", profile.getMobile());
        cValues.put("Email_Id", profile.getEmail());
        // A null where clause deletes every row, so the insert below leaves at most one row, the
        // row that readProfile, readSMS and ReadCustomerName read first.
        mDb.delete("customer_table", null, null);
        // SQLiteDatabase.insert returns -1 instead of throwing on failure; in that case the table
        // is left empty after the delete.
        mDb.insert("customer_table", null, cValues);
        close();
    }

    /*
     Loading the SMS entries from Database
    */
    public ArrayList<Item> readSMS(String parentName) throws SQLException {
        // Returns SMS rows whose ParentName starts with parentName, highest id first, each
        // description signed with the agent's name and bracketed company. A null parentName
        // becomes the pattern "null%".
        try {
            /*
            Reading the Database
             */
            this.ReadData();
            /*
            Reading the Customer data from customer_table table
             */

            String mName = "";
            // Stays empty when customer_table has no row or no company, so the signature then ends
            // with a trailing space.
            String mCompany = "";
            Cursor mCursor = null;
            // Only the first customer row is read, matching the single row that saveCustomer
            // writes.
            Cursor mCrsCus = mDb.rawQuery("select * from customer_table;", null);
            if (null != mCrsCus && mCrsCus.getCount() > 0) {
                mCrsCus.moveToFirst();
                mName = mCrsCus.getString(mCrsCus.getColumnIndex("First_Name")) + " " + mCrsCus.getString(mCrsCus.getColumnIndex("Last_Name"));
                String company = mCrsCus.getString(mCrsCus.getColumnIndex("Company_Name"));
                // Brackets are added only around a non-empty company, for example "(X)".
                if (null != company && company.length() > 0)
                    mCompany = "(" + company + ")";

            }
            mCrsCus.close();

            /*
            Reading the SMS data from SMS table
             */
            mCursor = mDb.rawQuery("select * from SMS where ParentName like ? order by id desc;", new String[]{parentName + "%"});

            /*
            Collecting the heading and description and storing to custom array list
             */
            if (null != mCursor && mCursor.getCount() > 0) {
                // Because of "order by id desc", the first Item added is the row with the highest
                // id.
                mCursor.moveToFirst();
                do {
                    // Each row is read in its own try, so a failing row is logged and skipped
                    // while the loop moves on to the next one.
                    try {
                        final String mH = mCursor.getString(mCursor.getColumnIndex("heading"));
                        // For description "Hi", name "A B" and company "C", the text becomes "Hi-
                        // A B (C)".
                        final String mS = mCursor.getString(mCursor.getColumnIndex("description")) + "- "+mName+" "+mCompany;
                        final int mRegCode = mCursor.getInt(mCursor.getColumnIndex("id"));
                        final String mNewFlag = mCursor.getString(mCursor.getColumnIndex("NewFlag"));
                        // Item's four-value constructor takes id, heading, signed text and
                        // NewFlag, in that order.
                        smsList.add(new Item(mRegCode, mH, mS, mNewFlag));

                    } catch (Exception ext) {
                        ext.printStackTrace();
                    }
                } while (mCursor.moveToNext());

            }
            // The cursor and database are closed whether or not any SMS row was found.
            mCursor.close();
            this.close();
        } catch (SQLException mSQLException) {
            // Only SQLException is caught here; any other runtime exception propagates to the
            // caller.
            Log.e("SQL Lite Error !!", mSQLException.getMessage());
            mSQLException.printStackTrace();
        }
        // Returns the shared field itself, so the caller holds the same list that later calls will
        // append to.
        return smsList;
    }

    /*
    Reads the customer's first and last name
     */

    public String ReadCustomerName() {
        // Returns "" when customer_table is empty or the query throws; otherwise returns the first
        // row's first and last name joined by one space.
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
     * Returns the activity history for one prospect id. If prospectId is null or empty, no query
     * runs, and the list holds only what earlier calls added.
     */
    public ArrayList<Item> readProspectActivityHistory(String prospectId) {
        // Results are appended to the inherited prospectList, so they follow whatever that list
        // already holds.
        this.ReadData();
        Cursor crsProspectList = null;
        try {

            if (null != prospectId && prospectId.length() > 0) {
                // The join adds the prospect's name, mobile number and status to each activity.
                // Only activities with Is_Deleted='N' are returned, earliest AActivity_Date first,
                // with ties broken by AHour and then AMinute. datetime() turns each stored date
                // into YYYY-MM-DD HH:MM:SS text, which sorts in time order.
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
                        " ProspectActivity.Prospect_Id=? and ProspectActivity.Is_Deleted='N' order by datetime(ProspectActivity.AActivity_Date) asc, ProspectActivity.AHour asc, ProspectActivity.AMinute asc ;", new String[]{prospectId});
            }
            // The cursor is null when prospectId is empty, so no rows are added in that case.
            if (null != crsProspectList && crsProspectList.getCount() > 0) {
                crsProspectList.moveToFirst();
                do {

                    String name = crsProspectList.getString(crsProspectList.getColumnIndex("First_Name")) + " " + crsProspectList.getString(crsProspectList.getColumnIndex("Last_Name"));
                    int activityId = crsProspectList.getInt(crsProspectList.getColumnIndex("AId"));
                    String Mobile_Number = crsProspectList.getString(crsProspectList.getColumnIndex("Mobile_Number"));
                    String Call_Type = crsProspectList.getString(crsProspectList.getColumnIndex("Call_Type"));

                    // Day, three-letter month and year joined with hyphens; for example, day 09
                    // and month 12 give "09-DEC-" followed by the year.
                    String date = crsProspectList.getString(crsProspectList.getColumnIndex("PDate")) + "-" +
                            crsProspectList.getString(crsProspectList.getColumnIndex("PMonth")) + "-" +
                            crsProspectList.getString(crsProspectList.getColumnIndex("PYear"));

                    String time = crsProspectList.getString(crsProspectList.getColumnIndex("Activity_time"));
                    String PStatus = crsProspectList.getString(crsProspectList.getColumnIndex("PStatus"));
                    // ActStatus reads the ActivityStatus alias, which is the Act_Status column. It
                    // does not read the SQL alias ActStatus, which is the AStatus column.
                    String ActStatus = crsProspectList.getString(crsProspectList.getColumnIndex("ActivityStatus"));
                    String pID = crsProspectList.getString(crsProspectList.getColumnIndex("PID"));
                    String ActDesc = crsProspectList.getString(crsProspectList.getColumnIndex("ActDesc"));

                    // The argument order must match the Item constructor used for activity rows.
                    // The first argument is the activity ID, and pID is the prospect ID.
                    prospectList.add(new Item(activityId, name, Mobile_Number, Call_Type, date, time, PStatus, ActStatus, pID, ActDesc));
                } while (crsProspectList.moveToNext());
            }
            crsProspectList.close();
            this.close();
        } catch (Exception exception) {
            exception.printStackTrace();
            this.close();
        }
        return prospectList;
    }

    /**
     * Returns 19 spinner labels: "Normal", then "Text Style 1" to "Text Style 18". mFont is a
     * field that this method never clears, so each further call appends another 19; two calls give
     * 38 entries.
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
}

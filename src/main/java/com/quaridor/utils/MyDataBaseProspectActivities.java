/*
 * Reads and writes prospect and prospect-activity rows in the local SQLite database through the
 * inherited mDb handle, and turns cursor rows into Item, CustomerDetails and SpinnerModel objects.
 * Most public methods follow one shape: call ReadData() before the query, walk the cursor, then
 * close the cursor and call close() on both the normal and the exception path, returning whatever
 * was gathered. saveandUpdateProspectActivity chooses between an update and an insert by first
 * looking the ID up, and hands inserts to saveProspectActivity, which runs on the connection its
 * caller already opened. The sync methods take the server's reply to an upload, rewrite local IDs
 * to the server's IDs and mark each matched row with Efrom 'A'.
 */
package com.quaridor.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;
import com.quaridor.bimagyan.FirstStatupActivity;
import com.quaridor.model.CustomerDetails;
import com.quaridor.model.Item;
import com.quaridor.model.PMSMasterSyncAppToWebResponse;
import com.quaridor.model.SpinnerModel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Abstract layer that adds prospect queries to MyDataBaseActivityLists; mDb, ReadData(), close()
 * and prospectList are not declared here, so they come from its supertypes.
 */
@SuppressWarnings("ALL")
public abstract class MyDataBaseProspectActivities extends MyDataBaseActivityLists {

    /**
     * Spinner entries built by readProspectName. The list belongs to the instance and nothing in
     * this class clears it, so repeated calls on the same object append to the entries already
     * present, including another 'Select Name' placeholder each time.
     */
    ArrayList<SpinnerModel> mProspectName = new ArrayList<SpinnerModel>();



    /**
     * Returns activities joined with their prospect, newest first. A null or empty type selects
     * rows whose Act_Status is 'Completed'; any other value is bound as the Act_Status to match.
     * Rows whose Is_Deleted is not 'N' are left out in every branch. Rows are appended to the
     * shared prospectList, which is returned as is, so entries from earlier calls remain unless a
     * caller clears it.
     */
    public ArrayList<Item> readProspectActivityCompleteList(String type) {
        ReadData();
        try {
            Cursor cursor;
            if (type != null) {
                if (type.isEmpty()) {
                    // The CASE turns strftime's two-digit month into a three-letter upper-case
                    // name so PDate, PMonth and PYear can be joined into a display date. The ORDER
                    // BY sorts on datetime(AActivity_Date) first and uses AHour and AMinute only
                    // to break ties between equal datetimes.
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
                    // Same projection and ordering as the empty-type query, but Act_Status is
                    // bound through the selection argument instead of being fixed, so the caller's
                    // text is never spliced into the SQL string.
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
                // A null type falls back to the same 'Completed' filter as the empty string.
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
            // A zero-row cursor skips the loop, so an empty result leaves prospectList exactly as
            // it was.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // The display name is First_Name and Last_Name joined by one space.
                    String mAName = cursor.getString(cursor.getColumnIndex("First_Name")) + " " + cursor.getString(cursor.getColumnIndex("Last_Name"));
                    int mID = cursor.getInt(cursor.getColumnIndex("AId"));
                    String mANumber = cursor.getString(cursor.getColumnIndex("Mobile_Number"));
                    String mAType = cursor.getString(cursor.getColumnIndex("Call_Type"));
                    // Builds the display date from the three computed columns: day '07' and month
                    // '03' give '07-MAR-' followed by the four-digit PYear value.
                    String mADate = cursor.getString(cursor.getColumnIndex("PDate")) + "-" + cursor.getString(cursor.getColumnIndex("PMonth")) + "-" + cursor.getString(cursor.getColumnIndex("PYear"));
                    String mATime = cursor.getString(cursor.getColumnIndex("Activity_time"));
                    String mAStatus = cursor.getString(cursor.getColumnIndex("PStatus"));
                    String mActStatus = cursor.getString(cursor.getColumnIndex("ActStatus"));
                    String mPId = cursor.getString(cursor.getColumnIndex("PID"));
                    String mActDesc = cursor.getString(cursor.getColumnIndex("ActDesc"));
                    // Each Item keeps both the activity's own status (ActStatus) and the
                    // prospect's status (PStatus), plus the prospect ID as text for later lookups.
                    prospectList.add(new Item(mID, mAName, mANumber, mAType, mADate, mATime, mAStatus, mActStatus, mPId, mActDesc));
                } while (cursor.moveToNext());
            }
            cursor.close();
            close();
        } catch (Exception e) {
            // Any exception from the query or a cursor read is only printed; the method still
            // returns prospectList holding whatever rows were added before the failure.
            e.printStackTrace();
            close();
        }
        return prospectList;

    }

    /**
     * Loads every Prospect_Master row, with no WHERE clause, into a list created fresh for this
     * call, so unlike readProspectName nothing carries over between calls.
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


                    // Middle_Name is not read or passed here, unlike readProspect, and arguments
                    // go in the constructor's order, where Referred_By precedes Remarks.
                    customerDetailsList.add(new CustomerDetails(mFirstN, mLastN, mDateBir, mDateAnni, mMobNo, mEmailId, mRefBy, mNotes, mIsCust, mStatus, mBDate, mADate, mCDate));
                } while (cursor.moveToNext());
            }
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
        // The list is empty when the table has no rows or when the query throws before the first
        // add.
        return customerDetailsList;
    }

    /**
     * Looks up one prospect by ID and fills a new CustomerDetails field by field. When no row
     * matches, the returned object is simply the one from the no-argument constructor, so 'not
     * found' is not signalled separately. A null id becomes the text 'null' through String.valueOf
     * and is bound as the ID.
     */
    public CustomerDetails readProspect(String id) {
        CustomerDetails pDetails = new CustomerDetails();
        ReadData();
        try {
            Cursor cursor = mDb.rawQuery("select * from Prospect_Master where ID=? order by ID desc;", new String[]{String.valueOf(id)});
            if (cursor != null && cursor.getCount() > 0) {
                // Only the first row is read, so at most one prospect is returned even if several
                // rows share the ID.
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
     * Reads one activity by ProspectActivity.ID together with its prospect's first and last name
     * through the Prospect_Id join. The cursor holds only the listed columns, so a new field needs
     * a matching entry in the SELECT list. If Prospect_Id has no matching Prospect_Master row, the
     * inner join yields nothing and the returned object stays unfilled.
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
                // AActivity_Date is the column the list query passes to strftime and datetime, so
                // it needs a format SQLite's date functions accept; Activity_Date is read back
                // exactly as stored.
                pDetails.mAADate = cursor.getString(cursor.getColumnIndex("AActivity_Date"));
                pDetails.mAHour = cursor.getString(cursor.getColumnIndex("AHour"));
                pDetails.mAMinute = cursor.getString(cursor.getColumnIndex("AMinute"));
                // mADate holds Activity_Date here, while readProspect fills the same field from
                // Prospect_Master.ADate, so its meaning depends on which method produced the
                // object.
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
     * Builds the prospect picker list: one 'Select Name' entry with value '0', then one entry per
     * prospect sorted by First_Name, each holding 'First Last' and the prospect ID as text.
     */
    public ArrayList<SpinnerModel> readProspectName() {
        ReadData();
        try {
            Cursor cursor = mDb.rawQuery("select ID,First_Name,Last_Name from Prospect_Master order by First_Name;", null);
            // The placeholder is added before the row-count check, so even an empty table yields
            // one entry, and it sits ahead of the names appended in this call.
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
     * Computes the next activity ID as the largest existing ID plus one, e.g. a highest ID of 41
     * gives 42. It calls neither ReadData() nor close(), so it runs on mDb in whatever state the
     * caller left it and closes only its own cursor.
     */
    public int loadActId() {
        int nextId;
        Cursor cursor = mDb.rawQuery("select max(ID) as MaxID from ProspectActivity;", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            nextId = cursor.getInt(cursor.getColumnIndex("MaxID")) + 1;
        } else {
            nextId = 1;
        }
        cursor.close();
        return nextId;
    }

    /**
     * Upserts one activity: if a row with this ID exists it is updated in place, otherwise
     * saveProspectActivity inserts it. Returns 'Update' or 'Save' for the path taken, or an empty
     * string if anything throws before msg is set.
     */
    public String saveandUpdateProspectActivity(String id, String prospectId, String actDate, String aDate, String atime, String atype, String callTo, String desc, String isReminder, String remindDate, String aREmindDate, String remindTime, String hour, String minute, String remindHour, String remindMinute, String entryFrom) {
        String msg = "";
        ReadData();
        try {
            // The existence check uses ID only and ignores Is_Deleted, so the ID of a soft-deleted
            // row takes the update path and its Is_Deleted is set back to 'N' below.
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
                // Customer_id is taken from the static FirstStatupActivity.CUSTOMER_ID_GLOBLE
                // rather than from a parameter, so whatever value it holds at call time is
                // written.
                prospectContentUpdate.put("Customer_id", FirstStatupActivity.CUSTOMER_ID_GLOBLE);
                prospectContentUpdate.put("AHour", hour);
                prospectContentUpdate.put("AMinute", minute);
                prospectContentUpdate.put("ARHour", remindHour);
                prospectContentUpdate.put("ARMinute", remindMinute);
                prospectContentUpdate.put("Is_Deleted", "N");
                prospectContentUpdate.put("Efrom", entryFrom);
                // The update leaves Act_Status and Entry_Date unchanged, so editing a completed
                // activity keeps it completed and keeps its original entry time.
                mDb.update("ProspectActivity", prospectContentUpdate, "ID=?", new String[]{id});
                msg = "Update";
            } else {
                // The insert runs between ReadData() above and close() below, on the connection
                // this method opened; saveProspectActivity opens nothing itself. It declares
                // ParseException, which the surrounding catch absorbs.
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
     * Inserts a new activity with the caller's ID, Act_Status 'Pending', Is_Deleted 'N' and
     * Entry_Date set to the current time. It needs mDb ready and does not close it, which suits
     * its use from saveandUpdateProspectActivity.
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
        // SimpleDateFormat uses the default time zone, so Entry_Date records the device's local
        // wall-clock time as 'yyyy-MM-dd HH:mm:ss'.
        prospecContent.put("Entry_Date", sdf.format(cal.getTime()));
        mDb.insert("ProspectActivity", null, prospecContent);
    }

    /**
     * Applies the server's reply to an upload in three passes: prospects, then activities, then
     * activity logs, each bean mapping an old local ID to a new server ID. The result is 'Success'
     * if at least one row in any list was found and rewritten, and 'Failed' if none were,
     * including when all three lists are empty. There is no try block here, so a null list throws
     * a NullPointerException to the caller.
     */
    public String updateAppToWebResponseData(List<PMSMasterSyncAppToWebResponse.DataBean> dataBeanList, List<PMSMasterSyncAppToWebResponse.Data1Bean> data1BeanList, List<PMSMasterSyncAppToWebResponse.Data2Bean> data2BeanList) {
        String msg = "Failed";
        for (PMSMasterSyncAppToWebResponse.DataBean dataBean : dataBeanList) {
            // Each helper opens and closes the connection on its own, which is why this method
            // never calls ReadData() itself.
            if (updateEfromFlagProspectMaster(dataBean.getOldId(), dataBean.getNewId())) {
                Log.e("PMS_DB", "Master App To Web Update " + dataBean.getOldId() + " -- " + dataBean.getNewId());
                msg = "Success";
            }
        }

        for (PMSMasterSyncAppToWebResponse.Data1Bean data1Bean : data1BeanList) {
            // Activity beans also carry the server's prospect ID, which is written into
            // Prospect_Id so the join to Prospect_Master still matches after the first pass
            // changed the master rows' IDs.
            if (updateEfromFlagProspectActivity(data1Bean.getOldId(), data1Bean.getNewId(), data1Bean.getProspect_id())) {
                Log.e("PMS_DB", "Activity App To Web Update " + data1Bean.getOldId() + " -- " + data1Bean.getNewId());
                msg = "Success";
            }
        }

        for (PMSMasterSyncAppToWebResponse.Data2Bean data2Bean : data2BeanList) {
            // Logs get the same treatment as activities: new Id and the server's prospect ID.
            if (updateEfromFlagProspectActivityLog(data2Bean.getOldId(), data2Bean.getNewId(), data2Bean.getProspect_id())) {
                Log.e("PMS_DB", "Activity Log App To Web Update " + data2Bean.getOldId() + " -- " + data2Bean.getNewId() + " -- " + data2Bean.getProspect_id());
                msg = "Success";
            }
        }

        return msg;
    }

    /**
     * Moves one prospect from its local ID to newId and sets Efrom to 'A'; returns true only if a
     * row with the old ID was found and the update did not throw. Activities still pointing at the
     * old ID through Prospect_Id are not touched here; the activity pass rewrites them.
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
                prospectContentUpdate.put("ID", newId);
                // The WHERE clause uses the old id, so the row is matched even though the same
                // statement changes its ID. If the update throws, for example on a key conflict,
                // the catch runs before msg is set, so false is returned.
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
     * Same rewrite for ProspectActivity: the row gets the server's ID, the server's prospect ID in
     * Prospect_Id and Efrom 'A'; returns true only when the old ID existed.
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
     * Same pattern for Prospect_ActivityLog, whose key column is written Id; SQLite matches column
     * names without regard to case.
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
}

/*
 * Holds a reply with the same header as the sync reply (success flag, message, int status, int
 * user id, date string), but its three lists carry full records rather than id pairs. DataBean
 * carries name, date and flag fields for one record keyed by an int ID. Data1Bean carries one
 * dated entry with int hour and minute fields, text fields, and the int links Customer_id,
 * Prospect_Id and AId. Data2Bean repeats those fields under an int Id, adds Log_Date and
 * Activity_Id, and drops efrom. Every date and flag is a String and every id, hour and minute is
 * an int; nothing validates or converts them, so callers do all parsing.
 */
package com.quaridor.model;

import java.util.List;

public class PMSSQLToPGResponse {

    /**
     * Success is a primitive boolean here, so it reads false until set, unlike the String Success
     * used by the Gson models in this package.
     */
    private boolean Success;
    private String Message;
    /**
     * Status and Userid are primitive ints and read 0 until set.
     */
    private int Status;
    private int Userid;
    /**
     * Currentdate is kept as raw text; nothing here parses it.
     */
    private String Currentdate;
    /**
     * All three lists start null, and the setters store the given list itself, so a caller still
     * holding that list sees any later changes.
     */
    private List<DataBean> Data;
    private List<Data1Bean> Data1;
    /**
     * Data2Bean shares most of its fields with Data1Bean but is a distinct type, so a list of one
     * cannot be assigned to the other.
     */
    private List<Data2Bean> Data2;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getUserid() {
        return Userid;
    }

    public void setUserid(int Userid) {
        this.Userid = Userid;
    }

    public String getCurrentdate() {
        return Currentdate;
    }

    public void setCurrentdate(String Currentdate) {
        this.Currentdate = Currentdate;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by the caller change this
     * response.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public List<Data1Bean> getData1() {
        return Data1;
    }

    public void setData1(List<Data1Bean> Data1) {
        this.Data1 = Data1;
    }

    public List<Data2Bean> getData2() {
        return Data2;
    }

    /**
     * Stores the list reference exactly as passed, including null.
     */
    public void setData2(List<Data2Bean> Data2) {
        this.Data2 = Data2;
    }

    /**
     * One record per entry, with ID as its int key. The name and date fields are all Strings with
     * no format enforced.
     */
    public static class DataBean {

        private int ID;
        private String First_Name;
        private String Middle_Name;
        private String Last_Name;
        /**
         * Date_Of_Birth and Date_Of_Marriage are stored as text in whatever form was received, so
         * sorting them as strings matches date order only if the text is laid out year first.
         */
        private String Date_Of_Birth;
        private String Date_Of_Marriage;
        /**
         * Mobile_Number is a String, so leading zeros or a plus sign survive as received.
         */
        private String Mobile_Number;
        private String Email_Id;
        private String Referred_By;
        private String Remarks;
        /**
         * Is_Customer is a String while Customer_ID is an int, so a Customer_ID that was never set
         * reads 0 rather than null.
         */
        private String Is_Customer;
        private int Customer_ID;
        private String PStatus;
        /**
         * CDate, BDate and ADate are three separate date strings; nothing here ties them to one
         * another.
         */
        private String CDate;
        private String BDate;
        private String ADate;
        private int AId;
        /**
         * Is_Deleted and is_head are text flags, so any check against them is a string comparison.
         * is_head is lower case among otherwise capitalised names, and its getter getIs_head
         * follows that spelling.
         */
        private String Is_Deleted;
        private String is_head;
        private String efrom;

        /**
         * getID and setID follow the upper-case ID field, while Data2Bean uses Id with getId, so
         * code handling both beans must call different accessors.
         */
        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getFirst_Name() {
            return First_Name;
        }

        public void setFirst_Name(String First_Name) {
            this.First_Name = First_Name;
        }

        public String getMiddle_Name() {
            return Middle_Name;
        }

        public void setMiddle_Name(String Middle_Name) {
            this.Middle_Name = Middle_Name;
        }

        public String getLast_Name() {
            return Last_Name;
        }

        public void setLast_Name(String Last_Name) {
            this.Last_Name = Last_Name;
        }

        public String getDate_Of_Birth() {
            return Date_Of_Birth;
        }

        public void setDate_Of_Birth(String Date_Of_Birth) {
            this.Date_Of_Birth = Date_Of_Birth;
        }

        public String getDate_Of_Marriage() {
            return Date_Of_Marriage;
        }

        public void setDate_Of_Marriage(String Date_Of_Marriage) {
            this.Date_Of_Marriage = Date_Of_Marriage;
        }

        public String getMobile_Number() {
            return Mobile_Number;
        }

        public void setMobile_Number(String Mobile_Number) {
            this.Mobile_Number = Mobile_Number;
        }

        public String getEmail_Id() {
            return Email_Id;
        }

        public void setEmail_Id(String Email_Id) {
            this.Email_Id = Email_Id;
        }

        public String getReferred_By() {
            return Referred_By;
        }

        public void setReferred_By(String Referred_By) {
            this.Referred_By = Referred_By;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public String getIs_Customer() {
            return Is_Customer;
        }

        public void setIs_Customer(String Is_Customer) {
            this.Is_Customer = Is_Customer;
        }

        public int getCustomer_ID() {
            return Customer_ID;
        }

        public void setCustomer_ID(int Customer_ID) {
            this.Customer_ID = Customer_ID;
        }

        public String getPStatus() {
            return PStatus;
        }

        public void setPStatus(String PStatus) {
            this.PStatus = PStatus;
        }

        public String getCDate() {
            return CDate;
        }

        public void setCDate(String CDate) {
            this.CDate = CDate;
        }

        public String getBDate() {
            return BDate;
        }

        public void setBDate(String BDate) {
            this.BDate = BDate;
        }

        public String getADate() {
            return ADate;
        }

        public void setADate(String ADate) {
            this.ADate = ADate;
        }

        public int getAId() {
            return AId;
        }

        public void setAId(int AId) {
            this.AId = AId;
        }

        public String getIs_Deleted() {
            return Is_Deleted;
        }

        public void setIs_Deleted(String Is_Deleted) {
            this.Is_Deleted = Is_Deleted;
        }

        public String getIs_head() {
            return is_head;
        }

        public void setIs_head(String is_head) {
            this.is_head = is_head;
        }

        public String getEfrom() {
            return efrom;
        }

        public void setEfrom(String efrom) {
            this.efrom = efrom;
        }
    }

    /**
     * One dated entry keyed by an int ID. It holds two date strings for each date (Activity_Date
     * beside AActivity_Date, Reminder_Date beside AReminder_Date) and separate int hour and minute
     * fields next to the time strings.
     */
    public static class Data1Bean {

        private int ID;
        private String Is_Deleted;
        private String Entry_Date;
        private String Activity_Date;
        private String AActivity_Date;
        /**
         * AHour and AMinute are ints with no range check, so any value is stored as given, and a
         * pair that was never set reads 0 and 0.
         */
        private int AHour;
        private int AMinute;
        /**
         * Activity_time is a String kept alongside the int hour and minute; nothing here keeps the
         * two forms in agreement.
         */
        private String Activity_time;
        private String Activity_Type;
        /**
         * Call_Type and Activity_Type are free text with no fixed set of values.
         */
        private String Call_Type;
        private String Activity_Description;
        /**
         * Reminder_Date, AReminder_Date and Reminder_Time are strings kept beside the int ARHour
         * and ARMinute. The same kind of data can therefore appear both as text and as ints, and
         * nothing here keeps them in step.
         */
        private String Reminder_Date;
        private String AReminder_Date;
        private String Reminder_Time;
        /**
         * ARHour and ARMinute follow the same rules as AHour and AMinute: unchecked ints that read
         * 0 when never set.
         */
        private int ARHour;
        private int ARMinute;
        /**
         * AStatus, ARemind and Act_Status are three separate strings, each stored as received,
         * with no set of allowed values enforced.
         */
        private String AStatus;
        private String ARemind;
        private String Act_Status;
        /**
         * ActUp_Desc is free text next to Activity_Description; both are stored unchanged.
         */
        private String ActUp_Desc;
        /**
         * Customer_id, Prospect_Id and AId are int links that read 0 when never set. The casing
         * differs from DataBean's Customer_ID, so the accessor is getCustomer_id here but
         * getCustomer_ID there.
         */
        private int Customer_id;
        private int Prospect_Id;
        private int AId;
        private String efrom;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getIs_Deleted() {
            return Is_Deleted;
        }

        public void setIs_Deleted(String Is_Deleted) {
            this.Is_Deleted = Is_Deleted;
        }

        public String getEntry_Date() {
            return Entry_Date;
        }

        public void setEntry_Date(String Entry_Date) {
            this.Entry_Date = Entry_Date;
        }

        public String getActivity_Date() {
            return Activity_Date;
        }

        public void setActivity_Date(String Activity_Date) {
            this.Activity_Date = Activity_Date;
        }

        public String getAActivity_Date() {
            return AActivity_Date;
        }

        public void setAActivity_Date(String AActivity_Date) {
            this.AActivity_Date = AActivity_Date;
        }

        public int getAHour() {
            return AHour;
        }

        public void setAHour(int AHour) {
            this.AHour = AHour;
        }

        public int getAMinute() {
            return AMinute;
        }

        public void setAMinute(int AMinute) {
            this.AMinute = AMinute;
        }

        public String getActivity_time() {
            return Activity_time;
        }

        public void setActivity_time(String Activity_time) {
            this.Activity_time = Activity_time;
        }

        public String getActivity_Type() {
            return Activity_Type;
        }

        public void setActivity_Type(String Activity_Type) {
            this.Activity_Type = Activity_Type;
        }

        public String getCall_Type() {
            return Call_Type;
        }

        public void setCall_Type(String Call_Type) {
            this.Call_Type = Call_Type;
        }

        public String getActivity_Description() {
            return Activity_Description;
        }

        public void setActivity_Description(String Activity_Description) {
            this.Activity_Description = Activity_Description;
        }

        public String getReminder_Date() {
            return Reminder_Date;
        }

        public void setReminder_Date(String Reminder_Date) {
            this.Reminder_Date = Reminder_Date;
        }

        public String getAReminder_Date() {
            return AReminder_Date;
        }

        public void setAReminder_Date(String AReminder_Date) {
            this.AReminder_Date = AReminder_Date;
        }

        public String getReminder_Time() {
            return Reminder_Time;
        }

        public void setReminder_Time(String Reminder_Time) {
            this.Reminder_Time = Reminder_Time;
        }

        public int getARHour() {
            return ARHour;
        }

        public void setARHour(int ARHour) {
            this.ARHour = ARHour;
        }

        public int getARMinute() {
            return ARMinute;
        }

        public void setARMinute(int ARMinute) {
            this.ARMinute = ARMinute;
        }

        public String getAStatus() {
            return AStatus;
        }

        public void setAStatus(String AStatus) {
            this.AStatus = AStatus;
        }

        public String getARemind() {
            return ARemind;
        }

        public void setARemind(String ARemind) {
            this.ARemind = ARemind;
        }

        public String getAct_Status() {
            return Act_Status;
        }

        public void setAct_Status(String Act_Status) {
            this.Act_Status = Act_Status;
        }

        public String getActUp_Desc() {
            return ActUp_Desc;
        }

        public void setActUp_Desc(String ActUp_Desc) {
            this.ActUp_Desc = ActUp_Desc;
        }

        public int getCustomer_id() {
            return Customer_id;
        }

        public void setCustomer_id(int Customer_id) {
            this.Customer_id = Customer_id;
        }

        public int getProspect_Id() {
            return Prospect_Id;
        }

        public void setProspect_Id(int Prospect_Id) {
            this.Prospect_Id = Prospect_Id;
        }

        public int getAId() {
            return AId;
        }

        public void setAId(int AId) {
            this.AId = AId;
        }

        public String getEfrom() {
            return efrom;
        }

        public void setEfrom(String efrom) {
            this.efrom = efrom;
        }
    }

    /**
     * Code that copies between Data1Bean and Data2Bean must map ID to Id by hand and has no efrom
     * to carry over. Log_Date and Activity_Id have no counterpart in Data1Bean.
     */
    public static class Data2Bean {

        private int Id;
        /**
         * Log_Date is text, like the other dates here.
         */
        private String Log_Date;
        /**
         * Activity_Id is an int and reads 0 when never set, which a reader cannot tell apart from
         * a real id of 0.
         */
        private int Activity_Id;
        private String Entry_Date;
        private String Activity_Date;
        private String AActivity_Date;
        private int AHour;
        private int AMinute;
        /**
         * As in Data1Bean, Activity_time sits beside the int AHour and AMinute, with nothing
         * keeping them consistent.
         */
        private String Activity_time;
        private String Activity_Type;
        private String Call_Type;
        private String Activity_Description;
        private String Reminder_Date;
        private String AReminder_Date;
        private String Reminder_Time;
        /**
         * ARHour and ARMinute here are unchecked ints, exactly as in Data1Bean.
         */
        private int ARHour;
        private int ARMinute;
        private String AStatus;
        private String ARemind;
        private String Act_Status;
        private String ActUp_Desc;
        /**
         * Customer_id, Prospect_Id and AId keep Data1Bean's casing, so the same accessor names
         * work on both beans for these three fields.
         */
        private int Customer_id;
        private int Prospect_Id;
        private int AId;
        /**
         * Is_Deleted comes last here and is a text flag, as in the other beans, so a deleted check
         * is a string comparison.
         */
        private String Is_Deleted;

        /**
         * The accessor is getId, not getID; the lower-case d follows the Id field.
         */
        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getLog_Date() {
            return Log_Date;
        }

        public void setLog_Date(String Log_Date) {
            this.Log_Date = Log_Date;
        }

        public int getActivity_Id() {
            return Activity_Id;
        }

        public void setActivity_Id(int Activity_Id) {
            this.Activity_Id = Activity_Id;
        }

        public String getEntry_Date() {
            return Entry_Date;
        }

        public void setEntry_Date(String Entry_Date) {
            this.Entry_Date = Entry_Date;
        }

        public String getActivity_Date() {
            return Activity_Date;
        }

        public void setActivity_Date(String Activity_Date) {
            this.Activity_Date = Activity_Date;
        }

        public String getAActivity_Date() {
            return AActivity_Date;
        }

        public void setAActivity_Date(String AActivity_Date) {
            this.AActivity_Date = AActivity_Date;
        }

        public int getAHour() {
            return AHour;
        }

        public void setAHour(int AHour) {
            this.AHour = AHour;
        }

        public int getAMinute() {
            return AMinute;
        }

        public void setAMinute(int AMinute) {
            this.AMinute = AMinute;
        }

        public String getActivity_time() {
            return Activity_time;
        }

        public void setActivity_time(String Activity_time) {
            this.Activity_time = Activity_time;
        }

        public String getActivity_Type() {
            return Activity_Type;
        }

        public void setActivity_Type(String Activity_Type) {
            this.Activity_Type = Activity_Type;
        }

        public String getCall_Type() {
            return Call_Type;
        }

        public void setCall_Type(String Call_Type) {
            this.Call_Type = Call_Type;
        }

        public String getActivity_Description() {
            return Activity_Description;
        }

        public void setActivity_Description(String Activity_Description) {
            this.Activity_Description = Activity_Description;
        }

        public String getReminder_Date() {
            return Reminder_Date;
        }

        public void setReminder_Date(String Reminder_Date) {
            this.Reminder_Date = Reminder_Date;
        }

        public String getAReminder_Date() {
            return AReminder_Date;
        }

        public void setAReminder_Date(String AReminder_Date) {
            this.AReminder_Date = AReminder_Date;
        }

        public String getReminder_Time() {
            return Reminder_Time;
        }

        public void setReminder_Time(String Reminder_Time) {
            this.Reminder_Time = Reminder_Time;
        }

        public int getARHour() {
            return ARHour;
        }

        public void setARHour(int ARHour) {
            this.ARHour = ARHour;
        }

        public int getARMinute() {
            return ARMinute;
        }

        public void setARMinute(int ARMinute) {
            this.ARMinute = ARMinute;
        }

        public String getAStatus() {
            return AStatus;
        }

        public void setAStatus(String AStatus) {
            this.AStatus = AStatus;
        }

        public String getARemind() {
            return ARemind;
        }

        public void setARemind(String ARemind) {
            this.ARemind = ARemind;
        }

        public String getAct_Status() {
            return Act_Status;
        }

        public void setAct_Status(String Act_Status) {
            this.Act_Status = Act_Status;
        }

        public String getActUp_Desc() {
            return ActUp_Desc;
        }

        public void setActUp_Desc(String ActUp_Desc) {
            this.ActUp_Desc = ActUp_Desc;
        }

        public int getCustomer_id() {
            return Customer_id;
        }

        public void setCustomer_id(int Customer_id) {
            this.Customer_id = Customer_id;
        }

        public int getProspect_Id() {
            return Prospect_Id;
        }

        public void setProspect_Id(int Prospect_Id) {
            this.Prospect_Id = Prospect_Id;
        }

        public int getAId() {
            return AId;
        }

        public void setAId(int AId) {
            this.AId = AId;
        }

        public String getIs_Deleted() {
            return Is_Deleted;
        }

        public void setIs_Deleted(String Is_Deleted) {
            this.Is_Deleted = Is_Deleted;
        }
    }
}

/*
 * Gson target for the web-to-app prospect sync: the envelope gives an outcome flag, a message and
 * the server's current date, and three lists carry prospect records, their activities and their
 * activity log entries. No field has @SerializedName, so Gson matches each JSON key to the field's
 * exact name, case included. PMSMasterRestoreResponse extends DataBean and Data2Bean, so a field
 * change in either class also changes what the restore reply binds.
 */
package com.quaridor.model;

import java.util.List;

/**
 * Answer of PMSMaster/webtoapp (Api.syncWebToAppPMSMaster), written into the prospect tables by
 * MyDataBase.updateWebToAppResponseData. Currentdate, read as dd-MM-yyyy, becomes the next sync date in
 * ProspectFragment. The record fields are named as the lower-case JSON keys they bind.
 */
public class PMSMasterSyncWebToAppResponse {

    /**
     * A primitive, so a reply without the key reads as false, the same as a failure.
     */
    private boolean Success;
    private String Message;
    /**
     * A reply without the key leaves this null, so check it before parsing.
     */
    private String Currentdate;
    /**
     * No initializer, so an absent list key gives null rather than an empty list; check before
     * iterating.
     */
    private List<DataBean> Data;
    private List<Data1Bean> Data1;
    private List<Data2Bean> Data2;

    public boolean isSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message;
    }

    public String getCurrentdate() {
        return Currentdate;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public List<Data1Bean> getData1() {
        return Data1;
    }

    public List<Data2Bean> getData2() {
        return Data2;
    }

    /**
     * One Prospect_Master record.
     */
    public static class DataBean {

        /**
         * A missing key leaves 0, which a caller cannot tell apart from a real id of 0.
         */
        private int id;
        private String first_name;
        private String middle_name;
        private String last_name;
        /**
         * date_of_birth, date_of_marriage and the cdate, bdate and adate keys are unparsed text
         * whose format this class does not fix.
         */
        private String date_of_birth;
        private String date_of_marriage;
        private String mobile_number;
        private String email_id;
        private String referred_by;
        /**
         * is_customer and pstatus are text, so whoever reads them must compare them as strings.
         */
        private String is_customer;
        private String pstatus;
        private String cdate;
        private String bdate;
        private String adate;

        public int getId() {
            return id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getMiddle_name() {
            return middle_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getDate_of_birth() {
            return date_of_birth;
        }

        public String getDate_of_marriage() {
            return date_of_marriage;
        }

        public String getMobile_number() {
            return mobile_number;
        }

        public String getEmail_id() {
            return email_id;
        }

        public String getReferred_by() {
            return referred_by;
        }

        public String getIs_customer() {
            return is_customer;
        }

        public String getPstatus() {
            return pstatus;
        }

        public String getCdate() {
            return cdate;
        }

        public String getBdate() {
            return bdate;
        }

        public String getAdate() {
            return adate;
        }
    }

    /**
     * One ProspectActivity record. Hour and minute are Strings here, passed as they are.
     */
    public static class Data1Bean {

        private int id;
        private int prospect_id;
        /**
         * activity_date and aactivity_date are separate text keys, and this class does not derive
         * one from the other.
         */
        private String activity_date;
        private String aactivity_date;
        /**
         * These are Strings here but ints in the restore reply's Data1Bean, which does not extend
         * this one. Gson's String binding accepts a JSON number or a string alike, so this field
         * reads 9 or "9" as "9".
         */
        private String ahour;
        private String aminute;
        private String activity_time;
        private String activity_type;
        private String call_type;
        private String actup_desc;
        private String reminder_date;
        private String areminder_date;
        private String reminder_time;
        /**
         * arhour and arminute follow the same String rule as ahour and aminute.
         */
        private String arhour;
        private String arminute;
        /**
         * aremind, like activity_type and call_type, is unparsed text.
         */
        private String aremind;

        public int getId() {
            return id;
        }

        public int getProspect_id() {
            return prospect_id;
        }

        public String getActivity_date() {
            return activity_date;
        }

        public String getAactivity_date() {
            return aactivity_date;
        }

        public String getAhour() {
            return ahour;
        }

        public String getAminute() {
            return aminute;
        }

        public String getActivity_time() {
            return activity_time;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public String getCall_type() {
            return call_type;
        }

        public String getActup_desc() {
            return actup_desc;
        }

        public String getReminder_date() {
            return reminder_date;
        }

        public String getAreminder_date() {
            return areminder_date;
        }

        public String getReminder_time() {
            return reminder_time;
        }

        public String getArhour() {
            return arhour;
        }

        public String getArminute() {
            return arminute;
        }

        public String getAremind() {
            return aremind;
        }
    }

    /**
     * One Prospect_ActivityLog record; hour and minute are Strings.
     */
    public static class Data2Bean {

        /**
         * Unlike Data1Bean, this record has activity_id, astatus and act_status, and has no
         * activity_type or call_type.
         */
        private int id;
        /**
         * activity_id and prospect_id are ints, so an absent key reads as 0.
         */
        private int activity_id;
        private int prospect_id;
        private String activity_date;
        private String aactivity_date;
        private String ahour;
        private String aminute;
        private String activity_time;
        private String reminder_date;
        private String areminder_date;
        private String reminder_time;
        private String arhour;
        private String arminute;
        /**
         * astatus and act_status are two different keys; this class keeps both and gives neither a
         * meaning.
         */
        private String astatus;
        private String aremind;
        private String act_status;
        /**
         * actup_desc also appears in Data1Bean, and each record binds its own copy separately.
         */
        private String actup_desc;

        public int getId() {
            return id;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public int getProspect_id() {
            return prospect_id;
        }

        public String getActivity_date() {
            return activity_date;
        }

        public String getAactivity_date() {
            return aactivity_date;
        }

        public String getAhour() {
            return ahour;
        }

        public String getAminute() {
            return aminute;
        }

        public String getActivity_time() {
            return activity_time;
        }

        public String getReminder_date() {
            return reminder_date;
        }

        public String getAreminder_date() {
            return areminder_date;
        }

        public String getReminder_time() {
            return reminder_time;
        }

        public String getArhour() {
            return arhour;
        }

        public String getArminute() {
            return arminute;
        }

        public String getAstatus() {
            return astatus;
        }

        public String getAremind() {
            return aremind;
        }

        public String getAct_status() {
            return act_status;
        }

        public String getActup_desc() {
            return actup_desc;
        }
    }
}

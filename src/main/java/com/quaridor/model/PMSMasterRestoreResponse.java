package com.quaridor.model;

import java.util.List;

/**
 * Answer of PMSMaster/RestorePMS (Api.restorePMSMaster), written into the prospect tables by
 * MyDataBase.insertRestoreResponseData. Same envelope as PMSMasterSyncAppToWebResponse; the
 * record fields are named as the lower-case JSON keys they bind; its Prospect_Master and
 * Prospect_ActivityLog records are those of PMSMasterSyncWebToAppResponse.
 */
public class PMSMasterRestoreResponse {

    private boolean Success;
    private String Message;
    private List<DataBean> Data;
    private List<Data1Bean> Data1;
    private List<Data2Bean> Data2;

    public boolean isSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message;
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
    public static class DataBean extends PMSMasterSyncWebToAppResponse.DataBean {
    }

    /**
     * One ProspectActivity record. Hour and minute are ints here (the caller passes them through String.valueOf).
     */
    public static class Data1Bean {

        private int id;
        private int prospect_id;
        private String activity_date;
        private String aactivity_date;
        private int ahour;
        private int aminute;
        private String activity_time;
        private String activity_type;
        private String call_type;
        private String actup_desc;
        private String reminder_date;
        private String areminder_date;
        private String reminder_time;
        private int arhour;
        private int arminute;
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

        public int getAhour() {
            return ahour;
        }

        public int getAminute() {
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

        public int getArhour() {
            return arhour;
        }

        public int getArminute() {
            return arminute;
        }

        public String getAremind() {
            return aremind;
        }
    }

    /**
     * One Prospect_ActivityLog record; hour and minute are Strings.
     */
    public static class Data2Bean extends PMSMasterSyncWebToAppResponse.Data2Bean {
    }
}

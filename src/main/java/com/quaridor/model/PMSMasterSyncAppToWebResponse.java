/*
 * Holds a reply made of a success flag, a message, an int status, an int user id and a date
 * string, plus three lists. Each list entry pairs an OldId with a NewId, both strings, alongside
 * efrom. Data1Bean entries add prospect_id, and Data2Bean entries add both prospect_id and
 * activityid. The class only stores values: the getters hand back the stored lists themselves, and
 * nothing checks or converts any field.
 */
package com.quaridor.model;

import java.util.List;

public class PMSMasterSyncAppToWebResponse {

    private boolean Success;
    private String Message;
    /**
     * Status and Userid are primitive ints, so they read 0 until set, and that cannot be told
     * apart from a real zero.
     */
    private int Status;
    private int Userid;
    private String Currentdate;
    /**
     * All three lists start null, not empty, so callers must check for null before iterating.
     */
    private List<DataBean> Data;
    private List<Data1Bean> Data1;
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
     * The parameter is spelled data2 in lower case, so the bare assignment reaches the field Data2
     * without needing this.
     */
    public void setData2(List<Data2Bean> data2) {
        Data2 = data2;
    }

    /**
     * OldId and NewId are kept as Strings, with no check that either is set or numeric.
     */
    public static class DataBean {

        private String OldId;
        private String NewId;
        private String efrom;


        public String getOldId() {
            return OldId;
        }

        public void setOldId(String OldId) {
            this.OldId = OldId;
        }

        public String getNewId() {
            return NewId;
        }

        public void setNewId(String NewId) {
            this.NewId = NewId;
        }

        public String getEfrom() {
            return efrom;
        }

        public void setEfrom(String efrom) {
            this.efrom = efrom;
        }
    }

    public static class Data1Bean {

        private String OldId;
        private String NewId;
        private String efrom;
        private String prospect_id;


        public String getOldId() {
            return OldId;
        }

        public void setOldId(String OldId) {
            this.OldId = OldId;
        }

        public String getNewId() {
            return NewId;
        }

        public void setNewId(String NewId) {
            this.NewId = NewId;
        }

        public String getEfrom() {
            return efrom;
        }

        public void setEfrom(String efrom) {
            this.efrom = efrom;
        }

        public String getProspect_id() {
            return prospect_id;
        }

        public void setProspect_id(String prospect_id) {
            this.prospect_id = prospect_id;
        }
    }

    public static class Data2Bean {

        private String OldId;
        private String NewId;
        private String efrom;
        private String prospect_id;

        public String getProspect_id() {
            return prospect_id;
        }

        public void setProspect_id(String prospect_id) {
            this.prospect_id = prospect_id;
        }

        /**
         * activityid is declared after the first accessors; where a field sits in the class has no
         * effect on how the class behaves.
         */
        private String activityid;

        public String getActivityid() {
            return activityid;
        }

        public void setActivityid(String activityid) {
            this.activityid = activityid;
        }


        public String getOldId() {
            return OldId;
        }

        public void setOldId(String OldId) {
            this.OldId = OldId;
        }

        public String getNewId() {
            return NewId;
        }

        public void setNewId(String NewId) {
            this.NewId = NewId;
        }

        public String getEfrom() {
            return efrom;
        }

        public void setEfrom(String efrom) {
            this.efrom = efrom;
        }
    }
}

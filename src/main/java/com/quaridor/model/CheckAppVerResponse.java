/*
 * Holds a reply made of a success flag, message, status code, user id and current date. It also
 * holds a list of DataBean version rows and a second list whose element type is not fixed. It has
 * getters and setters but no logic, so callers make any decision from these values.
 */
package com.quaridor.model;

import java.util.List;

public class CheckAppVerResponse {

    /**
     * No field carries a serialization annotation, so a name-based mapper matches keys to these
     * exact names, capital letters included. Primitives that are never set read as false or 0.
     */
    private boolean Success;
    private String Message;
    private int Status;
    private int Userid;
    private String Currentdate;
    private List<DataBean> Data;
    /**
     * The element type is left open, so readers must cast each element themselves.
     */
    private List<?> Data1;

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

    public List<?> getData1() {
        return Data1;
    }

    public void setData1(List<?> Data1) {
        this.Data1 = Data1;
    }

    public static class DataBean {

        private int verid;
        private int productid;
        /**
         * The version is text, so ordering versions is left to the caller; compared as strings,
         * "10" sorts before "9".
         */
        private String ver;
        private String createdon;

        public int getVerid() {
            return verid;
        }

        public void setVerid(int verid) {
            this.verid = verid;
        }

        public int getProductid() {
            return productid;
        }

        public void setProductid(int productid) {
            this.productid = productid;
        }

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public String getCreatedon() {
            return createdon;
        }

        public void setCreatedon(String createdon) {
            this.createdon = createdon;
        }
    }
}

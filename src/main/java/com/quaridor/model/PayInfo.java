/*
 * Holds a payment reply as Gson fills it: Success and Message as strings, and the array under key
 * Data as a list of Data records, each carrying one key_no string.
 */
package com.quaridor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PayInfo
{
    @SerializedName("Success")
    public String Success;
    @SerializedName("Message")
    public String Message;

    /**
     * Unlike the license reply, this list reads the JSON key Data. It starts empty, so a reply
     * without the key leaves an empty list.
     */
    @SerializedName("Data")
    public List<Data> dataList = new ArrayList<>();

    public String getSuccess() {
        return Success;
    }

    public void setSuccess(String success) {
        Success = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;
    }

    public static class Data
    {
        @SerializedName("key_no")
        public String key_no;

        public String getKey_no() {
            return key_no;
        }

        public void setKey_no(String key_no) {
            this.key_no = key_no;
        }

        /**
         * The only constructor takes key_no, so code building a Data by hand must supply it.
         */
        public Data(String key_no) {
            this.key_no = key_no;
        }
    }
}

/*
 * Holds a license lookup reply as Gson fills it. The JSON keys Success and Message land in two
 * strings, and the array under key Data1 becomes a list of nested Data records, one per array
 * element. Each Data is a flat set of string fields with getters and setters and no checks or
 * conversion, so dates, flags and ids all stay as the text that was received. Callers read the
 * list through getDataList and parse any field themselves.
 */
package com.quaridor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LicenseInfo
{
    /**
     * Success is a String rather than a boolean, so callers must compare text, and it stays null
     * when the reply lacks the key.
     */
    @SerializedName("Success")
    public String Success;
    @SerializedName("Message")
    public String Message;

    /**
     * The JSON key is Data1, not the field name. The list starts empty, and because the implicit
     * no-arg constructor runs this initializer, a reply without the key leaves this empty list in
     * place rather than null.
     */
    @SerializedName("Data1")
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

    /**
     * Being static, an instance needs no enclosing LicenseInfo and can be created on its own, for
     * example while the list is being filled.
     */
    public static class Data
    {
        @SerializedName("license_status_id")
        public String license_status_id;

        @SerializedName("licensekey_id")
        public String licensekey_id;

        @SerializedName("cust_id")
        public String cust_id;

        @SerializedName("device_id")
        public String device_id;

        @SerializedName("produce_code")
        public String produce_code;

        @SerializedName("product_status")
        public String product_status;

        @SerializedName("start_date")
        public String start_date;

        @SerializedName("end_date")
        public String end_date;

        /**
         * isactive holds whatever text was received; nothing here turns it into a boolean.
         */
        @SerializedName("isactive")
        public String isactive;

        @SerializedName("maxdate")
        public String maxdate;

        public String getLicensekey_id() {
            return licensekey_id;
        }

        public void setLicensekey_id(String licensekey_id) {
            this.licensekey_id = licensekey_id;
        }

        public String getMaxdate() {
            return maxdate;
        }

        public void setMaxdate(String maxdate) {
            this.maxdate = maxdate;
        }

        /**
         * Declared explicitly because the all-fields constructor below would otherwise remove the
         * default constructor that plain construction needs.
         */
        public Data()
        {

        }


        /**
         * Takes all ten values by position in declaration order. Every parameter is a String, so
         * swapped arguments still compile and silently land in the wrong fields.
         */
        public Data(String license_status_id, String licensekey_id, String cust_id, String device_id, String produce_code, String product_status, String start_date, String end_date, String isactive, String maxdate) {
            this.license_status_id = license_status_id;
            this.licensekey_id = licensekey_id;
            this.cust_id = cust_id;
            this.device_id = device_id;
            this.produce_code = produce_code;
            this.product_status = product_status;
            this.start_date = start_date;
            this.end_date = end_date;
            this.isactive = isactive;
            this.maxdate = maxdate;
        }

        public String getIsactive() {
            return isactive;
        }

        public void setIsactive(String isactive) {
            this.isactive = isactive;
        }

        public String getLicense_status_id() {
            return license_status_id;
        }

        public void setLicense_status_id(String license_status_id) {
            this.license_status_id = license_status_id;
        }

        public String getCust_id() {
            return cust_id;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getProduce_code() {
            return produce_code;
        }

        public void setProduce_code(String produce_code) {
            this.produce_code = produce_code;
        }

        public String getProduct_status() {
            return product_status;
        }

        public void setProduct_status(String product_status) {
            this.product_status = product_status;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }


    }
}

/*
 * Gson maps a license-activation reply with the keys Success, Message and Data onto
 * LicenseActivate. Each Data entry carries license, customer, device and product ids, status
 * flags, and start, end and max dates. Every value, including Success, is kept as a String, so no
 * date or flag is parsed or validated here. Fields are public and also have getter and setter
 * pairs, so they can be read either way. Gson matches each field by its @SerializedName key, not
 * by where the field is declared in the class.
 */
package com.quaridor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LicenseActivate {
    @SerializedName("Success")
    public String Success;
    @SerializedName("Message")
    public String Message;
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

    public static class Data {
        @SerializedName("licensekey_id")
        public String licensekey_id;
        @SerializedName("device_id")
        public String device_id;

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
         * maxdate, like start_date and end_date, is raw text, so any ordering or expiry check must
         * parse it first.
         */
        @SerializedName("maxdate")
        public String maxdate;

        /**
         * Gson uses this constructor, so any field absent from an entry stays null.
         */
        public Data() {
        }

        /**
         * Takes ten String arguments in an order different from the field declarations. All are
         * String, so a misplaced argument still compiles and lands in the wrong field; for
         * example, passing the device id second stores it as licensekey_id.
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

        @SerializedName("license_status_id")
        public String license_status_id;
        @SerializedName("isactive")
        public String isactive;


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

        @SerializedName("cust_id")
        public String cust_id;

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

        @SerializedName("produce_code")
        public String produce_code;
        @SerializedName("product_status")
        public String product_status;
        @SerializedName("start_date")
        public String start_date;
        @SerializedName("end_date")
        public String end_date;
    }
}

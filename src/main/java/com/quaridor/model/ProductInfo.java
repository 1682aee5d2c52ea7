/*
 * Gson fills this from a product response: Success and Message come from keys of the same name,
 * and Data becomes a list of Data entries, one per product. Every value, prices and tax included,
 * stays a String, so callers parse numbers themselves. Within Data the JSON key rateforonlinesale
 * lands in productmrp and renewalrateforonlinesale lands in rateforonlinesale, so those two
 * getters return the values of differently named keys.
 */
package com.quaridor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductInfo {
    /**
     * Success is text, not a boolean, so callers compare it as a string.
     */
    @SerializedName("Success")
    public String Success;

    @SerializedName("Message")
    public String Message;

    public String getSuccess() {
        return Success;
    }

    public void setSuccess(String success) {
        Success = success;
    }
    public String getMessage() {
        return this.Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    /**
     * The list starts empty, so if the response has no Data key, getDataList returns an empty list
     * rather than null.
     */
    @SerializedName("Data")

    public List<Data> dataList = new ArrayList<>();

    public List<Data> getDataList() {
        return dataList;
    }

    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;
    }



    /**
     * One product entry; the annotations, not the field names, decide which JSON key feeds each
     * field.
     */
    public static class Data{

        @SerializedName("productcode")
        public String productcode;

        /**
         * Arguments follow the field names, not the JSON keys: productmrp is the value Gson reads
         * from rateforonlinesale, and rateforonlinesale is the one it reads from
         * renewalrateforonlinesale, so a hand-built entry must pass them in that sense to match
         * parsed ones.
         */
        public Data(String productcode, String productname, String productdescription, String productmrp, String rateforonlinesale, String durationdescription, String productid, String rproductcode, String tax) {
            this.productcode = productcode;
            this.productname = productname;
            this.productdescription = productdescription;
            this.productmrp = productmrp;
            this.rateforonlinesale = rateforonlinesale;
            this.durationdescription = durationdescription;
            this.productid = productid;
            this.rproductcode = rproductcode;
            this.tax = tax;
        }

        /**
         * Lets Gson create an entry through a no-argument constructor before it sets the fields
         * from JSON.
         */
        public Data() {
        }

        @SerializedName("productname")
        public String productname;

        @SerializedName("productdescription")
        public String productdescription;

        /**
         * Despite its name, this field holds the JSON rateforonlinesale value.
         */
        @SerializedName("rateforonlinesale")
        public String productmrp;

        @SerializedName("renewalrateforonlinesale")
        public String rateforonlinesale;

        @SerializedName("durationdescription")
        public String durationdescription;

        @SerializedName("productid")
        public String productid;

        @SerializedName("rproductcode")
        public String rproductcode;

        @SerializedName("tax")
        public String tax;

        public String getProductcode() {
            return productcode;
        }

        public void setProductcode(String productcode) {
            this.productcode = productcode;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getProductdescription() {
            return productdescription;
        }

        public void setProductdescription(String productdescription) {
            this.productdescription = productdescription;
        }

        public String getProductmrp() {
            return productmrp;
        }

        public void setProductmrp(String productmrp) {
            this.productmrp = productmrp;
        }

        public String getRateforonlinesale() {
            return rateforonlinesale;
        }

        public void setRateforonlinesale(String rateforonlinesale) {
            this.rateforonlinesale = rateforonlinesale;
        }

        public String getDurationdescription() {
            return durationdescription;
        }

        public void setDurationdescription(String durationdescription) {
            this.durationdescription = durationdescription;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getRproductcode() {
            return rproductcode;
        }

        public void setRproductcode(String rproductcode) {
            this.rproductcode = rproductcode;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }
    }

}

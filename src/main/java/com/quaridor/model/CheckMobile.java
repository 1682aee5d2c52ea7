/*
 * Gson target for the mobile-number check, where the Status text decides the caller's next step
 * and three lists carry the agent record, licence rows and digital cards for the caller to unpack.
 * Each field is bound by its @SerializedName key and kept as a String, so numbers, dates and flags
 * arrive unparsed and any conversion is left to the reader. The three lists start empty, and the
 * nested classes only hold values that the caller reads once.
 */
package com.quaridor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Checkmobile. Status is text ("1" OTP needed, "2" known agent on this device, "3" known
 * agent on a new device, "4" device registered to another number); the agent's record comes under
 * "Data", its licence row under "Data1" and its digital cards under "Data2".
 */
public class CheckMobile {
    /**
     * Compared as text, so a caller must match the strings "1" to "4" rather than numbers; a reply
     * without the key leaves it null.
     */
    @SerializedName("Status")
    public String Status;
    @SerializedName("Message")
    public String Message;

    /**
     * Empty when the key is absent, so a caller taking the first record must check the size first,
     * since get(0) on the empty list throws IndexOutOfBoundsException.
     */
    @SerializedName("Data")
    public List<Data> dataList = new ArrayList<>();

    /**
     * Bound to the Data1 key, not to a name derived from the field, so changing the annotation's
     * key without changing the server reply leaves this list empty.
     */
    @SerializedName("Data1")
    public List<LicenseData> dataLicenseList = new ArrayList<>();

    /**
     * Follows the same empty-by-default rule; each entry is one whole card, and its values are
     * read through the getters of DigitalCard.
     */
    @SerializedName("Data2")
    public List<DigitalCard> digitalCardArrayList = new ArrayList<>();

    /**
     * The agent's record; every value stays an unparsed String.
     */
    public static class Data {
        /**
         * A text id: compare it with equals, because this class fixes no number format for it.
         */
        @SerializedName("customerid")
        public String customerid;
        @SerializedName("customername")
        public String customername;
        @SerializedName("personalcontact")
        public String personalcontact;
        @SerializedName("emailid")
        public String emailid;
        /**
         * birthdate, marriagedate and maxdate are raw date text whose format this class does not
         * fix, so parse them only with the pattern the server actually sends.
         */
        @SerializedName("birthdate")
        public String birthdate;
        /**
         * Kept as text, so any leading zeros in a pin code survive the binding.
         */
        @SerializedName("pincode")
        public String pincode;
        /**
         * stateid with statename and cityid with cityname come as id and name pairs bound from
         * separate keys, so a reply can fill one half of a pair and leave the other null.
         */
        @SerializedName("stateid")
        public String stateid;
        @SerializedName("statename")
        public String statename;
        @SerializedName("cityid")
        public String cityid;
        @SerializedName("cityname")
        public String cityname;
        /**
         * A key of its own, separate from licbranchid; nothing in this class ties the two values
         * together.
         */
        @SerializedName("branchcode")
        public String branchcode;
        @SerializedName("licbranchid")
        public String licbranchid;
        /**
         * Has no getter, unlike the other fields of Data, so callers read this public field
         * directly.
         */
        @SerializedName("branchname")
        public String branchname;
        @SerializedName("licdivisionentryid")
        public String licdivisionentryid;
        @SerializedName("division")
        public String division;
        @SerializedName("designation")
        public String designation;
        @SerializedName("maxdate")
        public String maxdate;
        @SerializedName("website")
        public String website;
        @SerializedName("marriagedate")
        public String marriagedate;
        @SerializedName("homecontact")
        public String homecontact;
        @SerializedName("address")
        public String address;
        @SerializedName("category")
        public String category;
        /**
         * club_member, mdrttick and the five product fields from lifeinsurance to other are
         * unparsed text that this class gives no meaning, so each caller decides which strings
         * count as set.
         */
        @SerializedName("club_member")
        public String club_member;
        @SerializedName("mdrttick")
        public String mdrttick;
        @SerializedName("lifeinsurance")
        public String lifeinsurance;
        @SerializedName("nonlife")
        public String nonlife;
        @SerializedName("healthinsurance")
        public String healthinsurance;
        @SerializedName("mutualfunds")
        public String mutualfunds;
        @SerializedName("other")
        public String other;

        public String getCustomerid() {
            return customerid;
        }

        public String getCustomername() {
            return customername;
        }

        public String getPersonalcontact() {
            return personalcontact;
        }

        public String getEmailid() {
            return emailid;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public String getPincode() {
            return pincode;
        }

        public String getStateid() {
            return stateid;
        }

        public String getStatename() {
            return statename;
        }

        public String getCityid() {
            return cityid;
        }

        public String getCityname() {
            return cityname;
        }

        public String getBranchcode() {
            return branchcode;
        }

        public String getLicbranchid() {
            return licbranchid;
        }

        public String getLicdivisionentryid() {
            return licdivisionentryid;
        }

        public String getDivision() {
            return division;
        }

        public String getDesignation() {
            return designation;
        }

        public String getMaxdate() {
            return maxdate;
        }

        public String getWebsite() {
            return website;
        }

        public String getMarriagedate() {
            return marriagedate;
        }

        public String getHomecontact() {
            return homecontact;
        }

        public String getAddress() {
            return address;
        }

        public String getCategory() {
            return category;
        }

        public String getClub_member() {
            return club_member;
        }

        public String getMdrttick() {
            return mdrttick;
        }

        public String getLifeinsurance() {
            return lifeinsurance;
        }

        public String getNonlife() {
            return nonlife;
        }

        public String getHealthinsurance() {
            return healthinsurance;
        }

        public String getMutualfunds() {
            return mutualfunds;
        }

        public String getOther() {
            return other;
        }
    }

    /**
     * The agent's licence row, keyed as in LicenseInfo.Data.
     */
    public static class LicenseData {
        /**
         * This class has no getters, so every value is read straight from its public field.
         */
        @SerializedName("license_status_id")
        public String license_status_id;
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
         * isactive, like start_date and end_date, is text, so any check of whether a licence is
         * active must compare strings or parse them first.
         */
        @SerializedName("isactive")
        public String isactive;
    }

    /**
     * One digital card, copied field by field into DigitalCardDB.
     */
    public static class DigitalCard {
        @SerializedName("urlid")
        public String urlid;
        /**
         * url and longurl come from two separate keys, and this class does not derive one from the
         * other.
         */
        @SerializedName("url")
        public String url;
        @SerializedName("customerid")
        public String customerid;
        @SerializedName("auth_key")
        public String auth_key;
        @SerializedName("createdon")
        public String createdon;
        @SerializedName("tempid")
        public String tempid;
        @SerializedName("longurl")
        public String longurl;

        public String getUrlid() {
            return urlid;
        }

        public String getUrl() {
            return url;
        }

        public String getCustomerid() {
            return customerid;
        }

        public String getAuth_key() {
            return auth_key;
        }

        public String getCreatedon() {
            return createdon;
        }

        public String getTempid() {
            return tempid;
        }

        public String getLongurl() {
            return longurl;
        }
    }
}

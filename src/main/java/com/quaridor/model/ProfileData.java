/*
 * Holds one agent's profile and licence record as a Realm model: private fields with one public
 * getter and setter each, and no logic of its own. Callers must go through the accessors, because
 * Realm's generated proxy overrides them for managed objects and reads or writes the stored row
 * instead of the Java fields. Only an unmanaged instance, one made with new and not yet copied
 * into Realm, keeps its values in these fields. Writes to a managed instance must run inside a
 * Realm write transaction, and a managed instance may be used only on the thread whose Realm
 * loaded it.
 */
package com.quaridor.model;

import io.realm.RealmObject;

/**
 * The agent's registered profile and licence state, stored by Realm (proxy
 * io.realm.ProfileDataRealmProxy). Every field is nullable; the two images are stored as encoded
 * image bytes.
 */
public class ProfileData extends RealmObject {

    /**
     * Each field name is also the Realm column name. Renaming, retyping, adding or removing a
     * field changes the schema, and Realm will not open an existing file with a different schema
     * unless a migration or schema version change handles it.
     */
    private String firstName;
    private String middleName;
    private String lastName;
    private String designation;
    private String otherDesignation;
    /**
     * DOB and DOM, like maxDate, start_date and end_date further down, are kept as text rather
     * than as Date. The stored format is whatever the writer chose, and sorting or comparing them
     * compares characters, not calendar order.
     */
    private String DOB;
    private String DOM;
    private String company;
    private String address;
    private String city;
    private String pin;
    private String state;
    /**
     * The _id fields hold identifiers as text beside their display names. Nothing in this class
     * keeps an id and its name in step, so setting one leaves the other unchanged.
     */
    private String state_id;
    private String city_id;
    private String telNo;
    private String mobile;
    private String mobile2;
    private String email;
    private String website;
    private String division;
    private String branch;
    private String branch_id;
    private String branchcode;
    private String division_id;
    private String category;
    /**
     * clubMember through mutualFunds are Strings, not booleans. Any check on them is a text
     * comparison with equals, and a value that was never set reads as null, which is distinct from
     * every stored text.
     */
    private String clubMember;
    private String MDRT;
    private String lifeInsurance;
    private String nonLife;
    private String healthInsurance;
    private String others;
    private String mutualFunds;
    /**
     * On an unmanaged instance the setter keeps the array reference it receives and the getter
     * returns that same reference. Changing the array's contents after setting it therefore
     * changes this object's image as well.
     */
    private byte[] headerImage;
    private byte[] footerImage;
    private String maxDate;
    /**
     * The licence fields, from license_status_id through is_Active, are all text. is_Active is a
     * String, so a caller must compare it with the exact stored text rather than test it as a
     * boolean.
     */
    private String license_status_id;
    private String license_key_id;
    private String cust_id;
    private String device_id;
    private String produce_code;
    private String product_status;
    private String start_date;
    private String end_date;
    private String is_Active;

    /**
     * Getters do no null handling. A field that was never set returns null, so a caller that joins
     * first, middle and last name into display text must guard each part.
     */
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getOtherDesignation() {
        return otherDesignation;
    }

    public void setOtherDesignation(String otherDesignation) {
        this.otherDesignation = otherDesignation;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getDOM() {
        return DOM;
    }

    public void setDOM(String DOM) {
        this.DOM = DOM;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getTelNo() {
        return telNo;
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile2() {
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getBranchcode() {
        return branchcode;
    }

    public void setBranchcode(String branchcode) {
        this.branchcode = branchcode;
    }

    public String getDivision_id() {
        return division_id;
    }

    public void setDivision_id(String division_id) {
        this.division_id = division_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getClubMember() {
        return clubMember;
    }

    public void setClubMember(String clubMember) {
        this.clubMember = clubMember;
    }

    public String getMDRT() {
        return MDRT;
    }

    public void setMDRT(String MDRT) {
        this.MDRT = MDRT;
    }

    public String getLifeInsurance() {
        return lifeInsurance;
    }

    public void setLifeInsurance(String lifeInsurance) {
        this.lifeInsurance = lifeInsurance;
    }

    public String getNonLife() {
        return nonLife;
    }

    public void setNonLife(String nonLife) {
        this.nonLife = nonLife;
    }

    public String getHealthInsurance() {
        return healthInsurance;
    }

    public void setHealthInsurance(String healthInsurance) {
        this.healthInsurance = healthInsurance;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getMutualFunds() {
        return mutualFunds;
    }

    public void setMutualFunds(String mutualFunds) {
        this.mutualFunds = mutualFunds;
    }

    /**
     * Returns null when no header image was stored. Turning the bytes into a bitmap is left to the
     * caller.
     */
    public byte[] getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(byte[] headerImage) {
        this.headerImage = headerImage;
    }

    public byte[] getFooterImage() {
        return footerImage;
    }

    public void setFooterImage(byte[] footerImage) {
        this.footerImage = footerImage;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public String getLicense_status_id() {
        return license_status_id;
    }

    public void setLicense_status_id(String license_status_id) {
        this.license_status_id = license_status_id;
    }

    public String getLicense_key_id() {
        return license_key_id;
    }

    public void setLicense_key_id(String license_key_id) {
        this.license_key_id = license_key_id;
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

    public String getIs_Active() {
        return is_Active;
    }

    public void setIs_Active(String is_Active) {
        this.is_Active = is_Active;
    }
}

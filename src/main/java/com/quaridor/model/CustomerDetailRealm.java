/*
 * Holds one visiting-card profile as a Realm row: text for name, dates, contacts, branch details
 * and product lines, plus two image byte arrays. Each getter and setter reads or writes its own
 * field, and Realm's proxy turns these into column access once the object is managed. Nothing is
 * parsed or checked here, so callers choose the formats and Realm keeps whatever they set.
 */
package com.quaridor.model;

import io.realm.RealmObject;

/**
 * The visiting-card profile entered on the registration screen, stored by Realm (its generated
 * proxy is io.realm.CustomerDetailRealmRealmProxy). Every field is nullable; the two images are
 * stored as encoded image bytes.
 */
public class CustomerDetailRealm extends RealmObject {

    private String firstName;
    private String middleName;
    private String lastName;
    private String designation;
    /**
     * Stored apart from designation, and this class does not link the two values.
     */
    private String otherDesignation;
    /**
     * DOB and DOM are date text in whatever format the caller writes; Realm stores them as plain
     * strings, so sorting on them orders text, not dates.
     */
    private String DOB;
    private String DOM;
    private String company;
    private String address;
    private String city;
    /**
     * Kept as text, so a pin code with leading zeros is stored unchanged.
     */
    private String pin;
    private String state;
    /**
     * telNo, mobile and mobile2 are three separate columns with no format or length check.
     */
    private String telNo;
    private String mobile;
    private String mobile2;
    private String email;
    private String website;
    /**
     * division and branch hold text only; no id columns are kept for them in this model.
     */
    private String division;
    private String branch;
    private String category;
    /**
     * clubMember, MDRT and the five product fields are text as well, so a yes or no value must be
     * written and compared as the same strings by every caller.
     */
    private String clubMember;
    private String MDRT;
    private String lifeInsurance;
    private String nonLife;
    private String healthInsurance;
    private String others;
    private String mutualFunds;
    /**
     * Realm stores each image as a binary column, and a binary value is capped at 16 MB, so a
     * large uncompressed image must be shrunk before it is set.
     */
    private byte[] headerImage;
    private byte[] footerImage;

    public String getFirstName() {
        return firstName;
    }

    /**
     * On a managed object each setter writes straight to the database and needs an open write
     * transaction; on an unmanaged one it only sets the field until the object is copied into
     * Realm.
     */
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
}

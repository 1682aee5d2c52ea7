/*
 * Realm-stored record of seven String fields (customerid, createdon, auth_key, tempid, longurl,
 * urlid and url), each with a plain getter and setter. No field is marked as a primary key, so
 * Realm does not stop two rows from holding the same values.
 */
package com.quaridor.model;

import io.realm.RealmObject;

public class DigitalCardDB extends RealmObject {

    /**
     * On a Realm-managed instance, these setters must run inside a write transaction, as Realm
     * requires for any change to a stored object.
     */
    private String customerid,createdon,auth_key,tempid,longurl,urlid,url;

    public String getUrlid()
    {
        return urlid;
    }

    public void setUrlid( String urlid )
    {
        this.urlid = urlid;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl( String url )
    {
        this.url = url;
    }

    /**
     * Realm needs a public no-argument constructor. Every field starts null.
     */
    public DigitalCardDB(){

    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getAuth_key() {
        return auth_key;
    }

    public void setAuth_key(String auth_key) {
        this.auth_key = auth_key;
    }

    public String getCreatedon() {
        return createdon;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public String getTempid() {
        return tempid;
    }

    public void setTempid(String tempid) {
        this.tempid = tempid;
    }

    public String getLongurl() {
        return longurl;
    }

    public void setLongurl(String longurl) {
        this.longurl = longurl;
    }
}

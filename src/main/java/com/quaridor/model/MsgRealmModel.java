/*
 * Stores one message row in the Realm database, keyed by the int sms_id, with title, msg, efrom
 * and edate as plain strings and three string ids. Callers read and write it only through its
 * getters and setters.
 */
package com.quaridor.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Realm model whose primary key is sms_id, so Realm keeps sms_id unique.
 */
public class MsgRealmModel extends RealmObject implements Serializable {

    /**
     * Fields stay private behind getters and setters because Realm routes reads and writes of
     * managed objects through those accessors. Touching a field directly would bypass the stored
     * data.
     */
    @PrimaryKey
    @Index
    private int sms_id;
    private String parent_id;
    private String sub_menu_id;
    private String event_id;
    private String title;
    private String msg;
    private String efrom;
    /**
     * edate is stored as text, so sorting or filtering by it in Realm compares strings, not dates.
     */
    private String edate;

    public int getSms_id() {
        return sms_id;
    }

    public void setSms_id(int sms_id) {
        this.sms_id = sms_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getSub_menu_id() {
        return sub_menu_id;
    }

    public void setSub_menu_id(String sub_menu_id) {
        this.sub_menu_id = sub_menu_id;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getEfrom() {
        return efrom;
    }

    public void setEfrom(String efrom) {
        this.efrom = efrom;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }
}

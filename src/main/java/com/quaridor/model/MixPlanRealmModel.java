package com.quaridor.model;

import io.realm.RealmObject;

/**
 * A stored mix-plan entry (proxy io.realm.MixPlanRealmModelRealmProxy): the plan image of a
 * content item, with the SMS (sms_id, numeric text) and audio (id) that go with it. The menu ids
 * are text, as in MsgRealmModel.
 */
public class MixPlanRealmModel extends RealmObject {

    private int id;
    private int content_id;
    private String parent_id;
    private String sub_menu_id;
    private String sms_id;
    private String saudiovideopath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getContent_id() {
        return content_id;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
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

    public String getSms_id() {
        return sms_id;
    }

    public void setSms_id(String sms_id) {
        this.sms_id = sms_id;
    }

    public String getSaudiovideopath() {
        return saudiovideopath;
    }

    public void setSaudiovideopath(String saudiovideopath) {
        this.saudiovideopath = saudiovideopath;
    }
}

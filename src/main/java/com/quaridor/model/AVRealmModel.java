/*
 * Defines the record Realm stores for one audio or video entry, keyed by an integer id, with its
 * text and date values kept as plain strings. On a stored instance, reads and writes go through
 * the getters and setters, because Realm routes field access on managed objects through them.
 * Other code fills a record with the setters and then saves it through Realm.
 */
package com.quaridor.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Extending RealmObject makes Realm keep this class as a table, and Realm creates instances
 * through the implicit no-argument constructor.
 */
public class AVRealmModel extends RealmObject implements Serializable
{
    /**
     * The primary key: Realm keeps av_id unique, and copyToRealmOrUpdate finds the stored row by
     * it.
     */
    @PrimaryKey
    @Index
    private int av_id;
    /**
     * heading_name, heading_description, content_type, content_for, saudiovideopath and
     * publishdate have same-named fields in AudioVideoModel.Data. The status, version and end-date
     * strings have no counterpart there, so they stay null unless they are set separately.
     */
    private String heading_name;
    private String heading_description;
    private String content_type;
    private String content_for;
    private String content_status;
    private String demo_version;
    private String license_version;

    private String saudiovideopath;

    /**
     * Dates are kept as unparsed text, so a Realm sort or comparison on them follows string order,
     * not time order.
     */
    private String publishdate;
    private String enddate;
    private String edate;

    public int getAv_id() {
        return av_id;
    }

    public void setAv_id(int av_id) {
        this.av_id = av_id;
    }

    public String getHeading_name() {
        return heading_name;
    }

    public void setHeading_name(String heading_name) {
        this.heading_name = heading_name;
    }

    public String getHeading_description() {
        return heading_description;
    }

    public void setHeading_description(String heading_description) {
        this.heading_description = heading_description;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getContent_for() {
        return content_for;
    }

    public void setContent_for(String content_for) {
        this.content_for = content_for;
    }

    public String getContent_status() {
        return content_status;
    }

    public void setContent_status(String content_status) {
        this.content_status = content_status;
    }

    public String getDemo_version() {
        return demo_version;
    }

    public void setDemo_version(String demo_version) {
        this.demo_version = demo_version;
    }

    public String getLicense_version() {
        return license_version;
    }

    public void setLicense_version(String license_version) {
        this.license_version = license_version;
    }

    public String getSaudiovideopath() {
        return saudiovideopath;
    }

    public void setSaudiovideopath(String saudiovideopath) {
        this.saudiovideopath = saudiovideopath;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public void setPublishdate(String publishdate) {
        this.publishdate = publishdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }
}

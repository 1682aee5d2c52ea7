/*
 * Realm stores these rows, each an int id and thirteen text fields for a heading, a media path, a
 * description, status, version, article and date values. The text fields share names with those in
 * PersonalizeRealmModel, but this class has no image data and no link ids. Each accessor reads or
 * writes one field, so setters on a managed object need a write transaction.
 */
package com.quaridor.model;

import io.realm.RealmObject;

public class RealmImageViewModel  extends RealmObject {
    /**
     * id carries no primary key annotation, so Realm neither enforces uniqueness nor replaces an
     * earlier row with the same id; callers that need one row per id must query and update that
     * row themselves.
     */
    private int id;
    private String heading_name,saudiovideopath,heading_description,content_status,demo_version,license_version,
    article_source,article_date,language,color,publishdate,enddate,edate;

    /**
     * Realm builds objects through this no-argument constructor, so it must stay even if other
     * constructors are added.
     */
    public RealmImageViewModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHeading_name() {
        return heading_name;
    }

    public void setHeading_name(String heading_name) {
        this.heading_name = heading_name;
    }

    public String getSaudiovideopath() {
        return saudiovideopath;
    }

    public void setSaudiovideopath(String saudiovideopath) {
        this.saudiovideopath = saudiovideopath;
    }

    public String getHeading_description() {
        return heading_description;
    }

    public void setHeading_description(String heading_description) {
        this.heading_description = heading_description;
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

    public String getArticle_source() {
        return article_source;
    }

    public void setArticle_source(String article_source) {
        this.article_source = article_source;
    }

    public String getArticle_date() {
        return article_date;
    }

    public void setArticle_date(String article_date) {
        this.article_date = article_date;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Dates are strings, so Realm sorts and compares them as text, not as calendar time.
     */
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

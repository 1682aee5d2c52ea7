/*
 * Stores one content entry in a Realm database: the thirteen text fields received in
 * ImageViewModel.Data, plus local columns for a file path, content and file type, integer flags,
 * menu and event ids, and raw image bytes. Realm creates and loads instances through the implicit
 * no-arg constructor and reads and writes them through the getter and setter pairs. content_id is
 * the row key, so storing an entry under an existing content_id either fails or updates the row,
 * depending on the Realm call used. Implementing Serializable lets an unmanaged instance be passed
 * between components as one object.
 */
package com.quaridor.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ImageViewRealmModel extends RealmObject implements Serializable {
    /**
     * imagePath, content_type, file_type and the int and byte[] columns have no counterpart in
     * ImageViewModel.Data; the thirteen String fields between them share its names.
     */
    private String imagePath;
    private String heading_name;
    private String saudiovideopath;
    private String heading_description;
    private String content_status;
    private String demo_version;
    private String article_source;
    private String article_date;
    private String license_version;
    private String language;
    private String color;
    private String publishdate;
    private String enddate;
    private String edate;
    private String content_type;
    private String file_type;
    /**
     * isSave, action and eventid are plain ints with no range check in this class; a new object
     * holds 0 in each.
     */
    private int isSave;
    private int action;
    private int eventid;
    /**
     * The primary key: Realm keeps content_id unique, so copyToRealm refuses a second object with
     * the same content_id, and copyToRealmOrUpdate updates the stored row instead.
     */
    @PrimaryKey
    @Index
    private int content_id;
    private int parent_id;
    private int sub_menu_id;
    /**
     * The image is kept inside the row as a binary column, alongside imagePath. Realm caps a
     * binary field at 16 MB, so a larger image cannot be stored here.
     */
    private byte[] imgByte;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getIsSave() {
        return isSave;
    }

    public void setIsSave(int isSave) {
        this.isSave = isSave;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * Returns null until setImgByte runs, since no default array is assigned.
     */
    public byte[] getImgByte() {
        return imgByte;
    }

    public void setImgByte(byte[] imgByte) {
        this.imgByte = imgByte;
    }

    public int getContent_id() {
        return content_id;
    }

    /**
     * Set this before the object is first stored, because Realm refuses to change the primary key
     * of an object it already manages. Left unset it is 0, so every object stored without one
     * shares key 0.
     */
    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getSub_menu_id() {
        return sub_menu_id;
    }

    public void setSub_menu_id(int sub_menu_id) {
        this.sub_menu_id = sub_menu_id;
    }

    public int getEventid() {
        return eventid;
    }

    public void setEventid(int eventid) {
        this.eventid = eventid;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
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

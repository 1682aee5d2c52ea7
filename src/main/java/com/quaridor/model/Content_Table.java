/*
 * Carries one content entry's values, mostly as strings, together with an optional file body as a
 * byte array. Every setter returns the same object, so a row can be built in one chained
 * expression. Each getter returns exactly what was set, or null if nothing was. Nothing here
 * checks, parses or converts a value, so the formats of ids, dates, sizes and flags are up to the
 * code that fills and reads the object.
 */
package com.quaridor.model;

/**
 * For example, new Content_Table().setID("7").setHeadingName("Intro").setNewFlag("1") yields one
 * object with those three fields filled and every other field null.
 */
public class Content_Table {
    /**
     * The id is a string, so matching entries by id needs equals rather than ==, and "07" and "7"
     * count as different ids.
     */
    String ID;
    String ParentID;
    String HeadingName;
    String HeadingDescription;
    String FileName;
    String Demo;
    String License;
    String ArticleSource;
    String ArticleDate;
    String Language;
    String Color;
    String AudioVideoPath;
    String SAudioVideoPath;
    String NewFlag;
    String ContentType;
    String UploadDate;
    /**
     * The size is text, so a string sort puts "100" before "20".
     */
    String FileSize;
    /**
     * No setter compares or validates the date strings, so an end date earlier than the publish
     * date is kept as given.
     */
    String PublishDate;
    String EndDate;
    String EDate;
    String SubMenu;
    /**
     * The whole file body sits in memory as one array, so it must fit in the heap.
     */
    byte[] UFile;

    public Content_Table setID(String id) {
        this.ID = id;
        return this;
    }

    public String getID() {
        return this.ID;
    }

    public Content_Table setParentID(String parentid) {
        this.ParentID = parentid;
        return this;
    }

    public String getParentID() {
        return this.ParentID;
    }

    public Content_Table setSubMenu(String submenu) {
        this.SubMenu = submenu;
        return this;
    }

    public String getSubMenu() {
        return this.SubMenu;
    }

    public Content_Table setHeadingName(String headingname) {
        this.HeadingName = headingname;
        return this;
    }

    public String getHeadingName() {
        return this.HeadingName;
    }

    public Content_Table setHeadingDescription(String headingdescription) {
        this.HeadingDescription = headingdescription;
        return this;
    }

    public String getHeadingDescription() {
        return this.HeadingDescription;
    }

    public Content_Table setFileName(String filename) {
        this.FileName = filename;
        return this;
    }

    public String getFileName() {
        return this.FileName;
    }

    /**
     * Stores the array reference itself, not a copy. Later writes to the caller's array show up
     * through getUFile, which hands out that same array.
     */
    public Content_Table setUFile(byte[] file) {
        this.UFile = file;
        return this;
    }

    public byte[] getUFile() {
        return this.UFile;
    }

    public Content_Table setDemo(String demo) {
        this.Demo = demo;
        return this;
    }

    public String getDemo() {
        return this.Demo;
    }

    public Content_Table setLicense(String license) {
        this.License = license;
        return this;
    }

    public String getLicense() {
        return this.License;
    }

    public Content_Table setArticleSource(String articlesource) {
        this.ArticleSource = articlesource;
        return this;
    }

    public String getArticleSource() {
        return this.ArticleSource;
    }

    public Content_Table setArticleDate(String articledate) {
        this.ArticleDate = articledate;
        return this;
    }

    public String getArticleDate() {
        return this.ArticleDate;
    }

    public Content_Table setLanguage(String language) {
        this.Language = language;
        return this;
    }

    public String getLanguage() {
        return this.Language;
    }

    public Content_Table setColor(String color) {
        this.Color = color;
        return this;
    }

    public String getColor() {
        return this.Color;
    }

    public Content_Table setSAudioVideoPath(String saudiovideopath) {
        this.SAudioVideoPath = saudiovideopath;
        return this;
    }

    public String getSAudioVideoPath() {
        return this.SAudioVideoPath;
    }

    public Content_Table setNewFlag(String newflag) {
        this.NewFlag = newflag;
        return this;
    }

    public String getNewFlag() {
        return this.NewFlag;
    }

    public Content_Table setContentType(String contenttype) {
        this.ContentType = contenttype;
        return this;
    }

    public String getContentType() {
        return this.ContentType;
    }

    public Content_Table setUploadDate(String uploaddate) {
        this.UploadDate = uploaddate;
        return this;
    }

    public String getUploadDate() {
        return this.UploadDate;
    }

    public Content_Table setFileSize(String filesize) {
        this.FileSize = filesize;
        return this;
    }

    public String getFileSize() {
        return this.FileSize;
    }

    public Content_Table setPublishDate(String publishdate) {
        this.PublishDate = publishdate;
        return this;
    }

    public String getPublishDate() {
        return this.PublishDate;
    }

    public Content_Table setEndDate(String enddate) {
        this.EndDate = enddate;
        return this;
    }

    public String getEndDate() {
        return this.EndDate;
    }

    public Content_Table setEDate(String edate) {
        this.EDate = edate;
        return this;
    }

    public String getEDate() {
        return this.EDate;
    }

}

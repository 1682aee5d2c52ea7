/*
 * Gson maps a JSON reply with the keys Success, Message and Data onto ImageViewModel. Its Data
 * list holds one ImageViewModel.Data per content entry, carrying heading, path, description,
 * status, version, source, date, language, color and publish and end date text. Every value except
 * the Success flag is a String, and no date or number is parsed here. Each @SerializedName string
 * gives the exact JSON key, so a Java field can be renamed while its annotation must keep the key
 * text. ImageViewRealmModel declares the same thirteen Data fields under the same names.
 */
package com.quaridor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ImageViewModel {
    @SerializedName("Success")
    private Boolean Success;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Data")
    private List<Data> dataList = new ArrayList<>();

    public Boolean getSuccess() {
        return Success;
    }

    public void setSuccess(Boolean success) {
        Success = success;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    /**
     * Stores the given list reference itself, so later changes made through the caller's list show
     * up in getDataList.
     */
    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Static, so Gson can create it without an enclosing ImageViewModel. Gson uses the no-arg
     * constructor and fills fields by key, so any key missing from an entry leaves that field
     * null.
     */
    public static class Data {
        @SerializedName("heading_name")
        private String heading_name;
        @SerializedName("saudiovideopath")
        private String saudiovideopath;
        @SerializedName("heading_description")
        private String heading_description;
        @SerializedName("content_status")
        private String content_status;
        @SerializedName("demo_version")
        private String demo_version;
        @SerializedName("article_source")
        private String article_source;
        @SerializedName("article_date")
        private String article_date;
        @SerializedName("license_version")
        private String license_version;
        @SerializedName("language")
        private String language;
        @SerializedName("color")
        private String color;
        @SerializedName("publishdate")
        private String publishdate;
        @SerializedName("enddate")
        private String enddate;
        @SerializedName("edate")
        private String edate;

        /**
         * Sets only the heading and the path; the other eleven fields stay null until their
         * setters run.
         */
        public Data(String heading_name, String saudiovideopath) {
            this.heading_name = heading_name;
            this.saudiovideopath = saudiovideopath;
        }

        public Data() {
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
}

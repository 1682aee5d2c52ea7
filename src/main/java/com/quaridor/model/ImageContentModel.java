package com.quaridor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Content with Autho_key, customerid and edate: every content row entered after edate,
 * one row per ImageViewRealmModel (or PersonalizeRealmModel) record. The local fields of those
 * models (imagePath, isSave, imgByte) are not sent.
 */
public class ImageContentModel {
    @SerializedName("Success")
    private Boolean Success;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Data")
    private List<Data> dataList = new ArrayList<>();

    public Boolean getSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    /**
     * One content row. The ids are numbers as the Realm models hold them; the dates stay the raw
     * strings the server sends.
     */
    public static class Data {
        @SerializedName("content_id")
        private int content_id;
        @SerializedName("parent_id")
        private int parent_id;
        @SerializedName("sub_menu_id")
        private int sub_menu_id;
        @SerializedName("eventid")
        private int eventid;
        @SerializedName("heading_name")
        private String heading_name;
        @SerializedName("heading_description")
        private String heading_description;
        @SerializedName("saudiovideopath")
        private String saudiovideopath;
        @SerializedName("content_type")
        private String content_type;
        @SerializedName("file_type")
        private String file_type;
        @SerializedName("content_status")
        private String content_status;
        @SerializedName("demo_version")
        private String demo_version;
        @SerializedName("license_version")
        private String license_version;
        @SerializedName("article_source")
        private String article_source;
        @SerializedName("article_date")
        private String article_date;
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

        public int getContent_id() {
            return content_id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public int getSub_menu_id() {
            return sub_menu_id;
        }

        public int getEventid() {
            return eventid;
        }

        public String getHeading_name() {
            return heading_name;
        }

        public String getHeading_description() {
            return heading_description;
        }

        public String getSaudiovideopath() {
            return saudiovideopath;
        }

        public String getContent_type() {
            return content_type;
        }

        public String getFile_type() {
            return file_type;
        }

        public String getContent_status() {
            return content_status;
        }

        public String getDemo_version() {
            return demo_version;
        }

        public String getLicense_version() {
            return license_version;
        }

        public String getArticle_source() {
            return article_source;
        }

        public String getArticle_date() {
            return article_date;
        }

        public String getLanguage() {
            return language;
        }

        public String getColor() {
            return color;
        }

        public String getPublishdate() {
            return publishdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getEdate() {
            return edate;
        }
    }
}

/*
 * Maps a JSON reply through Gson. The "Success" key fills a string, and the "Data" array fills a
 * list of Data rows. Each row carries one entry's heading, path and content type, plus further row
 * values that are read from the public fields because they have no getters.
 */
package com.quaridor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AudioVideoModel {

    @SerializedName("Success")
    public String Success;

    /**
     * The list starts empty, so a reply without a "Data" key yields an empty list rather than
     * null. This works because Gson builds the object through the implicit no-argument
     * constructor, which runs this initializer.
     */
    @SerializedName("Data")
    public List<Data> dataList = new ArrayList<>();

    public String getSuccess() {
        return Success;
    }

    public void setSuccess(String success) {
        Success = success;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;
    }

    /**
     * The class is static so that Gson can create it without an outer AudioVideoModel; Gson uses
     * the empty constructor below.
     */
    public static class Data{
        @SerializedName("heading_name")
        public String heading_name;
        @SerializedName("saudiovideopath")
        public String saudiovideopath;
        @SerializedName("content_type")
        public String content_type;
        // The rest of a row, as the classroom lists (AVRealmModel) store it.
        @SerializedName("av_id")
        public int av_id;
        @SerializedName("heading_description")
        public String heading_description;
        @SerializedName("content_for")
        public String content_for;
        @SerializedName("publishdate")
        public String publishdate;

        /**
         * Fills only three fields; av_id stays 0 and the other strings stay null.
         */
        public Data(String heading_name, String saudiovideopath, String content_type) {
            this.heading_name = heading_name;
            this.saudiovideopath = saudiovideopath;
            this.content_type = content_type;
        }
        public Data(){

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

        public String getContent_type() {
            return content_type;
        }

        public void setContent_type(String content_type) {
            this.content_type = content_type;
        }
    }
}

/*
 * Gson target for the event list of one sub-menu: Success and Message report the outcome, and
 * dataList holds events that callers can pass between screens whole. Each Data binds five text
 * keys, so even the ids stay strings.
 */
package com.quaridor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Event: the events of a sub-menu. Success is a boxed Boolean, as the callers unbox it.
 */
public class EventModel {
    /**
     * If the reply has no Success key, this stays null, and a plain if (Success) would then throw
     * NullPointerException on unboxing.
     */
    @SerializedName("Success")
    public Boolean Success;
    @SerializedName("Message")
    public String Message;

    @SerializedName("Data")
    public List<Data> dataList = new ArrayList<>();

    public String getMessage() {
        return Message;
    }

    /**
     * One event. Serializable because lists of it travel as the EVENT_LIST extra; eventdate is
     * "yyyy-MM-dd".
     */
    public static class Data implements Serializable {
        @SerializedName("eventid")
        public String eventid;
        @SerializedName("eventname")
        public String eventname;
        /**
         * Dates in this zero-padded, year-first text order correctly under compareTo, so sorting
         * by this string sorts by day.
         */
        @SerializedName("eventdate")
        public String eventdate;
        @SerializedName("created_date")
        public String created_date;
        @SerializedName("subcategoryid")
        public String subcategoryid;

        /**
         * Lets Gson build each event through a real constructor, and lets callers create an empty
         * event to fill through the setters.
         */
        public Data() {
        }

        public String getEventid() {
            return eventid;
        }

        public void setEventid(String eventid) {
            this.eventid = eventid;
        }

        public String getEventname() {
            return eventname;
        }

        public void setEventname(String eventname) {
            this.eventname = eventname;
        }

        public String getEventdate() {
            return eventdate;
        }

        public void setEventdate(String eventdate) {
            this.eventdate = eventdate;
        }

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getSubcategoryid() {
            return subcategoryid;
        }

        public void setSubcategoryid(String subcategoryid) {
            this.subcategoryid = subcategoryid;
        }
    }
}

/*
 * Stores one news item in Realm, an int id with heading, source, date and description text, each
 * read and written through a plain getter and setter.
 */
package com.quaridor.model;

import io.realm.RealmObject;

/**
 * A stored news item (proxy io.realm.NewsRealmModelRealmProxy). newsdate is text beginning
 * "yyyy-MM-dd".
 */
public class NewsRealmModel extends RealmObject {

    private int news_id;
    private String heading;
    private String source;
    /**
     * Sorting on this text column orders items by date, because the leading 'yyyy-MM-dd' is
     * zero-padded with the year first.
     */
    private String newsdate;
    private String description;

    public int getNews_id() {
        return news_id;
    }

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getNewsdate() {
        return newsdate;
    }

    public void setNewsdate(String newsdate) {
        this.newsdate = newsdate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

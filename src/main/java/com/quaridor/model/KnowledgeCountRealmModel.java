/*
 * Keeps the nine counts of KnowledgeCountModel in a Realm table. Getters and setters have matching
 * names, so values carry across by pairing each getX with setX. No constructor is declared, so
 * Realm uses the implicit no-arg one when creating or loading rows.
 */
package com.quaridor.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Realm-stored counterpart of KnowledgeCountModel. Its counts read 0 until set. knowledge is the
 * primary key, so copyToRealmOrUpdate replaces the stored row with the same knowledge value.
 * Renaming a field changes the schema and needs a migration.
 */
public class KnowledgeCountRealmModel extends RealmObject implements Serializable {
    /**
     * The knowledge count doubles as the row key, so snapshots with equal knowledge counts map to
     * one row. For example, counts (5, 2, …) then (5, 9, …) stored in turn with
     * copyToRealmOrUpdate leave only the second.
     */
    @PrimaryKey
    @Index
    private int knowledge;
    private int concept;
    private int circulars;
    private int mixplan;
    private int plans;
    private int mclass;
    private int greetings;
    private int articles;
    private int news;

    public int getKnowledge() {
        return knowledge;
    }

    /**
     * Realm refuses to change the primary key of an object it already manages, so set knowledge
     * before the object is stored.
     */
    public void setKnowledge(int knowledge) {
        this.knowledge = knowledge;
    }

    public int getConcept() {
        return concept;
    }

    public void setConcept(int concept) {
        this.concept = concept;
    }

    public int getCirculars() {
        return circulars;
    }

    public void setCirculars(int circulars) {
        this.circulars = circulars;
    }

    public int getMixplan() {
        return mixplan;
    }

    public void setMixplan(int mixplan) {
        this.mixplan = mixplan;
    }

    public int getPlans() {
        return plans;
    }

    public void setPlans(int plans) {
        this.plans = plans;
    }

    public int getMclass() {
        return mclass;
    }

    public void setMclass(int mclass) {
        this.mclass = mclass;
    }

    public int getGreetings() {
        return greetings;
    }

    public void setGreetings(int greetings) {
        this.greetings = greetings;
    }

    public int getArticles() {
        return articles;
    }

    public void setArticles(int articles) {
        this.articles = articles;
    }

    public int getNews() {
        return news;
    }

    public void setNews(int news) {
        this.news = news;
    }
}

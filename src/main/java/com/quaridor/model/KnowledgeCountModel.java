/*
 * Holds nine content-type counts as plain ints. All nine are set together by one constructor and
 * can be changed one at a time by setters. There is no no-arg constructor, so every instance
 * starts with all nine values supplied.
 */
package com.quaridor.model;

public class KnowledgeCountModel {
    private int knowledge;
    private int concept;
    private int circulars;
    private int mixplan;
    private int plans;
    private int mclass;
    private int greetings;
    private int articles;
    private int news;

    /**
     * Arguments follow the field order. All nine are int, so swapping two of them, for example
     * passing news before articles, compiles without error and stores each count under the other's
     * name.
     */
    public KnowledgeCountModel(int knowledge, int concept, int circulars, int mixplan, int plans, int mclass, int greetings, int articles, int news) {
        this.knowledge = knowledge;
        this.concept = concept;
        this.circulars = circulars;
        this.mixplan = mixplan;
        this.plans = plans;
        this.mclass = mclass;
        this.greetings = greetings;
        this.articles = articles;
        this.news = news;
    }

    public int getKnowledge() {
        return knowledge;
    }

    /**
     * Setters accept any int, including negatives; nothing here keeps a count non-negative.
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

/*
 * Stores one row of a fixed-deposit schedule in Realm, with deposit, interest, maturity, a count
 * and a month all kept as text. Callers format the figures before setting them, so the values
 * display as stored but cannot be summed without parsing.
 */
package com.quaridor.model;

import io.realm.RealmObject;

/**
 * One row of a fixed-deposit schedule, stored by Realm (proxy io.realm.FDClassRealmProxy). The
 * figures are kept as display text.
 */
public class FDClass extends RealmObject {

    private String basic_deposit;
    private String interest_earned;
    private String maturity_value;
    /**
     * count and month are text too, so Realm sorts rows by them lexically: "10" comes before "2".
     */
    private String count;
    private String month;

    public String getBasic_deposit() {
        return basic_deposit;
    }

    public void setBasic_deposit(String basic_deposit) {
        this.basic_deposit = basic_deposit;
    }

    public String getInterest_earned() {
        return interest_earned;
    }

    public void setInterest_earned(String interest_earned) {
        this.interest_earned = interest_earned;
    }

    public String getMaturity_value() {
        return maturity_value;
    }

    public void setMaturity_value(String maturity_value) {
        this.maturity_value = maturity_value;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}

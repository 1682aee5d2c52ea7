/*
 * Realm stores these rows of five text values: deposit, total deposit, maturity, interest earned
 * and month. With no primary key, every copy into Realm adds a new row.
 */
package com.quaridor.model;

import io.realm.RealmObject;

public class RDClass extends RealmObject {



    private String mMonth,deposite,intEarn,totalDeposite,maturity;

    public RDClass() {
    }

    /**
     * Arguments come in the order deposite, totalDeposite, maturity, intEarn, mMonth, which
     * differs from the field declaration order, so callers must follow this list.
     */
    public RDClass(String deposite, String totalDeposite, String maturity, String intEarn, String mMonth) {
        this.deposite = deposite;
        this.totalDeposite = totalDeposite;
        this.maturity = maturity;
        this.intEarn = intEarn;
        this.mMonth = mMonth;

    }

    public String getDeposite() {
        return deposite;
    }

    public String gettotalDeposite() {
        return totalDeposite;
    }

    public String getmaturity() {
        return maturity;
    }

    public String getintEarn() {
        return intEarn;
    }

    public String getmMonth() {
        return mMonth;
    }

    public void setDeposite(String deposite) {
        this.deposite = deposite;
    }

    public void settotalDeposite(String totalDeposite) {
        this.totalDeposite = totalDeposite;
    }

    public void setmaturity(String maturity) {
        this.maturity = maturity;
    }

    public void setintEarn(String intEarn) {
        this.intEarn = intEarn;
    }

    public void setmMonth(String mMonth) {
        this.mMonth = mMonth;
    }



}

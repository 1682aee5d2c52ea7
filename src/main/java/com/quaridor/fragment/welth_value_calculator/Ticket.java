/*
 * Holds one projected year of the calculation: income, expense, the rates used and the saving
 * value, plus a balance fixed at construction as income minus expense. It is Serializable and is
 * also stored through Gson field by field.
 */
package com.quaridor.fragment.welth_value_calculator;

import java.io.Serializable;

public class Ticket implements Serializable{
    /**
     * Not set by the constructor, so it starts false.
     */
    boolean mode;
    int id;
    int  balance,income,expense=0,saving=0;
    Double growth,inflation=0.0;

    public Ticket(int id, int income, Double growth, int expense, Double inflation, int saving) {
        this.id = id;
        this.income = income;
        this.growth = growth;
        this.expense = expense;
        // Balance is computed only here; later setIncome or setExpense calls do not update it, so
        // setBalance is needed to keep it consistent.
        this.balance=income-expense;
        this.inflation = inflation;
        this.saving = saving;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public Double getGrowth() {
        return growth;
    }

    public void setGrowth(Double growth) {
        this.growth = growth;
    }

    public int getExpense() {
        return expense;
    }

    public void setExpense(int expense) {
        this.expense = expense;
    }

    public Double getInflation() {
        return inflation;
    }

    public void setInflation(Double inflation) {
        this.inflation = inflation;
    }

    public int getSaving() {
        return saving;
    }

    public void setSaving(int saving) {
        this.saving = saving;
    }

    public boolean isMode() {
        return mode;
    }

    public void setMode(boolean mode) {
        this.mode = mode;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}

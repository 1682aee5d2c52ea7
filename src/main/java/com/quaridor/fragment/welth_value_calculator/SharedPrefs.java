/*
 * Keeps the wealth calculator's inputs and results in one private SharedPreferences file named
 * after the app package, behind a single shared instance. getInstance must run before any getter
 * or setter, because it opens the file and its editor into static fields that every method uses;
 * later calls reuse them and ignore their Context. Each value is stored as a string under its own
 * key. Each setter writes through commit at once, and the ticket list is kept as one Gson JSON
 * string.
 */
package com.quaridor.fragment.welth_value_calculator;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharedPrefs {

    /**
     * Shared by every caller for the life of the process; set only by the first getInstance call.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * One editor reused by all setters; each put is followed by commit, so no edits are left
     * pending between calls.
     */
    private static SharedPreferences.Editor editor;
    /**
     * Created eagerly and holds no state of its own; all data lives in the two static fields
     * above.
     */
    private static SharedPrefs sharePref = new SharedPrefs();

    /**
     * Preference keys; renaming one leaves any value already stored under the old key unreachable.
     */
    private static final String BIRTHDATE="birthdate";
    private static final String FIRST_NAME="first_name";
    private static final String MOBILE="mobile";
    private static final String EMAIL="email";
    private static final String AGE="age";
    private static final String RETIREMENT_AGE="retirement_age";
    private static final String ANNUAL_INCOME="annual_income";
    private static final String ANNUAL_EXPENSE="annual_expense";
    private static final String GROWTH = "growth";
    private static final String INFLATION = "inflation";
    private static final String INTEREST = "interest";
    private static final String INVESTMENT = "investment";
    private static final String TICKETLIST = "ticketlist";

    private static final String GRANDTOTAL = "grandtotal";

    private SharedPrefs() {}

    /**
     * Opens the preferences only when none are open yet, so the file is bound to the first context
     * passed and later contexts are not used. Returns the same instance every time.
     */
    public static SharedPrefs getInstance(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }
        return sharePref;
    }

    /**
     * Each getter returns an empty string when its key was never set, so callers must treat an
     * empty result as missing before parsing it as a number.
     */
    public String getFirstName() {
        return sharedPreferences.getString(FIRST_NAME,"");
    }

    public void setFirstName(String FirstName) {
        editor.putString(FIRST_NAME, FirstName);
        // commit writes synchronously on the calling thread and returns whether it succeeded; that
        // result is ignored here and in the other setters.
        editor.commit();
    }


    public String getMobile() {
        return sharedPreferences.getString(MOBILE,"");
    }

    public void setMobile(String Mobile) {
        editor.putString(MOBILE, Mobile);
        editor.commit();
    }

    public String getEmail() {
        return sharedPreferences.getString(EMAIL,"");
    }

    public void setEmail(String Email) {
        editor.putString(EMAIL, Email);
        editor.commit();
    }

    public String getBirthdate() {
        return sharedPreferences.getString(BIRTHDATE,"");
    }

    public void setBirthdate(String Birthdate) {
        editor.putString(BIRTHDATE, Birthdate);
        editor.commit();
    }


    public String getAge() {
        return sharedPreferences.getString(AGE,"");
    }

    public void setAge(String Age) {
        editor.putString(AGE, Age);
        editor.commit();
    }

    public String getRetirementAge() {
        return sharedPreferences.getString(RETIREMENT_AGE,"");
    }

    public void setRetirementAge(String RetirementAge) {
        editor.putString(RETIREMENT_AGE, RetirementAge);
        editor.commit();
    }

    public String getAnnualIncome() {
        return sharedPreferences.getString(ANNUAL_INCOME,"");
    }

    public void setAnnualIncome(String AnnualIncome) {
        editor.putString(ANNUAL_INCOME, AnnualIncome);
        editor.commit();
    }

    public String getAnnualExpense() {
        return sharedPreferences.getString(ANNUAL_EXPENSE,"");
    }

    public void setAnnualExpense(String AnnualExpense) {
        editor.putString(ANNUAL_EXPENSE, AnnualExpense);
        editor.commit();
    }

    public String getGrowth() {
        return sharedPreferences.getString(GROWTH,"");
    }

    public void setGrowth(String Growth) {
        editor.putString(GROWTH, Growth);
        editor.commit();
    }

    public String getInflation() {
        return sharedPreferences.getString(INFLATION,"");
    }

    public void setInflation(String Inflation) {
        editor.putString(INFLATION, Inflation);
        editor.commit();
    }


    public String getInterest() {
        return sharedPreferences.getString(INTEREST,"");
    }

    public void setInterest(String Interest) {
        editor.putString(INTEREST, Interest);
        editor.commit();
    }


    public String getInvestment() {
        return sharedPreferences.getString(INVESTMENT,"");
    }

    public void setInvestment(String Investment) {
        editor.putString(INVESTMENT, Investment);
        editor.commit();
    }

    /**
     * Serialises the whole list to JSON and replaces any earlier list; each Ticket's fields,
     * including the derived balance and the mode flag, are written as they stand.
     */
    public void setTickets(ArrayList<Ticket> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(TICKETLIST, json);
        editor.commit();
    }

    /**
     * Reads the JSON back with a TypeToken so Gson builds Ticket objects rather than generic maps.
     * With no list stored the string is empty and Gson returns null, not an empty list.
     */
    public ArrayList<Ticket> getTickets() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString(TICKETLIST, "");
        Type type = new TypeToken<ArrayList<Ticket>>() {}.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Holds the grand total as whole-number text, written by the result screen after each
     * calculation.
     */
    public String getGrandtotal() {
        return sharedPreferences.getString(GRANDTOTAL,"");
    }

    public void setGrandtotal(String grandTotal) {
        editor.putString(GRANDTOTAL, grandTotal);
        editor.commit();
    }
}

/*
 * Gives the children future calculator one shared key-value store for the proposer's details, the
 * child count, the child list and the savings. getInstance lazily opens the app's private
 * preferences file, named after the package, and keeps it with one editor in static fields that
 * every caller shares. Each setter writes its key and commits at once. Each string getter returns
 * an empty string for a key never set. The child list is kept as a single Gson JSON string.
 */
package com.quaridor.fragment.children_future_calculator;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharedPrefs {

    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    private static final String PROPOSER_NAME = "proposer_name";
    private static final String EMAIL = "email";
    private static final String MOBILE = "mobile";
    private static final String DOB = "dob";
    private static final String PROPOSER_AGE = "proposer_age";
    private static final String CHILDREN = "children";
    private static final String CHILDLIST = "childlist";
    private static final String SAVING = "saving";

    /**
     * The instance is created eagerly, but getInstance must still run once before any getter or
     * setter, because they use the static sharedPreferences and editor directly.
     */
    private static SharedPrefs sharePref = new SharedPrefs();

    private SharedPrefs() {
    }

    public static SharedPrefs getInstance(Context context) {
        if (sharedPreferences == null) {
            // Only the first call's context is used; later calls reuse this store whatever context
            // they pass.
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }
        return sharePref;
    }

    public String getProposerName() {
        return sharedPreferences.getString(PROPOSER_NAME, "");
    }

    public void setProposerName(String proposer_name) {
        editor.putString(PROPOSER_NAME, proposer_name);
        editor.commit();
    }

    public String getEmail() {
        return sharedPreferences.getString(EMAIL, "");
    }

    public void setEmail(String email) {
        editor.putString(EMAIL, email);
        editor.commit();
    }

    public String getMobile() {
        return sharedPreferences.getString(MOBILE, "");
    }

    public void setMobile(String mobile) {
        editor.putString(MOBILE, mobile);
        editor.commit();
    }

    public String getDob() {
        return sharedPreferences.getString(DOB, "");
    }

    public void setDob(String dob) {
        editor.putString(DOB, dob);
        editor.commit();
    }

    public String getProposerAge() {
        return sharedPreferences.getString(PROPOSER_AGE, "");
    }

    public void setProposerAge(String proposerAge) {
        editor.putString(PROPOSER_AGE, proposerAge);
        editor.commit();
    }

    public String getChildren() {
        return sharedPreferences.getString(CHILDREN, "");
    }

    public void setChildren(String children) {
        editor.putString(CHILDREN, children);
        editor.commit();
    }

    /**
     * The whole list is serialized to one JSON string, replacing any list stored before.
     */
    public void setChildDetails(ArrayList<Child> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(CHILDLIST, json);
        editor.commit();
    }

    public ArrayList<Child> getChildDetails() {

        // When no list was saved, the empty default goes to Gson, which yields null rather than an
        // empty list, so callers must handle null.
        String json = sharedPreferences.getString(CHILDLIST, "");
        Type listType = new TypeToken<ArrayList<Child>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }

    public String getSaving() {
        return sharedPreferences.getString(SAVING, "");
    }

    public void setSaving(String resultValue) {
        editor.putString(SAVING, resultValue);
        editor.commit();
    }
}

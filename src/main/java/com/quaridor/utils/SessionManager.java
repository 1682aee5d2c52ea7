package com.quaridor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.quaridor.bimagyan.FirstMobileRead;
import com.quaridor.bimagyan.FirstStatupActivity;

import java.util.HashMap;

/**
 * Keeps the signed-in agent (mobile and e-mail) in its own preferences file. The session is opened
 * after the mobile check, the OTP or a registration, and decides where the splash screen goes.
 */
public class SessionManager {
    private static final String PREF_NAME = "LoginSession";
    private static final String IS_LOGIN = "IsLoggedIn";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_EMAIL = "email";

    private final SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(String mobile, String email) {
        pref.edit()
                .putBoolean(IS_LOGIN, true)
                .putString(KEY_MOBILE, mobile)
                .putString(KEY_EMAIL, email)
                .apply();
    }

    /**
     * Without a session the mobile-number screen opens; with one, the signed-in screen, once the
     * mobile-number screen has checked the stored mobile with the server in this run.
     */
    public void checkLogin(Activity activity) {
        boolean checked = PreferenceManager.getDefaultSharedPreferences(activity).contains("checkMobile");
        Class<?> next = pref.getBoolean(IS_LOGIN, false) && checked ? FirstStatupActivity.class : FirstMobileRead.class;
        activity.startActivity(new Intent(activity, next).putExtra(KEY_MOBILE, pref.getString(KEY_MOBILE, null)));
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        user.put(KEY_MOBILE, pref.getString(KEY_MOBILE, null));
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));
        return user;
    }
}

/*
 * Wraps a single Realm from the default configuration in one shared controller that lists, wipes
 * and checks NewsRealmModel records. The first with call, whether given a fragment, an activity or
 * an application, creates the controller, and later calls return it. getInstance is null before
 * that first call.
 */
package com.quaridor.realm;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;

import com.quaridor.model.NewsRealmModel;

import io.realm.Realm;
import io.realm.RealmResults;

public class NewsRealmController {

    private static NewsRealmController instance;
    private final Realm realm;

    public NewsRealmController(Application application) {

        realm = Realm.getDefaultInstance();
    }

    public static NewsRealmController with(Fragment fragment) {

        if (instance == null) {
            // This overload uses the platform Fragment type, and the fragment must be attached so
            // that getActivity returns its activity.
            instance = new NewsRealmController(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static NewsRealmController with(Activity activity) {

        if (instance == null) {
            instance = new NewsRealmController(activity.getApplication());
        }
        return instance;
    }

    public static NewsRealmController with(Application application) {

        if (instance == null) {
            instance = new NewsRealmController(application);
        }
        return instance;
    }

    public static NewsRealmController getInstance() {

        return instance;
    }

    public Realm getRealm() {

        return realm;
    }

    //Refresh the realm istance
    public void refresh() {

        realm.refresh();
    }

    //clear all objects from NewsRealmModel.class
    public void clearAll() {

        realm.beginTransaction();
        // This runs between begin and commit because Realm only allows deletions inside a write
        // transaction.
        realm.clear(NewsRealmModel.class);
        realm.commitTransaction();
    }

    //find all objects in the NewsRealmModel.class
    public RealmResults<NewsRealmModel> getAll() {

        return realm.where(NewsRealmModel.class).findAll();
    }

    //check if coloumn is already exists in database table
    public boolean isDataExist(int news_id) {
        // findFirst gives null when no row has this news_id, so the check is true for one or more
        // matches.
        return realm.where(NewsRealmModel.class).equalTo("news_id", news_id).findFirst() != null;
    }
}

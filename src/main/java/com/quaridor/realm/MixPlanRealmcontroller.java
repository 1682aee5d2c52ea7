/*
 * Gives code one shared controller around a Realm from the default configuration and uses it to
 * read, filter, probe and wipe MixPlanRealmModel records. Whichever with overload runs first
 * builds the controller, and getInstance is null before that. Lists come from findAll, which
 * returns empty results rather than null when nothing matches.
 */
package com.quaridor.realm;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;

import com.quaridor.model.MixPlanRealmModel;

import io.realm.Realm;
import io.realm.RealmResults;

public class MixPlanRealmcontroller {
    private static MixPlanRealmcontroller instance;
    private final Realm realm;

    public MixPlanRealmcontroller(Application application) {

        // The application parameter is ignored, and the Realm is tied to the thread that runs this
        // first construction.
        realm = Realm.getDefaultInstance();
    }

    public static MixPlanRealmcontroller with(Fragment fragment) {

        if (instance == null) {
            instance = new MixPlanRealmcontroller(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static MixPlanRealmcontroller with(Activity activity) {

        if (instance == null) {
            instance = new MixPlanRealmcontroller(activity.getApplication());
        }
        return instance;
    }

    public static MixPlanRealmcontroller with(Application application) {

        if (instance == null) {
            instance = new MixPlanRealmcontroller(application);
        }
        return instance;
    }

    public static MixPlanRealmcontroller getInstance() {

        return instance;
    }

    public Realm getRealm() {

        return realm;
    }

    //Refresh the realm istance
    public void refresh() {

        realm.refresh();
    }

    //clear all objects from MixPlanRealmModel.class
    public void clearAll() {

        // clear removes every MixPlanRealmModel row. It needs the open write transaction, and the
        // commit makes the removal visible to other instances.
        realm.beginTransaction();
        realm.clear(MixPlanRealmModel.class);
        realm.commitTransaction();
    }

    //find all objects in the MixPlanRealmModel.class
    public RealmResults<MixPlanRealmModel> getAll() {

        return realm.where(MixPlanRealmModel.class).findAll();
    }

    //query a all items with the given sub_menu_id and parent_id
    public RealmResults<MixPlanRealmModel> getSubImage(String sub_menu_id, String parent_id) {

        // Both conditions must hold, and the ids are compared as strings, so "5" matches only a
        // stored "5", not "05".
        return realm.where(MixPlanRealmModel.class).equalTo("sub_menu_id", sub_menu_id).equalTo("parent_id", parent_id).findAll();
    }
    //check if coloumn is already exists in database table
    public boolean isDataExist(int content_id) {

        return realm.where(MixPlanRealmModel.class).equalTo("content_id", content_id).findFirst() != null;
    }
}

/*
 * Keeps one shared controller holding a Realm from the default configuration and uses it to list,
 * wipe and probe AVRealmModel records. The first call to any with overload builds the controller,
 * and later calls return it whatever argument they get. getInstance yields null until a with call
 * has run.
 */
package com.quaridor.realm;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;

import com.quaridor.model.AVRealmModel;

import io.realm.Realm;
import io.realm.RealmResults;

public class AVRealmController {
    private static AVRealmController instance;
    private final Realm realm;

    public AVRealmController(Application application) {
        // The application argument is not used; the Realm comes from the default configuration on
        // the calling thread.
        realm = Realm.getDefaultInstance();
    }

    public static AVRealmController with(Fragment fragment) {

        if (instance == null) {
            instance = new AVRealmController(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static AVRealmController with(Activity activity) {

        if (instance == null) {
            instance = new AVRealmController(activity.getApplication());
        }
        return instance;
    }

    public static AVRealmController with(Application application) {

        if (instance == null) {
            instance = new AVRealmController(application);
        }
        return instance;
    }

    public static AVRealmController getInstance() {

        return instance;
    }

    public Realm getRealm() {

        return realm;
    }

    //Refresh the realm istance
    public void refresh() {

        realm.refresh();
    }

    //clear all objects from AVRealmModel.class
    public void clearAll() {

        realm.beginTransaction();
        // Deletion has to run inside a write transaction, which the surrounding begin and commit
        // calls provide.
        realm.clear(AVRealmModel.class);
        realm.commitTransaction();
    }

    //find all objects in the AVRealmModel.class
    public RealmResults<AVRealmModel> getAll() {

        return realm.where(AVRealmModel.class).findAll();
    }

    //check if coloumn is already exists in database table
    public boolean isDataExist(int av_id) {

        // findFirst returns null when no row matches, so any match, even among duplicates, gives
        // true.
        return realm.where(AVRealmModel.class).equalTo("av_id", av_id).findFirst() != null;
    }
}

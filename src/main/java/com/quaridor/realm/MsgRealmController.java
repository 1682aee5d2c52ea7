/*
 * Holds one lazily created controller over a default-configuration Realm and uses it to list,
 * filter, test and wipe MsgRealmModel records. Any with overload creates the controller on first
 * use and returns the same object afterwards. getInstance gives null until that has happened.
 */
package com.quaridor.realm;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;

import com.quaridor.model.MsgRealmModel;

import io.realm.Realm;
import io.realm.RealmResults;

public class MsgRealmController {
    private static MsgRealmController instance;
    private final Realm realm;

    public MsgRealmController(Application application) {

        realm = Realm.getDefaultInstance();
    }

    public static MsgRealmController with(Fragment fragment) {

        if (instance == null) {
            instance = new MsgRealmController(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static MsgRealmController with(Activity activity) {

        if (instance == null) {
            instance = new MsgRealmController(activity.getApplication());
        }
        return instance;
    }

    public static MsgRealmController with(Application application) {

        if (instance == null) {
            instance = new MsgRealmController(application);
        }
        return instance;
    }

    public static MsgRealmController getInstance() {

        return instance;
    }

    public Realm getRealm() {

        return realm;
    }

    //Refresh the realm istance
    public void refresh() {

        // Moves this Realm to its latest committed state, so later queries see writes made through
        // other Realm instances.
        realm.refresh();
    }

    //clear all objects from MsgRealmModel.class
    public void clearAll() {

        realm.beginTransaction();
        realm.clear(MsgRealmModel.class);
        realm.commitTransaction();
    }

    //find all objects in the MsgRealmModel.class
    public RealmResults<MsgRealmModel> getAllMsg() {

        return realm.where(MsgRealmModel.class).findAll();
    }

    //query a all items with the given sub_menu_id and parent_id
    public RealmResults<MsgRealmModel> getSubImage(String sub_menu_id, String parent_id) {

        // A record matches only when both string ids equal the given values; when none do, an
        // empty result comes back, not null.
        return realm.where(MsgRealmModel.class).equalTo("sub_menu_id", sub_menu_id).equalTo("parent_id", parent_id).findAll();
    }
    //check if coloumn is already exists in database table
    public boolean isDataExist(int sms_id) {

        // Any record with this sms_id makes this true, including when several records share it.
        return realm.where(MsgRealmModel.class).equalTo("sms_id", sms_id).findFirst() != null;
    }
}

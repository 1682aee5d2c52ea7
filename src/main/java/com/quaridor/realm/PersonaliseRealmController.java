/*
 * Keeps one shared controller, built on the first with call, around a Realm from the default
 * configuration and uses it to list, filter, probe and wipe PersonalizeRealmModel records.
 * getInstance returns that controller, or null if no with call has run. Query methods return live
 * RealmResults that are empty, not null, when nothing matches, while the checks reduce a query to
 * a boolean.
 */
package com.quaridor.realm;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;

import com.quaridor.model.PersonalizeRealmModel;

import io.realm.Realm;
import io.realm.RealmResults;

public class PersonaliseRealmController {
    private static PersonaliseRealmController instance;
    private final Realm realm;

    public PersonaliseRealmController(Application application) {
        // The application argument goes unused; the Realm comes from the default configuration on
        // the calling thread.
        realm = Realm.getDefaultInstance();
    }

    public static PersonaliseRealmController with(Fragment fragment) {

        if (instance == null) {
            instance = new PersonaliseRealmController(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static PersonaliseRealmController with(Activity activity) {

        if (instance == null) {
            instance = new PersonaliseRealmController(activity.getApplication());
        }
        return instance;
    }

    public static PersonaliseRealmController with(Application application) {

        if (instance == null) {
            instance = new PersonaliseRealmController(application);
        }
        return instance;
    }

    public static PersonaliseRealmController getInstance() {

        return instance;
    }

    public Realm getRealm() {

        return realm;
    }

    //Refresh the realm istance
    public void refresh() {

        realm.refresh();
    }

    //clear all objects from PersonalizeRealmModel.class
    public void clearAll() {

        realm.beginTransaction();
        realm.clear(PersonalizeRealmModel.class);
        realm.commitTransaction();
    }

    //find all objects in the PersonalizeRealmModel.class
    public RealmResults<PersonalizeRealmModel> getAll() {

        return realm.where(PersonalizeRealmModel.class).findAll();
    }

    //check if coloumn is already exists in database table
    public boolean isDataExist(int content_id) {

        // True as soon as any record has this content_id; duplicates still give true.
        return realm.where(PersonalizeRealmModel.class).equalTo("content_id", content_id).findFirst() != null;
    }

    //query a all items with the given sub_menu_id
    public RealmResults<PersonalizeRealmModel> getSubImage(int sub_menu_id) {

        // Filters only on sub_menu_id and keeps the query's natural order, since no sort is
        // applied.
        return realm.where(PersonalizeRealmModel.class).equalTo("sub_menu_id", sub_menu_id).findAll();
    }

    //query a all items with the given eventid
    public RealmResults<PersonalizeRealmModel> getEvent(int eventid) {

        return realm.where(PersonalizeRealmModel.class).equalTo("eventid", eventid).findAll();
    }

    //check if PersonalizeRealmModel.class is empty
    public boolean hasImages() {

        // allObjects covers every PersonalizeRealmModel row, so this is true when at least one row
        // exists.
        return !realm.allObjects(PersonalizeRealmModel.class).isEmpty();
    }
}

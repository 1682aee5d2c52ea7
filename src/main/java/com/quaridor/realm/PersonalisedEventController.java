/*
 * Holds one shared controller around a default-configuration Realm and uses it to list, filter,
 * check and clear PersonalisedEventRealmModel records. Whichever with overload runs first creates
 * the controller. Later with calls ignore their argument and return it, and getInstance returns
 * null before any with call.
 */
package com.quaridor.realm;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;

import com.quaridor.model.PersonalisedEventRealmModel;

import io.realm.Realm;
import io.realm.RealmResults;

public class PersonalisedEventController {
    private static PersonalisedEventController instance;
    private final Realm realm;

    public PersonalisedEventController(Application application) {

        // Realm instances are tied to the thread that opens them, so this one serves the thread
        // that makes the first with call.
        realm = Realm.getDefaultInstance();
    }

    public static PersonalisedEventController with(Fragment fragment) {

        if (instance == null) {
            instance = new PersonalisedEventController(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static PersonalisedEventController with(Activity activity) {

        if (instance == null) {
            instance = new PersonalisedEventController(activity.getApplication());
        }
        return instance;
    }

    public static PersonalisedEventController with(Application application) {

        if (instance == null) {
            instance = new PersonalisedEventController(application);
        }
        return instance;
    }

    public static PersonalisedEventController getInstance() {

        return instance;
    }

    public Realm getRealm() {

        return realm;
    }

    //Refresh the realm istance
    public void refresh() {

        realm.refresh();
    }

    //clear all objects from PersonalisedEventRealmModel.class
    public void clearAll() {

        realm.beginTransaction();
        // This needs the transaction opened just above; commitTransaction then writes the removal.
        realm.clear(PersonalisedEventRealmModel.class);
        realm.commitTransaction();
    }

    //find all objects in the PersonalisedEventRealmModel.class
    public RealmResults<PersonalisedEventRealmModel> getAll() {

        return realm.where(PersonalisedEventRealmModel.class).findAll();
    }

    //query a all items with the given sub_menu_id and parent_id
    public RealmResults<PersonalisedEventRealmModel> getSubImage(String sub_menu_id, String parent_id) {

        // Ids are passed as strings and both must match exactly; for example, sub_menu_id "3" with
        // parent_id "1" skips a record whose parent_id is "2".
        return realm.where(PersonalisedEventRealmModel.class).equalTo("sub_menu_id", sub_menu_id).equalTo("parent_id", parent_id).findAll();
    }
    //check if coloumn is already exists in database table
    public boolean isDataExist(int eventId) {

        // The lookup field here is eventId in camel case, and one matching record is enough for
        // true.
        return realm.where(PersonalisedEventRealmModel.class).equalTo("eventId", eventId).findFirst() != null;
    }
}

/*
 * Keeps one shared controller over a default-configuration Realm and runs reads and a wipe against
 * CustomerDetailRealm records. Only the first with call creates the controller, and for fragments
 * it takes the AndroidX Fragment type. Every later with call and getInstance return that same
 * object, and getInstance returns null before the first with.
 */
package com.quaridor.realm;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.quaridor.model.CustomerDetailRealm;

import io.realm.Realm;
import io.realm.RealmResults;

public class CustomerRealmController {
    private static CustomerRealmController instance;
    private final Realm realm;

    public CustomerRealmController(Application application) {
        realm = Realm.getDefaultInstance();
    }

    public static CustomerRealmController with(Fragment fragment) {

        if (instance == null) {
            // The fragment must be attached so that getActivity gives an activity to read the
            // application from.
            instance = new CustomerRealmController(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static CustomerRealmController with(Activity activity) {

        if (instance == null) {
            instance = new CustomerRealmController(activity.getApplication());
        }
        return instance;
    }

    public static CustomerRealmController with(Application application) {

        if (instance == null) {
            instance = new CustomerRealmController(application);
        }
        return instance;
    }

    public static CustomerRealmController getInstance() {

        return instance;
    }

    public Realm getRealm() {

        return realm;
    }

    //Refresh the realm istance
    public void refresh() {

        realm.refresh();
    }

    //clear all objects from CustomerDetailRealm.class
    public void clearAll() {

        realm.beginTransaction();
        realm.clear(CustomerDetailRealm.class);
        realm.commitTransaction();
    }

    //find all objects in the CustomerDetailRealm.class
    public RealmResults<CustomerDetailRealm> getCustomerDetails() {

        return realm.where(CustomerDetailRealm.class).findAll();
    }

    //query a single item with the given first name
    public CustomerDetailRealm getDetail(String firstName) {

        // Yields null when no record has this first name; with several matches, only the first one
        // the query yields is returned.
        return realm.where(CustomerDetailRealm.class).equalTo("firstName", firstName).findFirst();
    }

    //check if CustomerDetailRealm.class is empty
    public boolean hasDetail() {

        return !realm.allObjects(CustomerDetailRealm.class).isEmpty();
    }


    //query all items whose first name or mobile contains the fixed search text
    public RealmResults<CustomerDetailRealm> queryedDetail() {

        // The search texts are fixed and matched case-sensitively anywhere inside the field, so a
        // firstName of "Author 01" or a mobile of "mobile 2" both match.
        return realm.where(CustomerDetailRealm.class)
                .contains("firstName", "Author 0")
                .or()
                .contains("mobile", "mobile")
                .findAll();
    }

}

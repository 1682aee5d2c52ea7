package com.quaridor.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;

import com.quaridor.model.FDClass;
import com.quaridor.model.RDClass;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Holds one default Realm for the calculator screens; the first with() call creates it and later
 * calls return the same instance.
 */
public class RealmController {

    private static RealmController instance;
    private final Realm realm;

    public RealmController(Application application) {
        realm = Realm.getDefaultInstance();
    }

    public static RealmController with(Fragment fragment) {

        if (instance == null) {
            // The fragment must be attached on the first call, because getActivity() is only read
            // while no instance exists.
            instance = new RealmController(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static RealmController with(Activity activity) {

        if (instance == null) {
            instance = new RealmController(activity.getApplication());
        }
        return instance;
    }

    /**
     * Returns null until some with() has run.
     */
    public static RealmController getInstance() {

        return instance;
    }

    public Realm getRealm() {

        return realm;
    }

    //find all objects in the FDClass.class (the fixed deposit schedule)
    public RealmResults<FDClass> getFd() {

        return realm.where(FDClass.class).findAll();
    }

    //find all objects in the RDClass.class (the recurring deposit schedule)
    public RealmResults<RDClass> getRd() {

        return realm.where(RDClass.class).findAll();
    }
}

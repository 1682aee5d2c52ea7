/*
 * Keeps one shared controller around a Realm from the default configuration and uses it to read,
 * wipe and update ProfileData records. Updates find a record by cust_id and change it in place. A
 * with call creates the controller the first time and returns it afterwards, and getInstance
 * returns null before that.
 */
package com.quaridor.realm;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.quaridor.model.ProfileData;

import io.realm.Realm;
import io.realm.RealmResults;

public class ProfileRealmController {

    private static ProfileRealmController instance;
    private final Realm realm;

    //find all objects in the ProfileData.class
    public RealmResults<ProfileData> getCustomerDetails() {
        // Returns every ProfileData record as RealmResults, which are empty rather than null when
        // there are none.
        return realm.where(ProfileData.class).findAll();
    }

    //check if ProfileData.class is empty
    public boolean hasDetail() {
        return !realm.allObjects(ProfileData.class).isEmpty();
    }

    public ProfileRealmController(Application application) {

        realm = Realm.getDefaultInstance();
    }

    public static ProfileRealmController with(Activity activity) {
        if (instance == null) {
            instance = new ProfileRealmController(activity.getApplication());
        }
        return instance;
    }

    public static ProfileRealmController with(Fragment fragment) {
        if (instance == null) {
            // Takes the AndroidX Fragment, which must be attached so that getActivity returns an
            // activity.
            instance = new ProfileRealmController(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static ProfileRealmController with(Application application) {

        if (instance == null) {
            instance = new ProfileRealmController(application);
        }
        return instance;
    }

    public static ProfileRealmController getInstance() {

        return instance;
    }

    public Realm getRealm() {

        return realm;
    }

    //Refresh the realm istance
    public void refresh() {

        realm.refresh();
    }

    //clear all objects from ProfileData.class
    public void clearAll() {
        realm.beginTransaction();
        realm.clear(ProfileData.class);
        realm.commitTransaction();
    }


    public boolean updateDetails(String cust_id, String license_status_id, String license_key_id, String device_id, String produce_code, String product_status, String start_date,
                                 String end_date, String is_Active, String firstName, String email, String mobile, String mobile2, String designation, byte[] footerArray) {

        // The record is looked up before the transaction starts. It is managed by this same Realm,
        // so its setters work once the transaction below is open.
        ProfileData detailRealm = realm.where(ProfileData.class).equalTo("cust_id", cust_id).findFirst();

        if (detailRealm != null) {

            realm.beginTransaction();

            detailRealm.setLicense_status_id(license_status_id);
            detailRealm.setLicense_key_id(license_key_id);
            detailRealm.setDevice_id(device_id);
            detailRealm.setProduce_code(produce_code);
            detailRealm.setProduct_status(product_status);
            detailRealm.setStart_date(start_date);
            detailRealm.setEnd_date(end_date);
            detailRealm.setIs_Active(is_Active);
            detailRealm.setFirstName(firstName);
            detailRealm.setEmail(email);
            detailRealm.setMobile(mobile);
            detailRealm.setMobile2(mobile2);
            detailRealm.setDesignation(designation);

            // Only the footer image is optional: a null array leaves the stored image unchanged,
            // while each text field above is set from its argument as given.
            if (footerArray != null) {
                detailRealm.setFooterImage(footerArray);
            }

            realm.commitTransaction();

            return true;
        }
        else {
            // No record has this cust_id, so nothing is written; an unknown id returns false
            // without opening a transaction.
            return false;
        }
    }

    /**
     * Sets the four location ids on the record with this cust_id. An unknown cust_id changes
     * nothing and, unlike updateDetails, returns nothing either way.
     */
    public void update_citystateid(String cust_id, String city_id, String state_id, String branch_id, String division_id) {

        ProfileData detailRealm = realm.where(ProfileData.class).equalTo("cust_id", cust_id).findFirst();

        if (detailRealm != null) {

            realm.beginTransaction();

            detailRealm.setCity_id(city_id);
            detailRealm.setState_id(state_id);
            detailRealm.setBranch_id(branch_id);
            detailRealm.setDivision_id(division_id);

            realm.commitTransaction();
        }
    }

    //query a single item with the given first name
    public ProfileData getDetail(String firstName) {

        // Null when no record has this first name; among several matches, the first one the query
        // yields is returned.
        return realm.where(ProfileData.class).equalTo("firstName", firstName).findFirst();
    }
}

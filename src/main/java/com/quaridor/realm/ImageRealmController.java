package com.quaridor.realm;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;

import com.quaridor.model.ImageViewRealmModel;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Holds one default Realm for ImageViewRealmModel access; the first with() call creates it and
 * later calls return the same instance.
 */
public class ImageRealmController {
    private static ImageRealmController instance;
    private final Realm realm;

    public ImageRealmController(Application application) {
        realm = Realm.getDefaultInstance();
    }

    public static ImageRealmController with(Fragment fragment) {

        if (instance == null) {
            // The fragment must be attached on the first call, because getActivity() is only read
            // while no instance exists.
            instance = new ImageRealmController(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static ImageRealmController with(Activity activity) {

        if (instance == null) {
            instance = new ImageRealmController(activity.getApplication());
        }
        return instance;
    }

    public static ImageRealmController with(Application application) {

        if (instance == null) {
            instance = new ImageRealmController(application);
        }
        return instance;
    }

    /**
     * Returns null until some with() has run.
     */
    public static ImageRealmController getInstance() {

        return instance;
    }

    public Realm getRealm() {

        return realm;
    }

    //Refresh the realm istance
    public void refresh() {

        realm.refresh();
    }

    //clear all objects from ImageViewRealmModel.class
    public void clearAll() {

        realm.beginTransaction();
        realm.clear(ImageViewRealmModel.class);
        realm.commitTransaction();
    }

    //find all objects in the ImageViewRealmModel.class
    public RealmResults<ImageViewRealmModel> getImages() {

        // The returned results stay tied to this Realm and reflect later commits.
        return realm.where(ImageViewRealmModel.class).findAll();
    }

    //query a single item with the given id
    public ImageViewRealmModel getImages(int content_id) {

        // Matches on the id field, not content_id; returns null when nothing matches.
        return realm.where(ImageViewRealmModel.class).equalTo("id", content_id).findFirst();
    }

    //query a all items with the given sub_menu_id
    public RealmResults<ImageViewRealmModel> getSubImage(int sub_menu_id) {

        // Largest edate comes first; an unknown sub_menu_id gives empty results, not null.
        return realm.where(ImageViewRealmModel.class).equalTo("sub_menu_id", sub_menu_id).findAllSorted("edate", Sort.DESCENDING);
    }

    //query a all items with the given parent_id
    public RealmResults<ImageViewRealmModel> getMyContentImage(int parent_id) {

        return realm.where(ImageViewRealmModel.class).equalTo("parent_id", parent_id).findAllSorted("edate", Sort.DESCENDING);
    }

    //query a all items with the given sub_menu_id and eventid
    public RealmResults<ImageViewRealmModel> getEventImage(int sub_menu_id, int eventid) {

        // Both conditions must hold, since chained equalTo calls are combined with and.
        return realm.where(ImageViewRealmModel.class).equalTo("sub_menu_id", sub_menu_id).equalTo("eventid",eventid).findAllSorted("edate", Sort.DESCENDING);
    }
    //query a all items with the given language and sub_menu_id
    public RealmResults<ImageViewRealmModel> getLanguage(String language, int sub_menu_id) {

        return realm.where(ImageViewRealmModel.class).equalTo("language", language).equalTo("sub_menu_id", sub_menu_id).findAll();
    }

    //query a all items with the heading name and sub_menu_id
    public RealmResults<ImageViewRealmModel> getImagesByHeadings(String heading_name, int sub_menu_id) {

        return realm.where(ImageViewRealmModel.class).equalTo("heading_name", heading_name).equalTo("sub_menu_id", sub_menu_id).findAll();
    }

    //query a single item with the heading name
    public ImageViewRealmModel getImagesByHeadings(String heading_name) {

        // Only the first row with this heading is returned, even when several share it.
        return realm.where(ImageViewRealmModel.class).equalTo("heading_name", heading_name).findFirst();
    }
    //query a single item with the content_id
    public ImageViewRealmModel getImagesByContentId(int content_id) {

        return realm.where(ImageViewRealmModel.class).equalTo("content_id", content_id).findFirst();
    }
    //query a single item with the sub_menu_id
    public ImageViewRealmModel getSubMenuImage(int sub_menu_id) {
        return realm.where(ImageViewRealmModel.class).equalTo("sub_menu_id", sub_menu_id).findFirst();
    }
    //check if ImageViewRealmModel.class is empty
    public boolean hasImages() {

        // True when the table holds at least one row of any kind.
        return !realm.allObjects(ImageViewRealmModel.class).isEmpty();
    }
    //query a single item with the content_id
    public ImageViewRealmModel getImagepath(String content_id) {

        return realm.where(ImageViewRealmModel.class).equalTo("content_id", Integer.parseInt(content_id)).findFirst();

    }
    //check if coloumn is already exists in database table
    public boolean isDataExist(int content_id) {

        // True as soon as one row has this content_id, so duplicates still read as present.
        return realm.where(ImageViewRealmModel.class).equalTo("content_id", content_id).findFirst() != null;
    }
}

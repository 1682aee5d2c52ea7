/*
 * Fixes RealmModelAdapter's element type to RDClass, passing context, results and the auto-update
 * flag straight to the base constructor.
 */
package com.quaridor.adapter;

import android.content.Context;

import com.quaridor.model.RDClass;

import io.realm.RealmResults;

public class RealmRDAdapter extends RealmModelAdapter<RDClass> {
    public RealmRDAdapter(Context context, RealmResults<RDClass> realmResults, boolean automaticUpdate) {
        super(context, realmResults, automaticUpdate);
    }
}

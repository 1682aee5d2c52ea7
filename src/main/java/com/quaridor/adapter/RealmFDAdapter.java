/*
 * Fixes RealmModelAdapter's element type to FDClass, passing context, results and the auto-update
 * flag straight to the base constructor.
 */
package com.quaridor.adapter;

import android.content.Context;

import com.quaridor.model.FDClass;

import io.realm.RealmResults;

public class RealmFDAdapter extends RealmModelAdapter<FDClass> {
    public RealmFDAdapter(Context context, RealmResults<FDClass> realmResults, boolean automaticUpdate) {
        super(context, realmResults, automaticUpdate);
    }
}

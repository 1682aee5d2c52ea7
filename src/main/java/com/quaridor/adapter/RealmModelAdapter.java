/*
 * Generic RealmBaseAdapter over any RealmObject type that only forwards its constructor arguments.
 * Its getView returns null, so it supplies no row views of its own; subclasses only fix the
 * element type.
 */
package com.quaridor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.realm.RealmBaseAdapter;
import io.realm.RealmObject;
import io.realm.RealmResults;

public class RealmModelAdapter<T extends RealmObject> extends RealmBaseAdapter<T> {
    public RealmModelAdapter(Context context, RealmResults<T> realmResults, boolean automaticUpdate) {
        super(context, realmResults, automaticUpdate);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}

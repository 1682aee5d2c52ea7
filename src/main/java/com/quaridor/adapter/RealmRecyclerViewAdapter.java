package com.quaridor.adapter;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmBaseAdapter;
import io.realm.RealmObject;

/**
 * Base for RecyclerView adapters whose rows come from a RealmBaseAdapter. Subclasses create and
 * bind the holders; rows are read with getItem(position).
 */
public abstract class RealmRecyclerViewAdapter<T extends RealmObject> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RealmBaseAdapter<T> realmBaseAdapter;

    public T getItem(int position) {
        return realmBaseAdapter.getItem(position);
    }

    public RealmBaseAdapter<T> getRealmAdapter() {
        return realmBaseAdapter;
    }

    public void setRealmAdapter(RealmBaseAdapter<T> realmAdapter) {
        realmBaseAdapter = realmAdapter;
    }

    /**
     * No rows until a realm adapter is set.
     */
    @Override
    public int getItemCount() {
        return (realmBaseAdapter != null) ? realmBaseAdapter.getCount() : 0;
    }
}

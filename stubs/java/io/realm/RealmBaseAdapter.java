// Stand-in for Realm Java (whose native library can't load on a desktop JVM), written from the app's callers.
package io.realm;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * A list adapter over live results: getCount() and getItem() always show the current rows. The
 * subclass supplies getView().
 */
public abstract class RealmBaseAdapter<T extends RealmObject> extends BaseAdapter {

    protected RealmResults<T> realmResults;

    /**
     * automaticUpdate is accepted for the callers' sake; the results are live in any case.
     */
    public RealmBaseAdapter(Context context, RealmResults<T> realmResults, boolean automaticUpdate) {
        this.realmResults = realmResults;
    }

    @Override
    public int getCount() {
        return realmResults.size();
    }

    @Override
    public T getItem(int i) {
        return realmResults.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}

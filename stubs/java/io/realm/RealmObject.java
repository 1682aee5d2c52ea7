// Stand-in for Realm Java (whose native library can't load on a desktop JVM), written from the app's callers.
package io.realm;

import io.realm.internal.Row;

/**
 * Base of the model classes. A plain instance is unmanaged; a managed one is a generated proxy
 * whose accessors read and write its row.
 */
public abstract class RealmObject {

    protected Row row;
    protected Realm realm;

    /**
     * True for a managed object whose row still exists and whose Realm is open.
     */
    public final boolean isValid() {
        return row != null && !realm.isClosed() && row.isAttached();
    }
}

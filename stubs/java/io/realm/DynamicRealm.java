// Stand-in for Realm Java (whose native library can't load on a desktop JVM), written from the app's callers.
package io.realm;

import io.realm.internal.ImplicitTransaction;

/**
 * The Realm as a migration sees it: by class names, not model classes.
 */
public final class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(ImplicitTransaction transaction) {
        this.schema = new RealmSchema(transaction);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}

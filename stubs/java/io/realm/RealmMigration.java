// Stand-in for Realm Java (whose native library can't load on a desktop JVM), written from the app's callers.
package io.realm;

public interface RealmMigration {

    /**
     * Called, inside a write transaction, when a Realm stored with an older schema version is
     * opened with a newer one.
     */
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

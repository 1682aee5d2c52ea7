// Stand-in for Realm Java (whose native library can't load on a desktop JVM), written from the app's callers.
package io.realm.exceptions;

/**
 * Thrown when a table does not match its model class and no migration brings it in line.
 */
public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage + " (" + canonicalRealmPath + ")");
    }
}

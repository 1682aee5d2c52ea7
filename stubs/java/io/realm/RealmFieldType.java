// Stand-in for Realm Java (whose native library can't load on a desktop JVM), written from the app's callers.
package io.realm;

/**
 * The column types the proxies create and check.
 */
public enum RealmFieldType {
    INTEGER,
    STRING,
    BINARY
}

// Stand-in for Realm Java (whose native library can't load on a desktop JVM), written from the app's callers.
package io.realm;

import io.realm.internal.Table;

/**
 * One class of the schema, as a migration edits it.
 */
public final class RealmObjectSchema {

    private final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    /**
     * Adds a column for a field of that Java type. The app's migration adds String fields, which
     * are nullable.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (fieldType != String.class) {
            throw new IllegalArgumentException("Field type not supported by this stand-in: " + fieldName + " (" + fieldType + ")");
        }
        table.addColumn(RealmFieldType.STRING, fieldName, true);
        return this;
    }
}

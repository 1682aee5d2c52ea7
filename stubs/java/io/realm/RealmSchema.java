// Stand-in for Realm Java (whose native library can't load on a desktop JVM), written from the app's callers.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * The classes of a Realm: migrations create them by name; a typed Realm keeps each model class's
 * column indices here.
 */
public final class RealmSchema {

    private static final String TABLE_PREFIX = "class_";

    private final ImplicitTransaction transaction;
    private final Map<Class<? extends RealmObject>, ColumnInfo> columnInfos = new HashMap<Class<? extends RealmObject>, ColumnInfo>();

    RealmSchema(ImplicitTransaction transaction) {
        this.transaction = transaction;
    }

    /**
     * Adds an empty class (table) of that name.
     */
    public RealmObjectSchema create(String className) {
        String tableName = TABLE_PREFIX + className;
        if (transaction.hasTable(tableName)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        return new RealmObjectSchema(transaction.getTable(tableName));
    }

    ColumnInfo getColumnInfo(Class<? extends RealmObject> clazz) {
        return columnInfos.get(clazz);
    }

    void setColumnInfo(Class<? extends RealmObject> clazz, ColumnInfo columnInfo) {
        columnInfos.put(clazz, columnInfo);
    }
}

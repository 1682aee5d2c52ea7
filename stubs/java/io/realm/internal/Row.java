// Stand-in for Realm Java (whose native library can't load on a desktop JVM), written from the app's callers.
package io.realm.internal;

/**
 * One row of a table, as a managed object's accessors read and write it.
 */
public interface Row {

    long getLong(long columnIndex);

    void setLong(long columnIndex, long value);

    String getString(long columnIndex);

    void setString(long columnIndex, String value);

    byte[] getBinaryByteArray(long columnIndex);

    void setBinaryByteArray(long columnIndex, byte[] data);

    boolean isNull(long columnIndex);

    void setNull(long columnIndex);

    Table getTable();

    /**
     * The row's current position in its table; it moves down when an earlier row is deleted.
     */
    long getIndex();

    /**
     * False once the row has been deleted.
     */
    boolean isAttached();
}

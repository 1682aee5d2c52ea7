// Stand-in for Realm Java (whose native library can't load on a desktop JVM), written from the app's callers.
package io.realm.internal;

/**
 * A row's cells, held in memory. The same object stays bound to its row while other rows come and
 * go, so managed objects keep pointing at the right data.
 */
public class UncheckedRow implements Row {

    private final Table table;
    Object[] values;
    long index;
    boolean attached = true;

    UncheckedRow(Table table, Object[] values, long index) {
        this.table = table;
        this.values = values;
        this.index = index;
    }

    private Object get(long columnIndex) {
        synchronized (table) {
            checkAttached();
            return values[(int) columnIndex];
        }
    }

    private void set(long columnIndex, Object value) {
        synchronized (table) {
            checkAttached();
            values[(int) columnIndex] = value;
            table.changed();
        }
    }

    private void checkAttached() {
        if (!attached) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
    }

    @Override
    public long getLong(long columnIndex) {
        return (Long) get(columnIndex);
    }

    @Override
    public void setLong(long columnIndex, long value) {
        set(columnIndex, value);
    }

    @Override
    public String getString(long columnIndex) {
        return (String) get(columnIndex);
    }

    @Override
    public void setString(long columnIndex, String value) {
        set(columnIndex, value);
    }

    @Override
    public byte[] getBinaryByteArray(long columnIndex) {
        return (byte[]) get(columnIndex);
    }

    @Override
    public void setBinaryByteArray(long columnIndex, byte[] data) {
        set(columnIndex, data);
    }

    @Override
    public boolean isNull(long columnIndex) {
        return get(columnIndex) == null;
    }

    @Override
    public void setNull(long columnIndex) {
        set(columnIndex, null);
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public long getIndex() {
        synchronized (table) {
            return index;
        }
    }

    @Override
    public boolean isAttached() {
        synchronized (table) {
            return attached;
        }
    }
}

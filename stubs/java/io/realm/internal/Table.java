// Stand-in for Realm Java (whose native library can't load on a desktop JVM), written from the app's callers.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A table of typed, nullable or required columns, with rows kept in insertion order. Every access
 * locks the table, since Realms are used from any thread here.
 */
public class Table {

    public static final long NO_MATCH = -1;
    private static final long NO_PRIMARY_KEY = -2;

    private final String name;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<RealmFieldType> columnTypes = new ArrayList<RealmFieldType>();
    private final List<Boolean> columnNullable = new ArrayList<Boolean>();
    private final Set<Long> searchIndices = new HashSet<Long>();
    private long primaryKey = NO_PRIMARY_KEY;
    private List<UncheckedRow> rows = new ArrayList<UncheckedRow>();
    // Counts changes, so results can tell when to look at the rows again.
    private long version;

    Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized long addColumn(RealmFieldType type, String name, boolean isNullable) {
        columnNames.add(name);
        columnTypes.add(type);
        columnNullable.add(isNullable);
        for (UncheckedRow row : rows) {
            row.values = Arrays.copyOf(row.values, columnNames.size());
            row.values[columnNames.size() - 1] = defaultValue(columnNames.size() - 1);
        }
        changed();
        return columnNames.size() - 1;
    }

    public synchronized long getColumnCount() {
        return columnNames.size();
    }

    public synchronized String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public synchronized long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    public synchronized RealmFieldType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public synchronized boolean isColumnNullable(long columnIndex) {
        return columnNullable.get((int) columnIndex);
    }

    public synchronized void addSearchIndex(long columnIndex) {
        searchIndices.add(columnIndex);
    }

    public synchronized boolean hasSearchIndex(long columnIndex) {
        return searchIndices.contains(columnIndex);
    }

    /**
     * An empty name means the table has no primary key.
     */
    public synchronized void setPrimaryKey(String columnName) {
        primaryKey = columnName.isEmpty() ? NO_PRIMARY_KEY : getColumnIndex(columnName);
    }

    public synchronized long getPrimaryKey() {
        return primaryKey;
    }

    /**
     * The index of the first row holding value in the column, or -1.
     */
    public synchronized long findFirstLong(long columnIndex, long value) {
        for (UncheckedRow row : rows) {
            Object cell = row.values[(int) columnIndex];
            if (cell != null && (Long) cell == value) {
                return row.index;
            }
        }
        return NO_MATCH;
    }

    public synchronized UncheckedRow getUncheckedRow(long rowIndex) {
        return rows.get((int) rowIndex);
    }

    /**
     * The rows as they are now; later changes to the table do not alter the returned list.
     */
    public synchronized List<UncheckedRow> getRows() {
        return new ArrayList<UncheckedRow>(rows);
    }

    public synchronized long size() {
        return rows.size();
    }

    public synchronized long getVersion() {
        return version;
    }

    /**
     * Adds a row of default values (null, or 0 / "" / empty bytes for required columns) and
     * returns its index.
     */
    public synchronized long addEmptyRow() {
        Object[] values = new Object[columnNames.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = defaultValue(i);
        }
        rows.add(new UncheckedRow(this, values, rows.size()));
        changed();
        return rows.size() - 1;
    }

    /**
     * Adds a row whose primary key holds the given number. A key that is already stored is refused.
     */
    public synchronized long addEmptyRowWithPrimaryKey(Object primaryKeyValue) {
        long key = ((Number) primaryKeyValue).longValue();
        if (findFirstLong(primaryKey, key) != NO_MATCH) {
            throw new IllegalArgumentException("Primary key value already exists: " + key + " (" + name + "." + getColumnName(primaryKey) + ")");
        }
        long rowIndex = addEmptyRow();
        rows.get((int) rowIndex).values[(int) primaryKey] = key;
        return rowIndex;
    }

    /**
     * Deletes the row; rows after it move up one place.
     */
    public synchronized void removeRow(Row row) {
        UncheckedRow removed = rows.remove((int) row.getIndex());
        removed.attached = false;
        for (int i = (int) removed.index; i < rows.size(); i++) {
            rows.get(i).index = i;
        }
        changed();
    }

    public synchronized void clear() {
        for (UncheckedRow row : rows) {
            row.attached = false;
        }
        rows = new ArrayList<UncheckedRow>();
        changed();
    }

    synchronized void changed() {
        version++;
    }

    private Object defaultValue(int columnIndex) {
        if (columnNullable.get(columnIndex)) {
            return null;
        }
        switch (columnTypes.get(columnIndex)) {
            case INTEGER:
                return 0L;
            case STRING:
                return "";
            default:
                return new byte[0];
        }
    }

    /**
     * The table's rows and their cells at one moment, for rolling back a write transaction.
     */
    static final class Snapshot {
        final List<UncheckedRow> rows;
        final List<Object[]> values = new ArrayList<Object[]>();

        Snapshot(List<UncheckedRow> rows) {
            this.rows = rows;
            for (UncheckedRow row : rows) {
                values.add(row.values.clone());
            }
        }
    }

    synchronized Snapshot snapshot() {
        return new Snapshot(new ArrayList<UncheckedRow>(rows));
    }

    /**
     * Puts back the rows and cells of the snapshot. Rows added since are deleted, and rows deleted
     * since come back, so objects bound to them are valid again.
     */
    synchronized void restore(Snapshot snapshot) {
        for (UncheckedRow row : rows) {
            row.attached = false;
        }
        rows = new ArrayList<UncheckedRow>(snapshot.rows);
        for (int i = 0; i < rows.size(); i++) {
            UncheckedRow row = rows.get(i);
            row.values = snapshot.values.get(i);
            row.index = i;
            row.attached = true;
        }
        changed();
    }
}

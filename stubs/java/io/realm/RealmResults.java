// Stand-in for Realm Java (whose native library can't load on a desktop JVM), written from the app's callers.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The objects matching a query, as a live list: size(), get() and iteration always show the rows
 * that match at that moment. clear() deletes the rows from the Realm.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final RealmQuery.Condition condition;
    private final long sortColumn;
    private final Sort sortOrder;
    private List<Row> rows;
    private long syncedVersion = -1;

    RealmResults(Realm realm, Class<E> clazz, Table table, RealmQuery.Condition condition, long sortColumn, Sort sortOrder) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
        this.condition = condition;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

    /**
     * The matching rows, looked up again whenever the table has changed since the last look.
     */
    private List<Row> rows() {
        realm.checkIfValid();
        synchronized (table) {
            if (syncedVersion != table.getVersion()) {
                List<Row> matching = new ArrayList<Row>();
                for (Row row : table.getRows()) {
                    if (condition.matches(row)) {
                        matching.add(row);
                    }
                }
                if (sortColumn != Table.NO_MATCH) {
                    Collections.sort(matching, new RowComparator(sortColumn, sortOrder));
                }
                rows = matching;
                syncedVersion = table.getVersion();
            }
            return rows;
        }
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, rows().get(location));
    }

    @Override
    public int size() {
        return rows().size();
    }

    /**
     * Results are always loaded here, so this returns true at once.
     */
    public boolean load() {
        return true;
    }

    /**
     * Deletes every matching object from the Realm.
     */
    @Override
    public void clear() {
        synchronized (table) {
            for (Row row : new ArrayList<Row>(rows())) {
                table.removeRow(row);
            }
        }
    }

    /**
     * Orders by one column: numbers by value, text by character code, nulls lowest. The sort is
     * stable, so equal values keep table order.
     */
    private static final class RowComparator implements Comparator<Row> {
        private final long column;
        private final Sort order;

        RowComparator(long column, Sort order) {
            this.column = column;
            this.order = order;
        }

        @Override
        public int compare(Row a, Row b) {
            int result;
            if (a.isNull(column) || b.isNull(column)) {
                result = Boolean.compare(!a.isNull(column), !b.isNull(column));
            } else if (a.getTable().getColumnType(column) == RealmFieldType.INTEGER) {
                result = Long.compare(a.getLong(column), b.getLong(column));
            } else {
                result = a.getString(column).compareTo(b.getString(column));
            }
            return order == Sort.DESCENDING ? -result : result;
        }
    }
}

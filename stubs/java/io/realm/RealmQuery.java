// Stand-in for Realm Java (whose native library can't load on a desktop JVM), written from the app's callers.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Conditions on one model class. Each call adds to this query (joined by "and" unless or() comes
 * between), so a query kept in a variable keeps collecting conditions.
 */
public class RealmQuery<E extends RealmObject> {

    /**
     * A test on one row.
     */
    interface Condition {
        boolean matches(Row row);
    }

    /**
     * Conditions between beginGroup() and endGroup(): any one of the or()-separated runs whose
     * conditions all match.
     */
    private static final class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<List<Condition>>();

        Group() {
            alternatives.add(new ArrayList<Condition>());
        }

        void add(Condition condition) {
            alternatives.get(alternatives.size() - 1).add(condition);
        }

        void or() {
            alternatives.add(new ArrayList<Condition>());
        }

        @Override
        public boolean matches(Row row) {
            for (List<Condition> conditions : alternatives) {
                boolean all = true;
                for (Condition condition : conditions) {
                    if (!condition.matches(row)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }

        /**
         * A copy that later calls on the query do not change.
         */
        Group copy() {
            Group copy = new Group();
            copy.alternatives.clear();
            for (List<Condition> conditions : alternatives) {
                List<Condition> copied = new ArrayList<Condition>();
                for (Condition condition : conditions) {
                    copied.add(condition instanceof Group ? ((Group) condition).copy() : condition);
                }
                copy.alternatives.add(copied);
            }
            return copy;
        }
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final Group root = new Group();
    private final List<Group> openGroups = new ArrayList<Group>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
        openGroups.add(root);
    }

    private RealmQuery<E> add(Condition condition) {
        openGroups.get(openGroups.size() - 1).add(condition);
        return this;
    }

    /**
     * The column of a field; the field must exist and, if a type is given, be of that type.
     */
    private long column(String fieldName, RealmFieldType type) {
        Long columnIndex = realm.schema.getColumnInfo(clazz).getIndicesMap().get(fieldName);
        if (columnIndex == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        if (type != null && table.getColumnType(columnIndex) != type) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + type + ", expected " + table.getColumnType(columnIndex) + ".");
        }
        return columnIndex;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        final long column = column(fieldName, RealmFieldType.STRING);
        final String wanted = value;
        return add(new Condition() {
            @Override
            public boolean matches(Row row) {
                String cell = row.getString(column);
                return wanted == null ? cell == null : wanted.equals(cell);
            }
        });
    }

    /**
     * A null value matches null cells.
     */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(integerEquals(fieldName, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        final Condition equal = integerEquals(fieldName, value);
        return add(new Condition() {
            @Override
            public boolean matches(Row row) {
                return !equal.matches(row);
            }
        });
    }

    private Condition integerEquals(String fieldName, final Integer value) {
        final long column = column(fieldName, RealmFieldType.INTEGER);
        return new Condition() {
            @Override
            public boolean matches(Row row) {
                return value == null ? row.isNull(column) : !row.isNull(column) && row.getLong(column) == value;
            }
        };
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    /**
     * Cells that hold the value as a substring; null cells never match.
     */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        final long column = column(fieldName, RealmFieldType.STRING);
        final boolean insensitive = casing == Case.INSENSITIVE;
        final String wanted = insensitive ? value.toLowerCase(Locale.ROOT) : value;
        return add(new Condition() {
            @Override
            public boolean matches(Row row) {
                String cell = row.getString(column);
                if (cell == null) {
                    return false;
                }
                return (insensitive ? cell.toLowerCase(Locale.ROOT) : cell).contains(wanted);
            }
        });
    }

    public RealmQuery<E> isNull(String fieldName) {
        final long column = column(fieldName, null);
        return add(new Condition() {
            @Override
            public boolean matches(Row row) {
                return row.isNull(column);
            }
        });
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        final long column = column(fieldName, null);
        return add(new Condition() {
            @Override
            public boolean matches(Row row) {
                return !row.isNull(column);
            }
        });
    }

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        add(group);
        openGroups.add(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        openGroups.remove(openGroups.size() - 1);
        return this;
    }

    public RealmQuery<E> or() {
        openGroups.get(openGroups.size() - 1).or();
        return this;
    }

    public long count() {
        return findAll().size();
    }

    /**
     * Live results: they show the rows that match now, each time they are read.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm, clazz, table, root.copy(), Table.NO_MATCH, Sort.ASCENDING);
    }

    /**
     * Like findAll, ordered by the field (numbers by value, text by character code; nulls first
     * when ascending, last when descending; equal values keep table order).
     */
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return new RealmResults<E>(realm, clazz, table, root.copy(), column(fieldName, null), sortOrder);
    }

    /**
     * Loads at once here; load() on the results returns true.
     */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    /**
     * The first matching object in table order, or null.
     */
    public E findFirst() {
        synchronized (table) {
            for (Row row : table.getRows()) {
                if (root.matches(row)) {
                    return realm.get(clazz, row);
                }
            }
        }
        return null;
    }
}

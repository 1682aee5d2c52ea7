// Stand-in for Realm Java (whose native library can't load on a desktop JVM), written from the app's callers.
package io.realm.internal;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

/**
 * The tables of one Realm file, held in memory and shared by every Realm opened on that path. One
 * write at a time: beginning a write waits until the current one is committed or cancelled (from
 * whichever thread).
 */
public class ImplicitTransaction {

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<String, Table>();
    private final Semaphore writeLock = new Semaphore(1);
    private volatile Thread writer;
    // The tables as they were when the current write began, for rolling it back.
    private Map<Table, Table.Snapshot> snapshots;

    public ImplicitTransaction(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /**
     * The table of that name, created empty if absent.
     */
    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            tables.put(name, table);
        }
        return table;
    }

    public void promoteToWrite() {
        if (writer == Thread.currentThread()) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        writeLock.acquireUninterruptibly();
        writer = Thread.currentThread();
        synchronized (this) {
            snapshots = new HashMap<Table, Table.Snapshot>();
            for (Table table : tables.values()) {
                snapshots.put(table, table.snapshot());
            }
        }
    }

    public void commitAndContinueAsRead() {
        checkInWrite();
        synchronized (this) {
            snapshots = null;
        }
        writer = null;
        writeLock.release();
    }

    /**
     * Undoes every change made since promoteToWrite. Tables created meanwhile are left empty.
     */
    public void rollbackAndContinueAsRead() {
        checkInWrite();
        synchronized (this) {
            for (Table table : tables.values()) {
                Table.Snapshot snapshot = snapshots.get(table);
                if (snapshot != null) {
                    table.restore(snapshot);
                } else {
                    table.clear();
                }
            }
            snapshots = null;
        }
        writer = null;
        writeLock.release();
    }

    private void checkInWrite() {
        if (writer == null) {
            throw new IllegalStateException("Not in a write transaction.");
        }
    }
}

// Stand-in for Realm Java (whose native library can't load on a desktop JVM), written from the app's callers.
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

/**
 * A Realm whose data lives in memory, shared by every Realm of the same path in the process. There
 * is one open instance per path, counted: each getDefaultInstance() needs a close(), and the
 * instance (with the objects and results read through it) stops working at the last close, which
 * try-with-resources may do. Any thread may use it.
 */
public final class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final long UNVERSIONED = -1;

    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, RealmFile> files = new HashMap<String, RealmFile>();

    /**
     * The data at one path, the schema it was last opened with, and its open Realm if any.
     */
    private static final class RealmFile {
        final ImplicitTransaction group;
        long schemaVersion = UNVERSIONED;
        RealmSchema schema;
        Realm openRealm;

        RealmFile(String path) {
            group = new ImplicitTransaction(path);
        }
    }

    private final RealmConfiguration configuration;
    private final ImplicitTransaction transaction;
    final RealmSchema schema;
    private int referenceCount = 1;
    private volatile boolean closed;

    private Realm(RealmConfiguration configuration, RealmFile file) {
        this.configuration = configuration;
        this.transaction = file.group;
        this.schema = file.schema;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new NullPointerException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        return getInstance(defaultConfiguration);
    }

    private static Realm getInstance(RealmConfiguration configuration) {
        synchronized (files) {
            RealmFile file = files.get(configuration.getPath());
            if (file == null) {
                file = new RealmFile(configuration.getPath());
                files.put(configuration.getPath(), file);
            }
            if (file.openRealm != null) {
                file.openRealm.referenceCount++;
                return file.openRealm;
            }
            if (file.schema == null || file.schemaVersion < configuration.getSchemaVersion()) {
                initialize(file, configuration);
            }
            file.openRealm = new Realm(configuration, file);
            return file.openRealm;
        }
    }

    /**
     * Migrates data stored with an older schema version, creates the tables still missing and
     * checks every table against its model class.
     */
    private static void initialize(RealmFile file, RealmConfiguration configuration) {
        RealmProxyMediator mediator = configuration.getSchemaMediator();
        ImplicitTransaction group = file.group;
        group.promoteToWrite();
        try {
            if (file.schemaVersion != UNVERSIONED) {
                if (configuration.getMigration() == null) {
                    throw new RealmMigrationNeededException(configuration.getPath(), "Realm on disk need to migrate from v" + file.schemaVersion + " to v" + configuration.getSchemaVersion());
                }
                configuration.getMigration().migrate(new DynamicRealm(group), file.schemaVersion, configuration.getSchemaVersion());
            }
            RealmSchema schema = new RealmSchema(group);
            for (Class<? extends RealmObject> clazz : mediator.getModelClasses()) {
                mediator.createTable(clazz, group);
            }
            for (Class<? extends RealmObject> clazz : mediator.getModelClasses()) {
                schema.setColumnInfo(clazz, mediator.validateTable(clazz, group));
            }
            group.commitAndContinueAsRead();
            file.schema = schema;
            file.schemaVersion = configuration.getSchemaVersion();
        } catch (RuntimeException e) {
            group.rollbackAndContinueAsRead();
            throw e;
        }
    }

    public String getPath() {
        return configuration.getPath();
    }

    @Override
    public void close() {
        synchronized (files) {
            if (closed) {
                return;
            }
            referenceCount--;
            if (referenceCount == 0) {
                closed = true;
                files.get(getPath()).openRealm = null;
            }
        }
    }

    boolean isClosed() {
        return closed;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /**
     * Every Realm of a path reads the same data, so there is never anything newer to catch up with.
     */
    public void refresh() {
    }

    public void beginTransaction() {
        checkIfValid();
        transaction.promoteToWrite();
    }

    public void commitTransaction() {
        transaction.commitAndContinueAsRead();
    }

    /**
     * Undoes the changes made since beginTransaction.
     */
    public void cancelTransaction() {
        transaction.rollbackAndContinueAsRead();
    }

    /**
     * Runs the block in a write transaction; if it throws, the changes are undone and the
     * exception passed on.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    public <E extends RealmObject> RealmResults<E> allObjects(Class<E> clazz) {
        return where(clazz).findAll();
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        Table table = getTable(clazz);
        return get(clazz, table.getUncheckedRow(table.addEmptyRow()));
    }

    /**
     * For a class with a primary key: the new row holds the key, which must not be stored yet.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        Table table = getTable(clazz);
        return get(clazz, table.getUncheckedRow(table.addEmptyRowWithPrimaryKey(primaryKeyValue)));
    }

    /**
     * Stores a copy of an unmanaged object and returns the managed copy.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        return configuration.getSchemaMediator().copyOrUpdate(this, object, false, new HashMap<RealmObject, RealmObjectProxy>());
    }

    /**
     * Like copyToRealm, but a stored object with the same primary key is updated in place. The
     * class must have a primary key.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        if (getTable(clazz.asSubclass(RealmObject.class)).getPrimaryKey() < 0) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        return configuration.getSchemaMediator().copyOrUpdate(this, object, true, new HashMap<RealmObject, RealmObjectProxy>());
    }

    /**
     * Deletes every object of the class.
     */
    public void clear(Class<? extends RealmObject> clazz) {
        getTable(clazz).clear();
    }

    Table getTable(Class<? extends RealmObject> clazz) {
        return transaction.getTable(configuration.getSchemaMediator().getTableName(clazz));
    }

    /**
     * A managed object of the class bound to the row.
     */
    <E extends RealmObject> E get(Class<E> clazz, Row row) {
        E object = configuration.getSchemaMediator().newInstance(clazz, schema.getColumnInfo(clazz));
        object.realm = this;
        object.row = row;
        return object;
    }
}

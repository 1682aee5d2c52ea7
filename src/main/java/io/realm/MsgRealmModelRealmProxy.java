/*
 * Backs MsgRealmModel objects with a row of the Realm table class_MsgRealmModel, so every getter
 * and setter reads or writes a column of that row instead of a Java field, after first checking
 * the owning Realm. initTable creates the eight columns with sms_id as an indexed, non-nullable
 * primary key, and validateTable checks an existing file against that same layout. validateTable
 * returns the column indices that every proxy receives through its constructor and shares. The
 * JSON readers and the copy helpers build managed rows or overwrite existing ones, matching rows
 * on sms_id when updating. createDetachedCopy copies field values back out into a plain
 * MsgRealmModel.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaridor.model.MsgRealmModel;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgRealmModelRealmProxy extends MsgRealmModel
    implements RealmObjectProxy {

    /**
     * Column indices resolved by name against the actual table, so accessors never depend on the
     * physical order of columns in the file.
     */
    private final MsgRealmModelColumnInfo columnInfo;

    /**
     * Holds the field names in the same order that initTable adds the columns; it is wrapped as
     * unmodifiable so callers of getFieldNames cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("sms_id");
        fieldNames.add("parent_id");
        fieldNames.add("sub_menu_id");
        fieldNames.add("event_id");
        fieldNames.add("title");
        fieldNames.add("msg");
        fieldNames.add("efrom");
        fieldNames.add("edate");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast fails with a ClassCastException if it is given column info built for another model
     * class. realm and row are not set here, so callers such as copyOrUpdate assign both right
     * after construction, before any accessor runs.
     */
    MsgRealmModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MsgRealmModelColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getSms_id() {
        // Each accessor checks the owning Realm before touching the row, so a proxy whose Realm
        // can no longer be used fails here instead of reading the row.
        realm.checkIfValid();
        // The column stores a long, and the cast keeps only the low 32 bits, so a stored
        // 4294967297 would read back as 1.
        return (int) row.getLong(columnInfo.sms_idIndex);
    }

    @Override
    public void setSms_id(int value) {
        realm.checkIfValid();
        // The int widens to long for storage, so any int written here reads back unchanged through
        // getSms_id.
        row.setLong(columnInfo.sms_idIndex, value);
    }

    @Override
    public String getParent_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.parent_idIndex);
    }

    @Override
    public void setParent_id(String value) {
        realm.checkIfValid();
        // A null string becomes an explicit null cell, which the column accepts because initTable
        // creates it nullable; every String setter below follows the same pattern.
        if (value == null) {
            row.setNull(columnInfo.parent_idIndex);
            return;
        }
        row.setString(columnInfo.parent_idIndex, value);
    }

    @Override
    public String getSub_menu_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.sub_menu_idIndex);
    }

    @Override
    public void setSub_menu_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sub_menu_idIndex);
            return;
        }
        row.setString(columnInfo.sub_menu_idIndex, value);
    }

    @Override
    public String getEvent_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.event_idIndex);
    }

    @Override
    public void setEvent_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.event_idIndex);
            return;
        }
        row.setString(columnInfo.event_idIndex, value);
    }

    @Override
    public String getTitle() {
        realm.checkIfValid();
        return row.getString(columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.titleIndex);
            return;
        }
        row.setString(columnInfo.titleIndex, value);
    }

    @Override
    public String getMsg() {
        realm.checkIfValid();
        return row.getString(columnInfo.msgIndex);
    }

    @Override
    public void setMsg(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.msgIndex);
            return;
        }
        row.setString(columnInfo.msgIndex, value);
    }

    @Override
    public String getEfrom() {
        realm.checkIfValid();
        return row.getString(columnInfo.efromIndex);
    }

    @Override
    public void setEfrom(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.efromIndex);
            return;
        }
        row.setString(columnInfo.efromIndex, value);
    }

    @Override
    public String getEdate() {
        realm.checkIfValid();
        return row.getString(columnInfo.edateIndex);
    }

    @Override
    public void setEdate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.edateIndex);
            return;
        }
        row.setString(columnInfo.edateIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The schema is created only when the table is absent; an existing table is returned with
        // no checks, and checking is left to validateTable.
        if (!transaction.hasTable("class_MsgRealmModel")) {
            Table table = transaction.getTable("class_MsgRealmModel");
            // The third argument sets nullability: sms_id is the only non-nullable column,
            // matching its primitive int getter, while all seven string columns accept null.
            table.addColumn(RealmFieldType.INTEGER, "sms_id", false);
            table.addColumn(RealmFieldType.STRING, "parent_id", true);
            table.addColumn(RealmFieldType.STRING, "sub_menu_id", true);
            table.addColumn(RealmFieldType.STRING, "event_id", true);
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addColumn(RealmFieldType.STRING, "msg", true);
            table.addColumn(RealmFieldType.STRING, "efrom", true);
            table.addColumn(RealmFieldType.STRING, "edate", true);
            // validateTable later demands both the search index and the primary key on sms_id, so
            // a table created here passes those checks.
            table.addSearchIndex(table.getColumnIndex("sms_id"));
            table.setPrimaryKey("sms_id");
            return table;
        }
        return transaction.getTable("class_MsgRealmModel");
    }

    public static MsgRealmModelColumnInfo validateTable(ImplicitTransaction transaction) {
        // Every check below throws RealmMigrationNeededException with the file path, and the first
        // mismatch found stops validation.
        if (!transaction.hasTable("class_MsgRealmModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MsgRealmModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MsgRealmModel");
        // Exactly eight columns are required, so an extra or a missing column fails here before
        // any name is looked up.
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        // Maps each column name to its type so the per-field checks can find columns by name
        // whatever their position; the count check above ensures indices 0 to 7 cover the whole
        // table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // This is built before the per-field checks because the nullability tests need the
        // resolved indices, which its constructor looks up by name.
        final MsgRealmModelColumnInfo columnInfo = new MsgRealmModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("sms_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sms_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sms_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'sms_id' in existing Realm file.");
        }
        // sms_id must not accept null, because its getter returns a primitive int.
        if (table.isColumnNullable(columnInfo.sms_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sms_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'sms_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary key column with the position of sms_id, so a table keyed on
        // another column fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("sms_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'sms_id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("sms_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'sms_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("parent_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parent_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parent_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'parent_id' in existing Realm file.");
        }
        // String fields need the opposite rule from sms_id: the column must be nullable, because
        // the setters write null cells.
        if (!table.isColumnNullable(columnInfo.parent_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'parent_id' is required. Either set @Required to field 'parent_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sub_menu_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sub_menu_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sub_menu_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sub_menu_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sub_menu_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sub_menu_id' is required. Either set @Required to field 'sub_menu_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("event_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'event_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("event_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'event_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.event_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'event_id' is required. Either set @Required to field 'event_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("msg")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'msg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("msg") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'msg' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.msgIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'msg' is required. Either set @Required to field 'msg' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("efrom")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'efrom' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("efrom") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'efrom' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.efromIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'efrom' is required. Either set @Required to field 'efrom' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("edate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'edate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("edate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'edate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.edateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'edate' is required. Either set @Required to field 'edate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // The result is the column info that proxies of this class receive through their
        // constructor.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MsgRealmModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, a row whose sms_id matches the JSON value is reused; otherwise a new
     * object is created, keyed by the JSON sms_id when present. Keys absent from the JSON leave
     * fields untouched.
     */
    public static MsgRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MsgRealmModel obj = null;
        if (update) {
            Table table = realm.getTable(MsgRealmModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // json.isNull is true both for a missing key and for a JSON null, so either one skips
            // the lookup and leads to creating a new object even when update is true.
            if (!json.isNull("sms_id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("sms_id"));
                // -1 means no row has this primary key
                if (rowIndex != Table.NO_MATCH) {
                    // The proxy is assembled by hand: column info from the schema, then realm and
                    // the found row, so that its accessors work on that row.
                    obj = new MsgRealmModelRealmProxy(realm.schema.getColumnInfo(MsgRealmModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // Passing the key to createObject gives the new row its primary key when it is
            // created.
            if (json.has("sms_id")) {
                if (json.isNull("sms_id")) {
                    obj = realm.createObject(MsgRealmModel.class, null);
                } else {
                    obj = realm.createObject(MsgRealmModel.class, json.getInt("sms_id"));
                }
            } else {
                obj = realm.createObject(MsgRealmModel.class);
            }
        }
        // sms_id is written again even on a row that was just found or created with that key; a
        // JSON null here is rejected because the column holds a primitive.
        if (json.has("sms_id")) {
            if (json.isNull("sms_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sms_id to null.");
            } else {
                obj.setSms_id(json.getInt("sms_id"));
            }
        }
        // has() separates a missing key from an explicit null: {"parent_id":null} clears the cell,
        // while a JSON object without parent_id keeps the current value. The fields below follow
        // the same rule.
        if (json.has("parent_id")) {
            if (json.isNull("parent_id")) {
                obj.setParent_id(null);
            } else {
                obj.setParent_id(json.getString("parent_id"));
            }
        }
        if (json.has("sub_menu_id")) {
            if (json.isNull("sub_menu_id")) {
                obj.setSub_menu_id(null);
            } else {
                obj.setSub_menu_id(json.getString("sub_menu_id"));
            }
        }
        if (json.has("event_id")) {
            if (json.isNull("event_id")) {
                obj.setEvent_id(null);
            } else {
                obj.setEvent_id(json.getString("event_id"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.setTitle(null);
            } else {
                obj.setTitle(json.getString("title"));
            }
        }
        if (json.has("msg")) {
            if (json.isNull("msg")) {
                obj.setMsg(null);
            } else {
                obj.setMsg(json.getString("msg"));
            }
        }
        if (json.has("efrom")) {
            if (json.isNull("efrom")) {
                obj.setEfrom(null);
            } else {
                obj.setEfrom(json.getString("efrom"));
            }
        }
        if (json.has("edate")) {
            if (json.isNull("edate")) {
                obj.setEdate(null);
            } else {
                obj.setEdate(json.getString("edate"));
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject path, this always creates a fresh object with no primary key lookup,
     * then applies fields in whatever order the stream presents them.
     */
    public static MsgRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MsgRealmModel obj = realm.createObject(MsgRealmModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // peek() is checked first so that a JSON null is consumed by skipValue instead of
            // making nextInt or nextString fail; for sms_id the null is then rejected.
            if (name.equals("sms_id")) {if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field sms_id to null.");
            } else {
                // nextInt fails on a value that is not an int, such as 1.5.
                obj.setSms_id(reader.nextInt());
            }
            } else if (name.equals("parent_id")) {if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                obj.setParent_id(null);
            } else {
                obj.setParent_id(reader.nextString());
            }
            } else if (name.equals("sub_menu_id")) {if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                obj.setSub_menu_id(null);
            } else {
                obj.setSub_menu_id(reader.nextString());
            }
            } else if (name.equals("event_id")) {if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                obj.setEvent_id(null);
            } else {
                obj.setEvent_id(reader.nextString());
            }
            } else if (name.equals("title")) {if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                obj.setTitle(null);
            } else {
                obj.setTitle(reader.nextString());
            }
            } else if (name.equals("msg")) {if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                obj.setMsg(null);
            } else {
                obj.setMsg(reader.nextString());
            }
            } else if (name.equals("efrom")) {if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                obj.setEfrom(null);
            } else {
                obj.setEfrom(reader.nextString());
            }
            } else if (name.equals("edate")) {if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                obj.setEdate(null);
            } else {
                obj.setEdate(reader.nextString());
            }
            } else {
                // Values under unknown names are skipped whole, nested objects and arrays
                // included, so extra keys are ignored.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, which leaves the reader just after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed MsgRealmModel for object in one of three ways: the object itself if it
     * already belongs to this Realm, the existing row with the same sms_id overwritten, or a new
     * copied row.
     */
    @SuppressWarnings("cast")
    public static MsgRealmModel copyOrUpdate(Realm realm, MsgRealmModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {

        // Only an object managed by a Realm at the same path is returned unchanged; an object from
        // a different file goes on to be copied or used for an update like an unmanaged one.
        if (object.realm != null) {
            if (object.realm.getPath().equals(realm.getPath())) {
                return object;
            }
        }

        MsgRealmModel realmObject = null;
        boolean canUpdate = update;

        if (canUpdate) {
            Table table = realm.getTable(MsgRealmModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The row is found by the source object's sms_id. For example, sms_id 42 with an
            // existing row 42 leads to update, and with no such row it leads to copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getSms_id());
            // -1 means no row has this primary key
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final MsgRealmModelRealmProxy resultObject = new MsgRealmModelRealmProxy(realm.schema.getColumnInfo(MsgRealmModel.class));
                resultObject.realm = realm;
                resultObject.row = table.getUncheckedRow(rowIndex);
                realmObject = resultObject;
                // Records the source-to-managed mapping in the caller's cache, as copy does for
                // newly created rows.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static MsgRealmModel copy(Realm realm, MsgRealmModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with the source's primary key, and then every field is set from the
        // source, sms_id included.
        MsgRealmModel realmObject = realm.createObject(MsgRealmModel.class, newObject.getSms_id());
        // The cache entry is added before any field is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setSms_id(newObject.getSms_id());
        realmObject.setParent_id(newObject.getParent_id());
        realmObject.setSub_menu_id(newObject.getSub_menu_id());
        realmObject.setEvent_id(newObject.getEvent_id());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setMsg(newObject.getMsg());
        realmObject.setEfrom(newObject.getEfrom());
        realmObject.setEdate(newObject.getEdate());
        return realmObject;
    }

    public static MsgRealmModel createDetachedCopy(MsgRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null once the depth limit is passed, for example when currentDepth is 3 and
        // maxDepth is 2, or when there is nothing to copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        MsgRealmModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MsgRealmModel)cachedObject.object;
            }
            // A copy cached at a deeper level is refreshed and its recorded depth lowered; for
            // example, one first made at depth 2 and now reached at depth 1 gets minDepth 1.
            standaloneObject = (MsgRealmModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new MsgRealmModel();
            // New copies are registered with their depth, so a later visit at the same or a deeper
            // level returns this object without copying again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setSms_id(realmObject.getSms_id());
        standaloneObject.setParent_id(realmObject.getParent_id());
        standaloneObject.setSub_menu_id(realmObject.getSub_menu_id());
        standaloneObject.setEvent_id(realmObject.getEvent_id());
        standaloneObject.setTitle(realmObject.getTitle());
        standaloneObject.setMsg(realmObject.getMsg());
        standaloneObject.setEfrom(realmObject.getEfrom());
        standaloneObject.setEdate(realmObject.getEdate());
        return standaloneObject;
    }

    /**
     * Overwrites every field except sms_id, which already matches because the row was found by
     * that key; realm and cache are not read here.
     */
    static MsgRealmModel update(Realm realm, MsgRealmModel realmObject, MsgRealmModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setParent_id(newObject.getParent_id());
        realmObject.setSub_menu_id(newObject.getSub_menu_id());
        realmObject.setEvent_id(newObject.getEvent_id());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setMsg(newObject.getMsg());
        realmObject.setEfrom(newObject.getEfrom());
        realmObject.setEdate(newObject.getEdate());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A fixed text is returned for an invalid proxy, so the getters, which check the Realm
        // first, are never called.
        if (!isValid()) {
            return "Invalid object";
        }
        // Each field prints as its name and value in braces, separated by commas, for example
        // {sms_id:7},{parent_id:null}.
        return "MsgRealmModel = [" +
                "{sms_id:" + getSms_id() +
                "}" +
                "," +
                "{parent_id:" + (getParent_id() != null ? getParent_id() : "null") +
                "}" +
                "," +
                "{sub_menu_id:" + (getSub_menu_id() != null ? getSub_menu_id() : "null") +
                "}" +
                "," +
                "{event_id:" + (getEvent_id() != null ? getEvent_id() : "null") +
                "}" +
                "," +
                "{title:" + (getTitle() != null ? getTitle() : "null") +
                "}" +
                "," +
                "{msg:" + (getMsg() != null ? getMsg() : "null") +
                "}" +
                "," +
                "{efrom:" + (getEfrom() != null ? getEfrom() : "null") +
                "}" +
                "," +
                "{edate:" + (getEdate() != null ? getEdate() : "null") +
                "}" +
                "]";
    }

    @Override
    public int hashCode() {
        // Identity comes from the Realm file path, the table name and the row index, not from
        // field values, so two proxies for the same row hash alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves; any index
        // below 2^32, such as 5, contributes itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal, so an unmanaged MsgRealmModel never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        MsgRealmModelRealmProxy aMsgRealmModel = (MsgRealmModelRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aMsgRealmModel.realm.getPath();
        // Path, then table name, then row index must all match. Field values are never compared,
        // which keeps equals consistent with hashCode.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMsgRealmModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMsgRealmModel.row.getIndex()) return false;

        return true;
    }

    /**
     * Holds the resolved column index of each field for one table; these are the indices that
     * every accessor passes to the row.
     */
    static final class MsgRealmModelColumnInfo extends ColumnInfo {
        public final long sms_idIndex;
        public final long parent_idIndex;
        public final long sub_menu_idIndex;
        public final long event_idIndex;
        public final long titleIndex;
        public final long msgIndex;
        public final long efromIndex;
        public final long edateIndex;

        MsgRealmModelColumnInfo(String path, Table table) {
            // Each index from getValidColumnIndex is also stored under its field name, and
            // setIndicesMap receives the whole name-to-index map.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.sms_idIndex = getValidColumnIndex(path, table, "MsgRealmModel", "sms_id");
            indicesMap.put("sms_id", this.sms_idIndex);

            this.parent_idIndex = getValidColumnIndex(path, table, "MsgRealmModel", "parent_id");
            indicesMap.put("parent_id", this.parent_idIndex);

            this.sub_menu_idIndex = getValidColumnIndex(path, table, "MsgRealmModel", "sub_menu_id");
            indicesMap.put("sub_menu_id", this.sub_menu_idIndex);

            this.event_idIndex = getValidColumnIndex(path, table, "MsgRealmModel", "event_id");
            indicesMap.put("event_id", this.event_idIndex);

            this.titleIndex = getValidColumnIndex(path, table, "MsgRealmModel", "title");
            indicesMap.put("title", this.titleIndex);

            this.msgIndex = getValidColumnIndex(path, table, "MsgRealmModel", "msg");
            indicesMap.put("msg", this.msgIndex);

            this.efromIndex = getValidColumnIndex(path, table, "MsgRealmModel", "efrom");
            indicesMap.put("efrom", this.efromIndex);

            this.edateIndex = getValidColumnIndex(path, table, "MsgRealmModel", "edate");
            indicesMap.put("edate", this.edateIndex);

            setIndicesMap(indicesMap);
        }
    }
}

/*
 * Binds a MixPlanRealmModel to one row of the class_MixPlanRealmModel table, so each property
 * getter and setter reads or writes a column of that row instead of a Java field.
 * MixPlanRealmModelColumnInfo looks up the six column indices once from the table. Every accessor
 * then uses those indices through the inherited realm and row fields, after checking that the
 * Realm is still usable. The static helpers cover the schema side: initTable creates the table,
 * and validateTable checks an existing one and yields the column info the constructor expects.
 * They also cover the object side: building rows from JSON, copying objects into a Realm, and
 * producing detached standalone copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaridor.model.MixPlanRealmModel;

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

/**
 * Managed MixPlanRealmModel whose accessors read and write the bound row. No primary key.
 */
public class MixPlanRealmModelRealmProxy extends MixPlanRealmModel
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the six properties for one table, resolved by name when
     * the schema is validated, so accessors can address columns by number. The same indices are
     * also handed to setIndicesMap under the property names.
     */
    static final class MixPlanRealmModelColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long content_idIndex;
        public final long parent_idIndex;
        public final long sub_menu_idIndex;
        public final long sms_idIndex;
        public final long saudiovideopathIndex;

        MixPlanRealmModelColumnInfo(String path, Table table) {
            // Sized for the six entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);

            // Each lookup names the model class and the field, so a failing lookup can report
            // which one it was; the index is then recorded under the field name for name-based
            // access.
            this.idIndex = getValidColumnIndex(path, table, "MixPlanRealmModel", "id");
            indicesMap.put("id", this.idIndex);

            this.content_idIndex = getValidColumnIndex(path, table, "MixPlanRealmModel", "content_id");
            indicesMap.put("content_id", this.content_idIndex);

            this.parent_idIndex = getValidColumnIndex(path, table, "MixPlanRealmModel", "parent_id");
            indicesMap.put("parent_id", this.parent_idIndex);

            this.sub_menu_idIndex = getValidColumnIndex(path, table, "MixPlanRealmModel", "sub_menu_id");
            indicesMap.put("sub_menu_id", this.sub_menu_idIndex);

            this.sms_idIndex = getValidColumnIndex(path, table, "MixPlanRealmModel", "sms_id");
            indicesMap.put("sms_id", this.sms_idIndex);

            this.saudiovideopathIndex = getValidColumnIndex(path, table, "MixPlanRealmModel", "saudiovideopath");
            indicesMap.put("saudiovideopath", this.saudiovideopathIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Index table shared by all accessors of this proxy; the constructor casts whatever ColumnInfo
     * it is given, so a ColumnInfo for another class fails at construction with
     * ClassCastException.
     */
    private final MixPlanRealmModelColumnInfo columnInfo;
    /**
     * Property names in the same order as the columns initTable adds, wrapped unmodifiable so
     * callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("content_id");
        fieldNames.add("parent_id");
        fieldNames.add("sub_menu_id");
        fieldNames.add("sms_id");
        fieldNames.add("saudiovideopath");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private and given the column info for this table; realm and row are inherited and
     * are not set here.
     */
    MixPlanRealmModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MixPlanRealmModelColumnInfo) columnInfo;
    }

    /**
     * Checks the owning Realm before reading. The column stores a long and the cast keeps only its
     * low 32 bits, so a stored 4294967297 would come back as 1; values written through setId
     * always fit.
     */
    @SuppressWarnings("cast")
    public int getId() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.idIndex);
    }

    /**
     * The int widens to long without loss; the column is non-nullable, so there is no null case to
     * handle.
     */
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, value);
    }

    @SuppressWarnings("cast")
    public int getContent_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.content_idIndex);
    }

    /**
     * Same int-to-long store as setId, into the content_id column.
     */
    public void setContent_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.content_idIndex, value);
    }

    /**
     * Returns null when the column holds null, which the string columns allow.
     */
    @SuppressWarnings("cast")
    public String getParent_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.parent_idIndex);
    }

    /**
     * A null value is written as the column's null rather than passed to setString; the early
     * return keeps the two writes exclusive.
     */
    public void setParent_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.parent_idIndex);
            return;
        }
        row.setString(columnInfo.parent_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSub_menu_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sub_menu_idIndex);
    }

    /**
     * Same null-or-string split as setParent_id, for the sub_menu_id column.
     */
    public void setSub_menu_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sub_menu_idIndex);
            return;
        }
        row.setString(columnInfo.sub_menu_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSms_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sms_idIndex);
    }

    /**
     * Same null-or-string split as setParent_id, for the sms_id column.
     */
    public void setSms_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sms_idIndex);
            return;
        }
        row.setString(columnInfo.sms_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSaudiovideopath() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.saudiovideopathIndex);
    }

    /**
     * Same null-or-string split as setParent_id, for the saudiovideopath column.
     */
    public void setSaudiovideopath(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.saudiovideopathIndex);
            return;
        }
        row.setString(columnInfo.saudiovideopathIndex, value);
    }

    /**
     * Creates the table with its six columns when the transaction lacks it; otherwise it returns
     * the existing table untouched and leaves shape checks to validateTable. The two int columns
     * are created non-nullable and the four string columns nullable, which is exactly what
     * validateTable later demands.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MixPlanRealmModel")) {
            Table table = transaction.getTable("class_MixPlanRealmModel");
            // Columns are added in the same order as FIELD_NAMES.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "content_id", false);
            table.addColumn(RealmFieldType.STRING, "parent_id", true);
            table.addColumn(RealmFieldType.STRING, "sub_menu_id", true);
            table.addColumn(RealmFieldType.STRING, "sms_id", true);
            table.addColumn(RealmFieldType.STRING, "saudiovideopath", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_MixPlanRealmModel");
    }

    /**
     * Checks an existing table against this model and returns its column info. It throws
     * RealmMigrationNeededException, carrying the file path, on the first mismatch: wrong column
     * count, missing name, wrong type or wrong nullability. A missing table also throws, so
     * callers only get column info for a table that passed every check.
     */
    public static MixPlanRealmModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_MixPlanRealmModel")) {
            Table table = transaction.getTable("class_MixPlanRealmModel");
            // The count is checked first, so the loop below reads exactly six valid indices; a
            // table with a seventh column fails here even if the six expected columns are correct.
            if (table.getColumnCount() != 6) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
            }
            // Maps column name to type, so each field is looked up by name regardless of its
            // column position.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < 6; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the per-field checks because the isColumnNullable calls below need its
            // resolved indices.
            final MixPlanRealmModelColumnInfo columnInfo = new MixPlanRealmModelColumnInfo(transaction.getPath(), table);

            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
            }
            // A primitive int field cannot hold null, so a nullable id column is rejected; the
            // string checks below apply the opposite rule.
            if (table.isColumnNullable(columnInfo.idIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            if (!columnTypes.containsKey("content_id")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("content_id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'content_id' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.content_idIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'content_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'content_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            if (!columnTypes.containsKey("parent_id")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parent_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("parent_id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'parent_id' in existing Realm file.");
            }
            // These string fields are optional, so their column must be nullable; a non-nullable
            // parent_id column fails.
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
            if (!columnTypes.containsKey("sms_id")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sms_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("sms_id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sms_id' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.sms_idIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sms_id' is required. Either set @Required to field 'sms_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("saudiovideopath")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'saudiovideopath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("saudiovideopath") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'saudiovideopath' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.saudiovideopathIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'saudiovideopath' is required. Either set @Required to field 'saudiovideopath' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            return columnInfo;
        }
        // Reached only when hasTable reports no such table.
        throw new RealmMigrationNeededException(transaction.getPath(), "The MixPlanRealmModel class is missing from the schema for this Realm.");
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new row, then fills only the keys present in json, and absent keys keep the
     * new row's initial values. For example, {"id":4,"sms_id":null} sets id to 4 and stores null
     * in sms_id, leaving content_id and the other strings as created.
     */
    public static MixPlanRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final MixPlanRealmModel obj = realm.createObject(MixPlanRealmModel.class);
        if (json.has("id")) {
            // A JSON null for a primitive int field throws IllegalArgumentException; the row
            // created above already exists at that point.
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                obj.setId((int) json.getInt("id"));
            }
        }
        if (json.has("content_id")) {
            if (json.isNull("content_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field content_id to null.");
            } else {
                obj.setContent_id((int) json.getInt("content_id"));
            }
        }
        if (json.has("parent_id")) {
            if (json.isNull("parent_id")) {
                // An explicit JSON null clears the nullable column, while an absent key leaves it
                // alone.
                obj.setParent_id(null);
            } else {
                obj.setParent_id((String) json.getString("parent_id"));
            }
        }
        if (json.has("sub_menu_id")) {
            if (json.isNull("sub_menu_id")) {
                obj.setSub_menu_id(null);
            } else {
                obj.setSub_menu_id((String) json.getString("sub_menu_id"));
            }
        }
        if (json.has("sms_id")) {
            if (json.isNull("sms_id")) {
                obj.setSms_id(null);
            } else {
                obj.setSms_id((String) json.getString("sms_id"));
            }
        }
        if (json.has("saudiovideopath")) {
            if (json.isNull("saudiovideopath")) {
                obj.setSaudiovideopath(null);
            } else {
                obj.setSaudiovideopath((String) json.getString("saudiovideopath"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a newly created row, handling keys in whatever
     * order they arrive. The reader must be positioned at the start of an object and is left just
     * past its end.
     */
    public static MixPlanRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final MixPlanRealmModel obj = realm.createObject(MixPlanRealmModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek does not consume the null, so skipValue moves past it before the exception,
                // leaving the reader after this value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // nextInt throws NumberFormatException when the token is not an int, such as
                    // 2.5.
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("content_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field content_id to null.");
                } else {
                    obj.setContent_id((int) reader.nextInt());
                }
            } else if (name.equals("parent_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed with skipValue before the column is cleared,
                    // keeping the reader in step for the next name.
                    reader.skipValue();
                    obj.setParent_id(null);
                } else {
                    obj.setParent_id((String) reader.nextString());
                }
            } else if (name.equals("sub_menu_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSub_menu_id(null);
                } else {
                    obj.setSub_menu_id((String) reader.nextString());
                }
            } else if (name.equals("sms_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSms_id(null);
                } else {
                    obj.setSms_id((String) reader.nextString());
                }
            } else if (name.equals("saudiovideopath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSaudiovideopath(null);
                } else {
                    obj.setSaudiovideopath((String) reader.nextString());
                }
            } else {
                // For an unknown key, skipValue consumes its whole value, including nested objects
                // or arrays, so parsing resumes at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it already belongs to a Realm at the same path. Anything
     * else, including a standalone object whose realm is null, is inserted through copy. The path
     * comparison, not instance identity, decides this, so two Realm instances opened on one file
     * count as the same.
     */
    public static MixPlanRealmModel copyOrUpdate(Realm realm, MixPlanRealmModel object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row in realm and copies every property from the source through its getters, so
     * the source may be standalone or managed elsewhere. The source is mapped to the new proxy in
     * cache before the fields are set.
     */
    public static MixPlanRealmModel copy(Realm realm, MixPlanRealmModel newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        MixPlanRealmModel realmObject = realm.createObject(MixPlanRealmModel.class);
        // The result of createObject is cast to RealmObjectProxy, which relies on it being a proxy
        // instance.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setContent_id(newObject.getContent_id());
        realmObject.setParent_id(newObject.getParent_id());
        realmObject.setSub_menu_id(newObject.getSub_menu_id());
        realmObject.setSms_id(newObject.getSms_id());
        realmObject.setSaudiovideopath(newObject.getSaudiovideopath());
        return realmObject;
    }

    /**
     * Builds a standalone MixPlanRealmModel holding the current values of a managed one. cache is
     * keyed by the managed object and tracks the shallowest depth at which each object was copied.
     * For example, with maxDepth 3, an entry cached at minDepth 2 and met again at depth 1 reuses
     * the same standalone object, lowers minDepth to 1 and refills it; met at depth 2 or deeper,
     * it is returned as is.
     */
    public static MixPlanRealmModel createDetachedCopy(MixPlanRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A currentDepth equal to maxDepth still copies; only deeper calls, or a null input,
        // return null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        MixPlanRealmModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MixPlanRealmModel) cachedObject.object;
            } else {
                standaloneObject = (MixPlanRealmModel) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MixPlanRealmModel();
            // Registered before the fields are filled, with this first visit's depth as its
            // minimum.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setContent_id(realmObject.getContent_id());
        standaloneObject.setParent_id(realmObject.getParent_id());
        standaloneObject.setSub_menu_id(realmObject.getSub_menu_id());
        standaloneObject.setSms_id(realmObject.getSms_id());
        standaloneObject.setSaudiovideopath(realmObject.getSaudiovideopath());
        return standaloneObject;
    }

    /**
     * Returns "Invalid object" without reading the row once the object is no longer valid.
     * Otherwise it lists every property, e.g. MixPlanRealmModel =
     * [{id:3},{content_id:7},{parent_id:null},{sub_menu_id:a},{sms_id:null},{saudiovideopath:null}].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MixPlanRealmModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content_id:");
        stringBuilder.append(getContent_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent_id:");
        // A null string is printed as the word null.
        stringBuilder.append(getParent_id() != null ? getParent_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sub_menu_id:");
        stringBuilder.append(getSub_menu_id() != null ? getSub_menu_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sms_id:");
        stringBuilder.append(getSms_id() != null ? getSms_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saudiovideopath:");
        stringBuilder.append(getSaudiovideopath() != null ? getSaudiovideopath() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes row identity rather than property values: Realm path, table name and row index,
     * combined from 17 with a multiplier of 31. Two proxies for the same row therefore hash alike,
     * while two rows with identical data usually do not.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by xoring its halves; for index 5 the high half is
        // 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True when o is a proxy of this same class for the same row index, in a table of the same
     * name, in a Realm with the same path. Property values are not compared, so two rows holding
     * identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain MixPlanRealmModel never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        MixPlanRealmModelRealmProxy aMixPlanRealmModel = (MixPlanRealmModelRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aMixPlanRealmModel.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMixPlanRealmModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMixPlanRealmModel.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same literal table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_MixPlanRealmModel";
    }
}

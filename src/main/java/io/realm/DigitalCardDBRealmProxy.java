/*
 * Binds the DigitalCardDB model to a Realm table of seven nullable string columns; the getters and
 * setters read and write the inherited row through column indices held in a
 * DigitalCardDBColumnInfo. On the static side, initTable creates the table and its columns when it
 * is absent, and validateTable checks an existing table's column count, names, types and
 * nullability, then returns the column info the constructor needs. Further static methods fill a
 * new managed row from a JSONObject, a streaming JsonReader or another DigitalCardDB, and
 * createDetachedCopy goes the other way, into a plain unmanaged DigitalCardDB. hashCode and equals
 * take identity from Realm path, table name and row index, never from field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaridor.model.DigitalCardDB;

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

public class DigitalCardDBRealmProxy extends DigitalCardDB
    implements RealmObjectProxy {

    /**
     * Names of the seven persisted fields, in the same order initTable adds their columns. The
     * list is wrapped unmodifiable, so getFieldNames can hand out this one shared instance without
     * any caller changing it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("urlid");
        fieldNames.add("url");
        fieldNames.add("customerid");
        fieldNames.add("auth_key");
        fieldNames.add("createdon");
        fieldNames.add("tempid");
        fieldNames.add("longurl");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices resolved once for the table as it actually exists in the file. Every accessor
     * reads through these numbers rather than looking columns up by name on each call.
     */
    private final DigitalCardDBColumnInfo columnInfo;

    /**
     * Takes the base ColumnInfo type and casts it, so any other ColumnInfo subclass fails here
     * with ClassCastException rather than at the first field access.
     */
    DigitalCardDBRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DigitalCardDBColumnInfo)columnInfo;
    }

    /**
     * Each getter follows the same two steps: call checkIfValid on the inherited realm, then read
     * the string at this field's column index from the inherited row. The suppressed warning
     * covers the String cast on the result.
     */
    @SuppressWarnings("cast")
    public String getUrlid() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.urlidIndex);
    }

    /**
     * Setters branch on null: null goes to row.setNull, and only non-null values reach setString.
     * Any other string, the empty string included, is stored as given. The six setters below
     * repeat this shape for their own columns.
     */
    public void setUrlid(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.urlidIndex);
            return;
        }
        row.setString(columnInfo.urlidIndex, value);
    }

    /**
     * Same read pattern as getUrlid, using the url column index.
     */
    @SuppressWarnings("cast")
    public String getUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.urlIndex);
    }

    public void setUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.urlIndex);
            return;
        }
        row.setString(columnInfo.urlIndex, value);
    }

    /**
     * Same read pattern, using the customerid column index.
     */
    @SuppressWarnings("cast")
    public String getCustomerid() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.customeridIndex);
    }

    public void setCustomerid(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.customeridIndex);
            return;
        }
        row.setString(columnInfo.customeridIndex, value);
    }

    @SuppressWarnings("cast")
    public String getAuth_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.auth_keyIndex);
    }

    public void setAuth_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.auth_keyIndex);
            return;
        }
        row.setString(columnInfo.auth_keyIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCreatedon() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.createdonIndex);
    }

    public void setCreatedon(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.createdonIndex);
            return;
        }
        row.setString(columnInfo.createdonIndex, value);
    }

    @SuppressWarnings("cast")
    public String getTempid() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.tempidIndex);
    }

    public void setTempid(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.tempidIndex);
            return;
        }
        row.setString(columnInfo.tempidIndex, value);
    }

    /**
     * Same read pattern, using the longurl column index; this is the last of the seven fields.
     */
    @SuppressWarnings("cast")
    public String getLongurl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.longurlIndex);
    }

    public void setLongurl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.longurlIndex);
            return;
        }
        row.setString(columnInfo.longurlIndex, value);
    }

    /**
     * Returns the class_DigitalCardDB table, creating it first if the transaction lacks it. When
     * the table already exists its columns are not inspected here, so a table with a different
     * layout comes back unchanged and only validateTable reports the mismatch. New columns are
     * added in FIELD_NAMES order, each as a STRING column with the nullable flag set to true.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DigitalCardDB")) {
            Table table = transaction.getTable("class_DigitalCardDB");
            table.addColumn(RealmFieldType.STRING, "urlid", true);
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.addColumn(RealmFieldType.STRING, "customerid", true);
            table.addColumn(RealmFieldType.STRING, "auth_key", true);
            table.addColumn(RealmFieldType.STRING, "createdon", true);
            table.addColumn(RealmFieldType.STRING, "tempid", true);
            table.addColumn(RealmFieldType.STRING, "longurl", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_DigitalCardDB");
    }

    /**
     * Checks the table in the opened file against the model before any proxy is built. The first
     * mismatch throws RealmMigrationNeededException carrying the file path; on success the
     * returned column info is what the constructor receives.
     */
    public static DigitalCardDBColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DigitalCardDB")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The DigitalCardDB class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_DigitalCardDB");
        // The count check comes first so the loop below can read column indices 0 through 6
        // without going past the table. A table with 8 columns fails here even if the seven
        // expected ones are all present and correct.
        if (table.getColumnCount() != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        // A name-to-type map lets each field be looked up by name, whatever position its column
        // has in the file.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need each column's
        // index. Its constructor resolves those indices by name through getValidColumnIndex.
        final DigitalCardDBColumnInfo columnInfo = new DigitalCardDBColumnInfo(transaction.getPath(), table);

        // For each field three checks run in turn: the column exists by name, its type is STRING,
        // and it is nullable. A column that exists but is not nullable is rejected, matching the
        // setters, which store null through setNull.
        if (!columnTypes.containsKey("urlid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'urlid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("urlid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'urlid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.urlidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'urlid' is required. Either set @Required to field 'urlid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Same three checks for url, in the same order.
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("customerid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customerid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customerid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'customerid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.customeridIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'customerid' is required. Either set @Required to field 'customerid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("auth_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'auth_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("auth_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'auth_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.auth_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'auth_key' is required. Either set @Required to field 'auth_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("createdon")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'createdon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.createdonIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createdon' is required. Either set @Required to field 'createdon' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("tempid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tempid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tempid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'tempid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tempidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'tempid' is required. Either set @Required to field 'tempid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Same three checks for longurl, the last of the seven.
        if (!columnTypes.containsKey("longurl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'longurl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("longurl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'longurl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.longurlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'longurl' is required. Either set @Required to field 'longurl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reaching this point means all seven columns matched in name, type and nullability.
        return columnInfo;
    }

    /**
     * The same literal table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_DigitalCardDB";
    }

    /**
     * Returns the shared unmodifiable list; any attempt to add or remove entries throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed row through realm.createObject and fills it from the JSON object. Each
     * of the seven keys falls into one of three cases: an absent key leaves the new row's column
     * as created, an explicit JSON null goes through the null setter, and any other value is read
     * with getString. Keys outside the seven are ignored.
     */
    public static DigitalCardDB createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        DigitalCardDB obj = realm.createObject(DigitalCardDB.class);
        if (json.has("urlid")) {
            if (json.isNull("urlid")) {
                obj.setUrlid(null);
            } else {
                obj.setUrlid((String) json.getString("urlid"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                obj.setUrl(null);
            } else {
                obj.setUrl((String) json.getString("url"));
            }
        }
        if (json.has("customerid")) {
            if (json.isNull("customerid")) {
                obj.setCustomerid(null);
            } else {
                obj.setCustomerid((String) json.getString("customerid"));
            }
        }
        if (json.has("auth_key")) {
            if (json.isNull("auth_key")) {
                obj.setAuth_key(null);
            } else {
                obj.setAuth_key((String) json.getString("auth_key"));
            }
        }
        if (json.has("createdon")) {
            if (json.isNull("createdon")) {
                obj.setCreatedon(null);
            } else {
                obj.setCreatedon((String) json.getString("createdon"));
            }
        }
        if (json.has("tempid")) {
            if (json.isNull("tempid")) {
                obj.setTempid(null);
            } else {
                obj.setTempid((String) json.getString("tempid"));
            }
        }
        if (json.has("longurl")) {
            if (json.isNull("longurl")) {
                obj.setLongurl(null);
            } else {
                obj.setLongurl((String) json.getString("longurl"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new managed row. The reader must sit at the
     * start of an object, or beginObject throws. Names are matched exactly and case-sensitively,
     * and a key repeated in the input overwrites the value written for its first appearance.
     */
    public static DigitalCardDB createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        DigitalCardDB obj = realm.createObject(DigitalCardDB.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("urlid")) {
                // Peeks before reading, because nextString on a JSON null token throws; the null
                // is consumed with skipValue and stored through the null setter instead. The same
                // guard repeats for each field.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUrlid(null);
                } else {
                    obj.setUrlid((String) reader.nextString());
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUrl(null);
                } else {
                    obj.setUrl((String) reader.nextString());
                }
            } else if (name.equals("customerid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustomerid(null);
                } else {
                    obj.setCustomerid((String) reader.nextString());
                }
            } else if (name.equals("auth_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAuth_key(null);
                } else {
                    obj.setAuth_key((String) reader.nextString());
                }
            } else if (name.equals("createdon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCreatedon(null);
                } else {
                    obj.setCreatedon((String) reader.nextString());
                }
            } else if (name.equals("tempid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTempid(null);
                } else {
                    obj.setTempid((String) reader.nextString());
                }
            } else if (name.equals("longurl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLongurl(null);
                } else {
                    obj.setLongurl((String) reader.nextString());
                }
            } else {
                // Values of unknown names are skipped whole, nested objects or arrays included, so
                // the reader stays positioned at the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so a caller reading an array of such objects can go on to
        // the next element.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm whose file path equals the
     * target's. An unmanaged object, whose realm field is null, or one from another file is copied
     * into a new row of the target.
     */
    public static DigitalCardDB copyOrUpdate(Realm realm, DigitalCardDB object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies all seven fields through the getters and setters. The source is
     * put into cache, mapped to the new managed object, before the fields are copied, so callers
     * sharing the same cache can find the managed counterpart of this source.
     */
    public static DigitalCardDB copy(Realm realm, DigitalCardDB newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        DigitalCardDB realmObject = realm.createObject(DigitalCardDB.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setUrlid(newObject.getUrlid());
        realmObject.setUrl(newObject.getUrl());
        realmObject.setCustomerid(newObject.getCustomerid());
        realmObject.setAuth_key(newObject.getAuth_key());
        realmObject.setCreatedon(newObject.getCreatedon());
        realmObject.setTempid(newObject.getTempid());
        realmObject.setLongurl(newObject.getLongurl());
        return realmObject;
    }

    /**
     * Builds an unmanaged DigitalCardDB holding the current field values, using cache keyed by the
     * managed object to reuse earlier copies. It returns null when realmObject is null or when
     * currentDepth exceeds maxDepth; for example, depth 3 with a maximum of 2 gives null.
     */
    public static DigitalCardDB createDetachedCopy(DigitalCardDB realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        DigitalCardDB unmanagedObject;
        if (cachedObject != null) {
            // A copy cached at the same or a shallower depth is returned as is: cached with
            // minDepth 1 and asked for at depth 2, it is reused untouched. Asked for at depth 0
            // instead, the same instance is refilled below and its minDepth lowered to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (DigitalCardDB)cachedObject.object;
            }
            unmanagedObject = (DigitalCardDB) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a fresh unmanaged instance is registered at the current depth before
            // its fields are filled.
            unmanagedObject = new DigitalCardDB();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        unmanagedObject.setUrlid(realmObject.getUrlid());
        unmanagedObject.setUrl(realmObject.getUrl());
        unmanagedObject.setCustomerid(realmObject.getCustomerid());
        unmanagedObject.setAuth_key(realmObject.getAuth_key());
        unmanagedObject.setCreatedon(realmObject.getCreatedon());
        unmanagedObject.setTempid(realmObject.getTempid());
        unmanagedObject.setLongurl(realmObject.getLongurl());
        return unmanagedObject;
    }

    /**
     * Lists every field in order as {name:value}, separated by commas inside DigitalCardDB = [ ...
     * ]. With urlid "a1" and url null it begins DigitalCardDB = [{urlid:a1},{url:null}, and ends
     * with the longurl entry and a closing bracket. An invalid object yields Invalid object, and
     * its row is not read.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DigitalCardDB = [");
        stringBuilder.append("{");
        stringBuilder.append("urlid:");
        stringBuilder.append(getUrlid() != null ? getUrlid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("url:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("customerid:");
        stringBuilder.append(getCustomerid() != null ? getCustomerid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("auth_key:");
        stringBuilder.append(getAuth_key() != null ? getAuth_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("createdon:");
        stringBuilder.append(getCreatedon() != null ? getCreatedon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("tempid:");
        stringBuilder.append(getTempid() != null ? getTempid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("longurl:");
        stringBuilder.append(getLongurl() != null ? getLongurl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the same three values that equals compares, realm path, table name and row index,
     * using the 17 and 31 multiplier scheme, so equal proxies always hash alike. The high and low
     * 32 bits of the row index are XORed before the int cast, so indices above 2^32 still change
     * the hash.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same-named table in Realm
     * files with the same path; field contents are never compared. The getClass check means a
     * plain unmanaged DigitalCardDB is never equal to a proxy, even with identical values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DigitalCardDBRealmProxy aDigitalCardDB = (DigitalCardDBRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aDigitalCardDB.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, while a null and a non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aDigitalCardDB.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last step: path and table already match, so only the row position decides.
        if (row.getIndex() != aDigitalCardDB.row.getIndex()) return false;

        return true;
    }

    /**
     * Holds each field's column index, looked up by name in one given table, so the indices follow
     * the file's actual column order rather than FIELD_NAMES order.
     */
    static final class DigitalCardDBColumnInfo extends ColumnInfo {

        public final long urlidIndex;
        public final long urlIndex;
        public final long customeridIndex;
        public final long auth_keyIndex;
        public final long createdonIndex;
        public final long tempidIndex;
        public final long longurlIndex;

        DigitalCardDBColumnInfo(String path, Table table) {
            // The same indices also go into a name-keyed map passed to the base class through
            // setIndicesMap; the initial capacity of 7 matches the field count.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.urlidIndex = getValidColumnIndex(path, table, "DigitalCardDB", "urlid");
            indicesMap.put("urlid", this.urlidIndex);
            this.urlIndex = getValidColumnIndex(path, table, "DigitalCardDB", "url");
            indicesMap.put("url", this.urlIndex);
            this.customeridIndex = getValidColumnIndex(path, table, "DigitalCardDB", "customerid");
            indicesMap.put("customerid", this.customeridIndex);
            this.auth_keyIndex = getValidColumnIndex(path, table, "DigitalCardDB", "auth_key");
            indicesMap.put("auth_key", this.auth_keyIndex);
            this.createdonIndex = getValidColumnIndex(path, table, "DigitalCardDB", "createdon");
            indicesMap.put("createdon", this.createdonIndex);
            this.tempidIndex = getValidColumnIndex(path, table, "DigitalCardDB", "tempid");
            indicesMap.put("tempid", this.tempidIndex);
            this.longurlIndex = getValidColumnIndex(path, table, "DigitalCardDB", "longurl");
            indicesMap.put("longurl", this.longurlIndex);

            setIndicesMap(indicesMap);
        }
    }
}

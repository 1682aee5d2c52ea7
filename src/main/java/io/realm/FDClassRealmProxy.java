/*
 * Backs the FDClass model with a Realm table row, so each getter and setter reads or writes one
 * nullable string column. Every accessor first checks that the owning Realm is still valid, then
 * addresses its column by the index held in FDClassColumnInfo. initTable creates the
 * "class_FDClass" table with five nullable string columns when it is absent. validateTable checks
 * that an existing table has that shape and builds the index holder the constructor needs. The
 * other static methods fill a new managed object from a JSONObject or a streaming JsonReader, copy
 * a plain object into a Realm, or build an unmanaged copy, and equals and hashCode identify an
 * object by Realm path, table name and row index rather than by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaridor.model.FDClass;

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

public class FDClassRealmProxy extends FDClass
    implements RealmObjectProxy {

    /**
     * Resolves each field's column position once per table, so the accessors index columns by
     * number instead of looking them up by name on every call; the same positions are also
     * registered by name through setIndicesMap.
     */
    static final class FDClassColumnInfo extends ColumnInfo {

        public final long basic_depositIndex;
        public final long interest_earnedIndex;
        public final long maturity_valueIndex;
        public final long countIndex;
        public final long monthIndex;

        FDClassColumnInfo(String path, Table table) {
            // Sized for exactly the five fields; a field added to the model needs its own index
            // field here, a lookup and a matching put, or its accessors have no column to address.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);

            this.basic_depositIndex = getValidColumnIndex(path, table, "FDClass", "basic_deposit");
            indicesMap.put("basic_deposit", this.basic_depositIndex);

            this.interest_earnedIndex = getValidColumnIndex(path, table, "FDClass", "interest_earned");
            indicesMap.put("interest_earned", this.interest_earnedIndex);

            this.maturity_valueIndex = getValidColumnIndex(path, table, "FDClass", "maturity_value");
            indicesMap.put("maturity_value", this.maturity_valueIndex);

            this.countIndex = getValidColumnIndex(path, table, "FDClass", "count");
            indicesMap.put("count", this.countIndex);

            this.monthIndex = getValidColumnIndex(path, table, "FDClass", "month");
            indicesMap.put("month", this.monthIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Holds the FDClassColumnInfo cast from the constructor argument; every getter and setter
     * reads its indices, so it must describe the same table as the row.
     */
    private final FDClassColumnInfo columnInfo;
    /**
     * Field names in column order, wrapped unmodifiable so callers of getFieldNames cannot change
     * the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("basic_deposit");
        fieldNames.add("interest_earned");
        fieldNames.add("maturity_value");
        fieldNames.add("count");
        fieldNames.add("month");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the caller to pass an FDClassColumnInfo, such as the one validateTable
     * returns; any other ColumnInfo subtype fails here with ClassCastException.
     */
    FDClassRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FDClassColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getBasic_deposit() {
        // The validity check runs before the row is touched, so use of a Realm that is no longer
        // valid fails here rather than inside the row read.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.basic_depositIndex);
    }

    public void setBasic_deposit(String value) {
        realm.checkIfValid();
        // Null becomes a null cell through setNull instead of being passed to setString; this
        // relies on the column being nullable, which initTable sets up and validateTable enforces.
        if (value == null) {
            row.setNull(columnInfo.basic_depositIndex);
            return;
        }
        row.setString(columnInfo.basic_depositIndex, value);
    }

    @SuppressWarnings("cast")
    public String getInterest_earned() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.interest_earnedIndex);
    }

    /**
     * Same null handling as setBasic_deposit; the text is stored as given and never parsed, so a
     * value such as "12.5" stays a string.
     */
    public void setInterest_earned(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.interest_earnedIndex);
            return;
        }
        row.setString(columnInfo.interest_earnedIndex, value);
    }

    @SuppressWarnings("cast")
    public String getMaturity_value() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.maturity_valueIndex);
    }

    public void setMaturity_value(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.maturity_valueIndex);
            return;
        }
        row.setString(columnInfo.maturity_valueIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCount() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.countIndex);
    }

    /**
     * Count is kept as text like the other fields, so an empty string and null are distinct stored
     * states.
     */
    public void setCount(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.countIndex);
            return;
        }
        row.setString(columnInfo.countIndex, value);
    }

    @SuppressWarnings("cast")
    public String getMonth() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.monthIndex);
    }

    public void setMonth(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.monthIndex);
            return;
        }
        row.setString(columnInfo.monthIndex, value);
    }

    /**
     * Only the first call for a transaction that lacks the table adds the columns; later calls
     * return the existing table without checking its columns, which is the job of validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FDClass")) {
            Table table = transaction.getTable("class_FDClass");
            // The third argument true makes the column nullable, which the setters' setNull path
            // and validateTable's isColumnNullable checks both rely on.
            table.addColumn(RealmFieldType.STRING, "basic_deposit", true);
            table.addColumn(RealmFieldType.STRING, "interest_earned", true);
            table.addColumn(RealmFieldType.STRING, "maturity_value", true);
            table.addColumn(RealmFieldType.STRING, "count", true);
            table.addColumn(RealmFieldType.STRING, "month", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_FDClass");
    }

    /**
     * Checks, in order, that the table exists, that it has exactly five columns, and that each
     * field is present, of STRING type and nullable; the first failure throws
     * RealmMigrationNeededException carrying the file path. For example, a table with six columns
     * fails at the count check before any names are read.
     */
    public static FDClassColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_FDClass")) {
            Table table = transaction.getTable("class_FDClass");
            if (table.getColumnCount() != 5) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Reads columns 0 to 4 by position into a name-to-type map, so the field checks below
            // do not depend on column order; the count check above guarantees these positions
            // exist.
            for (long i = 0; i < 5; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the name checks, so all five index lookups happen here; the nullability
            // checks below then use those indices.
            final FDClassColumnInfo columnInfo = new FDClassColumnInfo(transaction.getPath(), table);

            if (!columnTypes.containsKey("basic_deposit")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'basic_deposit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("basic_deposit") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'basic_deposit' in existing Realm file.");
            }
            // A non-nullable column is rejected because the setters write nulls into it.
            if (!table.isColumnNullable(columnInfo.basic_depositIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'basic_deposit' is required. Either set @Required to field 'basic_deposit' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("interest_earned")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'interest_earned' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("interest_earned") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'interest_earned' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.interest_earnedIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'interest_earned' is required. Either set @Required to field 'interest_earned' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("maturity_value")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maturity_value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("maturity_value") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'maturity_value' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.maturity_valueIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'maturity_value' is required. Either set @Required to field 'maturity_value' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("count")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("count") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'count' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.countIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'count' is required. Either set @Required to field 'count' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("month")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'month' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("month") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'month' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.monthIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'month' is required. Either set @Required to field 'month' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            return columnInfo;
        }
        // Reached only when the table is absent, meaning initTable never ran for this class in
        // this file.
        throw new RealmMigrationNeededException(transaction.getPath(), "The FDClass class is missing from the schema for this Realm.");
    }

    /**
     * Returns the shared unmodifiable list itself rather than a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static FDClass createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Creates a new row on every call. Keys missing from json leave that column untouched,
        // while keys present with a JSON null set the column to null.
        final FDClass obj = realm.createObject(FDClass.class);
        if (json.has("basic_deposit")) {
            if (json.isNull("basic_deposit")) {
                obj.setBasic_deposit(null);
            } else {
                // getString turns non-string JSON values into text, so {"count": 3} stores "3".
                obj.setBasic_deposit((String) json.getString("basic_deposit"));
            }
        }
        if (json.has("interest_earned")) {
            if (json.isNull("interest_earned")) {
                obj.setInterest_earned(null);
            } else {
                obj.setInterest_earned((String) json.getString("interest_earned"));
            }
        }
        if (json.has("maturity_value")) {
            if (json.isNull("maturity_value")) {
                obj.setMaturity_value(null);
            } else {
                obj.setMaturity_value((String) json.getString("maturity_value"));
            }
        }
        if (json.has("count")) {
            if (json.isNull("count")) {
                obj.setCount(null);
            } else {
                obj.setCount((String) json.getString("count"));
            }
        }
        if (json.has("month")) {
            if (json.isNull("month")) {
                obj.setMonth(null);
            } else {
                obj.setMonth((String) json.getString("month"));
            }
        }
        return obj;
    }

    public static FDClass createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any token is read, so an IOException thrown partway through
        // leaves a partly filled row in the caller's transaction.
        final FDClass obj = realm.createObject(FDClass.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("basic_deposit")) {
                // A JSON null must be consumed with skipValue, because nextString on a NULL token
                // throws; the field is then set to null explicitly.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBasic_deposit(null);
                } else {
                    // nextString also accepts a numeric token and returns its text, so 3 and "3"
                    // store the same value.
                    obj.setBasic_deposit((String) reader.nextString());
                }
            } else if (name.equals("interest_earned")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setInterest_earned(null);
                } else {
                    obj.setInterest_earned((String) reader.nextString());
                }
            } else if (name.equals("maturity_value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMaturity_value(null);
                } else {
                    obj.setMaturity_value((String) reader.nextString());
                }
            } else if (name.equals("count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCount(null);
                } else {
                    obj.setCount((String) reader.nextString());
                }
            } else if (name.equals("month")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMonth(null);
                } else {
                    obj.setMonth((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped along with their whole value, including nested objects
                // or arrays, so extra properties do not break parsing.
                reader.skipValue();
            }
        }
        // Requires the closing brace and leaves the reader just past this object for the caller.
        reader.endObject();
        return obj;
    }

    public static FDClass copyOrUpdate(Realm realm, FDClass object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned unchanged; anything
        // else, including an unmanaged object whose realm is null, goes through copy and becomes a
        // new row.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static FDClass copy(Realm realm, FDClass newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        FDClass realmObject = realm.createObject(FDClass.class);
        // The source is mapped to its new managed object before the fields are copied; the cast
        // relies on createObject returning a proxy that implements RealmObjectProxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setBasic_deposit(newObject.getBasic_deposit());
        realmObject.setInterest_earned(newObject.getInterest_earned());
        realmObject.setMaturity_value(newObject.getMaturity_value());
        realmObject.setCount(newObject.getCount());
        realmObject.setMonth(newObject.getMonth());
        return realmObject;
    }

    /**
     * Builds an unmanaged FDClass that holds the current field values. The cache maps each managed
     * object to its copy and to the shallowest depth at which that copy was made. Returns null
     * when the object is null or the depth is too deep, for example currentDepth 2 with maxDepth
     * 1.
     */
    public static FDClass createDetachedCopy(FDClass realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        FDClass standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FDClass)cachedObject.object;
            } else {
                // Already copied, but at a deeper level: the same instance is reused so references
                // to it stay shared, its recorded depth is lowered, and its fields are filled
                // again below.
                standaloneObject = (FDClass) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new FDClass();
            // Registered before the fields are filled, so a later lookup of the same source at
            // this depth or deeper returns this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setBasic_deposit(realmObject.getBasic_deposit());
        standaloneObject.setInterest_earned(realmObject.getInterest_earned());
        standaloneObject.setMaturity_value(realmObject.getMaturity_value());
        standaloneObject.setCount(realmObject.getCount());
        standaloneObject.setMonth(realmObject.getMonth());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object prints only this text and never touches its row, which could no longer
        // be read.
        if (!isValid()) {
            return "Invalid object";
        }
        // Writes each field as {name:value} in column order, separated by commas, with a null
        // value shown as the text "null".
        StringBuilder stringBuilder = new StringBuilder("FDClass = [");
        stringBuilder.append("{basic_deposit:");
        stringBuilder.append(getBasic_deposit() != null ? getBasic_deposit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{interest_earned:");
        stringBuilder.append(getInterest_earned() != null ? getInterest_earned() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maturity_value:");
        stringBuilder.append(getMaturity_value() != null ? getMaturity_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{count:");
        stringBuilder.append(getCount() != null ? getCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{month:");
        stringBuilder.append(getMonth() != null ? getMonth() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash comes from the same three values equals compares, so proxies for one row always
        // hash alike, even as its fields change.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; index 5
        // contributes 5, and index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means an unmanaged FDClass never equals a proxy, even when every field
        // matches.
        if (o == null || getClass() != o.getClass()) return false;

        FDClassRealmProxy aFDClass = (FDClassRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aFDClass.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFDClass.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies at the same path, in the same table and on the same row index are equal
        // without any field being read.
        if (row.getIndex() != aFDClass.row.getIndex()) return false;

        return true;
    }

    public static String getTableName() {
        // The same table name that initTable creates and validateTable looks up.
        return "class_FDClass";
    }
}

/*
 * Backs a PersonalisedEventRealmModel with one row of the Realm table
 * "class_PersonalisedEventRealmModel": each getter and setter reads or writes that row at a column
 * index that PersonalisedEventRealmModelColumnInfo resolves once. initTable creates the six-column
 * table with eventId as indexed primary key, and validateTable checks an existing table against
 * that same shape before returning the column info. Static helpers bring data in from a
 * JSONObject, from a JsonReader stream or from a standalone object, matching on eventId when
 * updating, and createDetachedCopy copies a managed object back out into a plain instance.
 * Equality and hashing go by Realm path, table name and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaridor.model.PersonalisedEventRealmModel;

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

public class PersonalisedEventRealmModelRealmProxy extends PersonalisedEventRealmModel
        implements RealmObjectProxy {

    /**
     * Looks up each field's column index by name once, through getValidColumnIndex, so accessors
     * can use a stored long instead of a name lookup on every call. The same indexes are also
     * handed to setIndicesMap keyed by field name.
     */
    static final class PersonalisedEventRealmModelColumnInfo extends ColumnInfo {
        public final long eventIdIndex;
        public final long subMenuIdIndex;
        public final long eventNameIndex;
        public final long createdDateIndex;
        public final long subcategoryidIndex;
        public final long eventdateIndex;

        PersonalisedEventRealmModelColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.eventIdIndex = getValidColumnIndex(path, table, "PersonalisedEventRealmModel", "eventId");
            indicesMap.put("eventId", this.eventIdIndex);
            this.subMenuIdIndex = getValidColumnIndex(path, table, "PersonalisedEventRealmModel", "subMenuId");
            indicesMap.put("subMenuId", this.subMenuIdIndex);
            this.eventNameIndex = getValidColumnIndex(path, table, "PersonalisedEventRealmModel", "eventName");
            indicesMap.put("eventName", this.eventNameIndex);
            this.createdDateIndex = getValidColumnIndex(path, table, "PersonalisedEventRealmModel", "createdDate");
            indicesMap.put("createdDate", this.createdDateIndex);
            this.subcategoryidIndex = getValidColumnIndex(path, table, "PersonalisedEventRealmModel", "subcategoryid");
            indicesMap.put("subcategoryid", this.subcategoryidIndex);
            this.eventdateIndex = getValidColumnIndex(path, table, "PersonalisedEventRealmModel", "eventdate");
            indicesMap.put("eventdate", this.eventdateIndex);

            // Called only after all six entries are in the map, so the map it receives is
            // complete.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the plain ColumnInfo passed to the constructor; passing another class's column
     * info fails with a ClassCastException there.
     */
    private final PersonalisedEventRealmModelColumnInfo columnInfo;

    /**
     * Lists the fields in the same order as the columns that initTable adds; it is wrapped
     * unmodifiable because getFieldNames hands out this one shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("eventId");
        fieldNames.add("subMenuId");
        fieldNames.add("eventName");
        fieldNames.add("createdDate");
        fieldNames.add("subcategoryid");
        fieldNames.add("eventdate");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Sets only the column info; the inherited realm and row fields stay unset, so callers assign
     * both before any accessor runs, as createOrUpdateUsingJsonObject and copyOrUpdate do right
     * after construction.
     */
    PersonalisedEventRealmModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (PersonalisedEventRealmModelColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getEventId() {
        // Every accessor calls realm.checkIfValid() before touching row, so no read or write skips
        // that check.
        realm.checkIfValid();
        // The column stores a long and the cast keeps only its low 32 bits; a stored 4294967297
        // would come back as 1.
        return (int) row.getLong(columnInfo.eventIdIndex);
    }

    @Override
    public void setEventId(int value) {
        realm.checkIfValid();
        // Widening int to long loses nothing, so any int written here reads back unchanged through
        // getEventId.
        row.setLong(columnInfo.eventIdIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getSubMenuId() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.subMenuIdIndex);
    }

    @Override
    public void setSubMenuId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.subMenuIdIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getEventName() {
        realm.checkIfValid();
        // The string columns are created nullable, so this and the other string getters can return
        // null.
        return (java.lang.String) row.getString(columnInfo.eventNameIndex);
    }

    @Override
    public void setEventName(String value) {
        realm.checkIfValid();
        // Null goes through setNull rather than setString; this works because initTable creates
        // the string columns nullable and validateTable insists that they stay so.
        if (value == null) {
            row.setNull(columnInfo.eventNameIndex);
            return;
        }
        row.setString(columnInfo.eventNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getCreatedDate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.createdDateIndex);
    }

    @Override
    public void setCreatedDate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.createdDateIndex);
            return;
        }
        row.setString(columnInfo.createdDateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getSubcategoryid() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.subcategoryidIndex);
    }

    @Override
    public void setSubcategoryid(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.subcategoryidIndex);
            return;
        }
        row.setString(columnInfo.subcategoryidIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getEventdate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.eventdateIndex);
    }

    @Override
    public void setEventdate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.eventdateIndex);
            return;
        }
        row.setString(columnInfo.eventdateIndex, value);
    }

    /**
     * Builds the table only when it is absent: integer columns not nullable, string columns
     * nullable, then a search index and primary key on eventId. An existing table is returned as
     * is, with no checks; validateTable does the checking.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PersonalisedEventRealmModel")) {
            Table table = transaction.getTable("class_PersonalisedEventRealmModel");
            table.addColumn(RealmFieldType.INTEGER, "eventId", false);
            table.addColumn(RealmFieldType.INTEGER, "subMenuId", false);
            table.addColumn(RealmFieldType.STRING, "eventName", true);
            table.addColumn(RealmFieldType.STRING, "createdDate", true);
            table.addColumn(RealmFieldType.STRING, "subcategoryid", true);
            table.addColumn(RealmFieldType.STRING, "eventdate", true);
            // validateTable later rejects the table unless eventId has both this search index and
            // primary key status.
            table.addSearchIndex(table.getColumnIndex("eventId"));
            table.setPrimaryKey("eventId");
            return table;
        }
        return transaction.getTable("class_PersonalisedEventRealmModel");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch it finds. It checks that the
     * table exists and has exactly six columns, then checks each field's presence, type and
     * nullability, and for eventId also the primary key and index. Only when all of these pass
     * does it return the column info.
     */
    public static PersonalisedEventRealmModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PersonalisedEventRealmModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The PersonalisedEventRealmModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_PersonalisedEventRealmModel");
        // The count must match exactly, so a table with a seventh extra column fails even when all
        // six expected columns are present.
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads the names and types of columns 0 to 5; the count check above makes that every
        // column.
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field presence checks, so its index lookups run against the table
        // first; the nullability checks below take their column indexes from it.
        final PersonalisedEventRealmModelColumnInfo columnInfo = new PersonalisedEventRealmModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("eventId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'eventId' in existing Realm file.");
        }
        // Integer fields must be backed by non-nullable columns, the reverse of the rule for the
        // string fields below.
        if (table.isColumnNullable(columnInfo.eventIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'eventId' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key column index must equal eventId's own index; any other primary key, or
        // none, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("eventId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'eventId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("eventId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'eventId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("subMenuId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'subMenuId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subMenuId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'subMenuId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.subMenuIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'subMenuId' does support null values in the existing Realm file. Use corresponding boxed type for field 'subMenuId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("eventName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'eventName' in existing Realm file.");
        }
        // String columns must be nullable, matching the setters that write null through setNull.
        if (!table.isColumnNullable(columnInfo.eventNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'eventName' is required. Either set @Required to field 'eventName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("createdDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'createdDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.createdDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createdDate' is required. Either set @Required to field 'createdDate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("subcategoryid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'subcategoryid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subcategoryid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'subcategoryid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.subcategoryidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'subcategoryid' is required. Either set @Required to field 'subcategoryid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("eventdate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventdate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventdate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'eventdate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.eventdateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'eventdate' is required. Either set @Required to field 'eventdate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change the field order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * When update is true and eventId is non-null, finds the row whose primary key equals it and
     * wraps that row; otherwise creates a new object, passing eventId as the primary key value
     * when the key is present. It then writes only the keys present in json, so absent keys leave
     * existing columns unchanged. For example, update=true with {"eventId":5,"eventName":null} and
     * row 5 present rewrites eventId and nulls eventName, leaving the other four fields as they
     * were.
     */
    public static PersonalisedEventRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        PersonalisedEventRealmModel obj = null;
        if (update) {
            Table table = realm.getTable(PersonalisedEventRealmModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is also true for a missing key, so JSON with no eventId skips the
            // lookup and falls through to creating an object.
            if (!json.isNull("eventId")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("eventId"));
                if (rowIndex != Table.NO_MATCH) {
                    obj = new PersonalisedEventRealmModelRealmProxy(realm.schema.getColumnInfo(PersonalisedEventRealmModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("eventId")) {
                if (json.isNull("eventId")) {
                    // An explicit null eventId still reaches this createObject call; the eventId
                    // step below then throws IllegalArgumentException.
                    obj = (PersonalisedEventRealmModel) realm.createObject(PersonalisedEventRealmModel.class, null);
                } else {
                    obj = (PersonalisedEventRealmModel) realm.createObject(PersonalisedEventRealmModel.class, json.getInt("eventId"));
                }
            } else {
                obj = (PersonalisedEventRealmModel) realm.createObject(PersonalisedEventRealmModel.class);
            }
        }
        // On a matched row this rewrites eventId with the same value it was found by.
        if (json.has("eventId")) {
            if (json.isNull("eventId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field eventId to null.");
            } else {
                obj.setEventId((int) json.getInt("eventId"));
            }
        }
        // The integer fields reject an explicit null with IllegalArgumentException instead of
        // writing a default such as 0.
        if (json.has("subMenuId")) {
            if (json.isNull("subMenuId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field subMenuId to null.");
            } else {
                obj.setSubMenuId((int) json.getInt("subMenuId"));
            }
        }
        // The string fields accept an explicit null and write it to the nullable column.
        if (json.has("eventName")) {
            if (json.isNull("eventName")) {
                obj.setEventName(null);
            } else {
                obj.setEventName((String) json.getString("eventName"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                obj.setCreatedDate(null);
            } else {
                obj.setCreatedDate((String) json.getString("createdDate"));
            }
        }
        if (json.has("subcategoryid")) {
            if (json.isNull("subcategoryid")) {
                obj.setSubcategoryid(null);
            } else {
                obj.setSubcategoryid((String) json.getString("subcategoryid"));
            }
        }
        if (json.has("eventdate")) {
            if (json.isNull("eventdate")) {
                obj.setEventdate(null);
            } else {
                obj.setEventdate((String) json.getString("eventdate"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object first, with no primary key value and no lookup of an existing
     * row, then applies fields in the order they appear in the stream. The reader must be
     * positioned at the start of a JSON object; beginObject and endObject consume its braces.
     */
    public static PersonalisedEventRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        PersonalisedEventRealmModel obj = realm.createObject(PersonalisedEventRealmModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("eventId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is not left
                    // sitting on it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field eventId to null.");
                } else {
                    obj.setEventId((int) reader.nextInt());
                }
            } else if (name.equals("subMenuId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field subMenuId to null.");
                } else {
                    obj.setSubMenuId((int) reader.nextInt());
                }
            } else if (name.equals("eventName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEventName(null);
                } else {
                    obj.setEventName((String) reader.nextString());
                }
            } else if (name.equals("createdDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCreatedDate(null);
                } else {
                    obj.setCreatedDate((String) reader.nextString());
                }
            } else if (name.equals("subcategoryid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSubcategoryid(null);
                } else {
                    obj.setSubcategoryid((String) reader.nextString());
                }
            } else if (name.equals("eventdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEventdate(null);
                } else {
                    obj.setEventdate((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped along with their whole value, nested objects or arrays
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm with the same path is returned as is. Otherwise, with
     * update set, a row with the same eventId is wrapped, cached and overwritten through update;
     * with no such row, or with update false, copy makes a new row. The cache maps each source
     * object to its managed counterpart.
     */
    public static PersonalisedEventRealmModel copyOrUpdate(Realm realm, PersonalisedEventRealmModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Only the path is compared, so an object managed by a different Realm file is still
        // copied or used to update a row here.
        if (newObject.realm != null && newObject.realm.getPath().equals(realm.getPath())) {
            return newObject;
        }
        PersonalisedEventRealmModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PersonalisedEventRealmModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, newObject.getEventId());
            if (rowIndex == Table.NO_MATCH) {
                // A missing row turns an update request into a plain copy.
                canUpdate = false;
            } else {
                realmObject = new PersonalisedEventRealmModelRealmProxy(realm.schema.getColumnInfo(PersonalisedEventRealmModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(newObject, (RealmObjectProxy) realmObject);
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, newObject, cache);
        } else {
            return copy(realm, newObject, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's eventId, records the pair in the cache before
     * filling fields, then copies all six values.
     */
    public static PersonalisedEventRealmModel copy(Realm realm, PersonalisedEventRealmModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        PersonalisedEventRealmModel realmObject = realm.createObject(PersonalisedEventRealmModel.class, newObject.getEventId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes eventId again with the value the row was just created with.
        realmObject.setEventId(newObject.getEventId());
        realmObject.setSubMenuId(newObject.getSubMenuId());
        realmObject.setEventName(newObject.getEventName());
        realmObject.setCreatedDate(newObject.getCreatedDate());
        realmObject.setSubcategoryid(newObject.getSubcategoryid());
        realmObject.setEventdate(newObject.getEventdate());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for a null input. The cache, keyed by managed object, keeps
     * the shallowest depth at which each copy was made: an entry made at the same or a shallower
     * depth is returned untouched, while one made deeper is refilled and its minDepth lowered. For
     * example, an entry cached at depth 2 and reached again at depth 1 is refilled and gets
     * minDepth 1.
     */
    public static PersonalisedEventRealmModel createDetachedCopy(PersonalisedEventRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        PersonalisedEventRealmModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object
            if (currentDepth >= cachedObject.minDepth) {
                return (PersonalisedEventRealmModel) cachedObject.object;
            } else {
                standaloneObject = (PersonalisedEventRealmModel) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new PersonalisedEventRealmModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }

        // Deep copy of Realm members
        standaloneObject.setEventId(realmObject.getEventId());
        // These are all plain values, so each copy holds its own data with no link back to the
        // Realm row.
        standaloneObject.setSubMenuId(realmObject.getSubMenuId());
        standaloneObject.setEventName(realmObject.getEventName());
        standaloneObject.setCreatedDate(realmObject.getCreatedDate());
        standaloneObject.setSubcategoryid(realmObject.getSubcategoryid());
        standaloneObject.setEventdate(realmObject.getEventdate());
        return standaloneObject;
    }

    /**
     * Copies every field except eventId, which stays as the primary key value the row was found
     * by; copyOrUpdate calls this only after that lookup has matched.
     */
    static PersonalisedEventRealmModel update(Realm realm, PersonalisedEventRealmModel realmObject, PersonalisedEventRealmModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setSubMenuId(newObject.getSubMenuId());
        realmObject.setEventName(newObject.getEventName());
        realmObject.setCreatedDate(newObject.getCreatedDate());
        realmObject.setSubcategoryid(newObject.getSubcategoryid());
        realmObject.setEventdate(newObject.getEventdate());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object gives a fixed string and never reaches the getters, which would
        // otherwise run checkIfValid on it.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces, for example, PersonalisedEventRealmModel =
        // [{eventId:5},{subMenuId:2},{eventName:null},...] with null strings spelled out as null.
        StringBuilder stringBuilder = new StringBuilder("PersonalisedEventRealmModel = [");
        stringBuilder.append("{eventId:");
        stringBuilder.append(getEventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subMenuId:");
        stringBuilder.append(getSubMenuId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventName:");
        stringBuilder.append(getEventName() != null ? getEventName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(getCreatedDate() != null ? getCreatedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subcategoryid:");
        stringBuilder.append(getSubcategoryid() != null ? getSubcategoryid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventdate:");
        stringBuilder.append(getEventdate() != null ? getEventdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the same three things that equals compares, Realm path, table name and row index,
     * so two proxies on the same row hash alike; the start value is 17 and each step multiplies by
     * 31.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low halves; row 3 contributes
        // 3, since its high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share Realm path, table name and row index, whatever their
     * field values; a plain PersonalisedEventRealmModel never equals a proxy because getClass
     * differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PersonalisedEventRealmModelRealmProxy aPersonalisedEventRealmModel = (PersonalisedEventRealmModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aPersonalisedEventRealmModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aPersonalisedEventRealmModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aPersonalisedEventRealmModel.row.getIndex()) return false;

        return true;
    }

    /**
     * The same "class_PersonalisedEventRealmModel" name that initTable and validateTable use to
     * find the table.
     */
    public static String getTableName() {
        return "class_PersonalisedEventRealmModel";
    }

}

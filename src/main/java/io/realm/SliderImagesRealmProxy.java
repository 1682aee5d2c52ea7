/*
 * Maps the SliderImages model's five nullable string fields onto rows of the class_SliderImages
 * table. initTable creates that table when it is absent, and validateTable checks an existing one
 * and returns a SliderImagesColumnInfo. The constructor keeps those column indexes, and every
 * getter and setter uses them to read or write the current row. Static helpers fill new managed
 * objects from a JSONObject, from a streaming JsonReader or from another SliderImages instance,
 * and createDetachedCopy builds a plain in-memory SliderImages from a managed one. Equality and
 * hashing depend on the Realm file path, the table name and the row index, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaridor.model.SliderImages;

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
 * Managed view of one table row; the realm and row fields used throughout are inherited, and each
 * accessor goes through the row instead of a Java field.
 */
public class SliderImagesRealmProxy extends SliderImages
    implements RealmObjectProxy {

    /**
     * Holds the column index of each field, looked up by column name, so accessors do not depend
     * on the physical column order in the file.
     */
    static final class SliderImagesColumnInfo extends ColumnInfo {

        public final long slider1Index;
        public final long slider2Index;
        public final long slider3Index;
        public final long slider4Index;
        public final long slider5Index;

        /**
         * Each index is looked up by name and also stored in a name-to-index map, so lookups by
         * field name resolve to the same indexes that the typed fields hold.
         */
        SliderImagesColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.slider1Index = getValidColumnIndex(path, table, "SliderImages", "slider1");
            indicesMap.put("slider1", this.slider1Index);
            this.slider2Index = getValidColumnIndex(path, table, "SliderImages", "slider2");
            indicesMap.put("slider2", this.slider2Index);
            this.slider3Index = getValidColumnIndex(path, table, "SliderImages", "slider3");
            indicesMap.put("slider3", this.slider3Index);
            this.slider4Index = getValidColumnIndex(path, table, "SliderImages", "slider4");
            indicesMap.put("slider4", this.slider4Index);
            this.slider5Index = getValidColumnIndex(path, table, "SliderImages", "slider5");
            indicesMap.put("slider5", this.slider5Index);

            setIndicesMap(indicesMap);
        }

    }
    /**
     * Set once from the ColumnInfo passed in; passing any other ColumnInfo subclass fails with a
     * ClassCastException at construction.
     */
    private final SliderImagesColumnInfo columnInfo;
    /**
     * Lists the names in the same order as the columns added in initTable; the list is
     * unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("slider1");
        fieldNames.add("slider2");
        fieldNames.add("slider3");
        fieldNames.add("slider4");
        fieldNames.add("slider5");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    SliderImagesRealmProxy(ColumnInfo columnInfo) {
        // The downcast makes the typed slider indexes available to every accessor below.
        this.columnInfo = (SliderImagesColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getSlider1() {
        // Every accessor runs the Realm's checkIfValid before it touches the row; the value
        // returned may be null because all five columns are nullable.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.slider1Index);
    }

    @Override
    public void setSlider1(String value) {
        realm.checkIfValid();
        // A null value goes through setNull, since the columns are created nullable; only a
        // non-null value takes the setString path.
        if (value == null) {
            row.setNull(columnInfo.slider1Index);
            return;
        }
        row.setString(columnInfo.slider1Index, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getSlider2() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.slider2Index);
    }

    @Override
    public void setSlider2(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.slider2Index);
            return;
        }
        row.setString(columnInfo.slider2Index, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getSlider3() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.slider3Index);
    }

    @Override
    public void setSlider3(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.slider3Index);
            return;
        }
        row.setString(columnInfo.slider3Index, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getSlider4() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.slider4Index);
    }

    @Override
    public void setSlider4(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.slider4Index);
            return;
        }
        row.setString(columnInfo.slider4Index, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getSlider5() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.slider5Index);
    }

    @Override
    public void setSlider5(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.slider5Index);
            return;
        }
        row.setString(columnInfo.slider5Index, (String) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The columns are added only when the table does not exist yet; an existing table is
        // returned unchanged and unchecked, because checking it is validateTable's job.
        if (!transaction.hasTable("class_SliderImages")) {
            Table table = transaction.getTable("class_SliderImages");
            // The third argument marks the column nullable, which is the property validateTable
            // later requires for every slider column.
            table.addColumn(RealmFieldType.STRING, "slider1", true);
            table.addColumn(RealmFieldType.STRING, "slider2", true);
            table.addColumn(RealmFieldType.STRING, "slider3", true);
            table.addColumn(RealmFieldType.STRING, "slider4", true);
            table.addColumn(RealmFieldType.STRING, "slider5", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_SliderImages");
    }

    public static SliderImagesColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SliderImages")) {
            // A missing table, a wrong column count, or any field that is missing, of the wrong
            // type or not nullable is each reported as a RealmMigrationNeededException carrying
            // the file path.
            throw new RealmMigrationNeededException(transaction.getPath(), "The SliderImages class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_SliderImages");
        // The count must be exactly 5, so a table with the five slider columns plus one extra
        // column still fails here.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading names and types for indexes 0 to 4 is within bounds only because the count check
        // above has passed.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indexes are resolved before the per-field checks, because the nullability checks below
        // need them.
        final SliderImagesColumnInfo columnInfo = new SliderImagesColumnInfo(transaction.getPath(), table);

        // For each field the checks run in order: present, then STRING, then nullable. For
        // example, a non-nullable string column slider3 passes the first two checks and fails with
        // the "required" message.
        if (!columnTypes.containsKey("slider1")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'slider1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("slider1") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'slider1' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.slider1Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'slider1' is required. Either set @Required to field 'slider1' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("slider2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'slider2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("slider2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'slider2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.slider2Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'slider2' is required. Either set @Required to field 'slider2' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("slider3")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'slider3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("slider3") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'slider3' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.slider3Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'slider3' is required. Either set @Required to field 'slider3' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("slider4")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'slider4' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("slider4") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'slider4' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.slider4Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'slider4' is required. Either set @Required to field 'slider4' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("slider5")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'slider5' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("slider5") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'slider5' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.slider5Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'slider5' is required. Either set @Required to field 'slider5' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Only a table that passes all fifteen checks produces column info for the proxy
        // constructor.
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static SliderImages createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is always created first. Keys absent from the JSON leave that column as it was
        // created, and an explicit JSON null writes null. For example,
        // {"slider1":"a.png","slider2":null} sets slider1, nulls slider2 and leaves slider3 to
        // slider5 untouched.
        final SliderImages obj = realm.createObject(SliderImages.class);
        if (json.has("slider1")) {
            if (json.isNull("slider1")) {
                obj.setSlider1(null);
            } else {
                obj.setSlider1((String) json.getString("slider1"));
            }
        }
        if (json.has("slider2")) {
            if (json.isNull("slider2")) {
                obj.setSlider2(null);
            } else {
                obj.setSlider2((String) json.getString("slider2"));
            }
        }
        if (json.has("slider3")) {
            if (json.isNull("slider3")) {
                obj.setSlider3(null);
            } else {
                obj.setSlider3((String) json.getString("slider3"));
            }
        }
        if (json.has("slider4")) {
            if (json.isNull("slider4")) {
                obj.setSlider4(null);
            } else {
                obj.setSlider4((String) json.getString("slider4"));
            }
        }
        if (json.has("slider5")) {
            if (json.isNull("slider5")) {
                obj.setSlider5(null);
            } else {
                obj.setSlider5((String) json.getString("slider5"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static SliderImages createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final SliderImages obj = realm.createObject(SliderImages.class);
        // The reader must be positioned at the start of a JSON object; the whole object, up to and
        // including its end, is consumed.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("slider1")) {
                // A null token must still be consumed with skipValue, or the next nextName call
                // would find the reader on a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSlider1(null);
                } else {
                    obj.setSlider1((String) reader.nextString());
                }
            } else if (name.equals("slider2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSlider2(null);
                } else {
                    obj.setSlider2((String) reader.nextString());
                }
            } else if (name.equals("slider3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSlider3(null);
                } else {
                    obj.setSlider3((String) reader.nextString());
                }
            } else if (name.equals("slider4")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSlider4(null);
                } else {
                    obj.setSlider4((String) reader.nextString());
                }
            } else if (name.equals("slider5")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSlider5(null);
                } else {
                    obj.setSlider5((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array, so extra
                // JSON properties do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static SliderImages copyOrUpdate(Realm realm, SliderImages object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same file path is returned as is. An
        // unmanaged object, whose realm is null, or one from another file is copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static SliderImages copy(Realm realm, SliderImages newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The source is mapped to its new managed copy in the cache before any field is copied.
        // Fields are read through the getters, so a managed or an unmanaged source both work.
        SliderImages realmObject = realm.createObject(SliderImages.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setSlider1(newObject.getSlider1());
        realmObject.setSlider2(newObject.getSlider2());
        realmObject.setSlider3(newObject.getSlider3());
        realmObject.setSlider4(newObject.getSlider4());
        realmObject.setSlider5(newObject.getSlider5());
        return realmObject;
    }

    public static SliderImages createDetachedCopy(SliderImages realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null once the depth limit is passed or for a null input, so the caller gets
        // nothing rather than a partial copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache, and if it is, if it was copied below the requested depth
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        SliderImages unmanagedObject;
        if (cachedObject != null) {
            // A copy cached at a depth no greater than the current one is reused as is. For
            // example, if it was cached at minDepth 2, a call at depth 3 returns it unchanged,
            // while a call at depth 1 refills its fields and lowers minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (SliderImages) cachedObject.object;
            }
            unmanagedObject = (SliderImages) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else{
            // The new unmanaged instance is put in the cache before its fields are filled, so
            // later lookups of the same row find it.
            unmanagedObject = new SliderImages(); // new instance
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, unmanagedObject)); // put object to cache
        }
        unmanagedObject.setSlider1(realmObject.getSlider1());
        unmanagedObject.setSlider2(realmObject.getSlider2());
        unmanagedObject.setSlider3(realmObject.getSlider3());
        unmanagedObject.setSlider4(realmObject.getSlider4());
        unmanagedObject.setSlider5(realmObject.getSlider5());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a fixed text without reading the row, which would otherwise
        // fail the validity check in the getters.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as SliderImages = [{slider1:a.png},{slider2:null},...], printing a
        // null column as the word null.
        StringBuilder stringBuilder = new StringBuilder("SliderImages = [");
        stringBuilder.append("{slider1:");
        stringBuilder.append(getSlider1() != null ? getSlider1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slider2:");
        stringBuilder.append(getSlider2() != null ? getSlider2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slider3:");
        stringBuilder.append(getSlider3() != null ? getSlider3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slider4:");
        stringBuilder.append(getSlider4() != null ? getSlider4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slider5:");
        stringBuilder.append(getSlider5() != null ? getSlider5() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash depends on row identity, the file path, table name and row index, so two
        // proxies on the same row hash alike even though their field values are never read.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the 17/31 scheme over the three parts; the long row index is folded into an int by
        // XORing its high and low 32 bits, so index 5 contributes 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means only another SliderImagesRealmProxy can match, so a proxy never
        // equals an unmanaged SliderImages with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        SliderImagesRealmProxy aSliderImages = (SliderImagesRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aSliderImages.realm.getPath();
        // The path comparison treats two null paths as equal and a null path against a non-null
        // path as unequal; the table name check below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aSliderImages.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, same table and same row index mean the two proxies point at the same stored
        // row.
        if (row.getIndex() != aSliderImages.row.getIndex()) return false;

        return true;
    }

    public static String getTableName() {
        // Must stay equal to the name used in initTable and validateTable, or the lookups there
        // and here would point at different tables.
        return "class_SliderImages";
    }
}

/*
 * Maps a NewsRealmModel onto one row of class_NewsRealmModel, so its five properties are read and
 * written through the row's columns rather than through Java fields. NewsRealmModelColumnInfo
 * looks the column indices up by name once. Each accessor uses those indices with the inherited
 * realm and row, after checking that the Realm is usable. Static helpers cover schema setup and
 * checking (initTable, validateTable), row creation from a JSONObject or a streaming JsonReader,
 * copying objects into a Realm and building detached standalone copies; equals and hashCode
 * compare row identity.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaridor.model.NewsRealmModel;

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
 * Managed NewsRealmModel whose accessors read and write the bound row. No primary key.
 */
public class NewsRealmModelRealmProxy extends NewsRealmModel
    implements RealmObjectProxy {

    /**
     * Column indices for news_id and the four string properties, resolved once against a table and
     * also registered by name through setIndicesMap.
     */
    static final class NewsRealmModelColumnInfo extends ColumnInfo {

        public final long news_idIndex;
        public final long headingIndex;
        public final long sourceIndex;
        public final long newsdateIndex;
        public final long descriptionIndex;

        NewsRealmModelColumnInfo(String path, Table table) {
            // Capacity five, one entry per property.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);

            // Each lookup carries the class and field names for its error report; the index is
            // kept both as a field and in the name map.
            this.news_idIndex = getValidColumnIndex(path, table, "NewsRealmModel", "news_id");
            indicesMap.put("news_id", this.news_idIndex);

            this.headingIndex = getValidColumnIndex(path, table, "NewsRealmModel", "heading");
            indicesMap.put("heading", this.headingIndex);

            this.sourceIndex = getValidColumnIndex(path, table, "NewsRealmModel", "source");
            indicesMap.put("source", this.sourceIndex);

            this.newsdateIndex = getValidColumnIndex(path, table, "NewsRealmModel", "newsdate");
            indicesMap.put("newsdate", this.newsdateIndex);

            this.descriptionIndex = getValidColumnIndex(path, table, "NewsRealmModel", "description");
            indicesMap.put("description", this.descriptionIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the constructor's ColumnInfo, so a mismatching subclass fails at construction.
     */
    private final NewsRealmModelColumnInfo columnInfo;
    /**
     * Property names, ordered like the columns initTable adds, exposed read-only by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("news_id");
        fieldNames.add("heading");
        fieldNames.add("source");
        fieldNames.add("newsdate");
        fieldNames.add("description");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    NewsRealmModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (NewsRealmModelColumnInfo) columnInfo;
    }

    /**
     * Reads the integer column as a long and narrows it to int; setNews_id only ever writes int
     * values, so nothing is lost for those.
     */
    @SuppressWarnings("cast")
    public int getNews_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.news_idIndex);
    }

    /**
     * Non-nullable column: the int argument is stored widened to long, and there is no null path.
     */
    public void setNews_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.news_idIndex, value);
    }

    /**
     * A null in the nullable column is returned as null.
     */
    @SuppressWarnings("cast")
    public String getHeading() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.headingIndex);
    }

    /**
     * Null goes to setNull and returns early, so setString is only reached with a non-null value.
     */
    public void setHeading(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.headingIndex);
            return;
        }
        row.setString(columnInfo.headingIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSource() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sourceIndex);
    }

    /**
     * Same null-or-string split as setHeading, for the source column.
     */
    public void setSource(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sourceIndex);
            return;
        }
        row.setString(columnInfo.sourceIndex, value);
    }

    @SuppressWarnings("cast")
    public String getNewsdate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.newsdateIndex);
    }

    /**
     * Same null-or-string split as setHeading, for the newsdate column.
     */
    public void setNewsdate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.newsdateIndex);
            return;
        }
        row.setString(columnInfo.newsdateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.descriptionIndex);
    }

    /**
     * Same null-or-string split as setHeading, for the description column.
     */
    public void setDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.descriptionIndex);
            return;
        }
        row.setString(columnInfo.descriptionIndex, value);
    }

    /**
     * Builds the five columns when the table is absent, with news_id non-nullable and the strings
     * nullable. An existing table is returned as it is, without any shape check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_NewsRealmModel")) {
            Table table = transaction.getTable("class_NewsRealmModel");
            table.addColumn(RealmFieldType.INTEGER, "news_id", false);
            table.addColumn(RealmFieldType.STRING, "heading", true);
            table.addColumn(RealmFieldType.STRING, "source", true);
            table.addColumn(RealmFieldType.STRING, "newsdate", true);
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_NewsRealmModel");
    }

    /**
     * Confirms that the stored table matches NewsRealmModel and returns its column info. Each
     * check throws RealmMigrationNeededException naming the file path and the offending field, so
     * only the first problem is reported.
     */
    public static NewsRealmModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_NewsRealmModel")) {
            Table table = transaction.getTable("class_NewsRealmModel");
            // Exactly five columns are required; extra columns fail here, which also keeps the
            // loop below within valid indices.
            if (table.getColumnCount() != 5) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
            }
            // A name-to-type lookup, so the checks below do not depend on column order.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < 5; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the field checks because isColumnNullable needs the resolved indices.
            final NewsRealmModelColumnInfo columnInfo = new NewsRealmModelColumnInfo(transaction.getPath(), table);

            if (!columnTypes.containsKey("news_id")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'news_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("news_id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'news_id' in existing Realm file.");
            }
            // news_id backs a primitive int, so its column must reject null.
            if (table.isColumnNullable(columnInfo.news_idIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'news_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'news_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            if (!columnTypes.containsKey("heading")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'heading' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("heading") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'heading' in existing Realm file.");
            }
            // Optional strings need nullable columns; a required heading column fails.
            if (!table.isColumnNullable(columnInfo.headingIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'heading' is required. Either set @Required to field 'heading' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("source")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("source") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.sourceIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source' is required. Either set @Required to field 'source' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("newsdate")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'newsdate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("newsdate") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'newsdate' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.newsdateIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'newsdate' is required. Either set @Required to field 'newsdate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("description")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("description") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            return columnInfo;
        }
        // Thrown when the table is absent altogether.
        throw new RealmMigrationNeededException(transaction.getPath(), "The NewsRealmModel class is missing from the schema for this Realm.");
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a fresh row on every call and assigns only the keys that json contains. For
     * instance, {"heading":"x","source":null} stores x and a null source, leaving news_id,
     * newsdate and description at the values the new row started with.
     */
    public static NewsRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final NewsRealmModel obj = realm.createObject(NewsRealmModel.class);
        if (json.has("news_id")) {
            // A JSON null for the int field throws IllegalArgumentException; the row created above
            // is not removed here.
            if (json.isNull("news_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field news_id to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                obj.setNews_id((int) json.getInt("news_id"));
            }
        }
        if (json.has("heading")) {
            if (json.isNull("heading")) {
                // A JSON null is written as a null column value.
                obj.setHeading(null);
            } else {
                obj.setHeading((String) json.getString("heading"));
            }
        }
        if (json.has("source")) {
            if (json.isNull("source")) {
                obj.setSource(null);
            } else {
                obj.setSource((String) json.getString("source"));
            }
        }
        if (json.has("newsdate")) {
            if (json.isNull("newsdate")) {
                obj.setNewsdate(null);
            } else {
                obj.setNewsdate((String) json.getString("newsdate"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.setDescription(null);
            } else {
                obj.setDescription((String) json.getString("description"));
            }
        }
        return obj;
    }

    /**
     * Consumes one JSON object from reader into a newly created row, in stream order. A key
     * repeated in the object is applied each time, so its last value wins. Unknown keys are
     * skipped together with their values.
     */
    public static NewsRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final NewsRealmModel obj = realm.createObject(NewsRealmModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("news_id")) {
                // peek leaves the null unread, so skipValue consumes it before the exception and
                // the reader ends up past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field news_id to null.");
                } else {
                    // nextInt throws NumberFormatException for a value that is not an int.
                    obj.setNews_id((int) reader.nextInt());
                }
            } else if (name.equals("heading")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before the column is cleared, so the next nextName call
                    // lines up.
                    reader.skipValue();
                    obj.setHeading(null);
                } else {
                    obj.setHeading((String) reader.nextString());
                }
            } else if (name.equals("source")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource(null);
                } else {
                    obj.setSource((String) reader.nextString());
                }
            } else if (name.equals("newsdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNewsdate(null);
                } else {
                    obj.setNewsdate((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDescription(null);
                } else {
                    obj.setDescription((String) reader.nextString());
                }
            } else {
                // Skips the whole value of an unrecognised key, nested structures included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Objects from a Realm at the same path are returned untouched; anything else, including a
     * standalone object with a null realm, is copied in.
     */
    public static NewsRealmModel copyOrUpdate(Realm realm, NewsRealmModel object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Inserts a new row and copies all five properties through the source's getters; the
     * source-to-copy pair goes into cache before the values are set.
     */
    public static NewsRealmModel copy(Realm realm, NewsRealmModel newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        NewsRealmModel realmObject = realm.createObject(NewsRealmModel.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setNews_id(newObject.getNews_id());
        realmObject.setHeading(newObject.getHeading());
        realmObject.setSource(newObject.getSource());
        realmObject.setNewsdate(newObject.getNewsdate());
        realmObject.setDescription(newObject.getDescription());
        return realmObject;
    }

    /**
     * Copies a managed object into a new standalone NewsRealmModel, returning null for a null
     * input or when currentDepth exceeds maxDepth. cache keeps one standalone copy per managed
     * object, along with the smallest depth at which it was reached. Meeting the object again at a
     * smaller depth refills the same copy and records that depth; at the same or a larger depth,
     * the copy is returned untouched. For example, with minDepth 3 and a visit at depth 1,
     * minDepth becomes 1.
     */
    public static NewsRealmModel createDetachedCopy(NewsRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        NewsRealmModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (NewsRealmModel) cachedObject.object;
            } else {
                standaloneObject = (NewsRealmModel) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new NewsRealmModel();
            // Stored before filling, with this visit's depth as its minimum.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setNews_id(realmObject.getNews_id());
        standaloneObject.setHeading(realmObject.getHeading());
        standaloneObject.setSource(realmObject.getSource());
        standaloneObject.setNewsdate(realmObject.getNewsdate());
        standaloneObject.setDescription(realmObject.getDescription());
        return standaloneObject;
    }

    /**
     * An invalid object prints "Invalid object" and its row is not read. A valid one prints each
     * property as {name:value} joined by commas, for example NewsRealmModel =
     * [{news_id:9},{heading:null},{source:s},{newsdate:null},{description:null}].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NewsRealmModel = [");
        stringBuilder.append("{news_id:");
        stringBuilder.append(getNews_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heading:");
        stringBuilder.append(getHeading() != null ? getHeading() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(getSource() != null ? getSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newsdate:");
        stringBuilder.append(getNewsdate() != null ? getNewsdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines Realm path, table name and row index, starting from 17 and multiplying by 31 at
     * each step. It therefore agrees with equals, which compares the same three things.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Xors the upper and lower 32 bits of the index; an index of 4294967296 folds to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Identity is row-based: same proxy class, same Realm path, same table name and same row
     * index; field values play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a standalone NewsRealmModel never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        NewsRealmModelRealmProxy aNewsRealmModel = (NewsRealmModelRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aNewsRealmModel.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aNewsRealmModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aNewsRealmModel.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same literal table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_NewsRealmModel";
    }
}

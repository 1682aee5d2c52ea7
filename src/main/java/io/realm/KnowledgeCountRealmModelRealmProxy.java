/*
 * Maps the nine int fields of KnowledgeCountRealmModel onto rows of the Realm table
 * "class_KnowledgeCountRealmModel", with "knowledge" as its indexed primary key. The static
 * initTable and validateTable methods create or check that table's schema, and the column info
 * built during validation supplies the column indexes that each proxy's accessors use against its
 * bound row. Objects enter the Realm from a JSONObject, from a streaming JsonReader, or by copying
 * a plain object through copyOrUpdate, which goes on to update or copy; createDetachedCopy turns a
 * row back into a plain object. The cache maps passed through these calls record objects already
 * converted. Equality and hashing go by Realm path, table name and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaridor.model.KnowledgeCountRealmModel;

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
 * Subclass of the model whose accessors read and write the bound table row through the inherited
 * realm and row fields instead of plain Java fields, so callers can use it wherever a
 * KnowledgeCountRealmModel is expected.
 */
public class KnowledgeCountRealmModelRealmProxy extends KnowledgeCountRealmModel
    implements RealmObjectProxy {

    /**
     * Holds the column position of each of the nine fields, looked up by name in a table.
     * Accessors then address cells by index rather than by name.
     */
    static final class KnowledgeCountRealmModelColumnInfo extends ColumnInfo {

        /**
         * Each index comes from getValidColumnIndex for the matching field name, so it follows the
         * column's actual place in the table, not the order in which fields are declared here.
         */
        public final long knowledgeIndex;
        public final long conceptIndex;
        public final long circularsIndex;
        public final long mixplanIndex;
        public final long plansIndex;
        public final long mclassIndex;
        public final long greetingsIndex;
        public final long articlesIndex;
        public final long newsIndex;

        KnowledgeCountRealmModelColumnInfo(String path, Table table) {
            // The initial capacity of 9 matches the nine fields put into the map below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.knowledgeIndex = getValidColumnIndex(path, table, "KnowledgeCountRealmModel", "knowledge");
            indicesMap.put("knowledge", knowledgeIndex);
            this.conceptIndex = getValidColumnIndex(path, table, "KnowledgeCountRealmModel", "concept");
            indicesMap.put("concept", conceptIndex);
            this.circularsIndex = getValidColumnIndex(path, table, "KnowledgeCountRealmModel", "circulars");
            indicesMap.put("circulars", circularsIndex);
            this.mixplanIndex = getValidColumnIndex(path, table, "KnowledgeCountRealmModel", "mixplan");
            indicesMap.put("mixplan", mixplanIndex);
            this.plansIndex = getValidColumnIndex(path, table, "KnowledgeCountRealmModel", "plans");
            indicesMap.put("plans", plansIndex);
            this.mclassIndex = getValidColumnIndex(path, table, "KnowledgeCountRealmModel", "mclass");
            indicesMap.put("mclass", mclassIndex);
            this.greetingsIndex = getValidColumnIndex(path, table, "KnowledgeCountRealmModel", "greetings");
            indicesMap.put("greetings", greetingsIndex);
            this.articlesIndex = getValidColumnIndex(path, table, "KnowledgeCountRealmModel", "articles");
            indicesMap.put("articles", articlesIndex);
            this.newsIndex = getValidColumnIndex(path, table, "KnowledgeCountRealmModel", "news");
            indicesMap.put("news", newsIndex);

            // Hands the name-to-index map to the ColumnInfo base class, so the indexes can also be
            // looked up by field name and not only through the typed fields above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column info given at construction. In the call sites shown it comes from
     * realm.schema.getColumnInfo for this model class.
     */
    private final KnowledgeCountRealmModelColumnInfo columnInfo;

    /**
     * Field names in the same order as the columns that initTable adds. Wrapped as unmodifiable so
     * the shared static list cannot be changed through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("knowledge");
        fieldNames.add("concept");
        fieldNames.add("circulars");
        fieldNames.add("mixplan");
        fieldNames.add("plans");
        fieldNames.add("mclass");
        fieldNames.add("greetings");
        fieldNames.add("articles");
        fieldNames.add("news");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    KnowledgeCountRealmModelRealmProxy(ColumnInfo columnInfo) {
        // The downcast requires the info for this model class; passing column info of any other
        // type throws ClassCastException here.
        this.columnInfo = (KnowledgeCountRealmModelColumnInfo) columnInfo;
    }

    /**
     * The pattern below repeats for every field: check that the Realm is still valid, then read
     * the cell at this field's column index on the bound row.
     */
    @SuppressWarnings("cast")
    public int getKnowledge() {
        realm.checkIfValid();
        // Cells hold 64-bit integers and the narrowing cast keeps only the low 32 bits. Values
        // written through the setters always fit, because they start out as int.
        return (int) row.getLong(columnInfo.knowledgeIndex);
    }

    public void setKnowledge(int value) {
        realm.checkIfValid();
        // Widening int to long is exact, so any int round-trips unchanged through the matching
        // getter.
        row.setLong(columnInfo.knowledgeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getConcept() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.conceptIndex);
    }

    public void setConcept(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.conceptIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getCirculars() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.circularsIndex);
    }

    public void setCirculars(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.circularsIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getMixplan() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.mixplanIndex);
    }

    public void setMixplan(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.mixplanIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getPlans() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.plansIndex);
    }

    public void setPlans(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.plansIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getMclass() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.mclassIndex);
    }

    public void setMclass(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.mclassIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getGreetings() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.greetingsIndex);
    }

    public void setGreetings(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.greetingsIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getArticles() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.articlesIndex);
    }

    public void setArticles(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.articlesIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getNews() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.newsIndex);
    }

    public void setNews(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.newsIndex, (long) value);
    }

    /**
     * Creates the table when it is absent and returns it; when it already exists it is returned as
     * is, and its shape is left for validateTable to check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_KnowledgeCountRealmModel")) {
            Table table = transaction.getTable("class_KnowledgeCountRealmModel");
            // All nine columns are integers added with nullable set to false, in the same order as
            // FIELD_NAMES. validateTable later rejects any of them that is nullable.
            table.addColumn(RealmFieldType.INTEGER, "knowledge", false);
            table.addColumn(RealmFieldType.INTEGER, "concept", false);
            table.addColumn(RealmFieldType.INTEGER, "circulars", false);
            table.addColumn(RealmFieldType.INTEGER, "mixplan", false);
            table.addColumn(RealmFieldType.INTEGER, "plans", false);
            table.addColumn(RealmFieldType.INTEGER, "mclass", false);
            table.addColumn(RealmFieldType.INTEGER, "greetings", false);
            table.addColumn(RealmFieldType.INTEGER, "articles", false);
            table.addColumn(RealmFieldType.INTEGER, "news", false);
            // The search index on "knowledge" is added before the primary key is set;
            // validateTable demands both on that column.
            table.addSearchIndex(table.getColumnIndex("knowledge"));
            table.setPrimaryKey("knowledge");
            return table;
        }
        return transaction.getTable("class_KnowledgeCountRealmModel");
    }

    /**
     * Checks an existing table against this class: the table must exist and hold exactly nine
     * columns, and each field must be present, of INTEGER type and not nullable. "knowledge" must
     * also be the primary key and carry a search index. Each failure throws
     * RealmMigrationNeededException carrying the Realm path. On success it returns the column info
     * that proxies need.
     */
    public static KnowledgeCountRealmModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_KnowledgeCountRealmModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The KnowledgeCountRealmModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_KnowledgeCountRealmModel");
        final long columnCount = table.getColumnCount();
        // The count is checked first, so a table with extra or missing columns fails here before
        // any field is looked at by name. For example, ten columns gives "expected 9 but was 10".
        if (columnCount != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The count check above guarantees that indexes 0 through 8 exist. The map lets each field
        // be found by name whatever its position.
        for (long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need the column
        // indexes it resolves.
        final KnowledgeCountRealmModelColumnInfo columnInfo = new KnowledgeCountRealmModelColumnInfo(transaction.getPath(), table);

        // A missing name can only mean a column of another name stands in its place, since the
        // count is already known to be nine.
        if (!columnTypes.containsKey("knowledge")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'knowledge' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("knowledge") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'knowledge' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.knowledgeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),  "Field 'knowledge' does support null values in the existing Realm file. Use corresponding boxed type for field 'knowledge' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary key column with the position of "knowledge"; a key on any
        // other column, or no key at all, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("knowledge")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'knowledge' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("knowledge"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'knowledge' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // The remaining eight fields get the same three checks as "knowledge" (present, INTEGER,
        // not nullable), but no primary key or index check.
        if (!columnTypes.containsKey("concept")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'concept' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("concept") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'concept' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.conceptIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),  "Field 'concept' does support null values in the existing Realm file. Use corresponding boxed type for field 'concept' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("circulars")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'circulars' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("circulars") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'circulars' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.circularsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),  "Field 'circulars' does support null values in the existing Realm file. Use corresponding boxed type for field 'circulars' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("mixplan")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mixplan' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mixplan") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'mixplan' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mixplanIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),  "Field 'mixplan' does support null values in the existing Realm file. Use corresponding boxed type for field 'mixplan' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("plans")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'plans' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("plans") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'plans' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.plansIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),  "Field 'plans' does support null values in the existing Realm file. Use corresponding boxed type for field 'plans' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("mclass")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mclass' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mclass") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'mclass' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mclassIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),  "Field 'mclass' does support null values in the existing Realm file. Use corresponding boxed type for field 'mclass' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("greetings")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'greetings' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("greetings") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'greetings' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.greetingsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),  "Field 'greetings' does support null values in the existing Realm file. Use corresponding boxed type for field 'greetings' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("articles")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'articles' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("articles") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'articles' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.articlesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),  "Field 'articles' does support null values in the existing Realm file. Use corresponding boxed type for field 'articles' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("news")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'news' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("news") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'news' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.newsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),  "Field 'news' does support null values in the existing Realm file. Use corresponding boxed type for field 'news' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reaching this point means the file matches the class, and the returned indexes are the
        // ones the accessors will use.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list in initTable's column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes one row from a JSONObject. With update set, it first looks for an
     * existing row whose primary key equals the JSON "knowledge" value; otherwise, or when no row
     * matches, it creates a new one. It then copies every field present in the JSON, leaving
     * absent fields at their current or default values.
     */
    public static KnowledgeCountRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        KnowledgeCountRealmModel obj = null;
        if (update) {
            Table table = realm.getTable(KnowledgeCountRealmModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // NO_MATCH is the default, so an absent or null "knowledge" key falls through to
            // creating a new object.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("knowledge")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("knowledge"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Wraps the found row in a new proxy by hand, setting realm and row directly
                // instead of going through createObject, so no new row is added.
                obj = new KnowledgeCountRealmModelRealmProxy(realm.schema.getColumnInfo(KnowledgeCountRealmModel.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // Covers both update being false and an update that found no row. The new row's key comes
        // from "knowledge" when the JSON has it; otherwise createObject is called without a key.
        if (obj == null) {
            if (json.has("knowledge")) {
                if (json.isNull("knowledge")) {
                    obj = realm.createObject(KnowledgeCountRealmModel.class, null);
                } else {
                    obj = realm.createObject(KnowledgeCountRealmModel.class, json.getInt("knowledge"));
                }
            } else {
                obj = realm.createObject(KnowledgeCountRealmModel.class);
            }
        }
        // "knowledge" is written again even though the row was created or found with that key; for
        // a found row this writes the same value back.
        if (json.has("knowledge")) {
            if (json.isNull("knowledge")) {
                throw new IllegalArgumentException("Trying to set non-nullable field knowledge to null.");
            } else {
                obj.setKnowledge(json.getInt("knowledge"));
            }
        }
        // Each later field follows the same rule: absent means untouched, null throws
        // IllegalArgumentException, anything else is read with getInt. Keys are handled in this
        // fixed order, so for {"knowledge":3,"concept":1,"news":null} the row keyed 3 already
        // holds concept 1 when the exception for "news" is thrown.
        if (json.has("concept")) {
            if (json.isNull("concept")) {
                throw new IllegalArgumentException("Trying to set non-nullable field concept to null.");
            } else {
                obj.setConcept(json.getInt("concept"));
            }
        }
        if (json.has("circulars")) {
            if (json.isNull("circulars")) {
                throw new IllegalArgumentException("Trying to set non-nullable field circulars to null.");
            } else {
                obj.setCirculars(json.getInt("circulars"));
            }
        }
        if (json.has("mixplan")) {
            if (json.isNull("mixplan")) {
                throw new IllegalArgumentException("Trying to set non-nullable field mixplan to null.");
            } else {
                obj.setMixplan(json.getInt("mixplan"));
            }
        }
        if (json.has("plans")) {
            if (json.isNull("plans")) {
                throw new IllegalArgumentException("Trying to set non-nullable field plans to null.");
            } else {
                obj.setPlans(json.getInt("plans"));
            }
        }
        if (json.has("mclass")) {
            if (json.isNull("mclass")) {
                throw new IllegalArgumentException("Trying to set non-nullable field mclass to null.");
            } else {
                obj.setMclass(json.getInt("mclass"));
            }
        }
        if (json.has("greetings")) {
            if (json.isNull("greetings")) {
                throw new IllegalArgumentException("Trying to set non-nullable field greetings to null.");
            } else {
                obj.setGreetings(json.getInt("greetings"));
            }
        }
        if (json.has("articles")) {
            if (json.isNull("articles")) {
                throw new IllegalArgumentException("Trying to set non-nullable field articles to null.");
            } else {
                obj.setArticles(json.getInt("articles"));
            }
        }
        if (json.has("news")) {
            if (json.isNull("news")) {
                throw new IllegalArgumentException("Trying to set non-nullable field news to null.");
            } else {
                obj.setNews(json.getInt("news"));
            }
        }
        // Returns the proxy bound to the created or updated row, not the JSON data.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new row. Unlike the JSONObject path, it never
     * looks for an existing row, and fields may arrive in any order.
     */
    public static KnowledgeCountRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any token is read, without a key, so it exists even if reading
        // later throws.
        KnowledgeCountRealmModel obj = realm.createObject(KnowledgeCountRealmModel.class);
        reader.beginObject();
        // hasNext is false at the closing brace, which ends the loop; each pass consumes exactly
        // one name and its value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("knowledge")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader stands after that
                    // value, not on it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field knowledge to null.");
                } else {
                    obj.setKnowledge(reader.nextInt());
                }
            } else if (name.equals("concept")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field concept to null.");
                } else {
                    obj.setConcept(reader.nextInt());
                }
            } else if (name.equals("circulars")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field circulars to null.");
                } else {
                    obj.setCirculars(reader.nextInt());
                }
            } else if (name.equals("mixplan")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field mixplan to null.");
                } else {
                    obj.setMixplan(reader.nextInt());
                }
            } else if (name.equals("plans")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field plans to null.");
                } else {
                    obj.setPlans(reader.nextInt());
                }
            } else if (name.equals("mclass")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field mclass to null.");
                } else {
                    obj.setMclass(reader.nextInt());
                }
            } else if (name.equals("greetings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field greetings to null.");
                } else {
                    obj.setGreetings(reader.nextInt());
                }
            } else if (name.equals("articles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field articles to null.");
                } else {
                    obj.setArticles(reader.nextInt());
                }
            } else if (name.equals("news")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field news to null.");
                } else {
                    obj.setNews(reader.nextInt());
                }
            } else {
                // Names that match no field have their whole value skipped, nested objects and
                // arrays included, so unknown keys do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace that ends the loop, leaving the reader after this object for
        // the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Brings a plain object into this Realm. It updates the row with the same key when update is
     * set and such a row exists, and otherwise creates a new row by copying.
     */
    public static KnowledgeCountRealmModel copyOrUpdate(Realm realm, KnowledgeCountRealmModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already bound to a Realm at the same path is returned as it is, so nothing is
        // copied or written.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        KnowledgeCountRealmModel realmObject = null;
        // canUpdate starts as the caller's wish and is cleared when no row has the object's key,
        // so the copy branch below creates the row instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(KnowledgeCountRealmModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getKnowledge());
            if (rowIndex != Table.NO_MATCH) {
                realmObject = new KnowledgeCountRealmModelRealmProxy(realm.schema.getColumnInfo(KnowledgeCountRealmModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Records the source object against the found row before the fields are written,
                // so the same object seen again in this operation maps to this row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Overwrites the found row's non-key fields with the source object's values.
            return update(realm, realmObject, object, cache);
        } else {
            // Reached when update is false or no row matched; copy creates a fresh row keyed by
            // the object's "knowledge" value.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source's "knowledge" value, records it in the cache, then copies
     * all nine fields from the source.
     */
    public static KnowledgeCountRealmModel copy(Realm realm, KnowledgeCountRealmModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        KnowledgeCountRealmModel realmObject = realm.createObject(KnowledgeCountRealmModel.class, newObject.getKnowledge());
        // The cache entry is added right after creation, before the fields are copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Rewrites the key with the value the row was just created with, so the key column stays
        // the same.
        realmObject.setKnowledge(newObject.getKnowledge());
        realmObject.setConcept(newObject.getConcept());
        realmObject.setCirculars(newObject.getCirculars());
        realmObject.setMixplan(newObject.getMixplan());
        realmObject.setPlans(newObject.getPlans());
        realmObject.setMclass(newObject.getMclass());
        realmObject.setGreetings(newObject.getGreetings());
        realmObject.setArticles(newObject.getArticles());
        realmObject.setNews(newObject.getNews());
        return realmObject;
    }

    /**
     * Returns a plain, unbound KnowledgeCountRealmModel holding the row's current values, or null
     * when realmObject is null or currentDepth is past maxDepth. For example, with maxDepth 0 a
     * call at depth 0 copies and a call at depth 1 returns null.
     */
    public static KnowledgeCountRealmModel createDetachedCopy(KnowledgeCountRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keys on the source object and remembers the shallowest depth at which its copy
        // was filled.
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        KnowledgeCountRealmModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (KnowledgeCountRealmModel)cachedObject.object;
            } else {
                standaloneObject = (KnowledgeCountRealmModel)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new KnowledgeCountRealmModel();
            // The new standalone object is cached before its fields are filled, with the current
            // depth as its minDepth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Each getter on the source runs the Realm validity check, so the source must still be
        // valid while this copy is made.
        standaloneObject.setKnowledge(realmObject.getKnowledge());
        standaloneObject.setConcept(realmObject.getConcept());
        standaloneObject.setCirculars(realmObject.getCirculars());
        standaloneObject.setMixplan(realmObject.getMixplan());
        standaloneObject.setPlans(realmObject.getPlans());
        standaloneObject.setMclass(realmObject.getMclass());
        standaloneObject.setGreetings(realmObject.getGreetings());
        standaloneObject.setArticles(realmObject.getArticles());
        standaloneObject.setNews(realmObject.getNews());
        return standaloneObject;
    }

    /**
     * Writes the eight non-key fields from newObject into the existing row and returns that row's
     * object. The cache is not read or written here.
     */
    static KnowledgeCountRealmModel update(Realm realm, KnowledgeCountRealmModel realmObject, KnowledgeCountRealmModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // "knowledge" is skipped because the row was found by that value, so it already matches.
        realmObject.setConcept(newObject.getConcept());
        realmObject.setCirculars(newObject.getCirculars());
        realmObject.setMixplan(newObject.getMixplan());
        realmObject.setPlans(newObject.getPlans());
        realmObject.setMclass(newObject.getMclass());
        realmObject.setGreetings(newObject.getGreetings());
        realmObject.setArticles(newObject.getArticles());
        realmObject.setNews(newObject.getNews());
        return realmObject;
    }

    /**
     * Gives "Invalid object" when the object is no longer valid, so the getters, which check
     * validity, are never called in that case.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        // Gives text such as "KnowledgeCountRealmModel =
        // [{knowledge:3},{concept:0},...,{news:7}]", with the fields in FIELD_NAMES order.
        StringBuilder stringBuilder = new StringBuilder("KnowledgeCountRealmModel = [");
        stringBuilder.append("{knowledge:");
        stringBuilder.append(getKnowledge());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{concept:");
        stringBuilder.append(getConcept());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{circulars:");
        stringBuilder.append(getCirculars());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mixplan:");
        stringBuilder.append(getMixplan());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plans:");
        stringBuilder.append(getPlans());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mclass:");
        stringBuilder.append(getMclass());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{greetings:");
        stringBuilder.append(getGreetings());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{articles:");
        stringBuilder.append(getArticles());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{news:");
        stringBuilder.append(getNews());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values that equals compares (Realm path, table name and row index), so
     * equal proxies get equal hashes whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the usual 17 and 31 accumulation, where a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; for row 5 the
        // high half is 0, so this adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of the same class and point at the same row index
     * of the same table in a Realm with the same path; the stored values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain KnowledgeCountRealmModel never equals a proxy, even
        // when all its values match.
        if (o == null || getClass() != o.getClass()) return false;

        KnowledgeCountRealmModelRealmProxy aKnowledgeCountRealmModel = (KnowledgeCountRealmModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aKnowledgeCountRealmModel.realm.getPath();
        // Null-safe comparison of the paths: both null counts as equal, one null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aKnowledgeCountRealmModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after path and table name, because row indexes are only meaningful within
        // the same table.
        if (row.getIndex() != aKnowledgeCountRealmModel.row.getIndex()) return false;

        return true;
    }

    /**
     * The same table name that initTable and validateTable use, prefixed with "class_".
     */
    public static String getTableName() {
        return "class_KnowledgeCountRealmModel";
    }

}

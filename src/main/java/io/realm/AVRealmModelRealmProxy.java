/*
 * Maps the AVRealmModel entity onto the Realm table "class_AVRealmModel". The proxy overrides
 * every accessor, so reads and writes go to the backing row through column indices resolved once,
 * not to Java fields. Static methods cover the schema side: initTable creates the table with an
 * integer primary key av_id and eleven nullable string columns, and validateTable checks an
 * existing file against that layout and returns the index info that proxies are built with. They
 * also cover the data side: building rows from JSON objects or streams, copying or upserting
 * standalone objects by av_id, and detaching rows into plain objects. Equality and hashing follow
 * the row's identity, not its field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaridor.model.AVRealmModel;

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

public class AVRealmModelRealmProxy extends AVRealmModel
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the twelve persisted fields. Each index is resolved once
     * by name, so an accessor call does no name lookup and reads a final long field.
     */
    static final class AVRealmModelColumnInfo extends ColumnInfo {

        public final long av_idIndex;
        public final long heading_nameIndex;
        public final long heading_descriptionIndex;
        public final long content_typeIndex;
        public final long content_forIndex;
        public final long content_statusIndex;
        public final long demo_versionIndex;
        public final long license_versionIndex;
        public final long saudiovideopathIndex;
        public final long publishdateIndex;
        public final long enddateIndex;
        public final long edateIndex;

        AVRealmModelColumnInfo(String path, Table table) {
            // Initial capacity 12 matches the number of fields put below. Each entry pairs a field
            // name with the same index stored in the matching final field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(12);
            this.av_idIndex = getValidColumnIndex(path, table, "AVRealmModel", "av_id");
            indicesMap.put("av_id", this.av_idIndex);
            this.heading_nameIndex = getValidColumnIndex(path, table, "AVRealmModel", "heading_name");
            indicesMap.put("heading_name", this.heading_nameIndex);
            this.heading_descriptionIndex = getValidColumnIndex(path, table, "AVRealmModel", "heading_description");
            indicesMap.put("heading_description", this.heading_descriptionIndex);
            this.content_typeIndex = getValidColumnIndex(path, table, "AVRealmModel", "content_type");
            indicesMap.put("content_type", this.content_typeIndex);
            this.content_forIndex = getValidColumnIndex(path, table, "AVRealmModel", "content_for");
            indicesMap.put("content_for", this.content_forIndex);
            this.content_statusIndex = getValidColumnIndex(path, table, "AVRealmModel", "content_status");
            indicesMap.put("content_status", this.content_statusIndex);
            this.demo_versionIndex = getValidColumnIndex(path, table, "AVRealmModel", "demo_version");
            indicesMap.put("demo_version", this.demo_versionIndex);
            this.license_versionIndex = getValidColumnIndex(path, table, "AVRealmModel", "license_version");
            indicesMap.put("license_version", this.license_versionIndex);
            this.saudiovideopathIndex = getValidColumnIndex(path, table, "AVRealmModel", "saudiovideopath");
            indicesMap.put("saudiovideopath", this.saudiovideopathIndex);
            this.publishdateIndex = getValidColumnIndex(path, table, "AVRealmModel", "publishdate");
            indicesMap.put("publishdate", this.publishdateIndex);
            this.enddateIndex = getValidColumnIndex(path, table, "AVRealmModel", "enddate");
            indicesMap.put("enddate", this.enddateIndex);
            this.edateIndex = getValidColumnIndex(path, table, "AVRealmModel", "edate");
            indicesMap.put("edate", this.edateIndex);

            // Passes the name-to-index pairs to the ColumnInfo base only after all twelve have
            // been put. The base then holds the full set of columns for this class.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices shared by this proxy's accessors. They come from the generic ColumnInfo
     * passed to the constructor and are narrowed to this class's own info type.
     */
    private final AVRealmModelColumnInfo columnInfo;

    /**
     * Field names in the same order that initTable adds the columns. The list is wrapped
     * unmodifiable, so getFieldNames can hand it out directly without callers altering it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("av_id");
        fieldNames.add("heading_name");
        fieldNames.add("heading_description");
        fieldNames.add("content_type");
        fieldNames.add("content_for");
        fieldNames.add("content_status");
        fieldNames.add("demo_version");
        fieldNames.add("license_version");
        fieldNames.add("saudiovideopath");
        fieldNames.add("publishdate");
        fieldNames.add("enddate");
        fieldNames.add("edate");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must really be an AVRealmModelColumnInfo, otherwise the cast throws
     * ClassCastException here. The inherited realm and row are not set by the constructor;
     * createOrUpdateUsingJsonObject and copyOrUpdate assign them right after constructing a proxy.
     */
    AVRealmModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (AVRealmModelColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getAv_id() {
        // Every getter and setter runs the Realm's validity check before touching the row. This
        // makes the Realm state the precondition for any field access.
        realm.checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only the low 32 bits. For example,
        // a stored 4294967297 reads back as 1; values written through setAv_id always fit.
        return (int) row.getLong(columnInfo.av_idIndex);
    }

    @Override
    public void setAv_id(int value) {
        realm.checkIfValid();
        // Widening int to long loses nothing, so any int written here reads back unchanged through
        // getAv_id.
        row.setLong(columnInfo.av_idIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getHeading_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.heading_nameIndex);
    }

    @Override
    public void setHeading_name(String value) {
        realm.checkIfValid();
        // A null argument clears the column through setNull and returns before setString is
        // reached. initTable creates every string column as nullable, and validateTable rejects
        // files where one is not, so this write is allowed by the schema.
        if (value == null) {
            row.setNull(columnInfo.heading_nameIndex);
            return;
        }
        row.setString(columnInfo.heading_nameIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getHeading_description() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.heading_descriptionIndex);
    }

    @Override
    public void setHeading_description(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.heading_descriptionIndex);
            return;
        }
        row.setString(columnInfo.heading_descriptionIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getContent_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.content_typeIndex);
    }

    @Override
    public void setContent_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.content_typeIndex);
            return;
        }
        row.setString(columnInfo.content_typeIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getContent_for() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.content_forIndex);
    }

    @Override
    public void setContent_for(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.content_forIndex);
            return;
        }
        row.setString(columnInfo.content_forIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getContent_status() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.content_statusIndex);
    }

    @Override
    public void setContent_status(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.content_statusIndex);
            return;
        }
        row.setString(columnInfo.content_statusIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getDemo_version() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.demo_versionIndex);
    }

    @Override
    public void setDemo_version(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.demo_versionIndex);
            return;
        }
        row.setString(columnInfo.demo_versionIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getLicense_version() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.license_versionIndex);
    }

    @Override
    public void setLicense_version(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.license_versionIndex);
            return;
        }
        row.setString(columnInfo.license_versionIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getSaudiovideopath() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.saudiovideopathIndex);
    }

    @Override
    public void setSaudiovideopath(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.saudiovideopathIndex);
            return;
        }
        row.setString(columnInfo.saudiovideopathIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getPublishdate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.publishdateIndex);
    }

    @Override
    public void setPublishdate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.publishdateIndex);
            return;
        }
        row.setString(columnInfo.publishdateIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getEnddate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.enddateIndex);
    }

    @Override
    public void setEnddate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.enddateIndex);
            return;
        }
        row.setString(columnInfo.enddateIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getEdate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.edateIndex);
    }

    @Override
    public void setEdate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.edateIndex);
            return;
        }
        row.setString(columnInfo.edateIndex, (String) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The table and its columns are created only when the table is absent. An existing table
        // is returned as it is, with no check of its columns; that check is validateTable's job.
        if (!transaction.hasTable("class_AVRealmModel")) {
            Table table = transaction.getTable("class_AVRealmModel");
            // av_id is the only column created non-nullable (third argument false), which matches
            // its primitive int accessor. The eleven string columns pass true.
            table.addColumn(RealmFieldType.INTEGER, "av_id", false);
            table.addColumn(RealmFieldType.STRING, "heading_name", true);
            table.addColumn(RealmFieldType.STRING, "heading_description", true);
            table.addColumn(RealmFieldType.STRING, "content_type", true);
            table.addColumn(RealmFieldType.STRING, "content_for", true);
            table.addColumn(RealmFieldType.STRING, "content_status", true);
            table.addColumn(RealmFieldType.STRING, "demo_version", true);
            table.addColumn(RealmFieldType.STRING, "license_version", true);
            table.addColumn(RealmFieldType.STRING, "saudiovideopath", true);
            table.addColumn(RealmFieldType.STRING, "publishdate", true);
            table.addColumn(RealmFieldType.STRING, "enddate", true);
            table.addColumn(RealmFieldType.STRING, "edate", true);
            // The search index and the primary key are both set on av_id. validateTable later
            // requires both, so removing either line here makes freshly created files fail
            // validation.
            table.addSearchIndex(table.getColumnIndex("av_id"));
            table.setPrimaryKey("av_id");
            return table;
        }
        return transaction.getTable("class_AVRealmModel");
    }

    /**
     * Checks run in this order: the table exists, the column count is exactly 12, then each
     * field's presence, type and nullability. av_id also needs the primary key and a search index.
     * The first failed check throws RealmMigrationNeededException with the file path, so only one
     * mismatch is reported per call.
     */
    public static AVRealmModelColumnInfo validateTable(ImplicitTransaction transaction){
        if (!transaction.hasTable("class_AVRealmModel")){
            throw new RealmMigrationNeededException(transaction.getPath(), "The AVRealmModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_AVRealmModel");
        final long columnCount = table.getColumnCount();
        // The count check comes before any name check. A file with 13 columns throws "expected 12
        // but was 13" even when all twelve expected names are present.
        if (columnCount != 12) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field count does not match - expected 12 but was " + columnCount);
        }

        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Records each column's name and type for indices 0 to 11. The fixed bound is safe only
        // because the count was just confirmed to be 12.
        for (long i = 0; i < 12; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability checks below read its indices.
        final AVRealmModelColumnInfo columnInfo = new AVRealmModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("av_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'av_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("av_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'av_id' in existing Realm file.");
        }
        // A nullable av_id column would not fit the primitive int getter, so it is rejected.
        if (table.isColumnNullable(columnInfo.av_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'av_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'av_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares column indices: the table's primary key column must be the column named av_id.
        if (table.getPrimaryKey() != table.getColumnIndex("av_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'av_id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("av_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'av_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("heading_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'heading_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("heading_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'heading_name' in existing Realm file.");
        }
        // Each string field must be nullable because its setter writes null for a null argument.
        // The same three checks repeat for every string column below.
        if (!table.isColumnNullable(columnInfo.heading_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'heading_name' is required. Either set @Required to field 'heading_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("heading_description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'heading_description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("heading_description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'heading_description' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.heading_descriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'heading_description' is required. Either set @Required to field 'heading_description' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("content_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'content_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.content_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'content_type' is required. Either set @Required to field 'content_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("content_for")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content_for' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content_for") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'content_for' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.content_forIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'content_for' is required. Either set @Required to field 'content_for' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("content_status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content_status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content_status") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'content_status' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.content_statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'content_status' is required. Either set @Required to field 'content_status' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("demo_version")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'demo_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("demo_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'demo_version' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.demo_versionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'demo_version' is required. Either set @Required to field 'demo_version' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("license_version")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'license_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("license_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'license_version' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.license_versionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'license_version' is required. Either set @Required to field 'license_version' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("publishdate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'publishdate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publishdate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'publishdate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.publishdateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'publishdate' is required. Either set @Required to field 'publishdate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("enddate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'enddate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("enddate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'enddate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.enddateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'enddate' is required. Either set @Required to field 'enddate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // Returned only when every check has passed. Proxies for this class are constructed with
        // this info.
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list itself, not a copy.
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null av_id, the existing row is found by primary key and wrapped
     * in a proxy. Otherwise, or when no row matches, a new object is created. Then only the keys
     * present in the JSON are written, so a partial JSON object changes just those columns and
     * leaves the rest as they were.
     */
    @SuppressWarnings("cast")
    public static AVRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        AVRealmModel obj = null;
        if (update) {
            Table table = realm.getTable(AVRealmModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true both for a missing key and for an explicit JSON null, so
            // either case skips the lookup and leads to creation.
            if (!json.isNull("av_id")) {
                // getLong throws JSONException when the value cannot be read as a number, and that
                // exception propagates out of this method.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("av_id"));
                if (rowIndex != Table.NO_MATCH) {
                    // The proxy is pointed directly at the matched row, so the writes below change
                    // that stored row in place.
                    obj = new AVRealmModelRealmProxy(realm.schema.getColumnInfo(AVRealmModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // Picks the creation call: an explicit null key passes null as the key, a present
            // value passes its int, and a missing key uses the keyless createObject.
            if (json.has("av_id")) {
                if (json.isNull("av_id")) {
                    obj = (AVRealmModel) realm.createObject(AVRealmModel.class, null);
                } else {
                    obj = (AVRealmModel) realm.createObject(AVRealmModel.class, json.getInt("av_id"));
                }
            } else {
                obj = (AVRealmModel) realm.createObject(AVRealmModel.class);
            }
        }
        // Runs after the object is obtained. An explicit null av_id throws
        // IllegalArgumentException; a value is written again to the row, whether that row was
        // found or just created.
        if (json.has("av_id")) {
            if (json.isNull("av_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field av_id to null.");
            } else {
                obj.setAv_id((int) json.getInt("av_id"));
            }
        }
        if (json.has("heading_name")) {
            // An explicit JSON null clears the column. A key that is absent skips this block, so
            // the stored value stays.
            if (json.isNull("heading_name")) {
                obj.setHeading_name(null);
            } else {
                obj.setHeading_name((String) json.getString("heading_name"));
            }
        }
        if (json.has("heading_description")) {
            if (json.isNull("heading_description")) {
                obj.setHeading_description(null);
            } else {
                obj.setHeading_description((String) json.getString("heading_description"));
            }
        }
        if (json.has("content_type")) {
            if (json.isNull("content_type")) {
                obj.setContent_type(null);
            } else {
                obj.setContent_type((String) json.getString("content_type"));
            }
        }
        if (json.has("content_for")) {
            if (json.isNull("content_for")) {
                obj.setContent_for(null);
            } else {
                obj.setContent_for((String) json.getString("content_for"));
            }
        }
        if (json.has("content_status")) {
            if (json.isNull("content_status")) {
                obj.setContent_status(null);
            } else {
                obj.setContent_status((String) json.getString("content_status"));
            }
        }
        if (json.has("demo_version")) {
            if (json.isNull("demo_version")) {
                obj.setDemo_version(null);
            } else {
                obj.setDemo_version((String) json.getString("demo_version"));
            }
        }
        if (json.has("license_version")) {
            if (json.isNull("license_version")) {
                obj.setLicense_version(null);
            } else {
                obj.setLicense_version((String) json.getString("license_version"));
            }
        }
        if (json.has("saudiovideopath")) {
            if (json.isNull("saudiovideopath")) {
                obj.setSaudiovideopath(null);
            } else {
                obj.setSaudiovideopath((String) json.getString("saudiovideopath"));
            }
        }
        if (json.has("publishdate")) {
            if (json.isNull("publishdate")) {
                obj.setPublishdate(null);
            } else {
                obj.setPublishdate((String) json.getString("publishdate"));
            }
        }
        if (json.has("enddate")) {
            if (json.isNull("enddate")) {
                obj.setEnddate(null);
            } else {
                obj.setEnddate((String) json.getString("enddate"));
            }
        }
        if (json.has("edate")) {
            if (json.isNull("edate")) {
                obj.setEdate(null);
            } else {
                obj.setEdate((String) json.getString("edate"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object and never looks up an existing row. It then walks the JSON
     * object's name/value pairs in stream order and applies each known name to its column. If a
     * name appears twice, the later value is the one left in the column.
     */
    @SuppressWarnings("cast")
    public static AVRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any value is read, so av_id is set only if its name appears
        // in the stream.
        AVRealmModel obj = realm.createObject(AVRealmModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("av_id")) {
                // Null is checked by peeking first, because a null token cannot be read as an int
                // or a string. The null is then consumed with skipValue.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null value is consumed before the throw, but the object created above
                    // already exists when the exception leaves this method.
                    throw new IllegalArgumentException("Trying to set non-nullable field av_id to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException for a value that is not an
                    // int, such as 1.5.
                    obj.setAv_id((int) reader.nextInt());
                }
            } else if (name.equals("heading_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null was already consumed by skipValue, so the reader moves on to the
                    // next name. Every string field below handles null the same way.
                    obj.setHeading_name(null);
                } else {
                    obj.setHeading_name((String) reader.nextString());
                }
            } else if (name.equals("heading_description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHeading_description(null);
                } else {
                    obj.setHeading_description((String) reader.nextString());
                }
            } else if (name.equals("content_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setContent_type(null);
                } else {
                    obj.setContent_type((String) reader.nextString());
                }
            } else if (name.equals("content_for")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setContent_for(null);
                } else {
                    obj.setContent_for((String) reader.nextString());
                }
            } else if (name.equals("content_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setContent_status(null);
                } else {
                    obj.setContent_status((String) reader.nextString());
                }
            } else if (name.equals("demo_version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDemo_version(null);
                } else {
                    obj.setDemo_version((String) reader.nextString());
                }
            } else if (name.equals("license_version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLicense_version(null);
                } else {
                    obj.setLicense_version((String) reader.nextString());
                }
            } else if (name.equals("saudiovideopath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSaudiovideopath(null);
                } else {
                    obj.setSaudiovideopath((String) reader.nextString());
                }
            } else if (name.equals("publishdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPublishdate(null);
                } else {
                    obj.setPublishdate((String) reader.nextString());
                }
            } else if (name.equals("enddate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEnddate(null);
                } else {
                    obj.setEnddate((String) reader.nextString());
                }
            } else if (name.equals("edate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEdate(null);
                } else {
                    obj.setEdate((String) reader.nextString());
                }
            } else {
                // An unknown name has its whole value discarded, including any nested object or
                // array, so the reader stays in step for the next name.
                reader.skipValue();
            }
        }
        // The loop ends only when hasNext is false, so the closing brace is the next token that
        // endObject expects.
        reader.endObject();
        return obj;
    }

    /**
     * If the object already belongs to a Realm at the same path, it is returned unchanged.
     * Otherwise, with update true, av_id is looked up: a match wraps that row and overwrites its
     * other fields through update. A miss, or update false, goes to copy, which inserts a new row.
     */
    public static AVRealmModel copyOrUpdate(Realm realm, AVRealmModel object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Paths are compared rather than instances, so an object from another Realm instance
        // opened on the same file also counts as already stored.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        AVRealmModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AVRealmModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Reads the key from the source object. For example, av_id 42 finds the row whose
            // primary key is 42, and NO_MATCH turns the call into a plain copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getAv_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                realmObject = new AVRealmModelRealmProxy(realm.schema.getColumnInfo(AVRealmModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is cached against the wrapping proxy before its fields are
                // written, so callers sharing the cache map that source to this row.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates the row with its primary key already set to the source's av_id, records the pair in
     * the cache, then copies all twelve fields across.
     */
    public static AVRealmModel copy(Realm realm, AVRealmModel newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        AVRealmModel realmObject = realm.createObject(AVRealmModel.class, newObject.getAv_id());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the same key value that createObject already received, so the stored key does not
        // change.
        realmObject.setAv_id(newObject.getAv_id());
        realmObject.setHeading_name(newObject.getHeading_name());
        realmObject.setHeading_description(newObject.getHeading_description());
        realmObject.setContent_type(newObject.getContent_type());
        realmObject.setContent_for(newObject.getContent_for());
        realmObject.setContent_status(newObject.getContent_status());
        realmObject.setDemo_version(newObject.getDemo_version());
        realmObject.setLicense_version(newObject.getLicense_version());
        realmObject.setSaudiovideopath(newObject.getSaudiovideopath());
        realmObject.setPublishdate(newObject.getPublishdate());
        realmObject.setEnddate(newObject.getEnddate());
        realmObject.setEdate(newObject.getEdate());
        return realmObject;
    }

    /**
     * Returns null for a null input or once currentDepth passes maxDepth. The cache is keyed by
     * the stored object. An entry first seen at a depth no greater than the current one is
     * returned as is. One first seen deeper is reused, its minDepth is lowered and its fields are
     * filled again. For example, an object cached at depth 2 and then met at depth 1 gets minDepth
     * 1 and is refilled.
     */
    public static AVRealmModel createDetachedCopy(AVRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        AVRealmModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AVRealmModel)cachedObject.object;
            } else {
                standaloneObject = (AVRealmModel)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Builds a plain AVRealmModel rather than a proxy. Its setters write its own fields
            // instead of a row, and it is cached with the depth at which it was first met.
            standaloneObject = new AVRealmModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setAv_id(realmObject.getAv_id());
        standaloneObject.setHeading_name(realmObject.getHeading_name());
        standaloneObject.setHeading_description(realmObject.getHeading_description());
        standaloneObject.setContent_type(realmObject.getContent_type());
        standaloneObject.setContent_for(realmObject.getContent_for());
        standaloneObject.setContent_status(realmObject.getContent_status());
        standaloneObject.setDemo_version(realmObject.getDemo_version());
        standaloneObject.setLicense_version(realmObject.getLicense_version());
        standaloneObject.setSaudiovideopath(realmObject.getSaudiovideopath());
        standaloneObject.setPublishdate(realmObject.getPublishdate());
        standaloneObject.setEnddate(realmObject.getEnddate());
        standaloneObject.setEdate(realmObject.getEdate());
        return standaloneObject;
    }

    /**
     * Copies every field except av_id. av_id is the key that located realmObject, so it already
     * equals the source's value.
     */
    static AVRealmModel update(Realm realm, AVRealmModel realmObject, AVRealmModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setHeading_name(newObject.getHeading_name());
        realmObject.setHeading_description(newObject.getHeading_description());
        realmObject.setContent_type(newObject.getContent_type());
        realmObject.setContent_for(newObject.getContent_for());
        realmObject.setContent_status(newObject.getContent_status());
        realmObject.setDemo_version(newObject.getDemo_version());
        realmObject.setLicense_version(newObject.getLicense_version());
        realmObject.setSaudiovideopath(newObject.getSaudiovideopath());
        realmObject.setPublishdate(newObject.getPublishdate());
        realmObject.setEnddate(newObject.getEnddate());
        realmObject.setEdate(newObject.getEdate());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is never read; the fixed text is returned instead of calling any
        // getter.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as "AVRealmModel = [{av_id:3},{heading_name:null},...]". Each field
        // appears as {name:value}, separated by commas, and null strings print as null.
        StringBuilder stringBuilder = new StringBuilder("AVRealmModel = [");
        stringBuilder.append("{av_id:");
        // av_id is a primitive int, so it always prints as a number and needs no null check.
        stringBuilder.append(getAv_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heading_name:");
        stringBuilder.append(getHeading_name() != null ? getHeading_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heading_description:");
        stringBuilder.append(getHeading_description() != null ? getHeading_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content_type:");
        stringBuilder.append(getContent_type() != null ? getContent_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content_for:");
        stringBuilder.append(getContent_for() != null ? getContent_for() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content_status:");
        stringBuilder.append(getContent_status() != null ? getContent_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{demo_version:");
        stringBuilder.append(getDemo_version() != null ? getDemo_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{license_version:");
        stringBuilder.append(getLicense_version() != null ? getLicense_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saudiovideopath:");
        stringBuilder.append(getSaudiovideopath() != null ? getSaudiovideopath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publishdate:");
        stringBuilder.append(getPublishdate() != null ? getPublishdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enddate:");
        stringBuilder.append(getEnddate() != null ? getEnddate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{edate:");
        stringBuilder.append(getEdate() != null ? getEdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built from the same three values that equals compares: Realm path, table
        // name and row index. Two proxies on the same row therefore hash alike, whatever their
        // field values.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Combines the three values with the usual 17/31 scheme. A null path or table name adds 0
        // instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high and low halves. For example,
        // row 5 contributes 5, and row 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain AVRealmModel never equals a proxy, even when all
        // fields match.
        if (o == null || getClass() != o.getClass()) return false;

        AVRealmModelRealmProxy aVRealmModel = (AVRealmModelRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aVRealmModel.realm.getPath();
        // A null-tolerant comparison: two null paths count as equal, while a null and a non-null
        // path do not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aVRealmModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Only reached when both path and table name match, so the row index alone decides the
        // result.
        if (row.getIndex() != aVRealmModel.row.getIndex()) return false;

        return true;
    }

    public static String getTableName() {
        // The same table name that initTable and validateTable use.
        return "class_AVRealmModel";
    }

}

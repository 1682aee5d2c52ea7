/*
 * Maps the RealmImageViewModel model onto one row of a Realm table, so that each getter and setter
 * reads or writes a single column of the bound row through column indices held in a
 * RealmImageViewModelColumnInfo. The static methods cover the table's life cycle. initTable
 * creates the fourteen-column table when it is absent, and validateTable checks an existing
 * table's names, types and nullability and returns the column indices that a proxy is constructed
 * with. Rows are filled by createOrUpdateUsingJsonObject, createUsingJsonStream or copy, each of
 * which asks the realm for a new object and writes through the setters, while createDetachedCopy
 * copies a row back out into a plain RealmImageViewModel. Identity in equals and hashCode is the
 * realm path, table name and row index, never the field contents.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaridor.model.RealmImageViewModel;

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
 * The realm and row fields used throughout are not declared here, so they come from the inherited
 * model class. Every accessor calls realm.checkIfValid before touching row, so an object whose
 * realm is no longer usable fails at that check instead of at the row.
 */
public class RealmImageViewModelRealmProxy extends RealmImageViewModel implements RealmObjectProxy {

    /**
     * Holds the resolved position of each of the fourteen columns in one table. Indices are looked
     * up by column name, so the accessors keep working even if the stored column order differs
     * from the declaration order below.
     */
    static final class RealmImageViewModelColumnInfo extends ColumnInfo {

        /**
         * One index per column, each assigned exactly once in the constructor; the accessors pass
         * these to row instead of column names.
         */
        public final long heading_nameIndex;
        public final long idIndex;
        public final long saudiovideopathIndex;
        public final long heading_descriptionIndex;
        public final long content_statusIndex;
        public final long demo_versionIndex;
        public final long license_versionIndex;
        public final long article_sourceIndex;
        public final long article_dateIndex;
        public final long languageIndex;
        public final long colorIndex;
        public final long publishdateIndex;
        public final long enddateIndex;
        public final long edateIndex;

        /**
         * Each index is resolved through getValidColumnIndex with the file path, table and class
         * name, and the same value is both stored in its field and recorded in a name-keyed map.
         * The map's initial capacity of 14 equals the column count.
         */
        RealmImageViewModelColumnInfo(String path, Table table) {
            HashMap<String, Long> indicesMap = new HashMap<String, Long>(14);
            indicesMap.put("heading_name", this.heading_nameIndex = getValidColumnIndex(path, table, "RealmImageViewModel", "heading_name"));
            indicesMap.put("id", this.idIndex = getValidColumnIndex(path, table, "RealmImageViewModel", "id"));
            indicesMap.put("saudiovideopath", this.saudiovideopathIndex = getValidColumnIndex(path, table, "RealmImageViewModel", "saudiovideopath"));
            indicesMap.put("heading_description", this.heading_descriptionIndex = getValidColumnIndex(path, table, "RealmImageViewModel", "heading_description"));
            indicesMap.put("content_status", this.content_statusIndex = getValidColumnIndex(path, table, "RealmImageViewModel", "content_status"));
            indicesMap.put("demo_version", this.demo_versionIndex = getValidColumnIndex(path, table, "RealmImageViewModel", "demo_version"));
            indicesMap.put("license_version", this.license_versionIndex = getValidColumnIndex(path, table, "RealmImageViewModel", "license_version"));
            indicesMap.put("article_source", this.article_sourceIndex = getValidColumnIndex(path, table, "RealmImageViewModel", "article_source"));
            indicesMap.put("article_date", this.article_dateIndex = getValidColumnIndex(path, table, "RealmImageViewModel", "article_date"));
            indicesMap.put("language", this.languageIndex = getValidColumnIndex(path, table, "RealmImageViewModel", "language"));
            indicesMap.put("color", this.colorIndex = getValidColumnIndex(path, table, "RealmImageViewModel", "color"));
            indicesMap.put("publishdate", this.publishdateIndex = getValidColumnIndex(path, table, "RealmImageViewModel", "publishdate"));
            indicesMap.put("enddate", this.enddateIndex = getValidColumnIndex(path, table, "RealmImageViewModel", "enddate"));
            indicesMap.put("edate", this.edateIndex = getValidColumnIndex(path, table, "RealmImageViewModel", "edate"));

            // Hands the field-name-to-index map to the ColumnInfo base class, so lookups by name
            // see the same numbers as the typed fields.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared by every accessor of this proxy, and fixed for its whole lifetime by the constructor.
     */
    private final RealmImageViewModelColumnInfo columnInfo;

    /**
     * The names appear in the same order that initTable adds the columns. The list is wrapped as
     * unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("heading_name");
        fieldNames.add("id");
        fieldNames.add("saudiovideopath");
        fieldNames.add("heading_description");
        fieldNames.add("content_status");
        fieldNames.add("demo_version");
        fieldNames.add("license_version");
        fieldNames.add("article_source");
        fieldNames.add("article_date");
        fieldNames.add("language");
        fieldNames.add("color");
        fieldNames.add("publishdate");
        fieldNames.add("enddate");
        fieldNames.add("edate");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects the object returned by validateTable for this table. Passing any other ColumnInfo
     * subclass fails here with a ClassCastException instead of later inside an accessor.
     */
    RealmImageViewModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmImageViewModelColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getHeading_name() {
        // Validity is checked before the row read, so a closed or invalid realm throws rather than
        // returning data from a stale row.
        realm.checkIfValid();
        // The column is created nullable, so this can return null; the cast to String has no
        // effect at run time.
        return (java.lang.String) row.getString(columnInfo.heading_nameIndex);
    }

    @Override
    public void setHeading_name(String value) {
        realm.checkIfValid();
        // A null argument clears the cell with setNull, because setString is only reached with a
        // non-null value; the column accepts this because initTable makes it nullable.
        if (value == null) {
            row.setNull(columnInfo.heading_nameIndex);
            return;
        }
        row.setString(columnInfo.heading_nameIndex, (String) value);
    }

    /**
     * The column stores a long.
     */
    @Override
    @SuppressWarnings("cast")
    public int getId() {
        realm.checkIfValid();
        // Narrowing to int keeps only the low 32 bits. For example, a stored 4294967301 (2^32 + 5)
        // reads back as 5, but every value written through setId fits in an int.
        return (int) row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // Widening an int to long is lossless, so a value written here reads back unchanged
        // through getId.
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getSaudiovideopath() {
        // Same pattern as getHeading_name: check validity, then read the nullable string column by
        // its cached index.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.saudiovideopathIndex);
    }

    @Override
    public void setSaudiovideopath(String value) {
        realm.checkIfValid();
        // Null goes to setNull and any other value to setString, which keeps the column's nullable
        // contract that validateTable enforces.
        if (value == null) {
            row.setNull(columnInfo.saudiovideopathIndex);
            return;
        }
        row.setString(columnInfo.saudiovideopathIndex, (String) value);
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
        // As in the other string setters, null clears the cell instead of storing an empty string.
        if (value == null) {
            row.setNull(columnInfo.heading_descriptionIndex);
            return;
        }
        row.setString(columnInfo.heading_descriptionIndex, (String) value);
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
        // Null clears the cell; a non-null value replaces whatever the row held.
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
        // Null clears the cell; a non-null value replaces whatever the row held.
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
        // Null clears the cell; a non-null value replaces whatever the row held.
        if (value == null) {
            row.setNull(columnInfo.license_versionIndex);
            return;
        }
        row.setString(columnInfo.license_versionIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getArticle_source() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.article_sourceIndex);
    }

    @Override
    public void setArticle_source(String value) {
        realm.checkIfValid();
        // Null clears the cell; a non-null value replaces whatever the row held.
        if (value == null) {
            row.setNull(columnInfo.article_sourceIndex);
            return;
        }
        row.setString(columnInfo.article_sourceIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getArticle_date() {
        // The value is stored as a plain string; nothing here parses or checks it as a date.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.article_dateIndex);
    }

    @Override
    public void setArticle_date(String value) {
        realm.checkIfValid();
        // Null clears the cell; a non-null value is written verbatim with no format check.
        if (value == null) {
            row.setNull(columnInfo.article_dateIndex);
            return;
        }
        row.setString(columnInfo.article_dateIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getLanguage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.languageIndex);
    }

    @Override
    public void setLanguage(String value) {
        realm.checkIfValid();
        // Null clears the cell; a non-null value replaces whatever the row held.
        if (value == null) {
            row.setNull(columnInfo.languageIndex);
            return;
        }
        row.setString(columnInfo.languageIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getColor() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.colorIndex);
    }

    @Override
    public void setColor(String value) {
        realm.checkIfValid();
        // Null clears the cell; the string is stored exactly as given.
        if (value == null) {
            row.setNull(columnInfo.colorIndex);
            return;
        }
        row.setString(columnInfo.colorIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getPublishdate() {
        realm.checkIfValid();
        // Returned verbatim from the string column; null when the cell was cleared or never set.
        return (java.lang.String) row.getString(columnInfo.publishdateIndex);
    }

    @Override
    public void setPublishdate(String value) {
        realm.checkIfValid();
        // Null clears the cell; the string is stored exactly as given, with no parsing.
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
        // Null clears the cell; the string is stored exactly as given, with no parsing.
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
        // Null clears the cell; the string is stored exactly as given, with no parsing.
        if (value == null) {
            row.setNull(columnInfo.edateIndex);
            return;
        }
        row.setString(columnInfo.edateIndex, (String) value);
    }

    /**
     * Creates and shapes the table only when it does not exist yet. An existing table is returned
     * as found, without checking its columns, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmImageViewModel")) {
            // At this point the table is missing, and the returned table is the new, empty one
            // that the columns are added to.
            Table table = transaction.getTable("class_RealmImageViewModel");
            // Columns are added in the same order as FIELD_NAMES. The third argument marks
            // nullability: true for every string column, false for id, and validateTable later
            // requires exactly this combination.
            table.addColumn(RealmFieldType.STRING, "heading_name", true);
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "saudiovideopath", true);
            table.addColumn(RealmFieldType.STRING, "heading_description", true);
            table.addColumn(RealmFieldType.STRING, "content_status", true);
            table.addColumn(RealmFieldType.STRING, "demo_version", true);
            table.addColumn(RealmFieldType.STRING, "license_version", true);
            table.addColumn(RealmFieldType.STRING, "article_source", true);
            table.addColumn(RealmFieldType.STRING, "article_date", true);
            table.addColumn(RealmFieldType.STRING, "language", true);
            table.addColumn(RealmFieldType.STRING, "color", true);
            table.addColumn(RealmFieldType.STRING, "publishdate", true);
            table.addColumn(RealmFieldType.STRING, "enddate", true);
            table.addColumn(RealmFieldType.STRING, "edate", true);
            table.setPrimaryKey("");
            return table;
        }
        // Returns the existing table untouched, even if its shape no longer matches the model.
        return transaction.getTable("class_RealmImageViewModel");
    }

    /**
     * Checks run from coarse to fine: the table must exist, the column count must be exactly 14,
     * then for each field in declaration order the name must exist, the type must match and the
     * nullability must match. The first failure throws a RealmMigrationNeededException carrying
     * the file path. For example, a table with a fifteenth column fails at the count check before
     * any name is examined.
     */
    public static RealmImageViewModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmImageViewModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmImageViewModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmImageViewModel");
        if (table.getColumnCount() != 14) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 14 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading only indices 0 to 13 is correct because the count check above has already
        // guaranteed exactly 14 columns.
        for (long i = 0; i < 14; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need each column's
        // index, which only this object provides.
        final RealmImageViewModelColumnInfo columnInfo = new RealmImageViewModelColumnInfo(transaction.getPath(), table);

        // Each block from here to the end follows one pattern per field: presence in the
        // name-to-type map, then type, then nullability.
        if (!columnTypes.containsKey("heading_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'heading_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("heading_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'heading_name' in existing Realm file.");
        }
        // String columns must be nullable, so a string column created as non-nullable fails here.
        if (!table.isColumnNullable(columnInfo.heading_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'heading_name' is required. Either set @Required to field 'heading_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // The id check is the reverse of the string checks: id is read into a primitive int, so a
        // nullable id column is rejected.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("saudiovideopath")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'saudiovideopath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("saudiovideopath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'saudiovideopath' in existing Realm file.");
        }
        // Nullability must match the true flag that initTable uses for string columns.
        if (!table.isColumnNullable(columnInfo.saudiovideopathIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'saudiovideopath' is required. Either set @Required to field 'saudiovideopath' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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

        if (!columnTypes.containsKey("article_source")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'article_source' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("article_source") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'article_source' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.article_sourceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'article_source' is required. Either set @Required to field 'article_source' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("article_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'article_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("article_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'article_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.article_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'article_date' is required. Either set @Required to field 'article_date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // Same presence, type and nullability triple as the fields above.
        if (!columnTypes.containsKey("language")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'language' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("language") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'language' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.languageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'language' is required. Either set @Required to field 'language' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("color")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'color' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("color") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'color' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.colorIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'color' is required. Either set @Required to field 'color' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // This is the last nullability check; reaching the return means all fourteen fields
        // matched name, type and nullability.
        if (!table.isColumnNullable(columnInfo.edateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'edate' is required. Either set @Required to field 'edate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // The returned indices are what the proxy constructor expects, so a proxy should only be
        // built after this validation has passed.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list rather than a copy, so every caller gets the same
     * instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always starts by asking the realm for a new row object, then copies only the keys that are
     * present in the JSON. An absent key leaves that column at whatever value the new row starts
     * with. A JSON null clears a string field but is rejected for id.
     */
    @SuppressWarnings("cast")
    public static RealmImageViewModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmImageViewModel obj = realm.createObject(RealmImageViewModel.class);
        if (json.has("heading_name")) {
            if (json.isNull("heading_name")) {
                obj.setHeading_name(null);
            } else {
                // JSONObject.getString also accepts non-string values and returns their text form,
                // so a JSON number such as 5 is stored as the string "5".
                obj.setHeading_name((String) json.getString("heading_name"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                // By the time this is thrown, the row object from the first line has already been
                // created, and any string fields processed above it have already been written.
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number, which
                // leaves the row partly filled in the same way as the null case.
                obj.setId((int) json.getInt("id"));
            }
        }
        if (json.has("saudiovideopath")) {
            if (json.isNull("saudiovideopath")) {
                obj.setSaudiovideopath(null);
            } else {
                obj.setSaudiovideopath((String) json.getString("saudiovideopath"));
            }
        }
        if (json.has("heading_description")) {
            if (json.isNull("heading_description")) {
                obj.setHeading_description(null);
            } else {
                obj.setHeading_description((String) json.getString("heading_description"));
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
        if (json.has("article_source")) {
            if (json.isNull("article_source")) {
                obj.setArticle_source(null);
            } else {
                obj.setArticle_source((String) json.getString("article_source"));
            }
        }
        if (json.has("article_date")) {
            if (json.isNull("article_date")) {
                obj.setArticle_date(null);
            } else {
                obj.setArticle_date((String) json.getString("article_date"));
            }
        }
        if (json.has("language")) {
            if (json.isNull("language")) {
                obj.setLanguage(null);
            } else {
                obj.setLanguage((String) json.getString("language"));
            }
        }
        if (json.has("color")) {
            if (json.isNull("color")) {
                obj.setColor(null);
            } else {
                obj.setColor((String) json.getString("color"));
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
        // Returns the object from realm.createObject, which is the realm's managed instance rather
        // than a standalone model.
        return obj;
    }

    /**
     * Reads exactly one JSON object from the stream, with keys in any order. A repeated key is
     * written again, so the last occurrence wins, and an unknown key is consumed with skipValue so
     * that the next nextName call lands on a name.
     */
    @SuppressWarnings("cast")
    public static RealmImageViewModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmImageViewModel obj = realm.createObject(RealmImageViewModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("heading_name")) {
                // A null token has to be consumed before moving on; without skipValue the
                // following nextName would find a value instead of a name and throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHeading_name(null);
                } else {
                    // JsonReader.nextString also accepts a number token and returns its text, so
                    // numeric JSON values are stored as strings.
                    obj.setHeading_name((String) reader.nextString());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null has already been consumed, so the reader sits inside the object
                    // when this exception leaves it, and the row already exists with the fields
                    // read so far.
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // nextInt throws NumberFormatException for a number that is not an exact int,
                    // such as 1.5.
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("saudiovideopath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSaudiovideopath(null);
                } else {
                    obj.setSaudiovideopath((String) reader.nextString());
                }
            } else if (name.equals("heading_description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHeading_description(null);
                } else {
                    obj.setHeading_description((String) reader.nextString());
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
            } else if (name.equals("article_source")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setArticle_source(null);
                } else {
                    obj.setArticle_source((String) reader.nextString());
                }
            } else if (name.equals("article_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setArticle_date(null);
                } else {
                    obj.setArticle_date((String) reader.nextString());
                }
            } else if (name.equals("language")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLanguage(null);
                } else {
                    obj.setLanguage((String) reader.nextString());
                }
            } else if (name.equals("color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setColor(null);
                } else {
                    obj.setColor((String) reader.nextString());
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
                // Skips the whole value, including nested objects or arrays, so the loop stays
                // aligned with the name/value pairs.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned just after this object for the
        // caller.
        reader.endObject();
        return obj;
    }

    /**
     * An object already owned by a realm with the same file path is returned as is, with no new
     * row. An object with no realm, or one from a different file, goes through copy, which always
     * creates a new row.
     */
    public static RealmImageViewModel copyOrUpdate(Realm realm, RealmImageViewModel object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The realm read here is the source object's own field, and it is null for an object that
        // is not in any realm.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always creates a fresh row and fills it through the source's getters, so the source can be a
     * plain model or a proxy from another realm. Because every field is a scalar or a string, the
     * cache is only written to here and never consulted.
     */
    public static RealmImageViewModel copy(Realm realm, RealmImageViewModel newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        RealmImageViewModel realmObject = realm.createObject(RealmImageViewModel.class);
        // The source is registered as mapping to the new row before any field is copied. The cast
        // relies on realm.createObject returning a proxy instance.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Each pair reads from the source and writes through this proxy's setters, so null strings
        // become cleared cells and id is stored as a long.
        realmObject.setHeading_name(newObject.getHeading_name());
        realmObject.setId(newObject.getId());
        realmObject.setSaudiovideopath(newObject.getSaudiovideopath());
        realmObject.setHeading_description(newObject.getHeading_description());
        realmObject.setContent_status(newObject.getContent_status());
        realmObject.setDemo_version(newObject.getDemo_version());
        realmObject.setLicense_version(newObject.getLicense_version());
        realmObject.setArticle_source(newObject.getArticle_source());
        realmObject.setArticle_date(newObject.getArticle_date());
        realmObject.setLanguage(newObject.getLanguage());
        realmObject.setColor(newObject.getColor());
        realmObject.setPublishdate(newObject.getPublishdate());
        realmObject.setEnddate(newObject.getEnddate());
        realmObject.setEdate(newObject.getEdate());
        return realmObject;
    }

    /**
     * Produces a standalone RealmImageViewModel holding the row's current values. The cache, keyed
     * by the managed object, makes repeated visits return one shared copy. A depth above maxDepth,
     * or a null object, yields null: with maxDepth 0, a call at depth 0 copies, while a call at
     * depth 1 returns null.
     */
    public static RealmImageViewModel createDetachedCopy(RealmImageViewModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        RealmImageViewModel standaloneObject;
        if (cachedObject != null) {
            // An existing copy made at the same or a shallower depth is reused as is
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmImageViewModel) cachedObject.object;
            }
            // Reached when the object was first copied deeper than now, for example cached at
            // depth 2 and now visited at depth 1. The same instance is kept, its recorded depth
            // drops to 1, and its fields are rewritten below, so a later visit at depth 3 takes
            // the early return.
            standaloneObject = (RealmImageViewModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new RealmImageViewModel();
            // The cache entry is added before the fields are filled, so any lookup of this object
            // during the copy finds the same instance.
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Values are read from the managed row through its getters at this moment; later changes
        // to the row do not reach the standalone copy.
        standaloneObject.setHeading_name(realmObject.getHeading_name());
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setSaudiovideopath(realmObject.getSaudiovideopath());
        standaloneObject.setHeading_description(realmObject.getHeading_description());
        standaloneObject.setContent_status(realmObject.getContent_status());
        standaloneObject.setDemo_version(realmObject.getDemo_version());
        standaloneObject.setLicense_version(realmObject.getLicense_version());
        standaloneObject.setArticle_source(realmObject.getArticle_source());
        standaloneObject.setArticle_date(realmObject.getArticle_date());
        standaloneObject.setLanguage(realmObject.getLanguage());
        standaloneObject.setColor(realmObject.getColor());
        standaloneObject.setPublishdate(realmObject.getPublishdate());
        standaloneObject.setEnddate(realmObject.getEnddate());
        standaloneObject.setEdate(realmObject.getEdate());
        return standaloneObject;
    }

    /**
     * Gives one bracketed list of {name:value} pairs in declaration order, for example
     * RealmImageViewModel = [{heading_name:x},{id:3},...].
     */
    @Override
    public String toString() {
        // This check must come first, because every getter below calls checkIfValid and would
        // throw on an invalid object.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmImageViewModel = [");
        stringBuilder.append("{heading_name:");
        // A null field prints as the text null, so it cannot be told apart from a stored string
        // "null".
        stringBuilder.append(getHeading_name() != null ? getHeading_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        // id is a primitive int and never null, so it is appended directly without the null check.
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saudiovideopath:");
        stringBuilder.append(getSaudiovideopath() != null ? getSaudiovideopath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heading_description:");
        stringBuilder.append(getHeading_description() != null ? getHeading_description() : "null");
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
        stringBuilder.append("{article_source:");
        stringBuilder.append(getArticle_source() != null ? getArticle_source() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{article_date:");
        stringBuilder.append(getArticle_date() != null ? getArticle_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(getLanguage() != null ? getLanguage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(getColor() != null ? getColor() : "null");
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

    /**
     * Combines the realm path, table name and row index with the usual 17 and 31 multipliers,
     * consistent with equals. Two proxies over the same row therefore hash alike whatever their
     * field values.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high and low halves; for any index
        // below 2^32, such as 5, the result is the index itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the exact same class and point at the same row,
     * meaning the same realm path, table name and row index. Field values are never compared, and
     * a plain RealmImageViewModel never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof keeps the relation symmetric, since a
        // plain model object can never pass this check.
        if (o == null || getClass() != o.getClass()) return false;

        RealmImageViewModelRealmProxy aRealmImageViewModel = (RealmImageViewModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmImageViewModel.realm.getPath();
        // The path comparison also treats two null paths as equal, matching the null handling in
        // hashCode.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmImageViewModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, once both proxies are known to share a realm file and
        // table.
        if (row.getIndex() != aRealmImageViewModel.row.getIndex()) return false;

        return true;
    }

    /**
     * The same literal is used in initTable and validateTable, so the table name must be changed
     * in all three places together.
     */
    public static String getTableName() {
        return "class_RealmImageViewModel";
    }
}

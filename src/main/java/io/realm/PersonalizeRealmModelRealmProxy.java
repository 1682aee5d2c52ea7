/*
 * Maps the PersonalizeRealmModel class onto a Realm table of 23 columns and lets objects of that
 * class be read and written through a table row. The static methods create or validate the table
 * schema, build objects from JSON, copy plain objects into a Realm, and make plain copies of
 * managed ones. A proxy instance is wired to the table through a column-index snapshot, and its
 * accessors check the Realm before each row access. The order in which the model's fields appear
 * is repeated in the column-index lookups, FIELD_NAMES, initTable, validateTable, every copy
 * routine and toString.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaridor.model.PersonalizeRealmModel;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of the model: each getter and setter is overridden to read or write the backing
 * row instead of Java fields. The realm and row members it uses come from the superclass and must
 * be set before any accessor runs; the JSON and copy helpers below set them right after
 * construction or get the object from createObject.
 */
public class PersonalizeRealmModelRealmProxy extends PersonalizeRealmModel
        implements RealmObjectProxy {

    /**
     * Column-index snapshot for this model's table, shared by every accessor and fixed for the
     * proxy's lifetime; accessors never look a column up by name.
     */
    private final PersonalizeRealmModelColumnInfo columnInfo;

    /**
     * Holds the numeric position of every model field in the table, resolved once per schema so
     * the accessors can use plain long indexes. Each index is final, so a schema change needs a
     * fresh instance rather than an edit.
     */
    static final class PersonalizeRealmModelColumnInfo extends ColumnInfo {

        /**
         * One index per persisted field, named after the field with an "Index" suffix; the
         * accessor for a field always reads its own index from here.
         */
        public final long content_idIndex;
        public final long parent_idIndex;
        public final long sub_menu_idIndex;
        public final long eventidIndex;
        public final long actionIndex;
        public final long heading_nameIndex;
        public final long heading_descriptionIndex;
        public final long content_typeIndex;
        public final long file_typeIndex;
        public final long content_statusIndex;
        public final long license_versionIndex;
        public final long article_sourceIndex;
        public final long article_dateIndex;
        public final long saudiovideopathIndex;
        public final long demo_versionIndex;
        public final long languageIndex;
        public final long colorIndex;
        public final long publishdateIndex;
        public final long enddateIndex;
        public final long edateIndex;
        public final long imgByteIndex;
        public final long imagePathIndex;
        public final long isSaveIndex;

        /**
         * Resolves each of the 23 column names against the given table through
         * getValidColumnIndex, which receives the Realm path and class name as well, then
         * registers the same name-to-index pairs with the base class.
         */
        PersonalizeRealmModelColumnInfo(String path, Table table) {
            // Sized for the 23 entries that are put into it below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(23);
            // Every field is resolved in the same pattern: look up the index, store it in the
            // final field, then record it in the map under the same name, so the field and the map
            // entry never differ.
            this.content_idIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "content_id");
            indicesMap.put("content_id", this.content_idIndex);
            this.parent_idIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "parent_id");
            indicesMap.put("parent_id", this.parent_idIndex);
            this.sub_menu_idIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "sub_menu_id");
            indicesMap.put("sub_menu_id", this.sub_menu_idIndex);
            this.eventidIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "eventid");
            indicesMap.put("eventid", this.eventidIndex);
            this.actionIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "action");
            indicesMap.put("action", this.actionIndex);
            this.heading_nameIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "heading_name");
            indicesMap.put("heading_name", this.heading_nameIndex);
            this.heading_descriptionIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "heading_description");
            indicesMap.put("heading_description", this.heading_descriptionIndex);
            this.content_typeIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "content_type");
            indicesMap.put("content_type", this.content_typeIndex);
            this.file_typeIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "file_type");
            indicesMap.put("file_type", this.file_typeIndex);
            this.content_statusIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "content_status");
            indicesMap.put("content_status", this.content_statusIndex);
            this.license_versionIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "license_version");
            indicesMap.put("license_version", this.license_versionIndex);
            this.article_sourceIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "article_source");
            indicesMap.put("article_source", this.article_sourceIndex);
            this.article_dateIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "article_date");
            indicesMap.put("article_date", this.article_dateIndex);
            this.saudiovideopathIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "saudiovideopath");
            indicesMap.put("saudiovideopath", this.saudiovideopathIndex);
            this.demo_versionIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "demo_version");
            indicesMap.put("demo_version", this.demo_versionIndex);
            this.languageIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "language");
            indicesMap.put("language", this.languageIndex);
            this.colorIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "color");
            indicesMap.put("color", this.colorIndex);
            this.publishdateIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "publishdate");
            indicesMap.put("publishdate", this.publishdateIndex);
            this.enddateIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "enddate");
            indicesMap.put("enddate", this.enddateIndex);
            this.edateIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "edate");
            indicesMap.put("edate", this.edateIndex);
            this.imgByteIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "imgByte");
            indicesMap.put("imgByte", this.imgByteIndex);
            this.imagePathIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "imagePath");
            indicesMap.put("imagePath", this.imagePathIndex);
            // isSave is the last of the 23 columns, which matches its last place in initTable and
            // FIELD_NAMES.
            this.isSaveIndex = getValidColumnIndex(path, table, "PersonalizeRealmModel", "isSave");
            indicesMap.put("isSave", this.isSaveIndex);

            // Hands the completed name-to-index map to the ColumnInfo base class; it must run
            // after all 23 lookups so no entry is missing.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Persisted field names in column order, built once when the class loads and exposed through
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled by hand in the same order as the columns added in initTable, so position n here
        // names column n of a freshly created table.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("content_id");
        fieldNames.add("parent_id");
        fieldNames.add("sub_menu_id");
        fieldNames.add("eventid");
        fieldNames.add("action");
        fieldNames.add("heading_name");
        fieldNames.add("heading_description");
        fieldNames.add("content_type");
        fieldNames.add("file_type");
        fieldNames.add("content_status");
        fieldNames.add("license_version");
        fieldNames.add("article_source");
        fieldNames.add("article_date");
        fieldNames.add("saudiovideopath");
        fieldNames.add("demo_version");
        fieldNames.add("language");
        fieldNames.add("color");
        fieldNames.add("publishdate");
        fieldNames.add("enddate");
        fieldNames.add("edate");
        fieldNames.add("imgByte");
        fieldNames.add("imagePath");
        fieldNames.add("isSave");
        // Wrapped read-only before publication, so callers of getFieldNames get an exception from
        // add or remove instead of changing the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Accepts the base ColumnInfo type and casts it, so passing column info that belongs to any
     * other model throws ClassCastException here rather than on a later field access.
     */
    PersonalizeRealmModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (PersonalizeRealmModelColumnInfo) columnInfo;
    }

    /**
     * Integer columns are stored as 64-bit longs; the cast keeps only the low 32 bits, so a stored
     * 4294967297 would read back as 1. Values written through the int setters always fit.
     */
    public int getContent_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.content_idIndex);
    }

    /**
     * The int is widened to long on write, so every int value, including negatives, round-trips
     * through the getter unchanged.
     */
    public void setContent_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.content_idIndex, value);
    }

    /**
     * Same read path as content_id: Realm check first, then a long read at the column resolved in
     * the column-info snapshot.
     */
    public int getParent_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.parent_idIndex);
    }

    /**
     * Column is non-nullable in initTable, which is why this setter takes a primitive and has no
     * null branch.
     */
    public void setParent_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.parent_idIndex, value);
    }

    /**
     * Reads the sub_menu_id column as long and narrows it to int.
     */
    public int getSub_menu_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.sub_menu_idIndex);
    }

    /**
     * Stores the int as a long in the sub_menu_id column of the current row.
     */
    public void setSub_menu_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.sub_menu_idIndex, value);
    }

    /**
     * Reads the eventid column; a row created without this field set holds the column default.
     */
    public int getEventid() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.eventidIndex);
    }

    /**
     * Writes eventid to the backing row; the change is made in the Realm, not on a Java field.
     */
    public void setEventid(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.eventidIndex, value);
    }

    /**
     * Narrowing read of the action column, in the same form as the other int getters.
     */
    public int getAction() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.actionIndex);
    }

    /**
     * Writes the action column; like every setter here it runs the Realm check before touching the
     * row.
     */
    public void setAction(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.actionIndex, value);
    }

    /**
     * String columns are nullable in this schema, so this may return null.
     */
    public String getHeading_name() {
        realm.checkIfValid();
        return row.getString(columnInfo.heading_nameIndex);
    }

    /**
     * String setters split on null: null clears the cell with setNull, any other value, including
     * an empty string, is stored as given.
     */
    public void setHeading_name(String value) {
        realm.checkIfValid();
        // The early return keeps setString from ever being called with null.
        if (value == null) {
            row.setNull(columnInfo.heading_nameIndex);
            return;
        }
        row.setString(columnInfo.heading_nameIndex, value);
    }

    /**
     * Returns the stored heading_description, or null when the cell was cleared.
     */
    public String getHeading_description() {
        realm.checkIfValid();
        return row.getString(columnInfo.heading_descriptionIndex);
    }

    /**
     * Same null-or-store split as setHeading_name, applied to the heading_description column.
     */
    public void setHeading_description(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.heading_descriptionIndex);
            return;
        }
        row.setString(columnInfo.heading_descriptionIndex, value);
    }

    /**
     * Returns content_type from the row; null is possible because the column was created nullable.
     */
    public String getContent_type() {
        realm.checkIfValid();
        return row.getString(columnInfo.content_typeIndex);
    }

    /**
     * A null argument clears the content_type cell rather than storing an empty string.
     */
    public void setContent_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.content_typeIndex);
            return;
        }
        row.setString(columnInfo.content_typeIndex, value);
    }

    /**
     * Reads file_type straight from the row with no conversion.
     */
    public String getFile_type() {
        realm.checkIfValid();
        return row.getString(columnInfo.file_typeIndex);
    }

    /**
     * Null clears file_type; any other string overwrites it.
     */
    public void setFile_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.file_typeIndex);
            return;
        }
        row.setString(columnInfo.file_typeIndex, value);
    }

    /**
     * Returns content_status, which JSON input may have set to null.
     */
    public String getContent_status() {
        realm.checkIfValid();
        return row.getString(columnInfo.content_statusIndex);
    }

    /**
     * Null-aware write of content_status, matching the nullable column checked in validateTable.
     */
    public void setContent_status(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.content_statusIndex);
            return;
        }
        row.setString(columnInfo.content_statusIndex, value);
    }

    /**
     * license_version is stored as a string, so the getter returns it as text with no parsing.
     */
    public String getLicense_version() {
        realm.checkIfValid();
        return row.getString(columnInfo.license_versionIndex);
    }

    /**
     * Clears license_version on null, otherwise stores the string as given.
     */
    public void setLicense_version(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.license_versionIndex);
            return;
        }
        row.setString(columnInfo.license_versionIndex, value);
    }

    /**
     * Reads article_source from the row.
     */
    public String getArticle_source() {
        realm.checkIfValid();
        return row.getString(columnInfo.article_sourceIndex);
    }

    /**
     * Writes or clears article_source depending on whether the argument is null.
     */
    public void setArticle_source(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.article_sourceIndex);
            return;
        }
        row.setString(columnInfo.article_sourceIndex, value);
    }

    /**
     * article_date is a plain string column; no date parsing or formatting happens here.
     */
    public String getArticle_date() {
        realm.checkIfValid();
        return row.getString(columnInfo.article_dateIndex);
    }

    /**
     * Stores the given article_date text unchanged; null clears the cell.
     */
    public void setArticle_date(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.article_dateIndex);
            return;
        }
        row.setString(columnInfo.article_dateIndex, value);
    }

    /**
     * Reads the saudiovideopath string column.
     */
    public String getSaudiovideopath() {
        realm.checkIfValid();
        return row.getString(columnInfo.saudiovideopathIndex);
    }

    /**
     * Null clears saudiovideopath; otherwise the string is stored as given.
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
     * Returns demo_version as stored text, or null.
     */
    public String getDemo_version() {
        realm.checkIfValid();
        return row.getString(columnInfo.demo_versionIndex);
    }

    /**
     * Writes or clears demo_version in the current row.
     */
    public void setDemo_version(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.demo_versionIndex);
            return;
        }
        row.setString(columnInfo.demo_versionIndex, value);
    }

    /**
     * Reads the language string column.
     */
    public String getLanguage() {
        realm.checkIfValid();
        return row.getString(columnInfo.languageIndex);
    }

    /**
     * Null clears language; other values overwrite it.
     */
    public void setLanguage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.languageIndex);
            return;
        }
        row.setString(columnInfo.languageIndex, value);
    }

    /**
     * color is kept as a string column; the getter returns it without interpretation.
     */
    public String getColor() {
        realm.checkIfValid();
        return row.getString(columnInfo.colorIndex);
    }

    /**
     * Writes or clears the color column.
     */
    public void setColor(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.colorIndex);
            return;
        }
        row.setString(columnInfo.colorIndex, value);
    }

    /**
     * publishdate is a string column, returned as stored.
     */
    public String getPublishdate() {
        realm.checkIfValid();
        return row.getString(columnInfo.publishdateIndex);
    }

    /**
     * Stores publishdate text or clears it on null.
     */
    public void setPublishdate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.publishdateIndex);
            return;
        }
        row.setString(columnInfo.publishdateIndex, value);
    }

    /**
     * Reads enddate as stored text.
     */
    public String getEnddate() {
        realm.checkIfValid();
        return row.getString(columnInfo.enddateIndex);
    }

    /**
     * Writes or clears enddate.
     */
    public void setEnddate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.enddateIndex);
            return;
        }
        row.setString(columnInfo.enddateIndex, value);
    }

    /**
     * Reads edate as stored text.
     */
    public String getEdate() {
        realm.checkIfValid();
        return row.getString(columnInfo.edateIndex);
    }

    /**
     * Writes or clears edate.
     */
    public void setEdate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.edateIndex);
            return;
        }
        row.setString(columnInfo.edateIndex, value);
    }

    /**
     * Reads the binary column as a byte array; a cleared cell gives null.
     */
    public byte[] getImgByte() {
        realm.checkIfValid();
        return (byte[]) row.getBinaryByteArray(columnInfo.imgByteIndex);
    }

    /**
     * Binary follows the same rule as strings: null clears the cell, any array, including an empty
     * one, is stored through setBinaryByteArray.
     */
    public void setImgByte(byte[] value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.imgByteIndex);
            return;
        }
        row.setBinaryByteArray(columnInfo.imgByteIndex, value);
    }

    /**
     * Reads imagePath, a nullable string column.
     */
    public String getImagePath() {
        realm.checkIfValid();
        return row.getString(columnInfo.imagePathIndex);
    }

    /**
     * Writes or clears imagePath.
     */
    public void setImagePath(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.imagePathIndex);
            return;
        }
        row.setString(columnInfo.imagePathIndex, value);
    }

    /**
     * isSave is an integer column like the id fields and is read with the same long-to-int
     * narrowing.
     */
    public int getIsSave() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.isSaveIndex);
    }

    /**
     * Writes isSave as a long; the column is non-nullable, so there is no clear path.
     */
    public void setIsSave(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.isSaveIndex, value);
    }

    /**
     * Returns the table for this model, creating it with the full column layout only when the
     * transaction does not already hold a table named class_PersonalizeRealmModel. An existing
     * table is returned as is, with no check of its columns; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The branch depends on hasTable; getTable is called in both branches, and only the first
        // adds columns.
        if (!transaction.hasTable("class_PersonalizeRealmModel")) {
            // This call yields the new, still empty table that the following lines define.
            Table table = transaction.getTable("class_PersonalizeRealmModel");
            // The third argument of addColumn is the nullable flag; all five leading integer
            // columns pass false.
            table.addColumn(RealmFieldType.INTEGER, "content_id", false);
            table.addColumn(RealmFieldType.INTEGER, "parent_id", false);
            table.addColumn(RealmFieldType.INTEGER, "sub_menu_id", false);
            table.addColumn(RealmFieldType.INTEGER, "eventid", false);
            table.addColumn(RealmFieldType.INTEGER, "action", false);
            // Every string column is created nullable (true), which is what lets the string
            // setters store null.
            table.addColumn(RealmFieldType.STRING, "heading_name", true);
            table.addColumn(RealmFieldType.STRING, "heading_description", true);
            table.addColumn(RealmFieldType.STRING, "content_type", true);
            table.addColumn(RealmFieldType.STRING, "file_type", true);
            table.addColumn(RealmFieldType.STRING, "content_status", true);
            table.addColumn(RealmFieldType.STRING, "license_version", true);
            table.addColumn(RealmFieldType.STRING, "article_source", true);
            table.addColumn(RealmFieldType.STRING, "article_date", true);
            table.addColumn(RealmFieldType.STRING, "saudiovideopath", true);
            table.addColumn(RealmFieldType.STRING, "demo_version", true);
            table.addColumn(RealmFieldType.STRING, "language", true);
            table.addColumn(RealmFieldType.STRING, "color", true);
            table.addColumn(RealmFieldType.STRING, "publishdate", true);
            table.addColumn(RealmFieldType.STRING, "enddate", true);
            table.addColumn(RealmFieldType.STRING, "edate", true);
            // The binary column is nullable too, so setImgByte(null) can clear it.
            table.addColumn(RealmFieldType.BINARY, "imgByte", true);
            table.addColumn(RealmFieldType.STRING, "imagePath", true);
            // isSave closes the layout as a non-nullable integer, giving 23 columns in total, the
            // count validateTable demands.
            table.addColumn(RealmFieldType.INTEGER, "isSave", false);
            // content_id gets a search index before it becomes the primary key; validateTable
            // later requires both.
            table.addSearchIndex(table.getColumnIndex("content_id"));
            // Making content_id the primary key is what lets the lookups in copyOrUpdate and
            // createOrUpdateUsingJsonObject find rows through table.getPrimaryKey().
            table.setPrimaryKey("content_id");
            return table;
        }
        // Existing-table path: the table is handed back without any change.
        return transaction.getTable("class_PersonalizeRealmModel");
    }

    /**
     * Checks that an existing table matches this model exactly and returns the column indexes for
     * it; any mismatch throws RealmMigrationNeededException with the Realm path and a message
     * naming the field. Checks run in a fixed order: table exists, column count, then per field
     * presence, type, nullability, and for content_id also primary key and search index.
     */
    public static PersonalizeRealmModelColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table is reported as a migration need, not created here; creation is
        // initTable's job.
        if (!transaction.hasTable("class_PersonalizeRealmModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The PersonalizeRealmModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_PersonalizeRealmModel");
        // Exact count: 22 or 24 columns both fail here, before any field name is looked at.
        if (table.getColumnCount() != 23) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 23 but was " + table.getColumnCount());
        }
        // Name-to-type map over the table's actual columns, so each field check below is a map
        // lookup rather than a table scan.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Runs over positions 0 to 22; the count check above guarantees every position exists.
        for (long i = 0; i < 23; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column-index snapshot is built before the per-field checks below, so its lookups are
        // made against the table first.
        final PersonalizeRealmModelColumnInfo columnInfo = new PersonalizeRealmModelColumnInfo(transaction.getPath(), table);

        // Each field's checks start with presence, so a missing column is reported before its
        // type.
        if (!columnTypes.containsKey("content_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The map holds a RealmFieldType enum value, so comparison by reference is exact.
        if (columnTypes.get("content_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'content_id' in existing Realm file.");
        }
        // The int fields need a non-nullable column; a nullable one means the stored data could
        // hold null values a primitive int cannot represent.
        if (table.isColumnNullable(columnInfo.content_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'content_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'content_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index, compared with content_id's index; for a table
        // built by initTable they are equal.
        if (table.getPrimaryKey() != table.getColumnIndex("content_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'content_id' in existing Realm file. Add @PrimaryKey.");
        }
        // A primary key without a search index is still rejected, matching the pairing made in
        // initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("content_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'content_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // parent_id gets the same presence, INTEGER type and non-nullable checks as content_id,
        // without the key and index checks.
        if (!columnTypes.containsKey("parent_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parent_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parent_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'parent_id' in existing Realm file.");
        }
        // Rejects a nullable parent_id column because the model field is a primitive int.
        if (table.isColumnNullable(columnInfo.parent_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'parent_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'parent_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("sub_menu_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sub_menu_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sub_menu_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'sub_menu_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sub_menu_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sub_menu_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'sub_menu_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("eventid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'eventid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'eventid' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("action")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'action' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("action") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'action' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.actionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'action' does support null values in the existing Realm file. Use corresponding boxed type for field 'action' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // From heading_name on, the string fields are checked for STRING type and the opposite
        // nullability rule.
        if (!columnTypes.containsKey("heading_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'heading_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("heading_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'heading_name' in existing Realm file.");
        }
        // Here the column must be nullable; a non-nullable string column fails even though its
        // type matches.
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
        if (!columnTypes.containsKey("file_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'file_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("file_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'file_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.file_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'file_type' is required. Either set @Required to field 'file_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("saudiovideopath")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'saudiovideopath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("saudiovideopath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'saudiovideopath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.saudiovideopathIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'saudiovideopath' is required. Either set @Required to field 'saudiovideopath' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!table.isColumnNullable(columnInfo.edateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'edate' is required. Either set @Required to field 'edate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // imgByte is the only binary field and is checked against BINARY rather than STRING.
        if (!columnTypes.containsKey("imgByte")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imgByte' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A column named imgByte with any other type fails here.
        if (columnTypes.get("imgByte") != RealmFieldType.BINARY) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'byte[]' for field 'imgByte' in existing Realm file.");
        }
        // imgByte must be nullable, in line with setImgByte's null branch.
        if (!table.isColumnNullable(columnInfo.imgByteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imgByte' is required. Either set @Required to field 'imgByte' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("imagePath")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imagePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imagePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imagePath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imagePathIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imagePath' is required. Either set @Required to field 'imagePath' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // isSave is checked like the leading int fields: present, INTEGER, non-nullable.
        if (!columnTypes.containsKey("isSave")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isSave' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isSave") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'isSave' in existing Realm file.");
        }
        // Last nullability check; reaching the return means all 23 columns passed.
        if (table.isColumnNullable(columnInfo.isSaveIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isSave' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSave' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The returned snapshot is what the proxy constructor receives through
        // realm.schema.getColumnInfo.
        return columnInfo;
    }

    /**
     * Returns the shared read-only list; callers get the same instance every time.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes a managed object from a JSONObject and applies each key that is present.
     * With update true and a non-null content_id matching an existing row, that row is edited in
     * place; otherwise a new object is created. Keys absent from the JSON leave the current value
     * untouched, a JSON null on an int field throws IllegalArgumentException, and a JSON null on a
     * string or binary field clears it. For example, update=true with
     * {"content_id":7,"color":null} and a stored row 7 keeps every field of row 7 except color,
     * which becomes null.
     */
    public static PersonalizeRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Stays null unless the update lookup finds a row, which decides between reusing and
        // creating below.
        PersonalizeRealmModel obj = null;
        // The lookup runs only in update mode; with update false a new object is always created.
        if (update) {
            Table table = realm.getTable(PersonalizeRealmModel.class);
            // The primary key column is read from the table rather than fixed, so it follows
            // whatever table.setPrimaryKey recorded.
            long pkColumnIndex = table.getPrimaryKey();
            // isNull is true both for a missing key and for a JSON null, so either skips the
            // lookup and falls through to creation.
            if (!json.isNull("content_id")) {
                // json.getLong throws JSONException when the value cannot be read as a number.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("content_id"));
                // NO_MATCH means no row has this key; obj stays null and a new object is created
                // below.
                if (rowIndex != Table.NO_MATCH) {
                    // A found row is wrapped in a fresh proxy whose realm and row are set by hand,
                    // since no createObject call is involved.
                    obj = new PersonalizeRealmModelRealmProxy(realm.schema.getColumnInfo(PersonalizeRealmModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Creation path: reached with update false, or when the lookup found no row or had no key
        // to search with.
        if (obj == null) {
            // Creation passes the key only when content_id is present; the three branches below
            // differ only in the key given to createObject.
            if (json.has("content_id")) {
                if (json.isNull("content_id")) {
                    // A JSON null content_id passes null as the key argument.
                    obj = realm.createObject(PersonalizeRealmModel.class, null);
                } else {
                    // getInt reads the value as a Java int and boxes it as the primary key for the
                    // new object.
                    obj = realm.createObject(PersonalizeRealmModel.class, Integer.valueOf(json.getInt("content_id")));
                }
            } else {
                // Without a content_id key the object is created without an explicit primary key
                // value.
                obj = realm.createObject(PersonalizeRealmModel.class);
            }
        }
        // Field application starts here and is the same for reused and new objects.
        if (json.has("content_id")) {
            if (json.isNull("content_id")) {
                // Primitive int fields cannot hold null, so a JSON null is rejected instead of
                // stored as zero.
                throw new IllegalArgumentException("Trying to set non-nullable field content_id to null.");
            } else {
                // On the update path this writes back the same key the row was found by.
                obj.setContent_id(json.getInt("content_id"));
            }
        }
        // Remaining int fields follow the same has, isNull, getInt pattern; a missing key leaves
        // the old or default value in place.
        if (json.has("parent_id")) {
            if (json.isNull("parent_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field parent_id to null.");
            } else {
                obj.setParent_id(json.getInt("parent_id"));
            }
        }
        if (json.has("sub_menu_id")) {
            if (json.isNull("sub_menu_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sub_menu_id to null.");
            } else {
                obj.setSub_menu_id(json.getInt("sub_menu_id"));
            }
        }
        if (json.has("eventid")) {
            if (json.isNull("eventid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field eventid to null.");
            } else {
                obj.setEventid(json.getInt("eventid"));
            }
        }
        if (json.has("action")) {
            if (json.isNull("action")) {
                throw new IllegalArgumentException("Trying to set non-nullable field action to null.");
            } else {
                obj.setAction(json.getInt("action"));
            }
        }
        // String fields accept JSON null and clear the column through the setter's null branch.
        if (json.has("heading_name")) {
            if (json.isNull("heading_name")) {
                // Explicit null clears the field; the absence of the key would have kept the old
                // value.
                obj.setHeading_name(null);
            } else {
                obj.setHeading_name(json.getString("heading_name"));
            }
        }
        if (json.has("heading_description")) {
            if (json.isNull("heading_description")) {
                obj.setHeading_description(null);
            } else {
                obj.setHeading_description(json.getString("heading_description"));
            }
        }
        if (json.has("content_type")) {
            if (json.isNull("content_type")) {
                obj.setContent_type(null);
            } else {
                obj.setContent_type(json.getString("content_type"));
            }
        }
        if (json.has("file_type")) {
            if (json.isNull("file_type")) {
                obj.setFile_type(null);
            } else {
                obj.setFile_type(json.getString("file_type"));
            }
        }
        if (json.has("content_status")) {
            if (json.isNull("content_status")) {
                obj.setContent_status(null);
            } else {
                obj.setContent_status(json.getString("content_status"));
            }
        }
        if (json.has("license_version")) {
            if (json.isNull("license_version")) {
                obj.setLicense_version(null);
            } else {
                obj.setLicense_version(json.getString("license_version"));
            }
        }
        if (json.has("article_source")) {
            if (json.isNull("article_source")) {
                obj.setArticle_source(null);
            } else {
                obj.setArticle_source(json.getString("article_source"));
            }
        }
        if (json.has("article_date")) {
            if (json.isNull("article_date")) {
                obj.setArticle_date(null);
            } else {
                obj.setArticle_date(json.getString("article_date"));
            }
        }
        if (json.has("saudiovideopath")) {
            if (json.isNull("saudiovideopath")) {
                obj.setSaudiovideopath(null);
            } else {
                obj.setSaudiovideopath(json.getString("saudiovideopath"));
            }
        }
        if (json.has("demo_version")) {
            if (json.isNull("demo_version")) {
                obj.setDemo_version(null);
            } else {
                obj.setDemo_version(json.getString("demo_version"));
            }
        }
        if (json.has("language")) {
            if (json.isNull("language")) {
                obj.setLanguage(null);
            } else {
                obj.setLanguage(json.getString("language"));
            }
        }
        if (json.has("color")) {
            if (json.isNull("color")) {
                obj.setColor(null);
            } else {
                obj.setColor(json.getString("color"));
            }
        }
        if (json.has("publishdate")) {
            if (json.isNull("publishdate")) {
                obj.setPublishdate(null);
            } else {
                obj.setPublishdate(json.getString("publishdate"));
            }
        }
        if (json.has("enddate")) {
            if (json.isNull("enddate")) {
                obj.setEnddate(null);
            } else {
                obj.setEnddate(json.getString("enddate"));
            }
        }
        if (json.has("edate")) {
            if (json.isNull("edate")) {
                obj.setEdate(null);
            } else {
                obj.setEdate(json.getString("edate"));
            }
        }
        // imgByte arrives as a JSON string and is converted to bytes, not read as an array.
        if (json.has("imgByte")) {
            if (json.isNull("imgByte")) {
                obj.setImgByte(null);
            } else {
                // JsonUtils.stringToBytes turns the string into the byte array stored in the
                // binary column.
                obj.setImgByte(JsonUtils.stringToBytes(json.getString("imgByte")));
            }
        }
        if (json.has("imagePath")) {
            if (json.isNull("imagePath")) {
                obj.setImagePath(null);
            } else {
                obj.setImagePath(json.getString("imagePath"));
            }
        }
        // isSave, the last int field, rejects null like the other int fields.
        if (json.has("isSave")) {
            if (json.isNull("isSave")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isSave to null.");
            } else {
                obj.setIsSave(json.getInt("isSave"));
            }
        }
        // The returned object is managed by the given Realm whichever path produced it.
        return obj;
    }

    /**
     * Reads a single JSON object from a streaming reader into a new managed object. The reader
     * must be positioned at the object's opening brace and is left just past its closing brace.
     * Unlike the JSONObject variant there is no update path: an object is always created first,
     * then fields are applied in the order the stream presents them.
     */
    public static PersonalizeRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created before parsing, without a primary key value; the key arrives later through
        // setContent_id if the stream contains content_id.
        PersonalizeRealmModel obj = realm.createObject(PersonalizeRealmModel.class);
        // Consumes the opening brace; a reader positioned elsewhere throws here.
        reader.beginObject();
        // hasNext turns false at the closing brace, which ends the loop.
        while (reader.hasNext()) {
            // Each pass reads one name and must then consume exactly one value, or the reader
            // loses its place.
            String name = reader.nextName();
            if (name.equals("content_id")) {
                // peek looks at the next token without consuming it, so the null check does not
                // advance the reader.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is past the value
                    // when the exception leaves.
                    reader.skipValue();
                    // Same rule as the JSONObject path: int fields reject JSON null.
                    throw new IllegalArgumentException("Trying to set non-nullable field content_id to null.");
                } else {
                    // nextInt fails on a value that is not an int, such as text or a number too
                    // large for int.
                    obj.setContent_id(reader.nextInt());
                }
            } else if (name.equals("parent_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field parent_id to null.");
                } else {
                    obj.setParent_id(reader.nextInt());
                }
            } else if (name.equals("sub_menu_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sub_menu_id to null.");
                } else {
                    obj.setSub_menu_id(reader.nextInt());
                }
            } else if (name.equals("eventid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field eventid to null.");
                } else {
                    obj.setEventid(reader.nextInt());
                }
            } else if (name.equals("action")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field action to null.");
                } else {
                    obj.setAction(reader.nextInt());
                }
            } else if (name.equals("heading_name")) {
                // String fields consume the null token and then clear the field.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Clears heading_name; a later duplicate of the same name would overwrite
                    // this, as each name is applied as it arrives.
                    obj.setHeading_name(null);
                } else {
                    obj.setHeading_name(reader.nextString());
                }
            } else if (name.equals("heading_description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHeading_description(null);
                } else {
                    obj.setHeading_description(reader.nextString());
                }
            } else if (name.equals("content_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setContent_type(null);
                } else {
                    obj.setContent_type(reader.nextString());
                }
            } else if (name.equals("file_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFile_type(null);
                } else {
                    obj.setFile_type(reader.nextString());
                }
            } else if (name.equals("content_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setContent_status(null);
                } else {
                    obj.setContent_status(reader.nextString());
                }
            } else if (name.equals("license_version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLicense_version(null);
                } else {
                    obj.setLicense_version(reader.nextString());
                }
            } else if (name.equals("article_source")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setArticle_source(null);
                } else {
                    obj.setArticle_source(reader.nextString());
                }
            } else if (name.equals("article_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setArticle_date(null);
                } else {
                    obj.setArticle_date(reader.nextString());
                }
            } else if (name.equals("saudiovideopath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSaudiovideopath(null);
                } else {
                    obj.setSaudiovideopath(reader.nextString());
                }
            } else if (name.equals("demo_version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDemo_version(null);
                } else {
                    obj.setDemo_version(reader.nextString());
                }
            } else if (name.equals("language")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLanguage(null);
                } else {
                    obj.setLanguage(reader.nextString());
                }
            } else if (name.equals("color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setColor(null);
                } else {
                    obj.setColor(reader.nextString());
                }
            } else if (name.equals("publishdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPublishdate(null);
                } else {
                    obj.setPublishdate(reader.nextString());
                }
            } else if (name.equals("enddate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEnddate(null);
                } else {
                    obj.setEnddate(reader.nextString());
                }
            } else if (name.equals("edate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEdate(null);
                } else {
                    obj.setEdate(reader.nextString());
                }
            } else if (name.equals("imgByte")) {
                // A null imgByte token clears the binary column.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImgByte(null);
                } else {
                    // Non-null imgByte is read as a string and decoded to bytes with
                    // JsonUtils.stringToBytes, as in the JSONObject path.
                    obj.setImgByte(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("imagePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImagePath(null);
                } else {
                    obj.setImagePath(reader.nextString());
                }
            } else if (name.equals("isSave")) {
                // isSave follows the int rule: a null token is consumed, then rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isSave to null.");
                } else {
                    obj.setIsSave(reader.nextInt());
                }
            } else {
                // Names that match no field are skipped with their whole value, nested objects
                // included, so extra keys do nothing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader ready for whatever follows the object.
        reader.endObject();
        return obj;
    }

    /**
     * Puts a model object into the given Realm: with update true and a row already holding the
     * same content_id, that row is overwritten; otherwise a new row is created by copy. The cache
     * maps each source object to its managed counterpart and is filled here or in copy.
     */
    public static PersonalizeRealmModel copyOrUpdate(Realm realm, PersonalizeRealmModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same path is returned as is, with nothing
        // copied or cached.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        PersonalizeRealmModel realmObject = null;
        // Starts from the caller's flag and drops to false when the lookup finds no row, which
        // switches the final call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PersonalizeRealmModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Searches the primary key column with the source object's content_id.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getContent_id());
            // No match: the object is created by copy rather than updated.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // Match: the existing row is wrapped in a new proxy the same way the JSON path
                // does it.
                realmObject = new PersonalizeRealmModelRealmProxy(realm.schema.getColumnInfo(PersonalizeRealmModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is cached against the wrapped row before update runs.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // Example: update=true and a stored row with content_id 5 given an object with content_id
        // 5 goes to update; content_id 6 with no such row goes to copy.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source object's content_id and copies all 23 fields onto it.
     * The update argument is accepted but not read in this method.
     */
    public static PersonalizeRealmModel copy(Realm realm, PersonalizeRealmModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The primary key is given at creation, boxed as Integer, so the new row exists with its
        // key set before any other field.
        PersonalizeRealmModel realmObject = realm.createObject(PersonalizeRealmModel.class, Integer.valueOf(newObject.getContent_id()));
        // The source is cached before the field copy, with the new managed object cast to
        // RealmObjectProxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // content_id is written again with the same value it was created with.
        realmObject.setContent_id(newObject.getContent_id());
        realmObject.setParent_id(newObject.getParent_id());
        realmObject.setSub_menu_id(newObject.getSub_menu_id());
        realmObject.setEventid(newObject.getEventid());
        realmObject.setAction(newObject.getAction());
        realmObject.setHeading_name(newObject.getHeading_name());
        realmObject.setHeading_description(newObject.getHeading_description());
        realmObject.setContent_type(newObject.getContent_type());
        realmObject.setFile_type(newObject.getFile_type());
        realmObject.setContent_status(newObject.getContent_status());
        realmObject.setLicense_version(newObject.getLicense_version());
        realmObject.setArticle_source(newObject.getArticle_source());
        realmObject.setArticle_date(newObject.getArticle_date());
        realmObject.setSaudiovideopath(newObject.getSaudiovideopath());
        realmObject.setDemo_version(newObject.getDemo_version());
        realmObject.setLanguage(newObject.getLanguage());
        realmObject.setColor(newObject.getColor());
        realmObject.setPublishdate(newObject.getPublishdate());
        realmObject.setEnddate(newObject.getEnddate());
        realmObject.setEdate(newObject.getEdate());
        realmObject.setImgByte(newObject.getImgByte());
        realmObject.setImagePath(newObject.getImagePath());
        // isSave is the last field copied; the result holds all 23 values of the source.
        realmObject.setIsSave(newObject.getIsSave());
        return realmObject;
    }

    /**
     * Builds a plain, unmanaged PersonalizeRealmModel holding the field values of a managed one,
     * for use without an open Realm. currentDepth and maxDepth limit traversal, and the cache maps
     * each managed object to its plain copy plus the smallest depth at which it was copied.
     * Example: maxDepth 0 at depth 0 copies the object; depth 1 returns null.
     */
    public static PersonalizeRealmModel createDetachedCopy(PersonalizeRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Past the depth limit or with a null input the result is null rather than an empty
        // object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Lookup by managed object finds a copy made earlier in the same run.
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        PersonalizeRealmModel unmanagedObject;
        if (cachedObject != null) {
            // A copy made at this depth or a shallower one is reused as is; for example minDepth 0
            // and currentDepth 2 returns the cached object.
            if (currentDepth >= cachedObject.minDepth) {
                return (PersonalizeRealmModel) cachedObject.object;
            }
            // A copy made only at a deeper level is reused but filled again from this shallower
            // depth.
            unmanagedObject = (PersonalizeRealmModel) cachedObject.object;
            // Records the shallower depth so a later visit at this depth or below reuses the copy
            // without refilling it.
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a plain instance is made with the model's no-argument constructor.
            unmanagedObject = new PersonalizeRealmModel();
            // Cached before its fields are filled, so a lookup of this object later in the same
            // run finds the entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        // Each field is copied through the managed getters, so each read runs the Realm check on
        // the source.
        unmanagedObject.setContent_id(realmObject.getContent_id());
        unmanagedObject.setParent_id(realmObject.getParent_id());
        unmanagedObject.setSub_menu_id(realmObject.getSub_menu_id());
        unmanagedObject.setEventid(realmObject.getEventid());
        unmanagedObject.setAction(realmObject.getAction());
        unmanagedObject.setHeading_name(realmObject.getHeading_name());
        unmanagedObject.setHeading_description(realmObject.getHeading_description());
        unmanagedObject.setContent_type(realmObject.getContent_type());
        unmanagedObject.setFile_type(realmObject.getFile_type());
        unmanagedObject.setContent_status(realmObject.getContent_status());
        unmanagedObject.setLicense_version(realmObject.getLicense_version());
        unmanagedObject.setArticle_source(realmObject.getArticle_source());
        unmanagedObject.setArticle_date(realmObject.getArticle_date());
        unmanagedObject.setSaudiovideopath(realmObject.getSaudiovideopath());
        unmanagedObject.setDemo_version(realmObject.getDemo_version());
        unmanagedObject.setLanguage(realmObject.getLanguage());
        unmanagedObject.setColor(realmObject.getColor());
        unmanagedObject.setPublishdate(realmObject.getPublishdate());
        unmanagedObject.setEnddate(realmObject.getEnddate());
        unmanagedObject.setEdate(realmObject.getEdate());
        // getImgByte's array goes to the copy through setImgByte; whether it is the same array the
        // row handed out depends on the model's setter.
        unmanagedObject.setImgByte(realmObject.getImgByte());
        unmanagedObject.setImagePath(realmObject.getImagePath());
        unmanagedObject.setIsSave(realmObject.getIsSave());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of another object, field by field. The
     * realm and cache parameters are not read in this method.
     */
    static PersonalizeRealmModel update(Realm realm, PersonalizeRealmModel realmObject, PersonalizeRealmModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Starts from parent_id: content_id is left alone because the row was found by that key,
        // so it already matches.
        realmObject.setParent_id(newObject.getParent_id());
        realmObject.setSub_menu_id(newObject.getSub_menu_id());
        realmObject.setEventid(newObject.getEventid());
        realmObject.setAction(newObject.getAction());
        realmObject.setHeading_name(newObject.getHeading_name());
        realmObject.setHeading_description(newObject.getHeading_description());
        realmObject.setContent_type(newObject.getContent_type());
        realmObject.setFile_type(newObject.getFile_type());
        realmObject.setContent_status(newObject.getContent_status());
        realmObject.setLicense_version(newObject.getLicense_version());
        realmObject.setArticle_source(newObject.getArticle_source());
        realmObject.setArticle_date(newObject.getArticle_date());
        realmObject.setSaudiovideopath(newObject.getSaudiovideopath());
        realmObject.setDemo_version(newObject.getDemo_version());
        realmObject.setLanguage(newObject.getLanguage());
        realmObject.setColor(newObject.getColor());
        realmObject.setPublishdate(newObject.getPublishdate());
        realmObject.setEnddate(newObject.getEnddate());
        realmObject.setEdate(newObject.getEdate());
        realmObject.setImgByte(newObject.getImgByte());
        realmObject.setImagePath(newObject.getImagePath());
        realmObject.setIsSave(newObject.getIsSave());
        return realmObject;
    }

    /**
     * Text form listing every field in column order, in the shape PersonalizeRealmModel =
     * [{name:value},...].
     */
    @Override
    public String toString() {
        // Checked before any getter, so an invalid object gives this fixed text rather than an
        // exception from a field read.
        if (!isValid()) {
            return "Invalid object";
        }
        // Field order in the text matches FIELD_NAMES.
        StringBuilder stringBuilder = new StringBuilder("PersonalizeRealmModel = [");
        stringBuilder.append("{content_id:");
        stringBuilder.append(getContent_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent_id:");
        stringBuilder.append(getParent_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sub_menu_id:");
        stringBuilder.append(getSub_menu_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventid:");
        stringBuilder.append(getEventid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{action:");
        stringBuilder.append(getAction());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heading_name:");
        // Null strings appear as the word null; each getter runs twice, once for the test and once
        // for the value.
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
        stringBuilder.append("{file_type:");
        stringBuilder.append(getFile_type() != null ? getFile_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content_status:");
        stringBuilder.append(getContent_status() != null ? getContent_status() : "null");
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
        stringBuilder.append("{saudiovideopath:");
        stringBuilder.append(getSaudiovideopath() != null ? getSaudiovideopath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{demo_version:");
        stringBuilder.append(getDemo_version() != null ? getDemo_version() : "null");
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
        stringBuilder.append(",");
        stringBuilder.append("{imgByte:");
        // The array goes through append(Object), so the text shows the array's default identity
        // string, not its bytes.
        stringBuilder.append(getImgByte() != null ? (Object) getImgByte() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imagePath:");
        stringBuilder.append(getImagePath() != null ? getImagePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSave:");
        stringBuilder.append(getIsSave());
        stringBuilder.append("}");
        // Closes the list; the last field has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash from the Realm path, table name and row index, the same three values equals compares,
     * so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        // Reads realm and row directly, with no validity check, unlike the field getters.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17 and 31 combination: for example a null path and null table name give 31 *
        // (31 * 17) = 16337 before the row index is added.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its upper and lower halves; for index 5 the
        // upper half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm path, same table name and
     * same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        // Same instance is always equal, with no Realm access.
        if (this == o) return true;
        // getClass comparison, not instanceof, so only another proxy of exactly this class can be
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        PersonalizeRealmModelRealmProxy aPersonalizeRealmModel = (PersonalizeRealmModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aPersonalizeRealmModel.realm.getPath();
        // Null-safe path comparison: two null paths match, a null and a non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aPersonalizeRealmModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last; two rows at the same index in the same table of the same
        // Realm count as one object.
        if (row.getIndex() != aPersonalizeRealmModel.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same table name that initTable and validateTable use, the class name with a
     * class_ prefix.
     */
    public static String getTableName() {
        return "class_PersonalizeRealmModel";
    }

}

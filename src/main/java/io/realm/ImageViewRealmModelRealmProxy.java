/*
 * Backs ImageViewRealmModel objects with rows of the class_ImageViewRealmModel table in a Realm
 * database, so the getters and setters read and write columns of a bound row instead of Java
 * fields. Column indexes are resolved once per table into an ImageViewRealmModelColumnInfo that
 * each proxy keeps, so the accessors work by index rather than by name. initTable creates the 23
 * columns with content_id as the indexed primary key, and validateTable checks an existing file
 * against that same layout before returning the column info. Static helpers fill rows from a
 * JSONObject, from a JsonReader stream or from an unmanaged object (copyOrUpdate, copy, update),
 * and createDetachedCopy copies values back out. equals and hashCode identify an object by Realm
 * path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaridor.model.ImageViewRealmModel;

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
 * Subclass of the model whose accessors override the model's and go through the inherited realm
 * and row fields. A proxy can only be used after both fields are assigned, which
 * createOrUpdateUsingJsonObject and copyOrUpdate do right after construction.
 */
public class ImageViewRealmModelRealmProxy extends ImageViewRealmModel
        implements RealmObjectProxy {

    /**
     * Holds the column index of each of the 23 fields of one table, looked up by field name when
     * it is constructed. Each index is kept in a final field for the accessors and is also
     * registered, under its field name, through setIndicesMap.
     */
    static final class ImageViewRealmModelColumnInfo extends ColumnInfo {
        /**
         * Index of the primary-key column. The fields that follow use the same naming, one per
         * column, in the order initTable adds the columns.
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
        /**
         * Index of the binary column. It is the only field here that is not an integer or string
         * column.
         */
        public final long imgByteIndex;
        public final long isSaveIndex;
        public final long imagePathIndex;

        /**
         * Each name must match a column added by initTable exactly, including case, as in imgByte,
         * isSave and imagePath. Renaming a model field means changing the string here, in
         * FIELD_NAMES, in initTable and in validateTable together.
         */
        ImageViewRealmModelColumnInfo(String path, Table table) {
            // Sized for the 23 entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(23);
            this.content_idIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "content_id");
            indicesMap.put("content_id", this.content_idIndex);
            this.parent_idIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "parent_id");
            indicesMap.put("parent_id", this.parent_idIndex);
            this.sub_menu_idIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "sub_menu_id");
            indicesMap.put("sub_menu_id", this.sub_menu_idIndex);
            this.eventidIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "eventid");
            indicesMap.put("eventid", this.eventidIndex);
            this.actionIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "action");
            indicesMap.put("action", this.actionIndex);
            this.heading_nameIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "heading_name");
            indicesMap.put("heading_name", this.heading_nameIndex);
            this.heading_descriptionIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "heading_description");
            indicesMap.put("heading_description", this.heading_descriptionIndex);
            this.content_typeIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "content_type");
            indicesMap.put("content_type", this.content_typeIndex);
            this.file_typeIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "file_type");
            indicesMap.put("file_type", this.file_typeIndex);
            this.content_statusIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "content_status");
            indicesMap.put("content_status", this.content_statusIndex);
            this.license_versionIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "license_version");
            indicesMap.put("license_version", this.license_versionIndex);
            this.article_sourceIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "article_source");
            indicesMap.put("article_source", this.article_sourceIndex);
            this.article_dateIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "article_date");
            indicesMap.put("article_date", this.article_dateIndex);
            this.saudiovideopathIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "saudiovideopath");
            indicesMap.put("saudiovideopath", this.saudiovideopathIndex);
            this.demo_versionIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "demo_version");
            indicesMap.put("demo_version", this.demo_versionIndex);
            this.languageIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "language");
            indicesMap.put("language", this.languageIndex);
            this.colorIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "color");
            indicesMap.put("color", this.colorIndex);
            this.publishdateIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "publishdate");
            indicesMap.put("publishdate", this.publishdateIndex);
            this.enddateIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "enddate");
            indicesMap.put("enddate", this.enddateIndex);
            this.edateIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "edate");
            indicesMap.put("edate", this.edateIndex);
            this.imgByteIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "imgByte");
            indicesMap.put("imgByte", this.imgByteIndex);
            this.isSaveIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "isSave");
            indicesMap.put("isSave", this.isSaveIndex);
            this.imagePathIndex = getValidColumnIndex(path, table, "ImageViewRealmModel", "imagePath");
            indicesMap.put("imagePath", this.imagePathIndex);

            // Called only after all 23 indexes are resolved, so the map is handed over complete.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared per table rather than per object: the proxies built in this file all receive
     * realm.schema.getColumnInfo(ImageViewRealmModel.class).
     */
    private final ImageViewRealmModelColumnInfo columnInfo;
    /**
     * Field names in column order. The list is wrapped as unmodifiable, so getFieldNames can hand
     * out this one shared list and callers cannot alter it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Built once when the class loads, in the same order in which initTable adds its columns.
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
        fieldNames.add("isSave");
        fieldNames.add("imagePath");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast means that passing the column info of another class fails with ClassCastException.
     * realm and row are left unset and must be assigned before any accessor runs.
     */
    ImageViewRealmModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ImageViewRealmModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public int getContent_id() {
        // Each accessor calls realm.checkIfValid before it touches the row, so a Realm that this
        // check rejects never reaches the column read or write.
        realm.checkIfValid();
        // The column stores a long, and narrowing it to int keeps the low 32 bits; for example, a
        // stored 4294967298 reads back as 2. Values written by setContent_id come from an int, so
        // they always round-trip unchanged.
        return (int) row.getLong(columnInfo.content_idIndex);
    }

    public void setContent_id(int value) {
        realm.checkIfValid();
        // Writes the primary-key column directly. copy and createOrUpdateUsingJsonObject call this
        // right after createObject has already set the same key.
        row.setLong(columnInfo.content_idIndex, value);
    }

    @SuppressWarnings("cast")
    public int getParent_id() {
        realm.checkIfValid();
        // The same long-to-int narrowing as getContent_id applies to every int field: parent_id,
        // sub_menu_id, eventid, action and isSave.
        return (int) row.getLong(columnInfo.parent_idIndex);
    }

    public void setParent_id(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so the stored value always fits back into int on
        // read.
        row.setLong(columnInfo.parent_idIndex, value);
    }

    @SuppressWarnings("cast")
    public int getSub_menu_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.sub_menu_idIndex);
    }

    public void setSub_menu_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.sub_menu_idIndex, value);
    }

    @SuppressWarnings("cast")
    public int getEventid() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.eventidIndex);
    }

    public void setEventid(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.eventidIndex, value);
    }

    @SuppressWarnings("cast")
    public int getAction() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.actionIndex);
    }

    public void setAction(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.actionIndex, value);
    }

    @SuppressWarnings("cast")
    public String getHeading_name() {
        realm.checkIfValid();
        // Returns null when the cell holds null, which the nullable string columns allow. The cast
        // only restates the declared return type.
        return (java.lang.String) row.getString(columnInfo.heading_nameIndex);
    }

    public void setHeading_name(String value) {
        realm.checkIfValid();
        // The string and binary columns are created nullable in initTable, so null clears the cell
        // through setNull instead of being passed to setString.
        if (value == null) {
            row.setNull(columnInfo.heading_nameIndex);
            return;
        }
        // Only reached for a non-null value; an empty string takes this path, not the setNull one.
        row.setString(columnInfo.heading_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getHeading_description() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.heading_descriptionIndex);
    }

    public void setHeading_description(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.heading_descriptionIndex);
            return;
        }
        row.setString(columnInfo.heading_descriptionIndex, value);
    }

    @SuppressWarnings("cast")
    public String getContent_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.content_typeIndex);
    }

    public void setContent_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.content_typeIndex);
            return;
        }
        row.setString(columnInfo.content_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFile_type() {
        realm.checkIfValid();
        // Like every string getter here, it returns exactly what was stored, with no defaulting;
        // callers must handle null.
        return (java.lang.String) row.getString(columnInfo.file_typeIndex);
    }

    public void setFile_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.file_typeIndex);
            return;
        }
        row.setString(columnInfo.file_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getContent_status() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.content_statusIndex);
    }

    public void setContent_status(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.content_statusIndex);
            return;
        }
        row.setString(columnInfo.content_statusIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLicense_version() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.license_versionIndex);
    }

    public void setLicense_version(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.license_versionIndex);
            return;
        }
        row.setString(columnInfo.license_versionIndex, value);
    }

    @SuppressWarnings("cast")
    public String getArticle_source() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.article_sourceIndex);
    }

    public void setArticle_source(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.article_sourceIndex);
            return;
        }
        row.setString(columnInfo.article_sourceIndex, value);
    }

    @SuppressWarnings("cast")
    public String getArticle_date() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.article_dateIndex);
    }

    public void setArticle_date(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.article_dateIndex);
            return;
        }
        row.setString(columnInfo.article_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSaudiovideopath() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.saudiovideopathIndex);
    }

    public void setSaudiovideopath(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.saudiovideopathIndex);
            return;
        }
        row.setString(columnInfo.saudiovideopathIndex, value);
    }

    @SuppressWarnings("cast")
    public String getDemo_version() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.demo_versionIndex);
    }

    public void setDemo_version(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.demo_versionIndex);
            return;
        }
        row.setString(columnInfo.demo_versionIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLanguage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.languageIndex);
    }

    public void setLanguage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.languageIndex);
            return;
        }
        row.setString(columnInfo.languageIndex, value);
    }

    @SuppressWarnings("cast")
    public String getColor() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.colorIndex);
    }

    public void setColor(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.colorIndex);
            return;
        }
        row.setString(columnInfo.colorIndex, value);
    }

    @SuppressWarnings("cast")
    public String getPublishdate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.publishdateIndex);
    }

    public void setPublishdate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.publishdateIndex);
            return;
        }
        row.setString(columnInfo.publishdateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getEnddate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.enddateIndex);
    }

    public void setEnddate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.enddateIndex);
            return;
        }
        row.setString(columnInfo.enddateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getEdate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.edateIndex);
    }

    public void setEdate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.edateIndex);
            return;
        }
        row.setString(columnInfo.edateIndex, value);
    }

    @SuppressWarnings("cast")
    public byte[] getImgByte() {
        realm.checkIfValid();
        // Reads the binary column as a byte array. It is null when the cell was cleared by
        // setImgByte(null) or set to null from JSON.
        return (byte[]) row.getBinaryByteArray(columnInfo.imgByteIndex);
    }

    public void setImgByte(byte[] value) {
        realm.checkIfValid();
        // A null array clears the cell, matching the nullable BINARY column that initTable creates
        // and validateTable requires.
        if (value == null) {
            row.setNull(columnInfo.imgByteIndex);
            return;
        }
        // A non-null array is stored through setBinaryByteArray; an empty array takes this path,
        // not the setNull one.
        row.setBinaryByteArray(columnInfo.imgByteIndex, value);
    }

    @SuppressWarnings("cast")
    public int getIsSave() {
        realm.checkIfValid();
        // isSave is an int column, not a boolean, and it is non-nullable, so this getter always
        // yields a number.
        return (int) row.getLong(columnInfo.isSaveIndex);
    }

    public void setIsSave(int value) {
        realm.checkIfValid();
        // No null branch is needed, because an int parameter cannot be null.
        row.setLong(columnInfo.isSaveIndex, value);
    }

    @SuppressWarnings("cast")
    public String getImagePath() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.imagePathIndex);
    }

    public void setImagePath(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.imagePathIndex);
            return;
        }
        // Stores the path text as given, with no checks on its form.
        row.setString(columnInfo.imagePathIndex, value);
    }

    /**
     * Creates the table and all 23 columns only when the file lacks the table. Otherwise it
     * returns the existing table unchanged and does not check its layout, which is the job of
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ImageViewRealmModel")) {
            // getTable is called on a name that hasTable just reported as absent, and the columns
            // are then added to the returned table.
            Table table = transaction.getTable("class_ImageViewRealmModel");
            // The third argument is nullability. The int columns get false, since Java primitives
            // cannot hold null, while the string and binary columns get true. The column order
            // matches FIELD_NAMES.
            table.addColumn(RealmFieldType.INTEGER, "content_id", false);
            table.addColumn(RealmFieldType.INTEGER, "parent_id", false);
            table.addColumn(RealmFieldType.INTEGER, "sub_menu_id", false);
            table.addColumn(RealmFieldType.INTEGER, "eventid", false);
            table.addColumn(RealmFieldType.INTEGER, "action", false);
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
            // The only BINARY column, read and written as byte[] through getImgByte and
            // setImgByte.
            table.addColumn(RealmFieldType.BINARY, "imgByte", true);
            table.addColumn(RealmFieldType.INTEGER, "isSave", false);
            table.addColumn(RealmFieldType.STRING, "imagePath", true);
            // Adds the search index and then makes content_id the primary key; validateTable later
            // requires both on this column.
            table.addSearchIndex(table.getColumnIndex("content_id"));
            table.setPrimaryKey("content_id");
            return table;
        }
        // An existing table is returned as is, even if its columns differ from the ones listed
        // above.
        return transaction.getTable("class_ImageViewRealmModel");
    }

    /**
     * Checks an existing file against the layout that initTable would create, and throws
     * RealmMigrationNeededException carrying the file path at the first mismatch. On success it
     * returns the column info that the proxies share.
     */
    public static ImageViewRealmModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ImageViewRealmModel")) {
            // A missing table is reported before anything else is read.
            throw new RealmMigrationNeededException(transaction.getPath(), "The ImageViewRealmModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ImageViewRealmModel");
        // Requires exactly 23 columns, so an extra column fails here just as a missing one does.
        // This also keeps the fixed loop below inside the table's columns.
        if (table.getColumnCount() != 23) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 23 but was " + table.getColumnCount());
        }
        // Maps each column name to its type, so that each field's presence and type can be checked
        // by name whatever its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 23; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The nullability checks below look columns up through the indexes held in this object.
        final ImageViewRealmModelColumnInfo columnInfo = new ImageViewRealmModelColumnInfo(transaction.getPath(), table);

        // For each field, in FIELD_NAMES order, the checks run: present, of the right type, then
        // nullability. content_id must also be the primary key and carry a search index.
        if (!columnTypes.containsKey("content_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'content_id' in existing Realm file.");
        }
        // int fields must be non-nullable columns. A nullable column could hold null, which an int
        // getter cannot return.
        if (table.isColumnNullable(columnInfo.content_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'content_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'content_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index, which is compared with the index of content_id; a
        // table keyed on any other column fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("content_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'content_id' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index that initTable adds is required as well, not only the primary-key
        // setting.
        if (!table.hasSearchIndex(table.getColumnIndex("content_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'content_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("parent_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parent_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parent_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'parent_id' in existing Realm file.");
        }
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
        if (!columnTypes.containsKey("heading_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'heading_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("heading_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'heading_name' in existing Realm file.");
        }
        // For string and binary fields the rule is reversed: the column must be nullable, matching
        // the null branches in the setters and in both JSON readers.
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
        if (!columnTypes.containsKey("imgByte")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imgByte' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // imgByte must be a BINARY column; any other type fails even if it is nullable.
        if (columnTypes.get("imgByte") != RealmFieldType.BINARY) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'byte[]' for field 'imgByte' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imgByteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imgByte' is required. Either set @Required to field 'imgByte' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isSave")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isSave' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isSave") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'isSave' in existing Realm file.");
        }
        // isSave follows the int rule: the column must not accept null.
        if (table.isColumnNullable(columnInfo.isSaveIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isSave' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSave' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        // Reached only when all 23 fields have passed their checks.
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list, with content_id first and imagePath last.
        return FIELD_NAMES;
    }

    /**
     * Fills one object from a JSONObject. With update, it first looks for a row whose content_id
     * equals the JSON value and binds a proxy to it; otherwise, or when no row matches, it creates
     * a new object. Keys absent from the JSON leave the field as it was, a JSON null clears string
     * and binary fields, and a JSON null for any int field throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static ImageViewRealmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ImageViewRealmModel obj = null;
        if (update) {
            Table table = realm.getTable(ImageViewRealmModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Stays NO_MATCH when content_id is absent or JSON null, because org.json isNull is
            // true in both cases, so such input always falls through to creation.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("content_id")) {
                // Searches the table's primary-key column for the value, read as a long.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("content_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy is bound by hand: column info from the schema, then realm and row,
                // before any setter runs on it.
                obj = new ImageViewRealmModelRealmProxy(realm.schema.getColumnInfo(ImageViewRealmModel.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        if (obj == null) {
            // When content_id is present, the object is created with that key, so the primary-key
            // column is filled at creation.
            if (json.has("content_id")) {
                if (json.isNull("content_id")) {
                    obj = realm.createObject(ImageViewRealmModel.class, null);
                } else {
                    obj = realm.createObject(ImageViewRealmModel.class, json.getInt("content_id"));
                }
            } else {
                // Without the key, createObject runs without a primary-key value.
                obj = realm.createObject(ImageViewRealmModel.class);
            }
        }
        // content_id is written again even when it was just used for the lookup or for creation;
        // for a matched row, this writes the same value back.
        if (json.has("content_id")) {
            if (json.isNull("content_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field content_id to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int.
                obj.setContent_id((int) json.getInt("content_id"));
            }
        }
        // Each remaining int field follows the same three cases: absent leaves it unchanged, JSON
        // null throws, and a number is stored.
        if (json.has("parent_id")) {
            if (json.isNull("parent_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field parent_id to null.");
            } else {
                obj.setParent_id((int) json.getInt("parent_id"));
            }
        }
        if (json.has("sub_menu_id")) {
            if (json.isNull("sub_menu_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sub_menu_id to null.");
            } else {
                obj.setSub_menu_id((int) json.getInt("sub_menu_id"));
            }
        }
        if (json.has("eventid")) {
            if (json.isNull("eventid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field eventid to null.");
            } else {
                obj.setEventid((int) json.getInt("eventid"));
            }
        }
        if (json.has("action")) {
            if (json.isNull("action")) {
                throw new IllegalArgumentException("Trying to set non-nullable field action to null.");
            } else {
                obj.setAction((int) json.getInt("action"));
            }
        }
        // String fields accept JSON null and store it through the setter's setNull branch.
        if (json.has("heading_name")) {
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
        if (json.has("file_type")) {
            if (json.isNull("file_type")) {
                obj.setFile_type(null);
            } else {
                obj.setFile_type((String) json.getString("file_type"));
            }
        }
        if (json.has("content_status")) {
            if (json.isNull("content_status")) {
                obj.setContent_status(null);
            } else {
                obj.setContent_status((String) json.getString("content_status"));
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
        if (json.has("saudiovideopath")) {
            if (json.isNull("saudiovideopath")) {
                obj.setSaudiovideopath(null);
            } else {
                obj.setSaudiovideopath((String) json.getString("saudiovideopath"));
            }
        }
        if (json.has("demo_version")) {
            if (json.isNull("demo_version")) {
                obj.setDemo_version(null);
            } else {
                obj.setDemo_version((String) json.getString("demo_version"));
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
        if (json.has("imgByte")) {
            if (json.isNull("imgByte")) {
                obj.setImgByte(null);
            } else {
                // imgByte is carried in the JSON as a string and is turned into bytes with
                // JsonUtils.stringToBytes before it is stored.
                obj.setImgByte(JsonUtils.stringToBytes(json.getString("imgByte")));
            }
        }
        // A JSON null for isSave throws, the same as for the other int fields.
        if (json.has("isSave")) {
            if (json.isNull("isSave")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isSave to null.");
            } else {
                obj.setIsSave((int) json.getInt("isSave"));
            }
        }
        if (json.has("imagePath")) {
            if (json.isNull("imagePath")) {
                obj.setImagePath(null);
            } else {
                obj.setImagePath((String) json.getString("imagePath"));
            }
        }
        // Returns either the bound existing row or the newly created object. On an updated row,
        // any field missing from the JSON keeps its earlier value.
        return obj;
    }

    /**
     * Creates a new object first and then reads one JSON object from the stream, field by field.
     * It never looks up an existing row and creates the object without a primary-key value;
     * content_id is set only if that name appears in the stream.
     */
    @SuppressWarnings("cast")
    public static ImageViewRealmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields whose names never appear in the stream are left as createObject set them.
        ImageViewRealmModel obj = realm.createObject(ImageViewRealmModel.class);
        
        // beginObject requires the next token to open an object, and the loop below runs until
        // that object's end.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("content_id")) {
                // peek checks for null without consuming it. skipValue then consumes the null
                // before the throw, so the reader has moved past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field content_id to null.");
                } else {
                    // nextInt fails when the value cannot be read as an int.
                    obj.setContent_id((int) reader.nextInt());
                }
            } else if (name.equals("parent_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field parent_id to null.");
                } else {
                    obj.setParent_id((int) reader.nextInt());
                }
            } else if (name.equals("sub_menu_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sub_menu_id to null.");
                } else {
                    obj.setSub_menu_id((int) reader.nextInt());
                }
            } else if (name.equals("eventid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field eventid to null.");
                } else {
                    obj.setEventid((int) reader.nextInt());
                }
            } else if (name.equals("action")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field action to null.");
                } else {
                    obj.setAction((int) reader.nextInt());
                }
            } else if (name.equals("heading_name")) {
                // For string fields a null is consumed and stored as null, not rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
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
            } else if (name.equals("file_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFile_type(null);
                } else {
                    obj.setFile_type((String) reader.nextString());
                }
            } else if (name.equals("content_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setContent_status(null);
                } else {
                    obj.setContent_status((String) reader.nextString());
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
            } else if (name.equals("saudiovideopath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSaudiovideopath(null);
                } else {
                    obj.setSaudiovideopath((String) reader.nextString());
                }
            } else if (name.equals("demo_version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDemo_version(null);
                } else {
                    obj.setDemo_version((String) reader.nextString());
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
            } else if (name.equals("imgByte")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImgByte(null);
                } else {
                    // The stream carries imgByte as a string, which is converted with
                    // JsonUtils.stringToBytes.
                    obj.setImgByte(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("isSave")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // isSave rejects null in the stream just as the other int fields do.
                    throw new IllegalArgumentException("Trying to set non-nullable field isSave to null.");
                } else {
                    obj.setIsSave((int) reader.nextInt());
                }
            } else if (name.equals("imagePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImagePath(null);
                } else {
                    obj.setImagePath((String) reader.nextString());
                }
            } else {
                // Names that match none of the fields, including ones that differ only in case,
                // are skipped together with their whole value, so extra keys do not stop the
                // import.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of this one object; reading stops here even if more data
        // follows in the stream.
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into this Realm. One already managed by a Realm with the same path is
     * returned as is. With update, a row with the same content_id is overwritten in place;
     * otherwise copy creates a new row. The cache maps each source object to its managed
     * counterpart.
     */
    public static ImageViewRealmModel copyOrUpdate(Realm realm, ImageViewRealmModel object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The check compares paths, so an object from another Realm instance opened on the same
        // file is also returned unchanged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ImageViewRealmModel realmObject = null;
        if (update) {
            Table table = realm.getTable(ImageViewRealmModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the source's content_id. For example, a source with content_id 7
            // overwrites the row keyed 7 if such a row exists.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getContent_id());
            if (rowIndex == Table.NO_MATCH) {
                // When no row matches, the call becomes a plain copy, so update mode both inserts
                // and overwrites.
                update = false;
            } else {
                realmObject = new ImageViewRealmModelRealmProxy(realm.schema.getColumnInfo(ImageViewRealmModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is mapped to the bound proxy before update writes any field.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // update writes into the bound row, while copy creates a new one keyed on the source's
        // content_id.
        return update ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed on the source's content_id, records it in the cache, and then writes
     * every field, content_id included, from the source's getters.
     */
    public static ImageViewRealmModel copy(Realm realm, ImageViewRealmModel newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        ImageViewRealmModel realmObject = realm.createObject(ImageViewRealmModel.class, newObject.getContent_id());
        // The cache entry is added before any field is written.
        cache.put(newObject, (RealmObjectProxy) realmObject);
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
        // The array returned by the source getter is handed straight to setImgByte; a null array
        // clears the cell.
        realmObject.setImgByte(newObject.getImgByte());
        realmObject.setIsSave(newObject.getIsSave());
        realmObject.setImagePath(newObject.getImagePath());
        return realmObject;
    }

    /**
     * Makes an unmanaged ImageViewRealmModel holding the current values of a managed one. It
     * returns null for a null input or when currentDepth exceeds maxDepth; with maxDepth 0, a call
     * at depth 0 copies and a call at depth 1 returns null. The cache keeps one unmanaged copy per
     * source, together with the smallest depth at which that source was reached.
     */
    public static ImageViewRealmModel createDetachedCopy(ImageViewRealmModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        ImageViewRealmModel unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, with a copy cached at minDepth 1 and reached again at depth 3, 3 >=
                // 1, so the existing copy is returned without reading the row again.
                return (ImageViewRealmModel)cachedObject.object;
            } else {
                // Reached at a smaller depth than before, for example depth 0 after minDepth 2:
                // the same unmanaged instance is filled again below and minDepth drops to 0, so
                // every holder of that instance sees the refreshed values.
                unmanagedObject = (ImageViewRealmModel)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new ImageViewRealmModel();
            // A new copy is cached, with currentDepth as its minDepth, before its fields are
            // filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        // All 23 fields are read through the proxy getters, so the source must pass checkIfValid.
        // None of the fields links to another object, so depth only decides the null cutoff and
        // the cache reuse.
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
        unmanagedObject.setImgByte(realmObject.getImgByte());
        unmanagedObject.setIsSave(realmObject.getIsSave());
        unmanagedObject.setImagePath(realmObject.getImagePath());
        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed row from the source except content_id. That
     * field already equals the source's key, because copyOrUpdate found the row by it.
     */
    static ImageViewRealmModel update(Realm realm, ImageViewRealmModel realmObject, ImageViewRealmModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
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
        // The source's array is passed straight to setImgByte, and a null array clears the binary
        // cell.
        realmObject.setImgByte(newObject.getImgByte());
        realmObject.setIsSave(newObject.getIsSave());
        realmObject.setImagePath(newObject.getImagePath());
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy for which isValid is false gives this fixed text instead of reading any column.
        if (!isValid()) {
            return "Invalid object";
        }
        // Lists each field in column order as {name:value}, separated by commas and enclosed in
        // square brackets.
        StringBuilder stringBuilder = new StringBuilder("ImageViewRealmModel = [");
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
        // A null string is printed as the text null.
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
        // The array goes through StringBuilder.append(Object), which appends the array's
        // Object.toString form.
        stringBuilder.append(getImgByte() != null ? (Object) getImgByte() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSave:");
        stringBuilder.append(getIsSave());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imagePath:");
        stringBuilder.append(getImagePath() != null ? getImagePath() : "null");
        stringBuilder.append("}");
        // The last field has no trailing comma before the closing bracket.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Reads realm and row directly, without the checkIfValid call that the accessors make.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Combines Realm path, table name and row index using the 17/31 scheme. These are the same
        // three values that equals compares, so equal proxies hash alike.
        int result = 17;
        // A null path or table name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index to an int by XOR of its high and low halves. For index 5 the
        // high half is 0, giving 5; for index 4294967296 the halves are 1 and 0, giving 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are this exact class and point at the same row index of
     * the same-named table, in a Realm with the same path. Field values are never compared, so two
     * rows with identical data are not equal, and a plain unmanaged model never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageViewRealmModelRealmProxy otherProxy = (ImageViewRealmModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = otherProxy.realm.getPath();
        // Null-safe: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = otherProxy.row.getTable().getName();
        // The table name is compared the same null-safe way as the path.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides last, after path and table name already agree.
        if (row.getIndex() != otherProxy.row.getIndex()) return false;

        return true;
    }

    /**
     * The table name is class_ followed by the model name. initTable and validateTable use the
     * same literal, so all of them must change together.
     */
    public static String getTableName() {
        return "class_ImageViewRealmModel";
    }
}

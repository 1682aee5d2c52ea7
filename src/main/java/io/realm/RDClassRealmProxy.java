/*
 * Maps the RDClass model onto a Realm table named "class_RDClass" with five nullable string
 * columns, and routes each getter and setter to one cell of the current row by a column index.
 * initTable creates the table when it is absent, while validateTable checks an existing table's
 * column count, names, types and nullability and returns the RDClassColumnInfo whose indices the
 * proxy constructor keeps for all later row access. The static factories build managed objects
 * from a JSONObject, a streaming JsonReader or another RDClass, and createDetachedCopy goes the
 * other way into a plain RDClass through a depth-aware cache. Equality and hashing depend on the
 * Realm path, table name and row index, never on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaridor.model.RDClass;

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
 * Uses the inherited realm and row fields for all reads and writes, so an instance is only usable
 * once it is bound to a row of a Realm.
 */
public class RDClassRealmProxy extends com.quaridor.model.RDClass implements RealmObjectProxy {


@Override
@SuppressWarnings("cast")
public String getDeposite() {
  // Checking the Realm before touching the row makes a read on a closed or wrong-thread Realm fail
  // here rather than inside the native row access.
  realm.checkIfValid();
  return (java.lang.String)row.getString(columnInfo.depositeIndex);
}


@Override
public void setDeposite(String value) {
  realm.checkIfValid();
  // Null is written with setNull, which works because initTable creates every column as nullable
  // and validateTable rejects tables whose column is not nullable.
  if (value == null) {
    row.setNull(columnInfo.depositeIndex);
    return;
  }
  row.setString(columnInfo.depositeIndex, value);
}


@Override
@SuppressWarnings("cast")
public String gettotalDeposite() {
  realm.checkIfValid();
  return (java.lang.String)row.getString(columnInfo.totalDepositeIndex);
}


@Override
public void settotalDeposite(String value) {
  realm.checkIfValid();
  if (value == null) {
    row.setNull(columnInfo.totalDepositeIndex);
    return;
  }
  row.setString(columnInfo.totalDepositeIndex, value);
}


@Override
@SuppressWarnings("cast")
public String getmaturity() {
  realm.checkIfValid();
  return (java.lang.String)row.getString(columnInfo.maturityIndex);
}


@Override
public void setmaturity(String value) {
  realm.checkIfValid();
  if (value == null) {
    row.setNull(columnInfo.maturityIndex);
    return;
  }
  row.setString(columnInfo.maturityIndex, value);
}


@Override
@SuppressWarnings("cast")
public String getintEarn() {
  realm.checkIfValid();
  return (java.lang.String)row.getString(columnInfo.intEarnIndex);
}


@Override
public void setintEarn(String value) {
  realm.checkIfValid();
  if (value == null) {
    row.setNull(columnInfo.intEarnIndex);
    return;
  }
  row.setString(columnInfo.intEarnIndex, value);
}


@Override
@SuppressWarnings("cast")
public String getmMonth() {
  realm.checkIfValid();
  return (java.lang.String)row.getString(columnInfo.mMonthIndex);
}


@Override
public void setmMonth(String value) {
  realm.checkIfValid();
  if (value == null) {
    row.setNull(columnInfo.mMonthIndex);
    return;
  }
  row.setString(columnInfo.mMonthIndex, value);
}


/**
 * Idempotent: when the table already exists it is returned unchanged, so calling this on an
 * existing file neither adds nor alters columns.
 */
public static Table initTable(ImplicitTransaction transaction) {
  if(!transaction.hasTable("class_RDClass")) {
    Table table = transaction.getTable("class_RDClass");
    // The final true argument makes each column nullable, which the null branches of the setters
    // rely on.
    table.addColumn(RealmFieldType.STRING, "deposite", true);
    table.addColumn(RealmFieldType.STRING, "totalDeposite", true);
    table.addColumn(RealmFieldType.STRING, "maturity", true);
    table.addColumn(RealmFieldType.STRING, "intEarn", true);
    table.addColumn(RealmFieldType.STRING, "mMonth", true);
    table.setPrimaryKey("");
    return table;
  }
  return transaction.getTable("class_RDClass");
  }

  /**
   * Runs the checks in a fixed order per field: the name is present, then the type is STRING, then
   * the column is nullable, and the first failure throws RealmMigrationNeededException carrying
   * the file path.
   */
  public static RDClassColumnInfo validateTable(ImplicitTransaction transaction) {
  if(!transaction.hasTable("class_RDClass")){
    throw new RealmMigrationNeededException(transaction.getPath(), "The RDClass class is missing from the schema for this Realm.");
  }
  Table table = transaction.getTable("class_RDClass");
  // The count check comes first so that the loop below, which reads exactly columns 0 to 4, never
  // reads past the table's last column; a table with 6 columns is rejected here even if all five
  // expected names exist.
  if(table.getColumnCount() != 5) {
    throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
  }
  // Collecting name-to-type pairs lets each field be checked by name regardless of the column
  // order in the file.
  Map<String,RealmFieldType> columnTypes = new HashMap<String,RealmFieldType>();
  for(long i = 0; i < 5; i++) {
    columnTypes.put(table.getColumnName(i), table.getColumnType(i));
  }

  // Built before the per-field checks because the nullability checks below need the resolved
  // column indices.
  final RDClassColumnInfo columnInfo = new RDClassColumnInfo(transaction.getPath(), table);

  if(!columnTypes.containsKey("deposite")) {
    throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'deposite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
  }
  if(columnTypes.get("deposite") != RealmFieldType.STRING) {
    throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'deposite' in existing Realm file.");
  }
  if(!table.isColumnNullable(columnInfo.depositeIndex)) {
    throw new RealmMigrationNeededException(transaction.getPath(), "Field 'deposite' is required. Either set @Required to field 'deposite' or migrate using io.realm.internal.Table.convertColumnToNullable().");
  }
  if(!columnTypes.containsKey("totalDeposite")) {
    throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalDeposite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
  }
  if(columnTypes.get("totalDeposite") != RealmFieldType.STRING) {
    throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'totalDeposite' in existing Realm file.");
  }
  if(!table.isColumnNullable(columnInfo.totalDepositeIndex)) {
    throw new RealmMigrationNeededException(transaction.getPath(), "Field 'totalDeposite' is required. Either set @Required to field 'totalDeposite' or migrate using io.realm.internal.Table.convertColumnToNullable().");
  }
  if(!columnTypes.containsKey("maturity")) {
    throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maturity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
  }
  if(columnTypes.get("maturity") != RealmFieldType.STRING) {
    throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'maturity' in existing Realm file.");
  }
  if(!table.isColumnNullable(columnInfo.maturityIndex)) {
    throw new RealmMigrationNeededException(transaction.getPath(), "Field 'maturity' is required. Either set @Required to field 'maturity' or migrate using io.realm.internal.Table.convertColumnToNullable().");
  }
  if(!columnTypes.containsKey("intEarn")) {
    throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'intEarn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
  }
  if(columnTypes.get("intEarn") != RealmFieldType.STRING) {
    throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'intEarn' in existing Realm file.");
  }
  if(!table.isColumnNullable(columnInfo.intEarnIndex)) {
    throw new RealmMigrationNeededException(transaction.getPath(), "Field 'intEarn' is required. Either set @Required to field 'intEarn' or migrate using io.realm.internal.Table.convertColumnToNullable().");
  }
  if(!columnTypes.containsKey("mMonth")) {
    throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mMonth' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
  }
  if(columnTypes.get("mMonth") != RealmFieldType.STRING) {
    throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mMonth' in existing Realm file.");
  }
  if(!table.isColumnNullable(columnInfo.mMonthIndex)) {
    throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mMonth' is required. Either set @Required to field 'mMonth' or migrate using io.realm.internal.Table.convertColumnToNullable().");
  }
  return columnInfo;
  }

  /**
   * Returns the shared list; it is unmodifiable, so callers cannot change the field set seen by
   * other callers.
   */
  public static List<String> getFieldNames() {
  return FIELD_NAMES;
  }

  private final RDClassColumnInfo columnInfo;
  
  /**
   * Holds the five field names in the same order as the columns created by initTable.
   */
  private static final List<String> FIELD_NAMES;
  static {
  List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("deposite");
    fieldNames.add("totalDeposite");
    fieldNames.add("maturity");
    fieldNames.add("intEarn");
    fieldNames.add("mMonth");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }
  
  /**
   * The cast requires the RDClassColumnInfo produced by validateTable; any other ColumnInfo
   * subtype fails here with ClassCastException.
   */
  RDClassRealmProxy(ColumnInfo columnInfo) {
  this.columnInfo = (RDClassColumnInfo)columnInfo;
  }
  

/**
 * Always creates a new managed object, so it must run inside a write transaction. A key that is
 * absent leaves its column at its initial value, while an explicit JSON null stores null; for
 * example {"maturity":null} sets maturity to null and touches no other column.
 */
public static RDClass createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // Creating the row first means that a JSONException from a later getString leaves a partly
    // filled object in the Realm unless the caller's transaction is cancelled.
    RDClass obj = realm.createObject(RDClass.class);
    if (json.has("deposite")) {
    if (json.isNull("deposite")) {
      obj.setDeposite(null);
    } else {
      obj.setDeposite(json.getString("deposite"));
    }
  }
    if (json.has("totalDeposite")) {
    if (json.isNull("totalDeposite")) {
      obj.settotalDeposite(null);
    } else {
      obj.settotalDeposite(json.getString("totalDeposite"));
    }
  }
    if (json.has("maturity")) {
    if (json.isNull("maturity")) {
      obj.setmaturity(null);
    } else {
      obj.setmaturity(json.getString("maturity"));
    }
  }
    if (json.has("intEarn")) {
    if (json.isNull("intEarn")) {
      obj.setintEarn(null);
    } else {
      obj.setintEarn(json.getString("intEarn"));
    }
  }
    if (json.has("mMonth")) {
    if (json.isNull("mMonth")) {
      obj.setmMonth(null);
    } else {
      obj.setmMonth(json.getString("mMonth"));
    }
  }
    return obj;
  }
  
/**
 * Reads one JSON object token by token; the reader must be positioned at its opening brace and is
 * left just after its closing brace.
 */
public static RDClass createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    RDClass obj = realm.createObject(RDClass.class);
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("deposite")) {
        // A null token still has to be consumed, so skipValue advances the reader past it before
        // the column is set to null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setDeposite(null);
        } else {
          obj.setDeposite(reader.nextString());
        }
      } else if (name.equals("totalDeposite")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.settotalDeposite(null);
        } else {
          obj.settotalDeposite(reader.nextString());
        }
      } else if (name.equals("maturity")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setmaturity(null);
        } else {
          obj.setmaturity(reader.nextString());
        }
      } else if (name.equals("intEarn")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setintEarn(null);
        } else {
          obj.setintEarn(reader.nextString());
        }
      } else if (name.equals("mMonth")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setmMonth(null);
        } else {
          obj.setmMonth(reader.nextString());
        }
      } else {
        // Unknown names are skipped together with their whole value, including nested objects or
        // arrays, so extra JSON keys do not break parsing.
        reader.skipValue();
      }
    }
    // Must follow the loop, which ends once hasNext reports the closing brace, so the reader moves
    // past the end of this object.
    reader.endObject();
    return obj;
  }
  
  public static RDClass copyOrUpdate(Realm realm, RDClass object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
    // An object whose realm is null is unmanaged and is always copied; one that already belongs to
    // a Realm with the same path is returned as the same instance without any copy.
    if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
      return object;
    }
    return copy(realm, object, update, cache);
  }
  
  /**
   * Adds a new managed row to the target Realm and copies each of the five strings across; the
   * caller must hold a write transaction.
   */
  public static RDClass copy(Realm realm, RDClass newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
    RDClass realmObject = realm.createObject(RDClass.class);
    // Records the source-to-copy mapping before the fields are set, so the caller's cache sees the
    // new proxy for this source.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    realmObject.setDeposite(newObject.getDeposite());
    realmObject.settotalDeposite(newObject.gettotalDeposite());
    realmObject.setmaturity(newObject.getmaturity());
    realmObject.setintEarn(newObject.getintEarn());
    realmObject.setmMonth(newObject.getmMonth());
    return realmObject;
  }
  
  /**
   * Returns null when the object is null or the depth limit is exceeded; for example, with
   * maxDepth 0, a call at currentDepth 1 yields null.
   */
  public static RDClass createDetachedCopy(RDClass realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }

    // Check if object is already in the cache
    RDClass unmanagedObject;
    RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
    if (cachedObject != null) {
      // The cached copy is reused as it is when it was already filled at this depth or a shallower
      // one. For example, with a cached minDepth of 2, a call at depth 3 returns it at once, while
      // a call at depth 1 falls through, lowers minDepth to 1 and copies the fields again into the
      // same instance.
      if (currentDepth >= cachedObject.minDepth) {
        return (RDClass)cachedObject.object;
      }
      unmanagedObject = (RDClass)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    else {
      // A new plain RDClass is detached from the Realm, so its setters write plain fields rather
      // than row cells.
      unmanagedObject = new RDClass();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
    }

    // Copy fields from managed to unmanaged object
    unmanagedObject.setDeposite(realmObject.getDeposite());
    unmanagedObject.settotalDeposite(realmObject.gettotalDeposite());
    unmanagedObject.setmaturity(realmObject.getmaturity());
    unmanagedObject.setintEarn(realmObject.getintEarn());
    unmanagedObject.setmMonth(realmObject.getmMonth());
    return unmanagedObject;
    }
  
  @Override
  public String toString() {
    // When the object is not valid, returns a fixed text without reading the row, so it can be
    // called on a removed object without the getters failing.
    if (!isValid()) { return "Invalid object"; }
    StringBuilder stringBuilder = new StringBuilder("RDClass = [");
    stringBuilder.append("{deposite:");
    // A null column is printed as the text null, so toString never appends an actual null
    // reference to the builder.
    stringBuilder.append(getDeposite() != null ? getDeposite() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{totalDeposite:");
    stringBuilder.append(gettotalDeposite() != null ? gettotalDeposite() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{maturity:");
    stringBuilder.append(getmaturity() != null ? getmaturity() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{intEarn:");
    stringBuilder.append(getintEarn() != null ? getintEarn() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mMonth:");
    stringBuilder.append(getmMonth() != null ? getmMonth() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
    }
  
  /**
   * Combines the Realm path, table name and row index with the usual 17 and 31 factors, so two
   * proxies on the same row hash equally even when they are different Java instances.
   */
  @Override
  public int hashCode() {
    String realmName = realm.getPath();
    String tableName = row.getTable().getName();
    long rowIndex = row.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into 32 bits by XOR with its high half: index 5 contributes 5, while
    // index 4294967297 (2^32 + 1) gives 4294967296, which casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
    }
  
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing exact runtime classes means a plain RDClass never equals a proxy, even with the
    // same field values.
    if (o == null || getClass() != o.getClass()) return false;
    RDClassRealmProxy aRDClass = (RDClassRealmProxy)o;

    String realmName = realm.getPath();
    String otherRealmName = aRDClass.realm.getPath();
    // Null-safe comparison: two null paths count as equal, while one null and one non-null path do
    // not.
    if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

    String tableName = row.getTable().getName();
    String otherTableName = aRDClass.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Rows are compared only by index, after path and table are known to match; field values play
    // no part.
    if (row.getIndex() != aRDClass.row.getIndex()) return false;
    
    return true;
    }
  
  public static String getTableName() {
  return "class_RDClass";
  }
  

  /**
   * Caches the column index of every field for one table, resolved once by name, so that getters
   * and setters use numeric indices instead of looking columns up by name.
   */
  static final class RDClassColumnInfo extends ColumnInfo {
    public final long depositeIndex;
    public final long totalDepositeIndex;
    public final long maturityIndex;
    public final long intEarnIndex;
    public final long mMonthIndex;

    RDClassColumnInfo(String path, Table table) {
  // Sized for the five fields; the same name-to-index pairs are passed to the base class through
  // setIndicesMap once all five are resolved.
  Map<String, Long> columnIndicies = new HashMap<String, Long>(5);
  // Each index is resolved by field name through the base class's getValidColumnIndex, using the
  // path and class name "RDClass" passed with it.
  this.depositeIndex = getValidColumnIndex(path, table, "RDClass", "deposite");
      columnIndicies.put("deposite", depositeIndex);
      this.totalDepositeIndex = getValidColumnIndex(path, table, "RDClass", "totalDeposite");
      columnIndicies.put("totalDeposite", totalDepositeIndex);
      this.maturityIndex = getValidColumnIndex(path, table, "RDClass", "maturity");
      columnIndicies.put("maturity", maturityIndex);
      this.intEarnIndex = getValidColumnIndex(path, table, "RDClass", "intEarn");
      columnIndicies.put("intEarn", intEarnIndex);
      this.mMonthIndex = getValidColumnIndex(path, table, "RDClass", "mMonth");
      columnIndicies.put("mMonth", mMonthIndex);
      
      setIndicesMap(columnIndicies);
    }
  }
}

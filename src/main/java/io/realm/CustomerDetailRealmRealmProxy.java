/*
 * Maps the CustomerDetailRealm model onto a Realm table named class_CustomerDetailRealm, which
 * holds 27 nullable string columns and 2 nullable binary columns. A nested column-info type looks
 * up each field's column index once. The proxy keeps that instance, and every getter and setter
 * first checks the owning realm's validity, then reads or writes its inherited row at the cached
 * index. Static helpers create the table when it is absent, reject an existing table whose column
 * count, types or nullability differ, build managed objects from JSON trees or streams, copy plain
 * objects into a realm and make detached copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaridor.model.CustomerDetailRealm;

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
 * A managed view of one table row: the class extends the model so callers can use it wherever a
 * CustomerDetailRealm is expected, while the overridden accessors work on the row instead of on
 * Java fields. The realm and row members used throughout are inherited and are never assigned
 * here, so they must be set on an instance before any accessor, toString, hashCode or equals is
 * called.
 */
public class CustomerDetailRealmRealmProxy extends CustomerDetailRealm implements RealmObjectProxy {

    /**
     * Holds the column position of every model field in one concrete table. Accessors index the
     * row by position, so one lookup per field happens here rather than a name search on each get
     * or set. An instance is only valid for the table it was built from; a table with columns in
     * another order produces different numbers.
     */
    static final class CustomerDetailRealmColumnInfo extends ColumnInfo {

        /**
         * Each field below is the column index of the same-named model field. They are final and
         * set once in the constructor, so an instance can be shared by every proxy of this table
         * without further synchronization of these values.
         */
        public final long firstNameIndex;
        public final long middleNameIndex;
        public final long lastNameIndex;
        public final long designationIndex;
        public final long otherDesignationIndex;
        /**
         * DOB and DOM keep the capitalization of the field names, and the same strings are used as
         * column names in initTable and validateTable, so the three places must stay in step when
         * a field is renamed.
         */
        public final long DOBIndex;
        public final long DOMIndex;
        public final long companyIndex;
        public final long addressIndex;
        public final long cityIndex;
        public final long pinIndex;
        public final long stateIndex;
        public final long telNoIndex;
        public final long mobileIndex;
        public final long mobile2Index;
        public final long emailIndex;
        public final long websiteIndex;
        public final long divisionIndex;
        public final long branchIndex;
        public final long categoryIndex;
        public final long clubMemberIndex;
        public final long MDRTIndex;
        public final long lifeInsuranceIndex;
        public final long nonLifeIndex;
        public final long healthInsuranceIndex;
        public final long othersIndex;
        public final long mutualFundsIndex;
        /**
         * The last two indices point at the binary columns; all others refer to string columns.
         */
        public final long headerImageIndex;
        public final long footerImageIndex;

        /**
         * Resolves all 29 columns by name through getValidColumnIndex, passing the realm path and
         * the class name with each field name. Every result is written to its final field and also
         * recorded in a name-to-index map, so the two views always hold the same numbers.
         * validateTable builds one of these before it checks nullability, because those checks
         * need the indices.
         */
        CustomerDetailRealmColumnInfo(String path, Table table) {
            // The initial capacity of 29 matches the number of entries put below, one per column.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(29);
            this.firstNameIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "firstName");
            indicesMap.put("firstName", this.firstNameIndex);
            this.middleNameIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "middleName");
            indicesMap.put("middleName", this.middleNameIndex);
            this.lastNameIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "lastName");
            indicesMap.put("lastName", this.lastNameIndex);
            this.designationIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "designation");
            indicesMap.put("designation", this.designationIndex);
            this.otherDesignationIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "otherDesignation");
            indicesMap.put("otherDesignation", this.otherDesignationIndex);
            this.DOBIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "DOB");
            indicesMap.put("DOB", this.DOBIndex);
            this.DOMIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "DOM");
            indicesMap.put("DOM", this.DOMIndex);
            this.companyIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "company");
            indicesMap.put("company", this.companyIndex);
            this.addressIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "address");
            indicesMap.put("address", this.addressIndex);
            this.cityIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "city");
            indicesMap.put("city", this.cityIndex);
            this.pinIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "pin");
            indicesMap.put("pin", this.pinIndex);
            this.stateIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "state");
            indicesMap.put("state", this.stateIndex);
            this.telNoIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "telNo");
            indicesMap.put("telNo", this.telNoIndex);
            this.mobileIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "mobile");
            indicesMap.put("mobile", this.mobileIndex);
            this.mobile2Index = getValidColumnIndex(path, table, "CustomerDetailRealm", "mobile2");
            indicesMap.put("mobile2", this.mobile2Index);
            this.emailIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "email");
            indicesMap.put("email", this.emailIndex);
            this.websiteIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "website");
            indicesMap.put("website", this.websiteIndex);
            this.divisionIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "division");
            indicesMap.put("division", this.divisionIndex);
            this.branchIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "branch");
            indicesMap.put("branch", this.branchIndex);
            this.categoryIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "category");
            indicesMap.put("category", this.categoryIndex);
            this.clubMemberIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "clubMember");
            indicesMap.put("clubMember", this.clubMemberIndex);
            this.MDRTIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "MDRT");
            indicesMap.put("MDRT", this.MDRTIndex);
            this.lifeInsuranceIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "lifeInsurance");
            indicesMap.put("lifeInsurance", this.lifeInsuranceIndex);
            this.nonLifeIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "nonLife");
            indicesMap.put("nonLife", this.nonLifeIndex);
            this.healthInsuranceIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "healthInsurance");
            indicesMap.put("healthInsurance", this.healthInsuranceIndex);
            this.othersIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "others");
            indicesMap.put("others", this.othersIndex);
            this.mutualFundsIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "mutualFunds");
            indicesMap.put("mutualFunds", this.mutualFundsIndex);
            this.headerImageIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "headerImage");
            indicesMap.put("headerImage", this.headerImageIndex);
            this.footerImageIndex = getValidColumnIndex(path, table, "CustomerDetailRealm", "footerImage");
            indicesMap.put("footerImage", this.footerImageIndex);

            // The finished map, with all 29 name-to-index pairs, is handed to the ColumnInfo base
            // class. Anything that looks up a column by field name through the base class
            // therefore sees the same indices as the typed fields.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * The typed column info this proxy reads its indices from. It is supplied at construction and
     * never replaced, so a proxy keeps the layout it was created with even if the table changes
     * later.
     */
    private final CustomerDetailRealmColumnInfo columnInfo;

    /**
     * The model's persisted field names, in the same order as the columns that initTable adds.
     * getFieldNames returns this list, so callers see 29 entries.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("firstName");
        fieldNames.add("middleName");
        fieldNames.add("lastName");
        fieldNames.add("designation");
        fieldNames.add("otherDesignation");
        fieldNames.add("DOB");
        fieldNames.add("DOM");
        fieldNames.add("company");
        fieldNames.add("address");
        fieldNames.add("city");
        fieldNames.add("pin");
        fieldNames.add("state");
        fieldNames.add("telNo");
        fieldNames.add("mobile");
        fieldNames.add("mobile2");
        fieldNames.add("email");
        fieldNames.add("website");
        fieldNames.add("division");
        fieldNames.add("branch");
        fieldNames.add("category");
        fieldNames.add("clubMember");
        fieldNames.add("MDRT");
        fieldNames.add("lifeInsurance");
        fieldNames.add("nonLife");
        fieldNames.add("healthInsurance");
        fieldNames.add("others");
        fieldNames.add("mutualFunds");
        fieldNames.add("headerImage");
        fieldNames.add("footerImage");
        // Wrapping the list makes it read-only, so the shared static instance returned by
        // getFieldNames cannot be changed by a caller; add or remove calls on it throw
        // UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument is typed as the general ColumnInfo but is cast straight away, so callers must
     * pass the instance built for this class, as validateTable returns. Passing any other
     * ColumnInfo subclass fails here with a ClassCastException rather than later in an accessor.
     */
    CustomerDetailRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CustomerDetailRealmColumnInfo) columnInfo;
    }

    /**
     * Every getter follows the same two steps. The realm validity check runs first, so a closed or
     * wrong-thread realm fails before the row is touched. Then the value is read from the row at
     * the column index cached in columnInfo, with no name lookup.
     */
    @Override
    public String getFirstName() {
        realm.checkIfValid();
        return row.getString(columnInfo.firstNameIndex);
    }

    /**
     * Setters split on null because the row has separate calls for clearing a cell and for writing
     * a string. A null value marks the column null, which initTable allows by creating every
     * column as nullable. Any other string, including an empty one, is stored as given.
     */
    @Override
    public void setFirstName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.firstNameIndex);
        } else {
            row.setString(columnInfo.firstNameIndex, value);
        }
    }

    /**
     * Reads the middleName column; like every string getter, it gives back what the row stores for
     * that cell.
     */
    @Override
    public String getMiddleName() {
        realm.checkIfValid();
        return row.getString(columnInfo.middleNameIndex);
    }

    /**
     * Clears or writes the middleName cell by the same null split as the other string setters.
     */
    @Override
    public void setMiddleName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.middleNameIndex);
        } else {
            row.setString(columnInfo.middleNameIndex, value);
        }
    }

    /**
     * Reads the lastName column at its cached index after the realm check.
     */
    @Override
    public String getLastName() {
        realm.checkIfValid();
        return row.getString(columnInfo.lastNameIndex);
    }

    /**
     * A null argument clears the lastName cell instead of writing a string.
     */
    @Override
    public void setLastName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.lastNameIndex);
        } else {
            row.setString(columnInfo.lastNameIndex, value);
        }
    }

    /**
     * Returns the designation column's value for this row.
     */
    @Override
    public String getDesignation() {
        realm.checkIfValid();
        return row.getString(columnInfo.designationIndex);
    }

    /**
     * Writes designation. It has no link to otherDesignation; each is set on its own.
     */
    @Override
    public void setDesignation(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.designationIndex);
        } else {
            row.setString(columnInfo.designationIndex, value);
        }
    }

    /**
     * Reads the otherDesignation column, which is separate from the designation column.
     */
    @Override
    public String getOtherDesignation() {
        realm.checkIfValid();
        return row.getString(columnInfo.otherDesignationIndex);
    }

    /**
     * Null clears the otherDesignation cell and any other value replaces it.
     */
    @Override
    public void setOtherDesignation(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.otherDesignationIndex);
        } else {
            row.setString(columnInfo.otherDesignationIndex, value);
        }
    }

    /**
     * DOB is kept as a plain string column, so no date parsing or formatting happens on the way in
     * or out; callers get back exactly the text that was stored.
     */
    @Override
    public String getDOB() {
        realm.checkIfValid();
        return row.getString(columnInfo.DOBIndex);
    }

    /**
     * Stores DOB text unchanged. Since the column is a string, the stored format is whatever the
     * caller passes, and nothing here checks it.
     */
    @Override
    public void setDOB(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.DOBIndex);
        } else {
            row.setString(columnInfo.DOBIndex, value);
        }
    }

    /**
     * DOM is likewise a string column and is returned as stored, without conversion.
     */
    @Override
    public String getDOM() {
        realm.checkIfValid();
        return row.getString(columnInfo.DOMIndex);
    }

    /**
     * Writes DOM text as given, or clears the cell when the value is null.
     */
    @Override
    public void setDOM(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.DOMIndex);
        } else {
            row.setString(columnInfo.DOMIndex, value);
        }
    }

    /**
     * Returns the company column for this row.
     */
    @Override
    public String getCompany() {
        realm.checkIfValid();
        return row.getString(columnInfo.companyIndex);
    }

    /**
     * Null clears company; any other string is written unchanged.
     */
    @Override
    public void setCompany(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.companyIndex);
        } else {
            row.setString(columnInfo.companyIndex, value);
        }
    }

    /**
     * Reads the address column as a single string.
     */
    @Override
    public String getAddress() {
        realm.checkIfValid();
        return row.getString(columnInfo.addressIndex);
    }

    /**
     * Writes the address string, or null to clear the cell.
     */
    @Override
    public void setAddress(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.addressIndex);
        } else {
            row.setString(columnInfo.addressIndex, value);
        }
    }

    /**
     * Reads the city column at its cached index.
     */
    @Override
    public String getCity() {
        realm.checkIfValid();
        return row.getString(columnInfo.cityIndex);
    }

    /**
     * Null clears city; otherwise the value overwrites the cell.
     */
    @Override
    public void setCity(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cityIndex);
        } else {
            row.setString(columnInfo.cityIndex, value);
        }
    }

    /**
     * pin is a string column, so leading zeros or other characters in the stored value come back
     * as they were written.
     */
    @Override
    public String getPin() {
        realm.checkIfValid();
        return row.getString(columnInfo.pinIndex);
    }

    /**
     * Stores pin text as given; no numeric conversion or length check is made.
     */
    @Override
    public void setPin(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pinIndex);
        } else {
            row.setString(columnInfo.pinIndex, value);
        }
    }

    /**
     * Returns the state column value.
     */
    @Override
    public String getState() {
        realm.checkIfValid();
        return row.getString(columnInfo.stateIndex);
    }

    /**
     * Clears or writes the state cell by the same null split.
     */
    @Override
    public void setState(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.stateIndex);
        } else {
            row.setString(columnInfo.stateIndex, value);
        }
    }

    /**
     * telNo is held as text, so the stored form of the number is kept as written.
     */
    @Override
    public String getTelNo() {
        realm.checkIfValid();
        return row.getString(columnInfo.telNoIndex);
    }

    /**
     * Writes telNo, or clears it when the value is null.
     */
    @Override
    public void setTelNo(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.telNoIndex);
        } else {
            row.setString(columnInfo.telNoIndex, value);
        }
    }

    /**
     * Reads the mobile column, which is separate from mobile2.
     */
    @Override
    public String getMobile() {
        realm.checkIfValid();
        return row.getString(columnInfo.mobileIndex);
    }

    /**
     * Null clears mobile; other values overwrite the cell.
     */
    @Override
    public void setMobile(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.mobileIndex);
        } else {
            row.setString(columnInfo.mobileIndex, value);
        }
    }

    /**
     * Reads the second mobile column; it is never filled from mobile or the other way round.
     */
    @Override
    public String getMobile2() {
        realm.checkIfValid();
        return row.getString(columnInfo.mobile2Index);
    }

    /**
     * Writes mobile2 on its own, leaving mobile untouched.
     */
    @Override
    public void setMobile2(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.mobile2Index);
        } else {
            row.setString(columnInfo.mobile2Index, value);
        }
    }

    /**
     * Returns the email column as a plain string; nothing here checks its format.
     */
    @Override
    public String getEmail() {
        realm.checkIfValid();
        return row.getString(columnInfo.emailIndex);
    }

    /**
     * Stores email unchanged, or clears it on null.
     */
    @Override
    public void setEmail(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.emailIndex);
        } else {
            row.setString(columnInfo.emailIndex, value);
        }
    }

    /**
     * Reads the website column.
     */
    @Override
    public String getWebsite() {
        realm.checkIfValid();
        return row.getString(columnInfo.websiteIndex);
    }

    /**
     * Writes website, or null to clear it.
     */
    @Override
    public void setWebsite(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.websiteIndex);
        } else {
            row.setString(columnInfo.websiteIndex, value);
        }
    }

    /**
     * Returns the division column value.
     */
    @Override
    public String getDivision() {
        realm.checkIfValid();
        return row.getString(columnInfo.divisionIndex);
    }

    /**
     * Null clears division; any other string replaces it.
     */
    @Override
    public void setDivision(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.divisionIndex);
        } else {
            row.setString(columnInfo.divisionIndex, value);
        }
    }

    /**
     * Reads the branch column at its cached index.
     */
    @Override
    public String getBranch() {
        realm.checkIfValid();
        return row.getString(columnInfo.branchIndex);
    }

    /**
     * Writes branch by the usual null split.
     */
    @Override
    public void setBranch(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.branchIndex);
        } else {
            row.setString(columnInfo.branchIndex, value);
        }
    }

    /**
     * category is a free string column; nothing here limits its values to a fixed set.
     */
    @Override
    public String getCategory() {
        realm.checkIfValid();
        return row.getString(columnInfo.categoryIndex);
    }

    /**
     * Stores category as given, or clears the cell on null.
     */
    @Override
    public void setCategory(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.categoryIndex);
        } else {
            row.setString(columnInfo.categoryIndex, value);
        }
    }

    /**
     * clubMember is a string column, not a boolean, so its stored text is returned as is.
     */
    @Override
    public String getClubMember() {
        realm.checkIfValid();
        return row.getString(columnInfo.clubMemberIndex);
    }

    /**
     * Writes clubMember text unchanged; no boolean parsing takes place.
     */
    @Override
    public void setClubMember(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.clubMemberIndex);
        } else {
            row.setString(columnInfo.clubMemberIndex, value);
        }
    }

    /**
     * Reads the MDRT column, whose name keeps its capitalization in both the field and the column.
     */
    @Override
    public String getMDRT() {
        realm.checkIfValid();
        return row.getString(columnInfo.MDRTIndex);
    }

    /**
     * Writes MDRT, or clears it when the value is null.
     */
    @Override
    public void setMDRT(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.MDRTIndex);
        } else {
            row.setString(columnInfo.MDRTIndex, value);
        }
    }

    /**
     * lifeInsurance is stored as a string column and returned as written.
     */
    @Override
    public String getLifeInsurance() {
        realm.checkIfValid();
        return row.getString(columnInfo.lifeInsuranceIndex);
    }

    /**
     * Writes lifeInsurance text, or null to clear it.
     */
    @Override
    public void setLifeInsurance(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.lifeInsuranceIndex);
        } else {
            row.setString(columnInfo.lifeInsuranceIndex, value);
        }
    }

    /**
     * Reads the nonLife string column.
     */
    @Override
    public String getNonLife() {
        realm.checkIfValid();
        return row.getString(columnInfo.nonLifeIndex);
    }

    /**
     * Null clears nonLife; other values overwrite it.
     */
    @Override
    public void setNonLife(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nonLifeIndex);
        } else {
            row.setString(columnInfo.nonLifeIndex, value);
        }
    }

    /**
     * Returns the healthInsurance column value.
     */
    @Override
    public String getHealthInsurance() {
        realm.checkIfValid();
        return row.getString(columnInfo.healthInsuranceIndex);
    }

    /**
     * Writes healthInsurance by the same null split as the other string setters.
     */
    @Override
    public void setHealthInsurance(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.healthInsuranceIndex);
        } else {
            row.setString(columnInfo.healthInsuranceIndex, value);
        }
    }

    /**
     * Reads the others column.
     */
    @Override
    public String getOthers() {
        realm.checkIfValid();
        return row.getString(columnInfo.othersIndex);
    }

    /**
     * Clears or writes the others cell.
     */
    @Override
    public void setOthers(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.othersIndex);
        } else {
            row.setString(columnInfo.othersIndex, value);
        }
    }

    /**
     * Reads mutualFunds, the last string column.
     */
    @Override
    public String getMutualFunds() {
        realm.checkIfValid();
        return row.getString(columnInfo.mutualFundsIndex);
    }

    /**
     * Writes mutualFunds, or clears it on null.
     */
    @Override
    public void setMutualFunds(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.mutualFundsIndex);
        } else {
            row.setString(columnInfo.mutualFundsIndex, value);
        }
    }

    /**
     * The binary getter reads through getBinaryByteArray, and the result is cast to byte[] to
     * match the model's return type. This is one of only two accessors that deal in bytes rather
     * than strings.
     */
    @Override
    public byte[] getHeaderImage() {
        realm.checkIfValid();
        return (byte[]) row.getBinaryByteArray(columnInfo.headerImageIndex);
    }

    /**
     * Binary setters keep the same null split: null marks the cell null, which the nullable BINARY
     * column allows, and any array is written through setBinaryByteArray.
     */
    @Override
    public void setHeaderImage(byte[] value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.headerImageIndex);
        } else {
            row.setBinaryByteArray(columnInfo.headerImageIndex, value);
        }
    }

    /**
     * Reads footerImage the same way as headerImage, by its own cached index.
     */
    @Override
    public byte[] getFooterImage() {
        realm.checkIfValid();
        return (byte[]) row.getBinaryByteArray(columnInfo.footerImageIndex);
    }

    /**
     * Writes or clears footerImage independently of headerImage.
     */
    @Override
    public void setFooterImage(byte[] value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.footerImageIndex);
        } else {
            row.setBinaryByteArray(columnInfo.footerImageIndex, value);
        }
    }

    /**
     * Creates the class table on first use and returns it. If the table already exists, it is
     * returned untouched, so a table with another layout is not changed here; validateTable is
     * what rejects such a table. A caller that creates a table and then validates it therefore
     * passes the checks.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The column-adding branch runs only when the table is absent, so columns are never added
        // twice to an existing table.
        if (!transaction.hasTable("class_CustomerDetailRealm")) {
            Table table = transaction.getTable("class_CustomerDetailRealm");
            // The third argument marks each column nullable. validateTable later requires exactly
            // that, so a column created without it would be rejected there.
            table.addColumn(RealmFieldType.STRING, "firstName", true);
            table.addColumn(RealmFieldType.STRING, "middleName", true);
            table.addColumn(RealmFieldType.STRING, "lastName", true);
            table.addColumn(RealmFieldType.STRING, "designation", true);
            table.addColumn(RealmFieldType.STRING, "otherDesignation", true);
            table.addColumn(RealmFieldType.STRING, "DOB", true);
            table.addColumn(RealmFieldType.STRING, "DOM", true);
            table.addColumn(RealmFieldType.STRING, "company", true);
            table.addColumn(RealmFieldType.STRING, "address", true);
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.STRING, "pin", true);
            table.addColumn(RealmFieldType.STRING, "state", true);
            table.addColumn(RealmFieldType.STRING, "telNo", true);
            table.addColumn(RealmFieldType.STRING, "mobile", true);
            table.addColumn(RealmFieldType.STRING, "mobile2", true);
            table.addColumn(RealmFieldType.STRING, "email", true);
            table.addColumn(RealmFieldType.STRING, "website", true);
            table.addColumn(RealmFieldType.STRING, "division", true);
            table.addColumn(RealmFieldType.STRING, "branch", true);
            table.addColumn(RealmFieldType.STRING, "category", true);
            table.addColumn(RealmFieldType.STRING, "clubMember", true);
            table.addColumn(RealmFieldType.STRING, "MDRT", true);
            table.addColumn(RealmFieldType.STRING, "lifeInsurance", true);
            table.addColumn(RealmFieldType.STRING, "nonLife", true);
            table.addColumn(RealmFieldType.STRING, "healthInsurance", true);
            table.addColumn(RealmFieldType.STRING, "others", true);
            table.addColumn(RealmFieldType.STRING, "mutualFunds", true);
            // The two image columns are BINARY, matching the byte[] accessors and the BINARY type
            // checks in validateTable.
            table.addColumn(RealmFieldType.BINARY, "headerImage", true);
            table.addColumn(RealmFieldType.BINARY, "footerImage", true);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is fetched by the same name used in the check above and returned as
        // found.
        return transaction.getTable("class_CustomerDetailRealm");
    }

    /**
     * Checks that the stored table matches this model before any proxy uses it, and returns the
     * column indices the proxies need. The steps run in order: table present, exactly 29 columns,
     * then, for each field, presence by name, expected type and nullability. The first mismatch
     * throws RealmMigrationNeededException with the realm path and a message naming the field, so
     * nothing past it is checked.
     */
    public static CustomerDetailRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        // A realm file without this class's table fails here, before any column is inspected.
        if (!transaction.hasTable("class_CustomerDetailRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CustomerDetailRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CustomerDetailRealm");
        final long columnCount = table.getColumnCount();
        // The count must be exactly 29. For example, a table with one extra column (30) fails with
        // "expected 29 but was 30" even if all 29 expected columns are present and correct.
        if (columnCount != 29) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 29 but was " + columnCount);
        }
        // A name-to-type map of the stored columns lets each field be checked by name, so the
        // checks below do not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Walks every column index from 0 up to the count, which is 29 by this point.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability checks need
        // its indices.
        final CustomerDetailRealmColumnInfo columnInfo = new CustomerDetailRealmColumnInfo(transaction.getPath(), table);

        // Each field gets three checks in turn. A missing name throws the "Missing field" message.
        // A column of another type throws the "Invalid type" message. A non-nullable column throws
        // the "is required" message, because the model allows nulls in every field.
        if (!columnTypes.containsKey("firstName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'firstName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("firstName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'firstName' in existing Realm file.");
        }
        // Nullability is read by the index from columnInfo, not by name; the name-keyed map above
        // only carries types.
        if (!table.isColumnNullable(columnInfo.firstNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'firstName' is required. Either set @Required to field 'firstName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // middleName goes through the same three checks, and the same holds for each string field
        // after it.
        if (!columnTypes.containsKey("middleName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'middleName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("middleName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'middleName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.middleNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'middleName' is required. Either set @Required to field 'middleName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("lastName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lastName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastName' is required. Either set @Required to field 'lastName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("designation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'designation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("designation") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'designation' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.designationIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'designation' is required. Either set @Required to field 'designation' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("otherDesignation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'otherDesignation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("otherDesignation") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'otherDesignation' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.otherDesignationIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'otherDesignation' is required. Either set @Required to field 'otherDesignation' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // DOB must be a nullable STRING column; a date-typed column of that name would fail the
        // type check.
        if (!columnTypes.containsKey("DOB")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'DOB' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("DOB") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'DOB' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.DOBIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'DOB' is required. Either set @Required to field 'DOB' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("DOM")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'DOM' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("DOM") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'DOM' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.DOMIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'DOM' is required. Either set @Required to field 'DOM' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("company")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'company' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.companyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'company' is required. Either set @Required to field 'company' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'city' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // pin must be stored as STRING, so a numeric pin column fails the type check.
        if (!columnTypes.containsKey("pin")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pin") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pin' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pinIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pin' is required. Either set @Required to field 'pin' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("state")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("state") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'state' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'state' is required. Either set @Required to field 'state' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("telNo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'telNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("telNo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'telNo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.telNoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'telNo' is required. Either set @Required to field 'telNo' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("mobile")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mobile' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mobile") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mobile' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mobileIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mobile' is required. Either set @Required to field 'mobile' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("mobile2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mobile2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mobile2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mobile2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mobile2Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mobile2' is required. Either set @Required to field 'mobile2' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("website")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'website' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("website") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'website' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.websiteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'website' is required. Either set @Required to field 'website' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("division")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'division' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("division") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'division' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.divisionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'division' is required. Either set @Required to field 'division' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("branch")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'branch' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("branch") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'branch' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.branchIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'branch' is required. Either set @Required to field 'branch' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("category")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'category' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'category' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.categoryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'category' is required. Either set @Required to field 'category' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // clubMember must be a nullable STRING column, not a boolean one.
        if (!columnTypes.containsKey("clubMember")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clubMember' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("clubMember") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clubMember' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.clubMemberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'clubMember' is required. Either set @Required to field 'clubMember' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("MDRT")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'MDRT' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("MDRT") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'MDRT' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.MDRTIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'MDRT' is required. Either set @Required to field 'MDRT' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("lifeInsurance")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lifeInsurance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lifeInsurance") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lifeInsurance' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lifeInsuranceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lifeInsurance' is required. Either set @Required to field 'lifeInsurance' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("nonLife")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nonLife' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nonLife") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'nonLife' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nonLifeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'nonLife' is required. Either set @Required to field 'nonLife' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("healthInsurance")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'healthInsurance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("healthInsurance") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'healthInsurance' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.healthInsuranceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'healthInsurance' is required. Either set @Required to field 'healthInsurance' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("others")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'others' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("others") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'others' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.othersIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'others' is required. Either set @Required to field 'others' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("mutualFunds")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mutualFunds' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mutualFunds") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mutualFunds' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mutualFundsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mutualFunds' is required. Either set @Required to field 'mutualFunds' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // The image fields differ only in the expected type: BINARY instead of STRING, reported as
        // byte[] in the message.
        if (!columnTypes.containsKey("headerImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'headerImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("headerImage") != RealmFieldType.BINARY) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'byte[]' for field 'headerImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.headerImageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'headerImage' is required. Either set @Required to field 'headerImage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // footerImage is checked last; reaching the return means all 29 fields passed.
        if (!columnTypes.containsKey("footerImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'footerImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("footerImage") != RealmFieldType.BINARY) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'byte[]' for field 'footerImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.footerImageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'footerImage' is required. Either set @Required to field 'footerImage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // The same column info used for the checks is returned, so callers get indices already
        // proven to match the table.
        return columnInfo;
    }

    /**
     * Returns the shared read-only list, so every caller gets the same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds a managed object from a JSON tree. A new row is always created first, then only the
     * keys present in the JSON are applied through the proxy setters, so each field goes through
     * the same null handling as a direct set. Keys not named here are ignored, and a getString
     * failure throws JSONException after the row has been created.
     */
    public static CustomerDetailRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final CustomerDetailRealm obj = realm.createObject(CustomerDetailRealm.class);
        // Presence and null are checked separately. A missing key leaves the column at its initial
        // value, while an explicit JSON null clears it. For example, the object with lastName null
        // sets lastName to null and leaves every other column as created.
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                obj.setFirstName(null);
            } else {
                // getString turns non-string JSON values such as numbers into their text form, so
                // a numeric firstName is stored as its string.
                obj.setFirstName(json.getString("firstName"));
            }
        }
        if (json.has("middleName")) {
            if (json.isNull("middleName")) {
                obj.setMiddleName(null);
            } else {
                obj.setMiddleName(json.getString("middleName"));
            }
        }
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                obj.setLastName(null);
            } else {
                obj.setLastName(json.getString("lastName"));
            }
        }
        if (json.has("designation")) {
            if (json.isNull("designation")) {
                obj.setDesignation(null);
            } else {
                obj.setDesignation(json.getString("designation"));
            }
        }
        if (json.has("otherDesignation")) {
            if (json.isNull("otherDesignation")) {
                obj.setOtherDesignation(null);
            } else {
                obj.setOtherDesignation(json.getString("otherDesignation"));
            }
        }
        if (json.has("DOB")) {
            if (json.isNull("DOB")) {
                obj.setDOB(null);
            } else {
                obj.setDOB(json.getString("DOB"));
            }
        }
        if (json.has("DOM")) {
            if (json.isNull("DOM")) {
                obj.setDOM(null);
            } else {
                obj.setDOM(json.getString("DOM"));
            }
        }
        if (json.has("company")) {
            if (json.isNull("company")) {
                obj.setCompany(null);
            } else {
                obj.setCompany(json.getString("company"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                obj.setAddress(null);
            } else {
                obj.setAddress(json.getString("address"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                obj.setCity(null);
            } else {
                obj.setCity(json.getString("city"));
            }
        }
        // A numeric pin in the JSON comes through getString as text and is stored in the string
        // column.
        if (json.has("pin")) {
            if (json.isNull("pin")) {
                obj.setPin(null);
            } else {
                obj.setPin(json.getString("pin"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                obj.setState(null);
            } else {
                obj.setState(json.getString("state"));
            }
        }
        if (json.has("telNo")) {
            if (json.isNull("telNo")) {
                obj.setTelNo(null);
            } else {
                obj.setTelNo(json.getString("telNo"));
            }
        }
        if (json.has("mobile")) {
            if (json.isNull("mobile")) {
                obj.setMobile(null);
            } else {
                obj.setMobile(json.getString("mobile"));
            }
        }
        if (json.has("mobile2")) {
            if (json.isNull("mobile2")) {
                obj.setMobile2(null);
            } else {
                obj.setMobile2(json.getString("mobile2"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail(null);
            } else {
                obj.setEmail(json.getString("email"));
            }
        }
        if (json.has("website")) {
            if (json.isNull("website")) {
                obj.setWebsite(null);
            } else {
                obj.setWebsite(json.getString("website"));
            }
        }
        if (json.has("division")) {
            if (json.isNull("division")) {
                obj.setDivision(null);
            } else {
                obj.setDivision(json.getString("division"));
            }
        }
        if (json.has("branch")) {
            if (json.isNull("branch")) {
                obj.setBranch(null);
            } else {
                obj.setBranch(json.getString("branch"));
            }
        }
        if (json.has("category")) {
            if (json.isNull("category")) {
                obj.setCategory(null);
            } else {
                obj.setCategory(json.getString("category"));
            }
        }
        if (json.has("clubMember")) {
            if (json.isNull("clubMember")) {
                obj.setClubMember(null);
            } else {
                obj.setClubMember(json.getString("clubMember"));
            }
        }
        if (json.has("MDRT")) {
            if (json.isNull("MDRT")) {
                obj.setMDRT(null);
            } else {
                obj.setMDRT(json.getString("MDRT"));
            }
        }
        if (json.has("lifeInsurance")) {
            if (json.isNull("lifeInsurance")) {
                obj.setLifeInsurance(null);
            } else {
                obj.setLifeInsurance(json.getString("lifeInsurance"));
            }
        }
        if (json.has("nonLife")) {
            if (json.isNull("nonLife")) {
                obj.setNonLife(null);
            } else {
                obj.setNonLife(json.getString("nonLife"));
            }
        }
        if (json.has("healthInsurance")) {
            if (json.isNull("healthInsurance")) {
                obj.setHealthInsurance(null);
            } else {
                obj.setHealthInsurance(json.getString("healthInsurance"));
            }
        }
        if (json.has("others")) {
            if (json.isNull("others")) {
                obj.setOthers(null);
            } else {
                obj.setOthers(json.getString("others"));
            }
        }
        if (json.has("mutualFunds")) {
            if (json.isNull("mutualFunds")) {
                obj.setMutualFunds(null);
            } else {
                obj.setMutualFunds(json.getString("mutualFunds"));
            }
        }
        if (json.has("headerImage")) {
            if (json.isNull("headerImage")) {
                obj.setHeaderImage(null);
            } else {
                // Binary fields arrive as JSON strings, and JsonUtils.stringToBytes turns that
                // text into bytes before they reach the binary setter.
                obj.setHeaderImage(JsonUtils.stringToBytes(json.getString("headerImage")));
            }
        }
        if (json.has("footerImage")) {
            if (json.isNull("footerImage")) {
                obj.setFooterImage(null);
            } else {
                obj.setFooterImage(JsonUtils.stringToBytes(json.getString("footerImage")));
            }
        }
        // The returned object is the managed proxy created at the top, now holding the applied
        // fields.
        return obj;
    }

    /**
     * Builds a managed object from a streaming reader that must be positioned at the start of a
     * JSON object. A new row is created first, then names are read one by one and each recognized
     * value is applied through the proxy setter. The reader ends past the object's closing brace,
     * so a caller can go on reading any enclosing array or object.
     */
    public static CustomerDetailRealm createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final CustomerDetailRealm obj = realm.createObject(CustomerDetailRealm.class);
        // Consumes the opening brace; a reader at any other token makes this throw before any
        // field is set.
        reader.beginObject();
        // The loop runs until the current object has no more names, so nested values must be
        // consumed in full inside each branch.
        while (reader.hasNext()) {
            // The name decides the branch. When a name repeats, the later value overwrites the
            // earlier one, because each occurrence calls the setter again.
            String name = reader.nextName();
            if (name.equals("firstName")) {
                // A JSON null has to be consumed with skipValue before the next name is read;
                // otherwise the reader would still be on the null token and nextName would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFirstName(null);
                } else {
                    // For a number token, JsonReader.nextString returns its string form, so
                    // numeric values are stored as text. Other token types such as objects make it
                    // throw.
                    obj.setFirstName(reader.nextString());
                }
            } else if (name.equals("middleName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMiddleName(null);
                } else {
                    obj.setMiddleName(reader.nextString());
                }
            } else if (name.equals("lastName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLastName(null);
                } else {
                    obj.setLastName(reader.nextString());
                }
            } else if (name.equals("designation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDesignation(null);
                } else {
                    obj.setDesignation(reader.nextString());
                }
            } else if (name.equals("otherDesignation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOtherDesignation(null);
                } else {
                    obj.setOtherDesignation(reader.nextString());
                }
            } else if (name.equals("DOB")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDOB(null);
                } else {
                    obj.setDOB(reader.nextString());
                }
            } else if (name.equals("DOM")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDOM(null);
                } else {
                    obj.setDOM(reader.nextString());
                }
            } else if (name.equals("company")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCompany(null);
                } else {
                    obj.setCompany(reader.nextString());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAddress(null);
                } else {
                    obj.setAddress(reader.nextString());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCity(null);
                } else {
                    obj.setCity(reader.nextString());
                }
            } else if (name.equals("pin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPin(null);
                } else {
                    obj.setPin(reader.nextString());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setState(null);
                } else {
                    obj.setState(reader.nextString());
                }
            } else if (name.equals("telNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTelNo(null);
                } else {
                    obj.setTelNo(reader.nextString());
                }
            } else if (name.equals("mobile")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMobile(null);
                } else {
                    obj.setMobile(reader.nextString());
                }
            } else if (name.equals("mobile2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMobile2(null);
                } else {
                    obj.setMobile2(reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEmail(null);
                } else {
                    obj.setEmail(reader.nextString());
                }
            } else if (name.equals("website")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWebsite(null);
                } else {
                    obj.setWebsite(reader.nextString());
                }
            } else if (name.equals("division")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDivision(null);
                } else {
                    obj.setDivision(reader.nextString());
                }
            } else if (name.equals("branch")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBranch(null);
                } else {
                    obj.setBranch(reader.nextString());
                }
            } else if (name.equals("category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCategory(null);
                } else {
                    obj.setCategory(reader.nextString());
                }
            } else if (name.equals("clubMember")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setClubMember(null);
                } else {
                    obj.setClubMember(reader.nextString());
                }
            } else if (name.equals("MDRT")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMDRT(null);
                } else {
                    obj.setMDRT(reader.nextString());
                }
            } else if (name.equals("lifeInsurance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLifeInsurance(null);
                } else {
                    obj.setLifeInsurance(reader.nextString());
                }
            } else if (name.equals("nonLife")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNonLife(null);
                } else {
                    obj.setNonLife(reader.nextString());
                }
            } else if (name.equals("healthInsurance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHealthInsurance(null);
                } else {
                    obj.setHealthInsurance(reader.nextString());
                }
            } else if (name.equals("others")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOthers(null);
                } else {
                    obj.setOthers(reader.nextString());
                }
            } else if (name.equals("mutualFunds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMutualFunds(null);
                } else {
                    obj.setMutualFunds(reader.nextString());
                }
            } else if (name.equals("headerImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHeaderImage(null);
                } else {
                    // Binary values are read as strings and converted by JsonUtils.stringToBytes,
                    // the same conversion the JSON tree method uses.
                    obj.setHeaderImage(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("footerImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFooterImage(null);
                } else {
                    obj.setFooterImage(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else {
                // Unknown names have their values skipped, including whole nested objects or
                // arrays, so extra keys in the input do not break the parse.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it already belongs to a realm at the same path, and copies
     * it otherwise. For example, an object from a realm at the target's path comes back as the
     * same instance, while a plain object or one from a realm at another path becomes a new row
     * through copy.
     */
    public static CustomerDetailRealm copyOrUpdate(Realm realm, CustomerDetailRealm object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // A null realm field sends the object to copy; a non-null one is compared by path string,
        // not by instance.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Adds a new row and fills it from the source object's getters, one field at a time. Every
     * call creates a new row, so copying the same source twice gives two rows. The source may be a
     * plain object or a proxy from another realm; in the second case each getter runs that realm's
     * validity check.
     */
    public static CustomerDetailRealm copy(Realm realm, CustomerDetailRealm newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        CustomerDetailRealm realmObject = realm.createObject(CustomerDetailRealm.class);
        // The source is mapped to its new proxy before any field is copied, so the cache already
        // holds the pair while the fields are set. The cast relies on createObject returning a
        // proxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // The copy goes field by field through setters, so a null in the source clears the new
        // cell and a string is written, as in a direct set.
        realmObject.setFirstName(newObject.getFirstName());
        realmObject.setMiddleName(newObject.getMiddleName());
        realmObject.setLastName(newObject.getLastName());
        realmObject.setDesignation(newObject.getDesignation());
        realmObject.setOtherDesignation(newObject.getOtherDesignation());
        realmObject.setDOB(newObject.getDOB());
        realmObject.setDOM(newObject.getDOM());
        realmObject.setCompany(newObject.getCompany());
        realmObject.setAddress(newObject.getAddress());
        realmObject.setCity(newObject.getCity());
        realmObject.setPin(newObject.getPin());
        realmObject.setState(newObject.getState());
        realmObject.setTelNo(newObject.getTelNo());
        realmObject.setMobile(newObject.getMobile());
        realmObject.setMobile2(newObject.getMobile2());
        realmObject.setEmail(newObject.getEmail());
        realmObject.setWebsite(newObject.getWebsite());
        realmObject.setDivision(newObject.getDivision());
        realmObject.setBranch(newObject.getBranch());
        realmObject.setCategory(newObject.getCategory());
        realmObject.setClubMember(newObject.getClubMember());
        realmObject.setMDRT(newObject.getMDRT());
        realmObject.setLifeInsurance(newObject.getLifeInsurance());
        realmObject.setNonLife(newObject.getNonLife());
        realmObject.setHealthInsurance(newObject.getHealthInsurance());
        realmObject.setOthers(newObject.getOthers());
        realmObject.setMutualFunds(newObject.getMutualFunds());
        realmObject.setHeaderImage(newObject.getHeaderImage());
        realmObject.setFooterImage(newObject.getFooterImage());
        return realmObject;
    }

    /**
     * Builds a plain CustomerDetailRealm holding this row's field values, so the result stays
     * usable without the realm. A null object, or a depth beyond maxDepth, yields null. The cache
     * maps each source to its copy and the shallowest depth where that copy was made, so a
     * repeated source returns the same copy.
     */
    public static CustomerDetailRealm createDetachedCopy(CustomerDetailRealm realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // For example, with maxDepth 2, depths 0 through 2 copy and depth 3 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        CustomerDetailRealm standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or shallower, so the cached copy is returned as is.
                // For example, minDepth 1 and currentDepth 2 return it at once.
                return (CustomerDetailRealm)cachedObject.object;
            }
            // The source was met again at a shallower depth, so its existing copy is refilled and
            // the smaller depth is recorded. For example, minDepth 3 becomes 1 when it is reached
            // at depth 1.
            standaloneObject = (CustomerDetailRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The first time a source is met, a new instance of the model class is made and cached
            // with the current depth before its fields are filled.
            standaloneObject = new CustomerDetailRealm();
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Values are read through the source's getters; for a proxy source each read checks its
        // realm first.
        standaloneObject.setFirstName(realmObject.getFirstName());
        standaloneObject.setMiddleName(realmObject.getMiddleName());
        standaloneObject.setLastName(realmObject.getLastName());
        standaloneObject.setDesignation(realmObject.getDesignation());
        standaloneObject.setOtherDesignation(realmObject.getOtherDesignation());
        standaloneObject.setDOB(realmObject.getDOB());
        standaloneObject.setDOM(realmObject.getDOM());
        standaloneObject.setCompany(realmObject.getCompany());
        standaloneObject.setAddress(realmObject.getAddress());
        standaloneObject.setCity(realmObject.getCity());
        standaloneObject.setPin(realmObject.getPin());
        standaloneObject.setState(realmObject.getState());
        standaloneObject.setTelNo(realmObject.getTelNo());
        standaloneObject.setMobile(realmObject.getMobile());
        standaloneObject.setMobile2(realmObject.getMobile2());
        standaloneObject.setEmail(realmObject.getEmail());
        standaloneObject.setWebsite(realmObject.getWebsite());
        standaloneObject.setDivision(realmObject.getDivision());
        standaloneObject.setBranch(realmObject.getBranch());
        standaloneObject.setCategory(realmObject.getCategory());
        standaloneObject.setClubMember(realmObject.getClubMember());
        standaloneObject.setMDRT(realmObject.getMDRT());
        standaloneObject.setLifeInsurance(realmObject.getLifeInsurance());
        standaloneObject.setNonLife(realmObject.getNonLife());
        standaloneObject.setHealthInsurance(realmObject.getHealthInsurance());
        standaloneObject.setOthers(realmObject.getOthers());
        standaloneObject.setMutualFunds(realmObject.getMutualFunds());
        standaloneObject.setHeaderImage(realmObject.getHeaderImage());
        standaloneObject.setFooterImage(realmObject.getFooterImage());
        return standaloneObject;
    }

    /**
     * Gives "Invalid object" for a row that is no longer valid, so no getter runs on it. Otherwise
     * it lists every field in column order as name:value pairs in braces, with "null" for null
     * values, for example CustomerDetailRealm = [{firstName:A},{middleName:null},...].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CustomerDetailRealm = [");
        stringBuilder.append("{firstName:");
        // Each getter is called twice, once for the null test and once for the value, and each
        // call repeats the realm check.
        stringBuilder.append(getFirstName() != null ? getFirstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{middleName:");
        stringBuilder.append(getMiddleName() != null ? getMiddleName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(getLastName() != null ? getLastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{designation:");
        stringBuilder.append(getDesignation() != null ? getDesignation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{otherDesignation:");
        stringBuilder.append(getOtherDesignation() != null ? getOtherDesignation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DOB:");
        stringBuilder.append(getDOB() != null ? getDOB() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DOM:");
        stringBuilder.append(getDOM() != null ? getDOM() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company:");
        stringBuilder.append(getCompany() != null ? getCompany() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(getAddress() != null ? getAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(getCity() != null ? getCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pin:");
        stringBuilder.append(getPin() != null ? getPin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(getState() != null ? getState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{telNo:");
        stringBuilder.append(getTelNo() != null ? getTelNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobile:");
        stringBuilder.append(getMobile() != null ? getMobile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobile2:");
        stringBuilder.append(getMobile2() != null ? getMobile2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(getEmail() != null ? getEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{website:");
        stringBuilder.append(getWebsite() != null ? getWebsite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{division:");
        stringBuilder.append(getDivision() != null ? getDivision() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branch:");
        stringBuilder.append(getBranch() != null ? getBranch() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(getCategory() != null ? getCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clubMember:");
        stringBuilder.append(getClubMember() != null ? getClubMember() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MDRT:");
        stringBuilder.append(getMDRT() != null ? getMDRT() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lifeInsurance:");
        stringBuilder.append(getLifeInsurance() != null ? getLifeInsurance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nonLife:");
        stringBuilder.append(getNonLife() != null ? getNonLife() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{healthInsurance:");
        stringBuilder.append(getHealthInsurance() != null ? getHealthInsurance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{others:");
        stringBuilder.append(getOthers() != null ? getOthers() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mutualFunds:");
        stringBuilder.append(getMutualFunds() != null ? getMutualFunds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headerImage:");
        stringBuilder.append(getHeaderImage() != null ? getHeaderImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{footerImage:");
        stringBuilder.append(getFooterImage() != null ? getFooterImage() : "null");
        stringBuilder.append("}");
        // The closing bracket ends the list after the last field, with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity of the row, not of its contents, drives the hash: it combines the realm path, the
     * table name and the row index with the usual 31 multiplier from a seed of 17. Two proxies for
     * the same row hash alike even if their fields were read at different times, which matches
     * equals.
     */
    @Override
    public int hashCode() {
        int result = 17;
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // A null path or table name adds 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves. For example,
        // index 5 adds 5, and index 4294967296 adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same realm path, same table name and
     * same row index. Field values are never compared, so two rows with identical data are not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requiring the exact same class means a plain CustomerDetailRealm, or any other subclass,
        // is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        CustomerDetailRealmRealmProxy aCustomerDetailRealm = (CustomerDetailRealmRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aCustomerDetailRealm.realm.getPath();
        // Null-safe comparison: two null paths count as equal, and a null path against a non-null
        // one does not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCustomerDetailRealm.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Both row indices are compared as longs, so no folding is needed here.
        if (row.getIndex() != aCustomerDetailRealm.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same table name that initTable and validateTable use for this class.
     */
    public static String getTableName() {
        return "class_CustomerDetailRealm";
    }
}

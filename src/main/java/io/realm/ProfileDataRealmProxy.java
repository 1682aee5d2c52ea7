/*
 * Maps the ProfileData model onto a Realm table named class_ProfileData with 44 nullable columns,
 * 42 holding strings and two holding binary data. initTable creates that table when it is absent,
 * validateTable checks an existing one and returns a ProfileDataColumnInfo of column positions,
 * and a proxy built from such an info reads and writes its inherited row at those positions.
 * Static helpers fill new rows from a JSONObject or a streaming JsonReader, copy a ProfileData
 * into a Realm, or copy a managed one back into a plain object. equals and hashCode identify a
 * proxy by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaridor.model.ProfileData;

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
 * Overrides every ProfileData accessor so that values live in a table row rather than in Java
 * fields: each accessor calls checkIfValid on the inherited realm and then reads or writes the
 * inherited row at a position cached in columnInfo. The constructor supplies only those positions,
 * so realm and row must already be set on an instance before any accessor, toString, equals or
 * hashCode is called. The static members need no instance and are tied to the accessors only by
 * the column names they share.
 */
public class ProfileDataRealmProxy extends ProfileData
        implements RealmObjectProxy {

    /**
     * Cache of where each of the 44 columns sits in the table. Every position is looked up by name
     * once, against the table actually present in the file, so accessors hand a plain long to the
     * row instead of searching by name on every call. Because the lookup is by name, the positions
     * stay right even when an existing file orders its columns differently from initTable.
     */
    static final class ProfileDataColumnInfo extends ColumnInfo {

        /**
         * Position of the firstName column. Like each field in this block it is final, set exactly
         * once in the constructor, and passed as the column argument to every row get and set for
         * that property, so the instance never needs to look a name up again.
         */
        public final long firstNameIndex;
        public final long middleNameIndex;
        public final long lastNameIndex;
        public final long designationIndex;
        public final long otherDesignationIndex;
        /**
         * Each field is named after its property with Index appended, case and underscores kept,
         * as in DOBIndex, MDRTIndex and is_ActiveIndex, so the field for any property can be found
         * from the property name alone.
         */
        public final long DOBIndex;
        public final long DOMIndex;
        public final long companyIndex;
        public final long addressIndex;
        public final long cityIndex;
        public final long pinIndex;
        public final long stateIndex;
        public final long state_idIndex;
        public final long city_idIndex;
        public final long telNoIndex;
        public final long mobileIndex;
        public final long mobile2Index;
        public final long emailIndex;
        public final long websiteIndex;
        public final long divisionIndex;
        public final long branchIndex;
        public final long branch_idIndex;
        public final long branchcodeIndex;
        public final long division_idIndex;
        public final long categoryIndex;
        public final long clubMemberIndex;
        public final long MDRTIndex;
        public final long lifeInsuranceIndex;
        public final long nonLifeIndex;
        public final long healthInsuranceIndex;
        public final long othersIndex;
        public final long mutualFundsIndex;
        /**
         * Positions of the only two binary columns. Their accessors pass them to
         * getBinaryByteArray and setBinaryByteArray, while the other 42 positions go to the string
         * calls.
         */
        public final long headerImageIndex;
        public final long footerImageIndex;
        public final long maxDateIndex;
        public final long license_status_idIndex;
        public final long license_key_idIndex;
        public final long cust_idIndex;
        public final long device_idIndex;
        public final long produce_codeIndex;
        public final long product_statusIndex;
        public final long start_dateIndex;
        public final long end_dateIndex;
        /**
         * Last of the 44 positions. Adding a model property means editing several places with the
         * same name string, including a field and lookup here, FIELD_NAMES, initTable, the count
         * of 44 and the per-field checks in validateTable, both JSON readers, copy,
         * createDetachedCopy and toString; missing any one of them leaves the class and the file
         * disagreeing about the columns.
         */
        public final long is_ActiveIndex;

        /**
         * Resolves all 44 positions by name in table, passing path and the model name ProfileData
         * along with each lookup, and records every result twice: once in its final field and once
         * in a name-keyed map handed to the base class at the end. validateTable builds one of
         * these before running its per-field checks, because those checks need the positions.
         */
        ProfileDataColumnInfo(String path, Table table) {
            // Capacity 44, one slot per column; HashMap rounds this up to a table of 64 whose
            // resize threshold at the default load factor of 0.75 is 48, so the 44 puts below
            // never trigger a rehash.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(44);
            // Each lookup uses the literal column name, and the put that follows uses the
            // identical literal as its key; a spelling slip in only one of the two would make the
            // field and the map name different columns.
            this.firstNameIndex = getValidColumnIndex(path, table, "ProfileData", "firstName");
            indicesMap.put("firstName", this.firstNameIndex);

            this.middleNameIndex = getValidColumnIndex(path, table, "ProfileData", "middleName");
            indicesMap.put("middleName", this.middleNameIndex);

            this.lastNameIndex = getValidColumnIndex(path, table, "ProfileData", "lastName");
            indicesMap.put("lastName", this.lastNameIndex);

            this.designationIndex = getValidColumnIndex(path, table, "ProfileData", "designation");
            indicesMap.put("designation", this.designationIndex);

            this.otherDesignationIndex = getValidColumnIndex(path, table, "ProfileData", "otherDesignation");
            indicesMap.put("otherDesignation", this.otherDesignationIndex);

            this.DOBIndex = getValidColumnIndex(path, table, "ProfileData", "DOB");
            indicesMap.put("DOB", this.DOBIndex);

            this.DOMIndex = getValidColumnIndex(path, table, "ProfileData", "DOM");
            indicesMap.put("DOM", this.DOMIndex);

            this.companyIndex = getValidColumnIndex(path, table, "ProfileData", "company");
            indicesMap.put("company", this.companyIndex);

            this.addressIndex = getValidColumnIndex(path, table, "ProfileData", "address");
            indicesMap.put("address", this.addressIndex);

            this.cityIndex = getValidColumnIndex(path, table, "ProfileData", "city");
            indicesMap.put("city", this.cityIndex);

            this.pinIndex = getValidColumnIndex(path, table, "ProfileData", "pin");
            indicesMap.put("pin", this.pinIndex);

            this.stateIndex = getValidColumnIndex(path, table, "ProfileData", "state");
            indicesMap.put("state", this.stateIndex);

            this.state_idIndex = getValidColumnIndex(path, table, "ProfileData", "state_id");
            indicesMap.put("state_id", this.state_idIndex);

            this.city_idIndex = getValidColumnIndex(path, table, "ProfileData", "city_id");
            indicesMap.put("city_id", this.city_idIndex);

            this.telNoIndex = getValidColumnIndex(path, table, "ProfileData", "telNo");
            indicesMap.put("telNo", this.telNoIndex);

            this.mobileIndex = getValidColumnIndex(path, table, "ProfileData", "mobile");
            indicesMap.put("mobile", this.mobileIndex);

            this.mobile2Index = getValidColumnIndex(path, table, "ProfileData", "mobile2");
            indicesMap.put("mobile2", this.mobile2Index);

            this.emailIndex = getValidColumnIndex(path, table, "ProfileData", "email");
            indicesMap.put("email", this.emailIndex);

            this.websiteIndex = getValidColumnIndex(path, table, "ProfileData", "website");
            indicesMap.put("website", this.websiteIndex);

            this.divisionIndex = getValidColumnIndex(path, table, "ProfileData", "division");
            indicesMap.put("division", this.divisionIndex);

            this.branchIndex = getValidColumnIndex(path, table, "ProfileData", "branch");
            indicesMap.put("branch", this.branchIndex);

            this.branch_idIndex = getValidColumnIndex(path, table, "ProfileData", "branch_id");
            indicesMap.put("branch_id", this.branch_idIndex);

            this.branchcodeIndex = getValidColumnIndex(path, table, "ProfileData", "branchcode");
            indicesMap.put("branchcode", this.branchcodeIndex);

            this.division_idIndex = getValidColumnIndex(path, table, "ProfileData", "division_id");
            indicesMap.put("division_id", this.division_idIndex);

            this.categoryIndex = getValidColumnIndex(path, table, "ProfileData", "category");
            indicesMap.put("category", this.categoryIndex);

            this.clubMemberIndex = getValidColumnIndex(path, table, "ProfileData", "clubMember");
            indicesMap.put("clubMember", this.clubMemberIndex);

            this.MDRTIndex = getValidColumnIndex(path, table, "ProfileData", "MDRT");
            indicesMap.put("MDRT", this.MDRTIndex);

            this.lifeInsuranceIndex = getValidColumnIndex(path, table, "ProfileData", "lifeInsurance");
            indicesMap.put("lifeInsurance", this.lifeInsuranceIndex);

            this.nonLifeIndex = getValidColumnIndex(path, table, "ProfileData", "nonLife");
            indicesMap.put("nonLife", this.nonLifeIndex);

            this.healthInsuranceIndex = getValidColumnIndex(path, table, "ProfileData", "healthInsurance");
            indicesMap.put("healthInsurance", this.healthInsuranceIndex);

            this.othersIndex = getValidColumnIndex(path, table, "ProfileData", "others");
            indicesMap.put("others", this.othersIndex);

            this.mutualFundsIndex = getValidColumnIndex(path, table, "ProfileData", "mutualFunds");
            indicesMap.put("mutualFunds", this.mutualFundsIndex);

            // headerImage is resolved exactly like a string column; whether the column really
            // holds binary data is not checked here but in validateTable.
            this.headerImageIndex = getValidColumnIndex(path, table, "ProfileData", "headerImage");
            indicesMap.put("headerImage", this.headerImageIndex);

            this.footerImageIndex = getValidColumnIndex(path, table, "ProfileData", "footerImage");
            indicesMap.put("footerImage", this.footerImageIndex);

            this.maxDateIndex = getValidColumnIndex(path, table, "ProfileData", "maxDate");
            indicesMap.put("maxDate", this.maxDateIndex);

            this.license_status_idIndex = getValidColumnIndex(path, table, "ProfileData", "license_status_id");
            indicesMap.put("license_status_id", this.license_status_idIndex);

            this.license_key_idIndex = getValidColumnIndex(path, table, "ProfileData", "license_key_id");
            indicesMap.put("license_key_id", this.license_key_idIndex);

            this.cust_idIndex = getValidColumnIndex(path, table, "ProfileData", "cust_id");
            indicesMap.put("cust_id", this.cust_idIndex);

            this.device_idIndex = getValidColumnIndex(path, table, "ProfileData", "device_id");
            indicesMap.put("device_id", this.device_idIndex);

            this.produce_codeIndex = getValidColumnIndex(path, table, "ProfileData", "produce_code");
            indicesMap.put("produce_code", this.produce_codeIndex);

            this.product_statusIndex = getValidColumnIndex(path, table, "ProfileData", "product_status");
            indicesMap.put("product_status", this.product_statusIndex);

            this.start_dateIndex = getValidColumnIndex(path, table, "ProfileData", "start_date");
            indicesMap.put("start_date", this.start_dateIndex);

            this.end_dateIndex = getValidColumnIndex(path, table, "ProfileData", "end_date");
            indicesMap.put("end_date", this.end_dateIndex);

            // Final lookup; after the next put the map holds 44 entries, one for each name in
            // FIELD_NAMES.
            this.is_ActiveIndex = getValidColumnIndex(path, table, "ProfileData", "is_Active");
            indicesMap.put("is_Active", this.is_ActiveIndex);

            // The map reaches the base class only after all 44 lookups have run, so it always
            // carries every column of this model.
            setIndicesMap(indicesMap);
        }

    }

    /**
     * Set once in the constructor and never replaced; every accessor of this instance reads its
     * positions from here, so all of them work from one column layout.
     */
    private final ProfileDataColumnInfo columnInfo;

    /**
     * The 44 persisted property names, in the order initTable adds the columns; shared by every
     * caller through getFieldNames and never modifiable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // A mutable list is filled first and only then wrapped, because the unmodifiable view
        // refuses additions once created.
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
        fieldNames.add("state_id");
        fieldNames.add("city_id");
        fieldNames.add("telNo");
        fieldNames.add("mobile");
        fieldNames.add("mobile2");
        fieldNames.add("email");
        fieldNames.add("website");
        fieldNames.add("division");
        fieldNames.add("branch");
        fieldNames.add("branch_id");
        fieldNames.add("branchcode");
        fieldNames.add("division_id");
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
        fieldNames.add("maxDate");
        fieldNames.add("license_status_id");
        fieldNames.add("license_key_id");
        fieldNames.add("cust_id");
        fieldNames.add("device_id");
        fieldNames.add("produce_code");
        fieldNames.add("product_status");
        fieldNames.add("start_date");
        fieldNames.add("end_date");
        fieldNames.add("is_Active");
        // The view rejects add, remove and set with UnsupportedOperationException; since the
        // mutable list it wraps is local to this block, nothing else holds a reference through
        // which the names could change.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes the general ColumnInfo type and narrows it at once, so info built for a different
     * model fails here with a ClassCastException instead of later inside some accessor. The
     * positions are stored as given and are not checked against any table.
     */
    ProfileDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ProfileDataColumnInfo) columnInfo;
    }

    @Override
    public String getFirstName() {
        // Every accessor in this class opens with this check on the owning Realm and only then
        // touches row; reads and writes follow the same order.
        realm.checkIfValid();
        // Reads by the cached position, not by name, and keeps nothing in the proxy, so each call
        // fetches the value from the row again.
        return row.getString(columnInfo.firstNameIndex);
    }

    @Override
    public void setFirstName(String value) {
        realm.checkIfValid();
        // Null is written with setNull, which the column accepts because initTable creates it
        // nullable and validateTable refuses a file where it is not; any other value is written as
        // the given string. The setters for the other 43 properties follow this same split.
        if (value == null) {
            row.setNull(columnInfo.firstNameIndex);
        } else {
            row.setString(columnInfo.firstNameIndex, value);
        }
    }

    /**
     * middleName is independent of firstName and lastName; no accessor here combines or derives
     * one name column from another.
     */
    @Override
    public String getMiddleName() {
        realm.checkIfValid();
        return row.getString(columnInfo.middleNameIndex);
    }

    /**
     * Both JSON readers and copy call this setter, and each passes null straight through, so a
     * null in the source becomes a null cell rather than being skipped.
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
     * The position comes from columnInfo, which was built by name, so lastName is read correctly
     * even when it is not the third column in the file.
     */
    @Override
    public String getLastName() {
        realm.checkIfValid();
        return row.getString(columnInfo.lastNameIndex);
    }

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
     * designation and otherDesignation are two separate nullable string columns; neither accessor
     * pair reads or writes the other.
     */
    @Override
    public String getDesignation() {
        realm.checkIfValid();
        return row.getString(columnInfo.designationIndex);
    }

    @Override
    public void setDesignation(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.designationIndex);
        } else {
            row.setString(columnInfo.designationIndex, value);
        }
    }

    @Override
    public String getOtherDesignation() {
        realm.checkIfValid();
        return row.getString(columnInfo.otherDesignationIndex);
    }

    /**
     * As with every setter here, null takes the setNull branch and any string the setString
     * branch; no trimming or other change is applied.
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
     * DOB is a string column, so no date parsing happens on read: the text stored is exactly the
     * text returned.
     */
    @Override
    public String getDOB() {
        realm.checkIfValid();
        return row.getString(columnInfo.DOBIndex);
    }

    @Override
    public void setDOB(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.DOBIndex);
        } else {
            row.setString(columnInfo.DOBIndex, value);
        }
    }

    @Override
    public String getDOM() {
        realm.checkIfValid();
        return row.getString(columnInfo.DOMIndex);
    }

    /**
     * DOM is stored as plain text with no format check, so any string, whether or not it looks
     * like a date, is written as given.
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
     * Nothing here trims or normalises company; the row returns exactly what a setter stored.
     */
    @Override
    public String getCompany() {
        realm.checkIfValid();
        return row.getString(columnInfo.companyIndex);
    }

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
     * address is a single string column, so multi-line text is kept in one cell as given.
     */
    @Override
    public String getAddress() {
        realm.checkIfValid();
        return row.getString(columnInfo.addressIndex);
    }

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
     * city holds a name while city_id is a separate string column; neither accessor keeps the two
     * in step, so they can disagree.
     */
    @Override
    public String getCity() {
        realm.checkIfValid();
        return row.getString(columnInfo.cityIndex);
    }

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
     * pin is a string column, so a value such as "040001" keeps its leading zero, which a numeric
     * column would drop.
     */
    @Override
    public String getPin() {
        realm.checkIfValid();
        return row.getString(columnInfo.pinIndex);
    }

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
     * As with city, state and state_id are stored independently; setting one never changes the
     * other.
     */
    @Override
    public String getState() {
        realm.checkIfValid();
        return row.getString(columnInfo.stateIndex);
    }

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
     * The identifier is held as text. In the streaming reader, nextString turns a numeric JSON
     * token into its string form before it reaches setState_id, so {"state_id":12} stores "12".
     */
    @Override
    public String getState_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.state_idIndex);
    }

    @Override
    public void setState_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.state_idIndex);
        } else {
            row.setString(columnInfo.state_idIndex, value);
        }
    }

    /**
     * city_id is a string column too, so no integer range or overflow applies to what it holds.
     */
    @Override
    public String getCity_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.city_idIndex);
    }

    @Override
    public void setCity_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.city_idIndex);
        } else {
            row.setString(columnInfo.city_idIndex, value);
        }
    }

    /**
     * telNo, mobile and mobile2 are three separate string columns with no format validation
     * anywhere in this class.
     */
    @Override
    public String getTelNo() {
        realm.checkIfValid();
        return row.getString(columnInfo.telNoIndex);
    }

    @Override
    public void setTelNo(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.telNoIndex);
        } else {
            row.setString(columnInfo.telNoIndex, value);
        }
    }

    @Override
    public String getMobile() {
        realm.checkIfValid();
        return row.getString(columnInfo.mobileIndex);
    }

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
     * mobile2 is independent of mobile; its getter never falls back to mobile when mobile2 is
     * null.
     */
    @Override
    public String getMobile2() {
        realm.checkIfValid();
        return row.getString(columnInfo.mobile2Index);
    }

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
     * email is stored exactly as given; neither accessor checks its syntax.
     */
    @Override
    public String getEmail() {
        realm.checkIfValid();
        return row.getString(columnInfo.emailIndex);
    }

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
     * website is free text like email; the getter returns whatever string the row holds.
     */
    @Override
    public String getWebsite() {
        realm.checkIfValid();
        return row.getString(columnInfo.websiteIndex);
    }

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
     * division and division_id are two independent string columns, the same pattern as city and
     * city_id.
     */
    @Override
    public String getDivision() {
        realm.checkIfValid();
        return row.getString(columnInfo.divisionIndex);
    }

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
     * branch, branch_id and branchcode are three separate string columns; this class never derives
     * one from another.
     */
    @Override
    public String getBranch() {
        realm.checkIfValid();
        return row.getString(columnInfo.branchIndex);
    }

    @Override
    public void setBranch(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.branchIndex);
        } else {
            row.setString(columnInfo.branchIndex, value);
        }
    }

    @Override
    public String getBranch_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.branch_idIndex);
    }

    @Override
    public void setBranch_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.branch_idIndex);
        } else {
            row.setString(columnInfo.branch_idIndex, value);
        }
    }

    /**
     * The column name is branchcode with a lower-case c, and the JSON readers match that exact,
     * case-sensitive key.
     */
    @Override
    public String getBranchcode() {
        realm.checkIfValid();
        return row.getString(columnInfo.branchcodeIndex);
    }

    @Override
    public void setBranchcode(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.branchcodeIndex);
        } else {
            row.setString(columnInfo.branchcodeIndex, value);
        }
    }

    @Override
    public String getDivision_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.division_idIndex);
    }

    @Override
    public void setDivision_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.division_idIndex);
        } else {
            row.setString(columnInfo.division_idIndex, value);
        }
    }

    /**
     * category is free text; no list of allowed values is enforced on read or write.
     */
    @Override
    public String getCategory() {
        realm.checkIfValid();
        return row.getString(columnInfo.categoryIndex);
    }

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
     * clubMember is a string column, not a boolean, so any text can be stored and no true or false
     * conversion happens here.
     */
    @Override
    public String getClubMember() {
        realm.checkIfValid();
        return row.getString(columnInfo.clubMemberIndex);
    }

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
     * The name MDRT is used exactly as written for the column, the JSON key and the toString
     * label.
     */
    @Override
    public String getMDRT() {
        realm.checkIfValid();
        return row.getString(columnInfo.MDRTIndex);
    }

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
     * lifeInsurance, nonLife, healthInsurance, others and mutualFunds are five independent string
     * columns with the same nullable handling.
     */
    @Override
    public String getLifeInsurance() {
        realm.checkIfValid();
        return row.getString(columnInfo.lifeInsuranceIndex);
    }

    @Override
    public void setLifeInsurance(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.lifeInsuranceIndex);
        } else {
            row.setString(columnInfo.lifeInsuranceIndex, value);
        }
    }

    @Override
    public String getNonLife() {
        realm.checkIfValid();
        return row.getString(columnInfo.nonLifeIndex);
    }

    @Override
    public void setNonLife(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nonLifeIndex);
        } else {
            row.setString(columnInfo.nonLifeIndex, value);
        }
    }

    @Override
    public String getHealthInsurance() {
        realm.checkIfValid();
        return row.getString(columnInfo.healthInsuranceIndex);
    }

    @Override
    public void setHealthInsurance(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.healthInsuranceIndex);
        } else {
            row.setString(columnInfo.healthInsuranceIndex, value);
        }
    }

    @Override
    public String getOthers() {
        realm.checkIfValid();
        return row.getString(columnInfo.othersIndex);
    }

    @Override
    public void setOthers(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.othersIndex);
        } else {
            row.setString(columnInfo.othersIndex, value);
        }
    }

    @Override
    public String getMutualFunds() {
        realm.checkIfValid();
        return row.getString(columnInfo.mutualFundsIndex);
    }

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
     * The getter returns the binary cell as a byte array through getBinaryByteArray; the
     * annotation silences the warning that the explicit byte[] cast raises.
     */
    @Override
    @SuppressWarnings("cast")
    public byte[] getHeaderImage() {
        realm.checkIfValid();
        return (byte[]) row.getBinaryByteArray(columnInfo.headerImageIndex);
    }

    @Override
    public void setHeaderImage(byte[] value) {
        realm.checkIfValid();
        // A null array clears the binary cell, which initTable also creates nullable; any other
        // array, including one of length zero, is written with setBinaryByteArray.
        if (value == null) {
            row.setNull(columnInfo.headerImageIndex);
        } else {
            row.setBinaryByteArray(columnInfo.headerImageIndex, value);
        }
    }

    /**
     * Same shape as headerImage but on its own binary column; the two images are never read or
     * written together.
     */
    @Override
    @SuppressWarnings("cast")
    public byte[] getFooterImage() {
        realm.checkIfValid();
        return (byte[]) row.getBinaryByteArray(columnInfo.footerImageIndex);
    }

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
     * maxDate is text; no date arithmetic or comparison happens anywhere in this class.
     */
    @Override
    public String getMaxDate() {
        realm.checkIfValid();
        return row.getString(columnInfo.maxDateIndex);
    }

    @Override
    public void setMaxDate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.maxDateIndex);
        } else {
            row.setString(columnInfo.maxDateIndex, value);
        }
    }

    /**
     * license_status_id and license_key_id are separate string columns; no lookup or check is
     * applied to either value here.
     */
    @Override
    public String getLicense_status_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.license_status_idIndex);
    }

    @Override
    public void setLicense_status_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.license_status_idIndex);
        } else {
            row.setString(columnInfo.license_status_idIndex, value);
        }
    }

    @Override
    public String getLicense_key_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.license_key_idIndex);
    }

    @Override
    public void setLicense_key_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.license_key_idIndex);
        } else {
            row.setString(columnInfo.license_key_idIndex, value);
        }
    }

    /**
     * cust_id is stored as text like the other columns ending in _id, with no numeric parsing.
     */
    @Override
    public String getCust_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.cust_idIndex);
    }

    @Override
    public void setCust_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cust_idIndex);
        } else {
            row.setString(columnInfo.cust_idIndex, value);
        }
    }

    /**
     * device_id is a nullable string that nothing in this class fills in by itself; within this
     * class it changes only through setDevice_id.
     */
    @Override
    public String getDevice_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.device_idIndex);
    }

    @Override
    public void setDevice_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.device_idIndex);
        } else {
            row.setString(columnInfo.device_idIndex, value);
        }
    }

    /**
     * The column is named produce_code, and that exact spelling is what initTable, validateTable,
     * the JSON readers and toString all use.
     */
    @Override
    public String getProduce_code() {
        realm.checkIfValid();
        return row.getString(columnInfo.produce_codeIndex);
    }

    @Override
    public void setProduce_code(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.produce_codeIndex);
        } else {
            row.setString(columnInfo.produce_codeIndex, value);
        }
    }

    /**
     * product_status is a column apart from produce_code; neither is derived from the other.
     */
    @Override
    public String getProduct_status() {
        realm.checkIfValid();
        return row.getString(columnInfo.product_statusIndex);
    }

    @Override
    public void setProduct_status(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.product_statusIndex);
        } else {
            row.setString(columnInfo.product_statusIndex, value);
        }
    }

    /**
     * start_date and end_date are strings, so nothing in this class checks that one comes before
     * the other.
     */
    @Override
    public String getStart_date() {
        realm.checkIfValid();
        return row.getString(columnInfo.start_dateIndex);
    }

    @Override
    public void setStart_date(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.start_dateIndex);
        } else {
            row.setString(columnInfo.start_dateIndex, value);
        }
    }

    @Override
    public String getEnd_date() {
        realm.checkIfValid();
        return row.getString(columnInfo.end_dateIndex);
    }

    @Override
    public void setEnd_date(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.end_dateIndex);
        } else {
            row.setString(columnInfo.end_dateIndex, value);
        }
    }

    /**
     * is_Active is a string column, not a boolean; a stored "1" comes back as that text with no
     * conversion.
     */
    @Override
    public String getIs_Active() {
        realm.checkIfValid();
        return row.getString(columnInfo.is_ActiveIndex);
    }

    @Override
    public void setIs_Active(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.is_ActiveIndex);
        } else {
            row.setString(columnInfo.is_ActiveIndex, value);
        }
    }

    /**
     * Creates class_ProfileData with all 44 columns when the transaction does not have it yet, and
     * returns it. When the table already exists it is returned untouched and its columns are not
     * examined; matching them against the model is left to validateTable, so calling this on an
     * out-of-date file does not by itself bring the file up to date.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // getTable is used in both branches, so this hasTable test alone decides whether columns
        // are added.
        if (!transaction.hasTable("class_ProfileData")) {
            Table table = transaction.getTable("class_ProfileData");
            // The third argument true makes the column nullable; validateTable requires exactly
            // that, so switching any of these to false would make freshly created files fail
            // validation.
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
            table.addColumn(RealmFieldType.STRING, "state_id", true);
            table.addColumn(RealmFieldType.STRING, "city_id", true);
            table.addColumn(RealmFieldType.STRING, "telNo", true);
            table.addColumn(RealmFieldType.STRING, "mobile", true);
            table.addColumn(RealmFieldType.STRING, "mobile2", true);
            table.addColumn(RealmFieldType.STRING, "email", true);
            table.addColumn(RealmFieldType.STRING, "website", true);
            table.addColumn(RealmFieldType.STRING, "division", true);
            table.addColumn(RealmFieldType.STRING, "branch", true);
            table.addColumn(RealmFieldType.STRING, "branch_id", true);
            table.addColumn(RealmFieldType.STRING, "branchcode", true);
            table.addColumn(RealmFieldType.STRING, "division_id", true);
            table.addColumn(RealmFieldType.STRING, "category", true);
            table.addColumn(RealmFieldType.STRING, "clubMember", true);
            table.addColumn(RealmFieldType.STRING, "MDRT", true);
            table.addColumn(RealmFieldType.STRING, "lifeInsurance", true);
            table.addColumn(RealmFieldType.STRING, "nonLife", true);
            table.addColumn(RealmFieldType.STRING, "healthInsurance", true);
            table.addColumn(RealmFieldType.STRING, "others", true);
            table.addColumn(RealmFieldType.STRING, "mutualFunds", true);
            // The two image columns are BINARY and the other 42 are STRING, matching the byte[]
            // and String accessors above.
            table.addColumn(RealmFieldType.BINARY, "headerImage", true);
            table.addColumn(RealmFieldType.BINARY, "footerImage", true);
            table.addColumn(RealmFieldType.STRING, "maxDate", true);
            table.addColumn(RealmFieldType.STRING, "license_status_id", true);
            table.addColumn(RealmFieldType.STRING, "license_key_id", true);
            table.addColumn(RealmFieldType.STRING, "cust_id", true);
            table.addColumn(RealmFieldType.STRING, "device_id", true);
            table.addColumn(RealmFieldType.STRING, "produce_code", true);
            table.addColumn(RealmFieldType.STRING, "product_status", true);
            table.addColumn(RealmFieldType.STRING, "start_date", true);
            table.addColumn(RealmFieldType.STRING, "end_date", true);
            table.addColumn(RealmFieldType.STRING, "is_Active", true);
            table.setPrimaryKey("");
            // Column order here fixes positions only in a newly created table; accessors never
            // rely on it, since ProfileDataColumnInfo looks each column up by name.
            return table;
        }
        // An existing table is returned without any change, even when its columns are missing or
        // differ from the ones above.
        return transaction.getTable("class_ProfileData");
    }

    /**
     * Checks that an existing class_ProfileData table matches this model and returns the column
     * positions for proxies to use. It throws RealmMigrationNeededException, carrying the file
     * path, at the first mismatch: a missing table, a column count other than 44, or an expected
     * field that is absent, of the wrong type, or not nullable.
     */
    public static ProfileDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ProfileData")) {
            // Unlike initTable, this never creates the table; a file without it is reported as
            // needing migration, with the file path in the exception.
            throw new RealmMigrationNeededException(transaction.getPath(), "The ProfileData class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ProfileData");
        final long columnCount = table.getColumnCount();
        // The count must be exactly 44: a file with one extra column fails with "expected 44 but
        // was 45" even when all expected columns are there, and one with 43 fails with "was 43". A
        // renamed column keeps the count at 44 and is rejected later in this method instead.
        if (columnCount != 44) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 44 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each actual column name to its type so the presence and type checks below are plain
        // lookups; a column with an unexpected name simply sits in the map unused.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Positions are resolved here, before the per-field checks, because each nullability check
        // below reads its column's position from this info rather than from the name map.
        final ProfileDataColumnInfo columnInfo = new ProfileDataColumnInfo(transaction.getPath(), table);

        // Each field gets three checks in this order: present, of the expected type, nullable. The
        // first failure throws, so one call reports only one problem even when a file has several.
        if (!columnTypes.containsKey("firstName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'firstName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Compares enum constants by identity; a firstName column of any type other than STRING is
        // rejected.
        if (columnTypes.get("firstName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'firstName' in existing Realm file.");
        }
        // Rejects a column that exists with the right type but is not nullable, since setFirstName
        // writes null with setNull.
        if (!table.isColumnNullable(columnInfo.firstNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'firstName' is required. Either set @Required to field 'firstName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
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
        // DOB goes through the same three checks as firstName; for all 42 string fields only the
        // field name in the checks and messages changes.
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
        if (!columnTypes.containsKey("state_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'state_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("state_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'state_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.state_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'state_id' is required. Either set @Required to field 'state_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("city_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'city_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'city_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.city_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'city_id' is required. Either set @Required to field 'city_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("branch_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'branch_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("branch_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'branch_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.branch_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'branch_id' is required. Either set @Required to field 'branch_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("branchcode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'branchcode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("branchcode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'branchcode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.branchcodeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'branchcode' is required. Either set @Required to field 'branchcode' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("division_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'division_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("division_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'division_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.division_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'division_id' is required. Either set @Required to field 'division_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("headerImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'headerImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The two image fields are the only ones checked against BINARY; every other field is
        // checked against STRING.
        if (columnTypes.get("headerImage") != RealmFieldType.BINARY) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'byte[]' for field 'headerImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.headerImageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'headerImage' is required. Either set @Required to field 'headerImage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("footerImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'footerImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("footerImage") != RealmFieldType.BINARY) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'byte[]' for field 'footerImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.footerImageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'footerImage' is required. Either set @Required to field 'footerImage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("maxDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maxDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'maxDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.maxDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'maxDate' is required. Either set @Required to field 'maxDate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("license_status_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'license_status_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("license_status_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'license_status_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.license_status_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'license_status_id' is required. Either set @Required to field 'license_status_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("license_key_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'license_key_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("license_key_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'license_key_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.license_key_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'license_key_id' is required. Either set @Required to field 'license_key_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("cust_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cust_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cust_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cust_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cust_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cust_id' is required. Either set @Required to field 'cust_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("device_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'device_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("device_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'device_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.device_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'device_id' is required. Either set @Required to field 'device_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("produce_code")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'produce_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("produce_code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'produce_code' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.produce_codeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'produce_code' is required. Either set @Required to field 'produce_code' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("product_status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("product_status") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'product_status' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.product_statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'product_status' is required. Either set @Required to field 'product_status' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("start_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'start_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'start_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.start_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'start_date' is required. Either set @Required to field 'start_date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("end_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'end_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'end_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.end_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'end_date' is required. Either set @Required to field 'end_date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Checks run in initTable's column order, so a file lacking several of these columns is
        // reported for the earliest one in that order.
        if (!columnTypes.containsKey("is_Active")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_Active' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_Active") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'is_Active' in existing Realm file.");
        }
        // Last of the 44 nullability checks; once it passes, every column the accessors use is
        // known to exist with the right type and to accept null.
        if (!table.isColumnNullable(columnInfo.is_ActiveIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_Active' is required. Either set @Required to field 'is_Active' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when every check has passed, so a returned info always holds a position for
        // each of the 44 fields.
        return columnInfo;
    }

    /**
     * Returns the same unmodifiable list on every call rather than a fresh copy; any attempt to
     * modify it throws.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Adds one new ProfileData row and fills it from json. For each of the 44 keys, absent means
     * the setter is not called, JSON null means the setter gets null, and anything else is read
     * with getString. Keys in json beyond those 44 are ignored, since only these names are ever
     * looked up.
     */
    public static ProfileData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row is created before any key is read, so a JSONException thrown part way through
        // leaves a row with only the earlier fields set in the current transaction. Calling this
        // twice with the same json yields two rows; nothing is looked up or merged.
        ProfileData obj = realm.createObject(ProfileData.class);
        // has and isNull are tested separately so that {} leaves firstName alone while
        // {"firstName":null} explicitly sets it to null.
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                obj.setFirstName(null);
            } else {
                // getString reads the value as text; a value it cannot return as a string throws
                // JSONException, which this method passes on.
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
        if (json.has("state_id")) {
            if (json.isNull("state_id")) {
                obj.setState_id(null);
            } else {
                obj.setState_id(json.getString("state_id"));
            }
        }
        if (json.has("city_id")) {
            if (json.isNull("city_id")) {
                obj.setCity_id(null);
            } else {
                obj.setCity_id(json.getString("city_id"));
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
        if (json.has("branch_id")) {
            if (json.isNull("branch_id")) {
                obj.setBranch_id(null);
            } else {
                obj.setBranch_id(json.getString("branch_id"));
            }
        }
        if (json.has("branchcode")) {
            if (json.isNull("branchcode")) {
                obj.setBranchcode(null);
            } else {
                obj.setBranchcode(json.getString("branchcode"));
            }
        }
        if (json.has("division_id")) {
            if (json.isNull("division_id")) {
                obj.setDivision_id(null);
            } else {
                obj.setDivision_id(json.getString("division_id"));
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
                // Binary fields arrive as strings and are turned into bytes by
                // JsonUtils.stringToBytes before being stored; JSON null clears the image instead.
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
        if (json.has("maxDate")) {
            if (json.isNull("maxDate")) {
                obj.setMaxDate(null);
            } else {
                obj.setMaxDate(json.getString("maxDate"));
            }
        }
        if (json.has("license_status_id")) {
            if (json.isNull("license_status_id")) {
                obj.setLicense_status_id(null);
            } else {
                obj.setLicense_status_id(json.getString("license_status_id"));
            }
        }
        if (json.has("license_key_id")) {
            if (json.isNull("license_key_id")) {
                obj.setLicense_key_id(null);
            } else {
                obj.setLicense_key_id(json.getString("license_key_id"));
            }
        }
        if (json.has("cust_id")) {
            if (json.isNull("cust_id")) {
                obj.setCust_id(null);
            } else {
                obj.setCust_id(json.getString("cust_id"));
            }
        }
        if (json.has("device_id")) {
            if (json.isNull("device_id")) {
                obj.setDevice_id(null);
            } else {
                obj.setDevice_id(json.getString("device_id"));
            }
        }
        if (json.has("produce_code")) {
            if (json.isNull("produce_code")) {
                obj.setProduce_code(null);
            } else {
                obj.setProduce_code(json.getString("produce_code"));
            }
        }
        if (json.has("product_status")) {
            if (json.isNull("product_status")) {
                obj.setProduct_status(null);
            } else {
                obj.setProduct_status(json.getString("product_status"));
            }
        }
        if (json.has("start_date")) {
            if (json.isNull("start_date")) {
                obj.setStart_date(null);
            } else {
                obj.setStart_date(json.getString("start_date"));
            }
        }
        if (json.has("end_date")) {
            if (json.isNull("end_date")) {
                obj.setEnd_date(null);
            } else {
                obj.setEnd_date(json.getString("end_date"));
            }
        }
        if (json.has("is_Active")) {
            if (json.isNull("is_Active")) {
                obj.setIs_Active(null);
            } else {
                obj.setIs_Active(json.getString("is_Active"));
            }
        }
        // The returned object is the managed row created at the start, with only the keys present
        // in json written.
        return obj;
    }

    /**
     * Streaming counterpart of createOrUpdateUsingJsonObject: reads one JSON object from reader,
     * setting a field for each recognised name as it is met and skipping the rest. The reader must
     * be positioned at the start of an object, and it is left just past that object's closing
     * brace.
     */
    public static ProfileData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // As in the JSONObject path, the row exists before parsing begins, so an IOException or
        // IllegalStateException from the reader leaves a partly filled row behind in the current
        // transaction.
        ProfileData obj = realm.createObject(ProfileData.class);
        // JsonReader throws IllegalStateException here if the next token is not the start of an
        // object.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched case-sensitively against the 44 property names; if a name occurs
            // twice, each occurrence calls the setter, so the last value wins.
            String name = reader.nextName();
            if (name.equals("firstName")) {
                // A null token must be consumed with skipValue before moving on; otherwise the
                // reader would still sit on the value and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFirstName(null);
                } else {
                    // nextString also accepts a number token and returns its string form, so
                    // {"firstName":12} stores "12"; a boolean, object or array token throws
                    // IllegalStateException instead.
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
            } else if (name.equals("state_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setState_id(null);
                } else {
                    obj.setState_id(reader.nextString());
                }
            } else if (name.equals("city_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCity_id(null);
                } else {
                    obj.setCity_id(reader.nextString());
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
            } else if (name.equals("branch_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBranch_id(null);
                } else {
                    obj.setBranch_id(reader.nextString());
                }
            } else if (name.equals("branchcode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBranchcode(null);
                } else {
                    obj.setBranchcode(reader.nextString());
                }
            } else if (name.equals("division_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDivision_id(null);
                } else {
                    obj.setDivision_id(reader.nextString());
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
                    // Image strings are converted with JsonUtils.stringToBytes exactly as in the
                    // JSONObject path, so both readers store the same bytes for the same input.
                    obj.setHeaderImage(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("footerImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFooterImage(null);
                } else {
                    obj.setFooterImage(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("maxDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMaxDate(null);
                } else {
                    obj.setMaxDate(reader.nextString());
                }
            } else if (name.equals("license_status_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLicense_status_id(null);
                } else {
                    obj.setLicense_status_id(reader.nextString());
                }
            } else if (name.equals("license_key_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLicense_key_id(null);
                } else {
                    obj.setLicense_key_id(reader.nextString());
                }
            } else if (name.equals("cust_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCust_id(null);
                } else {
                    obj.setCust_id(reader.nextString());
                }
            } else if (name.equals("device_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDevice_id(null);
                } else {
                    obj.setDevice_id(reader.nextString());
                }
            } else if (name.equals("produce_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProduce_code(null);
                } else {
                    obj.setProduce_code(reader.nextString());
                }
            } else if (name.equals("product_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProduct_status(null);
                } else {
                    obj.setProduct_status(reader.nextString());
                }
            } else if (name.equals("start_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStart_date(null);
                } else {
                    obj.setStart_date(reader.nextString());
                }
            } else if (name.equals("end_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEnd_date(null);
                } else {
                    obj.setEnd_date(reader.nextString());
                }
            } else if (name.equals("is_Active")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIs_Active(null);
                } else {
                    obj.setIs_Active(reader.nextString());
                }
            } else {
                // Any unrecognised name has its whole value skipped, nested objects and arrays
                // included, so extra keys in the input do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object, ready
        // for the next token.
        reader.endObject();
        return obj;
    }

    /**
     * Returns object unchanged when it already belongs to a Realm whose file path equals realm's,
     * and otherwise copies it into realm. object must not be null, because its realm field is read
     * first.
     */
    public static ProfileData copyOrUpdate(Realm realm, ProfileData object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Matching is by path, not by instance, so an object held by any Realm instance opened on
        // the same file is returned as is; an object whose realm is null, or on another path,
        // falls through to copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row in realm and writes each of the 44 values read from newObject into it
     * through the proxy setters, so the copy gets the same null handling as any other write.
     */
    public static ProfileData copy(Realm realm, ProfileData newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ProfileData realmObject = realm.createObject(ProfileData.class);
        // The source-to-copy pair is recorded before any field is written, so cache already holds
        // the new proxy even if a later setter throws. The cast relies on createObject handing
        // back a RealmObjectProxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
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
        realmObject.setState_id(newObject.getState_id());
        realmObject.setCity_id(newObject.getCity_id());
        realmObject.setTelNo(newObject.getTelNo());
        realmObject.setMobile(newObject.getMobile());
        realmObject.setMobile2(newObject.getMobile2());
        realmObject.setEmail(newObject.getEmail());
        realmObject.setWebsite(newObject.getWebsite());
        realmObject.setDivision(newObject.getDivision());
        realmObject.setBranch(newObject.getBranch());
        realmObject.setBranch_id(newObject.getBranch_id());
        realmObject.setBranchcode(newObject.getBranchcode());
        realmObject.setDivision_id(newObject.getDivision_id());
        realmObject.setCategory(newObject.getCategory());
        realmObject.setClubMember(newObject.getClubMember());
        realmObject.setMDRT(newObject.getMDRT());
        realmObject.setLifeInsurance(newObject.getLifeInsurance());
        realmObject.setNonLife(newObject.getNonLife());
        realmObject.setHealthInsurance(newObject.getHealthInsurance());
        realmObject.setOthers(newObject.getOthers());
        realmObject.setMutualFunds(newObject.getMutualFunds());
        // The image arrays go through setBinaryByteArray like any other non-null byte[]; a null
        // image in the source becomes a null cell in the copy.
        realmObject.setHeaderImage(newObject.getHeaderImage());
        realmObject.setFooterImage(newObject.getFooterImage());
        realmObject.setMaxDate(newObject.getMaxDate());
        realmObject.setLicense_status_id(newObject.getLicense_status_id());
        realmObject.setLicense_key_id(newObject.getLicense_key_id());
        realmObject.setCust_id(newObject.getCust_id());
        realmObject.setDevice_id(newObject.getDevice_id());
        realmObject.setProduce_code(newObject.getProduce_code());
        realmObject.setProduct_status(newObject.getProduct_status());
        realmObject.setStart_date(newObject.getStart_date());
        realmObject.setEnd_date(newObject.getEnd_date());
        realmObject.setIs_Active(newObject.getIs_Active());
        // Returns the new managed object; newObject is only read from.
        return realmObject;
    }

    /**
     * Builds a plain ProfileData holding the values of realmObject, for use apart from the Realm.
     * currentDepth and maxDepth bound how deep copying goes, and cache maps each source to the
     * copy made for it plus the shallowest depth it was seen at, so a source met again reuses one
     * copy.
     */
    public static ProfileData createDetachedCopy(ProfileData realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Past the depth limit, or with no source, the result is null: with maxDepth 0 a call at
        // currentDepth 0 copies, while one at currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        ProfileData standaloneObject;
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met before at this depth or a shallower one: the earlier copy already holds all
                // its values, so it is returned as is.
                return (ProfileData)cachedObject.object;
            } else {
                // Met before but only at a deeper level: the same instance is kept, so anything
                // already pointing at it stays valid, and its values are rewritten below.
                standaloneObject = (ProfileData) cachedObject.object;
                // Lowering minDepth records the shallower visit; for example, a source first
                // copied at depth 3 and now met at depth 1 gets minDepth 1, and a later visit at
                // depth 2 then returns the cached copy.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a fresh ProfileData built with new rather than through the Realm.
            standaloneObject = new ProfileData();
            // Registered before the fields are filled, together with the depth of this first
            // visit.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Every value is read through realmObject's getters, which go to the Realm row when
        // realmObject is a proxy, and written with the plain object's setters.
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
        standaloneObject.setState_id(realmObject.getState_id());
        standaloneObject.setCity_id(realmObject.getCity_id());
        standaloneObject.setTelNo(realmObject.getTelNo());
        standaloneObject.setMobile(realmObject.getMobile());
        standaloneObject.setMobile2(realmObject.getMobile2());
        standaloneObject.setEmail(realmObject.getEmail());
        standaloneObject.setWebsite(realmObject.getWebsite());
        standaloneObject.setDivision(realmObject.getDivision());
        standaloneObject.setBranch(realmObject.getBranch());
        standaloneObject.setBranch_id(realmObject.getBranch_id());
        standaloneObject.setBranchcode(realmObject.getBranchcode());
        standaloneObject.setDivision_id(realmObject.getDivision_id());
        standaloneObject.setCategory(realmObject.getCategory());
        standaloneObject.setClubMember(realmObject.getClubMember());
        standaloneObject.setMDRT(realmObject.getMDRT());
        standaloneObject.setLifeInsurance(realmObject.getLifeInsurance());
        standaloneObject.setNonLife(realmObject.getNonLife());
        standaloneObject.setHealthInsurance(realmObject.getHealthInsurance());
        standaloneObject.setOthers(realmObject.getOthers());
        standaloneObject.setMutualFunds(realmObject.getMutualFunds());
        // The image arrays are passed on as getHeaderImage and getFooterImage return them; no
        // extra copy of the bytes is made here.
        standaloneObject.setHeaderImage(realmObject.getHeaderImage());
        standaloneObject.setFooterImage(realmObject.getFooterImage());
        standaloneObject.setMaxDate(realmObject.getMaxDate());
        standaloneObject.setLicense_status_id(realmObject.getLicense_status_id());
        standaloneObject.setLicense_key_id(realmObject.getLicense_key_id());
        standaloneObject.setCust_id(realmObject.getCust_id());
        standaloneObject.setDevice_id(realmObject.getDevice_id());
        standaloneObject.setProduce_code(realmObject.getProduce_code());
        standaloneObject.setProduct_status(realmObject.getProduct_status());
        standaloneObject.setStart_date(realmObject.getStart_date());
        standaloneObject.setEnd_date(realmObject.getEnd_date());
        standaloneObject.setIs_Active(realmObject.getIs_Active());
        // The copy is returned whether it was just created or refreshed after a shallower visit.
        return standaloneObject;
    }

    /**
     * Lists all 44 fields as {name:value} pairs joined by commas inside "ProfileData = [" and "]".
     * A row whose firstName is "A" and all other fields null prints "ProfileData =
     * [{firstName:A},{middleName:null},...,{is_Active:null}]".
     */
    @Override
    public String toString() {
        // Checked first so no getter runs against an object that isValid reports as invalid; a
        // fixed placeholder is returned instead.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProfileData = [");
        stringBuilder.append("{firstName:");
        // Each getter is called twice, once for the null test and once for the value, so every
        // field costs two row reads and two checkIfValid calls.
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
        stringBuilder.append("{state_id:");
        stringBuilder.append(getState_id() != null ? getState_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_id:");
        stringBuilder.append(getCity_id() != null ? getCity_id() : "null");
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
        stringBuilder.append("{branch_id:");
        stringBuilder.append(getBranch_id() != null ? getBranch_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branchcode:");
        stringBuilder.append(getBranchcode() != null ? getBranchcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{division_id:");
        stringBuilder.append(getDivision_id() != null ? getDivision_id() : "null");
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
        // The (Object) cast sends the array to append(Object), which writes the array's
        // type-and-hash form, starting "[B@", not its bytes.
        stringBuilder.append(getHeaderImage() != null ? (Object) getHeaderImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{footerImage:");
        stringBuilder.append(getFooterImage() != null ? (Object) getFooterImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxDate:");
        stringBuilder.append(getMaxDate() != null ? getMaxDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{license_status_id:");
        stringBuilder.append(getLicense_status_id() != null ? getLicense_status_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{license_key_id:");
        stringBuilder.append(getLicense_key_id() != null ? getLicense_key_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cust_id:");
        stringBuilder.append(getCust_id() != null ? getCust_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{device_id:");
        stringBuilder.append(getDevice_id() != null ? getDevice_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{produce_code:");
        stringBuilder.append(getProduce_code() != null ? getProduce_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_status:");
        stringBuilder.append(getProduct_status() != null ? getProduct_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_date:");
        stringBuilder.append(getStart_date() != null ? getStart_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_date:");
        stringBuilder.append(getEnd_date() != null ? getEnd_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_Active:");
        stringBuilder.append(getIs_Active() != null ? getIs_Active() : "null");
        stringBuilder.append("}");
        // Closes the list; no comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three things equals compares, namely Realm path, table name and row index,
     * so two proxies for the same row hash alike.
     */
    @Override
    public int hashCode() {
        // Read fresh on every call rather than cached, so the hash follows the path, table and
        // index the proxy reports at that moment.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Start at 17, then for each part multiply by 31 and add the part's hash; a null path or
        // table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high half into its low half: row 5
        // gives 5, and row 4294967296 gives 1, the same as row 1, which a hash may do.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm file path, same table name
     * and same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass, not instanceof, so a plain ProfileData never equals a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        ProfileDataRealmProxy aProfileData = (ProfileDataRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aProfileData.realm.getPath();
        // Null-tolerant compare: two null paths count as equal, a null and a non-null do not. The
        // table name below uses the same pattern.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aProfileData.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last, after path and table name, since the same index in another table or file
        // is a different row.
        if (row.getIndex() != aProfileData.row.getIndex()) return false;

        return true;
    }

    /**
     * The same table name that initTable and validateTable use; all three must spell
     * class_ProfileData identically.
     */
    public static String getTableName() {
        return "class_ProfileData";
    }

}

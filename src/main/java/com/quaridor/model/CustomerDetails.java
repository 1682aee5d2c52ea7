/*
 * Holds one person's contact, policy-type and reminder data as a mutable record, in String fields
 * except for an int id and two Bitmap images. Every field is public, so callers may write it
 * directly or through either of two accessor families: the getmX/setmX pairs and the shorter
 * getX/setX pairs. Both families read and write the same fields, so a value set through one is
 * seen through the other. Each constructor fills a different subset of fields, and any field it
 * leaves out stays null, or 0 for mId, until a setter or direct write fills it. No method checks
 * or converts a value.
 */
package com.quaridor.model;

import android.graphics.Bitmap;

public class CustomerDetails {
	
	/**
	 * Each String field starts null. Because the fields are public, an outside write skips the
	 * setters entirely, so no setter can be relied on to see every change.
	 */
	public String mFirstName, mMiddleName, mLastName, mDOB, mDOA, mCompany, mAddress, mMobile, mMobile2, mEmail, mCity, mPin, mState, mTelNo,
	mDivision, mBranch,
	mCategory, mClubMember, mMDRT, mLifeInsurance, mNonLife, mHealthInsurance, mMutualFunds, mOthers,mDesignation, mWebsite, a_id;

    /**
     * No constructor sets a_id, so it is null on every new instance until this setter or a direct
     * write fills it.
     */
    public String getA_id()
    {
        return a_id;
    }

    public void setA_id(String a_id)
    {
        this.a_id = a_id;
    }

    /**
     * Reads the same field as getImage, since both accessor pairs share mImage.
     */
    public Bitmap getmImage() {
		return mImage;
	}

	/**
	 * Stores the reference it is given, since Java assignment does not copy the Bitmap, so later
	 * changes to that Bitmap object show through this record. Passing null clears the image.
	 */
	public void setmImage(Bitmap mImage) {
		this.mImage = mImage;
	}

	/**
	 * No constructor sets mHeaderImage, so it stays null until this setter, setHeaderImage or a
	 * direct write gives it a value.
	 */
	public Bitmap getmHeaderImage() {
		return mHeaderImage;
	}

	public void setmHeaderImage(Bitmap mHeaderImage) {
		this.mHeaderImage = mHeaderImage;
	}

	/**
	 * Both start null, and the constructors that take a Bitmap set only mImage.
	 */
	public Bitmap mImage,mHeaderImage;
	
	public String getmFirstName() {
		return mFirstName;
	}

	public void setmFirstName(String mFirstName) {
		this.mFirstName = mFirstName;
	}

	public String getmMiddleName() {
		return mMiddleName;
	}

	public void setmMiddleName(String mMiddleName) {
		this.mMiddleName = mMiddleName;
	}

	public String getmLastName() {
		return mLastName;
	}

	public void setmLastName(String mLastName) {
		this.mLastName = mLastName;
	}

	/**
	 * Dates are kept as plain Strings with no parsing or format check, so whatever text is passed,
	 * including null, is stored and returned as given.
	 */
	public String getmDOB() {
		return mDOB;
	}

	public void setmDOB(String mDOB) {
		this.mDOB = mDOB;
	}

	/**
	 * mDOA has a setter only in the setm family. The short family has getDOA but no setDOA, so
	 * writes go through setmDOA or the field itself.
	 */
	public String getmDOA() {
		return mDOA;
	}

	public void setmDOA(String mDOA) {
		this.mDOA = mDOA;
	}

	public String getmCompany() {
		return mCompany;
	}

	public void setmCompany(String mCompany) {
		this.mCompany = mCompany;
	}

	public String getmAddress() {
		return mAddress;
	}

	public void setmAddress(String mAddress) {
		this.mAddress = mAddress;
	}

	public String getmMobile() {
		return mMobile;
	}

	public void setmMobile(String mMobile) {
		this.mMobile = mMobile;
	}

	public String getmMobile2() {
		return mMobile2;
	}

	public void setmMobile2(String mMobile2) {
		this.mMobile2 = mMobile2;
	}

	public String getmEmail() {
		return mEmail;
	}

	public void setmEmail(String mEmail) {
		this.mEmail = mEmail;
	}

	public String getmWebsite() {
		return mWebsite;
	}

	public void setmWebsite(String mWebsite) {
		this.mWebsite = mWebsite;
	}

	public String getmCity() {
		return mCity;
	}

	public void setmCity(String mCity) {
		this.mCity = mCity;
	}

	public String getmPin() {
		return mPin;
	}

	public void setmPin(String mPin) {
		this.mPin = mPin;
	}

	public String getmState() {
		return mState;
	}

	public void setmState(String mState) {
		this.mState = mState;
	}

	public String getmTelNo() {
		return mTelNo;
	}

	public void setmTelNo(String mTelNo) {
		this.mTelNo = mTelNo;
	}

	public String getmDivision() {
		return mDivision;
	}

	public void setmDivision(String mDivision) {
		this.mDivision = mDivision;
	}

	public String getmBranch() {
		return mBranch;
	}

	public void setmBranch(String mBranch) {
		this.mBranch = mBranch;
	}

	public String getmCategory() {
		return mCategory;
	}

	public void setmCategory(String mCategory) {
		this.mCategory = mCategory;
	}

	/**
	 * mClubMember is likewise read by getClub in the short family but has no short setter.
	 */
	public String getmClubMember() {
		return mClubMember;
	}

	public void setmClubMember(String mClubMember) {
		this.mClubMember = mClubMember;
	}

	public String getmMDRT() {
		return mMDRT;
	}

	public void setmMDRT(String mMDRT) {
		this.mMDRT = mMDRT;
	}

	public String getmLifeInsurance() {
		return mLifeInsurance;
	}

	public void setmLifeInsurance(String mLifeInsurance) {
		this.mLifeInsurance = mLifeInsurance;
	}

	public String getmNonLife() {
		return mNonLife;
	}

	public void setmNonLife(String mNonLife) {
		this.mNonLife = mNonLife;
	}

	public String getmHealthInsurance() {
		return mHealthInsurance;
	}

	public void setmHealthInsurance(String mHealthInsurance) {
		this.mHealthInsurance = mHealthInsurance;
	}

	public String getmOthers() {
		return mOthers;
	}

	public void setmOthers(String mOthers) {
		this.mOthers = mOthers;
	}

	public String getmMutualFunds() {
		return mMutualFunds;
	}

	public void setmMutualFunds(String mMutualFunds) {
		this.mMutualFunds = mMutualFunds;
	}

	public String getmDesignation() {
		return mDesignation;
	}

	public void setmDesignation(String mDesignation) {
		this.mDesignation = mDesignation;
	}

	/**
	 * mId is an int, so an instance built without an id reads 0 here rather than null. Among the
	 * constructors, only the (int, Bitmap) one sets it.
	 */
	public int getmId() {
		return mId;
	}

	public void setmId(int mId) {
		this.mId = mId;
	}

	public String getmLicence() {
		return mLicence;
	}

	public void setmLicence(String mLicence) {
		this.mLicence = mLicence;
	}

	public String getmMobileLicence() {
		return mMobileLicence;
	}

	public void setmMobileLicence(String mMobileLicence) {
		this.mMobileLicence = mMobileLicence;
	}

	public String getmMobileActivationID() {
		return mMobileActivationID;
	}

	public void setmMobileActivationID(String mMobileActivationID) {
		this.mMobileActivationID = mMobileActivationID;
	}

	public String getmMobileActivationDate() {
		return mMobileActivationDate;
	}

	public void setmMobileActivationDate(String mMobileActivationDate) {
		this.mMobileActivationDate = mMobileActivationDate;
	}

	public String getmMobileStartDate() {
		return mMobileStartDate;
	}

	public void setmMobileStartDate(String mMobileStartDate) {
		this.mMobileStartDate = mMobileStartDate;
	}

	public String getmMobileEndDate() {
		return mMobileEndDate;
	}

	public void setmMobileEndDate(String mMobileEndDate) {
		this.mMobileEndDate = mMobileEndDate;
	}

	/**
	 * None of the licence, activation and mBimcare fields is set by any constructor. They hold
	 * text only, with no date or status checks.
	 */
	public String getmBimcareStatus() {
		return mBimcareStatus;
	}

	public void setmBimcareStatus(String mBimcareStatus) {
		this.mBimcareStatus = mBimcareStatus;
	}

	public String getmBimcareStartDate() {
		return mBimcareStartDate;
	}

	public void setmBimcareStartDate(String mBimcareStartDate) {
		this.mBimcareStartDate = mBimcareStartDate;
	}

	public String getmBimcareEndDate() {
		return mBimcareEndDate;
	}

	public void setmBimcareEndDate(String mBimcareEndDate) {
		this.mBimcareEndDate = mBimcareEndDate;
	}

	public String getmRef() {
		return mRef;
	}

	public void setmRef(String mRef) {
		this.mRef = mRef;
	}

	public String getmNotes() {
		return mNotes;
	}

	public void setmNotes(String mNotes) {
		this.mNotes = mNotes;
	}

	public String getmIsCustomer() {
		return mIsCustomer;
	}

	public void setmIsCustomer(String mIsCustomer) {
		this.mIsCustomer = mIsCustomer;
	}

	public String getmStatus() {
		return mStatus;
	}

	public void setmStatus(String mStatus) {
		this.mStatus = mStatus;
	}

	/**
	 * The 13-argument constructor sets mBDate, mADate and mCDate, but not mBMonth, mBYear, mAMonth
	 * or mAYear. Those stay null until they are set separately.
	 */
	public String getmBDate() {
		return mBDate;
	}

	public void setmBDate(String mBDate) {
		this.mBDate = mBDate;
	}

	public String getmBMonth() {
		return mBMonth;
	}

	public void setmBMonth(String mBMonth) {
		this.mBMonth = mBMonth;
	}

	public String getmBYear() {
		return mBYear;
	}

	public void setmBYear(String mBYear) {
		this.mBYear = mBYear;
	}

	public String getmADate() {
		return mADate;
	}

	public void setmADate(String mADate) {
		this.mADate = mADate;
	}

	public String getmAMonth() {
		return mAMonth;
	}

	public void setmAMonth(String mAMonth) {
		this.mAMonth = mAMonth;
	}

	public String getmAYear() {
		return mAYear;
	}

	public void setmAYear(String mAYear) {
		this.mAYear = mAYear;
	}

	public String getmCDate() {
		return mCDate;
	}

	public void setmCDate(String mCDate) {
		this.mCDate = mCDate;
	}

	public int mId;
	
	/**
	 * No constructor sets any of these nine fields.
	 */
	public String mLicence, mMobileLicence, mMobileActivationID, mMobileActivationDate, mMobileStartDate, mMobileEndDate,mBimcareStatus,
	mBimcareStartDate, mBimcareEndDate;
	/**
	 * Of these, the 13-argument constructor fills mRef, mNotes, mIsCustomer, mStatus, mBDate,
	 * mADate and mCDate. The rest start null.
	 */
	public String mRef, mNotes, mIsCustomer, mStatus, mBDate, mBMonth, mBYear, mADate, mAMonth, mAYear, mCDate;
	
	public String getmBlock() {
		return mBlock;
	}

	public void setmBlock(String mBlock) {
		this.mBlock = mBlock;
	}

	/**
	 * No constructor sets the mA and mAR fields below, so they are filled only through their
	 * setters or direct writes. Parts such as mAHour and mAMinute are separate Strings, and no
	 * method keeps them in step with mATime or mARTime.
	 */
	public String getmAADate() {
		return mAADate;
	}

	public void setmAADate(String mAADate) {
		this.mAADate = mAADate;
	}

	public String getmAHour() {
		return mAHour;
	}

	public void setmAHour(String mAHour) {
		this.mAHour = mAHour;
	}

	public String getmAMinute() {
		return mAMinute;
	}

	public void setmAMinute(String mAMinute) {
		this.mAMinute = mAMinute;
	}

	public String getmADesc() {
		return mADesc;
	}

	public void setmADesc(String mADesc) {
		this.mADesc = mADesc;
	}

	public String getmARemindOn() {
		return mARemindOn;
	}

	public void setmARemindOn(String mARemindOn) {
		this.mARemindOn = mARemindOn;
	}

	public String getmATime() {
		return mATime;
	}

	public void setmATime(String mATime) {
		this.mATime = mATime;
	}

	public String getmAType() {
		return mAType;
	}

	public void setmAType(String mAType) {
		this.mAType = mAType;
	}

	public String getmARHour() {
		return mARHour;
	}

	public void setmARHour(String mARHour) {
		this.mARHour = mARHour;
	}

	/**
	 * The field is spelled mARminute with a lower-case m, so its accessors are getmARminute and
	 * setmARminute, not getmARMinute.
	 */
	public String getmARminute() {
		return mARminute;
	}

	public void setmARminute(String mARminute) {
		this.mARminute = mARminute;
	}

	public String getmARADate() {
		return mARADate;
	}

	public void setmARADate(String mARADate) {
		this.mARADate = mARADate;
	}

	public String getmACall() {
		return mACall;
	}

	public void setmACall(String mACall) {
		this.mACall = mACall;
	}

	public String getmAPID() {
		return mAPID;
	}

	public void setmAPID(String mAPID) {
		this.mAPID = mAPID;
	}

	public String getmARDate() {
		return mARDate;
	}

	public void setmARDate(String mARDate) {
		this.mARDate = mARDate;
	}

	public String getmARTime() {
		return mARTime;
	}

	public void setmARTime(String mARTime) {
		this.mARTime = mARTime;
	}

	public String mAADate ;
	public String mAType,mADesc,mARemindOn,mATime,mAHour,mAMinute;
	public String mARDate,mARTime,mARHour,mARminute,mARADate;
	public String mACall;
	public String mAPID;


	/**
	 * Both start null, and no constructor sets either.
	 */
	public String mBlock,mwithHeader;

	/**
	 * The accessor name follows the lower-case field, so it is getMwithHeader rather than
	 * getmWithHeader.
	 */
	public String getMwithHeader() {
		return mwithHeader;
	}

	public void setMwithHeader(String mwithHeader) {
		this.mwithHeader = mwithHeader;
	}

	/**
	 * Leaves every field at its default value: Strings and Bitmaps null, mId 0.
	 */
	public CustomerDetails() {
	}

    /**
     * Sets only mImage. The (int, Bitmap) constructor chains to this one.
     */
    public CustomerDetails(Bitmap image) {
        this.mImage = image;
    }

    /**
     * Every parameter is a String, so the compiler cannot catch two arguments passed in the wrong
     * order. Callers must follow this sequence exactly, with mMobile and mMobile2 after mDOB and
     * before mEmail. Fields not listed, such as mDOA and mCompany, stay null.
     */
    public CustomerDetails(String mFirstName, String mMiddleName, String mLastName, String mDOB, String mMobile,
                   String mMobile2, String mEmail, String mCity, String mPin, String mState,
                   String mDivision, String mBranch) {
        this.mFirstName = mFirstName;
        this.mMiddleName = mMiddleName;
        this.mLastName = mLastName;
        this.mDOB = mDOB;
        this.mMobile = mMobile;
        this.mMobile2 = mMobile2;
        this.mEmail = mEmail;
        this.mCity = mCity;
        this.mPin = mPin;
        this.mState = mState;
        this.mDivision = mDivision;
        this.mBranch = mBranch;
    }

    /**
     * These parameters are also all Strings, and this overload differs from the 12-argument one
     * only by having 13 parameters. Adding or dropping one argument at a call site therefore
     * silently selects the other constructor and its different parameter order. mMiddleName stays
     * null here.
     */
    public CustomerDetails(String mFirstName, String mLastName, String mDOB, String mDOA, String mMobile,
            String mEmail, String mRef, String mNotes, String mIsCustomer, String mStatus, String mBDate, String mADate, String mCDate) {
		
			this.mFirstName = mFirstName;
			this.mLastName = mLastName;
			this.mDOB = mDOB;
			this.mDOA = mDOA;
			this.mMobile = mMobile;
			this.mEmail = mEmail;
			this.mRef = mRef;
			this.mNotes = mNotes;
			this.mIsCustomer = mIsCustomer;
			this.mStatus = mStatus;
			this.mBDate = mBDate;
			this.mADate = mADate;
			this.mCDate = mCDate;
	}

	/**
	 * Calls this(image) first, since Java requires a chained constructor call to be the first
	 * statement, and then sets mId. For example, new CustomerDetails(5, bmp) gives mId 5, mImage
	 * bmp and null Strings.
	 */
	public CustomerDetails(int _id, Bitmap image) {

		this(image);
		this.mId = _id;
		
	}


    /**
     * The parameter order differs from the field declaration order: mCity, mPin, mState and mTelNo
     * come before mMobile, mMobile2 and mEmail. A call written in declaration order compiles but
     * puts values in other fields. It sets every field of the first String declaration group
     * except mDesignation, mWebsite and a_id.
     */
    public CustomerDetails(String mFirstName, String mMiddleName, String mLastName, String mDOB, String mDOA, String mCompany,
               String mAddress, String mCity, String mPin, String mState, String mTelNo,
               String mMobile, String mMobile2, String mEmail, String mDivision, String mBranch,
                String mCategory, String mClubMember, String mMDRT, String mLifeInsurance,
                String mNonLife, String mHealthInsurance, String mMutualFunds, String mOthers, Bitmap image) {

            this.mFirstName = mFirstName;
            this.mMiddleName = mMiddleName;
            this.mLastName = mLastName;
            this.mDOB = mDOB;
            this.mDOA = mDOA;
            this.mCompany = mCompany;
            this.mAddress = mAddress;
            this.mCity = mCity;
            this.mPin = mPin;
            this.mState = mState;
            this.mTelNo = mTelNo;
            this.mMobile = mMobile;
            this.mMobile2 = mMobile2;
            this.mEmail = mEmail;
            this.mDivision = mDivision;
            this.mBranch = mBranch;
            this.mCategory = mCategory;
            this.mClubMember = mClubMember;
            this.mMDRT = mMDRT;
            this.mLifeInsurance = mLifeInsurance;
            this.mNonLife = mNonLife;
            this.mHealthInsurance = mHealthInsurance;
            this.mMutualFunds = mMutualFunds;
            this.mOthers = mOthers;
            this.mImage = image;

    }

    /**
     * isExport is a String, not a boolean, and no constructor sets it, so it reads null until it
     * is set.
     */
    public String getIsExport() {
		return isExport;
	}

	public void setIsExport(String isExport) {
		this.isExport = isExport;
	}

	public String isExport;

	/**
	 * Reads the same field as getmImage, and setImage writes the field that setmImage writes.
	 */
	public Bitmap getImage() {
		return mImage;
	}

	public void setImage(Bitmap mImage) {
		this.mImage = mImage;
	}

	public Bitmap getHeaderImage() {
		return mHeaderImage;
	}

	public void setHeaderImage(Bitmap mHeaderImage) {
		this.mHeaderImage = mHeaderImage;
	}

	/**
	 * Each short getter from here to getWebsite returns the same field as its getm counterpart.
	 * getClub maps to mClubMember, getMutalFunds to mMutualFunds, getOther to mOthers, and getID
	 * to mId.
	 */
	public String getFirstName() {
		return mFirstName;
	}

	public String getMiddleName() {
		return mMiddleName;
	}

	public String getLastName() {
		return mLastName;
	}

	public String getDOB() {
		return mDOB;
	}

	public String getDOA() {
		return mDOA;
	}

	public String getCompany() {
		return mCompany;
	}

	public String getAddress() {
		return mAddress;
	}

	public String getMobile() {
		return mMobile;
	}

	public String getMobile2() {
		return mMobile2;
	}

	public String getEmail() {
		return mEmail;
	}

	public String getCity() {
		return mCity;
	}

	public String getPin() {
		return mPin;
	}

	public String getState() {
		return mState;
	}

	public String getDivision() {
		return mDivision;
	}

	public String getTelNo() {
		return mTelNo;
	}

	public String getBranch() {
		return mBranch;
	}

	public String getCategory() {
		return mCategory;
	}

	public String getClub() {
		return mClubMember;
	}

	public String getMDRT() {
		return mMDRT;
	}

	public String getLifeInsurance() {
		return mLifeInsurance;
	}

	public String getNonLife() {
		return mNonLife;
	}

	public String getHealthInsurance() {
		return mHealthInsurance;
	}

	public String getMutalFunds() {
		return mMutualFunds;
	}

	public String getOther() {
		return mOthers;
	}

	public String getDesignation() {
		return mDesignation;
	}
	
	/**
	 * Returns the same int as getmId, which is 0 if it was never set.
	 */
	public int getID()
	{
		return mId;
	}

	public String getWebsite() {
		return mWebsite;
	}

	/**
	 * The short setters write the same fields as the setm ones, so mixing the two families on one
	 * object still leaves a single value per field.
	 */
	public void setFirstName(String mFirstName) {
		this.mFirstName = mFirstName;
	}

	public void setMiddleName(String mMiddleName) {
		this.mMiddleName = mMiddleName;
	}

	public void setLastName(String mLastName) {
		this.mLastName = mLastName;
	}

	public void setDOB(String mDOB) {
		this.mDOB = mDOB;
	}

	public void setMobile(String mMobile) {
		this.mMobile = mMobile;
	}

	public void setCompany(String mCompany) {
		this.mCompany = mCompany;
	}

	public void setAddress(String mAddress) {
		this.mAddress = mAddress;
	}

	public void setMobile2(String mMobile2) {
		this.mMobile2 = mMobile2;
	}

	public void setEmail(String mEmail) {
		this.mEmail = mEmail;
	}

	public void setCity(String mCity) {
		this.mCity = mCity;
	}

	public void setPin(String mPin) {
		this.mPin = mPin;
	}

	public void setState(String mState) {
		this.mState = mState;
	}

	public void setTelNo(String mTelNo) {
		this.mTelNo = mTelNo;
	}

	public void setDivision(String mDivision) {
		this.mDivision = mDivision;
	}

	public void setBranch(String mBranch) {
		this.mBranch = mBranch;
	}

	public void setCategory(String mCategory) {
		this.mCategory = mCategory;
	}

	public void setMDRT(String mMDRT) {
		this.mMDRT = mMDRT;
	}

	public void setLifeInsurance(String mLifeInsurance) {
		this.mLifeInsurance = mLifeInsurance;
	}

	public void setNonLife(String mNonLife) {
		this.mNonLife = mNonLife;
	}

	public void setHealthInsurance(String mHealthInsurance) {
		this.mHealthInsurance = mHealthInsurance;
	}

	public void setMutualFunds(String mMutualFunds) {
		this.mMutualFunds = mMutualFunds;
	}

	/**
	 * Writes mOthers, the field that both getOther and getmOthers read.
	 */
	public void setOther(String mOthers) {
		this.mOthers = mOthers;
	}

	public void setDesignation(String mDesignation) {
		this.mDesignation = mDesignation;
	}

	public void setWebsite(String mWebsite) {
		this.mWebsite = mWebsite;
	}


}

/*
 * Item is a general-purpose row holder: an id, a title, an optional Bitmap, and text fields whose
 * meaning depends on which constructor filled them. Every Bitmap-taking constructor first calls
 * Item(String, Bitmap), which sets only title and image, then adds id, color, order and flag
 * values. The text-only constructors set id and title, then progressively more of content, source,
 * date, time, year, pID, days, middle name and description. Any field a constructor skips stays
 * null, or 0 for the ints, until its setter runs. Getters and setters read and write the fields
 * without checks.
 */
package com.quaridor.model;

import android.graphics.Bitmap;

public class Item {
	/**
	 * mImage is public, like mContent, mSource, mTime, mDate, mYear, mId and mTitle. The remaining
	 * fields are package-private, so outside com.quaridor.model they are reachable only through
	 * accessors.
	 */
	public Bitmap mImage;
    public String mContent;
    public String mSource;
    public String mTime;
    public String mDate;
    public String mYear;
    String mColor;
    String mpId;
    String mDays;
    public int mId;
    public String mTitle;
    /**
     * mRow receives the appOrder constructor argument and mAppOrder receives appOpenOrder; getRow
     * and getOrder read them back respectively.
     */
    int mRow;
	int mAppOrder;
    /**
     * No constructor sets notType, mEmail or mPolicyNo; only setNotType, setEmail and setPolicy
     * fill them.
     */
    String notType;
	String fileExist, mNewFlag, mStatus;
	String mEmail, mPolicyNo;
	String mDesc;
	String mMiddleName;

	/**
	 * Leaves every reference field null and every int 0, so the object is filled entirely through
	 * setters.
	 */
	public Item() {

	}

	/**
	 * Delegates to Item(String, Bitmap) first, because a this(...) call must be the first
	 * statement, then adds id and color.
	 */
	public Item(int ID, String title, Bitmap image, String color) {
		this(title, image);
		mId = ID;
		mColor = color;
	}

	public Item(int ID, String title, Bitmap image, String color, int appOrder) {
		this(title, image);
		mId = ID;
		mColor = color;
		mRow = appOrder;
	}

	/**
	 * fileExists, newFlag and status are kept as the text given, with no conversion to a boolean
	 * or a number.
	 */
	public Item(int ID, String title, Bitmap image, String color, int appOrder, String fileExists) {
		this(title, image);
		mId = ID;
		mColor = color;
		mRow = appOrder;
		this.fileExist = fileExists;
	}

	public Item(int ID, String title, Bitmap image, String color, int appOrder, String fileExists, String newFlag) {
		this(title, image);
		mId = ID;
		mColor = color;
		mRow = appOrder;
		this.fileExist = fileExists;
		this.mNewFlag = newFlag;
	}

	public Item(int ID, String title, Bitmap image, String color, int appOrder, String fileExists, String newFlag, String status) {
		this(title, image);
		mId = ID;
		mColor = color;
		mRow = appOrder;
		this.fileExist = fileExists;
		this.mNewFlag = newFlag;
		this.mStatus = status;
	}


	/**
	 * Here appOrder goes to mRow and appOpenOrder to mAppOrder. For example, Item(3, "Plans", bmp,
	 * "#fff", 2, 5, "1", "0") gives getRow() 2 and getOrder() 5.
	 */
	public Item(int ID, String title, Bitmap image, String color, int appOrder, int appOpenOrder,String fileExists, String newFlag) {
		this(title, image);
		mId = ID;
		mColor = color;
		mRow = appOrder;
		mAppOrder = appOpenOrder;
		this.fileExist = fileExists;
		this.mNewFlag = newFlag;
	}


	public Item(int ID, String title, Bitmap image, String color, int appOrder, int appOpenOrder,String fileExists, String newFlag, String status) {
		this(title, image);
		mId = ID;
		mColor = color;
		mRow = appOrder;
		mAppOrder 	 	= 	appOpenOrder;
		this.fileExist 	=	fileExists;
		this.mNewFlag 	=	newFlag;
		this.mStatus 	=	status;
	}

	public Item(int ID, String title, Bitmap image) {
		this(title, image);
		mId = ID;
	}

	public Item(int ID, String title, String content, String source, Bitmap image) {
		this(title, image);
		mId = ID;
		mContent = content;
		mSource = source;
	}

	/**
	 * In text-only rows mImage stays null, so code that draws getImage() must handle a missing
	 * Bitmap.
	 */
	public Item(int ID, String title, String content, String source) {
		mId = ID;
		mTitle = title;
		mContent = content;
		mSource = source;
	}

	/**
	 * The fifth argument is stored in mTime, so getTime returns it and getDate stays null. The
	 * six-argument form below splits date and time into mDate and mTime.
	 */
	public Item(int ID, String title, String content, String source, String date) {
		mId = ID;
		mTitle = title;
		mContent = content;
		mSource = source;
		mTime = date;
	}

	public Item(int ID, String title, String content, String source, String date, String time) {
		mId = ID;
		mTitle = title;
		mContent = content;
		mSource = source;
		mDate = date;
		mTime = time;
	}

	public Item(int ID, String title, String content, String source, String date, String time, String middleName, String ExpiryDate,String HSN, String ADIC, String GSTIC, String IGSTIC) {
		mId = ID;
		mTitle = title;
		mContent = content;
		mSource = source;
		mDate = date;
		mTime = time;
		this.mMiddleName = middleName;
	}

	public Item(int ID, String title, String content, String source, String date, String time, String YEAR) {
		mId = ID;
		mTitle = title;
		mContent = content;
		mSource = source;
		mDate = date;
		mTime = time;
		mYear = YEAR;
	}

	/**
	 * groupCircularID is stored as mpId and read back through getPID.
	 */
	public Item(int ID, String title, String content, String source, String date, String time, String YEAR, String groupCircularID) {
		mId = ID;
		mTitle = title;
		mContent = content;
		mSource = source;
		mDate = date;
		mTime = time;
		mYear = YEAR;
		mpId = groupCircularID;
	}

	public Item(int ID, String title, String content, String source, String date, String time, String YEAR, String groupCircularID, String days) {
		mId = ID;
		mTitle = title;
		mContent = content;
		mSource = source;
		mDate = date;
		mTime = time;
		mYear = YEAR;
		mpId = groupCircularID;
		mDays = days;
	}

	/**
	 * Activity rows: groupCircularID (mpId) holds the activity status, days (mDays) the prospect id
	 * and desc (mDesc) the activity description.
	 */
	public Item(int ID, String title, String content, String source, String date, String time, String YEAR, String groupCircularID, String days, String desc) {
		mId = ID;
		mTitle = title;
		mContent = content;
		mSource = source;
		mDate = date;
		mTime = time;
		mYear = YEAR;
		mpId = groupCircularID;
		mDays = days;
		mDesc = desc;
	}

	/**
	 * Differs from the ten-argument form by taking middleName before desc. Both are String, so
	 * swapping the two arguments compiles and silently exchanges the fields.
	 */
	public Item(int ID, String title, String content, String source, String date, String time, String YEAR, String groupCircularID, String days, String middleName, String desc) {
		mId = ID;
		mTitle = title;
		mContent = content;
		mSource = source;
		mDate = date;
		mTime = time;
		mYear = YEAR;
		mpId = groupCircularID;
		mDays = days;
		mMiddleName = middleName;
		mDesc = desc;
	}

	public Item(int ID, String title, String content) {
		mId = ID;
		mTitle = title;
		mContent = content;
	}
	public Item(int ID, String title) {
		mId = ID;
		mTitle = title;
	}

	/**
	 * The base of every Bitmap-taking constructor; it sets only image and title.
	 */
	public Item(String title, Bitmap image) {
		mImage = image;
		mTitle = title;
	}
	
	public Item(Bitmap image) {
		mImage = image;
	}
	
	public Bitmap getImage() {
		return mImage;
	}
	
	public void setImage(Bitmap image) {
		mImage = image;
	}
	
	public String getTitle() {
		return mTitle;
    }

	public int getID() {
		return mId;
    }

    public String getPID() {
        return mpId;
    }

	public String getContent() {
		return mContent;
	}
    
	public String getSource() {
		return mSource;
	}
	
	public String getTime() {
		return mTime;
	}

	public String getDate() {
		return mDate;
	}

	public String getYear() {
		return mYear;
	}

	public String getColor() {
		return mColor;
	}

    public String getDays() {
        return mDays;
    }

	/**
	 * mDesc is assigned only by setDesc and the ten- and eleven-argument constructors.
	 */
	public String getDesc() {
		return mDesc;
	}

	public int getRow() {
		return mRow;
	}

	public int getOrder() {
		return mAppOrder;
	}

	public String getNotType() {
		return notType;
	}

	public String getFileExists() {
		return fileExist;
	}

    public String getNewFlag() {
		return mNewFlag;
	}

	public String getStatus() {
		return mStatus;
	}

	public String getEmail() {
		return mEmail;
	}

	public String getPolicyNo() {
		return mPolicyNo;
	}

	public void setTitle(String title) {
		mTitle = title;
	}
	
	public void setContent(String content) {
		mContent = content;
	}
	
	public void setSource(String source) {
		mSource = source;
	}
	
	public void setTime(String time) {
		mTime = time;
	}

    public void setDate(String date) {
        mDate = date;
    }

	public void setYear(String year) {
		mYear = year;
	}

	public void setColor(String color) {
		mColor = color;
	}

	public void setPID(String groupCircularID) {
		mpId = groupCircularID;
	}

	public void setID(int ID) {
		mId = ID;
	}

	public void setDays(String days) {
		mDays = days;
	}

	public void setDesc(String desc) {
		mDesc = desc;
	}

	public void setRow(int rowOrder) {
		mRow = rowOrder;
	}

	/**
	 * Writes mAppOrder, the value getOrder returns, not mRow, which the constructors fill from
	 * their appOrder argument.
	 */
	public void setOrder(int appOrder) {
		mAppOrder = appOrder;
	}

	public void setNotType(String notType) {
		this.notType = notType;
	}

	public void setFileExists(String fileExists) {
		fileExist = fileExists;
	}

	public void setNewFlag(String newFlag) {
		mNewFlag = newFlag;
	}

	public void setStatus(String status) {
		this.mStatus = status;
	}

	public void setEmail(String EmailId) {
		this.mEmail = EmailId;
	}

	/**
	 * Stores into mPolicyNo, which getPolicyNo returns.
	 */
	public void setPolicy(String MobileNo) {
		this.mPolicyNo = MobileNo;
	}

	public String getmMiddleName() {
		return mMiddleName;
	}

	public void setmMiddleName(String mMiddleName) {
		this.mMiddleName = mMiddleName;
	}
}

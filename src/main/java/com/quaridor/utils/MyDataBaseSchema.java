/*
 * Defines the SQLite schema for the app's local database and the helper that builds it. Android's
 * SQLiteOpenHelper compares the version stored in the database file with DATABASE_VERSION. A new
 * database (stored version 0) goes to onCreate, which issues every CREATE TABLE in one pass. An
 * older one goes to onUpgrade, which applies, in ascending order, each numbered step whose
 * threshold is above the stored version. The string constants hold DDL text, but onCreate and
 * onUpgrade write most statements inline and read only the AppVersionInfo constant, so editing
 * another constant alone changes no table.
 */
package com.quaridor.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.quaridor.model.TableDefination;

/**
 * Holds the app's SQLite helper, which creates the database tables on first run
 * and upgrades them step by step when the stored schema version is older than
 * the current one.
 */
@SuppressWarnings("ALL")
public abstract class MyDataBaseSchema {
	/**
	 * Version handed to SQLiteOpenHelper. Raising it makes the next open on a device with a lower
	 * stored number call onUpgrade with that number. The last step in onUpgrade tests below 37, so
	 * a stored version from 37 through 50 runs no step and only has its stored number raised to
	 * 51.
	 */
	private static final int DATABASE_VERSION = 51;

	/**
	 * The id column here is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns ids itself and
	 * never reuses the id of a deleted row, unlike the plain integer id columns in most other
	 * tables.
	 */
	private static final String CREATE_MAXID_TABLE = "create table maxId (id integer Primary Key AutoIncrement, Maxid integer, MenuTableName Text);";

	private static final String CREATE_SMS_TABLE = "create table SMS (id integer, heading Text,description Text,userID Text,UploadDateTime Text,ParentID Text,ParentName Text,NewFlag TEXT,EDate TEXT,IsDeleted Text);";

	/**
	 * Both maturity tables keep every figure, month numbers and amounts alike, as TEXT. Callers
	 * get strings back and must parse them before any arithmetic, and ORDER BY on these columns
	 * compares text, so '10' sorts before '9'.
	 */
	private static final String CREATE_RD_TABLE = "create table Rd_Maturity ( month_no TEXT, deposit_amt TEXT, total_depost_amt TEXT, interest_earned TEXT, maturity_amt TEXT);";

	private static final String CREATE_FD_TABLE = "create table fd_Maturity ( month_no TEXT, deposit_amt TEXT, interest_earned TEXT, maturity_amt TEXT, break_up TEXT);";

	private static final String CREATE_NEWS_TABLE = "create table News_Table (Content_Id integer, Parent_Id integer, Heading_Name Text, Heading_Description Text, Content_Type Text, News_Content Text, News_Date Text, Upload_Date_Time Text, Upload_By Text, IP_Location TEXT,IP_Name Text, Browser_Name Text, Browser_Version Text, Delete_By Text, Delete_By_Date_Time Text, Modify_By Text, Modify_By_Date_Time Text, Is_Deleted Text, Total_View Text, Total_Download Text, Total_Shared Text, Content_Rating Text, Customer_Flag Text, New_Content Text, Upload_Content_Days Text, Content_Status Text, Demo_Version Text, NewFlag TEXT,EDate TEXT,License_Version Text );";

	/**
	 * Planfile is declared Blob, so a file's bytes are stored inside the row itself rather than
	 * referenced by path.
	 */
	private static final String CREATE_SMSLINK_TABLE = "create table SMSLinkTable (ID integer, SubmenuID integer, SubmenuName Text, SubheadingID integer, SubheadingName Text, Planfile Blob, SMSID Integer, audiovideoID Integer, USerID Text, UploadDateTime Text, UpdateDateTime Text, Is_Delete Text, FileNames Text, SAudioVideoPath TEXT,EDate TEXT,SMode Text );";

	private static final String CREATE_AppNotification_Table = "create table tblNotification ( id integer, heading Text, BigText Text, NImage Blob, NImageSPath Text, Mode Text, weblink Text, publishDate Text, isDelete Text);";

	/**
	 * The AppVersionInfo column name comes from TableDefination. onCreate and the version 20 step
	 * both execute this exact string, so a change to that name reaches both paths together.
	 */
	private static final String CREATE_AppVersion_Table = "create table AppVersionInfo ( " + TableDefination.AppVersionInfo_AppVersion_Column + " Text);";

	private static final String CREATE_PhoneContact_TABLE = "create table Phone_Contact ( PMobile Text, PName TEXT,PAdded Text);";

	private static final String CREATE_NotificationMenuWise_TABLE = "create table Notification_MenuWise_Table ( Menu_Name Text, Cont_Count Integer, Cont_Date TEXT);";

	private static final String CREATE_PersonalNotification_TABLE = "create table PersonalNotification_Table ( Cont_Count Integer, Cont_Date TEXT);";

	private static final String CREATE_PersonalNotificationMenuWise_TABLE = "create table PersonalNotification_MenuWise_Table ( Menu_Name Text, Cont_Count Integer, Cont_Date TEXT);";

	private static final String CREATE_ContNotification_TABLE = "create table ContNotification_Table ( Cont_Count Integer, Cont_Date TEXT);";

	private static final String CREATE_PERSONALSMSLINK_TABLE = "create table Personal_SMSLinkTable (ID integer, SubmenuID integer, SubmenuName Text, SubheadingID integer, SubheadingName Text, SMSID Integer, USerID Text, UploadDateTime Text, UpdateDateTime Text, Is_Delete Text, EDate Text, SMode Text );";

	private static final String CREATE_SMSHeading_TABLE = "create table SMSHeading ( ID integer, SMSHeading TEXT, Uploadedby TEXT, UploadTime TEXT, Updatedby TEXT, updatedTime TEXT, deletedby TEXT, deletedTime TEXT, IsDelete TEXT);";

	/**
	 * Id is AUTOINCREMENT, so inserts may leave it out. Customer_ID is a plain integer with no
	 * constraint tying it to any other table.
	 */
	private static final String CREATE_ReferralProgram_Table = "create table Referral_Program ( Id integer Primary Key AutoIncrement, Contact_Name Text, Contact_Mobile Text, sentDate Text, Customer_ID integer);";

	private static final String CREATE_PROSPECTMASTER_TABLE = "create table Prospect_Master (ID integer, First_Name Text, Middle_Name Text, Last_Name Text, Date_Of_Birth Text, Date_Of_Marriage Text, Mobile_Number Text, Email_Id Text, Referred_By Text, Remarks TEXT,Is_Customer TEXT,Customer_ID TEXT,PStatus TEXT,CDate TEXT,BDate TEXT,ADate TEXT,Efrom TEXT,Is_Head TEXT,Is_Deleted TEXT);";

	private static final String CREATE_PROSPECTACTIVITYLOG_TABLE = "create table Prospect_ActivityLog (Id integer, Log_Date Text, Activity_Id Text, Entry_Date Text, Activity_Date Text, AActivity_Date Text, AHour integer, AMinute integer, Activity_time Text, Activity_Type Text, Activity_Description Text, Reminder_Date Text, Reminder_Time TEXT, AReminder_Date Text, ARHour Text, ARMinute Text, Customer_id Text, Prospect_Id Text, AStatus Text, ARemind Text, Call_Type Text, Act_Status Text, ActUp_Desc Text,Efrom TEXT,Is_Deleted Text);";

	private static final String CREATE_PROSPTECTACTIVITY_TABLE = "create table ProspectActivity (ID integer, Entry_Date Text, Activity_Date Text, AActivity_Date Text, AHour integer, AMinute integer, Activity_time Text, Activity_Type Text, Call_Type Text, Activity_Description Text, Reminder_Date Text, AReminder_Date Text, Reminder_Time Text, ARHour integer, ARMinute integer, AStatus Text, ARemind Text, Act_Status Text, ActUp_Desc Text, Customer_id Text, Prospect_Id TEXT,Efrom TEXT,Is_Deleted Text);";

	private static final String CREATE_PROSPECT_DATA_BACKUP = "create table ProspectDataBackup (CDate Text, ADate Text);";



    /**
     * Package-private helper, so only code in this package can construct it. SQLiteOpenHelper
     * opens the file on the first getWritableDatabase or getReadableDatabase call. It runs
     * onCreate or onUpgrade inside a single transaction and writes the new version number only if
     * that callback returns without throwing.
     */
    static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            // Uses a fixed file name and a null cursor factory, which selects SQLite's default
            // cursor. Every instance, whatever Context it is given, therefore opens the same file
            // in the app's database directory.
            super(context, "psm01_Insurepedia", null, DATABASE_VERSION);
        }

        /**
         * Runs once, for a database with no stored version. The CREATE statements here already
         * include every column that later ALTER steps add, for example NewFlag and EDate on
         * News_Table and SMS. A fresh install therefore reaches the current shape without running
         * any step in onUpgrade.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // No onUpgrade step creates News_Table. The version 22 and 36 steps only add NewFlag
            // and EDate to it, and this statement already declares both.
            db.execSQL("create table News_Table (Content_Id integer, Parent_Id integer," +
                    " Heading_Name Text, Heading_Description Text, Content_Type Text," +
                    " News_Content Text, News_Date Text, Upload_Date_Time Text," +
                    " Upload_By Text, IP_Location TEXT,IP_Name Text, Browser_Name Text," +
                    " Browser_Version Text, Delete_By Text, Delete_By_Date_Time Text," +
                    " Modify_By Text, Modify_By_Date_Time Text, Is_Deleted Text," +
                    " Total_View Text, Total_Download Text, Total_Shared Text," +
                    " Content_Rating Text, Customer_Flag Text, New_Content Text," +
                    " Upload_Content_Days Text, Content_Status Text, Demo_Version Text, NewFlag TEXT,EDate TEXT,License_Version Text " +
                    ");");

            db.execSQL("create table Prospect_ActivityLog (Id integer, Log_Date Text, Activity_Id Text," +
                    " Entry_Date Text, Activity_Date Text, AActivity_Date Text, AHour integer," +
                    " AMinute integer, Activity_time Text, Activity_Type Text," +
                    " Activity_Description Text, Reminder_Date Text, Reminder_Time TEXT," +
                    " AReminder_Date Text, ARHour Text, ARMinute Text," +
                    " Customer_id Text, Prospect_Id Text, AStatus Text," +
                    " ARemind Text, Call_Type Text, Act_Status Text, ActUp_Desc Text,Efrom TEXT,Is_Deleted Text);");

            db.execSQL("create table ProspectActivity (ID integer, Entry_Date Text," +
                    " Activity_Date Text, AActivity_Date Text, AHour integer," +
                    " AMinute integer, Activity_time Text, Activity_Type Text," +
                    " Call_Type Text, Activity_Description Text, Reminder_Date Text," +
                    " AReminder_Date Text, Reminder_Time Text, ARHour integer," +
                    " ARMinute integer, AStatus Text, ARemind Text," +
                    " Act_Status Text, ActUp_Desc Text, Customer_id Text," +
                    " Prospect_Id TEXT,Efrom TEXT,Is_Deleted Text);");

            db.execSQL("create table Prospect_Master (ID integer, First_Name Text," +
                    " Middle_Name Text, Last_Name Text, Date_Of_Birth Text," +
                    " Date_Of_Marriage Text, Mobile_Number Text, Email_Id Text," +
                    " Referred_By Text, Remarks TEXT,Is_Customer TEXT,Customer_ID TEXT," +
                    "PStatus TEXT,CDate TEXT,BDate TEXT,ADate TEXT,Efrom TEXT,Is_Head TEXT,Is_Deleted TEXT);");

            // maxId and SMS are created only here. onUpgrade alters SMS but never creates either
            // table.
            db.execSQL("create table maxId (id integer Primary Key AutoIncrement, Maxid integer, MenuTableName Text);");

            db.execSQL("create table SMS (id integer, heading Text,description Text,userID Text," +
                    "UploadDateTime Text,ParentID Text,ParentName Text,NewFlag TEXT,EDate TEXT,IsDeleted Text);");

            db.execSQL("create table ProspectDataBackup (CDate Text, ADate Text);");

            db.execSQL("create table SMSLinkTable (ID integer, SubmenuID integer, SubmenuName Text," +
                    " SubheadingID integer, SubheadingName Text, Planfile Blob," +
                    " SMSID Integer, audiovideoID Integer, USerID Text," +
                    " UploadDateTime Text, UpdateDateTime Text, Is_Delete Text, FileNames Text, SAudioVideoPath TEXT,EDate TEXT,SMode Text" +
                    " );");

            db.execSQL("create table Personal_SMSLinkTable (ID integer, SubmenuID integer, SubmenuName Text," +
                    " SubheadingID integer, SubheadingName Text," +
                    " SMSID Integer, USerID Text," +
                    " UploadDateTime Text, UpdateDateTime Text, Is_Delete Text, EDate Text, SMode Text" +
                    " );");

            db.execSQL("create table Rd_Maturity ( month_no TEXT, deposit_amt TEXT," +
                    " total_depost_amt TEXT, interest_earned TEXT, maturity_amt TEXT);");

            db.execSQL("create table fd_Maturity ( month_no TEXT, deposit_amt TEXT," +
                    " interest_earned TEXT, maturity_amt TEXT, break_up TEXT);");

            db.execSQL("create table SMSHeading ( ID integer, SMSHeading TEXT," +
                    " Uploadedby TEXT, UploadTime TEXT, " +
                    "Updatedby TEXT, updatedTime TEXT, deletedby TEXT, deletedTime TEXT," +
                    " IsDelete TEXT);");

            db.execSQL("create table ContNotification_Table ( Cont_Count Integer, Cont_Date TEXT);");

            db.execSQL("create table PersonalNotification_Table ( Cont_Count Integer, Cont_Date TEXT);");

            db.execSQL("create table Phone_Contact ( PMobile Text, PName TEXT,PAdded Text);");

            db.execSQL("create table Referral_Program ( Id integer Primary Key AutoIncrement," +
                    " Contact_Name Text, Contact_Mobile Text, sentDate Text, Customer_ID integer);");

            db.execSQL("create table Notification_MenuWise_Table ( Menu_Name Text," +
                    " Cont_Count Integer, Cont_Date TEXT);");

            db.execSQL("create table PersonalNotification_MenuWise_Table ( Menu_Name Text," +
                    " Cont_Count Integer, Cont_Date TEXT);");

            db.execSQL("create table tblNotification ( id integer, heading Text," +
                    " BigText Text, NImage Blob, NImageSPath Text, " +
                    "Mode Text, weblink Text, publishDate Text, isDelete Text);");

            // Shares the constant with the version 20 step so that fresh and upgraded databases
            // get an identical AppVersionInfo table.
            db.execSQL(MyDataBaseSchema.CREATE_AppVersion_Table);

            // The agent's profile row. It is read here (readProfile, readSMS, ReadCustomerName) and
            // by PMSRestore, and altered by onUpgrade, but no other statement creates it. The
            // columns are those readProfile selects, plus IsExport from the version 31 step.
            db.execSQL("create table customer_table (ID integer, First_Name Text, Middle_Name Text," +
                    " Last_Name Text, Company_Name Text, Company_Address Text, Company_Contact_No Text," +
                    " Individual_Address Text, Landline_No Text, Registered_Mobile_No Text, Mobile_No_2 Text," +
                    " Email_Id Text, Date_Of_Birth Text, Date_Of_Anniversary Text, Website Text, Category Text," +
                    " Club_Member Text, MDRT Text, Business_Profile Text, City Text, Pin_Code Text, State Text," +
                    " LIC_Division Text, LIC_Branch Text, Mobile_Subscription_Activated_Date Text," +
                    " Mobile_Brand Text, Mobile_Model_No Text, Device_Id Text, IMEI_Number Text," +
                    " Android_Version_No Text, Profile_Image Blob, LifeInsurance Text, NonLife Text," +
                    " HealthInsurance Text, MutualFunds Text, Other Text, Mobile_Subscription Text," +
                    " Mobile_Status Text, Mobile_Activation_ID Text, Mobile_Activate_Date Text," +
                    " Mobile_Start_Date Text, Mobile_End_Date Text, Block Text, EmpName Text, EmpMobile Text," +
                    " EmpEmail Text, DealName Text, DealMobile Text, DealEmail Text, Header_Image BLOB," +
                    " Bimacare_Status Text, Bimacare_LicenseNo Text, Bimacare_StartDate Text," +
                    " Bimacare_EndDate Text, Designation Text, IsExport Text NOT NULL DEFAULT 'No');");
        }

        /**
         * Each block tests oldVersion against its own threshold, and the blocks run top to bottom,
         * so one call applies every step newer than the stored version, in order. For example,
         * oldVersion 30 skips everything through the 26 step and runs only the 31, 34, 36 and 37
         * blocks. newVersion is never read. If any statement throws, the surrounding transaction
         * rolls back and the stored version stays old, so the next open repeats the whole run from
         * the same oldVersion.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drops the three prospect tables before recreating them, so any rows they held are
            // discarded. IF EXISTS lets the drops succeed whether or not the tables are present.
            if (oldVersion < 2) {
                db.execSQL("DROP TABLE IF EXISTS Prospect_Master");
                db.execSQL("DROP TABLE IF EXISTS ProspectActivity");
                db.execSQL("DROP TABLE IF EXISTS Prospect_ActivityLog");

                db.execSQL("create table Prospect_Master (ID integer, First_Name Text," +
                        " Middle_Name Text, Last_Name Text, Date_Of_Birth Text," +
                        " Date_Of_Marriage Text, Mobile_Number Text, Email_Id Text," +
                        " Referred_By Text, Remarks TEXT,Is_Customer TEXT,Customer_ID TEXT," +
                        "PStatus TEXT,CDate TEXT,BDate TEXT,ADate TEXT,Efrom TEXT,Is_Head TEXT,Is_Deleted TEXT);");

                db.execSQL("create table Prospect_ActivityLog (Id integer, Log_Date Text, Activity_Id Text," +
                        " Entry_Date Text, Activity_Date Text, AActivity_Date Text, AHour integer," +
                        " AMinute integer, Activity_time Text, Activity_Type Text," +
                        " Activity_Description Text, Reminder_Date Text, Reminder_Time TEXT," +
                        " AReminder_Date Text, ARHour Text, ARMinute Text," +
                        " Customer_id Text, Prospect_Id Text, AStatus Text," +
                        " ARemind Text, Call_Type Text, Act_Status Text, ActUp_Desc Text,Efrom TEXT,Is_Deleted Text);");

                db.execSQL("create table ProspectActivity (ID integer, Entry_Date Text," +
                        " Activity_Date Text, AActivity_Date Text, AHour integer," +
                        " AMinute integer, Activity_time Text, Activity_Type Text," +
                        " Call_Type Text, Activity_Description Text, Reminder_Date Text," +
                        " AReminder_Date Text, Reminder_Time Text, ARHour integer," +
                        " ARMinute integer, AStatus Text, ARemind Text," +
                        " Act_Status Text, ActUp_Desc Text, Customer_id Text," +
                        " Prospect_Id TEXT,Efrom TEXT,Is_Deleted Text);");
            }

            if (oldVersion < 3) {
                // A plain CREATE TABLE with no IF NOT EXISTS. It expects a database still below
                // version 3 to lack both tables and throws if either already exists. Both tables
                // are created with their final columns, which the guards in the version 18 and 36
                // steps rely on.
                db.execSQL("create table ProspectDataBackup (CDate Text, ADate Text);");

                db.execSQL("create table SMSLinkTable (ID integer, SubmenuID integer, SubmenuName Text," +
                        " SubheadingID integer, SubheadingName Text, Planfile Blob," +
                        " SMSID Integer, audiovideoID Integer, USerID Text," +
                        " UploadDateTime Text, UpdateDateTime Text, Is_Delete Text, FileNames Text, SAudioVideoPath TEXT,EDate TEXT,SMode Text" +
                        " );");
            }

            if (oldVersion < 5) {
                // Also plain CREATE TABLE, so it throws if either maturity table already exists.
                db.execSQL("create table Rd_Maturity ( month_no TEXT, deposit_amt TEXT," +
                        " total_depost_amt TEXT, interest_earned TEXT, maturity_amt TEXT);");

                db.execSQL("create table fd_Maturity ( month_no TEXT, deposit_amt TEXT," +
                        " interest_earned TEXT, maturity_amt TEXT, break_up TEXT);");
            }

            if (oldVersion < 7) {
                // For a database below 5, the step above has just created both tables, and this
                // step drops and recreates them. For example, oldVersion 4 runs both blocks and
                // ends with two empty tables of the same shape. At oldVersion 5 or 6 only this
                // block runs, and any existing maturity rows are discarded.
                db.execSQL("DROP TABLE IF EXISTS Rd_Maturity");
                db.execSQL("DROP TABLE IF EXISTS fd_Maturity");

                db.execSQL("create table Rd_Maturity ( month_no TEXT, deposit_amt TEXT," +
                        " total_depost_amt TEXT, interest_earned TEXT, maturity_amt TEXT);");

                db.execSQL("create table fd_Maturity ( month_no TEXT, deposit_amt TEXT," +
                        " interest_earned TEXT, maturity_amt TEXT, break_up TEXT);");
            }

            if (oldVersion < 9) {
                // No DEFAULT is given, so rows already in customer_table read NULL for Block.
                db.execSQL("alter table customer_table add Block Text");
            }

            if (oldVersion < 10) {
                // Dropping and recreating SMSHeading empties it; the column list matches the
                // onCreate statement.
                db.execSQL("DROP TABLE IF EXISTS SMSHeading");

                db.execSQL("create table SMSHeading ( ID integer, SMSHeading TEXT," +
                        " Uploadedby TEXT, UploadTime TEXT, " +
                        "Updatedby TEXT, updatedTime TEXT, deletedby TEXT, deletedTime TEXT," +
                        " IsDelete TEXT);");
            }

            if (oldVersion < 11) {
                // Written as six statements because SQLite's ALTER TABLE adds one column at a
                // time. Each new column is NULL in existing rows.
                db.execSQL("alter table customer_table add EmpName Text");
                db.execSQL("alter table customer_table add EmpMobile Text");
                db.execSQL("alter table customer_table add EmpEmail Text");

                db.execSQL("alter table customer_table add DealName Text");
                db.execSQL("alter table customer_table add DealMobile Text");
                db.execSQL("alter table customer_table add DealEmail Text");
            }

            if (oldVersion < 13) {
                // As with the steps below it up to 24, the table is dropped and recreated rather
                // than altered, so its stored rows are lost.
                db.execSQL("DROP TABLE IF EXISTS ContNotification_Table");

                db.execSQL("create table ContNotification_Table ( Cont_Count Integer, Cont_Date TEXT);");
            }

            if (oldVersion < 14) {
                db.execSQL("DROP TABLE IF EXISTS Phone_Contact");

                db.execSQL("create table Phone_Contact ( PMobile Text, PName TEXT,PAdded Text);");
            }

            if (oldVersion < 16) {
                db.execSQL("DROP TABLE IF EXISTS Referral_Program");

                db.execSQL("create table Referral_Program ( Id integer Primary Key AutoIncrement," +
                        " Contact_Name Text, Contact_Mobile Text, sentDate Text, Customer_ID integer);");
            }

            if (oldVersion < 17) {
                db.execSQL("DROP TABLE IF EXISTS Notification_MenuWise_Table");

                db.execSQL("create table Notification_MenuWise_Table ( Menu_Name Text," +
                        " Cont_Count Integer, Cont_Date TEXT);");
            }

            if (oldVersion < 18) {
                db.execSQL("alter table customer_table add Header_Image BLOB");

                // The column is added only when the stored version was at least 3. Below 3, the
                // version 3 step has just created SMSLinkTable with SAudioVideoPath, and adding
                // the column again would fail as a duplicate. Trace: oldVersion 2 creates the
                // table with the column and skips this ALTER; oldVersion 10 already has the table
                // and gains the column here.
                if (oldVersion >= 3) {
                    db.execSQL("alter table SMSLinkTable add SAudioVideoPath Text");
                }
            }

            if (oldVersion < 19) {
                db.execSQL("DROP TABLE IF EXISTS tblNotification");

                db.execSQL("create table tblNotification ( id integer, heading Text," +
                        " BigText Text, NImage Blob, NImageSPath Text, " +
                        "Mode Text, weblink Text, publishDate Text, isDelete Text);");
            }

            if (oldVersion < 20) {
                // Recreating AppVersionInfo discards whatever version row it held; the new table
                // starts empty.
                db.execSQL("DROP TABLE IF EXISTS AppVersionInfo");

                db.execSQL(MyDataBaseSchema.CREATE_AppVersion_Table);
            }

            if (oldVersion < 22) {
                // Both ALTERs assume News_Table and SMS already exist, since no earlier step
                // creates them.
                db.execSQL("alter table News_Table add NewFlag Text");
                db.execSQL("alter table SMS add NewFlag TEXT");
            }

            if (oldVersion < 24) {
                // Each of the three tables is dropped before it is created, so this step succeeds
                // whether or not an older copy exists. The recreated Personal_SMSLinkTable already
                // has EDate, and the version 36 step depends on that.
                db.execSQL("DROP TABLE IF EXISTS PersonalNotification_Table");
                db.execSQL("create table PersonalNotification_Table ( Cont_Count Integer, Cont_Date TEXT);");
                db.execSQL("DROP TABLE IF EXISTS PersonalNotification_MenuWise_Table");
                db.execSQL("create table PersonalNotification_MenuWise_Table ( Menu_Name Text," +
                        " Cont_Count Integer, Cont_Date TEXT);");
                db.execSQL("DROP TABLE IF EXISTS Personal_SMSLinkTable");
                db.execSQL("create table Personal_SMSLinkTable (ID integer, SubmenuID integer, SubmenuName Text," +
                        " SubheadingID integer, SubheadingName Text," +
                        " SMSID Integer, USerID Text," +
                        " UploadDateTime Text, UpdateDateTime Text, Is_Delete Text, EDate Text, SMode Text" +
                        " );");
            }

            if (oldVersion < 26) {
                // The four Bimacare columns are added without defaults, so existing profile rows
                // read NULL for each.
                db.execSQL("alter table customer_table add Bimacare_Status Text");

                db.execSQL("alter table customer_table add Bimacare_LicenseNo Text");

                db.execSQL("alter table customer_table add Bimacare_StartDate Text");

                db.execSQL("alter table customer_table add Bimacare_EndDate Text");
            }

            if (oldVersion < 31) {
                // SQLite accepts ADD COLUMN with NOT NULL only when a non-NULL default is
                // supplied. After this runs, existing rows read 'No' for IsExport.
                db.execSQL("alter table customer_table add IsExport Text NOT NULL DEFAULT 'No'");
            }

            if (oldVersion < 34) {
                // Rows already in Policy_Table read 'No' for IsUpdate, because SQLite fills an
                // added column with its DEFAULT.
                db.execSQL("alter table Policy_Table add IsUpdate Text DEFAULT 'No'");
            }

            // Adds the EDate column to four tables. onCreate already declares EDate in each of
            // them for fresh installs, and the link tables skip it when an earlier step above
            // created them with EDate.
            if (oldVersion < 36) {
                // News_Table and SMS are altered without a guard because no upgrade step ever
                // recreates them with EDate.
                db.execSQL("alter table News_Table add EDate Text");
                db.execSQL("alter table SMS add EDate Text");
                // Trace: oldVersion 2 creates SMSLinkTable with EDate in the version 3 step and
                // skips this ALTER; oldVersion 20 has the table from an earlier version and gains
                // the column here.
                if (oldVersion >= 3) {
                    db.execSQL("alter table SMSLinkTable add EDate Text");
                }
                // Only stored versions 24 through 35 reach this ALTER. Below 24, the version 24
                // step has just recreated Personal_SMSLinkTable with EDate in this same call.
                if (oldVersion >= 24) {
                    db.execSQL("alter table Personal_SMSLinkTable add EDate Text");
                }
            }

            if (oldVersion < 37) {
                // FM_ID has no default, so existing policy rows read NULL. isHead has a DEFAULT,
                // so existing family member rows read 'No'.
                db.execSQL("alter table Policy_Table add FM_ID Integer");

                db.execSQL("alter table FamilyMember_Table add isHead Text DEFAULT 'No'");
            }
        }
    }
}

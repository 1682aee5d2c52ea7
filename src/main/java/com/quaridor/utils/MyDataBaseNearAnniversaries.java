/*
 * Builds a day-by-day list of prospect anniversaries by chaining readers. Each reader first calls
 * the reader for the day before its own, then queries Prospect_Master for rows whose ADate has the
 * same day and month as its target day, and appends them to the shared prospectList. The chain
 * runs from two days back, through yesterday and a header row, to today and tomorrow, so the list
 * comes out in date order. Each reader opens the database with ReadData() and calls close() on
 * both the normal and the exception path. Each reader also moves the Calendar it is given.
 */
package com.quaridor.utils;

import android.database.Cursor;
import com.quaridor.model.Item;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The class is abstract, and mDb, prospectList, ReadData() and close() are not declared here, so
 * they come from the superclass chain and a concrete subclass.
 */
@SuppressWarnings("ALL")
public abstract class MyDataBaseNearAnniversaries extends MyDataBaseLaterBirthdays {

	// Appends yesterday's prospect anniversaries to those of the day before.
	public ArrayList<Item> readProspectAnniversaryLessOneDate(Calendar calendar, String search) {
		// The earlier day is read first, so its rows come before yesterday's. The nested call sets
		// calendar itself; the value passed in is not used here after that.
		prospectList = readProspectAnniversaryLessTowDate(calendar, search);

		// The calendar is reset to now before stepping back, because the nested call leaves it on
		// its own target day. add() rolls across month and year ends: on the first of a month it
		// gives the last day of the month before, and on the first of January it gives the last
		// day of December in the previous year.
		calendar.setTime(new Date());
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		// Locale.US keeps the digits ASCII whatever the device locale, so the text is a date
		// literal SQLite's date() can read.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		// This value is spliced into the SQL text rather than bound. With this pattern and locale
		// it holds only digits and dashes.
		String nextDate = sdf.format(calendar.getTime());
		// Opens the database for this reader's own query. It is closed again below on both the
		// success path and the failure path.
		ReadData();
		try {

			Cursor mCursor = null;
			// Non-empty search text matches a prefix (search + "%") of First_Name, Last_Name or
			// Mobile_Number. SQL AND binds tighter than OR, so each of the three OR branches
			// repeats the date, ADate<>'' and Is_Deleted tests. The three placeholders take the
			// same pattern, in that order.
			if (search != null && search.length() > 0) {
				// Only the day and month of ADate are compared, never the year, so a row from any
				// year matches. PDate, PMonth and PYear split ADate into day, three-letter month
				// and year; an ADate of 1990-03-07 gives 07, MAR and 1990.
				mCursor = mDb
						.rawQuery(
								"select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,"
										+ "strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"
										+ "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when"
										+ " strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when"
										+ " strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when "
										+ "strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when"
										+ " strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when "
										+ "strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',"
										+ "strftime('%Y',Prospect_Master.ADate) as 'PYear',"
										+ "Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,"
										+ "Prospect_Master.Last_Name as Last_Name,"
										+ "Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d',date('"
										+ nextDate
										+ "')) and strftime('%m',ADate) = strftime('%m',date('"
										+ nextDate
										+ "')) and ADate<>'' and First_Name like ?"
										+ " and Is_Deleted='N' "
										+ " or strftime('%d',ADate) = strftime('%d',date('"
										+ nextDate
										+ "')) and strftime('%m',ADate) = strftime('%m',date('"
										+ nextDate
										+ "')) and ADate<>'' and Last_Name like ?"
										+ " and Is_Deleted='N' "
										+ " or strftime('%d',ADate) = strftime('%d',date('"
										+ nextDate
										+ "')) and strftime('%m',ADate) = strftime('%m',date('"
										+ nextDate
										+ "')) and ADate<>'' and Mobile_Number like ?"
										+ " and Is_Deleted='N' ;",
								new String[] { search + "%", search + "%", search + "%" });
			} else {
				// With no search text, every undeleted row with a non-empty ADate on the target
				// day and month is read, and no arguments are bound.
				mCursor = mDb
						.rawQuery(
								"select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,"
										+ "strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"
										+ "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when"
										+ " strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when"
										+ " strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when "
										+ "strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when"
										+ " strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when "
										+ "strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',"
										+ "strftime('%Y',Prospect_Master.ADate) as 'PYear',"
										+ "Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,"
										+ "Prospect_Master.Last_Name as Last_Name,"
										+ "Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d',date('"
										+ nextDate
										+ "')) and strftime('%m',ADate) = strftime('%m',date('"
										+ nextDate
										+ "')) and ADate<>'' and Is_Deleted='N' ;",
								null);
			}
			// A zero count adds nothing. A positive count means moveToFirst() lands on a row, so
			// the do-while can read it before the first moveToNext().
			if (mCursor != null && mCursor.getCount() > 0) {
				mCursor.moveToFirst();
				do {

					String PFIRST_NAME = mCursor.getString(mCursor
							.getColumnIndex("First_Name"));
					String PLAST_NAME = mCursor.getString(mCursor
							.getColumnIndex("Last_Name"));
					int PID = mCursor.getInt(mCursor.getColumnIndex("ID"));
					String PNUMBER = mCursor
							.getString(mCursor
									.getColumnIndex("Mobile_Number"));
					// Builds the display date, for example 07-MAR-1990. If SQLite cannot parse
					// ADate, each part is null and Java concatenation yields the text
					// null-null-null.
					String PDate = mCursor.getString(mCursor.getColumnIndex("PDate"))
							+ "-"
							+ mCursor.getString(mCursor.getColumnIndex("PMonth"))
							+ "-"
							+ mCursor.getString(mCursor.getColumnIndex("PYear"));
					String PStatus = mCursor.getString(mCursor.getColumnIndex("PStatus"));
					String PYear = mCursor.getString(mCursor.getColumnIndex("PYear"));

					// The Item gets the ID, first and last name joined by one space, mobile
					// number, PStatus, display date and year, in that order. Middle_Name and
					// Date_Of_Marriage are selected but not read.
					prospectList.add(new Item(PID, PFIRST_NAME + " "
							+ PLAST_NAME, PNUMBER, PStatus, PDate, PYear));
				} while (mCursor.moveToNext());

			}
			// Releases the cursor and then the database. An outer reader in the chain reopens the
			// database with its own ReadData() call.
			mCursor.close();
			close();

		} catch (Exception e) {
			e.printStackTrace();
			close();
		}
		// Returns the same list object the nested call returned, now extended with this day's
		// rows.
		return prospectList;
	}

	// Appends a header item and today's prospect anniversaries to the earlier days.
	public ArrayList<Item> readProspectAnniversary(Calendar calendar, String search) {

		// The nested reader resets the calendar again before formatting its own date, so this
		// value is overwritten there.
		calendar.setTime(new Date());
		prospectList = readProspectAnniversaryLessOneDate(calendar, search);

		// Adds a marker row with ID 0 and empty text fields. In the returned order it sits after
		// the past days and before today's rows.
		Item item = new Item(0, "Today's & Next 5 Days", "", "", "", "");
		prospectList.add(item);

		// Reopens the database, which the nested reader closed before returning.
		ReadData();
		try {

			Cursor mCursor = null;
			// The filter is the same as in the yesterday reader, but the day and month come from
			// SQLite's 'now' with the 'localtime' modifier, so they follow the device's time zone
			// like the Calendar used for the other days.
			if (search != null && search.length() > 0) {
				mCursor = mDb
						.rawQuery(
								"select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,"
										+ "strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"
										+ "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when"
										+ " strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when"
										+ " strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when "
										+ "strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when"
										+ " strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when "
										+ "strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',"
										+ "strftime('%Y',Prospect_Master.ADate) as 'PYear',"
										+ "Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,"
										+ "Prospect_Master.Last_Name as Last_Name,"
										+ "Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d','now','localtime') and strftime('%m',ADate) = strftime('%m','now','localtime') and ADate<>'' and First_Name like ?"
										+ " and Is_Deleted='N' "
										+ " or strftime('%d',ADate) = strftime('%d','now','localtime') and strftime('%m',ADate) = strftime('%m','now','localtime') and ADate<>'' and Last_Name like ?"
										+ " and Is_Deleted='N' "
										+ " or strftime('%d',ADate) = strftime('%d','now','localtime') and strftime('%m',ADate) = strftime('%m','now','localtime') and ADate<>'' and Mobile_Number like ?"
										+ " and Is_Deleted='N' ;",
								new String[] { search + "%", search + "%", search + "%" });
			} else {
				// This is the unfiltered read, with the target day taken from SQLite's local 'now'
				// instead of a formatted date literal.
				mCursor = mDb
						.rawQuery(
								"select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,"
										+ "strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"
										+ "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when"
										+ " strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when"
										+ " strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when "
										+ "strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when"
										+ " strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when "
										+ "strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',"
										+ "strftime('%Y',Prospect_Master.ADate) as 'PYear',"
										+ "Prospect_Master.First_Name as First_Name,Prospect_Master.Middle_Name as Middle_Name,"
										+ "Prospect_Master.Last_Name as Last_Name,Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d','now','localtime') and strftime('%m',ADate) = strftime('%m','now','localtime') and ADate<>'' and Is_Deleted='N' ;",
								null);
			}
			// Rows are mapped exactly as in the other readers, so today's Items use the same field
			// order.
			if (mCursor != null && mCursor.getCount() > 0) {
				mCursor.moveToFirst();
				do {

					String PFIRST_NAME = mCursor.getString(mCursor
							.getColumnIndex("First_Name"));
					String PLAST_NAME = mCursor.getString(mCursor
							.getColumnIndex("Last_Name"));
					int PID = mCursor.getInt(mCursor.getColumnIndex("ID"));
					String PNUMBER = mCursor
							.getString(mCursor
									.getColumnIndex("Mobile_Number"));
					String PDate = mCursor.getString(mCursor.getColumnIndex("PDate"))
							+ "-"
							+ mCursor.getString(mCursor.getColumnIndex("PMonth"))
							+ "-"
							+ mCursor.getString(mCursor.getColumnIndex("PYear"));
					String PStatus = mCursor.getString(mCursor.getColumnIndex("PStatus"));
					String PYear = mCursor.getString(mCursor.getColumnIndex("PYear"));

					prospectList.add(new Item(PID, PFIRST_NAME + " "
							+ PLAST_NAME, PNUMBER, PStatus, PDate, PYear));
				} while (mCursor.moveToNext());

			}
			mCursor.close();
			close();

		} catch (Exception e) {
			// The header row was appended before the query, so it stays in the list even when
			// today's rows fail to load.
			e.printStackTrace();
			close();
		}
		return prospectList;
	}

	// Appends tomorrow's prospect anniversaries to those up to today.
	public ArrayList<Item> readProspectAnniversaryAddOneDate(Calendar calendar, String search) {

		// Builds the list through today first, header included, so tomorrow's rows come last.
		prospectList = readProspectAnniversary(calendar, search);
		// A reset is needed because the chain left the calendar on yesterday. Adding one day rolls
		// over month and year ends the same way the subtraction does.
		calendar.setTime(new Date());
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		String nextDate = sdf.format(calendar.getTime());
		ReadData();
		try {

			Cursor mCursor = null;
			// The three bound patterns are prefix matches on First_Name, Last_Name and
			// Mobile_Number, filled in that placeholder order.
			if (search != null && search.length() > 0) {
				mCursor = mDb
						.rawQuery(
								"select Prospect_Master.Mobile_Number as Mobile_Number,Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,"
										+ "strftime('%d',Prospect_Master.ADate)  as 'PDate',case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"
										+ "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when"
										+ " strftime('%m',Prospect_Master.ADate)='04' then 'APR'when strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when"
										+ " strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when "
										+ "strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when"
										+ " strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when "
										+ "strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',"
										+ "strftime('%Y',Prospect_Master.ADate) as 'PYear',"
										+ "Prospect_Master.First_Name as First_Name,"
										+ "Prospect_Master.Middle_Name as Middle_Name,"
										+ "Prospect_Master.Last_Name as Last_Name,"
										+ "Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from Prospect_Master where strftime('%d',ADate) = strftime('%d',date('"
										+ nextDate
										+ "')) and strftime('%m',ADate) = strftime('%m',date('"
										+ nextDate
										+ "')) and ADate<>'' and First_Name like ?"
										+ " and Is_Deleted='N' "
										+ " or strftime('%d',ADate) = strftime('%d',date('"
										+ nextDate
										+ "')) and strftime('%m',ADate) = strftime('%m',date('"
										+ nextDate
										+ "')) and ADate<>'' and Last_Name like ?"
										+ " and Is_Deleted='N' "
										+ " or strftime('%d',ADate) = strftime('%d',date('"
										+ nextDate
										+ "')) and strftime('%m',ADate) = strftime('%m',date('"
										+ nextDate
										+ "')) and ADate<>'' and Mobile_Number like ?"
										+ " and Is_Deleted='N' ;",
								new String[] { search + "%", search + "%", search + "%" });
			} else {
				// This is the unfiltered read for tomorrow. When the method returns, the caller's
				// calendar is still set to tomorrow.
				mCursor = mDb
						.rawQuery(
								"select Prospect_Master.Mobile_Number as Mobile_Number,"
										+"Prospect_Master.Date_Of_Marriage as Date_Of_Marriage,"
										+ "strftime('%d',Prospect_Master.ADate)  as 'PDate',"
										+"case when strftime('%m',Prospect_Master.ADate)='01' then 'JAN'"
										+ "when strftime('%m',Prospect_Master.ADate)='02' then 'FEB'when "
										+ "strftime('%m',Prospect_Master.ADate)='03' then 'MAR'when"
										+ " strftime('%m',Prospect_Master.ADate)='04' then 'APR'when"
										+ " strftime('%m',Prospect_Master.ADate)='05' then 'MAY'when"
										+ " strftime('%m',Prospect_Master.ADate)='06' then 'JUN'when "
										+ "strftime('%m',Prospect_Master.ADate)='07' then 'JUL'when "
										+ "strftime('%m',Prospect_Master.ADate)='08' then 'AUG'when "
										+ "strftime('%m',Prospect_Master.ADate)='09' then 'SEP'when"
										+ " strftime('%m',Prospect_Master.ADate)='10' then 'OCT'when "
										+ "strftime('%m',Prospect_Master.ADate)='11' then 'NOV'when "
										+ "strftime('%m',Prospect_Master.ADate)='12' then 'DEC'end  as 'PMonth',"
										+ "strftime('%Y',Prospect_Master.ADate) as 'PYear',"
										+ "Prospect_Master.First_Name as First_Name,"
										+ "Prospect_Master.Middle_Name as Middle_Name,"
										+ "Prospect_Master.Last_Name as Last_Name,"
										+ "Prospect_Master.ID as ID, Prospect_Master.PStatus as PStatus from "
										+ "Prospect_Master where strftime('%d',ADate) = strftime('%d',date('"
										+ nextDate
										+ "')) and strftime('%m',ADate) = strftime('%m',date('"
										+ nextDate
										+ "')) and ADate<>'' and Is_Deleted='N' ;",null);
			}
			if (mCursor != null && mCursor.getCount() > 0) {
				mCursor.moveToFirst();
				do {

					String PFIRST_NAME = mCursor.getString(mCursor
							.getColumnIndex("First_Name"));
					String PLAST_NAME = mCursor.getString(mCursor
							.getColumnIndex("Last_Name"));
					int PID = mCursor.getInt(mCursor.getColumnIndex("ID"));
					String PNUMBER = mCursor
							.getString(mCursor
									.getColumnIndex("Mobile_Number"));
					String PDate = mCursor.getString(mCursor.getColumnIndex("PDate"))
							+ "-"
							+ mCursor.getString(mCursor.getColumnIndex("PMonth"))
							+ "-"
							+ mCursor.getString(mCursor.getColumnIndex("PYear"));
					String PStatus = mCursor.getString(mCursor.getColumnIndex("PStatus"));
					String PYear = mCursor.getString(mCursor.getColumnIndex("PYear"));

					prospectList.add(new Item(PID, PFIRST_NAME + " "
							+ PLAST_NAME, PNUMBER, PStatus, PDate, PYear));
				} while (mCursor.moveToNext());

			}
			mCursor.close();
			close();

		} catch (Exception e) {
			// Printed and swallowed, leaving the list with every earlier day and the header row.
			e.printStackTrace();
			close();
		}
		return prospectList;
	}
}

package com.quaridor.prospect;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;
import android.widget.Toast;

import com.quaridor.utils.MyDataBase;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Every call overwrites request, envelope, transport and all the calendar fields, so one instance
 * must serve only one call at a time.
 */
public class GetPMSActivityWebService {
	 /**
	  * The SOAP action and the request element are both built as namespace plus method name, so
	  * this value must match the service's target namespace.
	  */
	 String namespace = "http://service.example/";
	 private String url = "http://service.example/ProspectService.asmx";
	 String SOAP_ACTION;
	 SoapSerializationEnvelope envelope;
	 SoapObject request = null;
	 HttpTransportSE androidHttpTransport;
	 SoapObject objMessages = null;
	 SoapObject obj1 = null;
	 SoapObject obj2 = null;
	 
	 /**
	  * Activity date and time of the row being processed, rewritten for each row before it is
	  * read; mMonth is zero-based to match Calendar.MONTH.
	  */
	 private int mMonth;
	 private int mYear;
	 private int mDate;
	 private int mHour;
	 private int mMinute;
	    
	 /**
	  * Reminder date and time for the current row, derived from the activity time and its ARemind
	  * offset; remdcal is rebuilt from these just before the reminder length is computed.
	  */
	 private int rmMonth;
	 private int rmYear;
	 private int rmDate;
	 private int rmHour;
	 private int rmMinute;
	    
	 /**
	  * Set to the request time, then reused for each row's activity time; only year, month, day,
	  * hour and minute are ever set, so its seconds and milliseconds stay those of the request
	  * time.
	  */
	 Calendar cal = Calendar.getInstance();
	 /**
	  * Reused as each event's end time; fields that are never set keep the values they had when
	  * the object was created.
	  */
	 Calendar endcal = Calendar.getInstance();
	 /**
	  * Reused as each row's reminder time; its seconds and milliseconds come from object creation,
	  * not from cal.
	  */
	 Calendar remdcal = Calendar.getInstance();
	 
	 /**
	  * Opened and read before the raw SQLite handle is opened, and closed together with it in the
	  * finally block.
	  */
	 private MyDataBase pmsdb;
	 private SQLiteDatabase mDb;

	 /**
	  * Package-private, so only classes in this package can create the service.
	  */
	 GetPMSActivityWebService() {}
	 
	 	/**
	 	 * Wraps the current request in a SOAP 1.1 envelope and creates a fresh HTTP transport to
	 	 * the service URL.
	 	 */
	 	protected void SetEnvelope() {
	 		 try {
					 envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	 
					 // The dotNet flag switches ksoap2 to the encoding that ASP.NET services
					 // expect.
					 envelope.dotNet = true;
					 // Binds whatever request holds right now, so the request must be fully built
					 // before this method runs.
					 envelope.setOutputSoapObject(request);
					 
					 androidHttpTransport = new HttpTransportSE(url);
					 // Debug mode keeps the raw request and response text on the transport for
					 // inspection.
					 androidHttpTransport.debug = true;
					
	 } catch(Exception e) {
	 		// On failure, envelope and transport keep their earlier values, or stay null on a
	 		// first call, and the caller's call then fails inside its own catch.
	 		System.out.println("Soap Exception--"+"-"+e.getMessage().toString());
	 		}}
	 
 	/**
 	 * Fetches the activities for customer CId, replaces the local table with them, and schedules
 	 * calendar alerts. It returns nothing: its results are the table contents and the calendar
 	 * entries.
 	 */
 	public void getPMSActivity(String method, String CId, Context ctx) {
 		String resp;
 		try {
 		 	SOAP_ACTION = namespace + method;
 	        request = new SoapObject(namespace, method);
 	        
 	        // The same CId is sent both as the customer id and as the DBName parameter.
 	        request.addProperty("customer_id",CId);
 	        request.addProperty("DBName",CId);

 	        Date currDate = new Date();
			// Gives cal the current time, so the seconds and milliseconds that are never set later
			// come from this moment.
			cal.setTime(currDate);
			mMonth = cal.get(Calendar.MONTH);
			mYear = cal.get(Calendar.YEAR);
			mDate = cal.get(Calendar.DATE);
			
			// Must follow the request construction above, because the envelope captures request
			// when it is built.
			SetEnvelope();
			try {
					// Blocks until the service replies; on Android this must run off the main
					// thread, where network access throws.
					androidHttpTransport.call(SOAP_ACTION, envelope);
					// The result's text must be a JSON object holding a ProspectActivity array; if
					// it is not, the JSONException reaches the catch before the table is touched.
					Object response = envelope.getResponse();
					System.out.println(response.toString());
					resp = response.toString();
					JSONObject jObj = new JSONObject(resp);
					JSONArray jsonArray = jObj.getJSONArray("ProspectActivity");

					// The helper is opened and read first, and then the same database is opened
					// directly by name for raw SQL and inserts.
					pmsdb = new MyDataBase(ctx);
					pmsdb.open();
					pmsdb.ReadData();
					mDb = ctx.openOrCreateDatabase("psm01_Insurepedia", Context.MODE_PRIVATE, null);
					// Every existing row is removed before reinserting. If a later row throws, the
					// rows inserted so far stay and the rest are missing.
					mDb.execSQL("delete from ProspectActivity");
					for (int i = 0; i < jsonArray.length(); i++) {
					 		// Each element becomes one table row. Its 22 fields are copied as
					 		// strings under the same column names.
					 		JSONObject prspct = jsonArray.getJSONObject(i);
		                	ContentValues value = new ContentValues();
		                	// getString throws when a key is absent, which ends the whole loop
		                	// through the catch below.
		                	value.put("ID",prspct.getString("ID"));
		                	value.put("Entry_Date",prspct.getString("Entry_Date"));
		                	value.put("Activity_Date",prspct.getString("Activity_Date"));
		                	value.put("AActivity_Date",prspct.getString("AActivity_Date"));
		                	value.put("AHour",prspct.getString("AHour"));
		                	value.put("AMinute",prspct.getString("AMinute"));
		                	value.put("Activity_time", prspct.getString("Activity_time"));
		                	value.put("Activity_Type", prspct.getString("Activity_Type"));
		                	value.put("Call_Type", prspct.getString("Call_Type"));
		                	value.put("Activity_Description", prspct.getString("Activity_Description"));
		                	value.put("Reminder_Date", prspct.getString("Reminder_Date"));
		                	value.put("AReminder_Date", prspct.getString("AReminder_Date"));
		   		 			value.put("Reminder_Time", prspct.getString("Reminder_Time"));
		                	value.put("ARHour",prspct.getString("ARHour"));
		                	value.put("ARMinute",prspct.getString("ARMinute"));
		                	value.put("AStatus",prspct.getString("AStatus"));
		                	value.put("Act_Status",prspct.getString("Act_Status"));
		                	value.put("ActUp_Desc",prspct.getString("ActUp_Desc"));
		                	value.put("Customer_id",prspct.getString("Customer_id"));
		                	value.put("Prospect_Id",prspct.getString("Prospect_Id"));
		                	value.put("Is_Deleted",prspct.getString("Is_Deleted"));
		                	value.put("ARemind",prspct.getString("ARemind"));
		                	
		                	 //-------------------- Calendar event and reminder for the activity -----------------
		                     Calendar cCalendar = Calendar.getInstance();
		                     // cCalendar holds the current time and is compared with the activity
		                     // time to decide whether a calendar event is added.
		                     cCalendar.setTime(new Date());

		                        // AActivity_Date is read by position as yyyy-MM-dd: characters 0-3
		                        // give the year, 5-6 the month and 8-9 the day. Text shorter than
		                        // ten characters throws StringIndexOutOfBoundsException.
		                        mDate = Integer.parseInt(prspct.getString("AActivity_Date").substring(8, 10)
		                        		.toString());

		                        String mmonth = (prspct.getString("AActivity_Date").substring(5, 7).toString());
		                        int monthInt = Integer.parseInt(mmonth.toString());
		                        // Calendar months run from 0, so a month text of "03" gives
		                        // monthInt 3 and mMonth 2.
		                        mMonth = monthInt - 1;

		                        mYear = Integer.parseInt(prspct.getString("AActivity_Date")
		                                .substring(0, 4).toString());

		                        // AHour goes into HOUR_OF_DAY, so it is read as a 0-23 clock.
		                        // Non-numeric text throws NumberFormatException and ends the loop.
		                        mHour = Integer.parseInt(prspct.getString("AHour"));
		                        mMinute = Integer.parseInt(prspct.getString("AMinute"));
		                
		                        // ARemind chooses the reminder offset below and is matched
		                        // exactly, case included.
		                        String Reminder = prspct.getString("ARemind");
		                        
		                        // Writes the activity time into cal. The default Calendar is
		                        // lenient, so an out-of-range value carries over; for example,
		                        // minute 75 becomes 15 minutes past the next hour.
		                        cal.set(Calendar.MONTH , mMonth);
		                        cal.set(Calendar.YEAR, mYear);
		                        cal.set(Calendar.DAY_OF_MONTH, mDate);
		                        cal.set(Calendar.HOUR_OF_DAY, mHour);
		                        cal.set(Calendar.MINUTE, mMinute);
		                        cal.set(Calendar.HOUR_OF_DAY, mHour);
		                        cal.set(Calendar.MINUTE, mMinute);
		                        
		                        Log.e("Check Date New At Date",String.valueOf(cCalendar.getTime()));
		                        Log.e("Check Date MilliSecond At Date", String.valueOf(cCalendar.getTimeInMillis()));
		                        
		               //---------------------- Code to be Executed for Future Activities Only Starts Below ----------------------
		                		if(cal.getTimeInMillis() >= cCalendar.getTimeInMillis()){
		                			
		                        // Every branch leaves rm* holding the reminder time and cal
		                        // restored to the activity time.
		                        switch (Reminder) {
		                        
		                        // The reminder falls at the activity time itself, which yields a
		                        // 0-minute reminder below.
		                        case "Ontime":
		                        
		                        rmHour = cal.get(Calendar.HOUR_OF_DAY);
		                        rmMinute = cal.get(Calendar.MINUTE);
		                        rmMonth = cal.get(Calendar.MONTH);
		                        rmYear = cal.get(Calendar.YEAR);
		                        rmDate = cal.get(Calendar.DAY_OF_MONTH);
		                        rmHour = cal.get(Calendar.HOUR_OF_DAY);
		                        rmMinute = cal.get(Calendar.MINUTE);
		                        
		                        remdcal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
		                        remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
		                        remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
		                        remdcal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
		                        remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
		                        
		                        Log.e("Reminder Date New At Date",String.valueOf(remdcal.getTime()));
		                        Log.e("Reminder Date MilliSecond At Date", String.valueOf(remdcal.getTimeInMillis()));
		                        
		                        cal.set(Calendar.MONTH , mMonth);
		                        cal.set(Calendar.YEAR, mYear);
		                        cal.set(Calendar.DAY_OF_MONTH, mDate);
		                        cal.set(Calendar.HOUR_OF_DAY, mHour);
		                        cal.set(Calendar.MINUTE, mMinute);
		                        
		                        break;
		                                                          
		                        case "15 Minute":
		                            
		                            // add carries across boundaries: for an activity at 00:10,
		                            // this gives 23:55 on the previous day, and rmDate and the
		                            // related fields take that earlier day.
		                            cal.add(Calendar.MINUTE, -15); 
		                            
		                            rmMonth = cal.get(Calendar.MONTH);
		                            rmYear = cal.get(Calendar.YEAR);
		                            rmDate = cal.get(Calendar.DAY_OF_MONTH);
		                            
		                            rmHour = cal.get(Calendar.HOUR_OF_DAY);
		                            rmMinute = cal.get(Calendar.MINUTE);

		                            remdcal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
			                        remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
			                        remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
			                        remdcal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
			                        remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
			                        
		                            Log.e("Reminder Date New At Date",String.valueOf(remdcal.getTime()));
		                            Log.e("Reminder Date MilliSecond At Date", String.valueOf(remdcal.getTimeInMillis()));

		                            // Restores cal from the m* fields so that the event below
		                            // starts at the activity time, not at the reminder time.
		                            cal.set(Calendar.MONTH , mMonth);
		                            cal.set(Calendar.YEAR, mYear);
		                            cal.set(Calendar.DAY_OF_MONTH, mDate);
		                            cal.set(Calendar.HOUR_OF_DAY, mHour);
		                            cal.set(Calendar.MINUTE, mMinute);
		                            
		                            break;
		                            
		                        case "30 Minute":
		                        
		                            cal.add(Calendar.MINUTE, -30); 
		                            
		                            rmMonth = cal.get(Calendar.MONTH);
		                            rmYear = cal.get(Calendar.YEAR);
		                            rmDate = cal.get(Calendar.DAY_OF_MONTH);
		                            
		                            rmHour = cal.get(Calendar.HOUR_OF_DAY);
		                            rmMinute = cal.get(Calendar.MINUTE);

		                            remdcal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
			                        remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
			                        remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
			                        remdcal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
			                        remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
			                        
		                            Log.e("Reminder Date New At Date",String.valueOf(remdcal.getTime()));
		                            Log.e("Reminder Date MilliSecond At Date", String.valueOf(remdcal.getTimeInMillis()));

		                            cal.set(Calendar.MONTH , mMonth);
		                            cal.set(Calendar.YEAR, mYear);
		                            cal.set(Calendar.DAY_OF_MONTH, mDate);
		                            cal.set(Calendar.HOUR_OF_DAY, mHour);
		                            cal.set(Calendar.MINUTE, mMinute);
		                            
		                            break;
		                        
		                        case "1 Hour":
		                        
		                            // One hour earlier, which later yields a reminder length of
		                            // 3600000 / 60000 = 60 minutes.
		                            cal.add(Calendar.HOUR_OF_DAY, -1); 
		                            
		                            rmMonth = cal.get(Calendar.MONTH);
		                            rmYear = cal.get(Calendar.YEAR);
		                            rmDate = cal.get(Calendar.DAY_OF_MONTH);
		                            
		                            rmHour = cal.get(Calendar.HOUR_OF_DAY);
		                            rmMinute = cal.get(Calendar.MINUTE);

		                            remdcal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
			                        remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
			                        remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
			                        remdcal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
			                        remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
			                        
		                            Log.e("Reminder Date New At Date",String.valueOf(remdcal.getTime()));
		                            Log.e("Reminder Date MilliSecond At Date", String.valueOf(remdcal.getTimeInMillis()));

		                            cal.set(Calendar.MONTH , mMonth);
		                            cal.set(Calendar.YEAR, mYear);
		                            cal.set(Calendar.DAY_OF_MONTH, mDate);
		                            cal.set(Calendar.HOUR_OF_DAY, mHour);
		                            cal.set(Calendar.MINUTE, mMinute);
		                            
		                            break;
		                        
		                        case "1 Day":
		                        
		                            // Steps back one calendar day and crosses month ends, so day 1
		                            // of a month becomes the last day of the month before.
		                            cal.add(Calendar.DAY_OF_MONTH, -1); 

		                            rmMonth = cal.get(Calendar.MONTH);
		                            rmYear = cal.get(Calendar.YEAR);
		                            rmDate = cal.get(Calendar.DAY_OF_MONTH);
		                            
		                            rmHour = cal.get(Calendar.HOUR_OF_DAY);
		                            rmMinute = cal.get(Calendar.MINUTE);

		                            remdcal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
			                        remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
			                        remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
			                        remdcal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
			                        remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
			                        
		                            Log.e("Reminder Date New At Date",String.valueOf(remdcal.getTime()));
		                            Log.e("Reminder Date MilliSecond At Date", String.valueOf(remdcal.getTimeInMillis()));

		                            cal.set(Calendar.MONTH , mMonth);
		                            cal.set(Calendar.YEAR, mYear);
		                            cal.set(Calendar.DAY_OF_MONTH, mDate);
		                            cal.set(Calendar.HOUR_OF_DAY, mHour);
		                            cal.set(Calendar.MINUTE, mMinute);
		                            
		                            break;
		                            
		                        case "2 Day":
		                        
		                            cal.add(Calendar.DAY_OF_MONTH, -2); 
		                            
		                            rmMonth = cal.get(Calendar.MONTH);
		                            rmYear = cal.get(Calendar.YEAR);
		                            rmDate = cal.get(Calendar.DAY_OF_MONTH);
		                            
		                            rmHour = cal.get(Calendar.HOUR_OF_DAY);
		                            rmMinute = cal.get(Calendar.MINUTE);

		                            remdcal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
			                        remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
			                        remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
			                        remdcal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
			                        remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
			                        
		                            Log.e("Reminder Date New At Date",String.valueOf(remdcal.getTime()));
		                            Log.e("Reminder Date MilliSecond At Date", String.valueOf(remdcal.getTimeInMillis()));

		                            cal.set(Calendar.MONTH , mMonth);
		                            cal.set(Calendar.YEAR, mYear);
		                            cal.set(Calendar.DAY_OF_MONTH, mDate);
		                            cal.set(Calendar.HOUR_OF_DAY, mHour);
		                            cal.set(Calendar.MINUTE, mMinute);
		                            
		                            break;
		                            
		                        case "1 Week":
		                        
		                            // Adding -1 to WEEK_OF_MONTH moves the date back seven days,
		                            // which gives a reminder length of about 10080 minutes.
		                            cal.add(Calendar.WEEK_OF_MONTH, -1); 
		                            
		                            rmMonth = cal.get(Calendar.MONTH);
		                            rmYear = cal.get(Calendar.YEAR);
		                            rmDate = cal.get(Calendar.DAY_OF_MONTH);
		                            
		                            rmHour = cal.get(Calendar.HOUR_OF_DAY);
		                            rmMinute = cal.get(Calendar.MINUTE);

		                            remdcal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
			                        remdcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
			                        remdcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
			                        remdcal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
			                        remdcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
			                        
		                            Log.e("Reminder Date New At Date",String.valueOf(remdcal.getTime()));
		                            Log.e("Reminder Date MilliSecond At Date", String.valueOf(remdcal.getTimeInMillis()));

		                            cal.set(Calendar.MONTH , mMonth);
		                            cal.set(Calendar.YEAR, mYear);
		                            cal.set(Calendar.DAY_OF_MONTH, mDate);
		                            cal.set(Calendar.HOUR_OF_DAY, mHour);
		                            cal.set(Calendar.MINUTE, mMinute);
		                            
		                            break;
		                            
		                        default:
		                        
		                        	// Any other ARemind value, including empty text, puts the
		                        	// reminder at the activity time, as "Ontime" does.
		                        	rmMonth = mMonth;
		                        	rmYear = mYear;
		                        	rmDate = mDate;
		                        	rmHour = mHour;
		                        	rmMinute = mMinute;
		                        	
		                        	cal.set(Calendar.MONTH , mMonth);
			                        cal.set(Calendar.YEAR, mYear);
			                        cal.set(Calendar.DAY_OF_MONTH, mDate);
			                        cal.set(Calendar.HOUR_OF_DAY, mHour);
			                        cal.set(Calendar.MINUTE, mMinute);
		                            
		                            break;
		                        }
		                            
		                        // add the activity as a calendar event with a reminder
		                        try {
		                        	
		                        // cal is set again to the activity time, which becomes the event
		                        // start.
		                        cal.set(Calendar.MONTH , mMonth);
		                        cal.set(Calendar.YEAR, mYear);
		                        cal.set(Calendar.DAY_OF_MONTH, mDate);
		                        cal.set(Calendar.HOUR_OF_DAY, mHour);
		                        cal.set(Calendar.MINUTE, mMinute);
		                        
		                        // remdcal is rebuilt from rm*, which replaces what the chosen
		                        // branch wrote into it; seconds and milliseconds are not touched.
		                        remdcal.set(Calendar.MONTH , rmMonth);
		                        remdcal.set(Calendar.YEAR, rmYear);
		                        remdcal.set(Calendar.DAY_OF_MONTH, rmDate);
		                        remdcal.set(Calendar.HOUR_OF_DAY, rmHour);
		                        remdcal.set(Calendar.MINUTE, rmMinute);

		                        
		                        ContentValues calcontentValues = new ContentValues();
		                        // The event goes into the calendar whose _ID is 1 on the device.
		                        calcontentValues.put(CalendarContract.Events.CALENDAR_ID, 1);

		                        // ProspectName is read only here and is not stored in the table.
		                        // If it is absent, the exception lands in the catch below, so the
		                        // event is skipped but the row is still inserted.
		                        calcontentValues.put(CalendarContract.Events.TITLE, prspct.getString("ProspectName") + "-" + prspct.getString("Call_Type").toString());
		                        calcontentValues.put(CalendarContract.Events.DESCRIPTION, prspct.getString("Call_Type").toString() +  "-" + prspct.getString("Activity_Description"));
		                         
		                        // Calendar times are stored as epoch milliseconds.
		                        calcontentValues.put(CalendarContract.Events.DTSTART, cal.getTimeInMillis());

		                        // The end is one hour after the start. The hour is added before
		                        // the minute is set, and add carries the day, so a start at 23:30
		                        // ends at 00:30 the next day.
		                        endcal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
		                        endcal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
		                        endcal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
		                        endcal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
		                        endcal.add(Calendar.HOUR_OF_DAY, 1);                    
		                        endcal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
		                        
		                        calcontentValues.put(CalendarContract.Events.DTEND, endcal.getTimeInMillis());

		                        calcontentValues.put(CalendarContract.Events.ALL_DAY, 0);   
		                        calcontentValues.put(CalendarContract.Events.HAS_ALARM, 1);
		                        // The event is tied to the device's current time zone, so it shows
		                        // at the local clock time read from the row.
		                        calcontentValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

		                        // Inserting needs calendar write permission; without it, the
		                        // SecurityException lands in the catch below. The returned Uri
		                        // ends with the new event's id.
		                        Uri calUri = ctx.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, calcontentValues);
		                       
		                        Log.e("Calendar Date",String.valueOf(cal.getTime()));
		                        Log.e("Reminder Date",String.valueOf(remdcal.getTime()));
		                        Log.e("Calendar Date In Milliseconds",String.valueOf(Math.abs(cal.getTimeInMillis())));
		                        Log.e("Reminder Date In Milliseconds", String.valueOf(Math.abs(remdcal.getTimeInMillis())));

		                        // The reminder length is the gap between the start and the
		                        // reminder time. For any time after 1970, abs leaves the values
		                        // unchanged.
		                        long reminderTimeInMillisecs = Math.abs(cal.getTimeInMillis()) - Math.abs(remdcal.getTimeInMillis());
		                        // Integer division truncates to whole minutes; for example,
		                        // 1800000 ms gives 30.
		                        long reminderTimeInMin = reminderTimeInMillisecs/(1000*60);
		                        
		                        // A null Uri from the insert makes this throw, and the catch then
		                        // skips the reminder.
		                        long eventId = Long.parseLong(calUri.getLastPathSegment());
		                         
		                        // Add a reminder to the event
		                        ContentValues alarmrcontentvalues = new ContentValues();

		                        alarmrcontentvalues.put(CalendarContract.Reminders.EVENT_ID, eventId);
		                        // MINUTES is how long before the event start the alert fires, so 0
		                        // alerts at the start itself.
		                        alarmrcontentvalues.put(CalendarContract.Reminders.MINUTES, reminderTimeInMin);
		                        alarmrcontentvalues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
		                  
		                        ctx.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, alarmrcontentvalues);
		                        
		                        } catch (Exception e2) {
		                            // Calendar errors are only printed. The table insert that
		                            // follows still runs for this row.
		                            e2.printStackTrace();
		                        }
		               } // End of If Condition
		                		 //---------------------- Code to be Executed for Future Activities Only Ends Above ----------------------
		                		
		                	//----------- Inserting data to local sqlite table ---------------------------
		                	mDb.insert("ProspectActivity", null, value);
			   		 		
		           	}
				
			   		 	}catch(Exception ex){
			   		 		// Any failure in the call, the parse or a row's table data lands here
			   		 		// and shows a short toast.
			   		 		Log.e("Prospect Activity Table Restore ... 1", ex.getMessage());
		  		 			 Toast.makeText(ctx, "There is Some Problem on Server !!!", Toast.LENGTH_SHORT).show();
			   		 	} finally {
			   		 		// Runs on success and on failure. The isOpen check skips a handle that
			   		 		// is already closed or was never opened.
			   		 		if (mDb != null && mDb.isOpen()) {
			   		 			mDb.close();
			   		 		}
			   		 		if (pmsdb != null) {
			   		 			pmsdb.close();
			   		 		}
			   		 	}
 			} catch (Exception imex) {
 				// Catches errors raised while the request is built, before the inner try begins.
 				Log.e("Prospect Activity Table Restore ... 2", imex.getMessage());
		 		Toast.makeText(ctx, "There is Some Problem on Server !!!", Toast.LENGTH_SHORT).show();
			}
	 	}
}

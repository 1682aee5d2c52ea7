/*
 * Restores the local Prospect_ActivityLog table from a SOAP web service. getPMSActivityLog builds
 * a request for the named method with the customer id. SetEnvelope wraps it in a SOAP 1.1 envelope
 * and creates the HTTP transport. The reply text is parsed as JSON, existing rows are deleted, and
 * each element of the "Prospect_ActivityLog" array is inserted as a row. Errors are logged and
 * shown in a toast, and both database handles are closed in finally.
 */
package com.quaridor.prospect;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.quaridor.utils.MyDataBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class GetPMSActivityLogWebService {

	/**
	 * Package-private, so only classes in this package can create the service.
	 */
	GetPMSActivityLogWebService() {
	}

	/**
	 * Set per call to the namespace followed by the method name, e.g. namespace + "GetLog" for
	 * method "GetLog".
	 */
	String SOAP_ACTION;
	String namespace = "http://app.insureapp.example/";
	private String url = "http://app.insureapp.example/Service.asmx";
	HttpTransportSE androidHttpTransport;
	SoapSerializationEnvelope envelope;
	/**
	 * getPMSActivityLog must assign this before SetEnvelope runs, because the envelope is built
	 * around whatever request is current.
	 */
	SoapObject request = null;
	private SQLiteDatabase mDb;
	private  MyDataBase pmsdb;
	
	SoapObject objMessages = null;
	SoapObject obj1 = null;
	SoapObject obj2 = null;

	/**
	 * dotNet makes ksoap2 encode the request the way ASP.NET web services expect. debug keeps the
	 * raw request and response text on the transport.
	 */
	protected void SetEnvelope() {

		try {
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			androidHttpTransport = new HttpTransportSE(url);
			androidHttpTransport.debug = true;
		} catch (Exception ex) {
			System.out.println("Soap Exception---->>>" + ex.getMessage().toString());
		}
	}
	
	
	public void getPMSActivityLog(String methodName,String customerId,Context context) {
		try {
			SOAP_ACTION = namespace + methodName;
			request = new SoapObject(namespace, methodName);
			request.addProperty("customer_id", customerId);
			// The same customer id is sent both as customer_id and as the database name.
			request.addProperty("DBName", customerId);
			
			SetEnvelope();
			try {
				// The call blocks the calling thread until the service replies or fails.
				androidHttpTransport.call(SOAP_ACTION, envelope);
				Object result = envelope.getResponse();
				System.out.println((result.toString()));

				// A reply that is not JSON, or that lacks the array key, throws here. That happens
				// before the delete, so the existing local rows are kept.
				JSONObject jobject = new JSONObject(result.toString());
				JSONArray jarray = jobject.getJSONArray("Prospect_ActivityLog");
				 
				 // Restore every activity log row into the local database
				 int logCount = jarray.length();
				 pmsdb = new MyDataBase(context);
				 pmsdb.open();
				 pmsdb.ReadData();
				 mDb = context.openOrCreateDatabase("psm01_Insurepedia", Context.MODE_PRIVATE, null);
				 // Existing rows are cleared first so the restore replaces the table instead of
				 // adding to it.
				 mDb.execSQL("delete from Prospect_ActivityLog");
				 for (int i = 0; i < logCount; i++) {
					 // getString throws if a key is missing, which stops the loop. Rows already
					 // inserted stay, and the catch below reports the error.
					 JSONObject logRow = jarray.getJSONObject(i);
					 ContentValues values = new ContentValues();
					 values.put("Id", logRow.getString("Id"));
					 values.put("Log_Date", logRow.getString("Log_Date"));
					 values.put("Activity_Id", logRow.getString("Activity_Id"));
					 values.put("Entry_Date", logRow.getString("Entry_Date"));
					 values.put("Activity_Date", logRow.getString("Activity_Date"));
					 values.put("AActivity_Date", logRow.getString("AActivity_Date"));
					 values.put("AHour", logRow.getString("AHour"));
					 values.put("AMinute", logRow.getString("AMinute"));
					 values.put("Activity_time", logRow.getString("Activity_time"));
					 values.put("Activity_Type", logRow.getString("Activity_Type"));
					 values.put("Call_Type", logRow.getString("Call_Type"));
					 values.put("Activity_Description", logRow.getString("Activity_Description"));
					 values.put("Reminder_Date", logRow.getString("Reminder_Date"));
					 values.put("AReminder_Date", logRow.getString("AReminder_Date"));
					 values.put("Reminder_Time", logRow.getString("Reminder_Time"));
					 values.put("ARHour", logRow.getString("ARHour"));
				     values.put("ARMinute", logRow.getString("ARMinute"));
                     values.put("AStatus", logRow.getString("AStatus"));
					 values.put("Act_Status", logRow.getString("Act_Status"));
					 values.put("ActUp_Desc", logRow.getString("ActUp_Desc"));
					 values.put("Customer_id", logRow.getString("Customer_id"));
					 values.put("Prospect_Id", logRow.getString("Prospect_Id"));
					 values.put("Is_Deleted", logRow.getString("Is_Deleted"));
	                 // insert returns -1 for a row it cannot store instead of throwing, so such a
	                 // row does not stop the loop.
	                 mDb.insert("Prospect_ActivityLog", null, values);

				 }
				 
				} catch (Exception exception) {
					// Catches transport, JSON and database errors from the restore itself.
					Log.e("Prospect Activity Table Restore ... 1", exception.getMessage());
					Toast.makeText(context, "There is Some Problem on Server !!!",Toast.LENGTH_SHORT).show();
				} finally {
					// isOpen is checked because a failure can occur before the database was
					// opened, leaving mDb null or left over from an earlier call.
					if (mDb != null && mDb.isOpen()) {
						mDb.close();
					}
					if (pmsdb != null) {
						pmsdb.close();
					}
				}
		} catch (Exception exception) {
			// Reached when building the request or the envelope fails, before any network or
			// database work.
			Log.e("Prospect Activity Table Restore ... 2", exception.getMessage());
			Toast.makeText(context, "There is Some Problem on Server !!!",Toast.LENGTH_SHORT).show();
		}

	}
	
}

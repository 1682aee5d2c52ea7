/*
 * Downloads a customer's prospect records from a SOAP service and replaces the local
 * Prospect_Master table with them. getPMSMaster builds the request, has SetEnvelope wrap it, calls
 * the service, parses the reply as JSON, and inserts one row for each element of its
 * Prospect_Master array.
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

public class GetPMSMasterWebService {
	 String namespace = "http://service.example/";
	 private String url = "http://service.example/ProspectService.asmx";
	 String SOAP_ACTION;
	 SoapSerializationEnvelope envelope;
	 SoapObject request = null;
	 HttpTransportSE androidHttpTransport;
	 
	 SoapObject objMessages = null;
	 SoapObject obj1 = null;
	 SoapObject obj2 = null;
	 private MyDataBase pmsdb;
	 private SQLiteDatabase mDb;

	 GetPMSMasterWebService() {}
	 
	 	/**
	 	 * Wraps the current request in a SOAP 1.1 envelope for an ASP.NET service, so it must run
	 	 * after request is built.
	 	 */
	 	protected void SetEnvelope() {
	 		 try {
					 envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	 
					 envelope.dotNet = true;
					 envelope.setOutputSoapObject(request);
					 
					 androidHttpTransport = new HttpTransportSE(url);
					 androidHttpTransport.debug = true;
					
	 } catch(Exception e) {
	 		System.out.println("Soap Exception--"+"-"+e.getMessage().toString());
	 		}}
	 
 	/**
 	 * CId is sent both as the customer id and as DBName. The network call blocks, so this must run
 	 * off the Android main thread.
 	 */
 	public void getPMSMaster(String method, String CId, Context ctx) {
 		String resp;
 		try {
 		 	SOAP_ACTION = namespace + method;
 	        request = new SoapObject(namespace, method);
 	        
 	        request.addProperty("customer_id",CId);
 	        request.addProperty("DBName",CId);

			SetEnvelope();
			try {
					androidHttpTransport.call(SOAP_ACTION, envelope);
					Object response = envelope.getResponse();
					System.out.println(response.toString());
					resp = response.toString();
					JSONObject jObj = new JSONObject(resp);
					// A reply without this array throws before any local data is removed.
					JSONArray jsonArray = jObj.getJSONArray("Prospect_Master");

					pmsdb = new MyDataBase(ctx);
					pmsdb.open();
					pmsdb.ReadData();
					mDb = ctx.openOrCreateDatabase("psm01_Insurepedia", Context.MODE_PRIVATE, null);
					// All rows are cleared first. If a later element lacks a key, getString
					// throws, and only the rows inserted before it remain.
					mDb.execSQL("delete from Prospect_Master");
					for (int i = 0; i < jsonArray.length(); i++) {
					 		JSONObject prspct = jsonArray.getJSONObject(i);
		                	ContentValues value = new ContentValues();
		                	// Each of the 16 fields is copied as a string under the column of the
		                	// same name.
		                	value.put("ID",prspct.getString("ID"));
		                	value.put("First_Name",prspct.getString("First_Name").toString());
		                	value.put("Last_Name",prspct.getString("Last_Name").toString());
		                	value.put("Date_Of_Birth",prspct.getString("Date_Of_Birth").toString());
		                	value.put("Date_Of_Marriage",prspct.getString("Date_Of_Marriage").toString());
		                	value.put("Mobile_Number",prspct.getString("Mobile_Number").toString());
		                	value.put("Email_Id", prspct.getString("Email_Id").toString());
		                	value.put("Referred_By", prspct.getString("Referred_By").toString());
		                	value.put("Remarks", prspct.getString("Remarks").toString());
		                	value.put("Is_Customer", prspct.getString("Is_Customer").toString());
		                	value.put("Customer_ID", prspct.getString("Customer_ID").toString());
		                	value.put("PStatus",prspct.getString("PStatus").toString());
		                	value.put("CDate",prspct.getString("CDate").toString());
		                	value.put("BDate",prspct.getString("BDate").toString());
		                	value.put("ADate",prspct.getString("ADate").toString());
		                	value.put("Is_Deleted",prspct.getString("Is_Deleted").toString());
		                	
		                	//----------- Inserting data to local sqlite table ---------------------------
		                	mDb.insert("Prospect_Master", null, value);
			   		 		
		           	}
				
			   		 	}catch(Exception ex){
			   		 		// Call, parse and insert failures end here with a log entry and a
			   		 		// short toast.
			   		 		Log.e("Prospect Master Table Restore ... 1", ex.getMessage());
		  		 			 Toast.makeText(ctx, "There is Some Problem on Server !!!", Toast.LENGTH_SHORT).show();
			   		 	} finally {
			   		 		// Both handles are closed whether the restore finished or not.
			   		 		if (mDb != null && mDb.isOpen()) {
			   		 			mDb.close();
			   		 		}
			   		 		if (pmsdb != null) {
			   		 			pmsdb.close();
			   		 		}
			   		 	}
 			} catch (Exception imex) {
 				Log.e("Prospect Master Table Restore ... 2", imex.getMessage());
		 		Toast.makeText(ctx, "There is Some Problem on Server !!!", Toast.LENGTH_SHORT).show();
			}
	 	}
}

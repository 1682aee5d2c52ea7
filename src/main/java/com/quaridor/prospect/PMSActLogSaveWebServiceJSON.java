/*
 * Uploads a customer's activity-log entries, passed in as JSON text, to a SOAP service and returns
 * the service's reply as text. savePMSActLog builds the request, wraps it through SetEnvelope, and
 * makes a blocking call.
 */
package com.quaridor.prospect;

import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class PMSActLogSaveWebServiceJSON {
	 String namespace = "http://service.example/";
	 private String url = "http://service.example/ProspectService.asmx";
	 String SOAP_ACTION;
	 SoapSerializationEnvelope envelope;
	 SoapObject request = null;
	 HttpTransportSE androidHttpTransport;
	 SoapObject objMessages = null;

	 /**
	  * Binds the current request into the envelope, so it must follow request construction.
	  */
	 protected void SetEnvelope() {
	 		 	try {
					 envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	 
					 envelope.dotNet = true;
					 envelope.setOutputSoapObject(request);
					 
					 androidHttpTransport = new HttpTransportSE(url);
					 androidHttpTransport.debug = true;
					
	 }catch(Exception e) {
	 			System.out.println("Soap Exception--"+"-"+e.getMessage().toString());
	 		}}
 	
 	public String savePMSActLog(String method, String jArray, String CId) {
 		// "Server" is returned unchanged whenever the call or reading the reply fails.
 		String resp= "Server";
 		try {
 		 	SOAP_ACTION = namespace + method;
 	        request = new SoapObject(namespace, method);
 	        
 	        // The JSON text is sent as a single string parameter, and CId is sent as DBName.
 	        request.addProperty("jsonArray",jArray);
 	        request.addProperty("DBName",CId);
 
			SetEnvelope();
			try {
					androidHttpTransport.call(SOAP_ACTION, envelope);
					resp = envelope.getResponse().toString();
				 	}catch(Exception ex){
			   		 			Log.e("Prospect Activity Log Table... 1", ex.getMessage());
			   		 	}
 		} catch (Exception imex) {
		 			Log.e("Prospect Activity Log Table... 2", imex.getMessage());
		}
		return(resp);
	 	}
}

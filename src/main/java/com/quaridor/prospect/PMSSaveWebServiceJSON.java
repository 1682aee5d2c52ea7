/*
 * Sends one SOAP 1.1 request that uploads a JSON array string and returns the server's reply as
 * text. savePMS sets the action and request, SetEnvelope wraps that request in a .NET-style
 * envelope with a fresh transport, and then the call is made. request, envelope and transport are
 * instance fields rebuilt on each call, so request must be set before SetEnvelope runs. Any
 * failure leaves the "Server" default as the result.
 */
package com.quaridor.prospect;

import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class PMSSaveWebServiceJSON {
    String namespace = "http://soap.service.example/";

    private String url = "http://soap.service.example/Service.asmx";

    SoapObject request = null;
    SoapObject objMessages = null;
    HttpTransportSE androidHttpTransport;
    SoapSerializationEnvelope envelope;
    String SOAP_ACTION;

    /**
     * Captures whatever request holds at this moment into the new envelope.
     */
    protected void SetEnvelope() {
        try {
            envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            androidHttpTransport = new HttpTransportSE(url);
            androidHttpTransport.debug = true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.getMessage().toString());
        }
    }

    /**
     * The backup task passes its last-read customer ID as DBName; the reply is returned unchanged
     * for the caller to compare with "Save".
     */
    public String savePMS(String methodName,String jsonarray,String DBName) {
        String UserRes = "Server";

        try {

            SOAP_ACTION = namespace + methodName;
            request = new SoapObject(namespace, methodName);
            request.addProperty("jsonArray",jsonarray);
            request.addProperty("DBName", DBName);
            SetEnvelope();

            try {
                androidHttpTransport.call(SOAP_ACTION, envelope);
                UserRes = envelope.getResponse().toString();

            } catch (Exception e) {

                Log.e("Prospect Master Table... 1", e.getMessage());

            }

        } catch (Exception e) {
            Log.e("Prospect Master Table... 2", e.getMessage());
        }

        return UserRes;
    }
}

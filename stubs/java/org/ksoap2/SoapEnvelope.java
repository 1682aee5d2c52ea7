/*
 * Stand-in for ksoap2 (not served by the registry): org.ksoap2.SoapEnvelope, written from the
 * app's callers (prospect/*WebService*.java). Only the SOAP version the app uses is known.
 */
package org.ksoap2;

public class SoapEnvelope {
    /** SOAP 1.1. */
    public static final int VER11 = 110;

    /** Namespace of the SOAP 1.1 envelope. */
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}

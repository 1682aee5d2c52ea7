/*
 * Stand-in for ksoap2 (not served by the registry): org.ksoap2.serialization.SoapObject, written
 * from the app's callers. A SOAP call: the method's namespace and name, and its named parameters
 * in the order they were added.
 */
package org.ksoap2.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

public class SoapObject {
    final String namespace;
    final String name;
    final Map<String, Object> properties = new LinkedHashMap<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        properties.put(name, value);
        return this;
    }
}

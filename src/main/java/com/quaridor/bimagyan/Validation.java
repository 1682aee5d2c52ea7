package com.quaridor.bimagyan;

/**
 * Text checks for profile fields that may arrive empty from the server or the form.
 */
public class Validation {

    /**
     * A missing (null) value becomes "", so it is stored and sent as empty text and not as "null".
     */
    public String checkString(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }
}

package com.quaridor.utils;

/**
 * Helpers for building the payment gateway's form posts.
 */
public class ServiceUtility {

    /** null becomes "", so a failed request reads as an empty reply. */
    public static String chkNull(String data) {
        return data == null ? "" : data;
    }

    /**
     * One "name=value&" pair of a form body; the caller drops the last '&'. A null value leaves the
     * parameter out.
     */
    public static String addToPostParams(String paramKey, String paramValue) {
        if (paramValue == null) {
            return "";
        }
        return paramKey + "=" + paramValue + "&";
    }
}

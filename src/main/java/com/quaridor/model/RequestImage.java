/*
 * Gson reads a reply's Success and Message keys into these two text fields. Success stays a
 * string, so callers compare it as text rather than as a boolean.
 */
package com.quaridor.model;

import com.google.gson.annotations.SerializedName;

public class RequestImage {

    @SerializedName("Success")
    public String Success;

    @SerializedName("Message")
    public String Message;


    public RequestImage(String success, String message) {
        Success = success;
        Message = message;
    }

    public String getSuccess() {
        return Success;
    }

    public void setSuccess(String success) {
        Success = success;
    }

    public String getMessage() {
        return this.Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }



}

package com.quaridor.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.quaridor.bimagyan.OTPListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast (SmsRetriever.SMS_RETRIEVED_ACTION) that carries the OTP
 * message started by VerifyOtp, and hands the six-digit code in it to the bound listener.
 */
public class OtpReader extends BroadcastReceiver {

    /** The OTP is the first run of six digits, as VerifyOtp checks it. */
    private static final Pattern OTP_PATTERN = Pattern.compile("\\d{6}");

    private static OTPListener otpListener;

    /**
     * Static, because the system creates a new receiver for each broadcast: the last bound screen
     * gets the code.
     */
    public static void bindListener(OTPListener listener) {
        otpListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
            Matcher matcher = OTP_PATTERN.matcher(message);
            if (matcher.find() && otpListener != null) {
                otpListener.otpReceived(matcher.group());
            }
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            // No SMS within the retriever's five minutes: the user types the code.
            Log.d("OtpReader", "SMS retriever timed out");
        }
    }
}

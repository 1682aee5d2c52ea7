package com.quaridor.bimagyan;

/**
 * Interface that is implemented by the Activity/Fragment that desires to start listening for SMS.
 */
public interface OTPListener {

    /**
     * Invoked when OTP is received via SMS.
     * @param otp OTP received via SMS.
     */
    void otpReceived(String otp);
}

package com.quaridor;

import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;

/**
 * The host has no SMS service to divide a text, so this does it as a phone does: up to 160
 * characters go in one part, a longer text in parts of 153. Sending is still recorded by
 * Robolectric's own SmsManager shadow.
 */
@Implements(SmsManager.class)
public class PhoneSms extends ShadowSmsManager {
    @Implementation
    protected ArrayList<String> divideMessage(String text) {
        ArrayList<String> parts = new ArrayList<>();
        int size = text.length() <= 160 ? 160 : 153;
        for (int i = 0; i < text.length(); i += size) {
            parts.add(text.substring(i, Math.min(text.length(), i + size)));
        }
        return parts;
    }
}

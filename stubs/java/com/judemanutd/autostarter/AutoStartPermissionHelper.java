// Stand-in for com.judemanutd.autostarter (not served by the registry): the device makers' auto-start settings do not exist here, so it always answers that the setting is not available.
package com.judemanutd.autostarter;

import android.content.Context;

/**
 * Kotlin-shaped like the library the app was written against: callers reach the single instance
 * through {@code AutoStartPermissionHelper.Companion.getInstance()}.
 */
public final class AutoStartPermissionHelper {

    public static final Companion Companion = new Companion();

    private static final AutoStartPermissionHelper INSTANCE = new AutoStartPermissionHelper();

    private AutoStartPermissionHelper() {
    }

    /** No device-maker auto-start screen exists on this platform. */
    public boolean isAutoStartPermissionAvailable(Context context, boolean onlyIfSupported) {
        return false;
    }

    /** Opens nothing and reports that no auto-start screen was opened. */
    public boolean getAutoStartPermission(Context context, boolean open, boolean newTask) {
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public AutoStartPermissionHelper getInstance() {
            return INSTANCE;
        }
    }
}

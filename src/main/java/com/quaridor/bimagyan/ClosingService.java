package com.quaridor.bimagyan;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

/**
 * A started service with no binding. Its only job is to reset login-related preferences when the
 * user removes the app's task.
 */
public class ClosingService extends Service {
    public ClosingService() {
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Sets "onetime" back to false and drops the License and checkMobile keys. apply() writes
        // asynchronously, and then the service stops itself.
        editor.putBoolean("onetime", false);
        editor.remove("License");
        editor.remove("checkMobile");
        editor.apply();
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; clients cannot bind to it.
        return null;
    }
}

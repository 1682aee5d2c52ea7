package com.quaridor.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import com.quaridor.job_intent_service.MyJobIntentService;

import java.util.Objects;

/**
 * Receives scheduled alarms and hands the intent to MyJobIntentService.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("Alarm", "onReceive method called on: " + Thread.currentThread().getName());

        // A null context is skipped with no work queued.
        if(context != null){
            try {

                PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
                // Partial lock keeps the CPU awake only while work is enqueued.
                PowerManager.WakeLock wakeLock = Objects.requireNonNull(powerManager).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MY_APP");          //To make sure that the phone is not sleeping and job service doesn't get interrupted
                wakeLock.acquire();
                MyJobIntentService.enqueueWork(context, intent);            //calling the job scheduler to run the service in background
                wakeLock.release(); //To release the lock
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

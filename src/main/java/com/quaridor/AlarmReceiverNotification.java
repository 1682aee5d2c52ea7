/*
 * Posts a notification each time this broadcast arrives, with the "Title" extra as its body text.
 * Tapping the notification opens the splash screen with its declared parent activities stacked
 * behind it. On Android O and later, the channel set on the builder is also created just before
 * posting, so the notification has a channel to appear in.
 */
package com.quaridor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.TaskStackBuilder;

import com.quaridor.bimagyan.SplashActivity;

public class AlarmReceiverNotification extends BroadcastReceiver {
    private static final String CHANNEL_ID = "com.example.notificationDemo.channelId";

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent notificationIntent = new Intent(context, SplashActivity.class);

        String title=intent.getStringExtra("Title");

        // addParentStack adds the parent activities declared for the splash screen in the
        // manifest, so pressing Back from it walks up that chain instead of leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(SplashActivity.class);
        stackBuilder.addNextIntent(notificationIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated alarms reuse and refresh one
        // PendingIntent. FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent notificationPendingIntent = stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification.Builder builder = new Notification.Builder(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }

        Notification notification = builder.setContentTitle("BimaGyan+")
                .setContentText(title)
                .setSmallIcon(R.drawable.small_logo)
                .setContentIntent(notificationPendingIntent)

                .build();

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel whose ID already exists does not reset the importance the user chose,
        // so calling this on every broadcast is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID, "NotificationDemo",NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed ID 0 makes each new alarm replace the previous notification rather than add
        // another.
        notificationManager.notify(0, notification);
    }
}

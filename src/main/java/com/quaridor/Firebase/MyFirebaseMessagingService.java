/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification that opens
 * SplashActivity when tapped. Messages with a notification payload use its title, body, click
 * action and image address; data-only messages go through handleDataMessage, which reads the same
 * fields from keys in the data map. Both paths end in sendNotification. It first sets a flag in
 * shared preferences, then builds the notification on a channel on newer Android versions or
 * without one on older ones, fetching a picture through setImg when an address is given. Every
 * notification is posted under the same id, so a new one replaces the one before it.
 */
package com.quaridor.Firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.quaridor.R;
import com.quaridor.bimagyan.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService{
    /**
     * The tag is taken from the Firebase base class name, not from this subclass.
     */
    private static final String TAG = FirebaseMessagingService.class.getSimpleName();
    /**
     * Fetched on the first sendNotification call and kept for later messages handled by the same
     * service instance.
     */
    private NotificationManager notifManager;

    SharedPreferences sharedpreferences;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage == null)
            return;

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // Only logged here; the payload fields are read again below.
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Data-only messages have no notification payload, so they are built from their data
        // instead.
        try {
            Map<String, String> params = remoteMessage.getData();
            // Built for every message, though only the data-only branch reads it.
            JSONObject json = new JSONObject(params);
            if (remoteMessage.getNotification() == null) {
                handleDataMessage(json);
                return;
            }
            Intent resultIntent = new Intent(getApplicationContext(), SplashActivity.class);
            // String.valueOf turns a missing image address into the text null, which
            // sendNotification compares against to skip the picture on newer versions.
            sendNotification(this.getApplicationContext(), remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(),
                    remoteMessage.getNotification().getClickAction(), resultIntent,String.valueOf(remoteMessage.getNotification().getImageUrl()), remoteMessage.getMessageId());

        } catch (Exception e) {
            // Any exception while building or posting is only logged, and no notification is shown
            // for that message.
            Log.e(TAG, "Exception: " + e.getMessage());
        }

    }


    private void handleDataMessage(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());
        try {
            // Keys are case sensitive: the picture comes from Url and the click action from
            // button; an absent or JSON null key gives an empty text.
            String title = checkKey(json, "title") ? json.getString("title") : "";
            String message = checkKey(json, "message") ? json.getString("message") : "";
            String urllink = checkKey(json, "Url") ? json.getString("Url") : "";
            String clickaction = checkKey(json, "button") ? json.getString("button") : "";
            String link = "";
            // isNull is also true for an absent key, so Hyperlink is read only when person has a
            // value; a missing Hyperlink then throws JSONException and no notification is sent.
            if (!json.isNull("person"))
                link = json.getString("Hyperlink");
            Log.e(TAG, "title: " + title);
            Log.e(TAG, "message: " + message);
            Intent resultIntent = new Intent(getApplicationContext(), SplashActivity.class);
            // The message-id argument is a fixed text here, so every data-only notification gets
            // the same group key. An empty Url is not the text null, so on newer versions setImg
            // is tried with it, fails and the text style is used.
            sendNotification(this.getApplicationContext(), title, message, clickaction, resultIntent, urllink, "remoteMessage.getMessageId()");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean checkKey(JSONObject jsonObject, String key) {
        return jsonObject.has(key) && !jsonObject.isNull(key);
    }

    private void sendNotification(Context context, String title, String notificationText, String button, Intent intent, String imgUrl, String msgId) {
        // NDot is set to 1 in Notification_dot on every call, before the notification is built, so
        // the flag is written even if a later step fails.
        sharedpreferences = getSharedPreferences("Notification_dot", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("NDot", "1");
        editor.apply();

        NotificationCompat.Builder notificationBuilder;
        Intent resultIntent = new Intent(this, SplashActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The PendingIntent wraps the intent argument; with request code 0 and FLAG_ONE_SHOT it
        // can be sent once, and FLAG_IMMUTABLE stops its receiver from filling in or changing it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (notifManager == null) {
            notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "mychannel";
            // The channel is created only once, named after the title of the message that created
            // it; later calls reuse it unchanged, as Android keeps a channel's importance fixed
            // after creation.
            NotificationChannel channel = notifManager.getNotificationChannel(CHANNEL_ID);
            if (channel == null) {
                channel = new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notifManager.createNotificationChannel(channel);
            }
            if (!imgUrl.equals("null")) {
                // BigPictureStyle is shown when the picture loads, else BigTextStyle.
                Bitmap picture = setImg(imgUrl);
                notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setContentTitle(title)
                        .setContentText(notificationText)
                        .setContentIntent(pendingIntent)
                        .setSound(defaultSoundUri)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setAutoCancel(true)
                        .setGroupSummary(true)
                        .setGroup(msgId)
                        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.logo_update))
                        .setStyle(picture != null ? new NotificationCompat.BigPictureStyle().bigPicture(picture)
                                : new NotificationCompat.BigTextStyle().bigText(notificationText))
                        .setSmallIcon(R.drawable.ic_launcge_icon)
                        .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            } else {
                notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setContentTitle(title)
                        .setContentText(notificationText)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(notificationText))
                        .setContentIntent(pendingIntent)
                        .setSound(defaultSoundUri)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setAutoCancel(true)
                        .setGroupSummary(true)
                        .setGroup(msgId)
                        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.logo_update))
                        .setSmallIcon(R.drawable.ic_launcge_icon)
                        .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            }
        } else {
            // This path always requests a picture. With the text "null" setImg fails and returns
            // null, and the text style is used instead.
            Bitmap picture = setImg(imgUrl);
            // Before Android O, NotificationCompat ignores the channel id, so no channel has to
            // exist here.
            notificationBuilder = new NotificationCompat.Builder(context, "mychannel");
            resultIntent = new Intent(context, SplashActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            notificationBuilder.setContentTitle(title)
                    .setContentText(notificationText)
                    .setSmallIcon(R.drawable.ic_launcge_icon)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.logo_update))
                    .setStyle(picture != null ? new NotificationCompat.BigPictureStyle().bigPicture(picture)
                            : new NotificationCompat.BigTextStyle().bigText(notificationText))
                    .setContentIntent(pendingIntent)
                    .setGroupSummary(true)
                    .setGroup(msgId)
                    .setTicker("Accept your request")//Displays a small popup notification
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(Notification.PRIORITY_HIGH);
        }

        Notification notification = notificationBuilder.build();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // The id is always 0, so each notification replaces the one still showing.
        notificationManager.notify(/*notification id*/0, notification);
    }

    /**
     * Returns null instead of throwing for a bad address, a network error or undecodable data, so
     * callers fall back to the text style; it blocks on the message-handling thread until the
     * image arrives.
     */
    private Bitmap setImg(String url) {
        try {
            URL myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection)
                    myFileUrl.openConnection();
            try {
                conn.setDoInput(true);
                conn.connect();
                // try-with-resources closes the stream before the finally block disconnects.
                try (InputStream is = conn.getInputStream()) {

                    return BitmapFactory.decodeStream(is);
                }
            } finally {
                conn.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

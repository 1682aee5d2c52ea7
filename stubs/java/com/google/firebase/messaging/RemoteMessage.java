// Stand-in for firebase-messaging's message class: a message as the host hands it in, built with RemoteMessage.Builder (no FCM servers exist here).
package com.google.firebase.messaging;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A message's data pairs, id and optional notification part. The notification part is made from
 * the data keys "title", "body", "click_action" and "image" when any of them is present; a message
 * with none of them is data-only and has no notification.
 */
public final class RemoteMessage {
    private final Map<String, String> data;
    private final String messageId;
    private final Notification notification;

    private RemoteMessage(Map<String, String> data, String messageId) {
        this.data = Collections.unmodifiableMap(data);
        this.messageId = messageId;
        if (data.containsKey("title") || data.containsKey("body")
                || data.containsKey("click_action") || data.containsKey("image")) {
            String image = data.get("image");
            notification = new Notification(data.get("title"), data.get("body"), data.get("click_action"),
                    image == null ? null : Uri.parse(image));
        } else {
            notification = null;
        }
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getMessageId() {
        return messageId;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String clickAction;
        private final Uri imageUrl;

        Notification(String title, String body, String clickAction, Uri imageUrl) {
            this.title = title;
            this.body = body;
            this.clickAction = clickAction;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getClickAction() {
            return clickAction;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }
    }

    public static class Builder {
        private final Map<String, String> data = new HashMap<>();
        private String messageId;

        /** {@code to} is the address the message is sent to; a message handed in needs no other. */
        public Builder(String to) {
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new HashMap<>(data), messageId);
        }
    }
}

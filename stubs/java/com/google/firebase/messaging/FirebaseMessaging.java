// Stand-in for Firebase Cloud Messaging's client (firebase-messaging): FCM needs Google Play services and Google's servers, which don't exist here; the token is a random id made once per process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The registration token of this install. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}

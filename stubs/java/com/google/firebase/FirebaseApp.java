// Stand-in for Firebase's app object (firebase-common): it only keeps the application context, which the FirebaseMessaging stand-in needs for its per-install token.
package com.google.firebase;

import android.content.Context;

/**
 * The process-wide default app, set up at start by FirebaseInitProvider (declared in the manifest,
 * as the library's own manifest would) or by a direct initializeApp call.
 */
public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}

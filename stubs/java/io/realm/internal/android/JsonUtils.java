// Stand-in for Realm Java (whose native library can't load on a desktop JVM), written from the app's callers.
package io.realm.internal.android;

import android.util.Base64;

public class JsonUtils {

    /**
     * Binary fields travel in JSON as Base64 text.
     */
    public static byte[] stringToBytes(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}

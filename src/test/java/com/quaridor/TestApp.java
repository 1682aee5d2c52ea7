package com.quaridor;

import com.quaridor.bimagyan.App;

/**
 * The app's own Application as Robolectric runs it (robolectric.properties). Retrofit picks its
 * Android behaviour (callbacks on the main thread) by the VM's name, which a desktop JVM doesn't
 * give: it is shown the name of Android's VM while it sets itself up.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        super.onCreate();
    }
}

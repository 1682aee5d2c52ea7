package com.quaridor;

import androidx.core.content.FileProvider;

import com.quaridor.bimagyan.App;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app's own Application as Robolectric runs it (robolectric.properties). Each test is a new
 * process start: the Realm controllers' singletons, which Robolectric keeps from test to test, are
 * dropped so that they open this test's (empty) Realm, and FileProvider forgets the folders of the
 * last test. Retrofit picks its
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
        for (String controller : new String[]{"utils.RealmController", "realm.CustomerRealmController",
                "realm.MixPlanRealmcontroller", "realm.PersonaliseRealmController", "realm.ProfileRealmController",
                "realm.AVRealmController", "realm.ImageRealmController", "realm.NewsRealmController",
                "realm.PersonalisedEventController", "realm.MsgRealmController"}) {
            try {
                Field instance = Class.forName("com.quaridor." + controller).getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}

package com.quaridor.bimagyan;

import android.app.Application;
import android.util.Log;

import com.quaridor.realm.MyMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The application object. It installs the default Realm configuration that every
 * Realm.getDefaultInstance() call uses, and is reachable from anywhere through getInstance().
 */
public class App extends Application {

    private static App instance;

    /**
     * Returns null until the application has been created.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Schema version 1: MyMigration creates the DigitalCardDB table for data stored at
        // version 0.
        RealmConfiguration config = new RealmConfiguration.Builder(this)
                .schemaVersion(1)
                .migration(new MyMigration())
                .build();
        Realm.setDefaultConfiguration(config);
    }

    /**
     * Usage event (category, action, label). No analytics service can be reached here, so the
     * event goes to the log.
     */
    public void trackEvent(String category, String action, String label) {
        Log.d("App", "event " + category + "/" + action + ": " + label);
    }
}

/*
 * Defines the schema upgrade Realm runs when it opens an older file. It adds a DigitalCardDB class
 * with seven string fields when the old version is 0 and changes nothing otherwise.
 */
package com.quaridor.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class MyMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();

        // Migrate from version 0: create the DigitalCardDB table
        if (oldVersion == 0) {

            schema.create("DigitalCardDB")
                    .addField("urlid", String.class)
                    .addField("url", String.class)
                    .addField("customerid", String.class)
                    .addField("auth_key", String.class)
                    .addField("createdon", String.class)
                    .addField("tempid", String.class)
                    .addField("longurl", String.class);
        }
    }

    @Override
    public boolean equals(Object o) {
        // All instances compare equal and share a fixed hash, so two configurations that each hold
        // a new MyMigration still count as the same.
        return o instanceof MyMigration;
    }

    @Override
    public int hashCode() {
        return 37;
    }
}

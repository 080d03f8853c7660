/*
 * Opens the app's Realm database. createConfiguration initialises Realm and installs the default
 * configuration. getRealm returns the default instance, recovering once if none can be opened.
 */
package com.renlavel.gps.tracker.util;

import android.content.Context;

import com.renlavel.gps.tracker.BaseApplication;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class RealmHelper {
    public Context context;

    public RealmHelper(Context context) {
        if (context != null) {
            setContext(context);
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final Realm getRealm() {
        // Any failure, such as no default configuration yet, installs the application-wide
        // configuration if one exists and retries once. A second failure propagates to the caller.
        try {
            return Realm.getDefaultInstance();
        } catch (Exception unused) {
            RealmConfiguration configuration = BaseApplication.Companion.getRealmConfiguration();
            if (configuration != null) {
                Realm.setDefaultConfiguration(configuration);
            }
            return Realm.getDefaultInstance();
        }
    }

    public final RealmConfiguration createConfiguration() {
        // Needs a non-null context, which only the one-argument constructor given a non-null
        // argument provides.
        Realm.init(getContext());
        RealmConfiguration configuration = new RealmConfiguration.Builder().name("renlavel.realm").schemaVersion(2L).build();
        // Every call builds the same named-file configuration with schema version 2 and replaces
        // the current default with it.
        Realm.setDefaultConfiguration(configuration);
        return configuration;
    }

    public RealmHelper() {
    }
}

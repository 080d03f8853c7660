/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config is not served
 * on Maven Central, and fetching needs a Firebase project). The parameter values the console would
 * publish are taken from system properties named "remoteconfig.<key>"; a key with no value reads as
 * false, as in the real library. Only the members the app calls are here.
 */
package com.google.firebase.remoteconfig;

import java.util.Locale;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Remote Config's boolean reading: "1", "true", "t", "yes", "y", "on" are true. */
    public boolean getBoolean(String key) {
        String value = System.getProperty("remoteconfig." + key);
        if (value == null) {
            return false;
        }
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            default:
                return false;
        }
    }
}

// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). The real SDK needs
// the Crashlytics Gradle plugin's build ID and the merged-manifest component registration of
// FirebaseApp, neither of which this Maven/Robolectric build has. Only the members the app calls:
// the user id and custom keys are kept and attached to each recorded exception, which is written
// to the log instead of being uploaded.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private String userId;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void setUserId(String identifier) {
        this.userId = identifier;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null Throwable was passed to recordException. Ignoring.");
            return;
        }
        Log.e(TAG, "non-fatal for user " + userId + " keys " + customKeys, throwable);
    }
}

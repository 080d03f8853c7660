/*
 * Thin wrapper over Android Log under one tag; info and error write nothing while the constant
 * DEBUG is false.
 */
package com.renlavel.gps.tracker.util;

import android.util.Log;

public final class AppLogger {
    public static final AppLogger INSTANCE = new AppLogger();
    private static final boolean DEBUG = false;
    private static final String TAG = "gps";

    private AppLogger() {
    }

    public static void info(String message) {
        if (DEBUG) {
            Log.i(TAG, message);
        }
    }

    public static void error(String message) {
        if (DEBUG) {
            Log.e(TAG, message);
        }
    }
}

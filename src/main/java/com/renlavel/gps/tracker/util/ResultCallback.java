package com.renlavel.gps.tracker.util;

/**
 * Single-method callback that hands one CallbackResult to the caller.
 */
public interface ResultCallback {
    void onResult(CallbackResult s3Result);
}

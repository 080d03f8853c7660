package com.renlavel.gps.tracker.util;

/**
 * Single-method callback that hands one ChooseFrom to the caller.
 */
public interface ResultCallback {
    void onResult(ChooseFrom s3Result);
}

package com.renlavel.gps.tracker.util;

/**
 * Where a file to attach is taken from, as picked in the file options bottom sheet and handed on
 * through ResultCallback.
 */
public enum ChooseFrom {
    CAMERA,
    GALLERY,
    FILE
}

package com.renlavel.gps.tracker.enums;

/**
 * The state a ViewModelsResponse is in: a request running, answered, or failed.
 */
public enum State {
    LOADING,
    SUCCESS,
    ERROR
}

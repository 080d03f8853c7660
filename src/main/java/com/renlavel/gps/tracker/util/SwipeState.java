package com.renlavel.gps.tracker.util;

/**
 * Which delete box of a SwipeDeleteCallback row is open: none, the left one or the right one.
 */
public enum SwipeState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}

/*
 * Names the two overlay kinds: polyline and marker.
 */
package com.renlavel.gps.tracker.util;

public enum OverlayType {
    polyline,
    marker
}

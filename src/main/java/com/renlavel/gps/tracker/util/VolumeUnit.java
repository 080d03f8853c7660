/*
 * Two volume units; ordinals follow declaration order, with LITER at 0.
 */
package com.renlavel.gps.tracker.util;

public enum VolumeUnit {
    LITER,GALLON
}

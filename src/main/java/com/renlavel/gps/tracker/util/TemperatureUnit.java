/*
 * Lists the two temperature scales, Celsius and Fahrenheit, that a value can be expressed in.
 */
package com.renlavel.gps.tracker.util;

public enum TemperatureUnit {
    CELSIUS,
    FAHRENHEIT
}

package com.renlavel.gps.tracker.model;

/**
 * A vehicle whose location is shared (BaseActivity2.shareLocation).
 */
public class VehicleModel {
}

package com.renlavel.gps.tracker.model;

/**
 * One row of the vehicle log report.
 */
public class VehicleLogDetailData {
}

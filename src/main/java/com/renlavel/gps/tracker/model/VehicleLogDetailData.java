package com.renlavel.gps.tracker.model;

import java.util.LinkedHashMap;

/**
 * One row of the vehicle log report: its columns by name, in the order the server sends them
 * (the report's columns depend on the log type asked for).
 */
public class VehicleLogDetailData extends LinkedHashMap<String, Object> {
}

package com.renlavel.gps.tracker.model;

/**
 * One lock or unlock event in a vehicle's lock history.
 */
public class LockHistoryDTO {
}

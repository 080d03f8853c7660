/*
 * Tallies a vehicle list into per-status counters for the status tiles. Call doStateCount before
 * reading the getters: until the first call every counter is the int default of zero. Each call
 * resets all eight counters and then recounts, so repeated calls never add up.
 */
package com.renlavel.gps.tracker.model;

import com.renlavel.gps.tracker.enums.VehicleStatus;

import java.util.List;

/**
 * The vehicle counts shown on the vehicle list's status tiles: all vehicles, and those in each
 * status (read from the vehicle's state text, as the list shows it).
 */
public class DefaultVehicleStatusCount {
    private int total;
    private int overspeed;
    private int running;
    private int idle;
    private int stop;
    private int unr;
    private int noData;
    private int inactive;

    /** Recounts from the given vehicles, replacing the previous counts. */
    public void doStateCount(List<VehicleData> vehicles) {
        // Resetting comes before the null check, so a null list leaves every tile at zero instead
        // of keeping the previous counts.
        total = 0;
        overspeed = 0;
        running = 0;
        idle = 0;
        stop = 0;
        unr = 0;
        noData = 0;
        inactive = 0;
        if (vehicles == null) {
            return;
        }
        // total counts every list entry, including null entries and vehicles whose state maps to
        // no status, so it can exceed the sum of the other counters. For example, three vehicles,
        // one with an unmatched state, give total 3 but at most 2 across the rest.
        total = vehicles.size();
        for (VehicleData vehicle : vehicles) {
            // A null vehicle yields a null status without calling getState, and the check below
            // skips it.
            VehicleStatus status = vehicle != null ? VehicleStatus.Companion.getByUiValue(vehicle.getState()) : null;
            if (status == null) {
                continue;
            }
            switch (status) {
                case OVERSPEED:
                    overspeed++;
                    break;
                // RUNNING and STARTED both feed the running tile, so the running count is their
                // sum.
                case RUNNING:
                case STARTED:
                    running++;
                    break;
                case IDLE:
                    idle++;
                    break;
                case STOPPED:
                    stop++;
                    break;
                case UNREACHABLE:
                    unr++;
                    break;
                case NEW:
                    noData++;
                    break;
                case INACTIVE:
                    inactive++;
                    break;
                // Any status not listed above is counted only in total.
                default:
                    break;
            }
        }
    }

    public int getTotal() {
        return total;
    }

    public int getOverspeed() {
        return overspeed;
    }

    public int getRunning() {
        return running;
    }

    public int getIdle() {
        return idle;
    }

    public int getStop() {
        return stop;
    }

    public int getUnr() {
        return unr;
    }

    public int getNoData() {
        return noData;
    }

    public int getInactive() {
        return inactive;
    }
}

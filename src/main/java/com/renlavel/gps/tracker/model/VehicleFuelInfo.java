package com.renlavel.gps.tracker.model;

/**
 * The fuel tank of a vehicle: its capacity (maxFuel).
 */
public class VehicleFuelInfo {
    private Integer maxFuel;

    public Integer getMaxFuel() {
        return maxFuel;
    }

    public void setMaxFuel(Integer maxFuel) {
        this.maxFuel = maxFuel;
    }
}

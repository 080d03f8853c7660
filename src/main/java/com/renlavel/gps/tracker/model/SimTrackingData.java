package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * The SIM tracking report: the located points of the SIM-tracked vehicles.
 */
public class SimTrackingData {
    private List<Object> trackingData;

    public List<Object> getTrackingData() {
        return trackingData;
    }

    public void setTrackingData(List<Object> trackingData) {
        this.trackingData = trackingData;
    }
}

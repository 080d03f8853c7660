package com.renlavel.gps.tracker.model;

/**
 * One sensor fitted to a device; connectedTo is the ConnectionTypes dbValue of the input it is
 * wired to.
 */
public class SensorDetails {
    private Integer connectedTo;

    public Integer getConnectedTo() {
        return connectedTo;
    }

    public void setConnectedTo(Integer connectedTo) {
        this.connectedTo = connectedTo;
    }
}

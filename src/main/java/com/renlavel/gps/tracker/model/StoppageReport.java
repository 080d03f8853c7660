/*
 * Holds one stop with plain accessors. Times and places are strings, durations are longs and the
 * distance is a double, with no conversion between them.
 */
package com.renlavel.gps.tracker.model;

/**
 * One stop of a vehicle in the stoppage summary: when it arrived and left, where, how long it
 * stood, and the way from the previous stop.
 */
public class StoppageReport {
    /**
     * Arrival and departure are strings, so the halt length is not derived from them here; it is
     * carried separately in stoppageHaltTime.
     */
    private String arrivalTime;
    private String departureTime;
    private String address;
    private String poi;
    /**
     * Durations are longs whose unit is not fixed here. Both read as 0 when unset and, as
     * primitives, are never null.
     */
    private long stoppageHaltTime;
    private long durationFromPrevious;
    /**
     * Primitive double, so an unset distance reads as 0.0.
     */
    private double distanceFromPrevious;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public long getStoppageHaltTime() {
        return stoppageHaltTime;
    }

    public void setStoppageHaltTime(long stoppageHaltTime) {
        this.stoppageHaltTime = stoppageHaltTime;
    }

    public long getDurationFromPrevious() {
        return durationFromPrevious;
    }

    public void setDurationFromPrevious(long durationFromPrevious) {
        this.durationFromPrevious = durationFromPrevious;
    }

    public double getDistanceFromPrevious() {
        return distanceFromPrevious;
    }

    public void setDistanceFromPrevious(double distanceFromPrevious) {
        this.distanceFromPrevious = distanceFromPrevious;
    }
}

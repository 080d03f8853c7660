package com.renlavel.gps.tracker.model;

/**
 * A stop on a route (VehicleCoordinate.stoppageModel): its number on the route, when the vehicle
 * arrived and left, how long it stood, and the way from the previous stop.
 */
public class StoppageModel {
    private Integer index;
    private Integer number;
    private String arrivalTime;
    private String departureTime;
    private String stoppageHaltTime;
    private Double averageSpeed;
    private Double distanceFromPrevious;
    private String durationFromPrevious;
    private String poi;

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    // The stoppages of one route are numbered in order: resetIndex before a route is drawn, then
    // each stoppage takes the next number.
    private static int lastIndex;

    public static void resetIndex() {
        lastIndex = 0;
    }

    public void setIndex() {
        index = ++lastIndex;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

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

    public String getStoppageHaltTime() {
        return stoppageHaltTime;
    }

    public void setStoppageHaltTime(String stoppageHaltTime) {
        this.stoppageHaltTime = stoppageHaltTime;
    }

    public Double getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(Double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public Double getDistanceFromPrevious() {
        return distanceFromPrevious;
    }

    public void setDistanceFromPrevious(Double distanceFromPrevious) {
        this.distanceFromPrevious = distanceFromPrevious;
    }

    public String getDurationFromPrevious() {
        return durationFromPrevious;
    }

    public void setDurationFromPrevious(String durationFromPrevious) {
        this.durationFromPrevious = durationFromPrevious;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }
}

/*
 * Describes one trip with plain accessors. The start point sits in latitude and longitude, the end
 * point has its own destinationLat and destinationLng pair, and the trip's points are a list of
 * VehicleCoordinate. Nothing is computed here: running time, distance and speeds arrive as text
 * ready for display.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * One trip between two stops of a route: where and when it began and ended, running time, distance,
 * speeds, and its points.
 */
public class RouteTripSummaryModel {
    /**
     * Start and end times are strings with no format enforced here, so ordering or subtracting
     * them needs parsing first.
     */
    private String sourceDate;
    private String destinationDate;
    private String sourceAddress;
    private String destinationAddress;
    /**
     * Primitive doubles for the start point, so an unset coordinate reads as 0.0, not null. A
     * missing point cannot be told apart from one at 0,0.
     */
    private double latitude;
    private double longitude;
    /**
     * End-point coordinates, the counterpart of latitude and longitude; these also read as 0.0
     * when unset.
     */
    private double destinationLat;
    private double destinationLng;
    private String runningTime;
    /**
     * Distance and both speeds are strings, so any arithmetic on them needs parsing first. Their
     * units are not fixed here.
     */
    private String distance;
    private String maxSpeed;
    private String avgSpeed;
    /**
     * Holds the list reference as given; it is null if never set.
     */
    private List<VehicleCoordinate> list;

    public String getSourceDate() {
        return sourceDate;
    }

    public void setSourceDate(String sourceDate) {
        this.sourceDate = sourceDate;
    }

    public String getDestinationDate() {
        return destinationDate;
    }

    public void setDestinationDate(String destinationDate) {
        this.destinationDate = destinationDate;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getDestinationLat() {
        return destinationLat;
    }

    public void setDestinationLat(double destinationLat) {
        this.destinationLat = destinationLat;
    }

    public double getDestinationLng() {
        return destinationLng;
    }

    public void setDestinationLng(double destinationLng) {
        this.destinationLng = destinationLng;
    }

    public String getRunningTime() {
        return runningTime;
    }

    public void setRunningTime(String runningTime) {
        this.runningTime = runningTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public List<VehicleCoordinate> getList() {
        return list;
    }

    public void setList(List<VehicleCoordinate> list) {
        this.list = list;
    }
}

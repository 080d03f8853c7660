/*
 * Holds a location as a latitude and longitude pair plus a readable address, with plain getters
 * and setters and no checks on the values.
 */
package com.renlavel.gps.tracker.model;

/**
 * One alert notification of a vehicle, with the place it happened.
 */
public class NotificationResponse {
    /**
     * Boxed Double, so latitude and longitude stay null when never set instead of reading as 0.0.
     */
    private Double lat;
    private Double lng;
    private String address;

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

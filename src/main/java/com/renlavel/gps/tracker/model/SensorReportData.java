/*
 * Holds one sensor report row as six strings with plain accessors and no conversion.
 */
package com.renlavel.gps.tracker.model;

/**
 * One event of the sensor report: its type, how it came (medium), who made it, when, and where.
 */
public class SensorReportData {
    private String type;
    private String medium;
    private String createdBy;
    /**
     * The event time as text. No format is enforced, so sorting by it needs parsing.
     */
    private String added;
    /**
     * Location kept as one string alongside the readable address. Its layout is not defined here,
     * so splitting it into coordinates is left to the reader.
     */
    private String loc;
    private String address;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

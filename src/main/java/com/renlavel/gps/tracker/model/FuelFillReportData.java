/*
 * One row of the fill and eject report, in which reportType tells a fill from a theft as plain
 * text. Nothing here validates that type or checks that endDate follows startDate.
 */
package com.renlavel.gps.tracker.model;

/**
 * One fuel fill or theft (reportType) in the fill and eject report: when it began and ended, the
 * quantity, and where.
 */
public class FuelFillReportData {
    private String reportType;
    private String startDate;
    private String endDate;
    /**
     * fuelQuntity is a boxed Double, so it stays null when absent instead of defaulting to zero.
     * Unboxing it into a double then throws NullPointerException.
     */
    private Double fuelQuntity;
    /**
     * location and address are separate text fields, and neither is derived from the other here.
     */
    private String location;
    private String address;

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Double getFuelQuntity() {
        return fuelQuntity;
    }

    public void setFuelQuntity(Double fuelQuntity) {
        this.fuelQuntity = fuelQuntity;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

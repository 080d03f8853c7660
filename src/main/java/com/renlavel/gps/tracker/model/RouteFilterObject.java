package com.renlavel.gps.tracker.model;

/**
 * The date range chosen in a report or route filter dialog ("from - to").
 */
public class RouteFilterObject {
    private String dateRange;

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }
}

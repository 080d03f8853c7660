package com.renlavel.gps.tracker.model;

/**
 * The body of the location history calls: the vehicle, the date range, or one date and time.
 */
public class HistoryLocationRequestData {
    private String ouid;
    private String dateRange;
    private String date;

    public String getOuid() {
        return ouid;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

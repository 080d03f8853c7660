package com.renlavel.gps.tracker.model;

/**
 * One day of the day-wise distance report: the date, the distance, the fuel used and the running
 * time (hh:mm:ss).
 */
public class DayWiseKm {
    private String date;
    private int totalDistance;
    private String totalFuelConsumed;
    private String hhmmss;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getTotalFuelConsumed() {
        return totalFuelConsumed;
    }

    public void setTotalFuelConsumed(String totalFuelConsumed) {
        this.totalFuelConsumed = totalFuelConsumed;
    }

    public String getHhmmss() {
        return hhmmss;
    }

    public void setHhmmss(String hhmmss) {
        this.hhmmss = hhmmss;
    }
}

/*
 * Holds four distances, one per speed band, with plain accessors. Nothing here sums them or checks
 * that they are non-negative.
 */
package com.renlavel.gps.tracker.model;

/**
 * The distance a vehicle ran in each speed band: 0-40, 40-60, 60-80 and above 80.
 */
public class SpeedVsDistanceReport {
    /**
     * Primitive doubles, so a band that was never set reads as 0.0. For example, eightyPlus shows
     * 0.0 both when a vehicle never went above 80 and when the value was never filled.
     */
    private double zeroToForty;
    private double fortyToSixty;
    private double sixtyToEighty;
    private double eightyPlus;

    public double getZeroToForty() {
        return zeroToForty;
    }

    public void setZeroToForty(double zeroToForty) {
        this.zeroToForty = zeroToForty;
    }

    public double getFortyToSixty() {
        return fortyToSixty;
    }

    public void setFortyToSixty(double fortyToSixty) {
        this.fortyToSixty = fortyToSixty;
    }

    public double getSixtyToEighty() {
        return sixtyToEighty;
    }

    public void setSixtyToEighty(double sixtyToEighty) {
        this.sixtyToEighty = sixtyToEighty;
    }

    public double getEightyPlus() {
        return eightyPlus;
    }

    public void setEightyPlus(double eightyPlus) {
        this.eightyPlus = eightyPlus;
    }
}

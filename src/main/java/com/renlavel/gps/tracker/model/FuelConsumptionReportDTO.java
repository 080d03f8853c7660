/*
 * Flat, mutable row of numbers for one day of fuel use, with a plain getter and setter per field
 * and no derived values. Nothing here checks that fuel used agrees with the start and end levels
 * or with its running and idle parts, so those relations hold only if whoever fills the row keeps
 * them. Every field except added is primitive and reads zero when unset, so a missing value cannot
 * be told apart from a real zero.
 */
package com.renlavel.gps.tracker.model;

/**
 * One day of the fuel consumption report: fuel at start and end, distance, engine times (seconds),
 * fuel used, filled and stolen, and speeds.
 */
public class FuelConsumptionReportDTO {
    /**
     * added holds the day as text; this class neither parses nor checks its format.
     */
    private String added;
    private double initialFuel;
    private double finalFuel;
    private double distance;
    /**
     * Both durations are whole seconds in a long. For example, 5400 means 1 h 30 min (5400 / 3600
     * = 1 h, remainder 1800 s = 30 min). Formatting is left to the caller.
     */
    private long runningDuration;
    private long idleDuration;
    /**
     * fuelConsume is set on its own. No code here makes it equal runningFuelConsumption plus
     * idleFuelConsumption.
     */
    private double fuelConsume;
    private double runningFuelConsumption;
    private double idleFuelConsumption;
    private double fuelFilled;
    /**
     * fuelFillCount and fuelEjectCount count events, while fuelFilled and fuelTheft hold
     * quantities. A fill count of 2 with fuelFilled 40.0 therefore means two fills totalling 40.0.
     */
    private int fuelFillCount;
    private double fuelTheft;
    private int fuelEjectCount;
    /**
     * averageSpeed is stored as given, not worked out from distance and runningDuration.
     */
    private double averageSpeed;
    private double maxSpeed;

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public double getInitialFuel() {
        return initialFuel;
    }

    public void setInitialFuel(double initialFuel) {
        this.initialFuel = initialFuel;
    }

    public double getFinalFuel() {
        return finalFuel;
    }

    public void setFinalFuel(double finalFuel) {
        this.finalFuel = finalFuel;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public long getRunningDuration() {
        return runningDuration;
    }

    public void setRunningDuration(long runningDuration) {
        this.runningDuration = runningDuration;
    }

    public long getIdleDuration() {
        return idleDuration;
    }

    public void setIdleDuration(long idleDuration) {
        this.idleDuration = idleDuration;
    }

    public double getFuelConsume() {
        return fuelConsume;
    }

    public void setFuelConsume(double fuelConsume) {
        this.fuelConsume = fuelConsume;
    }

    public double getRunningFuelConsumption() {
        return runningFuelConsumption;
    }

    public void setRunningFuelConsumption(double runningFuelConsumption) {
        this.runningFuelConsumption = runningFuelConsumption;
    }

    public double getIdleFuelConsumption() {
        return idleFuelConsumption;
    }

    public void setIdleFuelConsumption(double idleFuelConsumption) {
        this.idleFuelConsumption = idleFuelConsumption;
    }

    public double getFuelFilled() {
        return fuelFilled;
    }

    public void setFuelFilled(double fuelFilled) {
        this.fuelFilled = fuelFilled;
    }

    public int getFuelFillCount() {
        return fuelFillCount;
    }

    public void setFuelFillCount(int fuelFillCount) {
        this.fuelFillCount = fuelFillCount;
    }

    public double getFuelTheft() {
        return fuelTheft;
    }

    public void setFuelTheft(double fuelTheft) {
        this.fuelTheft = fuelTheft;
    }

    public int getFuelEjectCount() {
        return fuelEjectCount;
    }

    public void setFuelEjectCount(int fuelEjectCount) {
        this.fuelEjectCount = fuelEjectCount;
    }

    public double getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }
}

package com.renlavel.gps.tracker.model;

/**
 * One visit of a vehicle to a geofence: its name, when the vehicle went in and out, how long it
 * stayed, and the fuel at entry and exit.
 */
public class GeofenceReportModel {
    private String name;
    private String inTime;
    private String outTime;
    private String haltTime;
    private Double entryFuel;
    private Double exitFuel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getHaltTime() {
        return haltTime;
    }

    public void setHaltTime(String haltTime) {
        this.haltTime = haltTime;
    }

    public Double getEntryFuel() {
        return entryFuel;
    }

    public void setEntryFuel(Double entryFuel) {
        this.entryFuel = entryFuel;
    }

    public Double getExitFuel() {
        return exitFuel;
    }

    public void setExitFuel(Double exitFuel) {
        this.exitFuel = exitFuel;
    }
}

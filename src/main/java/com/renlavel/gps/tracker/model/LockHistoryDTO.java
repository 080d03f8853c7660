/*
 * Read-only row with getters but no setters and no constructor arguments. No other class can set
 * its private fields through normal calls, and any field left unset reads as null.
 */
package com.renlavel.gps.tracker.model;

/**
 * One lock or unlock event in a vehicle's lock history.
 */
public class LockHistoryDTO {
    private String vehicleNo;
    private String requestType;
    private String medium;
    private String requestedBy;
    private String added;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getMedium() {
        return medium;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getAdded() {
        return added;
    }
}

/*
 * Request holder naming the driver by driverId and the vehicle by both ouid and vehicleNo. Each
 * setter only stores its value, so the caller decides which vehicle key is filled, and any unset
 * field stays null.
 */
package com.renlavel.gps.tracker.model;

/**
 * The body that assigns a driver to a vehicle.
 */
public class DriverAssignData {
    private String driverId;
    private String ouid;
    private String vehicleNo;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getOuid() {
        return ouid;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}

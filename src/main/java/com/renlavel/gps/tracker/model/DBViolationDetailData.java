/*
 * Holds one violation record as plain mutable fields with matching getters and setters, returning
 * each value as stored.
 */
package com.renlavel.gps.tracker.model;

public final class DBViolationDetailData {
    private String added;
    private String violationType;
    private String remark;
    private String vehicleNo;
    private String driverName;
    /**
     * The array is stored and returned by reference, so a caller changing its elements changes
     * this record; this class does not say which index holds which coordinate.
     */
    private double[] location;
    private String address;

    public final String getAdded() {
        return added;
    }

    public final String getAddress() {
        return address;
    }

    public final String getDriverName() {
        return driverName;
    }

    public final double[] getLocation() {
        return location;
    }

    public final String getRemark() {
        return remark;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }

    public final String getViolationType() {
        return violationType;
    }

    public final void setAdded(String added) {
        this.added = added;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * Keeps the caller's array itself; copy it first if the caller will reuse it.
     */
    public final void setLocation(double[] location) {
        this.location = location;
    }

    public final void setOuid(String ouid) {
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final void setViolationType(String violationType) {
        this.violationType = violationType;
    }
}

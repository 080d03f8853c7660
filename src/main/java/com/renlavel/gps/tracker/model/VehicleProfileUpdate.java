/*
 * Holds the values sent to change one vehicle's profile as a plain bean. Each getter returns its
 * field, and each setter stores the argument as given, with no checks or conversions. Callers fill
 * the fields they need before the object is passed on.
 */
package com.renlavel.gps.tracker.model;

/**
 * The changes to a vehicle's profile: number, alias, type, limits, odometer, driver phone, remarks
 * and loading status.
 */
public class VehicleProfileUpdate {
    private String vehicleId;
    private String newVehicleNo;
    private String newAliasName;
    private String vehicleType;
    /**
     * mileage, overspeed and odometer are primitives, so unlike the String fields they cannot be
     * null; a field whose setter is never called holds 0 (mileage 0.0).
     */
    private double mileage;
    private int overspeed;
    /**
     * An int holds at most 2147483647, so VehicleData's odometer, a Long, has to be narrowed to
     * int before it is set here.
     */
    private int odometer;
    private String driverPhoneNo;
    private String remark1;
    private String remark2;
    private String loadingStatus;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getNewVehicleNo() {
        return newVehicleNo;
    }

    public void setNewVehicleNo(String newVehicleNo) {
        this.newVehicleNo = newVehicleNo;
    }

    public String getNewAliasName() {
        return newAliasName;
    }

    public void setNewAliasName(String newAliasName) {
        this.newAliasName = newAliasName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public int getOverspeed() {
        return overspeed;
    }

    public void setOverspeed(int overspeed) {
        this.overspeed = overspeed;
    }

    public int getOdometer() {
        return odometer;
    }

    /**
     * Stores the value as it comes; a negative number is accepted too.
     */
    public void setOdometer(int odometer) {
        this.odometer = odometer;
    }

    public String getDriverPhoneNo() {
        return driverPhoneNo;
    }

    public void setDriverPhoneNo(String driverPhoneNo) {
        this.driverPhoneNo = driverPhoneNo;
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getLoadingStatus() {
        return loadingStatus;
    }

    public void setLoadingStatus(String loadingStatus) {
        this.loadingStatus = loadingStatus;
    }
}

/*
 * Carries one vehicle's sensor switch request with plain accessors and no logic.
 */
package com.renlavel.gps.tracker.model;

/**
 * The body that switches a vehicle's parked or panic state from the app.
 */
public class SensorDTO {
    private String vehicleNo;
    /**
     * Boxed Booleans, so each flag has three states: true, false, or null when not set. Callers
     * must check for null before unboxing.
     */
    private Boolean parked;
    private Boolean panic;
    /**
     * Medium and notification type are free strings; no set of allowed values is defined here.
     */
    private String medium;
    private String notificationType;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public Boolean getParked() {
        return parked;
    }

    public void setParked(Boolean parked) {
        this.parked = parked;
    }

    public Boolean getPanic() {
        return panic;
    }

    public void setPanic(Boolean panic) {
        this.panic = panic;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }
}

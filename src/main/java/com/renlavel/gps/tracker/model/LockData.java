package com.renlavel.gps.tracker.model;

/**
 * A lock or unlock command for a vehicle: the vehicle (ouid), how it was sent (medium) and the
 * request type.
 */
public class LockData {
    private String ouid;
    private String medium;
    private String requestType;

    public String getOuid() {
        return ouid;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}

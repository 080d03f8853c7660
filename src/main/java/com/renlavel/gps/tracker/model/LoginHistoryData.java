/*
 * Record of one login: the user, the session cookies as one string, and the device's model and
 * mobile numbers. Every field is text stored as given and stays null until set.
 */
package com.renlavel.gps.tracker.model;

/**
 * One login, as saved by the login history call.
 */
public class LoginHistoryData {
    private String username;
    /**
     * All cookie text sits in one String, and nothing here parses or splits it.
     */
    private String cookies;
    private String deviceModelNumber;
    private String deviceMobileNumber;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public String getDeviceModelNumber() {
        return deviceModelNumber;
    }

    public void setDeviceModelNumber(String deviceModelNumber) {
        this.deviceModelNumber = deviceModelNumber;
    }

    public String getDeviceMobileNumber() {
        return deviceMobileNumber;
    }

    public void setDeviceMobileNumber(String deviceMobileNumber) {
        this.deviceMobileNumber = deviceMobileNumber;
    }
}

package com.renlavel.gps.tracker.model;

/**
 * The body of POST rest/v3/gcm/register: this device's id and push token, and the app's version.
 */
public class GcmRegisterData {
    private String deviceId;
    private String gcmKey;
    private String appVersion;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getGcmKey() {
        return gcmKey;
    }

    public void setGcmKey(String gcmKey) {
        this.gcmKey = gcmKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}

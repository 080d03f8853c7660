package com.renlavel.gps.tracker.model;

/**
 * A transporter, and whether its vehicles may have a relay lock.
 */
public class TransporterDataForRelay {
    private String transporter;
    private Boolean lockEnable;

    public String getTransporter() {
        return transporter;
    }

    public void setTransporter(String transporter) {
        this.transporter = transporter;
    }

    public Boolean getLockEnable() {
        return lockEnable;
    }

    public void setLockEnable(Boolean lockEnable) {
        this.lockEnable = lockEnable;
    }
}

/*
 * Holds one coin transfer record with plain accessors and no checks.
 */
package com.renlavel.gps.tracker.model;

/**
 * One coin transfer in the coin distribution report.
 */
public class UserCoinDistributionModel {
    /**
     * Action is free text; this class defines no set of allowed values.
     */
    private String action;
    private String fromUser;
    private String toUser;
    /**
     * Primitive int, so an unset count reads as 0, and nothing here stops it from being negative.
     */
    private int transferredCoins;
    /**
     * The transfer date is a string with no format enforced here.
     */
    private String transferredDate;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public int getTransferredCoins() {
        return transferredCoins;
    }

    public void setTransferredCoins(int transferredCoins) {
        this.transferredCoins = transferredCoins;
    }

    public String getTransferredDate() {
        return transferredDate;
    }

    public void setTransferredDate(String transferredDate) {
        this.transferredDate = transferredDate;
    }
}

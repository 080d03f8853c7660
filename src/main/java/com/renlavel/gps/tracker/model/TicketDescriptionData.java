package com.renlavel.gps.tracker.model;

/**
 * One message of a support ticket's conversation: its text (msg), when it was added, and whether
 * it is the user's own (isUserMsg) or the support team's.
 */
public class TicketDescriptionData {
    private String msg;
    private String added;
    private boolean isUserMsg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public boolean isUserMsg() {
        return isUserMsg;
    }

    public void setUserMsg(boolean isUserMsg) {
        this.isUserMsg = isUserMsg;
    }
}

package com.renlavel.gps.tracker.model;

/**
 * One message of a support ticket's conversation; isUserMsg tells the user's own messages from the support team's.
 */
public class TicketDescriptionData {
    private boolean isUserMsg;

    public boolean isUserMsg() {
        return isUserMsg;
    }

    public void setUserMsg(boolean isUserMsg) {
        this.isUserMsg = isUserMsg;
    }
}

package com.renlavel.gps.tracker.model;

/**
 * One subscription notice of the subscription check; isApplicationClosed means the app must not be
 * used until it is renewed.
 */
public class SubscriptionDataModels {
    private String message;
    private boolean isApplicationClosed;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isApplicationClosed() {
        return isApplicationClosed;
    }

    public void setApplicationClosed(boolean isApplicationClosed) {
        this.isApplicationClosed = isApplicationClosed;
    }
}

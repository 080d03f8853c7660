package com.renlavel.gps.tracker.model;

/**
 * One field error of a rejected request (ApiErrorModel.errorList).
 */
public class ApiErrorFieldModel {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

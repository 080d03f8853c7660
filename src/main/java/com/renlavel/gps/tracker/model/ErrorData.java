package com.renlavel.gps.tracker.model;

/**
 * One error of a failed save (ApiResponseModel.errors).
 */
public class ErrorData {
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}

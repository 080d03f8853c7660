/*
 * Carries an error response from the API as a mutable object. Gson fills error and
 * error_description from those JSON keys and the remaining fields by their own names. Getters
 * return stored values as they are, so any field missing from the payload reads as null, or 0 for
 * code.
 */
package com.renlavel.gps.tracker.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.network.ApiException;

/**
 * API Error Response Model
 */

public final class ApiErrorModel {

    private ApiException exception;

    @SerializedName("error")
    private String error;

    /**
     * The snake-case JSON key maps onto the camel-case field; renaming the field leaves this
     * binding intact.
     */
    @SerializedName("error_description")
    private String errorDescription;

    /**
     * A primitive, so a response without a code reads as 0, which cannot be told apart from an
     * explicit 0.
     */
    private int code;

    private String status;

    private String message;

    /**
     * Per-field error entries; null rather than empty when the payload has none.
     */
    private List<ApiErrorFieldModel> errorList;

    public final ApiException getException() {
        return exception;
    }

    public final void setException(ApiException exception) {
        this.exception = exception;
    }

    public final int getCode() {
        return code;
    }

    public final String getError() {
        return error;
    }

    public final String getErrorDescription() {
        return errorDescription;
    }

    public final List<ApiErrorFieldModel> getErrorList() {
        return errorList;
    }

    public final String getMessage() {
        return message;
    }

    public final String getStatus() {
        return status;
    }
    
    public final void setCode(int code) {
        this.code = code;
    }

    public final void setError(String error) {
        this.error = error;
    }

    public final void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public final void setErrorList(List<ApiErrorFieldModel> errorList) {
        this.errorList = errorList;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Wraps an API response: a generic payload of type T alongside code, status, message and many
 * optional typed lists. Gson fills each field only when the JSON carries a key with the field's
 * name, the single exception being the renamed maintenance alert list. Several accessor names
 * don't match their fields, so the field name, not the accessor, decides which JSON key a value
 * comes from. toString prints only five fields.
 */
package com.renlavel.gps.tracker.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * API Response Model
 */

public final class ApiResponseModel<T> {

    /**
     * Primitive, so 0 when the response omits it.
     */
    private int code;

    private String status;

    private String message;

    /**
     * Unless the response is parsed with a type that fixes T, Gson has no class for this field and
     * fills it with generic maps and lists.
     */
    private T data;

    /**
     * Each list has no initializer, so it is null, not empty, when its key is absent.
     */
    private ArrayList<VehicleData> vehicleDataList;

    private ArrayList<VehicleCoordinate> coordinates;

    private ArrayList<TravelSummaryDTO> statusGroupReportResponseModels;

    /**
     * The SerializedName value here differs from the field name.
     */
    @SerializedName("serviceAlertResponseDTOList")
    private ArrayList<MaintenanceAlertData> maintenanceAlertDataArrayList;

    private ArrayList<VehicleServiceAndMaintenanceAlertsModel> serviceAndMaintenanceAlertsModelResponseList;

    private ArrayList<StoppageSummaryDTO> stoppageModels;

    private ArrayList<SubscriptionDataModels> subscriptionDataModels;

    private ArrayList<NotificationResponse> notifications;

    private ArrayList<ErrorData> errors;

    /**
     * Bound to the JSON key renlavelUserResponseModel, whatever the accessors are called.
     */
    private TransporterResponseModel renlavelUserResponseModel;

    private TotalSummeryDashboard dashboardData;

    // Getters and Setters

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final ArrayList<VehicleData> getVehicleDataList() {
        return vehicleDataList;
    }

    public final void setVehicleDataList(ArrayList<VehicleData> vehicleDataList) {
        this.vehicleDataList = vehicleDataList;
    }

    public final ArrayList<VehicleCoordinate> getCoordinates() {
        return coordinates;
    }

    public final void setCoordinates(ArrayList<VehicleCoordinate> coordinates) {
        this.coordinates = coordinates;
    }

    public final ArrayList<TravelSummaryDTO> getStatusGroupReportResponseModels() {
        return statusGroupReportResponseModels;
    }

    public final void setStatusGroupReportResponseModels(ArrayList<TravelSummaryDTO> statusGroupReportResponseModels) {
        this.statusGroupReportResponseModels = statusGroupReportResponseModels;
    }

    public final ArrayList<StoppageSummaryDTO> getStoppageModels() {
        return stoppageModels;
    }

    public final void setStoppageModels(ArrayList<StoppageSummaryDTO> stoppageModels) {
        this.stoppageModels = stoppageModels;
    }

    public final ArrayList<MaintenanceAlertData> getMaintenanceAlertDataArrayList(){
        return  maintenanceAlertDataArrayList;
    }

    public final void setMaintenanceAlertDataArrayList(ArrayList<MaintenanceAlertData> maintenanceAlertDataArrayList){
        this.maintenanceAlertDataArrayList = maintenanceAlertDataArrayList;
    }

    /**
     * Despite the parameter's name, this writes the service-and-maintenance list, not the
     * MaintenanceAlertData list.
     */
    public final void setMaintenanceDataArrayList(ArrayList<VehicleServiceAndMaintenanceAlertsModel> maintenanceAlertDataArrayList){
        this.serviceAndMaintenanceAlertsModelResponseList = maintenanceAlertDataArrayList;
    }

    public final ArrayList<VehicleServiceAndMaintenanceAlertsModel> getMaintenanceDataArrayList(){
        return  serviceAndMaintenanceAlertsModelResponseList;
    }

    public final ArrayList<SubscriptionDataModels> getSubscriptionDataModels() {
        return subscriptionDataModels;
    }

    public final void setSubscriptionDataModels(ArrayList<SubscriptionDataModels> subscriptionDataModels) {
        this.subscriptionDataModels = subscriptionDataModels;
    }

    /**
     * Reads the notifications field, which binds to the JSON key notifications.
     */
    public final ArrayList<NotificationResponse> getNotificationsData() {
        return notifications;
    }

    public final void setNotificationsData(ArrayList<NotificationResponse> notifications) {
        this.notifications = notifications;
    }

    public final T getData() {
        return data;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final ArrayList<ErrorData> getErrors() {
        return errors;
    }

    public final void setErrors(ArrayList<ErrorData> errors) {
        this.errors = errors;
    }

    /**
     * The getter and setter names differ, and both use renlavelUserResponseModel.
     */
    public final TransporterResponseModel getTransporterResponseModel() {
        return renlavelUserResponseModel;
    }

    public final void setTransporterModel(TransporterResponseModel renlavelUserResponseModel) {
        this.renlavelUserResponseModel = renlavelUserResponseModel;
    }


    @Override
    public String toString() {
        // Lists print through ArrayList.toString and absent ones as null; data and the other lists
        // are left out.
        return "ApiResponseModel{" +
                "status='" + status + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", vehicleDataList=" + vehicleDataList +
                ", coordinates=" + coordinates +
                '}';
    }

}

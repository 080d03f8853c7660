package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * The geofence (POI) report of one vehicle: its geofence visits.
 */
public class PoiReportResponseModel {
    private List<GeofenceReportModel> geoFenceReportModels;

    public List<GeofenceReportModel> getGeoFenceReportModels() {
        return geoFenceReportModels;
    }

    public void setGeoFenceReportModels(List<GeofenceReportModel> geoFenceReportModels) {
        this.geoFenceReportModels = geoFenceReportModels;
    }
}

package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * The body of the geofence (POI) report: the date range, whether ids are vehicles, and the ids.
 */
public class PoiRequestModel {
    private String dateRange;
    private String type;
    private List<String> ids;

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}

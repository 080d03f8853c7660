/*
 * Wraps the report rows in one list field, which is null until its setter runs. The setter keeps
 * the caller's list reference unchanged.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * The fuel fill and eject report: its rows.
 */
public class FuelFillReportNewDto {
    private List<FuelFillReportData> fuelFillReportData;

    public List<FuelFillReportData> getFuelFillReportData() {
        return fuelFillReportData;
    }

    public void setFuelFillReportData(List<FuelFillReportData> fuelFillReportData) {
        this.fuelFillReportData = fuelFillReportData;
    }
}

/*
 * Wraps the report rows in a single list field. It stays null until setFuelConsumptionReportDTOS
 * runs, and the setter keeps the caller's list reference as it is.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * The fuel consumption report: its rows.
 */
public class FuelConsumptionNewResponseDTO {
    private List<FuelConsumptionReportDTO> fuelConsumptionReportDTOS;

    public List<FuelConsumptionReportDTO> getFuelConsumptionReportDTOS() {
        return fuelConsumptionReportDTOS;
    }

    public void setFuelConsumptionReportDTOS(List<FuelConsumptionReportDTO> fuelConsumptionReportDTOS) {
        this.fuelConsumptionReportDTOS = fuelConsumptionReportDTOS;
    }
}

/*
 * Pairs one summary object with a list of chart points. The two are set and read independently,
 * nothing checks that they agree, and either may be null until its setter runs.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * The fuel chart report: its summary and its chart points.
 */
public class FuelChartFinalResponse {
    private FuelChartSummaryReport fuelChartSummaryReport;
    /**
     * The list is stored and returned by reference, so changes made to it by the caller show
     * through the getter.
     */
    private List<FuelChartReportData> fuelChartReportData;

    public FuelChartSummaryReport getFuelChartSummaryReport() {
        return fuelChartSummaryReport;
    }

    public void setFuelChartSummaryReport(FuelChartSummaryReport fuelChartSummaryReport) {
        this.fuelChartSummaryReport = fuelChartSummaryReport;
    }

    public List<FuelChartReportData> getFuelChartReportData() {
        return fuelChartReportData;
    }

    public void setFuelChartReportData(List<FuelChartReportData> fuelChartReportData) {
        this.fuelChartReportData = fuelChartReportData;
    }
}

package com.renlavel.gps.tracker.model;

/**
 * The sensor report filter: the date range and the report type chosen.
 */
public class ReportFilterObject {
    private String dateRange;
    private String reportTypes;

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public String getReportTypes() {
        return reportTypes;
    }

    public void setReportTypes(String reportTypes) {
        this.reportTypes = reportTypes;
    }
}

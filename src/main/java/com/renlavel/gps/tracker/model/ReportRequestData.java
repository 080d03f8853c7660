/*
 * Holds the selection for a report request with plain accessors. It carries both a single ouid and
 * an ouids list, plus a vehicle number and a vehicle list. Nothing here keeps them consistent, so
 * each caller fills whichever fields its call reads.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * The body of the report calls: the vehicle (ouid) or vehicles (ouids), the date range "from - to",
 * and the report types asked for.
 */
public class ReportRequestData {
    private String ouid;
    private List<String> ouids;
    /**
     * Kept as one string. Splitting it into its two dates is left to whoever reads it.
     */
    private String dateRange;
    /**
     * A single date string, separate from dateRange; no link between the two is enforced.
     */
    private String date;
    private List<String> reportTypes;
    private List<String> vehicleList;
    private String vehicleNo;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getOuid() {
        return ouid;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public List<String> getOuids() {
        return ouids;
    }

    public void setOuids(List<String> ouids) {
        this.ouids = ouids;
    }

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<String> getReportTypes() {
        return reportTypes;
    }

    public void setReportTypes(List<String> reportTypes) {
        this.reportTypes = reportTypes;
    }

    public List<String> getVehicleList() {
        return vehicleList;
    }

    public void setVehicleList(List<String> vehicleList) {
        this.vehicleList = vehicleList;
    }
}

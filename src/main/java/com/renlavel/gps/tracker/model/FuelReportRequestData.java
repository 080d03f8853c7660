/*
 * Collects the parameters of a fuel report request (a single ouid or a list of ouids, a date
 * range, report types, a format, a download format and an interval) in a plain mutable holder with
 * no validation.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public final class FuelReportRequestData {

    private String ouid;
    private String dateRange;
    private List<String> reportTypes;
    private String format;
    private String downloadFormat;
    /**
     * Stays 0 unless setInterval is called.
     */
    private int interval;
    private List<String> ouids;

    public final String getDateRange() {
        return this.dateRange;
    }

    public final String getDownloadFormat() {
        return this.downloadFormat;
    }

    public final String getFormat() {
        return this.format;
    }

    public final int getInterval() {
        return this.interval;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final List<String> getOuids() {
        return this.ouids;
    }

    public final List<String> getReportTypes() {
        return this.reportTypes;
    }

    public final void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public final void setDownloadFormat(String downloadFormat) {
        this.downloadFormat = downloadFormat;
    }

    public final void setFormat(String format) {
        this.format = format;
    }

    public final void setInterval(int interval) {
        this.interval = interval;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getOuids; setReportTypes behaves the same way.
     */
    public final void setOuids(List<String> ouids) {
        this.ouids = ouids;
    }

    public final void setReportTypes(List<String> reportTypes) {
        this.reportTypes = reportTypes;
    }

    /**
     * Prints ouid, dateRange, reportTypes and format only; downloadFormat, interval and ouids are
     * omitted.
     */
    @Override
    public String toString() {
        return "FuelReportRequestData [ouid=" + this.ouid + ", dateRange=" + this.dateRange + ", reportTypes=" + this.reportTypes + ", format=" + this.format + "]";
    }
}

/*
 * Carries the filters for an interval report request (vehicle number, date range, idle and
 * overspeed ranges, and report types) as plain strings. There is no parsing or checking, so each
 * range keeps whatever text form the caller supplies. The companion only offers a prefilled sample
 * request.
 */
package com.renlavel.gps.tracker.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntervalRequest {

    public static final Companion Companion = new Companion(null);

    private String dateRange;
    private String idleRange;
    private String overspeedRange;
    private String reportTypes;
    private String vehicleNumber;

    public final String getDateRange() {
        return this.dateRange;
    }

    public final String getIdleRange() {
        return this.idleRange;
    }

    public final String getOverspeedRange() {
        return this.overspeedRange;
    }

    public final String getReportTypes() {
        return this.reportTypes;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public final void setIdleRange(String idleRange) {
        this.idleRange = idleRange;
    }

    public final void setOverspeedRange(String overspeedRange) {
        this.overspeedRange = overspeedRange;
    }

    public final void setReportTypes(String reportTypes) {
        this.reportTypes = reportTypes;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public static final class Companion {

        private Companion() {
        }

        public  Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new request with fixed sample values for vehicle, idle range and date range;
         * overspeedRange and reportTypes stay null. Each call returns a fresh object, so changing
         * one result does not affect later ones.
         */
        public final IntervalRequest getDummy() {
            IntervalRequest intervalRequest = new IntervalRequest();
            intervalRequest.vehicleNumber = "HR745951";
            // The idle range is two comma-separated numbers in one string, here 0 and 5.
            intervalRequest.idleRange = "0,5";
            intervalRequest.dateRange = "29/04/2017 12:00 - 29/04/2017 13:00";
            return intervalRequest;
        }
    }
}

package com.renlavel.gps.tracker.model;

/**
 * One trip of a travel summary record (TravelSummaryRecord.travelSummaryReports).
 */
public class TravelSummaryReport {
}

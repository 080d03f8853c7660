package com.renlavel.gps.tracker.model;

/**
 * One vehicle's travel summary (the travel summary report).
 */
public class TravelSummaryModel {
}

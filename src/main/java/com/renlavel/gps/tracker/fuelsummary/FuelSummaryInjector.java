package com.renlavel.gps.tracker.fuelsummary;

/**
 * Injector for the fuel summary screens; the activity component implements it.
 */
public interface FuelSummaryInjector {
    void injectFuelSummaryActivity(FuelSummaryActivity activity);

    void injectDayWiseFuelSummaryReportActivity(DayWiseFuelSummaryReportActivity activity);
}

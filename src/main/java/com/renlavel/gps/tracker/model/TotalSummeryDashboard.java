package com.renlavel.gps.tracker.model;

/**
 * The dashboard totals answer (ApiResponseModel.dashboardData).
 */
public class TotalSummeryDashboard {
}

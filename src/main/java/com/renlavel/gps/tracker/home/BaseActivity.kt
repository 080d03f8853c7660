package com.renlavel.gps.tracker.home

/**
 * The fragments that name home.BaseActivity (TransporterAccessFragment, AnalyticsFilterFragment)
 * cast their host to it only to call handleApiError; their hosts (NewVehicleActivity,
 * AnalyticsDashboardActivity) are BaseActivity2 screens, which declare it.
 */
typealias BaseActivity = app.base.BaseActivity2

/*
 * Mutable summary of fuel totals and distance, where every field defaults to null.
 */
package com.renlavel.gps.tracker.model

data class FuelChartSummaryReport(
    var initialFuel: Double? = null,
    var finalFuel: Double? = null,
    var totalDistance: Double? = null,
    var totalFuelFill: Double? = null,
    var totalFuelTheft: Double? = null,
    var totalFuelConsumption: Double? = null
)

/*
 * Holds duration totals and VehicleAndDurationDTO lists.
 */
package com.renlavel.gps.tracker.model

/**
 * All properties have defaults, so an empty instance can be built and filled later.
 */
data class DurationDTO(
    var totalDuration: Long = 0,
    var lastDuration: Long = 0,
    var comparision: Double = 0.0,
    var graphMaxValue: Long = 0,
    var graphData: List<VehicleAndDurationDTO>? = null,
    var top5Durations: List<VehicleAndDurationDTO>? = null,
    var least5Durations: List<VehicleAndDurationDTO>? = null
)

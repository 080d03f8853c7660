/*
 * Distance summary with three lists of VehicleAndDurationDTO; the numeric totals default to 0.0.
 */
package com.renlavel.gps.tracker.model

data class DistanceDTO(
    var totalDistance: Double? = null,
    var distanceComparision: Double = 0.0,
    var lastTotalDistance: Double = 0.0,
    var graphMaxValue: Double = 0.0,
    var top5Distance: List<VehicleAndDurationDTO>? = null,
    var least5Distance: List<VehicleAndDurationDTO>? = null,
    var graphData: List<VehicleAndDurationDTO>? = null
)

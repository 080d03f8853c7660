/*
 * Holds fuel analytics figures and three nullable graph-data lists; every field is mutable and
 * defaults to zero or null. The m-prefixed getters call UiUtils.convertFuel on each read, so the
 * stored values stay unconverted.
 */
package com.renlavel.gps.tracker.model

import com.renlavel.gps.tracker.util.UiUtils

data class FuelAnalyticsDTO(
    var currentFuel: Double = 0.0,
    var lastFuel: Double= 0.0,
    var comparison: Double= 0.0,
    var maxFuel: Double= 0.0,
    var topFuel: MutableList<FuelGraphData>? = null,
    var leastFuel: MutableList<FuelGraphData>? = null,
    var graphData: MutableList<FuelGraphData>? = null
) {
    val mCurrentFuel: Double
        get() = UiUtils.convertFuel(currentFuel)

    val mLastFuel: Double
        get() = UiUtils.convertFuel(lastFuel)

    val mComparison: Double
        get() = UiUtils.convertFuel(comparison)

    val mMaxFuel: Double
        get() = UiUtils.convertFuel(maxFuel)
}

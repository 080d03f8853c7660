package com.renlavel.gps.tracker.model

/**
 * One trip of the fuel summary: speeds, fuel volume at start and end, movement and engine times,
 * date and distance.
 */
data class FuelSummaryData(
    var ouid: String? = null,
    var vehicleNo: String? = null,
    var avgSpeed: Double? = null,
    var maxSpeed: Double? = null,
    var initialVolume: Double? = null,
    var finalVolume: Double? = null,
    var mTime: String? = null,
    var eTime: String? = null,
    var date: String? = null,
    var distance: Double? = null
)

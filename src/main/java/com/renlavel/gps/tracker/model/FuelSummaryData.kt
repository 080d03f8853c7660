package com.renlavel.gps.tracker.model

/**
 * One vehicle's fuel summary (and, in dayWiseFuelSummary, each day of it): speeds, fuel volume at
 * start and end, movement and engine time (mTime/eTime hold them formatted), date and distance.
 */
data class FuelSummaryData(
    var ouid: String? = null,
    var vehicleNo: String? = null,
    var avgSpeed: Double? = null,
    var maxSpeed: Double? = null,
    var initialVolume: Double? = null,
    var finalVolume: Double? = null,
    var movementTime: Long = 0,
    var engineTime: Long = 0,
    var mTime: String? = null,
    var eTime: String? = null,
    var date: String? = null,
    var distance: Double? = null,
    var dayWiseFuelSummary: List<FuelSummaryData>? = null
)

package com.renlavel.gps.tracker.model

/**
 * One vehicle's figure in the analytics dashboard: its running duration or distance for the top
 * and least lists, or one graph point (x label, y or yaxis value).
 */
data class VehicleAndDurationDTO(
    var ouid: String? = null,
    var duration: Long? = null,
    var distance: Double? = null,
    var x: String? = null,
    var y: Double? = null,
    var yaxis: Double? = null
)

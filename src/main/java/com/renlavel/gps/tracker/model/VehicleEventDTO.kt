package com.renlavel.gps.tracker.model

/**
 * An event section of the analytics dashboard (ADAS/DMS events, or driving behaviour): the event
 * count now and in the previous period and their comparison, the vehicles with the fewest and
 * most events, and the count of each event kind. Each entry of top5Efficient/least5Efficient is
 * one vehicle (ouid) with its totalEventCount.
 */
data class VehicleEventDTO(
    var ouid: String? = null,
    var totalEventCount: Int? = null,
    var lastEventCount: Int? = null,
    var comparision: Double? = null,
    var top5Efficient: List<VehicleEventDTO>? = null,
    var least5Efficient: List<VehicleEventDTO>? = null,
    var adasEvents: AdasEvents? = null,
    var totalAdasEvents: Int? = null,
    var dmsEvents: DmsEvents? = null,
    var totalDmsEvents: Int? = null,
    var drivingViolationEvents: DrivingViolationEvents? = null,
    var totalDBViolationEvents: Int? = null
) {
    /** The count of each ADAS (driver assistance) event kind. */
    data class AdasEvents(
        var ldwRight: Int? = null,
        var ldwLeft: Int? = null,
        var safeDistanceAlarm: Int? = null,
        var frontVehicleStart: Int? = null,
        var forwardProximity: Int? = null,
        var forwardCollision: Int? = null,
        var pedestrianCollision: Int? = null,
        var lowVisiblity: Int? = null,
        var cameraBlocking: Int? = null,
        var errorCode: Int? = null
    )

    /** The count of each DMS (driver monitoring) event kind. */
    data class DmsEvents(
        var drowsiness: Int? = null,
        var distraction: Int? = null,
        var yawning: Int? = null,
        var phone: Int? = null,
        var smoking: Int? = null,
        var driverAbsence: Int? = null,
        var cameraBlocking: Int? = null
    )

    /** The count of each driving violation kind. */
    data class DrivingViolationEvents(
        var harshAcceleration: Int? = null,
        var harshBraking: Int? = null,
        var harshCornering: Int? = null,
        var overSpeed: Int? = null
    )
}

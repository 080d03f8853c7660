/*
 * A mutable record for one tracking device, covering its identifiers, SIM and operator details,
 * wiring and sensor flags, status, and optional nested sensor and video settings.
 */
package com.renlavel.gps.tracker.model

import java.util.Date

/**
 * Every constructor parameter has a default, so the JVM also gets a no-argument constructor;
 * deviceStatus starts as "Active" and sensorDetails alone is read-only.
 */
data class Device(
    var id: String? = null,
    var imei: String? = null,
    var type: String? = null,
    var deviceType: String? = null,
    var simno: String? = null,
    var active: Boolean = false,
    var assigned: Boolean = false,
    var createdBy: String? = null,
    var client: String? = null,
    var operator: String? = null,
    var password: String? = null,
    var ignitionWirePositive: Boolean = false,
    var ignitionNotConnected: Boolean = false,
    var acPositive: Boolean = false,
    var analog: Boolean = false,
    var clientUsername: String? = null,
    var added: String? = null,
    var deviceStatus: String = "Active",
    var videoDeviceCheck: Boolean = false,
    var fuel: Boolean? = null,
    var rs32: Boolean? = null,
    var deleteDate: Date? = null,
    var sensorType: Int? = null,
    var temperatureDelta: Short? = null,
    var adas: Boolean? = null,
    var dms: Boolean? = null,
    var dbViolation: Boolean? = null,
    val sensorDetails: List<SensorDetails>? = null,
    var attendance: Boolean? = null,
    var attendanceType: Short? = null,
    var videoDevice: VideoDevice? = null,
    var timezoneSetting: Int? = null,
    var secondarySimno: String? = null,
    var secondaryOperator: String? = null,
    var secondarySimOperator: String? = null
) {
    // AddDeviceFragment's names for the video-device and attendance flags.
    @set:JvmName("setIsVideoDeviceCheck")
    var isVideoDeviceCheck: Boolean
        get() = videoDeviceCheck
        set(value) { videoDeviceCheck = value }
    /**
     * A property named isAttendance would get the setter name setAttendance(Boolean?), clashing on
     * the JVM with the setter of attendance, so the setter is renamed; the same holds for
     * isVideoDeviceCheck, and both aliases store nothing themselves.
     */
    @set:JvmName("setIsAttendance")
    var isAttendance: Boolean?
        get() = attendance
        set(value) { attendance = value }
}

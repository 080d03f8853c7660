/*
 * Holds one vehicle's analysis record, with its DMS and ADAS events, speed and driver. Its two
 * coordinate arrays are private and read only as comma-joined strings.
 */
package com.renlavel.gps.tracker.model

data class VideoAnalysisDataDTO(
    var vehicleNo: String? = null,
    var address: String? = null,
    private val loc: DoubleArray? = null,
    var dmsEvent: String? = null,
    var adasEvent: String? = null,
    var reportType: String? = null,
    var added: String? = null,
    var speed: Int? = null,
    private val location: DoubleArray? = null,
    var remark: String? = null,
    var violationType: String? = null,
    var driverName: String? = null
) {
    /**
     * Both getters turn [12.5, 77.1] into "12.5,77.1"; a null array or any size other than two
     * gives an empty string.
     */
    fun getLoc(): String = loc?.takeIf { it.size == 2 }?.let { "${it[0]},${it[1]}" } ?: ""
    fun getLocation(): String = location?.takeIf { it.size == 2 }?.let { "${it[0]},${it[1]}" } ?: ""
}

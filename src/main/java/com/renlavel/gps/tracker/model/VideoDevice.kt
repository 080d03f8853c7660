/*
 * Groups a video device's IMEI and type with login credentials, all as nullable, mutable strings.
 */
package com.renlavel.gps.tracker.model

data class VideoDevice(
    var videoImei: String? = null,
    var videoType: String? = null,
    var userName: String? = null,
    var password: String? = null
)

/*
 * Carries the token, device, time range and filter strings for a playback list request, all
 * nullable and mutable.
 */
package com.renlavel.gps.tracker.model

data class HowenPlaybackListDTO(
    var token: String? = null,
    var deviceID: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var channelList: String? = null,
    var fileType: String? = null,
    var location: String? = null,
)

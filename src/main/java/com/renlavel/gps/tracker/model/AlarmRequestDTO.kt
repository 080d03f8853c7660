/*
 * Request parameters as nullable vars defaulting to null, so an instance can start empty and be
 * filled later.
 */
package com.renlavel.gps.tracker.model

data class AlarmRequestDTO(
    var channelList: String? = null,
    var deviceID: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var token: String? = null,
    var fileType: String? = null,
    var location: String? = null
)

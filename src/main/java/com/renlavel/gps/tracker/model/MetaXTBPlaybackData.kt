/*
 * Groups a SIM number, device name, channel and start and end times, all nullable.
 */
package com.renlavel.gps.tracker.model

data class MetaXTBPlaybackData(
    var simNo : String? = null,
    var deviceName : String? = null,
    var channelId : Int? = null,
    var startTime: String? = null,
    var endTime: String? = null
)

/*
 * Holds one playback file's device name, channel, start and end times, size and URL, plus an
 * isPlaying flag that starts false.
 */
package com.renlavel.gps.tracker.model

data class MetaXPlaybackListDTO(
    var deviceName : String? = null,
    var channelId : Int? = null,
    var fileSize : Number? = null,
    var startTime : String? = null,
    var endTime : String? = null,
    var fileUrl : String? = null,
    var isPlaying : Boolean = false
)

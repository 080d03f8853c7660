/*
 * Mutable holder for device, channel, start and end time strings, a file size of any Number
 * subtype and a date range; all start null.
 */
package com.renlavel.gps.tracker.model

data class MetaXPlaybackDTO (
    var deviceId: String? = null,
    var channelId: Int?=null,
    var startTime:String?=null,
    var endTime:String?=null,

    var fileSize:Number?=null,
    var dateRange:String?=null
)

/*
 * Mutable holder for device, channel, start and end times kept as strings, playback type,
 * fast-forward-or-backward and node value; all start null.
 */
package com.renlavel.gps.tracker.model

data class MetaXPlayVideo(
    var deviceId: String? = null,
    var channelId: Int?=null,
    var startTime:String?=null,
    var endTime:String?=null,
    var playbackType:Int?=null,
    var fastForwardOrBackward:Int?=null,
    var nodeValue:String?=null



)

/*
 * Mutable holder for device, channel, playback control, fast-forward-or-backward, drag time and
 * node value; all fields start null.
 */
package com.renlavel.gps.tracker.model

data class MetaXPlackBackReplayRequestDTO (
    var deviceId: String? = null,
    var channelId:Int?=null,
    var playbackControl:Int?=null,
    var fastForwardOrBackward:Int?=null,
    var dragTime:String?=null,
    var nodeValue:String?=null
)

/*
 * Holds a device ID, channel number, talkChannel and talkUrl, all nullable with null defaults.
 */
package com.renlavel.gps.tracker.model

data class MettaXTelecomDataResponse(
    var deviceId : String? = null,
    var channelId : Int? = null,
    var talkChannel: String? = null,
    var talkUrl: String? = null
)

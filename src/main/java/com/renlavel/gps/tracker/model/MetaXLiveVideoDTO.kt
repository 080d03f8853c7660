/*
 * Mutable holder for device, channel, bitstream type and node value; every field defaults to null.
 */
package com.renlavel.gps.tracker.model

data class MetaXLiveVideoDTO (
    var deviceId: String? = null,
    var channelId:Int?=null,
    var bitstreamType:Int?=null,
    var nodeValue: String?=null

)

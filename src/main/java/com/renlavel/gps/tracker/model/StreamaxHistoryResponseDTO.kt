/*
 * Describes one history entry; isPlaying is the only non-null property and starts as false.
 */
package com.renlavel.gps.tracker.model

data class StreamaxHistoryResponseDTO(
    var chn: Int? = null,
    var filetype:Int? = null,
    var starttime:String? = null,
    var endtime:String? = null,
    var isPlaying:Boolean = false,
    )

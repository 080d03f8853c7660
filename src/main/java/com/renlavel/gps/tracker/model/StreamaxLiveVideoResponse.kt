/*
 * Holds a live video reply's url and error code, either of which may be null.
 */
package com.renlavel.gps.tracker.model

data class StreamaxLiveVideoResponse(

    var url:String? = null,
    var errorcode:Int?=null
)

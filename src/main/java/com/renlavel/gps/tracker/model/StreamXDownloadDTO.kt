/*
 * Holds one video download's details as read-only properties; each is nullable and defaults to
 * null, so any subset can be given.
 */
package com.renlavel.gps.tracker.model

data class StreamXDownloadDTO(

    val id:String? = null,
    val startTime:String? = null,
    val endTime:String? = null,
    val taskId:Int? = null,
    val imei:String? = null,
    val downloadedVideoUrl:String? = null,
    val addedDate:String? = null,
    val videoStatus:String? = null,
    val videoProgress:Int? = null,

    )

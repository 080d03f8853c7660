/*
 * Pairs a channel number with a video file list, both nullable.
 */
package com.renlavel.gps.tracker.model

data class ChannelVideo(
    var channel: Int? = null,
    var video: List<VideoFile>? = null
)

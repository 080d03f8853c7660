/*
 * Describes one playback file by channel, start and stop times, size, path and download URL; only
 * duration lacks a default, and isPlaying starts false.
 */
package com.renlavel.gps.tracker.model

data class HowenPlaybackListResponseDTO(
    val deviceID: String? = null,
    val channel: Int? = null,
    val duration: Int,
    val size: Long? = null,
    val type: Int? = null,
    val start: String? = null,
    val stop: String? = null,
    val path: String? = null,
    val alarmType: Int? = null,
    val alarmTypeDecode: Int? = null,
    val downUrl: String? = null,
    var isPlaying: Boolean = false,
    var isHowen: Boolean? = null
)

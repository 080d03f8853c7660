/*
 * Describes one alarm file entry with device, timing, path and download fields.
 */
package com.renlavel.gps.tracker.model

data class AlarmItem(
    val deviceID: String,
    val channel: Int ?= null,
    val duration: Int,
    val size: Int,
    val type: Int,
    val start: String,
    val stop: String,
    val path: String,
    val alarmType: Int ?= null,
    val alarmTypeDecode: Int,
    val downUrl: String,
    var isPlaying: Boolean = false
)

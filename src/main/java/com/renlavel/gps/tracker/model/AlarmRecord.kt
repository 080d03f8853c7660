/*
 * Describes one alarm record; only fileType and fileSize are non-nullable.
 */
package com.renlavel.gps.tracker.model

data class AlarmRecord(
    val alarmId: String?,
    val alarmType: String?,
    val deviceName: String?,
    val deviceId: String?,
    val alarmTime: String?,
    val fileUrl: String?,
    val fileType: String,
    val fileSize: Number,
    var isPlaying: Boolean = false
)

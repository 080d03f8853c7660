/*
 * Immutable data class holding the metadata and upload progress of one recorded file.
 */
package com.renlavel.gps.tracker.model

/**
 * The status, channel id and both sizes cannot be null, unlike the other fields.
 */
data class Record(
    val id: String?,
    val fileName: String?,
    val status: Int,
    val fileUrl: String?,
    val deviceName: String?,
    val deviceId: String?,
    val channelId: Int,
    val fileStartTime: String?,
    val fileEndTime: String?,
    val fileSize: Double,
    val fileUploadSize: Double,
    val uploadTime: String?,
    val createTime: String?,
    val channelName: String?
)

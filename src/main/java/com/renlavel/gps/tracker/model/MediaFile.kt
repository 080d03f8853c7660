/*
 * Describes a device channel's media file task: its time range, file paths, download URL, state
 * and progress, all as mutable properties.
 */
package com.renlavel.gps.tracker.model

data class MediaFile(
    var guid: String? = null,
    var username: String? = null,
    var deviceNo: String? = null,
    var deviceName: String? = null,
    var channel: Int? = null,
    var taskCreateTime: String,
    var resStartTime: String? = null,
    var resEndTime: String? = null,
    var resDeviceFileName: String? = null,
    var resWebPath: String? = null,
    var resDownDatetime: String? = null,
    var taskState: Int? = null,
    var fileFormat: String? = null,
    var mediaType: String? = null,
    var downUrl: String? = null,
    var progress: Int? = null,
)

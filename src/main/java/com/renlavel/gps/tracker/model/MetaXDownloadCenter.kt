/*
 * Holds paging, a time range, device ids and an alarm type as nullable, mutable fields.
 */
package com.renlavel.gps.tracker.model

data class MetaXDownloadCenter(
    var deviceIds: String? = null,
    var pageIndex: Int? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var pageSize: Number? = null,
    var alarmType: String? = null
)

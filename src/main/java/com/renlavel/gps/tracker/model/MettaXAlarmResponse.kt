/*
 * Wraps a nullable AlarmRecord list with total, size and current integers, all required since none
 * has a default.
 */
package com.renlavel.gps.tracker.model

data class MettaXAlarmResponse(
    val records: List<AlarmRecord>?,
    val total: Int,
    val size: Int,
    val current: Int
)

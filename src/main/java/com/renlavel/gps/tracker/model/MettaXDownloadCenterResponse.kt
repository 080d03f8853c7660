/*
 * Wraps a nullable Record list with total, size and current integers, all required since none has
 * a default.
 */
package com.renlavel.gps.tracker.model

data class MettaXDownloadCenterResponse(
    val records: List<Record>?,
    val total: Int,
    val size: Int,
    val current: Int
)

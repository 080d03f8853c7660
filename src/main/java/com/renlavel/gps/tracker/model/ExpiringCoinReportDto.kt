/*
 * Immutable record of one coin action and the vehicle it affected.
 */
package com.renlavel.gps.tracker.model

/**
 * Only expiringOn, addedOn, remark, triggeredBy and actionPerformedBy are nullable.
 */
data class ExpiringCoinReportDto(
    val ouid: String,
    val actionPerformed: String,
    val clientUsername: String,
    val coinNo: String,
    val actionPerformedOn: String,
    val vehicleNo: String,
    val expiringOn:String?,
    val addedOn:String?,
    val vehicleNewState: Boolean,
    val coinMode: Int,
    val remark: String?,
    val triggeredBy:String?,
    val actionPerformedBy:String?
)

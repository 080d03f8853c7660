/*
 * One driver assignment report row, where only the phone number is optional and may be null.
 */
package com.renlavel.gps.tracker.model

data class DriverAssignmentReportResponseModel(
    val ouid: String,
    val assignedBy:String,
    val added: String,
    val ended: String,
    val driverName:String,
    val phoneNumber: String? = null
)

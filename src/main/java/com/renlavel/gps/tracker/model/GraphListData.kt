/*
 * Pairs a vehicle number with a value, both optional strings.
 */
package com.renlavel.gps.tracker.model

data class GraphListData(
    val vehicleNo: String? = null,
    val value: String? = null
)

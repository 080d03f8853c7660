/*
 * Mutable pair of a total event count and an ouid, both null until set.
 */
package com.renlavel.gps.tracker.model

data class DBAnalyticsData(
    var totalEventCount: Int? = null,
    var ouid: String? = null
)

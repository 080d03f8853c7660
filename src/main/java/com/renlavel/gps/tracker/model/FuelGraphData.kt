package com.renlavel.gps.tracker.model

import bc.c_2

/**
 * Every field defaults to null, so FuelGraphData() builds an all-null instance.
 */
data class FuelGraphData(
    var ouid: String? = null,
    var fuel: Double? = null,
    var x: String? = null,
    @c_2("yaxis")
    var yAxis: Double? = null
)

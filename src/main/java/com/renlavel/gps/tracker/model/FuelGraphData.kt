/*
 * Holds one fuel graph point read by Gson, with the JSON key yaxis filling yAxis.
 */
package com.renlavel.gps.tracker.model

import com.google.gson.annotations.SerializedName

data class FuelGraphData(
    var ouid: String? = null,
    var fuel: Double? = null,
    var x: String? = null,
    @SerializedName("yaxis")
    var yAxis: Double? = null
)

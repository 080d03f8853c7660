/*
 * Holds one vehicle status or trip report decoded from JSON by Gson, and is Serializable so it can
 * travel as a Java-serialized object. Every property is mutable and has a default, so an instance
 * can be built empty and filled field by field.
 */
package com.renlavel.gps.tracker.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StatusReportDTO(
    @SerializedName("ouid")
    var ouid: String? = null,
    @SerializedName("vehicleStatus")
    var vehicleStatus: String? = null,
    @SerializedName("time")
    var time: String? = null,


    @SerializedName("distance")
    var distance: Double = 0.0,

    @SerializedName("maxSpeed")
    var maxSpeed: Int? = null,

    @SerializedName("averageSpeed")
    var averageSpeed: Int? = null,
    @SerializedName("startLocation")
    var startLocation: String? = null,
    @SerializedName("endLocation")
    var endLocation: String? = null,
    @SerializedName("startAddress")
    var startAddress: String? = null,
    @SerializedName("endAddress")
    var endAddress: String? = null,
    @SerializedName("sPoi")
    var sPoi: String? = null,
    @SerializedName("ePoi")
    var ePoi: String? = null,
    @SerializedName("startDateTime")
    var startDateTime: String? = null,
    @SerializedName("endDateTime")
    var endDateTime: String? = null,
    @SerializedName("totalKm")
    var totalKm: Int? = null,
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("consumption")
    var consumption: String? = null,
    @SerializedName("initialFuelLevel")
    var initialFuelLevel: String? = null,
    @SerializedName("finalFuelLevel")
    var finalFuelLevel: String? = null,
    @SerializedName("kmpl")
    var kmpl: String? = null,
    var consumedFuel: String? = null,
) : Serializable

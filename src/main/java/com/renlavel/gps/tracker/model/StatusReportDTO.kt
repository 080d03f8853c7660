package com.renlavel.gps.tracker.model

import bc.c_2
import java.io.Serializable

data class StatusReportDTO(
    @c_2("ouid")
    var ouid: String? = null,
    @c_2("vehicleStatus")
    var vehicleStatus: String? = null,
    @c_2("time")
    var time: String? = null,


    @c_2("distance")
    var distance: Double = 0.0,

    @c_2("maxSpeed")
    var maxSpeed: Int? = null,

    @c_2("averageSpeed")
    var averageSpeed: Int? = null,
    @c_2("startLocation")
    var startLocation: String? = null,
    @c_2("endLocation")
    var endLocation: String? = null,
    @c_2("startAddress")
    var startAddress: String? = null,
    @c_2("endAddress")
    var endAddress: String? = null,
    @c_2("sPoi")
    var sPoi: String? = null,
    @c_2("ePoi")
    var ePoi: String? = null,
    @c_2("startDateTime")
    var startDateTime: String? = null,
    @c_2("endDateTime")
    var endDateTime: String? = null,
    @c_2("totalKm")
    var totalKm: Int? = null,
    @c_2("duration")
    var duration: Int? = null,
    @c_2("consumption")
    var consumption: String? = null,
    @c_2("initialFuelLevel")
    var initialFuelLevel: String? = null,
    @c_2("finalFuelLevel")
    var finalFuelLevel: String? = null,
    @c_2("kmpl")
    var kmpl: String? = null,
    var consumedFuel: String? = null,
) : Serializable

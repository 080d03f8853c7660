/*
 * Holds load, voltage and battery-percentage readings, each with its own time field; every field
 * defaults to null.
 */
package com.renlavel.gps.tracker.model

data class LoadData(
    val load: Double? = null,
    val loadVoltage: Double? = null,
    val loadBatteryPercentage: Double? = null,
    val loadDateTime: Double? = null,
    val loadVoltageDateTime: Double? = null,
    val loadBatteryPercentageDateTime: Double? = null
)

/*
 * Immutable fuel sensor readings with a matching time field for each, all nullable and null by
 * default. The time fields are typed Double, not a date type.
 */
package com.renlavel.gps.tracker.model

data class FuelData(
    val fuel: Double? = null,
    val fuelVoltage: Double? = null,
    val fuelFrequency: Double? = null,
    val fuelTemperature: Double? = null,
    val fuelBatteryPercentage: Double? = null,
    val fuelDateTime: Double? = null,
    val fuelFrequencyDateTime: Double? = null,
    val fuelTemperatureDateTime: Double? = null,
    val fuelBatteryPercentageDateTime: Double? = null,
    val rawFuel: Double? = null
)

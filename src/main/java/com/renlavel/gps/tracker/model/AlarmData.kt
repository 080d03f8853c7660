/*
 * Wraps a list of AlarmItem entries under the single property files.
 */
package com.renlavel.gps.tracker.model

data class AlarmData(
    val files: List<AlarmItem>
)

/*
 * Holds an optional title paired with an integer color value.
 */
package com.renlavel.gps.tracker.model

data class AdasDmsDTO(
    val title: String?,
    val color: Int
)

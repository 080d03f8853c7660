/*
 * Immutable description of a key with its dbField, dataType and view names.
 */
package com.renlavel.gps.tracker.model

data class Field(
    val key: String,
    val dbField: String,
    val dataType: String,
    val view: List<String>
)

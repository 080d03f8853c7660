/*
 * Immutable record tying an id, creator, target and entity name to a list of Field entries.
 */
package com.renlavel.gps.tracker.model

data class CustomFieldData(
    val id: String,
    val createdBy: String,
    val createdFor: String,
    val entity: String,
    val fields: List<Field>
)

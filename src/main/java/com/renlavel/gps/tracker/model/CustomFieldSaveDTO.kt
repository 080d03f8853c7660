/*
 * Mutable holder pairing an ouid with string-to-string dynamic fields; both start null.
 */
package com.renlavel.gps.tracker.model

data class CustomFieldSaveDTO(
    var ouid: String? = null,
    var dynamicFields: Map<String, String>? = null
)

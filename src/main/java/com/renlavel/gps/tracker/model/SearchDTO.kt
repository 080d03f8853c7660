/*
 * Holds search criteria as a date range string and a list of ids, both null until they are set.
 */
package com.renlavel.gps.tracker.model

data class SearchDTO(
    var dateRange: String? = null, var ouids: List<String>? = null
)

/*
 * Pairs an optional key with an optional list of Param entries, so it can also be built empty.
 */
package com.renlavel.gps.tracker.model

data class RefreshRequestDTO(
    val key: String? = null, val parms: List<Param>? = null
)

/*
 * Immutable holder of three optional values, each defaulting to null.
 */
package com.renlavel.gps.tracker.model

data class ChannelRequestDTO(
    val key: String? = null,
    val eid: String? = null,
    val type: Int? = null
)

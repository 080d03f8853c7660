/*
 * Wraps one nullable key string, which defaults to null when not supplied.
 */
package com.renlavel.gps.tracker.model

data class StreamaxTokenDTO(
    val key: String? = null,
)

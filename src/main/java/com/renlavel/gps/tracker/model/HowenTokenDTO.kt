/*
 * Holds a token and a pid, both optional and read-only.
 */
package com.renlavel.gps.tracker.model

data class HowenTokenDTO(
    val token: String? = null,
    val pid: String? = null
)

/*
 * Wraps a token reply: status code, message, count and a nested token payload.
 */
package com.renlavel.gps.tracker.model

data class StreamaxTokenResponseDTO(
    var status: Int? = null,
    var msg: String? = null,
    var count: Int? = null,
    var data: StreamaxTokenDTO? = null
)

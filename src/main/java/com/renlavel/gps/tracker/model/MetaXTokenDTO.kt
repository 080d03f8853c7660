/*
 * Holds an apiKey and apiSecret pair, each defaulting to null.
 */
package com.renlavel.gps.tracker.model

data class MetaXTokenDTO(
    var apiKey : String? = null,
    var apiSecret : String? = null
)

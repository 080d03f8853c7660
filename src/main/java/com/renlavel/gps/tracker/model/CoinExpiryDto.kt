/*
 * Wraps one optional, immutable list of ouids that defaults to null.
 */
package com.renlavel.gps.tracker.model

data class CoinExpiryDto(
    val ouids: List<String>? = null
)

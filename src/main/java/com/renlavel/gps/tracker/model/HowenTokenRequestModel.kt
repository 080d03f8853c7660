/*
 * Carries a username and password, both nullable and mutable.
 */
package com.renlavel.gps.tracker.model

data class HowenTokenRequestModel(
    var username: String? = null,
    var password: String? = null
)

/*
 * Pairs an ouid with a command string, both null until set.
 */
package com.renlavel.gps.tracker.model

data class MetaXTBCommandRequestModel(
    var ouid : String? = null,
    var command : String? = null
)

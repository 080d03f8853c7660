package com.renlavel.gps.tracker.model

/**
 * The body of the user role save call: the owner whose access is set, a name, and the roles
 * (authorities) granted.
 */
data class TransporterAccessDTO(
    var ownerId: String?,
    var name: String?,
    var roles: MutableList<String>
)

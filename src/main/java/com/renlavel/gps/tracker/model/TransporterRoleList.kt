/*
 * Mutable holder for a role's name, user text and authority strings.
 */
package com.renlavel.gps.tracker.model

import java.util.ArrayList

/**
 * Flags default to null, meaning unset rather than false; authorities defaults to an empty list.
 */
data class TransporterRoleList(
    var name: String? = null,
    var userText: String? = null,
    var authorities: ArrayList<String> = ArrayList(),
    var assignToTransporter: Boolean? = null,
    var assignToUser: Boolean? = null,
    var assignToTechnician: Boolean? = null,
    var assignToSupport: Boolean? = null,
    var assignByAdmin: Boolean? = null,
    var visibleToAll: Boolean? = null,
    var noAccess: Boolean? = null,
) {}

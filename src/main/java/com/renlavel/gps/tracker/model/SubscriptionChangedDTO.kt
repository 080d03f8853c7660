/*
 * Records one vehicle's subscription change, pairing previous and new due and extended dates with
 * who changed it.
 */
package com.renlavel.gps.tracker.model

/**
 * Every field is nullable with a null default, so a partial payload still builds.
 */
data class SubscriptionChangedDTO(
    var ouid: String? = null,
    var vehicleNo: String? = null,
    var previousSubscriptionDueDate: String? = null,
    var newSubscriptionDueDate: String? = null,
    var previousSubscriptionExtendedDate: String? = null,
    var newSubscriptionExtendedDate: String? = null,
    var changedBy: String? = null,
    var added: String? = null,
    var alias: String? = null
)

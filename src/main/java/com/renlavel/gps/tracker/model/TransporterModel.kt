/*
 * Holds one transporter account's profile, login credentials, subscription dates and tracking
 * limits in a mutable data class whose properties all have defaults, so it can be built empty and
 * filled in later.
 */
package com.renlavel.gps.tracker.model

/**
 * Without explicit values, inactiveTime starts at 24.0, expiryMessageDayCount at 10, noOfVehicles
 * at 0, every Boolean at false and every other property at null. The generated equals, hashCode,
 * copy and toString cover all these properties, password and confirm included.
 */
data class TransporterModel(
    var id: String? = null,
    var active: Boolean = false,
    var name: String? = null,
    var email: String? = null,
    var address: String? = null,
    var phoneNo: String? = null,
    var username: String? = null,
    var password: String? = null,
    var confirm: String? = null,
    var timeZone: String? = null,
    var language: String? = null,
    var ownerUsername: String? = null,
    var organisation: String? = null,
    var enabled: Boolean = false,
    var subscriptionDueDate: String? = null,
    var subscriptionStartDate: String? = null,
    var subscriptionExtendedDate: String? = null,
    var subscriptionOverwriteAllVehicles: Boolean = false,
    var inactiveVehicle: Boolean = false,
    var noOfVehicles: Int = 0,
    var inactiveTime: Double = 24.0,
    var expiryMessageDayCount: Int = 10,
    var poiRadius: Double? = null,
    var addressRadius: Double? = null,
    var dataRestriction: Int? = null
)

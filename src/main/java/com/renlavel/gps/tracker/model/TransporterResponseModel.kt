/*
 * Holds one transporter account record as plain mutable properties with no behaviour of its own,
 * so an instance can start empty and be filled in field by field.
 */
package com.renlavel.gps.tracker.model

/**
 * Every property except roles defaults to null, so a no-argument instance is valid and each read
 * needs a null check; roles starts as a fresh empty ArrayList per instance. As a data class,
 * equality and copy cover all properties, and copy shares the same roles list rather than cloning
 * it.
 */
data class TransporterResponseModel(
    var id: String? = null,
    var name: String? = null,
    var email: String? = null,
    var address: String? = null,
    var phoneNo: String? = null,
    var username: String? = null,
    var password: String? = null,
    var organisation: String? = null,
    var ownerUsername: String? = null,
    var timeZone: String? = null,
    var enabled: Boolean? = null,
    var confirm: String? = null,
    var roles: ArrayList<String> = ArrayList(),
    var imgUrl: String? = null,
    var domain: String? = null,
    var groupId: String? = null,
    var groupName: String? = null,
    var lockEnable: Boolean? = null,
    var changePassword: Boolean? = null,
    var noOfVehicles: Int? = null,
    var inactiveTime: Int? = null,
    var expiryMessageDayCount: Int? = null,
    var subscriptionDueDate: String? = null,
    var subscriptionStartDate: String? = null,
    var subscriptionExtendedDate: String? = null,
    var subscriptionOverwriteAllVehicles: Boolean? = null,
    var inactiveVehicle: Boolean? = null,
    var added: String? = null,
    var poiRadius: String? = null,
    var addressRadius: String? = null,
    var deletedDate: String? = null,
    var updateDate: String? = null,
    var coins: Int? = null,
    var billingDetail: String? = null,
    var schoolUser: Boolean? = null,
    var loginWithOTP: Boolean? = null,
    var accountSuspended: Boolean? = null,
    var language: String? = null,
)

/*
 * Gson target for one report record, where each SerializedName key equals its property name, so
 * renaming a property leaves the JSON key unchanged.
 */
package com.renlavel.gps.tracker.model

import com.google.gson.annotations.SerializedName

/**
 * Only id, ouid and tripId are declared non-nullable; every other field is nullable and may be
 * absent.
 */
data class ELockReportResponseModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("ouid")
    val ouid: String,
    @SerializedName("status")
    val status: String?,
    @SerializedName("via")
    val via: String?,
    @SerializedName("extra")
    val extra: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lng")
    val lng: Double?,
    @SerializedName("added")
    val added: String?,
    @SerializedName("unAuthorized")
    val unAuthorized: Boolean?,
    @SerializedName("tripId")
    val tripId: String,
    @SerializedName("tripName")
    val tripName: String?
)

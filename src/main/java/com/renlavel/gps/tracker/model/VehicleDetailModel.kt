/*
 * Carries a vehicle's descriptive details as mutable, optional values.
 */
package com.renlavel.gps.tracker.model

/**
 * Every property has a default, so a no-argument instance is possible, with capacity 0 and the
 * rest null.
 */
data class VehicleDetailModel  (
    var transUsername: String? = null,
    var ouid: String? = null,
    var id: String? = null,
    var ownerName: String? = null,
    var ownedBy: String? = null,
    var vehicleBrand: String? = null,
    var vehicleModel: String? = null,
    var vehicleBody: String? = null,
    var capacity: Int = 0,
    var manufactureDate: String? = null,
    var purchaseDate: String? = null,
    var clientUsername: String? = null,
    )

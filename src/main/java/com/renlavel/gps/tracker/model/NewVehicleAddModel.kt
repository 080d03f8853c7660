package com.renlavel.gps.tracker.model

/**
 * The body that adds a vehicle with its device, client, subscription and settings; the saved
 * vehicle comes back with its ouid.
 */
data class NewVehicleAddModel(
    var ouid: String? = null,
    var vehicleType: String? = null,
    var mileage: Double? = null,
    var idleHours: Int? = null,
    var overrun: Int? = null,
    var clientName: String? = null,
    var vehicleNo: String? = null,
    var subscriptionStartDate: String? = null,
    var subscriptionExpiryDate: String? = null,
    var country: String? = null,
    var odometerReading: Long? = null,
    var vehicleModel: String? = null,
    var deviceName: String? = null,
    var coinAttach: String? = null,
    var dob: String? = null,
    var manufacturer: String? = null,
    var deviceModel: String? = null,
    var ignition: Boolean? = null,
    var engine: Boolean? = null,
    var digitalInput: Boolean? = null,
    var smsType: Boolean? = null
)

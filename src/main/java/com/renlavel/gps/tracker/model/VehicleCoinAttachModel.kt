/*
 * Holds one coin action on a vehicle as mutable values, all supplied at construction.
 */
package com.renlavel.gps.tracker.model

/**
 * Only remark may be null; equality compares every property.
 */
data class VehicleCoinAttachModel(
    var ouid:String,
    var actionPerformed:String,
    var clientUsername:String,
    var coinNo:String,
    var actionPerformedOn:String,
    var vehicleNo:String,
    var expiringOn:String,
    var addedOn:String,
    var vehicleNewState:Boolean,
    var coinMode:Int,
    var remark:String?,
    var triggeredBy:String
)

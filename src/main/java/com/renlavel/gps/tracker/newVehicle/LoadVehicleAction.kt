/*
 * Returns getVehicleCustomFields for vehicleId as Any; loadVehicle and fetchCustomFields put it
 * into vehicleState.
 */
package com.renlavel.gps.tracker.newVehicle

class LoadVehicleAction(
    private val model: AddVehicleViewModel,
    private val vehicleId: String
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return model.getApiHandler().getVehicleCustomFields(vehicleId)
    }
}

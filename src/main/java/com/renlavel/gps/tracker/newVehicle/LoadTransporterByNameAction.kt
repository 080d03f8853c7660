/*
 * Returns getVehicleInfo for transporterName as Any; loadTransporterByName,
 * fetchTransporterVehicles and fetchVehicles all use it.
 */
package com.renlavel.gps.tracker.newVehicle

class LoadTransporterByNameAction(
    private val model: AddVehicleViewModel,
    private val transporterName: String
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return model.getApiHandler().getVehicleInfo(transporterName)
    }
}

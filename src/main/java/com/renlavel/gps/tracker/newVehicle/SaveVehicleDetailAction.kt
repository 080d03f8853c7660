package com.renlavel.gps.tracker.newVehicle

import com.renlavel.gps.tracker.model.VehicleDetailModel

/**
 * Calls saveVehicleDetail; invoking twice sends the same detail twice.
 */
class SaveVehicleDetailAction(
    private val model: AddVehicleViewModel,
    private val vehicleDetail: VehicleDetailModel
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return model.getApiHandler().saveVehicleDetail(vehicleDetail)
    }
}

package com.renlavel.gps.tracker.newVehicle

import com.renlavel.gps.tracker.model.NewVehicleAddModel

/**
 * Every invoke calls saveNewVehicle, so invoking twice sends the vehicle twice.
 */
class AddNewVehicleAction(
    private val model: AddVehicleViewModel,
    private val newVehicle: NewVehicleAddModel
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return model.getApiHandler().saveNewVehicle(newVehicle)
    }
}

/*
 * Sends dto to the handler's saveTransporterAccess and returns the response as Any; the view model
 * publishes it to transporterAccessState.
 */
package com.renlavel.gps.tracker.newVehicle

import com.renlavel.gps.tracker.model.TransporterAccessDTO

class SaveTransporterAccessAction(
    private val model: AddVehicleViewModel,
    private val dto: TransporterAccessDTO
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return model.getApiHandler().saveTransporterAccess(dto)
    }
}

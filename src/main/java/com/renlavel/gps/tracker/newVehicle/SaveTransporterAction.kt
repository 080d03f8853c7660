/*
 * Forwards a possibly null transporter to the handler's saveTransporter unchanged and returns the
 * response as Any, for transporterState.
 */
package com.renlavel.gps.tracker.newVehicle

import com.renlavel.gps.tracker.model.TransporterModel

class SaveTransporterAction(
    private val model: AddVehicleViewModel,
    private val transporter: TransporterModel?
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return model.getApiHandler().saveTransporter(transporter)
    }
}

/*
 * Returns the handler's getClientDevices result for client as Any; loadClientTransporters passes
 * it to requestData.
 */
package com.renlavel.gps.tracker.newVehicle

class LoadClientTransportersAction(
    private val model: AddVehicleViewModel,
    private val client: String
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return model.getApiHandler().getClientDevices(client)
    }
}

/*
 * Returns the handler's getAvailableCoins result for client as Any; loadClientData sends it into
 * clientState.
 */
package com.renlavel.gps.tracker.newVehicle

class LoadClientVehiclesAction(
    private val model: AddVehicleViewModel,
    private val client: String
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return model.getApiHandler().getAvailableCoins(client)
    }
}

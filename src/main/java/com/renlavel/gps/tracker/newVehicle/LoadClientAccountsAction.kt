/*
 * Returns the handler's getClientTransporters result for client as Any; loadClientAccounts runs it
 * through requestData.
 */
package com.renlavel.gps.tracker.newVehicle

class LoadClientAccountsAction(
    private val model: AddVehicleViewModel,
    private val client: String
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return model.getApiHandler().getClientTransporters(client)
    }
}

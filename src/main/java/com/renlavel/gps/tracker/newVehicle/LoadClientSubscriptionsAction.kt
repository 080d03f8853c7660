/*
 * Returns the handler's getTransporterLockList result for client as Any, for
 * loadClientSubscriptions's requestData call.
 */
package com.renlavel.gps.tracker.newVehicle

class LoadClientSubscriptionsAction(
    private val model: AddVehicleViewModel,
    private val client: String
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return model.getApiHandler().getTransporterLockList(client)
    }
}

/*
 * Returns the handler's getRoleList result as Any, run by loadPaymentOptions.
 */
package com.renlavel.gps.tracker.newVehicle

class LoadPaymentOptionsAction(private val model: AddVehicleViewModel) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return model.getApiHandler().getRoleList()
    }
}

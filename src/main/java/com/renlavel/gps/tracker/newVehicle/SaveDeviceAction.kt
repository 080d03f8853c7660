/*
 * Passes device to the handler's saveDevice and returns the response as Any, which the view model
 * publishes to deviceState.
 */
package com.renlavel.gps.tracker.newVehicle

import com.renlavel.gps.tracker.model.Device

class SaveDeviceAction(
    private val model: AddVehicleViewModel,
    private val device: Device
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return model.getApiHandler().saveDevice(device)
    }
}

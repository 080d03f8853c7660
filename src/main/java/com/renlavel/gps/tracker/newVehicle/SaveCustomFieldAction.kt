/*
 * Sends dto through the handler's saveDynamicFields and returns its response as Any; each invoke
 * sends it again, feeding customFieldState.
 */
package com.renlavel.gps.tracker.newVehicle

import com.renlavel.gps.tracker.model.CustomFieldSaveDTO

class SaveCustomFieldAction(
    private val model: AddVehicleViewModel,
    private val dto: CustomFieldSaveDTO
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return model.getApiHandler().saveDynamicFields(dto)
    }
}

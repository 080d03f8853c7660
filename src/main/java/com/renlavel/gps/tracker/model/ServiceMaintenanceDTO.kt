/*
 * Holds an optional list of alert models plus a second field typed Any?, whose content has no
 * fixed type.
 */
package com.renlavel.gps.tracker.model

data class ServiceMaintenanceDTO(
    val serviceAndMaintenanceAlertsModelResponseList: List<VehicleServiceAndMaintenanceAlertsModel>?,
    val serviceAndMaintenanceAlertsModelResponse: Any?
)

/*
 * Bundles seven optional analytics results in one mutable holder; each starts null and is set on
 * its own, and several fields share a type.
 */
package com.renlavel.gps.tracker.model

data class AnalyticsDashboardDTO(


    var distanceDTO: DistanceDTO? = null,
    var durationDTO: DurationDTO? = null,
    var dmsAndAdasEventDTO: VehicleEventDTO? = null,
    var drivingBehaviourDTO: VehicleEventDTO? = null,
    var fuelConsumeDTO: FuelAnalyticsDTO? = null,
    var fuelFillDTO: FuelAnalyticsDTO? = null,
    var fuelTheftDTO: FuelAnalyticsDTO? = null

)

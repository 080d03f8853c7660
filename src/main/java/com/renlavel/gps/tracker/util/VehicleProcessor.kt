package com.renlavel.gps.tracker.util

import com.renlavel.gps.tracker.model.VehicleData

/**
 * Prepares the vehicles of the home list's projection before they are shown and cached: drops
 * empty entries and, for a client who picked transporters in the filter screen, keeps only the
 * vehicles of those transporters (vehicles that name no transporter stay). The list returned is a
 * new ArrayList, which the list screens change in place.
 */
object VehicleProcessor {

    @JvmStatic
    fun process(vehicles: List<VehicleData?>?): List<VehicleData>? {
        if (vehicles == null) return null
        val selectedTransporters =
            if (PrefUtils.getRole() == "CLIENT" && !PrefUtils.isAllTransporterSelected()) PrefUtils.getSelectedTransporterKeys() else null
        val result = ArrayList<VehicleData>()
        for (vehicle in vehicles) {
            if (vehicle == null) continue
            val transporter = vehicle.transporterUsername
            if (selectedTransporters != null && transporter != null && !selectedTransporters.contains(transporter)) continue
            result.add(vehicle)
        }
        return result
    }
}

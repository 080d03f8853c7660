package com.renlavel.gps.tracker.simtrack

import android.content.Context
import com.renlavel.gps.tracker.model.VehicleData
import kotlinx.coroutines.runBlocking
import modules.ProvideDaoFactory
import modules.ProvideDatabaseFactory

/**
 * The vehicles the home list keeps in the local database (vehicle_table), read at once; the
 * tracking schedule lists the SIM (MOBILE) ones among them.
 */
fun storedVehicles(context: Context): List<VehicleData> {
    val database = ProvideDatabaseFactory.provideDatabase(context)
    try {
        return runBlocking { ProvideDaoFactory.provideDao(database).getAllVehicles() }
    } finally {
        database.close()
    }
}

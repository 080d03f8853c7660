/*
 * Declares the Room database for this app, exposing one vehicle data-access object.
 */
package com.renlavel.gps.tracker.roomDB;

import androidx.room.RoomDatabase;

import vehicle2.VehicleDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract VehicleDao vehicleDao();
}

package com.renlavel.gps.tracker.roomDB;

import q3.r_2;

import vehicle2.VehicleDao;

/**
 * Implemented by AppDatabase_Impl, which creates one shared VehicleDao lazily.
 */
public abstract class AppDatabase extends r_2 {
    public abstract VehicleDao vehicleDao();
}

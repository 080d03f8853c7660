package com.renlavel.gps.tracker.map

/** The fleet map's vehicle info window: the live marker window with the vehicle's status. */
typealias VehicleInfoWindowAdapter = LiveMarkerInfoWindow

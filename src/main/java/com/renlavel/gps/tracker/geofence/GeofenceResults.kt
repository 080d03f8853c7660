/*
 * The result types GeofenceViewModel names for its four streams: each is the ApiResponseModel the
 * repository call behind that stream returns.
 */
package com.renlavel.gps.tracker.geofence

import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.GeoDetailData

/** loadGeofences: the geofence list (getGeofenceList). */
typealias Status = ApiResponseModel<List<GeoDetailData>>

/** loadGeofenceItems: the assignee names by id (getGroupList). */
typealias StatusOverviewResponse = ApiResponseModel<Map<String, String>>

/** saveGeofence: the saved geofence (saveGeofence). */
typealias GeoDetailResponse = ApiResponseModel<GeoDetailData>

/** deleteGeofence: the updated geofence (editGeofence). */
typealias BaseResponse = ApiResponseModel<GeoDetailData>

/** The editor reads the view model's streams as properties. */
val GeofenceViewModel.saveState get() = getSaveState()
val GeofenceViewModel.deleteState get() = getDeleteState()
val GeofenceViewModel.geofenceItems get() = getGeofenceItems()

/*
 * Holds the geofence screen's four network results as LiveData and starts each request on a
 * background coroutine tied to this ViewModel's lifetime. Every load, save or delete first posts a
 * loading state to its own LiveData, then passes that same LiveData to the inherited requestData
 * with the API call to run. The four streams are independent, so a save never touches the list
 * states.
 */
package com.renlavel.gps.tracker.geofence

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.GeoDetailData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GeofenceViewModel : ApiViewModel() {

    private val geofences = MutableLiveData<ViewModelsResponse<Status>>()
    private val geofenceItems = MutableLiveData<ViewModelsResponse<StatusOverviewResponse>>()
    private val saveState = MutableLiveData<ViewModelsResponse<GeoDetailResponse>>()
    private val deleteState = MutableLiveData<ViewModelsResponse<BaseResponse>>()

    fun getGeofences(): MutableLiveData<ViewModelsResponse<Status>> = geofences
    fun getGeofenceItems(): MutableLiveData<ViewModelsResponse<StatusOverviewResponse>> = geofenceItems
    fun getSaveState(): MutableLiveData<ViewModelsResponse<GeoDetailResponse>> = saveState
    fun getDeleteState(): MutableLiveData<ViewModelsResponse<BaseResponse>> = deleteState

    private fun api() = apiHandler

    /**
     * postValue is used rather than setValue because the coroutine runs on Dispatchers.IO, and
     * LiveData accepts setValue only on the main thread. If the result is posted before the main
     * thread runs, observers may see only the result and not the loading state.
     */
    fun loadGeofences() {
        viewModelScope.launch(Dispatchers.IO) {
            geofences.postValue(ViewModelsResponse.loading())
            requestData(geofences) { api().getGeofenceList() }
        }
    }

    fun loadGeofenceItems() {
        viewModelScope.launch(Dispatchers.IO) {
            geofenceItems.postValue(ViewModelsResponse.loading())
            requestData(geofenceItems) { api().getGroupList() }
        }
    }

    fun saveGeofence(geoDetail: GeoDetailData) {
        viewModelScope.launch(Dispatchers.IO) {
            saveState.postValue(ViewModelsResponse.loading())
            requestData(saveState) { api().saveGeofence(geoDetail) }
        }
    }

    /**
     * A delete is sent through editGeofence rather than a separate delete call, and its outcome
     * is reported on deleteState.
     */
    fun deleteGeofence(geoDetail: GeoDetailData) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteState.postValue(ViewModelsResponse.loading())
            requestData(deleteState) { api().editGeofence(geoDetail) }
        }
    }
}

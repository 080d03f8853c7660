/*
 * Holds two LiveData states, one for SIM detail calls and one for SIM track calls. Each method
 * starts an IO coroutine tied to the view model's lifetime, posts a loading state, then hands its
 * own state and an apiHandler call to requestData.
 */
package com.renlavel.gps.tracker.simtrack

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.SimDetail
import com.renlavel.gps.tracker.model.SimTrackData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SimTrackViewModel : ApiViewModel() {
    val simDetailState = MutableLiveData<ViewModelsResponse<SimDetail>>()
    val simTrackState = MutableLiveData<ViewModelsResponse<SimTrackData>>()

    fun addSimVehicle(detail: SimDetail) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed here because setValue throws when called off the main thread.
            simDetailState.postValue(ViewModelsResponse.loading())
            requestData(simDetailState) {
                apiHandler.addSimVehicle(detail)
            }
        }
    }

    fun updateSimTrack(data: SimTrackData) {
        viewModelScope.launch(Dispatchers.IO) {
            simTrackState.postValue(ViewModelsResponse.loading())
            requestData(simTrackState) {
                apiHandler.addSimTrackingSchedule(data)
            }
        }
    }
}

/*
 * Loads route data for the screens: each load method starts a coroutine on the IO dispatcher,
 * posts a loading state to its own LiveData, then passes that LiveData and an apiHandler call to
 * requestData from ApiViewModel.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.route

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.HistoryLocationRequestData
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RouteViewModel : ApiViewModel() {

    /**
     * Each stream belongs to one load method, so address, history and report requests never share
     * state.
     */
    val reportLiveData = MutableLiveData<ViewModelsResponse<Any?>>()
    val addressLiveData = MutableLiveData<ViewModelsResponse<Any?>>()
    val historyLiveData = MutableLiveData<ViewModelsResponse<Any?>>()

    fun loadAddress(refk: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed here because this runs off the main thread, where setValue would
            // throw.
            addressLiveData.postValue(ViewModelsResponse.loading())
            // A null refk is passed through unchanged.
            requestData(addressLiveData) { apiHandler.getAddressByRefk(refk) }
        }
    }

    fun loadHistory(requestData: HistoryLocationRequestData) {
        viewModelScope.launch(Dispatchers.IO) {
            historyLiveData.postValue(ViewModelsResponse.loading())
            requestData(historyLiveData) { apiHandler.getHistoricalLocation(requestData) }
        }
    }

    /** The route screens' name for loadReport. */
    fun fetchReport(routeFilterObject: ReportRequestData) = loadReport(routeFilterObject)

    /**
     * Repeated calls are not cancelled, so overlapping requests may post results in any order.
     */
    fun loadReport(routeFilterObject: ReportRequestData) {
        viewModelScope.launch(Dispatchers.IO) {
            reportLiveData.postValue(ViewModelsResponse.loading())
            requestData(reportLiveData) { apiHandler.getVehicleRouteHistory(routeFilterObject) }
        }
    }
}

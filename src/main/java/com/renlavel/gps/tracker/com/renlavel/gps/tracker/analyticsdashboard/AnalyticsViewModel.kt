/*
 * Runs two independent server requests, a vehicle search and a detail lookup by id, each launched
 * on the IO dispatcher within the ViewModel's scope. Each request reports its progress through its
 * own LiveData, which observers watch.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.analyticsdashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.SearchDTO
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnalyticsViewModel : ApiViewModel() {

    private var _searchResults = MutableLiveData<ViewModelsResponse<Any>>()
    val searchResults: MutableLiveData<ViewModelsResponse<Any>> get() = _searchResults

    private var _detailResults = MutableLiveData<ViewModelsResponse<Any>>()
    val detailResults: MutableLiveData<ViewModelsResponse<Any>> get() = _detailResults

    /** The dashboard data, as loadDashboardData loads it. */
    fun responses() = searchResults

    /** The vehicles of a user, as fetchVehicleList loads them. */
    fun getVehicleListResponse() = detailResults

    /** Loads the vehicles of the named user for the filter. */
    fun fetchVehicleList(userName: String?) = loadVehicleInfo(userName)

    fun loadDashboardData(searchDTO: SearchDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is required here because the coroutine runs off the main thread. Loading
            // is posted before the request starts. LiveData may deliver only the latest of several
            // posts made before the main thread runs.
            _searchResults.postValue(ViewModelsResponse.loading())
            requestData(_searchResults) {
                apiHandler.getAnalyticsDashboardData(searchDTO)
            }
        }
    }

    fun loadVehicleInfo(id: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            _detailResults.postValue(ViewModelsResponse.loading())
            requestData(_detailResults) {
                apiHandler.getVehicleInfo(id)
            }
        }
    }
}

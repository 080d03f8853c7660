/*
 * fetchReport launches an IO coroutine in the view model's scope, posts loading to reportState,
 * then hands that state and an apiHandler.getSimTrackingReport call to requestData.
 */
package com.renlavel.gps.tracker.simtrackingreport

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SimTackingReportViewModel : ApiViewModel() {

    /**
     * The payload is typed as Any, so observers must cast it.
     */
    val reportState = MutableLiveData<ViewModelsResponse<Any>>()

    fun fetchReport() {
        viewModelScope.launch(Dispatchers.IO) {
            reportState.postValue(ViewModelsResponse.loading())
            requestData(reportState) {
                apiHandler.getSimTrackingReport()
            }
        }
    }
}

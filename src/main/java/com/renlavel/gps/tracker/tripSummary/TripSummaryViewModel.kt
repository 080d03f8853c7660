/*
 * Loads a fuel detail summary for a report request and publishes its states through summaryData: a
 * loading state first, then the API call is handed to requestData along with the same LiveData.
 */
package com.renlavel.gps.tracker.tripSummary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TripSummaryViewModel : ApiViewModel() {

    val summaryData = MutableLiveData<ViewModelsResponse<Any>>()

    fun fetchReport(x: ReportRequestData) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed here because this coroutine runs on the IO dispatcher, not the
            // main thread.
            summaryData.postValue(ViewModelsResponse.loading())
            requestData(summaryData) { apiHandler.getFuelDetailSummary(x) }
        }
    }
}

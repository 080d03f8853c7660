/*
 * Runs the travel summary request on the IO dispatcher within viewModelScope. It publishes LOADING
 * and then the outcome through resultData, which the activity observes.
 */
package com.renlavel.gps.tracker.TravelSummary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TravelSummaryViewModel : ApiViewModel() {

    val resultData = MutableLiveData<ViewModelsResponse<com.renlavel.gps.tracker.model.ApiResponseModel<Any>>>()

    fun loadTravelSummary(requestData: ReportRequestData) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread, and the value is
            // delivered to observers on the main thread.
            resultData.postValue(ViewModelsResponse.loading())
            requestData(resultData) {
                apiHandler.getStoppageSummaryReport(requestData)
            }
        }
    }
}

/*
 * Loads a day-wise km report and a distance report for the same request data, each into its own
 * LiveData, which first gets a loading value from a background coroutine and is then passed to
 * requestData with the matching apiHandler call.
 */
package com.renlavel.gps.tracker.lannoLix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LannoLixViewModel : ApiViewModel() {
    val monthlySummary = MutableLiveData<ViewModelsResponse<com.renlavel.gps.tracker.model.ApiResponseModel<Any>>>()
    /**
     * Returns the monthlySummary object itself, so its observers get distance report results,
     * never the day-wise ones.
     */
    fun resultsLiveData() = monthlySummary
    val dailySummary = MutableLiveData<ViewModelsResponse<Any>>()

    fun loadDailySummary(reportRequestData: ReportRequestData) {
        viewModelScope.launch(Dispatchers.Default) {
            // Runs off the main thread, so the value has to be posted
            dailySummary.postValue(ViewModelsResponse.loading())
            requestData(dailySummary) {
                apiHandler.getDaywiseKmReport(reportRequestData)
            }
        }
    }

    fun loadMonthlySummary(reportRequestData: ReportRequestData) {
        viewModelScope.launch(Dispatchers.Default) {
            monthlySummary.postValue(ViewModelsResponse.loading())
            // The loading value is posted before requestData runs, so it is set ahead of any
            // result from this call.
            requestData(monthlySummary) {
                apiHandler.getDistanceReport(reportRequestData)
            }
        }
    }
}

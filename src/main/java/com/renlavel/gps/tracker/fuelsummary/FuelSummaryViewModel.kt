/*
 * Loads the fuel summary on an IO coroutine and reports its states through the single LiveData the
 * activity observes. postValue is used because the coroutine runs off the main thread. LOADING is
 * posted first, and then requestData, from ApiViewModel, is given the result LiveData and the
 * getFuelDetailSummary call.
 */
package com.renlavel.gps.tracker.fuelsummary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FuelSummaryViewModel : ApiViewModel() {
    val result: MutableLiveData<ViewModelsResponse<Any>> = MutableLiveData<ViewModelsResponse<Any>>()

    fun loadReport(requestData: ReportRequestData) {
        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(ViewModelsResponse.loading())
            this@FuelSummaryViewModel.requestData(result) {
                this@FuelSummaryViewModel.apiHandler
                    .getFuelDetailSummary(requestData)
            }
        }
    }
}

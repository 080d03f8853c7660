/*
 * Runs an enquiry request off the main thread and reports its progress through a single response
 * holder, which requestData receives together with the call to apiHandler.saveEnquiry.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.enquiry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.EnquiryData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EnquiryViewModel : ApiViewModel() {
    private val mutableLiveData: MutableLiveData<ViewModelsResponse<Any>> =
        MutableLiveData<ViewModelsResponse<Any>>()

    val enquiryResponse: MutableLiveData<ViewModelsResponse<Any>>
        get() = mutableLiveData

    fun sendEnquiry(eData: EnquiryData) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used rather than setValue because this runs on an IO dispatcher thread;
            // a loading state is posted before the request starts.
            mutableLiveData.postValue(ViewModelsResponse.loading())
            requestData(mutableLiveData) { apiHandler.saveEnquiry(eData) }
        }
    }
}

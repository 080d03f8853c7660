/*
 * Runs report API calls on Dispatchers.IO inside viewModelScope, so they are cancelled when the
 * ViewModel is cleared. Each method first posts a loading state to its own LiveData. It then
 * passes that LiveData and the API call as a lambda to requestData from ApiViewModel. postValue is
 * used because these calls run off the main thread. Of these, the expired-subscription screen
 * observes transporterLiveData and stateLiveData.
 */
package com.renlavel.gps.tracker.subscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.SubscriptionChangedDTO
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionViewModel : ApiViewModel() {
    val reportLiveData = MutableLiveData<ViewModelsResponse<ApiResponseModel<Map<String, String>>>>()
    val subscriptionLiveData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<SubscriptionChangedDTO>>>>()
    val transporterLiveData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<SubscriptionExpiredReportData>>>>()
    val stateLiveData = MutableLiveData<Boolean>()

    // The names the report screens call: the changed report (fetchReport/changedReportResponse) and
    // the due-date report (loadReport with the vehicle list).
    fun fetchReport(clientId: String?, selectedTransporter: String) = loadReport(clientId, selectedTransporter)
    fun changedReportResponse() = subscriptionLiveData
    fun loadReport(deviceList: List<String>?) = loadReportsForList(deviceList)

    fun loadReport(clientId: String?, selectedTransporter: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is posted before the request, so observers show progress before any result
            // or error arrives.
            subscriptionLiveData.postValue(ViewModelsResponse.loading())
            requestData(subscriptionLiveData) {
                apiHandler.getSubscriptionChanges(clientId, selectedTransporter)
            }
        }
    }

    fun loadReportsForList(deviceList: List<String>?) {
        viewModelScope.launch(Dispatchers.IO) {
            reportLiveData.postValue(ViewModelsResponse.loading())
            requestData(reportLiveData) {
                apiHandler.getSubscriptionDueDates(deviceList)
            }
        }
    }

    /**
     * The screen above observes this load, and its client and transporter come straight from the
     * picker dialog.
     */
    fun loadTransporterReport(client: String?, selectedTransporter: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            transporterLiveData.postValue(ViewModelsResponse.loading())
            requestData(transporterLiveData) {
                apiHandler.getExpiredSubscriptions(client, selectedTransporter)
            }
        }
    }
}

/*
 * Drives four separate loads, each pairing one LiveData with one apiHandler call. Every load
 * switches to the IO dispatcher, posts a loading state, then hands its LiveData and call to
 * requestData from ApiViewModel. The loads share no state, so they can run in any order or at the
 * same time. Calling one again simply reposts loading into the same LiveData.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.announcement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.AnnouncementData
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnnouncementViewModel : ApiViewModel() {

    private var _popupResults = MutableLiveData<ViewModelsResponse<ApiResponseModel<AnnouncementData>>>()
    val popupResults: MutableLiveData<ViewModelsResponse<ApiResponseModel<AnnouncementData>>> get() = _popupResults

    private var _authorityResults = MutableLiveData<ViewModelsResponse<ApiResponseModel<Set<String>>>>()
    val authorityResults: MutableLiveData<ViewModelsResponse<ApiResponseModel<Set<String>>>> get() = _authorityResults

    private var _subscriptionResults = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()
    val subscriptionResults: MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>> get() = _subscriptionResults

    private var _deleteResults = MutableLiveData<ViewModelsResponse<Any>>()
    val deleteResults: MutableLiveData<ViewModelsResponse<Any>> get() = _deleteResults

    fun checkSubscription() {
        viewModelScope.launch(Dispatchers.IO) {
            _subscriptionResults.postValue(ViewModelsResponse.loading())
            // requestData receives the target LiveData, so the outcome of the call lands in the
            // same stream that just showed loading.
            requestData(_subscriptionResults) {
                apiHandler.checkSubscription()
            }
        }
    }

    fun deleteAnnouncement(id: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            _deleteResults.postValue(ViewModelsResponse.loading())
            // The id is passed through unchanged, including null, and this ViewModel does not
            // check it before the request.
            requestData(_deleteResults) {
                apiHandler.deleteAnnouncement(id)
            }
        }
    }

    fun loadAnnouncementPopup() {
        viewModelScope.launch(Dispatchers.IO) {
            _popupResults.postValue(ViewModelsResponse.loading())
            requestData(_popupResults) {
                apiHandler.getAnnouncementPopup()
            }
        }
    }

    fun loadUserAuthorities() {
        viewModelScope.launch(Dispatchers.IO) {
            _authorityResults.postValue(ViewModelsResponse.loading())
            requestData(_authorityResults) {
                apiHandler.getUserAuthorities()
            }
        }
    }
}

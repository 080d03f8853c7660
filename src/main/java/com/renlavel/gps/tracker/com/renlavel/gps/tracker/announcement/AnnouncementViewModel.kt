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

    private var _countResults = MutableLiveData<ViewModelsResponse<ApiResponseModel<AnnouncementData>>>()
    val countResults: MutableLiveData<ViewModelsResponse<ApiResponseModel<AnnouncementData>>> get() = _countResults

    private var _pendingResults = MutableLiveData<ViewModelsResponse<ApiResponseModel<Set<String>>>>()
    val pendingResults: MutableLiveData<ViewModelsResponse<ApiResponseModel<Set<String>>>> get() = _pendingResults

    private var _listResults = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()
    val listResults: MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>> get() = _listResults

    private var _detailResults = MutableLiveData<ViewModelsResponse<Any>>()
    val detailResults: MutableLiveData<ViewModelsResponse<Any>> get() = _detailResults

    fun checkSubscription() {
        viewModelScope.launch(Dispatchers.IO) {
            _listResults.postValue(ViewModelsResponse.loading())
            // requestData receives the target LiveData, so the outcome of the call lands in the
            // same stream that just showed loading.
            requestData(_listResults) {
                apiHandler.checkSubscription()
            }
        }
    }

    fun deleteAnnouncement(id: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            _detailResults.postValue(ViewModelsResponse.loading())
            // The id is passed through unchanged, including null, and this ViewModel does not
            // check it before the request.
            requestData(_detailResults) {
                apiHandler.deleteAnnouncement(id)
            }
        }
    }

    fun loadAnnouncementPopup() {
        viewModelScope.launch(Dispatchers.IO) {
            _countResults.postValue(ViewModelsResponse.loading())
            requestData(_countResults) {
                apiHandler.getAnnouncementPopup()
            }
        }
    }

    fun loadUserAuthorities() {
        viewModelScope.launch(Dispatchers.IO) {
            _pendingResults.postValue(ViewModelsResponse.loading())
            requestData(_pendingResults) {
                apiHandler.getUserAuthorities()
            }
        }
    }
}

/*
 * Fetches notifications for one device on a background coroutine and publishes a loading state,
 * then hands the responses LiveData and the getNotifications call to requestData.
 */
package com.renlavel.gps.tracker.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationViewModel : ApiViewModel() {
    val responses = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()

    fun loadNotifications(deviceId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on an IO thread, where setValue would fail.
            responses.postValue(ViewModelsResponse.loading())
            requestData(
                responses
            ) {
                apiHandler.getNotifications(deviceId)
            }
        }
    }
}

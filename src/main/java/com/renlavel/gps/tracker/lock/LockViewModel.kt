package com.renlavel.gps.tracker.lock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.LockData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Unlock and lock results use separate LiveData, so observers of one never see the other's loading
 * or result.
 */
class LockViewModel : ApiViewModel() {

    val unlockStatus = MutableLiveData<ViewModelsResponse<Any>>()
    val lockStatus = MutableLiveData<ViewModelsResponse<Any>>()

    /** The lock screen observes the lock/unlock command result. */
    fun getLockResponse() = unlockStatus

    /** The history screen fetches a vehicle's lock records. */
    fun fetchLockHistory(vehicleId: String?) = fetchLockReportDetail(vehicleId ?: "")


    fun sendLockData(lockData: LockData) {
        viewModelScope.launch(Dispatchers.Default) {
            // Runs off the main thread, so the value has to be posted
            unlockStatus.postValue(ViewModelsResponse.loading())
            requestData(unlockStatus) {
                apiHandler.lockVehicle(lockData)
            }
        }
    }

    fun fetchLockReportDetail(deviceDataId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // Each call launches a new coroutine in viewModelScope, which is cancelled when the
            // ViewModel is cleared.
            lockStatus.postValue(ViewModelsResponse.loading())
            requestData(lockStatus) {
                apiHandler.getLockReportDetail(deviceDataId)
            }
        }
    }

}

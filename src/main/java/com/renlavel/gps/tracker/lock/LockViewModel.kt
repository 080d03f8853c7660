package com.renlavel.gps.tracker.lock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.LockData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The lock command and the lock history use separate LiveData, so observers of one never see the
 * other's loading or result.
 */
class LockViewModel : ApiViewModel() {

    val lockCommandStatus = MutableLiveData<ViewModelsResponse<Any>>()
    val lockHistoryStatus = MutableLiveData<ViewModelsResponse<Any>>()

    /** The lock screen observes the lock/unlock command result. */
    fun getLockResponse() = lockCommandStatus

    /** The history screen fetches a vehicle's lock records. */
    fun fetchLockHistory(vehicleId: String?) = fetchLockReportDetail(vehicleId ?: "")


    fun sendLockData(lockData: LockData) {
        viewModelScope.launch(Dispatchers.Default) {
            // Runs off the main thread, so the value has to be posted
            lockCommandStatus.postValue(ViewModelsResponse.loading())
            requestData(lockCommandStatus) {
                apiHandler.lockVehicle(lockData)
            }
        }
    }

    fun fetchLockReportDetail(ouids: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // Each call launches a new coroutine in viewModelScope, which is cancelled when the
            // ViewModel is cleared.
            lockHistoryStatus.postValue(ViewModelsResponse.loading())
            requestData(lockHistoryStatus) {
                apiHandler.getLockReportDetail(ouids)
            }
        }
    }

}

/*
 * Runs six driver-related server calls and gives each its own LiveData holder for the UI to
 * observe. Every public method launches a coroutine in viewModelScope on the IO dispatcher. It
 * first posts a loading state to its holder, then passes a lambda that calls the API handler to
 * requestData on that same holder. Observers watch the matching property ending in 1. Calls of
 * different kinds never overwrite each other's state, but repeated calls of the same kind share
 * one holder.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.DriverAssignData
import com.renlavel.gps.tracker.model.DriverData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DriverViewModel : ApiViewModel() {

    /**
     * Each private holder and its getter below return the same object, so observers of the getter
     * see every value posted to the holder.
     */
    val driversResult = MutableLiveData<ViewModelsResponse<List<DriverData>>>()
    val driversResult1: MutableLiveData<ViewModelsResponse<List<DriverData>>> get() = driversResult

    val assignResult = MutableLiveData<ViewModelsResponse<Any>>()
    val assignResult1: MutableLiveData<ViewModelsResponse<Any>> get() = assignResult
    private val driverResult = MutableLiveData<ViewModelsResponse<DriverData>>()
    val driverResult1: MutableLiveData<ViewModelsResponse<DriverData>> get() = driverResult
    fun drivers() = driverResult

    private val searchResult = MutableLiveData<ViewModelsResponse<List<DriverData>>>()
    val searchResult1: MutableLiveData<ViewModelsResponse<List<DriverData>>> get() = searchResult
    fun removeResult() = searchResult

    val addResult = MutableLiveData<ViewModelsResponse<Any>>()
    val addResult1: MutableLiveData<ViewModelsResponse<Any>> get() = addResult

    val updateResult = MutableLiveData<ViewModelsResponse<Any>>()
    val updateResult1: MutableLiveData<ViewModelsResponse<Any>> get() = updateResult

    /**
     * Each call starts an independent coroutine; calling twice before the first finishes runs two
     * requests that post to the same holder.
     */
    fun fetchDrivers() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed here because this code runs on an IO thread rather than the main
            // thread.
            driversResult.postValue(ViewModelsResponse.loading())
            requestData(driversResult) { apiHandler.getDriverList() }
        }
    }

    fun fetchDrivers(driverId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            driverResult.postValue(ViewModelsResponse.loading())
            // driverId is passed to getDriversByOuid unchanged, including when it is null.
            requestData(driverResult) { apiHandler.getDriversByOuid(driverId) }
        }
    }

    fun assignDriver(assignData: DriverAssignData?) {
        viewModelScope.launch(Dispatchers.IO) {
            assignResult.postValue(ViewModelsResponse.loading())
            requestData(assignResult) { apiHandler.assignDriver(assignData) }
        }
    }

    fun removeDriver(refId: String?, q: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            searchResult.postValue(ViewModelsResponse.loading())
            // refId and q go to removeDriver unchanged; nothing here checks for null or empty
            // values.
            requestData(searchResult) { apiHandler.removeDriver(refId, q) }
        }
    }

    fun addDriver(driverData: DriverData) {
        viewModelScope.launch(Dispatchers.IO) {
            addResult.postValue(ViewModelsResponse.loading())
            requestData(addResult) { apiHandler.saveDriver(driverData) }
        }
    }

    /**
     * Adding and updating use separate holders, so an update observer never receives an add
     * result.
     */
    fun updateDriver(driverData: DriverData) {
        viewModelScope.launch(Dispatchers.IO) {
            updateResult.postValue(ViewModelsResponse.loading())
            requestData(updateResult) { apiHandler.editDriver(driverData) }
        }
    }
}

/*
 * Runs vehicle service and maintenance-alert API calls for the UI, one method per request. Each
 * method launches a coroutine on the IO dispatcher in viewModelScope, posts a loading state to its
 * own LiveData, then passes that LiveData and an apiHandler call to the inherited requestData.
 * Observers watch the matching result field, and pending work is cancelled when the ViewModel is
 * cleared.
 */
package com.renlavel.gps.tracker.maintenance

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData

import app.api.ApiViewModel

import com.renlavel.gps.tracker.model.MaintenanceAlertData
import com.renlavel.gps.tracker.model.VehicleServiceAndMaintenanceAlertsModel
import com.renlavel.gps.tracker.model.ViewModelsResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MaintenanceViewModel : ApiViewModel() {
    /**
     * Each operation writes only to its own LiveData, so a screen observing one result never sees
     * another request's loading state.
     */
    val deleteResult = MutableLiveData<ViewModelsResponse<Any?>>()
    val fetchResult = MutableLiveData<ViewModelsResponse<Any?>>()
    val saveMaintenanceResult = MutableLiveData<ViewModelsResponse<Any?>>()
    val editServiceAlertsResult = MutableLiveData<ViewModelsResponse<Any?>>()
    val saveServiceAlertsResult = MutableLiveData<ViewModelsResponse<Any?>>()

    fun deleteVehicleService(serviceId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue, not setValue, because this runs off the main thread; the loading state is
            // queued before requestData starts the call.
            deleteResult.postValue(ViewModelsResponse.loading())
            requestData(deleteResult) {
                apiHandler.deleteVehicleService(serviceId)
            }
        }
    }

    fun editVehicleService(alerts: VehicleServiceAndMaintenanceAlertsModel?) {
        viewModelScope.launch(Dispatchers.IO) {
            editServiceAlertsResult.postValue(ViewModelsResponse.loading())
            requestData(editServiceAlertsResult) {
                apiHandler.editVehicleService(alerts)
            }
        }
    }

    fun fetchVehicleService(vehicleId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            fetchResult.postValue(ViewModelsResponse.loading())
            requestData(fetchResult) {
                apiHandler.getVehicleService(vehicleId)
            }
        }
    }

    fun saveMaintenanceAlert(alertData: MaintenanceAlertData) {
        viewModelScope.launch(Dispatchers.IO) {
            saveMaintenanceResult.postValue(ViewModelsResponse.loading())
            requestData(saveMaintenanceResult) {
                apiHandler.saveMaintenanceAlert(alertData)
            }
        }
    }

    /**
     * Takes the same model as editVehicleService but reports to saveServiceAlertsResult instead.
     */
    fun saveVehicleService(alerts: VehicleServiceAndMaintenanceAlertsModel?) {
        viewModelScope.launch(Dispatchers.IO) {
            saveServiceAlertsResult.postValue(ViewModelsResponse.loading())
            requestData(saveServiceAlertsResult) {
                apiHandler.saveVehicleService(alerts)
            }
        }
    }
}

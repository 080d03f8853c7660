package com.renlavel.gps.tracker.maintenance

import androidx.lifecycle.j0_2
import androidx.lifecycle.u_2

import app.api.ApiViewModel

import com.renlavel.gps.tracker.model.MaintenanceAlertData
import com.renlavel.gps.tracker.model.VehicleServiceAndMaintenanceAlertsModel
import com.renlavel.gps.tracker.model.ViewModelsResponse

import gj.g_2
import gj.w0_2

/**
 * Each operation writes only to its own result holder, so observers of one request never see
 * another request's loading state or outcome.
 */
class MaintenanceViewModel : ApiViewModel() {
    val fetchResult = u_2<ViewModelsResponse<Any?>>()
    val deleteResult = u_2<ViewModelsResponse<Any?>>()
    val saveMaintenanceResult = u_2<ViewModelsResponse<Any?>>()
    val saveServiceAlertsResult = u_2<ViewModelsResponse<Any?>>()
    val updateServiceAlertsResult = u_2<ViewModelsResponse<Any?>>()

    fun fetchMaintenance(accountId: String) {
        g_2.b(j0_2.a(this), w0_2.b()) {
            // Loading is set before the request starts, so observers see it first even when the
            // call fails at once; requestData then writes the final outcome into this same holder.
            fetchResult.l(ViewModelsResponse.loading())
            requestData(fetchResult) {
                apiHandler.fetchAccountStatus(accountId)
            }
        }
    }

    fun saveServiceAlerts(alerts: VehicleServiceAndMaintenanceAlertsModel) {
        g_2.b(j0_2.a(this), w0_2.b()) {
            saveServiceAlertsResult.l(ViewModelsResponse.loading())
            requestData(saveServiceAlertsResult) {
                apiHandler.updateMaintenanceAlerts(alerts)
            }
        }
    }

    fun deleteMaintenance(vehicleId: String) {
        g_2.b(j0_2.a(this), w0_2.b()) {
            deleteResult.l(ViewModelsResponse.loading())
            requestData(deleteResult) {
                apiHandler.fetchVehicleLocation(vehicleId)
            }
        }
    }

    fun saveMaintenanceAlert(alertData: MaintenanceAlertData) {
        g_2.b(j0_2.a(this), w0_2.b()) {
            saveMaintenanceResult.l(ViewModelsResponse.loading())
            requestData(saveMaintenanceResult) {
                apiHandler.submitMaintenanceAlert(alertData)
            }
        }
    }

    fun updateServiceAlerts(alerts: VehicleServiceAndMaintenanceAlertsModel) {
        g_2.b(j0_2.a(this), w0_2.b()) {
            updateServiceAlertsResult.l(ViewModelsResponse.loading())
            requestData(updateServiceAlertsResult) {
                apiHandler.saveServiceAlerts(alerts)
            }
        }
    }
}

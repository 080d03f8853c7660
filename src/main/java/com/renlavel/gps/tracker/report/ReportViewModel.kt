/*
 * Groups the network calls of the report screens into one view model that survives configuration
 * changes. A screen calls a load or fetch method with its filter. That method starts a coroutine
 * on viewModelScope with Dispatchers.IO and gives requestData two things: the LiveData to fill and
 * a lambda that calls apiHandler. The screen observes that LiveData, either the public
 * MutableLiveData field itself or, for private fields, a getter typed as LiveData. Coroutines stop
 * when the view model is cleared. Calling a method again does not cancel the earlier request, so
 * two calls can both post to one LiveData.
 */
package com.renlavel.gps.tracker.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.CoinAttachmentDto
import com.renlavel.gps.tracker.model.CoinDistributionDto
import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel
import com.renlavel.gps.tracker.model.ELockReportResponseModel
import com.renlavel.gps.tracker.model.ExpiringCoinReportDto
import com.renlavel.gps.tracker.model.FuelConsumptionNewResponseDTO
import com.renlavel.gps.tracker.model.FuelFillReportNewDto
import com.renlavel.gps.tracker.model.FuelReportRequestData
import com.renlavel.gps.tracker.model.PoiReportResponseModel
import com.renlavel.gps.tracker.model.PoiRequestModel
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.SearchDTO
import com.renlavel.gps.tracker.model.SensorReportData
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport
import com.renlavel.gps.tracker.model.StatusReportDTO
import com.renlavel.gps.tracker.model.UserCoinDistributionModel
import com.renlavel.gps.tracker.model.VehicleCoinAttachModel
import com.renlavel.gps.tracker.model.VehicleLogDetailData
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model of the report screens. Each report has its own LiveData, filled by one request
 * through the repository; requestData posts LOADING, then SUCCESS or ERROR.
 */
class ReportViewModel : ApiViewModel() {

    // Status report (rest/v3/sr/report/status; v4 when the filter asks for the hashed form)
    val statusReportResponse = MutableLiveData<ViewModelsResponse<ApiResponseModel<ArrayList<StatusReportDTO>>>>()
    val messageResponse = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()

    // DMS and ADAS event reports
    val dmsReportResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<VideoAnalysisDataDTO>>>>()
    /**
     * This field is private so that only this class posts ADAS results, and screens read them
     * through getReportResponse.
     */
    private val adasReportResponse = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<VideoAnalysisDataDTO>>>>()

    // Speed vs distance and sensor reports
    private val speedDistanceResponse = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<SpeedVsDistanceReport>>>>()
    /**
     * The JVM name keeps this getter from clashing with the function getResponseLiveData, which
     * returns the fuel fill LiveData. Kotlin callers still write responseLiveData without
     * parentheses to get the sensor report.
     */
    @get:JvmName("getSensorResponseLiveData")
    val responseLiveData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<SensorReportData>>>>()

    // Driver assignment, e-lock and geofence (POI) reports
    val reportResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<DriverAssignmentReportResponseModel>>>>()
    private val eLockReportResponse = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<ELockReportResponseModel>>>>()
    private val poiReportResponse = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<PoiReportResponseModel>>>>()

    // Fuel fill/eject and fuel consumption reports
    private val fuelFillResponse = MutableLiveData<ViewModelsResponse<ApiResponseModel<FuelFillReportNewDto>>>()
    /**
     * This generic name is the fuel consumption LiveData, and fetchFuelReport is what fills it.
     */
    val response = MutableLiveData<ViewModelsResponse<ApiResponseModel<FuelConsumptionNewResponseDTO>>>()

    // Coin reports and the client's vehicles for the coin filter
    val resultLiveData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<VehicleCoinAttachModel>>>>()
    /**
     * It is renamed on the JVM so that its getter does not clash with the function
     * getReportLiveData, which returns the driving behaviour LiveData instead.
     */
    @get:JvmName("getExpiringCoinReportLiveData")
    val reportLiveData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<ExpiringCoinReportDto>>>>()
    val coinDistributionLiveData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<UserCoinDistributionModel>>>>()
    val vehicleLogResponse = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<VehicleLogDetailData>>>>()
    /**
     * This holds a map of strings rather than a list like the report LiveData above, and
     * fetchVehicles fills it.
     */
    val vehicleResponses = MutableLiveData<ViewModelsResponse<ApiResponseModel<Map<String, String>>>>()

    /**
     * This exposes the ADAS LiveData read-only. Despite the similar name, getReportLiveData
     * further down serves a different report.
     */
    fun getReportResponse(): LiveData<ViewModelsResponse<ApiResponseModel<List<VideoAnalysisDataDTO>>>> = adasReportResponse

    /**
     * This function shares the property name responseLiveData. Calling responseLiveData() gives
     * the speed vs distance report, while responseLiveData without parentheses gives the sensor
     * report.
     */
    fun responseLiveData(): LiveData<ViewModelsResponse<ApiResponseModel<List<SpeedVsDistanceReport>>>> = speedDistanceResponse

    fun getELockReportResponse(): LiveData<ViewModelsResponse<ApiResponseModel<List<ELockReportResponseModel>>>> = eLockReportResponse

    fun getPoiReportResponse(): LiveData<ViewModelsResponse<ApiResponseModel<List<PoiReportResponseModel>>>> = poiReportResponse

    fun getResponseLiveData(): LiveData<ViewModelsResponse<ApiResponseModel<FuelFillReportNewDto>>> = fuelFillResponse

    fun loadReport(reportRequestData: ReportRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Both this call and loadReportOnHash post into statusReportResponse, so an observer
            // cannot tell which endpoint answered.
            requestData(statusReportResponse) { apiHandler.getStatusReport(reportRequestData) }
        }
    }

    fun loadReportOnHash(reportRequestData: ReportRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            requestData(statusReportResponse) { apiHandler.getStatusReportV4(reportRequestData) }
        }
    }

    fun loadDmsReport(reportRequestData: ReportRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            requestData(dmsReportResult) { apiHandler.getDmsReport(reportRequestData) }
        }
    }

    // Driving behaviour (DB violation) report
    private val dbViolationResponse = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<VideoAnalysisDataDTO>>>>()
    /**
     * The field is declared in the middle of the class, but property initialisers run in order
     * during construction, so it exists before any method can post to it.
     */
    fun getReportLiveData(): LiveData<ViewModelsResponse<ApiResponseModel<List<VideoAnalysisDataDTO>>>> = dbViolationResponse

    fun fetchDrivingBehaviourReport(reportRequestData: ReportRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            requestData(dbViolationResponse) { apiHandler.getDbViolationReport(reportRequestData) }
        }
    }

    fun fetchAdasReport(reportRequestData: ReportRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            requestData(adasReportResponse) { apiHandler.getAdasReport(reportRequestData) }
        }
    }

    /**
     * This is one of three fetchReport overloads, chosen by argument type. ReportRequestData gives
     * speed vs distance, three strings give the sensor report, and SearchDTO gives driver
     * allocation. A bare fetchReport(null) matches both single-argument overloads and does not
     * compile.
     */
    fun fetchReport(reportRequestData: ReportRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            requestData(speedDistanceResponse) { apiHandler.getSpeedDistanceReport(reportRequestData) }
        }
    }

    fun fetchReport(ouids: String?, dateRange: String?, type: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The three nullable strings pass through unchanged, and nothing here checks them.
            requestData(responseLiveData) { apiHandler.getSensorReport(ouids, dateRange, type) }
        }
    }

    fun fetchReport(searchDTO: SearchDTO?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Driver allocation results land in reportResult, the driver assignment LiveData.
            requestData(reportResult) { apiHandler.getDriverAllocationReport(searchDTO) }
        }
    }

    fun fetchELockReport(reportRequestData: ReportRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            requestData(eLockReportResponse) { apiHandler.getElockHistoryReport(reportRequestData) }
        }
    }

    fun fetchPoiReport(poiRequestModel: PoiRequestModel?) {
        viewModelScope.launch(Dispatchers.IO) {
            requestData(poiReportResponse) { apiHandler.getPoiReport(poiRequestModel) }
        }
    }

    fun fetchFuelFillReport(fuelReportRequestData: FuelReportRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            requestData(fuelFillResponse) { apiHandler.getFuelFillReport(fuelReportRequestData) }
        }
    }

    fun fetchFuelReport(fuelReportRequestData: FuelReportRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            requestData(response) { apiHandler.getFuelConsumptionReport(fuelReportRequestData) }
        }
    }

    fun fetchCoinAttachmentReports(coinAttachmentDto: CoinAttachmentDto?) {
        viewModelScope.launch(Dispatchers.IO) {
            requestData(resultLiveData) { apiHandler.getCoinAttachmentReports(coinAttachmentDto) }
        }
    }

    fun fetchExpiringCoinReport(coinAttachmentDto: CoinAttachmentDto?) {
        viewModelScope.launch(Dispatchers.IO) {
            // This takes the same CoinAttachmentDto as fetchCoinAttachmentReports but posts to a
            // separate LiveData, so one filter can load both reports side by side.
            requestData(reportLiveData) { apiHandler.getExpiringCoinReport(coinAttachmentDto) }
        }
    }

    fun fetchCoinDistribution(coinDistributionDto: CoinDistributionDto?) {
        viewModelScope.launch(Dispatchers.IO) {
            requestData(coinDistributionLiveData) { apiHandler.getCoinTransferReports(coinDistributionDto) }
        }
    }

    fun fetchVehicles(client: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The client string, null included, goes to getClientVehicles as given.
            requestData(vehicleResponses) { apiHandler.getClientVehicles(client) }
        }
    }

    /** The vehicle log report (ajax/v3/vehicle/log/report/search) for a log type and a "MM/yyyy" month. */
    fun searchVehicleLogReport(type: String?, monthDetail: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The vehicle log screen passes an enum name as the type, and monthDetail is forwarded
            // unchanged.
            requestData(vehicleLogResponse) { apiHandler.searchVehicleLogReport(type, monthDetail) }
        }
    }
}

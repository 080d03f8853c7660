/*
 * Runs four fuel-related network calls, and each call writes only to its own MutableLiveData slot.
 * Every fetch starts on Dispatchers.IO inside viewModelScope and posts a loading state first. It
 * then hands its slot and an apiHandler call to requestData from ApiViewModel, which delivers the
 * result into that slot. Observers subscribe through the matching Response properties, and running
 * requests end when the view model's scope is cancelled.
 */
package com.renlavel.gps.tracker.fuel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.FuelReportRequestData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FuelViewModel : ApiViewModel() {
    private var reportLiveData: MutableLiveData<ViewModelsResponse<ApiResponseModel<*>>> = MutableLiveData()
    private var cityPricesLiveData: MutableLiveData<ViewModelsResponse<ApiResponseModel<*>>> = MutableLiveData()
    private var defaultPricesLiveData: MutableLiveData<ViewModelsResponse<ApiResponseModel<*>>> = MutableLiveData()
    private var statePricesLiveData: MutableLiveData<ViewModelsResponse<ApiResponseModel<*>>> = MutableLiveData()

    private val vehicleFuelLiveData: MutableLiveData<ViewModelsResponse<ApiResponseModel<*>>> = MutableLiveData()
    private val temperatureLiveData: MutableLiveData<ViewModelsResponse<ApiResponseModel<*>>> = MutableLiveData()

    /** The fuel chart report, as fetchReport loads it. */
    fun getFuelChartResponse() = reportLiveData

    /** Each vehicle's fuel tank information (max fuel), as loadInitialData loads it. */
    fun getVehicleFuelResponse() = vehicleFuelLiveData

    /** The temperature report, as fetchTemperatureReport loads it. */
    fun getTemperatureResponse() = temperatureLiveData

    /** Loads each vehicle's fuel tank information, which scales the fuel chart's axis. */
    fun loadInitialData() {
        viewModelScope.launch(Dispatchers.IO) {
            vehicleFuelLiveData.postValue(ViewModelsResponse.loading())
            requestData(vehicleFuelLiveData) {
                apiHandler.getMaxFuelInfo()
            }
        }
    }

    /** Loads a vehicle's temperature and humidity readings for the date range. */
    fun fetchTemperatureReport(ouid: String?, dateRange: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            temperatureLiveData.postValue(ViewModelsResponse.loading())
            requestData(temperatureLiveData) {
                apiHandler.getTemperatureReport(ouid, dateRange)
            }
        }
    }

    fun fetchReport(data: FuelReportRequestData) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed here because this code runs off the main thread. Because posts
            // can merge, a very fast result may reach observers without the loading state ever
            // being seen.
            reportLiveData.postValue(ViewModelsResponse.loading())
            requestData(reportLiveData) {
                apiHandler.getFuelInfoCharts(data)
            }
        }
    }

    fun fetchDefaultPrices() {
        viewModelScope.launch(Dispatchers.IO) {
            defaultPricesLiveData.postValue(ViewModelsResponse.loading())
            requestData(defaultPricesLiveData) {
                apiHandler.getMaxFuelInfo()
            }
        }
    }

    /**
     * The url and token are passed to apiHandler unchanged. If this is called again before the
     * first request finishes, both requests write to the same slot.
     */
    fun fetchStatePrices(url: String?, token: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            statePricesLiveData.postValue(ViewModelsResponse.loading())
            requestData(statePricesLiveData) {
                apiHandler.getFuelPriceByCityState(url, token)
            }
        }
    }

    /** Prices for a city or for a state; the price screens pass null for the other. */
    fun fetchFuelPrice(city: String?, state: String?) = fetchStatePrices(city, state)

    fun getFuelPriceResponse() = statePricesLiveData

    fun fetchCityPrices(url: String, token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            cityPricesLiveData.postValue(ViewModelsResponse.loading())
            requestData(cityPricesLiveData) {
                apiHandler.getTemperatureReport(url, token)
            }
        }
    }

    /**
     * These are exposed as MutableLiveData, so callers can also post values into the slots the
     * fetch methods fill.
     */
    val reportResponse: MutableLiveData<ViewModelsResponse<ApiResponseModel<*>>>
        get() = reportLiveData

    val defaultPricesResponse: MutableLiveData<ViewModelsResponse<ApiResponseModel<*>>>
        get() = defaultPricesLiveData

    val statePricesResponse: MutableLiveData<ViewModelsResponse<ApiResponseModel<*>>>
        get() = statePricesLiveData

    val cityPricesResponse: MutableLiveData<ViewModelsResponse<ApiResponseModel<*>>>
        get() = cityPricesLiveData
}

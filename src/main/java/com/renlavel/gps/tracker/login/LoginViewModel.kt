/*
 * Runs the login screen's network calls on background coroutines and reports each outcome through
 * its own LiveData. Every action follows the same path: it launches on the IO dispatcher in
 * viewModelScope, posts a loading state, and then hands that same LiveData to the inherited
 * requestData. It also passes a lambda that calls one apiHandler method. Observers read
 * results through the getter functions, and each action writes only to its own LiveData.
 */
package com.renlavel.gps.tracker.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.GcmRegisterData
import com.renlavel.gps.tracker.model.LoginHistoryData
import com.renlavel.gps.tracker.model.LoginRequestData
import com.renlavel.gps.tracker.model.OtpRequestData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel : ApiViewModel() {

    /**
     * Each call type has its own LiveData, so observers of one action never see another action's
     * loading or result states. These fields live as long as the ViewModel, so a configuration
     * change keeps the last value.
     */
    private val loginResult = MutableLiveData<ViewModelsResponse<Any>>()
    private val otpVerifyResult = MutableLiveData<ViewModelsResponse<Any>>()
    private val gcmRegisterResult = MutableLiveData<ViewModelsResponse<Any>>()
    private val otpRequestResult = MutableLiveData<ViewModelsResponse<Any>>()
    private val loginHistoryResult = MutableLiveData<ViewModelsResponse<Any>>()
    private val transporterListResult = MutableLiveData<ViewModelsResponse<Any>>()
    private val unregisterResult = MutableLiveData<ViewModelsResponse<Any>>()
    private val lastActiveResult = MutableLiveData<ViewModelsResponse<Any>>()
    private val appThemeResult = MutableLiveData<ViewModelsResponse<Any>>()

    /**
     * Points the shared Retrofit builder at the given backend base URL; services and error
     * parsers built from it afterwards use that URL.
     */
    fun setBaseUrl(url: String) {
        retrofitBuilder.baseUrl(url)
    }

    fun getLoginHistoryResult(): MutableLiveData<ViewModelsResponse<Any>> = loginHistoryResult

    fun getAppThemeResult(): MutableLiveData<ViewModelsResponse<Any>> = appThemeResult

    fun getLastActiveResult(): MutableLiveData<ViewModelsResponse<Any>> = lastActiveResult

    fun getTransporterListResult(): MutableLiveData<ViewModelsResponse<Any>> = transporterListResult

    fun registerGcm(data: GcmRegisterData) {
        // Dispatchers.IO keeps the request off the main thread. viewModelScope cancels this
        // coroutine when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is required here instead of setValue because this code runs off the main
            // thread. If requestData posts again before the main thread dispatches, LiveData
            // delivers only the latest value, so observers may never see loading.
            gcmRegisterResult.postValue(ViewModelsResponse.loading())
            requestData(gcmRegisterResult) { apiHandler.registerGcm(data) }
        }
    }

    fun requestOtp(data: OtpRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            otpRequestResult.postValue(ViewModelsResponse.loading())
            requestData(otpRequestResult) { apiHandler.sendOtp(data) }
        }
    }

    fun saveLoginHistory(data: LoginHistoryData?) {
        viewModelScope.launch(Dispatchers.IO) {
            loginHistoryResult.postValue(ViewModelsResponse.loading())
            requestData(loginHistoryResult) { apiHandler.saveLoginHistory(data) }
        }
    }

    fun unregisterGcm(value: String) {
        viewModelScope.launch(Dispatchers.IO) {
            unregisterResult.postValue(ViewModelsResponse.loading())
            requestData(unregisterResult) { apiHandler.unregisterGcm(value, true) }
        }
    }

    fun updateGcmLastActive(value: String) {
        viewModelScope.launch(Dispatchers.IO) {
            lastActiveResult.postValue(ViewModelsResponse.loading())
            requestData(lastActiveResult) { apiHandler.updateGcmLastActive(value) }
        }
    }

    fun verifyOtp(data: OtpRequestData?) {
        viewModelScope.launch(Dispatchers.IO) {
            otpVerifyResult.postValue(ViewModelsResponse.loading())
            requestData(otpVerifyResult) { apiHandler.verifyOtp(data) }
        }
    }

    /**
     * Two quick calls start two independent coroutines that post to the same loginResult, so
     * whichever finishes last decides the value observers end with.
     */
    fun login(data: LoginRequestData) {
        viewModelScope.launch(Dispatchers.IO) {
            loginResult.postValue(ViewModelsResponse.loading())
            requestData(loginResult) { apiHandler.signIn(data) }
        }
    }
    fun fetchAppTheme(value: String) {
        viewModelScope.launch(Dispatchers.IO) {
            appThemeResult.postValue(ViewModelsResponse.loading())
            requestData(appThemeResult) { apiHandler.getAppTheme(value) }
        }
    }

    fun fetchTransporterList() {
        viewModelScope.launch(Dispatchers.IO) {
            transporterListResult.postValue(ViewModelsResponse.loading())
            requestData(transporterListResult) { apiHandler.getTransporterList() }
        }
    }

    /**
     * The getters return the MutableLiveData itself, so a caller holding it can also post values
     * into it.
     */
    fun getUnregisterResult(): MutableLiveData<ViewModelsResponse<Any>> {
        return unregisterResult
    }

    fun getOtpVerifyResult(): MutableLiveData<ViewModelsResponse<Any>> {
        return otpVerifyResult
    }

    fun getLoginResult(): MutableLiveData<ViewModelsResponse<Any>> {
        return loginResult
    }

    fun getGcmRegisterResult(): MutableLiveData<ViewModelsResponse<Any>> {
        return gcmRegisterResult
    }

    fun getOtpRequestResult(): MutableLiveData<ViewModelsResponse<Any>> {
        return otpRequestResult
    }
}

/*
 * Runs the settings screen's server requests in the background: changing the password, turning
 * notifications on or off for a device, and saving profile settings. Each request has its own
 * LiveData and a getter that exposes it. A request first posts a loading state to that LiveData,
 * then hands the LiveData and an apiHandler call to requestData.
 */
package com.renlavel.gps.tracker.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.GcmRegisterData
import com.renlavel.gps.tracker.model.LoginData
import com.renlavel.gps.tracker.model.PasswordData
import com.renlavel.gps.tracker.model.UserProfileSettingDTO
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsViewModel : ApiViewModel() {
    /**
     * Each request type writes only to its own field, so password, notification and profile
     * results never mix.
     */
    private val gcmRegisterLiveData: MutableLiveData<ViewModelsResponse<ApiResponseModel<LoginData>>>
    private val gcmUnregisterLiveData: MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>
    private val passwordLiveData: MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>
    private val profileLiveData: MutableLiveData<ViewModelsResponse<ApiResponseModel<UserProfileSettingDTO>>>

    /**
     * All start with no value, so an observer attached before any request gets nothing until the
     * first loading state arrives.
     */
    init {
        gcmRegisterLiveData = MutableLiveData()
        gcmUnregisterLiveData = MutableLiveData()
        passwordLiveData = MutableLiveData()
        profileLiveData = MutableLiveData()
    }

    fun changePassword(data: PasswordData?) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on Dispatchers.IO, and setValue off the main
            // thread throws; if a newer value is posted before the main thread delivers this one,
            // observers may only see the newer value.
            passwordLiveData.postValue(ViewModelsResponse.loading())
            requestData(passwordLiveData) { apiHandler.changePassword(data) }
        }
    }

    // SettingsActivity's names for the requests below.
    fun enableNotification(gcmKey: String?, deviceId: String?) = registerGcm(gcmKey, deviceId)
    fun disableNotification(deviceId: String?) = unregisterGcm(deviceId)
    fun updateUserProfile(profileSettingData: UserProfileSettingDTO) = updateProfileSettings(profileSettingData)

    fun registerGcm(gcmKey: String?, deviceId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            gcmRegisterLiveData.postValue(ViewModelsResponse.loading())
            // Both arguments go into the request body unchanged, null included.
            val data = GcmRegisterData()
            data.setGcmKey(gcmKey)
            data.setDeviceId(deviceId)
            requestData(gcmRegisterLiveData) { apiHandler.registerGcm(data) }
        }
    }

    fun unregisterGcm(deviceId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            gcmUnregisterLiveData.postValue(ViewModelsResponse.loading())
            requestData(gcmUnregisterLiveData) { apiHandler.unregisterGcm(deviceId, null) }
        }
    }

    /**
     * Returns the live instance rather than a copy, so observers get every later post from
     * registerGcm.
     */
    fun notificationOnStatus(): MutableLiveData<ViewModelsResponse<ApiResponseModel<LoginData>>> {
        return gcmRegisterLiveData
    }

    fun notificationOffStatus(): MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>> {
        return gcmUnregisterLiveData
    }

    fun passwordChangeStatus(): MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>> {
        return passwordLiveData
    }

    fun userSettingsStatus(): MutableLiveData<ViewModelsResponse<ApiResponseModel<UserProfileSettingDTO>>> {
        return profileLiveData
    }

    /**
     * Follows the same loading-then-requestData order as the other requests, writing to
     * profileLiveData.
     */
    fun updateProfileSettings(profileSettingData: UserProfileSettingDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            profileLiveData.postValue(ViewModelsResponse.loading())
            requestData(
                profileLiveData
            ) { apiHandler.saveUserProfileSetting(profileSettingData) }
        }
    }
}

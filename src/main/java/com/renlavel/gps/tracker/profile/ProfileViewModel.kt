/*
 * Loads and saves the user profile and a transporter vehicle through apiHandler, giving each
 * operation its own LiveData so observers can tell results apart. Every method launches in
 * viewModelScope on Dispatchers.IO, posts a loading state, then passes its LiveData and API call
 * to the inherited requestData.
 */
package com.renlavel.gps.tracker.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.MyProfileData
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.model.VehicleProfileUpdate
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileViewModel : ApiViewModel() {

    /**
     * Holds the map returned by getTransporterVehicle, keyed by String, for the last requested
     * vehicleId.
     */
    val vehicleResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<Map<String, VehicleData>>>>()
    val updateResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<VehicleData>>>()
    /**
     * Both profileResult (saves) and profileLoadResult (loads) have the same type, so an observer
     * must pick the right one to avoid treating a save reply as a load.
     */
    val profileResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<MyProfileData>>>()

    val profileLoadResult = MutableLiveData<ViewModelsResponse<ApiResponseModel<MyProfileData>>>()

    fun loadProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            profileLoadResult.postValue(ViewModelsResponse.loading())
            // profileLoadResult receives the response of getMyProfile.
            requestData(profileLoadResult) {
                apiHandler.getMyProfile()
            }
        }
    }


    fun loadVehicle(vehicleId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            vehicleResult.postValue(ViewModelsResponse.loading())
            requestData(vehicleResult) {
                apiHandler.getTransporterVehicle(vehicleId)
            }
        }
    }

    /**
     * A null myProfile is passed to updateMyProfile as is; this method does not check it.
     */
    fun saveProfile(myProfile: MyProfileData?) {
        viewModelScope.launch(Dispatchers.IO) {
            profileResult.postValue(ViewModelsResponse.loading())
            requestData(profileResult) {
                apiHandler.updateMyProfile(myProfile)
            }
        }
    }

    /**
     * The same holds for a null updateVehicle, which goes straight to editVehicle.
     */
    fun updateVehicleProfile(updateVehicle: VehicleProfileUpdate?) {
        viewModelScope.launch(Dispatchers.IO) {
            updateResult.postValue(ViewModelsResponse.loading())
            requestData(updateResult) {
                apiHandler.editVehicle(updateVehicle)
            }
        }
    }
}

/*
 * Each public method starts a coroutine on the IO dispatcher in viewModelScope and passes one of
 * four LiveData holders, along with an apiHandler call, to the inherited requestData. Observers of
 * each LiveData receive the result of that request.
 */
package com.renlavel.gps.tracker.technician

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.TechJobSheetClosedData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

class TechnicianViewModel : ApiViewModel() {

    /**
     * Filled by loadTechnicians with the job sheet list response.
     */
    val technicianList = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any?>>>()
    /**
     * Typed with Any? directly instead of ApiResponseModel, unlike the other holders, and filled
     * only by submitClosedJobSheet.
     */
    val saveStatus = MutableLiveData<ViewModelsResponse<Any?>>()
    val fileUpdateStatus = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any?>>>()
    val smsEmailMapStatus = MutableLiveData<ViewModelsResponse<List<Any?>>>()

    fun loadSmsEmailMap() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on the IO dispatcher. Only smsEmailMapStatus
            // gets a loading state before its request.
            smsEmailMapStatus.postValue(ViewModelsResponse.loading())
            requestData(smsEmailMapStatus) { apiHandler.getSmsEmailMap() }
        }
    }


    fun loadTechnicians() {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike loadSmsEmailMap, this method posts nothing to the LiveData before calling
            // requestData.
            requestData(technicianList) { apiHandler.getJobSheetList() }
        }
    }

    fun submitClosedJobSheet(saveData: TechJobSheetClosedData) {
        viewModelScope.launch(Dispatchers.IO) {
            requestData(saveStatus) { apiHandler.closeJobSheet(saveData) }
        }
    }

    /**
     * The file part and destination may be null and are forwarded as they are. Both name bodies
     * are required.
     */
    fun uploadFile(file : MultipartBody.Part?, fileName :RequestBody, oldFileName : RequestBody, destination: RequestBody?) {
        viewModelScope.launch(Dispatchers.IO) {
            requestData(fileUpdateStatus) { apiHandler.uploadFileToS3(file, fileName, oldFileName, destination) }
        }
    }
}

/*
 * Runs the vault API calls on the IO dispatcher and publishes each call's progress and outcome
 * through its own LiveData. Every call first posts a loading state and then lets requestData
 * report into the matching LiveData. The fetch result feeds the grid screen, and saves and file
 * uploads have separate results.
 */
package com.renlavel.gps.tracker.vault

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.api.ApiViewModel

import com.renlavel.gps.tracker.model.Vault
import com.renlavel.gps.tracker.model.ViewModelsResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class VaultViewModel : ApiViewModel() {

    /**
     * Values are set with postValue, because the coroutines run off the main thread.
     */
    val fetchResult = MutableLiveData<ViewModelsResponse<Vault>>()
    val saveResult = MutableLiveData<ViewModelsResponse<Any>>()
    // The upload screen's name for the save that follows an upload.
    val uploadResult: MutableLiveData<ViewModelsResponse<Any>> get() = saveResult

    fun fetchVault(vehicleId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            fetchResult.postValue(ViewModelsResponse.loading())
            requestData(fetchResult) { apiHandler.getVaultList(vehicleId) }
        }
    }

    fun saveVault(vault: Vault?) {
        viewModelScope.launch(Dispatchers.IO) {
            saveResult.postValue(ViewModelsResponse.loading())
            requestData(saveResult) { apiHandler.saveVault(vault) }
        }
    }

    /**
     * Kept apart from saveResult, so that an upload's state does not trigger observers waiting on
     * a save.
     */
    val uploadFileResult = MutableLiveData<ViewModelsResponse<Any>>()

    /** Uploads a document image under the client's folder (api/files/uploadToS3). */
    fun uploadFile(file: java.io.File, rootClient: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            uploadFileResult.postValue(ViewModelsResponse.loading())
            // The multipart field is named "file" and uses a wildcard image media type, whatever
            // the file's actual format.
            val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            // The file name is also sent as its own text body, and rootClient is only included
            // when it is non-null.
            requestData(uploadFileResult) { apiHandler.uploadFileToS3(part, file.name.toRequestBody(), null, rootClient?.toRequestBody()) }
        }
    }
}

/*
 * Checks a payment signature with the server off the main thread and reports progress through one
 * LiveData. Each submission posts a loading state, then hands that LiveData and the
 * verifyRazorpaySignature call to the inherited requestData.
 */
package com.renlavel.gps.tracker.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.PaymentSignatureRequestModal
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentViewModel : ApiViewModel() {

    val paymentResponse = MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>>()

    fun submitSignature(request: PaymentSignatureRequestModal?) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed instead of setValue because this coroutine runs on
            // Dispatchers.IO, not the main thread.
            paymentResponse.postValue(ViewModelsResponse.loading())
            requestData(paymentResponse) {
                apiHandler.verifyRazorpaySignature(request)
            }
        }
    }
}

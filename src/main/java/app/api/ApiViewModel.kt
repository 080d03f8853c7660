/*
 * Runs a suspend network call and turns its Retrofit response into a ViewModelsResponse posted to
 * a LiveData: loading first, then success or error. Subclasses call requestData from a coroutine
 * with the LiveData their screens observe and a lambda that performs the request. Every outcome,
 * including thrown exceptions, ends as an ApiErrorModel, and an ApiException is attached on the
 * non-2xx paths.
 */
package app.api

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiException
import app.network.TrackerApiRepository
import com.renlavel.gps.tracker.model.ApiErrorModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.util.ApiErrorParser
import com.renlavel.gps.tracker.util.AppLogger
import java.net.HttpURLConnection
import retrofit2.Response
import retrofit2.Retrofit

open class ApiViewModel : ViewModel() {


    /**
     * Must be assigned before a non-500 error response is parsed. Otherwise reading it throws, and
     * the generic catch below reports that as an error.
     */
    lateinit var retrofitBuilder: Retrofit.Builder
    lateinit var apiHandler: TrackerApiRepository
    /**
     * postValue is used throughout, so this can run off the main thread, but observers may see
     * only the latest of values posted in quick succession.
     */
    suspend fun <T> requestData(liveData: MutableLiveData<ViewModelsResponse<T>>, request: suspend () -> Response<*>) {
        try {
            liveData.postValue(ViewModelsResponse.loading())
            val result: Response<*> = request.invoke()
            var response: ViewModelsResponse<T>
            if (result.isSuccessful) {
                // Only 200 counts as success. Another 2xx code such as 201 goes to the else
                // branch, where the body must be an ApiResponseModel or the cast throws into the
                // generic catch.
                if(result.code() == HttpURLConnection.HTTP_OK){
                    response = ViewModelsResponse.success(result.body() as T)
                }else{
                    val apiErrorModel= ApiErrorModel()
                    val response1 = result.body() as ApiResponseModel<*>
                    apiErrorModel.code = response1.code
                    apiErrorModel.message= response1.message
                    apiErrorModel.status= response1.status
                    response = ViewModelsResponse.error(apiErrorModel)
                }
            } else {
                if(result.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    val apiErrorModel= ApiErrorModel()
                    apiErrorModel.message= "Internal Server Error"
                    val apiErrorModel1 = apiErrorModel
                    apiErrorModel1.exception = ApiException(apiErrorModel1)
                    response = ViewModelsResponse.error(apiErrorModel1)
                }else{
                    // Any other failure code, for example 404, is parsed from the error body. A
                    // null parse result is still posted as an error.
                    val apiErrorModel = ApiErrorParser(retrofitBuilder).parse(result.errorBody())
                    if (apiErrorModel != null) {
                        apiErrorModel.exception = ApiException(apiErrorModel)
                    }
                    response= ViewModelsResponse.error(apiErrorModel)
                }
            }
            liveData.postValue(response)
        } catch (exception: ApiException) {
            liveData.postValue(ViewModelsResponse.error(exception.errorModel))
        } catch (exception: Exception) {
            val apiErrorModel = ApiErrorModel()
            apiErrorModel.message = exception.message
            liveData.postValue(ViewModelsResponse.error(apiErrorModel))
            exception.printStackTrace()
            AppLogger.error("Exception-----------------------------" + Unit)
        }
    }
}

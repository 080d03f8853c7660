/*
 * Runs the add-vehicle screen's network calls and publishes each result on its own LiveData. Each
 * load or save method launches a coroutine in viewModelScope on Dispatchers.IO, posts a loading
 * value to its state, then passes that state and an action object to requestData, which hands both
 * to the base ApiViewModel. Each action reaches the handler back through getApiHandler. The
 * accessors at the end return the same LiveData objects under other names or casts, so one state
 * can have several names.
 */
package com.renlavel.gps.tracker.newVehicle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.CustomFieldSaveDTO
import com.renlavel.gps.tracker.model.Device
import com.renlavel.gps.tracker.model.NewVehicleAddModel
import com.renlavel.gps.tracker.model.PaymentDetailModel
import com.renlavel.gps.tracker.model.TransporterAccessDTO
import com.renlavel.gps.tracker.model.TransporterModel
import com.renlavel.gps.tracker.model.VehicleDetailModel
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddVehicleViewModel : ApiViewModel() {
    /**
     * Each state carries ViewModelsResponse<Any?>; some accessors below recast these to concrete
     * ApiResponseModel types without any runtime check.
     */
    val newVehicleState = MutableLiveData<ViewModelsResponse<Any?>>()
    val transporterState = MutableLiveData<ViewModelsResponse<Any?>>()
    val transporterAccessState = MutableLiveData<ViewModelsResponse<Any?>>()
    val deviceState = MutableLiveData<ViewModelsResponse<Any?>>()
    val clientTransporterState = MutableLiveData<ViewModelsResponse<Any?>>()
    val paymentDetailState = MutableLiveData<ViewModelsResponse<Any?>>()
    val transporterNameState = MutableLiveData<ViewModelsResponse<Any?>>()
    val vehicleDetailState = MutableLiveData<ViewModelsResponse<Any?>>()
    val clientVehiclesState = MutableLiveData<ViewModelsResponse<Any?>>()
    val clientState = MutableLiveData<ViewModelsResponse<Any?>>()
    val paymentOptionsState = MutableLiveData<ViewModelsResponse<Any?>>()
    /**
     * The only Boolean state rather than a ViewModelsResponse; refreshRequired returns this same
     * object.
     */
    val paymentRecordState = MutableLiveData<Boolean>()
    val vehicleState = MutableLiveData<ViewModelsResponse<Any?>>()
    val customFieldState = MutableLiveData<ViewModelsResponse<Any?>>()
    val clientAccountState = MutableLiveData<ViewModelsResponse<Any?>>()
    // The actions below reach the handler through getApiHandler() and return their Response as Any.
    @JvmName("apiHandlerOf") fun getApiHandler(): app.network.TrackerApiRepository = apiHandler
    /**
     * The action's result is cast to retrofit2.Response<*>, so an action returning anything else
     * throws ClassCastException when this lambda runs; the JvmName gives this overload its own JVM
     * name beside the inherited requestData.
     */
    @JvmName("requestAction") suspend fun <T> requestData(liveData: MutableLiveData<ViewModelsResponse<T>>, request: suspend () -> Any) =
        super.requestData(liveData) { request() as retrofit2.Response<*> }
    fun loadClientSubscriptions(client: String) {
        // viewModelScope cancels the coroutine when the view model is cleared; two calls start two
        // coroutines that both write clientVehiclesState in no fixed order.
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed off the main thread; if another value is posted before the main
            // thread dispatches, observers see only the later one and can miss loading.
            clientVehiclesState.postValue(ViewModelsResponse.loading())
            requestData(
                clientVehiclesState,
                LoadClientSubscriptionsAction(this@AddVehicleViewModel, client)
            )
        }
    }

    /**
     * Fills clientAccountState via getClientTransporters; fetchTransporters does the same, and
     * getTransportersResult and transporterListLiveData both return this state.
     */
    fun loadClientAccounts(client: String) {
        viewModelScope.launch(Dispatchers.IO) {
            clientAccountState.postValue(ViewModelsResponse.loading())
            requestData(
                clientAccountState,
                LoadClientAccountsAction(this@AddVehicleViewModel, client)
            )
        }
    }

    /**
     * Fills transporterNameState via getVehicleInfo; fetchTransporterVehicles and fetchVehicles
     * call this too, and getTransporterVehiclesResult and vehicleListLiveData return the state.
     */
    fun loadTransporterByName(transporterName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            transporterNameState.postValue(ViewModelsResponse.loading())
            requestData(
                transporterNameState,
                LoadTransporterByNameAction(this@AddVehicleViewModel, transporterName)
            )
        }
    }

    /**
     * Result goes to customFieldState, exposed as saveResponse; saveCustomFieldData is an alias.
     */
    fun saveCustomField(customFieldSaveDTO: CustomFieldSaveDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            customFieldState.postValue(ViewModelsResponse.loading())
            requestData(
                customFieldState,
                SaveCustomFieldAction(this@AddVehicleViewModel, customFieldSaveDTO)
            )
        }
    }

    /**
     * Result goes to deviceState, read through deviceResponse as ApiResponseModel<Device>.
     */
    fun saveDevice(deviceDTO: Device) {
        viewModelScope.launch(Dispatchers.IO) {
            deviceState.postValue(ViewModelsResponse.loading())
            requestData(deviceState, SaveDeviceAction(this@AddVehicleViewModel, deviceDTO))
        }
    }

    fun savePaymentDetail(paymentDetailData: PaymentDetailModel) {
        viewModelScope.launch(Dispatchers.IO) {
            paymentDetailState.postValue(ViewModelsResponse.loading())
            requestData(
                paymentDetailState,
                SavePaymentDetailAction(this@AddVehicleViewModel, paymentDetailData)
            )
        }
    }

    /**
     * transporter may be null and is passed to the action unchanged.
     */
    fun saveTransporter(transporter: TransporterModel?) {
        viewModelScope.launch(Dispatchers.IO) {
            transporterState.postValue(ViewModelsResponse.loading())
            requestData(
                transporterState,
                SaveTransporterAction(this@AddVehicleViewModel, transporter)
            )
        }
    }

    /**
     * Result goes to transporterAccessState, which no accessor below renames.
     */
    fun saveTransporterAccess(transporterAccessDTO: TransporterAccessDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            transporterAccessState.postValue(ViewModelsResponse.loading())
            requestData(
                transporterAccessState,
                SaveTransporterAccessAction(this@AddVehicleViewModel, transporterAccessDTO)
            )
        }
    }

    fun addNewVehicle(newVehicleAddModel: NewVehicleAddModel) {
        viewModelScope.launch(Dispatchers.IO) {
            newVehicleState.postValue(ViewModelsResponse.loading())
            requestData(
                newVehicleState,
                AddNewVehicleAction(this@AddVehicleViewModel, newVehicleAddModel)
            )
        }
    }

    /**
     * Result goes to vehicleDetailState, exposed as saveResultLiveData; saveVehicle is an alias.
     */
    fun saveVehicleDetail(vehicleDetailData: VehicleDetailModel) {
        viewModelScope.launch(Dispatchers.IO) {
            vehicleDetailState.postValue(ViewModelsResponse.loading())
            requestData(
                vehicleDetailState,
                SaveVehicleDetailAction(this@AddVehicleViewModel, vehicleDetailData)
            )
        }
    }

    /**
     * Fills clientState through LoadClientVehiclesAction, whose call is getAvailableCoins(client).
     */
    fun loadClientData(client: String) {
        viewModelScope.launch(Dispatchers.IO) {
            clientState.postValue(ViewModelsResponse.loading())
            requestData(clientState, LoadClientVehiclesAction(this@AddVehicleViewModel, client))
        }
    }

    /**
     * Fills vehicleState via getVehicleCustomFields; fetchCustomFields calls this and
     * customFieldsResponse reads it.
     */
    fun loadVehicle(vehicleId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            vehicleState.postValue(ViewModelsResponse.loading())
            requestData(vehicleState, LoadVehicleAction(this@AddVehicleViewModel, vehicleId))
        }
    }

    /**
     * Fills clientTransporterState; the action calls getClientDevices(client).
     */
    fun loadClientTransporters(client: String) {
        viewModelScope.launch(Dispatchers.IO) {
            clientTransporterState.postValue(ViewModelsResponse.loading())
            requestData(
                clientTransporterState,
                LoadClientTransportersAction(this@AddVehicleViewModel, client)
            )
        }
    }

    /**
     * Takes no input; the action calls getRoleList and the result lands in paymentOptionsState.
     */
    fun loadPaymentOptions() {
        viewModelScope.launch(Dispatchers.IO) {
            paymentOptionsState.postValue(ViewModelsResponse.loading())
            requestData(paymentOptionsState, LoadPaymentOptionsAction(this@AddVehicleViewModel))
        }
    }

    // The steps read the states above, and start the loads, under these names.
    @Suppress("UNCHECKED_CAST")
    val deviceResponse get() = deviceState as MutableLiveData<ViewModelsResponse<ApiResponseModel<Device>>>
    fun transporterResponse() = transporterState
    /** Set true once a transporter is saved; NewVehicleActivity keeps it as the transporter-saved flag. */
    fun refreshRequired() = paymentRecordState
    /**
     * Same object as vehicleState; generics are erased, so a wrong payload type fails only when an
     * observer uses the data.
     */
    @Suppress("UNCHECKED_CAST")
    fun customFieldsResponse() = vehicleState as MutableLiveData<ViewModelsResponse<ApiResponseModel<Any?>>>
    fun saveResponse() = customFieldState
    fun getSavePaymentDetailResult() = paymentDetailState
    fun getTransportersResult() = clientAccountState
    fun getTransporterVehiclesResult() = transporterNameState
    /**
     * Recasts clientAccountState to a Map<String, String> payload; nothing converts the data, so
     * it must already have that shape.
     */
    @Suppress("UNCHECKED_CAST")
    fun transporterListLiveData() = clientAccountState as MutableLiveData<ViewModelsResponse<ApiResponseModel<Map<String, String>>>>
    /**
     * Recasts transporterNameState to a Map<String, Any?> payload without converting it.
     */
    @Suppress("UNCHECKED_CAST")
    fun vehicleListLiveData() = transporterNameState as MutableLiveData<ViewModelsResponse<ApiResponseModel<Map<String, Any?>>>>
    fun saveResultLiveData() = vehicleDetailState
    fun fetchCustomFields(vehicleId: String) = loadVehicle(vehicleId)
    fun saveCustomFieldData(customFieldSaveDTO: CustomFieldSaveDTO) = saveCustomField(customFieldSaveDTO)
    fun fetchTransporters(client: String) = loadClientAccounts(client)
    /**
     * fetchTransporterVehicles and fetchVehicles do the same thing; calling both sends two
     * getVehicleInfo requests into transporterNameState.
     */
    fun fetchTransporterVehicles(transporterName: String) = loadTransporterByName(transporterName)
    fun fetchVehicles(transporterName: String) = loadTransporterByName(transporterName)
    fun saveVehicle(vehicleDetailData: VehicleDetailModel) = saveVehicleDetail(vehicleDetailData)
}

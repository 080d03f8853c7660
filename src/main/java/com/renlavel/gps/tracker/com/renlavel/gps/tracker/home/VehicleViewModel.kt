/*
 * Holds the network state of the vehicle list and map screens as LiveData streams. Most calls
 * launch a coroutine on the IO dispatcher, post a loading value to their stream, and then hand
 * that same stream and one apiHandler call to requestData from ApiViewModel. Screens observe
 * public getters, and several of them expose one private stream under a narrower ApiResponseModel
 * type through an unchecked cast, so a single stream can have two or three names. Some streams are
 * fed by more than one call, so their observers see whichever result posts last. A separate
 * in-memory list of LatLng points grows one point at a time for a drawn path.
 */
package com.renlavel.gps.tracker.com.renlavel.gps.tracker.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiViewModel
import com.google.android.gms.maps.model.LatLng
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.HowenPlaybackListDTO
import com.renlavel.gps.tracker.model.HowenTokenResponseDTO
import com.renlavel.gps.tracker.model.MetaXLiveVideoDTO
import com.renlavel.gps.tracker.model.MetaXTBCommandRequestModel
import com.renlavel.gps.tracker.model.MetaXTokenDTO
import com.renlavel.gps.tracker.model.SensorDTO
import com.renlavel.gps.tracker.model.StreamaxLiveVideoResponse
import com.renlavel.gps.tracker.model.StreamaxTokenResponseDTO
import com.renlavel.gps.tracker.model.UploadForHowenDevice
import com.renlavel.gps.tracker.model.UploadStreamaxDTO
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ApiViewModel supplies apiHandler and requestData. viewModelScope cancels the coroutines launched
 * here when the ViewModel is cleared, so a request still in flight at that moment posts nothing
 * further.
 */
class VehicleViewModel : ApiViewModel() {

    private val transporterVehicleData = MutableLiveData<ViewModelsResponse<Any>>()
    /**
     * Written only by submitSensor, which sendSensorData also reaches, and exposed untyped as
     * sensorResult.
     */
    private val sensorResultData = MutableLiveData<ViewModelsResponse<Any>>()

    private val shareLinkData = MutableLiveData<ViewModelsResponse<Any>>()
    private val trackingStateData = MutableLiveData<ViewModelsResponse<Any>>()
    private val vehicleDetailsData = MutableLiveData<ViewModelsResponse<Any>>()
    private val tokenResultData = MutableLiveData<ViewModelsResponse<Any>>()
    private val liveVideoData = MutableLiveData<ViewModelsResponse<Any>>()
    /**
     * Four command streams are all fed by the same sendVideoCommand call: sendAltCommand,
     * sendCommand, sendExtraCommand and sendDispatchCommand. Each observer therefore sees only the
     * states of requests made through its own method.
     */
    private val commandResultAltData = MutableLiveData<ViewModelsResponse<Any>>()
    private val commandResultData = MutableLiveData<ViewModelsResponse<Any>>()
    private val commandResultExtraData = MutableLiveData<ViewModelsResponse<Any>>()
    private val commandDispatchResultData = MutableLiveData<ViewModelsResponse<Any>>()
    private val howenTokenData = MutableLiveData<ViewModelsResponse<Any>>()
    private val howenPlaybackListData = MutableLiveData<ViewModelsResponse<Any>>()
    private val howenUploadResultData = MutableLiveData<ViewModelsResponse<Any>>()
    /**
     * Holds a plain nullable String rather than a ViewModelsResponse, so it never carries a
     * loading state.
     */
    private val selectedItemData = MutableLiveData<String?>()
    private val streamaxTokenData = MutableLiveData<ViewModelsResponse<Any>>()
    private val streamaxLiveVideoData = MutableLiveData<ViewModelsResponse<Any>>()
    private val streamaxFileListData = MutableLiveData<ViewModelsResponse<Any>>()
    private val recordVideoData = MutableLiveData<ViewModelsResponse<Any>>()
    private val streamaxUploadResultData = MutableLiveData<ViewModelsResponse<Any>>()
    /**
     * Starts with an empty list, so value is non-null unless someone posts null. addLocationPoint
     * and clearLocationPoints change this same ArrayList instance.
     */
    private val locationPointsData = MutableLiveData<ArrayList<LatLng>>(ArrayList())

    fun clearLocationPoints() {
        // Clears the list in place without posting, so current observers are not called until the
        // next post. A screen that reads value directly sees the empty list at once.
        locationPointsData.value?.clear()
    }

    fun sendCommand(metaXTBCommandDTO: MetaXTBCommandRequestModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is posted before the request so observers can show progress. With postValue,
            // values posted before the main thread runs are merged, so a very fast result may
            // reach observers without the loading value ever being seen.
            commandResultData.postValue(ViewModelsResponse.loading())
            requestData(commandResultData) {
                apiHandler.sendVideoCommand(metaXTBCommandDTO)
            }
        }
    }

    /**
     * Sends the same request as sendCommand but keeps its states in commandResultAlt, apart from
     * commandResult.
     */
    fun sendAltCommand(metaXTBCommandDTO: MetaXTBCommandRequestModel) {
        viewModelScope.launch(Dispatchers.IO) {
            commandResultAltData.postValue(ViewModelsResponse.loading())
            requestData(commandResultAltData) {
                apiHandler.sendVideoCommand(metaXTBCommandDTO)
            }
        }
    }

    /**
     * Missing coordinates become 0.0, so addLocationPoint(null, 5.0) appends LatLng(0.0, 5.0). It
     * runs on the caller's thread, not in a coroutine.
     */
    fun addLocationPoint(latitude: Double?, longitude: Double?) {
        val pointsData = locationPointsData
        // When value is non-null, the existing list is changed before the post. Readers of value
        // see the new point at once, and observers later receive the same object.
        val listSnapshot = pointsData.value ?: ArrayList()
        listSnapshot.add(LatLng(latitude ?: 0.0, longitude ?: 0.0))
        // postValue may be called from any thread and delivers to observers on the main thread.
        pointsData.postValue(listSnapshot)
    }

    /**
     * The result is read untyped through tokenResult.
     */
    fun refreshToken(metaXTokenDTO: MetaXTokenDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            tokenResultData.postValue(ViewModelsResponse.loading())
            requestData(tokenResultData) {
                apiHandler.createMettaXToken(metaXTokenDTO)
            }
        }
    }

    /**
     * The argument is forwarded as is, null included; requestLiveStatus calls this with a vehicle
     * id.
     */
    fun signInHowen(ouid: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            howenTokenData.postValue(ViewModelsResponse.loading())
            requestData(howenTokenData) {
                apiHandler.signInHowen(ouid)
            }
        }
    }

    fun generateStreamaxToken(username: String?, password: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            streamaxTokenData.postValue(ViewModelsResponse.loading())
            requestData(streamaxTokenData) {
                apiHandler.generateStreamaxToken(username, password)
            }
        }
    }

    /**
     * Observers read this result as vehicleUpdateResponse, a map keyed by String; refreshVehicle
     * also reaches it.
     */
    fun loadVehicleDetails(vehicleId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            vehicleDetailsData.postValue(ViewModelsResponse.loading())
            requestData(vehicleDetailsData) {
                apiHandler.getLiveTrackProjection(vehicleId)
            }
        }
    }

    /**
     * All arguments go to getStreamaxFileList unchanged and in this order. Nothing is validated
     * here, and null dates or filters reach the API as null.
     */
    fun loadStreamaxFileList(
        deviceId: String?,
        startDate: String?,
        endDate: String?,
        reportType: String?,
        filter: String?,
        ft: String,
        page: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            streamaxFileListData.postValue(ViewModelsResponse.loading())
            requestData(streamaxFileListData) {
                apiHandler.getStreamaxFileList(deviceId, startDate, endDate, reportType, filter, ft, page)
            }
        }
    }

    fun loadRecordVideo(key: String?, terid: String?, startTime: String?, endTime: String?, chl: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            recordVideoData.postValue(ViewModelsResponse.loading())
            requestData(recordVideoData) {
                apiHandler.getRecordVideo(key, terid, startTime, endTime, chl)
            }
        }
    }

    /**
     * Returns the mutable stream itself, so callers can post to it or change its list directly.
     */
    val locationPoints: MutableLiveData<ArrayList<LatLng>>
        get() = locationPointsData

    /**
     * This shares transporterVehicleData with searchTransporterVehicle. When both are in flight, observers get
     * whichever response is posted last, with nothing to tell them apart.
     */
    fun loadTransporterVehicle() {
        viewModelScope.launch(Dispatchers.IO) {
            transporterVehicleData.postValue(ViewModelsResponse.loading())
            requestData(transporterVehicleData) {
                apiHandler.getTransporterVehicle("")
            }
        }
    }

    /**
     * Shares trackingStateData with fetchVehicles and fetchVehicle. A single-vehicle list from
     * fetchVehicle therefore replaces the full list for every observer of vehiclesResult and
     * vehicleListResponse.
     */
    fun loadTrackingState() {
        viewModelScope.launch(Dispatchers.IO) {
            trackingStateData.postValue(ViewModelsResponse.loading())
            requestData(trackingStateData) {
                apiHandler.getTransporterVehiclesProjection()
            }
        }
    }

    /**
     * The vehicle id is passed through unchanged, including null. The result lands in the same
     * stream as loadTransporterVehicle.
     */
    fun searchTransporterVehicle(vehicleId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            transporterVehicleData.postValue(ViewModelsResponse.loading())
            requestData(transporterVehicleData) {
                apiHandler.getTransporterVehicle(vehicleId)
            }
        }
    }

    /**
     * Exposes selectedItemData, which only selectItem writes within this class.
     */
    val selectedItem: MutableLiveData<String?>
        get() = selectedItemData

    /**
     * The key, device and channel values are forwarded without any checks. Overlapping calls post into
     * the same streamaxLiveVideo stream, and the last response posted wins.
     */
    fun loadLiveVideo(key: String?, terid: String?, chl: Int, audio: Int, st: Int, port: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            streamaxLiveVideoData.postValue(ViewModelsResponse.loading())
            requestData(streamaxLiveVideoData) {
                apiHandler.liveVideo(key, terid, chl, audio, st, port)
            }
        }
    }

    /**
     * Two methods share the name requestLiveVideo, and the argument types decide which runs. This
     * one takes a MetaXLiveVideoDTO, calls startLiveVideo, and posts to liveVideo rather than
     * streamaxLiveVideo.
     */
    fun requestLiveVideo(metaXTokenDTO: MetaXLiveVideoDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            liveVideoData.postValue(ViewModelsResponse.loading())
            requestData(liveVideoData) {
                apiHandler.startLiveVideo(metaXTokenDTO)
            }
        }
    }

    /**
     * Each save replaces the previous value in shareLink; earlier results are not kept
     * together here.
     */
    fun saveMultishareVehicles(ouidsVehicleNameMap: String?, duration: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            shareLinkData.postValue(ViewModelsResponse.loading())
            requestData(shareLinkData) {
                apiHandler.saveMultishareVehicles(ouidsVehicleNameMap, duration)
            }
        }
    }

    val howenPlaybackList: MutableLiveData<ViewModelsResponse<Any>>
        get() = howenPlaybackListData

    val howenToken: MutableLiveData<ViewModelsResponse<Any>>
        get() = howenTokenData

    val howenUploadResult: MutableLiveData<ViewModelsResponse<Any>>
        get() = howenUploadResultData

    val vehicleDetails: MutableLiveData<ViewModelsResponse<Any>>
        get() = vehicleDetailsData

    val streamaxLiveVideo: MutableLiveData<ViewModelsResponse<Any>>
        get() = streamaxLiveVideoData

    val liveVideo: MutableLiveData<ViewModelsResponse<Any>>
        get() = liveVideoData

    /**
     * Generic types are erased at runtime, so this cast never fails here. A payload of another
     * type fails only where an observer reads it as ApiResponseModel<String>.
     */
    @Suppress("UNCHECKED_CAST")
    val commandResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<String>>>
        get() = commandResultData as MutableLiveData<ViewModelsResponse<ApiResponseModel<String>>>

    val commandResultAlt: MutableLiveData<ViewModelsResponse<Any>>
        get() = commandResultAltData

    val commandResultExtra: MutableLiveData<ViewModelsResponse<Any>>
        get() = commandResultExtraData

    val commandDispatchResult: MutableLiveData<ViewModelsResponse<Any>>
        get() = commandDispatchResultData

    val tokenResult: MutableLiveData<ViewModelsResponse<Any>>
        get() = tokenResultData

    val shareLink: MutableLiveData<ViewModelsResponse<Any>>
        get() = shareLinkData

    val streamaxFileList: MutableLiveData<ViewModelsResponse<Any>>
        get() = streamaxFileListData

    val recordVideo: MutableLiveData<ViewModelsResponse<Any>>
        get() = recordVideoData

    val sensorResult: MutableLiveData<ViewModelsResponse<Any>>
        get() = sensorResultData

    val streamaxToken: MutableLiveData<ViewModelsResponse<Any>>
        get() = streamaxTokenData

    val streamaxUploadResult: MutableLiveData<ViewModelsResponse<Any>>
        get() = streamaxUploadResultData

    val transporterVehicle: MutableLiveData<ViewModelsResponse<Any>>
        get() = transporterVehicleData

    val trackingState: MutableLiveData<ViewModelsResponse<Any>>
        get() = trackingStateData

    fun sendExtraCommand(metaXTBCommandDTO: MetaXTBCommandRequestModel) {
        viewModelScope.launch(Dispatchers.IO) {
            commandResultExtraData.postValue(ViewModelsResponse.loading())
            requestData(commandResultExtraData) {
                apiHandler.sendVideoCommand(metaXTBCommandDTO)
            }
        }
    }

    fun loadHowenPlaybackList(howenPlaybackListDTO: HowenPlaybackListDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            howenPlaybackListData.postValue(ViewModelsResponse.loading())
            requestData(howenPlaybackListData) {
                apiHandler.fileData(howenPlaybackListDTO)
            }
        }
    }

    fun sendDispatchCommand(metaXTBCommandDTO: MetaXTBCommandRequestModel) {
        viewModelScope.launch(Dispatchers.IO) {
            commandDispatchResultData.postValue(ViewModelsResponse.loading())
            requestData(commandDispatchResultData) {
                apiHandler.sendVideoCommand(metaXTBCommandDTO)
            }
        }
    }

    /**
     * The post happens inside an IO coroutine, so value is not yet updated when selectItem
     * returns. For two quick calls, the order of their posts is not fixed.
     */
    fun selectItem(item: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            selectedItemData.postValue(item)
        }
    }

    /**
     * A null sensorDTO is forwarded unchanged to setSensorMode.
     */
    fun submitSensor(sensorDTO: SensorDTO?) {
        viewModelScope.launch(Dispatchers.IO) {
            sensorResultData.postValue(ViewModelsResponse.loading())
            requestData(sensorResultData) {
                apiHandler.setSensorMode(sensorDTO)
            }
        }
    }

    /**
     * The upload for the Howen device goes through insertStreamaxDownloadData, and its states land
     * in howenUploadResult.
     */
    fun uploadHowenFile(uploadForHowenDevice: UploadForHowenDevice) {
        viewModelScope.launch(Dispatchers.IO) {
            howenUploadResultData.postValue(ViewModelsResponse.loading())
            requestData(howenUploadResultData) {
                apiHandler.insertStreamaxDownloadData(uploadForHowenDevice)
            }
        }
    }

    /**
     * Creates a record task through createStreamaxRecordTask, and observers follow it through
     * streamaxUploadResult.
     */
    fun uploadStreamaxFile(uploadStreamaxDTO: UploadStreamaxDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            streamaxUploadResultData.postValue(ViewModelsResponse.loading())
            requestData(streamaxUploadResultData) {
                apiHandler.createStreamaxRecordTask(uploadStreamaxDTO)
            }
        }
    }
    // The names the vehicle list uses, joined to the calls above whose endpoints fit. Each stream
    // carries the ApiResponseModel of its endpoint, so the list reads it under that type.

    /** The home list: GET rest/v1/transporter/vehicles-projection. */
    fun fetchVehicles() = loadTrackingState()

    /**
     * The same stream as trackingState, read as a vehicle list. fetchVehicles, loadTrackingState
     * and fetchVehicle all post into it.
     */
    @Suppress("UNCHECKED_CAST")
    val vehiclesResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<List<VehicleData>>>>
        get() = trackingStateData as MutableLiveData<ViewModelsResponse<ApiResponseModel<List<VehicleData>>>>

    /**
     * Declared below the methods, but Kotlin runs property initializers in declaration order
     * during construction, so it exists before refresh can be called.
     */
    private val vehicleDetailsResultData = MutableLiveData<ViewModelsResponse<Any>>()

    /**
     * Pull-to-refresh: the same vehicles projection, posted to vehicleDetailsResult so the list
     * merges the fresh values into the vehicles it shows.
     */
    fun refresh() {
        // Uses a stream separate from vehiclesResult, so a refresh does not replace what the first
        // load's observer receives, even though both call getTransporterVehiclesProjection.
        viewModelScope.launch(Dispatchers.IO) {
            vehicleDetailsResultData.postValue(ViewModelsResponse.loading())
            requestData(vehicleDetailsResultData) {
                apiHandler.getTransporterVehiclesProjection()
            }
        }
    }

    /**
     * Same erased cast as vehiclesResult, over the refresh stream only.
     */
    @Suppress("UNCHECKED_CAST")
    val vehicleDetailsResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<List<VehicleData>>>>
        get() = vehicleDetailsResultData as MutableLiveData<ViewModelsResponse<ApiResponseModel<List<VehicleData>>>>

    /** Share link token: POST ajax/v3/multishare/vehicles/save. */
    fun updateVehicleNames(ouidsVehicleNameMap: String?, duration: Int) = saveMultishareVehicles(ouidsVehicleNameMap, duration)

    /**
     * This is shareLinkData read as a String payload. shareLinkResponse returns this same stream,
     * so saveMultishareVehicles and updateVehicleNames feed both names.
     */
    @Suppress("UNCHECKED_CAST")
    val locationResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<String>>>
        get() = shareLinkData as MutableLiveData<ViewModelsResponse<ApiResponseModel<String>>>

    /** Howen video token: GET howen/signin/v1. */
    fun requestLiveStatus(vehicleId: String?) = signInHowen(vehicleId)

    /**
     * The howenToken stream, read with a HowenTokenResponseDTO payload; signInHowen and
     * requestLiveStatus feed it.
     */
    @Suppress("UNCHECKED_CAST")
    val howenTokenResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<HowenTokenResponseDTO>>>
        get() = howenTokenData as MutableLiveData<ViewModelsResponse<ApiResponseModel<HowenTokenResponseDTO>>>

    /** Streamax token: GET streamX/generateToken. */
    fun connectVideoDevice(username: String?, password: String?) = generateStreamaxToken(username, password)

    /**
     * The streamaxToken stream, read with a StreamaxTokenResponseDTO payload;
     * generateStreamaxToken and connectVideoDevice feed it.
     */
    @Suppress("UNCHECKED_CAST")
    val streamaxTokenResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<StreamaxTokenResponseDTO>>>
        get() = streamaxTokenData as MutableLiveData<ViewModelsResponse<ApiResponseModel<StreamaxTokenResponseDTO>>>

    /** Streamax live video: GET .../api/v1/basic/live/video. */
    fun requestLiveVideo(key: String?, terid: String?, chl: Int, audio: Int, st: Int, port: Int) =
        loadLiveVideo(key, terid, chl, audio, st, port)

    /**
     * The streamaxLiveVideo stream, read with a StreamaxLiveVideoResponse payload; both
     * loadLiveVideo and the six-argument requestLiveVideo feed it.
     */
    @Suppress("UNCHECKED_CAST")
    val streamaxLiveVideoResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<StreamaxLiveVideoResponse>>>
        get() = streamaxLiveVideoData as MutableLiveData<ViewModelsResponse<ApiResponseModel<StreamaxLiveVideoResponse>>>

    /** Panic and parking: POST rest/v3/sensor/mode. */
    fun sendSensorData(sensorDTO: SensorDTO?) = submitSensor(sensorDTO)

    /**
     * Replaces a shown command result with a loading state, which the command observer ignores, so
     * a new observer does not show it again. An empty success would reach that observer, which
     * clears it again, without end.
     */
    fun clearCommand() {
        // Posted rather than set, so clearCommand may be called from any thread. It touches only
        // commandResult, and the Alt, Extra and Dispatch streams keep their last values.
        commandResultData.postValue(ViewModelsResponse.loading())
    }

    // The names the map screens use (map.BaseMapActivity, livemap.LiveMapActivity), joined to the
    // calls above whose endpoints fit.

    /** The live map's vehicles: fetchVehicles' stream (the vehicles projection's vehicleDataList). */
    val vehicleListResponse: MutableLiveData<ViewModelsResponse<ApiResponseModel<List<VehicleData>>>>
        get() = vehiclesResult

    /** One vehicle on the live map: the vehicles projection narrowed to that vehicle. */
    fun fetchVehicle(vehicleId: String?) {
        // Posts to trackingStateData, the same stream as the full list, so this narrowed result
        // replaces the full list for its observers.
        viewModelScope.launch(Dispatchers.IO) {
            trackingStateData.postValue(ViewModelsResponse.loading())
            requestData(trackingStateData) {
                // also changes the response before requestData receives it. vehicleDataList is
                // replaced by a new ArrayList of the matching entries: ids "a", "b" and "c" with
                // vehicleId "b" keep one entry, and no match gives an empty list. A null body or
                // null list is left as it is, and a null vehicleId keeps entries whose vehicleId
                // is null.
                apiHandler.getTransporterVehiclesProjection().also { response ->
                    response.body()?.let { body ->
                        body.vehicleDataList = body.vehicleDataList?.filterTo(ArrayList()) { it.vehicleId == vehicleId }
                    }
                }
            }
        }
    }

    /** The live map's refresh: GET ajax/v3/dashboard/advance/projection/live-track/v2, by vehicle id. */
    fun refreshVehicle(vehicleId: String?) = loadVehicleDetails(vehicleId)

    /**
     * The vehicleDetails stream read as a map from String to VehicleData; loadVehicleDetails and
     * refreshVehicle feed it.
     */
    @Suppress("UNCHECKED_CAST")
    val vehicleUpdateResponse: MutableLiveData<ViewModelsResponse<ApiResponseModel<Map<String, VehicleData>>>>
        get() = vehicleDetailsData as MutableLiveData<ViewModelsResponse<ApiResponseModel<Map<String, VehicleData>>>>

    /** The tracking link of updateVehicleNames. */
    val shareLinkResponse: MutableLiveData<ViewModelsResponse<ApiResponseModel<String>>>
        get() = locationResult

    /** Today's path of the shown vehicle, one point per position. */
    fun updateLocation(latitude: Double?, longitude: Double?) = addLocationPoint(latitude, longitude)

    /** The last point of the drawn history, where today's path goes on. */
    fun setLastLatLng(latitude: Double?, longitude: Double?) = addLocationPoint(latitude, longitude)

    /**
     * Returns the same stream as locationPoints, so updateLocation and setLastLatLng, which both
     * append through addLocationPoint, show up here.
     */
    fun todayPathPoints(): MutableLiveData<ArrayList<LatLng>> = locationPoints

    /**
     * Clears in place like clearLocationPoints, without notifying observers.
     */
    fun clearTodayPath() = clearLocationPoints()
}

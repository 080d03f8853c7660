package com.renlavel.gps.tracker.metax

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData as u_2

import app.api.ApiViewModel

import com.renlavel.gps.tracker.model.AlarmRequestDTO
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.DownloadCenterFileProgressResponseDTO
import com.renlavel.gps.tracker.model.DownloadCenterResponseDTO
import com.renlavel.gps.tracker.model.MettaXDownloadCenterResponse
import com.renlavel.gps.tracker.model.RefreshData
import com.renlavel.gps.tracker.model.StreamXDownloadDTO
import com.renlavel.gps.tracker.model.ChannelRequestDTO
import com.renlavel.gps.tracker.model.CompleteTaskRequestDTO
import com.renlavel.gps.tracker.model.DeleteDownloadCenterDTO
import com.renlavel.gps.tracker.model.DownloadCenterFileProgressDTO
import com.renlavel.gps.tracker.model.DownloadCenterRequestDTO
import com.renlavel.gps.tracker.model.MetaXDownloadCenter
import com.renlavel.gps.tracker.model.MetaXLiveVideoDTO
import com.renlavel.gps.tracker.model.MetaXPlackBackReplayRequestDTO
import com.renlavel.gps.tracker.model.MetaXPlayVideo
import com.renlavel.gps.tracker.model.MetaXPlaybackDTO
import com.renlavel.gps.tracker.model.Record
import com.renlavel.gps.tracker.model.RecordData
import com.renlavel.gps.tracker.model.RefreshRequestDTO
import com.renlavel.gps.tracker.model.StreamaxAlarmFilterRequest
import com.renlavel.gps.tracker.model.ViewModelsResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each request method below sets its own holder to a loading response, then hands that same holder
 * to requestData. Repeated calls to one method share that holder, so whichever call writes last
 * decides what observers see.
 */
class MetaXViewModel : ApiViewModel(){

    /**
     * Every holder here is typed to MetaXResponse except pendingState, alarmFilter and channel,
     * which carry ViewModelsResponse<Any>. Observers of those three get an untyped payload.
     */
    val playVideo = u_2<ViewModelsResponse<MetaXResponse>>()
    val playback = u_2<ViewModelsResponse<MetaXResponse>>()
    val playbackTask = u_2<ViewModelsResponse<MetaXResponse>>()
    val downloadCenterItem = u_2<ViewModelsResponse<ApiResponseModel<MettaXDownloadCenterResponse>>>()
    val downloadCenter = u_2<ViewModelsResponse<MetaXResponse>>()
    val liveVideo = u_2<ViewModelsResponse<MetaXResponse>>()
    val recordData = u_2<ViewModelsResponse<MetaXResponse>>()
    val record = u_2<ViewModelsResponse<ApiResponseModel<MettaXDownloadCenterResponse>>>()
    val playbackReplay = u_2<ViewModelsResponse<MetaXResponse>>()
    val downloadCenterList = u_2<ViewModelsResponse<ApiResponseModel<DownloadCenterResponseDTO>>>()
    val fileProgress = u_2<ViewModelsResponse<ApiResponseModel<DownloadCenterFileProgressResponseDTO>>>()
    val deleteDownloadCenter = u_2<ViewModelsResponse<MetaXResponse>>()
    val alarmData = u_2<ViewModelsResponse<MetaXResponse>>()
    val streamData = u_2<ViewModelsResponse<ApiResponseModel<List<StreamXDownloadDTO>>>>()
    val fileName = u_2<ViewModelsResponse<MetaXResponse>>()
    val refresh = u_2<ViewModelsResponse<ApiResponseModel<RefreshData>>>()
    val completeTask = u_2<ViewModelsResponse<MetaXResponse>>()
    private val pendingState = u_2<ViewModelsResponse<Any>>()
    val alarmFilter = u_2<ViewModelsResponse<Any>>()
    val channel = u_2<ViewModelsResponse<Any>>()


    /**
     * center is not checked for null here; it reaches getAlarmFilePage as given.
     */
    fun saveDownloadCenter(center: MetaXDownloadCenter?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The loading response is set before requestData runs. Observers therefore see loading
            // ahead of any result posted to the same holder.
            downloadCenter.postValue(ViewModelsResponse.loading())

            requestData(downloadCenter) { apiHandler.getAlarmFilePage(center) }
        }
    }

    /**
     * Filters Streamax alarm data using the provided [StreamaxAlarmFilterRequest].
     *
     * This method performs a background API call using coroutines.
     * The result is emitted via the [alarmFilter] LiveData.
     *
     * @param data The filter parameters used for the Streamax API request.
     */

    fun filterAlarms(data: StreamaxAlarmFilterRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            alarmFilter.postValue(ViewModelsResponse.loading())

            requestData(alarmFilter) { apiHandler.getStreamxAlarmList(data) }
        }
    }

    fun completeTask(data: CompleteTaskRequestDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            completeTask.postValue(ViewModelsResponse.loading())

            requestData(completeTask) { apiHandler.completeStreamXTask(data) }
        }
    }


    /**
     * MetaX Apis
     */
    fun submitRecordData(params: RecordData?) {

        viewModelScope.launch(Dispatchers.IO) {
            recordData.postValue(ViewModelsResponse.loading())

            requestData(recordData) { apiHandler.deleteVideoHistoryTask(params) }
        }
    }

    fun deleteDownloadCenter(data: DeleteDownloadCenterDTO){
        viewModelScope.launch(Dispatchers.IO) {
            deleteDownloadCenter.postValue(ViewModelsResponse.loading())

            requestData(deleteDownloadCenter) { apiHandler.insertDownloadRecord(data) }
        }
    }

    fun downloadFile(fileName: String?){
        viewModelScope.launch(Dispatchers.IO) {
            // The qualifier is required because the parameter fileName shadows the property. A
            // bare fileName here is the String? argument, not the holder.
            this@MetaXViewModel.fileName.postValue(ViewModelsResponse.loading())

            // The holder is again qualified, while the lambda's fileName deliberately refers to
            // the parameter that is sent in the request.
            requestData(this@MetaXViewModel.fileName) { apiHandler.deleteStreamxDownload(fileName) }
        }
    }

    fun updateDownloadCenter(downloadCenter: MetaXDownloadCenter?){
        viewModelScope.launch(Dispatchers.IO) {
            downloadCenterItem.postValue(ViewModelsResponse.loading())

            requestData(downloadCenterItem) { apiHandler.createDownloadCenterUploadTask(downloadCenter) }
        }
    }

    fun updateFileProgress(file: DownloadCenterFileProgressDTO){
        viewModelScope.launch(Dispatchers.IO) {
            fileProgress.postValue(ViewModelsResponse.loading())

            requestData(fileProgress) { apiHandler.findDownloadTaskProgress(file) }
        }
    }

    fun fetchStreamData(vehicleId: String?, progressLogList: String?, remarks: String?){
        viewModelScope.launch(Dispatchers.IO) {
            streamData.postValue(ViewModelsResponse.loading())

            requestData(streamData) { apiHandler.getStreamxDownloadData(vehicleId,
                progressLogList, remarks) }
        }
    }

    fun requestDownloadCenter(download: DownloadCenterRequestDTO){
        viewModelScope.launch(Dispatchers.IO) {
            downloadCenterList.postValue(ViewModelsResponse.loading())

            requestData(downloadCenterList) { apiHandler.getStreamaxDownloadData(download) }
        }
    }

    fun submitRecord(request: Record?) {

        viewModelScope.launch(Dispatchers.IO) {
            record.postValue(ViewModelsResponse.loading())

            requestData(record) { apiHandler.createDownloadCenterTask(request) }
        }
    }

    fun fetchAlarmData(request: AlarmRequestDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            alarmData.postValue(ViewModelsResponse.loading())

            requestData(alarmData) { apiHandler.videoFileSearch(request) }
        }
    }

    fun fetchChannel(channel: ChannelRequestDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            // The parameter channel shadows the property channel, so the holder must be reached
            // through this@MetaXViewModel.
            this@MetaXViewModel.channel.postValue(ViewModelsResponse.loading())

            requestData(this@MetaXViewModel.channel) { apiHandler.getEvidenceVideoList(channel) }
        }
    }


    fun fetchLiveVideo(channel: MetaXLiveVideoDTO?){
        viewModelScope.launch(Dispatchers.IO) {
            liveVideo.postValue(ViewModelsResponse.loading())

            requestData(liveVideo) { apiHandler.startAudioTalk(channel) }
        }
    }

    fun playVideo(playVideo: MetaXPlayVideo?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The parameter playVideo shadows both the property and the method name, so the holder
            // is qualified here and at requestData.
            this@MetaXViewModel.playVideo.postValue(ViewModelsResponse.loading())

            requestData(this@MetaXViewModel.playVideo) { apiHandler.replayVideoHistory(playVideo) }
        }
    }

    /**
     * startPlayback and queryPlayback take the same MetaXPlaybackDTO type but post to different
     * holders, playback and playbackTask. An observer of one never receives the other's result.
     */
    fun startPlayback(data: MetaXPlaybackDTO?) {
        viewModelScope.launch(Dispatchers.IO) {
            playback.postValue(ViewModelsResponse.loading())

            requestData(playback) { apiHandler.getMetaXPlaybackList(data) }
        }
    }

    /**
     * data may be null and is passed on unchanged. Replay results go to playbackReplay, not
     * playback.
     */
    fun replayPlayback(data: MetaXPlackBackReplayRequestDTO?) {
        viewModelScope.launch(Dispatchers.IO) {
            playbackReplay.postValue(ViewModelsResponse.loading())

            requestData(playbackReplay) { apiHandler.replayVideoHistorySet(data) }
        }
    }

    fun refresh(data: RefreshRequestDTO){
        viewModelScope.launch(Dispatchers.IO) {
            refresh.postValue(ViewModelsResponse.loading())

            requestData(refresh) { apiHandler.findVideoProgress(data) }
        }
    }

    fun queryPlayback(data: MetaXPlaybackDTO?){
        viewModelScope.launch(Dispatchers.IO) {
            playbackTask.postValue(ViewModelsResponse.loading())

            requestData(playbackTask) { apiHandler.uploadVideoHistory(data) }
        }
    }

}

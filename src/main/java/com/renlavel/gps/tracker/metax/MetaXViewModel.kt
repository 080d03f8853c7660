/*
 * Connects screens to the MetaX and Streamax video endpoints on apiHandler. Each public method
 * starts a coroutine in viewModelScope on Dispatchers.IO and posts a loading state to its own
 * MutableLiveData holder. It then passes that holder, with a lambda wrapping one apiHandler call,
 * to requestData; both requestData and apiHandler come from ApiViewModel. Screens observe the
 * holders instead of receiving return values, and LiveData gives the latest value to an observer
 * that subscribes later. Calls do not wait for each other, and nothing here orders their results.
 */
package com.renlavel.gps.tracker.metax

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData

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
 * Because the coroutines run in viewModelScope, a request still in flight is cancelled when the
 * ViewModel is cleared. Its holder then keeps the last value it received, which may be the loading
 * state.
 */
class MetaXViewModel : ApiViewModel(){

    /**
     * Each non-private holder below has exactly one method in this class that posts to it. All
     * posting happens on IO threads, so only postValue is used, because LiveData.setValue throws
     * when called off the main thread.
     */
    val playVideo = MutableLiveData<ViewModelsResponse<MetaXResponse>>()
    val playback = MutableLiveData<ViewModelsResponse<MetaXResponse>>()
    val playbackTask = MutableLiveData<ViewModelsResponse<MetaXResponse>>()
    /**
     * Holders typed ApiResponseModel carry a typed payload, while those typed MetaXResponse do
     * not. Two holders share the MettaXDownloadCenterResponse type: downloadCenterItem is filled
     * by createDownloadCenterUploadTask and record by submitRecord.
     */
    val downloadCenterItem = MutableLiveData<ViewModelsResponse<ApiResponseModel<MettaXDownloadCenterResponse>>>()
    val downloadCenter = MutableLiveData<ViewModelsResponse<MetaXResponse>>()
    val liveVideo = MutableLiveData<ViewModelsResponse<MetaXResponse>>()
    val recordData = MutableLiveData<ViewModelsResponse<MetaXResponse>>()
    val record = MutableLiveData<ViewModelsResponse<ApiResponseModel<MettaXDownloadCenterResponse>>>()
    val playbackReplay = MutableLiveData<ViewModelsResponse<MetaXResponse>>()
    val downloadCenterList = MutableLiveData<ViewModelsResponse<ApiResponseModel<DownloadCenterResponseDTO>>>()
    val fileProgress = MutableLiveData<ViewModelsResponse<ApiResponseModel<DownloadCenterFileProgressResponseDTO>>>()
    val deleteDownloadCenter = MutableLiveData<ViewModelsResponse<MetaXResponse>>()
    val alarmData = MutableLiveData<ViewModelsResponse<MetaXResponse>>()
    val streamData = MutableLiveData<ViewModelsResponse<ApiResponseModel<List<StreamXDownloadDTO>>>>()
    val deletedDownload = MutableLiveData<ViewModelsResponse<MetaXResponse>>()
    val videoProgress = MutableLiveData<ViewModelsResponse<ApiResponseModel<RefreshData>>>()
    val completeTask = MutableLiveData<ViewModelsResponse<MetaXResponse>>()
    private val pendingState = MutableLiveData<ViewModelsResponse<Any>>()
    /**
     * alarmFilter and channel are typed ViewModelsResponse<Any>, so an observer that needs a typed
     * payload has to check and cast it itself.
     */
    val alarmFilter = MutableLiveData<ViewModelsResponse<Any>>()
    val channel = MutableLiveData<ViewModelsResponse<Any>>()


    /**
     * center is not checked for null here; it reaches getAlarmFilePage as given.
     */
    fun loadAlarmFilePage(center: MetaXDownloadCenter?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The loading value is posted before the request so an observer can show progress.
            // postValue keeps only the newest value not yet delivered to the main thread, so a
            // quick result can replace loading before any observer sees it.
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
            // The holder shares its name with this method. A bare function name is not a value in
            // Kotlin, so completeTask here resolves to the property.
            completeTask.postValue(ViewModelsResponse.loading())

            requestData(completeTask) { apiHandler.completeStreamXTask(data) }
        }
    }


    /**
     * MetaX Apis
     */
    fun deleteVideoHistoryTask(params: RecordData?) {

        viewModelScope.launch(Dispatchers.IO) {
            recordData.postValue(ViewModelsResponse.loading())

            // The result of deleting history goes to recordData, not to record, which submitRecord
            // uses. An observer of one never sees the other's result.
            requestData(recordData) { apiHandler.deleteVideoHistoryTask(params) }
        }
    }

    fun deleteDownloadCenter(data: DeleteDownloadCenterDTO){
        viewModelScope.launch(Dispatchers.IO) {
            deleteDownloadCenter.postValue(ViewModelsResponse.loading())

            requestData(deleteDownloadCenter) { apiHandler.insertDownloadRecord(data) }
        }
    }

    fun deleteStreamxDownload(taskId: String?){
        viewModelScope.launch(Dispatchers.IO) {
            deletedDownload.postValue(ViewModelsResponse.loading())

            // taskId is forwarded unchecked, so a null id reaches deleteStreamxDownload as given.
            requestData(deletedDownload) { apiHandler.deleteStreamxDownload(taskId) }
        }
    }

    fun createDownloadCenterUploadTask(downloadCenter: MetaXDownloadCenter?){
        viewModelScope.launch(Dispatchers.IO) {
            // The parameter downloadCenter shadows the property of the same name. This method
            // posts to downloadCenterItem, so the shadowing never changes which holder is written.
            downloadCenterItem.postValue(ViewModelsResponse.loading())

            requestData(downloadCenterItem) { apiHandler.createDownloadCenterUploadTask(downloadCenter) }
        }
    }

    fun updateFileProgress(file: DownloadCenterFileProgressDTO){
        viewModelScope.launch(Dispatchers.IO) {
            fileProgress.postValue(ViewModelsResponse.loading())

            // Each call posts loading again before its request, so repeated calls move
            // fileProgress back to loading between results.
            requestData(fileProgress) { apiHandler.findDownloadTaskProgress(file) }
        }
    }

    fun fetchStreamData(vehicleId: String?, progressLogList: String?, remarks: String?){
        viewModelScope.launch(Dispatchers.IO) {
            streamData.postValue(ViewModelsResponse.loading())

            // The three strings are forwarded in this order, and any of them may be null. Because
            // all three are String?, swapping two arguments would still compile.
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

    fun fetchEvidenceVideoList(channel: ChannelRequestDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            // The qualifier is needed because the parameter channel shadows the property. A bare
            // channel.postValue would refer to the ChannelRequestDTO and fail to compile.
            this@MetaXViewModel.channel.postValue(ViewModelsResponse.loading())

            requestData(this@MetaXViewModel.channel) { apiHandler.getEvidenceVideoList(channel) }
        }
    }


    fun startAudioTalk(channel: MetaXLiveVideoDTO?){
        viewModelScope.launch(Dispatchers.IO) {
            liveVideo.postValue(ViewModelsResponse.loading())

            // Audio-talk results are posted to liveVideo, so any observer of liveVideo receives
            // them.
            requestData(liveVideo) { apiHandler.startAudioTalk(channel) }
        }
    }

    fun playVideo(playVideo: MetaXPlayVideo?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The parameter playVideo hides the property in the same way, so the holder is reached
            // through this@MetaXViewModel.
            this@MetaXViewModel.playVideo.postValue(ViewModelsResponse.loading())

            requestData(this@MetaXViewModel.playVideo) { apiHandler.replayVideoHistory(playVideo) }
        }
    }

    /**
     * fetchPlaybackList and uploadVideoHistory take the same MetaXPlaybackDTO type but post to different
     * holders, playback and playbackTask. An observer of one never receives the other's result.
     */
    fun fetchPlaybackList(data: MetaXPlaybackDTO?) {
        viewModelScope.launch(Dispatchers.IO) {
            playback.postValue(ViewModelsResponse.loading())

            requestData(playback) { apiHandler.getMetaXPlaybackList(data) }
        }
    }

    fun replayPlayback(data: MetaXPlackBackReplayRequestDTO?) {
        viewModelScope.launch(Dispatchers.IO) {
            playbackReplay.postValue(ViewModelsResponse.loading())

            // replayPlayback and playVideo call different replay endpoints and post to separate
            // holders, playbackReplay and playVideo, so each screen must observe the one matching
            // the method it called.
            requestData(playbackReplay) { apiHandler.replayVideoHistorySet(data) }
        }
    }

    fun findVideoProgress(data: RefreshRequestDTO){
        viewModelScope.launch(Dispatchers.IO) {
            videoProgress.postValue(ViewModelsResponse.loading())

            // As with updateFileProgress, every call resets videoProgress to loading before the
            // new result arrives. An observer that treats loading as cleared data will briefly
            // lose the previous progress.
            requestData(videoProgress) { apiHandler.findVideoProgress(data) }
        }
    }

    fun uploadVideoHistory(data: MetaXPlaybackDTO?){
        viewModelScope.launch(Dispatchers.IO) {
            playbackTask.postValue(ViewModelsResponse.loading())

            // data may be null and is forwarded unchanged to uploadVideoHistory.
            requestData(playbackTask) { apiHandler.uploadVideoHistory(data) }
        }
    }

}

package com.renlavel.gps.tracker.metax

import androidx.lifecycle.j0_2
import androidx.lifecycle.u_2

import app.api.ApiViewModel

import com.renlavel.gps.tracker.model.AlarmRequestDTO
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

import gj.w0_2
import gj.g_2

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
    val downloadCenterItem = u_2<ViewModelsResponse<MetaXResponse>>()
    val downloadCenter = u_2<ViewModelsResponse<MetaXResponse>>()
    val liveVideo = u_2<ViewModelsResponse<MetaXResponse>>()
    val recordData = u_2<ViewModelsResponse<MetaXResponse>>()
    val record = u_2<ViewModelsResponse<MetaXResponse>>()
    val playbackReplay = u_2<ViewModelsResponse<MetaXResponse>>()
    val downloadCenterList = u_2<ViewModelsResponse<MetaXResponse>>()
    val fileProgress = u_2<ViewModelsResponse<MetaXResponse>>()
    val deleteDownloadCenter = u_2<ViewModelsResponse<MetaXResponse>>()
    val alarmData = u_2<ViewModelsResponse<MetaXResponse>>()
    val streamData = u_2<ViewModelsResponse<MetaXResponse>>()
    val fileName = u_2<ViewModelsResponse<MetaXResponse>>()
    val refresh = u_2<ViewModelsResponse<MetaXResponse>>()
    val completeTask = u_2<ViewModelsResponse<MetaXResponse>>()
    private val pendingState = u_2<ViewModelsResponse<Any>>()
    val alarmFilter = u_2<ViewModelsResponse<Any>>()
    val channel = u_2<ViewModelsResponse<Any>>()


    /**
     * center is not checked for null here; it reaches createDownloadCenter as given.
     */
    fun saveDownloadCenter(center: MetaXDownloadCenter?) {
        g_2.b(j0_2.a(this), w0_2.b()) {
            // The loading response is set before requestData runs. Observers therefore see loading
            // ahead of any result posted to the same holder.
            downloadCenter.l(ViewModelsResponse.loading())

            requestData(downloadCenter) { apiHandler.createDownloadCenter(center) }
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
        g_2.b(j0_2.a(this), w0_2.b()) {
            alarmFilter.l(ViewModelsResponse.loading())

            requestData(alarmFilter) { apiHandler.filterStreamaxAlarms(data) }
        }
    }

    fun completeTask(data: CompleteTaskRequestDTO) {
        g_2.b(j0_2.a(this), w0_2.b()) {
            completeTask.l(ViewModelsResponse.loading())

            requestData(completeTask) { apiHandler.completeTask(data) }
        }
    }


    /**
     * MetaX Apis
     */
    fun submitRecordData(params: RecordData?) {

        g_2.b(j0_2.a(this), w0_2.b()) {
            recordData.l(ViewModelsResponse.loading())

            requestData(recordData) { apiHandler.saveRecord(params) }
        }
    }

    fun deleteDownloadCenter(data: DeleteDownloadCenterDTO){
        g_2.b(j0_2.a(this), w0_2.b()) {
            deleteDownloadCenter.l(ViewModelsResponse.loading())

            requestData(deleteDownloadCenter) { apiHandler.deleteDownloadCenterFile(data) }
        }
    }

    fun downloadFile(fileName: String?){
        g_2.b(j0_2.a(this), w0_2.b()) {
            // The qualifier is required because the parameter fileName shadows the property. A
            // bare fileName here is the String? argument, not the holder.
            this@MetaXViewModel.fileName.l(ViewModelsResponse.loading())

            // The holder is again qualified, while the lambda's fileName deliberately refers to
            // the parameter that is sent in the request.
            requestData(this@MetaXViewModel.fileName) { apiHandler.fetchTripsByVehicle(fileName) }
        }
    }

    fun updateDownloadCenter(downloadCenter: MetaXDownloadCenter?){
        g_2.b(j0_2.a(this), w0_2.b()) {
            downloadCenterItem.l(ViewModelsResponse.loading())

            requestData(downloadCenterItem) { apiHandler.fetchDownloadCenterFile(downloadCenter) }
        }
    }

    fun updateFileProgress(file: DownloadCenterFileProgressDTO){
        g_2.b(j0_2.a(this), w0_2.b()) {
            fileProgress.l(ViewModelsResponse.loading())

            requestData(fileProgress) { apiHandler.reportDownloadProgress(file) }
        }
    }

    fun fetchStreamData(vehicleId: String?, progressLogList: String?, remarks: String?){
        g_2.b(j0_2.a(this), w0_2.b()) {
            streamData.l(ViewModelsResponse.loading())

            requestData(streamData) { apiHandler.resetPassword(vehicleId,
                progressLogList, remarks) }
        }
    }

    fun requestDownloadCenter(download: DownloadCenterRequestDTO){
        g_2.b(j0_2.a(this), w0_2.b()) {
            downloadCenterList.l(ViewModelsResponse.loading())

            requestData(downloadCenterList) { apiHandler.requestDownloadCenter(download) }
        }
    }

    fun submitRecord(request: Record?) {

        g_2.b(j0_2.a(this), w0_2.b()) {
            record.l(ViewModelsResponse.loading())

            requestData(record) { apiHandler.saveRecordEntry(request) }
        }
    }

    fun fetchAlarmData(request: AlarmRequestDTO) {
        g_2.b(j0_2.a(this), w0_2.b()) {
            alarmData.l(ViewModelsResponse.loading())

            requestData(alarmData) { apiHandler.submitAlarmRequest(request) }
        }
    }

    fun fetchChannel(channel: ChannelRequestDTO) {
        g_2.b(j0_2.a(this), w0_2.b()) {
            // The parameter channel shadows the property channel, so the holder must be reached
            // through this@MetaXViewModel.
            this@MetaXViewModel.channel.l(ViewModelsResponse.loading())

            requestData(this@MetaXViewModel.channel) { apiHandler.updateChannelConfig(channel) }
        }
    }


    fun fetchLiveVideo(channel: MetaXLiveVideoDTO?){
        g_2.b(j0_2.a(this), w0_2.b()) {
            liveVideo.l(ViewModelsResponse.loading())

            requestData(liveVideo) { apiHandler.stopLiveVideo(channel) }
        }
    }

    fun playVideo(playVideo: MetaXPlayVideo?) {
        g_2.b(j0_2.a(this), w0_2.b()) {
            // The parameter playVideo shadows both the property and the method name, so the holder
            // is qualified here and at requestData.
            this@MetaXViewModel.playVideo.l(ViewModelsResponse.loading())

            requestData(this@MetaXViewModel.playVideo) { apiHandler.requestPlayVideo(playVideo) }
        }
    }

    /**
     * startPlayback and queryPlayback take the same MetaXPlaybackDTO type but post to different
     * holders, playback and playbackTask. An observer of one never receives the other's result.
     */
    fun startPlayback(data: MetaXPlaybackDTO?) {
        g_2.b(j0_2.a(this), w0_2.b()) {
            playback.l(ViewModelsResponse.loading())

            requestData(playback) { apiHandler.requestPlaybackList(data) }
        }
    }

    /**
     * data may be null and is passed on unchanged. Replay results go to playbackReplay, not
     * playback.
     */
    fun replayPlayback(data: MetaXPlackBackReplayRequestDTO?) {
        g_2.b(j0_2.a(this), w0_2.b()) {
            playbackReplay.l(ViewModelsResponse.loading())

            requestData(playbackReplay) { apiHandler.requestPlaybackReplay(data) }
        }
    }

    fun refresh(data: RefreshRequestDTO){
        g_2.b(j0_2.a(this), w0_2.b()) {
            refresh.l(ViewModelsResponse.loading())

            requestData(refresh) { apiHandler.refreshAccessToken(data) }
        }
    }

    fun queryPlayback(data: MetaXPlaybackDTO?){
        g_2.b(j0_2.a(this), w0_2.b()) {
            playbackTask.l(ViewModelsResponse.loading())

            requestData(playbackTask) { apiHandler.requestPlaybackStream(data) }
        }
    }

}

/*
 * Lists a device's recorded video for a chosen range and channel, plays a row in an ExoPlayer and
 * turns a row into a download task. The filter dialog's choice goes to one of two view models:
 * Howen devices use VehicleViewModel, and every other device, Streamax included, uses
 * MetaXViewModel. Each result LiveData runs through onResult, which fills the two adapters, starts
 * playback from a returned URL or shows a task-created toast. Row taps come back through
 * PlaybackHandler.PlayListener. There, the MetaX path tracks the playing row in its own rows list,
 * while the Howen path reads the flag the action adapter already set.
 */
package com.renlavel.gps.tracker.metax

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.databinding.PlaybackBinding
import app.dialog.FilterDialogFragment3
import com.rytmap.gps.R
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel
import com.renlavel.gps.tracker.enums.HowenChannel
import com.renlavel.gps.tracker.enums.MettaXChannel
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.FileData
import com.renlavel.gps.tracker.model.HowenPlaybackListDTO
import com.renlavel.gps.tracker.model.HowenPlaybackListResponseDTO
import com.renlavel.gps.tracker.model.MetaXPlayVideo
import com.renlavel.gps.tracker.model.MetaXPlaybackDTO
import com.renlavel.gps.tracker.model.MetaXPlaybackListDTO
import com.renlavel.gps.tracker.model.UploadForHowenDevice
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.UiUtils

/**
 * Recorded video of a MettaX device for a chosen range and channel (video/history/list). A row's
 * play button asks for its replay stream (video/history/replay) and hands the URL to the player;
 * its download button makes an upload task (video/history/upload), which the download center then
 * lists. The download button of the screen opens the download center. A Howen device (isHowen,
 * from the Howen screen) lists its recordings through the vehicle view model (videoFileSearch),
 * plays a row's path and uploads a row to the Howen download center.
 */
class MetaXPlaybackActivity : MetaXPlaybackBaseActivity(), FilterDialogFragment3.FilterListener,
    PlaybackHandler.PlayListener {

    lateinit var binding: PlaybackBinding
    lateinit var viewModel: MetaXViewModel
    lateinit var vehicleViewModel: VehicleViewModel

    private lateinit var dataAdapter: PlaybackListAdapter
    private lateinit var actionAdapter: app.media.PlaybackListAdapter

    private var player: ExoPlayer? = null
    private val dialogState = MutableLiveData<Boolean>()
    private var dialogShown = false

    private var vehicleNo: String? = null
    private var deviceImei: String? = null
    private var isHowen = false
    private var isStreamax = false
    /**
     * The channel picked in the filter. It is used whenever a MetaX row carries no channelId of
     * its own.
     */
    private var channelId: Int? = null
    /**
     * The MetaX rows on screen. They are kept so onPlayUrlRequested can clear the previously
     * playing row by its index.
     */
    private var rows: List<MetaXPlaybackListDTO> = emptyList()
    /**
     * The Howen channel string from the filter. It is the fallback when a Howen row has no
     * channel.
     */
    private var howenChannels: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlaybackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[MetaXViewModel::class.java]
        vehicleViewModel = ViewModelProvider(this)[VehicleViewModel::class.java]

        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        deviceImei = intent.getStringExtra("device_imei")
        // Unlike the alarm screen, both flags come only from extras; no device_type is read here.
        isHowen = intent.getBooleanExtra("isHowen", false)
        isStreamax = intent.getBooleanExtra("isStreamax", false)

        setUpActionBar(binding.toolbarLayout.toolbar, getString(R.string.playback))
        supportActionBar?.subtitle = vehicleNo

        dataAdapter = PlaybackListAdapter(this)
        // The data adapter reports play taps to this activity, and the action adapter is also
        // handed this activity for its two arguments.
        dataAdapter.registerPlayUrlListener(this)
        actionAdapter = app.media.PlaybackListAdapter(this, this, false)
        binding.snoDataRecyclerView.setDataAdapter(dataAdapter)
        binding.snoDataRecyclerView.setActionAdapter(actionAdapter)

        player = ExoPlayer.Builder(this).build()
        binding.playerView.player = player
        binding.centerText.text = getString(R.string.playback_video)

        binding.btnAdd.setOnClickListener { showFilterDialog() }
        // The icon and the label both open the same download center.
        binding.ivDownloadBtn.setOnClickListener { openDownloadCenter() }
        binding.tvDownload.setOnClickListener { openDownloadCenter() }
        dialogState.observe(this) { shown -> dialogShown = shown }

        observeViewModel()
        showEmptyState()
        // The empty state shows first, and the dialog opens at once so a range is chosen before
        // any fetch.
        showFilterDialog()
    }

    private fun showFilterDialog() {
        if (dialogShown) return
        // Set before showing, so repeated taps on btnAdd return early. It changes back only when
        // dialogState posts through the observer in onCreate.
        dialogShown = true
        // Howen devices pick any of their four channels; MettaX devices one from the spinner.
        val channels: List<String> =
            if (isHowen) HowenChannel.values().map { it.uiValue } else MettaXChannel.values().map { it.uiValue }
        val dialog = FilterDialogFragment3(dialogState, vehicleNo, true, channels, isHowen)
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "playbackFilter")
    }

    private fun openDownloadCenter() {
        startActivity(Intent(this, MetaXDownloadCenterActivity::class.java).apply {
            // The download center receives the same vehicle, IMEI and kind flags this screen was
            // started with.
            putExtra(AppConstants.vehicleNoKey, vehicleNo)
            putExtra("device_imei", deviceImei)
            putExtra("isHowen", isHowen)
            putExtra("isStreamax", isStreamax)
        })
    }

    override fun onFilterApplied(playbackDto: MetaXPlaybackDTO?, channel: String?) {
        val (start, end) = UiUtils.parseDateRange(playbackDto?.dateRange)
        // Stored before branching so later play and upload requests on MetaX rows can fall back to
        // it.
        channelId = playbackDto?.channelId
        if (isHowen) {
            howenChannels = channel
            vehicleViewModel.loadHowenPlaybackList(
                HowenPlaybackListDTO(PrefUtils.getToken(), deviceImei, start, end, channel)
            )
            return
        }
        // Every non-Howen device, Streamax included, goes through fetchPlaybackList. The raw
        // dateRange is sent along with the parsed start and end.
        viewModel.fetchPlaybackList(MetaXPlaybackDTO(deviceImei, channelId, start, end, null, playbackDto?.dateRange))
    }

    private fun observeViewModel() {
        viewModel.playback.observe(this) { result ->
            onResult(result) { data ->
                showRecords((data as? List<*>)?.filterIsInstance<MetaXPlaybackListDTO>())
            }
        }
        vehicleViewModel.howenPlaybackList.observe(this) { result ->
            onResult(result) { data -> showHowenRecords((data as? FileData)?.files) }
        }
        // Upload results from both view models only raise a toast; the list itself is not
        // reloaded.
        vehicleViewModel.howenUploadResult.observe(this) { result ->
            onResult(result) {
                Toast.makeText(this, getString(R.string.download_task_created), Toast.LENGTH_SHORT).show()
            }
        }
        // This is where the replay request sent by onPlayUrlRequested answers. Only a String body
        // starts playback; any other body is ignored.
        viewModel.playVideo.observe(this) { result ->
            onResult(result) { data ->
                (data as? String)?.let { play(it) }
            }
        }
        viewModel.playbackTask.observe(this) { result ->
            onResult(result) {
                Toast.makeText(this, getString(R.string.download_task_created), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun <T> onResult(result: ViewModelsResponse<T>?, onData: (Any?) -> Unit) {
        when (result?.state) {
            State.LOADING -> loadingAnimation.show()
            State.SUCCESS -> {
                loadingAnimation.hide()
                onData((result.apiResponseModel as? ApiResponseModel<*>)?.data)
            }

            State.ERROR -> {
                loadingAnimation.hide()
                handleApiError(result.apiErrorModel?.exception)
            }

            else -> {}
        }
    }

    private fun showRecords(list: List<MetaXPlaybackListDTO>?) {
        if (list.isNullOrEmpty()) {
            showEmptyState()
            return
        }
        binding.noRecordFound.root.visibility = View.GONE
        binding.snoDataRecyclerView.rlSNo.visibility = View.VISIBLE
        val headers = listOf(R.string.channel, R.string.start_time, R.string.end_time, R.string.file_size)
            .map { getString(it) }
        binding.snoDataRecyclerView.populateHeaders(headers, emptyList(), true, getString(R.string.action))
        // rows must keep the adapters' order, because onPlayUrlRequested indexes into it with the
        // previously playing row's position.
        rows = list
        // false marks MetaX rows, while showHowenRecords passes true for Howen rows.
        dataAdapter.setData(list, false)
        actionAdapter.setItems(list)
    }

    private fun showHowenRecords(list: List<HowenPlaybackListResponseDTO>?) {
        if (list.isNullOrEmpty()) {
            showEmptyState()
            return
        }
        binding.noRecordFound.root.visibility = View.GONE
        binding.snoDataRecyclerView.rlSNo.visibility = View.VISIBLE
        val headers = listOf(R.string.channel, R.string.start_time, R.string.end_time, R.string.file_size)
            .map { getString(it) }
        binding.snoDataRecyclerView.populateHeaders(headers, emptyList(), true, getString(R.string.action))
        // rows is left unchanged here, since the Howen play path reads its state from the item and
        // not from rows.
        dataAdapter.setData(list, true)
        actionAdapter.setItems(list)
    }

    private fun play(url: String) {
        binding.centerIcon.visibility = View.GONE
        binding.centerText.visibility = View.GONE
        // Replacing the media item drops whatever was loaded before, so a new row needs no
        // separate stop.
        player?.setMediaItem(MediaItem.fromUri(url))
        player?.prepare()
        player?.playWhenReady = true
    }

    private fun stopPlaying() {
        // The player stops and the placeholder icon and text come back into view.
        player?.stop()
        binding.centerIcon.visibility = View.VISIBLE
        binding.centerText.visibility = View.VISIBLE
    }

    private fun showEmptyState() {
        binding.noRecordFound.root.visibility = View.VISIBLE
        binding.snoDataRecyclerView.rlSNo.visibility = View.GONE
        binding.snoDataRecyclerView.headerContainer.visibility = View.GONE
        // Cleared together with the adapters, so a later play tap cannot index a row that is no
        // longer shown.
        rows = emptyList()
        dataAdapter.setData(ArrayList<Any>(), false)
        actionAdapter.setItems(ArrayList<Any>())
    }

    /**
     * A row's play button: the row that was playing stops, the tapped one asks for its replay
     * stream (tapping the playing row again stops it).
     */
    override fun onPlayUrlRequested(item: Any?, position: Int, sequence: Int) {
        if (item is HowenPlaybackListResponseDTO) {
            // The action adapter has already flipped the Howen row and the one before it.
            dataAdapter.notifyDataSetChanged()
            val path = item.path
            // Playback follows the flag the adapter set: a playing row with a path loads that
            // path, and anything else stops.
            if (item.isPlaying && path != null) play(path) else stopPlaying()
            return
        }
        val row = item as? MetaXPlaybackListDTO ?: return
        // Read before clearing. When sequence points at this same row, clearing first would make a
        // second tap restart it instead of stopping it.
        val wasPlaying = row.isPlaying
        // sequence is the previously playing row's index, and -1 or any index outside rows finds
        // nothing. For example, with row 4 playing, a tap on row 2 sets row 4 false and row 2 true
        // and requests a replay. A second tap on row 2 sets it false and runs stopPlaying.
        rows.getOrNull(sequence)?.isPlaying = false
        row.isPlaying = !wasPlaying
        dataAdapter.notifyDataSetChanged()
        if (wasPlaying) {
            stopPlaying()
            return
        }
        // Only the request leaves here; the URL comes back through the playVideo observer, which
        // calls play. The row's own channel takes priority over the filter's.
        viewModel.playVideo(
            MetaXPlayVideo(deviceImei, row.channelId ?: channelId, row.startTime, row.endTime, 0, 0, null)
        )
    }

    /**
     * A row's download button: an upload task for the row's span, listed afterwards in the
     * download center.
     */
    override fun onPlayUrlSelected(item: Any?) {
        if (item is HowenPlaybackListResponseDTO) {
            // The row's numeric channel is sent as text, else the filter's channel string. Start,
            // stop and device path come from the row, and the answer appears on howenUploadResult.
            vehicleViewModel.uploadHowenFile(
                UploadForHowenDevice(
                    username = PrefUtils.getUserName(),
                    deviceNo = deviceImei,
                    channel = item.channel?.toString() ?: howenChannels,
                    resStartTime = item.start,
                    resEndTime = item.stop,
                    resDeviceFileName = item.path,
                    token = PrefUtils.getToken()
                )
            )
            return
        }
        val row = item as? MetaXPlaybackListDTO ?: return
        // The row's span and file size become an upload task. Its answer appears on the
        // playbackTask observer.
        viewModel.uploadVideoHistory(
            MetaXPlaybackDTO(deviceImei, row.channelId ?: channelId, row.startTime, row.endTime, row.fileSize, null)
        )
    }

    override fun onStop() {
        super.onStop()
        // Pausing keeps the loaded item and its position, unlike stopPlaying.
        player?.pause()
    }

    override fun onDestroy() {
        // Released before super.onDestroy and nulled, so later player?. calls do nothing.
        player?.release()
        player = null
        super.onDestroy()
    }
}

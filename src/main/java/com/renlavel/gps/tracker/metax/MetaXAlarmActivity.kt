/*
 * Shows the alarms of one video device in a two-part table and plays or downloads them. A
 * non-cancelable filter dialog supplies a date range and channel. The device kind then picks one
 * of three requests, with Howen tested before Streamax. Each answer arrives on its own view-model
 * LiveData, fills the matching data adapter, and then fills the shared action adapter through
 * showAlarms. Play taps from the action adapter drive one ExoPlayer, or Glide for Streamax
 * pictures, and download taps queue files with DownloadManager. The player is built in onCreate,
 * paused in onStop and released in onDestroy.
 */
package com.renlavel.gps.tracker.metax

import android.app.DownloadManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.databinding.ActivityMetaAlarmBinding
import app.dialog.FilterDialogFragment3
import app.media.AlarmListAdapter
import com.bumptech.glide.Glide
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.DeviceTypes
import com.renlavel.gps.tracker.enums.HowenChannel
import com.renlavel.gps.tracker.enums.MettaXChannel
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.AlarmData
import com.renlavel.gps.tracker.model.AlarmRequestDTO
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.MetaXDownloadCenter
import com.renlavel.gps.tracker.model.MetaXPlaybackDTO
import com.renlavel.gps.tracker.model.MettaXAlarmResponse
import com.renlavel.gps.tracker.model.StreamaxAlarmFilterRequest
import com.renlavel.gps.tracker.model.StreamaxAlarmResponseDTO
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.UiUtils
import java.io.File

/**
 * Alarm files of a video device for a chosen range: MettaX alarm files (alarm/file/page), Howen
 * alarm videos (videoFileSearch) or Streamax alarms (evidence filter). The list has the
 * device's own row adapter (with its serial) and the play/download column; a played row's URL goes to
 * the player, a Streamax alarm's picture to the image view.
 */
class MetaXAlarmActivity : MetaXAlarmBaseActivity(), FilterDialogFragment3.FilterListener,
    AlarmItemAdapter.AlarmItemListener, AlarmRecordAdapter.AlarmRecordListener,
    AlarmAdapter.AlarmAdapterListener {

    lateinit var binding: ActivityMetaAlarmBinding
    lateinit var viewModel: MetaXViewModel

    private lateinit var actionAdapter: AlarmListAdapter
    private val recordAdapter = AlarmRecordAdapter()
    private val howenAdapter = AlarmItemAdapter()
    private val streamaxAdapter = AlarmAdapter()

    private var player: ExoPlayer? = null
    /**
     * Handed to the filter dialog. Whatever it posts is copied into dialogShown, which stops a
     * second dialog from opening while one is up.
     */
    private val dialogState = MutableLiveData<Boolean>()
    private var dialogShown = false

    private var vehicleNo: String? = null
    private var deviceImei: String? = null
    private var deviceType: String? = null
    private var isHowen = false
    private var isStreamax = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMetaAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[MetaXViewModel::class.java]

        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        deviceImei = intent.getStringExtra("device_imei")
        deviceType = intent.getStringExtra("device_type")
        // Either the explicit flag or a matching device_type makes the device Howen, and the same
        // holds for Streamax below. If both end up true, Howen wins everywhere, because each
        // branch in this class tests isHowen first.
        isHowen = intent.getBooleanExtra("isHowen", false) || deviceType == DeviceTypes.HOWEN.uiValue
        isStreamax = intent.getBooleanExtra("isStreamax", false) || deviceType == DeviceTypes.STREMAX.uiValue

        setUpActionBar(binding.tlLayout.toolbar, getString(R.string.alarm_videos))
        supportActionBar?.subtitle = vehicleNo

        actionAdapter = AlarmListAdapter(this, this)
        recordAdapter.setListenerFromActivity(this)
        howenAdapter.setListenerFromContext(this)
        streamaxAdapter.attachContext(this)
        // Only one data adapter is attached, but all three got their listener above. Each observer
        // fills its own adapter whether or not it is the one attached.
        binding.snoDataRecyclerView.setDataAdapter(
            if (isHowen) howenAdapter else if (isStreamax) streamaxAdapter else recordAdapter
        )
        binding.snoDataRecyclerView.setActionAdapter(actionAdapter)

        player = ExoPlayer.Builder(this).build()
        binding.playerView.player = player
        binding.centerText.text = getString(R.string.alarm_videos)
        binding.btnAdd.setOnClickListener { showFilterDialog() }
        dialogState.observe(this) { shown -> dialogShown = shown }

        observeViewModel()
        // The empty state shows until the first result arrives. The dialog opens at once, so
        // nothing is fetched before the user picks a range.
        showEmptyState()
        showFilterDialog()
    }

    private fun showFilterDialog() {
        // Set before showing, so a quick second tap on btnAdd returns here. Apart from this line,
        // it changes only when dialogState posts a value through the observer in onCreate.
        if (dialogShown) return
        dialogShown = true
        // Howen devices pick any of their four channels; MettaX and Streamax one from the spinner.
        val channels: List<String> =
            if (isHowen) HowenChannel.values().map { it.uiValue } else MettaXChannel.values().map { it.uiValue }
        val dialog = FilterDialogFragment3(dialogState, vehicleNo, true, channels, isHowen)
        // Back presses and outside taps do not dismiss it, so it closes only through its own
        // controls.
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "alarmFilter")
    }

    override fun onFilterApplied(playbackDto: MetaXPlaybackDTO?, channel: String?) {
        val (start, end) = UiUtils.parseDateRange(playbackDto?.dateRange)
        // The order is Howen, then Streamax, then MettaX as the fallback. The MettaX branch sends
        // a MetaXDownloadCenter built from the IMEI, 1, the parsed range and 500.
        when {
            isHowen -> viewModel.fetchAlarmData(
                AlarmRequestDTO(channel, deviceImei, start, end, PrefUtils.getToken(), null, null)
            )

            // Only page 1 is requested, with count 500, for this single terminal. No later page is
            // fetched anywhere in this screen.
            isStreamax -> viewModel.filterAlarms(
                StreamaxAlarmFilterRequest(
                    key = PrefUtils.getStreamaxToken(),
                    terid = mutableListOf(deviceImei.orEmpty()),
                    starttime = start,
                    endtime = end,
                    page = 1,
                    count = 500
                )
            )

            else -> viewModel.loadAlarmFilePage(MetaXDownloadCenter(deviceImei, 1, start, end, 500))
        }
    }

    private fun observeViewModel() {
        viewModel.downloadCenter.observe(this) { result ->
            onResult(result) { data ->
                val response = data as? MettaXAlarmResponse
                // If the body is not a MettaXAlarmResponse, the adapter gets null and
                // showAlarms(null) falls back to the empty state.
                recordAdapter.setResponse(response)
                showAlarms(response?.records)
            }
        }
        viewModel.alarmData.observe(this) { result ->
            onResult(result) { data ->
                val files = (data as? AlarmData)?.files
                // The data adapter is filled before showAlarms fills the action adapter, so both
                // columns are set from the same list.
                howenAdapter.setItems(files)
                showAlarms(files)
            }
        }
        viewModel.alarmFilter.observe(this) { result ->
            onResult(result) { data ->
                val alarms = (data as? List<*>)?.filterIsInstance<StreamaxAlarmResponseDTO>()
                streamaxAdapter.setItems(alarms)
                showAlarms(alarms)
            }
        }
    }

    private fun <T> onResult(result: ViewModelsResponse<T>?, onData: (Any?) -> Unit) {
        // A null result or any other state leaves the screen untouched. On SUCCESS only the data
        // field of an ApiResponseModel reaches onData, and any other body type passes null.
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

    private fun showAlarms(list: List<Any?>?) {
        if (list.isNullOrEmpty()) {
            showEmptyState()
            return
        }
        binding.noRecordFound.root.visibility = View.GONE
        binding.snoDataRecyclerView.rlSNo.visibility = View.VISIBLE
        // Header sets follow the device kind: four columns for Howen and Streamax, five for MettaX
        // files.
        val headers = (if (isHowen) {
            listOf(R.string.channel, R.string.start_time, R.string.end_time, R.string.alarm_type)
        } else if (isStreamax) {
            listOf(R.string.alarm_type, R.string.start_time, R.string.end_time, R.string.location)
        } else {
            listOf(R.string.device_id, R.string.alarm_time, R.string.file_format, R.string.alarm_type, R.string.location)
        }).map { getString(it) }
        binding.snoDataRecyclerView.populateHeaders(headers, emptyList(), true, getString(R.string.action))
        actionAdapter.setItems(list)
    }

    private fun showEmptyState() {
        binding.noRecordFound.root.visibility = View.VISIBLE
        binding.snoDataRecyclerView.rlSNo.visibility = View.GONE
        binding.snoDataRecyclerView.headerContainer.visibility = View.GONE
        // Only the action adapter is cleared here; the data adapters keep whatever rows they last
        // received while the table is hidden.
        actionAdapter.setItems(ArrayList<Any>())
    }

    /**
     * A row's play button: url is the alarm's video (Howen path, MettaX file URL) or, for
     * Streamax, its picture. Tapping the playing row again stops it.
     */
    override fun onItemAction(deviceId: String?, action: Int, position: Int, uniqueId: String?, `object`: Any?) {
        // The action adapter passes the URL in the deviceId parameter.
        val url = deviceId
        // The adapter has just flipped the row: it is playing now unless it was playing before.
        val playing = action != position
        // Worked example: action 2 with position 5 gives playing true and the URL loads; action 5
        // with position 5 gives false and everything stops. The placeholder icon and text hide
        // while something plays.
        binding.centerIcon.visibility = if (playing) View.GONE else View.VISIBLE
        binding.centerText.visibility = if (playing) View.GONE else View.VISIBLE
        // A null URL is handled like a stop, so a row without a file never reaches the player or
        // Glide.
        if (!playing || url == null) {
            player?.stop()
            binding.imageView.visibility = View.GONE
            return
        }
        if (uniqueId == "IS_STREAMX") {
            // The video is stopped first so a previous row's clip does not keep running behind the
            // picture.
            player?.stop()
            binding.imageView.visibility = View.VISIBLE
            Glide.with(this).load(url).into(binding.imageView)
        } else {
            binding.imageView.visibility = View.GONE
            // setMediaItem replaces any item already loaded, so switching rows needs no separate
            // stop. Together, prepare and playWhenReady start playback once the stream is ready.
            player?.setMediaItem(MediaItem.fromUri(url))
            player?.prepare()
            player?.playWhenReady = true
        }
    }

    /**
     * A row's download button: the file goes to the app's downloads folder through the system's
     * DownloadManager.
     */
    override fun onItemPlay(deviceId: String?) {
        val url = deviceId ?: return
        val uri = Uri.parse(url)
        // The last path segment names the file; for example, a URL ending in /clips/a1.mp4 saves
        // as a1.mp4. A URL without a path falls back to alarm_video.mp4.
        val fileName = uri.lastPathSegment ?: "alarm_video.mp4"
        // The destination is the app-specific Downloads folder on external storage. The system
        // notification stays visible after the download completes.
        val request = DownloadManager.Request(uri)
            .setTitle(getString(R.string.downloading) + " " + fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationUri(Uri.fromFile(File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)))
        (getSystemService(DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        Toast.makeText(this, getString(R.string.download_started), Toast.LENGTH_SHORT).show()
    }

    override fun onStop() {
        super.onStop()
        // Pausing rather than stopping keeps the loaded item and its position in the player.
        player?.pause()
    }

    override fun onDestroy() {
        // Released before super.onDestroy and then nulled, so any later player?. call becomes a
        // no-op instead of reaching a released player.
        player?.release()
        player = null
        super.onDestroy()
    }
}

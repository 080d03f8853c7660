/*
 * Lists download-center entries for one vehicle in one of three modes, chosen from intent extras:
 * a media-file list when howen is set, a task list when streamax is set, and a record list
 * otherwise. A filter dialog opens at start, and its date range reaches loadWithFilter through
 * onComplete, which sends the request for the active mode to MetaXViewModel. Observers on the view
 * model's LiveData streams toggle the loading animation, fill headers and adapters, or show the
 * empty state. Adapter callbacks call back into the view model, and several results either reload
 * the list or hand a URL to DownloadManager through downloadFile.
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.report.PlaybackAdapter
import databinding.ActivityTriplogCardBinding
import app.dialog.BaseFilterDialog
import app.dialog.FilterDialogFragment

import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.CompleteTaskRequestDTO
import com.renlavel.gps.tracker.model.DeleteDownloadCenterDTO
import com.renlavel.gps.tracker.model.DownloadCenterFileProgressDTO
import com.renlavel.gps.tracker.model.DownloadCenterRequestDTO
import com.renlavel.gps.tracker.model.FuelReportRequestData
import com.renlavel.gps.tracker.model.MediaFile
import com.renlavel.gps.tracker.model.MetaXDownloadCenter
import com.renlavel.gps.tracker.model.MettaXDownloadCenterResponse
import com.renlavel.gps.tracker.model.Param
import com.renlavel.gps.tracker.model.Record
import com.renlavel.gps.tracker.model.RecordData
import com.renlavel.gps.tracker.model.RefreshRequestDTO
import com.renlavel.gps.tracker.model.ReportRequestData
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.StreamXDownloadDTO
import com.renlavel.gps.tracker.model.TaskData
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.UiUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.io.File

/**
 * Implements the adapter and dialog listener interfaces so that row actions and filter results are
 * delivered here; onSubmit and onFilterApplied are present only to satisfy BaseFilterDialog and do
 * nothing.
 */
class MetaXDownloadCenterActivity : MetaXDownloadBaseActivity(), FilterDialogFragment.OnCompleteListener,
    DownloadCenterAdapter.DownloadListener,
    BaseFilterDialog.SubmitListener, BaseFilterDialog.FilterListener, MediaFileAdapter.MediaFileListener,
    DownloadAdapter.DownloadActionListener {

    /**
     * Created in onCreate before observeViewModel runs, because every observer and request goes
     * through it.
     */
    lateinit var viewModel: MetaXViewModel

    lateinit var binding: ActivityTriplogCardBinding

    /**
     * Feeds the serial-number column through setSnoAdapter, and every show method gives it the
     * same list as the visible data adapter.
     */
    private lateinit var snAdapter: PlaybackAdapter

    private var recordAdapter: DownloadCenterAdapter? = null
    /**
     * Holds the last non-empty record-mode result, and is also written when the result is null.
     */
    private var response: MettaXDownloadCenterResponse? = null

    var mediaAdapter: MediaFileAdapter? = null
        private set

    private var taskAdapter: DownloadAdapter? = null

    /**
     * Holds the last filter from the dialog, so a successful record delete can reload the same
     * date range.
     */
    private var filter: RouteFilterObject? = null
    var vehicleNo: String? = null
        private set
    private var imei: String? = null
    /**
     * Set by onRetryUpload; the record observer downloads only the returned record whose id equals
     * this value.
     */
    private var selectedRecordId: String? = null

    /**
     * Set only by loadWithFilter, and reused by the deleteDownloadCenter observer to request the
     * media-file list again for the same range.
     */
    var formattedStart: String? = null
        private set
    var formattedEnd: String? = null
        private set
    /**
     * Holds the unconverted range strings, which are reused by fetchStreamData after a task is
     * deleted or completed.
     */
    var rawStart: String? = null
        private set
    var rawEnd: String? = null
        private set

    /**
     * howen is tested before this flag in both setupAdapters and loadWithFilter, so if both extras
     * are true the media-file mode wins.
     */
    private var streamax: Boolean = false
    private var streamaxTaskId: String? = null
    /**
     * Remembered by onCancel and sent in CompleteTaskRequestDTO once the task's progress reaches
     * 100.
     */
    private var downloadId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTriplogCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel =
            ViewModelProvider(this)[MetaXViewModel::class.java]
        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        imei = intent.getStringExtra("device_imei")
        howen = intent.getBooleanExtra("isHowen", false)
        streamax = intent.getBooleanExtra("isStreamax", false)
        streamaxTaskId = intent.getStringExtra("streamaxTaskId")
        // Observers registered below get no values until the activity is at least STARTED, so
        // setupAdapters has already run when they fire and snAdapter is initialised.
        setupToolbar()
        // Opens the filter at launch with isDownloadedVideo false, while the filter button opens
        // it with true.
        showPlaybackDialog(false)
        binding.btnFilter.setOnClickListener { view: View -> onPlaybackClick(this, view) }
        observeViewModel()
        setupAdapters()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.title = getString(R.string.download_center)

        // Subtitle is set after a short delay
        lifecycleScope.launch {
            // Runs on lifecycleScope, so the subtitle update is cancelled if the activity is
            // destroyed within 300 ms.
            delay(300)
            supportActionBar?.subtitle = vehicleNo
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.back_action)
        // The toolbar's back arrow finishes the activity directly.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { onBackClick(this, it) }
    }

    private fun onBackClick(activity: MetaXDownloadCenterActivity, view: View) {
        activity.finish()
    }

    private var howen: Boolean = false
    /**
     * Stops a second filter dialog from stacking on top of an open one; it is cleared through
     * playbackState.
     */
    private var playbackDialogShown = false
    /**
     * Passed to each FilterDialogFragment, and whatever it posts is copied into
     * playbackDialogShown by the observer at the end of observeViewModel.
     */
    private val playbackState = MutableLiveData<Boolean>()
    /**
     * A value of -1 means no progress request is pending; otherwise it holds the media row waiting
     * for an updateProgress call.
     */
    private var selectedPosition: Int = -1

    private fun setupAdapters() {
        recordAdapter = DownloadCenterAdapter()

        mediaAdapter = MediaFileAdapter(vehicleNo)

        taskAdapter = DownloadAdapter()


        recordAdapter?.attachDeleteDownloadListener(this)
        mediaAdapter?.attachDeleteDownloadListener(this)
        taskAdapter?.registerDeleteListener(this)


        snAdapter = PlaybackAdapter(this)
        binding.snoDataRecyclerView.setSnoAdapter(snAdapter)

        // Only one data adapter is attached, picked by the same mode flags as loadWithFilter,
        // although all three receive listeners and are cleared in showEmptyState.
        var adapter: RecyclerView.Adapter<*>? = recordAdapter
        if (howen) {
            adapter = mediaAdapter
        } else if (streamax) {
            adapter = taskAdapter
        }
        binding.snoDataRecyclerView.setDataAdapter(adapter)
    }

    private fun showPlaybackDialog(isDownloadedVideo: Boolean) {
        // Until playbackState reports false, repeated filter clicks are ignored.
        if (!playbackDialogShown) {
            playbackDialogShown = true
            val dialog = FilterDialogFragment(playbackState, vehicleNo, isDownloadedVideo)
            // Not cancelable, so back presses and outside touches cannot dismiss it without a
            // result.
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, "playbackDialog")
        }
    }

    fun setPlaybackDialogShown(shown: Boolean) {
        playbackDialogShown = shown
    }

    private fun onPlaybackClick(activity: MetaXDownloadCenterActivity, view: View) {
        activity.showPlaybackDialog(true)
    }

    private fun observeViewModel() {
        // Record-mode list: a null body or an empty records list shows the empty state and returns
        // early, before the headers are set.
        viewModel.downloadCenterItem.observe(this, ObserverWrapper { result ->
            when (result?.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    response = result.apiResponseModel?.data
                    if (response == null || response?.records.isNullOrEmpty()) {
                        showEmptyState()
                        return@ObserverWrapper
                    }
                    setupRecordHeaders()
                    // The non-null assertion relies on the null check just above.
                    showRecords(response!!)
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(result.apiErrorModel?.exception)
                }

                else -> {}
            }
        })
        // Result of deleting a record: code 0 counts as success and reloads with the saved filter,
        // and any other code shows the server's message.
        viewModel.recordData.observe(this, ObserverWrapper { response ->
            when (response?.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val result = response.apiResponseModel
                    if (result?.code == 0) {
                        Toast.makeText(
                            this,
                            "Video deleted successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        loadWithFilter(filter)
                    } else {
                        Toast.makeText(this, result?.message, Toast.LENGTH_SHORT).show()
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        })

        // Scans the returned records and downloads the fileUrl of each one whose id matches
        // selectedRecordId; with no match nothing happens, and duplicate ids would enqueue one
        // download per match.
        viewModel.record.observe(this, ObserverWrapper { response ->
            when (response?.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val result = response.apiResponseModel?.data
                    result?.records?.forEach { item ->
                        if (item.id == selectedRecordId) {
                            downloadFile(item.fileUrl)
                        }
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        })


        // Media-file list for howen mode, handled like the record list but with its own headers
        // and adapter.
        viewModel.downloadCenterList.observe(this, ObserverWrapper { response ->
            when (response?.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val result = response.apiResponseModel?.data

                    if (result == null || result.list.isNullOrEmpty()) {
                        showEmptyState()
                        return@ObserverWrapper
                    }

                    setupStreamHeaders()
                    showMediaFiles(result.list)
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        })
        // Applies the returned progress to the row saved by onFileUpdate, then resets it to -1, so
        // only the first success after each request updates a row.
        viewModel.fileProgress.observe(
            this,
            ObserverWrapper { response ->
                when (response?.state) {
                    State.LOADING -> {
                        loadingAnimation.show()
                    }

                    State.SUCCESS -> {
                        loadingAnimation.hide()
                        val result = response.apiResponseModel?.data

                        if (selectedPosition != -1) {
                            mediaAdapter?.updateProgress(selectedPosition, result?.progress)
                            selectedPosition = -1
                        }
                    }

                    State.ERROR -> {
                        loadingAnimation.hide()
                        handleApiError(response.apiErrorModel?.exception)
                    }

                    else -> {}
                }
            }
        )
        // On code 0, re-requests the media-file list with the same arguments loadWithFilter uses,
        // built from the stored formatted range.
        viewModel.deleteDownloadCenter.observe(
            this,
            ObserverWrapper { response ->
                when (response?.state) {
                    State.LOADING -> {
                        loadingAnimation.show()
                    }

                    State.SUCCESS -> {
                        loadingAnimation.hide()
                        val result = response.apiResponseModel
                        if (result?.code == 0) {
                            Toast.makeText(
                                this,
                                "Video delete successfully",
                                Toast.LENGTH_SHORT
                            ).show()
                            viewModel.requestDownloadCenter(
                                DownloadCenterRequestDTO(
                                    formattedStart,
                                    formattedEnd,
                                    imei,
                                    imei,
                                    PrefUtils.getToken(),
                                    "admin",
                                    -1,
                                    -1
                                )
                            )
                        } else {
                            Toast.makeText(this, result?.message, Toast.LENGTH_SHORT).show()
                        }
                    }

                    State.ERROR -> {
                        loadingAnimation.hide()
                        handleApiError(response.apiErrorModel?.exception)
                    }

                    else -> {}
                }
            }
        )

        // Copies each value from the dialog into the guard flag, so false allows the filter dialog
        // to open again.
        playbackState.observe(
            this,
            ObserverWrapper { action: Boolean ->
                setPlaybackDialogShown(action)
            })

        // Task list for streamax mode; a null or empty list shows the empty state.
        viewModel.streamData.observe(this, ObserverWrapper { response ->
            when (response?.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val tasks = response.apiResponseModel?.data

                    if (tasks.isNullOrEmpty()) {
                        showEmptyState()
                        return@ObserverWrapper
                    }
                    setupTaskHeaders()
                    showTasks(tasks)
                }


                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        })

        // Any SUCCESS state counts as a completed delete, with no result code checked, and then
        // refetches the tasks for the stored raw range.
        viewModel.deletedDownload.observe(this, ObserverWrapper { response ->
            when (response?.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    Toast.makeText(this, "Video delete successfully", Toast.LENGTH_SHORT).show()
                    viewModel.fetchStreamData(imei, rawStart, rawEnd)
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        })

        // Only the first task in the reply is checked, and the task is completed only when percent
        // equals exactly 100; for example, 99 does nothing, and progress is checked again only on
        // the next onCancel call.
        viewModel.videoProgress.observe(this, ObserverWrapper { response ->
            when (response?.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val result: List<TaskData>? = response.apiResponseModel?.data?.data
                    val task = result?.firstOrNull()
                    if (result != null && task != null && task.percent == 100) {
                        viewModel.completeTask(
                            CompleteTaskRequestDTO(
                                PrefUtils.getStreamaxToken(),
                                task.taskid,
                                downloadId
                            )
                        )
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        })

        // After a task completes, the task list is refetched so its new state is shown.
        viewModel.completeTask.observe(this, ObserverWrapper { response ->
            when (response?.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    viewModel.fetchStreamData(imei, rawStart, rawEnd)

                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        })

    }

    /**
     * Called with the dialog's result: the filter is stored for later reloads and the list is
     * loaded straight away.
     */
    override fun onComplete(filterObject: RouteFilterObject?) {
        this.filter = filterObject
        loadWithFilter(filterObject)
    }

    private fun loadWithFilter(filterObject: RouteFilterObject?) {
        // Splits the filter's date-range text into start and end strings; a null filter passes a
        // null range.
        val (start, end) = UiUtils.parseDateRange(filterObject?.dateRange)
        val startFormatted =
            DateTimeUtils.convertDateFormat(start, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss")
        val endFormatted =
            DateTimeUtils.convertDateFormat(end, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss")
        // All four range fields are overwritten on every load, so later refreshes reuse the most
        // recent range.
        formattedStart = startFormatted
        formattedEnd = endFormatted
        rawStart = start
        rawEnd = end
        // Built on every call but sent only in the default record mode.
        val request =
            MetaXDownloadCenter(imei, 1, startFormatted, endFormatted, 500)

        // Uses the same mode order as setupAdapters, so the request matches the attached adapter.
        if (howen) {
            viewModel.requestDownloadCenter(
                DownloadCenterRequestDTO(
                    startFormatted,
                    endFormatted,
                    imei,
                    imei,
                    PrefUtils.getToken(),
                    "admin",
                    -1,
                    -1
                )
            )
        } else if (streamax) {
            viewModel.fetchStreamData(imei, start, end)
        } else {
            viewModel.createDownloadCenterUploadTask(request)
        }
    }

    /**
     * Ten record-mode columns; headers are rebuilt on each successful load because showEmptyState
     * hides the header container.
     */
    private fun setupRecordHeaders() {
        val headers = ArrayList<String?>()
        headers.add(getString(R.string.device_id))
        headers.add(getString(R.string.start_time))
        headers.add(getString(R.string.end_time))
        headers.add(getString(R.string.create_time))
        headers.add(getString(R.string.upload_time))
        headers.add(getString(R.string.channel))
        headers.add(getString(R.string.size_mb))
        headers.add(getString(R.string.upload_size))
        headers.add(getString(R.string.upload_progress))
        headers.add(getString(R.string.action))
        binding.snoDataRecyclerView.populateHeaders(headers, emptyList(), true)
    }

    /**
     * Eight media-file columns, set after each non-empty media result.
     */
    private fun setupStreamHeaders() {
        val headers = ArrayList<String?>()
        headers.add(getString(R.string.device_id))
        headers.add(getString(R.string.menu_sort_vehicle_no))
        headers.add(getString(R.string.channel))
        headers.add(getString(R.string.start_time))
        headers.add(getString(R.string.end_time))
        headers.add(getString(R.string.creation_time))
        headers.add(getString(R.string.upload_progress))
        headers.add(getString(R.string.action))
        binding.snoDataRecyclerView.populateHeaders(headers, emptyList(), true)
    }

    /**
     * Seven task columns for streamax mode.
     */
    private fun setupTaskHeaders() {
        val headers = ArrayList<String?>()

        headers.add(getString(R.string.imei))
        headers.add(getString(R.string.task_id))
        headers.add(getString(R.string.download_video_from))
        headers.add(getString(R.string.download_video_to))
        headers.add(getString(R.string.added_time))
        headers.add(getString(R.string.upload_progress))
        headers.add(getString(R.string.action))

        binding.snoDataRecyclerView.populateHeaders(headers, emptyList(), true)
    }

    /**
     * Shows the list container and hides the no-data layout before the adapters are filled.
     */
    private fun showRecords(response: MettaXDownloadCenterResponse) {
        binding.snoDataRecyclerView.rlSNo.visibility = View.VISIBLE
        binding.noDataLayout.root.visibility = View.GONE

        recordAdapter?.setResponse(response)

        snAdapter.setItems(response.records)
    }

    /**
     * Hides the rows and headers, then clears every adapter, not only the active one, so no
     * earlier rows stay in the serial-number column.
     */
    private fun showEmptyState() {
        binding.snoDataRecyclerView.rlSNo.visibility = View.GONE
        binding.snoDataRecyclerView.headerContainer.visibility = View.GONE
        binding.noDataLayout.root.visibility = View.VISIBLE

        recordAdapter?.setResponse(null)
        mediaAdapter?.setFiles(ArrayList())
        taskAdapter?.setItems(ArrayList())
        snAdapter.setItems(ArrayList<Any>())
    }

    private fun showMediaFiles(list: List<MediaFile>?) {
        binding.snoDataRecyclerView.rlSNo.visibility = View.VISIBLE
        binding.noDataLayout.root.visibility = View.GONE

        mediaAdapter?.setFiles(list)

        snAdapter.setItems(list)
    }

    private fun showTasks(list: List<StreamXDownloadDTO>?) {
        binding.snoDataRecyclerView.rlSNo.visibility = View.VISIBLE
        binding.noDataLayout.root.visibility = View.GONE

        taskAdapter?.setItems(list)

        snAdapter.setItems(list)
    }

    /**
     * Stores the record id before submitting, so the record observer can pick this record's
     * fileUrl out of the reply.
     */
    override fun onRetryUpload(record: Record?) {
        selectedRecordId = record?.id
        viewModel.submitRecord(record)
    }

    /**
     * Saves the row position first, so the fileProgress observer knows which row to update; the
     * DTO copies the file's guid, path and username and adds the stored token.
     */
    override fun onFileUpdate(position: Int, file: MediaFile?) {
        selectedPosition = position
        val progressRequest = DownloadCenterFileProgressDTO()
        progressRequest.taskId = file?.guid
        progressRequest.resWebPath = file?.resWebPath
        progressRequest.username = file?.username
        progressRequest.token = PrefUtils.getToken()

        viewModel.updateFileProgress(progressRequest)
    }

    /**
     * Downloads from the file's downUrl; a null file or URL returns early inside downloadFile.
     */
    override fun onFileUpload(file: MediaFile?) {
        downloadFile(file?.downUrl)
    }

    /**
     * Its result arrives through the recordData observer, which reloads with the saved filter on
     * success.
     */
    override fun onDeleteRecord(record: Record?) {
        val recordData = RecordData(record?.id)
        viewModel.deleteVideoHistoryTask(recordData)
    }

    /**
     * Enqueues a system download of url into the app's external Downloads folder; a null url is
     * ignored without any message.
     */
    private fun downloadFile(url: String?) {
        if (url == null) return

        try {
            // Parse URL and extract file name
            val uri = Uri.parse(url)
            val fileName = uri.lastPathSegment ?: "downloaded_file.mp4"

            // Create DownloadManager request
            val request = DownloadManager.Request(uri)
                .setTitle(getString(R.string.downloading) + " " + fileName)
                .setDescription(getString(R.string.please_wait_while) + " " + fileName + " " + getString(R.string.is_being_downloaded))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)
                .setMimeType(mimeTypeFor(fileName))
                .setDestinationUri(
                    Uri.fromFile(
                        File(
                            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                            fileName
                        )
                    )
                )

            // Start download
            val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            // The returned download id is not kept; the DownloadManager notification reports
            // completion.
            downloadManager.enqueue(request)

            // User feedback
            Toast.makeText(this, getString(R.string.download_started), Toast.LENGTH_SHORT).show()

        } catch (e: Exception) {
            // Any exception is caught here, including the IllegalArgumentException
            // DownloadManager.Request throws for a URI that is not http or https.
            Toast.makeText(this, "Download failed: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    // Helper for MIME type detection
    private fun mimeTypeFor(fileName: String): String {
        // Uses substring matching tested in order, so the first match wins; for example,
        // "clip.mp4.part" maps to video/mp4.
        return when {
            fileName.contains(".mp4") -> "video/mp4"
            fileName.contains(".avi") -> "video/x-msvideo"
            fileName.contains(".mkv") -> "video/x-matroska"
            fileName.contains(".mov") -> "video/quicktime"
            else -> "*/*" // fallback for unknown types
        }
    }

    /**
     * Downloads the task's downloadedVideoUrl through downloadFile, so a null file or URL does
     * nothing.
     */
    override fun onPlay(file: StreamXDownloadDTO?) {
        downloadFile(file?.downloadedVideoUrl)
    }

    /**
     * A null file sends a null id to the view model.
     */
    override fun onDelete(file: StreamXDownloadDTO?) {
        // Its result comes back through the deletedDownload observer.
        viewModel.deleteStreamxDownload(file?.id)
    }

    /**
     * The DTO copies the file's guid and path, adds the token and sets action to "-1"; the result
     * reaches the deleteDownloadCenter observer.
     */
    override fun onFileDelete(file: MediaFile?) {
        val dto = DeleteDownloadCenterDTO()
        dto.taskId = file?.guid
        dto.resWebPath = file?.resWebPath
        dto.token = PrefUtils.getToken()
        dto.action = "-1"
        viewModel.deleteDownloadCenter(dto)
    }

    /**
     * Remembers the row id for a later CompleteTaskRequestDTO, then asks for progress on one task
     * keyed by its taskId and startTime; the reply goes to the videoProgress observer.
     */
    override fun onCancel(id: StreamXDownloadDTO?) {
        downloadId = id?.id
        val params = Param(id?.taskId, id?.startTime)
        val refreshRequest = RefreshRequestDTO(
            PrefUtils.getStreamaxToken(),
            listOf(params)
        )
        viewModel.findVideoProgress(refreshRequest)
    }

    override fun onSubmit(data: FuelReportRequestData?) {
    }

    override fun onFilterApplied(data: ReportRequestData?) {
    }

    @Deprecated("This method has been deprecated in favor of using the {@link\n" +
            "            OnBackPressedDispatcher} via {@link #getOnBackPressedDispatcher()}. The\n" +
            "            OnBackPressedDispatcher controls how back button events are dispatched\n" +
            "            to one or more {@link OnBackPressedCallback} objects.")
    /**
     * Sends the back press through the dispatcher, which runs any registered callbacks before the
     * default finish.
     */
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }
}

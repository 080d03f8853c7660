/*
 * Presents a closing sheet for one technician job: the technician ticks the jobs done, may type a
 * remark and attach one file, then submits. On submit the ticked boxes become job ids. With no
 * file picked the sheet goes straight to the view model. Otherwise the file is uploaded first, and
 * the upload observer sends the sheet once the server returns the stored file name. FileHelper
 * drives picking: the chooser calls one of three launchers registered in onViewCreated, their
 * results go back to FileHelper, and this class receives the finished file through onFileAdded as
 * its listener. techJobSheetClosedData carries the built sheet from onSubmitClicked to that upload
 * observer.
 */
package technician.jobsheet

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.databinding.TechJobSheetBinding
import app.dialog.BaseReportFilterFragment
import listener.JobCompletionListener
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.DocType
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.TechnicianJobs
import com.renlavel.gps.tracker.model.DocumentMediaTypeDTO
import com.renlavel.gps.tracker.model.TechJobSheetClosedData
import com.renlavel.gps.tracker.model.TechnicianData
import com.renlavel.gps.tracker.model.UploadFileDto
import com.renlavel.gps.tracker.technician.TechnicianViewModel
import com.renlavel.gps.tracker.util.AppLogger
import com.renlavel.gps.tracker.util.AppMessages
import com.renlavel.gps.tracker.util.FileHelper
import com.renlavel.gps.tracker.util.FileOption
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.ResultCallback
import com.renlavel.gps.tracker.util.UiUtils
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class TechJobSheetDialog(private val technicianData: TechnicianData,
                         private val jobCompletionListener: JobCompletionListener) : HiltFragment(), FileHelper.FileHelperListener {

    /**
     * Assigned in onCreateView; every handler that reads the checkboxes, the remark or the
     * attachment icon depends on the view having been created first.
     */
    private lateinit var binding: TechJobSheetBinding
    /**
     * Built in onCreate and shared by both observers, which show it on LOADING and hide it on
     * SUCCESS or ERROR.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * One entry per added file, holding its type, local URI string and name; these names fill the
     * sheet's images field until a successful upload replaces them.
     */
    private val attachments = ArrayList<DocumentMediaTypeDTO>()
    /**
     * Only its emptiness is read: it decides between direct submit and upload-first, and it gates
     * the file chooser. Entries are nullable because onFileAdded receives a nullable file.
     */
    private val selectedFiles = ArrayList<File?>()
    /**
     * Created in onAttach with this fragment as its listener, so it exists before onViewCreated
     * hands it the three result launchers.
     */
    private lateinit var fileHelper: FileHelper
    lateinit var viewModel: TechnicianViewModel
    /**
     * Set only in onSubmitClicked and read by the upload observer, so it must be assigned before
     * uploadFile is called or the observer would hit an uninitialised property.
     */
    private lateinit var techJobSheetClosedData: TechJobSheetClosedData

    /**
     * Stays null unless setTechnicianDetailDialogFragment is called; on a successful save it is
     * told onDismissed(true).
     */
    private var completionCallback: BaseReportFilterFragment.ReportFilterListener? = null

    /**
     * The framework re-creates a shown dialog through this after rotation or process death; the
     * job it was opened for is not kept, so the sheet comes back empty.
     */
    constructor() : this(TechnicianData(), JobCompletionListener {})

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fileHelper = FileHelper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the save and upload LiveData live as long as this sheet
        // does.
        viewModel = ViewModelProvider(this)[TechnicianViewModel::class.java]
        loadingDialog = UiUtils.createProgressDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TechJobSheetBinding.inflate(inflater, container, false)
        // Binds the job being closed so the layout can show its details.
        binding.technicianData = technicianData
        return binding.root
    }

    /**
     * Wraps the file under the form field "file", keeping its own name and a MIME type chosen from
     * its extension.
     */
    private fun buildFilePart(file: File): MultipartBody.Part {
        val mimeType = getMimeType(file)
        val requestBody = file.asRequestBody(mimeType.toMediaType())
        return MultipartBody.Part.createFormData("file", file.name, requestBody)
    }

    private fun buildTextPart(value: String): RequestBody {
        return value.toRequestBody("text/plain".toMediaType())
    }

    /**
     * Matches the extension case-insensitively: "Report.PDF" gives application/pdf. Both .xls and
     * .xlsx map to the same Excel type, and any unlisted extension falls back to
     * application/octet-stream.
     */
    private fun getMimeType(file: File): String {
        return when {
            file.name.endsWith(".jpg", true) || file.name.endsWith(".jpeg", true) -> "image/jpeg"
            file.name.endsWith(".png", true) -> "image/png"
            file.name.endsWith(".gif", true) -> "image/gif"
            file.name.endsWith(".bmp", true) -> "image/bmp"
            file.name.endsWith(".pdf", true) -> "application/pdf"
            file.name.endsWith(".xls", true) || file.name.endsWith(".xlsx", true) -> "application/vnd.ms-excel"
            file.name.endsWith(".csv", true) -> "text/csv"
            else -> "application/octet-stream"
        }
    }

    /**
     * Builds ids in a fixed order regardless of the order the boxes were ticked; with Wire and SIM
     * change ticked the result is [SIM_CHANGE.id, WIRE.id]. An empty list means nothing was
     * ticked.
     */
    private fun collectSelectedJobs(): List<Int> {
        val selectedJobs = mutableListOf<Int>()
        if (binding.CBSimChange.isChecked) {
            selectedJobs.add(TechnicianJobs.SIM_CHANGE.id)
        }
        if (binding.CBDeviceChange.isChecked) {
            selectedJobs.add(TechnicianJobs.DEVICE_CHANGE.id)
        }
        if (binding.CBNewInstallation.isChecked) {
            selectedJobs.add(TechnicianJobs.NEW_INSTALLATION.id)
        }
        if (binding.CBWire.isChecked) {
            selectedJobs.add(TechnicianJobs.WIRE.id)
        }
        if (binding.CBPaymentCollection.isChecked) {
            selectedJobs.add(TechnicianJobs.PAYMENT_COLLECTION.id)
        }
        if (binding.CBOtherJobs.isChecked) {
            selectedJobs.add(TechnicianJobs.OTHER.id)
        }
        return selectedJobs
    }

    private fun observeViewModel() {
        // Observed with viewLifecycleOwner, so both observers are removed when the view is
        // destroyed and are added again on each onViewCreated.
        viewModel.saveStatus.observe(viewLifecycleOwner) { response ->
            when (response.state) {
                State.LOADING -> showLoading()

                State.SUCCESS -> {
                    // On success the loader is hidden, a message shown, the parent callback and
                    // the job listener notified, and only then the dialog dismissed.
                    dismissLoading()
                    AppMessages.companion.showSuccess(getString(R.string.jobsheet_completed))
                    completionCallback?.onDismissed(true)
                    jobCompletionListener.onJobCompleted()
                    dialog?.dismiss()
                }

                State.ERROR -> {
                    // On failure the dialog stays open with the entered data, so the technician
                    // can submit again.
                    dismissLoading()
                    Toast.makeText(
                        context, response.apiErrorModel?.message, Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {}
            }
        }

        // After the attachment upload succeeds, the job sheet is submitted with the uploaded file name
        viewModel.fileUpdateStatus.observe(viewLifecycleOwner) { response ->
            when (response.state) {
                State.LOADING -> showLoading()

                State.SUCCESS -> {
                    dismissLoading()
                    val data = response.apiResponseModel
                    // The uploaded name replaces the whole images list, so only that single
                    // server-side name is sent, not the local attachment names built in
                    // onSubmitClicked.
                    val uploadData = (data?.data as UploadFileDto)
                    techJobSheetClosedData.images = listOf("${uploadData.fileName}")
                    viewModel.submitClosedJobSheet(techJobSheetClosedData)
                }

                // On upload failure the job sheet is not submitted; the loader is hidden and the error shown.
                State.ERROR -> {
                    dismissLoading()
                    Toast.makeText(
                        context, response.apiErrorModel?.message, Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {}
            }
        }
    }

    /**
     * Shows the SIM-change box in bold while ticked and in normal weight otherwise; the other
     * style methods below do the same for their own boxes.
     */
    private fun styleSimChangeCheck(
        checkBox: CheckBox,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        checkBox.setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun styleDeviceChangeCheck(
        checkBox: CheckBox,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        checkBox.setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * The chooser opens only while no file is picked, so one attachment is kept at a time; the
     * technician must clear it before choosing another.
     */
    private fun onAddFileClicked(view: View?) {
        if (selectedFiles.isEmpty()) {
            FileOptionsBottomSheet().apply {
                setResultCallback(object : ResultCallback {
                    override fun onResult(chooseFrom: FileOption) {
                        when (chooseFrom) {
                            FileOption.CAMERA -> fileHelper.openCamera(this@TechJobSheetDialog)

                            FileOption.GALLERY -> fileHelper.openGallery(this@TechJobSheetDialog, true)

                            FileOption.FILE -> fileHelper.openGallery(this@TechJobSheetDialog)

                            else -> {}
                        }
                    }
                })
            }.show(parentFragmentManager, "FileOptionsBottomSheet")
        }
    }

    /**
     * A null uri, as the content picker returns when nothing is chosen, leaves the current
     * attachment untouched.
     */
    private fun onGalleryResult(uri: Uri?) {
        uri?.let {
            fileHelper.processUri(it, true)
        }
    }

    /**
     * Processes the picked document only when the picker returned RESULT_OK and carried a data
     * URI.
     */
    private fun onFileResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let {
                fileHelper.processUri(it, true)
            }
        }
    }

    /**
     * The result intent is not read here; the URI comes from fileHelper, and processUri is called
     * without the extra flag used for gallery and file picks.
     */
    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fileHelper.getCameraUri()?.let {
                fileHelper.processUri(it)
            }
        }
    }

    /**
     * Resets both lists and the icon, so the chooser opens again and the next submit goes straight
     * to the view model without an upload.
     */
    private fun clearFiles(view: View?) {
        selectedFiles.clear()
        attachments.clear()
        binding.ivAddFile.setImageResource(R.drawable.plus_circle)
        binding.btnClearFiles.visibility = View.GONE
    }

    private fun dismissDialog(view: View?) {
        dialog?.dismiss()
    }

    private fun styleNewInstallationCheck(
        checkBox: CheckBox,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        checkBox.setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun styleWireCheck(checkBox: CheckBox, buttonView: CompoundButton?, isChecked: Boolean) {
        checkBox.setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun stylePaymentCheck(
        checkBox: CheckBox,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        checkBox.setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun styleOtherJobsCheck(
        checkBox: CheckBox,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        checkBox.setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Validation stops at the first failure: no ticked job, then Other ticked with an empty
     * remark. Each shows an alert and sends nothing.
     */
    private fun onSubmitClicked(view: View?) {
        val selectedJobs = collectSelectedJobs()
        if (selectedJobs.isEmpty()){
            showErrorDialog(getString(R.string.please_select_atleast_one_job))
            return
        }

        if (binding.CBOtherJobs.isChecked){
            // A remark made only of spaces is not empty, so it passes this check.
            if (binding.etRemark.text.toString().isEmpty()){
                showErrorDialog(getString(R.string.please_enter_remark))
                return
            }
        }

        val jobClosedData = TechJobSheetClosedData(
            id = "${technicianData.id}",
            ouid = "${technicianData.ouid}",
            jobs = selectedJobs,
            remark = binding.etRemark.text.toString(),
            images = this.attachments.map { it.fileName },
        )
        // Stored before the upload starts so the upload observer can complete it with the server
        // file name.
        techJobSheetClosedData = jobClosedData
        if (selectedFiles.isEmpty()) {
            viewModel.submitClosedJobSheet(jobClosedData)
        } else {
            AppLogger.error("fileType=============" + fileHelper.getFile()?.name)
            // The upload name gets a millisecond timestamp prefix, for example 12345_photo.jpg,
            // and is taken from the file fileHelper kept in onFileAdded, not from selectedFiles.
            val fileName = "${System.currentTimeMillis()}_${fileHelper.getFile()?.name}"
            val filePart = fileHelper.getFile()?.let { buildFilePart(it) }
            val name = buildTextPart(fileName)
            // The category part is sent as empty text, and userId is null when PrefUtils has no
            // root owner.
            val category = buildTextPart("")
            val userId = PrefUtils.getRootOwner()?.let { buildTextPart(it) }

            viewModel.uploadFile(filePart, name, category, userId)
        }
    }

    /**
     * Shows a one-button alert; its OK button only closes the alert and leaves the sheet open.
     */
    private fun showErrorDialog(message: String){
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.ok)) { dialog, which ->
            dismissAlert(dialog, which)
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun dismissAlert(
        dialog: DialogInterface,
        id: Int
    ) {
        dialog.dismiss()
    }

    override fun onResume() {
        super.onResume()

        // Resizes the dialog window for the soft keyboard so the remark field and buttons can stay
        // reachable while typing.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes the window background transparent so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)

        // Observers are attached before any button can start a save or upload.
        observeViewModel()
        with(binding) {

            CBSimChange.setOnCheckedChangeListener { buttonView, isChecked ->
                styleSimChangeCheck(
                    CBSimChange, buttonView, isChecked
                )
            }
            CBDeviceChange.setOnCheckedChangeListener { buttonView, isChecked ->
                styleDeviceChangeCheck(
                    CBDeviceChange, buttonView, isChecked
                )
            }
            CBNewInstallation.setOnCheckedChangeListener { buttonView, isChecked ->
                styleNewInstallationCheck(
                    CBNewInstallation, buttonView, isChecked
                )
            }
            CBWire.setOnCheckedChangeListener { buttonView, isChecked ->
                styleWireCheck(
                    CBWire, buttonView, isChecked
                )
            }
            CBPaymentCollection.setOnCheckedChangeListener { buttonView, isChecked ->
                stylePaymentCheck(
                    CBPaymentCollection, buttonView, isChecked
                )
            }
            CBOtherJobs.setOnCheckedChangeListener { buttonView, isChecked ->
                styleOtherJobsCheck(
                    CBOtherJobs, buttonView, isChecked
                )
            }

            btnSave.setOnClickListener {
                onSubmitClicked(it)
            }

            ivAddFile.setOnClickListener {
                onAddFileClicked(it)
            }

            // Launchers are registered during onViewCreated, before the fragment is started, as
            // the Activity Result API requires; FileHelper then launches them from the chooser.
            fileHelper.setGalleryLauncher(
                registerForActivityResult(GetContent()) { uri ->
                    this@TechJobSheetDialog.onGalleryResult(uri)
                })

            fileHelper.setFileLauncher(
                registerForActivityResult(StartActivityForResult()) { result ->
                    this@TechJobSheetDialog.onFileResult(result)
                })

            fileHelper.setCameraLauncher(
                registerForActivityResult(StartActivityForResult()) { result ->
                    this@TechJobSheetDialog.onCameraResult(result)
                })

            btnClearFiles.setOnClickListener {
                clearFiles(it)
            }

            cancelButton.setOnClickListener {
                dismissDialog(it)
            }
        }
    }

    /**
     * Keeps the file in fileHelper for the later upload, records it in both lists, and previews
     * it: images show themselves, PDF and Excel show fixed icons, other types leave the icon
     * unchanged. The clear button then becomes visible.
     */
    override fun onFileAdded(file: File?, docType: DocType) {
        fileHelper.keepFile(file)

        val fileUri = Uri.fromFile(file)
        selectedFiles.add(file)
        attachments.add(DocumentMediaTypeDTO(docType, fileUri.toString(), file?.name.toString()))
        when (docType) {
            DocType.IMG -> binding.ivAddFile.setImageURI(fileUri)
            DocType.PDF -> binding.ivAddFile.setImageResource(R.drawable.pdf)
            DocType.EXCEL -> binding.ivAddFile.setImageResource(R.drawable.excel)
            else -> Unit
        }
        binding.btnClearFiles.visibility = View.VISIBLE
    }

    /**
     * Stores the details dialog as the completion callback, which it receives as a
     * ReportFilterListener.
     */
    fun setTechnicianDetailDialogFragment(technicianDetailDialogFragment: TechnicianDetailsDialog) {
        completionCallback = technicianDetailDialogFragment
    }

    /**
     * Does nothing if the progress dialog was never created.
     */
    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun showLoading() {
        loadingDialog?.show()
    }
}

/*
 * Shows a form for creating or editing one vehicle service or maintenance alert, checks it, turns
 * it into a VehicleServiceAndMaintenanceAlertsModel and passes that to an OnSaveListener.
 * onViewCreated reads the newInstance arguments and parses the alert JSON. It then hides channel
 * checkboxes according to the stored authorities, registers click, check and activity-result
 * listeners, and in edit mode fills the form from the parsed data. Ticking a checkbox enables or
 * disables the matching group of inputs and shows the template picker while SMS, email or Telegram
 * is ticked. submit runs validation chains that stop at the first message, fills the model, and
 * then either calls onSave at once or first uploads the attached file. In the upload case, the
 * success observer writes the returned file name into model.docUrl before calling onSave.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.DocType
import com.renlavel.gps.tracker.enums.ServiceType
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.DocumentMediaTypeDTO
import com.renlavel.gps.tracker.model.MaintenanceAlertData
import com.renlavel.gps.tracker.model.UploadFileDto
import com.renlavel.gps.tracker.model.VehicleServiceAndMaintenanceAlertsModel
import com.renlavel.gps.tracker.technician.TechnicianViewModel
import com.renlavel.gps.tracker.util.ChooseFrom
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.FileHelper
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.ResultCallback
import com.renlavel.gps.tracker.util.UiUtils
import technician.jobsheet.FileOptionsBottomSheet
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.databinding.MaintenanceAlertDialogBinding
import java.io.File
import java.util.ArrayList
import java.util.Calendar

class MaintenanceAlertDialog : HiltFragmentBase2(), CompoundButton.OnCheckedChangeListener,
    View.OnClickListener, FileHelper.FileHelperListener {

    /**
     * Assigned only in submit, once validation has passed. The upload observer reads it later, so
     * it must hold the model that started the upload.
     */
    private var model: VehicleServiceAndMaintenanceAlertsModel? = null
    /**
     * When this is null, every onSave call is skipped through the safe call, and the save or
     * upload result reaches no one.
     */
    private var listener: OnSaveListener? = null
    /**
     * Parsed from the "maintenanceJson" argument in onViewCreated. Every method that reads it,
     * including the is*Valid checks and the observers, must run after that.
     */
    private lateinit var maintenanceAlertData: MaintenanceAlertData
    /**
     * Sent as the model id only in edit mode.
     */
    private var serviceEntityId: String? = null
    private var vehicleNumber: String? = null
    private var isEdit = false

    private lateinit var fileHelper: FileHelper
    /**
     * Display values of the SMS/email template map, in map order. The observer appends to this
     * list and never clears it. Both searchable pickers show this same list.
     */
    private var templateNames : MutableList<String> = ArrayList()
    private var progressDialog: Dialog? = null
    lateinit var viewModel: TechnicianViewModel
    /**
     * Odometer inputs: interval, last service and left. Enabled together by cbOdometerInterval.
     */
    private lateinit var editTexts1: List<EditText>
    /**
     * Maps template name to display value. bindMaintenanceAlert's observer path reads it name to
     * value; selectSmsEmailTemplate reads it value to name.
     */
    private var smsEmailTemplates : Map<String, String>? = null
    lateinit var binding: MaintenanceAlertDialogBinding
    /**
     * Filled alongside selectedFiles. clearAttachments empties both.
     */
    private val documents = ArrayList<DocumentMediaTypeDTO>()
    /**
     * A non-empty list sends submit through uploadFile instead of calling onSave directly.
     */
    private val selectedFiles = ArrayList<File?>()
    /**
     * Engine-hours inputs, grouped like editTexts1.
     */
    private lateinit var editTexts2: List<EditText>
    /**
     * Days inputs. The last-service date field is not in this group and gets its background set
     * separately.
     */
    private lateinit var editTexts3: List<EditText>

    /**
     * The host must call this; otherwise saves and uploads finish without notifying anyone.
     */
    fun setListener(listener: OnSaveListener?) {
        this.listener = listener
    }

    companion object {
        /**
         * The argument keys here must match those read in onViewCreated. maintenanceAlertData is
         * the alert as a JSON string and is parsed even when isEdit is false.
         */
        fun newInstance(
            vehicleNumber: String?,
            isEdit: Boolean,
            maintenanceAlertData: String?,
        ): MaintenanceAlertDialog {
            val fragment = MaintenanceAlertDialog()
            val args = Bundle()
            args.putString("vehicleNumber", vehicleNumber)
            args.putBoolean("isEdit", isEdit)
            args.putString("maintenanceJson", maintenanceAlertData)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates without attaching to the container, then binds the generated view binding to
        // that root.
        binding = MaintenanceAlertDialogBinding.bind(
            inflater.inflate(
                R.layout.maintenance_alert_dialog,
                container,
                false
            )
        )
        // Lets the window resize when the soft keyboard opens, so lower fields can still be
        // reached.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        return binding.root
    }

    /**
     * The order of steps matters here. fileHelper exists before the launchers are handed to it.
     * editTexts1–3 are assigned before bindMaintenanceAlert sets checkboxes, because those changes
     * fire onCheckedChanged, which uses the groups. The launchers are registered here, before the
     * fragment reaches STARTED, as registerForActivityResult requires.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vehicleNumber = arguments?.getString("vehicleNumber")
        isEdit = arguments?.getBoolean("isEdit", false) ?: false
        val maintenanceAlertDataJson = arguments?.getString("maintenanceJson")
        // Fills maintenanceAlertData from the JSON argument; serviceEntityId is copied from it.
        maintenanceAlertData = Gson().fromJson(
            maintenanceAlertDataJson,
            MaintenanceAlertData::class.java
        )
        serviceEntityId = maintenanceAlertData.serviceEntityId

        binding.tvVehicleNumber.text = vehicleNumber

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Scopes the view model to this fragment, so its LiveData lasts only as long as the
        // dialog.
        viewModel = ViewModelProvider(this)[TechnicianViewModel::class.java]

        fileHelper = FileHelper(this)

        progressDialog = UiUtils.createProgressDialog(requireContext())

        // Loads the template map when the user has any of the three messaging authorities. A null
        // authority set loads nothing.
        if (PrefUtils.getAuthorities()?.contains(Authorities.SMS_AUTHORITY.toString()) == true ||
            PrefUtils.getAuthorities()?.contains(Authorities.EMAIL_AUTHORITY.toString()) == true ||
            PrefUtils.getAuthorities()?.contains(Authorities.SMS_AND_EMAIL_AUTHORITY.toString()) == true) {
            viewModel.loadSmsEmailMap()
        }
        // Channels are hidden only when the authority set is known and lacks the matching authority
        if (PrefUtils.getAuthorities()?.contains(Authorities.SMS_AUTHORITY.toString()) == false &&
            PrefUtils.getAuthorities()?.contains(Authorities.SMS_AND_EMAIL_AUTHORITY.toString()) == false
        ) {
            binding.cbSms.visibility = View.GONE
        }
        if (PrefUtils.getAuthorities()?.contains(Authorities.EMAIL_AUTHORITY.toString()) == false &&
            PrefUtils.getAuthorities()?.contains(Authorities.SMS_AND_EMAIL_AUTHORITY.toString()) == false
        ) {
            binding.cbEmail.visibility = View.GONE
        }
        if (PrefUtils.getAuthorities()?.contains(Authorities.TELEGRAM_AUTHORITY.toString()) == false) {
            binding.cbTelegram.visibility = View.GONE
        }

        // Every box here sends its changes to onCheckedChanged. The when there decides what each
        // one does.
        listOf(
            binding.cbOdometerInterval,
            binding.cbEngineInterval,
            binding.cbDaysInterval,
            binding.cbOdometerLeft,
            binding.cbEngineLeft,
            binding.cbDaysLeft,
            binding.cbMobile,
            binding.cbSms,
            binding.cbEmail,
            binding.cbTelegram,
            binding.cbOther
        ).forEach {
            it.setOnCheckedChangeListener(this)
        }
        // Every view here routes taps to onClick, which tells them apart by id.
        listOf(
            binding.btnSave,
            binding.btnCancel,
            binding.addFile,
            binding.etLastServiceDate,
            binding.addFile,
            binding.etPurchaseDate,
            binding.etTemplateName,
            binding.deleteFile,
            binding.tvSelectServiceType,
            binding.smsEmailTemplateValue,
            binding.etTemplateName
        ).forEach {
            it.setOnClickListener(this)
        }

        addRequiredAsterisks()
        observeViewModel()

        // GetContent delivers a null Uri when the user cancels, which handleGalleryUri ignores.
        fileHelper.setGalleryLauncher(
            registerForActivityResult(ActivityResultContracts.GetContent()) {
                    uri ->
                handleGalleryUri(uri)
            }
        )

        fileHelper.setFilePickerLauncher(
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onFilePickResult(result)
            }
        )

        fileHelper.setCameraLauncher(
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onCameraResult(result)
            }
        )

        // The three input groups that setEditTextsEnabled toggles as a unit.
        editTexts1 = listOf(binding.etOdometerInterval, binding.etLastServiceOdometer, binding.etOdometerLeft)
        editTexts2 = listOf(binding.etEngineInterval, binding.etLastServiceEngine, binding.etEngineLeft)
        editTexts3 = listOf(binding.etDaysInterval, binding.etDaysLeft)

        // Applies the starting checkbox states to the inputs before any edit data is bound.
        setEditTextsEnabled(editTexts1, binding.cbOdometerInterval.isChecked)
        setEditTextsEnabled(editTexts2, binding.cbEngineInterval.isChecked)
        setEditTextsEnabled(editTexts3, binding.cbDaysLeft.isChecked)

        // In create mode the form starts from the layout defaults. Only edit mode copies the
        // parsed values into it.
        if (isEdit) {
            bindMaintenanceAlert()
        }
    }

    /**
     * Keeps the inputs in step with the checkboxes. Each interval box controls its "left" box, and
     * each "left" box controls its one input. Example: unticking cbOdometerInterval disables
     * editTexts1, then unticks and disables cbOdometerLeft. That change fires this method again,
     * which clears etOdometerLeft, so fillOdometerFields later sends null for it.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        with(binding) {
            when (buttonView?.id) {
                // isChecked is true only for the box that just changed. OR-ing it with all three
                // means the template views stay up while any channel is ticked. For example,
                // unticking SMS while Email is ticked keeps them visible.
                R.id.cb_sms, R.id.cb_email, R.id.cb_telegram -> {
                    val shouldShow = isChecked || cbSms.isChecked || cbEmail.isChecked || cbTelegram.isChecked
                    setViewsVisible(
                        visible = shouldShow,
                        smsEmailTemplate,
                        smsEmailTemplateValue
                    )
                }

                R.id.cb_odometer_interval -> {
                    setEditTextsEnabled(editTexts1, cbOdometerInterval.isChecked)
                    setCheckedAndEnabled(isChecked, cbOdometerLeft)
                }

                R.id.cb_engine_interval -> {
                    setEditTextsEnabled(editTexts2, cbEngineInterval.isChecked)
                    setCheckedAndEnabled(isChecked, cbEngineLeft)
                }

                R.id.cb_days_interval -> {
                    setEditTextsEnabled(editTexts3, cbDaysInterval.isChecked)
                    // The date field gets the same enabled or disabled look as the inputs in the
                    // group.
                    etLastServiceDate.setBackgroundResource(
                        if (isChecked)
                            R.drawable.user_profile_content_bg_new
                        else
                            R.drawable.service_maintenance_item_bg
                    )
                    setCheckedAndEnabled(isChecked, cbDaysLeft)
                    // New alerts always restart the date at today. Edit mode keeps a loaded date
                    // and only fills today when the field is empty.
                    if (!isEdit || etLastServiceDate.text.isEmpty()) {
                        setLastServiceToday()
                    }

                }

                R.id.cb_odometer_left -> {
                    setEditTextsEnabled(listOf(etOdometerLeft), cbOdometerLeft.isChecked)
                    if (!isChecked) {
                        // Clearing on untick means a hidden "left" value is not submitted.
                        etOdometerLeft.setText("")
                    }
                }

                R.id.cb_engine_left -> {
                    setEditTextsEnabled(listOf(etEngineLeft), cbEngineLeft.isChecked)
                    if (!isChecked) {
                        etEngineLeft.setText("")
                    }
                }

                R.id.cb_days_left -> {
                    setEditTextsEnabled(listOf(etDaysLeft), cbDaysLeft.isChecked)
                    if (!isChecked) {
                        etDaysLeft.setText("")
                    }
                }

                else -> {
                    // Any other box sent here, such as cbMobile or cbOther, hides the template
                    // views whatever the channel boxes show.
                    setViewsVisible(false, smsEmailTemplate, smsEmailTemplateValue)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The date can only be picked while the days interval is ticked, matching its disabled
            // look.
            R.id.et_last_service_date -> { if (binding.cbDaysInterval.isChecked) showDatePicker(binding.etLastServiceDate) }
            R.id.et_purchase_date -> showDatePicker(binding.etPurchaseDate)
            R.id.btn_save -> submit()
            R.id.add_file -> showFileOptions()
            R.id.btn_cancel -> dismiss()
            // Both ids reach this branch, but only the template-name field opens the picker.
            R.id.tv_select_service_type, R.id.et_template_name -> {
                if(v?.id == R.id.et_template_name){
                    showTemplatePicker()
                }
            }
            R.id.delete_file -> clearAttachments()
            R.id.sms_email_template_value -> showSmsEmailTemplatePicker()
        }
    }

    /**
     * isEdit is the flag from the arguments. In edit mode the model carries id and ouid; otherwise
     * it carries ouids.
     */
    interface OnSaveListener {
        fun onSave(
            model: VehicleServiceAndMaintenanceAlertsModel?,
            isEdit: Boolean,
        )
    }

    /**
     * Used by both observers for their LOADING state.
     */
    fun showProgress() {
        progressDialog?.show()
    }

    fun hideProgress() {
        progressDialog?.dismiss()
    }

    /**
     * Fills the form from maintenanceAlertData and hides Save unless the current user created the
     * alert. Texts are set before the checkboxes, so toggles fired here see the loaded values. For
     * example, the date set below is not empty when cbDaysInterval is ticked, so it is not
     * replaced by today.
     */
    private fun bindMaintenanceAlert() {
        if (maintenanceAlertData.createdBy != PrefUtils.getUserName()) {
            binding.btnSave.visibility = View.GONE
        }
        binding.tvSelectServiceType.setText(maintenanceAlertData.uiValue)
        binding.etServiceName.setText(maintenanceAlertData.serviceName)
        // takeIf turns an empty string into null before setText.
        binding.etRemark.setText(maintenanceAlertData.remark?.takeIf { it.isNotEmpty() })
        binding.etOdometerInterval.setText(maintenanceAlertData.odometerInterval?.toString()?.takeIf { it.isNotEmpty() })
        binding.etLastServiceOdometer.setText(maintenanceAlertData.odometerLastService?.toString()?.takeIf { it.isNotEmpty() })
        binding.etOdometerLeft.setText(maintenanceAlertData.odometerLeft?.toString()?.takeIf { it.isNotEmpty() })
        binding.etEngineInterval.setText(maintenanceAlertData.engineHoursInterval?.toString()?.takeIf { it.isNotEmpty() })
        binding.etLastServiceEngine.setText(maintenanceAlertData.engineHoursLastService?.toString()?.takeIf { it.isNotEmpty() })
        binding.etEngineLeft.setText(maintenanceAlertData.engineLeft?.toString()?.takeIf { it.isNotEmpty() })
        binding.etDaysInterval.setText(maintenanceAlertData.daysInterval?.toString()?.takeIf { it.isNotEmpty() })
        binding.etLastServiceDate.setText(maintenanceAlertData.daysIntervalLastService?.takeIf { it.isNotEmpty() })
        binding.etDaysLeft.setText(maintenanceAlertData.daysLeft?.toString()?.takeIf { it.isNotEmpty() })
        setCheckedState(binding.cbSms, maintenanceAlertData.sms)
        setCheckedState(binding.cbEmail, maintenanceAlertData.email)
        setCheckedState(binding.cbMobile, maintenanceAlertData.mobile)
        setCheckedState(binding.cbTelegram, maintenanceAlertData.telegram)

        // The order of these calls matters. Ticking an interval box also ticks its "left" box, and
        // the following calls then set the "left" boxes from the data. Example: odometer interval
        // and last service are present but odometerLeft is null. cbOdometerLeft is first ticked,
        // then unticked, which clears etOdometerLeft.
        bindValidationToggle(binding.cbOdometerInterval, ::isOdometerIntervalValid)
        bindValidationToggle(binding.cbEngineInterval, ::isEngineIntervalValid)
        bindValidationToggle(binding.cbDaysInterval, ::isDaysIntervalValid)
        bindValidationToggle(binding.cbOdometerLeft, ::isOdometerLeftValid)
        bindValidationToggle(binding.cbEngineLeft, ::isEngineLeftValid)
        bindValidationToggle(binding.cbDaysLeft, ::isDaysLeftValid)

        // Only the preview is shown. selectedFiles stays empty, so saving without a new file does
        // not upload again.
        maintenanceAlertData.docUrl?.let { docUrl ->
            UiUtils.loadImageDirect(binding.addFile, UiUtils.buildVehicleImageUrl(docUrl), binding.progressBar)
            binding.deleteFile.visibility = View.VISIBLE
        }
    }

    /**
     * Opens on today and writes the chosen day in the shared DateTimeUtils format. The current
     * time of day is kept in the Calendar, but the format decides what is shown.
     */
    private fun showDatePicker(textView: TextView) {
        val calendar = Calendar.getInstance()

        val datePicker = android.app.DatePickerDialog(
            requireContext(), { _, year, month, day ->
                calendar.set(year, month, day)
                textView.text = DateTimeUtils.getDateFormat().format(calendar.time)
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
        )

        // Blocks dates after now.
        datePicker.datePicker.maxDate = System.currentTimeMillis()
        datePicker.show()
    }

    /**
     * One red " *" span covers both characters. It is appended to each required label, after
     * whatever text that label already has.
     */
    private fun addRequiredAsterisks() {
        val asterisk = SpannableString(" *").apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red_color)),
                0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val views = listOf(
            binding.labelServiceName, binding.labelServiceType, binding.labelTemplateName,
            binding.labelNotification, binding.labelThresholdKm, binding.labelTriggers, binding.labelThresholdMonth
        )
        views.forEach { it.append(asterisk) }
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Writes the chosen display value. selectSmsEmailTemplate later maps it back to its key.
     */
    private fun showSmsEmailTemplatePicker() {
        UiUtils.showSearchableList(
            context = requireContext(),
            anchorView = binding.smsEmailTemplateValue,
            items = templateNames,
            emptyMessage = getString(R.string.No_record_found),
            onItemSelected = {
                binding.smsEmailTemplateValue.setText(it)
            },
            lastView = binding.smsEmailTemplateValue
        )
    }

    /**
     * Uses the same templateNames list as the SMS/email picker, and writes the chosen value into
     * the template-name field.
     */
    private fun showTemplatePicker() {
        UiUtils.showSearchableList(
            context = requireContext(),
            anchorView = binding.etTemplateName,
            items = templateNames,
            emptyMessage = getString(R.string.No_record_found),
            onItemSelected = {
                binding.etTemplateName.setText(it)
            },
            lastView = binding.templateValueContainer
        )
    }

    /**
     * Sets the dependent box's checked and enabled state to the same value. It then recomputes
     * template visibility from the three channel boxes.
     */
    private fun setCheckedAndEnabled(isChecked: Boolean, checkBox: CompoundButton) {
        checkBox.isChecked = isChecked
        checkBox.isEnabled = isChecked
        val isAnyChecked = binding.cbSms.isChecked || binding.cbEmail.isChecked || binding.cbTelegram.isChecked
        if (isAnyChecked) {
            setViewsVisible(true, binding.smsEmailTemplate, binding.smsEmailTemplateValue)
        } else {
            setViewsVisible(false, binding.smsEmailTemplate, binding.smsEmailTemplateValue)
        }
    }


    /**
     * GONE rather than INVISIBLE, so hidden views take no space.
     */
    private fun setViewsVisible(visible: Boolean, vararg views: View) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        views.forEach { it.visibility = visibility }
    }

    /**
     * Changes state and background together so a disabled field looks read-only.
     */
    private fun setEditTextsEnabled(fields: List<EditText>, enabled: Boolean) {
        fields.forEach {
            it.isEnabled = enabled
            it.setBackgroundResource(
                if (enabled) R.drawable.user_profile_content_bg_new
                else R.drawable.service_maintenance_item_bg
            )
        }
    }

    /**
     * Returns a message only when the box is ticked and the value is empty. For example, an
     * unticked interval with an empty field passes.
     */
    private fun emptyFieldError(condition: Boolean, value: String, @StringRes error: Int): String? =
        if (condition && value.isEmpty()) context?.resources?.getString(error) else null

    /**
     * Unconditional form of emptyFieldError, for fields that are always required.
     */
    private fun requiredFieldError(value: String, @StringRes error: Int): String? =
        if (value.isEmpty()) context?.resources?.getString(error) else null

    /**
     * Fails only when all four channel boxes are unticked.
     */
    private fun notificationChannelError(): String? =
        if (!binding.cbMobile.isChecked && !binding.cbSms.isChecked && !binding.cbEmail.isChecked && !binding.cbTelegram.isChecked)
            context?.resources?.getString(R.string.service_notification_checboxes) else null

    /**
     * Sends the current file with a timestamp-prefixed name, for example "12345_photo.jpg", plus
     * an empty document number and the root owner. filePart and ownerBody are null when there is
     * no current file or no stored owner. The result arrives in the fileUpdateStatus observer.
     */
    private fun uploadFile() {

        val fileName = "${System.currentTimeMillis()}_${fileHelper.currentFile()?.name}"

        val filePart = fileHelper.currentFile()?.let {
            buildFilePart(it)
        }

        val fileBody = buildTextBody(fileName)
        val docNoRequestBody =buildTextBody( "")
        val ownerBody = PrefUtils.getRootOwner()?.let { buildTextBody(it) }
        viewModel.uploadFile(filePart, fileBody, docNoRequestBody, ownerBody)
    }

    /**
     * Opens only while nothing is attached; the user must delete the current file first to pick
     * another. Camera and the two picker modes all end in onFileSelected through fileHelper.
     */
    private fun showFileOptions() {
        if (selectedFiles.isEmpty()) {
            val bottomSheet = FileOptionsBottomSheet()
            bottomSheet.setResultCallback(object : ResultCallback {
                override fun onResult(chooseFrom: ChooseFrom) {
                    when (chooseFrom) {
                        ChooseFrom.CAMERA -> {
                            fileHelper.openCamera(this@MaintenanceAlertDialog)
                        }
                        ChooseFrom.GALLERY -> fileHelper.openFilePicker(this@MaintenanceAlertDialog, true)
                        ChooseFrom.FILE -> fileHelper.openFilePicker(this@MaintenanceAlertDialog)
                        else -> {}
                    }
                }
            })
            bottomSheet.show(parentFragmentManager, "FileOptionsBottomSheet")
        }
    }

    /**
     * Plain-text multipart field used for each non-file value of the upload.
     */
    private fun buildTextBody(value: String) = value.toRequestBody("text/plain".toMediaTypeOrNull())

    /**
     * The server receives the file under the form field name "file".
     */
    private fun buildFilePart(file: File): MultipartBody.Part {
        val mimeType = guessMimeType(file)
        val body = file.asRequestBody(mimeType.toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", file.name, body)
    }

    /**
     * Matches extensions without regard to case, so "SCAN.PDF" gives "application/pdf". Unknown
     * extensions fall back to a generic binary type.
     */
    private fun guessMimeType(file: File): String {
        return when {
            file.name.endsWith(".jpg", true) || file.name.endsWith(".jpeg", true) -> "image/jpeg"
            file.name.endsWith(".png", true) -> "image/png"
            file.name.endsWith(".gif", true) -> "image/gif"
            file.name.endsWith(".bmp", true) -> "image/bmp"
            file.name.endsWith(".pdf", true) -> "application/pdf"
            file.name.endsWith(".xls", true) || file.name.endsWith(".xlsx", true) -> "application/vnd.ms-excel"
            file.name.endsWith(".csv", true) -> "text/csv"
            else -> "application/octet-stream" // Default MIME type
        }
    }

    /**
     * Resets the local attachment state and preview icon. It does not touch maintenanceAlertData.
     */
    private fun clearAttachments() {
        selectedFiles.clear()
        documents.clear()
        binding.addFile.setImageResource(R.drawable.plus_circle)
        binding.deleteFile.visibility = View.GONE
    }

    /**
     * Upload success reads data as UploadFileDto and stores its fileName in model.docUrl before
     * calling onSave. The cast throws if data is null or of another type. ERROR only hides the
     * progress dialog, so the dialog stays open.
     */
    private fun observeViewModel() {
        viewModel.fileUpdateStatus.observe(viewLifecycleOwner) { event ->
            when (event.state) {
                State.LOADING -> showProgress()
                State.SUCCESS -> {
                    hideProgress()
                    val response = event.apiResponseModel as ApiResponseModel<*>?
                    val uploadedFileUrl = response?.data as UploadFileDto
                    model?.docUrl = uploadedFileUrl.fileName.toString()
                    listener?.onSave(model, isEdit)
                }
                State.ERROR -> hideProgress()

                else -> {
                }
            }
        }
        // Each success appends the map's values to templateNames. In edit mode it also restores
        // visibility from the stored channel flags, and turns the stored template name into its
        // display value. An unknown name leaves the field empty.
        viewModel.smsEmailMapStatus.observe(viewLifecycleOwner) { event ->
            when (event.state) {
                State.LOADING -> showProgress()
                State.SUCCESS -> {
                    hideProgress()
                    val response = event.apiResponseModel as ApiResponseModel<*>?
                    smsEmailTemplates = response?.data as Map<String, String>?

                    smsEmailTemplates?.forEach { (_, value) ->
                        templateNames.add(value)
                    }

                    if(isEdit){
                        val shouldShow = listOf(
                            maintenanceAlertData.sms,
                            maintenanceAlertData.email,
                            maintenanceAlertData.telegram
                        ).any { it == true }

                        binding.smsEmailTemplate.visibility = if (shouldShow) View.VISIBLE else View.GONE
                        binding.smsEmailTemplateValue.visibility = if (shouldShow) View.VISIBLE else View.GONE

                        binding.smsEmailTemplateValue.setText(
                            smsEmailTemplates?.entries
                                ?.find { it.key == maintenanceAlertData.smsEmailTemplateName }
                                ?.value
                                .orEmpty()
                        )
                    }

                }
                State.ERROR -> hideProgress()

                else -> {
                }
            }
        }
    }

    /**
     * Treats a missing flag as unchecked.
     */
    private fun setCheckedState(checkBox: CheckBox, isChecked: Boolean?) {
        checkBox.isChecked = isChecked ?: false
    }

    /**
     * An interval only counts as present when both the interval and its last-service value exist.
     */
    private fun isOdometerIntervalValid(): Boolean {
        return maintenanceAlertData.odometerInterval != null && maintenanceAlertData.odometerLastService != null
    }

    private fun isEngineIntervalValid(): Boolean {
        return maintenanceAlertData.engineHoursInterval != null && maintenanceAlertData.engineHoursLastService != null
    }

    private fun isDaysIntervalValid(): Boolean {
        return maintenanceAlertData.daysInterval != null && maintenanceAlertData.daysIntervalLastService != null
    }

    /**
     * A "left" box is ticked only when its value was stored.
     */
    private fun isOdometerLeftValid(): Boolean {
        return maintenanceAlertData.odometerLeft != null
    }

    private fun isEngineLeftValid(): Boolean {
        return maintenanceAlertData.engineLeft != null
    }

    private fun isDaysLeftValid(): Boolean {
        return maintenanceAlertData.daysLeft != null
    }

    /**
     * Sets the box from the predicate. This fires onCheckedChanged, which enables the related
     * inputs.
     */
    private fun bindValidationToggle(
        checkBox: CheckBox,
        hasInterval: () -> Boolean,
    ) {
        checkBox.isChecked = hasInterval()
    }

    /**
     * Default last-service date, in the same format the date picker writes.
     */
    private fun setLastServiceToday() {
        val today = Calendar.getInstance().time
        val formattedDate = DateTimeUtils.getDateFormat().format(today)
        binding.etLastServiceDate.setText(formattedDate)
    }


    /**
     * The true flag is passed for both the gallery and file picker, but not for the camera.
     */
    private fun handleGalleryUri(uri: Uri?) {
        uri?.let {
            fileHelper.handleUri(it, true)
        }
    }

    /**
     * Cancelled or failed picks are ignored. Only a RESULT_OK intent with a data Uri goes on to
     * fileHelper.
     */
    private fun onFilePickResult(result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            data?.data?.let { uri ->
                fileHelper.handleUri(uri, true)
            }
        }
    }

    /**
     * The image comes from the Uri fileHelper prepared for the camera, not from the result intent.
     */
    private fun onCameraResult(result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fileHelper.cameraImageUri()?.let { uri ->
                fileHelper.handleUri(uri)
            }
        }
    }

    /**
     * Runs the steps in a fixed order: field validation, model building, channel and trigger
     * checks, assigning model, digit-length check, then save or upload. The first failure shows a
     * toast and returns. The template path is chosen when the service-type text equals the
     * maintenance_template string.
     */
    private fun submit() {
        val selectedServiceType = binding.tvSelectServiceType.text.toString()
        val validationError =
            if (selectedServiceType == this@MaintenanceAlertDialog.getString(R.string.maintenance_template)) {
                validateTemplateFields()
            } else {
                // The ?: chain stops at the first message. For example, an empty service name
                // reports only that, even if odometer fields are also empty.
                validateOdometerFields()
                    ?: validateEngineFields()
                    ?: validateDaysFields()
            }
        if (validationError != null) {
            showToast(validationError)
            return
        }

        // Map keys are unique, so this yields at most one ouid, the one stored under the vehicle
        // number.
        val allOuids = PrefUtils.getKeysAndOuids()
        val selectedOuids = allOuids.filterKeys { it == vehicleNumber }
        val ouidsList = selectedOuids.map { it.value }
        val maintenanceAlertModel = VehicleServiceAndMaintenanceAlertsModel()
        maintenanceAlertModel.code = ServiceType.getDbValueByUiValue(selectedServiceType)

        if (isEdit) {
            maintenanceAlertModel.ouid = maintenanceAlertData.vehicleOuid
            maintenanceAlertModel.id = serviceEntityId
        } else {
            // New alerts go to a list of ouids; edits address a single ouid and the existing id.
            maintenanceAlertModel.ouids = ouidsList
        }

        if (selectedServiceType == this@MaintenanceAlertDialog.getString(R.string.maintenance_template)) {
            fillThresholdFields(maintenanceAlertModel)
        } else {
            fillServiceFields(maintenanceAlertModel)
        }

        // A template is required only when the map supplied at least one name.
        if ((binding.cbSms.isChecked || binding.cbEmail.isChecked || binding.cbTelegram.isChecked) && templateNames.isNotEmpty()
            && binding.smsEmailTemplateValue.text.isNullOrEmpty()
        ) {
            showToast(getString(R.string.select_sms_email_template))
            return
        }
        // A channel with templates also needs at least one "left" trigger ticked.
        if ((binding.cbSms.isChecked || binding.cbEmail.isChecked || binding.cbTelegram.isChecked) && templateNames.isNotEmpty()
            && !binding.cbOdometerLeft.isChecked && !binding.cbEngineLeft.isChecked && !binding.cbDaysLeft.isChecked
        ) {
            showToast(getString(R.string.select_service_triggers))
            return
        }

        model =  maintenanceAlertModel

        // Runs after model is assigned and filled. When it fails, model already holds the rejected
        // values.
        val validationError1 = validateOdometerLength()
        if (validationError1 != null) {
            showToast(validationError1)
            return
        }

        // With no attachment, onSave runs at once; otherwise the upload observer calls it after
        // success.
        if (selectedFiles.isEmpty()) {
            listener?.onSave(model, isEdit)
        } else {
            uploadFile()
        }
    }

    /**
     * Only the digits before the first "." count. "1234567.5" has seven and fails; "123456.99"
     * passes. Fields are checked in list order and the first failure's message is returned.
     */
    private fun validateOdometerLength(): String? {
        val checks = listOf(
            binding.etOdometerInterval to R.string.odometer_interval_digit,
            binding.etLastServiceOdometer to R.string.odometer_last_Service_digit,
            binding.etOdometerLeft to R.string.odometer_left_digit,
            binding.etEngineInterval to R.string.engine_interval_digit,
            binding.etLastServiceEngine to R.string.engine_last_Service_digit,
            binding.etEngineLeft to R.string.engine_left_digit,
            binding.etDaysInterval to R.string.days_interval_digit,
            binding.etDaysLeft to R.string.days_left_digit
        )

        for ((editText, errorResId) in checks) {
            val numberPart = editText.text.toString().substringBefore(".")
            if (numberPart.length > 6) {
                return getString(errorResId)
            }
        }

        return null
    }

    /**
     * The service name is required only on this non-template path. The channel check applies only
     * when the interval is ticked and a "left" value is filled.
     */
    private fun validateOdometerFields(): String? =
        requiredFieldError(binding.etServiceName.text.toString(), R.string.please_enter_service_name)
            ?: emptyFieldError(
                binding.cbOdometerInterval.isChecked,
                binding.etOdometerInterval.text.toString(),
                R.string.odometer_interval_empty
            )
            ?: emptyFieldError(
                binding.cbOdometerInterval.isChecked,
                binding.etLastServiceOdometer.text.toString(),
                R.string.odometer_last_service_empty
            )
            ?: emptyFieldError(
                binding.cbOdometerLeft.isChecked,
                binding.etOdometerLeft.text.toString(),
                R.string.odometer_left_empty
            )
            ?: if (binding.cbOdometerInterval.isChecked && binding.etOdometerLeft.text.toString().isNotEmpty()) notificationChannelError() else null

    /**
     * Each fill* helper calls fillNotificationChannels. The repeat calls write the same values, so
     * running it three times is harmless.
     */
    private fun fillServiceFields(model: VehicleServiceAndMaintenanceAlertsModel) {
        model.serviceName = binding.etServiceName.text.toString()
        model.remark = binding.etRemark.text.toString()
        fillOdometerFields(model)
        fillEngineFields(model)
        fillDaysFields(model)
        selectSmsEmailTemplate(model)
    }

    /**
     * Empty inputs become null. Ticks are sent as true or null, never false.
     */
    private fun fillOdometerFields(model: VehicleServiceAndMaintenanceAlertsModel) {
        model.odometerInterval =
            if (binding.etOdometerInterval.text.isNullOrEmpty()) null else binding.etOdometerInterval.text.toString().toDouble()
        model.odometerLastService =
            if (binding.etLastServiceOdometer.text.isNullOrEmpty()) null else binding.etLastServiceOdometer.text.toString().toDouble()
        model.odometerLeft =
            if (binding.etOdometerLeft.text.isNullOrEmpty()) null else binding.etOdometerLeft.text.toString().toDouble()
        model.odometerLeftTick = if (binding.cbOdometerLeft.isChecked) true else null
        model.odometerIntervalTick = if (binding.cbOdometerInterval.isChecked) true else null
        fillNotificationChannels(model)
    }

    /**
     * Same pattern as the odometer chain, for engine hours. The service name is not checked again
     * here.
     */
    private fun validateEngineFields(): String? {
        return emptyFieldError(
            binding.cbEngineInterval.isChecked,
            binding.etEngineInterval.text.toString(),
            R.string.engine_interval_empty
        )
            ?: emptyFieldError(
                binding.cbEngineInterval.isChecked,
                binding.etLastServiceEngine.text.toString(),
                R.string.engine_last_service_empty
            )
            ?: emptyFieldError(
                binding.cbEngineLeft.isChecked,
                binding.etEngineLeft.text.toString(),
                R.string.engine_left_empty
            )
            ?: if (binding.cbEngineInterval.isChecked && binding.etEngineLeft.text.toString().isNotEmpty()) notificationChannelError() else null
    }

    /**
     * Engine values are parsed as whole numbers, unlike the odometer doubles.
     */
    private fun fillEngineFields(model: VehicleServiceAndMaintenanceAlertsModel) {
        model.engineHoursInterval =
            if (binding.etEngineInterval.text.isNullOrEmpty()) null else binding.etEngineInterval.text.toString().toLong()
        model.engineHoursLastService =
            if (binding.etLastServiceEngine.text.isNullOrEmpty()) null else binding.etLastServiceEngine.text.toString().toLong()
        model.engineLeft =
            if (binding.etEngineLeft.text.isNullOrEmpty()) null else binding.etEngineLeft.text.toString().toLong()
        model.engineIntervalTick =
            if (binding.cbEngineInterval.isChecked) true else null
        model.engineLeftTick =
            if (binding.cbEngineLeft.isChecked) true else null
        fillNotificationChannels(model)
    }

    /**
     * Same pattern for days. The last-service date must be filled while the days interval is
     * ticked.
     */
    private fun validateDaysFields(): String? {
        return emptyFieldError(
            binding.cbDaysInterval.isChecked,
            binding.etDaysInterval.text.toString(),
            R.string.days_interval_empty
        )
            ?: emptyFieldError(
                binding.cbDaysInterval.isChecked,
                binding.etLastServiceDate.text.toString(),
                R.string.days_last_service_empty
            )
            ?: emptyFieldError(
                binding.cbDaysLeft.isChecked,
                binding.etDaysLeft.text.toString(),
                R.string.days_left_empty
            )
            ?: if (binding.cbDaysInterval.isChecked && binding.etDaysLeft.text.toString().isNotEmpty()) notificationChannelError() else null
    }

    /**
     * toIntOrNull sends null for text that is not an integer. The last-service date is always sent
     * as text, even when empty or when days is unticked.
     */
    private fun fillDaysFields(model: VehicleServiceAndMaintenanceAlertsModel) {
        model.daysInterval =
            if (binding.etDaysInterval.text.isNullOrEmpty()) null else binding.etDaysInterval.text.toString().toIntOrNull()
        model.daysLeft =
            if (binding.etDaysLeft.text.isNullOrEmpty()) null else binding.etDaysLeft.text.toString().toIntOrNull()
        model.daysIntervalLastService = binding.etLastServiceDate.text.toString()
        model.daysIntervalTick = if (binding.cbDaysInterval.isChecked) true else null
        model.daysLeftTick = if (binding.cbDaysLeft.isChecked) true else null
        fillNotificationChannels(model)
    }

    /**
     * All three template fields are required. Their order decides which message appears first.
     */
    private fun validateTemplateFields(): String? {
        return requiredFieldError(
            binding.etTemplateName.text.toString(),
            R.string.please_select_maintenance_template
        )
            ?: requiredFieldError(binding.etThresholdKm.text.toString(), R.string.please_fill_threahold_km)
            ?: requiredFieldError(binding.etThresholdMonth.text.toString(), R.string.please_fill_threahold_month)
    }

    /**
     * Sets all four channel flags together, with true or null.
     */
    private fun fillNotificationChannels(model: VehicleServiceAndMaintenanceAlertsModel) {
        model.mobile = if (binding.cbMobile.isChecked) true else null
        model.sms = if (binding.cbSms.isChecked) true else null
        model.email = if (binding.cbEmail.isChecked) true else null
        model.telegram = if (binding.cbTelegram.isChecked) true else null
    }

    /**
     * Turns the shown display value back into its template name, taking the first entry with that
     * value. If nothing matches, the template name is left unset.
     */
    private fun selectSmsEmailTemplate(model: VehicleServiceAndMaintenanceAlertsModel) {
        if (binding.cbSms.isChecked || binding.cbEmail.isChecked || binding.cbTelegram.isChecked) {
            val selectedValue = binding.smsEmailTemplateValue.text.toString()
            val selectedName = smsEmailTemplates?.entries?.find { it.value == selectedValue }?.key

            selectedName?.let {
                model.smsEmailTemplateName = it
            }
        }
    }

    /**
     * The toInt calls depend on validateTemplateFields having rejected empty thresholds. The
     * purchase date may be empty.
     */
    private fun fillThresholdFields(model: VehicleServiceAndMaintenanceAlertsModel) {
        model.purchaseDate = binding.etPurchaseDate.text.toString()
        model.smsEmailTemplateName = binding.etTemplateName.text.toString()
        model.thresholdKm = binding.etThresholdKm.text.toString().toInt()
        model.thresholdMonth = binding.etThresholdMonth.text.toString().toInt()
    }

    /**
     * Makes the file current for uploadFile and records it in both lists. The preview is set by
     * type; other types keep the previous image.
     */
    override fun onFileSelected(file: File?, type: DocType) {
        fileHelper.setCurrentFile(file)

        val fileUri = Uri.fromFile(file)

        selectedFiles.add(file)
        documents.add(DocumentMediaTypeDTO(type, fileUri.toString(), file?.name.toString()))

        when (type) {
            DocType.IMG -> binding.addFile.setImageURI(fileUri)
            DocType.PDF -> binding.addFile.setImageResource(R.drawable.pdf)
            DocType.EXCEL -> binding.addFile.setImageResource(R.drawable.excel)
            else -> {}
        }

        binding.deleteFile.visibility = View.VISIBLE
    }

}

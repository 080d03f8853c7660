/*
 * Shows and saves the app's user settings: notification switches, live-map and report options,
 * time format, default start screen, language and distance and volume units. onCreate reads stored
 * values into the views before it attaches the listeners that write changes back, so filling the
 * screen does not write settings again. Local options are written to PrefUtils at once, while
 * notification, password, unit and upload changes go through SettingsViewModel or
 * TechnicianViewModel. The LiveData observers hide the progress overlay and apply each result.
 * Language and unit changes end in restartApp, which relaunches the app and ends the current
 * process.
 */
package com.renlavel.gps.tracker.settings

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import authority.AuthorityMenuItem
import authority.ThemeHelper
import authority.ThemeMenuItem
import app.base.LocaleHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.SelectDefaultActivity
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.PasswordData
import com.renlavel.gps.tracker.profile.ProfileActivity
import com.renlavel.gps.tracker.profile.VehicleProfileActivity
import com.renlavel.gps.tracker.technician.TechnicianViewModel
import com.renlavel.gps.tracker.util.AppLogger
import com.renlavel.gps.tracker.util.DistanceUnit
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.ProgressOverlay
import com.renlavel.gps.tracker.util.VolumeUnit
import vehicle2.VehicleDao
import app.databinding.SettingsBinding
import app.dialog.ChangePasswordDialog
import app.dialog.ChangePasswordDialog.PasswordSubmitListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import language.Language2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import javax.inject.Inject

class SettingsActivity : BaseActivity(), PasswordSubmitListener, View.OnClickListener {
    lateinit var viewModel: SettingsViewModel
    lateinit var technicianViewModel: TechnicianViewModel
    lateinit var binding: SettingsBinding
    /**
     * Used only by exportAppLogs. It must be injected before the sync button is pressed, or
     * reading the lateinit field throws.
     */
    @Inject
    lateinit var vehicleDao: VehicleDao

    @ThemeMenuItem(id = R.id.tv_vehicle_profile, authorities = [Authorities.ROLE_TRANSPORTER])
    private var btnUpdate: MenuItem? = null

    @AuthorityMenuItem(id = R.id.tv_profile, authorities = [Authorities.ROLE_CLIENT])
    private var btnUserProfile: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            SettingsBinding.inflate(
                layoutInflater
            )
        val view: View = binding.root
        setContentView(view)
        // Runs right after setContentView because it reads binding, which is only set on the line
        // above.
        updatePasswordVisibility()
        val languageSpinnerListener = LanguageSpinnerListener()
        // Units are hidden when no profile setting data is stored. saveDistanceUnits and
        // saveVolumeUnits do nothing in that case anyway.
        binding.lnlUnits.visibility = if (PrefUtils.getUserProfileSettingData() == null) View.GONE
        else View.VISIBLE
        // Each spinner gets the same object as its touch and selection listener, so the touch flag
        // it sets is the one its selection callback reads.
        binding.languageSpinner.setOnTouchListener(languageSpinnerListener)
        binding.languageSpinner.onItemSelectedListener = languageSpinnerListener
        val distanceUnitSpinnerListener = DistanceSpinnerListener()
        binding.sprDistanceUnit.setOnTouchListener(distanceUnitSpinnerListener)
        binding.sprDistanceUnit.onItemSelectedListener = distanceUnitSpinnerListener
        val volumeUnitSpinnerListener = VolumeSpinnerListener()
        binding.sprVolumeUnit.setOnTouchListener(volumeUnitSpinnerListener)
        binding.sprVolumeUnit.onItemSelectedListener = volumeUnitSpinnerListener
        // Turns the stored language code into the spinner position and stores it as the index. For
        // example, a code that resolves to Language2.FRENCH stores 3, and
        // setSelection(PrefUtils.getIndex()) below then selects entry 3. The order must match the
        // order of R.array.languages and the position-to-code table in LanguageSpinnerListener.
        when (Language2.fromCode(PrefUtils.getLanguage().toString())) {
            Language2.ENGLISH -> {
                PrefUtils.setIndex(0)
            }
            Language2.HINDI -> {
                PrefUtils.setIndex(1)
            }
            Language2.ARABIC -> {
                PrefUtils.setIndex(2)
            }
            Language2.FRENCH -> {
                PrefUtils.setIndex(3)
            }
            Language2.SPANISH -> {
                PrefUtils.setIndex(4)
            }
            Language2.TAMIL -> {
                PrefUtils.setIndex(5)
            }
            Language2.GUJARATI -> {
                PrefUtils.setIndex(6)
            }
            Language2.BAHASA -> {
                PrefUtils.setIndex(7)
            }
            Language2.ITALIAN -> {
                PrefUtils.setIndex(8)
            }
            Language2.PUNJABI -> {
                PrefUtils.setIndex(9)
            }
            Language2.MANGOLIAN -> {
                PrefUtils.setIndex(10)
            }
        }
        val languages = resources.getStringArray(R.array.languages)

        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, languages)
        binding.languageSpinner.adapter = adapter

        // The spinners list the enum constants in declaration order, so a spinner position is the
        // same number as the constant's index in values(). saveDistanceUnits and saveVolumeUnits
        // rely on this to map positions back to constants.
        binding.sprDistanceUnit.adapter = ArrayAdapter(this, R.layout.custom_spinner_item, DistanceUnit.values());
        binding.sprVolumeUnit.adapter = ArrayAdapter(this, R.layout.custom_spinner_item, VolumeUnit.values());
        // p1, units and p3 are computed only for the log line that follows.
        val p1 = PrefUtils.getUserProfileSettingData()?.distanceUnits
        val units = DistanceUnit.values().indexOf(
            PrefUtils.getUserProfileSettingData()?.distanceUnits ?: DistanceUnit.KILO_METER
        )
        val p3 = PrefUtils.getUserProfileSettingData()?.distanceUnits
        AppLogger.error("=============units=====$p1===$units========$p3")

        // Selects the stored distance unit, or KILO_METER when there is no profile data or no
        // unit. The selection callback this causes is ignored, because no touch has set
        // userTouched yet.
        binding.sprDistanceUnit.setSelection(
            DistanceUnit.values().indexOf(
                PrefUtils.getUserProfileSettingData()?.distanceUnits ?: DistanceUnit.KILO_METER
            )
        )

        binding.sprVolumeUnit.setSelection(
            VolumeUnit.values().indexOf(
                PrefUtils.getUserProfileSettingData()?.volumeUnits ?: VolumeUnit.LITER
            )
        )
        binding.languageSpinner.setSelection(PrefUtils.getIndex())
        // Runs before the checked-change listener is attached further down, so checking the stored
        // radio button does not write the preference again.
        selectDefaultActivityRadio()
        // The cast throws ClassCastException unless the layout root is a FrameLayout.
        val layout =view as FrameLayout
        ThemeHelper.applyTheme(this, layout)
        binding.reportFilterPersistView.isChecked = PrefUtils.isReportFilterPersist()
        binding.lblLiveMapInfoWindow.isChecked = PrefUtils.isLiveMapInfoWindow()
        binding.downloadXlsxView.isChecked = PrefUtils.isDownloadExcelInXlsx()
        binding.switchLiveMapDrawRoute.isChecked = PrefUtils.isLiveMapAddLine()
        binding.switchLiveMapAnimation.isChecked = PrefUtils.isLiveMapAnimation()
        binding.switchLiveMapZoomIn.isChecked = PrefUtils.isZoomInEnabled()
        binding.lblTimeFormat.isChecked = PrefUtils.isTwelveHourTimeFormat()
        // Every observer and save path calls show or hide on this overlay, so it must exist before
        // any of them can run.
        loadingAnimation = ProgressOverlay(this)
        setupToolbar()
        setClickListeners()
        // Both ViewModels are created before observeViewModels runs at the end of onCreate, which
        // uses them.
        viewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        technicianViewModel = ViewModelProvider(this)[TechnicianViewModel::class.java]
        // When notifications are disabled, applySettingsEnabled(false) also writes the sub-option
        // preferences each time the screen opens.
        if (PrefUtils.isNotificationEnabled()) {
            binding.switchNotification.isChecked = true
            applySettingsEnabled(true)
        } else {
            binding.switchNotification.isChecked = false
            applySettingsEnabled(false)
        }
        binding.switchSort.isChecked = PrefUtils.isSortEnabled()

        // Stores the default start screen as soon as a radio button is checked. Checked ids not in
        // this list are ignored.
        binding.defaultActivitySelectionGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.dashboard_activity -> {
                    PrefUtils.setDefaultActivityValue(
                        SelectDefaultActivity.getValue(
                            SelectDefaultActivity.dashboard
                        )
                    )
                }
                R.id.live_map_activity -> {
                    PrefUtils.setDefaultActivityValue(
                        SelectDefaultActivity.getValue(
                            SelectDefaultActivity.liveMap
                        )
                    )
                }
                R.id.vehicle_list_activity -> {
                    PrefUtils.setDefaultActivityValue(
                        SelectDefaultActivity.getValue(
                            SelectDefaultActivity.vehicleList
                        )
                    )
                }
            }
        }

        observeViewModels()
    }

    private fun toggleVibrate() {
        // Clicking a switch changes its checked state before onClick runs, so isChecked here is
        // already the new value.
        PrefUtils.setVibrateNotiEnabled(binding.vibrateNotificationView.isChecked)
    }

    private fun toggleVoiceNotification() {
        if (binding.voiceNotificationView.isChecked) {
            PrefUtils.setVoiceNotiEnabled(true)
        } else {
            PrefUtils.setVoiceNotiEnabled(false)
            // Turning voice off also sends an implicit "ACTION_VOICE_OFF" broadcast with
            // VOICE_OFF=true, so any registered receiver can react. Turning voice on sends
            // nothing.
            val broadcast = Intent("ACTION_VOICE_OFF")
            broadcast.putExtra("VOICE_OFF", true)
            sendBroadcast(broadcast)
        }
    }

    private fun toggleSoundNotification() {
        PrefUtils.setSoundNotiEnabled(binding.soundNotificationView.isChecked)
    }

    private fun toggleXlsxDownload() {
        PrefUtils.setDownloadExcelInXlsx(binding.downloadXlsxView.isChecked)
    }

    private fun toggleLiveMapDrawRoute() {
        PrefUtils.setLiveMapAddLine(binding.switchLiveMapDrawRoute.isChecked)
    }

    private fun toggleLiveMapZoomIn() {
        PrefUtils.setZoomInEnabled(binding.switchLiveMapZoomIn.isChecked)
    }

    private fun showPasswordDialog() {
        val dialog = ChangePasswordDialog.factory.newInstance()
        dialog.setListener(this)
        dialog.show(supportFragmentManager, "fragment_password")
    }

    private fun toggleReportFilterPersist() {
        if (binding.reportFilterPersistView.isChecked) {
            PrefUtils.setReportFilterPersist(true)
        } else {
            PrefUtils.setReportFilterPersist(false)
            // Turning persistence off also clears the saved filter selections, so a later
            // re-enable starts with none.
            PrefUtils.clearSelectedOuidsForFilterReport()
        }
    }

    private fun openProfile() {
        startActivity(Intent(this, ProfileActivity::class.java))
    }

    private fun toggleSortSwitch() {
        PrefUtils.setSortEnabled(binding.switchSort.isChecked)
    }

    private fun openVehicleProfile() {
        startActivity(Intent(this, VehicleProfileActivity::class.java))
    }

    private fun updatePasswordVisibility() {
        // The password entry shows only when the stored authorities contain
        // USER_CHANGE_PASSWORD_AUTHORITY. A null authority value counts as false. INVISIBLE hides
        // the entry but keeps its space in the layout.
        val x1 =PrefUtils.getAuthorities()?.let { it.contains("USER_CHANGE_PASSWORD_AUTHORITY") } ?: false
        binding.lblPassword.visibility = if (x1) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Relaunches the app and ends this process. If the package manager returns no launch intent,
     * it only logs, and the app keeps running on the current screen.
     */
    private fun restartApp() {
        val packageManager: PackageManager = applicationContext.packageManager
        val intent: Intent? = packageManager.getLaunchIntentForPackage(applicationContext.packageName)
        intent?.let {
            (it).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(it)
            // Ends the process right after the launch request, so the new process reads the saved
            // language and unit settings from scratch.
            Runtime.getRuntime().exit(0)
        } ?: run {
            Log.e("RestartApp", "Failed to get launch intent for package")
        }
    }

    /**
     * With enable=true it unlocks the three sub-switches and shows their stored values. With false
     * it unchecks and locks them, and it also writes sound=true, vibrate=true and voice=false to
     * preferences. The switches therefore show all off while two of those stored values are true.
     */
    private fun applySettingsEnabled(enable: Boolean) {
        if (enable) {
            binding.voiceNotificationView.isEnabled = true
            binding.vibrateNotificationView.isEnabled = true
            binding.soundNotificationView.isEnabled = true
            val isVoiceNotiEnabled = PrefUtils.isVoiceNotiEnabled()
            binding.voiceNotificationView.isChecked = isVoiceNotiEnabled
            binding.vibrateNotificationView.isChecked = PrefUtils.isVibrateNotiEnabled()
            binding.soundNotificationView.isChecked = PrefUtils.isSoundNotiEnabled()
        } else {
            binding.voiceNotificationView.isChecked = false
            binding.vibrateNotificationView.isChecked = false
            binding.soundNotificationView.isChecked = false
            PrefUtils.setSoundNotiEnabled(true)
            PrefUtils.setVibrateNotiEnabled(true)
            PrefUtils.setVoiceNotiEnabled(false)
            binding.voiceNotificationView.isEnabled = false
            binding.vibrateNotificationView.isEnabled = false
            binding.soundNotificationView.isEnabled = false
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.appBarToolbar)
        supportActionBar?.title = resources.getString(R.string.settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.appBarToolbar.setNavigationIcon(R.drawable.back_action)
        // The navigation icon only finishes this activity and makes no extra save.
        binding.toolbar.appBarToolbar.setNavigationOnClickListener { finish() }
    }

    // Reacts only to selections made after the user touched the spinner.
    inner class LanguageSpinnerListener : AdapterView.OnItemSelectedListener, View.OnTouchListener {
        private var userTouched = false

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            AppLogger.error("======selectedID==========" + parent?.id)
            AppLogger.error("======selectedTag==========" + view?.tag)
            if (userTouched) {
                userTouched = false
                when (parent?.id) {
                    R.id.language_spinner -> {
                        var code: String = ""
                        // Position 7 stores the code "in". Any position outside 0 to 10 returns
                        // without changing the index or the language.
                        when (position) {
                            0 -> {
                                PrefUtils.setIndex(0)
                                code = "en"
                            }
                            1 -> {
                                PrefUtils.setIndex(1)
                                code = "hi"
                            }

                            2 -> {
                                PrefUtils.setIndex(2)
                                code = "ar"
                            }

                            3 -> {
                                PrefUtils.setIndex(3)
                                code = "fr"
                            }

                            4 -> {
                                PrefUtils.setIndex(4)
                                code = "es"
                            }

                            5 -> {
                                PrefUtils.setIndex(5)
                                code = "ta"
                            }
                            6 -> {
                                PrefUtils.setIndex(6)
                                code = "gu"
                            }
                            7 -> {
                                PrefUtils.setIndex(7)
                                code = "in"
                            }
                            8 -> {
                                PrefUtils.setIndex(8)
                                code = "it"
                            }
                            9 -> {
                                PrefUtils.setIndex(9)
                                code = "pa"
                            }
                            10 -> {
                                PrefUtils.setIndex(10)
                                code = "mn"
                            }
                            else -> return
                        }
                        // Ends in restartApp, so nothing after this call runs if the relaunch
                        // succeeds.
                        changeLanguage(code)
                    }

                    R.id.spr_distance_unit -> {
                        saveDistanceUnits()
                    }
                    R.id.spr_volume_unit -> {
                        saveVolumeUnits()
                    }
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            userTouched = true
            return false
        }
    }

    /**
     * Uses the same one-touch, one-selection gate as LanguageSpinnerListener, so only a selection
     * the user makes triggers saveDistanceUnits.
     */
    inner class DistanceSpinnerListener : AdapterView.OnItemSelectedListener, View.OnTouchListener {
        private var userTouched = false

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            AppLogger.error("======selectedID==========" + parent?.id)
            AppLogger.error("======selectedTag==========" + view?.tag)
            if (userTouched) {
                userTouched = false
                saveDistanceUnits()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            userTouched = true
            return false
        }
    }

    /**
     * Uses the same one-touch gate, so only a user selection triggers saveVolumeUnits.
     */
    inner class VolumeSpinnerListener : AdapterView.OnItemSelectedListener, View.OnTouchListener {
        private var userTouched = false

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            AppLogger.error("======selectedID==========" + parent?.id)
            AppLogger.error("======selectedTag==========" + view?.tag)
            if (userTouched) {
                userTouched = false
                saveVolumeUnits()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            userTouched = true
            return false
        }
    }

    /**
     * Changes the distance unit on the stored profile settings object and sends the whole object
     * to updateUserProfile. The userSettingsStatus observer then stores the server's returned data
     * and restarts the app. When no settings are stored, nothing is sent and the overlay is not
     * shown.
     */
    private fun saveDistanceUnits() {
        val oldSettings = PrefUtils.getUserProfileSettingData()
        oldSettings?.distanceUnits = DistanceUnit.values()[binding.sprDistanceUnit.selectedItemPosition]
        if (oldSettings != null) {
            loadingAnimation.show()
            viewModel.updateUserProfile(oldSettings)
        }
    }

    /**
     * Works like saveDistanceUnits, but for the volume unit. It uses the volume spinner position
     * as the index into VolumeUnit.values().
     */
    private fun saveVolumeUnits() {
        val oldSettings = PrefUtils.getUserProfileSettingData()
        oldSettings?.volumeUnits = VolumeUnit.values()[binding.sprVolumeUnit.selectedItemPosition]
        if (oldSettings != null) {
            loadingAnimation.show()
            viewModel.updateUserProfile(oldSettings)
        }
    }

    /**
     * Every clickable setting uses this activity as its listener, and onClick dispatches on the
     * view id.
     */
    private fun setClickListeners() {
        binding.switchNotification.setOnClickListener(this)
        binding.lblLiveMapInfoWindow.setOnClickListener(this)
        binding.switchLiveMapAnimation.setOnClickListener(this)
        binding.switchLiveMapDrawRoute.setOnClickListener(this)
        binding.switchLiveMapZoomIn.setOnClickListener(this)
        binding.switchSort.setOnClickListener(this)
        binding.reportFilterPersistView.setOnClickListener(this)
        binding.syncSwitchBtn.setOnClickListener(this)
        binding.downloadXlsxView.setOnClickListener(this)
        binding.voiceNotificationView.setOnClickListener(this)
        binding.vibrateNotificationView.setOnClickListener(this)
        binding.soundNotificationView.setOnClickListener(this)
        binding.lblPassword.setOnClickListener(this)
        binding.tvProfile.setOnClickListener(this)
        binding.tvVehicleProfile.setOnClickListener(this)
        binding.lblTimeFormat.setOnClickListener(this)
    }

    /**
     * The sync button only calls exportAppLogs, which uploads the local vehicle list as JSON.
     */
    private fun syncVehicles() {
        exportAppLogs()
    }

    private fun toggleTimeFormat() {
        PrefUtils.setTwelveHourTimeFormat(binding.lblTimeFormat.isChecked)
    }

    /**
     * Writes every vehicle from vehicleDao as Gson JSON to a text file in the app's external
     * Downloads folder, then uploads it through technicianViewModel. The file name joins the user
     * name and the current time in milliseconds, so each export gets its own file. The DAO read
     * and file write run on Dispatchers.IO, and the upload call switches to Main. The coroutine
     * scope is created here and is not tied to the activity lifecycle.
     */
    private fun exportAppLogs() {
        val outputFile = File(
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            "app_logs_${PrefUtils.getUserName()}_${System.currentTimeMillis()}.txt",
        )

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val vehicles = vehicleDao.getAllVehicles()
                val json = Gson().toJson(vehicles)
                outputFile.writeText(json)
                val filePart = outputFile.createFilePart()
                val fileNamePart = outputFile.name.createTextPart()
                val oldFileNamePart = "".createTextPart()
                // When getRootOwner returns null, the ouid part is null and is passed to
                // uploadFile as null.
                val ouid = PrefUtils.getRootOwner()?.createTextPart()
                withContext(Dispatchers.Main) {
                    technicianViewModel.uploadFile(
                        filePart, fileNamePart, oldFileNamePart, ouid
                    )

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun observeViewModels() {
        // Each status follows the same pattern: LOADING shows the overlay, SUCCESS hides it and
        // applies the result, and ERROR hides it and calls handleApiError. Other states are
        // ignored.
        viewModel.notificationOnStatus().observe(this) { response ->
            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // The stored notification flag changes only after the server confirms.
                    // toggleNotification reads this flag to choose between enabling and disabling.
                    PrefUtils.setNotificationEnabled(true)
                    applySettingsEnabled(true)
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
        viewModel.notificationOffStatus().observe(this) { response ->
            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    PrefUtils.setNotificationEnabled(false)
                    applySettingsEnabled(false)
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
        viewModel.passwordChangeStatus().observe(this) { response ->
            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    AppLogger.info("Password changed successfully")
                    Toast.makeText(this, response.apiResponseModel?.message.toString(), Toast.LENGTH_SHORT).show()
                    // After a confirmed password change the message is shown and the user is
                    // logged out, so they sign in again with the new password.
                    logout()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
        viewModel.userSettingsStatus().observe(this) { response ->
            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // Stores the settings returned by the server, not the object that was sent,
                    // and then restarts so the screens reload with the new units.
                    PrefUtils.setUserProfileSettingData(response.apiResponseModel?.data)
                    restartApp()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
        technicianViewModel.fileUpdateStatus.observe(this) { result ->
            when (result.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // A SUCCESS state is reported as pushed only when the response is an
                    // ApiResponseModel with code 200. For example, code 500 shows the error toast
                    // instead.
                    val x = (result.apiResponseModel as? com.renlavel.gps.tracker.model.ApiResponseModel<*>)?.code == 200
                    Toast.makeText(this, if (x)"Push to sever successfully" else "some error occurred, try again!", Toast.LENGTH_SHORT).show()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(result.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
    }

    private fun toggleLiveMapAnimation() {
        PrefUtils.setLiveMapAnimation(binding.switchLiveMapAnimation.isChecked)
    }

    /**
     * The overlay is shown before the branch, and the observers hide it when the result arrives.
     * The current stored flag decides the direction: enabled sends a disable request with the
     * device id, disabled first fetches a Firebase Cloud Messaging token.
     */
    private fun toggleNotification() {
        loadingAnimation.show()
        if ( PrefUtils.isNotificationEnabled() ) {
            viewModel.disableNotification(getAndroidId())
        } else {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if ( !task.isSuccessful ) {
                    AppLogger.info("Fetching FCM registration token failed${task.exception}")
                    loadingAnimation.hide()
                    // The click has already toggled the switch, so on a token failure it is reset
                    // to the stored flag, and no request is sent.
                    binding.switchNotification.isChecked = PrefUtils.isNotificationEnabled()
                    return@OnCompleteListener
                }
                val token = task.result
                viewModel.enableNotification(token,getAndroidId())
            })
        }
    }

    /**
     * Public, and called by LanguageSpinnerListener with a code such as "fr". The app is restarted
     * right after wrapping the context.
     */
    fun changeLanguage(language: String) {
        LocaleHelper.wrapContext(this, language)
        restartApp()
    }

    /**
     * Called by ChangePasswordDialog through the listener set in showPasswordDialog. The data may
     * be null and is passed to changePassword unchanged.
     */
    override fun onPasswordSubmitted(data: PasswordData?) {
        loadingAnimation.show()
        viewModel.changePassword(data)
    }

    /**
     * Views not listed here do nothing. The live-map info window switch writes its preference
     * directly instead of through a helper.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.switch_notification ->{
                toggleNotification()
            }
            R.id.lbl_live_map_info_window ->{
                PrefUtils.setLiveMapInfoWindow(binding.lblLiveMapInfoWindow.isChecked)
            }
            R.id.switch_live_map_animation ->{
                toggleLiveMapAnimation()
            }
            R.id.switch_live_map_draw_route ->{
                toggleLiveMapDrawRoute()
            }
            R.id.switch_live_map_zoom_in ->{
                toggleLiveMapZoomIn()
            }
            R.id.switch_sort ->{
                toggleSortSwitch()
            }
            R.id.report_filter_persist_view ->{
                toggleReportFilterPersist()
            }
            R.id.sync_switch_btn ->{
                syncVehicles()
            }
            R.id.download_xlsx_view ->{
                toggleXlsxDownload()
            }
            R.id.voice_notification_view ->{
                toggleVoiceNotification()
            }
            R.id.vibrate_notification_view ->{
                toggleVibrate()
            }
            R.id.sound_notification_view ->{
                toggleSoundNotification()
            }
            R.id.lbl_password ->{
                showPasswordDialog()
            }
            R.id.tv_profile ->{
                openProfile()
            }
            R.id.tv_vehicle_profile ->{
                openVehicleProfile()
            }
            R.id.lbl_timeFormat ->{
                toggleTimeFormat()
            }
        }
    }

    private fun selectDefaultActivityRadio() {
        // valueOf needs the stored string to match a constant name exactly, or it throws
        // IllegalArgumentException. A null value becomes the string "null" through toString.
        val defaultActivity = SelectDefaultActivity.valueOf(PrefUtils.getDefaultActivityValue().toString())
        val id = when (defaultActivity) {
            SelectDefaultActivity.dashboard -> R.id.dashboard_activity
            SelectDefaultActivity.vehicleList -> R.id.vehicle_list_activity
            SelectDefaultActivity.liveMap -> R.id.live_map_activity
        }
        binding.defaultActivitySelectionGroup.check(id)
    }

    /**
     * Builds the multipart field named "file" with the file's own name and a text/plain body that
     * reads from the file on disk.
     */
    private fun File.createFilePart(): MultipartBody.Part {
        val requestFile = asRequestBody("text/plain".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", name, requestFile)
    }

    /**
     * Wraps a string as a text/plain request body. exportAppLogs uses it for the file name, an
     * empty old-name value and the owner id.
     */
    private fun String.createTextPart(): RequestBody {
        return toRequestBody("text/plain".toMediaTypeOrNull())
    }
}

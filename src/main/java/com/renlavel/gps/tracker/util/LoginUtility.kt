/*
 * Runs a screen's login through LoginViewModel and stores the result. login records the request
 * and asks the view model to log in. The screen passes results back through saveLoginData,
 * showOtpDialog, onOtpVerified and onLoginSuccess. After OTP verification, initLoginHistory fills
 * a history record with the user name, device model and mobile number and saves it. onLoginSuccess
 * reads the saved role and either registers the device for push messages or finishes at once
 * through the callback. requestData is set only by login, so login must run before saveLoginData
 * or OTP submission.
 */
package com.renlavel.gps.tracker.util

import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.login.LoginViewModel
import com.renlavel.gps.tracker.model.GcmRegisterData
import com.renlavel.gps.tracker.model.LoginData
import com.renlavel.gps.tracker.model.LoginHistoryData
import com.renlavel.gps.tracker.model.LoginRequestData
import com.renlavel.gps.tracker.model.LoginedUserDao
import com.renlavel.gps.tracker.model.OtpRequestData
import com.renlavel.gps.tracker.model.UserClientData
import app.dialog.OtpDialogFragment
import java.util.Locale

class LoginUtility(
    private var activity: AppCompatActivity?,
    private var listener: LoginCallback?,
    private val viewModel: LoginViewModel,
) : OtpDialogFragment.OtpListener {

    /**
     * Told how a login ends. A login screen goes on to the home screen; the home screen, which
     * logs in again when the user is switched, overrides onLoginCompleted to restart the app.
     */
    interface LoginCallback {
        fun goToHome() {}

        fun onLoginCompleted() {
            goToHome()
        }

        fun refreshUserData() {}

        fun onRefreshRequested() {}
    }

    var otpDialog: OtpDialogFragment? = null
        private set
    /**
     * showOtpDialog replaces this with its argument; if that is null, the later otp and username
     * assignments do nothing.
     */
    private var otpRequestData: OtpRequestData? = OtpRequestData()
    /**
     * Reading this before login() has run throws UninitializedPropertyAccessException.
     */
    lateinit var requestData: LoginRequestData
    private var loginHistoryData: LoginHistoryData? = null
    private val rootRef = FirebaseDatabase.getInstance().reference
    private val apiDataRef = rootRef.child("ApiData")

    fun initLoginHistory() {
        loginHistoryData = LoginHistoryData()
        // This name was set from requestData in onOtpSubmitted.
        loginHistoryData?.username = otpRequestData?.username
        loginHistoryData?.cookies = "true"
        populateDeviceInfo()
    }

    fun login(username: String?, password: String?) {
        AnalyticsLogger.logLogin()

        // The password is kept here so that saveLoginData can store it later; the Firebase copy
        // gets only the username.
        requestData = LoginRequestData().apply {
            this.username = username
            this.password = password
        }

        val date = DateTimeUtils.getCurrentLogTime()

        // The username of each login request is stored under "ApiData", keyed by the current log time
        apiDataRef.child(date).setValue(LoginRequestData().apply {
            this.username = username
        })

        viewModel.login(requestData)

    }

    fun saveLoginData(data: LoginData?) {
        PrefUtils.setRootOwner(data?.rootOwner)
        PrefUtils.setDataRestriction(data?.dataRestriction)
        PrefUtils.setLoggedIn(true)
        // A null token is stored as the text "null", since toString on null yields that; roleName
        // at 234 behaves the same way.
        PrefUtils.setAccessToken(data?.token.toString())

        // If userClientData is null, Gson writes the JSON text "null".
        val clientData = com.google.gson.Gson().toJson(data?.userClientData, UserClientData::class.java)
        PrefUtils.setClientDetail(clientData)
        PrefUtils.setUserProfileSettingData(data?.userProfileSettingDTO)
        PrefUtils.setUserTimezone(data?.timezone)
        PrefUtils.setRole(data?.roleName.toString())
        PrefUtils.setAuthorities(data?.authorities)
        PrefUtils.setUserName(data?.username)
        PrefUtils.setCoinUser(data != null && data.userClientData != null && data.userClientData?.isCoinUser == true)
        PrefUtils.setUserPassword(requestData.password)

        // The server's language wins; without one, the device's default language code is stored,
        // e.g. "en".
        data?.language?.let {
            PrefUtils.setLanguage(it)
        } ?: run{
            val deviceLang = Locale.getDefault().language
            PrefUtils.setLanguage(deviceLang)
        }

        if(data != null){
            if(data.userClientData != null){
                PrefUtils.setCoinUser(data.userClientData!!.isCoinUser)
            }
        }

        // A new record is added on every save; the users dialog keys records by name, so repeated
        // logins of one name show once.
        val loginedUserDao = LoginedUserDao()
        loginedUserDao.userName = requestData.username
        loginedUserDao.passworkd = requestData.password

        val realmHelper = RealmHelper()
        val realm = realmHelper.realm
        realm?.beginTransaction()
        realm?.copyToRealm(loginedUserDao)
        realm?.commitTransaction()
    }

    fun showOtpDialog(OTPRequestData: OtpRequestData?) {
        otpRequestData = OTPRequestData
        // Each call builds a new dialog; it cannot be dismissed, so the user must submit or ask
        // for a resend.
        otpDialog = OtpDialogFragment.Companion.newInstance()
        otpDialog?.setListener(this)
        otpDialog?.isCancelable = false
        // With no activity the dialog is created but never shown.
        activity?.supportFragmentManager?.let { fragmentManager ->
            otpDialog?.show(fragmentManager, "otpDialog")
        }
    }

    override fun onResendRequested() {
        viewModel.requestOtp(otpRequestData)
    }

    override fun onOtpSubmitted(otp: String?) {
        otpRequestData?.otp = otp
        otpRequestData?.username = requestData.username
        viewModel.verifyOtp(otpRequestData)
    }

    /**
     * After a verified OTP the login history is saved first; its result comes back to the
     * callback's screen, which then calls onLoginSuccess.
     */
    fun onOtpVerified() {
        initLoginHistory()
    }

    fun onLoginSuccess() {
        // The role comes from preferences written by saveLoginData, so that must run first.
        when (Authorities.getRoleByString(PrefUtils.getRole())) {
            // These roles end in push registration; the listener is not called from this branch.
            Authorities.ROLE_TRANSPORTER, Authorities.ROLE_TEMPUSER -> {
                fetchFcmToken()
            }
            else -> {
                // Other roles turn notifications off, request the transporter list and complete
                // the login without waiting for that list.
                PrefUtils.setNotificationEnabled(false)
                viewModel.fetchTransporterList()
                listener?.onLoginCompleted()
            }
        }
    }

    private fun populateDeviceInfo() {
        // The `as` cast needs a non-null activity; a null activity throws here.
        val telephonyManager = activity?.getSystemService(android.content.Context.TELEPHONY_SERVICE) as TelephonyManager
        // The device model is set only on API 26 and above; on older versions it stays unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            loginHistoryData?.deviceModelNumber = Build.MODEL
        }
        // The number comes from the OTP request data passed to showOtpDialog.
        loginHistoryData?.deviceMobileNumber = otpRequestData?.mobileNumber
        viewModel.saveLoginHistory(loginHistoryData)
    }

    private fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                AppLogger.info("Fetching FCM registration token failed${task.exception}")
                return@addOnCompleteListener
            }

            val token = task.result
            AppLogger.info("token -$token")

            if (token != null) {
                val gcmRegisterData = GcmRegisterData().apply {
                    deviceId = this@LoginUtility.getDeviceId()
                    gcmKey = token
                    // With no activity, appVersion stays null.
                    appVersion = activity?.let { this@LoginUtility.getAppVersion(it) }
                    AppLogger.info("appVersion -$appVersion")
                }
                viewModel.registerGcm(gcmRegisterData)

            } else {
                AppLogger.error("gcm token is null....on login")
            }
        }
    }

    private fun getAppVersion(context: android.content.Context): String {
        return try {
            // A null versionName or an unknown package both give "Unknown".
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "Unknown"
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "Unknown"
        }
    }

    private fun getDeviceId(): String? {
        // With a null activity, a null content resolver is passed in.
        return Settings.Secure.getString(activity?.contentResolver, Settings.Secure.ANDROID_ID)
    }
}

/*
 * A shared base for app screens that applies the saved theme before layout and wraps the base
 * context, keeps a loading overlay and the fragment manager, and offers helpers for permission
 * requests, document export, dialing, keyboard control and logout. handleApiError writes the error
 * model to the remote database under a time key, then turns the failure into a toast and may log
 * the user out for certain codes. shareLocation stores the share dialog and bottom sheet, then
 * launches a chooser whose result comes back to shareLauncher, which dismisses both. Subclasses
 * must set createDocumentLauncher before calling createDocument, or the request is built but never
 * launched.
 */
package app.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.fragment.app.FragmentManager
import app.dialog.ShareCallback
import app.listener.ShareListener
import app.network.ApiException
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.ThemeColorCode
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.util.AnalyticsLogger
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.AppLogger
import com.renlavel.gps.tracker.util.AppMessages
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.PermissionUtils
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.ProgressOverlay
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset

@Suppress("unused")
abstract class BaseActivity2 : AppCompatActivity(), ShareListener, DeviceIdentifierSource {

    /**
     * Assigned supportFragmentManager in onCreate, before super.onCreate runs.
     */
    open var activeFragment: FragmentManager? = null
    /**
     * Assigned in onCreate after super.onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var loadingAnimation: ProgressOverlay

    /**
     * Read from PrefUtils in onCreate and used only by getThemeStyle.
     */
    private var themeName: String? = null
    /**
     * When true, handleApiError logs the user out on a 406 or 403 reply whose message is exactly
     * "Password does not match"; when false that reply falls through and its message is shown as
     * sent.
     */
    var showPasswordMismatch: Boolean = false
    private val firebaseDatabaseReference = FirebaseDatabase.getInstance().reference
    /**
     * Each handleApiError call writes one child here, keyed by the current log time; two calls
     * with the same time string write the same child, and the later value replaces the earlier.
     */
    private var apiDataReference = firebaseDatabaseReference.child("ApiData")
    /**
     * Stays null until setCreateDocumentLauncher or initializeCreateDocument assigns it.
     */
    open var createDocumentLauncher: ActivityResultLauncher<Intent>? = null

    var shareCallback: ShareCallback? = null
    var bottomSheet: BottomSheetDialog? = null
    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires; both branches dismiss the same two
     * views, so a cancelled share closes them just as a completed one does.
     */
    private val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            shareCallback?.dismiss()
            bottomSheet?.dismiss()
        } else {
            shareCallback?.dismiss()
            bottomSheet?.dismiss()
        }
    }

    /**
     * Unknown names and null both fall back to AppTheme_15, the same style as "theme15".
     */
    private fun getThemeStyle(): Int = when (ThemeColorCode.getColorName(themeName)) {
        "theme1" -> R.style.AppTheme_1
        "theme2" -> R.style.AppTheme_2
        "theme3" -> R.style.AppTheme_3
        "theme4" -> R.style.AppTheme_4
        "theme5" -> R.style.AppTheme_5
        "theme6" -> R.style.AppTheme_6
        "theme7" -> R.style.AppTheme_7
        "theme8" -> R.style.AppTheme_8
        "theme9" -> R.style.AppTheme_9
        "theme10" -> R.style.AppTheme_10
        "theme11" -> R.style.AppTheme_11
        "theme12" -> R.style.AppTheme_12
        "theme13" -> R.style.AppTheme_13
        "theme14" -> R.style.AppTheme_14
        "theme15" -> R.style.AppTheme_15
        else -> R.style.AppTheme_15
    }

    /**
     * The callback is stored before the request so it is in place when onRequestPermissionsResult
     * forwards the result.
     */
    fun checkLocationPermission(callback: PermissionUtils.PermissionCallback?) {
        Log.i("msg", "checkLocationPermission")
        PermissionUtils.setLocationCallback(callback)
        PermissionUtils.requestLocationPermission(this)
    }

    fun <T> createDocument(title: String?, extension: String, data: List<T>?) {
        // A null or empty list shows a toast and returns without opening the picker.
        if (data.isNullOrEmpty()) {
            Toast.makeText(this, getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()
            return
        }

        Log.i("msg", "createFile")
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // The MIME type is built from the extension, so "xlsx" gives "application/xlsx"; the
            // title becomes the suggested file name.
            type = "application/$extension"
            putExtra(Intent.EXTRA_TITLE, title)
        }

        // The data is only checked for emptiness and is not passed on; with a null launcher
        // nothing opens and no message is shown.
        createDocumentLauncher?.launch(intent)
    }

    /** The same request for a map of rows (the subscription due-date report's entries). */
    fun createDocument(title: String?, extension: String, data: java.util.Properties?) =
        createDocument(title, extension, data?.entries?.toList())

    /** Kotlin screens set createDocumentLauncher through these names. */
    @JvmName("assignCreateDocumentLauncher")
    fun setCreateDocumentLauncher(launcher: ActivityResultLauncher<Intent>?) {
        createDocumentLauncher = launcher
    }

    /**
     * Another name for setCreateDocumentLauncher with the same effect.
     */
    fun initializeCreateDocument(launcher: ActivityResultLauncher<Intent>?) = setCreateDocumentLauncher(launcher)

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String =
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

    override fun getDeviceIdentifier(): String =
        if (PrefUtils.isDownloadExcelInXlsx()) AppConstants.xlsxExtension else AppConstants.xlsExtension

    open fun handleApiError(exception: ApiException?) {
        Log.i("msg", "handleApiError")
        // The error model is written before any branch below runs, including branches that return
        // early.
        apiDataReference.child(DateTimeUtils.getCurrentLogTime()).setValue(exception?.errorModel.toString())
        var duration = Toast.LENGTH_LONG
        // A transport cause takes priority: when the exception has a cause, the message comes from
        // its type and the error model's code is never checked; for example an
        // UnknownHostException shows the internet connection message.
        val errorMessage = exception?.cause?.let { cause ->
            when (cause) {
                is SocketTimeoutException -> resources.getString(R.string.Unable_to_connect_Please_try_again_after_some_time)
                is ConnectException, is UnknownHostException -> resources.getString(R.string.Please_check_your_internet_connection)
                is NoRouteToHostException -> resources.getString(R.string.Unable_to_connect_Please_try_again)
                else -> {
                    AnalyticsLogger.logNetworkError(exception?.message)
                    "error: ${exception?.message}"
                }
            }

        } ?: exception?.errorModel.let { error ->
            when (error?.code) {
                // These branches show their own toast, log out and return, so the toast at the end
                // is skipped.
                401, 208 -> {
                    Toast.makeText(this, resources.getString(R.string.Please_login_again), Toast.LENGTH_LONG).show()
                    logout()
                    return
                }

                209 -> {
                    Toast.makeText(this, resources.getString(R.string.Incorrect_Username_or_Password), Toast.LENGTH_LONG).show()
                    // Logout happens only when PrefUtils reports a logged-in user, so a failed
                    // sign-in shows just the toast.
                    if (PrefUtils.isLoggedIn()) logout()
                    return
                }

                110, 100 -> resources.getString(R.string.No_data_found)
                // The three messages are compared for exact equality, so any change in the
                // server's wording falls through to the last branch.
                406,403 -> {
                    duration = Toast.LENGTH_SHORT
                    if (error?.message=="User does not exists") {
                        getString(R.string.user_not_Exist) // Show custom message
                    } else if (showPasswordMismatch && error?.message=="Password does not match"){
                        logout()
                        getString(R.string.pwd_not_match)
                    }else{
                        // A deactivated account logs the user out and still shows the server's
                        // message.
                        if(error?.message=="User account deactivated, Please reach admin to enable user"){
                          logout()
                        }
                        error?.message
                    }
                }

                400 -> {
                    // A non-empty errorList joins its messages with no separator and uses the
                    // short duration, so "A." and "B." show as "A.B."; a null or empty list shows
                    // error.message with the long duration.
                    error?.errorList?.takeIf { it.isNotEmpty() }
                        ?.also { duration = Toast.LENGTH_SHORT }
                        ?.joinToString("") { it.message }
                        ?: error?.message
                }

                else -> getString(R.string.Unable_to_connect_Please_try_again_after_some_time)
            }
        }

        Toast.makeText(this, errorMessage, duration).show()
    }

    fun hideKeyboard() {
        Log.i("msg", "hideKeyBoard")
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    fun logout() {
        // The broadcast goes out before PrefUtils clears the login data.
        sendBroadcast(Intent("ACTION_LOGOUT").apply { putExtra("LOGOUT", true) })
        Log.i("msg", "logout")
        PrefUtils.logout()
        // The launch intent restarts the app's entry screen with clear-task flags so the back
        // stack is emptied; this activity then finishes.
        packageManager.getLaunchIntentForPackage(applicationContext.packageName)?.apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }.also { startActivity(it) }
        finish()
    }

    fun makeCall(ph: CharSequence) {
        Log.i("msg", "makeACall")
        // ACTION_DIAL only opens the dialer with the number filled in and places no call; any
        // exception from startActivity shows the permission message.
        if (!TextUtils.isEmpty(ph)) {
            try {
                startActivity(Intent(Intent.ACTION_DIAL).apply {
                    data = "tel:$ph".toUri()
                })
            } catch (e: Exception) {
                Toast.makeText(this, resources.getString(R.string.Please_provide_Phone_call_permission_from_Settings), Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.No_phone_number_added), Toast.LENGTH_LONG).show()
        }
    }

    fun reportException(e: Exception, tag: String) {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        // The user name is set both as the user id and as the value of a custom key named by tag,
        // and both are attached to the recorded non-fatal report.
        firebaseCrashlytics.setUserId(PrefUtils.getUserName().toString())
        firebaseCrashlytics.setCustomKey(tag, PrefUtils.getUserName().toString())
        firebaseCrashlytics.recordException(e)
    }

    override fun shareLocation(
        type: Int, mediumType: String?, list: List<VehicleData>?,
        vehicleNo: String?, speed: String?, longitude: Double?, latitude: Double?,
        icon: String?, shareCallback: ShareCallback?, bottomSheet: BottomSheetDialog?
    ) {
        // Kept so shareLauncher's callback can dismiss them when the chooser returns.
        this.shareCallback = shareCallback
        this.bottomSheet = bottomSheet
        Log.i("msg", "shareLocation")
        try {
            AnalyticsLogger.logShare(type.toLong(), mediumType)
            val intent = Intent(Intent.ACTION_SEND).apply {
                setType("text/plain")
                // 300 shares a plain map point, anything else an encoded public share link
                val shareText = if (type == 300) {
                    "http://maps.google.com/maps?q=loc:$longitude,$latitude"
                } else {
                    "http://gps.example/gps/public/share?encodedUrl=" +
                            Base64.encodeToString(icon?.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
                }
                putExtra(Intent.EXTRA_TEXT, shareText)
                // The chooser is launched inside apply, after the text extra is set, so the chosen
                // app receives the finished intent.
                shareLauncher.launch(
                    Intent.createChooser(
                        this,
                        "Share With"
                    )
                )
                AppLogger.error("SHAREURL===============$shareText")

            }


        } catch (e: Exception) {
        }
    }

    /**
     * Sets the toolbar as the action bar with a back icon; tapping it goes to onNavigateBack.
     */
    fun setUpActionBar(toolbar: Toolbar, title: String?) {
        Log.i("msg", "setUpActionBar")
        setSupportActionBar(toolbar)
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.back_action)
        toolbar.setNavigationOnClickListener { onNavigateBack(this, it) }
    }

    /**
     * Clears the saved vehicle id before finishing the given activity.
     */
    private fun onNavigateBack(activity: BaseActivity2, view: View?) {
        PrefUtils.setSaveVehicleId(null)

        activity.finish()
    }

    /**
     * SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example by
     * hideKeyboard.
     */
    open fun showKeyboard(activity: Activity?) {
        Log.i("msg", "showKeyboard")
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun attachBaseContext(newBase: Context) {
        Log.i("msg", "attachBaseContext")
        // The language wrapper is applied first and ViewPump wraps its result, so ViewPump is the
        // outer context.
        val context = LocaleHelper.instance.wrapWithSavedLanguage(newBase)
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is read and set before super.onCreate so that views inflated afterwards use
        // it.
        themeName = PrefUtils.getThemeColorCode()
        setTheme(getThemeStyle())
        AppMessages(this)
        activeFragment = supportFragmentManager
        super.onCreate(savedInstanceState)
        loadingAnimation = ProgressOverlay(this)
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        Log.i("msg", "onRequestPermissionsResult")
        // The results are passed on after the framework handles them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are forwarded to PermissionUtils, which holds the callback set in
        // checkLocationPermission.
        PermissionUtils.onRequestPermissionsResult(requestCode, grantResults)
    }

    companion object
}

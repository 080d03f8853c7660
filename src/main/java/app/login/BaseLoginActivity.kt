/*
 * Runs a login screen that subclasses complete by supplying getLoginIntent. onCreate gets a
 * LoginViewModel, sends an already logged-in user home, asks for location permission through a
 * disclosure dialog, wraps this activity and the view model in a LoginUtility, and then subscribes
 * to the view model's result streams. Each observer hides the loading animation and passes any
 * error exception to handleApiError. Successful results move the flow on through the OTP dialog,
 * saved login data and push registration, and end in goToHome. A Realm opened by
 * setupUsernameAutoComplete backs the saved-credential suggestions, the logged-in-user cap and the
 * save and update helpers, and onDestroy closes it.
 */
package app.login

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import app.dialog.ProminentDisclosureFragment
import app.listener.DataSubmitListener
import com.google.gson.Gson
import com.renlavel.gps.tracker.enums.PermissionTypes
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.login.LoginViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.ClientTransporterData
import com.renlavel.gps.tracker.model.LoginData
import com.renlavel.gps.tracker.model.LoginedUserDao
import com.renlavel.gps.tracker.model.OtpRequestData
import com.renlavel.gps.tracker.model.UserLoginDao
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.util.LoginUtility
import com.renlavel.gps.tracker.util.PermissionUtils
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.RealmHelper
import io.realm.Realm
import io.realm.RealmResults

abstract class BaseLoginActivity : BaseActivity2(),PermissionUtils.PermissionCallback,
    LoginUtility.LoginCallback,DataSubmitListener {

    /**
     * Assigned in onCreate before observeViewModel and LoginUtility use it.
     */
    private lateinit var viewModel: LoginViewModel
    /**
     * Keeps the OTP request from the latest phone-auth login so the OTP dialog can be shown with
     * it.
     */
    private var otpRequestData: OtpRequestData? = null
    /**
     * Stays null until setupUsernameAutoComplete runs, and every use goes through safe calls, so
     * storage calls do nothing before then.
     */
    private var realm : Realm?=null

    private lateinit var realmResults: RealmResults<UserLoginDao>
    /**
     * Maps stored usernames to passwords, and it is rebuilt on each autocomplete setup. When a
     * username appears twice, the later row's password wins.
     */
    var credentialsMap: MutableMap<String?,String?>? = null
        private set
    private var usernameList: MutableList<String?>? = null
    private var adapter: ArrayAdapter<String?>? = null
    /**
     * Created in onCreate, so any access before that throws because it is lateinit.
     */
    open lateinit var loginUtilityRef: LoginUtility

    /**
     * Called from onCreate. goToHome finishes the activity, but the rest of onCreate still runs
     * afterwards.
     */
    private fun checkIfLoggedIn() {
        if (PrefUtils.isLoggedIn()) {
            goToHome()
            Log.d("123456789", "checkIfLogin: CheckIfInfo~~~~~~~~~~")
        }
    }

    /**
     * Only the theme observer shows the loading animation on LOADING. The other observers act only
     * on SUCCESS and ERROR, so callers such as attemptLogin show the animation themselves.
     */
    private fun observeViewModel() {


        viewModel.getLoginResult().observe(this, Observer { response: ViewModelsResponse<Any> ->
            when (response.state) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // A null response model or null data gives a null userInfo, which takes the
                    // else branch and is saved as is.
                    val userInfo = (response.apiResponseModel as ApiResponseModel<*>?)?.data as LoginData?

                    if (userInfo != null && userInfo.isPhAuth) {
                        otpRequestData = userInfo.otpRequestData
                    loginUtilityRef.showOtpDialog(otpRequestData)
                    } else {
                        loginUtilityRef.saveLoginData(userInfo)
                        loginUtilityRef.onLoginSuccess()

                        PrefUtils.setTheme("green")
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    response.apiErrorModel?.let { apiError ->
                        apiError.exception?.let { reportException(it, "Signin") }
                    }
                    // Exceptions are reported only when present, but handleApiError is called
                    // either way, even with null.
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        })
        viewModel.getOtpVerifyResult().observe(this, Observer { response: ViewModelsResponse<Any> ->
            when (response.state) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    loginUtilityRef.otpDialog?.dismiss()
                    // Unlike the login branch, this asserts the data is non-null, so a success
                    // without data throws.
                    val userInfo = (response.apiResponseModel as ApiResponseModel<*>?)?.data as LoginData?
                    loginUtilityRef.saveLoginData(userInfo!!)
                    loginUtilityRef.onOtpVerified()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        })
        viewModel.getGcmRegisterResult().observe(this, Observer { response: ViewModelsResponse<Any> ->
            when (response.state) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    PrefUtils.setNotificationEnabled(true)
                    // After push registration succeeds, notifications are flagged as enabled and
                    // the base URL is switched before leaving for home.
                    viewModel.setBaseUrl("https://prime.gps-portal.example/gps/")
                    goToHome()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    response.apiErrorModel?.let { apiError ->
                        apiError.exception?.let {
                            reportException(
                                it, "OnGcmRegister"
                            )
                        }
                    }
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        })
        viewModel.getOtpRequestResult().observe(this, Observer { response: ViewModelsResponse<Any> ->
            when (response.state) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // The only visible feedback when an OTP request succeeds.
                    Toast.makeText(this, "OTP Resent", Toast.LENGTH_SHORT).show()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        })

        viewModel.getLoginHistoryResult().observe(this, Observer { response: ViewModelsResponse<Any> ->
            when (response.state) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // A successful login-history call also finishes the login through
                    // onLoginSuccess.
                    loginUtilityRef.onLoginSuccess()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        })


        viewModel.getTransporterListResult().observe(this, Observer { response: ViewModelsResponse<Any> ->
            when (response.state) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val mJSONDataPost = Gson()
                    val clientList = HashSet<String?>()
                    val transporterList = HashSet<String>()
                    // The list is saved as raw JSON and then walked to collect client and
                    // transporter usernames into sets, which drop duplicates. For example, one
                    // client "a" with transporters [x, y] and another "a" with [y, z] give the
                    // clients {a} and the transporters {x, y, z}. A null entry adds null to the
                    // client set and no transporters.
                    val json = mJSONDataPost.toJson((response.apiResponseModel as ApiResponseModel<*>?)?.data as List<*>?)
                    PrefUtils.setClientTransporterData(json)
                    val data =
                        (response.apiResponseModel as ApiResponseModel<*>?)!!.data as ArrayList<ClientTransporterData?>
                    for (info in data) {
                        clientList.add(info?.clientUsername)
                        info?.transporterUsernames?.let { transporterList.addAll(it) }
                    }

                    PrefUtils.setSelectedClientSet(clientList)
                    PrefUtils.setSelectedTransporterKeys(transporterList)
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        })

        viewModel.getAppThemeResult().observe(this, Observer { response: ViewModelsResponse<Any> ->
            when (response.state) {
                // The only stream whose observer shows the loading animation itself.
                State.LOADING -> loadingAnimation.show()

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val colorCode =
                        (response.apiResponseModel as ApiResponseModel<*>?)?.data as String?
                    PrefUtils.setThemeColorCode(colorCode)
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
     * Copies two string entries from the application's manifest metadata into preferences. It runs
     * on every goToHome call.
     */
    private fun loadApiKeys() {
        val info = packageManager.getApplicationInfo(
            packageName, PackageManager.GET_META_DATA
        )
        PrefUtils.setAwsAccessKey(
            info.metaData.getString("access_key")
        )
        PrefUtils.setAwsSecretKey(
            info.metaData.getString("secret_key")
        )
    }

    /**
     * Not cancelable, so the user has to respond. The answer comes back through onDataSubmitResult
     * and then onDataSubmit.
     */
    private fun showLocationPermissionDialog() {
        val dFragment: ProminentDisclosureFragment =
            ProminentDisclosureFragment.FACTORY.newInstance(PermissionTypes.LOCATION.permission)
        dFragment.setListener(this)
        dFragment.isCancelable = false
        dFragment.show(supportFragmentManager, "prominent disclosure")
    }

    /**
     * Only a denial produces a message, and a grant is silent.
     */
    override fun onLocationPermission(isGranted: Boolean) {
        if (!isGranted) {
            Toast.makeText(
                this, resources.getString(com.rytmap.gps.R.string.Please_provide_location_permission_for_better_results), Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Each call closes the previous Realm, opens a new one and rebuilds the map and list from
     * scratch, so repeated calls do not pile up entries. With no stored rows, no adapter is
     * attached. A threshold of 1 shows suggestions after the first typed character.
     */
    fun setupUsernameAutoComplete(mUserName: AutoCompleteTextView?) {
         realm?.close()
         realm = RealmHelper().getRealm()
         credentialsMap = HashMap()
        usernameList = ArrayList<String?>()
        realm?.where(UserLoginDao::class.java)?.findAll()
            ?.let {
                realmResults = it
            }
                    if (realmResults.size > 0) {
                        for (userInfo in realmResults) {

                            credentialsMap?.put(userInfo?.userName, userInfo?.password)
                            // toString on a null username adds the text "null" to the suggestions.
                            usernameList?.add(userInfo?.userName.toString())
                        }
                        adapter = ArrayAdapter<String?>(
                            this,
                            android.R.layout.simple_expandable_list_item_1,
                            usernameList!!
                        )
                        mUserName?.setAdapter(adapter)
                        mUserName?.threshold = 1
                    }
    }

    /**
     * Does nothing when no view has focus.
     */
    fun hideKeyboard2() {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Keys are loaded before the next screen starts, and finish removes the login screen from the
     * back stack. It is reached from checkIfLoggedIn and from push-registration success.
     */
    override fun goToHome() {
        loadApiKeys()
        startActivity(getLoginIntent())
        loadingAnimation.hide()
        finish()
    }

    /**
     * Without an open Realm, existingUsers is null, so the count is treated as 0 and login goes
     * ahead directly. With 5 stored users and a new email, the dialog appears, and OK deletes
     * every stored LoginedUserDao row before logging in. A known email with 5 stored users logs in
     * directly.
     */
    fun attemptLogin(email: String, password: String) {
        loadingAnimation.show()
        val existingUsers: RealmResults<LoginedUserDao>? = realm?.where(LoginedUserDao::class.java)?.findAll()
        val isExistingUser = existingUsers?.any { it.userName == email } ?: false

                if ((existingUsers?.size ?: 0) >= 5&&!isExistingUser) {
                    // 5 or more logged-in users and this one is new: ask before clearing the stored users
                    AlertDialog.Builder(this).setTitle("Alert")
                        .setMessage("Maximum 5 logged in users are allowed.")
                        .setPositiveButton("OK") { dialog, which ->
                            realm?.beginTransaction()
                            existingUsers?.deleteAllFromRealm()
                            realm?.commitTransaction()
                            loginUtilityRef.login(email,password)
                        }
                        .show()
                } else {
                    loginUtilityRef.login(email,password)
                }

    }

    /**
     * Always inserts a new row without checking for an existing username, so saving the same name
     * again adds another row. Use updateUserPassword to change an existing entry.
     */
    fun saveUserLogin(mUserName: AutoCompleteTextView, mPassword: EditText) {
        realm?.beginTransaction()
        val userLoginDao = UserLoginDao().apply {
            userName = mUserName.text.toString()
            password = mPassword.text.toString()
        }
        realm?.copyToRealm(userLoginDao)
        realm?.commitTransaction()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before LoginUtility is built and the observers are registered
        // below.
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        checkIfLoggedIn()
        if (!PermissionUtils.isPermissionGranted(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            showLocationPermissionDialog()
        }
        loginUtilityRef = LoginUtility(this, this, viewModel)
        observeViewModel()


    }

    /**
     * Only a LOCATION result triggers the runtime permission request through
     * checkLocationPermission.
     */
    open fun onDataSubmit(type: PermissionTypes?) {
        Log.i("msg", "onDataSubmit")
        if (type === PermissionTypes.LOCATION) {

            checkLocationPermission(this)
        }
    }

    /**
     * The screen goToHome starts. The return type allows null.
     */
    abstract fun getLoginIntent(): Intent?

    fun updateUserPassword(mUserName: AutoCompleteTextView, mPassword: EditText) {
        // Changes only the first row whose userName matches. If none matches, the transaction
        // commits with no change.
        realm?.beginTransaction()

        realm?.where(UserLoginDao::class.java)?.equalTo("userName", mUserName.text.toString())?.findFirst()
            .apply {
                this?.password = mPassword.getText().toString()
            }
        realm?.commitTransaction()
    }



    /**
     * Casts the payload, so any value that is not a PermissionTypes throws ClassCastException.
     */
    override fun onDataSubmitResult(datumType: Any?) {
        onDataSubmit(datumType as PermissionTypes?)
    }

    /**
     * Closes the Realm before the superclass teardown. Nulling it makes any later storage call a
     * no-op.
     */
    override fun onDestroy() {
        realm?.close()
        realm = null
        super.onDestroy()
    }
}

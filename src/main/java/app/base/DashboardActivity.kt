/*
 * Runs the main screen shell that subclasses complete: a navigation drawer whose items open
 * report, ticket, web and tool screens by role, a toolbar search that filters the vehicle list
 * fragment, and the logout and user-switch flow. onCreate binds the layout, fills the drawer and
 * its header, lets the subclass build the toolbar and home fragment, asks for notification
 * permission, refreshes the push token for transporter and temporary users, and then attaches the
 * view model observers. A user switch runs as a chain through those observers: unregister this
 * device, reset per-user preferences, log in as the chosen user (with OTP when the server asks),
 * and restart the app when a push registration result arrives while no re-registration is pending.
 * The flags pendingLogin and gcmRegistrationPending carry that chain's state between callbacks, so
 * they must be set before refreshUserData or fetchFcmToken starts a request.
 */
package app.base

import android.Manifest
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.rytmap.gps.R
import com.squareup.picasso.Picasso
import com.renlavel.gps.tracker.analyticsdashboard.AnalyticsDashboardActivity
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.report.ExpiringCoinReportActivity
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.filter.FilterActivity
import com.renlavel.gps.tracker.fuel.FuelPriceActivity
import com.renlavel.gps.tracker.geofence.GeofenceNameListActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.ClientTransporterData
import com.renlavel.gps.tracker.model.GcmRegisterData
import com.renlavel.gps.tracker.model.LoginData
import com.renlavel.gps.tracker.model.LoginedUserDao
import com.renlavel.gps.tracker.model.UserClientData
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.newVehicle.NewVehicleActivity
import com.renlavel.gps.tracker.report.CoinAttachmentReportActivity
import com.renlavel.gps.tracker.report.CoinDistributionReportActivity
import com.renlavel.gps.tracker.report.SensorReportActivity
import com.renlavel.gps.tracker.report.VehicleLogReportActivity
import com.renlavel.gps.tracker.settings.SettingsActivity
import com.renlavel.gps.tracker.simtrack.SimDetailAddActivity
import com.renlavel.gps.tracker.simtrackingreport.SimTrackingReportActivity
import com.renlavel.gps.tracker.subscription.SubscriptionActivity
import com.renlavel.gps.tracker.subscription.SubscriptionChangedReport
import com.renlavel.gps.tracker.subscription.SubscriptionExpiredReport
import com.renlavel.gps.tracker.support.RaisedAnsweredTicketsActivity
import com.renlavel.gps.tracker.technician.TechnicianJobSheetActivity
import com.renlavel.gps.tracker.util.AnalyticsLogger
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.AppLogger
import com.renlavel.gps.tracker.util.DateTimeUtils as DateFormatter
import com.renlavel.gps.tracker.util.LoggedUsersDialogFragment
import com.renlavel.gps.tracker.util.LoginUtility
import com.renlavel.gps.tracker.util.PrefUtils.companion as PrefUtils
import com.renlavel.gps.tracker.util.UserClientHolder
import com.renlavel.gps.tracker.view.ContactUsActivity
import com.renlavel.gps.tracker.view.WebViewActivity
import app.databinding.ActivityMainBinding
import app.databinding.ClientInfoBinding
import app.dialog.EnquiryFragment as EnquiryDialogFragment
import vehiclelist.VehicleListFragment
import java.util.Date

/**
 * Abstract: subclasses supply buildMenu, setupToolbar, setupHomeFragment and
 * createPlaceholderIntent. As the users dialog listener it receives the chosen saved user,
 * add-user and refresh requests, and as the login callback it receives onLoginCompleted.
 */
abstract class DashboardActivity : BaseActivity(),
    LoggedUsersDialogFragment.UserSelectionListener,
    LoginUtility.LoginCallback {
    /**
     * Inner text field of the toolbar SearchView, looked up in onCreateOptionsMenu; it stays null
     * until the options menu is built, so onNewIntent and clearSearch change nothing before then.
     */
    private var searchEditText: EditText? = null

    /**
     * Whether the Reports group in the drawer is open; updateReportMenuVisibility flips it on each
     * tap of the Reports item, and setupMenuForRole draws the group closed to match its starting
     * value of false.
     */
    var reportsExpanded = false
    /**
     * Gate the three coin report items; updateReportMenuVisibility shows each one only when its
     * flag and reportsExpanded are both true.
     */
    private var coinExpiryVisible = false
    private var coinDistributionVisible = false
    private var coinAttachmentVisible = false
    /**
     * Vehicle list fragment that search and user switches act on; while it is null, typing in
     * search filters nothing and onUserChosen clears nothing.
     */
    var filterFragment: VehicleListFragment? = null
    lateinit var binding: ActivityMainBinding
    lateinit var drawer: DrawerLayout
    /**
     * Bound in setupNavigationDrawer; loadUserProfile writes through it with safe calls, so it
     * must run after the drawer setup or the header stays empty.
     */
    private var headerBinding: ClientInfoBinding? = null
    /**
     * Set only by onUserChosen: it tells the unregister observer to log in as loggedUser instead
     * of logging out, and that observer resets it before the login starts.
     */
    private var pendingLogin: Boolean = false
    /**
     * True while the push token is registered again after the server reported no mapping for this
     * device; the register observer then skips the restart. onUserChosen sets it false so the
     * registration that follows a switch does restart the app.
     */
    private var gcmRegistrationPending: Boolean = false
    /**
     * Set by every query text change or submit and cleared by clearSearch.
     */
    var searchActive: Boolean = false
    /**
     * Set when an ACTION_SEARCH intent fills the query; from then on onPause keeps the search text
     * instead of clearing it.
     */
    private var searchIntentReceived = false
    /**
     * Saved user picked in the users dialog; its user name and stored password feed the login once
     * the device is unregistered.
     */
    private var loggedUser: LoginedUserDao? = null

    private var userClientData: UserClientData? = null
    /**
     * Created anew for each user switch after unregistering; the login, OTP and login history
     * observers forward to it and do nothing while it is null.
     */
    private var dashboardPresenter: LoginUtility? = null
    /**
     * Drawer item currently shown as checked, kept so it can be unchecked when another item is
     * tapped.
     */
    var selectedMenuItem: MenuItem? = null
        private set

    /* =======================
       ACTIVITY RESULTS
       ======================= */

    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // Receives whether POST_NOTIFICATIONS was granted.
            onNotificationPermissionResult(it)
        }

    /**
     * Shared by the settings screen and the filter screen: a RESULT_OK from either recreates this
     * activity, so the drawer, menu and list are built again through onCreate. Both launchers are
     * field initializers because registerForActivityResult must be called before the activity
     * reaches STARTED.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSettingsResult(it)
        }

    /* =======================
       LIFECYCLE
       ======================= */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        drawer = binding.drawerLayout

        // Order matters: setupNavigationDrawer binds headerBinding, which loadUserProfile then
        // fills. The token listener started in checkRoleAndSync runs on the main thread only after
        // onCreate returns, so the observers attached last are in place when its request reports
        // back.
        setupNavigationDrawer()
        loadUserProfile()
        setupToolbar()
        setupHomeFragment()
        requestNotificationPermission()
        checkRoleAndSync()
        observeViewModels()
    }

    /* =======================
       OPTIONS MENU
       ======================= */

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)

        val filterItem = menu.findItem(R.id.action_filter)
        // Transporters get no filter action; for the other roles it is shown, but
        // onOptionsItemSelected still opens the filter only for CLIENT.
        if (PrefUtils.role == Authorities.ROLE_TRANSPORTER.authority) {
            menu.findItem(R.id.action_filter).isVisible = false
        }

        // The same subclass hook is also applied to the drawer menu in setupNavigationDrawer.
        buildMenu(menu)

        val searchView = (menu.findItem(R.id.action_search)
            .actionView as SearchView)
        // Keeping the inner EditText lets onNewIntent and clearSearch set or clear the query text
        // directly.
        searchEditText = searchView
            .findViewById(androidx.appcompat.R.id.search_src_text)

        val searchManager =
            getSystemService(Context.SEARCH_SERVICE) as SearchManager

        // Ties the SearchView to this activity's searchable configuration, so a submitted query
        // can come back as an ACTION_SEARCH intent in onNewIntent.
        searchView.setSearchableInfo(
            searchManager.getSearchableInfo(componentName)
        )

        setupSearch(searchView, filterItem)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the CLIENT role may open the filter; its result returns through
        // activityResultLauncher, so RESULT_OK recreates the dashboard. Any other role gets a
        // toast.
        if (item.itemId == R.id.action_filter) {
            if (PrefUtils.role == "CLIENT") {
                val intent = Intent(this, FilterActivity::class.java)
                intent.putExtra("activity", "dashboard")
                activityResultLauncher.launch(intent)
            } else {
                Toast.makeText(this,
                    "Please login with Client",
                    Toast.LENGTH_SHORT).show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Setting the field's text fires onQueryTextChange, which filters the vehicle list; the
        // flag then keeps onPause from wiping the query.
        if (Intent.ACTION_SEARCH == intent?.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            searchEditText?.setText(query)
            searchIntentReceived = true
        }
    }

    /* =======================
       UI HELPERS
       ======================= */

    open fun setupNavigationDrawer() {
        val navigationView = binding.navViewLeft

        val menu = navigationView.menu

        // Coin report items start hidden here; updateReportMenuVisibility can show them later when
        // Reports is opened.
        hideCoinReportItems(menu)

        updateNewVehiclesVisibility()
        // buildMenu runs before setupMenuForRole, so the role rules decide last for the report,
        // technician and analytics items they touch.
        buildMenu(navigationView.menu)
        setupMenuForRole(navigationView.menu)
        // With a null tint list the item icons keep their own colours instead of the theme tint.
        navigationView.itemIconTintList = null
        navigationView.background = null

        try {
            // The drawer footer shows the app version; if the package lookup fails the text keeps
            // its layout value.
            val pInfo: PackageInfo = applicationContext.packageManager.getPackageInfo(packageName, 1)
            binding.tvAppVersion.text = "v " + pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // The header view already sits inside the main layout, so it is bound rather than
        // inflated.
        headerBinding = ClientInfoBinding.bind(binding.navigationHeader.root)
        binding.navViewLeft.background = null
        headerBinding?.btnChangeUser?.setOnClickListener {
            onProfileHeaderClick(it)
        }

        navigationView.setNavigationItemSelectedListener {
            onNavigationItemSelected(navigationView, it)
        }
    }

    /**
     * Leaves all three coin report items hidden, whatever the role.
     */
    private fun hideCoinReportItems(menu: Menu) {
        menu.findItem(R.id.coin_expiry_report).isVisible = false
        menu.findItem(R.id.coin_distribution_report).isVisible = false
        menu.findItem(R.id.coin_attachment_report).isVisible = false
        if (PrefUtils.role == "CLIENT" && PrefUtils.isCoinUser) {
        }

        menu.findItem(R.id.coin_expiry_report).isVisible = false
        menu.findItem(R.id.coin_distribution_report).isVisible = false
        menu.findItem(R.id.coin_attachment_report).isVisible = false
    }

    private fun loadUserProfile() {
        // Reads the current client profile; with no profile or an empty image URL, the stored
        // image URL is cleared.
        userClientData = UserClientHolder().userClientData
        val drawerusername: TextView?

        if (userClientData != null && !TextUtils.isEmpty(userClientData?.imgUrl)) {
            // Picasso shows the menu drawable until the logo loads and scales the logo to 200 by
            // 200 pixels.
            Picasso.get().load(userClientData?.imgUrl).placeholder(R.drawable.menu).resize(200, 200).into(headerBinding?.ivClientLogo)
            userClientData?.imgUrl?.let { PrefUtils.setImageUrl(it) }
            headerBinding?.tvClientName?.setVisibility(View.VISIBLE)
            headerBinding?.ivClientLogo?.setBackground(null)
        } else {
            PrefUtils.setImageUrl(null)
        }

        // Contact phone and email are copied even when null, so a missing profile also clears the
        // values stored for an earlier user.
        PrefUtils.contactNo = userClientData?.phoneNo
        PrefUtils.contactEmail = userClientData?.email

        if (PrefUtils.userName != null) {
            headerBinding?.tvClientName?.setVisibility(View.VISIBLE)
        }
        drawerusername = headerBinding?.tvClientName
        drawerusername?.text = PrefUtils.userName
    }

    /* =======================
       NAVIGATION
       ======================= */

    private fun onProfileHeaderClick(view: View) {
        // The drawer is closed first so the saved-users dialog opens over the main content.
        drawer.closeDrawer(Gravity.START)
        openUsersDialog()
    }

    private fun onNavigationItemSelected(
        navigationView: NavigationView,
        item: MenuItem
    ): Boolean {
        // Unchecks the previous item before checking the tapped one, so only one drawer item
        // appears selected.
        selectedMenuItem?.isChecked = false
        item.isChecked = true
        selectedMenuItem = item

        when (item.itemId) {
            R.id.nav_settings -> {
                val intent = Intent(this, SettingsActivity::class.java)
                activityResultLauncher.launch(intent)
            }

            // The Reports item opens no screen; it only toggles the visibility of the report
            // sub-items.
            R.id.nav_reports -> updateReportMenuVisibility(navigationView.menu)
            R.id.vehicle_log_report -> startActivity(Intent(this, VehicleLogReportActivity::class.java))
            R.id.subscription_expired_report -> startActivity(Intent(this, SubscriptionExpiredReport::class.java))
            R.id.subscription_changed_report -> startActivity(Intent(this, SubscriptionChangedReport::class.java))
            R.id.coin_expiry_report -> startActivity(Intent(this, ExpiringCoinReportActivity::class.java))
            R.id.nav_sim_tracking_report -> startActivity(Intent(this, SimTrackingReportActivity::class.java))
            R.id.nav_sensor_report -> startActivity(Intent(this, SensorReportActivity::class.java))
            R.id.coin_distribution_report -> startActivity(Intent(this, CoinDistributionReportActivity::class.java))
            R.id.coin_attachment_report -> startActivity(Intent(this, CoinAttachmentReportActivity::class.java))
            R.id.distance_summary_report -> {
                // Distance and travel summaries are refused for CLIENT and SUPER_CLIENT with a
                // toast; every other role opens them.
                if (PrefUtils.role == "CLIENT" || PrefUtils.role == "SUPER_CLIENT") {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.Please_login_with_transporter),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    startActivity(createGroupSummaryKmIntent())
                }
            }
            R.id.travel_summary_report -> {
                if (PrefUtils.role == "CLIENT" || PrefUtils.role == "SUPER_CLIENT") {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.Please_login_with_transporter),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    startActivity(createTravelSummaryIntent())
                }
            }
            R.id.nav_new_vehicles -> startActivity(Intent(this, NewVehicleActivity::class.java))
            R.id.nav_geofence -> startActivity(Intent(this, GeofenceNameListActivity::class.java))
            R.id.nav_driver_list -> startActivity(createDriverListIntent())
            R.id.nav_fuel_summary -> startActivity(createFuelSummaryIntent())
            R.id.nav_live -> startActivity(createLiveMapIntent())
            R.id.nav_analytics_dashboard -> startActivity(Intent(this, AnalyticsDashboardActivity::class.java))
            R.id.nav_logout -> {
                // Logout only unregisters the device here; since pendingLogin is false, the
                // unregister observer then calls logout(). The drawer closes at once, without
                // animation.
                AnalyticsLogger.logUnregister()
                refreshUserData()
                drawer.closeDrawer(Gravity.START, false)
            }
            R.id.nav_check_fuel_price -> startActivity(Intent(this, FuelPriceActivity::class.java))
            R.id.nav_raise_ticket -> startActivity(createRaisedTicketsIntent())
            R.id.nav_ans_ticket -> startActivity(createAnsweredTicketsIntent())
            R.id.nav_enquiry -> openEnquiry()
            R.id.nav_jobSheet -> startActivity(Intent(this, TechnicianJobSheetActivity::class.java))
            R.id.nav_subscription_due_date -> startActivity(Intent(this, SubscriptionActivity::class.java))
            R.id.nav_add_sim_device -> startActivity(Intent(this, SimDetailAddActivity::class.java))
            R.id.privacy_policy_menu -> {
                // Opens the privacy policy page in the in-app web view, titled with the drawer
                // string.
                val argh = resources.getString(R.string.drawer_Privacy_policy)
                val url = "http://tracker.example/gps/privacyPolicy"
                openWebPage(url, argh)
            }

            R.id.check_RC -> {
                // Vehicle and licence checks open external public pages in the same in-app web
                // view.
                val arg = resources.getString(R.string.drawer_check_vehicle)
                val url = "https://vahan.parivahan.gov.in/vahanservice/vahan/ui/statevalidation/homepage.xhtml"
                openWebPage(url, arg)
            }

            R.id.check_license -> {
                val arg = resources.getString(R.string.drawer_check_license)
                val url = "https://parivahan.gov.in/rcdlstatus/?pur_cd=101"
                openWebPage(url, arg)
            }

            R.id.contact_us_menu -> {
                startActivity(Intent(this, ContactUsActivity::class.java))
            }
        }
        // Returning true for every item keeps the tapped item shown as selected.
        return true
    }

    /**
     * Passes the page under the "URL" extra and the drawer label under "TITLE" to WebViewActivity.
     */
    private fun openWebPage(url: String, arg: String) {
        startActivity(
            Intent(this, WebViewActivity::class.java)
                .putExtra("URL", url)
                .putExtra("TITLE", arg)
        )
    }

    private fun openEnquiry() {
        // Shows the enquiry dialog with mode "enquiry", using the same string as its fragment tag.
        EnquiryDialogFragment.Companion.newInstance("enquiry").show(supportFragmentManager, "enquiry")
    }

    /* =======================
       REPORTS MENU
       ======================= */

    private fun updateReportMenuVisibility(menu: Menu) {
        // Arrow icon inside the Reports item's action view; it may be absent, so later updates use
        // a safe call.
        val view = menu.findItem(R.id.nav_reports)
            .actionView
            ?.findViewById<ImageView>(R.id.menu_arrow)
        reportsExpanded = !reportsExpanded

        // Client reports show only when the group is open and authorities contain ROLE_CLIENT.
        // Example: with authorities holding only ROLE_TRANSPORTER, the first tap shows distance
        // and travel summaries and hides these three, and a second tap hides all.
        menu.findItem(R.id.vehicle_log_report).isVisible = reportsExpanded && PrefUtils.authorities?.contains("ROLE_CLIENT") == true
        menu.findItem(R.id.subscription_expired_report).isVisible = reportsExpanded && PrefUtils.authorities?.contains("ROLE_CLIENT") == true
        menu.findItem(R.id.subscription_changed_report).isVisible = reportsExpanded && PrefUtils.authorities?.contains("ROLE_CLIENT") == true
        // Transporter reports need both checks to be false; when authorities is null, each check
        // is null, which is not false, so these stay hidden.
        menu.findItem(R.id.distance_summary_report).isVisible = reportsExpanded && PrefUtils.authorities?.contains("ROLE_CLIENT") == false && PrefUtils.authorities?.contains("REPORTS_NO_ACCESS") == false
        menu.findItem(R.id.travel_summary_report).isVisible = reportsExpanded && PrefUtils.authorities?.contains("ROLE_CLIENT") == false && PrefUtils.authorities?.contains("REPORTS_NO_ACCESS") == false

        menu.findItem(R.id.coin_distribution_report).isVisible =
            reportsExpanded && coinDistributionVisible
        menu.findItem(R.id.coin_expiry_report).isVisible =
            reportsExpanded && coinExpiryVisible
        menu.findItem(R.id.coin_attachment_report).isVisible =
            reportsExpanded && coinAttachmentVisible

        // The arrow points up while the group is open and down while it is closed.
        view?.setImageResource(
            if (reportsExpanded) R.drawable.ic_arrow_up
            else R.drawable.ic_arrow_down
        )
    }

    /**
     * New vehicles is shown only for the ROLE_CLIENT authority string or TECHNICIAN.
     */
    private fun updateNewVehiclesVisibility() {
        val visible =
            PrefUtils.role == Authorities.ROLE_CLIENT.authority ||
                    PrefUtils.role == "TECHNICIAN"

        binding.navViewLeft
            .menu
            .findItem(R.id.nav_new_vehicles)
            .isVisible = visible
    }

    /* =======================
       FIREBASE
       ======================= */

    private fun checkRoleAndSync() {
        // Only transporter and temporary users report their push token; other roles skip it.
        when (Authorities.getRoleByString(PrefUtils.role)) {
            Authorities.ROLE_TRANSPORTER,
            Authorities.ROLE_TEMPUSER -> fetchFcmTokenIfNeeded()

            else -> {}
        }
    }

    private fun fetchFcmTokenIfNeeded() {
        // The token is sent only when saveToken differs from today's date string in DateTimeUtils'
        // format; on success updateGcmLastActive carries it, and its result is handled in
        // observeViewModels.
        val today = DateFormatter.dateFormat.format(Date())
        if (PrefUtils.saveToken != today) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                val msg =
                    if (task.isSuccessful) {
                        viewModel.updateGcmLastActive(task.result)
                        "token received"
                    } else
                        "Fetching FCM registration token failed${task.exception}"
                AppLogger.info(msg)
            }
        }
    }

    /* =======================
       RESULT HANDLERS
       ======================= */

    private fun onSettingsResult(result: ActivityResult?) {
        // Any other result code, including a cancelled screen, leaves the activity as it is.
        if (result?.resultCode == RESULT_OK) recreate()
    }

    private fun onNotificationPermissionResult(granted: Boolean) {
        // A denial only shows a toast; the request is made again on the next onCreate if still not
        // granted.
        if (!granted) {
            Toast.makeText(
                this,
                "Please allow notification permission",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Lets the subclass add or hide items; it is called with both the drawer menu and the toolbar
     * options menu.
     */
    abstract fun buildMenu(menu: Menu?)

    /**
     * Called from onCreate after the drawer is set up: the toolbar and its drawer toggle, then the
     * home fragment in content_frame.
     */
    abstract fun setupToolbar()
    abstract fun setupHomeFragment()
    abstract fun createPlaceholderIntent(): Intent?

    /** The drawer moves over the screen: the keyboard goes away. */
    fun onDrawerMovement() = hideKeyboard()

    /** School users log out from the toolbar's navigation button, as through the drawer. */
    fun onLogoutIconClicked() {
        AnalyticsLogger.logUnregister()
        refreshUserData()
    }

    /**
     * Technicians lose Reports, driver list, geofence and analytics and gain the job sheet. Every
     * report sub-item is then hidden and the arrow set down, matching a closed Reports group for
     * all roles.
     */
    fun setupMenuForRole(menu: Menu) {
        val reports = menu.findItem(R.id.nav_reports)
        val analytics = menu.findItem(R.id.nav_analytics_dashboard)
        if (PrefUtils.role == "TECHNICIAN") {
            reports.isVisible = false
            menu.findItem(R.id.nav_jobSheet).isVisible = true
            menu.findItem(R.id.nav_driver_list).isVisible = false
            menu.findItem(R.id.nav_geofence).isVisible = false
            analytics.isVisible = false
        }

        menu.findItem(R.id.vehicle_log_report).isVisible = false
        menu.findItem(R.id.subscription_expired_report).isVisible = false
        menu.findItem(R.id.subscription_changed_report).isVisible = false
        menu.findItem(R.id.distance_summary_report).isVisible = false
        menu.findItem(R.id.travel_summary_report).isVisible = false
        menu.findItem(R.id.coin_distribution_report).isVisible = false
        menu.findItem(R.id.coin_expiry_report).isVisible = false
        menu.findItem(R.id.coin_attachment_report).isVisible = false

        val view = reports.actionView
            ?.findViewById<ImageView>(R.id.menu_arrow)
        view?.setImageResource(R.drawable.ic_arrow_down)
    }

    /**
     * Starts a switch: pendingLogin routes the unregister result to a new login,
     * gcmRegistrationPending is cleared so the later registration restarts the app, and the
     * vehicle list is emptied before the old user's session ends.
     */
    override fun onUserChosen(user: LoginedUserDao?) {
        pendingLogin = true
        gcmRegistrationPending = false
        showPasswordMismatch = true
        loggedUser = user
        filterFragment?.clearList()
        refreshUserData()
    }

    /**
     * Adding a user goes through the same path as logging out: this device is unregistered for
     * the current user, and the login screen then signs the new user in beside the saved ones.
     */
    override fun onAddUser() {
        refreshUserData()
    }

    /**
     * Handled like logout: unregister, then logout() in the unregister observer.
     */
    override fun onRefreshRequested() {
        refreshUserData()
    }

    /**
     * Every logout, add-user and switch starts here: the device, identified by its Android ID, is
     * unregistered from push, and the unregister observer decides what follows.
     */
    override fun refreshUserData() {
        viewModel.unregisterGcm(getAndroidId())
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a tickets screen already on the back stack, handing it the
     * new mode through onNewIntent instead of creating another instance.
     */
    open fun createRaisedTicketsIntent(): Intent {
        val intent = Intent(this@DashboardActivity, RaisedAnsweredTicketsActivity::class.java)
        intent.putExtra(AppConstants.fromKey, "raisedtickets")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        return intent
    }

    /**
     * Same target as the raised tickets intent, with the answered mode.
     */
    open fun createAnsweredTicketsIntent(): Intent {
        val intent = Intent(this@DashboardActivity, RaisedAnsweredTicketsActivity::class.java)
        intent.putExtra(AppConstants.fromKey, "answeredtickets")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        return intent
    }

    private fun observeViewModels() {
        viewModel.getUnregisterResult().observe(this) { response: ViewModelsResponse<Any>? ->
            when (response?.state) {
                // Each observer shows the shared loading animation for LOADING and hides it on
                // SUCCESS or ERROR.
                State.LOADING -> loadingAnimation.show()

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // pendingLogin tells a user-switch refresh apart from a plain refresh or
                    // logout. Only a switch clears the per-user map and view preferences and logs
                    // in again. Every other refresh (the drawer's logout, adding a user) logs out.
                    if (pendingLogin) {
                        pendingLogin = false
                        // Clears the per-user keys and map and view options so the next user
                        // starts with defaults.
                        PrefUtils.setKeyAndOuids(null)
                        PrefUtils.setVoiceNotiEnabled(false)
                        PrefUtils.setSatelliteViewOnHistory(false)
                        PrefUtils.isTrafficView = false
                        PrefUtils.isSatelliteView = false
                        PrefUtils.setTodayPath(false)
                        PrefUtils.isIdle = false
                        // Log in again as the selected user
                        dashboardPresenter = LoginUtility(this, this, viewModel)
                        // Logs in with the saved credentials of the chosen user; the answer
                        // arrives in the login observer below.
                        dashboardPresenter?.login(loggedUser?.userName, loggedUser?.passworkd)
                    } else {
                        logout()
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    // Errors go to the shared handler and neither log in again nor log out.
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        viewModel.getLoginResult().observe(this) { response: ViewModelsResponse<Any>? ->
            when (response?.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val apiResponseModel = response.apiResponseModel as ApiResponseModel<*>?
                    val data = apiResponseModel?.data as LoginData?
                    if (data?.isPhAuth == true) {
                        val otpRequestData = data.otpRequestData
                        dashboardPresenter?.showOtpDialog(otpRequestData)
                    } else {
                        dashboardPresenter?.saveLoginData(data)
                        dashboardPresenter?.onLoginSuccess()
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    // Sign-in errors are reported with the tag "Signin" before the shared handler
                    // runs.
                    response.apiErrorModel?.exception?.let { reportException(it, "Signin") }
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        viewModel.getGcmRegisterResult().observe(this) { response: ViewModelsResponse<Any>? ->
            when (response?.state) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // A registration started for a missing server mapping only re-registers; any
                    // other successful registration enables notifications and restarts the app.
                    if (!gcmRegistrationPending) {
                        PrefUtils.isNotificationEnabled = true
                        onLoginCompleted()
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    response.apiErrorModel?.exception?.let { reportException(it, "OnGcmRegister") }
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        viewModel.getOtpVerifyResult().observe(this) { response: ViewModelsResponse<Any>? ->
            when (response?.state) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // The OTP dialog is closed, the verified login data saved, and the
                    // LoginUtility told to continue.
                    dashboardPresenter?.otpDialog?.dismiss()
                    val apiResponseModel = response.apiResponseModel as ApiResponseModel<*>?
                    val data = apiResponseModel?.data as LoginData
                    dashboardPresenter?.saveLoginData(data)
                    dashboardPresenter?.onOtpVerified()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        viewModel.getLoginHistoryResult().observe(this) { response: ViewModelsResponse<Any>? ->
            when (response?.state) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // A successful login history call continues the login through onLoginSuccess.
                    dashboardPresenter?.onLoginSuccess()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        viewModel.getOtpRequestResult().observe(this) { response: ViewModelsResponse<Any>? ->
            when (response?.state) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    // Confirms a resent OTP; the dialog stays open.
                    Toast.makeText(this, "OTP Resent", Toast.LENGTH_SHORT).show()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        viewModel.getTransporterListResult().observe(this) { response: ViewModelsResponse<Any>? ->
            when (response?.state) {
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val gson = Gson()
                    // The whole list is stored as JSON, then sets of client usernames and all
                    // transporter usernames are saved. Example: entries (a: t1, t2) and (a: t2)
                    // give clients {a} and transporters {t1, t2}, since sets drop duplicates.
                    val clientSet = HashSet<String?>()
                    val transporterKeys = HashSet<String?>()
                    val json = gson.toJson((response.apiResponseModel as ApiResponseModel<*>?)?.data as List<*>?)
                    PrefUtils.setClientTransporterData(json)
                    val clientTransporterDataList =
                        (response.apiResponseModel as ApiResponseModel<*>?)?.data as ArrayList<ClientTransporterData?>

                    clientTransporterDataList.forEach { item ->
                        clientSet.add(item?.clientUsername)
                        item?.transporterUsernames?.let { transporterKeys.addAll(it) }
                    }
                    PrefUtils.setSelectedClientSet(clientSet)
                    PrefUtils.setSelectedTransporterKeys(transporterKeys)
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }
        }

        viewModel.getLastActiveResult().observe(this) { response: ViewModelsResponse<Any>? ->
            when (response?.state) {
                State.SUCCESS -> {
                    // Records today's date in currentDate once the server accepted the last-active
                    // update.
                    val today = DateFormatter.dateFormat.format(Date())
                    PrefUtils.currentDate = today
                }

                State.ERROR -> {
                    // Only a message containing this exact text triggers re-registration; every
                    // other error goes to the shared handler.
                    val isGcmMissing =
                        response.apiErrorModel?.message?.contains("GCM Mapping Not Found For Key") == true
                    if (isGcmMissing) {
                        // The server has no key for this device: register it again
                        gcmRegistrationPending = true
                        fetchFcmToken()
                    } else {
                        handleApiError(response.apiErrorModel?.exception)
                    }
                }

                else -> {}
            }
        }
    }

    private fun fetchFcmToken() {
        // On failure only a log line is written; on success a non-null token is registered with
        // the device's Android ID and app version.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                AppLogger.info("Fetching FCM registration token failed${task.exception}")
                return@addOnCompleteListener
            }

            val token = task.result
            AppLogger.info("token received")
            if (token != null) {
                val data = GcmRegisterData()
                data.deviceId = getAndroidId()
                data.gcmKey = token
                data.appVersion = getAppVersion(this)
                AppLogger.info("appVersion -" + data.appVersion)
                viewModel.registerGcm(data)
            } else {
                AppLogger.error("gcm token is null....on login")
            }
        }
    }

    /**
     * Returns the package's versionName, or "Unknown" when it is null or the package lookup fails.
     */
    private fun getAppVersion(context: Context): String {
        var result = "Unknown"
        try {
            val packageName = context.packageName
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            result = if (packageInfo.versionName != null) {
                packageInfo.versionName
            } else {
                "Unknown"
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return result
    }

    override fun onLoginCompleted() {
         // Called after a successful login flow; the restart reloads the app with the new user's
         // data.
         restartApp()
    }

    private fun restartApp() {
        val intent = packageManager.getLaunchIntentForPackage(applicationContext.packageName)
        // NEW_TASK with CLEAR_TASK clears the whole task, so the launcher activity starts fresh
        // and no screen of the earlier user remains.
        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        this@DashboardActivity.finish()
    }

    private fun openUsersDialog() {
        // This activity becomes the listener for the chosen user, add-user and refresh callbacks.
        val dialogFragment = LoggedUsersDialogFragment.newInstance()
        dialogFragment.listener = this
        dialogFragment.show(supportFragmentManager, "users")
    }

    fun setupSearch(searchView: SearchView?, filterItem: MenuItem) {
        searchView?.setOnCloseListener {
            // Closing search shows the filter action again and ends the adapter's searching mode.
            onSearchClose(filterItem, this)
        }

        searchView?.setOnSearchClickListener {
            // Opening search hides the filter action and puts the adapter into searching mode.
            onSearchOpen(filterItem, this, it)
        }
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextChange(newText: String): Boolean {
                // Each keystroke refilters the vehicle adapter; with no fragment or adapter
                // nothing is filtered, yet searchActive is still set.
                filterFragment?.vehicleAdapter()?.filter?.filter(newText)
                searchActive = true
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting filters with the full query and returns true, marking the submit as
                // handled here.
                filterFragment?.vehicleAdapter()?.filter?.filter(query)
                searchActive = true
                return true
            }
        })
    }

    private fun onSearchOpen(
        filterItem: MenuItem,
        activity: DashboardActivity,
        view: View
    ) {
        filterItem.isVisible = false
        filterFragment?.vehicleAdapter()?.setSearching(true)

    }

    private fun onSearchClose(
        filterItem: MenuItem,
        activity: DashboardActivity
    ): Boolean {
        filterItem.isVisible = true
        filterFragment?.vehicleAdapter()?.setSearching(false)
        // Returning false lets the SearchView run its default close behaviour, clearing and
        // collapsing the field.
        return false
    }

    /* =======================
       RUNTIME HELPERS
       ======================= */

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API level 33; older versions skip
        // the request.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionLauncher.launch(
                Manifest.permission.POST_NOTIFICATIONS
            )
        }
    }

    private fun clearSearch() {
        // Setting empty text fires onQueryTextChange with an empty string, which refilters the
        // list to show everything.
        searchEditText?.setText("")
        searchActive = false
        searchEditText?.clearFocus()
    }

    override fun onPause() {
        super.onPause()
        // The query is cleared when leaving the screen unless it came from a search intent.
        if (!searchIntentReceived) clearSearch()
    }

    override fun onResume() {
        super.onResume()
    }

}

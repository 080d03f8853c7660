/*
 * Shows one vehicle's notifications in a list and opens a tapped notification's coordinates in a
 * map app. onCreate reads the vehicle id and number from the intent, builds an empty adapter, asks
 * NotificationViewModel to load, then observes its responses. The LOADING, SUCCESS and ERROR
 * states drive the progress overlay and the adapter contents. On a first launch it also stores a
 * preference flag and tries to open a brand-specific auto-start settings screen.
 */
package com.renlavel.gps.tracker.notifications

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.databinding.NotificationsBinding
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.NotificationResponse
import com.renlavel.gps.tracker.util.AnalyticsLogger
import com.renlavel.gps.tracker.util.AppConstants as ContentTypes
import com.renlavel.gps.tracker.util.ProgressOverlay
import rg.NotificationsAdapter

class NotificationsActivity : BaseActivity() {
    lateinit var viewModel: NotificationViewModel
    override lateinit var loadingAnimation: ProgressOverlay
    private lateinit var adapter: NotificationsAdapter
    private var vehicleNo: String? = null
    private var vehicleId: String? = null
    lateinit var binding: NotificationsBinding
    /**
     * The activity is the lifecycle owner, so updates arrive only while it is started. LiveData
     * replays its latest value to a new observer, so a response posted before this call still
     * reaches the UI.
     */
    private fun observeResponses() {
        viewModel.responses.observe(this) { response ->
            when (response.state) {
                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    AnalyticsLogger.logNotificationPage()
                    // The list from the SUCCESS model's notificationsData replaces the adapter's
                    // items.
                    adapter.setItems(response.apiResponseModel?.notificationsData!!)
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    // The exception may be null here; it is passed as is to the base activity's
                    // handler.
                    handleApiError(response.apiErrorModel?.exception)
                }
                else -> Unit
            }
        }
    }

    /**
     * Builds a geo URI from the notification's coordinates. A null notification or a missing lat
     * ends with a toast instead.
     */
    private fun showLocation(notification: NotificationResponse?) {
        if (notification?.lat == null) {
            Toast.makeText(
                this,
                resources.getString(R.string.No_location_has_been_specified),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // With an address, the address becomes the label in parentheses, with its spaces turned
        // into plus signs. For example, lat 12.5, lng 77.1 and address "Main St" give
        // geo:0,0?q=12.5,77.1(Main+St). Without an address, only the coordinates are queried.
        var uri =
            if (!TextUtils.isEmpty(notification.address)) "geo:0,0?q=${notification.lat},${notification.lng}(${
                notification.address?.replace(' ', '+')
            })" else "geo:0,0?q=${notification.lat},${notification.lng}"
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // resolveActivity checks that some installed app handles the view intent, so startActivity
        // is skipped when none does.
        if (mapIntent.resolveActivity(packageManager) != null) {
            startActivity(mapIntent)
        } else {
            Toast.makeText(
                this,
                resources.getString(R.string.Google_Maps_not_found),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The toolbar's back icon and the home menu item both just finish the activity.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.title = getString(R.string.notifications_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.back_action)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { finish() }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Either extra may be absent, which leaves the field null. The id goes to the request and
        // the number goes to the adapter.
        vehicleId = intent.getStringExtra(ContentTypes.vehicleIdKey)
        vehicleNo = intent.getStringExtra(ContentTypes.vehicleNoKey)
        setupToolbar()
        loadingAnimation = ProgressOverlay(this)
        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        // The adapter starts empty and is filled only when a SUCCESS response arrives.
        adapter = NotificationsAdapter(this, ArrayList(), vehicleNo)
        binding.notificationsList.setDivider(null)
        binding.notificationsList.dividerHeight = 0
        binding.notificationsList.adapter = adapter
        // The clicked row's item is cast to a nullable NotificationResponse and passed to
        // showLocation.
        binding.notificationsList.setOnItemClickListener { _, _, position, _ ->
            showLocation(adapter.getItem(position) as NotificationResponse?)
        }
        // Ask once for the vendor auto-start permission
        val maintenanceIsDone: String? = PreferenceManager.getDefaultSharedPreferences(this).getString("NOTIII", "defaultStringIfNothingFound")
        // After the first pass the key holds done. Any other stored value, including the default,
        // runs this block again. commit writes the flag synchronously before the settings screen
        // is launched.
        if (!maintenanceIsDone.equals("done", ignoreCase = true)) {
            val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
            editor.putString("NOTIII", "done").commit()
            Toast.makeText(
                this,
                resources.getString(R.string.Please_allow_for_auto_start_ON),
                Toast.LENGTH_LONG
            ).show()
            // Only three brands, compared ignoring case, get an explicit component intent. Users
            // on any other brand see just the toast.
            val brand = android.os.Build.BRAND
            if ("xiaomi".equals(brand, true)) {
                val intent = Intent()
                intent.component = ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
                startActivity(intent)
            } else if ("Letv".equals(brand, true)) {
                val intent = Intent()
                intent.component = ComponentName(
                    "com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.AutobootManageActivity"
                )
                startActivity(intent)
            } else if ("Honor".equals(brand, true)) {
                val intent = Intent()
                intent.component = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"
                )
                startActivity(intent)
            }
        }
        // The overlay is shown here as well as on the view model's later LOADING post.
        loadingAnimation.show()
        viewModel.loadNotifications(vehicleId)
        observeResponses()
    }

    /**
     * Returns true for every item after the superclass has handled it. Home also finishes the
     * activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }
}

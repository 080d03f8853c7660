/*
 * Shows a live camera feed for one vehicle in a WebView, along with the vehicle's details and
 * buttons that open playback, alarms, the live map or an intercom dialog. onCreate copies the
 * vehicle name, IMEI, type and alias from the launching intent into fields. It then sets up the
 * toolbar, role-based visibility, header texts and click listeners, and only then configures the
 * WebView and loads the video page. The IMEI field feeds both the video page address and the
 * extras that onClick passes on, so it must be read before either runs.
 */
package com.renlavel.gps.tracker.howen

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.livemap.LiveMapActivity
import com.renlavel.gps.tracker.metax.MetaXAlarmActivity
import com.renlavel.gps.tracker.metax.MetaXPlaybackActivity
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.PrefUtils
import app.databinding.HowenViewBinding
import app.metax.VideoPreviewDialogFragment
import app.network.LocalHostInterceptor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HowenActivity : HowenBaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate right after inflation; every setup method reads it, so none may run
     * before that assignment.
     */
    private lateinit var binding: HowenViewBinding

    private var vehicleName: String? = null
    private var deviceImei: String? = null
    private var deviceType: String? = null
    private var isHowen = false
    private var vehicleAlias: String? = null

    // -------------------- Role / Visibility --------------------
    private fun applyRoleVisibility() {
        // Nothing changes when no preferences are available. Otherwise the IMEI and device-type
        // rows, with their headings, show only if the stored value contains the client role name,
        // and are otherwise removed from the layout.
        PrefUtils.getPreferences()?.let { pref ->
            val visibility =
                if (pref.contains(Authorities.ROLE_CLIENT.toString())) View.VISIBLE
                else View.GONE
            binding.apply {
                deviceImeiView.visibility = visibility
                deviceTypeView.visibility = visibility
                headDeviceTypeView.visibility = visibility
                headDeviceImeiView.visibility = visibility
            }
        }
    }

    // -------------------- WebView --------------------

    private fun loadLiveVideo(){
        // The page receives the stored token, the IMEI as deviceId, channels 1 to 4 and stream 0.
        // A null IMEI is inserted as the text "null".
        val url = "http://203.0.113.10:9966/vss/apiPage/RealVideo.html?token=${PrefUtils.getToken()}&deviceId=${deviceImei}&chs=1_2_3_4&stream=0"
        // The address is passed through LocalHostInterceptor.redirect and its result is what gets
        // loaded.
        binding.webView.loadUrl(LocalHostInterceptor.redirect(url))
    }
    // -------------------- Toolbar --------------------

    private fun setupToolbar() {
        setSupportActionBar(binding.titleBar.toolbar)

        supportActionBar?.apply {
            title = getString(R.string.live_video)

            // Set the subtitle after a short delay
            lifecycleScope.launch {
                // The subtitle is applied 300 ms later in lifecycleScope, so the coroutine is
                // cancelled if the activity is destroyed first.
                delay(300)
                subtitle = vehicleName
            }

            setDisplayHomeAsUpEnabled(true)
        }

        // This runs before the delayed coroutine above, so it logs the subtitle as it was before
        // vehicleName is applied.
        Log.d("ToolbarCheck", "Actual subtitle: ${binding.titleBar.toolbar.subtitle}")

        binding.titleBar.toolbar.setNavigationIcon(R.drawable.back_action)
        // The back arrow simply finishes the activity; the view argument is not used.
        binding.titleBar.toolbar.setNavigationOnClickListener { view ->
            navigateBack(view)
        }
    }

    private fun navigateBack(view: View) {
        finish()
    }
    private fun setupWebView() {
        binding.webView.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // After every page load, the script hides the element with id winFullscreen
                    // and adds a style that hides the 2-, 6- and 9-window layout choices. Each
                    // reload appends another style element.
                    view?.evaluateJavascript(
                        """
                        (function() {
                            var fullscreenBtn = document.getElementById('winFullscreen');
                            if (fullscreenBtn) {
                                fullscreenBtn.style.display = 'none';
                            }

                            var style = document.createElement('style');
                            style.innerHTML = `
                                span[data-wincount="2"],
                                span[data-wincount="6"],
                                span[data-wincount="9"] {
                                    display: none !important;
                                }
                            `;
                            document.head.appendChild(style);
                        })();
                        """.trimIndent(), null
                    )
                }
            }

            settings.apply {
                // JavaScript is required by both the player page and the injected script. Turning
                // off the gesture requirement lets video start without a tap.
                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = false
                domStorageEnabled = true
            }

            webChromeClient = WebChromeClient()
        }
    }

    // -------------------- Click Handling --------------------
    override fun onClick(view: View?) {
        // The Intent is chosen by the clicked view's id. A null view or an unlisted id yields
        // null, so nothing is started.
        val intent = when (view?.id) {

            R.id.tv_playback -> Intent(this, MetaXPlaybackActivity::class.java).apply {
                putExtra(AppConstants.vehicleNoKey, vehicleName)
                putExtra("device_imei", deviceImei)
                // The flag is always true here, whatever isHowen holds.
                putExtra("isHowen", true)
            }

            R.id.tv_liveMap -> {
                // The stored selected vehicle is cleared before the live map opens.
                PrefUtils.setSelectedVehicle(null)
                Intent(this, LiveMapActivity::class.java).apply {
                    putExtra(AppConstants.vehicleNoKey, vehicleName)
                }
            }

            R.id.tv_alarm -> Intent(this, MetaXAlarmActivity::class.java).apply {
                putExtra(AppConstants.vehicleNoKey, vehicleName)
                putExtra("device_imei", deviceImei)
                putExtra("device_type", deviceType)
            }

            R.id.tv_intercom -> {
                // The intercom is a non-cancelable dialog, not an activity, so the method returns
                // before reaching startActivity.
                VideoPreviewDialogFragment(deviceImei, true).apply {
                    isCancelable = false
                }.show(supportFragmentManager, "telecomDialog")
                return // No intent to start
            }

            else -> null
        }

        intent?.let { startActivity(it) }
    }

    // -------------------- Lifecycle --------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HowenViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read intent extras first
        vehicleName = intent.getStringExtra(AppConstants.vehicleNoKey)
        // Extras are read before any setup runs, because the toolbar subtitle, the header texts
        // and the video page address all use these fields.
        deviceImei = intent.getStringExtra("device_imei")
        deviceType = intent.getStringExtra("device_type")
        isHowen = intent.getBooleanExtra("isHowen", false)
        vehicleAlias = intent.getStringExtra("VEHICLE_ALIAS")

        // Now call setup methods in order
        setupToolbar()
        applyRoleVisibility()

        binding.apply {
            vehicleNoView.text = vehicleName
            deviceImeiView.text = deviceImei
            deviceTypeView.text = deviceType
            userView.text = vehicleAlias

            // All four buttons share this activity as their listener, and onClick tells them apart
            // by view id.
            listOf(playbackView, alarmView, intercomView, liveMapView).forEach {
                it.setOnClickListener(this@HowenActivity)
            }
        }

        // The client and settings must be in place before loadLiveVideo, so the first load already
        // runs the script injection.
        setupWebView()
      loadLiveVideo()
    }

   }

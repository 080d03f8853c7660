/*
 * Plays the live streams of one video device, with one ExoPlayer per stream, each in its own
 * PlayerView added to the chosen container. URLs passed in the intent are used as they are. When
 * none come, requestMettaXStreams chains a token request and then two live-video requests on
 * VehicleViewModel, adding a player for each returned URL. The players list ties the players to
 * the lifecycle: they play from onStart, pause in onStop and are released in onDestroy. The
 * buttons pass the vehicle number, IMEI and device flags on to the playback, alarm and live map
 * screens, or show the talk-back dialog.
 */
package com.renlavel.gps.tracker.metax

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.databinding.MetaxViewBinding
import app.metax.VideoPreviewDialogFragment
import app.network.LocalHostInterceptor
import com.rytmap.gps.R
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.livemap.LiveMapActivity
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.MetaXLiveVideoDTO
import com.renlavel.gps.tracker.model.MetaXTokenDTO
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.UiUtils

/**
 * Live video of a MettaX, MettaX_TB or Streamax device. The vehicle list fetches the stream URLs
 * (VIDEO_URL_1/2) before opening this screen; each distinct URL gets its own player, Streamax
 * channels in the grid. The buttons open playback, alarms, the live map and the talk-back dialog.
 */
class MetaXActivity : MetaXBaseActivity(), View.OnClickListener {

    private lateinit var binding: MetaxViewBinding

    /**
     * Every player this screen created, in the order added. The list is emptied only in onDestroy,
     * after each player is released.
     */
    private val players = ArrayList<ExoPlayer>()

    private var vehicleNo: String? = null
    private var deviceType: String? = null
    private var deviceImei: String? = null
    private var isMettaXTB = false
    private var isStreamax = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MetaxViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        vehicleNo = intent.getStringExtra(AppConstants.vehicleNoKey)
        deviceType = intent.getStringExtra("DEVICE_TYPE")
        deviceImei = intent.getStringExtra("DEVICE_IME_1")
        isMettaXTB = intent.getBooleanExtra("isMettaXTB", false)
        isStreamax = intent.getBooleanExtra("isStreamax", false)

        setUpActionBar(binding.tl.toolbar, getString(R.string.live_video))
        supportActionBar?.subtitle = vehicleNo

        binding.tvVehicleNo.text = vehicleNo
        binding.tvDeviceImei.text = deviceImei
        binding.tvDeviceType.text = deviceType
        binding.tvUser.text = intent.getStringExtra("VEHICLE_ALIAS")
        // As on the Howen screen, the device rows show only for client users.
        val visibility =
            if (PrefUtils.getPreferences()?.contains(Authorities.ROLE_CLIENT.toString()) == true) View.VISIBLE
            else View.GONE
        binding.tvDeviceImei.visibility = visibility
        binding.tvDeviceType.visibility = visibility
        binding.tvHeadDevImei.visibility = visibility
        binding.tvHeadDevType.visibility = visibility

        listOf(binding.tvPlayback, binding.tvAlarm, binding.tvIntercom, binding.tvLiveMap).forEach {
            it.setOnClickListener(this)
        }

        // Streamax players go into the separate Streamax container; all others go into the plain
        // one.
        val container: ViewGroup = if (isStreamax) binding.playerStreamaxContainer else binding.playerContainer
        // Empty and repeated URLs are dropped, so two equal URLs give one player, and no URLs lead
        // to the MettaX request path.
        val urls = listOfNotNull(intent.getStringExtra("VIDEO_URL_1"), intent.getStringExtra("VIDEO_URL_2"))
            .filter { it.isNotEmpty() }
            .distinct()
        urls.forEach { url -> addPlayer(container, url) }
        // MettaX rows open the screen without URLs: the screen gets a MettaX token, then the live
        // stream of each of the two channels, one after the other.
        if (urls.isEmpty()) requestMettaXStreams(container)
    }

    private fun requestMettaXStreams(container: ViewGroup) {
        val viewModel = ViewModelProvider(this)[VehicleViewModel::class.java]
        // The channel the next live-video request asks for, shared by both observers.
        var channel = 1
        // A recreated screen starts the chain again below, so results kept from before are skipped.
        val replayedToken = viewModel.tokenResult.value
        val replayedVideo = viewModel.liveVideo.value
        viewModel.tokenResult.observe(this) { resp ->
            if (resp === replayedToken) return@observe
            when (resp.state) {
                // Channel 1 is requested only after a token arrives.
                State.SUCCESS -> viewModel.requestLiveVideo(MetaXLiveVideoDTO(deviceImei, channel, 1))
                State.ERROR -> handleApiError(resp.apiErrorModel?.exception)
                else -> {}
            }
        }
        viewModel.liveVideo.observe(this) { resp ->
            if (resp === replayedVideo) return@observe
            when (resp.state) {
                State.SUCCESS -> {
                    ((resp.apiResponseModel as? ApiResponseModel<*>)?.data as? String)?.let { addPlayer(container, it) }
                    // Trace: the first video answer adds a player and raises channel to 2, which
                    // is then requested; the second answer raises it to 3, and the chain stops. An
                    // answer without a string URL adds no player but still moves on to the next
                    // channel.
                    if (++channel <= 2) viewModel.requestLiveVideo(MetaXLiveVideoDTO(deviceImei, channel, 1))
                }
                State.ERROR -> handleApiError(resp.apiErrorModel?.exception)
                else -> {}
            }
        }
        // Starts the chain, with the key and secret read from string resources.
        viewModel.refreshToken(MetaXTokenDTO(getString(R.string.mettax_api_key), getString(R.string.mettax_api_secret)))
    }

    private fun addPlayer(container: ViewGroup, url: String) {
        val player = ExoPlayer.Builder(this).build()
        val playerView = PlayerView(this)
        // Each player view fills the width and is 200 dp high.
        playerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(this, 200f)
        )
        playerView.player = player
        container.addView(playerView)
        // The stream hosts are fixed outside hosts: the tracker.base.url setting sends them to this machine.
        player.setMediaItem(MediaItem.fromUri(LocalHostInterceptor.redirect(url)))
        player.prepare()
        // playWhenReady makes playback start as soon as the stream has buffered.
        player.playWhenReady = true
        players.add(player)
    }

    override fun onClick(view: View?) {
        val intent = when (view?.id) {
            R.id.tv_playback -> Intent(this, MetaXPlaybackActivity::class.java).apply {
                putExtra(AppConstants.vehicleNoKey, vehicleNo)
                putExtra("device_imei", deviceImei)
                putExtra("isStreamax", isStreamax)
                putExtra("isMettaXTB", isMettaXTB)
            }

            R.id.tv_alarm -> Intent(this, MetaXAlarmActivity::class.java).apply {
                putExtra(AppConstants.vehicleNoKey, vehicleNo)
                putExtra("device_imei", deviceImei)
                putExtra("device_type", deviceType)
                putExtra("isStreamax", isStreamax)
            }

            R.id.tv_liveMap -> {
                // The saved selected vehicle is cleared before the live map opens; only the
                // vehicle number travels in the intent.
                PrefUtils.setSelectedVehicle(null)
                Intent(this, LiveMapActivity::class.java).apply {
                    putExtra(AppConstants.vehicleNoKey, vehicleNo)
                }
            }

            R.id.tv_intercom -> {
                VideoPreviewDialogFragment(deviceImei, false).apply {
                    isCancelable = false
                }.show(supportFragmentManager, "telecomDialog")
                // The dialog is not an activity, so the method returns before startActivity.
                return
            }

            else -> null
        }
        // Ids with no case give null, and nothing is started.
        intent?.let { startActivity(it) }
    }

    override fun onStart() {
        super.onStart()
        players.forEach { it.play() }
    }

    override fun onStop() {
        super.onStop()
        // Players are paused, not released, while the screen is hidden, so onStart resumes the
        // same streams.
        players.forEach { it.pause() }
    }

    override fun onDestroy() {
        // Release happens before super.onDestroy and the list is cleared, so no released player is
        // played again.
        players.forEach { it.release() }
        players.clear()
        super.onDestroy()
    }
}

/*
 * Shows a dialog for a device's live talk channel in one of two modes. In the default mode, the
 * open button asks MetaXViewModel to start a talk session. A successful response supplies a talk
 * URL that a WebSocketAudioPlayer connects to, and the speaker and close buttons then mute or
 * disconnect that player. In voice mode, the fragment first obtains the microphone permission and
 * then loads a web page into a WebView. It injects scripts after each page load and routes clicks
 * on the page's stop buttons back through a JavaScript bridge, which blanks the page. The binding
 * is created in onCreateView and must exist before the observer, the click handlers or the bridge
 * touch it.
 */
package app.metax

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import app.databinding.MetaTelecomViewBinding
import app.network.LocalHostInterceptor
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.metax.MetaXViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.MetaXLiveVideoDTO
import com.renlavel.gps.tracker.model.MettaXTelecomDataResponse
import com.renlavel.gps.tracker.util.AppLogger
import com.renlavel.gps.tracker.util.PrefUtils

/**
 * deviceId is sent in the talk request in the default mode and becomes the deviceId query value of
 * the page in voice mode; voiceMode picks which flow runs.
 */
class VideoPreviewDialogFragment(
    private val deviceId: String?,
    private val voiceMode: Boolean = false
) : BaseHiltFragment(), View.OnClickListener {

    lateinit var binding: MetaTelecomViewBinding
    private lateinit var metaXViewModel: MetaXViewModel

    /**
     * True means the player has been muted by the speaker button; it is reset to false whenever a
     * new player is created.
     */
    private var speakerOn = false

    private lateinit var webSocketAudioClient: WebSocketAudioPlayer
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this request.
     */
    private val audioPermissionRequestCode = 1001

    /**
     * If RECORD_AUDIO is already granted, the WebView is set up at once; otherwise setup waits for
     * onRequestPermissionsResult.
     */
    private fun requestMicrophonePermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.RECORD_AUDIO),
                audioPermissionRequestCode
            )
        } else {
            // Permission is already granted, setup WebView
            setupWebView()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == audioPermissionRequestCode) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                setupWebView()
            } else {
                // Permission denied
                Toast.makeText(context, "Microphone permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun observeTelecomData() {
        // The fragment itself is the lifecycle owner, so updates are delivered only while it is
        // active and stop once it is destroyed.
        metaXViewModel.liveVideo.observe(this, Observer { viewModelsResponse ->
            when (viewModelsResponse.state) {
                State.SUCCESS -> {
                    // A null response model or null data gives a null talk URL, which is still
                    // handed to the new player.
                    val apiResponseModel =
                        viewModelsResponse.apiResponseModel as ApiResponseModel?
                    val metaXTelecomData =
                        apiResponseModel?.data as MettaXTelecomDataResponse?
                    val audioURL = metaXTelecomData?.talkUrl
                    binding.statusLayout.visibility = View.GONE
                    // Show success on screen
                    binding.btnOpen.visibility = View.GONE
                    binding.btnClose.visibility = View.VISIBLE
                    binding.voiceControls.visibility = View.VISIBLE
                    binding.talkControls.visibility = View.VISIBLE
                    // Any earlier player is disconnected first so that a repeated success does not
                    // leave two connections open; the speaker flag and icon are then reset to
                    // match the fresh, unmuted player.
                    if (::webSocketAudioClient.isInitialized) {
                        webSocketAudioClient.disconnect()
                    }
                    speakerOn = false
                    binding.btnSpeaker.setImageResource(R.drawable.volume_max_icon)
                    webSocketAudioClient = WebSocketAudioPlayer(requireContext(), audioURL)

                    webSocketAudioClient.connect()
                }
                State.ERROR -> {
                    val error = viewModelsResponse.apiErrorModel?.exception
                    // Assumes the host activity is a BaseActivity2; anything else throws
                    // ClassCastException.
                    val baseActivity = activity as BaseActivity2
                    baseActivity.handleApiError(error)
                }
                else -> {}
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            MetaTelecomViewBinding.bind(inflater.inflate(R.layout.meta_telecom_view, container, false))
        // When no dialog window exists, the safe calls skip this step.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    private fun setupWebView() {
        binding.ivWebView.settings.javaScriptEnabled = true
        binding.ivWebView.settings.mediaPlaybackRequiresUserGesture = false
        binding.ivWebView.settings.allowContentAccess = true
        binding.ivWebView.settings.domStorageEnabled = true
        // Subresources loaded over http are blocked on this https page.
        binding.ivWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.ivWebView.settings.apply {
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            // hide default zoom icons
        }

        // Turning off the cache here, together with clearCache before loading, makes each open
        // fetch the page again.
        binding.ivWebView.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        binding.ivWebView.visibility = View.VISIBLE
        binding.statusLayout.visibility = View.GONE
        binding.voiceControls.visibility = View.GONE
        binding.talkControls.visibility = View.GONE
        binding.btnOpen.visibility = View.GONE
        binding.btnClose.visibility = View.VISIBLE
        binding.liveContainer.visibility = View.VISIBLE

        // A null deviceId becomes an empty query value; the auth token is read from preferences on
        // every setup, and a null token becomes empty.
        val serverIp = deviceId ?: ""
        val authtoken = PrefUtils.getAuthToken()
        val url =
            "https://video.media-host.example:36301/vss/dialog.html?token=${authtoken.orEmpty()}&deviceId=${serverIp}&serverIp=video.media-host.example:33122"

        // Makes the page scalable up to ten times, which matches the zoom settings enabled above.
        val viewportScript = """
        var meta = document.querySelector('meta[name=viewport]');
        if (meta) {
            meta.setAttribute('content', 'width=device-width, initial-scale=1.0, maximum-scale=10.0, user-scalable=yes');
        } else {
            meta = document.createElement('meta');
            meta.name = "viewport";
            meta.content = "width=device-width, initial-scale=1.0, maximum-scale=10.0, user-scalable=yes";
            document.head.appendChild(meta);
        }
    """.trimIndent()

        // Asks the page for microphone access, which reaches onPermissionRequest below.
        val micPermissionScript = """
        navigator.mediaDevices.getUserMedia({ audio: true })
        .then(function(stream) {
            console.log('Microphone access granted.');
        })
        .catch(function(err) {
            console.error('Microphone access error:', err);
        });
    """.trimIndent()

        val buttonStyleScript = """
        (function() {
            var style = document.createElement('style');
            style.innerHTML = `
                button, input[type="button"] {
                    display: block !important;
                    margin: 10px auto !important;
                    width: 80% !important;
                    font-size: 16px !important;
                }
            `;
            document.head.appendChild(style);
        })();
    """.trimIndent()

        // Hooks every button whose text contains "stop", in any letter case, so that a click also
        // calls the bridge; only buttons present when the page finishes loading are hooked.
        val stopButtonScript = """
        (function() {
            var buttons = document.querySelectorAll("button");
            buttons.forEach(function(btn) {
                if (btn.textContent.toLowerCase().includes("stop")) {
                    btn.addEventListener("click", function() {
                        if (window.AndroidBridge && AndroidBridge.onStopVoiceClicked) {
                            AndroidBridge.onStopVoiceClicked();
                        }
                    });
                }
            });
        })();
    """.trimIndent()

        // Registered before loadUrl so the page's scripts can reach it as window.AndroidBridge.
        binding.ivWebView.addJavascriptInterface(AndroidBridge(), "AndroidBridge")


        // Grant permission requests (e.g. microphone) from the video page's own origin on the UI thread
        val pageUri = Uri.parse(url)
        binding.ivWebView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest?) {
                activity?.runOnUiThread {
                    val origin = request?.origin
                    // The scheme must be https and the host and port must equal the page URL's, so
                    // a request from the same host on another port is denied.
                    if (origin != null &&
                        origin.scheme.equals("https", ignoreCase = true) &&
                        origin.host.equals(pageUri.host, ignoreCase = true) &&
                        origin.port == pageUri.port
                    ) {
                        // Grants every resource the page asked for, not only audio capture.
                        request.grant(request.resources)
                    } else {
                        request?.deny()
                    }
                }
            }
        }

        binding.ivWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // These run after every finished load, so each navigation gets the viewport, style
                // and stop-button hooks again.
                view?.evaluateJavascript(viewportScript, null)
                view?.evaluateJavascript(micPermissionScript, null)
                view?.evaluateJavascript(buttonStyleScript, null)
                view?.evaluateJavascript(stopButtonScript, null)
            }
        }


        try {
            // Only the part of the URL before the token is logged, so the token does not reach the
            // log.
            AppLogger.error("URL======================${url.substringBefore("?token=")}")
            binding.ivWebView.clearCache(true)
            binding.ivWebView.clearHistory()
            // Exceptions thrown while clearing or loading are logged and not rethrown, and the
            // WebView stays visible.
            binding.ivWebView.loadUrl(LocalHostInterceptor.redirect(url))
        } catch (e: Exception) {
            Log.e("WebView", "Invalid video preview URL", e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so each dialog instance gets its own ViewModel.
        metaXViewModel = ViewModelProvider(this).get(MetaXViewModel::class.java)

        binding.btnOpen.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        binding.btnSpeaker.setOnClickListener(this)
        binding.btnDialogClose.setOnClickListener(this)
        binding.liveContainer.setOnClickListener(this)


        // The observer is attached before any button can start a talk session.
        observeTelecomData()

        if (voiceMode) {
            // hide open button, request the microphone
            binding.btnOpen.visibility = View.GONE
            requestMicrophonePermission()
        } else {
            // default video mode
            binding.btnOpen.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_open -> {
                // The result comes back through the liveVideo observer, not as a return value.
                metaXViewModel.startAudioTalk(
                    MetaXLiveVideoDTO(
                        deviceId,
                        1,
                        0,
                        "",
                    )
                )
            }

            R.id.btn_dialog_close -> {
                if (voiceMode) {
                    // Replacing the page with about:blank stops the talk page from running after
                    // the dialog closes.
                    binding.ivWebView.loadUrl("about:blank")
                }
                dismiss()
            }

            R.id.btn_close -> {
                if (voiceMode) {
                    binding.ivWebView.loadUrl("about:blank")
                    dismiss()
                } else {
                    // Disconnects the player and restores the layout as it was before open, so the
                    // open button can start a new session.
                    webSocketAudioClient.disconnect()
                    binding.statusLayout.visibility = View.VISIBLE
                    binding.btnOpen.visibility = View.VISIBLE
                    binding.btnClose.visibility = View.GONE
                    binding.voiceControls.visibility = View.GONE
                    binding.talkControls.visibility = View.GONE
                }
            }

            R.id.btn_speaker -> {
                // Example: the first tap, with speakerOn false, shows the min icon, mutes the
                // player and sets the flag to true; the next tap unmutes the player and sets it
                // back to false.
                if (speakerOn) {
                    binding.btnSpeaker.setImageResource(R.drawable.volume_max_icon)
                    webSocketAudioClient.unmute()
                } else {
                    binding.btnSpeaker.setImageResource(R.drawable.volume_min_icon)
                    webSocketAudioClient.mute()
                }
                speakerOn = !speakerOn
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The audio client only exists once the live video has been started
        if (!voiceMode && ::webSocketAudioClient.isInitialized) {
            webSocketAudioClient.disconnect()
        }

    }

    override fun onDestroyView() {
        // This runs before super while the binding is still usable; in voice mode it blanks the
        // page and clears its history and cache so the next open starts fresh.
        if (voiceMode) {
            binding.ivWebView.loadUrl("about:blank")
            binding.ivWebView.clearHistory()
            binding.ivWebView.clearCache(true)
        }
        super.onDestroyView()

    }

    inner class AndroidBridge {
        @JavascriptInterface
        fun onStopVoiceClicked() {
            requireActivity().runOnUiThread {
                binding.ivWebView.loadUrl("about:blank")
            }
        }
    }

}

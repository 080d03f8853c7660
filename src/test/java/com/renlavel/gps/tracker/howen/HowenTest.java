/*
 * Exercises the screens behind the Video row of a vehicle's action sheet: a live-video WebView
 * pointed at the local test server, its playback, alarm and live-map buttons, and the intercom
 * dialog. openVideo signs in and opens that row, and the activity class that appears depends on
 * the vehicle chosen. fetch downloads a URL with OkHttp so the page the WebView was given can be
 * checked. Talk-back audio is observed through Robolectric's ShadowAudioTrack listener, which the
 * finally block removes so it does not outlive its test.
 */
package com.renlavel.gps.tracker.howen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.metax.MetaXActivity;
import com.renlavel.gps.tracker.metax.MetaXAlarmActivity;
import com.renlavel.gps.tracker.metax.MetaXPlaybackActivity;
import com.renlavel.gps.tracker.util.PrefUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;

/** The video row of a vehicle's action sheet: the Howen DVR's live video, and talk-back with a device. */
@RunWith(RobolectricTestRunner.class)
public class HowenTest {

    /** Signs in as the video user, taps the vehicle's card and the sheet's Video row; the screen that opens. */
    static Activity openVideo(String vehicleNo) {
        return AppRun.openFromSheet(AppRun.signIn(AppRun.launch(), "howenuser4", "howen@123"), vehicleNo, "Video");
    }

    /** The page at url as the WebView gets it. */
    static String fetch(String url) throws Exception {
        // try-with-resources closes the Response; a status other than 200 fails the test before
        // the body is read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }

    /**
     * Clicks the view and returns the intent it started, or null if none; getNextStartedActivity
     * takes that intent off the shadow's queue, so each call sees only its own tap.
     */
    static Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    static DialogFragment intercom(Activity screen) {
        screen.findViewById(R.id.tv_intercom).performClick();
        // The intercom fragment is added under the tag telecomDialog; its view is waited for
        // separately because callers read the WebView and buttons inside it.
        AppRun.waitFor(() -> ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("telecomDialog") != null);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("telecomDialog");
        AppRun.waitFor(() -> dialog.getView() != null);
        return dialog;
    }

    @Test
    public void howenLiveVideoLoadsFromTheMediaServerAndItsButtonsOpenTheirScreens() throws Exception {
        Activity howen = openVideo("MH12HW4101");
        // This vehicle opens the live-video activity, while the vehicle in the next test opens a
        // different activity from the same row.
        assertTrue(howen instanceof HowenActivity);
        String base = "http://127.0.0.1:" + AppRun.server();
        // The URL is the one the WebView was last asked to load; it carries the token from
        // PrefUtils.getToken and the vehicle's device id as query parameters.
        String url = shadowOf((WebView) howen.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(base + "/vss/apiPage/RealVideo.html?token=" + PrefUtils.getToken()
                + "&deviceId=HW0000004101&chs=1_2_3_4&stream=0", url);
        String page = fetch(url);
        // The served page must name the vehicle with its device and show a fourth channel, so the
        // query in the URL is what selects the content.
        assertTrue(page, page.contains("MH12HW4101 / HW0000004101") && page.contains("Channel 4"));

        // Playback and alarms both receive the device id in the device_imei extra; the live-map
        // intent is checked only for its target class.
        Intent playback = tap(howen, R.id.tv_playback);
        assertEquals(MetaXPlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals("HW0000004101", playback.getStringExtra("device_imei"));
        Intent alarms = tap(howen, R.id.tv_alarm);
        assertEquals(MetaXAlarmActivity.class.getName(), alarms.getComponent().getClassName());
        assertEquals("HW0000004101", alarms.getStringExtra("device_imei"));
        assertEquals(LiveMapActivity.class.getName(), tap(howen, R.id.tv_liveMap).getComponent().getClassName());

        // the user has let the app use the microphone: the intercom opens in voice mode
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        DialogFragment dialog = intercom(howen);
        String voice = shadowOf((WebView) dialog.getView().findViewById(R.id.iv_web_view)).getLastLoadedUrl();
        // The voice page takes getAuthToken, a different getter from the getToken used in the
        // live-video URL.
        assertEquals(base + "/vss/dialog.html?token=" + PrefUtils.getAuthToken()
                + "&deviceId=HW0000004101&serverIp=video.media-host.example:33122", voice);
        assertTrue(fetch(voice).contains("Talk server video.media-host.example:33122"));
    }

    @Test
    public void talkBackJoinsTheDevicesAudioAndPlaysItsFrames() throws Exception {
        // The listener may run off the test thread, so every access to the list holds its lock.
        List<byte[]> written = new ArrayList<>();
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> {
            synchronized (written) {
                // Copies each write, so a later change to the array passed in cannot alter what
                // was recorded.
                written.add(data.clone());
            }
        };
        ShadowAudioTrack.addAudioDataListener(listener);
        try {
            Activity metax = openVideo("MH12MX4102");
            assertTrue(metax instanceof MetaXActivity);
            DialogFragment dialog = intercom(metax);
            // btn_open starts talk-back; the close button becoming visible afterwards is the sign
            // that the session opened.
            dialog.getView().findViewById(R.id.btn_open).performClick();
            // the device's 25 frames of 20 ms (160 G.711 bytes each) arrive, each played as 16-bit PCM
            AppRun.waitFor(() -> {
                synchronized (written) {
                    // The wait ends only when exactly 25 writes have been recorded, one per frame.
                    return written.size() == 25;
                }
            });
            assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.btn_close).getVisibility());
            // The cache file holds the last raw frame, one byte per G.711 sample before decoding.
            byte[] last = Files.readAllBytes(new File(metax.getCacheDir(), "audio.g711").toPath());
            assertEquals(160, last.length);
            // the A-law bytes are decoded: the 320 bytes played carry the tone at its loudness (12000)
            int peak = 0;
            synchronized (written) {
                // Decoding doubles the size: 160 one-byte samples become 160 16-bit samples, 320
                // bytes, read here as little-endian shorts.
                assertEquals(320, written.get(24).length);
                java.nio.ByteBuffer samples = java.nio.ByteBuffer.wrap(written.get(24)).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                while (samples.hasRemaining()) {
                    peak = Math.max(peak, Math.abs(samples.getShort()));
                }
            }
            // A-law decoding is not exact, so the peak is accepted within 1000 either side of the
            // tone's loudness.
            assertTrue(String.valueOf(peak), peak > 11000 && peak < 13000);
        } finally {
            ShadowAudioTrack.removeAudioDataListener(listener);
        }
    }
}

/*
 * Streams audio from a WebSocket. connect opens the socket, and its listener routes each message
 * into handleResponse. Binary frames are treated as G.711 A-law audio: each is cached to a file,
 * decoded to 16-bit PCM and played at 8000 Hz mono through a new static AudioTrack. Status words
 * such as repeat and error are instead shown as toasts on the main thread. connect, disconnect,
 * mute, unmute and playAudio synchronize on the instance, so the disconnected flag and the current
 * track change together; the volatile muted flag is read without the lock to drop frames early.
 */
package app.metax;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import kotlin.io.FilesKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class WebSocketAudioPlayer {
    private final Context context;
    private final String url;
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new app.network.LocalHostInterceptor()).build();
    private WebSocket webSocket;
    private AudioTrack audioTrack;
    /**
     * Volatile because handleResponse reads it on the socket's callback thread without holding the
     * lock.
     */
    private volatile boolean muted;
    /**
     * Set by disconnect and cleared by connect; playAudio returns early while it is true, so a
     * late frame cannot create a track after disconnect.
     */
    private boolean disconnected;

    public WebSocketAudioPlayer(Context context, String url) {
        this.context = context;
        this.url = url;

    }

    /**
     * Static bridge that the anonymous listener calls to reach the private handler; the listener
     * always passes either message or bytes as null.
     */
    public static void onMessage(WebSocketAudioPlayer player, String message, byte[] bytes) {
        player.handleResponse(message, bytes);
    }

    /** G.711 A-law: one byte to its 16-bit linear sample (even bits inverted, sign set for positive). */
    private int decodeALaw(byte sample) {
        // Example: byte 0xA5 gives value 0xF0, segment 7 and base magnitude 8, then (8 + 256) << 6
        // = 16896, positive because bit 7 is set; byte 0xD5 gives value 0x80, segment 0 and +8.
        int value = (sample ^ 0x55) & 0xFF;
        int segment = (value & 0x70) >> 4;
        // The OR with 8 adds half a step, so each code decodes to the middle of its interval.
        int magnitude = (value & 0x0F) << 4 | 8;
        if (segment > 0) {
            magnitude = (magnitude + 0x100) << (segment - 1);
        }
        return (value & 0x80) != 0 ? magnitude : -magnitude;
    }

    /**
     * Output is twice the input length; for example, 160 bytes in gives 320 bytes out. Each input
     * byte is decoded to a little-endian 16-bit sample.
     */
    private byte[] expandToPcm16(byte[] input) {
        byte[] pcm16 = new byte[input.length * 2];

        for (int i = 0; i < input.length; i++) {
            int decoded = decodeALaw(input[i]);
            pcm16[i * 2] = (byte) (decoded & 0xFF);         // Lower byte
            // The arithmetic shift keeps the sign; for -8 the bytes are 0xF8 and then 0xFF.
            pcm16[i * 2 + 1] = (byte) (decoded >> 8);  // Upper byte
        }
        return pcm16;
    }

    private void saveG711(byte[] data, Context context) {
        File wavDirec = context.getCacheDir();
        // Every frame overwrites the same cache file, so it holds only the latest frame.
        File g711File = new File(wavDirec, "audio.g711");

        try {
            // If the write throws, decoding is skipped and the frame is not played; the exception
            // is logged below.
            FilesKt.writeBytes(g711File, data);
            byte[] pcmData = expandToPcm16(data);
            playAudio(pcmData);
        } catch (Exception e) {
            Log.e("AudioConversion", "Error handling G.711 data: " + e.getLocalizedMessage());
        }
    }

    private void handleResponse(String responseText, byte[] audioData) {
        if (responseText != null) {
            try {
                String code = responseText;
                // The bare words repeat and error skip JSON parsing. Any other text must be a JSON
                // object whose code field decides the outcome, and a parse failure falls into the
                // catch below.
                if (!Intrinsics.areEqual(code, "repeat") && !Intrinsics.areEqual(code, "error")) {
                    JSONObject json = new JSONObject(responseText);
                    // optString returns an empty string when code is absent, which leads to the
                    // unhandled-message log.
                    code = json.optString("code");
                }

                if (Intrinsics.areEqual(code, "repeat")) {
                    showMessageOnMain("Device is busy");
                } else if (Intrinsics.areEqual(code, "error")) {
                    showMessageOnMain("Device error");
                } else {
                    Log.d("WebSocketAudioChecking", "Unhandled message: " + responseText);
                }
            } catch (Exception e) {
                Log.e("WebSocketAudioChecking", "JSON Parsing Error: " + e.getLocalizedMessage());
            }
        } else if (audioData != null) {
            Log.d("WebSocketAudioChecking", "Processing audio data...");
            // Muted frames are dropped before caching or decoding, so nothing builds up while
            // muted.
            if (!this.muted) {
                saveG711(audioData, this.context);
            }
        } else {
            Log.e("WebSocketAudioChecking", "Received unknown response type");
        }
    }

    private synchronized void playAudio(byte[] audioData) {
        try {
            int sampleRate = 8000; // Match input G.711 sample rate
            int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
            int audioFormat = AudioFormat.ENCODING_PCM_16BIT;  // 16-bit PCM

            // MODE_STATIC needs the whole frame in the buffer before play, so the size equals the
            // PCM length: 320 bytes for a 160-byte frame, which is 20 ms at 8000 samples per
            // second.
            int minBufferSize = audioData.length;  // Buffer sized to the data

            // Each frame releases the previous track and creates a new one, so mute, unmute and
            // disconnect act on the current one.
            if (disconnected) {
                return;
            }
            if (audioTrack != null) {
                // Releasing the previous track ends whatever remained of the prior frame before
                // the new one starts.
                audioTrack.release();
            }
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    sampleRate, channelConfig, audioFormat,
                    minBufferSize, AudioTrack.MODE_STATIC);
            audioTrack.write(audioData, 0, audioData.length);
            Log.e("AudioPlayback", "playing audio successfully: " + audioData);
            if (audioTrack != null) {
                audioTrack.play();
            }
        } catch (Exception e) {
            Log.e("AudioPlayback", "Error playing audio: " + e.getLocalizedMessage());
        }
    }

    private void showMessageOnMain(String message) {
        // Listener callbacks arrive off the main thread, and a Toast needs a looper thread, so the
        // toast is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> showToast(this, message));
    }

    private static final void showToast(WebSocketAudioPlayer player, String message) {
        Toast.makeText(player.context, message, Toast.LENGTH_SHORT).show();
    }

    public final synchronized void connect() {
        // Cleared first so that frames from the new socket can play again after an earlier
        // disconnect.
        this.disconnected = false;
        Request request;
        // A null url leaves webSocket null, so nothing connects and disconnect finds no socket to
        // close.
        if(this.url != null){
            request = new Request.Builder().url(this.url).build();
        } else {
            request = null;
        }
        this.webSocket = request != null ? this.client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                Log.d("WebSocketAudioChecking", "Connected");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                WebSocketAudioPlayer.onMessage(WebSocketAudioPlayer.this, text, (byte[])null);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                Log.d("WebSocketAudioChecking", "Received audio data" + bytes);
                String text = bytes.utf8();
                // Binary frames whose UTF-8 text is exactly repeat or error, or contains network,
                // are routed as status text; every other binary frame is treated as audio.
                if (!Intrinsics.areEqual(text, "repeat") && !Intrinsics.areEqual(text, "error") && !StringsKt.contains(text, "network", false)) {
                    WebSocketAudioPlayer.onMessage(WebSocketAudioPlayer.this, (String)null, bytes.toByteArray());
                } else {
                    WebSocketAudioPlayer.onMessage(WebSocketAudioPlayer.this, text, (byte[])null);

                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                Log.d("WebSocketAudioChecking", "Closing WebSocket: Code = " + code + ", Reason = " + reason);
                // Answers the server's close with normal closure code 1000 to complete the closing
                // handshake.
                webSocket.close(1000, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Log.e("WebSocketAudioChecking", "Connection failed: " + t.getMessage());
            }
        }) : null;
    }

    public final synchronized void disconnect() {
        // Set first, under the same lock playAudio holds, so a frame that already passed the mute
        // check still cannot start a new track.
        this.disconnected = true;
        WebSocket socket = this.webSocket;
        if (socket != null) {
            socket.close(1000, "Client closed connection");
        }

        AudioTrack track = this.audioTrack;
        if (track != null) {
            track.release();
            this.audioTrack = null;
        }

    }

    public final synchronized void mute() {
        // Silences the current track at once; later frames are skipped in handleResponse rather
        // than played at zero volume.
        this.muted = true;
        AudioTrack track = this.audioTrack;
        if (track != null) {
            track.setVolume(0.0F);
        }

    }

    public final synchronized void unmute() {
        // Restores full volume on the current track; frames that arrive afterwards are decoded and
        // played again.
        this.muted = false;
        AudioTrack track = this.audioTrack;
        if (track != null) {
            track.setVolume(1.0F);
        }
    }
}

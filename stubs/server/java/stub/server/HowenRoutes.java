/*
 * The stand-in backend's Howen media server pages and the MettaX talk-back socket, reached through
 * the outside-host setting: the live-video page (http://203.0.113.10:9966/vss/apiPage/RealVideo.html)
 * and the intercom page (https://video.media-host.example:36301/vss/dialog.html) for a Howen token
 * and device from the Store, and the talk URL that audio/talk/plus hands out
 * (wss://india.mettaxiot.com/gps/v2/talk/<device>/<channel>). The JDK HttpServer cannot upgrade a
 * connection, so the talk path answers 307 to an OkHttp MockWebServer beside it, which upgrades to
 * a WebSocket and sends the device's audio: a tone, G.711 A-law encoded, in 20 ms frames.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;
import stub.server.StubServer.Route;

import static stub.server.Store.str;

final class HowenRoutes {

    /** Frames of one talk session: 20 ms of 8 kHz audio each. */
    static final int FRAMES = 25;
    static final int FRAME_SAMPLES = 160;

    private final Store store;
    private MockWebServer talkServer;

    HowenRoutes(Store store) {
        this.store = store;
    }

    void register(List<Route> routes) {
        routes.add(new Route("GET", "/vss/apiPage/RealVideo.html", this::liveVideoPage));
        routes.add(new Route("GET", "/vss/dialog.html", this::intercomPage));
        routes.add(new Route("GET", "/gps/v2/talk/{deviceId}/{channel}", this::talk));
    }

    /** The vehicle whose Howen device (its own or its video device) has this id. */
    private JsonObject howenDevice(String deviceId) {
        synchronized (store) {
            for (JsonObject v : store.vehicles.values()) {
                if (deviceId != null && ("Howen".equals(str(v, "videoDeviceType")) && deviceId.equals(str(v, "videoDeviceImei"))
                        || "Howen".equals(str(v, "deviceType")) && deviceId.equals(str(v, "imei")))) {
                    return v;
                }
            }
        }
        return null;
    }

    private Reply refused(Request request, JsonObject v) {
        return !store.videoKeyValid(request.param("token"))
                ? Reply.html(401, "<html><body><p>Token invalid or expired</p></body></html>")
                : v == null ? Reply.html(404, "<html><body><p>Device not found</p></body></html>") : null;
    }

    /** The live view of the asked channels (chs=1_2_3_4) of the device, main (0) or sub (1) stream. */
    private Reply liveVideoPage(Request request) {
        JsonObject v = howenDevice(request.param("deviceId"));
        Reply refused = refused(request, v);
        if (refused != null) {
            return refused;
        }
        int channels = store.settings.getAsJsonObject("videoServer").get("channels").getAsInt();
        StringBuilder html = new StringBuilder("<html><head><title>Real video</title></head><body>")
                .append("<h3 id=\"device\">").append(str(v, "vehicleNo")).append(" / ").append(request.param("deviceId")).append("</h3>")
                .append("<p id=\"stream\">").append("1".equals(request.param("stream")) ? "Sub stream" : "Main stream").append("</p>");
        String chs = request.param("chs") == null ? "1" : request.param("chs");
        for (String ch : chs.split("_")) {
            int n = Integer.parseInt(ch);
            if (n >= 1 && n <= channels) {
                html.append("<div class=\"channel\" id=\"ch").append(n).append("\">Channel ").append(n).append("</div>");
            }
        }
        html.append("<button id=\"winFullscreen\">Full screen</button>");
        for (int count : new int[]{1, 2, 4, 6, 9}) {
            html.append("<span data-wincount=\"").append(count).append("\">").append(count).append("</span>");
        }
        return Reply.html(200, html.append("</body></html>").toString());
    }

    /** The intercom of the device through the talk server named by serverIp. */
    private Reply intercomPage(Request request) {
        JsonObject v = howenDevice(request.param("deviceId"));
        Reply refused = refused(request, v);
        if (refused != null) {
            return refused;
        }
        return Reply.html(200, "<html><head><title>Intercom</title></head><body>"
                + "<h3 id=\"device\">" + str(v, "vehicleNo") + " / " + request.param("deviceId") + "</h3>"
                + "<p id=\"server\">Talk server " + request.param("serverIp") + "</p>"
                + "<button id=\"start\">Start talk</button><button id=\"stop\">Stop talk</button></body></html>");
    }

    /** A WebSocket upgrade for a MettaX device's channel: sent on to the talk server. */
    private Reply talk(Request request) {
        JsonObject v = null;
        synchronized (store) {
            for (JsonObject x : store.vehicles.values()) {
                if (request.arg(0).equals(str(x, "videoDeviceImei")) && str(x, "videoDeviceType") != null
                        && str(x, "videoDeviceType").startsWith("MettaX")) {
                    v = x;
                }
            }
        }
        int channel = Integer.parseInt(request.arg(1));
        if (v == null || channel < 1 || channel > store.settings.getAsJsonObject("mettax").get("channels").getAsInt()
                || !"websocket".equalsIgnoreCase(request.header("Upgrade"))) {
            return Reply.error(400, 400, "BAD_REQUEST", "No talk channel " + request.path);
        }
        request.exchange.getResponseHeaders().set("Location", "http://127.0.0.1:" + talkServer().getPort() + request.path);
        return Reply.html(307, "");
    }

    private synchronized MockWebServer talkServer() {
        if (talkServer == null) {
            MockWebServer server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    String[] parts = request.getRequestUrl().encodedPath().split("/");
                    int channel = Integer.parseInt(parts[parts.length - 1]);
                    return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                        @Override
                        public void onOpen(WebSocket socket, Response response) {
                            // each channel's microphone hears its own pitch: 400 Hz times the channel
                            for (int f = 0; f < FRAMES; f++) {
                                byte[] frame = new byte[FRAME_SAMPLES];
                                for (int i = 0; i < FRAME_SAMPLES; i++) {
                                    double t = (f * FRAME_SAMPLES + i) / 8000.0;
                                    frame[i] = linearToALaw((int) Math.round(12000 * Math.sin(2 * Math.PI * 400 * channel * t)));
                                }
                                socket.send(ByteString.of(frame));
                            }
                            socket.close(1000, "Talk ended");
                        }
                    });
                }
            });
            try {
                server.start(java.net.InetAddress.getLoopbackAddress(), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            talkServer = server;
        }
        return talkServer;
    }

    /** G.711 A-law of a 16-bit linear sample. */
    static byte linearToALaw(int pcm) {
        int value = pcm >> 3;
        int mask;
        if (value >= 0) {
            mask = 0xD5;
        } else {
            mask = 0x55;
            value = -value - 1;
        }
        int segment = 0;
        while (segment < 8 && value > (0x1F << segment | ((1 << segment) - 1))) {
            segment++;
        }
        if (segment >= 8) {
            return (byte) (0x7F ^ mask);
        }
        int alaw = segment << 4 | (segment < 2 ? value >> 1 : value >> segment) & 0x0F;
        return (byte) (alaw ^ mask);
    }
}

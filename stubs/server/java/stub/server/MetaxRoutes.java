/*
 * The stand-in backend's web live-video pages (the Streamax and T9 "TrueView" players the app opens
 * in view.WebViewActivity): a small page naming the vehicle whose video device has the asked imei,
 * its device type and, for TrueView, the video user, from the Store's vehicles.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.List;

import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;
import stub.server.StubServer.Route;

import static stub.server.Store.str;

final class MetaxRoutes {

    private final Store store;

    MetaxRoutes(Store store) {
        this.store = store;
    }

    void register(List<Route> routes) {
        routes.add(new Route("GET", "/gps/web/video/{kind}/live/stream", this::liveStreamPage));
    }

    /** The live page of the vehicle with video device imei (query imei; videoUser for trueview). */
    private Reply liveStreamPage(Request request) {
        String kind = request.pathArgs.get(0);
        String imei = request.param("imei");
        JsonObject vehicle = null;
        synchronized (store) {
            for (JsonObject v : store.vehicles.values()) {
                if (imei != null && (imei.equals(str(v, "videoDeviceImei")) || imei.equals(str(v, "imei")))) {
                    vehicle = v;
                }
            }
        }
        if (vehicle == null || (kind.equals("trueview") && !String.valueOf(str(vehicle, "videoDeviceUsrName")).equals(request.param("videoUser")))) {
            return Reply.html(404, "<html><body><h1>No video device " + escape(imei) + "</h1></body></html>");
        }
        int channels = store.settings.getAsJsonObject("videoServer").get("channels").getAsInt();
        return Reply.html(200, "<html><head><title>Live video</title></head><body><h1>Live video " + escape(str(vehicle, "vehicleNo"))
                + "</h1><p>" + escape(str(vehicle, "videoDeviceType")) + " " + escape(imei) + ", " + channels + " channels</p></body></html>");
    }

    private static String escape(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

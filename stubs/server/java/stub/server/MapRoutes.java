/*
 * The stand-in backend's map endpoints not in Routes: the historical location of a vehicle (the
 * "locate" screen), its last recorded position at or before the asked date and time, worked out
 * from the Store's recorded track.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;
import java.util.function.Function;

import stub.server.StubServer.Handler;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;

import static stub.server.Store.str;

final class MapRoutes {

    private final Store store;

    MapRoutes(Store store) {
        this.store = store;
    }

    void register(NewVehicleRoutes.Adder add, Function<Routes.UserHandler, Handler> auth) {
        add.add("POST", "rest/v3/historical/location", auth.apply(this::historicalLocation));
    }

    /** Body {ouid, date "dd/MM/yyyy HH:mm"}: the VehicleCoordinate of the last position up to that minute. */
    private Reply historicalLocation(Request request, JsonObject user) {
        JsonObject body = request.json();
        ZoneId zone = Store.zone(request.timezone, user);
        JsonObject v = store.vehicleByIdOrOuid(user, str(body, "ouid"));
        String date = str(body, "date");
        Instant[] at = date == null ? null : Routes.range(date + " - " + date, zone);
        if (v == null || at == null) {
            return Reply.error(400, 400, "BAD_REQUEST", v == null ? "Select a vehicle" : "Invalid date");
        }
        List<JsonObject> track = store.track(str(v, "vehicleId"), Instant.EPOCH, at[1]);
        if (track.isEmpty()) {
            return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
        }
        JsonObject p = track.get(track.size() - 1);
        boolean ignition = p.get("ignition").getAsBoolean();
        double speed = Store.num(p, "speed");
        JsonObject c = new JsonObject();
        c.addProperty("id", str(v, "vehicleId") + "-" + p.get("at").getAsLong());
        c.addProperty("added", Store.APP_DATE_TIME.format(Instant.ofEpochMilli(p.get("at").getAsLong()).atZone(zone)));
        c.addProperty("status", Store.uiValue(!ignition ? "STOPPED" : speed > 0 ? "RUNNING" : "IDLE"));
        c.addProperty("speed", speed);
        c.addProperty("directionDegree", (int) Math.round(Store.num(p, "bearing")));
        c.addProperty("latitude", Store.num(p, "lat"));
        c.addProperty("longitude", Store.num(p, "lng"));
        c.addProperty("ignition", ignition);
        c.addProperty("refk", store.nearestPlace(Store.num(p, "lat"), Store.num(p, "lng")));
        c.addProperty("alias", str(v, "alias"));
        return Reply.ok("Historical location", c);
    }
}

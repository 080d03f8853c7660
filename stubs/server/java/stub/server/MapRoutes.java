/*
 * The stand-in backend's map endpoints not in Routes: the historical location of a vehicle (the
 * "locate" screen), its last recorded position at or before the asked date and time, worked out
 * from the Store's recorded track; and the stoppage and idle details of a route history's points.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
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

    /**
     * Marks the first point of each run of stopped points (ignition off) with a stoppageModel and
     * of each run of idle points (ignition on, speed 0) with an idleReportModel: arrival at the
     * run's first point, departure at the first point after it (or its last), and the halt as
     * "HH:mm"; a stoppage also gets the way from the previous one (addFromPrevious).
     */
    static void addStops(JsonArray list) {
        int stoppages = 0;
        int idles = 0;
        int from = 0;
        for (int s = 0; s < list.size(); ) {
            JsonObject first = list.get(s).getAsJsonObject();
            boolean stopped = !first.get("ignition").getAsBoolean();
            boolean idle = !stopped && first.get("speed").getAsDouble() == 0;
            int e = s;
            while (e + 1 < list.size() && (stopped || idle) && kind(list.get(e + 1).getAsJsonObject()) == kind(first)) {
                e++;
            }
            if (stopped || idle) {
                String arrival = str(first, "added");
                int out = Math.min(e + 1, list.size() - 1);
                String departure = str(list.get(out).getAsJsonObject(), "added");
                String halt = hoursMinutes(arrival, departure);
                JsonObject model = new JsonObject();
                if (stopped) {
                    addFromPrevious(model, list, from, s);
                    from = out;
                }
                model.addProperty("number", stopped ? ++stoppages : ++idles);
                model.addProperty("arrivalTime", arrival);
                model.addProperty("departureTime", departure);
                model.addProperty(stopped ? "stoppageHaltTime" : "idleDur", halt);
                first.add(stopped ? "stoppageModel" : "idleReportModel", model);
            }
            s = e + 1;
        }
    }

    /**
     * The way from the point at index from (the previous stoppage's departure, or the route's first
     * point) to the arrival at index to: the km driven (as the points' totalDistance), the time as
     * "HH:mm", and the average speed of its running points, as the trip summary works it out.
     */
    private static void addFromPrevious(JsonObject model, JsonArray list, int from, int to) {
        JsonObject start = list.get(from).getAsJsonObject();
        JsonObject arrival = list.get(to).getAsJsonObject();
        double speedSum = 0;
        int moving = 0;
        for (int i = from; i < to; i++) {
            JsonObject c = list.get(i).getAsJsonObject();
            if (kind(c) == 0) {
                speedSum += c.get("speed").getAsDouble();
                moving++;
            }
        }
        double km = arrival.get("totalDistance").getAsDouble() - start.get("totalDistance").getAsDouble();
        model.addProperty("distanceFromPrevious", TrackReportRoutes.round2(km));
        model.addProperty("durationFromPrevious", hoursMinutes(str(start, "added"), str(arrival, "added")));
        model.addProperty("averageSpeed", moving == 0 ? 0 : TrackReportRoutes.round2(speedSum / moving));
    }

    private static String hoursMinutes(String from, String to) {
        long minutes = Duration.between(LocalDateTime.parse(from, Store.APP_DATE_TIME),
                LocalDateTime.parse(to, Store.APP_DATE_TIME)).toMinutes();
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /** 0 moving, 1 idle, 2 stopped. */
    private static int kind(JsonObject c) {
        return !c.get("ignition").getAsBoolean() ? 2 : c.get("speed").getAsDouble() == 0 ? 1 : 0;
    }
}

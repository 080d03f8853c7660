/*
 * The stand-in backend's distance and behaviour reports, all worked out from the Store's recorded
 * tracks and geofences for the asked vehicles and date range: speed vs distance (km driven in each
 * speed band), the distance summary (km per vehicle and day), the geofence report (arrivals at and
 * departures from the user's geofences), the driving-behaviour violations (over speed, harsh
 * acceleration, braking and cornering between successive positions), the trips of a vehicle
 * (runs of driving) and the stoppages of a track.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import stub.server.StubServer.Handler;
import stub.server.StubServer.Reply;

import static stub.server.Store.str;

final class TrackReportRoutes {

    /** A change of speed of at least this many km/h from one position to the next is harsh. */
    static final double HARSH_KMH = 30;
    /** A turn of at least this many degrees between two driving positions is harsh cornering. */
    static final double HARSH_TURN_DEGREES = 60;

    private final Store store;
    private final EventReportRoutes eventReports;

    TrackReportRoutes(Store store, EventReportRoutes eventReports) {
        this.store = store;
        this.eventReports = eventReports;
    }

    void register(NewVehicleRoutes.Adder add, Function<Routes.UserHandler, Handler> auth) {
        add.add("POST", "rest/v3/report/speed/distance", auth.apply(Routes.ranged(this::speedDistance)));
        add.add("POST", "rest/v3/report/distance", auth.apply(Routes.ranged(this::distanceSummary)));
        add.add("POST", "rest/v3/geofence/report/poi", auth.apply(Routes.ranged(this::geofenceReport)));
        add.add("POST", "rest/v3/dbViolation/report", auth.apply(Routes.ranged(this::violations)));
        add.add("POST", "rest/v3/fuel/detail/summary", auth.apply(Routes.ranged(this::trips)));
    }

    /** The user's vehicles named in the fields (by vehicleId, ouid or number); all of them when none is named. */
    private List<JsonObject> vehicles(JsonObject body, JsonObject user, String... fields) {
        List<String> ids = new ArrayList<>();
        for (String field : fields) {
            JsonElement e = body.get(field);
            if (e != null && e.isJsonArray()) {
                for (JsonElement id : e.getAsJsonArray()) {
                    ids.add(id.isJsonNull() ? null : id.getAsString());
                }
            } else if (e != null && !e.isJsonNull()) {
                ids.add(e.getAsString());
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : store.vehiclesOf(user)) {
            if (ids.isEmpty() || ids.contains(str(v, "vehicleId")) || ids.contains(str(v, "ouid")) || ids.contains(str(v, "vehicleNo"))) {
                out.add(v);
            }
        }
        return out;
    }

    private static double km(JsonObject a, JsonObject b) {
        return Store.distanceKm(Store.num(a, "lat"), Store.num(a, "lng"), Store.num(b, "lat"), Store.num(b, "lng"));
    }

    private static boolean driving(JsonObject p) {
        return p.get("ignition").getAsBoolean() && Store.num(p, "speed") > 0;
    }

    private static String at(JsonObject p, ZoneId zone) {
        return Store.APP_DATE_TIME.format(Instant.ofEpochMilli(p.get("at").getAsLong()).atZone(zone));
    }

    static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** Km driven at 0-40, 40-60, 60-80 and over 80 km/h, each leg counted at its starting speed. */
    private Reply speedDistance(JsonObject body, JsonObject user, ZoneId zone, Instant[] range) {
        JsonArray list = new JsonArray();
        for (JsonObject v : vehicles(body, user, "ouids", "ouid")) {
            double[] bands = new double[4];
            List<JsonObject> track = store.track(str(v, "vehicleId"), range[0], range[1]);
            for (int i = 1; i < track.size(); i++) {
                JsonObject prev = track.get(i - 1);
                if (driving(prev)) {
                    double speed = Store.num(prev, "speed");
                    bands[speed <= 40 ? 0 : speed <= 60 ? 1 : speed <= 80 ? 2 : 3] += km(prev, track.get(i));
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("zeroToForty", round2(bands[0]));
            row.addProperty("fortyToSixty", round2(bands[1]));
            row.addProperty("sixtyToEighty", round2(bands[2]));
            row.addProperty("eightyPlus", round2(bands[3]));
            list.add(row);
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Speed vs distance", list);
    }

    /** One row per vehicle: Vehicle, Alias, km of each day of the range and TotalDistance, as whole-number text. */
    private Reply distanceSummary(JsonObject body, JsonObject user, ZoneId zone, Instant[] range) {
        JsonArray list = new JsonArray();
        for (JsonObject v : vehicles(body, user, "vehicleList", "ouids")) {
            Map<LocalDate, Double> days = new LinkedHashMap<>();
            for (LocalDate d = range[0].atZone(zone).toLocalDate(); !d.isAfter(range[1].atZone(zone).toLocalDate()); d = d.plusDays(1)) {
                days.put(d, 0.0);
            }
            List<JsonObject> track = store.track(str(v, "vehicleId"), range[0], range[1]);
            double total = 0;
            for (int i = 1; i < track.size(); i++) {
                if (driving(track.get(i - 1))) {
                    double step = km(track.get(i - 1), track.get(i));
                    days.merge(Instant.ofEpochMilli(track.get(i).get("at").getAsLong()).atZone(zone).toLocalDate(), step, Double::sum);
                    total += step;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("Vehicle", str(v, "vehicleNo"));
            row.addProperty("Alias", str(v, "alias") == null ? "" : str(v, "alias"));
            for (Map.Entry<LocalDate, Double> e : days.entrySet()) {
                row.addProperty(Store.APP_DATE.format(e.getKey()), String.valueOf(Math.round(e.getValue())));
            }
            row.addProperty("TotalDistance", String.valueOf(Math.round(total)));
            list.add(row);
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Distance summary", list);
    }

    private static boolean inside(JsonObject g, JsonObject p) {
        double lat = Store.num(p, "lat");
        double lng = Store.num(p, "lng");
        if ("CIRCLE".equals(str(g, "geometryType"))) {
            return Store.distanceKm(lat, lng, Store.num(g, "lat"), Store.num(g, "lng")) * 1000 <= Store.num(g, "radius");
        }
        JsonArray pts = g.getAsJsonArray("points");
        boolean in = false;
        for (int i = 0, j = pts.size() - 1; i < pts.size(); j = i++) {
            JsonObject a = pts.get(i).getAsJsonObject();
            JsonObject b = pts.get(j).getAsJsonObject();
            if ((Store.num(a, "lat") > lat) != (Store.num(b, "lat") > lat)
                    && lng < (Store.num(b, "lng") - Store.num(a, "lng")) * (lat - Store.num(a, "lat")) / (Store.num(b, "lat") - Store.num(a, "lat")) + Store.num(a, "lng")) {
                in = !in;
            }
        }
        return in;
    }

    /** Visits of each asked vehicle to the user's geofences: name, entry, exit and halt time, and fuel at entry and exit. */
    private Reply geofenceReport(JsonObject body, JsonObject user, ZoneId zone, Instant[] range) {
        List<JsonObject> fences = new ArrayList<>();
        synchronized (store) {
            for (JsonObject g : store.geofences.values()) {
                if (str(user, "username").equals(str(g, "createdBy"))) {
                    fences.add(g);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject v : vehicles(body, user, "ids")) {
            JsonArray visits = new JsonArray();
            List<JsonObject> track = store.track(str(v, "vehicleId"), range[0], range[1]);
            for (JsonObject g : fences) {
                JsonObject entry = null;
                JsonObject last = null;
                for (JsonObject p : track) {
                    boolean in = inside(g, p);
                    if (in && entry == null) {
                        entry = p;
                    } else if (!in && entry != null) {
                        visits.add(visit(v, g, entry, p, zone));
                        entry = null;
                    }
                    last = p;
                }
                if (entry != null) {
                    visits.add(visit(v, g, entry, last, zone));
                }
            }
            JsonObject row = new JsonObject();
            row.add("geoFenceReportModels", visits);
            list.add(row);
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Geofence report", list);
    }

    private JsonObject visit(JsonObject v, JsonObject g, JsonObject entry, JsonObject exit, ZoneId zone) {
        long seconds = (exit.get("at").getAsLong() - entry.get("at").getAsLong()) / 1000;
        JsonObject m = new JsonObject();
        m.addProperty("name", str(g, "name"));
        m.addProperty("inTime", at(entry, zone));
        m.addProperty("outTime", at(exit, zone));
        m.addProperty("haltTime", String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60));
        // the fuel in the tank then, as the fuel reports find it (EventReportRoutes.fuelAt)
        m.addProperty("entryFuel", round2(eventReports.fuelAt(v, Instant.ofEpochMilli(entry.get("at").getAsLong()))));
        m.addProperty("exitFuel", round2(eventReports.fuelAt(v, Instant.ofEpochMilli(exit.get("at").getAsLong()))));
        return m;
    }

    /** Violations between successive positions of the asked vehicles, of the asked types (all when none). */
    private Reply violations(JsonObject body, JsonObject user, ZoneId zone, Instant[] range) {
        List<String> types = new ArrayList<>();
        if (body.has("reportTypes") && body.get("reportTypes").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("reportTypes")) {
                types.add(e.getAsString());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject v : vehicles(body, user, "ouids", "ouid")) {
            List<JsonObject> track = store.track(str(v, "vehicleId"), range[0], range[1]);
            for (int i = 0; i < track.size(); i++) {
                JsonObject p = track.get(i);
                double speed = Store.num(p, "speed");
                String type = violation(v, i == 0 ? null : track.get(i - 1), p);
                if (type == null || (!types.isEmpty() && !types.contains(type))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("vehicleNo", str(v, "vehicleNo"));
                row.addProperty("violationType", type);
                row.addProperty("adasEvent", type); // the name the screen's row (dms_report_layout) reads
                row.addProperty("reportType", type);
                row.addProperty("added", at(p, zone));
                row.addProperty("speed", (int) Math.round(speed));
                row.add("location", StubServer.GSON.toJsonTree(new double[]{Store.num(p, "lat"), Store.num(p, "lng")}));
                row.add("loc", row.get("location"));
                row.addProperty("address", str(store.places.get(store.nearestPlace(Store.num(p, "lat"), Store.num(p, "lng"))), "label"));
                list.add(row);
            }
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Driving behaviour", list);
    }

    /** The violation at position p of vehicle v after position prev (null at the track's start), or null when none. */
    static String violation(JsonObject v, JsonObject prev, JsonObject p) {
        double speed = Store.num(p, "speed");
        if (prev != null && speed - Store.num(prev, "speed") >= HARSH_KMH) {
            return "Harsh Acceleration";
        } else if (prev != null && Store.num(prev, "speed") - speed >= HARSH_KMH) {
            return "Harsh Braking";
        } else if (prev != null && driving(prev) && driving(p)
                && Math.abs(((Store.num(p, "bearing") - Store.num(prev, "bearing")) + 540) % 360 - 180) >= HARSH_TURN_DEGREES) {
            return "Harsh Cornering";
        }
        return driving(p) && speed > v.get("overspeed").getAsInt() ? "Over Speed" : null;
    }

    /** The trips (runs of driving) of the asked vehicle: start, end, km, running time and speeds. */
    private Reply trips(JsonObject body, JsonObject user, ZoneId zone, Instant[] range) {
        JsonArray list = new JsonArray();
        for (JsonObject v : vehicles(body, user, "ouid", "ouids")) {
            List<JsonObject> track = store.track(str(v, "vehicleId"), range[0], range[1]);
            int i = 0;
            while (i < track.size()) {
                if (!driving(track.get(i))) {
                    i++;
                    continue;
                }
                int j = i;
                while (j + 1 < track.size() && driving(track.get(j)) && Store.inTrip(track.get(j), track.get(j + 1))) {
                    j++;
                }
                Store.Summary s = new Store.Summary(track.subList(i, j + 1), false);
                long seconds = (track.get(j).get("at").getAsLong() - track.get(i).get("at").getAsLong()) / 1000;
                JsonObject row = new JsonObject();
                row.addProperty("ouid", str(v, "ouid"));
                row.addProperty("vehicleNo", str(v, "vehicleNo"));
                row.addProperty("date", at(track.get(i), zone));
                row.addProperty("eTime", at(track.get(j), zone));
                row.addProperty("distance", round2(s.km));
                row.addProperty("maxSpeed", s.maxSpeed);
                row.addProperty("avgSpeed", round2(s.averageSpeed()));
                row.addProperty("movementTime", seconds);
                row.addProperty("mTime", String.format(Locale.ROOT, "%02d:%02d", seconds / 3600, (seconds % 3600) / 60));
                list.add(row);
                i = j + 1;
            }
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Trip summary", list);
    }

    /**
     * The stoppages (runs with the ignition off, and each running step that is not Store.inTrip: the
     * stop from one trip's last position to the next trip's first) of a track, as the travel
     * summary's StoppageReport list.
     */
    static JsonArray stoppages(Store store, List<JsonObject> track, ZoneId zone) {
        JsonArray list = new JsonArray();
        JsonObject lastDeparture = null;
        double kmSince = 0;
        int i = 0;
        while (i < track.size()) {
            JsonObject p = track.get(i);
            boolean between = i + 1 < track.size() && driving(p) && !Store.inTrip(p, track.get(i + 1));
            if (p.get("ignition").getAsBoolean()) {
                if (i > 0) {
                    kmSince += km(track.get(i - 1), p);
                }
                if (!between) {
                    i++;
                    continue;
                }
            }
            int j = i;
            while (!between && j + 1 < track.size() && !track.get(j + 1).get("ignition").getAsBoolean()) {
                j++;
            }
            JsonObject end = j + 1 < track.size() ? track.get(j + 1) : track.get(j);
            JsonObject s = new JsonObject();
            s.addProperty("arrivalTime", at(p, zone));
            s.addProperty("departureTime", at(end, zone));
            s.addProperty("address", str(store.places.get(store.nearestPlace(Store.num(p, "lat"), Store.num(p, "lng"))), "label"));
            s.addProperty("stoppageHaltTime", (end.get("at").getAsLong() - p.get("at").getAsLong()) / 1000);
            s.addProperty("durationFromPrevious", lastDeparture == null ? 0 : (p.get("at").getAsLong() - lastDeparture.get("at").getAsLong()) / 1000);
            s.addProperty("distanceFromPrevious", round2(kmSince + (i > 0 && !between ? km(track.get(i - 1), p) : 0)));
            list.add(s);
            lastDeparture = end;
            kmSince = 0;
            i = j + 1;
        }
        return list;
    }
}

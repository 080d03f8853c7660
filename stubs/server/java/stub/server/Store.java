/*
 * The stand-in backend's in-memory store: users (passwords, roles, authorities), sessions, OTPs,
 * GCM registrations, login history, vehicles with their last position, drivers, tickets and
 * announcements, and the vehicles' recorded tracks with the reports' summary of a stretch of one
 * (Summary). Built from the seed JSON; times given in the seed as "minutes/days ago" are
 * turned into instants when the store is built.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {

    static final DateTimeFormatter APP_DATE_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** Fields of a stored vehicle that are the store's own bookkeeping, not part of VehicleData. */
    private static final Set<String> VEHICLE_INTERNAL = Set.of("minutesAgo", "statusSinceMinutes",
            "subscriptionDueInDays", "client", "lastUpdatedAt", "statusSinceAt", "subscriptionDue");

    final JsonObject settings;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String[]> otps = new HashMap<>();
    final Map<String, JsonObject> gcmByKey = new LinkedHashMap<>();
    final List<JsonObject> loginHistory = new ArrayList<>();
    final Map<String, JsonObject> vehicles = new LinkedHashMap<>();
    final Map<String, JsonObject> drivers = new LinkedHashMap<>();
    final Map<String, JsonObject> tickets = new LinkedHashMap<>();
    final List<JsonObject> announcements = new ArrayList<>();
    final Map<String, Set<String>> seenAnnouncements = new HashMap<>();
    /** Recorded positions per vehicleId, oldest first: at (epoch ms), lat, lng, speed, bearing, ignition. */
    final Map<String, List<JsonObject>> tracks = new HashMap<>();
    final List<JsonObject> places = new ArrayList<>();
    final Map<String, JsonObject> geofences = new LinkedHashMap<>();
    final Map<String, JsonObject> shares = new LinkedHashMap<>();
    final List<JsonObject> subscriptionChanges = new ArrayList<>();
    final Map<String, JsonObject> vaults = new HashMap<>();
    final List<JsonObject> groups = new ArrayList<>();
    final Map<String, JsonObject> services = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> enquiries = new ArrayList<>();
    /** Add-vehicle wizard: role catalogue, devices by IMEI, coins by id, payments, vehicle details and custom fields. */
    final List<JsonObject> roles = new ArrayList<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final Map<String, JsonObject> coins = new LinkedHashMap<>();
    final List<JsonObject> payments = new ArrayList<>();
    final Map<String, JsonObject> vehicleDetails = new HashMap<>();
    final List<JsonObject> customFieldSchemas = new ArrayList<>();
    final Map<String, JsonObject> customFieldValues = new HashMap<>();
    final List<JsonObject> simSchedules = new ArrayList<>();
    /** Coin attach/detach actions (coin, vehicleId, action "1"/"2", at, by, ...) and coin transfers between users. */
    final List<JsonObject> coinEvents = new ArrayList<>();
    final List<JsonObject> coinTransfers = new ArrayList<>();
    /** Vehicle setting changes (vehicleId, type, oldValue, newValue, changedBy, at). */
    final List<JsonObject> vehicleLogs = new ArrayList<>();
    /** Technicians' job sheets (id, technician, ouid, vehicleNo, status; jobs, remark, images once closed) and plain outside web pages. */
    final List<JsonObject> jobSheets = new ArrayList<>();
    final List<JsonObject> webPages = new ArrayList<>();
    /** The seed as loaded, for routes that read their own top-level keys (EventReportRoutes). */
    final JsonObject seed;
    /** newveh's seed keys: lockEvents, fuelPrices, sensors (read by LockFuelRoutes). */
    final JsonObject more = new JsonObject();
    /** Video download tasks of the MettaX, Howen and Streamax stand-ins (kept by DownloadRoutes). */
    final List<JsonObject> downloadTasks = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    Store(JsonObject seed) {
        Instant now = Instant.now();
        this.seed = seed;
        for (String k : new String[]{"Users", "Vehicles", "Trips"}) seed.getAsJsonArray(k.toLowerCase()).addAll(seed.has("download" + k) ? seed.getAsJsonArray("download" + k) : new JsonArray());
        for (String key : new String[]{"moreUsers", "moreVehicles", "lockEvents", "fuelPrices", "sensors"}) {
            if (seed.has(key) && key.startsWith("more")) {
                seed.getAsJsonArray(key.equals("moreUsers") ? "users" : "vehicles").addAll(seed.getAsJsonArray(key));
            } else if (seed.has(key)) {
                more.add(key, seed.get(key).deepCopy());
            }
        }
        seed.getAsJsonArray("users").addAll(seed.getAsJsonArray("videoUsers"));
        seed.getAsJsonArray("vehicles").addAll(seed.getAsJsonArray("videoVehicles"));
        if (seed.has("howenUsers")) { seed.getAsJsonArray("users").addAll(seed.getAsJsonArray("howenUsers")); seed.getAsJsonArray("vehicles").addAll(seed.getAsJsonArray("howenVehicles")); }
        settings = seed.getAsJsonObject("settings");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(u.get("username").getAsString(), u);
        }
        for (JsonElement e : seed.has("reportUsers") ? seed.getAsJsonArray("reportUsers") : new JsonArray()) {
            users.put(e.getAsJsonObject().get("username").getAsString(), e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            if (!v.get("minutesAgo").isJsonNull()) {
                v.addProperty("lastUpdatedAt", now.minus(Duration.ofMinutes(v.get("minutesAgo").getAsLong())).toEpochMilli());
                v.addProperty("statusSinceAt", now.minus(Duration.ofMinutes(v.get("statusSinceMinutes").getAsLong())).toEpochMilli());
            }
            v.addProperty("subscriptionDue", LocalDate.now().plusDays(v.get("subscriptionDueInDays").getAsLong()).toString());
            vehicles.put(v.get("vehicleId").getAsString(), v);
        }
        if (seed.has("moreDrivers")) seed.getAsJsonArray("drivers").addAll(seed.getAsJsonArray("moreDrivers"));
        for (JsonElement e : seed.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            drivers.put(d.get("id").getAsString(), d);
        }
        for (JsonElement e : seed.has("vehicleModes") ? seed.getAsJsonArray("vehicleModes") : new JsonArray()) {
            vehicles.get(e.getAsJsonObject().get("vehicleId").getAsString()).addProperty("isPanic", e.getAsJsonObject().get("isPanic").getAsBoolean());
        }
        seed.getAsJsonArray("jobSheets").forEach(e -> jobSheets.add(e.getAsJsonObject().deepCopy()));
        seed.getAsJsonArray("webPages").forEach(e -> webPages.add(e.getAsJsonObject()));
        seed.getAsJsonObject("vaults").entrySet().forEach(e -> vaults.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy()));
        seed.getAsJsonObject("vaultFiles").entrySet().forEach(e -> files.put(e.getKey(), java.util.Base64.getDecoder().decode(e.getValue().getAsString())));
        seed.getAsJsonArray("settingsUsers").forEach(e -> users.put(str(e.getAsJsonObject(), "username"), e.getAsJsonObject().deepCopy()));
        seed.getAsJsonArray("chartsUsers").forEach(e -> users.put(str(e.getAsJsonObject(), "username"), e.getAsJsonObject().deepCopy()));
        seed.getAsJsonArray("tickets").addAll(seed.getAsJsonArray("settingsTickets"));
        for (JsonElement e : seed.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("addedAt", now.minus(Duration.ofDays(t.get("addedDaysAgo").getAsLong())).toEpochMilli());
            tickets.put(t.get("id").getAsString(), t);
        }
        for (JsonElement e : seed.getAsJsonArray("trips")) {
            buildTrack(e.getAsJsonObject(), now);
        }
        // A vehicle with a recorded track stands at its latest recorded position.
        for (Map.Entry<String, List<JsonObject>> e : tracks.entrySet()) {
            JsonObject v = vehicles.get(e.getKey());
            JsonObject last = null;
            for (JsonObject p : e.getValue()) {
                if (p.get("at").getAsLong() <= now.toEpochMilli()) {
                    last = p;
                }
            }
            if (v != null && last != null) {
                v.addProperty("lat", num(last, "lat"));
                v.addProperty("lng", num(last, "lng"));
                v.addProperty("direction", (int) Math.round(num(last, "bearing")));
            }
        }
        if (seed.has("moreServices")) seed.getAsJsonArray("services").addAll(seed.getAsJsonArray("moreServices"));
        for (JsonElement e : seed.getAsJsonArray("services")) {
            JsonObject sv = e.getAsJsonObject().deepCopy();
            sv.addProperty("daysIntervalLastService", APP_DATE.format(LocalDate.now().minusDays(sv.get("daysLastServiceAgo").getAsLong())));
            sv.remove("daysLastServiceAgo");
            services.put(sv.get("serviceEntityId").getAsString(), sv);
        }
        for (JsonElement e : seed.getAsJsonArray("groups")) {
            groups.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("subscriptionChanges")) {
            subscriptionChanges.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("places")) {
            places.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("geofences")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            geofences.put(g.get("id").getAsString(), g);
        }
        // Geofences the geofence report's seed adds at the end of the file.
        for (JsonElement e : seed.has("reportGeofences") ? seed.getAsJsonArray("reportGeofences") : new JsonArray()) {
            geofences.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().deepCopy());
        }
        // A client user with the driving-behaviour report authority, added at the end of the seed.
        for (JsonElement e : seed.has("behaviourReportUsers") ? seed.getAsJsonArray("behaviourReportUsers") : new JsonArray()) {
            users.put(e.getAsJsonObject().get("username").getAsString(), e.getAsJsonObject().deepCopy());
        }
        // Fitted devices are the vehicles' own; free ones come from the seed's "devices".
        for (JsonObject v : vehicles.values()) {
            JsonObject d = new JsonObject();
            d.addProperty("imei", v.get("imei").getAsString());
            d.addProperty("simno", v.get("simNo").getAsString());
            d.addProperty("type", v.get("deviceType").getAsString());
            d.addProperty("client", v.get("client").getAsString());
            d.addProperty("assigned", true);
            devices.put(d.get("imei").getAsString(), d);
        }
        for (String key : new String[]{"roles", "devices", "coins", "customFieldSchemas", "coinEvents", "coinTransfers"}) {
            if (!seed.has(key)) {
                continue;
            }
            for (JsonElement e : seed.getAsJsonArray(key)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                switch (key) {
                    case "roles": roles.add(o); break;
                    case "devices": devices.put(o.get("imei").getAsString(), o); break;
                    case "coins": coins.put(o.get("id").getAsString(), o); break;
                    case "coinEvents":
                    case "coinTransfers":
                        o.addProperty("at", now.minus(Duration.ofDays(o.get("daysAgo").getAsLong())).toEpochMilli());
                        o.remove("daysAgo");
                        ("coinEvents".equals(key) ? coinEvents : coinTransfers).add(o);
                        break;
                    default: customFieldSchemas.add(o); break;
                }
            }
        }
        for (String key : new String[]{"vehicleLogs", "simTracking", "pastTrips"}) {
            for (JsonElement e : seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray()) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                if (o.has("startTime")) {
                    // a trip of an earlier day (daysAgo) at a local time of that day
                    java.time.LocalDateTime start = LocalDate.now().minusDays(o.get("daysAgo").getAsLong()).atTime(java.time.LocalTime.parse(str(o, "startTime")));
                    o.addProperty("startMinutesAgo", Duration.between(start.atZone(ZoneId.systemDefault()).toInstant(), now).toMinutes());
                    buildTrack(o, now);
                    continue;
                }
                if (o.has("minutesAgo")) {
                    o.addProperty("at", now.minus(Duration.ofMinutes(o.remove("minutesAgo").getAsLong())).toEpochMilli());
                }
                if (o.has("startInDays")) {
                    o.addProperty("start", APP_DATE.format(LocalDate.now().plusDays(o.remove("startInDays").getAsLong())));
                    o.addProperty("end", APP_DATE.format(LocalDate.now().plusDays(o.remove("endInDays").getAsLong())));
                }
                ("vehicleLogs".equals(key) ? vehicleLogs : simSchedules).add(o);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("announcements")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("addedAt", now.minus(Duration.ofDays(a.get("addedDaysAgo").getAsLong())).toEpochMilli());
            announcements.add(a);
        }
    }

    String newId(String prefix) {
        return prefix + (1000 + nextId++);
    }

    // ---- users and sessions ----

    synchronized JsonObject user(String username) {
        return username == null ? null : users.get(username);
    }

    /** The user a token belongs to, or null. */
    synchronized JsonObject userForToken(String token) {
        return token == null ? null : user(sessions.get(token));
    }

    synchronized String openSession(String username) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, username);
        return token;
    }

    synchronized void closeSessions(String username) {
        sessions.values().removeIf(username::equals);
    }

    /** A new OTP for the user, valid for settings.otpValidMinutes; "sent" to the user's mobile (printed). */
    synchronized String issueOtp(String username) {
        int length = settings.get("otpLength").getAsInt();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(random.nextInt(10));
        }
        long expires = Instant.now().plus(Duration.ofMinutes(settings.get("otpValidMinutes").getAsLong())).toEpochMilli();
        otps.put(username, new String[]{code.toString(), Long.toString(expires)});
        System.out.println("stub-server: OTP for " + username + " (" + str(user(username), "mobileNumber") + "): " + code);
        return code.toString();
    }

    /** The OTP last issued to username and still pending, or null. */
    public synchronized String pendingOtp(String username) {
        String[] otp = otps.get(username);
        return otp == null ? null : otp[0];
    }

    /** True and the OTP consumed when code matches the pending, unexpired OTP. */
    synchronized boolean checkOtp(String username, String code) {
        String[] otp = otps.get(username);
        if (otp == null || code == null || Long.parseLong(otp[1]) < System.currentTimeMillis() || !otp[0].equals(code)) {
            return false;
        }
        otps.remove(username);
        return true;
    }

    private final Map<String, Long> videoKeys = new HashMap<>();

    synchronized String issueVideoKey(long validMinutes) {
        String key = UUID.randomUUID().toString().replace("-", "");
        videoKeys.put(key, Instant.now().plus(Duration.ofMinutes(validMinutes)).toEpochMilli());
        return key;
    }

    synchronized boolean videoKeyValid(String key) {
        Long expires = key == null ? null : videoKeys.get(key);
        return expires != null && expires > System.currentTimeMillis();
    }

    // ---- vehicles ----

    synchronized List<JsonObject> vehiclesOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : vehicles.values()) {
            if (visible(user, v)) {
                list.add(v);
            }
        }
        return list;
    }

    static boolean visible(JsonObject user, JsonObject vehicle) {
        String role = str(user, "roleName");
        if ("TRANSPORTER".equals(role) || "TEMPUSER".equals(role)) {
            return str(user, "username").equals(str(vehicle, "transporterUsername"));
        }
        if ("CLIENT".equals(role) || "SUPER_CLIENT".equals(role)) {
            return str(user, "client").equals(str(vehicle, "client"));
        }
        return false;
    }

    synchronized JsonObject vehicleByIdOrOuid(JsonObject user, String id) {
        for (JsonObject v : vehiclesOf(user)) {
            if (id != null && (id.equals(str(v, "vehicleId")) || id.equals(str(v, "ouid")))) {
                return v;
            }
        }
        return null;
    }

    /**
     * The vehicle as the app's VehicleData: stored fields plus the status worked out from its last
     * position (speed, ignition, age of the last update) and times in the caller's time zone (since
     * in its transporter's, sent as transporterTz).
     */
    synchronized JsonObject vehicleView(JsonObject v, ZoneId zone) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : v.entrySet()) {
            if (!VEHICLE_INTERNAL.contains(e.getKey())) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        String status = status(v);
        out.addProperty("vehicleStatusEnum", status);
        out.addProperty("state", uiValue(status));
        if (v.has("lastUpdatedAt")) {
            Instant last = Instant.ofEpochMilli(v.get("lastUpdatedAt").getAsLong());
            Instant since = Instant.ofEpochMilli(v.get("statusSinceAt").getAsLong());
            out.addProperty("lastUpdated", APP_DATE_TIME.format(last.atZone(zone)));
            // the app reads since in the vehicle's transporterTz: the transporter's zone
            ZoneId transporterZone = zone(null, users.get(str(v, "transporterUsername")));
            out.addProperty("transporterTz", transporterZone.getId());
            out.addProperty("since", APP_DATE_TIME.format(since.atZone(transporterZone)));
            Duration elapsed = Duration.between(since, Instant.now());
            out.addProperty("elapsedTime", String.format("%02d:%02d", elapsed.toHours(), elapsed.toMinutesPart()));
            out.addProperty("stoppageHaltTime", "STOPPED".equals(status) || "IDLE".equals(status) ? out.get("elapsedTime").getAsString() : "00:00");
            JsonObject meta = new JsonObject();
            meta.addProperty("isParked", v.has("isParked") && v.get("isParked").getAsBoolean());
            meta.addProperty("isPanic", v.has("isPanic") && v.get("isPanic").getAsBoolean());
            out.add("terminalPacketMeta", meta);
        } else {
            out.add("lastUpdated", JsonNull.INSTANCE);
            out.add("since", JsonNull.INSTANCE);
            out.add("elapsedTime", JsonNull.INSTANCE);
        }
        return out;
    }

    String status(JsonObject v) {
        if (!v.get("active").getAsBoolean()) {
            return "INACTIVE";
        }
        if (!v.has("lastUpdatedAt")) {
            return "NEW";
        }
        long ageMinutes = Duration.between(Instant.ofEpochMilli(v.get("lastUpdatedAt").getAsLong()), Instant.now()).toMinutes();
        if (ageMinutes > settings.get("unreachableAfterMinutes").getAsLong()) {
            return "UNREACHABLE";
        }
        boolean ignition = v.get("ignition").getAsBoolean();
        int speed = v.get("speed").isJsonNull() ? 0 : v.get("speed").getAsInt();
        if (!ignition) {
            return "STOPPED";
        }
        if (speed > v.get("overspeed").getAsInt()) {
            return "OVERSPEED";
        }
        return speed > 0 ? "RUNNING" : "IDLE";
    }

    /** VehicleStatus.uiValue of the app for each status name. */
    static String uiValue(String status) {
        switch (status) {
            case "OVERSPEED": return "Overspeed";
            case "RUNNING": return "Ignition on";
            case "IDLE": return "Idle";
            case "STOPPED": return "Ignition off";
            case "UNREACHABLE": return "Unreachable";
            case "NEW": return "New";
            default: return "inactive";
        }
    }

    // ---- recorded track ----

    /**
     * Records a trip: a position every minute along the path at the trip's speed, then, for
     * stopMinutes, a stopped position every five minutes at the end point.
     */
    private void buildTrack(JsonObject trip, Instant now) {
        List<JsonObject> track = tracks.computeIfAbsent(trip.get("vehicleId").getAsString(), k -> new ArrayList<>());
        JsonArray path = trip.getAsJsonArray("path");
        double speed = trip.get("speedKmh").getAsDouble();
        long at = now.minus(Duration.ofMinutes(trip.get("startMinutesAgo").getAsLong())).toEpochMilli();
        double stepKm = speed / 60.0;
        double[] from = point(path.get(0));
        track.add(position(at, from[0], from[1], speed, 0, true));
        double carry = 0;
        for (int i = 1; i < path.size(); i++) {
            double[] to = point(path.get(i));
            double legKm = distanceKm(from[0], from[1], to[0], to[1]);
            double bearing = bearing(from[0], from[1], to[0], to[1]);
            double done = stepKm - carry;
            while (done <= legKm) {
                double f = done / legKm;
                at += 60_000L;
                track.add(position(at, from[0] + (to[0] - from[0]) * f, from[1] + (to[1] - from[1]) * f, speed, bearing, true));
                done += stepKm;
            }
            carry = legKm - (done - stepKm);
            from = to;
        }
        for (long m = 5; m <= trip.get("stopMinutes").getAsLong(); m += 5) {
            track.add(position(at + m * 60_000L, from[0], from[1], 0, 0, false));
        }
        track.sort((a, b) -> Long.compare(a.get("at").getAsLong(), b.get("at").getAsLong()));
    }

    private static double[] point(JsonElement e) {
        JsonArray a = e.getAsJsonArray();
        return new double[]{a.get(0).getAsDouble(), a.get(1).getAsDouble()};
    }

    private static JsonObject position(long at, double lat, double lng, double speed, double bearing, boolean ignition) {
        JsonObject p = new JsonObject();
        p.addProperty("at", at);
        p.addProperty("lat", lat);
        p.addProperty("lng", lng);
        p.addProperty("speed", speed);
        p.addProperty("bearing", bearing);
        p.addProperty("ignition", ignition);
        return p;
    }

    synchronized List<JsonObject> track(String vehicleId, Instant from, Instant to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : tracks.getOrDefault(vehicleId, List.of())) {
            long at = p.get("at").getAsLong();
            if (at >= from.toEpochMilli() && at <= to.toEpochMilli()) {
                out.add(p);
            }
        }
        return out;
    }

    /** The longest step between two positions of a trip's track (a minute moving, five once stopped). */
    static final long REPORT_SECONDS = 300;

    /** Whether the step from p to the next position q lies within a trip: a longer one is the stop between two trips. */
    static boolean inTrip(JsonObject p, JsonObject q) {
        return q.get("at").getAsLong() - p.get("at").getAsLong() <= REPORT_SECONDS * 1000;
    }

    /**
     * Sums over a stretch of a recorded track. Each step between two positions counts as the first
     * one's state: running (ignition on and moving; its km are the km driven), idle (ignition on,
     * still) or stopped (ignition off), in whole seconds; a moving step not inTrip
     * spans the time between two trips, which counts as stopped (its km still driven). The speeds
     * (max, sum, count) are those of every moving position when allPositions, else only of the
     * running steps' first positions.
     */
    static final class Summary {
        double km;
        long running;
        long idle;
        long stopped;
        double maxSpeed;
        double speedSum;
        int moving;
        final int positions;

        Summary(List<JsonObject> track, boolean allPositions) {
            positions = track.size();
            for (int i = 0; i < track.size(); i++) {
                JsonObject p = track.get(i);
                boolean step = i + 1 < track.size();
                boolean running = p.get("ignition").getAsBoolean() && num(p, "speed") > 0;
                if (num(p, "speed") > 0 && (allPositions || step && running)) {
                    maxSpeed = Math.max(maxSpeed, num(p, "speed"));
                    speedSum += num(p, "speed");
                    moving++;
                }
                if (!step) {
                    continue;
                }
                JsonObject q = track.get(i + 1);
                long seconds = (q.get("at").getAsLong() - p.get("at").getAsLong()) / 1000;
                if (running) {
                    km += distanceKm(num(p, "lat"), num(p, "lng"), num(q, "lat"), num(q, "lng"));
                }
                if (running && inTrip(p, q)) {
                    this.running += seconds;
                } else if (running) {
                    stopped += seconds;
                } else if (p.get("ignition").getAsBoolean()) {
                    idle += seconds;
                } else {
                    stopped += seconds;
                }
            }
        }

        double averageSpeed() {
            return moving == 0 ? 0 : speedSum / moving;
        }
    }

    /** Index of the place nearest to lat/lng (the refk of an address). */
    synchronized int nearestPlace(double lat, double lng) {
        int best = 0;
        for (int i = 1; i < places.size(); i++) {
            if (distanceKm(lat, lng, num(places.get(i), "lat"), num(places.get(i), "lng"))
                    < distanceKm(lat, lng, num(places.get(best), "lat"), num(places.get(best), "lng"))) {
                best = i;
            }
        }
        return best;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double y = Math.sin(Math.toRadians(lng2 - lng1)) * Math.cos(Math.toRadians(lat2));
        double x = Math.cos(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2))
                - Math.sin(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lng2 - lng1));
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    static double num(JsonObject o, String field) {
        return o.get(field).getAsDouble();
    }

    // ---- helpers ----

    static String str(JsonObject o, String field) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static ZoneId zone(String header, JsonObject user) {
        String id = header != null ? header : str(user, "timezone");
        try {
            return id == null ? ZoneId.systemDefault() : ZoneId.of(id);
        } catch (RuntimeException e) {
            return ZoneId.systemDefault();
        }
    }

    synchronized Set<String> seen(String username) {
        return seenAnnouncements.computeIfAbsent(username, k -> new HashSet<>());
    }
}

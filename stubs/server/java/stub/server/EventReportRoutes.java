/*
 * The stand-in backend's event, sensor, fuel and driver reports: DMS and ADAS events, the e-lock
 * history, sensor events, driver assignments, fuel fills and ejects, and fuel consumed per day.
 * Each is worked out from the seed's recorded events ("videoEvents", "elockEvents",
 * "sensorEvents", "fuelEvents", "driverAssignments", "fuelLevels") and the Store's tracks for the
 * asked vehicle and date range; the fuel readings (use, fuelAt, fuelEvents) also serve the fuel
 * summary, the analytics dashboard and the fuel chart. Also adds the seed's "reportUsers" to the
 * users and its "canData" (chassis and motor numbers, CAN readings) to the vehicles, which the
 * vehicle list then carries.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stub.server.StubServer.Handler;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;

import static stub.server.Store.str;

final class EventReportRoutes {

    /** Fuel an idling engine burns, litres per hour (the running engine burns km / mileage). */
    static final double IDLE_LITRES_PER_HOUR = 0.8;

    /** The app's sensor type codes (enums.SensorType) and their labels. */
    private static final Map<String, String> SENSOR_TYPES = Map.of("19", "Panic On", "30", "Panic Off",
            "22", "Parked", "23", "Unparked", "25", "Lock", "26", "Unlock");

    private final Store store;
    /** The DMS/ADAS events, which the analytics dashboard (SummaryReportRoutes) counts too. */
    final List<JsonObject> videoEvents = new ArrayList<>();
    private final List<JsonObject> elockEvents = new ArrayList<>();
    private final List<JsonObject> sensorEvents = new ArrayList<>();
    private final List<JsonObject> fuelEvents = new ArrayList<>();
    private final List<JsonObject> assignments = new ArrayList<>();
    private final JsonObject fuelLevels;

    EventReportRoutes(Store store) {
        this.store = store;
        JsonObject seed = store.seed;
        Instant now = Instant.now();
        load(seed, "videoEvents", videoEvents, now);
        load(seed, "elockEvents", elockEvents, now);
        load(seed, "sensorEvents", sensorEvents, now);
        load(seed, "fuelEvents", fuelEvents, now);
        if (seed.has("driverAssignments")) {
            for (JsonElement e : seed.getAsJsonArray("driverAssignments")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("from", now.minus(Duration.ofHours(a.get("startHoursAgo").getAsLong())).toEpochMilli());
                if (a.has("endHoursAgo") && !a.get("endHoursAgo").isJsonNull()) {
                    a.addProperty("to", now.minus(Duration.ofHours(a.get("endHoursAgo").getAsLong())).toEpochMilli());
                }
                assignments.add(a);
            }
        }
        fuelLevels = seed.has("fuelLevels") ? seed.getAsJsonObject("fuelLevels") : new JsonObject();
        synchronized (store) {
            if (seed.has("reportUsers")) {
                for (JsonElement e : seed.getAsJsonArray("reportUsers")) {
                    JsonObject u = e.getAsJsonObject().deepCopy();
                    store.users.put(str(u, "username"), u);
                }
            }
            if (seed.has("canData")) {
                for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("canData").entrySet()) {
                    JsonObject v = store.vehicles.get(e.getKey());
                    for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                        v.add(f.getKey(), f.getValue().deepCopy());
                    }
                }
            }
        }
    }

    /** The seed list under key, each item's "minutesAgo" turned into "at" (epoch ms). */
    private static void load(JsonObject seed, String key, List<JsonObject> into, Instant now) {
        if (!seed.has(key)) {
            return;
        }
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("at", now.minus(Duration.ofMinutes(o.get("minutesAgo").getAsLong())).toEpochMilli());
            o.remove("minutesAgo");
            into.add(o);
        }
    }

    void register(NewVehicleRoutes.Adder add, Function<Routes.UserHandler, Handler> auth) {
        add.add("POST", "rest/v3/analysis/dms/report", auth.apply(Routes.ranged((b, u, z, r) -> videoReport(b, u, z, r, "DMS"))));
        add.add("POST", "rest/v3/analysis/adas/report", auth.apply(Routes.ranged((b, u, z, r) -> videoReport(b, u, z, r, "ADAS"))));
        add.add("POST", "ajax/v3/elock/history/report", auth.apply(Routes.ranged(this::elockReport)));
        add.add("GET", "rest/v3/sensor/report", auth.apply(this::sensorReport));
        add.add("POST", "rest/v3/driver/allocation/report", auth.apply(Routes.ranged(this::driverAllocationReport)));
        add.add("POST", "rest/v5/fuel/fill/report", auth.apply(Routes.ranged(this::fuelFillReport)));
        add.add("POST", "rest/v5/fuel/consumption/report", auth.apply(Routes.ranged(this::fuelConsumptionReport)));
    }

    // ---- request helpers ----

    /** The user's vehicles named by ouid/ouids/vehicleList (ids or ouids); all of them when none is named. */
    private List<JsonObject> vehicles(JsonObject user, List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : store.vehiclesOf(user)) {
            if (ids.isEmpty() || ids.contains(str(v, "ouid")) || ids.contains(str(v, "vehicleId"))) {
                out.add(v);
            }
        }
        return out;
    }

    private static List<String> ids(JsonObject body) {
        List<String> ids = new ArrayList<>();
        if (str(body, "ouid") != null) {
            ids.add(str(body, "ouid"));
        }
        for (String field : new String[]{"ouids", "vehicleList"}) {
            if (body.has(field) && body.get(field).isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray(field)) {
                    if (!e.isJsonNull() && !"null".equals(e.getAsString())) {
                        ids.add(e.getAsString());
                    }
                }
            }
        }
        return ids;
    }

    private static List<String> strings(JsonObject body, String field) {
        List<String> list = new ArrayList<>();
        if (body.has(field) && body.get(field).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(field)) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    /** The events of the vehicles in the range, oldest first. */
    static List<JsonObject> within(List<JsonObject> events, List<JsonObject> vehicles, Instant[] range) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : events) {
            long at = e.get("at").getAsLong();
            for (JsonObject v : vehicles) {
                if (str(v, "vehicleId").equals(str(e, "vehicleId"))
                        && at >= range[0].toEpochMilli() && at <= range[1].toEpochMilli()) {
                    out.add(e);
                }
            }
        }
        out.sort(Comparator.comparingLong(e -> e.get("at").getAsLong()));
        return out;
    }

    private static JsonObject vehicle(List<JsonObject> vehicles, String vehicleId) {
        for (JsonObject v : vehicles) {
            if (str(v, "vehicleId").equals(vehicleId)) {
                return v;
            }
        }
        return null;
    }

    private String address(JsonObject e) {
        return str(store.places.get(store.nearestPlace(Store.num(e, "lat"), Store.num(e, "lng"))), "label");
    }

    static JsonArray latLng(JsonObject e) {
        JsonArray a = new JsonArray();
        a.add(Store.num(e, "lat"));
        a.add(Store.num(e, "lng"));
        return a;
    }

    static String dateTime(long at, ZoneId zone) {
        return Store.APP_DATE_TIME.format(Instant.ofEpochMilli(at).atZone(zone));
    }

    private static Reply badRange() {
        return Reply.error(400, 400, "BAD_REQUEST", "Invalid date range");
    }

    // ---- reports ----

    /** DMS or ADAS events of the vehicle in the range, of the asked event types (all when none), as VideoAnalysisDataDTO. */
    private Reply videoReport(JsonObject body, JsonObject user, ZoneId zone, Instant[] range, String kind) {
        List<String> types = strings(body, "reportTypes");
        List<JsonObject> vehicles = vehicles(user, ids(body));
        JsonArray list = new JsonArray();
        for (JsonObject e : within(videoEvents, vehicles, range)) {
            if (!kind.equals(str(e, "kind")) || !types.isEmpty() && !types.contains(str(e, "event"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("vehicleNo", str(vehicle(vehicles, str(e, "vehicleId")), "vehicleNo"));
            o.addProperty("address", address(e));
            o.add("loc", latLng(e));
            o.add("location", latLng(e));
            o.addProperty("DMS".equals(kind) ? "dmsEvent" : "adasEvent", str(e, "event"));
            o.addProperty("reportType", kind);
            o.addProperty("added", dateTime(e.get("at").getAsLong(), zone));
            o.addProperty("speed", e.get("speed").getAsInt());
            o.addProperty("driverName", str(e, "driverName"));
            list.add(o);
        }
        return Reply.ok(list.size() == 0 ? "No data found" : kind + " report", list);
    }

    /** Lock and unlock actions of the vehicles in the range, as ELockReportResponseModel. */
    private Reply elockReport(JsonObject body, JsonObject user, ZoneId zone, Instant[] range) {
        List<JsonObject> vehicles = vehicles(user, ids(body));
        JsonArray list = new JsonArray();
        for (JsonObject e : within(elockEvents, vehicles, range)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", "EL" + elockEvents.indexOf(e));
            o.addProperty("ouid", str(vehicle(vehicles, str(e, "vehicleId")), "ouid"));
            for (String field : new String[]{"status", "via", "extra", "tripId", "tripName"}) {
                o.addProperty(field, str(e, field));
            }
            o.addProperty("address", address(e));
            o.addProperty("lat", Store.num(e, "lat"));
            o.addProperty("lng", Store.num(e, "lng"));
            o.addProperty("added", dateTime(e.get("at").getAsLong(), zone));
            o.addProperty("unAuthorized", e.get("unAuthorized").getAsBoolean());
            list.add(o);
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "E-lock report", list);
    }

    /** Sensor events (query: ouids, dateRange, type code) of the vehicle, or of all the user's vehicles, as SensorReportData. */
    private Reply sensorReport(Request request, JsonObject user) {
        ZoneId zone = Store.zone(request.timezone, user);
        Instant[] range = Routes.range(request.params.get("dateRange"), zone);
        if (range == null) {
            return badRange();
        }
        String ouid = request.params.get("ouids");
        List<JsonObject> vehicles = vehicles(user, ouid == null || ouid.isEmpty() || "null".equals(ouid) ? List.of() : List.of(ouid.split(",")));
        String type = request.params.get("type");
        JsonArray list = new JsonArray();
        for (JsonObject e : within(sensorEvents, vehicles, range)) {
            String code = e.get("type").getAsString();
            if (type != null && !type.isEmpty() && !type.equals(code) && !type.equals(SENSOR_TYPES.get(code))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("type", SENSOR_TYPES.getOrDefault(code, code));
            o.addProperty("medium", str(e, "medium"));
            o.addProperty("createdBy", str(e, "createdBy"));
            o.addProperty("added", dateTime(e.get("at").getAsLong(), zone));
            o.addProperty("loc", Store.num(e, "lat") + "," + Store.num(e, "lng"));
            o.addProperty("address", address(e));
            list.add(o);
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Sensor report", list);
    }

    /** Driver assignments of the vehicles that overlap the range, as DriverAssignmentReportResponseModel. */
    private Reply driverAllocationReport(JsonObject body, JsonObject user, ZoneId zone, Instant[] range) {
        List<JsonObject> vehicles = vehicles(user, ids(body));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : assignments) {
            JsonObject v = vehicle(vehicles, str(a, "vehicleId"));
            long from = a.get("from").getAsLong();
            long to = a.has("to") ? a.get("to").getAsLong() : Long.MAX_VALUE;
            if (v != null && from <= range[1].toEpochMilli() && to >= range[0].toEpochMilli()) {
                rows.add(a);
            }
        }
        rows.sort(Comparator.comparingLong(a -> a.get("from").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject a : rows) {
            JsonObject d = store.drivers.get(str(a, "driverId"));
            JsonObject o = new JsonObject();
            o.addProperty("ouid", str(vehicle(vehicles, str(a, "vehicleId")), "ouid"));
            o.addProperty("assignedBy", str(a, "assignedBy"));
            o.addProperty("added", dateTime(a.get("from").getAsLong(), zone));
            o.addProperty("ended", a.has("to") ? dateTime(a.get("to").getAsLong(), zone) : "--");
            o.addProperty("driverName", d == null ? null : str(d, "firstName") + " " + str(d, "lastName"));
            o.addProperty("phoneNumber", d == null ? null : str(d, "phoneNo"));
            list.add(o);
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Driver allocation report", list);
    }

    /** Fuel fills and ejects (of the asked report types, all when none) of the vehicles in the range, as FuelFillReportNewDto. */
    private Reply fuelFillReport(JsonObject body, JsonObject user, ZoneId zone, Instant[] range) {
        List<String> types = strings(body, "reportTypes");
        JsonArray list = new JsonArray();
        for (JsonObject e : within(fuelEvents, vehicles(user, ids(body)), range)) {
            if (!types.isEmpty() && !types.contains(str(e, "type"))) {
                continue;
            }
            long at = e.get("at").getAsLong();
            JsonObject o = new JsonObject();
            o.addProperty("reportType", str(e, "type"));
            o.addProperty("startDate", dateTime(at, zone));
            o.addProperty("endDate", dateTime(at + Duration.ofMinutes(e.get("durationMinutes").getAsLong()).toMillis(), zone));
            o.addProperty("fuelQuntity", Store.num(e, "quantity"));
            o.addProperty("location", Store.num(e, "lat") + "," + Store.num(e, "lng"));
            o.addProperty("address", address(e));
            list.add(o);
        }
        JsonObject dto = new JsonObject();
        dto.add("fuelFillReportData", list);
        return Reply.ok(list.size() == 0 ? "No data found" : "Fuel fill report", dto);
    }

    /**
     * Fuel per day of the range for each vehicle, on the days with a recorded track or a fill or
     * eject: distance and running/idle time from the track, fuel burnt (km / mileage running, plus
     * IDLE_LITRES_PER_HOUR idling), fills and ejects, and the tank level at the day's start and
     * end (the seed's "fuelLevels" level before any recorded use, less what was burnt, plus fills,
     * less ejects, up to then), as FuelConsumptionNewResponseDTO.
     */
    private Reply fuelConsumptionReport(JsonObject body, JsonObject user, ZoneId zone, Instant[] range) {
        JsonArray list = new JsonArray();
        for (JsonObject v : vehicles(user, ids(body))) {
            String id = str(v, "vehicleId");
            double mileage = v.get("mileage").getAsDouble();
            LocalDate last = range[1].atZone(zone).toLocalDate();
            for (LocalDate day = range[0].atZone(zone).toLocalDate(); !day.isAfter(last); day = day.plusDays(1)) {
                Instant from = day.atStartOfDay(zone).toInstant();
                Instant to = day.plusDays(1).atStartOfDay(zone).toInstant().minusMillis(1);
                double[] use = use(id, from, to, mileage);
                double[] fuel = fuelEvents(id, from, to);
                if (use[4] == 0 && fuel[1] == 0 && fuel[3] == 0) {
                    continue;
                }
                double start = fuelAt(v, from.minusMillis(1));
                JsonObject o = new JsonObject();
                o.addProperty("added", Store.APP_DATE.format(day));
                o.addProperty("initialFuel", start);
                o.addProperty("finalFuel", start - use[3] - use[5] + fuel[0] - fuel[2]);
                o.addProperty("distance", use[0]);
                o.addProperty("runningDuration", (long) use[1]);
                o.addProperty("idleDuration", (long) use[2]);
                o.addProperty("fuelConsume", use[3] + use[5]);
                o.addProperty("runningFuelConsumption", use[3]);
                o.addProperty("idleFuelConsumption", use[5]);
                o.addProperty("fuelFilled", fuel[0]);
                o.addProperty("fuelFillCount", (int) fuel[1]);
                o.addProperty("fuelTheft", fuel[2]);
                o.addProperty("fuelEjectCount", (int) fuel[3]);
                o.addProperty("averageSpeed", use[6]);
                o.addProperty("maxSpeed", use[7]);
                list.add(o);
            }
        }
        JsonObject dto = new JsonObject();
        dto.add("fuelConsumptionReportDTOS", list);
        return Reply.ok(list.size() == 0 ? "No data found" : "Fuel consumption report", dto);
    }

    /**
     * From the vehicle's track in [from, to]: km, running s, idle s, running litres, points,
     * idle litres, average speed, max speed, as Store.Summary finds them over every position.
     */
    double[] use(String vehicleId, Instant from, Instant to, double mileage) {
        Store.Summary s = new Store.Summary(store.track(vehicleId, from, to), true);
        return new double[]{s.km, s.running, s.idle, mileage > 0 ? s.km / mileage : 0, s.positions,
                s.idle / 3600.0 * IDLE_LITRES_PER_HOUR, s.averageSpeed(), s.maxSpeed};
    }

    /**
     * Fuel in the vehicle's tank at the instant: the seed's "fuelLevels" level before any recorded
     * use, less what was burnt, plus fills, less ejects, up to then.
     */
    double fuelAt(JsonObject v, Instant at) {
        String id = str(v, "vehicleId");
        double[] burnt = use(id, Instant.EPOCH, at, v.get("mileage").getAsDouble());
        double[] fuel = fuelEvents(id, Instant.EPOCH, at);
        return (fuelLevels.has(id) ? fuelLevels.get(id).getAsDouble() : 0) - burnt[3] - burnt[5] + fuel[0] - fuel[2];
    }

    /** The vehicle's fills and ejects in the range, oldest first, as the fill/eject report lists them. */
    List<JsonObject> fuelEventsIn(JsonObject v, Instant[] range) {
        return within(fuelEvents, List.of(v), range);
    }

    /** The vehicle's fuel events in [from, to]: litres filled, fills, litres ejected, ejects. */
    double[] fuelEvents(String vehicleId, Instant from, Instant to) {
        double[] out = new double[4];
        for (JsonObject e : fuelEvents) {
            long at = e.get("at").getAsLong();
            if (vehicleId.equals(str(e, "vehicleId")) && at >= from.toEpochMilli() && at <= to.toEpochMilli()) {
                int k = "Fuel Fill".equals(str(e, "type")) ? 0 : 2;
                out[k] += Store.num(e, "quantity");
                out[k + 1]++;
            }
        }
        return out;
    }
}

/*
 * The stand-in backend's vehicle log, SIM tracking, fuel summary and analytics dashboard
 * endpoints, each worked out from the Store for the caller's vehicles: the vehicle log from the
 * stored changes of a vehicle's settings (IMEI, SIM, subscription, ...) in the asked month; the SIM
 * tracking report from the stored tracking schedules; the fuel summary and the analytics sums from
 * the recorded tracks and the fuel readings, DMS/ADAS events and driving violations the reports of
 * EventReportRoutes and TrackReportRoutes find.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stub.server.StubServer.Handler;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;

import static stub.server.Store.str;

final class SummaryReportRoutes {

    private final Store store;
    private final EventReportRoutes eventReports;

    SummaryReportRoutes(Store store, EventReportRoutes eventReports) {
        this.store = store;
        this.eventReports = eventReports;
    }

    void register(NewVehicleRoutes.Adder add, Function<Routes.UserHandler, Handler> auth) {
        add.add("GET", "ajax/v3/vehicle/log/report/search", auth.apply(this::vehicleLog));
        add.add("GET", "rest/v3/sim/tracking/report", auth.apply(this::simTracking));
        add.add("POST", "rest/v3/fuel/detail/summary", auth.apply(Routes.ranged(this::fuelSummary)));
        add.add("POST", "analytics/dashboard/data", auth.apply(Routes.ranged(this::analytics)));
    }

    // ---- vehicle log ----

    /** Changes of the asked kind (type = VehicleLogReport name) to the caller's vehicles in the month "MM/yyyy". */
    private Reply vehicleLog(Request request, JsonObject user) {
        ZoneId zone = Store.zone(request.timezone, user);
        String type = request.param("type");
        YearMonth month;
        try {
            month = YearMonth.parse(request.param("monthDetail"), DateTimeFormatter.ofPattern("MM/yyyy"));
        } catch (RuntimeException e) {
            return Reply.error(400, 400, "BAD_REQUEST", "Invalid month");
        }
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (JsonObject log : store.vehicleLogs) {
                JsonObject v = store.vehicles.get(str(log, "vehicleId"));
                Instant at = Instant.ofEpochMilli(log.get("at").getAsLong());
                if (v == null || !Store.visible(user, v) || !str(log, "type").equalsIgnoreCase(type)
                        || !YearMonth.from(at.atZone(zone)).equals(month)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("Vehicle No", str(v, "vehicleNo"));
                row.addProperty("Old Value", str(log, "oldValue"));
                row.addProperty("New Value", str(log, "newValue"));
                row.addProperty("Changed By", str(log, "changedBy"));
                row.addProperty("Changed On", Store.APP_DATE_TIME.format(at.atZone(zone)));
                list.add(row);
            }
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Vehicle log", list);
    }

    // ---- SIM tracking ----

    /** The caller's vehicles' SIM tracking schedules with the location requests sent so far. */
    private Reply simTracking(Request request, JsonObject user) {
        JsonArray rows = new JsonArray();
        LocalDate today = LocalDate.now(Store.zone(request.timezone, user));
        synchronized (store) {
            for (JsonObject s : store.simSchedules) {
                JsonObject v = store.vehicles.get(str(s, "vehicleId"));
                if (v == null || !Store.visible(user, v)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("vehicleNo", str(v, "vehicleNo"));
                row.addProperty("simNo", str(v, "simNo"));
                row.addProperty("start", str(s, "start"));
                row.addProperty("end", str(s, "end"));
                row.addProperty("frequency", s.get("frequency").getAsInt() + " min");
                try {
                    LocalDate start = LocalDate.parse(str(s, "start"), Store.APP_DATE);
                    LocalDate end = LocalDate.parse(str(s, "end"), Store.APP_DATE);
                    LocalDate upTo = today.isBefore(end) ? today : end;
                    long minutes = upTo.isBefore(start) ? 0 : Duration.ofDays(start.until(upTo).getDays() + 1L).toMinutes();
                    row.addProperty("pings", minutes / s.get("frequency").getAsInt());
                    row.addProperty("status", today.isBefore(start) ? "SCHEDULED" : today.isAfter(end) ? "COMPLETED" : "ACTIVE");
                } catch (RuntimeException e) {
                    row.addProperty("status", "SCHEDULED");
                }
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("trackingData", rows);
        return Reply.ok(rows.size() == 0 ? "No data found" : "Sim tracking report", data);
    }

    // ---- fuel summary ----

    /** The asked vehicles (all the caller's when none is named). */
    private List<JsonObject> vehicles(JsonObject body, JsonObject user) {
        List<String> ids = new ArrayList<>();
        if (body.has("ouids") && body.get("ouids").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("ouids")) {
                ids.add(e.getAsString());
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : store.vehiclesOf(user)) {
            if (ids.isEmpty() || ids.contains(str(v, "ouid")) || ids.contains(str(v, "vehicleId"))) {
                out.add(v);
            }
        }
        return out;
    }

    /** The vehicle's id in the form the app asked for it (its ouid or its vehicle id; the app keys its map by vehicle id). */
    private static String idOf(JsonObject v, JsonObject body) {
        return body.toString().contains("\"" + str(v, "ouid") + "\"") ? str(v, "ouid") : str(v, "vehicleId");
    }

    /** Fuel in the tank at the instant, as the fuel consumed report finds it. */
    private double fuelAt(JsonObject v, Instant at) {
        return round(Math.max(0, eventReports.fuelAt(v, at)));
    }

    private JsonObject fuelRow(JsonObject v, JsonObject body, Instant from, Instant to) {
        Store.Summary s = new Store.Summary(store.track(str(v, "vehicleId"), from, to), false);
        JsonObject row = new JsonObject();
        row.addProperty("ouid", idOf(v, body));
        row.addProperty("vehicleNo", str(v, "vehicleNo"));
        row.addProperty("distance", round(s.km));
        row.addProperty("avgSpeed", round(s.averageSpeed()));
        row.addProperty("maxSpeed", round(s.maxSpeed));
        row.addProperty("engineTime", s.running + s.idle);
        row.addProperty("movementTime", s.running);
        row.addProperty("initialVolume", fuelAt(v, from));
        row.addProperty("finalVolume", fuelAt(v, to.isAfter(Instant.now()) ? Instant.now() : to));
        return row;
    }

    /** Per asked vehicle: distance, speeds, engine and movement time and fuel at the range's ends, with the same per day. */
    private Reply fuelSummary(JsonObject body, JsonObject user, ZoneId zone, Instant[] range) {
        if (!body.has("ouids")) {
            return null; // one vehicle's ouid: the trip summary's request, answered by TrackReportRoutes
        }
        JsonArray list = new JsonArray();
        for (JsonObject v : vehicles(body, user)) {
            JsonObject row = fuelRow(v, body, range[0], range[1]);
            JsonArray days = new JsonArray();
            for (LocalDate d = range[0].atZone(zone).toLocalDate(); !d.isAfter(range[1].atZone(zone).toLocalDate()); d = d.plusDays(1)) {
                Instant start = d.atStartOfDay(zone).toInstant();
                Instant end = d.plusDays(1).atStartOfDay(zone).toInstant().minusSeconds(1);
                JsonObject day = fuelRow(v, body, start.isBefore(range[0]) ? range[0] : start, end.isAfter(range[1]) ? range[1] : end);
                day.addProperty("date", Store.APP_DATE.format(d));
                days.add(day);
            }
            row.add("dayWiseFuelSummary", days);
            list.add(row);
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Fuel summary", list);
    }

    // ---- analytics dashboard ----

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The driving violations, in the order of the totals from index 6 on. */
    private static final List<String> VIOLATIONS = List.of("Harsh Acceleration", "Harsh Braking", "Harsh Cornering", "Over Speed");

    /**
     * Per vehicle of the range and of the equal range before it: km, running seconds, driving
     * violations, fuel used, filled, ejected (as the fuel consumed report finds them), each kind of
     * violation (6 to 9, as the driving-behaviour report finds them), ADAS and DMS events.
     */
    private Map<JsonObject, double[]> totals(List<JsonObject> vehicles, Instant from, Instant to) {
        Map<JsonObject, double[]> map = new LinkedHashMap<>();
        for (JsonObject v : vehicles) {
            double[] t = new double[13];
            JsonObject prev = null;
            List<JsonObject> track = store.track(str(v, "vehicleId"), from, to);
            for (JsonObject p : track) {
                String violation = TrackReportRoutes.violation(v, prev, p);
                if (violation != null) {
                    t[2]++;
                    t[6 + VIOLATIONS.indexOf(violation)]++;
                }
                prev = p;
            }
            Store.Summary s = new Store.Summary(track, false);
            t[0] = round(s.km);
            t[1] = s.running + s.idle;
            double[] use = eventReports.use(str(v, "vehicleId"), from, to, v.get("mileage").getAsDouble());
            t[3] = round(use[3] + use[5]);
            double[] fuel = eventReports.fuelEvents(str(v, "vehicleId"), from, to);
            t[4] = fuel[0];
            t[5] = fuel[2];
            for (JsonObject e : EventReportRoutes.within(eventReports.videoEvents, List.of(v), new Instant[]{from, to})) {
                t["ADAS".equals(str(e, "kind")) ? 10 : 11]++;
                t[12]++;
            }
            map.put(v, t);
        }
        return map;
    }

    /** The DTO's field of an event or violation kind ("Ldw Left": ldwLeft; the DTO spells low visibility "lowVisiblity"). */
    private static String field(String kind) {
        return (kind.substring(0, 1).toLowerCase() + kind.substring(1).replace(" ", "")).replace("Visibility", "Visiblity");
    }

    /** The DMS or ADAS events of the vehicles in the range counted by kind, under the DTO's field names. */
    private JsonObject eventCounts(List<JsonObject> vehicles, Instant[] range, String kind) {
        JsonObject counts = new JsonObject();
        for (JsonObject e : EventReportRoutes.within(eventReports.videoEvents, vehicles, range)) {
            if (kind.equals(str(e, "kind"))) {
                String field = field(str(e, "event"));
                counts.addProperty(field, counts.has(field) ? counts.get(field).getAsInt() + 1 : 1);
            }
        }
        return counts;
    }

    /** The five highest (or lowest) vehicles by the total at index i. */
    private static List<Map.Entry<JsonObject, double[]>> ranked(Map<JsonObject, double[]> totals, int i, boolean top) {
        List<Map.Entry<JsonObject, double[]>> list = new ArrayList<>(totals.entrySet());
        list.sort((a, b) -> top ? Double.compare(b.getValue()[i], a.getValue()[i]) : Double.compare(a.getValue()[i], b.getValue()[i]));
        return list.subList(0, Math.min(5, list.size()));
    }

    private static double sum(Map<JsonObject, double[]> totals, int i) {
        double s = 0;
        for (double[] t : totals.values()) {
            s += t[i];
        }
        return round(s);
    }

    private static double comparison(double now, double before) {
        return before == 0 ? 0 : round((now - before) * 100 / before);
    }

    private static JsonArray vehicleValues(List<Map.Entry<JsonObject, double[]>> list, int i, String field, JsonObject body) {
        JsonArray a = new JsonArray();
        for (Map.Entry<JsonObject, double[]> e : list) {
            JsonObject o = new JsonObject();
            o.addProperty("ouid", idOf(e.getKey(), body));
            if ("duration".equals(field)) {
                o.addProperty(field, (long) e.getValue()[i]);
            } else if ("totalEventCount".equals(field)) {
                o.addProperty(field, (int) e.getValue()[i]);
            } else {
                o.addProperty(field, e.getValue()[i]);
            }
            a.add(o);
        }
        return a;
    }

    /** Per vehicle bars (x = vehicle number) of the total at index i, under the field name the DTO reads. */
    private static JsonArray graph(Map<JsonObject, double[]> totals, int i, String field, JsonObject body) {
        JsonArray a = new JsonArray();
        for (Map.Entry<JsonObject, double[]> e : totals.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("ouid", idOf(e.getKey(), body));
            o.addProperty("x", str(e.getKey(), "vehicleNo"));
            o.addProperty(field, e.getValue()[i]);
            a.add(o);
        }
        return a;
    }

    private static JsonObject fuel(Map<JsonObject, double[]> now, Map<JsonObject, double[]> before, int i, JsonObject body) {
        JsonObject f = new JsonObject();
        f.addProperty("currentFuel", sum(now, i));
        f.addProperty("lastFuel", sum(before, i));
        f.addProperty("comparison", comparison(sum(now, i), sum(before, i)));
        double max = 0;
        for (double[] t : now.values()) {
            max = Math.max(max, t[i]);
        }
        f.addProperty("maxFuel", max);
        f.add("topFuel", vehicleValues(ranked(now, i, true), i, "fuel", body));
        f.add("leastFuel", vehicleValues(ranked(now, i, false), i, "fuel", body));
        f.add("graphData", graph(now, i, "yaxis", body));
        return f;
    }

    /** Sums over the asked vehicles' tracks in the range, compared with the equal range before it. */
    private Reply analytics(JsonObject body, JsonObject user, ZoneId zone, Instant[] range) {
        List<JsonObject> vehicles = vehicles(body, user);
        Duration span = Duration.between(range[0], range[1]);
        Map<JsonObject, double[]> now = totals(vehicles, range[0], range[1]);
        Map<JsonObject, double[]> before = totals(vehicles, range[0].minus(span), range[0]);

        JsonObject distance = new JsonObject();
        distance.addProperty("totalDistance", sum(now, 0));
        distance.addProperty("lastTotalDistance", sum(before, 0));
        distance.addProperty("distanceComparision", comparison(sum(now, 0), sum(before, 0)));
        distance.add("top5Distance", vehicleValues(ranked(now, 0, true), 0, "distance", body));
        distance.add("least5Distance", vehicleValues(ranked(now, 0, false), 0, "distance", body));
        distance.add("graphData", graph(now, 0, "y", body));

        JsonObject duration = new JsonObject();
        duration.addProperty("totalDuration", (long) sum(now, 1));
        duration.addProperty("lastDuration", (long) sum(before, 1));
        duration.addProperty("comparision", comparison(sum(now, 1), sum(before, 1)));
        duration.add("top5Durations", vehicleValues(ranked(now, 1, true), 1, "duration", body));
        duration.add("least5Durations", vehicleValues(ranked(now, 1, false), 1, "duration", body));
        duration.add("graphData", graph(now, 1, "yaxis", body));

        JsonObject driving = new JsonObject();
        driving.addProperty("totalEventCount", (int) sum(now, 2));
        driving.addProperty("lastEventCount", (int) sum(before, 2));
        driving.addProperty("comparision", comparison(sum(now, 2), sum(before, 2)));
        driving.add("top5Efficient", vehicleValues(ranked(now, 2, false), 2, "totalEventCount", body));
        driving.add("least5Efficient", vehicleValues(ranked(now, 2, true), 2, "totalEventCount", body));
        JsonObject violations = new JsonObject();
        for (String kind : VIOLATIONS) {
            violations.addProperty(field(kind), (int) sum(now, 6 + VIOLATIONS.indexOf(kind)));
        }
        driving.add("drivingViolationEvents", violations);
        driving.addProperty("totalDBViolationEvents", (int) sum(now, 2));

        JsonObject adasDms = new JsonObject();
        adasDms.addProperty("totalEventCount", (int) sum(now, 12));
        adasDms.addProperty("lastEventCount", (int) sum(before, 12));
        adasDms.addProperty("comparision", comparison(sum(now, 12), sum(before, 12)));
        adasDms.add("top5Efficient", vehicleValues(ranked(now, 12, false), 12, "totalEventCount", body));
        adasDms.add("least5Efficient", vehicleValues(ranked(now, 12, true), 12, "totalEventCount", body));
        adasDms.addProperty("totalAdasEvents", (int) sum(now, 10));
        adasDms.addProperty("totalDmsEvents", (int) sum(now, 11));
        adasDms.add("adasEvents", eventCounts(vehicles, range, "ADAS"));
        adasDms.add("dmsEvents", eventCounts(vehicles, range, "DMS"));

        JsonObject dto = new JsonObject();
        dto.add("distanceDTO", distance);
        dto.add("durationDTO", duration);
        dto.add("drivingBehaviourDTO", driving);
        dto.add("dmsAndAdasEventDTO", adasDms);
        dto.add("fuelConsumeDTO", fuel(now, before, 3, body));
        dto.add("fuelFillDTO", fuel(now, before, 4, body));
        dto.add("fuelTheftDTO", fuel(now, before, 5, body));
        return Reply.ok("Analytics dashboard", dto);
    }
}

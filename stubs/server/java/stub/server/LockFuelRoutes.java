/*
 * The stand-in backend's lock history, fuel prices and sensor (fuel, temperature) reports, answered
 * from the Store: lock events (seed "lockEvents", and each command of rest/v1/vehicle/lock, which
 * records one through recordLock), fuel prices per city with its state (seed "fuelPrices"; a
 * state's price is the mean of its cities'), and the fuel level, temperature and humidity along a
 * vehicle's stored track, worked out from its seed "sensors" entry (temperature and humidity at
 * rest), the fuel readings the fuel reports read (EventReportRoutes.fuelAt) and the vehicle's tank.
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
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import stub.server.StubServer.Handler;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;

import static stub.server.Store.str;

final class LockFuelRoutes {

    private final Store store;
    private final EventReportRoutes eventReports;

    LockFuelRoutes(Store store, EventReportRoutes eventReports) {
        this.store = store;
        this.eventReports = eventReports;
        synchronized (store) {
            for (JsonElement e : events(store)) {
                JsonObject event = e.getAsJsonObject();
                if (event.has("minutesAgo")) {
                    event.addProperty("at", Instant.now().minus(Duration.ofMinutes(event.remove("minutesAgo").getAsLong())).toEpochMilli());
                }
            }
        }
    }

    void register(NewVehicleRoutes.Adder add, Function<Routes.UserHandler, Handler> auth) {
        add.add("GET", "rest/v3/lock/report/detail", auth.apply(this::lockHistory));
        add.add("GET", "rest/v3/fuel/price/state/city/wise", auth.apply(this::fuelPrice));
        add.add("GET", "rest/v3/vehicle/max/fuel/info", auth.apply(this::maxFuel));
        add.add("GET", "rest/v5/fuel/report/chart", auth.apply(this::fuelChart));
        add.add("GET", "v4/analog/report/temperature", auth.apply(this::temperature));
    }

    private static JsonArray events(Store store) {
        if (!store.more.has("lockEvents")) {
            store.more.add("lockEvents", new JsonArray());
        }
        return store.more.getAsJsonArray("lockEvents");
    }

    /** Records a lock command of the vehicle; called with the store locked. */
    static void recordLock(Store store, JsonObject vehicle, String requestType, String medium, String by) {
        JsonObject event = new JsonObject();
        event.addProperty("vehicleId", str(vehicle, "vehicleId"));
        event.addProperty("requestType", requestType);
        event.addProperty("medium", medium);
        event.addProperty("by", by);
        event.addProperty("at", System.currentTimeMillis());
        events(store).add(event);
    }

    /** The lock events of the given vehicles (ids or ouids, comma-separated), newest first. */
    private Reply lockHistory(Request request, JsonObject user) {
        ZoneId zone = Store.zone(request.timezone, user);
        JsonArray list = new JsonArray();
        for (String id : (request.param("ouids") == null ? "" : request.param("ouids")).split(",")) {
            JsonObject v = store.vehicleByIdOrOuid(user, id.trim());
            if (v == null) {
                continue;
            }
            synchronized (store) {
                for (JsonElement e : events(store)) {
                    JsonObject event = e.getAsJsonObject();
                    if (str(v, "vehicleId").equals(str(event, "vehicleId"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("vehicleNo", str(v, "vehicleNo"));
                        row.addProperty("requestType", str(event, "requestType"));
                        row.addProperty("medium", str(event, "medium"));
                        row.addProperty("requestedBy", str(event, "by"));
                        row.addProperty("added", Store.APP_DATE_TIME.format(Instant.ofEpochMilli(event.get("at").getAsLong()).atZone(zone)));
                        row.addProperty("at", event.get("at").getAsLong());
                        list.add(row);
                    }
                }
            }
        }
        List<JsonElement> sorted = new ArrayList<>();
        list.forEach(sorted::add);
        sorted.sort((a, b) -> Long.compare(b.getAsJsonObject().get("at").getAsLong(), a.getAsJsonObject().get("at").getAsLong()));
        return Reply.ok(sorted.isEmpty() ? "No data found" : "Lock history", Store.array(sorted));
    }

    /** Today's petrol and diesel price of the city, or the mean of the state's cities. */
    private Reply fuelPrice(Request request, JsonObject user) {
        String city = request.param("city");
        String state = request.param("state");
        double[] sum = new double[4];
        int n = 0;
        synchronized (store) {
            JsonArray prices = store.more.has("fuelPrices") ? store.more.getAsJsonArray("fuelPrices") : new JsonArray();
            for (JsonElement e : prices) {
                JsonObject p = e.getAsJsonObject();
                if (city != null && !city.isBlank() ? city.equalsIgnoreCase(str(p, "city")) : state != null && state.equalsIgnoreCase(str(p, "state"))) {
                    sum[0] += Store.num(p, "petrolPrice");
                    sum[1] += Store.num(p, "dieselPrice");
                    sum[2] += Store.num(p, "petrolChange");
                    sum[3] += Store.num(p, "dieselChange");
                    n++;
                }
            }
        }
        JsonArray list = new JsonArray();
        if (n > 0) {
            JsonObject row = new JsonObject();
            row.addProperty("petrolPrice", String.format(Locale.ROOT, "%.2f", sum[0] / n));
            row.addProperty("dieselPrice", String.format(Locale.ROOT, "%.2f", sum[1] / n));
            row.addProperty("petrolChange", Math.round(sum[2] / n * 100) / 100.0);
            row.addProperty("dieselChange", Math.round(sum[3] / n * 100) / 100.0);
            row.addProperty("priceDate", Store.APP_DATE.format(LocalDate.now(Store.zone(request.timezone, user))));
            list.add(row);
        }
        return Reply.ok(n == 0 ? "No data found" : "Fuel price", list);
    }

    /** Each of the user's vehicles with a fuel sensor: id to its tank size. */
    private Reply maxFuel(Request request, JsonObject user) {
        JsonObject map = new JsonObject();
        for (JsonObject v : store.vehiclesOf(user)) {
            if (sensor(v) != null && v.has("maxTankCapacity")) {
                JsonObject info = new JsonObject();
                info.addProperty("maxFuel", v.get("maxTankCapacity").getAsInt());
                map.add(str(v, "vehicleId"), info);
            }
        }
        return Reply.ok(map.size() == 0 ? "No data found" : "Max fuel", map);
    }

    private JsonObject sensor(JsonObject v) {
        synchronized (store) {
            JsonObject sensors = store.more.has("sensors") ? store.more.getAsJsonObject("sensors") : new JsonObject();
            return sensors.has(str(v, "vehicleId")) ? sensors.getAsJsonObject(str(v, "vehicleId")) : null;
        }
    }

    /**
     * One reading per stored track point of the range: the fuel left (EventReportRoutes.fuelAt, as
     * the fuel reports find it), the raw sensor value, speed, running/stopped status, the km/l so far, and temperature and humidity (the engine running warms the box by 1.5 degrees
     * and dries it by 5 %).
     */
    private JsonArray readings(JsonObject v, JsonObject sensor, Instant[] range, ZoneId zone) {
        JsonArray rows = new JsonArray();
        double start = 0;
        double km = 0;
        JsonObject prev = null;
        List<JsonObject> track = store.track(str(v, "vehicleId"), range[0], range[1]);
        for (JsonObject p : track) {
            Instant at = Instant.ofEpochMilli(p.get("at").getAsLong());
            double fuel = eventReports.fuelAt(v, at);
            if (prev != null) {
                km += Store.distanceKm(Store.num(prev, "lat"), Store.num(prev, "lng"), Store.num(p, "lat"), Store.num(p, "lng"));
            } else {
                start = fuel;
            }
            // litres burnt since the first reading: its level plus what was filled less what was ejected since, less the level now
            double[] events = eventReports.fuelEvents(str(v, "vehicleId"), Instant.ofEpochMilli(track.get(0).get("at").getAsLong() + 1), at);
            double burnt = start + events[0] - events[2] - fuel;
            boolean running = p.get("ignition").getAsBoolean() && Store.num(p, "speed") > 0;
            JsonObject r = new JsonObject();
            r.addProperty("x", p.get("at").getAsLong());
            r.addProperty("y", Math.round(fuel * 100) / 100.0);
            r.addProperty("rawFuelQty", Math.round(fuel * 100) / 100.0);
            r.addProperty("fuelVoltage", Math.round(fuel / Math.max(1, Store.num(v, "maxTankCapacity")) * 500) / 100.0);
            r.addProperty("speed", (int) Math.round(Store.num(p, "speed")));
            r.addProperty("status", running ? "Running" : "Stopped");
            r.addProperty("mileage", burnt > 0 ? Math.round(km / burnt * 100) / 100.0 : 0);
            r.addProperty("distance", Math.round(km * 100) / 100.0);
            r.addProperty("temp", Store.num(sensor, "temperature") + (running ? 1.5 : 0));
            r.addProperty("humidity", Store.num(sensor, "humidity") - (running ? 5 : 0));
            r.addProperty("latitude", Store.num(p, "lat"));
            r.addProperty("longitude", Store.num(p, "lng"));
            r.add("loc", EventReportRoutes.latLng(p));
            r.addProperty("added", Store.APP_DATE_TIME.format(Instant.ofEpochMilli(p.get("at").getAsLong()).atZone(zone)));
            r.addProperty("location", store.places.get(store.nearestPlace(Store.num(p, "lat"), Store.num(p, "lng"))).get("label").getAsString());
            rows.add(r);
            prev = p;
        }
        return rows;
    }

    /** The fuel chart of the vehicle (ouid) for the range: readings and the range's summary. */
    private Reply fuelChart(Request request, JsonObject user) {
        ZoneId zone = Store.zone(request.timezone, user);
        JsonObject v = store.vehicleByIdOrOuid(user, request.param("ouid"));
        Instant[] range = Routes.range(request.param("dateRange"), zone);
        if (v == null || range == null) {
            return Reply.error(400, 400, "BAD_REQUEST", v == null ? "Select a vehicle" : "Invalid date range");
        }
        JsonObject sensor = sensor(v);
        JsonArray rows = sensor == null ? new JsonArray() : readings(v, sensor, range, zone);
        // each fill and eject of the range, as the fill/eject report lists it, marks the free reading nearest its time
        for (JsonObject e : eventReports.fuelEventsIn(v, range)) {
            long at = e.get("at").getAsLong();
            JsonObject nearest = null;
            for (JsonElement r : rows) {
                long x = r.getAsJsonObject().get("x").getAsLong();
                if (!r.getAsJsonObject().has("reportType")
                        && (nearest == null || Math.abs(x - at) < Math.abs(nearest.get("x").getAsLong() - at))) {
                    nearest = r.getAsJsonObject();
                }
            }
            if (nearest != null) {
                nearest.addProperty("reportType", str(e, "type"));
                nearest.addProperty("start", EventReportRoutes.dateTime(at, zone));
                nearest.addProperty("end", EventReportRoutes.dateTime(at + Duration.ofMinutes(e.get("durationMinutes").getAsLong()).toMillis(), zone));
                nearest.addProperty("startFuel", Math.round(eventReports.fuelAt(v, Instant.ofEpochMilli(at - 1)) * 100) / 100.0);
                nearest.addProperty("endFuel", Math.round(eventReports.fuelAt(v, Instant.ofEpochMilli(at)) * 100) / 100.0);
                nearest.addProperty("qty", Store.num(e, "quantity"));
                nearest.addProperty("address", str(nearest, "location"));
            }
        }
        JsonObject data = new JsonObject();
        if (rows.size() > 0) {
            JsonObject last = rows.get(rows.size() - 1).getAsJsonObject();
            JsonObject summary = new JsonObject();
            // the tank at the range's ends and the fills and ejects between, as the fuel summary and fill reports find them
            double initial = Math.round(eventReports.fuelAt(v, range[0]) * 100) / 100.0;
            double end = Math.round(eventReports.fuelAt(v, range[1].isAfter(Instant.now()) ? Instant.now() : range[1]) * 100) / 100.0;
            double[] events = eventReports.fuelEvents(str(v, "vehicleId"), range[0], range[1]);
            summary.addProperty("initialFuel", initial);
            summary.addProperty("finalFuel", end);
            summary.addProperty("totalDistance", last.get("distance").getAsDouble());
            summary.addProperty("totalFuelFill", events[0]);
            summary.addProperty("totalFuelTheft", events[2]);
            summary.addProperty("totalFuelConsumption", Math.round((initial - end + events[0] - events[2]) * 100) / 100.0);
            data.add("fuelChartSummaryReport", summary);
        }
        data.add("fuelChartReportData", rows);
        return Reply.ok(rows.size() == 0 ? "No data found" : "Fuel chart", data);
    }

    /** The vehicle's (ouid) temperature and humidity readings for the range. */
    private Reply temperature(Request request, JsonObject user) {
        ZoneId zone = Store.zone(request.timezone, user);
        JsonObject v = store.vehicleByIdOrOuid(user, request.param("ouid"));
        Instant[] range = Routes.range(request.param("dateRange"), zone);
        if (v == null || range == null) {
            return Reply.error(400, 400, "BAD_REQUEST", v == null ? "Select a vehicle" : "Invalid date range");
        }
        JsonObject sensor = sensor(v);
        JsonArray rows = sensor == null ? new JsonArray() : readings(v, sensor, range, zone);
        // each reading's place, for the table's Address column
        for (JsonElement r : rows) {
            r.getAsJsonObject().addProperty("address", str(r.getAsJsonObject(), "location"));
        }
        return Reply.ok(rows.size() == 0 ? "No data found" : "Temperature", rows);
    }
}

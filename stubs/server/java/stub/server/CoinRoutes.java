/*
 * The stand-in backend's coin ("pp coin") report endpoints: the coin attachment report (the
 * attach/detach actions on a client's vehicles), the expiring coin report (coins attached to a
 * client's vehicles whose validity ends within the next days) and the coin distribution report
 * (coins transferred to the chosen users), all worked out from the Store's coins, coin events and
 * coin transfers for the request's client, vehicles, actions and date range.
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import stub.server.StubServer.Handler;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;

import static stub.server.Store.str;

/**
 * Each report reads the Store's coins, coinEvents and coinTransfers while holding the Store's own
 * monitor, the same lock recordEvent takes to append, so no report scans an events list while it
 * is being changed. transferReport is the one that builds its rows after releasing that lock,
 * working from its own list of the matches.
 */
final class CoinRoutes {

    /** A coin shows in the expiring report when its validity ends within this many days from today. */
    static final int EXPIRING_WITHIN_DAYS = 30;

    private final Store store;

    CoinRoutes(Store store) {
        this.store = store;
    }

    /**
     * Each report method matches Routes.UserHandler (request plus user), and auth.apply wraps it
     * into the plain Handler that the adder registers under the method and path.
     */
    void register(NewVehicleRoutes.Adder add, Function<Routes.UserHandler, Handler> auth) {
        add.add("POST", "ajax/v3/vehicle/pp/coin/attachment/reports", auth.apply(this::attachmentReport));
        add.add("POST", "ajax/v3/vehicle/pp/coin/expiring/report", auth.apply(this::expiringReport));
        add.add("POST", "ajax/v3/user/pp/coin/transfer/reports", auth.apply(this::transferReport));
    }

    /** Records an attach ("1") or detach ("2") of the coin on the vehicle, now, by the user. */
    static void recordEvent(Store store, JsonObject coin, String vehicleId, String action, String by, boolean newVehicle) {
        // Taking the Store's lock keeps this append from interleaving with a report iterating
        // coinEvents under the same lock. triggeredBy is fixed to "USER" here, which is also row's
        // fallback when an event lacks it.
        synchronized (store) {
            JsonObject e = new JsonObject();
            e.addProperty("coin", str(coin, "id"));
            e.addProperty("vehicleId", vehicleId);
            e.addProperty("action", action);
            e.addProperty("at", Instant.now().toEpochMilli());
            e.addProperty("by", by);
            e.addProperty("triggeredBy", "USER");
            e.addProperty("newVehicle", newVehicle);
            store.coinEvents.add(e);
        }
    }

    /**
     * Codes other than "1" and "2", including null, pass through unchanged, so "3" is shown as
     * "3".
     */
    private static String actionLabel(String action) {
        return "1".equals(action) ? "Attach" : "2".equals(action) ? "Detach" : action;
    }

    /**
     * A missing field or a non-array value gives an empty set, null entries are skipped and
     * duplicates collapse. The vehicle and action filters read an empty set as no filter, while
     * transferReport rejects it.
     */
    private static Set<String> strings(JsonObject body, String field) {
        Set<String> set = new HashSet<>();
        if (body.has(field) && body.get(field).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(field)) {
                if (!e.isJsonNull()) {
                    set.add(e.getAsString());
                }
            }
        }
        return set;
    }

    /**
     * The epoch milliseconds are shown in the request's zone, so one event prints differently for
     * users in different zones.
     */
    private static String dateTime(long at, ZoneId zone) {
        return Store.APP_DATE_TIME.format(Instant.ofEpochMilli(at).atZone(zone));
    }

    /** The instant the coin's validity ends: its latest attach plus its validity days (365 if unset). */
    private Instant expiry(JsonObject coin, JsonObject attach) {
        // Duration.ofDays adds exact 24-hour days, so a daylight-saving shift in the zone does not
        // move the result. For example, validityDays 30 gives the attach time plus 30 × 86,400,000
        // ms.
        long days = coin.has("validityDays") ? coin.get("validityDays").getAsLong() : 365;
        return Instant.ofEpochMilli(attach.get("at").getAsLong()).plus(Duration.ofDays(days));
    }

    /** The latest attach event of the coin, or null. */
    private JsonObject lastAttach(String coinId) {
        // Every event is scanned. Because of the >=, among attaches with equal times the one later
        // in the list wins.
        JsonObject last = null;
        for (JsonObject e : store.coinEvents) {
            if (coinId.equals(str(e, "coin")) && "1".equals(str(e, "action"))
                    && (last == null || e.get("at").getAsLong() >= last.get("at").getAsLong())) {
                last = e;
            }
        }
        return last;
    }

    /** The client's vehicles the user sees, limited to the asked ouids when some are given. */
    private List<JsonObject> vehicles(JsonObject user, String client, Set<String> ouids) {
        // An empty ouids set keeps all of the client's vehicles that the user sees.
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : store.vehiclesOf(user)) {
            if (client.equals(str(v, "client")) && (ouids.isEmpty() || ouids.contains(str(v, "ouid")))) {
                list.add(v);
            }
        }
        return list;
    }

    /**
     * Returns null for a vehicle outside the chosen list. The reports use that null to drop events
     * and coins on vehicles the user may not see.
     */
    private static JsonObject byId(List<JsonObject> vehicles, String vehicleId) {
        for (JsonObject v : vehicles) {
            if (str(v, "vehicleId").equals(vehicleId)) {
                return v;
            }
        }
        return null;
    }

    /** One coin action as VehicleCoinAttachModel (the expiring report adds actionPerformedBy). */
    private JsonObject row(JsonObject e, JsonObject v, String client, ZoneId zone) {
        // addedOn and expiringOn come from the coin's latest attach, not from event e. A detach
        // row therefore shows the dates of the most recent attach, even one made after that
        // detach. When the coin or its attach is missing, both fields are null.
        JsonObject coin = store.coins.get(str(e, "coin"));
        JsonObject attach = lastAttach(str(e, "coin"));
        JsonObject o = new JsonObject();
        o.addProperty("ouid", str(v, "ouid"));
        o.addProperty("actionPerformed", actionLabel(str(e, "action")));
        o.addProperty("clientUsername", client);
        o.addProperty("coinNo", str(e, "coin"));
        o.addProperty("actionPerformedOn", dateTime(e.get("at").getAsLong(), zone));
        o.addProperty("vehicleNo", str(v, "vehicleNo"));
        o.addProperty("expiringOn", coin == null || attach == null ? null : Store.APP_DATE.format(expiry(coin, attach).atZone(zone)));
        o.addProperty("addedOn", attach == null ? null : Store.APP_DATE.format(Instant.ofEpochMilli(attach.get("at").getAsLong()).atZone(zone)));
        o.addProperty("vehicleNewState", e.has("newVehicle") && e.get("newVehicle").getAsBoolean());
        // A coin without coinMode is reported as mode 1, and an event without newVehicle as false.
        o.addProperty("coinMode", coin != null && coin.has("coinMode") ? coin.get("coinMode").getAsInt() : 1);
        o.addProperty("remark", str(e, "remark"));
        o.addProperty("triggeredBy", str(e, "triggeredBy") == null ? "USER" : str(e, "triggeredBy"));
        return o;
    }

    /** The attach/detach actions on the client's (chosen) vehicles in the range, of the chosen kinds, newest first. */
    private Reply attachmentReport(Request request, JsonObject user) {
        JsonObject body = request.json();
        String client = str(body, "clientUsername");
        // The raw name is checked before clientOf resolves it, so an empty or blank name never
        // reaches the lookup.
        if (client == null || client.isBlank()) {
            return Reply.error(400, 400, "BAD_REQUEST", "Client is required");
        }
        client = NewVehicleRoutes.clientOf(store, client);
        ZoneId zone = Store.zone(request.timezone, user);
        // A null range means no date filter. Otherwise both ends are inclusive, as the comparisons
        // below show.
        Instant[] range = Routes.range(str(body, "dateRange"), zone);
        Set<String> actions = strings(body, "actionPerformed");
        List<JsonObject> vehicles = vehicles(user, client, strings(body, "ouids"));
        List<JsonObject> events = new ArrayList<>();
        synchronized (store) {
            for (JsonObject e : store.coinEvents) {
                long at = e.get("at").getAsLong();
                if (byId(vehicles, str(e, "vehicleId")) != null
                        && (actions.isEmpty() || actions.contains(str(e, "action")))
                        && (range == null || at >= range[0].toEpochMilli() && at <= range[1].toEpochMilli())) {
                    events.add(e);
                }
            }
            // The reversed comparator puts the newest first. List.sort is stable, so events with
            // equal times keep their list order.
            events.sort(Comparator.comparingLong((JsonObject e) -> e.get("at").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject e : events) {
                // byId cannot return null here, because every event kept above passed the same
                // lookup.
                list.add(row(e, byId(vehicles, str(e, "vehicleId")), client, zone));
            }
            // An empty result is still an ok reply; only its message changes.
            return Reply.ok(list.size() == 0 ? "No data found" : "Coin attachment report", list);
        }
    }

    /** Coins attached to the client's (chosen) vehicles whose validity ends within EXPIRING_WITHIN_DAYS, soonest first. */
    private Reply expiringReport(Request request, JsonObject user) {
        JsonObject body = request.json();
        String client = str(body, "clientUsername");
        if (client == null || client.isBlank()) {
            return Reply.error(400, 400, "BAD_REQUEST", "Client is required");
        }
        client = NewVehicleRoutes.clientOf(store, client);
        ZoneId zone = Store.zone(request.timezone, user);
        // today is midnight at the start of the local day, and until is midnight at the start of
        // the day 31 days ahead. The window is therefore today plus the next 30 whole days. A coin
        // that expired earlier today still counts, and one that expires exactly at until does not.
        Instant today = LocalDate.now(zone).atStartOfDay(zone).toInstant();
        Instant until = LocalDate.now(zone).plusDays(EXPIRING_WITHIN_DAYS + 1).atStartOfDay(zone).toInstant();
        List<JsonObject> vehicles = vehicles(user, client, strings(body, "ouids"));
        List<JsonObject[]> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject coin : store.coins.values()) {
                // lastAttach is only looked up for coins whose attachedTo vehicle is among the
                // visible ones. Any other coin gets a null attach and is skipped.
                JsonObject v = byId(vehicles, str(coin, "attachedTo"));
                JsonObject attach = v == null ? null : lastAttach(str(coin, "id"));
                if (attach != null) {
                    Instant expiry = expiry(coin, attach);
                    if (!expiry.isBefore(today) && expiry.isBefore(until)) {
                        found.add(new JsonObject[]{coin, attach, v});
                    }
                }
            }
            // The comparator recomputes expiry from the coin and its attach, which puts the
            // soonest expiry first.
            found.sort(Comparator.comparing((JsonObject[] f) -> expiry(f[0], f[1])));
            JsonArray list = new JsonArray();
            for (JsonObject[] f : found) {
                // The row is built from the attach event, so actionPerformed reads "Attach". An
                // attach with no by value is reported as performed by "SYSTEM".
                JsonObject o = row(f[1], f[2], client, zone);
                o.addProperty("actionPerformedBy", str(f[1], "by") == null ? "SYSTEM" : str(f[1], "by"));
                list.add(o);
            }
            return Reply.ok(list.size() == 0 ? "No data found" : "Expiring coin report", list);
        }
    }

    /** Coin transfers to the chosen users in the range, newest first, as UserCoinDistributionModel. */
    private Reply transferReport(Request request, JsonObject user) {
        JsonObject body = request.json();
        Set<String> toUsers = strings(body, "toUsers");
        // Unlike the other two reports, this one has no client filter, and an empty or missing
        // toUsers list is rejected rather than treated as all users.
        if (toUsers.isEmpty()) {
            return Reply.error(400, 400, "BAD_REQUEST", "Select at least one user");
        }
        ZoneId zone = Store.zone(request.timezone, user);
        Instant[] range = Routes.range(str(body, "dateRange"), zone);
        List<JsonObject> transfers = new ArrayList<>();
        // Only the scan runs under the lock. Sorting and formatting then work on the local list of
        // matching transfers.
        synchronized (store) {
            for (JsonObject t : store.coinTransfers) {
                long at = t.get("at").getAsLong();
                if (toUsers.contains(str(t, "toUser"))
                        && (range == null || at >= range[0].toEpochMilli() && at <= range[1].toEpochMilli())) {
                    transfers.add(t);
                }
            }
        }
        // Newest first. Transfers with equal times keep their order in coinTransfers.
        transfers.sort(Comparator.comparingLong((JsonObject t) -> t.get("at").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject t : transfers) {
            JsonObject o = new JsonObject();
            o.addProperty("action", str(t, "action"));
            o.addProperty("fromUser", str(t, "fromUser"));
            o.addProperty("toUser", str(t, "toUser"));
            // The transfer's coins field is read as an int count, not as a list of coin ids.
            o.addProperty("transferredCoins", t.get("coins").getAsInt());
            o.addProperty("transferredDate", dateTime(t.get("at").getAsLong(), zone));
            list.add(o);
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Coin distribution report", list);
    }
}

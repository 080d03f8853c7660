/*
 * The stand-in backend's add-vehicle wizard endpoints (newVehicle.NewVehicleActivity's steps):
 * transporter accounts, the role catalogue and a transporter's roles, devices, coins, vehicles,
 * payment details, vehicle details and custom-field schemas and values, all kept in the Store;
 * and the SIM-tracked vehicles of simtrack.SimDetailAddActivity with their tracking schedules.
 * A client in a path may be given as the client or as one of its users' usernames (users without
 * CREATE_CLIENT_AUTHORITY send their own username). Saves the app treats as done only on code 0
 * (transporter, device) answer code 0, and field errors there come back as code 900 with an
 * errors list, as the steps read them.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Map;
import java.util.function.Function;

import stub.server.StubServer.Handler;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;

import static stub.server.Store.str;

/**
 * Every handler shares one Store and locks on it while it reads or changes that Store's users,
 * devices, coins and vehicles, so that each save's duplicate checks and its writes happen in one
 * step. A device saved by saveDevice starts unassigned. saveVehicle takes only a stored device
 * that is still unassigned, a transporter account of the same client and, unless the coin id is
 * blank or NewCoin, a free coin of that client. addVehicle then picks a vehicleId and an ouid that
 * no stored vehicle uses, stores the vehicle and marks the device assigned, and saveVehicle marks
 * the coin attached. addSimVehicle instead builds the device itself from the SIM number and then
 * goes through the same addVehicle. The detail, custom-field and schedule steps, and payments of
 * type Vehicle, find the vehicle through the Store's vehicleByIdOrOuid and answer 406 with code
 * 100 when it is not found.
 */
final class NewVehicleRoutes {

    interface Adder {
        void add(String method, String path, Handler handler);
    }

    private final Store store;

    NewVehicleRoutes(Store store) {
        this.store = store;
    }

    void register(Adder add, Function<Routes.UserHandler, Handler> auth) {
        add.add("POST", "transporter/ajax/save/app", auth.apply(this::saveTransporter));
        add.add("GET", "ajax/v3/role/detail/list", auth.apply(this::roleList));
        add.add("POST", "ajax/v3/role/user/save", auth.apply(this::saveRoles));
        add.add("POST", "device/ajax/save/app", auth.apply(this::saveDevice));
        add.add("GET", "ajax/v3/device/client/list/{client}", auth.apply(this::clientDevices));
        add.add("GET", "ajax/v3/transporter/company/list/{client}", auth.apply(this::clientTransporters));
        add.add("GET", "ajax/v3/vehicle/pp/available/coins/{client}", auth.apply(this::availableCoins));
        add.add("POST", "ajax/v3/vehicle/save/app", auth.apply(this::saveVehicle));
        add.add("POST", "ajax/v3/payment/detail/save", auth.apply(this::savePayment));
        add.add("POST", "ajax/v3/vehicle/detail/save/app", auth.apply(this::saveVehicleDetail));
        add.add("GET", "ajax/v3/dynamic/schema/field/{vehicleId}", auth.apply(this::customFieldSchema));
        add.add("POST", "rest/v1/vehicle/add", auth.apply(this::addSimVehicle));
        add.add("POST", "rest/v3/sim/tracking/schedule/add", auth.apply(this::addSimSchedule));
        add.add("POST", "ajax/v3/vehicle/save/dynamic/fields", auth.apply(this::saveCustomFields));
    }

    /** The client a path names: a client itself, or the client of the user with that username. */
    static String clientOf(Store store, String clientOrUser) {
        synchronized (store) {
            JsonObject u = store.users.get(clientOrUser);
            return u != null && str(u, "client") != null ? str(u, "client") : clientOrUser;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static Reply fieldError(String message) {
        JsonArray errors = new JsonArray();
        JsonObject e = new JsonObject();
        e.addProperty("error", message);
        errors.add(e);
        return Reply.ok(message, JsonNull.INSTANCE).with("code", new JsonPrimitive(900)).with("errors", errors);
    }

    private static Reply saved(String message, JsonElement data) {
        return Reply.ok(message, data).with("code", new JsonPrimitive(0));
    }

    private static boolean validDate(String s) {
        try {
            Store.APP_DATE.parse(s);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    // ---- transporter and its roles ----

    /** Creates the transporter's account under the chosen (or the caller's) client. */
    private Reply saveTransporter(Request request, JsonObject user) {
        JsonObject body = request.json();
        String username = str(body, "username");
        if (blank(username)) {
            return fieldError("Username is required");
        }
        if (blank(str(body, "password")) || !str(body, "password").equals(str(body, "confirm"))) {
            return fieldError("Password and confirm password do not match");
        }
        if (!blank(str(body, "subscriptionStartDate")) && !validDate(str(body, "subscriptionStartDate"))
                || !blank(str(body, "subscriptionDueDate")) && !validDate(str(body, "subscriptionDueDate"))) {
            return fieldError("Subscription dates must be dd/MM/yyyy");
        }
        synchronized (store) {
            if (store.users.containsKey(username)) {
                return fieldError("Username already exists");
            }
            String client = blank(str(body, "ownerUsername")) ? str(user, "client") : clientOf(store, str(body, "ownerUsername"));
            JsonObject t = new JsonObject();
            String id = store.newId("T");
            t.addProperty("id", id);
            t.addProperty("username", username);
            t.addProperty("password", str(body, "password"));
            t.addProperty("roleName", "TRANSPORTER");
            t.addProperty("active", body.has("enabled") && body.get("enabled").getAsBoolean());
            t.addProperty("rootOwner", client);
            t.addProperty("client", client);
            t.addProperty("dataRestriction", false);
            t.addProperty("timezone", blank(str(body, "timeZone")) ? str(user, "timezone") : str(body, "timeZone"));
            t.addProperty("language", blank(str(body, "language")) ? "en" : str(body, "language"));
            t.addProperty("phAuth", false);
            t.addProperty("mobileNumber", str(body, "phoneNo"));
            JsonArray authorities = new JsonArray();
            authorities.add("ROLE_TRANSPORTER");
            t.add("authorities", authorities);
            t.add("userClientData", user.get("userClientData").deepCopy());
            t.add("userProfileSettingDTO", user.get("userProfileSettingDTO").deepCopy());
            JsonObject profile = new JsonObject();
            profile.addProperty("name", str(body, "name"));
            profile.addProperty("email", str(body, "email"));
            profile.addProperty("phoneNo", str(body, "phoneNo"));
            profile.addProperty("address", str(body, "address"));
            profile.addProperty("company", str(body, "organisation"));
            t.add("profile", profile);
            JsonObject subscription = new JsonObject();
            for (String f : new String[]{"subscriptionStartDate", "subscriptionDueDate", "subscriptionExtendedDate",
                    "subscriptionOverwriteAllVehicles", "inactiveVehicle", "inactiveTime", "expiryMessageDayCount",
                    "poiRadius", "addressRadius", "dataRestriction"}) {
                if (body.has(f)) {
                    subscription.add(f, body.get(f).deepCopy());
                }
            }
            t.add("subscription", subscription);
            store.users.put(username, t);

            JsonObject response = new JsonObject();
            response.addProperty("id", id);
            response.addProperty("username", username);
            response.addProperty("name", str(body, "name"));
            response.addProperty("email", str(body, "email"));
            response.addProperty("phoneNo", str(body, "phoneNo"));
            response.addProperty("organisation", str(body, "organisation"));
            response.addProperty("ownerUsername", client);
            response.addProperty("enabled", t.get("active").getAsBoolean());
            response.add("roles", authorities.deepCopy());
            return saved("Transporter saved", response.deepCopy()).with("renlavelUserResponseModel", response);
        }
    }

    /** The role catalogue (seed "roles"). */
    private Reply roleList(Request request, JsonObject user) {
        synchronized (store) {
            return Reply.ok(store.roles.isEmpty() ? "No data found" : "Roles", Store.array(store.roles));
        }
    }

    /** Gives the transporter (ownerId = its id) the chosen roles' authorities. */
    private Reply saveRoles(Request request, JsonObject user) {
        JsonObject body = request.json();
        synchronized (store) {
            JsonObject transporter = null;
            for (JsonObject u : store.users.values()) {
                if (str(body, "ownerId") != null && str(body, "ownerId").equals(str(u, "id"))) {
                    transporter = u;
                }
            }
            if (transporter == null || !str(user, "client").equals(str(transporter, "client"))) {
                return Reply.error(406, 100, "NOT_ACCEPTABLE", "No transporter found");
            }
            JsonArray authorities = new JsonArray();
            authorities.add("ROLE_TRANSPORTER");
            if (body.has("roles") && body.get("roles").isJsonArray()) {
                for (JsonElement role : body.getAsJsonArray("roles")) {
                    for (JsonObject r : store.roles) {
                        if (role.getAsString().equals(str(r, "userText"))) {
                            for (JsonElement a : r.getAsJsonArray("authorities")) {
                                if (!authorities.contains(a)) {
                                    authorities.add(a.deepCopy());
                                }
                            }
                        }
                    }
                }
            }
            transporter.add("authorities", authorities);
            return Reply.ok("Roles saved", body);
        }
    }

    // ---- devices and coins ----

    private Reply saveDevice(Request request, JsonObject user) {
        JsonObject body = request.json();
        String imei = str(body, "imei");
        if (blank(imei) || !imei.matches("[A-Za-z0-9]+")) {
            return fieldError("A valid IMEI is required");
        }
        if (blank(str(body, "simno"))) {
            return fieldError("SIM number is required");
        }
        synchronized (store) {
            if (store.devices.containsKey(imei)) {
                return fieldError("Device " + imei + " already exists");
            }
            String client = blank(str(body, "client")) ? str(user, "client") : clientOf(store, str(body, "client"));
            JsonObject d = body.deepCopy();
            d.addProperty("id", store.newId("D"));
            d.addProperty("client", client);
            d.addProperty("createdBy", str(user, "username"));
            d.addProperty("assigned", false);
            d.addProperty("added", Store.APP_DATE.format(LocalDate.now()));
            store.devices.put(imei, d);
            return saved("Device saved", d.deepCopy());
        }
    }

    /** The client's devices by IMEI: fitted ones name their vehicle, free ones their IMEI. */
    private Reply clientDevices(Request request, JsonObject user) {
        String client = clientOf(store, request.arg(0));
        JsonObject map = new JsonObject();
        for (JsonObject v : store.vehiclesOf(user)) {
            if (client.equals(str(v, "client")) && str(v, "imei") != null) {
                map.addProperty(str(v, "imei"), str(v, "vehicleNo"));
            }
        }
        synchronized (store) {
            for (JsonObject d : store.devices.values()) {
                if (client.equals(str(d, "client")) && !d.get("assigned").getAsBoolean()) {
                    map.addProperty(str(d, "imei"), str(d, "imei"));
                }
            }
        }
        return Reply.ok(map.size() == 0 ? "No data found" : "List", map);
    }

    /** The client's transporters: username to company, from its transporter accounts and vehicles. */
    private Reply clientTransporters(Request request, JsonObject user) {
        String client = clientOf(store, request.arg(0));
        JsonObject map = new JsonObject();
        synchronized (store) {
            for (JsonObject u : store.users.values()) {
                if ("TRANSPORTER".equals(str(u, "roleName")) && client.equals(str(u, "client"))) {
                    JsonObject profile = u.has("profile") ? u.getAsJsonObject("profile") : new JsonObject();
                    String company = str(profile, "company") != null ? str(profile, "company") : str(profile, "name");
                    map.addProperty(str(u, "username"), company);
                }
            }
        }
        for (JsonObject v : store.vehiclesOf(user)) {
            if (client.equals(str(v, "client")) && str(v, "transporterUsername") != null && !map.has(str(v, "transporterUsername"))) {
                map.addProperty(str(v, "transporterUsername"), str(v, "company"));
            }
        }
        return Reply.ok(map.size() == 0 ? "No data found" : "List", map);
    }

    /** The client's coins not yet attached to a vehicle: id to label. */
    private Reply availableCoins(Request request, JsonObject user) {
        String client = clientOf(store, request.arg(0));
        JsonObject map = new JsonObject();
        synchronized (store) {
            for (JsonObject c : store.coins.values()) {
                if (client.equals(str(c, "client")) && str(c, "attachedTo") == null) {
                    map.addProperty(str(c, "id"), str(c, "label"));
                }
            }
        }
        return Reply.ok(map.size() == 0 ? "No data found" : "Coins", map);
    }

    // ---- vehicle, payment, detail, custom fields ----

    /**
     * Adds the vehicle on the chosen device: the transporter comes in vehicleModel and the lock
     * option in smsType, as the vehicle step sends them. The vehicle then shows in vehicle lists.
     */
    private Reply saveVehicle(Request request, JsonObject user) {
        JsonObject body = request.json();
        String vehicleNo = str(body, "vehicleNo");
        String imei = str(body, "deviceName");
        String transporter = str(body, "vehicleModel");
        if (blank(vehicleNo) || blank(imei) || blank(transporter)) {
            return Reply.error(400, 400, "BAD_REQUEST", "Vehicle number, device and transporter are required");
        }
        synchronized (store) {
            for (JsonObject v : store.vehicles.values()) {
                if (vehicleNo.equalsIgnoreCase(str(v, "vehicleNo"))) {
                    return Reply.error(406, 406, "NOT_ACCEPTABLE", "Vehicle number already exists");
                }
            }
            JsonObject device = store.devices.get(imei);
            if (device == null || device.get("assigned").getAsBoolean()) {
                return Reply.error(406, 406, "NOT_ACCEPTABLE", "Device " + imei + " is not free");
            }
            String client = blank(str(body, "clientName")) ? str(user, "client") : clientOf(store, str(body, "clientName"));
            JsonObject transporterUser = store.users.get(transporter);
            if (transporterUser == null || !client.equals(str(transporterUser, "client"))) {
                return Reply.error(406, 406, "NOT_ACCEPTABLE", "Transporter " + transporter + " not found");
            }
            JsonObject coin = null;
            String coinId = str(body, "coinAttach");
            if (!blank(coinId) && !"NewCoin".equals(coinId)) {
                coin = store.coins.get(coinId);
                if (coin == null || str(coin, "attachedTo") != null || !client.equals(str(coin, "client"))) {
                    return Reply.error(406, 406, "NOT_ACCEPTABLE", "Coin is not available");
                }
            }
            boolean lock = body.has("smsType") && !body.get("smsType").isJsonNull() && body.get("smsType").getAsBoolean();
            String due = str(body, "subscriptionExpiryDate");
            LocalDate dueDate = !blank(due) && validDate(due) ? LocalDate.parse(due, Store.APP_DATE) : LocalDate.now().plusYears(1);
            JsonObject v = addVehicle(vehicleNo, device, str(body, "vehicleType"), transporterUser, client,
                    body.has("overrun") && !body.get("overrun").isJsonNull() ? body.get("overrun").getAsInt() : 80,
                    body.has("mileage") && !body.get("mileage").isJsonNull() ? body.get("mileage").getAsDouble() : 0,
                    body.has("odometerReading") && !body.get("odometerReading").isJsonNull() ? body.get("odometerReading").getAsLong() : 0,
                    lock, dueDate);
            String vehicleId = str(v, "vehicleId");
            String ouid = str(v, "ouid");
            if (coin != null) {
                coin.addProperty("attachedTo", vehicleId);
                CoinRoutes.recordEvent(store, coin, vehicleId, "1", str(user, "username"), true);
            }
            JsonObject response = body.deepCopy();
            response.addProperty("ouid", ouid);
            return Reply.ok("Vehicle added successfully", response);
        }
    }

    private boolean ouidTaken(String ouid) {
        for (JsonObject v : store.vehicles.values()) {
            if (ouid.equals(str(v, "ouid"))) {
                return true;
            }
        }
        return false;
    }

    /** Stores a new vehicle on the device for the transporter; called with the store locked. */
    private JsonObject addVehicle(String vehicleNo, JsonObject device, String vehicleType, JsonObject transporterUser,
                                  String client, int overspeed, double mileage, long odometer, boolean lock, LocalDate dueDate) {
        JsonObject v = new JsonObject();
        String vehicleId = store.newId("V");
        while (store.vehicles.containsKey(vehicleId)) {
            vehicleId = store.newId("V");
        }
        String ouid = store.newId("OU");
        while (ouidTaken(ouid)) {
            ouid = store.newId("OU");
        }
        v.addProperty("vehicleId", vehicleId);
        v.addProperty("ouid", ouid);
        v.addProperty("vehicleNo", vehicleNo);
        v.addProperty("alias", vehicleNo);
        v.addProperty("imei", str(device, "imei"));
        v.addProperty("simNo", str(device, "simno"));
        v.addProperty("deviceType", str(device, "type"));
        v.addProperty("vehicleType", vehicleType);
        v.addProperty("vehicleTypeEnum", vehicleType);
        v.addProperty("transporterUsername", str(transporterUser, "username"));
        JsonObject profile = transporterUser.has("profile") ? transporterUser.getAsJsonObject("profile") : new JsonObject();
        v.addProperty("company", str(profile, "company") != null ? str(profile, "company") : str(profile, "name"));
        v.addProperty("client", client);
        v.add("driverName", JsonNull.INSTANCE);
        v.add("driverPhoneNo", JsonNull.INSTANCE);
        v.addProperty("active", true);
        v.addProperty("overspeed", overspeed);
        v.addProperty("mileage", mileage);
        v.addProperty("odometer", odometer);
        v.addProperty("todayKm", 0);
        v.add("lat", JsonNull.INSTANCE);
        v.add("lng", JsonNull.INSTANCE);
        v.add("speed", JsonNull.INSTANCE);
        v.addProperty("direction", 0);
        v.addProperty("ignition", false);
        v.addProperty("ac", false);
        v.addProperty("lockEnable", lock);
        v.addProperty("lock", false);
        v.addProperty("acCompatible", device.has("acPositive") && device.get("acPositive").getAsBoolean());
        v.addProperty("lockFromApi", false);
        v.addProperty("analog", false);
        v.addProperty("todayFuelConsumed", 0);
        v.addProperty("isSetSpeed", false);
        v.add("address", JsonNull.INSTANCE);
        v.addProperty("subscriptionDue", dueDate.toString());
        v.addProperty("remark", "");
        v.addProperty("extraRemark", "");
        v.addProperty("loadingStatus", "EMPTY");
        store.vehicles.put(vehicleId, v);
        device.addProperty("assigned", true);
        return v;
    }

    /**
     * A SIM-tracked (mobile) vehicle of the signed-in transporter: the SIM number is also the
     * device's IMEI.
     */
    private Reply addSimVehicle(Request request, JsonObject user) {
        JsonObject body = request.json();
        JsonObject dto = body.has("deviceDTO") && body.get("deviceDTO").isJsonObject() ? body.getAsJsonObject("deviceDTO") : new JsonObject();
        String vehicleNo = str(body, "vehicleNo");
        String simNo = str(dto, "simNo");
        if (blank(vehicleNo) || blank(simNo)) {
            return Reply.error(400, 400, "BAD_REQUEST", "Vehicle number and SIM number are required");
        }
        synchronized (store) {
            JsonObject transporter = store.users.get(str(body, "transporterUsername"));
            if (transporter == null || !"TRANSPORTER".equals(str(transporter, "roleName"))) {
                return Reply.error(406, 406, "NOT_ACCEPTABLE", "Transporter not found");
            }
            for (JsonObject v : store.vehicles.values()) {
                if (vehicleNo.equalsIgnoreCase(str(v, "vehicleNo"))) {
                    return Reply.error(406, 406, "NOT_ACCEPTABLE", "Vehicle number already exists");
                }
            }
            String imei = blank(str(dto, "imei")) ? simNo : str(dto, "imei");
            if (store.devices.containsKey(imei)) {
                return Reply.error(406, 406, "NOT_ACCEPTABLE", "SIM " + simNo + " is already registered");
            }
            JsonObject device = new JsonObject();
            device.addProperty("imei", imei);
            device.addProperty("simno", simNo);
            device.addProperty("type", blank(str(dto, "deviceType")) ? "MOBILE" : str(dto, "deviceType"));
            device.addProperty("operator", str(dto, "operator"));
            device.addProperty("client", str(transporter, "client"));
            device.addProperty("assigned", false);
            store.devices.put(imei, device);
            JsonObject v = addVehicle(vehicleNo, device, blank(str(body, "type")) ? "Mobile" : str(body, "type"), transporter,
                    str(transporter, "client"), body.has("overspeed") ? body.get("overspeed").getAsInt() : 80,
                    body.has("mileage") && !body.get("mileage").isJsonNull() ? body.get("mileage").getAsDouble() : 0,
                    0, false, LocalDate.now().plusYears(1));
            return Reply.ok("Vehicle " + vehicleNo + " added", store.vehicleView(v, Store.zone(request.timezone, user)));
        }
    }

    /** Tracking of a SIM vehicle between start and end, every frequency minutes (a multiple of 30). */
    private Reply addSimSchedule(Request request, JsonObject user) {
        JsonObject v = store.vehicleByIdOrOuid(user, request.param("ouid"));
        if (v == null) {
            return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
        }
        String frequency = request.param("frequency");
        int minutes = frequency == null ? 0 : Integer.parseInt(frequency);
        if (minutes <= 0 || minutes % 30 != 0) {
            return Reply.error(400, 400, "BAD_REQUEST", "Frequency must be a multiple of 30");
        }
        if (blank(request.param("start")) || blank(request.param("end"))) {
            return Reply.error(400, 400, "BAD_REQUEST", "Start and end are required");
        }
        synchronized (store) {
            JsonObject schedule = new JsonObject();
            schedule.addProperty("id", store.newId("S"));
            schedule.addProperty("vehicleId", str(v, "vehicleId"));
            schedule.addProperty("ouid", str(v, "ouid"));
            schedule.addProperty("start", request.param("start"));
            schedule.addProperty("end", request.param("end"));
            schedule.addProperty("frequency", minutes);
            schedule.addProperty("createdBy", str(user, "username"));
            store.simSchedules.add(schedule);
            return Reply.ok("Tracking scheduled for " + str(v, "vehicleNo"), schedule.deepCopy());
        }
    }

    private Reply savePayment(Request request, JsonObject user) {
        JsonObject body = request.json();
        if (blank(str(body, "paymentDetailType")) || blank(str(body, "transporterUsername")) || blank(str(body, "paymentTerm"))) {
            return Reply.error(400, 400, "BAD_REQUEST", "Type, transporter and payment term are required");
        }
        // a vehicle's payment names the vehicle by its ouid (a transporter's names the transporter)
        if ("Vehicle".equals(str(body, "paymentDetailType")) && store.vehicleByIdOrOuid(user, str(body, "ouid")) == null) {
            return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
        }
        synchronized (store) {
            JsonObject transporter = store.users.get(str(body, "transporterUsername"));
            if (transporter == null || !str(user, "client").equals(str(transporter, "client"))) {
                return Reply.error(406, 406, "NOT_ACCEPTABLE", "Transporter not found");
            }
            JsonObject p = body.deepCopy();
            p.addProperty("id", store.newId("P"));
            p.addProperty("createdBy", str(user, "username"));
            store.payments.add(p);
            return Reply.ok("Payment detail saved", p.deepCopy());
        }
    }

    private Reply saveVehicleDetail(Request request, JsonObject user) {
        JsonObject body = request.json();
        JsonObject v = store.vehicleByIdOrOuid(user, str(body, "ouid"));
        if (v == null) {
            return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
        }
        synchronized (store) {
            JsonObject detail = body.deepCopy();
            detail.addProperty("id", str(v, "vehicleId"));
            store.vehicleDetails.put(str(v, "vehicleId"), detail);
            return Reply.ok("Vehicle detail saved", detail.deepCopy());
        }
    }

    /** The custom-field schemas (entity VEHICLE) of the vehicle's client. */
    private Reply customFieldSchema(Request request, JsonObject user) {
        JsonObject v = store.vehicleByIdOrOuid(user, request.arg(0));
        if (v == null) {
            return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
        }
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (JsonObject s : store.customFieldSchemas) {
                if (str(v, "client").equals(str(s, "createdFor")) && "VEHICLE".equals(str(s, "entity"))) {
                    list.add(s.deepCopy());
                }
            }
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Custom fields", list);
    }

    private Reply saveCustomFields(Request request, JsonObject user) {
        JsonObject body = request.json();
        JsonObject v = store.vehicleByIdOrOuid(user, str(body, "ouid"));
        if (v == null) {
            return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
        }
        if (!body.has("dynamicFields") || !body.get("dynamicFields").isJsonObject()) {
            return Reply.error(400, 400, "BAD_REQUEST", "No fields given");
        }
        synchronized (store) {
            JsonObject values = store.customFieldValues.computeIfAbsent(str(v, "vehicleId"), k -> new JsonObject());
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject("dynamicFields").entrySet()) {
                values.add(e.getKey(), e.getValue().deepCopy());
            }
            JsonObject response = new JsonObject();
            response.addProperty("ouid", str(v, "ouid"));
            response.addProperty("vehicleNo", str(v, "vehicleNo"));
            return Reply.ok("Custom fields saved", response);
        }
    }
}

/*
 * The stand-in backend's endpoints (paths of app.network.TrackerApi under /gps/), each answered
 * from the Store and the request. Errors use the codes and messages the app matches in
 * BaseActivity2.handleApiError (401 session, 406 with "User does not exists" / "Password does not
 * match", 403 with "User account deactivated, ...", "GCM Mapping Not Found For Key").
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.StubServer.Handler;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;
import stub.server.StubServer.Route;

import static stub.server.Store.str;

final class Routes {

    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    Routes(Store store) {
        this.store = store;
        // sign-in and OTP (no session)
        add("POST", "v3/signin", this::signIn);
        add("POST", "public/otp/send", this::sendOtp);
        add("POST", "public/otp/verification", this::verifyOtp);
        // session
        add("POST", "rest/v3/gcm/register", auth(this::registerGcm));
        add("GET", "rest/v3/gcm/unregister", auth(this::unregisterGcm));
        add("POST", "rest/v3/gcm/updateLastActive", auth(this::updateLastActive));
        add("POST", "rest/v3/log/history/save", auth(this::saveLoginHistory));
        add("GET", "rest/v3/user/authority/list", auth((r, u) -> Reply.ok("Authorities", u.get("authorities"))));
        add("GET", "rest/v3/setting/app/theme", this::appTheme);
        add("GET", "rest/v3/client/transporter", auth(this::clientTransporters));
        add("POST", "rest/v1/change/password", auth(this::changePassword));
        add("GET", "rest/v3/setting/get/myprofile", auth(this::myProfile));
        add("POST", "rest/v3/setting/update/myprofile", auth(this::updateMyProfile));
        add("POST", "rest/userprofile/setting/save", auth(this::saveProfileSetting));
        // announcements and subscription
        add("GET", "rest/v3/announcement/popup", auth(this::announcementPopup));
        add("GET", "rest/v3/announcement/delete/{id}", auth(this::dismissAnnouncement));
        add("GET", "rest/v1/subscription/check", auth(this::checkSubscription));
        add("GET", "rest/v3/vehicle/get/subscriptionDueDate", auth(this::subscriptionDueDates));
        add("GET", "rest/v3/vehicle/subscription/expired", auth(this::expiredSubscriptions));
        add("POST", "rest/v3/vehicle/subscription/changed", auth(this::subscriptionChanges));
        add("GET", "rest/gcm/getnotifications", auth(this::notifications));
        // vehicles
        add("GET", "rest/v1/transporter/vehicles-projection", auth(this::vehiclesProjection));
        add("GET", "ajax/v3/dashboard/advance/projection/live-track/v2", auth(this::liveTrackProjection));
        add("GET", "rest/v1/transporter/vehicle/{vehicleId}", auth(this::transporterVehicle));
        add("GET", "ajax/v3/vehicle/info", auth(this::vehicleInfo));
        add("POST", "rest/v3/vehicle/edit", auth(this::editVehicle));
        add("POST", "rest/v1/vehicle/lock", auth(this::lockVehicle));
        add("POST", "ajax/v3/multishare/vehicles/save", auth(this::shareVehicles));
        add("GET", "rest/v3/group/list", auth(this::groupList));
        add("GET", "ajax/v3/client/vehicles/{clientUsername}", auth((r, u) -> clientMap(r, u, "ouid", "vehicleNo")));
        // add-vehicle wizard (device and transporter lists of a client there too)
        new NewVehicleRoutes(store).register(this::add, this::auth);
        // coin reports
        new CoinRoutes(store).register(this::add, this::auth);
        EventReportRoutes eventReports = new EventReportRoutes(store);
        new SummaryReportRoutes(store, eventReports).register(this::add, this::auth);
        new SettingsRoutes(store).register(this::add, this::auth, routes);
        new TrackReportRoutes(store, eventReports).register(this::add, this::auth);
        new MapRoutes(store).register(this::add, this::auth);
        new MetaxAlarmRoutes(store).register(this::add, this::auth, routes);
        eventReports.register(this::add, this::auth);
        new LockFuelRoutes(store, eventReports).register(this::add, this::auth);
        new MetaxRoutes(store).register(routes);
        new HowenRoutes(store).register(routes);
        new DownloadRoutes(store).register(this::add, this::auth, routes);
        add("GET", "ajax/v3/transporter/company/lock/list/{client}", auth(this::transporterLockList));
        // video servers (Streamax media server, Howen through the backend)
        add("POST", "streamX/generateToken", this::streamaxToken);
        routes.add(new Route("GET", "/api/v1/basic/live/video", this::streamaxLiveVideo));
        add("GET", "howen/signin/v1", auth(this::howenSignIn));
        add("POST", "v2/openapi/system/createToken", this::mettaxToken);
        add("POST", "v2/openapi/video/live", r -> mettaxStream(r, "live"));
        add("POST", "v2/openapi/video/history/replay", r -> mettaxStream(r, "replay"));
        add("POST", "v2/openapi/audio/talk/plus", this::mettaxTalk);
        add("POST", "v2/openapi/video/history/list", this::mettaxHistory);
        // recorded track and addresses
        add("POST", "rest/v4/tpr/vehicle/route/history", auth(this::routeHistory));
        add("POST", "rest/v3/km/summary/daywise/report", auth(this::dayWiseKm));
        add("POST", "rest/v3/sr/report/status", auth(ranged(this::statusReport)));
        add("POST", "rest/v4/sr/report/status", auth(ranged(this::statusReport)));
        add("POST", "rest/v4/sr/report/stoppage/summary", auth(ranged(this::travelSummary)));
        add("POST", "rest/v4/tpr/fetch/refks/address/list", auth(this::refkAddresses));
        add("GET", "rest/v4/tpr/fetch/refk/address", auth(this::refkAddress));
        routes.add(new Route("GET", "/v1/revgeocode", this::reverseGeocode));
        // geofences
        add("GET", "rest/v3/geofence/detail/list", auth(this::geofenceList));
        add("POST", "rest/v3/geofence/save", auth((r, u) -> saveGeofence(r, u, false)));
        add("POST", "rest/v3/geofence/edit", auth((r, u) -> saveGeofence(r, u, true)));
        // drivers
        add("GET", "rest/v3/driver/detail/list", auth(this::driverList));
        add("GET", "rest/v3/driver/fetch/all/{ouid}", auth(this::driversOfVehicle));
        add("POST", "rest/v3/driver/save/app", auth(this::saveDriver));
        add("POST", "rest/v3/driver/edit/app", auth(this::editDriver));
        add("GET", "rest/v3/driver/remove/{driverId}", auth(this::removeDriver));
        add("POST", "rest/v3/driver/assign", auth(this::assignDriver));
        // vehicle settings, vault, enquiries
        add("POST", "rest/v3/sensor/mode", auth(this::sensorMode));
        add("GET", "rest/v3/vault/list", auth(this::vaultList));
        add("POST", "rest/v3/vault/save", auth(this::saveVault));
        add("POST", "rest/v3/enquiry/save", auth(this::saveEnquiry));
        // maintenance services and uploaded files
        add("GET", "rest/v1/vehicle/service/{vehicleId}", auth(this::vehicleServices));
        add("POST", "rest/v1/vehicle/service", auth(this::saveMaintenanceAlert));
        add("POST", "rest/v2/service/save/app", auth((r, u) -> saveServices(r, u, false)));
        add("POST", "rest/v2/service/edit/app", auth((r, u) -> saveServices(r, u, true)));
        routes.add(new Route("DELETE", "/gps/rest/v1/vehicle/service/{serviceId}", auth(this::deleteService)));
        add("POST", "api/files/uploadToS3", auth(this::uploadFile));
        add("GET", "rest/v3/sms/email/map", auth((r, u) -> Reply.ok("Templates", store.settings.getAsJsonObject("smsEmailTemplates").deepCopy())));
        routes.add(new Route("GET", "/uploads/{client}/{file}", this::uploadedFile));
        // web pages
        add("GET", "privacyPolicy", this::privacyPolicy);
        add("GET", "public/share", this::sharePage);
        // tickets
        add("GET", "rest/v3/ticket/raise/list", auth((r, u) -> ticketList(r, u, false)));
        add("GET", "rest/v3/ticket/answer/list", auth((r, u) -> ticketList(r, u, true)));
        add("POST", "rest/v3/ticket/save", auth(this::saveTicket));
        add("GET", "rest/v3/ticket/delete/{ticketId}", auth(this::deleteTicket));
        add("POST", "rest/v3/ticket/chat/{ticketId}", auth(this::ticketChat));
        add("POST", "rest/v3/ticket/reopen/chat/{ticketId}", auth((r, u) -> ticketStatus(r, u, "OPEN")));
        add("POST", "rest/v3/ticket/refresh/chat/{ticketId}", auth((r, u) -> ticketStatus(r, u, null)));
        add("GET", "rest/v3/ticket/chat/complete/{ticketId}", auth((r, u) -> ticketStatus(r, u, "CLOSED")));
        new VideoRoutes(store).register(routes);
    }

    interface UserHandler {
        Reply handle(Request request, JsonObject user);
    }

    private void add(String method, String path, Handler handler) {
        routes.add(new Route(method, "/gps/" + path, handler));
    }

    /** Runs handler for the user of the request's Authorization token; 401 without a valid one. */
    private Handler auth(UserHandler handler) {
        return request -> {
            JsonObject user = store.userForToken(request.authorization);
            if (user == null) {
                return Reply.error(401, 401, "UNAUTHORIZED", "Session expired, please login again");
            }
            return handler.handle(request, user);
        };
    }

    Reply dispatch(Request request) {
        for (Route route : routes) {
            Reply reply = route.match(request);
            if (reply != null) {
                return reply;
            }
            request.pathArgs.clear();
        }
        return Reply.error(404, 404, "NOT_FOUND", "No endpoint " + request.method + " " + request.path);
    }

    // ---- sign-in, OTP, session ----

    private Reply signIn(Request request) {
        JsonObject body = request.json();
        JsonObject user = store.user(str(body, "username"));
        if (user == null) {
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "User does not exists");
        }
        if (!user.get("active").getAsBoolean()) {
            return Reply.error(403, 403, "FORBIDDEN", "User account deactivated, Please reach admin to enable user");
        }
        if (!user.get("password").getAsString().equals(str(body, "password"))) {
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "Password does not match");
        }
        if (user.get("phAuth").getAsBoolean()) {
            store.issueOtp(str(user, "username"));
            return Reply.ok("OTP sent to the registered mobile number", otpPending(user));
        }
        return Reply.ok("Login successfully", loginData(user, store.openSession(str(user, "username"))));
    }

    private Reply sendOtp(Request request) {
        JsonObject user = store.user(str(request.json(), "username"));
        if (user == null) {
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "User does not exists");
        }
        store.issueOtp(str(user, "username"));
        return Reply.ok("OTP sent to the registered mobile number", otpPending(user));
    }

    private Reply verifyOtp(Request request) {
        JsonObject body = request.json();
        JsonObject user = store.user(str(body, "username"));
        if (user == null) {
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "User does not exists");
        }
        if (!store.checkOtp(str(user, "username"), str(body, "otp"))) {
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "Invalid OTP");
        }
        return Reply.ok("OTP verified", loginData(user, store.openSession(str(user, "username"))));
    }

    private JsonObject otpPending(JsonObject user) {
        JsonObject otp = new JsonObject();
        otp.addProperty("username", str(user, "username"));
        otp.addProperty("mobileNumber", str(user, "mobileNumber"));
        otp.addProperty("otpLength", store.settings.get("otpLength").getAsInt());
        JsonObject data = new JsonObject();
        data.addProperty("isPhAuth", true);
        data.addProperty("username", str(user, "username"));
        data.add("otpRequestData", otp);
        return data;
    }

    /** LoginData for a signed-in user. */
    private JsonObject loginData(JsonObject user, String token) {
        JsonObject data = new JsonObject();
        data.addProperty("isPhAuth", false);
        data.addProperty("token", token);
        data.addProperty("username", str(user, "username"));
        data.addProperty("roleName", str(user, "roleName"));
        data.add("authorities", user.get("authorities").deepCopy());
        data.addProperty("rootOwner", str(user, "rootOwner"));
        // the account's report range limit in days (LoginData's string); a true/false flag is no limit
        // the app reads it as a number of history days; a user without a limit gets none
        data.add("dataRestriction", user.get("dataRestriction").isJsonPrimitive() && user.get("dataRestriction").getAsJsonPrimitive().isNumber() ? user.get("dataRestriction") : JsonNull.INSTANCE);
        data.add("userClientData", user.get("userClientData").deepCopy());
        data.add("userProfileSettingDTO", user.get("userProfileSettingDTO").deepCopy());
        data.addProperty("timezone", str(user, "timezone"));
        data.addProperty("language", str(user, "language"));
        return data;
    }

    private Reply registerGcm(Request request, JsonObject user) {
        JsonObject body = request.json();
        String gcmKey = str(body, "gcmKey");
        String deviceId = str(body, "deviceId");
        if (gcmKey == null || gcmKey.isEmpty()) {
            return Reply.error(400, 400, "BAD_REQUEST", "GCM key is required");
        }
        synchronized (store) {
            store.gcmByKey.values().removeIf(g -> deviceId != null && deviceId.equals(str(g, "deviceId")));
            JsonObject entry = new JsonObject();
            entry.addProperty("username", str(user, "username"));
            entry.addProperty("deviceId", deviceId);
            entry.addProperty("gcmKey", gcmKey);
            entry.addProperty("appVersion", str(body, "appVersion"));
            entry.addProperty("lastActive", Instant.now().toString());
            store.gcmByKey.put(gcmKey, entry);
        }
        return Reply.ok("GCM key registered", loginData(user, request.authorization));
    }

    private Reply unregisterGcm(Request request, JsonObject user) {
        String deviceId = request.param("deviceId");
        int removed = 0;
        synchronized (store) {
            Iterator<JsonObject> it = store.gcmByKey.values().iterator();
            while (it.hasNext()) {
                JsonObject g = it.next();
                if (str(user, "username").equals(str(g, "username")) && deviceId != null && deviceId.equals(str(g, "deviceId"))) {
                    it.remove();
                    removed++;
                }
            }
            if ("true".equalsIgnoreCase(request.param("isLoggedOut"))) {
                store.sessions.remove(request.authorization);
            }
        }
        return Reply.ok("GCM key unregistered", new JsonPrimitive(removed));
    }

    private Reply updateLastActive(Request request, JsonObject user) {
        synchronized (store) {
            JsonObject entry = store.gcmByKey.get(request.param("gcmKey"));
            if (entry == null || !str(user, "username").equals(str(entry, "username"))) {
                return Reply.error(406, 406, "NOT_ACCEPTABLE", "GCM Mapping Not Found For Key");
            }
            entry.addProperty("lastActive", Instant.now().toString());
            return Reply.ok("Last active updated", str(entry, "lastActive"));
        }
    }

    private Reply saveLoginHistory(Request request, JsonObject user) {
        JsonObject entry = request.json();
        synchronized (store) {
            entry.addProperty("id", store.newId("LH"));
            if (str(entry, "username") == null) {
                entry.addProperty("username", str(user, "username"));
            }
            entry.addProperty("loginTime", Store.APP_DATE_TIME.format(Instant.now().atZone(Store.zone(request.timezone, user))));
            store.loginHistory.add(entry);
        }
        return Reply.ok("Login history saved", entry);
    }

    private Reply appTheme(Request request) {
        JsonObject themes = store.settings.getAsJsonObject("themes");
        String domain = request.param("domain");
        JsonElement theme = domain != null && themes.has(domain) ? themes.get(domain) : themes.get("default");
        return Reply.ok("Theme", theme);
    }

    /**
     * The clients whose vehicles the user can see, each with its transporters (as the app's
     * ClientTransporterData: clientUsername, transporterUsernames); a client user's own client
     * also lists its transporter accounts that have no vehicle yet.
     */
    private Reply clientTransporters(Request request, JsonObject user) {
        Map<String, JsonArray> byClient = new LinkedHashMap<>();
        for (JsonObject v : store.vehiclesOf(user)) {
            JsonArray transporters = byClient.computeIfAbsent(str(v, "client"), k -> new JsonArray());
            JsonPrimitive t = new JsonPrimitive(str(v, "transporterUsername"));
            if (!transporters.contains(t)) {
                transporters.add(t);
            }
        }
        String role = str(user, "roleName");
        if ("CLIENT".equals(role) || "SUPER_CLIENT".equals(role)) {
            synchronized (store) {
                for (JsonObject u : store.users.values()) {
                    if ("TRANSPORTER".equals(str(u, "roleName")) && str(user, "client").equals(str(u, "client"))) {
                        JsonArray transporters = byClient.computeIfAbsent(str(u, "client"), k -> new JsonArray());
                        JsonPrimitive t = new JsonPrimitive(str(u, "username"));
                        if (!transporters.contains(t)) {
                            transporters.add(t);
                        }
                    }
                }
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byClient.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("clientUsername", e.getKey());
            o.add("transporterUsernames", e.getValue());
            list.add(o);
        }
        return Reply.ok("Transporters", list);
    }

    private Reply changePassword(Request request, JsonObject user) {
        String password = request.param("newPassword");
        if (password == null || password.isEmpty()) {
            return Reply.error(400, 400, "BAD_REQUEST", "New password is required");
        }
        if (!password.equals(request.param("confirmPassword"))) {
            return Reply.error(400, 400, "BAD_REQUEST", "New password and confirm password are not the same");
        }
        synchronized (store) {
            user.addProperty("password", password);
        }
        return Reply.ok("Password changed successfully", JsonNull.INSTANCE);
    }

    private Reply myProfile(Request request, JsonObject user) {
        JsonObject profile = user.getAsJsonObject("profile").deepCopy();
        profile.addProperty("username", str(user, "username"));
        return Reply.ok("Profile", profile);
    }

    private Reply updateMyProfile(Request request, JsonObject user) {
        JsonObject body = request.json();
        synchronized (store) {
            JsonObject profile = user.getAsJsonObject("profile");
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!e.getKey().equals("username") && !e.getValue().isJsonNull()) {
                    profile.add(e.getKey(), e.getValue());
                }
            }
        }
        return myProfile(request, user);
    }

    private Reply saveProfileSetting(Request request, JsonObject user) {
        JsonObject body = request.json();
        synchronized (store) {
            JsonObject settings = user.getAsJsonObject("userProfileSettingDTO");
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                settings.add(e.getKey(), e.getValue());
            }
            return Reply.ok("Profile setting saved", settings.deepCopy());
        }
    }

    // ---- announcements and subscription ----

    private Reply announcementPopup(Request request, JsonObject user) {
        ZoneId zone = Store.zone(request.timezone, user);
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (JsonObject a : store.announcements) {
                if (a.get("active").getAsBoolean() && current(a) && addressedTo(a, user)
                        && !store.seen(str(user, "username")).contains(str(a, "id"))) {
                    JsonObject out = new JsonObject();
                    for (String f : new String[]{"id", "clientsList", "transportersList", "messageTitle", "messageBody",
                            "messageType", "announcementFor", "announcementForHours", "announcementForDays",
                            "validityTimeUnit", "active", "dontShowAgainOption", "myProfileView"}) {
                        out.add(f, a.has(f) ? a.get(f).deepCopy() : JsonNull.INSTANCE);
                    }
                    out.add("messageImage", a.has("messageImage") ? a.get("messageImage") : JsonNull.INSTANCE);
                    out.addProperty("added", Store.APP_DATE_TIME.format(Instant.ofEpochMilli(a.get("addedAt").getAsLong()).atZone(zone)));
                    list.add(out);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("announcementDetailList", list);
        data.addProperty("count", list.size());
        return Reply.ok(list.size() == 0 ? "No announcement" : "Announcements", data);
    }

    private static boolean current(JsonObject a) {
        Instant added = Instant.ofEpochMilli(a.get("addedAt").getAsLong());
        Duration valid = "HOURS".equals(str(a, "validityTimeUnit"))
                ? Duration.ofHours(a.get("announcementForHours").getAsLong())
                : Duration.ofDays(a.get("announcementForDays").getAsLong());
        return added.plus(valid).isAfter(Instant.now());
    }

    private static boolean addressedTo(JsonObject a, JsonObject user) {
        String role = str(user, "roleName");
        String to = str(a, "announcementFor");
        if ("TRANSPORTER".equals(to)) {
            return "TRANSPORTER".equals(role) && contains(a.getAsJsonArray("transportersList"), str(user, "username"));
        }
        if ("CLIENT".equals(to)) {
            return ("CLIENT".equals(role) || "SUPER_CLIENT".equals(role)) && contains(a.getAsJsonArray("clientsList"), str(user, "client"));
        }
        return contains(a.getAsJsonArray("clientsList"), str(user, "client"));
    }

    private static boolean contains(JsonArray array, String value) {
        return array != null && value != null && array.contains(new JsonPrimitive(value));
    }

    private Reply dismissAnnouncement(Request request, JsonObject user) {
        String id = request.arg(0);
        synchronized (store) {
            for (JsonObject a : store.announcements) {
                if (id.equals(str(a, "id")) && addressedTo(a, user)) {
                    store.seen(str(user, "username")).add(id);
                    return Reply.ok("Announcement removed", id);
                }
            }
        }
        return Reply.error(406, 406, "NOT_ACCEPTABLE", "Announcement not found");
    }

    /**
     * Vehicles whose subscription ends within settings.subscriptionWarnDays or has ended; when every
     * vehicle of the user has expired, each entry closes the application.
     */
    private Reply checkSubscription(Request request, JsonObject user) {
        LocalDate today = LocalDate.now();
        long warnDays = store.settings.get("subscriptionWarnDays").getAsLong();
        List<JsonObject> vehicles = store.vehiclesOf(user);
        JsonArray models = new JsonArray();
        int expired = 0;
        for (JsonObject v : vehicles) {
            LocalDate due = LocalDate.parse(str(v, "subscriptionDue"));
            if (due.isBefore(today)) {
                expired++;
            }
        }
        boolean closed = !vehicles.isEmpty() && expired == vehicles.size();
        for (JsonObject v : vehicles) {
            LocalDate due = LocalDate.parse(str(v, "subscriptionDue"));
            if (!due.isAfter(today.plusDays(warnDays))) {
                JsonObject m = new JsonObject();
                m.addProperty("vehicleNo", str(v, "vehicleNo"));
                m.addProperty("dueDate", Store.APP_DATE.format(due));
                m.addProperty("message", due.isBefore(today)
                        ? "Subscription of " + str(v, "vehicleNo") + " expired on " + Store.APP_DATE.format(due)
                        : "Subscription of " + str(v, "vehicleNo") + " expires on " + Store.APP_DATE.format(due));
                m.addProperty("isApplicationClosed", closed);
                models.add(m);
            }
        }
        return Reply.ok(models.size() == 0 ? "Subscription active" : "Subscription due", JsonNull.INSTANCE)
                .with("subscriptionDataModels", models);
    }

    /** Due dates of the asked vehicles (all the user's when none is named), keyed by vehicle number. */
    private Reply subscriptionDueDates(Request request, JsonObject user) {
        List<String> ouids = new ArrayList<>();
        for (String value : request.multi.getOrDefault("ouids", List.of())) {
            for (String id : value.split(",")) {
                if (!id.isBlank()) {
                    ouids.add(id.trim());
                }
            }
        }
        JsonObject map = new JsonObject();
        for (JsonObject v : store.vehiclesOf(user)) {
            if (ouids.isEmpty() || ouids.contains(str(v, "ouid")) || ouids.contains(str(v, "vehicleId"))) {
                map.addProperty(str(v, "vehicleNo"), Store.APP_DATE.format(LocalDate.parse(str(v, "subscriptionDue"))));
            }
        }
        return Reply.ok(map.size() == 0 ? "No data found" : "Subscription due dates", map);
    }

    /** The user's vehicles, narrowed to a client and/or transporter when given. */
    private List<JsonObject> vehiclesFor(Request request, JsonObject user) {
        String client = request.param("client");
        String transporter = request.param("transporter");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : store.vehiclesOf(user)) {
            if ((client == null || client.isEmpty() || client.equals(str(v, "client")))
                    && (transporter == null || transporter.isEmpty() || transporter.equals(str(v, "transporterUsername")))) {
                list.add(v);
            }
        }
        return list;
    }

    private Reply expiredSubscriptions(Request request, JsonObject user) {
        JsonArray list = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonObject v : vehiclesFor(request, user)) {
            LocalDate due = LocalDate.parse(str(v, "subscriptionDue"));
            if (due.isBefore(today)) {
                JsonObject row = new JsonObject();
                row.addProperty("vehicleNo", str(v, "vehicleNo"));
                row.addProperty("alias", str(v, "alias"));
                row.addProperty("transporter", str(v, "transporterUsername"));
                row.addProperty("subscriptionStart", Store.APP_DATE.format(due.minusYears(1)));
                row.addProperty("subscriptionDue", Store.APP_DATE.format(due));
                row.addProperty("active", v.get("active").getAsBoolean());
                list.add(row);
            }
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Expired subscriptions", list);
    }

    private Reply subscriptionChanges(Request request, JsonObject user) {
        ZoneId zone = Store.zone(request.timezone, user);
        List<JsonObject> vehicles = vehiclesFor(request, user);
        JsonArray list = new JsonArray();
        LocalDate today = LocalDate.now();
        synchronized (store) {
            for (JsonObject c : store.subscriptionChanges) {
                for (JsonObject v : vehicles) {
                    if (str(v, "vehicleId").equals(str(c, "vehicleId"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("ouid", str(v, "ouid"));
                        row.addProperty("vehicleNo", str(v, "vehicleNo"));
                        row.addProperty("alias", str(v, "alias"));
                        row.addProperty("previousSubscriptionDueDate", Store.APP_DATE.format(today.plusDays(c.get("previousDueInDays").getAsLong())));
                        row.addProperty("newSubscriptionDueDate", Store.APP_DATE.format(today.plusDays(c.get("newDueInDays").getAsLong())));
                        row.addProperty("changedBy", str(c, "changedBy"));
                        row.addProperty("added", Store.APP_DATE_TIME.format(Instant.now().minus(Duration.ofDays(c.get("addedDaysAgo").getAsLong())).atZone(zone)));
                        list.add(row);
                    }
                }
            }
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Subscription changes", list);
    }

    /**
     * Events of the vehicle named by the ouid header, newest first, read from its recorded track:
     * ignition on at a trip's start, overspeed once per run above its limit, ignition off at a stop.
     */
    private Reply notifications(Request request, JsonObject user) {
        JsonObject v = store.vehicleByIdOrOuid(user, request.header("ouid"));
        if (v == null) {
            return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
        }
        ZoneId zone = Store.zone(request.timezone, user);
        List<JsonObject> events = new ArrayList<>();
        JsonObject prev = null;
        for (JsonObject p : store.track(str(v, "vehicleId"), Instant.EPOCH, Instant.now())) {
            boolean on = p.get("ignition").getAsBoolean();
            boolean over = Store.num(p, "speed") > v.get("overspeed").getAsInt();
            long gapMs = prev == null ? Long.MAX_VALUE : p.get("at").getAsLong() - prev.get("at").getAsLong();
            boolean newTrip = on && (prev == null || !prev.get("ignition").getAsBoolean() || gapMs > 5 * 60_000L);
            if (newTrip) {
                events.add(event(v, p, "IGNITION_ON", "Ignition on", str(v, "vehicleNo") + " started", zone));
            }
            if (over && (newTrip || Store.num(prev, "speed") <= v.get("overspeed").getAsInt())) {
                events.add(event(v, p, "OVERSPEED", "Overspeed", str(v, "vehicleNo") + " at " + Math.round(Store.num(p, "speed"))
                        + " km/h (limit " + v.get("overspeed").getAsInt() + ")", zone));
            }
            if (!on && prev != null && prev.get("ignition").getAsBoolean()) {
                events.add(event(v, p, "IGNITION_OFF", "Ignition off", str(v, "vehicleNo") + " stopped", zone));
            }
            prev = p;
        }
        java.util.Collections.reverse(events);
        return Reply.ok(events.isEmpty() ? "No data found" : "Notifications", JsonNull.INSTANCE).with("notifications", Store.array(events));
    }

    private JsonObject event(JsonObject v, JsonObject p, String type, String title, String message, ZoneId zone) {
        JsonObject n = new JsonObject();
        n.addProperty("ouid", str(v, "ouid"));
        n.addProperty("vehicleNo", str(v, "vehicleNo"));
        n.addProperty("type", type);
        n.addProperty("title", title);
        n.addProperty("message", message);
        n.addProperty("added", Store.APP_DATE_TIME.format(Instant.ofEpochMilli(p.get("at").getAsLong()).atZone(zone)));
        n.addProperty("lat", Store.num(p, "lat"));
        n.addProperty("lng", Store.num(p, "lng"));
        n.addProperty("address", str(store.places.get(store.nearestPlace(Store.num(p, "lat"), Store.num(p, "lng"))), "label"));
        return n;
    }

    // ---- vehicles ----

    private Reply vehiclesProjection(Request request, JsonObject user) {
        ZoneId zone = Store.zone(request.timezone, user);
        JsonArray list = new JsonArray();
        for (JsonObject v : store.vehiclesOf(user)) {
            list.add(store.vehicleView(v, zone));
        }
        return Reply.ok("Vehicles", list).with("vehicleDataList", list.deepCopy());
    }

    private Reply liveTrackProjection(Request request, JsonObject user) {
        ZoneId zone = Store.zone(request.timezone, user);
        String ouids = request.param("ouids");
        List<String> wanted = ouids == null || ouids.isBlank() ? null : List.of(ouids.split(","));
        JsonObject map = new JsonObject();
        for (JsonObject v : store.vehiclesOf(user)) {
            if (wanted == null || wanted.contains(str(v, "ouid")) || wanted.contains(str(v, "vehicleId"))) {
                map.add(str(v, "vehicleId"), store.vehicleView(v, zone));
            }
        }
        return Reply.ok("Live track", map);
    }

    private Reply transporterVehicle(Request request, JsonObject user) {
        JsonObject v = store.vehicleByIdOrOuid(user, request.arg(0));
        if (v == null) {
            return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
        }
        JsonObject map = new JsonObject();
        map.add(str(v, "vehicleId"), store.vehicleView(v, Store.zone(request.timezone, user)));
        // the vehicle profile screen reads the vehicle from vehicleDataList
        return Reply.ok("Vehicle", map).with("vehicleDataList", Store.array(List.of(map.get(str(v, "vehicleId")))));
    }

    private Reply vehicleInfo(Request request, JsonObject user) {
        String transporter = request.param("transporter");
        ZoneId zone = Store.zone(request.timezone, user);
        JsonObject map = new JsonObject();
        for (JsonObject v : store.vehiclesOf(user)) {
            if (transporter == null || transporter.isEmpty() || transporter.equals(str(v, "transporterUsername"))) {
                map.add(str(v, "vehicleId"), store.vehicleView(v, zone));
            }
        }
        return Reply.ok("Vehicle info", map);
    }

    private Reply editVehicle(Request request, JsonObject user) {
        JsonObject v = store.vehicleByIdOrOuid(user, request.param("ouid"));
        if (v == null) {
            return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
        }
        synchronized (store) {
            String[][] fields = {{"vehicleNo", "vehicleNo"}, {"alias", "alias"}, {"type", "vehicleType"},
                    {"driverNo", "driverPhoneNo"}, {"remark", "remark"}, {"extraRemark", "extraRemark"}, {"loadingStatus", "loadingStatus"}};
            for (String[] f : fields) {
                if (request.param(f[0]) != null) {
                    v.addProperty(f[1], request.param(f[0]));
                }
            }
            if (request.param("type") != null) {
                v.addProperty("vehicleTypeEnum", request.param("type"));
            }
            if (request.param("mileage") != null) {
                v.addProperty("mileage", Double.parseDouble(request.param("mileage")));
            }
            if (request.param("overspeed") != null) {
                v.addProperty("overspeed", Integer.parseInt(request.param("overspeed")));
            }
            if (request.param("odometer") != null) {
                v.addProperty("odometer", Integer.parseInt(request.param("odometer")));
            }
        }
        return Reply.ok("Vehicle updated", store.vehicleView(v, Store.zone(request.timezone, user)));
    }

    /** LOCK / UNLOCK of a vehicle fitted with a lock; the new state shows in later vehicle lists. */
    private Reply lockVehicle(Request request, JsonObject user) {
        JsonObject v = store.vehicleByIdOrOuid(user, request.param("ouid"));
        if (v == null) {
            return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
        }
        if (!v.get("lockEnable").getAsBoolean()) {
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "Lock is not enabled for " + str(v, "vehicleNo"));
        }
        String type = request.param("requestType") == null ? "" : request.param("requestType").toUpperCase();
        if (!type.equals("LOCK") && !type.equals("UNLOCK")) {
            return Reply.error(400, 400, "BAD_REQUEST", "requestType must be LOCK or UNLOCK");
        }
        synchronized (store) {
            v.addProperty("lock", type.equals("LOCK"));
            LockFuelRoutes.recordLock(store, v, type, request.param("medium"), str(user, "username"));
        }
        // The app tells the outcome from the device's reply: "Cut off"/"Restore" (relay), "Locked/Unlocked Digital 2" (e-lock).
        boolean eLock = v.has("eLock") && v.get("eLock").getAsBoolean();
        return Reply.ok((type.equals("LOCK") ? (eLock ? "Locked Digital 2" : "Cut off") : (eLock ? "Unlocked Digital 2" : "Restore"))
                + " command sent to " + str(v, "vehicleNo") + " by " + request.param("medium"), JsonNull.INSTANCE);
    }

    /**
     * Shares the given vehicles (a JSON map or "ouid:name,..." list) for duration hours; answers
     * the share link.
     */
    private Reply shareVehicles(Request request, JsonObject user) {
        String raw = request.param("ouidsVehicleNameMap");
        Map<String, String> names = new LinkedHashMap<>();
        if (raw != null && raw.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : com.google.gson.JsonParser.parseString(raw).getAsJsonObject().entrySet()) {
                names.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        } else if (raw != null) {
            for (String pair : raw.split(",")) {
                String[] kv = pair.split(":", 2);
                names.put(kv[0].trim(), kv.length > 1 ? kv[1].trim() : null);
            }
        }
        int hours = request.param("duration") == null ? 0 : Integer.parseInt(request.param("duration"));
        if (names.isEmpty() || hours <= 0) {
            return Reply.error(400, 400, "BAD_REQUEST", "Select vehicles and a duration");
        }
        for (String ouid : names.keySet()) {
            if (store.vehicleByIdOrOuid(user, ouid) == null) {
                return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found for " + ouid);
            }
        }
        synchronized (store) {
            String token = java.util.UUID.randomUUID().toString().replace("-", "");
            JsonObject share = new JsonObject();
            share.addProperty("username", str(user, "username"));
            share.add("vehicles", StubServer.GSON.toJsonTree(names));
            share.addProperty("expiresAt", Instant.now().plus(Duration.ofHours(hours)).toEpochMilli());
            store.shares.put(token, share);
            return Reply.ok("Vehicles shared for " + hours + " hours", "http://gps.example/gps/public/share?encodedUrl=" + token);
        }
    }

    /** The user's vehicle groups: id to name. */
    private Reply groupList(Request request, JsonObject user) {
        JsonObject map = new JsonObject();
        synchronized (store) {
            for (JsonObject g : store.groups) {
                if (str(user, "username").equals(str(g, "owner"))) {
                    map.addProperty(str(g, "id"), str(g, "name"));
                }
            }
        }
        return Reply.ok(map.size() == 0 ? "No data found" : "Groups", map);
    }

    /** A key-to-value map over the client's vehicles the user can see (e.g. ouid to vehicle number). */
    private Reply clientMap(Request request, JsonObject user, String key, String value) {
        String client = request.arg(0);
        JsonObject map = new JsonObject();
        for (JsonObject v : store.vehiclesOf(user)) {
            if (client.equals(str(v, "client")) && str(v, key) != null) {
                map.addProperty(str(v, key), str(v, value));
            }
        }
        return Reply.ok(map.size() == 0 ? "No data found" : "List", map);
    }

    /** Per transporter of the client: whether any of its vehicles has a lock fitted. */
    private Reply transporterLockList(Request request, JsonObject user) {
        Map<String, Boolean> locks = new LinkedHashMap<>();
        for (JsonObject v : store.vehiclesOf(user)) {
            if (NewVehicleRoutes.clientOf(store, request.arg(0)).equals(str(v, "client"))) {
                locks.merge(str(v, "transporterUsername"), v.get("lockEnable").getAsBoolean(), Boolean::logicalOr);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Boolean> e : locks.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("transporter", e.getKey());
            o.addProperty("lockEnable", e.getValue());
            list.add(o);
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Transporters", list);
    }

    // ---- video servers ----

    /** A Streamax media-server key for the server account in settings.videoServer. */
    private Reply streamaxToken(Request request) {
        JsonObject server = store.settings.getAsJsonObject("videoServer");
        JsonObject dto = new JsonObject();
        if (!str(server, "username").equals(request.param("username")) || !str(server, "password").equals(request.param("password"))) {
            dto.addProperty("status", 10001);
            dto.addProperty("msg", "Invalid username or password");
            dto.addProperty("count", 0);
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "Invalid username or password").with("data", dto);
        }
        String key = store.issueVideoKey(server.get("tokenValidMinutes").getAsLong());
        JsonObject keyData = new JsonObject();
        keyData.addProperty("key", key);
        dto.addProperty("status", 0);
        dto.addProperty("msg", "success");
        dto.addProperty("count", 1);
        dto.add("data", keyData);
        return Reply.ok("Streamax token", dto);
    }

    /** The live stream address of one channel of a Streamax terminal, for a valid key. */
    private Reply streamaxLiveVideo(Request request) {
        JsonObject server = store.settings.getAsJsonObject("videoServer");
        JsonObject live = new JsonObject();
        if (!store.videoKeyValid(request.param("key"))) {
            live.addProperty("errorcode", 10002);
            return Reply.error(401, 401, "UNAUTHORIZED", "Invalid or expired key").with("data", live);
        }
        String terid = request.param("terid");
        JsonObject vehicle = null;
        synchronized (store) {
            for (JsonObject v : store.vehicles.values()) {
                if (terid != null && (terid.equals(str(v, "videoDeviceImei")) || terid.equals(str(v, "imei")))) {
                    vehicle = v;
                }
            }
        }
        int channel = request.param("chl") == null ? 1 : Integer.parseInt(request.param("chl"));
        if (vehicle == null || channel < 1 || channel > server.get("channels").getAsInt()) {
            live.addProperty("errorcode", 10003);
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "Terminal or channel not found").with("data", live);
        }
        live.addProperty("url", "http://203.0.113.10:12056/live/" + terid + "/" + channel + ".flv?key=" + request.param("key")
                + "&audio=" + request.param("audio") + "&st=" + request.param("st"));
        live.addProperty("errorcode", 0);
        return Reply.ok("Live video", live);
    }

    /** A MettaX cloud token for the API key and secret in settings.mettax. */
    private Reply mettaxToken(Request request) {
        JsonObject body = request.json();
        JsonObject mettax = store.settings.getAsJsonObject("mettax");
        if (!str(mettax, "apiKey").equals(str(body, "apiKey")) || !str(mettax, "apiSecret").equals(str(body, "apiSecret"))) {
            return Reply.error(401, 401, "UNAUTHORIZED", "Invalid apiKey or apiSecret");
        }
        return Reply.ok("Token created", store.issueVideoKey(30));
    }

    /** The vehicle whose MettaX video device, or own MettaX device, has this id, or null. */
    private JsonObject mettaxDevice(String deviceId) {
        synchronized (store) {
            for (JsonObject v : store.vehicles.values()) {
                if (deviceId != null && deviceId.equals(str(v, "videoDeviceImei")) && str(v, "videoDeviceType") != null
                        && str(v, "videoDeviceType").startsWith("MettaX")
                        || deviceId != null && deviceId.equals(str(v, "imei")) && String.valueOf(str(v, "deviceType")).startsWith("MettaX")) {
                    return v;
                }
            }
        }
        return null;
    }

    private Reply mettaxStream(Request request, String kind) {
        JsonObject body = request.json();
        JsonObject v = mettaxDevice(str(body, "deviceId"));
        int channel = body.has("channelId") && !body.get("channelId").isJsonNull() ? body.get("channelId").getAsInt() : 1;
        if (v == null || channel < 1 || channel > store.settings.getAsJsonObject("mettax").get("channels").getAsInt()) {
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "Device or channel not found");
        }
        String url = "https://india.mettaxiot.com/gps/v2/stream/" + kind + "/" + str(body, "deviceId") + "/" + channel + ".flv";
        if (kind.equals("replay")) {
            url += "?start=" + java.net.URLEncoder.encode(String.valueOf(str(body, "startTime")), java.nio.charset.StandardCharsets.UTF_8)
                    + "&end=" + java.net.URLEncoder.encode(String.valueOf(str(body, "endTime")), java.nio.charset.StandardCharsets.UTF_8);
        }
        return Reply.ok("Stream ready", url);
    }

    private Reply mettaxTalk(Request request) {
        JsonObject body = request.json();
        JsonObject v = mettaxDevice(str(body, "deviceId"));
        if (v == null) {
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "Device not found");
        }
        int channel = body.has("channelId") && !body.get("channelId").isJsonNull() ? body.get("channelId").getAsInt() : 1;
        JsonObject talk = new JsonObject();
        talk.addProperty("deviceId", str(body, "deviceId"));
        talk.addProperty("channelId", channel);
        talk.addProperty("talkChannel", str(body, "deviceId") + "-" + channel);
        talk.addProperty("talkUrl", "wss://india.mettaxiot.com/gps/v2/talk/" + str(body, "deviceId") + "/" + channel);
        return Reply.ok("Talk ready", talk);
    }

    /** Recorded video files of the device: one per ignition-on run of the vehicle's track in the window. */
    private Reply mettaxHistory(Request request) {
        JsonObject body = request.json();
        JsonObject v = mettaxDevice(str(body, "deviceId"));
        if (v == null) {
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "Device not found");
        }
        JsonObject owner = store.user(str(v, "transporterUsername"));
        ZoneId zone = Store.zone(request.timezone, owner);
        Instant[] window = str(body, "dateRange") != null ? range(str(body, "dateRange"), zone)
                : str(body, "startTime") != null && str(body, "endTime") != null
                ? range(str(body, "startTime") + " - " + str(body, "endTime"), zone) : null;
        if (window == null) {
            return Reply.error(400, 400, "BAD_REQUEST", "Invalid time range");
        }
        int channel = body.has("channelId") && !body.get("channelId").isJsonNull() ? body.get("channelId").getAsInt() : 1;
        JsonArray files = new JsonArray();
        List<JsonObject> track = store.track(str(v, "vehicleId"), window[0], window[1]);
        int i = 0;
        while (i < track.size()) {
            if (!track.get(i).get("ignition").getAsBoolean()) {
                i++;
                continue;
            }
            int j = i;
            while (j + 1 < track.size() && track.get(j + 1).get("ignition").getAsBoolean()
                    && track.get(j + 1).get("at").getAsLong() - track.get(j).get("at").getAsLong() <= 5 * 60_000L) {
                j++;
            }
            long seconds = Math.max(60, (track.get(j).get("at").getAsLong() - track.get(i).get("at").getAsLong()) / 1000);
            JsonObject f = new JsonObject();
            f.addProperty("deviceName", str(v, "vehicleNo"));
            f.addProperty("channelId", channel);
            f.addProperty("startTime", Store.APP_DATE_TIME.format(Instant.ofEpochMilli(track.get(i).get("at").getAsLong()).atZone(zone)));
            f.addProperty("endTime", Store.APP_DATE_TIME.format(Instant.ofEpochMilli(track.get(j).get("at").getAsLong()).atZone(zone)));
            f.addProperty("fileSize", seconds * 62_500L);
            f.addProperty("fileUrl", "https://india.mettaxiot.com/gps/v2/files/" + str(body, "deviceId") + "/" + channel + "/"
                    + track.get(i).get("at").getAsLong() + ".mp4");
            f.addProperty("isPlaying", false);
            files.add(f);
            i = j + 1;
        }
        return Reply.ok(files.size() == 0 ? "No data found" : "Recorded files", files);
    }

    /** A Howen session for the video device fitted to the vehicle. */
    private Reply howenSignIn(Request request, JsonObject user) {
        JsonObject v = store.vehicleByIdOrOuid(user, request.param("ouid"));
        if (v == null || !"Howen".equals(str(v, "videoDeviceType"))) {
            return Reply.error(406, 100, "NOT_ACCEPTABLE", "No Howen device for this vehicle");
        }
        JsonObject token = new JsonObject();
        token.addProperty("token", store.issueVideoKey(store.settings.getAsJsonObject("videoServer").get("tokenValidMinutes").getAsLong()));
        token.addProperty("pid", str(v, "videoDeviceImei"));
        JsonObject dto = new JsonObject();
        dto.addProperty("status", 0);
        dto.addProperty("msg", "success");
        dto.add("data", token);
        return Reply.ok("Howen token", dto);
    }

    // ---- recorded track and addresses ----

    /** The from/to instants of a dateRange "dd/MM/yyyy HH:mm[:ss] - dd/MM/yyyy HH:mm[:ss]" (or dates only). */
    static Instant[] range(String dateRange, ZoneId zone) {
        if (dateRange == null || !dateRange.contains(" - ")) {
            return null;
        }
        String[] parts = dateRange.split(" - ", 2);
        Instant from = parse(parts[0].trim(), zone, false);
        Instant to = parse(parts[1].trim(), zone, true);
        return from == null || to == null ? null : new Instant[]{from, to};
    }

    /** A report's handler, given the request's body, the caller's time zone and the range its dateRange names. */
    interface RangeHandler {
        Reply handle(JsonObject body, JsonObject user, ZoneId zone, Instant[] range);
    }

    /** The handler, called when the body's dateRange parses; "Invalid date range" when it does not. */
    static UserHandler ranged(RangeHandler handler) {
        return (request, user) -> {
            JsonObject body = request.json();
            ZoneId zone = Store.zone(request.timezone, user);
            Instant[] range = range(str(body, "dateRange"), zone);
            return range == null ? Reply.error(400, 400, "BAD_REQUEST", "Invalid date range") : handler.handle(body, user, zone, range);
        };
    }

    private static Instant parse(String text, ZoneId zone, boolean endOfDay) {
        for (String pattern : new String[]{"dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "dd/MM/yyyy hh:mm a", "dd-MM-yyyy HH:mm", "yyyy-MM-dd HH:mm"}) {
            try {
                return java.time.LocalDateTime.parse(text, java.time.format.DateTimeFormatter.ofPattern(pattern, java.util.Locale.ENGLISH))
                        .atZone(zone).toInstant().plusSeconds(pattern.endsWith(":ss") || !endOfDay ? 0 : 59);
            } catch (RuntimeException ignored) {
                // try the next pattern
            }
        }
        try {
            LocalDate day = LocalDate.parse(text, Store.APP_DATE);
            return (endOfDay ? day.plusDays(1).atStartOfDay(zone).minusSeconds(1) : day.atStartOfDay(zone)).toInstant();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The vehicle a report request names: ouid, vehicleId or the first of vehicleList. */
    private JsonObject requestedVehicle(JsonObject body, JsonObject user) {
        String id = str(body, "ouid") != null ? str(body, "ouid") : str(body, "vehicleId");
        if (id == null && body.has("vehicleList") && body.get("vehicleList").isJsonArray() && body.getAsJsonArray("vehicleList").size() > 0) {
            id = body.getAsJsonArray("vehicleList").get(0).getAsString();
        }
        return store.vehicleByIdOrOuid(user, id);
    }

    /** The vehicle's recorded positions in the requested range as VehicleCoordinate, with running distance. */
    private Reply routeHistory(Request request, JsonObject user) {
        JsonObject body = request.json();
        ZoneId zone = Store.zone(request.timezone, user);
        JsonObject v = requestedVehicle(body, user);
        Instant[] range = range(str(body, "dateRange"), zone);
        if (v == null || range == null) {
            return Reply.error(400, 400, "BAD_REQUEST", v == null ? "Select a vehicle" : "Invalid date range");
        }
        JsonArray list = new JsonArray();
        double total = 0;
        JsonObject prev = null;
        for (JsonObject p : store.track(str(v, "vehicleId"), range[0], range[1])) {
            double step = prev == null ? 0 : Store.distanceKm(Store.num(prev, "lat"), Store.num(prev, "lng"), Store.num(p, "lat"), Store.num(p, "lng"));
            total += step;
            int refk = store.nearestPlace(Store.num(p, "lat"), Store.num(p, "lng"));
            JsonObject c = new JsonObject();
            c.addProperty("id", str(v, "vehicleId") + "-" + p.get("at").getAsLong());
            c.addProperty("imei", str(v, "imei"));
            String added = Store.APP_DATE_TIME.format(Instant.ofEpochMilli(p.get("at").getAsLong()).atZone(zone));
            c.addProperty("added", added);
            c.addProperty("actualRecieved", added);
            boolean ignition = p.get("ignition").getAsBoolean();
            double speed = Store.num(p, "speed");
            c.addProperty("status", !ignition ? "STOPPED" : speed > 0 ? "RUNNING" : "IDLE");
            c.addProperty("speed", speed);
            c.addProperty("directionDegree", (int) Math.round(Store.num(p, "bearing")));
            c.addProperty("latitude", Store.num(p, "lat"));
            c.addProperty("longitude", Store.num(p, "lng"));
            c.addProperty("north", Store.num(p, "lat") >= 0);
            c.addProperty("west", Store.num(p, "lng") < 0);
            c.addProperty("ignition", ignition);
            c.addProperty("isIdle", ignition && speed == 0);
            c.addProperty("isStoppage", !ignition);
            c.addProperty("isStart", prev == null);
            c.addProperty("distance", Math.round(step * 1000) / 1000.0);
            c.addProperty("totalDistance", Math.round(total * 1000) / 1000.0);
            c.addProperty("duration", prev == null ? 0 : (int) ((p.get("at").getAsLong() - prev.get("at").getAsLong()) / 1000));
            c.addProperty("refk", refk);
            c.addProperty("alias", str(v, "alias"));
            c.addProperty("acOn", v.get("ac").getAsBoolean() && ignition);
            list.add(c);
            prev = p;
        }
        MapRoutes.addStops(list);
        return Reply.ok(list.size() == 0 ? "No data found" : "Route history", list);
    }

    /** The vehicles a report asks for: ouid, ouids or vehicleList (all the user's when none is named). */
    private List<JsonObject> requestedVehicles(JsonObject body, JsonObject user) {
        List<String> ids = new ArrayList<>();
        if (str(body, "ouid") != null) {
            ids.add(str(body, "ouid"));
        }
        for (String field : new String[]{"ouids", "vehicleList"}) {
            if (body.has(field) && body.get(field).isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray(field)) {
                    ids.add(e.getAsString());
                }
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

    private static String status(JsonObject p) {
        return !p.get("ignition").getAsBoolean() ? "STOPPED" : Store.num(p, "speed") > 0 ? "RUNNING" : "IDLE";
    }

    private static String hhmmss(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    /** Kilometres, running time and fuel (km / mileage) per day of the range, from the recorded track. */
    private Reply dayWiseKm(Request request, JsonObject user) {
        JsonObject body = request.json();
        ZoneId zone = Store.zone(request.timezone, user);
        Instant[] range = range(str(body, "dateRange"), zone);
        JsonObject v = requestedVehicle(body, user);
        if (v == null || range == null) {
            return Reply.error(400, 400, "BAD_REQUEST", v == null ? "Select a vehicle" : "Invalid date range");
        }
        Map<LocalDate, double[]> days = new LinkedHashMap<>();
        for (LocalDate d = range[0].atZone(zone).toLocalDate(); !d.isAfter(range[1].atZone(zone).toLocalDate()); d = d.plusDays(1)) {
            days.put(d, new double[2]);
        }
        JsonObject prev = null;
        for (JsonObject p : store.track(str(v, "vehicleId"), range[0], range[1])) {
            if (prev != null && prev.get("ignition").getAsBoolean() && Store.num(prev, "speed") > 0) {
                double[] day = days.get(Instant.ofEpochMilli(p.get("at").getAsLong()).atZone(zone).toLocalDate());
                day[0] += Store.distanceKm(Store.num(prev, "lat"), Store.num(prev, "lng"), Store.num(p, "lat"), Store.num(p, "lng"));
                day[1] += Store.inTrip(prev, p) ? (p.get("at").getAsLong() - prev.get("at").getAsLong()) / 1000.0 : 0;
            }
            prev = p;
        }
        JsonArray list = new JsonArray();
        double mileage = v.get("mileage").getAsDouble();
        for (Map.Entry<LocalDate, double[]> e : days.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("date", Store.APP_DATE.format(e.getKey()));
            row.addProperty("totalDistance", (int) Math.round(e.getValue()[0]));
            row.addProperty("totalFuelConsumed", String.format(java.util.Locale.ROOT, "%.2f", mileage > 0 ? e.getValue()[0] / mileage : 0));
            row.addProperty("hhmmss", hhmmss((long) e.getValue()[1]));
            list.add(row);
        }
        return Reply.ok("Day wise km", list);
    }

    /** Runs of one status (running, idle, stopped) of the vehicle in the range, from the recorded track. */
    private Reply statusReport(JsonObject body, JsonObject user, ZoneId zone, Instant[] range) {
        // the statuses asked for, as VehicleStatus.dbValue (none: all)
        List<String> types = new ArrayList<>();
        if (body.has("reportTypes") && body.get("reportTypes").isJsonArray()) {
            body.getAsJsonArray("reportTypes").forEach(e -> types.add(e.getAsString()));
        }
        JsonArray list = new JsonArray();
        for (JsonObject v : requestedVehicles(body, user)) {
            List<JsonObject> track = store.track(str(v, "vehicleId"), range[0], range[1]);
            int i = 0;
            while (i < track.size()) {
                String status = status(track.get(i));
                int j = i;
                double km = 0;
                double maxSpeed = 0;
                double speedSum = 0;
                while (j + 1 < track.size() && status(track.get(j + 1)).equals(status)) {
                    JsonObject a = track.get(j);
                    JsonObject b = track.get(j + 1);
                    km += Store.distanceKm(Store.num(a, "lat"), Store.num(a, "lng"), Store.num(b, "lat"), Store.num(b, "lng"));
                    j++;
                }
                for (int k = i; k <= j; k++) {
                    maxSpeed = Math.max(maxSpeed, Store.num(track.get(k), "speed"));
                    speedSum += Store.num(track.get(k), "speed");
                }
                JsonObject first = track.get(i);
                JsonObject last = track.get(j);
                long seconds = (last.get("at").getAsLong() - first.get("at").getAsLong()) / 1000;
                JsonObject row = new JsonObject();
                row.addProperty("ouid", str(v, "ouid"));
                row.addProperty("vehicleStatus", Store.uiValue(status));
                row.addProperty("startDateTime", Store.APP_DATE_TIME.format(Instant.ofEpochMilli(first.get("at").getAsLong()).atZone(zone)));
                row.addProperty("endDateTime", Store.APP_DATE_TIME.format(Instant.ofEpochMilli(last.get("at").getAsLong()).atZone(zone)));
                row.addProperty("time", hhmmss(seconds));
                row.addProperty("duration", (int) seconds);
                row.addProperty("distance", Math.round(km * 100) / 100.0);
                row.addProperty("totalKm", (int) Math.round(km));
                row.addProperty("maxSpeed", (int) Math.round(maxSpeed));
                row.addProperty("averageSpeed", (int) Math.round(speedSum / (j - i + 1)));
                row.addProperty("startLocation", Store.num(first, "lat") + "," + Store.num(first, "lng"));
                row.addProperty("endLocation", Store.num(last, "lat") + "," + Store.num(last, "lng"));
                row.addProperty("startAddress", str(store.places.get(store.nearestPlace(Store.num(first, "lat"), Store.num(first, "lng"))), "label"));
                row.addProperty("endAddress", str(store.places.get(store.nearestPlace(Store.num(last, "lat"), Store.num(last, "lng"))), "label"));
                row.addProperty("consumedFuel", String.format(java.util.Locale.ROOT, "%.2f", v.get("mileage").getAsDouble() > 0 ? km / v.get("mileage").getAsDouble() : 0));
                if (types.isEmpty() || types.contains(status.equals("RUNNING") ? "srt" : status.equals("IDLE") ? "idl" : "stp")) {
                    list.add(row);
                }
                i = j + 1;
            }
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Status report", list);
    }

    /**
     * One summary per asked vehicle over the range: seconds running, idle and stopped, stop count,
     * distance, speeds and the first and last place, from the recorded track.
     */
    private Reply travelSummary(JsonObject body, JsonObject user, ZoneId zone, Instant[] range) {
        JsonArray list = new JsonArray();
        for (JsonObject v : requestedVehicles(body, user)) {
            List<JsonObject> track = store.track(str(v, "vehicleId"), range[0], range[1]);
            Store.Summary s = new Store.Summary(track, true);
            long overspeed = 0;
            long stops = 0;
            for (int k = 1; k < track.size(); k++) {
                JsonObject p = track.get(k);
                JsonObject prev = track.get(k - 1);
                if (status(prev).equals("RUNNING") && Store.inTrip(prev, p) && Store.num(prev, "speed") > v.get("overspeed").getAsInt()) {
                    overspeed += (p.get("at").getAsLong() - prev.get("at").getAsLong()) / 1000;
                }
                if (status(prev).equals("RUNNING") && (!status(p).equals("RUNNING") || !Store.inTrip(prev, p))) {
                    stops++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("ouid", str(v, "ouid"));
            row.addProperty("vehicleNo", str(v, "vehicleNo"));
            row.addProperty("vehicleType", str(v, "vehicleType"));
            row.addProperty("runningDuration", s.running);
            row.addProperty("idleDuration", s.idle);
            row.addProperty("stopDuration", s.stopped);
            row.addProperty("ovrSpdDuration", overspeed);
            row.addProperty("inactiveDuration", 0);
            row.addProperty("totalDuration", s.running + s.idle + s.stopped);
            row.addProperty("stopCount", stops);
            row.addProperty("totalDistance", Math.round(s.km * 100) / 100.0);
            row.addProperty("maxSpeed", (int) Math.round(s.maxSpeed));
            row.addProperty("averageSpeed", (int) Math.round(s.averageSpeed()));
            row.addProperty("totalFuelConsumed", String.format(java.util.Locale.ROOT, "%.2f", v.get("mileage").getAsDouble() > 0 ? s.km / v.get("mileage").getAsDouble() : 0));
            if (!track.isEmpty()) {
                JsonObject first = track.get(0);
                JsonObject last = track.get(track.size() - 1);
                row.add("startLocFirst", StubServer.GSON.toJsonTree(new double[]{Store.num(first, "lat"), Store.num(first, "lng")}));
                row.add("endLocLast", StubServer.GSON.toJsonTree(new double[]{Store.num(last, "lat"), Store.num(last, "lng")}));
                row.addProperty("startAddress", str(store.places.get(store.nearestPlace(Store.num(first, "lat"), Store.num(first, "lng"))), "label"));
                row.addProperty("endAddress", str(store.places.get(store.nearestPlace(Store.num(last, "lat"), Store.num(last, "lng"))), "label"));
            }
            row.add("stoppageReports", TrackReportRoutes.stoppages(store, track, zone));
            list.add(row);
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Travel summary", list);
    }

    private Reply refkAddresses(Request request, JsonObject user) {
        JsonObject body = request.json();
        JsonObject map = new JsonObject();
        if (body.has("refks") && body.get("refks").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("refks")) {
                if (e.isJsonNull()) {
                    continue;
                }
                String label = placeLabel(e.getAsString());
                if (label != null) {
                    map.addProperty(e.getAsString(), label);
                }
            }
        }
        return Reply.ok("Addresses", map);
    }

    private Reply refkAddress(Request request, JsonObject user) {
        String label = placeLabel(request.param("refk"));
        return label == null ? Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found") : Reply.ok("Address", label);
    }

    private String placeLabel(String refk) {
        try {
            int i = Integer.parseInt(refk);
            return i >= 0 && i < store.places.size() ? str(store.places.get(i), "label") : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** HERE-style reverse geocoding (revgeocode?at=lat,lng): the nearest known place. */
    private Reply reverseGeocode(Request request) {
        String at = request.param("at");
        String[] ll = at == null ? new String[0] : at.split(",");
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(ll[0]);
            lng = Double.parseDouble(ll[1]);
        } catch (RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("title", "Illegal input for parameter 'at'");
            err.addProperty("status", 400);
            return new Reply(400, err);
        }
        // In this stub, every point resolves to the nearest of the Store's fixed places, so the
        // one item always names that place and gets resultType "locality". The HERE reverse
        // geocoding service instead resolves the point against its own map data, and the result
        // type it gives depends on what it finds there.
        JsonObject place = store.places.get(store.nearestPlace(lat, lng));
        JsonObject item = new JsonObject();
        item.addProperty("title", str(place, "title"));
        item.addProperty("resultType", "locality");
        JsonObject address = new JsonObject();
        address.addProperty("label", str(place, "label"));
        item.add("address", address);
        JsonObject position = new JsonObject();
        position.addProperty("lat", Store.num(place, "lat"));
        position.addProperty("lng", Store.num(place, "lng"));
        item.add("position", position);
        item.addProperty("distance", Math.round(Store.distanceKm(lat, lng, Store.num(place, "lat"), Store.num(place, "lng")) * 1000));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject out = new JsonObject();
        out.add("items", items);
        return new Reply(200, out);
    }

    // ---- geofences ----

    private boolean ownsGeofence(JsonObject user, JsonObject g) {
        return str(user, "username").equals(str(g, "createdBy"));
    }

    private Reply geofenceList(Request request, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (store) {
            for (JsonObject g : store.geofences.values()) {
                if (ownsGeofence(user, g)) {
                    list.add(g.deepCopy());
                }
            }
        }
        return Reply.ok(list.isEmpty() ? "No data found" : "Geofences", Store.array(list));
    }

    private Reply saveGeofence(Request request, JsonObject user, boolean edit) {
        JsonObject body = request.json();
        if (str(body, "name") == null || str(body, "name").isBlank()) {
            return Reply.error(400, 400, "BAD_REQUEST", "Geofence name is required");
        }
        String shape = str(body, "geometryType");
        boolean circle = "CIRCLE".equals(shape);
        if (circle && (!body.has("radius") || body.get("radius").isJsonNull() || !body.has("points") || body.getAsJsonArray("points").size() < 1)) {
            return Reply.error(400, 400, "BAD_REQUEST", "A circle needs a centre and a radius");
        }
        if (!circle && (!body.has("points") || !body.get("points").isJsonArray() || body.getAsJsonArray("points").size() < 3)) {
            return Reply.error(400, 400, "BAD_REQUEST", "A polygon needs at least three points");
        }
        synchronized (store) {
            for (JsonObject g : store.geofences.values()) {
                if (ownsGeofence(user, g) && str(g, "name").equalsIgnoreCase(str(body, "name"))
                        && !(edit && str(g, "id").equals(str(body, "id")))) {
                    return Reply.error(406, 406, "NOT_ACCEPTABLE", "Geofence name already exists");
                }
            }
            if (edit) {
                JsonObject g = store.geofences.get(str(body, "id"));
                if (g == null || !ownsGeofence(user, g)) {
                    return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
                }
            } else {
                body.addProperty("id", store.newId("G"));
            }
            body.addProperty("createdBy", str(user, "username"));
            store.geofences.put(str(body, "id"), body);
            return Reply.ok(edit ? "Geofence updated" : "Geofence saved", body.deepCopy());
        }
    }

    // ---- drivers ----

    private boolean ownsDriver(JsonObject user, JsonObject d) {
        String role = str(user, "roleName");
        if ("CLIENT".equals(role) || "SUPER_CLIENT".equals(role)) {
            return str(user, "client").equals(str(d, "clientUsername"));
        }
        return str(user, "username").equals(str(d, "transUsername"));
    }

    private Reply driverList(Request request, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (store) {
            for (JsonObject d : store.drivers.values()) {
                if (ownsDriver(user, d)) {
                    list.add(d.deepCopy());
                }
            }
        }
        return Reply.ok(list.isEmpty() ? "No data found" : "Drivers", Store.array(list));
    }

    private Reply driversOfVehicle(Request request, JsonObject user) {
        JsonObject v = store.vehicleByIdOrOuid(user, request.arg(0));
        String ouid = v == null ? request.arg(0) : str(v, "ouid");
        List<JsonObject> list = new ArrayList<>();
        synchronized (store) {
            for (JsonObject d : store.drivers.values()) {
                if (ownsDriver(user, d) && ouid.equals(str(d, "ouid"))) {
                    list.add(d.deepCopy());
                }
            }
        }
        return Reply.ok("Drivers", Store.array(list));
    }

    private Reply saveDriver(Request request, JsonObject user) {
        JsonObject body = request.json();
        if (str(body, "firstName") == null || str(body, "phoneNo") == null) {
            return Reply.error(400, 400, "BAD_REQUEST", "First name and phone number are required");
        }
        synchronized (store) {
            for (JsonObject d : store.drivers.values()) {
                if (str(body, "licenseNumber") != null && str(body, "licenseNumber").equals(str(d, "licenseNumber"))) {
                    return Reply.error(406, 406, "NOT_ACCEPTABLE", "Driver already exists with this license number");
                }
            }
            body.addProperty("id", store.newId("D"));
            if (str(body, "transUsername") == null) {
                body.addProperty("transUsername", str(user, "username"));
            }
            body.addProperty("clientUsername", str(user, "client"));
            if (!body.has("enabled")) {
                body.addProperty("enabled", true);
            }
            body.addProperty("assigned", str(body, "ouid") != null);
            store.drivers.put(str(body, "id"), body);
            return Reply.ok("Driver saved", body.deepCopy());
        }
    }

    private Reply editDriver(Request request, JsonObject user) {
        JsonObject body = request.json();
        synchronized (store) {
            JsonObject d = store.drivers.get(str(body, "id"));
            if (d == null || !ownsDriver(user, d)) {
                return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
            }
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("transUsername") && !e.getKey().equals("clientUsername")) {
                    d.add(e.getKey(), e.getValue());
                }
            }
            d.addProperty("assigned", str(d, "ouid") != null);
            return Reply.ok("Driver updated", d.deepCopy());
        }
    }

    private Reply removeDriver(Request request, JsonObject user) {
        synchronized (store) {
            JsonObject d = store.drivers.get(request.arg(0));
            if (d == null || !ownsDriver(user, d)) {
                return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
            }
            // Taken off its vehicle: the driver stays in the transporter's list.
            d.add("ouid", JsonNull.INSTANCE);
            d.add("vehicleNo", JsonNull.INSTANCE);
            d.addProperty("assigned", false);
            return Reply.ok("Driver removed", d);
        }
    }

    /** Puts the driver on the vehicle (taking any other driver off it) and the vehicle's driver fields follow. */
    private Reply assignDriver(Request request, JsonObject user) {
        JsonObject body = request.json();
        JsonObject v = store.vehicleByIdOrOuid(user, str(body, "ouid"));
        synchronized (store) {
            JsonObject d = store.drivers.get(str(body, "driverId"));
            if (d == null || !ownsDriver(user, d) || v == null) {
                return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
            }
            for (JsonObject other : store.drivers.values()) {
                if (str(v, "ouid").equals(str(other, "ouid"))) {
                    other.add("ouid", JsonNull.INSTANCE);
                    other.add("vehicleNo", JsonNull.INSTANCE);
                    other.addProperty("assigned", false);
                }
            }
            d.addProperty("ouid", str(v, "ouid"));
            d.addProperty("vehicleNo", str(v, "vehicleNo"));
            d.addProperty("assigned", true);
            v.addProperty("driverName", str(d, "firstName"));
            v.addProperty("driverPhoneNo", str(d, "phoneNo"));
            JsonObject out = new JsonObject();
            out.addProperty("driverId", str(d, "id"));
            out.addProperty("ouid", str(v, "ouid"));
            out.addProperty("vehicleNo", str(v, "vehicleNo"));
            return Reply.ok("Driver assigned", out);
        }
    }

    /** Parking and panic alert modes of a vehicle (named by vehicleNo). */
    private Reply sensorMode(Request request, JsonObject user) {
        JsonObject body = request.json();
        JsonObject v = null;
        for (JsonObject c : store.vehiclesOf(user)) {
            if (str(c, "vehicleNo") != null && str(c, "vehicleNo").equals(str(body, "vehicleNo"))) {
                v = c;
            }
        }
        if (v == null) {
            return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
        }
        synchronized (store) {
            if (body.has("parked") && !body.get("parked").isJsonNull()) {
                v.addProperty("isParked", body.get("parked").getAsBoolean());
            }
            if (body.has("panic") && !body.get("panic").isJsonNull()) {
                v.addProperty("isPanic", body.get("panic").getAsBoolean());
            }
            return Reply.ok("Sensor mode saved for " + str(v, "vehicleNo"), JsonNull.INSTANCE);
        }
    }

    private Reply vaultList(Request request, JsonObject user) {
        JsonObject v = store.vehicleByIdOrOuid(user, request.param("ouid"));
        if (v == null) {
            return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
        }
        synchronized (store) {
            JsonObject vault = store.vaults.get(str(v, "ouid"));
            return vault == null ? Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found") : Reply.ok("Vault", vault.deepCopy());
        }
    }

    /** Stores the vehicle's document links (pollution, insurance, road tax, fitness, others). */
    private Reply saveVault(Request request, JsonObject user) {
        JsonObject body = request.json();
        JsonObject v = store.vehicleByIdOrOuid(user, str(body, "ouid") != null ? str(body, "ouid") : request.param("ouid"));
        if (v == null) {
            return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
        }
        synchronized (store) {
            JsonObject vault = store.vaults.computeIfAbsent(str(v, "ouid"), k -> new JsonObject());
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    vault.add(e.getKey(), e.getValue());
                }
            }
            return Reply.ok("Vault saved", vault.deepCopy());
        }
    }

    private Reply saveEnquiry(Request request, JsonObject user) {
        JsonObject body = request.json();
        if (str(body, "comment") == null || str(body, "comment").isBlank()) {
            return Reply.error(400, 400, "BAD_REQUEST", "Comment is required");
        }
        synchronized (store) {
            body.addProperty("id", store.newId("E"));
            body.addProperty("username", str(user, "username"));
            body.addProperty("added", Store.APP_DATE_TIME.format(Instant.now().atZone(Store.zone(request.timezone, user))));
            store.enquiries.add(body);
        }
        return Reply.ok("Enquiry submitted", body);
    }

    // ---- maintenance services ----

    /** A stored service with what is left before it is due, from the vehicle's odometer and today. */
    private JsonObject serviceView(JsonObject sv, JsonObject v) {
        JsonObject out = sv.deepCopy();
        if (!sv.get("odometerInterval").isJsonNull() && !sv.get("odometerLastService").isJsonNull()) {
            out.addProperty("odometerLeft", Store.num(sv, "odometerLastService") + Store.num(sv, "odometerInterval") - v.get("odometer").getAsDouble());
        }
        if (sv.has("daysInterval") && !sv.get("daysInterval").isJsonNull() && str(sv, "daysIntervalLastService") != null) {
            LocalDate due = LocalDate.parse(str(sv, "daysIntervalLastService"), Store.APP_DATE).plusDays(sv.get("daysInterval").getAsLong());
            out.addProperty("daysLeft", java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), due));
            out.addProperty("lastServiceDate", str(sv, "daysIntervalLastService"));
            out.addProperty("dueDate", Store.APP_DATE.format(due));
        }
        out.addProperty("vehicleNo", str(v, "vehicleNo"));
        return out;
    }

    private Reply vehicleServices(Request request, JsonObject user) {
        JsonObject v = store.vehicleByIdOrOuid(user, request.arg(0));
        if (v == null) {
            return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
        }
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (JsonObject sv : store.services.values()) {
                if (str(v, "ouid").equals(str(sv, "vehicleOuid"))) {
                    list.add(serviceView(sv, v));
                }
            }
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Services", JsonNull.INSTANCE).with("serviceAlertResponseDTOList", list);
    }

    /** Stores one service (MaintenanceAlertData) for a vehicle; a known serviceEntityId is replaced. */
    private Reply saveMaintenanceAlert(Request request, JsonObject user) {
        JsonObject body = request.json();
        JsonObject v = store.vehicleByIdOrOuid(user, str(body, "vehicleOuid"));
        if (v == null || str(body, "serviceName") == null) {
            return Reply.error(400, 400, "BAD_REQUEST", v == null ? "Select a vehicle" : "Service name is required");
        }
        synchronized (store) {
            JsonObject saved = storeService(body, v, user);
            return Reply.ok("Service saved", serviceView(saved, v));
        }
    }

    /** The app's service types (enums.ServiceType) by their code. */
    private static final String[] SERVICE_TYPES = {null, "Insurance", "Pollution", "Vehicle Service", "Road Tax", "Fitness Permit",
            "All India Permit", "Local Permit", "Pushpakom", "Driving License", "Speed Governer", "NTSA Inspection", "Port Pass",
            "Transit License", null, "+ Add Custom"};

    private JsonObject storeService(JsonObject body, JsonObject v, JsonObject user) {
        String id = str(body, "serviceEntityId");
        if (id == null || !store.services.containsKey(id)) {
            id = store.newId("S");
        }
        JsonObject sv = body.deepCopy();
        sv.addProperty("serviceEntityId", id);
        sv.addProperty("vehicleOuid", str(v, "ouid"));
        sv.addProperty("createdBy", str(user, "username"));
        if (str(sv, "uiValue") == null && sv.has("code") && sv.get("code").isJsonPrimitive() && sv.get("code").getAsInt() < SERVICE_TYPES.length) {
            sv.addProperty("uiValue", SERVICE_TYPES[sv.get("code").getAsInt()]);
        }
        for (String f : new String[]{"odometerInterval", "odometerLastService", "daysInterval"}) {
            if (!sv.has(f)) {
                sv.add(f, JsonNull.INSTANCE);
            }
        }
        store.services.put(id, sv);
        return sv;
    }

    /** The settings form: one model for several vehicles (ouids); id/ouid name the stored service. */
    private Reply saveServices(Request request, JsonObject user, boolean edit) {
        JsonObject body = request.json();
        List<String> ids = new ArrayList<>();
        if (body.has("ouids") && body.get("ouids").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("ouids")) {
                ids.add(e.getAsString());
            }
        }
        if (ids.isEmpty() && str(body, "ouid") != null) {
            ids.add(str(body, "ouid"));
        }
        if (ids.isEmpty() || str(body, "serviceName") == null) {
            return Reply.error(400, 400, "BAD_REQUEST", ids.isEmpty() ? "Select a vehicle" : "Service name is required");
        }
        JsonArray saved = new JsonArray();
        synchronized (store) {
            if (edit && (str(body, "id") == null || !store.services.containsKey(str(body, "id")))) {
                return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
            }
            for (String id : ids) {
                JsonObject v = store.vehicleByIdOrOuid(user, id);
                if (v == null) {
                    return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found for " + id);
                }
                JsonObject sv = body.deepCopy();
                sv.remove("ouids");
                sv.addProperty("serviceEntityId", edit ? str(body, "id") : null);
                JsonObject stored = storeService(sv, v, user);
                JsonObject out = serviceView(stored, v);
                out.addProperty("id", str(stored, "serviceEntityId"));
                out.addProperty("ouid", str(v, "ouid"));
                saved.add(out);
            }
        }
        JsonObject dto = new JsonObject();
        dto.add("serviceAndMaintenanceAlertsModelResponseList", saved);
        dto.add("serviceAndMaintenanceAlertsModelResponse", saved.size() == 1 ? saved.get(0) : JsonNull.INSTANCE);
        return Reply.ok(edit ? "Service updated" : "Service saved", dto);
    }

    private Reply deleteService(Request request, JsonObject user) {
        synchronized (store) {
            JsonObject sv = store.services.get(request.arg(0));
            if (sv == null || store.vehicleByIdOrOuid(user, str(sv, "vehicleOuid")) == null) {
                return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
            }
            store.services.remove(request.arg(0));
            return Reply.ok("Service deleted", JsonNull.INSTANCE);
        }
    }

    // ---- uploaded files ----

    /** Keeps the multipart "file" under rootClient/fileName (dropping oldFileName); answers its address. */
    private Reply uploadFile(Request request, JsonObject user) {
        Map<String, byte[]> parts = request.multipart();
        byte[] file = parts.get("file");
        String name = parts.containsKey("fileName") ? new String(parts.get("fileName"), java.nio.charset.StandardCharsets.UTF_8).trim() : null;
        String client = parts.containsKey("rootClient") ? new String(parts.get("rootClient"), java.nio.charset.StandardCharsets.UTF_8).trim() : "";
        if (client.isEmpty()) {
            client = str(user, "client");
        }
        if (file == null || name == null || name.isEmpty()) {
            return Reply.error(400, 400, "BAD_REQUEST", "A file and its name are required");
        }
        synchronized (store) {
            if (parts.containsKey("oldFileName")) {
                store.files.remove(client + "/" + new String(parts.get("oldFileName"), java.nio.charset.StandardCharsets.UTF_8).trim());
            }
            store.files.put(client + "/" + name, file);
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("fileName", name);
        dto.addProperty("fullUrl", "https://files.example/uploads/" + client + "/" + name);
        return Reply.ok("File uploaded (" + file.length + " bytes)", dto);
    }

    private Reply uploadedFile(Request request) {
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(request.arg(0) + "/" + request.arg(1));
        }
        return bytes == null ? Reply.error(404, 404, "NOT_FOUND", "No such file") : Reply.bytes(bytes);
    }

    // ---- web pages ----

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Reply privacyPolicy(Request request) {
        StringBuilder html = new StringBuilder("<html><head><title>Privacy policy</title></head><body><h1>Privacy policy</h1>");
        for (JsonElement e : store.settings.getAsJsonArray("privacyPolicy")) {
            html.append("<p>").append(escape(e.getAsString())).append("</p>");
        }
        return Reply.html(200, html.append("</body></html>").toString());
    }

    /** The page behind a multishare link: the shared vehicles' last positions while the share lasts. */
    private Reply sharePage(Request request) {
        JsonObject share;
        synchronized (store) {
            share = store.shares.get(request.param("encodedUrl"));
        }
        if (share == null || share.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
            return Reply.html(410, "<html><body><h1>This link has expired</h1></body></html>");
        }
        JsonObject owner = store.user(str(share, "username"));
        ZoneId zone = Store.zone(null, owner);
        StringBuilder html = new StringBuilder("<html><head><title>Shared vehicles</title></head><body><h1>Shared vehicles</h1><table>")
                .append("<tr><th>Vehicle</th><th>Status</th><th>Position</th><th>Updated</th></tr>");
        for (Map.Entry<String, JsonElement> e : share.getAsJsonObject("vehicles").entrySet()) {
            JsonObject v = store.vehicleByIdOrOuid(owner, e.getKey());
            if (v == null) {
                continue;
            }
            JsonObject view = store.vehicleView(v, zone);
            String name = e.getValue().isJsonNull() ? str(v, "vehicleNo") : e.getValue().getAsString();
            html.append("<tr><td>").append(escape(name)).append("</td><td>").append(escape(str(view, "state")))
                    .append("</td><td>").append(Store.num(v, "lat")).append(",").append(Store.num(v, "lng"))
                    .append("</td><td>").append(escape(str(view, "lastUpdated"))).append("</td></tr>");
        }
        return Reply.html(200, html.append("</table></body></html>").toString());
    }

    // ---- tickets ----

    private JsonObject ticketView(JsonObject t, JsonObject user, ZoneId zone) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"id", "createdBy", "description", "email", "phoneNo", "status", "type"}) {
            out.add(f, t.has(f) ? t.get(f).deepCopy() : JsonNull.INSTANCE);
        }
        out.addProperty("added", Store.APP_DATE_TIME.format(Instant.ofEpochMilli(t.get("addedAt").getAsLong()).atZone(zone)));
        // The app's statuses: Closed, Answered (support wrote last) or Pending.
        JsonArray held = t.getAsJsonArray("messages");
        boolean lastFromSupport = held.size() > 0
                && !str(t, "createdBy").equals(str(held.get(held.size() - 1).getAsJsonObject(), "username"));
        out.addProperty("status", "CLOSED".equals(str(t, "status")) ? "Closed" : lastFromSupport ? "Answered" : "Pending");
        JsonArray messages = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("isUserMsg", str(t, "createdBy").equals(str(m, "username")));
            messages.add(m);
        }
        out.add("ticketDescriptionData", messages);
        out.addProperty("updated", messages.size() > 0 ? str(messages.get(messages.size() - 1).getAsJsonObject(), "added") : null);
        return out;
    }

    /** The user's tickets: raised = all of them (the screen filters by status); answered = those whose last message is from support. */
    private Reply ticketList(Request request, JsonObject user, boolean answered) {
        ZoneId zone = Store.zone(request.timezone, user);
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (JsonObject t : store.tickets.values()) {
                if (!str(user, "username").equals(str(t, "createdBy"))) {
                    continue;
                }
                JsonArray messages = t.getAsJsonArray("messages");
                boolean lastFromSupport = messages.size() > 0
                        && !str(user, "username").equals(str(messages.get(messages.size() - 1).getAsJsonObject(), "username"));
                if (!answered || lastFromSupport) {
                    list.add(ticketView(t, user, zone));
                }
            }
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Tickets", list);
    }

    private Reply saveTicket(Request request, JsonObject user) {
        String description = request.param("description");
        if (description == null || description.isBlank()) {
            return Reply.error(400, 400, "BAD_REQUEST", "Description is required");
        }
        synchronized (store) {
            JsonObject t = new JsonObject();
            t.addProperty("id", store.newId("T"));
            t.addProperty("createdBy", str(user, "username"));
            t.addProperty("type", request.param("type"));
            t.addProperty("status", "OPEN");
            t.addProperty("phoneNo", request.param("phoneNo"));
            t.addProperty("email", request.param("email"));
            t.addProperty("description", description);
            t.addProperty("addedAt", System.currentTimeMillis());
            JsonArray messages = new JsonArray();
            messages.add(message(str(user, "username"), description, request, user));
            t.add("messages", messages);
            store.tickets.put(str(t, "id"), t);
            return Reply.ok("Ticket raised", ticketView(t, user, Store.zone(request.timezone, user)));
        }
    }

    private JsonObject message(String username, String text, Request request, JsonObject user) {
        JsonObject m = new JsonObject();
        m.addProperty("username", username);
        m.addProperty("msg", text);
        m.addProperty("added", Store.APP_DATE_TIME.format(Instant.now().atZone(Store.zone(request.timezone, user))));
        return m;
    }

    private JsonObject ownTicket(Request request, JsonObject user) {
        JsonObject t = store.tickets.get(request.arg(0));
        return t != null && str(user, "username").equals(str(t, "createdBy")) ? t : null;
    }

    private Reply deleteTicket(Request request, JsonObject user) {
        synchronized (store) {
            JsonObject t = ownTicket(request, user);
            if (t == null) {
                return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
            }
            store.tickets.remove(str(t, "id"));
            return Reply.ok("Ticket deleted", JsonNull.INSTANCE);
        }
    }

    private Reply ticketChat(Request request, JsonObject user) {
        synchronized (store) {
            JsonObject t = ownTicket(request, user);
            if (t == null) {
                return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
            }
            if ("CLOSED".equals(str(t, "status"))) {
                return Reply.error(406, 406, "NOT_ACCEPTABLE", "Ticket is closed, reopen it to chat");
            }
            String msg = request.param("msg");
            if (msg == null || msg.isBlank()) {
                return Reply.error(400, 400, "BAD_REQUEST", "Message is required");
            }
            t.getAsJsonArray("messages").add(message(str(user, "username"), msg, request, user));
            return Reply.ok("Message sent", ticketView(t, user, Store.zone(request.timezone, user)));
        }
    }

    /** Sets the ticket's status (null: unchanged) and returns it. */
    private Reply ticketStatus(Request request, JsonObject user, String status) {
        synchronized (store) {
            JsonObject t = ownTicket(request, user);
            if (t == null) {
                return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
            }
            if (status != null) {
                t.addProperty("status", status);
            }
            return Reply.ok("Ticket " + str(t, "status").toLowerCase(), ticketView(t, user, Store.zone(request.timezone, user)));
        }
    }
}

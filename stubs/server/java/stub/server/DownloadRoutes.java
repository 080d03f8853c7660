/*
 * The stand-in video platforms' download tasks, kept in the Store (store.downloadTasks, seeded from
 * "downloadTasks"): MettaX upload tasks (india.mettaxiot.com .../video/history/upload, /upload/task,
 * /task/delete), Howen media-server download records (203.0.113.10:9966 /vss/webdownrecord/*.action)
 * and the backend's Streamax download tasks (rest/streamx/download/getData and delete/{taskId},
 * streamX/find/videoProgress, streamX/completeTask). A task's upload moves on by half the file each
 * time its progress is asked for (a MettaX task: each time the device's task list is asked for).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import stub.server.StubServer.Handler;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;
import stub.server.StubServer.Route;

import static stub.server.Store.str;

final class DownloadRoutes {

    /** Share of a file the device uploads between two progress asks, in percent. */
    static final int PERCENT_PER_ASK = 50;
    static final DateTimeFormatter ISO_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    /** Task numbers are never given twice, also after a delete. */
    private int lastTaskId;

    DownloadRoutes(Store store) {
        this.store = store;
        // Seeded tasks give their creation as minutes ago.
        for (JsonElement e : store.seed.has("downloadTasks") ? store.seed.getAsJsonArray("downloadTasks") : new JsonArray()) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("createdAt", Instant.now().minusSeconds(60L * t.remove("createdMinutesAgo").getAsLong()).toEpochMilli());
            store.downloadTasks.add(t);
            lastTaskId = Math.max(lastTaskId, t.get("taskId").getAsInt());
        }
    }

    void register(NewVehicleRoutes.Adder add, Function<Routes.UserHandler, Handler> auth, List<Route> routes) {
        add.add("POST", "v2/openapi/video/history/upload", this::mettaxCreate);
        add.add("POST", "v2/openapi/video/history/upload/task", this::mettaxTasks);
        add.add("POST", "v2/openapi/video/history/task/delete", this::mettaxDelete);
        routes.add(new Route("POST", "/vss/webdownrecord/insert.action", this::howenCreate));
        routes.add(new Route("POST", "/vss/webdownrecord/findPage.action", this::howenPage));
        routes.add(new Route("POST", "/vss/webdownrecord/findTaskProgress.action", this::howenProgress));
        routes.add(new Route("POST", "/vss/webdownrecord/taskManagement.action", this::howenManage));
        add.add("GET", "rest/streamx/download/getData", auth.apply(this::streamaxTasks));
        add.add("GET", "rest/streamx/download/delete/{taskId}", auth.apply(this::streamaxDelete));
        add.add("POST", "streamX/find/videoProgress", this::streamaxProgress);
        add.add("POST", "streamX/completeTask", this::streamaxComplete);
    }

    // ---- tasks ----

    /** The vehicle whose video device (or own device) has this id, or null. */
    private JsonObject vehicle(String deviceId) {
        synchronized (store) {
            for (JsonObject v : store.vehicles.values()) {
                if (deviceId != null && (deviceId.equals(str(v, "videoDeviceImei")) || deviceId.equals(str(v, "imei")))) {
                    return v;
                }
            }
        }
        return null;
    }

    private ZoneId zone(Request request, JsonObject vehicle) {
        return Store.zone(request.timezone, vehicle == null ? null : store.user(str(vehicle, "transporterUsername")));
    }

    /** A date-time as the apps send it (yyyy-MM-dd or dd/MM/yyyy, with or without seconds), or null. */
    static Instant time(String text, ZoneId zone) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm"}) {
            try {
                return LocalDateTime.parse(text.trim(), DateTimeFormatter.ofPattern(pattern)).atZone(zone).toInstant();
            } catch (RuntimeException notThisPattern) {
                // next
            }
        }
        return null;
    }

    private JsonObject newTask(String kind, String deviceId, int channel, String start, String end, long fileBytes) {
        synchronized (store) {
            int number = ++lastTaskId;
            JsonObject t = new JsonObject();
            t.addProperty("id", kind + "-" + number);
            t.addProperty("taskId", number);
            t.addProperty("kind", kind);
            t.addProperty("deviceId", deviceId);
            t.addProperty("channel", channel);
            t.addProperty("startTime", start);
            t.addProperty("endTime", end);
            t.addProperty("fileBytes", fileBytes);
            t.addProperty("asks", 0);
            t.addProperty("createdAt", Instant.now().toEpochMilli());
            store.downloadTasks.add(t);
            return t;
        }
    }

    /** The file's length from its span at the device's recording rate (500 kbit/s), at least a minute's worth. */
    private static long fileBytes(Instant start, Instant end) {
        long seconds = start == null || end == null ? 60 : Math.max(60, (end.toEpochMilli() - start.toEpochMilli()) / 1000);
        return seconds * 62_500L;
    }

    private JsonObject task(String field, String value) {
        synchronized (store) {
            for (JsonObject t : store.downloadTasks) {
                if (value != null && value.equals(str(t, field))) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The device's tasks of this kind created within [from, to] (either end open when null). */
    private List<JsonObject> tasks(String kind, String deviceId, Instant from, Instant to) {
        List<JsonObject> out = new java.util.ArrayList<>();
        synchronized (store) {
            for (JsonObject t : store.downloadTasks) {
                long at = t.get("createdAt").getAsLong();
                if (kind.equals(str(t, "kind")) && deviceId != null && deviceId.equals(str(t, "deviceId"))
                        && (from == null || at >= from.toEpochMilli()) && (to == null || at <= to.toEpochMilli())) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    private boolean remove(JsonObject task) {
        synchronized (store) {
            for (Iterator<JsonObject> it = store.downloadTasks.iterator(); it.hasNext(); ) {
                if (it.next() == task) {
                    it.remove();
                    return true;
                }
            }
        }
        return false;
    }

    /** One more progress ask: the device uploads the next share of the file. */
    private static int ask(JsonObject task) {
        task.addProperty("asks", task.get("asks").getAsInt() + 1);
        return percent(task);
    }

    private static int percent(JsonObject task) {
        return Math.min(100, task.get("asks").getAsInt() * PERCENT_PER_ASK);
    }

    private static String utc(long at) {
        return ISO_DATE_TIME.format(Instant.ofEpochMilli(at).atZone(ZoneOffset.UTC));
    }

    private static String fileName(JsonObject t) {
        return str(t, "deviceId") + "_" + t.get("channel").getAsInt() + "_" + t.get("taskId").getAsInt() + ".mp4";
    }

    /** The vendors' own success code (0), kept in the app's answer envelope. */
    private static Reply vendorOk(String message, Object data) {
        return Reply.ok(message, data).with("code", new JsonPrimitive(0));
    }

    private static int channel(JsonObject body, String field) {
        JsonElement e = body.get(field);
        try {
            return e == null || e.isJsonNull() ? 1 : Integer.parseInt(e.getAsString().split(",")[0].trim());
        } catch (NumberFormatException notANumber) {
            return 1;
        }
    }

    // ---- MettaX ----

    /** A playback row's span becomes an upload task of the device. */
    private Reply mettaxCreate(Request request) {
        JsonObject body = request.json();
        JsonObject v = vehicle(str(body, "deviceId"));
        if (v == null) {
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "Device not found");
        }
        ZoneId zone = zone(request, v);
        Instant start = time(str(body, "startTime"), zone), end = time(str(body, "endTime"), zone);
        long bytes = body.has("fileSize") && !body.get("fileSize").isJsonNull() ? body.get("fileSize").getAsLong() : fileBytes(start, end);
        JsonObject t = newTask("mettax", str(body, "deviceId"), channel(body, "channelId"), str(body, "startTime"), str(body, "endTime"), bytes);
        return vendorOk("Upload task created", str(t, "id"));
    }

    private JsonObject record(JsonObject t, JsonObject v) {
        double mb = t.get("fileBytes").getAsLong() / 1_000_000.0;
        int percent = percent(t);
        JsonObject r = new JsonObject();
        r.addProperty("id", str(t, "id"));
        r.addProperty("fileName", fileName(t));
        r.addProperty("status", percent == 100 ? 2 : 1);
        r.addProperty("fileUrl", percent == 100 ? "https://india.mettaxiot.com/gps/v2/files/" + fileName(t) : null);
        r.addProperty("deviceName", v == null ? null : str(v, "vehicleNo"));
        r.addProperty("deviceId", str(t, "deviceId"));
        r.addProperty("channelId", t.get("channel").getAsInt());
        r.addProperty("fileStartTime", str(t, "startTime"));
        r.addProperty("fileEndTime", str(t, "endTime"));
        r.addProperty("fileSize", mb);
        r.addProperty("fileUploadSize", mb * percent / 100);
        r.addProperty("uploadTime", percent == 0 ? null : utc(System.currentTimeMillis()));
        r.addProperty("createTime", utc(t.get("createdAt").getAsLong()));
        r.addProperty("channelName", "CH" + t.get("channel").getAsInt());
        return r;
    }

    /**
     * The device's upload tasks created in the range, a page of them (the device reports its upload
     * on each listing); a body naming one task (a record) asks for that task's upload again and
     * lists it.
     */
    private Reply mettaxTasks(Request request) {
        JsonObject body = request.json();
        List<JsonObject> found;
        JsonObject v;
        int page = 1, size;
        if (body.has("id")) {
            JsonObject t = task("id", str(body, "id"));
            if (t == null || !"mettax".equals(str(t, "kind"))) {
                return Reply.error(406, 406, "NOT_ACCEPTABLE", "Task not found");
            }
            v = vehicle(str(t, "deviceId"));
            found = List.of(t);
            size = 1;
        } else {
            v = vehicle(str(body, "deviceIds"));
            if (v == null) {
                return Reply.error(406, 406, "NOT_ACCEPTABLE", "Device not found");
            }
            // The app sends the range in UTC (DateTimeUtils.convertDateFormat).
            found = tasks("mettax", str(body, "deviceIds"), time(str(body, "startTime"), ZoneOffset.UTC), time(str(body, "endTime"), ZoneOffset.UTC));
            page = body.has("pageIndex") ? body.get("pageIndex").getAsInt() : 1;
            size = body.has("pageSize") ? body.get("pageSize").getAsInt() : 10;
        }
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            ask(found.get(i));
            records.add(record(found.get(i), v));
        }
        JsonObject result = new JsonObject();
        result.add("records", records);
        result.addProperty("total", found.size());
        result.addProperty("size", size);
        result.addProperty("current", page);
        return vendorOk("success", result);
    }

    private Reply mettaxDelete(Request request) {
        JsonObject t = task("id", str(request.json(), "id"));
        if (t == null || !"mettax".equals(str(t, "kind")) || !remove(t)) {
            return vendorOk("Task not found", null).with("code", new JsonPrimitive(1));
        }
        return vendorOk("Task deleted", str(t, "id"));
    }

    // ---- Howen media server ----

    /** A recording of the device becomes a download record. */
    private Reply howenCreate(Request request) {
        JsonObject body = request.json();
        JsonObject v = vehicle(str(body, "deviceNo"));
        if (v == null) {
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "Device not found");
        }
        ZoneId zone = zone(request, v);
        Instant start = time(str(body, "resStartTime"), zone), end = time(str(body, "resEndTime"), zone);
        JsonObject t = newTask("howen", str(body, "deviceNo"), channel(body, "channel"), str(body, "resStartTime"),
                str(body, "resEndTime"), fileBytes(start, end));
        t.addProperty("username", str(body, "username"));
        t.addProperty("deviceFileName", str(body, "resDeviceFileName"));
        JsonObject data = new JsonObject();
        data.addProperty("taskId", str(t, "id"));
        data.addProperty("fileServerHost", "203.0.113.10:9966");
        data.addProperty("resWebPath", webPath(t));
        data.addProperty("repeat", 0);
        data.addProperty("taskCreateTime", utc(t.get("createdAt").getAsLong()));
        return vendorOk("success", data);
    }

    private static String webPath(JsonObject t) {
        return "/vss/download/" + str(t, "deviceId") + "/" + fileName(t);
    }

    private JsonObject mediaFile(JsonObject t, JsonObject v) {
        JsonObject f = new JsonObject();
        f.addProperty("guid", str(t, "id"));
        f.addProperty("username", str(t, "username"));
        f.addProperty("deviceNo", str(t, "deviceId"));
        f.addProperty("deviceName", v == null ? null : str(v, "vehicleNo"));
        f.addProperty("channel", t.get("channel").getAsInt());
        f.addProperty("taskCreateTime", utc(t.get("createdAt").getAsLong()));
        f.addProperty("resStartTime", str(t, "startTime"));
        f.addProperty("resEndTime", str(t, "endTime"));
        f.addProperty("resDeviceFileName", str(t, "deviceFileName"));
        f.addProperty("resWebPath", webPath(t));
        int percent = percent(t);
        f.addProperty("taskState", percent == 100 ? 2 : 1);
        f.addProperty("fileFormat", "mp4");
        f.addProperty("mediaType", "video");
        f.addProperty("downUrl", "http://203.0.113.10:9966" + webPath(t));
        if (t.get("asks").getAsInt() > 0) {
            f.addProperty("progress", percent);
        }
        return f;
    }

    /** The device's download records created in the range. */
    private Reply howenPage(Request request) {
        JsonObject body = request.json();
        JsonObject v = vehicle(str(body, "deviceIds"));
        if (v == null) {
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "Device not found");
        }
        List<JsonObject> found = tasks("howen", str(body, "deviceIds"), time(str(body, "taskStartTime"), ZoneOffset.UTC),
                time(str(body, "taskEndTime"), ZoneOffset.UTC));
        JsonArray list = new JsonArray();
        found.forEach(t -> list.add(mediaFile(t, v)));
        JsonObject page = new JsonObject();
        page.addProperty("pageNum", 1);
        page.addProperty("pageSize", found.size());
        page.addProperty("size", found.size());
        page.addProperty("startRow", found.isEmpty() ? 0 : 1);
        page.addProperty("endRow", found.size());
        page.addProperty("total", found.size());
        page.addProperty("pages", 1);
        page.add("list", list);
        return vendorOk("success", page);
    }

    private Reply howenProgress(Request request) {
        JsonObject t = task("id", str(request.json(), "taskId"));
        if (t == null || !"howen".equals(str(t, "kind"))) {
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "Task not found");
        }
        JsonObject p = new JsonObject();
        p.addProperty("taskId", str(t, "id"));
        int percent = ask(t);
        p.addProperty("downState", percent == 100 ? 2 : 1);
        p.addProperty("progress", percent);
        p.addProperty("continueDownload", percent < 100);
        return vendorOk("success", p);
    }

    /** Task management: action -1 deletes the record. */
    private Reply howenManage(Request request) {
        JsonObject body = request.json();
        JsonObject t = task("id", str(body, "taskId"));
        if (t == null || !"howen".equals(str(t, "kind"))) {
            return vendorOk("Task not found", null).with("code", new JsonPrimitive(1));
        }
        if ("-1".equals(str(body, "action"))) {
            remove(t);
            return vendorOk("Task deleted", str(t, "id"));
        }
        return vendorOk("Unknown action", null).with("code", new JsonPrimitive(1));
    }

    // ---- Streamax (through the backend) ----

    private JsonObject streamaxDto(JsonObject t, ZoneId zone) {
        boolean done = t.has("completed") && t.get("completed").getAsBoolean();
        JsonObject d = new JsonObject();
        d.addProperty("id", str(t, "id"));
        d.addProperty("startTime", str(t, "startTime"));
        d.addProperty("endTime", str(t, "endTime"));
        d.addProperty("taskId", t.get("taskId").getAsInt());
        d.addProperty("imei", str(t, "deviceId"));
        d.addProperty("downloadedVideoUrl", done ? "http://203.0.113.10:12056/api/v1/basic/record/file/" + fileName(t) : null);
        d.addProperty("addedDate", ISO_DATE_TIME.format(Instant.ofEpochMilli(t.get("createdAt").getAsLong()).atZone(zone)));
        d.addProperty("videoStatus", done ? "COMPLETED" : "IN_PROGRESS");
        // The file is on the backend only once the task is completed; until then the device's last report, short of it.
        d.addProperty("videoProgress", done ? 100 : Math.min(99, percent(t)));
        return d;
    }

    /** The device's download tasks created in the range. */
    private Reply streamaxTasks(Request request, JsonObject user) {
        JsonObject v = vehicle(request.param("imei"));
        if (v == null) {
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "Device not found");
        }
        ZoneId zone = zone(request, v);
        JsonArray list = new JsonArray();
        tasks("streamax", request.param("imei"), time(request.param("starttime"), zone), time(request.param("endtime"), zone))
                .forEach(t -> list.add(streamaxDto(t, zone)));
        return Reply.ok(list.size() == 0 ? "No data found" : "Download tasks", list);
    }

    private Reply streamaxDelete(Request request, JsonObject user) {
        JsonObject t = task("id", request.arg(0));
        if (t == null || !"streamax".equals(str(t, "kind")) || !remove(t)) {
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "Task not found");
        }
        return Reply.ok("Task deleted", str(t, "id"));
    }

    /** The media server's progress of each asked task. */
    private Reply streamaxProgress(Request request) {
        JsonObject body = request.json();
        JsonArray data = new JsonArray();
        for (JsonElement e : body.has("parms") ? body.getAsJsonArray("parms") : new JsonArray()) {
            JsonElement id = e.getAsJsonObject().get("taskid");
            JsonObject t = id == null || id.isJsonNull() ? null : task("taskId", id.getAsString());
            if (t != null && "streamax".equals(str(t, "kind"))) {
                JsonObject p = new JsonObject();
                p.addProperty("taskid", t.get("taskId").getAsInt());
                int percent = ask(t);
                p.addProperty("state", percent == 100 ? 2 : 1);
                p.addProperty("percent", percent);
                data.add(p);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("errorcode", data.size() == 0 ? 10004 : 0);
        return Reply.ok("Video progress", result);
    }

    /** A finished task's file is taken onto the backend; the task then lists as completed with its file. */
    private Reply streamaxComplete(Request request) {
        JsonObject body = request.json();
        JsonObject t = task("id", str(body, "docId"));
        JsonObject result = new JsonObject();
        JsonArray data = new JsonArray();
        if (t == null || !"streamax".equals(str(t, "kind")) || percent(t) < 100) {
            result.add("data", data);
            result.addProperty("errorcode", 10005);
            return Reply.error(406, 406, "NOT_ACCEPTABLE", "Task not finished").with("data", result);
        }
        t.addProperty("completed", true);
        JsonObject d = new JsonObject();
        d.addProperty("taskid", t.get("taskId").getAsInt());
        d.addProperty("url", streamaxDto(t, ZoneOffset.UTC).get("downloadedVideoUrl").getAsString());
        data.add(d);
        result.add("data", data);
        result.addProperty("errorcode", 0);
        return Reply.ok("Task completed", result);
    }
}

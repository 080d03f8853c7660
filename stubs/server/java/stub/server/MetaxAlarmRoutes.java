/*
 * The stand-in video platforms' alarm and record searches: the Howen media server's recorded-file
 * search (vss/record/videoFileSearch.action: the device's recordings, one per ignition-on run of
 * the vehicle's track, and its alarm clips), the MettaX cloud's alarm file page
 * (v2/openapi/alarm/file/page) and the backend's Streamax alarm list (rest/streamx/download/alarmList),
 * worked out from the seed's alarm clips per vehicle ("metaxAlarmsFiles") and the Store's tracks for
 * the asked device and time range. Also adds the seed's "metaxAlarmsUsers" to the users.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import stub.server.StubServer.Handler;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;
import stub.server.StubServer.Route;

import static stub.server.Store.str;

final class MetaxAlarmRoutes {

    /** The time format of the video platforms' requests and answers. */
    static final DateTimeFormatter VIDEO_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Bytes a recorded second takes (about 500 kbit/s). */
    static final long BYTES_PER_SECOND = 62_500L;

    private final Store store;
    private final List<JsonObject> clips = new ArrayList<>();

    MetaxAlarmRoutes(Store store) {
        this.store = store;
        Instant now = Instant.now();
        JsonObject seed = store.seed;
        if (seed.has("metaxAlarmsFiles")) {
            for (JsonElement e : seed.getAsJsonArray("metaxAlarmsFiles")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("at", now.minus(Duration.ofMinutes(o.get("minutesAgo").getAsLong())).toEpochMilli());
                clips.add(o);
            }
        }
        synchronized (store) {
            if (seed.has("metaxAlarmsUsers")) {
                for (JsonElement e : seed.getAsJsonArray("metaxAlarmsUsers")) {
                    store.users.put(str(e.getAsJsonObject(), "username"), e.getAsJsonObject().deepCopy());
                }
            }
        }
    }

    void register(NewVehicleRoutes.Adder add, Function<Routes.UserHandler, Handler> auth, List<Route> routes) {
        routes.add(new Route("POST", "/vss/record/videoFileSearch.action", this::howenFiles));
        add.add("POST", "v2/openapi/alarm/file/page", this::mettaxAlarmFiles);
        add.add("POST", "rest/streamx/download/alarmList", auth.apply(this::streamaxAlarms));
    }

    /** The vehicle whose video device (or own device) has this id and is of this type, or null. */
    private JsonObject device(String deviceId, String type) {
        synchronized (store) {
            for (JsonObject v : store.vehicles.values()) {
                boolean video = deviceId != null && deviceId.equals(str(v, "videoDeviceImei"))
                        && str(v, "videoDeviceType") != null && str(v, "videoDeviceType").startsWith(type);
                boolean own = deviceId != null && deviceId.equals(str(v, "imei"))
                        && str(v, "deviceType") != null && str(v, "deviceType").startsWith(type);
                if (video || own) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The instant of a "yyyy-MM-dd HH:mm:ss" time in the zone, or null. */
    private static Instant time(String text, ZoneId zone) {
        try {
            return LocalDateTime.parse(text, VIDEO_TIME).atZone(zone).toInstant();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String format(long at, ZoneId zone) {
        return VIDEO_TIME.format(Instant.ofEpochMilli(at).atZone(zone));
    }

    /** The seed's alarm clips of the vehicle from..to, oldest first. */
    private List<JsonObject> clips(JsonObject v, Instant from, Instant to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : clips) {
            long at = c.get("at").getAsLong();
            if (str(v, "vehicleId").equals(str(c, "vehicleId")) && at >= from.toEpochMilli() && at <= to.toEpochMilli()) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingLong(c -> c.get("at").getAsLong()));
        return list;
    }

    /**
     * The Howen device's files on the asked channels ("1;3") in the range: a recording per
     * ignition-on run of the track (alarm type 0) and the alarm clips, by start time.
     */
    private Reply howenFiles(Request request) {
        JsonObject body = request.json();
        if (!store.videoKeyValid(str(body, "token"))) {
            return Reply.error(401, 401, "UNAUTHORIZED", "Invalid or expired token");
        }
        String deviceId = str(body, "deviceID");
        JsonObject v = device(deviceId, "Howen");
        // the media server takes and gives times in its own zone
        ZoneId zone = Store.zone(request.timezone, null);
        Instant from = time(str(body, "startTime"), zone);
        Instant to = time(str(body, "endTime"), zone);
        if (v == null || from == null || to == null) {
            return Reply.error(406, 406, "NOT_ACCEPTABLE", v == null ? "Device not found" : "Invalid time range");
        }
        List<Integer> channels = new ArrayList<>();
        for (String c : String.valueOf(str(body, "channelList") == null ? "1" : str(body, "channelList")).split("[;,]")) {
            channels.add(Integer.parseInt(c.trim()));
        }
        List<JsonObject> files = new ArrayList<>();
        List<JsonObject> track = store.track(str(v, "vehicleId"), from, to);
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
            long start = track.get(i).get("at").getAsLong();
            long seconds = Math.max(60, (track.get(j).get("at").getAsLong() - start) / 1000);
            for (int channel : channels) {
                files.add(howenFile(deviceId, channel, start, seconds, 0, zone));
            }
            i = j + 1;
        }
        for (JsonObject c : clips(v, from, to)) {
            if (channels.contains(c.get("channel").getAsInt())) {
                files.add(howenFile(deviceId, c.get("channel").getAsInt(), c.get("at").getAsLong(),
                        c.get("seconds").getAsLong(), c.get("alarmType").getAsInt(), zone));
            }
        }
        files.sort(Comparator.comparing(f -> str(f, "start")));
        JsonArray list = new JsonArray();
        files.forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("files", list);
        return Reply.ok(list.size() == 0 ? "No data found" : "Recorded files", data);
    }

    private static JsonObject howenFile(String deviceId, int channel, long start, long seconds, int alarmType, ZoneId zone) {
        String name = deviceId + "_" + channel + "_" + start / 1000 + ".mp4";
        JsonObject f = new JsonObject();
        f.addProperty("deviceID", deviceId);
        f.addProperty("channel", channel);
        f.addProperty("duration", seconds);
        f.addProperty("size", seconds * BYTES_PER_SECOND);
        f.addProperty("type", alarmType == 0 ? 0 : 1);
        f.addProperty("start", format(start, zone));
        f.addProperty("stop", format(start + seconds * 1000, zone));
        f.addProperty("path", "http://203.0.113.10:9966/vss/record/play/" + name);
        f.addProperty("alarmType", alarmType);
        f.addProperty("alarmTypeDecode", alarmType);
        f.addProperty("downUrl", "http://203.0.113.10:9966/vss/record/download/" + name);
        f.addProperty("isPlaying", false);
        return f;
    }

    /** A page of the MettaX device's alarm files (videos and pictures) in the range. */
    private Reply mettaxAlarmFiles(Request request) {
        JsonObject body = request.json();
        String deviceId = str(body, "deviceIds");
        JsonObject v = device(deviceId, "MettaX");
        // the media server takes and gives times in its own zone
        ZoneId zone = Store.zone(request.timezone, null);
        Instant from = time(str(body, "startTime"), zone);
        Instant to = time(str(body, "endTime"), zone);
        if (v == null || from == null || to == null) {
            return Reply.error(406, 406, "NOT_ACCEPTABLE", v == null ? "Device not found" : "Invalid time range");
        }
        int page = body.has("pageIndex") && !body.get("pageIndex").isJsonNull() ? body.get("pageIndex").getAsInt() : 1;
        int size = body.has("pageSize") && !body.get("pageSize").isJsonNull() ? body.get("pageSize").getAsInt() : 10;
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : clips(v, from, to)) {
            if (str(body, "alarmType") == null || str(body, "alarmType").equals(str(c, "alarmType"))) {
                all.add(c);
            }
        }
        JsonArray records = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(all.size(), page * size); k++) {
            JsonObject c = all.get(k);
            long at = c.get("at").getAsLong();
            JsonObject r = new JsonObject();
            r.addProperty("alarmId", deviceId + "-" + at / 1000);
            r.addProperty("alarmType", str(c, "alarmType"));
            r.addProperty("deviceName", str(v, "vehicleNo"));
            r.addProperty("deviceId", deviceId);
            r.addProperty("alarmTime", format(at, zone));
            r.addProperty("fileUrl", "https://india.mettaxiot.com/gps/v2/files/alarm/" + deviceId + "/" + c.get("channel").getAsInt()
                    + "/" + at / 1000 + "." + str(c, "fileType"));
            r.addProperty("fileType", str(c, "fileType"));
            r.addProperty("fileSize", Math.max(1, c.get("seconds").getAsLong()) * BYTES_PER_SECOND);
            r.addProperty("isPlaying", false);
            records.add(r);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", all.size());
        data.addProperty("size", size);
        data.addProperty("current", page);
        return Reply.ok(all.isEmpty() ? "No data found" : "Alarm files", data);
    }

    /** The Streamax terminals' alarms in the range, each with its evidence picture, for a valid key. */
    private Reply streamaxAlarms(Request request, JsonObject user) {
        JsonObject body = request.json();
        if (!store.videoKeyValid(str(body, "key"))) {
            return Reply.error(401, 401, "UNAUTHORIZED", "Invalid or expired key");
        }
        ZoneId zone = Store.zone(request.timezone, user);
        Instant from = time(str(body, "starttime"), zone);
        Instant to = time(str(body, "endtime"), zone);
        if (from == null || to == null) {
            return Reply.error(400, 400, "BAD_REQUEST", "Invalid time range");
        }
        JsonArray list = new JsonArray();
        for (JsonElement t : body.has("terid") && body.get("terid").isJsonArray() ? body.getAsJsonArray("terid") : new JsonArray()) {
            JsonObject v = device(t.getAsString(), "Streamax");
            if (v == null || !Store.visible(user, v)) {
                continue;
            }
            for (JsonObject c : clips(v, from, to)) {
                long at = c.get("at").getAsLong();
                long end = at + c.get("seconds").getAsLong() * 1000;
                JsonObject a = new JsonObject();
                a.addProperty("alarmid", t.getAsString() + "-" + at / 1000);
                a.addProperty("alarmtype", c.get("alarmType").getAsInt());
                a.addProperty("terid", t.getAsString());
                a.addProperty("vehicle", str(v, "vehicleNo"));
                a.addProperty("eid", "EV" + at / 1000);
                a.addProperty("ename", "Evidence " + c.get("channel").getAsInt());
                a.addProperty("createtime", format(at, zone));
                a.addProperty("starttime", format(at, zone));
                a.addProperty("endtime", format(end, zone));
                a.addProperty("time", format(at, zone));
                a.addProperty("sec", c.get("seconds").getAsInt());
                a.addProperty("size", (double) Math.max(1, c.get("seconds").getAsLong()) * BYTES_PER_SECOND);
                a.addProperty("gpslat", v.has("lat") ? v.get("lat").getAsDouble() : 0);
                a.addProperty("gpslng", v.has("lng") ? v.get("lng").getAsDouble() : 0);
                a.addProperty("pic", "http://203.0.113.10:12056/evidence/" + t.getAsString() + "/" + at / 1000 + "." + str(c, "fileType"));
                a.addProperty("isPlaying", false);
                list.add(a);
            }
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Alarms", list);
    }
}

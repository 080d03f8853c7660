/*
 * The stand-in backend's technician job sheets (the signed-in technician's jobs, and closing one
 * with the jobs done, a remark and the uploaded attachment's name) and the plain outside web
 * pages the app opens (RC and licence checks, pay online), each built from the Store.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Function;

import stub.server.StubServer.Handler;
import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;
import stub.server.StubServer.Route;

import static stub.server.Store.str;

final class SettingsRoutes {

    private final Store store;

    SettingsRoutes(Store store) {
        this.store = store;
    }

    void register(NewVehicleRoutes.Adder add, Function<Routes.UserHandler, Handler> auth, List<Route> routes) {
        add.add("GET", "rest/v3/jobsheet/detail/list", auth.apply(this::jobSheets));
        add.add("POST", "rest/v3/jobsheet/closed", auth.apply(this::closeJobSheet));
        for (JsonObject page : store.webPages) {
            routes.add(new Route("GET", str(page, "path"), r -> webPage(page)));
        }
    }

    /** A job sheet as the app reads it (TechnicianData). */
    private static JsonObject view(JsonObject job) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"id", "ouid", "status", "vehicleNo"}) {
            out.addProperty(f, str(job, f));
        }
        return out;
    }

    private Reply jobSheets(Request request, JsonObject user) {
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (JsonObject job : store.jobSheets) {
                if (str(user, "username").equals(str(job, "technician"))) {
                    list.add(view(job));
                }
            }
        }
        return Reply.ok(list.size() == 0 ? "No data found" : "Job sheets", list);
    }

    /** Closes the technician's pending job: body id, ouid, jobs (ids), remark, images (uploaded names). */
    private Reply closeJobSheet(Request request, JsonObject user) {
        JsonObject body = request.json();
        JsonArray jobs = body.has("jobs") && body.get("jobs").isJsonArray() ? body.getAsJsonArray("jobs") : new JsonArray();
        if (jobs.size() == 0) {
            return Reply.error(400, 400, "BAD_REQUEST", "Select at least one job");
        }
        synchronized (store) {
            for (JsonObject job : store.jobSheets) {
                if (str(job, "id").equals(str(body, "id")) && str(user, "username").equals(str(job, "technician"))) {
                    if (!"PENDING".equals(str(job, "status"))) {
                        return Reply.error(406, 406, "NOT_ACCEPTABLE", "Job sheet is already closed");
                    }
                    JsonArray images = body.has("images") && body.get("images").isJsonArray() ? body.getAsJsonArray("images") : new JsonArray();
                    for (JsonElement image : images) {
                        if (!store.files.containsKey(str(user, "client") + "/" + image.getAsString())) {
                            return Reply.error(400, 400, "BAD_REQUEST", "Attachment not uploaded: " + image.getAsString());
                        }
                    }
                    job.addProperty("status", "COMPLETE");
                    job.add("jobs", jobs.deepCopy());
                    job.addProperty("remark", str(body, "remark"));
                    job.add("images", images.deepCopy());
                    job.addProperty("closedAt", System.currentTimeMillis());
                    return Reply.ok("Job sheet closed", view(job));
                }
            }
        }
        return Reply.error(406, 100, "NOT_ACCEPTABLE", "No data found");
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Reply webPage(JsonObject page) {
        StringBuilder html = new StringBuilder("<html><head><title>").append(escape(str(page, "title")))
                .append("</title></head><body><h1>").append(escape(str(page, "title"))).append("</h1>");
        for (JsonElement p : page.getAsJsonArray("paragraphs")) {
            html.append("<p>").append(escape(p.getAsString())).append("</p>");
        }
        return Reply.html(200, html.append("</body></html>").toString());
    }
}

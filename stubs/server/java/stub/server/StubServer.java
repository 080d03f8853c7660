/*
 * Stand-in for the app's backend (the GPS portal under .../gps/), for runs and tests on this
 * machine. A JDK HttpServer keeps users, sessions, vehicles, drivers, tickets and announcements in
 * memory (Store), seeded from stubs/server/data/seed.json, and answers each endpoint from that store
 * and the request. Point the app at it with -Dtracker.base.url=http://127.0.0.1:PORT/gps/.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer server;
    private static Store store;

    private StubServer() {
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port) with the seed data; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        store = new Store(loadSeed());
        Routes routes = new Routes(store);
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", exchange -> handle(routes, exchange));
        s.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
        return s.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The running server's store (for tests: e.g. the OTP last sent to a user). */
    public static Store store() {
        return store;
    }

    /** The base URL the app should use for a server on port. */
    public static String baseUrl(int port) {
        return "http://127.0.0.1:" + port + "/gps/";
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub backend listening; run the app with -Dtracker.base.url=" + baseUrl(port));
    }

    /** Seed: -Dstub.seed=FILE, else stub/server/seed.json on the class path, else stubs/server/data/seed.json. */
    static JsonObject loadSeed() throws IOException {
        String file = System.getProperty("stub.seed");
        if (file == null) {
            InputStream in = StubServer.class.getResourceAsStream("/stub/server/seed.json");
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            file = "stubs/server/data/seed.json";
        }
        Path path = Paths.get(file);
        try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static void handle(Routes routes, HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = Request.read(exchange);
            reply = routes.dispatch(request);
        } catch (com.google.gson.JsonParseException | IllegalStateException | NumberFormatException e) {
            reply = Reply.error(400, 400, "BAD_REQUEST", "Malformed request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, 500, "INTERNAL_SERVER_ERROR", "Internal Server Error");
        }
        byte[] body = reply.raw != null ? reply.raw : reply.text != null ? reply.text.getBytes(StandardCharsets.UTF_8)
                : reply.body == null ? new byte[0] : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.raw != null ? "application/octet-stream"
                : reply.text != null ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.http, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** One request: method, path, query/form parameters, headers and JSON body. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<String>> multi = new LinkedHashMap<>();
        final String authorization;
        final String timezone;
        final HttpExchange exchange;
        final String rawBody;
        final byte[] bodyBytes;
        final List<String> pathArgs = new ArrayList<>();

        private Request(HttpExchange exchange, byte[] bodyBytes) {
            this(exchange, bodyBytes, new String(bodyBytes, StandardCharsets.UTF_8));
        }

        private Request(HttpExchange exchange, byte[] bodyBytes, String rawBody) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            // The app sends its session token as "Bearer <token>" (PrefUtils.setAccessToken).
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            this.authorization = authorization != null && authorization.startsWith("Bearer ")
                    ? authorization.substring("Bearer ".length()) : authorization;
            this.timezone = exchange.getRequestHeaders().getFirst("x-timezone");
            this.rawBody = rawBody;
            this.bodyBytes = bodyBytes;
            parseParams(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseParams(rawBody);
            }
        }

        static Request read(HttpExchange exchange) throws IOException {
            return new Request(exchange, exchange.getRequestBody().readAllBytes());
        }

        private void parseParams(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(key, value);
                multi.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }

        String param(String name) {
            return params.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            if (rawBody == null || rawBody.isBlank()) {
                return new JsonObject();
            }
            JsonElement e = JsonParser.parseString(rawBody);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String arg(int i) {
            return pathArgs.get(i);
        }

        /** The parts of a multipart/form-data body by name (ISO-8859-1 keeps the bytes as they are). */
        Map<String, byte[]> multipart() {
            Map<String, byte[]> parts = new LinkedHashMap<>();
            String type = header("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0) {
                return parts;
            }
            String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
            String body = new String(bodyBytes, StandardCharsets.ISO_8859_1);
            for (String part : body.split(Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, headerEnd));
                if (!name.find()) {
                    continue;
                }
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
            return parts;
        }
    }

    /** An HTTP status and the ApiResponseModel-shaped JSON body. */
    static final class Reply {
        final int http;
        final JsonObject body;
        final String text;
        final byte[] raw;

        Reply(int http, JsonObject body) {
            this(http, body, null, null);
        }

        private Reply(int http, JsonObject body, String text, byte[] raw) {
            this.http = http;
            this.body = body;
            this.text = text;
            this.raw = raw;
        }

        /** A stored file's bytes. */
        static Reply bytes(byte[] raw) {
            return new Reply(200, null, null, raw);
        }

        /** An HTML page (for the pages the app shows in a WebView). */
        static Reply html(int http, String html) {
            return new Reply(http, null, html, null);
        }

        static Reply ok(String message, Object data) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("status", "OK");
            o.addProperty("message", message);
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            return new Reply(200, o);
        }

        static Reply error(int http, int code, String status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("status", status);
            o.addProperty("message", message);
            o.add("data", null);
            return new Reply(http, o);
        }

        Reply with(String field, JsonElement value) {
            body.add(field, value);
            return this;
        }
    }

    /** A method and a path pattern ({x} = one segment) bound to a handler. */
    interface Handler {
        Reply handle(Request request);
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{[^/]+}", "([^/]+)"));
            this.handler = handler;
        }

        Reply match(Request request) {
            if (!method.equals(request.method)) {
                return null;
            }
            Matcher m = pattern.matcher(request.path);
            if (!m.matches()) {
                return null;
            }
            for (int i = 1; i <= m.groupCount(); i++) {
                request.pathArgs.add(URLDecoder.decode(m.group(i), StandardCharsets.UTF_8));
            }
            return handler.handle(request);
        }
    }
}

package stubserver.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/**
 * Base of the HTTP handlers: one subclass per path group (the first path segment below the base
 * path, e.g. "merchant" for merchant/queryMerchantParams), found by StubServer in this package.
 * <p>
 * Every answer is HTTP 200 with one JSON envelope, the one com.albeza.rxhttp.parse
 * .ResultCallBackParse reads (asResultCallBack/asResultCallBackList unwrap data; asClass/asString
 * beans read the whole envelope):
 * <pre>
 * {"success": true,  "code": 200, "message": "成功", "data": ..., "count": 57}
 * {"success": false, "code": 404, "message": "用户不存在"}
 * </pre>
 * code 200 is success; any other code is a failure and message is the text the screen shows
 * (400 a missing parameter, 401 no signed-in user, 403 a disabled account, 404 an unknown row,
 * 500 a handler fault). data is the object, list or string asked for; count is on list pages
 * only, the number of rows the filter matched before paging.
 * <p>
 * Parameters are read from the query string and from the body, JSON (postJson) or form-encoded
 * (postForm); multipart bodies give their text parts. The signed-in user is the one whose login
 * token the "token" header names, else the last one who logged in.
 */
public abstract class HttpGroup implements HttpHandler {

    public static final int OK = 200;
    protected static final Gson GSON = new GsonBuilder().serializeNulls().create();

    protected Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();

    /** The path group: the first segment below the base path. */
    public abstract String group();

    /** Registers the group's routes with on(). */
    protected abstract void routes();

    public final void attach(Store store) {
        this.store = store;
        routes();
    }

    /**
     * A route answers the path after the group ("" for a group that is one path, like login;
     * "service/dialog" for agentCourse/service/dialog); the longest route that matches is taken,
     * and the segments after it are path arguments (merchant/getMerchantDetails/%s).
     */
    protected final void on(String name, Route route) {
        routes.put(name, route);
    }

    public interface Route {
        JsonObject answer(Call call) throws Exception;
    }

    /** A failure answer thrown from anywhere in a route. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            Call call = new Call(exchange, group());
            Route route = call.segments == null ? null : call.route(routes);
            if (route == null) {
                answer = fail(404, "接口不存在: " + exchange.getRequestURI().getPath());
            } else {
                synchronized (store) {
                    answer = route.answer(call);
                }
            }
        } catch (Failure f) {
            answer = fail(f.code, f.getMessage());
        } catch (Exception e) {
            answer = fail(500, "服务异常: " + e);
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- answers

    protected static JsonObject ok(Object data) {
        JsonObject o = envelope(true, OK, "成功");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** One page of rows, with count the number of rows before paging. */
    protected static JsonObject page(List<JsonObject> rows, int count) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(row);
        JsonObject o = ok(array);
        o.addProperty("count", count);
        return o;
    }

    protected static JsonObject fail(int code, String message) {
        return envelope(false, code, message);
    }

    private static JsonObject envelope(boolean success, int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    // ---- the request

    /** One request: its route name, path arguments, parameters and headers. */
    protected final class Call {
        final String[] segments;
        private String[] pathArgs = new String[0];
        final HttpExchange exchange;
        private final JsonObject params = new JsonObject();
        private byte[] raw = new byte[0];

        Call(HttpExchange exchange, String group) throws IOException {
            this.exchange = exchange;
            String path = exchange.getRequestURI().getPath();
            String rest = path.substring(exchange.getHttpContext().getPath().length());
            // contexts match by prefix: "merchant" must not take "merchantInfo/..."
            boolean ours = rest.isEmpty() || rest.startsWith("/");
            rest = rest.startsWith("/") ? rest.substring(1) : rest;
            segments = !ours ? null : rest.isEmpty() ? new String[0] : rest.split("/");
            readForm(exchange.getRequestURI().getRawQuery());
            raw = exchange.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (body.isEmpty()) {
                return;
            } else if (type.contains("json") || body.trim().startsWith("{")) {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) params.add(e.getKey(), e.getValue());
                }
            } else if (type.contains("multipart")) {
                readMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else {
                readForm(body);
            }
        }

        /** The route of the longest registered path; the segments after it are path arguments. */
        Route route(Map<String, Route> routes) {
            for (int k = segments.length; k >= 0; k--) {
                Route r = routes.get(String.join("/", java.util.Arrays.copyOfRange(segments, 0, k)));
                if (r != null) {
                    pathArgs = java.util.Arrays.copyOfRange(segments, k, segments.length);
                    return r;
                }
            }
            return null;
        }

        private void readForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.addProperty(key, value);
            }
        }

        /** The text parts of a multipart body; file parts are kept as their file names. */
        private void readMultipart(String body, String boundary) {
            for (String part : body.split("--" + boundary.replace("\"", ""))) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head < 0 || name < 0 || name > head) continue;
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                int file = part.indexOf("filename=\"");
                String value = file >= 0 && file < head
                        ? part.substring(file + 10, part.indexOf('"', file + 10))
                        : part.substring(head + 4).replaceAll("\r\n$", "");
                params.addProperty(key, value);
            }
        }

        /** The bytes of the multipart file part key, null when the request has none. */
        public byte[] file(String key) {
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (!type.contains("multipart")) return null;
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            // ISO-8859-1 maps each byte to one char and back, so the file's bytes survive the split
            for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote("--" + boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.substring(0, head).contains("name=\"" + key + "\"; filename=")) continue;
                return part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
            return null;
        }

        /** A parameter as text, "" when absent. */
        public String param(String key) {
            return Store.str(params, key);
        }

        /** A parameter that must be there, else a 400 failure with message. */
        public String required(String key, String message) {
            String v = param(key);
            if (v.isEmpty()) throw new Failure(400, message);
            return v;
        }

        public int intParam(String key, int defaultValue) {
            try {
                return Integer.parseInt(param(key).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        public String pathArg(int index) {
            return index < pathArgs.length ? pathArgs[index] : "";
        }

        public String method() {
            return exchange.getRequestMethod();
        }

        public JsonObject params() {
            return params;
        }

        /** The signed-in user, else a 401 failure. */
        public JsonObject user() {
            JsonObject user = store.sessionUser(exchange.getRequestHeaders().getFirst("token"));
            if (user == null) throw new Failure(401, "登录已失效，请重新登录");
            return user;
        }

        /** The signed-in user's agent. */
        public JsonObject agent() {
            JsonObject agent = store.agent(Store.str(user(), "agentNo"));
            if (agent == null) throw new Failure(404, "代理商不存在");
            return agent;
        }
    }
}

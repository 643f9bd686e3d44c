/*
 * Stand-in for the servers the game talks to: the SDK's own server and the WeChat API
 * (sns/userinfo, sns/auth). One small HTTP server on this machine (the JDK's HttpServer),
 * answering from server/data.json and serving server/files/ for downloads. Tests and the start
 * run it; the SDK finds it through the server address in its settings asset, AndroidNativeLib
 * through WX_API_BASE.
 */
package server;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class SdkServer {
    private static HttpServer server;
    private static JsonObject data;

    private SdkServer() {
    }

    /**
     * Starts the server once, on this machine at the port of the SDK server address in the app's
     * settings asset; returns its base address, ending in "/".
     */
    public static synchronized String start(Context context) throws IOException {
        InputStream settings = context.getAssets().open("beltato_DeepChannel_config.json");
        String url = JsonParser.parseReader(new InputStreamReader(settings, StandardCharsets.UTF_8))
                .getAsJsonObject().get("server_url").getAsString();
        settings.close();
        int port = URI.create(url).getPort();
        String base = "http://127.0.0.1:" + port + "/";
        if (server != null) return base;
        data = JsonParser.parseReader(new InputStreamReader(
                SdkServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            // already serving in this JVM (from another class loader)
            return base;
        }
        server.createContext("/", SdkServer::handle);
        server.start();
        System.out.println("server: listening on " + base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> params = params(exchange);
            if (path.startsWith("download/")) {
                download(exchange, path.substring("download/".length()));
                return;
            }
            Object answer = route(path, params);
            if (answer == null) {
                send(exchange, 404, "text/plain", "no such endpoint: " + path);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(answer));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /** The answer for one endpoint, or null when there is none. */
    private static Object route(String path, Map<String, String> p) {
        switch (path) {
            case "sns/userinfo":
                return weChatUserInfo(p.get("access_token"), p.get("openid"));
            case "sns/auth":
                return weChatAuth(p.get("access_token"), p.get("openid"));
            case "api/activity/list":
                return activities(p.get("type"), p.get("pageNo"), p.get("pageSize"));
            case "api/privilege/list":
                return privileges(p.get("typeId"), p.get("pageIndex"), p.get("pageSize"));
            case "api/help/list":
                return ok(data.getAsJsonObject("pay").get("help"));
            default:
                return null;
        }
    }

    // ---- WeChat ----

    private static JsonObject weChatError(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errcode", code);
        error.addProperty("errmsg", message);
        return error;
    }

    /** null when the token is good for this openid, else WeChat's error. */
    private static JsonObject weChatTokenError(String token, String openid) {
        JsonObject wechat = data.getAsJsonObject("wechat");
        JsonElement owner = token == null ? null : wechat.getAsJsonObject("tokens").get(token);
        if (owner == null) return weChatError(40001, "invalid credential, access_token is invalid or not latest");
        if (!owner.getAsString().equals(openid)) return weChatError(40003, "invalid openid");
        return null;
    }

    private static JsonObject weChatUserInfo(String token, String openid) {
        JsonObject error = weChatTokenError(token, openid);
        if (error != null) return error;
        return data.getAsJsonObject("wechat").getAsJsonObject("users").getAsJsonObject(openid);
    }

    private static JsonObject weChatAuth(String token, String openid) {
        JsonObject error = weChatTokenError(token, openid);
        return error != null ? error : weChatError(0, "ok");
    }

    // ---- the SDK server (answers are UCResultWrapper envelopes) ----

    private static JsonObject ok(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", true);
        answer.addProperty("ErrorCode", 0);
        answer.add("Data", payload);
        return answer;
    }

    private static JsonObject failed(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", false);
        answer.addProperty("ErrorCode", code);
        answer.addProperty("ErrorMessage", message);
        return answer;
    }

    /** Page pageNo (from 1) of pageSize rows, or null when the page numbers are no good. */
    private static JsonArray page(JsonArray rows, String pageNo, String pageSize) {
        int no, size;
        try {
            no = Integer.parseInt(pageNo);
            size = Integer.parseInt(pageSize);
        } catch (NumberFormatException e) {
            return null;
        }
        if (no < 1 || size < 1) return null;
        JsonArray page = new JsonArray();
        for (int i = (no - 1) * size; i < rows.size() && i < no * size; i++) page.add(rows.get(i));
        return page;
    }

    /** Activities of a type ("-2": every type), one page: {"rows": [...]}. */
    private static JsonObject activities(String type, String pageNo, String pageSize) {
        if (type == null) return failed(1001, "type is missing");
        JsonArray matching = new JsonArray();
        for (JsonElement activity : data.getAsJsonObject("pay").getAsJsonArray("activities")) {
            if (type.equals("-2") || type.equals(activity.getAsJsonObject().get("type").getAsString())) {
                matching.add(activity);
            }
        }
        JsonArray rows = page(matching, pageNo, pageSize);
        if (rows == null) return failed(1002, "bad page");
        JsonObject result = new JsonObject();
        result.add("rows", rows);
        return ok(result);
    }

    /** Privileges of a type, one page; an empty page gives no list. */
    private static JsonObject privileges(String typeId, String pageIndex, String pageSize) {
        JsonElement all = typeId == null ? null : data.getAsJsonObject("pay").getAsJsonObject("privileges").get(typeId);
        if (all == null) return failed(1003, "no such privilege type: " + typeId);
        JsonArray rows = page(all.getAsJsonArray(), pageIndex, pageSize);
        if (rows == null) return failed(1002, "bad page");
        return ok(rows.size() == 0 ? null : rows);
    }

    // ---- files ----

    /** Serves server/files/NAME; "Range: bytes=N-" gives the rest from N (206). */
    private static void download(HttpExchange exchange, String name) throws IOException {
        InputStream in = name.contains("..") ? null : SdkServer.class.getResourceAsStream("files/" + name);
        if (in == null) {
            send(exchange, 404, "text/plain", "no such file: " + name);
            return;
        }
        byte[] bytes = in.readAllBytes();
        in.close();
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            from = Math.min(bytes.length, Integer.parseInt(range.substring(6, range.length() - 1)));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, bytes.length - from);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes, from, bytes.length - from);
        out.close();
    }

    // ---- plumbing ----

    /** Query and form-body parameters, decoded. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        addParams(params, exchange.getRequestURI().getRawQuery());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        addParams(params, body.toString(StandardCharsets.UTF_8));
        return params;
    }

    private static void addParams(Map<String, String> params, String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}

/*
 * Stand-in for the servers the game talks to: the SDK's own server and the WeChat API
 * (sns/userinfo, sns/auth). One small HTTP server on this machine (the JDK's HttpServer),
 * answering from server/data.json and serving server/files/ for downloads. Tests and the start
 * run it; the SDK finds it through the server address in its settings asset, AndroidNativeLib
 * through WX_API_BASE. The SDK server's account endpoints change its users in memory, keep the
 * phone codes they send there, and record what they do in SdkServer.log (printed too).
 */
package server;

import android.content.Context;

import com.beltato.supersdk.api.KPSuperSDK;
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
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkServer {
    private static HttpServer server;
    private static JsonObject data;

    private SdkServer() {
    }

    /**
     * Starts the server once, on this machine at the port of the SDK server address in the app's
     * settings (KPSuperSDK.getServerUrl); returns its base address, ending in "/".
     */
    public static synchronized String start(Context context) throws IOException {
        int port = URI.create(KPSuperSDK.getServerUrl(context)).getPort();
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
            case "api/code/send":
                return sendCode(p.get("phone"), p.get("type"));
            case "api/code/check":
                return codeMatches(p.get("phone"), p.get("type"), p.get("code"), false)
                        ? ok(null) : failed(2002, "验证码错误");
            case "api/user/bindphone":
                return bindPhone(p.get("openid"), p.get("phone"), p.get("code"));
            case "api/user/password":
                return changePassword(p.get("openid"), p.get("code"), p.get("password"));
            case "api/privilege/morningcall":
                return morningCall(p.get("privilegeId"), p.get("morningCall"));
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

    /** A phone code kept per phone and type, until it is used to bind or change a password. */
    private static final Map<String, String> codes = new HashMap<String, String>();
    private static final Random random = new Random();
    /** What the account endpoints did (codes sent, bindings, ...), in order; also printed. */
    public static final List<String> log = new CopyOnWriteArrayList<String>();

    private static void log(String line) {
        log.add(line);
        System.out.println("server: " + line);
    }

    private static synchronized JsonObject sendCode(String phone, String type) {
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) return failed(2001, "手机号格式不正确");
        if (!"2".equals(type) && !"3".equals(type) && !"5".equals(type)) return failed(2005, "unknown code type: " + type);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + type, code);
        log("code " + phone + " type " + type + ": " + code);
        return ok(null);
    }

    /** Whether code is the one kept for phone and type; used: it is dropped when it matches. */
    private static synchronized boolean codeMatches(String phone, String type, String code, boolean used) {
        String key = phone + "/" + type;
        boolean matches = code != null && code.equals(codes.get(key));
        log("check " + phone + " type " + type + ": " + (matches ? "ok" : "wrong"));
        if (matches && used) codes.remove(key);
        return matches;
    }

    private static JsonObject user(String openid) {
        JsonElement user = openid == null ? null : data.getAsJsonObject("pay").getAsJsonObject("users").get(openid);
        return user == null ? null : user.getAsJsonObject();
    }

    /** Binds phone to the user with the binding code (type 2) sent to it. */
    private static synchronized JsonObject bindPhone(String openid, String phone, String code) {
        JsonObject user = user(openid);
        if (user == null) return failed(2003, "用户不存在");
        if (!codeMatches(phone, "2", code, true)) return failed(2002, "验证码错误");
        user.addProperty("tele", phone);
        log("bind " + openid + ": " + phone);
        return ok(null);
    }

    /** Sets the user's password with the password-change code (type 3) sent to their phone. */
    private static synchronized JsonObject changePassword(String openid, String code, String password) {
        JsonObject user = user(openid);
        if (user == null) return failed(2003, "用户不存在");
        if (password == null || password.length() < 6 || password.length() > 20) return failed(2004, "密码长度应为6-20位");
        if (!codeMatches(user.get("tele").getAsString(), "3", code, true)) return failed(2002, "验证码错误");
        user.addProperty("password", password);
        log("password " + openid + ": changed");
        return ok(null);
    }

    /**
     * Sets a butler privilege's morning call, {"CallTime":"HH:mm","WeekDay":"1,3","IsOpen":0 or 1}:
     * logs it and answers it back.
     */
    private static JsonObject morningCall(String privilegeId, String morningCall) {
        JsonObject call;
        try {
            call = JsonParser.parseString(morningCall).getAsJsonObject();
        } catch (RuntimeException e) {
            return failed(2006, "bad morning call: " + morningCall);
        }
        JsonElement time = call.get("CallTime");
        JsonElement open = call.get("IsOpen");
        if (time == null || !time.getAsString().matches("([01]\\d|2[0-3]):[0-5]\\d")
                || open == null || !open.getAsString().matches("[01]")) {
            return failed(2006, "bad morning call: " + morningCall);
        }
        log("morning call " + privilegeId + ": " + call);
        return ok(call);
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

/*
 * Stand-in for the app's API server, which can't be had here (nor the outside services the app
 * calls: the AMap web service for weather and place search, and the partner OAuth address).
 * A small HTTP server on 127.0.0.1 that answers the /userApp paths the screens post to, in the
 * {code, msg, data} shape that app.callback.OnceEntityCallback parses, from an in-memory store
 * seeded from stubs/apistub/seed.json. What a screen adds, edits or deletes is what the lists and
 * details answer afterwards; nothing is written back to the seed. With the system property
 * apistub.update=1 the version check announces the seed's config "update" (a newer versionCode)
 * and /apk/ serves its small file, so the app's update download can run.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class ApiServer {

    private static final Gson gson = new GsonBuilder().serializeNulls().create();
    private static final Random random = new Random();
    private static final Map<String, Op> routes = new HashMap<>();
    private static HttpServer server;
    private static Store store;

    // ------------------------------------------------------------------ start / stop

    /** Binds 127.0.0.1:port (0 = any free port), loads the seed and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        store = new Store(loadSeed());
        if (routes.isEmpty()) {
            registerRoutes();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new Handler());
        server.start();
        int bound = server.getAddress().getPort();
        System.out.println("[apistub] listening on http://127.0.0.1:" + bound);
        return bound;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The verification code last issued for phone (what the SMS would carry), or null. */
    public static synchronized String issuedCode(String phone) {
        return store == null ? null : store.codes.get(phone);
    }

    /** java apistub.ApiServer [port] */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    private static JsonObject loadSeed() throws IOException {
        File file = new File("stubs/apistub/seed.json");
        InputStream in = file.isFile() ? new FileInputStream(file) : ApiServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("seed.json not found (stubs/apistub/seed.json or class path apistub/seed.json)");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    // ------------------------------------------------------------------ store

    /** Named collections of JSON objects, each object with a string "id". */
    static class Store {
        final JsonObject config;
        final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
        final Map<String, String> codes = new HashMap<>();
        int nextId = 10000;

        Store(JsonObject seed) {
            config = seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject();
            JsonObject cols = seed.getAsJsonObject("collections");
            for (Map.Entry<String, JsonElement> e : cols.entrySet()) {
                List<JsonObject> rows = all(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    JsonObject o = row.getAsJsonObject();
                    if (!o.has("id")) {
                        o.addProperty("id", newId());
                    }
                    rows.add(o);
                }
            }
        }

        synchronized String newId() {
            return String.valueOf(nextId++);
        }

        List<JsonObject> all(String name) {
            List<JsonObject> rows = collections.get(name);
            if (rows == null) {
                rows = new ArrayList<>();
                collections.put(name, rows);
            }
            return rows;
        }

        /** Rows whose fields equal the given values: where("houses", "unitId", "3", ...). */
        List<JsonObject> where(String name, String... fieldValues) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : all(name)) {
                boolean ok = true;
                for (int i = 0; i + 1 < fieldValues.length; i += 2) {
                    if (!str(o, fieldValues[i]).equals(fieldValues[i + 1])) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    out.add(o);
                }
            }
            return out;
        }

        JsonObject first(String name, String... fieldValues) {
            List<JsonObject> rows = where(name, fieldValues);
            return rows.isEmpty() ? null : rows.get(0);
        }

        /** Newest first, as the lists show them. */
        JsonObject insert(String name, JsonObject o) {
            if (!o.has("id")) {
                o.addProperty("id", newId());
            }
            all(name).add(0, o);
            return o;
        }
    }

    // ------------------------------------------------------------------ request handling

    interface Op {
        JsonElement run(Ctx c);
    }

    /** A reply with a non-zero code; msg is what the app shows. */
    static class Fail extends RuntimeException {
        final int code;
        final JsonElement data;

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        Fail(int code, String msg, JsonElement data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    static class Ctx {
        String path;
        String host;
        JsonObject params = new JsonObject();
        JsonObject user;

        String p(String name) {
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull()) {
                return "";
            }
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        String need(String name) {
            String v = p(name);
            if (v.isEmpty()) {
                throw new Fail(1, "缺少参数" + name);
            }
            return v;
        }

        JsonObject user() {
            if (user == null) {
                throw new Fail(1, "请先登录");
            }
            return user;
        }

        String uid() {
            return str(user(), "id");
        }

        /** The posted fields a screen filled in, without the common ones the signer adds. */
        JsonObject fields(String... skip) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                String k = e.getKey();
                if (k.equals("userId") || k.equals("appVersion") || k.equals("sign") || k.equals("id")) {
                    continue;
                }
                boolean skipped = false;
                for (String s : skip) {
                    skipped |= s.equals(k);
                }
                if (!skipped) {
                    o.add(k, e.getValue());
                }
            }
            return o;
        }
    }

    static class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            String body;
            int status = 200;
            String type = "application/json; charset=utf-8";
            try {
                String raw = readAll(ex.getRequestBody());
                Ctx c = new Ctx();
                c.host = ex.getRequestHeaders().getFirst("Host");
                String path = ex.getRequestURI().getRawPath();
                readQuery(c.params, ex.getRequestURI().getRawQuery());
                JsonElement posted = raw.trim().isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(raw);
                if (posted.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : posted.getAsJsonObject().entrySet()) {
                        c.params.add(e.getKey(), e.getValue());
                    }
                }
                if (!path.equals("/")) {
                    System.out.println("[apistub] " + ex.getRequestMethod() + " " + path + " " + c.params);
                }
                synchronized (ApiServer.class) {
                    if (path.startsWith("/userApp")) {
                        body = answerApi(c, path.substring("/userApp".length()));
                    } else if (path.startsWith("/v3/weather/weatherInfo")) {
                        body = gson.toJson(weather(c));
                    } else if (path.startsWith("/v3/place/around")) {
                        body = gson.toJson(placeAround(c));
                    } else if (path.startsWith("/app/oauth/partner")) {
                        body = gson.toJson(oauth(c, posted));
                    } else if (path.equals("/") && "POST".equals(ex.getRequestMethod())) {
                        // the speed test's upload at the API host's root: take the data, say how much came
                        body = "{\"code\":0,\"msg\":\"success\",\"data\":{\"received\":" + raw.length() + "}}";
                    } else if (update() != null && path.equals("/apk/" + str(update(), "file"))) {
                        // the update package that the version check names: a small stand-in for an APK
                        type = "application/vnd.android.package-archive";
                        body = "HDCommunity update, versionCode " + str(update(), "versionCode") + "\n";
                    } else if (path.startsWith("/page/")) {
                        type = "text/html; charset=utf-8";
                        body = page(path);
                    } else {
                        status = 404;
                        body = "{\"code\":404,\"msg\":\"http response code is 404\"}";
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                body = "{\"code\":500,\"msg\":\"服务器数据异常\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String answerApi(Ctx c, String path) {
        c.path = path;
        JsonObject reply = new JsonObject();
        try {
            c.user = signedUser(c, path);
            Op op = routes.get(path);
            if (op == null) {
                op = prefixRoute(path);
            }
            if (op == null) {
                throw new Fail(404, "http response code is 404");
            }
            JsonElement data = op.run(c);
            reply.addProperty("code", 0);
            reply.addProperty("msg", "success");
            reply.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
            reply.add("data", f.data == null ? JsonNull.INSTANCE : f.data);
        }
        return gson.toJson(reply);
    }

    /**
     * The signer sends userId when logged in and sign = encode(token + "/userApp" + path + userId)
     * + "_2.6.0". A userId whose token does not give that sign is answered 707 (logged in
     * elsewhere), which makes the app clear its session.
     */
    private static JsonObject signedUser(Ctx c, String path) {
        String userId = c.p("userId");
        if (userId.isEmpty() || c.p("sign").isEmpty()) {
            return null;
        }
        JsonObject user = store.first("users", "id", userId);
        String token = user == null ? "" : str(user, "token");
        String expected = encode(token + "/userApp" + path + userId) + "_2.6.0";
        if (user == null || token.isEmpty() || !expected.equals(c.p("sign"))) {
            throw new Fail(707, "账号已在其他设备登录，请重新登录");
        }
        return user;
    }

    private static Op prefixRoute(String path) {
        for (Map.Entry<String, Op> e : routes.entrySet()) {
            if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ helpers

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String field) {
        return toDouble(str(o, field));
    }

    static double toDouble(String s) {
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int toInt(String s, int dflt) {
        try {
            return s.isEmpty() ? dflt : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            // whole numbers read from the store (num) go out as the ints the beans declare
            if (v instanceof Double && (Double) v == Math.rint((Double) v) && !((String) kv[i]).matches(".*([Aa]mount|[Pp]rice|[Bb]alance|Cost|Fee)$")) {
                v = ((Double) v).longValue();
            }
            o.add((String) kv[i], gson.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o);
        }
        return a;
    }

    /** {key: rows}, or the bare array when key is null. */
    static JsonElement wrap(String key, List<JsonObject> rows) {
        JsonArray a = arr(rows);
        if (key == null) {
            return a;
        }
        JsonObject o = new JsonObject();
        o.add(key, a);
        return o;
    }

    /** The page the app asked for ("page" or "pageNumber" from 1, "pageSize"); all rows without them. */
    static List<JsonObject> page(Ctx c, List<JsonObject> rows) {
        int page = toInt(c.p("page").isEmpty() ? c.p("pageNumber") : c.p("page"), 0);
        int size = toInt(c.p("pageSize"), 0);
        if (page <= 0 || size <= 0) {
            return rows;
        }
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String orderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + (1000 + random.nextInt(9000));
    }

    /** date ("yyyy-MM-dd", or today when empty or past) plus months. */
    static String addMonths(String date, int months) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar cal = Calendar.getInstance();
        try {
            if (!date.isEmpty()) {
                Date d = f.parse(date);
                if (d.after(cal.getTime())) {
                    cal.setTime(d);
                }
            }
        } catch (ParseException ignored) {
            // an unreadable date counts from today
        }
        cal.add(Calendar.MONTH, months);
        return f.format(cal.getTime());
    }

    /** crypto.PasswordEncoder.encode: MD5 hex, rotated left by 5 characters, lower case. */
    static String encode(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                hex.append(String.format("%02x", b & 0xff));
            }
            String h = hex.toString();
            return (h.substring(5) + h.substring(0, 5)).toLowerCase(Locale.ROOT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static void readQuery(JsonObject into, String query) throws IOException {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    // ------------------------------------------------------------------ generic operations

    /**
     * Rows of a collection matching every filter, paged, wrapped under key (null = bare array).
     * Filters: "field=param" (skipped when the param is blank), "field=@user" (the caller's id,
     * needs login), "field=#value" (a constant).
     */
    static Op list(final String coll, final String key, final String... filters) {
        return c -> wrap(key, page(c, filtered(c, coll, filters)));
    }

    static List<JsonObject> filtered(Ctx c, String coll, String... filters) {
        List<String> fv = new ArrayList<>();
        for (String f : filters) {
            int eq = f.indexOf('=');
            String field = f.substring(0, eq);
            String src = f.substring(eq + 1);
            String value;
            if (src.equals("@user")) {
                value = c.uid();
            } else if (src.startsWith("#")) {
                value = src.substring(1);
            } else {
                value = c.p(src);
                if (value.isEmpty()) {
                    continue;
                }
            }
            fv.add(field);
            fv.add(value);
        }
        return store.where(coll, fv.toArray(new String[0]));
    }

    /** The row whose field equals the param. */
    static Op detail(final String coll, final String field, final String param) {
        return c -> copy(row(coll, field, c.need(param)));
    }

    static JsonObject row(String coll, String field, String value) {
        JsonObject o = store.first(coll, field, value);
        if (o == null) {
            throw new Fail(1, "记录不存在或已删除");
        }
        return o;
    }

    /** The caller's own row: a row with another userId is refused. */
    static JsonObject own(Ctx c, String coll, String field, String value) {
        JsonObject o = row(coll, field, value);
        if (o.has("userId") && !str(o, "userId").equals(c.uid())) {
            throw new Fail(1, "无权操作该记录");
        }
        return o;
    }

    /** A new row of the posted fields, owned by the caller, with its id also under alias. */
    static Op add(final String coll, final String alias, final String... assigns) {
        return c -> {
            JsonObject o = c.fields();
            o.addProperty("id", store.newId());
            if (alias != null) {
                o.addProperty(alias, str(o, "id"));
            }
            o.addProperty("userId", c.uid());
            o.addProperty("createTime", now());
            o.addProperty("timeShow", now().substring(0, 16));
            assign(o, assigns);
            store.insert(coll, o);
            return null;
        };
    }

    /** The caller's row found by field = param takes the posted fields. */
    static Op edit(final String coll, final String field, final String param, final String... assigns) {
        return c -> {
            JsonObject o = own(c, coll, field, c.need(param));
            for (Map.Entry<String, JsonElement> e : c.fields(param).entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
            assign(o, assigns);
            return null;
        };
    }

    static Op delete(final String coll, final String field, final String param) {
        return c -> {
            store.all(coll).remove(own(c, coll, field, c.need(param)));
            return null;
        };
    }

    /** Sets fixed values ("status=6", "closeTime=@now") on the caller's row. */
    static Op set(final String coll, final String field, final String param, final String... assigns) {
        return c -> {
            assign(own(c, coll, field, c.need(param)), assigns);
            return null;
        };
    }

    static void assign(JsonObject o, String... assigns) {
        for (String a : assigns) {
            int eq = a.indexOf('=');
            String v = a.substring(eq + 1);
            o.addProperty(a.substring(0, eq), v.equals("@now") ? now() : v);
        }
    }

    /** A fixed value from config, e.g. the customer service number. */
    static Op config(final String... keys) {
        return c -> {
            JsonObject o = new JsonObject();
            for (String k : keys) {
                o.add(k, store.config.get(k));
            }
            return o;
        };
    }

    // ------------------------------------------------------------------ routes

    private static void route(String path, Op op) {
        routes.put(path, op);
    }

    private static void registerRoutes() {
        // account
        route("/user/login", c -> {
            JsonObject u = store.first("users", "account", c.need("account"));
            if (u == null || !str(u, "password").equals(c.p("password"))) {
                throw new Fail(1, "手机号或密码错误");
            }
            return login(c, u);
        });
        route("/user/phoneLogin", c -> {
            JsonObject u = store.first("users", "account", c.need("account"));
            checkCode(c);
            if (u == null) {
                throw new Fail(1, "该手机号未注册");
            }
            return login(c, u);
        });
        route("/user/thirdPartyLogin", c -> {
            String key = c.need("type") + ":" + c.need("uid");
            JsonObject u = store.first("users", "thirdParty", key);
            if (u == null) {
                u = obj("thirdParty", key, "account", "", "password", "", "name", c.p("name"), "avatar", c.p("iconurl"),
                        "sex", toInt(c.p("gender"), 0), "level", 1, "isBindAccount", 0, "isPasswordNull", 1);
                u.addProperty("id", store.newId());
                u.addProperty("uuid", str(u, "id"));
                store.all("users").add(u);
            }
            return login(c, u);
        });
        route("/user/getRegisterVerificationCode", sendCode(false));
        route("/user/getPhoneLoginVerificationCode", sendCode(true));
        route("/user/getForgetPasswordVerificationCode", sendCode(true));
        route("/user/getUnbindAccountVerificationCode", sendCode(true));
        route("/user/getBindNewAccountVerificationCode", sendCode(false));
        route("/user/getThirdPartyBindAccountVerificationCode", sendCode(null));
        route("/user/getUserApplyProprietorCode", sendCode(null));
        route("/user/register", c -> {
            String account = c.need("account");
            checkCode(c);
            if (store.first("users", "account", account) != null) {
                throw new Fail(1, "该手机号已注册");
            }
            JsonObject u = obj("account", account, "password", c.need("password"), "name", account, "sex", 0,
                    "avatar", "", "level", 1, "isBindAccount", 1, "isPasswordNull", 0);
            u.addProperty("id", store.newId());
            u.addProperty("uuid", str(u, "id"));
            store.all("users").add(u);
            store.insert("wallets", obj("userId", str(u, "id"), "type", 0, "typeStr", "余额", "balance", 0, "giveBalance", 0));
            return null;
        });
        route("/user/inputNewPassword", c -> {
            JsonObject u = store.first("users", "account", c.need("account"));
            checkCode(c);
            if (u == null) {
                throw new Fail(1, "该手机号未注册");
            }
            u.addProperty("password", c.need("newPassword"));
            u.addProperty("isPasswordNull", 0);
            return null;
        });
        route("/user/updatePassword", c -> {
            JsonObject u = c.user();
            if (num(u, "isPasswordNull") == 0 && !str(u, "password").equals(c.p("oldPassword"))) {
                throw new Fail(1, "原密码错误");
            }
            u.addProperty("password", c.need("newPassword"));
            u.addProperty("isPasswordNull", 0);
            return null;
        });
        route("/user/getInfo", c -> {
            JsonObject u = copy(c.user());
            u.remove("password");
            u.remove("token");
            return u;
        });
        route("/user/updateInfo", userFields("name", "sex"));
        route("/user/updateAvatar", userFields("avatar"));
        route("/user/updateGtClientId", userFields("gtClientId"));
        route("/user/logout", c -> {
            c.user().addProperty("token", "");
            return null;
        });
        route("/user/unbindAccount", c -> {
            JsonObject u = c.user();
            if (!str(u, "account").equals(c.need("account"))) {
                throw new Fail(1, "手机号与当前账号不符");
            }
            checkCode(c);
            u.addProperty("isBindAccount", 0);
            return null;
        });
        Op bind = c -> {
            JsonObject u = c.user();
            String account = c.need("account");
            checkCode(c);
            JsonObject other = store.first("users", "account", account);
            if (other != null && other != u) {
                throw new Fail(1, "该手机号已被其他账号绑定");
            }
            u.addProperty("account", account);
            u.addProperty("isBindAccount", 1);
            return null;
        };
        route("/user/bindNewAccount", bind);
        route("/user/thirdPartyBindAccount", bind);
        route("/user/listJoinedCommunity", c -> {
            List<JsonObject> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject h : store.where("householders", "userId", c.uid(), "status", "1")) {
                String cid = str(h, "communityId");
                if (!seen.contains(cid)) {
                    seen.add(cid);
                    out.add(obj("id", cid, "name", str(store.first("communities", "id", cid), "name")));
                }
            }
            return arr(out);
        });
        route("/user/applyForProprietor", joinApply(1));
        route("/userJoinApply/joinApply", joinApply(0));

        // home
        route("/home/getBannersAndNews", c -> {
            JsonObject com = community(c);
            String cid = str(com, "id");
            JsonObject o = obj("cname", str(com, "name"), "cid", cid, "bnLogo", str(com, "logo"));
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject b : store.where("banners", "communityId", cid)) {
                JsonObject banner = copy(b);
                if (str(b, "contentUrl").isEmpty()) {
                    banner.addProperty("contentUrl", "http://" + c.host + "/page/banners/" + str(b, "id"));
                }
                banners.add(banner);
            }
            o.add("banners", arr(banners));
            List<JsonObject> news = store.where("news", "communityId", cid);
            o.add("latestNews", news.isEmpty() ? JsonNull.INSTANCE : news.get(0));
            List<JsonObject> emerged = store.where("notices", "communityId", cid, "isEmerged", "1");
            o.add("emergedNews", emerged.isEmpty() ? JsonNull.INSTANCE : emerged.get(0));
            o.add("smartCarWashingSupplier", obj("haveCommunitySupplier", store.where("carWashes", "communityId", cid).isEmpty() ? 0 : 1));
            return o;
        });
        route("/home/getTodayHotspots", c -> {
            String cid = str(community(c), "id");
            List<JsonObject> hot = store.where("news", "communityId", cid, "hot", "1");
            if (hot.isEmpty()) {
                hot = store.where("news", "communityId", cid);
            }
            return hot.isEmpty() ? null : hot.get(0);
        });
        route("/recommendSystemActivity/getNew", c -> {
            List<JsonObject> rows = store.all("activities");
            return rows.isEmpty() ? null : rows.get(0);
        });
        route("/community/isUserJoined", c -> {
            boolean joined = c.user != null
                    && !store.where("householders", "userId", c.uid(), "communityId", c.p("communityId"), "status", "1").isEmpty();
            return obj("check", joined ? 1 : 0);
        });
        route("/sysConfig/getAndroidApkVersion", c -> {
            JsonObject update = update();
            if (update == null) {
                return config("versionCode", "url").run(c);
            }
            return obj("versionCode", num(update, "versionCode"), "url", "http://" + c.host + "/apk/" + str(update, "file"));
        });
        route("/sysConfig/getUrlByName", c -> {
            JsonObject page = row("pages", "name", c.need("name"));
            return obj("url", "http://" + c.host + "/page/pages/" + str(page, "id"));
        });
        route("/sysConfig/getLaunchAd", c -> {
            List<JsonObject> rows = store.all("activities");
            return rows.isEmpty() ? null : rows.get(rows.size() - 1);
        });
        route("/sysCustomerService/customerService", config("sysCustomerServiceTel"));
        route("/sysFeedback/addSysFeedback", c -> {
            // no login needed: the app sends userId only when someone is logged in
            store.insert("feedbacks", obj("userId", c.user == null ? "" : c.uid(), "content", c.need("content"), "createTime", now()));
            return null;
        });

        // community, building, unit, room selection
        route("/community/listByNameAndDistrictId", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : filtered(c, "communities", "districtId=districtId")) {
                if (str(o, "name").contains(c.p("name"))) {
                    out.add(o);
                }
            }
            return wrap("list", page(c, out));
        });
        route("/userJoinApply/findCommunity", list("communities", "list", "districtId=districtId"));
        route("/userJoinApply/findBuilding", list("buildings", "list", "communityId=communityId"));
        route("/userJoinApply/findBuildingUnit", list("units", "list", "buildingId=buildingId"));
        route("/userJoinApply/findHouse", list("houses", "list", "unitId=unitId"));
        route("/communityBuildingUnit/listBuildingUnit", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : store.where("buildings", "communityId", c.need("communityId"))) {
                JsonObject o = obj("id", str(b, "id"), "name", str(b, "name"));
                o.add("units", arr(store.where("units", "buildingId", str(b, "id"))));
                out.add(o);
            }
            return arr(out);
        });
        route("/communityHouse/listByPage", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : store.where("houses", "unitId", c.need("unitId"))) {
                if (str(h, "number").contains(c.p("number"))) {
                    out.add(h);
                }
            }
            return wrap(null, page(c, out));
        });
        route("/userJoinApply/findHouseHolder", c -> {
            JsonObject h = store.first("householders", "houseId", c.need("houseId"), "role", "1", "status", "1");
            if (h == null) {
                return null;
            }
            JsonObject u = store.first("users", "id", str(h, "userId"));
            return obj("userName", str(u, "name"), "avatar", str(u, "avatar"), "level", num(u, "level"),
                    "address1", str(h, "community"), "address2", str(h, "communityDetail"));
        });
        route("/communityHouse/getHouseholderName", c -> {
            StringBuilder names = new StringBuilder();
            for (JsonObject h : store.where("householders", "houseId", c.need("houseId"), "role", "1", "status", "1")) {
                String name = str(store.first("users", "id", str(h, "userId")), "name");
                // the owners' surnames, comma-separated: the app shows "X**" and asks for the rest of the name
                names.append(names.length() == 0 ? "" : ",").append(name.isEmpty() ? "" : name.substring(0, 1));
            }
            return obj("householderNames", names.toString());
        });
        route("/userJoinApply/acceptJoinApply", c -> {
            String houseId = c.need("houseId");
            if (store.first("householders", "userId", c.uid(), "houseId", houseId, "role", "1", "status", "1") == null) {
                throw new Fail(1, "只有户主可以处理申请");
            }
            JsonObject h = store.first("householders", "userId", c.need("applyUserId"), "houseId", houseId);
            if (h == null) {
                throw new Fail(1, "申请不存在或已撤回");
            }
            h.addProperty("status", "1".equals(c.p("status")) ? 1 : 2);
            return null;
        });

        // my houses (community addresses) and family
        route("/communityManage/listAll", list("householders", "list", "userId=@user"));
        route("/communityManage/listProved", list("householders", "list", "userId=@user", "status=#1"));
        // the app's statuses for these tabs: 1 submitted, 3 rejected (the store keeps 0 applying, 2 refused)
        route("/communityManage/listProving", c -> wrap("list", page(c, withStatus(filtered(c, "householders", "userId=@user", "status=#0"), 1))));
        route("/communityManage/listInvalid", c -> wrap("list", page(c, withStatus(filtered(c, "householders", "userId=@user", "status=#2"), 3))));
        route("/communityManage/setDefault", c -> {
            JsonObject chosen = own(c, "householders", "id", c.need("id"));
            for (JsonObject h : store.where("householders", "userId", c.uid())) {
                h.addProperty("whetherDefault", h == chosen ? 1 : 0);
            }
            c.user().addProperty("defaultCommunity", str(chosen, "communityId"));
            return null;
        });
        route("/communityManage/untie", delete("householders", "id", "id"));
        route("/communityManage/cancelApply", delete("householders", "id", "applyId"));
        route("/communityManage/deleteApply", delete("householders", "id", "id"));
        route("/communityHouse/updatePhone", c -> {
            for (JsonObject h : store.where("householders", "userId", c.uid(), "houseId", c.need("houseId"))) {
                h.addProperty("telephone", c.need("phone"));
            }
            return null;
        });
        route("/communityHouseholder/myList", c -> {
            // type 2 family, 3 tenants (members of my houses), 4 applications to the houses I own
            String type = c.p("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject mine : store.where("householders", "userId", c.uid(), "status", "1")) {
                if (type.equals("4") && num(mine, "role") != 1) {
                    continue;
                }
                for (JsonObject h : store.where("householders", "houseId", str(mine, "houseId"), "status", type.equals("4") ? "0" : "1")) {
                    if (!str(h, "userId").equals(c.uid()) && (type.isEmpty() || type.equals("4") || str(h, "role").equals(type))) {
                        out.add(member(h));
                    }
                }
            }
            if (c.p("pageSize").isEmpty()) {
                c.params.addProperty("pageSize", 10); // the server's page size when the app sends none
            }
            return wrap("list", page(c, out));
        });
        route("/communityHouseholder/my3List", routes.get("/communityHouseholder/myList"));
        route("/communityHouseholder/searchUser", c -> {
            String q = c.need("search");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : store.all("users")) {
                if (str(u, "account").equals(q) || str(u, "name").contains(q)) {
                    out.add(obj("userId", str(u, "id"), "uuid", str(u, "uuid"), "name", str(u, "name"),
                            "sex", num(u, "sex"), "avatar", str(u, "avatar"), "level", num(u, "level")));
                }
            }
            return wrap("list", page(c, out));
        });
        route("/userJoinInvite/invite", c -> invite(c, row("users", "id", c.need("invitee"))));
        route("/userJoinInvite/invitePhone", c -> {
            JsonObject u = store.first("users", "account", c.need("phone"));
            if (u == null) {
                throw new Fail(1, "该手机号未注册");
            }
            return invite(c, u);
        });
        route("/communityHouse/getAllocateDoorControl", c -> {
            boolean owner = store.first("householders", "userId", c.uid(), "houseId", c.need("communityHouseId"), "role", "1", "status", "1") != null;
            return obj("allocateDoorControl", owner ? 1 : 0);
        });
        route("/communityHouseholder/getCondition", c -> {
            JsonObject h = store.first("householders", "userId", c.need("memberUserId"), "houseId", c.need("houseId"));
            if (h == null) {
                throw new Fail(1, "该成员不在此房屋");
            }
            return obj("id", str(h, "id"), "recordType", num(h, "recordType"));
        });
        route("/communityManage/untieFamily", c -> {
            String member = c.p("familyId").isEmpty() ? c.need("memberUserId") : c.p("familyId");
            JsonObject h = store.first("householders", "userId", member, "houseId", c.need("houseId"));
            if (h != null) {
                store.all("householders").remove(h);
            }
            return null;
        });
        Op doorPermission = c -> {
            String member = c.p("updateUserId").isEmpty() ? c.need("memberUserId") : c.p("updateUserId");
            JsonObject h = store.first("householders", "userId", member, "houseId", c.need("houseId"));
            if (h == null) {
                throw new Fail(1, "该成员不在此房屋");
            }
            h.addProperty("2".equals(c.p("type")) ? "unitDoorControl" : "communityDoorControl", toInt(c.need("doorControl"), 0));
            return null;
        };
        route("/communityHouseholder/updateDoorControlPermissionByType", doorPermission);
        route("/communityHouseholder/updateDoorControlPermission", doorPermission);

        // doors
        route("/communityDoorControl/listUserOpenable", c -> arr(openableDoors(c, c.need("communityId"))));
        route("/communityDoorControl/updateUserDoorOrder", c -> {
            JsonElement ord = c.params.get("ordList");
            JsonArray list = ord != null && ord.isJsonPrimitive() ? new JsonParser().parse(ord.getAsString()).getAsJsonArray() : ord.getAsJsonArray();
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                String doorId = str(o, "doorControlId").isEmpty() ? str(o, "doorId") : str(o, "doorControlId");
                for (String k : new String[]{"ord", "order", "sort"}) {
                    if (o.has(k)) {
                        JsonObject pref = store.first("doorOrders", "userId", c.uid(), "doorControlId", doorId);
                        if (pref == null) {
                            pref = store.insert("doorOrders", obj("userId", c.uid(), "doorControlId", doorId));
                        }
                        pref.addProperty("ord", toInt(str(o, k), 0));
                    }
                }
            }
            return null;
        });
        Op openDoor = c -> {
            String doorId = c.p("communityDoorControlId").isEmpty() ? c.need("doorId") : c.p("communityDoorControlId");
            JsonObject door = row("doors", "id", doorId);
            boolean allowed = false;
            for (JsonObject d : openableDoors(c, str(door, "communityId"))) {
                allowed |= str(d, "id").equals(doorId);
            }
            if (!allowed) {
                throw new Fail(1, "您没有该门禁的开门权限");
            }
            store.insert("doorLogs", obj("userId", c.uid(), "doorControlId", doorId, "createTime", now()));
            System.out.println("[apistub] door " + str(door, "doorName") + " opened for user " + c.uid());
            if (num(door, "isOnline") != 1) {
                // offline: the app shows a one-time password, or "设备不在线" when there is none
                String pw = "1".equals(str(door, "passwordEnabled")) ? String.format("%06d", random.nextInt(1000000)) : "";
                throw new Fail(2003, "设备不在线", obj("password", pw));
            }
            return obj("password", "");
        };
        route("/community/openDoorByType", openDoor);
        route("/community/openDoor", openDoor);
        route("/community/getDefaultHouseInfoAndCommunityDoorList", c -> {
            JsonObject h = store.first("householders", "userId", c.uid(), "whetherDefault", "1");
            JsonObject o = h == null ? new JsonObject() : copy(h);
            o.add("communityDoorList", arr(h == null ? new ArrayList<JsonObject>() : openableDoors(c, str(h, "communityId"))));
            return o;
        });
        route("/communityDoorControl/listRechargeable", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : filtered(c, "doors", "communityId=communityId", "rechargeable=#1")) {
                out.add(doorFee(c, d));
            }
            return wrap("communityDoorList", out);
        });
        route("/communityDoorControl/getRechargeable", c -> doorFee(c, row("doors", "id", c.need("doorControlId"))));
        route("/communityDoorControlFeeRecord/pay", c -> {
            JsonObject door = row("doors", "id", c.need("doorId"));
            int share = Math.max(1, toInt(c.p("share"), 1));
            boolean annual = "2".equals(c.p("type"));
            double amount = share * num(door, annual ? "annualFee" : "monthlyFee");
            JsonObject valid = store.first("doorValid", "userId", c.uid(), "doorControlId", str(door, "id"));
            if (valid == null) {
                valid = store.insert("doorValid", obj("userId", c.uid(), "doorControlId", str(door, "id"), "validTime", ""));
            }
            JsonObject order = obj("category", 2, "doorId", str(door, "id"), "communityId", str(door, "communityId"));
            JsonElement r = pay(c, "门禁费-" + str(door, "doorName"), amount, c.p("paymentWay"), order);
            if (str(r.getAsJsonObject(), "orderStr").isEmpty()) { // a gateway order stays unpaid here
                valid.addProperty("validTime", addMonths(str(valid, "validTime"), annual ? share * 12 : share));
            }
            return r;
        });
        route("/communityDoorControlCost/list", c -> wrap(null, page(c, filtered(c, "orders", "userId=@user", "category=#2", "doorId=doorId"))));

        // property fees
        route("/communityHouse/propertyFeeInfo", detail("houses", "id", "houseId"));
        route("/communityHouse/pay", c -> {
            JsonObject house = row("houses", "id", c.need("houseId"));
            int months = Math.max(1, toInt(c.p("share"), 1));
            JsonElement r = pay(c, "物业费-" + str(house, "name"), months * num(house, "propertyFee"), c.p("paymentWay"),
                    obj("category", 3, "houseId", str(house, "id"), "communityId", str(house, "communityId")));
            if (str(r.getAsJsonObject(), "orderStr").isEmpty()) { // a gateway order stays unpaid here
                house.addProperty("propertyFeeExpireTime", addMonths(str(house, "propertyFeeExpireTime"), months));
            }
            return r;
        });
        route("/communityCost/listPropertyFee", c -> wrap(null, page(c, filtered(c, "orders", "userId=@user", "category=#3", "houseId=houseId"))));
        route("/communityCost/listArrears", c -> {
            Map<String, JsonObject> byType = new LinkedHashMap<>();
            for (JsonObject cost : store.where("costs", "communityHouseId", c.need("communityHouseId"), "paid", "0")) {
                JsonObject t = byType.get(str(cost, "type"));
                if (t == null) {
                    t = obj("type", num(cost, "type"), "typeIcon", str(cost, "typeIcon"), "typeStr", str(cost, "typeStr"), "payAmount", 0.0);
                    byType.put(str(cost, "type"), t);
                }
                t.addProperty("payAmount", money(num(t, "payAmount") + num(cost, "payAmount")));
            }
            return wrap("list", new ArrayList<>(byType.values()));
        });
        route("/communityCost/listByType", list("costs", "list", "communityHouseId=communityHouseId", "type=type", "paid=#0"));
        route("/communityCost/pay", c -> {
            JsonObject cost = row("costs", "id", c.need("communityCostId"));
            if (num(cost, "paid") == 1) {
                throw new Fail(1, "该账单已缴清");
            }
            JsonElement r = pay(c, str(cost, "typeStr") + " " + str(cost, "period"), num(cost, "payAmount"), c.p("paymentWay"),
                    obj("category", 1, "houseId", str(cost, "communityHouseId")));
            if (str(r.getAsJsonObject(), "orderStr").isEmpty()) { // a gateway order stays unpaid here
                cost.addProperty("paid", 1);
            }
            return r;
        });
        route("/order/listPaidByPage", c -> {
            String type = c.p("type");
            return wrap("list", page(c, type.isEmpty() || type.equals("0")
                    ? store.where("orders", "userId", c.uid()) : store.where("orders", "userId", c.uid(), "category", type)));
        });
        route("/order/paidDetail", detail("orders", "orderId", "orderId"));
        route("/order/list", list("orders", "list", "userId=@user", "walletType=userWalletType"));

        // repairs
        route("/communityUserTicketType/list", list("ticketTypes", "list"));
        route("/communityUserTicket/save", c -> {
            JsonObject house = row("houses", "id", c.need("houseId"));
            JsonObject type = store.first("ticketTypes", "id", c.p("communityUserTicketTypeId"));
            JsonObject t = c.fields();
            t.addProperty("id", store.newId());
            t.addProperty("userId", c.uid());
            t.addProperty("communityId", str(house, "communityId"));
            t.addProperty("community", str(store.first("communities", "id", str(house, "communityId")), "name") + str(house, "name"));
            t.addProperty("communityUserTicketTypeName", str(type, "name"));
            t.addProperty("status", 1);
            t.addProperty("statusStr", "待处理");
            t.addProperty("paymentWay", 0);
            t.addProperty("payAmount", num(type, "payAmount"));
            t.addProperty("dialogNumber", 0);
            t.addProperty("createTime", now());
            JsonArray pics = new JsonArray();
            for (String p : c.p("pics").split(",")) {
                if (!p.trim().isEmpty()) {
                    pics.add(p.trim());
                }
            }
            t.add("picsList", pics);
            store.insert("tickets", t);
            return null;
        });
        route("/communityUserTicket/listByPage", list("tickets", "list", "userId=@user", "communityId=communityId"));
        route("/communityUserTicket/detail", c -> {
            JsonObject t = own(c, "tickets", "id", c.need("communityUserTicketId"));
            List<JsonObject> dialogs = store.where("ticketDialogs", "communityUserTicketId", str(t, "id"));
            JsonObject o = obj("count", dialogs.size());
            JsonObject d = dialogs.isEmpty() ? null : dialogs.get(0);
            o.add("dialog", d == null ? JsonNull.INSTANCE : obj("name", str(d, "username"), "avatar", str(d, "userAvatar"),
                    "content", str(d, "content"), "createTime", str(d, "createTime")));
            o.add("ticketInfo", t);
            return o;
        });
        route("/communityUserTicket/cancel", set("tickets", "id", "communityUserTicketId", "status=4", "statusStr=已取消"));
        route("/communityUserTicket/delete", delete("tickets", "id", "communityUserTicketId"));
        route("/communityUserTicket/pay", c -> {
            JsonObject t = own(c, "tickets", "id", c.need("communityUserTicketId"));
            JsonElement r = pay(c, "维修费-" + str(t, "communityUserTicketTypeName"), num(t, "payAmount"),
                    c.p("paymentWay").isEmpty() ? "2" : c.p("paymentWay"), obj("category", 4));
            if (str(r.getAsJsonObject(), "orderStr").isEmpty()) { // a gateway order stays unpaid here
                t.addProperty("status", 3);
                t.addProperty("statusStr", "已支付");
                t.addProperty("paymentWay", toInt(c.p("paymentWay"), 2));
            }
            return r;
        });
        route("/communityUserTicketDialog/add", c -> {
            JsonObject t = own(c, "tickets", "id", c.need("communityUserTicketId"));
            store.insert("ticketDialogs", obj("communityUserTicketId", str(t, "id"), "userId", c.uid(), "username", str(c.user(), "name"),
                    "userAvatar", str(c.user(), "avatar"), "content", c.need("content"), "createTime", now()));
            t.addProperty("dialogNumber", (int) num(t, "dialogNumber") + 1);
            return null;
        });
        route("/communityUserTicketDialog/listByPage", list("ticketDialogs", "list", "communityUserTicketId=communityUserTicketId"));
        route("/communityUserTicketFeedback/listFeedBack", list("ticketFeedbacks", "list", "userId=@user"));
        route("/communityUserTicketFeedback/delete", delete("ticketFeedbacks", "id", "id"));

        // news, notices, comments, likes, favourites
        route("/communityNews/getSingleNewsList", list("news", "list", "communityId=cid"));
        route("/communityNews/noticeList", list("notices", "list", "communityId=communityId"));
        route("/communityPolicy/govNewsList", list("policyNews", "list"));
        route("/communityPolicy/govNoticeList", list("policyNotices", "list"));
        route("/communityNews/getDetail", newsDetail("news,notices,policyNews", "1"));
        route("/communityTPSNews/getDetail", newsDetail("tpsNews", "5"));
        route("/communityPolicy/getDetail", newsDetail("policyNotices", "3"));
        route("/communityNews/get/", c -> copy(row("news", "id", c.path.substring("/communityNews/get/".length()))));
        route("/communityPost/article/comments/list", list("comments", "list", "module=module", "moduleId=moduleId"));
        route("/communityPost/article/comments/add", c -> {
            store.insert("comments", obj("module", c.need("module"), "moduleId", c.need("moduleId"), "userId", c.uid(),
                    "username", str(c.user(), "name"), "userAvatar", str(c.user(), "avatar"), "content", c.need("content"), "showTime", now()));
            JsonObject n = store.first("news", "id", c.p("moduleId"));
            if (n != null && "1".equals(c.p("module"))) {
                n.addProperty("commentsNumber", (int) num(n, "commentsNumber") + 1);
                n.addProperty("commentNumber", (int) num(n, "commentsNumber"));
            }
            return null;
        });
        route("/communityPost/article/like", c -> {
            JsonObject like = store.first("likes", "userId", c.uid(), "module", c.need("module"), "moduleId", c.need("moduleId"));
            if (like == null) {
                store.insert("likes", obj("userId", c.uid(), "module", c.p("module"), "moduleId", c.p("moduleId")));
            } else {
                store.all("likes").remove(like);
            }
            return null;
        });
        route("/userFavorites/add", c -> {
            if (store.first("favorites", "userId", c.uid(), "type", c.p("type"), "modelType", c.p("modelType"), "modelId", c.need("modelId")) == null) {
                store.insert("favorites", obj("userId", c.uid(), "modelId", c.p("modelId"), "type", c.p("type"),
                        "modelType", c.p("modelType"), "createTime", now()));
            }
            return null;
        });
        route("/userFavorites/cancel", c -> {
            for (JsonObject f : store.where("favorites", "userId", c.uid(), "modelId", c.need("modelId"))) {
                store.all("favorites").remove(f);
            }
            return null;
        });
        route("/userFavorites/favoritesList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : store.where("favorites", "userId", c.uid(), "type", c.need("type"))) {
                String coll = "2".equals(c.p("type")) ? "goods" : "5".equals(str(f, "modelType")) ? "tpsNews" : "news";
                JsonObject target = store.first(coll, "id", str(f, "modelId"));
                if (target != null) {
                    out.add(target);
                }
            }
            return wrap("list", page(c, out));
        });

        // messages
        route("/communityNotice/getCoverContent", c -> {
            String uid = c.user == null ? "" : c.uid();
            return obj("content1", firstTitle(store.where("communityNotices", "communityId", c.p("communityId"))),
                    "content2", firstTitle(store.where("applyNotices", "userId", uid)),
                    "content3", firstTitle(store.where("ticketFeedbacks", "userId", uid)));
        });
        route("/communityNotice/listNotice", list("communityNotices", "list", "communityId=communityId"));
        route("/communityNotice/deleteNotice", delete("communityNotices", "id", "id"));
        route("/communityNotice/getApply", list("applyNotices", "list", "userId=@user"));
        route("/communityNotice/deleteApplyNotice", delete("applyNotices", "id", "id"));
        route("/managerNotice/list", list("managerNotices", "list"));
        route("/managerNotice/addPv", c -> {
            JsonObject n = row("managerNotices", "noticeId", c.need("noticeId"));
            n.addProperty("pv", (int) num(n, "pv") + 1);
            return null;
        });
        route("/communityYellowPage/list", list("yellowPages", "list", "communityId=communityId"));

        // delivery addresses
        route("/userAddress/list", list("addresses", "list", "userId=@user"));
        route("/userAddress/save", c -> {
            add("addresses", "userAddressId").run(c);
            JsonObject a = store.all("addresses").get(0);
            fillAddress(c, a);
            return null;
        });
        route("/userAddress/update", c -> {
            edit("addresses", "userAddressId", "userAddressId").run(c);
            fillAddress(c, row("addresses", "userAddressId", c.p("userAddressId")));
            return null;
        });
        route("/userAddress/remove", delete("addresses", "userAddressId", "userAddressId"));
        route("/userAddress/updateDefault", c -> {
            JsonObject a = own(c, "addresses", "userAddressId", c.need("userAddressId"));
            a.addProperty("isDefault", 1);
            fillAddress(c, a);
            return null;
        });

        // mall: suppliers, goods, orders, refunds, merchants
        route("/communitySupplier/listByPage", list("suppliers", "list", "communityId=communityId"));
        route("/communitySupplier/getDetail", c -> {
            JsonObject s = row("suppliers", "supplierId", c.need("supplierId"));
            JsonObject o = obj("url", str(s, "url").isEmpty() ? "http://" + c.host + "/page/suppliers/" + str(s, "id") : str(s, "url"));
            o.add("list", arr(page(c, filtered(c, "goods", "supplierId=supplierId", "communityId=communityId"))));
            return o;
        });
        route("/communityGoods/listByPage", list("goods", "list", "communityId=communityId"));
        route("/communityGoods/getInfo", c -> {
            JsonObject g = copy(row("goods", "goodsId", c.need("goodsId")));
            g.addProperty("detail", "http://" + c.host + "/page/goods/" + str(g, "id"));
            g.addProperty("shareUrl", "http://" + c.host + "/page/goods/" + str(g, "id"));
            List<JsonObject> comments = store.where("goodsComments", "goodsId", str(g, "goodsId"));
            g.addProperty("commentNumber", comments.size());
            g.addProperty("isFavorites", c.user != null && store.first("favorites", "userId", c.uid(), "type", "2", "modelId", str(g, "goodsId")) != null ? 1 : 0);
            if (!comments.isEmpty()) {
                JsonObject last = comments.get(0);
                g.addProperty("username", str(last, "userName"));
                g.addProperty("userAvatar", str(last, "userAvatar"));
                g.addProperty("content", str(last, "content"));
                g.addProperty("createTime", str(last, "createTime"));
                g.addProperty("level", num(last, "level"));
            }
            return g;
        });
        route("/communityGoods/listComments", list("goodsComments", "list", "goodsId=goodsId"));
        route("/communityGoods/listGuessYouLike", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : filtered(c, "goods", "communityId=communityId")) {
                if (!str(g, "goodsId").equals(c.p("goodsId"))) {
                    out.add(g);
                }
            }
            return wrap("list", page(c, out));
        });
        route("/communityGoods/buy", c -> {
            JsonObject g = row("goods", "goodsId", c.need("goodsId"));
            int qty = Math.max(1, toInt(c.p("quantity"), 1));
            if (num(g, "stock") < qty) {
                throw new Fail(1, "库存不足");
            }
            JsonObject addr = own(c, "addresses", "userAddressId", c.need("addressId"));
            String id = store.newId();
            JsonObject o = obj("id", id, "orderId", id, "no", orderNo(), "userId", c.uid(), "goodsId", str(g, "goodsId"),
                    "communityId", str(g, "communityId"), "name", str(g, "name"), "cover", str(g, "cover"), "number", qty,
                    "discountPrice", num(g, "discountPrice"), "originalPrice", num(g, "originalPrice"),
                    "payAmount", money(qty * num(g, "discountPrice")), "actualPayAmount", money(qty * num(g, "discountPrice")),
                    "paymentWay", 0, "postName", str(addr, "name"), "postAddress", str(addr, "provinceCityDistrict") + str(addr, "location"),
                    "phone", str(addr, "mobile"), "expressNote", c.p("note"), "createTime", now(), "paymentTime", "", "closeTime", "");
            orderStatus(o, 1);
            g.addProperty("stock", (int) num(g, "stock") - qty);
            store.insert("userOrders", o);
            return obj("orderId", id);
        });
        route("/communityUserOrder/listByPage", c -> {
            String type = c.p("type");
            return wrap("list", page(c, type.isEmpty() || type.equals("0")
                    ? store.where("userOrders", "userId", c.uid()) : store.where("userOrders", "userId", c.uid(), "status", type)));
        });
        route("/communityUserOrder/detail", c -> copy(own(c, "userOrders", "orderId", c.need("orderId"))));
        route("/communityUserOrder/pay", c -> {
            JsonObject o = userOrder(c, 1);
            JsonElement r = pay(c, "商城订单-" + str(o, "name"), num(o, "payAmount"), c.p("paymentWay"), obj("category", 5));
            if (!str(r.getAsJsonObject(), "orderStr").isEmpty()) { // a gateway order stays unpaid here
                return r;
            }
            JsonObject g = store.first("goods", "goodsId", str(o, "goodsId"));
            if (g != null) {
                g.addProperty("payCount", (int) num(g, "payCount") + (int) num(o, "number"));
            }
            o.addProperty("paymentWay", toInt(c.p("paymentWay"), 0));
            o.addProperty("paymentTime", now());
            orderStatus(o, 2);
            return r;
        });
        route("/communityUserOrder/cancel", c -> {
            JsonObject o = userOrder(c, 1);
            JsonObject g = store.first("goods", "goodsId", str(o, "goodsId"));
            if (g != null) {
                g.addProperty("stock", (int) num(g, "stock") + (int) num(o, "number"));
            }
            o.addProperty("closeTime", now());
            orderStatus(o, 6);
            return null;
        });
        route("/communityUserOrder/harvest", c -> {
            orderStatus(userOrder(c, 2, 3), 4);
            return null;
        });
        route("/communityUserOrder/comment", c -> {
            JsonObject o = userOrder(c, 4);
            boolean anon = "1".equals(c.p("anonymity"));
            store.insert("goodsComments", obj("goodsId", str(o, "goodsId"), "userName", anon ? "匿名用户" : str(c.user(), "name"),
                    "userAvatar", anon ? "" : str(c.user(), "avatar"), "createTime", now(), "content", c.need("content"),
                    "level", toInt(c.p("level"), 5)));
            orderStatus(o, 5);
            return null;
        });
        route("/communityUserOrder/delete", c -> {
            store.all("userOrders").remove(userOrder(c, 5, 6));
            return null;
        });
        route("/communityUserOrderRefund/submit", c -> {
            JsonObject o = userOrder(c, 2, 3, 4);
            JsonObject r = c.fields();
            String id = store.newId();
            r.addProperty("id", id);
            r.addProperty("userId", c.uid());
            r.addProperty("goodsPics", str(o, "cover"));
            r.addProperty("goodsName", str(o, "name"));
            r.addProperty("goodsNumber", (int) num(o, "number"));
            r.addProperty("goodsDiscountPrice", num(o, "discountPrice"));
            r.addProperty("goodsOriginalPrice", num(o, "originalPrice"));
            r.addProperty("refundMoney", num(o, "actualPayAmount"));
            r.addProperty("consignee", str(o, "postName"));
            r.addProperty("consigneePhone", str(o, "phone"));
            r.addProperty("salesReturnAddr", str(store.config, "salesReturnAddr"));
            r.addProperty("supplierContact", str(store.config, "sysCustomerServiceTel"));
            r.addProperty("createTime", now());
            r.addProperty("status", 9);
            r.addProperty("statusStr", "等待卖家同意");
            store.insert("refunds", r);
            o.addProperty("orderRefundId", id);
            o.addProperty("refundMoney", str(o, "actualPayAmount"));
            o.addProperty("salesReturnWay", c.p("salesReturnWay"));
            o.addProperty("salesReturnWayStr", "1".equals(c.p("salesReturnWay")) ? "仅退款" : "退货退款");
            orderStatus(o, 9);
            return null;
        });
        route("/communityUserOrderRefund/listByPage", list("refunds", "list", "userId=@user"));
        route("/communityUserOrderRefund/detail", detail("refunds", "id", "refundId"));
        route("/communityUserOrderRefund/submitLogisticsInfo", c -> {
            JsonObject r = own(c, "refunds", "id", c.need("refundId"));
            if (num(r, "status") != 10) {
                throw new Fail(1, "退款状态为" + str(r, "statusStr") + "，不能填写物流");
            }
            edit("refunds", "id", "refundId", "status=11", "statusStr=等待卖家收货").run(c);
            JsonObject o = store.first("userOrders", "orderRefundId", str(r, "id"));
            if (o != null) {
                orderStatus(o, 11);
            }
            return null;
        });
        route("/communityGoodsComplain/addComplain", add("complaints", null));
        route("/shop/detail/", c -> copy(row("merchants", "sid", c.need("sid"))));
        route("/shopOrder/pay/", c -> {
            JsonObject m = row("merchants", "sid", c.need("sid"));
            double amount = toDouble(c.p("discountPrice"));
            if (amount <= 0) {
                amount = money(toDouble(c.need("originalPrice")) * (num(m, "discount") > 0 ? num(m, "discount") / 10 : 1));
            }
            return pay(c, "商家付款-" + str(m, "name"), amount, c.p("paymentWay"), obj("category", 6));
        });
        route("/qr/shopPay/", c -> obj("sid", str(row("merchants", "sid", c.path.substring("/qr/shopPay/".length())), "sid")));
        route("/qr/chargingPile/", c -> {
            String code = c.path.substring("/qr/chargingPile/".length()).split("_")[0];
            return obj("cpid", str(row("chargingPiles", "code", code), "code"));
        });

        // car wash, charging piles, device coupons and cards
        route("/carWash/listNearby", nearby("carWashes", false));
        route("/carWash/mapNearby", nearby("carWashes", false));
        route("/carWash/nearest", nearby("carWashes", true));
        route("/chargingPile/listNearby", nearby("chargingPiles", false));
        route("/chargingPile/mapNearby", nearby("chargingPiles", false));
        route("/chargingPile/nearest", nearby("chargingPiles", true));
        route("/carWash/listCityAndProvince", cities("carWashes"));
        route("/chargingPile/listCityAndProvince", cities("chargingPiles"));
        route("/carWashDevice/detail", c -> {
            JsonObject d = carWash(c);
            JsonObject o = copy(d);
            JsonObject running = store.first("washOrders", "deviceCode", str(d, "deviceCode"), "finished", "0");
            o.addProperty("orderNo", running == null ? "" : str(running, "orderNo"));
            o.addProperty("orderCreateTime", running == null ? "" : str(running, "createTime"));
            return o;
        });
        route("/carWash/status", c -> {
            JsonObject d = carWash(c);
            return obj("status", num(d, "status"), "statusStr", str(d, "useStateStr"));
        });
        route("/carWashOrder/pay", c -> {
            JsonObject d = carWash(c);
            if (num(d, "status") != 0) {
                throw new Fail(2001, "设备正在使用中");
            }
            int minutes = Math.max((int) num(d, "minWashCarTime"), toInt(c.p("time"), 0));
            double amount = money(Math.max(num(d, "minWashCarAmount"), minutes * num(d, "feePerMinute")));
            String no = orderNo();
            JsonElement r = pay(c, "洗车-" + str(d, "deviceName"), amount, c.p("paymentWay"), obj("category", 7, "orderNo", no));
            if (!str(r.getAsJsonObject(), "orderStr").isEmpty()) { // a gateway order stays unpaid here
                return r;
            }
            store.insert("washOrders", obj("orderNo", no, "userId", c.uid(), "deviceCode", str(d, "deviceCode"), "createTime", now(),
                    "payAmount", amount, "discount", 0, "washTime", minutes * 60, "longitude", str(d, "longitude"), "latitude", str(d, "latitude"),
                    "deviceAddress", str(d, "deviceAddress"), "deviceName", str(d, "deviceName"), "areaName", str(d, "areaName"),
                    "particularPaymentWay", c.p("paymentWay"), "particularPaymentWayStr", payWayName(c.p("paymentWay")),
                    "remainingDay", 0, "finished", "0", "startMillis", System.currentTimeMillis()));
            d.addProperty("status", 1);
            d.addProperty("useStateStr", "使用中");
            return r;
        });
        route("/carWashOrder/finish", c -> {
            finishWash(own(c, "washOrders", "orderNo", c.need("orderNo")));
            return null;
        });
        route("/carWashOrder/listByPage", c -> wrap("washOrderList", page(c, store.where("washOrders", "userId", c.uid()))));
        route("/chargingPile/detail", c -> copy(row("chargingPiles", "code", c.need("cpid"))));
        route("/chargingPileOrder/pay", c -> {
            JsonObject pile = row("chargingPiles", "code", c.need("chargingPileId"));
            int channel = toInt(c.need("channelNumber"), 0);
            JsonObject socket = null;
            for (JsonElement e : pile.getAsJsonArray("channels")) {
                if ((int) num(e.getAsJsonObject(), "number") == channel) {
                    socket = e.getAsJsonObject();
                }
            }
            if (socket == null || num(socket, "status") != 0) {
                throw new Fail(2002, "该插座不可用");
            }
            int minutes = Math.max((int) num(pile, "minServiceTime"), toInt(c.p("time"), 0));
            double full = money(Math.max(num(pile, "minCost"), num(pile, "minCost") * minutes / Math.max(1, num(pile, "minServiceTime"))));
            double amount = money(full * num(pile, "discountRate"));
            if (c.p("paymentWay").equals("100") && amount > 0) {
                throw new Fail(2000, "该充电桩不免费");
            }
            String no = orderNo();
            JsonElement r = pay(c, "充电-" + str(pile, "name"), amount, c.p("paymentWay"), obj("category", 8, "orderNo", no));
            if (!str(r.getAsJsonObject(), "orderStr").isEmpty()) { // a gateway order stays unpaid here
                return r;
            }
            store.insert("chargeOrders", obj("orderNo", no, "userId", c.uid(), "chargingPileId", str(pile, "code"),
                    "chargingPileName", str(pile, "name"), "address", str(pile, "address"), "longitude", num(pile, "longitude"),
                    "latitude", num(pile, "latitude"), "channelNumber", channel, "chargeTime", minutes, "payAmount", full,
                    "actualPayAmount", amount, "discountPayAmount", amount, "discountRate", num(pile, "discountRate"),
                    "particularPaymentWay", c.p("paymentWay"), "particularPaymentWayStr", payWayName(c.p("paymentWay")),
                    "orderStatus", 0, "status", 1, "type", 1, "paymentTime", now(), "startMillis", System.currentTimeMillis(),
                    "remainingTime", minutes * 60, "minCost", num(pile, "minCost"), "minServiceTime", num(pile, "minServiceTime"),
                    "customerService", str(pile, "customerService")));
            socket.addProperty("status", 1);
            socket.addProperty("statusStr", "充电中");
            return r;
        });
        route("/chargingPileOrder/listUnfinished", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : filtered(c, "chargeOrders", "userId=@user", "chargingPileId=cpid", "status=#1")) {
                out.add(chargeOrder(o));
            }
            return wrap("orderList", out);
        });
        route("/chargingPileOrder/getByOrderNo", c -> {
            JsonObject o = new JsonObject();
            o.add("chargingPileOrder", chargeOrder(own(c, "chargeOrders", "orderNo", c.need("orderNo"))));
            return o;
        });
        route("/chargingPileOrder/listByPage", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : page(c, store.where("chargeOrders", "userId", c.uid()))) {
                out.add(chargeOrder(o));
            }
            return wrap("orderList", out);
        });
        route("/chargingPileOrder/forcedShutdown", c -> {
            JsonObject o = chargeOrder(own(c, "chargeOrders", "orderNo", c.need("orderNo")));
            if (num(o, "status") != 1) {
                throw new Fail(1, "订单已结束");
            }
            JsonObject stored = store.first("chargeOrders", "orderNo", str(o, "orderNo"));
            int used = (int) Math.max(num(o, "minServiceTime"), Math.ceil((num(o, "chargeTime") * 60 - num(o, "remainingTime")) / 60));
            double actual = money(Math.min(num(o, "discountPayAmount"), num(o, "discountPayAmount") * used / Math.max(1, num(o, "chargeTime"))));
            double refund = money(num(o, "discountPayAmount") - actual);
            finishCharge(stored, actual);
            refund(c, str(o, "particularPaymentWay"), refund, "充电退款-" + str(o, "chargingPileName"));
            return obj("actualPayAmount", actual, "refundAmount", refund, "channelNumber", num(o, "channelNumber"),
                    "chargeTime", num(o, "chargeTime"), "actualChargeTime", used);
        });
        route("/deviceAgentBanner/list", list("deviceBanners", "list", "deviceType=deviceType"));
        route("/deviceAgentCoupon/listUsable", list("agentCoupons", "list", "deviceType=deviceType"));
        route("/deviceAgentCoupon/getInfo", detail("agentCoupons", "id", "deviceAgentCouponId"));
        route("/userDeviceAgentCoupon/buy", c -> {
            JsonObject k = row("agentCoupons", "id", c.need("deviceAgentCouponId"));
            JsonElement r = pay(c, "会员卡-" + str(k, "name"), num(k, "price"), c.p("paymentWay"), obj("category", 9));
            if (!str(r.getAsJsonObject(), "orderStr").isEmpty()) {
                return r; // the card is given only once it is paid, and a gateway order stays unpaid here
            }
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, Math.max(1, toInt(str(k, "usefulDays"), 30)));
            String id = store.newId();
            store.insert("userCoupons", obj("id", id, "userDeviceAgentCouponId", id, "userId", c.uid(), "deviceAgentCouponId", str(k, "id"),
                    "name", str(k, "name"), "deviceType", num(k, "deviceType"), "deviceTypeStr", str(k, "deviceTypeStr"),
                    "deviceAgentName", str(k, "deviceAgentName"), "contact", str(k, "contact"),
                    "expiredTime", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal.getTime()),
                    "times", num(k, "times"), "usedTimes", 0, "leftTimes", num(k, "times"), "statusStr", "可使用", "usable", "1"));
            return r;
        });
        route("/userDeviceAgentCoupon/listUsable", list("userCoupons", "list", "userId=@user", "usable=#1"));
        route("/userDeviceAgentCoupon/listInvalid", list("userCoupons", "list", "userId=@user", "usable=#0"));
        route("/userDeviceAgentCoupon/listUsableByDevice", list("userCoupons", "list", "userId=@user", "usable=#1", "deviceType=deviceType"));
        route("/userDeviceAgentCoupon/getInfo", detail("userCoupons", "id", "userDeviceAgentCouponId"));
        route("/deviceCard/listChargingPileCard", c -> {
            if (c.p("pageSize").isEmpty()) {
                c.params.addProperty("pageSize", 10); // the server's page size when the app sends none
            }
            return wrap("list", page(c, filtered(c, "deviceCards", "userId=@user")));
        });
        route("/deviceCard/getChargingPileCard", detail("deviceCards", "cardNo", "no"));
        route("/deviceCard/bindChargingPileCard", c -> {
            JsonObject card = row("deviceCards", "cardNo", c.need("no"));
            if (!str(card, "userId").isEmpty() && !str(card, "userId").equals(c.uid())) {
                throw new Fail(1, "该卡已被其他用户绑定");
            }
            card.addProperty("userId", c.uid());
            card.addProperty("userName", str(c.user(), "name"));
            return copy(card);
        });
        route("/deviceCardRechargeConfig/list", list("cardRechargeConfigs", "list", "type=type"));
        route("/deviceCard/recharge", c -> {
            JsonObject cfg = row("cardRechargeConfigs", "id", c.need("deviceCardRechargeConfigId"));
            JsonObject card = row("deviceCards", "cardNo", c.need("cardNo"));
            JsonElement r = pay(c, "充电卡充值-" + str(card, "cardNo"), num(cfg, "amount"), c.p("paymentWay"), obj("category", 11));
            if (str(r.getAsJsonObject(), "orderStr").isEmpty()) { // a gateway order stays unpaid here
                card.addProperty("balance", String.format(Locale.ROOT, "%.2f", num(card, "balance") + num(cfg, "amount")));
            }
            return r;
        });

        // wallet
        route("/userWallet/getInfo", c -> {
            if (!c.p("userWalletType").isEmpty()) {
                return copy(wallet(c, toInt(c.p("userWalletType"), 0)));
            }
            wallet(c, 0);
            return wrap("list", store.where("wallets", "userId", c.uid()));
        });
        route("/paymentWayConfig/getInfo", c -> {
            JsonObject ways = store.config.getAsJsonObject("paymentWays");
            JsonElement list = ways.has(c.p("paymentTrade")) ? ways.get(c.p("paymentTrade")) : ways.get("default");
            JsonObject o = new JsonObject();
            o.add("walletList", list);
            return o;
        });
        route("/userWalletRechargeConfig/list", list("walletRechargeConfigs", "list", "walletType=walletType", "cityId=cityId"));
        route("/userWallet/recharge", c -> {
            int type = 0;
            double amount;
            double give = 0;
            if (!c.p("userWalletRechargeConfigId").isEmpty()) {
                JsonObject cfg = row("walletRechargeConfigs", "id", c.p("userWalletRechargeConfigId"));
                type = (int) num(cfg, "walletType");
                amount = num(cfg, "amount");
                give = num(cfg, "giveAmount");
            } else {
                amount = toDouble(c.need("payAmount"));
            }
            if (amount <= 0) {
                throw new Fail(1, "充值金额不正确");
            }
            String way = c.p("paymentWay");
            if (walletOf(way) == type) {
                throw new Fail(1, "请选择其他支付方式充值");
            }
            JsonObject w = wallet(c, type);
            if (walletOf(way) < 0) {
                // A gateway way (2 Alipay, 3 WeChat): no gateway here ever confirms the payment, so
                // the recharge stays unpaid: no bill, the balance unchanged; orderStr goes to the client.
                String no = orderNo();
                return obj("orderStr", "out_trade_no=" + no + "&total_amount=" + money(amount) + "&subject=" + str(w, "typeStr") + "充值",
                        "orderNo", no);
            }
            // Another wallet pays at once (refused when short); data null tells the client it is done.
            pay(c, str(w, "typeStr") + "充值", amount, way, obj("category", 10));
            String id = store.newId();
            store.insert("orders", obj("id", id, "orderId", id, "no", orderNo(), "userId", c.uid(), "name", str(w, "typeStr") + "充值",
                    "typeStr", str(w, "typeStr") + "充值", "type", 10, "payment", "+" + money(amount), "paymentWay", toInt(way, 0),
                    "paymentWayStr", payWayName(way), "paymentTime", now(), "time", now(), "walletType", String.valueOf(type)));
            w.addProperty("balance", money(num(w, "balance") + amount));
            w.addProperty("giveBalance", money(num(w, "giveBalance") + give));
            return null;
        });
        route("/userCityCarWashWallet/list", cityWallets(1));
        route("/userCityChargingPileWallet/list", cityWallets(2));
    }

    // ------------------------------------------------------------------ special operations

    private static JsonObject login(Ctx c, JsonObject u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        u.addProperty("token", token);
        if (!c.p("gtClientId").isEmpty()) {
            u.addProperty("gtClientId", c.p("gtClientId"));
        }
        String uid = str(u, "id");
        List<JsonObject> houses = store.where("householders", "userId", uid, "status", "1");
        boolean hasHouse = !houses.isEmpty();
        if (hasHouse && store.first("communities", "id", str(u, "defaultCommunity")) == null) {
            JsonObject h = store.first("householders", "userId", uid, "status", "1", "whetherDefault", "1");
            u.addProperty("defaultCommunity", str(h == null ? houses.get(0) : h, "communityId"));
        }
        String community = str(u, "defaultCommunity");
        return obj("userId", uid, "token", token, "defaultCommunity", community.isEmpty() ? "0" : community, "type", hasHouse ? 5 : 1);
    }

    /** mustExist: true the phone must be registered, false it must not, null either. */
    private static Op sendCode(final Boolean mustExist) {
        return c -> {
            String phone = c.p("account").isEmpty() ? c.need("phone") : c.p("account");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(1, "手机号格式不正确");
            }
            boolean exists = store.first("users", "account", phone) != null;
            if (mustExist != null && mustExist && !exists) {
                throw new Fail(1, "该手机号未注册");
            }
            if (mustExist != null && !mustExist && exists) {
                throw new Fail(1, "该手机号已注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            store.codes.put(phone, code);
            System.out.println("[apistub] verification code for " + phone + ": " + code);
            return null;
        };
    }

    private static void checkCode(Ctx c) {
        String phone = c.p("account").isEmpty() ? c.p("phone") : c.p("account");
        String code = store.codes.get(phone);
        if (code == null || !code.equals(c.p("verificationCode"))) {
            throw new Fail(1, "验证码错误");
        }
        store.codes.remove(phone);
    }

    private static Op userFields(final String... names) {
        return c -> {
            JsonObject u = c.user();
            for (String n : names) {
                if (c.params.has(n)) {
                    u.add(n, c.params.get(n));
                }
            }
            return null;
        };
    }

    /** The community asked for (cid / communityId), else the user's default, else the first. */
    private static JsonObject community(Ctx c) {
        JsonObject com = store.first("communities", "id", c.p("communityId").isEmpty() ? c.p("cid") : c.p("communityId"));
        if (com == null && c.user != null) {
            com = store.first("communities", "id", str(c.user, "defaultCommunity"));
        }
        if (com == null) {
            com = store.all("communities").get(0);
        }
        return com;
    }

    /** A householder record for the caller; status 1 at once for an owner with no owner yet. */
    private static Op joinApply(final int role) {
        return c -> {
            JsonObject house = row("houses", "id", c.need("houseId"));
            if (store.first("householders", "userId", c.uid(), "houseId", str(house, "id")) != null) {
                throw new Fail(1, "您已申请或已绑定该房屋");
            }
            boolean ownerless = store.first("householders", "houseId", str(house, "id"), "role", "1", "status", "1") == null;
            if (role == 0 && !ownerless) {
                boolean named = false;
                for (JsonObject owner : store.where("householders", "houseId", str(house, "id"), "role", "1", "status", "1")) {
                    named |= str(store.first("users", "id", str(owner, "userId")), "name").equals(c.p("householderName"));
                }
                if (!named) {
                    throw new Fail(1, "户主姓名验证失败");
                }
            }
            int r = role == 1 ? 1 : toInt(c.p("applyToBe"), 2);
            JsonObject h = householder(c.user(), house, r, r == 1 && ownerless ? 1 : 0);
            if (num(h, "status") == 1 && store.first("communities", "id", str(c.user(), "defaultCommunity")) == null) {
                h.addProperty("whetherDefault", 1);
                c.user().addProperty("defaultCommunity", str(house, "communityId"));
            }
            if (!c.p("telephone").isEmpty()) {
                h.addProperty("telephone", c.p("telephone"));
            }
            if (!c.p("realName").isEmpty()) {
                h.addProperty("name", c.p("realName"));
            }
            store.insert("householders", h);
            for (JsonObject owner : store.where("householders", "houseId", str(house, "id"), "role", "1", "status", "1")) {
                store.insert("applyNotices", obj("userId", str(owner, "userId"), "title", "新的入住申请",
                        "content", str(c.user(), "name") + "申请加入" + str(house, "name"), "timeShow", now().substring(0, 16),
                        "applyUserId", c.uid(), "houseId", str(house, "id")));
            }
            return null;
        };
    }

    private static List<JsonObject> withStatus(List<JsonObject> rows, int status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            JsonObject row = copy(o);
            row.addProperty("status", status);
            out.add(row);
        }
        return out;
    }

    private static JsonObject householder(JsonObject user, JsonObject house, int role, int status) {
        JsonObject com = store.first("communities", "id", str(house, "communityId"));
        String id = store.newId();
        return obj("id", id, "userId", str(user, "id"), "houseId", str(house, "id"), "communityId", str(com, "id"),
                "community", str(com, "name"), "communityDetail", str(house, "name"), "districtId", str(com, "districtId"),
                "districtDetail", str(com, "districtDetail"), "name", str(user, "name"), "telephone", str(user, "account"),
                "role", role, "status", status, "recordType", role == 1 ? 1 : 2, "whetherDefault", 0,
                "communityDoorControl", 1, "unitDoorControl", 1);
    }

    private static JsonObject member(JsonObject h) {
        JsonObject u = store.first("users", "id", str(h, "userId"));
        return obj("userId", str(h, "userId"), "houseId", str(h, "houseId"), "uuid", str(u, "uuid"), "name", str(u, "name"),
                "sex", num(u, "sex"), "avatar", str(u, "avatar"), "level", num(h, "role"), "address1", str(h, "community"),
                "address2", str(h, "communityDetail"), "communityDoorControl", num(h, "communityDoorControl"),
                "unitDoorControl", num(h, "unitDoorControl"));
    }

    private static JsonElement invite(Ctx c, JsonObject invitee) {
        String houseId = c.need("houseId");
        if (store.first("householders", "userId", c.uid(), "houseId", houseId, "role", "1", "status", "1") == null) {
            throw new Fail(1, "只有户主可以邀请成员");
        }
        if (store.first("householders", "userId", str(invitee, "id"), "houseId", houseId) != null) {
            throw new Fail(1, "该用户已是房屋成员");
        }
        store.insert("householders", householder(invitee, row("houses", "id", houseId), Math.max(2, toInt(c.p("type"), 2)), 1));
        return null;
    }

    /** Community gates and the unit doors of the caller's proved houses there, in the caller's order. */
    private static List<JsonObject> openableDoors(Ctx c, String communityId) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> mine = store.where("householders", "userId", c.uid(), "communityId", communityId, "status", "1");
        for (JsonObject d : store.where("doors", "communityId", communityId)) {
            boolean ok = false;
            for (JsonObject h : mine) {
                String unit = str(store.first("houses", "id", str(h, "houseId")), "unitId");
                ok |= str(d, "unitId").isEmpty() ? num(h, "communityDoorControl") == 1
                        : str(d, "unitId").equals(unit) && num(h, "unitDoorControl") == 1;
            }
            if (ok) {
                out.add(d);
            }
        }
        final Map<String, Integer> ord = new HashMap<>();
        for (JsonObject o : store.where("doorOrders", "userId", c.uid())) {
            ord.put(str(o, "doorControlId"), (int) num(o, "ord"));
        }
        java.util.Collections.sort(out, (a, b) -> {
            Integer x = ord.get(str(a, "id"));
            Integer y = ord.get(str(b, "id"));
            return Integer.compare(x == null ? Integer.MAX_VALUE : x, y == null ? Integer.MAX_VALUE : y);
        });
        return out;
    }

    private static JsonObject doorFee(Ctx c, JsonObject door) {
        JsonObject o = copy(door);
        JsonObject valid = c.user == null ? null : store.first("doorValid", "userId", c.uid(), "doorControlId", str(door, "id"));
        o.addProperty("validTime", valid == null ? "" : str(valid, "validTime"));
        return o;
    }

    private static Op newsDetail(final String colls, final String module) {
        return c -> {
            // one endpoint serves several lists (news, notices, government news): ids differ between them
            String coll = colls.split(",")[0];
            for (String each : colls.split(",")) {
                if (store.first(each, "id", c.need("newsId")) != null) {
                    coll = each;
                    break;
                }
            }
            JsonObject n = row(coll, "id", c.need("newsId"));
            n.addProperty("pv", (int) num(n, "pv") + 1);
            JsonObject o = copy(n);
            o.addProperty("url", "http://" + c.host + "/page/" + coll + "/" + str(n, "id"));
            o.addProperty("shareUrl", "http://" + c.host + "/page/" + coll + "/" + str(n, "id"));
            boolean in = c.user != null;
            o.addProperty("whetherLike", in && store.first("likes", "userId", c.uid(), "module", module, "moduleId", str(n, "id")) != null ? 1 : 0);
            o.addProperty("isFavorites", in && store.first("favorites", "userId", c.uid(), "type", "1",
                    "modelType", module.equals("5") ? "5" : "1", "modelId", str(n, "id")) != null ? 1 : 0);
            o.addProperty("module", module);
            return o;
        };
    }

    private static String firstTitle(List<JsonObject> rows) {
        return rows.isEmpty() ? "暂无消息" : str(rows.get(0), "title");
    }

    private static void fillAddress(Ctx c, JsonObject a) {
        JsonObject d = store.first("districts", "id", str(a, "districtId"));
        if (d != null) {
            a.addProperty("provinceCityDistrict", str(d, "name"));
        }
        if (num(a, "isDefault") == 1) {
            for (JsonObject o : store.where("addresses", "userId", c.uid())) {
                if (o != a) {
                    o.addProperty("isDefault", 0);
                }
            }
        }
    }

    private static final String[] ORDER_STATUS = {"", "待付款", "待发货", "待收货", "待评价", "已完成", "已取消", "退款中",
            "等待卖家退款", "等待卖家同意", "等待买家退货", "等待卖家收货", "退款成功", "退款失败"};

    private static void orderStatus(JsonObject o, int status) {
        o.addProperty("status", status);
        o.addProperty("statusStr", ORDER_STATUS[status]);
    }

    /** The caller's mall order in one of the given states. */
    private static JsonObject userOrder(Ctx c, int... states) {
        JsonObject o = own(c, "userOrders", "orderId", c.need("orderId"));
        for (int s : states) {
            if (num(o, "status") == s) {
                return o;
            }
        }
        throw new Fail(1, "订单状态为" + str(o, "statusStr") + "，不能进行此操作");
    }

    /** The car wash asked for by deviceCode or scanned wxCode, free again once its paid wash time is over. */
    private static JsonObject carWash(Ctx c) {
        JsonObject d;
        if (!c.p("deviceCode").isEmpty()) {
            d = row("carWashes", "deviceCode", c.p("deviceCode"));
        } else {
            String wx = c.need("wxCode");
            d = row("carWashes", "wxCode", wx.contains("id=") ? wx.substring(wx.indexOf("id=") + 3) : wx);
        }
        for (JsonObject o : store.where("washOrders", "deviceCode", str(d, "deviceCode"), "finished", "0")) {
            if (System.currentTimeMillis() - (long) num(o, "startMillis") >= num(o, "washTime") * 1000) {
                finishWash(o);
            }
        }
        return d;
    }

    private static void finishWash(JsonObject order) {
        order.addProperty("finished", "1");
        JsonObject d = store.first("carWashes", "deviceCode", str(order, "deviceCode"));
        if (d != null) {
            d.addProperty("status", 0);
            d.addProperty("useStateStr", "空闲");
        }
    }

    /** Devices within dis km (all when not given) of earthLat/earthLng, nearest first; or the nearest alone. */
    private static Op nearby(final String coll, final boolean nearestOnly) {
        return c -> {
            double lat = toDouble(c.p("earthLat"));
            double lng = toDouble(c.p("earthLng"));
            double dis = toDouble(c.p("dis"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : store.all(coll)) {
                JsonObject o = copy(d);
                double km = distanceKm(lat, lng, num(d, "latitude"), num(d, "longitude"));
                o.addProperty("distance", Math.round(km * 100) / 100.0);
                if (o.has("channels")) {
                    int free = 0;
                    for (JsonElement e : o.getAsJsonArray("channels")) {
                        free += num(e.getAsJsonObject(), "status") == 0 ? 1 : 0;
                    }
                    o.addProperty("usableChannels", free);
                    o.addProperty("unusableChannels", o.getAsJsonArray("channels").size() - free);
                }
                if (dis <= 0 || nearestOnly || km <= dis) {
                    out.add(o);
                }
            }
            java.util.Collections.sort(out, (a, b) -> Double.compare(num(a, "distance"), num(b, "distance")));
            if (nearestOnly) {
                return out.isEmpty() ? null : out.get(0);
            }
            return wrap("list", page(c, out));
        };
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static Op cities(final String coll) {
        return c -> {
            Map<String, JsonObject> seen = new LinkedHashMap<>();
            for (JsonObject d : store.all(coll)) {
                if (!seen.containsKey(str(d, "cityId"))) {
                    seen.put(str(d, "cityId"), obj("cityId", toInt(str(d, "cityId"), 0), "cityName", str(d, "cityName")));
                }
            }
            return wrap("list", page(c, new ArrayList<>(seen.values())));
        };
    }

    /** A charging order as the screens read it, finished once its paid time has run out. */
    private static JsonObject chargeOrder(JsonObject stored) {
        if (num(stored, "status") == 1) {
            long seconds = (System.currentTimeMillis() - (long) num(stored, "startMillis")) / 1000;
            int left = (int) Math.max(0, num(stored, "chargeTime") * 60 - seconds);
            stored.addProperty("remainingTime", left);
            if (left == 0) {
                finishCharge(stored, num(stored, "discountPayAmount"));
            }
        }
        return copy(stored);
    }

    private static void finishCharge(JsonObject stored, double actual) {
        stored.addProperty("status", 2);
        stored.addProperty("orderStatus", 2);
        stored.addProperty("remainingTime", 0);
        stored.addProperty("actualPayAmount", actual);
        JsonObject pile = store.first("chargingPiles", "code", str(stored, "chargingPileId"));
        if (pile != null) {
            for (JsonElement e : pile.getAsJsonArray("channels")) {
                JsonObject s = e.getAsJsonObject();
                if (num(s, "number") == num(stored, "channelNumber")) {
                    s.addProperty("status", 0);
                    s.addProperty("statusStr", "空闲");
                }
            }
        }
    }

    private static Op cityWallets(final int walletType) {
        return c -> {
            JsonObject w = wallet(c, walletType);
            JsonObject o = obj("systemGiveBalance", num(w, "giveBalance"));
            o.add("list", arr(page(c, store.where("cityWallets", "userId", c.uid(), "walletType", String.valueOf(walletType)))));
            return o;
        };
    }

    /** The caller's wallet of a type (0 cash, 1 car wash, 2 charging), made empty on first use. */
    private static JsonObject wallet(Ctx c, int type) {
        JsonObject w = store.first("wallets", "userId", c.uid(), "type", String.valueOf(type));
        if (w == null) {
            String[] names = {"余额", "洗车钱包", "充电钱包"};
            w = store.insert("wallets", obj("userId", c.uid(), "type", type, "typeStr", type < names.length ? names[type] : "钱包",
                    "balance", 0.0, "giveBalance", 0.0));
        }
        return w;
    }

    private static String payWayName(String way) {
        JsonObject names = store.config.getAsJsonObject("paymentWayNames");
        return names != null && names.has(way) ? names.get(way).getAsString() : "";
    }

    /** Pay ways "1", "11", "12" draw on the cash, car wash and charging wallet. */
    private static int walletOf(String way) {
        return way.equals("1") ? 0 : way.equals("11") ? 1 : way.equals("12") ? 2 : -1;
    }

    /**
     * Records a paid order and answers {orderStr, orderNo}. Wallet ways are drawn from the wallet
     * (refused when it is short); "10" uses one time of the member card in userDeviceAgentCouponId;
     * "100" is free. There is no payment gateway here, so any other way (2 Alipay, 3 WeChat, ...)
     * stays unpaid and is not recorded; orderStr carries the order for the client-side pay call.
     */
    private static JsonElement pay(Ctx c, String name, double amount, String way, JsonObject extra) {
        amount = money(amount);
        int walletType = walletOf(way);
        if (walletType >= 0) {
            JsonObject w = wallet(c, walletType);
            double total = num(w, "balance") + num(w, "giveBalance");
            if (total < amount) {
                throw new Fail(1, "钱包余额不足");
            }
            double fromGive = Math.min(num(w, "giveBalance"), Math.max(0, amount - num(w, "balance")));
            w.addProperty("balance", money(num(w, "balance") - (amount - fromGive)));
            w.addProperty("giveBalance", money(num(w, "giveBalance") - fromGive));
        } else if (way.equals("10")) {
            JsonObject k = own(c, "userCoupons", "id", c.need("userDeviceAgentCouponId"));
            if (num(k, "leftTimes") < 1 || !"1".equals(str(k, "usable"))) {
                throw new Fail(2000, "会员卡已无可用次数");
            }
            k.addProperty("usedTimes", (int) num(k, "usedTimes") + 1);
            k.addProperty("leftTimes", (int) num(k, "leftTimes") - 1);
            if (num(k, "leftTimes") < 1) {
                k.addProperty("usable", "0");
                k.addProperty("statusStr", "已用完");
            }
            amount = 0;
        } else if (way.equals("100")) {
            amount = 0;
        }
        String no = extra.has("orderNo") ? str(extra, "orderNo") : orderNo();
        if (walletType < 0 && !way.equals("10") && !way.equals("100")) {
            return obj("orderStr", "out_trade_no=" + no + "&total_amount=" + amount + "&subject=" + name, "orderNo", no);
        }
        String id = store.newId();
        String time = now();
        JsonObject o = obj("orderId", id, "no", no, "orderNo", no, "userId", c.uid(), "name", name, "typeStr", name,
                "type", toInt(str(extra, "category"), 0), "actualPayAmount", amount, "payment", "-" + amount,
                "paymentWay", toInt(way, 0), "paymentWayStr", payWayName(way), "paymentTime", time, "time", time, "remark", name,
                "walletType", walletType >= 0 ? String.valueOf(walletType) : "");
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        o.addProperty("id", id);
        store.insert("orders", o);
        return obj("orderStr", "", "orderNo", no);
    }

    /** Money back to where it came from (wallet ways only; gateway refunds have nowhere to go here). */
    private static void refund(Ctx c, String way, double amount, String name) {
        int walletType = walletOf(way);
        if (walletType >= 0 && amount > 0) {
            JsonObject w = wallet(c, walletType);
            w.addProperty("balance", money(num(w, "balance") + amount));
            String id = store.newId();
            String time = now();
            store.insert("orders", obj("id", id, "orderId", id, "no", orderNo(), "userId", c.uid(), "name", name, "typeStr", name,
                    "type", 12, "category", 12, "actualPayAmount", amount, "payment", "+" + money(amount), "paymentWay", toInt(way, 0),
                    "paymentWayStr", payWayName(way), "paymentTime", time, "time", time, "walletType", String.valueOf(walletType)));
        }
    }

    // ------------------------------------------------------------------ outside services

    /** restapi.amap.com/v3/weather/weatherInfo: {status, lives:[...]} for the city asked. */
    private static JsonObject weather(Ctx c) {
        String city = c.p("city");
        // The AMap weather service needs a key and reports live conditions for the city asked.
        // This stub checks no key and answers from stored rows. A city with no row gets a copy of
        // the first row, relabelled with that city (or keeping the first row's city when none is
        // asked), and reporttime is always the current time.
        JsonObject live = store.first("weather", "city", city);
        if (live == null) {
            live = copy(store.all("weather").get(0));
            live.addProperty("city", city.isEmpty() ? str(live, "city") : city);
        }
        live.addProperty("reporttime", now());
        JsonObject o = obj("status", "1", "count", "1", "info", "OK", "infocode", "10000");
        JsonArray lives = new JsonArray();
        lives.add(live);
        o.add("lives", lives);
        return o;
    }

    /** restapi.amap.com/v3/place/around: the stored places whose name or type has a keyword, paged by offset/page. */
    private static JsonObject placeAround(Ctx c) {
        // The AMap around search finds places within a radius of the given location. This stub
        // ignores location, radius and types and matches only the keywords against each stored
        // place's name or type, so every matching place comes back whatever its distance.
        List<JsonObject> hits = places(c.p("keywords"));
        int size = toInt(c.p("offset"), 20);
        int page = toInt(c.p("page"), 1);
        int from = Math.min(hits.size(), (page - 1) * size);
        JsonObject o = obj("status", "1", "count", String.valueOf(hits.size()), "info", "OK");
        o.add("pois", arr(hits.subList(from, Math.min(hits.size(), from + size))));
        return o;
    }

    /** The stored places whose name or type has keywords (all of them for none); the place tips stand-in reads them too. */
    public static synchronized List<JsonObject> places(String keywords) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : store.all("pois")) {
            if (keywords.isEmpty() || str(p, "name").contains(keywords) || str(p, "type").contains(keywords)) {
                hits.add(p);
            }
        }
        return hits;
    }

    /** The partner OAuth address: {errCode, errMsg, data:{base, id, token, nonce, cxc}} for action LOGIN. */
    private static JsonObject oauth(Ctx c, JsonElement posted) {
        JsonObject data = posted.isJsonObject() && posted.getAsJsonObject().has("data")
                ? posted.getAsJsonObject().getAsJsonObject("data") : c.params;
        String uid = str(data, "uid");
        if (!"LOGIN".equals(str(data, "action")) || store.first("users", "id", uid) == null) {
            return obj("errCode", 1, "errMsg", "用户不存在");
        }
        JsonObject o = obj("errCode", 0, "errMsg", "");
        o.add("data", obj("base", "http://" + c.host + "/page/volunteer", "id", uid,
                "token", Long.toHexString(random.nextLong()), "nonce", String.valueOf(random.nextInt(1000000)), "cxc", "1"));
        return o;
    }

    /** /page/{collection}/{id}: the article the detail screens open in their web view. */
    private static String page(String path) {
        String[] parts = path.split("/");
        JsonObject row = parts.length >= 4 ? store.first(parts[2], "id", parts[3]) : null;
        String title = row == null ? "志愿者服务" : str(row, "title").isEmpty() ? str(row, "name") : str(row, "title");
        String content = row == null ? "欢迎参加社区志愿者服务。" : str(row, "content").isEmpty() ? str(row, "context").isEmpty() ? str(row, "detail") + str(row, "description") : str(row, "context") : str(row, "content");
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title></head><body><h3>" + esc(title) + "</h3><p>" + esc(content).replace("\n", "<br>") + "</p></body></html>";
    }

    /** The seed's config "update" while the system property apistub.update is 1 (or true), else null. */
    private static JsonObject update() {
        boolean on = "1".equals(System.getProperty("apistub.update")) || Boolean.getBoolean("apistub.update");
        return on ? store.config.getAsJsonObject("update") : null;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

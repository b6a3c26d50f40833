// Stand-in for the app's backend servers (the yilian_service API, its OSS file storage, the ID-card
// check and weather services), which can't be had here. Runs on 127.0.0.1, keeps everything in
// memory, and answers the app's ~265 endpoints from what was stored. Back-office content comes from
// catalog.json beside this file. Test hooks act as the outside parties (SMS inbox, payment gateway,
// doctor side, hospital systems, web login page).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static backend.J.*;

public final class BackendServer {
    /** The server's half of the app's RSA key pair (PKCS8, Base64); the public half is in the app's RSAUtil. */
    static final String RSA_PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBALP6ELEwB6JrUSwApjeLLHzIrqBnDUPnJWGbMqiHU3heq398E85t"
            + "Id4LoDjAfmsO+2OjOtw3YOZkZRE9vbfNhKa6RJM3ZKXxMnUp2Zl06cihjsRPB9geiZ8/7S9fQriEOU9nCV9ce+kQkhjRaD1w4inO"
            + "8GyWRNmmm3s0bCkQ0gx1AgMBAAECgYAXVZeucWy7+TAIBXmHgArfjuFdOJ82q5RkKEwUH5+J3rRbjgm/XNTkRhua4BJD7ShYzcQG"
            + "40Mz+9ZCuv+LAiFtiL/4P7x3z+MH6hw4aesHAwSjH8jUEgt2MfmLe4/NZdFZOsSAaRd2YH86iiE5Cp2YWUdhH7Lurdk8v1B0O2OO"
            + "QQJBAOLp7OCUOC7YPLlm7/m+ENpfk/x7j7p+DDqrT8fekeok27YQyf8qcTv4W1QF+hTH2kYC92zxwXj4y+cpRk2jEBECQQDLC+yy"
            + "kDV4B9sRRMLI43E3XMx28cJamVnLNTxiHabekbGZ9gwcwdUb3aXy5CvN6IJ8T9/nT9RGlY+ez/19rxolAkEAj6aJyE7tFnLcVn8d"
            + "MtypbKWPWQqcHfMIKOgk9KIpe7JjyWnthvVGhDGhF5tFC3zN6P6dxsFxuvS+mRPfJu0xEQJATav8GbqMmaP3qz1wfcRzlMgM9xs4"
            + "S8wJy3BL7wSExvNYyxqSO5XyXbyGNMoP766X69HqRuQEwhOIYyoRQDjxeQJAfCBwyj8moD9FUR5TwQJah4gMghIadhQCmLK/4vVN"
            + "KhREaSk/sLWsmZli0r81yPLKk/EZdlkgJfMkUnsulm+Ofg==";

    /** One request as the handlers see it. */
    static final class Req {
        JsonObject b = new JsonObject();
        JsonArray arr = new JsonArray();
        String me;
        String arg = "";
        String path;
        String method;
        String token;
        byte[] raw;

        /** The body's userId, or the token's user when it is absent, "" or "null". */
        String uid() {
            String u = v(b, "userId");
            return u.isEmpty() ? me : u;
        }

        String s(String k) {
            return v(b, k);
        }
    }

    interface H {
        Object run(Req r) throws Exception;
    }

    /** A non-JSON answer (file, page). */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** A success answer whose top-level message differs from the default. */
    static final class Msg {
        final Object data;
        final String message;

        Msg(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    private static final class Route {
        final H h;
        final boolean open;

        Route(H h, boolean open) {
            this.h = h;
            this.open = open;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    final Db db;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        db = new Db(parse(loadCatalog().replace("{base}", baseUrl())).getAsJsonObject(), RSA_PRIVATE_KEY);
        Account.register(this, db);
        Health.register(this, db);
        Records.register(this, db);
        Family.register(this, db);
        Feed.register(this, db);
        Clinic.register(this, db);
        Coins.register(this, db);
        http.createContext("/", this::exchange);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Runs the server until killed: java backend.BackendServer [port]. */
    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening on " + s.baseUrl());
    }

    // ---- routing ----

    /** Registers a handler for one or more "|"-separated paths (relative to yilian_service/). */
    void on(String paths, H h) {
        for (String p : paths.split("\\|")) {
            routes.put(p.trim(), new Route(h, false));
        }
    }

    /** As on(), for paths that need no login. */
    void open(String paths, H h) {
        for (String p : paths.split("\\|")) {
            routes.put(p.trim(), new Route(h, true));
        }
    }

    static String normalize(String path) {
        String p = path;
        int k = p.indexOf("yilian_service/");
        if (k >= 0) {
            p = p.substring(k + "yilian_service/".length());
        }
        p = p.replaceAll("/+", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        if (p.startsWith("dapp_service/")) {
            p = p.substring("dapp_service/".length());
        }
        return p;
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = normalize(ex.getRequestURI().getRawPath());
            r.raw = readAll(ex.getRequestBody());
            if (r.path.startsWith("oss/")) {
                oss(ex, r);
                return;
            }
            String text = new String(r.raw, StandardCharsets.UTF_8).trim();
            try {
                if (text.startsWith("[")) {
                    r.arr = parse(text).getAsJsonArray();
                } else if (text.startsWith("{")) {
                    r.b = parse(text).getAsJsonObject();
                }
            } catch (Exception e) {
                send(ex, 200, "application/json;charset=UTF-8", envelope(400, "请求格式错误", null));
                return;
            }
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0 && !r.b.has(URLDecoder.decode(kv.substring(0, eq), "UTF-8"))) {
                        r.b.addProperty(URLDecoder.decode(kv.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            String token = ex.getRequestHeaders().getFirst("token");
            if (token == null || token.isEmpty()) {
                token = v(r.b, "token");
            }
            Object out;
            synchronized (db) {
                out = dispatch(r, token);
            }
            if (out instanceof Raw) {
                send(ex, 200, ((Raw) out).type, ((Raw) out).body);
            } else {
                send(ex, 200, "application/json;charset=UTF-8", (byte[]) out);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 200, "application/json;charset=UTF-8", envelope(500, "服务器错误: " + t, null));
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Req r, String token) {
        Route route = routes.get(r.path);
        String p = r.path;
        while (route == null && p.contains("/")) {
            r.arg = p.substring(p.lastIndexOf('/') + 1) + (r.arg.isEmpty() ? "" : "/" + r.arg);
            p = p.substring(0, p.lastIndexOf('/'));
            route = routes.get(p);
        }
        if (route == null) {
            route = routes.get(r.path.substring(r.path.lastIndexOf('/') + 1));
        }
        if (route == null) {
            return envelope(404, "未知接口: " + r.path, null);
        }
        r.token = token;
        r.me = token == null ? null : db.sessions.get(token);
        if (!route.open && r.me == null) {
            return envelope(401, "登录已过期，请重新登录", null);
        }
        String other = v(r.b, "userId");
        if (!route.open && !other.isEmpty() && !other.equals(r.me) && !r.path.startsWith("media/")
                && !r.path.startsWith("theme/") && db.users.containsKey(other) && db.relation(r.me, other) == null) {
            return envelope(403, "无权访问该用户的数据", null);
        }
        try {
            Object data = route.h.run(r);
            if (data instanceof Raw) {
                return data;
            }
            if (data instanceof Msg) {
                return envelope(200, ((Msg) data).message, el(((Msg) data).data));
            }
            return envelope(200, "成功", el(data));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(500, "服务器错误: " + e, null);
        }
    }

    static byte[] envelope(int code, String message, JsonElement data) {
        JsonObject o = o("statusCode", String.valueOf(code), "errorDesc", message, "code", code, "message", message);
        o.add("data", data == null ? com.google.gson.JsonNull.INSTANCE : data);
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** OSS stand-in: POST/PUT stores the bytes under the object key, GET serves them back. */
    private void oss(HttpExchange ex, Req r) throws IOException {
        String key = URLDecoder.decode(r.path.substring(4), "UTF-8");
        byte[] body;
        synchronized (db) {
            if ("GET".equals(r.method)) {
                body = db.files.get(key);
            } else {
                db.files.put(key, r.raw);
                body = new byte[0];
            }
        }
        if (body == null) {
            send(ex, 404, "text/plain", "no such object".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, key.endsWith(".json") ? "application/json" : key.endsWith(".pdf") ? "application/pdf"
                    : key.matches(".*\\.(jpg|jpeg)$") ? "image/jpeg" : key.endsWith(".png") ? "image/png"
                    : "application/octet-stream", body);
        }
    }

    /** The address under which a stored file is served. */
    String fileUrl(String key) {
        return baseUrl() + "oss/" + key;
    }

    /** The catalog text: backend/catalog.json on the class path, else the file (property yilian.catalog). */
    private static String loadCatalog() throws IOException {
        String text = null;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/catalog.json")) {
            if (in != null) {
                text = new String(readAll(in), StandardCharsets.UTF_8);
            }
        }
        if (text == null) {
            String f = System.getProperty("yilian.catalog", "stubs/server/backend/catalog.json");
            text = new String(Files.readAllBytes(new File(f).toPath()), StandardCharsets.UTF_8);
        }
        return text;
    }

    // ---- test hooks (the outside parties) ----

    /** The last SMS code issued to this phone (the SMS inbox). */
    public String lastSmsCode(String phone) {
        synchronized (db) {
            return db.lastSms.get(phone);
        }
    }

    /** The last mail code issued to this mail address (the mailbox). */
    public String lastMailCode(String mail) {
        synchronized (db) {
            return db.lastMail.get(mail);
        }
    }

    /** The payment gateway confirms the order's payment. */
    public void markOrderPaid(String orderNo) {
        synchronized (db) {
            Clinic.paid(db, orderNo);
        }
    }

    /** The doctor side accepts a dispatched inquiry order (status 7). */
    public void acceptOrder(String orderNo) {
        synchronized (db) {
            Clinic.accept(db, orderNo);
        }
    }

    /** The doctor side ends the consultation (status 1). */
    public void finishOrder(String orderNo) {
        synchronized (db) {
            Clinic.finish(db, orderNo);
        }
    }

    /** The doctor side writes the order's online medical record (ElectronicMedicalRecordOnLine keys). */
    public void writeOrderRecord(String orderNo, String json) {
        synchronized (db) {
            Clinic.writeRecord(db, orderNo, parse(json).getAsJsonObject());
        }
    }

    /** The doctor side issues a prescription for the user; returns its prescriptionNo. */
    public String addPrescription(String userId, String json) {
        synchronized (db) {
            return Clinic.addPrescription(db, userId, parse(json).getAsJsonObject());
        }
    }

    /** A hospital system files an electronic medical record for the user; returns its emrNo. */
    public String addMedicalRecord(String userId, String json) {
        synchronized (db) {
            return Clinic.addEmr(db, userId, parse(json).getAsJsonObject());
        }
    }

    /** A check-up centre files a standard physical-exam report for an ID number; returns its id. */
    public String addStandardReport(String idNo, String json) {
        synchronized (db) {
            return Clinic.addStandard(db, idNo, parse(json).getAsJsonObject());
        }
    }

    /** The back office approves a posted topic so it shows in the feeds. */
    public void approveTopic(String topicId) {
        synchronized (db) {
            Feed.approve(db, topicId);
        }
    }

    /** The back office approves every pending topic; returns how many. */
    public int approvePendingTopics() {
        synchronized (db) {
            int n = 0;
            for (JsonObject t : db.find("topic", t -> i(t, "auditStatus", 0) == 0 && i(t, "isDelete", 0) == 0)) {
                Feed.approve(db, s(t, "topicId"));
                n++;
            }
            return n;
        }
    }

    /** The userId of the account with this mobile, or null. */
    public String userId(String mobile) {
        synchronized (db) {
            JsonObject u = db.userByMobile(mobile);
            return u == null ? null : s(u, "userId");
        }
    }

    /** The user's most recent inquiry order number, or null. */
    public String latestOrderNo(String userId) {
        synchronized (db) {
            List<JsonObject> l = db.find("order", x -> userId.equals(s(x, "userId")));
            Db.newestFirst(l, "createTime");
            return l.isEmpty() ? null : s(l.get(0), "orderNo");
        }
    }

    /**
     * An outside party (doctor side, hospital, system) sends the user a message, e.g. an
     * ORDER_OFFLINE_AUTH request with contentJson {"emrNo","doctorIdNumber","orderNo"} and remark "2".
     * Returns the messageId.
     */
    public String sendMessage(String userId, String messageType, String content, String contentJson, String remark) {
        synchronized (db) {
            db.user(userId);
            return s(db.message(userId, messageType, content, contentJson == null ? null
                    : parse(contentJson).getAsJsonObject(), remark == null ? "" : remark), "messageId");
        }
    }

    /** A web page shows a login QR code with this text; the app may confirm it by scanning. */
    public void openQrLogin(String qrText) {
        synchronized (db) {
            db.qrLogins.put(qrText, "");
        }
    }

    /** The user who confirmed a web login QR code ("" while pending, null if unknown). */
    public String qrLoginUser(String qrText) {
        synchronized (db) {
            return db.qrLogins.get(qrText);
        }
    }

    /** A GPRS watch (or the phone) reports where the user is. */
    public void addFootprint(String userId, double lat, double lng, String address) {
        synchronized (db) {
            db.t("foot").add(o("userId", userId, "lat", String.valueOf(lat), "lng", String.valueOf(lng),
                    "address", address, "createTime", fmt(System.currentTimeMillis())));
        }
    }

    /** The weather service's current report (the weather stand-in answers it for any place). */
    public void setWeather(String temp, String condition, String icon, String city) {
        synchronized (db) {
            db.weather = o("temp", temp, "condition", condition, "icon", icon, "name", city);
        }
    }

    /** The stored bytes of an uploaded file (OSS object key), or null. */
    public byte[] file(String key) {
        synchronized (db) {
            return db.files.get(key);
        }
    }
}

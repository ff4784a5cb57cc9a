/*
 * Stand-in backend of this app: the real server behind api/ApiConfig and retrofit/HttpDomains
 * can't be had here, so this small server answers the app's endpoints on loopback from an
 * in-memory Store. It decodes the request envelope {"header":{token, uid, device fields},
 * "body":{...}} sent as plain JSON or as Base64 of AES/ECB/PKCS5 with the app's key
 * (common/ThirdContacts.AES_KEY), multipart uploads and the GET search form, and answers in the
 * BaseResponse shape {"status":{"statusCode","statusReason"},"result":...,"page":{"total_count"}}.
 * Start it with start() and point the app's static hosts at it with pointApp(base) before the
 * first Retrofit client is built; the SMS codes it "sends" are readable through smsCode(mobile).
 */
package cn.net.vellazo.portal.backend;

import cn.net.vellazo.portal.api.ApiConfig;
import cn.net.vellazo.portal.common.ThirdContacts;
import cn.net.vellazo.portal.retrofit.HttpDomains;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StandInBackend {

    /** Status codes the app checks. */
    public static final String OK = "0", TOKEN_EXPIRED = "000020086", NOT_FOUND = "0000404", FAILED = "1";

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by a handler to answer with a status other than success. */
    public static class Fail extends RuntimeException {
        public final String code;

        public Fail(String code, String reason) {
            super(reason);
            this.code = code;
        }

        public Fail(String reason) {
            this(FAILED, reason);
        }
    }

    public static class Part {
        public String name, filename, contentType;
        public byte[] data;

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** One decoded request. */
    public static class Req {
        public String path;
        public JsonObject header = new JsonObject();
        public JsonObject body = new JsonObject();
        public JsonArray bodyArray;
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, List<Part>> parts = new LinkedHashMap<>();
        public Store store;
        public Store.User user;
        public String base;
        String token = "";
        Integer total;

        /** First non-empty value among the keys, from the body, the multipart form or the query. */
        public String s(String... keys) {
            for (String k : keys) {
                JsonElement e = body.get(k);
                if (e != null && !e.isJsonNull()) {
                    String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                    if (!v.isEmpty()) return v;
                }
                String f = form(k);
                if (f != null && !f.isEmpty()) return f;
                String q = query.get(k);
                if (q != null && !q.isEmpty()) return q;
            }
            return "";
        }

        public long l(String... keys) {
            String v = s(keys);
            try {
                return v.isEmpty() ? 0 : (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public int i(String... keys) {
            return (int) l(keys);
        }

        public boolean has(String... keys) {
            return !s(keys).isEmpty();
        }

        /** A list value: a JSON array, or its text form such as "[3, 5]" or "3,5". */
        public List<String> list(String... keys) {
            List<String> out = new ArrayList<>();
            for (String k : keys) {
                JsonElement e = body.get(k);
                if (e != null && e.isJsonArray()) {
                    for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
                    return out;
                }
            }
            String v = s(keys).trim();
            if (v.startsWith("[")) {
                try {
                    for (JsonElement x : JsonParser.parseString(v).getAsJsonArray()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
                    return out;
                } catch (RuntimeException ignored) {
                    v = v.substring(1, v.endsWith("]") ? v.length() - 1 : v.length());
                }
            }
            for (String x : v.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
            return out;
        }

        public String form(String name) {
            List<Part> p = parts.get(name);
            return p == null || p.isEmpty() || p.get(0).filename != null ? null : p.get(0).text();
        }

        public List<Part> files(String name) {
            List<Part> out = new ArrayList<>();
            List<Part> p = parts.get(name);
            if (p != null) for (Part x : p) if (x.filename != null) out.add(x);
            return out;
        }

        /**
         * The signed-in user. A token the server doesn't know (an old session) is answered "token
         * expired", which logs the app out; a request without a token just fails.
         */
        public Store.User me() {
            if (user == null) {
                throw token.isEmpty() ? new Fail("请先登录") : new Fail(TOKEN_EXPIRED, "登录已过期，请重新登录");
            }
            return user;
        }

        public long myId() {
            return user == null ? 0 : user.id;
        }

        public int pageNo() {
            int p = i("page_no", "pageNo", "pageNum", "page", "pageIndex", "page_index", "current");
            return Math.max(p, 1);
        }

        public int pageSize() {
            int s = i("page_size", "pageSize", "pagesize", "size", "limit", "rows");
            return s <= 0 ? 20 : s;
        }

        /** One page of the list; the full size goes out as page.total_count. */
        public <T> List<T> page(List<T> all) {
            total = all.size();
            int from = (pageNo() - 1) * pageSize();
            if (from >= all.size()) return new ArrayList<>();
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize())));
        }
    }

    private static StandInBackend instance;

    private final HttpServer server;
    final String base;
    final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();

    private StandInBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AccountRoutes.register(this);
        ContentRoutes.register(this);
        CircleRoutes.register(this);
        MiscRoutes.register(this);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        }));
        // started from a daemon thread, so the server's dispatcher thread is a daemon too and
        // never keeps the JVM alive
        Thread starter = new Thread(server::start, "stand-in-backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the server once (later calls return the same one) and gives its base URL. */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new StandInBackend();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in backend did not start", e);
            }
        }
        return instance.base;
    }

    /** Points every host of both network stacks at base. Call before the first request. */
    public static void pointApp(String base) {
        ApiConfig.host = base.replaceFirst("^https?://", "");
        ApiConfig.baseUrl = base;
        ApiConfig.pubHost = base;
        ApiConfig.searchHost = base;
        ApiConfig.attHost = base;
        HttpDomains.LOGIN_API_HOST = ApiConfig.host;
        HttpDomains.LOGIN_API_DOMAIN = base;
        HttpDomains.POST_UPLOAD_ARTICLE = base;
        HttpDomains.STATIS_API_DOMAIN = base;
        HttpDomains.IM_TEN_API_DOMAIN = base;
        HttpDomains.SEARCH_API_DOMAIN = base;
    }

    /** start() then pointApp(); returns the base URL. */
    public static String startAndPointApp() {
        String base = start();
        pointApp(base);
        return base;
    }

    public static Store store() {
        start();
        return instance.store;
    }

    /** The last SMS code "sent" to the mobile, or null. */
    public static String smsCode(String mobile) {
        synchronized (store()) {
            return store().smsCodes.get(mobile);
        }
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.server.stop(0);
            instance = null;
        }
    }

    void on(String path, Handler h) {
        routes.put(norm(path), h);
    }

    static String norm(String path) {
        String p = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
        return p.startsWith("gfan-app-web/") ? p.substring("gfan-app-web/".length()) : p;
    }

    private void serve(HttpExchange ex) throws IOException {
        String status = OK, reason = "成功";
        JsonElement result = JsonNull.INSTANCE;
        Req r = new Req();
        try {
            java.net.URI uri = ex.getRequestURI();
            String rawPath = uri.getRawPath();
            if (uri.getScheme() == null && uri.getRawAuthority() != null) {
                rawPath = "/" + uri.getRawAuthority() + rawPath;   // a request line starting with "//"
            }
            r.path = norm(URLDecoder.decode(rawPath, "UTF-8"));
            r.base = base;
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) r.query.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                }
            }
            if (r.path.startsWith("files/")) {
                serveFile(ex, r.path);
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            decode(r, raw, type == null ? "" : type);
            Handler h = routes.get(r.path);
            synchronized (store) {
                r.store = store;
                r.token = tokenOf(r);
                r.user = store.userByToken(r.token);
                if (h == null) {
                    throw new Fail("404", "no such endpoint: " + r.path);
                }
                result = toJson(h.handle(r));
            }
        } catch (Fail f) {
            status = f.code;
            reason = f.getMessage();
        } catch (Exception e) {
            status = FAILED;
            reason = String.valueOf(e);
        }
        JsonObject out = new JsonObject();
        JsonObject st = new JsonObject();
        st.addProperty("statusCode", status);
        st.addProperty("statusReason", reason);
        out.add("status", st);
        out.add("result", result);
        out.add("tk_data", new JsonArray());     // task messages the app toasts after an action: none here
        if (r.total != null) {
            JsonObject page = new JsonObject();
            page.addProperty("total_count", r.total);
            out.add("page", page);
        }
        if (Boolean.getBoolean("backend.verbose")) {
            System.out.println("[stand-in backend] " + ex.getRequestMethod() + " " + r.path + " -> " + status + " " + reason);
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Store.Attachment a;
        synchronized (store) {
            String id = path.substring("files/".length()).replaceAll("[^0-9].*$", "");
            a = id.isEmpty() ? null : store.attachments.get(Long.parseLong(id));
        }
        if (a == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", a.contentType);
        // a part of the file ("Range: bytes=from-to"), as the app's update download asks for it
        String range = ex.getRequestHeaders().getFirst("Range");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range);
        int from = 0, to = a.data.length - 1;
        if (m.matches()) {
            from = Integer.parseInt(m.group(1));
            if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + a.data.length);
        }
        ex.sendResponseHeaders(m.matches() ? 206 : 200, to - from + 1);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(a.data, from, to - from + 1);
        }
    }

    private static String tokenOf(Req r) {
        String t = r.header.has("token") && !r.header.get("token").isJsonNull() ? r.header.get("token").getAsString() : "";
        if (t.isEmpty()) t = r.s("token");
        return t;
    }

    /** Fills header, body and parts from the raw request. */
    static void decode(Req r, byte[] raw, String contentType) {
        if (contentType.toLowerCase().startsWith("multipart/")) {
            int b = contentType.indexOf("boundary=");
            parseMultipart(r, raw, contentType.substring(b + 9).replace("\"", "").trim());
            String params = r.form("params");
            if (params == null) params = r.query.get("params");
            if (params != null) header(r, params);
            return;
        }
        String search = r.query.get("searchString");
        if (search != null) {
            envelope(r, decodeFully(search));
            return;
        }
        String params = r.query.get("params");
        if (params != null) header(r, params);
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return;
        if (!text.startsWith("{") && !text.startsWith("[")) {
            text = decrypt(text);
        }
        envelope(r, text);
    }

    /** Base64 (with line breaks) of AES/ECB/PKCS5 under the app's key, back to text. */
    static String decrypt(String base64) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(ThirdContacts.AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail("request body is neither JSON nor the app's encrypted envelope");
        }
    }

    /** JSON that came URL-encoded once more than the query already undid. */
    static String decodeFully(String text) {
        try {
            for (int i = 0; i < 2 && !text.trim().startsWith("{"); i++) text = URLDecoder.decode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException ignored) {
            // left as it is
        }
        return text;
    }

    /** The header sent beside a multipart form or in the query (URL-encoded once more by some callers). */
    static void header(Req r, String params) {
        try {
            JsonObject h = JsonParser.parseString(decodeFully(params)).getAsJsonObject();
            r.header = h.has("header") && h.get("header").isJsonObject() ? h.getAsJsonObject("header") : h;
        } catch (Exception e) {
            // no usable header: the token field or query still identifies the caller
        }
    }

    /** Reads {"header":{...},"body":...}; a bare object is taken as the body. */
    static void envelope(Req r, String text) {
        JsonElement e = JsonParser.parseString(text);
        if (e.isJsonArray()) {
            r.bodyArray = e.getAsJsonArray();
            return;
        }
        JsonObject o = e.getAsJsonObject();
        if (o.has("header") && o.get("header").isJsonObject()) {
            r.header = o.getAsJsonObject("header");
            JsonElement b = o.get("body");
            if (b != null && b.isJsonObject()) r.body = b.getAsJsonObject();
            else if (b != null && b.isJsonArray()) r.bodyArray = b.getAsJsonArray();
            else if (b != null && b.isJsonPrimitive()) {
                try {
                    JsonElement inner = JsonParser.parseString(b.getAsString());
                    if (inner.isJsonObject()) r.body = inner.getAsJsonObject();
                } catch (RuntimeException ignored) {
                }
            }
        } else {
            r.body = o;
        }
    }

    private static void parseMultipart(Req r, byte[] raw, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(raw, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int end = next - 2; // CRLF before the delimiter
            p.data = new byte[Math.max(0, end - (headEnd + 4))];
            System.arraycopy(raw, headEnd + 4, p.data, 0, p.data.length);
            if (p.name != null) r.parts.computeIfAbsent(p.name, k -> new ArrayList<>()).add(p);
            pos = next;
        }
    }

    private static String attr(String line, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- JSON building ----

    /** An object from alternating keys and values (String, Number, Boolean, JsonElement, Collection, Map, null). */
    public static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], toJson(kv[i + 1]));
        return o;
    }

    public static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(toJson(x));
        return a;
    }

    public static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) return arr((Collection<?>) v);
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), toJson(e.getValue()));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    public static List<Object> none() {
        return Collections.emptyList();
    }
}

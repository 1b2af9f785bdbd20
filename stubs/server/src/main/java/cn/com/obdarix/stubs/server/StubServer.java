// Part of the stand-in for the app's REST server (stubs/server), written from the app's callers
// (the Retrofit interfaces and Gson models under src/main/java). Entry point: start/stop/main,
// request dispatch, the reply envelope and the signature check.
package cn.com.obdarix.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small in-memory replacement of the app's REST server.
 * <pre>
 *   StubServer server = StubServer.start(0);   // free loopback port
 *   server.baseUrl();                          // "http://127.0.0.1:&lt;port&gt;/apia/"
 *   server.lastSmsCode("13800000001");         // the last SMS code issued for that phone
 *   server.stop();
 * </pre>
 */
public final class StubServer {
    /** One endpoint: returns the reply's "data" (null = {}), or throws ApiError. */
    interface Handler {
        JsonElement handle(Req r) throws IOException;
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(HttpServer http, JsonObject seed) {
        this.http = http;
        load(seed);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * Starts a server on 127.0.0.1. Port 0 picks a free port below 10000 (the app's video proxy only
     * accepts media URLs whose port has at most four digits), falling back to any free port.
     */
    public static StubServer start(int port) throws IOException {
        JsonObject seed = loadSeed();
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        if (port == 0) {
            Random rnd = new Random();
            for (int attempt = 0; attempt < 40; attempt++) {
                try {
                    return new StubServer(HttpServer.create(new InetSocketAddress(lo, 2000 + rnd.nextInt(7999)), 0), seed);
                } catch (BindException busy) {
                    // try another one
                }
            }
        }
        return new StubServer(HttpServer.create(new InetSocketAddress(lo, port), 0), seed);
    }

    private synchronized void load(JsonObject seed) {
        store = new Store(seed);
        store.base = baseUrl();
        routes.clear();
        new AccountApi(store).register(routes);
        new ContentApi(store).register(routes);
        new TaskApi(store).register(routes);
    }

    /** Forgets all that was done since the start: the state is the seed data again. */
    public void reset() throws IOException {
        load(loadSeed());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/apia/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS verification code issued for a plain phone number (null if none). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    /** State of a QR login code: "scanned:&lt;uid&gt;", "confirmed:&lt;uid&gt;", "cancelled:&lt;uid&gt;" or null. */
    public String qrLoginStatus(String codeId) {
        synchronized (store) {
            String[] q = store.qr.get(codeId);
            return q == null ? null : q[0] + ":" + q[1];
        }
    }

    /** Reviews a pending certificate (the back office's job): pass = approved, else refused with reason. */
    public boolean reviewCertificate(String phone, boolean pass, String reason) {
        synchronized (store) {
            return AccountApi.review(store, store.userByPhone(phone), pass, reason);
        }
    }

    /** The app's enCrypt(x) (AES/CBC/PKCS5, zero IV, Base64), handy for tests and scripts. */
    public static String encrypt(String plain) {
        return Store.enc(plain);
    }

    /** The "verify" value the app would add to these parameters (token, timestamp and the request's own). */
    public static String sign(Map<String, String> params) {
        java.util.List<Map.Entry<String, String>> entries = new java.util.ArrayList<>(params.entrySet());
        return Req.sign(entries);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] listening at " + s.baseUrl());
    }

    // ---------- seed ----------

    private static JsonObject loadSeed() throws IOException {
        String prop = System.getProperty("stubs.server.seed");
        if (prop != null) return parse(Files.newBufferedReader(new File(prop).toPath(), StandardCharsets.UTF_8));
        for (String res : new String[]{"seed.json", "stubs/server/seed.json", "cn/com/obdarix/stubs/server/seed.json"}) {
            InputStream in = StubServer.class.getClassLoader().getResourceAsStream(res);
            if (in != null) return parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        for (String path : new String[]{"stubs/server/seed.json", "seed.json", "../stubs/server/seed.json"}) {
            File f = new File(path);
            if (f.isFile()) return parse(Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8));
        }
        try { // walk up from where the classes live (e.g. /work/main/target/...) to the project root
            File dir = new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/server/seed.json");
                if (f.isFile()) return parse(Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8));
            }
        } catch (Exception ignored) {
            // fall through
        }
        throw new IOException("seed.json not found (classpath, -Dstubs.server.seed, or stubs/server/seed.json)");
    }

    private static JsonObject parse(Reader r) throws IOException {
        try (Reader in = r) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    // ---------- HTTP ----------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith("/apia/")) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/apia/files/")) {
                serveFile(ex, path.substring("/apia/files/".length()));
            } else if (path.startsWith("/apia/page/")) {
                send(ex, 200, "text/html; charset=utf-8", Media.page(path.substring("/apia/page/".length()), ex.getRequestURI().getQuery()));
            } else {
                serveApi(ex, path.substring("/apia/".length()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // connection gone
            }
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String endpoint) throws IOException {
        Req r = Req.parse(ex, endpoint);
        JsonObject reply;
        int code;
        try {
            Handler h = routes.get(endpoint);
            if (h == null) throw new ApiError(ApiError.NOT_FOUND, "接口不存在: " + endpoint);
            if (r.method.equals("POST") && !r.signatureValid()) throw new ApiError(ApiError.BAD_SIGN, "签名错误");
            JsonElement data;
            synchronized (store) {
                r.user = store.byToken(r.token());
                data = h.handle(r);
            }
            code = 0;
            reply = Store.o("errorCode", 0, "errorDesc", "操作成功", "data", data == null ? new JsonObject() : data);
        } catch (ApiError e) {
            code = e.code;
            reply = Store.o("errorCode", e.code, "errorDesc", e.getMessage(), "data", null);
        }
        reply.addProperty("timestamp", System.currentTimeMillis());
        System.out.println("[stub-server] " + r.method + " " + endpoint + " -> " + code);
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Object[] f;
        synchronized (store) {
            f = Media.file(store, name);
        }
        if (f == null) {
            send(ex, 404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] data = (byte[]) f[1];
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=") && data.length > 0) {
            String[] se = range.substring(6).split("-", 2);
            int start = se[0].isEmpty() ? Math.max(0, data.length - Integer.parseInt(se[1])) : Integer.parseInt(se[0]);
            int end = se[0].isEmpty() || se.length < 2 || se[1].isEmpty() ? data.length - 1 : Math.min(data.length - 1, Integer.parseInt(se[1]));
            if (start < data.length && start <= end) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
                send(ex, 206, (String) f[0], java.util.Arrays.copyOfRange(data, start, end + 1));
                return;
            }
        }
        send(ex, 200, (String) f[0], data);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}

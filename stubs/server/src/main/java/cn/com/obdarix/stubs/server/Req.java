// Part of the stand-in for the app's REST server (stubs/server), written from the app's callers.
// One parsed request: query, form-urlencoded or multipart parameters, uploaded parts, and the
// check of the app's "verify" signature (IKeBangNetwork.signParams, done the same way here).
package cn.com.obdarix.stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    /** The salt the app appends before hashing (IKE_BANG_SIGN_KEY in IKeBangNetwork.kt). */
    static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";

    /** One uploaded file part. */
    static final class Part {
        final String name, filename, contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    final String method, endpoint;
    final Map<String, String> params = new LinkedHashMap<>();
    /** The parameters the app signs, in the order they arrived (form fields, plain multipart fields). */
    final List<Map.Entry<String, String>> signed = new ArrayList<>();
    final Map<String, Part> files = new LinkedHashMap<>();
    /** The caller, resolved from "token" by StubServer (null when unknown). */
    com.google.gson.JsonObject user;

    private Req(String method, String endpoint) {
        this.method = method;
        this.endpoint = endpoint;
    }

    static Req parse(HttpExchange ex, String endpoint) throws IOException {
        Req r = new Req(ex.getRequestMethod().toUpperCase(), endpoint);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) r.parseUrlEncoded(query, false);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase();
        if (lower.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) r.parseMultipart(body, m.group(1));
        } else if (body.length > 0) {
            r.parseUrlEncoded(new String(body, StandardCharsets.UTF_8), true);
        }
        return r;
    }

    private void parseUrlEncoded(String s, boolean sign) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(k, v);
            if (sign) signed.add(new SimpleEntry<>(k, v));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            String name = null, filename = null, contentType = null;
            for (String h : headers.split("\r\n")) {
                int colon = h.indexOf(':');
                if (colon < 0) continue;
                String hn = h.substring(0, colon).trim().toLowerCase(), hv = h.substring(colon + 1).trim();
                if (hn.equals("content-disposition")) {
                    name = attr(hv, "name");
                    filename = attr(hv, "filename");
                } else if (hn.equals("content-type")) {
                    contentType = hv;
                }
            }
            if (name != null) {
                if (filename != null) {
                    files.put(name, new Part(name, filename, contentType, data));
                } else {
                    String v = new String(data, StandardCharsets.UTF_8);
                    params.put(name, v);
                    // The app re-adds the signed fields with addFormDataPart(k, v): no Content-Type header.
                    if (contentType == null) signed.add(new SimpleEntry<>(name, v));
                }
            }
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        Matcher m = Pattern.compile("(?:^|;)\\s*" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The signature as the app computes it: HashMap iteration order, "k=v" joined by "&", salt, MD5, hex. */
    static String sign(List<Map.Entry<String, String>> entries) {
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, String> e : entries) if (!e.getKey().equals("verify")) map.put(e.getKey(), e.getValue());
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        sb.append(SIGN_SALT);
        return md5(sb.toString());
    }

    /**
     * Checks "verify". The app joins its HashMap before adding "verify" and sends the fields in the
     * map's order after adding it; when that addition resizes the map, keys sharing a bucket of the
     * smaller table may arrive in another order. So besides the arrival order (a fresh HashMap, as
     * the app builds it) every order of the keys within one bucket is tried.
     */
    boolean signatureValid() {
        String verify = null;
        LinkedHashMap<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : signed) {
            if (e.getKey().equals("verify")) verify = e.getValue();
            else fields.put(e.getKey(), e.getValue());
        }
        if (verify == null) return false;
        if (verify.equalsIgnoreCase(sign(signed))) return true;
        int cap = 16;
        while (fields.size() > cap * 3 / 4) cap <<= 1;
        java.util.TreeMap<Integer, List<String>> buckets = new java.util.TreeMap<>();
        for (String k : fields.keySet()) {
            int h = k.hashCode();
            buckets.computeIfAbsent((h ^ (h >>> 16)) & (cap - 1), x -> new ArrayList<>()).add(k);
        }
        return tryOrders(new ArrayList<>(buckets.values()), 0, new ArrayList<>(), fields, verify, new int[]{0});
    }

    private static boolean tryOrders(List<List<String>> buckets, int at, List<String> order, Map<String, String> fields, String verify, int[] budget) {
        if (budget[0]++ > 20000) return false;
        if (at == buckets.size()) {
            StringBuilder sb = new StringBuilder();
            for (String k : order) sb.append(sb.length() > 0 ? "&" : "").append(k).append('=').append(fields.get(k));
            return verify.equalsIgnoreCase(md5(sb.append(SIGN_SALT).toString()));
        }
        return permute(buckets.get(at), 0, buckets, at, order, fields, verify, budget);
    }

    private static boolean permute(List<String> keys, int from, List<List<String>> buckets, int at, List<String> order,
                                   Map<String, String> fields, String verify, int[] budget) {
        if (from == keys.size()) {
            int size = order.size();
            order.addAll(keys);
            boolean ok = tryOrders(buckets, at + 1, order, fields, verify, budget);
            order.subList(size, order.size()).clear();
            return ok;
        }
        for (int x = from; x < keys.size(); x++) {
            java.util.Collections.swap(keys, from, x);
            boolean ok = permute(keys, from + 1, buckets, at, order, fields, verify, budget);
            java.util.Collections.swap(keys, from, x);
            if (ok) return true;
        }
        return false;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- parameter access ----

    String str(String k) {
        String v = params.get(k);
        return v == null ? "" : v;
    }

    boolean has(String k) {
        return !str(k).isEmpty();
    }

    String need(String k) {
        String v = str(k).trim();
        if (v.isEmpty()) throw new ApiError(ApiError.MISSING, "缺少参数 " + k);
        return v;
    }

    int num(String k, int def) {
        String v = str(k).trim();
        if (v.isEmpty()) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: " + k);
        }
    }

    String token() {
        return str("token");
    }

}

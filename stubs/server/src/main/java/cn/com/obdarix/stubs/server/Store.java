// Part of the stand-in for the app's REST server (stubs/server), written from the app's callers.
// In-memory state of one server instance (a deep copy of seed.json plus tokens, SMS codes, uploaded
// files), the JSON helpers the handlers share, and the model shapes several endpoints return.
package cn.com.obdarix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Store {
    static final int PAGE_SIZE = 10;
    static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** The password literal the app's encryptAes (support/utils/Seceret.kt) hashes into its AES key. */
    private static final String AES_PASSWORD = "YOUR_AES_PASSWORD";
    private static final long CODE_TTL_MS = 10 * 60 * 1000L;

    final JsonObject db;
    String base = "http://127.0.0.1/apia/";
    final Map<String, String> tokens = new HashMap<>();        // token -> uid
    final Map<String, String[]> codes = new HashMap<>();       // phone -> {code, expiry ms}
    final Map<String, String> lastCodes = new HashMap<>();     // phone -> last code issued (never cleared)
    final Map<String, Object[]> files = new HashMap<>();       // name -> {content type, bytes}
    final Map<String, String[]> qr = new LinkedHashMap<>();    // codeid -> {status, uid}
    final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    final JsonArray devices = new JsonArray();
    final Random random = new SecureRandom();
    private int nextId = 5000;

    Store(JsonObject seed) {
        this.db = seed.deepCopy();
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    // ---------- JSON helpers ----------

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** An object from alternating keys and values. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static String s(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long l(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v.isEmpty() ? 0 : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return v.equals("true") || v.equals("1");
    }

    /** The array under k, created when missing. */
    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            o.add(k, e);
        }
        return e.getAsJsonArray();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<JsonObject> objs(JsonArray arr) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static boolean contains(JsonArray arr, String v) {
        for (JsonElement e : arr) if (e.isJsonPrimitive() && e.getAsString().equals(v)) return true;
        return false;
    }

    static void remove(JsonArray arr, String v) {
        for (int x = arr.size() - 1; x >= 0; x--) if (arr.get(x).isJsonPrimitive() && arr.get(x).getAsString().equals(v)) arr.remove(x);
    }

    List<JsonObject> list(String key) {
        return objs(a(db, key));
    }

    JsonObject find(String key, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject x : list(key)) if (s(x, field).equals(value)) return x;
        return null;
    }

    /** One page of a list; past the end (or an empty list) answers code 5 as the app expects. */
    static JsonArray page(List<? extends JsonElement> all, Req r) {
        int page = Math.max(1, r.num("page", 1));
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) throw new ApiError(ApiError.NO_DATA, page == 1 ? "暂无数据" : "没有更多数据了");
        JsonArray out = new JsonArray();
        for (JsonElement e : all.subList(from, Math.min(all.size(), from + PAGE_SIZE))) out.add(e);
        return out;
    }

    static JsonArray nonEmpty(JsonArray arr) {
        if (arr.size() == 0) throw ApiError.noData();
        return arr;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** Absolute URL of a file this server serves ("img/x.png" -> base + "files/img/x.png"). */
    String url(String rel) {
        if (rel == null || rel.isEmpty() || rel.startsWith("http")) return rel == null ? "" : rel;
        return base + "files/" + rel;
    }

    String pageUrl(String rel) {
        return rel == null || rel.isEmpty() || rel.startsWith("http") ? rel : base + "page/" + rel;
    }

    String putFile(String name, String contentType, byte[] data) {
        files.put(name, new Object[]{contentType == null ? "application/octet-stream" : contentType, data});
        return url(name);
    }

    // ---------- crypto: the app's enCrypt(x) == encryptAes(x) ----------

    /** Undoes the app's AES/CBC/PKCS5 (key SHA-256 of the password literal, zero IV, Base64); plain text passes through. */
    static String dec(String v) {
        if (v == null || v.isEmpty()) return "";
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(AES_PASSWORD.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            return new String(c.doFinal(Base64.getDecoder().decode(v.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return v;
        }
    }

    /** The same transformation as the app's encryptAes, for scripts and checks. */
    static String enc(String v) {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(AES_PASSWORD.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            return Base64.getEncoder().encodeToString(c.doFinal(v.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------- SMS codes ----------

    String issueCode(String phone, String purpose) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        lastCodes.put(phone, code);
        // The code is only printed to standard output and kept in lastCodes, where
        // StubServer.lastSmsCode reads it back; unlike the real service, this stub sends no SMS to
        // the phone.
        System.out.println("[stub-server] SMS code for " + phone + " (" + purpose + "): " + code);
        return code;
    }

    void checkCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null || !c[0].equals(code.trim())) throw new ApiError(ApiError.CODE_WRONG, "验证码错误");
        if (System.currentTimeMillis() > Long.parseLong(c[1])) throw new ApiError(ApiError.CODE_WRONG, "验证码已过期，请重新获取");
        codes.remove(phone);
    }

    static String phone(String encrypted) {
        String p = dec(encrypted).trim();
        if (!MOBILE.matcher(p).matches()) throw new ApiError(ApiError.PHONE_FORMAT, "手机号格式不正确");
        return p;
    }

    // ---------- users, tokens, points ----------

    JsonObject user(String uid) {
        return find("users", "uid", uid);
    }

    JsonObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    JsonObject byToken(String token) {
        String uid = token == null || token.isEmpty() ? null : tokens.get(token);
        return uid == null ? null : user(uid);
    }

    JsonObject newUser(String phone, String password, String nickname) {
        String uid = newId();
        JsonObject u = o("uid", uid, "phone", phone, "password", password,
                "nickname", nickname == null || nickname.isEmpty() ? "用户" + (phone.length() >= 4 ? phone.substring(phone.length() - 4) : uid) : nickname,
                "user_type", 0, "sex", 0, "education_id", 0, "title_id", "", "credit", 0, "create_time", now());
        a(db, "users").add(u);
        award(u, "新用户注册", "注册奖励", rule(7));
        return u;
    }

    /** Issues a token for u and answers the LoginDataModel fields. */
    JsonObject login(JsonObject u, String tip, boolean isNew) {
        String token = Req.md5(s(u, "uid") + ":" + System.nanoTime() + ":" + random.nextLong());
        tokens.put(token, s(u, "uid"));
        dailyLogin(u);
        return o("apsid", "ap" + token.substring(0, 16), "token", token, "tip", tip, "is_new_user", isNew);
    }

    void dropTokens(String uid) {
        tokens.values().removeIf(uid::equals);
    }

    /** The points of a rule (credit_rules item_type; no_original column). */
    int rule(int itemType) {
        for (JsonObject r : list("credit_rules")) if (i(r, "item_type") == itemType) return i(r, "no_original");
        return 0;
    }

    void award(JsonObject u, String name, String typeName, int score) {
        if (score == 0) return;
        int total = i(u, "credit") + score;
        u.addProperty("credit", total);
        a(u, "credit_log").add(o("name", name, "type_name", typeName, "score", score, "total", total, "time", now()));
        JsonObject day = todayStats(u);
        day.addProperty("change", i(day, "change") + score);
        day.addProperty(typeName, i(day, typeName) + score);
    }

    JsonObject todayStats(JsonObject u) {
        JsonObject day = obj(u, "today");
        if (day == null || !s(day, "date").equals(today())) {
            day = o("date", today());
            u.add("today", day);
        }
        return day;
    }

    static int loginScore(int days) {
        return Math.min(Math.max(days, 1), 7);
    }

    /** First activity of a day: keeps the run of consecutive days and grants the login points. */
    void dailyLogin(JsonObject u) {
        String last = s(u, "last_login_day");
        if (last.equals(today())) return;
        int days = last.equals(LocalDate.now().minusDays(1).toString()) ? i(u, "login_days") + 1 : 1;
        u.addProperty("login_days", days);
        u.addProperty("last_login_day", today());
        award(u, "每日登录", "登录奖励", loginScore(days));
        todayStats(u).addProperty("login_score", loginScore(days));
    }

    static String authName(int status) {
        switch (status) {
            case 1: return "审核中";
            case 2: return "已认证";
            case 3: return "认证失败";
            default: return "未认证";
        }
    }

    String nameOf(String key, String id) {
        return s(find(key, "id", id), "name");
    }

    /** The LoginUserModel fields (plus "phone", which some callers read). */
    JsonObject userModel(JsonObject u) {
        JsonObject cert = obj(u, "certificate");
        int auth = cert == null ? 0 : i(cert, "auth_status");
        String phone = s(u, "phone");
        return o("uid", s(u, "uid"), "user_type", i(u, "user_type"), "nickname", s(u, "nickname"),
                "portrait", url(s(u, "portrait")), "phone_activate", !phone.isEmpty(), "sign_name", s(u, "sign_name"),
                "province_id", s(u, "province_id"), "city_id", s(u, "city_id"), "county_id", s(u, "county_id"),
                "school_id", s(u, "school_id"), "position_id", s(u, "title_id"),
                "phone_active_name", phone.isEmpty() ? "未绑定" : "已绑定", "lable", "",
                "user_auth_name", authName(auth), "auth_status", auth, "school_name", s(u, "school_name"),
                "sex", i(u, "sex"), "education_id", i(u, "education_id"), "education_name", nameOf("educations", s(u, "education_id")),
                "position_name", nameOf("protitles", s(u, "title_id")), "is_sch_user", auth == 2,
                "is_school", !s(u, "school_id").isEmpty(), "user_school_sum", a(u, "gauge_schools").size(),
                "is_bind_phone", !phone.isEmpty(), "is_set_loginpass", !s(u, "password").isEmpty(),
                "user_credit_sum", String.valueOf(i(u, "credit")), "phone", phone);
    }

    void message(String uid, String title, String content) {
        a(db, "messages").add(o("id", newId(), "uid", uid, "title", title, "content", content, "time", now()));
    }

    // ---------- books, items and the list-row shapes ----------

    JsonObject book(String id) {
        return find("books", "id", id);
    }

    static JsonObject unit(JsonObject book, String unitId) {
        if (book != null) for (JsonObject un : objs(a(book, "units"))) if (s(un, "id").equals(unitId)) return un;
        return null;
    }

    static JsonObject lesson(JsonObject unit, String lessonId) {
        if (unit != null) for (JsonObject le : objs(a(unit, "lessons"))) if (s(le, "id").equals(lessonId)) return le;
        return null;
    }

    /** stage/subject/version/book/unit/lesson names of an item that carries book_id/unit_id/lesson_id. */
    void names(JsonObject target, JsonObject item) {
        JsonObject bk = book(s(item, "book_id")), un = unit(bk, s(item, "unit_id")), le = lesson(un, s(item, "lesson_id"));
        target.addProperty("stage_name", nameOf("stages", s(bk, "stage_id")));
        target.addProperty("subject_name", nameOf("subjects", s(bk, "subject_id")));
        target.addProperty("version_name", s(bk, "version_name"));
        target.addProperty("book_name", s(bk, "name"));
        target.addProperty("unit_name", s(un, "name"));
        target.addProperty("lesson_name", s(le, "name"));
    }

    /** Row types used by favourites and search: "1" lesson pack, "2" design, "3" resource. */
    JsonObject item(String type, String id) {
        switch (type) {
            case "1": return find("packs", "id", id);
            case "2": return find("designs", "id", id);
            case "3": return find("resources", "id", id);
            default: return null;
        }
    }

    String itemUrl(String type, JsonObject it) {
        String id = s(it, "id");
        switch (type) {
            case "1": return pageUrl("prepare?lesson_id=" + s(it, "lesson_id") + "&id=" + id);
            case "2": return pageUrl("design?id=" + id);
            default: return pageUrl("material?id=" + id);
        }
    }

    String icon(String type, JsonObject it) {
        if (type.equals("3")) return url("img/type_" + s(it, "ext") + ".png");
        return url(type.equals("1") ? "img/type_pack.png" : "img/type_design.png");
    }

    /** The common row of search results, favourites and history (SearchResult/Collect/HistoryDataModel). */
    JsonObject row(String type, JsonObject it) {
        JsonObject author = user(s(it, "uid"));
        String name = s(it, "name");
        JsonObject r = o("type", type, "type_id", s(it, "id"), "uid", s(it, "uid"), "title_url", icon(type, it),
                "url", itemUrl(type, it), "status", s(it, "apply_status"), "create_time", s(it, "create_time"),
                "update_time", s(it, "create_time"), "resource_name", name, "name", name,
                "view_num", i(it, "view_num"), "download_num", i(it, "download_num"), "avg", avgScore(s(it, "id")),
                "file_type", i(it, "file_type"), "icon", icon(type, it), "is_recommend", b(it, "is_recommend") ? "1" : "0",
                "is_original", b(it, "is_original"), "is_public", i(it, "is_public"), "resource_count", s(it, "resource_count"),
                "lesson_id", s(it, "lesson_id"), "tag_name", s(it, "tag_name"), "nickname", s(author, "nickname"),
                "portrait", url(s(author, "portrait")), "create_time_format", s(it, "create_time"),
                "upload_time_format", s(it, "create_time"), "is_ikb_official", false);
        names(r, it);
        return r;
    }

    int avgScore(String resourceId) {
        int sum = 0, n = 0;
        for (JsonObject c : list("comments")) if (s(c, "resource_id").equals(resourceId)) {
            sum += i(c, "score");
            n++;
        }
        return n == 0 ? 0 : Math.round((float) sum / n);
    }

    /** MaterialModel (widget/teachingresouce). */
    JsonObject material(JsonObject it) {
        JsonObject m = o("resource_id", s(it, "id"), "file_type", i(it, "file_type"), "is_public", i(it, "is_public"),
                "apply_status", i(it, "apply_status"), "is_recommend", b(it, "is_recommend"), "is_original", b(it, "is_original"),
                "resource_name", s(it, "name"), "view_num", i(it, "view_num"), "url", itemUrl("3", it),
                "upload_time_format", s(it, "create_time"), "download_num", i(it, "download_num"), "icon", icon("3", it));
        names(m, it);
        return m;
    }

    /** DesignModel (widget/teachingdesign). */
    JsonObject design(JsonObject it) {
        JsonObject d = o("id", s(it, "id"), "name", s(it, "name"), "description", s(it, "description"),
                "is_recommend", b(it, "is_recommend"), "is_original", b(it, "is_original"), "is_public", i(it, "is_public"),
                "apply_status", i(it, "apply_status"), "resource_count", s(it, "resource_count"), "url", itemUrl("2", it),
                "view_num", i(it, "view_num"), "upload_time_format", s(it, "create_time"),
                "download_num", i(it, "download_num"), "icon", icon("2", it));
        names(d, it);
        return d;
    }

    /** PrepareResourceModel (widget/prepareresouce). */
    JsonObject pack(JsonObject it) {
        JsonObject p = o("id", s(it, "id"), "book_id", s(it, "book_id"), "unit_id", s(it, "unit_id"), "name", s(it, "name"),
                "tag_name", s(it, "tag_name"), "url", itemUrl("1", it));
        names(p, it);
        return p;
    }
}

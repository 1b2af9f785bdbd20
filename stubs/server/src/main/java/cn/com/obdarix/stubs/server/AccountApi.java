// Part of the stand-in for the app's REST server (stubs/server), written from the app's callers.
// Account, profile, certificate, favourites/history, QR login (data/net/UserApi.kt,
// teachsubject certificate calls, widget/uploadimg), app data (data/remote/AppApi.kt), points
// (points/data/remote/PointsApi.kt) and notices/messages (announcement/data/remote/AnnouncementApi.kt).
package cn.com.obdarix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import static cn.com.obdarix.stubs.server.Store.a;
import static cn.com.obdarix.stubs.server.Store.b;
import static cn.com.obdarix.stubs.server.Store.i;
import static cn.com.obdarix.stubs.server.Store.o;
import static cn.com.obdarix.stubs.server.Store.obj;
import static cn.com.obdarix.stubs.server.Store.objs;
import static cn.com.obdarix.stubs.server.Store.s;

final class AccountApi {
    /**
     * Accepts 15 digits, or 17 digits followed by a digit, X or x; for example a 16-digit string
     * or one ending in "Y" is rejected.
     */
    private static final Pattern ID_NUMBER = Pattern.compile("(^[0-9]{15}$)|(^[0-9]{17}([0-9]|X|x)$)");
    /**
     * Shared store; every handler reads and mutates its db, tokens, codes and QR map directly.
     */
    private final Store st;

    AccountApi(Store st) {
        this.st = st;
    }

    /**
     * Throws NOT_LOGGED_IN when the request carries no user; otherwise returns the request's user
     * object itself, which callers change in place with addProperty.
     */
    static JsonObject me(Req r) {
        if (r.user == null) throw new ApiError(ApiError.NOT_LOGGED_IN, "请先登录");
        return r.user;
    }

    /**
     * Keys are the action names the app sends; a second put under the same key would replace the
     * earlier handler.
     */
    void register(Map<String, StubServer.Handler> m) {
        // login and registration
        m.put("loginin", this::login);
        m.put("nopwdloginin", this::loginByCode);
        m.put("loginincheckphone", this::sendLoginCode);
        m.put("phoneregister", this::phoneRegister);
        m.put("resetpass", this::resetPassword);
        // The flag is read from the db string "invite_activity" on every call, not cached.
        m.put("hasinviteactivity", r -> o("has_show_code", s(st.db, "invite_activity")));
        m.put("checktppbindphoneuse", this::thirdPartyPhone);
        m.put("bindphonecode", r -> {
            // Unlike sendLoginCode, no check that the number is registered; the code is issued
            // under the "bind" purpose.
            st.issueCode(Store.phone(r.need("phone")), "bind");
            return null;
        });
        m.put("tplogin", this::thirdPartyLogin);
        m.put("loginout", r -> {
            // Only the token is dropped; the user record and any other tokens of the same user
            // stay.
            st.tokens.remove(r.token());
            return null;
        });
        // security
        m.put("getuser", r -> st.userModel(me(r)));
        m.put("setpass", this::changePassword);
        m.put("setcheckphone", this::checkNewPhone);
        m.put("setphone", this::changePhone);
        m.put("accountbindstatus", r -> {
            JsonObject u = me(r);
            return o("phone", s(u, "phone"), "qq_sid", s(u, "qq_sid"), "weixin_sid", s(u, "weixin_sid"), "weibo_sid", s(u, "weibo_sid"));
        });
        m.put("cancelaccount", this::cancelAccount);
        m.put("scancode", this::scanCode);
        // profile
        m.put("setgender", r -> set(r, "sex", range(r.num("gender", -1), 0, 2)));
        // Only 1 or 2 pass; anything else, including a missing value, is BAD_PARAM.
        m.put("setuseraccess", r -> set(r, "user_type", range(r.num("user_type", -1), 1, 2)));
        m.put("setnickname", this::setNickname);
        m.put("randimage", this::randomPortrait);
        m.put("uploadportrait", this::uploadPortrait);
        m.put("geteducation", r -> copy("educations"));
        // The id must match an "id" in the educations list and is stored as the string given.
        m.put("seteducation", r -> set(r, "education_id", known("educations", r.need("education_id"))));
        m.put("getprotitle", r -> copy("protitles"));
        m.put("setprotitle", r -> set(r, "title_id", known("protitles", r.need("title_id"))));
        m.put("getcity", this::regions);
        m.put("setschool", this::setSchool);
        m.put("ajaxcheckusermaterial", this::checkMaterial);
        m.put("uploadpic", this::uploadPicture);
        m.put("certificate", this::certificate);
        m.put("setcertificate", this::setCertificate);
        // lists
        m.put("getmycol", this::favourites);
        m.put("gethistory", this::history);
        // app
        m.put("checkversion", this::checkVersion);
        m.put("gatherdevice", r -> {
            JsonObject d = o("time", Store.now());
            // Every request parameter is copied in after "time", so a parameter named time
            // replaces the server timestamp.
            r.params.forEach(d::addProperty);
            st.devices.add(d);
            return null;
        });
        m.put("ajaxtodaynopop", r -> {
            // Records today's date so bonusPopup sets is_pop false for the rest of this day.
            me(r).addProperty("no_pop_day", Store.today());
            return null;
        });
        m.put("ajaxusercreditpopv27", this::bonusPopup);
        // points
        m.put("getcreditrule", r -> copy("credit_rules"));
        m.put("ajaxusercreditdetail", this::pointsHistory);
        // notices and messages
        m.put("tipannouncement", this::unread);
        m.put("listannouncement", this::notices);
        m.put("getmessagelist", this::messages);
    }

    // ---------- login and registration ----------

    private JsonElement login(Req r) {
        // The username is only decoded and trimmed, not passed through Store.phone as the other
        // handlers' numbers are, so it must match the stored phone exactly.
        String phone = Store.dec(r.need("username")).trim(), password = Store.dec(r.need("password"));
        JsonObject u = st.userByPhone(phone);
        if (u == null) throw new ApiError(ApiError.PHONE_UNKNOWN, "该手机号未注册");
        // An empty stored password, as thirdPartyLogin sets for accounts it creates, makes
        // password login fail even when an empty password is sent.
        if (s(u, "password").isEmpty() || !s(u, "password").equals(password)) throw new ApiError(ApiError.PASSWORD_WRONG, "账号或密码错误");
        // The last argument marks a newly created user; thirdPartyLogin passes true only when it
        // created the account.
        return st.login(u, "登录成功", false);
    }

    private JsonElement loginByCode(Req r) {
        String phone = Store.phone(r.need("number"));
        JsonObject u = st.userByPhone(phone);
        // Unknown numbers are reported before the code is checked, so a bad code for an
        // unregistered number still yields PHONE_UNKNOWN.
        if (u == null) throw new ApiError(ApiError.PHONE_UNKNOWN, "该手机号未注册");
        st.checkCode(phone, r.need("mobileverify"));
        return st.login(u, "登录成功", false);
    }

    /** Sends the code for SMS login and for deleting the account. */
    private JsonElement sendLoginCode(Req r) {
        String phone = Store.phone(r.need("number"));
        if (st.userByPhone(phone) == null) throw new ApiError(ApiError.PHONE_UNKNOWN, "该手机号未注册");
        // cancelAccount checks its code against the user's phone, so the code sent here also
        // serves for deleting the account.
        st.issueCode(phone, "login");
        return null;
    }

    private static String password(Req r, String key) {
        String p = Store.dec(r.need(key));
        // Length is checked after decoding and counts chars; "12345" fails, six to sixteen
        // characters pass.
        if (p.length() < 6 || p.length() > 16) throw new ApiError(ApiError.PASSWORD_FORMAT, "密码长度应为6-16位");
        return p;
    }

    /** type "0": send the code; type "1": register with number, password, mobileverify (code = invite code). */
    private JsonElement phoneRegister(Req r) {
        String phone = Store.phone(r.need("number"));
        // Checked before the type dispatch, so a registered number neither receives a code nor
        // registers.
        if (st.userByPhone(phone) != null) throw new ApiError(ApiError.PHONE_TAKEN, "该手机号已注册");
        // Any type other than "1", including a missing one, only sends the code.
        if (!r.str("type").equals("1")) {
            st.issueCode(phone, "register");
            return null;
        }
        String password = password(r, "password");
        st.checkCode(phone, r.need("mobileverify"));
        JsonObject u = st.newUser(phone, password, null);
        // An invite code that matches no user is ignored; a match earns the inviter a fixed 10
        // points, independent of the rules.
        JsonObject inviter = st.user(r.str("code").trim());
        if (inviter != null) st.award(inviter, "邀请好友注册", "邀请奖励", 10);
        // The tip quotes the value of rule 7.
        return st.login(u, "注册成功，获得" + st.rule(7) + "积分", true);
    }

    /** type "0": send the code; type "1": set a new password with the code, then log in. */
    private JsonElement resetPassword(Req r) {
        String phone = Store.phone(r.need("number"));
        JsonObject u = st.userByPhone(phone);
        if (u == null) throw new ApiError(ApiError.PHONE_UNKNOWN, "该手机号未注册");
        // No old password is needed; the SMS code proves ownership of the number.
        if (!r.str("type").equals("1")) {
            st.issueCode(phone, "reset password");
            return null;
        }
        String password = password(r, "password");
        st.checkCode(phone, r.need("mobileverify"));
        // The new password is stored before logging in, so the returned session belongs to the
        // updated account.
        u.addProperty("password", password);
        return st.login(u, "密码重置成功", false);
    }

    private static String tpKey(Req r) {
        String tp = r.need("tp");
        if (!tp.equals("weixin") && !tp.equals("qq") && !tp.equals("weibo")) throw new ApiError(ApiError.BAD_PARAM, "不支持的登录方式");
        // Maps "qq" to the user field "qq_sid", and likewise for weixin and weibo; any other tp is
        // BAD_PARAM.
        return tp + "_sid";
    }

    private JsonElement thirdPartyPhone(Req r) {
        JsonObject u = st.find("users", tpKey(r), r.need("sid"));
        return o("phone", s(u, "phone"));
    }

    /** bind "0": log in (11016 until a phone is given with its code); bind "1": attach to the current user. */
    private JsonElement thirdPartyLogin(Req r) {
        String key = tpKey(r), sid = r.need("sid");
        JsonObject owner = st.find("users", key, sid);
        if (r.str("bind").equals("1")) {
            JsonObject u = me(r);
            // Re-binding an sid the current user already owns passes; one owned by someone else is
            // rejected.
            if (owner != null && owner != u) throw new ApiError(ApiError.TP_TAKEN, "该账号已绑定其他用户");
            u.addProperty(key, sid);
            // apsid is "ap" plus at most the first 16 characters of the current token; a shorter
            // token is used whole.
            return o("apsid", "ap" + r.token().substring(0, Math.min(16, r.token().length())), "token", r.token(), "tip", "绑定成功", "is_new_user", false);
        }
        // A known sid logs its owner straight in; phone and code are only needed for an unseen
        // sid.
        if (owner != null) return st.login(owner, "登录成功", false);
        // Error 11016 tells the app to ask for a phone; it then repeats the call with phone and
        // code.
        if (!r.has("phone")) throw new ApiError(ApiError.BIND_PHONE_NEEDED, "请先绑定手机号");
        String phone = Store.phone(r.str("phone"));
        st.checkCode(phone, r.need("code"));
        // If the phone already has an account, the sid is attached to it instead of creating a new
        // user.
        JsonObject u = st.userByPhone(phone);
        boolean isNew = u == null;
        if (isNew) {
            // A third-party account starts with an empty password, so only code or third-party
            // login works until setpass.
            u = st.newUser(phone, "", r.str("nickname"));
            u.addProperty("portrait", r.str("img"));
            // Negative sex values become 0 via Math.max; above 2 is rejected, so -1 gives 0 and 3
            // gives BAD_PARAM.
            u.addProperty("sex", range(Math.max(0, r.num("sex", 0)), 0, 2));
        }
        u.addProperty(key, sid);
        return st.login(u, "登录成功", isNew);
    }

    // ---------- security ----------

    private JsonElement changePassword(Req r) {
        JsonObject u = me(r);
        // The old password is only compared when one is set, so accounts with an empty password
        // can set one without it; oldpass is optional.
        if (!s(u, "password").isEmpty() && !s(u, "password").equals(Store.dec(r.str("oldpass")))) {
            throw new ApiError(ApiError.PASSWORD_WRONG, "原密码错误");
        }
        u.addProperty("password", password(r, "newpass"));
        return null;
    }

    /**
     * Validates in this order: old number matches the account, new differs from old, new is
     * unregistered; callers use only element 1.
     */
    private String[] phones(Req r, JsonObject u) {
        String oldPhone = Store.phone(r.need("old_phone")), newPhone = Store.phone(r.need("new_phone"));
        if (!oldPhone.equals(s(u, "phone"))) throw new ApiError(ApiError.OLD_PHONE_WRONG, "原手机号不正确");
        if (oldPhone.equals(newPhone)) throw new ApiError(ApiError.SAME_PHONE, "新手机号与原手机号一致");
        if (st.userByPhone(newPhone) != null) throw new ApiError(ApiError.NEW_PHONE_TAKEN, "该手机号已被注册");
        return new String[]{oldPhone, newPhone};
    }

    /** Change phone, step 1: checks both numbers and sends a code to the new one. */
    private JsonElement checkNewPhone(Req r) {
        st.issueCode(phones(r, me(r))[1], "change phone");
        return null;
    }

    private JsonElement changePhone(Req r) {
        JsonObject u = me(r);
        // Step 2 repeats the step-1 checks, so a number registered by someone else between the
        // steps is rejected here.
        String newPhone = phones(r, u)[1];
        // The code is checked against the new number, matching the one checkNewPhone sent it to.
        st.checkCode(newPhone, r.need("code"));
        u.addProperty("phone", newPhone);
        return null;
    }

    private JsonElement cancelAccount(Req r) {
        JsonObject u = me(r);
        // The code is the one sendLoginCode issues for the account's current phone.
        st.checkCode(s(u, "phone"), r.need("code"));
        JsonArray users = a(st.db, "users");
        // JsonArray.remove drops the first element equal to u; the user's tokens are dropped next
        // so old sessions stop working.
        users.remove(u);
        st.dropTokens(s(u, "uid"));
        return null;
    }

    /** status "0" scanned, "1" confirm (after a scan by the same user), "2" cancel. */
    private JsonElement scanCode(Req r) {
        JsonObject u = me(r);
        String code = r.need("codeid"), status = r.need("status"), uid = s(u, "uid");
        r.need("keyid");
        r.need("uuid");
        // Each entry is {state, uid}; a missing entry means the code has not been scanned yet.
        String[] q = st.qr.get(code);
        switch (status) {
            case "0":
                // Scanning is allowed for a new code or one still "scanned", so a second scan by
                // another user takes it over; confirmed or cancelled codes are final.
                if (q != null && !q[0].equals("scanned")) throw new ApiError(ApiError.QR_INVALID, "二维码已失效");
                st.qr.put(code, new String[]{"scanned", uid});
                break;
            case "1":
            case "2":
                // Confirm and cancel require a prior scan by the same uid; for example user A
                // scans, then user B's confirm fails with QR_INVALID.
                if (q == null || !q[0].equals("scanned") || !q[1].equals(uid)) throw new ApiError(ApiError.QR_INVALID, "二维码已失效");
                st.qr.put(code, new String[]{status.equals("1") ? "confirmed" : "cancelled", uid});
                break;
            default:
                throw new ApiError(ApiError.BAD_PARAM, "参数错误: status");
        }
        return null;
    }

    // ---------- profile ----------

    private static int range(int v, int min, int max) {
        // Both bounds are inclusive.
        if (v < min || v > max) throw new ApiError(ApiError.BAD_PARAM, "参数错误");
        return v;
    }

    private JsonElement set(Req r, String field, Object value) {
        // Replaces the field on the logged-in user; always returns null.
        me(r).add(field, Store.j(value));
        return null;
    }

    private String known(String list, String id) {
        // Returns the id unchanged once some entry of the list has that "id".
        if (st.find(list, "id", id) == null) throw new ApiError(ApiError.BAD_PARAM, "参数错误");
        return id;
    }

    private JsonArray copy(String key) {
        // A deep copy is returned so changes to the response cannot reach the stored list.
        return Store.nonEmpty(a(st.db, key).deepCopy());
    }

    private JsonElement setNickname(Req r) {
        String name = r.str("nickname").trim();
        if (name.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "昵称不能为空");
        // Counts UTF-16 chars after trimming, so one to twelve characters pass.
        if (name.length() > 12) throw new ApiError(ApiError.BAD_PARAM, "昵称不能超过12个字");
        return set(r, "nickname", name);
    }

    private JsonElement randomPortrait(Req r) {
        JsonObject u = me(r);
        JsonArray all = a(st.db, "portraits");
        String pick = all.get(st.random.nextInt(all.size())).getAsString();
        // Redraws at most 20 times while the pick equals the current portrait; with a single
        // portrait no redraw happens and the same one is returned.
        for (int x = 0; pick.equals(s(u, "portrait")) && all.size() > 1 && x < 20; x++) pick = all.get(st.random.nextInt(all.size())).getAsString();
        u.addProperty("portrait", pick);
        return o("imgpath", st.url(pick));
    }

    private String upload(Req r, String prefix) {
        Req.Part p = r.files.get("picture");
        // The "picture" part is preferred; otherwise the first uploaded part of any name is used.
        if (p == null && !r.files.isEmpty()) p = r.files.values().iterator().next();
        if (p == null || p.data.length == 0) throw new ApiError(ApiError.NO_FILE, "请选择图片");
        // Every upload is stored under a fresh id with ".jpg", whatever its content type, for
        // example "upload/<id>.jpg".
        String name = prefix + st.newId() + ".jpg";
        st.putFile(name, p.contentType == null ? "image/jpeg" : p.contentType, p.data);
        return name;
    }

    private JsonElement uploadPortrait(Req r) {
        JsonObject u = me(r);
        u.addProperty("portrait", upload(r, "portrait/"));
        return o("imgpath", st.url(s(u, "portrait")));
    }

    private JsonElement uploadPicture(Req r) {
        // Called only to require a login; the user is not changed.
        me(r);
        String name = upload(r, "upload/");
        return o("pic_url", st.url(name), "file_name", name);
    }

    // ---------- regions and schools ----------

    private List<JsonObject> provinces() {
        return st.list("regions");
    }

    private JsonObject district(String id) {
        // Walks every province, city and district and returns the first district with that id, or
        // null.
        for (JsonObject p : provinces()) for (JsonObject c : objs(a(p, "cities"))) for (JsonObject d : objs(a(c, "districts"))) {
            if (s(d, "id").equals(id)) return d;
        }
        return null;
    }

    /** type "get_city": provinces (id ""), the cities of a province, or the districts of a city; otherwise the schools of district id. */
    private JsonElement regions(Req r) {
        String id = r.str("id");
        List<JsonObject> items = new ArrayList<>();
        String childType = null;
        if (r.str("type").equals("get_city")) {
            if (id.isEmpty()) {
                items = provinces();
                childType = "1";
            } else {
                // No early exit: an id matching a province lists its cities, one matching a city
                // lists its districts, and a later match overwrites an earlier one.
                for (JsonObject p : provinces()) {
                    if (s(p, "id").equals(id)) {
                        items = objs(a(p, "cities"));
                        childType = "2";
                    }
                    for (JsonObject c : objs(a(p, "cities"))) if (s(c, "id").equals(id)) {
                        items = objs(a(c, "districts"));
                        childType = "3";
                    }
                }
            }
        } else {
            // For schools childType stays null, so each school row carries a null type.
            JsonObject d = district(id);
            if (d != null) items = objs(a(d, "schools"));
        }
        // An unknown id or an empty level gives the no-data error instead of an empty list.
        if (items.isEmpty()) throw ApiError.noData();
        // TreeMap orders the index letters by String order, so a blank letter's "#" group comes
        // before "A"; letters B, A and blank give groups "#", "A", "B".
        TreeMap<String, JsonArray> groups = new TreeMap<>();
        for (JsonObject x : items) {
            String letter = s(x, "letter").isEmpty() ? "#" : s(x, "letter");
            groups.computeIfAbsent(letter, k -> new JsonArray()).add(o("id", s(x, "id"), "name", s(x, "name"), "type", childType));
        }
        JsonArray list = new JsonArray();
        groups.forEach((k, v) -> list.add(o("index", k, "items", v)));
        return o("list", list);
    }

    /** school_id "" = a school typed by hand (added under the district so it can be chosen later). */
    private JsonElement setSchool(Req r) {
        JsonObject u = me(r);
        // Only used for hand-typed schools, to file them under the district.
        JsonObject d = district(r.str("county_id"));
        String schoolId = r.str("school_id"), name;
        if (!schoolId.isEmpty()) {
            JsonObject school = null;
            // The chosen school is searched across all districts, not only county_id's; the last
            // match wins.
            for (JsonObject p : provinces()) for (JsonObject c : objs(a(p, "cities"))) for (JsonObject dd : objs(a(c, "districts"))) {
                for (JsonObject sc : objs(a(dd, "schools"))) if (s(sc, "id").equals(schoolId)) school = sc;
            }
            if (school == null) throw new ApiError(ApiError.SCHOOL_UNKNOWN, "学校不存在");
            name = s(school, "name");
        } else {
            name = r.str("school_name").trim();
            if (name.isEmpty()) throw new ApiError(ApiError.MISSING, "请输入学校名称");
            schoolId = st.newId();
            // With an unknown county the hand-typed school is not added to any district, but its
            // new id is still saved on the user.
            if (d != null) a(d, "schools").add(o("id", schoolId, "name", name, "letter", "#", "address", ""));
        }
        // The region ids are copied as sent and not checked against the regions tree.
        for (String k : new String[]{"province_id", "city_id", "county_id"}) u.addProperty(k, r.str(k));
        u.addProperty("school_id", schoolId);
        u.addProperty("school_name", name);
        return null;
    }

    /** Profile completeness: the tip and, once complete, the one-time points of rule 8. */
    private JsonElement checkMaterial(Req r) {
        JsonObject u = me(r);
        // Complete means nickname, sex above 0, education id above 0, a title id and a school name
        // are all set.
        boolean complete = !s(u, "nickname").isEmpty() && i(u, "sex") > 0 && i(u, "education_id") > 0
                && !s(u, "title_id").isEmpty() && !s(u, "school_name").isEmpty();
        if (!complete) return o("tip", "完善个人资料可获得" + st.rule(8) + "积分", "is_show_top_tip", true);
        // The material_rewarded flag makes the rule-8 award happen once per account.
        if (!b(u, "material_rewarded")) {
            u.addProperty("material_rewarded", true);
            st.award(u, "完善个人资料", "资料奖励", st.rule(8));
            return o("tip", "资料已完善，获得" + st.rule(8) + "积分", "is_show_top_tip", false);
        }
        return o("tip", "", "is_show_top_tip", false);
    }

    // ---------- certificate ----------

    private JsonElement certificate(Req r) {
        JsonObject u = me(r), c = obj(u, "certificate");
        if (c == null) throw new ApiError(ApiError.NO_DATA, "暂无认证信息");
        int status = i(c, "auth_status");
        // apply_number is "RZ", the uid and the digits of apply_time; uid "7" with apply_time
        // "01:02" gives "RZ70102".
        return o("id", s(u, "uid"), "uid", s(u, "uid"), "pic", st.url(s(c, "pic")), "auth_reason", s(c, "auth_reason"),
                "apply_number", "RZ" + s(u, "uid") + s(c, "apply_time").replaceAll("\\D", ""), "auth_status", status,
                "subject_name", st.nameOf("subjects", s(c, "subject_id")), "stage_name", st.nameOf("stages", s(c, "stage_id")),
                "real_name", s(c, "real_name"), "auth_status_name", Store.authName(status), "apply_time_format", s(c, "apply_time"));
    }

    private JsonElement setCertificate(Req r) {
        JsonObject u = me(r), old = obj(u, "certificate");
        // Status 1 is pending and 2 passed; both block a new application, while no certificate or
        // a rejected one (3) may be resubmitted.
        if (old != null && i(old, "auth_status") == 1) throw new ApiError(ApiError.CERT_PENDING, "认证审核中，请耐心等待");
        if (old != null && i(old, "auth_status") == 2) throw new ApiError(ApiError.CERT_PENDING, "您已通过教师认证");
        String name = r.need("real_name"), idNumber = r.need("id_number"), stage = r.need("stage_id"), subject = r.need("subject_id");
        if (!ID_NUMBER.matcher(idNumber).matches()) throw new ApiError(ApiError.BAD_PARAM, "身份证号格式不正确");
        JsonObject stageObj = st.find("stages", "id", stage);
        // The subject must be listed under the chosen stage's subjects, so a real subject under
        // the wrong stage fails.
        if (stageObj == null || !Store.contains(a(stageObj, "subjects"), subject)) throw new ApiError(ApiError.SUBJECT_UNKNOWN, "学段或学科不存在");
        // Replaces any earlier rejected certificate with a new pending one (status 1) and a fresh
        // apply time.
        u.add("certificate", o("real_name", name, "id_number", idNumber, "stage_id", stage, "subject_id", subject,
                "pic", r.need("pic"), "auth_status", 1, "auth_reason", "", "apply_time", Store.now()));
        return null;
    }

    /** Back-office review of a pending certificate (StubServer.reviewCertificate). */
    static boolean review(Store st, JsonObject u, boolean pass, String reason) {
        JsonObject c = obj(u, "certificate");
        // Only pending certificates are reviewed; otherwise nothing changes and false is returned.
        if (c == null || i(c, "auth_status") != 1) return false;
        // Pass sets 2 and fail sets 3, the statuses certificate and setCertificate read.
        c.addProperty("auth_status", pass ? 2 : 3);
        c.addProperty("auth_reason", pass ? "" : reason == null ? "" : reason);
        st.message(s(u, "uid"), pass ? "认证通过" : "认证未通过", pass ? "您的教师认证已通过审核。" : "您的教师认证未通过：" + reason);
        // The pass award uses rule 8, the same rule checkMaterial pays for a complete profile.
        if (pass) st.award(u, "教师认证通过", "认证奖励", st.rule(8));
        return true;
    }

    // ---------- favourites and history ----------

    /** type 0 = all; 1 lesson packs, 2 designs, 3 resources. */
    private JsonElement favourites(Req r) {
        JsonObject u = me(r);
        // The numeric type is turned back into a string to compare with the stored favourite type;
        // a missing type means 0, all.
        String type = String.valueOf(r.num("type", 0));
        List<JsonObject> favs = objs(a(u, "favourites"));
        // Reversed so the most recently appended favourite comes first.
        Collections.reverse(favs);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : favs) {
            JsonObject it = st.item(s(f, "type"), s(f, "type_id"));
            // Favourites whose item no longer exists are skipped, as are those of another type
            // when filtering.
            if (it == null || !(type.equals("0") || type.equals(s(f, "type")))) continue;
            JsonObject row = st.row(s(f, "type"), it);
            row.addProperty("create_time", s(f, "time"));
            row.addProperty("create_time_format", s(f, "time"));
            rows.add(row);
        }
        return Store.page(rows, r);
    }

    /** History rows use "4" for designs and "5" for resources (anything else opens the prepare detail). */
    private JsonElement history(Req r) {
        JsonObject u = me(r);
        List<JsonObject> hist = objs(a(u, "history"));
        Collections.reverse(hist);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : hist) {
            JsonObject it = st.item(s(h, "type"), s(h, "type_id"));
            if (it == null) continue;
            JsonObject row = st.row(s(h, "type"), it);
            // Maps stored type 2 to "4" and 3 to "5"; every other type becomes "1".
            row.addProperty("type", s(h, "type").equals("2") ? "4" : s(h, "type").equals("3") ? "5" : "1");
            // Keeps the first ten characters of the time for the row's timeFlow; a shorter time is
            // kept whole.
            row.addProperty("timeFlow", s(h, "time").length() >= 10 ? s(h, "time").substring(0, 10) : s(h, "time"));
            rows.add(row);
        }
        return Store.page(rows, r);
    }

    // ---------- app ----------

    static int compareVersions(String a, String b) {
        // Splits on runs of non-digits and compares number by number; missing or empty parts count
        // as 0, so "1.10" beats "1.9", "1.2" equals "1.2.0", and "v1.2" reads as 0, 1, 2.
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length && !x[k].isEmpty() ? Integer.parseInt(x[k]) : 0, q = k < y.length && !y[k].isEmpty() ? Integer.parseInt(y[k]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** Any success makes the app show the update dialog, so "no update" is code 5. */
    private JsonElement checkVersion(Req r) {
        JsonObject app = obj(st.db, "app");
        // Only a strictly newer server version returns data; equal or older throws code 5.
        if (compareVersions(s(app, "version"), r.need("version")) <= 0) throw new ApiError(ApiError.NO_DATA, "已是最新版本");
        return o("version", s(app, "version"), "url", st.url(s(app, "apk")), "description", s(app, "description"));
    }

    private JsonElement bonusPopup(Req r) {
        JsonObject u = me(r);
        // dailyLogin runs first so today's stats already include this login's points.
        st.dailyLogin(u);
        JsonObject day = st.todayStats(u);
        int days = i(u, "login_days");
        // Pops only when today's change is positive and ajaxtodaynopop has not been called today.
        boolean pop = i(day, "change") > 0 && !Store.today().equals(s(u, "no_pop_day"));
        // The per-kind scores are read by the type_name strings that award calls use, such as
        // "认证奖励".
        return o("is_pop", pop, "change_score", i(day, "change"), "score", i(day, "login_score"), "alway_login_day", days,
                "tomorrow_score", Store.loginScore(days + 1), "teacher_vip_score", i(day, "认证奖励"),
                "resource_score", i(day, "资源奖励"), "praise_score", i(day, "点赞奖励"), "total_score", i(u, "credit"));
    }

    private JsonElement pointsHistory(Req r) {
        List<JsonObject> log = objs(a(me(r), "credit_log"));
        Collections.reverse(log);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : log) {
            int score = i(e, "score");
            rows.add(o("name", s(e, "name"), "create_time", s(e, "time"), "type_name", s(e, "type_name"),
                    "current_total_score", String.valueOf(i(e, "total")), "score", (score >= 0 ? "+" : "") + score));
        }
        return Store.page(rows, r);
    }

    // ---------- notices and messages ----------

    private List<JsonObject> myMessages(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        // Messages with an empty uid go to everyone; the rest only to their own uid.
        for (JsonObject m : st.list("messages")) if (s(m, "uid").isEmpty() || s(m, "uid").equals(s(u, "uid"))) out.add(m);
        // Newest first, comparing the time strings as plain strings.
        out.sort((x, y) -> s(y, "time").compareTo(s(x, "time")));
        return out;
    }

    private JsonElement unread(Req r) {
        JsonObject u = r.user;
        // Without a login this answers false instead of throwing.
        if (u == null) return Store.j(false);
        // Returns true at the first notice, then the first message, whose id is not in the user's
        // read list.
        for (JsonObject n : st.list("notices")) if (!Store.contains(a(u, "read_notices"), s(n, "id"))) return Store.j(true);
        for (JsonObject m : myMessages(u)) if (!Store.contains(a(u, "read_messages"), s(m, "id"))) return Store.j(true);
        return Store.j(false);
    }

    private JsonArray readList(Req r, List<JsonObject> all, String readKey) {
        // Paging happens first, so only the items returned on this page are marked read.
        JsonArray page = Store.page(all, r);
        JsonArray out = new JsonArray();
        for (JsonElement e : page) {
            JsonObject n = e.getAsJsonObject();
            // Without a login every item shows as unread and nothing is recorded.
            boolean read = r.user != null && Store.contains(a(r.user, readKey), s(n, "id"));
            String time = s(n, "time");
            out.add(o("id", s(n, "id"), "title", s(n, "title"), "summary", s(n, "summary").isEmpty() ? s(n, "content") : s(n, "summary"),
                    "content", s(n, "content"), "create_time", time, "date", time.length() >= 10 ? time.substring(0, 10) : time,
                    "time", time, "url", st.pageUrl("notice?id=" + s(n, "id")), "is_read", read ? 1 : 0));
            // Marked after the row is built, so this response still shows is_read 0 and only later
            // listings show 1.
            if (r.user != null && !read) a(r.user, readKey).add(s(n, "id"));
        }
        return out;
    }

    private JsonElement notices(Req r) {
        List<JsonObject> all = st.list("notices");
        // Sorted newest first by time string; notices need no login, unlike messages.
        all.sort((x, y) -> s(y, "time").compareTo(s(x, "time")));
        return readList(r, all, "read_notices");
    }

    private JsonElement messages(Req r) {
        return readList(r, myMessages(me(r)), "read_messages");
    }
}

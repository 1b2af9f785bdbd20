// Part of the stand-in for the app's REST server (stubs/server), written from the app's callers.
// Lesson prepare, resources, designs, comments, favourites toggle, praise, search, teaching
// subjects and the float-video playlist (resource/material/data/remote/*, resource/design,
// search/data/net/SearchApi.kt, teachsubject/data/remote/TeachSubjectApi.kt, points agreewith,
// widget/floatvideo/VideoApi.kt).
package cn.com.obdarix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static cn.com.obdarix.stubs.server.AccountApi.me;
import static cn.com.obdarix.stubs.server.Store.a;
import static cn.com.obdarix.stubs.server.Store.b;
import static cn.com.obdarix.stubs.server.Store.i;
import static cn.com.obdarix.stubs.server.Store.o;
import static cn.com.obdarix.stubs.server.Store.obj;
import static cn.com.obdarix.stubs.server.Store.objs;
import static cn.com.obdarix.stubs.server.Store.s;

final class ContentApi {
    private final Store st;

    ContentApi(Store st) {
        this.st = st;
    }

    void register(Map<String, StubServer.Handler> m) {
        m.put("booklist", this::bookList);
        m.put("listunit", this::catalog);
        m.put("getadvert", this::adverts);
        m.put("resource", this::resource);
        m.put("ispublic", this::togglePublic);
        m.put("collect", this::collect);
        m.put("getmyres", r -> Store.page(mine(r, "resources", true), r));
        m.put("getmydesign", r -> Store.page(mine(r, "designs", false), r));
        m.put("comment", this::comment);
        m.put("listcomment", this::comments);
        m.put("agreewith", this::praise);
        m.put("gethotword", this::hotWords);
        m.put("getsearchbook", this::searchBooks);
        m.put("getsearchtype", r -> Store.nonEmpty(a(st.db, "search_types").deepCopy()));
        m.put("search", this::search);
        m.put("getsubject", r -> Store.nonEmpty(a(st.db, "subjects").deepCopy()));
        m.put("getstagegrade", this::stages);
        m.put("getsubjectbystage", this::subjectsOfStage);
        m.put("getusersubject", this::userSubjects);
        m.put("setusersubject", this::addUserSubject);
        m.put("delusersubject", this::deleteUserSubject);
        m.put("playlist", this::playlist);
        m.put("unlock", this::unlock);
    }

    // ---------- books ----------

    private JsonObject bookModel(JsonObject bk) {
        return o("id", s(bk, "id"), "book_id", s(bk, "id"), "grade", s(bk, "grade"), "pic", st.url(s(bk, "pic")),
                "type", s(bk, "type"), "subject_name", st.nameOf("subjects", s(bk, "subject_id")), "version_name", s(bk, "version_name"),
                "stage_name", st.nameOf("stages", s(bk, "stage_id")), "stage_id", s(bk, "stage_id"),
                "stage_color", s(bk, "stage_color"), "book_url", st.pageUrl("book?id=" + s(bk, "id")));
    }

    /** Drawers: the user's own subjects first ("我的教材"), then one per stage. */
    private JsonElement bookList(Req r) {
        JsonArray drawers = new JsonArray();
        if (r.user != null) {
            JsonArray mine = new JsonArray();
            for (JsonObject bk : st.list("books")) {
                for (JsonObject sub : objs(a(r.user, "subjects"))) if (s(sub, "subject_id").equals(s(bk, "subject_id"))) {
                    mine.add(bookModel(bk));
                    break;
                }
            }
            drawers.add(o("type", "0", "title", "我的教材", "books", mine));
        }
        for (JsonObject stage : st.list("stages")) {
            JsonArray books = new JsonArray();
            for (JsonObject bk : st.list("books")) if (s(bk, "stage_id").equals(s(stage, "id"))) books.add(bookModel(bk));
            drawers.add(o("type", s(stage, "id"), "title", s(stage, "name"), "books", books));
        }
        return drawers;
    }

    private static String paperStatusName(int status) {
        switch (status) {
            case 1: return "测评进行中";
            case 3: return "测评未开始";
            case 4: return "测评已结束";
            default: return "";
        }
    }

    private JsonElement catalog(Req r) {
        JsonObject bk = st.book(r.need("book_id"));
        if (bk == null) throw new ApiError(ApiError.BOOK_UNKNOWN, "教材不存在");
        String stageName = st.nameOf("stages", s(bk, "stage_id"));
        JsonArray units = new JsonArray();
        for (JsonObject un : objs(a(bk, "units"))) {
            JsonArray lessons = new JsonArray();
            for (JsonObject le : objs(a(un, "lessons"))) {
                int status = i(le, "paper_status");
                boolean done = r.user != null && obj(obj(r.user, "results"), s(le, "id")) != null;
                lessons.add(o("id", s(le, "id"), "tag_name", s(le, "tag_name"), "name", s(le, "name"), "stage_name", stageName,
                        "paper_status_name", paperStatusName(status), "paper_status", status, "user_paper", done,
                        "begin_time_format", s(le, "begin_time"), "end_time_format", s(le, "end_time"),
                        "url", st.pageUrl("prepare?lesson_id=" + s(le, "id"))));
            }
            units.add(o("id", s(un, "id"), "seqid", s(un, "seqid"), "name", s(un, "name"), "list", lessons));
        }
        return o("id", s(bk, "id"), "subject_id", s(bk, "subject_id"), "version_id", s(bk, "version_id"), "stage_id", s(bk, "stage_id"),
                "name", s(bk, "name"), "subject_name", st.nameOf("subjects", s(bk, "subject_id")), "version_name", s(bk, "version_name"),
                "stage_name", stageName, "share_url", st.pageUrl("book?id=" + s(bk, "id")), "unit", units);
    }

    /** marking "anstartad" (splash), "anbanner" (prepare tab); none = code 5. */
    private JsonElement adverts(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject ad : st.list("adverts")) {
            if (!s(ad, "marking").equals(r.str("marking"))) continue;
            String links = s(ad, "links");
            out.add(o("id", s(ad, "id"), "name", s(ad, "name"), "description", s(ad, "description"), "pic", st.url(s(ad, "pic")),
                    "links", links.isEmpty() || links.startsWith("http") ? links : st.base + links));
        }
        return Store.nonEmpty(out);
    }

    // ---------- resources ----------

    private JsonObject resourceOrFail(String id) {
        JsonObject res = st.find("resources", "id", id);
        if (res == null) throw new ApiError(ApiError.ITEM_UNKNOWN, "资源不存在");
        return res;
    }

    private static boolean isFavourite(JsonObject u, String type, String id) {
        if (u != null) for (JsonObject f : objs(a(u, "favourites"))) if (s(f, "type").equals(type) && s(f, "type_id").equals(id)) return true;
        return false;
    }

    private JsonArray tagCounts(String resourceId) {
        JsonArray out = new JsonArray();
        for (JsonObject t : st.list("comment_tags")) {
            int n = 0;
            for (JsonObject c : st.list("comments")) {
                if (s(c, "resource_id").equals(resourceId) && Store.contains(a(c, "tags"), s(t, "tag_id"))) n++;
            }
            out.add(o("tag_name", s(t, "tag_name"), "tag_id", i(t, "tag_id"), "num", n));
        }
        return out;
    }

    /** ResourceWrapperModel; counts a view and records the history of the caller. */
    private JsonElement resource(Req r) {
        JsonObject res = resourceOrFail(r.need("resource_id"));
        String id = s(res, "id"), lessonId = s(res, "lesson_id");
        res.addProperty("view_num", i(res, "view_num") + 1);
        if (r.user != null) {
            JsonArray hist = a(r.user, "history");
            for (int x = hist.size() - 1; x >= 0; x--) {
                JsonObject h = hist.get(x).getAsJsonObject();
                if (s(h, "type").equals("3") && s(h, "type_id").equals(id)) hist.remove(x);
            }
            hist.add(o("type", "3", "type_id", id, "time", Store.now()));
        }
        JsonObject author = st.user(s(res, "uid"));
        String video = s(res, "video");
        int persons = 0;
        for (JsonObject c : st.list("comments")) if (s(c, "resource_id").equals(id)) persons++;
        JsonObject model = o("id", id, "name", s(res, "name"), "description", s(res, "description"), "type", i(res, "type"),
                "ext", s(res, "ext"), "size", Store.l(res, "size"), "file_size", String.format("%.1fKB", Store.l(res, "size") / 1024.0),
                "credit_score", s(res, "credit_score"), "uid", s(res, "uid"), "collect_num", i(res, "collect_num"),
                "view_num", i(res, "view_num"), "download_num", i(res, "download_num"),
                "download_url", st.url("res/" + id + "." + s(res, "ext")), "score", (double) st.avgScore(id), "score_persons", persons,
                "create_time", s(res, "create_time"), "update_time", s(res, "create_time"),
                "video_url", video.isEmpty() ? "" : st.url("video/" + video + "/play.m3u8"), "video_pic", st.url(s(res, "video_pic")),
                "ident", b(res, "is_original"), "share_url", st.pageUrl("material?id=" + id),
                "subject_name", st.nameOf("subjects", s(st.book(s(res, "book_id")), "subject_id")));
        JsonObject ext = o("book_id", s(res, "book_id"), "lesson_id", lessonId, "is_recommend", b(res, "is_recommend"),
                "is_public", i(res, "is_public"), "file_cate", i(res, "file_cate"), "refuse_reason", s(res, "refuse_reason"),
                "uid", s(res, "uid"), "hasuidtrueauthor", b(res, "is_original"));
        JsonArray designs = new JsonArray(), others = new JsonArray(), packs = new JsonArray();
        for (JsonObject d : st.list("designs")) if (s(d, "lesson_id").equals(lessonId) && i(d, "is_public") == 2) designs.add(st.design(d));
        for (JsonObject x : st.list("resources")) {
            if (s(x, "lesson_id").equals(lessonId) && i(x, "is_public") == 2 && !s(x, "id").equals(id)) others.add(st.material(x));
        }
        for (JsonObject p : st.list("packs")) if (s(p, "lesson_id").equals(lessonId)) packs.add(st.pack(p));
        return o("isCollect", isFavourite(r.user, "3", id) ? 1 : 0,
                "isAgreeWith", r.user != null && Store.contains(a(r.user, "praised"), "3:" + id) ? 1 : 0,
                "video_data", o("status", video.isEmpty() ? 0 : 3, "status_name", video.isEmpty() ? "" : "转码完成"),
                "resource", model, "resource_ext", ext, "relevent_design", designs, "resource_des", others,
                "resource_pack", packs, "comment_tag", tagCounts(id),
                "author", o("uid", s(author, "uid"), "nickname", s(author, "nickname"), "portrait", st.url(s(author, "portrait"))));
    }

    /** Publish state of one's own resource or design: 0 private / 3 refused -> 1 applying; 1 or 2 -> 0 private; no change stays pending (-1). */
    private JsonElement togglePublic(Req r) {
        JsonObject u = me(r);
        String id = r.need("id");
        JsonObject it = st.find("resources", "id", id);
        if (it == null) it = st.find("designs", "id", id);
        if (it == null) throw new ApiError(ApiError.ITEM_UNKNOWN, "资源不存在");
        if (!s(it, "uid").equals(s(u, "uid"))) throw new ApiError(ApiError.NOT_OWNER, "无权操作该资源");
        int now = i(it, "is_public") == 0 || i(it, "is_public") == 3 ? 1 : 0;
        it.addProperty("is_public", now);
        it.addProperty("apply_status", -1);
        return null;
    }

    /** status "0" collect, "1" uncollect (20002 when not collected), anything else toggles; type "1" pack, "2" design, "3" resource. */
    private JsonElement collect(Req r) {
        JsonObject u = me(r);
        String type = r.str("type"), id = r.need("type_id"), status = r.str("status");
        if (!type.equals("1") && !type.equals("2")) type = "3";
        JsonObject it = st.item(type, id);
        if (it == null) throw new ApiError(ApiError.ITEM_UNKNOWN, "收藏的内容不存在");
        boolean exists = isFavourite(u, type, id);
        boolean add = status.equals("0") || (!status.equals("1") && !exists);
        JsonArray favs = a(u, "favourites");
        if (add) {
            if (!exists) {
                favs.add(o("type", type, "type_id", id, "time", Store.now()));
                it.addProperty("collect_num", i(it, "collect_num") + 1);
            }
        } else {
            if (!exists) throw new ApiError(ApiError.NOT_COLLECTED, "尚未收藏");
            for (int x = favs.size() - 1; x >= 0; x--) {
                JsonObject f = favs.get(x).getAsJsonObject();
                if (s(f, "type").equals(type) && s(f, "type_id").equals(id)) favs.remove(x);
            }
            it.addProperty("collect_num", Math.max(0, i(it, "collect_num") - 1));
        }
        return null;
    }

    private List<JsonObject> mine(Req r, String key, boolean material) {
        String uid = s(me(r), "uid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : st.list(key)) if (s(x, "uid").equals(uid)) out.add(material ? st.material(x) : st.design(x));
        Collections.reverse(out);
        return out;
    }

    /** One score (0-10) and tags per user and resource; the first one earns rule 4's points. */
    private JsonElement comment(Req r) {
        JsonObject u = me(r), res = resourceOrFail(r.need("resource_id"));
        int score = r.num("score", -1);
        if (score < 0 || score > 10) throw new ApiError(ApiError.BAD_PARAM, "评分应在0-10之间");
        JsonArray tags = new JsonArray();
        for (String t : r.str("tags").split(",")) {
            if (t.trim().isEmpty()) continue;
            if (st.find("comment_tags", "tag_id", t.trim()) == null) throw new ApiError(ApiError.BAD_PARAM, "评价标签不存在");
            tags.add(Integer.parseInt(t.trim()));
        }
        JsonObject old = null;
        for (JsonObject c : st.list("comments")) if (s(c, "resource_id").equals(s(res, "id")) && s(c, "uid").equals(s(u, "uid"))) old = c;
        if (old != null) a(st.db, "comments").remove(old);
        a(st.db, "comments").add(o("resource_id", s(res, "id"), "uid", s(u, "uid"), "score", score, "tags", tags,
                "lesson_id", r.str("lesson_id"), "time", Store.now()));
        if (old == null && st.rule(4) > 0) {
            st.award(u, "评价资源《" + s(res, "name") + "》", "评价奖励", st.rule(4));
            return o("tip", "评价成功，获得" + st.rule(4) + "积分", "is_show_top_tip", false);
        }
        return o("tip", "评价成功", "is_show_top_tip", false);
    }

    /** Page 1 starts with the summary row (no uid); code 5 when nobody has commented. */
    private JsonElement comments(Req r) {
        JsonObject res = resourceOrFail(r.need("resource_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.list("comments")) {
            if (!s(c, "resource_id").equals(s(res, "id"))) continue;
            JsonObject author = st.user(s(c, "uid"));
            JsonArray tags = new JsonArray();
            for (JsonElement t : a(c, "tags")) tags.add(o("tag_name", s(st.find("comment_tags", "tag_id", t.getAsString()), "tag_name"), "tag_id", t.getAsInt(), "num", 1));
            rows.add(o("score", i(c, "score"), "portrait", st.url(s(author, "portrait")), "nickname", s(author, "nickname"),
                    "uid", s(c, "uid"), "tags", tags));
        }
        if (rows.isEmpty()) throw ApiError.noData();
        Collections.reverse(rows);
        rows.add(0, o("avg", st.avgScore(s(res, "id")), "score", st.avgScore(s(res, "id")), "score_persons", rows.size(), "tags", tagCounts(s(res, "id"))));
        return Store.page(rows, r);
    }

    /** Praise (type 3 = resource); once per user and item; the author earns rule 3's points. */
    private JsonElement praise(Req r) {
        JsonObject u = me(r);
        String type = String.valueOf(r.num("type", 3)), id = r.need("type_id"), key = type + ":" + id;
        JsonObject it = st.item(type, id);
        if (it == null) throw new ApiError(ApiError.ITEM_UNKNOWN, "资源不存在");
        if (Store.contains(a(u, "praised"), key)) throw new ApiError(ApiError.ALREADY_PRAISED, "您已经点过赞了");
        a(u, "praised").add(key);
        it.addProperty("praise_num", i(it, "praise_num") + 1);
        JsonObject author = st.user(s(it, "uid"));
        if (author != null && author != u) st.award(author, "资源《" + s(it, "name") + "》被点赞", "点赞奖励", st.rule(3));
        return null;
    }

    // ---------- search ----------

    private JsonElement hotWords(Req r) {
        Set<String> words = new LinkedHashSet<>();
        for (JsonElement w : a(st.db, "hot_words")) words.add(w.getAsString());
        List<Map.Entry<String, Integer>> searched = new ArrayList<>(st.searchCounts.entrySet());
        searched.sort((x, y) -> y.getValue() - x.getValue());
        for (Map.Entry<String, Integer> e : searched) words.add(e.getKey());
        JsonArray out = new JsonArray();
        for (String w : words) if (out.size() < 10) out.add(w);
        return Store.nonEmpty(out);
    }

    /** type 1: stages with their books; type 2: books with their units. */
    private JsonElement searchBooks(Req r) {
        int type = r.num("type", 1);
        JsonArray out = new JsonArray();
        if (type == 1) {
            for (JsonObject stage : st.list("stages")) {
                JsonArray books = new JsonArray();
                for (JsonObject bk : st.list("books")) {
                    if (s(bk, "stage_id").equals(s(stage, "id"))) books.add(o("id", s(bk, "id"), "stage_id", s(bk, "stage_id"), "name", s(bk, "name")));
                }
                out.add(o("id", s(stage, "id"), "name", s(stage, "name"), "book", books));
            }
        } else if (type == 2) {
            for (JsonObject bk : st.list("books")) {
                JsonArray units = new JsonArray();
                for (JsonObject un : objs(a(bk, "units"))) units.add(o("id", s(un, "id"), "name", s(un, "name")));
                out.add(o("id", s(bk, "id"), "stage_id", s(bk, "stage_id"), "name", s(bk, "name"), "unit", units));
            }
        } else {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: type");
        }
        return Store.nonEmpty(out);
    }

    /** Word in name/description/lesson; book_id, unit_id (0 or absent = any); type 0 all, 1 packs, 2 designs, 3 resources. */
    private JsonElement search(Req r) {
        String word = r.str("word").trim().toLowerCase();
        if (!word.isEmpty() && r.num("page", 1) <= 1) st.searchCounts.merge(r.str("word").trim(), 1, Integer::sum);
        int type = r.num("type", 0), bookId = r.num("book_id", 0), unitId = r.num("unit_id", 0);
        Map<String, String> sources = new LinkedHashMap<>();
        sources.put("1", "packs");
        sources.put("2", "designs");
        sources.put("3", "resources");
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, String> src : sources.entrySet()) {
            if (type != 0 && !src.getKey().equals(String.valueOf(type))) continue;
            for (JsonObject it : st.list(src.getValue())) {
                if (!src.getKey().equals("1") && i(it, "is_public") != 2) continue;
                if (bookId != 0 && !s(it, "book_id").equals(String.valueOf(bookId))) continue;
                if (unitId != 0 && !s(it, "unit_id").equals(String.valueOf(unitId))) continue;
                JsonObject row = st.row(src.getKey(), it);
                String text = (s(it, "name") + " " + s(it, "description") + " " + s(row, "lesson_name")).toLowerCase();
                if (word.isEmpty() || text.contains(word)) rows.add(row);
            }
        }
        return Store.page(rows, r);
    }

    // ---------- teaching subjects ----------

    private JsonObject grade(JsonObject g) {
        return o("id", s(g, "id"), "grade_id", s(g, "id"), "name", s(g, "name"));
    }

    private JsonObject gradeById(String id) {
        for (JsonObject stage : st.list("stages")) for (JsonObject g : objs(a(stage, "grades"))) if (s(g, "id").equals(id)) return g;
        return null;
    }

    private JsonElement stages(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject stage : st.list("stages")) {
            JsonArray grades = new JsonArray();
            for (JsonObject g : objs(a(stage, "grades"))) grades.add(grade(g));
            out.add(o("id", s(stage, "id"), "name", s(stage, "name"), "grades", grades));
        }
        return Store.nonEmpty(out);
    }

    private JsonElement subjectsOfStage(Req r) {
        JsonObject stage = st.find("stages", "id", r.need("stage_id"));
        if (stage == null) throw ApiError.noData();
        JsonArray out = new JsonArray();
        for (JsonElement id : a(stage, "subjects")) out.add(st.find("subjects", "id", id.getAsString()).deepCopy());
        return Store.nonEmpty(out);
    }

    /** Code 5 until the teacher certificate has passed (the app then opens the certificate page). */
    private JsonElement userSubjects(Req r) {
        JsonObject u = me(r), cert = obj(u, "certificate");
        if (cert == null || i(cert, "auth_status") != 2) throw new ApiError(ApiError.NO_DATA, "请先完成教师认证");
        JsonArray out = new JsonArray();
        for (JsonObject sub : objs(a(u, "subjects"))) {
            JsonArray grades = new JsonArray();
            for (JsonElement g : a(sub, "grades")) grades.add(grade(gradeById(g.getAsString())));
            String id = s(sub, "subject_id");
            out.add(o("id", id, "subject", o("id", id, "name", st.nameOf("subjects", id)), "grades", grades));
        }
        return out;
    }

    private JsonObject subjectEntry(JsonObject u, String subjectId) {
        for (JsonObject sub : objs(a(u, "subjects"))) if (s(sub, "subject_id").equals(subjectId)) return sub;
        return null;
    }

    private List<String> grades(Req r, boolean required) {
        List<String> out = new ArrayList<>();
        for (String g : r.str("grade").split(",")) {
            if (g.trim().isEmpty()) continue;
            if (gradeById(g.trim()) == null) throw new ApiError(ApiError.SUBJECT_UNKNOWN, "年级不存在");
            out.add(g.trim());
        }
        if (required && out.isEmpty()) throw new ApiError(ApiError.MISSING, "请选择年级");
        return out;
    }

    private JsonElement addUserSubject(Req r) {
        JsonObject u = me(r);
        String subjectId = r.need("subject_id");
        if (st.find("subjects", "id", subjectId) == null) throw new ApiError(ApiError.SUBJECT_UNKNOWN, "学科不存在");
        List<String> grades = grades(r, true);
        JsonObject sub = subjectEntry(u, subjectId);
        if (sub == null) {
            sub = o("subject_id", subjectId, "grades", new JsonArray());
            a(u, "subjects").add(sub);
        }
        sub.add("grades", new JsonArray());
        for (String g : grades) if (!Store.contains(a(sub, "grades"), g)) a(sub, "grades").add(g);
        return null;
    }

    /** Removes the listed grades (all of them when "grade" is empty); an entry without grades goes away. */
    private JsonElement deleteUserSubject(Req r) {
        JsonObject u = me(r), sub = subjectEntry(u, r.need("subject_id"));
        if (sub == null) throw new ApiError(ApiError.SUBJECT_UNKNOWN, "未添加该学科");
        List<String> grades = grades(r, false);
        if (grades.isEmpty()) sub.add("grades", new JsonArray());
        for (String g : grades) Store.remove(a(sub, "grades"), g);
        if (a(sub, "grades").size() == 0) a(u, "subjects").remove(sub);
        return null;
    }

    // ---------- float video ----------

    /** data.info is the master playlist as plain text: one URL line per resolution (low.m3u8, medium.m3u8, high.m3u8). */
    private JsonElement playlist(Req r) {
        String id = r.need("_id");
        if (!Media.knownVideo(st, id)) throw new ApiError(ApiError.ITEM_UNKNOWN, "视频不存在");
        return o("info", Media.master(st, id));
    }

    /** Spends the resource's unlock_points (rule 6 by default) once; 12001 when the points do not suffice. */
    private JsonElement unlock(Req r) {
        JsonObject u = me(r);
        String id = r.need("relate_id");
        JsonObject res = st.find("resources", "id", id);
        if (res == null) res = st.find("resources", "video", id);
        if (res == null) throw new ApiError(ApiError.ITEM_UNKNOWN, "视频不存在");
        String key = r.str("type") + ":" + s(res, "id");
        if (Store.contains(a(u, "unlocked"), key)) return null;
        int cost = i(res, "unlock_points") > 0 ? i(res, "unlock_points") : st.rule(6);
        if (i(u, "credit") < cost) throw new ApiError(ApiError.NO_POINTS, "积分不足，无法解锁");
        st.award(u, "解锁视频《" + s(res, "name") + "》", "解锁消费", -cost);
        a(u, "unlocked").add(key);
        return null;
    }
}

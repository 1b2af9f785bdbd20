// Part of the stand-in for the app's REST server (stubs/server), written from the app's callers.
// Lesson tests (evaluation/data/remote/EvaluationApi.kt) and teacher observation tasks with their
// tables and videos (gauge/data/remote/GaugeApi.kt).
package cn.com.obdarix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static cn.com.obdarix.stubs.server.AccountApi.me;
import static cn.com.obdarix.stubs.server.Store.a;
import static cn.com.obdarix.stubs.server.Store.i;
import static cn.com.obdarix.stubs.server.Store.o;
import static cn.com.obdarix.stubs.server.Store.obj;
import static cn.com.obdarix.stubs.server.Store.objs;
import static cn.com.obdarix.stubs.server.Store.s;

final class TaskApi {
    private final Store st;

    TaskApi(Store st) {
        this.st = st;
    }

    void register(Map<String, StubServer.Handler> m) {
        m.put("getpaperinfo", this::paperInfo);
        m.put("paperinfolog", this::submitPaper);
        m.put("getpaperresult", this::paperResult);
        m.put("getspecialpaperlist", this::reports);
        m.put("uploadaudio", this::uploadAudio);
        m.put("myschoollist", this::schools);
        m.put("getuserschooltask", this::tasks);
        m.put("getuserschooltaskinfo", this::taskInfo);
        m.put("getuserschooltaskbaseinfo", this::taskBaseInfo);
        m.put("mygaugeinfo", this::tables);
        m.put("reportgauge", this::saveTable);
        m.put("getclassroomvcr", this::videos);
        m.put("videoupload", this::uploadVideo);
        m.put("delvcr", this::deleteVideo);
        m.put("sendmessage", this::remind);
    }

    // ---------- lesson tests ----------

    private JsonObject paper(String lessonId) {
        JsonObject p = st.find("papers", "lesson_id", lessonId);
        if (p == null) throw new ApiError(ApiError.NO_DATA, "该课时暂无测评");
        return p;
    }

    private static JsonObject results(JsonObject u) {
        JsonObject res = obj(u, "results");
        if (res == null) {
            res = new JsonObject();
            u.add("results", res);
        }
        return res;
    }

    private String reportUrl(JsonObject u, String lessonId) {
        return st.pageUrl("report?lesson_id=" + lessonId + "&uid=" + s(u, "uid"));
    }

    private void checkAttempts(JsonObject p, JsonObject result) {
        int count = i(obj(result, "paperInfo"), "submit_count");
        int limit = i(p, "is_repeat") == 0 ? 1 : i(p, "repeat_num");
        if (limit > 0 && count >= limit) throw new ApiError(ApiError.NO_ATTEMPTS, "测评次数已用完");
    }

    /** ExaminationPaper: paperInfo, paper_url and the questions (with their answers, which the app checks itself). */
    private JsonElement paperInfo(Req r) {
        JsonObject u = me(r), p = paper(r.need("lesson_id")), last = obj(results(u), s(p, "lesson_id"));
        checkAttempts(p, last);
        JsonObject lastInfo = obj(last, "paperInfo");
        JsonObject info = o("id", s(p, "id"), "book_id", s(p, "book_id"), "unit_id", s(p, "unit_id"), "lesson_id", s(p, "lesson_id"),
                "lesson_pack_id", s(p, "lesson_pack_id"), "title", s(p, "title"), "grade_id", s(p, "grade_id"),
                "duration", Store.l(p, "duration"), "is_repeat", i(p, "is_repeat"), "repeat_num", i(p, "repeat_num"),
                "submit_count", i(lastInfo, "submit_count"), "is_compare", i(p, "is_compare"), "max_score", p.get("max_score").getAsFloat(),
                "user_score", i(lastInfo, "user_score"), "user_duration", Store.l(lastInfo, "user_duration"), "type", i(p, "type"));
        JsonArray questions = new JsonArray();
        for (JsonObject q : objs(a(p, "questions"))) {
            JsonObject c = q.deepCopy();
            c.addProperty("url", st.pageUrl(s(q, "url")));
            JsonObject read = obj(c, "read_aloud_info");
            if (read != null) read.addProperty("read_aloud_audio_url", st.url(s(read, "read_aloud_audio_url")));
            questions.add(c);
        }
        return o("paperInfo", info, "paper_url", st.pageUrl("paper?lesson_id=" + s(p, "lesson_id")), "paperQuestionInfo", questions);
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString().trim());
        return out;
    }

    /** Scores the submitted paper against the seed questions, keeps it as the lesson's result, answers the report URL. */
    private JsonElement submitPaper(Req r) {
        JsonObject u = me(r), sent;
        try {
            sent = JsonParser.parseString(r.need("paper_question_info")).getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof ApiError) throw e;
            throw new ApiError(ApiError.BAD_PARAM, "答卷格式错误");
        }
        JsonObject info = obj(sent, "paperInfo");
        if (info == null || !sent.has("paperQuestionInfo") || !sent.get("paperQuestionInfo").isJsonArray()) {
            throw new ApiError(ApiError.BAD_PARAM, "答卷格式错误");
        }
        JsonObject p = paper(s(info, "lesson_id")), last = obj(results(u), s(p, "lesson_id"));
        checkAttempts(p, last);
        double total = 0;
        for (JsonObject q : objs(sent.getAsJsonArray("paperQuestionInfo"))) {
            JsonObject seed = null;
            for (JsonObject x : objs(a(p, "questions"))) if (i(x, "question_id") == i(q, "question_id")) seed = x;
            if (seed == null) continue;
            List<String> answer = strings(q, "userAnswer");
            int type = i(seed, "question_type");
            double score = seed.get("score").getAsDouble(), got = 0;
            Boolean correct = null;
            if (!answer.isEmpty() && (type == 0 || type == 1)) {
                correct = new HashSet<>(answer).equals(new HashSet<>(strings(seed, "answers")));
            } else if (!answer.isEmpty() && type == 2) {
                List<String> expected = new ArrayList<>();
                for (JsonObject opt : objs(a(seed, "options"))) expected.add(s(opt, "name").trim());
                correct = answer.equals(expected);
            } else if (!answer.isEmpty() && type == 4) {
                double sum = 0;
                int n = 0;
                for (String a : answer) {
                    try {
                        JsonObject res = JsonParser.parseString(a).getAsJsonObject();
                        if (res.has("totalScore")) {
                            sum += res.get("totalScore").getAsDouble();
                            n++;
                        }
                    } catch (RuntimeException ignored) {
                        // not a scored recording
                    }
                }
                if (n > 0) {
                    got = score * Math.max(0, Math.min(100, sum / n)) / 100;
                    correct = sum / n >= 60;
                }
            }
            if (Boolean.TRUE.equals(correct) && type <= 2) got = score;
            if (correct == null) q.remove("is_correct");
            else q.addProperty("is_correct", correct);
            total += got;
        }
        int count = i(obj(last, "paperInfo"), "submit_count") + 1;
        info.addProperty("user_score", (int) Math.round(total));
        info.addProperty("submit_count", count);
        info.addProperty("user_duration", Math.max(0, Store.l(info, "user_duration")));
        String url = reportUrl(u, s(p, "lesson_id"));
        sent.addProperty("paper_url", url);
        results(u).add(s(p, "lesson_id"), sent);
        a(u, "reports").add(o("test_paper_id", s(p, "id"), "title", s(p, "title"), "name", s(u, "nickname"),
                "time", Store.now(), "lesson_id", s(p, "lesson_id")));
        return o("url", url);
    }

    private JsonElement paperResult(Req r) {
        JsonObject u = me(r), last = obj(results(u), r.need("lesson_id"));
        if (last == null) throw new ApiError(ApiError.NO_DATA, "暂无作答记录");
        return last.deepCopy();
    }

    private JsonElement reports(Req r) {
        JsonObject u = me(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : objs(a(u, "reports"))) {
            rows.add(o("test_paper_id", s(e, "test_paper_id"), "title", s(e, "title"), "create_time_fromat", s(e, "time"),
                    "name", s(e, "name"), "url", reportUrl(u, s(e, "lesson_id"))));
        }
        Collections.reverse(rows);
        return Store.page(rows, r);
    }

    /** A spoken answer's recording (FileUploadUtil.uploadAudio): kept as a file, answers its id and URL. */
    private JsonElement uploadAudio(Req r) {
        me(r);
        Req.Part f = r.files.get("file");
        if (f == null || f.data.length == 0) throw new ApiError(ApiError.NO_FILE, "请选择录音");
        String id = st.newId(), name = "audio/answer_" + id + ".wav";
        st.putFile(name, f.contentType == null ? "audio/wav" : f.contentType, f.data);
        return o("audio_id", id, "audio_url", st.url(name));
    }

    // ---------- teacher tasks ----------

    private JsonObject school(String id) {
        for (JsonObject p : st.list("regions")) for (JsonObject c : objs(a(p, "cities"))) for (JsonObject d : objs(a(c, "districts"))) {
            for (JsonObject sc : objs(a(d, "schools"))) if (s(sc, "id").equals(id)) return sc;
        }
        return null;
    }

    private JsonElement schools(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement id : a(me(r), "gauge_schools")) {
            JsonObject sc = school(id.getAsString());
            if (sc != null) out.add(o("school_name", s(sc, "name"), "address", s(sc, "address"), "school_id", i(sc, "id"), "code", s(sc, "code")));
        }
        return Store.nonEmpty(out);
    }

    private static int memberType(JsonObject task, JsonObject u) {
        for (JsonObject m : objs(a(task, "members"))) if (s(m, "uid").equals(s(u, "uid"))) return i(m, "member_type");
        return 0;
    }

    private static String lecturer(JsonObject task) {
        for (JsonObject m : objs(a(task, "members"))) if (i(m, "member_type") == 1) return s(m, "uid");
        return "";
    }

    /** The task, if the caller is one of its members (1 lecturer, 3 evaluator, 4 observer). */
    private JsonObject task(Req r) {
        JsonObject t = st.find("tasks", "task_id", r.need("task_id"));
        if (t == null) throw new ApiError(ApiError.NO_DATA, "任务不存在");
        if (memberType(t, me(r)) == 0) throw new ApiError(ApiError.NOT_MEMBER, "您不是该任务的成员");
        return t;
    }

    private static String time(long ms) {
        if (ms <= 0) return "";
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    private static String roleName(int type) {
        return type == 1 ? "主讲教师" : type == 3 ? "评课教师" : "观摩教师";
    }

    /** type 1: not started or running (task_status 1, 3); type 0: finished or timed out (4, 5). school_id 0 = any. */
    private JsonElement tasks(Req r) {
        JsonObject u = me(r);
        int type = r.num("type", 1), school = r.num("school_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : st.list("tasks")) {
            int member = memberType(t, u), status = i(t, "task_status");
            if (member == 0 || (school != 0 && i(t, "school_id") != school)) continue;
            if ((type == 1) != (status == 1 || status == 3)) continue;
            rows.add(o("task_id", s(t, "task_id"), "title", s(t, "title"), "lesson_info", s(t, "lesson_info"), "task_status", status,
                    "lesson_comment_start_time", time(Store.l(t, "lesson_comment_start_time")),
                    "lesson_comment_end_time", time(Store.l(t, "lesson_comment_end_time")),
                    "course_evaluat_start_time_format", s(t, "course_evaluat_start_time_format"),
                    "course_evaluat_end_time_format", s(t, "course_evaluat_end_time_format"),
                    "user_role", roleName(member), "main_uid", Integer.parseInt("0" + lecturer(t))));
        }
        return Store.page(rows, r);
    }

    private static JsonObject filled(JsonObject task, String uid) {
        JsonObject all = obj(task, "filled");
        if (all == null) {
            all = new JsonObject();
            task.add("filled", all);
        }
        JsonObject mine = obj(all, uid);
        if (mine == null) {
            mine = new JsonObject();
            all.add(uid, mine);
        }
        return mine;
    }

    private int finishedTables(JsonObject task, String uid) {
        int n = 0;
        for (JsonObject t : objs(a(task, "tables"))) if (obj(filled(task, uid), s(t, "id")) != null) n++;
        return n;
    }

    private JsonElement taskInfo(Req r) {
        JsonObject t = task(r), u = r.user;
        int tables = a(t, "tables").size(), expected = 0, done = 0;
        for (JsonObject m : objs(a(t, "members"))) if (i(m, "member_type") == 3) {
            expected += tables;
            done += finishedTables(t, s(m, "uid"));
        }
        int designId = i(t, "design_id");
        return o("title", s(t, "title"), "lesson_info", s(t, "lesson_info"),
                "lesson_comment_start_time", time(Store.l(t, "lesson_comment_start_time")),
                "lesson_comment_end_time", time(Store.l(t, "lesson_comment_end_time")),
                "course_evaluat_start_time_format", s(t, "course_evaluat_start_time_format"),
                "course_evaluat_end_time_format", s(t, "course_evaluat_end_time_format"),
                "member_type", memberType(t, u), "is_upload_video", a(t, "videos").size() > 0, "listening_mode", i(t, "listening_mode"),
                "design_id", designId, "task_status", i(t, "task_status"), "completion_ratio", expected == 0 ? 0 : done * 100 / expected,
                "gauge_report_url", st.pageUrl("gauge-report?task_id=" + s(t, "task_id")),
                "design_url", designId > 0 ? st.pageUrl("design?id=" + designId) : "",
                "report_url", st.pageUrl("task-report?task_id=" + s(t, "task_id")),
                "is_pass_gauge", tables > 0 && finishedTables(t, s(u, "uid")) == tables);
    }

    private JsonObject teacher(String uid, int type) {
        JsonObject u = st.user(uid);
        JsonObject cert = obj(u, "certificate");
        return o("realname", cert != null ? s(cert, "real_name") : s(u, "nickname"), "portrait", st.url(s(u, "portrait")), "user_type_name", roleName(type));
    }

    private JsonElement taskBaseInfo(Req r) {
        JsonObject t = task(r);
        JsonArray speakers = new JsonArray(), evaluators = new JsonArray();
        for (JsonObject m : objs(a(t, "members"))) {
            if (i(m, "member_type") == 1) speakers.add(teacher(s(m, "uid"), 1));
            if (i(m, "member_type") == 3) evaluators.add(teacher(s(m, "uid"), 3));
        }
        return o("title", s(t, "title"), "requirement", s(t, "requirement"),
                "lesson_comment_start_time", Store.l(t, "lesson_comment_start_time"), "lesson_comment_end_time", Store.l(t, "lesson_comment_end_time"),
                "course_evaluat_start_time_format", s(t, "course_evaluat_start_time_format"),
                "course_evaluat_end_time_format", s(t, "course_evaluat_end_time_format"), "class_time_format", s(t, "class_time"),
                "class_room", s(t, "class_room"), "lesson_info", s(t, "lesson_info"), "speaker_teacher", speakers, "comments_teacher", evaluators);
    }

    /** A table as the app reads it: the caller's saved copy, or the empty template. */
    private JsonObject table(JsonObject task, JsonObject tpl, String uid) {
        JsonObject saved = obj(filled(task, uid), s(tpl, "id"));
        if (saved != null) return saved.deepCopy();
        JsonArray items = new JsonArray();
        for (JsonObject it : objs(a(tpl, "items"))) {
            JsonArray options = new JsonArray();
            for (JsonObject op : objs(a(it, "options"))) options.add(o("id", s(op, "id"), "name", s(op, "name"), "weight", s(op, "weight"), "is_select", 0));
            items.add(o("item_id", s(it, "item_id"), "name", s(it, "name"), "task_listening_template_id", s(tpl, "id"), "gange_time", 0,
                    "format_time", "00:00", "gange_sum", 0, "options", options, "is_running", false, "last_timestamp", 0));
        }
        return o("name", s(tpl, "name"), "scene_type_name", s(tpl, "scene_type_name"), "type", i(tpl, "type"),
                "comment_placeholder", s(tpl, "comment_placeholder"), "is_show_comment", i(tpl, "is_show_comment"), "show_comment", "",
                "finish_status", 0, "id", s(tpl, "id"), "temp_id", s(tpl, "temp_id"), "task_id", s(task, "task_id"),
                "listening_template_id", s(tpl, "listening_template_id"), "task_status", i(task, "task_status"), "gange_options", items);
    }

    private JsonArray videoList(JsonObject t) {
        JsonArray out = new JsonArray();
        for (JsonObject v : objs(a(t, "videos"))) {
            JsonObject by = st.user(s(v, "create_uid"));
            String file = st.url(s(v, "file"));
            out.add(o("description", s(v, "description"), "resource_id", s(v, "resource_id"), "create_uid", s(v, "create_uid"),
                    "map_key", file, "preview_url", file, "pic", st.url(s(v, "pic")),
                    "realname", obj(by, "certificate") != null ? s(obj(by, "certificate"), "real_name") : s(by, "nickname")));
        }
        return out;
    }

    private JsonElement tables(Req r) {
        JsonObject t = task(r);
        JsonArray tables = new JsonArray();
        for (JsonObject tpl : objs(a(t, "tables"))) tables.add(table(t, tpl, s(r.user, "uid")));
        return o("gauge_list", tables, "video_list", videoList(t));
    }

    /** Saves one filled table (evaluators, running tasks only); option tables need a choice on every row. */
    private JsonElement saveTable(Req r) {
        JsonObject t = task(r), u = r.user;
        if (memberType(t, u) != 3) throw new ApiError(ApiError.NOT_MEMBER, "只有评课教师可以填写量表");
        if (i(t, "task_status") != 3) throw new ApiError(ApiError.TASK_CLOSED, "任务未开始或已结束");
        JsonObject sent;
        try {
            sent = JsonParser.parseString(r.need("gauge_info")).getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof ApiError) throw e;
            throw new ApiError(ApiError.BAD_PARAM, "量表数据格式错误");
        }
        JsonObject tpl = null;
        for (JsonObject x : objs(a(t, "tables"))) if (s(x, "id").equals(s(sent, "id"))) tpl = x;
        if (tpl == null) throw new ApiError(ApiError.BAD_PARAM, "量表不存在");
        if (i(tpl, "type") == 1) {
            for (JsonObject item : objs(a(sent, "gange_options"))) {
                boolean chosen = false;
                for (JsonObject op : objs(a(item, "options"))) chosen |= i(op, "is_select") == 1;
                if (!chosen) throw new ApiError(ApiError.BAD_PARAM, "请完成所有评价项");
            }
            if (a(sent, "gange_options").size() < a(tpl, "items").size()) throw new ApiError(ApiError.BAD_PARAM, "请完成所有评价项");
        }
        if (r.has("show_comment")) sent.addProperty("show_comment", r.str("show_comment"));
        sent.addProperty("finish_status", 1);
        sent.addProperty("task_id", s(t, "task_id"));
        sent.addProperty("task_status", i(t, "task_status"));
        filled(t, s(u, "uid")).add(s(tpl, "id"), sent);
        return null;
    }

    private JsonElement videos(Req r) {
        JsonObject t = task(r);
        return o("task_id", s(t, "task_id"), "task_status", i(t, "task_status"), "member_type", memberType(t, r.user), "resource_list", videoList(t));
    }

    /** Multipart: "files" (the .mp4), task_id, description; the lecturer only, while the task is open. */
    private JsonElement uploadVideo(Req r) {
        JsonObject t = task(r);
        if (memberType(t, r.user) != 1) throw new ApiError(ApiError.LECTURER_ONLY, "只有主讲教师可以上传视频");
        if (i(t, "task_status") == 4 || i(t, "task_status") == 5) throw new ApiError(ApiError.TASK_CLOSED, "任务已结束");
        Req.Part f = r.files.get("files");
        if (f == null || f.data.length == 0) throw new ApiError(ApiError.NO_FILE, "请选择视频");
        String id = st.newId(), name = "video/upload_" + id + ".mp4";
        st.putFile(name, f.contentType == null ? "video/mp4" : f.contentType, f.data);
        a(t, "videos").add(o("resource_id", id, "description", r.str("description"), "create_uid", s(r.user, "uid"),
                "file", name, "pic", "img/video_" + id + ".png", "filename", f.filename));
        return null;
    }

    private JsonElement deleteVideo(Req r) {
        JsonObject t = task(r);
        JsonObject video = null;
        for (JsonObject v : objs(a(t, "videos"))) if (s(v, "resource_id").equals(r.need("resource_id"))) video = v;
        if (video == null) throw new ApiError(ApiError.VIDEO_UNKNOWN, "视频不存在");
        if (!s(video, "create_uid").equals(s(r.user, "uid")) && memberType(t, r.user) != 1) throw new ApiError(ApiError.NOT_OWNER, "无权删除该视频");
        a(t, "videos").remove(video);
        st.files.remove(s(video, "file"));
        return null;
    }

    /** Reminds the lecturer: type 1 to upload the design, 0 the lesson video. */
    private JsonElement remind(Req r) {
        JsonObject t = task(r);
        String what = r.num("type", 0) == 1 ? "教学设计" : "课例视频";
        st.message(lecturer(t), "评课提醒", s(r.user, "nickname") + "提醒您为任务《" + s(t, "title") + "》上传" + what + "。");
        return null;
    }
}

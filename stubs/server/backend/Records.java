// Stand-in for the app's backend (part of the replacement server): medication records, case and
// check-up reports, ECG reports, and recorded runs with their statistics and monthly report.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.J.*;

final class Records {
    private Records() {
    }

    static void register(BackendServer s, Db db) {
        // ---- medication taken ----
        s.on("user/userdrug/save", r -> {
            JsonArray drugs = arrOf(r.b, "drugList");
            if (drugs.size() == 0 && !r.s("name").isEmpty()) {
                drugs = a(o("name", r.s("name"), "num", r.s("num"), "unit", r.s("unit")));
            }
            check(drugs.size() > 0, "请添加药品");
            long t = time(r.s("date"));
            check(t > 0, "请选择用药时间");
            db.t("drug").add(o("id", db.id(), "userId", r.uid(), "date", fmt("yyyy-MM-dd HH:mm", t), "drugList", drugs));
            return null;
        });
        s.on("user/userdrug/list", r -> {
            Map<String, List<JsonObject>> days = new LinkedHashMap<>();
            for (JsonObject x : drugs(db, r)) {
                days.computeIfAbsent(s(x, "date").substring(0, 10), k -> new ArrayList<>()).add(0,
                        J.pick(x, "date", "drugList"));
            }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : days.entrySet()) {
                out.add(o("dayDate", e.getKey(), "userDrugInfoEntityList", e.getValue()));
            }
            return paged(out, r.b, 20);
        });
        s.on("user/userdrug/queryUseDrugCount", r -> drugs(db, r).size());
        s.on("user/userdrug/infoList", r -> paged(drugs(db, r), r.b, 1000));

        // ---- case reports ----
        s.on("app/health/caseReport/save", r -> {
            long t = time(r.s("caseReportDate"));
            check(t > 0, "请选择就诊日期");
            check(!r.s("hospitalName").isEmpty(), "请填写医院名称");
            db.t("caseReport").add(o("id", db.id(), "userId", r.uid(), "caseReportDate", fmt("yyyy-MM-dd HH:mm", t),
                    "hospitalType", r.s("hospitalType").isEmpty() ? "1" : r.s("hospitalType"),
                    "hospitalName", r.s("hospitalName"), "deptName", r.s("deptName"), "doctorName", r.s("doctorName"),
                    "diseaseName", r.s("diseaseName"), "otherDiseaseDetails", r.s("otherDiseaseDetails"),
                    "imageList", urls(list(r.b, "caseReportImage")), "createTime", fmt(System.currentTimeMillis())));
            return null;
        });
        s.on("app/health/caseReport/list", r -> {
            long[] p = queryPeriod(r.b);
            String kw = r.s("keyword");
            List<JsonObject> l = !canSee(db, r, "visitsDetails") ? new ArrayList<>() : db.find("caseReport",
                    x -> r.uid().equals(s(x, "userId")) && in(time(s(x, "caseReportDate"), 0), p)
                            && (kw.isEmpty() || (s(x, "diseaseName") + s(x, "hospitalName") + s(x, "doctorName")
                            + s(x, "deptName")).contains(kw)));
            Db.newestFirst(l, "caseReportDate");
            return paged(l, r.b, 1000);
        });
        s.on("app/health/caseReport/delete", r -> {
            JsonObject x = db.byId("caseReport", "id", r.s("id"));
            check(s(x, "userId").equals(r.me), "无权删除");
            db.t("caseReport").remove(x);
            return null;
        });

        // ---- self-uploaded check-up reports ----
        s.on("app/health/checkUp/save", r -> {
            if (r.s("checkUpDate").isEmpty() && !r.s("measureId").isEmpty()) {
                return null;
            }
            long t = time(r.s("checkUpDate"));
            check(t > 0, "请选择体检日期");
            List<String> imgs = list(r.b, "checkUpImage");
            check(!imgs.isEmpty(), "请上传报告图片");
            db.t("checkUp").add(o("id", db.id(), "userId", r.uid(), "checkUpDate", day(t), "hospitalName",
                    r.s("hospitalName"), "checkUpProject", r.s("checkUpProject"), "checkUpImage", String.join(",", imgs),
                    "imageList", urls(imgs), "createTime", fmt(System.currentTimeMillis())));
            return null;
        });
        s.on("app/health/checkUp/list", r -> {
            Map<String, List<JsonObject>> days = new LinkedHashMap<>();
            for (JsonObject x : checkUps(db, r)) {
                days.computeIfAbsent(s(x, "checkUpDate"), k -> new ArrayList<>()).add(J.pick(x, "id", "hospitalName",
                        "checkUpProject", "checkUpDate", "imageList"));
            }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : days.entrySet()) {
                out.add(o("dayDate", e.getKey(), "checkUpEntityList", e.getValue()));
            }
            return paged(out, r.b, 1000);
        });
        s.on("app/health/checkUp/page", r -> {
            String q = r.s("queryValue");
            long from = time(r.s("startTime"), 0);
            long to = has(r.b, "endTime") ? startOf(time(r.s("endTime"), 0), Calendar.DAY_OF_MONTH, 1) : Long.MAX_VALUE;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : checkUps(db, r)) {
                long t = time(s(x, "checkUpDate"), 0);
                if (t >= from && t < to && (q.isEmpty() || (s(x, "hospitalName") + s(x, "checkUpProject")).contains(q))) {
                    l.add(J.pick(x, "id", "hospitalName", "checkUpProject", "checkUpDate", "createTime", "checkUpImage"));
                }
            }
            return o("list", paged(l, r.b, 20));
        });
        s.on("app/health/checkUp/delete", r -> {
            JsonObject x = db.byId("checkUp", "id", r.s("id"));
            check(s(x, "userId").equals(r.me), "无权删除");
            db.t("checkUp").remove(x);
            return null;
        });
        s.on("app/health/checkUp/queryCheckUpCount", r -> checkUps(db, r).size());

        // ---- ECG reports ----
        s.on("ecgReport/insertG36Selective|ecgReport/insertSelective", r -> {
            JsonObject rep = obj(r.b, "ecgReport");
            String uid = r.me;
            check(!has(rep, "userId") || uid.equals(v(rep, "userId")), "无权操作");
            check(has(rep, "ecgAvg") || has(rep, "ecgUrl"), "心电数据不正确");
            JsonObject e = J.pick(rep, "deviceId", "ecgAdvice", "ecgAvg", "ecgIdx", "ecgResult", "ecgUrl");
            long t = time(v(rep, "createTime"), System.currentTimeMillis());
            e.add("ecgHrvList", arrOf(r.b, "ecgHrvList"));
            e.add("ecgSymptonList", arrOf(r.b, "ecgSymptonList"));
            addEcg(db, uid, e, "2", t, t, "");
            return null;
        });
        s.on("ecgReport/insertPTTSelective", r -> {
            String uid = r.uid();
            db.user(uid);
            JsonObject res = r.b.has("ecgDetectResult") ? obj(r.b, "ecgDetectResult") : obj(r.b, "EcgDetectResult");
            String reportId = v(res, "reportId");
            boolean ptt = !reportId.isEmpty() || "1".equals(r.s("type")) || has(r.b, "endTime");
            long t = time(r.s("createTime"), System.currentTimeMillis());
            String avg = num(d(res, "aveHeart", 0));
            JsonObject e = o("deviceId", r.s("deviceId"), "ecgAvg", avg, "hrvAvg", num(d(res, "aveHrv", 0)),
                    "qtAvg", num(d(res, "aveQT", 0)), "ecgUrl", v(res, "ecgUlr"),
                    "ecgIdx", ptt ? avg : has(res, "score") ? v(res, "score") : has(res, "ecgIdx") ? v(res, "ecgIdx") : avg,
                    "ecgAdvice", v(res, "ecgAdvice"), "ecgResult", v(res, "ecgResult"),
                    "ecgHrvList", arrOf(r.b, "ecgHrvList"), "ecgSymptonList", new JsonArray());
            addEcg(db, uid, e, ptt ? "1" : "0", t, time(r.s("endTime"), t), ptt ? reportId : "");
            return null;
        });
        s.on("ecgReport/queryEcgRecordList", r -> {
            long from = time(r.s("startTime"), 0);
            long to = time(r.s("endTime"), Long.MAX_VALUE);
            List<JsonObject> rows = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject e : ecgs(db, r.uid())) {
                long t = l(e, "createTime", 0);
                if (t < from || t > to || (!s(e, "reportId").isEmpty() && seen.contains(s(e, "reportId")))) {
                    continue;
                }
                seen.add(s(e, "reportId"));
                rows.add(0, listRow(db, e));
            }
            int size = Math.max(1, i(r.b, "pageSize", 20));
            int offset = Math.max(0, i(r.b, "offset", 0));
            return rows.subList(Math.min(offset, rows.size()), Math.min(rows.size(), offset + size));
        });
        s.on("ecgReport/getG36EcgReportById|ecgReport/getEcgReportById", r -> {
            String id = r.arg.isEmpty() ? r.s("id") : r.arg;
            JsonObject e = db.first("ecg", x -> id.equals(s(x, "id")));
            if (e == null) {
                List<JsonObject> l = db.find("ecg", x -> id.equals(s(x, "userId")) && "2".equals(s(x, "ecgType")));
                e = l.isEmpty() ? null : l.get(l.size() - 1);
            }
            if (e == null || !db.visible(r.me, s(e, "userId"), "healthDiary")) {
                return null;
            }
            JsonObject rep = J.pick(e, "id", "userId", "deviceId", "ecgAdvice", "ecgAvg", "ecgIdx", "ecgResult", "ecgUrl");
            rep.addProperty("createTime", l(e, "createTime", 0));
            return o("ecgReport", rep, "ecgHrvList", arrOf(e, "ecgHrvList"), "ecgSymptonList", arrOf(e, "ecgSymptonList"));
        });
        s.on("ecgReport/queryEcgPttDetail", r -> {
            if (r.s("reportId").isEmpty()) {
                JsonObject e = db.byId("ecg", "id", r.s("id"));
                return J.pick(e, "id", "ecgAvg", "ecgUrl", "ecgIdx", "hrvAvg", "qtAvg");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : ecgs(db, r.uid())) {
                if (r.s("reportId").equals(s(e, "reportId"))) {
                    JsonObject x = listRow(db, e);
                    x.addProperty("createTime", s(e, "createTime"));
                    x.addProperty("endTime", s(e, "endTime"));
                    x.addProperty("recordStatus", "1");
                    x.addProperty("offset", 0);
                    x.addProperty("pageSize", 0);
                    out.add(x);
                }
            }
            return out;
        });
        s.on("ecgReport/queryLatestRecord", r -> {
            List<JsonObject> l = db.find("ecg", x -> r.uid().equals(s(x, "userId")) && "0".equals(s(x, "ecgType")));
            check(!l.isEmpty(), "暂无心电数据");
            return listRow(db, l.get(l.size() - 1));
        });

        // ---- recorded runs ----
        s.on("sport/save", r -> {
            db.user(r.uid());
            String id = db.id();
            db.t("run").add(o("sportId", id, "userId", r.uid(), "startTime", time(r.s("startTime"),
                    System.currentTimeMillis()), "createTime", System.currentTimeMillis(), "status", "0"));
            return o("sportId", id);
        });
        s.on("sport/update", r -> {
            JsonObject run = myRun(db, r);
            int sec = 0;
            for (String part : r.s("duration").split(":")) {
                sec = sec * 60 + n(part, 0);
            }
            double km = d(r.b, "distance", 0);
            int step = i(r.b, "step", 0);
            check(sec > 0 && km >= 0, "运动数据不正确");
            long end = System.currentTimeMillis();
            run.addProperty("endTime", end);
            run.addProperty("updateTime", end);
            run.addProperty("distance", km);
            run.addProperty("duration", r.s("duration"));
            run.addProperty("durationSecond", sec);
            run.addProperty("energy", i(r.b, "energy", 0));
            run.addProperty("step", step);
            run.addProperty("stepFrequency", (int) Math.round(step / (sec / 60.0)));
            run.addProperty("stepAmplitude", step == 0 ? 0 : (int) Math.round(km * 100000 / step));
            run.addProperty("stepSpeed", km == 0 ? 0 : (int) Math.round(sec / (km * 1000)));
            run.addProperty("provinceCode", i(r.b, "provinceCode", 0));
            run.addProperty("provinceName", r.s("provinceName"));
            run.addProperty("status", "1");
            double sum = 0;
            int max = 0;
            List<Db.Rd> hr = db.rd(s(run, "userId"), "heart", l(run, "startTime", 0), end + 1);
            for (Db.Rd x : hr) {
                sum += x.v;
                max = Math.max(max, (int) x.v);
            }
            run.addProperty("avgHeart", hr.isEmpty() ? 0 : (int) Math.round(sum / hr.size()));
            run.addProperty("maxHeart", max);
            int others = 0;
            int shorter = 0;
            for (JsonObject x : db.find("run", x -> "1".equals(s(x, "status")) && !s(x, "userId").equals(s(run, "userId")))) {
                others++;
                shorter += d(x, "distance", 0) < km ? 1 : 0;
            }
            return o("radio", others == 0 ? "" : "超过了" + Math.round(shorter * 100.0 / others) + "%的用户");
        });
        s.on("sport/location/save", r -> {
            JsonObject run = myRun(db, r);
            JsonArray pts = run.has("points") ? run.getAsJsonArray("points") : new JsonArray();
            for (JsonObject p : objs(arrOf(r.b, "locationLongLatEntityList"))) {
                pts.add(J.pick(p, "latitude", "longitude", "accuracy", "positioningTime"));
                db.t("foot").add(o("userId", s(run, "userId"), "lat", v(p, "latitude"), "lng", v(p, "longitude"),
                        "address", "", "createTime", fmt(time(v(p, "positioningTime"), System.currentTimeMillis()))));
            }
            run.add("points", pts);
            return null;
        });
        s.on("sport/details", r -> runDetail(db.byId("run", "sportId", r.s("sportId"))));
        s.on("sport/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : db.find("run", x -> r.uid().equals(s(x, "userId")) && "1".equals(s(x, "status")))) {
                out.add(0, runDetail(x));
            }
            return paged(out, r.b, 20);
        });
        s.on("sport/position", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : objs(arrOf(myRun(db, r), "points"))) {
                out.add(J.pick(p, "latitude", "longitude", "accuracy"));
            }
            return out;
        });
        s.on("sport/saveMapImg", r -> {
            db.byId("run", "sportId", r.s("sportId")).addProperty("imgeUrl", r.s("imgeUrl"));
            return null;
        });
        s.on("sport/statisticsSportInfo", r -> {
            List<long[]> bk = statBuckets(db, r);
            List<JsonObject> runs = db.find("run", x -> r.uid().equals(s(x, "userId")) && "1".equals(s(x, "status"))
                    && in(l(x, "startTime", 0), new long[]{bk.get(0)[0], bk.get(bk.size() - 1)[1]}));
            double km = 0;
            long step = 0;
            long sec = 0;
            long energy = 0;
            for (JsonObject x : runs) {
                km += d(x, "distance", 0);
                step += i(x, "step", 0);
                sec += i(x, "durationSecond", 0);
                energy += i(x, "energy", 0);
            }
            JsonArray dist = new JsonArray();
            JsonArray labels = new JsonArray();
            for (long[] b : bk) {
                double sum = 0;
                for (JsonObject x : runs) {
                    sum += in(l(x, "startTime", 0), b) ? d(x, "distance", 0) : 0;
                }
                dist.add(num(Health.round(sum, 2)));
                labels.add(day(b[0]));
            }
            return o("recordCount", String.valueOf(runs.size()), "distance", num(Health.round(km, 2)), "step",
                    String.valueOf(step), "duration", String.format("%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60),
                    "energy", String.valueOf(energy), "avgStep", runs.isEmpty() ? "0" : String.valueOf(step / runs.size()),
                    "sportDistances", dist, "dateStrArr", labels);
        });
        s.on("sport/statisticsStepInfo", r -> {
            long total = 0;
            JsonArray steps = new JsonArray();
            JsonArray labels = new JsonArray();
            for (long[] b : statBuckets(db, r)) {
                long sum = 0;
                for (long t = b[0]; t < b[1]; t = startOf(t, Calendar.DAY_OF_MONTH, 1)) {
                    sum += (long) db.sportOfDay(r.uid(), t)[0];
                }
                total += sum;
                steps.add(String.valueOf(sum));
                labels.add(day(b[0]));
            }
            return o("step", String.valueOf(total), "steps", steps, "dateStrArr", labels);
        });
        s.on("sport/monthReportDetail", r -> monthReport(db, r.uid(), time(r.s("reportDate"), System.currentTimeMillis())));
    }

    static JsonArray urls(List<String> l) {
        JsonArray a = new JsonArray();
        for (String u : l) {
            a.add(o("url", u));
        }
        return a;
    }

    /** Whether the session's user (for tag "family" the carer) may see the body's user's item. */
    static boolean canSee(Db db, BackendServer.Req r, String item) {
        return db.visible(r.me, r.uid(), item);
    }

    private static List<JsonObject> drugs(Db db, BackendServer.Req r) {
        long[] p = has(r.b, "dateType") || has(r.b, "startTime")
                ? period(r.s("dateType").isEmpty() ? "6" : r.s("dateType"), r.s("startTime"), r.s("endTime")) : null;
        List<JsonObject> l = !canSee(db, r, "healthDiary") ? new ArrayList<>()
                : db.find("drug", x -> r.uid().equals(s(x, "userId")) && in(time(s(x, "date"), 0), p));
        Db.newestFirst(l, "date");
        return l;
    }

    private static List<JsonObject> checkUps(Db db, BackendServer.Req r) {
        long[] p = queryPeriod(r.b);
        List<JsonObject> l = !canSee(db, r, "visitsDetails") ? new ArrayList<>()
                : db.find("checkUp", x -> r.uid().equals(s(x, "userId")) && in(time(s(x, "checkUpDate"), 0), p));
        Db.newestFirst(l, "checkUpDate");
        return l;
    }

    private static void addEcg(Db db, String uid, JsonObject e, String type, long start, long end, String reportId) {
        e.addProperty("id", db.id());
        e.addProperty("userId", uid);
        e.addProperty("ecgType", type);
        e.addProperty("createTime", String.valueOf(start));
        e.addProperty("startTime", String.valueOf(start));
        e.addProperty("endTime", String.valueOf(end));
        e.addProperty("reportId", reportId);
        for (String k : new String[]{"ecgIdx", "ecgAvg", "ecgAdvice", "ecgResult", "ecgUrl", "hrvAvg", "qtAvg", "deviceId"}) {
            if (!e.has(k) || e.get(k).isJsonNull()) {
                e.addProperty(k, "");
            }
        }
        db.t("ecg").add(e);
    }

    private static List<JsonObject> ecgs(Db db, String uid) {
        List<JsonObject> l = db.find("ecg", x -> uid.equals(s(x, "userId")));
        l.sort((a, b) -> Long.compare(l(a, "createTime", 0), l(b, "createTime", 0)));
        return l;
    }

    private static JsonObject listRow(Db db, JsonObject e) {
        JsonObject x = J.pick(e, "id", "userId", "deviceId", "ecgIdx", "ecgAvg", "ecgAdvice", "ecgResult", "ecgUrl",
                "ecgType", "hrvAvg", "qtAvg", "reportId", "startTime");
        x.addProperty("createTime", l(e, "createTime", 0));
        return x;
    }

    private static JsonObject myRun(Db db, BackendServer.Req r) {
        JsonObject run = db.byId("run", "sportId", r.s("sportId"));
        check(s(run, "userId").equals(r.me), "无权操作");
        return run;
    }

    private static JsonObject runDetail(JsonObject x) {
        JsonObject d = x.deepCopy();
        d.remove("points");
        d.remove("status");
        d.addProperty("trackId", s(x, "sportId"));
        d.addProperty("isDelete", 0);
        d.addProperty("overDistance", s(x, "distance"));
        d.addProperty("overDuring", s(x, "duration"));
        d.addProperty("overEnergy", s(x, "energy"));
        d.addProperty("overSteps", s(x, "step"));
        if (!d.has("imgeUrl")) {
            d.addProperty("imgeUrl", "");
        }
        return d;
    }

    /** Statistic bars: the week's days, the month's days, the year's months, or every month so far ("all"). */
    private static List<long[]> statBuckets(Db db, BackendServer.Req r) {
        String dt = r.s("dateType");
        if ("all".equals(dt) || dt.isEmpty()) {
            long first = System.currentTimeMillis();
            for (JsonObject x : db.find("run", x -> r.uid().equals(s(x, "userId")))) {
                first = Math.min(first, l(x, "startTime", first));
            }
            return buckets("year", new long[]{startOf(first, Calendar.MONTH, 0), startOf(System.currentTimeMillis(),
                    Calendar.MONTH, 1)});
        }
        return buckets(dt, period(dt, r.s("startTime"), r.s("endTime")));
    }

    private static JsonObject monthReport(Db db, String uid, long month) {
        long m0 = startOf(month, Calendar.MONTH, 0);
        long m1 = startOf(month, Calendar.MONTH, 1);
        JsonArray lineSteps = new JsonArray();
        JsonArray lineLabels = new JsonArray();
        double prev = 0;
        double cur = 0;
        for (int k = -5; k <= 0; k++) {
            long a = startOf(m0, Calendar.MONTH, k);
            double sum = 0;
            for (long t = a; t < startOf(a, Calendar.MONTH, 1); t = startOf(t, Calendar.DAY_OF_MONTH, 1)) {
                sum += db.sportOfDay(uid, t)[0];
            }
            lineSteps.add(num(sum));
            lineLabels.add(fmt("yyyy-MM", a));
            prev = k == -1 ? sum : prev;
            cur = k == 0 ? sum : cur;
        }
        JsonArray steps = new JsonArray();
        JsonArray kcals = new JsonArray();
        JsonArray days = new JsonArray();
        double maxStep = 0;
        double maxKcal = 0;
        double sumKcal = 0;
        double sumStep = 0;
        int active = 0;
        double[] phase = new double[4];
        for (long t = m0; t < m1; t = startOf(t, Calendar.DAY_OF_MONTH, 1)) {
            double[] d = db.sportOfDay(uid, t);
            steps.add(num(d[0]));
            kcals.add(num(d[2]));
            days.add(day(t));
            maxStep = Math.max(maxStep, d[0]);
            maxKcal = Math.max(maxKcal, d[2]);
            sumKcal += d[2];
            sumStep += d[0];
            active += d[0] > 0 ? 1 : 0;
            for (int h = 0; h < 24; h++) {
                long a = startOf(t, Calendar.HOUR_OF_DAY, h);
                phase[h / 6] += Math.max(0, db.stepsUpTo(uid, startOf(a, Calendar.HOUR_OF_DAY, 1)) - db.stepsUpTo(uid, a));
            }
        }
        double all = phase[0] + phase[1] + phase[2] + phase[3];
        Map<String, Integer> prov = new LinkedHashMap<>();
        Map<String, Integer> provCode = new LinkedHashMap<>();
        long sec = 0;
        for (JsonObject x : db.find("run", x -> uid.equals(s(x, "userId")) && "1".equals(s(x, "status"))
                && in(l(x, "startTime", 0), new long[]{m0, m1}))) {
            sec += i(x, "durationSecond", 0);
            if (has(x, "provinceName")) {
                prov.merge(s(x, "provinceName"), 1, Integer::sum);
                provCode.put(s(x, "provinceName"), i(x, "provinceCode", 0));
            }
        }
        JsonArray provinces = new JsonArray();
        for (Map.Entry<String, Integer> e : prov.entrySet()) {
            provinces.add(o("provinceCode", provCode.get(e.getKey()), "provinceName", e.getKey(), "provinceNum", e.getValue()));
        }
        String promotion = prev == 0 ? (cur > 0 ? "100%" : "0%") : Math.round((cur - prev) * 100 / prev) + "%";
        return o("monthReportStepLineChartDto", o("promotion", promotion, "steps", lineSteps, "dateStrArr", lineLabels),
                "monthReportStepKCalDto", o("avgStep", num(active == 0 ? 0 : Math.round(sumStep / active)),
                        "maxKCal", num(maxKcal), "maxStep", num(maxStep), "sumKCal", num(Health.round(sumKcal, 2)),
                        "dateStrArr", days, "kcals", kcals, "steps", steps),
                "monthSectionReportDto", o("phaseZero", pct(phase[0], all), "phaseSix", pct(phase[1], all),
                        "phaseTwelve", pct(phase[2], all), "phaseEight", pct(phase[3], all),
                        "totalTime", String.format("%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60),
                        "provinces", provinces));
    }

    private static String pct(double part, double all) {
        return all == 0 ? "0" : num(Health.round(part * 100 / all, 1));
    }
}

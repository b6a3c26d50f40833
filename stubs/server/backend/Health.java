// Stand-in for the app's backend (part of the replacement server): health readings (upload, bulk
// upload), charts, grades, home values, the day diary, abnormal thresholds and lists, temperature
// records and the PDF health report.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.J.*;

/**
 * Reading types and their values: heart, bloodOxygen, temperature, breathing, drinkingWater (v);
 * bloodPressure (v = hbp, v2 = lbp); vitalCapacity (v, t..t2); step (device totals of the day so
 * far: v steps, v2 distance, v3 calory); exercise (manual: v calory, v2 minutes, tag sportType);
 * sleep (v hours, v2 level 0 awake/1 light/2 deep, t..t2, day = belongDay).
 */
final class Health {
    private Health() {
    }

    static final String[] AVG = {"heart", "bloodOxygen", "temperature", "breathing"};

    static void register(BackendServer s, Db db) {
        // ---- single uploads ----
        s.on("user/userhearttoday/save", r -> one(db, r, "heart", "heart", "", "heartDate"));
        s.on("user/bloodOxygen/save", r -> one(db, r, "bloodOxygen", "bloodOxygen", "", "bloodOxygenDate"));
        s.on("user/userTemperature/save", r -> one(db, r, "temperature", "temperature", "", "temperatureDate"));
        s.on("user/userBreathing/save", r -> one(db, r, "breathing", "breathing", "", "breathingDate"));
        s.on("user/userbloodpressure/save", r -> one(db, r, "bloodPressure", "hbp", "lbp", "date"));
        s.on("app/drinkingWater/saveUserDrinkingWater", r -> one(db, r, "drinkingWater", "drinkingWater", "",
                "drinkingWaterDate"));
        s.on("app/vitalCapacity/saveVitalCapacity", r -> one(db, r, "vitalCapacity", "vitalCapacity", "",
                "vitalCapacityStartDate"));
        s.on("user/usersport/save", r -> {
            step(db, r.uid(), r.b);
            return null;
        });
        s.on("user/usersleeptoday/save", r -> {
            check(sleep(db, r.uid(), r.b, "1") != null, "睡眠数据不正确");
            return null;
        });

        // ---- bulk uploads (cached device data) ----
        s.on("user/userhearttoday/saveHeartListData", r -> bulk(db, r, "heart", "heart", "", "heartDate"));
        s.on("user/bloodOxygen/saveBloodOxygenList", r -> bulk(db, r, "bloodOxygen", "bloodOxygen", "", "bloodOxygenDate"));
        s.on("user/userTemperature/saveTemperatureList", r -> bulk(db, r, "temperature", "temperature", "",
                "temperatureDate"));
        s.on("user/userbloodpressure/saveBloodPressureList", r -> bulk(db, r, "bloodPressure", "hbp", "lbp", "date"));
        s.on("app/drinkingWater/saveDrinkingWaterList", r -> bulk(db, r, "drinkingWater", "drinkingWater", "",
                "drinkingWaterDate"));
        s.on("app/vitalCapacity/saveVitalCapacityList", r -> bulk(db, r, "vitalCapacity", "vitalCapacity", "",
                "vitalCapacityStartDate"));
        s.on("user/usersport/saveSportList", r -> {
            for (JsonObject x : objs(r.arr)) {
                if (owner(r, x) != null) {
                    step(db, owner(r, x), x);
                }
            }
            return null;
        });
        s.on("user/usersleeptoday/saveUserSleepToday", r -> {
            List<JsonObject> segs = objs(r.arr.size() > 0 ? r.arr : a(r.b));
            Set<String> nights = new HashSet<>();
            for (JsonObject x : segs) {
                long bd = time(v(x, "belongDay"), time(v(x, "endSleepTime")));
                nights.add(owner(r, x) + "|" + (bd > 0 ? day(bd) : ""));
            }
            List<Db.Rd> old = new ArrayList<>();
            for (Db.Rd x : db.readings) {
                if ("sleep".equals(x.type) && "device".equals(x.tag) && nights.contains(x.userId + "|" + x.day)) {
                    old.add(x);
                }
            }
            db.readings.removeAll(old);
            List<Db.Rd> added = new ArrayList<>();
            for (JsonObject x : segs) {
                Db.Rd rd = sleep(db, owner(r, x), x, "");
                if (rd != null) {
                    rd.tag = "device";
                    added.add(rd);
                }
            }
            check(!added.isEmpty() && !signature(added).equals(signature(old)), "上传数据重复或数据不正常");
            return null;
        });
        s.on("user/heartPressure/save", r -> {
            String uid = r.uid();
            for (JsonObject x : objs(arrOf(r.b, "HalfHourRateData"))) {
                if (d(x, "rateValue", 0) > 0) {
                    db.add(uid, "heart", d(x, "rateValue", 0), 0, packed(r.b, x), r.s("imei"));
                }
            }
            for (JsonObject x : objs(arrOf(r.b, "HalfHourBpData"))) {
                if (d(x, "highValue", 0) > 0) {
                    db.add(uid, "bloodPressure", d(x, "highValue", 0), d(x, "lowValue", 0),
                            packed(r.b, x), r.s("imei"));
                }
            }
            return null;
        });
        s.on("user/oxygen/save", r -> {
            for (JsonObject x : objs(arrOf(r.b, "OxygenPackageData"))) {
                if (d(x, "oxygenValue", 0) > 0) {
                    db.add(r.uid(), "bloodOxygen", d(x, "oxygenValue", 0), 0, packed(r.b, x), r.s("imei"));
                }
            }
            return null;
        });

        // ---- charts, grades, home ----
        s.on("health/getChartDiary", r -> chart(db, r.me, r.uid(), r.s("dateType"), r.s("startTime"), r.s("endTime"),
                r.s("reportType"), r.s("dataSourceType")));
        s.on("healthInfo/getHealthInfo", r -> o("healthInfo", arrOf(obj(db.cat, "grades"), r.s("healthType")),
                "sportTarget", target(db, r.uid())));
        s.on("healthInfo/getPermission|health/getUserDataPrivacy", r -> o("privateFlag",
                db.privacyFlag(r.uid(), r.s("privateItemCode"))));
        s.on("health/selectHealthIndexHealthItemInfo", r -> home(db, r.uid()));
        s.on("health/getHealthValueByHealthType", r -> {
            check(db.visible(r.me, r.uid(), "sleep"), "无权查看");
            String night = db.latestNight(r.uid());
            double[] st = db.stages(r.uid(), night);
            return num2(st[1] + st[2]);
        });
        s.on("health/getInformationbyday", r -> days(db, r.me, r.uid()));
        s.on("health/list", r -> {
            String uid = r.uid();
            double[] st = db.stages(uid, db.latestNight(uid));
            Db.Rd bp = db.latest(uid, "bloodPressure");
            return a(o("step", num(db.todaySteps(uid)), "heart", last(db, uid, "heart"), "sleep", num2(st[1] + st[2]),
                    "sleep_time", db.latestNight(uid), "lbp", bp == null ? "0" : num(bp.v2), "hbp", bp == null ? "0"
                    : num(bp.v), "temperature", last(db, uid, "temperature"), "bloodOxygen", last(db, uid, "bloodOxygen"),
                    "breathing", last(db, uid, "breathing")));
        });
        s.on("htmlToFile/html2file", r -> {
            JsonObject c = chart(db, r.me, r.uid(), r.s("dateType"), r.s("startTime"), r.s("endTime"), "all",
                    r.s("dataSourceType").isEmpty() ? "step" : r.s("dataSourceType"));
            String key = "report/rpt" + db.id() + System.currentTimeMillis() % 100000 + ".pdf";
            db.files.put(key, pdf(report(db, r.uid(), r.s("dateType"), r.s("startTime"), r.s("endTime"), c)));
            return s.fileUrl(key);
        });

        // ---- sport target and the sport page ----
        s.on("user/sporttarget/save", r -> {
            check(r.s("stepTarget").matches("\\d{1,6}") && i(r.b, "stepTarget", 0) > 0, "目标步数不正确");
            db.user(r.uid()).addProperty("sportTarget", r.s("stepTarget"));
            return null;
        });
        s.on("user/usersport/getSportIndexData", r -> {
            double[] d = db.sportOfDay(r.uid(), today());
            return o("target", String.valueOf(target(db, r.uid())), "step", num(d[0]), "distance", num(d[1]),
                    "calory", num(d[2]), "duration", num(d[3]));
        });

        // ---- abnormal readings ----
        s.on("user/heartException/queryExceptionHeartList4Page", r -> exceptions(db, r, "heart"));
        s.on("user/bpException/queryExceptionBPList4Page", r -> exceptions(db, r, "bloodPressure"));
        s.on("user/bloodOxygenException/list", r -> exceptions(db, r, "bloodOxygen"));
        s.on("user/temperatureException/list", r -> exceptions(db, r, "temperature"));
        s.on("user/breathingException/list", r -> exceptions(db, r, "breathing"));
        s.on("abnormalRemind/setabnormalremind", r -> {
            String viewer = r.me;
            check(db.visible(viewer, r.uid(), r.s("type")), "无权设置");
            db.t("remindSwitch").removeIf(x -> viewer.equals(s(x, "loginUserId")) && r.uid().equals(s(x, "userId"))
                    && r.s("type").equals(s(x, "type")));
            db.t("remindSwitch").add(o("loginUserId", viewer, "userId", r.uid(), "type", r.s("type"),
                    "abnormalRemind", "1".equals(r.s("abnormalRemind")) ? "1" : "0"));
            return null;
        });
        s.on("setting/exception/queryPeriodList", r -> o("list", arrOf(db.cat, "periods")));
        s.on("setting/exception/querySetting", r -> {
            JsonObject st = db.setting(r.uid(), db.typeOfException(r.s("exceptionType"))).deepCopy();
            st.remove("type");
            return st;
        });
        s.on("setting/exception/updateExceptionSetting", r -> {
            String type = db.typeOfException(r.s("exceptionType"));
            JsonObject period = null;
            for (JsonObject p : objs(arrOf(db.cat, "periods"))) {
                if (r.s("periodCode").equals(s(p, "periodCode"))) {
                    period = p;
                }
            }
            check(period != null, "请选择检测频率");
            JsonArray ranges = new JsonArray();
            for (JsonObject x : objs(arrOf(r.b, "rangeDataList"))) {
                double min = d(x, "minimum", -1);
                double max = d(x, "maximum", -1);
                check(min >= 0 && max >= min, "阈值范围不正确");
                ranges.add(o("bloodPressureType", i(x, "bloodPressureType", 0), "minimum", v(x, "minimum"),
                        "maximum", v(x, "maximum")));
            }
            check(ranges.size() > 0, "请设置阈值范围");
            db.t("exSetting").removeIf(x -> r.uid().equals(s(x, "userCode")) && type.equals(s(x, "type")));
            db.t("exSetting").add(o("exceptionCode", db.id(), "exceptionType", db.codeOfType(type), "userCode", r.uid(),
                    "type", type, "periodCode", s(period, "periodCode"), "periodDisplayValue",
                    s(period, "periodDisplayValue"), "isBloodPressure", "bloodPressure".equals(type) ? 1 : 0,
                    "periodValue", i(period, "periodValue", 0), "rangeDataList", ranges));
            return null;
        });
        s.on("setting/exception/getAllByUserId", r -> {
            String uid = r.uid();
            JsonObject out = new JsonObject();
            String[][] m = {{"heart", "heart"}, {"temperature", "temperature"}, {"breathing", "breathing"},
                    {"bloodOxygen", "bloodoxygen"}};
            for (String[] x : m) {
                double[] rg = db.range(db.setting(uid, x[0]), 0);
                out.addProperty(x[1] + "Low", num(rg[0]));
                out.addProperty(x[1] + "High", num(rg[1]));
            }
            JsonObject bp = db.setting(uid, "bloodPressure");
            out.addProperty("bloodPressureArteryLow", num(db.range(bp, 2)[0]));
            out.addProperty("bloodPressureArteryHigh", num(db.range(bp, 2)[1]));
            out.addProperty("bloodPressureVeinLow", num(db.range(bp, 1)[0]));
            out.addProperty("bloodPressureVeinHigh", num(db.range(bp, 1)[1]));
            out.addProperty("heartPeriod", (double) i(db.setting(uid, "heart"), "periodValue", 0));
            out.addProperty("temperaturePeriod", (double) i(db.setting(uid, "temperature"), "periodValue", 0));
            return out;
        });

        // ---- temperature records ----
        s.on("user/userTemperature/temperatureRecordList", r -> {
            long t = time(r.s("date"), now());
            List<Db.Rd> l = db.rd(r.uid(), "temperature", dayStart(t), startOf(t, Calendar.DAY_OF_MONTH, 1));
            JsonArray out = new JsonArray();
            for (int k = l.size() - 1; k >= 0; k--) {
                out.add(temp(db, l.get(k)));
            }
            return paged(objs(out), r.b, 1000);
        });
        s.on("user/userTemperature/intiTemperature", r -> {
            long t = time(r.s("date"), now());
            List<Db.Rd> l = db.rd(r.uid(), "temperature", dayStart(t), startOf(t, Calendar.DAY_OF_MONTH, 1));
            return l.isEmpty() ? o("temperature", 0) : temp(db, l.get(l.size() - 1));
        });
        s.on("user/temperatureException/monthTemperatureExceptionRecord", r -> {
            long[] p = period(r.s("dateType"), r.s("date"), "");
            JsonObject out = o("1", new JsonArray(), "2", new JsonArray(), "3", new JsonArray(), "4", new JsonArray());
            for (Db.Rd x : db.rd(r.uid(), "temperature", p[0], p[1])) {
                JsonObject t = temp(db, x);
                if (i(t, "level", 0) > 0) {
                    out.getAsJsonArray(s(t, "level")).add(t);
                }
            }
            return out;
        });
        s.on("user/userTemperature/temperatureStatistics", r -> {
            long[] p = period(r.s("dateType"), r.s("date"), "");
            int[] days = new int[5];
            int total = 0;
            for (long[] b : buckets("month", p)) {
                double max = 0;
                for (Db.Rd x : db.rd(r.uid(), "temperature", b[0], b[1])) {
                    max = Math.max(max, x.v);
                }
                if (max > 0) {
                    days[level(db, max)]++;
                    total++;
                }
            }
            String[] names = {"normal", "low", "high", "veryHigh", "superHigh"};
            JsonObject out = o("content", "共" + total + "天有体温记录");
            for (int k = 0; k < 5; k++) {
                out.add(names[k], o("value", days[k], "raid", total == 0 ? 0 : Math.round(days[k] * 1000.0 / total) / 10.0));
            }
            return out;
        });
        s.on("user/userTemperature/temperatureExplainList", r -> arrOf(db.cat, "temperatureExplain"));

        // ---- plain history lists ----
        s.on("user/userhearttoday/infoList", r -> history(db, r, "heart"));
        s.on("user/userbloodpressure/infoList", r -> history(db, r, "bloodPressure"));
        s.on("user/usersport/infoList", r -> {
            JsonArray out = new JsonArray();
            for (long t = today(); t > today() - 90L * 86400000L; t = startOf(t, Calendar.DAY_OF_MONTH, -1)) {
                double[] d = db.sportOfDay(r.uid(), t);
                if (d[0] > 0 || d[2] > 0) {
                    out.add(o("step", num(d[0]), "distance", num(d[1]), "calory", num(d[2]), "duration", num(d[3]),
                            "sportDate", day(t)));
                }
            }
            return paged(objs(out), r.b, 1000);
        });
        s.on("user/usersleeptoday/infoList", r -> {
            Set<String> nights = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
            for (Db.Rd x : db.readings) {
                if (x.userId.equals(r.uid()) && "sleep".equals(x.type)) {
                    nights.add(x.day);
                }
            }
            JsonArray out = new JsonArray();
            for (String n : nights) {
                double[] st = db.stages(r.uid(), n);
                out.add(o("belongDay", n, "sleep", num2(st[1] + st[2]), "deepSleep", num2(st[2]),
                        "lightSleep", num2(st[1]), "wideAwake", num2(st[0])));
            }
            return paged(objs(out), r.b, 1000);
        });
    }

    private static Set<String> signature(List<Db.Rd> l) {
        Set<String> r = new HashSet<>();
        for (Db.Rd x : l) {
            r.add(x.userId + "|" + x.t + "|" + x.t2 + "|" + x.v2);
        }
        return r;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String num2(double d) {
        return String.format("%.2f", d);
    }

    /** The owner of a bulk-upload item: the caller (items naming someone else are skipped: null). */
    private static String owner(BackendServer.Req r, JsonObject x) {
        return !has(x, "userId") || r.me.equals(v(x, "userId")) ? r.me : null;
    }

    private static long when(JsonObject x, String key) {
        for (String k : new String[]{key, "createTime", "date", "measureTime"}) {
            long t = time(v(x, k));
            if (t > 0) {
                return t;
            }
        }
        return now();
    }

    private static Db.Rd save(Db db, String uid, String type, JsonObject x, String key, String key2, String timeKey) {
        double v = d(x, key, -1);
        double v2 = key2.isEmpty() ? 0 : d(x, key2, -1);
        if (v <= 0 || v2 < 0 || uid == null || !db.users.containsKey(uid)) {
            return null;
        }
        Db.Rd r = db.add(uid, type, v, v2, when(x, timeKey), has(x, "deviceId") ? v(x, "deviceId") : v(x, "imei"));
        if ("vitalCapacity".equals(type)) {
            r.t2 = time(v(x, "vitalCapacityEndDate"), r.t);
        }
        return r;
    }

    private static Object one(Db db, BackendServer.Req r, String type, String key, String key2, String timeKey) {
        check(save(db, r.uid(), type, r.b, key, key2, timeKey) != null, "数据不正确");
        return null;
    }

    private static Object bulk(Db db, BackendServer.Req r, String type, String key, String key2, String timeKey) {
        for (JsonObject x : objs(r.arr.size() > 0 ? r.arr : a(r.b))) {
            save(db, owner(r, x), type, x, key, key2, timeKey);
        }
        return null;
    }

    /** Device uploads carry the day's running totals; entries with a duration are manual exercise. */
    private static void step(Db db, String uid, JsonObject x) {
        db.user(uid);
        long t = when(x, "sportDate");
        if (has(x, "duration")) {
            double cal = d(x, "calory", -1);
            double min = d(x, "duration", -1);
            check(cal >= 0 && min > 0, "运动数据不正确");
            Db.Rd r = db.add(uid, "exercise", cal, min, t, "");
            r.tag = v(x, "sportType");
            return;
        }
        double steps = d(x, "step", -1);
        check(steps >= 0, "步数不正确");
        Db.Rd r = db.add(uid, "step", steps, d(x, "distance", 0), t, v(x, "deviceId"));
        r.v3 = d(x, "calory", 0);
        r.tag = v(x, "sportType");
    }

    /** Stores one sleep segment (level: the body's, else def); null when it is not a valid segment. */
    private static Db.Rd sleep(Db db, String uid, JsonObject x, String def) {
        long start = time(v(x, "startSleepTime"));
        long end = time(v(x, "endSleepTime"));
        if (start <= 0 || end <= start || uid == null || !db.users.containsKey(uid)) {
            return null;
        }
        double hours = d(x, "sleep", (end - start) / 3600000.0);
        String level = has(x, "level") ? v(x, "level") : def;
        Db.Rd r = db.add(uid, "sleep", hours, level.isEmpty() ? 1 : i(x, "level", 1), start, v(x, "deviceId"));
        r.t2 = end;
        r.day = day(time(v(x, "belongDay"), end));
        r.tag = v(x, "sleepType");
        return r;
    }

    static int target(Db db, String uid) {
        return i(db.user(uid), "sportTarget", i(db.cat, "defaultSportTarget", 8000));
    }

    private static String last(Db db, String uid, String type) {
        Db.Rd x = db.latest(uid, type);
        return x == null ? "0" : num(x.v);
    }

    // ---- chart data ----

    static JsonObject chart(Db db, String viewer, String uid, String dateType, String start, String end,
                            String report, String source) {
        String dt = dateType.isEmpty() ? "day" : dateType;
        long[] p = period(dt, start, end);
        List<long[]> bk = buckets(dt, p);
        boolean all = "all".equals(report) || report.isEmpty();
        boolean diary = db.visible(viewer, uid, "healthDiary") || !all;
        JsonObject out = new JsonObject();
        for (String type : AVG) {
            if (all || type.equals(report)) {
                out.add(type, series(db, uid, type, bk, 0, diary && db.visible(viewer, uid, type)));
            }
        }
        if (all || "bloodPressure".equals(report)) {
            boolean ok = diary && db.visible(viewer, uid, "bloodPressure");
            out.add("hbp", series(db, uid, "bloodPressure", bk, 0, ok));
            out.add("lbp", series(db, uid, "bloodPressure", bk, 1, ok));
        }
        if (all || "drinkingWater".equals(report)) {
            out.add("drinkingWater", series(db, uid, "drinkingWater", bk, 2, diary && db.visible(viewer, uid, "drinkingWater")));
        }
        if (all || "vitalCapacity".equals(report)) {
            out.add("vitalCapacity", series(db, uid, "vitalCapacity", bk, 3, diary && db.visible(viewer, uid, "vitalCapacity")));
        }
        if (all || "sport".equals(report)) {
            int idx = "distance".equals(source) ? 1 : "calory".equals(source) ? 2 : "duration".equals(source) ? 3 : 0;
            boolean ok = diary && db.visible(viewer, uid, "sport");
            JsonArray a = new JsonArray();
            for (long[] b : bk) {
                a.add(numEl(ok ? round(sport(db, uid, b, idx, "day".equals(dt)), 2) : 0));
            }
            out.add("sport", a);
        }
        if (all || "sleep".equals(report)) {
            sleepChart(db, uid, dt, p, bk, out, diary && db.visible(viewer, uid, "sleep"));
        }
        out.addProperty("healthDiaryPrivacy", n(db.privacyFlag(uid, "healthDiary"), 0));
        return out;
    }

    static double round(double d, int places) {
        double f = Math.pow(10, places);
        return Math.round(d * f) / f;
    }

    /** Per bucket: mode 0 average of v, 1 average of v2, 2 sum, 3 max. */
    private static JsonArray series(Db db, String uid, String type, List<long[]> bk, int mode, boolean visible) {
        JsonArray a = new JsonArray();
        for (long[] b : bk) {
            double sum = 0;
            double max = 0;
            int n = 0;
            for (Db.Rd x : visible ? db.rd(uid, type, b[0], b[1]) : new ArrayList<Db.Rd>()) {
                double v = mode == 1 ? x.v2 : x.v;
                sum += v;
                max = Math.max(max, v);
                n++;
            }
            double val = n == 0 ? 0 : mode == 2 ? sum : mode == 3 ? max : sum / n;
            a.add(numEl("temperature".equals(type) ? round(val, 1) : Math.round(val)));
        }
        return a;
    }

    /** The sport value (0 steps, 1 distance, 2 calory, 3 minutes) in a bucket: increase within an hour, else day sums. */
    private static double sport(Db db, String uid, long[] b, int idx, boolean hourly) {
        double total = 0;
        if (hourly) {
            if (idx < 3) {
                double upTo = 0;
                double before = 0;
                for (Db.Rd x : db.rd(uid, "step", dayStart(b[0]), b[1])) {
                    double v = idx == 0 ? x.v : idx == 1 ? x.v2 : x.v3;
                    upTo = Math.max(upTo, v);
                    if (x.t < b[0]) {
                        before = Math.max(before, v);
                    }
                }
                total = Math.max(0, upTo - before);
            }
            for (Db.Rd x : db.rd(uid, "exercise", b[0], b[1])) {
                total += idx == 2 ? x.v : idx == 3 ? x.v2 : 0;
            }
            return total;
        }
        for (long t = b[0]; t < b[1]; t = startOf(t, Calendar.DAY_OF_MONTH, 1)) {
            total += db.sportOfDay(uid, t)[idx];
        }
        return total;
    }

    private static void sleepChart(Db db, String uid, String dt, long[] p, List<long[]> bk, JsonObject out, boolean ok) {
        if ("day".equals(dt)) {
            String night = day(p[0]);
            double[] st = ok ? db.stages(uid, night) : new double[3];
            List<Db.Rd> segs = ok ? db.night(uid, night) : new ArrayList<Db.Rd>();
            JsonArray list = new JsonArray();
            for (Db.Rd x : segs) {
                list.add(o("level", String.valueOf((int) x.v2), "sleep", round(x.v, 2)));
            }
            out.add("sleepStatisticMap", o("sleepDataMap", o("deepSleep", num2(st[2]), "lightSleep", num2(st[1]),
                    "wideAwake", num2(st[0]), "startSleepDate", segs.isEmpty() ? "" : fmt("HH:mm", segs.get(0).t),
                    "endSleepDate", segs.isEmpty() ? "" : fmt("HH:mm", segs.get(segs.size() - 1).t2),
                    "totalSleep", num2(st[1] + st[2])), "sleepMapList", list));
            return;
        }
        JsonArray light = new JsonArray();
        JsonArray deep = new JsonArray();
        JsonArray awake = new JsonArray();
        double max = 0;
        for (long[] b : bk) {
            double[] sum = new double[3];
            int nights = 0;
            for (long t = b[0]; ok && t < b[1]; t = startOf(t, Calendar.DAY_OF_MONTH, 1)) {
                double[] st = db.stages(uid, day(t));
                if (st[0] + st[1] + st[2] > 0) {
                    nights++;
                    for (int k = 0; k < 3; k++) {
                        sum[k] += st[k];
                    }
                }
            }
            int n = "year".equals(dt) ? Math.max(1, nights) : 1;
            light.add(numEl(round(sum[1] / n, 2)));
            deep.add(numEl(round(sum[2] / n, 2)));
            awake.add(numEl(round(sum[0] / n, 2)));
            max = Math.max(max, (sum[0] + sum[1] + sum[2]) / n);
        }
        out.add("lightStr", light);
        out.add("deepSleep", deep);
        out.add("wideAwakeSleep", awake);
        out.addProperty("maxValue", num2(max));
    }

    /** Home items: the active device's measures plus every measure the user has readings of. */
    private static JsonArray home(Db db, String uid) {
        JsonObject dev = Account.activeDevice(db, uid);
        Set<String> types = new LinkedHashSet<>(list(dev, "healthTypes"));
        for (Db.Rd x : db.readings) {
            if (x.userId.equals(uid)) {
                types.add("step".equals(x.type) || "exercise".equals(x.type) ? "sport" : x.type);
            }
        }
        for (JsonObject e : db.find("ecg", e -> uid.equals(s(e, "userId")))) {
            types.add("1".equals(s(e, "ecgType")) ? "ptt" : "electrocardio");
        }
        JsonArray out = new JsonArray();
        for (String type : list(db.cat, "homeOrder")) {
            if (types.contains(type)) {
                JsonObject item = o("healthType", type, "healthValue", latestValues(db, uid, type));
                if ("sport".equals(type)) {
                    item.addProperty("isMobileSport", "1".equals(s(dev, "recognitionCode")) ? 1 : 0);
                }
                out.add(item);
            }
        }
        return out;
    }

    /** The values shown for a measure on home and in family lists. */
    static JsonArray latestValues(Db db, String uid, String type) {
        switch (type) {
            case "sport":
                return a(num(db.todaySteps(uid)));
            case "sleep": {
                double[] st = db.stages(uid, db.latestNight(uid));
                return a(num2(st[1] + st[2]), num2(st[2]));
            }
            case "bloodPressure": {
                Db.Rd x = db.latest(uid, type);
                return x == null ? a("0", "0") : a(num(x.v), num(x.v2));
            }
            case "drinkingWater": {
                double sum = 0;
                for (Db.Rd x : db.rd(uid, type, today(), Long.MAX_VALUE)) {
                    sum += x.v;
                }
                return a(num(sum));
            }
            case "electrocardio":
            case "ptt": {
                List<JsonObject> l = db.find("ecg", e -> uid.equals(s(e, "userId"))
                        && ("ptt".equals(type) == "1".equals(s(e, "ecgType"))));
                return a(l.isEmpty() ? "0" : s(l.get(l.size() - 1), "ecgAvg"));
            }
            default:
                return a(last(db, uid, type));
        }
    }

    /** The day list of the health diary: the last 30 days, newest first, -1 where nothing was recorded. */
    private static JsonObject days(Db db, String viewer, String uid) {
        JsonArray list = new JsonArray();
        for (int k = 0; k < 30 && db.visible(viewer, uid, "healthDiary"); k++) {
            long t = startOf(today(), Calendar.DAY_OF_MONTH, -k);
            long e = startOf(t, Calendar.DAY_OF_MONTH, 1);
            List<long[]> one = new ArrayList<>();
            one.add(new long[]{t, e});
            double[] sp = db.sportOfDay(uid, t);
            double[] st = db.stages(uid, day(t));
            list.add(o("dataDay", day(t), "step", (int) sp[0], "heart", dayVal(db, uid, "heart", one, 0),
                    "hbp", dayVal(db, uid, "bloodPressure", one, 0), "lbp", dayVal(db, uid, "bloodPressure", one, 1),
                    "vitalCapacity", dayVal(db, uid, "vitalCapacity", one, 3),
                    "drinkingWater", dayVal(db, uid, "drinkingWater", one, 2),
                    "bloodOxygen", dayVal(db, uid, "bloodOxygen", one, 0),
                    "sleep", st[1] + st[2] > 0 ? round(st[1] + st[2], 2) : -1.0,
                    "temperature", db.rd(uid, "temperature", t, e).isEmpty() ? -1.0
                            : series(db, uid, "temperature", one, 0, true).get(0).getAsDouble(),
                    "visitsDetailsCount", count(db, "emr", uid, "createTime", t, e),
                    "checkUpCount", count(db, "checkUp", uid, "checkUpDate", t, e),
                    "useDrugCount", count(db, "drug", uid, "date", t, e)));
        }
        return o("healthDiaryPrivacy", n(db.privacyFlag(uid, "healthDiary"), 0), "dataList", list);
    }

    private static int dayVal(Db db, String uid, String type, List<long[]> one, int mode) {
        return db.rd(uid, type, one.get(0)[0], one.get(0)[1]).isEmpty() ? -1
                : series(db, uid, type, one, mode, true).get(0).getAsInt();
    }

    static int count(Db db, String table, String uid, String timeKey, long from, long to) {
        return db.find(table, x -> uid.equals(s(x, "userId")) && in(time(s(x, timeKey), 0), new long[]{from, to})).size();
    }

    // ---- abnormal lists ----

    private static JsonObject exceptions(Db db, BackendServer.Req r, String type) {
        String uid = r.uid();
        String viewer = r.me;
        long[] p = period(r.s("dateType").isEmpty() ? "month" : r.s("dateType"), r.s("startTime"), "");
        List<JsonObject> items = new ArrayList<>();
        List<Db.Rd> l = db.visible(viewer, uid, type) ? db.rd(uid, type, p[0], p[1]) : new ArrayList<Db.Rd>();
        for (int k = l.size() - 1; k >= 0; k--) {
            Db.Rd x = l.get(k);
            String why = db.abnormal(x);
            if (why != null) {
                JsonObject it = o("id", x.id, "userId", uid, "measureTime", fmt(x.t), "exceptionType",
                        why.endsWith("高") ? "high" : "low", "exceptionDesc", why);
                if ("bloodPressure".equals(type)) {
                    it.addProperty("hbp", num(x.v));
                    it.addProperty("lbp", num(x.v2));
                } else {
                    it.addProperty(type, num(x.v));
                }
                items.add(it);
            }
        }
        return o("abnormalRemindStatus", db.remindOn(viewer, uid, type) ? "0" : "1", "list", paged(items, r.b, 20));
    }

    private static int level(Db db, double t) {
        JsonArray b = arrOf(db.cat, "temperatureLevels");
        if (t < b.get(0).getAsDouble()) {
            return 1;
        }
        if (t <= b.get(1).getAsDouble()) {
            return 0;
        }
        return t < b.get(2).getAsDouble() ? 2 : t < b.get(3).getAsDouble() ? 3 : 4;
    }

    private static JsonObject temp(Db db, Db.Rd x) {
        return o("id", x.id, "temperature", round(x.v, 1), "dataOutputDatetime", fmt(x.t), "level", level(db, x.v));
    }

    /** A packed watch reading's time: its own timeDate, or, when that is only a clock ("08:30"), the packet's day at it. */
    private static long packed(JsonObject b, JsonObject x) {
        long t = time(v(x, "timeDate"));
        return t >= 0 ? t : time(day(time(v(b, "timeDate"), now())) + " " + v(x, "timeDate"), now());
    }

    private static Object history(Db db, BackendServer.Req r, String type) {
        List<Db.Rd> l = db.rd(r.uid(), type, 0, Long.MAX_VALUE);
        List<JsonObject> out = new ArrayList<>();
        for (int k = l.size() - 1; k >= 0; k--) {
            Db.Rd x = l.get(k);
            out.add("bloodPressure".equals(type) ? o("hbp", num(x.v), "lbp", num(x.v2), "date", fmt(x.t))
                    : o(type, num(x.v), type + "Date", fmt(x.t)));
        }
        return paged(out, r.b, 1000);
    }

    // ---- PDF report ----

    private static List<String> report(Db db, String uid, String dateType, String start, String end, JsonObject c) {
        List<String> lines = new ArrayList<>();
        long[] p = period(dateType.isEmpty() ? "week" : dateType, start, end);
        lines.add("Health report");
        lines.add("User: " + s(db.user(uid), "mobile") + "   Period: " + day(p[0]) + " - " + day(p[1] - 1));
        lines.add("");
        String[][] rows = {{"sport", "Steps (total)"}, {"heart", "Heart rate (bpm)"}, {"hbp", "Systolic (mmHg)"},
                {"lbp", "Diastolic (mmHg)"}, {"bloodOxygen", "SpO2 (%)"}, {"temperature", "Temperature (C)"},
                {"breathing", "Breathing (/min)"}, {"drinkingWater", "Water (ml, total)"},
                {"vitalCapacity", "Vital capacity (ml)"}, {"deepSleep", "Deep sleep (h)"}, {"lightStr", "Light sleep (h)"}};
        for (String[] row : rows) {
            double sum = 0;
            double min = Double.MAX_VALUE;
            double max = 0;
            int n = 0;
            for (com.google.gson.JsonElement e : arrOf(c, row[0])) {
                double v = e.getAsDouble();
                if (v > 0) {
                    sum += v;
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                    n++;
                }
            }
            boolean total = row[1].contains("total");
            lines.add(row[1] + ": " + (n == 0 ? "no data" : (total ? "total " + num(round(sum, 2)) + ", " : "")
                    + "average " + num(round(sum / n, 1)) + ", min " + num(min) + ", max " + num(max)
                    + " (" + n + " days)"));
        }
        return lines;
    }

    /** A one-page PDF of plain text lines (Helvetica). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL\n");
        for (String l : lines) {
            text.append('(').append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(")
                    .replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> at = new ArrayList<>();
        for (int k = 0; k < objs.length; k++) {
            at.add(pdf.length());
            pdf.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : at) {
            pdf.append(String.format("%010d 00000 n \n", off));
        }
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref)
                .append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}

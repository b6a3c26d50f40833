// Stand-in for the app's backend (part of the replacement server): JSON, date and paging helpers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class J {
    private J() {
    }

    /** A business error: answered as the envelope with this code and message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(500, msg);
    }

    static void check(boolean ok, String msg) {
        if (!ok) {
            throw fail(msg);
        }
    }

    // ---- building JSON ----

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object it : items) {
            a.add(el(it));
        }
        return a;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object it : items) {
            a.add(el(it));
        }
        return a;
    }

    @SuppressWarnings("unchecked")
    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof BigDecimal) {
            return new JsonPrimitive(((BigDecimal) v).toPlainString());
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            return arr((Collection<?>) v);
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, ?> e : ((Map<String, ?>) v).entrySet()) {
                o.add(e.getKey(), el(e.getValue()));
            }
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** Copies the named keys of src into a new object (missing keys become ""). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement e = src.get(k);
            o.add(k, e == null || e.isJsonNull() ? new JsonPrimitive("") : e);
        }
        return o;
    }

    static JsonElement parse(String text) {
        return JsonParser.parseString(text);
    }

    // ---- reading JSON ----

    static String s(JsonObject o, String k) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                BigDecimal b = p.getAsBigDecimal();
                return b.scale() > 0 && b.stripTrailingZeros().scale() <= 0
                        ? b.stripTrailingZeros().toPlainString() : b.toPlainString();
            }
            return p.getAsString();
        }
        return e.toString();
    }

    /** The trimmed string, "" for the literal texts "null"/"undefined". */
    static String v(JsonObject o, String k) {
        String s = s(o, k).trim();
        return "null".equals(s) || "undefined".equals(s) ? "" : s;
    }

    static boolean has(JsonObject o, String k) {
        return !v(o, k).isEmpty();
    }

    static int i(JsonObject o, String k, int def) {
        try {
            return new BigDecimal(v(o, k)).intValue();
        } catch (Exception e) {
            return def;
        }
    }

    static int n(String s, int def) {
        try {
            return new BigDecimal(s.trim()).intValue();
        } catch (Exception e) {
            return def;
        }
    }

    static long l(JsonObject o, String k, long def) {
        try {
            return new BigDecimal(v(o, k)).longValue();
        } catch (Exception e) {
            return def;
        }
    }

    static double d(JsonObject o, String k, double def) {
        try {
            return Double.parseDouble(v(o, k).replace(",", ""));
        } catch (Exception e) {
            return def;
        }
    }

    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim().replace(",", ""));
        } catch (Exception e) {
            return null;
        }
    }

    static JsonArray arrOf(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        if (e != null && e.isJsonPrimitive()) {
            try {
                JsonElement p = parse(e.getAsString());
                if (p.isJsonArray()) {
                    return p.getAsJsonArray();
                }
            } catch (Exception ignored) {
                // not a JSON text
            }
        }
        return new JsonArray();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : a) {
            if (e != null && e.isJsonObject()) {
                r.add(e.getAsJsonObject());
            }
        }
        return r;
    }

    /** Comma (or full-width comma) separated values, or the strings of a JSON array. */
    static List<String> list(JsonObject o, String k) {
        List<String> r = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                String s = x.isJsonPrimitive() ? x.getAsString().trim() : "";
                if (!s.isEmpty()) {
                    r.add(s);
                }
            }
            return r;
        }
        for (String s : v(o, k).replace("，", ",").replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            if (!s.trim().isEmpty()) {
                r.add(s.trim());
            }
        }
        return r;
    }

    // ---- dates ----

    static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String fmt(String pattern, long ms) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static String day(long ms) {
        return fmt("yyyy-MM-dd", ms);
    }

    /**
     * Lenient time parser: "yyyy", "yyyy-M", "yyyy-M-d", "yyyy-M-d HH", "yyyy-MM-dd HH:mm(:ss)", with
     * "/" or "-" separators; a day past the month's end is clamped; a long number is epoch ms.
     * Returns -1 when nothing can be read.
     */
    static long time(String text) {
        if (text == null) {
            return -1;
        }
        String t = text.trim();
        if (t.isEmpty() || "null".equals(t)) {
            return -1;
        }
        if (t.matches("\\d{11,}")) {
            return Long.parseLong(t);
        }
        String[] p = t.split("[^0-9]+");
        List<Integer> n = new ArrayList<>();
        for (String x : p) {
            if (!x.isEmpty()) {
                n.add(Integer.parseInt(x.length() > 9 ? x.substring(0, 9) : x));
            }
        }
        if (n.isEmpty() || n.get(0) < 1000) {
            return -1;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, n.get(0));
        c.set(Calendar.MONTH, n.size() > 1 ? Math.max(0, Math.min(11, n.get(1) - 1)) : 0);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, n.size() > 2 ? Math.max(1, Math.min(max, n.get(2))) : 1);
        c.set(Calendar.HOUR_OF_DAY, n.size() > 3 ? n.get(3) : 0);
        c.set(Calendar.MINUTE, n.size() > 4 ? n.get(4) : 0);
        c.set(Calendar.SECOND, n.size() > 5 ? n.get(5) : 0);
        return c.getTimeInMillis();
    }

    static long time(String text, long def) {
        long t = time(text);
        return t < 0 ? def : t;
    }

    /** Start of the day/month/year containing ms, plus `add` of that unit. */
    static long startOf(long ms, int field, int add) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        if (field != Calendar.HOUR_OF_DAY) {
            c.set(Calendar.HOUR_OF_DAY, 0);
        }
        if (field == Calendar.MONTH || field == Calendar.YEAR) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        if (field == Calendar.YEAR) {
            c.set(Calendar.MONTH, 0);
        }
        c.add(field, add);
        return c.getTimeInMillis();
    }

    static long dayStart(long ms) {
        return startOf(ms, Calendar.DAY_OF_MONTH, 0);
    }

    static long today() {
        return dayStart(System.currentTimeMillis());
    }

    /**
     * The period [from, to) a query names: dateType day/week/month/quarter/year (or queryType 1..6
     * mapped to those, 6 = custom) starting at start; end is used by quarter and custom ranges.
     */
    static long[] period(String type, String start, String end) {
        long s = time(start, System.currentTimeMillis());
        long e = time(end);
        switch (type) {
            case "day":
            case "1":
                return new long[]{dayStart(s), startOf(s, Calendar.DAY_OF_MONTH, 1)};
            case "week":
            case "2":
                return new long[]{dayStart(s), e > 0 && e > s ? startOf(e, Calendar.DAY_OF_MONTH, 1)
                        : startOf(s, Calendar.DAY_OF_MONTH, 7)};
            case "month":
            case "3":
                return new long[]{startOf(s, Calendar.MONTH, 0), startOf(s, Calendar.MONTH, 1)};
            case "quarter":
            case "4":
                return new long[]{startOf(s, Calendar.MONTH, 0), e >= s ? startOf(e, Calendar.MONTH, 1)
                        : startOf(s, Calendar.MONTH, 3)};
            case "year":
            case "5":
                return new long[]{startOf(s, Calendar.YEAR, 0), startOf(s, Calendar.YEAR, 1)};
            default:
                return new long[]{time(start, 0), e > 0 ? startOf(e, Calendar.DAY_OF_MONTH, 1) : Long.MAX_VALUE};
        }
    }

    /** The chart buckets of a period: hours for a day, months for a year, days otherwise. */
    static List<long[]> buckets(String dateType, long[] p) {
        List<long[]> r = new ArrayList<>();
        int field = "day".equals(dateType) ? Calendar.HOUR_OF_DAY
                : "year".equals(dateType) ? Calendar.MONTH : Calendar.DAY_OF_MONTH;
        for (long t = p[0]; t < p[1] && r.size() < 400; ) {
            long n = startOf(t, field, 1);
            r.add(new long[]{t, n});
            t = n;
        }
        return r;
    }

    /** The period of a query body using the queryType/queryDate/queryStartDate/queryEndDate keys. */
    static long[] queryPeriod(JsonObject b) {
        String qt = v(b, "queryType");
        if (qt.isEmpty()) {
            qt = v(b, "queryType ");
        }
        if (qt.isEmpty()) {
            return null;
        }
        String start = has(b, "queryDate") ? v(b, "queryDate") : v(b, "queryStartDate");
        return period(qt, start, v(b, "queryEndDate"));
    }

    static boolean in(long t, long[] p) {
        return p == null || (t >= p[0] && t < p[1]);
    }

    // ---- paging ----

    static int page(JsonObject b) {
        for (String k : new String[]{"page", "pageNum"}) {
            if (has(b, k)) {
                return Math.max(1, i(b, k, 1));
            }
        }
        return 1;
    }

    static int limit(JsonObject b, int def) {
        for (String k : new String[]{"limit", "pageSize"}) {
            if (has(b, k)) {
                return Math.max(1, i(b, k, def));
            }
        }
        return def;
    }

    static <T> List<T> slice(List<T> all, int page, int limit) {
        int from = (page - 1) * limit;
        if (from >= all.size() || from < 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** One page of all, by page/limit (or pageNum/pageSize) of the body. */
    static <T> List<T> paged(List<T> all, JsonObject b, int def) {
        return slice(all, page(b), limit(b, def));
    }

    static String money(BigDecimal b) {
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static String coins(BigDecimal b) {
        return b.setScale(6, BigDecimal.ROUND_DOWN).toPlainString();
    }

    /** A JSON number: integral values without a fraction. */
    static JsonPrimitive numEl(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
    }

    static String num(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15) {
            return String.valueOf((long) d);
        }
        return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}

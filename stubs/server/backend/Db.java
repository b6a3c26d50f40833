// Stand-in for the app's backend (part of the replacement server): the in-memory data and the
// domain rules shared by the endpoint groups (users, sessions, SMS codes, readings, coins, messages,
// visibility, abnormal thresholds).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.crypto.Cipher;

import static backend.J.*;

final class Db {
    /** One stored health reading (see Health for the meaning of v/v2/v3 per type). */
    static final class Rd {
        String id;
        String userId;
        String type;
        String deviceId = "";
        String tag = "";
        String day = "";
        double v;
        double v2;
        double v3;
        long t;
        long t2;
    }

    final JsonObject cat;
    final SecureRandom rnd = new SecureRandom();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    /** mobile|purpose -> {code, expiry ms}. */
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    /** mail|userId -> {code, expiry ms}. */
    final Map<String, String[]> mailCodes = new HashMap<>();
    final Map<String, String> lastMail = new HashMap<>();
    final Map<String, JsonObject> coin = new HashMap<>();
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final List<Rd> readings = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> qrLogins = new HashMap<>();
    JsonObject weather;
    private PrivateKey rsaKey;
    private long seq = 1000;

    Db(JsonObject cat, String rsaPrivateKey) {
        this.cat = cat;
        try {
            byte[] der = Base64.getMimeDecoder().decode(rsaPrivateKey);
            rsaKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            rsaKey = null;
        }
    }

    String id() {
        return String.valueOf(++seq);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String sha(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    List<JsonObject> t(String name) {
        List<JsonObject> l = tables.get(name);
        if (l == null) {
            l = new ArrayList<>();
            tables.put(name, l);
        }
        return l;
    }

    List<JsonObject> find(String table, Predicate<JsonObject> p) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : t(table)) {
            if (p.test(o)) {
                r.add(o);
            }
        }
        return r;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : t(table)) {
            if (p.test(o)) {
                return o;
            }
        }
        return null;
    }

    JsonObject byId(String table, String key, String value) {
        JsonObject o = first(table, x -> value.equals(s(x, key)));
        if (o == null) {
            throw fail("记录不存在");
        }
        return o;
    }

    static void newestFirst(List<JsonObject> l, String key) {
        l.sort(Comparator.comparingLong((JsonObject o) -> time(s(o, key), 0)).reversed());
    }

    // ---- RSA (the private half of the app's key pair) ----

    /** Decrypts an RSA/ECB/PKCS1Padding Base64 text (block by block); returns the input if it is not one. */
    String rsa(String text) {
        String cur = text == null ? "" : text.trim();
        for (int round = 0; round < 2 && rsaKey != null && !cur.isEmpty(); round++) {
            try {
                byte[] all = Base64.getMimeDecoder().decode(cur);
                Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                int block = (((java.security.interfaces.RSAKey) rsaKey).getModulus().bitLength() + 7) / 8;
                if (all.length == 0 || all.length % block != 0) {
                    break;
                }
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                for (int i = 0; i < all.length; i += block) {
                    c.init(Cipher.DECRYPT_MODE, rsaKey);
                    out.write(c.doFinal(all, i, block));
                }
                cur = new String(out.toByteArray(), StandardCharsets.UTF_8);
            } catch (Exception e) {
                break;
            }
        }
        return cur;
    }

    // ---- users and sessions ----

    JsonObject user(String userId) {
        JsonObject u = users.get(userId);
        if (u == null) {
            throw fail("用户不存在");
        }
        return u;
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (mobile.trim().equals(s(u, "mobile"))) {
                return u;
            }
        }
        return null;
    }

    static String nick(JsonObject u) {
        return has(u, "nick") ? s(u, "nick") : s(u, "mobile");
    }

    void setPassword(JsonObject u, String plain) {
        String salt = hex(8);
        u.addProperty("salt", salt);
        u.addProperty("pw", sha(salt + plain));
    }

    boolean passwordOk(JsonObject u, String plain) {
        return sha(s(u, "salt") + plain).equals(s(u, "pw"));
    }

    JsonObject createUser(String mobile, String password) {
        String uid = id();
        JsonObject u = o("userId", uid, "mobile", mobile.trim(), "nick", mobile.trim(), "headPortrait", "",
                "createTime", fmt(System.currentTimeMillis()), "doAuthentication", "0", "sportTarget",
                s(cat, "defaultSportTarget"), "invitationCode", hex(4).toUpperCase());
        setPassword(u, password);
        users.put(uid, u);
        JsonObject phone = obj(cat, "phoneDevice").deepCopy();
        phone.addProperty("id", Long.parseLong(id()));
        phone.addProperty("userDeviceId", id());
        phone.addProperty("userId", uid);
        phone.addProperty("connectionFlag", "1");
        t("device").add(phone);
        coinOf(uid);
        return u;
    }

    String newSession(String uid) {
        sessions.values().removeIf(uid::equals);
        String token = hex(16);
        sessions.put(token, uid);
        return token;
    }

    JsonArray loginData(JsonObject u, String token) {
        return a(o("username", nick(u), "userId", s(u, "userId"), "mobile", s(u, "mobile"), "token", token,
                "headPortraitUrl", s(u, "headPortrait"), "privateKey", s(coinOf(s(u, "userId")), "privateKey")));
    }

    // ---- SMS and mail codes ----

    String issueSms(String mobile, String purpose) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(mobile + "|" + purpose, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60000L)});
        lastSms.put(mobile, code);
        return code;
    }

    void checkSms(String mobile, String purpose, String code, boolean consume) {
        String[] c = sms.get(mobile.trim() + "|" + purpose);
        check(c != null && c[0].equals(code.trim()), "验证码错误");
        check(Long.parseLong(c[1]) >= System.currentTimeMillis(), "验证码已过期");
        if (consume) {
            sms.remove(mobile.trim() + "|" + purpose);
        }
    }

    void checkMail(String uid, String mail, String code) {
        String[] c = mailCodes.get(mail + "|" + uid);
        check(c != null && c[0].equals(code.trim()), "验证码错误");
        check(Long.parseLong(c[1]) >= System.currentTimeMillis(), "验证码已过期");
        mailCodes.remove(mail + "|" + uid);
    }

    // ---- coins ----

    JsonObject coinOf(String uid) {
        JsonObject c = coin.get(uid);
        if (c == null) {
            c = o("userId", uid, "accountName", "h." + sha("acct" + uid + hex(4)).substring(0, 30), "quantity", "0",
                    "freezeQuantity", "0", "privateKey", hex(32), "backup", "0", "settingPasswordStatus", "0",
                    "mailAccount", "", "freeSecretflag", "0", "freeSecretAmount", "0");
            coin.put(uid, c);
        }
        return c;
    }

    JsonObject coinByAccount(String account) {
        for (JsonObject c : coin.values()) {
            if (account.trim().equals(s(c, "accountName"))) {
                return c;
            }
        }
        return null;
    }

    static BigDecimal bal(JsonObject c) {
        return new BigDecimal(s(c, "quantity"));
    }

    static BigDecimal available(JsonObject c) {
        return bal(c).subtract(new BigDecimal(s(c, "freezeQuantity")));
    }

    /** Moves amount (and fee, burnt) between accounts; from/to may be null (issue or burn). */
    JsonObject move(String fromUid, String toUid, BigDecimal amount, BigDecimal fee, String originType, String memo) {
        JsonObject from = fromUid == null ? null : coinOf(fromUid);
        JsonObject to = toUid == null ? null : coinOf(toUid);
        if (from != null) {
            check(available(from).compareTo(amount.add(fee)) >= 0, "余额不足");
            from.addProperty("quantity", bal(from).subtract(amount).subtract(fee).toPlainString());
        }
        if (to != null) {
            to.addProperty("quantity", bal(to).add(amount).toPlainString());
        }
        JsonObject r = o("transferId", id(), "fromUserId", fromUid == null ? "" : fromUid, "toUserId",
                toUid == null ? "" : toUid, "fromAccount", from == null ? "" : s(from, "accountName"),
                "toAccount", to == null ? "" : s(to, "accountName"), "quantity", coins(amount), "fee", coins(fee),
                "originType", originType, "memo", memo, "date", fmt(System.currentTimeMillis()));
        t("coinRecord").add(r);
        return r;
    }

    void checkDealPassword(String uid, String encrypted, String wrongMsg) {
        JsonObject c = coinOf(uid);
        check("1".equals(s(c, "settingPasswordStatus")), "未设置交易密码");
        check(sha(s(c, "dealSalt") + rsa(encrypted)).equals(s(c, "dealPw")), wrongMsg);
    }

    void setDealPassword(String uid, String plain) {
        JsonObject c = coinOf(uid);
        check(plain.matches("\\d{6}"), "交易密码须为6位数字");
        String salt = hex(8);
        c.addProperty("dealSalt", salt);
        c.addProperty("dealPw", sha(salt + plain));
        c.addProperty("settingPasswordStatus", "1");
    }

    /** Coin payments: a wrong key is 501; the password may be skipped within the password-free limit. */
    void authorizePayment(String uid, String privateKey, String encPassword, BigDecimal amount, String wrongPw) {
        JsonObject c = coinOf(uid);
        if (!s(c, "privateKey").equals(privateKey.trim())) {
            throw new Fail(501, "密钥错误");
        }
        boolean free = "1".equals(s(c, "freeSecretflag")) && ("-1".equals(s(c, "freeSecretAmount"))
                || amount.compareTo(new BigDecimal(s(c, "freeSecretAmount"))) <= 0);
        if (!(free && rsa(encPassword).isEmpty())) {
            checkDealPassword(uid, encPassword, wrongPw);
        }
    }

    // ---- messages ----

    String groupOf(String type) {
        JsonObject g = obj(cat, "messageTypeGroups");
        for (String k : g.keySet()) {
            if (type.startsWith(k)) {
                return s(g, k);
            }
        }
        return "SYSTEM_REMIND_GROUP";
    }

    JsonObject message(String toUid, String type, String content, JsonObject json, String remark) {
        JsonObject m = o("messageId", id(), "userId", toUid, "toUserId", toUid, "fromUserId", "", "messageType", type,
                "messageGroupCode", groupOf(type), "messageContent", content, "createTime",
                fmt(System.currentTimeMillis()), "messageContentJson", json == null ? "{}" : json.toString(),
                "remark", remark, "healthType", "", "healthValue", "", "read", false);
        t("message").add(m);
        return m;
    }

    // ---- family visibility ----

    /** The relation in which viewer watches owner's data, or null. */
    JsonObject relation(String viewer, String owner) {
        return first("family", f -> viewer.equals(s(f, "userId")) && owner.equals(s(f, "userFamilyId")));
    }

    String privacyFlag(String owner, String item) {
        JsonObject p = first("privacy", x -> owner.equals(s(x, "userId")) && item.equals(s(x, "privateItemCode")));
        return p == null ? "0" : s(p, "privateFlag");
    }

    /** Whether viewer may see owner's item (own data always; a carer by relation, privacy and care flags). */
    boolean visible(String viewer, String owner, String item) {
        if (viewer == null || viewer.isEmpty() || viewer.equals(owner)) {
            return true;
        }
        if (relation(viewer, owner) == null) {
            return false;
        }
        JsonObject care = first("care", x -> owner.equals(s(x, "userId")) && viewer.equals(s(x, "caringForMeUserId"))
                && item.equals(s(x, "privateItemCode")));
        if (care != null && "1".equals(s(care, "isOpen"))) {
            return false;
        }
        JsonObject p = first("privacy", x -> owner.equals(s(x, "userId")) && item.equals(s(x, "privateItemCode")));
        String flag = p == null ? "0" : s(p, "privateFlag");
        boolean listed = p != null && list(p, "userIds").contains(viewer);
        return "0".equals(flag) || ("2".equals(flag) && listed) || ("3".equals(flag) && !listed);
    }

    // ---- readings ----

    List<Rd> rd(String uid, String type, long from, long to) {
        List<Rd> r = new ArrayList<>();
        for (Rd x : readings) {
            if (x.userId.equals(uid) && x.type.equals(type) && x.t >= from && x.t < to) {
                r.add(x);
            }
        }
        r.sort(Comparator.comparingLong(x -> x.t));
        return r;
    }

    Rd latest(String uid, String type) {
        List<Rd> l = rd(uid, type, 0, Long.MAX_VALUE);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** Stores a reading unless the same one is stored; flags and reports abnormal values. */
    Rd add(String uid, String type, double v, double v2, long t, String deviceId) {
        for (Rd x : readings) {
            if (x.userId.equals(uid) && x.type.equals(type) && x.t == t && x.v == v && x.v2 == v2) {
                return x;
            }
        }
        Rd r = new Rd();
        r.id = id();
        r.userId = uid;
        r.type = type;
        r.v = v;
        r.v2 = v2;
        r.t = t;
        r.deviceId = deviceId == null ? "" : deviceId;
        readings.add(r);
        String why = abnormal(r);
        if (why != null) {
            String value = "bloodPressure".equals(type) ? num(v) + "/" + num(v2) : num(v);
            for (String watcher : remindTargets(uid, type)) {
                JsonObject m = message(watcher, watcher.equals(uid) ? "EXCEPTIONREMIND" : "EXCEPTIONREMIND_FAMILY",
                        (watcher.equals(uid) ? "" : nick(user(uid)) + "的") + why + "：" + value, null, "");
                m.addProperty("healthType", type);
                m.addProperty("healthValue", value);
                m.addProperty("fromUserId", uid);
            }
        }
        return r;
    }

    private List<String> remindTargets(String uid, String type) {
        List<String> r = new ArrayList<>();
        if (remindOn(uid, uid, type)) {
            r.add(uid);
        }
        for (JsonObject f : find("family", f -> uid.equals(s(f, "userFamilyId")))) {
            if (remindOn(s(f, "userId"), uid, type) && visible(s(f, "userId"), uid, type)) {
                r.add(s(f, "userId"));
            }
        }
        return r;
    }

    boolean remindOn(String viewer, String owner, String type) {
        JsonObject sw = first("remindSwitch", x -> viewer.equals(s(x, "loginUserId")) && owner.equals(s(x, "userId"))
                && type.equals(s(x, "type")));
        return sw == null || "0".equals(s(sw, "abnormalRemind"));
    }

    // ---- abnormal thresholds ----

    String typeOfException(String code) {
        String t = s(obj(cat, "exceptionTypes"), code);
        return t.isEmpty() ? code : t;
    }

    String codeOfType(String type) {
        JsonObject m = obj(cat, "exceptionTypes");
        for (String k : m.keySet()) {
            if (type.equals(s(m, k))) {
                return k;
            }
        }
        return type;
    }

    /** The user's threshold setting for a type (stored, or the catalog defaults). */
    JsonObject setting(String uid, String type) {
        JsonObject st = first("exSetting", x -> uid.equals(s(x, "userCode")) && type.equals(s(x, "type")));
        if (st != null) {
            return st;
        }
        JsonObject p = objs(arrOf(cat, "periods")).get(0);
        JsonArray ranges = new JsonArray();
        JsonObject def = obj(cat, "defaultRanges");
        if ("bloodPressure".equals(type)) {
            ranges.add(o("bloodPressureType", 1, "minimum", at(def, "bpType1", 0), "maximum", at(def, "bpType1", 1)));
            ranges.add(o("bloodPressureType", 2, "minimum", at(def, "bpType2", 0), "maximum", at(def, "bpType2", 1)));
        } else {
            ranges.add(o("bloodPressureType", 0, "minimum", at(def, type, 0), "maximum", at(def, type, 1)));
        }
        return o("exceptionCode", "", "exceptionType", codeOfType(type), "userCode", uid, "type", type,
                "periodCode", s(p, "periodCode"), "periodDisplayValue", s(p, "periodDisplayValue"),
                "isBloodPressure", "bloodPressure".equals(type) ? 1 : 0, "periodValue", i(p, "periodValue", 0),
                "rangeDataList", ranges);
    }

    private static String at(JsonObject o, String k, int i) {
        JsonArray r = arrOf(o, k);
        return r.size() > i ? r.get(i).getAsString() : "0";
    }

    /** {min, max} of a setting's range of the given bloodPressureType. */
    double[] range(JsonObject setting, int bpType) {
        for (JsonObject r : objs(arrOf(setting, "rangeDataList"))) {
            if (i(r, "bloodPressureType", 0) == bpType) {
                return new double[]{d(r, "minimum", 0), d(r, "maximum", Double.MAX_VALUE)};
            }
        }
        return new double[]{0, Double.MAX_VALUE};
    }

    /** Why a reading is abnormal for its owner ("心率过高"...), or null. */
    String abnormal(Rd r) {
        String label = s(obj(cat, "typeNames"), r.type);
        if (label.isEmpty()) {
            return null;
        }
        JsonObject st = setting(r.userId, r.type);
        if ("bloodPressure".equals(r.type)) {
            double[] hi = range(st, 2);
            double[] lo = range(st, 1);
            if (r.v > hi[1] || r.v2 > lo[1]) {
                return label + "过高";
            }
            return r.v < hi[0] || r.v2 < lo[0] ? label + "过低" : null;
        }
        double[] m = range(st, 0);
        return r.v > m[1] ? label + "过高" : r.v < m[0] ? label + "过低" : null;
    }

    // ---- steps and sleep ----

    /** The day's totals {steps, distance, calory, duration minutes} from device totals and manual entries. */
    double[] sportOfDay(String uid, long dayStart) {
        long end = startOf(dayStart, Calendar.DAY_OF_MONTH, 1);
        double[] r = new double[4];
        for (Rd x : rd(uid, "step", dayStart, end)) {
            r[0] = Math.max(r[0], x.v);
            r[1] = Math.max(r[1], x.v2);
            r[2] = Math.max(r[2], x.v3);
        }
        for (Rd x : rd(uid, "exercise", dayStart, end)) {
            r[2] += x.v;
            r[3] += x.v2;
        }
        return r;
    }

    /** Highest cumulative step count uploaded between the day's start and t. */
    double stepsUpTo(String uid, long t) {
        double m = 0;
        for (Rd x : rd(uid, "step", dayStart(t - 1), t)) {
            m = Math.max(m, x.v);
        }
        return m;
    }

    List<Rd> night(String uid, String day) {
        List<Rd> r = new ArrayList<>();
        for (Rd x : readings) {
            if (x.userId.equals(uid) && "sleep".equals(x.type) && day.equals(x.day)) {
                r.add(x);
            }
        }
        r.sort(Comparator.comparingLong(x -> x.t));
        return r;
    }

    /** {awake, light, deep} hours of one night. */
    double[] stages(String uid, String day) {
        double[] r = new double[3];
        for (Rd x : night(uid, day)) {
            r[(int) Math.max(0, Math.min(2, x.v2))] += x.v;
        }
        return r;
    }

    String latestNight(String uid) {
        String best = "";
        for (Rd x : readings) {
            if (x.userId.equals(uid) && "sleep".equals(x.type) && x.day.compareTo(best) > 0) {
                best = x.day;
            }
        }
        return best;
    }

    double todaySteps(String uid) {
        return sportOfDay(uid, today())[0];
    }
}

// Stand-in for the app's backend (part of the replacement server): the coin (points) ledger - the
// account, trade password and mail codes, transfers and fees, records, energy balls, shared coin
// pools, sign-in, power tasks, leaderboards and invitations.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.J.*;

final class Coins {
    private Coins() {
    }

    static void register(BackendServer s, Db db) {
        // ---- account and trade password ----
        s.on("userCoinAccount/getCoinAccountInfo", r -> {
            JsonObject c = db.coinOf(r.me);
            return o("accountName", s(c, "accountName"), "quantity", coins(Db.bal(c)), "freezeQuantity",
                    coins(new BigDecimal(s(c, "freezeQuantity"))), "coinType", s(db.cat, "coinType"));
        });
        s.on("userCoinAccount/getCoinAccountInfoByAccountName", r -> {
            check(db.coinByAccount(r.s("accountName")) != null, "账户不存在");
            return o("accountName", r.s("accountName"));
        });
        s.on("userCoinAccount/acquireMailValidCode", r -> {
            String mail = r.s("mailAccount");
            check(mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "请输入正确的邮箱");
            JsonObject c = db.coinOf(r.me);
            check(!has(c, "mailAccount") || mail.equals(s(c, "mailAccount")), "请使用已绑定的邮箱");
            String code = String.format("%06d", db.rnd.nextInt(1000000));
            db.mailCodes.put(mail + "|" + r.me, new String[]{code, String.valueOf(System.currentTimeMillis() + 600000L)});
            db.lastMail.put(mail, code);
            return null;
        });
        s.on("userCoinAccount/initDealPassword", r -> {
            JsonObject c = db.coinOf(r.me);
            check(!"1".equals(s(c, "settingPasswordStatus")), "已设置交易密码");
            db.checkMail(r.me, r.s("mailAccount"), r.s("mailValidCode"));
            db.setDealPassword(r.me, db.rsa(r.s("dealPassword")));
            c.addProperty("mailAccount", r.s("mailAccount"));
            return null;
        });
        s.on("userCoinAccount/getDealPasswordStatus", r -> J.pick(db.coinOf(r.me), "settingPasswordStatus", "mailAccount"));
        s.on("userCoinAccount/updateDealPassword", r -> {
            db.checkDealPassword(r.me, r.s("oldDealPassword"), "原交易密码错误");
            db.setDealPassword(r.me, db.rsa(r.s("dealPassword")));
            return null;
        });
        s.on("userCoinAccount/forgetDealPassword", r -> {
            JsonObject c = db.coinOf(r.me);
            check(has(c, "mailAccount") && s(c, "mailAccount").equals(r.s("mailAccount")), "邮箱与绑定邮箱不一致");
            db.checkMail(r.me, r.s("mailAccount"), r.s("mailValidCode"));
            db.setDealPassword(r.me, db.rsa(r.s("dealPassword")));
            return null;
        });
        s.on("userCoinAccount/validDealPassword", r -> {
            db.checkDealPassword(r.me, r.s("dealPassword"), "交易密码错误");
            return null;
        });
        s.on("userCoinAccount/getPrivateKeyBackupStatus", r -> o("backup", s(db.coinOf(r.me), "backup")));
        s.on("userCoinAccount/updatePrivateKeyBackupStatus", r -> {
            db.coinOf(r.me).addProperty("backup", "1".equals(r.s("backup")) ? "1" : "0");
            return null;
        });
        s.on("coinTransfer/getAccountFreeSecretInfo", r -> {
            JsonObject c = db.coinOf(r.me);
            String amount = s(c, "freeSecretAmount");
            return o("freeSecretAmount", "-1".equals(amount) ? "不限" : amount, "freeSecretflag", s(c, "freeSecretflag"),
                    "freeSecretAmountList", arrOf(db.cat, "freeSecretAmountList"));
        });
        s.on("coinTransfer/setAccountFreeSecretInfo", r -> {
            JsonObject c = db.coinOf(r.me);
            check(r.s("coinAccount").isEmpty() || r.s("coinAccount").equals(s(c, "accountName")), "账户不存在");
            String amount = "不限".equals(r.s("freeSecretAmount")) ? "-1" : r.s("freeSecretAmount");
            check("-1".equals(amount) || (dec(amount) != null && dec(amount).signum() >= 0), "免密额度不正确");
            db.checkDealPassword(r.me, r.s("dealPassword"), "交易密码错误");
            c.addProperty("freeSecretAmount", "-1".equals(amount) ? amount : dec(amount).toPlainString());
            c.addProperty("freeSecretflag", "1".equals(r.s("freeSecretflag")) ? "1" : "0");
            return null;
        });

        // ---- transfers and records ----
        s.on("coinManager/getRate", r -> arrOf(db.cat, "rateTable"));
        s.on("coinManager/getControllStatus", r -> o("enable", i(db.cat, "controlEnable", 1)));
        s.on("coinTransfer/transfer", r -> {
            check(i(db.cat, "controlEnable", 1) == 1, "转账功能暂未开放");
            JsonObject from = db.coinByAccount(r.s("fromAccount"));
            check(from != null && r.me.equals(s(from, "userId")), "账户不存在");
            String toName = r.s("toAccount").split("-")[0];
            JsonObject to = db.coinByAccount(toName);
            check(to != null, "账户不存在");
            check(to != from, "不能转给自己");
            BigDecimal q = dec(r.s("quantity"));
            check(q != null && q.signum() > 0 && q.stripTrailingZeros().scale() <= 6, "转账数量不正确");
            // The fee is worked out on the phone (from INTEGRAL_RATE) and charged as sent.
            BigDecimal fee = dec(r.s("fee"));
            check(fee != null && fee.signum() >= 0 && fee.stripTrailingZeros().scale() <= 6, "手续费不正确");
            db.authorizePayment(r.me, r.s("privateKey"), r.s("dealPassword"), q, "转账密码错误");
            db.move(r.me, s(to, "userId"), q, fee, "2", "转账");
            return null;
        });
        s.on("coinIssueAndTransfer/getCoinTransferAndIssueRecords", r -> {
            String uid = r.me;
            long from = has(r.b, "startDate") ? startOf(time(r.s("startDate"), 0), Calendar.MONTH, 0) : 0;
            long to = has(r.b, "endDate") ? startOf(time(r.s("endDate"), 0), Calendar.MONTH, 1) : Long.MAX_VALUE;
            boolean in = !"0".equals(r.s("payIn"));
            boolean out = !"0".equals(r.s("payOut"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : db.t("coinRecord")) {
                long t = time(s(x, "date"), 0);
                if (t < from || t >= to) {
                    continue;
                }
                if (out && uid.equals(s(x, "fromUserId"))) {
                    l.add(0, row(x, "0"));
                }
                if (in && uid.equals(s(x, "toUserId"))) {
                    l.add(0, row(x, "1"));
                }
            }
            return paged(l, r.b, 20);
        });
        s.on("coinIssueAndTransfer/getRecordDetail", r -> {
            JsonObject x = db.byId("coinRecord", "transferId", r.s("transferId"));
            check(r.me.equals(s(x, "fromUserId")) || r.me.equals(s(x, "toUserId")), "记录不存在");
            return J.pick(x, "toAccount", "fromAccount", "fee", "memo", "date", "quantity", "originType");
        });

        // ---- energy balls ----
        s.on("privateCoin/getUserPrivateCoinToday", r -> {
            String uid = r.me;
            String today = day(System.currentTimeMillis());
            JsonObject e = obj(db.cat, "energy");
            int earned = Math.min(i(e, "maxBallsPerDay", 20), (int) (db.todaySteps(uid) / Math.max(1, i(e, "stepsPerBall", 1000))));
            List<JsonObject> mine = db.find("ball", b -> uid.equals(s(b, "userId")) && today.equals(s(b, "day")));
            for (int k = mine.size(); k < earned; k++) {
                JsonObject b = o("sportTodayCoinId", db.id(), "userId", uid, "day", today, "quantity",
                        s(e, "coinPerBall"), "collected", false);
                db.t("ball").add(b);
                mine.add(b);
            }
            JsonArray out = new JsonArray();
            for (JsonObject b : mine) {
                if (!b.get("collected").getAsBoolean() && out.size() < 10) {
                    out.add(J.pick(b, "sportTodayCoinId", "quantity"));
                }
            }
            return out;
        });
        s.on("privateCoin/collect", r -> {
            JsonObject b = db.byId("ball", "sportTodayCoinId", r.s("sportTodayCoinId"));
            check(r.me.equals(s(b, "userId")) && r.me.equals(s(b, "userId")), "能量不存在");
            check(!b.get("collected").getAsBoolean(), "已收集");
            b.addProperty("collected", true);
            db.move(null, r.me, new BigDecimal(s(b, "quantity")), BigDecimal.ZERO, "1", "收集能量");
            return null;
        });

        // ---- shared coin pools ----
        s.on("publicCoin/getPublicCoinList", r -> {
            String me = r.me;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : db.find("pool", p -> !me.equals(s(p, "shareUserId")))) {
                JsonObject u = db.users.get(s(p, "shareUserId"));
                if (u == null) {
                    continue;
                }
                boolean full = i(p, "collectedCount", 0) >= i(p, "count", 0);
                l.add(0, o("id", s(p, "id"), "shareUserId", s(p, "shareUserId"), "nick", Db.nick(u), "headPortrait",
                        s(u, "headPortrait"), "count", s(p, "count"), "collectedCount", s(p, "collectedCount"),
                        "collectToSelfStatus", full || grabbed(db, p, me, "self") ? "1" : "0",
                        "collectToOtherStatus", full || grabbed(db, p, me, "other") ? "1" : "0"));
            }
            return paged(l, r.b, 20);
        });
        s.on("publicCoin/collectCoin2Self", r -> grab(db, r, "self"));
        s.on("publicCoin/collectCoin4Other", r -> grab(db, r, "other"));
        s.on("collectCoinCountToday/getCollectToSelfCount", r -> o("collectToSelfCount", grabsToday(db, r.me, "self")));
        s.on("collectCoinCountToday/getCollectToOtherCount", r -> o("collectToOtherCount", grabsToday(db, r.me, "other")));

        // ---- sign-in, tasks, power ----
        s.on("sign/sign", r -> {
            String uid = r.me;
            String today = day(System.currentTimeMillis());
            check(db.first("sign", x -> uid.equals(s(x, "userId")) && today.equals(s(x, "day"))) == null, "今日已签到");
            db.t("sign").add(o("userId", uid, "day", today));
            power(db, uid, s(db.cat, "signInIcon"), "每日签到", i(db.cat, "signInPower", 1));
            db.t("pool").add(o("id", db.id(), "shareUserId", uid, "day", today, "count",
                    i(obj(db.cat, "publicPool"), "shares", 10), "collectedCount", 0));
            return null;
        });
        s.on("sign/getTodaySignStatus", r -> o("status", streak(db, r.me, true) > 0 ? "1" : "0"));
        s.on("sign/getSignUpToToday", r -> o("total", String.valueOf(Math.max(streak(db, r.me, true),
                streak(db, r.me, false)))));
        s.on("userTaskPowerDesc/getTaskPowerDescByUserId", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : objs(arrOf(db.cat, "powerTasks"))) {
                JsonObject c = t.deepCopy();
                c.addProperty("status", powerTaskDone(db, r.me, s(t, "taskId")) ? "1" : "0");
                out.add(c);
            }
            syncPower(db, r.me);
            return out;
        });
        s.on("userPower/getTotalPowerByUserId", r -> {
            syncPower(db, r.me);
            int sum = 0;
            for (JsonObject x : db.find("power", x -> r.me.equals(s(x, "userId")))) {
                sum += i(x, "power", 0);
            }
            return o("power", String.valueOf(sum));
        });
        s.on("taskPowerRecord/getPowerRecords", r -> {
            syncPower(db, r.me);
            List<JsonObject> l = db.find("power", x -> r.me.equals(s(x, "userId")));
            java.util.Collections.reverse(l);
            return paged(l, r.b, 20);
        });
        s.on("task/getTaskList", r -> {
            JsonObject u = db.user(r.me);
            JsonArray out = new JsonArray();
            for (JsonObject t : objs(arrOf(db.cat, "tasks"))) {
                JsonObject c = t.deepCopy();
                boolean done = "1".equals(s(t, "taskId")) ? invited(db, r.me)
                        : "2".equals(s(t, "taskId")) && "1".equals(s(u, "doAuthentication"));
                c.addProperty("status", done ? "1" : "0");
                out.add(c);
            }
            return out;
        });

        // ---- leaderboards and invitations ----
        s.on("app/leaderboard/selectSportLeaderboardList", r -> {
            long day = time(r.s("belongDate"), System.currentTimeMillis());
            return board(db, r, "leaderboardSportDTOList", "userSportLeaderboard", "sportSum", "headPortrait",
                    uid -> new BigDecimal((long) db.sportOfDay(uid, dayStart(day))[0]));
        });
        s.on("app/leaderboard/selectCoinLeaderboardList", r -> board(db, r, "leaderboardCoinDTOList",
                "userLeaderboardCoinDTO", "coinQuantity", "headPortraitUrl", uid -> Db.bal(db.coinOf(uid))));
        s.on("userQr/getQrByUserId", r -> {
            JsonObject inv = obj(db.cat, "invitation");
            return o("qrCode", s(db.user(r.me), "invitationCode"), "invitationUrl", s(inv, "url"),
                    "host", s(db.cat, "h5Host"), "slogan", s(inv, "slogan"));
        });
        s.open("share/invite.html", r -> {
            JsonObject inv = obj(db.cat, "invitation");
            String code = Feed.esc(r.s("invitationCode"));
            return new BackendServer.Raw("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "</head><body><h3>" + Feed.esc(s(inv, "slogan")) + "</h3><p>邀请码：" + code
                    + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }

    private static JsonObject row(JsonObject x, String dir) {
        JsonObject r = J.pick(x, "memo", "originType", "date", "quantity", "transferId");
        r.addProperty("payInOut", dir);
        return r;
    }

    /** Fee = quantity x the rate (percent) of the range the quantity falls in. */
    static BigDecimal fee(Db db, BigDecimal q) {
        List<JsonObject> t = objs(arrOf(db.cat, "rateTable"));
        BigDecimal rate = BigDecimal.ZERO;
        for (int k = 0; k < t.size(); k++) {
            BigDecimal a = new BigDecimal(s(t.get(k), "rangeStart"));
            BigDecimal b = new BigDecimal(s(t.get(k), "rangeEnd"));
            if (q.compareTo(a) >= 0 && (q.compareTo(b) < 0 || (k == t.size() - 1 && q.compareTo(b) == 0))) {
                rate = new BigDecimal(s(t.get(k), "rate"));
            }
        }
        return q.multiply(rate).divide(new BigDecimal(100)).setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    private static boolean grabbed(Db db, JsonObject pool, String uid, String kind) {
        return db.first("grab", g -> s(pool, "id").equals(s(g, "poolId")) && uid.equals(s(g, "userId"))
                && kind.equals(s(g, "kind"))) != null;
    }

    private static int grabsToday(Db db, String uid, String kind) {
        String today = day(System.currentTimeMillis());
        return db.find("grab", g -> uid.equals(s(g, "userId")) && kind.equals(s(g, "kind")) && today.equals(s(g, "day"))).size();
    }

    private static Object grab(Db db, BackendServer.Req r, String kind) {
        String me = r.s("collectUserId").isEmpty() ? r.me : r.s("collectUserId");
        check(me.equals(r.me), "只能为自己收取");
        JsonObject pool = db.byId("pool", "id", r.s("id"));
        JsonObject cfg = obj(db.cat, "publicPool");
        int limit = i(cfg, "dailyLimit", 50);
        check(!me.equals(s(pool, "shareUserId")), "不能收取自己的积分");
        check(grabsToday(db, me, kind) < limit, "今日次数已用完");
        check(!grabbed(db, pool, me, kind), "已收取过");
        check(i(pool, "collectedCount", 0) < i(pool, "count", 0), "已被抢完");
        pool.addProperty("collectedCount", i(pool, "collectedCount", 0) + 1);
        db.t("grab").add(o("poolId", s(pool, "id"), "userId", me, "kind", kind, "day", day(System.currentTimeMillis())));
        boolean self = "self".equals(kind);
        db.move(null, self ? me : s(pool, "shareUserId"), new BigDecimal(s(cfg, self ? "selfShare" : "otherShare")),
                BigDecimal.ZERO, "3", self ? "抢积分" : "好友助力");
        return o("remainderCount", limit - grabsToday(db, me, kind), "collectedCount", i(pool, "collectedCount", 0));
    }

    /** Consecutive sign-in days ending today (fromToday) or yesterday. */
    private static int streak(Db db, String uid, boolean fromToday) {
        int n = 0;
        long t = fromToday ? today() : startOf(today(), Calendar.DAY_OF_MONTH, -1);
        while (true) {
            String d = day(t);
            if (db.first("sign", x -> uid.equals(s(x, "userId")) && d.equals(s(x, "day"))) == null) {
                return n;
            }
            n++;
            t = startOf(t, Calendar.DAY_OF_MONTH, -1);
        }
    }

    private static void power(Db db, String uid, String icon, String desc, int power) {
        db.t("power").add(o("userId", uid, "iconUrl", icon, "taskDesc", desc, "power", String.valueOf(power),
                "createTime", fmt(System.currentTimeMillis())));
    }

    private static boolean invited(Db db, String uid) {
        for (JsonObject u : db.users.values()) {
            if (uid.equals(s(u, "invitedBy"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean powerTaskDone(Db db, String uid, String taskId) {
        switch (taskId) {
            case "11000002":
                return "1".equals(s(db.user(uid), "doAuthentication"));
            case "11000003":
                return invited(db, uid);
            case "11000009":
                return db.first("device", d -> uid.equals(s(d, "userId")) && !"1".equals(s(d, "recognitionCode"))) != null;
            case "11000010":
                return db.first("family", f -> uid.equals(s(f, "userId"))) != null;
            case "11000011":
                return db.first("remind", x -> uid.equals(s(x, "createId"))) != null;
            case "11000016":
                return db.todaySteps(uid) >= 5000;
            default:
                return false;
        }
    }

    /** Awards each completed task's power once (the step task once per day). */
    private static void syncPower(Db db, String uid) {
        for (JsonObject t : objs(arrOf(db.cat, "powerTasks"))) {
            String id = s(t, "taskId");
            String key = "11000016".equals(id) ? id + "|" + day(System.currentTimeMillis()) : id;
            if (powerTaskDone(db, uid, id) && db.first("powerAward", x -> uid.equals(s(x, "userId"))
                    && key.equals(s(x, "key"))) == null) {
                db.t("powerAward").add(o("userId", uid, "key", key));
                power(db, uid, s(t, "iconUrl"), s(t, "taskDesc"), i(t, "power", 0));
            }
        }
    }

    interface Score {
        BigDecimal of(String uid);
    }

    /** A leaderboard of the user with friends ("0": media follows) or family ("1": care relations). */
    private static JsonObject board(Db db, BackendServer.Req r, String listKey, String meKey, String valueKey,
                                    String headKey, Score score) {
        String me = r.me;
        Set<String> ids = new LinkedHashSet<>();
        ids.add(me);
        boolean family = "1".equals(r.s("leaderboardSelectUserType"));
        for (JsonObject x : db.t(family ? "family" : "follow")) {
            String a = s(x, family ? "userId" : "from");
            String b = s(x, family ? "userFamilyId" : "to");
            if (me.equals(a) && db.users.containsKey(b)) {
                ids.add(b);
            }
            if (me.equals(b) && db.users.containsKey(a)) {
                ids.add(a);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject u = db.user(id);
            BigDecimal v = score.of(id);
            rows.add(o("userId", id, "nick", Db.nick(u), headKey, s(u, "headPortrait"), valueKey,
                    "coinQuantity".equals(valueKey) ? coins(v) : v.toPlainString()));
        }
        rows.sort((a, b) -> new BigDecimal(s(b, valueKey)).compareTo(new BigDecimal(s(a, valueKey))));
        JsonObject mine = null;
        for (int k = 0; k < rows.size(); k++) {
            rows.get(k).addProperty("rowNum", String.valueOf(k + 1));
            mine = me.equals(s(rows.get(k), "userId")) ? rows.get(k) : mine;
        }
        return o(listKey, rows, meKey, mine);
    }
}

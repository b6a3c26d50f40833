// Stand-in for the app's backend (part of the replacement server): accounts, sessions, profile,
// archive and real name, devices, home modules, messages, IM tokens, system settings and the
// outside ID-card and weather services.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.J.*;

final class Account {
    private Account() {
    }

    static void register(BackendServer s, Db db) {
        // ---- sign-up, sign-in, passwords ----
        s.open("user/user/registerSms", r -> {
            String m = r.s("mobile");
            check(m.matches("\\d{6,15}"), "请输入正确的手机号");
            String type = r.s("type");
            if ("sms".equals(type)) {
                check(db.userByMobile(m) != null, "该手机号未注册");
            } else if ("unsms".equals(type)) {
                check(db.userByMobile(m) == null, "该手机号已注册");
            }
            db.issueSms(m, type);
            return new BackendServer.Msg(null, "验证码已发送");
        });
        s.open("user/user/register", r -> {
            String m = r.s("mobile");
            check(db.userByMobile(m) == null, "该手机号已注册");
            db.checkSms(m, "unsms", r.s("code"), true);
            String pw = db.rsa(r.s("password"));
            check(pw.length() >= 6, "密码至少6位");
            JsonObject u = db.createUser(m, pw);
            for (JsonObject x : db.users.values()) {
                if (!r.s("invitationCode").isEmpty() && r.s("invitationCode").equalsIgnoreCase(s(x, "invitationCode"))) {
                    u.addProperty("invitedBy", s(x, "userId"));
                }
            }
            return db.loginData(u, db.newSession(s(u, "userId")));
        });
        s.open("user/user/login", r -> {
            JsonObject u = db.userByMobile(r.s("mobile"));
            check(u != null, "该手机号未注册");
            check(db.passwordOk(u, db.rsa(r.s("password"))), "账号或密码错误");
            return db.loginData(u, db.newSession(s(u, "userId")));
        });
        s.open("user/user/loginsms", r -> {
            JsonObject u = db.userByMobile(r.s("mobile"));
            check(u != null, "该手机号未注册");
            db.checkSms(r.s("mobile"), "sms", r.s("code"), true);
            return db.loginData(u, db.newSession(s(u, "userId")));
        });
        s.open("user/user/validateAuthCode", r -> {
            check(db.userByMobile(r.s("mobile")) != null, "该手机号未注册");
            db.checkSms(r.s("mobile"), "sms", r.s("code"), false);
            return null;
        });
        s.open("user/user/remove", r -> {
            JsonObject u = db.userByMobile(r.s("mobile"));
            check(u != null, "用户不存在");
            db.checkSms(r.s("mobile"), "sms", r.s("code"), true);
            String pw = db.rsa(r.s("password"));
            check(pw.length() >= 6, "密码至少6位");
            db.setPassword(u, pw);
            db.sessions.values().removeIf(s(u, "userId")::equals);
            return null;
        });
        s.on("user/user/update", r -> {
            JsonObject u = db.user(r.me);
            check(db.passwordOk(u, db.rsa(r.s("oldPassword"))), "原密码错误");
            return newPassword(db, u, r.s("newPassword"));
        });
        s.on("user/user/updatePasswordBySms", r -> {
            JsonObject u = db.user(r.me);
            check(s(u, "mobile").equals(r.s("mobile")), "手机号与当前账号不符");
            db.checkSms(r.s("mobile"), "sms", r.s("code"), true);
            return newPassword(db, u, r.s("newPassword"));
        });
        s.on("user/user/updateMobile", r -> {
            JsonObject u = db.user(r.me);
            String m = r.s("mobile");
            if ("1".equals(r.s("mobileType"))) {
                check(s(u, "mobile").equals(m), "手机号与当前账号不符");
                db.checkSms(m, "sms", r.s("code"), true);
                u.addProperty("mobileVerifiedAt", System.currentTimeMillis());
                return null;
            }
            check(l(u, "mobileVerifiedAt", 0) > System.currentTimeMillis() - 30 * 60000L, "请先验证原手机号");
            check(db.userByMobile(m) == null, "该手机号已注册");
            db.checkSms(m, "unsms", r.s("code"), true);
            if (s(u, "nick").equals(s(u, "mobile"))) {
                u.addProperty("nick", m);
            }
            u.addProperty("mobile", m);
            u.remove("mobileVerifiedAt");
            db.sessions.values().removeIf(s(u, "userId")::equals);
            return null;
        });
        s.on("user/user/loginOut", r -> {
            db.sessions.remove(r.token);
            return null;
        });
        s.on("user/user/scanQr", r -> {
            String qr = db.rsa(r.s("codeMark"));
            check(db.qrLogins.containsKey(qr), "二维码已失效");
            check(db.qrLogins.get(qr).isEmpty(), "二维码已使用");
            db.qrLogins.put(qr, r.me);
            return null;
        });
        s.on("user/user/testAndGetLonginInShopToken", r -> {
            JsonObject u = db.user(r.me);
            if (!has(u, "shopToken")) {
                u.addProperty("shopToken", db.hex(16));
            }
            return s(u, "shopToken");
        });

        // ---- profile ----
        s.on("user/user/userInfo", r -> J.pick(db.user(r.me), "realName", "sex", "height", "weight", "idNo",
                "birthDate", "nick", "mobile", "headPortrait", "bloodType"));
        s.on("user/userinfo/save|user/userinfo/update", r -> {
            JsonObject u = db.user(r.uid());
            if (r.b.has("nick") && !r.s("nick").isEmpty()) {
                u.addProperty("nick", r.s("nick"));
            }
            profile(u, r.b);
            return null;
        });
        s.on("user/userinfo/updateUserNick", r -> {
            check(!r.s("nick").isEmpty(), "昵称不能为空");
            db.user(r.me).addProperty("nick", r.s("nick"));
            return null;
        });
        s.on("user/userinfo/updateUserHeadPortrait", r -> {
            db.user(r.me).addProperty("headPortrait", r.s("headPortrait"));
            return null;
        });
        s.on("user/userinfo/updateUserLocationInfo", r -> {
            JsonObject u = db.user(r.me);
            for (String k : new String[]{"province", "city", "provinceCode", "cityCode"}) {
                u.addProperty(k, r.s(k));
            }
            return null;
        });
        s.on("user/userinfo/queryUserAccountInfo", r -> {
            JsonObject u = db.user(r.me);
            return o("idNo", s(u, "idNo"), "realName", s(u, "realName"), "mobile", s(u, "mobile"),
                    "mailAccount", s(db.coinOf(r.me), "mailAccount"));
        });
        s.on("user/userinfo/cancelUserAccount", r -> {
            String uid = r.me;
            JsonObject u = db.user(uid);
            JsonObject c = db.coinOf(uid);
            if (!db.passwordOk(u, db.rsa(r.s("password")))) {
                throw new Fail(100, "密码错误");
            }
            if (has(c, "mailAccount")) {
                try {
                    db.checkMail(uid, s(c, "mailAccount"), r.s("mailValidCode"));
                } catch (Fail f) {
                    throw new Fail(100, f.getMessage());
                }
            }
            if (Db.bal(c).signum() > 0 || !db.find("order", x -> uid.equals(s(x, "userId"))
                    && "4567".contains(s(x, "orderStatus"))).isEmpty()) {
                throw new Fail(101, "账户有余额或未完成的订单，暂不能注销");
            }
            db.users.remove(uid);
            db.coin.remove(uid);
            db.sessions.values().removeIf(uid::equals);
            db.t("device").removeIf(x -> uid.equals(s(x, "userId")));
            db.t("family").removeIf(x -> uid.equals(s(x, "userId")) || uid.equals(s(x, "userFamilyId")));
            return null;
        });

        // ---- archive and real name ----
        s.on("app/userArchive/getUserArchiveInfoByUserId", r -> archive(db, db.user(r.me), false));
        s.on("app/userArchive/getUserArchiveInfoInEditPage", r -> archive(db, db.user(r.me), true));
        s.on("app/userArchive/saveUserArchiveInfoInEditPage", r -> {
            JsonObject u = db.user(r.me);
            boolean certified = "1".equals(s(u, "doAuthentication"));
            for (String k : new String[]{"bloodType", "height", "weight", "nationality", "profession", "maritalStatus"}) {
                if (r.b.has(k)) {
                    u.addProperty(k, r.s(k));
                }
            }
            if (!certified) {
                for (String k : new String[]{"realName", "idNo"}) {
                    if (r.b.has(k)) {
                        u.addProperty(k, r.s(k));
                    }
                }
                profile(u, J.pick(r.b, "sex", "birthday"));
            }
            JsonObject sel = new JsonObject();
            for (JsonObject cat : objs(arrOf(r.b, "archiveItemEntityList"))) {
                String id = v(cat, "archiveId");
                if (id.isEmpty()) {
                    continue;
                }
                List<String> q = new ArrayList<>();
                for (JsonObject x : objs(arrOf(cat, "archiveItemQuotaEntityList"))) {
                    q.add(v(x, "quotaId"));
                }
                sel.add(id, o("quotas", q, "additionalContent", v(cat, "additionalContent")));
            }
            u.add("archive", sel);
            return null;
        });
        s.on("app/userArchive/testRealNameCertificationInfo", r -> {
            String idNo = r.s("idNo").toUpperCase();
            for (JsonObject u : db.users.values()) {
                if ("1".equals(s(u, "doAuthentication")) && idNo.equalsIgnoreCase(s(u, "idNo"))
                        && !s(u, "userId").equals(r.me)) {
                    return "1";
                }
            }
            return "0";
        });
        s.on("app/userArchive/settingCertificationStatusAndInfo", r -> {
            JsonObject u = db.user(r.me);
            String idNo = r.s("idNo").toUpperCase();
            check(!r.s("realName").isEmpty() && !idNo.isEmpty(), "姓名和身份证号不能为空");
            for (JsonObject o : db.users.values()) {
                check(o == u || !"1".equals(s(o, "doAuthentication")) || !idNo.equalsIgnoreCase(s(o, "idNo")),
                        "身份证号已被认证");
            }
            u.addProperty("realName", r.s("realName"));
            u.addProperty("idNo", idNo);
            u.addProperty("realAddress", r.s("realAddress"));
            profile(u, J.pick(r.b, "sex", "birthDate"));
            u.addProperty("doAuthentication", "1");
            return null;
        });
        s.on("app/userArchive/getRealNameCertificationInfo", r -> {
            JsonObject u = db.user(r.me);
            return o("realName", s(u, "realName"), "doAuthentication", s(u, "doAuthentication"), "idNo", s(u, "idNo"),
                    "sex", i(u, "sex", 0), "birthDate", s(u, "birthDate"));
        });

        // ---- devices ----
        s.on("app/health/userDevice/list", r -> paged(withTotals(db, db.find("device",
                x -> r.me.equals(s(x, "userId")))), r.b, 20));
        s.on("app/health/allDevice/list", r -> paged(withTotals(db, objs(arrOf(db.cat, "devices"))), r.b, 100));
        s.on("app/health/testDeviceConnection", r -> o("flag", String.valueOf(bindFlag(db, r))));
        s.on("app/health/userDeviceSave", r -> {
            int flag = bindFlag(db, r);
            if (flag == 1 || flag == 2) {
                String uid = r.me;
                db.t("device").removeIf(x -> uid.equals(s(x, "userId")) && r.s("deviceId").equals(s(x, "deviceId")));
                JsonObject d = catalogDevice(db, r.s("deviceId")).deepCopy();
                d.addProperty("id", Long.parseLong(db.id()));
                d.addProperty("userDeviceId", db.id());
                d.addProperty("userId", uid);
                d.addProperty("deviceImeiCode", r.s("deviceImeiCode"));
                d.addProperty("deviceMobile", r.s("deviceMobile"));
                for (String k : new String[]{"deviceRedButton", "deviceYellowButton", "deviceGreenButton", "volumeLevel"}) {
                    d.addProperty(k, "");
                }
                db.t("device").add(d);
                activate(db, uid, r.s("deviceId"));
            }
            return o("flag", String.valueOf(flag));
        });
        s.on("app/health/deleteUserDevice", r -> {
            String uid = r.me;
            JsonObject d = userDevice(db, uid, r.s("deviceId"));
            check(d != null, "设备未绑定");
            check(!"1".equals(s(d, "recognitionCode")), "本机不能删除");
            db.t("device").remove(d);
            if ("1".equals(s(d, "connectionFlag"))) {
                JsonObject phone = db.first("device", x -> uid.equals(s(x, "userId")) && "1".equals(s(x, "recognitionCode")));
                if (phone != null) {
                    activate(db, uid, s(phone, "deviceId"));
                }
            }
            return null;
        });
        s.on("app/health/updateDeviceConnectionInfo", r -> {
            if (!r.s("deviceId").isEmpty()) {
                check(userDevice(db, r.me, r.s("deviceId")) != null, "设备未绑定");
                activate(db, r.me, r.s("deviceId"));
            }
            return null;
        });
        s.on("app/health/enableDevice/check", r -> {
            JsonObject d = userDevice(db, r.me, r.s("deviceId"));
            check(d != null, "设备未绑定");
            String imei = r.s("deviceImeiCode").isEmpty() ? s(d, "deviceImeiCode") : r.s("deviceImeiCode");
            check(db.first("device", x -> !r.me.equals(s(x, "userId")) && !imei.isEmpty()
                    && imei.equals(s(x, "deviceImeiCode")) && "1".equals(s(x, "connectionFlag"))) == null,
                    "设备已被其他用户启用");
            return null;
        });
        s.on("app/health/userDevice/getDeviceInfoByUserId", r -> {
            JsonObject d = db.first("device", x -> r.me.equals(s(x, "userId")) && "1".equals(s(x, "connectionFlag")));
            return d == null ? o("connectionFlag", "0") : d;
        });
        s.on("app/health/updateDeviceConfig", r -> {
            JsonObject d = userDevice(db, r.me, r.s("deviceId"));
            if (d == null) {
                d = db.first("device", x -> r.me.equals(s(x, "userId")) && !r.s("deviceImeiCode").isEmpty()
                        && r.s("deviceImeiCode").equals(s(x, "deviceImeiCode")));
            }
            check(d != null, "设备未绑定");
            for (String k : new String[]{"deviceMobile", "deviceRedButton", "deviceYellowButton", "deviceGreenButton", "volumeLevel"}) {
                check(r.s(k).length() < 20, "号码格式错误");
                d.addProperty(k, r.s(k));
            }
            return null;
        });
        s.on("app/health/getDeviceConfigInfo", r -> {
            JsonObject d = db.first("device", x -> r.me.equals(s(x, "userId"))
                    && r.s("deviceImeiCode").equals(s(x, "deviceImeiCode")));
            return J.pick(d == null ? new JsonObject() : d, "deviceMobile", "deviceRedButton", "deviceYellowButton",
                    "deviceGreenButton", "volumeLevel");
        });
        s.on("deviceSwitch/query", r -> g36(db, r.s("imei")));
        s.on("deviceSwitch/insert|deviceSwitch/update", r -> {
            JsonObject row = r.s("id").isEmpty() ? g36(db, r.s("imei"))
                    : db.byId("g36", "id", r.s("id"));
            for (String k : new String[]{"heartRateIsOpen", "incomingCallIsOpen", "qqIsOpen", "sedentaryIsOpen",
                    "shortMessageIsOpen", "wxIsOpen"}) {
                if (r.b.has(k)) {
                    row.addProperty(k, "true".equals(r.s(k)));
                }
            }
            JsonObject t = obj(r.b, "deviceTimeSettingEntity");
            if (t.size() > 0) {
                String type = has(t, "durationTime") ? "6" : "3";
                JsonObject det = null;
                for (JsonObject x : objs(arrOf(row, "deviceTimeSettingEntities"))) {
                    if (has(t, "id") ? v(t, "id").equals(s(x, "id")) : type.equals(s(x, "setType"))) {
                        det = x;
                    }
                }
                check(det != null, "设置不存在");
                for (String k : new String[]{"startTime", "endTime", "intervalTime", "durationTime"}) {
                    if (t.has(k)) {
                        det.addProperty(k, v(t, k));
                    }
                }
            }
            return null;
        });

        // ---- home modules ----
        s.on("app/userModule/selectUserCustomizeModuleList", r -> modules(db, db.user(r.me)));
        s.on("app/userModule/selectUserModuleList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : objs(modules(db, db.user(r.me)))) {
                if (i(m, "enabledFlag", 0) == 0) {
                    out.add(m);
                }
            }
            out.add(o("moduleCode", "more", "moduleId", "", "enabledFlag", 0));
            return out;
        });
        s.on("app/userModule/saveUserModuleListInfo", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : objs(arrOf(r.b, "userModuleVOList"))) {
                list.add(o("moduleId", v(m, "moduleId"), "moduleCode", v(m, "moduleCode"),
                        "enabledFlag", i(m, "enabledFlag", 0)));
            }
            db.user(r.me).add("modules", list);
            return null;
        });

        // ---- messages ----
        s.on("user/usermessage/messageGroupList", r -> {
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            List<JsonObject> mine = db.find("message", m -> r.me.equals(s(m, "userId")));
            Db.newestFirst(mine, "createTime");
            for (JsonObject m : mine) {
                groups.computeIfAbsent(s(m, "messageGroupCode"), k -> new ArrayList<>()).add(m);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
                JsonObject last = g.getValue().get(0);
                int unread = 0;
                for (JsonObject m : g.getValue()) {
                    unread += m.get("read").getAsBoolean() ? 0 : 1;
                }
                out.add(o("messageGroupCode", g.getKey(), "messageGroupName", s(obj(db.cat, "messageGroups"), g.getKey()),
                        "newMessageTitle", s(last, "messageContent").split("\n")[0], "newMessageCreateTime",
                        s(last, "createTime"), "noReadCount", String.valueOf(unread)));
            }
            return out;
        });
        s.on("user/usermessage/deleteGrouopMessage", r -> {
            db.t("message").removeIf(m -> r.me.equals(s(m, "userId"))
                    && r.s("messageGroupCode").equals(s(m, "messageGroupCode")));
            return null;
        });
        s.on("user/usermessage/findMessageInfoList", r -> {
            List<JsonObject> l = db.find("message", m -> r.me.equals(s(m, "userId"))
                    && (r.s("messageGroupCode").isEmpty() || r.s("messageGroupCode").equals(s(m, "messageGroupCode"))));
            Db.newestFirst(l, "createTime");
            List<JsonObject> page = paged(l, r.b, 20);
            JsonArray out = new JsonArray();
            for (JsonObject m : page) {
                m.addProperty("read", true);
                JsonObject c = m.deepCopy();
                c.remove("read");
                out.add(c);
            }
            return out;
        });
        s.on("user/usermessage/getUnReadMessageCount", r -> db.find("message", m -> r.me.equals(s(m, "userId"))
                && !m.get("read").getAsBoolean()).size());
        s.on("user/usermessage/update", r -> {
            db.byId("message", "messageId", r.s("messageId")).addProperty("read", true);
            return null;
        });
        s.on("user/usermessage/deleteMessageByMsgId", r -> {
            String id = r.s("msgId").isEmpty() ? r.arg : r.s("msgId");
            JsonObject m = db.byId("message", "messageId", id);
            check(s(m, "userId").equals(r.me), "无权删除该消息");
            db.t("message").remove(m);
            return null;
        });

        // ---- IM (RongCloud) tokens ----
        s.on("user2Rong/getRongToken|user2Rong/register", r -> {
            JsonObject u = db.user(r.me);
            if (!has(u, "rongToken")) {
                // The token is built locally from "rong-", the user ID and random hex and is never
                // registered with the IM service, whose real tokens are issued by its own server.
                u.addProperty("rongToken", "rong-" + s(u, "userId") + "-" + db.hex(8));
            }
            return o("rongToken", s(u, "rongToken"));
        });

        // ---- system settings and back-office content ----
        s.open("app/sys/info/getDappSysSwitchInfo", r -> arrOf(db.cat, "sysSwitches"));
        s.open("app/sys/info/getProtocolObjectInfo", r -> {
            String code = r.s("uniqueCode").isEmpty() ? r.s("protocolId") : r.s("uniqueCode");
            JsonObject a = obj(obj(db.cat, "agreements"), code);
            check(a.size() > 0, "协议不存在");
            return r.s("uniqueCode").isEmpty() ? a.get("content") : a;
        });
        s.open("app/sys/info/getAboutUsInfo", r -> obj(db.cat, "aboutUs"));
        s.open("app/sys/info/getAdvertisement", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject ad : objs(arrOf(db.cat, "ads"))) {
                if (r.s("position").equals(s(ad, "position"))) {
                    l.add(J.pick(ad, "advertUrl", "fileUrl", "isShopUrl", "orderNum"));
                }
            }
            l.sort((x, y) -> i(x, "orderNum", 0) - i(y, "orderNum", 0));
            return l;
        });
        s.open("app/sys/host/getDappHostInfo", r -> o("itemValue", s(db.cat, "h5Host")));
        s.open("dictItem/coin_mall/h5_url/value", r -> s(db.cat, "coinMallUrl"));
        s.open("media/qa/list", r -> paged(objs(arrOf(db.cat, "faq")), r.b, 10000));
        s.on("media/recommendSwitch", r -> obj(db.cat, "recommendSwitch"));
        s.on("media/feedback/save", r -> {
            check(!r.s("content").isEmpty(), "请输入反馈内容");
            db.t("feedback").add(o("id", db.id(), "createId", r.s("createId").isEmpty() ? r.me : r.s("createId"),
                    "feedbackType", r.s("feedbackType"), "content", r.s("content"), "mobileMail", r.s("mobileMail"),
                    "url", r.s("url"), "createTime", fmt(System.currentTimeMillis())));
            return null;
        });
        s.open("YiLianProdAndroidConfig.txt|YiLianTestAndroidConfig.txt|YiLianDevelopAndroidConfig.txt"
                + "|YiLianDemonstartionAndroidConfig.txt", r -> new BackendServer.Raw("text/plain;charset=UTF-8",
                obj(db.cat, "update").toString().getBytes(StandardCharsets.UTF_8)));

        s.open("mall|mobile/index.php", r -> {
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>商城</title>"
                    + "</head><body><h3>商城</h3><ul>");
            for (JsonObject g : objs(arrOf(db.cat, "goods"))) {
                html.append("<li>").append(Feed.esc(s(g, "goodsName"))).append(" ￥").append(s(g, "shopPrice")).append("</li>");
            }
            return new BackendServer.Raw("text/html;charset=UTF-8", html.append("</ul></body></html>").toString()
                    .getBytes(StandardCharsets.UTF_8));
        });

        // ---- outside services: ID-card check (Aliyun idcert) and weather (Moji) ----
        s.open("idcard", r -> {
            String id = r.s("idCard").toUpperCase();
            JsonObject out = idCard(db, id, r.s("name"));
            return new BackendServer.Raw("application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
        });
        s.open("whapi/json/aliweather/briefcondition", r -> {
            JsonObject w = db.weather;
            // Every request gets the one stored condition whatever location it asks for, and the
            // request's lat and lon are echoed back as the city's; a real weather service looks
            // the conditions up by location.
            JsonObject out = w == null ? o("code", 1, "msg", "no weather data")
                    : o("code", 0, "msg", "success", "data", o("city", o("name", s(w, "name"), "lat", r.s("lat"),
                    "lon", r.s("lon")), "condition", J.pick(w, "temp", "condition", "icon")));
            return new BackendServer.Raw("application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    private static Object newPassword(Db db, JsonObject u, String encrypted) {
        String pw = db.rsa(encrypted);
        check(pw.length() >= 6, "密码至少6位");
        db.setPassword(u, pw);
        db.sessions.values().removeIf(s(u, "userId")::equals);
        return null;
    }

    /** Copies sex (1 male, 2 female; "0"/女 = female), birthday/birthDate, blood type, height, weight. */
    static void profile(JsonObject u, JsonObject b) {
        String sex = v(b, "sex");
        if (!sex.isEmpty() && !("1".equals(s(u, "doAuthentication")) && has(u, "sex"))) {
            u.addProperty("sex", "1".equals(sex) || "男".equals(sex) ? "1" : "2");
        }
        String birth = has(b, "birthDate") ? v(b, "birthDate") : v(b, "birthday");
        if (!birth.isEmpty() && !("1".equals(s(u, "doAuthentication")) && has(u, "birthDate"))) {
            long t = time(birth);
            u.addProperty("birthDate", t > 0 ? day(t) : birth);
        }
        for (String k : new String[]{"bloodType", "height", "weight"}) {
            if (has(b, k)) {
                u.addProperty(k, v(b, k));
            }
        }
    }

    private static JsonObject archive(Db db, JsonObject u, boolean edit) {
        JsonObject out = J.pick(u, "realName", "idNo", "birthDate", "sex", "bloodType", "height", "weight",
                "nationality", "profession", "maritalStatus");
        out.addProperty("doAuthentication", "1".equals(s(u, "doAuthentication")) ? "1" : "0");
        JsonArray cats = new JsonArray();
        JsonObject sel = obj(u, "archive");
        for (JsonObject c : objs(arrOf(db.cat, "archive"))) {
            JsonObject mine = obj(sel, s(c, "archiveId"));
            List<String> chosen = list(mine, "quotas");
            JsonArray quotas = new JsonArray();
            for (JsonObject q : objs(arrOf(c, "quotas"))) {
                boolean on = chosen.contains(s(q, "quotaId")) || (chosen.isEmpty() && "暂无".equals(s(q, "quotaName")));
                if (edit) {
                    quotas.add(o("quotaId", s(q, "quotaId"), "quotaName", s(q, "quotaName"), "isSelect", on ? "1" : "0"));
                } else if (on && chosen.contains(s(q, "quotaId"))) {
                    quotas.add(o("quotaId", s(q, "quotaId"), "quotaName", s(q, "quotaName")));
                }
            }
            cats.add(o("archiveId", s(c, "archiveId"), "archiveName", s(c, "archiveName"),
                    "additionalContent", s(mine, "additionalContent"), "archiveItemQuotaEntityList", quotas));
        }
        out.add("archiveItemEntityList", cats);
        return out;
    }

    private static JsonObject catalogDevice(Db db, String deviceId) {
        for (JsonObject d : objs(arrOf(db.cat, "devices"))) {
            if (deviceId.equals(s(d, "deviceId"))) {
                return d;
            }
        }
        return null;
    }

    static JsonObject userDevice(Db db, String uid, String deviceId) {
        return db.first("device", x -> uid.equals(s(x, "userId")) && deviceId.equals(s(x, "deviceId")));
    }

    /** The user's active device's catalogue entry (the phone when none). */
    static JsonObject activeDevice(Db db, String uid) {
        JsonObject d = db.first("device", x -> uid.equals(s(x, "userId")) && "1".equals(s(x, "connectionFlag")));
        return d == null ? obj(db.cat, "phoneDevice") : d;
    }

    private static List<JsonObject> withTotals(Db db, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : list) {
            JsonObject c = d.deepCopy();
            c.addProperty("deviceUseUserTotal", String.valueOf(db.find("device",
                    x -> s(d, "deviceId").equals(s(x, "deviceId"))).size()));
            out.add(c);
        }
        return out;
    }

    /** 0 unknown type, 1 can bind, 2 replaces the user's device of that type, 3 bound / 4 enabled by another user. */
    private static int bindFlag(Db db, BackendServer.Req r) {
        if (catalogDevice(db, r.s("deviceId")) == null) {
            return 0;
        }
        String imei = r.s("deviceImeiCode");
        JsonObject other = imei.isEmpty() ? null : db.first("device", x -> !r.me.equals(s(x, "userId"))
                && imei.equalsIgnoreCase(s(x, "deviceImeiCode")));
        if (other != null) {
            return "1".equals(s(other, "connectionFlag")) ? 4 : 3;
        }
        return userDevice(db, r.me, r.s("deviceId")) != null ? 2 : 1;
    }

    private static void activate(Db db, String uid, String deviceId) {
        for (JsonObject d : db.find("device", x -> uid.equals(s(x, "userId")))) {
            d.addProperty("connectionFlag", deviceId.equals(s(d, "deviceId")) ? "1" : "0");
        }
    }

    private static JsonObject g36(Db db, String imei) {
        check(!imei.isEmpty(), "设备号不能为空");
        JsonObject row = db.first("g36", x -> imei.equals(s(x, "imei")));
        if (row == null) {
            row = obj(db.cat, "g36Defaults").deepCopy();
            row.addProperty("id", db.id());
            row.addProperty("imei", imei);
            for (JsonObject d : objs(arrOf(row, "deviceTimeSettingEntities"))) {
                d.addProperty("id", db.id());
            }
            db.t("g36").add(row);
        }
        return row;
    }

    private static JsonArray modules(Db db, JsonObject u) {
        if (!u.has("modules")) {
            JsonArray l = new JsonArray();
            for (JsonObject m : objs(arrOf(db.cat, "modules"))) {
                l.add(o("moduleId", s(m, "moduleId"), "moduleCode", s(m, "moduleCode"), "enabledFlag", 0));
            }
            u.add("modules", l);
        }
        return u.getAsJsonArray("modules");
    }

    /** The ID-card check: a valid 18-digit number (check digit) gives status "01" with sex and birthday read off it. */
    private static JsonObject idCard(Db db, String id, String name) {
        // Any non-empty name passes once the number's format and check digit hold, since no record
        // is looked up; a real identity check compares the name against the record registered for
        // that number.
        boolean ok = id.matches("\\d{17}[0-9X]") && !name.isEmpty();
        if (ok) {
            int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int k = 0; k < 17; k++) {
                sum += (id.charAt(k) - '0') * w[k];
            }
            ok = "10X98765432".charAt(sum % 11) == id.charAt(17);
        }
        if (!ok) {
            return o("status", "02", "msg", "身份证号与姓名不一致", "idCard", id, "name", name);
        }
        return o("status", "01", "msg", "一致", "idCard", id, "name", name,
                "sex", (id.charAt(16) - '0') % 2 == 1 ? "男" : "女",
                "birthday", id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14),
                "area", s(obj(db.cat, "idAreas"), id.substring(0, 2)));
    }
}

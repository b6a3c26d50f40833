// Stand-in for the app's backend (part of the replacement server): family members and care
// relations, privacy and carer permissions, safety zones, footprints and reminders.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.J.*;

/**
 * A "family" row {relationId, userId, userFamilyId, userRelation, attentionToMe, authorizationDate}
 * means userId cares for (may see the data of) userFamilyId; userRelation is the carer's name for the
 * member, attentionToMe the member's name for the carer.
 */
final class Family {
    private Family() {
    }

    static final String[] HEALTH = {"heart", "bloodPressure", "sport", "sleep", "bloodOxygen", "breathing",
            "temperature", "drinkingWater"};

    static void register(BackendServer s, Db db) {
        s.on("user/userfamily/infoList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : db.find("family", f -> r.me.equals(s(f, "userId")))) {
                out.add(member(db, r.me, f));
            }
            return out;
        });
        s.on("user/userfamily/queryUser", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : db.find("family", f -> r.me.equals(s(f, "userId")))) {
                out.add(J.pick(f, "userFamilyId", "userRelation", "relationId"));
            }
            return out;
        });
        s.on("user/userfamily/savelogin", r -> {
            JsonObject m = db.userByMobile(r.s("mobile"));
            check(m != null, "该账号不存在");
            check(db.passwordOk(m, db.rsa(r.s("password"))), "账号或密码错误");
            link(db, r.me, s(m, "userId"), r.s("userRelation"));
            return null;
        });
        s.on("user/userfamily/saveregister", r -> {
            check(db.userByMobile(r.s("mobile")) == null, "该手机号已注册");
            db.checkSms(r.s("mobile"), "unsms", r.s("code"), true);
            String pw = db.rsa(r.s("password"));
            check(pw.length() >= 6, "密码至少6位");
            JsonObject m = db.createUser(r.s("mobile"), pw);
            link(db, r.me, s(m, "userId"), r.s("userRelation"));
            return null;
        });
        s.on("user/userfamily/delete", r -> {
            JsonObject f = db.byId("family", "relationId", r.s("relationId"));
            check(r.me.equals(s(f, "userId")), "无权删除");
            db.t("family").remove(f);
            return null;
        });
        s.on("user/userfamily/update", r -> {
            JsonObject f = db.byId("family", "relationId", r.s("relationId"));
            check(r.me.equals(s(f, "userId")), "无权修改");
            check(!r.s("userRelation").isEmpty(), "备注不能为空");
            f.addProperty("userRelation", r.s("userRelation"));
            return null;
        });
        s.on("user/userfamily/applyPermission", r -> {
            JsonObject target = db.userByMobile(r.s("mobile"));
            check(target != null, "该账号不存在");
            String applicant = r.me;
            check(!applicant.equals(s(target, "userId")), "不能申请自己");
            check(db.relation(applicant, s(target, "userId")) == null, "已关注该成员");
            JsonObject m = db.message(s(target, "userId"), "APPLY_PERMISSION", nick(db, applicant)
                    + "申请查看您的健康数据", o("applicantUserId", applicant, "userRelation", r.s("userRelation")), "1");
            m.addProperty("fromUserId", applicant);
            return null;
        });
        s.on("user/userfamily/passPermission", r -> {
            JsonObject m = db.byId("message", "messageId", r.s("messageId"));
            check(r.me.equals(s(m, "userId")) && "APPLY_PERMISSION".equals(s(m, "messageType")), "消息不存在");
            check("1".equals(s(m, "remark")), "该申请已处理");
            boolean agree = i(r.b, "isPass", -1) == 0;
            m.addProperty("remark", agree ? "0" : "-1");
            JsonObject json = parse(s(m, "messageContentJson")).getAsJsonObject();
            String applicant = s(json, "applicantUserId");
            if (agree && db.users.containsKey(applicant) && db.relation(applicant, r.me) == null) {
                link(db, applicant, r.me, s(json, "userRelation"));
            }
            db.message(applicant, "REPLY_PERMISSION", nick(db, r.me) + (agree ? "同意" : "拒绝") + "了您的授权申请",
                    null, agree ? "0" : "-1").addProperty("fromUserId", r.me);
            return null;
        });
        s.on("user/userfamily/queryFollowMeManList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : db.find("family", f -> r.me.equals(s(f, "userFamilyId")))) {
                JsonObject carer = db.users.get(s(f, "userId"));
                out.add(o("userId", s(f, "userId"), "relationId", s(f, "relationId"), "userRelation",
                        s(f, "userRelation"), "authorizationDate", s(f, "authorizationDate"), "attentionToMe",
                        has(f, "attentionToMe") ? s(f, "attentionToMe") : Db.nick(carer), "headPortrait",
                        s(carer, "headPortrait")));
            }
            return paged(out, r.b, 20);
        });
        s.on("user/userfamily/updateUserRemark", r -> {
            JsonObject f = db.byId("family", "relationId", r.s("relationId"));
            check(r.me.equals(s(f, "userFamilyId")), "无权修改");
            String name = r.s("attentionToMe");
            check(!name.isEmpty() && name.length() <= 10, "备注为1-10个字");
            f.addProperty("attentionToMe", name);
            return null;
        });
        s.on("user/userfamily/deleteAuthorization", r -> {
            JsonObject f = db.byId("family", "relationId", r.s("relationId"));
            check(r.me.equals(s(f, "userFamilyId")) || r.me.equals(s(f, "userId")), "无权操作");
            db.t("family").remove(f);
            return null;
        });

        // ---- privacy and carer permissions ----
        s.on("user/userfamily/updateUserPrivacy", r -> {
            String flag = r.s("privateFlag");
            check(flag.matches("[0-3]"), "请选择权限");
            List<String> ids = new ArrayList<>();
            for (JsonObject u : objs(arrOf(r.b, "userInfoList"))) {
                ids.add(v(u, "userId"));
            }
            check(!("2".equals(flag) || "3".equals(flag)) || !ids.isEmpty(), "请选择成员");
            privacy(db, r.me, r.s("privateItemCode"), flag, ids);
            return null;
        });
        s.on("health/updateprivacy", r -> {
            privacy(db, r.me, "healthDiary", String.valueOf(Math.max(0, Math.min(3, i(r.b, "permission", 0)))),
                    new ArrayList<>());
            return null;
        });
        s.on("user/userfamily/getUserPrivacy", r -> {
            String uid = r.me;
            String item = r.s("privateItemCode");
            String flag = db.privacyFlag(uid, item);
            JsonObject p = db.first("privacy", x -> uid.equals(s(x, "userId")) && item.equals(s(x, "privateItemCode")));
            List<String> listed = p == null ? new ArrayList<>() : list(p, "userIds");
            JsonArray pub = new JsonArray();
            JsonArray priv = new JsonArray();
            for (JsonObject f : db.find("family", f -> uid.equals(s(f, "userFamilyId")))) {
                JsonObject carer = db.users.get(s(f, "userId"));
                boolean in = listed.contains(s(f, "userId"));
                JsonObject row = o("userId", s(f, "userId"), "nick", Db.nick(carer), "headPortrait",
                        s(carer, "headPortrait"), "userRelation", has(f, "attentionToMe") ? s(f, "attentionToMe")
                                : Db.nick(carer));
                JsonObject a = row.deepCopy();
                a.addProperty("isFlag", in && "2".equals(flag) ? 1 : 0);
                row.addProperty("isFlag", in && "3".equals(flag) ? 1 : 0);
                pub.add(a);
                priv.add(row);
            }
            return o("privateFlag", flag, "publicUserInfoList", pub, "privateUserInfoList", priv);
        });
        s.on("user/userfamily/getCaringForMeUserHealthAuthList", r -> {
            JsonArray out = new JsonArray();
            JsonObject names = obj(db.cat, "privacyItems");
            for (String code : list(db.cat, "careItems")) {
                JsonObject c = care(db, r.me, r.s("caringForMeUserId"), code);
                out.add(o("privateItemCode", code, "privateItemName", s(names, code), "isOpen",
                        c == null ? "0" : s(c, "isOpen")));
            }
            return out;
        });
        s.on("user/userfamily/setCaringForMeUserHealthAuth", r -> {
            check(db.relation(r.s("caringForMeUserId"), r.me) != null, "该成员未关注您");
            check(obj(db.cat, "privacyItems").has(r.s("privateItemCode")), "权限项不存在");
            JsonObject c = care(db, r.me, r.s("caringForMeUserId"), r.s("privateItemCode"));
            if (c == null) {
                c = o("userId", r.me, "caringForMeUserId", r.s("caringForMeUserId"), "privateItemCode",
                        r.s("privateItemCode"));
                db.t("care").add(c);
            }
            c.addProperty("isOpen", "1".equals(r.s("isOpen")) ? "1" : "0");
            return null;
        });

        // ---- safety zones and footprints ----
        s.on("app/family/queryUserSafetyZoneList", r -> o("list", paged(db.find("zone", z -> r.me.equals(s(z, "userId"))
                && r.s("familyUserId").equals(s(z, "familyUserId"))), r.b, 30)));
        s.on("app/family/saveUserSafetyZoneInfo|app/family/updateUserSafetyZoneInfo", r -> {
            String member = r.s("familyUserId").isEmpty() ? r.me : r.s("familyUserId");
            check(member.equals(r.me) || db.relation(r.me, member) != null, "该成员不在您的家人列表中");
            check(!r.s("safetyZoneName").isEmpty(), "请输入区域名称");
            check(d(r.b, "safetyRenge", 0) > 0, "请设置范围");
            JsonObject z = r.s("id").isEmpty() ? null : zone(db, r);
            if (z == null) {
                z = o("id", db.id(), "userId", r.me, "familyUserId", member, "useSwitch", "1");
                db.t("zone").add(z);
            }
            for (String k : new String[]{"safetyZoneName", "safetyCenterAddress", "safetyCenterLatitude",
                    "safetyCenterLongitude", "safetyRenge", "safetyAlarmOpportunity", "useSwitch"}) {
                if (has(r.b, k)) {
                    z.addProperty(k, r.s(k));
                }
            }
            return null;
        });
        s.on("app/family/deleteUserSafetyZoneSwitch", r -> {
            db.t("zone").remove(zone(db, r));
            return null;
        });
        s.on("app/family/saveUserSafetyZoneSwitch", r -> {
            zone(db, r).addProperty("useSwitch", "1".equals(r.s("useSwitch")) ? "1" : "0");
            return null;
        });
        s.on("user/userinfo/userFootprintInfo", r -> {
            String uid = r.uid();
            check(uid.equals(r.me) || db.relation(r.me, uid) != null, "无权查看");
            long[] p = period("6", r.s("startDate"), r.s("endDate"));
            List<JsonObject> l = db.find("foot", f -> uid.equals(s(f, "userId")) && in(time(s(f, "createTime"), 0), p));
            l.sort(java.util.Comparator.comparing(f -> s(f, "createTime"))); // oldest first, ties as reported
            return l.isEmpty() ? null : l;
        });

        // ---- reminders ----
        s.on("user/userremind/save|user/userremind/update", r -> {
            List<JsonObject> items = objs(r.arr.size() > 0 ? r.arr : a(r.b));
            check(!items.isEmpty(), "提醒内容不能为空");
            String group = v(items.get(0), "remindGroupId");
            if (!group.isEmpty()) {
                List<JsonObject> old = db.find("remind", x -> group.equals(s(x, "remindGroupId")));
                check(!old.isEmpty(), "提醒不存在");
                check(r.me.equals(s(old.get(0), "createId")), "无权修改");
                db.t("remind").removeAll(old);
            }
            String gid = group.isEmpty() ? db.id() : group;
            long now = System.currentTimeMillis();
            for (JsonObject x : items) {
                check(v(x, "remindMatterType").matches("[123]"), "请选择提醒类型");
                check(has(x, "remindTime"), "请选择提醒时间");
                check(has(x, "remindParticular"), "请填写提醒内容");
                JsonObject row = x.deepCopy();
                row.addProperty("remindId", db.id());
                row.addProperty("remindGroupId", gid);
                row.addProperty("userId", has(x, "userId") ? v(x, "userId") : r.me);
                row.addProperty("createId", r.me);
                row.addProperty("createTime", now);
                row.addProperty("updateTime", now);
                for (String k : new String[]{"remindName", "remindNameId", "remindDosage", "remindUnit"}) {
                    if (!has(row, k)) {
                        row.addProperty(k, "");
                    }
                }
                if (!has(row, "remindPeriod")) {
                    row.addProperty("remindPeriod", "1,2,3,4,5,6,7");
                }
                db.t("remind").add(row);
            }
            return null;
        });
        s.on("user/userremind/infoList", r -> {
            String uid = r.me;
            List<JsonObject> l = db.find("remind", x -> uid.equals(s(x, "createId")) || uid.equals(s(x, "userId"))
                    || list(x, "remindNameId").contains(uid));
            l.sort((a, b) -> Long.compare(l(b, "createTime", 0), l(a, "createTime", 0)));
            return paged(l, r.b, 1000);
        });
        s.on("user/userremind/infoDetail", r -> {
            List<JsonObject> l = db.find("remind", x -> r.s("remindGroupId").equals(s(x, "remindGroupId")));
            check(!l.isEmpty(), "提醒不存在");
            return l;
        });
        s.on("user/userremind/delete", r -> {
            String key = r.s("remindGroupId").isEmpty() ? "remindId" : "remindGroupId";
            List<JsonObject> l = db.find("remind", x -> r.s(key).equals(s(x, key)));
            check(!l.isEmpty(), "提醒不存在");
            check(r.me.equals(s(l.get(0), "createId")), "无权删除");
            db.t("remind").removeAll(l);
            return null;
        });
    }

    static String nick(Db db, String uid) {
        return Db.nick(db.user(uid));
    }

    /** Makes carer care for member (both must exist, not the same, not linked yet). */
    static void link(Db db, String carer, String member, String relation) {
        check(!carer.equals(member), "不能添加自己");
        db.user(carer);
        db.user(member);
        check(db.relation(carer, member) == null, "该成员已添加");
        db.t("family").add(o("relationId", db.id(), "userId", carer, "userFamilyId", member, "userRelation",
                relation, "authorizationDate", fmt("yyyy-MM-dd", System.currentTimeMillis())));
    }

    private static JsonObject member(Db db, String viewer, JsonObject f) {
        String uid = s(f, "userFamilyId");
        JsonObject u = db.user(uid);
        JsonObject dev = Account.activeDevice(db, uid);
        List<String> fn = list(dev, "functions");
        List<JsonObject> foot = db.find("foot", x -> uid.equals(s(x, "userId")));
        Db.newestFirst(foot, "createTime");
        JsonObject at = foot.isEmpty() ? null : foot.get(0);
        JsonArray health = new JsonArray();
        for (String type : HEALTH) {
            if (db.visible(viewer, uid, type)) {
                health.add(o("healthType", type, "healthValue", Health.latestValues(db, uid, type)));
            }
        }
        return o("relationId", s(f, "relationId"), "userFamilyId", uid, "userRelation", s(f, "userRelation"),
                "headPortraitUrl", s(u, "headPortrait"), "mobile", s(u, "mobile"), "nick", Db.nick(u),
                "deviceMobile", s(dev, "deviceMobile"),
                "location", at == null || !has(at, "address") ? "暂无位置信息" : s(at, "address"),
                "longitude", at == null ? "" : s(at, "lng"), "latitude", at == null ? "" : s(at, "lat"),
                "healthDiaryPrivacy", db.visible(viewer, uid, "healthDiary") ? 0 : 1,
                "deviceHavePhoneFunciton", fn.contains("phone") ? "1" : "-1",
                "deviceHaveLocationFunciton", fn.contains("location") ? "1" : "-1",
                "deviceHaveFootPrintFunciton", fn.contains("footprint") ? "1" : "-1",
                "deviceHaveSecurityAreaFunciton", fn.contains("securityArea") ? "1" : "-1", "list", health);
    }

    private static void privacy(Db db, String uid, String item, String flag, List<String> ids) {
        check(obj(db.cat, "privacyItems").has(item), "权限项不存在");
        db.t("privacy").removeIf(x -> uid.equals(s(x, "userId")) && item.equals(s(x, "privateItemCode")));
        db.t("privacy").add(o("userId", uid, "privateItemCode", item, "privateFlag", flag, "userIds", ids));
    }

    private static JsonObject care(Db db, String uid, String carer, String item) {
        return db.first("care", x -> uid.equals(s(x, "userId")) && carer.equals(s(x, "caringForMeUserId"))
                && item.equals(s(x, "privateItemCode")));
    }

    private static JsonObject zone(Db db, BackendServer.Req r) {
        JsonObject z = db.byId("zone", "id", r.s("id"));
        check(r.me.equals(s(z, "userId")), "无权操作");
        return z;
    }
}

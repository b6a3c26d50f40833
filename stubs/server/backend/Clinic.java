// Stand-in for the app's backend (part of the replacement server): doctors and clinics, inquiry
// orders and their payment, evaluations, medical records, physical-exam reports, prescriptions and
// data-access authorisations. The doctor side and the hospitals act only through the test hooks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.J.*;

/**
 * Order status: 1 done, 2 cancelled, 3 refunded, 4 unpaid, 5 paid, 6 dispatched, 7 in consultation.
 * itemType 1 fast inquiry, 2 chosen doctor, 3 repeat prescription; itemMethod 1 text, 2 voice, 3 video.
 */
final class Clinic {
    private Clinic() {
    }

    static final String OPEN = "4567";

    static void register(BackendServer s, Db db) {
        // ---- doctors and clinics ----
        s.on("diagnosisApproach/city/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : objs(arrOf(db.cat, "regions"))) {
                JsonArray cities = a(o("cityName", "不限", "code", s(p, "code")));
                cities.addAll(arrOf(p, "city"));
                out.add(o("province", s(p, "province"), "code", s(p, "code"), "city", cities));
            }
            return out;
        });
        s.on("diagnosisApproach/dept/list", r -> arrOf(db.cat, "departments"));
        s.on("diagnosisApproach/getIntelligentSortingItemList", r -> arrOf(obj(db.cat, "sortingMenus"), r.s("type")));
        s.on("diagnosisApproach/getApproachInstitutionList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : objs(arrOf(db.cat, "institutions"))) {
                JsonObject c = x.deepCopy();
                c.addProperty("distance", distance(r.b, x));
                l.add(c);
            }
            l.sort(Comparator.comparingInt(x -> i(x, "distance", 0)));
            return l;
        });
        s.on("diagnosisApproach/getDoctorListByCondition", r -> {
            boolean nearby = "0".equals(r.s("onlineType"));
            List<JsonObject> l = new ArrayList<>();
            String[] methods = {"", "supportPicTextVisits", "supportVoiceVisits", "supportVideoVisits"};
            for (JsonObject x : objs(arrOf(db.cat, "doctors"))) {
                JsonObject d = doctor(db, x);
                double price = d(d, "minPrice", 0);
                String range = r.s("priceRangeCode");
                BigDecimal lo = range.isEmpty() || range.startsWith("-") ? null : dec(range.split("[-+]")[0]);
                BigDecimal hi = range.endsWith("+") || range.isEmpty() ? null : dec(range.substring(range.lastIndexOf('-') + 1));
                int m = i(r.b, "itemMethod", 0);
                if ((r.s("deptCode").isEmpty() || s(x, "doctorDepartmentCode").startsWith(r.s("deptCode")))
                        && (r.s("regionCode").isEmpty() || r.s("regionCode").equals(s(x, "regionCode"))
                        || r.s("regionCode").equals(s(x, "provinceCode")))
                        && (m < 1 || m > 3 || "Y".equals(s(x, methods[m])))
                        && (r.s("expertLevel").isEmpty() || r.s("expertLevel").equals(s(x, "expertLevel")))
                        && (lo == null || price >= lo.doubleValue()) && (hi == null || price <= hi.doubleValue())
                        && s(x, "doctorName").contains(r.s("doctorName"))) {
                    d.addProperty("distance", String.valueOf(distance(r.b, x)));
                    l.add(d);
                }
            }
            String sort = nearby ? "5" : r.s("sortWay");
            Comparator<JsonObject> c = "2".equals(sort) || "6".equals(sort)
                    ? Comparator.comparingDouble(x -> -d(x, "doctorScore", 0))
                    : "3".equals(sort) ? Comparator.comparingInt(x -> -i(x, "doctorVisitCount", 0))
                    : "4".equals(sort) ? Comparator.comparingDouble(x -> d(x, "minPrice", 0))
                    : "5".equals(sort) ? Comparator.comparingInt(x -> i(x, "distance", 0))
                    : Comparator.<JsonObject>comparingInt(x -> i(x, "doctorStatus", 1)).thenComparingDouble(x -> -d(x, "doctorScore", 0));
            l.sort(c);
            int limit = nearby ? Math.max(1, l.size()) : limit(r.b, 15);
            return o("totalCount", l.size(), "currPage", page(r.b), "pageSize", limit,
                    "totalPage", (l.size() + limit - 1) / limit, "list", slice(l, nearby ? 1 : page(r.b), limit));
        });
        s.on("diagnosisApproach/getBriefIntroductionByDoctorId", r -> {
            JsonObject d = doctorOrNull(db, r.s("doctorId"));
            check(d != null, "医生不存在");
            return d;
        });
        s.on("diagnosisApproach/getEvaluateRecordByDoctorId", r -> {
            List<JsonObject> l = db.find("evaluate", x -> r.s("doctorId").equals(s(x, "doctorId")));
            Db.newestFirst(l, "createTime");
            return o("totalCount", l.size(), "list", paged(l, r.b, 5));
        });
        s.on("interrogationOrder/querySysItemPriceList", r -> {
            String method = r.s("itemMethod ").isEmpty() ? r.s("itemMethod") : r.s("itemMethod ");
            JsonArray out = new JsonArray();
            for (JsonObject p : objs(arrOf(db.cat, "servicePrices"))) {
                if (r.s("itemType").equals(s(p, "itemType")) && (method.isEmpty() || method.equals(s(p, "itemMethod")))) {
                    out.add(o("expertLevel", i(p, "expertLevel", 1), "totalPrice", d(p, "totalPrice", 0)));
                }
            }
            return o("list", out);
        });

        // ---- orders ----
        s.on("interrogationOrder/add", r -> {
            String uid = r.me;
            JsonObject u = db.user(uid);
            check("1".equals(s(u, "doAuthentication")), "请先进行实名认证");
            check(!r.s("illnessDescription").trim().isEmpty(), "请描述病情");
            check(arrOf(r.b, "visitsImgList").size() <= 9, "最多上传9张图片");
            if (open(db, uid).size() >= i(db.cat, "orderLimit", 3)) {
                throw new Fail(202, "未完成订单数已达上限");
            }
            int type = i(r.b, "itemType", 0);
            int method = i(r.b, "itemMethod", 1);
            BigDecimal price;
            JsonObject doc = null;
            if (type == 2) {
                doc = doctorOrNull(db, r.s("doctorId"));
                check(doc != null, "医生不存在");
                check(i(doc, "doctorStatus", 1) != 3, "医生休息中");
                price = null;
                for (JsonObject p : objs(arrOf(doc, "priceItemList"))) {
                    price = i(p, "itemMethod", 0) == method ? dec(s(p, "totalPrice")) : price;
                }
                check(price != null, "该医生不支持此问诊方式");
            } else if (type == 1) {
                price = null;
                for (JsonObject p : objs(arrOf(db.cat, "servicePrices"))) {
                    price = i(p, "itemType", 0) == 1 && r.s("expertLevel").equals(s(p, "expertLevel"))
                            ? dec(s(p, "totalPrice")) : price;
                }
                check(price != null, "请选择服务等级");
            } else {
                check(type == 3, "问诊类型不正确");
                price = dec(s(db.cat, "prescriptionPrice"));
            }
            long now = System.currentTimeMillis();
            String no = fmt("yyyyMMddHHmmss", now) + db.id();
            JsonObject order = o("orderNo", no, "userId", uid, "itemType", type, "itemMethod", method,
                    "expertLevel", r.s("expertLevel"), "isAnonymous", i(r.b, "isAnonymous", 2),
                    "illnessDescription", r.s("illnessDescription"), "medicalHistory", r.s("medicalHistory"),
                    "drugHistory", r.s("drugHistory"), "confirmDisease", r.s("confirmDisease"),
                    "visitsImgList", arrOf(r.b, "visitsImgList"), "orderAmount", money(price), "orderStatus", 4,
                    "createTime", fmt(now), "doctorId", doc == null ? "" : s(doc, "doctorId"), "payType", 0,
                    "whoCancelVisit", 0, "evalStatus", 0, "interrogationAccessDuration",
                    i(obj(db.cat, "consultMinutes"), String.valueOf(method), 30));
            db.t("order").add(order);
            return o("orderNo", no, "orderAmount", price.stripTrailingZeros().toPlainString());
        });
        s.on("interrogationOrder/orderBriefList", r -> {
            List<JsonObject> l = db.find("order", x -> r.uid().equals(s(x, "userId")));
            Db.newestFirst(l, "createTime");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : slice(l, Math.max(1, i(r.b, "offset", 1)), limit(r.b, 10))) {
                expire(db, x);
                JsonObject d = doctorOrNull(db, s(x, "doctorId"));
                out.add(o("orderNo", s(x, "orderNo"), "doctorRealName", s(d, "doctorName"), "department",
                        s(d, "doctorDepartment"), "itemType", i(x, "itemType", 1), "itemMethod", i(x, "itemMethod", 1),
                        "diagnostic", diagnostic(x), "createTime", s(x, "createTime"), "orderStatus", i(x, "orderStatus", 4)));
            }
            return out;
        });
        s.on("interrogationOrder/getVisitsOrderDetail", r -> detail(db, mine(db, r)));
        s.on("interrogationOrder/getUnpaidOrder", r -> {
            for (JsonObject x : open(db, r.uid())) {
                if (i(x, "orderStatus", 0) == 4) {
                    return J.pick(x, "orderNo", "orderAmount");
                }
            }
            return null;
        });
        s.on("interrogationOrder/getUnCompOrder", r -> {
            for (JsonObject x : open(db, r.uid())) {
                JsonObject d = doctorOrNull(db, s(x, "doctorId"));
                if (d != null && r.s("doctorCard").equals(s(d, "doctorCard"))) {
                    return o("orderNo", s(x, "orderNo"));
                }
            }
            if (open(db, r.uid()).size() >= i(db.cat, "orderLimit", 3)) {
                throw new Fail(202, "未完成订单数已达上限");
            }
            return null;
        });
        s.on("interrogationOrder/cancelOrder", r -> {
            JsonObject x = mine(db, r);
            int st = i(x, "orderStatus", 0);
            check(st == 4 || (st == 5 && free(x)), st == 5 ? "已支付订单请申请退款" : "订单当前状态不能取消");
            x.addProperty("orderStatus", 2);
            return null;
        });
        s.on("interrogationOrder/cancelVisit", r -> {
            JsonObject x = mine(db, r);
            check(i(x, "orderStatus", 0) == 6, "订单不在派单中");
            x.addProperty("orderStatus", 5);
            x.addProperty("whoCancelVisit", 1);
            return null;
        });
        s.on("interrogationOrder/dispatchOrder", r -> {
            JsonObject x = mine(db, r);
            int st = i(x, "orderStatus", 0);
            check(st != 4, "订单未支付");
            check(st == 5, "订单当前状态不能派单");
            x.addProperty("orderStatus", 6);
            x.addProperty("whoCancelVisit", 0);
            x.addProperty("dispatchTime", fmt(System.currentTimeMillis()));
            return null;
        });
        s.on("interrogationOrder/getRemainingDuration", r -> {
            JsonObject x = mine(db, r);
            long now = System.currentTimeMillis();
            if (i(r.b, "type", 1) == 1) {
                long left = (time(s(x, "createTime"), now) + i(db.cat, "payWindowMinutes", 15) * 60000L - now) / 1000;
                expire(db, x);
                return i(x, "orderStatus", 0) == 4 ? left : Math.min(left, -1);
            }
            long start = time(has(x, "connectTime") ? s(x, "connectTime") : s(x, "acceptTime"));
            if (start < 0) {
                return 0;
            }
            long left = (start + i(x, "interrogationAccessDuration", 30) * 60000L - now) / 1000;
            if (left <= 0 && i(x, "orderStatus", 0) == 7) {
                finish(db, s(x, "orderNo"));
            }
            return Math.max(0, left);
        });
        s.on("interrogationOrder/addEvaluate", r -> {
            JsonObject x = mine(db, r);
            check(i(x, "orderStatus", 0) == 1, "问诊结束后才能评价");
            check(i(x, "evalStatus", 0) == 0, "已评价");
            int star = i(r.b, "ratingStar", 0);
            check(star >= 1 && star <= 5, "请选择评分");
            JsonObject u = db.user(s(x, "userId"));
            db.t("evaluate").add(o("doctorId", s(x, "doctorId"), "orderNo", s(x, "orderNo"), "ratingStar", star,
                    "ratingContent", r.s("ratingContent"), "visitsMethod", i(x, "itemMethod", 1), "patientRealName",
                    has(u, "realName") ? s(u, "realName") : Db.nick(u), "createTime", fmt(System.currentTimeMillis())));
            x.addProperty("evalStatus", 1);
            return null;
        });
        s.on("interrogationOrder/getOrderPaySwitchInfoList", r -> arrOf(db.cat, "paySwitches"));
        s.on("diagnosisApproach/updateByOrderNo", r -> {
            JsonObject x = mine(db, r);
            check(i(x, "orderStatus", 0) == 6 || i(x, "orderStatus", 0) == 7, "订单不在问诊中");
            if (i(x, "orderStatus", 0) == 6) {
                accept(db, s(x, "orderNo"));
            }
            if (!has(x, "connectTime")) {
                x.addProperty("connectTime", fmt(System.currentTimeMillis()));
            }
            return null;
        });
        s.on("diagnosisApproach/selectLast", r -> {
            List<JsonObject> l = db.find("order", x -> r.uid().equals(s(x, "userId"))
                    && r.s("accountId").equals(s(doctorOrNull(db, s(x, "doctorId")), "accountId")));
            Db.newestFirst(l, "createTime");
            return l.isEmpty() ? null : s(l.get(0), "orderNo");
        });
        s.on("user/usermessage/orderPendingPaymentMessage", r -> {
            JsonObject x = mine(db, r);
            if (i(x, "orderStatus", 0) == 4) {
                db.message(s(x, "userId"), "ORDER_PENDING_PAYMENT", "您有一笔问诊订单待支付，" + i(db.cat, "payWindowMinutes", 15)
                        + "分钟内未支付将自动取消", o("orderNo", s(x, "orderNo")), "");
            }
            return null;
        });

        // ---- payment ----
        s.on("pay/wxPay/unifiedOrder", r -> {
            JsonObject x = payable(db, r, "out_trade_no");
            BigDecimal fen = dec(r.s("total_fee"));
            check(fen != null && fen.compareTo(new BigDecimal(s(x, "orderAmount")).movePointRight(2)) == 0, "支付金额不正确");
            x.addProperty("pendingPayType", 1);
            return o("mchId", s(db.cat, "wxMchId"), "prepayId", "wx" + db.hex(12));
        });
        s.on("pay/aliPay/createOrder", r -> {
            JsonObject x = payable(db, r, "orderNo");
            BigDecimal m = dec(r.s("payMoney"));
            check(m != null && m.compareTo(new BigDecimal(s(x, "orderAmount"))) == 0, "支付金额不正确");
            x.addProperty("pendingPayType", 2);
            return new BackendServer.Msg(null, "out_trade_no=" + s(x, "orderNo") + "&total_amount=" + s(x, "orderAmount")
                    + "&subject=inquiry&seller_id=" + s(db.cat, "aliSellerId"));
        });
        s.on("pay/nopay/nopay", r -> {
            JsonObject x = payable(db, r, "orderNo");
            check(free(x), "订单金额不为0");
            x.addProperty("orderStatus", 5);
            x.addProperty("payType", 0);
            x.addProperty("payTime", fmt(System.currentTimeMillis()));
            return null;
        });
        s.on("payCoin/convertCoin", r -> {
            BigDecimal m = dec(r.s("amount"));
            check(m != null && m.signum() >= 0, "金额不正确");
            return o("exchangeCoin", coins(toCoins(db, m)));
        });
        s.on("payCoin/add", r -> {
            JsonObject x = payable(db, r, "orderNo");
            BigDecimal need = toCoins(db, new BigDecimal(s(x, "orderAmount")));
            BigDecimal q = dec(r.s("coinQuantity"));
            check(q != null && q.setScale(6, BigDecimal.ROUND_DOWN).compareTo(need.setScale(6, BigDecimal.ROUND_DOWN)) == 0,
                    "支付数量不正确");
            db.authorizePayment(s(x, "userId"), r.s("privateKey"), r.s("password"), need, "交易密码错误");
            db.move(s(x, "userId"), null, need, BigDecimal.ZERO, "5", "问诊订单支付 " + s(x, "orderNo"));
            x.addProperty("coinPaid", coins(need));
            x.addProperty("pendingPayType", 3);
            paid(db, s(x, "orderNo"));
            return null;
        });
        s.on("pay/wxPay/refund", r -> {
            JsonObject x = mine(db, r);
            check(i(x, "orderStatus", 0) == 5, "订单当前状态不能退款");
            check(!free(x), "免费订单无需退款");
            if (i(x, "payType", 0) == 3) {
                db.move(null, s(x, "userId"), new BigDecimal(s(x, "coinPaid")), BigDecimal.ZERO, "6",
                        "问诊订单退款 " + s(x, "orderNo"));
            }
            x.addProperty("orderStatus", 3);
            x.addProperty("refundTime", fmt(System.currentTimeMillis()));
            return null;
        });

        // ---- medical records, exams, authorisations ----
        s.on("electronicMedicalRecord/mainInfoList|electronicMedicalRecord/electronicMedicalRecordList",
                r -> o("list", paged(emrs(db, r), r.b, 20)));
        s.on("electronicMedicalRecord/visitCount", r -> {
            List<JsonObject> l = emrs(db, r);
            int out = 0;
            int in = 0;
            for (JsonObject e : l) {
                out += i(e, "emrType", 1) == 1 ? 1 : 0;
                in += i(e, "emrType", 1) == 2 ? 1 : 0;
            }
            return o("visitCount", l.size(), "outpatientCount", out, "hospitalCount", in);
        });
        s.on("electronicMedicalRecord/selectElectronicMedicalRecordList", r -> {
            List<String> want = list(r.b, "emrNo");
            JsonArray out = new JsonArray();
            for (JsonObject e : db.find("emr", e -> r.uid().equals(s(e, "userId")))) {
                if (want.isEmpty() || want.contains(s(e, "emrNo"))) {
                    JsonObject row = J.pick(e, "emrNo", "orderNo", "doctorIdNumber", "doctorRealName", "createTime",
                            "institutionCode", "institutionType");
                    row.addProperty("diagnostic", s(e, "mainDiagnostic"));
                    row.addProperty("isSelect", authorized(db, s(e, "emrNo")) ? "0" : "1");
                    out.add(row);
                }
            }
            return out;
        });
        s.on("electronicMedicalRecord/electronicMedicalRecordAuthSave", r -> {
            boolean deny = "1".equals(r.s("isDeny"));
            for (JsonObject a : objs(arrOf(r.b, "electronicMedicalAuthList"))) {
                if (has(a, "emrNo")) {
                    db.t("auth").add(o("userId", r.uid(), "authType", r.s("authType"), "emrNo", v(a, "emrNo"),
                            "orderNo", v(a, "orderNo"), "doctorIdNumber", v(a, "doctorIdNumber"), "isDeny", deny ? 1 : 0));
                }
            }
            if (!r.s("messageId").isEmpty()) {
                JsonObject m = db.byId("message", "messageId", r.s("messageId"));
                check(r.me.equals(s(m, "userId")), "消息不存在");
                m.addProperty("remark", deny ? "1" : "0");
            }
            return null;
        });
        s.on("health/auth/save", r -> {
            JsonObject x = mine(db, r);
            db.t("auth").add(o("userId", r.uid(), "authType", r.s("authType"), "orderNo", s(x, "orderNo"),
                    "doctorId", r.s("doctorId"), "idCard", r.s("idCard"), "isDeny", i(r.b, "isDeny", 0)));
            return null;
        });
        s.on("electronicMedicalRecord/getVisitsRecordDmrByOrderNo", r -> {
            JsonObject x = mine(db, r);
            return x.has("emr") ? x.get("emr") : null;
        });
        s.on("checkUp/standard/page", r -> {
            String idNo = r.s("idNo").isEmpty() ? s(db.user(r.uid()), "idNo") : r.s("idNo");
            String q = r.s("queryValue");
            long from = time(r.s("startTime"), 0);
            long to = has(r.b, "endTime") ? startOf(time(r.s("endTime"), 0), java.util.Calendar.DAY_OF_MONTH, 1)
                    : Long.MAX_VALUE;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : db.find("standard", x -> !idNo.isEmpty() && idNo.equalsIgnoreCase(s(x, "idNo")))) {
                long t = time(s(x, "physicalDate"), 0);
                if (t >= from && t < to && (q.isEmpty() || (s(x, "physicalInstitution") + s(x, "physicalTypeDesc")).contains(q))) {
                    JsonObject row = J.pick(x, "id", "physicalInstitution", "physicalDate", "physicalTypeDesc",
                            "reportUrl", "institutionCode");
                    row.addProperty("physicalType", i(x, "physicalType", 1));
                    row.addProperty("isSelect", "1");
                    l.add(row);
                }
            }
            Db.newestFirst(l, "physicalDate");
            return o("list", paged(l, r.b, 1000));
        });
        s.on("checkUp/standard/reportDetail", r -> {
            JsonObject x = db.byId("standard", "id", r.s("reportId"));
            return o("baseInfo", obj(x, "baseInfo"), "data", arrOf(x, "data"));
        });
        s.on("prescription/list", r -> {
            JsonObject u = db.user(r.uid());
            if (!"1".equals(s(u, "doAuthentication"))) {
                throw new Fail(103, "请先进行实名认证");
            }
            List<JsonObject> l = db.find("prescription", x -> s(u, "idNo").equalsIgnoreCase(s(x, "identNum")));
            Db.newestFirst(l, "createTime");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : paged(l, r.b, 20)) {
                out.add(J.pick(x, "prescriptionId", "orderSource", "prescriptionStyle", "createTime",
                        "checkOrderApproveTime", "diagnostic", "checkDoctorName", "createDoctorName"));
            }
            return o("data", out, "total", l.size());
        });
        s.on("prescription/detail", r -> {
            JsonObject u = db.user(r.uid());
            JsonArray out = new JsonArray();
            for (String id : list(r.b, "prescriptionId")) {
                JsonObject x = db.byId("prescription", "prescriptionId", id);
                check(s(u, "idNo").equalsIgnoreCase(s(x, "identNum")), "无权查看");
                JsonObject d = x.deepCopy();
                String[][] pairs = {{"checkOrderApproveTime", "checkOrderApproveTimeNmd", "checkOrderApproveTimeHs"},
                        {"createTime", "creatTimeNmd", "creatTimeHs"}, {"doneTime", "doneTimeNmd", "doneTimeHs"},
                        {"consumeTime", "consumeTimeNmd", "consumeTimeHs"}};
                for (String[] p : pairs) {
                    String t = s(x, p[0]);
                    d.addProperty(p[1], t.length() >= 10 ? t.substring(0, 10) : "");
                    d.addProperty(p[2], t.length() > 11 ? t.substring(11) : "");
                }
                out.add(d);
            }
            return out;
        });
        s.on("electronicMedicalRecord/prescriptionRecord", r -> {
            JsonObject x = db.byId("prescription", "prescriptionNo", r.s("prescriptionNo"));
            JsonObject u = db.user(s(x, "userId"));
            check(r.me.equals(s(x, "userId")), "无权查看");
            long left = (time(s(x, "createTime"), 0) + 72 * 3600000L - System.currentTimeMillis()) / 1000;
            JsonObject d = J.pick(x, "createInstitutionName", "prescriptionNo", "departmentName", "realName", "diagnostic",
                    "createTime", "status", "createDoctorName", "checkDoctorName", "prescriptionItemList");
            d.addProperty("sex", s(u, "sex"));
            d.addProperty("age", s(x, "age"));
            d.addProperty("expire", left <= 0);
            d.addProperty("isExpire", left <= 0);
            d.addProperty("remainingTime", String.valueOf(Math.max(0, left)));
            return a(d);
        });
    }

    // ---- shared and hook actions ----

    static JsonObject doctorOrNull(Db db, String id) {
        for (JsonObject x : objs(arrOf(db.cat, "doctors"))) {
            if (id != null && id.equals(s(x, "doctorId"))) {
                return doctor(db, x);
            }
        }
        return null;
    }

    /** A catalogue doctor with the computed score, visit count, status and minimum price. */
    private static JsonObject doctor(Db db, JsonObject x) {
        JsonObject d = x.deepCopy();
        String id = s(x, "doctorId");
        double sum = 0;
        List<JsonObject> ev = db.find("evaluate", e -> id.equals(s(e, "doctorId")));
        for (JsonObject e : ev) {
            sum += d(e, "ratingStar", 0);
        }
        d.addProperty("doctorScore", ev.isEmpty() ? "0.0" : String.format("%.1f", sum / ev.size()));
        d.addProperty("doctorVisitCount", String.valueOf(db.find("order", o -> id.equals(s(o, "doctorId"))
                && i(o, "orderStatus", 0) == 1).size()));
        boolean busy = !db.find("order", o -> id.equals(s(o, "doctorId")) && i(o, "orderStatus", 0) == 7).isEmpty();
        d.addProperty("doctorStatus", i(x, "doctorStatus", 1) == 3 ? 3 : busy ? 2 : 1);
        double min = Double.MAX_VALUE;
        for (JsonObject p : objs(arrOf(x, "priceItemList"))) {
            min = Math.min(min, d(p, "totalPrice", 0));
        }
        d.addProperty("minPrice", min == Double.MAX_VALUE ? 0 : min);
        return d;
    }

    private static int distance(JsonObject from, JsonObject to) {
        double lat1 = d(from, "latitude", 34.189403);
        double lng1 = d(from, "longitude", 108.96258);
        double lat2 = d(to, "latitude", lat1);
        double lng2 = d(to, "longitude", lng1);
        double p = Math.PI / 180;
        double a = Math.pow(Math.sin((lat2 - lat1) * p / 2), 2)
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * Math.pow(Math.sin((lng2 - lng1) * p / 2), 2);
        return (int) Math.round(12742000 * Math.asin(Math.sqrt(a)));
    }

    private static List<JsonObject> open(Db db, String uid) {
        List<JsonObject> l = db.find("order", x -> uid.equals(s(x, "userId")));
        l.removeIf(x -> {
            expire(db, x);
            return !OPEN.contains(s(x, "orderStatus"));
        });
        return l;
    }

    /** An unpaid order past its payment window is cancelled. */
    private static void expire(Db db, JsonObject x) {
        long end = time(s(x, "createTime"), 0) + i(db.cat, "payWindowMinutes", 15) * 60000L;
        if (i(x, "orderStatus", 0) == 4 && end < System.currentTimeMillis()) {
            x.addProperty("orderStatus", 2);
        }
    }

    private static boolean free(JsonObject x) {
        return new BigDecimal(s(x, "orderAmount")).signum() == 0;
    }

    /** The caller's own order named by the body's orderNo. */
    private static JsonObject mine(Db db, BackendServer.Req r) {
        JsonObject x = db.byId("order", "orderNo", r.s("orderNo"));
        check(s(x, "userId").equals(r.me), "订单不存在");
        expire(db, x);
        return x;
    }

    private static JsonObject payable(Db db, BackendServer.Req r, String key) {
        JsonObject x = db.byId("order", "orderNo", r.s(key));
        check(s(x, "userId").equals(r.me), "订单不存在");
        expire(db, x);
        check(i(x, "orderStatus", 0) == 4, i(x, "orderStatus", 0) == 2 ? "订单已失效" : "订单已支付");
        return x;
    }

    private static BigDecimal toCoins(Db db, BigDecimal yuan) {
        return yuan.multiply(new BigDecimal(s(db.cat, "coinPerYuan"))).setScale(6, BigDecimal.ROUND_UP);
    }

    private static String diagnostic(JsonObject x) {
        JsonObject emr = obj(x, "emr");
        return has(emr, "diagnostic") ? s(emr, "diagnostic") : s(x, "confirmDisease");
    }

    private static JsonObject detail(Db db, JsonObject x) {
        JsonObject d = J.pick(x, "orderNo", "orderAmount", "createTime", "doctorId", "illnessDescription",
                "medicalHistory", "drugHistory", "confirmDisease");
        for (String k : new String[]{"orderStatus", "itemType", "itemMethod", "payType", "isAnonymous", "evalStatus",
                "whoCancelVisit", "interrogationAccessDuration"}) {
            d.addProperty(k, i(x, k, 0));
        }
        JsonObject doc = doctorOrNull(db, s(x, "doctorId"));
        d.addProperty("accountId", s(doc, "accountId"));
        d.addProperty("doctorCard", s(doc, "doctorCard"));
        d.addProperty("doctorRealName", s(doc, "doctorName"));
        d.addProperty("doctorTitle", s(doc, "doctorTitle"));
        d.addProperty("accUrl", s(doc, "accUrl"));
        d.addProperty("institutionName", s(doc, "institutionName"));
        d.addProperty("department", s(doc, "doctorDepartment"));
        d.addProperty("confirmDisease", diagnostic(x));
        JsonObject u = db.user(s(x, "userId"));
        d.addProperty("patientRealName", s(u, "realName"));
        d.add("visitsImgList", arrOf(x, "visitsImgList"));
        d.addProperty("hasEmr", x.has("emr"));
        if (has(x, "connectTime")) {
            d.addProperty("connectTime", s(x, "connectTime"));
        }
        return d;
    }

    static void paid(Db db, String orderNo) {
        JsonObject x = db.byId("order", "orderNo", orderNo);
        expire(db, x);
        check(i(x, "orderStatus", 0) == 4, "订单不是待支付状态");
        x.addProperty("orderStatus", 5);
        x.addProperty("payType", i(x, "pendingPayType", 1));
        x.addProperty("payTime", fmt(System.currentTimeMillis()));
    }

    static void accept(Db db, String orderNo) {
        JsonObject x = db.byId("order", "orderNo", orderNo);
        check(i(x, "orderStatus", 0) == 6, "订单不在派单中");
        if (!has(x, "doctorId")) {
            for (JsonObject d : objs(arrOf(db.cat, "doctors"))) {
                if (!has(x, "doctorId") && i(d, "expertLevel", 1) >= i(x, "expertLevel", 1) && i(d, "doctorStatus", 1) != 3) {
                    x.addProperty("doctorId", s(d, "doctorId"));
                }
            }
            check(has(x, "doctorId"), "没有可接诊的医生");
        }
        x.addProperty("orderStatus", 7);
        x.addProperty("acceptTime", fmt(System.currentTimeMillis()));
    }

    static void finish(Db db, String orderNo) {
        JsonObject x = db.byId("order", "orderNo", orderNo);
        check(i(x, "orderStatus", 0) == 7, "订单不在问诊中");
        x.addProperty("orderStatus", 1);
        x.addProperty("finishTime", fmt(System.currentTimeMillis()));
        db.message(s(x, "userId"), "ORDER_COMPLETED", "您的问诊已结束，欢迎评价医生", o("orderNo", orderNo), "");
    }

    static void writeRecord(Db db, String orderNo, JsonObject emr) {
        JsonObject x = db.byId("order", "orderNo", orderNo);
        JsonObject doc = doctorOrNull(db, s(x, "doctorId"));
        JsonObject e = o("orderNo", orderNo, "createTime", fmt(System.currentTimeMillis()), "visitsType", "1",
                "doctorRealName", s(doc, "doctorName"), "institutionName", s(doc, "institutionName"),
                "divisionName", s(doc, "doctorDepartment"), "visitsAmount", d(x, "orderAmount", 0),
                "itemType", i(x, "itemType", 1), "itemMethod", i(x, "itemMethod", 1));
        for (String k : emr.keySet()) {
            e.add(k, emr.get(k));
        }
        JsonArray pres = arrOf(e, "visitsPrescriptions");
        for (JsonObject p : objs(pres)) {
            if (!p.has("visitsPrescriptionDetailEntities")) {
                p.add("visitsPrescriptionDetailEntities", new JsonArray());
            }
        }
        e.add("visitsPrescriptions", pres);
        x.add("emr", e);
    }

    static String addPrescription(Db db, String userId, JsonObject json) {
        JsonObject u = db.user(userId);
        String id = db.id();
        long now = System.currentTimeMillis();
        JsonObject p = o("prescriptionId", id, "prescriptionNo", "RX" + id, "recordNo", "R" + id, "userId", userId,
                "identNum", s(u, "idNo"), "realName", s(u, "realName"), "sex", i(u, "sex", 0), "age", age(u),
                "createTime", fmt(now), "checkOrderApproveTime", fmt(now), "doneTime", "", "consumeTime", "",
                "status", "1", "checkStatus", "3", "notPassReason", "", "prescriptionStyle", "1", "orderSource",
                "vs_check", "paperImgUrl", "", "operatorName", "", "diagnostic", "", "prescriptionItemList", new JsonArray());
        for (String k : json.keySet()) {
            p.add(k, json.get(k));
        }
        db.t("prescription").add(p);
        return s(p, "prescriptionNo");
    }

    static String addEmr(Db db, String userId, JsonObject json) {
        db.user(userId);
        JsonObject e = o("emrNo", "EMR" + db.id(), "userId", userId, "emrType", 1, "createTime",
                fmt(System.currentTimeMillis()), "mainDiagnostic", "", "institutionName", "", "doctorRealName", "",
                "divisionName", "", "orderNo", "", "doctorIdNumber", "", "institutionCode", "", "institutionType", 0);
        for (String k : json.keySet()) {
            e.add(k, json.get(k));
        }
        db.t("emr").add(e);
        return s(e, "emrNo");
    }

    static String addStandard(Db db, String idNo, JsonObject json) {
        JsonObject x = o("id", db.id(), "idNo", idNo, "physicalDate", fmt(System.currentTimeMillis()),
                "physicalInstitution", "", "physicalTypeDesc", "", "physicalType", 1, "reportUrl", "",
                "institutionCode", "", "baseInfo", new JsonObject(), "data", new JsonArray());
        for (String k : json.keySet()) {
            x.add(k, json.get(k));
        }
        db.t("standard").add(x);
        return s(x, "id");
    }

    /** Whole years since the user's birth date (0 when unknown). */
    static int age(JsonObject u) {
        long birth = time(s(u, "birthDate"));
        if (birth < 0) {
            return 0;
        }
        java.util.Calendar b = java.util.Calendar.getInstance();
        b.setTimeInMillis(birth);
        java.util.Calendar now = java.util.Calendar.getInstance();
        int years = now.get(java.util.Calendar.YEAR) - b.get(java.util.Calendar.YEAR);
        return now.get(java.util.Calendar.DAY_OF_YEAR) < b.get(java.util.Calendar.DAY_OF_YEAR) ? years - 1 : years;
    }

    private static boolean authorized(Db db, String emrNo) {
        return db.first("auth", a -> emrNo.equals(s(a, "emrNo")) && i(a, "isDeny", 0) == 0) != null;
    }

    private static List<JsonObject> emrs(Db db, BackendServer.Req r) {
        long[] p = queryPeriod(r.b);
        String kw = r.s("keyword");
        String emrNo = r.s("emrNo");
        List<JsonObject> l = !Records.canSee(db, r, "visitsDetails") ? new ArrayList<>() : db.find("emr",
                e -> r.uid().equals(s(e, "userId")) && in(time(s(e, "createTime"), 0), p)
                        && (emrNo.isEmpty() || emrNo.equals(s(e, "emrNo")))
                        && (kw.isEmpty() || (s(e, "mainDiagnostic") + s(e, "institutionName") + s(e, "doctorRealName")
                        + s(e, "divisionName")).contains(kw)));
        Db.newestFirst(l, "createTime");
        return l;
    }
}

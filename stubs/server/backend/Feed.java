// Stand-in for the app's backend (part of the replacement server): the Discover feed - themes and
// channels, topics, comments, likes, collections, follows, shields, shares, rewards, goods.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static backend.J.*;

final class Feed {
    private Feed() {
    }

    static void register(BackendServer s, Db db) {
        // ---- themes ----
        s.on("theme/app/list", r -> themes(db, null));
        s.on("theme/queryThemeListById", r -> {
            List<String> hidden = list(db.user(r.me), "hiddenThemes");
            JsonArray out = new JsonArray();
            for (JsonObject t : objs(themes(db, null))) {
                t.addProperty("visiable", hidden.contains(s(t, "themeId")) ? 1 : 0);
                out.add(t);
            }
            return out;
        });
        s.on("theme/userConfigTheme", r -> {
            db.user(r.me).add("hiddenThemes", el(list(r.b, "themeId")));
            return null;
        });
        s.on("theme/queryPublishThemeById", r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject t : db.find("topic", t -> r.uid().equals(s(t, "userId")) && i(t, "isDelete", 0) == 0)) {
                ids.add(s(t, "themeId"));
            }
            return themes(db, ids);
        });

        // ---- topics ----
        s.on("media/topic/save", r -> {
            JsonObject u = db.user(r.me);
            check(i(u, "publishBan", 0) == 0, "您因多次违规已被暂停发布");
            check(!r.s("content").trim().isEmpty(), "请输入内容");
            int type = i(r.b, "multipartType", 3);
            List<String> urls = list(r.b, "url");
            check(type != 1 || (!urls.isEmpty() && urls.size() <= 9), "请上传1-9张图片");
            check(type != 2 || urls.size() == 1, "请上传一个视频");
            String themeName = r.s("themeName");
            for (JsonObject t : objs(arrOf(db.cat, "themes"))) {
                if (r.s("themeId").equals(s(t, "themeId"))) {
                    themeName = s(t, "themeName");
                }
            }
            if (!r.s("otherTheme").isEmpty()) {
                themeName = r.s("otherTheme");
            }
            long now = System.currentTimeMillis();
            boolean auto = db.cat.has("autoApproveTopics") && db.cat.get("autoApproveTopics").getAsBoolean();
            db.t("topic").add(o("topicId", db.id(), "userId", r.me, "content", r.s("content"), "themeId",
                    r.s("themeId"), "themeName", themeName, "url", String.join(",", urls), "videoPageUrl",
                    r.s("videoPageUrl"), "multipartType", type, "topicType", i(r.b, "topicType", 1), "issueTime", now,
                    "updateTime", now, "auditStatus", auto ? 1 : 0, "isDelete", 0, "transmitNum", 0, "doctorId",
                    r.s("doctorId"), "goodsId", r.s("goodsId")));
            return null;
        });
        s.on("media/topic/list", r -> {
            String theme = r.s("themeId");
            String themeName = r.s("themeName");
            String text = r.s("content");
            return page(db, r.b, viewer(r), t -> published(db, t, viewer(r)) && (theme.isEmpty() || theme.equals(s(t, "themeId")))
                    && (themeName.isEmpty() || s(t, "themeName").contains(themeName))
                    && (text.isEmpty() || s(t, "content").contains(text)));
        });
        s.on("media/topic/details", r -> {
            JsonObject t = db.first("topic", x -> r.s("topicId").equals(s(x, "topicId")));
            if (t == null) {
                return null;
            }
            JsonObject out = view(db, t, viewer(r));
            out.addProperty("productId", s(t, "goodsId"));
            out.add("doctorDetailVO", has(t, "doctorId") ? Clinic.doctorOrNull(db, s(t, "doctorId")) : null);
            JsonObject goods = null;
            for (JsonObject g : objs(arrOf(db.cat, "goods"))) {
                goods = s(t, "goodsId").equals(s(g, "goodsId")) ? g : goods;
            }
            out.add("shopVo", goods);
            return out;
        });
        s.on("media/topic/getUserPublicTopicStatus", r -> o("status", i(db.user(r.me), "publishBan", 0)));
        s.on("media/topic/transmit", r -> {
            JsonObject t = topic(db, r.s("topicId"));
            t.addProperty("transmitNum", i(t, "transmitNum", 0) + 1);
            if (!r.s("fansId").isEmpty()) {
                db.user(r.s("fansId"));
                db.message(r.s("fansId"), "TOPIC_TRANSMIT", Db.nick(db.user(r.me)) + "向您分享了一个话题",
                        o("topicId", s(t, "topicId")), "").addProperty("fromUserId", r.me);
            }
            return null;
        });
        s.on("media/personal/getPersonalTopicInfo", r -> {
            String author = r.s("userId");
            String me = viewer(r);
            List<String> themes = list(r.b, "themeIds");
            return page(db, r.b, me, t -> author.equals(s(t, "userId")) && i(t, "isDelete", 0) == 0
                    && (me.equals(author) || i(t, "auditStatus", 0) == 1)
                    && (themes.isEmpty() || themes.contains(s(t, "themeId"))));
        });
        s.on("media/personal/attentionPersonTopic", r -> {
            String me = viewer(r);
            List<String> themes = list(r.b, "themeIds");
            return page(db, r.b, me, t -> follows(db, me, s(t, "userId")) && published(db, t, me)
                    && (themes.isEmpty() || themes.contains(s(t, "themeId"))));
        });
        s.on("media/personal/deletePersonTopic", r -> {
            for (String id : list(r.b, "topicIds")) {
                JsonObject t = topic(db, id);
                check(r.me.equals(s(t, "userId")), "只能删除自己的话题");
                t.addProperty("isDelete", 1);
            }
            return null;
        });

        // ---- people ----
        s.on("media/personal/initPersonalInfo", r -> {
            String uid = r.s("userId").isEmpty() ? r.me : r.s("userId");
            JsonObject u = db.user(uid);
            String me = viewer(r);
            int likes = 0;
            for (JsonObject t : db.find("topic", t -> uid.equals(s(t, "userId")) && i(t, "isDelete", 0) == 0)) {
                likes += db.find("like", l -> s(t, "topicId").equals(s(l, "topicId"))).size();
            }
            BigDecimal got = BigDecimal.ZERO;
            BigDecimal gave = BigDecimal.ZERO;
            for (JsonObject x : db.t("reward")) {
                got = uid.equals(s(x, "beRewardUserId")) ? got.add(new BigDecimal(s(x, "quantity"))) : got;
                gave = uid.equals(s(x, "rewardUserId")) ? gave.add(new BigDecimal(s(x, "quantity"))) : gave;
            }
            return o("userId", uid, "nick", Db.nick(u), "headPortrait", s(u, "headPortrait"), "backgroundPicture",
                    s(u, "backgroundPicture"), "attentionNum", db.find("follow", f -> uid.equals(s(f, "from"))).size(),
                    "fansNum", db.find("follow", f -> uid.equals(s(f, "to"))).size(), "fabulousNum", likes,
                    "topicNum", db.find("topic", t -> uid.equals(s(t, "userId")) && i(t, "isDelete", 0) == 0).size(),
                    "beReward", coins(got), "reward", coins(gave), "attentionStatus", attention(db, me, uid),
                    "userType", i(u, "userType", 0), "isShield", shielded(db, me, uid) ? 1 : 0);
        });
        s.on("media/personal/changeBackgroundPicture", r -> {
            db.user(r.me).addProperty("backgroundPicture", r.s("backgroundPicture"));
            return null;
        });
        s.on("media/personal/shieldUser", r -> {
            check(!viewer(r).equals(r.s("userId")), "不能屏蔽自己");
            db.user(r.s("userId"));
            if (!shielded(db, viewer(r), r.s("userId"))) {
                db.t("shield").add(o("from", viewer(r), "to", r.s("userId")));
            }
            return null;
        });
        s.on("media/personal/cancelShieldUser", r -> {
            db.t("shield").removeIf(x -> viewer(r).equals(s(x, "from")) && r.s("userId").equals(s(x, "to")));
            return null;
        });
        s.on("media/personal/queryUserByNickName", r -> {
            String me = r.me;
            String q = r.s("nick");
            List<String> ids = new ArrayList<>();
            for (JsonObject u : db.users.values()) {
                if (!q.isEmpty() && Db.nick(u).contains(q)) {
                    ids.add(s(u, "userId"));
                }
            }
            return users(db, ids, me, "", r.b);
        });
        s.on("media/attention/save", r -> {
            String me = viewer(r);
            String other = r.s("userId");
            check(!me.equals(other), "不能关注自己");
            db.user(other);
            if (!follows(db, me, other)) {
                db.t("follow").add(o("from", me, "to", other, "time", fmt(System.currentTimeMillis())));
                db.message(other, "TOPIC_ATTENTION", Db.nick(db.user(me)) + "关注了您", null, "")
                        .addProperty("fromUserId", me);
            }
            return null;
        });
        s.on("media/attention/cancelAttention", r -> {
            db.t("follow").removeIf(f -> viewer(r).equals(s(f, "from")) && r.s("userId").equals(s(f, "to")));
            return null;
        });
        s.on("media/attention/attentionUserList", r -> {
            String owner = r.s("userId").isEmpty() ? r.me : r.s("userId");
            List<String> ids = new ArrayList<>();
            for (JsonObject f : db.find("follow", f -> owner.equals(s(f, "from")))) {
                ids.add(0, s(f, "to"));
            }
            return users(db, ids, viewer(r), r.s("nick"), r.b);
        });
        s.on("media/attention/fansInfo", r -> {
            String owner = r.s("userId").isEmpty() ? r.me : r.s("userId");
            List<String> ids = new ArrayList<>();
            for (JsonObject f : db.find("follow", f -> owner.equals(s(f, "to")))) {
                ids.add(0, s(f, "from"));
            }
            return users(db, ids, viewer(r), r.s("nick"), r.b);
        });

        // ---- likes and collections ----
        s.on("media/dotzan/save", r -> {
            JsonObject t = topic(db, r.s("topicId"));
            if (db.first("like", l -> matches(l, r)) == null) {
                db.t("like").add(o("topicId", r.s("topicId"), "userId", r.me, "time", fmt(System.currentTimeMillis())));
                notify(db, s(t, "userId"), r.me, "TOPIC_DOTZAN", "赞了您的话题", t);
            }
            return null;
        });
        s.on("media/dotzan/cancel", r -> {
            db.t("like").removeIf(l -> matches(l, r));
            return null;
        });
        s.on("media/enshrine/save", r -> {
            JsonObject t = topic(db, r.s("topicId"));
            if (db.first("enshrine", l -> matches(l, r)) == null) {
                db.t("enshrine").add(o("topicId", r.s("topicId"), "userId", r.me, "time", fmt(System.currentTimeMillis())));
                notify(db, s(t, "userId"), r.me, "TOPIC_ENSHRINE", "收藏了您的话题", t);
            }
            return null;
        });
        s.on("media/enshrine/cancel", r -> {
            db.t("enshrine").removeIf(l -> matches(l, r));
            return null;
        });
        s.on("media/enshrine/list", r -> {
            List<String> themes = list(r.b, "themeIds");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : db.find("enshrine", e -> r.me.equals(s(e, "userId")))) {
                JsonObject t = db.first("topic", x -> s(e, "topicId").equals(s(x, "topicId")));
                if (t != null && i(t, "isDelete", 0) == 0 && (themes.isEmpty() || themes.contains(s(t, "themeId")))) {
                    out.add(0, view(db, t, r.me));
                }
            }
            return paged(out, r.b, 20);
        });
        s.on("media/enshrine/person", r -> who(db, "enshrine", list(r.b, "topicId"), r.me, r.s("nickName"), r.b));
        s.on("media/personal/fabulousTopicUser", r -> who(db, "like", list(r.b, "topicIds"), viewer(r), r.s("nick"), r.b));
        s.on("media/personal/fabulousPersonUser", r -> {
            List<String> topics = new ArrayList<>();
            for (JsonObject t : db.find("topic", t -> r.s("userId").equals(s(t, "userId")))) {
                topics.add(s(t, "topicId"));
            }
            return who(db, "like", topics, viewer(r), r.s("nick"), r.b);
        });

        // ---- comments ----
        s.on("media/comment/saveComment", r -> {
            JsonObject t = topic(db, r.s("topicId"));
            check(!r.s("content").trim().isEmpty(), "评论内容不能为空");
            String parentId = r.s("commentId");
            JsonObject parent = parentId.isEmpty() || "0".equals(parentId) ? null
                    : db.byId("comment", "commentId", parentId);
            String root = parent == null ? "0" : "0".equals(s(parent, "rootId")) ? s(parent, "commentId") : s(parent, "rootId");
            String parentUser = parent == null ? "0" : s(parent, "userId");
            String id = db.id();
            db.t("comment").add(o("commentId", id, "topicCommentId", id, "topicId", s(t, "topicId"), "userId", r.me,
                    "parentUserId", parentUser, "parentCommentId", parent == null ? "0" : parentId, "rootId", root,
                    "content", r.s("content"), "commentTime", System.currentTimeMillis()));
            notify(db, s(t, "userId"), r.me, "TOPIC_COMMENT", "评论了您的话题：" + r.s("content"), t);
            if (parent != null && !parentUser.equals(s(t, "userId"))) {
                notify(db, parentUser, r.me, "TOPIC_COMMENTED", "回复了您的评论：" + r.s("content"), t);
            }
            return null;
        });
        s.on("media/comment/queryTopicCommentList", r -> {
            List<JsonObject> roots = db.find("comment", c -> r.s("topicId").equals(s(c, "topicId")) && "0".equals(s(c, "rootId")));
            roots.sort((a, b) -> Long.compare(l(b, "commentTime", 0), l(a, "commentTime", 0)));
            JsonArray out = new JsonArray();
            for (JsonObject c : paged(roots, r.b, 20)) {
                JsonObject d = comment(db, c, r.me);
                List<JsonObject> kids = replies(db, s(c, "commentId"));
                d.addProperty("commentFabulous", i(d, "fabulousNum", 0));
                d.addProperty("childCommentNum", kids.size());
                d.add("commentEntityList", kids.isEmpty() ? new JsonArray() : a(comment(db, kids.get(0), r.me)));
                out.add(d);
            }
            return o("commentNum", db.find("comment", c -> r.s("topicId").equals(s(c, "topicId"))).size(), "data", out);
        });
        s.on("media/comment/queryCommentInfoDetail", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : paged(replies(db, r.s("topicCommentId")), r.b, 20)) {
                out.add(comment(db, c, r.me));
            }
            return out;
        });
        s.on("media/comment/commentFabulous", r -> {
            db.byId("comment", "commentId", r.s("topicCommentId"));
            Predicate<JsonObject> mine = x -> r.s("topicCommentId").equals(s(x, "commentId")) && r.me.equals(s(x, "userId"));
            if (!db.t("commentLike").removeIf(mine)) {
                db.t("commentLike").add(o("commentId", r.s("topicCommentId"), "userId", r.me));
            }
            return null;
        });
        s.on("media/comment/queryCommentedTopicList", r -> {
            List<String> themes = list(r.b, "themeIds");
            List<JsonObject> mine = db.find("comment", c -> r.me.equals(s(c, "userId")));
            mine.sort((a, b) -> Long.compare(l(b, "commentTime", 0), l(a, "commentTime", 0)));
            List<String> order = new ArrayList<>();
            for (JsonObject c : mine) {
                if (!order.contains(s(c, "topicId"))) {
                    order.add(s(c, "topicId"));
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (String id : order) {
                JsonObject t = db.first("topic", x -> id.equals(s(x, "topicId")));
                if (t != null && i(t, "isDelete", 0) == 0 && (themes.isEmpty() || themes.contains(s(t, "themeId")))) {
                    JsonArray cl = new JsonArray();
                    for (JsonObject c : mine) {
                        if (id.equals(s(c, "topicId"))) {
                            cl.add(comment(db, c, r.me));
                        }
                    }
                    out.add(o("topic", view(db, t, r.me), "commentList", cl));
                }
            }
            return paged(out, r.b, 20);
        });

        // ---- rewards, goods, publishing switches, share page ----
        s.on("media/reward/list", r -> o("rewardValues", s(db.cat, "rewardValues"), "tipContent", s(db.cat, "rewardTip")));
        s.on("media/reward", r -> {
            JsonObject t = topic(db, r.s("topicId"));
            String payer = r.s("rewardUserId").isEmpty() ? r.me : r.s("rewardUserId");
            check(payer.equals(r.me), "只能用自己的账户打赏");
            check(!payer.equals(s(t, "userId")), "不能打赏自己的话题");
            BigDecimal q = dec(r.s("rewardQuantity"));
            check(q != null && q.compareTo(new BigDecimal("0.000001")) >= 0 && q.scale() <= 6, "打赏数量不正确");
            db.authorizePayment(payer, r.s("privateKey"), r.s("dealPassword"), q, "交易密码错误");
            db.move(payer, s(t, "userId"), q, BigDecimal.ZERO, "4", "话题打赏");
            db.t("reward").add(o("topicId", s(t, "topicId"), "rewardUserId", payer, "beRewardUserId", s(t, "userId"),
                    "quantity", coins(q), "time", fmt(System.currentTimeMillis())));
            notify(db, s(t, "userId"), payer, "TOPIC_REWARD", "打赏了您的话题 " + coins(q) + " " + s(db.cat, "coinType"), t);
            return null;
        });
        s.on("goods/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : objs(arrOf(db.cat, "goods"))) {
                if (s(g, "goodsName").contains(r.s("goodsName"))) {
                    l.add(g);
                }
            }
            return o("list", paged(l, r.b, 15));
        });
        s.open("media_share.html", r -> {
            JsonObject t = db.first("topic", x -> r.s("topicId").equals(s(x, "topicId")) && i(x, "auditStatus", 0) == 1
                    && i(x, "isDelete", 0) == 0);
            String body = t == null ? "<p>话题不存在</p>" : "<h3>" + esc(Db.nick(db.user(s(t, "userId")))) + "</h3><div>"
                    + s(t, "content") + "</div>";
            return new BackendServer.Raw("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "</head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The back office approves a topic. */
    static void approve(Db db, String topicId) {
        JsonObject t = topic(db, topicId);
        t.addProperty("auditStatus", 1);
        db.message(s(t, "userId"), "TOPIC_APPROVE", "您发布的话题已通过审核", o("topicId", topicId), "");
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The acting user is always the session's (a body loginUserId names the same user). */
    private static String viewer(BackendServer.Req r) {
        return r.me;
    }

    private static boolean matches(JsonObject l, BackendServer.Req r) {
        return r.s("topicId").equals(s(l, "topicId")) && r.me.equals(s(l, "userId"));
    }

    static JsonObject topic(Db db, String id) {
        JsonObject t = db.first("topic", x -> id.equals(s(x, "topicId")));
        check(t != null && i(t, "isDelete", 0) == 0, "话题不存在或已删除");
        return t;
    }

    private static JsonArray themes(Db db, Set<String> only) {
        JsonArray out = new JsonArray();
        for (JsonObject t : objs(arrOf(db.cat, "themes"))) {
            if (only == null || only.contains(s(t, "themeId"))) {
                out.add(J.pick(t, "themeId", "themeName"));
            }
        }
        return out;
    }

    static boolean follows(Db db, String from, String to) {
        return db.first("follow", f -> from.equals(s(f, "from")) && to.equals(s(f, "to"))) != null;
    }

    static int attention(Db db, String viewer, String other) {
        boolean a = follows(db, viewer, other);
        boolean b = follows(db, other, viewer);
        return a && b ? 3 : a ? 1 : b ? 2 : 0;
    }

    private static boolean shielded(Db db, String viewer, String other) {
        return db.first("shield", x -> viewer.equals(s(x, "from")) && other.equals(s(x, "to"))) != null;
    }

    /** Shown in public feeds: approved, not deleted, author not shielded by the viewer. */
    private static boolean published(Db db, JsonObject t, String viewer) {
        return i(t, "auditStatus", 0) == 1 && i(t, "isDelete", 0) == 0 && !shielded(db, viewer, s(t, "userId"));
    }

    private static List<JsonObject> page(Db db, JsonObject b, String viewer, Predicate<JsonObject> p) {
        List<JsonObject> l = db.find("topic", p);
        l.sort((x, y) -> Long.compare(l(y, "issueTime", 0), l(x, "issueTime", 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : paged(l, b, 20)) {
            out.add(view(db, t, viewer));
        }
        return out;
    }

    /** A topic as the viewer sees it (counters and viewer flags). */
    static JsonObject view(Db db, JsonObject t, String viewer) {
        JsonObject v = t.deepCopy();
        JsonObject u = db.users.get(s(t, "userId"));
        String id = s(t, "topicId");
        v.addProperty("nick", Db.nick(u));
        v.addProperty("headPortrait", s(u, "headPortrait"));
        v.addProperty("userType", i(u, "userType", 0));
        v.addProperty("commentNum", db.find("comment", c -> id.equals(s(c, "topicId"))).size());
        v.addProperty("fabulousNum", db.find("like", c -> id.equals(s(c, "topicId"))).size());
        v.addProperty("enshrineNum", db.find("enshrine", c -> id.equals(s(c, "topicId"))).size());
        v.addProperty("isFabulous", db.first("like", c -> id.equals(s(c, "topicId")) && viewer.equals(s(c, "userId"))) == null ? 0 : 1);
        v.addProperty("isEnshrine", db.first("enshrine", c -> id.equals(s(c, "topicId")) && viewer.equals(s(c, "userId"))) == null ? 0 : 1);
        v.addProperty("isAttention", attention(db, viewer, s(t, "userId")));
        v.addProperty("intervalTime", (int) ((System.currentTimeMillis() - l(t, "issueTime", 0)) / 60000));
        v.addProperty("scope", 0);
        v.addProperty("term", 0);
        v.remove("goodsId");
        return v;
    }

    private static void notify(Db db, String to, String from, String type, String text, JsonObject topic) {
        if (!to.equals(from) && db.users.containsKey(to)) {
            db.message(to, type, Db.nick(db.user(from)) + text, o("topicId", s(topic, "topicId")), "")
                    .addProperty("fromUserId", from);
        }
    }

    /** MEDIA_USER rows of the given users (nick filter), as the viewer sees them. */
    private static List<JsonObject> users(Db db, List<String> ids, String viewer, String nick, JsonObject b) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : new LinkedHashSet<>(ids)) {
            JsonObject u = db.users.get(id);
            if (u != null && Db.nick(u).contains(nick)) {
                out.add(o("userId", id, "nick", Db.nick(u), "headPortrait", s(u, "headPortrait"), "fansNum",
                        db.find("follow", f -> id.equals(s(f, "to"))).size(), "status", attention(db, viewer, id)));
            }
        }
        return paged(out, b, 20);
    }

    /** The users who liked/collected any of the topics, newest first. */
    private static List<JsonObject> who(Db db, String table, List<String> topics, String viewer, String nick, JsonObject b) {
        List<String> ids = new ArrayList<>();
        for (JsonObject x : db.find(table, x -> topics.contains(s(x, "topicId")))) {
            ids.add(0, s(x, "userId"));
        }
        return users(db, ids, viewer, nick, b);
    }

    private static List<JsonObject> replies(Db db, String root) {
        List<JsonObject> l = db.find("comment", c -> root.equals(s(c, "rootId")));
        l.sort((a, b) -> Long.compare(l(a, "commentTime", 0), l(b, "commentTime", 0)));
        return l;
    }

    private static JsonObject comment(Db db, JsonObject c, String viewer) {
        JsonObject d = c.deepCopy();
        JsonObject u = db.users.get(s(c, "userId"));
        JsonObject p = db.users.get(s(c, "parentUserId"));
        d.addProperty("nick", Db.nick(u));
        d.addProperty("headPortrait", s(u, "headPortrait"));
        d.addProperty("parentNick", p == null || "0".equals(s(c, "parentCommentId")) ? "" : Db.nick(p));
        d.addProperty("fabulousNum", db.find("commentLike", x -> s(c, "commentId").equals(s(x, "commentId"))).size());
        d.addProperty("fabulousStatus", db.first("commentLike", x -> s(c, "commentId").equals(s(x, "commentId"))
                && viewer.equals(s(x, "userId"))) == null ? 0 : 1);
        return d;
    }
}

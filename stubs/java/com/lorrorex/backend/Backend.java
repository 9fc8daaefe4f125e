/*
 * Stand-in for ZiXun's backend server (it can't be had here): the state and the logic of the 30
 * endpoints the app calls, kept in memory and seeded from backend/seed.json. Every answer is computed
 * from that state and the request. The SMS gateway is part of what it replaces: each SMS code it
 * "sends" is written to stdout.
 */
package com.lorrorex.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

public class Backend {
    static final int SESSION_INVALID = 29;
    private static final long CODE_LIFETIME = 10 * 60;

    static class Reply {
        final int code;
        final String contentType;
        final byte[] body;

        Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }
    }

    static class Article {
        int id, type, isTop, praises;
        String title, snippet, source, body;
        long time;
        List<String> tags = new ArrayList<>();
    }

    static class User {
        int id, sex = 2, notifySwitch = 1;
        String phone, password, name = "", province = "", city = "", icon = "";
        long birthday;
    }

    /** A comment (parentReply 0 and commentId == id) or a reply to a comment or to a reply. */
    static class Post {
        int id, articleId, commentId, parentReply, praises;
        User user;
        String content;
        long time;
    }

    static class Pending {
        String captcha, purpose, phone, sms;
        long expiry;
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    final Map<Integer, Article> articles = new LinkedHashMap<>();
    private final Map<String, String> typeNames = new HashMap<>();
    private final JsonArray banners, ageTags, hotTags;
    final Map<Integer, User> users = new HashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, Pending> pending = new HashMap<>();
    private final Map<Integer, Post> comments = new LinkedHashMap<>();
    private final Map<Integer, Post> replies = new LinkedHashMap<>();
    private final Set<String> likes = new HashSet<>();
    private final Set<String> reads = new HashSet<>();
    private final Map<Integer, Map<Integer, Long>> collections = new HashMap<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    public final List<Map<String, String>> reports = new ArrayList<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final Map<String, String> interests = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    int nextId = 1000;

    Backend() {
        dayFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        minuteFormat.setTimeZone(dayFormat.getTimeZone());
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> type : seed.getAsJsonObject("types").entrySet()) {
            typeNames.put(type.getKey(), type.getValue().getAsString());
        }
        for (JsonElement element : seed.getAsJsonArray("articles")) {
            JsonObject o = element.getAsJsonObject();
            Article a = new Article();
            a.id = o.get("article_id").getAsInt();
            a.type = o.get("article_type").getAsInt();
            a.title = o.get("article_title").getAsString();
            a.snippet = o.get("snippet").getAsString();
            a.source = o.get("article_source").getAsString();
            a.body = o.get("body").getAsString();
            a.isTop = o.get("is_top").getAsInt();
            try {
                a.time = minuteFormat.parse(o.get("publish").getAsString()).getTime() / 1000;
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
            for (JsonElement tag : o.getAsJsonArray("tags")) {
                a.tags.add(tag.getAsString());
            }
            articles.put(a.id, a);
        }
        banners = seed.getAsJsonArray("banners");
        ageTags = seed.getAsJsonArray("age_tags");
        hotTags = seed.getAsJsonArray("hot_tags");
    }

    // ---------------------------------------------------------------- plumbing

    private static Map<String, Object> ok() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", 0);
        map.put("error_info", "");
        return map;
    }

    private static Map<String, Object> error(int status, String info) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", status);
        map.put("error_info", info);
        return map;
    }

    private Reply json(Map<String, Object> map) {
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(map).getBytes(StandardCharsets.UTF_8));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private User user(BackendServer.Request r) {
        String sid = r.get("sid");
        return sid == null ? null : sessions.get(sid);
    }

    private static Map<String, Object> icon(String url) {
        Map<String, Object> icon = new LinkedHashMap<>();
        icon.put("url", url);
        icon.put("width", 0);
        icon.put("height", 0);
        return icon;
    }

    private static String cover(BackendServer.Request r, int articleId) {
        return r.baseUrl + "image/cover_" + articleId + ".png";
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, page) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    Reply handle(BackendServer.Request r) {
        switch (r.path) {
            case "article/list": return json(articleList(r));
            case "article/banner_list": return json(bannerList(r));
            case "article/age_tags": return json(with(ok(), "age_tags", ageTags));
            case "user/pushZxInterest": interests.put(r.get("did"), r.get("interest")); return json(ok());
            case "article/detail": return json(detail(r));
            case "article/article_config": return json(config(r));
            case "article/praise": return json(praise(r));
            case "article/report": return json(report(r));
            case "article/collect": return json(collect(r));
            case "article/comment_list": return json(commentList(r));
            case "article/comment_save": return json(commentSave(r));
            case "article/reply_save": return json(replySave(r));
            case "article/search": return json(search(r));
            case "article/hot_tags": return json(with(ok(), "hot_tags", hotTags));
            case "user/image_code": return captcha(r);
            case "user/validate_code": return json(validateCode(r));
            case "user/register_v2/telnum": return json(sendSms(r, "register"));
            case "user/reset_pswd/telnum": return json(sendSms(r, "reset"));
            case "user/register_v2/login": return json(register(r));
            case "user/register_v2/reset_pswd": return json(resetPassword(r));
            case "user/login": return json(login(r));
            case "user/logout": sessions.remove(r.get("sid")); return json(ok());
            case "user/profile": return json(profile(r));
            case "user/setprofile": return json(setProfile(r));
            case "user/upload/usericon": return json(upload(r));
            case "suggest/save": return json(suggest(r));
            case "article/collection_article": return json(collectionList(r));
            case "article/del_collection_article": return json(collectionDelete(r));
            case "message/my_msg": return json(myMessages(r));
            case "message/new_msg": return json(newMessages(r));
            case "article/page": return articlePage(r);
            default: return file(r.path);
        }
    }

    private static Map<String, Object> with(Map<String, Object> map, String key, Object value) {
        map.put(key, value);
        return map;
    }

    // ---------------------------------------------------------------- articles

    private boolean liked(User u, String kind, int id) {
        return u != null && likes.contains(u.id + ":" + kind + ":" + id);
    }

    private int commentCount(int articleId) {
        int count = 0;
        for (Post p : comments.values()) count += p.articleId == articleId ? 1 : 0;
        for (Post p : replies.values()) count += p.articleId == articleId ? 1 : 0;
        return count;
    }

    private List<Article> sortedArticles() {
        List<Article> list = new ArrayList<>(articles.values());
        Collections.sort(list, new Comparator<Article>() {
            @Override
            public int compare(Article a, Article b) {
                return a.isTop != b.isTop ? b.isTop - a.isTop : Long.compare(b.time, a.time);
            }
        });
        return list;
    }

    private Map<String, Object> articleList(BackendServer.Request r) {
        User u = user(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Article a : page(sortedArticles(), r.getInt("page", 1) - 1, r.getInt("page_size", 10))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("article_id", a.id);
            item.put("article_type", a.type);
            item.put("article_type_name", typeNames.get(String.valueOf(a.type)));
            item.put("article_title", a.title);
            item.put("snippet", a.snippet);
            item.put("article_cover", icon(cover(r, a.id)));
            item.put("publish_time", dayFormat.format(a.time * 1000));
            item.put("comment_num", commentCount(a.id));
            item.put("prase_num", a.praises);
            item.put("is_prase", liked(u, "article", a.id) ? 1 : 0);
            item.put("is_read", u != null && reads.contains(u.id + ":" + a.id));
            item.put("is_top", a.isTop);
            list.add(item);
        }
        return with(ok(), "articles", list);
    }

    private Map<String, Object> bannerList(BackendServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : banners) {
            JsonObject banner = element.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("article_id", banner.get("article_id").getAsInt());
            item.put("title", banner.get("title").getAsString());
            item.put("cover", icon(cover(r, banner.get("article_id").getAsInt())));
            list.add(item);
        }
        return with(ok(), "banners", list);
    }

    private Map<String, Object> detail(BackendServer.Request r) {
        Article a = articles.get(r.getInt("article_id", 0));
        if (a == null) {
            return error(1, "文章不存在");
        }
        User u = user(r);
        if (u != null) {
            reads.add(u.id + ":" + a.id);
        }
        Map<String, Object> map = ok();
        map.put("article_title", a.title);
        map.put("prase_num", a.praises);
        map.put("is_prase", liked(u, "article", a.id) ? 1 : 0);
        map.put("is_collect", u != null && collections.containsKey(u.id) && collections.get(u.id).containsKey(a.id));
        map.put("tags", a.tags);
        List<Map<String, Object>> others = new ArrayList<>();
        for (Article other : sortedArticles()) {
            if (other != a && others.size() < 3 && (other.type == a.type || !Collections.disjoint(other.tags, a.tags))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("article_id", other.id);
                item.put("article_title", other.title);
                others.add(item);
            }
        }
        map.put("other_articles", others);
        return map;
    }

    private Map<String, Object> config(BackendServer.Request r) {
        int id = r.getInt("article_id", 0);
        return articles.containsKey(id) ? with(ok(), "comment_num", commentCount(id))
                : error(1, "文章不存在");
    }

    private Map<String, Object> praise(BackendServer.Request r) {
        User u = user(r);
        if (u == null) {
            return error(SESSION_INVALID, "登录已失效，请重新登录");
        }
        String kind = r.get("article_id") != null ? "article" : r.get("comment_id") != null ? "comment" : "reply";
        int id = r.getInt(kind + "_id", 0);
        Article article = "article".equals(kind) ? articles.get(id) : null;
        Post post = "comment".equals(kind) ? comments.get(id) : "reply".equals(kind) ? replies.get(id) : null;
        if (article == null && post == null) {
            return error(1, "内容不存在");
        }
        String key = u.id + ":" + kind + ":" + id;
        int delta = r.getInt("prase", 1) == 1 ? (likes.add(key) ? 1 : 0) : (likes.remove(key) ? -1 : 0);
        if (delta == 0) {
            return error(1, r.getInt("prase", 1) == 1 ? "您已经赞过了" : "您还没有赞过");
        }
        if (article != null) {
            article.praises += delta;
        } else {
            post.praises += delta;
        }
        return ok();
    }

    private Map<String, Object> report(BackendServer.Request r) {
        User u = user(r);
        if (u == null) {
            return error(SESSION_INVALID, "登录已失效，请重新登录");
        }
        Map<String, String> report = new LinkedHashMap<>();
        report.put("user_id", String.valueOf(u.id));
        for (String key : new String[]{"content", "article_id", "comment_id", "reply_id"}) {
            if (r.get(key) != null && !"0".equals(r.get(key))) report.put(key, r.get(key));
        }
        reports.add(report);
        return ok();
    }

    private Map<String, Object> collect(BackendServer.Request r) {
        User u = user(r);
        if (u == null) {
            return error(SESSION_INVALID, "登录已失效，请重新登录");
        }
        int id = r.getInt("article_id", 0);
        if (!articles.containsKey(id)) {
            return error(1, "文章不存在");
        }
        if (!collections.containsKey(u.id)) {
            collections.put(u.id, new LinkedHashMap<Integer, Long>());
        }
        boolean collect = "true".equals(r.get("collect"));
        if (collect) {
            collections.get(u.id).put(id, now());
        } else {
            collections.get(u.id).remove(id);
        }
        return ok();
    }

    private Map<String, Object> search(BackendServer.Request r) {
        String query = r.get("query") == null ? "" : r.get("query").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Article a : sortedArticles()) {
            String text = (a.title + " " + a.snippet + " " + a.source + " " + a.tags).toLowerCase(Locale.ROOT);
            if (!query.isEmpty() && text.contains(query)) {
                Map<String, Object> doc = new LinkedHashMap<>();
                doc.put("id", a.id);
                doc.put("title", a.title);
                doc.put("publish_time", a.time);
                doc.put("article_source", a.source);
                all.add(doc);
            }
        }
        return with(ok(), "docs", page(all, r.getInt("start", 0), r.getInt("pageSize", 20)));
    }

    // ---------------------------------------------------------------- comments

    private Map<String, Object> replyObject(Post p) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("comment_id", p.commentId);
        reply.put("reply_id", replies.containsKey(p.id) ? p.id : 0);
        reply.put("content", p.content);
        reply.put("create_time", p.time);
        reply.put("user_id", p.user.id);
        reply.put("user_name", p.user.name);
        reply.put("user_icon", icon(p.user.icon));
        reply.put("anonymous", false);
        return reply;
    }

    /** A list item: a comment, or a reply shown under the comment or reply it answers (reply_id: that reply, 0 for a comment). */
    private Map<String, Object> item(Post p, User viewer) {
        boolean isReply = replies.containsKey(p.id);
        Post target = !isReply ? p : p.parentReply != 0 ? replies.get(p.parentReply) : comments.get(p.commentId);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("article_id", p.articleId);
        item.put("comment_id", p.commentId);
        item.put("comment_content", target.content);
        item.put("comment_time", target.time);
        item.put("is_reply", isReply);
        item.put("reply_id", p.parentReply);
        item.put("user_id", target.user.id);
        item.put("user_name", target.user.name);
        item.put("user_icon", icon(target.user.icon));
        item.put("anonymous", false);
        item.put("praised_count", p.praises);
        item.put("praised", liked(viewer, isReply ? "reply" : "comment", p.id));
        List<Map<String, Object>> list = new ArrayList<>();
        if (isReply) {
            list.add(replyObject(p));
        }
        item.put("replys", list);
        return item;
    }

    private List<Post> posts(int articleId) {
        List<Post> list = new ArrayList<>();
        for (Post p : comments.values()) if (p.articleId == articleId) list.add(p);
        for (Post p : replies.values()) if (p.articleId == articleId) list.add(p);
        Collections.sort(list, new Comparator<Post>() {
            @Override
            public int compare(Post a, Post b) {
                return b.id - a.id;
            }
        });
        return list;
    }

    private Map<String, Object> commentList(BackendServer.Request r) {
        int articleId = r.getInt("article_id", 0);
        if (!articles.containsKey(articleId)) {
            return error(1, "文章不存在");
        }
        User u = user(r);
        int page = r.getInt("page", 1);
        List<Post> all = posts(articleId);
        List<Map<String, Object>> hot = new ArrayList<>();
        if (page <= 1) {
            List<Post> byLikes = new ArrayList<>(all);
            Collections.sort(byLikes, new Comparator<Post>() {
                @Override
                public int compare(Post a, Post b) {
                    return b.praises - a.praises;
                }
            });
            for (Post p : byLikes) {
                if (p.praises > 0 && hot.size() < 3) hot.add(item(p, u));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Post p : page(all, page - 1, r.getInt("page_size", 20))) {
            list.add(item(p, u));
        }
        return with(with(ok(), "hot_comments", hot), "comments", list);
    }

    private Post newPost(User u, int articleId, String content) {
        Post p = new Post();
        p.id = ++nextId;
        p.user = u;
        p.articleId = articleId;
        p.content = content;
        p.time = now();
        return p;
    }

    private static String checkContent(String content) {
        if (content == null || content.trim().isEmpty()) {
            return "评论内容不能为空";
        }
        return content.trim().length() > 255 ? "评论内容不能超过255个字" : null;
    }

    private Map<String, Object> commentSave(BackendServer.Request r) {
        User u = user(r);
        if (u == null) {
            return error(SESSION_INVALID, "登录已失效，请重新登录");
        }
        int articleId = r.getInt("article_id", 0);
        String problem = !articles.containsKey(articleId) ? "文章不存在" : checkContent(r.get("content"));
        if (problem != null) {
            return error(1, problem);
        }
        Post p = newPost(u, articleId, r.get("content").trim());
        p.commentId = p.id;
        comments.put(p.id, p);
        List<Object> list = new ArrayList<>();
        list.add(item(p, u));
        return with(ok(), "comments", list);
    }

    private Map<String, Object> replySave(BackendServer.Request r) {
        User u = user(r);
        if (u == null) {
            return error(SESSION_INVALID, "登录已失效，请重新登录");
        }
        Post comment = comments.get(r.getInt("comment_id", 0));
        Post target = r.getInt("reply_id", 0) > 0 ? replies.get(r.getInt("reply_id", 0)) : comment;
        String problem = comment == null || target == null ? "评论不存在" : checkContent(r.get("content"));
        if (problem != null) {
            return error(1, problem);
        }
        Post p = newPost(u, comment.articleId, r.get("content").trim());
        p.commentId = comment.id;
        p.parentReply = target == comment ? 0 : target.id;
        replies.put(p.id, p);
        if (target.user != u) {
            message(p, target);
        }
        Map<String, Object> item = item(p, u);
        if (r.get("reply_id") != null) {
            List<Map<String, Object>> pair = new ArrayList<>();
            pair.add(replyObject(target));
            pair.add(replyObject(p));
            item.put("replys", pair);
        }
        List<Object> list = new ArrayList<>();
        list.add(item);
        return with(ok(), "comments", list);
    }

    private void message(Post reply, Post target) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msg_id", ++nextId);
        m.put("msg_type", 1);
        m.put("msg_content", reply.content);
        m.put("read_status", 0);
        m.put("msg_time", reply.time);
        m.put("acticle_id", reply.articleId);
        m.put("comment_id", reply.commentId);
        m.put("article_title", articles.get(reply.articleId).title);
        m.put("comment_title", target.content);
        m.put("reply_id", reply.id);
        m.put("reply_title", reply.content);
        m.put("is_reply", target.parentReply != 0 || replies.containsKey(target.id));
        m.put("sender_icon", icon(reply.user.icon));
        m.put("sender_id", reply.user.id);
        m.put("sender_name", reply.user.name);
        m.put("receiver_id", target.user.id);
        m.put("receiver_name", target.user.name);
        m.put("receiver_icon", icon(target.user.icon));
        m.put("comment_count", commentCount(reply.articleId));
        messages.add(0, m);
    }

    private List<Map<String, Object>> messagesOf(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : messages) {
            if (m.get("receiver_id").equals(u.id)) list.add(m);
        }
        return list;
    }

    private Map<String, Object> myMessages(BackendServer.Request r) {
        User u = user(r);
        if (u == null) {
            return error(SESSION_INVALID, "登录已失效，请重新登录");
        }
        List<Map<String, Object>> mine = messagesOf(u);
        List<Map<String, Object>> list = page(mine, Math.max(1, r.getInt("page", 1)) - 1, r.getInt("page_size", 10));
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> m : list) {
            copies.add(new LinkedHashMap<>(m));
            m.put("read_status", 1);
        }
        return with(with(ok(), "msg_total", mine.size()), "msgs", copies);
    }

    private Map<String, Object> newMessages(BackendServer.Request r) {
        User u = user(r);
        if (u == null) {
            return error(SESSION_INVALID, "登录已失效，请重新登录");
        }
        int unread = 0;
        for (Map<String, Object> m : messagesOf(u)) unread += m.get("read_status").equals(0) ? 1 : 0;
        return with(with(ok(), "has_new_msg", unread > 0), "msg_total", unread);
    }

    // ---------------------------------------------------------------- collections and feedback

    private Map<String, Object> collectionList(BackendServer.Request r) {
        User u = user(r);
        if (u == null) {
            return error(SESSION_INVALID, "登录已失效，请重新登录");
        }
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(collections.containsKey(u.id)
                ? collections.get(u.id).entrySet() : new HashSet<Map.Entry<Integer, Long>>());
        Collections.reverse(entries);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : page(entries, r.getInt("page", 1) - 1, r.getInt("page_size", 20))) {
            Article a = articles.get(e.getKey());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("article_id", a.id);
            item.put("article_cover", icon(cover(r, a.id)));
            item.put("article_title", a.title);
            item.put("publish_time", a.time);
            item.put("article_source", a.source);
            list.add(item);
        }
        return with(with(ok(), "article_total", entries.size()), "articles", list);
    }

    private Map<String, Object> collectionDelete(BackendServer.Request r) {
        User u = user(r);
        if (u == null) {
            return error(SESSION_INVALID, "登录已失效，请重新登录");
        }
        Map<Integer, Long> mine = collections.get(u.id);
        return mine != null && mine.remove(r.getInt("article_id", 0)) != null ? ok() : error(1, "没有收藏这篇文章");
    }

    private Map<String, Object> suggest(BackendServer.Request r) {
        if (r.get("suggest") == null || r.get("suggest").trim().isEmpty()) {
            return error(1, "反馈内容不能为空");
        }
        Map<String, String> item = new LinkedHashMap<>();
        User u = user(r);
        item.put("user_id", u == null ? "" : String.valueOf(u.id));
        item.put("did", r.get("did"));
        item.put("suggest", r.get("suggest").trim());
        item.put("contact", r.get("contact"));
        feedback.add(item);
        return ok();
    }

    // ---------------------------------------------------------------- accounts

    private Reply captcha(BackendServer.Request r) {
        String did = r.get("did");
        if (did == null) {
            return new Reply(400, "text/plain", "did required".getBytes(StandardCharsets.UTF_8));
        }
        Pending p = pendingOf(did);
        p.captcha = String.format("%04d", random.nextInt(10000));
        return new Reply(200, "image/png", Images.captcha(p.captcha));
    }

    private Pending pendingOf(String did) {
        if (!pending.containsKey(did)) {
            pending.put(did, new Pending());
        }
        return pending.get(did);
    }

    private boolean captchaOk(BackendServer.Request r) {
        Pending p = pending.get(r.get("did"));
        return p != null && p.captcha != null && p.captcha.equalsIgnoreCase(r.get("imagecode"));
    }

    private Map<String, Object> validateCode(BackendServer.Request r) {
        return captchaOk(r) ? ok() : error(1, "图片验证码错误");
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    private Map<String, Object> sendSms(BackendServer.Request r, String purpose) {
        String phone = r.get("telnum");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return error(1, "手机号格式错误");
        }
        if (!captchaOk(r)) {
            return error(1, "图片验证码错误");
        }
        if ("register".equals(purpose) && byPhone(phone) != null) {
            return error(1, "该手机号已注册");
        }
        if ("reset".equals(purpose) && byPhone(phone) == null) {
            return error(1, "该手机号未注册");
        }
        Pending p = pendingOf(r.get("did"));
        p.purpose = purpose;
        p.phone = phone;
        p.sms = String.format("%04d", random.nextInt(10000));
        p.expiry = now() + CODE_LIFETIME;
        System.out.println("[SMS] to " + phone + ": 您的家长必读验证码是 " + p.sms + "，10分钟内有效。");
        return ok();
    }

    private Pending checkSms(BackendServer.Request r, String purpose) {
        Pending p = pending.get(r.get("did"));
        boolean valid = p != null && purpose.equals(p.purpose) && p.sms != null && p.sms.equals(r.get("verify_code"))
                && now() <= p.expiry;
        return valid ? p : null;
    }

    private Map<String, Object> register(BackendServer.Request r) {
        Pending p = checkSms(r, "register");
        if (p == null) {
            return error(1, "验证码错误或已过期");
        }
        if (r.get("password") == null || r.get("password").isEmpty()) {
            return error(1, "请设置密码");
        }
        if (byPhone(p.phone) != null) {
            return error(1, "该手机号已注册");
        }
        User u = new User();
        u.id = ++nextId;
        u.phone = p.phone;
        u.password = r.get("password");
        users.put(u.id, u);
        pending.remove(r.get("did"));
        return ok();
    }

    private Map<String, Object> resetPassword(BackendServer.Request r) {
        Pending p = checkSms(r, "reset");
        if (p == null) {
            return error(1, "验证码错误或已过期");
        }
        User u = byPhone(p.phone);
        u.password = r.get("password");
        sessions.values().removeAll(Collections.singleton(u));
        pending.remove(r.get("did"));
        return ok();
    }

    private Map<String, Object> profileOf(User u, String sid) {
        Map<String, Object> map = ok();
        map.put("session_id", sid);
        map.put("user_id", String.valueOf(u.id));
        map.put("name", u.name);
        map.put("mobile", u.phone);
        map.put("user_icon", icon(u.icon));
        map.put("sex", u.sex);
        map.put("province", u.province);
        map.put("city", u.city);
        map.put("user_birthday", u.birthday);
        map.put("notify_switch", u.notifySwitch);
        int readCount = 0;
        for (String read : reads) {
            if (read.startsWith(u.id + ":")) readCount++;
        }
        map.put("reader_count", readCount);
        return map;
    }

    private Map<String, Object> login(BackendServer.Request r) {
        User u = byPhone(String.valueOf(r.get("telnum")));
        if (u == null) {
            return error(1, "该手机号未注册");
        }
        if (!u.password.equalsIgnoreCase(String.valueOf(r.get("password")))) {
            return error(1, "手机号或密码错误");
        }
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, u);
        return profileOf(u, sid);
    }

    private Map<String, Object> profile(BackendServer.Request r) {
        User u = user(r);
        return u == null ? error(SESSION_INVALID, "登录已失效，请重新登录") : profileOf(u, r.get("sid"));
    }

    private Map<String, Object> setProfile(BackendServer.Request r) {
        User u = user(r);
        if (u == null) {
            return error(SESSION_INVALID, "登录已失效，请重新登录");
        }
        String name = r.get("name");
        if (name != null && (name.trim().length() < 2 || name.trim().length() > 10)) {
            return error(1, "昵称长度2-10个字符");
        }
        try {
            if (name != null) u.name = name.trim();
            if (r.get("user_birthday") != null) u.birthday = Long.parseLong(r.get("user_birthday"));
            if (r.get("sex") != null) u.sex = Integer.parseInt(r.get("sex"));
            if (r.get("notify_switch") != null) u.notifySwitch = Integer.parseInt(r.get("notify_switch"));
        } catch (NumberFormatException e) {
            return error(1, "资料格式错误");
        }
        if (r.get("province") != null) u.province = r.get("province");
        if (r.get("city") != null) u.city = r.get("city");
        if (r.get("user_icon") != null) {
            JsonElement url = JsonParser.parseString(r.get("user_icon")).getAsJsonObject().get("url");
            u.icon = url == null || url.isJsonNull() ? "" : url.getAsString();
        }
        return ok();
    }

    private Map<String, Object> upload(BackendServer.Request r) {
        User u = user(r);
        if (u == null) {
            return error(SESSION_INVALID, "登录已失效，请重新登录");
        }
        byte[] data = r.files.get("file");
        if (data == null || data.length == 0) {
            return error(1, "没有收到图片");
        }
        boolean png = data.length > 4 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
        String name = "file/" + UUID.randomUUID().toString().replace("-", "") + (png ? ".png" : ".jpg");
        files.put(name, data);
        return with(ok(), "fileURL", r.baseUrl + name);
    }

    // ---------------------------------------------------------------- pages and files

    private Reply articlePage(BackendServer.Request r) {
        Article a = articles.get(r.getInt("article_id", 0));
        if (a == null) {
            return new Reply(404, "text/html; charset=utf-8", "<html><body>文章不存在</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        String image = cover(r, a.id);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + a.title + "</title></head><body>"
                + "<h2>" + a.title + "</h2><p>" + a.source + " " + dayFormat.format(a.time * 1000) + "</p>"
                + "<a href=\"imagesurl://?name=" + image + "\"><img src=\"" + image + "\" width=\"100%\"></a>"
                + a.body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Reply file(String path) {
        if (files.containsKey(path)) {
            return new Reply(200, path.endsWith(".png") ? "image/png" : "image/jpeg", files.get(path));
        }
        if (path.matches("image/cover_\\d+\\.png") && articles.containsKey(Integer.parseInt(path.replaceAll("\\D", "")))) {
            return new Reply(200, "image/png", Images.cover(Integer.parseInt(path.replaceAll("\\D", ""))));
        }
        return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }
}

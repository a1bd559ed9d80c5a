package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The feed: topics (seeded), posts, their likes and comments, follows, and a user's home page.
 * Per-user fields (is_like, is_attention, attention) are those of the caller, the "uid" field.
 */
class FeedRoutes {
    static final int PAGE_SIZE = 10;
    private static final String[] POST_FIELDS = {"id", "uid", "msg_content", "publish_time", "province", "city",
            "status", "video_url", "video_time", "cover_url", "atuser", "show_count", "share_count", "gift_count"};

    static void register(Backend b) {
        Store store = b.store;
        JSONArray images = store.seed.getJSONArray("feed_images");
        for (int i = 0; images != null && i < images.size(); i++) {
            String name = "feed/" + images.getString(i);
            store.uploads.put(name, Store.resource(name));
        }
        JSONArray seedPosts = store.seed.getJSONArray("posts");
        for (int i = 0; seedPosts != null && i < seedPosts.size(); i++) {
            store.addPost((JSONObject) seedPosts.getJSONObject(i).clone());
        }

        // a topic's posts, or a user's; filtered by place, the author's sex and whom I follow
        b.route("/bzone_api/get_list_bzone", req -> {
            String me = req.param("uid");
            int gender = req.intParam("gender");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : newestFirst(store, me)) {
                String author = p.getString("uid");
                if (!matches(req, "topic_id", p.getString("topic_id")) || !matches(req, "to_user_id", author)
                        || !matches(req, "province", p.getString("province")) || !matches(req, "city", p.getString("city"))) {
                    continue;
                }
                if (gender != 0 && store.user(author) != null && store.user(author).getIntValue("sex") != gender) continue;
                if ("att".equals(req.param("follow")) && !follows(store, me, author)) continue;
                found.add(p);
            }
            return list(store, Backend.page(found, req.intParam("page"), PAGE_SIZE), me);
        });

        // the most liked posts of a topic
        b.route("/bzone_api/hot_bzone_list", req -> {
            String me = req.param("uid");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : newestFirst(store, me)) {
                if (matches(req, "topic_id", p.getString("topic_id"))) found.add(p);
            }
            found.sort((x, y) -> likers(y).size() - likers(x).size());
            return list(store, found.subList(0, Math.min(5, found.size())), me);
        });

        b.route("/bzone_api/get_find_bzone", req -> {
            JSONObject p = store.posts.get(req.param("bzone_id"));
            if (p == null || !visible(p, req.param("uid"))) return Backend.fail("动态不存在或已删除");
            JSONObject reply = Backend.ok();
            reply.put("data", postView(store, p, req.param("uid")));
            return reply;
        });

        b.route("/bzone_api/request_like", req -> {
            if (store.user(req.param("uid")) == null) return Backend.fail("请先登录");
            JSONObject p = store.posts.get(req.param("zone_id"));
            if (p == null) return Backend.fail("动态不存在或已删除");
            toggle(likers(p), req.param("uid"));
            return Backend.ok();
        });

        b.route("/bzone_api/del_dynamic", req -> {
            if (store.user(req.param("uid")) == null) return Backend.fail("请先登录");
            JSONObject p = store.posts.get(req.param("zone_id"));
            if (p == null) return Backend.fail("动态不存在或已删除");
            if (!p.getString("uid").equals(req.param("uid"))) return Backend.fail("只能删除自己的动态");
            store.posts.remove(p.getString("id"));
            store.comments.values().removeIf(c -> p.getString("id").equals(c.getString("zone_id")));
            return Backend.ok();
        });

        b.route("/personal_api/click_attention", req -> {
            String me = req.param("uid");
            String target = req.param("id");
            if (store.user(me) == null) return Backend.fail("请先登录");
            if (store.user(target) == null) return Backend.fail("用户不存在");
            if (target.equals(me)) return Backend.fail("不能关注自己");
            JSONObject reply = Backend.ok();
            reply.put("follow", toggle(store.followsOf(me), target) ? 1 : 0);
            return reply;
        });

        b.route("/bzone_api/get_reply_list", req -> {
            String me = req.param("uid");
            if (!store.posts.containsKey(req.param("zone_id"))) return Backend.fail("动态不存在或已删除");
            JSONArray list = new JSONArray();
            for (JSONObject c : Backend.page(commentsOf(store, req.param("zone_id")), req.intParam("page"), PAGE_SIZE)) {
                list.add(commentView(store, c, me));
            }
            JSONObject reply = Backend.ok();
            reply.put("list", list);
            return reply;
        });

        // a comment, or with parent_id a reply to one; the app encodes the body once more itself
        b.route("/bzone_api/add_dynamic_reply", req -> {
            if (store.user(req.param("uid")) == null) return Backend.fail("请先登录");
            String zoneId = req.param("zone_id");
            if (!store.posts.containsKey(zoneId)) return Backend.fail("动态不存在或已删除");
            String body = req.param("body") == null ? "" : URLDecoder.decode(req.param("body"), StandardCharsets.UTF_8);
            if (body.trim().isEmpty()) return Backend.fail("请输入内容");
            String parentId = req.param("parent_id");
            if (parentId != null && !parentId.isEmpty()) {
                JSONObject parent = store.comments.get(parentId);
                if (parent == null || !zoneId.equals(parent.getString("zone_id"))) return Backend.fail("评论不存在");
            }
            JSONObject c = new JSONObject();
            c.put("id", store.newId());
            c.put("zone_id", zoneId);
            c.put("uid", req.param("uid"));
            c.put("body", body);
            c.put("parent_id", parentId);
            c.put("addtime", Store.now());
            c.put("likers", new LinkedHashSet<String>());
            store.comments.put(c.getString("id"), c);
            return Backend.ok();
        });

        b.route("/bzone_api/add_reply_like", req -> {
            if (store.user(req.param("uid")) == null) return Backend.fail("请先登录");
            JSONObject c = store.comments.get(req.param("reply_id"));
            if (c == null) return Backend.fail("评论不存在");
            toggle(likers(c), req.param("uid"));
            return Backend.ok();
        });

        // who liked a post, first liker first
        b.route("/bzone_api/get_like_list", req -> {
            JSONObject p = store.posts.get(req.param("zone_id"));
            if (p == null) return Backend.fail("动态不存在或已删除");
            JSONArray list = new JSONArray();
            for (String uid : Backend.page(new ArrayList<>(likers(p)), req.intParam("page"), PAGE_SIZE)) {
                list.add(userInfo(store, uid));
            }
            JSONObject reply = Backend.ok();
            reply.put("list", list);
            return reply;
        });

        b.route("/user_api/get_user_page_info", req -> {
            String me = req.param("uid");
            String id = req.param("to_user_id");
            JSONObject u = store.user(id);
            if (u == null) return Backend.fail("用户不存在");
            JSONObject d = new JSONObject();
            d.put("id", id);
            d.put("user_nickname", u.getString("user_nickname"));
            d.put("avatar", u.getString("avatar"));
            d.put("address", u.getString("address"));
            d.put("sex", u.getIntValue("sex"));
            d.put("level", u.getString("level"));
            d.put("attention", follows(store, me, id) ? "1" : "0");
            d.put("attention_fans", String.valueOf(store.fansOf(id).size()));
            JSONArray photos = new JSONArray();
            JSONArray pictures = new JSONArray();
            JSONArray img = u.getJSONArray("img");
            for (int i = 0; img != null && i < img.size(); i++) {
                photos.add(new JSONObject().fluentPut("img", img.getJSONObject(i).getString("img")));
                pictures.add(new JSONObject().fluentPut("img", img.getJSONObject(i).getString("img")).fluentPut("type", 0));
            }
            d.put("img", photos);
            d.put("pictures", pictures);
            d.put("pictures_count", pictures.size());
            // These counts and lists are fixed at zero or empty here, not taken from the user's
            // videos, gifts or guardians as the live service's would be.
            d.put("video_count", 0);
            JSONArray bzone = new JSONArray();
            int count = 0;
            for (JSONObject p : newestFirst(store, me)) {
                if (!id.equals(p.getString("uid"))) continue;
                count++;
                JSONArray thumbs = p.getJSONArray("thumbnailPicUrls");
                if (bzone.size() < 4) {
                    bzone.add(new JSONObject().fluentPut("img", thumbs == null || thumbs.isEmpty() ? "" : thumbs.getString(0)));
                }
            }
            d.put("bzone_count", count);
            d.put("bzone", bzone);
            d.put("gift", new JSONArray());
            d.put("gift_count", 0);
            d.put("guardian_user_list", new JSONArray());
            d.put("is_visible_bottom_btn", id.equals(me) ? "0" : "1");
            d.put("isViolation", 1);
            d.put("is_black", 0);
            JSONObject reply = Backend.ok();
            reply.put("data", d);
            return reply;
        });

        // the tags of a home page; auth_info is null while the user has filled in none of them
        b.route("/user_api/get_user_page_user_info", req -> {
            JSONObject u = store.user(req.param("to_user_id"));
            if (u == null) return Backend.fail("用户不存在");
            JSONObject info = new JSONObject();
            boolean any = false;
            for (String k : new String[]{"sign", "age", "height", "weight", "birth", "emotion_states", "blood_type", "work"}) {
                info.put(k, u.getString(k));
                any |= u.getString(k) != null && !u.getString(k).isEmpty();
            }
            for (String k : new String[]{"chat_ability", "nature", "places"}) {
                Object v = u.get(k);
                JSONArray arr = v instanceof String ? JSON.parseArray((String) v) : v == null ? new JSONArray() : (JSONArray) v;
                JSONArray names = new JSONArray();
                for (Object o : arr) names.add(o instanceof JSONObject ? ((JSONObject) o).getString("name") : String.valueOf(o));
                info.put(k, names);
                any |= !names.isEmpty();
            }
            JSONObject reply = Backend.ok();
            reply.put("auth_info", any ? info : null);
            return reply;
        });
    }

    /** An absent or empty filter lets every value through. */
    private static boolean matches(Req req, String name, String value) {
        String want = req.param(name);
        return want == null || want.isEmpty() || want.equals(value);
    }

    /** Posts under review (0) or refused (2) are shown to their author only. */
    private static boolean visible(JSONObject p, String me) {
        int status = p.getIntValue("status");
        return (status != 0 && status != 2) || p.getString("uid").equals(me);
    }

    private static List<JSONObject> newestFirst(Store store, String me) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : store.posts.values()) {
            if (visible(p, me)) out.add(p);
        }
        Collections.reverse(out);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Set<String> likers(JSONObject o) {
        return (Set<String>) o.get("likers");
    }

    /** Adds or removes; true when it is in the set afterwards. */
    private static boolean toggle(Set<String> set, String id) {
        if (set.remove(id)) return false;
        set.add(id);
        return true;
    }

    private static boolean follows(Store store, String me, String id) {
        return me != null && store.follows.containsKey(me) && store.followsOf(me).contains(id);
    }

    private static List<JSONObject> commentsOf(Store store, String zoneId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : store.comments.values()) {
            if (zoneId.equals(c.getString("zone_id"))) out.add(c);
        }
        return out;
    }

    private static JSONObject list(Store store, List<JSONObject> posts, String me) {
        JSONArray list = new JSONArray();
        for (JSONObject p : posts) list.add(postView(store, p, me));
        JSONObject reply = Backend.ok();
        reply.put("list", list);
        return reply;
    }

    private static JSONObject postView(Store store, JSONObject p, String me) {
        JSONObject o = new JSONObject();
        for (String k : POST_FIELDS) o.put(k, p.get(k));
        for (String k : new String[]{"show_count", "share_count", "gift_count"}) {
            if (o.get(k) == null) o.put(k, "0");
        }
        for (String k : new String[]{"thumbnailPicUrls", "originalPicUrls"}) {
            o.put(k, p.get(k) == null ? new JSONArray() : p.get(k));
        }
        o.put("like_count", String.valueOf(likers(p).size()));
        o.put("is_like", likers(p).contains(me) ? "1" : "0");
        o.put("is_attention", follows(store, me, p.getString("uid")) ? "1" : "0");
        List<JSONObject> comments = commentsOf(store, p.getString("id"));
        o.put("comment_count", String.valueOf(comments.size()));
        JSONArray reply = new JSONArray();
        for (JSONObject c : comments.subList(Math.max(0, comments.size() - 3), comments.size())) {
            reply.add(commentView(store, c, me));
        }
        o.put("reply", reply);
        o.put("topic", topicView(store, p.getString("topic_id")));
        o.put("userInfo", userInfo(store, p.getString("uid")));
        return o;
    }

    /** The seeded topic with its live counts of posts and of people posting. */
    private static JSONObject topicView(Store store, String id) {
        JSONObject t = Store.byId(store.seed.getJSONArray("topics"), id);
        if (t == null) return null;
        Set<String> people = new LinkedHashSet<>();
        int posts = 0;
        for (JSONObject p : store.posts.values()) {
            if (id.equals(p.getString("topic_id"))) {
                posts++;
                people.add(p.getString("uid"));
            }
        }
        return ((JSONObject) t.clone()).fluentPut("zone_count", String.valueOf(posts))
                .fluentPut("people_count", String.valueOf(people.size()));
    }

    static JSONObject userInfo(Store store, String id) {
        JSONObject u = store.user(id);
        JSONObject o = new JSONObject().fluentPut("id", id);
        if (u != null) {
            o.put("user_nickname", u.getString("user_nickname"));
            o.put("avatar", u.getString("avatar"));
            o.put("age", u.getString("age"));
            o.put("sex", u.getIntValue("sex"));
        }
        return o;
    }

    private static JSONObject commentView(Store store, JSONObject c, String me) {
        JSONObject o = new JSONObject();
        JSONObject author = userInfo(store, c.getString("uid"));
        o.put("id", c.getString("id"));
        o.put("uid", c.getString("uid"));
        o.put("user_nickname", author.getString("user_nickname"));
        o.put("avatar", author.getString("avatar"));
        o.put("body", c.getString("body"));
        o.put("addtime", c.getString("addtime"));
        o.put("like_count", String.valueOf(likers(c).size()));
        o.put("is_like", likers(c).contains(me) ? "1" : "0");
        JSONObject parent = c.getString("parent_id") == null ? null : store.comments.get(c.getString("parent_id"));
        if (parent != null) {
            o.put("parent", new JSONObject().fluentPut("uid", parent.getString("uid"))
                    .fluentPut("user_nickname", userInfo(store, parent.getString("uid")).getString("user_nickname")));
        }
        return o;
    }
}

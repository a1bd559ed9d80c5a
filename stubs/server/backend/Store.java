package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * What the replacement server knows: the seed file (what no screen can create) and everything the
 * app has sent since it started.
 */
public class Store {
    /** The seed file, stubs/data/seed.json, as read at start. */
    public final JSONObject seed;
    /** Users by id. */
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** Who each user follows. */
    public final Map<String, Set<String>> follows = new LinkedHashMap<>();
    /** Watch history: uid ("" for anonymous) -> video id -> {id, chapter_id, time_schedule}, oldest first. */
    public final Map<String, Map<String, JSONObject>> videoHistory = new LinkedHashMap<>();
    /** Poster opens counted by type. */
    public final Map<String, Integer> posterCounts = new LinkedHashMap<>();
    /** Stored uploads by name, served under /upload/. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Posts (the feed's "dynamics") by id, oldest first; see addPost. */
    public final Map<String, JSONObject> posts = new LinkedHashMap<>();
    /** Comments on posts by id, oldest first. */
    public final Map<String, JSONObject> comments = new LinkedHashMap<>();
    private int nextId = 1;

    Store() {
        seed = JSON.parseObject(new String(resource("seed.json"), StandardCharsets.UTF_8));
        JSONArray seedUsers = seed.getJSONArray("users");
        for (int i = 0; seedUsers != null && i < seedUsers.size(); i++) {
            addUser(seedUsers.getJSONObject(i));
        }
    }

    /** A file of stubs/data, read whole. */
    static byte[] resource(String name) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(name)) {
            return in.readAllBytes();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** The item of a list (a seed list, a user's photos) with this id, or null. */
    public static JSONObject byId(JSONArray items, String id) {
        for (int i = 0; items != null && i < items.size(); i++) {
            if (items.getJSONObject(i).getString("id").equals(id)) return items.getJSONObject(i);
        }
        return null;
    }

    /** A new id, unused by any user, post or comment. */
    public synchronized String newId() {
        while (users.containsKey(String.valueOf(nextId)) || posts.containsKey(String.valueOf(nextId))
                || comments.containsKey(String.valueOf(nextId))) nextId++;
        return String.valueOf(nextId++);
    }

    public synchronized JSONObject addUser(JSONObject user) {
        if (user.getString("id") == null) user.put("id", newId());
        users.put(user.getString("id"), user);
        return user;
    }

    /**
     * Keeps a post: uid, topic_id, msg_content, province, city, thumbnailPicUrls, originalPicUrls,
     * video_url, video_time, cover_url, atuser as the app sends them; id, publish_time, status 1
     * and an empty set of likers are added where missing.
     */
    public synchronized JSONObject addPost(JSONObject post) {
        if (post.getString("id") == null) post.put("id", newId());
        if (post.get("publish_time") == null) post.put("publish_time", now());
        if (post.get("status") == null) post.put("status", 1);
        post.put("likers", new LinkedHashSet<String>());
        posts.put(post.getString("id"), post);
        return post;
    }

    /** The time as the app shows it, e.g. "2026-12-01 20:15". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    public JSONObject user(String id) {
        return id == null ? null : users.get(id);
    }

    public synchronized Set<String> followsOf(String uid) {
        return follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    /** The ids of those who follow uid. */
    public synchronized Set<String> fansOf(String uid) {
        Set<String> fans = new LinkedHashSet<>();
        for (Map.Entry<String, Set<String>> e : follows.entrySet()) {
            if (e.getValue().contains(uid)) fans.add(e.getKey());
        }
        return fans;
    }

    public synchronized Map<String, JSONObject> historyOf(String uid) {
        return videoHistory.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    /** Keeps an upload and returns the URL it is served at. */
    public synchronized String saveUpload(String filename, byte[] bytes) {
        String name = (uploads.size() + 1) + "_" + filename;
        uploads.put(name, bytes);
        return Backend.API + "/upload/" + name;
    }
}

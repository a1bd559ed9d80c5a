package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The video side: the seeded catalogue ("videos" in seed.json) by category, a video with its
 * episodes, related videos, watch history per uid (an empty uid is one anonymous history) and
 * poster counts. Replies are the xUtils content family: {"errmsg":"ok","errcode":0,...}.
 */
class VideoRoutes {
    static final int PAGE = 12;

    static void register(Backend b) {
        Store store = b.store;

        // the "more" grid of one category, 12 a page, p from 1
        b.route("/api/More.php?a=more_tv", req -> {
            List<JSONObject> videos = byField(store, "type", req.param("type"));
            if (videos.isEmpty()) return Backend.contentError("分类不存在");
            JSONArray page = new JSONArray();
            for (JSONObject v : Backend.page(videos, req.intParam("p"), PAGE)) {
                JSONObject cell = new JSONObject();
                cell.put("iid", v.getString("type"));
                cell.put("id", v.getString("id"));
                cell.put("img", v.getString("img"));
                cell.put("title", v.getString("title"));
                cell.put("info", v.getString("remark"));
                page.add(cell);
            }
            JSONObject more = new JSONObject();
            more.put("video", page);
            JSONObject reply = Backend.contentOk();
            reply.put("more", more);
            return reply;
        });

        // one video with its episodes and where this caller stopped
        b.route("/api/Detail.php?a=info_tv", req -> {
            JSONObject v = video(store, req.param("play"));
            if (v == null) return Backend.contentError("视频不存在");
            JSONObject seen = store.historyOf(uid(req)).get(v.getString("id"));
            JSONObject video = brief(v);
            video.put("info", v.getString("info"));
            video.put("chapter_id", seen == null ? "0" : seen.getString("chapter_id"));
            video.put("time_schedule", seen == null ? "0" : seen.getString("time_schedule"));
            JSONArray scontent = new JSONArray();
            for (Object url : v.getJSONArray("episodes")) {
                JSONObject episode = new JSONObject();
                episode.put("p_url", url);
                scontent.add(episode);
            }
            video.put("scontent", scontent);
            JSONObject reply = Backend.contentOk();
            reply.put("vip", PayRoutes.isVip(store, uid(req)) ? "1" : "0");
            reply.put("is_free", v.getString("is_free"));
            reply.put("ad", v.get("ad")); // the video's own ad and its list ads, where seeded
            reply.put("liebiao", v.get("liebiao"));
            reply.put("video", video); // no costom_url: none is seeded
            return reply;
        });

        // "guess you like": the category's videos when cateId is given, else the hot ones
        b.route("/api/Detail.php?a=love_tv", req -> {
            String cateId = req.param("cateId");
            boolean byCate = cateId != null && !cateId.isEmpty();
            JSONArray list = new JSONArray();
            for (JSONObject v : byField(store, byCate ? "cate" : "hot", byCate ? cateId : "1")) {
                list.add(brief(v));
            }
            JSONObject reply = Backend.contentOk();
            reply.put("video", list);
            return reply;
        });

        // where one stopped watching: the episode index and the position (ms)
        b.route("/api/Detail.php?a=in_history", req -> {
            JSONObject v = video(store, req.param("vid"));
            if (v == null) return Backend.contentError("视频不存在");
            int chapter = req.intParam("chapter_id");
            if (chapter < 0 || chapter >= v.getJSONArray("episodes").size()) return Backend.contentError("集数不存在");
            JSONObject row = new JSONObject();
            row.put("id", store.newId());
            row.put("chapter_id", String.valueOf(chapter));
            row.put("time_schedule", String.valueOf(Math.max(req.intParam("time_schedule"), 0)));
            Map<String, JSONObject> history = store.historyOf(uid(req));
            history.remove(v.getString("id"));
            history.put(v.getString("id"), row);
            return Backend.contentOk();
        });

        // one's history, latest first, with the titles and covers of the catalogue
        b.route("/api/User.php?a=video_history", req -> {
            List<Map.Entry<String, JSONObject>> rows = new ArrayList<>(store.historyOf(uid(req)).entrySet());
            JSONArray data = new JSONArray();
            for (int i = rows.size() - 1; i >= 0; i--) {
                JSONObject v = video(store, rows.get(i).getKey());
                JSONObject row = new JSONObject(new LinkedHashMap<>(rows.get(i).getValue()));
                row.put("vid", v.getString("id"));
                row.put("d_name", v.getString("title"));
                row.put("d_picture", v.getString("img"));
                row.put("type", v.getString("type"));
                data.add(row);
            }
            JSONObject reply = Backend.contentOk();
            reply.put("data", data);
            return reply;
        });

        // a poster opened: counted by its type
        b.route("/api/More.php?a=poster_count", req -> {
            String type = req.param("type");
            if (type == null || type.isEmpty()) return Backend.contentError("type 为空");
            JSONObject reply = Backend.contentOk();
            reply.put("count", store.posterCounts.merge(type, 1, Integer::sum));
            return reply;
        });
    }

    private static String uid(Req req) {
        return req.param("uid") == null ? "" : req.param("uid");
    }

    private static List<JSONObject> byField(Store store, String field, String value) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray videos = store.seed.getJSONArray("videos");
        for (int i = 0; i < videos.size(); i++) {
            if (value != null && value.equals(videos.getJSONObject(i).getString(field))) {
                out.add(videos.getJSONObject(i));
            }
        }
        return out;
    }

    /** A video of the catalogue (not a web link), or null. */
    private static JSONObject video(Store store, String id) {
        for (JSONObject v : byField(store, "id", id)) {
            if (v.containsKey("episodes")) return v;
        }
        return null;
    }

    private static JSONObject brief(JSONObject v) {
        JSONObject o = new JSONObject();
        o.put("id", v.getString("id"));
        o.put("title", v.getString("title"));
        o.put("img", v.getString("img"));
        o.put("actor", v.getString("actor"));
        return o;
    }
}

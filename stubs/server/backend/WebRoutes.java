/*
 * Registers routes that answer with small HTML pages titled by category, channel name or search
 * term; channel routes are keyed by each seeded menu_url path and pick the channel by host, path
 * and id, else return null.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/** The category and welfare tabs and the search: the channel list and the web pages they open. */
class WebRoutes {

    static void register(Backend b) {
        JSONArray channels = b.store.seed.getJSONArray("channels");

        // FuliSwitchFragment's tabs (over https)
        b.route("/api/More.php?a=video_switch", req -> {
            JSONObject data = new JSONObject();
            data.put("children", channels);
            JSONObject reply = Backend.contentOk();
            reply.put("data", data);
            return reply;
        });

        // the category pages of ClassifyFragment (video.example) and WebFragment (v.host.example)
        Map<String, String> categories = new LinkedHashMap<>();
        categories.put("movie", "电影");
        categories.put("tv", "剧集");
        categories.put("dongman", "动漫");
        categories.put("zongyi", "综艺");
        for (Map.Entry<String, String> c : categories.entrySet()) {
            b.route("/" + c.getKey() + ".php", req -> page(c.getValue(), req.host));
        }

        // each channel's menu_url
        for (int i = 0; i < channels.size(); i++) {
            b.route(HttpUrl.get(channels.getJSONObject(i).getString("menu_url")).encodedPath(), req -> {
                for (int j = 0; j < channels.size(); j++) {
                    JSONObject c = channels.getJSONObject(j);
                    HttpUrl url = HttpUrl.get(c.getString("menu_url"));
                    if (url.host().equals(req.host) && url.encodedPath().equals(req.path)
                            && String.valueOf(url.queryParameter("id")).equals(String.valueOf(req.param("id")))) {
                        return page(c.getString("cate_name"), req.host);
                    }
                }
                return null;
            });
        }

        // the search portal
        b.route("/seacher.php", req -> page("搜索：" + req.param("wd"), req.host));
    }

    private static String page(String title, String host) {
        String t = title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head>"
                + "<body><h1>" + t + "</h1><p>" + host + "</p></body></html>";
    }
}

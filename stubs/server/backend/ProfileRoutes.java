package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/** Editing one's own profile: the editable data, saving it with photos and avatar, jobs and chat abilities. */
class ProfileRoutes {
    /** The avatar may be changed once in this time. */
    static final long AVATAR_LOCK_MS = 30L * 24 * 3600 * 1000;

    static void register(Backend b) {
        Store store = b.store;

        b.route("/user_api/edit_user_info", req -> {
            JSONObject user = store.user(req.param("uid"));
            if (user == null) return Backend.fail("请先登录");
            JSONObject data = new JSONObject();
            for (String key : new String[]{"avatar", "user_nickname", "sign", "birth", "work"}) {
                data.put(key, user.getString(key) == null ? "" : user.getString(key));
            }
            data.put("chat_ability", list(user, "chat_ability"));
            data.put("img", list(user, "img"));
            data.put("info_status", user.getString("info_status") == null ? "1" : user.getString("info_status"));
            data.put("is_avatar", avatarLocked(user) ? 1 : 0);
            JSONObject reply = Backend.ok();
            reply.put("data", data);
            return reply;
        });

        b.route("/user_api/update_user_info", req -> {
            JSONObject user = store.user(req.param("uid"));
            if (user == null) return Backend.fail("请先登录");
            if (req.files.containsKey("avatar") && avatarLocked(user)) return Backend.fail("30天之内只能修改一次头像");
            for (String key : new String[]{"user_nickname", "sign", "birth", "work"}) {
                if (req.param(key) != null) user.put(key, req.param(key));
            }
            if (req.param("chat_ability") != null) {
                JSONArray chosen = new JSONArray();
                for (Object o : JSON.parseArray(req.param("chat_ability"))) {
                    JSONObject known = Store.byId(store.seed.getJSONArray("chat_abilities"), ((JSONObject) o).getString("id"));
                    if (known != null) chosen.add(known);
                }
                user.put("chat_ability", chosen);
            }
            for (Map.Entry<String, Req.Part> file : req.files.entrySet()) {
                String url = store.saveUpload(file.getValue().filename, file.getValue().bytes);
                if (file.getKey().equals("avatar")) {
                    user.put("avatar", url);
                    user.put("avatar_time", System.currentTimeMillis());
                } else if (file.getKey().startsWith("img")) {
                    JSONObject photo = new JSONObject();
                    photo.put("id", store.newId());
                    photo.put("img", url);
                    list(user, "img").add(photo);
                }
            }
            return Backend.ok();
        });

        // only the caller's own photo
        b.route("/user_api/del_image", req -> {
            JSONObject user = store.user(req.param("uid"));
            if (user == null) return Backend.fail("请先登录");
            JSONObject photo = Store.byId(list(user, "img"), req.param("id"));
            if (photo == null) return Backend.fail("图片不存在");
            list(user, "img").remove(photo);
            return Backend.ok();
        });

        b.route("/user_api/auth_info_work", req -> {
            JSONObject reply = Backend.ok();
            reply.put("data", store.seed.getJSONArray("jobs"));
            return reply;
        });

        b.route("/user_api/request_chat_ability", req -> {
            JSONObject reply = Backend.ok();
            reply.put("list", store.seed.getJSONArray("chat_abilities"));
            return reply;
        });
    }

    /** The avatar was changed less than 30 days ago. */
    private static boolean avatarLocked(JSONObject user) {
        long changed = user.getLongValue("avatar_time");
        return changed > 0 && System.currentTimeMillis() - changed < AVATAR_LOCK_MS;
    }

    /** The user's list under key, made empty when there is none. */
    private static JSONArray list(JSONObject user, String key) {
        if (user.getJSONArray(key) == null) user.put(key, new JSONArray());
        return user.getJSONArray(key);
    }
}

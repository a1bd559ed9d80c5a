/*
 * Builds the user-centre reply from the stored user for the uid, failing when none exists;
 * new_fans is fixed at "0".
 */
package backend;

import com.alibaba.fastjson.JSONObject;

/** Users and their own page: the "my centre" reply. */
class UserRoutes {

    static void register(Backend b) {
        Store store = b.store;

        // the header of the My tab
        b.route("/user_api/get_user_center_info", req -> {
            JSONObject user = store.user(req.param("uid"));
            if (user == null) return Backend.fail("请先登录");
            JSONObject data = new JSONObject();
            data.put("id", user.getString("id"));
            data.put("user_nickname", user.getString("user_nickname"));
            data.put("sign", user.getString("sign"));
            data.put("avatar", user.getString("avatar"));
            data.put("sex", user.getString("sex"));
            data.put("level", user.getString("level"));
            data.put("is_vip", PayRoutes.isVip(store, user.getString("id")) ? "1" : "0");
            data.put("vip_etime", user.getString("vip_etime"));
            JSONObject fans = new JSONObject();
            fans.put("old_fans", String.valueOf(store.fansOf(user.getString("id")).size()));
            fans.put("new_fans", "0");
            JSONObject attention = new JSONObject();
            attention.put("like", String.valueOf(store.followsOf(user.getString("id")).size()));
            attention.put("fans", fans);
            data.put("attention", attention);
            JSONObject reply = Backend.ok();
            reply.put("data", data);
            return reply;
        });
    }
}

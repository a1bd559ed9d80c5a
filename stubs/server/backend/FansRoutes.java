package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

/** The follow and fans lists, paged, from the stored follows. */
class FansRoutes {

    static void register(Backend b) {
        Store store = b.store;
        b.route("/user_api/get_follow_list", req -> users(store, req, false));
        b.route("/user_api/get_fans_list", req -> users(store, req, true));
    }

    /** Whom uid follows, or who follows uid, in the order they were followed. */
    private static JSONObject users(Store store, Req req, boolean fans) {
        String uid = req.param("uid");
        if (store.user(uid) == null) return Backend.fail("请先登录");
        JSONArray data = new JSONArray();
        for (String id : Backend.page(new ArrayList<>(fans ? store.fansOf(uid) : store.followsOf(uid)), req.intParam("page"), FeedRoutes.PAGE_SIZE)) {
            data.add(FeedRoutes.userInfo(store, id));
        }
        return Backend.ok().fluentPut("data", data);
    }
}

package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * VIP: the plans (seed "vip_plans"), an order per purchase, and the payment service's notice that
 * an order was paid, which makes its buyer a VIP for the plan's days. Nothing else makes a VIP.
 */
class PayRoutes {
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** Orders by id: {order_id, uid, pid, money, paid}. */
    static final Map<String, JSONObject> orders = new LinkedHashMap<>();

    static void register(Backend b) {
        Store store = b.store;

        b.route("/vip_api/get_vip_page_info", req -> {
            JSONObject reply = Backend.ok();
            reply.put("list", store.seed.getJSONArray("vip_plans"));
            return reply;
        });

        // an order for plan pid, paid the way rid
        b.route("/pay_api/pay_vip", req -> {
            if (store.user(req.param("uid")) == null) return Backend.fail("请先登录");
            JSONObject plan = plan(store, req.param("pid"));
            if (plan == null) return Backend.fail("套餐不存在");
            JSONObject order = new JSONObject();
            synchronized (orders) {
                order.put("order_id", String.valueOf(orders.size() + 1));
                order.put("uid", req.param("uid"));
                order.put("pid", req.param("pid"));
                order.put("money", plan.getString("money"));
                order.put("paid", false);
                orders.put(order.getString("order_id"), order);
            }
            JSONObject reply = Backend.ok();
            reply.put("data", order);
            return reply;
        });

        // the payment service tells the server an order was paid
        b.route("/pay_api/notify", req -> {
            JSONObject order = orders.get(req.param("order_id"));
            if (order == null || order.getBooleanValue("paid")) return Backend.fail("订单无效");
            order.put("paid", true);
            JSONObject user = store.user(order.getString("uid"));
            long days = plan(store, order.getString("pid")).getLongValue("date_num");
            long from = Math.max(System.currentTimeMillis(), user.getLongValue("vip_etime"));
            user.put("is_vip", "1");
            user.put("vip_etime", from + days * DAY);
            return Backend.ok();
        });
    }

    /** Whether the user's VIP time runs now. */
    static boolean isVip(Store store, String uid) {
        JSONObject user = store.user(uid);
        return user != null && user.getLongValue("vip_etime") > System.currentTimeMillis();
    }

    private static JSONObject plan(Store store, String id) {
        return Store.byId(store.seed.getJSONArray("vip_plans"), id);
    }
}

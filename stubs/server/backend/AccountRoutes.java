package backend;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Accounts: SMS codes, login by code, phone binding, registration and password reset. */
public class AccountRoutes {
    /** The code last sent to each phone. The SMS itself is not rebuilt: tests and the start read it here. */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    static void register(Backend b) {
        Store store = b.store;

        // both hosts (www.api.reader-service.example, www.api.bookhub.example) send the code
        b.route("/login/getCode", req -> {
            String mobile = req.param("mobile");
            if (mobile == null || mobile.isEmpty()) return reply("1", "请输入手机号码");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile, code);
            System.out.println("backend: SMS code for " + mobile + ": " + code);
            return reply("0", "");
        });

        // login by SMS code; a new phone gets an account
        b.route("/user/code_login", req -> {
            String tel = req.param("tel");
            if (!takeCode(tel, req.param("code"))) return errReply("-1", "验证码错误");
            JSONObject user = byMobile(store, tel);
            if (user == null) user = newUser(store, tel, "");
            JSONObject o = errReply("0", "ok");
            o.put("data", user.getString("id"));
            return o;
        });

        b.route("/user/relation", req -> {
            String tel = req.param("tel");
            JSONObject user = store.user(req.param("uid"));
            if (user == null) return errReply("-1", "用户不存在");
            JSONObject other = byMobile(store, tel);
            if (other != null && other != user) return errReply("-1", "该手机号已绑定其他账号");
            if (!takeCode(tel, req.param("code"))) return errReply("-1", "验证码错误");
            user.put("mobile", tel);
            return errReply("0", "ok");
        });

        b.route("/login/AddUser", req -> {
            String phone = req.param("user_login");
            if (byMobile(store, phone) != null) return reply("1", "该手机号已注册");
            if (!takeCode(phone, req.param("code"))) return reply("1", "验证码错误");
            JSONObject o = reply("0", "注册成功");
            o.put("info", newUser(store, phone, req.param("user_pass")).getString("id"));
            return o;
        });

        b.route("/login/userFindPass", req -> {
            String phone = req.param("user_login");
            JSONObject user = byMobile(store, phone);
            if (user == null) return reply("1", "该手机号未注册");
            if (!takeCode(phone, req.param("code"))) return reply("1", "验证码错误");
            user.put("password", req.param("user_pass"));
            return reply("0", "密码修改成功");
        });
    }

    /** True when code is the one sent to phone; a code serves once. */
    private static boolean takeCode(String phone, String code) {
        return phone != null && code != null && codes.remove(phone, code);
    }

    public static JSONObject byMobile(Store store, String mobile) {
        for (JSONObject user : store.users.values()) {
            if (mobile != null && mobile.equals(user.getString("mobile"))) return user;
        }
        return null;
    }

    private static JSONObject newUser(Store store, String mobile, String password) {
        JSONObject user = new JSONObject();
        user.put("user_nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.put("mobile", mobile);
        user.put("password", password);
        user.put("sign", "");
        user.put("avatar", "");
        user.put("sex", "0");
        return store.addUser(user);
    }

    /** {"code","msg"}: the reply of getCode, AddUser and userFindPass. */
    private static JSONObject reply(String code, String msg) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }

    /** {"errcode","errmsg"}: the reply of code_login and relation. */
    private static JSONObject errReply(String code, String msg) {
        JSONObject o = new JSONObject();
        o.put("errcode", code);
        o.put("errmsg", msg);
        return o;
    }
}

/*
 * StringCallback for OkGo requests that adds shared toasts. On success it parses the reply and
 * warns when code is CODE_LOGIN_EXPIRED; on error it reports a network failure. Both need
 * getContextToJson to return a context, and by default it returns null, so subclasses that do not
 * override it get no toasts.
 */
package com.lordelin.app.yangyangyingshi.inter;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 接口回调：登录过期(10001)和网络错误在这里统一提示，提示需要 getContextToJson 给出界面
 */
public class JsonCallback extends StringCallback {

    /**
     * 登录过期
     */
    public static final int CODE_LOGIN_EXPIRED = 10001;

    @Override
    public void onSuccess(String s, Call call, Response response) {
        Context context = getContextToJson();
        if (context == null) return;
        try {
            // A reply that is not JSON throws inside parseObject and is ignored here.
            JSONObject json = JSON.parseObject(s);
            if (json != null && json.getIntValue("code") == CODE_LOGIN_EXPIRED) {
                Toast.makeText(context, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
            }
        } catch (RuntimeException e) {
            // 不是 JSON 的回复由调用方处理
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        Context context = getContextToJson();
        if (context != null) {
            Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 提示用的界面，默认不提示
     */
    public Context getContextToJson() {
        return null;
    }
}

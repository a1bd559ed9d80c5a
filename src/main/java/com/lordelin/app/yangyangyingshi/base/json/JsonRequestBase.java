/*
 * Base for reply objects that carry code and msg. getJsonObj parses a JSON string into any
 * subclass with fastjson, filling fields through the setters.
 */
package com.lordelin.app.yangyangyingshi.base.json;

import com.alibaba.fastjson.JSON;

/**
 * 接口返回的基类：code 为 1 表示成功
 */
public class JsonRequestBase {
    private int code;
    private String msg;

    public static <T extends JsonRequestBase> T getJsonObj(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

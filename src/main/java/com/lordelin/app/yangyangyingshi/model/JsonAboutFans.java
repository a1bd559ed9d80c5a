/*
 * Parses a follow or fan list response straight into this class with fastjson; the status fields
 * come from JsonRequestBase.
 */
package com.lordelin.app.yangyangyingshi.model;

import com.alibaba.fastjson.JSON;
import com.lordelin.app.yangyangyingshi.base.json.JsonRequestBase;

import java.util.List;

/**
 * 关注 / 粉丝列表的返回：code 为 1 时用户在 data
 */
public class JsonAboutFans extends JsonRequestBase {
    private List<AboutAndFans> data;

    /**
     * fastjson throws on malformed JSON rather than returning null.
     */
    public static JsonAboutFans getJsonObj(String json) {
        return JSON.parseObject(json, JsonAboutFans.class);
    }

    public List<AboutAndFans> getData() {
        return data;
    }

    public void setData(List<AboutAndFans> data) {
        this.data = data;
    }
}

/*
 * Wraps the profile response and hands parsing to the base getJsonObj helper with this class as
 * the target type, so the result carries a TargetUserData in data.
 */
package com.lordelin.app.yangyangyingshi.model;

import com.lordelin.app.yangyangyingshi.base.json.JsonRequestBase;

/**
 * 他人主页接口的返回：数据在 data
 */
public class JsonRequestTarget extends JsonRequestBase {
    private TargetUserData data;

    public static JsonRequestTarget getJsonObj(String json) {
        return getJsonObj(json, JsonRequestTarget.class);
    }

    public TargetUserData getData() {
        return data;
    }

    public void setData(TargetUserData data) {
        this.data = data;
    }
}

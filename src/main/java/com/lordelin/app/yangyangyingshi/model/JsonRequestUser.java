/*
 * Follows the same pattern for editable profile data: getJsonObj passes this class to the base
 * helper, and data holds the parsed UserData.
 */
package com.lordelin.app.yangyangyingshi.model;

import com.lordelin.app.yangyangyingshi.base.json.JsonRequestBase;

/**
 * 编辑资料时的用户资料
 */
public class JsonRequestUser extends JsonRequestBase {
    private UserData data;

    public static JsonRequestUser getJsonObj(String json) {
        return getJsonObj(json, JsonRequestUser.class);
    }

    public UserData getData() {
        return data;
    }

    public void setData(UserData data) {
        this.data = data;
    }
}

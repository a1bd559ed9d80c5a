/*
 * Singleton access to the current user's id, read from SharedPerferenceMember through the
 * application instance on every call.
 */
package com.lordelin.app.yangyangyingshi.manage;

import com.lordelin.app.yangyangyingshi.activity.MyApplication;
import com.lordelin.app.yangyangyingshi.utils.SharedPerferenceMember;

/**
 * 当前登录用户：登录后保存的用户id
 */
public class SaveData {
    private static final SaveData INSTANCE = new SaveData();

    public static SaveData getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return SharedPerferenceMember.getInstance(MyApplication.getInstances()).getMemberId();
    }

    //登录接口不返回token，请求时带空值
    public String getToken() {
        return "";
    }
}

/*
 * The process-wide Application: on start it stores itself in the static instance and initialises
 * the xUtils and Blankj utility libraries with the application context.
 */
package com.lordelin.app.yangyangyingshi.activity;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so it is null until the application is created; getInstances returns it as
     * a Context.
     */
    public static MyApplication instance;

    //定位得到的省份和城市，未定位时为空
    private String province = "";
    private String city = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        com.blankj.utilcode.util.Utils.init(this);
    }

    public static Context getInstances() {
        return instance;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}

/*
 * Hands callers the ad manager by returning whatever TTAdSdk.getAdManager supplies on each call.
 */
package com.lordelin.app.yangyangyingshi.ttad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告管理
 */
public class TTAdManagerHolder {

    public static TTAdManager getInstance(Context context) {
        return TTAdSdk.getAdManager();
    }
}

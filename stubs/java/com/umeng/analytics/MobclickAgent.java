package com.umeng.analytics;

import android.content.Context;

/** Plain stand-in for Umeng analytics: page visits are not reported anywhere. */
public class MobclickAgent {

    /**
     * Empty; Umeng records the session.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}

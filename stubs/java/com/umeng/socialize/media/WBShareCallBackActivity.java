package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 * Plain stand-in for Umeng share's Weibo callback screen: no share service answers here, so it
 * closes at once.
 */
public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

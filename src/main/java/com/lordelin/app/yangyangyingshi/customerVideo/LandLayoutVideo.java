/*
 * Thin subclass of GSYVideoPlayer's StandardGSYVideoPlayer that only forwards the two
 * constructors, so it can be created in code or inflated from XML and keeps its parent's
 * behaviour.
 */
package com.lordelin.app.yangyangyingshi.customerVideo;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 详情页的播放器（横屏全屏）
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

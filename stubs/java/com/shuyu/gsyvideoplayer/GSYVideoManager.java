package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/** Plain stand-in for GSYVideoPlayer's manager: it knows the player last started. */
public class GSYVideoManager {
    private static GSYVideoPlayer current;

    public static void playing(GSYVideoPlayer player) {
        current = player;
    }

    public static void releaseAllVideos() {
        if (current != null) current.release();
        current = null;
    }

    /** Leaves full screen; false when no player is in it. */
    public static boolean backFromWindowFull(Context context) {
        // Only clears the flag; GSY also removes the full-screen window player.
        if (current == null || !current.isIfCurrentIsFullscreen()) return false;
        current.clearFullscreen();
        return true;
    }
}

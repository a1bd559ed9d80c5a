package com.xiao.nicevideoplayer;

/**
 * Plain stand-in for NiceVideoPlayer's manager (a video player): no player is ever made current here,
 * so back presses are not taken and there is nothing to release.
 */
public class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    /** True when a full-screen player took the back press. */
    public boolean onBackPressd() {
        return false;
    }

    public void releaseNiceVideoPlayer() {
    }
}

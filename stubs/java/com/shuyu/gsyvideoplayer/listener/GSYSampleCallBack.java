package com.shuyu.gsyvideoplayer.listener;

/** Plain stand-in for GSYVideoPlayer's play-state callback: each state does nothing unless overridden. */
public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }

    public void onClickStartIcon(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }
}

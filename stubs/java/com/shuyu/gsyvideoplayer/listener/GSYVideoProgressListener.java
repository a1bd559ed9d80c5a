package com.shuyu.gsyvideoplayer.listener;

/** Plain stand-in for GSYVideoPlayer's progress listener (positions in ms, progress in percent). */
public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}

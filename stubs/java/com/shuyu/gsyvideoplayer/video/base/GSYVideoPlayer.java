package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.io.File;

/**
 * Plain stand-in for GSYVideoPlayer's player (a video player is a device): it takes the URL and
 * reports the play state and progress its device side is told (report*), nothing is decoded.
 */
public class GSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    protected String mUrl;
    protected String mTitle;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected long mSeekOnStart;
    protected int mCurrentPosition;
    protected boolean mIfCurrentIsFullscreen;
    protected GSYSampleCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mProgressListener;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        mTitle = title;
        mCurrentState = CURRENT_STATE_NORMAL;
        mCurrentPosition = 0;
        return true;
    }

    /**
     * Only marks preparing and opens no stream, so playing starts only when reportPrepared is
     * called, unlike GSY, where the decoder does it.
     */
    public void startPlayLogic() {
        mCurrentState = CURRENT_STATE_PREPAREING;
        GSYVideoManager.playing(this);
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) mCurrentState = CURRENT_STATE_PAUSE;
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) mCurrentState = CURRENT_STATE_PLAYING;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return mIfCurrentIsFullscreen ? this : null;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void clearFullscreen() {
        mIfCurrentIsFullscreen = false;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle);
    }

    /**
     * Only resets the state; GSY also frees the decoder.
     */
    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    public String getPlayUrl() {
        return mUrl;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public long getSeekOnStart() {
        return mSeekOnStart;
    }

    public int getCurrentPositionWhenPlaying() {
        return mCurrentPosition;
    }

    // ---- the device side: what the decoder reports ----

    /** The stream is ready: playing starts at the seek-on-start position. */
    public void reportPrepared() {
        mCurrentState = CURRENT_STATE_PLAYING;
        mCurrentPosition = (int) mSeekOnStart;
        mSeekOnStart = 0;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle);
    }

    /** Playing has reached position (ms) of duration (ms). */
    public void reportProgress(int position, int duration) {
        mCurrentPosition = position;
        int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
        if (mProgressListener != null) mProgressListener.onProgress(progress, progress, position, duration);
    }

    /** The stream has ended. */
    public void reportComplete() {
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle);
    }
}

package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Plain stand-in for GSYVideoPlayer's standard player: the stand-in player with its cover, title,
 * back, start and full-screen controls.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    private final FrameLayout thumb;
    private final TextView title;
    private final TextView back;
    private final TextView start;
    private final TextView fullscreen;
    protected LockClickListener mLockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        back = control(context, "‹ 返回", Gravity.TOP | Gravity.LEFT);
        title = control(context, "", Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        start = control(context, "▶ 播放", Gravity.CENTER);
        fullscreen = control(context, "全屏", Gravity.BOTTOM | Gravity.RIGHT);
        start.setOnClickListener(v -> {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartIcon(mUrl, mTitle);
            startPlayLogic();
        });
    }

    private TextView control(Context context, String text, int gravity) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setTextColor(Color.WHITE);
        v.setPadding(24, 16, 24, 16);
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return v;
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, java.io.File cachePath, String title) {
        this.title.setText(title);
        thumb.setVisibility(VISIBLE);
        return super.setUp(url, cacheWithPlay, cachePath, title);
    }

    @Override
    public void reportPrepared() {
        thumb.setVisibility(GONE);
        super.reportPrepared();
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public TextView getTitleTextView() {
        return title;
    }

    public View getBackButton() {
        return back;
    }

    public View getFullscreenButton() {
        return fullscreen;
    }

    /**
     * Only sets the flag and returns this player, unlike GSY, which builds a new player in the
     * window's decor view and returns that.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mIfCurrentIsFullscreen = true;
        return this;
    }
}

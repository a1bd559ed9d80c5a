package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/** Plain stand-in for GSYVideoPlayer's full-screen lock listener. */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}

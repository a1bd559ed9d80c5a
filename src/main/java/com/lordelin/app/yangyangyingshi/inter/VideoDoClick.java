/*
 * Single callback, refreshVideo, that is handed the RelativeLayout to act on.
 */
package com.lordelin.app.yangyangyingshi.inter;

import android.widget.RelativeLayout;

public interface VideoDoClick {
    void refreshVideo(RelativeLayout relativeLayout);
}

/*
 * Subclass of LinearLayoutManager whose smoothScrollToPosition builds a LinearSmoothScroller with
 * a fixed, slower speed, aims it at the requested position and starts it. All other layout
 * behaviour is inherited unchanged.
 */
package com.lordelin.app.yangyangyingshi.manage;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller=
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Returns milliseconds per pixel, which works out to 150 ms per inch on
                        // any screen density. At 480 dpi this is 150/480 ≈ 0.31 ms per pixel, so a
                        // 960 px scroll takes about 300 ms.
                        return 150f / displayMetrics.densityDpi;
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}

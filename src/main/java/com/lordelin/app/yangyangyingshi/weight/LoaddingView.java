/*
 * Covers content with a loading spinner and text, and switches to a failure message that retries
 * on tap. setloadding stores the retry callback and setloadfailed hides the spinner. A later tap
 * returns the view to loading before calling that callback.
 */
package com.lordelin.app.yangyangyingshi.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordelin.app.yangyangyingshi.R;

/**
 * 加载中 / 加载失败（点击重试）的占位视图
 */
public class LoaddingView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView textView;
    private onRefreshOnclick refreshOnclick;

    public LoaddingView(Context context) {
        this(context, null);
    }

    public LoaddingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.color.white);
        // Clickable so that taps land on the overlay instead of on the views beneath it.
        setClickable(true);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        textView.setTextColor(getResources().getColor(R.color.text_gray1));
        addView(progressBar);
        addView(textView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hidden spinner marks the failed state; while loading, taps do nothing.
                if (progressBar.getVisibility() != VISIBLE && refreshOnclick != null) {
                    // Switches back to loading first, so a second tap during the retry is ignored.
                    setloadding(getContext(), refreshOnclick);
                    refreshOnclick.refreshclick();
                }
            }
        });
    }

    public void setloadding(Context context, onRefreshOnclick refreshOnclick) {
        this.refreshOnclick = refreshOnclick;
        progressBar.setVisibility(VISIBLE);
        textView.setText(context.getString(R.string.loadding));
    }

    public void setloadfailed(Context context) {
        // Only the failure call makes the whole view visible; setloadding leaves visibility to the
        // caller.
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        textView.setText("加载失败，点击重试");
    }

    public interface onRefreshOnclick {
        void refreshclick();
    }
}

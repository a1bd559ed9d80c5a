package com.orzangleli.xdanmuku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for XDanmuku's DanmuContainerView (not served): each added danmaku runs from the right
 * edge to the left on a line; gravity bits 1/2/4 allow the top, middle and bottom third of the lines.
 */
public class DanmuContainerView extends FrameLayout {
    private XAdapter adapter;
    private int speed = 3;
    private int gravity = 7;
    private final Random random = new Random();

    public DanmuContainerView(Context context) {
        super(context);
    }

    public DanmuContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(XAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSpeed(int speed) {
        this.speed = Math.max(1, speed);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @SuppressWarnings("unchecked")
    public void addDanmu(final Model model) {
        if (adapter == null) return;
        final View view = adapter.getView(model, adapter.obtain(model.getType()));
        if (view == null) return;
        int lineHeight = Math.max(1, adapter.getSingleLineHeight());
        int lines = Math.max(1, getHeight() / lineHeight);
        List<Integer> allowed = new ArrayList<>();
        for (int i = 0; i < lines; i++) {
            if ((gravity & (1 << Math.min(2, i * 3 / lines))) != 0) allowed.add(i);
        }
        int line = allowed.isEmpty() ? 0 : allowed.get(random.nextInt(allowed.size()));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, lineHeight);
        params.topMargin = line * lineHeight;
        addView(view, params);
        view.measure(0, 0);
        int width = getWidth();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", width, -view.getMeasuredWidth());
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration((width + view.getMeasuredWidth()) * 10L / speed + 1);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
                adapter.recycle(model.getType(), view);
            }
        });
        animator.start();
    }
}

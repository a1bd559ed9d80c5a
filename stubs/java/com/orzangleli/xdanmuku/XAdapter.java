package com.orzangleli.xdanmuku;

import android.view.View;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for XDanmuku's XAdapter (not served): builds danmaku views and keeps finished ones per type for reuse. */
public abstract class XAdapter<M> {
    private final Map<Integer, ArrayDeque<View>> cache = new HashMap<>();

    public XAdapter() {
        for (int type : getViewTypeArray()) {
            cache.put(type, new ArrayDeque<View>());
        }
    }

    public abstract View getView(M model, View convertView);

    public abstract int[] getViewTypeArray();

    public abstract int getSingleLineHeight();

    View obtain(int type) {
        ArrayDeque<View> views = cache.get(type);
        return views == null ? null : views.poll();
    }

    void recycle(int type, View view) {
        ArrayDeque<View> views = cache.get(type);
        if (views != null) views.push(view);
    }
}

package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for flowlayout's TagFlowLayout (not served): a FlowLayout filled from a TagAdapter. */
public class TagFlowLayout extends FlowLayout {
    private final Set<Integer> selected = new HashSet<>();
    private int maxSelectCount = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }

    /** How many tags a tap may choose (-1: any number); with 1, a tap on another tag moves the choice. */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    /** The positions chosen. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    /** A tag chooses or lets go of itself on a tap; a chosen tag's view is selected. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = indexOfChild(v);
                if (!selected.remove(position)) {
                    if (maxSelectCount == 1) selected.clear();
                    if (maxSelectCount < 0 || selected.size() < maxSelectCount) selected.add(position);
                }
                for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(selected.contains(i));
            }
        });
    }

    /** New tags start unchosen. */
    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        selected.clear();
    }
}

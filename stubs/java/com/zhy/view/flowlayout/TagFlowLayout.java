package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for flowlayout's TagFlowLayout (not served): a FlowLayout of the adapter's tags; a tap
 * chooses a tag or lets it go, and a chosen tag's view is selected (setSelected) so its
 * background can tell it apart.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter tagAdapter;
    private int maxSelectCount = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        adapter.layout = this;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Set<Integer> checked = tagAdapter.checked;
                    if (!checked.remove(position)) {
                        if (maxSelectCount == 1) checked.clear();
                        if (maxSelectCount < 0 || checked.size() < maxSelectCount) checked.add(position);
                    }
                    // Unlike the library, no OnTagClickListener or OnSelectListener is told of
                    // this tap.
                    showChecked();
                }
            });
            // The library wraps each tag in a checkable TagView and uses its checked state; here
            // the view is added bare and marked with setSelected.
            addView(tag);
        }
        showChecked();
    }

    /** How many tags a tap may choose (-1: any number); with 1, a tap on another tag moves the choice. */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    /** The chosen positions. */
    public Set<Integer> getSelectedList() {
        return tagAdapter == null ? new HashSet<Integer>() : new HashSet<Integer>(tagAdapter.checked);
    }

    void showChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(tagAdapter.checked.contains(i));
        }
    }
}

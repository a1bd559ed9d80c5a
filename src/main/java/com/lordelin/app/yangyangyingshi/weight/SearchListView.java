/*
 * A ListView that measures itself at the full height of all its rows, so it can sit inside a
 * ScrollView without scrolling on its own.
 */
package com.lordelin.app.yangyangyingshi.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SearchListView extends ListView {

    public SearchListView(Context context,AttributeSet attrs,int defStyle)
    {
        super(context,attrs,defStyle);
    }

    public SearchListView(Context context,AttributeSet attrs)
    {
        super(context,attrs);
    }

    public SearchListView(Context context)
    {
        super(context);
    }

    /**
     * MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
     * size it can carry; with AT_MOST, ListView sums the heights of all its rows instead of
     * measuring only one.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 下面的heightMeasureSpec支持ScrollView中ListView完整显示
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }


}

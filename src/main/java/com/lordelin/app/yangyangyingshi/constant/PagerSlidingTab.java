/*
 * Horizontal tab strip tied to a ViewPager. setViewPager builds one TextView per adapter page
 * title inside a single LinearLayout and listens to the pager. Scrolling updates currentPosition
 * and currentOffset and redraws, and onDraw paints a full-width underline plus an indicator that
 * slides between the current and next tab. Selecting a page restyles every tab and scrolls the
 * strip so the chosen tab is centred. Style setters store a value and then redraw or rerun
 * updateTabStyles; setViewPager needs the pager to already have its adapter.
 */
package com.lordelin.app.yangyangyingshi.constant;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 标签条：ViewPager 每页一个标题，点标题切页，选中页的标题换色，底部画指示线和分隔线
 */
public class PagerSlidingTab extends HorizontalScrollView {

    /**
     * The only child of this scroll view. All tabs live here, indexed by page position.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the way from currentPosition to the next page, as reported by
     * onPageScrolled.
     */
    private float currentOffset;

    private float indicatorHeight = 6;
    private float underlineHeight = 2;
    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private boolean indicatorinFollowerTv;
    private boolean smoothScroll;
    private boolean shouldExpand;
    private int tabPadding = 24;
    private int textSize = 28;
    private int textColor = 0xFF333333;
    private int selectedTextColor = 0xFFFFFFFF;
    private int tabBackground;

    public PagerSlidingTab(Context context) {
        this(context, null);
    }

    public PagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFillViewport lets the tab container stretch to this view's width when the tabs would
        // not fill it, which the equal weights of shouldExpand depend on. setWillNotDraw(false) is
        // needed because otherwise a ViewGroup skips onDraw and neither line is painted.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 按 pager 的标题建标签，并跟随它翻页 */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles();
                TextView tab = (TextView) tabsContainer.getChildAt(position);
                // Centres the tab. Example: a tab at left 400 and width 100 in a 300-wide strip
                // scrolls to 400 - (300 - 100) / 2 = 300.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(v -> pager.setCurrentItem(position, smoothScroll));
            tabsContainer.addView(tab);
        }
        // Without this line, the indicator would start at tab 0 until the first scroll event, even
        // when the pager opened on another page.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // With shouldExpand, each tab gets weight 1 and zero width, so all tabs share the
            // width equally. Otherwise each tab is as wide as its text plus padding.
            tab.setLayoutParams(shouldExpand
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (tabBackground != 0) {
                tab.setBackgroundResource(tabBackground);
            } else {
                tab.setBackground(null);
            }
            // Selection comes from the pager's current item, not from currentPosition, so the
            // colour follows the settled page rather than scroll progress.
            boolean selected = pager != null && i == pager.getCurrentItem();
            tab.setSelected(selected);
            tab.setTextColor(selected ? selectedTextColor : textColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        paint.setColor(underlineColor);
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        // 指示线在当前页与下一页之间按翻页进度移动
        float[] edges = edges(currentPosition);
        // Example: the current tab spans 0 to 100, the next spans 100 to 220, and the offset is
        // 0.5, so the indicator is drawn from 50 to 160. On the last tab there is no next tab, so
        // the indicator stays where it is.
        if (currentOffset > 0 && currentPosition + 1 < count) {
            float[] next = edges(currentPosition + 1);
            edges[0] += (next[0] - edges[0]) * currentOffset;
            edges[1] += (next[1] - edges[1]) * currentOffset;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(edges[0], height - indicatorHeight, edges[1], height, paint);
    }

    /** 标签的左右边；indicatorinFollowerTv 时取文字的宽度 */
    private float[] edges(int position) {
        TextView tab = (TextView) tabsContainer.getChildAt(position);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (indicatorinFollowerTv) {
            // Narrows the edges to the measured text width around the tab's centre. Example: a tab
            // spanning 0 to 120 with text 60 wide gives 30 to 90.
            float half = tab.getPaint().measureText(tab.getText().toString()) / 2;
            float center = (left + right) / 2;
            left = center - half;
            right = center + half;
        }
        return new float[]{left, right};
    }

    public void setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    public void setUnderlineHeight(float underlineHeight) {
        this.underlineHeight = underlineHeight;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        indicatorColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    public void setIndicatorinFollowerTv(boolean indicatorinFollowerTv) {
        this.indicatorinFollowerTv = indicatorinFollowerTv;
        invalidate();
    }

    /** 点标签切页时是否滑动过去（否则直接跳到该页） */
    public void setMsgToastPager(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        tabPadding = paddingPx;
        updateTabStyles();
    }

    public void setTextSize(int textSizePx) {
        textSize = textSizePx;
        updateTabStyles();
    }

    public void setSelectedTextColorResource(int resId) {
        selectedTextColor = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
    }

    /** 0：标签无背景 */
    public void setTabBackground(int resId) {
        tabBackground = resId;
        updateTabStyles();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }
}

/*
 * Turns vertical drags on a wrapped list into refresh requests. Touches pass through to the list
 * until a move beyond the touch slop starts a pull at an end the list allows. From then on this
 * view takes the events and shows a tip in the header or footer. Releasing past the refresh
 * distance calls the listener and blocks new pulls until a complete method runs. Tips are either
 * folded to zero height or shown at their natural height; they do not grow with the finger.
 */
package com.lordelin.app.yangyangyingshi.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordelin.app.yangyangyingshi.R;

/**
 * 下拉刷新、上拉加载更多：包住一个 ListView/GridView。列表在顶部时下拉、在底部时上拉，
 * 拉过 60dp 松手即刷新，直到调用 onHeaderRefreshComplete；onFooterRefreshComplete 结束任一端的刷新。
 * mFooterView 设为 GONE 时不能上拉。
 */
public class PullToRefreshView extends LinearLayout {
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    public View mHeaderView;
    public View mFooterView;
    /**
     * The list whose scroll position decides whether a pull may start; it is found among the
     * children after inflation.
     */
    private AdapterView<?> mAdapterView;
    private final int mTouchSlop;
    private final int mRefreshDistance;
    /**
     * Y of the last down event; every move and release is measured from it, with positive meaning
     * downward.
     */
    private int mDownY;
    /**
     * Zero when no pull is under way, otherwise PULL_DOWN or PULL_UP; reset on each down and on
     * release.
     */
    private int mPullState;
    /**
     * Set while a listener's refresh runs; startPull refuses new pulls until a complete method
     * clears it.
     */
    private boolean mRefreshing;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp in pixels, for example 180px at density 3.
        mRefreshDistance = (int) (60 * getResources().getDisplayMetrics().density);
        mHeaderView = newTip(context);
        mFooterView = newTip(context);
    }

    private TextView newTip(Context context) {
        TextView tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setPadding(0, 20, 0, 20);
        tip.setTextColor(getResources().getColor(R.color.text_gray1));
        return tip;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AdapterView) {
                // If several children are adapter views, the last one is used.
                mAdapterView = (AdapterView<?>) getChildAt(i);
            }
        }
        // The header goes first and the footer last, around the inflated children, and both start
        // folded at zero height.
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    public void onHeaderRefreshComplete() {
        mRefreshing = false;
        setTip(mHeaderView, null);
    }

    public void onFooterRefreshComplete() {
        mRefreshing = false;
        setTip(mHeaderView, null);
        setTip(mFooterView, null);
    }

    /** Shows the tip with text, or folds it away when text is null. */
    private void setTip(View tip, String text) {
        if (text != null) {
            ((TextView) tip).setText(text);
        }
        // Relies on the layout params set in onFinishInflate, so tips must not be changed before
        // inflation finishes.
        tip.getLayoutParams().height = text == null ? 0 : LayoutParams.WRAP_CONTENT;
        tip.requestLayout();
    }

    private boolean isTop() {
        // An empty list counts as being at its top, so a pull is allowed.
        if (mAdapterView.getCount() == 0 || mAdapterView.getChildCount() == 0) {
            return true;
        }
        // At the top only if row 0 is showing and has not scrolled above the top padding.
        return mAdapterView.getFirstVisiblePosition() == 0
                && mAdapterView.getChildAt(0).getTop() >= mAdapterView.getPaddingTop();
    }

    private boolean isBottom() {
        if (mAdapterView.getCount() == 0 || mAdapterView.getChildCount() == 0) {
            return true;
        }
        View last = mAdapterView.getChildAt(mAdapterView.getChildCount() - 1);
        // The last row shown must be the final item and must end above the bottom padding.
        return mAdapterView.getLastVisiblePosition() == mAdapterView.getCount() - 1
                && last.getBottom() <= mAdapterView.getHeight() - mAdapterView.getPaddingBottom();
    }

    /** Starts a pull when the move goes past the slop the way the list allows. */
    private boolean startPull(int deltaY) {
        if (mRefreshing || mAdapterView == null) {
            return false;
        }
        // A pull down needs more than the slop with the list at its top; a pull up also needs a
        // footer that is not GONE.
        if (deltaY > mTouchSlop && isTop()) {
            mPullState = PULL_DOWN;
        } else if (deltaY < -mTouchSlop && mFooterView.getVisibility() != GONE && isBottom()) {
            mPullState = PULL_UP;
        }
        return mPullState != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = (int) e.getY();
            mPullState = 0;
            // Down always goes to the child so the list can still scroll or take clicks.
            return false;
        }
        // Once this returns true, the child gets a cancel and later events come to onTouchEvent.
        return e.getAction() == MotionEvent.ACTION_MOVE && startPull((int) e.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int deltaY = (int) e.getY() - mDownY;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Taking the down keeps the gesture here when no child consumed it, so later moves
                // still reach the branch below.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A pull may also start here, when the gesture came straight to this view.
                if (mPullState == 0 && !startPull(deltaY)) {
                    return true;
                }
                if (mPullState == PULL_DOWN) {
                    setTip(mHeaderView, deltaY >= mRefreshDistance ? "松开刷新" : "下拉刷新");
                } else {
                    setTip(mFooterView, -deltaY >= mRefreshDistance ? "松开加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int state = mPullState;
                // Cleared before the listener runs, so the next gesture starts fresh.
                mPullState = 0;
                if (state == PULL_DOWN && deltaY >= mRefreshDistance) {
                    mRefreshing = true;
                    setTip(mHeaderView, "正在刷新…");
                    // The listener is called directly, so it must be set before a pull can finish
                    // here.
                    mOnHeaderRefreshListener.onHeaderRefresh(this);
                } else if (state == PULL_UP && -deltaY >= mRefreshDistance) {
                    mRefreshing = true;
                    setTip(mFooterView, "正在加载…");
                    mOnFooterRefreshListener.onFooterRefresh(this);
                } else if (state != 0) {
                    // Released short of the distance: the tip folds and nothing is requested.
                    setTip(state == PULL_DOWN ? mHeaderView : mFooterView, null);
                }
                return true;
        }
        return true;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}

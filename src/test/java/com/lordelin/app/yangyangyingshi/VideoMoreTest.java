/*
 * Robolectric tests that open VideoMoreActivity for one category and check its poster grid: page
 * sizes, column count, the end marker, pull-to-refresh and where a tapped poster leads. Each test
 * goes through open(), which calls backend() before starting the activity. Each test then drives
 * the PullToRefreshView with drags from drag() and waits on cells() or on the header and footer
 * heights, because the pages arrive asynchronously. A tap's result is read through nextStarted(),
 * the intent the activity started.
 */
package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.backend;
import static com.lordelin.app.yangyangyingshi.TestSupport.nextStarted;
import static com.lordelin.app.yangyangyingshi.TestSupport.start;
import static com.lordelin.app.yangyangyingshi.TestSupport.waitFor;
import static com.lordelin.app.yangyangyingshi.TestSupport.withoutHttp;
import static com.lordelin.app.yangyangyingshi.TestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lordelin.app.yangyangyingshi.activity.AgentWebActivity;
import com.lordelin.app.yangyangyingshi.activity.VideoDetailActivity;
import com.lordelin.app.yangyangyingshi.activity.VideoMoreActivity;
import com.lordelin.app.yangyangyingshi.weight.PullToRefreshView;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoMoreTest {

    /**
     * The type is passed as cateId too, so the detail intent's typeId and cateId are expected to
     * match. In these tests the direction picks the layout: "vertical" gives 3 columns and
     * "horizontal" gives 2.
     */
    private static VideoMoreActivity open(String type, String direction) {
        backend();
        return start(VideoMoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoMoreActivity.class)
                .putExtra("type", type).putExtra("cateId", type).putExtra("name", "片库").putExtra("direction", direction));
    }

    /**
     * Counts posters through the unwrapped adapter, so header and footer cells are left out. It
     * gives 0 while no adapter is set, which lets waitFor poll before the first page arrives.
     */
    private static int cells(GridViewWithHeaderAndFooter grid) {
        return grid.getOriginalAdapter() == null ? 0 : grid.getOriginalAdapter().getCount();
    }

    /** A finger drags the view by dy (down when positive). */
    static void drag(View view, int dy) {
        // All four events start at the view's centre, 10 ms apart, and each is recycled once
        // dispatched. For dy = -400 on a 600 px tall view the finger goes 300, 200, -100, -100:
        // the first move covers a quarter of the way, so the view sees a gradual drag before the
        // release at the far point.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] to = {y, y + dy / 4f, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], x, to[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void browsePagesRefreshAndOpen() {
        VideoMoreActivity more = open("1", "vertical");
        GridViewWithHeaderAndFooter grid = more.findViewById(R.id.grid_fragment_bookstore_topsort);
        PullToRefreshView pull = more.findViewById(R.id.pullrefresh_activity_one_list);
        // The first page is expected to hold 12 posters, and the end marker is not shown yet.
        waitFor("first page", () -> cells(grid) == 12);
        assertEquals(3, grid.getNumColumns());
        assertNotNull(findText(grid, "长街夜行"));
        assertNull(findText(grid, "—— 没有更多了 ——"));

        // at the end of the page a pull up brings the next, short, page: the end is shown
        grid.setSelection(11);
        waitFor("scrolled", () -> grid.getLastVisiblePosition() >= 11);
        drag(pull, -400);
        waitFor("second page", () -> cells(grid) == 14);
        // The wrapped adapter also counts the header and footer cells, so its last position
        // scrolls past the posters to where the end marker is expected.
        grid.setSelection(grid.getAdapter().getCount() - 1);
        waitFor("end shown", () -> findText(grid, "—— 没有更多了 ——") != null);
        // ... and paging stops there: a further pull asks for nothing
        drag(pull, -400);
        // The footer is read right after the drag. A height of 0 means no loading footer opened,
        // so no further page was requested.
        assertEquals(0, pull.mFooterView.getLayoutParams().height);

        // pull down at the top: the first page again
        grid.setSelection(0);
        waitFor("top", () -> grid.getFirstVisiblePosition() == 0);
        drag(pull, 400);
        // The header text is read before any answer arrives, to see that the refresh has started.
        assertEquals("正在刷新…", ((TextView) pull.mHeaderView).getText().toString());
        // The refresh counts as done only when the grid is back to the 12 posters of the first
        // page and the header has collapsed to height 0. The 2 posters of the second page must be
        // gone by then.
        waitFor("refreshed", () -> cells(grid) == 12 && pull.mHeaderView.getLayoutParams().height == 0);

        // a poster opens its video
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent detail = nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("videoId"));
        assertEquals("1", detail.getStringExtra("typeId"));
        assertEquals("1", detail.getStringExtra("cateId"));
    }

    @Test
    public void crossGridOpensWebLinkInBrowser() {
        // In "horizontal" mode the grid is expected to show 2 posters in 2 columns. A tap opens
        // AgentWebActivity with the poster's link as url, not the detail screen.
        VideoMoreActivity more = open("4", "horizontal");
        GridViewWithHeaderAndFooter grid = more.findViewById(R.id.grid_fragment_bookstore_topsort);
        waitFor("page", () -> cells(grid) == 2);
        assertEquals(2, grid.getNumColumns());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent web = nextStarted();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://v.host.example/zongyi.php?id=live&ishidden=true", web.getStringExtra("url"));
    }

    @Test
    public void unreachedFirstPageComesWithAPullUp() {
        // Only this first pull runs inside withoutHttp, so the first page fails. The footer
        // closing to height 0 marks that failure. The activity is returned from the block, so the
        // later pull runs with the network back.
        VideoMoreActivity more = withoutHttp(() -> {
            VideoMoreActivity m = open("1", "vertical");
            PullToRefreshView p = m.findViewById(R.id.pullrefresh_activity_one_list);
            drag(p, -400);
            waitFor("failed", () -> p.mFooterView.getLayoutParams().height == 0);
            return m;
        });
        PullToRefreshView pull = more.findViewById(R.id.pullrefresh_activity_one_list);
        GridViewWithHeaderAndFooter grid = more.findViewById(R.id.grid_fragment_bookstore_topsort);
        // The grid is still empty here, so this pull up must fetch the first page rather than a
        // next one. The count of at least 12 shows that it did.
        drag(pull, -400);
        waitFor("first page", () -> cells(grid) >= 12);
    }

    @Test
    public void refusedCategoryEndsTheRefreshEmpty() {
        // Category "9" is expected to be refused. The refresh still ends, with the header
        // collapsing to 0, and the grid stays empty.
        VideoMoreActivity more = open("9", "vertical");
        PullToRefreshView pull = more.findViewById(R.id.pullrefresh_activity_one_list);
        drag(pull, 400);
        assertEquals("正在刷新…", ((TextView) pull.mHeaderView).getText().toString());
        waitFor("answered", () -> pull.mHeaderView.getLayoutParams().height == 0);
        assertEquals(0, cells(more.findViewById(R.id.grid_fragment_bookstore_topsort)));
    }
}

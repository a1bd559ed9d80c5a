/*
 * Tests the video page against the backend: opening loads details, episodes, synopsis and related
 * videos; playing, switching episodes and closing store a resume position that a later open uses;
 * paid videos reach a paywall and unknown ids offer a retry. The static helpers are shared with
 * the VIP and history tests, so open returns the ActivityController for callers that must drive
 * the page's lifecycle. The player is driven through LandLayoutVideo's report calls in place of a
 * real stream, and positions are in milliseconds throughout.
 */
package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.backend;
import static com.lordelin.app.yangyangyingshi.TestSupport.findText;
import static com.lordelin.app.yangyangyingshi.TestSupport.login;
import static com.lordelin.app.yangyangyingshi.TestSupport.nextStarted;
import static com.lordelin.app.yangyangyingshi.TestSupport.start;
import static com.lordelin.app.yangyangyingshi.TestSupport.texts;
import static com.lordelin.app.yangyangyingshi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordelin.app.yangyangyingshi.activity.TopUp1Activity;
import com.lordelin.app.yangyangyingshi.activity.VideoDetailActivity;
import com.lordelin.app.yangyangyingshi.activity.VideoHistoryActivity;
import com.lordelin.app.yangyangyingshi.customerVideo.LandLayoutVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {
    /**
     * %s is the video id and %d the 1-based episode number, so format(EPISODE, "203", 3) is the
     * third episode of video 203.
     */
    static final String EPISODE = "http://media.yangyang.example/v/%s/%d.m3u8";

    /** Opens the video page as a poster does and waits for the video. */
    static ActivityController<VideoDetailActivity> open(String videoId, String typeId) {
        backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("videoId", videoId).putExtra("cateId", "").putExtra("typeId", typeId);
        // Built here rather than through start so the controller stays available for close; unlike
        // start, this skips the ButterKnife reset.
        ActivityController<VideoDetailActivity> page = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        View loading = page.get().findViewById(R.id.loadding_view);
        // Either outcome ends the wait: the loading view gone, or it still showing the retry text,
        // which unknownVideoOffersRetry relies on.
        waitFor("video " + videoId, () -> loading.getVisibility() == View.GONE || findText(loading, "加载失败，点击重试") != null);
        return page;
    }

    static LandLayoutVideo player(VideoDetailActivity page) {
        return page.findViewById(R.id.playvideo);
    }

    /** Taps the start control; the device then reports the stream ready. */
    static void play(VideoDetailActivity page) {
        findText(player(page), "▶ 播放").performClick();
        player(page).reportPrepared();
    }

    static void tapEpisode(VideoDetailActivity page, int index) {
        RecyclerView strip = page.findViewById(R.id.gv_horizontal_gridview);
        // getChildAt counts laid-out children, so index matches the episode position only while
        // the strip is scrolled to its start; index 2 is the third episode.
        waitFor("episodes laid out", () -> strip.getChildCount() > index);
        strip.getChildAt(index).performClick();
    }

    /** Closes the page and waits until the server has the position. */
    static void close(ActivityController<VideoDetailActivity> page, String uid, String videoId, String time) {
        // pause, stop, destroy in lifecycle order, so the page sends its position while closing.
        page.pause().stop().destroy();
        // The stored position is compared as text, so time is in milliseconds, such as "42000".
        waitFor("history stored", () -> backend().store.historyOf(uid).containsKey(videoId)
                && time.equals(backend().store.historyOf(uid).get(videoId).getString("time_schedule")));
    }

    /** The poster of a related video in the "guess you like" strip. */
    static View related(VideoDetailActivity page, String title) {
        RecyclerView strip = page.findViewById(R.id.rv_comment);
        View[] poster = new View[1];
        waitFor("related " + title, () -> {
            for (int i = 0; i < strip.getChildCount(); i++) {
                // Every laid-out child is scanned on each poll; a title shown twice yields the
                // later child, and once found the slot is kept.
                if (findText(strip.getChildAt(i), title) != null) poster[0] = strip.getChildAt(i);
            }
            return poster[0] != null;
        });
        return poster[0];
    }

    @Test
    public void openShowsDetailsEpisodesSynopsisAndRelated() {
        login("d1");
        // A baseline read first, because the backend store is shared by all tests and earlier
        // opens may have counted already.
        int posters = backend().store.posterCounts.getOrDefault("2", 0);
        VideoDetailActivity page = open("201", "2").get();
        View root = page.getWindow().getDecorView();
        assertNotNull(findText(root, "家有儿女新传"));
        assertNotNull(findText(root, "宋丹 / 周杰明"));
        // Opening a typeId "2" video adds exactly one to that type's poster count.
        assertEquals(posters + 1, (int) backend().store.posterCounts.get("2"));
        RecyclerView strip = page.findViewById(R.id.gv_horizontal_gridview);
        assertEquals(6, strip.getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.vip_top_click).getVisibility());

        page.findViewById(R.id.intro_click).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.intro_layout).getVisibility());
        assertEquals("一家五口的日常趣事，笑中带泪。", ((TextView) page.findViewById(R.id.intro_content_textview)).getText().toString());
        page.findViewById(R.id.close_click).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.detail_layout).getVisibility());

        // the related list: a film opens in place, with no episode strip
        related(page, "长街夜行").performClick();
        waitFor("film", () -> findText(root, "王北辰 / 林晓雨") != null);
        // The film opened in place plays its first episode: format(EPISODE, "101", 1).
        assertEquals(String.format(EPISODE, "101", 1), player(page).getPlayUrl());
        assertEquals(View.GONE, page.findViewById(R.id.sj_layout).getVisibility());
    }

    @Test
    public void playSwitchEpisodeAndResume() {
        login("d2");
        ActivityController<VideoDetailActivity> first = open("203", "2");
        VideoDetailActivity page = first.get();
        assertEquals(String.format(EPISODE, "203", 1), player(page).getPlayUrl());
        play(page);
        tapEpisode(page, 2);
        // tapEpisode index 2 loads episode 3 of 203.
        assertEquals(String.format(EPISODE, "203", 3), player(page).getPlayUrl());
        player(page).reportPrepared();
        player(page).reportProgress(42000, 600000);
        // 42000 of 600000 ms; close returns only once the backend holds "42000" for video 203.
        close(first, "d2", "203", "42000");

        // back again: the third episode, from where it stopped
        page = open("203", "2").get();
        LandLayoutVideo player = player(page);
        assertEquals(String.format(EPISODE, "203", 3), player.getPlayUrl());
        // The reopened page starts episode 3 at 42000 ms instead of 0.
        assertEquals(42000, player.getSeekOnStart());
        RecyclerView strip = page.findViewById(R.id.gv_horizontal_gridview);
        waitFor("strip", () -> strip.getChildCount() > 2);
        // The episode being resumed is marked selected in the strip.
        assertTrue(strip.getChildAt(2).findViewById(R.id.txt_sj).isSelected());
        play(page);
        assertEquals(42000, player.getCurrentPositionWhenPlaying());

        // the end of a free episode goes on to the next one
        player.reportProgress(600000, 600000);
        // Progress at 600000 of 600000 ends episode 3, and episode 4 loads.
        assertEquals(String.format(EPISODE, "203", 4), player.getPlayUrl());
        // No other activity was started, so the free episode led to no paywall screen.
        assertNull(nextStarted());
    }

    @Test
    public void relatedListShowsEachVideoWithTheServersAdsAndOpensInPlace() {
        login("d7");
        VideoDetailActivity page = open("401", "").get();
        ListView list = page.findViewById(R.id.rv_recommend);
        // the six hot videos under the header, an ad over the first and over the third only:
        // the server has one list ad
        String[] titles = {"长街夜行", "星河彼岸", "追光者", "家有儿女新传", "刑侦档案", "星际少年"};
        for (int i = 0; i < titles.length; i++) {
            // Position 0 is the list header, so title i sits at position i + 1; "星河彼岸" (i = 1) is
            // at position 2.
            int at = i + 1;
            list.setSelection(at);
            waitFor("row " + at, () -> list.getFirstVisiblePosition() <= at && list.getLastVisiblePosition() >= at);
            // Children are numbered from the first visible row, so subtracting that position gives
            // the row on screen.
            View row = list.getChildAt(at - list.getFirstVisiblePosition());
            assertNotNull(findText(row, titles[i]));
            assertEquals(i == 0 || i == 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.ad_relativeLayout).getVisibility());
        }
        list.setSelection(2);
        waitFor("row 2", () -> list.getFirstVisiblePosition() == 2);
        // With position 2 scrolled to the top, child 0 is the "星河彼岸" row, which opens video 105.
        list.getChildAt(0).findViewById(R.id.related_layout).performClick();
        waitFor("film", () -> String.format(EPISODE, "105", 1).equals(player(page).getPlayUrl()));
    }

    @Test
    public void closingRecordsPositionShownInHistory() {
        login("d3");
        ActivityController<VideoDetailActivity> page = open("201", "2");
        // a related film opened in place is the one recorded
        related(page.get(), "星河彼岸").performClick();
        waitFor("film", () -> String.format(EPISODE, "105", 1).equals(player(page.get()).getPlayUrl()));
        play(page.get());
        // 65000 ms is 1 minute 5 seconds, which the history shows as "观看至 01:05".
        player(page.get()).reportProgress(65000, 5400000);
        close(page, "d3", "105", "65000");

        VideoHistoryActivity history = start(VideoHistoryActivity.class, null);
        waitFor("row", () -> findText(history.findViewById(R.id.listview_history), "星河彼岸") != null);
        assertTrue(texts(history.findViewById(R.id.listview_history)).contains("观看至 01:05"));
        // Only the film that replaced the first video is recorded; the first video, 201, is absent
        // from the history.
        assertNull(findText(history.findViewById(R.id.listview_history), "家有儿女新传"));
    }

    @Test
    public void shareSheetReportsNotSent() {
        login("d4");
        VideoDetailActivity page = open("101", "1").get();
        page.findViewById(R.id.share_layout).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        assertTrue(texts(sheet.getContentView()).containsAll(java.util.Arrays.asList("朋友圈", "微信", "QQ空间", "QQ", "微博")));
        sheet.getContentView().findViewById(R.id.wechat_share).performClick();
        // Choosing a target dismisses the sheet and the page stays open, so nothing was reported
        // as sent.
        assertFalse(sheet.isShowing());
        assertFalse(page.isFinishing());
    }

    @Test
    public void paidVideoReachesThePaywall() {
        login("d5");
        VideoDetailActivity page = open("202", "2").get();
        // Before play, a paid video shows both the wait overlay and the VIP button.
        assertEquals(View.VISIBLE, page.findViewById(R.id.wait_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.vip_top_click).getVisibility());
        play(page);
        assertEquals(View.GONE, page.findViewById(R.id.wait_layout).getVisibility());

        // the end of the free part
        player(page).reportProgress(360000, 360000);
        // Each nextStarted call takes one intent off the queue, so the button tap below must start
        // the VIP screen a second time.
        assertEquals(TopUp1Activity.class.getName(), nextStarted().getComponent().getClassName());
        page.findViewById(R.id.vip_top_click).performClick();
        assertEquals(TopUp1Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unknownVideoOffersRetry() {
        login("d6");
        VideoDetailActivity page = open("999", "").get();
        View loading = page.findViewById(R.id.loadding_view);
        // Video 999 has no entry, so the loading view stays up with the retry text.
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertNotNull(findText(loading, "加载失败，点击重试"));
    }
}

/*
 * Builds a viewing history for user h1 through the real video page and checks that the history
 * screen lists it newest first with formatted positions, then reopens an entry at its saved
 * episode. Each watch call opens, plays, reports a position out of 1800000 ms and closes, waiting
 * until the backend has stored that position, so the history reads completed records.
 */
package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.findText;
import static com.lordelin.app.yangyangyingshi.TestSupport.login;
import static com.lordelin.app.yangyangyingshi.TestSupport.nextStarted;
import static com.lordelin.app.yangyangyingshi.TestSupport.start;
import static com.lordelin.app.yangyangyingshi.TestSupport.texts;
import static com.lordelin.app.yangyangyingshi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.lordelin.app.yangyangyingshi.activity.VideoDetailActivity;
import com.lordelin.app.yangyangyingshi.activity.VideoHistoryActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoHistoryTest {

    private static void watch(String videoId, int episode, int position) {
        ActivityController<VideoDetailActivity> page = VideoDetailTest.open(videoId, "");
        // episode is a strip index, so 1 picks the second episode, shown as "第2集"; 0 taps nothing
        // and keeps the first.
        if (episode > 0) VideoDetailTest.tapEpisode(page.get(), episode);
        VideoDetailTest.play(page.get());
        VideoDetailTest.player(page.get()).reportProgress(position, 1800000);
        // The uid is fixed to "h1", so it works only after login("h1").
        VideoDetailTest.close(page, "h1", videoId, String.valueOf(position));
    }

    @Test
    public void historyListsLatestFirstAndReopens() {
        login("h1");
        watch("301", 1, 30000);
        watch("102", 0, 3725000);

        VideoHistoryActivity history = start(VideoHistoryActivity.class, null);
        ListView list = history.findViewById(R.id.listview_history);
        waitFor("rows", () -> list.getChildCount() >= 2);
        assertEquals(Arrays.asList("历史记录"), texts(history.findViewById(R.id.lin_app_title)));
        // 102 was watched last, so it is row 0; 3725000 ms is 1 h 2 min 5 s, shown as "01:02:05",
        // and 30000 ms shows as "00:30".
        assertEquals(Arrays.asList("山海之间", "观看至 01:02:05"), texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("星际少年   第2集", "观看至 00:30"), texts(list.getChildAt(1)));

        // Row 1 is video 301, so the reopen intent carries "301".
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent reopen = nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals("301", reopen.getStringExtra("videoId"));
        VideoDetailActivity page = start(VideoDetailActivity.class, reopen);
        waitFor("reopened", () -> findText(page.getWindow().getDecorView(), "星际少年") != null);
        // The reopened page resumes on episode 2, the one watched.
        assertEquals(String.format(VideoDetailTest.EPISODE, "301", 2), VideoDetailTest.player(page).getPlayUrl());
    }
}

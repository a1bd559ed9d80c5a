/*
 * Robolectric tests of another user's home page (PersonHomePageAct) and their circle
 * (MineCircleActivity), using seeded backend data. In that data, user "2" writes as 南昌影迷 and owns
 * posts "101" and "104". The viewer logs in as "4" and opens the page with the target id in the
 * "str" extra, either from a post's avatar or through open(). Each test waits for the asynchronous
 * loads, then checks the shown text, following and unfollowing against the store's follow sets,
 * and the ways out of the page.
 */
package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.backend;
import static com.lordelin.app.yangyangyingshi.TestSupport.findText;
import static com.lordelin.app.yangyangyingshi.TestSupport.lastToast;
import static com.lordelin.app.yangyangyingshi.TestSupport.login;
import static com.lordelin.app.yangyangyingshi.TestSupport.nextStarted;
import static com.lordelin.app.yangyangyingshi.TestSupport.start;
import static com.lordelin.app.yangyangyingshi.TestSupport.text;
import static com.lordelin.app.yangyangyingshi.TestSupport.texts;
import static com.lordelin.app.yangyangyingshi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordelin.app.yangyangyingshi.activity.DynamicDetailActivity;
import com.lordelin.app.yangyangyingshi.activity.MineCircleActivity;
import com.lordelin.app.yangyangyingshi.activity.PersonHomePageAct;
import com.lordelin.app.yangyangyingshi.model.DynamicListModel;
import com.maning.imagebrowserlibrary.MNImageBrowserActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Someone's home page and their circle. */
@RunWith(RobolectricTestRunner.class)
public class PersonPageTest {

    @Test
    public void openSomeonesHomePageFromTheirPost() {
        // Called for its effect, so the backend exists before login and before the post screen
        // asks for post "101".
        backend();
        login("4");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class)
                .putExtra(DynamicDetailActivity.DYNAMIC_ID, "101");
        DynamicDetailActivity post = start(DynamicDetailActivity.class, detail);
        // Waiting for the author's name means the post has loaded, so the avatar click carries the
        // author's id.
        waitFor("post", () -> findText(post.getWindow().getDecorView(), "南昌影迷") != null);
        post.findViewById(R.id.item_iv_avatar).performClick();
        Intent intent = nextStarted();
        assertEquals(PersonHomePageAct.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("str"));

        PersonHomePageAct page = start(PersonHomePageAct.class, intent);
        waitFor("profile and tags", () -> findText(page.getWindow().getDecorView(), "聊电影") != null
                && "ID:2".equals(text(page, R.id.userinfo_id)));
        List<String> shown = texts(page.getWindow().getDecorView());
        // Each expected string is checked on its own, so a failure names the one that is missing.
        for (String s : new String[]{"南昌影迷", "V 2", "江西 南昌", "周末必看电影", "年龄:26", "身高:178", "职业:设计师", "开朗", "九江"}) {
            assertTrue(s, shown.contains(s));
        }
        assertEquals("2", text(page, R.id.picture_count));
        // At least 2 matches the two posts, "101" and "104", that the circle test expects from
        // user 2; the check allows more.
        assertTrue(Integer.parseInt(text(page, R.id.circle_count)) >= 2);
        RecyclerView photos = page.findViewById(R.id.recyclerView);
        // Tapping a photo tile opens the full-screen image browser.
        photos.getChildAt(1).performClick();
        assertEquals(MNImageBrowserActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void followAndUnfollowThemThere() {
        login("4");
        PersonHomePageAct page = open("2");
        waitFor("profile", () -> "关注".equals(text(page, R.id.userinfo_bar_loveme)));
        // Read after the profile has loaded, so after one follow the label must read "/" + (fans +
        // 1) + "粉丝"; for example, 3 fans becomes "/4粉丝".
        int fans = backend().store.fansOf("2").size();

        page.findViewById(R.id.userinfo_bar_loveme).performClick();
        waitFor("followed", () -> "已关注".equals(text(page, R.id.userinfo_bar_loveme)));
        assertEquals("操作成功", lastToast());
        assertEquals("/" + (fans + 1) + "粉丝", text(page, R.id.fans_number));
        page.findViewById(R.id.userinfo_bar_loveme).performClick();
        waitFor("unfollowed", () -> "关注".equals(text(page, R.id.userinfo_bar_loveme)));
        // The store check shows the second click reversed the follow on the backend, not only on
        // the button label.
        assertFalse(backend().store.followsOf("4").contains("2"));

        login("2");
        PersonHomePageAct own = open("2");
        waitFor("own page", () -> "ID:2".equals(text(own, R.id.userinfo_id)));
        // On one's own page the follow button is INVISIBLE, so it keeps its space, and the chat
        // row is GONE.
        assertEquals(View.INVISIBLE, own.findViewById(R.id.userinfo_bar_loveme).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.chat_ll).getVisibility());
    }

    @Test
    public void openTheirCircle() {
        login("4");
        PersonHomePageAct page = open("2");
        RecyclerView strip = page.findViewById(R.id.recyclerViewCircle);
        // The circle strip fills after its own request returns, so its first child exists only
        // after this wait.
        waitFor("circle strip", () -> strip.getChildCount() > 0);
        strip.getChildAt(0).performClick();
        assertEquals(MineCircleActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Both the strip item and the circle container open MineCircleActivity; the container's
        // intent is the one checked for the "toUserId" extra.
        page.findViewById(R.id.circle_cointainer).performClick();
        Intent intent = nextStarted();
        assertEquals("2", intent.getStringExtra("toUserId"));

        MineCircleActivity circle = start(MineCircleActivity.class, intent);
        RecyclerView list = circle.findViewById(R.id.rv_list);
        @SuppressWarnings("unchecked")
        List<DynamicListModel> rows = ((BaseQuickAdapter<DynamicListModel, ?>) list.getAdapter()).getData();
        waitFor("their posts", () -> rows.stream().anyMatch(p -> "101".equals(p.getId()))
                && rows.stream().anyMatch(p -> "104".equals(p.getId())));
        // Every loaded post must belong to user "2", not to the viewer "4".
        assertTrue(rows.stream().allMatch(p -> "2".equals(p.getUid())));

        page.findViewById(R.id.float_back).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Sets the same "str" extra that the avatar click sets, so the page loads as it does from a
     * post.
     */
    private static PersonHomePageAct open(String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonHomePageAct.class).putExtra("str", uid);
        return start(PersonHomePageAct.class, intent);
    }

}

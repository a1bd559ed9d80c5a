/*
 * Drives the topic page, opened with a seeded TopicsModel in the "obj" extra, and the post rows in
 * its fragment's list. It covers paging and refresh, the place, gender and follow filter dialog,
 * like and follow toggles, deleting one's own pending post, opening pictures and the detail
 * screen, and per-row city and gift counts. Server-side refusals are also checked through direct
 * Api calls. The list has a header at adapter position 0, so helpers find a post's data index by
 * id and add one to reach its view holder, scrolling there and waiting for layout. Tests change
 * the shared store's posts and follows.
 */
package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.backend;
import static com.lordelin.app.yangyangyingshi.TestSupport.findText;
import static com.lordelin.app.yangyangyingshi.TestSupport.login;
import static com.lordelin.app.yangyangyingshi.TestSupport.nextStarted;
import static com.lordelin.app.yangyangyingshi.TestSupport.post;
import static com.lordelin.app.yangyangyingshi.TestSupport.reply;
import static com.lordelin.app.yangyangyingshi.TestSupport.start;
import static com.lordelin.app.yangyangyingshi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordelin.app.yangyangyingshi.activity.DynamicDetailActivity;
import com.lordelin.app.yangyangyingshi.activity.TopicsDetailActivity;
import com.lordelin.app.yangyangyingshi.base.api.Api;
import com.lordelin.app.yangyangyingshi.event.RefreshMessageEvent;
import com.lordelin.app.yangyangyingshi.model.DynamicListModel;
import com.lordelin.app.yangyangyingshi.model.TopicsModel;
import com.maning.imagebrowserlibrary.MNImageBrowserActivity;

import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The topic page: its list, filter and the actions on a post. Each test keeps to its own users. */
@RunWith(RobolectricTestRunner.class)
public class FeedTopicTest {

    @Test
    public void topicPageShowsHeaderHotStripAndPagesPosts() {
        login("4");
        // Ten new posts plus the topic's seeded post make 11: a first page of 10, then a second
        // page of 1.
        for (int i = 1; i <= 10; i++) post("3", "2", "旅行第" + i + "天");
        TopicsDetailActivity page = openTopic(1);
        RecyclerView list = list(page);
        waitFor("first page", () -> rows(list).size() == 10);
        assertEquals("#说走就走#", ((TextView) page.findViewById(R.id.txt_app_title_back)).getText().toString());
        assertNotNull(findText(list, "旅行路上的风景"));
        // The hot strip is a nested list inside the header row.
        RecyclerView hot = list.findViewById(R.id.rv_trend_hot);
        waitFor("hot strip", () -> hot.getAdapter().getItemCount() > 0);

        // Scrolling to the last adapter position triggers the next page. A second scroll on the
        // 11-row list reaches the end footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("second page", () -> rows(list).size() == 11);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("end of the list", () -> findText(list, "没有更多了") != null);

        String fresh = post("3", "2", "刚刚发布");
        ((SwipeRefreshLayout.OnRefreshListener) fragment(page)).onRefresh();
        // page 1 again; paged on to its end, the list holds each post once
        waitFor("refreshed first page", () -> fresh.equals(rows(list).get(0).getId()));
        waitFor("end of the list", () -> {
            // The scroll is repeated inside the condition because each loaded page moves the
            // list's end further down.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return findText(list, "没有更多了") != null;
        });
        // 12 rows with 12 distinct ids means the refresh replaced the list instead of appending to
        // it.
        assertEquals(12, rows(list).stream().map(p -> p.getId()).distinct().count());
        assertEquals(12, rows(list).size());
    }

    @Test
    public void filterByPlaceGenderAndFollow() {
        login("3");
        // User 3 follows 4, so the follow filter has something to return.
        backend().store.followsOf("3").add("4");
        TopicsDetailActivity page = openTopic(0);
        RecyclerView list = list(page);
        waitFor("posts", () -> rows(list).size() >= 3);

        View dialog = openFilter(page);
        dialog.findViewById(R.id.ds_rb_city_sel).performClick();
        // Picks the province first and then the city; the city button then shows the chosen city.
        pick("广东");
        pick("广州");
        assertEquals("广州", ((TextView) dialog.findViewById(R.id.ds_rb_city_sel)).getText().toString());
        dialog.findViewById(R.id.ds_tv_comf).performClick();
        // all() is true on an empty list, so the condition also requires post "102" to be present.
        waitFor("posts of 广州", () -> all(list, p -> "广州".equals(p.getCity())) && has(list, "102"));

        dialog = openFilter(page);
        dialog.findViewById(R.id.ds_rb_sex_boy).performClick();
        dialog.findViewById(R.id.ds_tv_comf).performClick();
        // Sex 1 is what the men filter must keep. Each filter is applied to the same page in turn.
        waitFor("posts of men", () -> all(list, p -> p.getUserInfo().getSex() == 1) && has(list, "101") && has(list, "103"));

        dialog = openFilter(page);
        dialog.findViewById(R.id.ds_rb_follow_own).performClick();
        dialog.findViewById(R.id.ds_tv_comf).performClick();
        // After the follow filter, only posts by uid 4, the followed user, may remain.
        waitFor("posts of those I follow", () -> all(list, p -> "4".equals(p.getUid())) && has(list, "103"));
    }

    @Test
    public void likeAndUnlikeAPost() {
        login("4");
        RecyclerView list = list(openTopic(0));
        waitFor("posts", () -> has(list, "102"));
        // The like count is read from the data before the like, so the test does not depend on the
        // seeded count.
        int before = Integer.parseInt(rows(list).get(index(list, "102")).getLike_count());

        rowView(list, "102", R.id.item_iv_like_count).performClick();
        waitFor("liked", () -> likeIcon(list, "102") == R.mipmap.ic_dynamic_thumbs_up_s);
        assertEquals(String.valueOf(before + 1), text(list, "102", R.id.item_tv_like_count));
        // The store's likers set must gain the user, and it must lose the user on unlike.
        assertTrue(likers("102").contains("4"));

        rowView(list, "102", R.id.item_iv_like_count).performClick();
        waitFor("unliked", () -> likeIcon(list, "102") == R.mipmap.ic_dynamic_thumbs_up_n);
        assertEquals(String.valueOf(before), text(list, "102", R.id.item_tv_like_count));
        assertFalse(likers("102").contains("4"));
    }

    @Test
    public void followAnAuthorFromTheList() {
        login("2");
        // Author 3 gets a second post, so following from one row must update every row by that
        // author.
        post("3", "1", "再发一条");
        RecyclerView list = list(openTopic(0));
        waitFor("posts", () -> has(list, "102"));

        rowView(list, "102", R.id.item_tv_follow).performClick();
        waitFor("followed", () -> "取消关注".equals(text(list, "102", R.id.item_tv_follow)));
        // Every row by author 3 must now carry is_attention "1".
        assertTrue(all(list, p -> !"3".equals(p.getUid()) || "1".equals(p.getIs_attention())));
        assertTrue(backend().store.followsOf("2").contains("3"));

        rowView(list, "102", R.id.item_tv_follow).performClick();
        waitFor("unfollowed", () -> "关注".equals(text(list, "102", R.id.item_tv_follow)));
        assertFalse(backend().store.followsOf("2").contains("3"));
    }

    @Test
    public void deleteOnesOwnPost() {
        login("1");
        String mine = post("1", "1", "我的待审动态");
        // Status 0 makes the post pending. It shows with the review label and only to its author.
        backend().store.posts.get(mine).put("status", 0);
        RecyclerView list = list(openTopic(0));
        waitFor("posts", () -> has(list, mine) && has(list, "101"));
        assertEquals(View.VISIBLE, rowView(list, mine, R.id.item_del).getVisibility());
        assertEquals(View.GONE, rowView(list, mine, R.id.item_tv_follow).getVisibility());
        assertEquals("审核中,仅自己可见", text(list, mine, R.id.item_tv_examine));
        // Only the user's own rows offer delete.
        assertEquals(View.GONE, rowView(list, "101", R.id.item_del).getVisibility());

        rowView(list, mine, R.id.item_del).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("row removed", () -> !has(list, mine));
        // The post must be gone from the store, not only from the list.
        assertFalse(backend().store.posts.containsKey(mine));
    }

    @Test
    public void openAPostsPicturesAndItsDetail() {
        login("4");
        RecyclerView list = list(openTopic(0));
        waitFor("posts", () -> has(list, "101"));
        RecyclerView photos = (RecyclerView) rowView(list, "101", R.id.rv_photo_list);
        // Tapping a picture in a list row opens the detail screen with the post model in
        // "DYNAMIC_DATA", not the image browser.
        photos.getChildAt(0).findViewById(R.id.item_iv_img).performClick();
        Intent detail = nextStarted();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", ((DynamicListModel) detail.getParcelableExtra("DYNAMIC_DATA")).getId());

        DynamicDetailActivity detailPage = start(DynamicDetailActivity.class, detail);
        RecyclerView detailPhotos = detailPage.findViewById(R.id.rv_photo_list);
        // In the detail screen, tapping the second picture opens the browser, whose counter reads
        // "2/2".
        detailPhotos.getChildAt(1).findViewById(R.id.item_iv_img).performClick();
        Intent browser = nextStarted();
        assertEquals(MNImageBrowserActivity.class.getName(), browser.getComponent().getClassName());
        MNImageBrowserActivity pictures = start(MNImageBrowserActivity.class, browser);
        assertNotNull(findText(pictures.getWindow().getDecorView(), "2/2"));

        row(list, "101").performClick();
        assertEquals(DynamicDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachRowShowsItsOwnPostsCityAndGifts() {
        login("4");
        String[] inTown = new String[3];
        for (int i = 0; i < 3; i++) {
            inTown[i] = post("3", "2", "杭州见" + i);
            // The city is changed in the store after each post is made. inTown[2] is the newest,
            // so it is listed first.
            backend().store.posts.get(inTown[i]).put("city", "杭州");
        }
        TopicsDetailActivity page = openTopic(1);
        RecyclerView list = list(page);
        waitFor("posts", () -> index(list, inTown[2]) == 0);
        assertEquals("杭州", text(list, inTown[2], R.id.item_tv_city));
        String noCity = post("3", "2", "不说在哪");
        ((SwipeRefreshLayout.OnRefreshListener) fragment(page)).onRefresh();
        waitFor("refreshed", () -> index(list, noCity) == 0);
        // A post without a city must show an empty city rather than a value left over from another
        // row.
        assertEquals("", text(list, noCity, R.id.item_tv_city));

        // a gift given on the page of the row opened last counts on that row
        rowView(list, noCity, R.id.item_ll_gift_count).performClick();
        row(list, inTown[2]).performClick();
        assertEquals(DynamicDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        EventBus.getDefault().post(new RefreshMessageEvent("refresh_gift_count"));
        waitFor("gift counted", () -> "1".equals(text(list, inTown[2], R.id.item_tv_gift_count)));
        assertEquals("0", text(list, noCity, R.id.item_tv_gift_count));
        // topic 2 keeps the posts the other tests count on
        backend().store.posts.keySet().removeAll(List.of(inTown[0], inTown[1], inTown[2], noCity));
    }

    @Test
    public void serverRefusesWhatItsRulesForbid() {
        backend();
        String pending = post("3", "1", "审核中的动态");
        backend().store.posts.get(pending).put("status", 0);
        // The pending post by user 3 must be absent from the list that user 4 fetches.
        JSONObject list = reply(cb -> Api.doRequestGetDynamicList("4", "", 1, null, null, null, null, "1", cb, null));
        assertTrue(list.getJSONArray("list").stream().noneMatch(p -> pending.equals(((JSONObject) p).getString("id"))));

        JSONObject delete = reply(cb -> Api.doRequestDelDynamic("4", "", "101", cb));
        // Deleting someone else's post returns code 0 with a message and leaves the post stored.
        assertEquals(0, delete.getIntValue("code"));
        assertEquals("只能删除自己的动态", delete.getString("msg"));
        assertTrue(backend().store.posts.containsKey("101"));

        // An empty uid is refused with the login message.
        assertEquals("请先登录", reply(cb -> Api.doRequestDynamicLike("", "", "101", cb)).getString("msg"));
        assertEquals("不能关注自己", reply(cb -> Api.doLoveTheUser("4", "4", "", cb)).getString("msg"));
    }

    /** The topic page of the seed's topic at index, as a post's topic link opens it. */
    private static TopicsDetailActivity openTopic(int index) {
        // The seed entry is serialized and parsed into a new TopicsModel, so the intent carries a
        // model built from the seed.
        String topic = backend().store.seed.getJSONArray("topics").getJSONObject(index).toJSONString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicsDetailActivity.class)
                .putExtra("obj", JSON.parseObject(topic, TopicsModel.class));
        return start(TopicsDetailActivity.class, intent);
    }

    private static Fragment fragment(TopicsDetailActivity page) {
        return page.getSupportFragmentManager().findFragmentById(R.id.topics_fl);
    }

    private static RecyclerView list(TopicsDetailActivity page) {
        return fragment(page).getView().findViewById(R.id.rv_list);
    }

    @SuppressWarnings("unchecked")
    private static List<DynamicListModel> rows(RecyclerView list) {
        return ((BaseQuickAdapter<DynamicListModel, ?>) list.getAdapter()).getData();
    }

    private static int index(RecyclerView list, String id) {
        List<DynamicListModel> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (id.equals(rows.get(i).getId())) return i;
        }
        // The result is -1 when the id is absent; has() relies on that.
        return -1;
    }

    private static boolean has(RecyclerView list, String id) {
        return index(list, id) >= 0;
    }

    private static boolean all(RecyclerView list, Predicate<DynamicListModel> test) {
        return rows(list).stream().allMatch(test);
    }

    /** The post's row (the header is row 0), scrolled into place. */
    private static View row(RecyclerView list, String id) {
        // The +1 skips the header. An absent id gives -1 + 1 = 0, the header's position.
        int position = index(list, id) + 1;
        list.scrollToPosition(position);
        waitFor("row of " + id, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View rowView(RecyclerView list, String id, int viewId) {
        return row(list, id).findViewById(viewId);
    }

    private static String text(RecyclerView list, String id, int viewId) {
        return ((TextView) rowView(list, id, viewId)).getText().toString();
    }

    private static int likeIcon(RecyclerView list, String id) {
        return shadowOf(((ImageView) rowView(list, id, R.id.item_iv_like_count)).getDrawable()).getCreatedFromResId();
    }

    @SuppressWarnings("unchecked")
    private static Set<String> likers(String postId) {
        // The likers are stored as a Set under "likers", which is why the cast is unchecked.
        return (Set<String>) backend().store.posts.get(postId).get("likers");
    }

    private static View openFilter(TopicsDetailActivity page) {
        page.findViewById(R.id.topics_screen_tv).performClick();
        // The root view is reached through the confirm button of the latest dialog, which is the
        // filter dialog just opened.
        return ShadowDialog.getLatestDialog().findViewById(R.id.ds_tv_comf).getRootView();
    }

    /** Picks a place in the address picker's list once it shows. */
    private static void pick(String name) {
        waitFor("picker with " + name, () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // The picker shows later, so the test waits until it is showing and its list holds the
            // name.
            return d != null && d.isShowing() && d.getListView() != null && position(d.getListView(), name) >= 0;
        });
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(d).clickOnItem(position(d.getListView(), name));
    }

    private static int position(ListView listView, String name) {
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // Items are compared by their string form against the name.
            if (name.equals(String.valueOf(listView.getAdapter().getItem(i)))) return i;
        }
        return -1;
    }
}

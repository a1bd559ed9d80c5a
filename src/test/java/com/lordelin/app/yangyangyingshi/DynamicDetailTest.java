/*
 * Drives the post detail screen against the test backend as different signed-in users. It covers
 * reading a post with its comments, commenting and replying, liking comments and the post,
 * following the author, copying the text, and the refusals for empty input, self-replies, missing
 * author data and deleted posts. Data is created through TestSupport and Api calls before the
 * screen is opened by id. The screen fills its header and its comment and like tabs later, so
 * every check waits for text or adapter rows to appear. The private helpers find a tab fragment's
 * list, read its adapter rows, scroll a row into place and read the zan icon's resource.
 */
package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.backend;
import static com.lordelin.app.yangyangyingshi.TestSupport.findText;
import static com.lordelin.app.yangyangyingshi.TestSupport.lastToast;
import static com.lordelin.app.yangyangyingshi.TestSupport.login;
import static com.lordelin.app.yangyangyingshi.TestSupport.nextStarted;
import static com.lordelin.app.yangyangyingshi.TestSupport.post;
import static com.lordelin.app.yangyangyingshi.TestSupport.reply;
import static com.lordelin.app.yangyangyingshi.TestSupport.start;
import static com.lordelin.app.yangyangyingshi.TestSupport.text;
import static com.lordelin.app.yangyangyingshi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordelin.app.yangyangyingshi.activity.DynamicDetailActivity;
import com.lordelin.app.yangyangyingshi.activity.PersonHomePageAct;
import com.lordelin.app.yangyangyingshi.base.api.Api;
import com.lordelin.app.yangyangyingshi.fragment.DynamicCommentFragment;
import com.lordelin.app.yangyangyingshi.fragment.DynamicLikeFragment;
import com.lordelin.app.yangyangyingshi.model.DynamicCommonListModel;
import com.lordelin.app.yangyangyingshi.model.DynamicListModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A post's detail page: comments, replies, likes and follow. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest {

    @Test
    public void readAPostWithItsComments() {
        String post = post("2", "1", "带评论的动态");
        comment("3", post, "第一条评论", "");
        login("4");
        DynamicDetailActivity page = open(post, null);
        // The author's nickname appearing anywhere in the decor view marks the post as loaded.
        waitFor("post", () -> findText(page.getWindow().getDecorView(), "南昌影迷") != null);
        assertTrue(text(page, R.id.item_tv_content).endsWith("带评论的动态"));
        // The count of "1" comes from the single comment created above.
        assertEquals("1", text(page, R.id.item_tv_common_count));
        RecyclerView comments = list(page, DynamicCommentFragment.class);
        waitFor("comment", () -> findText(comments, "第一条评论") != null);
        // The commenter's nickname is shown alongside the comment.
        assertTrue(TestSupport.texts(comments).contains("广州小雨"));
    }

    @Test
    public void commentOnAPostAndReplyToAComment() {
        String post = post("2", "1", "等你来评论");
        login("3");
        DynamicDetailActivity page = open(post, null);
        // Waits for the header to fill before the comment button is used.
        waitFor("post", () -> !text(page, R.id.item_tv_common_count).isEmpty());
        page.findViewById(R.id.item_tv_comment).performClick();
        // The body holds "+" and "&", so the displayed comment only matches if those characters
        // come back unchanged.
        send(page, "好看 a+b&c");
        waitFor("comment count", () -> "1".equals(text(page, R.id.item_tv_common_count)));
        RecyclerView comments = list(page, DynamicCommentFragment.class);
        waitFor("comment shown", () -> findText(comments, "好看 a+b&c") != null);
        // A successful send clears the input.
        assertEquals("", ((EditText) page.findViewById(R.id.et_input)).getText().toString());

        // A second user opens the same post, because replying to one's own comment is refused (see
        // emptyCommentsAndRepliesToOneselfAreRefused).
        login("4");
        DynamicDetailActivity other = open(post, null);
        RecyclerView list = list(other, DynamicCommentFragment.class);
        waitFor("comments", () -> rows(list).size() == 1);
        row(list, 0).findViewById(R.id.item_iv_reply).performClick();
        // Tapping reply sets the input hint to "回复:" followed by the target's nickname.
        assertEquals("回复:广州小雨", ((EditText) other.findViewById(R.id.et_input)).getHint().toString());
        send(other, "我也觉得");
        // A reply is shown as "回复" + target nickname + ":" + text.
        waitFor("reply shown", () -> findText(list, "回复广州小雨:我也觉得") != null);
        // Row 1 is the reply. Its stored parent_id must equal row 0's id, so the link exists in
        // the store and not only on screen.
        JSONObject stored = backend().store.comments.get(rows(list).get(1).getId());
        assertEquals(rows(list).get(0).getId(), stored.getString("parent_id"));
    }

    @Test
    public void commentAfterTheScreenIsRecreated() {
        String post = post("2", "1", "转过屏幕");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class)
                .putExtra(DynamicDetailActivity.DYNAMIC_ID, post);
        login("4");
        // setup() takes the activity to resumed. recreate() then replaces it as a rotation would,
        // and a comment sent from the new instance must still reach the post named in the intent.
        ActivityController<DynamicDetailActivity> screen = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup();
        // A count of "0" shows the first instance had finished loading before it is torn down.
        waitFor("post", () -> "0".equals(text(screen.get(), R.id.item_tv_common_count)));
        DynamicDetailActivity page = screen.recreate().get();
        waitFor("post again", () -> "0".equals(text(page, R.id.item_tv_common_count)));
        send(page, "转屏后的评论");
        RecyclerView comments = list(page, DynamicCommentFragment.class);
        waitFor("comment shown", () -> findText(comments, "转屏后的评论") != null);
    }

    @Test
    public void likeAComment() {
        String post = post("2", "1", "评论点赞");
        comment("3", post, "给我点赞", "");
        login("4");
        RecyclerView list = list(open(post, null), DynamicCommentFragment.class);
        waitFor("comments", () -> rows(list).size() == 1);

        row(list, 0).findViewById(R.id.item_iv_zan).performClick();
        // Drawables cannot be compared directly, so the test compares the resource each was
        // created from. The icon goes blue on like and grey on unlike, while the count goes 0 → 1
        // → 0.
        waitFor("liked", () -> zanIcon(list) == R.mipmap.sobot_icon_zan_blue);
        assertEquals("1", ((TextView) row(list, 0).findViewById(R.id.item_tv_zansum)).getText().toString());
        row(list, 0).findViewById(R.id.item_iv_zan).performClick();
        waitFor("unliked", () -> zanIcon(list) == R.mipmap.sobot_icon_zan_grey);
        assertEquals("0", ((TextView) row(list, 0).findViewById(R.id.item_tv_zansum)).getText().toString());
    }

    @Test
    public void seeWhoLikedThePost() {
        String post = post("4", "1", "看看谁点赞");
        // Likes by users 2 and 3 are placed through the Api, and reply waits for each answer,
        // before the screen opens.
        reply(cb -> Api.doRequestDynamicLike("2", "", post, cb));
        reply(cb -> Api.doRequestDynamicLike("3", "", post, cb));
        login("1");
        // The type "bzone_like" opens the screen on the like tab, which is pager index 1.
        DynamicDetailActivity page = open(post, "bzone_like");
        waitFor("like tab", () -> ((ViewPager) page.findViewById(R.id.vg_content_list)).getCurrentItem() == 1);
        RecyclerView likers = list(page, DynamicLikeFragment.class);
        waitFor("likers", () -> findText(likers, "南昌影迷") != null && findText(likers, "广州小雨") != null);

        ((View) findText(likers, "广州小雨").getParent()).performClick();
        Intent person = nextStarted();
        assertEquals(PersonHomePageAct.class.getName(), person.getComponent().getClassName());
        assertEquals("3", person.getStringExtra("str"));
    }

    @Test
    public void likeThePostAndFollowItsAuthor() {
        String post = post("4", "1", "点赞关注我");
        login("1");
        DynamicDetailActivity page = open(post, null);
        // The label "关注" (follow) shows the author state has loaded for user 1, who does not
        // follow author 4.
        waitFor("post", () -> "关注".equals(text(page, R.id.item_tv_follow)));

        page.findViewById(R.id.item_iv_like_count).performClick();
        // Liking raises the count from 0 to 1 and switches to the filled thumb icon.
        waitFor("liked", () -> "1".equals(text(page, R.id.item_tv_like_count)));
        assertEquals(R.mipmap.ic_dynamic_thumbs_up_s,
                shadowOf(((ImageView) page.findViewById(R.id.item_iv_like_count)).getDrawable()).getCreatedFromResId());

        page.findViewById(R.id.item_tv_follow).performClick();
        waitFor("followed", () -> "取消关注".equals(text(page, R.id.item_tv_follow)));
        // The store is checked directly, so the follow must be saved and not only shown.
        assertTrue(backend().store.followsOf("1").contains("4"));
        page.findViewById(R.id.item_tv_follow).performClick();
        waitFor("unfollowed", () -> "关注".equals(text(page, R.id.item_tv_follow)));
        assertFalse(backend().store.followsOf("1").contains("4"));

        // When the author opens the post, user 1's like is still counted and the follow button is
        // hidden.
        login("4");
        DynamicDetailActivity own = open(post, null);
        waitFor("own post", () -> "1".equals(text(own, R.id.item_tv_like_count)));
        assertEquals(View.GONE, own.findViewById(R.id.item_tv_follow).getVisibility());
    }

    @Test
    public void copyThePostsText() {
        login("4");
        // Post "103" comes from the backend seed, not from this test.
        DynamicDetailActivity page = open("103", null);
        waitFor("post", () -> text(page, R.id.item_tv_content).endsWith("老电影还是最耐看"));
        page.findViewById(R.id.item_tv_content).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The long press opens a list dialog; item 0 is the copy entry.
        shadowOf(menu.getListView()).performItemClick(0);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly what the content view shows, including anything
        // prepended before the body.
        assertEquals(text(page, R.id.item_tv_content), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void emptyCommentsAndRepliesToOneselfAreRefused() {
        String post = post("2", "1", "规则");
        comment("3", post, "我自己的评论", "");
        login("3");
        DynamicDetailActivity page = open(post, null);
        RecyclerView list = list(page, DynamicCommentFragment.class);
        waitFor("comments", () -> rows(list).size() == 1);

        // An empty send is refused on the screen with a toast.
        send(page, "");
        assertEquals("请输入内容！", lastToast());
        // User 3 tapping reply on their own comment is refused before any input is taken.
        row(list, 0).findViewById(R.id.item_iv_reply).performClick();
        assertEquals("自己不能回复自己!", lastToast());
        // Neither attempt stored anything: the post still has only the one comment made above.
        assertEquals(1, backend().store.comments.values().stream().filter(c -> post.equals(c.getString("zone_id"))).count());
        // The server also refuses a reply whose parent id "99999" is not a stored comment.
        assertEquals("评论不存在", reply(cb -> Api.doRequestPublishCommon("4", "", "回复", post, "99999", cb)).getString("msg"));
    }

    @Test
    public void aPostWithoutItsAuthorsInfoOrThatFailedToLoad() {
        String post = post("2", "1", "作者资料缺失");
        // A user created from an empty object, so it has an id and no profile fields.
        String me = backend().store.addUser(new JSONObject()).getString("id");
        login(me);
        // The post's data as served to this user, with userInfo removed, is passed as the
        // DYNAMIC_DATA parcelable. The screen then builds from that model instead of fetching by
        // id.
        JSONObject data = reply(cb -> Api.doGetFindBzone(me, "", post, cb)).getJSONObject("data");
        data.remove("userInfo");
        DynamicDetailActivity page = start(DynamicDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DynamicDetailActivity.class).putExtra(DynamicDetailActivity.DYNAMIC_DATA, data.toJavaObject(DynamicListModel.class)));
        assertTrue(text(page, R.id.item_tv_content).endsWith("作者资料缺失"));
        // Following still works without userInfo; the store must show a follow of "2", the post's
        // author.
        page.findViewById(R.id.item_tv_follow).performClick();
        waitFor("followed", () -> "取消关注".equals(text(page, R.id.item_tv_follow)));
        assertTrue(backend().store.followsOf(me).contains("2"));

        // a post that is gone: its fetch fails and taps on it do nothing
        DynamicDetailActivity gone = open("99999", null);
        waitFor("refusal", () -> "动态不存在或已删除".equals(lastToast()));
        gone.findViewById(R.id.item_iv_like_count).performClick();
        gone.findViewById(R.id.item_iv_avatar).performClick();
        send(gone, "还在吗");
        // The avatar tap started nothing, and the text left in the input shows the send did
        // nothing.
        assertNull(nextStarted());
        assertEquals("还在吗", ((EditText) gone.findViewById(R.id.et_input)).getText().toString());
    }

    /**
     * Publishes through the Api as uid, with parentId "" for a top-level comment. A code of 1
     * means the server accepted it.
     */
    private static void comment(String uid, String post, String body, String parentId) {
        assertEquals(1, reply(cb -> Api.doRequestPublishCommon(uid, "", body, post, parentId, cb)).getIntValue("code"));
    }

    /** The detail page as the app opens it by a post's id. */
    private static DynamicDetailActivity open(String postId, String type) {
        // Most tests pass a null type, which leaves the screen on its default tab; "bzone_like"
        // selects the like tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class)
                .putExtra(DynamicDetailActivity.DYNAMIC_ID, postId).putExtra(DynamicDetailActivity.DYNAMIC_TYPE, type);
        return start(DynamicDetailActivity.class, intent);
    }

    private static void send(DynamicDetailActivity page, String text) {
        ((EditText) page.findViewById(R.id.et_input)).setText(text);
        page.findViewById(R.id.btn_publish_common).performClick();
        waitFor("click", () -> true);
    }

    private static RecyclerView list(DynamicDetailActivity page, Class<? extends Fragment> tab) {
        // The tab fragments appear later, so the helper first waits until a fragment of the class
        // exists and has a view. The AssertionError is reached only if no such fragment remains
        // for the loop.
        waitFor("tab", () -> page.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> tab.isInstance(f) && f.getView() != null));
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.rv_list);
        }
        throw new AssertionError(tab);
    }

    @SuppressWarnings("unchecked")
    private static List<DynamicCommonListModel> rows(RecyclerView list) {
        // Rows are read from the adapter's data list rather than from views, so rows that are not
        // yet bound count too.
        return ((BaseQuickAdapter<DynamicCommonListModel, ?>) list.getAdapter()).getData();
    }

    private static View row(RecyclerView list, int position) {
        // A row's view holder exists only once the row is laid out, so the helper scrolls first
        // and then waits for the holder.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int zanIcon(RecyclerView list) {
        // Only row 0's icon is read; the tests using it have a single comment.
        return shadowOf(((ImageView) row(list, 0).findViewById(R.id.item_iv_zan)).getDrawable()).getCreatedFromResId();
    }
}

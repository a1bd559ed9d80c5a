/*
 * Drives the post-publishing screen end to end against the test server. Each test creates fresh
 * users in backend().store, logs one in, and starts activities through TestSupport.start. The main
 * test opens a topic page first, so it can later see that page refreshed. It then picks a topic,
 * mentions two users through the @ dialog, hands back two pictures as PictureSelector's result,
 * publishes, and inspects both the stored post and its rendered row. The other tests cover
 * cancelling, a blank post refused by the app, and the server's own checks, reached by calling
 * Api.doRequestPushDynamic directly through push.
 */
package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.backend;
import static com.lordelin.app.yangyangyingshi.TestSupport.findText;
import static com.lordelin.app.yangyangyingshi.TestSupport.lastToast;
import static com.lordelin.app.yangyangyingshi.TestSupport.login;
import static com.lordelin.app.yangyangyingshi.TestSupport.nextStarted;
import static com.lordelin.app.yangyangyingshi.TestSupport.reply;
import static com.lordelin.app.yangyangyingshi.TestSupport.start;
import static com.lordelin.app.yangyangyingshi.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordelin.app.yangyangyingshi.activity.PersonHomePageAct;
import com.lordelin.app.yangyangyingshi.activity.PushDynamicActivity;
import com.lordelin.app.yangyangyingshi.activity.TopicsDetailActivity;
import com.lordelin.app.yangyangyingshi.base.api.Api;
import com.lordelin.app.yangyangyingshi.model.AboutAndFans;
import com.lordelin.app.yangyangyingshi.model.DynamicListModel;
import com.lordelin.app.yangyangyingshi.model.TopicsModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Publishing a post. Each test makes its own users. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Test
    public void publishWithTopicMentionsAndPicturesThenItShowsOnItsTopicPage() throws IOException {
        // Three fresh users are made. The follow edges below decide which @ tab lists each one:
        // the poster follows followed, and fan follows the poster.
        String me = user("发帖的小林");
        String followed = user("阿杰");
        String fan = user("小美");
        backend().store.followsOf(me).add(followed);
        backend().store.followsOf(fan).add(me);
        login(me);
        // The topic page opens before publishing, with seed topic 0 passed as the "obj" extra, so
        // the refresh after publishing can be seen on it. That topic's id is checked later as "1"
        // on the new post.
        TopicsDetailActivity topicPage = start(TopicsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TopicsDetailActivity.class).putExtra("obj", JSON.parseObject(backend().store.seed.getJSONArray("topics")
                .getJSONObject(0).toJSONString(), TopicsModel.class)));
        RecyclerView topicList = topicPage.getSupportFragmentManager().findFragmentById(R.id.topics_fl).getView().findViewById(R.id.rv_list);
        // Waiting for the first rows means the initial load is over, so a change at index 0 later
        // on can only come from the refresh.
        waitFor("topic's posts", () -> rows(topicList).size() > 0);

        PushDynamicActivity page = start(PushDynamicActivity.class, null);
        // Recommended topics load asynchronously into tab_flow. Clicking one attaches it to the
        // post without putting text into the input, which the length check below relies on.
        waitFor("recommended topics", () -> findText(page.findViewById(R.id.tab_flow), "#电影推荐#") != null);
        findText(page.findViewById(R.id.tab_flow), "#电影推荐#").performClick();
        EditText input = page.findViewById(R.id.et_input);
        input.setText("周末一起看电影");
        // The cursor is moved to the end so each mention is inserted after the typed text.
        input.setSelection(input.length());
        // Followed is listed on the picker's default tab, so no tab id is given; fan can only be
        // reached through the fans tab.
        mention(page, null, followed);
        mention(page, R.id.atuser_fans_tv, fan);
        assertEquals("周末一起看电影@阿杰 @小美 ", input.getText().toString());
        // The counter counts the input only: 7 typed characters, plus "@阿杰 " and "@小美 " at 4
        // characters each, gives 15.
        assertEquals("15/500", ((TextView) page.findViewById(R.id.tv_mark)).getText().toString());

        // the add tile opens PictureSelector; its result comes back as the picker sends it
        RecyclerView pictures = page.findViewById(R.id.recycler);
        pictures.getChildAt(0).performClick();
        // The started request intent is kept because receiveResult must be given it back to
        // deliver the result to the page.
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        List<LocalMedia> picked = new ArrayList<>();
        List<byte[]> bytes = new ArrayList<>();
        // Two real PNG files of different widths (4 and 5 pixels) give distinct bytes, so each
        // upload can be matched to its own file.
        for (int i = 0; i < 2; i++) {
            File file = new File(page.getCacheDir(), "pick" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4 + i, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            // The content URI is what the picker reports; the real path points at the cache file
            // written just above.
            media.setPath("content://media/external/images/media/" + (i + 1));
            media.setRealPath(file.getPath());
            picked.add(media);
            bytes.add(Files.readAllBytes(file.toPath()));
        }
        // putIntentResult builds the result intent in the picker's own format.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // A count of three means the two pictures plus the add tile that was clicked.
        waitFor("pictures uploaded", () -> pictures.getAdapter().getItemCount() == 3);

        page.findViewById(R.id.tv_push).performClick();
        // Publishing closes the screen, so isFinishing marks the end of the round trip to the
        // server.
        waitFor("published", page::isFinishing);
        assertEquals("发布成功", lastToast());

        // the topic page was told to refresh
        waitFor("post on the topic page", () -> !rows(topicList).isEmpty()
                && "周末一起看电影@阿杰 @小美 ".equals(rows(topicList).get(0).getMsg_content()));
        DynamicListModel post = rows(topicList).get(0);
        assertEquals(me, post.getUid());
        assertEquals("1", post.getTopic().getId());
        assertEquals(2, post.getThumbnailPicUrls().size());
        for (int i = 0; i < 2; i++) {
            String url = post.getOriginalPicUrls().get(i);
            // The text after "/upload/" (8 characters long) is the key the store filed the upload
            // under. The stored bytes must equal each file's bytes, in picking order.
            assertArrayEquals(bytes.get(i), backend().store.uploads.get(url.substring(url.indexOf("/upload/") + 8)));
        }
        // Adapter position 1 is read for the post that sits at data index 0, so the list holds one
        // item ahead of its data rows. Scrolling first makes sure that row is bound.
        topicList.scrollToPosition(1);
        waitFor("row", () -> topicList.findViewHolderForAdapterPosition(1) != null);
        TextView content = topicList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_tv_content);
        Spanned shown = (Spanned) content.getText();
        // The displayed text puts the topic name ahead of the message.
        assertEquals("#电影推荐#周末一起看电影@阿杰 @小美 ", shown.toString());
        int at = shown.toString().indexOf("@小美");
        // Exactly one ClickableSpan must cover "@小美", and it must end right after those three
        // characters, so the trailing space is not part of the link.
        ClickableSpan[] spans = shown.getSpans(at, at + 3, ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(at + 3, shown.getSpanEnd(spans[0]));
        spans[0].onClick(content);
        // Clicking the mention opens the mentioned user's home page, with their id in the "str"
        // extra.
        Intent home = nextStarted();
        assertEquals(PersonHomePageAct.class.getName(), home.getComponent().getClassName());
        assertEquals(fan, home.getStringExtra("str"));
    }

    @Test
    public void cancelPublishing() {
        String me = user("想想再发");
        login(me);
        PushDynamicActivity page = start(PushDynamicActivity.class, null);
        ((EditText) page.findViewById(R.id.et_input)).setText("还是算了");
        // Cancelling with text typed still closes the page. Idling the main looper lets posted
        // work run before the checks, and the store must then hold no post from this user.
        page.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertTrue(backend().store.posts.values().stream().noneMatch(p -> me.equals(p.getString("uid"))));
    }

    @Test
    public void emptyPostRefused() {
        login(user("空着发"));
        PushDynamicActivity page = start(PushDynamicActivity.class, null);
        ((EditText) page.findViewById(R.id.et_input)).setText("   ");
        // Spaces only, with no pictures, count as empty: the app refuses with a toast and keeps
        // the page open.
        page.findViewById(R.id.tv_push).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("说点什么或添加图片吧", lastToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void serverRefusesWhatItsRulesForbid() {
        String me = user("规则测试");
        String other = user("被at的人");
        List<String> none = new ArrayList<>();
        // Each call breaks one server rule: a blank uid, text of a single space, and a topic id
        // the seed does not contain. The reply's msg names the rule that was broken.
        assertEquals("请先登录", push("", "内容", none, "1", null).getString("msg"));
        assertEquals("请输入内容", push(me, " ", none, "1", null).getString("msg"));
        assertEquals("话题不存在", push(me, "内容", none, "99", null).getString("msg"));

        // text sent encoded once more arrives as typed; an @ outside the text or of no user is dropped
        String atuser = "[" + at(other, 0, 5) + "," + at(other, 7, 30) + "," + at("9999", 0, 2) + "]";
        assertEquals(1, push(me, "@被at的人 100% 好看", none, null, atuser).getIntValue("code"));
        JSONObject stored = backend().store.posts.values().stream().filter(p -> me.equals(p.getString("uid"))).findFirst().get();
        assertEquals("@被at的人 100% 好看", stored.getString("msg_content"));
        JSONArray kept = stored.getJSONArray("atuser");
        assertEquals(1, kept.size());
        assertEquals(0, kept.getJSONObject(0).getJSONObject("range").getIntValue("start"));
    }

    /** Opens the @ picker (on the given tab, if any), waits for the user and picks them. */
    private static void mention(PushDynamicActivity page, Integer tab, String uid) {
        page.findViewById(R.id.atuser).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The tab is clicked before the wait, so the wait checks that tab's list.
        if (tab != null) dialog.findViewById(tab).performClick();
        RecyclerView list = dialog.findViewById(R.id.rv_list);
        // the list pages on by itself to its end before the pick; a tab switch then starts clean
        waitFor("user " + uid + " to pick", () -> list.getChildCount() > 0 && users(list).size() == 1
                && uid.equals(users(list).get(0).getId()) && findText(list, "没有更多了") != null);
        // Picking the row closes the dialog and inserts the mention into the input.
        list.getChildAt(0).findViewById(R.id.atuser_frag_tv).performClick();
        waitFor("picker closed", () -> !dialog.isShowing());
    }

    @SuppressWarnings("unchecked")
    private static List<AboutAndFans> users(RecyclerView list) {
        // Reads the adapter's data list rather than its views, so rows not yet laid out still
        // count.
        return ((BaseQuickAdapter<AboutAndFans, ?>) list.getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    private static List<DynamicListModel> rows(RecyclerView list) {
        return ((BaseQuickAdapter<DynamicListModel, ?>) list.getAdapter()).getData();
    }

    /** Publishes through the app's call as the screen makes it. */
    private static JSONObject push(String uid, String text, List<String> images, String topicId, String atuser) {
        // Every argument not under test is passed as blank, zero or null. The server's JSON answer
        // comes back through reply.
        return reply(cb -> Api.doRequestPushDynamic(uid, "", text, "", "", 0, 0, images, null, null, 0, 0, null, topicId, atuser, cb));
    }

    /**
     * Builds one atuser entry as JSON text; at("5", 0, 5) gives
     * {"userId":"5","range":{"start":0,"end":5}}.
     */
    private static String at(String uid, int start, int end) {
        return "{\"userId\":\"" + uid + "\",\"range\":{\"start\":" + start + ",\"end\":" + end + "}}";
    }

    /** A new user on the server; returns the id. */
    private static String user(String nickname) {
        // addUser returns the stored user, whose "id" the server assigned.
        JSONObject u = new JSONObject();
        u.put("user_nickname", nickname);
        u.put("sex", "1");
        return backend().store.addUser(u).getString("id");
    }
}

/*
 * Robolectric tests of EditInfoActivity, the profile editor. Each test makes a fresh logged-in
 * user with user() and opens the editor with open() once the profile has shown. It edits fields
 * through sub-activities, wheel pickers and the PictureSelector gallery, then presses save_bt. The
 * results are checked on the user's JSONObject in the backend store, or on the My tab data fetched
 * by myTab(). The helpers click, tap and ok run the main looper after each tap so that dialogs and
 * handlers settle. pick, photos and get handle gallery opens, picked files and the bytes read back
 * from uploads.
 */
package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.backend;
import static com.lordelin.app.yangyangyingshi.TestSupport.findText;
import static com.lordelin.app.yangyangyingshi.TestSupport.lastToast;
import static com.lordelin.app.yangyangyingshi.TestSupport.login;
import static com.lordelin.app.yangyangyingshi.TestSupport.nextStarted;
import static com.lordelin.app.yangyangyingshi.TestSupport.start;
import static com.lordelin.app.yangyangyingshi.TestSupport.text;
import static com.lordelin.app.yangyangyingshi.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordelin.app.yangyangyingshi.activity.EditChatAbilityActivity;
import com.lordelin.app.yangyangyingshi.activity.EditInfoActivity;
import com.lordelin.app.yangyangyingshi.activity.EditSignActivity;
import com.lordelin.app.yangyangyingshi.activity.EditUserNameActivity;
import com.lordelin.app.yangyangyingshi.activity.PerViewImgActivity;
import com.lordelin.app.yangyangyingshi.base.api.Api;
import com.lordelin.app.yangyangyingshi.inter.JsonCallback;
import com.lordelin.app.yangyangyingshi.model.ChatAbilityModle;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Store;
import cn.qqtheme.framework.widget.WheelView;
import okhttp3.Call;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The notice shown when a saved change touches the name, avatar, photos or signature.
     */
    private static final String REVIEW = "修改昵称，头像，私照，个性签名均需要审核,请耐心等待!";

    @Test
    public void changeNicknameAndSignatureThenTheMyTabShowsThem() {
        // user() seeds the signature as "老名字的签名", which the sign editor must show unchanged.
        JSONObject user = user("老名字");
        EditInfoActivity a = open();
        click(a, R.id.edinfo_name_ll);
        EditUserNameActivity name = start(EditUserNameActivity.class, nextStarted());
        ((EditText) name.findViewById(R.id.edit_et)).setText("新名字");
        name.findViewById(R.id.tv_save).performClick();
        assertTrue(name.isFinishing());

        click(a, R.id.edinfo_sign_ll);
        EditSignActivity sign = start(EditSignActivity.class, nextStarted());
        EditText signEt = sign.findViewById(R.id.edit_et);
        assertEquals("老名字的签名", signEt.getText().toString());
        signEt.setText("新签名");
        sign.findViewById(R.id.tv_save).performClick();
        // Both new values are on the editor page before save_bt is pressed, so they travel back
        // from the sub-editors without a save.
        assertEquals("新名字", text(a, R.id.edinfo_name_tv));
        assertEquals("新签名", text(a, R.id.edinfo_sign_tv));

        // a changed name or sign is saved and told to wait for review
        click(a, R.id.save_bt);
        // The notice appears only after the server replies, so the test waits for it before
        // reading the stored data.
        waitFor("review notice", () -> findText(latestDialog(), REVIEW) != null);
        // myTab fetches what the My tab would show, which proves the server stored the change and
        // not only the page.
        JSONObject my = myTab(user.getString("id"));
        assertEquals("新名字", my.getString("user_nickname"));
        assertEquals("新签名", my.getString("sign"));
        // Pressing OK on the notice is what closes the editor.
        ok((AlertDialog) ShadowDialog.getLatestDialog());
        assertTrue(a.isFinishing());
    }

    @Test
    public void setTheBirthdayAndSave() {
        JSONObject user = user("生日");
        EditInfoActivity a = open();
        click(a, R.id.edinfo_birday_ll);
        List<WheelView> wheels = wheels();
        // With no birthday set, the picker opens at 1990-01-01; the wheels come in layout order:
        // year, month, day.
        assertEquals(Arrays.asList("1990", "01", "01"), selected(wheels));
        choose(wheels.get(0), "1995");
        choose(wheels.get(1), "06");
        choose(wheels.get(2), "15");
        tap(latestDialog(), "确定");
        assertEquals("1995-06-15", text(a, R.id.edinfo_birday_tv));

        // nothing that needs review changed: a short tip, then the page closes
        click(a, R.id.save_bt);
        // user is the same JSONObject the store holds, so the server's write shows up on it
        // directly.
        waitFor("saved", () -> "1995-06-15".equals(user.getString("birth")));
        waitFor("tip", () -> findText(latestDialog(), "提交成功") != null);
        // One second of looper time lets the tip's delayed close run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRefusedSaveSaysWhyAndStays() {
        JSONObject user = user("拒绝");
        EditInfoActivity a = open();
        // Removing the user after the profile has loaded makes the server refuse the save with
        // 请先登录; the page must then show no success tip and stay open.
        backend().store.users.remove(user.getString("id"));
        click(a, R.id.save_bt);
        waitFor("refusal", () -> "请先登录".equals(lastToast()));
        assertNull(findText(latestDialog(), "提交成功"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void chooseAJob() {
        JSONObject user = user("职业");
        EditInfoActivity a = open();
        // the list arrives after the page opens; before that a tap only says 数据异常
        waitFor("job picker", () -> {
            click(a, R.id.edinfo_work_ll);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        WheelView wheel = wheels().get(0);
        assertEquals(10, wheel.getDisplayedValues().length);
        choose(wheel, "程序员");
        tap(latestDialog(), "确定");
        assertEquals("程序员", text(a, R.id.edinfo_work_tv));
        click(a, R.id.save_bt);
        waitFor("saved", () -> "程序员".equals(user.getString("work")));
    }

    @Test
    public void chooseChatAbilities() {
        JSONObject user = user("能力");
        // The user starts with one ability, id 2 电影, so the list shows it and the empty hint is
        // hidden.
        user.put("chat_ability", JSON.parseArray("[{\"id\":2,\"name\":\"电影\"}]"));
        EditInfoActivity a = open();
        RecyclerView chats = a.findViewById(R.id.edinfo_chat_rv);
        assertEquals(Collections.singletonList("电影"), chatNames(chats));
        assertEquals(View.GONE, a.findViewById(R.id.edinfo_chat_tv).getVisibility());

        click(a, R.id.edinfo_chat_ll);
        EditChatAbilityActivity c = start(EditChatAbilityActivity.class, nextStarted());
        TagFlowLayout flow = c.findViewById(R.id.tab_flow);
        waitFor("tags", () -> flow.getChildCount() == 8);
        // the current one is chosen; with none chosen the page asks for one
        assertEquals(Collections.singleton(1), flow.getSelectedList());
        assertTrue(flow.getChildAt(1).isSelected());
        // Tapping the only selected tag deselects it, so confirming is refused with a toast and
        // the page stays.
        flow.getChildAt(1).performClick();
        click(c, R.id.iv_right);
        assertEquals("请选择聊天能力", lastToast());
        assertFalse(c.isFinishing());

        flow.getChildAt(0).performClick();
        flow.getChildAt(3).performClick();
        click(c, R.id.iv_right);
        assertTrue(c.isFinishing());
        // The editor's list is updated on return, before anything is saved.
        assertEquals(Arrays.asList("唱歌", "旅行"), chatNames(chats));
        click(a, R.id.save_bt);
        waitFor("saved", () -> user.getJSONArray("chat_ability").size() == 2);
        assertEquals(JSON.parseArray("[{\"id\":1,\"name\":\"唱歌\"},{\"id\":4,\"name\":\"旅行\"}]"), user.getJSONArray("chat_ability"));
    }

    @Test
    public void addPhotosViewOneFullScreenAndDeleteIt() throws Exception {
        JSONObject user = user("私照");
        // saveUpload stores the bytes and returns the URL they are served at.
        String first = backend().store.saveUpload("first.png", "first".getBytes());
        user.put("img", JSON.parseArray("[{\"id\":\"p1\",\"img\":\"" + first + "\"}]"));
        EditInfoActivity a = open();
        // The label is photos held over the limit of 8.
        assertEquals("1/8", text(a, R.id.edinfo_photo_tv));

        // the + tile opens the gallery for the 7 photos left; two are picked in two goes
        RecyclerView strip = a.findViewById(R.id.redact_recycler);
        // Position 0 of the strip is the + tile; photos follow from position 1.
        Intent gallery = pick(() -> item(strip, 0).performClick());
        // 8 allowed minus 1 held leaves 7 to pick.
        assertEquals(7, PictureSelectionConfig.getInstance().maxSelectNum);
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(photos("a")));
        gallery = pick(() -> item(strip, 0).performClick());
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(photos("b")));
        // 1 held, plus a, plus b, gives 3/8.
        assertEquals("3/8", text(a, R.id.edinfo_photo_tv));
        click(a, R.id.save_bt);
        waitFor("uploaded", () -> user.getJSONArray("img").size() == 3);
        // Index 0 is the existing p1, so index 1 is the first upload, a.
        String added = user.getJSONArray("img").getJSONObject(1).getString("img");
        assertArrayEquals("a".getBytes(), get(added));

        // reopened: view the first photo, then delete it
        EditInfoActivity again = open();
        assertEquals("3/8", text(again, R.id.edinfo_photo_tv));
        RecyclerView strip2 = again.findViewById(R.id.redact_recycler);
        item(strip2, 1).performClick();
        tap(latestDialog(), "查看大图");
        Intent view = nextStarted();
        // The viewer gets the stored URL of the first photo in its "img" extra.
        assertEquals(first, view.getStringExtra("img"));
        PerViewImgActivity big = start(PerViewImgActivity.class, view);
        ((ViewGroup) big.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(big.isFinishing());

        item(strip2, 1).performClick();
        tap(latestDialog(), "删除图片");
        // The delete goes through the server, so the label changes only after the reply.
        waitFor("deleted", () -> "2/8".equals(text(again, R.id.edinfo_photo_tv)));
        // The message prints the stored array if p1 is still in it.
        assertNull(JSON.toJSONString(user.getJSONArray("img")), Store.byId(user.getJSONArray("img"), "p1"));
    }

    @Test
    public void aCroppedPickIsSavedCroppedAndADroppedPickIsNot() throws Exception {
        JSONObject user = user("裁剪");
        EditInfoActivity a = open();
        RecyclerView strip = a.findViewById(R.id.redact_recycler);
        Intent gallery = pick(() -> item(strip, 0).performClick());
        ArrayList<LocalMedia> picked = photos("a", "b");
        // Only a is marked as cut, with a crop file whose bytes differ from a.
        picked.get(0).setCut(true);
        picked.get(0).setCutPath(photos("a-crop").get(0).getPath());
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        assertEquals("2/8", text(a, R.id.edinfo_photo_tv));

        // b is dropped before saving: only the cropped a is uploaded
        item(strip, 2).performClick();
        tap(latestDialog(), "删除图片");
        // A photo that is not yet uploaded is dropped locally, so the label changes without a
        // wait.
        assertEquals("1/8", text(a, R.id.edinfo_photo_tv));
        click(a, R.id.save_bt);
        waitFor("uploaded", () -> user.getJSONArray("img").size() == 1);
        // The stored bytes are the crop's, so the cut path is what gets uploaded.
        assertArrayEquals("a-crop".getBytes(), get(user.getJSONArray("img").getJSONObject(0).getString("img")));
    }

    @Test
    public void beforeTheProfileLoadsAvatarAndSaveDoNothing() {
        backend();
        // An id the store does not hold, so the profile load is refused and the editor keeps no
        // profile.
        login("no-such-user");
        EditInfoActivity a = start(EditInfoActivity.class, null);
        waitFor("refusal", () -> "请先登录".equals(lastToast()));
        click(a, R.id.edinfo_iv);
        click(a, R.id.save_bt);
        // Neither click may start the gallery or close the page while no profile is loaded.
        assertNull(nextStarted());
        assertFalse(a.isFinishing());
    }

    @Test
    public void theAvatarChangesOnceIn30Days() throws Exception {
        JSONObject user = user("头像");
        EditInfoActivity a = open();
        Intent gallery = pick(() -> click(a, R.id.edinfo_iv));
        ArrayList<LocalMedia> face = photos("face");
        face.get(0).setCutPath(face.get(0).getPath()); // the crop
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(face));
        click(a, R.id.save_bt);
        // The avatar starts as an empty string, so a URL with /upload/ means the upload finished.
        waitFor("uploaded", () -> user.getString("avatar").contains("/upload/"));
        assertArrayEquals("face".getBytes(), get(user.getString("avatar")));
        // The My tab data returns the same avatar URL.
        assertEquals(user.getString("avatar"), myTab(user.getString("id")).getString("avatar"));

        EditInfoActivity again = open();
        click(again, R.id.edinfo_iv);
        // A second change within 30 days is refused with a toast, and the gallery does not open.
        assertEquals("30天之内只能修改一次头像", lastToast());
        assertNull(nextStarted());
    }

    @Test
    public void aProfileUnderReviewClosesThePage() {
        // info_status "0" marks the profile as under review; opening the editor then shows a
        // dialog that cannot be cancelled.
        user("审核中").put("info_status", "0");
        EditInfoActivity a = open();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "资料审核中,请耐心等待!"));
        assertFalse(shadowOf(dialog).isCancelable());
        ok(dialog);
        assertTrue(a.isFinishing());
    }

    // ---- helpers ----

    private static JSONObject user(String nickname) {
        JSONObject user = new JSONObject();
        user.put("user_nickname", nickname);
        user.put("sign", nickname + "的签名");
        user.put("avatar", "");
        // addUser gives the user an id, read back below, and the store keeps this same object.
        backend().store.addUser(user);
        login(user.getString("id"));
        return user;
    }

    /** EditInfoActivity with the profile loaded. */
    private static EditInfoActivity open() {
        EditInfoActivity a = start(EditInfoActivity.class, null);
        // Every user() sets a nickname, so a name that is not empty shows the profile has loaded.
        waitFor("profile", () -> text(a, R.id.edinfo_name_tv).length() > 0);
        return a;
    }

    /** A click on a view, and the main looper run (ButterKnife lets the next click through then). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text's clickable view. */
    private static void tap(View root, String text) {
        View v = findText(root, text);
        while (!v.hasOnClickListeners() && !v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // With no dialog yet, an empty View is returned so callers can search it without a null
        // check.
        return d == null ? new View(RuntimeEnvironment.getApplication()) : d.getWindow().getDecorView();
    }

    private static List<WheelView> wheels() {
        List<WheelView> out = new ArrayList<>();
        collectWheels(latestDialog(), out);
        return out;
    }

    private static void collectWheels(View v, List<WheelView> out) {
        // The search is depth first, so wheels come out in layout order.
        if (v instanceof WheelView) out.add((WheelView) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static List<String> selected(List<WheelView> wheels) {
        List<String> out = new ArrayList<>();
        for (WheelView w : wheels) out.add(w.getSelectedItem());
        return out;
    }

    private static void choose(WheelView wheel, String item) {
        // The item is turned into its index among the displayed values, which is what setValue
        // takes.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
    }

    @SuppressWarnings("unchecked")
    private static List<String> chatNames(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (ChatAbilityModle m : (List<ChatAbilityModle>) ((BaseQuickAdapter) rv.getAdapter()).getData()) {
            out.add(m.getName());
        }
        return out;
    }

    private static View item(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets pending layout bind the holders; this lookup finds only holders that
        // are already bound.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    /** Opens the gallery (PictureSelector refuses a second open within 800 ms) and returns its intent. */
    private static Intent pick(Runnable open) throws InterruptedException {
        // This is real waiting time, not looper time, and is just over the 800 ms limit.
        Thread.sleep(850);
        open.run();
        Intent intent = nextStarted();
        assertEquals(PictureSelectorActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Photos in local files, as the gallery hands them back. */
    private static ArrayList<LocalMedia> photos(String... contents) throws Exception {
        ArrayList<LocalMedia> out = new ArrayList<>();
        for (String content : contents) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), content + ".png");
            // Each file holds its own name string, so uploads can later be compared by their
            // bytes.
            Files.write(f.toPath(), content.getBytes());
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            out.add(m);
        }
        return out;
    }

    /** What the server serves at url (through the proxy). */
    private static byte[] get(String url) throws Exception {
        // The app's own OkGo client is used, so the request is routed the way the app's requests
        // are.
        try (Response r = com.lzy.okgo.OkGo.getInstance().getOkHttpClient()
                .newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }

    /** The My tab's data: get_user_center_info, as the app asks for it. */
    private static JSONObject myTab(String uid) {
        // A one-element array, so the anonymous callback can hand the reply out.
        String[] reply = new String[1];
        Api.getUserDataByMe(uid, "", new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                reply[0] = s;
            }
        });
        waitFor("my tab", () -> reply[0] != null);
        // The reply wraps the profile in its "data" field.
        return JSON.parseObject(reply[0]).getJSONObject("data");
    }
}

/*
 * Robolectric tests of the My tab, which is the third child of main_tab_bar. They cover the
 * profile header, login from a logged-out header, and the six rows of lst_fragment_bookmine. The
 * rows are upload (0), clear cache (1), feedback (2), version (3), user agreement (4) and privacy
 * (5). Each test sets up backend users, follows or cache files before myTab() opens the tab,
 * because the tab reads them as it loads. Activities the app starts are recorded rather than run,
 * so each one is taken with nextStarted and launched by hand with start.
 */
package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.backend;
import static com.lordelin.app.yangyangyingshi.TestSupport.fetch;
import static com.lordelin.app.yangyangyingshi.TestSupport.lastToast;
import static com.lordelin.app.yangyangyingshi.TestSupport.login;
import static com.lordelin.app.yangyangyingshi.TestSupport.nextStarted;
import static com.lordelin.app.yangyangyingshi.TestSupport.start;
import static com.lordelin.app.yangyangyingshi.TestSupport.text;
import static com.lordelin.app.yangyangyingshi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.lordelin.app.yangyangyingshi.activity.AboutFansActivity;
import com.lordelin.app.yangyangyingshi.activity.MainActivity;
import com.lordelin.app.yangyangyingshi.activity.UploadMoiveActivity;
import com.lordelin.app.yangyangyingshi.activity.VeryCodeActivity;
import com.lordelin.app.yangyangyingshi.activity.WebViewActivity;
import com.lordelin.app.yangyangyingshi.activity.XieyiActivity;
import com.lordelin.app.yangyangyingshi.base.api.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.AccountRoutes;
import backend.MineRoutes;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /** The tab screen showing the My tab. */
    private static MainActivity myTab() {
        // Called only for its effect, so the test backend exists before MainActivity starts asking
        // it for data.
        backend();
        MainActivity main = start(MainActivity.class, null);
        ((android.view.ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void clickRow(MainActivity main, int row) {
        ListView rows = main.findViewById(R.id.lst_fragment_bookmine);
        // The row index serves as both position and id for the list's item click.
        rows.performItemClick(rows.getChildAt(row), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void headerShowsMyProfileAndCounts() {
        JSONObject me = new JSONObject();
        me.put("user_nickname", "小林");
        me.put("sign", "爱看电影");
        String uid = backend().store.addUser(me).getString("id");
        // followsOf(x) is the set x follows: this user follows "1", and "1" and "2" follow this
        // user, so the header should read 1 follow and 2 fans.
        backend().store.followsOf(uid).add("1");
        backend().store.followsOf("1").add(uid);
        backend().store.followsOf("2").add(uid);
        login(uid);

        MainActivity main = myTab();
        waitFor("header", () -> "小林".equals(text(main, R.id.txt_bookmine_nickname)));
        assertEquals("爱看电影", text(main, R.id.txt_bookmine_intro));
        assertEquals("1", text(main, R.id.tv_follow));
        assertEquals("2", text(main, R.id.tv_fans));

        main.findViewById(R.id.ll_fans).performClick();
        Intent fans = nextStarted();
        assertEquals(AboutFansActivity.class.getName(), fans.getComponent().getClassName());
        // The "str" extra carries the list title, 粉丝, which the fans screen receives.
        assertEquals("粉丝", fans.getStringExtra("str"));
    }

    @Test
    public void loggedOutHeaderLogsInThenShowsTheUser() {
        // Logging out makes the header show 立即登录 and makes its click go to the code login screen.
        login(null);
        MainActivity main = myTab();
        assertEquals("立即登录", text(main, R.id.txt_bookmine_nickname));
        main.findViewById(R.id.my_header_layout).performClick();
        Intent intent = nextStarted();
        assertEquals(VeryCodeActivity.class.getName(), intent.getComponent().getClassName());

        VeryCodeActivity login = start(VeryCodeActivity.class, intent);
        ((TextView) login.findViewById(R.id.telphone_et)).setText("13911112222");
        login.findViewById(R.id.code_textview).performClick();
        // AccountRoutes records each code it sends by phone number; the test reads the code there
        // in place of an SMS, and its presence shows the request reached the backend.
        waitFor("code", () -> AccountRoutes.codes.containsKey("13911112222"));
        ((TextView) login.findViewById(R.id.code_et)).setText(AccountRoutes.codes.get("13911112222"));
        login.findViewById(R.id.txt_login).performClick();
        waitFor("logged in", login::isFinishing);
        // The new account's expected nickname is 用户 plus the phone's last four digits, 2222 for
        // 13911112222; the header of the still-open MainActivity must refresh on its own after
        // login.
        waitFor("header", () -> text(main, R.id.txt_bookmine_nickname).equals("用户2222"));
    }

    @Test
    public void clearCacheAsksThenShowsTheNewSize() throws Exception {
        MainActivity main = myTab();
        File cached = new File(main.getCacheDir(), "poster.jpg");
        // A 4096-byte file in the cache dir gives the clear-cache row a size that is not zero.
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        clickRow(main, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否清空缓存？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        ListView rows = main.findViewById(R.id.lst_fragment_bookmine);
        // After clearing, the row is redrawn and shows an empty cache as "0K".
        assertEquals("0K", ((TextView) rows.getChildAt(1).findViewById(R.id.cache_size_textview)).getText().toString());
    }

    @Test
    public void vipMemberBroadcastRefreshesTheRows() throws Exception {
        MainActivity main = myTab();
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "episode.ts"))) {
            // 8192 bytes is 8192 / 1024 = 8 KB, so the row reads "8.00KB" only if the broadcast
            // made it count the cache again; this assumes nothing else is in the cache dir.
            out.write(new byte[8192]);
        }
        // what the VIP screen sends after a paid purchase
        main.sendBroadcast(new Intent("com.yuefu.app.avlightnovelandroid.VIPMEMBER").setPackage(main.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = main.findViewById(R.id.lst_fragment_bookmine);
        assertEquals("8.00KB", ((TextView) rows.getChildAt(1).findViewById(R.id.cache_size_textview)).getText().toString());
    }

    @Test
    public void feedbackPageIsServedAndItsFormStored() throws Exception {
        MainActivity main = myTab();
        clickRow(main, 2);
        Intent intent = nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Built the same way the row builds it, from AppConfig.API_DOMAIN.
        String url = AppConfig.API_DOMAIN + "/feedback_api/index";
        assertEquals(url, intent.getStringExtra("url"));
        WebViewActivity page = start(WebViewActivity.class, intent);
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("意见反馈", ((TextView) page.findViewById(R.id.txt_app_title_back)).getText().toString());
        // The shadow WebView only records URLs and runs no page, so the test checks the served
        // form's action and then posts to it itself.
        assertTrue(fetch(url).contains("action=\"/feedback_api/submit\""));

        // what the page's form sends when the user taps 提交
        int before = MineRoutes.feedback.size();
        String answer = new OkHttpClient().newCall(new Request.Builder().url(AppConfig.API_DOMAIN + "/feedback_api/submit")
                .post(new FormBody.Builder().add("content", "希望多些纪录片").add("contact", "qq 123").build()).build())
                .execute().body().string();
        assertTrue(answer.contains("提交成功"));
        assertEquals("希望多些纪录片", MineRoutes.feedback.get(before).getString("content"));
    }

    @Test
    public void allSixRowsShowThenAgreementAndPrivacyOpen() {
        MainActivity main = myTab();
        ListView rows = main.findViewById(R.id.lst_fragment_bookmine);
        // The child count covers only rows that are laid out, so six children already means all
        // six rows fit; the loop then checks that no row is clipped at the bottom.
        assertEquals(6, rows.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertTrue("row " + i + " shows whole", rows.getChildAt(i).getBottom() <= rows.getHeight());
        }
        clickRow(main, 4);
        XieyiActivity agreement = start(XieyiActivity.class, nextStarted());
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        // The agreement and privacy rows open the same XieyiActivity, which shows the matching
        // string resource.
        assertEquals(main.getString(R.string.user_agreement), ((TextView) agreement.findViewById(R.id.text)).getText().toString());

        clickRow(main, 5);
        XieyiActivity privacy = start(XieyiActivity.class, nextStarted());
        assertEquals(main.getString(R.string.privacy_policy), ((TextView) privacy.findViewById(R.id.text)).getText().toString());
        privacy.findViewById(R.id.ic_back).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void uploadShowsItsSpinnerThenItsToast() {
        MainActivity main = myTab();
        clickRow(main, 0);
        UploadMoiveActivity upload = start(UploadMoiveActivity.class, nextStarted());
        // The spinner is shown while the screen looks for local videos.
        assertEquals(View.VISIBLE, upload.findViewById(R.id.loadding_view).getVisibility());
        // Advancing the paused main looper clock by 8 seconds runs the delayed work, so the failed
        // search hides the spinner and shows its toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(View.GONE, upload.findViewById(R.id.loadding_view).getVisibility());
        assertEquals("寻找本地视频失败，请开启权限", lastToast());
    }

    @Test
    public void versionRowSaysLatestAndExitLeaves() {
        MainActivity main = myTab();
        clickRow(main, 3);
        // The version row only shows a toast and starts nothing.
        assertEquals("版本号已是最新", lastToast());
        main.findViewById(R.id.tv_exit).performClick();
        assertTrue(main.isFinishing());
    }
}

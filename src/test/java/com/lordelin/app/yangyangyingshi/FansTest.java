package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.backend;
import static com.lordelin.app.yangyangyingshi.TestSupport.lastToast;
import static com.lordelin.app.yangyangyingshi.TestSupport.login;
import static com.lordelin.app.yangyangyingshi.TestSupport.nextStarted;
import static com.lordelin.app.yangyangyingshi.TestSupport.start;
import static com.lordelin.app.yangyangyingshi.TestSupport.texts;
import static com.lordelin.app.yangyangyingshi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordelin.app.yangyangyingshi.activity.AboutFansActivity;
import com.lordelin.app.yangyangyingshi.activity.PersonHomePageAct;
import com.lordelin.app.yangyangyingshi.model.AboutAndFans;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My follow and fans lists, as the My tab opens them. Each test makes its own users. */
@RunWith(RobolectricTestRunner.class)
public class FansTest {

    @Test
    public void listTheUsersIFollow() {
        String me = user("看片小能手", "1", "30");
        String a = user("追剧的阿布", "1", "24");
        String b = user("小鹿", "2", null);
        backend().store.followsOf(me).add(a);
        backend().store.followsOf(me).add(b);
        // This user is followed by no one, so the list must be filtered rather than show every
        // user.
        user("没关注的人", "1", "20");
        login(me);
        AboutFansActivity page = open("关注");
        RecyclerView list = page.findViewById(R.id.rv_list);
        waitFor("follows", () -> names(list).size() == 2);
        // The expected order is the order the follows were added: a, then b.
        assertEquals(List.of("追剧的阿布", "小鹿"), names(list));
        assertEquals("关注", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // An age is shown with a "岁" suffix: "24" becomes "24岁".
        assertTrue(texts(list).contains("24岁"));

        // the row that showed an age, refreshed with a user without one, shows none
        waitFor("end of the list", () -> texts(list).contains("没有更多了"));
        backend().store.followsOf(me).remove(a);
        ((SwipeRefreshLayout.OnRefreshListener) page.getSupportFragmentManager().findFragmentById(R.id.followfans_frag)).onRefresh();
        waitFor("refreshed", () -> names(list).equals(List.of("小鹿")) && !texts(list).contains("追剧的阿布"));
        // The remaining user has a null age, so a reused row view must not keep showing "24岁".
        assertFalse(texts(list).contains("24岁"));

        page.findViewById(R.id.ic_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The back button must finish the page once the queued looper work has run.
        assertTrue(page.isFinishing());
    }

    @Test
    public void listMyFans() {
        String me = user("人气王", "2", "22");
        String fan = user("铁粉一号", "1", "19");
        backend().store.followsOf(fan).add(me);
        backend().store.followsOf(me).add(user("我关注的", "1", "40"));
        login(me);
        RecyclerView list = open("粉丝").findViewById(R.id.rv_list);
        waitFor("fans", () -> names(list).size() == 1);
        assertEquals(List.of("铁粉一号"), names(list));
    }

    @Test
    public void openAListedUsersHomePage() {
        String me = user("想认识你", "1", "28");
        String friend = user("影评人老周", "1", "45");
        backend().store.followsOf(me).add(friend);
        login(me);
        RecyclerView list = open("关注").findViewById(R.id.rv_list);
        waitFor("follows", () -> names(list).size() == 1);
        // Child 0 is the first row. Its intent must carry the friend's id in "str".
        list.getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(PersonHomePageAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(friend, intent.getStringExtra("str"));
        // Starting the recorded intent shows the home page loads that user's nickname.
        PersonHomePageAct home = start(PersonHomePageAct.class, intent);
        waitFor("their page", () -> texts(home.getWindow().getDecorView()).contains("影评人老周"));
    }

    @Test
    public void pagesOfTenAndLoggedOutRefused() {
        String me = user("关注很多人", "2", "33");
        // Eleven follows with a page size of 10: the first load shows 10 users, and scrolling to
        // the last row fetches page 2 with the eleventh user, "用户11".
        for (int i = 1; i <= 11; i++) backend().store.followsOf(me).add(user("用户" + i, "1", "20"));
        login(me);
        RecyclerView list = open("关注").findViewById(R.id.rv_list);
        waitFor("first page", () -> names(list).size() == 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("second page", () -> names(list).size() == 11);
        assertEquals("用户11", names(list).get(10));

        // login(null) signs out. Opening the fans list must then show the login toast and no rows.
        login(null);
        RecyclerView none = open("粉丝").findViewById(R.id.rv_list);
        waitFor("refusal", () -> "请先登录".equals(lastToast()));
        assertTrue(names(none).isEmpty());
    }

    private static AboutFansActivity open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutFansActivity.class).putExtra("str", title);
        return start(AboutFansActivity.class, intent);
    }

    /** A new user on the server; returns the id. */
    private static String user(String nickname, String sex, String age) {
        JSONObject u = new JSONObject();
        u.put("user_nickname", nickname);
        u.put("sex", sex);
        u.put("age", age);
        // The age may be null, which stores a user without one. addUser returns the stored record
        // carrying its assigned id.
        return backend().store.addUser(u).getString("id");
    }

    /** The names of the listed users, in order. */
    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reading the adapter's data list means rows not yet bound are included.
        for (AboutAndFans u : ((BaseQuickAdapter<AboutAndFans, ?>) list.getAdapter()).getData()) {
            out.add(u.getUser_nickname());
        }
        return out;
    }
}

/*
 * Follows the VIP purchase from a paid video's paywall: the paywall button opens TopUp1Activity,
 * which loads three plans from the backend, opens a payment sheet on buy, and either leaves
 * everything as it was or, once paid, marks the user VIP and lets the video page drop its paywall.
 * The video page is kept open under the VIP screen because the paid case checks that it reacts to
 * the purchase. Users are added to the shared backend store under distinct ids, so the tests don't
 * see each other's state.
 */
package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.backend;
import static com.lordelin.app.yangyangyingshi.TestSupport.login;
import static com.lordelin.app.yangyangyingshi.TestSupport.nextStarted;
import static com.lordelin.app.yangyangyingshi.TestSupport.start;
import static com.lordelin.app.yangyangyingshi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lordelin.app.yangyangyingshi.activity.TopUp1Activity;
import com.lordelin.app.yangyangyingshi.activity.VideoDetailActivity;
import com.lordelin.app.yangyangyingshi.utils.SharedPerferenceMember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pay.PayService;

@RunWith(RobolectricTestRunner.class)
public class TopUp1ActivityTest {

    /** From the paywall of a paid video to the VIP screen. */
    private static TopUp1Activity vipScreen(VideoDetailActivity page) {
        // The click only queues an intent; start then builds the VIP screen from the intent the
        // page fired.
        page.findViewById(R.id.vip_top_click).performClick();
        return start(TopUp1Activity.class, nextStarted());
    }

    private static PopupWindow sheet() {
        // The newest popup the application has shown, which after the buy tap is the payment
        // sheet.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A logged-in user who is not a VIP yet. */
    private static void loginAs(String uid) {
        JSONObject user = new JSONObject();
        user.put("id", uid);
        user.put("user_nickname", uid);
        // The user is added to the backend before login, so requests made with this id find a
        // record.
        backend().store.addUser(user);
        login(uid);
    }

    private static String vip() {
        // Read through the same preferences singleton that login resets; it is "" before payment
        // and "1" after.
        return SharedPerferenceMember.getInstance(RuntimeEnvironment.getApplication()).getis_vip();
    }

    @Test
    public void unpaidSaysSoAndPaywallStays() {
        loginAs("v1");
        VideoDetailActivity page = VideoDetailTest.open("202", "2").get();
        TopUp1Activity vip = vipScreen(page);
        GridView options = vip.findViewById(R.id.grid_top_up);
        // The plans arrive asynchronously; three entries mean the reply has been bound to the
        // grid.
        waitFor("plans", () -> options.getAdapter().getCount() == 3);
        assertEquals(3, options.getAdapter().getCount());
        // Position 1 with id 1 picks the second of the three plans, whose notes are checked next.
        options.performItemClick(options.getChildAt(1), 1, 1);
        assertEquals("90天内全站影片免费看，无广告", ((TextView) vip.findViewById(R.id.txt_vip_notes)).getText().toString());

        vip.findViewById(R.id.txt_top_up_buy).performClick();
        assertTrue(sheet().isShowing());
        sheet().getContentView().findViewById(R.id.zfb_layout).performClick();
        // Choosing a payment method dismisses the sheet before the payment result is known.
        assertFalse(sheet().isShowing());
        waitFor("pay result", () -> "支付未完成，未开通VIP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(vip.isFinishing());
        // Without payment the VIP flag stays empty, and the video page keeps both paywall views
        // visible.
        assertEquals("", vip());
        assertEquals(View.VISIBLE, page.findViewById(R.id.vip_top_click).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.wait_layout).getVisibility());
    }

    @Test
    public void paidLiftsPaywallThroughVipMember() {
        loginAs("v2");
        VideoDetailActivity page = VideoDetailTest.open("202", "2").get();
        TopUp1Activity vip = vipScreen(page);
        waitFor("plans", () -> ((GridView) vip.findViewById(R.id.grid_top_up)).getAdapter().getCount() == 3);

        // Set before the buy tap; the rest of this test expects the order to end as paid, while
        // the first test never calls it.
        PayService.payNextOrder();
        vip.findViewById(R.id.txt_top_up_buy).performClick();
        sheet().getContentView().findViewById(R.id.wx_layout).performClick();
        // Finishing the VIP screen is the sign that the paid path ran.
        waitFor("paid", () -> vip.isFinishing());
        assertEquals("1", vip());
        assertEquals("已开通月卡VIP", ShadowToast.getTextOfLatestToast());
        // the video page hears VIPMEMBER, loads the video again, and the server now knows a VIP
        waitFor("paywall lifted", () -> page.findViewById(R.id.vip_top_click).getVisibility() == View.GONE
                && page.findViewById(R.id.wait_layout).getVisibility() == View.GONE);
    }
}

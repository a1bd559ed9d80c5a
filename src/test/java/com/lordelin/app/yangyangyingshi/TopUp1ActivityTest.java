package com.lordelin.app.yangyangyingshi;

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

import androidx.recyclerview.widget.RecyclerView;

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
        page.findViewById(R.id.vip_top_click).performClick();
        return start(TopUp1Activity.class, nextStarted());
    }

    private static PopupWindow sheet() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String vip() {
        return SharedPerferenceMember.getInstance(RuntimeEnvironment.getApplication()).getis_vip();
    }

    @Test
    public void unpaidSaysSoAndPaywallStays() {
        login("v1");
        VideoDetailActivity page = VideoDetailTest.open("202", "2").get();
        TopUp1Activity vip = vipScreen(page);
        GridView options = vip.findViewById(R.id.grid_top_up);
        assertEquals(3, options.getAdapter().getCount());
        options.performItemClick(options.getChildAt(1), 1, 1);
        assertEquals("90天内全站影片免费看，无广告", ((TextView) vip.findViewById(R.id.txt_vip_notes)).getText().toString());

        vip.findViewById(R.id.txt_top_up_buy).performClick();
        assertTrue(sheet().isShowing());
        sheet().getContentView().findViewById(R.id.zfb_layout).performClick();
        assertFalse(sheet().isShowing());
        assertEquals("支付未完成，未开通VIP", ShadowToast.getTextOfLatestToast());
        assertFalse(vip.isFinishing());
        assertEquals("", vip());
        assertEquals(View.VISIBLE, page.findViewById(R.id.vip_top_click).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.wait_layout).getVisibility());
    }

    @Test
    public void paidUpdatesVideoPageThroughVipMember() {
        login("v2");
        VideoDetailActivity page = VideoDetailTest.open("202", "2").get();
        RecyclerView strip = page.findViewById(R.id.gv_horizontal_gridview);
        RecyclerView.Adapter<?> before = strip.getAdapter();
        TopUp1Activity vip = vipScreen(page);

        PayService.payNextOrder();
        vip.findViewById(R.id.txt_top_up_buy).performClick();
        sheet().getContentView().findViewById(R.id.wx_layout).performClick();
        assertEquals("1", vip());
        assertEquals("已开通月卡VIP", ShadowToast.getTextOfLatestToast());
        assertTrue(vip.isFinishing());
        // the video page hears VIPMEMBER and loads the video again
        waitFor("reloaded", () -> strip.getAdapter() != before && page.findViewById(R.id.loadding_view).getVisibility() == View.GONE);
    }
}

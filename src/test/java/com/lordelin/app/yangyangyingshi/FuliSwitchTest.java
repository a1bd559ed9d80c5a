/*
 * Robolectric tests of the 福利 tab on MainActivity, checked against the "channels" array seeded in
 * backend().store.seed. Each test starts the screen and taps the tab. It then waits for the
 * channel request to return, which is marked by the ViewPager getting an adapter. The first test
 * walks every channel tab and checks that its page loaded that channel's menu_url. The second
 * rebuilds the tab's view and checks that the channels are neither lost nor doubled.
 */
package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.backend;
import static com.lordelin.app.yangyangyingshi.TestSupport.fetch;
import static com.lordelin.app.yangyangyingshi.TestSupport.findText;
import static com.lordelin.app.yangyangyingshi.TestSupport.start;
import static com.lordelin.app.yangyangyingshi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lordelin.app.yangyangyingshi.activity.MainActivity;
import com.lordelin.app.yangyangyingshi.fragment.AgentWebDownLoadFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FuliSwitchTest {

    @Test
    public void channelsFromTheHttpsCallEachShowTheirPage() {
        // The seed is read first, so the expected count and order come from the same data the
        // backend serves; channel i must match pager position i.
        JSONArray channels = backend().store.seed.getJSONArray("channels");
        MainActivity main = start(MainActivity.class, null);
        findText(main.findViewById(R.id.main_tab_bar), "福利").performClick();
        ViewPager pager = main.findViewById(R.id.fuli_tab_viewPager);
        // the list comes over https://api.example, tunnelled through the proxy
        waitFor("channels", () -> pager.getAdapter() != null);
        // The adapter is set only once the list has arrived, so reading its count is valid only
        // after the wait above.
        assertEquals(channels.size(), pager.getAdapter().getCount());
        for (int i = 0; i < channels.size(); i++) {
            JSONObject channel = channels.getJSONObject(i);
            findText(main.findViewById(R.id.fuli_tabs), channel.getString("cate_name")).performClick();
            // Idling the main looper runs the page switch, so page i exists and has loaded its URL
            // before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
            // this finds page i among the child fragments of the fragment tagged "tab1", which
            // hosts the pager.
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("tab1").getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.fuli_tab_viewPager + ":" + i);
            assertTrue(page instanceof AgentWebDownLoadFragment);
            String url = shadowOf((WebView) page.getView()).getLastLoadedUrl();
            assertEquals(channel.getString("menu_url"), url);
            // Checking the served page's title ties the loaded URL to this channel, not merely to
            // some URL.
            assertTrue(fetch(url).contains("<title>" + channel.getString("cate_name") + "</title>"));
        }
    }

    @Test
    public void aRecreatedViewShowsEachChannelOnceWithItsPage() {
        int channels = backend().store.seed.getJSONArray("channels").size();
        MainActivity main = start(MainActivity.class, null);
        findText(main.findViewById(R.id.main_tab_bar), "福利").performClick();
        waitFor("channels", () -> ((ViewPager) main.findViewById(R.id.fuli_tab_viewPager)).getAdapter() != null);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab1");
        // its view is made again, as when it comes back from the back stack, and loads again
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        // Looked up again, because the pager found before the detach belongs to the destroyed
        // view.
        ViewPager pager = main.findViewById(R.id.fuli_tab_viewPager);
        waitFor("channels again", () -> pager.getAdapter() != null);
        // If the reload appended to the old list instead of replacing it, the count would be twice
        // the seeded size.
        assertEquals(channels, pager.getAdapter().getCount());
        assertTrue(pager.getChildAt(0) instanceof WebView); // a page, not a blank pager
    }
}

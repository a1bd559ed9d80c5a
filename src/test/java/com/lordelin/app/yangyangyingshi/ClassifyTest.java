/*
 * Checks the classify tab of the main screen. Tapping each of the four category labels must move
 * the ViewPager to that index and load the matching page into that page's WebView, and the search
 * box must start SearchActivity. The other tests cover recreation. In one, the tab fragment is
 * detached and reattached, and the pager must be rebuilt with exactly four pages. In the other,
 * the activity is recreated, and a WebFragment must reload the URL chosen by its cateId argument.
 * Pages are reached through fragment tags: "tab0" in the activity's manager, then the pager's
 * per-position tags in that fragment's child manager.
 */
package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.backend;
import static com.lordelin.app.yangyangyingshi.TestSupport.fetch;
import static com.lordelin.app.yangyangyingshi.TestSupport.findText;
import static com.lordelin.app.yangyangyingshi.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lordelin.app.yangyangyingshi.activity.MainActivity;
import com.lordelin.app.yangyangyingshi.activity.SearchActivity;
import com.lordelin.app.yangyangyingshi.fragment.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {

    @Test
    public void fourCategoryTabsLoadTheirPagesAndSearchOpens() {
        backend();
        MainActivity main = start(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.classify_tab_viewPager);
        // Parallel arrays: the label at index i must select page i and load pages[i]. For example,
        // index 2 expects ".../dongman.php?ishidden=true".
        String[] names = {"电影", "剧集", "动漫", "综艺"};
        String[] pages = {"movie", "tv", "dongman", "zongyi"};
        for (int i = 0; i < names.length; i++) {
            findText(main.findViewById(R.id.classify_tabs), names[i]).performClick();
            // Running the queued main-looper work lets the page switch and its load finish before
            // the assertions read them.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // The pager's page fragments are tagged "android:switcher:" + pager id + ":" +
            // position, so for i = 1 the tag ends in ":1". Each page fragment's root view is the
            // WebView itself.
            WebView web = (WebView) main.getSupportFragmentManager().findFragmentByTag("tab0").getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.classify_tab_viewPager + ":" + i).getView();
            String url = shadowOf(web).getLastLoadedUrl();
            assertEquals("http://video.example/" + pages[i] + ".php?ishidden=true", url);
            // The page is fetched from the backend, and its title must equal the tab label, which
            // ties the loaded URL to the right content.
            assertTrue(fetch(url).contains("<title>" + names[i] + "</title>"));
        }

        main.findViewById(R.id.et_search).performClick();
        // Only the component class of the next started intent is compared.
        assertEquals(SearchActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRecreatedViewShowsTheFourTabsOnceWithTheirPages() {
        backend();
        MainActivity main = start(MainActivity.class, null);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab0");
        // its view is made again, as when it comes back from the back stack
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.classify_tab_viewPager);
        // Exactly four pages: rebuilding the view must not add the tabs a second time.
        assertEquals(4, pager.getAdapter().getCount());
        // A WebView at child 0 shows the adapter produced real page views after the rebuild.
        assertTrue(pager.getChildAt(0) instanceof WebView); // a page, not a blank pager
    }

    @Test
    public void webFragmentLoadsThePageOfItsCateIdAlsoWhenRestored() {
        backend();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        // As the assertion below expects, cateId "3" selects the dongman page on host
        // v.host.example.
        args.putString("cateId", "3");
        fragment.setArguments(args);
        controller.get().getSupportFragmentManager().beginTransaction().add(R.id.main_content, fragment, "web").commitNow();
        String url = shadowOf((WebView) fragment.getView().findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("http://v.host.example/dongman.php", url);
        assertTrue(fetch(url).contains("<h1>动漫</h1><p>v.host.example</p>"));

        // rotated: the activity is made again and restores the fragment from its saved state
        controller.recreate();
        View restored = controller.get().getSupportFragmentManager().findFragmentByTag("web").getView();
        assertEquals(url, shadowOf((WebView) restored.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}

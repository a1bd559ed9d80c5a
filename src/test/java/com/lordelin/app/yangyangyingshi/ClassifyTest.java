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
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.lordelin.app.yangyangyingshi.activity.MainActivity;
import com.lordelin.app.yangyangyingshi.activity.SearchActivity;
import com.lordelin.app.yangyangyingshi.fragment.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {

    @Test
    public void fourCategoryTabsLoadTheirPagesAndSearchOpens() {
        backend();
        MainActivity main = start(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.classify_tab_viewPager);
        String[] names = {"电影", "剧集", "动漫", "综艺"};
        String[] pages = {"movie", "tv", "dongman", "zongyi"};
        for (int i = 0; i < names.length; i++) {
            findText(main.findViewById(R.id.classify_tabs), names[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            WebView web = (WebView) main.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.classify_tab_viewPager + ":" + i).getView();
            String url = shadowOf(web).getLastLoadedUrl();
            assertEquals("http://video.example/" + pages[i] + ".php?ishidden=true", url);
            assertTrue(fetch(url).contains("<title>" + names[i] + "</title>"));
        }

        main.findViewById(R.id.et_search).performClick();
        assertEquals(SearchActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void webFragmentLoadsThePageOfItsCateId() {
        backend();
        MainActivity main = start(MainActivity.class, null);
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("cateId", "3");
        fragment.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_content, fragment).commitNow();
        String url = shadowOf((WebView) fragment.getView().findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("http://v.host.example/dongman.php", url);
        assertTrue(fetch(url).contains("<h1>动漫</h1><p>v.host.example</p>"));
    }
}

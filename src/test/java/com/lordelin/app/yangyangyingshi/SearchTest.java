/*
 * Tests the search screen. A keyword submitted with the keyboard's enter key or the search button
 * starts AgentWebActivity, with PORTAL, the URL-encoded keyword and "&ishidden=true" as its url
 * extra. Each submitted keyword also enters a history list, newest first, that can be tapped to
 * search again or cleared.
 */
package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.backend;
import static com.lordelin.app.yangyangyingshi.TestSupport.fetch;
import static com.lordelin.app.yangyangyingshi.TestSupport.findText;
import static com.lordelin.app.yangyangyingshi.TestSupport.nextStarted;
import static com.lordelin.app.yangyangyingshi.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lordelin.app.yangyangyingshi.activity.AgentWebActivity;
import com.lordelin.app.yangyangyingshi.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * The base of every search URL; the keyword is appended after Uri.encode.
     */
    private static final String PORTAL = "http://sj.searchportal.example/seacher.php?wd=";

    @Test
    public void searchKeepsHistoryPicksFromItAndClearsIt() {
        // Called for the test server it brings up; the return value is not used.
        backend();
        SearchActivity search = start(SearchActivity.class, null);
        EditText field = search.findViewById(R.id.et_search);
        ListView history = search.findViewById(R.id.listView);

        // typed, then the keyboard's enter
        field.requestFocus();
        shadowOf(search).setCurrentFocus(field); // Robolectric keeps the activity's focus apart
        field.setText("海贼王");
        // Only an ACTION_DOWN event is sent, and the test expects that alone to submit the search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent web = nextStarted();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(PORTAL + Uri.encode("海贼王") + "&ishidden=true", web.getStringExtra("url"));
        // The web page must load exactly the URL it was given, and the test server answers that
        // URL with a page naming the keyword.
        AgentWebActivity page = start(AgentWebActivity.class, web);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(web.getStringExtra("url"), url);
        assertTrue(fetch(url).contains("<h1>搜索：海贼王</h1>"));

        // a second keyword by the button; the newest comes first
        field.setText("火影");
        search.findViewById(R.id.et_search1).performClick();
        assertEquals(PORTAL + Uri.encode("火影") + "&ishidden=true", nextStarted().getStringExtra("url"));
        // Idling lets the history list redraw before its rows are counted and read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, history.getCount());
        assertEquals("火影", ((TextView) history.getChildAt(0)).getText().toString());

        // a past keyword
        TextView past = findText(history, "海贼王");
        // Tapping a past entry both refills the field and searches for it again.
        history.performItemClick(past, history.getPositionForView(past), 0);
        assertEquals(PORTAL + Uri.encode("海贼王") + "&ishidden=true", nextStarted().getStringExtra("url"));
        assertEquals("海贼王", field.getText().toString());

        View clear = search.findViewById(R.id.tv_clear);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals(0, history.getCount());
        // Once the history is emptied, the clear control is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, clear.getVisibility());
    }

    @Test
    public void keywordAlreadyInHistoryIsNotAddedTwice() {
        backend();
        SearchActivity search = start(SearchActivity.class, null);
        ((EditText) search.findViewById(R.id.et_search)).setText("海贼王");
        // The same keyword submitted twice must leave a single history row.
        search.findViewById(R.id.et_search1).performClick();
        search.findViewById(R.id.et_search1).performClick();
        assertEquals(1, ((ListView) search.findViewById(R.id.listView)).getCount());
    }
}

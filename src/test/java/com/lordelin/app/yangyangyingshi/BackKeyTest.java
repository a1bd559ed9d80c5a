/*
 * Covers leaving the main screen. A back press must first show a confirm popup. Cancel closes the
 * popup and keeps the activity, and exit finishes it. A second test checks that the ad exit popup
 * leaves its ad container empty when it is given no ad. The popup is read back through
 * Robolectric's record of the latest PopupWindow, so that lookup has to come after the back press.
 */
package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lordelin.app.yangyangyingshi.activity.MainActivity;
import com.lordelin.app.yangyangyingshi.weight.PopwindowCsjExitClose;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

    @Test
    public void backKeyAsksBeforeLeaving() {
        MainActivity main = start(MainActivity.class, null);
        main.onBackPressed();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        // The back press alone must not finish the activity; it only opens the popup.
        assertFalse(main.isFinishing());

        // cancel keeps the app
        popup.getContentView().findViewById(R.id.cancel_textview).performClick();
        assertFalse(popup.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // The exit view is clicked on the popup captured earlier, so the test relies on the second
        // back press reusing that same popup content.
        popup.getContentView().findViewById(R.id.exit_textview).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void adExitPopupWithoutAdsShowsNone() {
        // Both callbacks are no-ops so the popup can be built on the application context, with no
        // activity behind it to finish or keep.
        PopwindowCsjExitClose popup = new PopwindowCsjExitClose(RuntimeEnvironment.getApplication()) {
            @Override
            public void exitPopApp() {
            }

            @Override
            public void cancelPopApp() {
            }
        };
        // With null ad info, gdt_ad_layout must end up with zero children.
        popup.popAdInfo(null);
        assertEquals(0, ((ViewGroup) popup.getContentView().findViewById(R.id.gdt_ad_layout)).getChildCount());
    }
}

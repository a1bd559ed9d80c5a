/*
 * Drives the launch path: the welcome screen asks for the two storage permissions and, once they
 * are granted, its timer opens the splash, which opens the main tab screen, each passing the
 * "ticket" extra along. The second test follows refusal: a first denial brings a new request, a
 * permanent one opens the app's settings page for a result, and coming back without the permission
 * finishes the welcome screen. Started intents are taken off Robolectric's queue one by one
 * through nextStarted, in the order the app fired them.
 */
package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.nextStarted;
import static com.lordelin.app.yangyangyingshi.TestSupport.start;
import static com.lordelin.app.yangyangyingshi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.lordelin.app.yangyangyingshi.activity.MainActivity;
import com.lordelin.app.yangyangyingshi.activity.SplashActivity;
import com.lordelin.app.yangyangyingshi.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Both tests grant or deny this pair in this order; the first denial in the second test
     * reports only entry 0.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void launcherWithPermissionReachesTabScreen() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)
                .putExtra("ticket", "t1");
        // start has already idled the main looper, so the permission request made on start is
        // recorded by now.
        WelcomeActivity welcome = start(WelcomeActivity.class, launch);
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        // The result calls below pass the same 123, so the activity takes the answer as the reply
        // to its own request.
        assertEquals(123, request.requestCode);

        // Granting in the shadow application too makes later permission checks pass, not only the
        // result array given to the callback.
        shadowOf(welcome.getApplication()).grantPermissions(STORAGE);
        welcome.onRequestPermissionsResult(123, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // A one-slot array, since the lambda can only capture effectively final locals; once
        // taken, the intent is kept, because nextStarted removes it from the queue and a second
        // call would give null.
        Intent[] splash = new Intent[1];
        // the welcome screen's timer starts the splash, then finishes
        waitFor("splash", () -> (splash[0] != null || (splash[0] = nextStarted()) != null) && welcome.isFinishing());
        assertEquals(SplashActivity.class.getName(), splash[0].getComponent().getClassName());
        assertEquals("t1", splash[0].getStringExtra("ticket"));

        // start idles the looper, so whatever the splash starts while being created is already
        // queued for nextStarted.
        SplashActivity splashActivity = start(SplashActivity.class, splash[0]);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("t1", main.getStringExtra("ticket"));
        assertTrue(splashActivity.isFinishing());
        assertNotNull(start(MainActivity.class, main).findViewById(R.id.main_tab_bar));
    }

    @Test
    public void deniedPermissionAsksAgainThenOpensSettingsThenLeaves() {
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        // denied once, the system may still ask: the request is made again
        ShadowActivity.PermissionsRequest first = shadowOf(welcome).getLastRequestedPermission();
        // With the rationale flag true, the denial counts as one the system may still ask about.
        shadowOf(welcome.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        welcome.onRequestPermissionsResult(123, new String[]{STORAGE[0]}, new int[]{PackageManager.PERMISSION_DENIED});
        // A different PermissionsRequest object shows that a new request was made, not that the
        // old one was read again.
        assertNotSame(first, shadowOf(welcome).getLastRequestedPermission());

        // denied for good
        shadowOf(welcome.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], false);
        // Both entries denied while the rationale flag is false is the case the activity treats as
        // final.
        welcome.onRequestPermissionsResult(123, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowActivity.IntentForResult settings = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());

        // back from the settings screen, still without the permission
        shadowOf(welcome).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // The settings intent was handed back with RESULT_CANCELED and no data, as after pressing
        // back.
        assertTrue(welcome.isFinishing());
    }
}

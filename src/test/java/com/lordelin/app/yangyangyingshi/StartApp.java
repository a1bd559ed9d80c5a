/*
 * Runs the app from a chosen activity and keeps following it until it settles. start builds the
 * intent from system properties, then loops: it idles the main looper, grants any new permission
 * request, and launches the next activity of this app that the current one started. The loop stops
 * after 3 quiet seconds or 30 seconds in all. The last activity reached is then printed with its
 * texts and drawn to a PNG by saveScreen.
 */
package com.lordelin.app.yangyangyingshi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, as Android would run it: Robolectric starts WelcomeActivity (or the activity
 * named by -Dactivity, with -Dextras="key=value,..." as string extras, as `am start` does), with the
 * replacement server on loopback; it allows the permission requests, follows each activity the app
 * starts, then prints the activity reached and the texts it shows, and saves target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", ".activity.WelcomeActivity");
        // A name starting with a dot is relative to the app package: ".activity.WelcomeActivity"
        // becomes the package name followed by that suffix.
        Intent intent = new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        String extras = System.getProperty("extras", "");
        // Pairs are split on commas and then on the first '=', so "str=a=b" puts "a=b" under
        // "str". Pieces with no key, such as the one empty piece from an empty property, are
        // skipped, and every value is a string.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1));
        }

        Activity current = launch(intent);
        // answered holds the request already granted. The same object keeps coming back until a
        // new request is made, so the identity check stops one request from being answered twice.
        ShadowActivity.PermissionsRequest answered = null;
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 30000;
        // The loop ends once 3 seconds pass with no new request or launch, or at 30 seconds in
        // all; each such event resets the quiet clock.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 3000) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
            if (request != null && request != answered) {
                // a user who allows it
                answered = request;
                // Granting in the shadow application makes later permission checks pass, and the
                // callback tells the activity that every permission asked for was allowed.
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                quietSince = System.currentTimeMillis();
            }
            Intent next = TestSupport.nextStarted();
            // Only activities of this app's package are followed. An intent to another app, or one
            // without a component, is left alone.
            if (next != null && next.getComponent() != null
                    && app.getPackageName().equals(next.getComponent().getPackageName())) {
                current = launch(next);
                quietSince = System.currentTimeMillis();
            }
            // The pause gives background work time to post its results before the next idle.
            Thread.sleep(50);
        }

        System.out.println("== activity reached: " + current.getClass().getName());
        View root = current.getWindow().getDecorView();
        for (String text : TestSupport.texts(root)) {
            System.out.println("   " + text);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        saveScreen(current, root);
    }

    private static Activity launch(Intent intent) {
        System.out.println("-> " + intent.getComponent().getShortClassName());
        return TestSupport.start(activityClass(intent), intent);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Loads the class named in the intent; an unknown class ends the run with an
            // AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void saveScreen(Activity activity, View root) {
        try {
            // A root that was never laid out has no size to draw, so no image is made.
            if (root.getWidth() == 0 || root.getHeight() == 0) return;
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // The file is named after the activity class, so a later run that ends on the same
            // activity overwrites it.
            File file = new File(dir, activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screen saved: " + file.getPath());
        } catch (Throwable e) {
            System.out.println("   (no screen image: " + e + ")");
        }
    }
}

/*
 * Shared plumbing for the Robolectric tests: it brings up the backend, steers the app's HTTP
 * traffic, drives activities, waits for asynchronous replies and reads what the screens show.
 * Network replies come in on other threads and are delivered through the main looper, so every
 * wait here idles that looper and then polls, up to a 15-second limit. Session, preference and
 * ButterKnife state is static and outlives a test, so login and start reset it before each use.
 * withoutHttp changes the proxy port system property and puts it back in a finally block, so the
 * steps it runs must not leave the port set themselves.
 */
package com.lordelin.app.yangyangyingshi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordelin.app.yangyangyingshi.inter.JsonCallback;
import com.lordelin.app.yangyangyingshi.utils.SharedPerferenceMember;
import com.lzy.okgo.OkGo;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import backend.Backend;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Helpers the tests share: the replacement server, waiting for replies, reading screens. */
public final class TestSupport {

    private TestSupport() {
    }

    /** The replacement server, started once, with the proxy settings pointing at it. */
    public static Backend backend() {
        try {
            // An IOException from starting the server becomes an AssertionError, so a test fails
            // there and not inside later calls.
            return Backend.start();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the steps with cleartext http pointed at a closed port, as when the server can't be reached. */
    public static <T> T withoutHttp(Supplier<T> steps) {
        // Called first so the server is up before the current port is read, and read here so it
        // can be restored afterwards.
        backend();
        String port = System.getProperty("http.proxyPort");
        int closed;
        // Port 0 lets the OS pick a free port; the socket closes when the try block ends, so
        // nothing listens there and connections to it are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // a connection kept from an earlier test would still reach the server
        OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
        System.setProperty("http.proxyPort", String.valueOf(closed));
        try {
            return steps.get();
        } finally {
            // Restored in finally, so a failing step still leaves the next test with the server's
            // port.
            System.setProperty("http.proxyPort", port);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads first). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // 15000 ms deadline; with 20 ms sleeps between polls that is at most about 750 checks.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idled before each check so that posted callbacks, such as replies handed to the main
            // thread, have run when the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Checked only after a failed condition, so a condition that already holds returns
            // even past the deadline.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in as uid the way the app keeps its session (null logs out). */
    public static void login(String uid) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // the preferences singleton outlives each test's Application: start from a fresh one
            Field f = SharedPerferenceMember.class.getDeclaredField("sharedPerferenceMember");
            f.setAccessible(true);
            // Setting the field to null drops the instance kept from an earlier test's
            // Application.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // A null uid is stored as an empty id, which is how these helpers log out.
        SharedPerferenceMember.getInstance(app).setMemberId(uid == null ? "" : uid);
    }

    /** Starts an activity as Android would and brings it to the resumed state. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Done before building, so a click left pending by an earlier test can't block this one's
        // clicks.
        allowButterKnifeClicks();
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // setup() takes the activity through create, start, resume and visible in one call.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // Idling runs work the activity posted while starting, such as requests issued from
        // onCreate or onResume.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The next activity the app started (a permission request aside), or null. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /** Every text shown under the view. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is INVISIBLE or GONE hides its whole subtree, children included.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out; the rest are gathered depth-first in child order, so the list
        // follows the view tree.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The first shown TextView with this text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters only, so styled text matches its plain string; the
        // first match in depth-first order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A page fetched through the proxy settings, as a WebView on a device would load it. */
    public static String fetch(String url) {
        // A new OkHttpClient, not OkGo's, so it shares no pooled connections with the app; it
        // still goes through the default proxy selector, which reads the proxy system properties.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The body is returned whatever the HTTP status is; try-with-resources closes the
            // response once the body has been read.
            return r.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A post by uid in the topic, as the publish screen would store it; returns its id. */
    public static String post(String uid, String topicId, String text) {
        JSONObject post = new JSONObject();
        post.put("uid", uid);
        post.put("topic_id", topicId);
        post.put("msg_content", text);
        // The id is read from the object addPost returns, not from the one built here.
        return backend().store.addPost(post).getString("id");
    }

    /** Makes an Api call with the callback given to it and waits for the reply. */
    public static JSONObject reply(Consumer<JsonCallback> call) {
        JSONObject[] reply = new JSONObject[1];
        // Only onSuccess is overridden, so a call that fails leaves the slot null and the wait
        // ends in its timeout assertion.
        call.accept(new JsonCallback() {
            @Override
            public void onSuccess(String s, Call c, Response response) {
                reply[0] = JSON.parseObject(s);
            }
        });
        waitFor("reply", () -> reply[0] != null);
        return reply[0];
    }

    public static String text(Activity a, int id) {
        // Throws ClassCastException if the view isn't a TextView, and NullPointerException if the
        // id is not in the layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the last toast, also of one shown with its own view (blankj's ToastUtils). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // When there is no toast, or the toast has plain text, ShadowToast's text is returned as
        // it is.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        // A toast with its own view has no plain text here, so the visible texts under its view
        // are joined with no separator.
        return toast.getView() == null ? null : String.join("", texts(toast.getView()));
    }

    /**
     * ButterKnife lets one click through until the main looper runs again; a test that ended right
     * after such a click would leave the next test's clicks blocked.
     */
    private static void allowButterKnifeClicks() {
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so no instance is passed; true lets the next click through.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Checks the request layer against the test backend. A user-info request's JSON reply must reach a
 * JsonCallback on the main looper's thread and parse into a typed Result. A request made with HTTP
 * unavailable must end in onError rather than never answering. The anonymous callbacks hand their
 * results out through one-element arrays, which lambdas are allowed to write to, and each test
 * waits on that slot before asserting.
 */
package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.backend;
import static com.lordelin.app.yangyangyingshi.TestSupport.waitFor;
import static com.lordelin.app.yangyangyingshi.TestSupport.withoutHttp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lordelin.app.yangyangyingshi.base.api.Api;
import com.lordelin.app.yangyangyingshi.inter.JsonCallback;
import com.lordelin.app.yangyangyingshi.model.Result;
import com.lordelin.app.yangyangyingshi.model.UserInfoModle;

import okhttp3.Call;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Test
    public void replyReachesCallerOnMainThread() {
        backend();
        Result<?>[] result = new Result<?>[1];
        Thread[] thread = new Thread[1];
        Api.getUserDataByMe("1", "", new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The super call stays first so the base callback's own handling of the reply
                // still runs before the test records it.
                super.onSuccess(s, call, response);
                thread[0] = Thread.currentThread();
                result[0] = JSON.parseObject(s, new TypeReference<Result<UserInfoModle>>() {
                });
            }
        });
        waitFor("reply", () -> result[0] != null);
        // The test compares against the main looper's own thread, not just a non-null value, so it
        // shows the reply was delivered on the UI thread.
        assertSame(Looper.getMainLooper().getThread(), thread[0]);
        assertEquals(1, result[0].getCode());
        // The cast is needed because Result<?> loses the UserInfoModle type that the TypeReference
        // parsed into.
        assertEquals("泱泱小编", ((UserInfoModle) result[0].getData()).getUser_nickname());
    }

    @Test
    public void unansweredRequestEndsInOnError() {
        Exception error = withoutHttp(() -> {
            Exception[] e = new Exception[1];
            Api.getUserDataByMe("1", "", new JsonCallback() {
                @Override
                public void onError(Call call, Response response, Exception ex) {
                    super.onError(call, response, ex);
                    e[0] = ex;
                }
            });
            waitFor("error", () -> e[0] != null);
            return e[0];
        });
        // Only the presence of an error is required; the exception type is not pinned.
        assertNotNull(error);
    }
}

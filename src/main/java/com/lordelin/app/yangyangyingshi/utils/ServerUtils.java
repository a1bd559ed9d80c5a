/*
 * Sends one id to a fixed server URL as the form field "type" in a fire-and-forget POST. Its
 * callbacks are all empty, so the response and any failure are dropped.
 */
package com.lordelin.app.yangyangyingshi.utils;

import org.xutils.common.Callback;
import org.xutils.x;

public class ServerUtils {
    public static void postId(String id) {
        // keys and values are parallel arrays, where each index pairs a name with its value, so
        // both must keep the same length and order.
        String keys[] = {
                "type"
        };
        String values[] = {
                id
        };

        x.http().post(XUtil.getparams("http://server.example/api/More.php?a=poster_count", keys, values), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}

/*
 * Small network helpers. One checks for an http or https address. The other is a fire-and-forget
 * download that writes a url's body into the app cache directory under a given name, using OkGo's
 * shared OkHttp client.
 */
package com.lordelin.app.yangyangyingshi.base.api;

import com.lordelin.app.yangyangyingshi.activity.MyApplication;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class ApiUtils {

    /**
     * 是否是网络地址
     */
    public static boolean isTrueUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * 下载网络图片保存到本地缓存目录，文件名为 name
     */
    public static void getUrlBitmapToSD(String url, final String name) {
        // Runs asynchronously: the method returns before the file exists, and a failed call leaves
        // no file and reports nothing.
        OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) return;
                // An existing file with this name is overwritten.
                File file = new File(MyApplication.getInstances().getCacheDir(), name);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(response.body().bytes());
                }
            }
        });
    }
}

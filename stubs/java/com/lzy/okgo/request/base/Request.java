package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Stand-in for OkGo's request builder: the parameters, the tag and the call itself. */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.DEFAULT;

    protected Request(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, long value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * The mode is kept but execute never reads it, so every request goes to the server. OkGo
     * itself reads or writes its cache according to this mode.
     */
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder generateRequest();

    /** Sends the request; the reply or the failure reaches the callback on the main thread. */
    public void execute(final StringCallback callback) {
        okhttp3.Request request = generateRequest().tag(tag).build();
        final OkGo okGo = OkGo.getInstance();
        okGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                okGo.getDelivery().post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final String body;
                try {
                    body = response.body().string();
                } catch (final IOException e) {
                    okGo.getDelivery().post(() -> callback.onError(call, response, e));
                    return;
                }
                if (response.isSuccessful()) {
                    okGo.getDelivery().post(() -> callback.onSuccess(body, call, response));
                } else {
                    final Exception e = new IOException("HTTP " + response.code());
                    okGo.getDelivery().post(() -> callback.onError(call, response, e));
                }
            }
        });
    }
}
